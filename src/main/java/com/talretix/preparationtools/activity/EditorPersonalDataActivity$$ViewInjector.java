/*
 * Binds EditorPersonalDataActivity's text field and word counter. inject finds each required view
 * by id in the source, casts it to the field type and assigns it; reset clears both fields so the
 * activity no longer holds the views.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class EditorPersonalDataActivity$$ViewInjector<T extends EditorPersonalDataActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_editor_data, "field 'et_editor_data'");
    target.et_editor_data = finder.castView(view, R.id.et_editor_data, "field 'et_editor_data'");
    view = finder.findRequiredView(source, R.id.tv_num_word, "field 'tv_num_word'");
    target.tv_num_word = finder.castView(view, R.id.tv_num_word, "field 'tv_num_word'");
  }

  @Override public void reset(T target) {
    target.et_editor_data = null;
    target.tv_num_word = null;
  }
}
