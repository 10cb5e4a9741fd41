/*
 * Command-line program that cancels fiscal vouchers through CfdiClient, in one of two modes chosen
 * by the inherited cfdiType. The first mode cancels a single voucher identified by issuer RFC,
 * receiver RFC, UUID and total; the second cancels a list of retention vouchers given as free
 * arguments. main runs a fixed order of calls: addArguments parses options into the shared
 * Properties, verifyProperties checks the required keys, validaDatos resolves the PFX certificate
 * path, and cancelCfdi reads the certificate, calls the service and writes a text report. Each
 * step reads keys written into Properties by the step before it, and failures travel as
 * CfdiException up to main.
 */
package com.belrara.ediwinws.cfdi;

import com.belrara.ediwinws.cfdi.client.CfdiClient;
import com.belrara.ediwinws.cfdi.client.CfdiException;
import com.belrara.ediwinws.cfdi.service.CancelData;
import com.belrara.ediwinws.cfdi.service.CancelaResponse;
import com.belrara.ediwinws.cfdi.utils.FileUtils;
import com.belrara.ediwinws.cfdi.utils.GestorLogs;
import com.belrara.ediwinws.cfdi.utils.LogTimeUtils;
import com.belrara.ediwinws.cfdi.utils.StringUtils;

import jargs.gnu.CmdLineParser;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

/**
 * Programa de línea de comandos para cancelar comprobantes fiscales digitales en el servicio CFDi.
 */
public class CancelCfdi extends CfdiProgram {

    /**
     * Holds the certificate name as typed by the user; validaDatos resolves it into a path stored
     * under PROPERTIES_FILE_NAME_PFX, and that resolved path is what cancelCfdi opens.
     */
    protected static final String PROPERTIES_FILE_PFX = "filePfx";
    protected static final String PROPERTIES_FILE_NAME_PFX = "fileNamePfx";

    protected static final String PROPERTIES_RFC = "rfc";
    protected static final String PROPERTIES_RFC_RECEPTOR = "rfcR";
    protected static final String PROPERTIES_UUID = "uuid";
    protected static final String PROPERTIES_TOTAL = "total";
    protected static final String PROPERTIES_PFX_PASS = "pfxPass";
    /**
     * Key for the comma-joined UUID list built from the free arguments in retention mode; no
     * command-line option writes it directly.
     */
    protected static final String PROPERTIES_UUID_LIST = "uuids";
    protected static final String PROPERTIES_DELETE_INPUT_FILES = "deleteInputFiles";
    protected static final String PROPERTIES_LOGTIME = "logTime";
    protected static final String PROPERTIES_TEST = "test";

    /**
     * Shared by the parser and both help texts, so changing it here keeps them in step.
     */
    protected static final char PROPERTIES_SHORT_TEST = 't';

    /**
     * Constructor
     * @throws CfdiException 
     */
    public CancelCfdi() throws CfdiException {
    }

    /**
     * Función principal. Permite ejecutar la aplicación desde la línea de comandos.
     * @param args argumentos de entrada.
     */
    public static void main(String[] args) {

        // Declared outside the try so the catch can tell whether the constructor itself failed,
        // leaving client null, and print a plain error instead of help.
        CancelCfdi client = null;

        try {
            client = new CancelCfdi();

            // Se leen los parametros
            client.addArguments(args);
            // Logged through getPropertiesLog so both passwords appear masked in the debug log.
            GestorLogs.debug(CancelCfdi.class, "main", "Parametros: " + client.getPropertiesLog());

            // Se verifican los parametros
            if (client.verifyProperties()) {

                // Se validan los datos introducidos
                if (client.validaDatos()) {

                    // Se ejecuta el proceso
                    client.cancelCfdi();

                    GestorLogs.info(CancelCfdi.class, "main", "Comprobantes cancelados.");
                    System.out.println("Ejecucion terminada.");

                } else {
                    GestorLogs.error(CancelCfdi.class, "main", "Los datos de la aplicacion no han sido validados.");
                    client.showHelp();
                }

            } else {

                // Reached only when the parent check returns false; the checks added in this class
                // throw instead, so their messages arrive through the catch below.
                GestorLogs.error(CancelCfdi.class, "main", "Las propiedades de la aplicacion no han sido verificadas.");
                client.showHelp();
            }

        } catch (CfdiException cfdie) {

            // Salida
            GestorLogs.error(CancelCfdi.class, "main", cfdie.getTextCode());
            GestorLogs.error(CancelCfdi.class, "main", cfdie.getText());

            System.out.println(cfdie.getTextCode());
            System.out.println(cfdie.getText());

            // Help is shown for codes up to ERROR_PARAMETROS; higher codes print only the code and
            // text already written out above.
            if (cfdie.getCod() <= CfdiException.ERROR_PARAMETROS) {

                if (client != null) {
                    System.out.println();
                    client.showHelp();

                } else {

                    // Without an instance there is no help text to print, so the exception message
                    // is shown instead.
                    GestorLogs.error(CancelCfdi.class, "main", "Error al ejecutar la aplicación: " + cfdie.getMessage());
                    System.out.println("Se ha producido un error al ejecutar la aplicacion: " + cfdie.getMessage());
                }
            }
        }

        GestorLogs.debug(CancelCfdi.class, "main", "end");
    }

