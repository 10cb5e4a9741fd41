package com.belrara.ediwinws.cfdi.utils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

	private StringUtils(){
		super();
	}

	public static boolean isEmpty(String cadena){
		return cadena == null || cadena.length() == 0;
	}

	public static String reemplazaCadena(String cadena, String buscada, String nueva){
		return cadena.replace(buscada, nueva);
	}

	/**
	 * Une las cadenas con el separador; una lista nula da la cadena vacia.
	 */
	public static String getListaCadenas(String[] cadenas, String separador){
		StringBuilder sb = new StringBuilder();
		if (cadenas != null){
			for (int i = 0; i < cadenas.length; i++){
				if (i > 0){
					sb.append(separador);
				}
				sb.append(cadenas[i]);
			}
		}
		return sb.toString();
	}

	/**
	 * Devuelve los valores no vacios de una lista separada por comas; una lista nula da un array vacio.
	 */
	public static String[] getCadenasComaLista(String lista){
		List<String> cadenas = new ArrayList<String>();
		if (lista != null){
			String[] partes = lista.split(",");
			for (int i = 0; i < partes.length; i++){
				String valor = partes[i].trim();
				if (valor.length() > 0){
					cadenas.add(valor);
				}
			}
		}
		return cadenas.toArray(new String[cadenas.size()]);
	}
}
