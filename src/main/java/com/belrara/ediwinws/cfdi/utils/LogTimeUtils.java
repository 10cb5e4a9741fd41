/*
 * Time helpers for log lines. They give the current epoch milliseconds, a timestamp formatted as
 * dd/MM/yyyy HH:mm:ss.SSS in the default time zone, and a duration split into minutes, seconds and
 * milliseconds.
 */
package com.belrara.ediwinws.cfdi.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LogTimeUtils {

	public static long getTime(){
		long t = 0;
		
		try{
			t = Calendar.getInstance().getTime().getTime();
		}
		catch (Exception e){}
		
		return t;
	}
	
	public static String date2String( long t ){
		SimpleDateFormat sdf = null;
		Date d = null;
		String s = "";
		
		try{
			sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS");
			d = (Calendar.getInstance()).getTime();
			d.setTime( t );
			s = sdf.format(d);
		}
		catch (Exception e){}
		
		return s;
	}
	
	public static String time2String( long t ){
		String s ="";
		int min = 0,sec = 0,milisec=0;
	
		try{
			// Example: 125500 ms gives "2 min, 5 seg, 500 milis"; minutes are not folded into
			// hours.
			min = (int) t/(60*1000);
			// seconds left over after the whole minutes
			sec = (int) (t/(1000)%60);
			milisec = (int) (t%1000);
		}
		catch (Exception e){}
		finally{
			s = min+" min, "
				+sec+" seg, "
				+milisec+" milis";
		}
		
		return s;
	}
	
	
}