    /**
     * Devuelve las propiedades en forma de texto para el log, con las contraseñas ocultas.
     */
    protected String getPropertiesLog() {
        // Works on a clone, so masking the passwords does not change the values that cancelCfdi
        // later sends to the service.
        Properties copia = (Properties) getProperties().clone();
        if (copia.containsKey("wsPass")) {
            copia.setProperty("wsPass", "****");
        }
        if (copia.containsKey(PROPERTIES_PFX_PASS)) {
            copia.setProperty(PROPERTIES_PFX_PASS, "****");
        }
        return copia.toString();
    }

    @Override
    protected void inicializaProperties() {

        GestorLogs.debug(this, "Inicializa Properties", "start");

        // The outputDir default below is applied after the parent's initialisation and only fills
        // the key when it is null or empty, so a value already present is kept.
        super.inicializaProperties();

        // Obtiene la ruta de ejecución
        String rutaAplicacion = FileUtils.preparaRutaDirectorio(System.getProperty("user.dir"));


        // Se inicializan los parametros
        String outDir = getProperties().getProperty("outputDir");
        // An empty string counts as unset; in both cases the report directory becomes the working
        // directory taken from user.dir.
        if ((outDir == null) || (outDir.equals(""))) {
            getProperties().setProperty("outputDir", rutaAplicacion);
        }

        GestorLogs.debug(this, "Inicializa Properties", "end");
    }

