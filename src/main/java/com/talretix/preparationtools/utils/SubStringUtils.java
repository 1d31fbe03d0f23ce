/*
 * Drops the first two and last three characters; null or empty input returns null.
 */
package com.talretix.preparationtools.utils;

public class SubStringUtils {

	public static String subStr(String str) {
		
		if(str == null || str.equals("")){
			return null;
		}else{
			return str.substring(2, str.length()-3);
		}
	}
	
}
