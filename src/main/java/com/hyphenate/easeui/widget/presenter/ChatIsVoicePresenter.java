/*
 * Presenter that makes a ChatRowIsVoiceText for each message row it is asked for, and keeps the
 * last context it received.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.ChatRowIsVoiceText;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatIsVoicePresenter extends EaseChatRowPresenter {

    private Context mContext;

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {

        mContext = cxt;

        return new ChatRowIsVoiceText(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {

        // A bubble click gets only the base presenter's handling; this override adds no steps.
        super.onBubbleClick(message);

    }

}
