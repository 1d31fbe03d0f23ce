/*
 * Binds six view fields of the activity to views found in the source by resource id. It also
 * attaches a debounced click on the new-time row that calls timeSelect, and reset sets the same
 * six fields back to null. inject needs the layout already set, so that findRequiredView can find
 * each id. If an id is missing, that lookup fails instead of leaving a null field.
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

public class TiaoKeTimeAdjustPlanActivity$$ViewInjector<T extends com.talretix.preparationtools.activity.TiaoKeTimeAdjustPlanActivity> implements ButterKnife.Injector<T> {
    /**
     * Each view is looked up once and then cast to the field's declared type. The quoted
     * description only labels the error raised when the lookup or the cast fails.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tiaoke_original_time, "field 'tv_tiaoke_original_time'");
        target.tv_tiaoke_original_time = (TextView) finder.castView(view, R.id.tv_tiaoke_original_time, "field 'tv_tiaoke_original_time'");
        view = finder.findRequiredView(source, R.id.tv_tiaoke_new_time, "field 'tv_tiaoke_new_time'");
        target.tv_tiaoke_new_time = (TextView) finder.castView(view, R.id.tv_tiaoke_new_time, "field 'tv_tiaoke_new_time'");
        // This one view backs both a field and a click binding, so the listener is attached to the
        // view just found, before view is reassigned below.
        view = finder.findRequiredView(source, R.id.ll_tiaoke_new_time, "field 'll_tiaoke_new_time' and method 'timeSelect'");
        target.ll_tiaoke_new_time = (LinearLayout) finder.castView(view, R.id.ll_tiaoke_new_time, "field 'll_tiaoke_new_time'");
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does
        // not open two date pickers.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.timeSelect();
                    }
                });
        view = finder.findRequiredView(source, R.id.lv_teacher_time, "field 'lv_teacher_time'");
        target.lv_teacher_time = (ListView) finder.castView(view, R.id.lv_teacher_time, "field 'lv_teacher_time'");
        view = finder.findRequiredView(source, R.id.iv_no_kecheng, "field 'iv_no_kecheng'");
        target.iv_no_kecheng = (ImageView) finder.castView(view, R.id.iv_no_kecheng, "field 'iv_no_kecheng'");
        view = finder.findRequiredView(source, R.id.tv_no_kecheng, "field 'tv_no_kecheng'");
        target.tv_no_kecheng = (TextView) finder.castView(view, R.id.tv_no_kecheng, "field 'tv_no_kecheng'");
    }

    /**
     * Clears only the six injected fields; the click listener set on the new-time row is left in
     * place.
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
