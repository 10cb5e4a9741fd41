/*
 * Command-line program that asks the service for the cancellation status of one voucher and writes
 * the answer to a file. main calls addArguments to parse the options into the shared properties,
 * then verifyProperties, validaDatos and getCfdiStatus, in that order. getCfdiStatus reads those
 * properties back, calls CfdiClient and always writes an output file, even when the service call
 * fails. In that case the file carries the error text instead of a response. inicializaProperties
 * sets outputDir to the working directory when the option has no value. showHelp prints usage on
 * any check failure or parameter error.
 */
package com.belrara.ediwinws.cfdi;

import com.belrara.ediwinws.cfdi.client.CfdiClient;
import com.belrara.ediwinws.cfdi.client.CfdiException;
import com.belrara.ediwinws.cfdi.service.CancelQueryData;
import com.belrara.ediwinws.cfdi.utils.FileUtils;
import com.belrara.ediwinws.cfdi.utils.GestorLogs;
import com.belrara.ediwinws.cfdi.utils.LogTimeUtils;

import jargs.gnu.CmdLineParser;

/**
 * Ejemplo para llamar desde java al servicio de consulta del estado del comprobante
 */
public class GetCfdiStatus extends CfdiProgram {
	
	/**
	 * Each of these names is both a long command-line option and a property key. That is why
	 * renaming one changes the CLI flag, the lookup in verifyProperties and the lookup in
	 * getCfdiStatus all at once.
	 */
	protected static final String PROPERTIES_RFC_E						= "rfc";
	protected static final String PROPERTIES_RFC_R						= "rfcR";
	
	protected static final String PROPERTIES_UUID						= "uuid";
	protected static final String PROPERTIES_TOTAL						= "total";

	protected static final String PROPERTIES_TEST						= "test";
	protected static final char	  PROPERTIES_SHORT_TEST					= 't';
	
	public GetCfdiStatus() throws CfdiException {
		super();
	}

	/**
	 * Same flow as the other clients. A true result from both checks leads to the status query,
	 * while a false result prints help without calling the service.
	 */
	public static void main(String[] args) {
		
		GetCfdiStatus client = null;
		
		try {
			
			client = new GetCfdiStatus();
			client.addArguments(args);
			
			//La password del servicio no se escribe en el log
			String parametros = client.getProperties().toString();
			String wsPass = client.getProperties().getProperty("wsPass");
			// The empty guard avoids String.replace("", "****"), which would put "****" between
			// every character. A password "abc" turns "wsPass=abc" into "wsPass=****".
			if (wsPass != null && !wsPass.isEmpty()) {
				parametros = parametros.replace(wsPass, "****");
			}
			GestorLogs.debug(GetCfdiStatus.class, "main", "Parametros: " + parametros);

			if (client.verifyProperties()) {
				
				if (client.validaDatos()) {
					
					client.getCfdiStatus();
					
					GestorLogs.info(GetCfdiStatus.class, "main", "Comprobante consultado.");
					System.out.println("Ejecucion terminada.");
					
				} else {

					GestorLogs.error(GetCfdiStatus.class, "main", "Los datos de la aplicacion no han sido validados.");
					client.showHelp();
				}
				
			} else {

				GestorLogs.error(GetCfdiStatus.class, "main", "Las propiedades de la aplicacion no han sido verificadas.");
				client.showHelp();
				
			}
			
		} catch (CfdiException cfdie) { 
			
			GestorLogs.error(GetCfdiStatus.class, "main", cfdie.getTextCode());
			GestorLogs.error(GetCfdiStatus.class, "main", cfdie.getText());
			System.out.println(cfdie.getTextCode());
			System.out.println(cfdie.getText());
			
			// Only codes up to ERROR_PARAMETROS show help. A null client means the constructor
			// itself threw, so a generic message is printed instead.
			if (cfdie.getCod() <= CfdiException.ERROR_PARAMETROS) {
				
				if (client != null) {
					
					System.out.println();
					client.showHelp();
					
				} else {
				
					GestorLogs.error(GetCfdiStatus.class, "main", "Error al ejecutar la aplicación: " + cfdie.getMessage());
					System.out.println("Se ha producido un error al ejecutar la aplicacion: " + cfdie.getMessage());
					
				}
			}
		} 

		GestorLogs.debug(GetCfdiStatus.class, "main", "end");
	}
	
