package com.belrara.ediwinws.cfdi.client;

import com.belrara.ediwinws.cfdi.service.CFDiException;
import com.belrara.ediwinws.cfdi.service.CFDiServiceLocator;
import com.belrara.ediwinws.cfdi.service.CFDi_PortType;
import com.belrara.ediwinws.cfdi.service.CancelData;
import com.belrara.ediwinws.cfdi.service.CancelQueryData;
import com.belrara.ediwinws.cfdi.service.CancelaResponse;
import com.belrara.ediwinws.cfdi.utils.Base64Util;
import com.belrara.ediwinws.cfdi.utils.GestorLogs;
import com.belrara.ediwinws.cfdi.utils.StringUtils;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisProperties;

/**
 * Wraps the Axis-generated CFDi port. Every remote method follows one pattern: service errors are
 * caught and logged, and failure is decided afterwards from the result alone. A null or empty
 * result raises CfdiException with the captured error text. If the service returned nothing
 * without throwing, that text is an empty string.
 */
public class CfdiClient {

    /**
     * Only these two values lead to a remote call in getCfdi.
     */
    private static final int TYPE_CFDI = 1;
    private static final int TYPE_CFDI_RETENTION = 2;
    /**
     * Prefix for every error log line written after a failed service call.
     */
    private static final String TEXT_ERROR_LOG = "Error: ";
    
    /**
     * Created once in the constructor and shared by every call made on this instance.
     */
    private CFDi_PortType service;

    public CfdiClient() throws CfdiException
    {
    	// Passes null as the URL, so the locator gets a null endpoint and SSL setup is skipped.
    	this(null);
    }

    public CfdiClient(String wsUrl) throws CfdiException
    {
        service = getService(wsUrl);

        if(wsUrl != null && wsUrl.toUpperCase().startsWith("HTTPS://"))
            initSSL();
    }

    /**
     * Called from the constructor, so an override runs before any subclass field initialisers. The
     * locator receives the URL exactly as passed, including null from the no-argument constructor.
     */
    protected CFDi_PortType getService(String wsUrl) throws CfdiException
    {
    	String action = "Get Service";
    	
    	GestorLogs.debug(this, action, "start");
    	// Create a service and set its endpoint
        CFDiServiceLocator locator = new CFDiServiceLocator();
        
        locator.setCFDiEndpointAddress(wsUrl);        
                
        CFDi_PortType server = null;
        
        try
        {
        	server = locator.getCFDi();                   
        }
        catch(ServiceException e)
        {
        	GestorLogs.debug(this, action, "Error al generar el webservice. " + e);
        	// The ServiceException is only logged at debug level and is not attached as a cause.
        	// Callers see just ERROR_PARAMETROS and this fixed message.
        	throw new CfdiException(CfdiException.ERROR_PARAMETROS, "Error al inicializar la conexión al webservice de CFDi.");  
        }
        
        GestorLogs.debug(this, action, "end");
        
        return server;
    }

    /**
     * Any failure here is logged and swallowed, so SSL setup never makes the constructor fail.
     */
    private void initSSL()
    {
        try
        {
            AxisProperties.setProperty("axis.socketSecureFactory", "org.apache.axis.components.net.JSSESocketFactory");
            GestorLogs.info(this, "Init SSL", "Propiedades de las conexiones SSL modificadas.");
        }
        catch(Exception t) 
        {
        	GestorLogs.error(this, "Init SSL", "Error al modificar las propiedades de las conexiones SSL: " + t.toString());            
        }
    }

    /**
     * Método principal de generación de CFDi.
     *
     * @param usuario Código de usuario
     * @param pass Contraseña de usuario
     * @param zipFile El fichero ZIP en bytes
     * @return El CFDi generado
     * @throws CfdiException Error de procesamiento.
     */
    public byte[] getCfdi(String usuario, String pass, byte[] zipFile) throws CfdiException
    {    	
    	String action = "Get Cfdi";
    	
        GestorLogs.info(this, action, "start");
        
    	// Entorno de producción
        boolean test = false;
        // Obtener solo el timbre
        boolean timbre = false;
        int cfdiType = TYPE_CFDI;
        
        // Production, full document, ordinary CFDi: this routes to service.getCfdi.
        byte[] timbreBytes = getCfdi(usuario, pass, zipFile, test, timbre, cfdiType);
                
        GestorLogs.info(this, action, "end");
        
        return timbreBytes;
    }

