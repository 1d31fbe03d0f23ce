/*
 * Stand-in for the Hyphenate chat SDK's EMMessage: one chat message with its body, its string
 * attributes, its direction and its send status. The app creates the messages it sends
 * (createSendMessage); EMChatManager keeps them in their conversation and hands them to the
 * messaging server stand-in (EMChatServer), which gives each recipient a received copy (same id,
 * time, body and attributes) when they sign in.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    private final String msgId;
    private final long msgTime;
    private final Type type;
    private final Direct direct;
    private volatile Status status = Status.CREATE;
    private ChatType chatType = ChatType.Chat;
    private String from;
    private String to;
    private EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<String, Object>();
    private volatile EMCallBack messageStatusCallback;
    private volatile boolean unread;

    private EMMessage(String msgId, long msgTime, Type type, Direct direct) {
        this.msgId = msgId;
        this.msgTime = msgTime;
        this.type = type;
        this.direct = direct;
    }

    /** A message that the signed-in user sends; its sender is the current user. */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(UUID.randomUUID().toString(), System.currentTimeMillis(), type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    /** A message as the messaging server hands it to a signed-in user: sent by them, or received. */
    static EMMessage restore(String msgId, long msgTime, Type type, Direct direct, ChatType chatType, String from, String to,
                             EMMessageBody body, Map<String, Object> attributes, boolean unread) {
        EMMessage message = new EMMessage(msgId, msgTime, type, direct);
        message.status = Status.SUCCESS;
        message.chatType = chatType;
        message.from = from;
        message.to = to;
        message.body = body;
        message.attributes.putAll(attributes);
        message.unread = unread;
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** The other side of the chat: the receiver of a message the current user sent, else the sender. */
    public String getUserName() {
        if (from != null && from.equals(EMClient.getInstance().getCurrentUser())) {
            return to;
        }
        return from;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setAttribute(String name, String value) {
        synchronized (attributes) {
            attributes.put(name, value);
        }
    }

    public String getStringAttribute(String name, String defaultValue) {
        Object value;
        synchronized (attributes) {
            value = attributes.get(name);
        }
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value;
        synchronized (attributes) {
            value = attributes.get(name);
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String && ("true".equalsIgnoreCase((String) value) || "false".equalsIgnoreCase((String) value))) {
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    /** A copy of the attributes, as the messaging server keeps them. */
    Map<String, Object> attributes() {
        synchronized (attributes) {
            return new HashMap<String, Object>(attributes);
        }
    }

    /** Whether the user has not read this received message yet. */
    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    /** The callback told when this message's send ends (EMChatManager.sendMessage). */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}
