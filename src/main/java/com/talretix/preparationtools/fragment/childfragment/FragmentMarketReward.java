/*
 * Shows a paged, filterable list of XuanShang entries that it fetches by POST from a server
 * endpoint. The list supports pull-to-refresh, paging when scrolling reaches the end, sort and
 * type spinners, a sort popup, keyword search and filter screens that return a result. Each change
 * of criteria writes the criteria fields, sets currentPage to 1 and calls getMReward, which builds
 * RequestParams and posts them with a new RewardJsonHttpResponseHandler. That handler ignores
 * stale responses, fills xs (shared with RewardAdapter) and updates the footer and controls.
 * Touches forwarded from MainActivity start animators that hide or show the top bar and
 * back-to-top button, and each animation frame reaches XHandler, which writes ll_top's top margin.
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
import android.graphics.drawable.BitmapDrawable;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_BidingDetail;
import com.talretix.preparationtools.activity.Activity_Filter;
import com.talretix.preparationtools.activity.Filter_Activity;
import com.talretix.preparationtools.activity.MainActivity;
import com.talretix.preparationtools.adapter.RewardAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.XuanShang;
import com.talretix.preparationtools.event.PrepatationEvent;
import com.talretix.preparationtools.fragment.BaseQrcodeFragment;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.ViewUtils;
import com.talretix.preparationtools.view.RefreshLayout;
import com.talretix.preparationtools.view.nicespinner.NiceSpinner;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.newzxing.QrCodeActivity;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class FragmentMarketReward extends BaseQrcodeFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Used for both filter screens (Filter_Activity and Activity_Filter), so onActivityResult
     * handles their results the same way.
     */
    private static final int REQUEST_CODE_REWARD_FILTER = 111;
    /**
     * 竞标请求码
     */
    private static final int requestCodeForBidDetail = 1000;
    /**
     * Backed by xs. The response handler calls notifyDataSetChanged after each reply, and the
     * touch listener reads its getPosition() to decide whether the bar may hide.
     */
    private RewardAdapter adapter1;
    /**
     * Rebuilt each time animateBack starts a new return animation; animateHide cancels it if it is
     * still running.
     */
    AnimatorSet backAnimatorSet;
    private String biaoQianId;
    
    private Button btn_1;
    
    /*
     * 搜索按钮和扫码按钮
     */
    private ImageButton btn_saoma;
    private Button btn_search;
    
    private Button btn_selecttype1;
    private Button btn_selecttype3;
    private Button btn_toTop;
    
    private View customView;
    private View customViewAll;
    
    /**
     * Labels for the sort popup, copied from Dictionary.ZIYUAN_PAIXU. A popup row's position
     * indexes this list to get both the button text and paiXu.
     */
    private List<String> data;
    List<String> dataset1;
    List<String> dataset2;
    private EditText et_search_content;
    private View footerLayout;
    private String guanJianZi;
    
    /**
     * The entry last opened in the bid detail screen. A requestCodeForBidDetail result writes the
     * new bid count and average price into it; it is null until an item has been clicked.
     */
    private XuanShang itemClickData;
    /**
     * 保存被点击的item的引用
     */
    private View itemClickView;
    
    private LinearLayout ll_selecttype1;
    
    private LinearLayout ll_shaixuan;
    private LinearLayout ll_top;
    ListView lv_item;
    private ListView lv_markereward;
    Activity mActivity;
    
    private Drawable mPlaceHolder1;
    private Drawable mPlaceHolder2;
    private Drawable mPlaceHolder3;
    private Drawable mPlaceHolder4;
    private Drawable mPlaceHolder5;
    private Drawable mPlaceHolder7;
    private RefreshLayout mRefreshLayout;
    private Animation myAnimation;
    /**
     * Created again on every initPopupWindowView call, so the check mark reflects selectPosition
     * each time the popup opens.
     */
    private MyItemAdapter piadapter;
    private PopupWindow popupwindow;
    private PopupWindow popupwindowAll;
    private TextView tv_jiage;
    private TextView tv_nianji;
    private TextView tv_xueduan;
    private TextView tv_xueke;
    
    private View view;
    private View view_line_all;
    private View view_line_file;
    int[] wh;
    
    
    /**
     * The same list object RewardAdapter shows. The response handler clears it for page 1 and
     * appends for later pages; item clicks index it by list position.
     */
    private List<XuanShang> xs;
    
    
    /**
     * The only key put into selectPosition. It holds the index of the sort option that carries the
     * check image in the popup.
     */
    String KEY_SELECT = "KEY_SELECT";
    
    
    /**
     * One-based page number sent as dangQianYeMa. Every change of criteria sets it to 1; onLoad1
     * adds one before requesting.
     */
    private int currentPage = 1;
    private int numPerPage = 20;
    String souSuo = null;
    /**
     * Bounds of the price range, sent only when non-null. The code sets and clears the two
     * together, and updateFilterToView shows the price chip only when both are set.
     */
    private Double jiaGeQi = null, jiaGeZhi = null;
    /**
     * Null criteria are left out of the request. paiXu starts from the Dictionary value for the
     * "最新" label, so the first request is sorted even with no filters set.
     */
    private Integer xueKe = null, xueDuan = null, nianJi = null, ziYuanLeiXing = null, paiXu = Dictionary.getZiyuanPaixuValue("最新");
    /**
     * Set while a list request is in flight. getMReward ignores next-page calls while it is true,
     * and only the response handler clears it.
     */
    boolean isloading = false;
    /**
     * Message codes for mHandler. REFRESH_ANIMATION applies an animation frame and TOTOP scrolls
     * the list back to row 0.
     */
    private int REFRESH_ANIMATION = 0;
    private int TOTOP = 1;
    private LayoutTransition mTransition = new LayoutTransition();
    /**
     * Attached only to the header animators. Each frame passes ll_top's animated translationY
     * value to mHandler, which applies it as a top margin.
     */
    private ValueAnimator.AnimatorUpdateListener mUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float animatorValue = (Float) animation.getAnimatedValue();
            // XHandler has its own ll_top field that hides the fragment's field inside that class,
            // so it has to be filled before any REFRESH_ANIMATION message is handled.
            mHandler.ll_top = ll_top;
            mHandler.animatorValue = animatorValue;
            // The value is read when the message is handled, not when it is sent, so several
            // queued messages all apply the latest frame value.
            mHandler.sendEmptyMessage(REFRESH_ANIMATION);
        }
    };
    /**
     * 处理回到顶部和顶部栏位移动画的handler.
     */
    private XHandler mHandler = new XHandler();
    private NiceSpinner spinner_1;
    
    private NiceSpinner spinner_2;
    /**
     * 价格
     */
    private String price_;
    ProgressBar progressBar;
    /**
     * 悬赏服务网络访问的数据处理
     */
    RewardJsonHttpResponseHandler rewardHandler;
    private RelativeLayout rl_complete_loading;
    private RelativeLayout rl_loding;
    /**
     * Maps KEY_SELECT to the checked popup row. onCreateView seeds it with 0, so the unboxing in
     * MyItemAdapter.getView always finds a value.
     */
    Map<String, Integer> selectPosition;
    /**
     * Counts replies that brought back fewer than 20 entries. Refresh, both search paths and a
     * popup sort choice reset it to 0.
     */
    int kidding = 0;
    /**
     * Updated on ACTION_DOWN and on every ACTION_MOVE, so the 8-pixel thresholds compare
     * consecutive events, not the distance from where the finger went down.
     */
    private float lastX = 0;
    private float lastY = 0;
    /**
     * True while the top bar is hidden. It flips once each time the touch listener starts a hide
     * or show animation.
     */
    private boolean mIsTitleHide = false;
    
    public FragmentMarketReward() {
        super();
    }
    
    @SuppressLint("ValidFragment")
    public FragmentMarketReward(String url) {
        
    }
    
    
    /**
     * The cast requires the host activity to be MainActivity. The listener stored there feeds raw
     * touches to onTouchListenerReward.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) getActivity()).onTouchListenerReward = onTouchListenerReward;
    }
    
    
    /**
     * Ends the page-tracking span that onResume starts, keyed by this class name.
     */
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
    
    
    /**
     * Order matters here: xs must exist before initView hands it to RewardAdapter, and
     * selectPosition must be seeded before the popup adapter reads it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_market_reward, container, false);
        xs = new ArrayList<XuanShang>();
        data = new ArrayList<String>();
        
        data.addAll(Arrays.asList(Dictionary.ZIYUAN_PAIXU));
        
        selectPosition = new HashMap<String, Integer>();
        selectPosition.put(KEY_SELECT, 0);
        initView();
        controller();
        rewardHandler = new RewardJsonHttpResponseHandler(this);
        
        // The first request carries only the paging parameters and the default paiXu, because
        // every other criterion is still null.
        getMReward(currentPage, souSuo, jiaGeQi, jiaGeZhi, xueKe, xueDuan, nianJi,
                ziYuanLeiXing, paiXu);
        return view;
    }
    
    
    /**
     * Posts one page request built from the given criteria. Null criteria are left out of the
     * request. If a request is already running, a call for a later page is dropped, not queued,
     * while a page 1 call replaces it and the older response is ignored. The server names the type
     * parameter "leiXing".
     */
    private void getMReward(int currentPage, String souSuo, Double jiaGeQi, Double jiaGeZhi,
            Integer xueKe, Integer xueDuan, Integer nianJi, Integer ziYuanLeiXing,
            Integer paiXu) {
        // The page-1 exception keeps refresh and filter changes working while a load is running.
        // Their new handler makes the earlier reply drop out at the identity check.
        if (!isloading || currentPage == 1) {
            isloading = true;
            rewardHandler = new RewardJsonHttpResponseHandler(this);
            RequestParams params = new RequestParams();
            params.put("dangQianYeMa", currentPage);
            // The page size is fixed at 20 here, and onSuccess compares against that same 20 to
            // decide whether more pages may exist.
            params.put("meiYeShuLiang", 20);
            if (souSuo != null) {
                params.put("souSuo", souSuo);
            }
            if (jiaGeQi != null) {
                params.put("jiaGeQi", jiaGeQi);
            }
            if (jiaGeZhi != null) {
                params.put("jiaGeZhi", jiaGeZhi);
            }
            if (xueKe != null) {
                params.put("xueKe", xueKe);
            }
            if (xueDuan != null) {
                params.put("xueDuan", xueDuan);
            }
            if (nianJi != null) {
                params.put("nianJi", nianJi);
            }
            if (ziYuanLeiXing != null) {
                params.put("leiXing", ziYuanLeiXing);
            }
            if (paiXu != null) {
                params.put("paiXu", paiXu);
            }
            // Logs the parameters in query-string form, although they are sent as a POST body.
            Log.v("url", "xuanshang url = " + APPFINAL.huoQuShiChangXuanShangLieBiaoNew + "?"
                    + params.toString());
            MyApplication.ahc.post(APPFINAL.huoQuShiChangXuanShangLieBiaoNew,
                    params, rewardHandler);
        }
    }
    
    
    /**
     * Called by the scroll listener at the list's end. Example: after page 1 arrives, currentPage
     * becomes 2, and because it is not 1 the handler appends the new entries instead of clearing
     * xs.
     */
    public void onLoad1() {
        if (!isloading) {
            ++currentPage;
            getMReward(currentPage, souSuo, jiaGeQi, jiaGeZhi, xueKe, xueDuan, nianJi,
                    ziYuanLeiXing, paiXu);
        }
    }
    
    
    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Keeps every search and filter criterion and only restarts from page 1. It also hides the
        // back-to-top button, which the touch listener shows again on a later downward swipe.
        kidding = 0;
        currentPage = 1;
        if (btn_toTop.getVisibility() == View.VISIBLE) btn_toTop.setVisibility(View.GONE);
        getMReward(currentPage, souSuo, jiaGeQi, jiaGeZhi, xueKe, xueDuan, nianJi,
                ziYuanLeiXing, paiXu);
    }
    
    
    /**
     * Animates ll_top and btn_toTop from their current translationY back to 0 over 300 ms.
     * Starting from the current value lets a cancelled hide reverse without a jump. If a return
     * animation is already running, no new one starts.
     */
    private void animateBack() {
        //如果回弹动画没有执行，则执行回弹动画
        if (hideAnimatorSet != null && hideAnimatorSet.isRunning()) {
            hideAnimatorSet.cancel();
        }
        if (backAnimatorSet == null || !backAnimatorSet.isRunning()) {
            backAnimatorSet = new AnimatorSet();
            ObjectAnimator headerAnimator = ObjectAnimator.ofFloat(ll_top, "translationY", ll_top.getTranslationY(), 0);
            ObjectAnimator footerAnimator = ObjectAnimator.ofFloat(btn_toTop, "translationY", btn_toTop.getTranslationY(), 0);
            headerAnimator.addUpdateListener(mUpdateListener);
            ArrayList<Animator> animators = new ArrayList<Animator>();
            animators.add(headerAnimator);
            animators.add(footerAnimator);
            backAnimatorSet.setDuration(300);
            backAnimatorSet.playTogether(animators);
            backAnimatorSet.start();
            lv_markereward.requestLayout();
        }
    }
    
    AnimatorSet hideAnimatorSet;
    
    
    /**
     * Moves ll_top up by its own height and btn_toTop down by its height plus its bottom margin
     * over 200 ms. Example: a button 120 px tall with a 40 px margin ends at translationY 160,
     * fully below its resting place. The cast requires btn_toTop's parent to be a RelativeLayout.
     */
    private void animateHide() {
        //如果隐藏动画没有执行，则执行隐藏动画
        if (backAnimatorSet != null && backAnimatorSet.isRunning()) {
            backAnimatorSet.cancel();
        }
        if (hideAnimatorSet == null || !hideAnimatorSet.isRunning()) {
            hideAnimatorSet = new AnimatorSet();
            ObjectAnimator headerAnimator = ObjectAnimator.ofFloat(ll_top, "translationY", ll_top.getTranslationY(), -ll_top.getHeight());
            ObjectAnimator footerAnimator = ObjectAnimator.ofFloat(btn_toTop, "translationY", btn_toTop.getTranslationY(), btn_toTop.getHeight() + ((RelativeLayout.LayoutParams) btn_toTop.getLayoutParams()).bottomMargin);
            headerAnimator.addUpdateListener(mUpdateListener);
            ArrayList<Animator> animators = new ArrayList<Animator>();
            animators.add(headerAnimator);
            animators.add(footerAnimator);
            hideAnimatorSet.setDuration(200);
            hideAnimatorSet.playTogether(animators);
            hideAnimatorSet.start();
            lv_markereward.requestLayout();
        }
        // Hides the keyboard along with the bar, because a swipe that hides the bar also scrolls
        // away from the search field.
        KeyBoardUtils.hideKeyboard(mActivity);
    }
    
    
    /**
     * The check is strictly greater, so API 21 itself takes the Resources.getDrawable path.
     * Context.getDrawable is used only from API 22 upward.
     */
    private void initView() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {//21
            mPlaceHolder1 = getActivity().getDrawable(R.drawable.icon_jiaoan);
            mPlaceHolder2 = getActivity().getDrawable(R.drawable.icon_shiping);
            mPlaceHolder3 = getActivity().getDrawable(R.drawable.icon_shiti);
            mPlaceHolder4 = getActivity().getDrawable(R.drawable.icon_shijuan);
            mPlaceHolder5 = getActivity().getDrawable(R.drawable.icon_xuexidang);
            mPlaceHolder7 = getActivity().getDrawable(R.drawable.icon_kejian);
        }
        else {
            mPlaceHolder1 = getActivity().getResources().getDrawable(R.drawable.icon_jiaoan);
            mPlaceHolder2 = getActivity().getResources().getDrawable(R.drawable.icon_shiping);
            mPlaceHolder3 = getActivity().getResources().getDrawable(R.drawable.icon_shiti);
            mPlaceHolder4 = getActivity().getResources().getDrawable(R.drawable.icon_shijuan);
            mPlaceHolder5 = getActivity().getResources().getDrawable(R.drawable.icon_xuexidang);
            mPlaceHolder7 = getActivity().getResources().getDrawable(R.drawable.icon_kejian);
        }
        // Inflated once. initPopupWindowView looks up its list again and attaches a fresh adapter
        // each time the popup opens.
        customView = View.inflate(getActivity(), R.layout.item_myresourspopu, null);
        lv_item = (ListView) customView.findViewById(R.id.lv_itemPopu);
        wh = ViewUtils.measureView(lv_item);
        popupwindow = new PopupWindow(customView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupwindow.setFocusable(true); //设置PopupWindow可获得焦点
        // PopupWindow responds to outside touches and the back key only when it has a background,
        // so an empty BitmapDrawable is set for that.
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow外部区域是否可触摸
        popupwindow.setOutsideTouchable(true);
        popupwindow.setAnimationStyle(0); //取消动画
        
        popupwindow.update();
        // Resets the arrow icon to the closed triangle however the popup closes, including outside
        // touches.
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            
            @Override
            public void onDismiss() {
                Drawable drawableTop = getResources().getDrawable(R.drawable.btn_triangle2);
                btn_selecttype1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableTop, null);
            }
        });
        customViewAll = View.inflate(getActivity(), R.layout.item_myresourspopu, null);
        popupwindowAll = new PopupWindow(customViewAll,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        
        ll_selecttype1 = (LinearLayout) view.findViewById(R.id.ll_selecttype1);
        btn_selecttype1 = (Button) view.findViewById(R.id.btn_selecttype1);
        btn_selecttype3 = (Button) view.findViewById(R.id.btn_selecttype3);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        
        et_search_content = (EditText) view.findViewById(R.id.et_search_content);
        view_line_file = view.findViewById(R.id.view_line_file);
        view_line_all = view.findViewById(R.id.view_line_all);
        spinner_1 = (NiceSpinner) view.findViewById(R.id.spinner_1);
        spinner_2 = (NiceSpinner) view.findViewById(R.id.spinner_2);
        ll_shaixuan = (LinearLayout) view.findViewById(R.id.ll_shaixuan);
        ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
        btn_toTop = (Button) view.findViewById(R.id.btn_toTop);
        ll_shaixuan = (LinearLayout) view.findViewById(R.id.ll_shaixuan);
        tv_jiage = (TextView) view.findViewById(R.id.tv_jiage);
        tv_xueke = (TextView) view.findViewById(R.id.tv_xueke);
        tv_xueduan = (TextView) view.findViewById(R.id.tv_xueduan);
        tv_nianji = (TextView) view.findViewById(R.id.tv_nianji);
        ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
        btn_toTop = (Button) view.findViewById(R.id.btn_toTop);
        /*
         * 搜索按钮
         */
        btn_search = (Button) view.findViewById(R.id.btn_search);
        btn_saoma = (ImageButton) view.findViewById(R.id.btn_saoma);
        btn_1 = (Button) view.findViewById(R.id.btn_1);
        // The footer holds two states. rl_loding stays visible while more pages may exist, and
        // rl_complete_loading appears after a short page.
        footerLayout = View.inflate(getActivity(), R.layout.listview_footer, null);
        lv_markereward = (ListView) view.findViewById(R.id.lv_marketmsg);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.swipe_container);
        rl_complete_loading = (RelativeLayout) footerLayout.findViewById(R.id.rl_complete_loading);
        rl_loding = (RelativeLayout) footerLayout.findViewById(R.id.rl_loding);
        // Added before setAdapter, which older ListView versions require for footers.
        lv_markereward.addFooterView(footerLayout);
        mRefreshLayout.setChildView(lv_markereward);
        mRefreshLayout.setColorSchemeResources(R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);
        
        // Copied into LinkedLists. The spinner listeners index dataset1 and dataset2 by selected
        // position to turn labels into request values.
        dataset1 = new LinkedList<String>(Arrays.asList(Dictionary.ZIYUAN_PAIXU));
        spinner_1.attachDataSource(dataset1);
        dataset2 = new LinkedList<String>(Arrays.asList(Dictionary.XUAN_SHANG));
        spinner_2.attachDataSource(dataset2);
        // Shows the type label until the user picks a type.
        spinner_2.setText(getResources().getString(R.string.type));
        
        
        lv_markereward = (ListView) view.findViewById(R.id.lv_marketmsg);
        btn_selecttype1.setText("最新靠前");
        /**
         * 悬赏服务
         */
        adapter1 = new RewardAdapter(getActivity(), xs);
        lv_markereward.setAdapter(adapter1);
        // Registered here and unregistered in onDestroy. While registered, PrepatationEvent posts
        // reach onEvent.
        EventBus.getDefault().register(this);
    }
    
    
    private void controller() {
        ll_selecttype1.setOnClickListener(this);
        btn_selecttype3.setOnClickListener(this);
        btn_1.setOnClickListener(this);
        
        /**
         * 关键字
         */
        et_search_content.addTextChangedListener(new TextWatcher() {
            
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
                // Keeps souSuo equal to the typed text, with empty text stored as null so it is
                // left out. Refresh and paging therefore send text that was typed but never
                // searched.
                souSuo = (TextUtils.isEmpty(s.toString())) ? null : s.toString();
                
            }
            
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            
            @Override
            public void afterTextChanged(Editable s) {
                
            }
        });
        
        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a query. The listener returns true for every
                // action, so the editor never runs its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchContent = et_search_content.getText().toString();
                    // Besides clearing every filter, this path hides the filter chips, resets both
                    // spinner texts and sets paiXu to null, so the search request is sent without
                    // a sort order.
                    if (!searchContent.isEmpty()) {
                        currentPage = 1;
                        kidding = 0;
                        souSuo = searchContent;
                        jiaGeQi = null;
                        jiaGeZhi = null;
                        tv_jiage.setVisibility(View.GONE);
                        xueKe = null;
                        tv_xueke.setVisibility(View.GONE);
                        xueDuan = null;
                        tv_xueduan.setVisibility(View.GONE);
                        nianJi = null;
                        tv_nianji.setVisibility(View.GONE);
                        spinner_1.setText("最新");
                        paiXu = null;
                        spinner_2.setText("全部");
                        ziYuanLeiXing = null;
                        getMReward(currentPage, souSuo, jiaGeQi, jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
                        KeyBoardUtils.closeKeybord(getActivity());
                    }
                    else {
                        SuperToastManager.makeText(getActivity(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        lv_markereward.setOnScrollListener(new AbsListView.OnScrollListener() {
            
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // ListView counts include the footer. Example: 20 entries plus the footer give a
                // count of 21; stopping with position 20 visible calls onLoad1. Lists with fewer
                // than 5 rows never page.
                if (view.getCount() >= 5) {
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        onLoad1();
                    }
                }
            }
            
            
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
            }
        });
        
        /**
         * 资源排序
         */
        spinner_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                
                // Only the sort changes; search text and filters stay. The request restarts from
                // page 1 while the refresh indicator shows.
                spinner_1.setTextColor(getResources().getColor(R.color.green));
                paiXu = Dictionary.getZiyuanPaixuValue(dataset1.get(position));
                
                currentPage = 1;
                mRefreshLayout.setRefreshing(true);
                getMReward(currentPage, souSuo, jiaGeQi, jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
                // Filter controls stay unclickable until the current request's handler calls
                // enableOtherView in onSuccess or onFailure.
                disableOtherView();
            }
            
            
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                
            }
        });
        
        /**
         * 资源类型
         */
        spinner_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinner_2.setTextColor(getResources().getColor(R.color.green));
                currentPage = 1;
                // Position 0 shows the plain "类型" label again, while its value still goes to the
                // Dictionary lookup like any other choice.
                ziYuanLeiXing = Dictionary.getZiyuanLeixingValue(dataset2.get(position));
                mRefreshLayout.setRefreshing(true);
                if (position == 0) {
                    spinner_2.setText("类型");
                }
                getMReward(currentPage, souSuo, jiaGeQi, jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
                disableOtherView();
            }
            
            
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                
            }
        });
        
        ll_shaixuan.setOnClickListener(this);
        tv_jiage.setOnClickListener(this);
        tv_xueke.setOnClickListener(this);
        tv_xueduan.setOnClickListener(this);
        tv_nianji.setOnClickListener(this);
        btn_toTop.setOnClickListener(this);
        
        /**
         * 搜索按钮和扫码按钮
         */
        btn_search.setOnClickListener(this);
        btn_saoma.setOnClickListener(this);
        
        // Positions index xs directly. A tap on the footer gives position xs.size(), xs.get
        // throws, and the catch block makes the tap do nothing.
        lv_markereward.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Intent intent = new Intent(getActivity(), Activity_BidingDetail.class);
                    
                    intent.putExtra("xid", xs.get(position).getXuanShangId());
                    intent.putExtra("isxushang", true);
                    intent.putExtra("leiXing", xs.get(position).getXuanShangLeiXing());
                    // Started through the parent fragment, so the result comes back to that
                    // fragment's onActivityResult under requestCodeForBidDetail.
                    getParentFragment().startActivityForResult(intent, requestCodeForBidDetail);
                    // Saved after the start call. onActivityResult needs both the row view and its
                    // entry when the bid detail result returns.
                    itemClickView = view;
                    itemClickData = xs.get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    
    
    
    /**
     * Clears the placeholder drawables' callbacks and references so they stop referring to views,
     * then stops EventBus delivery.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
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
    
    
    /**
     * Kept for keyboard, toast and intent calls in click handlers that run after attachment.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }
    
    
    /**
     * Locks the filter controls while a spinner-started request runs, so the criteria can't change
     * mid-request.
     */
    private void disableOtherView() {
        spinner_1.setClickable(false);
        spinner_2.setClickable(false);
        ll_shaixuan.setClickable(false);
        tv_jiage.setClickable(false);
        tv_xueke.setClickable(false);
        tv_xueduan.setClickable(false);
        tv_nianji.setClickable(false);
    }
    
    
    private void enableOtherView() {
        spinner_1.setClickable(true);
        spinner_2.setClickable(true);
        ll_shaixuan.setClickable(true);
        tv_jiage.setClickable(true);
        tv_xueke.setClickable(true);
        tv_xueduan.setClickable(true);
        tv_nianji.setClickable(true);
    }
    
    
    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        // Each tv_* chip click removes only its own criterion and reloads from page 1, keeping the
        // other criteria.
        switch (v.getId()) {
        /*
         * 关闭价格筛选标签
         */
            case R.id.tv_jiage:
                tv_jiage.setVisibility(View.GONE);
                tv_jiage.setText(null);
                currentPage = 1;
                jiaGeZhi = null;
                jiaGeQi = null;
                getMReward(currentPage, souSuo, jiaGeQi, jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
                break;
            /*
             * 关闭学科筛选标签
             */
            case R.id.tv_xueke:
                tv_xueke.setVisibility(View.GONE);
                tv_xueke.setText(null);
                currentPage = 1;
                xueKe = null;
                getMReward(currentPage, souSuo, jiaGeQi, jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
                break;
            /*
             * 关闭学段筛选标签
             */
            case R.id.tv_xueduan:
                tv_xueduan.setVisibility(View.GONE);
                tv_xueduan.setText(null);
                currentPage = 1;
                xueDuan = null;
                getMReward(currentPage, souSuo, jiaGeQi, jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
                break;
            /*
             * 关闭年级筛选标签
             */
            case R.id.tv_nianji:
                tv_nianji.setVisibility(View.GONE);
                tv_nianji.setText(null);
                currentPage = 1;
                nianJi = null;
                getMReward(currentPage, souSuo, jiaGeQi, jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
                break;
            
            /*
             * 搜索按钮
             */
            case R.id.btn_search:
                // Clears every filter value but keeps paiXu, so the current sort still applies to
                // the search results.
                String searchContent = et_search_content.getText().toString();
                if (!searchContent.isEmpty()) {
                    currentPage = 1;
                    kidding = 0;
                    souSuo = searchContent;
                    jiaGeQi = null;
                    jiaGeZhi = null;
                    xueKe = null;
                    xueDuan = null;
                    nianJi = null;
                    ziYuanLeiXing = null;
                    getMReward(currentPage, souSuo, jiaGeQi, jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
                    KeyBoardUtils.closeKeybord(mActivity);
                }
                else {
                    SuperToastManager.makeText(mActivity, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }
                break;
            //回到顶部
            case R.id.btn_toTop:
                // Jumps straight to the first row without animation and hides the button until the
                // touch listener brings it back.
                lv_markereward.setSelection(0);
                btn_toTop.setVisibility(View.GONE);
                break;
            
            case R.id.btn_saoma:
                Intent intentsaoma = new Intent(getActivity(), QrCodeActivity.class);
                // QR_RESULT comes from BaseQrcodeFragment, and onActivityResult passes that result
                // on to the superclass.
                getParentFragment().startActivityForResult(intentsaoma, QR_RESULT);
                break;
            /**
             * 显示资源排序
             */
            case R.id.ll_selecttype1:
                // Opens or closes the sort popup. The arrow shows triangle1 while open and
                // triangle2 when closed, and the underline moves to view_line_all.
                Drawable drawableTop = getResources().getDrawable(R.drawable.btn_triangle2);
                Drawable drawableTop1 = getResources().getDrawable(R.drawable.btn_triangle1);
                int visibility = view_line_all.getVisibility();
                if (visibility == View.INVISIBLE) {
                    view_line_all.setVisibility(View.VISIBLE);
                }
                int visibility2 = view_line_file.getVisibility();
                if (visibility2 == View.VISIBLE) {
                    view_line_file.setVisibility(View.INVISIBLE);
                }
                
                
                if (null != popupwindow && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    if (popupwindowAll.isShowing()) {
                        popupwindowAll.dismiss();
                    }
                    
                    btn_selecttype1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableTop, null);
                    
                    
                }
                else {
                    if (popupwindowAll.isShowing()) {
                        popupwindowAll.dismiss();
                    }
                    // Attaches a new adapter before showing, so the check mark matches the current
                    // selectPosition.
                    initPopupWindowView();
                    
                    popupwindow.showAsDropDown(view_line_all, 0, 0);
                    btn_selecttype1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableTop1, null);
                }
                
                break;
            /*
             * 筛选界面启动
             */
            case R.id.ll_shaixuan:
                Intent intent = new Intent(mActivity, Filter_Activity.class);
                // The price goes only when both bounds are set, and it is passed as the original
                // label string kept in price_.
                if (jiaGeQi != null && jiaGeZhi != null) {
                    intent.putExtra("price", price_);
                }
                intent.putExtra("subject", xueKe);
                intent.putExtra("stages", xueDuan);
                intent.putExtra("grade", nianJi);
                getParentFragment().startActivityForResult(intent, REQUEST_CODE_REWARD_FILTER);
                
                break;
            case R.id.btn_selecttype3:
                // Moves the underline to view_line_file. This screen receives the type as well,
                // and the price as a two-element string array of the bounds.
                int visibility3 = view_line_all.getVisibility();
                if (visibility3 == View.VISIBLE) {
                    view_line_all.setVisibility(View.INVISIBLE);
                }
                int visibility4 = view_line_file.getVisibility();
                if (visibility4 == View.INVISIBLE) {
                    view_line_file.setVisibility(View.VISIBLE);
                }
                Intent intent1 = new Intent(getActivity(), Activity_Filter.class);
                intent1.putExtra("flag", 1);
                //科目
                intent1.putExtra("subject", xueKe);
                //阶段
                intent1.putExtra("stages", xueDuan);
                //年级
                intent1.putExtra("grade", nianJi);
                //类型
                intent1.putExtra("type", ziYuanLeiXing);
                if (jiaGeQi != null && jiaGeZhi != null) {
                    intent1.putExtra("price", new String[] { jiaGeQi + "", jiaGeZhi + "" });
                }
                getParentFragment().startActivityForResult(intent1, REQUEST_CODE_REWARD_FILTER);
                break;
            case R.id.btn_1:
                // Shows the same sort popup anchored to btn_1 and slides its list in from the top.
                popupwindow.showAsDropDown(btn_1, 0, 0);
                listAnimation();
                break;
        }
    }
    
    
    /**
     * 接受事件
     * 
     * @param event
     */
    public void onEvent(PrepatationEvent event) {
        
        // Runs on EventBus delivery. After a successful send it drops every criterion, sets the
        // sort from the "最新靠前" label and reloads page 1.
        if (event.sendRewardSucceed) {
            currentPage = 1;
            //恢复默认搜索条件
            souSuo = null;
            jiaGeQi = null;
            jiaGeZhi = null;
            xueKe = null;
            xueDuan = null;
            nianJi = null;
            ziYuanLeiXing = null;
            paiXu = Dictionary.getZiyuanPaixuValue("最新靠前");
            getMReward(currentPage, souSuo, jiaGeQi, jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
        }
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        
        // The result code isn't checked. Any result that carries data applies the filters, and a
        // null Intent leaves everything unchanged.
        if (requestCode == REQUEST_CODE_REWARD_FILTER) {
            //悬赏帅选
            if (data != null) {
                //进行筛选
                currentPage = 1;
                jiaGeQi = null;
                jiaGeZhi = null;
                souSuo = null;
                // Search text, sort and price are cleared before the returned values are read,
                // while ziYuanLeiXing is not touched, so the type choice carries over.
                btn_selecttype1.setText("全部");
                et_search_content.setText(null);
                paiXu = null;
                xueKe = Dictionary.getXueKeValue(data.getStringExtra("subject"));
                xueDuan = Dictionary.getXueDuanValue(data.getStringExtra("stages"));
                nianJi = Dictionary.getNianJiValue(data.getStringExtra("grade"));
                price_ = data.getStringExtra("price");
                // Example: "100~200" gives 100.0 and 200.0, and "少于50" gives 0 and 50. A label
                // without "~" leaves both bounds null, so no price is sent.
                if (price_ != null) {
                    if (price_.equals("少于50")) {
                        jiaGeQi = 0d;
                        jiaGeZhi = 50d;
                    }
                    else {
                        String[] jiages = price_.split("~");
                        if (jiages.length > 1) {
                            jiaGeQi = Double.parseDouble(jiages[0]);
                            jiaGeZhi = Double.parseDouble(jiages[1]);
                        }
                    }
                    
                }
                updateFilterToView();
                getMReward(currentPage, souSuo, jiaGeQi, jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
                KeyBoardUtils.closeKeybord(getActivity());
            }
            
        } else if (requestCode == requestCodeForBidDetail) {
            //悬赏竞标之后回来的数据
            if (data != null) {
                // Both extras default to 0. The float bid count is cast to int, so 3.0 shows as
                // "竞标(3)". The row is updated in place without notifying the adapter.
                float jingbiaorenshu = data.getFloatExtra("bidCount", 0);
                float pinjunjiage = data.getFloatExtra("pingjunjiage", 0);
                itemClickData.setPingJunJiaGe(pinjunjiage + "");//新的平均价格
                itemClickData.setJingBiaoRenShuLiang((int) jingbiaorenshu + "");//竞标人数
                ((TextView) itemClickView.findViewById(R.id.tv_zanb)).setText("竞标(" + (int) jingbiaorenshu + ")");
                ((TextView) itemClickView.findViewById(R.id.tv_pinglunb)).setText("平均价格(" + DecimalFormatUtil.format(pinjunjiage) + ")");
            }
        } else if (requestCode == QR_RESULT) {
            // Only the QR request goes to BaseQrcodeFragment's handling; other unknown codes are
            // ignored.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    
    /**
     * Shows one chip per set criterion and hides the rest. A 0–50 price range shows the "少于50"
     * label, matching the label onActivityResult parses to those bounds.
     */
    private void updateFilterToView() {
        String name;
        if (xueKe == null) {
            tv_xueke.setVisibility(View.GONE);
        }
        else {
            tv_xueke.setVisibility(View.VISIBLE);
            name = Dictionary.getXueKeName(xueKe);
            tv_xueke.setText(name);
        }
        if (xueDuan == null) {
            tv_xueduan.setVisibility(View.GONE);
        }
        else {
            tv_xueduan.setVisibility(View.VISIBLE);
            name = Dictionary.getXueDuanName(xueDuan);
            tv_xueduan.setText(name);
        }
        if (nianJi == null) {
            tv_nianji.setVisibility(View.GONE);
        }
        else {
            tv_nianji.setVisibility(View.VISIBLE);
            name = Dictionary.getNianjiName(nianJi);
            tv_nianji.setText(name);
        }
        if (jiaGeQi == null || jiaGeZhi == null) {
            tv_jiage.setVisibility(View.GONE);
        }
        else {
            tv_jiage.setVisibility(View.VISIBLE);
            if (jiaGeQi == 0d && jiaGeZhi == 50d) {
                tv_jiage.setText("少于50");
            }
            else {
                // Example: bounds 100.0 and 200.0 are formatted with the "0" pattern and joined as
                // "100~200".
                tv_jiage.setText(DecimalFormatUtil.format(jiaGeQi, "0") + "~" + DecimalFormatUtil.format(jiaGeZhi, "0"));
            }
        }
    }
    
    /**
     * Runs on each popup open. A row tap closes the popup, drops every other criterion, sets paiXu
     * from that row's label, records the position and redraws the check marks.
     */
    private void initPopupWindowView() {
        lv_item = (ListView) customView.findViewById(R.id.lv_itemPopu);
        // 加载popupwindow的ListView的样式
        
        piadapter = new MyItemAdapter();
        
        lv_item.setAdapter(piadapter);
        
        // popupWindow点击弹出item事件
        lv_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Drawable drawableTop = getResources().getDrawable(R.drawable.btn_triangle2);
                btn_selecttype1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableTop, null);
                popupwindow.dismiss();
                btn_selecttype1.setText(data.get(position));
                currentPage = 1;
                kidding = 0;
                souSuo = null;
                jiaGeQi = null;
                jiaGeZhi = null;
                xueKe = null;
                xueDuan = null;
                nianJi = null;
                ziYuanLeiXing = null;
                paiXu = Dictionary.getZiyuanPaixuValue(data.get(position));
                mRefreshLayout.setRefreshing(true);
                getMReward(currentPage, souSuo, jiaGeQi, jiaGeZhi, xueKe, xueDuan, nianJi, ziYuanLeiXing, paiXu);
                selectPosition.put(KEY_SELECT, position);
                //手动通知ListView重绘
                piadapter.notifyDataSetChanged();
                
                KeyBoardUtils.closeKeybord(getActivity());
                
            }
        });
        
    }
    
    
    
    
    // 对popupWindow弹出的listView的每个item进行管理
    
    class MyItemAdapter extends BaseAdapter {
        
        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }
        
        
        
        @Override
        public Object getItem(int position) {
            return data.get(position);
        }
        
        
        @Override
        public long getItemId(int position) {
            return position;
        }
        
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TagHolder holder;
            // Inflates a row only when no recycled view is given, and keeps its two child views in
            // a TagHolder tag to avoid repeated lookups.
            if (convertView == null) {
                holder = new TagHolder();
                convertView = View.inflate(getActivity(), R.layout.item_sub, null);
                
                holder.tv_subname = (TextView) convertView.findViewById(R.id.tv_subname);
                
                
                holder.im_seb = (ImageView) convertView.findViewById(R.id.im_seb);
                
                convertView.setTag(holder);
            }
            else {
                holder = (TagHolder) convertView.getTag();
            }
            if (position == selectPosition.get(KEY_SELECT)) {
                holder.im_seb.setVisibility(View.VISIBLE);
            }
            else {
                holder.im_seb.setVisibility(View.GONE);
            }
            holder.tv_subname.setText(data.get(position));
            return convertView;
        }
        
    }
    
    /**
     * popupwindow中listview的item的holder
     */
    private static class TagHolder {
        /**
         * 科目名字
         */
        TextView tv_subname;
        /**
         * 被选择后显示的图片
         */
        ImageView im_seb;
    }
    
    
    /**
     * 弹出列表的动画效果
     */
    private void listAnimation() {
        myAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_in_from_top);
        lv_item.startAnimation(myAnimation);
    }
    
    
    /**
     * 悬赏服务网络访问的数据处理
     */
    private static final class RewardJsonHttpResponseHandler extends JsonHttpResponseHandler {
        /**
         * Holds the fragment for as long as the HTTP client keeps this handler.
         */
        FragmentMarketReward main;
        
        
        public RewardJsonHttpResponseHandler(FragmentMarketReward main) {
            this.main = main;
        }
        
        
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            // Drops replies from any handler that getMReward has since replaced, so an older page
            // can't overwrite newer results.
            if (main == null || main.rewardHandler != this) return;
            main.isloading = false;
            main.enableOtherView();
            System.out.println("zuo-response-" + response.toString());
            
            // Page 1 replaces the list and posts TOTOP to scroll back to row 0; any other page
            // appends.
            if (main.currentPage == 1) {
                main.xs.clear();
                main.mHandler.obtainMessage(main.TOTOP).sendToTarget();
            }
            main.progressBar.setVisibility(View.GONE);
            try {
                // Only code "1" adds entries. Any other code leaves xs as it is, which for page 1
                // means empty. A missing key throws JSONException, which is caught.
                if (response.getString("code").equals("1")) {
                    
                    List<XuanShang> xstemp = JSON.parseArray(response.getString("list"), XuanShang.class);
                    
                    main.xs.addAll(xstemp);
                    // Example: a page of 13 shows the "complete" footer. A full page of 20 keeps
                    // the loading footer, and the next request may then come back empty and show
                    // "complete".
                    if (xstemp.isEmpty() || (xstemp.size() < 20)) {
                        
                        main.kidding++;
                        main.rl_complete_loading.setVisibility(View.VISIBLE);
                        main.rl_loding.setVisibility(View.GONE);
                    }
                    else {
                        main.rl_complete_loading.setVisibility(View.GONE);
                        main.rl_loding.setVisibility(View.VISIBLE);
                        
                    }
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            
            // Runs after the try block, so the refresh indicator stops even when the body can't be
            // parsed.
            main.mRefreshLayout.setRefreshing(false);
            main.adapter1.notifyDataSetChanged();
        }
        
        
        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // The same identity check applies. A failure leaves the list and currentPage as they
            // are and only unlocks the controls.
            if (main == null || main.rewardHandler != this) return;
            main.isloading = false;
            main.progressBar.setVisibility(View.GONE);
            main.mRefreshLayout.setRefreshing(false);
            main.enableOtherView();
        }
        
        
    }
    
    
    
    
    /**
     * Runs on the Looper it was built with, applying TOTOP and animation-frame messages. Its two
     * public fields are written by mUpdateListener before each REFRESH_ANIMATION.
     */
    private class XHandler extends Handler {
        public LinearLayout ll_top;
        public float animatorValue;
        
        
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TOTOP) {
                lv_markereward.setSelection(0);
            } else if (msg.what == REFRESH_ANIMATION) {
                // Applies the latest animated value as ll_top's top margin, so the layout around
                // the header moves with it. The cast requires MarginLayoutParams.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ll_top.getLayoutParams();
                marginLayoutParams.topMargin = (int) animatorValue;
                ll_top.setLayoutParams(marginLayoutParams);
            }
        }
    }
    
    
    /**
     * Receives raw touches from MainActivity and returns false, so nothing is consumed. A move
     * counts as vertical when x changes by less than 8 px; a move of more than 8 px up hides the
     * bar, and a move of more than 8 px down shows it.
     */
    MainActivity.OnTouchListenerReward onTouchListenerReward = new MainActivity.OnTouchListenerReward() {
        
        
        @Override
        public boolean myToucherEvent(MotionEvent event) {
            int action = event.getAction();
            float x = event.getX();
            float y = event.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastY = y;
                    lastX = x;
                    break;
                case MotionEvent.ACTION_MOVE:
                    
                    
                    float absYn = Math.abs(y - lastY);
                    float absX = Math.abs(x - lastX);
                    // Hiding also requires RewardAdapter's getPosition() to be above 20, so the
                    // bar stays while that value is 20 or less.
                    boolean isScrollBottom = adapter1.getPosition() > 20;
                    boolean isSingleFinger = (y > lastY);
                    //更新前一次位置信息
                    lastY = y;
                    lastX = x;
                    //是否垂直方向
                    boolean isVerticalS = absX < 8;
                    // Example: y goes from 500 to 490 with x unchanged, so absYn is 10, absX is 0
                    // and the finger moved up. If the bar is shown and the position is above 20,
                    // the bar hides.
                    if (isVerticalS && absYn > 8 && !mIsTitleHide && !isSingleFinger && isScrollBottom) {
                        //隐藏顶部栏和回到顶部按钮
                        animateHide();
                    }//垂直方向滑动超过8且是隐藏状态
                    else if (isVerticalS && absYn > 8 && mIsTitleHide && isSingleFinger) {
                        //显示TopBar
                        btn_toTop.setVisibility(View.VISIBLE);
                        animateBack();
                    }
                    else {
                        //不满足以上条件不变化Top/Hidden显示状态
                        break;
                    }
                    // Reached only after one of the two animation branches, because the else
                    // branch breaks first. This keeps mIsTitleHide in step with the last animation
                    // started.
                    mIsTitleHide = !mIsTitleHide ? true : false;
            }
            return false;
        }
        
        
    };
}