    /**
     * Método principal de generación de CFDi. Utiliza el entorno de test.
     *
     * @param usuario Código de usuario
     * @param pass Contraseña de usuario
     * @param zipFile El fichero ZIP en bytes
     * @return El CFDi generado
     * @throws CfdiException Error de procesamiento.
     */
    public byte[] getCfdiTest(String usuario, String pass, byte[] zipFile) throws CfdiException
    {
        GestorLogs.info(this, "Get Cfdi Test", "start");
        
    	// Entorno de test
        boolean test = true;
        // Obtener solo el timbre
        boolean timbre = false;
               
        int cfdiType = TYPE_CFDI;
        
        byte[] timbreBytes = getCfdi(usuario, pass, zipFile, test, timbre, cfdiType);

        GestorLogs.info(this, "Get Cfdi Test", "end");
        
        return timbreBytes;
    }

    /**
     * Método principal de generación de CFDi, devolviendo sólo el timbre del mismo.
     *
     * @param usuario Código de usuario
     * @param pass Contraseña de usuario
     * @param zipFile El fichero ZIP en bytes
     * @return El timbre del CFDi generado
     * @throws CfdiException Error de procesamiento.
     */
    public byte[] getTimbreCfdi(String usuario, String pass, byte[] zipFile) throws CfdiException
    {
        GestorLogs.info(this, "Get Timbre Cfdi", "start");

    	// Entorno de producción
        boolean test = false;
        // Obtener solo el timbre
        boolean timbre = true;
        int cfdiType = TYPE_CFDI;
        
        // Production, stamp only: this routes to service.getTimbreCfdi.
        byte[] timbreBytes = getCfdi(usuario, pass, zipFile, test, timbre, cfdiType);

        GestorLogs.info(this, "Get Timbre Cfdi", "end");

        return timbreBytes;
    }

    /**
     * Método principal de generación de CFDi, devolviendo sólo el timbre del mismo. Utiliza el entorno de test.
     *
     * @param usuario Código de usuario
     * @param pass Contraseña de usuario
     * @param zipFile El fichero ZIP en bytes
     * @return El timbre del CFDi generado
     * @throws CfdiException Error de procesamiento.
     */
    public byte[] getTimbreCfdiTest(String usuario, String pass, byte[] zipFile) throws CfdiException
    {
    	String action = "Get Timbre Cfdi Test";
    	
        GestorLogs.info(this, action, "start");
        
    	// Entorno de test
        boolean test = true;
        // Obtener solo el timbre
        boolean timbre = true;
        int cfdiType = TYPE_CFDI;
        
        byte[] timbreBytes = getCfdi(usuario, pass, zipFile, test, timbre, cfdiType);

        GestorLogs.info(this, action, "end");

        return timbreBytes;
    }

    /**
     * Método principal de generación de CFDi mediante retenciones.
     *
     * @param usuario Código de usuario
     * @param pass Contraseña de usuario
     * @param zipFile El fichero ZIP en bytes
     * @return El CFDi generado
     * @throws CfdiException Error de procesamiento.
     */
    public byte[] getCfdiRetenciones(String usuario, String pass, byte[] zipFile) throws CfdiException
    {
        GestorLogs.info(this, "Get Cfdi Retencion", "start");

    	// Entorno de producción
        boolean test = false;
        // Obtener solo el timbre
        boolean timbre = false;
        int cfdiType = TYPE_CFDI_RETENTION;
        
        // Production, full document, retention type: this routes to service.getCfdiRetenciones.
        byte[] timbreBytes = getCfdi(usuario, pass, zipFile, test, timbre, cfdiType);

        GestorLogs.info(this, "Get Cfdi Retencion", "end");

        return timbreBytes;
    }

