/*
 * Binds the seven view fields of a PicViewPagerActivity to the views with matching ids, and later
 * clears them. The inject method looks up each view, casts it to the field's type and assigns it,
 * and the reset method sets every one of those fields back to null.
 */
package com.talretix.preparationtools.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

/**
 * The type bound lets one binder serve PicViewPagerActivity and any subclass of it.
 */
public class PicViewPagerActivity$$ViewInjector<T extends com.talretix.preparationtools.activity.PicViewPagerActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup. findRequiredView fails if the id is absent,
    // and the quoted field name goes into that error. castView then casts the view to the declared
    // field type.
    View view;
    view = finder.findRequiredView(source, R.id.download_image, "field 'download_image'");
    target.download_image = finder.castView(view, R.id.download_image, "field 'download_image'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_Top_Back, "field 'll_Top_Back'");
    target.ll_Top_Back = finder.castView(view, R.id.ll_Top_Back, "field 'll_Top_Back'");
    view = finder.findRequiredView(source, R.id.ll_Top_Event, "field 'll_Top_Event'");
    target.ll_Top_Event = finder.castView(view, R.id.ll_Top_Event, "field 'll_Top_Event'");
    view = finder.findRequiredView(source, R.id.ll_BaseTitle, "field 'll_BaseTitle'");
    target.ll_BaseTitle = finder.castView(view, R.id.ll_BaseTitle, "field 'll_BaseTitle'");
    view = finder.findRequiredView(source, R.id.tv_Top_Title, "field 'tv_Top_Title'");
    target.tv_Top_Title = finder.castView(view, R.id.tv_Top_Title, "field 'tv_Top_Title'");
    view = finder.findRequiredView(source, R.id.iv_Top_Event, "field 'iv_Top_Event'");
    target.iv_Top_Event = finder.castView(view, R.id.iv_Top_Event, "field 'iv_Top_Event'");
  }

  @Override
  public void reset(T target) {
    // All seven references are cleared, so the target keeps no views after reset.
    target.download_image = null;
    target.mViewPager = null;
    target.ll_Top_Back = null;
    target.ll_Top_Event = null;
    target.ll_BaseTitle = null;
    target.tv_Top_Title = null;
    target.iv_Top_Event = null;
  }
}
