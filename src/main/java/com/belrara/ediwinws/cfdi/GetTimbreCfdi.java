/*
 * Command-line program that sends already signed vouchers to the service to get their stamp,
 * reusing the GetCfdi flow with the stamp flag set in the constructor. main loads the arguments
 * and logs them with the password hidden. It calls getCfdi only after verifyProperties and
 * validaDatos both pass, and prints help on any failed check or parameter error. showHelp builds
 * the usage text.
 */
package com.belrara.ediwinws.cfdi;

import com.belrara.ediwinws.cfdi.client.CfdiException;
import com.belrara.ediwinws.cfdi.utils.GestorLogs;

/**
 * Ejemplo para llamar desde java al servicio de timbrado de cfdis
 */
public class GetTimbreCfdi extends GetCfdi {

	public GetTimbreCfdi() throws CfdiException {
		super();
		
		// The flag is set right after the parent constructor, so it is already in place before
		// main calls addArguments and getCfdi.
		setTimbre(true);
	}

	/**
	 * Same order as the other clients: parse, log, verify, validate, then getCfdi. Both a false
	 * check result and a parameter-level exception end in showHelp. The log entries here are filed
	 * under GetCfdi.class, not this class.
	 */
	public static void main(String[] args) {
		
		GetTimbreCfdi client = null;
		
		try {
			
			client = new GetTimbreCfdi();
			client.addArguments(args);
			
			//La password del servicio no se escribe en el log
			String parametros = client.getProperties().toString();
			String wsPass = client.getProperties().getProperty("wsPass");
			// The non-empty check avoids String.replace with an empty target, which would put
			// "****" between every character. A password "abc" inside "wsPass=abc" becomes
			// "wsPass=****".
			if (wsPass != null && !wsPass.isEmpty()) {
				parametros = parametros.replace(wsPass, "****");
			}
			GestorLogs.debug(GetCfdi.class, "main", "Parámetros: " + parametros);

			if (client.verifyProperties()) {
				
				if (client.validaDatos()) {
					
					client.getCfdi();
					
					GestorLogs.info(GetCfdi.class, "main", "Comprobante timbrado");
					System.out.println("Ejecucion terminada.");
					
				} else {

					GestorLogs.error(GetCfdi.class, "main", "Los datos de la aplicacion no han sido validados.");
					client.showHelp();
				}
				
			} else {

				GestorLogs.error(GetCfdi.class, "main", "Las propiedades de la aplicacion no han sido verificadas.");
				client.showHelp();
				
			}
			
		} catch (CfdiException cfdie) { 
			
			GestorLogs.error(GetCfdi.class, "main", cfdie.getTextCode());
			GestorLogs.error(GetCfdi.class, "main", cfdie.getText());
			System.out.println(cfdie.getTextCode());
			System.out.println(cfdie.getText());
			
			// Help is printed only for codes up to ERROR_PARAMETROS. A null client means the
			// constructor threw, so only a generic message can be printed.
			if (cfdie.getCod() <= CfdiException.ERROR_PARAMETROS) {
				
				if (client != null) {
					
					System.out.println();
					client.showHelp();
					
				} else {
				
					GestorLogs.error(GetCfdi.class, "main", "Error al ejecutar la aplicacion: " + cfdie.getMessage());
					System.out.println("Se ha producido un error al ejecutar la aplicacion: " + cfdie.getMessage());
					
				}
			}
		} 

		GestorLogs.debug(GetCfdi.class, "main", "end");
	}
	
	/**
	 * Ayuda para el proceso
	 */
	public void showHelp() {

		StringBuilder buffer;
		buffer = new StringBuilder();

		// The usage text is assembled in one buffer and printed once. It lists the options and the
		// file or mask argument shared with the GetCfdi flow.
		buffer.append("GetTimbreCfdi: Obtiene el timbre del comprobante fiscal digital en el servicio CFDi de Belrara.").append('\n');
		buffer.append("Genera el timbre de los comprobantes fiscales digitales de los comprobantes ya firmados.");
		buffer.append('\n');
		buffer.append("Modo de empleo: GetTimbreCfdi ");
		buffer.append("[{-").append('w').append(", --").append("wsUrl").append("} url] ");
		buffer.append("[{-").append('u').append(", --").append("wsUser").append("} usuario] ");
		buffer.append("[{-").append('p').append(", --").append("wsPass").append("} password ] ");
		buffer.append("[{-").append('h').append(", --").append("help").append("}] ");
		buffer.append("[{-").append('i').append(", --").append("inputDir").append("} inDir] ");
		buffer.append("[{-").append('o').append(", --").append("outputDir").append("} outDir] ");
		buffer.append("[{-").append('t').append(", --").append("test").append("} test] ");
		buffer.append("[{-").append("deleteInputFiles").append(", --").append("deleteInputFiles").append("} deleteInputFiles] ");
		buffer.append("[{-").append('l').append(", --").append("logTime").append("} logTime] ");
		buffer.append("ficheroComprobante");
		buffer.append('\n');		
		buffer.append('\n');
		buffer.append("Parametros:").append('\n');
		buffer.append("-").append('w').append(", --").append("wsUrl").append(": Url de acceso al servicio.").append('\n');
		buffer.append("-").append('u').append(", --").append("wsUser").append(": Nombre de usuario").append('\n');
		buffer.append("-").append('p').append(", --").append("wsPass").append(": Password").append('\n');
		buffer.append("-").append('i').append(", --").append("inputDir").append(": Directorio donde se encuentran los comprobantes.").append('\n');
		buffer.append("-").append('o').append(", --").append("outputDir").append(": Directorio de salida para los comprobantes timbrados.").append('\n');
		buffer.append("-").append('h').append(", --").append("help").append(": Muestra la ayuda.").append('\n');
		buffer.append("-").append('t').append(", --").append("test").append(": Ejecuta el webservice en modo TEST.").append('\n');
		buffer.append("-").append('d').append(", --").append("deleteInputFiles").append(": Elimina los comprobantes timbrados de la carpeta de entrada después de timbrarlos.").append('\n');		
		buffer.append("-").append('l').append(", --").append("logTime").append(": Muestra en el fichero de log los tiempos de ejecución del servicio.").append('\n');		
		buffer.append('\n');
		
		buffer.append("Datos:").append('\n');
		buffer.append("ficheroComprobante").append(": Nombre del fichero o mascara que contiene los ficheros que forman los comprobantes a timbrar. Puede contener la ruta completa junto con el nombre del fichero. En este caso, el directorio de entrada no se tiene en cuenta.").append('\n');
		buffer.append('\n');

		String help = buffer.toString();

		System.out.println(help);
	}
}
