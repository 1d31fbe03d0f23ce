/*
 * Binds the fragment's progress bar and grid to its fields. inject finds each required id in the
 * source, casts it and assigns it, and reset sets both fields back to null.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class ActivityResourceDetail_Fragment_3$$ViewInjector<T extends ActivityResourceDetail_Fragment_3> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = (View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (GridView) finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  /**
   * After this the fields must be injected again before the fragment uses them.
   */
  @Override public void reset(T target) {
    target.progressBar = null;
    target.gridView = null;
  }
}
