/*
 * Runs a command-line client that sends signed fiscal documents (comprobantes) to a CFDi web
 * service and saves the files it returns. main fixes the call order: addArguments loads the
 * options into the shared properties, verifyProperties checks required keys, validaDatos resolves
 * the file path or mask and stores it under fileNameComprobante, and getCfdi does the work. For
 * each matching file, getCfdi zips it and calls one of eight client methods, chosen by the timbre
 * flag, the test property and cfdiType. It then unzips the reply into outputDir under a free name.
 * Per-file failures are logged and printed, and the loop moves on to the next file.
 */
package com.belrara.ediwinws.cfdi;

import com.belrara.ediwinws.cfdi.client.CfdiClient;
import com.belrara.ediwinws.cfdi.client.CfdiException;
import com.belrara.ediwinws.cfdi.utils.FileUtils;
import com.belrara.ediwinws.cfdi.utils.GestorLogs;
import com.belrara.ediwinws.cfdi.utils.LogTimeUtils;
import com.belrara.ediwinws.cfdi.utils.StringUtils;
import com.belrara.ediwinws.cfdi.utils.ZipUtils;

import jargs.gnu.CmdLineParser;
import jargs.gnu.CmdLineParser.Option;
import jargs.gnu.CmdLineParser.OptionException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

public class GetCfdi extends CfdiProgram {

	/**
	 * Property key holding the raw first positional argument, which is either a file or a mask.
	 */
	protected static final String PROPERTIES_FILE_COMPROBANTE = "fileComprobante";

	/**
	 * Property key holding the path resolved by validaDatos; getCfdi reads this key, not the raw
	 * argument.
	 */
	protected static final String PROPERTIES_FILE_NAME_COMPROBANTE = "fileNameComprobante";

	protected static final String PROPERTIES_TEST = "test";

	protected static final char PROPERTIES_SHORT_TEST = 't';

	/**
	 * Selects the getTimbre* service calls instead of the get* ones in getCfdi. main here never
	 * sets it, so from the command line the get* calls are used.
	 */
	protected boolean timbre = false;

	/**
	 * @throws CfdiException
	 *             Excepcion de la aplicacion.
	 */
	public GetCfdi() throws CfdiException {
		super();
	}

	public boolean isTimbre() {
		return this.timbre;
	}

	protected void setTimbre(boolean aTimbre) {
		this.timbre = aTimbre;
	}

	/**
	 * Any CfdiException ends the run with a message. Only codes up to ERROR_PARAMETROS print the
	 * help, and only when the client object was built.
	 */
	public static void main(String[] args) {
		int codError = 0;
		GetCfdi client = null;

		try {
			client = new GetCfdi();
			client.addArguments(args);

			// La password del servicio no se escribe en el log.
			String parametros = client.getProperties().toString();
			String wsPass = client.getProperties().getProperty("wsPass");
			// An empty password is skipped because replacing an empty string would insert the mask
			// between every character of the text.
			if (wsPass != null && wsPass.length() > 0) {
				// Every occurrence of the password is masked, for example "wsPass=abc" becomes
				// "wsPass=****", including any other property that happens to contain the same
				// text.
				parametros = parametros.replace(wsPass, "****");
			}
			GestorLogs.debug(GetCfdi.class, "main", "Parametros: "
					+ parametros);

			// A false result, as opposed to an exception, is reported here together with the help
			// text.
			if (client.verifyProperties()) {
				if (client.validaDatos()) {
					// comienza la generación del cfdi

					client.getCfdi();

					GestorLogs.info(GetCfdi.class, "main",
							"Comprobante timbrado");
					System.out.println("Ejecucion terminada.");
				} else {
					String texto = "Los datos de la aplicacion no han sido validados.";
					GestorLogs.error(GetCfdi.class, "main", texto);
					client.showHelp();
				}
			} else {
				String texto = "Las propiedades de la aplicacion no han sido verificadas.";
				GestorLogs.error(GetCfdi.class, "main", texto);
				client.showHelp();
			}
		} catch (CfdiException cfdie) {
			codError = cfdie.getCod();
			GestorLogs.error(GetCfdi.class, "main", cfdie.getTextCode());
			GestorLogs.error(GetCfdi.class, "main", cfdie.getText());

			System.out.println(cfdie.getTextCode());
			System.out.println(cfdie.getText());

			if (codError <= CfdiException.ERROR_PARAMETROS) {
				if (client != null) {
					System.out.println();
					client.showHelp();
				} else {
					GestorLogs.error(GetCfdi.class, "main",
							"Error al ejecutar la aplicación: "
									+ cfdie.getMessage());
					System.out
							.println("Se ha producido un error al ejecutar la aplicacion: "
									+ cfdie.getMessage());
				}
			}
		}

		GestorLogs.debug(GetCfdi.class, "main", "end");
	}

