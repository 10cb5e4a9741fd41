package com.belrara.ediwinws.cfdi.service;

/**
 * Fallo del servicio CFDi. Lleva el texto del error del servicio, que el cliente lee con getText.
 */
public class CFDiException  extends org.apache.axis.AxisFault  implements java.io.Serializable {
    private java.lang.String text;

    public CFDiException() {
    }

    public CFDiException(
           java.lang.String text) {
        this.text = text;
    }


    /**
     * Gets the text value for this CFDiException.
     * 
     * @return text
     */
    public java.lang.String getText() {
        return text;
    }


    /**
     * Sets the text value for this CFDiException.
     * 
     * @param text
     */
    public void setText(java.lang.String text) {
        this.text = text;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(CFDiException.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CFDiException"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("text");
        elemField.setXmlName(new javax.xml.namespace.QName("", "text"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }


    /**
     * Writes the exception data to the faultDetails
     */
    public void writeDetails(javax.xml.namespace.QName qname, org.apache.axis.encoding.SerializationContext context) throws java.io.IOException {
        context.serialize(qname, null, this);
    }
}
