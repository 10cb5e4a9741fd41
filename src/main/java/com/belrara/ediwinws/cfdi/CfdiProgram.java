package com.belrara.ediwinws.cfdi;

import com.belrara.ediwinws.cfdi.client.CfdiException;
import com.belrara.ediwinws.cfdi.service.CancelData;
import com.belrara.ediwinws.cfdi.service.CancelQueryData;
import com.belrara.ediwinws.cfdi.service.CancelaResponse;
import com.belrara.ediwinws.cfdi.utils.FileUtils;
import com.belrara.ediwinws.cfdi.utils.GestorLogs;

import jargs.gnu.CmdLineParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;

abstract class CfdiProgram {

  // CONSTANTES
  private static final String TEXT_ERROR = "Error";
  private static final String TEXT_CANCELADO = "Cancelado";
  protected static final String LOG_PROPERTIES_FILE     = "cfdiLog4j.properties";
  protected static final String CLIENT_PROPERTIES_FILE  = "cfdiClient.properties";
  protected static final String PROPERTIES_WS_USER = "wsUser";
  protected static final String PROPERTIES_WS_PASS = "wsPass";
  protected static final String PROPERTIES_WS_URL = "wsUrl";
  protected static final String PROPERTIES_DIR_IN = "inputDir";
  protected static final String PROPERTIES_DIR_OUT = "outputDir";
  protected static final String PROPERTIES_HELP = "help";
  protected static final String PROPERTIES_DELETE_INPUT_FILES = "deleteInputFiles";
  protected static final String PROPERTIES_LOGTIME = "logTime";
  protected static final char PROPERTIES_SHORT_WS_USER = 'u';
  protected static final char PROPERTIES_SHORT_WS_PASS = 'p';
  protected static final char PROPERTIES_SHORT_WS_URL = 'w';
  protected static final char PROPERTIES_SHORT_DIR_IN = 'i';
  protected static final char PROPERTIES_SHORT_DIR_OUT = 'o';
  protected static final char PROPERTIES_SHORT_HELP = 'h';
  protected static final char PROPERTIES_SHORT_DELETE_INPUT_FILES = 'd';
  protected static final char PROPERTIES_SHORT_LOGTIME = 'l';
  
  protected static final int TYPE_CFDI = 1;
  protected static final int TYPE_CFDI_RETENCIONES = 2;
	  
  // CAMPOS
  private Properties properties;
  /**
   * Defaults to TYPE_CFDI; setCfdiType switches it, for example to TYPE_CFDI_RETENCIONES.
   */
  protected int cfdiType = TYPE_CFDI;
  
  /**
   * Order matters: the logger is set up first so that loading properties can log, and defaults are
   * filled in only after the file is read. inicializaProperties is overridable and runs inside
   * this constructor, so a subclass override runs before that subclass's own field initializers.
   */
  public CfdiProgram() throws CfdiException {
    initializeLogger();
    loadProperties();
    inicializaProperties();
  }

  protected Properties getProperties() {
    return this.properties;
  }

  // GETTERS Y SETTERS
  
  public int getCfdiType() {
    return cfdiType;
  }
  protected void setCfdiType(int cfdiType) {
    this.cfdiType = cfdiType;
  }

  // METODOS
  
  /*
   * Inicializa el sistema de trazas.
   */
  private void initializeLogger() throws CfdiException {
    Properties logProperties = new Properties();
    // Lee el fichero cfdiLog4j.properties del classpath
    try (InputStream is = this.getClass().getClassLoader().getResourceAsStream(LOG_PROPERTIES_FILE)) {
      // When the resource is not on the classpath, getResourceAsStream returns null and load
      // throws NullPointerException. The generic catch then reports it as error code 1.
      logProperties.load(is);
      PropertyConfigurator.configure(logProperties);
      GestorLogs.info(this, "Initialize Logger", "Logging inicializado: " + LOG_PROPERTIES_FILE + ".");
    }
    catch(IOException ioe) { // Error al cargar el fichero del log de la aplicacion.
     throw new CfdiException(CfdiException.ERROR_LOG4J, "initializeLogger: Error al cargar el fichero del log de la aplicacion: " + LOG_PROPERTIES_FILE + ".");
    }
    catch(Exception e) { // Error al inicializar el sistema de trazas.
      throw new CfdiException(CfdiException.ERROR_LOG4J, "initializeLogger: Error al inicializar el log de la aplicacion: " + LOG_PROPERTIES_FILE + ".");
    }
  }

