/*
 * Command-line tool that asks the CFDi web service for the UUID of vouchers that are already
 * signed. main loads and logs the arguments with the password masked, checks them with
 * verifyProperties and validaDatos, and then calls getUUID. getUUID resolves the
 * fileNameComprobante property into either one file or a list of mask matches. It then zips each
 * file, sends it to the test or production endpoint, prints the returned UUID, optionally deletes
 * the input, and logs timings when logTime is on. A failure on one file is reported and the loop
 * moves on to the next.
 */
package com.belrara.ediwinws.cfdi;

import com.belrara.ediwinws.cfdi.client.CfdiClient;
import com.belrara.ediwinws.cfdi.client.CfdiException;
import com.belrara.ediwinws.cfdi.utils.FileUtils;
import com.belrara.ediwinws.cfdi.utils.GestorLogs;
import com.belrara.ediwinws.cfdi.utils.LogTimeUtils;
import com.belrara.ediwinws.cfdi.utils.StringUtils;
import com.belrara.ediwinws.cfdi.utils.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Aplicacion para obtener el UUID de comprobantes ya firmados en el servicio CFDi de Belrara.
 */
public class GetUUID extends GetCfdi {

    public GetUUID() throws CfdiException {
        super();
    }

    public static void main(String[] args) {
        // Kept outside the try so the catch can distinguish a constructor failure (client null)
        // from a later one.
        GetUUID client = null;
        try {
            client = new GetUUID();
            // Se cargan los parametros pasados a la aplicacion.
            client.addArguments(args);
            // La password del servicio no se escribe en el log.
            String parametros = client.getProperties().toString();
            String wsPass = client.getProperties().getProperty("wsPass");
            if (wsPass != null && !wsPass.isEmpty()) {
                // This masks the password in the logged properties text, for example "wsPass=abc"
                // is logged as "wsPass=****". It is skipped when the password is null or empty.
                parametros = parametros.replace(wsPass, "****");
            }
            GestorLogs.debug(GetUUID.class, "main", "Parametros: " + parametros);
            // Se recogen los parametros y se verifican.
            if (client.verifyProperties()) {
                // Se verifican los datos.
                if (client.validaDatos()) {
                    // Se obtienen los UUIDs de los comprobantes
                    client.getUUID();

                    GestorLogs.info(GetUUID.class, "main", "UUID del comprobante timbrado.");
                    System.out.println ("Ejecucion terminada.");
                } else {
                    // Se muestran los errores de validacion.
                    GestorLogs.error(GetUUID.class, "main", "Los datos de la aplicacion no han sido validados.");
                    client.showHelp();
                }
            } else {
                // Se muestran los errores de validacion.
                GestorLogs.error(GetUUID.class, "main", "Las propiedades de la aplicacion no han sido verificadas.");
                client.showHelp();
            }
        } catch (CfdiException cfdie) {
            GestorLogs.error(GetUUID.class, "main", cfdie.getTextCode());
            GestorLogs.error(GetUUID.class, "main", cfdie.getText());
            System.out.println (cfdie.getTextCode());
            System.out.println (cfdie.getText());
            // Only codes up to ERROR_PARAMETROS lead to help or a generic message. Higher codes
            // end after printing their code and text.
            if (cfdie.getCod() <= CfdiException.ERROR_PARAMETROS) {
                if (client != null) {
                    System.out.println ();
                    client.showHelp();
                }
                else {
                    GestorLogs.error(GetUUID.class, "main", "Error al ejecutar la aplicación: " +cfdie.getMessage());
                    System.out.println("Se ha producido un error al ejecutar la aplicacion: " +cfdie.getMessage());
                }
            }
        }
        // Reached after success, after failed checks and after a caught CfdiException.
        GestorLogs.debug(GetUUID.class, "main", "end" );
    }

