/*
 * A fragment that loads a user's resources page by page and shows them in a ListView, with
 * pull-to-refresh, loading more at the end of the list, search, filters, and a selection mode for
 * tagging, sending or deleting rows. getDataForNet sends the current filter fields (pageNum,
 * numPerPage, souSuo, XUE_KE, XUE_DUAN, NIAN_JI, ziYuanLaiYuan, ziYuanLeiXing, biaoQianId) to the
 * presenter. Results come back through the MyResourceView callbacks, which replace or extend
 * myResces and switch the footer and empty views. The isLoding flag is shared by refresh, search,
 * tag filter and scroll paging so that only one request runs at a time. A long press opens
 * selection mode and posts a MyResourceEvent on EventBus. Touches that the host activity forwards
 * drive UpOrDownListener to hide or show the parent fragment's title.
 */
package com.talretix.preparationtools.fragment.resourcetypefragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_MyResource;
import com.talretix.preparationtools.activity.Activity_SeleTag;
import com.talretix.preparationtools.activity.Activity_SelectedContacts;
import com.talretix.preparationtools.activity.Fragment_WoHuoQuDe;
import com.talretix.preparationtools.activity.MyResourceDetails_New;
import com.talretix.preparationtools.adapter.MyResourceAdapter;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.MyResourceResult;
import com.talretix.preparationtools.event.ClearPaper;
import com.talretix.preparationtools.event.DelSuccessEvent;
import com.talretix.preparationtools.event.MyResourceEvent;
import com.talretix.preparationtools.interface_.ForbitViewpagerListener;
import com.talretix.preparationtools.interface_.ListViewWhichPageListener;
import com.talretix.preparationtools.interface_.OnTouchForListener;
import com.talretix.preparationtools.interface_.UpOrDownListener;
import com.talretix.preparationtools.mvp.presenters.IMyResourcePresenterImpl;
import com.talretix.preparationtools.mvp.view.MyResourceView;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.SharePreferenceUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.CleanableSerachEditText;
import com.talretix.preparationtools.view.RefreshLayout;

import de.greenrobot.event.EventBus;

