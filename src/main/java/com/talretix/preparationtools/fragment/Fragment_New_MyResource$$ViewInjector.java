/*
 * Connects the fragment's view fields to views in its inflated layout, looked up by resource id.
 * inject fills each field from the given source, and reset clears the same fields again. The
 * fragment calls ButterKnife.inject in onCreateView and ButterKnife.reset in onDestroyView, and
 * ButterKnife routes those calls to this injector's two methods. Both methods cover the same 21
 * fields, so a field added to one must also be added to the other.
 */
package com.talretix.preparationtools.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

/**
 * The type parameter lets the same injector fill a Fragment_New_MyResource or any subclass of it,
 * since the fields it writes are declared on that class.
 */
public class Fragment_New_MyResource$$ViewInjector<T extends com.talretix.preparationtools.fragment.Fragment_New_MyResource>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view from
        // findRequiredView to castView or the plain assignment.
        View view;
        view = finder.findRequiredView(source, R.id.tv_biaoqian, "field 'tv_biaoqian'");
        target.tv_biaoqian = finder.castView(view, R.id.tv_biaoqian, "field 'tv_biaoqian'");
        view = finder.findRequiredView(source, R.id.iv_biaoqian_arrow, "field 'iv_biaoqian_arrow'");
        target.iv_biaoqian_arrow = finder.castView(view, R.id.iv_biaoqian_arrow, "field 'iv_biaoqian_arrow'");
        view = finder.findRequiredView(source, R.id.tv_laiyuan, "field 'tv_laiyuan'");
        target.tv_laiyuan = finder.castView(view, R.id.tv_laiyuan, "field 'tv_laiyuan'");
        view = finder.findRequiredView(source, R.id.iv_laiyuan_arrow, "field 'iv_laiyuan_arrow'");
        target.iv_laiyuan_arrow = finder.castView(view, R.id.iv_laiyuan_arrow, "field 'iv_laiyuan_arrow'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = finder.findRequiredView(source, R.id.iv_type_arrow, "field 'iv_type_arrow'");
        target.iv_type_arrow = finder.castView(view, R.id.iv_type_arrow, "field 'iv_type_arrow'");
        view = finder.findRequiredView(source, R.id.ll_type, "field 'll_type'");
        target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
        view = finder.findRequiredView(source, R.id.ll_biaoqian, "field 'll_biaoqian'");
        target.ll_biaoqian = finder.castView(view, R.id.ll_biaoqian, "field 'll_biaoqian'");
        view = finder.findRequiredView(source, R.id.ll_laiyuan, "field 'll_laiyuan'");
        target.ll_laiyuan = finder.castView(view, R.id.ll_laiyuan, "field 'll_laiyuan'");
        view = finder.findRequiredView(source, R.id.tv_filter, "field 'tv_filter'");
        target.tv_filter = finder.castView(view, R.id.tv_filter, "field 'tv_filter'");
        view = finder.findRequiredView(source, R.id.iv_filter_arrow, "field 'iv_filter_arrow'");
        target.iv_filter_arrow = finder.castView(view, R.id.iv_filter_arrow, "field 'iv_filter_arrow'");
        view = finder.findRequiredView(source, R.id.ll_filter, "field 'll_filter'");
        target.ll_filter = finder.castView(view, R.id.ll_filter, "field 'll_filter'");
        // ll_head_layout, filter_divider and rl_filter are declared as plain View, so the found
        // view is assigned directly with no cast.
        view = finder.findRequiredView(source, R.id.ll_head_layout, "field 'll_head_layout'");
        target.ll_head_layout = view;
        view = finder.findRequiredView(source, R.id.filter_divider, "field 'filter_divider'");
        target.filter_divider = view;
        view = finder.findRequiredView(source, R.id.rl_filter, "field 'rl_filter'");
        target.rl_filter = view;
        // flow_container is declared as CanDelFlowLayout, so castView must succeed for that type,
        // or injection stops at this field.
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
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void reset(T target) {
        target.tv_biaoqian = null;
        target.iv_biaoqian_arrow = null;
        target.tv_laiyuan = null;
        target.iv_laiyuan_arrow = null;
        target.tv_type = null;
        target.iv_type_arrow = null;
        target.ll_type = null;
        target.ll_biaoqian = null;
        target.ll_laiyuan = null;
        target.tv_filter = null;
        target.iv_filter_arrow = null;
        target.ll_filter = null;
        target.ll_head_layout = null;
        target.filter_divider = null;
        target.rl_filter = null;
        target.flow_container = null;
        target.tv_xueke = null;
        target.tv_xueduan = null;
        target.tv_nianji = null;
        target.tv_clear = null;
        target.viewpager = null;
    }
}
