/*
 * Command-line program that sends already signed withholding vouchers to the stamping service,
 * reusing the stamping flow inherited from GetCfdi and only switching the voucher type. The
 * constructor runs the parent setup and then sets the withholding type, so every later call on the
 * instance works on withholdings. main builds the instance, loads the arguments, logs them with
 * the password masked, and stamps only after both verifyProperties and validaDatos pass. showHelp
 * prints the usage text whenever a check fails or a parameter error is caught.
 */
package com.belrara.ediwinws.cfdi;

import com.belrara.ediwinws.cfdi.client.CfdiException;
import com.belrara.ediwinws.cfdi.utils.GestorLogs;

/**
 * Ejemplo para llamar desde java al servicio de timbrado de retenciones
 */
public class GetCfdiRetenciones extends GetCfdi {
	
	public GetCfdiRetenciones() throws CfdiException {
		super();
		
		//Se marca el cliente del Cfdi para que timbre un comprobante de retenciones
		setCfdiType(TYPE_CFDI_RETENCIONES);
	}

	/**
	 * The order of steps matters: addArguments must fill the properties before they are logged and
	 * checked, and getCfdi runs only when both checks return true. When either check returns
	 * false, help is printed and no stamping happens.
	 */
	public static void main(String[] args) {
		
		GetCfdiRetenciones client = null;
		
		try {
			
			client = new GetCfdiRetenciones();
			client.addArguments(args);
			
			//La password del servicio no se escribe en el log
			String parametros = client.getProperties().toString();
			String wsPass = client.getProperties().getProperty("wsPass");
			// The empty check is needed because String.replace with an empty target would insert
			// "****" between every character. With wsPass "abc", "{wsUser=u, wsPass=abc}" becomes
			// "{wsUser=u, wsPass=****}". Any other property holding the same text is masked too.
			if (wsPass != null && !wsPass.isEmpty()) {
				parametros = parametros.replace(wsPass, "****");
			}
			GestorLogs.debug(GetCfdiRetenciones.class, "main", "Parametros: " + parametros);

			// verifyProperties looks at the loaded properties, and validaDatos runs only after it
			// succeeds.
			if (client.verifyProperties()) {
				
				if (client.validaDatos()) {
					
					client.getCfdi();
					
					GestorLogs.info(GetCfdiRetenciones.class, "main", "Comprobante timbrado");
					System.out.println("Ejecucion terminada.");
					
				} else {

					GestorLogs.error(GetCfdiRetenciones.class, "main", "Los datos de la aplicacion no han sido validados.");
					client.showHelp();
				}
				
			} else {

				GestorLogs.error(GetCfdiRetenciones.class, "main", "Las propiedades de la aplicacion no han sido verificadas.");
				client.showHelp();
				
			}
			
		} catch (CfdiException cfdie) { 
			
			GestorLogs.error(GetCfdiRetenciones.class, "main", cfdie.getTextCode());
			GestorLogs.error(GetCfdiRetenciones.class, "main", cfdie.getText());
			System.out.println(cfdie.getTextCode());
			System.out.println(cfdie.getText());
			
			// Help is printed only for codes up to ERROR_PARAMETROS; higher codes show just the
			// code and the text. client is still null only when the constructor threw, so in that
			// case a generic message is printed instead of help.
			if (cfdie.getCod() <= CfdiException.ERROR_PARAMETROS) {
				
				if (client != null) {
					
					System.out.println();
					client.showHelp();
					
				} else {
				
					GestorLogs.error(GetCfdiRetenciones.class, "main", "Error al ejecutar la aplicación: " + cfdie.getMessage());
					System.out.println("Se ha producido un error al ejecutar la aplicacion: " + cfdie.getMessage());
					
				}
			}
		} 

		GestorLogs.debug(GetCfdiRetenciones.class, "main", "end");
	}
	
	/**
	 * Ayuda para el proceso
	 */
	public void showHelp() {

		StringBuilder buffer;
		buffer = new StringBuilder();

		// Pure console output built in one buffer and printed once. It has no effect on parsing,
		// so the options listed here must be kept in line with the ones the inherited parser
		// accepts.
		buffer.append("GetCfdiRetenciones: Timbra el comprobante fiscal digital de retenciones electrónicas en el servicio CFDi de Belrara.").append('\n');
		buffer.append("Genera el comprobante de retenciones electrónicas timbrado de los comprobantes fiscales digitales de los comprobantes de retenciones electrónicas ya firmados.");
		buffer.append('\n');
		buffer.append("Modo de empleo: GetCfdiRetenciones ");
		buffer.append("[{-").append('w').append(", --").append("wsUrl").append("} url] ");
		buffer.append("[{-").append('u').append(", --").append("wsUser").append("} usuario] ");
		buffer.append("[{-").append('p').append(", --").append("wsPass").append("} password ] ");
		buffer.append("[{-").append('h').append(", --").append("help").append("}] ");
		buffer.append("[{-").append('i').append(", --").append("inputDir").append("} inDir] ");
		buffer.append("[{-").append('o').append(", --").append("outputDir").append("} outDir] ");
		buffer.append("[{-").append('t').append(", --").append("test").append("} test] ");
		buffer.append("[{-").append('d').append(", --").append("deleteInputFiles").append("} deleteInputFiles] ");
		buffer.append("[{-").append('l').append(", --").append("logTime").append("} logTime] ");
		buffer.append("ficheroComprobante");
		buffer.append('\n');		
		buffer.append('\n');
		buffer.append("Parametros:").append('\n');
		buffer.append("-").append('w').append(", --").append("wsUrl").append(": Url de acceso al servicio.").append('\n');
		buffer.append("-").append('u').append(", --").append("wsUser").append(": Nombre de usuario").append('\n');
		buffer.append("-").append('p').append(", --").append("wsPass").append(": Password").append('\n');
		buffer.append("-").append('i').append(", --").append("inputDir").append(": Directorio donde se encuentran los comprobantes de retenciones electrónicas.").append('\n');
		buffer.append("-").append('o').append(", --").append("outputDir").append(": Directorio de salida para los comprobantes de retenciones electrónicas timbrados.").append('\n');
		buffer.append("-").append('h').append(", --").append("help").append(": Muestra la ayuda.").append('\n');
		buffer.append("-").append('t').append(", --").append("test").append(": Ejecuta el webservice en modo TEST.").append('\n');
		buffer.append("-").append('d').append(", --").append("deleteInputFiles").append(": Elimina los comprobantes de retenciones electrónicas firmados de la carpeta de entrada después de timbrarlos.").append('\n');		
		buffer.append("-").append('l').append(", --").append("logTime").append(": Muestra en el fichero de log los tiempos de ejecución del servicio.").append('\n');		
		buffer.append('\n');
		buffer.append("Datos:").append('\n');
		buffer.append("ficheroComprobante").append(": Nombre del fichero o mascara que contiene los ficheros que forman los comprobantes de retenciones electrónicas a timbrar. Puede contener la ruta completa junto con el nombre del fichero. En este caso, el directorio de entrada no se tiene en cuenta.").append('\n');
		buffer.append('\n');

		String help = buffer.toString();

		System.out.println(help);
	}

}
