/*
 * Reads and writes single values in the app's private preferences file "SaveInfo". One Editor is
 * created in the constructor and reused for every write. Each put commits at once, writing to
 * storage synchronously before it returns. The getters return "", -1 or false when a key is
 * absent.
 */
package com.talretix.preparationtools.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreUtils {

	public Context context;

	private SharedPreferences sharedPre;
	private SharedPreferences.Editor edit;

	@SuppressLint("CommitPrefEdits")
	public SharedPreUtils(Context context) {

		this.context = context;

		// 产生一个preference
		sharedPre = context.getSharedPreferences("SaveInfo",
				Context.MODE_PRIVATE);
		// Every put reuses this editor. Each commit applies the pending change, and the editor
		// stays usable afterwards.
		edit = sharedPre.edit();

	}

	/**
	 * 存一个String到SharedPreferences中
	 * 
	 * @param strKey
	 * @param str
	 */
	public void putSharedPreString(String strKey, String str) {
		edit.putString(strKey, str);
		edit.commit();
	}

	/**
	 * 存一个int到SharedPreferences中
	 * 
	 * @param strKey
	 * @param v
	 */
	public void putSharedPreInt(String strKey, int v) {
		edit.putInt(strKey, v);
		edit.commit();
	}

	/**
	 * 存一个boolean到SharedPreferences中
	 * 
	 * @param strKey
	 * @param v
	 */
	public void putSharedPreBoolean(String strKey, boolean v) {
		edit.putBoolean(strKey, v);
		edit.commit();
	}

	/**
	 * 从SharedPreferences中获取一个String
	 * 
	 * @param strKey
	 */
	public String getSharedPreString(String strKey) {
		// A missing key gives an empty string, so a stored empty string cannot be told apart from
		// no value.
		return sharedPre.getString(strKey, "");
	}

	/**
	 * 从SharedPreferences中获取一个int值
	 * 
	 * @param strKey
	 */
	public int getSharedPreInt(String strKey) {
		// A missing key gives -1, so a stored -1 cannot be told apart from no value.
		return sharedPre.getInt(strKey, -1);
	}
	
	/**
	 * 从SharedPreferences中获取一个boolean值
	 * 
	 * @param strKey
	 */
	public boolean getSharedPreBoolean(String strKey)
	{
		return sharedPre.getBoolean(strKey, false);
	}
}
