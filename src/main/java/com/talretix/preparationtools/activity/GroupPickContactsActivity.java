/*
 * Lists the signed-in user's friends with check boxes so that some can be added to a group.
 * onCreate reads the existing member ids into mExisting and starts loadFriends, which fills
 * mFriends from the server. Each tap toggles an id in mPicked, and the adapter draws every row
 * from both sets. The confirm button walks mFriends in list order and returns the names of the
 * picked friends, so a pick whose friend is missing from the latest load is dropped.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.CommonAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.GoodFriendsListInfo;
import com.talretix.preparationtools.entity.User;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.UserUtils;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks friends for a group: a new one ("groupName") or the group "groupId", whose members
 * ("GroupMembers", user ids) are shown checked and fixed. "确定" returns RESULT_OK with the user
 * names of the friends picked here under "newmembers", as the callers send them.
 */
public class GroupPickContactsActivity extends BaseToolBarActivity implements AdapterView.OnItemClickListener {

    /**
     * Loaded friends in server order. The list is changed only in place (cleared and refilled) and
     * never reassigned, because the adapter was handed this list.
     */
    private final List<User> mFriends = new ArrayList<User>();
    /**
     * User ids already in the group; their rows stay checked and cannot be toggled.
     */
    private final Set<String> mExisting = new HashSet<String>();
    /**
     * User ids picked on this screen. It never holds an id from mExisting, because taps on
     * existing members return early.
     */
    private final Set<String> mPicked = new HashSet<String>();
    private PickAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_pick_contacts);
        String groupName = getIntent().getStringExtra("groupName");
        setTitleText(TextUtil.isEmpty(groupName) ? "选择好友" : groupName);
        setRightText("确定");
        // A missing extra leaves mExisting empty, so every friend can be picked, as for a new
        // group.
        ArrayList<String> members = getIntent().getStringArrayListExtra("GroupMembers");
        if (members != null) {
            mExisting.addAll(members);
        }
        ListView listView = (ListView) findViewById(R.id.lv_group_pick_contacts);
        mAdapter = new PickAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        loadFriends();
    }

    private void loadFriends() {
        // Both callbacks dismiss this dialog.
        showProgressDialog("");
        RequestParams params = new RequestParams();
        // The request names the signed-in user by getYongHuId of getUser_2.
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        MyApplication.ahc.post(APPFINAL.huoQuHaoYouLieBiaoBeiKe, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissProgressDialog();
                GoodFriendsListInfo info = JSON.parseObject(response.toString(), GoodFriendsListInfo.class);
                // A null info or a null list leaves the screen with no friends rather than the
                // previous ones.
                mFriends.clear();
                if (info != null && info.getList() != null) {
                    mFriends.addAll(info.getList());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissProgressDialog();
                // On failure mFriends keeps what it held, so the list shown does not change.
                showToast("获取好友失败");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mFriends directly, the same list the adapter draws.
        String userId = mFriends.get(position).getYongHuId();
        // Taps on friends without an id, and on existing members, change nothing.
        if (userId == null || mExisting.contains(userId)) {
            return;
        }
        // Toggle: remove returns false when the id was not picked, and then the id is added. A
        // first tap on id "7" adds it, and a second tap removes it.
        if (!mPicked.remove(userId)) {
            mPicked.add(userId);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onRightButtonTextClick(View view) {
        // Names follow the order of mFriends, not the order of tapping.
        List<String> names = new ArrayList<String>();
        for (User friend : mFriends) {
            if (mPicked.contains(friend.getYongHuId())) {
                names.add(friend.getYongHuMing());
            }
        }
        // An empty pick still returns RESULT_OK, with an empty array.
        String[] newmembers = names.toArray(new String[names.size()]);
        setResult(RESULT_OK, new Intent().putExtra("newmembers", newmembers));
        finish();
    }

    private class PickAdapter extends CommonAdapter<User> {

        PickAdapter() {
            super(GroupPickContactsActivity.this, mFriends);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused and nothing is cached, so every field below is set again on each
            // call.
            if (convertView == null) {
                convertView = View.inflate(GroupPickContactsActivity.this, R.layout.item_invite_fabu, null);
            }
            User user = getItem(position);
            // Uses getBeiZhuMing when it is not empty, otherwise getNiCheng.
            String name = !TextUtil.isEmpty(user.getBeiZhuMing()) ? user.getBeiZhuMing() : user.getNiCheng();
            ((TextView) convertView.findViewById(R.id.tv_invite_name)).setText(name);
            UserUtils.setUserAvatar(GroupPickContactsActivity.this, user.getTouXiang(),
                    (ImageView) convertView.findViewById(R.id.iv_invite_avatar));
            CheckBox check = (CheckBox) convertView.findViewById(R.id.cb_invite);
            boolean existing = mExisting.contains(user.getYongHuId());
            check.setChecked(existing || mPicked.contains(user.getYongHuId()));
            // Set on every call because a reused row may come from an existing member and still be
            // disabled.
            check.setEnabled(!existing);
            return convertView;
        }
    }
}
