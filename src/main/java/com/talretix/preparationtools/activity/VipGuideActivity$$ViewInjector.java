/*
 * Binds VipGuideActivity's listview field to R.id.listview during ButterKnife.inject and nulls it
 * on reset; the cast to VipGuideActivity makes the parent's field the one written, even when T is
 * a subclass that declares its own listview.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class VipGuideActivity$$ViewInjector<T extends VipGuideActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    ((VipGuideActivity) target).listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void reset(T target) {
    ((VipGuideActivity) target).listview = null;
  }
}
