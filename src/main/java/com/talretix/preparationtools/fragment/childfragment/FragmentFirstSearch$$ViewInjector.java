/*
 * Binds the search fragment's list view and refresh layout by resource id from the inflated view,
 * and fails with a message naming the field when either view is missing; reset clears both
 * references.
 */
package com.talretix.preparationtools.fragment.childfragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.RefreshLayout;

public class FragmentFirstSearch$$ViewInjector<T extends FragmentFirstSearch> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_markeresource, "field 'lv_markeresource'");
    target.lv_markeresource = (ListView) finder.castView(view, R.id.lv_markeresource, "field 'lv_markeresource'");
    view = (View) finder.findRequiredView(source, R.id.swipe_container, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.swipe_container, "field 'mRefreshLayout'");
  }

  /**
   * Runs from ButterKnife.reset in the fragment's onDestroyView, so the destroyed views are no
   * longer held.
   */
  @Override public void reset(T target) {
    target.lv_markeresource = null;
    target.mRefreshLayout = null;
  }
}
