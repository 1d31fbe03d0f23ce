/*
 * Binds the views of Fragment_XuanShang's layout to that fragment's fields and clears them again,
 * as the ButterKnife.Injector used by ButterKnife.inject and ButterKnife.reset. inject looks up
 * each id in source through the finder. Typed fields get the view through castView, and plain View
 * fields take it as found. reset sets the same twenty-five fields back to null, so the fragment
 * holds no views once its view hierarchy is destroyed. The description string passed with each
 * lookup names the field, so a missing id or a wrong type fails with a message that points at it.
 */
package com.talretix.preparationtools.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.CanDelFlowLayout;
import com.talretix.preparationtools.view.RefreshLayout;

/**
 * T is bounded by Fragment_XuanShang so the injector can write the fragment's fields directly;
 * those fields are package-private, not private, which these direct assignments require.
 */
public class Fragment_XuanShang$$ViewInjector<T extends Fragment_XuanShang> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each result is either cast to the
        // field's type or assigned as is before the next lookup overwrites it.
        View view;
        // findRequiredView throws rather than returning null when the id is absent from source, so
        // every field below is non-null once inject returns.
        view = finder.findRequiredView(source, R.id.tv_paixu, "field 'tv_paixu'");
        target.tv_paixu = finder.castView(view, R.id.tv_paixu, "field 'tv_paixu'");
        view = finder.findRequiredView(source, R.id.iv_paixu_arrow, "field 'iv_paixu_arrow'");
        target.iv_paixu_arrow = finder.castView(view, R.id.iv_paixu_arrow, "field 'iv_paixu_arrow'");
        view = finder.findRequiredView(source, R.id.ll_sort_, "field 'll_sort_'");
        target.ll_sort_ = finder.castView(view, R.id.ll_sort_, "field 'll_sort_'");
        view = finder.findRequiredView(source, R.id.tv_jiage, "field 'tv_jiage'");
        target.tv_jiage = finder.castView(view, R.id.tv_jiage, "field 'tv_jiage'");
        view = finder.findRequiredView(source, R.id.iv_jiage_arrow, "field 'iv_jiage_arrow'");
        target.iv_jiage_arrow = finder.castView(view, R.id.iv_jiage_arrow, "field 'iv_jiage_arrow'");
        view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price'");
        target.ll_price = finder.castView(view, R.id.ll_price, "field 'll_price'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = finder.findRequiredView(source, R.id.iv_type_arrow, "field 'iv_type_arrow'");
        target.iv_type_arrow = finder.castView(view, R.id.iv_type_arrow, "field 'iv_type_arrow'");
        view = finder.findRequiredView(source, R.id.ll_type, "field 'll_type'");
        target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
        view = finder.findRequiredView(source, R.id.tv_filter, "field 'tv_filter'");
        target.tv_filter = finder.castView(view, R.id.tv_filter, "field 'tv_filter'");
        view = finder.findRequiredView(source, R.id.iv_filter_arrow, "field 'iv_filter_arrow'");
        target.iv_filter_arrow = finder.castView(view, R.id.iv_filter_arrow, "field 'iv_filter_arrow'");
        view = finder.findRequiredView(source, R.id.ll_filter, "field 'll_filter'");
        target.ll_filter = finder.castView(view, R.id.ll_filter, "field 'll_filter'");
        // ll_head_layout, filter_divider, rl_filter and emtpy_view are declared as plain View, so
        // they take the found view without a castView step.
        view = finder.findRequiredView(source, R.id.ll_head_layout, "field 'll_head_layout'");
        target.ll_head_layout = view;
        view = finder.findRequiredView(source, R.id.filter_divider, "field 'filter_divider'");
        target.filter_divider = view;
        view = finder.findRequiredView(source, R.id.lv_marketmsg, "field 'lv_marketmsg'");
        target.lv_marketmsg = finder.castView(view, R.id.lv_marketmsg, "field 'lv_marketmsg'");
        // Field and id names differ here: mRefreshLayout is bound to swipe_container, and castView
        // gives it the RefreshLayout type.
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.rl_filter, "field 'rl_filter'");
        target.rl_filter = view;
        view = finder.findRequiredView(source, R.id.flow_container, "field 'flow_container'");
        target.flow_container = finder.castView(view, R.id.flow_container, "field 'flow_container'");
        view = finder.findRequiredView(source, R.id.tv_xueke, "field 'tv_xueke'");
        target.tv_xueke = finder.castView(view, R.id.tv_xueke, "field 'tv_xueke'");
        view = finder.findRequiredView(source, R.id.tv_xueduan, "field 'tv_xueduan'");
        target.tv_xueduan = finder.castView(view, R.id.tv_xueduan, "field 'tv_xueduan'");
        view = finder.findRequiredView(source, R.id.tv_nianji, "field 'tv_nianji'");
        target.tv_nianji = finder.castView(view, R.id.tv_nianji, "field 'tv_nianji'");
        view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'");
        target.tv_clear = finder.castView(view, R.id.tv_clear, "field 'tv_clear'");
        // The emtpy spelling is shared by the layout id and the field; renaming one side alone
        // breaks this lookup.
        view = finder.findRequiredView(source, R.id.emtpy_view, "field 'emtpy_view'");
        target.emtpy_view = view;
        view = finder.findRequiredView(source, R.id.emtpy_textview, "field 'emtpy_textview'");
        target.emtpy_textview = finder.castView(view, R.id.emtpy_textview, "field 'emtpy_textview'");
    }

    @Override
    public void reset(T target) {
        target.tv_paixu = null;
        target.iv_paixu_arrow = null;
        target.ll_sort_ = null;
        target.tv_jiage = null;
        target.iv_jiage_arrow = null;
        target.ll_price = null;
        target.tv_type = null;
        target.iv_type_arrow = null;
        target.ll_type = null;
        target.tv_filter = null;
        target.iv_filter_arrow = null;
        target.ll_filter = null;
        target.ll_head_layout = null;
        target.filter_divider = null;
        target.lv_marketmsg = null;
        target.mRefreshLayout = null;
        target.progressBar = null;
        target.rl_filter = null;
        target.flow_container = null;
        target.tv_xueke = null;
        target.tv_xueduan = null;
        target.tv_nianji = null;
        target.tv_clear = null;
        target.emtpy_view = null;
        target.emtpy_textview = null;
    }
}
