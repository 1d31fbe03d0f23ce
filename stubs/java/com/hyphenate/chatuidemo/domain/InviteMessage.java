/*
 * Stand-in for the Hyphenate demo's InviteMessage: a friend or group invitation or application,
 * as InviteMessgeDao keeps it: who sent it, for which group, why, when, and how it stands.
 */
package com.hyphenate.chatuidemo.domain;

import java.io.Serializable;

public class InviteMessage implements Serializable {

    public enum InviteMessageStatus {
        /** A friend invited the user. */
        BEINVITEED,
        /** The other side refused the user's request. */
        BEREFUSED,
        /** The other side agreed to the user's request. */
        BEAGREED,
        /** Someone applies to join the user's group. */
        BEAPPLYED,
        /** The user agreed. */
        AGREED,
        /** The user refused. */
        REFUSED,
        /** The user was invited into a group. */
        GROUPINVITATION
    }

    private int id;
    private String from;
    private long time;
    private String reason;
    private InviteMessageStatus status;
    private String groupId;
    private String groupName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public InviteMessageStatus getStatus() {
        return status;
    }

    public void setStatus(InviteMessageStatus status) {
        this.status = status;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
