/*
 * Stand-in for the Hyphenate chat SDK's EMConversation: the messages exchanged with one user or
 * group, kept in memory by EMChatManager in the order they were stored, with the count of received
 * messages not read yet. Reading and removing messages is told to the messaging server stand-in
 * (EMChatServer), so that the user finds them so on signing in again.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    /** A copy: callers may remove messages from the conversation while they walk it. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        List<String> read = new ArrayList<String>();
        synchronized (this) {
            for (EMMessage message : messages) {
                if (message.isUnread()) {
                    message.setUnread(false);
                    read.add(message.getMsgId());
                }
            }
        }
        if (!read.isEmpty()) {
            EMChatServer.markRead(EMClient.getInstance().getCurrentUser(), read);
        }
    }

    public void removeMessage(String msgId) {
        synchronized (this) {
            for (Iterator<EMMessage> it = messages.iterator(); it.hasNext(); ) {
                if (it.next().getMsgId().equals(msgId)) {
                    it.remove();
                    break;
                }
            }
        }
        EMChatServer.hide(EMClient.getInstance().getCurrentUser(), Collections.singletonList(msgId));
    }

    /** The ids of the messages, for the messaging server when the conversation is deleted. */
    synchronized List<String> msgIds() {
        List<String> ids = new ArrayList<String>();
        for (EMMessage message : messages) {
            ids.add(message.getMsgId());
        }
        return ids;
    }

    synchronized void appendMessage(EMMessage message) {
        for (EMMessage stored : messages) {
            if (stored.getMsgId().equals(message.getMsgId())) {
                return;
            }
        }
        messages.add(message);
    }
}
