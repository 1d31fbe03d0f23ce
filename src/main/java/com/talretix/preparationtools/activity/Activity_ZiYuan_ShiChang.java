/*
 * Creates the market fragment once, lets setUpFragment configure it before it is added, and on
 * recreation takes the restored instance instead of building a new one. Subclasses change only
 * setUpFragment.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.fragment.Fragment_ShiChangZiYuan;

/**
 * The resource market of one subject, "xueke" (its name), as a page of its own. The list and its
 * filters are Fragment_ShiChangZiYuan.
 */
public class Activity_ZiYuan_ShiChang extends BaseToolBarActivity {

    /** Whether the list's filter label shows the subject picked in its filter. */
    public boolean isNianJI = true;

    /**
     * Assigned on both creation paths, so it refers to the hosted fragment once onCreate has run.
     */
    protected Fragment_ShiChangZiYuan fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ziyuan_shichang);
        // setUpFragment is called only on this path; a restored fragment is taken from the
        // fragment manager as it is.
        if (savedInstanceState == null) {
            fragment = Fragment_ShiChangZiYuan.newInstance("", "");
            setUpFragment(fragment);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_ziyuan_shichang, fragment).commit();
        } else {
            fragment = (Fragment_ShiChangZiYuan) getSupportFragmentManager()
                    .findFragmentById(R.id.fl_ziyuan_shichang);
        }
    }

    /** Sets the title and limits the list to the subject and period; runs before the list first loads. */
    protected void setUpFragment(Fragment_ShiChangZiYuan fragment) {
        String xueke = getIntent().getStringExtra("xueke");
        setTitleText(TextUtils.isEmpty(xueke) ? "资源市场" : xueke);
        if (!TextUtils.isEmpty(xueke)) {
            fragment.setSearchXueke(xueke);
        }
        if (getIntent().hasExtra("xueDuanLeiXing")) {
            // xueDuan is overwritten only when the extra exists; otherwise the fragment keeps its
            // own value.
            fragment.xueDuan = getIntent().getIntExtra("xueDuanLeiXing", 1);
        }
    }
}
