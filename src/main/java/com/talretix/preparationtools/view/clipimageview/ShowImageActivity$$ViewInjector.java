/*
 * Binds the four views of ShowImageActivity's layout to its fields by id and clears them again.
 * inject looks up each required view in the source and casts it to the field's type. reset nulls
 * the same four fields.
 */
package com.talretix.preparationtools.view.clipimageview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class ShowImageActivity$$ViewInjector<T extends com.talretix.preparationtools.view.clipimageview.ShowImageActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is missing from the source, and the quoted field name goes
   * into that error message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_clipImageLayout, "field 'id_clipImageLayout'");
    target.id_clipImageLayout = finder.castView(view, R.id.id_clipImageLayout, "field 'id_clipImageLayout'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view = finder.findRequiredView(source, R.id.rl_operation, "field 'rl_operation'");
    target.rl_operation = finder.castView(view, R.id.rl_operation, "field 'rl_operation'");
  }

  /**
   * Must clear exactly the fields inject set, so that the target keeps no stale view references.
   */
  @Override public void reset(T target) {
    target.id_clipImageLayout = null;
    target.tv_cancel = null;
    target.tv_sure = null;
    target.rl_operation = null;
  }
}
