/*
 * Binds the phone-contact activity's six views by id from the inflated layout and makes the back
 * area call onBack when tapped. The views are looked up with findRequiredView, so a layout missing
 * any of these ids fails during inject and does not leave a null field. reset clears the same six
 * fields.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.Sidebar;

public class Activity_MobilePhoneContact$$ViewInjector<T extends Activity_MobilePhoneContact> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onBack'");
    target.rl_left = finder.castView(view, R.id.rl_left, "field 'rl_left'");
    // A debounced listener stops a burst of taps from reaching onBack more than once before the
    // first tap has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'edit_search'");
    target.edit_search = finder.castView(view, R.id.edit_search, "field 'edit_search'");
  }

  /**
   * Clears every bound reference so the target no longer holds views from a layout that has been
   * torn down.
   */
  @Override public void reset(T target) {
    target.rl_left = null;
    target.tv_center = null;
    target.sidebar = null;
    target.lv_list = null;
    target.tv_empty = null;
    target.edit_search = null;
  }
}
