/*
 * Reuses the market screen and overrides only setUpFragment, so the parent's subject and stage
 * setup is replaced by a title and a keyword search.
 */
package com.talretix.preparationtools.activity;

import android.text.TextUtils;

import com.talretix.preparationtools.fragment.Fragment_ShiChangZiYuan;

/**
 * The market resources of an advertised topic: the market list searched for the topic's keyword
 * "biaoTiGuanJianZi", under the topic's "title".
 */
public class Activity_ZhuTi_Search extends Activity_ZiYuan_ShiChang {

    @Override
    protected void setUpFragment(Fragment_ShiChangZiYuan fragment) {
        String title = getIntent().getStringExtra("title");
        setTitleText(TextUtils.isEmpty(title) ? "专题" : title);
        String keyword = getIntent().getStringExtra("biaoTiGuanJianZi");
        if (!TextUtils.isEmpty(keyword)) {
            // The field is set while the parent's onCreate runs, before the fragment is added, so
            // the fragment has the keyword from the start.
            fragment.souSuo = keyword;
        }
    }
}
