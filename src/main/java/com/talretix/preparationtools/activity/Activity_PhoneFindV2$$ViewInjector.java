/*
 * Binds Activity_PhoneFindV2's fields to their layout views and sends clicks on the get-code and
 * submit views to onViewClicked; ButterKnife.inject in that activity runs inject, and reset clears
 * the bindings.
 */
package com.talretix.preparationtools.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class Activity_PhoneFindV2$$ViewInjector<T extends Activity_PhoneFindV2> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so each field set below is non-null once inject returns.
    view = finder.findRequiredView(source, R.id.rl_back_ver, "field 'rlBackVer'");
    target.rlBackVer = finder.castView(view, R.id.rl_back_ver, "field 'rlBackVer'");
    view = finder.findRequiredView(source, R.id.tv_vtitle, "field 'tvVtitle'");
    target.tvVtitle = finder.castView(view, R.id.tv_vtitle, "field 'tvVtitle'");
    view = finder.findRequiredView(source, R.id.ed_vercode, "field 'edVercode'");
    target.edVercode = finder.castView(view, R.id.ed_vercode, "field 'edVercode'");
    view = finder.findRequiredView(source, R.id.ed_yanzhengma, "field 'edYanzhengma'");
    target.edYanzhengma = finder.castView(view, R.id.ed_yanzhengma, "field 'edYanzhengma'");
    view = finder.findRequiredView(source, R.id.tv_getAuthCode, "field 'tvGetAuthCode' and method 'onViewClicked'");
    target.tvGetAuthCode = finder.castView(view, R.id.tv_getAuthCode, "field 'tvGetAuthCode'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_news_password, "field 'edNewsPassword'");
    target.edNewsPassword = finder.castView(view, R.id.ed_news_password, "field 'edNewsPassword'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that inject set, so the views are no longer referenced through the activity.
   */
  @Override public void reset(T target) {
    target.rlBackVer = null;
    target.tvVtitle = null;
    target.edVercode = null;
    target.edYanzhengma = null;
    target.tvGetAuthCode = null;
    target.edNewsPassword = null;
    target.submit = null;
  }
}
