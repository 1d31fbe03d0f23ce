/*
 * Generated ButterKnife injector for Fragment_GouMai. inject looks up the list, refresh layout,
 * progress bar and empty-state layout by id in source, casts each and stores it in the matching
 * package-visible field of the target. reset nulls those same four fields, so after the fragment's
 * onDestroyView no view reference is left on it. The fragment triggers both calls through
 * ButterKnife.inject and ButterKnife.reset.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.RefreshLayout;

public class Fragment_GouMai$$ViewInjector<T extends com.talretix.preparationtools.activity.Fragment_GouMai> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout has no view with this
    // id, so a renamed id surfaces as an error naming 'listView' rather than a later null.
    view = (View) finder.findRequiredView(source, R.id.lv_list, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.lv_list, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.swipe_container, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.swipe_container, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.progressBaring, "field 'progressBaring'");
    target.progressBaring = (ProgressBar) finder.castView(view, R.id.progressBaring, "field 'progressBaring'");
    view = (View) finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'll_empty'");
  }

  @Override public void reset(T target) {
    // These four fields are exactly the ones inject assigns; a new @InjectView field needs a
    // matching line here and in inject.
    target.listView = null;
    target.mRefreshLayout = null;
    target.progressBaring = null;
    target.ll_empty = null;
  }
}
