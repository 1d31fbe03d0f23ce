/*
 * Shows one filtered, paged list of the user's resources, with pull-to-refresh, load-more on
 * scroll, search, and tag, send and delete actions on checked rows, and it opens each resource in
 * place. Requests go through IMyResourcePresenterImpl, whose callbacks fill or trim myResces.
 * pageNum, isLoding and isPullDown decide which page is asked for and how the reply is merged.
 * Tapping a row either posts an HTTP request whose handler resolves the file and leads through
 * openFileDetail, broswer and download to open, or it starts a detail activity. Audio plays in an
 * overlay driven by palyerTaype, a MediaPlayer and a Timer, while downloads report through
 * mHandler to a progress dialog.
 */
package com.talretix.preparationtools.fragment.resourcetypefragment;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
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
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_ImageReview;
import com.talretix.preparationtools.activity.Activity_New_MyResource;
import com.talretix.preparationtools.activity.Activity_SeleTag;
import com.talretix.preparationtools.activity.Activity_SelectedContacts;
import com.talretix.preparationtools.activity.Activity_ShowVideo;
import com.talretix.preparationtools.activity.BaiDuDocShowActivity;
import com.talretix.preparationtools.activity.Fragment_WoHuoQuDe;
import com.talretix.preparationtools.activity.MyResourceDetails_New;
import com.talretix.preparationtools.adapter.MyResourceAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.MyResourceResult;
import com.talretix.preparationtools.entity.ResourceDetailListInfo;
import com.talretix.preparationtools.entity.ResourceDetailResult;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnInfo;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnResult;
import com.talretix.preparationtools.event.ClearPaper;
import com.talretix.preparationtools.event.DelSuccessEvent;
import com.talretix.preparationtools.event.MyResourceEvent;
import com.talretix.preparationtools.interface_.ForbitViewpagerListener;
import com.talretix.preparationtools.interface_.ListViewWhichPageListener;
import com.talretix.preparationtools.interface_.OnTouchForListener;
import com.talretix.preparationtools.interface_.UpOrDownListener;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.mvp.presenters.IMyResourcePresenterImpl;
import com.talretix.preparationtools.mvp.presenters.WatchListener;
import com.talretix.preparationtools.mvp.view.MyResourceView;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.FileUtils;
import com.talretix.preparationtools.utils.IntentHelper;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SharePreferenceUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.download.DownLoadListener;
import com.talretix.preparationtools.utils.download.DownloadTask;
import com.talretix.preparationtools.utils.uncompress.extractarchive.ExtractFile;
import com.talretix.preparationtools.view.CircleProgressBar;
import com.talretix.preparationtools.view.CleanableSerachEditText;
import com.talretix.preparationtools.view.RefreshLayout;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import in.srain.cube.util.CLog;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the list's refresh, load-more, item-click and long-click listener, as the floating
 * bar's click listener, and as the MyResourceView the presenter calls back.
 */
