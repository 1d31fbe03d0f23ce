package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.CleanableEditText;
import com.talretix.preparationtools.view.RefreshLayout;

/**
 * Binds each annotated field to its view; findRequiredView fails if the id is missing from the
 * inflated layout.
 */
public class Activity_Paper_Wait_Correction$$ViewInjector<T extends com.talretix.preparationtools.activity.Activity_Paper_Wait_Correction> implements ButterKnife.Injector<T> {

  /**
   * It must run after the layout is set, which is why ButterKnife.inject follows setContentView.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left'");   
    target.rl_left = (RelativeLayout) finder.castView(view, R.id.rl_left, "field 'rl_left'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");   
    target.tv_center = (TextView) finder.castView(view, R.id.tv_center, "field 'tv_center'");
    view = finder.findRequiredView(source, R.id.query, "field 'query'");   
    target.query = (CleanableEditText) finder.castView(view, R.id.query, "field 'query'");
    view = finder.findRequiredView(source, R.id.searchview, "field 'searchview'");   
    target.searchview = (LinearLayout) finder.castView(view, R.id.searchview, "field 'searchview'");
    view = finder.findRequiredView(source, R.id.lv_marketmsg, "field 'lv_marketmsg'");   
    target.lv_marketmsg = (ListView) finder.castView(view, R.id.lv_marketmsg, "field 'lv_marketmsg'");
    view = finder.findRequiredView(source, R.id.ll_body, "field 'll_body'");   
    target.ll_body = (LinearLayout) finder.castView(view, R.id.ll_body, "field 'll_body'");
    view = finder.findRequiredView(source, R.id.img_empty, "field 'img_empty'");   
    target.img_empty = (ImageView) finder.castView(view, R.id.img_empty, "field 'img_empty'");
    view = finder.findRequiredView(source, R.id.tv_empty_msg, "field 'tv_empty_msg'");   
    target.tv_empty_msg = (TextView) finder.castView(view, R.id.tv_empty_msg, "field 'tv_empty_msg'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");   
    target.ll_empty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    view = finder.findRequiredView(source, R.id.progressBar3, "field 'progressBar3'");   
    target.progressBar3 = (ProgressBar) finder.castView(view, R.id.progressBar3, "field 'progressBar3'");
    // The field name and the view id differ here: mRefreshLayout is bound to swipe_container.
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mRefreshLayout'");   
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.swipe_container, "field 'mRefreshLayout'");
  }

  /**
   * Clears every bound field so the activity no longer holds references to its views; any later
   * use of them would then hit null.
   */
  @Override public void reset(T target) {
    target.rl_left = null;
    target.tv_center = null;
    target.query = null;
    target.searchview = null;
    target.lv_marketmsg = null;
    target.ll_body = null;
    target.img_empty = null;
    target.tv_empty_msg = null;
    target.ll_empty = null;
    target.progressBar3 = null;
    target.mRefreshLayout = null;
  }
}
