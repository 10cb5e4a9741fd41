/*
 * Checks the command-line programs' argument and property rules, their file and mask resolution,
 * and CfdiClient's error when nothing listens at the URL, all without a running service. Each case
 * builds a program, feeds it arguments or properties directly, and asserts on the CfdiException
 * code and text.
 */
package com.belrara.ediwinws.cfdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.ServerSocket;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.belrara.ediwinws.cfdi.client.CfdiClient;
import com.belrara.ediwinws.cfdi.client.CfdiException;

/**
 * Reglas de los programas que no necesitan el servicio: comprobacion de argumentos y propiedades,
 * resolucion de ficheros y mascaras, y el error de conexion de CfdiClient.
 */
public class CfdiProgramTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	/**
	 * Arguments are added before verifyProperties runs. The AssertionError from fail is not caught
	 * here, so a missing error still fails the test, and only the start of the message is
	 * compared.
	 */
	private static void compruebaError(CfdiProgram programa, String[] args, String texto) {
		try {
			programa.addArguments(args);
			programa.verifyProperties();
			fail("Se esperaba el error: " + texto);
		} catch (CfdiException e) {
			assertEquals(CfdiException.ERROR_PARAMETROS, e.getCod());
			assertTrue(e.getText(), e.getText().startsWith(texto));
		}
	}

	@Test
	public void faltanParametrosObligatorios() throws Exception {
		compruebaError(new GetCfdi(), new String[] {"-p", "p", "a.xml"}, "Falta por insertar el usuario");
		compruebaError(new GetCfdi(), new String[] {"-u", "u", "a.xml"}, "Falta por insertar el password");
		// An empty value after -w counts as a missing URL.
		compruebaError(new GetCfdi(), new String[] {"-u", "u", "-p", "p", "-w", "", "a.xml"}, "Falta por insertar la url");
		compruebaError(new GetCfdi(), new String[] {"-u", "u", "-p", "p"}, "Falta por insertar el comprobante");
		// User, password, both RFCs and a UUID are given, but --total and every PFX option are
		// absent; this surfaces as the generic client-parameters error.
		compruebaError(new CancelCfdi(), new String[] {"-u", "u", "-p", "p", "--rfc", "R", "--rfcR", "R", "--uuid", "X"},
				"Error al procesar los parametros del cliente");
	}

	@Test
	public void ayudaSinErrorConTodosLosDatos() throws Exception {
		GetCfdi programa = new GetCfdi();
		programa.addArguments(new String[] {"-u", "u", "-p", "p", "-h", "a.xml"});
		// -h makes verifyProperties return false without throwing, even when user, password and
		// file are all given.
		assertEquals(false, programa.verifyProperties());
	}

	@Test
	public void resuelveFicherosYMascaras() throws Exception {
		File dir = carpeta.newFolder("entrada");
		new File(dir, "a.xml").createNewFile();
		new File(dir, "b.xml").createNewFile();
		GetCfdi programa = new GetCfdi();
		String separado = dir.getPath() + File.separator;

		programa.getProperties().setProperty("f", "a.xml");
		// A relative name is resolved against the given directory plus one separator, so a.xml
		// becomes the folder path, a separator and a.xml.
		assertEquals(separado + "a.xml", programa.getFilePath("f", dir.getPath()));
		assertEquals(separado + "a.xml", programa.getMaskFilePath("f", dir.getPath(), false));

		programa.getProperties().setProperty("f", dir.getPath() + File.separator + "*.xml");
		// A mask that already carries its directory comes back unchanged, so the nonexistent
		// default directory is never consulted.
		assertEquals(separado + "*.xml", programa.getMaskFilePath("f", "/no/existe", false));

		programa.getProperties().setProperty("f", "*.txt");
		try {
			programa.getMaskFilePath("f", dir.getPath(), false);
			fail("Una mascara sin ficheros es un error");
		} catch (CfdiException e) {
			assertTrue(e.getText(), e.getText().contains("que cumplan la mascara *.txt"));
		}

		programa.getProperties().setProperty("f", "c.xml");
		try {
			programa.getFilePath("f", dir.getPath());
			fail("Un fichero que no existe es un error");
		} catch (CfdiException e) {
			assertEquals("No existe el fichero " + separado + "c.xml", e.getText());
		}
	}

	@Test
	public void clienteSinServicioDevuelveErrorDeConexion() throws Exception {
		// Port 0 lets the system pick a free port, and closing the socket at once leaves nothing
		// listening there. The call therefore gets a refused connection, which the client reports
		// as ERROR_GET_CFDI.
		ServerSocket libre = new ServerSocket(0);
		int puerto = libre.getLocalPort();
		libre.close();
		CfdiClient cliente = new CfdiClient("http://localhost:" + puerto + "/EdiwinWS/services/CFDi");
		try {
			cliente.getCfdi("u", "p", new byte[] {1});
			fail("Sin servicio la llamada debe fallar");
		} catch (CfdiException e) {
			assertEquals(CfdiException.ERROR_GET_CFDI, e.getCod());
			assertTrue(e.getText(), e.getText().contains("Connection refused"));
		}
	}
}
