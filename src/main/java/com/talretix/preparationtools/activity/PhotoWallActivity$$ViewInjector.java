/*
 * Binds PhotoWallActivity's back button, confirm text and bottom bar to their layout ids, and
 * clears them on reset.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class PhotoWallActivity$$ViewInjector<T extends com.talretix.preparationtools.activity.PhotoWallActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the injection if the id is absent from the inflated layout, so all
    // three views must exist in photo_wall.
    view = finder.findRequiredView(source, R.id.topbar_left_btn, "field 'backBtn'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.topbar_left_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.topbar_right_btn, "field 'confirmBtn'");
    target.confirmBtn = (TextView) finder.castView(view, R.id.topbar_right_btn, "field 'confirmBtn'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
  }

  /**
   * Only the field references are cleared; listeners set on the views are left in place.
   */
  @Override public void reset(T target) {
    target.backBtn = null;
    target.confirmBtn = null;
    target.ll_bottom = null;
  }
}
