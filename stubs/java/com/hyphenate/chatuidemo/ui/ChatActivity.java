/*
 * Stand-in for the Hyphenate demo's ChatActivity: the chat with one user or group. Extras:
 * chatType (1 single, 2 group), userId (the user's chat name) or groupId, and optionally yongHuId
 * (the user's id, for the profile behind the title bar button), groupType (passed on to the group
 * details) and jinQian (a transfer just made: a transfer message is sent once). It lists the
 * conversation's messages in the rows of the tree's presenters (ChatMessageAdapter) and sends
 * text; messages are kept by the chat SDK stand-in for their recipients, and nobody answers them.
 * The title is the group's name, or the user's name as the app registered it (EaseUserUtils), else
 * the user's nickname on the messaging server, else the user name.
 */
package com.hyphenate.chatuidemo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMChatServer;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.kocuiola.preols.R;
import com.talretix.preparationtools.activity.Activity_AddFriendDetail;
import com.talretix.preparationtools.activity.GroupDetailsActivity;

public class ChatActivity extends BaseActivity {

    private static final int REQUEST_GROUP_DETAIL = 1;

    /** The chat on screen, or null. */
    public static ChatActivity activityInstance;

    public String toChatUsername;
    private int chatType;
    private ListView listView;
    private EditText inputView;
    private ChatMessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        chatType = intent.getIntExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = chatType == EaseConstant.CHATTYPE_GROUP ? intent.getStringExtra("groupId") : null;
        if (TextUtils.isEmpty(toChatUsername)) {
            toChatUsername = intent.getStringExtra(EaseConstant.EXTRA_USER_ID);
        }
        if (TextUtils.isEmpty(toChatUsername)) {
            finish();
            return;
        }
        activityInstance = this;
        // The activity builds the chat screen itself; the demo's ChatActivity hosts a ChatFragment
        // built on EaseUI's EaseChatFragment.
        setContentView(R.layout.ease_activity_chat);

        EMClient.getInstance().chatManager().getConversation(toChatUsername,
                chatType == EaseConstant.CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat,
                true).markAllMessagesAsRead();

        TextView titleView = (TextView) findViewById(R.id.chat_title);
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            titleView.setText(group != null ? group.getGroupName() : "群聊");
        } else {
            EaseUser user = EaseUserUtils.getUserInfo(toChatUsername);
            String nickname = EMChatServer.nickname(toChatUsername);
            titleView.setText(user != null && !TextUtils.isEmpty(user.getNickname()) ? user.getNickname()
                    : !TextUtils.isEmpty(nickname) ? nickname : toChatUsername);
        }
        findViewById(R.id.chat_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(v);
            }
        });
        View detailView = findViewById(R.id.chat_detail);
        if (chatType == EaseConstant.CHATTYPE_GROUP || !TextUtils.isEmpty(intent.getStringExtra("yongHuId"))) {
            detailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail();
                }
            });
        } else {
            detailView.setVisibility(View.GONE);
        }

        listView = (ListView) findViewById(R.id.chat_message_list);
        adapter = new ChatMessageAdapter(this, toChatUsername);
        listView.setAdapter(adapter);
        inputView = (EditText) findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = inputView.getText().toString();
                if (content.trim().length() > 0) {
                    sendTextMessage(content);
                    inputView.setText("");
                }
            }
        });

        String jinQian = intent.getStringExtra("jinQian");
        if (savedInstanceState == null && !TextUtils.isEmpty(jinQian)) {
            EMMessage message = createMessage("[转账]");
            message.setAttribute("transactionMoney", jinQian);
            sendMessage(message);
        }
        refreshSelectLast();
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.refresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GROUP_DETAIL && resultCode == GroupDetailsActivity.REQUEST_GROUP_DELETED) {
            // The group is gone: close its chat and tell the group list.
            setResult(GroupDetailsActivity.REQUEST_GROUP_DELETED);
            finish();
            return;
        }
        if (adapter != null) {
            adapter.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }

    private void openDetail() {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            Intent intent = new Intent(this, GroupDetailsActivity.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            intent.putExtra("groupId", toChatUsername);
            startActivityForResult(intent, REQUEST_GROUP_DETAIL);
        } else {
            startActivity(new Intent(this, Activity_AddFriendDetail.class)
                    .putExtra("haoyouId", getIntent().getStringExtra("yongHuId"))
                    .putExtra("yongHuMing", toChatUsername)
                    .putExtra("isChatTo", true));
        }
    }

    /**
     * Only text can be sent from this stub; the demo's chat also sends voice, images and location
     * from its input menu.
     */
    private void sendTextMessage(String content) {
        sendMessage(createMessage(content));
    }

    private EMMessage createMessage(String text) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new EMTextMessageBody(text));
        message.setTo(toChatUsername);
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        return message;
    }

    private void sendMessage(EMMessage message) {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                refreshOnUiThread();
            }

            @Override
            public void onError(int code, String error) {
                refreshOnUiThread();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshSelectLast();
    }

    private void refreshOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.refresh();
                }
            }
        });
    }

    private void refreshSelectLast() {
        adapter.refresh();
        if (adapter.getCount() > 0) {
            listView.setSelection(adapter.getCount() - 1);
        }
    }
}
