/*
 * Builds client proxies for the CFDi SOAP port on top of the Axis client service. The endpoint
 * address and the port name live in two mutable fields. Each call to getCFDi() or getPort(Class)
 * reads the current address and wraps it in a new CFDiSoapBindingStub, so setEndpointAddress or
 * setCFDiEndpointAddress must run before a stub is requested if that stub is to use the new
 * address. The QName-based getPort and setEndpointAddress treat only the local part "CFDi" as a
 * known port name; every other name goes through the interface check or gets an exception.
 */
package com.belrara.ediwinws.cfdi.service;

public class CFDiServiceLocator extends org.apache.axis.client.Service implements CFDiService {

    public CFDiServiceLocator() {
    }


    public CFDiServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public CFDiServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for CFDi
    private java.lang.String CFDi_address = "http://localhost:8081/EdiwinWS/services/CFDi";

    @Override
    public java.lang.String getCFDiAddress() {
        return CFDi_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String CFDiWSDDServiceName = "CFDi";

    public java.lang.String getCFDiWSDDServiceName() {
        return CFDiWSDDServiceName;
    }

    public void setCFDiWSDDServiceName(java.lang.String name) {
        CFDiWSDDServiceName = name;
    }

    /**
     * Parses the current address string here, so a malformed address surfaces as a
     * ServiceException wrapping the MalformedURLException before any stub is built.
     */
    @Override
    public CFDi_PortType getCFDi() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(CFDi_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getCFDi(endpoint);
    }

    /**
     * Callers must check for null: an AxisFault while building the stub is swallowed, and null is
     * returned instead of an exception.
     */
    @Override
    public CFDi_PortType getCFDi(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            CFDiSoapBindingStub _stub = new CFDiSoapBindingStub(portAddress, this);
            _stub.setPortName(getCFDiWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setCFDiEndpointAddress(java.lang.String address) {
        CFDi_address = address;
    }


    // Use to get a proxy class for CFDi
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // The stub is returned when the requested interface is CFDi_PortType or a subinterface
            // of it, so asking for java.rmi.Remote itself is rejected. A null interface makes
            // isAssignableFrom throw, and the catch below wraps that in a ServiceException.
            if (com.belrara.ediwinws.cfdi.service.CFDi_PortType.class.isAssignableFrom(serviceEndpointInterface)) {
                CFDiSoapBindingStub _stub = new CFDiSoapBindingStub(new java.net.URL(CFDi_address), this);
                _stub.setPortName(getCFDiWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // A null port name falls back to matching by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        if ("CFDi".equals(inputPortName)) {
            return getCFDi();
        }
        else  {
            // An unknown port name still yields a stub when the interface matches. That stub is
            // then relabelled with the caller's full QName instead of the WSDD service name.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiService");
    }

    private java.util.HashSet ports = null;

    /**
     * Built on the first call and reused afterwards; the set only ever holds the single CFDi
     * QName.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDi"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {

if ("CFDi".equals(portName)) {
            setCFDiEndpointAddress(address);
        }
        else
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Only the local part of the QName is compared, so any namespace is accepted; a null QName
        // throws NullPointerException here.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
