/*
 * Stand-in for the EaseUI kit's EaseUser: a chat user with the nickname and avatar shown for it.
 */
package com.hyphenate.easeui.domain;

import com.hyphenate.chat.EMContact;

public class EaseUser extends EMContact {

    private String avatar;

    public EaseUser(String username) {
        super(username);
    }

    /** The nickname, or the user name when none is known. */
    public String getNickname() {
        return nick == null ? username : nick;
    }

    public void setNickname(String nickname) {
        this.nick = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
