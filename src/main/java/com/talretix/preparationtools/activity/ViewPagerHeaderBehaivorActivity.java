/*
 * Hosts six pages of one fragment type under a sliding tab strip, and moves the pager in step with
 * a quick-return header that hides or shows. onCreate first looks up the views, then builds the
 * fragment list and attaches the adapter, then wires the tab strip, so the strip is bound only
 * after the pager has its adapter. The inner adapter reads fragmentList and mTitles from the
 * activity, so both must keep the same length and order. onHide and onShow implement the
 * QuickReturnHeaderBehavior listener, and tapping tv_filter adds deletable tags to tagview.
 */
package com.talretix.preparationtools.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.fragment.ViewPagerFragment;
import com.talretix.preparationtools.view.QuickReturnHeaderBehavior;

import java.util.ArrayList;
import java.util.List;

import me.kaede.tagview.Tag;
import me.kaede.tagview.TagView;

public class ViewPagerHeaderBehaivorActivity extends BaseToolBarActivity
implements QuickReturnHeaderBehavior.QuickReturnHeaderBehaviorListener,View.OnClickListener {
    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewpager;
    /**
     * Filled once in addShiChangZiyuanFragment; getItem indexes it directly, so its order must
     * match mTitles.
     */
    private List<ViewPagerFragment> fragmentList;
    /**
     * Tab labels. Their count is the page count that getCount reports, so the array must not be
     * longer than fragmentList or getItem would index past the list.
     */
    private final String[] mTitles = {
            "学习单", "教案", "视频",
            "试题", "试卷", "课件"
    };
    private MyFrgamentAdapter viewPagerAdapter;
    private TextView tv_filter;
    private TagView tagview;
    private LinearLayout ll_filter_condition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager_header_behaivor);
        // Views are looked up first because the next two calls dereference viewpager,
        // slidingTabLayout and tv_filter.
        findView();
        addShiChangZiyuanFragment();
        initCtrol();
    }

    private void findView() {
        viewpager = (ViewPager)findViewById(R.id.viewpager);
        slidingTabLayout = (SlidingTabLayout)findViewById(R.id.slidingTabLayout);
        tv_filter = (TextView)findViewById(R.id.tv_filter);
        tagview = (TagView)findViewById(R.id.tagview);
        ll_filter_condition = (LinearLayout)findViewById(R.id.ll_filter_condition);
    }

    private void initCtrol() {

        // Binds the tabs to the pager with explicit titles, so the tab count comes from mTitles
        // rather than from the adapter.
        slidingTabLayout.setViewPager(viewpager,mTitles);
        // Tapping a tab moves the pager to that index. Reselecting the current tab does nothing.
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        tv_filter.setOnClickListener(this);
    }

    private void addShiChangZiyuanFragment() {
        ViewPagerFragment xueXiDan = ViewPagerFragment.newInstance();
        ViewPagerFragment jiaoAn = ViewPagerFragment.newInstance();
        ViewPagerFragment shiPin = ViewPagerFragment.newInstance();
        ViewPagerFragment shiTi = ViewPagerFragment.newInstance();
        ViewPagerFragment shiJuan = ViewPagerFragment.newInstance();
        ViewPagerFragment keJian = ViewPagerFragment.newInstance();

        fragmentList = new ArrayList<>();
        fragmentList.add(xueXiDan);
        fragmentList.add(jiaoAn);
        fragmentList.add(shiPin);
        fragmentList.add(shiTi);
        fragmentList.add(shiJuan);
        fragmentList.add(keJian);

        // The adapter is created only when none exists, so a repeat call keeps the old adapter
        // while fragmentList is replaced with fresh instances.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new MyFrgamentAdapter(getSupportFragmentManager());
        }
        viewpager.setAdapter(viewPagerAdapter);
        // Keeps two pages alive on each side of the current one; at page 0, pages 1 and 2 are
        // retained. Pages farther away are destroyed by the state adapter and requested again
        // through getItem when revisited.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);
    }

    public class MyFrgamentAdapter extends FragmentStatePagerAdapter
    {

        public MyFrgamentAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Returns the pre-built instance instead of creating one, so a page that is destroyed
            // and later rebuilt gets the same fragment object back.
            return fragmentList.get(position);
        }

        @Override
        public int getCount()
        {
            return mTitles.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return mTitles[position];
        }
    }

    @Override
    public void onHide(View child) {
        // Slides the pager up by the header height with an accelerating curve, so it follows the
        // header off screen; a 120 px header gives translationY -120.
        viewpager.animate().translationY(-child.getHeight()).setInterpolator(new AccelerateInterpolator(2)).start();

        ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) viewpager.getLayoutParams();
        // A negative bottom margin equal to the header height stretches the pager to the bottom
        // edge while translated; onShow resets it.
        lps.bottomMargin = -child.getHeight();
        viewpager.requestLayout();
    }

    @Override
    public void onShow(View child) {
        // Returns the pager to its laid-out position with a decelerating curve, the reverse of the
        // onHide animation.
        viewpager.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();

        ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) viewpager.getLayoutParams();
        lps.bottomMargin = 0;
        viewpager.requestLayout();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_filter:
                addTagTest();
                break;
        }
    }

    private void addTagTest() {
        // Each tap adds ten more tags with ids clear0 to clear9, each using the same text, colours
        // and background.
        for (int i = 0; i < 10; i++) {
            Tag tagfor_clear = new Tag(getResources().getString(R.string.clear));
            tagfor_clear.id_ = "clear"+i;
            tagfor_clear.isDeletable = true;
            tagfor_clear.tagTextColor = getResources().getColor(R.color.blue_2FB4EE);
            tagfor_clear.deleteIndicatorColor = Color.parseColor("#DDDDDD");
            tagfor_clear.background = getResources().getDrawable(R.drawable.bg_tag_white);
            tagview.addTag(tagfor_clear);
        }
    }
}