	/**
	 * Runs the parent's initialisation first, then makes outputDir default to the current working
	 * directory when it is missing or empty.
	 */
	protected void inicializaProperties() {

		GestorLogs.debug(this, "Inicializa Properties", "start");

		super.inicializaProperties();

		// The working directory is normalised by FileUtils before it is used as the default output
		// directory.
		String rutaAplicacion = FileUtils.preparaRutaDirectorio(System
				.getProperty("user.dir"));

		String outDir = this.getProperties().getProperty(
				"outputDir");
		if (outDir == null || outDir.equals("")) {
			this.getProperties().setProperty("outputDir",
					rutaAplicacion);
		}

		GestorLogs.debug(this, "Inicializa Properties", "end");
	}

	/**
	 * Maps each command-line flag to the property of the same long name, then fills defaults that
	 * verifyProperties and getCfdi rely on. A parse error becomes ERROR_PARAMETROS, which makes
	 * main show the help.
	 */
	public void addArguments(String args[]) throws CfdiException {

		CmdLineParser parser = new CmdLineParser();

		Option user = parser.addStringOption(
				'u',
				"wsUser");
		Option pass = parser.addStringOption(
				'p',
				"wsPass");
		Option dirIn = parser.addStringOption(
				'i',
				"inputDir");
		Option dirOut = parser.addStringOption(
				'o',
				"outputDir");
		Option wsUrl = parser.addStringOption(
				'w',
				"wsUrl");
		Option help = parser.addBooleanOption(
				'h', "help");
		// test, deleteInputFiles and logTime are taken as string values and turned into booleans
		// by getBooleanOption, so they are passed as, for example, "-t false" rather than as bare
		// switches.
		Option test = parser.addStringOption(GetCfdi.PROPERTIES_SHORT_TEST,
				GetCfdi.PROPERTIES_TEST);
		Option deleteInputFiles = parser
				.addStringOption(
						'd',
						"deleteInputFiles");
		Option logTime = parser.addStringOption(
				'l',
				"logTime");

		try {
			// parse must run before any getOptionValue call; until then every option value is
			// empty.
			parser.parse(args);
		} catch (OptionException oe) {
			String texto = "Error al procesar los parametros del cliente: ";
			GestorLogs.error(this, "Add Arguments", texto + oe.toString());
			throw new CfdiException(CfdiException.ERROR_PARAMETROS, texto + oe.getMessage());
		}

		String userValue = (String) parser.getOptionValue(user);
		String passValue = (String) parser.getOptionValue(pass);
		String dirInValue = (String) parser.getOptionValue(dirIn);
		String dirOutValue = (String) parser.getOptionValue(dirOut);
		String wsUrlValue = (String) parser.getOptionValue(wsUrl);
		Boolean helpValue = (Boolean) parser.getOptionValue(help);
		Boolean testValue = getBooleanOption(parser, test);
		Boolean deleteInputFilesValue = getBooleanOption(parser,
				deleteInputFiles);
		Boolean logTimeValue = getBooleanOption(parser, logTime);

		// All values, including absent ones, go through insertaValorProperties, so the checks
		// below read back whatever it stored.
		insertaValorProperties("wsUser", userValue);
		insertaValorProperties("wsPass", passValue);
		insertaValorProperties("inputDir", dirInValue);
		insertaValorProperties("outputDir", dirOutValue);
		insertaValorProperties("wsUrl", wsUrlValue);
		insertaValorProperties("help", helpValue);
		insertaValorProperties(GetCfdi.PROPERTIES_TEST, testValue);
		insertaValorProperties("deleteInputFiles",
				deleteInputFilesValue);
		insertaValorProperties("logTime", logTimeValue);

		// Si no se ha indicado el borrado de los comprobantes de entrada, por
		// defecto no se borran.
		if (StringUtils.isEmpty((String) this.getProperties().get(
				"deleteInputFiles"))) {
			deleteInputFilesValue = new Boolean(false);
			this.insertaValorProperties(
					"deleteInputFiles",
					deleteInputFilesValue);
		}

		// Obtiene el fichero de comprobante y lo inserta en el Properties.
		String otherArgs[] = parser.getRemainingArgs();

		// Only the first remaining argument is used as the comprobante; any further positional
		// arguments are ignored.
		if (otherArgs != null && otherArgs.length > 0) {
			String fileComprobante = otherArgs[0];
			this.getProperties().setProperty(
					GetCfdi.PROPERTIES_FILE_COMPROBANTE, fileComprobante);
		}

		// Si no ha insertado el valor test, su valor por defecto es true.
		if (!verifyProperty(GetCfdi.PROPERTIES_TEST)) {
			this.getProperties().setProperty(GetCfdi.PROPERTIES_TEST, "true");
		}
		// Si no ha insertado el valor logTime, su valor por defecto es false.
		if (!verifyProperty("logTime")) {
			this.getProperties().setProperty("logTime",
					"false");
		}
	}

