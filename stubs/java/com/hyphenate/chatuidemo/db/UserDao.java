/*
 * Stand-in for the Hyphenate demo's UserDao: the contacts the app saves (user name, nickname,
 * avatar), kept in the demo's SQLite table (DbOpenHelper.USER_TABLE).
 */
package com.hyphenate.chatuidemo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class UserDao {

    private final Context context;

    public UserDao(Context context) {
        this.context = context;
    }

    /** Replaces the saved contacts with these. */
    public void saveContactList(List<EaseUser> contactList) {
        SQLiteDatabase db = DbOpenHelper.getInstance(context).getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(DbOpenHelper.USER_TABLE, null, null);
            for (EaseUser user : contactList) {
                if (user.getUsername() == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put(DbOpenHelper.USER_COLUMN_NAME_ID, user.getUsername());
                values.put(DbOpenHelper.USER_COLUMN_NICK, user.getNick());
                values.put(DbOpenHelper.USER_COLUMN_AVATAR, user.getAvatar());
                db.replace(DbOpenHelper.USER_TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The saved contacts by user name. */
    public Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> users = new Hashtable<String, EaseUser>();
        SQLiteDatabase db = DbOpenHelper.getInstance(context).getReadableDatabase();
        Cursor cursor = db.query(DbOpenHelper.USER_TABLE, null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                EaseUser user = new EaseUser(cursor.getString(cursor.getColumnIndexOrThrow(DbOpenHelper.USER_COLUMN_NAME_ID)));
                user.setNickname(cursor.getString(cursor.getColumnIndexOrThrow(DbOpenHelper.USER_COLUMN_NICK)));
                user.setAvatar(cursor.getString(cursor.getColumnIndexOrThrow(DbOpenHelper.USER_COLUMN_AVATAR)));
                users.put(user.getUsername(), user);
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    public void deleteContact(String username) {
        SQLiteDatabase db = DbOpenHelper.getInstance(context).getWritableDatabase();
        db.delete(DbOpenHelper.USER_TABLE, DbOpenHelper.USER_COLUMN_NAME_ID + " = ?", new String[]{username});
    }
}
