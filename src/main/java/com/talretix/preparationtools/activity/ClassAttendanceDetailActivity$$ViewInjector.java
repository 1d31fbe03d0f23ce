/*
 * Binds the four views that ClassAttendanceDetailActivity uses. inject finds each required view in
 * the source by resource id, casts it to the field's type and stores it on the target. reset sets
 * the same four fields back to null. A missing id makes findRequiredView fail with the quoted
 * field name, so the layout must define all four.
 */
package com.talretix.preparationtools.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class ClassAttendanceDetailActivity$$ViewInjector<T extends ClassAttendanceDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
  }

  @Override public void reset(T target) {
    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
    target.recycler_view = null;
  }
}
