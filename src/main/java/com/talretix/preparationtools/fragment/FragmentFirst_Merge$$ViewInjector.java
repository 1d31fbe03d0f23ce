/*
 * Binds the layout views that FragmentFirst_Merge marks with @InjectView onto its fields, and
 * releases them again. inject looks up each required id under the given source, casts the view to
 * the field's declared type and stores it on the target. reset sets every one of those fields back
 * to null. ButterKnife.inject and ButterKnife.reset in the fragment lead here, so the two methods
 * must keep listing the same fields.
 */
package com.talretix.preparationtools.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.swipemenulistview.ListViewLin;
import com.talretix.preparationtools.view.ScrollViewWithGridView;

/**
 * The type parameter lets subclasses of FragmentFirst_Merge reuse this binder, because it only
 * writes fields the base class declares.
 */
public class FragmentFirst_Merge$$ViewInjector<T extends com.talretix.preparationtools.fragment.FragmentFirst_Merge> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is absent from the inflated
   * layout, so every id listed here must exist in fragment_first_merge. castView then checks the
   * view against the field type at runtime.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scroll_refresh, "field 'scroll_refresh'");
    target.scroll_refresh = finder.castView(view, R.id.scroll_refresh, "field 'scroll_refresh'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_more_chennal, "field 'rl_more_chennal'");
    target.rl_more_chennal = finder.castView(view, R.id.rl_more_chennal, "field 'rl_more_chennal'");
    view = finder.findRequiredView(source, R.id.rl_quality_resources, "field 'rl_quality_resources'");
    target.rl_quality_resources = finder.castView(view, R.id.rl_quality_resources, "field 'rl_quality_resources'");
    view = finder.findRequiredView(source, R.id.recycler_xuekeleibie, "field 'recycler_xuekeleibie'");
    target.recycler_xuekeleibie = finder.castView(view, R.id.recycler_xuekeleibie, "field 'recycler_xuekeleibie'");
    // Field iv_more, a TextView, is bound to R.id.tv_more, and field tv_more, an ImageView, to
    // R.id.iv_more, matching the @InjectView annotations; swapping either id would make castView
    // reject the view type.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'iv_more'");
    target.iv_more = finder.castView(view, R.id.tv_more, "field 'iv_more'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'tv_more'");
    target.tv_more = finder.castView(view, R.id.iv_more, "field 'tv_more'");
    view = finder.findRequiredView(source, R.id.gd_pindao, "field 'gd_pindao'");
    target.gd_pindao = finder.castView(view, R.id.gd_pindao, "field 'gd_pindao'");
    view = finder.findRequiredView(source, R.id.gd_quality_resources, "field 'gd_quality_resources'");
    target.gd_quality_resources = finder.castView(view, R.id.gd_quality_resources, "field 'gd_quality_resources'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.ll_shichang_layout, "field 'll_shichang_layout'");
    target.ll_shichang_layout = finder.castView(view, R.id.ll_shichang_layout, "field 'll_shichang_layout'");
    view = finder.findRequiredView(source, R.id.rc_quanlity_resources, "field 'rc_quanlity_resources'");
    target.rc_quanlity_resources = finder.castView(view, R.id.rc_quanlity_resources, "field 'rc_quanlity_resources'");
    // The line field is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.qulity_line, "field 'mqulity_line'");
    target.mqulity_line = view;
  }

  /**
   * Nulling the fields lets the fragment drop its view references after onDestroyView; from then
   * on any field access must be null-checked.
   */
  @Override public void reset(T target) {
    target.scroll_refresh = null;
    target.swipeRefreshLayout = null;
    target.rl_more_chennal = null;
    target.rl_quality_resources = null;
    target.recycler_xuekeleibie = null;
    target.iv_more = null;
    target.tv_more = null;
    target.gd_pindao = null;
    target.gd_quality_resources = null;
    target.progressbar = null;
    target.ll_shichang_layout = null;
    target.rc_quanlity_resources = null;
    target.mqulity_line = null;
  }
}