  /*
   * Carga las propiedades provenientes del fichero cfdiClient.properties del classpath.
   */
  private void loadProperties() throws CfdiException {
    String action = "Load Properties";
    GestorLogs.debug (this, action, "start");
    String errorText = "";
    this.properties = new Properties();    
    try (InputStream fis = this.getClass().getClassLoader().getResourceAsStream(CLIENT_PROPERTIES_FILE)) {
      // A missing resource arrives here as a null stream, so it ends in the generic catch (code
      // 2), not in the FileNotFoundException branch.
      this.getProperties().load(fis);
    } catch (FileNotFoundException fnfe) {                                      // No se encuentra el fichero de propiedades.
      errorText = "Fichero de propiedades no encontrado " + CLIENT_PROPERTIES_FILE + ".";
      GestorLogs.error (this, action, new StringBuilder(errorText).append (" ").append (fnfe.toString()).toString());
      throw new CfdiException(CfdiException.ERROR_PROPERTIES, errorText);
    } catch (IOException ioe) {                                                 // No se puede leer el fichero de propiedades.
      errorText = "No se puede leer el fichero de propiedades " + CLIENT_PROPERTIES_FILE + ".";
      GestorLogs.error (this, action, new StringBuilder(errorText).append (" ").append (ioe.toString()).toString());
      throw new CfdiException(CfdiException.ERROR_PROPERTIES, errorText);
    } catch (Exception e) {                                                     // Error leyendo el fichero de propiedades.
      errorText = "Error al leer el fichero de propiedades " + CLIENT_PROPERTIES_FILE + ".";
      GestorLogs.error (this, action, new StringBuilder(errorText).append (" ").append (e.toString()).toString());
      throw new CfdiException(CfdiException.ERROR_PROPERTIES, errorText);
    }
    GestorLogs.debug (this, action, "end");
  }

  
  protected void inicializaProperties() {
  	GestorLogs.debug (this, "Inicializa Properties", "start");
  	
  	// Establecer la ruta por defecto como ruta de entrada.
  	String rutaAplicacion = FileUtils.preparaRutaDirectorio(System.getProperty("user.dir"));
  	String inDir = this.getProperties().getProperty(PROPERTIES_DIR_IN);
  	// inputDir falls back to the working directory when absent or empty, so later path resolution
  	// always has a base directory. outputDir gets no default.
  	if (inDir == null || inDir.equals("")) {
  		this.getProperties().setProperty(PROPERTIES_DIR_IN, rutaAplicacion);
  	}
  	GestorLogs.debug (this, "Inicializa Properties", "end");
  }

  abstract void addArguments(String[] args) throws CfdiException;
  
  protected void insertaValorProperties(String key, String value) {
    if (value != null) 
      this.getProperties().setProperty(key, value);
  }
  
  /**
   * A null Boolean leaves any value already loaded from the properties file untouched, so
   * command-line options only override what is actually given.
   */
  protected void insertaValorProperties(String key, Boolean value) {
    if (value != null) 
      insertaValorProperties(key, value.toString());
  }
  
  protected boolean verifyProperty(String key) {
    // A key counts as set only when present with a non-empty value.
    boolean ok = this.getProperties().containsKey(key);
    if (ok) {
      String value = this.getProperties().getProperty(key);
      ok = (value != null && !"".equals(value));
    }
    return ok;
  }
  