	/**
	 * The parent initialization runs first, then the output directory falls back to user.dir when
	 * it is missing or empty. A later --outputDir value from addArguments can therefore replace
	 * this default.
	 */
	protected void inicializaProperties() {
		
		GestorLogs.debug(this, "Inicializa Properties", "start");
		
		super.inicializaProperties();

		String rutaAplicacion = FileUtils.preparaRutaDirectorio(System.getProperty("user.dir"));
		
		//Inicializamos por defecto el directorio de salida al directorio de la aplicacion
		String outDir = getProperties().getProperty("outputDir");

		if (outDir == null || outDir.equals("")) {
			
			getProperties().setProperty("outputDir", rutaAplicacion);
		}
		
		GestorLogs.debug(this, "Inicializa Properties", "end");
	}
	
	public void addArguments(String[] args) throws CfdiException {
		
		// The rfc, rfcR, uuid and total options are registered with long forms only (for example
		// --uuid). Only test, help and the ws/output/log options also have a one-letter form.
		CmdLineParser parser = new CmdLineParser();
		CmdLineParser.Option user = parser.addStringOption('u', "wsUser");
		CmdLineParser.Option pass = parser.addStringOption('p', "wsPass");
		
		CmdLineParser.Option dirOut = parser.addStringOption('o', "outputDir");
		CmdLineParser.Option wsUrl = parser.addStringOption('w', "wsUrl");
		CmdLineParser.Option help = parser.addBooleanOption('h', "help");
		
		CmdLineParser.Option test = parser.addBooleanOption(PROPERTIES_SHORT_TEST, PROPERTIES_TEST);

		CmdLineParser.Option logTime = parser.addStringOption('l', "logTime");
		
		CmdLineParser.Option rfcE = parser.addStringOption(PROPERTIES_RFC_E);
		CmdLineParser.Option rfcR = parser.addStringOption(PROPERTIES_RFC_R);
		
		CmdLineParser.Option uuid = parser.addStringOption(PROPERTIES_UUID);
		// jargs parses total as a double. A value such as "12,5" or "abc" makes parse throw
		// OptionException, which is turned into an ERROR_PARAMETROS failure below.
		CmdLineParser.Option total = parser.addDoubleOption(PROPERTIES_TOTAL);

		try {
			parser.parse(args);
		}
		catch (CmdLineParser.OptionException oe) {
			String texto = "Error al procesar los parametros del cliente: ";
			GestorLogs.error(this, "Add Arguments", texto + oe.toString());
			// Wrapping the exception with ERROR_PARAMETROS sends it down the main branch that
			// prints help.
			throw new CfdiException(CfdiException.ERROR_PARAMETROS, texto + oe.getMessage());
		}

		// Se recupera los valores
		String userValue = (String)parser.getOptionValue(user);
		String passValue = (String)parser.getOptionValue(pass);
		String dirOutValue = (String)parser.getOptionValue(dirOut);
		String wsUrlValue = (String)parser.getOptionValue(wsUrl);
		Boolean helpValue = (Boolean)parser.getOptionValue(help);
		
		Boolean logTimeValue = getBooleanOption(parser, logTime);
		
		String rfcEValue = (String)parser.getOptionValue(rfcE);
		String rfcRValue = (String)parser.getOptionValue(rfcR);
		
		String uuidValue = (String)parser.getOptionValue(uuid);
		Double totalValue = (Double)parser.getOptionValue(total);
		
		Boolean testValue = (Boolean)parser.getOptionValue(test);

		// Se llena el Properties con los objetos recuperados
		insertaValorProperties("wsUser", userValue);
		insertaValorProperties("wsPass", passValue);
		insertaValorProperties("outputDir", dirOutValue);
		insertaValorProperties("wsUrl", wsUrlValue);
		insertaValorProperties("help", helpValue);
		insertaValorProperties("logTime", logTimeValue);
		
		insertaValorProperties(PROPERTIES_RFC_E, rfcEValue);
		insertaValorProperties(PROPERTIES_RFC_R, rfcRValue);
		
		insertaValorProperties(PROPERTIES_UUID, uuidValue);
		// The parsed double is stored back as text because the properties hold strings. For
		// example, --total 1500.5 is stored as "1500.5", and getCfdiStatus later converts it back
		// with Double.valueOf.
		insertaValorProperties(PROPERTIES_TOTAL, totalValue == null ? null : totalValue.toString());
		
		insertaValorProperties(PROPERTIES_TEST, testValue);
		
		
		//Si no se ha informado de la propiedad el log de tiempos se establece por defecto a no imprimir esa información
		if (!verifyProperty("logTime")) {
			getProperties().setProperty("logTime", "false");
		}
	}
	
