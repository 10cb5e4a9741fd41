// Sustituto del servicio web CFDi (stubs/): implementacion en memoria del puerto CFDi para pruebas.
package com.belrara.ediwinws.cfdi.simulador;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.codec.binary.Base64;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.belrara.ediwinws.cfdi.service.CFDiException;
import com.belrara.ediwinws.cfdi.service.CFDiSoapBindingImpl;
import com.belrara.ediwinws.cfdi.service.CancelData;
import com.belrara.ediwinws.cfdi.service.CancelQueryData;
import com.belrara.ediwinws.cfdi.service.CancelaResponse;
import com.belrara.ediwinws.cfdi.utils.ZipUtils;

/**
 * Sustituto del servicio web CFDi: timbra, cancela y consulta comprobantes en memoria. Las
 * operaciones de test y de produccion se comportan igual.
 */
public class CFDiSimulado extends CFDiSoapBindingImpl {

	private static final String NS_CFDI = "http://www.sat.gob.mx/cfd/";
	private static final String NS_RETENCIONES = "http://www.sat.gob.mx/esquemas/retencionpago/";
	private static final String NS_TFD = "http://www.sat.gob.mx/TimbreFiscalDigital";
	private static final String RFC_PROV_CERTIF = "SIM010101AAA";
	private static final String NO_CERTIFICADO_SAT = "00001000000000000001";
	private static final String VIGENTE = "VIGENTE";
	private static final String CANCELADO = "CANCELADO";

	/** Comprobante timbrado por el servicio. */
	private static class Comprobante {
		String uuid;
		String rfcE;
		String rfcR;
		double total;
		String estado = VIGENTE;
		String nombre;
		byte[] xml;
		byte[] timbre;
	}

	private static String usuarioValido;
	private static String passwordValido;
	private static final Map<String, Comprobante> comprobantes = new ConcurrentHashMap<String, Comprobante>();

	static void inicia(String usuario, String password){
		usuarioValido = usuario;
		passwordValido = password;
	}

	// TIMBRADO

	public byte[] getCfdi(String user, String password, byte[] cfdi) throws CFDiException {
		return zip(timbra(user, password, cfdi, false), false);
	}

	public byte[] getCfdiTest(String user, String password, byte[] cfdi) throws CFDiException {
		return getCfdi(user, password, cfdi);
	}

	public byte[] getTimbreCfdi(String user, String password, byte[] zippedCfdi) throws CFDiException {
		return zip(timbra(user, password, zippedCfdi, false), true);
	}

	public byte[] getTimbreCfdiTest(String user, String password, byte[] cfdi) throws CFDiException {
		return getTimbreCfdi(user, password, cfdi);
	}

	public byte[] getCfdiRetenciones(String user, String password, byte[] zippedCfdi) throws CFDiException {
		return zip(timbra(user, password, zippedCfdi, true), false);
	}

	public byte[] getCfdiRetencionesTest(String user, String password, byte[] zippedCfdi) throws CFDiException {
		return getCfdiRetenciones(user, password, zippedCfdi);
	}

	public byte[] getTimbreCfdiRetenciones(String user, String password, byte[] zippedCfdi) throws CFDiException {
		return zip(timbra(user, password, zippedCfdi, true), true);
	}

	public byte[] getTimbreCfdiRetencionesTest(String user, String password, byte[] zippedCfdi) throws CFDiException {
		return getTimbreCfdiRetenciones(user, password, zippedCfdi);
	}

	public String getUUID(String user, String password, byte[] cfdi) throws CFDiException {
		return timbra(user, password, cfdi, false).uuid;
	}

	public String getUUIDTest(String user, String password, byte[] cfdi) throws CFDiException {
		return getUUID(user, password, cfdi);
	}