public class FragmentBaseResourceType_ extends Fragment implements MyResourceView,
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,
        RefreshLayout.OnLoadListener, AdapterView.OnItemLongClickListener, View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Argument key for newInstance; returnToToP later parses the stored mParam2 as an integer page
     * index.
     */
    public static final String ARG_PARAM2 = "param2";
    private String mParam1;
    public String mParam2;
    RefreshLayout mRefreshLayout;
    private View view;
    ListView listView;
    TextView tv_empty_msg;
    LinearLayout ll_empty, floatbar;
    private View footerLayout;
    ProgressBar progressBaring;
    private ProgressBar progressBar;
    private RelativeLayout rl_loding;
    private RelativeLayout rl_complete_loading;
    public List<MyResc> myResces;
    MyResourceAdapter myResourceAdapter;
    Integer ziYuanLeiXing = null;
    Integer ziYuanLaiYuan = null;
    IMyResourcePresenterImpl myResourcePresenter;
    /**
     * Page size sent with each list request, and also the count below which huoQuWoDeZiYuanSuccess
     * shows the all-loaded footer row.
     */
    int numPerPage = 20;
    /**
     * The 1-based page that getDataForNet() requests next. onLoad1 increments it, a failed
     * load-more decrements it, and refresh, search and every filter change set it back to 1.
     */
    int pageNum = 1;
    /**
     * True when the pending request is a page-1 refresh rather than a load-more, so the reply
     * knows whether to stop the refresh animation.
     */
    public boolean isPullDown = false;
    private DialogHelper mDialog;
    /**
     * Request code for the detail screen started from onItemClick; 101 keeps it apart from
     * TAGE_RESULT (100) in onActivityResult.
     */
    private int REFRESH_MYRESOURCE_LIST = 101;
    String DEL_SUCCESS = "del_success";
    RelativeLayout rl_tag_, rl_send_, rl_delete_;
    // 搜索类容
    String souSuo;
    boolean isRefesh = false;
    /**
     * Filters passed unchanged to the presenter on each request; getDataForNet(...) and shaixuan
     * replace them.
     */
    Integer XUE_KE = null, XUE_DUAN = null, NIAN_JI = null;
    String biaoQianId = "";
    /**
     * Set when a tag, search or load-more request starts and cleared in both presenter callbacks.
     * While it is true, those paths and onRefresh send nothing.
     */
    private boolean isLoding = false;

    private final int OPERA_SUCCESS = 12;
    /**
     * Runs on the looper of the thread that builds the fragment. OPERA_SUCCESS is sent after a
     * delete reply and after the tag screen returns; it clears every checkbox and posts a
     * MyResourceEvent carrying the current type and source filters on the default EventBus.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == OPERA_SUCCESS) {
                for (MyResc resc : myResces) {
                    resc.setChecBoxIsCheck(false); //全部置为未选择
                }
                myResourceAdapter.notifyDataSetChanged(); //更新数据

                MyResourceEvent myResourceEvent = new MyResourceEvent();
                myResourceEvent.setOperaSuccess(true);
                if (ziYuanLeiXing != null) {
                    myResourceEvent.setZiYuanLeiXing(ziYuanLeiXing);
                }
                if (ziYuanLaiYuan != null) {
                    myResourceEvent.setZiYuanLaiYuan(ziYuanLaiYuan); //设置资源来源
                }
                EventBus.getDefault().post(myResourceEvent);
            }
        }
    };
    private ResourceDetailListInfo listinfo;
    private ListViewWhichPageListener listViewWhichPageListener;
    private CleanableSerachEditText et_search_content;
    private int onItemposition = -1; // 点击试卷请求成功的条目

    public FragmentBaseResourceType_() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentBaseResourceType_.
     */
    public static FragmentBaseResourceType_ newInstance(String param1, String param2) {
        // The parameters travel in a Bundle so a recreated fragment gets them back; onCreate reads
        // them.
        FragmentBaseResourceType_ fragment = new FragmentBaseResourceType_();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null, and returnToToP then never matches.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent is kept only if it implements ForbitViewpagerListener. The host activity is
        // then cast to Activity_New_MyResource to register the touch listener, so any other host
        // throws ClassCastException.
        if (getParentFragment() instanceof ForbitViewpagerListener) {
            forbitViewpagerListener = (ForbitViewpagerListener) getParentFragment();
        }
        ((Activity_New_MyResource) getActivity()).registerMyTouchListener(onTouchForListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: ButterKnife fills the player fields, findViews the list views, and
        // initData needs both plus view before the first request goes out.
        view = inflater.inflate(R.layout.fragment_base_resource_type, container, false);
        ButterKnife.inject(this, view);
        findViews(view);
        initData();
        // Registered with each new view and unregistered in onDestroyView, so the calls pair up.
        EventBus.getDefault().register(this);
        // Sends a request with the current pageNum and filters.
        getDataForNet(); //获取数据
        return view;
    }

    private void findViews(View view) {
        listView = (ListView) view.findViewById(R.id.lv_folder);
        ll_empty = (LinearLayout) view.findViewById(R.id.ll_empty);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.swipe_container);
        progressBaring = (ProgressBar) view.findViewById(R.id.progressBaring);
        floatbar = (LinearLayout) view.findViewById(R.id.floatbar);
        rl_tag_ = (RelativeLayout) view.findViewById(R.id.rl_tag_);
        rl_send_ = (RelativeLayout) view.findViewById(R.id.rl_send_);
        rl_delete_ = (RelativeLayout) view.findViewById(R.id.rl_delete_);
        tv_empty_msg = (TextView) view.findViewById(R.id.tv_empty_msg);
        tv_empty_msg.setText(getActivity().getResources().getString(R.string.empty_resource_));
    }

    @Override
    public void onResume() {
        super.onResume();
        SharePreferenceUtil sp = new SharePreferenceUtil(getActivity()
                .getApplicationContext(), "FIVE_DEPARTMENT");
        if (!TextUtil.isEmpty(sp.getFiveDepartMnetId())) {
        }
    }

    /**
     * The listener receives the show and hide calls made by the scroll listener set up in
     * initCtrol.
     */
    public void registerListOnScrollListener(ListViewWhichPageListener listViewWhichPageListener) { //为了点击回到顶部
        this.listViewWhichPageListener = listViewWhichPageListener;
    }

    /**
     * 获取网络数据
     */
    public void getDataForNet() {
        // Does nothing until initData has created the presenter.
        if (myResourcePresenter != null) {
            myResourcePresenter.huoquWoDeZiYuan(numPerPage, pageNum,
                    ziYuanLaiYuan, souSuo, XUE_KE, XUE_DUAN, NIAN_JI, ziYuanLeiXing, biaoQianId);
        }
    }

    /**
     * 获取网络数据
     */
    public void getDataForNet(Integer laiYuan, Integer xueke, Integer xueduan, Integer nianji, Integer leixing, String tempBiaoQianId) {
        // Replaces all six filters at once and restarts at page 1. It neither checks nor sets
        // isLoding, and it shows the top progress bar that the success callback hides.
        if (myResourcePresenter != null) {
            if (progressBaring.getVisibility() == View.GONE) {
                progressBaring.setVisibility(View.VISIBLE);
            }
            pageNum = 1;
            ziYuanLaiYuan = laiYuan;
            XUE_KE = xueke;
            XUE_DUAN = xueduan;
            NIAN_JI = nianji;
            ziYuanLeiXing = leixing;
            biaoQianId = tempBiaoQianId;
            myResourcePresenter.huoquWoDeZiYuan(numPerPage, 1,
                    laiYuan, souSuo, xueke, xueduan, nianji, leixing, tempBiaoQianId);
        }
    }

    public void showProgress() {
        // progressBar lives in the list footer and is only looked up in initData, so this must not
        // run before onCreateView.
        if (progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 通过tag筛选
     *
     * @param biaoQianId
     */
    public void fileterByTag(String biaoQianId) {
        // The tag id is stored even while a load runs, so the next request uses it even though
        // none is sent now.
        this.biaoQianId = biaoQianId;
        if (!isLoding) {
            isLoding = true;
            isPullDown = true;
            pageNum = 1;
            if (mRefreshLayout != null)
                mRefreshLayout.setRefreshing(true);
            getDataForNet(); // 获取网络
        }
    }

    private void initData() {
        // mDialog is the spinner for deletes, and downloadProgress is the horizontal bar fed by
        // mHandler. Both HTTP handlers are rebuilt for each view because onDestroyView sets them
        // to null.
        mDialog = new DialogHelper(getActivity());
        downloadProgress = new DialogHelper(getActivity());
        downloadProgress.intiProgressHorizontal(false);
        shipinHandler = new ShiPinJsonHttpResponseHandler(this);
        jiaoAnJsonHttpResponseHandler = new JiaoAnJsonHttpResponseHandler(this);
        mDialog.initProgressDialog("", false);
        myResourcePresenter = new IMyResourcePresenterImpl(this);
        myResces = new ArrayList<>();
        myResourceAdapter = new MyResourceAdapter(getActivity(), myResces);
        // The footer holds the loading row and the all-loaded row that huoQuWoDeZiYuanSuccess
        // toggles. It is added before setAdapter and sits one position past the last data row.
        footerLayout = View.inflate(getActivity(), R.layout.listview_footer, null);
        et_search_content = (CleanableSerachEditText) view.findViewById(R.id.et_search_content);
        progressBar = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        rl_complete_loading = (RelativeLayout) footerLayout.findViewById(R.id.rl_complete_loading);
        rl_loding = (RelativeLayout) footerLayout.findViewById(R.id.rl_loding);
        listView.addFooterView(footerLayout);
        listView.setAdapter(myResourceAdapter);
        mRefreshLayout.setChildView(listView);
        // Set the color scheme of the SwipeRefreshLayout by providing 4 color resource ids
        mRefreshLayout.setColorSchemeResources(R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);
        initCtrol(); //有页脚之后添加监听
    }

    /**
     * 各种监听事件
     */
    private void initCtrol() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this); //没有执行
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount() includes the footer. With fewer than 5 entries, neither load-more nor
                // the to-top button is triggered.
                if (view.getCount() >= 5) {
                    // Load-more fires only when scrolling stops with the footer visible. Example:
                    // 20 rows plus the footer give getCount() 21, so the last visible position
                    // must be 20.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                            && view.getLastVisiblePosition() == view.getCount() - 1) {
                        onLoad1();
                    }
                    // 显示回到顶部
                    if (listViewWhichPageListener != null) {
                        if (view.getLastVisiblePosition() > 10) {
                            listViewWhichPageListener.showToTopButton();
                        } else {
                            listViewWhichPageListener.hindToTopButton();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        rl_tag_.setOnClickListener(this);
        rl_send_.setOnClickListener(this);
        rl_delete_.setOnClickListener(this);
        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Empty text maps to null, so an empty box sends no search term. Each keystroke
                // only stores the text; the search action or another request sends it.
                souSuo = TextUtils.isEmpty(s.toString()) ? null : s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // The search action stores the raw text, so an empty box sends an empty string
                // here rather than null. isPullDown makes the reply stop the refresh animation.
                // Returning false lets the editor's default action handling run too.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchContent = et_search_content.getText().toString();
                    pageNum = 1; //从第一页开始搜
                    souSuo = searchContent;
                    if (!isLoding) { //不在加载中
                        isLoding = true;
                        isPullDown = true;
                        mRefreshLayout.setRefreshing(true); //显示动画
                        getDataForNet();
                    }
                    //关闭键盘
                    KeyBoardUtils.closeKeybord(getActivity());
                }
                return false;
            }
        });
    }

    /**
     * 当加载到底
     */
    private void onLoad1() {
        if (!isLoding) { //不是在加载中
            isPullDown = false;
            // isLoding is set here, so a second scroll-to-end before the response arrives does not
            // request the next page again.
            isLoding = true;
            // Example: with pages 1 and 2 loaded, pageNum becomes 3. A failed reply sets it back
            // to 2, and the next scroll to the end asks for page 3 again.
            pageNum++;
            getDataForNet();
        }
    }

    @Override
    public void huoQuWoDeZiYuanSuccess(JSONObject response) {
        // Cleared first, so a new refresh or load can start even if parsing below fails.
        isLoding = false;
        CLog.i("Fragment_WoChuangJianDe", response.toString());
        if (isPullDown) {
            mRefreshLayout.setRefreshing(false);
        }
        if (progressBaring.getVisibility() == View.VISIBLE) {
            progressBaring.setVisibility(View.GONE);
        }
        try {
            MyResourceResult myResourceResult = JSON.parseObject(response.toString(), MyResourceResult.class);
            // Only code "1" updates the list. Any other code shows the server message and keeps
            // the current rows.
            if (myResourceResult.getCode().equals("1")) {
                // Page 1 replaces the list, which covers refresh, search and filter changes; later
                // pages append.
                if (pageNum == 1) {
                    myResces.clear();
                }
                if (myResourceResult.getList() == null
                        || myResourceResult.getList().size() == 0) {
                } else {
                    myResces.addAll(myResourceResult.getList());
                    // Example: a first page of 7 rows gives 7 < 20, so the all-loaded row shows
                    // and the loading row hides.
                    if (myResces.size() < numPerPage) {
                        rl_complete_loading.setVisibility(View.VISIBLE);
                        rl_loding.setVisibility(View.GONE);
                    } else {
                        rl_complete_loading.setVisibility(View.GONE);
                    }
                    if (!myResces.isEmpty()) {
                        //有数据
                        noEmpty();
                    } else {
                        onEmpty();
                    }
                }
                // If no rows are loaded at all, the empty view replaces the list. An empty page
                // that follows earlier rows keeps those rows and shows the all-loaded row.
                if (myResces.isEmpty()) {
                    onEmpty();
                } else if (myResces.size() != 0 && myResourceResult.getList().size() == 0) {
                    rl_complete_loading.setVisibility(View.VISIBLE);
                    rl_loding.setVisibility(View.GONE);
                }
            } else {
                SuperToastManager.makeText(getActivity(), myResourceResult.getMessage(), Toast.LENGTH_SHORT).show();
            }
            myResourceAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            isLoding = false;
            myResourceAdapter.notifyDataSetChanged();
            if (isPullDown) {
                mRefreshLayout.setRefreshing(false);// 停止刷新
            }
        }
        isLoding = false;
    }


    private void noEmpty() {
        if (ll_empty.getVisibility() == View.VISIBLE) {
            ll_empty.setVisibility(View.GONE);
        }

        if (listView.getVisibility() == View.GONE) {
            listView.setVisibility(View.VISIBLE);
        }
    }

    private void onEmpty() {
        if (ll_empty.getVisibility() == View.GONE) {
            ll_empty.setVisibility(View.VISIBLE);
        }

        if (listView.getVisibility() == View.VISIBLE) {
            listView.setVisibility(View.GONE);
        }

    }

    @Override
    public void huoQuWoDeZiYuanfail(JSONObject errorResponse) {
        // On a failed load-more, pageNum steps back so the next scroll retries the same page. A
        // failed refresh only stops the animation.
        isLoding = false;
        if (isPullDown) {
            mRefreshLayout.setRefreshing(false);
        } else if (pageNum > 1) {
            pageNum--;
        }
    }


    /**
     * Filled by delResource with one slot per row: the row's own index if checked, or -1 if not.
     * deleteZiYuanSuccess reads it against the same list, so the rows must not change in between.
     */
    int[] delary;

    @Override
    public void deleteZiYuanSuccess(JSONObject response) {
        mDialog.dismissProgressDialog();
        try {
            if (response.getString("code").equals("1")) {
                // Walking from the end keeps the lower indexes valid while removing. Example: rows
                // 1 and 3 of 4 checked give [-1, 1, -1, 3]; row 3 goes first, then row 1, leaving
                // old rows 0 and 2.
                for (int i = delary.length - 1; i >= 0; i--) {
                    if (delary[i] != -1) {
                        myResces.remove(i);
                    }
                }
            }
            myResourceAdapter.notifyDataSetChanged();
            SuperToastManager.makeText(getActivity(), response.optString("message"), Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessage(OPERA_SUCCESS);
            // The toast and the OPERA_SUCCESS reset run for any code. If fewer than 3 rows remain,
            // onRefresh reloads page 1 unless isLoding is set.
            if (myResces.size() < 3) {
                // 重新刷新当前数据
                onRefresh(); //删除之后获取数据--》如果低于3条数据的情况下
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteZiYuanfail(JSONObject errorResponse) {
        mDialog.dismissProgressDialog();
        SuperToastManager.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.reset nulls the player fields, and each pending DownloadTask gets cancel().
        // downloadProgress is then set to null, which makes mHandler drop any later progress
        // message.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
        for (DownloadTask task : mDownloadTask) {
            task.cancel();
        }
        destoryMusic();
        mDownloadTask.clear();
        downloadProgress = null;
        shipinHandler = null;
        jiaoAnJsonHttpResponseHandler = null;
    }

    @Override
    public void onRefresh() {
        // Ignored while isLoding is set.
        if (!isLoding) {
            isPullDown = true;
            pageNum = 1;
            getDataForNet();
        }
    }

    private View onItemView;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        SysooLin.i("mesage" + myResourceAdapter.isShowCheckBox);
        // In selection mode a tap toggles the row's checkbox; otherwise the row's type and
        // extension decide how it opens.
        if (myResourceAdapter.isShowCheckBox) {
            //选择要操作的条目
            myResourceAdapter.setCheckt(position);
        } else {
            //不显示选择框，在点击条目的时候要处理跳转界面的逻辑
            try {
                // position counts list headers, so each lookup subtracts getHeaderViewsCount(). A
                // tap on the footer maps past the end of myResces, so get throws and the catch
                // below ignores the tap.
                if (myResces.get(position - listView.getHeaderViewsCount())
                        .getZiYuanLeiXing() == 2
                        && myResces
                        .get(position - listView.getHeaderViewsCount())
                        .getTuoZhanMing().equals("amr")) {
                    // Type 2 with extension amr goes through openFile, so open() can play it in
                    // the overlay; other type 2 rows go to openVideo.
                    openFile(myResces.get(position
                            - listView.getHeaderViewsCount()).getWoDeZiYuanId());
                } else if (myResces.get(position - listView.getHeaderViewsCount())
                        .getZiYuanLeiXing() == 1 || myResces.get(position - listView.getHeaderViewsCount())
                        .getZiYuanLeiXing() == 7) {
                    // typeTitle becomes the player's name if open() plays this file as audio.
                    typeTitle = myResces.get(position - listView.getHeaderViewsCount())
                            .getZiYuanBiaoTi();
                    openFile(myResces.get(position
                            - listView.getHeaderViewsCount()).getWoDeZiYuanId());
                } else if (myResces.get(position - listView.getHeaderViewsCount())
                        .getZiYuanLeiXing() == 2) {
                    openVideo(myResces.get(position
                            - listView.getHeaderViewsCount()).getWoDeZiYuanId());
                } else {
                    // Any other type opens a detail screen for result. onItemposition records the
                    // row, so ClearPaper and DelSuccessEvent can act later once a row has been
                    // opened.
                    Intent intent = new Intent(getActivity(),
                            MyResourceDetails_New.class);
                    intent.putExtra("title", "" + myResces.get(position - listView.getHeaderViewsCount())
                            .getZiYuanBiaoTi());
                    intent.putExtra("type", "" + myResces.get(position - listView.getHeaderViewsCount())
                            .getZiYuanLeiXing());
                    intent.putExtra("resourceId", ""
                            + myResces.get(position - listView.getHeaderViewsCount())
                            .getWoDeZiYuanId());
                    intent.putExtra("myResces", myResces.get(position
                            - listView.getHeaderViewsCount()));
                    intent.putExtra("position", position
                            - listView.getHeaderViewsCount());
                    onItemView = view;
                    onItemposition = position - listView.getHeaderViewsCount();
                    startActivityForResult(intent, REFRESH_MYRESOURCE_LIST);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据我的资源ID打开文件
     */
    private void openFile(String woDeZiYuanId) {

        // Posts the current user's id and the resource id. The reply goes to
        // jiaoAnJsonHttpResponseHandler, which continues with openFileDetail.
        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getUser_2()
                .getYongHuId());
        params.put("woDeZiYuanId", woDeZiYuanId);
        CLog.i("", APPFINAL.huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App + "?"
                + params.toString());
        MyApplication.ahc.post(APPFINAL.huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App,
                params, jiaoAnJsonHttpResponseHandler);

    }

    /**
     * 要打开的文件的详情信息
     */
    public ResourceDetailfoJiaoAnInfo listFileInfo;


    /**
     * This field initializer builds a handler at construction; initData replaces it for each view,
     * and onDestroyView sets it to null.
     */
    JiaoAnJsonHttpResponseHandler jiaoAnJsonHttpResponseHandler = new JiaoAnJsonHttpResponseHandler(this);


    /**
     * 回调：根据我的资源ID打开文件
     */
    private final class JiaoAnJsonHttpResponseHandler extends JsonHttpResponseHandler {

        /**
         * The fragment passed in; onSuccess writes the parsed details into its listFileInfo before
         * openFileDetail reads that field.
         */
        private FragmentBaseResourceType_ main;

        public JiaoAnJsonHttpResponseHandler(FragmentBaseResourceType_ activity) {
            main = activity;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            try {
                if (main != null) {
                    ResourceDetailfoJiaoAnResult resRet = JSON.parseObject(
                            response.toString(),
                            ResourceDetailfoJiaoAnResult.class);
                    // code 1 成功
                    if (resRet.getCode().equals("1")) {

                        // Only the first entry is used, and an empty list does nothing.
                        if (!ListUtil.isEmpty(resRet.getList())) {
                            main.listFileInfo = resRet.getList().get(0);
                            openFileDetail();
                        }
                    } else {
                        if (resRet.getCode().equals("-2")) {

                        }
                        SuperToastManager.makeText(main.getActivity(),
                                resRet.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                // Parse failures and UI errors are printed and otherwise ignored.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);

        }

    }

    /**
     * 根据文件信息打开文件
     */
    private void openFileDetail() {
        if (listFileInfo != null) {
            // Reset for every file, so a zip-H5 flag from an earlier file never carries into
            // broswer or download.
            isH5ZipH5BiaoZhi = false;
            // The branches are tried in order: empty URL, ShiFouZipH5BiaoZhi equal to 1, a
            // non-empty doc id, an image URL, then any other file. The first match wins.
            if (TextUtil.isEmpty(listFileInfo.getUrl())) {
                Toast.makeText(getActivity(), getString(R.string.invalid_load_url),
                        Toast.LENGTH_SHORT).show();
            } else if (listFileInfo.getShiFouZipH5BiaoZhi() == 1) {
                //H5只读标志
                isH5ZipH5BiaoZhi = true;
                // The local name is title + "." + extension. Example: title Lesson with extension
                // zip is saved as Lesson.zip and unpacked into a folder named Lesson.
                broswer(listFileInfo.getUrl(),
                        listFileInfo.getBiaoTi() + "."
                                + listFileInfo.getTuoZhanMing());

            } else if (!TextUtil.isEmpty(listFileInfo.getBaiDuYunDocId())) {
                //百度文档预览
                SysooLin.i("pagecount = " + listFileInfo.getBaiDuYunDocPageCount());

                Intent intent = new Intent(getActivity(),
                        BaiDuDocShowActivity.class);
                intent.putExtra(
                        BaiDuDocShowActivity.RESOURCEDETAILFOJIAOANINFO,
                        listFileInfo);
                startActivity(intent);
            } else if (FileUtil.isImage(listFileInfo.getUrl())) {
                //图片文件
                if (!TextUtil.isEmpty(listFileInfo.getUrl())) {
                    // The image viewer takes a list of URLs and a start index; here that is a
                    // one-item list starting at 0.
                    ArrayList<String> imgsUrl = new ArrayList<String>();
                    imgsUrl.add(listFileInfo.getUrl());
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("ImageUrl", imgsUrl);
                    intent.putExtra("CurrentPosition", 0);
                    intent.setClass(getActivity(),
                            Activity_ImageReview.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                }
            } else {
                //其他类型文件
                broswer(listFileInfo.getUrl(),
                        listFileInfo.getBiaoTi() + "."
                                + listFileInfo.getTuoZhanMing());
            }
        }
    }

    /**
     * Folder of the zip-H5 package last opened or unpacked.
     */
    public String openZipOrRarPath = "";

    /**
     * 下载之前调用
     *
     * @param url
     * @param fileName
     */
    private void broswer(String url, String fileName) {
        // Concatenating a null extension gives a name ending in "null", so the URL's extension is
        // used instead. Example: title Notes with a null extension and URL .../a.pdf gives
        // Notes.null, then Notes.pdf.
        if (fileName.endsWith("null")) {
            String fileExtenstion = MimeTypeMap.getFileExtensionFromUrl(url);
            fileName = fileName.replace("null", fileExtenstion);
        }
        // Continues only if some app handles ACTION_VIEW for the file's extension; otherwise a
        // confirm dialog with no listener is shown.
        if (IntentHelper.isIntentAvailable(getActivity(),
                Intent.ACTION_VIEW, listFileInfo.getTuoZhanMing())) {
            String targetPath = Constants.filePath + "/" + fileName;
            // The target file must resolve inside Constants.filePath, and for zip-H5 packages so
            // must the unpack folder. A name whose .. segments or separators lead outside is
            // rejected with the invalid-URL toast.
            if (!isInsideBaseFolder(targetPath) || (isH5ZipH5BiaoZhi
                    && !isInsideBaseFolder(Constants.filePath + "/" + listFileInfo.getBiaoTi()))) {
                Toast.makeText(getActivity(), getString(R.string.invalid_load_url),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // download's onDone reads mFilepath again to open or unpack this path.
            mFilepath = targetPath;
            File f = new File(mFilepath); //检查文件是否存在
            // A file already on disk is reused: a zip-H5 package opens from its unpacked folder,
            // and anything else opens directly. A missing file shows the progress dialog and
            // starts the download.
            if (f.exists()) { //打开文件
                if (isH5ZipH5BiaoZhi) {
                    openZipOrRarPath = Constants.filePath + "/"
                            + listFileInfo.getBiaoTi();
                    refreshFileList(openZipOrRarPath); //已经有路径，直接打开
                } else {
                    open(mFilepath);
                }
            } else {
                mHandler.sendEmptyMessage(PROGRESS_SHOW);
                download(url, fileName); //开启下载
            }
        } else {
            String msg = "没有可以打开该类型资源的应用！";
            DialogHelper.showComfirm(getActivity(), "", msg, "取消",
                    "确定", null);
        }
    }

    /**
     * 判断路径是否位于下载目录之内
     */
    private static boolean isInsideBaseFolder(String path) {
        try {
            // Canonical paths resolve .. segments and symbolic links, so the prefix test compares
            // real locations. Example with base /data/dl: /data/dl/a.pdf passes, /data/dl/../x
            // resolves to /data/x and fails, and /data/dl itself fails the length test. The added
            // separator stops /data/dl2/a from matching.
            String basePath = new File(Constants.filePath + "/").getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            String targetPath = new File(path).getCanonicalPath();
            return targetPath.startsWith(prefix) && targetPath.length() > prefix.length();
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside.
            return false;
        }
    }

    /**
     * 遍历文件
     *
     * @param strPath
     */
    public void refreshFileList(String strPath) {

        // Walks the folder depth first, adds every file path to filelist, and opens the first
        // index.html it meets; the return ends the scan of that folder.
        File dir = new File(strPath);
        File[] files = dir.listFiles();
        // listFiles returns null for a missing path or a non-directory, so nothing happens then.
        if (files == null)
            return;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                refreshFileList(files[i].getAbsolutePath());
            } else {
                File tempFile = files[i];
                files[i].getAbsolutePath().toLowerCase();
                filelist.add(files[i].getAbsolutePath());
                if (tempFile.getName().equals("index.html")) {

                    IntentHelper.openFile(getActivity(), new File(
                            files[i].getAbsolutePath()));
                    return;
                }
            }
        }
    }


    /**
     * Static, so all instances of this fragment share the collected paths.
     */
    private static ArrayList filelist = new ArrayList();

    public String mFilepath;


    private void download(String url, String fileName) {
        // This is the same path broswer stored in mFilepath. onCancel and error 3 delete it, so a
        // partial file is not later taken for a finished one by broswer's exists check.
        final String filename = Constants.filePath + "/" + fileName;
        DownloadTask task = new DownloadTask(new DownLoadListener() {
            @Override
            public void onCancel() {
                FileUtils.deleteFile(filename);
            }

            @Override
            public void onDone(boolean success, int error) {
                // The dialog is hidden before any outcome is handled. Errors 2, 3 and 4 each show
                // their own toast; any other value is treated as done, and success is not read.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(PROGRESS_HIDE);
                    // 下载失败
                    if (error == 3) {
                        SuperToastManager.makeText(getActivity(), "下载失败",
                                Toast.LENGTH_LONG).show();
                        FileUtils.deleteFile(filename);
                    } else if (error == 2) {
                        SuperToastManager.makeText(getActivity(), "下载链接错误",
                                Toast.LENGTH_LONG).show();
                    } else if (error == 4) {
                        SuperToastManager.makeText(getActivity(), "存储空间不足",
                                Toast.LENGTH_LONG).show();
                    } else { //打开的逻辑
                        // A zip-H5 package is unpacked into Constants.filePath plus its title; any
                        // other file is opened from mFilepath.
                        if (isH5ZipH5BiaoZhi) { //如果是H5文件
                            try {
                                //当前的解压路径
                                openZipOrRarPath = Constants.filePath + "/"
                                        + listFileInfo.getBiaoTi();
                                ExtractFile ef = new ExtractFile(getActivity(),
                                        mFilepath, Constants.filePath + "/"
                                        + listFileInfo.getBiaoTi());

                                ef.exec(); //执行解压缩
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        } else {

                            open(mFilepath); //打开文件

                        }
                    }

                }

            }

            @Override
            public void onPercentUpdate(int percent) {
                if (mHandler != null) {
                    // The percent travels in arg1, and mHandler applies it to the dialog.
                    mHandler.sendMessage(mHandler.obtainMessage(PROGRESS_UPDATE_PROGRESS, percent, 0));
                }

            }
        }, url, filename);
        // The task is recorded so onDestroyView can cancel it, and it runs on its own thread.
        mDownloadTask.add(task);
        new Thread(task).start(); //开启下载线程
    }

    DialogHelper downloadProgress;

    private void open(String tempPath) {
        // Audio plays in the fragment's own overlay; any other MIME type goes to
        // IntentHelper.openFile.
        if (IntentHelper.getMIMEType(new File(tempPath)).equals("audio")) {
            if (mediaPlayer != null) {
                // A player that is playing or paused (palyerTaype 1 or 2) is released and the
                // overlay reset before the new file loads.
                if (mediaPlayer.isPlaying() || palyerTaype == 1 || palyerTaype == 2) {
                    destoryMusic();
                    initTaPeZhuangTai();
                }
            }
            if (!TextUtil.isEmpty(typeTitle)) {
                tvPlayName.setText(typeTitle);
            }
            // The play button loads tapeFilePath when pressed.
            tapeFilePath = tempPath;
            //这里应该打开一个音频播放框
            rlPalyerLayout.setVisibility(View.VISIBLE);
            initMediaplayer(tempPath);
        } else {
            if (!IntentHelper.openFile(getActivity(), new File(tempPath))) {

            }
        }
    }

    private void initMediaplayer(String tempPath) {
        // 初始化MediaPlayer
        if (mediaPlayer != null) {
            // Any earlier player is reset and released first, so only one exists at a time.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(tempPath);
            // prepare() is synchronous, which is why the duration can be read right after it.
            mediaPlayer.prepare();


            int duration = mediaPlayer.getDuration();// 获取音频的时间
            // The duration shows as mm:ss with each part padded to two digits. Example: 125000 ms
            // is 125 s, or 2 min 5 s, shown as 02:05; 6000000 ms shows as 100:00.
            int totalSeconds = duration / 1000;
            int minutes = (totalSeconds / 60);
            int seconds = totalSeconds % 60;
            String fenzhong = minutes + "";
            String miao = seconds + "";
            if (fenzhong.length() == 1) {
                fenzhong = "0" + fenzhong;
            }
            if (miao.length() == 1) {
                miao = "0" + miao;
            }
            tvPlayTime.setText(fenzhong + ":" + miao);
        } catch (IOException e) {
            // If the file cannot be prepared, the time label is left unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void onLoad() {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // A long press enters selection mode.
        floatBarin(position);
        return false;
    }

    /**
     * 让底部浮动框显示出来
     */
    public void floatBarin(int position) {
        if (floatbar != null && getActivity() != null) {

            // Acts only while the bar is hidden, so repeated long presses neither re-post the
            // event nor restart the animation.
            if (floatbar.getVisibility() == View.GONE) {
                floatbar.startAnimation(AnimationUtils.loadAnimation(
                        getActivity(), R.anim.abc_slide_in_bottom));
                floatbar.setVisibility(View.VISIBLE);
                //通知WatchListen显示
                WatchListener.getInstance().notifyUpdate(1);
                // 发送通知让viewpager禁止左右滑动
                MyResourceEvent myResourceEvent = new MyResourceEvent();
                myResourceEvent.setForbitViewPager(true); //不允许左右滑动
                // Without a type filter, the type of the long-pressed row is sent on the event;
                // otherwise the filter's type is sent. position is not adjusted for header rows.
                if (ziYuanLeiXing == null) {
                    myResourceEvent.setZiYuanLeiXing(myResces.get(position).getZiYuanLeiXing());
                } else {
                    myResourceEvent.setZiYuanLeiXing(ziYuanLeiXing);
                }
                if (ziYuanLaiYuan != null) {
                    myResourceEvent.setZiYuanLaiYuan(ziYuanLaiYuan);
                }
                EventBus.getDefault().post(myResourceEvent);
                // onItemClick reads the adapter's checkbox mode to toggle rows instead of opening
                // them.
                notifyShowCkBox(true); //显示所有选择框
            }
        }
    }

    /**
     * 让底部浮动框消失
     */
    public void floatOut() {
        if (floatbar != null && getActivity() != null) {
            // Only hides the bar; the adapter's checkbox mode is changed by separate
            // notifyShowCkBox calls.
            if (floatbar.getVisibility() == View.VISIBLE) {
                floatbar.startAnimation(AnimationUtils.loadAnimation(
                        getActivity(), R.anim.abc_slide_out_bottom));
                floatbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 通知listview显示多选框
     */
    public void notifyShowCkBox(boolean isShow) {
        myResourceAdapter.isShowCkBox(isShow);
    }

    /**
     * 全选或反选
     */
    public void allSeletdorUnSelect(boolean isselect) {
        // Only the flags change here; the adapter redraw then shows them.
        for (MyResc myResc : myResces) {
            myResc.setChecBoxIsCheck(isselect);
        }
        myResourceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Dispatches the floating bar's three actions; each works on rows whose checkbox is set.
        switch (v.getId()) {
            case R.id.rl_tag_:
                tagResource();
                break;
            case R.id.rl_send_:
                sendResource(); //发送
                break;
            case R.id.rl_delete_:
                delResource(); //删除
                break;
        }
    }

    /**
     * 发送资源
     */
    private void sendResource() {
        Intent intent_sec = new Intent(getActivity(),
                Activity_SelectedContacts.class);
        //遍历
        List<MyResc> res = new ArrayList<MyResc>();
        // Checked rows go into a new list that is passed as a Serializable extra; with none
        // checked, only a toast is shown.
        for (MyResc myResc : myResces) {
            if (myResc.isChecBoxIsCheck()) {
                res.add(myResc);
            }
        }
        if (res != null && res.size() > 0) {
            intent_sec.putExtra("myResces",
                    (Serializable) res);
            startActivity(intent_sec);
        } else {
            Toast.makeText(getActivity(), "请选择", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 标注
     */
    private void tagResource() {
        //遍历
        String resouceIds = "";
        int i = 0; //遍历的索引
        boolean noSelected = true;
        // Collects the ids of checked rows as a comma list and cuts the trailing comma. Example:
        // ids 5 and 9 give "5,9," and then "5,9".
        for (MyResc myResc : myResces) {
            if (myResc.isChecBoxIsCheck()) { //选中的条目
                resouceIds += myResces.get(i).getWoDeZiYuanId() + ",";
                noSelected = false;
            }
            i++;
        }
        if (noSelected) {
            SuperToastManager.makeText(getActivity(), "请选择", Toast.LENGTH_SHORT).show();
        } else {
            // 我的   标注的地方
            if (!TextUtils.isEmpty(resouceIds)) { //获取id
                resouceIds = resouceIds.substring(0, resouceIds.length() - 1);
            }
            // Uses the parent fragment's activity, so a parent is required. The result comes back
            // through onActivityResult under TAGE_RESULT.
            Intent intent = new Intent(getParentFragment().getActivity(), Activity_SeleTag.class);
            intent.putExtra("resouceId", resouceIds);
            startActivityForResult(intent, TAGE_RESULT);
        }
    }

    public void deletRes(String woDeZiYuanIdHeLeiXings) {
        // Shows the spinner that deleteZiYuanSuccess and deleteZiYuanfail dismiss.
        mDialog.showProgress();
        myResourcePresenter.deletRes(woDeZiYuanIdHeLeiXings);
    }

    private void delResource() {
        //遍历
        delary = new int[myResces.size()];
        String woDeZiYuanIdHeLeiXings = "";
        int i = 0; //遍历的索引
        boolean noSelected = true; //没有选中
        for (MyResc myResc : myResces) {
            if (myResc.isChecBoxIsCheck()) { //被选中
                // Each checked row adds id/type. Example: id 5 of type 1 and id 9 of type 2 give
                // "5/1,9/2" after the trailing comma is cut.
                woDeZiYuanIdHeLeiXings += myResces.get(i).getWoDeZiYuanId() + "/"
                        + myResces.get(i).getZiYuanLeiXing() + ",";
                noSelected = false; //有选中
                delary[i] = i;
            } else {
                delary[i] = -1;
            }
            i++;
        }
        if (noSelected) { //没有选中
            SuperToastManager.makeText(getActivity(), "请选择", Toast.LENGTH_SHORT).show();
        } else {
            // 我的   删除逻辑
            if (!TextUtils.isEmpty(woDeZiYuanIdHeLeiXings)) {
                woDeZiYuanIdHeLeiXings = woDeZiYuanIdHeLeiXings
                        .substring(0, woDeZiYuanIdHeLeiXings.length() - 1);
            }
            final String finalWoDeZiYuanIdHeLeiXings = woDeZiYuanIdHeLeiXings;
            DialogHelper.showComfirm(getActivity(), "", "确定删除",
                    "取消", "确认", new DialogHelper.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // btn_1 为取消
                            if (view.getId() != R.id.btn_1) {
                                deletRes(finalWoDeZiYuanIdHeLeiXings);
                            }
                        }
                    });
        }
    }

    /**
     * Request code for the tag screen.
     */
    public static int TAGE_RESULT = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the tag screen, whatever its result code, clears the checkboxes and
        // posts the success event.
        if (requestCode == TAGE_RESULT) { //添加的标签
            handler.sendEmptyMessage(OPERA_SUCCESS);
        } else if (requestCode == REFRESH_MYRESOURCE_LIST
                && data != null) {
        }
    }


    /**
     * EventBus 2 calls public methods named onEvent by parameter type. This one acts only after a
     * row was opened from onItemClick, and it updates that row's status.
     */
    public void onEvent(ClearPaper clearPaper) {//拿到试卷包结果可以通过点击去清除
        SysooLin.i("look look ");
        if (onItemposition != -1) {
            myResces.get(onItemposition).setShiJuanDaTiZhuangTai(clearPaper.getDaTiZhuangTai());
            myResourceAdapter.notifyDataSetChanged();
        }
    }

    public void onEvent(DelSuccessEvent delSuccessEvent) {//拿到删除的结果
        SysooLin.i("look look ");
        if (onItemposition != -1) {
            // Removes the index the event carries, not onItemposition; the check only requires
            // that some row was opened.
            myResces.remove(delSuccessEvent.delPositiojn);
            myResourceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces these four filters, restarts at page 1 and reloads, without consulting isLoding.
     */
    public void shaixuan(Integer XUE_DUAN, Integer NIAN_JI, Integer XUE_KE, Integer ziYuanLaiYuan) {
        this.XUE_DUAN = XUE_DUAN;
        this.NIAN_JI = NIAN_JI;
        this.XUE_KE = XUE_KE;
        this.ziYuanLaiYuan = ziYuanLaiYuan;
        // 重新刷新当前数据
        pageNum = 1; // 从第一页开始
        getDataForNet();
    }

    public void shaixuan(Integer XUE_DUAN, Integer NIAN_JI, Integer XUE_KE) {
        // Keeps the current ziYuanLaiYuan.
        shaixuan(XUE_DUAN, NIAN_JI, XUE_KE, ziYuanLaiYuan);
    }

    /**
     * 搜索
     *
     * @param souSuo
     */
    public void setSouSuo(String souSuo) {
        // Replaces the search term and reloads from page 1, without the isLoding guard.
        this.souSuo = souSuo;
        pageNum = 1;
        getDataForNet(); //获取数据
    }


    /**
     * Player state set by onViewClicked and initTaPeZhuangTai: 0 stopped, 1 playing, 2 paused.
     * open() and the dismiss button check it.
     */
    int palyerTaype;

    private MediaPlayer mediaPlayer;

    private String tapeFilePath;

    Handler handleProgress = new Handler() {
        public void handleMessage(android.os.Message msg) {
            int position = 0;
            // Fed once a second by MyTimerTask and run on the looper of the thread that built the
            // fragment. Example: position 30000 ms of 120000 ms gives 25. A value of 0 leaves the
            // ring unchanged.
            position = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();
            int time1 = (int) (100.0 * position / duration); // 转换成百分比
            // 更新状态条
            if (time1 > 0) {
                customProgress4.setProgress(time1);
            }
        }
    };
    private String typeTitle;

    private Timer timer; //计时器
    private MyTimerTask mTimerTask1;

    public void returnToToP(int position) {
        // mParam2 must hold a number, or parseInt throws. Only the page whose index matches
        // scrolls its list to the top.
        if (mParam2 != null && position == Integer.parseInt(mParam2)) {
            if (listView != null)
                listView.setSelection(0);
        }
    }


    ShiPinJsonHttpResponseHandler shipinHandler = new ShiPinJsonHttpResponseHandler(this);

    /**
     * 网络请求视频回调
     */
    private class ShiPinJsonHttpResponseHandler extends
            JsonHttpResponseHandler {

        /**
         * The argument is not stored; the callbacks use the enclosing fragment directly.
         */
        public ShiPinJsonHttpResponseHandler(FragmentBaseResourceType_ main) {
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              JSONObject response) {
            super.onSuccess(statusCode, headers, response);

            ResourceDetailResult resRet = JSON
                    .parseObject(response.toString(),
                            ResourceDetailResult.class);
            // code 1 成功
            if (resRet.getCode().equals("1")) {
                if (!ListUtil.isEmpty(resRet.getList())) {
                    listinfo = resRet.getList().get(0);
                    Intent intent = new Intent(getActivity(),
                            Activity_ShowVideo.class);
                    intent.putExtra("woDeZiYuanId",
                            listinfo.getWoDeZiYuanId());
                    intent.putExtra("biaoti",
                            listinfo.getBiaoTi());
                    startActivity(intent);

                }
            } else {
                if (resRet.getCode().equals("-2")) {

                }
                try {
                    Toast.makeText(MyApplication.getInstance(), resRet.getMessage(),
                            Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);

        }

    }

    /**
     * 网络获取视频调用
     *
     * @param tempZiYuanId
     */
    private void openVideo(String tempZiYuanId) {
        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        params.put("woDeZiYuanId", tempZiYuanId);
        Log.v("url", "getMyPaper url = " + APPFINAL.getMyVideo + "?" + params.toString());
        // The reply is handled by shipinHandler.
        MyApplication.ahc.post(APPFINAL.getMyVideo, params, shipinHandler);

    }

    /**
     * 播放的时候开启计时器
     */
    public class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's own thread, so it only posts to handleProgress; updates pause
            // while the progress ring is pressed.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    if (!customProgress4.isPressed()) {
                        handleProgress.sendEmptyMessage(0);
                    }
                }
            }
        }

    }


    /**
     * Filled by the ViewInjector in onCreateView and cleared by ButterKnife.reset in
     * onDestroyView.
     */
    @InjectView(R.id.tv_play_time)
    TextView tvPlayTime;
    @InjectView(R.id.rl_palyer_layout)
    RelativeLayout rlPalyerLayout;
    @InjectView(R.id.custom_progress4)
    CircleProgressBar customProgress4;
    @InjectView(R.id.iv_resource_player)
    ImageView ivResourcePlayer;
    @InjectView(R.id.tv_play_name)
    TextView tvPlayName;


    /**
     * 消失播放的文件
     *
     * @param view
     */
    @OnClick({R.id.iv_player_layout_dissmiss, R.id.iv_resource_player, R.id.rl_palyer_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_player_layout_dissmiss:
                // Any state but 0 also rewinds the overlay: progress goes to 0, the timer task is
                // cancelled and the play icon returns. Otherwise the overlay is just hidden. Both
                // paths release the player.
                if (palyerTaype != 0) {
                    destoryMusic();
                    rlPalyerLayout.setVisibility(View.GONE);
                    customProgress4.setProgress(0);
                    if (timer != null && mTimerTask1 != null) {
                        mTimerTask1.cancel();
                    }
                    ivResourcePlayer.setImageResource(R.drawable.icon_play_sound_recording);
                    palyerTaype = 0;
                } else {
                    rlPalyerLayout.setVisibility(View.GONE);
                    destoryMusic();
                }
                break;
            case R.id.iv_resource_player:
                if (palyerTaype == 0) {
                    // Playing from the stopped state reloads tapeFilePath into the existing
                    // player. mediaPlayer must be non-null, as initMediaplayer leaves it.
                    if (!TextUtil.isEmpty(tapeFilePath)) {
                        try {
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(tapeFilePath);
                            mediaPlayer.prepare();
                            mediaPlayer
                                    .setOnErrorListener(new MediaPlayer.OnErrorListener() {

                                        @Override
                                        public boolean onError(MediaPlayer mp,
                                                               int what, int extra) {
                                            // Returning true marks the error as handled, so
                                            // onCompletion is not called for it.
                                            return true;
                                        }
                                    });
                            mediaPlayer
                                    .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                                        @SuppressWarnings("static-access")
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            // / 初始化进度条
                                            customProgress4.setVisibility(View.VISIBLE);
                                            customProgress4.setMax(100);
                                            customProgress4.setProgress(0);
                                            palyerTaype = 1;
                                            mediaPlayer.start();
                                            // 更新状态条
                                            timer = new Timer(true);
                                            mTimerTask1 = new MyTimerTask();
                                            timer.schedule(mTimerTask1, 1000,
                                                    1000);
                                            ivResourcePlayer.setImageResource(R.drawable.icon_stop_sound_recording);
                                        }
                                    });
                            mediaPlayer
                                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                        @Override
                                        public void onCompletion(MediaPlayer mp) {

                                            initTaPeZhuangTai();

                                        }
                                    });
                            mediaPlayer.setLooping(false);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (palyerTaype == 1) {
                    // Playing and paused switch back and forth here, changing only the player and
                    // the icon.
                    mediaPlayer.pause();
                    palyerTaype = 2;
                    ivResourcePlayer.setImageResource(R.drawable.icon_play_sound_recording);
                } else if (palyerTaype == 2) {
                    mediaPlayer.start();
                    palyerTaype = 1;
                    ivResourcePlayer.setImageResource(R.drawable.icon_stop_sound_recording);
                }

                break;
        }
    }


    /**
     * 停止播放
     */
    private void destoryMusic() {
        // The field is cleared, so later null checks see no player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * 将播放的状态和UI样式恢复到开启的时候
     */
    private void initTaPeZhuangTai() {
        // Called on completion and before new audio loads: it shows full progress, returns to
        // state 0 and hides the ring.
        customProgress4.setProgress(100);
        palyerTaype = 0;
        ivResourcePlayer.setImageResource(R.drawable.icon_play_sound_recording);
        customProgress4.setVisibility(View.GONE);
    }

    /**
     * The message codes mHandler understands.
     */
    private static final int PROGRESS_SHOW = 0;
    private static final int PROGRESS_UPDATE_PROGRESS = 1;
    private static final int PROGRESS_HIDE = 2;
    Handler mHandler;
    /**
     * Holds the tasks started by download(); onDestroyView cancels and clears them.
     */
    private List<DownloadTask> mDownloadTask = new ArrayList<>();
    /**
     * True while the current file is a zip-H5 package to unpack rather than open; openFileDetail
     * resets it for each file.
     */
    private boolean isH5ZipH5BiaoZhi = false;
    ForbitViewpagerListener forbitViewpagerListener;

    {
        // This instance initializer binds mHandler to the looper of the constructing thread. Every
        // message is dropped once downloadProgress is null, which onDestroyView sets.
        mHandler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (downloadProgress == null) {
                    return;
                }
                if (msg.what == PROGRESS_SHOW) {
                    downloadProgress.showProgress();
                } else if (msg.what == PROGRESS_HIDE) {
                    downloadProgress.dismiss();
                    downloadProgress.setProgress(0);
                } else if (msg.what == PROGRESS_UPDATE_PROGRESS) {
                    downloadProgress.setProgress(msg.arg1);
                }
            }
        };
    }


    private float lastX = 0; //上次触摸的X坐标
    private float lastY = 0; //上次触摸的Y坐标

    public void setUpOrDownListener(UpOrDownListener upOrDownListener) {
        this.upOrDownListener = upOrDownListener;
    }

    private UpOrDownListener upOrDownListener;
    /**
     * Registered with the host activity in onAttach. It sees raw touches and never consumes them,
     * since it returns false.
     */
    OnTouchForListener onTouchForListener = new OnTouchForListener() {
        @Override
        public boolean myToucherEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = y - 1;
                    lastX = x;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move counts as vertical when it shifts more than 8 px on y and less than 8
                    // px on x since the previous event.
                    float dY = Math.abs(y - lastY); //滑动的距离,Y 轴
                    float dX = Math.abs(x - lastX); //滑动的距离,X 轴

                    boolean down = y > lastY; //true 向下  false 向上

                    lastY = y;
                    lastX = x;
                    try { //向上隐藏
                        // An upward move hides the title once and a downward move shows it once,
                        // with the parent's mIsTitleHide recording which happened last. A parent
                        // of another type or a null upOrDownListener throws into the catch below.
                        if (dX < 8 && dY > 8 && (!down) && (!((Fragment_WoHuoQuDe) getParentFragment()).mIsTitleHide)) {//监听viewpager判断
                            upOrDownListener.up();
                            ((Fragment_WoHuoQuDe) getParentFragment()).mIsTitleHide = true;
                        } else if (dX < 8 && dY > 8 && down && (((Fragment_WoHuoQuDe) getParentFragment()).mIsTitleHide)) {
                            upOrDownListener.down();
                            ((Fragment_WoHuoQuDe) getParentFragment()).mIsTitleHide = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MotionEvent.ACTION_UP:

                    break;
            }
            return false;
        }
    };
}
