/*
 * Shows a paged, filterable list of market resources inside a parent fragment, and reloads it from
 * the server whenever a filter, search, sort, channel or refresh changes. The filter state lives
 * in nullable fields, and every reload passes all of them to getMResources, which sends only the
 * non-null ones and allows one request at a time through isloading. A single
 * ResourcesJsonHttpResponseHandler receives each reply: it empties the list on page 1, appends the
 * parsed page, switches the footer and re-enables the controls the spinners disabled. The filter,
 * detail and QR screens are started through the parent fragment, and onActivityResult applies what
 * they return. Touch events forwarded from MainActivity slide the header and the to-top button out
 * and back with animators whose frames also set the header's top margin through a Handler.
 */
package com.talretix.preparationtools.fragment.childfragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_ResourceDetail_New_Two;
import com.talretix.preparationtools.activity.Filter_Activity;
import com.talretix.preparationtools.activity.MainActivity;
import com.talretix.preparationtools.adapter.ResourceAdapter1;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.MarketResours;
import com.talretix.preparationtools.event.PinDaoEvent;
import com.talretix.preparationtools.fragment.BaseQrcodeFragment;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.ViewUtils;
import com.talretix.preparationtools.view.RefreshLayout;
import com.talretix.preparationtools.view.nicespinner.NiceSpinner;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.newzxing.QrCodeActivity;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import in.srain.cube.util.CLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own OnClickListener for the filter chips and buttons and its own
 * OnRefreshListener for the pull-to-refresh layout; initCtrol wires both.
 */
