/*
 * Binds the resource detail screen's views and click handlers onto an
 * Activity_ResourceDetail_New_Two, and clears them again. inject looks up each of 18 views by id
 * in source and casts it into the matching field of target. For five of those views it also
 * attaches a debouncing listener that calls a handler method on the target. reset sets the same 18
 * fields back to null.
 */
package com.talretix.preparationtools.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.SmarterSwipeRefreshLayout;

public class Activity_ResourceDetail_New_Two$$ViewInjector<T extends com.talretix.preparationtools.activity.Activity_ResourceDetail_New_Two> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, which throws when the id is absent from source. castView
   * likewise fails when the view's class does not match the field type. A layout missing any of
   * these ids therefore fails here, before any handler can run.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the bound method. It only appears in the
    // error message when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.rl_back_resourcedetail, "field 'rl_back_resourcedetail' and method 'back'");
    target.rl_back_resourcedetail = finder.castView(view, R.id.rl_back_resourcedetail, "field 'rl_back_resourcedetail'");
    // The listener captures the final target, so each click calls the method on the instance bound
    // here. ButterKnife's debouncing listener drops a second click that arrives before the first
    // has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_showpopu, "field 'rl_showpopu' and method 'openWindow'");
    target.rl_showpopu = finder.castView(view, R.id.rl_showpopu, "field 'rl_showpopu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openWindow();
        }
      });
    // im_ziyuantupian through tv_grade are header views that the activity fills later from the
    // detail response.
    view = finder.findRequiredView(source, R.id.im_ziyuantupian, "field 'im_ziyuantupian'");
    target.im_ziyuantupian = finder.castView(view, R.id.im_ziyuantupian, "field 'im_ziyuantupian'");
    view = finder.findRequiredView(source, R.id.tv_resdetail_title, "field 'tv_resdetail_title'");
    target.tv_resdetail_title = finder.castView(view, R.id.tv_resdetail_title, "field 'tv_resdetail_title'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tv_subject'");
    target.tv_subject = finder.castView(view, R.id.tv_subject, "field 'tv_subject'");
    view = finder.findRequiredView(source, R.id.tv_stage, "field 'tv_stage'");
    target.tv_stage = finder.castView(view, R.id.tv_stage, "field 'tv_stage'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tv_grade'");
    target.tv_grade = finder.castView(view, R.id.tv_grade, "field 'tv_grade'");
    view = finder.findRequiredView(source, R.id.ll_zan, "field 'll_zan' and method 'favourite'");
    target.ll_zan = finder.castView(view, R.id.ll_zan, "field 'll_zan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.favourite();
        }
      });
    // The id ll_comment is stored in the field il_comment, and a click on it calls comment().
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'il_comment' and method 'comment'");
    target.il_comment = finder.castView(view, R.id.ll_comment, "field 'il_comment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.comment();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_huoqu, "field 'tv_huoqu' and method 'huoqu'");
    target.tv_huoqu = finder.castView(view, R.id.tv_huoqu, "field 'tv_huoqu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.huoqu();
        }
      });
    // The views from here on get no click handler; only their field is set.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_pinglun, "field 'tv_pinglun'");
    target.tv_pinglun = finder.castView(view, R.id.tv_pinglun, "field 'tv_pinglun'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tv_zan'");
    target.tv_zan = finder.castView(view, R.id.tv_zan, "field 'tv_zan'");
    view = finder.findRequiredView(source, R.id.slidingTabLayout, "field 'slidingTabLayout'");
    target.slidingTabLayout = finder.castView(view, R.id.slidingTabLayout, "field 'slidingTabLayout'");
    view = finder.findRequiredView(source, R.id.tv_resource_price, "field 'tv_resource_price'");
    target.tv_resource_price = finder.castView(view, R.id.tv_resource_price, "field 'tv_resource_price'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'app_bar_layout'");
    target.app_bar_layout = finder.castView(view, R.id.app_bar_layout, "field 'app_bar_layout'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
    target.swipe_container = finder.castView(view, R.id.swipe_container, "field 'swipe_container'");
  }

  /**
   * After reset, the target's view fields are null, so any code that still reads them must run
   * before this call.
   */
  @Override public void reset(T target) {
    target.rl_back_resourcedetail = null;
    target.rl_showpopu = null;
    target.im_ziyuantupian = null;
    target.tv_resdetail_title = null;
    target.tv_subject = null;
    target.tv_stage = null;
    target.tv_type = null;
    target.tv_grade = null;
    target.ll_zan = null;
    target.il_comment = null;
    target.tv_huoqu = null;
    target.viewpager = null;
    target.tv_pinglun = null;
    target.tv_zan = null;
    target.slidingTabLayout = null;
    target.tv_resource_price = null;
    target.app_bar_layout = null;
    target.swipe_container = null;
  }
}
