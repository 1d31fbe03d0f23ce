/*
 * Binds a list of NewFriendInfos records into swipeable row_invite_msg rows, each showing the
 * first NeiRong text, an avatar, the display name and a status button. Avatar taps and the
 * swipe-revealed delete area are routed to the hosting activity. fillValues checks whether it is
 * Activity_NewFriend or _GroupMessageActivity and calls its onAvaterClick or onDelete with the row
 * position. The status button works only under Activity_NewFriend: value 0 of getHaoYouBiaoZhi()
 * opens Activity_FriendVerify_Detail, and value 1 opens ChatActivity. The list is held by
 * reference, so callers change it and then refresh the rows directly or by sending any message to
 * mHandler.
 */
package com.talretix.preparationtools.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.hyphenate.chatuidemo.db.InviteMessgeDao;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_FriendVerify_Detail;
import com.talretix.preparationtools.activity.Activity_NewFriend;
import com.talretix.preparationtools.activity._GroupMessageActivity;
import com.talretix.preparationtools.entity.NeiRong;
import com.talretix.preparationtools.entity.NewFriendInfos;
import com.talretix.preparationtools.entity.UserInfo;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.UserUtils;

import java.util.HashMap;
import java.util.List;

public class NewFriendsMsgAdapter_ extends BaseSwipeAdapter {

    /**
     * Shared with the caller by reference. getCount treats null as an empty list, but getItem does
     * not check for null, so a non-empty count requires a real list.
     */
    List<NewFriendInfos> mDatas;

    private Activity mContext;
    private InviteMessgeDao messgeDao;
    private HashMap<String, UserInfo> usersInfo;

    private DialogHelper mDialog;
    String acceptInvitation;
    String waitingForAcceptInvitation;
    String requestToAddYouAsFriend;
    String applyToGroupOf;
    String hasAgreedTo;
    String hasRefusedTo;
    String applyToJoin = "申请加入 ";

    public static final int REQUEST_AGREE_JOIN_GROUP = 100;

    /**
     * Same two callbacks that fillValues invokes on the host activity. In both, position is the
     * adapter position of the tapped row.
     */
    public interface OnDeleteClickListener {
        void onDelete(View v, int position);

        void onAvaterClick(View v, int position);
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that builds the adapter. Every
     * message triggers a full refresh whatever its what value, so other threads can post a message
     * instead of calling notifyDataSetChanged themselves.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            notifyDataSetChanged();
        }
    };

    /**
     * The context must be an Activity, because the click handlers start activities and cast it to
     * the host activity types. Label strings are resolved once here rather than on every bind.
     */
    public NewFriendsMsgAdapter_(Activity context,
                                 List<NewFriendInfos> objects) {
        mContext = context;
        this.mDatas = objects;
        messgeDao = new InviteMessgeDao(context);
        mDialog = new DialogHelper(mContext);
        mDialog.initProgressDialog("", false);
        acceptInvitation = mContext.getString(R.string.accept_invitation);
        waitingForAcceptInvitation = mContext.getResources()
                .getString(R.string.waitting_for_accept_invitation);
        requestToAddYouAsFriend = mContext.getResources().getString(
                R.string.Request_to_add_you_as_a_friend);
        applyToGroupOf = mContext.getResources().getString(
                R.string.Apply_to_the_group_of);
        hasAgreedTo = mContext.getResources().getString(
                R.string.Has_agreed_to);
        hasRefusedTo = mContext.getResources().getString(
                R.string.Has_refused_to);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public NewFriendInfos getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Tells BaseSwipeAdapter which child SwipeLayout to manage in each row. It must match the
        // id looked up in fillValues.
        return R.id.swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // Inflated without a parent. Returns null when no context is held.
        return mContext != null ? View.inflate(mContext, R.layout.row_invite_msg, null) : null;
    }

    /**
     * Runs on every bind, including for recycled views, so all three listeners are replaced each
     * time and capture this row's position and item.
     */
    @Override
    public void fillValues(final int position, View convertView) {
        final ImageView avator = (ImageView) convertView.findViewById(R.id.avatar);
        TextView reason = (TextView) convertView.findViewById(R.id.message);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        final Button status = (Button) convertView.findViewById(R.id.user_state);
        final SwipeLayout swipe = (SwipeLayout) convertView.findViewById(R.id.swipe);
        LinearLayout ll_delete = (LinearLayout) convertView.findViewById(R.id.ll_delete);
        final NewFriendInfos msg = getItem(position);
        if (msg != null) {
            // Requires getNeiRongList() to have at least one entry, because only the first entry's
            // text is shown.
            reason.setText(msg.getNeiRongList().get(0).getNeiRong());
            String avatar = msg.getTouXiangUrl();
            UserUtils.setUserAvatar(mContext, avatar, avator);

            final String username = msg.getXianShiMing();
            name.setText(username);
            // Only values 0 and 1 set a label. Any other value leaves the button text as it was.
            if (msg.getHaoYouBiaoZhi() == 0) {
                status.setText("等待验证");
            } else if (msg.getHaoYouBiaoZhi() == 1) {
                status.setText("已同意");
            }
        }

        //设置独立点击事件
        avator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext!=null){
                    if (mContext instanceof Activity_NewFriend){
                        ((Activity_NewFriend)mContext).onAvaterClick(v,position);
                    }else if (mContext instanceof _GroupMessageActivity){
                        ((_GroupMessageActivity)mContext).onAvaterClick(v,position);
                    }
                }
            }
        });
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext==null)return;
                if (mContext instanceof Activity_NewFriend){
                    if (msg.getHaoYouBiaoZhi() == 0) {
                        // The position travels as a String extra, and the item travels as an extra
                        // of its own type.
                        mContext.startActivity(new Intent(mContext, Activity_FriendVerify_Detail.class).putExtra("position", "" + position)
                                .putExtra("msg", getItem(position)));
                    } else if (msg.getHaoYouBiaoZhi() == 1) {
                        mContext.startActivity(new Intent(mContext, ChatActivity.class).putExtra("yongHuId", msg.getYongHuId()).putExtra("userId", msg.getYongHuMing()));
                    }
                }
            }
        });
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the revealed delete area before the host handles the deletion, so the row
                // is back in its closed state.
                swipe.close();
                if (mContext!=null){
                    if (mContext instanceof Activity_NewFriend){
                        ((Activity_NewFriend)mContext).onDelete(v,position);
                    }else if (mContext instanceof _GroupMessageActivity){
                        ((_GroupMessageActivity)mContext).onDelete(v,position);
                    }
                }
            }
        });
    }

    public void setUsersInfo(HashMap<String, UserInfo> usersInfo) {
        this.usersInfo = usersInfo;
    }

    public HashMap<String, UserInfo> getUsersInfo() {
        return usersInfo;
    }
}
