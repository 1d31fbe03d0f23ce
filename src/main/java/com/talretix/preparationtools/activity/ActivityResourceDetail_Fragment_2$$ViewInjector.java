/*
 * Generated ButterKnife binder for ActivityResourceDetail_Fragment_2: inject looks up the comment
 * RecyclerView, the progress bar and the empty-state layout in the inflated view and assigns them
 * to the fragment's fields, and reset nulls them again.
 */
package com.talretix.preparationtools.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class ActivityResourceDetail_Fragment_2$$ViewInjector<T extends ActivityResourceDetail_Fragment_2> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a missing view surfaces at inject time rather than later.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
  }

  /**
   * Clears exactly the three fields set by inject.
   */
  @Override public void reset(T target) {
    target.lv_list = null;
    target.progressBar = null;
    target.ll_no_data = null;
  }
}
