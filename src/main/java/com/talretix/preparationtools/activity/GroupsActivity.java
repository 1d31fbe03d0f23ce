/*
 * Shows the current user's groups in one list built from four category lists, and opens a group
 * chat when a row is tapped. huoQuQunLieBiao posts the user name, parses the reply and sorts each
 * GroupInfo by its state into the live lists and their tmp_ copies. The search box calls filter,
 * which rebuilds the live lists from the tmp_ copies on every keystroke. A popup from the
 * new-contact button leads to group creation or group search. The list reloads when a GroupEvent
 * arrives or when a child screen returns the matching codes.
 */
package com.talretix.preparationtools.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.easeui.EaseConstant;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.GroupAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.GroupInfo;
import com.talretix.preparationtools.entity.HuoQuQunLieBiaoResultT;
import com.talretix.preparationtools.event.GroupEvent;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.ViewUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class GroupsActivity extends com.hyphenate.chatuidemo.ui.BaseActivity {
	ImageButton clearSearch;
	EditText query;
	DialogHelper progress;

	private ListView groupListView;
	private GroupAdapter groupAdapter;
	private InputMethodManager inputMethodManager;
	private Button iv_new_contact;
	private PopupWindow groupWindow;

	private static final int CREATE_NEW_GROUP = 10;
	/**
	 * The four plain lists are what the adapter shows; filter empties and refills them, so they
	 * can hold a subset of the data.
	 */
	protected List<GroupInfo> cJianList;
	protected List<GroupInfo> jRuList;
	/**
	 * The four tmp_ lists keep the full unfiltered result of the last successful load; filter only
	 * reads them, and only huoQuQunLieBiao refills them.
	 */
	protected List<GroupInfo> tmp_cJianList;
	protected List<GroupInfo> tmp_jRuList;
	protected List<GroupInfo> specialList;
	protected List<GroupInfo> teamList;
	protected List<GroupInfo> tmp_specialList;
	protected List<GroupInfo> tmp_teamList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_groups);

		// The progress dialog stays up until the first request ends, since both the success and
		// failure callbacks dismiss it.
		progress = new DialogHelper(this);
		progress.initProgressDialog("", false);
		progress.showProgress();
		// The popup must exist before the button listener below can show it.
		initPopWind();

		// All eight lists are created before huoQuQunLieBiao, because its callback clears and
		// fills them.
		cJianList = new ArrayList<GroupInfo>();
		jRuList = new ArrayList<GroupInfo>();
		tmp_cJianList = new ArrayList<GroupInfo>();
		tmp_jRuList = new ArrayList<GroupInfo>();

		specialList = new ArrayList<GroupInfo>();
		teamList = new ArrayList<GroupInfo>();
		tmp_specialList = new ArrayList<GroupInfo>();
		tmp_teamList = new ArrayList<GroupInfo>();

		groupListView = (ListView) findViewById(R.id.list);
		groupAdapter = new GroupAdapter(this);
		groupListView.setAdapter(groupAdapter);

		// The request is asynchronous, so the list stays empty until the response arrives.
		huoQuQunLieBiao();

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		iv_new_contact = (Button) findViewById(R.id.iv_new_contact);

		query = (EditText) findViewById(R.id.edit_search);
		query.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Filtering runs on every text change, including deletions, so clearing the box
				// restores the full lists.
				filter(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		iv_new_contact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dims the activity to half opacity while the popup is open; the popup's dismiss
				// listener sets it back to 1.0.
				backgroundAlpha(0.5f);
				groupWindow.showAsDropDown(iv_new_contact);
			}
		});

		// 进入群聊
		groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped row's group id and state go to ChatActivity; request code 0 only
				// matters because onActivityResult also reloads on result code 100.
				Intent intent = new Intent(GroupsActivity.this, ChatActivity.class);
				intent.putExtra("chatType", EaseConstant.CHATTYPE_GROUP);
				intent.putExtra("groupId", groupAdapter.getItem(position).getQunId());
				intent.putExtra("groupType", groupAdapter.getItem(position).getState());
				startActivityForResult(intent, 0);
			}
		});

		groupListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Hides the soft keyboard when the list is touched; returning false leaves the
				// touch unconsumed, so scrolling and item clicks still work.
				if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
					if (getCurrentFocus() != null)
						inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
								.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
				return false;
			}
		});

		// Registering makes onEvent receive GroupEvent posts; onDestroy unregisters.
		EventBus.getDefault().register(this);
	}

	public void onEvent(GroupEvent event) {
		// Any GroupEvent triggers a full reload from the server.
		huoQuQunLieBiao();
	}

	// 搜索群组
	private void filter(String name) {
		// Resets each live list to its full tmp_ copy, then removes entries whose name lacks the
		// search text. For example, with "ab", "xab" stays and "axb" is removed. Empty text
		// matches every name.
		cJianList.clear();
		jRuList.clear();
		specialList.clear();
		teamList.clear();

		cJianList.addAll(tmp_cJianList);
		jRuList.addAll(tmp_jRuList);
		specialList.addAll(tmp_specialList);
		teamList.addAll(tmp_teamList);

		// Walks backwards so that removing index i does not shift entries that are still to be
		// checked.
		for (int i = cJianList.size() - 1; i >= 0; i--) {
			if (!cJianList.get(i).getMingCheng().contains(name)) {
				cJianList.remove(i);
			}
		}

		for (int i = jRuList.size() - 1; i >= 0; i--) {
			if (!jRuList.get(i).getMingCheng().contains(name)) {
				jRuList.remove(i);
			}
		}

		for (int i = specialList.size() - 1; i >= 0; i--) {
			if (!specialList.get(i).getMingCheng().contains(name)) {
				specialList.remove(i);
			}
		}

		for (int i = teamList.size() - 1; i >= 0; i--) {
			if (!teamList.get(i).getMingCheng().contains(name)) {
				teamList.remove(i);
			}
		}

		groupAdapter.setList(cJianList, jRuList, specialList, teamList);
	}

	// chuangJianQun PopWindow的初始化设置
	private void initPopWind() {
		View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_group, null);
		// The popup is sized to its content and built as focusable.
		groupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
		groupWindow.setTouchable(true);
		groupWindow.setFocusable(true);
		groupWindow.setBackgroundDrawable(new BitmapDrawable());
		groupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Restores full window opacity however the popup was closed.
				backgroundAlpha(1.0f);
			}
		});

		TextView tv_crate_group = (TextView) contentView.findViewById(R.id.tv_crate_group);
		TextView tv_find_group = (TextView) contentView.findViewById(R.id.tv_find_group);

		tv_crate_group.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing first also runs the dismiss listener, which undims the window before
				// the next screen opens.
				groupWindow.dismiss();
				// CREATE_NEW_GROUP makes onActivityResult reload the groups when this screen
				// returns.
				startActivityForResult(new Intent(GroupsActivity.this, NewGroupActivity.class), CREATE_NEW_GROUP);
			}
		});

		tv_find_group.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				groupWindow.dismiss();
				startActivity(new Intent(GroupsActivity.this, Activity_FindGroup.class));
			}
		});
	}

	public void backgroundAlpha(float bgAlpha) {
		// lp.alpha applies to the whole activity window, so 0.5f makes it half transparent and
		// 1.0f makes it opaque.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}

	/**
	 * 获取当前用户创建的和加入的群
	 */
	private void huoQuQunLieBiao() {
		RequestParams params = new RequestParams();
		// The only parameter is the current user's yongHuMing.
		params.put("yongHuMing", MyApplication.getInstance().getUser_2().getYongHuMing());
		MyApplication.ahc.post(APPFINAL.huoQuWoChuangJianDeHeWoJiaRuDeQunV2, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				progress.dismissProgressDialog();
				try {
					HuoQuQunLieBiaoResultT result = JSON.parseObject(response.toString(), HuoQuQunLieBiaoResultT.class);
					// Only a code equal to "1" updates the lists; any other code shows the
					// server's message and keeps the old data.
					if (result.getCode().equals("1")) {

						// All eight lists are cleared before refilling, so a reload replaces the
						// old entries instead of adding to them.
						cJianList.clear();
						jRuList.clear();
						tmp_cJianList.clear();
						tmp_jRuList.clear();
						specialList.clear();
						teamList.clear();
						tmp_specialList.clear();
						tmp_teamList.clear();

						// Sorting rule, used again for jRuList: state 1 goes to specialList, state
						// 2 to teamList, and null or any other state stays in the list it came
						// from. For example, a joined group with state 2 ends up in teamList, not
						// jRuList.
						if (result.getcJianList() != null && result.getcJianList().size() > 0) {
							for (GroupInfo cJInfo : result.getcJianList()) {
								if (cJInfo.getState() != null) {
									if (cJInfo.getState() == 1) {
										specialList.add(cJInfo);
										tmp_specialList.add(cJInfo);
									} else if (cJInfo.getState() == 2) {
										teamList.add(cJInfo);
										tmp_teamList.add(cJInfo);
									} else {
										cJianList.add(cJInfo);
										tmp_cJianList.add(cJInfo);
									}
								} else {
									cJianList.add(cJInfo);
									tmp_cJianList.add(cJInfo);
								}
							}
						}
						if (result.getjRuList() != null && result.getjRuList().size() > 0) {
							for (GroupInfo jRInfo : result.getjRuList()) {
								if (jRInfo.getState() != null) {
									if (jRInfo.getState() == 1) {
										specialList.add(jRInfo);
										tmp_specialList.add(jRInfo);
									} else if (jRInfo.getState() == 2) {
										teamList.add(jRInfo);
										tmp_teamList.add(jRInfo);
									} else {
										jRuList.add(jRInfo);
										tmp_jRuList.add(jRInfo);
									}
								} else {
									jRuList.add(jRInfo);
									tmp_jRuList.add(jRInfo);
								}
							}
						}

						groupAdapter.setList(cJianList, jRuList, specialList, teamList);
					} else {
						SuperToastManager.makeText(GroupsActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				progress.dismissProgressDialog();
				// Any HTTP or connection failure ends here and shows a fixed network message.
				SuperToastManager.makeText(GroupsActivity.this, "请检查网络链接", Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void onPublicGroups(View view) {
		// Opens the same group search screen as the popup's find option.
		startActivity(new Intent(this, Activity_FindGroup.class));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The two checks are independent: a return from NewGroupActivity always reloads, and any
		// screen returning result code 100 also reloads, so a return matching both sends two
		// requests.
		if (requestCode == CREATE_NEW_GROUP) { // 新建群组
			huoQuQunLieBiao();
		}
		if (resultCode == 100) {
			huoQuQunLieBiao();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops GroupEvent posts from reaching a destroyed activity.
		EventBus.getDefault().unregister(this);
		ViewUtils.unbindDrawables(getWindow().getDecorView());
		// Dismisses the popup so it cannot stay attached to a window that is going away.
		if (groupWindow != null) {
			groupWindow.dismiss();
		}
	}

	@Override
	public void back(View view) {
		// Closes the soft keyboard before finishing, so it does not stay open over the previous
		// screen.
		KeyBoardUtils.closeKeybord(this);
		finish();
	}
}
