/*
 * Binds the view with id recyclerview_photo into a MyPhotoActivity's recyclerview_photo field when
 * injected, through ButterKnife's required lookup and cast, and sets that field back to null on
 * reset.
 */
package com.talretix.preparationtools.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class MyPhotoActivity$$ViewInjector<T extends com.talretix.preparationtools.activity.MyPhotoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_photo, "field 'recyclerview_photo'");
    target.recyclerview_photo = finder.castView(view, R.id.recyclerview_photo, "field 'recyclerview_photo'");
  }

  @Override public void reset(T target) {
    target.recyclerview_photo = null;
  }
}
