/*
 * Runs each command-line program through its main method against a simulated CFDi service started
 * once for the class, and checks what it prints and the files it writes. ejecutaCon prepends user,
 * password, URL and an output folder to every run and captures System.out; trazas also captures
 * one logger's debug output. Many tests first stamp a sample document with timbra, then reuse its
 * UUID to query, cancel or fetch it, so they rely on the simulator keeping that state within the
 * test.
 */
package com.belrara.ediwinws.cfdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringWriter;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.belrara.ediwinws.cfdi.client.CfdiClient;
import com.belrara.ediwinws.cfdi.simulador.ServidorCFDi;
import com.belrara.ediwinws.cfdi.utils.FileUtils;
import com.belrara.ediwinws.cfdi.utils.ZipUtils;

/**
 * Cada programa, ejecutado como lo ejecutan sus usuarios, contra el servicio CFDi simulado.
 */
public class ProgramasCfdiTest {

	/**
	 * Emitter and receiver RFCs for the status and cancellation programs; PFX_PASS opens the
	 * prueba.pfx test resource, while "mala" in the wrong-password test does not.
	 */
	private static final String RFC_E = "EKU9003173C9";
	private static final String RFC_R = "XAXX010101000";
	private static final String PFX_PASS = "clavepfx";

	/**
	 * Shared by all tests: one server for the class, with url built from the port its socket
	 * actually bound.
	 */
	private static SimpleAxisServer servidor;
	private static String url;

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();
	/**
	 * A fresh, empty output folder for each test, so names such as cfdi.xml never collide between
	 * tests.
	 */
	private File salida;

	/**
	 * Lets tests pass any static main, such as GetCfdi::main, as a method reference.
	 */
	private interface Programa {
		void main(String[] args);
	}

	@BeforeClass
	public static void arrancaServicio() throws Exception {
		// The user and password here match what ejecuta passes, so ejecutaCon with any other
		// password exercises the rejection path.
		servidor = ServidorCFDi.arranca(0, "usuario", "clave", true);
		url = "http://localhost:" + servidor.getServerSocket().getLocalPort() + ServidorCFDi.RUTA;
	}

	@AfterClass
	public static void paraServicio() {
		servidor.stop();
	}

	@Before
	public void creaSalida() throws Exception {
		salida = carpeta.newFolder("salida");
	}

	/**
	 * Resolves against the working directory, so the tests must run from the project root.
	 */
	private static String recurso(String nombre) {
		return new File("src/test/resources/" + nombre).getAbsolutePath();
	}

	private String ejecuta(Programa programa, String... args) throws Exception {
		return ejecutaCon("clave", programa, args);
	}

	/** Ejecuta el programa con el usuario, password, URL y salida de la prueba y devuelve lo que escribe. */
	private String ejecutaCon(String password, Programa programa, String... args) throws Exception {
		// Eight fixed arguments come first, then the test's own; a single extra argument gives an
		// array of nine.
		String[] todos = new String[args.length + 8];
		System.arraycopy(new String[] {"-u", "usuario", "-p", password, "-w", url, "-o", salida.getPath()}, 0, todos, 0, 8);
		System.arraycopy(args, 0, todos, 8, args.length);
		PrintStream original = System.out;
		ByteArrayOutputStream texto = new ByteArrayOutputStream();
		// Output is captured as UTF-8, and the original stream is restored in finally so that a
		// failing program still leaves System.out as it was.
		System.setOut(new PrintStream(texto, true, "UTF-8"));
		try {
			programa.main(todos);
		} finally {
			System.setOut(original);
		}
		return texto.toString("UTF-8");
	}

