/*
 * Binds Activity_District's list and back-bar fields from its inflated views and clears them
 * again. inject looks up each required view by id and casts it into the target field. It makes the
 * back bar call target.back() through a debouncing click listener that drops rapid repeat clicks.
 * reset nulls both fields.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class Activity_District$$ViewInjector<T extends com.talretix.preparationtools.activity.Activity_District> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the text names the field and method for
    // that error message.
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'back'");
    target.rl_left = finder.castView(view, R.id.rl_left, "field 'rl_left'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
  }

  @Override public void reset(T target) {
    target.rl_left = null;
    target.lv_list = null;
  }
}
