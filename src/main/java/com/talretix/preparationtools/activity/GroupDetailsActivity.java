/*
 * Shows the details of one chat group, lets the user manage it, and keeps the app server and the
 * Hyphenate SDK in step. onCreate reads the group id and type, then loadData fetches the member
 * list from the server through EasemobModel. Its success callback fills the shared group, mDatas
 * and adapter fields, and updateGroup then reads the SDK copy of the group for the message-block
 * state. Each action calls the server first and applies the matching EMClient change only after a
 * success code. SDK calls run on plain threads and post UI changes back with runOnUiThread, while
 * one DialogHelper progress dialog is reused for every request.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.entity.HuoQuQunChengYuanLieBiaoResult;
import com.talretix.preparationtools.entity.QuQunChengYuanLieBiaoInfo;
import com.talretix.preparationtools.entity.User;
import com.talretix.preparationtools.entity.UserInfo;
import com.talretix.preparationtools.event.GroupEvent;
import com.talretix.preparationtools.model.datamodel.EasemobModel;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.UserUtils;
import com.talretix.preparationtools.view.ExpandGridView;

import de.greenrobot.event.EventBus;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组详情
 *
 */
public class GroupDetailsActivity extends com.hyphenate.chatuidemo.ui.BaseActivity implements
		View.OnClickListener {
	private static final String TAG = "GroupDetailsActivity";
	private static final int REQUEST_CODE_ADD_USER = 0;
	private static final int REQUEST_CODE_EXIT = 1;
	private static final int REQUEST_CODE_EXIT_DELETE = 2;
	private static final int REQUEST_CODE_CLEAR_ALL_HISTORY = 3;
	private static final int REQUEST_CODE_ADD_TO_BALCKLIST = 4;
	private static final int REQUEST_CODE_EDIT_GROUPNAME = 5;
	private static final int REQUEST_CODE_DELETE_MEMBER = 6;
	/**
	 * Passed to setResult after a successful dissolve so the caller can tell this outcome apart
	 * from the RESULT_OK set on back navigation.
	 */
	public static final int REQUEST_GROUP_DELETED=100;

	private String groupId;
	private ExpandGridView userGridview;
	private Button exitBtn;
	private Button deleteBtn;
	/**
	 * Stays null until the first successful loadData, so handlers that can fire earlier check it
	 * for null first.
	 */
	private QuQunChengYuanLieBiaoInfo group;
	private ProgressBar loadingPB;
	private RelativeLayout clearAllHistory;
	private RelativeLayout changeGroupNameLayout;
	private TextView tv_groupid;
	private RelativeLayout ll_groupid;
	private RelativeLayout blacklistLayout;
	private GridAdapterNew adapter;
	private ImageView iv_switch_block_groupmsg;
	private ImageView iv_switch_unblock_groupmsg;
	/**
	 * One dialog is shared by every request; each caller runs initProgressDialog with its own
	 * message before showProgress, and each callback dismisses it.
	 */
	DialogHelper progress;
	private RelativeLayout rl_switch_block_groupmsg;
	/**
	 * Read as the target by the blacklist result branch in onActivityResult.
	 */
	String longClickUsername = null;
	/**
	 * Starts as the intent extra, defaulting to 0, and is replaced by the server's state once the
	 * list loads; the values 1 and 2 hide the management controls and the add tile.
	 */
	private Integer groupType;
	/**
	 * The member list returned by group.getQunChengYuan(); it backs the adapter, so the adapter
	 * positions below the add tile are indices into it.
	 */
	private List<UserInfo> mDatas;

	/**
	 * Suffix for the member count in the title, loaded from R.string.people in onCreate.
	 */
	String st = "";
	EasemobModel model = new EasemobModel(1);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_group_details);
		st = getResources().getString(R.string.people);

		clearAllHistory = (RelativeLayout) findViewById(R.id.clear_all_history);
		tv_groupid = (TextView) findViewById(R.id.tv_groupid);
		userGridview = (ExpandGridView) findViewById(R.id.gridview);
		loadingPB = (ProgressBar) findViewById(R.id.progressBar);
		exitBtn = (Button) findViewById(R.id.btn_exit_grp);
		deleteBtn = (Button) findViewById(R.id.btn_exitdel_grp);
		blacklistLayout = (RelativeLayout) findViewById(R.id.rl_blacklist);
		changeGroupNameLayout = (RelativeLayout) findViewById(R.id.rl_change_group_name);
		ll_groupid = (RelativeLayout) findViewById(R.id.ll_groupid);
		rl_switch_block_groupmsg = (RelativeLayout) findViewById(R.id.rl_switch_block_groupmsg);
		iv_switch_block_groupmsg = (ImageView) findViewById(R.id.iv_switch_block_groupmsg);
		iv_switch_unblock_groupmsg = (ImageView) findViewById(R.id.iv_switch_unblock_groupmsg);

		rl_switch_block_groupmsg.setOnClickListener(this);

		progress = new DialogHelper(this);
		progress.initProgressDialog("", false);
		// Both extras must be read before loadData, because the request uses groupId and the
		// layout rules check groupType.
		groupId = getIntent().getStringExtra("groupId");
		groupType = getIntent().getIntExtra("groupType", 0);
		progress.showProgress();
		loadData();

		// 按下时若处于删除模式则退出删除模式并消费该事件
		userGridview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (adapter != null && adapter.isInDeleteMode == true) {
						adapter.isInDeleteMode = false;
						adapter.notifyDataSetChanged();
						return true;
					}
					break;
				}
				return false;
			}
		});

		clearAllHistory.setOnClickListener(this);
		blacklistLayout.setOnClickListener(this);
		changeGroupNameLayout.setOnClickListener(this);
	}

	public void loadData() {
		model.huoQuQunChengYuanLieBiao(groupId, new MCacheRequest<BaseInfo>() {

			@Override
			public BaseInfo processOriginDataFromServer(JsonData rawData) {
				return JSONObject
						.parseObject(rawData.toString(),
								HuoQuQunChengYuanLieBiaoResult.class);
			}

			@Override
			public void onRequestSuccess(BaseInfo data) {

				if (data.getCode().equals("1")) {

					// Only the first entry of the result list is used, so an empty list would
					// throw here.
					group = ((HuoQuQunChengYuanLieBiaoResult) data).getList()
							.get(0);
					if (group.getState() != null) {
						groupType = group.getState();
					}
					// The last entry of getQunChengYuan is treated as the current user's owner
					// check: the blacklist and rename rows stay visible only when that entry's
					// YongHuMing is the logged-in Hyphenate user and the group has a YongHuId.
					if (group.getYongHuId() == null
							|| "".equals(group.getYongHuId())
							|| !(group
									.getQunChengYuan()
									.get((group.getQunChengYuan()).size() - 1)
									.getYongHuMing().equals(EMClient.getInstance().getCurrentUser()))) {
						blacklistLayout.setVisibility(View.GONE);
						changeGroupNameLayout.setVisibility(View.GONE);
					}

					loadingPB.setVisibility(View.INVISIBLE);
					tv_groupid.setText("" + group.getQunHao());

					if (EMClient.getInstance().getCurrentUser().equals(group.getQunChengYuan()
							.get((group.getQunChengYuan().size() - 1))
							.getYongHuMing())) {
						// 显示解散按钮-
						exitBtn.setVisibility(View.GONE);
						deleteBtn.setVisibility(View.VISIBLE);
					} else {
						// 显示"退出"按钮
						exitBtn.setVisibility(View.VISIBLE);
						deleteBtn.setVisibility(View.GONE);
					}
					// show group name
					((TextView) findViewById(R.id.group_name)).setText(group
							.getMingCheng()
							+ "("
							+ group.getQunRenYuanShu() + st);
					mDatas = group.getQunChengYuan();
					// A new adapter is built on every load, so refresh after adding members
					// rebuilds the grid from the fresh list.
					adapter = new GridAdapterNew(GroupDetailsActivity.this,
							R.layout.grid, mDatas);
					userGridview.setAdapter(adapter);

					// Runs only after group and adapter are set, because its UI step reads both.
					updateGroup();
					progress.dismissProgressDialog();
				} else {// 失败
					SuperToastManager.makeText(GroupDetailsActivity.this, data.getMessage()).show();
					progress.dismissProgressDialog();
					if (data.getCode().equals("-3")){
						finish();
					}
				}

				// Runs after both the success and the failure branch, so types 1 and 2 always end
				// with the management buttons and the group-number row hidden.
				if ((groupType == 1) || (groupType == 2)) {
					changeGroupNameLayout.setVisibility(View.GONE);
					deleteBtn.setVisibility(View.GONE);
					exitBtn.setVisibility(View.GONE);
					blacklistLayout.setVisibility(View.GONE);
					ll_groupid.setVisibility(View.GONE);
				} else {
					ll_groupid.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void onRequestFail(FailData failData) {
				super.onRequestFail(failData);
				// Repeats the type-based visibility rule, because the success callback that
				// normally applies it does not run on a network failure.
				if ((groupType == 1) || (groupType == 2)) {
					changeGroupNameLayout.setVisibility(View.GONE);
					deleteBtn.setVisibility(View.GONE);
					exitBtn.setVisibility(View.GONE);
					blacklistLayout.setVisibility(View.GONE);
					ll_groupid.setVisibility(View.GONE);
				} else {
					ll_groupid.setVisibility(View.VISIBLE);
				}
				progress.dismissProgressDialog();
			}
		});
	}

	private void refresh() {
		loadData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This local st shadows the field st, so the rename callback below names the field as
		// GroupDetailsActivity.this.st.
		final String st = getResources().getString(R.string.being_added);
		final String st2 = getResources().getString(
				R.string.is_quit_the_group_chat);
		final String st3 = getResources().getString(
				R.string.chatting_is_dissolution);
		final String st4 = getResources().getString(
				R.string.are_empty_group_of_news);
		final String st5 = getResources().getString(
				R.string.is_modify_the_group_name);
		final String st6 = getResources().getString(
				R.string.Modify_the_group_name_successful);
		final String st7 = getResources().getString(
				R.string.change_the_group_name_failed_please);
		final String st8 = getResources().getString(
				R.string.Are_moving_to_blacklist);
		final String st9 = getResources().getString(
				R.string.failed_to_move_into);
		final String stsuccess = getResources().getString(
				R.string.Move_into_blacklist_success);
		// Every branch needs RESULT_OK, so a cancelled child screen changes nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_ADD_USER:// 添加群成员
				final String[] newmembers = data
						.getStringArrayExtra("newmembers");
				addMembersToGroup(newmembers);
				break;
			case REQUEST_CODE_EXIT: // 退出群
				progress.initProgressDialog(st2, false);
				progress.showProgress();
				exitGrop();
				break;
			case REQUEST_CODE_EXIT_DELETE: // 解散群
				progress.initProgressDialog(st3, false);
				progress.showProgress();
				deleteGrop();
				break;
			case REQUEST_CODE_ADD_TO_BALCKLIST:// 移入黑名单
				progress.initProgressDialog(st8, false);
				progress.showProgress();
				// The SDK blockUser call runs off the main thread, and both its outcomes return to
				// the UI thread to close the dialog.
				new Thread(new Runnable() {
					public void run() {
						try {
							EMClient.getInstance()
                                    .groupManager()
									.blockUser(groupId, longClickUsername);
							runOnUiThread(new Runnable() {
								public void run() {
									adapter.notifyDataSetChanged();
									progress.dismissProgressDialog();
									SuperToastManager.makeText(
											GroupDetailsActivity.this,
											stsuccess,
											Toast.LENGTH_SHORT).show();
								}
							});
						} catch (Exception e) {
							runOnUiThread(new Runnable() {
								public void run() {
									progress.dismissProgressDialog();
									SuperToastManager
                                            .makeText(
                                                    GroupDetailsActivity.this,
                                                    st9,
                                                    Toast.LENGTH_SHORT).show();
								}
							});
						}
					}

				}).start();

				break;

			case REQUEST_CODE_EDIT_GROUPNAME: // 修改群名称
			{
				final String returnData = data.getStringExtra("data");
				// An empty returned name sends no request at all.
				if (!TextUtils.isEmpty(returnData)) {
					// The server update sends the existing JianJie with the new name.
					model.xiuGaiQunXinXi(groupId, returnData,group.getJianJie(), new MCacheRequest<BaseInfo>() {
						@Override
						public BaseInfo processOriginDataFromServer(JsonData rawData) {
							return JSONObject.parseObject(rawData.toString(), BaseInfo.class);
						}

						@Override
						public void onRequestSuccess(BaseInfo data) {
							 progress.dismissProgressDialog();
						    if (data.getCode().equals("1")){
						    	((TextView) findViewById(R.id.group_name))
										.setText(returnData + "("
												+ group.getQunChengYuan().size() + GroupDetailsActivity.this.st);
								SuperToastManager.makeText(
										GroupDetailsActivity.this,
										st6, Toast.LENGTH_SHORT)
										.show();
								group.setMingCheng(returnData);
								GroupEvent groupEvent = new GroupEvent();
								groupEvent.changeGroupName = true;
								groupEvent.groupName = returnData;
								// Other screens learn of the new name through this event.
								EventBus.getDefault().post(groupEvent);

                                // The Hyphenate group is renamed only after the server accepts,
                                // and a failure there is only printed, so the two names can
                                // differ.
                                new Thread(new Runnable() {
									public void run() {

										try {
                                            EMClient.getInstance()
                                                    .groupManager()
                                                    .changeGroupName(groupId, returnData);
										} catch (HyphenateException e) {
                                            e.printStackTrace();
                                        }
                                    }

								}).start();
						    }else {
						    	SuperToastManager.makeText(
										GroupDetailsActivity.this,
										data.getMessage(), Toast.LENGTH_SHORT)
										.show();
							}
						}

						@Override
						public void onRequestFail(FailData failData) {
							// Posts to the UI thread before touching the dialog and toast.
							runOnUiThread(new Runnable() {
								public void run() {
									progress.dismissProgressDialog();
									SuperToastManager
											.makeText(
													GroupDetailsActivity.this,
													st7,
													Toast.LENGTH_SHORT).show();
								}
							});
						}
					});

				}
				break;
			}
			default:
				break;
			}
		}
	}


	public void exitGroup(View view) {
		// btn_2 is the confirm button; btn_1 only closes the dialog.
		DialogHelper.showComfirm(GroupDetailsActivity.this, "", "退出该群组?", "取消", "确定", new DialogHelper.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
					case R.id.btn_1:

						break;

					case R.id.btn_2:
						progress.initProgressDialog(getResources().getString(R.string.is_quit_the_group_chat), false);
						progress.showProgress();
						exitGrop();
						break;

					default:
						break;
				}
			}
		});
	}

	public void exitDeleteGroup(View view) {
		// Same confirm pattern as exitGroup, leading to deleteGrop.
		DialogHelper.showComfirm(GroupDetailsActivity.this, "", "解散该群组?", "取消", "确定", new DialogHelper.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
					case R.id.btn_1:

						break;
					case R.id.btn_2:
						progress.initProgressDialog(getResources().getString(R.string.chatting_is_dissolution), false);
						progress.showProgress();
						deleteGrop();
						break;

					default:
						break;
				}
			}
		});
	}


	/**
	 * Deletes the local group conversation and its messages, then closes the progress dialog that
	 * the clear-history confirm opened.
	 */
	public void clearGroupHistory() {
		EMClient.getInstance().chatManager().deleteConversation(groupId, true);
		progress.dismissProgressDialog();
	}

	private void exitGrop() {
		/**接口退群成员*/
		model.tuiChuQun(MyApplication.getInstance().getUser_2().getYongHuMing(), groupId, new MCacheRequest<BaseInfo>() {


			@Override
			public BaseInfo processOriginDataFromServer(JsonData rawData) {
				return JSONObject.parseObject(rawData.toString(),BaseInfo.class);
			}

			@Override
			public void onRequestFail(FailData failData) {
				progress.dismissProgressDialog();
				SuperToastManager.makeText(GroupDetailsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onRequestSuccess(BaseInfo data) {
				progress.dismissProgressDialog();
				if (data.getCode().equals("1")) {
					SuperToastManager.makeText(GroupDetailsActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
					// On success the local conversation is removed and an exitGroup event is
					// posted before the screen closes.
					EMClient.getInstance().chatManager().deleteConversation(groupId, true);
					GroupEvent groupEvent = new GroupEvent();
					groupEvent.exitGroup = true;
					EventBus.getDefault().post(groupEvent);
					finish();
				} else {
					SuperToastManager.makeText(GroupDetailsActivity.this, data.getMessage(), Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
	}

	/**
	 * 解散群
	 */
	private void deleteGrop() {
		final String st5 = getResources().getString(R.string.Dissolve_group_chat_tofail);
		model.jieSanQun(groupId, new MCacheRequest<BaseInfo>() {
			@Override
			public BaseInfo processOriginDataFromServer(JsonData rawData) {
				return JSONObject.parseObject(rawData.toString(),BaseInfo.class);
			}

			@Override
			public void onRequestFail(FailData failData) {
				progress.dismissProgressDialog();
				SuperToastManager.makeText(GroupDetailsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onRequestSuccess(BaseInfo data) {
				progress.dismissProgressDialog();
				GroupEvent groupEvent=new GroupEvent();
				groupEvent.deleteGroup=true;
				EventBus.getDefault().post(groupEvent);
				// destroyGroup is a blocking SDK call, so it runs on a new thread, while the code
				// after it goes on at once on the UI thread.
				new Thread(new Runnable() {
					public void run() {
						try {
							EMClient.getInstance().groupManager().destroyGroup(groupId);
							finish();
						} catch (HyphenateException e) {
							e.printStackTrace();
						}
					}
				}).start();
				EMClient.getInstance().chatManager().deleteConversation(groupId, true);
				SuperToastManager.makeText(GroupDetailsActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
				// Sets the custom REQUEST_GROUP_DELETED result rather than RESULT_OK.
				setResult(REQUEST_GROUP_DELETED);
				finish();
			}
		});
	}


	/**
	 * 群组成员gridadapter
	 *
	 */
	private class GridAdapterNew extends ArrayAdapter<UserInfo> {

		private int res;
		/**
		 * Only the touch listener in onCreate reads and clears this flag.
		 */
		public boolean isInDeleteMode;
		/**
		 * Tile types: ADD is the trailing invite tile and MEMBER is a member avatar.
		 */
		private static final int ADD = 0;
		private static final int MEMBER = 1;
		final String st13 = getResources().getString(
				R.string.Are_removed);

		public GridAdapterNew(Context context, int textViewResourceId,
							  List<UserInfo> objects) {
			super(context, textViewResourceId, objects);
			res = textViewResourceId;
			isInDeleteMode = false;
		}

		/**
		 * Holders are kept as fields and reassigned on each getView, so each call uses them only
		 * within that call.
		 */
		ViewHolder holder1 = null;
		ViewHolder holder2 = null;

		@Override
		public View getView(final int position, View convertView,
							ViewGroup parent) {

			int type = getItemViewType(position);
			// New views are inflated per type and hold their holder in the tag; recycled views get
			// their holder back from the tag.
			if (convertView == null) {
					switch (type) {
						case ADD:
							holder1 = new ViewHolder();
							convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_group_grid_add, null);
							holder1.button_avatar = (RelativeLayout) convertView.findViewById(R.id.button_avatar);
							convertView.setTag(holder1);
							break;
						case MEMBER:
							holder2 = new ViewHolder();
							convertView = LayoutInflater.from(getContext()).inflate(res, null);
							holder2.imageView = (ImageView) convertView.findViewById(R.id.iv_avatar);
							holder2.button_avatar = (RelativeLayout) convertView.findViewById(R.id.button_avatar);
							holder2.textView = (TextView) convertView.findViewById(R.id.tv_name);
							convertView.setTag(holder2);
							break;
					}
			}else{
				switch (type) {
					case ADD:
						holder1 = (ViewHolder) convertView.getTag();
						break;
					case MEMBER:
						holder2 = (ViewHolder) convertView.getTag();
						break;
				}
			}

			switch (type) {
				case ADD:
					// The listener is set again on every bind, so a recycled add tile always
					// points at this activity.
					holder1.button_avatar.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ArrayList<String> exitingMembers = new ArrayList<>();
							// The iteration variable is typed User, so every UserInfo in mDatas is
							// a User; the ids sent let the picker know who is already a member.
							for (User item : mDatas) {
								exitingMembers.add(item.getYongHuId());
							}
							// 点击进入添加群成员页面
							startActivityForResult(
									(new Intent(GroupDetailsActivity.this, GroupPickContactsActivity.class)).putExtra("groupId", groupId).putStringArrayListExtra("GroupMembers", exitingMembers),
									REQUEST_CODE_ADD_USER);
						}
					});
					break;
				case MEMBER:

					String username = null;

					// A non-empty BeiZhuMing takes priority over NiCheng as the label.
					if (!TextUtil.isEmpty(getItem(position).getBeiZhuMing())) {
						username = getItem(position).getBeiZhuMing();
					} else {
						username = getItem(position).getNiCheng();
					}
					final String userid = getItem(position).getYongHuId();
					holder2.button_avatar.setVisibility(View.VISIBLE);
					holder2.textView.setText(username);
					// A non-empty TouXiang is appended to a fixed base address to form the avatar
					// source; otherwise the default icon is shown.
					if (!TextUtil.isEmpty(getItem(position).getTouXiang())) {

						UserUtils.setUserAvatar(getContext(),
								"http://avatar-cdn.example/" + getItem(position).getTouXiang(), holder2.imageView);
					} else {
						holder2.imageView.setImageResource(R.drawable.icon_person_avatar);
					}

					holder2.button_avatar.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(new Intent(GroupDetailsActivity.this, Activity_AddFriendDetail.class).putExtra("haoyouId", getItem(position).getYongHuId()));
						}
					});
					// 允许邀请或当前用户是群主时才可长按踢人
					final String finalUsername = username;
					// The long-click listener is attached only when invites are allowed or the
					// current user is the last member; otherwise none is attached in this bind.
					if (group.isAllowInvites()
							|| group
							.getQunChengYuan()
							.get((group.getQunChengYuan().size()) - 1).getYongHuMing()
							.equals(EMClient.getInstance().getCurrentUser())) {
						holder2.button_avatar.setOnLongClickListener(new View.OnLongClickListener() {

							@Override
							public boolean onLongClick(View v) {
								// Even with a listener, types 1 and 2 and the member whose id
								// equals group.getYongHuId() get no kick dialog, and the long
								// click is still consumed.
								if (!(groupType == 1) && !(groupType == 2)
										&& !userid.equals(group.getYongHuId())) {
									DialogHelper.showComfirm(GroupDetailsActivity.this, null, "踢除该成员?", "取消", "确定", new DialogHelper.OnClickListener() {
										@Override
										public void onClick(View view) {
											switch (view.getId()) {
												case R.id.btn_1:

													break;
												case R.id.btn_2:
													// Sends the member's YongHuMing, not the YongHuId
													// captured above, along with the grid position,
													// which equals the mDatas index.
													deleteMembersFromGroup(getItem(position).getYongHuMing(), finalUsername, position, st13);
													break;
												default:
													break;
											}
										}
									});
								}
								return true;
							}
						});
					}
			}
			return convertView;
		}

		@Override
		public int getViewTypeCount() {
			// Types 1 and 2 have no add tile, so only the member type exists.
			return (groupType == 1) || (groupType == 2) ? 1 : 2;
		}

		@Override
		public int getItemViewType(int position) {

			// The add tile takes the last position: with 3 members getCount is 4, so position 3 is
			// ADD and positions 0 to 2 are members.
			if( !((groupType == 1) || (groupType == 2)) && position == getCount() - 1 ){
				return ADD;
			}
			return MEMBER;
		}


		@Override
		public int getCount() {
			// Adds one slot for the add tile except in types 1 and 2.
			return !((groupType == 1) || (groupType == 2)) ? super.getCount() + 1 : super.getCount();
		}

	}

	/**
	 * Caches a tile's child views in its tag; the add tile fills only button_avatar.
	 */
	private static class ViewHolder {
		ImageView imageView;
		RelativeLayout button_avatar;
		TextView textView;

	}

	@Override
	public void back(View view) {
		// Both ways out return RESULT_OK, unlike the REQUEST_GROUP_DELETED result set after a
		// dissolve.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The userid parameter holds a YongHuMing and is sent to both the server and the SDK; username
	 * is not used.
	 */
	protected void deleteMembersFromGroup(final String userid, String username, final int position, final String st13) {
		progress.initProgressDialog(st13, false);
		progress.showProgress();

		/**接口退群成员*/
		model.tuiChuQun(userid, groupId, new MCacheRequest<BaseInfo>() {


			@Override
			public BaseInfo processOriginDataFromServer(JsonData rawData) {
				return JSONObject.parseObject(rawData.toString(),BaseInfo.class);
			}

			@Override
			public void onRequestSuccess(BaseInfo data) {
				progress.dismissProgressDialog();
				// A non-"1" code only closes the dialog, with no toast.
				if (data.getCode().equals("1")){
					//删除  在本地列表中移除
					mDatas.remove(position);
					//修改群的数量
					group.setQunRenYuanShu(group.getQunRenYuanShu() - 1);
					((TextView) findViewById(R.id.group_name))
							.setText(group.getMingCheng()
									+ "("
									+ group.getQunRenYuanShu() + st);
					adapter.notifyDataSetChanged();
					// The Hyphenate removal follows the server success on a thread, and an error
					// there is only printed.
					new Thread(new Runnable() {
						public void run() {
							try {
								/**从环信群组移除*/
								EMClient.getInstance()
										.groupManager()
										.removeUserFromGroup(groupId, userid);
							} catch (HyphenateException e) {
								e.printStackTrace();
							}
						}
					}).start();

				}
			}

			@Override
			public void onRequestFail(FailData failData) {
				progress.dismissProgressDialog();
				SuperToastManager.makeText(GroupDetailsActivity.this, "失败" , Toast.LENGTH_SHORT).show();
			}
		});
	}


	// 将群组id及新成员id上传服务器，成功后刷新群成员
	private void addMembersToGroup(final String[] newmembers) {
		final String st15 = getResources().getString(
				R.string.Add_group_members_fail);

		String members = "";
		// An empty array sends nothing and shows no toast.
		if (newmembers.length != 0) {
			for (int i = 0; i < newmembers.length; i++) {
				// Joins the ids with commas and cuts the last one: ["a","b"] gives "a,b," and then
				// "a,b".
				members += newmembers[i] + ",";
			}
			members = members.substring(0, members.length() - 1);

			model.qunTianJiaDuoGeChengYuan(groupId, members, new MCacheRequest<BaseInfo>() {

				@Override
				public BaseInfo processOriginDataFromServer(JsonData rawData) {
					return JSON.parseObject(rawData.toString(),BaseInfo.class);
				}

				@Override
				public void onRequestSuccess(BaseInfo result) {
					progress.dismissProgressDialog();
					if (result.getCode().equals("1")) {
						SuperToastManager.makeText(GroupDetailsActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
						// Reloads the whole list after success rather than adding the new members
						// by hand.
						refresh();
					} else {
						SuperToastManager.makeText(GroupDetailsActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onRequestFail(FailData failData) {
					progress.dismissProgressDialog();
					SuperToastManager.makeText(GroupDetailsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
				}
			});

		}
	}

	@Override
	public void onClick(View v) {
		final String st6 = getResources().getString(R.string.Is_unblock);
		final String st7 = getResources().getString(
				R.string.remove_group_of);
		switch (v.getId()) {
			case R.id.clear_all_history:
				// 清空聊天记录
				DialogHelper.showComfirm(GroupDetailsActivity.this, "", getResources().getString(R.string.sure_to_empty_this), "取消", "确定", new DialogHelper.OnClickListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
							case R.id.btn_1:
								break;

							case R.id.btn_2:
								progress.initProgressDialog("正在清空聊天记录...", false);
								progress.showProgress();
								clearGroupHistory();
								break;
							default:
								break;
						}
					}
				});
				break;
			case R.id.rl_change_group_name:
				// Ignores taps before the first load has filled group.
				if (group == null) {
					break;
				}
				// A QunZhuBiaoZhi of "0" blocks the rename; otherwise EditActivity opens and
				// returns the new name as the "data" extra.
				if (group.getQunZhuBiaoZhi().equals("0")) {
					SuperToastManager.makeText(
							GroupDetailsActivity.this,
							"你没有此权限").show();

				} else {
					startActivityForResult(new Intent(this,
									EditActivity.class)
									.putExtra("qunHao", group.getQunHao())
									.putExtra("qunJianJie", group.getJianJie())
									.putExtra(
											"qunMingCheng",
											group.getMingCheng()),
							REQUEST_CODE_EDIT_GROUPNAME);
				}
				break;
			case R.id.rl_blacklist:
				startActivity(new Intent(this,
						GroupBlacklistActivity.class)
						.putExtra("groupId", groupId));
				break;
			case R.id.rl_switch_block_groupmsg: // 屏蔽或取消屏蔽群组
				// A visible block icon means messages are currently blocked, so this tap unblocks;
				// the other branch asks first and then blocks.
				if (iv_switch_block_groupmsg.getVisibility() == View.VISIBLE) {
					progress.initProgressDialog(st6, false);
					progress.showProgress();
					new Thread(new Runnable() {
						public void run() {
							try {
								EMClient.getInstance().groupManager()
										.unblockGroupMessage(groupId);
								runOnUiThread(new Runnable() {
									public void run() {
										// The icons swap only after the SDK call succeeds, so a
										// failure leaves the previous state showing.
										iv_switch_block_groupmsg
												.setVisibility(View.INVISIBLE);
										iv_switch_unblock_groupmsg
												.setVisibility(View.VISIBLE);
										progress.dismissProgressDialog();
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
								runOnUiThread(new Runnable() {
									public void run() {
										progress.dismissProgressDialog();
										SuperToastManager.makeText(
												GroupDetailsActivity.this,
												st7, Toast.LENGTH_SHORT)
												.show();
									}
								});
							}

						}
					}).start();

				} else {
					DialogHelper.showComfirm(GroupDetailsActivity.this, "", "屏蔽消息后你将收不到群消息", "取消", "确定", new DialogHelper.OnClickListener() {
						@Override
						public void onClick(View view) {
							switch (view.getId()) {
								case R.id.btn_1:

									break;
								case R.id.btn_2:
									if (group == null) {
										break;
									}
									final String st8 = getResources().getString(R.string.group_is_blocked);
									final String st9 = getResources().getString(R.string.group_of_shielding);
									// A user whose YongHuId equals group.getYongHuId() is refused,
									// so that user can never block this group's messages.
									if (MyApplication.getInstance().getUser_2().getYongHuId().equals(group.getYongHuId())) {

										SuperToastManager.makeText(
												GroupDetailsActivity.this,
												"群主不能屏蔽群消息", Toast.LENGTH_SHORT)
												.show();
									} else {
										progress.initProgressDialog(st8, false);
										progress.showProgress();
										new Thread(new Runnable() {
											public void run() {
												try {
													EMClient.getInstance()
															.groupManager()
															.blockGroupMessage(groupId);
													runOnUiThread(new Runnable() {
														public void run() {
															iv_switch_block_groupmsg
																	.setVisibility(View.VISIBLE);
															iv_switch_unblock_groupmsg
																	.setVisibility(View.INVISIBLE);
															progress.dismissProgressDialog();
														}
													});
												} catch (Exception e) {
													e.printStackTrace();
													runOnUiThread(new Runnable() {
														public void run() {
															progress.dismissProgressDialog();
															SuperToastManager
																	.makeText(
																			GroupDetailsActivity.this,
																			st9,
																			Toast.LENGTH_SHORT)
																	.show();
														}
													});
												}
											}
										}).start();
									}
									break;
								default:
									break;
							}
						}
					});
				}
				break;
			default:
				break;
		}

	}

	protected void updateGroup() {
		// getGroupFromServer is a blocking network call, so it runs on a background thread and
		// hands its result to runOnUiThread.
		new Thread(new Runnable() {
			public void run() {
				try {
					final EMGroup returnGroup = EMClient.getInstance()
							.groupManager().getGroupFromServer(groupId);
					runOnUiThread(new Runnable() {
						public void run() {
							// group can be null if this runs without a loaded list, and then
							// nothing in the UI changes.
							if (group != null) {
								((TextView) findViewById(R.id.group_name)).setText(group.getMingCheng() + "("
										+ group.getQunChengYuan().size() + "人)");
								loadingPB.setVisibility(View.INVISIBLE);
								adapter.notifyDataSetChanged();

								if (EMClient.getInstance().getCurrentUser().equals(group.getQunChengYuan()
										.get(group.getQunChengYuan().size() - 1)
										.getYongHuMing())) {
									// 显示解散按钮-
									exitBtn.setVisibility(View.GONE);
									// Repeats the owner rule from loadData, now also applying the
									// type 1 and 2 rule to the delete button and group-number row.
									if (!(groupType == 1) && !(groupType == 2)) {
										deleteBtn.setVisibility(View.VISIBLE);
										ll_groupid.setVisibility(View.VISIBLE);
									} else {
										deleteBtn.setVisibility(View.GONE);
										ll_groupid.setVisibility(View.GONE);
									}
								} else {
									// 显示"退出"按钮
									if (!(groupType == 1) && !(groupType == 2)) {
										exitBtn.setVisibility(View.VISIBLE);
										deleteBtn.setVisibility(View.GONE);
										ll_groupid.setVisibility(View.VISIBLE);
									} else {
										exitBtn.setVisibility(View.GONE);
										deleteBtn.setVisibility(View.GONE);
										ll_groupid.setVisibility(View.GONE);
									}
								}

								// update block
								if (returnGroup.isMsgBlocked()) {
									iv_switch_block_groupmsg
											.setVisibility(View.VISIBLE);
									iv_switch_unblock_groupmsg
											.setVisibility(View.INVISIBLE);
								} else {
									iv_switch_block_groupmsg
											.setVisibility(View.INVISIBLE);
									iv_switch_unblock_groupmsg
											.setVisibility(View.VISIBLE);
								}
							}
						}
					});
				} catch (Exception e) {
					// On any failure only the loading bar is hidden, and the switch keeps whatever
					// icon the layout had.
					runOnUiThread(new Runnable() {
						public void run() {
							loadingPB.setVisibility(View.INVISIBLE);
						}
					});
				}
			}
		}).start();
	}
}
