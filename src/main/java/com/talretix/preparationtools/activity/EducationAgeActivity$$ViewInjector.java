/*
 * Binds EducationAgeActivity's single text field: inject looks up the required view by id, casts
 * it and assigns it, and reset sets the field back to null.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class EducationAgeActivity$$ViewInjector<T extends EducationAgeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_editor_data, "field 'et_editor_data'");
    target.et_editor_data = finder.castView(view, R.id.et_editor_data, "field 'et_editor_data'");
  }

  @Override public void reset(T target) {
    target.et_editor_data = null;
  }
}