  /*
   * Verifica la validez de los parametros.
   */
  protected boolean verifyProperties() throws CfdiException {
    //Comprueba que existen el usuario y el password del acceso al WebService y la url del servicio
    if (!verifyProperty(PROPERTIES_WS_USER))
      throw new CfdiException(CfdiException.ERROR_PARAMETROS,"Falta por insertar el usuario que accede al servicio.");
    if (!verifyProperty(PROPERTIES_WS_PASS))
      throw new CfdiException(CfdiException.ERROR_PARAMETROS,"Falta por insertar el password del usuario que accede al servicio.");
    if (!verifyProperty(PROPERTIES_WS_URL))
      throw new CfdiException(CfdiException.ERROR_PARAMETROS,"Falta por insertar la url del servicio.");
    // User, password and URL are checked in that order, and each throws code 3 when absent or
    // empty. The result is false whenever the help key is present, whatever its value.
    return !this.getProperties().containsKey(PROPERTIES_HELP);
  }
  
  // Muestra la ayuda de la aplicacion.
  public abstract void showHelp();  
  
  protected boolean validaDatos() throws CfdiException {
    return true;
  }

  private boolean isMask(String fileName) {
    boolean b = false;
    if (fileName != null) {
      // Only '*' marks a mask.
      b = fileName.indexOf('*') >= 0;
    }
    return b;
  }
  
  protected String getFilePath(String propertyName, String inDir) throws CfdiException, IOException {
    String inFilePath = "";
    String inFileName = this.getProperties().getProperty(propertyName);
    // The property must be set; new File(null) throws NullPointerException.
    File fIn = new File(inFileName);
    // The value is used as it stands only when it names an existing file and already equals its
    // canonical path, ignoring case. A relative name is always resolved against inDir, even if it
    // exists relative to the working directory.
    if (fIn.exists() && fIn.getCanonicalPath().equalsIgnoreCase(inFileName)) { 
      inFilePath = fIn.getCanonicalPath();
    }
    else {                                                      // Se construye el nombre completo.
      if (inDir != null) {
        inDir = FileUtils.preparaRutaDirectorio(inDir);
        inFilePath = inDir + inFileName;
      }
    }
    if (inFilePath.equals("")) { // Todavia no se ha podido componer la ruta del fichero de entrada.
      throw new CfdiException(CfdiException.ERROR_PARAMETROS, "No existe el fichero ini.");
    }
    fIn = new File(inFilePath);
    if (!fIn.exists()) {                                        // El fichero de entrada no existe.
      throw new CfdiException(CfdiException.ERROR_PARAMETROS, "No existe el fichero " + inFilePath);
    }
    return inFilePath;
  }
  
  // Obtiene el path del xml o los xml (si contiene comodines) segun el valor de la propiedad
  // Si se filtra con una mascara de nombres, puede filtrar recursivamente en subdirectorios sino solo en un directorio
  protected String getMaskFilePath(String propertyName, String inDir, boolean recursive) 
      throws CfdiException, IOException {

    String inFilePath = "";
    String inFileName = this.getProperties().getProperty(propertyName);
    File fIn = new File(inFileName);
    // Si apunta directamente a un fichero existente, no se analiza
    if (fIn.exists() && fIn.getCanonicalPath().equalsIgnoreCase(inFileName)) { 
      inFilePath = fIn.getCanonicalPath();
    }
    // Si no apunta a un fichero existente se comprueba si es una mascara
    else {
      boolean mask = isMask(inFileName);
      // Si la mascara empieza por un directorio existente, se cambia el directorio de entrada 
      // (por si tiene comodines posteriores en el directorio)
      if (mask) {
        // The directory part replaces inDir only when it exists and is shorter than the whole
        // value, so the remaining name is never empty.
        String filePath = FileUtils.getFileDir(inFileName);
        // Cambiar el directorio de entrada por el directorio de la mascara
        if (!filePath.equals("") && filePath.length() < inFileName.length()) {
          File f = new File(filePath);
          if (f.exists()) {                           // El directorio del comodin existe.
            inDir = filePath;
            // The +1 drops the one separator character assumed to follow filePath inside
            // inFileName, leaving only the mask part as the file name.
            inFileName = inFileName.substring(filePath.length() + 1);
          }
        }
      }
      // Si no tiene definido un directorio de entrada no se puede continuar
      if (inDir == null) {
        throw new CfdiException(CfdiException.ERROR_PARAMETROS, "No existe el directorio de entrada de los archivos.");
      }
      // Genera una ruta de entrada con la que buscar el xml
      inDir = FileUtils.preparaRutaDirectorio(inDir);
      inFilePath = inDir + inFileName;
      // SIN COMODIN
      if (!mask) {
        fIn = new File(inFilePath);
        if (!fIn.exists()) {                                        // El fichero de entrada no existe.
          throw new CfdiException(CfdiException.ERROR_PARAMETROS, "No existe el fichero " + inFilePath);
        }
      }
      // CON COMODIN
      else {
        fIn = new File(inFilePath);
        File parent = fIn.getParentFile();
        // El directorio existe
        if (parent.exists()) {
          // Si existe algun fichero que cumpla la mascara se devuelve lo ok
          String[] files = FileUtils.getFiles(parent.getAbsolutePath(), inFileName, recursive);
          if (files == null || files.length == 0) {
            throw new CfdiException(CfdiException.ERROR_PARAMETROS, "No existen ficheros en el directorio " +
                                    "de entrada " + parent.getPath() + " que cumplan la mascara " + inFileName);
          }
        }
        // Si el directorio no existe
        else {
          throw new CfdiException(CfdiException.ERROR_PARAMETROS, "No existe el directorio de entrada de " +
          		                    "los archivos " + parent.getPath());
        }
      }
    }
    return inFilePath;
  }
  
