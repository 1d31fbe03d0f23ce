/*
 * Reads and edits a group's block list through the EMClient group manager. Both load and unblock
 * make the SDK call on a new thread and post the outcome back with runOnUiThread, so mBlocked, the
 * ArrayAdapter's list, is only changed on the UI thread. A successful unblock triggers a full
 * reload rather than removing the row locally.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The users blocked from the group "groupId"; a tap asks to let one back (unblock).
 */
public class GroupBlacklistActivity extends BaseToolBarActivity implements AdapterView.OnItemClickListener {

    private String groupId;
    private final List<String> mBlocked = new ArrayList<String>();
    private ArrayAdapter<String> mAdapter;
    private TextView tv_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_blacklist);
        setTitleText("群黑名单");
        groupId = getIntent().getStringExtra("groupId");
        tv_empty = (TextView) findViewById(R.id.tv_group_blacklist_empty);
        ListView listView = (ListView) findViewById(R.id.lv_group_blacklist);
        mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, mBlocked);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        // Loaded once here, not in onResume; later reloads follow only a successful unblock.
        load();
    }

    private void load() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> blocked = null;
                try {
                    // Any exception leaves blocked null, which the UI step reports as a failure,
                    // unlike an empty list.
                    blocked = EMClient.getInstance().groupManager().getBlockedUsers(groupId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final List<String> result = blocked;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Results that arrive after the activity started finishing are dropped, so
                        // no views of a closing screen are touched.
                        if (isFinishing()) {
                            return;
                        }
                        // Cleared even on failure, so a failed load shows the empty text along
                        // with the toast.
                        mBlocked.clear();
                        if (result != null) {
                            mBlocked.addAll(result);
                        } else {
                            showToast("获取黑名单失败");
                        }
                        mAdapter.notifyDataSetChanged();
                        tv_empty.setVisibility(mBlocked.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The name is taken when the dialog opens, so the confirmed action unblocks this user even
        // if the list reloads meanwhile.
        final String username = mBlocked.get(position);
        DialogHelper.showComfirm(this, "", "将" + username + "移出黑名单？", "取消", "确定", new DialogHelper.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() != R.id.btn_1) {
                    unblock(username);
                }
            }
        });
    }

    private void unblock(final String username) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done;
                try {
                    // Success means only that no exception was thrown; the call returns nothing to
                    // check.
                    EMClient.getInstance().groupManager().unblockUser(groupId, username);
                    done = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    done = false;
                }
                final boolean unblocked = done;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (unblocked) {
                            // load() checks isFinishing in its own UI step before touching views.
                            load();
                        } else {
                            showToast("移出黑名单失败");
                        }
                    }
                });
            }
        }).start();
    }
}
