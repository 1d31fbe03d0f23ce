/*
 * Binds the change-phone screen's layout views into the activity's fields and attaches click
 * handlers to the back, confirm and code buttons. inject finds each view by id in the source and
 * casts it to the declared field type, and reset sets those six fields back to null.
 */
package com.talretix.preparationtools.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class Activity_Change_Phone$$ViewInjector<T extends Activity_Change_Phone> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
    // castView fails with the quoted field description if the view is not of the field's type. For
    // example, btn_yanzhengma must be a Button, because the activity declares it as one.
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'ok'");
    target.btn_right = finder.castView(view, R.id.btn_right, "field 'btn_right'");
    // The debouncing listener drops a second tap that comes before the first is handled, so a
    // quick double tap runs ok() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.ok();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_yanzhengma, "field 'btn_yanzhengma' and method 'yanZhengMa'");
    target.btn_yanzhengma = finder.castView(view, R.id.btn_yanzhengma, "field 'btn_yanzhengma'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.yanZhengMa();
        }
      });
    // The two input fields and the title view get fields but no click handler.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_yanzhengma, "field 'et_yanzhengma'");
    target.et_yanzhengma = finder.castView(view, R.id.et_yanzhengma, "field 'et_yanzhengma'");
    view = finder.findRequiredView(source, R.id.btn_center, "field 'btn_center'");
    target.btn_center = finder.castView(view, R.id.btn_center, "field 'btn_center'");
  }

  @Override public void reset(T target) {
    target.rl_back = null;
    target.btn_right = null;
    target.btn_yanzhengma = null;
    target.et_phone = null;
    target.et_yanzhengma = null;
    target.btn_center = null;
  }
}
