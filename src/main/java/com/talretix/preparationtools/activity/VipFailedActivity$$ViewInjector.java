/*
 * Binds VipFailedActivity's tv_show field to the R.id.tv_show view when ButterKnife.inject runs,
 * and sets it back to null on reset; if that view is absent, findRequiredView fails with the
 * quoted field description.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class VipFailedActivity$$ViewInjector<T extends VipFailedActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field 'tv_show'");
  }

  @Override public void reset(T target) {
    target.tv_show = null;
  }
}
