/*
 * Binds the three views that EditorMomentsActivity declares to its fields, and clears those fields
 * again, working as a ButterKnife injector.
 */
package com.talretix.preparationtools.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class EditorMomentsActivity$$ViewInjector<T extends EditorMomentsActivity> implements ButterKnife.Injector<T> {
  /**
   * Looks up each view by id in source. findRequiredView asks for a view that must be present, and
   * castView converts it to the field's type. The quoted text names the field in ButterKnife's
   * messages.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_editor_data, "field 'et_editor_data'");
    target.et_editor_data = (EditText) finder.castView(view, R.id.et_editor_data, "field 'et_editor_data'");
    view = (View) finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = (TextView) finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view_pic, "field 'recycler_view_pic'");
    target.recycler_view_pic = (RecyclerView) finder.castView(view, R.id.recycler_view_pic, "field 'recycler_view_pic'");
  }

  /**
   * Drops all three view references so that the target no longer holds the views after reset.
   */
  @Override public void reset(T target) {
    target.et_editor_data = null;
    target.tv_number = null;
    target.recycler_view_pic = null;
  }
}