	/**
	 * Timbra el unico comprobante del ZIP: le anade el TimbreFiscalDigital con un UUID nuevo y lo
	 * guarda con el nombre de la entrada.
	 */
	private Comprobante timbra(String user, String password, byte[] zippedCfdi, boolean retenciones) throws CFDiException {
		compruebaUsuario(user, password);
		Hashtable archivos;
		try {
			archivos = new ZipUtils().descomprimeArchivo(zippedCfdi);
		} catch (Exception e) {
			throw error("No se puede descomprimir la peticion: " + e);
		}
		if (archivos.size() != 1) {
			throw error("La peticion debe contener un solo comprobante y contiene " + archivos.size() + ".");
		}
		String nombre = (String) archivos.keys().nextElement();
		Element raiz = parsea((byte[]) archivos.get(nombre)).getDocumentElement();
		String raizEsperada = retenciones ? "Retenciones" : "Comprobante";
		String ns = raiz.getNamespaceURI();
		if (!raizEsperada.equals(raiz.getLocalName()) || ns == null || !ns.startsWith(retenciones ? NS_RETENCIONES : NS_CFDI)) {
			throw error("El documento " + nombre + " no es un " + (retenciones ? "comprobante de retenciones" : "CFDi")
					+ ": su raiz es " + raiz.getTagName() + " {" + ns + "}.");
		}
		Comprobante c = new Comprobante();
		c.uuid = UUID.randomUUID().toString().toUpperCase();
		c.nombre = nombre;
		c.rfcE = getRfc(raiz, "Emisor");
		c.rfcR = getRfc(raiz, "Receptor");
		Element totales = retenciones ? hijo(raiz, "Totales") : raiz;
		String total = totales == null ? "" : atributo(totales, retenciones ? "MontoTotOperacion" : "Total", false);
		try {
			c.total = Double.parseDouble(total);
		} catch (NumberFormatException nfe) {
			throw error("El total del documento " + nombre + " no es valido: '" + total + "'.");
		}

		Document doc = raiz.getOwnerDocument();
		Element tfd = doc.createElementNS(NS_TFD, "tfd:TimbreFiscalDigital");
		tfd.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:tfd", NS_TFD);
		String fecha = ahora();
		String selloCFD = raiz.getAttribute("Sello");
		tfd.setAttribute("Version", "1.1");
		tfd.setAttribute("UUID", c.uuid);
		tfd.setAttribute("FechaTimbrado", fecha);
		tfd.setAttribute("RfcProvCertif", RFC_PROV_CERTIF);
		tfd.setAttribute("SelloCFD", selloCFD);
		tfd.setAttribute("NoCertificadoSAT", NO_CERTIFICADO_SAT);
		// Unlike a real Timbre Fiscal Digital, whose SelloSAT is a signature made with a SAT
		// certificate, this stub stores only the Base64 SHA-256 digest of the chain, with a fixed
		// certificate number and provider RFC.
		tfd.setAttribute("SelloSAT", sella("||1.1|" + c.uuid + "|" + fecha + "|" + RFC_PROV_CERTIF + "|" + selloCFD + "|" + NO_CERTIFICADO_SAT + "||"));
		Element complemento = hijo(raiz, "Complemento");
		if (complemento == null) {
			complemento = doc.createElementNS(ns, (raiz.getPrefix() == null ? "" : raiz.getPrefix() + ":") + "Complemento");
			raiz.appendChild(complemento);
		}
		complemento.appendChild(tfd);
		c.xml = serializa(doc);
		c.timbre = serializa(tfd);
		comprobantes.put(c.uuid, c);
		return c;
	}

	// CANCELACION

	public CancelData cancelCFDiAsync(String user, String password, String rfcE, String rfcR, String uuid, double total, byte[] pfx, String pfxPassword, boolean test) throws CFDiException {
		compruebaUsuario(user, password);
		compruebaPfx(pfx, pfxPassword);
		return cancela(rfcE, rfcR, uuid, total);
	}