    /**
     * Método principal de generación de CFDi mediante retenciones. Utiliza el entorno de test.
     *
     * @param usuario Código de usuario
     * @param pass Contraseña de usuario
     * @param zipFile El fichero ZIP en bytes
     * @return El CFDi generado
     * @throws CfdiException Error de procesamiento.
     */
    public byte[] getCfdiRetencionesTest(String usuario, String pass, byte[] zipFile) throws CfdiException
    {
        GestorLogs.info(this, "Get Cfdi Retencion Test", "start");

    	// Entorno de test
        boolean test = true;
        // Obtener solo el timbre
        boolean timbre = false;
        int cfdiType = TYPE_CFDI_RETENTION;
        
        byte[] timbreBytes = getCfdi(usuario, pass, zipFile, test, timbre, cfdiType);

        GestorLogs.info(this, "Get Cfdi Retencion Test", "end");

        return timbreBytes;
    }

    /**
     * Método principal de generación de CFDi mediante retenciones, devolviendo sólo el timbre del mismo.
     *
     * @param usuario Código de usuario
     * @param pass Contraseña de usuario
     * @param zipFile El fichero ZIP en bytes
     * @return El timbre del CFDi generado
     * @throws CfdiException Error de procesamiento.
     */
    public byte[] getTimbreCfdiRetenciones(String usuario, String pass, byte[] zipFile) throws CfdiException
    {
        GestorLogs.info(this, "Get Timbre Cfdi Retencion", "start");

    	// Entorno de producción
        boolean test = false;
        // Obtener solo el timbre
        boolean timbre = true;
        int cfdiType = TYPE_CFDI_RETENTION;
        
        byte[] timbreBytes = getCfdi(usuario, pass, zipFile, test, timbre, cfdiType);

        GestorLogs.info(this, "Get Timbre Cfdi Retencion", "end");

        return timbreBytes;
    }

    /**
     * Método principal de generación de CFDi mediante retenciones, devolviendo sólo el timbre del mismo. Utiliza el entorno de test.
     *
     * @param usuario Código de usuario
     * @param pass Contraseña de usuario
     * @param zipFile El fichero ZIP en bytes
     * @return El timbre del CFDi generado
     * @throws CfdiException Error de procesamiento.
     */
    public byte[] getTimbreCfdiRetencionesTest(String usuario, String pass, byte[] zipFile) throws CfdiException
    {
    	String action = "Get Timbre Cfdi Retenciones Test";
    	
    	GestorLogs.info(this, action, "start");
    	
    	// Entorno de test
        boolean test = true;
        // Obtener solo el timbre
        boolean timbre = true;
        int cfdiType = TYPE_CFDI_RETENTION;
        
        // Test, stamp only, retention type: this routes to service.getTimbreCfdiRetencionesTest.
        byte[] timbreBytes = getCfdi(usuario, pass, zipFile, test, timbre, cfdiType);

        GestorLogs.info(this, action, "end");

        return timbreBytes;
    }

