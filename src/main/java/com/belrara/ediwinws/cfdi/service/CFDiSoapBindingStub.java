/*
 * Client proxy for the CFDi SOAP port: each public method sends its arguments as one SOAP 1.1
 * RPC/encoded request and returns the decoded reply. A static table of 21 operation descriptors is
 * filled once when the class loads. Each entry gives its operation's parameter names and XML
 * types, its return type and the CFDiException fault mapping, and each method reads its entry by a
 * fixed index. The constructor queues five type mappings in four parallel vectors, and createCall
 * registers them on the first Call only. Every Call also receives the stub's cached endpoint,
 * credentials, timeout and properties. Each operation needs an endpoint set first, and it rethrows
 * a fault's detail exception when the detail is a RemoteException.
 */
package com.belrara.ediwinws.cfdi.service;

/**
 * Stub de cliente Axis del puerto CFDi (binding SOAP RPC/encoded), creado por CFDiServiceLocator.
 * Un fallo del servicio llega como CFDiException; un error de transporte, como AxisFault.
 */
public class CFDiSoapBindingStub extends org.apache.axis.client.Stub implements com.belrara.ediwinws.cfdi.service.CFDi_PortType {
    /**
     * Java classes of the custom type mappings. Entry i belongs with entry i of the three vectors
     * below, so all four must be appended together and in the same order, or createCall would
     * register a class under the wrong QName or factory.
     */
    private java.util.Vector cachedSerClasses = new java.util.Vector();
    /**
     * XML type names of the mappings, kept in step with cachedSerClasses. For example, index 0
     * holds ArrayOf_xsd_string and index 0 of cachedSerClasses holds String[].
     */
    private java.util.Vector cachedSerQNames = new java.util.Vector();
    /**
     * Serializer factory classes, stored as Class objects rather than instances. The registration
     * loop in createCall reads them by the same index as the class and QName.
     */
    private java.util.Vector cachedSerFactories = new java.util.Vector();
    /**
     * Deserializer factory classes. createCall loops up to cachedSerFactories.size(), so this
     * vector must hold at least as many entries, or get(i) throws and the failure comes back
     * wrapped as an AxisFault.
     */
    private java.util.Vector cachedDeserFactories = new java.util.Vector();

