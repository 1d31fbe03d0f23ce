/*
 * Builds one stage name per entry of Dictionary.ALL_XUE_DUAN, highlights the stage passed in and,
 * on a tap, sends the chosen stage through the WatchListener singleton before closing. Row
 * positions and stage values differ by one throughout: row 0 is stage 1.
 */
package com.talretix.preparationtools.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.mvp.presenters.WatchListener;
import com.talretix.preparationtools.utils.Dictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the school stage the home page shows. "xueduan" is the stage shown now (values from 1, in
 * the order of Dictionary.ALL_XUE_DUAN); the pick goes to the listeners of WatchListener (the main
 * screen takes it as its stage) and the screen closes.
 */
public class ActivityLearningPeriod extends BaseToolBarActivity implements AdapterView.OnItemClickListener {

    private final List<String> mNames = new ArrayList<String>();
    private int mCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_period);
        setTitleText("选择学段");
        // The extra is fetched as a plain Object so that a missing or non-Integer value falls back
        // to stage 1 instead of failing a typed read.
        Object xueduan = getIntent().getExtras() == null ? null : getIntent().getExtras().get("xueduan");
        mCurrent = xueduan instanceof Integer ? (Integer) xueduan : 1;
        for (int i = 1; i <= Dictionary.ALL_XUE_DUAN.length; i++) {
            String name = Dictionary.NewXueDuan(i);
            // A name from NewXueDuan is used when it is not empty. Otherwise the array entry at i
            // - 1 is used, which keeps row i - 1 for stage i.
            mNames.add(TextUtils.isEmpty(name) ? Dictionary.ALL_XUE_DUAN[i - 1] : name);
        }
        ListView listView = (ListView) findViewById(R.id.lv_learning_period);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                android.R.id.text1, mNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // The colour is set on every call, not only for new views, because a recycled view
                // keeps its last colour. For example, mCurrent 2 colours row 1 blue and every
                // other row grey.
                view.setTextColor(position + 1 == mCurrent ? Color.parseColor("#1e88e5") : Color.parseColor("#333333"));
                return view;
            }
        });
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener is told before finish, so the pick is delivered even though the screen
        // returns no activity result.
        WatchListener.getInstance().notifyUpdate(position + 1);
        finish();
    }
}