    /**
     * Picks one of eight remote operations from test, timbre and cfdiType. A cfdiType other than
     * TYPE_CFDI or TYPE_CFDI_RETENTION calls nothing and leaves document null, which ends in
     * ERROR_GET_CFDI with empty text.
     */
    private byte[] getCfdi(String usuario, String pass, byte[] zipFile, boolean test, boolean timbre, int cfdiType)
    	throws CfdiException
    {
    	String action = "Get Cfdi";
    	
    	GestorLogs.debug(this, action, "User: " + usuario + "; Pass: ****" + "; Test: " + test + "; timbre: " + timbre + "; cfdiType: " + cfdiType);		
    	
    	byte[] document = null;
    	String errorString = "";
                
        try
        {
        	if(test)
            {
        		if(timbre)
                {
        			if(cfdiType == TYPE_CFDI)
            			document = service.getTimbreCfdiTest(usuario, pass, zipFile);
            		else if(cfdiType == TYPE_CFDI_RETENTION)
            			document = service.getTimbreCfdiRetencionesTest(usuario, pass, zipFile);
                }
                else
                {
                	if(cfdiType == TYPE_CFDI)
            			document = service.getCfdiTest(usuario, pass, zipFile);
            		else if(cfdiType == TYPE_CFDI_RETENTION)
            			document = service.getCfdiRetencionesTest(usuario, pass, zipFile);
                }
            }
        	else
        	{
        		if(timbre)
                {
        			if(cfdiType == TYPE_CFDI)
            			document = service.getTimbreCfdi(usuario, pass, zipFile);
            		else if(cfdiType == TYPE_CFDI_RETENTION)
            			document = service.getTimbreCfdiRetenciones(usuario, pass, zipFile);
                }
                else
                {
                	if(cfdiType == TYPE_CFDI)
            			document = service.getCfdi(usuario, pass, zipFile);
            		else if(cfdiType == TYPE_CFDI_RETENTION)
            			document = service.getCfdiRetenciones(usuario, pass, zipFile);
                }
        	}
        }
        catch(CFDiException cfdie)
        {
        	// Service faults supply their own text. Any other exception is reported through
        	// toString, which includes its class name.
        	errorString = cfdie.getText();
        	GestorLogs.error(this, action, "Test: " + test + "; timbre: " + timbre + "; cfdiType: " + cfdiType + "; " + TEXT_ERROR_LOG + errorString);
        }
        catch(Exception re)
        {
        	errorString = re.toString();
        	GestorLogs.error(this, action, "Test: " + test + "; timbre: " + timbre + "; cfdiType: " + cfdiType + "; " + TEXT_ERROR_LOG + errorString);
        }        	
        
        // A zero-length array counts as a failure, just like null.
        if(document == null || document.length == 0)
        	throw new CfdiException(CfdiException.ERROR_GET_CFDI, errorString);

        // Logged again on success with the same fields, which marks the end of the call.
        GestorLogs.debug(this, action, "User: " + usuario + "; Pass: ****" + "; Test: " + test + "; timbre: " + timbre + "; cfdiType: " + cfdiType);
                
        return document;
    }

    /**
     * Método de cancelación de CFDi
     *
     * @param usuario Código de usuario
     * @param pass Contraseña de usuario
     * @param rfc RFC del emisor
     * @param rfcReceptor RFC del receptor
     * @param uuid Identificador universal del CFDi, obtenido en el timbrado
     * @param total Total del comprobante
     * @param test Indica si se debe utilizar el entorno de test
     * @param pfxFile Fichero PFX con el certificado de cancelación en bytes
     * @param pfxPassword Contraseña del certificado de cancelación
     * @return Datos de la cancelación
     * @throws CfdiException Error de procesamiento.
     */
    public CancelData cancelCfdi(String usuario, 
    		String pass, 
    		String rfc, 
    		String rfcReceptor, 
    		String uuid, 
    		double total,
            boolean test, 
            byte[] pfxFile, 
            String pfxPassword) throws CfdiException
    {
    	String action = "Cancel Cfdi";
    	
        GestorLogs.debug(this, action, "User: " + usuario + 
        		"; Pass: ****" + 
        		"; Rfc emisor: " + rfc + 
        		"; Rfc receptor: " + rfcReceptor + 
        		"; UUID: " + uuid + 
        		"; Total: " + total +
        		"; Test: " + test +
        		"; Pfx: ****" + 
        		"; PfxPassword: ****");
		
        CancelData response = null;
        String errorString = "";
        
        try
        {
            // The remote call takes the PFX data and its password before the test flag, unlike
            // this method's own parameter order. Keep that order when editing.
            response = service.cancelCFDiAsync(usuario, pass, rfc, rfcReceptor, uuid, total, pfxFile, pfxPassword, test);
        }
        catch(CFDiException cfdie)
        {
        	errorString = cfdie.getText();
        	GestorLogs.error(this, action, TEXT_ERROR_LOG + errorString);
        }
        catch(Exception re)
        {
        	errorString = re.toString();
        	GestorLogs.error(this, action, TEXT_ERROR_LOG + errorString);
        }        	
        
        // An empty Ack counts as a failed cancellation even when the service returned an object.
        if(response == null || response.getAck().equals(""))
        	throw new CfdiException(CfdiException.ERROR_CANCEL_CFDI, errorString);
        
        GestorLogs.debug(this, action, "Cancelacion terminada: " + logCancelData(response));
                
        return response;
    }

