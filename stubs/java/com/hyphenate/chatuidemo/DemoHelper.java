/*
 * Stand-in for the Hyphenate demo's DemoHelper: the app's bridge to the chat SDK. It keeps the
 * contact list (loaded from the UserDao table the app saved), the signed-in user's name, the
 * activities on screen, and the listeners MainActivity registers. No chat service can be had, so
 * no remote event (a message or invitation from someone else, a contact or group change) ever
 * arrives; the message listener hears onConversationListChange when the app stores a message.
 */
package com.hyphenate.chatuidemo;

import android.app.Activity;
import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.db.UserDao;
import com.hyphenate.chatuidemo.parse.UserProfileManager;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class DemoHelper {

    public interface EMContactChangeListener {
        void onContactDeleted(String username);
    }

    public interface EMMessageChangeListener {
        void onMessageReceived(EMMessage message);

        void onCmdMessageReceived(EMMessage message);

        void onConversationListChange(EMMessage message);
    }

    public interface EMMyGroupChangeListener {
        void onInvitationReceived();

        void onUserRemoved(String groupId, String groupName);

        void onGroupDestroy();

        void onApplicationAccept();

        void onAutoAcceptInvitationFromGroup();

        void onRequestToJoinDeclined();
    }

    private static DemoHelper instance;

    private Context appContext;
    private Map<String, EaseUser> contactList;
    private String contactListUser;
    private String currentUserName;
    private UserProfileManager userProfileManager;
    private final List<Activity> activityList = new ArrayList<Activity>();
    private volatile EMMessageChangeListener messageChangeListener;
    private volatile EMContactChangeListener contactChangeListener;
    private volatile EMMyGroupChangeListener groupChangeListener;

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        EMClient.getInstance().chatManager().addConversationListener(new EMChatManager.ConversationListener() {
            @Override
            public void onConversationChanged(EMMessage message) {
                EMMessageChangeListener listener = messageChangeListener;
                if (listener != null) {
                    listener.onConversationListChange(message);
                }
            }
        });
    }

    /** The signed-in user's contacts, as the app last saved them; loaded from UserDao at first use. */
    public synchronized Map<String, EaseUser> getContactList() {
        String user = EMClient.getInstance().getCurrentUser();
        if (contactList == null || !user.equals(contactListUser)) {
            contactList = appContext == null ? new Hashtable<String, EaseUser>() : new UserDao(appContext).getContactList();
            contactListUser = user;
        }
        return contactList;
    }

    public synchronized void setContactList(Map<String, EaseUser> contactList) {
        this.contactList = contactList == null ? new Hashtable<String, EaseUser>() : contactList;
        this.contactListUser = EMClient.getInstance().getCurrentUser();
    }

    /** The name the app set at sign-in, else the chat SDK's signed-in user ("" when none). */
    public synchronized String getCurrentUsernName() {
        return currentUserName != null ? currentUserName : EMClient.getInstance().getCurrentUser();
    }

    public synchronized void setCurrentUserName(String username) {
        this.currentUserName = username;
    }

    public synchronized UserProfileManager getUserProfileManager() {
        if (userProfileManager == null) {
            userProfileManager = new UserProfileManager();
        }
        return userProfileManager;
    }

    /** Signs out of the chat SDK and forgets the user's contacts and name. */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                synchronized (DemoHelper.this) {
                    contactList = null;
                    contactListUser = null;
                    currentUserName = null;
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }
        });
    }

    public void setEMMessageChangeListener(EMMessageChangeListener listener) {
        this.messageChangeListener = listener;
    }

    public void setEMContactChangeListener(EMContactChangeListener listener) {
        this.contactChangeListener = listener;
    }

    public void setEMMyGroupChangeListener(EMMyGroupChangeListener listener) {
        this.groupChangeListener = listener;
    }

    public void pushActivity(Activity activity) {
        synchronized (activityList) {
            if (!activityList.contains(activity)) {
                activityList.add(0, activity);
            }
        }
    }

    public void popActivity(Activity activity) {
        synchronized (activityList) {
            activityList.remove(activity);
        }
    }
}
