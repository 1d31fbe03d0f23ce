/*
 * Keeps the answering pager's pages in three parallel lists of fragment, title and score.
 * addFragment appends to all three together, so one position indexes the same page in each. clear
 * first removes the added fragments from the FragmentManager and then empties the lists, so the
 * pager starts from nothing.
 */
package com.talretix.preparationtools.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the answering screen, one question a page, each with its type name as title and its
 * score.
 */
public class ShijuanDatiAdapter extends FragmentPagerAdapter {

	private final FragmentManager mFragmentManager;
	/**
	 * mFragments, mTitles and mScores always have the same length, because only addFragment and
	 * clear change them.
	 */
	private final List<Fragment> mFragments = new ArrayList<Fragment>();
	private final List<String> mTitles = new ArrayList<String>();
	private final List<Double> mScores = new ArrayList<Double>();

	public ShijuanDatiAdapter(FragmentManager fm) {
		super(fm);
		mFragmentManager = fm;
	}

	public void addFragment(Fragment fragment, String title, double score) {
		mFragments.add(fragment);
		// A null title is stored as an empty string, so getPageTitle never returns null.
		mTitles.add(title == null ? "" : title);
		mScores.add(score);
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTitles.get(position);
	}

	public double getPageScore(int position) {
		return mScores.get(position);
	}

	/** Removes every page and drops its fragment from the fragment manager. */
	public void clear() {
		// A destroyed manager cannot begin a transaction, so only the lists are emptied in that
		// case.
		if (!mFragmentManager.isDestroyed()) {
			FragmentTransaction transaction = mFragmentManager.beginTransaction();
			for (Fragment fragment : mFragments) {
				// FragmentPagerAdapter adds a page's fragment only when the pager creates that
				// page, so fragments that were never shown are skipped.
				if (fragment.isAdded()) {
					transaction.remove(fragment);
				}
			}
			// commitAllowingStateLoss does not throw when clear runs after the host has saved its
			// state, where a plain commit would.
			transaction.commitAllowingStateLoss();
		}
		mFragments.clear();
		mTitles.clear();
		mScores.clear();
		notifyDataSetChanged();
	}
}
