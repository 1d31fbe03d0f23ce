/*
 * Binds the six views of Activity_EditPassE by resource id and clears them again: inject looks up
 * each required view in the source and casts it into the target's matching field, and reset nulls
 * the same six fields so the activity stops holding the views.
 */
package com.talretix.preparationtools.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class Activity_EditPassE$$ViewInjector<T extends com.talretix.preparationtools.activity.Activity_EditPassE> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up with findRequiredView, so a layout lacking one of these ids fails here
   * instead of leaving a null field; the quoted field name is used in that error text.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content1, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content1, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_showDate, "field 'tv_showDate'");
    target.tv_showDate = finder.castView(view, R.id.tv_showDate, "field 'tv_showDate'");
    view = finder.findRequiredView(source, R.id.tv_jieshuData, "field 'tv_jieshuData'");
    target.tv_jieshuData = finder.castView(view, R.id.tv_jieshuData, "field 'tv_jieshuData'");
    view = finder.findRequiredView(source, R.id.tv_experience_num, "field 'tv_experience_num'");
    target.tv_experience_num = finder.castView(view, R.id.tv_experience_num, "field 'tv_experience_num'");
    view = finder.findRequiredView(source, R.id.tv_reference_sample, "field 'tv_reference_sample'");
    target.tv_reference_sample = finder.castView(view, R.id.tv_reference_sample, "field 'tv_reference_sample'");
    view = finder.findRequiredView(source, R.id.tv_sample, "field 'tv_sample'");
    target.tv_sample = finder.castView(view, R.id.tv_sample, "field 'tv_sample'");
  }

  /**
   * Clears exactly the fields set by inject, in the same order.
   */
  @Override public void reset(T target) {
    target.et_content = null;
    target.tv_showDate = null;
    target.tv_jieshuData = null;
    target.tv_experience_num = null;
    target.tv_reference_sample = null;
    target.tv_sample = null;
  }
}
