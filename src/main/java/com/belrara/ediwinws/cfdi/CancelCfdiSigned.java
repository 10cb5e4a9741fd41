/*
 * Command-line client that cancels a fiscal receipt by sending a cancellation file already signed
 * by the customer to the CFDI web service, then writing the service's answer to an output file.
 * main builds the program, addArguments parses the options into the inherited properties,
 * verifyProperties checks the required ones, validaDatos resolves the signed file's full path, and
 * cancelCfdiSigned reads that file, calls the service and writes the result. The value of
 * getCfdiType() steers every step: type 1 needs and sends RFCs, UUID, total and test flag, while
 * other types send only credentials and the file bytes. Values pass between steps only through the
 * shared properties object, so the calls must run in that order.
 */
package com.belrara.ediwinws.cfdi;

import com.belrara.ediwinws.cfdi.client.CfdiClient;
import com.belrara.ediwinws.cfdi.client.CfdiException;
import com.belrara.ediwinws.cfdi.service.CancelData;
import com.belrara.ediwinws.cfdi.service.CancelaResponse;
import com.belrara.ediwinws.cfdi.utils.FileUtils;
import com.belrara.ediwinws.cfdi.utils.GestorLogs;
import com.belrara.ediwinws.cfdi.utils.LogTimeUtils;

import jargs.gnu.CmdLineParser;

import java.io.File;
import java.io.IOException;

/**
 * Signed-cancellation program whose behaviour depends on getCfdiType(); a subclass can set another
 * type in its constructor, before addArguments runs, to reuse the same parsing, checks and
 * cancellation.
 */
public class CancelCfdiSigned extends CfdiProgram {

	
	/**
	 * NOMBRE PROPIEDADES 
	 */
	/** Cancelacion **/
	protected static final String  PROPERTIES_RFC = "rfc";    	
	/**
	 * Like rfc above, these names serve both as long command-line options with no short letter and
	 * as keys in the shared properties.
	 */
	protected static final String  PROPERTIES_RFC_RECEPTOR = "rfcR";    	
	protected static final String  PROPERTIES_UUID = "uuid";    	
	protected static final String  PROPERTIES_TOTAL = "total";    	   	
	protected static final String  PROPERTIES_TEST = "test";    	 	
	/**
	 * Short letter for the test flag, whose long name and property key is PROPERTIES_TEST.
	 */
	protected static final char  PROPERTIES_SHORT_TEST = 't';    	
	/**
	 * Key for the first positional argument as typed, which is the signed cancellation file name
	 * or path.
	 */
	protected static final String  PROPERTIES_FILE_CANCEL = "fileCancel";    		
	/**
	 * Key for the resolved path of that file; it has no command-line option, is filled in by
	 * validaDatos and is read by cancelCfdiSigned.
	 */
	protected static final String  PROPERTIES_FILE_NAME_CANCEL = "fileNameCancel";    	

	public CancelCfdiSigned() throws CfdiException{
		super();
	}
	
