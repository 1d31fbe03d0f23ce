/*
 * Stand-in for the Hyphenate chat SDK's EMGroup: the chat side of a group, as EMGroupManager keeps
 * it for the groups the app names: its name and members (as the messaging server knows them, with
 * the app's changes), its blocked users and whether the current user blocked its messages.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMGroup {

    private final String groupId;
    private String groupName;
    private final Set<String> members = new LinkedHashSet<String>();
    private final Set<String> blackList = new LinkedHashSet<String>();
    private boolean msgBlocked;

    EMGroup(String groupId) {
        this.groupId = groupId;
        this.groupName = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public synchronized String getGroupName() {
        return groupName;
    }

    synchronized void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public synchronized boolean isMsgBlocked() {
        return msgBlocked;
    }

    synchronized void setMsgBlocked(boolean msgBlocked) {
        this.msgBlocked = msgBlocked;
    }

    /** The user names of the members. */
    public synchronized List<String> getMembers() {
        return new ArrayList<String>(members);
    }

    /** Takes the name and members that the messaging server knows (null: not known there). */
    synchronized void update(String name, List<String> serverMembers) {
        if (name != null) {
            groupName = name;
        }
        if (serverMembers != null) {
            members.clear();
            for (String member : serverMembers) {
                addMember(member);
            }
        }
    }

    synchronized void addMember(String username) {
        if (!blackList.contains(username)) {
            members.add(username);
        }
    }

    synchronized void removeMember(String username) {
        members.remove(username);
    }

    synchronized void block(String username) {
        members.remove(username);
        blackList.add(username);
    }

    synchronized void unblock(String username) {
        blackList.remove(username);
    }

    synchronized List<String> blockedUsers() {
        return new ArrayList<String>(blackList);
    }
}
