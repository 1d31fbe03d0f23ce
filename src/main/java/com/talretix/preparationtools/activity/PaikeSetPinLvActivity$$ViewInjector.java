/*
 * Binds PaikeSetPinLvActivity's three RelativeLayout rows and three ImageViews to its fields
 * through ButterKnife's Finder, using numeric resource ids. Each row also gets a click listener
 * that forwards to the activity's single onViewClicked, which tells the rows apart by view id. The
 * image views get no listener. reset nulls all six fields so the target drops its view references.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PaikeSetPinLvActivity$$ViewInjector<T extends com.talretix.preparationtools.activity.PaikeSetPinLvActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is missing; the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, 2131690517, "field 'rlMeizhouCheck' and method 'onViewClicked'");
    target.rlMeizhouCheck = (RelativeLayout) finder.castView(view, 2131690517, "field 'rlMeizhouCheck'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap yields one onViewClicked
    // call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, 2131690519, "field 'rlMeidanzhouCheck' and method 'onViewClicked'");
    target.rlMeidanzhouCheck = (RelativeLayout) finder.castView(view, 2131690519, "field 'rlMeidanzhouCheck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, 2131690521, "field 'rlMeishuangzhouCheck' and method 'onViewClicked'");
    target.rlMeishuangzhouCheck = (RelativeLayout) finder.castView(view, 2131690521, "field 'rlMeishuangzhouCheck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The image views are bound as fields only; they have no click handling.
    view = finder.findRequiredView(source, 2131690518, "field 'ivMeizhou'");
    target.ivMeizhou = (ImageView) finder.castView(view, 2131690518, "field 'ivMeizhou'");
    view = finder.findRequiredView(source, 2131690520, "field 'ivDanzhou'");
    target.ivDanzhou = (ImageView) finder.castView(view, 2131690520, "field 'ivDanzhou'");
    view = finder.findRequiredView(source, 2131690522, "field 'ivShuangzhou'");
    target.ivShuangzhou = (ImageView) finder.castView(view, 2131690522, "field 'ivShuangzhou'");
  }

  /**
   * Clears every field set in inject so the target no longer holds views.
   */
  @Override public void reset(T target) {
    target.rlMeizhouCheck = null;
    target.rlMeidanzhouCheck = null;
    target.rlMeishuangzhouCheck = null;
    target.ivMeizhou = null;
    target.ivDanzhou = null;
    target.ivShuangzhou = null;
  }
}
