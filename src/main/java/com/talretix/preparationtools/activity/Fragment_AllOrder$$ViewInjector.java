/*
 * Binds the four views that the list screen needs from its inflated layout, then clears them
 * again. inject finds each required id through the ButterKnife Finder, casts it to the field's
 * type and assigns it; reset nulls the same four fields when the screen's view is destroyed.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.RefreshLayout;

public class Fragment_AllOrder$$ViewInjector<T extends com.talretix.preparationtools.activity.Fragment_AllOrder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The string passed with each id names the target field, so the Finder's error can say which
    // binding failed.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressBaring, "field 'progressBaring'");
    target.progressBaring = finder.castView(view, R.id.progressBaring, "field 'progressBaring'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
  }

  /**
   * Reached through ButterKnife.reset in onDestroyView; the fields stay null until the next
   * onCreateView injects them again.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.mRefreshLayout = null;
    target.progressBaring = null;
    target.ll_empty = null;
  }
}
