/*
 * Binds VipGuideActivity_'s listview to R.id.listview_channel and swipeRefreshLayout to
 * R.id.swipeLayout during ButterKnife.inject, and clears both on reset. The ids come from the
 * @InjectView annotations, not from the field names, and a missing view makes findRequiredView
 * fail with the quoted description.
 */
package com.talretix.preparationtools.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class VipGuideActivity_$$ViewInjector<T extends VipGuideActivity_> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_channel, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview_channel, "field 'listview'");

    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.swipeLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void reset(T target) {
    target.listview = null;
    target.swipeRefreshLayout = null;
  }
}
