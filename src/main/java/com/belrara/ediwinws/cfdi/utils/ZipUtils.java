/*
 * Builds and reads ZIP archives entirely in memory. comprimeArchivo wraps one byte array as a
 * single named entry, and descomprimeArchivo turns an archive back into a table from entry name to
 * contents, skipping directory entries.
 */
package com.belrara.ediwinws.cfdi.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

	/**
	 * Devuelve un ZIP con una sola entrada, de nombre nombreArchivo y contenido datos.
	 */
	public byte[] comprimeArchivo(String nombreArchivo, byte[] datos) throws IOException{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ZipOutputStream zos = new ZipOutputStream(baos);
		zos.putNextEntry(new ZipEntry(nombreArchivo));
		zos.write(datos);
		zos.closeEntry();
		// Closing the stream writes the archive's central directory, so the bytes must be taken
		// only after this call.
		zos.close();
		return baos.toByteArray();
	}

	/**
	 * Devuelve las entradas del ZIP: nombre de la entrada y sus bytes.
	 */
	public Hashtable descomprimeArchivo(byte[] zip) throws IOException{
		Hashtable<String, byte[]> archivos = new Hashtable<String, byte[]>();
		ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(zip));
		ZipEntry entrada;
		byte[] buffer = new byte[2048];
		while ((entrada = zis.getNextEntry()) != null){
			if (!entrada.isDirectory()){
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				int leidos;
				// read returns -1 at the end of the current entry, not of the archive; the next
				// getNextEntry moves on to the following one.
				while ((leidos = zis.read(buffer)) != -1){
					baos.write(buffer, 0, leidos);
				}
				// A later entry with the same name replaces an earlier one, since the table keeps
				// one value per key.
				archivos.put(entrada.getName(), baos.toByteArray());
			}
		}
		zis.close();
		return archivos;
	}
}
