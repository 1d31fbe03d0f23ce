/*
 * Stand-in for the Hyphenate demo's UserProfileManager: the signed-in user's own nickname and
 * avatar. There is no profile server; the app registers them with EaseUserUtils.setUser at
 * sign-in, and an unregistered user is shown by user name.
 */
package com.hyphenate.chatuidemo.parse;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

public class UserProfileManager {

    public EaseUser getCurrentUserInfo() {
        String username = EMClient.getInstance().getCurrentUser();
        EaseUser user = EaseUserUtils.getUserInfo(username);
        return user != null ? user : new EaseUser(username);
    }
}
