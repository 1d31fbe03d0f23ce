/*
 * Shows the published classroom assessments for one lesson session, identified by the
 * erpDaKeBiaoKeCiUuid extra, in a RecyclerView with pull-to-refresh. onCreate binds the views,
 * reads the intent extras and wires the adapter, then installs the refresh and click handlers.
 * onResume and each pull-to-refresh call getData, which clears the shared mList and refills it
 * from one asynchronous request. isLoading is raised by a refresh and cleared in both callbacks,
 * and it blocks touches on the list meanwhile. Item taps open the detail screen, the add button
 * opens the editor, and the toolbar text opens the draft box.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.ClassAttendanceAdapter;
import com.talretix.preparationtools.adapter.util.SpacesItemDecoration;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.KeTangPinLunListBean;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.OkhttpRequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课堂评价
 */

public class ClassAttendanceActivity extends BaseToolBarActivity {

    /**
     * 课堂评价列表RecyclerView
     */
    @InjectView(R.id.lv_class_attendance)
    RecyclerView lv_class_attendance;
    /**
     * 添加课堂评价
     */
    @InjectView(R.id.tv_add_class_attendance)
    TextView tv_add_class_attendance;
    /**
     * 没有评价时视图
     */
    @InjectView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * 刷新控件
     */
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read once from the intent in init and passed unchanged to the request URL and to every
     * screen this one opens; a missing extra stays null.
     */
    private String erpDaKeBiaoKeCiUuid;
    private String gradeText;
    private String sectionText;
    /**
     * 学科标签名称
     */
    private String subjectText;
    /**
     * 分页参数
     */
    private int pageNum = 1;

    /**
     * The adapter is given mList; getData changes that list in place and then calls
     * notifyDataSetChanged rather than handing the adapter a new list.
     */
    private ClassAttendanceAdapter mAdapter;
    private List<KeTangPinLunListBean.DataBean> mList = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * isLoading is set only by pull-to-refresh and cleared by either callback; while it is true
     * the list's touch listener swallows all touches.
     */
    private boolean isLoadMore = false, isLoading = false;

