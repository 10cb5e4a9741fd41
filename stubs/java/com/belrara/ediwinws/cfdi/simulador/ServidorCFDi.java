// Sustituto del servicio web CFDi (stubs/): servidor SOAP de pruebas, no el servicio real.
package com.belrara.ediwinws.cfdi.simulador;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

/**
 * Sustituto del servicio web CFDi: servidor SOAP de Axis (SimpleAxisServer) en este equipo que
 * atiende el puerto CFDi con CFDiSimulado, en la ruta de la direccion por defecto de
 * CFDiServiceLocator.
 */
public class ServidorCFDi {

	public static final String RUTA = "/EdiwinWS/services/CFDi";

	/**
	 * Arranca el servidor en el puerto indicado (0 elige uno libre) con el usuario y password que
	 * admite el servicio.
	 */
	public static SimpleAxisServer arranca(int puerto, String usuario, String password, boolean daemon) throws Exception{
		CFDiSimulado.inicia(usuario, password);
		SimpleAxisServer servidor = new SimpleAxisServer();
		servidor.setMyConfig(new FileProvider(ServidorCFDi.class.getResourceAsStream("/cfdiSimulado.wsdd")));
		servidor.setServerSocket(new ServerSocket(puerto, 50, InetAddress.getLoopbackAddress()));
		servidor.start(daemon);
		return servidor;
	}

	public static void main(String[] args) throws Exception{
		if (args.length < 2){
			System.out.println("Modo de empleo: ServidorCFDi usuario password [puerto]");
			return;
		}
		int puerto = args.length > 2 ? Integer.parseInt(args[2]) : 8081;
		SimpleAxisServer servidor = arranca(puerto, args[0], args[1], false);
		System.out.println("Servicio CFDi simulado en http://localhost:" + servidor.getServerSocket().getLocalPort() + RUTA);
	}
}