	/**
	 * The extra fields are checked only when the parent check returned true. A missing field
	 * throws ERROR_PARAMETROS instead of returning false, so main reaches the catch branch and
	 * prints help. Otherwise the parent result is returned unchanged.
	 */
	protected boolean verifyProperties() throws CfdiException {
		
		boolean ok = super.verifyProperties();
		
		if (ok) {
			// Comprobacion de parametros correctos
			if (!verifyProperty(PROPERTIES_RFC_E))
				throw new CfdiException(CfdiException.ERROR_PARAMETROS, "Falta por insertar el rfc del emisor del comprobante.");
			
			if (!verifyProperty(PROPERTIES_RFC_R))
				throw new CfdiException(CfdiException.ERROR_PARAMETROS, "Falta por insertar el rfc del receptor del comprobante.");
			
			if (!verifyProperty(PROPERTIES_UUID))
				throw new CfdiException(CfdiException.ERROR_PARAMETROS, "Falta por insertar el uuid del comprobante.");
			
			if (!verifyProperty(PROPERTIES_TOTAL))
				throw new CfdiException(CfdiException.ERROR_PARAMETROS, "Falta por insertar el total del comprobante.");
			
			if (!verifyProperty(PROPERTIES_TEST))
				throw new CfdiException(CfdiException.ERROR_PARAMETROS, "Falta por indicar si el servicio se invoca en modo TEST.");
		}
		
		return ok;
	}
	
	/**
	 * Ayuda para el proceso
	 */
	public void showHelp() {

		StringBuilder buffer;
		buffer = new StringBuilder();

		buffer.append("GetCfdiStatus: Consulta el estado de cancelación del comprobante fiscal digital en el servicio CFDi de Belrara.").append('\n');
		buffer.append('\n');
		buffer.append("Modo de empleo: GetCfdiStatus ");
		buffer.append("[{-").append('w').append(", --").append("wsUrl").append("} url] ");
		buffer.append("[{-").append('u').append(", --").append("wsUser").append("} usuario] ");
		buffer.append("[{-").append('p').append(", --").append("wsPass").append("} password ] ");
		buffer.append("[{-").append('h').append(", --").append("help").append("}] ");
		buffer.append("[{-").append('o').append(", --").append("outputDir").append("} outDir] ");
		buffer.append("[{-").append('l').append(", --").append("logTime").append("} logTime] ");
		buffer.append("[--").append(PROPERTIES_RFC_E).append(" rfcE] ");
		buffer.append("[--").append(PROPERTIES_RFC_R).append(" rfcR] ");
		buffer.append("[--").append(PROPERTIES_UUID).append(" uuid] ");
		buffer.append("[--").append(PROPERTIES_TOTAL).append(" total] ");
		buffer.append("[--").append(PROPERTIES_TEST).append(" test] ");
		buffer.append('\n');		
		buffer.append("Parametros:").append('\n');
		buffer.append("-").append('w').append(", --").append("wsUrl").append(": Url de acceso al servicio.").append('\n');
		buffer.append("-").append('u').append(", --").append("wsUser").append(": Nombre de usuario").append('\n');
		buffer.append("-").append('p').append(", --").append("wsPass").append(": Password").append('\n');
		buffer.append("-").append('o').append(", --").append("outputDir").append(": Directorio de salida para la respuesta de la peticion de cancelacion.").append('\n');
		buffer.append("-").append('h').append(", --").append("help").append(": Muestra la ayuda.").append('\n');
		buffer.append("-").append(PROPERTIES_SHORT_TEST).append(", --").append(PROPERTIES_TEST).append(": Ejecuta el webservice en modo TEST.").append('\n');
		buffer.append("-").append('l').append(", --").append("logTime").append(": Muestra en el fichero de log los tiempos de ejecución del servicio.").append('\n');
		buffer.append("--").append(PROPERTIES_RFC_E).append(": RFC del emisor del comprobante.").append('\n');
		buffer.append("--").append(PROPERTIES_RFC_R).append(": RFC del receptor del comprobante.").append('\n');
		buffer.append("--").append(PROPERTIES_UUID).append(": UUID a consultar.").append('\n');
		buffer.append("--").append(PROPERTIES_TOTAL).append(": TOTAL del comprobante.").append('\n');		
		buffer.append('\n');

		String help = buffer.toString();

		System.out.println(help);
	}

