/*
 * Holds the four string results of a cancellation status query and maps them to and from the XML
 * type CancelQueryData through Apache Axis. The static block fills one TypeDesc with an element
 * description per field. getSerializer and getDeserializer hand that same TypeDesc to Axis bean
 * serializers, so the field names listed there must match the getter and setter pairs. equals and
 * hashCode cover all four fields, and each has an instance flag that guards against re-entrant
 * calls.
 */
package com.belrara.ediwinws.cfdi.service;

/**
 * Datos de la consulta del estado de un comprobante.
 */
public class CancelQueryData  implements java.io.Serializable {
    /**
     * All four fields are nillable strings in the XML mapping, so any of them can be null after
     * deserialization; equals and hashCode treat null as a value of its own.
     */
    private java.lang.String cancelStatus;

    private java.lang.String isCancelable;

    private java.lang.String status;

    private java.lang.String statusCode;

    public CancelQueryData() {
    }

    /**
     * Stores the four values as given, with no checks; null is accepted for each.
     */
    public CancelQueryData(
           java.lang.String cancelStatus,
           java.lang.String isCancelable,
           java.lang.String status,
           java.lang.String statusCode) {
           this.cancelStatus = cancelStatus;
           this.isCancelable = isCancelable;
           this.status = status;
           this.statusCode = statusCode;
    }


    /**
     * Gets the cancelStatus value for this CancelQueryData.
     * 
     * @return cancelStatus
     */
    public java.lang.String getCancelStatus() {
        return cancelStatus;
    }


    /**
     * Sets the cancelStatus value for this CancelQueryData.
     * 
     * @param cancelStatus
     */
    public void setCancelStatus(java.lang.String cancelStatus) {
        this.cancelStatus = cancelStatus;
    }


    /**
     * Gets the isCancelable value for this CancelQueryData.
     * 
     * @return isCancelable
     */
    public java.lang.String getIsCancelable() {
        return isCancelable;
    }


    /**
     * Sets the isCancelable value for this CancelQueryData.
     * 
     * @param isCancelable
     */
    public void setIsCancelable(java.lang.String isCancelable) {
        this.isCancelable = isCancelable;
    }


    /**
     * Gets the status value for this CancelQueryData.
     * 
     * @return status
     */
    public java.lang.String getStatus() {
        return status;
    }


    /**
     * Sets the status value for this CancelQueryData.
     * 
     * @param status
     */
    public void setStatus(java.lang.String status) {
        this.status = status;
    }


    /**
     * Gets the statusCode value for this CancelQueryData.
     * 
     * @return statusCode
     */
    public java.lang.String getStatusCode() {
        return statusCode;
    }


    /**
     * Sets the statusCode value for this CancelQueryData.
     * 
     * @param statusCode
     */
    public void setStatusCode(java.lang.String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Holds the object under comparison while equals runs on this instance; a nested call in that
     * window returns only whether its argument is that same object, instead of comparing fields
     * again.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof CancelQueryData)) return false;
        CancelQueryData other = (CancelQueryData) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Non-null only while an outer equals on this instance is still running; because the
        // method is synchronized, that outer call is on the same thread.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null or when this value equals the other's; null
        // on one side against non-null on the other gives false.
        _equals = true && 
            ((this.cancelStatus==null && other.getCancelStatus()==null) || 
             (this.cancelStatus!=null &&
              this.cancelStatus.equals(other.getCancelStatus()))) &&
            ((this.isCancelable==null && other.getIsCancelable()==null) || 
             (this.isCancelable!=null &&
              this.isCancelable.equals(other.getIsCancelable()))) &&
            ((this.status==null && other.getStatus()==null) || 
             (this.status!=null &&
              this.status.equals(other.getStatus()))) &&
            ((this.statusCode==null && other.getStatusCode()==null) || 
             (this.statusCode!=null &&
              this.statusCode.equals(other.getStatusCode())));
        // Cleared before returning, so the next call that is not nested compares the fields again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a nested call on this instance returns 0 instead of computing
     * again.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is 1 plus the hashes of the non-null fields, so it ignores which field holds
        // which value: with only status set to "A" the result is 1 + 65 = 66, and with every field
        // null it is 1.
        int _hashCode = 1;
        if (getCancelStatus() != null) {
            _hashCode += getCancelStatus().hashCode();
        }
        if (getIsCancelable() != null) {
            _hashCode += getIsCancelable().hashCode();
        }
        if (getStatus() != null) {
            _hashCode += getStatus().hashCode();
        }
        if (getStatusCode() != null) {
            _hashCode += getStatusCode().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(CancelQueryData.class, true);

    static {
        // Binds the class to the XML type CancelQueryData in the service namespace; each
        // ElementDesc below maps one bean property to an unqualified element of type xsd:string
        // that may be nil.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CancelQueryData"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("cancelStatus");
        elemField.setXmlName(new javax.xml.namespace.QName("", "cancelStatus"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("isCancelable");
        elemField.setXmlName(new javax.xml.namespace.QName("", "isCancelable"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("status");
        elemField.setXmlName(new javax.xml.namespace.QName("", "status"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("statusCode");
        elemField.setXmlName(new javax.xml.namespace.QName("", "statusCode"));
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
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new bean serializer on every call; mechType is not used, and the field mapping
        // comes from the shared typeDesc.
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
