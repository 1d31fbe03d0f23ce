/*
 * Presenter that returns a new ChatRowTransMoney for each message row; unlike its sibling
 * presenters it keeps no context and leaves bubble clicks to the base class.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.ChatRowTransMoney;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatTransMoneyPresenter extends EaseChatRowPresenter {


    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {

        return new ChatRowTransMoney(cxt, message, position, adapter);
    }

}
