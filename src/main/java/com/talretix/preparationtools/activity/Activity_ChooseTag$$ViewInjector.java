/*
 * Connects the back row, title and list fields of Activity_ChooseTag to their views, and reset
 * clears all three. The back row's debounced listener calls the no-argument onClick, which
 * finishes the screen; the onClick(View) overload is not involved.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class Activity_ChooseTag$$ViewInjector<T extends Activity_ChooseTag> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back_subject, "field 'rl_back_subject' and method 'onClick'");
    target.rl_back_subject = finder.castView(view, R.id.rl_back_subject, "field 'rl_back_subject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");
    view = finder.findRequiredView(source, R.id.lv_sub, "field 'lv_sub'");
    // The cast is to ListView, so an id bound to another view type fails here rather than later in
    // initView.
    target.lv_sub = finder.castView(view, R.id.lv_sub, "field 'lv_sub'");
  }

  @Override public void reset(T target) {
    target.rl_back_subject = null;
    target.tv_center = null;
    target.lv_sub = null;
  }
}
