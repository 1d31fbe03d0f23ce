/*
 * Binds the ranking screen's widgets to the activity. inject looks up each required view by id in
 * the source, casts it to its widget type and stores it in the matching field. reset sets those
 * same five fields back to null.
 */
package com.talretix.preparationtools.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class ActivityRankingList$$ViewInjector<T extends ActivityRankingList> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the field
    // description is used in that error. castView gets the same id and description for the case
    // where the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.tv_free_ranking, "field 'tv_free_ranking'");
    target.tv_free_ranking = (TextView) finder.castView(view, R.id.tv_free_ranking, "field 'tv_free_ranking'");
    view = (View) finder.findRequiredView(source, R.id.tv_best_selling_ranking, "field 'tv_best_selling_ranking'");
    target.tv_best_selling_ranking = (TextView) finder.castView(view, R.id.tv_best_selling_ranking, "field 'tv_best_selling_ranking'");
    view = (View) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = (View) finder.findRequiredView(source, R.id.list_ranking, "field 'list_ranking'");
    target.list_ranking = (ListView) finder.castView(view, R.id.list_ranking, "field 'list_ranking'");
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Clears every field that inject set, so the fields must be injected again before they are used.
   */
  @Override public void reset(T target) {
    target.tv_free_ranking = null;
    target.tv_best_selling_ranking = null;
    target.swipeLayout = null;
    target.list_ranking = null;
    target.progressBar = null;
  }
}