  protected String getFilePathInExistingDir(String propertyName, String inDir) throws CfdiException, IOException {
    String inFilePath = "";
    String inFileName = this.getProperties().getProperty(propertyName);
    File fIn = new File(inFileName);
    File fInParent = fIn.getParentFile();
    // Only the parent directory has to exist; the file itself may be absent, as for a file still
    // to be written. A bare name has no parent and so is resolved against inDir.
    if (fInParent != null && fInParent.exists()) { 
      inFilePath = fIn.getCanonicalPath();
    }
    else {                                                      // Se construye el nombre completo.
      if (inDir != null) {
        inDir = FileUtils.preparaRutaDirectorio(inDir);
        inFilePath = inDir + inFileName;
      }
    }
    // Empty means the value had no existing parent and there was no inDir to resolve it against.
    if (inFilePath.equals("")) { // Todavia no se ha podido componer la ruta del fichero de entrada.
      throw new CfdiException(CfdiException.ERROR_PARAMETROS, "No existe el directorio.");
    }
    fIn = new File(inFilePath);
    fInParent = fIn.getParentFile();
    if (fInParent != null && fInParent.exists()) {                                        // El directorio existe.
      return inFilePath;
    }else{
      throw new CfdiException(CfdiException.ERROR_PARAMETROS, "No existe el directorio " + (fInParent!=null?fInParent.getAbsolutePath():"") );  
    }
  }
  
  protected Boolean getBooleanOption(CmdLineParser parser, CmdLineParser.Option option) {
    return getBooleanOption(parser, option, null);
  }
  
  protected Boolean getBooleanOption(CmdLineParser parser, CmdLineParser.Option option, Boolean defaultValue) {
    Boolean booleanValue = defaultValue;
    String optionValue = (String)parser.getOptionValue(option);
    // "1" or "true" in any case gives TRUE, and any other given value gives FALSE. An absent
    // option gives defaultValue, which is null in the two-argument overload.
    if (optionValue != null) 
      booleanValue = optionValue.equals("1") || optionValue.equalsIgnoreCase("true");
    return booleanValue;
  }

  protected boolean isLogTimeEnabled() {
    boolean result = false;
    String logTimeParam = null;
    try {
      logTimeParam = this.getProperties().getProperty(PROPERTIES_LOGTIME);
      if (logTimeParam != null) {
        logTimeParam = logTimeParam.toUpperCase();
        // Same rule as getBooleanOption: only "1" or "true" enable timing. Absent or any other
        // value means false.
        result = logTimeParam.equals("1") || logTimeParam.equalsIgnoreCase("TRUE");
      }
    }
    catch (Exception e) {
      GestorLogs.debug(this, "isLogTimeEnabled", "No se ha cargado el parámetro logTime");
    }
    return result;
  }
  
