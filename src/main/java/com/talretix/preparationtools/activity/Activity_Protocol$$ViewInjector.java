/*
 * Binds Activity_Protocol's back area, title and web view to their layout ids, and makes a click
 * on the back area call back(); reset drops all three references.
 */
package com.talretix.preparationtools.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class Activity_Protocol$$ViewInjector<T extends Activity_Protocol> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back area gets both its field and a debounced click listener, so rl_left must exist in
    // the layout or inject fails with the quoted description.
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
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");
    view = finder.findRequiredView(source, R.id.web_protocol, "field 'web_protocol'");
    target.web_protocol = finder.castView(view, R.id.web_protocol, "field 'web_protocol'");
  }

  @Override public void reset(T target) {
    target.rl_left = null;
    target.tv_center = null;
    target.web_protocol = null;
  }
}
