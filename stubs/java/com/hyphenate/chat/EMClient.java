/*
 * Stand-in for the Hyphenate chat SDK's EMClient: the entry point to the chat managers and the
 * sign-in. Signing in to the chat service is a sign-in service that can't be had, so login is a
 * plain stand-in: it accepts the user name and answers onSuccess, and the user's conversations are
 * then what the messaging server stand-in (EMChatServer) holds for them. Logout signs the user out
 * and drops the conversations and groups from memory.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {

    /** The SDK's error code for an empty user name. */
    private static final int INVALID_USER_NAME = 101;

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMPushManager pushManager = new EMPushManager();
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    /**
     * The password is never checked here, so any password succeeds for a non-blank user name,
     * unlike the SDK, whose login verifies it with the chat server before answering onSuccess.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.trim().length() == 0) {
            callback.onError(INVALID_USER_NAME, "invalid user name");
            return;
        }
        if (!username.equals(currentUser)) {
            // A new session: what was kept belongs to nobody signed in now.
            clearSession();
        }
        currentUser = username;
        chatManager.signIn(username);
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        clearSession();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** The signed-in user's name, or "" when nobody is signed in. */
    public String getCurrentUser() {
        String user = currentUser;
        return user == null ? "" : user;
    }

    private void clearSession() {
        chatManager.clear();
        groupManager.clear();
        contactManager.clear();
    }
}
