/*
 * Lists the lesson's unpublished evaluations in a pull-to-refresh RecyclerView. load() fetches
 * them by the lesson uuid, rebuilds mList in place (the same list the adapter was given) and then
 * notifies the adapter. Loading runs on every onResume and on each swipe, so coming back from the
 * detail screen always re-reads the drafts. The four extras read in onCreate are only stored and
 * passed on with a tapped draft.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.ClassAttendanceAdapter;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.KeTangPinLunListBean;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.OkhttpRequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The draft box of a lesson's classroom evaluations: the evaluations of "erpDaKeBiaoKeCiUuid" not
 * yet published. A tap opens one (ClassAttendanceDetailActivity, type 0) to edit, publish or
 * delete it; the list reloads when the user comes back. "gradeStr", "subjectStr" and
 * "sectionStr" are the lesson's grade, subject and stage.
 */
public class ClassAttendanceDraftBoxActivity extends BaseToolBarActivity {

    private String erpDaKeBiaoKeCiUuid;
    private String gradeStr;
    private String subjectStr;
    private String sectionStr;
    /**
     * Shared by reference with ClassAttendanceAdapter, so it is only changed with clear and
     * addAll; a new list assigned here would leave the adapter showing the old one.
     */
    private final List<KeTangPinLunListBean.DataBean> mList = new ArrayList<KeTangPinLunListBean.DataBean>();
    private ClassAttendanceAdapter mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tv_no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_attendance_draft_box);
        setTitleText("草稿箱");
        erpDaKeBiaoKeCiUuid = getIntent().getStringExtra("erpDaKeBiaoKeCiUuid");
        gradeStr = getIntent().getStringExtra("gradeStr");
        subjectStr = getIntent().getStringExtra("subjectStr");
        sectionStr = getIntent().getStringExtra("sectionStr");
        tv_no_data = (TextView) findViewById(R.id.tv_draft_box_no_data);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_draft_box);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_draft_box);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ClassAttendanceAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ClassAttendanceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions beyond the data, such as the footer row the adapter can show, open
                // nothing.
                if (position < mList.size()) {
                    startActivity(new Intent(ClassAttendanceDraftBoxActivity.this, ClassAttendanceDetailActivity.class)
                            .putExtra("type", 0)
                            .putExtra("erpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid)
                            .putExtra("gradeText", gradeStr)
                            .putExtra("subjectText", subjectStr)
                            .putExtra("sectionText", sectionStr)
                            .putExtra("classAttendanceBean", mList.get(position)));
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers the first show as well as every return from ClassAttendanceDetailActivity, where
        // a draft may have been edited, published or deleted.
        load();
    }

    /** The unpublished evaluations ("release" 0) of the lesson. */
    private void load() {
        // The filter lives in the path: GET_KETANG_PINGLUN, then the uuid, then release 0. The map
        // is empty, so no other parameters go with request type 0.
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.GET_KETANG_PINGLUN + "/" + erpDaKeBiaoKeCiUuid
                + "/release/0", 0, new HashMap<String, Object>(), new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                swipeRefreshLayout.setRefreshing(false);
                // Cleared before parsing, so a response whose code is not 1, or that has no data,
                // empties the screen instead of keeping the old rows.
                mList.clear();
                KeTangPinLunListBean bean = JSON.parseObject(result, KeTangPinLunListBean.class);
                if (bean != null && bean.getCode() == 1 && bean.getData() != null) {
                    mList.addAll(bean.getData());
                }
                // No page parameter is sent, so all drafts arrive at once and the footer is hidden
                // after every load.
                mAdapter.hideFooter(true);
                mAdapter.notifyDataSetChanged();
                tv_no_data.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                swipeRefreshLayout.setRefreshing(false);
                mAdapter.hideFooter(true);
                // A failure keeps the rows already shown, so the empty text appears only if
                // nothing had been loaded before.
                tv_no_data.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                showToast(errorMsg);
            }
        });
    }
}
