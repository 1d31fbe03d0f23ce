/*
 * Binds the three views that MomentsActivity marks with @InjectView. inject looks up each required
 * view by its id in the source, then casts it into the matching field of the target. reset nulls
 * those same fields.
 */
package com.talretix.preparationtools.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

/**
 * Builder for ButterKnife-related methods for {@link com.talretix.preparationtools.activity.MomentsActivity}.
 *
 * @see ButterKnife
 */
public class MomentsActivity$$ViewInjector<T extends com.talretix.preparationtools.activity.MomentsActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws instead of returning null when the id is absent, and the quoted field
   * name is used in that error message, so a layout without these ids fails at injection time.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
  }

  /**
   * Drops the view references so the target no longer holds onto its views after unbinding.
   */
  @Override public void reset(T target) {
    target.swipeRefreshLayout = null;
    target.recycler_view = null;
    target.ll_no_data = null;
  }
}
