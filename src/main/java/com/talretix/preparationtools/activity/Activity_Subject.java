package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.utils.Dictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a subject from every XUE_KE entry except "全部". "xueke" is the subject code chosen now;
 * the pick returns RESULT_OK with its name under "subject".
 */
public class Activity_Subject extends BaseToolBarActivity implements AdapterView.OnItemClickListener {

    private final List<String> mSubjects = new ArrayList<String>();
    private String mCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_pick);
        setTitleText("选择学科");
        Object xueke = getIntent().getExtras() == null ? null : getIntent().getExtras().get("xueke");
        mCurrent = xueke instanceof Integer ? Dictionary.getXueKeName((Integer) xueke) : null;
        for (String subject : Dictionary.XUE_KE) {
            if (!"全部".equals(subject) && subject.length() > 0) {
                mSubjects.add(subject);
            }
        }
        ListView listView = (ListView) findViewById(R.id.lv_subject_pick);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                android.R.id.text1, mSubjects) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(mSubjects.get(position).equals(mCurrent)
                        ? Color.parseColor("#1e88e5") : Color.parseColor("#333333"));
                return view;
            }
        });
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setResult(RESULT_OK, new Intent().putExtra("subject", mSubjects.get(position)));
        finish();
    }
}
