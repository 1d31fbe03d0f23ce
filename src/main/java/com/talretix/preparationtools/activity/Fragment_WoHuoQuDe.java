/*
 * Puts seven resource-type list fragments in a pager under a tab strip. The host gets three entry
 * points that fan out to them: searchAllRes reaches every page, exitTagDelSend the pages that have
 * a view, and allSelect the current page. fragmentList starts with new instances, and PageAdapter
 * replaces each entry with the fragment the pager really attaches. The entry points therefore
 * reach the live pages even after the state adapter restores them.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.fragment.resourcetypefragment.FragmentBaseResourceType;
import com.talretix.preparationtools.fragment.resourcetypefragment.FragmentJiaoAn;
import com.talretix.preparationtools.fragment.resourcetypefragment.FragmentKeJian;
import com.talretix.preparationtools.fragment.resourcetypefragment.FragmentShiJuan;
import com.talretix.preparationtools.fragment.resourcetypefragment.FragmentShiPin;
import com.talretix.preparationtools.fragment.resourcetypefragment.FragmentShiTi;
import com.talretix.preparationtools.fragment.resourcetypefragment.FragmentXueXiDan;
import com.talretix.preparationtools.fragment.resourcetypefragment.FragmentYueJuan;
import com.talretix.preparationtools.interface_.MyResourceTagCallBackListener;
import com.talretix.preparationtools.popup.TagPopup;
import com.talretix.preparationtools.view.ViewPagerWithoutScroll;

import java.util.ArrayList;
import java.util.List;

/**
 * The "obtained by me" page of Activity_MyResource: the resource-type pages (FragmentJiaoAn ...,
 * FragmentBaseResourceType lists, which take Activity_MyResource as their host and this fragment
 * as their parent) in a pager under a tab strip, with a keyword search over them and the tag
 * popup of the host. The pages hide and show the title by flipping mIsTitleHide as a list is
 * swiped.
 */
public class Fragment_WoHuoQuDe extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /** Whether the host's title is hidden; the list pages flip it. */
    public boolean mIsTitleHide = false;

    /** The tag filter of the host; made once the host exists. */
    public TagPopup tagPopup;

    /** One title a page, in the order of fragmentList. */
    private final String[] mTitles = new String[]{"教案", "视频", "试题", "试卷", "学习单", "课件", "阅卷"};

    /**
     * Must keep mTitles.length entries in mTitles' order, since getCount counts titles while
     * getItem and allSelect index this list.
     */
    private List<FragmentBaseResourceType> fragmentList;
    private ViewPagerWithoutScroll viewpager;

    public static Fragment_WoHuoQuDe newInstance(String param1, String param2) {
        Fragment_WoHuoQuDe fragment = new Fragment_WoHuoQuDe();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wohuoqude_new, container, false);
        // Each page gets its index as param2 (returnToToP compares it), and source 1 as in
        // Fragment_WoHuoQuDe_New.
        fragmentList = new ArrayList<>();
        fragmentList.add(FragmentJiaoAn.newInstance(1, "0"));
        fragmentList.add(FragmentShiPin.newInstance(1, "1"));
        fragmentList.add(FragmentShiTi.newInstance(1, "2"));
        fragmentList.add(FragmentShiJuan.newInstance(1, "3"));
        fragmentList.add(FragmentXueXiDan.newInstance(1, "4"));
        fragmentList.add(FragmentKeJian.newInstance(1, "5"));
        fragmentList.add(FragmentYueJuan.newInstance(1, "6"));
        viewpager = (ViewPagerWithoutScroll) view.findViewById(R.id.viewpager);
        // The child fragment manager makes this fragment the pages' parent.
        viewpager.setAdapter(new PageAdapter(getChildFragmentManager()));
        ((SlidingTabLayout) view.findViewById(R.id.slidingTabLayout)).setViewPager(viewpager, mTitles);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built once: the null check keeps a later onActivityCreated, such as after the view is
        // recreated, from replacing the popup. If the host does not implement
        // MyResourceTagCallBackListener, tagPopup stays null.
        if (tagPopup == null && getActivity() instanceof MyResourceTagCallBackListener) {
            tagPopup = new TagPopup(getActivity(), (MyResourceTagCallBackListener) getActivity());
        }
    }

    /** Lists the resources that match keyword on every page, from the first page. */
    public void searchAllRes(String keyword) {
        for (FragmentBaseResourceType page : fragmentList) {
            // Unlike the two methods below, no view check is made here, so pages without a view
            // receive the keyword too.
            page.setSouSuo(keyword);
        }
    }

    /** Leaves multi-select: hides the action bar and the check boxes of the pages on screen. */
    public void exitTagDelSend() {
        for (FragmentBaseResourceType page : fragmentList) {
            // Pages not yet created, or removed by the state adapter, have no view and are
            // skipped.
            if (page.getView() != null) {
                page.floatOut();
                page.notifyShowCkBox(false);
            }
        }
    }

    /** Checks or unchecks every row of the current page. */
    public void allSelect(boolean isSelect) {
        // The pager position indexes fragmentList directly, because both follow mTitles' order.
        FragmentBaseResourceType page = fragmentList.get(viewpager.getCurrentItem());
        if (page.getView() != null) {
            page.allSeletdorUnSelect(isSelect);
        }
    }

    private class PageAdapter extends FragmentStatePagerAdapter {

        PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            fragmentList.set(position, (FragmentBaseResourceType) item);
            return item;
        }

        @Override
        public int getCount() {
            // Seven, matching the seven fragments added in onCreateView.
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
