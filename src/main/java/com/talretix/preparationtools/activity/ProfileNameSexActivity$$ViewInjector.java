/*
 * Binds a ProfileNameSexActivity's et_username and rg_sex fields to views by resource id, and
 * nulls them on reset; inject must run before either field is used.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class ProfileNameSexActivity$$ViewInjector<T extends ProfileNameSexActivity> implements ButterKnife.Injector<T> {

  /**
   * Each lookup is required, so a missing id fails with an error naming the quoted field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
    target.et_username = finder.castView(view, R.id.et_username, "field 'et_username'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rg_sex'");
    target.rg_sex = finder.castView(view, R.id.rg_sex, "field 'rg_sex'");
  }

  @Override public void reset(T target) {
    target.et_username = null;
    target.rg_sex = null;
  }
}
