package com.belrara.ediwinws.cfdi.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import com.belrara.ediwinws.cfdi.client.CfdiException;

public class FileUtils {

	private FileUtils(){
		super();
	}

	/**
	 * Devuelve el directorio terminado en separador.
	 */
	public static String preparaRutaDirectorio(String directorio){
		if (directorio.endsWith("/") || directorio.endsWith(File.separator)){
			return directorio;
		}
		return directorio + File.separator;
	}

	private static int finDirectorio(String ruta){
		return Math.max(ruta.lastIndexOf('/'), ruta.lastIndexOf(File.separatorChar));
	}

	/**
	 * Devuelve el directorio de la ruta, sin separador final, o "" si no lo tiene.
	 */
	public static String getFileDir(String ruta){
		int fin = finDirectorio(ruta);
		return fin < 0 ? "" : ruta.substring(0, fin);
	}

	public static String getFileName(String ruta){
		return ruta.substring(finDirectorio(ruta) + 1);
	}

	/**
	 * Devuelve la extension del fichero sin el punto, o "" si no la tiene.
	 */
	public static String getFileExtension(String ruta){
		String nombre = getFileName(ruta);
		int punto = nombre.lastIndexOf('.');
		return punto < 0 ? "" : nombre.substring(punto + 1);
	}

	/**
	 * Cambia la extension del fichero; con una extension vacia la quita.
	 */
	public static String changeFileExt(String ruta, String extension){
		String nombre = getFileName(ruta);
		int punto = nombre.lastIndexOf('.');
		String base = punto < 0 ? ruta : ruta.substring(0, ruta.length() - nombre.length() + punto);
		return extension.length() > 0 ? base + "." + extension : base;
	}

	/**
	 * Devuelve los nombres de los ficheros del directorio que cumplen la mascara ('*' vale por
	 * cualquier texto), relativos al directorio y ordenados; recursivo entra en los subdirectorios.
	 */
	public static String[] getFiles(String directorio, String mascara, boolean recursivo){
		StringBuilder regex = new StringBuilder();
		String[] partes = mascara.split("\\*", -1);
		for (int i = 0; i < partes.length; i++){
			if (i > 0){
				regex.append(".*");
			}
			regex.append(Pattern.quote(partes[i]));
		}
		List<String> ficheros = new ArrayList<String>();
		buscaFicheros(new File(directorio), "", Pattern.compile(regex.toString()), recursivo, ficheros);
		return ficheros.toArray(new String[ficheros.size()]);
	}

	private static void buscaFicheros(File directorio, String prefijo, Pattern mascara, boolean recursivo, List<String> ficheros){
		File[] contenido = directorio.listFiles();
		if (contenido == null){
			return;
		}
		Arrays.sort(contenido);
		for (int i = 0; i < contenido.length; i++){
			File f = contenido[i];
			if (f.isDirectory()){
				if (recursivo){
					buscaFicheros(f, prefijo + f.getName() + "/", mascara, recursivo, ficheros);
				}
			} else if (mascara.matcher(f.getName()).matches()){
				ficheros.add(prefijo + f.getName());
			}
		}
	}

	public static byte[] lecturaFicheroBinario(String ruta){
		return lecturaFicheroBinario(new File(ruta));
	}

	/**
	 * Devuelve el contenido del fichero, o null si no se puede leer.
	 */
	public static byte[] lecturaFicheroBinario(File fichero){
		try{
			FileInputStream fis = new FileInputStream(fichero);
			try{
				byte[] datos = new byte[(int) fichero.length()];
				int total = 0;
				int leidos;
				while (total < datos.length && (leidos = fis.read(datos, total, datos.length - total)) != -1){
					total += leidos;
				}
				return datos;
			} finally{
				fis.close();
			}
		} catch (IOException e){
			GestorLogs.error(FileUtils.class, "Lectura fichero", "No se puede leer el fichero " + fichero + ": " + e.toString());
			return null;
		}
	}

	/**
	 * Escribe en el fichero los datos desde la posicion inicio.
	 */
	public static void escribirFichero(String ruta, byte[] datos, int inicio) throws CfdiException{
		try{
			FileOutputStream fos = new FileOutputStream(ruta);
			try{
				fos.write(datos, inicio, datos.length - inicio);
			} finally{
				fos.close();
			}
		} catch (IOException e){
			throw new CfdiException(CfdiException.ERROR_PROCESO, "No se puede escribir el fichero " + ruta + ": " + e.toString());
		}
	}

	/**
	 * Borra el fichero; si ya no existe, no hace nada.
	 */
	public static boolean borrarFichero(String ruta){
		return new File(ruta).delete();
	}
}
