/*
 * Binds the rebind-phone screen's views to the activity's fields for ButterKnife. inject finds
 * each required view by id in the source and casts it into the matching field. It also gives three
 * of those views debounced click listeners that call finishd, getVerifyCode and zhuCe on the
 * target. reset clears the same nine fields. inject has to run after the layout is set, which the
 * activity does in its setContentView.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class Activity_ReBindPhone$$ViewInjector<T extends com.talretix.preparationtools.activity.Activity_ReBindPhone> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout; the description string only
    // serves to name the field and method in that error.
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'finishd'");
    target.rl_left = finder.castView(view, R.id.rl_left, "field 'rl_left'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap calls finishd once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finishd();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_yanzhengma, "field 'et_yanzhengma'");
    target.et_yanzhengma = finder.castView(view, R.id.et_yanzhengma, "field 'et_yanzhengma'");
    view = finder.findRequiredView(source, R.id.btn_yanzhengma, "field 'btn_yanzhengma' and method 'getVerifyCode'");
    target.btn_yanzhengma = finder.castView(view, R.id.btn_yanzhengma, "field 'btn_yanzhengma'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getVerifyCode();
        }
      });
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_password_again, "field 'et_password_again'");
    target.et_password_again = finder.castView(view, R.id.et_password_again, "field 'et_password_again'");
    view = finder.findRequiredView(source, R.id.btn_sure_bind, "field 'btn_sure_bind' and method 'zhuCe'");
    target.btn_sure_bind = finder.castView(view, R.id.btn_sure_bind, "field 'btn_sure_bind'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.zhuCe();
        }
      });
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  /**
   * Nulls exactly the fields that inject set; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.rl_left = null;
    target.tv_center = null;
    target.et_phone = null;
    target.et_yanzhengma = null;
    target.btn_yanzhengma = null;
    target.et_password = null;
    target.et_password_again = null;
    target.btn_sure_bind = null;
    target.checkbox = null;
  }
}
