/*
 * Shows orders as three tabbed pages: all orders, a purchase list and a member list. onCreate
 * inflates the layout, injects the pager and tab strip, then init wires them together. The adapter
 * builds one fragment per title, and the tab strip both follows the pager and moves it on a tab
 * tap. The toolbar title and back icon come from the overridden getters.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;

public class Activity_AllOrder extends BaseToolBarActivity implements ViewPager.OnPageChangeListener{

    @InjectView(R.id.viewpager)
    ViewPager    viewpager;
    @InjectView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    private MyFrgamentAdapter myFrgamentAdapter;
    /**
     * The array length sets the page count, and its order must match the fragment order in
     * getItem.
     */
    private final String[] mTitles = {

            "全部", "资源", "会员"


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allorder);
        // Injection must follow setContentView, since it looks up views in the inflated layout,
        // and it must come before init touches viewpager.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        myFrgamentAdapter = new MyFrgamentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(myFrgamentAdapter);
        viewpager.addOnPageChangeListener(this);
        // A limit of 2 with three pages keeps every page's fragment alive from any position, so
        // switching tabs does not rebuild the fragments.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);
        // Taking the titles here means the strip labels come from mTitles, while the pager's
        // getPageTitle returns the same strings.
        slidingTabLayout.setViewPager(viewpager,mTitles);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager. A tap on the current tab is ignored in
                // onTabReselect.
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    protected int getTitleText() {
        return R.string.all_order;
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
        return 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * A state adapter, so pages the pager drops may be destroyed and have their state saved;
     * getItem must return a new fragment on each call.
     */
    public class MyFrgamentAdapter extends FragmentStatePagerAdapter {

        public MyFrgamentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;

            // Position 0 gives the all-orders fragment and 1 the purchase fragment. Any other
            // position, which with three titles is only 2, gives the member fragment.
            if (position == 0) {

                fragment = Fragment_AllOrder.newInstance("", "");

            } else if (position == 1) {

                fragment = Fragment_GouMai.newInstance("", "");

            } else {

                fragment = Fragment_Huiyuan.newInstance("", "");

            }

            return fragment;

        }

        @Override
        public int getCount() {

            return mTitles.length;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];

        }

    }
}
