/*
 * Binds the three widgets of EditorPersonalCenterActivity once its layout is set. inject finds
 * each required view by id in the source, casts it to the field's type and stores it on the
 * target. reset nulls the same fields. The quoted field names only label the error Butter Knife
 * raises when a view is absent.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class EditorPersonalCenterActivity$$ViewInjector<T extends EditorPersonalCenterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_editor_data, "field 'et_editor_data'");
    target.et_editor_data = finder.castView(view, R.id.et_editor_data, "field 'et_editor_data'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_sample, "field 'tv_sample'");
    target.tv_sample = finder.castView(view, R.id.tv_sample, "field 'tv_sample'");
  }

  @Override public void reset(T target) {
    target.et_editor_data = null;
    target.tv_number = null;
    target.tv_sample = null;
  }
}