	public static void main(String[] args) {
		
		// Declared outside the try so the catch block can tell a constructor failure, where it is
		// still null, from a later one.
		CancelCfdiSigned client = null;
		try{ 
			client = new CancelCfdiSigned();
			client.addArguments(args);			
			// No mostrar el password en el log.
			String params = client.getProperties().toString();
			String passParam = client.getProperties().getProperty("wsPass");
			// Every occurrence of the password text in the dumped properties becomes ****; an
			// absent or empty password leaves the dump unchanged.
			if (passParam != null && !passParam.equals(""))
				params = params.replace(passParam, "****");
			GestorLogs.debug(CancelCfdiSigned.class,"main","Parametros: " + params);
			if (client.verifyProperties()){
				if (client.validaDatos()){
					client.cancelCfdiSigned();
					GestorLogs.info(CancelCfdiSigned.class,"main","Comprobantes cancelados.");
					System.out.println("Ejecucion terminada.");
				} else {
					GestorLogs.error(CancelCfdiSigned.class,"main","Los datos de la aplicacion no han sido validados.");
					client.showHelp();
				}
			} else {
				GestorLogs.error(CancelCfdiSigned.class,"main","Las propiedades de la aplicacion no han sido verificadas.");		
				client.showHelp();
			}			
			
		} catch (CfdiException cfdie){
			GestorLogs.error(CancelCfdiSigned.class,"main",cfdie.getTextCode()); 
			GestorLogs.error(CancelCfdiSigned.class,"main",cfdie.getText());
			System.out.println(cfdie.getTextCode());
			System.out.println(cfdie.getText());
			// Only codes at most ERROR_PARAMETROS lead to the help text; when the constructor
			// itself failed there is no instance to show it, so the message is printed instead,
			// and higher codes end with the two message lines alone.
			if (cfdie.getCod() <= CfdiException.ERROR_PARAMETROS){
				if (client != null){
					System.out.println();
					client.showHelp();
				} else{					
					GestorLogs.error(CancelCfdiSigned.class,"main","Error al ejecutar la aplicación: "+  cfdie.getMessage());
					System.out.println("Se ha producido un error al ejecutar la aplicacion: " + cfdie.getMessage());											
				}
			}
		}		
		
		// Logged on every path that ends normally or through a CfdiException, since those are all
		// caught above.
		GestorLogs.debug(CancelCfdiSigned.class,"main","end");		
	}
	