	/** Ejecuta el programa con las trazas de depuracion del logger de la clase y devuelve esas trazas. */
	private String trazas(Class<?> clase, Programa programa, String... args) throws Exception {
		Logger logger = Logger.getLogger(clase);
		StringWriter texto = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), texto);
		logger.addAppender(appender);
		// Forces DEBUG on this logger for the run only. Afterwards the appender is removed and
		// setLevel(null) makes the logger inherit its parent's level again, so later tests see no
		// extra output.
		logger.setLevel(Level.DEBUG);
		try {
			ejecuta(programa, args);
		} finally {
			logger.removeAppender(appender);
			logger.setLevel(null);
		}
		return texto.toString();
	}

	private String lee(String nombre) {
		return new String(FileUtils.lecturaFicheroBinario(new File(salida, nombre)));
	}

	/** Lee el fichero de resultado que el programa dice haber creado. */
	private static String resultado(String texto) {
		// The file path is taken from the program's own "Fichero ... creado." message, so this
		// follows wherever the program actually wrote it.
		Matcher m = Pattern.compile("Fichero (.*) creado\\.").matcher(texto);
		assertTrue(texto, m.find());
		return new String(FileUtils.lecturaFicheroBinario(m.group(1)));
	}

	private static String uuid(String xml) {
		// Takes the first UUID attribute whose value is exactly 36 characters of upper-case hex
		// digits or dashes.
		Matcher m = Pattern.compile("UUID=\"([0-9A-F-]{36})\"").matcher(xml);
		assertTrue(xml, m.find());
		return m.group(1);
	}

	/** Timbra el comprobante con GetCfdi o GetCfdiRetenciones y devuelve su UUID. */
	private String timbra(Programa programa, String comprobante) throws Exception {
		// The stamped copy keeps the input file name inside the output folder, where lee reads it.
		ejecuta(programa, recurso(comprobante));
		return uuid(lee(comprobante));
	}

	@Test
	public void getCfdiTimbraElComprobante() throws Exception {
		String texto = ejecuta(GetCfdi::main, recurso("cfdi.xml"));
		assertTrue(texto, texto.contains("cfdi.xml creado."));
		String xml = lee("cfdi.xml");
		assertTrue(xml, xml.contains("<cfdi:Complemento><tfd:TimbreFiscalDigital"));
		assertTrue(xml, xml.contains("SelloCFD=\"c2VsbG8gZGUgcHJ1ZWJh\""));
		assertTrue(xml, xml.contains("<cfdi:Emisor"));
	}

	@Test
	public void getCfdiConMascaraTimbraCadaFichero() throws Exception {
		File entrada = carpeta.newFolder("entrada");
		byte[] cfdi = FileUtils.lecturaFicheroBinario(recurso("cfdi.xml"));
		FileUtils.escribirFichero(new File(entrada, "a.xml").getPath(), cfdi, 0);
		FileUtils.escribirFichero(new File(entrada, "b.xml").getPath(), cfdi, 0);
		// -i names the input folder in which the mask *.xml is matched. With -d true the inputs
		// are deleted after stamping, as the empty-folder check confirms, and each file gets its
		// own UUID.
		ejecuta(GetCfdi::main, "-i", entrada.getPath(), "-d", "true", "*.xml");
		assertFalse(uuid(lee("a.xml")).equals(uuid(lee("b.xml"))));
		assertEquals(0, entrada.list().length);
	}

	@Test
	public void getTimbreCfdiDevuelveSoloElTimbre() throws Exception {
		ejecuta(GetTimbreCfdi::main, recurso("cfdi.xml"));
		// Only the stamp is written, under the input name prefixed with TFD_.
		String xml = lee("TFD_cfdi.xml");
		assertTrue(xml, xml.contains("<tfd:TimbreFiscalDigital"));
		assertFalse(xml, xml.contains("Comprobante"));
	}

	@Test
	public void getCfdiRetencionesTimbraLaRetencion() throws Exception {
		timbra(GetCfdiRetenciones::main, "retenciones.xml");
		String xml = lee("retenciones.xml");
		assertTrue(xml, xml.contains("<retenciones:Complemento><tfd:TimbreFiscalDigital"));
	}

	@Test
	public void getTimbreCfdiRetencionesDevuelveSoloElTimbre() throws Exception {
		// Captures the GetCfdi logger while GetTimbreCfdiRetenciones runs, and requires the logged
		// password to appear masked as ****.
		String log = trazas(GetCfdi.class, GetTimbreCfdiRetenciones::main, recurso("retenciones.xml"));
		assertTrue(log, log.contains("wsPass=****"));
		String xml = lee("TFD_retenciones.xml");
		assertTrue(xml, xml.contains("<tfd:TimbreFiscalDigital"));
		assertFalse(xml, xml.contains("Retenciones"));
	}

	@Test
	public void getUUIDMuestraElUUID() throws Exception {
		String texto = ejecuta(GetUUID::main, recurso("cfdi.xml"));
		assertTrue(texto, Pattern.compile("UUID obtenido: [0-9A-F-]{36}\\.").matcher(texto).find());
		String log = trazas(GetUUID.class, GetUUID::main, recurso("cfdi.xml"));
		assertTrue(log, log.contains("wsPass=****"));
	}

	@Test
	public void passwordIncorrectoMuestraElTextoDelServicio() throws Exception {
		String texto = ejecutaCon("mala", GetCfdi::main, recurso("cfdi.xml"));
		// The service's message is printed after the file name and a colon.
		assertTrue(texto, texto.contains("cfdi.xml: Usuario o password incorrectos."));
	}

	@Test
	public void getCfdiStatusConsultaVigenteYCancelado() throws Exception {
		String uuid = timbra(GetCfdi::main, "cfdi.xml");
		// The same arguments are used before and after cancellation; only the Estado line should
		// change, from VIGENTE to CANCELADO.
		String[] datos = {"--rfc", RFC_E, "--rfcR", RFC_R, "--uuid", uuid, "--total", "116"};
		assertTrue(resultado(ejecuta(GetCfdiStatus::main, datos)).contains("\t\tEstado: VIGENTE"));
		ejecuta(CancelCfdi::main, "--rfc", RFC_E, "--rfcR", RFC_R, "--uuid", uuid, "--total", "116",
				"--filePfx", recurso("prueba.pfx"), "--pfxPass", PFX_PASS);
		assertTrue(resultado(ejecuta(GetCfdiStatus::main, datos)).contains("\t\tEstado: CANCELADO"));
	}

	@Test
	public void getCfdiStatusDeUnUUIDDesconocido() throws Exception {
		// An unknown UUID still yields a result file, which carries the service's error text
		// instead of a status.
		String texto = resultado(ejecuta(GetCfdiStatus::main, "--rfc", RFC_E, "--rfcR", RFC_R, "--uuid", "X", "--total", "1"));
		assertTrue(texto, texto.contains("Error en la consulta: El UUID X no es de ningun comprobante timbrado."));
	}

	@Test
	public void cancelCfdiCancelaConElPfx() throws Exception {
		String uuid = timbra(GetCfdi::main, "cfdi.xml");
		String texto = ejecuta(CancelCfdi::main, "--rfc", RFC_E, "--rfcR", RFC_R, "--uuid", uuid, "--total", "116",
				"--filePfx", recurso("prueba.pfx"), "--pfxPass", PFX_PASS);
		assertTrue(texto, texto.contains("Comprobante " + uuid + ": Cancelado"));
		String fichero = resultado(texto);
		assertTrue(fichero, fichero.contains("ACK cancelacion:"));
		assertTrue(fichero, fichero.contains("UUID=\"" + uuid + "\""));
	}

	@Test
	public void cancelCfdiConPfxIncorrectoEscribeElError() throws Exception {
		String uuid = timbra(GetCfdi::main, "cfdi.xml");
		String texto = ejecuta(CancelCfdi::main, "--rfc", RFC_E, "--rfcR", RFC_R, "--uuid", uuid, "--total", "116",
				"--filePfx", recurso("prueba.pfx"), "--pfxPass", "mala");
		assertTrue(texto, texto.contains("Error en la cancelacion: No se puede abrir el certificado PFX"));
	}

	@Test
	public void cancelCfdiRetencionesCancelaLosUUIDsDelEmisor() throws Exception {
		String uuid = timbra(GetCfdiRetenciones::main, "retenciones.xml");
		// UUIDs are positional arguments here. The stamped one is cancelled and the unknown OTRO
		// gets its own Error line, so both outcomes appear in one result file.
		String texto = resultado(ejecuta(CancelCfdiRetenciones::main, "--rfc", RFC_E,
				"--filePfx", recurso("prueba.pfx"), "--pfxPass", PFX_PASS, uuid, "OTRO"));
		assertTrue(texto, texto.contains(uuid + ": Cancelado"));
		assertTrue(texto, texto.contains("OTRO: Error"));
	}

	private String cancelacionFirmada(String uuid) throws Exception {
		File fichero = carpeta.newFile();
		// Builds a Cancelacion document with the emitter RFC and one UUID under Folios, then
		// writes it to a new temporary file whose path becomes the program's positional argument.
		String xml = "<Cancelacion RfcEmisor=\"" + RFC_E + "\"><Folios><UUID>" + uuid + "</UUID></Folios></Cancelacion>";
		FileUtils.escribirFichero(fichero.getPath(), xml.getBytes(), 0);
		return fichero.getPath();
	}

	@Test
	public void cancelCfdiSignedCancelaLaCancelacionFirmada() throws Exception {
		String uuid = timbra(GetCfdi::main, "cfdi.xml");
		String texto = ejecuta(CancelCfdiSigned::main, "--rfc", RFC_E, "--rfcR", RFC_R, "--uuid", uuid, "--total", "116",
				cancelacionFirmada(uuid));
		assertTrue(texto, texto.contains("Comprobante " + uuid + ": Cancelado"));
	}

	@Test
	public void cancelCfdiRetencionesSignedCancelaLaCancelacionFirmada() throws Exception {
		String uuid = timbra(GetCfdiRetenciones::main, "retenciones.xml");
		// No --rfc or --uuid options are passed; only the document path follows the fixed
		// arguments.
		String texto = resultado(ejecuta(CancelCfdiRetencionesSigned::main, cancelacionFirmada(uuid)));
		assertTrue(texto, texto.contains(uuid + ": Cancelado"));
	}

	@Test
	public void clienteObtieneComprobantesYAcusesPorUUID() throws Exception {
		String uuid = timbra(GetCfdi::main, "cfdi.xml");
		CfdiClient cliente = new CfdiClient(url);
		ZipUtils zip = new ZipUtils();
		// getCfdiFromUUID returns a ZIP whose entry named after the UUID plus .xml holds the same
		// bytes GetCfdi wrote.
		Hashtable comprobantes = zip.descomprimeArchivo(cliente.getCfdiFromUUID("usuario", "clave", RFC_E, new String[] {uuid}));
		assertEquals(lee("cfdi.xml"), new String((byte[]) comprobantes.get(uuid + ".xml")));
		// Of the two UUIDs only the stamped one yields an acknowledgement, so the ZIP has a single
		// entry, named ACK_ plus the UUID plus .xml.
		Hashtable acuses = zip.descomprimeArchivo(cliente.getCfdiAck("usuario", "clave", new String[] {uuid, "OTRO"}));
		assertEquals(1, acuses.size());
		assertTrue(new String((byte[]) acuses.get("ACK_" + uuid + ".xml")).contains("Estatus=\"VIGENTE\""));
	}
}
