/*
 * Read-only screen telling the user that their request to join a group was refused. It shows the
 * refuser's avatar and nickname (falling back to the chat name in "msg"), the group name and the
 * reason.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chatuidemo.domain.InviteMessage;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.utils.UserUtils;

/**
 * Shows that my application to join a group, "msg", was refused by "nicheng" ("avatar"), with the
 * reason given.
 */
public class _BeRefuseJoinGroupActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_refuse_join_group);
        setTitleText("入群通知");
        // msg may be absent; every field below then falls back to an empty text.
        InviteMessage msg = (InviteMessage) getIntent().getSerializableExtra("msg");
        String nicheng = getIntent().getStringExtra("nicheng");
        UserUtils.setUserAvatar(this, getIntent().getStringExtra("avatar"),
                (ImageView) findViewById(R.id.iv_refuse_join_avatar));
        ((TextView) findViewById(R.id.tv_refuse_join_name)).setText(
                TextUtils.isEmpty(nicheng) ? (msg == null ? "" : msg.getFrom()) : nicheng);
        ((TextView) findViewById(R.id.tv_refuse_join_group)).setText(
                "拒绝了你加入群" + (msg == null || msg.getGroupName() == null ? "" : msg.getGroupName()));
        // The reason line stays empty when no reason was given; otherwise the reason is shown
        // after a label.
        String reason = msg == null ? null : msg.getReason();
        ((TextView) findViewById(R.id.tv_refuse_join_reason)).setText(
                TextUtils.isEmpty(reason) ? "" : "理由：" + reason);
    }
}
