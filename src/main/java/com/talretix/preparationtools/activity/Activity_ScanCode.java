/*
 * Shows the result of scanning a user's code. onCreate reads the scanned user's id, login name,
 * nickname, remark, message and friend flag from the intent, fills the label with the remark or
 * else the nickname, and restyles the button as a plain "send message" button when isHaoYou is 1.
 * A tap goes through addFrend, which does nothing while CheckLogin.checkLogin returns true or when
 * no id was passed, and otherwise calls addContact.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.utils.CheckLogin;
import com.talretix.preparationtools.utils.TextUtil;

/**
 * @描述: 扫描二维码的结果页面
 * <p>
 * 1:显示用户的基本信息类似名片 <br>
 * 2:添加好友
 */
public class Activity_ScanCode extends BaseToolBarActivity {
    Intent intent;
    private String yongHuId;
    private String yongHuMing;
    private String niCheng;
    private String beiZhuMing;
    private String message;
    private int isHaoYou;

    @InjectView(R.id.tv_no_resource)
    TextView tv_no_resource;
    @InjectView(R.id.btn_add_friend)
    Button btnAddFriend;

    @OnClick(R.id.btn_add_friend)
    public void addFrend() {
        if (CheckLogin.checkLogin(this)) {

        } else {
            if (TextUtil.isEmpty(yongHuId)) {

            } else {
                addContact(yongHuId);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiyt_scan_code);
        ButterKnife.inject(this);
        // initDate must run before initView and the label formatting, since both read the fields
        // it fills.
        initDate();
        initView();
        // With beiZhuMing "" and niCheng "Amy", "Amy" goes into the scan_info format; an empty
        // remark picks the nickname even when that is empty or null too.
        String content = String.format(getResources().getString(R.string.scan_info), TextUtil.isEmpty(beiZhuMing) ? niCheng : beiZhuMing);
        tv_no_resource.setText(content);

    }

    private void initView() {
        // Only the value 1 counts as a friend; any other value, including the default 0, keeps the
        // add-friend look.
        if (isHaoYou == 1) {
            btnAddFriend.setCompoundDrawablePadding(0);
            btnAddFriend.setCompoundDrawables(null,null,null,null);
            btnAddFriend.setText(getResources().getString(R.string.send_message));
            btnAddFriend.setGravity(Gravity.CENTER);
            btnAddFriend.setPadding(0,0,0,0);
        }
    }

    private void initDate() {
        intent = getIntent();
        yongHuId = intent.getStringExtra("yongHuId");
        yongHuMing = intent.getStringExtra("yongHuMing");
        niCheng = intent.getStringExtra("niCheng");
        beiZhuMing = intent.getStringExtra("beiZhuMing");
        message = intent.getStringExtra("message");
        // Defaults to 0 when the extra is absent, which shows the add-friend button.
        isHaoYou = intent.getIntExtra("isHaoYou", 0);
    }


    @Override
    protected int getTitleText() {
        return R.string.scan_code_result;
    }


    // 添加contact
    public void addContact(final String aname) {
        // For a friend the chat is opened by login name, so aname is not used on this branch.
        if (isHaoYou == 1) {
            Intent intent = new Intent(Activity_ScanCode.this, ChatActivity.class);
            intent.putExtra("userId", yongHuMing);
            startActivity(intent);
        } else {
            // The id is compared with the current user's own id, and the method returns before any
            // screen opens.
            if (MyApplication.getInstance().getUser_2().getYongHuId().equals(aname)) {
                showToast(getStringById(R.string.not_add_myself), Toast.LENGTH_SHORT);
                return;
            }
            // The check uses the locally held contact list keyed by user id, not a server query.
            if (MyApplication.getInstance().getContactList().containsKey(aname)) {
                // 提示已在好友列表中(在本地好友列表中查找)
                showToast(getStringById(R.string.This_user_is_already_your_friend), Toast.LENGTH_SHORT);
                return;
            }
            // Passes the scanned id as "haoYouId" to the screen that sends the friend request.
            startActivity(new Intent(Activity_ScanCode.this, Activity_FriendVerify.class).putExtra("haoYouId", aname));
        }
    }

}
