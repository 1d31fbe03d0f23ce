/*
 * Binds the fragment's web view and progress bar from the inflated layout by id, using the quoted
 * field name when a view is missing, and clears both references on reset.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class ActivityShiTi_Fragment3$$ViewInjector<T extends ActivityShiTi_Fragment3> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_Show_Document, "field 'wv_Show_Document'");
        target.wv_Show_Document = finder.castView(view, R.id.wv_Show_Document, "field 'wv_Show_Document'");
        view = finder.findRequiredView(source, R.id.progressBar2, "field 'progressBar2'");
        target.progressBar2 = finder.castView(view, R.id.progressBar2, "field 'progressBar2'");
    }

    /**
     * Drops both view references; the fields stay null until inject runs again.
     */
    @Override public void reset(T target) {
        target.wv_Show_Document = null;
        target.progressBar2 = null;
    }
}
