/*
 * Shows a paged list of market resources and fetches it through a presenter 10 entries at a time,
 * using sort and filter values held in nullable fields. Only the filter fields that are set are
 * sent. The isloading flag lets just one request run at a time. A refresh that arrives during a
 * request is remembered in refreshPending and re-issued from the success or fail callback. Four
 * header tabs open one shared Filter_Popup. The popup reports choices through selectData and
 * setectData2, and each choice reloads page 1. Removable chips in rl_filter clear single filters.
 * Opening a list item starts a detail screen, and its result updates the counters on the clicked
 * row.
 */
package com.talretix.preparationtools.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_ResourceDetail_New_Two;
import com.talretix.preparationtools.activity.Activity_ZiYuan_ShiChang;
import com.talretix.preparationtools.adapter.ResourceAdapter1;
import com.talretix.preparationtools.enmu_.FilterType;
import com.talretix.preparationtools.entity.MarketResours;
import com.talretix.preparationtools.interface_.FilterCallBack;
import com.talretix.preparationtools.mvp.presenters.IShiChangZiYuanPresenterImpl;
import com.talretix.preparationtools.mvp.view.IShiChangZiYuanView;
import com.talretix.preparationtools.popup.Filter_Popup;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.RefreshLayout;
import com.loopj.android.http.RequestParams;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_ShiChangZiYuan extends BaseFragment implements
		View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IShiChangZiYuanView,
		AdapterView.OnItemClickListener, FilterCallBack, Filter_Popup.OnClickItemText {

	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private String mParam1;
	private String mParam2;
	private View footerLayout;
	private RelativeLayout rl_loding;
	private RelativeLayout rl_complete_loading;
	/**
	 * Set to true by getMResources and back to false only by the success and fail callbacks. While
	 * it is true, further loads and tab clicks are ignored.
	 */
	private boolean isloading;
	/**
	 * Marks a refresh that came in while a request was running. That request's response is then
	 * discarded, and page 1 is fetched instead.
	 */
	private boolean refreshPending;
	/**
	 * Page number sent to the server, starting at 1. A page-1 response replaces the list, and any
	 * higher page appends to it.
	 */
	private int dangQianYeMa = 1;
	/**
	 * Sort key. It defaults to 2 and is sent with every request because it is never null unless
	 * the dictionary lookup returns null.
	 */
	private Integer paiXu = 2;

	/**
	 * Filter values. null means "no filter", and getMResources leaves that parameter out of the
	 * request.
	 */
	private Integer mianFeiBiaoZhi;
	private Double jiaGeQi;
	private Double jiaGeZhi;
	private Integer xueKe;
	public Integer xueDuan;
	private Integer nianJi;
	private Integer ziYuanLeiXing;

	private IShiChangZiYuanPresenterImpl shiChangZiYuanPresenter;

	public Filter_Popup filter_Popup;

	private List<MarketResours> marketResourses;

	private Drawable up_arrow;

	private Drawable down_arrow;
	private ResourceAdapter1 adapter;
	@InjectView(R.id.tv_paixu)
	TextView tv_paixu;
	@InjectView(R.id.iv_paixu_arrow)
	ImageView iv_paixu_arrow;
	@InjectView(R.id.ll_sort_)
	LinearLayout ll_sort_;

	@InjectView(R.id.tv_jiage)
	TextView tv_jiage;
	@InjectView(R.id.iv_jiage_arrow)
	ImageView iv_jiage_arrow;
	@InjectView(R.id.ll_price)
	LinearLayout ll_price;

	@InjectView(R.id.tv_type)
	TextView tv_type;
	@InjectView(R.id.iv_type_arrow)
	ImageView iv_type_arrow;
	@InjectView(R.id.ll_type)
	LinearLayout ll_type;

	@InjectView(R.id.tv_filter)
	TextView tv_filter;
	@InjectView(R.id.iv_filter_arrow)
	ImageView iv_filter_arrow;
	@InjectView(R.id.ll_filter)
	LinearLayout ll_filter;
	@InjectView(R.id.ll_head_layout)
	View ll_head_layout;

	@InjectView(R.id.filter_divider)
	View filter_divider;

	@InjectView(R.id.lv_marketmsg)
	ListView lv_marketmsg;
	@InjectView(R.id.swipe_container)
	RefreshLayout mRefreshLayout;
	private View view;

	@InjectView(R.id.progressBar)
	ProgressBar progressBar;

	public static Fragment_ShiChangZiYuan newInstance(String param1,
			String param2) {
		Fragment_ShiChangZiYuan fragment = new Fragment_ShiChangZiYuan();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	/**
	 * ButterKnife.inject must run before initView, because initView reads ll_head_layout. initDate
	 * needs filter_divider and lv_marketmsg. initCtrol needs every injected control and the
	 * adapter created in initDate.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater
				.inflate(R.layout.fragment_shichang_ziyuan_old, container, false);
		ButterKnife.inject(this, view);
		initView();
		initDate();
		initCtrol();
		return view;
	}

	/**
	 * In search mode no initial load happens here; the list is filled only when setSearchKeyWord
	 * triggers onRefresh.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!ISSEARCH)
			getMResources();
	}

	/**
	 * Builds a request from the current page and each non-null filter, and hands it to the
	 * presenter. The page size of 10 must match the "fewer than 10" end-of-list check in the
	 * success callback. If a request is already running, the call does nothing.
	 */
	private void getMResources() {

		if (!isloading) {
			isloading = true;
			RequestParams params = new RequestParams();
			params.put("dangQianYeMa", dangQianYeMa);
			params.put("meiYeShuLiang", 10);
			if (!TextUtil.isEmpty(souSuo))
				params.put("souSuo", souSuo);
			if (mianFeiBiaoZhi != null)
				params.put("mianFeiBiaoZhi", mianFeiBiaoZhi);
			if (jiaGeQi != null)
				params.put("jiaGeQi", jiaGeQi);
			if (jiaGeZhi != null)
				params.put("jiaGeZhi", jiaGeZhi);
			if (xueKe != null)
				params.put("xueKe", xueKe);
			if (xueDuan != null)
				params.put("xueDuan", xueDuan);
			if (nianJi != null)
				params.put("nianJi", nianJi);
			if (ziYuanLeiXing != null)
				params.put("ziYuanLeiXing", ziYuanLeiXing);
			if (paiXu != null)
				params.put("paiXu", paiXu);
			shiChangZiYuanPresenter.huoQuShiChangZiYuanLieBiao(params);

		}

	}

	private static int REFRESH_CODE = 11;

	public String souSuo;

	/**
	 * Presets a subject filter from text. An empty string still sets defaultXueKe but keeps the
	 * old values. A non-empty one clears nianJi, so subject and grade are not sent together.
	 */
	public void setSearchXueke(String xueke) {
		defaultXueKe = true;
		if (!TextUtil.isEmpty(xueke)) {
			this.xueKe = Dictionary.getXueKeValue(xueke);
			nianJi = null;
		}
	}

	public void setSearchNianji(String nianji) {
		defaultNianJI = true;
		if (!TextUtil.isEmpty(nianji)) {
			this.nianJi = Dictionary.getNianJiValue(nianji);
			xueKe = null;
		}
	}

	/**
	 * Overwrites keyword, stage, grade, price range and type with the arguments, so a null
	 * argument removes that filter. It then reloads from page 1. xueKe and paiXu keep their
	 * values.
	 */
	public void setSearchKeyWord(String keyWord, Integer xuduan,
			Integer nianji, Double jiageqi, Double jiagezhi,
			Integer ziYuanLeiXing) {
		souSuo = keyWord;
		jiaGeQi = jiageqi;
		jiaGeZhi = jiagezhi;
		xueDuan = xuduan;
		nianJi = nianji;
		this.ziYuanLeiXing = ziYuanLeiXing;
		onRefresh();
	}

	/**
	 * The footer holds two rows: rl_loding while more pages may exist, and rl_complete_loading
	 * once a short page arrived. The findViewById calls reassign the same list and refresh fields
	 * that injection already set. ISSEARCH must be set before the view is created for the header
	 * to be hidden.
	 */
	private void initView() {
		footerLayout = View.inflate(getActivity(),
				R.layout.listview_footer, null);

		lv_marketmsg = (ListView) view
				.findViewById(R.id.lv_marketmsg);
		mRefreshLayout = (RefreshLayout) view
				.findViewById(R.id.swipe_container);
		rl_complete_loading = (RelativeLayout) footerLayout
				.findViewById(R.id.rl_complete_loading);
		rl_loding = (RelativeLayout) footerLayout
				.findViewById(R.id.rl_loding);
		lv_marketmsg.addFooterView(footerLayout);
		mRefreshLayout.setChildView(lv_marketmsg);
		mRefreshLayout.setColorSchemeResources(R.color.google_blue,
				R.color.google_green, R.color.google_red, R.color.google_yellow);
		if (ISSEARCH) {
			ll_head_layout.setVisibility(View.GONE);
		}

	}

	/**
	 * The adapter is backed by marketResourses itself, so the callbacks change that list in place
	 * and then only call notifyDataSetChanged. Filter_Popup reads isNianji at construction, so
	 * changing isNianji afterwards does not reach the popup.
	 */
	private void initDate() {

		SoftReference<Fragment_ShiChangZiYuan> softReference = new SoftReference<Fragment_ShiChangZiYuan>(
				this);
		shiChangZiYuanPresenter = new IShiChangZiYuanPresenterImpl(this);
		filter_Popup = new Filter_Popup(getActivity(), filter_divider, true,
				isNianji, this);
		filter_Popup.setFilterInterface(this);
		marketResourses = new ArrayList<MarketResours>();
		adapter = new ResourceAdapter1(getActivity(),
				marketResourses);
		lv_marketmsg.setAdapter(adapter);
		up_arrow = getActivity().getResources().getDrawable(
				R.drawable.icon_up_arrow_);
		down_arrow = getActivity().getResources().getDrawable(
				R.drawable.icon_down_arrow_);
	}

	private void initCtrol() {
		ll_sort_.setOnClickListener(this);
		ll_filter.setOnClickListener(this);
		ll_price.setOnClickListener(this);
		ll_type.setOnClickListener(this);
		tv_xueke.setOnClickListener(this);
		tv_xueduan.setOnClickListener(this);
		tv_nianji.setOnClickListener(this);
		tv_clear.setOnClickListener(this);
		mRefreshLayout.setOnRefreshListener(this);
		lv_marketmsg.setOnItemClickListener(this);
		// Loads the next page once scrolling stops with the last row visible. The count includes
		// the footer. For example, 10 items plus the footer give getCount 11, and a last visible
		// position of 10 triggers the load. Lists with fewer than 5 rows never page.
		lv_marketmsg.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (view.getCount() >= 5 && scrollState == SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() - 1) {
					onLoad1();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
	}

	private void onLoad1() {
		SysooLin.i("isloading = " + isloading);
		if (!isloading) {
			// The page number advances only when no request is in flight. A failed page is rolled
			// back, so the next scroll asks for it again.
			dangQianYeMa++;
			getMResources();
		}
	}

	/**
	 * Resets the short-page counter and returns to page 1. If a request is running, getMResources
	 * returns at once, and the running request's callback re-issues the load because
	 * refreshPending is set.
	 */
	@Override
	public void onRefresh() {
		kidding = 0;
		dangQianYeMa = 1;
		SysooLin.i("defaultXueKe =" + this.xueKe);
		if (isloading)
			refreshPending = true;
		getMResources();
	}

	/**
	 * isloading is cleared first so the pending-refresh reload can pass the guard in
	 * getMResources. A response from a finishing or detached activity is dropped. On code "1",
	 * page 1 clears the list before the new entries are appended.
	 */
	@Override
	public void huoQuShiChangZiYuanLieBiaoSuccess(JSONObject response) {
		isloading = false;
		if (refreshPending) {
			refreshPending = false;
			getMResources();
			return;
		}
		if (getActivity() == null
				|| (getActivity() != null && getActivity().isFinishing())) {
			return;
		}
		if (progressBar != null)
			progressBar.setVisibility(View.GONE);
		if (response.optString("code").equals("1")) {
			if (dangQianYeMa == 1) {
				marketResourses.clear();
			}
			if (response.has("list")) {
				try {
					List<MarketResours> marketResoursesTemp = JSON
							.parseArray(response.getString("list"),
									MarketResours.class);
					// A page with fewer than 10 entries means no more pages, so the footer
					// switches to its "complete" row. For example, 7 results increase kidding and
					// show rl_complete_loading, while exactly 10 keep the loading row.
					if (marketResoursesTemp.isEmpty()
							|| marketResoursesTemp.size() < 10) {
						kidding++;
						rl_complete_loading.setVisibility(View.VISIBLE);
						rl_loding.setVisibility(View.GONE);
					} else {
						rl_complete_loading.setVisibility(View.GONE);
						rl_loding.setVisibility(View.VISIBLE);
					}
					marketResourses.addAll(marketResoursesTemp);
				
					// The empty view is shown only when the whole list is empty after the append,
					// not merely the current page. The null checks cover views already cleared by
					// onDestroyView.
					if (marketResourses.size() == 0 && emtpy_view != null
							&& emtpy_textview != null) {
						// 设置空界面的友好提示
						emtpy_view.setVisibility(View.VISIBLE);
						emtpy_textview.setText(getActivity().getResources()
								.getString(R.string.empty_resource));
						Drawable nav_up = getActivity().getResources()
								.getDrawable(R.drawable.icon_no_resouce);
						nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
								nav_up.getMinimumHeight());
						emtpy_textview.setCompoundDrawables(null, nav_up, null,
								null);
						emtpy_textview.setCompoundDrawablePadding(20);
					} else {
						if (emtpy_view != null)
							emtpy_view.setVisibility(View.GONE);
					}
					// addAll has already copied the references into marketResourses, so clearing
					// the temporary list does not affect what is shown.
					marketResoursesTemp.clear();
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			if (mRefreshLayout != null)
				mRefreshLayout.setRefreshing(false);
			adapter.notifyDataSetChanged();

		} else {
			SuperToastManager.makeText(getActivity(),
					response.optString("message")).show();
			if (mRefreshLayout != null)
				mRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * Also runs the pending refresh first. Otherwise it steps the page back so the failed page is
	 * requested again. Page 1 is never decremented. The try block covers views that onDestroyView
	 * has already nulled.
	 */
	@Override
	public void huoQuShiChangZiYuanLieBiaoFail(JSONObject response) {
		isloading = false;
		if (refreshPending) {
			refreshPending = false;
			getMResources();
			return;
		}
		if (dangQianYeMa > 1)
			dangQianYeMa--;
		try {
			mRefreshLayout.setRefreshing(false);
			SuperToastManager.makeText(getActivity(), "加载失败").show();
			progressBar.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the injected fields, which is why later callbacks check progressBar,
		// mRefreshLayout and the empty views for null.
		ButterKnife.reset(this);
	}

	@InjectView(R.id.rl_filter)
	View rl_filter;
	@InjectView(R.id.tv_xueke)
	TextView tv_xueke;
	@InjectView(R.id.tv_xueduan)
	TextView tv_xueduan;
	@InjectView(R.id.tv_nianji)
	TextView tv_nianji;
	@InjectView(R.id.tv_clear)
	TextView tv_clear;
	@InjectView(R.id.emtpy_view)
	View emtpy_view;
	@InjectView(R.id.emtpy_textview)
	TextView emtpy_textview;
	
	/**
	 * Chip clicks hide one chip, clear its filter, recompute rl_filter visibility and reload.
	 * tv_clear also resets the popup's selection and clears xueKe only when isNianji is true. Tab
	 * clicks do nothing while a request is running.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_xueke:
			tv_xueke.setVisibility(View.GONE);
			tv_xueke.setText(null);
			xueKe = null;
			resetUi();
			onRefresh();
			break;
		case R.id.tv_xueduan:
			tv_xueduan.setVisibility(View.GONE);
			tv_xueduan.setText(null);
			xueDuan = null;
			resetUi();
			onRefresh();
			break;
		case R.id.tv_clear:
			filter_Popup.myShaiXuanAdapter.clearFilter();
			tv_xueke.setVisibility(View.GONE);
			tv_xueduan.setVisibility(View.GONE);
			tv_nianji.setVisibility(View.GONE);
			tv_xueke.setText(null);
			tv_xueduan.setText(null);
			tv_nianji.setText(null);
			SysooLin.i("defaultXueKe =" + this.xueKe);
			if(isNianji) xueKe = null;
			SysooLin.i("defaultXueKe =" + this.xueKe);
			xueDuan = null;
			nianJi = null;
			resetUi();
			onRefresh();
			break;
		case R.id.tv_nianji:
			tv_nianji.setVisibility(View.GONE);
			tv_nianji.setText(null);
			nianJi = null;
			resetUi();
			onRefresh();
			break;
		case R.id.ll_filter:
			// unOnclickIfProcessNet returns null while loading. lastPosition is updated only after
			// showPopup, so showPopup still compares against the tab that was open before.
			if (unOnclickIfProcessNet() != null) {
				filterType = FilterType.SHAIXUAN;
				currentPositon = 3;
				changeTextColorAndImge(false, false, false, true);
				showPopup();
				lastPosition = 3;

			}
			break;
		case R.id.ll_price:
			if (unOnclickIfProcessNet() != null) {
				filterType = FilterType.JIAGE;
				currentPositon = 1;
				changeTextColorAndImge(false, true, false, false);
				showPopup();
				lastPosition = 1;
			}
			break;
		case R.id.ll_type:
			if (unOnclickIfProcessNet() != null) {
				filterType = FilterType.LEIXING;
				currentPositon = 2;
				changeTextColorAndImge(false, false, true, false);
				showPopup();
				lastPosition = 2;
			}
			break;
		case R.id.ll_sort_:
			if (unOnclickIfProcessNet() != null) {
				filterType = FilterType.PAIXU;
				currentPositon = 0;
				changeTextColorAndImge(true, false, false, false);
				showPopup();
				lastPosition = 0;
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Hides the chip row once no user-removable filter remains. A preset grade or subject does not
	 * count. For example, with defaultNianJI true and xueDuan and xueKe both null, the row hides
	 * even though nianJi is set. This method never makes the row visible.
	 */
	private void resetUi() {
		if (defaultNianJI && this.xueDuan == null
				&& this.xueKe == null) {
			rl_filter.setVisibility(View.GONE);
		} else if (defaultXueKe && this.xueDuan == null
				&& this.nianJi == null) {
			rl_filter.setVisibility(View.GONE);
		} else if (this.xueDuan == null && this.nianJi == null
				&& this.xueKe == null) {
			rl_filter.setVisibility(View.GONE);
		}
	}

	/**
	 * Counts short pages received since the last refresh; onRefresh sets it back to 0.
	 */
	int kidding = 0;
	private boolean defaultXueKe = false;
	private boolean defaultNianJI = false;

	/**
	 * Returns null while a request is running and an empty string otherwise. Callers only test the
	 * result against null.
	 */
	private String unOnclickIfProcessNet() {
		return isloading ? null : "";
	}

	/**
	 * Marks the chosen tab as selected with an up arrow and every other tab with a down arrow.
	 * Passing all false deselects every tab.
	 */
	public void changeTextColorAndImge(boolean paixuSelected, boolean jiageSelected, boolean typeSelected,
			boolean filterSelected) {
		tv_paixu.setSelected(paixuSelected);
		tv_jiage.setSelected(jiageSelected);
		tv_type.setSelected(typeSelected);
		tv_filter.setSelected(filterSelected);

		if (paixuSelected) {
			iv_paixu_arrow.setImageDrawable(up_arrow);
		} else {
			iv_paixu_arrow.setImageDrawable(down_arrow);
		}

		if (jiageSelected) {
			iv_jiage_arrow.setImageDrawable(up_arrow);
		} else {
			iv_jiage_arrow.setImageDrawable(down_arrow);
		}

		if (typeSelected) {
			iv_type_arrow.setImageDrawable(up_arrow);
		} else {
			iv_type_arrow.setImageDrawable(down_arrow);
		}

		if (filterSelected) {
			iv_filter_arrow.setImageDrawable(up_arrow);
		} else {
			iv_filter_arrow.setImageDrawable(down_arrow);
		}

	}

	/**
	 * The first tab click always toggles the popup open, before any popupWindow state is read.
	 */
	boolean isFirstClick = true;

	int currentPositon = -1;
	int lastPosition = -1;

	/**
	 * changeList loads the list for the tapped tab before the show decision. Tapping the same tab
	 * while the popup shows closes it and deselects all tabs. Tapping a different tab while it
	 * shows swaps the list in place. Any other case toggles the popup.
	 */
	private void showPopup() {
		filter_Popup.changeList(currentPositon);
		if (isFirstClick) {
			isFirstClick = false;
			filter_Popup.showOrDisPop();
		} else {
			if (currentPositon == lastPosition
					&& filter_Popup.popupWindow.isShowing()) {
				filter_Popup.showOrDisPop();
				changeTextColorAndImge(false, false, false, false);
			} else if (currentPositon != lastPosition
					&& filter_Popup.popupWindow.isShowing()) {
				filter_Popup.showList();
			} else {
				filter_Popup.showOrDisPop();
			}
		}
	}

	/**
	 * The list position is shifted by the header count to index marketResourses. Tapping the
	 * footer gives an index equal to the list size, and the catch block absorbs the resulting
	 * exception. The tapped row view is kept so onActivityResult can update its counters.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			Intent intent = new Intent(getActivity(),
					Activity_ResourceDetail_New_Two.class);
			intent.putExtra("rid",
					marketResourses.get(position - lv_marketmsg.getHeaderViewsCount())
							.getShiChangZiYuanId());
			intent.putExtra("ziYuanLeiXing",
					marketResourses.get(position - lv_marketmsg.getHeaderViewsCount())
							.getZiYuanLeiXing() + 0);
			intent.putExtra("jiage",
					marketResourses.get(position - lv_marketmsg.getHeaderViewsCount()).getJiaGe());
			intent.putExtra("resourceInfo", marketResourses.get(position - lv_marketmsg.getHeaderViewsCount()));
			intent.putExtra("xiaZaiShu", marketResourses.get(position - lv_marketmsg.getHeaderViewsCount()).getXiaZaiShu());
			startActivityForResult(intent, REFRESH_CODE);
			itemClickView = view;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private View itemClickView;

	/**
	 * Writes the returned comment, like and download counts into the remembered row's text views,
	 * and only values above 0. The entries in marketResourses are not changed, so a rebind of that
	 * row shows the list's values again.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REFRESH_CODE && data != null) {
			int pingLunShu = data.getIntExtra("pingLunShu", 0);
			int zanShu = data.getIntExtra("zanShu", 0);
			int xiaZaiShu = data.getIntExtra("xiaZaiShu", 0);
			KeyBoardUtils.closeKeybord(getActivity());
			if (itemClickView != null) {
				if (pingLunShu > 0) {
					((TextView) itemClickView.findViewById(R.id.tv_pinglun))
							.setText(pingLunShu + "");
				}
				if (zanShu > 0) {
					((TextView) itemClickView.findViewById(R.id.tv_zan))
							.setText(zanShu + "");
				}
				if (xiaZaiShu > 0) {
					((TextView) itemClickView.findViewById(R.id.tv_xiazai))
							.setText(xiaZaiShu + "");
				}
			}

		}

	}

	/**
	 * Search mode: it hides the tab header in initView and skips the automatic first load.
	 */
	public boolean ISSEARCH = false;

	/**
	 * filterType, set by the tab click that opened the popup, decides which field the choice goes
	 * to. For price, "全部" and "不限" clear the range, "1000以上" becomes 1000 to 100000, and "100~500"
	 * becomes 100.0 and 500.0. A price text without "~" leaves the range unchanged. Every choice
	 * starts the spinner and reloads page 1.
	 */
	@Override
	public void selectData(String data) {
		switch (filterType) {
		case PAIXU:
			paiXu = Dictionary.getZiyuanPaixuValue(data);
			break;
		case JIAGE:
			if (data.equals("全部") || data.equals("不限")) {
				jiaGeQi = null;
				jiaGeZhi = null;
			} else if (data.equals("1000以上")) {
				jiaGeQi = (double) 1000;
				jiaGeZhi = (double) 100000;
			} else {
				String[] jiages = data.split("~");
				if (jiages.length > 1) {
					jiaGeQi = Double.parseDouble(jiages[0]);
					jiaGeZhi = Double.parseDouble(jiages[1]);
				}
			}
			break;
		case LEIXING:
			ziYuanLeiXing = Dictionary.getZiyuanLeixingValue(data);
			break;
		case SHAIXUAN:
			if (isNianji)
				xueKe = Dictionary.getXueKeValue(data);
			// The host must be an Activity_ZiYuan_ShiChang, or this cast throws.
			if (((Activity_ZiYuan_ShiChang) getActivity()).isNianJI) {
				tv_filter.setText(data);
			}
			break;
		default:
			break;
		}
		mRefreshLayout.setRefreshing(true);
		onRefresh();
		changeTextColorAndImge(false, false, false, false);
	}

	/**
	 * When false, subject choices from the popup and from tv_clear never change xueKe.
	 */
	public boolean isNianji = true;

	/**
	 * The map keys are 0 for stage, 1 for grade and 2 for subject. The stage is always overwritten
	 * from its string, even if that string is absent. Grade and subject change only when their
	 * strings are non-empty, and subject only when isNianji is true.
	 */
	@Override
	public void setectData2(HashMap<Integer, String> hashMap) {
		String xueDuanStr = hashMap.get(0);
		String nianJiStr = hashMap.get(1);
		String xueKeStr = hashMap.get(2);
		xueDuan = Dictionary.getXueDuanValue(xueDuanStr);
		if (!TextUtil.isEmpty(nianJiStr))
			nianJi = Dictionary.getNianJiValue(nianJiStr);
		if (isNianji && !TextUtil.isEmpty(xueKeStr))
			xueKe = Dictionary.getXueKeValue(xueKeStr);

		resetFilterUi(xueDuanStr, nianJiStr, xueKeStr);
		mRefreshLayout.setRefreshing(true);
		onRefresh();
		changeTextColorAndImge(false, false, false, false);
	}

	@Override
	public void selectData3(String paiXu, String xueduan, String nianji,
			String jiage) {

	}

	@Override
	public void selectData4(String xueDuan, String xueKe, String nianJi) {

	}

	/**
	 * Hides the chip row when stage, grade and subject are all unset, with grade and subject also
	 * counted as unset when their default flag is on. Otherwise each chip is shown or hidden from
	 * the passed strings rather than the fields. A chip is hidden when its string is null or
	 * equals the "all" label.
	 */
	private void resetFilterUi(String xueduan, String nianji, String xueKe) {
		if ((this.xueDuan == null || this.xueDuan.equals(getActivity()
				.getResources().getString(R.string.all)))
				&& (this.nianJi == null || this.nianJi.equals(getActivity()
						.getResources().getString(R.string.all)) || defaultNianJI)
				&& (this.xueKe == null || this.xueKe.equals(getActivity()
						.getResources().getString(R.string.all)) || defaultXueKe)) {
			rl_filter.setVisibility(View.GONE);
		} else {
			rl_filter.setVisibility(View.VISIBLE);
			if (xueKe == null
					|| xueKe.equals(getActivity().getResources().getString(
							R.string.all))) {
				tv_xueke.setVisibility(View.GONE);
			} else {
				tv_xueke.setVisibility(View.VISIBLE);
				tv_xueke.setText(xueKe);
			}
			if (xueduan == null
					|| xueduan.equals(getActivity().getResources().getString(
							R.string.all))) {
				tv_xueduan.setVisibility(View.GONE);
			} else {
				tv_xueduan.setVisibility(View.VISIBLE);
				tv_xueduan.setText(xueduan);
			}
			if (nianji == null
					|| nianji.equals(getActivity().getResources().getString(
							R.string.all))) {
				tv_nianji.setVisibility(View.GONE);
			} else {
				tv_nianji.setVisibility(View.VISIBLE);
				tv_nianji.setText(nianji);
			}
		}
	}

	/**
	 * Set by a tab click before the popup opens, and read by selectData to decide where a choice
	 * goes.
	 */
	private FilterType filterType;


	/**
	 * whichType 0 to 2 are the currentPositon values of the sort, price and type tabs. The filter
	 * tab (3) falls through to the default case; its label is set in selectData instead.
	 */
	@Override
	public void iTemText(int whichType, String selectText) {
		switch (whichType) {
		case 0:
			tv_paixu.setText(selectText);
			break;
		case 1:
			tv_jiage.setText(selectText);
			break;
		case 2:
			tv_type.setText(selectText);
			break;
		default:
			break;
		}
	}

}
