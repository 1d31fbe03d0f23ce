/*
 * Shows the current user's orders of one type ("1" here, overridable through orderType) in a paged
 * list with pull-to-refresh and scroll-to-bottom loading. getDataForNet posts a request for one
 * page of ten using currentPage. AllOrderJsonHttpResponseHandler then replaces or extends allList,
 * which MyAdapter renders, and updates the footer and the empty state. Each row offers share,
 * comment and delete. Share stores ResourceId and opens a dialog whose clicks go to
 * onClickListener. Delete confirms first, then posts the order id, and DeleteHttpResponseHandler
 * removes that row and lowers the user's stored order count. currentPage, isLoding and allList are
 * shared across these callbacks.
 */
package com.talretix.preparationtools.activity;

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
import com.talretix.preparationtools.entity.LaoShiInfo;
import com.talretix.preparationtools.fragment.BaseFragment;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.mvp.presenters.WatchListener;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.ApplicationUtil;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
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

/**
 * Listener roles: the fragment receives refresh and load callbacks from its RefreshLayout and row
 * clicks from the list. Through ShareAndCommentAndDel it gets the share, comment and delete calls
 * from adapter rows.
 */
public class Fragment_GouMai extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, ShareAndCommentAndDel,AdapterView.OnItemClickListener
{
	@InjectView(R.id.lv_list)
	ListView listView;
	@InjectView(R.id.swipe_container)
	RefreshLayout mRefreshLayout;
	@InjectView(R.id.progressBaring)
	ProgressBar progressBaring;
	@InjectView(R.id.ll_empty)
	LinearLayout ll_empty;
	/**
	 * Footer view appended to the list; its two child layouts switch between "more loading" and
	 * "all loaded".
	 */
	private View footerLayout;
	private RelativeLayout rl_complete_loading;
	private RelativeLayout rl_loding;
	/**
	 * 分享 评论 删除data 集合 用于适配
	 */
	private ArrayList<AllOrderEntity.ListEntity> allList;
	/**
	 * Single handler instance reused for every page request, so all list responses go through the
	 * same page logic.
	 */
	public AllOrderJsonHttpResponseHandler allorderjsonhttpresponsehandler;
	/**
	 * Per-resource-type placeholders, numbered after the ziYuanLeiXing codes 1 to 5 and 7 that
	 * getView maps to them.
	 */
	private Drawable mPlaceHolder1, mPlaceHolder2, mPlaceHolder3,
			mPlaceHolder4, mPlaceHolder5, mPlaceHolder7;
	/**
	 * Placeholder chosen for the row getView is currently binding; it is a fragment field, not per
	 * row, so it keeps whatever value was last assigned.
	 */
	private Drawable placeHolder;
	private MyAdapter myAdapter;
	/**
	 * 1-based page number of the last requested page; raised before a load-more request and
	 * lowered again if that request fails.
	 */
	private int currentPage = 1;
	DeleteHttpResponseHandler deleteHttpResponseHandler;
	private DialogHelper dialogHelper;
	private DialogHelper dialogHelper2;
	private DialogHelper dialogHelper3;
	PreparationModel2 model;
	ShareSDKUtil util;
	/**
	 * Id of the resource whose share button was tapped last; fenXiangShiChangZiYuan reports a
	 * share only when this is non-empty.
	 */
	private String ResourceId = "";
	/**
	 * True while a refresh or load-more request is in flight; onRefresh and onLoad1 skip their
	 * request while it is set, and both response paths clear it.
	 */
	private boolean isLoding = false;
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private String mParam1;
	private String mParam2;
	private View view;

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment Fragment_GouMai.
	 */
	public static Fragment_GouMai newInstance(String param1, String param2)
	{
		Fragment_GouMai fragment = new Fragment_GouMai();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	/** The order type this page lists: "1", resource purchases. */
	protected String orderType()
	{
		return "1";
	}

	public Fragment_GouMai()
	{
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
		{
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState)
	{
		// Injection must precede initData and Control, which dereference the bound listView and
		// mRefreshLayout.
		view = inflater.inflate(R.layout.fragment_goumai, container, false);
		ButterKnife.inject(this, view);
		initData();
		Control();
		return view;
	}

	private void initData()
	{
		// Above API 21 the drawables come from Activity.getDrawable; otherwise from the older
		// Resources.getDrawable overload.
		if (Build.VERSION.SDK_INT > 21)
		{
			mPlaceHolder1 = getActivity().getDrawable(R.drawable.icon_jiaoan);
			mPlaceHolder2 = getActivity().getDrawable(R.drawable.icon_shiping);
			mPlaceHolder3 = getActivity().getDrawable(R.drawable.icon_shiti);
			mPlaceHolder4 = getActivity().getDrawable(R.drawable.icon_shijuan);
			mPlaceHolder5 = getActivity().getDrawable(R.drawable.icon_xuexidang);
			mPlaceHolder7 = getActivity().getDrawable(R.drawable.icon_kejian);
		} else
		{

			mPlaceHolder1 = getActivity().getResources().getDrawable(R.drawable.icon_jiaoan);
			mPlaceHolder2 = getActivity().getResources().getDrawable(R.drawable.icon_shiping);
			mPlaceHolder3 = getActivity().getResources().getDrawable(R.drawable.icon_shiti);
			mPlaceHolder4 = getActivity().getResources().getDrawable(R.drawable.icon_shijuan);
			mPlaceHolder5 = getActivity().getResources().getDrawable(R.drawable.icon_xuexidang);
			mPlaceHolder7 = getActivity().getResources().getDrawable(R.drawable.icon_kejian);
		}
		footerLayout = View.inflate(getActivity(), R.layout.listview_footer, null);
		rl_complete_loading = (RelativeLayout) footerLayout.findViewById(R.id.rl_complete_loading);
		rl_loding = (RelativeLayout) footerLayout.findViewById(R.id.rl_loding);
		// The footer is added before setAdapter below, the order older ListView versions require
		// for footers to show.
		listView.addFooterView(footerLayout);
		mRefreshLayout.setChildView(listView);
		mRefreshLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
		model = new PreparationModel2(1);
		allorderjsonhttpresponsehandler = new AllOrderJsonHttpResponseHandler(this);
		util = new ShareSDKUtil(getActivity());
		dialogHelper = new DialogHelper(getActivity());
		dialogHelper2 = new DialogHelper(getActivity());
		// dialogHelper carries the progress dialog shown during delete, dialogHelper2 the share
		// dialog whose clicks Control wires to onClickListener.
		dialogHelper3=new DialogHelper(getActivity());
		dialogHelper.initProgressDialog("", false);
		allList = new ArrayList<>();
		myAdapter = new MyAdapter();
		listView.setAdapter(myAdapter);
		// The first page is fetched right away; with currentPage 1 the success handler clears
		// allList before adding.
		currentPage = 1;
		getDataForNet();
	}

	public void Control()
	{
		// Share-dialog clicks must be routed here before any row's share button can open that
		// dialog.
		dialogHelper2.setOnClickListener(onClickListener);
		mRefreshLayout.setOnRefreshListener(this);
		mRefreshLayout.setOnLoadListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int i) {
				// getCount includes the footer, so with 4 orders the count is 5 and load-more can
				// fire when the footer row is the last visible position and scrolling stops.
				if (absListView.getCount() >= 5) {
					if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
							&& absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
						// 上拉加载更多
						onLoad1();

					}
				}

			}

			@Override
			public void onScroll(AbsListView absListView, int i, int i1, int i2) {

			}
		});
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Nulls the bound views through the generated injector's reset.
		ButterKnife.reset(this);
	}

	/**
	 * Posts a request for one page of ten orders of this page's type (orderType) for the current
	 * user, using the current value of currentPage.
	 */
	private void getDataForNet()
	{
		RequestParams requestParams = new RequestParams();
		// Sent parameters are user id, page number, order type and page size; the size 10 must
		// match the "fewer than 10" end-of-data check in the response handler.
		requestParams.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		requestParams.put("dangQianYeMa", currentPage);
		requestParams.put("leiXing", orderType());
		requestParams.put("meiYeShuLiang", 10);
		SysooLin.i(APPFINAL.HUOQUQUANBUDINGDAN_URL + "?" + requestParams.toString());
		MyApplication.ahc.post(APPFINAL.HUOQUQUANBUDINGDAN_URL, requestParams, allorderjsonhttpresponsehandler);
	}

	@Override
	public void onRefresh()
	{
		// Pull-to-refresh restarts at page 1 so the success handler replaces the list instead of
		// appending to it.
		if (!isLoding) {
			isLoding = true;
			currentPage = 1;
			getDataForNet();
		}
	}

	/**
	 * Left empty: load-more is driven by onLoad1 from the list's scroll listener rather than by
	 * this RefreshLayout callback.
	 */
	@Override
	public void onLoad()
	{
	}

    private void onLoad1()
    {
        if(!isLoding) {
            isLoding = true;
            // currentPage is advanced before the request and is rolled back on failure, so a
            // failed load-more retries that page on the next attempt.
            currentPage++;
            getDataForNet();
        }
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The footer sits at position allList.size(), so this excludes it; with 10 orders, a tap
		// on position 10 gives 11 <= 10 and is ignored.
		if(position + 1 <= allList.size()) {
			// A null resource type makes intValue throw; the catch turns that into a logged stack
			// trace with no navigation.
			try {
				Intent intent = new Intent(getActivity(), Activity_ResourceDetail_New_Two.class);
				intent.putExtra("rid", myAdapter.getItem(position).getShiChangZiYuanId());
				intent.putExtra("ziYuanLeiXing", myAdapter.getItem(position).getZiYuanLeiXing().intValue() + 0);
				intent.putExtra("jiage", myAdapter.getItem(position).getJiaGe());
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}



	/**
	 * Holds one row's child views, looked up once per inflated row and reused through the row's
	 * tag.
	 */
	static class ViewHolder
	{

		ViewHolder(View convertView)
		{
			tv_top_title = (TextView) convertView.findViewById(R.id.tv_top_title);
			iv_top_right=(ImageButton)convertView.findViewById(R.id.iv_top_right);
			iv_middle_res = (SimpleTagImageView) convertView.findViewById(R.id.iv_middle_res);
			tv_middle_title = (TextView) convertView.findViewById(R.id.tv_middle_title);
			tv_middle_trade_time = (TextView) convertView.findViewById(R.id.tv_middle_trade_time);
			rl_middle = (RelativeLayout) convertView
					.findViewById(R.id.rl_middle);
			tv_bottom_realmoney = (TextView) convertView
					.findViewById(R.id.tv_bottom_realmoney);
			tv_bottom_comment = (ImageButton) convertView
					.findViewById(R.id.tv_bottom_comment);
			tv_bottom_share = (ImageButton) convertView
					.findViewById(R.id.tv_bottom_share);
			rl_bottom = (RelativeLayout) convertView
					.findViewById(R.id.rl_bottom);
			tv_type = (TextView) convertView.findViewById(R.id.tv_type);

			rl_all_item_onclick=(RelativeLayout)convertView.findViewById(R.id.rl_all_item_onclick);
		}

		TextView tv_middle_title;
		SimpleTagImageView iv_middle_res;
		TextView tv_type;
		TextView tv_top_title;
		ImageButton iv_top_right;

		TextView tv_middle_trade_time;
		RelativeLayout rl_middle;
		RelativeLayout rl_all_item_onclick;
		TextView tv_bottom_realmoney;
		ImageButton tv_bottom_comment;
		ImageButton tv_bottom_share;

		RelativeLayout rl_bottom;
	}

	/**
	 * Renders allList directly, so every change to that list is followed by notifyDataSetChanged
	 * in the response handlers.
	 */
	public class MyAdapter extends BaseAdapter
	{
		@Override
		public int getCount()
		{
			return allList.size();
		}

		@Override
		public AllOrderEntity.ListEntity getItem(int i)
		{
			return allList.get(i);
		}

		@Override
		public long getItemId(int i)
		{
			// The row position doubles as the id; the rl_all_item_onclick handler passes it on to
			// onItemClick.
			return i;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup viewGroup)
		{
			ViewHolder viewHolder = null;
			// Recycled rows reuse their tagged ViewHolder; only new rows are inflated and looked
			// up.
			if (convertView == null)
			{
				convertView = View.inflate(getActivity(), R.layout.item_allorder, null);
				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else
			{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Resource type picks the placeholder and tag text: 1 教案, 2 视频, 3 试题, 4 试卷, 5 学习单, 7
			// 课件. For null or any other value neither is set, so the row keeps the values last
			// assigned.
			if (getItem(position).getZiYuanLeiXing() != null && getItem(position).getZiYuanLeiXing() == 1)
			{
				placeHolder = mPlaceHolder1;
				viewHolder.iv_middle_res.setTagText("教案");
			} else if (getItem(position).getZiYuanLeiXing() != null && getItem(position).getZiYuanLeiXing() == 2)
			{
				placeHolder = mPlaceHolder2;
				viewHolder.iv_middle_res.setTagText("视频");
			} else if (getItem(position).getZiYuanLeiXing() != null && getItem(position).getZiYuanLeiXing() == 3)
			{
				placeHolder = mPlaceHolder3;
				viewHolder.iv_middle_res.setTagText("试题");
			} else if (getItem(position).getZiYuanLeiXing() != null && getItem(position).getZiYuanLeiXing() == 4)
			{
				placeHolder = mPlaceHolder4;
				viewHolder.iv_middle_res.setTagText("试卷");
			} else if (getItem(position).getZiYuanLeiXing() != null && getItem(position).getZiYuanLeiXing() == 5)
			{
				placeHolder = mPlaceHolder5;
				viewHolder.iv_middle_res.setTagText("学习单");
			} else if (getItem(position).getZiYuanLeiXing() != null && getItem(position).getZiYuanLeiXing() == 7)
			{
				placeHolder = mPlaceHolder7;
				viewHolder.iv_middle_res.setTagText("课件");
			}
			try
			{
				// The chosen placeholder also serves as the error image; the image is scaled to
				// 100 by 100 and centre-cropped. Any exception from encoding the URL or loading is
				// caught so the row still binds.
				Picasso.with(getActivity().getApplicationContext()).load(URLHelper.encodedURL(getItem(position).getZiYuanTuPianUrl())).placeholder(placeHolder).resize(100, 100).centerCrop().error(placeHolder).into(viewHolder.iv_middle_res);
			} catch (Exception e)
			{
				e.printStackTrace();
			}

			viewHolder.tv_top_title.setText(getItem(position).getZiYuanBiaoTi());
			viewHolder.tv_middle_title.setText(getItem(position).getZiYuanBiaoTi());
			viewHolder.tv_middle_trade_time.setText(DateTimeFormatUtil.getDefault(getItem(position).getChengJiaoShiJian()));
			String money = getItem(position).getChengJiaoJinE() + "";
			// R.string.realpay is a format string receiving the amount as text; the red span below
			// then colours from index 4 to the end of the formatted text.
			String realmoneystr = String.format(getResources().getString(R.string.realpay), money);
			viewHolder.tv_bottom_realmoney.setText(realmoneystr);
			viewHolder.tv_type.setText("资源");
			viewHolder.tv_type
					.setBackgroundResource(R.drawable.market_bg_yellow_money);
			String realMoney = viewHolder.tv_bottom_realmoney.getText()
					.toString();
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
					viewHolder.tv_bottom_realmoney.getText().toString());
			ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
			spannableStringBuilder.setSpan(redSpan, 4, realMoney.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewHolder.tv_bottom_realmoney.setText(spannableStringBuilder);
			viewHolder.tv_bottom_comment.setVisibility(View.VISIBLE);
			viewHolder.tv_bottom_share.setVisibility(View.VISIBLE);
			viewHolder.tv_bottom_comment
					.setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							// Comment opens only when the order's getBiaoZhi flag is 1; other
							// values make the button a no-op.
							if (getItem(position).getBiaoZhi() == 1)
							{
								comment(position, getItem(position).getShiChangZiYuanId(), getItem(position).getZiYuanLeiXing());
							}
						}
					});
			viewHolder.tv_bottom_share
					.setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							String tupian = getItem(position).getZiYuanTuPianUrl();
							// A missing image URL is replaced by a fixed default icon URL so the
							// share always carries a picture.
							if (tupian == null)
							{
								tupian = "http://203.0.113.37:8880/marketGateway/beiKeIcon.png";
							} else
							{
								tupian = getItem(position).getZiYuanTuPianUrl();
							}
							// Remembered so that a later successful share from the dialog can be
							// reported for this resource.
							ResourceId = getItem(position).getShiChangZiYuanId();
							share(position, getItem(position).getZiYuanBiaoTi(), getItem(position).getMiaoShu(), tupian, getItem(position).getFenXiangUrl());
						}
					});
		       viewHolder.iv_top_right.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						delete(position, getItem(position));
					}
				});
		       final View finalConvertView = convertView;
			   viewHolder.rl_all_item_onclick.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A tap anywhere on the row is forwarded to onItemClick with a null
						// parent, which that method never reads.
						onItemClick(null,finalConvertView,position,getItemId(position));
					}
				});
			return convertView;
		}
	}

	public class AllOrderJsonHttpResponseHandler extends JsonHttpResponseHandler
	{
		/**
		 * The fragment that created this handler; main.allList and the bare allList used below are
		 * the same list.
		 */
		public Fragment_GouMai main;

		public AllOrderJsonHttpResponseHandler(Fragment_GouMai main)
		{
			this.main = main;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response)
		{
			super.onSuccess(statusCode, headers, response);
			try
			{
				if (main.progressBaring.getVisibility() == View.VISIBLE)
				{
					main.progressBaring.setVisibility(View.GONE);
				}
				// Spinner and refresh state are cleared before parsing, so a parse failure caught
				// below still leaves the UI idle and isLoding reset.
				main.mRefreshLayout.setRefreshing(false);
				isLoding = false;
				AllOrderEntity entity = JSON.parseObject(response.toString(), AllOrderEntity.class);
				// Code "1" marks success; any other code rolls back a load-more page and toasts
				// the server's message.
				if (entity.getCode().equals("1"))
				{
					if (currentPage == 1)
					{
						allList.clear();
					}
					// A short page ends paging. With 23 orders, pages 1 and 2 return 10 each and
					// page 3 returns 3, so the "all loaded" footer shows.
					if(entity.getList().size() < 10)
					{
						main.rl_complete_loading.setVisibility(View.VISIBLE);
						main.rl_loding.setVisibility(View.GONE);
					}
					else
					{
						main.rl_complete_loading.setVisibility(View.GONE);
						main.rl_loding.setVisibility(View.VISIBLE);
					}
					allList.addAll(entity.getList());
					myAdapter.notifyDataSetChanged();

					// Called on every successful reply, so an empty first page swaps the list for
					// the empty-state layout.
					if (ListUtil.isEmpty(allList)){
						onEmpty(true);
					}else{
						onEmpty(false);
					}
				} else
				{
					if (currentPage > 1)
					{
						currentPage--;
					}
					SuperToastManager.makeText(Fragment_GouMai.this.getActivity(), entity.getMessage(), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
		{
			super.onFailure(statusCode, headers, throwable, errorResponse);
			isLoding = false;
			// Page 1 is never lowered, so a failed refresh stays on page 1 and a failed load-more
			// retries its page next time.
			if (currentPage > 1)
			{
				currentPage--;
			}
			try {
				if (main.progressBaring.getVisibility() == View.VISIBLE) {
					main.progressBaring.setVisibility(View.GONE);
				}
				main.mRefreshLayout.setRefreshing(false);
                // The progress dialog is dismissed here too, although it is shown only by
                // deleteData.
                dialogHelper.dismissProgressDialog();
			}catch (Exception e){
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
		{
			// String failures funnel into the JSON overload, so both kinds of failure share the
			// page rollback and UI reset.
			onFailure(statusCode, headers, throwable, (JSONObject) null);
		}
	}

	/**
	 * Switches between the empty-state layout and the list, keeping exactly one of them visible.
	 */
	public void onEmpty(boolean isShowIsEmptY){
		if (isShowIsEmptY){
			ll_empty.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}else {
			ll_empty.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 点击分享之后 分享dialog点击分享之后的点击事件
	 */
	DialogHelper.OnClickListener onClickListener = new DialogHelper.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// The clicked view's id picks the target. ll_2 and ll_7 both call wechatShare, with 0
			// and 1, and only ll_2 checks that WeChat is installed. ll_5 reports the share to the
			// server instead of opening a platform.
			switch (v.getId())
			{
				case R.id.ll_1:// QQ
					util.shareToQQ();

					break;
				case R.id.ll_2:
					// weixin
					if (WechatUtil.isWXAppInstalledAndSupported(getActivity())) {
						util.wechatShare(0);
					} else {
						// 未安装微信
						SuperToastManager.makeText(getActivity(), "您还未安装微信", Toast.LENGTH_SHORT).show();
					}
					break;
				case R.id.ll_3:// weibo
					util.shareWeiBo();
					break;
				case R.id.ll_7:
					// pengyouquan
					util.wechatShare(1);
					break;
				case R.id.ll_6:
					// QQzone
					util.shareToQZone();
					break;
				case R.id.ll_5:
					fenXiangShiChangZiYuan();
					break;

				default:
					break;
			}
		}
	};

	/**
	 * 分享到第三方成功 后台响应
	 */
	public void fenXiangShiChangZiYuan()
	{
		// ResourceId starts empty and is set only by a row's share button, so without a prior
		// share tap nothing is sent.
		if (!TextUtil.isEmpty(ResourceId))
		{
			model.fenXiangShiChangZiYuan(ResourceId, new MCacheRequest<BaseEntity>()
			{

				@Override
				public BaseEntity processOriginDataFromServer(JsonData jsonData)
				{
					return JSON.parseObject(jsonData.toString(), BaseEntity.class);
				}

				@Override
				public void onRequestSuccess(BaseEntity data)
				{
					// Only code "1" counts as success; any other code or a failed request shows
					// the same failure toast.
					if (data.getCode().equals("1"))
					{
						SuperToastManager.makeText(getActivity(), "分享成功", Toast.LENGTH_LONG).show();

					} else
					{
						SuperToastManager.makeText(getActivity(), "分享失败", Toast.LENGTH_LONG).show();
					}
				}

				@Override
				public void onRequestFail(FailData failData)
				{
					SuperToastManager.makeText(getActivity(), "分享失败", Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * 点击分享 分享弹窗
	 */
	@Override
	public void share(int position, String ziyuanbiaoti, String miaosu, String ziyuantupian, String fenxaingurl)
	{
		// Content must be set before the dialog opens, because the dialog's platform clicks share
		// whatever ShareSDKUtil currently holds.
		util.setShareContent(ziyuanbiaoti, miaosu, fenxaingurl, ziyuantupian, ApplicationUtil.getApplicationName(getActivity()));
		dialogHelper2.showShare(0);

	}

	/**
	 * 点击评论 对应的条目数据
	 */
	@Override
	public void comment(int position, String shiChangZiYuanId, int ziyuanleixing)
	{
		startActivity(new Intent(getActivity(), Activity_AddComment.class).putExtra("shiChangZiYuanId", shiChangZiYuanId).putExtra("ziYuanLeiXing", ziyuanleixing));
	}

	/**
	 * 点击删除时该数条的界面位置, 以及 数据data
	 */
	@Override
	public void delete(final int position, final AllOrderEntity.ListEntity gouMaiListEntity)
	{
		DialogHelper.showComfirm(getActivity(), getResources().getString(R.string.sure_delete), "", getResources().getString(R.string.cancel), getResources().getString(R.string.sure), new DialogHelper.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Only a click on btn_2 goes on to delete; any other id closes nothing here and
				// sends no request.
				switch (v.getId())
				{
					case R.id.btn_2:
						deleteData(position, gouMaiListEntity);
						break;
					default:
						break;
				}
			}
		});
	}

	/**
	 * 请求网络 删除数据
	 */
	private void deleteData(final int position, AllOrderEntity.ListEntity gouMaiListEntity)
	{
		// Shows the progress dialog prepared in initData; DeleteHttpResponseHandler dismisses it
		// on both success and failure.
		dialogHelper.showProgress();
		// A new handler per delete captures that row's position, which the success path later
		// removes from allList.
		deleteHttpResponseHandler = new DeleteHttpResponseHandler(Fragment_GouMai.this, position);
		RequestParams params = new RequestParams();
		// The order id is read from the adapter at the captured position, not from the
		// gouMaiListEntity argument.
		params.put("dingDanId", myAdapter.getItem(position).getDingDanId());
		MyApplication.ahc.post(APPFINAL.SHANCHUDINGDAN_URL, params, deleteHttpResponseHandler);
	}

	/**
	 * 删除数据成功做界面刷新
	 */
	public class DeleteHttpResponseHandler extends JsonHttpResponseHandler
	{
		public Fragment_GouMai main;
		/**
		 * Row index to remove on success, fixed when the handler is created.
		 */
		public int position = -1;

		public DeleteHttpResponseHandler(Fragment_GouMai main, int position)
		{
			this.main = main;
			this.position = position;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response)
		{
			super.onSuccess(statusCode, headers, response);
			try
			{
				dialogHelper.dismissProgressDialog();
				// A missing "code" key makes getString throw, which the catch below logs without
				// changing the list.
				boolean code = response.getString("code").equals("1");
				if (code)
				{
					// The list and the user's cached order count are both updated locally, not
					// reloaded from the server.
					main.allList.remove(position);
					myAdapter.notifyDataSetChanged();
					LaoShiInfo laoShiInfo = MyApplication.getInstance().getUser_2();
					// The cached user is saved back with one fewer order, then WatchListener is
					// told to update with 0.
					laoShiInfo.setDingDanShu(laoShiInfo.getDingDanShu() - 1);
					MyApplication.getInstance().setUser(laoShiInfo);
					WatchListener.getInstance().notifyUpdate(0);
				} else
				{
					SuperToastManager.makeText(getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
		{
			super.onFailure(statusCode, headers, throwable, errorResponse);
			// On failure only the progress dialog closes; the row and the cached count stay
			// unchanged.
			dialogHelper.dismissProgressDialog();
		}
	}
}
