/*
 * Binds the twelve annotated view fields of Activity_AddBankCart to views found by resource ID in
 * the source, and sends clicks on four of them to the target's cancle, getVerification, next and
 * goTo_BindPhone methods. inject needs the layout to be in place already so that every lookup
 * succeeds. reset later drops the field references, but the click routing stays on the views.
 */
package com.talretix.preparationtools.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class Activity_AddBankCart$$ViewInjector<T extends com.talretix.preparationtools.activity.Activity_AddBankCart> implements ButterKnife.Injector<T> {

  /**
   * Each lookup goes through findRequiredView, so a layout without one of these IDs fails here,
   * and the quoted description names the field (and the method, where one is bound) in the error.
   * castView then converts the plain View to the field's declared type, such as Button or
   * EditText.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_add_bank_cart, "field 'btn_add_bank_cart'");
    target.btn_add_bank_cart = finder.castView(view, R.id.btn_add_bank_cart, "field 'btn_add_bank_cart'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");
    view = finder.findRequiredView(source, R.id.iv_cancle, "field 'iv_cancle' and method 'cancle'");
    target.iv_cancle = finder.castView(view, R.id.iv_cancle, "field 'iv_cancle'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on the
    // close icon calls cancle only once. The anonymous listener uses target, which is why the
    // parameter is final.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancle();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_mobil_phone, "field 'tv_mobil_phone'");
    target.tv_mobil_phone = finder.castView(view, R.id.tv_mobil_phone, "field 'tv_mobil_phone'");
    view = finder.findRequiredView(source, R.id.et_accout, "field 'et_accout'");
    target.et_accout = finder.castView(view, R.id.et_accout, "field 'et_accout'");
    view = finder.findRequiredView(source, R.id.ed_verification, "field 'ed_verification'");
    target.ed_verification = finder.castView(view, R.id.ed_verification, "field 'ed_verification'");
    view = finder.findRequiredView(source, R.id.et_bankcart_user, "field 'et_bankcart_user'");
    target.et_bankcart_user = finder.castView(view, R.id.et_bankcart_user, "field 'et_bankcart_user'");
    // The description names both the field and getVerification because this one View is stored and
    // also given a click listener.
    view = finder.findRequiredView(source, R.id.btn_getverification, "field 'btn_getverification' and method 'getVerification'");
    target.btn_getverification = finder.castView(view, R.id.btn_getverification, "field 'btn_getverification'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getVerification();
        }
      });
    // Clicks on tv_next reach next(), which checks the whole form before any request is sent.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'next'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.next();
        }
      });
    view = finder.findRequiredView(source, R.id.et_type_bank_card, "field 'et_type_bank_card'");
    target.et_type_bank_card = finder.castView(view, R.id.et_type_bank_card, "field 'et_type_bank_card'");
    view = finder.findRequiredView(source, R.id.rl_goto_bindphone, "field 'rl_goto_bindphone'");
    target.rl_goto_bindphone = finder.castView(view, R.id.rl_goto_bindphone, "field 'rl_goto_bindphone'");
    view = finder.findRequiredView(source, R.id.tv_bind_phone, "field 'tv_bind_phone' and method 'goTo_BindPhone'");
    target.tv_bind_phone = finder.castView(view, R.id.tv_bind_phone, "field 'tv_bind_phone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goTo_BindPhone();
        }
      });
  }

  /**
   * Only the twelve field references are set to null here; the click listeners attached in inject
   * stay on the views.
   */
  @Override public void reset(T target) {
    target.btn_add_bank_cart = null;
    target.tv_center = null;
    target.iv_cancle = null;
    target.tv_mobil_phone = null;
    target.et_accout = null;
    target.ed_verification = null;
    target.et_bankcart_user = null;
    target.btn_getverification = null;
    target.tv_next = null;
    target.et_type_bank_card = null;
    target.rl_goto_bindphone = null;
    target.tv_bind_phone = null;
  }
}
