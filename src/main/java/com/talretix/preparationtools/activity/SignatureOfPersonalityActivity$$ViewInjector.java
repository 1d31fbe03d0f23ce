/*
 * Binds the three views of SignatureOfPersonalityActivity by id into its fields and clears them
 * again. inject must run after the activity's layout is set, since every lookup here is required.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class SignatureOfPersonalityActivity$$ViewInjector<T extends com.talretix.preparationtools.activity.SignatureOfPersonalityActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is found as required and cast to its field's type. The description string names the
   * field in the error ButterKnife raises when a view is missing or has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_editor_data, "field 'et_editor_data'");
    target.et_editor_data = (EditText) finder.castView(view, R.id.et_editor_data, "field 'et_editor_data'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = (TextView) finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_sample, "field 'tv_sample'");
    target.tv_sample = (TextView) finder.castView(view, R.id.tv_sample, "field 'tv_sample'");
  }

  @Override public void reset(T target) {
    target.et_editor_data = null;
    target.tv_number = null;
    target.tv_sample = null;
  }
}