    /**
     * Método de obtención del CFDi a partir de su UUID.
     *
     * @param usuario Código de usuario
     * @param pass Contraseña de usuario
     * @param rfc RFC del emisor
     * @param uuidList Lista de uuids de los CFDis a obtener
     * @return El CFDi generado
     * @throws CfdiException Error de procesamiento.
     */
    public byte[] getCfdiFromUUID(String usuario, String pass, String rfc, String[] uuidList) throws CfdiException
    {
    	String action = "Get Cfdi From UUID";
    	
    	GestorLogs.debug(this, action, "User: " + usuario + 
    			"; Pass: ****" +
    			"; Rfc: " + rfc + 
    			"; UuidList: " + StringUtils.getListaCadenas(uuidList,","));		
    	
    	byte[] response = null;
    	String errorString = "";
                
        try
        {        	
            response = service.getCfdiFromUUID(usuario, pass, rfc, uuidList);
        }
        catch(CFDiException cfdie)
        {
        	errorString = cfdie.getText();
        	GestorLogs.error(this, action, TEXT_ERROR_LOG + errorString);
        }
        catch(Exception re)
        {
        	errorString = re.toString();
        	GestorLogs.error(this, action, TEXT_ERROR_LOG + errorString);
        }        	
        
        // Whatever an empty array means on the service side, it is reported here as
        // ERROR_GET_CFDI_FROM_UUID.
        if(response == null || response.length == 0)
        	throw new CfdiException(CfdiException.ERROR_GET_CFDI_FROM_UUID, errorString);

        GestorLogs.debug(this, action, "Get Cfdi From UUID terminado.");
                
        return response;
    }

    /**
     * Timbra un documento XML y devuelve el UUID del timbrado sin necesidad de recibir el documento timbrado.
     *
     * @param usuario Código de usuario
     * @param pass Contraseña de usuario
     * @param zipFile El fichero ZIP en bytes
     * @return El UUID del timbre del CFDi generado
     * @throws CfdiException Error de procesamiento.
     */
    public String getUUID(String usuario, String pass, byte[] zipFile) throws CfdiException
    {
        GestorLogs.info(this, "Get UUID", "start");

        // Entorno de producción
        boolean test = false;
        // Only the environment flag applies here. No stamp-only or retention variant is offered
        // for UUID retrieval.
        String uuidTimbre = getUUID(usuario, pass, zipFile, test);

        GestorLogs.info(this, "Get UUID", "end");

        return uuidTimbre;
    }

    /**
     * Timbra un documento XML y devuelve el UUID del timbrado sin necesidad de recibir el documento timbrado. Utiliza el entorno de test.
     *
     * @param usuario Código de usuario
     * @param pass Contraseña de usuario
     * @param zipFile El fichero ZIP en bytes
     * @return El UUID del timbre del CFDi generado
     * @throws CfdiException Error de procesamiento.
     */
    public String getUUIDTest(String usuario, String pass, byte[] zipFile) throws CfdiException
    {
        String action = "Get UUID Test";

        GestorLogs.info(this, action, "start");

        // Entorno de test
        boolean test = true;
        String uuidTimbre = getUUID(usuario, pass, zipFile, test);

        GestorLogs.info(this, action, "end");

        return uuidTimbre;
    }

