/*
 * Stores, checks, lists and deletes text tags in the tags table. Each method opens its own
 * MyDataBase, works on it and closes it, so the helper holds no open connection between calls.
 * insert calls isexist first, which opens and closes a second instance.
 */
package com.talretix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class MyDataBaseHelp {

	private Context context;
	
	/**
	 * querypath clears and refills this same list and returns it, so a result a caller already
	 * holds changes on the next call.
	 */
	private List<String> tags;
	
	private MyDataBase dataBase;
	
	
	private String tag;
	

	
	public MyDataBaseHelp(Context context) {
		
		this.context = context;
		
		tags = new ArrayList<String>();
		
	}
	
	
	
	
	/**
	 * 添加到数据库
	 * @param tag
	 */
	public void insert(String tag){
		
		dataBase = new MyDataBase(context);
		
		SQLiteDatabase sqLiteDatabase = dataBase.getWritableDatabase();
		
		ContentValues contentValues = new ContentValues();
		
		// For a tag that is already present, contentValues stays empty, so no t value is put for
		// that insert.
		if (!isexist(tag)) {
			
			contentValues.put("t", tag);
			
		}
		
		sqLiteDatabase.insert(MyDataBase.TABLE_NAME, null, contentValues);
		
		dataBase.close();
		
	}
	
	
	
	
	/**
	 * 判断是否已经存在数据库中
	 * @param tag1
	 * @return true 表示 已经存在， false 表示不存在
	 */
	public boolean isexist(String tag1){
		
		// Every row is loaded before comparing. tag1 must not be null when the table has rows, or
		// equals throws.
		List<String> lists = new ArrayList<String>();
		
		boolean isIn = false;
		
		dataBase = new MyDataBase(context);
		
		SQLiteDatabase sqLiteDatabase = dataBase.getWritableDatabase();
		
		Cursor cursor = sqLiteDatabase.query(MyDataBase.TABLE_NAME , null,
				null, null, null, null, null);
		
		while (cursor.moveToNext()) {
		
			tag = cursor.getString(cursor.getColumnIndex(MyDataBase.TAG));
			
			lists.add(tag);
			
		}
		
		for (int j = 0; j < lists.size(); j++) {
			
			if (tag1.equals(lists.get(j))) {
				
				isIn =  true;
				
			}
			
		}
		
		dataBase.close();

		return isIn;
	}
	
	/**
	 * 查找数据库
	 * @return
	 */
	public List<String> querypath(){
		
		
		tags.clear();
		
		dataBase = new MyDataBase(context);
		
		SQLiteDatabase sqLiteDatabase = dataBase.getWritableDatabase();
		
		Cursor cursor = sqLiteDatabase.query(MyDataBase.TABLE_NAME, null, null, null, null, null, null);
		
		while(cursor.moveToNext()){
		
			tag = cursor.getString(cursor.getColumnIndex(MyDataBase.TAG));
		
			if (tag != null) {
				
				// Results are gathered in the shared list, which is emptied at the start of each call.
				tags.add(tag);
				
			}
			
		}
		
		cursor.close();
		
		dataBase.close();
		
		return tags;
		
	}
	
	
	/**
	 * 删除一行
	 * @param tag
	 */
	public void deleteTag(String tag){
		
		dataBase = new MyDataBase(context);
		
		SQLiteDatabase sqLiteDatabase = dataBase.getWritableDatabase();
		
		// Removes every row whose t equals tag, so duplicates are removed too.
		sqLiteDatabase.delete(MyDataBase.TABLE_NAME, "t=?", new String[]{tag});
		
		dataBase.close();
		
	}
	
}