	public CancelData cancelCFDiSignedAsync(String user, String password, byte[] cfdi, String rfcE, String rfcR, String uuid, double total, boolean test) throws CFDiException {
		compruebaUsuario(user, password);
		Element cancelacion = leeCancelacion(cfdi);
		if (!Arrays.asList(getFolios(cancelacion)).contains(uuid)) {
			throw error("La cancelacion firmada no incluye el UUID " + uuid + ".");
		}
		return cancela(cancelacion.getAttribute("RfcEmisor"), rfcR, uuid, total);
	}

	public CancelaResponse cancelaCFDiRetenciones(String user, String password, String rfc, String[] uuids, byte[] pfx, String pfxPassword) throws CFDiException {
		compruebaUsuario(user, password);
		compruebaPfx(pfx, pfxPassword);
		return cancelaLote(rfc, uuids);
	}

	public CancelaResponse cancelaCFDiRetencionesSigned(String user, String password, byte[] cfdi) throws CFDiException {
		compruebaUsuario(user, password);
		Element cancelacion = leeCancelacion(cfdi);
		return cancelaLote(cancelacion.getAttribute("RfcEmisor"), getFolios(cancelacion));
	}

	private CancelData cancela(String rfcE, String rfcR, String uuid, double total) throws CFDiException {
		Comprobante c = busca(uuid, rfcE, rfcR, total);
		c.estado = CANCELADO;
		return new CancelData(acuse(rfcE, new String[] {uuid}), rfcE, "Cancelado", "201", uuid, consulta(c));
	}

	/**
	 * Cancela los UUIDs de la lista timbrados para el emisor; la respuesta lista solo esos.
	 */
	private CancelaResponse cancelaLote(String rfc, String[] uuids) throws CFDiException {
		List<String> cancelados = new ArrayList<String>();
		for (int i = 0; i < uuids.length; i++) {
			Comprobante c = comprobantes.get(uuids[i]);
			if (c != null && c.rfcE.equals(rfc)) {
				c.estado = CANCELADO;
				cancelados.add(c.uuid);
			}
		}
		if (cancelados.isEmpty()) {
			throw error("Ninguno de los UUIDs indicados es de un comprobante timbrado del emisor " + rfc + ".");
		}
		String[] lista = cancelados.toArray(new String[cancelados.size()]);
		return new CancelaResponse(acuse(rfc, lista), lista);
	}

	/**
	 * Lee la cancelacion firmada por el cliente: raiz Cancelacion con RfcEmisor y los UUIDs en Folios.
	 */
	private Element leeCancelacion(byte[] xml) throws CFDiException {
		// Unlike a real signed cancellation, whose XML signature is checked, this stub reads only
		// the root name, RfcEmisor and the Folios and checks no signature.
		Element raiz = parsea(xml).getDocumentElement();
		if (!"Cancelacion".equals(raiz.getLocalName())) {
			throw error("La cancelacion firmada debe tener como raiz Cancelacion y tiene " + raiz.getTagName() + ".");
		}
		return raiz;
	}

