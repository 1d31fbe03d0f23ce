/*
 * Binds invite and group-application messages to swipeable rows. Each row shows the sender, a
 * reason line and a status button whose look and click target depend on the message status.
 * fillValues looks up the sender in usersInfo, which setUsersInfo provides, and sends button taps
 * to detail activities with the message and sender fields as extras. Avatar and delete taps go
 * back to the hosting activity after a check of its concrete type. Posting any message to mHandler
 * triggers notifyDataSetChanged on the thread that created the adapter.
 */
package com.talretix.preparationtools.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.hyphenate.chatuidemo.db.InviteMessgeDao;
import com.hyphenate.chatuidemo.domain.InviteMessage;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_FriendVerify_Detail;
import com.talretix.preparationtools.activity.Activity_NewFriend;
import com.talretix.preparationtools.activity._AgreeJoinGroupActivity;
import com.talretix.preparationtools.activity._BeRefuseJoinGroupActivity;
import com.talretix.preparationtools.activity._GroupMessageActivity;
import com.talretix.preparationtools.entity.UserInfo;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.UserUtils;

import java.util.HashMap;
import java.util.List;

public class NewFriendsMsgAdapter extends BaseSwipeAdapter {

    private Activity mContext;

    private DialogHelper mDialog;

    List<InviteMessage> mDatas;

    private InviteMessgeDao messgeDao;

    /**
     * Sender details keyed by the message's getFrom() value. Until setUsersInfo is called this is
     * null, and every row then shows an empty name and avatar.
     */
    private HashMap<String, UserInfo> usersInfo;

    String acceptText;
    String waitingText;
    String addFriendText;
    String applyGroupText;
    String agreedText;
    String refusedText;
    /**
     * Shared prefix of the group-name lines. Its length marks where the green span starts, so
     * changing this text moves the span with it.
     */
    String applyJoinPrefix = "申请加入 ";
    /**
     * Request code passed to startActivityForResult by the join-request button. The hosting
     * activity gets it back in onActivityResult.
     */
    public static final int REQUEST_AGREE_JOIN_GROUP = 100;


