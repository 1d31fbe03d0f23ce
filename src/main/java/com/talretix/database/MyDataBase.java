/*
 * Opens the app's SQLite database and, when it is first created, builds a single table with an
 * autoincrement _id and a TEXT column t.
 */
package com.talretix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDataBase extends SQLiteOpenHelper {
	
	/**
	 * 数据库名tag
	 */
	public static final String DB_NAME = "tag";

	/**
	 * 表名tags
	 */
	public static final String TABLE_NAME = "tags";
	/**
	 * tag
	 */
	public static final String TAG = "t";
	/**
	 * id
	 */
	public static final String S_ID = "_id";
	/**
	 * 数据库版本号
	 */
	public static final int VERSION = 1;


	public MyDataBase(Context context) {

		// The database file is named with TABLE_NAME, "tags", at VERSION 1 with the default cursor
		// factory; DB_NAME is not passed here.
		this(context, TABLE_NAME , null, VERSION);
	}

	public MyDataBase(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		String sql = "create table "+TABLE_NAME+" ( "+S_ID+" integer primary key autoincrement , "+TAG+" TEXT)";
		db.execSQL(sql);
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

	
}
