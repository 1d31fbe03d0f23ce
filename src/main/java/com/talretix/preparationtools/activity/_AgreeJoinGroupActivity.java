/*
 * Answers a single pending group notice passed in as the "msg" extra: either an invitation into a
 * group or someone's application to join one. onCreate fills the header from the extras. answer
 * sends the choice to the chat server on a background thread. answered then records the new status
 * in the passed message and in the local notice table, and returns the message as the result. Both
 * buttons stay disabled between those two steps, so only one answer can be in flight at a time.
 */
package com.talretix.preparationtools.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.db.InviteMessgeDao;
import com.hyphenate.chatuidemo.domain.InviteMessage;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.utils.UserUtils;

/**
 * Answers one application to join my group (or invitation into a group), "msg", from the user
 * "nicheng" with the avatar "avatar". Agreeing lets the applicant in; either answer is stored with
 * the notice and returned as RESULT_OK with the answered "msg".
 */
public class _AgreeJoinGroupActivity extends BaseToolBarActivity {

    /**
     * The notice being answered. It is null when the extra is missing; the screen then shows
     * blanks and onClick ignores both buttons.
     */
    private InviteMessage msg;
    private View btn_agree;
    private View btn_refuse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree_join_group_apply);
        setTitleText("入群申请");
        msg = (InviteMessage) getIntent().getSerializableExtra("msg");
        String nicheng = getIntent().getStringExtra("nicheng");
        // The nickname is shown when it is not empty; otherwise the chat name from msg is used.
        // Blanks stand in for a missing msg, group name or reason.
        UserUtils.setUserAvatar(this, getIntent().getStringExtra("avatar"),
                (ImageView) findViewById(R.id.iv_join_group_avatar));
        ((TextView) findViewById(R.id.tv_join_group_name)).setText(
                TextUtils.isEmpty(nicheng) ? (msg == null ? "" : msg.getFrom()) : nicheng);
        ((TextView) findViewById(R.id.tv_join_group_group)).setText(
                "申请加入 " + (msg == null || msg.getGroupName() == null ? "" : msg.getGroupName()));
        ((TextView) findViewById(R.id.tv_join_group_reason)).setText(
                msg == null || msg.getReason() == null ? "" : msg.getReason());
        btn_agree = findViewById(R.id.btn_join_group_agree);
        btn_refuse = findViewById(R.id.btn_join_group_refuse);
        btn_agree.setOnClickListener(this);
        btn_refuse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a notice there is nothing to answer, so taps on either button do nothing.
        if (msg == null) {
            return;
        }
        if (v.getId() == R.id.btn_join_group_agree) {
            answer(true);
        } else if (v.getId() == R.id.btn_join_group_refuse) {
            answer(false);
        }
    }

    private void answer(final boolean agree) {
        // Both buttons are disabled first so that a second tap cannot send another answer while
        // this one runs. They are enabled again only when the call fails.
        btn_agree.setEnabled(false);
        btn_refuse.setEnabled(false);
        showProgressDialog("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done;
                try {
                    // The call depends on both the choice and the kind of notice. For example,
                    // refusing an application (agree false, status not GROUPINVITATION) reaches
                    // declineApplication with the applicant and the group id, while accepting an
                    // invitation passes the group id and then the inviter.
                    boolean invitation = msg.getStatus() == InviteMessage.InviteMessageStatus.GROUPINVITATION;
                    if (agree && invitation) {
                        EMClient.getInstance().groupManager().acceptInvitation(msg.getGroupId(), msg.getFrom());
                    } else if (agree) {
                        EMClient.getInstance().groupManager().acceptApplication(msg.getFrom(), msg.getGroupId());
                    } else if (invitation) {
                        EMClient.getInstance().groupManager().declineInvitation(msg.getGroupId(), msg.getFrom(), "");
                    } else {
                        EMClient.getInstance().groupManager().declineApplication(msg.getFrom(), msg.getGroupId(), "");
                    }
                    done = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    done = false;
                }
                final boolean answered = done;
                // The result is applied on the main thread because it changes views and finishes
                // the activity.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        if (answered) {
                            answered(agree);
                        } else {
                            // After a failure the buttons are usable again, so the user can retry
                            // or choose the other answer.
                            btn_agree.setEnabled(true);
                            btn_refuse.setEnabled(true);
                            showToast("操作失败");
                        }
                    }
                });
            }
        }).start();
    }

    private void answered(boolean agree) {
        InviteMessage.InviteMessageStatus status = agree
                ? InviteMessage.InviteMessageStatus.AGREED : InviteMessage.InviteMessageStatus.REFUSED;
        // The status is set on the in-memory notice and on the table row keyed by msg.getId(). The
        // caller therefore receives the answered notice and also finds it answered after a reload.
        msg.setStatus(status);
        ContentValues values = new ContentValues();
        values.put(InviteMessgeDao.COLUMN_NAME_STATUS, status.name());
        new InviteMessgeDao(this).updateMessage(msg.getId(), values);
        setResult(RESULT_OK, new Intent().putExtra("msg", msg));
        finish();
    }
}