    /**
     * Shared by every stub instance and written only by the static initializers. Each operation
     * method hands one fixed slot to Call.setOperation (getCfdiAck uses 0 and changePassword uses
     * 20), so slot numbers here and in the methods must stay in step.
     */
    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        // Sized for exactly 21 operations. Adding an operation means raising this length and
        // filling the new slot. A slot never filled stays null, and its method would pass null to
        // setOperation.
        _operations = new org.apache.axis.description.OperationDesc[21];
        // The three initializers fill slots 0 to 9, 10 to 19 and 20, in that order. Running them
        // in this static block guarantees the table is complete before any stub instance can call
        // an operation.
        _initOperationDesc1();
        _initOperationDesc2();
        _initOperationDesc3();
    }

    /**
     * Builds descriptors 0 to 9. Each block follows one recipe: the operation name, its IN
     * parameters in wire order, the return XML type and Java class, the return element name, RPC
     * style with encoded use, and the CFDiException fault.
     */
    private static void _initOperationDesc1(){
        // oper and param are reused for every block. Each block starts with a new OperationDesc,
        // so no parameters carry over from one operation to the next.
        org.apache.axis.description.OperationDesc oper;
        org.apache.axis.description.ParameterDesc param;
        oper = new org.apache.axis.description.OperationDesc();
        // Only the local name is set here. The stub method also sets the namespace-qualified
        // operation name on the Call.
        oper.setName("getCfdiAck");
        // ParameterDesc arguments are: the element QName with an empty namespace, IN mode, the XML
        // Schema type, the Java class, and two false flags. The flags keep the value in the SOAP
        // body rather than in a request or response header.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        // uuids uses the service's own ArrayOf_xsd_string type rather than a schema type. The
        // constructor maps this exact QName to String[] with the array factories, so namespace and
        // local name must match in both places.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "uuids"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "ArrayOf_xsd_string"), java.lang.String[].class, false, false);
        oper.addParameter(param);
        // The reply is xsd:base64Binary. With byte[] as the return class, the stub method can cast
        // the invoke result directly.
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        oper.setReturnClass(byte[].class);
        // Unqualified name of the element that carries the return value inside the RPC response.
        oper.setReturnQName(new javax.xml.namespace.QName("", "getCfdiAckReturn"));
        // RPC style with encoded use, consistent with the SOAP 1.1 encoding style that createCall
        // sets before it registers the serializers.
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        // Declares that a SOAP fault whose detail element is named fault in the service namespace
        // maps to CFDiException, described by the CFDiException XML type. The final true marks
        // that type as complex. The stub method relies on this mapping to find a CFDiException in
        // the AxisFault's detail.
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 0, read only by getCfdiAck.
        _operations[0] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Seven IN parameters, listed in the order that getCFDiStatus puts them in its argument
        // array: user, password, rfcE, rfcR, uuid, total and test.
        oper.setName("getCFDiStatus");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "rfcE"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "rfcR"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "uuid"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        // total is xsd:double with primitive double.class. Because invoke takes an Object array,
        // the stub method boxes the value into a Double before sending it.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "total"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "double"), double.class, false, false);
        oper.addParameter(param);
        // test is xsd:boolean with primitive boolean.class, and it is boxed into a Boolean in the
        // same way.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "test"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"), boolean.class, false, false);
        oper.addParameter(param);
        // Returns a CancelQueryData bean. This QName must equal the one paired with the bean
        // factories in the constructor, otherwise Axis has no deserializer to build the bean from
        // the reply.
        oper.setReturnType(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CancelQueryData"));
        oper.setReturnClass(com.belrara.ediwinws.cfdi.service.CancelQueryData.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "getCFDiStatusReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        // Every descriptor declares this same fault, which is why each stub method unwraps the
        // fault detail in the same way.
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 1, read by getCFDiStatus.
        _operations[1] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Six IN parameters: user, password, rfc, the uuids array, pfx and pfxPassword, in that
        // order.
        oper.setName("cancelaCFDi");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        // A single rfc value here, whereas the status and async operations take rfcE and rfcR
        // separately.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "rfc"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "uuids"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "ArrayOf_xsd_string"), java.lang.String[].class, false, false);
        oper.addParameter(param);
        // pfx is xsd:base64Binary, so the byte[] argument is written as base64 text in the request
        // body.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "pfx"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "pfxPassword"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        // Returns CancelaResponse, one of the three bean types the constructor queues for
        // registration.
        oper.setReturnType(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CancelaResponse"));
        oper.setReturnClass(com.belrara.ediwinws.cfdi.service.CancelaResponse.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "cancelaCFDiReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 2, read by cancelaCFDi.
        _operations[2] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Nine IN parameters, the longest list in the table: user, password, rfcE, rfcR, uuid,
        // total, pfx, pfxPassword and test.
        oper.setName("cancelCFDiAsync");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "rfcE"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "rfcR"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "uuid"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "total"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "double"), double.class, false, false);
        oper.addParameter(param);
        // Here pfx and pfxPassword sit between total and test. cancelCFDiSignedAsync instead takes
        // a cfdi byte array third and no pfx at all. Each method's argument array must follow its
        // own descriptor exactly.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "pfx"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "pfxPassword"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        // test comes last, so it is the ninth value in the argument array of cancelCFDiAsync.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "test"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"), boolean.class, false, false);
        oper.addParameter(param);
        // Returns a CancelData bean, mapped by QName in the constructor like the other beans.
        oper.setReturnType(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CancelData"));
        oper.setReturnClass(com.belrara.ediwinws.cfdi.service.CancelData.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "cancelCFDiAsyncReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 3, read by cancelCFDiAsync.
        _operations[3] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Three IN parameters: user, password and a cfdi byte array.
        oper.setName("getUUIDTest");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "cfdi"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class, false, false);
        oper.addParameter(param);
        // Returns xsd:string mapped to String, which Axis handles without any of the cached
        // mappings.
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        oper.setReturnClass(java.lang.String.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "getUUIDTestReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 4, read by getUUIDTest.
        _operations[4] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Same parameter list and return type as getCfdi in slot 18. The server tells the two
        // apart only by the operation name.
        oper.setName("getCfdiTest");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "cfdi"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class, false, false);
        oper.addParameter(param);
        // base64Binary reply, returned to the caller as byte[].
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        oper.setReturnClass(byte[].class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "getCfdiTestReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 5, read by getCfdiTest.
        _operations[5] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Takes an rfc and an array of uuids, and answers with a single byte array for the whole
        // request rather than one result per uuid.
        oper.setName("getCfdiFromUUID");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "rfc"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        // Same ArrayOf_xsd_string type as in slots 0, 2 and 13, and so the same String[] array
        // mapping.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "uuids"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "ArrayOf_xsd_string"), java.lang.String[].class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        oper.setReturnClass(byte[].class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "getCfdiFromUUIDReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 6, read by getCfdiFromUUID.
        _operations[6] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // The byte array parameter here is named zippedCfdi, not cfdi as in slots 4, 5 and 16. The
        // element name on the wire comes from this QName.
        oper.setName("getTimbreCfdi");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "zippedCfdi"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class, false, false);
        oper.addParameter(param);
        // Reply bytes come back as base64Binary, just as the request bytes go out.
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        oper.setReturnClass(byte[].class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "getTimbreCfdiReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 7, read by getTimbreCfdi.
        _operations[7] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Five IN parameters: user, password, rfc and two dates.
        oper.setName("exportCfdi");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "rfc"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        // startDate and endDate are xsd:dateTime mapped to java.util.Calendar. Axis has a built-in
        // mapping for this, so the constructor queues nothing for dates.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "startDate"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"), java.util.Calendar.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "endDate"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"), java.util.Calendar.class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        oper.setReturnClass(byte[].class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "exportCfdiReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 8, read by exportCfdi.
        _operations[8] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Same shape as getTimbreCfdi: user, password and zippedCfdi in, bytes out, under its own
        // operation name.
        oper.setName("getCfdiRetenciones");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        // The element name zippedCfdi must match what getCfdiRetenciones passes as its third
        // argument.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "zippedCfdi"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        oper.setReturnClass(byte[].class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "getCfdiRetencionesReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 9, read by getCfdiRetenciones. It is the last slot filled by this initializer.
        _operations[9] = oper;
    }

    /**
     * Builds descriptors 10 to 19 with the same recipe as the first initializer. Its slot numbers
     * continue from where that one stopped.
     */
    private static void _initOperationDesc2(){
        org.apache.axis.description.OperationDesc oper;
        org.apache.axis.description.ParameterDesc param;
        oper = new org.apache.axis.description.OperationDesc();
        // user, password and zippedCfdi in, base64Binary out.
        oper.setName("getTimbreCfdiRetenciones");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "zippedCfdi"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        oper.setReturnClass(byte[].class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "getTimbreCfdiRetencionesReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 10, read by getTimbreCfdiRetenciones.
        _operations[10] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Same parameters and return type as slots 9 and 10. Only the operation name sets it
        // apart.
        oper.setName("getCfdiRetencionesTest");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "zippedCfdi"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        oper.setReturnClass(byte[].class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "getCfdiRetencionesTestReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 11, read by getCfdiRetencionesTest.
        _operations[11] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Also takes zippedCfdi. getTimbreCfdiTest in slot 16 takes its bytes under the name cfdi
        // instead.
        oper.setName("getTimbreCfdiRetencionesTest");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "zippedCfdi"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        oper.setReturnClass(byte[].class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "getTimbreCfdiRetencionesTestReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 12, read by getTimbreCfdiRetencionesTest.
        _operations[12] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Same six parameters and the same CancelaResponse return as cancelaCFDi in slot 2. Only
        // the operation name differs.
        oper.setName("cancelaCFDiRetenciones");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "rfc"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "uuids"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "ArrayOf_xsd_string"), java.lang.String[].class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "pfx"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "pfxPassword"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        // The return QName points at the same CancelaResponse mapping used by slots 2, 14 and 17.
        oper.setReturnType(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CancelaResponse"));
        oper.setReturnClass(com.belrara.ediwinws.cfdi.service.CancelaResponse.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "cancelaCFDiRetencionesReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 13, read by cancelaCFDiRetenciones.
        _operations[13] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Takes only user, password and a cfdi byte array, with no rfc, uuids or pfx, yet it
        // returns the same CancelaResponse type as the pfx-based cancellation.
        oper.setName("cancelaCFDiRetencionesSigned");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "cfdi"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CancelaResponse"));
        oper.setReturnClass(com.belrara.ediwinws.cfdi.service.CancelaResponse.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "cancelaCFDiRetencionesSignedReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 14, read by cancelaCFDiRetencionesSigned.
        _operations[14] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Eight IN parameters: user, password, cfdi, rfcE, rfcR, uuid, total and test. The byte
        // array comes third, before the rfc values.
        oper.setName("cancelCFDiSignedAsync");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "cfdi"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "rfcE"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "rfcR"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "uuid"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        // total is the seventh parameter here, so the stub method boxes the seventh value of its
        // argument array into a Double.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "total"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "double"), double.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "test"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"), boolean.class, false, false);
        oper.addParameter(param);
        // Returns CancelData, the same bean as cancelCFDiAsync in slot 3.
        oper.setReturnType(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CancelData"));
        oper.setReturnClass(com.belrara.ediwinws.cfdi.service.CancelData.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "cancelCFDiSignedAsyncReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 15, read by cancelCFDiSignedAsync.
        _operations[15] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // user, password and a byte array named cfdi in, bytes out.
        oper.setName("getTimbreCfdiTest");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "cfdi"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        oper.setReturnClass(byte[].class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "getTimbreCfdiTestReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 16, read by getTimbreCfdiTest.
        _operations[16] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Three IN parameters, the same as slot 14, returning CancelaResponse.
        oper.setName("cancelaCFDiSigned");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "cfdi"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CancelaResponse"));
        oper.setReturnClass(com.belrara.ediwinws.cfdi.service.CancelaResponse.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "cancelaCFDiSignedReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 17, read by cancelaCFDiSigned.
        _operations[17] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // user, password and cfdi in, base64Binary out.
        oper.setName("getCfdi");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "cfdi"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
        oper.setReturnClass(byte[].class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "getCfdiReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 18, read by getCfdi.
        _operations[18] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Same parameters as getUUIDTest in slot 4, with a String return.
        oper.setName("getUUID");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "cfdi"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), byte[].class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        oper.setReturnClass(java.lang.String.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "getUUIDReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 19, read by getUUID.
        _operations[19] = oper;
    }

    /**
     * Fills only slot 20, the last entry of the 21-slot table.
     */
    private static void _initOperationDesc3(){
        org.apache.axis.description.OperationDesc oper;
        org.apache.axis.description.ParameterDesc param;
        oper = new org.apache.axis.description.OperationDesc();
        // Three string IN parameters: user, the current password and newPassword.
        oper.setName("changePassword");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "user"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "password"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "newPassword"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        oper.addParameter(param);
        // Returns xsd:boolean with primitive boolean.class. The stub method unboxes the Boolean
        // that invoke returns.
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        oper.setReturnClass(boolean.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "changePasswordReturn"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        oper.addFault(new org.apache.axis.description.FaultDesc(
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "fault"),
                      "com.belrara.ediwinws.cfdi.service.CFDiException",
                      new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"), 
                      true
                     ));
        // Slot 20, read by changePassword.
        _operations[20] = oper;
    }

    /**
     * Delegates with a null service, so a new Axis Service is created. No endpoint is cached, so
     * every operation throws NoEndPointException until an endpoint is set on the stub.
     */
    public CFDiSoapBindingStub() throws org.apache.axis.AxisFault {
         this(null);
    }

    /**
     * Runs the full setup through this(service) first, because Java requires the delegating call
     * to come first. It then stores the URL that every operation checks before it builds a Call.
     */
    public CFDiSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
         this(service);
         super.cachedEndpoint = endpointURL;
    }

    /**
     * Prepares the service and queues the five type mappings. It sets no endpoint, and the
     * mappings reach a Call only when createCall runs for the first time on this stub.
     */
    public CFDiSoapBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        // A null service gets a new Axis client Service. A supplied service must already be an
        // org.apache.axis.client.Service, or the cast in the next statement throws
        // ClassCastException.
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
            // cls and qName are reassigned for each of the five entries below.
            java.lang.Class cls;
            javax.xml.namespace.QName qName;
            // The four factory classes are shared. The bean pair serves the three data beans and
            // the fault type, and the array pair serves the string array.
            java.lang.Class beansf = org.apache.axis.encoding.ser.BeanSerializerFactory.class;
            java.lang.Class beandf = org.apache.axis.encoding.ser.BeanDeserializerFactory.class;
            java.lang.Class arraysf = org.apache.axis.encoding.ser.ArraySerializerFactory.class;
            java.lang.Class arraydf = org.apache.axis.encoding.ser.ArrayDeserializerFactory.class;
            // Entry 0 pairs ArrayOf_xsd_string with String[], serialized item by item through the
            // array factories.
            qName = new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "ArrayOf_xsd_string");
            cachedSerQNames.add(qName);
            cls = java.lang.String[].class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(arraysf);
            cachedDeserFactories.add(arraydf);

            // Entry 1 maps CancelaResponse as a JavaBean, so Axis reads and writes its properties.
            qName = new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CancelaResponse");
            cachedSerQNames.add(qName);
            cls = com.belrara.ediwinws.cfdi.service.CancelaResponse.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            // Entry 2 maps CancelData, the reply of both async cancellation calls.
            qName = new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CancelData");
            cachedSerQNames.add(qName);
            cls = com.belrara.ediwinws.cfdi.service.CancelData.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            // Entry 3 maps CancelQueryData, the reply of getCFDiStatus.
            qName = new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CancelQueryData");
            cachedSerQNames.add(qName);
            cls = com.belrara.ediwinws.cfdi.service.CancelQueryData.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            // Entry 4 maps the fault type itself as a bean. Its text property, described by
            // CFDiException's type metadata, can then be filled from the fault detail.
            qName = new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException");
            cachedSerQNames.add(qName);
            cls = com.belrara.ediwinws.cfdi.service.CFDiException.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);
    }

    /**
     * Builds the Call used by a single operation. It copies the stub's cached settings onto it
     * and, on the stub's first call only, registers the queued type mappings. Any Throwable raised
     * here becomes an AxisFault, which is a RemoteException, so the operation methods need to
     * declare no other exception.
     */
    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            // Asks the base Stub for a new Call. Every operation method calls createCall, so
            // settings applied to one Call do not carry over to the next.
            org.apache.axis.client.Call _call = super._createCall();
            // maintainSessionSet separates "never set" from "set to false". The Call keeps its own
            // default unless the stub's session flag was set explicitly.
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            // Username, password, endpoint, timeout and port name are each copied only when
            // non-null, so an unset value leaves the Call's default in place instead of
            // overwriting it with null.
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            // Copies every property set on the stub onto this Call. Keys are cast to String, and
            // any other key type throws ClassCastException, which the catch below wraps in an
            // AxisFault.
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                java.lang.String key = (java.lang.String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            // All the type mapping information is registered
            // when the first call is made.
            synchronized (this) {
                // In the Axis Stub, firstCall() returns true once and then false. Reading it
                // inside the lock means only one thread registers the mappings, even when several
                // calls start at the same time.
                if (firstCall()) {
                    // must set encoding style before registering serializers
                    _call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
                    // Walks the four vectors by shared index. With five entries, i runs from 0 to
                    // 4 and registers String[], CancelaResponse, CancelData, CancelQueryData and
                    // CFDiException, in that order.
                    for (int i = 0; i < cachedSerFactories.size(); ++i) {
                        java.lang.Class cls = (java.lang.Class) cachedSerClasses.get(i);
                        javax.xml.namespace.QName qName =
                                (javax.xml.namespace.QName) cachedSerQNames.get(i);
                        java.lang.Class sf = (java.lang.Class)
                                 cachedSerFactories.get(i);
                        java.lang.Class df = (java.lang.Class)
                                 cachedDeserFactories.get(i);
                        // The last argument is the force flag. It is left false, so an existing
                        // registration for the same type is not replaced.
                        _call.registerTypeMapping(cls, qName, sf, df, false);
                    }
                }
            }
            // Later Calls skip the loop above and rely on the mappings registered during the first
            // one.
            return _call;
        }
        catch (java.lang.Throwable _t) {
            // Keeps the original Throwable as the cause, so a setup failure still shows what went
            // wrong.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Asks for getCfdiAck with a uuids array and returns the reply bytes. Every operation below
     * follows the same path: check the endpoint, build and configure a Call, invoke, then cast or
     * convert the result, or unwrap the fault.
     */
    public byte[] getCfdiAck(java.lang.String user, java.lang.String password, java.lang.String[] uuids) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        // The check comes before createCall, so a stub without an endpoint fails at once with
        // NoEndPointException. It never builds a Call and does not use up the first-call
        // registration.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        // Each invocation gets its own Call. Concurrent operations on one stub therefore share
        // only the cached settings and the one-time registration.
        org.apache.axis.client.Call _call = createCall();
        // Slot 0 supplies parameter names and types. Pointing at another slot would encode these
        // three arguments under that operation's names and types.
        _call.setOperation(_operations[0]);
        // The SOAPAction header is sent, but with an empty URI, so the operation name in the body
        // is what identifies the request.
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        // Forces SOAP 1.1, matching the SOAP 1.1 encoding style set in createCall.
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        // The qualified name gives the RPC body element the service namespace, which the
        // descriptor's name alone lacks.
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "getCfdiAck"));

        // Adds any headers and attachments held on the stub to this request. They must be set on
        // the stub before this method is called.
        setRequestHeaders(_call);
        setAttachments(_call);
 // The array must list arguments in descriptor order, here user, password and uuids.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, uuids});

        // invoke can return a RemoteException as a value instead of throwing it, so it is checked
        // for and thrown here.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            // Moves any response attachments onto the stub, where the caller can read them after
            // this method returns.
            extractAttachments(_call);
            try {
                // A null reply casts to null without error, so an empty result reaches the caller
                // as null.
                return (byte[]) _resp;
            } catch (java.lang.Exception _exception) {
                // Reached only if the cast fails, for example when the reply decoded to another
                // Java type. JavaUtils.convert then tries to turn it into byte[].
                return (byte[]) org.apache.axis.utils.JavaUtils.convert(_resp, byte[].class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    // detail is the public field inherited from java.rmi.RemoteException. Here it holds the
    // exception Axis built from the fault's detail element.
    if (axisFaultException.detail != null) {
        // CFDiException extends AxisFault, which is a RemoteException, so this first test already
        // matches a CFDiException detail. It is thrown unchanged, so a caller's catch for
        // CFDiException still receives it.
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  // With no detail, or a detail that is not a RemoteException, the original AxisFault propagates.
  // This covers transport errors and faults the descriptor does not declare.
  throw axisFaultException;
}
    }

    /**
     * Queries getCFDiStatus with seven values and returns the decoded CancelQueryData.
     */
    public com.belrara.ediwinws.cfdi.service.CancelQueryData getCFDiStatus(java.lang.String user, java.lang.String password, java.lang.String rfcE, java.lang.String rfcR, java.lang.String uuid, double total, boolean test) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 1 must describe seven parameters, because the argument array below has seven
        // entries.
        _call.setOperation(_operations[1]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "getCFDiStatus"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // total and test are primitives, so they are boxed into Double and Boolean for the Object array.
 // For example, total 1160.0 becomes Double 1160.0 and is written as xsd:double.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, rfcE, rfcR, uuid, new java.lang.Double(total), new java.lang.Boolean(test)});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // With the CancelQueryData bean mapping registered, Axis builds the bean directly,
                // so this cast is the normal path.
                return (com.belrara.ediwinws.cfdi.service.CancelQueryData) _resp;
            } catch (java.lang.Exception _exception) {
                // Fallback conversion when the decoded reply is not already a CancelQueryData.
                return (com.belrara.ediwinws.cfdi.service.CancelQueryData) org.apache.axis.utils.JavaUtils.convert(_resp, com.belrara.ediwinws.cfdi.service.CancelQueryData.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends cancelaCFDi with an rfc, the uuids array, pfx bytes and pfxPassword, and returns a
     * CancelaResponse.
     */
    public com.belrara.ediwinws.cfdi.service.CancelaResponse cancelaCFDi(java.lang.String user, java.lang.String password, java.lang.String rfc, java.lang.String[] uuids, byte[] pfx, java.lang.String pfxPassword) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 2 declares pfx as base64Binary and pfxPassword as string. The order of the array
        // below must match that.
        _call.setOperation(_operations[2]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "cancelaCFDi"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // Six arguments in descriptor order. Swapping pfx and pfxPassword would place a String where
 // base64Binary is declared and a byte array where a string is declared.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, rfc, uuids, pfx, pfxPassword});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // The bean mapping registered as entry 1 lets this cast succeed on a normal reply.
                return (com.belrara.ediwinws.cfdi.service.CancelaResponse) _resp;
            } catch (java.lang.Exception _exception) {
                return (com.belrara.ediwinws.cfdi.service.CancelaResponse) org.apache.axis.utils.JavaUtils.convert(_resp, com.belrara.ediwinws.cfdi.service.CancelaResponse.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends cancelCFDiAsync with nine values and returns a CancelData.
     */
    public com.belrara.ediwinws.cfdi.service.CancelData cancelCFDiAsync(java.lang.String user, java.lang.String password, java.lang.String rfcE, java.lang.String rfcR, java.lang.String uuid, double total, byte[] pfx, java.lang.String pfxPassword, boolean test) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 3 is the only descriptor with nine parameters.
        _call.setOperation(_operations[3]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "cancelCFDiAsync"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // Boxing applies to total and test, the sixth and ninth values. pfx and pfxPassword sit between
 // them, as in slot 3.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, rfcE, rfcR, uuid, new java.lang.Double(total), pfx, pfxPassword, new java.lang.Boolean(test)});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // CancelData is the bean registered as entry 2.
                return (com.belrara.ediwinws.cfdi.service.CancelData) _resp;
            } catch (java.lang.Exception _exception) {
                return (com.belrara.ediwinws.cfdi.service.CancelData) org.apache.axis.utils.JavaUtils.convert(_resp, com.belrara.ediwinws.cfdi.service.CancelData.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends a cfdi byte array to getUUIDTest and returns the String reply.
     */
    public java.lang.String getUUIDTest(java.lang.String user, java.lang.String password, byte[] cfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 4 declares xsd:string as the return type, so no bean mapping is involved.
        _call.setOperation(_operations[4]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "getUUIDTest"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // Three arguments: user, password and cfdi.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, cfdi});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // A null reply returns null. A reply decoded to some other type goes through
                // convert in the branch below.
                return (java.lang.String) _resp;
            } catch (java.lang.Exception _exception) {
                return (java.lang.String) org.apache.axis.utils.JavaUtils.convert(_resp, java.lang.String.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends a cfdi byte array to getCfdiTest and returns the reply bytes.
     */
    public byte[] getCfdiTest(java.lang.String user, java.lang.String password, byte[] cfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 5 and slot 18 have identical parameters, so using the wrong index would still
        // encode correctly but would call the other operation.
        _call.setOperation(_operations[5]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "getCfdiTest"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // Same three arguments as getCfdi.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, cfdi});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (byte[]) _resp;
            } catch (java.lang.Exception _exception) {
                return (byte[]) org.apache.axis.utils.JavaUtils.convert(_resp, byte[].class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends an rfc and the uuids array to getCfdiFromUUID and returns one byte array for all of
     * them.
     */
    public byte[] getCfdiFromUUID(java.lang.String user, java.lang.String password, java.lang.String rfc, java.lang.String[] uuids) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 6 maps uuids to ArrayOf_xsd_string through the String[] array mapping.
        _call.setOperation(_operations[6]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "getCfdiFromUUID"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // The uuids array is passed as given. The method does no check of its length or contents.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, rfc, uuids});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (byte[]) _resp;
            } catch (java.lang.Exception _exception) {
                return (byte[]) org.apache.axis.utils.JavaUtils.convert(_resp, byte[].class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends the zippedCfdi bytes to getTimbreCfdi and returns the reply bytes.
     */
    public byte[] getTimbreCfdi(java.lang.String user, java.lang.String password, byte[] zippedCfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 7 names the byte parameter zippedCfdi, so it is encoded under that element name.
        _call.setOperation(_operations[7]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "getTimbreCfdi"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // Three arguments, with the bytes in third place.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, zippedCfdi});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (byte[]) _resp;
            } catch (java.lang.Exception _exception) {
                return (byte[]) org.apache.axis.utils.JavaUtils.convert(_resp, byte[].class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends an rfc and a date range to exportCfdi and returns the reply bytes.
     */
    public byte[] exportCfdi(java.lang.String user, java.lang.String password, java.lang.String rfc, java.util.Calendar startDate, java.util.Calendar endDate) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 8 maps both Calendars to xsd:dateTime through Axis's built-in mapping.
        _call.setOperation(_operations[8]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "exportCfdi"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // startDate and endDate are passed as given. The method does not check that the start comes
 // before the end.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, rfc, startDate, endDate});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (byte[]) _resp;
            } catch (java.lang.Exception _exception) {
                return (byte[]) org.apache.axis.utils.JavaUtils.convert(_resp, byte[].class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends zippedCfdi to getCfdiRetenciones and returns the reply bytes.
     */
    public byte[] getCfdiRetenciones(java.lang.String user, java.lang.String password, byte[] zippedCfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 9 is the last entry written by the first initializer.
        _call.setOperation(_operations[9]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "getCfdiRetenciones"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // Same argument shape as getTimbreCfdi, but with a different operation name.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, zippedCfdi});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (byte[]) _resp;
            } catch (java.lang.Exception _exception) {
                return (byte[]) org.apache.axis.utils.JavaUtils.convert(_resp, byte[].class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends zippedCfdi to getTimbreCfdiRetenciones and returns the reply bytes.
     */
    public byte[] getTimbreCfdiRetenciones(java.lang.String user, java.lang.String password, byte[] zippedCfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 10 is the first entry written by the second initializer.
        _call.setOperation(_operations[10]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "getTimbreCfdiRetenciones"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // Three arguments, with the bytes encoded as base64Binary.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, zippedCfdi});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (byte[]) _resp;
            } catch (java.lang.Exception _exception) {
                return (byte[]) org.apache.axis.utils.JavaUtils.convert(_resp, byte[].class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends zippedCfdi to getCfdiRetencionesTest and returns the reply bytes.
     */
    public byte[] getCfdiRetencionesTest(java.lang.String user, java.lang.String password, byte[] zippedCfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 11 is read only here.
        _call.setOperation(_operations[11]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "getCfdiRetencionesTest"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // The argument order matches slot 11: user, password, zippedCfdi.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, zippedCfdi});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (byte[]) _resp;
            } catch (java.lang.Exception _exception) {
                return (byte[]) org.apache.axis.utils.JavaUtils.convert(_resp, byte[].class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends zippedCfdi to getTimbreCfdiRetencionesTest and returns the reply bytes.
     */
    public byte[] getTimbreCfdiRetencionesTest(java.lang.String user, java.lang.String password, byte[] zippedCfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 12 is read only here.
        _call.setOperation(_operations[12]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "getTimbreCfdiRetencionesTest"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // Same three-argument layout as the other zippedCfdi operations.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, zippedCfdi});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (byte[]) _resp;
            } catch (java.lang.Exception _exception) {
                return (byte[]) org.apache.axis.utils.JavaUtils.convert(_resp, byte[].class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends cancelaCFDiRetenciones with the same six values as cancelaCFDi and returns a
     * CancelaResponse.
     */
    public com.belrara.ediwinws.cfdi.service.CancelaResponse cancelaCFDiRetenciones(java.lang.String user, java.lang.String password, java.lang.String rfc, java.lang.String[] uuids, byte[] pfx, java.lang.String pfxPassword) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 13 and slot 2 share parameters, so only the operation name set below tells the
        // server which cancellation is meant.
        _call.setOperation(_operations[13]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "cancelaCFDiRetenciones"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // Same six-argument order as cancelaCFDi: user, password, rfc, uuids, pfx, pfxPassword.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, rfc, uuids, pfx, pfxPassword});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (com.belrara.ediwinws.cfdi.service.CancelaResponse) _resp;
            } catch (java.lang.Exception _exception) {
                return (com.belrara.ediwinws.cfdi.service.CancelaResponse) org.apache.axis.utils.JavaUtils.convert(_resp, com.belrara.ediwinws.cfdi.service.CancelaResponse.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends only a cfdi byte array, with user and password, to cancelaCFDiRetencionesSigned and
     * returns a CancelaResponse.
     */
    public com.belrara.ediwinws.cfdi.service.CancelaResponse cancelaCFDiRetencionesSigned(java.lang.String user, java.lang.String password, byte[] cfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 14 has three parameters, unlike the six of the pfx-based cancellation.
        _call.setOperation(_operations[14]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "cancelaCFDiRetencionesSigned"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // No rfc, uuids or pfx are sent. Everything beyond the credentials travels inside the cfdi bytes.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, cfdi});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (com.belrara.ediwinws.cfdi.service.CancelaResponse) _resp;
            } catch (java.lang.Exception _exception) {
                return (com.belrara.ediwinws.cfdi.service.CancelaResponse) org.apache.axis.utils.JavaUtils.convert(_resp, com.belrara.ediwinws.cfdi.service.CancelaResponse.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends cancelCFDiSignedAsync with a cfdi byte array plus rfc values, uuid, total and test,
     * and returns a CancelData.
     */
    public com.belrara.ediwinws.cfdi.service.CancelData cancelCFDiSignedAsync(java.lang.String user, java.lang.String password, byte[] cfdi, java.lang.String rfcE, java.lang.String rfcR, java.lang.String uuid, double total, boolean test) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 15 places cfdi third, before rfcE.
        _call.setOperation(_operations[15]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "cancelCFDiSignedAsync"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // Boxed total and test are the seventh and eighth values. Following cancelCFDiAsync's order
 // instead would shift every argument.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, cfdi, rfcE, rfcR, uuid, new java.lang.Double(total), new java.lang.Boolean(test)});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // CancelData is the same bean returned by cancelCFDiAsync.
                return (com.belrara.ediwinws.cfdi.service.CancelData) _resp;
            } catch (java.lang.Exception _exception) {
                return (com.belrara.ediwinws.cfdi.service.CancelData) org.apache.axis.utils.JavaUtils.convert(_resp, com.belrara.ediwinws.cfdi.service.CancelData.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends a cfdi byte array to getTimbreCfdiTest and returns the reply bytes.
     */
    public byte[] getTimbreCfdiTest(java.lang.String user, java.lang.String password, byte[] cfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 16 names the byte parameter cfdi, not zippedCfdi as in getTimbreCfdi.
        _call.setOperation(_operations[16]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "getTimbreCfdiTest"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // Three arguments: user, password and cfdi.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, cfdi});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (byte[]) _resp;
            } catch (java.lang.Exception _exception) {
                return (byte[]) org.apache.axis.utils.JavaUtils.convert(_resp, byte[].class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends a cfdi byte array to cancelaCFDiSigned and returns a CancelaResponse.
     */
    public com.belrara.ediwinws.cfdi.service.CancelaResponse cancelaCFDiSigned(java.lang.String user, java.lang.String password, byte[] cfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 17 has the same three parameters as slot 14.
        _call.setOperation(_operations[17]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "cancelaCFDiSigned"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // The credentials come first and the bytes third, as in every three-argument operation here.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, cfdi});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (com.belrara.ediwinws.cfdi.service.CancelaResponse) _resp;
            } catch (java.lang.Exception _exception) {
                return (com.belrara.ediwinws.cfdi.service.CancelaResponse) org.apache.axis.utils.JavaUtils.convert(_resp, com.belrara.ediwinws.cfdi.service.CancelaResponse.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends a cfdi byte array to getCfdi and returns the reply bytes.
     */
    public byte[] getCfdi(java.lang.String user, java.lang.String password, byte[] cfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 18 and slot 5 describe the same parameters under different operation names.
        _call.setOperation(_operations[18]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "getCfdi"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // Same arguments as getCfdiTest.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, cfdi});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (byte[]) _resp;
            } catch (java.lang.Exception _exception) {
                return (byte[]) org.apache.axis.utils.JavaUtils.convert(_resp, byte[].class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends a cfdi byte array to getUUID and returns the String reply.
     */
    public java.lang.String getUUID(java.lang.String user, java.lang.String password, byte[] cfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 19 returns xsd:string, as slot 4 does.
        _call.setOperation(_operations[19]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "getUUID"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // Three arguments, the same as getUUIDTest.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, cfdi});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (java.lang.String) _resp;
            } catch (java.lang.Exception _exception) {
                return (java.lang.String) org.apache.axis.utils.JavaUtils.convert(_resp, java.lang.String.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  throw axisFaultException;
}
    }

    /**
     * Sends changePassword with the current and new password and returns the service's boolean
     * answer.
     */
    public boolean changePassword(java.lang.String user, java.lang.String password, java.lang.String newPassword) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 20, the only entry written by the third initializer.
        _call.setOperation(_operations[20]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "changePassword"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // The current password travels as the second argument and newPassword as the third, both as plain
 // xsd:string values.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {user, password, newPassword});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // invoke yields a Boolean for xsd:boolean, and booleanValue unboxes it. A null
                // reply makes booleanValue throw NullPointerException, which the catch below
                // handles like a failed cast.
                return ((java.lang.Boolean) _resp).booleanValue();
            } catch (java.lang.Exception _exception) {
                // convert is asked for boolean.class, and its result is cast to Boolean before
                // unboxing.
                return ((java.lang.Boolean) org.apache.axis.utils.JavaUtils.convert(_resp, boolean.class)).booleanValue();
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
    if (axisFaultException.detail != null) {
        if (axisFaultException.detail instanceof java.rmi.RemoteException) {
              throw (java.rmi.RemoteException) axisFaultException.detail;
         }
        if (axisFaultException.detail instanceof com.belrara.ediwinws.cfdi.service.CFDiException) {
              throw (com.belrara.ediwinws.cfdi.service.CFDiException) axisFaultException.detail;
         }
   }
  // As in every operation here, an AxisFault without a RemoteException detail propagates
  // unchanged.
  throw axisFaultException;
}
    }

}
