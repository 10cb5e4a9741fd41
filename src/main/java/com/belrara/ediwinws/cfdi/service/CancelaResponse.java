/*
 * Holds a batch cancellation reply, an acknowledgement string plus an array of UUID strings, and
 * maps it to the XML type CancelaResponse through Apache Axis. The static block describes both
 * fields in a shared TypeDesc, which the bean serializer and deserializer from getSerializer and
 * getDeserializer use. equals compares the array element by element and hashCode sums the element
 * hashes, both guarded against re-entrant calls on the same instance.
 */
package com.belrara.ediwinws.cfdi.service;

/**
 * Respuesta de la cancelacion por lote: el acuse y los UUIDs cancelados.
 */
public class CancelaResponse  implements java.io.Serializable {
    private java.lang.String ack;

    /**
     * The array is stored and returned as the same reference, with no copy, so changes a caller
     * makes through getUuids, or after setUuids, show up in this object and in its equals and
     * hashCode.
     */
    private java.lang.String[] uuids;

    public CancelaResponse() {
    }

    public CancelaResponse(
           java.lang.String ack,
           java.lang.String[] uuids) {
           this.ack = ack;
           this.uuids = uuids;
    }


    /**
     * Gets the ack value for this CancelaResponse.
     * 
     * @return ack
     */
    public java.lang.String getAck() {
        return ack;
    }


    /**
     * Sets the ack value for this CancelaResponse.
     * 
     * @param ack
     */
    public void setAck(java.lang.String ack) {
        this.ack = ack;
    }


    /**
     * Gets the uuids value for this CancelaResponse.
     * 
     * @return uuids
     */
    public java.lang.String[] getUuids() {
        return uuids;
    }


    /**
     * Sets the uuids value for this CancelaResponse.
     * 
     * @param uuids
     */
    public void setUuids(java.lang.String[] uuids) {
        this.uuids = uuids;
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof CancelaResponse)) return false;
        CancelaResponse other = (CancelaResponse) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // uuids match when both are null or when Arrays.equals finds the same length and equal
        // elements in the same order, so {"A","B"} and {"B","A"} are not equal.
        _equals = true && 
            ((this.ack==null && other.getAck()==null) || 
             (this.ack!=null &&
              this.ack.equals(other.getAck()))) &&
            ((this.uuids==null && other.getUuids()==null) || 
             (this.uuids!=null &&
              java.util.Arrays.equals(this.uuids, other.getUuids())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A nested call on this instance while hashing returns 0 instead of computing again.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getAck() != null) {
            _hashCode += getAck().hashCode();
        }
        if (getUuids() != null) {
            // Adds the hash of each non-null element that is not itself an array. The sum ignores
            // order: with a null ack, {"A","B"} and {"B","A"} both give 1 + 65 + 66 = 132, even
            // though equals tells them apart.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getUuids());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getUuids(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(CancelaResponse.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CancelaResponse"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("ack");
        elemField.setXmlName(new javax.xml.namespace.QName("", "ack"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("uuids");
        elemField.setXmlName(new javax.xml.namespace.QName("", "uuids"));
        // Unlike ack, the array maps to the ArrayOf_xsd_string type in the service namespace
        // rather than to xsd:string.
        elemField.setXmlType(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "ArrayOf_xsd_string"));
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
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored; each call builds a new serializer over the shared typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
