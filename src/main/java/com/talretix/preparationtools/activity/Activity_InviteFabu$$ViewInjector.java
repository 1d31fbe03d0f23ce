/*
 * Binds the four view fields of the invite activity from an inflated layout and wires its back and
 * confirm taps to the activity's back and invite methods. inject fills the fields and reset clears
 * the same fields.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;
import com.talretix.pulltorefresh.PullToRefreshListView;

public class Activity_InviteFabu$$ViewInjector<T extends Activity_InviteFabu> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text when the id is absent from source, so a
    // layout lacking any of these ids stops injection.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // A debouncing listener drops repeat taps that come in quick succession, so a double tap
        // does not run back or invite twice.
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_center, "field 'btn_center'");
    target.btn_center = finder.castView(view, R.id.btn_center, "field 'btn_center'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'invite'");
    target.btn_right = finder.castView(view, R.id.btn_right, "field 'btn_right'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.invite();
        }
      });
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
  }

  /**
   * Nulls every field that inject set, so the activity no longer references the views.
   */
  @Override public void reset(T target) {
    target.rl_back = null;
    target.btn_center = null;
    target.btn_right = null;
    target.lv_list = null;
  }
}