    /**
     * Extrae los valores procedentes de los argumentos.
     * @param args
     * @throws CfdiException
     */
    @Override
    public void addArguments(String[] args) throws CfdiException {

        // Parses args with jargs, converts the option values and stores them in the shared
        // Properties; in retention mode it also turns leftover arguments into the UUID list. A
        // parse or total-conversion error becomes a CfdiException with ERROR_PARAMETROS before
        // anything is stored.
        CmdLineParser parser = new CmdLineParser();
        CmdLineParser.Option user = parser.addStringOption('u', "wsUser");
        CmdLineParser.Option pass = parser.addStringOption('p', "wsPass");
        CmdLineParser.Option dirIn = parser.addStringOption('i', "inputDir");
        CmdLineParser.Option dirOut = parser.addStringOption('o', "outputDir");
        CmdLineParser.Option wsUrl = parser.addStringOption('w', "wsUrl");
        CmdLineParser.Option help = parser.addBooleanOption('h', "help");
        CmdLineParser.Option test = parser.addBooleanOption(PROPERTIES_SHORT_TEST, PROPERTIES_TEST);
        CmdLineParser.Option logTime = parser.addStringOption('l', PROPERTIES_LOGTIME);
        // These six options have only a long form, for example --rfc or --pfxPass.
        CmdLineParser.Option rfc = parser.addStringOption(PROPERTIES_RFC);
        CmdLineParser.Option rfcReceptor = parser.addStringOption(PROPERTIES_RFC_RECEPTOR);
        CmdLineParser.Option uuid = parser.addStringOption(PROPERTIES_UUID);
        CmdLineParser.Option total = parser.addStringOption(PROPERTIES_TOTAL);
        CmdLineParser.Option pfx = parser.addStringOption(PROPERTIES_FILE_PFX);
        CmdLineParser.Option pfxPassword = parser.addStringOption(PROPERTIES_PFX_PASS);
        
        // Se parsean los argumentos de entrada
        try {
            // jargs throws OptionException for an unknown option or an option missing its value.
            parser.parse(args);

        } catch (CmdLineParser.OptionException oe) {
               
            String texto = "Error al procesar los parametros del cliente: ";
            GestorLogs.error(this, "Add Arguments", texto + oe.toString());
            throw new CfdiException(CfdiException.ERROR_PARAMETROS, texto + oe.getMessage());
        }

        // Se procesan los datos introducidos
        String userValue = (String) parser.getOptionValue(user);
        String passValue = (String) parser.getOptionValue(pass);
        String dirInValue = (String) parser.getOptionValue(dirIn);
        String dirOutValue = (String) parser.getOptionValue(dirOut);
        String wsUrlValue = (String) parser.getOptionValue(wsUrl);
        Boolean helpValue = (Boolean) parser.getOptionValue(help);
        Boolean testValue = (Boolean) parser.getOptionValue(test);
        // logTime is declared as a string option, so its text is turned into a Boolean by the
        // inherited getBooleanOption rather than by a cast.
        Boolean logTimeValue = getBooleanOption(parser, logTime);

        String rfcValue = (String) parser.getOptionValue(rfc);
        String rfcReceptorValue = (String) parser.getOptionValue(rfcReceptor);
        String uuidValue = (String) parser.getOptionValue(uuid);
        String pfxValue = (String) parser.getOptionValue(pfx);
        String pfxPasswordValue = (String) parser.getOptionValue(pfxPassword);
        String totalStr = (String) parser.getOptionValue(total);
        
        // -1 remains when no total is parsed, so in retention mode without --total the property
        // still receives the text "-1.0".
        double totalValue = -1;
        try {
            // Double.parseDouble throws NullPointerException when --total is absent, so this
            // option is mandatory for cfdiType 1; type 2 does not use it and may leave it out. A
            // missing (type 1) or non-numeric total ends in error code 3 before any property is
            // stored.
            if (totalStr != null || cfdiType == TYPE_CFDI) {
                totalValue = Double.parseDouble(totalStr);
            }
        
        } catch (NumberFormatException nfe) {
            String texto = "Error al procesar los parametros del cliente: ";
            GestorLogs.error(this, "Add Arguments", texto + nfe.toString());
            throw new CfdiException(CfdiException.ERROR_PARAMETROS, texto + nfe.getMessage());
        
        } catch (NullPointerException npe) {
            String texto = "Error al procesar los parametros del cliente: ";
            GestorLogs.error(this, "Add Arguments", texto + npe.toString());
            throw new CfdiException(CfdiException.ERROR_PARAMETROS, texto + npe.getMessage());
        }

        // Se insertan los datos
        insertaValorProperties("wsUser", userValue);
        insertaValorProperties("wsPass", passValue);
        insertaValorProperties("inputDir", dirInValue);
        insertaValorProperties("outputDir", dirOutValue);
        insertaValorProperties("wsUrl", wsUrlValue);
        insertaValorProperties("help", helpValue);
        insertaValorProperties(PROPERTIES_TEST, testValue);
        insertaValorProperties(PROPERTIES_LOGTIME, logTimeValue);

        insertaValorProperties(PROPERTIES_RFC, rfcValue);
        insertaValorProperties(PROPERTIES_RFC_RECEPTOR, rfcReceptorValue);
        insertaValorProperties(PROPERTIES_UUID, uuidValue);
        // Stored as text through String.valueOf, so this key always gets a non-null value: --total
        // 1160.50 becomes "1160.5", and an absent total in retention mode becomes "-1.0".
        insertaValorProperties(PROPERTIES_TOTAL, String.valueOf(totalValue));
        insertaValorProperties(PROPERTIES_FILE_PFX, pfxValue);
        insertaValorProperties(PROPERTIES_PFX_PASS, pfxPasswordValue);

        // Se recuperan los valores restantes
        if (cfdiType == TYPE_CFDI_RETENCIONES) {
            // In retention mode every argument that is not an option is taken as a UUID.
            String[] otherArgs = parser.getRemainingArgs();
            String argumentsUuids = "";
            // Concatena las cadenas
            for (int i = 0; i < otherArgs.length; i++) {
                String value = otherArgs[i];
                // Empty arguments are skipped so they add no doubled commas; each kept value gets
                // a trailing comma, so arguments A and B give "A,B,".
                if (!value.equals("")) {
                    argumentsUuids += value + ",";
                }
            }
            // Elimina la última ','
            if (argumentsUuids.length() > 0) {
                // Drops the final comma, turning "A,B," into "A,B"; when no UUID was given the key
                // is not written at all, and verifyProperties then rejects the run.
                argumentsUuids = argumentsUuids.substring(0, argumentsUuids.length() - 1);
                insertaValorProperties(PROPERTIES_UUID_LIST, argumentsUuids);
            }
        }

        // Se inicializan los valores pendientes
        if (!verifyProperty(PROPERTIES_LOGTIME)) {
            // Defaults logTime to "false" when verifyProperty reports it unset, so later reads of
            // the flag find a defined value.
            getProperties().setProperty(PROPERTIES_LOGTIME, "false");
        }
    }

