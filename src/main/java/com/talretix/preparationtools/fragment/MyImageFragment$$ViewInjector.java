/*
 * Binds the ZoomImageView with id zoomimageview into MyImageFragment.zoomimageview; inject fails
 * with the quoted field description if the view is absent. reset sets the field back to null.
 */
package com.talretix.preparationtools.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.ZoomImageView;

public class MyImageFragment$$ViewInjector<T extends MyImageFragment> implements ButterKnife.Injector<T>{
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.zoomimageview, "field 'zoomimageview'");
        target.zoomimageview = finder.castView(view, R.id.zoomimageview, "field 'zoomimageview'");
    }

    @Override public void reset(T target) {
        target.zoomimageview = null;
    }
}