    private String getUUID(String usuario, String pass, byte[] zipFile, boolean test) throws CfdiException
    {
        String action = "Get UUID";

        GestorLogs.debug(this, action, "User: " + usuario + "; Pass: ****" + "; Test: " + test);

        String uuid = null;
        String errorString = "";

        try
        {
            if(test)
                uuid = service.getUUIDTest(usuario, pass, zipFile);
            else
                uuid = service.getUUID(usuario, pass, zipFile);
        }
        catch(CFDiException cfdie)
        {
            errorString = cfdie.getText();
            GestorLogs.error(this, action, "Test: " + test + "; " + TEXT_ERROR_LOG + errorString);
        }
        catch(Exception re)
        {
            errorString = re.toString();
            GestorLogs.error(this, action, "Test: " + test + "; " + TEXT_ERROR_LOG + errorString);
        }

        // An empty string counts as a failure, the same as null.
        if(uuid == null || uuid.length() == 0)
            throw new CfdiException(CfdiException.ERROR_GET_UUID, errorString);

        GestorLogs.debug(this, action, "User: " + usuario + "; Pass: ****" + "; Test: " + test);

        return uuid;
    }

    /**
     * Método de obtención del ACK de un CFDi a partir de su UUID.
     *
     * @param usuario Código de usuario
     * @param pass Contraseña de usuario
     * @param uuidList Lista de uuids de los CFDis a incluir en el ACK
     * @return El ACK
     * @throws CfdiException Error de procesamiento.
     */
    public byte[] getCfdiAck(String usuario, String pass, String[] uuidList) throws CfdiException
    {
    	String action = "Get Cfdi Ack";
    	
    	GestorLogs.debug(this, action, "User: " + usuario + 
    			"; Pass: ****" +
    			"; UuidList: " + StringUtils.getListaCadenas(uuidList,","));		
    	
    	byte[] response = null;
    	String errorString = "";
                
        try
        {        	
            response = service.getCfdiAck(usuario, pass, uuidList);
        }
        catch(CFDiException cfdie)
        {
        	errorString = cfdie.getText();
        	GestorLogs.error(this, action, TEXT_ERROR_LOG + errorString);
        }
        catch(Exception re)
        {
        	errorString = re.toString();
        	GestorLogs.error(this, action, TEXT_ERROR_LOG + errorString);
        }        	
        
        // Same rule as the other calls: a null or zero-length ACK raises ERROR_GET_CFDI_ACK.
        if(response == null || response.length == 0)
        	throw new CfdiException(CfdiException.ERROR_GET_CFDI_ACK, errorString);
        
        GestorLogs.debug(this, action, "User: " + usuario + "; Pass: ****" + "; UuidList: " + StringUtils.getListaCadenas(uuidList,","));
                
        return response;
    }

    /**
     * Método de cancelación de CFDi de forma ASINCRONA.
     *
     * @param usuario Código de usuario
     * @param pass Contraseña de usuario
     * @param rfc RFC del emisor
     * @param rfcReceptor RFC del receptor
     * @param uuid Identificador universal del CFDi, obtenido en el timbrado
     * @param total Total del comprobante
     * @param test Indica si se debe utilizar el entorno de test
     * @param cancelSign Firma del cliente con la clave privada de su certificado
     * @return Datos de la cancelación
     * @throws CfdiException Error de procesamiento.
     */
    public CancelData cancelCfdiSigned(String usuario, String pass, String rfc, String rfcReceptor, String uuid, double total, boolean test, byte[] cancelSign) throws CfdiException
    {
        String action = "Cancel Cfdi Signed";
        
        // cancelSign is read before the try block, so a null value throws NullPointerException
        // instead of CfdiException.
        GestorLogs.debug(this, action, "User: " + usuario + "; Pass: ****" + "; CancelSign: " + cancelSign.length + " bytes - " + Base64Util.codificaTextoB64(cancelSign));
		
        CancelData response = null;
        String errorString = "";
        
        try
        {
            // Here cancelSign goes third in the remote call, ahead of the RFCs, while it comes
            // last in this method's parameters.
            response = service.cancelCFDiSignedAsync(usuario, pass, cancelSign, rfc, rfcReceptor, uuid, total, test);
        }
        catch(CFDiException cfdie)
        {
        	errorString = cfdie.getText();
        	GestorLogs.error(this, action, TEXT_ERROR_LOG + errorString);
        }
        catch(Exception re)
        {
        	errorString = re.toString();
        	GestorLogs.error(this, action, TEXT_ERROR_LOG + errorString);
        }
        
        if(response == null || response.getAck().equals(""))
        	throw new CfdiException(CfdiException.ERROR_CANCEL_CFDI_SIGNED, errorString);
        
        GestorLogs.debug(this, action, "Cancelacion firmada terminada: " + logCancelData(response));
                
        return response;
    }

