/*
 * Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout.listener): told when the
 * user taps a tab of a SlidingTabLayout.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

	/** A tab other than the current one was tapped; the pager has moved to it. */
	void onTabSelect(int position);

	/** The current tab was tapped again. */
	void onTabReselect(int position);
}
