/*
 * Stand-in for the EaseUI kit's EaseUserUtils: the nickname and avatar shown for a chat user. The
 * app registers them with setUser; a user it did not register is looked up in the contact list
 * (DemoHelper); null when neither knows the user.
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

public class EaseUserUtils {

    private static final Map<String, EaseUser> USERS = new HashMap<String, EaseUser>();

    public static void setUser(String username, String nick, String avatar) {
        if (username == null) {
            return;
        }
        EaseUser user = new EaseUser(username);
        user.setNickname(nick);
        user.setAvatar(avatar);
        synchronized (USERS) {
            USERS.put(username, user);
        }
    }

    /**
     * Looks first in the users registered with setUser, then in the contact list; EaseUI's version
     * asks the user profile provider the app registered.
     */
    public static EaseUser getUserInfo(String username) {
        if (username == null) {
            return null;
        }
        synchronized (USERS) {
            EaseUser user = USERS.get(username);
            if (user != null) {
                return user;
            }
        }
        return DemoHelper.getInstance().getContactList().get(username);
    }
}
