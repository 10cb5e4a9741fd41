/*
 * Encodes and decodes Base64 by streaming through Apache Commons Codec, either file to file or
 * between in-memory byte streams, and also decodes a whole string in one call. Data is copied in
 * chunks of the configured buffer size. The file variants log failures through GestorLogs and
 * return normally, while the stream and string variants log and then rethrow.
 */
package com.belrara.ediwinws.cfdi.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;

import org.apache.commons.codec.binary.Base64InputStream;
import org.apache.commons.codec.binary.Base64OutputStream;

public class Base64 implements Serializable{
	
	/**
	 * Chunk size in bytes for each read. It stays 2048 unless the constructor receives a positive
	 * value, so zero or negative sizes are ignored.
	 */
	private int buffer=2048;
	
	public Base64(){
		super();
	}
	
	public Base64(int bufferSize){
		super();
		if (bufferSize>0){
			buffer=bufferSize;
		}
	}
	
	/**
	 * Example: a 5000-byte source is read as 2048, 2048 and 904 bytes and written as
	 * 4*ceil(5000/3) = 6668 Base64 characters.
	 */
	public void toBase64(String origen, String destino){
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try{
			File fich = new File(destino);
			
			File dir = fich.getParentFile();
			if (dir != null && !dir.exists()){
				dir.mkdirs();
			}
			fich.createNewFile();
			
			fis = new FileInputStream(origen);
			fos = new FileOutputStream(destino);
			
			
			// A line length of -1 disables line splitting, so the output has no separators;
			// closing os is what writes the final padded group.
			Base64OutputStream os = new Base64OutputStream(fos, true, -1, new byte[0]);
			byte[] data = new byte[buffer];
			int leidos;
			
			while((leidos = fis.read(data))!=-1){
				os.write(data, 0, leidos);
			}
			
			os.flush();
			os.close();
			fos.close();
			fis.close();
		}
		catch(Exception e){
			GestorLogs.error(this, "toBase64", 
						"Al pasar a base 64: "+e.toString() );
		}
		finally{
			// Closes the files on the error path too; on success they are already closed.
			try{
				if (fis != null) fis.close();
				if (fos != null) fos.close();
			}
			catch(Exception e){}
		}
	}
	
	/**
	 * Closes both streams passed in, including the caller's output stream, whose bytes stay
	 * readable through toByteArray afterwards.
	 */
	public void toBase64(ByteArrayInputStream bais, ByteArrayOutputStream baos) throws Exception{
		try{
						
			Base64OutputStream os = new Base64OutputStream(baos, true, -1, new byte[0]);
			byte[] data = new byte[buffer];
			int leidos;
			
			while((leidos = bais.read(data))!=-1){
				os.write(data, 0, leidos);
			}
			
			os.flush();
			os.close();
			baos.close();
			bais.close();
		}
		catch(Exception ex){
			GestorLogs.error(this, "toBase64", 
					"Al pasar a base 64. ByteArray: "+ex.toString() );
			throw ex;
		}
	}
	
	/**
	 * Decoded bytes are written to the destination as they arrive, so a failure midway leaves a
	 * partly written file while the method still returns normally.
	 */
	public void fromBase64(String origen, String destino){
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try{
			File fich = new File(destino);
			
			File dir = fich.getParentFile();
			if (dir != null && !dir.exists()){
				dir.mkdirs();
			}
			fich.createNewFile();
			
			fis = new FileInputStream(origen);
			fos = new FileOutputStream(destino);
			
			
			Base64InputStream b64is = new Base64InputStream(fis);
			byte[] data = new byte[buffer];
			int leidos;
			
			while((leidos = b64is.read(data))!=-1){
				fos.write(data, 0, leidos);
			}
			
			fos.flush();
			fos.close();
			b64is.close();
			fis.close();
		}
		catch(Exception e){
			GestorLogs.error(this, "fromBase64", 
						"Al descodificar base 64: "+e.toString());
		}
		finally{
			// Closes the files on the error path too; on success they are already closed.
			try{
				if (fis != null) fis.close();
				if (fos != null) fos.close();
			}
			catch(Exception e){}
		}
	}
	
	public byte[] fromBase64(String origen) throws Exception{
		try{
			return org.apache.commons.codec.binary.Base64.decodeBase64(origen);
		}
		catch (Exception ex){
			GestorLogs.error(this, "fromBase64", 
					"Al decodificar base 64. String: "+ex.toString());
			throw ex;
		}
	}
}
