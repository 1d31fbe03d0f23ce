/*
 * Binds the eight view fields of Fragment_WoHuoQuDe_New from an inflated layout and clears them
 * again. inject looks up each id in the source with findRequiredView and casts the result to the
 * field's declared type. reset undoes every assignment that inject made.
 */
package com.talretix.preparationtools.fragment.resourcetypefragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.ViewPagerWithoutScroll;

public class Fragment_WoHuoQuDe_New$$ViewInjector<T extends Fragment_WoHuoQuDe_New> implements ButterKnife.Injector<T> {
  /**
   * Each view is fetched with findRequiredView, which fails with the given field description when
   * the id is missing from the source. castView then converts it to the field's type, so any
   * mismatch between the layout and the field type surfaces here during onCreateView.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slidingTabLayout, "field 'slidingTabLayout'");
    target.slidingTabLayout = finder.castView(view, R.id.slidingTabLayout, "field 'slidingTabLayout'");
    view = finder.findRequiredView(source, R.id.btn_shaixuan, "field 'btn_shaixuan'");
    target.btn_shaixuan = finder.castView(view, R.id.btn_shaixuan, "field 'btn_shaixuan'");
    view = finder.findRequiredView(source, R.id.rl_shaixuan, "field 'rl_shaixuan'");
    target.rl_shaixuan = finder.castView(view, R.id.rl_shaixuan, "field 'rl_shaixuan'");
    view = finder.findRequiredView(source, R.id.ll_SlidingTabLayout_, "field 'll_SlidingTabLayout_'");
    target.ll_SlidingTabLayout_ = finder.castView(view, R.id.ll_SlidingTabLayout_, "field 'll_SlidingTabLayout_'");
    view = finder.findRequiredView(source, R.id.view_slidingTabLayout, "field 'view_slidingTabLayout'");
    // No cast is needed because the target field is declared as a plain View.
    target.view_slidingTabLayout = view;
    view = finder.findRequiredView(source, R.id.rl_over_slidingTabLayout, "field 'rl_over_slidingTabLayout'");
    target.rl_over_slidingTabLayout = finder.castView(view, R.id.rl_over_slidingTabLayout, "field 'rl_over_slidingTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ll_SlidingTabLayout, "field 'll_SlidingTabLayout'");
    target.ll_SlidingTabLayout = finder.castView(view, R.id.ll_SlidingTabLayout, "field 'll_SlidingTabLayout'");
  }

  /**
   * Nulls the same eight fields that inject sets, so the fragment holds no references to the
   * released views after teardown.
   */
  @Override public void reset(T target) {
    target.slidingTabLayout = null;
    target.btn_shaixuan = null;
    target.rl_shaixuan = null;
    target.ll_SlidingTabLayout_ = null;
    target.view_slidingTabLayout = null;
    target.rl_over_slidingTabLayout = null;
    target.viewpager = null;
    target.ll_SlidingTabLayout = null;
  }
}
