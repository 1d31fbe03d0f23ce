/*
 * Shows a paged, pull-to-refresh list of entries fetched for the user held by MyApplication, and
 * lets each row be opened, commented on, shared or deleted. Loading starts in initData and goes
 * through getDataForNet, which posts the current page; AllOrderJsonHttpResponseHandler then fills
 * allList and switches the footer and empty views, and MyAdapter binds each row to one of three
 * styles by its biaoZhi value. currentPage and isLoding are shared by onRefresh, onLoad1 and the
 * handler: a trigger sets the flag and moves the page, and the handler clears the flag and steps
 * the page back when a request fails. Deletion runs through a confirm dialog, deleteData and
 * DeleteHttpResponseHandler, and sharing fills ShareSDKUtil and routes panel clicks through
 * onClickListener.
 */
package com.talretix.preparationtools.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.AllOrderEntity;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.HuiYuanInfo;
import com.talretix.preparationtools.entity.LaoShiInfo;
import com.talretix.preparationtools.fragment.BaseFragment;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.mvp.presenters.WatchListener;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.ApplicationUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.ShareSDKUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.utils.WechatUtil;
import com.talretix.preparationtools.view.RefreshLayout;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;

import java.util.ArrayList;

import net.wujingchao.android.view.SimpleTagImageView;

import org.apache.http.Header;
import org.json.JSONObject;

