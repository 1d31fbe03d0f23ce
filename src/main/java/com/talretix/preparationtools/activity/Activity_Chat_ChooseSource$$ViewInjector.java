/*
 * Binds the resource chooser's views to the activity's fields and wires two debounced click
 * handlers: the back area calls back() and the right title button calls ok(). inject must run
 * after the layout is set, because every lookup is required. reset clears the same seven fields
 * that inject fills.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;
import com.talretix.pulltorefresh.PullToRefreshListView;

public class Activity_Chat_ChooseSource$$ViewInjector<T extends Activity_Chat_ChooseSource> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a view missing from the layout ends injection with an error. The
    // description string only feeds that error message.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    // The click listener goes on the found view itself. DebouncingOnClickListener drops rapid
    // repeat taps, so back() and ok() are not run twice by a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_center, "field 'btn_center'");
    target.btn_center = finder.castView(view, R.id.btn_center, "field 'btn_center'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'ok'");
    target.btn_right = finder.castView(view, R.id.btn_right, "field 'btn_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ok();
        }
      });
    view = finder.findRequiredView(source, R.id.lv_marketmsg, "field 'lv_marketmsg'");
    target.lv_marketmsg = finder.castView(view, R.id.lv_marketmsg, "field 'lv_marketmsg'");
    view = finder.findRequiredView(source, R.id.query, "field 'query'");
    target.query = finder.castView(view, R.id.query, "field 'query'");
    // The layout id empty is bound to the field ll_empty, so here the id and the field name
    // differ.
    view = finder.findRequiredView(source, R.id.empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.empty, "field 'll_empty'");
    view = finder.findRequiredView(source, R.id.ll_body, "field 'll_body'");
    target.ll_body = finder.castView(view, R.id.ll_body, "field 'll_body'");
  }

  /**
   * Drops every view reference that inject set, so the target no longer holds its views.
   */
  @Override public void reset(T target) {
    target.rl_back = null;
    target.btn_center = null;
    target.btn_right = null;
    target.lv_marketmsg = null;
    target.query = null;
    target.ll_empty = null;
    target.ll_body = null;
  }
}