@SuppressLint("ValidFragment")
public class FragmentMarketResource extends BaseQrcodeFragment implements
		View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
	private final static String TAG = "FragmentMarketResource";
	/**
	 * Request code for the detail screen; onActivityResult reads the comment, like and download
	 * counts it returns under this code.
	 */
	private static int REFRESH_CODE = 11;
	/**
	 * Request code for Filter_Activity, matched in onActivityResult to replace the subject, stage,
	 * grade and price filters.
	 */
	private static final int REQUEST_CODE_RESOURCE_FILTER = 10;
	/**
	 * Current page, starting at 1. Every new query resets it to 1, scroll loading increments it
	 * before the request, and a failed request above page 1 steps it back.
	 */
	int dangQianYeMa = 1;
	/**
	 * Search text; null means no souSuo parameter is sent.
	 */
	String souSuo = null;
	/**
	 * The price bounds and the other filters below are null when unset, and getMResources leaves
	 * every null one out of the request.
	 */
	private Double jiaGeQi = null;
	private Double jiaGeZhi = null;
	private Integer xueKe = null;
	private Integer xueDuan = null;
	private Integer nianJi = null;
	private Integer ziYuanLeiXing = null;
	private Integer mianFeiBiaoZhi = null;

	/**
	 * Sort value. It starts set, unlike the other filters, so paiXu is sent from the first request
	 * on.
	 */
	private Integer paiXu = 1;

	/**
	 * Holds the selected row under KEY_SELECT for MyItemAdapter; onCreateView starts it at 0.
	 */
	private Map<String, Integer> selectPosition;
	String KEY_SELECT = "KEY_SELECT";

	private View view;
	/**
	 * Row view of the last opened resource, kept so that the counts returned from the detail
	 * screen can be written into it.
	 */
	private View itemClickView;
	private ListView lv_markeresource;
	private View footerLayout;
	/**
	 * True from the moment a request is posted until its handler reports success or failure;
	 * getMResources does nothing while it is set.
	 */
	boolean isloading = false;
	public ImageButton btn_saoma;

	private RelativeLayout rl_loding;
	private RelativeLayout rl_complete_loading;

	private RefreshLayout mRefreshLayout;

	private ResourceAdapter1 adapter;
	private List<MarketResours> marketResourses;
	private Drawable mPlaceHolder1, mPlaceHolder2, mPlaceHolder3, mPlaceHolder4,
			mPlaceHolder5, mPlaceHolder7;

	Drawable market_bg_yellow_money, bg_resource_red;
	private ProgressBar progressBar;
	private NiceSpinner spinner_1, spinner_2, spinner_3;
	private List<String> dataset1, dataset2, dataset3;
	private LinearLayout ll_shaixuan;
	private LinearLayout ll_top;
	private EditText et_search_content;
	private Button btn_toTop;
	private Button btn_search;
	private RelativeLayout rl_rootview;
	private TextView tv_jiage;
	private TextView tv_xueke;
	private TextView tv_xueduan;
	private TextView tv_nianji;
	private List<String> mianFeiBiaoZhiDatas;
	private SharedPreUtils sharedPreUtils;
	/**
	 * Channel id sent as pinDaoId. It is loaded from shared preferences and replaced by
	 * PinDaoEvent.
	 */
	private String pinDaoId;
	/**
	 * Only one of these sets runs at a time: each animate method cancels the other's running set
	 * before starting its own.
	 */
	AnimatorSet hideAnimatorSet;
	AnimatorSet backAnimatorSet;


	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getName());
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getName());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host activity must be a MainActivity, because the next statement casts it to hand
		// over the touch listener. The EventBus registration is matched by the unregister in
		// onDestroy.
		CLog.i(TAG, "onCreate");
		((MainActivity) getActivity()).onTouchListenerResource = onTouchListenerResource;
		EventBus.getDefault().register(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		CLog.i(TAG, "onActivityCreated");

		// initView needs the view inflated in onCreateView and the activity kept in onAttach, and
		// initCtrol attaches listeners to the views that initView found, so this order is
		// required.
		initView();
		initCtrol();

		// A saved channel id, if any, is read before the first request so that the initial page is
		// already limited to that channel.
		sharedPreUtils = new SharedPreUtils(getActivity());
		if (!TextUtil.isEmpty(sharedPreUtils.getSharedPreString("pinDaoId"))) {
			pinDaoId = sharedPreUtils.getSharedPreString("pinDaoId");
		}

		getMResources(dangQianYeMa, souSuo, mianFeiBiaoZhi, jiaGeQi, jiaGeZhi,
				xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_market, container, false);
		CLog.i(TAG, "onCreateView");

		// The list is created here, before initView hands it to the adapter; the response handler
		// later clears and fills this same field and then notifies the adapter.
		marketResourses = new ArrayList<MarketResours>();
		// One handler object serves every request this fragment makes.
		resourceHandler = new ResourcesJsonHttpResponseHandler(this);
		mianFeiBiaoZhiDatas = Arrays.asList(Dictionary.ZIYUAN_MIANFEIBIAOZHI);

		selectPosition = new HashMap<String, Integer>();
		// MyItemAdapter reads this entry for each row, so it must exist before that adapter draws
		// anything.
		selectPosition.put(KEY_SELECT, 0);

		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		CLog.i(TAG, "onSaveInstanceState");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		CLog.i(TAG, "onDestroyView");
	}

	Activity mActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ViewUtils.unbindDrawables(view);
		CLog.i(TAG, "onDestroy");

		// Clearing each placeholder's callback stops the drawable from keeping a reference to a
		// view after the fragment is destroyed.
		mPlaceHolder1.setCallback(null);
		mPlaceHolder2.setCallback(null);
		mPlaceHolder3.setCallback(null);
		mPlaceHolder4.setCallback(null);
		mPlaceHolder5.setCallback(null);
		mPlaceHolder7.setCallback(null);
		mPlaceHolder1 = null;
		mPlaceHolder2 = null;
		mPlaceHolder3 = null;
		mPlaceHolder4 = null;
		mPlaceHolder5 = null;
		mPlaceHolder7 = null;

		EventBus.getDefault().unregister(this);
	}

	ResourcesJsonHttpResponseHandler resourceHandler;

	private void getMResources(int dangQianYeMa, String souSuo,
			Integer mianFeiBiaoZhi, Double jiaGeQi, Double jiaGeZhi,
			Integer xueKe, Integer xueDuan, Integer nianJi,
			Integer ziYuanLeiXing, Integer paiXu) {
		// A call made while a request is pending is dropped without a retry, so a page or filter
		// change made by the caller reaches the server only with the next call that runs.
		if (!isloading) {
			isloading = true;
			RequestParams params = new RequestParams();
			params.put("dangQianYeMa", dangQianYeMa);
			// The page size is fixed at 20, and the response handler treats any page with fewer
			// items as the last one.
			params.put("meiYeShuLiang", 20);
			if (souSuo != null)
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
			// A non-empty channel id is always sent. When it equals the literal "123456", the
			// field is first set to null, so the put call receives null.
			if (!TextUtil.isEmpty(pinDaoId)) {
				if (pinDaoId.equals("123456")) {
					pinDaoId = null;
				}
				params.put("pinDaoId", pinDaoId);
			}
			// Logs the endpoint together with the assembled parameters.
			CLog.i(TAG, "markresourceurl:" + APPFINAL.getMarketResources + "?"
					+ params);
			MyApplication.ahc.post(APPFINAL.getMarketResources, params,
					resourceHandler);
		}
	}

	/**
	 * EventBus calls this for each posted PinDaoEvent. Only events carrying the
	 * "refreshPindaoLieBiao" marker act, and only when no request is pending; otherwise the new
	 * channel id is not stored at all.
	 */
	public void onEvent(PinDaoEvent pinDaoEvent) {
		if (pinDaoEvent.getRefreshPindaoLieBiao().equals("refreshPindaoLieBiao")) {
			if (!isloading) {
				pinDaoId = pinDaoEvent.getPindDaoId();
				// A channel change restarts at page 1 and shows the refresh spinner while the
				// reply is awaited.
				kidding = 0;
				dangQianYeMa = 1;
				mRefreshLayout.setRefreshing(true);
				getMResources(dangQianYeMa, souSuo, mianFeiBiaoZhi, jiaGeQi,
						jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
			}
		}
	}

	/**
	 * Scroll-triggered load of the next page. The page number is incremented before the request,
	 * for example from 2 to 3, and onFailure steps it back to 2 if the request fails.
	 */
	public void onLoad1() {
		if (!isloading) {
			getMResources(++dangQianYeMa, souSuo, mianFeiBiaoZhi, jiaGeQi,
					jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
		}
	}

	@Override
	public void onRefresh() {
		// A pull during a pending request only stops the spinner, because getMResources would drop
		// the call anyway.
		if (isloading) {
			mRefreshLayout.setRefreshing(false);
			return;
		}
		// A refresh restarts at the top, so the to-top button is hidden.
		if (btn_toTop.getVisibility() == View.VISIBLE)
			btn_toTop.setVisibility(View.GONE);
		kidding = 0;
		dangQianYeMa = 1;
		getMResources(dangQianYeMa, souSuo, mianFeiBiaoZhi, jiaGeQi, jiaGeZhi,
				xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
	}

	private void initView() {
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		spinner_1 = (NiceSpinner) view.findViewById(R.id.spinner_1);
		spinner_2 = (NiceSpinner) view.findViewById(R.id.spinner_2);
		spinner_3 = (NiceSpinner) view.findViewById(R.id.spinner_3);

		ll_shaixuan = (LinearLayout) view.findViewById(R.id.ll_shaixuan);
		tv_jiage = (TextView) view.findViewById(R.id.tv_jiage);
		tv_xueke = (TextView) view.findViewById(R.id.tv_xueke);
		tv_xueduan = (TextView) view.findViewById(R.id.tv_xueduan);
		tv_nianji = (TextView) view.findViewById(R.id.tv_nianji);
		ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
		btn_toTop = (Button) view.findViewById(R.id.btn_toTop);
		btn_search = (Button) view.findViewById(R.id.btn_search);
		rl_rootview = (RelativeLayout) view.findViewById(R.id.rl_rootview);
		btn_saoma = (ImageButton) view.findViewById(R.id.btn_saoma);
		// mTransition is a field initialized at construction, so it is already set here even
		// though it is declared further down.
		rl_rootview.setLayoutTransition(mTransition);


		// The footer is inflated without a parent and switches between a loading row and a
		// complete row, which the response handler toggles.
		footerLayout = View.inflate(getActivity(), R.layout.listview_footer,
				null);

		lv_markeresource = (ListView) view.findViewById(R.id.lv_markeresource);
		mRefreshLayout = (RefreshLayout) view
				.findViewById(R.id.swipe_container);

		rl_complete_loading = (RelativeLayout) footerLayout
				.findViewById(R.id.rl_complete_loading);
		rl_loding = (RelativeLayout) footerLayout.findViewById(R.id.rl_loding);
		// Adding the footer makes it the last item of the ListView, and the scroll listener relies
		// on this to tell when the end has been reached.
		lv_markeresource.addFooterView(footerLayout);

		mRefreshLayout.setChildView(lv_markeresource);
		mRefreshLayout.setColorSchemeResources(R.color.google_blue,
				R.color.google_green, R.color.google_red,
				R.color.google_yellow);

		// Activity.getDrawable exists from API 21. This branch uses it only above LOLLIPOP and
		// falls back to Resources.getDrawable otherwise.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			mPlaceHolder1 = mActivity.getDrawable(R.drawable.icon_jiaoan);
			mPlaceHolder2 = mActivity.getDrawable(R.drawable.icon_shiping);
			mPlaceHolder3 = mActivity.getDrawable(R.drawable.icon_shiti);
			mPlaceHolder4 = mActivity.getDrawable(R.drawable.icon_shijuan);
			mPlaceHolder5 = mActivity.getDrawable(R.drawable.icon_xuexidang);
			mPlaceHolder7 = mActivity.getDrawable(R.drawable.icon_kejian);
			market_bg_yellow_money = mActivity
					.getDrawable(R.drawable.market_bg_yellow_money);
			bg_resource_red = mActivity.getDrawable(R.drawable.bg_resource_red);
		} else {
			mPlaceHolder1 = mActivity.getResources().getDrawable(
					R.drawable.icon_jiaoan);
			mPlaceHolder2 = mActivity.getResources().getDrawable(
					R.drawable.icon_shiping);
			mPlaceHolder3 = mActivity.getResources().getDrawable(
					R.drawable.icon_shiti);
			mPlaceHolder4 = mActivity.getResources().getDrawable(
					R.drawable.icon_shijuan);
			mPlaceHolder5 = mActivity.getResources().getDrawable(
					R.drawable.icon_xuexidang);
			mPlaceHolder7 = mActivity.getResources().getDrawable(
					R.drawable.icon_kejian);
			market_bg_yellow_money = mActivity.getResources().getDrawable(
					R.drawable.market_bg_yellow_money);
			bg_resource_red = mActivity.getResources().getDrawable(
					R.drawable.bg_resource_red);
		}

		// The adapter is built over marketResourses, the list the response handler fills.
		adapter = new ResourceAdapter1(mActivity, marketResourses);
		lv_markeresource.setAdapter(adapter);

		// Each spinner gets a LinkedList built from its Dictionary array.
		dataset1 = new LinkedList<>(Arrays.asList(Dictionary.ZIYUAN_PAIXU));
		spinner_1.attachDataSource(dataset1);
		dataset2 = new LinkedList<>(Arrays.asList(Dictionary.ZIYUAN_LEIXING));
		spinner_2.attachDataSource(dataset2);
		dataset3 = new LinkedList<>(
				Arrays.asList(Dictionary.ZIYUAN_MIANFEIBIAOZHI));
		spinner_3.attachDataSource(dataset3);

		// The type spinner starts with the type string resource as its label instead of a list
		// entry.
		spinner_2.setText(getResources().getString(R.string.type));

		et_search_content = (EditText) view
				.findViewById(R.id.et_search_content);

	}

	private void initCtrol() {
		mRefreshLayout.setOnRefreshListener(this);


		// Loads the next page when scrolling stops with the footer, the last item, in view.
		// Requiring at least 5 items, footer included, keeps a short or empty list from triggering
		// it.
		lv_markeresource.setOnScrollListener(new AbsListView.OnScrollListener() {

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

		// The chips, buttons and filter entry are all routed to onClick.
		ll_shaixuan.setOnClickListener(this);
		tv_jiage.setOnClickListener(this);
		tv_xueke.setOnClickListener(this);
		tv_xueduan.setOnClickListener(this);
		tv_nianji.setOnClickListener(this);
		btn_toTop.setOnClickListener(this);
		btn_search.setOnClickListener(this);
		btn_saoma.setOnClickListener(this);

		// Changing the sort goes back to page 1 and reloads. disableOtherView then locks the
		// filters until the response handler re-enables them.
		spinner_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(final AdapterView<?> parent,
					View view, final int position, final long id) {
				spinner_1.setTextColor(getResources().getColor(R.color.green));
				dangQianYeMa = 1;
				// The if has no braces, so it guards only the try. For "低价靠前", a 0 to 50 range
				// sets the free flag to "全部" and any other range sets it to "收费". With no range,
				// the unboxed comparison throws NullPointerException and the catch leaves the free
				// flag unchanged.
				if (dataset1.get(position).equals("低价靠前"))
					try {
						if (jiaGeQi == 0 && jiaGeZhi == 50) {
							spinner_3.setText("全部");
							mianFeiBiaoZhi = Dictionary
									.getMianFeiBiaoZhiValue("全部");
						} else {
							spinner_3.setText("收费");
							mianFeiBiaoZhi = Dictionary
									.getMianFeiBiaoZhiValue("收费");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				// The sort value is looked up from the chosen label through Dictionary.
				paiXu = Dictionary
						.getZiyuanPaixuValue(dataset1.get(position));
				Log.i(TAG, "排序 = " + dataset1.get(position));
				Log.i(TAG, "int sort = "
						+ Dictionary
								.getZiyuanPaixuValue(dataset1.get(position)));
				mRefreshLayout.setRefreshing(true);
				getMResources(dangQianYeMa, souSuo, mianFeiBiaoZhi, jiaGeQi,
						jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
				disableOtherView();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		spinner_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(final AdapterView<?> parent,
					View view, final int position, final long id) {
				spinner_2.setTextColor(getResources().getColor(R.color.green));
				// The type filter value is looked up from the chosen label.
				ziYuanLeiXing = Dictionary.getZiyuanLeixingValue(dataset2
						.get(position));
				dangQianYeMa = 1;
				// Position 0 shows the plain "类型" label instead of the entry text.
				if (position == 0)
					spinner_2.setText("类型");
				mRefreshLayout.setRefreshing(true);
				getMResources(dangQianYeMa, souSuo, mianFeiBiaoZhi, jiaGeQi,
						jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
				disableOtherView();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		spinner_3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(final AdapterView<?> parent,
					View view, final int position, final long id) {
				spinner_3.setTextColor(getResources().getColor(R.color.green));
				dangQianYeMa = 1;
				// The free-flag value is looked up from the chosen label before the special case
				// below.
				mianFeiBiaoZhi = Dictionary
						.getMianFeiBiaoZhiValue(dataset3.get(position));
				// Choosing "免费" drops a visible price chip and its range and forces the sort to
				// "最新". paiXu is read back from the spinner's text so that label and value stay in
				// step.
				if (dataset3.get(position).equals("免费")) {
					if (tv_jiage.getVisibility() == View.VISIBLE) {
						tv_jiage.setVisibility(View.GONE);
						jiaGeQi = null;
						jiaGeZhi = null;
					}
					spinner_1.setText("最新");
					paiXu = Dictionary.getZiyuanPaixuValue(spinner_1.getText()
							.toString());
				}

				mRefreshLayout.setRefreshing(true);
				getMResources(dangQianYeMa, souSuo, mianFeiBiaoZhi, jiaGeQi,
						jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
				disableOtherView();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		et_search_content.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence content, int start,
					int before, int count) {
				// Runs on every keystroke, so emptying the box clears souSuo and the next reload
				// sends no search.
				souSuo = TextUtils.isEmpty(content.toString()) ? null : content
						.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});

		et_search_content
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// The keyboard's search key runs the search with the current filters kept,
						// unlike btn_search, which clears them. Empty text only shows a toast.
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							String searchContent = et_search_content.getText()
									.toString();
							if (!searchContent.isEmpty()) {
								kidding = 0;
								dangQianYeMa = 1;
								souSuo = searchContent;

								getMResources(dangQianYeMa, souSuo,
										mianFeiBiaoZhi, jiaGeQi, jiaGeZhi,
										xueKe, xueDuan, nianJi, ziYuanLeiXing,
										paiXu);
								KeyBoardUtils.closeKeybord(mActivity);
							} else {
								SuperToastManager.makeText(mActivity, "请输入搜索内容",
										Toast.LENGTH_SHORT).show();
							}
						}
						// Returning false leaves the editor action to its default handling.
						return false;
					}
				});

		lv_markeresource
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView,
							View view, int position, long id) {
						// The position indexes marketResourses directly. Clicking the footer gives
						// a position equal to the list size, so get throws and the catch ignores
						// the click.
						try {
							Intent intent = new Intent(mActivity,
									Activity_ResourceDetail_New_Two.class);
							intent.putExtra(
									"rid",
									marketResourses.get(position)
											.getShiChangZiYuanId());
							intent.putExtra(
									"ziYuanLeiXing",
									marketResourses.get(position)
											.getZiYuanLeiXing() + 0x00);
							intent.putExtra("jiage", marketResourses
									.get(position).getJiaGe());
							intent.putExtra("resourceInfo", (Serializable) marketResourses
									.get(position));
							intent.putExtra("xiaZaiShu", marketResourses
									.get(position).getXiaZaiShu());

							// Started through the parent fragment with REFRESH_CODE, the request
							// code that onActivityResult below matches.
							getParentFragment().startActivityForResult(intent,
									REFRESH_CODE);
							// Remembered only after the detail screen has been started, so an
							// exception above leaves the previous row in place.
							itemClickView = view;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

	}

	/**
	 * Locks every filter control while a request started from a spinner is pending; each response
	 * path calls enableOtherView to unlock them.
	 */
	private void disableOtherView() {
		spinner_1.setClickable(false);
		spinner_2.setClickable(false);
		spinner_3.setClickable(false);
		ll_shaixuan.setClickable(false);
		tv_jiage.setClickable(false);
		tv_xueke.setClickable(false);
		tv_xueduan.setClickable(false);
		tv_nianji.setClickable(false);
	}

	private void enableOtherView() {
		spinner_1.setClickable(true);
		spinner_2.setClickable(true);
		spinner_3.setClickable(true);
		ll_shaixuan.setClickable(true);
		tv_jiage.setClickable(true);
		tv_xueke.setClickable(true);
		tv_xueduan.setClickable(true);
		tv_nianji.setClickable(true);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_xueke:
			// Removing a chip clears only that filter and reloads from page 1.
			tv_xueke.setVisibility(View.GONE);
			tv_xueke.setText(null);
			xueKe = null;
			// While a request is pending, the page is left alone and getMResources drops the call,
			// so the cleared filter is sent only with the next request that runs.
			if (!isloading)
				dangQianYeMa = 1;
			getMResources(dangQianYeMa, souSuo, mianFeiBiaoZhi, jiaGeQi,
					jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
			break;
		case R.id.tv_xueduan:
			tv_xueduan.setVisibility(View.GONE);
			tv_xueduan.setText(null);
			xueDuan = null;
			if (!isloading)
				dangQianYeMa = 1;
			getMResources(dangQianYeMa, souSuo, mianFeiBiaoZhi, jiaGeQi,
					jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
			break;
		// The search button starts a fresh query. It keeps the free flag and the sort but clears
		// the price, subject, stage, grade and type filters.
		case R.id.btn_search:
			String searchContent = et_search_content.getText().toString();
			if (!searchContent.isEmpty()) {
				kidding = 0;
				dangQianYeMa = 1;
				souSuo = searchContent;
				jiaGeQi = null;
				jiaGeZhi = null;
				xueKe = null;
				xueDuan = null;
				nianJi = null;
				ziYuanLeiXing = null;
				getMResources(dangQianYeMa, souSuo, mianFeiBiaoZhi, jiaGeQi,
						jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
				KeyBoardUtils.closeKeybord(mActivity);
			} else {
				SuperToastManager.makeText(mActivity, "请输入搜索内容",
						Toast.LENGTH_SHORT).show();
			}
			break;
		// Jumps straight to the first row and hides the button until a downward swipe brings it
		// back.
		case R.id.btn_toTop:
			lv_markeresource.setSelection(0);
			btn_toTop.setVisibility(View.GONE);
			break;
		case R.id.tv_nianji:
			tv_nianji.setVisibility(View.GONE);
			tv_nianji.setText(null);
			nianJi = null;
			if (!isloading)
				dangQianYeMa = 1;
			getMResources(dangQianYeMa, souSuo, mianFeiBiaoZhi, jiaGeQi,
					jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
			break;
		case R.id.tv_jiage:
			tv_jiage.setVisibility(View.GONE);
			tv_jiage.setText(null);
			// Both bounds are cleared together, because updateFilterToView and ll_shaixuan treat a
			// half-set range as no range.
			jiaGeZhi = null;
			jiaGeQi = null;
			// Clearing the price resets the free flag label and the mianFeiBiaoZhi value sent to
			// "全部".
			spinner_3.setText("全部");
			mianFeiBiaoZhi = Dictionary.getMianFeiBiaoZhiValue("全部");
			if (!isloading)
				dangQianYeMa = 1;
			getMResources(dangQianYeMa, souSuo, mianFeiBiaoZhi, jiaGeQi,
					jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
			break;
		case R.id.btn_saoma:

			Intent intentsaoma = new Intent(getActivity(),
					QrCodeActivity.class);
			// QR_RESULT comes from the superclass, which also receives that result in
			// onActivityResult.
			getParentFragment().startActivityForResult(intentsaoma, QR_RESULT);

			break;
		case R.id.ll_shaixuan:
			Intent intent = new Intent(mActivity, Filter_Activity.class);
			// The price label is passed back only while both bounds are set. Subject, stage and
			// grade are passed as they are, possibly null.
			if (jiaGeQi != null && jiaGeZhi != null)
				intent.putExtra("price", price_);
			intent.putExtra("subject", xueKe);
			intent.putExtra("stages", xueDuan);
			intent.putExtra("grade", nianJi);
			getParentFragment().startActivityForResult(intent,
					REQUEST_CODE_RESOURCE_FILTER);
			break;
		default:
			break;
		}
	}

	/**
	 * Results are handled only when data is present; a null data intent is ignored for every
	 * request code, QR_RESULT included.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			if (requestCode == REQUEST_CODE_RESOURCE_FILTER) {
				// A filter result replaces subject, stage, grade and price and clears the free
				// flag. The type, search and sort are kept.
				jiaGeQi = null;
				jiaGeZhi = null;

				xueKe = Dictionary.getXueKeValue(data.getStringExtra("subject"));
				xueDuan = Dictionary.getXueDuanValue(data
						.getStringExtra("stages"));
				nianJi = Dictionary.getNianJiValue(data.getStringExtra("grade"));
				price_ = data.getStringExtra("price");
				dangQianYeMa = 1;

				mianFeiBiaoZhi = null;
				jiaGeQi = null;
				jiaGeZhi = null;
				// Price parsing: "少于50" maps to 0 and 50, and "10~30" splits into 10.0 and 30.0. A
				// string without "~" leaves both bounds null, so no price filter is sent.
				if (price_ != null)
					if (price_.equals("少于50")) {
						jiaGeQi = 0d;
						jiaGeZhi = 50d;
					} else {
						String[] jiages = price_.split("~");
						if (jiages.length > 1) {
							jiaGeQi = Double.parseDouble(jiages[0]);
							jiaGeZhi = Double.parseDouble(jiages[1]);
						}
					}

				// The chips are refreshed from the new values before the reload is requested.
				updateFilterToView();
				getMResources(dangQianYeMa, souSuo, mianFeiBiaoZhi, jiaGeQi,
						jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
				KeyBoardUtils.closeKeybord(mActivity);

			} else if (requestCode == REFRESH_CODE) {
				if (data != null) {
					int pingLunShu = data.getIntExtra("pingLunShu", 0);
					int zanShu = data.getIntExtra("zanShu", 0);
					int xiaZaiShu = data.getIntExtra("xiaZaiShu", 0);
					KeyBoardUtils.closeKeybord(mActivity);

					// Only positive counts are written into the remembered row's tv_pinglun,
					// tv_zan and tv_xiazai. Zero or missing extras, which default to 0, leave that
					// text unchanged.
					if (itemClickView != null) {
						if (pingLunShu > 0)
							((TextView) itemClickView
									.findViewById(R.id.tv_pinglun))
									.setText(pingLunShu + "");
						if (zanShu > 0)
							((TextView) itemClickView.findViewById(R.id.tv_zan))
									.setText(zanShu + "");
						if (xiaZaiShu > 0)
							((TextView) itemClickView
									.findViewById(R.id.tv_xiazai))
									.setText(xiaZaiShu + "");
					}

				}
			} else if (requestCode == QR_RESULT) {
				// QR scan results are passed to the superclass.
				super.onActivityResult(requestCode, resultCode, data);
			}

		}
	}

	/**
	 * Last price label returned by the filter screen; ll_shaixuan sends it back under "price"
	 * while both bounds are set.
	 */
	private String price_;

	/**
	 * Shows each filter chip only when its value is set, using the name from Dictionary, and keeps
	 * the free-flag spinner's label in step with the price range.
	 */
	private void updateFilterToView() {
		if (xueKe == null) {
			tv_xueke.setVisibility(View.GONE);
		} else {
			tv_xueke.setVisibility(View.VISIBLE);
			String name = Dictionary.getXueKeName(xueKe);
			tv_xueke.setText(name);
		}

		if (xueDuan == null) {

			tv_xueduan.setVisibility(View.GONE);

		} else {
			tv_xueduan.setVisibility(View.VISIBLE);
			String name = Dictionary.getXueDuanName(xueDuan);
			tv_xueduan.setText(name);
		}

		if (nianJi == null) {

			tv_nianji.setVisibility(View.GONE);
		} else {
			tv_nianji.setVisibility(View.VISIBLE);
			String name = Dictionary.getNianjiName(nianJi);
			tv_nianji.setText(name);
		}

		if (jiaGeQi == null || jiaGeZhi == null) {

			tv_jiage.setVisibility(View.GONE);
			spinner_3.setText("全部");

		} else {
			tv_jiage.setVisibility(View.VISIBLE);
			// A 0 to 50 range is shown as "少于50" with the free-flag label "全部". Any other range is
			// formatted with the pattern "0" at both ends, joined by "~", and labelled "收费".
			if (jiaGeQi == 0 && jiaGeZhi == 50) {
				tv_jiage.setText("少于50");
				spinner_3.setText("全部");
			} else {
				tv_jiage.setText(DecimalFormatUtil.format(jiaGeQi, "0") + "~"
						+ DecimalFormatUtil.format(jiaGeZhi, "0"));
				spinner_3.setText("收费");
			}

		}

	}
private LayoutTransition mTransition=new LayoutTransition(); 

	/**
	 * Message codes for mHandler: REFRESH_ANIMATION applies a header margin, and TOTOP scrolls the
	 * list to the first row.
	 */
	private int REFRESH_ANIMATION = 0x00;
	private int TOTOP = 0x01;
	/**
	 * Runs on every frame of a header animator and forwards the current translationY value to
	 * mHandler, which also writes that value as ll_top's top margin.
	 */
	private ValueAnimator.AnimatorUpdateListener mUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			final float animatorValue = (Float) animation.getAnimatedValue();


			mHandler.ll_top = ll_top;
			mHandler.animatorValue = animatorValue;
			mHandler.sendEmptyMessage(REFRESH_ANIMATION);

		}
	};
	/**
	 * Created with the fragment, so it is bound to the looper of the thread that constructs it.
	 */
	private XHandler mHandler = new XHandler();

	/**
	 * Each animation frame overwrites these two fields before sending its message, so every queued
	 * REFRESH_ANIMATION message applies whatever value is stored when it is handled.
	 */
	private class XHandler extends Handler {
		public LinearLayout ll_top;
		public float animatorValue;

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == TOTOP) {
				lv_markeresource.setSelection(0);
			} else if (msg.what == REFRESH_ANIMATION) {
				ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ll_top
						.getLayoutParams();
				marginLayoutParams.topMargin = (int) (animatorValue);
				ll_top.setLayoutParams(marginLayoutParams);
			}
		}
	}

	/**
	 * Reset to 0 whenever a query restarts at page 1, and incremented by the handler each time a
	 * page shorter than 20 items arrives.
	 */
	int kidding = 0;

	/**
	 * Pointer position of the previous touch event; each ACTION_MOVE measures against it and then
	 * replaces it.
	 */
	private float lastX = 0, lastY = 0;
	/**
	 * Whether the header is hidden. It is flipped only when a move actually starts an animation.
	 */
	private boolean mIsTitleHide = false;

	/**
	 * Adapter over the free-flag labels. The row whose position equals the KEY_SELECT entry shows
	 * im_seb, and every other row hides it.
	 */
	@SuppressLint("ResourceAsColor")
	class MyItemAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mianFeiBiaoZhiDatas == null ? 0 : mianFeiBiaoZhiDatas
					.size();
		}

		@Override
		public Object getItem(int position) {
			return mianFeiBiaoZhiDatas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				final ViewGroup parent) {
			TagHolder holder;
			// A recycled row reuses the holder stored in its tag instead of looking its views up
			// again.
			if (convertView == null) {
				holder = new TagHolder();
				convertView = View.inflate(mActivity, R.layout.item_sub, null);
				holder.tv_subname = (TextView) convertView
						.findViewById(R.id.tv_subname);
				holder.im_seb = (ImageView) convertView
						.findViewById(R.id.im_seb);
				convertView.setTag(holder);
			} else {
				holder = (TagHolder) convertView.getTag();
			}
			if (position == selectPosition.get(KEY_SELECT)) {
				holder.im_seb.setVisibility(View.VISIBLE);
			} else {
				holder.im_seb.setVisibility(View.GONE);
			}
			holder.tv_subname.setText(mianFeiBiaoZhiDatas.get(position));

			return convertView;
		}

	}

	/**
	 * Caches the two views of an item_sub row for MyItemAdapter.
	 */
	private static class TagHolder {
		TextView tv_subname;
		ImageView im_seb;
	}

	/**
	 * One instance is created in onCreateView and reused for every request; main is the fragment
	 * it updates. Every path clears isloading so that the next getMResources call can run.
	 */
	private class ResourcesJsonHttpResponseHandler extends JsonHttpResponseHandler {
		FragmentMarketResource main;

		public ResourcesJsonHttpResponseHandler(FragmentMarketResource main) {
			this.main = main;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			if (main != null) {
				main.isloading = false;
				main.progressBar.setVisibility(View.GONE);
				enableOtherView();

				// Code "1" means success. On page 1 the list is emptied and mHandler is asked to
				// scroll to the top before new rows are added, so a refreshed or refiltered list
				// replaces the old one.
				if (response.optString("code").equals("1")) {
					if (main.dangQianYeMa == 1) {
						main.marketResourses.clear();
						mHandler.obtainMessage(TOTOP).sendToTarget();
					}

					if (response.has("list")) {
						try {
							List<MarketResours> marketResoursesTemp = JSON
									.parseArray(response.getString("list"),
											MarketResours.class);
							// A page with fewer than 20 items, for example 13, is taken as the
							// end: the complete footer is shown instead of the loading one, and
							// kidding is incremented.
							if (marketResoursesTemp.isEmpty()
									|| marketResoursesTemp.size() < 20) {
								main.kidding++;
								main.rl_complete_loading
										.setVisibility(View.VISIBLE);
								main.rl_loding.setVisibility(View.GONE);
							} else {
								main.rl_complete_loading
										.setVisibility(View.GONE);
								main.rl_loding.setVisibility(View.VISIBLE);
							}

							main.marketResourses.addAll(marketResoursesTemp);
							// Clearing the temporary list after addAll leaves the entries already
							// added to marketResourses in place.
							marketResoursesTemp.clear();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					main.mRefreshLayout.setRefreshing(false);
					main.adapter.notifyDataSetChanged();
				} else {
					// Any other code shows the server's message and leaves the list and page
					// number as they were.
					SuperToastManager.makeText(main.mActivity,
							response.optString("message")).show();
					main.mRefreshLayout.setRefreshing(false);
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			// On failure a later page number is rolled back, so the next scroll load asks for the
			// page that failed again.
			super.onFailure(statusCode, headers, throwable, errorResponse);
			if (main != null) {
				main.isloading = false;
				if (main.dangQianYeMa > 1)
					main.dangQianYeMa--;
				main.mRefreshLayout.setRefreshing(false);
				SuperToastManager.makeText(main.mActivity, "加载失败").show();
				main.progressBar.setVisibility(View.GONE);
				main.adapter.notifyDataSetChanged();
			}
			enableOtherView();
		}

		/**
		 * A JSON array or plain-string reply counts as a failure; this overload and the ones below
		 * all end in the JSONObject onFailure.
		 */
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONArray response) {
			onFailure(statusCode, headers, (Throwable) null, (JSONObject) null);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String responseString) {
			onFailure(statusCode, headers, (Throwable) null, (JSONObject) null);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable throwable) {
			onFailure(statusCode, headers, throwable, (JSONObject) null);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONArray errorResponse) {
			onFailure(statusCode, headers, throwable, (JSONObject) null);
		}
	}


	/**
	 * Handed to MainActivity in onCreate; it returns false for every event.
	 */
	MainActivity.OnTouchListenerResource onTouchListenerResource = new MainActivity.OnTouchListenerResource() {

		@Override
		public boolean myToucherEvent(MotionEvent event) {
			int action = event.getAction();
			float x = event.getX();
			float y = event.getY();
			boolean dow;
			float dY, dX;
			switch (action) {

			case MotionEvent.ACTION_DOWN:
				// A new touch starts measuring from the point where it went down.
				lastY = y;
				lastX = x;
				break;

			case MotionEvent.ACTION_MOVE:

				// Deltas are taken from the previous event, not from ACTION_DOWN, so each move
				// must itself be steep. For example, going from (100, 400) to (103, 385) gives dX
				// 3 and dY 15, moving up.
				dY = Math.abs(y - lastY);
				dX = Math.abs(x - lastX);
				dow = y > lastY;
				lastY = y;
				lastX = x;
				// A vertical swipe up hides the header, a swipe down brings it back
				if (dX < 8 && dY > 8 && !mIsTitleHide && !dow
						&& adapter.getPosition() > 20) {
					// Hiding also requires adapter.getPosition() above 20, while showing the
					// header again has no such condition.
					btn_toTop.setVisibility(View.GONE);
					animateHide();
				} else if (dX < 8 && dY > 8 && mIsTitleHide && dow) {
					btn_toTop.setVisibility(View.VISIBLE);
					animateBack();
				} else {
					// Moves that start no animation leave mIsTitleHide unchanged.
					break;
				}
				mIsTitleHide = !mIsTitleHide;
				break;
			}
			return false;
		}
	};

	/**
	 * Slides the header and the to-top button back to translation 0 over 300 ms from wherever they
	 * are, cancelling a running hide first. A back animation that is already running is left
	 * alone.
	 */
	private void animateBack() {
		if (hideAnimatorSet != null && hideAnimatorSet.isRunning()) {
			hideAnimatorSet.cancel();
		}
		if (backAnimatorSet == null || !backAnimatorSet.isRunning()) {
			backAnimatorSet = new AnimatorSet();

			final ObjectAnimator headerAnimator = ObjectAnimator.ofFloat(ll_top,
					"translationY", ll_top.getTranslationY(), 0);

			final ObjectAnimator footerAnimator = ObjectAnimator.ofFloat(btn_toTop,
					"translationY", btn_toTop.getTranslationY(), 0);
			// Only the header animator reports frames to mUpdateListener, so only the header's
			// margin follows the animation.
			headerAnimator.addUpdateListener(mUpdateListener);

			final ArrayList<Animator> animators = new ArrayList<Animator>();
			animators.add(headerAnimator);
			animators.add(footerAnimator);
			backAnimatorSet.setDuration(300).playTogether(animators);
			backAnimatorSet.start();
		}
	}

	/**
	 * Mirrors animateBack over 200 ms. The header moves up by its own height, and the button moves
	 * down by its height plus its bottom margin, for example 48 + 16 = 64 px.
	 */
	private void animateHide() {
		if (backAnimatorSet != null && backAnimatorSet.isRunning()) {
			backAnimatorSet.cancel();
		}
		if (hideAnimatorSet == null || !hideAnimatorSet.isRunning()) {
			hideAnimatorSet = new AnimatorSet();
			final ObjectAnimator headerAnimator = ObjectAnimator.ofFloat(ll_top,
					"translationY", ll_top.getTranslationY(),
					-ll_top.getHeight());

			final ObjectAnimator footerAnimator = ObjectAnimator.ofFloat(btn_toTop,
					"translationY", btn_toTop.getTranslationY(),
					btn_toTop.getHeight()
							+ ((RelativeLayout.LayoutParams) btn_toTop
									.getLayoutParams()).bottomMargin);
			headerAnimator.addUpdateListener(mUpdateListener);

			final ArrayList<Animator> animators = new ArrayList<Animator>();
			animators.add(headerAnimator);
			animators.add(footerAnimator);
			hideAnimatorSet.setDuration(200).playTogether(animators);
			hideAnimatorSet.start();
			lv_markeresource.requestLayout();
		}
		// The keyboard is hidden on every call, even when a hide animation is already running.
		KeyBoardUtils.hideKeyboard(mActivity);
	}

}
