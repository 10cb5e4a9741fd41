/*
 * Checks that a file encoded to Base64 and decoded back, into files in the working directory,
 * keeps its bytes unchanged.
 */
package com.belrara.ediwinws.cfdi.utils;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;

import org.junit.Test;

public class Base64Test {

	@Test
	public void codificaYDescodificaFicherosSinDirectorio() {
		String origen = "src/test/resources/cfdi.xml";
		File codificado = new File("cfdi.b64");
		File descodificado = new File("cfdi.b64.xml");
		try {
			Base64 base64 = new Base64();
			base64.toBase64(origen, codificado.getName());
			base64.fromBase64(codificado.getName(), descodificado.getName());
			assertArrayEquals(FileUtils.lecturaFicheroBinario(origen), FileUtils.lecturaFicheroBinario(descodificado));
		} finally {
			// Deletes both generated files even when a step or the assertion fails.
			codificado.delete();
			descodificado.delete();
		}
	}
}
