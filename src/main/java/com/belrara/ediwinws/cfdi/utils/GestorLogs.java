package com.belrara.ediwinws.cfdi.utils;

import org.apache.log4j.Logger;

/**
 * Escribe las trazas en log4j, con el logger de la clase de quien las emite.
 */
public class GestorLogs {

	private GestorLogs(){
		super();
	}

	public static void debug(Object quien, String accion, String texto){
		getLogger(quien).debug(mensaje(accion, texto));
	}

	public static void info(Object quien, String accion, String texto){
		getLogger(quien).info(mensaje(accion, texto));
	}

	public static void error(Object quien, String accion, String texto){
		getLogger(quien).error(mensaje(accion, texto));
	}

	/**
	 * Una clase se usa tal cual; cualquier otro objeto, por su clase.
	 */
	private static Logger getLogger(Object quien){
		return Logger.getLogger(quien instanceof Class ? (Class) quien : quien.getClass());
	}

	private static String mensaje(String accion, String texto){
		return "[" + accion + "] " + texto;
	}
}
