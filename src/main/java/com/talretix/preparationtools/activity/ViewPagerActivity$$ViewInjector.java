/*
 * Binds the five view fields of ViewPagerActivity to their views by id. inject looks up each id in
 * the given source as a required view, casts it and assigns the matching field. reset sets the
 * same five fields back to null.
 */
package com.talretix.preparationtools.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

/** Finds views for {@link ViewPagerActivity}. */
public class ViewPagerActivity$$ViewInjector<T extends ViewPagerActivity> implements ButterKnife.Injector<T> {
  /**
   * Each field is found and cast in two steps; the quoted field name is used in the message when a
   * view is missing.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_Top_Back, "field 'll_Top_Back'");
    target.ll_Top_Back = finder.castView(view, R.id.ll_Top_Back, "field 'll_Top_Back'");
    view = finder.findRequiredView(source, R.id.tv_select_pic, "field 'tv_select_pic'");
    target.tv_select_pic = finder.castView(view, R.id.tv_select_pic, "field 'tv_select_pic'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    view = finder.findRequiredView(source, R.id.ll_Top_Event, "field 'll_Top_Event'");
    target.ll_Top_Event = finder.castView(view, R.id.ll_Top_Event, "field 'll_Top_Event'");
  }

  /**
   * Clears every bound field so the target no longer holds its views.
   */
  @Override public void reset(T target) {
    target.mViewPager = null;
    target.ll_Top_Back = null;
    target.tv_select_pic = null;
    target.rl_bottom = null;
    target.ll_Top_Event = null;
  }
}
