/*
 * Maps a gender code to text or a flag: 1 is male, 0 is female, and any other code gives an empty
 * string and false.
 */
package com.talretix.preparationtools.utils;

public class SexUtil {
	public static String getSex(int xingbie) {
		String sex = "";
		if (xingbie == 1) {
			sex = "男";
		} else if (xingbie == 0) {
			sex = "女";
		}
		return sex;
	}

	public static boolean isMale(int xingbie) {
		boolean is_male = false;
		if (xingbie == 1) {
			is_male = true;
		} else if (xingbie == 0) {
			is_male = false;
		}
		return is_male;
	}
}
