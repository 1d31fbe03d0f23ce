/*
 * Binds the search screen's views into the activity's fields and wires up their clicks. inject
 * looks up each required view from the source and casts it into the matching field. It attaches
 * click listeners so the back area calls back() and the right-hand text calls search(). reset
 * clears the same three fields.
 */
package com.talretix.preparationtools.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class SearchKeywordActivity$$ViewInjector<T extends com.talretix.preparationtools.activity.SearchKeywordActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'back'");
    target.rl_left = finder.castView(view, R.id.rl_left, "field 'rl_left'");
    // ButterKnife's debouncing listener drops taps that arrive before an earlier tap has finished
    // dispatching.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    // The search field gets no listener here; the activity sets up its keyboard search action
    // itself.
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'et_search_content'");
    target.et_search_content = finder.castView(view, R.id.et_search_content, "field 'et_search_content'");
    view = finder.findRequiredView(source, R.id.tv_rignt, "field 'tv_rignt' and method 'search'");
    target.tv_rignt = finder.castView(view, R.id.tv_rignt, "field 'tv_rignt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.search();
        }
      });
  }

  /**
   * Only the fields are nulled; the listeners attached in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.rl_left = null;
    target.et_search_content = null;
    target.tv_rignt = null;
  }
}
