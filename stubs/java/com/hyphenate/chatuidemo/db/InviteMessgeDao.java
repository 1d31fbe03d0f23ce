/*
 * Stand-in for the Hyphenate demo's InviteMessgeDao: the friend and group invitations kept in the
 * demo's SQLite table (DbOpenHelper.INVITE_TABLE). The chat service that would deliver them can't
 * be had, so the table holds only what was stored in it.
 */
package com.hyphenate.chatuidemo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.chatuidemo.domain.InviteMessage;

import java.util.ArrayList;
import java.util.List;

public class InviteMessgeDao {

    private final Context context;

    public InviteMessgeDao(Context context) {
        this.context = context;
    }

    /** The applications and invitations that concern a group, oldest first. */
    public List<InviteMessage> getGroupApplyMessages() {
        List<InviteMessage> messages = new ArrayList<InviteMessage>();
        SQLiteDatabase db = DbOpenHelper.getInstance(context).getReadableDatabase();
        Cursor cursor = db.query(DbOpenHelper.INVITE_TABLE, null,
                DbOpenHelper.INVITE_COLUMN_GROUP_ID + " IS NOT NULL AND " + DbOpenHelper.INVITE_COLUMN_GROUP_ID + " != ?",
                new String[]{""}, null, null, DbOpenHelper.INVITE_COLUMN_ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                InviteMessage msg = new InviteMessage();
                msg.setId(cursor.getInt(cursor.getColumnIndexOrThrow(DbOpenHelper.INVITE_COLUMN_ID)));
                msg.setFrom(cursor.getString(cursor.getColumnIndexOrThrow(DbOpenHelper.INVITE_COLUMN_FROM)));
                msg.setGroupId(cursor.getString(cursor.getColumnIndexOrThrow(DbOpenHelper.INVITE_COLUMN_GROUP_ID)));
                msg.setGroupName(cursor.getString(cursor.getColumnIndexOrThrow(DbOpenHelper.INVITE_COLUMN_GROUP_NAME)));
                msg.setReason(cursor.getString(cursor.getColumnIndexOrThrow(DbOpenHelper.INVITE_COLUMN_REASON)));
                msg.setTime(cursor.getLong(cursor.getColumnIndexOrThrow(DbOpenHelper.INVITE_COLUMN_TIME)));
                String status = cursor.getString(cursor.getColumnIndexOrThrow(DbOpenHelper.INVITE_COLUMN_STATUS));
                if (status != null) {
                    msg.setStatus(InviteMessage.InviteMessageStatus.valueOf(status));
                }
                messages.add(msg);
            }
        } finally {
            cursor.close();
        }
        return messages;
    }

    /** The column of an invitation's status (an InviteMessageStatus name). */
    public static final String COLUMN_NAME_STATUS = DbOpenHelper.INVITE_COLUMN_STATUS;

    /** Changes the stored invitation msgId, e.g. its status once the user answered it. */
    public void updateMessage(int msgId, ContentValues values) {
        SQLiteDatabase db = DbOpenHelper.getInstance(context).getWritableDatabase();
        db.update(DbOpenHelper.INVITE_TABLE, values, DbOpenHelper.INVITE_COLUMN_ID + " = ?",
                new String[]{String.valueOf(msgId)});
    }

    /** Drops the stored invitation msgId. */
    public void deleteMessage(int msgId) {
        SQLiteDatabase db = DbOpenHelper.getInstance(context).getWritableDatabase();
        db.delete(DbOpenHelper.INVITE_TABLE, DbOpenHelper.INVITE_COLUMN_ID + " = ?",
                new String[]{String.valueOf(msgId)});
    }

    /** Drops every invitation from that user. */
    public void deleteMessage(String from) {
        SQLiteDatabase db = DbOpenHelper.getInstance(context).getWritableDatabase();
        db.delete(DbOpenHelper.INVITE_TABLE, DbOpenHelper.INVITE_COLUMN_FROM + " = ?", new String[]{from});
    }
}
