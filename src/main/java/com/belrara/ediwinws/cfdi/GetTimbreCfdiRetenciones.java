/*
 * Command-line entry point that obtains the stamp (timbre) for withholding CFDi documents by
 * reusing the GetCfdiRetenciones flow with its timbre setting switched on. main runs the inherited
 * steps in a fixed order: it loads the arguments into the properties, logs them with the password
 * masked, runs verifyProperties and validaDatos, and only then calls getCfdi. A failed check, or a
 * CfdiException whose code is at or below ERROR_PARAMETROS, ends with showHelp printing the usage
 * text to standard output.
 */
package com.belrara.ediwinws.cfdi;

import com.belrara.ediwinws.cfdi.client.CfdiException;
import com.belrara.ediwinws.cfdi.utils.GestorLogs;

/**
 * Aplicacion para obtener el timbre del CFDi de Retenciones en el servicio CFDi de Belrara.
 */
public class GetTimbreCfdiRetenciones extends GetCfdiRetenciones {

    public GetTimbreCfdiRetenciones() throws CfdiException{
        super();
        // This is set right after super(), so every instance already has the timbre setting on
        // when main later calls getCfdi.
        setTimbre(true);
    }

    public static void main(String[] args) {
        // Declared outside the try so the catch block can tell whether the constructor itself
        // failed, in which case client is still null and no help can be shown.
        GetTimbreCfdiRetenciones client = null;
        try {
            client = new GetTimbreCfdiRetenciones();
            // Se cargan los parametros pasados a la aplicacion.
            client.addArguments(args);
            // La password del servicio no se escribe en el log.
            String parametros = client.getProperties().toString();
            String wsPass = client.getProperties().getProperty("wsPass");
            if (wsPass != null && !wsPass.isEmpty()) {
                // Every occurrence of the password text in the properties dump is replaced, for
                // example "{wsUser=u, wsPass=abc}" becomes "{wsUser=u, wsPass=****}". An empty or
                // absent password is left alone, since replacing an empty string would insert
                // asterisks between every character.
                parametros = parametros.replace(wsPass, "****");
            }
            // The log category is GetCfdi.class, as for every other message in this main.
            GestorLogs.debug(GetCfdi.class, "main", "Parámetros: " + parametros);
            // Se recogen los parametros y se verifican.
            if (client.verifyProperties()) {
                // Se verifican los datos.
                if (client.validaDatos()) {
                    // Se timbran los comprobantes
                    client.getCfdi();

                    GestorLogs.info(GetCfdi.class, "main", "Comprobante timbrado");
                    System.out.println ("Ejecucion terminada.");
                } else {
                    // Se muestran los errores de validacion.
                    GestorLogs.error(GetCfdi.class, "main", "Los datos de la aplicacion no han sido validados.");
                    // Data that fails validation is handled like a usage error: the help text is
                    // shown instead of calling getCfdi.
                    client.showHelp();
                }
            } else {
                // Se muestran los errores de validacion.
                GestorLogs.error(GetCfdi.class, "main", "Las propiedades de la aplicacion no han sido verificadas.");
                client.showHelp();
            }
        } catch (CfdiException cfdie) {
            GestorLogs.error(GetCfdi.class, "main", cfdie.getTextCode());
            GestorLogs.error(GetCfdi.class, "main", cfdie.getText());
            System.out.println (cfdie.getTextCode());
            System.out.println (cfdie.getText());
            // Codes at or below ERROR_PARAMETROS are treated as argument problems and get the help
            // or a generic message. Any higher code only produces the two lines printed above.
            if (cfdie.getCod() <= CfdiException.ERROR_PARAMETROS) {
                if (client != null) {
                    System.out.println ();
                    client.showHelp();
                }
                else {
                    // This branch is reached only when the constructor threw, so there is no
                    // instance to print help from.
                    GestorLogs.error(GetCfdi.class, "main", "Error al ejecutar la aplicacion: " +cfdie.getMessage());
                    System.out.println("Se ha producido un error al ejecutar la aplicacion: " +cfdie.getMessage());
                }
            }
        }
        // This runs after success, after a failed check and after a caught CfdiException. Other
        // exception types leave main before reaching it.
        GestorLogs.debug(GetCfdi.class, "main", "end" );
    }

    /**
     * Muestra la ayuda de la aplicacion.
     */
    public void showHelp(){
        // The whole text is assembled first and printed with a single println. The option names
        // here are only printed text and have no effect on argument parsing.
        StringBuilder buffer = new StringBuilder();
        buffer.append("GetTimbreCfdiRetenciones: Obtiene el timbre del comprobante fiscal digital de retenciones electrónicas en el servicio CFDi de Belrara.\n");
        buffer.append("Genera el timbre de los comprobantes fiscales digitales de los comprobantes ya firmados.");
        buffer.append("\n");
        buffer.append("Modo de empleo: GetTimbreCfdiRetenciones ");
        buffer.append("[{-").append('w').append(", --").append("wsUrl").append("} url] ");
        buffer.append("[{-").append('u').append(", --").append("wsUser").append("} usuario] ");
        buffer.append("[{-").append('p').append(", --").append("wsPass").append("} password ] ");
        buffer.append("[{-").append('h').append(", --").append("help").append("}] ");
        buffer.append("[{-").append('i').append(", --").append("inputDir").append("} inDir] ");
        buffer.append("[{-").append('o').append(", --").append("outputDir").append("} outDir] ");
        buffer.append("[{-").append('t').append(", --").append("test").append("} test] ");
        buffer.append("[{-").append("deleteInputFiles").append(", --").append("deleteInputFiles").append("} deleteInputFiles] ");
        buffer.append("[{-").append('l').append(", --").append("logTime").append("} logTime] ");
        buffer.append("ficheroComprobante\n");

        buffer.append("\nParametros:\n");
        buffer.append("-").append('w').append(", --").append("wsUrl").append(": Url de acceso al servicio.\n");
        buffer.append("-").append('u').append(", --").append("wsUser").append(": Nombre de usuario\n");
        buffer.append("-").append('p').append(", --").append("wsPass").append(": Password\n");
        buffer.append("-").append('i').append(", --").append("inputDir").append(": Directorio donde se encuentran los comprobantes.\n");
        buffer.append("-").append('o').append(", --").append("outputDir").append(": Directorio de salida para los comprobantes timbrados.\n");
        buffer.append("-").append('h').append(", --").append("help").append(": Muestra la ayuda.\n");
        buffer.append("-").append('t').append(", --").append("test").append(": Ejecuta el webservice en modo TEST.\n");
        buffer.append("-").append('d').append(", --").append("deleteInputFiles").append(": Elimina los comprobantes timbrados de la carpeta de entrada después de timbrarlos.\n");
        buffer.append("-").append('l').append(", --").append("logTime").append(": Muestra en el fichero de log los tiempos de ejecución del servicio.\n");

        buffer.append("\nDatos:\n");
        buffer.append("ficheroComprobante: Nombre del fichero o mascara que contiene los ficheros que forman los comprobantes de retenciones electrónicas a timbrar. Puede contener la ruta completa junto con el nombre del fichero. En este caso, el directorio de entrada no se tiene en cuenta.\n");

        buffer.append("\n");

        String help = buffer.toString();

        System.out.println(help);
    }

}
