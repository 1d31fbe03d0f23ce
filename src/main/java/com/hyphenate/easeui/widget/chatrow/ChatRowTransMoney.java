/*
 * A chat row for a money-transfer message. It picks a layout by direction, sets a status title for
 * that direction, and shows the amount from the "transactionMoney" attribute.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.kocuiola.preols.R;

/**
 * 转账消息
 */
public class ChatRowTransMoney extends EaseChatRowV2 {

    private View mRootView;
    private TextView tv_title;
    private TextView tv_name;

    public ChatRowTransMoney(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // The inflated root is kept so onFindViewById can search inside it. This means
        // onInflateView must run before onFindViewById.
        mRootView = inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.z_row_received_money : R.layout.z_row_sent_money, this);
    }

    @Override
    protected void onFindViewById() {
        tv_title = (TextView) mRootView.findViewById(R.id.tv_title);
        tv_name = (TextView) mRootView.findViewById(R.id.tv_name);
    }

    @Override
    protected void onSetUpView() {
        // Any direction other than SEND or RECEIVE leaves the title as it was.
        if (message.direct() == EMMessage.Direct.SEND) {
            tv_title.setText("对方已收到转账");
        } else if (message.direct() == EMMessage.Direct.RECEIVE) {
            tv_title.setText("已收到对方转账");
        }
        // If the attribute is absent it reads as "", and the row shows only the currency sign.
        tv_name.setText("￥" + message.getStringAttribute("transactionMoney", ""));
    }

}