//全部订单
public class Fragment_AllOrder extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, ShareAndCommentAndDelAll,
		AdapterView.OnItemClickListener {
	/**
	 * Bundle keys for the two factory arguments; onCreate reads them back with the same keys.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	
	/**
	 * One handler instance serves every page request, and it reads currentPage and allList when
	 * the response arrives, not when the request was sent.
	 */
	public AllOrderJsonHttpResponseHandler allorderjsonhttpresponsehandler;

	@InjectView(R.id.swipe_container)
	RefreshLayout mRefreshLayout;
	@InjectView(R.id.lv_list)
	ListView listView;

	private MyAdapter myAdapter;
	/**
	 * The footer holds two alternative rows: rl_loding while more pages may follow, and
	 * rl_complete_loading once a page comes back short.
	 */
	private View footerLayout;
	private RelativeLayout rl_loding;
	private RelativeLayout rl_complete_loading;

	private String mParam1;
	private String mParam2;
	/**
	 * A 1-based page number sent as dangQianYeMa; it is moved before a request and stepped back by
	 * the handlers when that request fails.
	 */
	private int currentPage = 1;
	/**
	 * The backing list of MyAdapter: page 1 replaces its contents, later pages append to it, and a
	 * successful delete removes one entry.
	 */
	private ArrayList<AllOrderEntity.ListEntity> allList;
	/**
	 * A scratch value that each row binder sets just before the Picasso call that uses it.
	 */
	private Drawable placeHolder;
	DeleteHttpResponseHandler deleteHttpResponseHandler;
	/**
	 * dialogHelper shows the progress dialog during deletes; dialogHelper2 shows the share panel,
	 * whose clicks go to onClickListener.
	 */
	private DialogHelper dialogHelper;
	private DialogHelper dialogHelper2;
	private DialogHelper dialogHelper3;

	private View view;
	PreparationModel2 model;
	@InjectView(R.id.progressBaring)
	ProgressBar progressBaring;
	@InjectView(R.id.ll_empty)
	LinearLayout ll_empty;

	ShareSDKUtil util;

	/**
	 * Holds the market resource id of the row whose share button was tapped last;
	 * fenXiangShiChangZiYuan reads it.
	 */
	private String ResourceId = "";
	/**
	 * True while a page request is in flight; onRefresh and onLoad1 start nothing while it is set.
	 */
	private boolean isLoding = false;

	/**
	 * Placeholder icons per resource type, loaded once in initData and picked by the row binders.
	 */
	private Drawable mPlaceHolder1;
	private Drawable mPlaceHolder2;
	private Drawable mPlaceHolder3;
	private Drawable mPlaceHolder4;
	private Drawable mPlaceHolder5;
	private Drawable mPlaceHolder7;
	private Drawable mPlaceHolder8;
	private Drawable mPlaceHolder9;

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * @param param1
	 *            Parameter 1.
	 * @param param2
	 *            Parameter 2.
	 * @return A new instance of fragment Fragment_AllOrder.
	 */
	public static Fragment_AllOrder newInstance(String param1, String param2) {
		// The arguments travel in a Bundle so the framework can rebuild the fragment with them.
		Fragment_AllOrder fragment = new Fragment_AllOrder();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	/** The order type this page lists; null, every order. */
	protected String orderType() {
		// A subclass can override this; any non-null result is sent as the leiXing parameter.
		return null;
	}

	public Fragment_AllOrder() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment

		view = inflater.inflate(R.layout.fragment_goumai, container, false);
		// Injection must come before initData, which uses listView and mRefreshLayout.
		ButterKnife.inject(this, view);

		initData();
		Control();

		return view;
	}

	@SuppressLint("NewApi")
	private void initData() {
		// Context.getDrawable exists only from API 21; the other branch uses the older
		// Resources.getDrawable.
		if (Build.VERSION.SDK_INT > 21) {
			mPlaceHolder1 = getActivity().getDrawable(R.drawable.icon_jiaoan);
			mPlaceHolder2 = getActivity().getDrawable(R.drawable.icon_shiping);
			mPlaceHolder3 = getActivity().getDrawable(R.drawable.icon_shiti);
			mPlaceHolder4 = getActivity().getDrawable(R.drawable.icon_shijuan);
			mPlaceHolder5 = getActivity().getDrawable(R.drawable.icon_xuexidang);
			mPlaceHolder7 = getActivity().getDrawable(R.drawable.icon_kejian);
			mPlaceHolder8 = getActivity().getDrawable(R.drawable.icon_logo);

			mPlaceHolder9 = getActivity().getDrawable(R.drawable.icon_yuejuan);
		} else {
			mPlaceHolder1 = getActivity().getResources().getDrawable(R.drawable.icon_jiaoan);
			mPlaceHolder2 = getActivity().getResources().getDrawable(R.drawable.icon_shiping);
			mPlaceHolder3 = getActivity().getResources().getDrawable(R.drawable.icon_shiti);
			mPlaceHolder4 = getActivity().getResources().getDrawable(R.drawable.icon_shijuan);
			mPlaceHolder5 = getActivity().getResources().getDrawable(R.drawable.icon_xuexidang);
			mPlaceHolder7 = getActivity().getResources().getDrawable(R.drawable.icon_kejian);
			mPlaceHolder8 = getActivity().getResources().getDrawable(R.drawable.icon_logo);

			mPlaceHolder9 = getActivity().getResources().getDrawable(R.drawable.icon_yuejuan);
		}

		footerLayout = View.inflate(getActivity(), R.layout.listview_footer, null);
		rl_complete_loading = (RelativeLayout) footerLayout.findViewById(R.id.rl_complete_loading);
		rl_loding = (RelativeLayout) footerLayout.findViewById(R.id.rl_loding);
		// The footer is added before setAdapter, which ListView requires on older platform
		// versions.
		listView.addFooterView(footerLayout);
		mRefreshLayout.setChildView(listView);
		mRefreshLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);

		model = new PreparationModel2(1);

		allorderjsonhttpresponsehandler = new AllOrderJsonHttpResponseHandler(this);

		util = new ShareSDKUtil(getActivity());
		dialogHelper = new DialogHelper(getActivity());
		dialogHelper2 = new DialogHelper(getActivity());
		dialogHelper3 = new DialogHelper(getActivity());
		dialogHelper.initProgressDialog("", false);

		allList = new ArrayList<AllOrderEntity.ListEntity>();
		myAdapter = new MyAdapter();
		listView.setAdapter(myAdapter);

		huiYuanInfo = new HuiYuanInfo();
		// currentPage is reset here as well, so a recreated view starts again from page 1.
		currentPage = 1;

		// This first request does not go through onRefresh, and its result arrives in
		// allorderjsonhttpresponsehandler.
		getDataForNet();
	}

	public void Control() {

		// Share-panel clicks are handled by onClickListener; share() only fills the content and
		// opens the panel.
		dialogHelper2.setOnClickListener(onClickListener);

		mRefreshLayout.setOnRefreshListener(this);

		mRefreshLayout.setOnLoadListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// getCount includes the footer, so this fires only when scrolling stops with the
				// footer as the last visible row and at least 5 rows exist, for example 4 entries
				// plus the footer.
				if (view.getCount() >= 5 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
					onLoad1();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});

		listView.setOnItemClickListener(this);

	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the injected fields so the fragment does not keep the destroyed view hierarchy.
		ButterKnife.reset(this);
	}

	private void getDataForNet() {
		RequestParams params = new RequestParams();
		params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		params.put("dangQianYeMa", currentPage);
		// This page size of 10 must match the size check in the handler, which treats a shorter
		// page as the last one.
		params.put("meiYeShuLiang", 10);
		// orderType returns null in this class, so leiXing is sent only by a subclass that
		// overrides it.
		if (orderType() != null) {
			params.put("leiXing", orderType());
		}
		SysooLin.i(APPFINAL.HUOQUQUANBUDINGDAN_URL + "?" + params.toString());
		MyApplication.ahc.post(APPFINAL.HUOQUQUANBUDINGDAN_URL, params, allorderjsonhttpresponsehandler);
	}

	public class AllOrderJsonHttpResponseHandler extends JsonHttpResponseHandler {
		public Fragment_AllOrder main;

		public AllOrderJsonHttpResponseHandler(Fragment_AllOrder main) {
			this.main = main;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);

			try {

				// The centre progress bar covers only the first load; later responses find it
				// already gone.
				if (main.progressBaring.getVisibility() == View.VISIBLE) {
					main.progressBaring.setVisibility(View.GONE);
				}

				main.mRefreshLayout.setRefreshing(false);
				// The flag is cleared before parsing, so a malformed response still allows the
				// next refresh or load.
				isLoding = false;

				AllOrderEntity allOrderEntity = JSON.parseObject(response.toString(), AllOrderEntity.class);
				if (allOrderEntity.getCode().equals("1")) {

					if (currentPage == 1) {// 第一页
						allList.clear();
					}

					// A short page marks the end. For example, 7 entries show the complete row,
					// while exactly 10 keep the loading row because more may follow.
					if (allOrderEntity.getList().size() < 10) {
						main.rl_complete_loading.setVisibility(View.VISIBLE);
						main.rl_loding.setVisibility(View.GONE);
					} else {
						main.rl_complete_loading.setVisibility(View.GONE);
						main.rl_loding.setVisibility(View.VISIBLE);
					}

					allList.addAll(allOrderEntity.getList());
					myAdapter.notifyDataSetChanged();

					// This check runs after appending, so the empty view appears only when the
					// list holds nothing, for example when page 1 returned no entries.
					if (ListUtil.isEmpty(allList)) {
						onEmpty(true);
					} else {

						onEmpty(false);
					}

				} else {
					// On a non-"1" code the list is left as it was and a later page is stepped back.
					if (currentPage > 1) {
						currentPage--;
					}
					SuperToastManager.makeText(getActivity(), allOrderEntity.getMessage(), Toast.LENGTH_SHORT).show();
				}

			}

			catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * 加载失败时
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			// Every failure clears the flag and steps back a page. For example, a failed request
			// for page 3 leaves currentPage at 2, so the next scroll asks for page 3 again.
			isLoding = false;
			if (currentPage > 1) {
				currentPage--;
			}
			try {
				if (main.progressBaring.getVisibility() == View.VISIBLE) {
					main.progressBaring.setVisibility(View.GONE);
				}
				main.mRefreshLayout.setRefreshing(false);
				dialogHelper.dismissProgressDialog();
			} catch (Exception e) {

				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			// Non-JSON failures go to the JSON overload with a null body, so both failure paths
			// share the same reset.
			onFailure(statusCode, headers, throwable, (JSONObject) null);
		}
	}

	@Override
	public void onRefresh() {
		if (!isLoding) {
			isLoding = true;
			// A refresh always restarts from page 1; the handler clears allList only when that
			// page arrives, so the old rows stay visible until then.
			currentPage = 1;
			getDataForNet();
		}
	}

	@Override
	public void onLoad() {

	}

	private void onLoad1() {
		if (!isLoding) {
			isLoding = true;
			// The page is advanced before the request. The handlers roll currentPage back on
			// failure.
			currentPage++;
			getDataForNet();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// This is the same as position < allList.size(). The footer sits at index allList.size()
		// and is ignored, so with 3 entries a tap on position 3 does nothing.
		if (position + 1 <= allList.size()) {

			// 跳转到相应的资源界面(商铺资源，雪上资源，会员)
			if (myAdapter.getItem(position).getBiaoZhi() == 1) {// 商铺资源
				try {
					// Market resource rows open their detail screen with the resource id, the type
					// as an int and the price.
					Intent intent = new Intent(getActivity(), Activity_ResourceDetail_New_Two.class);
					intent.putExtra("rid", myAdapter.getItem(position).getShiChangZiYuanId());
					intent.putExtra("ziYuanLeiXing", myAdapter.getItem(position).getZiYuanLeiXing().intValue());
					intent.putExtra("jiage", myAdapter.getItem(position).getJiaGe());
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (myAdapter.getItem(position).getBiaoZhi() == 2) {// 雪上

				try {
					// Bounty rows pass only the bounty id as xid, plus isxushang set to true.
					Intent intent = new Intent(getActivity(), Activity_BidingDetail.class);
					intent.putExtra("xid", myAdapter.getItem(position).getXuanShangId());
					intent.putExtra("isxushang", true);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (myAdapter.getItem(position).getBiaoZhi() == 6) {// 会员
				// Membership rows open the member detail screen for the row's pinDaoId; rows with
				// any other biaoZhi value open nothing.
				Intent intent = new Intent(getActivity(), VipDetailActivity.class);
				intent.putExtra("isPinDaoHuiYuan", true);
				intent.putExtra("pinDaoId", allList.get(position).getPinDaoId());
				startActivity(intent);
			}
		}
	}

	/**
	 * Swaps the list and the empty placeholder so that exactly one of them is visible.
	 */
	public void onEmpty(boolean isShowIsEmptY) {
		if (isShowIsEmptY) {
			ll_empty.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			ll_empty.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Binds a market resource row. It sets the tag text and placeholder icon by ziYuanLeiXing,
	 * then the cover image and title, and shows the comment and share buttons, which only this row
	 * style makes visible.
	 */
	private void handleGoumaiOrder(AllOrderEntity.ListEntity item, ViewHolder viewHolder) {
		if (item.getZiYuanLeiXing() == 1) {
			placeHolder = mPlaceHolder1;
			viewHolder.iv_middle_res.setTagText("教案");
		} else if (item.getZiYuanLeiXing() == 2) {
			placeHolder = mPlaceHolder2;
			viewHolder.iv_middle_res.setTagText("视频");
		} else if (item.getZiYuanLeiXing() == 3) {
			placeHolder = mPlaceHolder3;
			viewHolder.iv_middle_res.setTagText("试题");
		} else if (item.getZiYuanLeiXing() == 4) {
			placeHolder = mPlaceHolder4;
			viewHolder.iv_middle_res.setTagText("试卷");
		} else if (item.getZiYuanLeiXing() == 5) {
			placeHolder = mPlaceHolder5;
			viewHolder.iv_middle_res.setTagText("学习单");
		} else if (item.getZiYuanLeiXing() == 7) {
			placeHolder = mPlaceHolder7;
			viewHolder.iv_middle_res.setTagText("课件");
		}

		viewHolder.iv_middle_res.setTagBackgroundColor(getResources().getColor(R.color.red_E94A35));
		viewHolder.iv_middle_res.setTagTextColor(getResources().getColor(R.color.white));
		viewHolder.tv_type.setText("资源");
		viewHolder.tv_type.setBackgroundResource(R.drawable.market_bg_yellow_money);
		try {

			// The same drawable serves as placeholder and error image, so a missing or failing
			// cover still shows the type icon; the image is cropped to 100x100.
			Picasso.with(getActivity().getApplicationContext()).load(URLHelper.encodedURL(item.getZiYuanTuPianUrl())).placeholder(placeHolder).resize(100, 100).centerCrop().error(placeHolder)
					.into(viewHolder.iv_middle_res);

		} catch (Exception e) {

			e.printStackTrace();
		}
		// The resource title fills both the header and the middle text.
		viewHolder.tv_top_title.setText(item.getZiYuanBiaoTi());
		viewHolder.tv_middle_title.setText(item.getZiYuanBiaoTi());

		// Visibility is set on every bind because a recycled row may come from a bounty or member
		// row that hid these buttons.
		viewHolder.tv_bottom_comment.setVisibility(View.VISIBLE);
		viewHolder.tv_bottom_share.setVisibility(View.VISIBLE);

		if (item.getShanChuBiaoZhi() != null) {
			if (item.getShanChuBiaoZhi() == 1) {// 已删除

			} else {// 未删除

			}
		} else {
			// 未删除
		}

	}

	/**
	 * Binds a bounty row. Unlike the market binder, it also maps type 8, and it falls back to the
	 * logo icon with an unknown tag for any other type.
	 */
	private void handleXuanshangOrder(AllOrderEntity.ListEntity item, ViewHolder viewHolder) {
		if (item.getXuanShangLeiXing() == 1) {
			placeHolder = mPlaceHolder1;
			viewHolder.iv_middle_res.setTagText("教案");
		} else if (item.getXuanShangLeiXing() == 2) {
			placeHolder = mPlaceHolder2;
			viewHolder.iv_middle_res.setTagText("视频");
		} else if (item.getXuanShangLeiXing() == 3) {
			placeHolder = mPlaceHolder3;
			viewHolder.iv_middle_res.setTagText("试题");
		} else if (item.getXuanShangLeiXing() == 4) {
			placeHolder = mPlaceHolder4;
			viewHolder.iv_middle_res.setTagText("试卷");
		} else if (item.getXuanShangLeiXing() == 5) {
			placeHolder = mPlaceHolder5;
			viewHolder.iv_middle_res.setTagText("学习单");
		} else if (item.getXuanShangLeiXing() == 7) {
			placeHolder = mPlaceHolder7;
			viewHolder.iv_middle_res.setTagText("课件");
		} else if (item.getXuanShangLeiXing() == 8) {
			placeHolder = mPlaceHolder9;
			viewHolder.iv_middle_res.setTagText("阅卷");
		} else {
			placeHolder = mPlaceHolder8;
			viewHolder.iv_middle_res.setTagText("未知");
		}
		viewHolder.iv_middle_res.setTagBackgroundColor(getResources().getColor(R.color.red_E94A35));
		viewHolder.iv_middle_res.setTagTextColor(getResources().getColor(R.color.white));
		viewHolder.tv_type.setText("悬赏");
		viewHolder.tv_type.setBackgroundResource(R.drawable.market_bg_yellow_money);
		Picasso.with(getActivity()).load("http://").error(placeHolder).placeholder(placeHolder).into(viewHolder.iv_middle_res);
		viewHolder.tv_top_title.setText(item.getXuanShangBiaoTi());
		viewHolder.tv_middle_title.setText(item.getXuanShangMiaoShu());

		// Bounty rows offer no comment or share action.
		viewHolder.tv_bottom_comment.setVisibility(View.GONE);
		viewHolder.tv_bottom_share.setVisibility(View.GONE);
	}

	HuiYuanInfo huiYuanInfo;

	/**
	 * Binds a member row. The tag is emptied and made transparent so a recycled view shows no type
	 * label, and the cover comes from the channel, with a default image as fallback.
	 */
	private void handleHuiyuanOrder(AllOrderEntity.ListEntity item, ViewHolder viewHolder) {

		viewHolder.iv_middle_res.setTagText("");
		viewHolder.iv_middle_res.setTagBackgroundColor(getResources().getColor(android.R.color.transparent));
		viewHolder.iv_middle_res.setTagTextColor(getResources().getColor(android.R.color.transparent));

		Picasso.with(getActivity()).load(item.getPinDaoFengMianUrl()).error(R.drawable.default_image).placeholder(R.drawable.default_image).into(viewHolder.iv_middle_res);
		viewHolder.tv_type.setText("会员");
		viewHolder.tv_type.setBackgroundResource(R.drawable.bg_resource_red);
		viewHolder.tv_top_title.setText(item.getPinDaoMingCheng());
		viewHolder.tv_middle_title.setText(item.getPinDaoMiaoShu());
		viewHolder.tv_bottom_comment.setVisibility(View.GONE);
		viewHolder.tv_bottom_share.setVisibility(View.GONE);
	}

	/**
	 * This adapter works over allList, and getItemId is simply the position.
	 */
	public class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return allList.size();
		}

		@Override
		public AllOrderEntity.ListEntity getItem(int position) {
			return allList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			try {
				ViewHolder viewHolder = null;
				// Standard recycling: a new row is inflated and gets its ViewHolder as the tag,
				// and a reused row takes its holder back from the tag.
				if (convertView == null) {
					convertView = View.inflate(getActivity(), R.layout.item_allorder, null);
					viewHolder = new ViewHolder(convertView);
					convertView.setTag(viewHolder);
				} else {
					viewHolder = (ViewHolder) convertView.getTag();
				}

				// 跟据标志位判断是商铺资源还是雪上资源还是会员
				if (getItem(position).getBiaoZhi() == 1) {// 商铺资源

					handleGoumaiOrder(getItem(position), viewHolder);

				} else if (getItem(position).getBiaoZhi() == 2) {// 雪上资源

					handleXuanshangOrder(getItem(position), viewHolder);
				} else if (getItem(position).getBiaoZhi() == 6) {// 会员
					handleHuiyuanOrder(getItem(position), viewHolder);
				}
				viewHolder.tv_middle_trade_time.setText(getItem(position).getChengJiaoShiJian());

				// The amount is formatted into the realpay string, then the characters from index
				// 4 to the end turn red. For example, a 10-character result keeps indices 0-3 in
				// the default colour and turns 4-9 red.
				String money = "" + (getItem(position).getChengJiaoJinE());
				String jine = getResources().getString(R.string.realpay);
				String show = String.format(jine, money);
				viewHolder.tv_bottom_realmoney.setText(show);
				String realMoney = viewHolder.tv_bottom_realmoney.getText().toString();
				// 实付红色金额
				SpannableStringBuilder builder = new SpannableStringBuilder(viewHolder.tv_bottom_realmoney.getText().toString());
				ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
				// A formatted text shorter than 4 characters makes setSpan throw, and the catch
				// around the method then returns the row partly bound.
				builder.setSpan(redSpan, 4, realMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				viewHolder.tv_bottom_realmoney.setText(builder);

				// Listeners are replaced on every bind and capture this call's position, so a
				// recycled row acts on its current item.
				viewHolder.iv_top_right.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						delete(position, getItem(position));
					}
				});

				viewHolder.tv_bottom_comment.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The comment screen opens only for rows with biaoZhi 1 that are not
						// flagged deleted (shanChuBiaoZhi null or not 1); every other case does
						// nothing.
						if (getItem(position).getShanChuBiaoZhi() != null) {// 是否删除
							// 已删除
							if (getItem(position).getShanChuBiaoZhi() == 1) {

							} else {
								// 没有删除
								if (getItem(position).getBiaoZhi() == 1) {
									comment(position, getItem(position).getShiChangZiYuanId(), getItem(position).getZiYuanLeiXing());
								} else if (getItem(position).getBiaoZhi() == 2) {

								} else {

								}
							}
						} else {
							// 没有删除
							if (getItem(position).getBiaoZhi() == 1) {
								comment(position, getItem(position).getShiChangZiYuanId(), getItem(position).getZiYuanLeiXing());
							} else if (getItem(position).getBiaoZhi() == 2) {

							} else {

							}
						}

					}
				});

				viewHolder.tv_bottom_share.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Sharing uses the same deleted test. A missing cover falls back to a
						// fixed icon address, and the row's resource id is stored for a later
						// share to the market.
						if (getItem(position).getShanChuBiaoZhi() == null || getItem(position).getShanChuBiaoZhi() != 1) {
							String s = getItem(position).getZiYuanTuPianUrl() == null ? "http://203.0.113.10:8880/marketGateway/beiKeIcon.png" : getItem(position).getZiYuanTuPianUrl();
							ResourceId = getItem(position).getShiChangZiYuanId();
							share(position, getItem(position).getZiYuanBiaoTi(), getItem(position).getMiaoShu(), s, getItem(position).getFenXiangUrl());
						}
					}
				});

				final View convertView1 = convertView;
				viewHolder.rl_all_item_onclick.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A tap on the row body reuses onItemClick with no parent, so both tap
						// paths share the same navigation rules.
						onItemClick(null, convertView1, position, getItemId(position));
					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}
	}

	/**
	 * Holds one row's views, filled by Fragment_AllOrder$ViewHolder$$ViewInjector through
	 * ButterKnife.inject.
	 */
	static class ViewHolder {
		@InjectView(R.id.tv_top_title)
		TextView tv_top_title;
		@InjectView(R.id.iv_top_right)
		ImageButton iv_top_right;
		@InjectView(R.id.iv_middle_res)
		SimpleTagImageView iv_middle_res;

		@InjectView(R.id.tv_middle_title)
		TextView tv_middle_title;
		@InjectView(R.id.tv_middle_trade_time)
		TextView tv_middle_trade_time;
		@InjectView(R.id.rl_middle)
		RelativeLayout rl_middle;

		@InjectView(R.id.tv_bottom_realmoney)
		TextView tv_bottom_realmoney;
		@InjectView(R.id.tv_bottom_comment)
		ImageButton tv_bottom_comment;
		@InjectView(R.id.tv_bottom_share)
		ImageButton tv_bottom_share;
		@InjectView(R.id.rl_bottom)
		RelativeLayout rl_bottom;

		@InjectView(R.id.tv_type)
		TextView tv_type;
		@InjectView(R.id.rl_all_item_onclick)
		RelativeLayout rl_all_item_onclick;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	@Override
	public void share(int position, String ziyuanbiaoti, String miaosu, String ziyuantupian, String fenxaingurl) {

		// The content is stored in util first; the platform picked later in the share panel sends
		// it.
		util.setShareContent(ziyuanbiaoti, miaosu, fenxaingurl, ziyuantupian, ApplicationUtil.getApplicationName(getActivity()));
		dialogHelper2.showShare(0);
	}

	@Override
	public void comment(int position, String shiChangZiYuanId, int ziyuanleixing) {
		startActivity(new Intent(getActivity(), Activity_AddComment.class).putExtra("shiChangZiYuanId", shiChangZiYuanId).putExtra("ziYuanLeiXing", ziyuanleixing));

	}

	@Override
	public void delete(final int position, final AllOrderEntity.ListEntity gouMaiListEntity) {

		// Deletion needs confirmation: only a click on btn_2 starts deleteData, and other clicks
		// start nothing here.
		DialogHelper.showComfirm(getActivity(), getResources().getString(R.string.sure_delete), "", getResources().getString(R.string.cancel), getResources().getString(R.string.sure),
				new DialogHelper.OnClickListener() {

					@Override
					public void onClick(View view) {
						switch (view.getId()) {
						case R.id.btn_2:
							deleteData(position, gouMaiListEntity);
							break;
						}
					}
				});
	}

	public class DeleteHttpResponseHandler extends JsonHttpResponseHandler {
		/**
		 * The index into allList as it was when the delete was requested; the success path removes
		 * that index.
		 */
		public int position = -1;
		public Fragment_AllOrder main;

		public DeleteHttpResponseHandler(Fragment_AllOrder main, int position) {
			this.main = main;
			this.position = position;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);

			try {
				dialogHelper.dismissProgressDialog();
				// On success the row is removed locally instead of reloading the list. The cached
				// user's getDingDanShu count drops by one (for example 5 becomes 4), the user is
				// saved back, and WatchListener observers are notified with 0.
				if (response.getString("code").equals("1")) {
					main.allList.remove(position);
					myAdapter.notifyDataSetChanged();

					// 刷新首页数值
					LaoShiInfo info = MyApplication.getInstance().getUser_2();
					info.setDingDanShu(info.getDingDanShu() - 1);
					MyApplication.getInstance().setUser(info);
					WatchListener.getInstance().notifyUpdate(0);

				} else {

					SuperToastManager.makeText(getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			// A failure only closes the progress dialog and leaves the list unchanged.
			dialogHelper.dismissProgressDialog();
		}
	}

	/**
	 * Shows the progress dialog, then posts the dingDanId of the item at position; a fresh handler
	 * carries that position to the response.
	 */
	private void deleteData(int position, AllOrderEntity.ListEntity gouMaiListEntity) {
		dialogHelper.showProgress();
		deleteHttpResponseHandler = new DeleteHttpResponseHandler(this, position);
		RequestParams params = new RequestParams();
		params.put("dingDanId", myAdapter.getItem(position).getDingDanId());
		MyApplication.ahc.post(APPFINAL.SHANCHUDINGDAN_URL, params, deleteHttpResponseHandler);
	}

	/**
	 * Dispatches share-panel clicks by view id to QQ, WeChat friend, Weibo, WeChat Moments, QZone
	 * or the market share; other ids are ignored.
	 */
	DialogHelper.OnClickListener onClickListener = new DialogHelper.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.ll_1:
				// QQ
				util.shareToQQ();
				break;
			case R.id.ll_2:
				// 微信好友
				if (WechatUtil.isWXAppInstalledAndSupported(getActivity())) {

					util.wechatShare(0);
				} else {
					SuperToastManager.makeText(getActivity(), "您还未安装微信", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.ll_3:
				// 新浪微博
				util.shareWeiBo();
				break;
			case R.id.ll_7:
				// 微信朋友圈
				util.wechatShare(1);
				break;
			case R.id.ll_6:
				// 分享到qq空间
				util.shareToQZone();
				break;
			case R.id.ll_5:
				// 分享到市场
				fenXiangShiChangZiYuan();
				break;
			default:
				break;
			}
		}
	};

	// 分享到市场
	public void fenXiangShiChangZiYuan() {
		// Runs only after a share tap has stored ResourceId. A server code of "1" shows the
		// success toast, and any other code or a failed request shows the failure toast.
		if (!TextUtil.isEmpty(ResourceId)) {
			model.fenXiangShiChangZiYuan(ResourceId, new MCacheRequest<BaseEntity>() {

				@Override
				public BaseEntity processOriginDataFromServer(JsonData rawData) {
					// The raw JSON text is parsed into BaseEntity, whose code onRequestSuccess
					// then checks.
					return JSON.parseObject(rawData.toString(), BaseEntity.class);
				}

				@Override
				public void onRequestSuccess(BaseEntity data) {
					if (data.getCode().equals("1")) {
						SuperToastManager.makeText(getActivity(), "分享成功", Toast.LENGTH_LONG).show();
					} else {
						SuperToastManager.makeText(getActivity(), "分享失败", Toast.LENGTH_LONG).show();
					}
				}

				@Override
				public void onRequestFail(FailData failData) {
					SuperToastManager.makeText(getActivity(), "分享失败", Toast.LENGTH_LONG).show();
				}
			});
		}
	}
}