    @Override
    protected boolean verifyProperties() throws CfdiException {

        // The parent's false result is passed through unchanged. The checks below throw
        // ERROR_PARAMETROS at the first missing key, in this order: issuer RFC, receiver RFC,
        // total, certificate, certificate password, UUID or UUID list, and test flag.
        boolean ok = super.verifyProperties();

        if (ok) {

            if (!verifyProperty(PROPERTIES_RFC)) {
                throw new CfdiException(CfdiException.ERROR_PARAMETROS, "Falta por insertar el rfc del emisor del comprobante.");
            }
            if ((cfdiType == TYPE_CFDI) && (!verifyProperty(PROPERTIES_RFC_RECEPTOR)))  {
                throw new CfdiException(CfdiException.ERROR_PARAMETROS, "Falta por insertar el rfc del receptor del comprobante.");
            }
            if ((cfdiType == TYPE_CFDI) && (!verifyProperty(PROPERTIES_TOTAL)))  {
                throw new CfdiException(CfdiException.ERROR_PARAMETROS, "Falta por insertar el total del comprobante.");
            }

            if (!verifyProperty(PROPERTIES_FILE_PFX)) {
                throw new CfdiException(CfdiException.ERROR_PARAMETROS, "Falta por insertar el certificado con el que se va a firmar la petición de cancelación.");
            }
            if (!verifyProperty(PROPERTIES_PFX_PASS)) {
                throw new CfdiException(CfdiException.ERROR_PARAMETROS, "Falta por insertar el password del certificado con el que se va a firmar la petición de cancelación.");
            }

            // Se comprueba si se ha indicado el listado de uuids para cancelar
            if ((cfdiType == TYPE_CFDI) && (!verifyProperty(PROPERTIES_UUID)))  {
                throw new CfdiException(CfdiException.ERROR_PARAMETROS, "Falta por insertar el UUID que se quiere cancelar.");
            }
            // Depends on addArguments writing the uuids key only when at least one non-empty free
            // argument was given.
            if ((cfdiType == TYPE_CFDI_RETENCIONES) && (!verifyProperty(PROPERTIES_UUID_LIST)))  {
                throw new CfdiException(CfdiException.ERROR_PARAMETROS, "Falta por insertar el listado de UUIDs que se quiere cancelar.");
            }
            // The test flag is required only in single-voucher mode, since the retention service
            // call does not receive it.
            if ((cfdiType == TYPE_CFDI) && (!verifyProperty(PROPERTIES_TEST)))  {
                throw new CfdiException(CfdiException.ERROR_PARAMETROS, "Falta por indicar si el servicio se invoca en modo TEST.");
            }
        }

        return ok;
    }

