/*
 * Shows the signed-in user's friend list, fetched from the server for the user id in the
 * "loginstate" preferences, and lets the user search it, open a friend's detail page, delete a
 * friend or blacklist them. The response handler fills contactUserList, keeps a copy in tmpGroups
 * for searching, and moves friends whose header is "#" into contactUserListTemp.
 * processContactsAndGroups then sorts the rest, appends the "#" friends and saves the result as
 * EaseUser records in MyApplication and the UserDao. A fixed group-chat entry is always put back
 * at index 0 after each rebuild. Results from the detail page either remove a row or update its
 * remark text.
 */
package com.talretix.preparationtools.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.db.InviteMessgeDao;
import com.hyphenate.chatuidemo.db.UserDao;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.util.HanziToPinyin;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.MyContactAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.GoodFriendsListInfo;
import com.talretix.preparationtools.entity.User;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.Sidebar;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class ContactsActivity extends BaseActivity {

	/**
	 * Request code passed to the friend detail page; onActivityResult tells outcomes apart by
	 * result code (100 or 101), not by this value.
	 */
	private static final int REQUEST_CODE_FRIEND_DETAIL = 10;
	private InputMethodManager inputMethodManager;
	private List<String> blackList;
	private ListView listView;
	private MyContactAdapter madatper;
	private List<User> contactUserList;
	/**
	 * Friends whose header is "#"; they are kept out of the sort and appended after the lettered
	 * friends.
	 */
	private List<User> contactUserListTemp;
	private Sidebar sidebar;
	private boolean hidden;
	/**
	 * Copy of every friend from the response; filter rebuilds the visible list from it, and
	 * refresh removes deleted friends from it.
	 */
	private List<User> tmpGroups;
	private EditText query;
	private Button btn_add;
	private RelativeLayout rl_back_con;
	private RelativeLayout rl_addfriend;
	private TextView tv_empty;
	private String userid;
	private DialogHelper progress;
	/**
	 * Created once in onCreate and reused for every list request, so it must exist before
	 * getContactList runs.
	 */
	private ContactsJsonHttpResponseHandler contactsHandler;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_con:
			closekey();
			finish();
			break;
		case R.id.rl_addfriend:
			startActivity(new Intent(this, AddFriendActivity.class));
			break;
		}
	}

	@Override
	public void initView() {
		rl_back_con = (RelativeLayout) findViewById(R.id.rl_back_con);
		rl_addfriend = (RelativeLayout) findViewById(R.id.rl_addfriend);

		progress = new DialogHelper(this);
		progress.initProgressDialog("", false);
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_con.setOnClickListener(this);
		rl_addfriend.setOnClickListener(this);
	}

	private String niChengForContacts;// 进入好友详情前的名称，备注为空时用于恢复
	/**
	 * Row view and User from the last friend opened for detail; onActivityResult writes the new
	 * remark into both, so an item click must set them first.
	 */
	private TextView beizhuTextView;
	private User beizhuUser;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 100 means the friend was deleted on the detail page; the extra carries the list position
		// that was sent out with the click.
		if (resultCode == 100) {// 删掉好友后的返回值
			
			if (data!=null&&data.getIntExtra(Activity_AddFriendDetail.DELPOSTION,-1)!=-1) {
				
				refresh(data.getIntExtra(Activity_AddFriendDetail.DELPOSTION,-1));
			
				
			}
			
		}else if (resultCode==101) {

			// 101 means the remark was edited; an empty remark clears it and shows the nickname
			// saved before the detail page opened.
			if (data!=null&&!TextUtil.isEmpty(data.getStringExtra("remark"))) {
				beizhuTextView.setText(data.getStringExtra("remark"));
				beizhuUser.setBeiZhuMing(data.getStringExtra("remark"));
			}else {
				beizhuTextView.setText(niChengForContacts);//恢复。
				beizhuUser.setBeiZhuMing("");
			}
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored state flagged isConflict skips all setup, so no views are bound and no
		// request is sent.
		if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
			return;
        // The handler and request start before the adapter is attached; the response changes
        // contactUserList in place, and the adapter created below wraps that same list.
        contactsHandler = new ContactsJsonHttpResponseHandler(this);

        progress.showProgress();

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		listView = (ListView) findViewById(R.id.list);
		btn_add = (Button) findViewById(R.id.btn_add);
		tv_empty = (TextView) findViewById(R.id.tv_empty);
		sidebar = (Sidebar) findViewById(R.id.sidebar);
		tv_seacher = (TextView) findViewById(R.id.tv_seacher);
		// The sidebar stays hidden until a response with at least one friend arrives.
		sidebar.setVisibility(View.GONE);
		sidebar.setListView(listView);
		contactUserList = new ArrayList<User>();
		contactUserListTemp = new ArrayList<User>();
		tmpGroups = new ArrayList<User>();
		SharedPreferences dis = getSharedPreferences("loginstate", Context.MODE_PRIVATE);
		userid =dis.getString("userId","");
		// With no stored user id, an empty string is sent as yongHuId.
		getContactList();
		query = (EditText) findViewById(R.id.edit_search);
		final String strSearch = getResources().getString(R.string.search);

		query.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				filter(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		query.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Set to true on the first focus and never reset, so after that, losing focus
					// leaves the search icon and hint as they are.
					isFistGetFoucs = true;
					tv_seacher.setVisibility(View.GONE);
					query.setHint(strSearch);
					isShowEditLeftDrawable(true);
				} else {
					if (!isFistGetFoucs) {
						tv_seacher.setVisibility(View.VISIBLE);
						isShowEditLeftDrawable(false);
						query.setHint("");
					}
				}
			}
		});

		// Adapter and list share one list object, so every later change to contactUserList must be
		// followed by notifyDataSetChanged.
		madatper = new MyContactAdapter(ContactsActivity.this, contactUserList);
		//=====================GROUP_CHAT===================
		User groupUser = new User("item_groups");
		// Group-chat pseudo entry at index 0; its special username "item_groups" routes a click to
		// GroupsActivity.
		String strGroup = getString(R.string.group_chat);
		groupUser.setSetUsername("item_groups");
		groupUser.setNiCheng("群组");
		groupUser.setNick(strGroup);
		groupUser.setHeader("");
		groupUser.setBeiZhuMing(strGroup);
		contactUserList.add(0, groupUser);

		
		listView.setAdapter(madatper);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String username = madatper.getItem(position).getSetUsername();
				// Rows with an empty username do nothing.
				if (TextUtil.isEmpty(username)) {
					return;
				}

				if ("item_new_friends".equals(username)) {
					startActivity(new Intent(ContactsActivity.this, Activity_NewFriend.class));
				} else if ("item_groups".equals(username)) {
					startActivity(new Intent(ContactsActivity.this, GroupsActivity.class));
				} else {
					// 跳转到我的好友详情页面
					beizhuTextView = (TextView)view.findViewById(R.id.tv_name);
					beizhuUser = madatper.getItem(position);
					// The nickname is kept so that a cleared remark can put it back in the row.
					niChengForContacts = madatper.getItem(position).getNiCheng();//备注，或者名称
					// The adapter position goes along as the delete position; because it counts
					// the group entry at index 0, refresh can later remove the same index from
					// contactUserList.
					startActivityForResult(new Intent(ContactsActivity.this, Activity_AddFriendDetail.class)
							.putExtra("haoyouId", madatper.getItem(position).getYongHuId())
							.putExtra("userName", username)
							.putExtra(Activity_AddFriendDetail.DELPOSTION, position), REQUEST_CODE_FRIEND_DETAIL);
				}
			}
		});

		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch on the list hides the soft keyboard unless the window's soft input
				// mode is already hidden.
				if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
					// 隐藏软键盘
					if (getCurrentFocus() != null)
						inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
				}
				// Returning false lets the list still scroll and take clicks.
				return false;
			}
		});

		btn_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				startActivity(new Intent(ContactsActivity.this, AddFriendActivity.class));

			}
		});

	}
	private TextView tv_seacher;

	private boolean isFistGetFoucs;

	private void isShowEditLeftDrawable(boolean b){
		Drawable drawable = ContactsActivity.this.getResources().getDrawable(R.drawable.icon_search_recently);
		// setCompoundDrawables draws with the bounds it is given, so the bounds are set first or
		// the icon would not show.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

		if(b){
			query.setCompoundDrawables(drawable, null, null, null);
			query.setHint(getResources().getString(R.string.search));
		}else{
			query.setCompoundDrawables(null,null,null,null);
			query.setHint("");
		}
	}

	/**
	 * Rebuilds the visible list from tmpGroups and keeps only friends whose remark name contains
	 * s; matching is case-sensitive. Friends with no remark never match, and an empty query keeps
	 * every friend that has a remark.
	 */
	private void filter(String s) {
		contactUserList.clear();
		contactUserList.addAll(tmpGroups);
		// Removing from contactUserList while iterating tmpGroups is allowed because the two are
		// different lists.
		for (User user : tmpGroups) {
			if (TextUtil.isEmpty(user.getBeiZhuMing())) {
				contactUserList.remove(user);
				continue;
			}

			if (!user.getBeiZhuMing().contains(s)) {
				contactUserList.remove(user);
			}
		}
		//=====================GROUP_CHAT===================
		User groupUser = new User("item_groups");
		String strGroup = getString(R.string.group_chat);
		groupUser.setNiCheng(strGroup);
		groupUser.setSetUsername("item_groups");
		groupUser.setNick(strGroup);
		groupUser.setHeader("");
		groupUser.setBeiZhuMing(strGroup);
		// The group entry is dropped by clear() above, so it is added back at the top here.
		contactUserList.add(0, groupUser);
		
		
		
		madatper.notifyDataSetChanged();
	}

	@Override
	public void setContentView() {

		setContentView(R.layout.activity_contacts);

	}


	/**
	 * Guards against a second request while one is in flight; every handler callback sets it back
	 * to false.
	 */
	boolean isloading= false;
	private void getContactList() {
		
		if (!isloading) {
			
			isloading=true;

			RequestParams params = new RequestParams();
			params.put("yongHuId",userid);
			Log.v("test", "getmygoodfriends = "+APPFINAL.huoQuHaoYouLieBiaoBeiKe+"?"+params.toString());
			MyApplication.ahc.post(APPFINAL.huoQuHaoYouLieBiaoBeiKe, params, contactsHandler);

		}

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		int position = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
		// Only rows from index 2 on get the context menu; index 0 is the group entry.
		if (position > 1) {
			getMenuInflater().inflate(R.menu.context_contact_list, menu);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.delete_contact) {
			// The context menu position indexes the adapter, which wraps contactUserList.
			User tobeDeleteUser = madatper.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
			// 删除此联系人
			deleteContact(tobeDeleteUser);
			// 删除相关的邀请消息
			InviteMessgeDao dao = new InviteMessgeDao(ContactsActivity.this);
			// Invitation messages are removed by username right away, while the contact deletion
			// itself is still running on its own thread.
			dao.deleteMessage(tobeDeleteUser.getUsername());
			return true;
		} else if (item.getItemId() == R.id.add_to_blacklist) {
			User user = madatper.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
			moveToBlacklist(user.getUsername());
			return true;
		}
		return super.onContextItemSelected(item);
	}

	/**
	 * 对联系人排序，设置头部字母，并保存到内存和本地数据库
	 */
	private void processContactsAndGroups() {
		// 排序
		Collections.sort(contactUserList, new Comparator<User>() {
			// Orders friends only by the upper-cased first pinyin letter of the first character of
			// the nickname; Collections.sort is stable, so friends with the same letter keep their
			// response order.
			@Override
			public int compare(User lhs, User rhs) {
				HanziToPinyin.Token lastToken1 = HanziToPinyin.getInstance().get(lhs.getNiCheng().trim().substring(0,1)).get(0);
				String username1 = lastToken1.target.substring(0,1).toUpperCase();

				HanziToPinyin.Token lastToken2 = HanziToPinyin.getInstance().get(rhs.getNiCheng().trim().substring(0,1)).get(0);
				String username2 = lastToken2.target.substring(0,1).toUpperCase();
				return username1.compareTo(username2);
			}
		});

		// Keyed by yongHuId, so two friends with the same id leave only the later one in the map
		// and the database.
		Map<String, EaseUser> userlist = new HashMap<String, EaseUser>();

		for (User user : contactUserList) {
			// username也就是环信id 就是yonghuid  Nickname android中的niacheng
			user.setSetUsername(user.getYongHuId());
			if(user.getNiCheng() == null)
			{
				SysooLin.i("");
			}
			EaseUser mEase = new EaseUser(user.getYongHuId());
			mEase.setNickname(user.getNiCheng());
			mEase.setAvatar(user.getTouXiangUrl());
			// Recomputes the header from the trimmed nickname; a null nickname throws here, and
			// onSuccess catches and prints it.
			setUserHearder(user.getNiCheng().trim(), user);
			userlist.put(user.getYongHuId(), mEase);
		}
		// The "#" friends are appended after sorting, so they always come after the lettered ones.
		// For example, A("Z"), B("#"), C("L") end up as C, A, B.
		contactUserList.addAll(contactUserListTemp);
		
		MyApplication.getInstance().setContactList(userlist);
		UserDao dao = new UserDao(ContactsActivity.this);
		List<EaseUser> users = new ArrayList<EaseUser>(userlist.values());
		dao.saveContactList(users);
	}

	/**
	 * 设置hearder属性
	 *
	 * @param username
	 * @param user
	 */
	protected void setUserHearder(String username, User user) {

		// The header comes from the nickname's first character, while username only decides the
		// "item_new_friends" case.
		String headerName = user.getNiCheng().trim();
		if (username == null) {
			username = "";
		}
		if (username.equals("item_new_friends")) {
			user.setHeader("");
		}else {
		
			// The header is the upper-cased first letter of the first character's pinyin, for
			// example "M" for a name starting with "m".
			user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0,1)).get(0).target.substring(0,1).toUpperCase());
			char header = user.getHeader().toLowerCase().charAt(0);
			// Anything outside a to z, or a nickname starting with a digit, gets "#", so "7abc" is
			// grouped under "#".
			if (header < 'a' || header > 'z'||Character.isDigit(headerName.charAt(0))) {
				user.setHeader("#");
			}
		}

	}

	/**
	 * 把用户移入到黑名单
	 *
	 * @param username
	 */
	private void moveToBlacklist(final String username) {
		final ProgressDialog pd = new ProgressDialog(ContactsActivity.this);
		String st1 = getResources().getString(R.string.Is_moved_into_blacklist);
		final String st2 = getResources().getString(R.string.Move_into_blacklist_success);
		final String st3 = getResources().getString(R.string.Move_into_blacklist_failure);
		pd.setMessage(st1);
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		// The blacklist call runs on a worker thread; the dialog is dismissed and the toast shown
		// back on the UI thread for both outcomes.
		new Thread(new Runnable() {
			public void run() {
				try {
					// 加入到黑名单
					EMClient.getInstance().contactManager().addUserToBlackList(username, false);
					// The row is not removed from the list after a successful blacklist.
					runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();
							SuperToastManager.makeText(ContactsActivity.this, st2, Toast.LENGTH_SHORT).show();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();

							SuperToastManager.makeText(ContactsActivity.this, st3, Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}).start();

	}

	/**
	 * 删除联系人
	 *
	 * @param tobeDeleteUser
	 */
	public void deleteContact(final User tobeDeleteUser) {
		String st1 = getResources().getString(R.string.deleting);
		final String st2 = getResources().getString(R.string.Delete_failed);
		final ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage(st1);
		pd.setCanceledOnTouchOutside(false);
		pd.show();

		// Server deletion, database deletion and removal from the in-memory contact map all run on
		// a worker thread; an exception in any step goes to the failure toast.
		new Thread(new Runnable() {
			public void run() {
				try {
					EMClient.getInstance().contactManager().deleteContact(tobeDeleteUser.getUsername());
					// 删除db和内存中此用户的数据
					UserDao dao = new UserDao(ContactsActivity.this);
					dao.deleteContact(tobeDeleteUser.getUsername());
					MyApplication.getInstance().getContactList().remove(tobeDeleteUser.getUsername());
					// The list is changed only on the UI thread, because the adapter reads it
					// there.
					runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();
							contactUserList.remove(tobeDeleteUser);
							madatper.notifyDataSetChanged();

						}
					});
				} catch (final Exception e) {
					runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();

							// The failure toast shows the exception message after the fixed text.
							SuperToastManager.makeText(ContactsActivity.this, st2 + e.getMessage(), Toast.LENGTH_LONG).show();
						}
					});

				}

			}
		}).start();

	}

	/**
	 * Removes the row at delP from the visible list and the same User object from tmpGroups, so a
	 * later search will not bring it back.
	 */
	public void refresh(final int delP) {
		try {
			runOnUiThread(new Runnable() {
				public void run() {
					tmpGroups.remove(contactUserList.remove(delP));
					madatper.notifyDataSetChanged();

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 好友列表请求回调（静态内部类持有外部Activity的软引用，不容易引起内存泄漏），获取成功后解析好友返回数据。
	 */
	private static class ContactsJsonHttpResponseHandler extends JsonHttpResponseHandler {

		/**
		 * Soft reference to the activity; every callback checks get() and does nothing if the
		 * activity has been cleared.
		 */
		SoftReference<ContactsActivity> main;

		public ContactsJsonHttpResponseHandler(ContactsActivity main) {

			this.main = new SoftReference<>(main);

		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

			if (main.get() != null) {

				main.get().isloading = false;

				System.out.println("kankna = "+response.toString());

				// fastjson maps the response onto GoodFriendsListInfo; a null result or null list
				// leaves contactUserList empty.
				GoodFriendsListInfo goodFriendsListInfo = JSON.parseObject(response.toString(), GoodFriendsListInfo.class);
				main.get().contactUserList.clear();
				if (goodFriendsListInfo != null) {
					if (goodFriendsListInfo.getList() != null) {
						main.get().contactUserList.addAll(goodFriendsListInfo.getList());
					}

				}
				main.get().tmpGroups.addAll(main.get().contactUserList);
				for (User user : main.get().contactUserList) {
					// username也就是环信id 就是yongHuMing
					user.setUsername(user.getYongHuMing());
					user.setSetUsername(user.getYongHuId());
					if (!TextUtil.isEmpty(user.getNiCheng())) {
						main.get().setUserHearder(user.getNiCheng().trim(), user);
					}
					// Friends with an empty nickname get no computed header and fall back to "#".
					if (user.getHeader() == null) {
						user.setHeader("#");
					}

				}
				// Marks each "#" friend by its own index and every other friend with -1, copying
				// the "#" friends into contactUserListTemp in order.
				int[] strForjin = new int[main.get().contactUserList.size()];
				int i= 0;

				for (User user : main.get().contactUserList) {
					if (!TextUtil.isEmpty(user.getHeader())&&user.getHeader().equals("#")) {
						strForjin[i]=i;
						main.get().contactUserListTemp.add(user);
					}else {
						strForjin[i]=-1;
					}
					i++;
				}

				//删除#
				for (int j = strForjin.length-1; j >= 0; j--) {
					// Removal runs from the last index down so earlier indices stay valid. For
					// example, marks [-1, 1, 3] remove index 3 and then index 1.
					if (strForjin[j]!=-1) {
						main.get().contactUserList.remove(j);
					}
				}
				// A failure in sorting or saving is printed, and the list is still shown as it
				// stands.
				try {
					main.get().processContactsAndGroups();
				} catch (Exception e) {
					e.printStackTrace();
				}


//				no concact user（如果没有联系人就不要有这个右边的列表）
				//===========================环信相关
				User groupUser = new User("item_groups");
				// This group entry uses the fixed nickname "群组", while filter uses the group_chat
				// string.
				String strGroup =  main.get().getString(R.string.group_chat);
				groupUser.setNiCheng("群组");
				groupUser.setSetUsername("item_groups");
				groupUser.setNick(strGroup);
				groupUser.setHeader("");
				groupUser.setBeiZhuMing(strGroup);

				// The sidebar is checked before the group entry is added, so it shows only when
				// there is at least one real friend.
				if (ListUtil.isEmpty(main.get().contactUserList)) {

					//		No concact User
					main.get().sidebar.setVisibility(View.GONE);
				}else {
					//		Have concact User
					main.get().sidebar.setVisibility(View.VISIBLE);
				}
				main.get().contactUserList.add(0, groupUser);
				main.get().madatper.notifyDataSetChanged();

				// A size of 1 means only the group entry is present, so the empty text and add
				// button appear.
				if (main.get().contactUserList.size()==1) {

					main.get().btn_add.setVisibility(View.VISIBLE);
					main.get().tv_empty.setVisibility(View.VISIBLE);

				}

				main.get().progress.dismissProgressDialog();

			}

		}

		/**
		 * Both failure overloads reset the loading flag and close the progress dialog so a later
		 * request can be sent.
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);

			if (main.get() != null) {
				main.get().isloading = false;
				main.get().progress.dismissProgressDialog();
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			super.onFailure(statusCode, headers, responseString, throwable);

			if (main.get() != null) {
				main.get().isloading = false;
				main.get().progress.dismissProgressDialog();
			}

		}


	}






}
