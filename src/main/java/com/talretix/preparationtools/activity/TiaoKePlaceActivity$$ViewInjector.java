/*
 * Binds the two views of TiaoKePlaceActivity for ButterKnife: inject looks up each required view
 * by id and casts it into the matching field, and reset sets both fields back to null.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class TiaoKePlaceActivity$$ViewInjector<T extends TiaoKePlaceActivity> implements ButterKnife.Injector<T> {
  /**
   * A missing view makes findRequiredView fail, with the quoted field name in its message.
   */
  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_original_classroom, "field 'tv_original_classroom'");
    target.tv_original_classroom = finder.castView(view, R.id.tv_original_classroom, "field 'tv_original_classroom'");
    view = finder.findRequiredView(source, R.id.lv_classroom, "field 'lv_classroom'");
    target.lv_classroom = finder.castView(view, R.id.lv_classroom, "field 'lv_classroom'");
  }

  /**
   * Drops the view references so the activity no longer holds them.
   */
  @Override public void reset(T target) {
    target.tv_original_classroom = null;
    target.lv_classroom = null;
  }
}
