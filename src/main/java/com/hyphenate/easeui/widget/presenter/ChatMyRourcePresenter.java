/*
 * Presenter that hands each message row to a new ChatRowMyRource built from the supplied context,
 * message, position and adapter, and keeps the context in a field.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.ChatRowMyRource;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatMyRourcePresenter extends EaseChatRowPresenter {

    private Context mContext;

    /**
     * 创建 ChatRowMyRource 消息行
     */
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {

        mContext = cxt;

        return new ChatRowMyRource(cxt, message, position, adapter);
    }
}