    /**
     * Muestra la ayuda de la aplicacion.
     */
    public void showHelp(){
        // The usage text is built in one buffer and printed once. It reads no properties and
        // changes no state.
        StringBuilder buffer = new StringBuilder();
        buffer.append("GetUUID: Obtiene el UUID del comprobante fiscal digital en el servicio CFDi de Belrara.\n");
        buffer.append("Devuelve el UUID del comprobante timbrado de los comprobantes fiscales digitales de los comprobantes ya firmados.");
        buffer.append("\n");
        buffer.append("Modo de empleo: GetUUID");
        buffer.append("[{-").append('w').append(", --").append("wsUrl").append("} url] ");
        buffer.append("[{-").append('u').append(", --").append("wsUser").append("} usuario] ");
        buffer.append("[{-").append('p').append(", --").append("wsPass").append("} password ] ");
        buffer.append("[{-").append('h').append(", --").append("help").append("}] ");
        buffer.append("[{-").append('i').append(", --").append("inputDir").append("} inDir] ");
        buffer.append("[{-").append('t').append(", --").append("test").append("} test] ");
        buffer.append("[{-").append('d').append(", --").append("deleteInputFiles").append("} deleteInputFiles] ");
        buffer.append("[{-").append('l').append(", --").append("logTime").append("} logTime] ");
        buffer.append("ficheroComprobante\n");

        buffer.append("\nParametros:\n");
        buffer.append("-").append('w').append(", --").append("wsUrl").append(": Url de acceso al servicio.\n");
        buffer.append("-").append('u').append(", --").append("wsUser").append(": Nombre de usuario\n");
        buffer.append("-").append('p').append(", --").append("wsPass").append(": Password\n");
        buffer.append("-").append('i').append(", --").append("inputDir").append(": Directorio donde se encuentran los comprobantes.\n");
        buffer.append("-").append('h').append(", --").append("help").append(": Muestra la ayuda.\n");
        buffer.append("-").append('t').append(", --").append("test").append(": Ejecuta el webservice en modo TEST.\n");
        buffer.append("-").append('d').append(", --").append("deleteInputFiles").append(": Elimina los comprobantes firmados de la carpeta de entrada después de obtener el UUID.\n");
        buffer.append("-").append('l').append(", --").append("logTime").append(": Muestra en el fichero de log los tiempos de ejecución del servicio.\n");

        buffer.append("\nDatos:\n");
        buffer.append("ficheroComprobante: Nombre del fichero o mascara que contiene los ficheros que forman los comprobantes a obtener sus UUIDs. Puede contener la ruta completa junto con el nombre del fichero. En este caso, el directorio de entrada no se tiene en cuenta.\n");

        buffer.append("\n");

        String help = buffer.toString();

        System.out.println(help);
    }

