/*
 * Stand-in for the EaseUI kit's EaseChatRowPresenter: makes the row of one message in the chat
 * list (onCreateChatRow) and answers a tap on it (onBubbleClick). The chat list makes one presenter
 * for each row it builds.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseChatRowPresenter {

    public EaseChatRow createChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        EaseChatRow chatRow = onCreateChatRow(cxt, message, position, adapter);
        chatRow.setPresenter(this);
        return chatRow;
    }

    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);

    /** A tap on the message; the base opens nothing, a row that has a page to open says so. */
    public void onBubbleClick(EMMessage message) {
    }
}
