package com.talretix.preparationtools.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.fragment.SplashItemFragment1;
import com.talretix.preparationtools.fragment.SplashItemFragment2;
import com.talretix.preparationtools.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Four-page onboarding pager; opening it records in the "splash" preferences that the pages have
 * been shown.
 */
@SuppressLint("HandlerLeak")
public class SplashActivity extends BaseActivity {

    /**
     * The number of splash pages to show.
     */
    private static final int NUM_PAGES = 4;

    /**
     * The pager widget, which handles animation and allows swiping horizontally
     * between the splash pages.
     */
    private ViewPager mPager;

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private PagerAdapter mPagerAdapter;

    private List<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Instantiate a ViewPager.
        mPager = (ViewPager) findViewById(R.id.pager);
        // Instantiate a PagerAdapter.
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        mFragments = new ArrayList<Fragment>();
    }
    private class ScreenSlidePagerAdapter extends FragmentPagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // Pages 0 to 2 use SplashItemFragment1 and page 3 uses SplashItemFragment2.
            if (position<3) {
                // Fragments are appended in call order, and the one just created is returned.
                // This does not depend on the order in which getItem is called.
                // FragmentPagerAdapter keeps created fragments, so each position is normally
                // requested only once while the fragment manager holds them.
                mFragments.add(SplashItemFragment1.newInstance(position));
            } else {
                mFragments.add(SplashItemFragment2.newInstance(position));
            }
            return mFragments.get(mFragments.size() - 1);
        }
        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    @Override
    public void setContentView() {

    }
    @Override
    protected int statusBackgroundColor() {
        // Fully transparent status bar, with alpha 00.
        return Color.parseColor("#00000000");
    }

    @Override
    public void initUtils() {

    }

    @Override
    public void onClick(View v) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewUtils.unbindDrawables(getRootView(this));
    }

    @Override
    public void initView() {
        // The flag is written as soon as the view is set up, not when the last page is reached.
        // commit() writes synchronously.
        SharedPreferences share = getSharedPreferences("splash", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putBoolean("splashed", true);
        edit.commit();
    }






    @Override
    public void Control() {

    }
}
