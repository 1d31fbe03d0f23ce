/*
 * Binds the registration screen's views into an Activity_Regist instance for ButterKnife. inject
 * looks up each required view by id in the source, casts it to the type of the matching field and
 * stores it there. It then reuses the ib_back view to attach a click listener that calls
 * target.back(). reset nulls the same four fields so the activity no longer holds references to
 * the views.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.ViewPagerWithoutScroll;

public class Activity_Regist$$ViewInjector<T extends com.talretix.preparationtools.activity.Activity_Regist> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.rl_back_gegist, "field 'rl_back_gegist'");
      target.rl_back_gegist = finder.castView(view, R.id.rl_back_gegist, "field 'rl_back_gegist'");
      view = finder.findRequiredView(source, R.id.vp_register, "field 'vp_register'");
      target.vp_register = finder.castView(view, R.id.vp_register, "field 'vp_register'");
      view = finder.findRequiredView(source, R.id.rg_register_phone_or_mail, "field 'rg_register_phone_or_mail'");
      target.rg_register_phone_or_mail = finder.castView(view, R.id.rg_register_phone_or_mail, "field 'rg_register_phone_or_mail'");
      // The description names both the field and the bound method, so a layout without this id
      // fails with a message that points at both.
      view = finder.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'back'");
      target.ib_back = finder.castView(view, R.id.ib_back, "field 'ib_back'");
      // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap runs back() once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
    }

    @Override public void reset(T target) {
      target.rl_back_gegist = null;
      target.vp_register = null;
      target.rg_register_phone_or_mail = null;
      target.ib_back = null;
    }
  }
