/*
 * Binds TestReportActivity's webView and progressBar5 fields to their layout views through
 * ButterKnife's Finder in inject, and sets both back to null in reset.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class TestReportActivity$$ViewInjector<T extends TestReportActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent; the string names the field in that error.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBar5, "field 'progressBar5'");
    target.progressBar5 = finder.castView(view, R.id.progressBar5, "field 'progressBar5'");
  }

  @Override public void reset(T target) {
    target.webView = null;
    target.progressBar5 = null;
  }
}
