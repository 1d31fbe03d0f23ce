/*
 * Stand-in for the Hyphenate demo's DbOpenHelper: the demo's SQLite database, one file for each
 * signed-in user (USER_demo.db), with the contacts table (UserDao) and the invitation table
 * (InviteMessgeDao).
 */
package com.hyphenate.chatuidemo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hyphenate.chat.EMClient;

public class DbOpenHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;

    static final String USER_TABLE = "users";
    static final String USER_COLUMN_NAME_ID = "username";
    static final String USER_COLUMN_NICK = "nick";
    static final String USER_COLUMN_AVATAR = "avatar";

    static final String INVITE_TABLE = "new_friends_msgs";
    static final String INVITE_COLUMN_ID = "id";
    static final String INVITE_COLUMN_FROM = "username";
    static final String INVITE_COLUMN_GROUP_ID = "groupid";
    static final String INVITE_COLUMN_GROUP_NAME = "groupname";
    static final String INVITE_COLUMN_REASON = "reason";
    static final String INVITE_COLUMN_STATUS = "status";
    static final String INVITE_COLUMN_TIME = "time";

    private static DbOpenHelper instance;

    private final String user;

    private DbOpenHelper(Context context, String user) {
        super(context, user + "_demo.db", null, DATABASE_VERSION);
        this.user = user;
    }

    /** The database of the user signed in now. */
    public static synchronized DbOpenHelper getInstance(Context context) {
        String user = EMClient.getInstance().getCurrentUser();
        if (instance == null || !instance.user.equals(user)) {
            if (instance != null) {
                instance.close();
            }
            instance = new DbOpenHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context, user);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + USER_TABLE + " ("
                + USER_COLUMN_NAME_ID + " TEXT PRIMARY KEY, "
                + USER_COLUMN_NICK + " TEXT, "
                + USER_COLUMN_AVATAR + " TEXT);");
        db.execSQL("CREATE TABLE " + INVITE_TABLE + " ("
                + INVITE_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + INVITE_COLUMN_FROM + " TEXT, "
                + INVITE_COLUMN_GROUP_ID + " TEXT, "
                + INVITE_COLUMN_GROUP_NAME + " TEXT, "
                + INVITE_COLUMN_REASON + " TEXT, "
                + INVITE_COLUMN_STATUS + " TEXT, "
                + INVITE_COLUMN_TIME + " INTEGER);");
    }

    /**
     * Empty in this stub, since the schema has a single version; the demo's helper alters its
     * tables here when the version rises.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
