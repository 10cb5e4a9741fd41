/*
 * Server-side implementation of every CFDi_PortType operation. Every method here ignores its
 * arguments. Those returning byte arrays, strings or response objects return null, and
 * changePassword returns false. Callers of this class therefore get empty results and never
 * receive a CFDiException or RemoteException from it.
 */
package com.belrara.ediwinws.cfdi.service;

import java.rmi.RemoteException;
import java.util.Calendar;

public class CFDiSoapBindingImpl implements CFDi_PortType{

	@Override
	public byte[] getCfdiRetenciones(String user, String password, byte[] file) throws RemoteException, CFDiException {
		return null;
	}

	/**
	 * Parameter names here (cert, passwd) differ from the interface (pfx, pfxPassword); the
	 * override binds by position and type only.
	 */
	@Override
	public CancelaResponse cancelaCFDiRetenciones(String user, String password, String rfcE, String[] uuids, byte[] cert, String passwd) throws RemoteException, CFDiException {
		return null;
	}

	@Override
	public CancelaResponse cancelaCFDiRetencionesSigned(String user, String password, byte[] cancelaRetenciones) throws RemoteException, CFDiException {
		return null;
	}

	/**
	 * Returns null whatever the test flag, total or certificate bytes are; no CancelData object is
	 * ever built.
	 */
	@Override
	public CancelData cancelCFDiAsync(String user, String password, String rfcE, String rfcR, String uuid, double total, byte[] cert, String passwd, boolean test) throws RemoteException, CFDiException {
		return null;
	}

	@Override
	public CancelData cancelCFDiSignedAsync(String user, String password, byte[] cancelCFDi, String rfcE, String rfcR, String uuid, double total, boolean test) throws RemoteException, CFDiException {
		return null;
	}

	/**
	 * Returns null rather than a CancelQueryData, so status callers must handle a null result.
	 */
	@Override
	public CancelQueryData getCFDiStatus(String user, String password, String rfcE, String rfcR, String uuid, double total, boolean test) throws RemoteException, CFDiException {
		return null;
	}

	@Override
	public byte[] getTimbreCfdi(String user, String password, byte[] file) throws RemoteException, CFDiException {
		return null;
	}

	@Override
	public CancelaResponse cancelaCFDiSigned(String user, String password, byte[] cancelaCFDi) throws RemoteException, CFDiException {
		return null;
	}

	@Override
	public byte[] getCfdiFromUUID(String user, String password, String rfcE, String[] uuid) throws RemoteException, CFDiException {
		return null;
	}

	/**
	 * The date range is not read: null comes back for any ini and fin, including null or reversed
	 * dates.
	 */
	@Override
	public byte[] exportCfdi(String user, String password, String rfcE, Calendar ini, Calendar fin) throws RemoteException, CFDiException {
		return null;
	}

	@Override
	public byte[] getTimbreCfdiRetenciones(String user, String password, byte[] file) throws RemoteException, CFDiException {
		return null;
	}

	@Override
	public byte[] getCfdiRetencionesTest(String user, String password, byte[] file) throws RemoteException, CFDiException {
		return null;
	}

	@Override
	public byte[] getTimbreCfdiRetencionesTest(String user, String password, byte[] file) throws RemoteException, CFDiException {
		return null;
	}

	@Override
	public CancelaResponse cancelaCFDi(String user, String password, String rfcE, String[] uuids, byte[] cert, String passwd) throws RemoteException, CFDiException {
		return null;
	}

	@Override
	public byte[] getCfdiTest(String user, String password, byte[] file) throws RemoteException, CFDiException {
		return null;
	}

	@Override
	public byte[] getCfdiAck(String user, String password, String[] uuid) throws RemoteException, CFDiException {
		return null;
	}

	@Override
	public byte[] getTimbreCfdiTest(String user, String password, byte[] file) throws RemoteException, CFDiException {
		return null;
	}

	@Override
	public String getUUIDTest(String user, String password, byte[] file) throws RemoteException, CFDiException {
		return null;
	}

	/**
	 * Same result as getCfdiTest: null for any user, password or file, including an empty or null
	 * array.
	 */
	@Override
	public byte[] getCfdi(String user, String password, byte[] file) throws RemoteException, CFDiException {
		
		return null;
	}

	@Override
	public String getUUID(String user, String password, byte[] file) throws RemoteException, CFDiException {
		return null;
	}

	/**
	 * Returns false for any credentials, so a caller that checks the boolean sees every password
	 * change as not applied.
	 */
	@Override
	public boolean changePassword(String user, String password, String newPassword) throws RemoteException, CFDiException {
		return false;
	}

	

}
