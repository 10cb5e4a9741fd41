/*
 * Runs the signed cancellation for retention receipts through the inherited CancelCfdiSigned
 * steps. The constructor sets the retention type before any argument is parsed. As a result, the
 * inherited addArguments does not demand --total, verifyProperties asks only for the signed file,
 * and cancelCfdiSigned sends just the credentials and the file bytes. main repeats the parent's
 * sequence: parse arguments, log them with the password masked, verify, validate, then cancel and
 * write the answer file. showHelp gives a usage text without the receipt fields.
 */
package com.belrara.ediwinws.cfdi;

import com.belrara.ediwinws.cfdi.client.CfdiException;
import com.belrara.ediwinws.cfdi.utils.GestorLogs;

public class CancelCfdiRetencionesSigned extends CancelCfdiSigned {

	public CancelCfdiRetencionesSigned() throws CfdiException{
		// The parent constructor runs first, and the type is set right after it, before main calls
		// addArguments, which reads the type to decide whether --total is required.
		super();
		// Tipo 2: comprobantes de retenciones.
		this.setCfdiType(TYPE_CFDI_RETENCIONES);
	}
	
	public static void main(String[] args) {
		
		CancelCfdiRetencionesSigned client = null;
		try{ 
			// If construction throws, client stays null and the catch block prints the error
			// message without help.
			client = new CancelCfdiRetencionesSigned();
			client.addArguments(args);			
			// No mostrar el password en el log.
			String params = client.getProperties().toString();
			String passParam = client.getProperties().getProperty("wsPass");
			// Every occurrence of the password text in the dumped properties becomes ****; an
			// absent or empty password leaves the dump unchanged.
			if (passParam != null && !passParam.equals(""))
				params = params.replace(passParam, "****");
			GestorLogs.debug(CancelCfdiRetencionesSigned.class,"main","Parametros: " + params);
			// Verification comes first because validaDatos resolves the file named in fileCancel,
			// and verifyProperties is what requires that property; a false from either step prints
			// help and nothing is cancelled.
			if (client.verifyProperties()){
				if (client.validaDatos()){
					client.cancelCfdiSigned();
					GestorLogs.info(CancelCfdiRetencionesSigned.class,"main","Comprobantes cancelados.");
					System.out.println("Ejecucion terminada.");
				} else {
					GestorLogs.error(CancelCfdiRetencionesSigned.class,"main","Los datos de la aplicacion no han sido validados.");
					client.showHelp();
				}
			} else {
				GestorLogs.error(CancelCfdiRetencionesSigned.class,"main","Las propiedades de la aplicacion no han sido verificadas.");		
				client.showHelp();
			}			
			
		} catch (CfdiException cfdie){
			GestorLogs.error(CancelCfdiRetencionesSigned.class,"main",cfdie.getTextCode()); 
			GestorLogs.error(CancelCfdiRetencionesSigned.class,"main",cfdie.getText());
			System.out.println(cfdie.getTextCode());
			System.out.println(cfdie.getText());
			// Help follows only for codes up to ERROR_PARAMETROS, that is, argument problems; when
			// there is no instance to show it, a plain error line is printed instead.
			if (cfdie.getCod() <= CfdiException.ERROR_PARAMETROS){
				if (client != null){
					System.out.println();
					client.showHelp();
				} else{					
					GestorLogs.error(CancelCfdiRetencionesSigned.class,"main","Error al ejecutar la aplicación: "+  cfdie.getMessage());
					System.out.println("Se ha producido un error al ejecutar la aplicacion: " + cfdie.getMessage());											
				}
			}
		}		
		
		GestorLogs.debug(CancelCfdiRetencionesSigned.class,"main","end");		
	}
	
	/**
	 * Replaces the parent's usage text with one that leaves out --rfc, --rfcR, --uuid, --total and
	 * the test flag, although addArguments still accepts them.
	 */
	public void showHelp(){
		StringBuilder buffer = new StringBuilder();
		buffer.append("CancelCfdiRetencionesSigned: Cancela los comprobante fiscales digitales de retenciones en el servicio CFDi de Nortiva.\n");
		buffer.append("Cancela los comprobantes fiscales digitales de retenciones indicados a través de los datos de la cancelación firmada por el cliente.");
		buffer.append("\n");
		buffer.append("Modo de empleo: CancelCfdiSigned ");
		buffer.append("[{-").append('w').append(", --").append("wsUrl").append("} url] ");		
		buffer.append("[{-").append('u').append(", --").append("wsUser").append("} usuario] ");
		buffer.append("[{-").append('p').append(", --").append("wsPass").append("} password ] ");		
		buffer.append("[{-").append('h').append(", --").append("help").append("}] ");
		buffer.append("[{-").append('i').append(", --").append("inputDir").append("} inDir] ");
		buffer.append("[{-").append('o').append(", --").append("outputDir").append("} outDir] ");		
		buffer.append("[{-").append('l').append(", --").append("logTime").append("} logTime] ");
		buffer.append("uuids\n");		
		buffer.append("\n");
		buffer.append("Parametros:\n"); 
		buffer.append("-").append('w').append(", --").append("wsUrl").append(": Url de acceso al servicio.\n");
		buffer.append("-").append('u').append(", --").append("wsUser").append(": Nombre de usuario\n");
		buffer.append("-").append('p').append(", --").append("wsPass").append(": Password\n");		
		buffer.append("-").append('i').append(", --").append("inputDir").append(": Directorio donde se encuentra el fichero de la cancelación firmado para la peticion de cancelacion.\n");
		buffer.append("-").append('o').append(", --").append("outputDir").append(": Directorio de salida para la respuesta de la peticion de cancelacion.\n");
		buffer.append("-").append('h').append(", --").append("help").append(": Muestra la ayuda.\n");
		buffer.append("-").append('l').append(", --").append("logTime").append(": Muestra en el fichero de log los tiempos de ejecución del servicio.\n");
		buffer.append("\n");

		buffer.append("Datos:\n"); 		
		buffer.append(PROPERTIES_FILE_CANCEL).append(": Fichero con los datos de la cancelación que se enviará al servicio. Estará previamente firmado por el cliente. Puede contener la ruta completa junto con el nombre del fichero. En este caso, el directorio de entrada no se tiene en cuenta.\n");    		    		
		buffer.append("\n");
		String help = buffer.toString();
		System.out.println(help);		
	}
}