	/**
	 * Inicializar las propiedades
	 */
	protected void inicializaProperties(){
		// Runs the parent's defaults first, then fills outputDir with the working directory only
		// when it is absent or empty, so a value already present is kept.
		GestorLogs.debug(this,"Inicializa Properties","start");    	
		super.inicializaProperties();
		// Valores por defecto para nuestra aplicación:
		
		// outputDir -> Directorio donde se está ejecutando la aplicación.
		String  rutaAplicacion = FileUtils.preparaRutaDirectorio(System.getProperty("user.dir"));
		String sDirSal = getProperties().getProperty("outputDir");
		if (sDirSal == null || sDirSal.equals("")){
			getProperties().setProperty("outputDir",rutaAplicacion);			
		}
		
		GestorLogs.debug(this,"Inicializa Properties","end");    	
		
	}
	
		
	/**
	 * Parses the options with jargs, copies each value into the properties and records the first
	 * positional argument as the signed file; it reads getCfdiType(), so the type must be set
	 * before this call, and an unknown option or malformed value becomes a CfdiException with code
	 * ERROR_PARAMETROS.
	 */
	public void addArguments(String[] args) throws CfdiException{
		    
		    // Fijar las opciones de la línea de comandos.
			CmdLineParser p = new CmdLineParser();
			CmdLineParser.Option user = p.addStringOption('u', "wsUser");
			CmdLineParser.Option pass = p.addStringOption('p', "wsPass");
			CmdLineParser.Option dirIn = p.addStringOption('i', "inputDir");
			
			CmdLineParser.Option dirOut = p.addStringOption('o', "outputDir");		
			CmdLineParser.Option wsUrl = p.addStringOption('w', "wsUrl");
			CmdLineParser.Option help = p.addBooleanOption('h', "help");
			// Boolean options such as help and test yield null from getOptionValue when they are
			// absent, not false.
			CmdLineParser.Option test = p.addBooleanOption(PROPERTIES_SHORT_TEST, PROPERTIES_TEST);
			CmdLineParser.Option logTime = p.addStringOption('l', "logTime");
			
			// These four have long names only, so they are given as --rfc, --rfcR, --uuid and
			// --total.
			CmdLineParser.Option rfc = p.addStringOption(PROPERTIES_RFC);
			CmdLineParser.Option rfcReceptor = p.addStringOption(PROPERTIES_RFC_RECEPTOR);
			CmdLineParser.Option uuid = p.addStringOption(PROPERTIES_UUID);
			CmdLineParser.Option total = p.addStringOption(PROPERTIES_TOTAL);	
			
			try {
				p.parse(args);
			} catch (CmdLineParser.OptionException oe) {
				String texto = "Error al procesar los parametros del cliente: ";
				GestorLogs.error(this,"Add Arguments",texto + oe.toString());
				throw new CfdiException(CfdiException.ERROR_PARAMETROS,texto + oe.getMessage());				    	    	
			}
			
		    // Recuperar las opciones de la línea de comandos.
			String userValue = (String) p.getOptionValue(user);
			String passValue = (String) p.getOptionValue(pass);
			String dirInValue = (String) p.getOptionValue(dirIn);
			
			String dirOutValue = (String) p.getOptionValue(dirOut);
			String wsUrlValue = (String) p.getOptionValue(wsUrl);
			Boolean helpValue = (Boolean) p.getOptionValue(help);
			Boolean testValue = (Boolean) p.getOptionValue(test);
			// logTime is declared as a string option but read through the inherited
			// getBooleanOption, and its Boolean result is what gets stored.
			Boolean logTimeValue = getBooleanOption(p,logTime);
			
			String rfcValue = (String) p.getOptionValue(rfc);
			String rfcReceptorValue = (String) p.getOptionValue(rfcReceptor);
			String uuidValue = (String) p.getOptionValue(uuid);
			String strValue = (String) p.getOptionValue(total);
			// -1 marks a missing total; for example, --total 1160.5 is stored as "1160.5", while
			// type 2 without --total is stored as "-1.0".
			double totalValue=-1;
			// total must be present and numeric for type 1; retention receipts (type 2) do not use
			// it, so there it may be left out and stays -1. Double.parseDouble throws
			// NumberFormatException on text like "12,5" and NullPointerException when --total is
			// absent, and both become code 3.
			try{
				// A --total given with type 2 is still parsed, so malformed text fails there as
				// well.
				if (strValue != null || getCfdiType() == TYPE_CFDI)
					totalValue=Double.parseDouble(strValue);
			} catch (NumberFormatException nfe) {
				String texto = "Error al procesar los parametros del cliente: ";
				GestorLogs.error(this,"Add Arguments",texto + nfe.toString());
				throw new CfdiException(CfdiException.ERROR_PARAMETROS,texto + nfe.getMessage());				    	    	
			} catch (NullPointerException npe) {
				String texto = "Error al procesar los parametros del cliente: ";
				GestorLogs.error(this,"Add Arguments",texto + npe.toString());
				throw new CfdiException(CfdiException.ERROR_PARAMETROS,texto + npe.getMessage());				    	    	
			}
			
			// insertar los valores en las properties.
			insertaValorProperties("wsUser",userValue);   	
			insertaValorProperties("wsPass",passValue);   		
			insertaValorProperties("inputDir",dirInValue);   	
			insertaValorProperties("outputDir",dirOutValue);   	
			insertaValorProperties("wsUrl",wsUrlValue);   	
			insertaValorProperties("help",helpValue);    
			insertaValorProperties(PROPERTIES_TEST,testValue);    
			insertaValorProperties("logTime",logTimeValue);		
			
			insertaValorProperties(PROPERTIES_RFC,rfcValue);
			insertaValorProperties(PROPERTIES_RFC_RECEPTOR,rfcReceptorValue);
			insertaValorProperties(PROPERTIES_UUID,uuidValue);
			// The total always goes in as text so that cancelCfdiSigned can parse it back with
			// Double.parseDouble, the -1 default included.
			insertaValorProperties(PROPERTIES_TOTAL,String.valueOf(totalValue));
						
						
			// Leer los datos posteriores: fichero de cancelación firmado.
		    String [] otherArgs = p.getRemainingArgs();
		    String ficherosEntrada = "";
		    // Only the first positional argument is used as the signed file and any further ones
		    // are ignored; with none, fileCancel is left for verifyProperties to flag.
		    if (otherArgs.length > 0){
		    	ficherosEntrada = otherArgs[0];
		    	insertaValorProperties(PROPERTIES_FILE_CANCEL,ficherosEntrada); 
		    }
		    
		    // logTime falls back to the text "false" when verifyProperty reports it unset, so it
		    // always holds a value after parsing.
		    if (!verifyProperty("logTime"))
		    	getProperties().setProperty("logTime","false");
		    
			     
	}


	
	// Verificar ciertas propiedades
	// Tipo 1: CFDI. Los datos del comprobante solo son obligatorios en ese caso.
		protected boolean verifyProperties() throws CfdiException{
			// These checks run only when the parent's checks pass; a false from the parent is
			// returned unchanged, without looking at the fields below.
			boolean ok = super.verifyProperties();
			if (ok){
	
				// For type 1 the fields are checked in the order rfc, rfcR, total, uuid, test, and
				// the first missing one throws with code ERROR_PARAMETROS, which makes main show
				// the help.
				if (getCfdiType() == TYPE_CFDI &&  !verifyProperty(PROPERTIES_RFC)){
					throw new CfdiException(CfdiException.ERROR_PARAMETROS,"Falta por insertar el rfc del emisor del comprobante.");																		
				}
				
				if (getCfdiType() == TYPE_CFDI &&  !verifyProperty(PROPERTIES_RFC_RECEPTOR)){
					throw new CfdiException(CfdiException.ERROR_PARAMETROS,"Falta por insertar el rfc del receptor del comprobante.");																		
				}
				
				if (getCfdiType() == TYPE_CFDI &&  !verifyProperty(PROPERTIES_TOTAL)){
					throw new CfdiException(CfdiException.ERROR_PARAMETROS,"Falta por insertar el total del comprobante.");																		
				}
				
				if (getCfdiType() == TYPE_CFDI &&  !verifyProperty(PROPERTIES_UUID)){
					throw new CfdiException(CfdiException.ERROR_PARAMETROS,"Falta por insertar el UUID que se quiere cancelar.");																		
				}
				
				if (getCfdiType() == TYPE_CFDI &&  !verifyProperty(PROPERTIES_TEST)){
					throw new CfdiException(CfdiException.ERROR_PARAMETROS,"Falta por indicar si el servicio se invoca en modo TEST.");																		
				}
				
				// The signed file name is required for every type.
				if (!verifyProperty(PROPERTIES_FILE_CANCEL)){
					throw new CfdiException(CfdiException.ERROR_PARAMETROS,"Falta por insertar el fichero con los datos de la cancelación firmado por el usuario para la petición de cancelación.");																						
				}
							
			}
			// At this point the result is the parent's value, which is true whenever the checks
			// above ran.
			return ok;
		}

		
	/**
	 * Builds and prints the usage text; the option letters and names mirror those registered in
	 * addArguments, so a change in one needs the same change in the other.
	 */
	public void showHelp(){	
		StringBuilder buffer = new StringBuilder();
		buffer.append("CancelCfdiSigned: Cancela el comprobante fiscal digital en el servicio CFDi de Nortiva.\n");
		buffer.append("Cancela el comprobante fiscal digital indicados a través de su UUID, RFC del emisor, RFC del receptor y total del comprobante a través de los datos de la cancelación firmada por el cliente.");
		buffer.append("\n");
		buffer.append("Modo de empleo: CancelCfdiSigned ");
		buffer.append("[{-").append('w').append(", --").append("wsUrl").append("} url] ");		
		buffer.append("[{-").append('u').append(", --").append("wsUser").append("} usuario] ");
		buffer.append("[{-").append('p').append(", --").append("wsPass").append("} password ] ");		
		buffer.append("[{-").append('h').append(", --").append("help").append("}] ");
		buffer.append("[{-").append('i').append(", --").append("inputDir").append("} inDir] ");
		buffer.append("[{-").append('o').append(", --").append("outputDir").append("} outDir] ");		
		buffer.append("[{-").append(PROPERTIES_SHORT_TEST).append(", --").append(PROPERTIES_TEST).append("} test] ");		
		buffer.append("[{-").append('l').append(", --").append("logTime").append("} logTime] ");
		buffer.append("[--").append(PROPERTIES_RFC).append(" rfc] ");
		buffer.append("[--").append(PROPERTIES_RFC_RECEPTOR).append(" rfcR] ");
		buffer.append("[--").append(PROPERTIES_UUID).append(" uuid] ");
		buffer.append("[--").append(PROPERTIES_TOTAL).append(" total] ");
		buffer.append("\n");		
		buffer.append("Parametros:\n"); 
		buffer.append("-").append('w').append(", --").append("wsUrl").append(": Url de acceso al servicio.\n");
		buffer.append("-").append('u').append(", --").append("wsUser").append(": Nombre de usuario\n");
		buffer.append("-").append('p').append(", --").append("wsPass").append(": Password\n");		
		buffer.append("-").append('i').append(", --").append("inputDir").append(": Directorio donde se encuentra el fichero de la cancelación firmado para la peticion de cancelacion.\n");
		buffer.append("-").append('o').append(", --").append("outputDir").append(": Directorio de salida para la respuesta de la peticion de cancelacion.\n");
		buffer.append("-").append('h').append(", --").append("help").append(": Muestra la ayuda.\n");
		buffer.append("-").append(PROPERTIES_SHORT_TEST).append(", --").append(PROPERTIES_TEST).append(": Ejecuta el webservice en modo TEST.\n");
		buffer.append("-").append('l').append(", --").append("logTime").append(": Muestra en el fichero de log los tiempos de ejecución del servicio.\n");
		buffer.append("--").append(PROPERTIES_RFC).append(": RFC del emisor del comprobante que se va a cancelar.\n");
		buffer.append("--").append(PROPERTIES_RFC_RECEPTOR).append(": RFC del receptor del comprobante que se va a cancelar.\n");
		buffer.append("--").append(PROPERTIES_UUID).append(": UUID del comprobante que se va a cancelar.\n");
		buffer.append("--").append(PROPERTIES_TOTAL).append(": Total del comprobante que se va a cancelar.\n");		
		buffer.append("\n");

		buffer.append("Datos:\n"); 		
		buffer.append(PROPERTIES_FILE_CANCEL).append(": Fichero con los datos de la cancelación que se enviará al servicio. Estará previamente firmado por el cliente. Puede contener la ruta completa junto con el nombre del fichero. En este caso, el directorio de entrada no se tiene en cuenta.\n");    		    		
		buffer.append("\n");
		String help = buffer.toString();
		System.out.println(help);		
	}
	
