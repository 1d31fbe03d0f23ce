/*
 * Looks up the remark screen's root LinearLayout and its CleanableEditText by id for ButterKnife,
 * casts each to its field's type and stores it on the Activity_Remark target; reset nulls both
 * fields. No click handlers are bound here.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.CleanableEditText;

public class Activity_Remark$$ViewInjector<T extends com.talretix.preparationtools.activity.Activity_Remark> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      View view;
      // findRequiredView throws with this field description if the layout lacks the id.
      view = finder.findRequiredView(source, R.id.activity_remark, "field 'activity_remark'");
      target.activity_remark = finder.castView(view, R.id.activity_remark, "field 'activity_remark'");
      view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
      target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    }

    @Override public void reset(T target) {
      target.activity_remark = null;
      target.et_remark = null;
    }
  }