    /**
     * Método de cancelación de CFDI de retenciones por lote.
     *
     * @param usuario Código de usuario
     * @param pass Contraseña de usuario
     * @param rfc RFC del emisor
     * @param uuidList Lista de uuids de los CFDis a cancelar
     * @param pfxFile Fichero PFX con el certificado de cancelación en bytes
     * @param pfxPassword Contraseña del certificado de cancelación
     * @return Objeto con los uuids cancelados y el ack.
     * @throws CfdiException Error de procesamiento.
     */
    public CancelaResponse cancelCfdiRetenciones(String usuario, String pass, String rfc, String[] uuidList, byte[] pfxFile, String pfxPassword) throws CfdiException
    {
    	String action = "Cancel Cfdi Retenciones";
    	
    	// Only the RFC length is logged. rfc must be non-null because length() is called before
    	// the service call.
    	GestorLogs.debug(this, action, "User: " + usuario + 
    			"; Pass: ****" + 
    			"; Rfc: " + rfc.length() + " bytes" +
    			"; UuidList: " + StringUtils.getListaCadenas(uuidList,",") +
    			"; Pfx: ****" + 
    			"; PfxPassword: ****");		
    	
    	CancelaResponse response = null;
    	String errorString = "";
                
        try
        {        	
            response = service.cancelaCFDiRetenciones(usuario, pass, rfc, uuidList, pfxFile, pfxPassword);
        }
        catch(CFDiException cfdie)
        {
        	errorString = cfdie.getText();
        	GestorLogs.error(this, action, TEXT_ERROR_LOG + errorString);
        }
        catch(Exception re)
        {
        	errorString = re.toString();
        	GestorLogs.error(this, action, TEXT_ERROR_LOG + errorString);
        }        	
        
        if(response == null || response.getAck().equals(""))
        	throw new CfdiException(CfdiException.ERROR_CANCEL_CFDI, errorString);
        
        GestorLogs.debug(this, action, "Cancelacion terminada: uuids cancelados: " + StringUtils.getListaCadenas(response.getUuids(),",") + "; Ack: " + response.getAck());
                
        return response;
    }

    /**
     * Método de cancelación de CFDI de retenciones por lote firmado por el cliente.
     *
     * @param usuario Código de usuario
     * @param pass Contraseña de usuario
     * @param cancelSign Firma del cliente con la clave privada de su certificado
     * @return Objeto con los uuids cancelados y el ack.
     * @throws CfdiException Error de procesamiento.
     */
    public CancelaResponse cancelCfdiRetencionesSigned(String usuario, String pass, byte[] cancelSign) throws CfdiException
    {
        String action = "Cancel Cfdi Retenciones Signed";
        
        // As in cancelCfdiSigned, a null cancelSign fails with NullPointerException before the
        // service is called.
        GestorLogs.debug(this, action, "User: " + usuario + "; Pass: ****" + "; CancelSign: " + cancelSign.length + " bytes - " + Base64Util.codificaTextoB64(cancelSign));
		
        CancelaResponse response = null;
        String errorString = "";
        
        try
        {
            response = service.cancelaCFDiRetencionesSigned(usuario, pass, cancelSign);
        }
        catch(CFDiException cfdie)
        {
        	errorString = cfdie.getText();
        	GestorLogs.error(this, action, TEXT_ERROR_LOG + errorString);
        }
        catch(Exception re)
        {
        	errorString = re.toString();
        	GestorLogs.error(this, action, TEXT_ERROR_LOG + errorString);
        }
        
        // Shares ERROR_CANCEL_CFDI_SIGNED with cancelCfdiSigned, so the code alone does not tell
        // the two apart.
        if(response == null || response.getAck().equals(""))
        	throw new CfdiException(CfdiException.ERROR_CANCEL_CFDI_SIGNED, errorString);
        
        GestorLogs.debug(this, action, "Cancelacion firmada terminada: uuids cancelados: " + StringUtils.getListaCadenas(response.getUuids(),",") + "; Ack: " + response.getAck());
                
        return response;
    }

