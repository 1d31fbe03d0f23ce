/*
 * Binds SelectedStudentActivity's lv_selected_student field to the view with that id when inject
 * runs, and fails with a message naming the field if the view is missing. reset sets the field
 * back to null.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class SelectedStudentActivity$$ViewInjector<T extends com.talretix.preparationtools.activity.SelectedStudentActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lv_selected_student, "field 'lv_selected_student'");
        target.lv_selected_student = (ListView) finder.castView(view, R.id.lv_selected_student, "field 'lv_selected_student'");
    }

    @Override public void reset(T target) {
        target.lv_selected_student = null;
    }
}
