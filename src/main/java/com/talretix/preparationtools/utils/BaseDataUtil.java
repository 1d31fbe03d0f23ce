/*
 * Tests an integer file-type code against fixed values: 1 to 5, 7 and 8 each have one predicate,
 * and no method here returns true for 6 or any other code.
 */
package com.talretix.preparationtools.utils;

public class BaseDataUtil {
	public static boolean isJiaoAn(int fileType) {
		return fileType == 1;
	}

	public static boolean isShiPin(int fileType) {
		return fileType == 2;
	}

	public static boolean isShiTi(int fileType) {
		return fileType == 3;
	}

	public static boolean isShiJuan(int fileType) {
		return fileType == 4;
	}

	public static boolean isXueXiDan(int fileType) {
		return fileType == 5;
	}

	public static boolean isKeJian(int fileType) {
		return fileType == 7;
	}
	public static boolean isYuejuan(int fileType) {
		return fileType == 8;
	}

}
