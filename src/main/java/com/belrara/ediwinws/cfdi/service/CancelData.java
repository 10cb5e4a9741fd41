/*
 * Holds the outcome of cancelling one document as a serializable bean of five strings plus a
 * nested CancelQueryData, which Apache Axis maps to and from XML. A static TypeDesc built once at
 * class load lists each property with its XML element name and schema type. getSerializer and
 * getDeserializer hand that same descriptor to the Axis bean serializer and deserializer, so the
 * field names registered there must match the getter and setter pairs. equals and hashCode cover
 * all six properties and use per-instance markers so a nested call on the same instance ends
 * instead of recursing again.
 */
package com.belrara.ediwinws.cfdi.service;

/**
 * Datos de la cancelacion de un comprobante.
 */
public class CancelData  implements java.io.Serializable {
    private java.lang.String ack;

    private java.lang.String rfcE;

    private java.lang.String status;

    private java.lang.String statusCode;

    private java.lang.String uuid;

    private com.belrara.ediwinws.cfdi.service.CancelQueryData cancelQueryData;

    /**
     * Leaves every property null, to be filled later through the setters.
     */
    public CancelData() {
    }

    /**
     * Stores each argument reference as given, nulls included, with no validation.
     */
    public CancelData(
           java.lang.String ack,
           java.lang.String rfcE,
           java.lang.String status,
           java.lang.String statusCode,
           java.lang.String uuid,
           com.belrara.ediwinws.cfdi.service.CancelQueryData cancelQueryData) {
           this.ack = ack;
           this.rfcE = rfcE;
           this.status = status;
           this.statusCode = statusCode;
           this.uuid = uuid;
           this.cancelQueryData = cancelQueryData;
    }


    /**
     * Gets the ack value for this CancelData.
     * 
     * @return ack
     */
    public java.lang.String getAck() {
        return ack;
    }


    /**
     * Sets the ack value for this CancelData.
     * 
     * @param ack
     */
    public void setAck(java.lang.String ack) {
        this.ack = ack;
    }


    /**
     * Gets the rfcE value for this CancelData.
     * 
     * @return rfcE
     */
    public java.lang.String getRfcE() {
        return rfcE;
    }


    /**
     * Sets the rfcE value for this CancelData.
     * 
     * @param rfcE
     */
    public void setRfcE(java.lang.String rfcE) {
        this.rfcE = rfcE;
    }


    /**
     * Gets the status value for this CancelData.
     * 
     * @return status
     */
    public java.lang.String getStatus() {
        return status;
    }


    /**
     * Sets the status value for this CancelData.
     * 
     * @param status
     */
    public void setStatus(java.lang.String status) {
        this.status = status;
    }


    /**
     * Gets the statusCode value for this CancelData.
     * 
     * @return statusCode
     */
    public java.lang.String getStatusCode() {
        return statusCode;
    }


    /**
     * Sets the statusCode value for this CancelData.
     * 
     * @param statusCode
     */
    public void setStatusCode(java.lang.String statusCode) {
        this.statusCode = statusCode;
    }


    /**
     * Gets the uuid value for this CancelData.
     * 
     * @return uuid
     */
    public java.lang.String getUuid() {
        return uuid;
    }


    /**
     * Sets the uuid value for this CancelData.
     * 
     * @param uuid
     */
    public void setUuid(java.lang.String uuid) {
        this.uuid = uuid;
    }


    /**
     * Gets the cancelQueryData value for this CancelData.
     * 
     * @return cancelQueryData
     */
    public com.belrara.ediwinws.cfdi.service.CancelQueryData getCancelQueryData() {
        return cancelQueryData;
    }


    /**
     * Sets the cancelQueryData value for this CancelData.
     * 
     * @param cancelQueryData
     */
    public void setCancelQueryData(com.belrara.ediwinws.cfdi.service.CancelQueryData cancelQueryData) {
        this.cancelQueryData = cancelQueryData;
    }