	/**
	 * Los UUIDs de los Folios: el atributo UUID de cada hijo o, si no lo tiene, su texto.
	 */
	private String[] getFolios(Element cancelacion) {
		List<String> uuids = new ArrayList<String>();
		NodeList folios = cancelacion.getElementsByTagNameNS("*", "Folios");
		for (int i = 0; i < folios.getLength(); i++) {
			for (Node n = folios.item(i).getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					Element folio = (Element) n;
					uuids.add(folio.hasAttribute("UUID") ? folio.getAttribute("UUID") : folio.getTextContent().trim());
				}
			}
		}
		return uuids.toArray(new String[uuids.size()]);
	}

	private void compruebaPfx(byte[] pfx, String pfxPassword) throws CFDiException {
		try {
			// The PFX is only opened to test its password; unlike a real cancellation, nothing is
			// signed with its key in this stub.
			KeyStore.getInstance("PKCS12").load(new ByteArrayInputStream(pfx), pfxPassword.toCharArray());
		} catch (Exception e) {
			throw error("No se puede abrir el certificado PFX con el password indicado: " + e.getMessage());
		}
	}

	// CONSULTA

	public CancelQueryData getCFDiStatus(String user, String password, String rfcE, String rfcR, String uuid, double total, boolean test) throws CFDiException {
		compruebaUsuario(user, password);
		return consulta(busca(uuid, rfcE, rfcR, total));
	}

	public byte[] getCfdiFromUUID(String user, String password, String rfc, String[] uuids) throws CFDiException {
		compruebaUsuario(user, password);
		Map<String, byte[]> archivos = new LinkedHashMap<String, byte[]>();
		for (int i = 0; i < uuids.length; i++) {
			Comprobante c = comprobantes.get(uuids[i]);
			if (c != null && c.rfcE.equals(rfc)) {
				archivos.put(c.uuid + ".xml", c.xml);
			}
		}
		if (archivos.isEmpty()) {
			throw error("Ninguno de los UUIDs indicados es de un comprobante timbrado del emisor " + rfc + ".");
		}
		return zip(archivos);
	}

	public byte[] getCfdiAck(String user, String password, String[] uuids) throws CFDiException {
		compruebaUsuario(user, password);
		Map<String, byte[]> archivos = new LinkedHashMap<String, byte[]>();
		for (int i = 0; i < uuids.length; i++) {
			Comprobante c = comprobantes.get(uuids[i]);
			if (c != null) {
				archivos.put("ACK_" + c.uuid + ".xml", acuse(c.rfcE, new String[] {c.uuid}).getBytes());
			}
		}
		if (archivos.isEmpty()) {
			throw error("Ninguno de los UUIDs indicados es de un comprobante timbrado.");
		}
		return zip(archivos);
	}

	/**
	 * Busca el comprobante timbrado con ese UUID, emisor, receptor y total.
	 */
	private Comprobante busca(String uuid, String rfcE, String rfcR, double total) throws CFDiException {
		Comprobante c = comprobantes.get(uuid);
		if (c == null) {
			throw error("El UUID " + uuid + " no es de ningun comprobante timbrado.");
		}
		if (!c.rfcE.equals(rfcE)) {
			throw error("El RFC emisor " + rfcE + " no es el del comprobante " + uuid + ".");
		}
		if (!c.rfcR.equals(rfcR)) {
			throw error("El RFC receptor " + rfcR + " no es el del comprobante " + uuid + ".");
		}
		if (Math.abs(c.total - total) >= 0.005) {
			throw error("El total " + total + " no es el del comprobante " + uuid + ".");
		}
		return c;
	}

	private CancelQueryData consulta(Comprobante c) {
		boolean cancelado = CANCELADO.equals(c.estado);
		// The status texts are fixed by the stored state alone, so this stub never answers that a
		// cancellation needs the receiver's acceptance, as the real status query can.
		return new CancelQueryData(cancelado ? "Cancelado sin aceptacion" : "No cancelado", cancelado ? "No cancelable" : "Cancelable sin aceptacion",
				c.estado, "S - Comprobante obtenido satisfactoriamente.");
	}

	/**
	 * Acuse XML con la fecha, el emisor y el estado de cada UUID.
	 */
	private String acuse(String rfcE, String[] uuids) throws CFDiException {
		// Unlike the real cancellation acknowledgement, which carries a signature, this stub
		// returns unsigned XML.
		Document doc = nuevoDocumento();
		Element acuse = doc.createElement("Acuse");
		acuse.setAttribute("Fecha", ahora());
		acuse.setAttribute("RfcEmisor", rfcE);
		doc.appendChild(acuse);
		for (int i = 0; i < uuids.length; i++) {
			Element folio = doc.createElement("Folios");
			folio.setAttribute("UUID", uuids[i]);
			folio.setAttribute("Estatus", comprobantes.get(uuids[i]).estado);
			acuse.appendChild(folio);
		}
		return new String(serializa(doc));
	}

	// UTILIDADES

	private void compruebaUsuario(String user, String password) throws CFDiException {
		if (usuarioValido == null || !usuarioValido.equals(user) || !passwordValido.equals(password)) {
			throw error("Usuario o password incorrectos.");
		}
	}

	private static CFDiException error(String texto) {
		CFDiException e = new CFDiException(texto);
		e.setFaultString(texto);
		return e;
	}

	private Document nuevoDocumento() throws CFDiException {
		return parsea(null);
	}

	/**
	 * Analiza el XML con espacios de nombres; sin datos devuelve un documento vacio.
	 */
	private Document parsea(byte[] xml) throws CFDiException {
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			return xml == null ? db.newDocument() : db.parse(new ByteArrayInputStream(xml));
		} catch (Exception e) {
			throw error("El documento no es un XML bien formado: " + e.getMessage());
		}
	}

	private byte[] serializa(Node nodo) throws CFDiException {
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			t.transform(new DOMSource(nodo), new StreamResult(baos));
			return baos.toByteArray();
		} catch (Exception e) {
			throw error("No se puede generar el XML: " + e.getMessage());
		}
	}

	/** ZIP con el comprobante timbrado o, con soloTimbre, con su timbre. */
	private byte[] zip(Comprobante c, boolean soloTimbre) throws CFDiException {
		return zip(Collections.singletonMap(soloTimbre ? "TFD_" + c.nombre : c.nombre, soloTimbre ? c.timbre : c.xml));
	}

	private byte[] zip(Map<String, byte[]> archivos) throws CFDiException {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ZipOutputStream zos = new ZipOutputStream(baos);
			for (Map.Entry<String, byte[]> archivo : archivos.entrySet()) {
				zos.putNextEntry(new ZipEntry(archivo.getKey()));
				zos.write(archivo.getValue());
				zos.closeEntry();
			}
			zos.close();
			return baos.toByteArray();
		} catch (Exception e) {
			throw error("No se puede comprimir la respuesta: " + e.getMessage());
		}
	}

	private static String ahora() {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
	}

	private static String sella(String cadena) throws CFDiException {
		try {
			return Base64.encodeBase64String(MessageDigest.getInstance("SHA-256").digest(cadena.getBytes("UTF-8")));
		} catch (Exception e) {
			throw error("No se puede sellar el timbre: " + e.getMessage());
		}
	}

	/** Primer hijo directo con ese nombre local. */
	private static Element hijo(Element padre, String nombre) {
		for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && nombre.equals(n.getLocalName())) {
				return (Element) n;
			}
		}
		return null;
	}

	/**
	 * Valor del atributo de ese nombre, sin distinguir mayusculas; con prefijo, el primero que
	 * empiece asi. "" si no lo tiene.
	 */
	private static String atributo(Element e, String nombre, boolean prefijo) {
		NamedNodeMap atributos = e.getAttributes();
		for (int i = 0; i < atributos.getLength(); i++) {
			Attr a = (Attr) atributos.item(i);
			String n = a.getName().toUpperCase();
			if (prefijo ? n.startsWith(nombre.toUpperCase()) : n.equals(nombre.toUpperCase())) {
				return a.getValue();
			}
		}
		return "";
	}

	/**
	 * RFC del Emisor o Receptor: el primer atributo Rfc... del elemento o de sus descendientes.
	 */
	private String getRfc(Element raiz, String nombre) throws CFDiException {
		Element e = hijo(raiz, nombre);
		if (e != null) {
			String rfc = atributo(e, "RFC", true);
			NodeList elementos = e.getElementsByTagName("*");
			for (int i = 0; rfc.length() == 0 && i < elementos.getLength(); i++) {
				rfc = atributo((Element) elementos.item(i), "RFC", true);
			}
			if (rfc.length() > 0) {
				return rfc;
			}
		}
		throw error("El documento no indica el RFC del " + nombre + ".");
	}
}
