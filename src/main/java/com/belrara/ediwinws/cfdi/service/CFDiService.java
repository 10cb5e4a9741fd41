/*
 * Declares the JAX-RPC service view of the CFDi port: its endpoint address and two ways to get a
 * port proxy.
 */
package com.belrara.ediwinws.cfdi.service;

public interface CFDiService extends javax.xml.rpc.Service {
public java.lang.String getCFDiAddress();

    public CFDi_PortType getCFDi() throws javax.xml.rpc.ServiceException;

    public CFDi_PortType getCFDi(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
