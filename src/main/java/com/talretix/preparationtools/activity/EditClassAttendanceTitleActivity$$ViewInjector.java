/*
 * Binds the editor's EditText and counter TextView to the activity's fields by resource id, and
 * clears them again on reset.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class EditClassAttendanceTitleActivity$$ViewInjector<T extends com.talretix.preparationtools.activity.EditClassAttendanceTitleActivity> implements butterknife.ButterKnife.Injector<T> {

  /**
   * Each lookup uses findRequiredView, so a layout that lacks either id fails here instead of
   * leaving a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_editor_data, "field 'et_editor_data'");
    target.et_editor_data = finder.castView(view, R.id.et_editor_data, "field 'et_editor_data'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
  }

  @Override public void reset(T target) {
    target.et_editor_data = null;
    target.tv_number = null;
  }
}
