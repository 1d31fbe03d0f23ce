/*
 * Binds the preview fragment's layout views to its fields and wires a tap on the uploader row to
 * the fragment's navigation method. inject must run against a view tree that holds every listed
 * id, because each lookup is required. reset clears the same fields so the fragment keeps no view
 * references once its view goes away.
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

public class Fragment_Market_Rescorce_ShiJuan_Preview$$ViewInjector<T extends com.talretix.preparationtools.fragment.Fragment_Market_Rescorce_ShiJuan_Preview> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required, so a missing id fails here with the quoted description
    // instead of leaving a null field. castView then checks that the view has the expected widget
    // type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (FolderTextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'll_content'");
    view = finder.findRequiredView(source, R.id.tv_resource_preview_end, "field 'tv_resource_preview_end'");
    target.tv_resource_preview_end = (TextView) finder.castView(view, R.id.tv_resource_preview_end, "field 'tv_resource_preview_end'");
    view = finder.findRequiredView(source, R.id.tv_transtor_name, "field 'tv_transtor_name'");
    target.tv_transtor_name = (TextView) finder.castView(view, R.id.tv_transtor_name, "field 'tv_transtor_name'");
    view = finder.findRequiredView(source, R.id.tv_transtime, "field 'tv_transtime'");
    target.tv_transtime = (TextView) finder.castView(view, R.id.tv_transtime, "field 'tv_transtime'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = (ProgressBar) finder.castView(view, R.id.progressbar, "field 'progressbar'");
    // The description names both the field and the click method because this one view supplies
    // both.
    view = finder.findRequiredView(source, R.id.rl_upload_people, "field 'rl_upload_people' and method 'skipAddFriendDetail'");
    target.rl_upload_people = (RelativeLayout) finder.castView(view, R.id.rl_upload_people, "field 'rl_upload_people'");
    // The debouncing listener drops clicks that come too soon after a previous one, so a double
    // tap does not open the friend-detail screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.skipAddFriendDetail();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener set in inject stays on the view.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.ll_content = null;
    target.tv_resource_preview_end = null;
    target.tv_transtor_name = null;
    target.tv_transtime = null;
    target.progressbar = null;
    target.rl_upload_people = null;
  }
}