    /**
     * Holds the object currently being compared while equals runs on this instance; null means no
     * comparison is in progress.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof CancelData)) return false;
        CancelData other = (CancelData) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested equals on this instance, reached while comparing properties that refer back,
        // answers true only for the very same object instead of comparing again, so a cycle of
        // references ends rather than overflowing the stack.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A property matches when both sides are null or when this side is non-null and equal to
        // the other's. For example, ack null on both sides counts as a match, while ack null here
        // against a non-null ack on the other side makes the whole result false. The other side is
        // read through its getters, so a getter overridden in a subclass takes effect.
        _equals = true && 
            ((this.ack==null && other.getAck()==null) || 
             (this.ack!=null &&
              this.ack.equals(other.getAck()))) &&
            ((this.rfcE==null && other.getRfcE()==null) || 
             (this.rfcE!=null &&
              this.rfcE.equals(other.getRfcE()))) &&
            ((this.status==null && other.getStatus()==null) || 
             (this.status!=null &&
              this.status.equals(other.getStatus()))) &&
            ((this.statusCode==null && other.getStatusCode()==null) || 
             (this.statusCode!=null &&
              this.statusCode.equals(other.getStatusCode()))) &&
            ((this.uuid==null && other.getUuid()==null) || 
             (this.uuid!=null &&
              this.uuid.equals(other.getUuid()))) &&
            ((this.cancelQueryData==null && other.getCancelQueryData()==null) || 
             (this.cancelQueryData!=null &&
              this.cancelQueryData.equals(other.getCancelQueryData())));
        // Clearing the marker lets the next, unrelated call do a full comparison.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while hashCode is running on this instance; a nested call then returns 0 instead of
     * recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null property, so an all-null instance hashes
        // to 1, and sums wrap silently on int overflow. Addition ignores order, so swapping the
        // values of status and statusCode yields the same hash. Instances that are equal hold
        // equal properties and therefore produce the same sum.
        int _hashCode = 1;
        if (getAck() != null) {
            _hashCode += getAck().hashCode();
        }
        if (getRfcE() != null) {
            _hashCode += getRfcE().hashCode();
        }
        if (getStatus() != null) {
            _hashCode += getStatus().hashCode();
        }
        if (getStatusCode() != null) {
            _hashCode += getStatusCode().hashCode();
        }
        if (getUuid() != null) {
            _hashCode += getUuid().hashCode();
        }
        if (getCancelQueryData() != null) {
            _hashCode += getCancelQueryData().hashCode();
        }
        // Resetting the flag lets later calls compute the hash normally.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(CancelData.class, true);

    static {
        // Runs once when the class loads. It registers the bean's XML type name, then adds one
        // ElementDesc per property in declaration order. Each element has an unqualified name
        // equal to the Java property and is nillable, so a null property can be written as an
        // explicit nil element.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CancelData"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("ack");
        elemField.setXmlName(new javax.xml.namespace.QName("", "ack"));
        // The first five properties are all typed as XML Schema strings.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("rfcE");
        elemField.setXmlName(new javax.xml.namespace.QName("", "rfcE"));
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
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("uuid");
        elemField.setXmlName(new javax.xml.namespace.QName("", "uuid"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("cancelQueryData");
        elemField.setXmlName(new javax.xml.namespace.QName("", "cancelQueryData"));
        // The nested property uses the service namespace's CancelQueryData type rather than a
        // string, so it is written as a structured element of its own.
        elemField.setXmlType(new javax.xml.namespace.QName("http://cfdi.service.ediwinws.belrara.com", "CancelQueryData"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared static descriptor itself, so a change made through it reaches every
        // serializer and deserializer built afterwards.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is not used. Each call builds a new BeanSerializer from the given Java and XML
        // types plus the static descriptor.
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
        // Mirrors getSerializer. mechType is ignored and a new BeanDeserializer is built on every
        // call around the same descriptor, which drives how incoming elements are matched to
        // setters.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
