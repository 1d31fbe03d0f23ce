/*
 * Binds the preview fragment's annotated view fields to views in its inflated layout, and attaches
 * debounced click listeners that forward to the fragment's own handlers. inject needs the layout
 * to exist already, because each lookup is required and throws if its id is missing. reset nulls
 * every bound field so the fragment stops holding views after teardown.
 */
package com.talretix.preparationtools.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class Fragment_Market_Rescorce_KeJian_And_JiaoAn_Preview$$ViewInjector<T extends com.talretix.preparationtools.fragment.Fragment_Market_Rescorce_KeJian_And_JiaoAn_Preview>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dv_doc, "field 'dv_doc'");
        target.dv_doc = finder.castView(view, R.id.dv_doc, "field 'dv_doc'");
        view = finder.findRequiredView(source, R.id.ll_not_support, "field 'll_not_support'");
        target.ll_not_support = finder.castView(view, R.id.ll_not_support, "field 'll_not_support'");
        view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
        target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
        view = finder.findRequiredView(source, R.id.tv_transtor_name, "field 'tv_transtor_name'");
        target.tv_transtor_name = finder.castView(view, R.id.tv_transtor_name, "field 'tv_transtor_name'");
        view = finder.findRequiredView(source, R.id.tv_transtime, "field 'tv_transtime'");
        target.tv_transtime = finder.castView(view, R.id.tv_transtime, "field 'tv_transtime'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_resource_preview_end, "field 'tv_resource_preview_end'");
        target.tv_resource_preview_end = finder.castView(view, R.id.tv_resource_preview_end, "field 'tv_resource_preview_end'");
        // This one view both fills rl_upload_people and gets a listener that calls
        // skipAddFriendDetail. The debouncing listener drops clicks that arrive in quick
        // succession.
        view = finder.findRequiredView(source, R.id.rl_upload_people, "field 'rl_upload_people' and method 'skipAddFriendDetail'");
        target.rl_upload_people = finder.castView(view, R.id.rl_upload_people, "field 'rl_upload_people'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.skipAddFriendDetail();
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_baidu, "field 'rl_baidu'");
        target.rl_baidu = finder.castView(view, R.id.rl_baidu, "field 'rl_baidu'");
        view = finder.findRequiredView(source, R.id.click_skip, "field 'click_skip' and method 'skipBDocView'");
        // click_skip is declared as a plain View, so it is assigned without a cast.
        target.click_skip = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.skipBDocView();
                    }
                });
    }

    /**
     * Nulls the same ten fields that inject sets. The click listeners stay attached to the views
     * themselves.
     */
    @Override public void reset(T target) {
        target.dv_doc = null;
        target.ll_not_support = null;
        target.progressbar = null;
        target.tv_transtor_name = null;
        target.tv_transtime = null;
        target.tv_title = null;
        target.tv_resource_preview_end = null;
        target.rl_upload_people = null;
        target.rl_baidu = null;
        target.click_skip = null;
    }
}