    /**
     * Solicitud de obtener el UUID a EdiCfdi
     * @throws CfdiException
     */
    protected void getUUID()  throws CfdiException {
        // The flag is read once, so every request in this run is either timed or not timed.
        boolean logTime = isLogTimeEnabled();
        long tInicioLog = 0;
        long tFinLog = 0;
        long tEjecucion = 0;
        // Max starts at the lowest long and min at the highest, so the first timed request
        // replaces both. If no request is timed, both are logged as 0.
        long tMaxLog = Long.MIN_VALUE;
        long tMinLog = Long.MAX_VALUE;
        long tTotalLog = 0;
        long tMedioLog = 0;

        String action = "Get UUID";

        // Se inicia la solicitud
        GestorLogs.debug(this, action, "start");
        // Procesamos los ficheros a solicitar.
        List<String> comprobantes = new ArrayList<String>();

        String xmlFilesPath = getProperties().getProperty("fileNameComprobante");
        // The directory part is taken before checking whether the path is a file or a mask. It is
        // later prefixed to each name from the mask listing.
        String xmlFilesDir = FileUtils.getFileDir(xmlFilesPath);

        // Comprobamos si el parametro es un fichero o una mascara
        File f = new File(xmlFilesPath);

        // An existing path is used as a single file and the directory is cleared, so the loop uses
        // the path exactly as given. Any other path is treated as a file-name mask inside its
        // parent directory.
        if (f.exists()) {
            //es un nombre de fichero completo
            if (xmlFilesPath != null) {
                comprobantes.add(xmlFilesPath);
                xmlFilesDir = "";
            }
        } else {
            //es una mascara
            String mask = FileUtils.getFileName(xmlFilesPath);
            File parent = f.getParentFile();
            String files[] = FileUtils.getFiles(parent.getAbsolutePath(), mask, false);
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    comprobantes.add(files[i]);
                }
            }
        }

        // With no matching file the method fails before any web service call. This also guarantees
        // the average at the end never divides by zero.
        if (comprobantes.isEmpty()) {
            throw new CfdiException(CfdiException.ERROR_GET_UUID, "No se puede obtener ningún UUID porque no se han encontrado comprobantes que cumplan el patron " +xmlFilesPath);
        }

        // Obtnemos las propiedades de la aplicacion
        // Usuario del WS.
        String user = getProperties().getProperty("wsUser");
        // Password del WS.
        String pass = getProperties().getProperty("wsPass");
        // Indica si se ha de ejecutar en modo Test.
        boolean test = true;
        // Test mode is the default. Only the exact text "false" selects production, so "FALSE" or
        // "no" still uses the test endpoint.
        if (getProperties().getProperty("test").equals("false")) {
            test = false;
        }
        // Borrar los ficheros del sistema después de procesarlos
        boolean deleteInputFiles = false;
        // Deletion is opt-in and happens only for the exact text "true".
        if (getProperties().getProperty("deleteInputFiles").equals("true")) {
            deleteInputFiles = true;
        }

        // Url del servicio.
        String wsUrl = getProperties().getProperty("wsUrl");
        // Creacion del cliente para acceder al WS.
        CfdiClient wsClient = new CfdiClient(wsUrl);
        // One client and one zip helper are shared by all files in the loop.
        ZipUtils zipUtils = new ZipUtils();
        // Recorremos todos los ficheros y solicitamos los UUIDs
        for (int i = 0; i < comprobantes.size(); i++) {
            String comprobante = comprobantes.get(i);

            String xmlFilePath = comprobante;
            // Names from the mask listing are joined to the directory with "/". For example,
            // directory "in" and name "a.xml" give "in/a.xml". A single existing file skips this
            // join because the directory was cleared.
            if ((xmlFilesDir != null) && (xmlFilesDir.length() > 0)) {
                xmlFilePath = xmlFilesDir + "/" + comprobante;
            }
            String fileNameSO = xmlFilePath;
            // fileNameSO uses the platform separator and is only used in messages. Reading and
            // deleting still use xmlFilePath.
            if (!File.separator.equals("/")) {
                fileNameSO = StringUtils.reemplazaCadena(fileNameSO, "/", File.separator);
            }

            // Para cada fichero se abre, se obtiene el contenido, se comprime y se solicita el UUID
            byte[] xmlFile = FileUtils.lecturaFicheroBinario(xmlFilePath);

            // An unreadable or empty file is reported and skipped without contacting the service.
            if (xmlFile != null && xmlFile.length > 0) {
                // Se obtiene el nombre del fichero.
                String fileName = FileUtils.getFileName(xmlFilePath);
                // This try is per file, so a compression or service error on one voucher does not
                // stop the others.
                try {
                    // Se comprime el fichero.
                    byte[] requestZip = zipUtils.comprimeArchivo(fileName, xmlFile);
                    String uuid = null;

                    if (logTime) {
                        tInicioLog = LogTimeUtils.getTime();
                        GestorLogs.info(this, action, "[" +LogTimeUtils.date2String(tInicioLog) +"] Inicio petición ws getUUID" +(test?"Test":""));
                    }

                    // The test flag selects which service operation receives the zipped file. Both
                    // operations take the same user, password and zip bytes.
                    if (test) {
                        uuid = wsClient.getUUIDTest(user, pass, requestZip);
                    } else {
                        uuid = wsClient.getUUID(user, pass, requestZip);
                    }

                    // Timing is recorded only when the call returns. A request that throws adds
                    // nothing to the min, max or total.
                    if (logTime) {
                        tFinLog = LogTimeUtils.getTime();
                        GestorLogs.info(this, action, "[" + LogTimeUtils.date2String(tFinLog) + "] Fin petición ws getUUID" + (test ? "Test" : ""));

                        tEjecucion = tFinLog - tInicioLog;
                        GestorLogs.info(this, action, "Tiempo operación: " +LogTimeUtils.time2String(tEjecucion));
                        tMaxLog = Math.max(tMaxLog, tEjecucion);
                        tMinLog = Math.min(tMinLog, tEjecucion);
                        tTotalLog += tEjecucion;
                    }

                    // comprobamos si se ha obtenido el UUID
                    if ((uuid != null) && (uuid.length() > 0)) {
                        //se ha obtenido el UUID
                        GestorLogs.info(this, action, "Comprobante: "+fileNameSO + "; UUID obtenido: " + uuid +".");
                        System.out.println("Comprobante: "+fileNameSO + "; UUID obtenido: " + uuid+".");
                        // Borramos el fichero si procede
                        if (deleteInputFiles) {
                            FileUtils.borrarFichero(xmlFilePath);
                            GestorLogs.info(this, "Get UUUID", "Comprobante " +fileNameSO +" borrado del sistema.");
                            System.out.println("Comprobante " +fileNameSO +" borrado del sistema.");
                        }
                    } else {
                        // No se ha obtenido el UUID para el comprobante
                        GestorLogs.error(this, action, "No se ha podido obtener el UUID del comprobante "+fileNameSO + ". No se han recibido datos en la ejecución del servicio.");
                        System.out.println("No se ha podido obtener el UUID del comprobante " + fileNameSO + ". No se han recibido datos en la ejecucion del servicio.");
                    }
                } catch (CfdiException cfdie) {
                    GestorLogs.error(this, action, "No se ha podido obtener el UUID del comprobante " + fileNameSO + ": "+cfdie.getText());
                    System.out.println("No se ha podido obtener el UUID del comprobante "+fileNameSO + ": "+cfdie.getText());
                } catch (Exception e) {
                    GestorLogs.error(this, action, "No se ha podido comprimir el fichero del comprobante " +fileNameSO + ": " + e.toString());
                    System.out.println("No se ha podido comprimir el fichero del comprobante " +fileNameSO + "");
                }
            } else {
                GestorLogs.error(this, action, "No se ha podido obtener el UUID del comprobante " + fileNameSO + ". No se ha podido leer el fichero.");
                System.out.println("No se ha podido obtener el UUID del comprobante " + fileNameSO + ". No se ha podido leer el fichero.");
            }
        }

        if (logTime) {
            int numComprobantes = comprobantes.size();
            // The total of timed requests is divided by the number of files found, including files
            // that failed or were never sent. For example, 3 files with timings 100 and 300 give a
            // total of 400, and 400 / 3 = 133 by integer division.
            tMedioLog = tTotalLog / numComprobantes;
            // If no request was timed, min still holds Long.MAX_VALUE and max still holds
            // Long.MIN_VALUE, so both are logged as 0 instead.
            if (tMinLog == Long.MAX_VALUE) {
                tMinLog = 0;
                tMaxLog = 0;
            }
            GestorLogs.info(this, action,
                    "#Número de documentos: " + numComprobantes + " - tiempo mínimo: " + LogTimeUtils.time2String(tMinLog) + " - tiempo máximo: " + LogTimeUtils.time2String(tMaxLog) + " - tiempo medio :" + LogTimeUtils.time2String(tMedioLog));
        }

        // Fin del proceso.
        GestorLogs.debug(this, action, "end");
    }
}