  protected StringBuilder getTextCancelRetentions(String[] uuidList, CancelaResponse response, String wsError) {
    String ack = "";
    List<String> cancelUuidArrayList = new ArrayList<String>();
    // A UUID counts as cancelled only when there is a response with a non-empty ack and the UUID
    // appears in its list. Every other case, including a null response, prints Error. wsError must
    // not be null.
    if (response != null && response.getAck().length() > 0) {
      String[] cancelUuids = response.getUuids();
      ack = response.getAck();
      for (int i=0; i<cancelUuids.length; i++) {
        cancelUuidArrayList.add(cancelUuids[i]);
      }
    }
    StringBuilder sb = new StringBuilder();
    // Lines end with CRLF so the written text keeps one line ending whatever the platform.
    sb.append("UUIDs:\r\n");
    for (int i=0; i<uuidList.length; i++) {
      String uuid = uuidList[i];
      boolean cancelado = cancelUuidArrayList.contains(uuid);
      sb.append("\t").append(uuid).append(": ").append(cancelado ? CfdiProgram.TEXT_CANCELADO : CfdiProgram.TEXT_ERROR).append("\r\n");
      System.out.println("Comprobante " + uuid + ": " + (cancelado ? CfdiProgram.TEXT_CANCELADO : CfdiProgram.TEXT_ERROR));
    }
    if (!ack.equals("")) {
      sb.append("\r\nACK cancelacion:\r\n").append(ack).append("\r\n");
      System.out.println("Respuesta de la cancelacion: " + ack);
    }
    if (!wsError.equals("")) {
      sb.append("\r\nError en la cancelacion: ").append(wsError).append("\r\n");
      System.out.println("Error en la cancelacion: " + wsError);
    }
    return sb;
  }
  
  // Metodo que devuelve un StringBuilder con las lineas del fichero en las que se muestran el resultado de la Cancelacion de una factura
  protected StringBuilder getTextCancelCfdi(CancelData response, String rfc, String rfcReceptor, String uuid, double total, String wsError) {
    String ack = "";
    StringBuilder sb = new StringBuilder();
    sb.append("RFC emisor: ").append(rfc).append("\r\n");
    sb.append("RFC receptor: ").append(rfcReceptor).append("\r\n");
    sb.append("UUID: ").append(uuid).append("\r\n");
    sb.append("Total: ").append(total).append("\r\n");
    System.out.println("Comprobante: RFC emisor: " + rfc + "; " + "RFC receptor: " + rfcReceptor + "; " + "UUID: " + uuid + "; " + "Total: " + total);
    if (response != null) {
      ack = response.getAck();
      sb.append("Respuesta de la cancelación:\r\n");
      sb.append("\tEstado: ").append(response.getStatus()).append("\r\n");
      sb.append("\tCódigo del estado: ").append(response.getStatusCode()).append("\r\n");

      CancelQueryData cancelQueryData = response.getCancelQueryData();
      // The query block is built without the receipt header and without console output, so its
      // indented lines fall under the cancellation reply.
      sb.append(getTextCancelQueryCfdi(cancelQueryData));

      boolean cancelado = false;
      if (cancelQueryData != null) {
        // The cancellation result comes from the nested query status, compared to "CANCELADO" with
        // exact case, not from the top-level status of the response.
        cancelado = cancelQueryData.getStatus().equals("CANCELADO");
      }
      System.out.println("Comprobante " + uuid + ": " + (cancelado ? CfdiProgram.TEXT_CANCELADO : CfdiProgram.TEXT_ERROR));
    }
    if (!"".equals(ack)) {
      sb.append("\r\nACK cancelacion:\r\n").append(ack).append("\r\n");
      System.out.println("Respuesta de la cancelacion: " + ack);
    }
    if (!"".equals(wsError)) {
      sb.append("\r\nError en la cancelacion: ").append(wsError).append("\r\n");
      System.out.println("Error en la cancelacion: " + wsError);
    }
    return sb;
  }
  