    /**
     * The resource strings are read once here, so binding a row reuses them instead of looking
     * them up each time.
     */
    public NewFriendsMsgAdapter(Activity context, List<InviteMessage> objects) {
        mContext = context;
        mDatas = objects;
        messgeDao = new InviteMessgeDao(context);
        // 初始化dialog
        mDialog = new DialogHelper(mContext);
        mDialog.initProgressDialog("", false);

        acceptText = mContext.getString(R.string.accept_invitation);
        waitingText = mContext.getResources().getString(R.string.waitting_for_accept_invitation);
        addFriendText = mContext.getResources().getString(R.string.Request_to_add_you_as_a_friend);
        applyGroupText = mContext.getResources().getString(R.string.Apply_to_the_group_of);
        agreedText = mContext.getResources().getString(R.string.Has_agreed_to);
        refusedText = mContext.getResources().getString(R.string.Has_refused_to);
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public InviteMessage getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * Inflates row_invite_msg for the swipe adapter, which then fills it through fillValues. It
     * returns null when there is no context.
     */
    @Override
    public View generateView(int position, ViewGroup parent) {
        View v = null;
        if (mContext != null) {
            v = View.inflate(mContext, R.layout.row_invite_msg, null);
        }
        return v;
    }

    /**
     * Rows are recycled, so each status branch below sets the button's visibility, text colour,
     * gravity and background again. Otherwise a reused row would keep the look of the previous
     * message.
     */
    @Override
    public void fillValues(final int position, View convertView) {
        final ImageView avator = (ImageView) convertView.findViewById(R.id.avatar);
        final TextView reason = (TextView) convertView.findViewById(R.id.message);
        final TextView name = (TextView) convertView.findViewById(R.id.name);
        final Button status = (Button) convertView.findViewById(R.id.user_state);
        final SwipeLayout swipe = (SwipeLayout) convertView.findViewById(R.id.swipe);
        final LinearLayout ll_delete = (LinearLayout) convertView.findViewById(R.id.ll_delete);
        final InviteMessage msg = getItem(position);
        final String username;
        final String avatar;

        if (msg != null) {

            // Default reason line. The BEAGREED branch and the group branches below overwrite it.
            reason.setText(msg.getReason());
            // Name and avatar come only from usersInfo. When the sender is not in the map, the
            // name and avatar views are cleared, and the click extras carry null.
            if (usersInfo != null && usersInfo.containsKey(msg.getFrom())) {
                avatar = usersInfo.get(msg.getFrom()).getTouXiang();
                UserUtils.setUserAvatar(mContext, avatar, avator);
                if (usersInfo.get(msg.getFrom()).getBeiZhuMing() == null) {
                    username = usersInfo.get(msg.getFrom()).getNiCheng();
                } else {
                    username = usersInfo.get(msg.getFrom()).getBeiZhuMing();
                }
                name.setText(username);
            } else {
                username = null;
                avatar = null;
                name.setText("");
                avator.setImageDrawable(null);
            }


            // INVISIBLE rather than GONE keeps the button's space in the row layout.
            if (msg.getStatus() == InviteMessage.InviteMessageStatus.BEAGREED) {
                status.setVisibility(View.INVISIBLE);
                reason.setText(acceptText);
                status.setGravity(Gravity.CENTER);
                status.setBackgroundResource(R.drawable.corner10_solid_green_selector);
                status.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if ((msg.getStatus() == InviteMessage.InviteMessageStatus.BEINVITEED
                    || msg.getStatus() == InviteMessage.InviteMessageStatus.BEAPPLYED
                    || msg.getStatus() == InviteMessage.InviteMessageStatus.GROUPINVITATION)) {
                status.setVisibility(View.VISIBLE);
                status.setEnabled(true);
                status.setText(waitingText);
                // A friend invite keeps the sender's reason text. Its button opens the verify
                // screen with the message read again through getItem when tapped.
                if (msg.getStatus() == InviteMessage.InviteMessageStatus.BEINVITEED) {
                    if (msg.getReason() == null) {
                        // 若没有理由，则显示以下文字
                        reason.setText(addFriendText);
                    }
                    status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mContext != null) {
                                if (mContext != null)
                                    mContext.startActivity(new Intent(mContext, Activity_FriendVerify_Detail.class)
                                            .putExtra("msg", getItem(position)));
                            }
                        }
                    });
                } else {
                    // Example: for a group named "Study", the text is the 5-character prefix plus
                    // 5 characters. The span then covers indices 5 to 10, so only the group name
                    // turns green. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
                    // outside the colour.
                    String input = applyJoinPrefix + msg.getGroupName();
                    reason.setText(input);
                    SpannableStringBuilder style = new SpannableStringBuilder(input);
                    ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.green));
                    style.setSpan(span, applyJoinPrefix.length() ,input.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    reason.setText(style);
                    // Opened for a result with REQUEST_AGREE_JOIN_GROUP. The nicheng and avatar
                    // extras are null when the sender is missing from usersInfo.
                    status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mContext != null)
                                mContext.startActivityForResult(new Intent(mContext, _AgreeJoinGroupActivity.class)
                                        .putExtra("msg", getItem(position))
                                        .putExtra("nicheng", username)
                                        .putExtra("avatar", avatar), REQUEST_AGREE_JOIN_GROUP);
                        }
                    });
                }
                status.setGravity(Gravity.CENTER);
                status.setBackgroundResource(R.drawable.corner10_solid_green_selector);
                status.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (msg.getStatus() == InviteMessage.InviteMessageStatus.AGREED) {
                if (msg.getStatus() == InviteMessage.InviteMessageStatus.AGREED) {
                    String input = applyJoinPrefix + msg.getGroupName();
                    reason.setText(input);
                    SpannableStringBuilder style = new SpannableStringBuilder(input);
                    ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.green));
                    style.setSpan(span, applyJoinPrefix.length() ,input.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    reason.setText(style);
                }
                status.setVisibility(View.VISIBLE);
                status.setText(agreedText);
                // Settled statuses disable the button, remove its background and right-align it,
                // so it shows as a grey label.
                status.setEnabled(false);
                status.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                status.setBackgroundResource(0);
                status.setTextColor(mContext.getResources().getColor(R.color.textColor_gray));
            } else if (msg.getStatus() == InviteMessage.InviteMessageStatus.REFUSED) {
                if (msg.getStatus() == InviteMessage.InviteMessageStatus.REFUSED) {
                    String input = applyJoinPrefix + msg.getGroupName();
                    reason.setText(input);
                    SpannableStringBuilder style = new SpannableStringBuilder(input);
                    ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.green));
                    style.setSpan(span, applyJoinPrefix.length() ,input.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    reason.setText(style);
                } else {
                    reason.setText(msg.getReason());
                }
                status.setVisibility(View.VISIBLE);
                status.setText(refusedText);
                status.setEnabled(false);
                status.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                status.setBackgroundResource(0);
                status.setTextColor(mContext.getResources().getColor(R.color.textColor_gray));
            } else if (msg.getStatus() == InviteMessage.InviteMessageStatus.BEREFUSED) {
                // Same colouring as the join lines but with a 7-character prefix, so the span
                // starts at index 7 and covers only the group name.
                String input = "拒绝了你加入群" + msg.getGroupName();
                reason.setText(input);
                SpannableStringBuilder style = new SpannableStringBuilder(input);
                ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.green));
                style.setSpan(span, "拒绝了你加入群".length() ,input.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                reason.setText(style);
                status.setVisibility(View.VISIBLE);
                // Unlike the other settled statuses, this button stays enabled so a tap can open
                // the refusal detail screen.
                status.setEnabled(true);
                status.setText("已被拒绝");
                status.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                status.setBackgroundResource(0);
                status.setTextColor(mContext.getResources().getColor(R.color.textColor_gray));
                status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mContext != null)
                            mContext.startActivity(new Intent(mContext, _BeRefuseJoinGroupActivity.class)
                                .putExtra("msg", getItem(position))
                                .putExtra("nicheng", username)
                                .putExtra("avatar", avatar));
                    }
                });
            }



            // 头像点击事件
            avator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext != null) {
                        // Only these two hosting activity types get the callback. Under any other
                        // activity the tap does nothing.
                        if (mContext instanceof Activity_NewFriend) {
                            ((Activity_NewFriend) mContext).onAvaterClick(v, position);
                        } else if (mContext instanceof _GroupMessageActivity) {
                            ((_GroupMessageActivity) mContext).onAvaterClick(v, position);
                        }
                    }
                }
            });
            ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the open swipe menu first, then passes the position to the hosting
                    // activity's onDelete, using the same type check as the avatar tap.
                    swipe.close();
                    if (mContext != null) {
                        if (mContext instanceof Activity_NewFriend) {
                            ((Activity_NewFriend) mContext).onDelete(v, position);
                        } else if (mContext instanceof _GroupMessageActivity) {
                            ((_GroupMessageActivity) mContext).onDelete(v, position);
                        }
                    }
                }
            });
        }
    }

    /**
     * 删除消息的接口
     */
    public interface OnDeleteClickListener {
        /**
         * The adapter never holds a reference of this type. fillValues casts the context to a
         * concrete activity to call these methods.
         */
        void onDelete(View layout, int position);
        void onAvaterClick(View layout, int position);
    }

    /**
     * Any message, whatever its what value, only redraws the list. The no-argument Handler
     * constructor ties it to the looper of the thread that creates the adapter.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            notifyDataSetChanged();
        }
    };

    /**
     * Replaces the lookup map without notifying the list. Rows already on screen show new names
     * only after a refresh, for example a message posted to mHandler.
     */
    public void setUsersInfo(HashMap<String, UserInfo> usersInfo) {
        this.usersInfo = usersInfo;
    }

    public HashMap<String, UserInfo> getUsersInfo () {
        return usersInfo;
    }

}
