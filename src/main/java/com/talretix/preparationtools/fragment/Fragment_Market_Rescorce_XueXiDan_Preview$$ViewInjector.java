/*
 * Binds the preview fragment's annotated fields to views found by id in the given source, and
 * sends clicks on the upload-people row to skipAddFriendDetail. inject fills seven fields in
 * layout order, and reset clears the same seven so the fragment drops its view references after
 * its view is gone.
 */
package com.talretix.preparationtools.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.FolderTextView;

public class Fragment_Market_Rescorce_XueXiDan_Preview$$ViewInjector<T extends Fragment_Market_Rescorce_XueXiDan_Preview> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the given description when an id is absent, so every id here must
   * exist in the inflated layout; castView then converts the view to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_xuexidan_content, "field 'll_xuexidan_content'");
    target.ll_xuexidan_content = finder.castView(view, R.id.ll_xuexidan_content, "field 'll_xuexidan_content'");
    view = finder.findRequiredView(source, R.id.tv_resource_preview_end, "field 'tv_resource_preview_end'");
    target.tv_resource_preview_end = finder.castView(view, R.id.tv_resource_preview_end, "field 'tv_resource_preview_end'");
    view = finder.findRequiredView(source, R.id.tv_transtor_name, "field 'tv_transtor_name'");
    target.tv_transtor_name = finder.castView(view, R.id.tv_transtor_name, "field 'tv_transtor_name'");
    view = finder.findRequiredView(source, R.id.tv_transtime, "field 'tv_transtime'");
    target.tv_transtime = finder.castView(view, R.id.tv_transtime, "field 'tv_transtime'");
    // The description names both the field and the method because this one view is stored and also
    // receives the click listener.
    view = finder.findRequiredView(source, R.id.rl_upload_people, "field 'rl_upload_people' and method 'skipAddFriendDetail'");
    target.rl_upload_people = finder.castView(view, R.id.rl_upload_people, "field 'rl_upload_people'");
    // The debouncing listener ignores repeat taps that come too quickly after a handled one, so a
    // fast double tap opens the friend detail screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.skipAddFriendDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
  }

  /**
   * Nulls exactly the fields inject set; the click listener stays on the row view itself.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.ll_xuexidan_content = null;
    target.tv_resource_preview_end = null;
    target.tv_transtor_name = null;
    target.tv_transtime = null;
    target.rl_upload_people = null;
    target.progressbar = null;
  }
}
