/*
 * Builds the chat row for accept-invitation messages. Each call stores the given context and
 * returns a new ChatRowAcceptInvitation for that message, position and adapter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.ChatRowAcceptInvitation;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatAcceptInvitationPresenter extends EaseChatRowPresenter {

    private Context mContext;

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {

        mContext = cxt;

        return new ChatRowAcceptInvitation(cxt, message, position, adapter);
    }

}
