/*
 * Stand-in for the EaseUI kit's EaseChatRowV2: a chat row whose layout may hold the views all
 * message rows share, found by id: the time (timestamp), the avatar (iv_userhead), the nickname
 * (tv_userid), the bubble (bubble), the send progress (progress_bar), the failed mark
 * (msg_status) and the read mark (tv_ack). Each is filled when present. A layout without a read
 * mark gets an empty one of no size, since rows may hide it; no read receipt ever arrives, so it
 * never shows.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.DateUtils;
import com.kocuiola.preols.R;
import com.squareup.picasso.Picasso;

import java.util.Date;

public abstract class EaseChatRowV2 extends EaseChatRow {

    /** Messages closer together than this share one time label. */
    private static final long TIME_LABEL_GAP = 5 * 60 * 1000L;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected TextView usernickView;
    protected View bubbleLayout;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected TextView ackedView;

    public EaseChatRowV2(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindBaseViews() {
        timeStampView = (TextView) findViewById(R.id.timestamp);
        userAvatarView = (ImageView) findViewById(R.id.iv_userhead);
        usernickView = (TextView) findViewById(R.id.tv_userid);
        bubbleLayout = findViewById(R.id.bubble);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        statusView = (ImageView) findViewById(R.id.msg_status);
        ackedView = (TextView) findViewById(R.id.tv_ack);
        if (ackedView == null) {
            ackedView = new TextView(context);
            ackedView.setVisibility(View.GONE);
            addView(ackedView, new LayoutParams(0, 0));
        }
    }

    @Override
    protected View getBubbleView() {
        return bubbleLayout != null ? bubbleLayout : this;
    }

    @Override
    protected void onSetUpBaseView() {
        if (timeStampView != null) {
            Object previous = position > 0 && position - 1 < adapter.getCount() ? adapter.getItem(position - 1) : null;
            if (previous instanceof EMMessage
                    && Math.abs(message.getMsgTime() - ((EMMessage) previous).getMsgTime()) < TIME_LABEL_GAP) {
                timeStampView.setVisibility(View.GONE);
            } else {
                timeStampView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
                timeStampView.setVisibility(View.VISIBLE);
            }
        }
        String username = message.direct() == EMMessage.Direct.SEND ? EMClient.getInstance().getCurrentUser() : message.getFrom();
        EaseUser user = EaseUserUtils.getUserInfo(username);
        if (usernickView != null) {
            usernickView.setText(user != null ? user.getNickname() : username);
        }
        if (userAvatarView != null && user != null && !TextUtils.isEmpty(user.getAvatar())) {
            Picasso.with(context.getApplicationContext()).load(user.getAvatar()).into(userAvatarView);
        }
        boolean sending = message.direct() == EMMessage.Direct.SEND;
        if (progressBar != null) {
            progressBar.setVisibility(sending && message.status() == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(sending && message.status() == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
        }
        ackedView.setVisibility(View.GONE);
    }
}
