/*
 * Generated by ButterKnife for Chat_ResourceFileReview. inject looks up each view by id and
 * assigns it to the matching field, then attaches click listeners that call open, get and close.
 * findRequiredView fails when a view is missing, and the description strings name the field or
 * method for that error. reset clears the view fields but leaves the listeners attached.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class Chat_ResourceFileReview$$ViewInjector<T extends com.talretix.preparationtools.activity.Chat_ResourceFileReview> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_sender, "field 'tv_sender'");
    target.tv_sender = finder.castView(view, R.id.tv_sender, "field 'tv_sender'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_xueke, "field 'tv_xueke'");
    target.tv_xueke = finder.castView(view, R.id.tv_xueke, "field 'tv_xueke'");
    view = finder.findRequiredView(source, R.id.tv_nianji, "field 'tv_nianji'");
    target.tv_nianji = finder.castView(view, R.id.tv_nianji, "field 'tv_nianji'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tv_size'");
    target.tv_size = finder.castView(view, R.id.tv_size, "field 'tv_size'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.btn_open, "field 'btn_open' and method 'open'");
    target.btn_open = finder.castView(view, R.id.btn_open, "field 'btn_open'");
    // DebouncingOnClickListener ignores further clicks that arrive while one it has just handled
    // is still being posted, so a fast double tap calls open only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.open();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_get, "field 'btn_get' and method 'get'");
    target.btn_get = finder.castView(view, R.id.btn_get, "field 'btn_get'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.get();
        }
      });
    // rl_left has no field and only gets a click listener, which calls close.
    view = finder.findRequiredView(source, R.id.rl_left, "method 'close'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.close();
        }
      });
  }

  /**
   * Only the fields are cleared here; rl_left has no field, so nothing is cleared for it.
   */
  @Override public void reset(T target) {
    target.tv_center = null;
    target.tv_title = null;
    target.tv_sender = null;
    target.tv_time = null;
    target.tv_xueke = null;
    target.tv_nianji = null;
    target.tv_type = null;
    target.tv_size = null;
    target.tv_area = null;
    target.btn_open = null;
    target.btn_get = null;
  }
}