	/**
	 * The extra checks only run when the parent's checks pass. A missing comprobante or test value
	 * throws ERROR_PARAMETROS instead of returning false.
	 */
	protected boolean verifyProperties() throws CfdiException {
		boolean ok = super.verifyProperties();

		if (ok) {
			// Se debe informar del fichero comprobante.
			if (!verifyProperty(PROPERTIES_FILE_COMPROBANTE)) {
				throw new CfdiException(CfdiException.ERROR_PARAMETROS, "Falta por insertar el comprobante "
						+ "que se quiere enviar al servicio.");
			} else if (!verifyProperty(GetCfdi.PROPERTIES_TEST)) {
				throw new CfdiException(CfdiException.ERROR_PARAMETROS, "Falta por indicar si el servicio "
						+ "se invoca en modo TEST.");
			}
		}
		return ok;
	}

	/**
	 * Prints the usage text to standard output. The letters and long names here repeat those
	 * registered in addArguments, so both places must be changed together.
	 */
	public void showHelp() {
		StringBuffer buffer = new StringBuffer();

		buffer.append("GetCfdi: Timbra el comprobante fiscal digital ");
		buffer.append("en el servicio CFDi de Belrara.");
		buffer.append("\n");
		buffer.append("Genera el comprobante timbrado de los comprobantes fiscales ");
		buffer.append("digitales de los comprobantes ya firmados.");
		buffer.append("\n");
		buffer.append("Modo de empleo: ");
		buffer.append("GetCfdi ");
		// WS_URL
		buffer.append("[{-").append('w')
				.append(", --").append("wsUrl")
				.append("} url] ");
		// WS_USER
		buffer.append("[{-").append('u')
				.append(", --").append("wsUser")
				.append("} usuario] ");
		// WS_PASS
		buffer.append("[{-").append('p')
				.append(", --").append("wsPass")
				.append("} password ] ");
		// HELP
		buffer.append("[{-").append('h')
				.append(", --").append("help")
				.append("}] ");
		// IN_DIR
		buffer.append("[{-").append('i')
				.append(", --").append("inputDir")
				.append("} inDir] ");
		// OUT_DIR
		buffer.append("[{-").append('o')
				.append(", --").append("outputDir")
				.append("} outDir] ");
		// TEST
		buffer.append("[{-").append(GetCfdi.PROPERTIES_SHORT_TEST)
				.append(", --").append(GetCfdi.PROPERTIES_TEST)
				.append("} test] ");
		// DELETE_INPUT_FILES
		buffer.append("[{-")
				.append('d')
				.append(", --")
				.append("deleteInputFiles")
				.append("} deleteInputFiles] ");
		// LOGTIME
		buffer.append("[{-").append('l')
				.append(", --").append("logTime")
				.append("} logTime] ");
		// Fichero_Comprobante
		buffer.append("ficheroComprobante").append("\n");

		buffer.append("\n");
		buffer.append("Parametros:\n");
		// WS_URL
		buffer.append("-").append('w')
				.append(", --").append("wsUrl")
				.append(": Url de acceso al servicio.\n");
		// WS_USER
		buffer.append("-").append('u')
				.append(", --").append("wsUser")
				.append(": Nombre de usuario\n");
		// WS_PASS
		buffer.append("-").append('p')
				.append(", --").append("wsPass")
				.append(": Password\n");
		// IN_DIR
		buffer.append("-").append('i')
				.append(", --").append("inputDir")
				.append(": Directorio donde se encuentran los comprobantes.\n");
		// OUT_DIR
		buffer.append("-").append('o')
				.append(", --").append("outputDir")
				.append(": Directorio de salida " + "para los comprobantes timbrados.\n");
		// HELP
		buffer.append("-").append('h')
				.append(", --").append("help")
				.append(": Muestra la ayuda.\n");
		// TEST
		buffer.append("-").append(GetCfdi.PROPERTIES_SHORT_TEST)
				.append(", --").append(GetCfdi.PROPERTIES_TEST)
				.append(": Ejecuta el webservice en modo TEST.\n");
		// DELETE_INPUT_FILES
		buffer.append("-")
				.append('d')
				.append(", --")
				.append("deleteInputFiles")
				.append(": Elimina los comprobantes firmados de la carpeta de entrada después de timbrarlos.\n");
		// LOGTIME
		buffer.append("-").append('l')
				.append(", --").append("logTime")
				.append(": Muestra en el fichero de log los tiempos de ejecución del servicio.\n");

		buffer.append("\n");
		buffer.append("Datos:\n");
		buffer.append("ficheroComprobante").append(": ")
				.append("Nombre del fichero o mascara que contiene los ficheros " +
						"que forman los comprobantes a timbrar. Puede contener la " +
						"ruta completa junto con el nombre del fichero. En este caso, " +
						"el directorio de entrada no se tiene en cuenta.").append("\n");

		buffer.append("\n");
		String help = buffer.toString();
		System.out.println(help);
	}