    /**
     * Muestra la ayuda de la aplicación.
     */
    @Override
    public void showHelp() {

        // Builds the usage line and option descriptions for single-voucher mode and prints them to
        // standard output; the option names are repeated by hand, so they must match those
        // registered in addArguments.
        StringBuilder buffer = new StringBuilder();
        buffer.append("CancelCfdi: Cancela el comprobante fiscal digital en el servicio CFDi de Belrara.\n");
        buffer.append("Cancela el comprobante fiscal digital indicados a través de su UUID, RFC del emisor, RFC del receptor y total del comprobante.");
        buffer.append("\n");
        buffer.append("Modo de empleo: CancelCfdi ");
        buffer.append("[{-").append('w').append(", --").append("wsUrl").append("} url] ");
        buffer.append("[{-").append('u').append(", --").append("wsUser").append("} usuario] ");
        buffer.append("[{-").append('p').append(", --").append("wsPass").append("} password ] ");
        buffer.append("[{-").append('h').append(", --").append("help").append("}] ");
        buffer.append("[{-").append('i').append(", --").append("inputDir").append("} inDir] ");
        buffer.append("[{-").append('o').append(", --").append("outputDir").append("} outDir] ");
        buffer.append("[{-").append(PROPERTIES_SHORT_TEST).append(", --").append(PROPERTIES_TEST).append("} test] ");
        buffer.append("[{-").append('l').append(", --").append(PROPERTIES_LOGTIME).append("} logTime] ");
        buffer.append("[--").append(PROPERTIES_RFC).append(" rfc] ");
        buffer.append("[--").append(PROPERTIES_RFC_RECEPTOR).append(" rfcR] ");
        buffer.append("[--").append(PROPERTIES_UUID).append(" uuid] ");
        buffer.append("[--").append(PROPERTIES_TOTAL).append(" total] ");
        buffer.append("[--").append(PROPERTIES_FILE_PFX).append(" pfx] ");
        buffer.append("[--").append(PROPERTIES_PFX_PASS).append(" pfxPassword] ");
        buffer.append("\n");
        buffer.append("Parametros:\n");
        buffer.append("-").append('w').append(", --").append("wsUrl").append(": Url de acceso al servicio.\n");
        buffer.append("-").append('u').append(", --").append("wsUser").append(": Nombre de usuario\n");
        buffer.append("-").append('p').append(", --").append("wsPass").append(": Password\n");
        buffer.append("-").append('h').append(", --").append("help").append(": Muestra la ayuda.\n");
        buffer.append("-").append('i').append(", --").append("inputDir").append(": Directorio donde se encuentra el certificado para firmar la peticion de cancelacion.\n");
        buffer.append("-").append('o').append(", --").append("outputDir").append(": Directorio de salida para la respuesta de la peticion de cancelacion.\n");
        buffer.append("-").append(PROPERTIES_SHORT_TEST).append(", --").append(PROPERTIES_TEST).append(": Ejecuta el webservice en modo TEST.\n");
        buffer.append("-").append('l').append(", --").append(PROPERTIES_LOGTIME).append(": Muestra en el fichero de log los tiempos de ejecución del servicio.\n");
        buffer.append("--").append(PROPERTIES_RFC).append(": RFC del emisor del comprobante que se va a cancelar.\n");
        buffer.append("--").append(PROPERTIES_RFC_RECEPTOR).append(": RFC del receptor del comprobante que se va a cancelar.\n");
        buffer.append("--").append(PROPERTIES_UUID).append(": UUID del comprobante que se va a cancelar.\n");
        buffer.append("--").append(PROPERTIES_TOTAL).append(": Total del comprobante que se va a cancelar.\n");
        buffer.append("--").append(PROPERTIES_FILE_PFX).append(": Certificado (en formato PFX) con el que se va a firmar la petición de cancelación de los comprobantes. Puede contener la ruta completa junto con el nombre del fichero. En este caso, el directorio de entrada no se tiene en cuenta.\n");
        buffer.append("--").append(PROPERTIES_PFX_PASS).append(": Password del certificado con el que se va a firmar la petición de cancelación de los comprobantes.\n");
        
        buffer.append("\n");
        String help = buffer.toString();
        System.out.println(help);
    }

    @Override
    protected boolean validaDatos() throws CfdiException {
        
        // Se comprueba que existe el certificado a utilizar para la firma
        try {
            // Resolves the certificate option against inputDir with the inherited getFilePath and
            // stores the result under fileNamePfx, the key that cancelCfdi opens.
            String inDir = getProperties().getProperty("inputDir");
            try {
                String pfxFile = getFilePath(PROPERTIES_FILE_PFX, inDir);
                getProperties().setProperty(PROPERTIES_FILE_NAME_PFX, pfxFile);

            } catch (CfdiException cfdie) {
                // Rewrapped as ERROR_PROCESO, keeping only the original text; an IOException below
                // is likewise reported with its toString text.
                throw new CfdiException(CfdiException.ERROR_PROCESO, cfdie.getText());
            }

        } catch (IOException ioe) {
            throw new CfdiException(CfdiException.ERROR_PROCESO, ioe.toString());
        }

        // The parent validation runs only after the certificate path has been stored.
        return super.validaDatos();
    }

