/*
 * Stand-in for the Hyphenate messaging server, the other side of the chat SDK (not an SDK class; the
 * app never names it). The real SDK hands each message to that server, which keeps it for its
 * recipients (the user chatted with, or the group's members) and delivers it to their devices when
 * they sign in; the app's own server registers the users and makes the groups on it. That server
 * can't be had, so within a run this class does its work for the SDK stand-in: a message sent is
 * kept with its body and attributes for its recipients, each of them finds it in their
 * conversation (received, unread until read) when they sign in, and the sender finds it as sent.
 * No remote user acts on its own: nothing is sent but what the app sends.
 *
 * What the app's server told the messaging server (users' nicknames; groups with their names,
 * members and whether anyone may join) and where the messages are kept come from a Directory: the
 * backend stand-in gives its own (its tables, so a reset of its state clears the messages too).
 * Without one, messages are kept in memory and no group or nickname is known.
 */
package com.hyphenate.chat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class EMChatServer {

    /** What the app's server registered on the messaging server, and where messages are kept. */
    public interface Directory {
        /** The user's nickname, or null for an unknown user. */
        String nickname(String username);

        /** The group's name, or null for an unknown group. */
        String groupName(String groupId);

        /** The user names of the group's members (owner included), or null for an unknown group. */
        List<String> groupMembers(String groupId);

        /** Lets the user into a group anyone may join; false when the group needs an invitation or is unknown. */
        boolean joinOpenGroup(String groupId, String username);

        /** The kept message records, oldest first; the server adds to it and changes them. */
        List<Object> messages();

        /** The lock the directory's data is guarded by. */
        Object lock();
    }

    private static final Directory IN_MEMORY = new Directory() {
        private final JSONArray messages = new JSONArray();

        public String nickname(String username) {
            return null;
        }

        public String groupName(String groupId) {
            return null;
        }

        public List<String> groupMembers(String groupId) {
            return null;
        }

        public boolean joinOpenGroup(String groupId, String username) {
            // With no directory no group is known, so joining always fails, whereas the Hyphenate
            // server lets a user join any public group that exists.
            return false;
        }

        public List<Object> messages() {
            return messages;
        }

        public Object lock() {
            return messages;
        }
    };

    private static volatile Directory directory = IN_MEMORY;

    private EMChatServer() {
    }

    /** The app's server (the backend stand-in) gives its directory; null goes back to memory only. */
    public static void setDirectory(Directory d) {
        directory = d == null ? IN_MEMORY : d;
    }

    /** The user's nickname on the messaging server, or null. */
    public static String nickname(String username) {
        Directory d = directory;
        synchronized (d.lock()) {
            return username == null ? null : d.nickname(username);
        }
    }

    static String groupName(String groupId) {
        Directory d = directory;
        synchronized (d.lock()) {
            return groupId == null ? null : d.groupName(groupId);
        }
    }

    static List<String> groupMembers(String groupId) {
        Directory d = directory;
        synchronized (d.lock()) {
            return groupId == null ? null : d.groupMembers(groupId);
        }
    }

    static boolean joinOpenGroup(String groupId, String username) {
        Directory d = directory;
        synchronized (d.lock()) {
            return d.joinOpenGroup(groupId, username);
        }
    }

    /**
     * Keeps a message the user sent (or, delivered false, only saved on the user's device) for the
     * recipients: the user chatted with, or the group's members but the sender.
     */
    static void keep(EMMessage message, String owner, boolean delivered) {
        List<String> recipients = new ArrayList<String>();
        if (delivered) {
            if (message.getChatType() == EMMessage.ChatType.Chat) {
                recipients.add(message.getTo());
            } else {
                List<String> members = groupMembers(message.getTo());
                if (members != null) {
                    recipients.addAll(members);
                }
            }
            recipients.remove(message.getFrom());
        }
        JSONObject r = new JSONObject(true);
        r.put("msgId", message.getMsgId());
        r.put("msgTime", message.getMsgTime());
        r.put("from", message.getFrom());
        r.put("to", message.getTo());
        r.put("owner", owner);
        r.put("chatType", message.getChatType().name());
        r.put("type", message.getType().name());
        EMMessageBody body = message.getBody();
        if (body instanceof EMTextMessageBody) {
            r.put("text", ((EMTextMessageBody) body).getMessage());
        } else if (body instanceof EMImageMessageBody) {
            r.put("image", ((EMImageMessageBody) body).getLocalUrl());
        }
        r.put("attributes", new JSONObject(message.attributes()));
        r.put("recipients", new JSONArray(new ArrayList<Object>(recipients)));
        r.put("unread", new JSONArray(new ArrayList<Object>(recipients)));
        r.put("hidden", new JSONArray());
        Directory d = directory;
        synchronized (d.lock()) {
            // The record waits here until a recipient signs in and reads it through messagesOf,
            // whereas the Hyphenate server also pushes a message at once to a recipient who is
            // online.
            d.messages().add(r);
        }
    }

    /**
     * The messages the user finds on signing in, oldest first: those the user sent or saved (as
     * sent) and those kept for the user (as received, unread until read), but none the user
     * deleted.
     */
    static List<EMMessage> messagesOf(String username) {
        List<EMMessage> out = new ArrayList<EMMessage>();
        Directory d = directory;
        synchronized (d.lock()) {
            for (Object o : d.messages()) {
                JSONObject r = (JSONObject) o;
                if (r.getJSONArray("hidden").contains(username)) {
                    continue;
                }
                boolean sent = username.equals(r.getString("owner"));
                if (!sent && !r.getJSONArray("recipients").contains(username)) {
                    continue;
                }
                EMMessageBody body = r.containsKey("image") ? new EMImageMessageBody(new java.io.File(r.getString("image")))
                        : new EMTextMessageBody(r.getString("text"));
                EMMessage m = EMMessage.restore(r.getString("msgId"), r.getLongValue("msgTime"),
                        EMMessage.Type.valueOf(r.getString("type")), sent ? EMMessage.Direct.SEND : EMMessage.Direct.RECEIVE,
                        EMMessage.ChatType.valueOf(r.getString("chatType")), r.getString("from"), r.getString("to"), body,
                        r.getJSONObject("attributes"), !sent && r.getJSONArray("unread").contains(username));
                out.add(m);
            }
        }
        return out;
    }

    /** The user read these messages. */
    static void markRead(String username, List<String> msgIds) {
        Directory d = directory;
        synchronized (d.lock()) {
            for (Object o : d.messages()) {
                JSONObject r = (JSONObject) o;
                if (msgIds.contains(r.getString("msgId"))) {
                    r.getJSONArray("unread").remove(username);
                }
            }
        }
    }

    /** The user deleted these messages from the device: they are no longer delivered to the user. */
    static void hide(String username, List<String> msgIds) {
        Directory d = directory;
        synchronized (d.lock()) {
            for (Object o : d.messages()) {
                JSONObject r = (JSONObject) o;
                if (msgIds.contains(r.getString("msgId")) && !r.getJSONArray("hidden").contains(username)) {
                    r.getJSONArray("hidden").add(username);
                }
            }
        }
    }
}