	/**
	 * Obtiene la ruta completa del fichero de cancelación firmado y la guarda en las propiedades.
	 */
	protected boolean validaDatos() throws CfdiException{
		
		// Resolves fileCancel against inputDir through getFilePath and stores the result under
		// fileNameCancel before the parent's validation runs; any CfdiException or IOException
		// from the lookup is rethrown with code ERROR_PROCESO, keeping the original text.
		try{
			 String inDir = getProperties().getProperty("inputDir");
			 //Comprobar ficheros de entrada.
			try{
				String cancelSignFile = getFilePath(PROPERTIES_FILE_CANCEL,inDir);
				getProperties().setProperty(PROPERTIES_FILE_NAME_CANCEL,cancelSignFile);				
			} catch (CfdiException cfdie){
				throw new CfdiException(CfdiException.ERROR_PROCESO,cfdie.getText());
			}															
		} catch (IOException ioE){
			throw new CfdiException(CfdiException.ERROR_PROCESO,ioE.toString());
		}		
		// Reached only once the path is stored, so cancelCfdiSigned can read fileNameCancel
		// afterwards.
		return super.validaDatos();		
	}
	
	
	
	

	
	/**
	 * Cancelar comprobante firmado por el cliente.
	 * Se informa el fichero con los datos de la cancelacion firmados.
	 */
	protected void cancelCfdiSigned() throws CfdiException{
		
		// Si se quiere mostrar el tiempo de ejecución de la operación .
	   	boolean logTime = isLogTimeEnabled();
		// Start and end times stay zero unless logTime is on, and they are only used in that case.
		long tInicioLog=0, tFinLog=0, tEjecucion = 0;
		
    	// Indicar la accion realizada para el log.
		String action = "Cancel Cfdi Signed";
		GestorLogs.debug(this,action,"start");		
		
		// Obtener el fichero con los datos de la cancelación firmados.
		String cancelSignedPath = getProperties().getProperty(PROPERTIES_FILE_NAME_CANCEL);
		byte[] cancelSign = null;
		File file = new File(cancelSignedPath);
		// When the resolved file does not exist, nothing is sent and the else branch throws
		// ERROR_CANCEL_CFDI_SIGNED.
		if (file.exists()){
			cancelSign = FileUtils.lecturaFicheroBinario(file);
			// Obtener el usuario y el password.
	    	String user = getProperties().getProperty("wsUser");
	    	String pass = getProperties().getProperty("wsPass");
	    	// The receipt fields are read for every type but only sent for type 1; for other types
	    	// they may be null or, for total, -1.0.
	    	String rfc = getProperties().getProperty(PROPERTIES_RFC);
	    	String rfcReceptor = getProperties().getProperty(PROPERTIES_RFC_RECEPTOR);
	    	String uuid = getProperties().getProperty(PROPERTIES_UUID);
	    	// Parses the text stored by addArguments, for example "-1.0" when no total was given.
	    	double total = Double.parseDouble(getProperties().getProperty(PROPERTIES_TOTAL));
	    	// Test mode is the default: only the exact text "false" turns it off, so an absent or
	    	// "true" value keeps it on.
	    	boolean test = true;
	    	if ("false".equals(getProperties().getProperty(PROPERTIES_TEST)))
	    		test = false;
	    	
	    	// Mostrar mensaje de log
	    	if (logTime){
	    		tInicioLog = LogTimeUtils.getTime();
				GestorLogs.info(this, action, "[" + LogTimeUtils.date2String(tInicioLog) + "] Inicio petición ws cancelCfdiSigned");
	    	}
	    	// LLamar al servicio de cancelación.
			String wsUrl = getProperties().getProperty("wsUrl");
	    	CfdiClient wsClient = new CfdiClient(wsUrl);
			
			// Cancelar el comprobante.
			CancelaResponse response = null;
			CancelData responseCfdi = null;
			String wsError = "";
			// A CfdiException from the service is kept as text instead of being thrown, so the
			// timing log and the output file are still produced; the response object for that type
			// then stays null.
			try{
				// Type 1 sends the signed bytes together with the receipt data, while other types
				// send only the credentials and the bytes and get a CancelaResponse back.
				if(getCfdiType() == TYPE_CFDI){
					responseCfdi = wsClient.cancelCfdiSigned(user,pass,rfc,rfcReceptor,uuid,total,test,cancelSign);				
				}else{
					response = wsClient.cancelCfdiRetencionesSigned(user,pass,cancelSign);				
				}
			} catch (CfdiException cfdie){
				wsError = cfdie.getText();
			}
			
			if (logTime){
				tFinLog = LogTimeUtils.getTime();
				GestorLogs.info(this, action, "[" + LogTimeUtils.date2String(tFinLog) + "] Fin petición ws cancelCfdiSigned");
				tEjecucion = (tFinLog - tInicioLog);
				GestorLogs.info(this, action, "Tiempo operación: " + LogTimeUtils.time2String( tEjecucion ));									
			}
				
			// Mostrar valores devueltos.
			String [] uuidList = response!=null ? response.getUuids() : new String[0] ;
			
			
			// Obtener e insertar los valoeres mostrados en la respuesta.
			StringBuilder sb;
			if(getCfdiType() == TYPE_CFDI){
				sb = getTextCancelCfdi(responseCfdi,rfc,rfcReceptor,uuid,total,wsError);
			}else{
				sb = getTextCancelRetentions(uuidList,response,wsError);
			}
						
			// Fichero donde insertar la salida.  
			
			String outFileName = getOutputFileName("cancelCfdiSigned");
			FileUtils.escribirFichero(outFileName, sb.toString().getBytes(), 0);
			System.out.println("Fichero "+ outFileName + " creado.");
		} else{
			// Lanzar excepción. 
			throw new CfdiException(CfdiException.ERROR_CANCEL_CFDI_SIGNED,"No se puede obtener los datos de la petición de cancelación.");
		}
		
		
		// Logged only on the success path, since a missing file throws above.
		GestorLogs.debug(this,action,"end");
		   	
		
	}

	
}