    /**
     * Ejecuta el proceso
     * @throws CfdiException
     */
    protected void cancelCfdi() throws CfdiException {

        // Reads the certificate, calls the service for the configured mode and writes the report;
        // if the resolved certificate file does not exist it throws ERROR_CANCEL_CFDI, and nothing
        // is sent or written.
        boolean logTime = isLogTimeEnabled();
        long tInicioLog = 0;
        long tFinLog = 0;
        long tEjecucion = 0;

        GestorLogs.debug(this, "Cancel Cfdi", "start");

        // Se recuperan los datos
        String pfxPath = getProperties().getProperty(PROPERTIES_FILE_NAME_PFX);
        byte[] pfx = null;

        File f = new File(pfxPath);
        if (f.exists()) {
            pfx = FileUtils.lecturaFicheroBinario(f);

            String user = getProperties().getProperty("wsUser");
            String pass = getProperties().getProperty("wsPass");
            String rfc = getProperties().getProperty(PROPERTIES_RFC);
            String rfcReceptor = getProperties().getProperty(PROPERTIES_RFC_RECEPTOR);
            String uuid = getProperties().getProperty(PROPERTIES_UUID);
            // The list key is set only in retention mode; in single-voucher mode the parsed list
            // is not passed to the service.
            String[] uuidList = StringUtils.getCadenasComaLista(getProperties().getProperty(PROPERTIES_UUID_LIST));
            
            // Parses in both modes because addArguments stored numeric text, "-1.0" when no total
            // was needed.
            double total = Double.parseDouble(getProperties().getProperty(PROPERTIES_TOTAL));
            
            String pfxPassword = getProperties().getProperty(PROPERTIES_PFX_PASS);

            // Any value other than exactly "false", a missing key included, sends the request in
            // test mode.
            boolean test = true;
            if ("false".equals(getProperties().getProperty(PROPERTIES_TEST))) {
                test = false;
            }

            // Se ejecuta el servicio
            if (logTime) {
                tInicioLog = LogTimeUtils.getTime();
                GestorLogs.info(this, "cancelCfdi", "[" + LogTimeUtils.date2String(tInicioLog) + "] Inicio petición ws cancelCfdi");
            }
            
            String wsUrl = getProperties().getProperty("wsUrl");
            CfdiClient ws =  new CfdiClient(wsUrl);
            
            CancelaResponse response = null;
            CancelData responseCfdi = null;
            String wsError = "";
            try {
                // At most one of the two response variables is filled, matching cfdiType; the
                // other stays null.
                if (cfdiType == TYPE_CFDI) {
                    responseCfdi = ws.cancelCfdi(user, pass, rfc, rfcReceptor, uuid, total, test, pfx, pfxPassword);

                } else if (cfdiType == TYPE_CFDI_RETENCIONES) {
                    response = ws.cancelCfdiRetenciones(user, pass, rfc, uuidList, pfx, pfxPassword);
                }

            } catch (CfdiException cfdie) {
                // A service failure does not stop the run: its text is kept in wsError and passed
                // to the report builder together with a null response, so a report file is still
                // written.
                wsError =  cfdie.getText();
            }

            if (logTime) {
                    tFinLog = LogTimeUtils.getTime();
                    GestorLogs.info(this, "cancelCfdi", "[" + LogTimeUtils.date2String(tFinLog) + "] Fin petición ws cancelCfdi");
                    // Elapsed time is the difference of the two readings; for example a start of
                    // 1000 and an end of 1350 give 350, in the units returned by
                    // LogTimeUtils.getTime.
                    tEjecucion = tFinLog - tInicioLog;
                    GestorLogs.info(this, "cancelCfdi", "Tiempo operación: " + LogTimeUtils.time2String(tEjecucion));
            }

            // Se procesa la respuesta
            StringBuilder sb;
            if (cfdiType == TYPE_CFDI) {
                sb = getTextCancelCfdi(responseCfdi, rfc, rfcReceptor, uuid, total, wsError);
           
            } else {
                // Any cfdiType other than TYPE_CFDI is reported as a retention run.
                sb = getTextCancelRetentions(uuidList, response, wsError);
            }

            // Se graba el resultado en un fichero
            String outFileName = getOutputFileName("cancelCfdi");
            
            // getBytes() encodes the report with the platform default charset.
            FileUtils.escribirFichero(outFileName, sb.toString().getBytes(), 0);

            System.out.println("Fichero " + outFileName + " creado.");

        } else {
            throw new CfdiException(CfdiException.ERROR_CANCEL_CFDI, "No se puede generar ningun timbre porque no se ha encontrado el certificado con el que firmar la petición de cancelación.");
        }
        
        GestorLogs.debug(this, "Cancel Cfdi", "end");
    }
}
