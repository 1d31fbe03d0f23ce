/*
 * Binds the six views of the time-adjust screen to the activity's fields by resource id, and
 * attaches a click listener to the new-time row that calls timeSelect. reset nulls the same fields
 * again. inject has to run after the activity's layout is set, because findRequiredView looks each
 * id up in that layout and each lookup is required.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class TiaoKeTimeAdjustPlanActivityV2$$ViewInjector<T extends com.talretix.preparationtools.activity.TiaoKeTimeAdjustPlanActivityV2> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiaoke_original_time, "field 'tv_tiaoke_original_time'");
    target.tv_tiaoke_original_time = finder.castView(view, R.id.tv_tiaoke_original_time, "field 'tv_tiaoke_original_time'");
    view = finder.findRequiredView(source, R.id.tv_tiaoke_new_time, "field 'tv_tiaoke_new_time'");
    target.tv_tiaoke_new_time = finder.castView(view, R.id.tv_tiaoke_new_time, "field 'tv_tiaoke_new_time'");
    // The description string names both the field and the click method, because this one view
    // lookup serves both bindings.
    view = finder.findRequiredView(source, R.id.ll_tiaoke_new_time, "field 'll_tiaoke_new_time' and method 'timeSelect'");
    target.ll_tiaoke_new_time = finder.castView(view, R.id.ll_tiaoke_new_time, "field 'll_tiaoke_new_time'");
    // The same view that was just cast into ll_tiaoke_new_time gets the listener, so the field and
    // the click handler always refer to one view object.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.timeSelect();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_teacher_time, "field 'lv_teacher_time'");
    target.lv_teacher_time = finder.castView(view, R.id.lv_teacher_time, "field 'lv_teacher_time'");
    view = finder.findRequiredView(source, R.id.iv_no_kecheng, "field 'iv_no_kecheng'");
    target.iv_no_kecheng = finder.castView(view, R.id.iv_no_kecheng, "field 'iv_no_kecheng'");
    view = finder.findRequiredView(source, R.id.tv_no_kecheng, "field 'tv_no_kecheng'");
    target.tv_no_kecheng = finder.castView(view, R.id.tv_no_kecheng, "field 'tv_no_kecheng'");
  }

  /**
   * Clears every field that inject set, so the activity stops holding the views after unbinding.
   * The click listener set in inject is not removed here.
   */
  @Override public void reset(T target) {
    target.tv_tiaoke_original_time = null;
    target.tv_tiaoke_new_time = null;
    target.ll_tiaoke_new_time = null;
    target.lv_teacher_time = null;
    target.iv_no_kecheng = null;
    target.tv_no_kecheng = null;
  }
}