	/**
	 * Resolves the comprobante argument against the optional inputDir and stores the result for
	 * getCfdi. Both lookup failures and I/O errors become ERROR_PROCESO before the parent's own
	 * validation runs.
	 */
	protected boolean validaDatos() throws CfdiException {
		// El directorio de entrada es opcional
		String inDir = null;
		String inFilePath = null;

		try {
			inDir = this.getProperties().getProperty(
					"inputDir");

			try {
				boolean recursive = false;
				// A mask is matched in its own directory only, because recursive is false.
				// Failures become code 4, which does not show the help.
				inFilePath = this.getMaskFilePath(
						GetCfdi.PROPERTIES_FILE_COMPROBANTE, inDir,
						recursive);
				this.getProperties().setProperty(
						GetCfdi.PROPERTIES_FILE_NAME_COMPROBANTE, inFilePath);
			} catch (CfdiException cfdie) {
				throw new CfdiException(CfdiException.ERROR_PROCESO, cfdie.getText());
			}
		} catch (IOException ioE) {
			throw new CfdiException(CfdiException.ERROR_PROCESO, ioE.toString());
		}

		return super.validaDatos();
	}

	/**
	 * Processes every comprobante that matches the resolved path. Errors for a single file are
	 * logged and printed, and the loop continues. The method itself throws only when nothing
	 * matches or when a CfdiException escapes outside the per-file try.
	 */
	protected void getCfdi() throws CfdiException {
		boolean logTime = this.isLogTimeEnabled();
		long tInicioLog = 0;
		long tFinLog = 0;
		long tEjecucion = 0;
		// Min starts at Long.MAX_VALUE and max at Long.MIN_VALUE, so the first timed call replaces
		// both. For example, calls of 120 and 80 ms leave min 80 and max 120.
		long tMaxLog = Long.MIN_VALUE;
		long tMinLog = Long.MAX_VALUE;
		long tTotalLog = 0;
		long tMedioLog = 0;

		String user = null;
		String pass = null;
		String wsUrl = null;
		String xmlFilesPath = null;
		String xmlFilesDir = null;
		String xmlFilePath = null;
		String xmlFileName = null;
		String fileNameSO = null;
		String action = "Get Cfdi";
		byte[] xmlFile = null;
		byte[] requestZip = null;
		byte[] responseZip = null;
		Hashtable unzipFiles = null;
		String unzipFileName = null;
		String unzipFileNameName = null;
		String unzipFileNameExtension = null;
		String outFilenameAux = null;
		byte[] datos = null;
		boolean test = true;
		boolean deleteInputFiles = false;

		GestorLogs.debug(this, action, "start");

		List comprobantes = new ArrayList();
		File f = null;
		String mask = null;
		File parent = null;
		String[] files = null;

		xmlFilesPath = this.getProperties().getProperty(
				GetCfdi.PROPERTIES_FILE_NAME_COMPROBANTE);

		// Obtiene el directorio de los comprobantes.
		xmlFilesDir = FileUtils.getFileDir(xmlFilesPath);
		f = new File(xmlFilesPath);

		// An existing path is used as given. xmlFilesDir is cleared so the loop does not prefix
		// the directory a second time.
		if (f.exists()) {
			if (xmlFilesPath != null) {
				comprobantes.add(xmlFilesPath);
				xmlFilesDir = "";
			}
		} else {
			// Obtiene la mascara del fichero
			mask = FileUtils.getFileName(xmlFilesPath);
			parent = f.getParentFile();

			// Obtiene los ficheros de la mascara
			files = FileUtils.getFiles(parent.getAbsolutePath(), mask, false);

			if (files != null && files.length > 0) {
				for (int i = 0; i < files.length; i++) {
					comprobantes.add(files[i]);
				}
			}
		}

		if (comprobantes.isEmpty()) {
			throw new CfdiException(CfdiException.ERROR_GET_CFDI,
					"No se puede generar ningun timbre porque "
							+ "no se han encontrado comprobantes que cumplan "
							+ "el patron " + xmlFilesPath);
		}

		user = this.getProperties().getProperty(
				"wsUser");
		pass = this.getProperties().getProperty(
				"wsPass");

		test = true;

		// Only the exact text "false" turns test mode off; any other value, such as "FALSE", keeps
		// the test calls.
		if (this.getProperties().getProperty(GetCfdi.PROPERTIES_TEST).equals(
				"false")) {
			test = false;
		}

		deleteInputFiles = false;
		// Likewise, only the exact text "true" enables deletion of the input files.
		if (this.getProperties().getProperty(
				"deleteInputFiles").equals("true")) {
			deleteInputFiles = true;
		}

		wsUrl = this.getProperties().getProperty(
				"wsUrl");

		// A single client and a single zip helper are shared by all comprobantes in the run.
		CfdiClient wsClient = new CfdiClient(wsUrl);
		ZipUtils zipUtils = new ZipUtils();

		for (int i = 0; i < comprobantes.size(); i++) {
			String comprobante = (String) comprobantes.get(i);

			xmlFilePath = comprobante;

			if (xmlFilesDir != null && xmlFilesDir.length() > 0) {
				xmlFilePath = xmlFilesDir + "/" + comprobante;
			}

			fileNameSO = xmlFilePath;

			// fileNameSO uses the platform separator and appears only in messages. Reading,
			// writing and deleting keep using xmlFilePath with "/".
			if (!File.separator.equals("/")) {
				fileNameSO = StringUtils.reemplazaCadena(fileNameSO, "/",
						File.separator);
			}

			xmlFile = FileUtils.lecturaFicheroBinario(xmlFilePath);

			// A file that reads as null or empty skips the service call and is reported as
			// unreadable.
			if (xmlFile != null && xmlFile.length > 0) {
				xmlFileName = FileUtils.getFileName(xmlFilePath);

				try {
					// The request is a zip holding one entry, named after the input file, with the
					// file's bytes as its content.
					requestZip = zipUtils.comprimeArchivo(xmlFileName, xmlFile);
					responseZip = null;

					if (logTime) {
						tInicioLog = LogTimeUtils.getTime();

						GestorLogs.info(this, action,
								"[" + LogTimeUtils.date2String(tInicioLog)
										+ "] petición ws get"
										+ (isTimbre() ? "Timbre" : "") + "Cfdi"
										+ (this.cfdiType == TYPE_CFDI_RETENCIONES ? "Retenciones" : "")
										+ " fichero " + xmlFilePath);
					}

					// When cfdiType matches neither constant, no call is made and responseZip
					// stays null. The file then falls into the "no data received" branch.
					if (isTimbre()) {
						if (test) {
							if (this.cfdiType == TYPE_CFDI) {
								responseZip = wsClient.getTimbreCfdiTest(user,
										pass, requestZip);
							} else if (this.cfdiType == TYPE_CFDI_RETENCIONES) {
								responseZip = wsClient
										.getTimbreCfdiRetencionesTest(user,
												pass, requestZip);
							}
						} else {
							if (this.cfdiType == TYPE_CFDI) {
								responseZip = wsClient.getTimbreCfdi(user,
										pass, requestZip);
							} else if (this.cfdiType == TYPE_CFDI_RETENCIONES) {
								responseZip = wsClient
										.getTimbreCfdiRetenciones(user,
												pass, requestZip);
							}
						}
					} else {
						if (test) {
							if (this.cfdiType == TYPE_CFDI) {
								responseZip = wsClient.getCfdiTest(user,
										pass, requestZip);
							} else if (this.cfdiType == TYPE_CFDI_RETENCIONES) {
								responseZip = wsClient
										.getCfdiRetencionesTest(user, pass,
												requestZip);
							}
						} else {
							if (this.cfdiType == TYPE_CFDI) {
								responseZip = wsClient.getCfdi(user, pass,
										requestZip);
							} else if (this.cfdiType == TYPE_CFDI_RETENCIONES) {
								responseZip = wsClient.getCfdiRetenciones(
										user, pass, requestZip);
							}
						}
					}

					if (logTime) {
						tFinLog = LogTimeUtils.getTime();

						GestorLogs.info(this, action,
								"[" + LogTimeUtils.date2String(tFinLog)
										+ "] Fin petición ws get"
										+ (isTimbre() ? "Timbre" : "") + "Cfdi"
										+ (this.cfdiType == TYPE_CFDI_RETENCIONES ? "Retenciones" : "")
										+ " fichero " + xmlFilePath);

						// Elapsed time for one service call. It feeds the running max, min and
						// total used in the summary after the loop.
						tEjecucion = tFinLog - tInicioLog;
						GestorLogs.info(this, action, "Tiempo operación: "
								+ LogTimeUtils.time2String(tEjecucion));

						tMaxLog = Math.max(tMaxLog, tEjecucion);
						tMinLog = Math.min(tMinLog, tEjecucion);
						tTotalLog = tTotalLog + tEjecucion;
					}

					// The reply is itself a zip, and each entry in it becomes a separate output
					// file.
					if (responseZip != null && responseZip.length > 0) {
						unzipFiles = zipUtils.descomprimeArchivo(responseZip);

						if (unzipFiles != null && unzipFiles.size() > 0) {
							String outDir = this.getProperties().getProperty(
									"outputDir");

							Enumeration unzipKeys = unzipFiles.keys();

							while (unzipKeys.hasMoreElements()) {
								unzipFileName = (String) unzipKeys
										.nextElement();

								String outFileName = "";
								int outNumber = 0;

								// Tries outDir/entry first, then adds a counter before the
								// extension until it finds a name that does not exist. With name
								// and extension split by FileUtils, the candidates are name.ext,
								// then name_1.ext, then name_2.ext, so existing files are never
								// overwritten.
								while (outFileName.equals("")) {
									outFilenameAux = outDir + "/"
											+ unzipFileName;

									if (outNumber > 0) {
										unzipFileNameName = FileUtils
												.changeFileExt(unzipFileName, "");
										unzipFileNameExtension = FileUtils
												.getFileExtension(outFilenameAux);

										outFilenameAux = outDir + "/"
												+ unzipFileNameName + "_"
												+ outNumber + "."
												+ unzipFileNameExtension;
									}

									File outFile = new File(outFilenameAux);
									if (outFile.exists()) {
										outNumber++;
									} else {
										outFileName = outFilenameAux;
									}
								}

								// Canonical paths catch entry names containing ".." or absolute
								// parts. The exception is caught by this file's own CfdiException
								// handler, so the rest of this reply's entries are skipped and the
								// loop goes on to the next comprobante.
								if (!estaDentroDeDirectorio(outDir, outFileName)) {
									throw new CfdiException(CfdiException.ERROR_GET_CFDI,
											"Nombre de fichero no valido en la respuesta del servicio: "
													+ unzipFileName);
								}

								datos = (byte[]) unzipFiles.get(unzipFileName);

								// The bytes are looked up under the original entry name, not the
								// renamed output path.
								FileUtils.escribirFichero(outFileName, datos, 0);

								System.out.println("Fichero " + outFileName
										+ " creado.");

								// Deletion happens inside the entry loop, so the input is removed
								// only after at least one reply entry has been written.
								if (deleteInputFiles) {
									FileUtils.borrarFichero(xmlFilePath);
									GestorLogs.info(this, action,
											"Comprobante " + fileNameSO
													+ " borrado del sistema.");
									System.out.println("Comprobante "
											+ fileNameSO
											+ " borrado del sistema.");
								}
							}
						} else {
							GestorLogs
									.error(this,
											action,
											"No se ha podido generar el timbre del comprobante "
													+ fileNameSO
													+ ". No se han podido descomprimir los"
													+ " datos recibido en la ejecución del"
													+ " servicio.");
							System.out
									.println("No se ha podido generar el timbre del comprobante "
											+ fileNameSO
											+ ". No se han podido descomprimir los"
											+ " datos recibido en la ejecucion del"
											+ " servicio.");
						}
					} else {
						GestorLogs
								.error(this,
										action,
										"No se ha podido generar el timbre del comprobante "
												+ fileNameSO
												+ ". No se han recibido datos en la "
												+ "ejecución del servicio.");
						System.out
								.println("No se ha podido generar el timbre del comprobante "
										+ fileNameSO
										+ ". No se han recibido datos en la "
										+ "ejecucion del servicio.");
					}
				} catch (CfdiException cfdie) {
					GestorLogs
							.error(this, action,
									"No se ha podido generar el timbre del comprobante "
											+ fileNameSO
											+ ": "
											+ cfdie.getText());
					System.out
							.println("No se ha podido generar el timbre del comprobante "
									+ fileNameSO + ": " + cfdie.getText());
				} catch (Exception e) {
					GestorLogs
							.error(this, action,
									"No se ha podido comprimir el fichero del "
											+ "comprobante " + fileNameSO + ": "
											+ e.toString());
					System.out
							.println("No se ha podido comprimir el fichero del comprobante "
									+ fileNameSO);
				}
			} else {
				GestorLogs
						.error(this, action,
								"No se ha podido generar el timbre del comprobante "
										+ fileNameSO
										+ ". No se ha podido leer el fichero.");
				System.out
						.println("No se ha podido generar el timbre del comprobante "
								+ fileNameSO + ". No se ha podido leer el fichero.");
			}
		}

		if (logTime) {
			int numComprobantes = comprobantes.size();
			// The divisor counts every comprobante, including those that never reached the
			// service. If no call was timed, min and max are logged as 0.
			tMedioLog = tTotalLog / numComprobantes;
			// Long.MAX_VALUE still being present means no call was timed, so both limits are reset
			// to 0 before they are printed.
			if (tMinLog == Long.MAX_VALUE) {
				tMinLog = 0;
				tMaxLog = 0;
			}
			GestorLogs.info(this, action, "#Número de documentos: "
					+ numComprobantes + " - tiempo mínimo: "
					+ LogTimeUtils.time2String(tMinLog)
					+ " - tiempo máximo: "
					+ LogTimeUtils.time2String(tMaxLog) + " - tiempo medio :"
					+ LogTimeUtils.time2String(tMedioLog));
		}

		GestorLogs.debug(this, action, "end");
	}

	/**
	 * Returns true only when the canonical form of path lies under the canonical form of dir. The
	 * trailing separator stops a sibling like "/out2/x" from matching "/out". Errors while
	 * resolving paths are thrown as IOException.
	 */
	private boolean estaDentroDeDirectorio(String dir, String path)
			throws IOException {
		String basePath = new File(dir).getCanonicalFile().getPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		String destino = new File(path).getCanonicalFile().getPath();
		return destino.startsWith(basePath);
	}
}