    private LinearLayoutManager layoutManager;
    /**
     * Passed once to SpacesItemDecoration in init, so changing this field afterwards does not
     * affect the decoration already added.
     */
    private int spacingInPixels = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classattendanceactivity);

        // Binding must come before init, initRefresh and initCrol because each of them uses the
        // injected views. init must also run before initCrol, which registers the item listener on
        // the mAdapter that init creates.
        ButterKnife.inject(this);
        init();
        initRefresh();
        initCrol();
    }

    private void initRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The spinner scales as it appears and comes to rest 150 pixels below the top of the
        // layout.
        swipeRefreshLayout.setProgressViewEndTarget(true, 150);
    }

    private void init() {

        // Absent extras come back as null; a null uuid would be concatenated as the text "null"
        // into the request path in getData.
        gradeText = getIntent().getStringExtra("gradeText");
        sectionText = getIntent().getStringExtra("sectionText");
        subjectText = getIntent().getStringExtra("subjectText");
        erpDaKeBiaoKeCiUuid = getIntent().getStringExtra("erpDaKeBiaoKeCiUuid");

        mAdapter = new ClassAttendanceAdapter(this, mList);
        layoutManager = new LinearLayoutManager(this);
        lv_class_attendance.setLayoutManager(layoutManager);
        lv_class_attendance.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        lv_class_attendance.setAdapter(mAdapter);

        // Returning true consumes the event, so during a pull-to-refresh the list ignores scrolls
        // and taps until a callback resets isLoading.
        lv_class_attendance.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isLoading) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate, so coming back from the
        // add, detail or draft screens shows the current list.
        pageNum = 1;
        getData();

    }


    private void getData() {
        // Clearing first keeps old and new rows from mixing. The list stays empty until a response
        // arrives, and stays empty on failure.
        mList.clear();
        mAdapter.notifyDataSetChanged();

        // A pull-to-refresh already shows its own spinner, so the blocking progress dialog appears
        // only for other loads and never while the activity is finishing.
        if (!swipeRefreshLayout.isRefreshing() && !isFinishing()) {
            showProgress("加载中...", false);
        } else {
            dismissProgress();
        }

        // Method code 0 with an empty parameter map; the session uuid and the "/release/1" suffix
        // travel in the path.
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.GET_KETANG_PINGLUN + "/" + erpDaKeBiaoKeCiUuid +
                "/release/1", 0, new HashMap<String, Object>(), new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                dismissProgress();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                isLoading = false;
                // Only a response code of 1 counts as success. Any other code adds nothing and
                // hides the footer.
                KeTangPinLunListBean mKeTangPinLunListBean = JSON.parseObject(result, KeTangPinLunListBean.class);
                if (mKeTangPinLunListBean.getCode() == 1) {
                    List<KeTangPinLunListBean.DataBean> data = mKeTangPinLunListBean.getData();
                    mList.addAll(data);
                    // Fewer than ten items hides the adapter footer; for example 7 items hide it,
                    // while exactly 10 leave it shown.
                    if (mKeTangPinLunListBean.getData().size() < 10) {
                        mAdapter.hideFooter(true);
                    } else {
                        mAdapter.hideFooter(false);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.hideFooter(true);
                }
                // Runs after either branch, so the no-data text always reflects the final list
                // size, whatever the response code was.
                if (mList.size() <= 0) {
                    tv_no_data.setText(getResources().getString(R.string.classroom_assessment_no_data));
                    tv_no_data.setVisibility(View.VISIBLE);
                } else {
                    tv_no_data.setText("");
                    tv_no_data.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // getData cleared mList before sending, so after a failure this branch normally
                // shows the no-data text; the error message is still shown as a toast.
                if (mList.size() <= 0) {
                    tv_no_data.setText(getResources().getString(R.string.classroom_assessment_no_data));
                    tv_no_data.setVisibility(View.VISIBLE);
                } else {
                    tv_no_data.setText("");
                    tv_no_data.setVisibility(View.GONE);
                }
                dismissProgress();
                mAdapter.hideFooter(true);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                isLoading = false;
                isLoadMore = false;
                showToast(errorMsg);
            }
        });

    }


    private void initCrol() {


        lv_class_attendance.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();


            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing is set before getData so that its isRefreshing check skips the
                // progress dialog. Raising isLoading makes the touch listener block the list until
                // a callback clears it.
                swipeRefreshLayout.setRefreshing(true);
                pageNum = 1;
                isLoading = true;
                getData();
            }
        });


        mAdapter.setOnItemClickListener(new ClassAttendanceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions at or beyond mList.size(), such as any extra row the adapter adds,
                // open nothing.
                if (mList.size() > position) {
                    Intent intent = new Intent(ClassAttendanceActivity.this, ClassAttendanceDetailActivity.class);
                    // type 1 makes the detail screen title the item as published and offer only
                    // deletion from its menu.
                    intent.putExtra("type", 1);
                    intent.putExtra("erpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
                    intent.putExtra("gradeText", gradeText);
                    intent.putExtra("subjectText", subjectText);
                    intent.putExtra("sectionText", sectionText);
                    // The bean is sent as a Serializable extra and read back with
                    // getSerializableExtra by the detail screen.
                    intent.putExtra("classAttendanceBean", mList.get(position));
                    startActivity(intent);
                }

            }
        });

        tv_add_class_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ClassAttendanceActivity.this, AddClassAttendanceActivity.class)
                        .putExtra("erpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid)
                        .putExtra("gradeText", gradeText)
                        .putExtra("subjectText", subjectText)
                        .putExtra("sectionText", sectionText)
                );

            }
        });
    }


    @Override
    protected void onRightButtonTextClick(View view) {
        super.onRightButtonTextClick(view);
        // The draft box receives the labels under gradeStr, subjectStr and sectionStr, not the
        // gradeText-style keys used for the other screens.
        startActivity(new Intent(ClassAttendanceActivity.this, ClassAttendanceDraftBoxActivity.class)
                .putExtra("erpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid)
                .putExtra("gradeStr", gradeText)
                .putExtra("subjectStr", subjectText)
                .putExtra("sectionStr", sectionText)
        );
    }

    @Override
    protected int getTitleText() {
        return R.string.classroom_assessment;
    }

    @Override
    protected int getLeftIcon() {
        return R.drawable.icon_back_2;
    }

    @Override
    protected int getRightIcon() {
        return 0;
    }

    @Override
    protected int getRightText() {
        return R.string.look_at_the_draft;
    }

    @Override
    protected int getLeftText() {
        return 0;
    }

    @Override
    protected int getRithtTextMargin() {
        return 25;
    }
}