    /**
     * Método de obtención del estado del comprobante.
     * 
     * @param usuario Código de usuario
     * @param pass Contraseña de usuario
     * @param rfcE RFC emisor del CFDI
     * @param rfcR RFC receptor del CFDI
     * @param uuid Folio fiscal de referencia del cual se necesita conocer el estado.
     * @param total Total del comprobante.
     * @param test Indica si se debe utilizar el entorno de test
     * @return Objeto con el estado de la consulta.
     * @throws CfdiException Error de procesamiento.
     */
    public CancelQueryData getCfdiStatus(String usuario, String pass, String rfcE, String rfcR, String uuid, double total, boolean test) throws CfdiException
    {
    	String action = "Get Cfdi Status";
    	
        GestorLogs.debug(this, action, "User: " + usuario + 
        		"; Pass: ****" + 
        		"; Rfc emisor: " + rfcE + 
        		"; Rfc receptor: " + rfcR + 
        		"; UUID: " + uuid + 
        		"; Total: " + total +
        		"; Test: " + test);
		
        CancelQueryData response = null;
        String errorString = "";
        
        try
        {
            response = service.getCFDiStatus(usuario, pass, rfcE, rfcR, uuid, total, test);
        }
        catch(CFDiException cfdie)
        {
        	errorString = cfdie.getText();
        	GestorLogs.error(this, action, TEXT_ERROR_LOG + errorString);
        }
        catch(Exception re)
        {
        	errorString = re.toString();
        	GestorLogs.error(this, action, TEXT_ERROR_LOG + errorString);        	
        }        	
        
        // Success is judged by CancelStatus alone. The other fields of the response are not
        // checked.
        if(response == null || response.getCancelStatus().equals(""))
        	throw new CfdiException(CfdiException.ERROR_GET_CFDI_STATUS, errorString);
                
        GestorLogs.debug(this, action, "Obtención del estado del comprobante terminado: " + logCancelQueryData(response));
        
        return response;
    }
    
    /**
     * Returns an empty string for null, so it can be nested in logCancelData without a check.
     */
    private String logCancelQueryData(CancelQueryData response)
    {
    	StringBuilder sb = new StringBuilder();
    	
    	if(response != null)
    	{
    		sb.append("Consulta. ");
    		
    		sb.append("CancelStatus: " + response.getCancelStatus() + "; ");
        	sb.append("IsCancelable: " + response.getIsCancelable() + "; ");
        	sb.append("Status: " + response.getStatus() + ";");
        	sb.append("StatusCode: " + response.getStatusCode());
    	}
    	
    	return sb.toString();
    }
    
    private String logCancelData(CancelData response)
    {
    	StringBuilder sb = new StringBuilder();
    	
    	if(response != null)
    	{
    		sb.append("Cancelación. ");
    		
        	sb.append("Ack: " + response.getAck() + "; ");
        	sb.append("RFC emisor: " + response.getRfcE() + "; ");
        	sb.append("Status: " + response.getStatus() + ";");
        	sb.append("StatusCode: " + response.getStatusCode());
    		sb.append("UUID: " + response.getUuid() + "; ");        	        	
        	// The nested query data is appended after the cancellation fields and adds nothing
        	// when absent.
        	sb.append(logCancelQueryData(response.getCancelQueryData()));
    	}
    	
    	return sb.toString();
    }        
}
