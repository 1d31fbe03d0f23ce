/*
 * Implements ButterKnife's Injector for AddClassAttendanceActivity, which reaches it through
 * ButterKnife.inject(this) after setContentView. inject looks up each required view in source by
 * id through the Finder, casts it to the type of the matching field and stores it on the target.
 * reset sets the same ten fields back to null. The ids and field names here must match the
 * @InjectView fields declared on the activity.
 */
package com.talretix.preparationtools.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class AddClassAttendanceActivity$$ViewInjector<T extends AddClassAttendanceActivity>
    implements ButterKnife.Injector<T> {
    /**
     * findRequiredView raises an error when an id is missing from the inflated layout, and
     * castView raises one when the view is not of the field's type. The description string names
     * the field in either message, so every id listed here must exist in the layout set on the
     * activity.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single view local is reused for each lookup. The generic castView takes its target
        // type from the field being assigned, e.g. RelativeLayout here and RecyclerView for
        // recycler_pic.
        view = finder.findRequiredView(source, R.id.rl_add_class_attendance_title, "field 'rl_add_class_attendance_title'");
        target.rl_add_class_attendance_title = finder.castView(view, R.id.rl_add_class_attendance_title, "field 'rl_add_class_attendance_title'");
        view = finder.findRequiredView(source, R.id.rl_add_class_attendance_select_student, "field 'rl_add_class_attendance_select_student'");
        target.rl_add_class_attendance_select_student = finder.castView(view, R.id.rl_add_class_attendance_select_student, "field 'rl_add_class_attendance_select_student'");
        view = finder.findRequiredView(source, R.id.tv_selected_student, "field 'tv_selected_student'");
        target.tv_selected_student = finder.castView(view, R.id.tv_selected_student, "field 'tv_selected_student'");
        view = finder.findRequiredView(source, R.id.et_today_lecture, "field 'et_today_lecture'");
        target.et_today_lecture = finder.castView(view, R.id.et_today_lecture, "field 'et_today_lecture'");
        view = finder.findRequiredView(source, R.id.iv_upload_pic, "field 'iv_upload_pic'");
        target.iv_upload_pic = finder.castView(view, R.id.iv_upload_pic, "field 'iv_upload_pic'");
        view = finder.findRequiredView(source, R.id.recycler_pic, "field 'recycler_pic'");
        target.recycler_pic = finder.castView(view, R.id.recycler_pic, "field 'recycler_pic'");
        view = finder.findRequiredView(source, R.id.tv_add_class_attendance_title, "field 'tv_add_class_attendance_title'");
        target.tv_add_class_attendance_title = finder.castView(view, R.id.tv_add_class_attendance_title, "field 'tv_add_class_attendance_title'");
        view = finder.findRequiredView(source, R.id.tv_add_class_attendance_content, "field 'tv_add_class_attendance_content'");
        target.tv_add_class_attendance_content = finder.castView(view, R.id.tv_add_class_attendance_content, "field 'tv_add_class_attendance_content'");
        view = finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish'");
        target.tv_publish = finder.castView(view, R.id.tv_publish, "field 'tv_publish'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    }

    /**
     * Clears only the field references so the target stops holding the views; the views themselves
     * are left untouched.
     */
    @Override public void reset(T target) {
        target.rl_add_class_attendance_title = null;
        target.rl_add_class_attendance_select_student = null;
        target.tv_selected_student = null;
        target.et_today_lecture = null;
        target.iv_upload_pic = null;
        target.recycler_pic = null;
        target.tv_add_class_attendance_title = null;
        target.tv_add_class_attendance_content = null;
        target.tv_publish = null;
        target.tv_title = null;
    }
}
