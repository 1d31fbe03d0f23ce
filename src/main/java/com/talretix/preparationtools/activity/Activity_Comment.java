/*
 * Shows a list of the current user's messages of one of three kinds (resource, bounty or bid) and
 * opens the matching detail screen when a row is tapped. initView first calls initParams, which
 * maps the "key" extra to flag and reads the user id from the "loginstate" preferences. flag then
 * picks one list adapter, one title and one loader. Each loader posts the user id with page 1 and
 * 10 rows per page, parses the "list" array into a fresh list field and refreshes the adapter that
 * reads that field. onItemClick branches on the same flag and reads the same list field, so a row
 * position maps straight to a parsed entry.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.ListItemAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooZuo;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.CircleImageView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Comment extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private TextView tv_title;
	private TextView btn_center;
	private RelativeLayout rl_back_comment;
	private ListView lv_comment;
	private MyAdapter adapter;
	private String url;
	private MyBidAdapter badapter;
	/**
	 * Selects the message kind: 1 for "resource", 2 for "xuanshang", 3 for "biding". It starts at
	 * -1, and any value other than 1 or 2, including -1 when the key matches none of the three,
	 * takes the bid branches in initView and onItemClick.
	 */
	private int flag = -1;
	private String key;
	private boolean isresource;
	private boolean isxuanshang;
	private boolean isbiding;
	private String userid;

	private MyBondAdapter bonadapter;
	/**
	 * Each successful load replaces these lists rather than clearing them. The adapters read the
	 * fields directly, so the lists stay null, and the ListView shows no rows, until the first
	 * response is parsed.
	 */
	private List<MyBidMsg> myBidMsgs;
	private List<BountyMsg> bountyMsgs;
	

	/**
	 * Sets flag and userid. flag is read by initView and onItemClick, and userid is sent as the
	 * "userid" parameter of every request. A missing "userId" preference gives an empty string,
	 * which is still sent.
	 */
	private void initParams() {
		key = getIntent().getStringExtra("key");
		// Matching is exact and case sensitive, and only these three literals change flag.
		if (key.equals("biding")) {
			flag = 3;
		} else if (key.equals("resource")) {
			flag = 1;

		} else if (key.equals("xuanshang")) {

			flag = 2;
		}

		SharedPreferences sp2 = getSharedPreferences("loginstate", MODE_PRIVATE);
		userid = sp2.getString("userId", "");
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_addcomment);

	}

	@Override
	public void initView() {
		initParams();
		rl_back_comment = (RelativeLayout) findViewById(R.id.rl_back_comment);
		lv_comment = (ListView) findViewById(R.id.lv_comment);
		adapter = new MyAdapter(Activity_Comment.this);

		bonadapter = new MyBondAdapter();
		badapter = new MyBidAdapter();

		tv_title = (TextView) findViewById(R.id.tv_title);
		btn_center = (TextView) findViewById(R.id.btn_center);
		btn_center.setText(getResources().getString(R.string.comment));
		// Only one adapter is attached and only one request is sent, so the other two lists stay
		// null for the life of the screen.
		if (flag == 1) {
			lv_comment.setAdapter(adapter);

			tv_title.setText("资源");
			getMyResourcesMsg(APPFINAL.BaseUrl
					+ "/market_gateway/getMyResourcesMsg", 1, 10);
		} else if (flag == 2) {
			lv_comment.setAdapter(bonadapter);

			tv_title.setText("悬赏");
			getMyBountyMsg("http://203.0.113.37:8880/market_gateway/getMyBountyMsg", 1, 10);
		}

		else {
			// The request is sent before the adapter is attached. The response is handled through
			// the handler's callback after initView returns, and badapter reports zero rows while
			// myBidMsgs is null, so the order of these two lines does not change what is shown.
			getMyBidMsg("http://203.0.113.37:8880/market_gateway/getMyBidMsg", 1, 10);
			lv_comment.setAdapter(badapter);

			tv_title.setText("竞标");
		}

		// One listener serves all three kinds, and onItemClick branches on flag again.
		lv_comment.setOnItemClickListener(this);
	}

	/**
	 * Loads the bid messages into myBidMsgs and refreshes badapter. Missing fields fall back
	 * through optString and optInt, to "" and 0. A response without "list" is printed and the
	 * progress dialog is closed, as it also is on failure.
	 */
	private void getMyBidMsg(String url,int pageNum,int numPerPage) {
		showProgressDialog("数据加载中");
		RequestParams params = new RequestParams();
		params.put("userid", userid);
		params.put("pageNum", pageNum);
		params.put("numPerPage", numPerPage);
		MyApplication.ahc.post(url,
				params, new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						System.out.println("zuo=response=comment="
								+ response.toString());
						try {
							// 遍历信息数据
							JSONArray jsonArray = response
									.getJSONArray("list");
							// Each success replaces the whole list, so a later load shows only its
							// own page and does not append to the earlier one.
							myBidMsgs = new ArrayList<MyBidMsg>();
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject j = jsonArray.getJSONObject(i);

								int readFlag = j.optInt("readFlag");
								String userId = j.optString("userId");
								String id = j.optString("id");
								String bountyId = j.optString("bountyId");
								String title = j.optString("title");
								String userName = j.optString("userName");
								String userImg = j.optString("userImg");
								String time = j.optString("time");
								myBidMsgs.add(new MyBidMsg(userId,id,bountyId,title, userName,
										userImg, time,readFlag));
							}
							// Needed because badapter keeps no copy of the rows. It reads
							// myBidMsgs on every getCount and getView call, and this call makes
							// the ListView ask again.
							badapter.notifyDataSetChanged();
							dismissProgressDialog();
						} catch (JSONException e) {
							e.printStackTrace();
							dismissProgressDialog();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						dismissProgressDialog();
						SuperToastManager.makeText(
								Activity_Comment.this, "加载失败", Toast.LENGTH_SHORT).show();
					}
				});
	}
	/**
	 * Same flow as getMyBidMsg, but for bounty messages into bountyMsgs. Here the dialog is
	 * dismissed before parsing, so a bad body still closes it. A network failure also closes it.
	 */
	private void getMyBountyMsg(String url,int pageNum,int numPerPage) {
		showProgressDialog("数据加载中");
		RequestParams params = new RequestParams();
		params.put("userid", userid);
		params.put("pageNum", pageNum);
		params.put("numPerPage", numPerPage);
	
		MyApplication.ahc.post(url,
				params, new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						dismissProgressDialog();
						try {
							// 遍历信息数据
							System.out.println("zuo-----getMyBountyMsg-----"+response.toString());
							JSONArray jsonArray = response
									.getJSONArray("list");
							bountyMsgs = new ArrayList<BountyMsg>();
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject j = jsonArray.getJSONObject(i);
								final String userId = j.optString("userId");
								final String bountyId = j.optString("bountyId");
								final String title = j.optString("title");
								final String userName = j.optString("userName");
								final String useImg = j.optString("userImg");
								final String id = j.optString("id");
								String time = j.optString("time");
								int readFlag = j.optInt("readFlag");
								
								// Argument order differs from MyBidMsg: id comes before userId,
								// and readFlag comes before time, matching the BountyMsg
								// constructor.
								bountyMsgs.add(new BountyMsg(id,userId,bountyId,title,userName,useImg,readFlag,time));
									
							}
							// Same reason as in getMyBidMsg: bonadapter reads bountyMsgs directly.
							bonadapter.notifyDataSetChanged();
						} catch (JSONException e) {
							System.out.println("zuo-----JSON解析异常 error msg ： "
									+ e.getMessage());
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						dismissProgressDialog();
						SuperToastManager.makeText(
								Activity_Comment.this, "加载失败", Toast.LENGTH_SHORT).show();
					}
				});
	}

	/* 我的资源接口 */
	private List<Comment> list = null;

	// /market_gateway/getMyResourcesMsg
	// userid 用户id
	// pageNum 页码
	// numPerPage 每页显示多少条
	private void getMyResourcesMsg(String url,int pageNum,int numPerPage) {
		// Same request shape as the other two loaders, but the response carries a "code", and each
		// row is read with getString. A row missing any of its eight fields therefore throws
		// JSONException, and the whole load ends in the failure toast. readFlag is kept as a
		// String here.
		showProgressDialog("数据加载中");
		RequestParams params = new RequestParams();
		params.put("userid", userid);
		params.put("pageNum", pageNum);
		params.put("numPerPage", numPerPage);
		MyApplication.ahc.post(url,
				params, new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						System.out.println("zuo---getMyResourcesMsg--"
								+ response.toString());
						// 遍历信息数据
						try {
							// Any other code goes on to parse the list. A response with no "code"
							// at all throws and lands in the catch below, which shows the same
							// toast.
							if (response.getString("code").equals("-2")) {
								dismissProgressDialog();
								SuperToastManager.makeText(
										Activity_Comment.this, "加载失败", Toast.LENGTH_SHORT).show();
							} else {
								JSONArray jsonArray = response
										.getJSONArray("list");
								list = new ArrayList<Comment>();
								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject j = jsonArray.getJSONObject(i);

									String marketResourceId = j
											.getString("marketResourceId");
									String id = j.getString("id");
									String title = j.getString("title");
									String time = j.getString("time");
									String userId = j.getString("userId");
									String readFlag = j.getString("readFlag");
									String userName = j.getString("userName");
									String userImg = j.getString("userImg");
									list.add(new Comment(marketResourceId, id,
											title, time, userId, readFlag,
											userName, userImg));
								}
								// Unlike the other two loaders, the rows go through
								// ListItemAdapter.setList. The list field keeps the same object,
								// so onItemClick can look up rows by position.
								adapter.setList(list);
								dismissProgressDialog();
							}

						} catch (JSONException e) {
							e.printStackTrace();
							dismissProgressDialog();
							SuperToastManager.makeText(
									Activity_Comment.this, "加载失败", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						dismissProgressDialog();
						SuperToastManager.makeText(
								Activity_Comment.this, "加载失败", Toast.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		// Only the back area gets a click listener here; list taps go through onItemClick.
		rl_back_comment.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_comment:

			finish();
			break;

		default:
			break;
		}

	}

	/**
	 * One row of the resource list, with every field held as the string read from the response.
	 * Only time, title and userImg are shown, and marketResourceId is passed on a tap.
	 */
	class Comment {

		String marketResourceId;
		String id;
		String title;
		String time;
		String userId;
		String readFlag;
		String userName;
		String userImg;

		@Override
		public String toString() {
			return "Comment [marketResourceId=" + marketResourceId + ", id="
					+ id + ", title=" + title + ", time=" + time + ", userId="
					+ userId + ", readFlag=" + readFlag + ", userName="
					+ userName + ", userImg=" + userImg + "]";
		}

		public Comment(String marketResourceId, String id, String title,
				String time, String userId, String readFlag, String userName,
				String userImg) {
			this.marketResourceId = marketResourceId;
			this.id = id;
			this.title = title;
			this.time = time;
			this.userId = userId;
			this.readFlag = readFlag;
			this.userName = userName;
			this.userImg = userImg;
		}

	}

	/**
	 * Row view for the resource list. The rows come from the superclass's myList, which is filled
	 * by setList.
	 */
	class MyAdapter extends ListItemAdapter<Comment> {

		public MyAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MyHolder holder;
			// A recycled row already carries its holder in its tag, so the child views are looked
			// up only when a row is first inflated.
			if (convertView == null) {
				holder = new MyHolder();
				convertView = View.inflate(getApplicationContext(),
						R.layout.item_comment, null);
				holder.civ_icon = (CircleImageView) convertView
						.findViewById(R.id.civ_icon_comment);
				holder.tv_type = (TextView) convertView
						.findViewById(R.id.tv_type);
				holder.tv_time = (TextView) convertView
						.findViewById(R.id.tv_time);
				holder.tv_alreadyend = (TextView) convertView
						.findViewById(R.id.tv_alreadyend);
				holder.tv_nametype = (TextView) convertView
						.findViewById(R.id.tv_nametype);
				convertView.setTag(holder);
			} else {
				holder = (MyHolder) convertView.getTag();
			}

			Comment mComment = myList.get(position);
			System.out.println("zuo-" + mComment.toString());
			holder.tv_time.setText(mComment.time);
			holder.tv_nametype.setText(mComment.title);
			// Picasso shows default_image while the avatar loads and also when the load fails.
			Picasso.with(Activity_Comment.this)
					.load(URLHelper.encodedURL(mComment.userImg))
					.error(R.drawable.default_image)
					.placeholder(R.drawable.default_image).into(holder.civ_icon);

			return convertView;
		}

		class MyHolder {
			CircleImageView civ_icon;
			TextView tv_type, tv_time, tv_alreadyend, tv_nametype;

		}

	}

	/**
	 * Row view for the bid list. It is built on myBidMsgs directly instead of on ListItemAdapter,
	 * so it depends on getMyBidMsg calling notifyDataSetChanged after replacing the list.
	 */
	class MyBidAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Reporting zero rows while myBidMsgs is still null means getView is not asked for a
			// row before the first response.
			return myBidMsgs == null ? 0 : myBidMsgs.size();
		}

		@Override
		public Object getItem(int position) {
			return myBidMsgs.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position serves as the id; onItemClick uses the position, not this id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MyHolder holder;
			if (convertView == null) {
				holder = new MyHolder();
				convertView = View.inflate(getApplicationContext(),
						R.layout.item_comment, null);
				holder.civ_icon = (CircleImageView) convertView
						.findViewById(R.id.civ_icon_comment);
				holder.tv_type = (TextView) convertView
						.findViewById(R.id.tv_type);
				holder.tv_time = (TextView) convertView
						.findViewById(R.id.tv_time);
				holder.tv_nametype = (TextView) convertView
						.findViewById(R.id.tv_nametype);
				convertView.setTag(holder);
			} else {
				holder = (MyHolder) convertView.getTag();
			}
			

			
			// Each row shows the same three things as a resource row: time, title and avatar.
			holder.tv_time.setText(myBidMsgs.get(position).time);
			holder.tv_nametype.setText(myBidMsgs.get(position).title);
			SysooZuo.i(myBidMsgs.get(position).userImg);
			Picasso.with(Activity_Comment.this)
					.load(URLHelper.encodedURL(myBidMsgs.get(position).userImg))
					.error(R.drawable.default_image)
					.placeholder(R.drawable.default_image).into(holder.civ_icon);

			return convertView;
		}

		class MyHolder {
			CircleImageView civ_icon;
			TextView tv_type, tv_time, tv_alreadyend, tv_nametype;

		}

	}

	

	/**
	 * Works like MyBidAdapter, but reads bountyMsgs and takes the avatar from the BountyMsg field
	 * useImg.
	 */
	class MyBondAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return bountyMsgs == null ? 0 : bountyMsgs.size();
		}

		@Override
		public Object getItem(int position) {
			return bountyMsgs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MyHolder holder;
			if (convertView == null) {
				holder = new MyHolder();
				convertView = View.inflate(getApplicationContext(),
						R.layout.item_comment, null);
				holder.civ_icon = (CircleImageView) convertView
						.findViewById(R.id.civ_icon_comment);
				holder.tv_type = (TextView) convertView
						.findViewById(R.id.tv_type);
				holder.tv_time = (TextView) convertView
						.findViewById(R.id.tv_time);
				holder.tv_alreadyend = (TextView) convertView
						.findViewById(R.id.tv_alreadyend);
				holder.tv_nametype = (TextView) convertView
						.findViewById(R.id.tv_nametype);
				convertView.setTag(holder);
			} else {
				holder = (MyHolder) convertView.getTag();
			}

			holder.tv_time.setText(bountyMsgs.get(position).time);
			holder.tv_nametype.setText(bountyMsgs.get(position).title);
			SysooZuo.i(bountyMsgs.get(position).useImg);
			Picasso.with(Activity_Comment.this)
					.load(URLHelper.encodedURL(bountyMsgs.get(position).useImg))
					.error(R.drawable.default_image)
					.placeholder(R.drawable.default_image).into(holder.civ_icon);

			return convertView;
		}

		class MyHolder {
			CircleImageView civ_icon;
			TextView tv_type, tv_time, tv_alreadyend, tv_nametype;

		}

	}

	/**
	 * One bounty message. readFlag is an int read with optInt, so it is 0 when the field is
	 * absent.
	 */
	class BountyMsg {
		String id;
		String userId;
		String bountyId;
		String title;
		String userName;
		String useImg;
		int readFlag;
		String time;

		public BountyMsg(String id, String userId, String bountyId,
				String title, String userName, String useImg, int readFlag,
				String time) {
			super();
			this.id = id;
			this.userId = userId;
			this.bountyId = bountyId;
			this.title = title;
			this.userName = userName;
			this.useImg = useImg;
			this.readFlag = readFlag;
			this.time = time;
		}

	}

	/**
	 * One bid message, with the same fields as BountyMsg in a different constructor order.
	 * readFlag is parsed, but no adapter shows it.
	 */
	class MyBidMsg {

		String userId;
		String id;
		String bountyId;
		String title;
		String userName;
		String userImg;
		String time;
		int readFlag;
		
		public MyBidMsg(String userId, String id, String bountyId,
				String title, String userName, String userImg, String time,
				int readFlag) {
			super();
			this.userId = userId;
			this.id = id;
			this.bountyId = bountyId;
			this.title = title;
			this.userName = userName;
			this.userImg = userImg;
			this.time = time;
			this.readFlag = readFlag;
		}

	}

	/**
	 * Opens the detail screen for the tapped row. Resource rows go to
	 * Activity_ResourceDetail_New_Two with "rid". Bounty and bid rows both go to
	 * Activity_BidingDetail, with the bounty id as "xid" and the message id as "id".
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (flag == 1) {
			Intent intent = new Intent(Activity_Comment.this,
					Activity_ResourceDetail_New_Two.class);
			// list is the object handed to adapter.setList, so position here matches the row that
			// was tapped.
			intent.putExtra("rid", list.get(position).marketResourceId);
			startActivity(intent);
			
			
		} else if (flag == 2) {
			Intent intent = new Intent(Activity_Comment.this,
					Activity_BidingDetail.class);
			intent.putExtra("xid", bountyMsgs.get(position).bountyId);
			intent.putExtra("id", bountyMsgs.get(position).id);
			startActivity(intent);
			
		} 
		else {
			// Also reached when flag is -1, which matches the bid list that initView sets up in
			// that case.
			Intent intent = new Intent(Activity_Comment.this,
					Activity_BidingDetail.class);
			intent.putExtra("xid", myBidMsgs.get(position).bountyId);
			intent.putExtra("id", myBidMsgs.get(position).id);
			startActivity(intent);
		}
	}
}
