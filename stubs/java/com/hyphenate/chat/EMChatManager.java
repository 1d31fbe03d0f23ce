/*
 * Stand-in for the Hyphenate chat SDK's EMChatManager: the signed-in user's conversations. A
 * message the user sends is kept in its conversation and handed to the messaging server stand-in
 * (EMChatServer), which keeps it for its recipients; it goes from INPROGRESS to SUCCESS and its
 * EMCallBack hears onSuccess (FAIL and onError when nobody is signed in or it has no receiver).
 * saveMessage stores it on the user's side only. On signing in, the conversations are what the
 * messaging server holds for the user: what they sent and saved, and what was sent to them or to
 * their groups (received, unread until read). Listeners (DemoHelper) hear when a stored message
 * changes the conversations.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    /** Told after a message was stored in a conversation. */
    public interface ConversationListener {
        void onConversationChanged(EMMessage message);
    }

    /** The SDK's error code for a call made while nobody is signed in. */
    static final int USER_NOT_LOGIN = 201;
    /** The SDK's error code for a message without a receiver. */
    static final int MESSAGE_INVALID = 500;

    private final Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();
    private final List<ConversationListener> listeners = new CopyOnWriteArrayList<ConversationListener>();

    EMChatManager() {
    }

    public void addConversationListener(ConversationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The conversation with that user or group, or null when none was stored. */
    public EMConversation getConversation(String id) {
        synchronized (conversations) {
            return conversations.get(id);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && createIfNotExists && id != null) {
                conversation = new EMConversation(id, type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    /** The map itself; readers that walk it synchronize on it. */
    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /** The conversations are kept in memory, so there is nothing more to load. */
    public void loadAllConversations() {
    }

    /**
     * deleteMessages is ignored and the messages are always hidden from this user at later
     * sign-ins, whereas the SDK uses the flag to decide whether the messages also leave its local
     * database.
     */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation removed;
        synchronized (conversations) {
            removed = conversations.remove(id);
        }
        if (removed != null) {
            EMChatServer.hide(EMClient.getInstance().getCurrentUser(), removed.msgIds());
        }
        return removed != null;
    }

    public int getUnreadMessageCount() {
        int count = 0;
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }

    /** Stores the message in its conversation without sending it. */
    public void saveMessage(EMMessage message) {
        if (store(message)) {
            if (EMClient.getInstance().isLoggedInBefore()) {
                EMChatServer.keep(message, EMClient.getInstance().getCurrentUser(), false);
            }
            notifyChanged(message);
        }
    }

    /**
     * Sends the message: it is stored in its conversation and its status and callback say how the
     * send ended. Without a receiver or a signed-in user the send fails.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (!EMClient.getInstance().isLoggedInBefore()) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(USER_NOT_LOGIN, "User is not logged in");
            }
            return;
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (!store(message)) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(MESSAGE_INVALID, "message has no receiver");
            }
            return;
        }
        // Everything here runs on the caller's thread, so by the time sendMessage returns the
        // status is final and onSuccess has run, whereas the SDK sends in the background and calls
        // back later from its own thread.
        EMChatServer.keep(message, message.getFrom(), true);
        message.setStatus(EMMessage.Status.SUCCESS);
        notifyChanged(message);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    void clear() {
        synchronized (conversations) {
            conversations.clear();
        }
    }

    /** The user signed in: the conversations are what the messaging server holds for the user. */
    void signIn(String username) {
        synchronized (conversations) {
            conversations.clear();
            for (EMMessage message : EMChatServer.messagesOf(username)) {
                store(message);
            }
        }
    }

    private boolean store(EMMessage message) {
        String id = message.direct() == EMMessage.Direct.SEND || message.getChatType() != EMMessage.ChatType.Chat
                ? message.getTo() : message.getFrom();
        if (id == null || id.length() == 0) {
            return false;
        }
        EMConversation.EMConversationType type;
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            type = EMConversation.EMConversationType.GroupChat;
        } else if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
            type = EMConversation.EMConversationType.ChatRoom;
        } else {
            type = EMConversation.EMConversationType.Chat;
        }
        getConversation(id, type, true).appendMessage(message);
        return true;
    }

    private void notifyChanged(EMMessage message) {
        for (ConversationListener listener : new ArrayList<ConversationListener>(listeners)) {
            listener.onConversationChanged(message);
        }
    }
}
