/*
 * Shows seven resource-type child fragments in a pager with a sliding tab strip above it.
 * onCreateView inflates the layout, injects the views and then calls init. init builds the child
 * list, attaches the adapter to the pager and links the tab strip to both the pager and mTitles.
 * Tabs and pages share one index: mTitles[i] labels fragmentList.get(i). Tapping a tab moves the
 * pager, and the strip follows the pager through setViewPager.
 */
package com.talretix.preparationtools.fragment.resourcetypefragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.view.ViewPagerWithoutScroll;

import java.util.ArrayList;
import java.util.List;

public class Fragment_WoHuoQuDe_New extends Fragment implements ViewPager.OnPageChangeListener {
	
	/**
	 * These fields are set by the generated injector during onCreateView and are null before then.
	 */
	@InjectView(R.id.slidingTabLayout)
	SlidingTabLayout slidingTabLayout;
	@InjectView(R.id.viewpager)
	ViewPagerWithoutScroll viewpager;
	
	@InjectView(R.id.btn_shaixuan)
	Button btn_shaixuan;
	@InjectView(R.id.rl_shaixuan)
	RelativeLayout rl_shaixuan;
	@InjectView(R.id.ll_SlidingTabLayout_)
	RelativeLayout ll_SlidingTabLayout_;
	@InjectView(R.id.view_slidingTabLayout)
	View view_slidingTabLayout;
	@InjectView(R.id.rl_over_slidingTabLayout)
	RelativeLayout rl_over_slidingTabLayout;
	@InjectView(R.id.ll_SlidingTabLayout)
	RelativeLayout ll_SlidingTabLayout;
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	/**
	 * Built in initFragment, and read by the adapter's getItem by page index.
	 */
	private List<Fragment> fragmentList;
	private String mParam1;
	private String mParam2;

	DialogHelper dialogHelper;

	MyFrgamentAdapter myFrgamentAdapter;
	private FragmentShiJuan fragmentShiJuan;
	private FragmentXueXiDan fragmentXueXiDan;
	private FragmentJiaoAn fragmentJiaoAn;
	private FragmentShiPin fragmentShiPin;
	private FragmentShiTi fragmentShiTi;
	private FragmentKeJian fragmentKeJian;
	private FragmentYueJuan fragmentYueJuan;

	/**
	 * The order must match the order in which initFragment adds pages, because index i is both the
	 * tab label and the page. The adapter takes its page count from this array's length, 7, so
	 * fragmentList must hold at least this many entries.
	 */
	private final String[] mTitles = new String[]{"教案", "视频", "试题","试卷", "学习单","课件", "阅卷"};

	private int whicType = -1;

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment Fragment_WoHuoQuDe_New.
	 */
	public static Fragment_WoHuoQuDe_New newInstance(String param1, String param2) {
		Fragment_WoHuoQuDe_New fragment = new Fragment_WoHuoQuDe_New();
		// The bundle is kept as the fragment's arguments, so the values survive recreation by the
		// system and are read back in onCreate.
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}
	
	public Fragment_WoHuoQuDe_New() {
		// Required empty public constructor
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are null when the fragment is built with the plain constructor rather than
		// newInstance, and both params then stay null.
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_wohuoqude_new, container, false);
		// Injection has to come first, because init dereferences viewpager and slidingTabLayout.
		ButterKnife.inject(this, view);
		init();
		return view;
	}

	/**
	 * Called from onCreateView after the views are injected, to wire the pager and tabs.
	 */
	private void init() {
		// initFragment runs before the adapter is created, because getItem reads fragmentList as
		// soon as the pager asks for pages.
		initFragment();
		dialogHelper = new DialogHelper(getActivity());

		// The adapter uses the child fragment manager, so the pages belong to this fragment.
		myFrgamentAdapter = new MyFrgamentAdapter(getChildFragmentManager());
		viewpager.setAdapter(myFrgamentAdapter);
		viewpager.addOnPageChangeListener(this);
		// The pager keeps up to three pages on each side of the current one alive. From page 0,
		// that means pages 1 to 3 stay created.
		viewpager.setOffscreenPageLimit(3);
		viewpager.setCurrentItem(0);
		// The strip uses mTitles as labels and tracks the pager's scrolling to move its indicator.
		slidingTabLayout.setViewPager(viewpager, mTitles);
		slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				// A tab tap selects the matching page. Tapping the current tab again does nothing,
				// because onTabReselect is empty.
				viewpager.setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {

			}
		});

	}

	private void initCtrol() {

	}

	/**
	 * Each child is created with newInstance(1, ""). The add order defines the pages: 0 JiaoAn, 1
	 * ShiPin, 2 ShiTi, 3 ShiJuan, 4 XueXiDan, 5 KeJian, 6 YueJuan, which lines up with mTitles.
	 */
	private void initFragment() {
		fragmentList = new ArrayList<>();
		fragmentShiJuan = FragmentShiJuan.newInstance(1, "");
		fragmentXueXiDan = FragmentXueXiDan.newInstance(1, "");
		fragmentJiaoAn = FragmentJiaoAn.newInstance(1, "");
		fragmentShiPin = FragmentShiPin.newInstance(1, "");
		fragmentShiTi = FragmentShiTi.newInstance(1, "");
		fragmentKeJian = FragmentKeJian.newInstance(1, "");
		fragmentYueJuan = FragmentYueJuan.newInstance(1, "");
		fragmentList.add(fragmentJiaoAn);
		fragmentList.add(fragmentShiPin);
		fragmentList.add(fragmentShiTi);
		fragmentList.add(fragmentShiJuan);
		fragmentList.add(fragmentXueXiDan);
		fragmentList.add(fragmentKeJian);
		fragmentList.add(fragmentYueJuan);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		SysooLin.i("onDetach");
		super.onDetach();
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
	 * The state adapter may destroy pages outside the offscreen limit and save their state. It
	 * calls getItem again when those pages return, and getItem hands back the same instance from
	 * fragmentList.
	 */
	public class MyFrgamentAdapter extends FragmentStatePagerAdapter {

		public MyFrgamentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}

		@Override
		public int getCount() {
			// The count comes from mTitles, not from fragmentList, so the two must stay the same
			// length for getItem to find each position.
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
