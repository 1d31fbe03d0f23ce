/*
 * Binds the six widgets of the keyword-search fragment's inflated layout onto its fields and
 * routes clicks on the delete button to delRecentlySearch. inject must run once the layout exists,
 * which the fragment does right after inflating in onCreateView. reset undoes the same six
 * bindings when the view is torn down.
 */
package com.talretix.preparationtools.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class Fragment_Search_KeyWrod$$ViewInjector<T extends com.talretix.preparationtools.fragment.Fragment_Search_KeyWrod> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up in source, the inflated root, and cast to the field's declared type;
   * the quoted description names the field or method in the error raised when an id is absent.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgbtn_delete, "field 'imgbtn_delete' and method 'delRecentlySearch'");
    target.imgbtn_delete = finder.castView(view, R.id.imgbtn_delete, "field 'imgbtn_delete'");
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // clears the history once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.delRecentlySearch();
        }
      });
    view = finder.findRequiredView(source, R.id.tagcontainerLayout1, "field 'tagcontainerLayout1'");
    target.tagcontainerLayout1 = finder.castView(view, R.id.tagcontainerLayout1, "field 'tagcontainerLayout1'");
    view = finder.findRequiredView(source, R.id.rl_recently_search, "field 'rlRecentlySearch'");
    target.rlRecentlySearch = finder.castView(view, R.id.rl_recently_search, "field 'rlRecentlySearch'");
    view = finder.findRequiredView(source, R.id.tagcontainerLayout2, "field 'tagcontainerLayout2'");
    target.tagcontainerLayout2 = finder.castView(view, R.id.tagcontainerLayout2, "field 'tagcontainerLayout2'");
    view = finder.findRequiredView(source, R.id.tv_empty_search, "field 'tv_empty_search'");
    target.tv_empty_search = finder.castView(view, R.id.tv_empty_search, "field 'tv_empty_search'");
    view = finder.findRequiredView(source, R.id.ll_hotkeyworld, "field 'll_hotkeyworld'");
    target.ll_hotkeyworld = finder.castView(view, R.id.ll_hotkeyworld, "field 'll_hotkeyworld'");
  }

  /**
   * Nulls exactly the fields set in inject, so the fragment keeps no widget references after
   * onDestroyView.
   */
  @Override public void reset(T target) {
    target.imgbtn_delete = null;
    target.tagcontainerLayout1 = null;
    target.rlRecentlySearch = null;
    target.tagcontainerLayout2 = null;
    target.tv_empty_search = null;
    target.ll_hotkeyworld = null;
  }
}
