/*
 * onCreate sets up a horizontal list bound to mAds and starts loadAds. loadAds fetches the
 * advertisements and refills mAds in place before notifying the adapter. The ad list is hidden
 * whenever mAds ends up empty, and the apply button opens the application form.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.TeacherLaoshiGuangGaoAdapterRv;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.TeacherGuangGaoBean;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.OkhttpRequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shown to a user who is not yet one of the platform's teachers when they open online lessons:
 * what the teachers do, the teachers' advertisement videos, and the way to apply
 * (Activity_TeacherForm).
 */
public class TeacherZhaoMuActivity extends BaseToolBarActivity {

    /**
     * Changed only in place, since the adapter was given this list.
     */
    private final List<TeacherGuangGaoBean.DataBean> mAds = new ArrayList<TeacherGuangGaoBean.DataBean>();
    private TeacherLaoshiGuangGaoAdapterRv mAdapter;
    /**
     * Kept as a plain View because only its visibility changes later.
     */
    private View rv_ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_zhaomu);
        setTitleText("名师招募");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_teacher_zhaomu_ads);
        rv_ads = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new TeacherLaoshiGuangGaoAdapterRv(this, mAds);
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.btn_teacher_zhaomu_apply).setOnClickListener(this);
        loadAds();
    }

    private void loadAds() {
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.GET_ADVERTISINT, 0,
                new HashMap<String, Object>(), new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                JSONObject json = JSON.parseObject(result);
                // Data is read only when the response parses and its code is 1; any other code is
                // treated as no ads.
                JSONArray data = json == null || json.getIntValue("code") != 1 ? null : json.getJSONArray("data");
                // Cleared before adding, so a reply without data empties the list and hides it.
                mAds.clear();
                if (data != null) {
                    mAds.addAll(data.toJavaList(TeacherGuangGaoBean.DataBean.class));
                }
                mAdapter.notifyDataSetChanged();
                rv_ads.setVisibility(mAds.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A failed request keeps whatever ads were shown and only applies the visibility
                // rule again.
                rv_ads.setVisibility(mAds.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the apply button is handled; other clicks do nothing.
        if (v.getId() == R.id.btn_teacher_zhaomu_apply) {
            startActivity(new Intent(this, Activity_TeacherForm.class));
        }
    }
}
