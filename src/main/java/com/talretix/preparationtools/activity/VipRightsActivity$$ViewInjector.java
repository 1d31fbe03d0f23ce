/*
 * Runs VipGuideActivity's binding first, which fills the parent's listview, then binds this
 * class's own listview field to the same R.id.listview view; reset clears both in the same order.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class VipRightsActivity$$ViewInjector<T extends VipRightsActivity> extends VipGuideActivity$$ViewInjector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.listview = null;
  }
}
