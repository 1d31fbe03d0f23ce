/*
 * Stand-in for the Hyphenate chat SDK's EMPushManager: the nickname shown in push notifications.
 * There is no push service, so the nickname is only kept here.
 */
package com.hyphenate.chat;

public class EMPushManager {

    private volatile String pushNickname;

    EMPushManager() {
    }

    public boolean updatePushNickname(String nickname) {
        if (nickname == null) {
            return false;
        }
        pushNickname = nickname;
        return true;
    }
}
