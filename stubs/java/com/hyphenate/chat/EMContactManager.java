/*
 * Stand-in for the Hyphenate chat SDK's EMContactManager. The friends themselves are kept by the
 * app's own server; here the chat side keeps, in memory, the friend requests the user sent (no
 * one answers them), the blacklist, and drops the conversation of a deleted friend as the SDK
 * does. Every call needs a signed-in user.
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EMContactManager {

    private final Map<String, String> sentRequests = new HashMap<String, String>();
    private final Set<String> blackList = new LinkedHashSet<String>();

    EMContactManager() {
    }

    public void addContact(String username, String reason) throws HyphenateException {
        checkUser(username);
        synchronized (this) {
            sentRequests.put(username, reason);
        }
    }

    public void deleteContact(String username) throws HyphenateException {
        checkUser(username);
        synchronized (this) {
            sentRequests.remove(username);
        }
        EMClient.getInstance().chatManager().deleteConversation(username, true);
    }

    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        checkUser(username);
        synchronized (this) {
            blackList.add(username);
        }
    }

    synchronized void clear() {
        sentRequests.clear();
        blackList.clear();
    }

    private static void checkUser(String username) throws HyphenateException {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            throw new HyphenateException(EMChatManager.USER_NOT_LOGIN, "User is not logged in");
        }
        if (username == null || username.length() == 0) {
            throw new HyphenateException(101, "invalid user name");
        }
    }
}
