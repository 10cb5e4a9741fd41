/*
 * Static wrappers over Base64 that work on whole byte arrays with the default 2048-byte buffer. A
 * null input, or any encoding or decoding failure, yields an empty array after logging, never null
 * or an exception.
 */
package com.belrara.ediwinws.cfdi.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class Base64Util {

	private Base64Util(){
		super();
	}
	
	public static byte[] codificaTextoB64( byte[] texto ){
		byte[] datos = new byte[0];
		
		if (texto !=null){
			Base64 base64 = new Base64();
			ByteArrayInputStream bais = new ByteArrayInputStream(texto);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
			try{
				base64.toBase64(bais, baos);
				datos = baos.toByteArray();
			}
			catch (Exception e){		
				GestorLogs.error(new Base64Util(), "CODIFICA TEXTO B64", 
						"Error al codificar el texto: "+ texto );					
			}	
		}
		return datos;
	}
	
	public static byte[] decodificaTextoB64( byte[] texto ){
		byte[] datos = new byte[0];
		
		if (texto !=null){
		
			Base64 base64 = new Base64();
		
			try{
				// The bytes are turned into a String with the platform default charset before
				// decoding.
				datos = base64.fromBase64(new String(texto));
			}
			catch (Exception e){		
				GestorLogs.error(new Base64Util(), "DECODIFICA TEXTO B64", 
						"Error al decodificar desde base 64 la cadena "+texto );
			}
		}
		return datos;
	}
}
