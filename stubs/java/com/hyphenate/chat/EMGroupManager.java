/*
 * Stand-in for the Hyphenate chat SDK's EMGroupManager. The groups are made on the app's own
 * server, which registers them on the messaging server (EMChatServer); the chat side is kept here
 * in memory for each group the app names, with its name and members as the messaging server knows
 * them (a group it does not know has the signed-in user as its one member), and the changes the app
 * makes: name, removed and blocked members, blocked messages. Applying to join a group that anyone
 * may join makes the user a member on the messaging server; any other application has nobody to
 * answer it, so it is only recorded. An application to a group of the user's is answered here
 * (accepted, the applicant becomes a member). Every call but getGroup needs a signed-in user, as
 * the SDK's do.
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

    private final Map<String, EMGroup> groups = new HashMap<String, EMGroup>();
    private final Map<String, String> joinRequests = new HashMap<String, String>();

    EMGroupManager() {
    }

    /** The groups are kept in memory, so there is nothing more to load. */
    public void loadAllGroups() {
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        EMGroup group = group(groupId);
        group.update(EMChatServer.groupName(groupId), EMChatServer.groupMembers(groupId));
        return group;
    }

    /** The group as kept on the device, else as the messaging server knows it; null when neither does. */
    public EMGroup getGroup(String groupId) {
        synchronized (groups) {
            EMGroup group = groupId == null ? null : groups.get(groupId);
            if (group != null) {
                return group;
            }
        }
        String name = EMChatServer.groupName(groupId);
        if (name == null) {
            return null;
        }
        EMGroup group = new EMGroup(groupId);
        group.update(name, EMChatServer.groupMembers(groupId));
        return group;
    }

    public void destroyGroup(String groupId) throws HyphenateException {
        checkLogin();
        synchronized (groups) {
            groups.remove(groupId);
        }
    }

    public void changeGroupName(String groupId, String groupName) throws HyphenateException {
        group(groupId).setGroupName(groupName);
    }

    public void removeUserFromGroup(String groupId, String username) throws HyphenateException {
        group(groupId).removeMember(username);
    }

    public void blockUser(String groupId, String username) throws HyphenateException {
        group(groupId).block(username);
    }

    /** The users blocked from the group, in the order they were blocked. */
    public List<String> getBlockedUsers(String groupId) throws HyphenateException {
        return group(groupId).blockedUsers();
    }

    public void unblockUser(String groupId, String username) throws HyphenateException {
        group(groupId).unblock(username);
    }

    /** Lets the applicant into the group. */
    public void acceptApplication(String username, String groupId) throws HyphenateException {
        group(groupId).addMember(username);
    }

    /** Refuses the applicant; nobody is there to be told, so nothing changes. */
    public void declineApplication(String username, String groupId, String reason) throws HyphenateException {
        group(groupId);
    }

    /** Takes the current user into the group that the inviter asked them into. */
    public void acceptInvitation(String groupId, String inviter) throws HyphenateException {
        group(groupId).addMember(EMClient.getInstance().getCurrentUser());
    }

    /** Refuses the invitation; the inviter is not told, so nothing changes. */
    public void declineInvitation(String groupId, String inviter, String reason) throws HyphenateException {
        group(groupId);
    }

    public void blockGroupMessage(String groupId) throws HyphenateException {
        group(groupId).setMsgBlocked(true);
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        group(groupId).setMsgBlocked(false);
    }

    public void applyJoinToGroup(String groupId, String reason) throws HyphenateException {
        checkLogin();
        if (groupId == null) {
            throw new HyphenateException(600, "group id is null");
        }
        String user = EMClient.getInstance().getCurrentUser();
        if (EMChatServer.joinOpenGroup(groupId, user)) {
            synchronized (groups) {
                if (groups.containsKey(groupId)) {
                    groups.get(groupId).addMember(user);
                }
            }
            return;
        }
        synchronized (joinRequests) {
            joinRequests.put(groupId, reason);
        }
    }

    void clear() {
        synchronized (groups) {
            groups.clear();
        }
        synchronized (joinRequests) {
            joinRequests.clear();
        }
    }

    private EMGroup group(String groupId) throws HyphenateException {
        checkLogin();
        if (groupId == null) {
            throw new HyphenateException(600, "group id is null");
        }
        synchronized (groups) {
            EMGroup group = groups.get(groupId);
            if (group == null) {
                group = new EMGroup(groupId);
                List<String> members = EMChatServer.groupMembers(groupId);
                if (members == null) {
                    group.addMember(EMClient.getInstance().getCurrentUser());
                }
                group.update(EMChatServer.groupName(groupId), members);
                groups.put(groupId, group);
            }
            return group;
        }
    }

    private static void checkLogin() throws HyphenateException {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            throw new HyphenateException(EMChatManager.USER_NOT_LOGIN, "User is not logged in");
        }
    }
}
