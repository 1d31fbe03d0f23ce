/*
 * Binds the scan result screen's text view and add-friend button to Activity_ScanCode for
 * ButterKnife and routes button clicks, debounced, to target.addFrend(); reset nulls both fields.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class Activity_ScanCode$$ViewInjector<T extends com.talretix.preparationtools.activity.Activity_ScanCode> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv_no_resource, "field 'tv_no_resource'");
      target.tv_no_resource = finder.castView(view, R.id.tv_no_resource, "field 'tv_no_resource'");
      view = finder.findRequiredView(source, R.id.btn_add_friend, "field 'btnAddFriend' and method 'addFrend'");
      target.btnAddFriend = finder.castView(view, R.id.btn_add_friend, "field 'btnAddFriend'");
      // The listener is set on the view found for btnAddFriend and calls addFrend through the
      // target, ignoring rapid repeat taps.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addFrend();
        }
      });
    }

    @Override public void reset(T target) {
      target.tv_no_resource = null;
      target.btnAddFriend = null;
    }
  }
