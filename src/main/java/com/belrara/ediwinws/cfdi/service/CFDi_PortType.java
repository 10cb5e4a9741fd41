/*
 * Declares the remote contract for the CFDi web service. It is implemented on the server by
 * CFDiSoapBindingImpl and on the client by the stub that CFDiServiceLocator returns. Every
 * operation takes a user and a password first. Each one declares RemoteException, as a
 * java.rmi.Remote interface requires, and also the service's CFDiException. The operations fall
 * into families that differ by payload: plain, Retenciones and Test-suffixed byte-array calls;
 * cancellations that carry a pfx and its password, against Signed variants that carry one prepared
 * byte array; and asynchronous cancellation with a matching status query.
 */
package com.belrara.ediwinws.cfdi.service;

public interface CFDi_PortType extends java.rmi.Remote {


    /**
     * Takes an array of UUID strings and returns one byte array for the whole array rather than
     * one result per UUID.
     */
    public byte[] getCfdiAck(java.lang.String user, java.lang.String password, java.lang.String[] uuids) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    /**
     * This method and the two async cancellations choose test mode through the boolean test
     * argument. By contrast, getCfdi, getUUID, getTimbreCfdi and the Retenciones pair have
     * separate Test-suffixed methods. These three name a single document by issuer RFC, receiver
     * RFC, UUID and total.
     */
    public CancelQueryData getCFDiStatus(java.lang.String user, java.lang.String password, java.lang.String rfcE, java.lang.String rfcR, java.lang.String uuid, double total, boolean test) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    /**
     * Takes one RFC, a list of UUIDs and raw pfx bytes with their password, and returns a
     * CancelaResponse. cancelaCFDiSigned returns the same type but takes a single prepared byte
     * array instead.
     */
    public CancelaResponse cancelaCFDi(java.lang.String user, java.lang.String password, java.lang.String rfc, java.lang.String[] uuids, byte[] pfx, java.lang.String pfxPassword) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    public CancelData cancelCFDiAsync(java.lang.String user, java.lang.String password, java.lang.String rfcE, java.lang.String rfcR, java.lang.String uuid, double total, byte[] pfx, java.lang.String pfxPassword, boolean test) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    public java.lang.String getUUIDTest(java.lang.String user, java.lang.String password, byte[] cfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    public byte[] getCfdiTest(java.lang.String user, java.lang.String password, byte[] cfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    public byte[] getCfdiFromUUID(java.lang.String user, java.lang.String password, java.lang.String rfc, java.lang.String[] uuids) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    public byte[] getTimbreCfdi(java.lang.String user, java.lang.String password, byte[] zippedCfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    /**
     * Takes an RFC and a start and end Calendar and returns the whole result as one byte array.
     */
    public byte[] exportCfdi(java.lang.String user, java.lang.String password, java.lang.String rfc, java.util.Calendar startDate, java.util.Calendar endDate) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    /**
     * The four Retenciones byte-array methods have the same (user, password, byte array) shape as
     * getCfdi and getTimbreCfdi and differ only by operation name.
     */
    public byte[] getCfdiRetenciones(java.lang.String user, java.lang.String password, byte[] zippedCfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    public byte[] getTimbreCfdiRetenciones(java.lang.String user, java.lang.String password, byte[] zippedCfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    public byte[] getCfdiRetencionesTest(java.lang.String user, java.lang.String password, byte[] zippedCfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    public byte[] getTimbreCfdiRetencionesTest(java.lang.String user, java.lang.String password, byte[] zippedCfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    public CancelaResponse cancelaCFDiRetenciones(java.lang.String user, java.lang.String password, java.lang.String rfc, java.lang.String[] uuids, byte[] pfx, java.lang.String pfxPassword) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    public CancelaResponse cancelaCFDiRetencionesSigned(java.lang.String user, java.lang.String password, byte[] cfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    /**
     * Signed counterpart of cancelCFDiAsync: the pfx and password pair is replaced by one byte
     * array, while the document identifiers and the test flag stay the same.
     */
    public CancelData cancelCFDiSignedAsync(java.lang.String user, java.lang.String password, byte[] cfdi, java.lang.String rfcE, java.lang.String rfcR, java.lang.String uuid, double total, boolean test) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    public byte[] getTimbreCfdiTest(java.lang.String user, java.lang.String password, byte[] cfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    public CancelaResponse cancelaCFDiSigned(java.lang.String user, java.lang.String password, byte[] cfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    public byte[] getCfdi(java.lang.String user, java.lang.String password, byte[] cfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    public java.lang.String getUUID(java.lang.String user, java.lang.String password, byte[] cfdi) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
    public boolean changePassword(java.lang.String user, java.lang.String password, java.lang.String newPassword) throws java.rmi.RemoteException, com.belrara.ediwinws.cfdi.service.CFDiException;
}
