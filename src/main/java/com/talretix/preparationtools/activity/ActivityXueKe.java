/*
 * Shows the subjects passed in the intent in a grid and opens Activity_ZiYuan_ShiChang for the
 * tapped one. onCreate must call initView, initDate and initCorl in that order: initDate needs the
 * RecyclerView found by initView, and initCorl sets the click listener on the adapter that
 * initDate creates.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.XueKeMoreAdapter;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.HuoQuSouSuoZiYuanEntity;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.view.FullyGridLayoutManager;

import java.util.ArrayList;

public class ActivityXueKe extends BaseToolBarActivity {

    RecyclerView recycler_xueke;
    XueKeMoreAdapter adapter;
    /**
     * Read from the intent with 0 as default, shown in the title through Dictionary.NewXueDuan and
     * forwarded unchanged to the next screen.
     */
    int xueDuanLeiXing;

    /**
     * Replaced in initDate by the intent's allXueKeList extra; getSerializableExtra returns null
     * when that extra is absent, so the empty list made here does not carry over.
     */
    ArrayList<HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean> xueKeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xueke);
        initView();
        initDate();
        initCorl();
    }

    private void initCorl() {
        adapter.setOnItemClickListener(new XueKeMoreAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                // The adapter hands over the clicked item as Object; the cast expects a
                // XueKeLeiXingListBean.
                HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean xueKeLeiXingListBean = (HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean) data;

                // Only the subject's name is passed on, as "xueke", not the whole bean.
                startActivity(new Intent(ActivityXueKe.this, Activity_ZiYuan_ShiChang.class).
                        putExtra("xueke", xueKeLeiXingListBean.getXueKeLeiXingMingCheng()).
                        putExtra("xueDuanLeiXing", xueDuanLeiXing));
            }
        });
    }

    private void initView() {
        recycler_xueke = (RecyclerView) findViewById(R.id.recycler_xueke);
    }

    private void initDate() {
        xueDuanLeiXing = getIntent().getIntExtra("xueDuanLeiXing",0);
        setTitleText(Dictionary.NewXueDuan(xueDuanLeiXing)+"学科");

        xueKeList = (ArrayList<HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean>) getIntent().getSerializableExtra("allXueKeList");


        // The layout manager is created with a count of 4, and nested scrolling is turned off on
        // the list.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(ActivityXueKe.this,4);
        recycler_xueke.setNestedScrollingEnabled(false);
        recycler_xueke.setLayoutManager(gridLayoutManager);
        adapter = new XueKeMoreAdapter(ActivityXueKe.this,xueKeList);
        recycler_xueke.setAdapter(adapter);

    }

    @Override
    protected void setTitleText(String titlext) {
        super.setTitleText(titlext);
    }

    @Override
    protected int getLeftIcon() {
        // Only the left slot gets an icon; the other three hooks return 0.
        return R.drawable.icon_back_2;
    }


    @Override
    protected int getRightIcon() {
        return 0;
    }

    @Override
    protected int getRightText() {
        return 0;
    }

    @Override
    protected int getLeftText() {
        return 0;
    }

}
