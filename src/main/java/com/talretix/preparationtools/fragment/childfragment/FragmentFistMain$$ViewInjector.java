/*
 * Binds the fragment's two injected views: inject looks up lv_list and progressBar in the given
 * source and casts them onto the target, and reset sets both fields back to null.
 */
package com.talretix.preparationtools.fragment.childfragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;
import com.talretix.pulltorefresh.PullToRefreshListView;

public class FragmentFistMain$$ViewInjector<T extends com.talretix.preparationtools.fragment.childfragment.FragmentFistMain> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name serves as the description if the required view is missing.
    view = (View) finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = (PullToRefreshListView) finder.castView(view, R.id.lv_list, "field 'lv_list'");
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override public void reset(T target) {
    target.lv_list = null;
    target.progressBar = null;
  }
}
