/*
 * Binds the four views that ClassAttendanceActivity uses. inject finds each required view in the
 * source by its resource id, casts it to the field's type and stores it on the target. reset sets
 * the same four fields back to null. findRequiredView fails with the quoted field description when
 * an id is absent, so the layout must define all four ids before inject runs.
 */
package com.talretix.preparationtools.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class ClassAttendanceActivity$$ViewInjector<T extends ClassAttendanceActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_class_attendance, "field 'lv_class_attendance'");
    target.lv_class_attendance = finder.castView(view, R.id.lv_class_attendance, "field 'lv_class_attendance'");
    view = finder.findRequiredView(source, R.id.tv_add_class_attendance, "field 'tv_add_class_attendance'");
    target.tv_add_class_attendance = finder.castView(view, R.id.tv_add_class_attendance, "field 'tv_add_class_attendance'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'");
    target.tv_no_data = finder.castView(view, R.id.tv_no_data, "field 'tv_no_data'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void reset(T target) {
    target.lv_class_attendance = null;
    target.tv_add_class_attendance = null;
    target.tv_no_data = null;
    target.swipeRefreshLayout = null;
  }
}
