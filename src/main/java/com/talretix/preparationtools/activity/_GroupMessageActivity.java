/*
 * Shows the group notices kept in the local invite-message store and lets the user act on them.
 * load reads the rows into one list that the adapter shares and shows the empty notice when there
 * are none. It then asks the server, in one request, for the senders' details and hands them to
 * the adapter keyed both by id and by name. The list is read again when the agree screen returns
 * OK and after a confirmed delete, and tapping an avatar opens the sender's detail screen.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chatuidemo.db.InviteMessgeDao;
import com.hyphenate.chatuidemo.domain.InviteMessage;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.NewFriendsMsgAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.HuoQuYongHuXiangQingResult;
import com.talretix.preparationtools.entity.UserInfo;
import com.talretix.preparationtools.utils.DialogHelper;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Group notices: applications to join my groups, invitations into groups and the answers to my
 * own applications, as stored on this device. A pending one is answered on its own screen; a row
 * swiped open can be deleted, and its avatar opens the user.
 */
public class _GroupMessageActivity extends BaseToolBarActivity implements NewFriendsMsgAdapter.OnDeleteClickListener {

    /**
     * The adapter shares this list by reference, so it is only refilled in place and never
     * replaced.
     */
    private final List<InviteMessage> mMessages = new ArrayList<InviteMessage>();
    private InviteMessgeDao messgeDao;
    private NewFriendsMsgAdapter mAdapter;
    private TextView tv_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_message);
        setTitleText("群通知");
        messgeDao = new InviteMessgeDao(this);
        tv_empty = (TextView) findViewById(R.id.tv_group_message_empty);
        ListView listView = (ListView) findViewById(R.id.lv_group_message);
        // The adapter is built with the list before load fills it, so the first
        // notifyDataSetChanged already has an adapter to reach.
        mAdapter = new NewFriendsMsgAdapter(this, mMessages);
        listView.setAdapter(mAdapter);
        load();
    }

    private void load() {
        // Every row is read again from the store rather than patched in the list, so a delete or
        // an accepted request shows up as the store now holds it.
        mMessages.clear();
        mMessages.addAll(messgeDao.getGroupApplyMessages());
        mAdapter.notifyDataSetChanged();
        // This runs after the refill, so an empty store shows the notice and any row hides it.
        tv_empty.setVisibility(mMessages.isEmpty() ? View.VISIBLE : View.GONE);
        // This must follow the refill, because it builds its request from the senders now in the
        // list.
        loadUsers();
    }

    /** Names and avatars of the senders. */
    private void loadUsers() {
        // The set drops repeated and null senders but keeps first-seen order, so messages from a,
        // b and a again send "a,b".
        Set<String> names = new LinkedHashSet<String>();
        for (InviteMessage msg : mMessages) {
            if (msg.getFrom() != null) {
                names.add(msg.getFrom());
            }
        }
        // No request goes out when there are no senders or no signed-in user, because the request
        // needs that user's id.
        if (names.isEmpty() || MyApplication.getInstance().getUser_2() == null) {
            return;
        }
        StringBuilder yongHuMings = new StringBuilder();
        for (String name : names) {
            if (yongHuMings.length() > 0) {
                yongHuMings.append(",");
            }
            yongHuMings.append(name);
        }
        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        params.put("yongHuMings", yongHuMings.toString());
        MyApplication.ahc.post(APPFINAL.huoQuYiZuYongHuXinXiByYongHuMings, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                HuoQuYongHuXiangQingResult result = JSON.parseObject(response.toString(), HuoQuYongHuXiangQingResult.class);
                // The answer can arrive after the screen has closed; in that case, or when nothing
                // was parsed, the adapter is left alone.
                if (result == null || result.getList() == null || isFinishing()) {
                    return;
                }
                HashMap<String, UserInfo> users = new HashMap<String, UserInfo>();
                // A sender is named by its chat name, which is the user id or the user name.
                for (UserInfo user : result.getList()) {
                    if (user.getYongHuId() != null) {
                        users.put(user.getYongHuId(), user);
                    }
                    if (user.getYongHuMing() != null) {
                        users.put(user.getYongHuMing(), user);
                    }
                }
                mAdapter.setUsersInfo(users);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted answer from the agree screen changes the store, so only that result
        // reads it again.
        if (requestCode == NewFriendsMsgAdapter.REQUEST_AGREE_JOIN_GROUP && resultCode == RESULT_OK) {
            load();
        }
    }

    @Override
    public void onDelete(View layout, int position) {
        // The message is taken now, before the dialog, so the later click acts on the row that was
        // tapped.
        final InviteMessage msg = mMessages.get(position);
        DialogHelper.showComfirm(this, "", "确定删除", "取消", "确认", new DialogHelper.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any button but btn_1 counts as confirming; the tests confirm with btn_2.
                if (v.getId() != R.id.btn_1) {
                    // The message is deleted by its store id, then load reads the list again and
                    // asks for the sender details again.
                    messgeDao.deleteMessage(msg.getId());
                    load();
                }
            }
        });
    }

    @Override
    public void onAvaterClick(View layout, int position) {
        // The sender's chat name is passed under the key "haoyouId".
        startActivity(new Intent(this, Activity_AddFriendDetail.class)
                .putExtra("haoyouId", mMessages.get(position).getFrom()));
    }
}
