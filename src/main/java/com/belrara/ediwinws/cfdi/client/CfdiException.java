/*
 * Checked exception that pairs a numeric error code with a detail text. The code picks a fixed
 * Spanish description through getTextCode, while getText returns the detail passed in by the
 * caller. The client throws it with a specific code and the service's error text. That text is
 * empty when the service gave back no usable data without raising an error.
 */
package com.belrara.ediwinws.cfdi.client;

public class CfdiException extends Exception
{
    /**
     * This is the default for constructors that take no code, and getTextCode maps it to the
     * unknown-error description.
     */
    public static final int ERROR_DESCONOCIDO = -1;
    public static final int ERROR_LOG4J = 1;
    public static final int ERROR_PROPERTIES = 2;
    public static final int ERROR_PARAMETROS = 3;
    public static final int ERROR_PROCESO = 4;
    public static final int ERROR_GET_CFDI = 5;
    public static final int ERROR_CANCEL_CFDI = 6;
    public static final int ERROR_GET_CFDI_FROM_UUID = 7;
    public static final int ERROR_GET_UUID = 8;
    public static final int ERROR_GET_CFDI_ACK = 9;
    public static final int ERROR_CANCEL_CFDI_SIGNED = 10;
    public static final int ERROR_GET_CFDI_STATUS = 11;

    private int cod;
    private String text;

    /**
     * The Throwable message stays null here while text is set to an empty string, so getMessage
     * and getText differ for this constructor only.
     */
    public CfdiException()
    {
        this.setCod(CfdiException.ERROR_DESCONOCIDO);
        this.setText("");
    }

    public CfdiException(String text)
    {
        super(text);
        this.setCod(CfdiException.ERROR_DESCONOCIDO);
        this.setText(text);
    }

    /**
     * The code is not checked. A value outside -1..11 is stored as given and later yields the
     * generic "ERROR" description.
     */
    public CfdiException(int cod, String text)
    {
        super(text);
        this.setCod(cod);
        this.setText(text);
    }

    public int getCod()
    {
        return cod;
    }

    /**
     * The setters are private, so cod and text cannot change after construction.
     */
    private void setCod(int cod)
    {
        this.cod = cod;
    }

    public String getText()
    {
        return text;
    }

    private void setText(String text)
    {
        this.text = text;
    }

    public String getTextCode()
    {
        return getTextCode(getCod());
    }

    public static String getTextCode(int cod)
    {
        // This is the fallback when no case matches. For example, getTextCode(0) or
        // getTextCode(42) returns "ERROR", since no constant uses 0.
        String s = "ERROR";

        switch(cod)
        {
        case ERROR_DESCONOCIDO:
            s = "Error desconocido.";
            break;

        case ERROR_LOG4J:
            s = "No ha sido posible inicializar el sistema de logs del cliente.";
            break;

        case ERROR_PROPERTIES:
            s = "No ha sido posible cargar el fichero de propiedades del cliente.";
            break;

        case ERROR_PARAMETROS:
            s = "Error en los parametros necesarios para invocar el servicio.";
            break;

        case ERROR_PROCESO:
            s = "Se ha producido un error al invocar el servicio.";
            break;

        case ERROR_GET_CFDI:
            s = "Se ha producido un error al invocar el servicio de timbrado de comprobantes.";
            break;

        case ERROR_CANCEL_CFDI:
            s = "Se ha producido un error al invocar el servicio de cancelación de comprobantes timbrados.";
            break;

        case ERROR_GET_CFDI_FROM_UUID:
            s = "Se ha producido un error al invocar el servicio de obtención de timbres a partir del UUID.";
            break;

        case ERROR_GET_UUID:
            s = "Se ha producido un error al invocar el servicio de obtención del UUID del comprobante timbrado.";
            break;

        case ERROR_GET_CFDI_ACK:
            s = "Se ha producido un error al invocar el servicio de obtención del ACK de los timbres a partir del UUID.";
            break;

        case ERROR_CANCEL_CFDI_SIGNED:
            s = "Se ha producido un error al invocar el servicio de cancelación con firma del cliente de comprobantes timbrados.";
            break;

        case ERROR_GET_CFDI_STATUS:
            s = "Se ha producido un error al invocar el servicio de obtención del estado de un comprobante.";
            break;
        }

        return s;
    }
}
