/*
 * Binds Activity_Sex's annotated view fields through ButterKnife's Finder and wires rl_left's
 * click to bakc; reset sets the same six fields back to null.
 */
package com.talretix.preparationtools.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class Activity_Sex$$ViewInjector<T extends Activity_Sex> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that carries the quoted description if the id is
    // missing from the source, so every one of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'bakc'");
    target.rl_left = finder.castView(view, R.id.rl_left, "field 'rl_left'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps on rl_left calls
    // bakc only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.bakc();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");
    view = finder.findRequiredView(source, R.id.iv_checkbox1, "field 'iv_checkbox1'");
    target.iv_checkbox1 = finder.castView(view, R.id.iv_checkbox1, "field 'iv_checkbox1'");
    view = finder.findRequiredView(source, R.id.iv_checkbox2, "field 'iv_checkbox2'");
    target.iv_checkbox2 = finder.castView(view, R.id.iv_checkbox2, "field 'iv_checkbox2'");
    view = finder.findRequiredView(source, R.id.tv_man, "field 'tv_man'");
    target.tv_man = finder.castView(view, R.id.tv_man, "field 'tv_man'");
    view = finder.findRequiredView(source, R.id.tv_woman, "field 'tv_woman'");
    target.tv_woman = finder.castView(view, R.id.tv_woman, "field 'tv_woman'");
  }

  /**
   * Clears exactly the fields that inject assigned; the click listener on the view itself is left
   * in place.
   */
  @Override public void reset(T target) {
    target.rl_left = null;
    target.tv_center = null;
    target.iv_checkbox1 = null;
    target.iv_checkbox2 = null;
    target.tv_man = null;
    target.tv_woman = null;
  }
}
