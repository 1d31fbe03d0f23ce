/*
 * Stand-in for the Hyphenate chat SDK's EMContact: a chat user by user name, with a nickname.
 * The app's User and EaseUI's EaseUser extend it.
 */
package com.hyphenate.chat;

import java.io.Serializable;

public class EMContact implements Serializable {

    protected String username;
    protected String nick;

    public EMContact() {
    }

    public EMContact(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