import in.srain.cube.util.CLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**资源类型:*/
public class FragmentBaseResourceType extends Fragment implements MyResourceView,
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, RefreshLayout.OnLoadListener, AdapterView.OnItemLongClickListener, View.OnClickListener {
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    TextView tv_empty_msg;

    private String mParam1;
    /**
     * Parsed with Integer.parseInt in returnToToP, so it must hold a decimal index or be null.
     */
    public String mParam2;
    private View view;

    ListView listView;
    RefreshLayout mRefreshLayout;
    LinearLayout ll_empty;
    ProgressBar progressBaring;
    /**
     * Sent with every request and copied into every MyResourceEvent this fragment posts.
     */
    int ziYuanLeiXing = -1;
    /**
     * Nullable filter: it is passed to the presenter as it is, and copied into events only when
     * non-null.
     */
    Integer ziYuanLaiYuan = null;
    int numPerPage = 20;
    /**
     * Page index starting at 1. Refresh, search, tag filter and shaixuan reset it to 1, onLoad1
     * increments it, and a failed load-more decrements it.
     */
    int pageNum = 1;
    /**
     * True when the current request reloads page 1. The success handler uses it to stop the
     * refresh spinner, and the failure handler uses it to decide whether to roll back pageNum.
     */
    public boolean isPullDown = false;
    /**
     * Request code for opening the detail screen from onItemClick.
     */
    private int REFRESH_MYRESOURCE_LIST = 101;
    String DEL_SUCCESS = "del_success";
    Integer XUE_KE = null;
    Integer XUE_DUAN = null;
    Integer NIAN_JI = null;
    /**
     * Sent with each request and replaced by fileterByTag.
     */
    String biaoQianId = "";
    /**
     * Set before a request starts and cleared in both load callbacks. A request is issued only
     * while it is false.
     */
    private boolean isLoding = false;
    /**
     * Handler message code that clears all checkboxes and posts an operation-success event.
     */
    private final int OPERA_SUCCESS = 12;
    private CleanableSerachEditText et_search_content;
    /**
     * Search text sent with each request. The text watcher sets it to null when the box is empty.
     */
    String souSuo;

    LinearLayout floatbar;
    RelativeLayout rl_tag_;
    RelativeLayout rl_send_;
    RelativeLayout rl_delete_;

    MyResourceAdapter myResourceAdapter;
    IMyResourcePresenterImpl myResourcePresenter;
    private View headerLayout;
    /**
     * The same list instance is handed to the adapter, so it is always changed in place and
     * followed by notifyDataSetChanged.
     */
    private List<MyResc> myResces;
    private DialogHelper mDialog;
    private View footerLayout;//底部加载更多
    private ProgressBar progressBar;
    private RelativeLayout rl_complete_loading;
    private RelativeLayout rl_loding;
    private UpOrDownListener upOrDownListener;
    private View onItemView;

    /**
     * Request code for the tag picker. onActivityResult treats any result under this code as a
     * finished operation.
     */
    public static int TAGE_RESULT = 100;
    private ListViewWhichPageListener listViewWhichPageListener;

    public FragmentBaseResourceType() {
        // Required empty public constructor
    }

    /**
     * Packs both strings into the arguments Bundle so they survive fragment recreation.
     */
    public static FragmentBaseResourceType newInstance(String param1, String param2) {
        FragmentBaseResourceType fragment = new FragmentBaseResourceType();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor, so both params
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Set only when the parent fragment implements the interface; otherwise it stays null.
     */
    ForbitViewpagerListener forbitViewpagerListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Precondition: the host activity must be an Activity_MyResource, or the cast on the next
        // statement throws ClassCastException. The registered listener receives that activity's
        // touch events.
        if (getParentFragment() instanceof ForbitViewpagerListener) {
            forbitViewpagerListener = (ForbitViewpagerListener) getParentFragment();
        }
        ((Activity_MyResource) getActivity()).registerMyTouchListener(onTouchForListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_base_resource_type, container, false);
        // Registration matches the unregister in onDestroyView, so a recreated view registers again.
        EventBus.getDefault().register(this);
        // Order matters: findViews must run before initData, which uses listView, mRefreshLayout
        // and the float-bar views. initData must create the presenter before getDataForNet, or
        // getDataForNet silently does nothing.
        findViews(view);
        initData();
        getDataForNet();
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
		tv_empty_msg = (TextView)view.findViewById(R.id.tv_empty_msg);
		tv_empty_msg.setText(getActivity().getResources().getString(R.string.empty_resource_));
    }

    @Override
    public void onResume() {
        super.onResume();
        SharePreferenceUtil sp = new SharePreferenceUtil(getActivity().getApplicationContext(), "FIVE_DEPARTMENT");
        if (!TextUtil.isEmpty(sp.getFiveDepartMnetId())) {
        }
    }

    /**
     * The listener registered here receives the show and hide to-top button calls from the list's
     * scroll listener.
     */
    public void registerListOnScrollListener(ListViewWhichPageListener listViewWhichPageListener) {
        this.listViewWhichPageListener = listViewWhichPageListener;
    }

    /**
     * Does nothing until initData has created the presenter.
     */
    public void getDataForNet() {
        if (myResourcePresenter != null) {
            myResourcePresenter.huoquWoDeZiYuan(numPerPage, pageNum, ziYuanLaiYuan, souSuo, XUE_KE, XUE_DUAN, NIAN_JI, ziYuanLeiXing, biaoQianId);
        }
    }

    /**
     * The tag id is stored even while a load is running, so the next request uses it. A new
     * request starts only when idle.
     */
    public void fileterByTag(String biaoQianId) {
        this.biaoQianId = biaoQianId;
        if (!isLoding) {
            isLoding = true;
            isPullDown = true;
            pageNum = 1;
            // Null before onCreateView has run.
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(true);
            }
            getDataForNet();
        }
    }

    private void initData() {
        mDialog = new DialogHelper(getActivity());
        mDialog.initProgressDialog("", false);
        myResourcePresenter = new IMyResourcePresenterImpl(this);
        myResces = new ArrayList<>();
        myResourceAdapter = new MyResourceAdapter(getActivity(), myResces);
        headerLayout = View.inflate(getActivity(), R.layout.search_layout, null);
        footerLayout = View.inflate(getActivity(), R.layout.listview_footer, null);
        et_search_content = (CleanableSerachEditText) view.findViewById(R.id.et_search_content);
        progressBar = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        rl_complete_loading = (RelativeLayout) footerLayout.findViewById(R.id.rl_complete_loading);
        rl_loding = (RelativeLayout) footerLayout.findViewById(R.id.rl_loding);
        // The footer is added before setAdapter, because older ListView versions reject
        // addFooterView after an adapter is set.
        listView.addFooterView(footerLayout);
        listView.setAdapter(myResourceAdapter);
        mRefreshLayout.setChildView(listView);
        mRefreshLayout.setColorSchemeResources(R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);
        initCtrol();
    }

    private void initCtrol() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the footer. For example, three resources plus the footer give
                // 4, so neither paging nor the to-top button reacts.
                if (view.getCount() >= 5) {
                    // The last visible position equals getCount() - 1 only when the footer is on
                    // screen, which is what triggers the next page.
                    if (scrollState == SCROLL_STATE_IDLE  && view.getLastVisiblePosition() == view.getCount() - 1) {
                        onLoad1();
                    }
                    if (FragmentBaseResourceType.this.listViewWhichPageListener != null) {
                        // The to-top button is shown once a position past 10 is the last visible
                        // row, and hidden otherwise.
                        if (view.getLastVisiblePosition() > 10) {
                            FragmentBaseResourceType.this.listViewWhichPageListener.showToTopButton();
                        } else {
                            FragmentBaseResourceType.this.listViewWhichPageListener.hindToTopButton();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        rl_tag_.setOnClickListener(this);
        rl_send_.setOnClickListener(this);
        rl_delete_.setOnClickListener(this);
        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps souSuo in step with the typed text, so later refreshes and pages use the
                // same query.
                souSuo = TextUtils.isEmpty(s.toString()) ? null : s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchContent = et_search_content.getText().toString();
                    // The page index and query are reset even while another load runs, but a
                    // request is only sent when idle.
                    pageNum = 1;
                    souSuo = searchContent;
                    if (!isLoding) {
                        isLoding = true;
                        isPullDown = true;
                        mRefreshLayout.setRefreshing(true);
                        getDataForNet();
                    }
                    KeyBoardUtils.closeKeybord(getActivity());

                }
                // Returning false leaves the editor action unconsumed.
                return false;
            }
        });
    }


    /**
     * This sets isLoding, so idle scroll events that arrive before the response do not advance
     * pageNum again.
     */
    private void onLoad1() {
        if (!isLoding) {
            isLoding = true;
            isPullDown = false;
            pageNum++;
            getDataForNet();
        }
    }

    @Override
    public void huoQuWoDeZiYuanSuccess(JSONObject response) {
        // Cleared first so that later calls can start a new request even if this handler throws.
        isLoding = false;
        CLog.i("Fragment_WoChuangJianDe", response.toString());
        if (isPullDown) {
            mRefreshLayout.setRefreshing(false);
        }
        // Hides the first-load spinner the first time any response arrives.
        if (progressBaring.getVisibility() == View.VISIBLE) progressBaring.setVisibility(View.GONE);
        try {
            // The response is parsed with fastjson into MyResourceResult. A code other than "1"
            // only shows the server message and leaves the list as it is.
            MyResourceResult myResourceResult = JSON.parseObject(response.toString(), MyResourceResult.class);
            if (myResourceResult.getCode().equals("1")) {
                // Page 1 replaces the list, and later pages append to it.
                if (pageNum == 1) myResces.clear();
                if (myResourceResult.getList() == null || myResourceResult.getList().size() == 0) {

                } else {
                    myResces.addAll(myResourceResult.getList());
                    // Compares the accumulated total, not this page's size, with numPerPage. For
                    // example, page 1 returns 20 rows, so the total is 20 and "loading" stays
                    // shown. Page 2 returns 5, so the total is 25 and "loading" still shows. The
                    // next scroll requests page 3, and the empty result there reaches the branch
                    // below that shows "complete".
                    if (myResces.size() < numPerPage) {
                        rl_complete_loading.setVisibility(View.VISIBLE);
                        rl_loding.setVisibility(View.GONE);
                    } else {
                        rl_complete_loading.setVisibility(View.GONE);
                        rl_loding.setVisibility(View.VISIBLE);
                    }
                    if (!myResces.isEmpty()) {
                        noEmpty();
                    } else {
                        onEmpty();
                    }
                }
                if (myResces.isEmpty()) {
                    onEmpty();
                } else if (myResces.size() != 0 && myResourceResult.getList().size() == 0) {//本次长度是0的话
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
                mRefreshLayout.setRefreshing(false);
            }
        }
        isLoding = false;
    }

    private void noEmpty() {
        if (ll_empty.getVisibility() == View.VISIBLE) ll_empty.setVisibility(View.GONE);
        if (listView.getVisibility() == View.GONE) listView.setVisibility(View.VISIBLE);
    }

    private void onEmpty() {
        if (ll_empty.getVisibility() == View.GONE) ll_empty.setVisibility(View.VISIBLE);
        if (listView.getVisibility() == View.VISIBLE) listView.setVisibility(View.GONE);
    }

    @Override
    public void huoQuWoDeZiYuanfail(JSONObject errorResponse) {
        isLoding = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        if (!isPullDown && pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void deleteZiYuanSuccess(JSONObject response) {
        mDialog.dismissProgressDialog();
        try {
            if (response.getString("code").equals("1")) {
                // delary was filled in delResource with positions matching myResces at that
                // moment. Removing from the end keeps lower indexes valid. For example, with rows
                // 1 and 3 checked, row 3 is removed first, then row 1. The list must not change
                // between delResource and this response.
                for (int i = delary.length - 1; i >= 0; i--) {
                    if (delary[i] != -1) {
                        myResces.remove(i);
                    }
                }
            }
            myResourceAdapter.notifyDataSetChanged();
            SuperToastManager.makeText(getActivity(), response.optString("message"), Toast.LENGTH_SHORT).show();
            // The handler clears the remaining checkboxes and posts the operation-success event.
            handler.sendEmptyMessage(OPERA_SUCCESS);
            // When fewer than three rows remain, page 1 is reloaded so the list refills.
            if (myResces.size() < 3) {
                onRefresh();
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
        // Unregistering here pairs with the register in onCreateView, so a destroyed view receives
        // no more events.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Reloads the first page. isPullDown makes the success handler stop the spinner.
        if (!isLoding) {
            isPullDown = true;
            pageNum = 1;
            getDataForNet();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        SysooLin.i("mesage" + myResourceAdapter.isShowCheckBox);
        // In selection mode a tap toggles that row's checkbox. Otherwise it opens the detail
        // screen for the row, with the position converted to a list index by subtracting the
        // header count.
        if (myResourceAdapter.isShowCheckBox) {
            myResourceAdapter.setCheckt(position);
        } else {
            try {//进入详情页面
                Intent intent = new Intent(getActivity(), MyResourceDetails_New.class);
                intent.putExtra("title", "" + myResces.get(position - listView.getHeaderViewsCount()).getZiYuanBiaoTi());
                intent.putExtra("type", "" + myResces.get(position - listView.getHeaderViewsCount()).getZiYuanLeiXing());
                intent.putExtra("resourceId", "" + myResces.get(position - listView.getHeaderViewsCount()).getWoDeZiYuanId());
                intent.putExtra("myResces", myResces.get(position - listView.getHeaderViewsCount()));
                intent.putExtra("position", position - listView.getHeaderViewsCount());
                onItemView = view;
                // Remembered so that ClearPaper and DelSuccessEvent, which arrive later, know
                // which row was opened.
                onItemposition = position - listView.getHeaderViewsCount();
                startActivityForResult(intent, REFRESH_MYRESOURCE_LIST);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoad() {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // A long press opens selection mode through floatBarin.
        floatBarin();
        return false;
    }

    public void floatBarin() {
        // Acts only while the bar is hidden, so repeated long presses do not post the event twice.
        if (floatbar != null && getActivity()!= null && floatbar.getVisibility() == View.GONE) {
            floatbar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.abc_slide_in_bottom));
            floatbar.setVisibility(View.VISIBLE);
            MyResourceEvent myResourceEvent = new MyResourceEvent();
            //禁止activity的由vierpager滑动出现的侧拉页面
            myResourceEvent.setForbitViewPager(true);
            myResourceEvent.setZiYuanLeiXing(ziYuanLeiXing);
            if (ziYuanLaiYuan != null) {
                myResourceEvent.setZiYuanLaiYuan(ziYuanLaiYuan);
            }
            EventBus.getDefault().post(myResourceEvent);
            // Tells the adapter to show checkboxes on every row.
            notifyShowCkBox(true);
        }
    }

    /**
     * Only slides the bar out. Checkbox visibility and check states are left unchanged.
     */
    public void floatOut() {
        if (floatbar != null && getActivity() != null && floatbar.getVisibility() == View.VISIBLE) {
            floatbar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.abc_slide_out_bottom));
            floatbar.setVisibility(View.GONE);
        }
    }

    public void notifyShowCkBox(boolean isShow) {
        myResourceAdapter.isShowCkBox(isShow);
    }

    /**
     * Sets every row's check state to the same value and redraws the list.
     */
    public void allSeletdorUnSelect(boolean isselect) {
        for (MyResc myResc : myResces) {
            myResc.setChecBoxIsCheck(isselect);
        }
        myResourceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_tag_:
                tagResource();
                break;
            case R.id.rl_send_:
                sendResource();
                break;
            case R.id.rl_delete_:
                delResource();
                break;
        }
    }

    /**
     * Collects the checked rows in list order and passes them as one Serializable extra. If none
     * are checked, it only shows a toast.
     */
    private void sendResource() {
        Intent intent_sec = new Intent(getActivity(), Activity_SelectedContacts.class);
        List<MyResc> res = new ArrayList<>();
        for (MyResc myResc : myResces) {
            if (myResc.isChecBoxIsCheck()) {
                res.add(myResc);
            }
        }
        if (res != null && res.size() > 0) {
            intent_sec.putExtra("myResces", (Serializable) res);
            startActivity(intent_sec);
        } else {
            Toast.makeText(getActivity(), "请选择", Toast.LENGTH_SHORT).show();
        }
    }

    private void tagResource() {
        String resouceIds = "";
        int i = 0;
        boolean noSelected = true;
        for (MyResc myResc : myResces) {
            if (myResc.isChecBoxIsCheck()) {
                // The index i runs in step with the loop, so it points at myResc itself. Checked
                // ids 7 and 9 build "7,9,", and the trailing comma is cut below to give "7,9".
                resouceIds += myResces.get(i).getWoDeZiYuanId() + ",";
                noSelected = false;
            }
            i++;
        }
        if (noSelected) {
            SuperToastManager.makeText(getActivity(), "请选择", Toast.LENGTH_SHORT).show();

        } else {
            if (!TextUtils.isEmpty(resouceIds)) {
                resouceIds = resouceIds.substring(0, resouceIds.length() - 1);
            }
            // The result returns under TAGE_RESULT, which clears all selections whatever the
            // result code.
            Intent intent = new Intent(getParentFragment().getActivity(), Activity_SeleTag.class);
            intent.putExtra("resouceId", resouceIds);
            startActivityForResult(intent, TAGE_RESULT);
        }
    }

    /**
     * Holds one entry per row from the last delete request: the row's own index if it was checked,
     * -1 if not.
     */
    int[] delary;

    private void delResource() {
        // For example, with three rows where 0 and 2 are checked, delary becomes [0, -1, 2] and
        // the id string becomes "id0/type0,id2/type2".
        delary = new int[myResces.size()];
        String woDeZiYuanIdHeLeiXings = "";
        int i = 0;
        boolean noSelected = true;
        for (MyResc myResc : myResces) {
            if (myResc.isChecBoxIsCheck()) {
                woDeZiYuanIdHeLeiXings += myResces.get(i).getWoDeZiYuanId() + "/" + myResces.get(i).getZiYuanLeiXing() + ",";
                noSelected = false;
                delary[i] = i;
            } else {
                delary[i] = -1;
            }
            i++;
        }
        if (noSelected) {
            SuperToastManager.makeText(getActivity(), "请选择", Toast.LENGTH_SHORT).show();

        } else {
            if (!TextUtils.isEmpty(woDeZiYuanIdHeLeiXings)) {
                woDeZiYuanIdHeLeiXings = woDeZiYuanIdHeLeiXings.substring(0, woDeZiYuanIdHeLeiXings.length() - 1);
            }
            final String finalWoDeZiYuanIdHeLeiXings = woDeZiYuanIdHeLeiXings;
            DialogHelper.showComfirm(getActivity(), "", "确定" +
                    "删除", "取消", "确认", new DialogHelper.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pressing btn_1 does nothing, and any other dialog button sends the delete
                    // request.
                    switch (view.getId()) {
                        case R.id.btn_1:
                            break;
                        default:
                            deletRes(finalWoDeZiYuanIdHeLeiXings);
                            break;

                    }
                }
            });
        }
    }

    /**
     * Shows the progress dialog, which both delete callbacks dismiss.
     */
    public void deletRes(String woDeZiYuanIdHeLeiXings) {
        mDialog.showProgress();
        myResourcePresenter.deletRes(woDeZiYuanIdHeLeiXings);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result under TAGE_RESULT, including a cancel, clears the selections and posts the
        // success event.
        if (requestCode == TAGE_RESULT) {
            handler.sendEmptyMessage(OPERA_SUCCESS);

        } else if (requestCode == REFRESH_MYRESOURCE_LIST && data != null){
        }
    }

    /**
     * A Handler built with no looper argument binds to the thread that creates the fragment, so
     * the clearing runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OPERA_SUCCESS:
                    // Unchecks every row, redraws, and posts a MyResourceEvent with operaSuccess
                    // and the current type and source filters.
                    for (MyResc myResc : myResces) {
                        myResc.setChecBoxIsCheck(false);
                    }
                    myResourceAdapter.notifyDataSetChanged();
                    MyResourceEvent myResourceEvent = new MyResourceEvent();
                    myResourceEvent.setOperaSuccess(true);
                    myResourceEvent.setZiYuanLeiXing(ziYuanLeiXing);
                    if (ziYuanLaiYuan != null) {
                        myResourceEvent.setZiYuanLaiYuan(ziYuanLaiYuan);
                    }
                    EventBus.getDefault().post(myResourceEvent);
                    break;
            }
        }
    };
    /**
     * Stays -1 until a row is opened from onItemClick. While it is -1, both onEvent handlers do
     * nothing.
     */
    private int onItemposition = -1;

    /**
     * EventBus calls methods named onEvent by their parameter type. This one copies the new status
     * onto the last opened row.
     */
    public void onEvent(ClearPaper clearPaper) {
        SysooLin.i("look look ");
        if (onItemposition != -1) {
            myResces.get(onItemposition).setShiJuanDaTiZhuangTai(clearPaper.getDaTiZhuangTai());
            myResourceAdapter.notifyDataSetChanged();
        }
    }

    public void onEvent(DelSuccessEvent delSuccessEvent) {
        SysooLin.i("look look ");
        if (onItemposition != -1) {
            // Removes the index carried by the event, not onItemposition, once any row has been
            // opened.
            myResces.remove(delSuccessEvent.delPositiojn);
            myResourceAdapter.notifyDataSetChanged();
        }
    }

    //参数依次是学段，年级，学科，筛选合并之后请求网络
    public void shaixuan(Integer XUE_DUAN, Integer NIAN_JI, Integer XUE_KE, Integer ziYuanLaiYuan) {
        // Stores the filters and requests page 1 straight away. isLoding and isPullDown are left
        // unchanged, so on success the list is cleared only because pageNum is 1.
        this.XUE_DUAN = XUE_DUAN;
        this.NIAN_JI = NIAN_JI;
        this.XUE_KE = XUE_KE;
        this.ziYuanLaiYuan = ziYuanLaiYuan;
        pageNum = 1;
        getDataForNet();
    }

    /**
     * Keeps the current ziYuanLaiYuan and changes only the other three filters.
     */
    public void shaixuan(Integer XUE_DUAN, Integer NIAN_JI, Integer XUE_KE) {
        shaixuan(XUE_DUAN, NIAN_JI, XUE_KE, ziYuanLaiYuan);
    }

    /**
     * Replaces the query and requests page 1 with the same rules as shaixuan.
     */
    public void setSouSuo(String souSuo) {
        this.souSuo = souSuo;
        pageNum = 1;
        getDataForNet();
    }

    /**
     * Scrolls to the top only when position equals this fragment's mParam2. For example, mParam2
     * "2" reacts only to position 2.
     */
    public void returnToToP(int position) {
        if (mParam2 != null) {
            if (position == Integer.parseInt(mParam2)) {
                if (listView != null) {
                    listView.setSelection(0);
                }
            }
        }

    }

    /**
     * Coordinates of the previous touch event, used to measure movement between consecutive
     * events.
     */
    private float lastX = 0;
    private float lastY = 0;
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
                    float distanceY = Math.abs(y - lastY);
                    float distanceX = Math.abs(x - lastX);
                    boolean toDown = y > lastY ? true : false;//ture from up to down ,false :from down to up;
                    lastY = y;
                    lastX = x;
                    try {
                        // Between two move events, less than 8 px sideways and more than 8 px
                        // vertically counts as a swipe. An upward swipe while the title shows
                        // calls up() and marks it hidden, and a downward swipe while it is hidden
                        // calls down(). The catch absorbs the exception thrown when the parent is
                        // not a Fragment_WoHuoQuDe or upOrDownListener is unset.
                        if (distanceX < 8 && distanceY > 8 && !toDown && !((Fragment_WoHuoQuDe) getParentFragment()).mIsTitleHide) {//UP
                            upOrDownListener.up();
                            ((Fragment_WoHuoQuDe) getParentFragment()).mIsTitleHide = true;
                        } else if (distanceX < 8 && distanceY > 8 && toDown && ((Fragment_WoHuoQuDe) getParentFragment()).mIsTitleHide) {//DOWN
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

            // Returning false leaves the touch unconsumed, so the host activity keeps handling it.
            return false;
        }
    };

    /**
     * Must be set before the first swipe, or the swipe's call ends in the exception that the touch
     * handler catches.
     */
    public void setUpOrDownListener(UpOrDownListener upOrDownListener) {
        this.upOrDownListener = upOrDownListener;
    }
}
