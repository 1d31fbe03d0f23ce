/*
 * Stand-in for the Hyphenate demo's chat message list adapter (EaseUI's message list with the
 * demo's custom rows): the messages of one conversation, oldest first, each shown by the row its
 * presenter makes. Which presenter a message gets follows what the tree's rows read from it:
 *   attribute transactionMoney                        -> ChatTransMoneyPresenter (transfer)
 *   boolean attribute is_voice_call                   -> ChatIsVoicePresenter (voice call record)
 *   attribute tongZhiLeiXing                          -> ChatYueJuanXuanShangTextPresenter (notification)
 *   attribute woDeZiYuanId, id, shiChangZiYuanId,
 *     tuiSongUrl or tuiSongType                       -> ChatMyRourcePresenter (resource, push)
 *   group text containing "邀请你加入了群组"             -> ChatAcceptInvitationPresenter
 *   anything else                                     -> EaseChatTextPresenter (plain text)
 */
package com.hyphenate.chatuidemo.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.ChatAcceptInvitationPresenter;
import com.hyphenate.easeui.widget.presenter.ChatIsVoicePresenter;
import com.hyphenate.easeui.widget.presenter.ChatMyRourcePresenter;
import com.hyphenate.easeui.widget.presenter.ChatTransMoneyPresenter;
import com.hyphenate.easeui.widget.presenter.ChatYueJuanXuanShangTextPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {

    private static final int KIND_TEXT = 0;
    private static final int KIND_TRANS_MONEY = 1;
    private static final int KIND_VOICE_CALL = 2;
    private static final int KIND_NOTIFICATION = 3;
    private static final int KIND_RESOURCE = 4;
    private static final int KIND_ACCEPT_INVITATION = 5;
    private static final int KINDS = 6;

    private final Context context;
    private final String conversationId;
    private List<EMMessage> messages = new ArrayList<EMMessage>();

    public ChatMessageAdapter(Context context, String conversationId) {
        this.context = context;
        this.conversationId = conversationId;
    }

    /** Reads the conversation's messages again and redraws the list. */
    public void refresh() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return KINDS * 2;
    }

    /** The row kind and the direction: a row's layout depends on both. */
    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        return kindOf(message) * 2 + (message.direct() == EMMessage.Direct.RECEIVE ? 1 : 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        EaseChatRow row;
        if (convertView instanceof EaseChatRow) {
            row = (EaseChatRow) convertView;
        } else {
            row = newPresenter(kindOf(message)).createChatRow(context, message, position, this);
        }
        row.setUpView(message, position);
        return row;
    }

    private static int kindOf(EMMessage message) {
        if (!TextUtils.isEmpty(message.getStringAttribute("transactionMoney", null))) {
            return KIND_TRANS_MONEY;
        }
        boolean text = message.getBody() instanceof EMTextMessageBody;
        if (text && message.getBooleanAttribute("is_voice_call", false)) {
            return KIND_VOICE_CALL;
        }
        if (message.getStringAttribute("tongZhiLeiXing", null) != null) {
            return KIND_NOTIFICATION;
        }
        if (message.getStringAttribute("woDeZiYuanId", null) != null || message.getStringAttribute("id", null) != null
                || message.getStringAttribute("shiChangZiYuanId", null) != null
                || message.getStringAttribute("tuiSongUrl", null) != null || message.getStringAttribute("tuiSongType", null) != null) {
            return KIND_RESOURCE;
        }
        if (text && message.getChatType() == EMMessage.ChatType.GroupChat
                && String.valueOf(((EMTextMessageBody) message.getBody()).getMessage()).contains("邀请你加入了群组")) {
            return KIND_ACCEPT_INVITATION;
        }
        return KIND_TEXT;
    }

    private static EaseChatRowPresenter newPresenter(int kind) {
        switch (kind) {
            case KIND_TRANS_MONEY:
                return new ChatTransMoneyPresenter();
            case KIND_VOICE_CALL:
                return new ChatIsVoicePresenter();
            case KIND_NOTIFICATION:
                return new ChatYueJuanXuanShangTextPresenter();
            case KIND_RESOURCE:
                return new ChatMyRourcePresenter();
            case KIND_ACCEPT_INVITATION:
                return new ChatAcceptInvitationPresenter();
            default:
                return new EaseChatTextPresenter();
        }
    }
}
