/*
 * Collects a group name and introduction, lets the user pick members through
 * GroupPickContactsActivity, and posts a create-group request on a background thread. save checks
 * that the name is not empty and opens the picker. onActivityResult stores the returned usernames
 * in members, which the create button later passes to createGroup. createGroup builds the form
 * parameters, calls FileUpload.post off the main thread and hands the parsed BaseInfo to handler.
 * The handler dismisses the progress dialog, then finishes on code "1" or shows the server
 * message. onDestroy drops pending handler messages.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.utils.ArrayUtils;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.FileUpload;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.SuperToastManager;

import in.srain.cube.util.CLog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class NewGroupActivity extends com.hyphenate.chatuidemo.ui.BaseActivity
{
	private EditText groupNameEditText;
	private EditText introductionEditText;
	private CheckBox checkBox;
	private CheckBox memberCheckbox;
	private LinearLayout openInviteContainer;
	/**
	 * Usernames from the contact picker; null until a RESULT_OK result arrives, in which case no
	 * member list is sent.
	 */
	private String[] members;
	private Button btn_create;
    private TextView tv_count;

	DialogHelper dialogHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_group);
		btn_create = (Button) findViewById(R.id.btn_create);

		groupNameEditText = (EditText) findViewById(R.id.edit_group_name);
		introductionEditText = (EditText) findViewById(R.id.edit_group_introduction);
		tv_count = (TextView) findViewById(R.id.tv_count);

		// Emoji are filtered and the name is capped at 30 characters; the introduction cap of 120
		// matches the counter text.
		groupNameEditText.setFilters(new InputFilter[] { FilterUtil.FILTER_EMOJI, new InputFilter.LengthFilter(30) });

		introductionEditText.setFilters(new InputFilter[] { FilterUtil.FILTER_EMOJI, new InputFilter.LengthFilter(120) });

		checkBox = (CheckBox) findViewById(R.id.cb_public);
		memberCheckbox = (CheckBox) findViewById(R.id.cb_member_inviter);

		openInviteContainer = (LinearLayout) findViewById(R.id.ll_open_invite);
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				// INVISIBLE keeps the invite options' layout space while hidden, so the rows below
				// do not shift when the box is toggled.
				if (isChecked)
				{
					openInviteContainer.setVisibility(View.INVISIBLE);
				} else
				{
					openInviteContainer.setVisibility(View.VISIBLE);
				}
			}
		});

		dialogHelper = new DialogHelper(this);
		dialogHelper.initProgressDialog(getResources().getString(R.string.Is_to_create_a_group_chat), false);

		btn_create.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The progress dialog is shown before the request starts and is dismissed on the
				// handler, both on a result and on a failed request.
				dialogHelper.showProgress();
				createGroup(members);
			}
		});

		tv_count.setText("(0/120字以内)");
		// 监听文本框内容改变
		introductionEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Shows the current length, e.g. 15 typed characters give "(15/120字以内)".
				tv_count.setText("(" + s.toString().length() + "/120字以内)");
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}

	/**
	 * Created with the activity on the main thread, so handleMessage may touch dialogs and views.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			dialogHelper.dismissProgressDialog();
			BaseInfo result = (BaseInfo) msg.obj;
			// Only code "1" counts as success; any other code shows the server's message and keeps
			// the screen open.
			if (result.getCode().equals("1")) {
				SuperToastManager.makeText(NewGroupActivity.this, "创建群成功", Toast.LENGTH_SHORT).show();
				finish();
			}else{
				SuperToastManager.makeText(NewGroupActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops queued results so a response arriving after destroy does not touch the dismissed
		// dialog or finished activity.
		handler.removeCallbacksAndMessages(null);
	}

	public void save(View v)
	{
		String st2 = getResources().getString(R.string.Group_name_cannot_be_empty);
	    String name = groupNameEditText.getText().toString();
		// getText().toString() does not return null here, so TextUtils.isEmpty is what rejects an
		// empty name.
		if (name == null || TextUtils.isEmpty(name))
		{
			SuperToastManager.makeText(this, st2, Toast.LENGTH_SHORT).show();
		} else
		{
			// 选人
			startActivityForResult(new Intent(this, GroupPickContactsActivity.class).putExtra("groupName", name), 0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker leaves any earlier selection unchanged.
		if (resultCode == RESULT_OK)
		{
			members = data.getStringArrayExtra("newmembers");
		}

	}



	private void createGroup(String[] members) {
		String qunMingCheng = groupNameEditText.getText().toString();
		String qunJianJie = introductionEditText.getText().toString();
		String ids = "";
		// Joins with commas and drops the trailing one, e.g. {"a","b"} gives "a,b," then "a,b".
		if (!ArrayUtils.isEmpty(members)) {
			for (int i = 0; i < members.length; i++) {
				ids += members[i] + ",";
			}
			if (!TextUtils.isEmpty(ids)) {
				ids = ids.substring(0, ids.length() - 1);
			}
		}
		Map<String, File> pics = new HashMap<String, File>();
		Map<String, String> params = new HashMap<String, String>();
		params.put("yongHuMing", MyApplication.getInstance().getUser_2().getYongHuMing());
		params.put("qunMingCheng", qunMingCheng);
		params.put("qunJianJie", qunJianJie);
		// The member parameter is omitted entirely when no one was picked.
		if (!TextUtils.isEmpty(ids)) {
			params.put("chengYuanYongHuMings", ids);
		}
		File file = new File("/storage/emulated/0/head/head.jpg");
		pics.put("qunTouXiang", file);
		CLog.e("NewGroupActivity", APPFINAL.chuangJianQunByYongHuMing + "?" + params.toString());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 运行在子线程
				try {
					// Blocking network call, kept off the main thread; an IOException takes the
					// catch path below.
					String response = FileUpload.post(APPFINAL.chuangJianQunByYongHuMing, params, null);
					CLog.i("NewGroupActivity", "创建群：" + response);
					BaseInfo result = JSONObject.parseObject(response.toString(), BaseInfo.class);
					// obtainMessage reuses a pooled Message rather than allocating one.
					Message msg = handler.obtainMessage();
					msg.obj = result;
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					// Posted to the main thread because dialog and toast calls must not run on
					// this worker thread.
					handler.post(new Runnable() {
						@Override
						public void run() {
							dialogHelper.dismissProgressDialog();
							SuperToastManager.makeText(NewGroupActivity.this, "创建群失败", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}).start();
	}

	@Override
	public void back(View view) {
		// Hides the soft keyboard before leaving so it does not linger over the previous screen.
		KeyBoardUtils.closeKeybord(this);
		finish();
	}

}
