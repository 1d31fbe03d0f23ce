/*
 * Binds Activity_City_New's rl_left and lv_list from the source views, wires taps on rl_left to
 * target.back(), and nulls both fields again in reset.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class Activity_City_New$$ViewInjector<T extends Activity_City_New> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails with the given description when the view is absent, so both ids
      // must exist in the inflated layout.
      view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'back'");
      target.rl_left = finder.castView(view, R.id.rl_left, "field 'rl_left'");
      // The listener goes on the rl_left view itself; DebouncingOnClickListener drops rapid repeat
      // taps so back() is not called twice.
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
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
