/*
 * Retention-voucher variant of the cancellation program: it reuses the whole CancelCfdi flow,
 * switching cfdiType to retention mode and replacing the help text. It has its own main because
 * the parent's static main constructs a CancelCfdi, which stays in single-voucher mode. The UUIDs
 * come from the free arguments, and the inherited verifyProperties stops requiring the receiver
 * RFC, total, single UUID and test flag.
 */
package com.belrara.ediwinws.cfdi;

import com.belrara.ediwinws.cfdi.client.CfdiException;
import com.belrara.ediwinws.cfdi.utils.GestorLogs;

/**
 * In this mode cancelCfdi calls cancelCfdiRetenciones on the service with the issuer RFC, the UUID
 * list and the certificate, and builds its report from the list.
 */
public class CancelCfdiRetenciones extends CancelCfdi {
   
    public CancelCfdiRetenciones() throws CfdiException {
        super();
        // Must be set before addArguments and verifyProperties run, since both branch on cfdiType.
        // With type 2 the inherited addArguments parses --total only when it is given.
        setCfdiType(TYPE_CFDI_RETENCIONES);
    }

    /**
     * Follows the same order as CancelCfdi.main: parse, verify, validate, cancel. Exceptions with
     * codes up to ERROR_PARAMETROS also print this class's help text.
     */
    public static void main(String[] args) {

        // Stays null when the constructor throws, which makes the catch print a plain error
        // message instead of help.
        CancelCfdiRetenciones client = null;

        try {
            client = new CancelCfdiRetenciones();

            // Se leen los parametros
            client.addArguments(args);
            // The masked copy keeps the service and certificate passwords out of the debug log.
            GestorLogs.debug(CancelCfdiRetenciones.class, "main", "Parametros: " + client.getPropertiesLog());

            // Se verifican los parametros
            if (client.verifyProperties()) {

                // Se validan los datos introducidos
                if (client.validaDatos()) {

                    // Se ejecuta el proceso
                    client.cancelCfdi();

                    GestorLogs.info(CancelCfdiRetenciones.class, "main", "Comprobantes cancelados.");
                    System.out.println("Ejecucion terminada.");

                } else {
                    GestorLogs.error(CancelCfdiRetenciones.class, "main", "Los datos de la aplicacion no han sido validados.");
                    client.showHelp();
                }

            } else {

                // Reached only when the parent check returns false; the retention checks for the
                // issuer RFC, certificate and UUID list throw instead.
                GestorLogs.error(CancelCfdiRetenciones.class, "main", "Las propiedades de la aplicacion no han sido verificadas.");
                client.showHelp();
            }

        } catch (CfdiException cfdie) {

            GestorLogs.error(CancelCfdiRetenciones.class, "main", cfdie.getTextCode());
            GestorLogs.error(CancelCfdiRetenciones.class, "main", cfdie.getText());

            System.out.println(cfdie.getTextCode());
            System.out.println(cfdie.getText());

            // Higher codes, such as ERROR_CANCEL_CFDI for a missing certificate file, print only
            // the code and text without help.
            if (cfdie.getCod() <= CfdiException.ERROR_PARAMETROS) {

                if (client != null) {
                    System.out.println();
                    client.showHelp();

                } else {

                    GestorLogs.error(CancelCfdiRetenciones.class, "main", "Error al ejecutar la aplicaci\u00f3n: " + cfdie.getMessage());
                    System.out.println("Se ha producido un error al ejecutar la aplicacion: " + cfdie.getMessage());
                }
            }
        }

        GestorLogs.debug(CancelCfdiRetenciones.class, "main", "end");
    }

    @Override
    public void showHelp() {

        // Leaves out the test, rfcR, uuid and total options, which this mode does not require, and
        // documents the trailing UUID arguments instead.
        StringBuilder buffer = new StringBuilder();
        buffer.append("CancelCfdiRetenciones: Cancela los comprobante fiscales digitales de retenciones en el servicio CFDi de Belrara.\n");
        buffer.append("Cancela los comprobantes fiscales digitales de retenciones indicados a través de sus UUIDs.");
        buffer.append("\n");
        buffer.append("Modo de empleo: CancelCfdiRetenciones ");
        buffer.append("[{-").append('w').append(", --").append("wsUrl").append("} url] ");
        buffer.append("[{-").append('u').append(", --").append("wsUser").append("} usuario] ");
        buffer.append("[{-").append('p').append(", --").append("wsPass").append("} password ] ");
        buffer.append("[{-").append('h').append(", --").append("help").append("}] ");
        buffer.append("[{-").append('i').append(", --").append("inputDir").append("} inDir] ");
        buffer.append("[{-").append('o').append(", --").append("outputDir").append("} outDir] ");
        buffer.append("[{-").append('l').append(", --").append(PROPERTIES_LOGTIME).append("} logTime] ");
        buffer.append("[--").append(PROPERTIES_RFC).append(" rfc] ");
        buffer.append("[--").append(PROPERTIES_FILE_PFX).append(" pfx] ");
        buffer.append("[--").append(PROPERTIES_PFX_PASS).append(" pfxPassword] ");
        buffer.append("uuids\n");
        buffer.append("\n");
        buffer.append("Parametros:\n");
        buffer.append("-").append('w').append(", --").append("wsUrl").append(": Url de acceso al servicio.\n");
        buffer.append("-").append('u').append(", --").append("wsUser").append(": Nombre de usuario\n");
        buffer.append("-").append('p').append(", --").append("wsPass").append(": Password\n");
        buffer.append("-").append('i').append(", --").append("inputDir").append(": Directorio donde se encuentra el certificado para firmar la peticion de cancelacion.\n");
        buffer.append("-").append('o').append(", --").append("outputDir").append(": Directorio de salida para la respuesta de la peticion de cancelacion.\n");
        buffer.append("-").append('h').append(", --").append("help").append(": Muestra la ayuda.\n");
        buffer.append("-").append('l').append(", --").append(PROPERTIES_LOGTIME).append(": Muestra en el fichero de log los tiempos de ejecución del servicio.\n");
        buffer.append("--").append(PROPERTIES_RFC).append(": RFC del emisor del comprobante.\n");
        buffer.append("--").append(PROPERTIES_FILE_PFX).append(": Certificado (en formato PFX) con el que se va a firmar la petición de cancelación de los comprobantes de retenciones. Puede contener la ruta completa junto con el nombre del fichero. En este caso, el directorio de entrada no se tiene en cuenta.\n");
        buffer.append("--").append(PROPERTIES_PFX_PASS).append(": Password del certificado con el que se va a firmar la petición de cancelación de los comprobantes de retenciones.\n");

        buffer.append("\n");
        buffer.append("Datos:\n");
        // Arguments separated by spaces arrive as separate entries that addArguments joins with
        // commas; a single argument that already contains commas is kept as given.
        buffer.append("uuids: Listado de UUIDs que se quieren cancelar. Tienen que estar separados por comas o espacios en blanco.\n");

        buffer.append("\n");
        String help = buffer.toString();
        System.out.println(help);
    }
}