	/**
	 * The inputs come only from the properties filled in by addArguments, so this method must run
	 * after verifyProperties has confirmed they are present.
	 */
	protected void getCfdiStatus() throws CfdiException {

		boolean logTime = isLogTimeEnabled();
		
		long tInicioLog = 0;
		long tFinLog = 0;
		
		long tEjecucion = 0;
		
		final String action = "Get Cfdi Status";
		
		GestorLogs.debug(this, action, "start");
		
		String user = getProperties().getProperty("wsUser");
		String pass = getProperties().getProperty("wsPass");	
		
		String rfcE = getProperties().getProperty(PROPERTIES_RFC_E);
		String rfcR = getProperties().getProperty(PROPERTIES_RFC_R);
		
		String uuid = getProperties().getProperty(PROPERTIES_UUID);
		// This parses the text written by addArguments, for example "1500.5", back to 1500.5.
		Double total = Double.valueOf(getProperties().getProperty(PROPERTIES_TOTAL));
		
		// Test mode stays on unless the property is exactly "false". Any other value, such as
		// "FALSE", keeps test set to true.
		boolean test = true;
		if (getProperties().getProperty(PROPERTIES_TEST).equals("false")) {
			test = false;
		}
		
		if (logTime) {
			tInicioLog = LogTimeUtils.getTime();
			GestorLogs.info(this, action, "[" + LogTimeUtils.date2String(tInicioLog) + "] Inicio petición ws getCfdiStatus");
		}
		
		String wsUrl = getProperties().getProperty("wsUrl");
		
		CfdiClient wsClient = new CfdiClient(wsUrl);
		CancelQueryData response = null;
		
		String wsError = "";
		
		// When the call fails, response stays null and wsError holds the service text. When it
		// succeeds, wsError stays "".
		try {
			response = wsClient.getCfdiStatus(user, pass, rfcE, rfcR, uuid, total, test);
		} catch (CfdiException cfdie) {
			
			// Es necesario capturar el error para poder generar el archivo con los datos de entrada
			// y dejar indicación de porqué ha fallado la peticion.
			wsError = cfdie.getText(); 
		}
		
		if (logTime) {
			tFinLog = LogTimeUtils.getTime();
			GestorLogs.info(this, action, "[" + LogTimeUtils.date2String(tFinLog) + "] Fin petición ws getCfdiStatus");
			
			// The elapsed time is measured around the service call only, and it is computed only
			// when logTime is on.
			tEjecucion = tFinLog - tInicioLog;
			
			GestorLogs.info(this, action, "Tiempo operación: " + LogTimeUtils.time2String(tEjecucion));
		}

		String outFileName = getOutputFileName("getCfdiStatus");
		
		// Both outcomes reach this line: a null response together with the error text, or the
		// response together with an empty error.
		StringBuilder sb = getTextCancelQueryCfdi(response, rfcE, rfcR, uuid, total, wsError);
		
		// getBytes uses the platform default charset, so the file encoding depends on the JVM
		// settings.
		FileUtils.escribirFichero(outFileName, sb.toString().getBytes(), 0);
		System.out.println("Fichero " + outFileName + " creado.");
		
		GestorLogs.debug(this, action, "end");
	}
}