  // Metodo que devuelve un StringBuilder con las lineas del resultado de la consulta, sin los datos del comprobante
  private StringBuilder getTextCancelQueryCfdi(CancelQueryData response) {
    // showQueryData false suppresses the header, the per-receipt console line and the wsError
    // text, so the blank arguments are never printed.
    return getTextCancelQueryCfdi(response, "", "", "", 0, "", false);
  }

  // Metodo que devuelve un StringBuilder con las lineas del fichero en las que se muestran los datos del comprobante y el resultado de su consulta
  protected StringBuilder getTextCancelQueryCfdi(CancelQueryData response, String rfc, String rfcReceptor, String uuid, double total, String wsError) {
    // Public form that always includes the receipt header, the console status line and the query
    // error.
    return getTextCancelQueryCfdi(response, rfc, rfcReceptor, uuid, total, wsError, true);
  }

  // Metodo generico para reutilizar el resultado de la consulta de un cfdi
  private StringBuilder getTextCancelQueryCfdi(CancelQueryData response, String rfc, String rfcReceptor, String uuid, double total, String wsError, boolean showQueryData) {
    StringBuilder sb = new StringBuilder();
    if (showQueryData) {
      sb.append("RFC emisor: ").append(rfc).append("\r\n");
      sb.append("RFC receptor: ").append(rfcReceptor).append("\r\n");
      sb.append("UUID: ").append(uuid).append("\r\n");
      sb.append("Total: ").append(total).append("\r\n");
      System.out.println("Comprobante: RFC emisor: " + rfc + "; " + "RFC receptor: " + rfcReceptor + "; " + "UUID: " + uuid + "; " + "Total: " + total);
    }
    boolean cancelado = false;
    if (response != null) {
      sb.append("\t").append("Respuesta de la consulta:\r\n");
      sb.append("\t\tEstado de la cancelación: ").append(response.getCancelStatus()).append("\r\n");
      sb.append("\t\tEs cancelable: ").append(response.getIsCancelable()).append("\r\n");
      sb.append("\t\tEstado: ").append(response.getStatus()).append("\r\n");
      sb.append("\t\tCódigo del estado: ").append(response.getStatusCode()).append("\r\n");
      cancelado = response.getStatus().equals("CANCELADO");
    }
    if (showQueryData) {
      String uuidFinal = (uuid!=null && !"".equals(uuid) ? uuid : "");
      System.out.println("Comprobante " + uuidFinal + ": " + (cancelado ? CfdiProgram.TEXT_CANCELADO : CfdiProgram.TEXT_ERROR));
    }
    if (showQueryData && !wsError.equals("")) {
      sb.append("\r\nError en la consulta: ").append(wsError).append("\r\n");
      System.out.println("Error en la consulta: " + wsError);
    }
    return sb;
  }
  
  protected String getOutputFileName(String fileTypeName) {
    String outDir = this.getProperties().getProperty(PROPERTIES_DIR_OUT);
    String outFileName = "";
    SimpleDateFormat formater = new SimpleDateFormat("yyyyMMddHHmm");
    String ahora = formater.format(Calendar.getInstance().getTime());
    int outNumber = 0;
    // Busca un nombre de fichero que no exista, anadiendo un contador si es necesario
    while (outFileName.equals("")) {
      // Example with fileTypeName "cancel": the name is the 12-digit minute stamp plus
      // "_cancel.txt". If that file exists, "_cancel_1.txt" is tried, then "_cancel_2.txt", and so
      // on until a free name is found. Two runs in the same minute therefore get different files.
      String filename = ahora + "_" + fileTypeName + (outNumber > 0 ? "_" + outNumber : "") + ".txt";
      String outFilenameAux = outDir + "/" + filename;
      File outFile = new File(outFilenameAux);
      if (outFile.exists()) {
        outNumber++;
      }
      else {
        outFileName = outFilenameAux;
      }
    }
    return outFileName;
  }
  
}
