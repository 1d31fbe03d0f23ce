/*
 * Binds the fragment's annotated view fields to views found in an inflated layout, and clears them
 * again. inject looks up each view by resource id through the ButterKnife finder, casts it to the
 * field's type and assigns it, then wires a debounced click on the back-to-top image to the
 * fragment's toTop. reset nulls every field that inject set. The fragment calls inject right after
 * inflating its layout and reset in onDestroyView, so the fields hold views between those two
 * calls.
 */
package com.talretix.preparationtools.fragment.marketresourcefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.RefreshLayout;

public class FragmentBaseMarketResource$$ViewInjector<T extends FragmentBaseMarketResource> implements ButterKnife.Injector<T> {
    /**
     * Every lookup here is required: findRequiredView throws when the id is not in source and
     * castView throws on a type mismatch, and the quoted string names the field in that error.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lv_marketmsg, "field 'lv_marketmsg'");
        target.lv_marketmsg = (ListView) finder.castView(view, R.id.lv_marketmsg, "field 'lv_marketmsg'");
        view = (View) finder.findRequiredView(source, R.id.swipe_container, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.swipe_container, "field 'mRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = (View) finder.findRequiredView(source, R.id.rl_filter, "field 'rl_filter'");
        // rl_filter is declared as a plain View, so the found view is assigned without a cast;
        // emtpy_view below is handled the same way.
        target.rl_filter = view;
        view = (View) finder.findRequiredView(source, R.id.tv_xueke, "field 'tv_xueke'");
        target.tv_xueke = (TextView) finder.castView(view, R.id.tv_xueke, "field 'tv_xueke'");
        view = (View) finder.findRequiredView(source, R.id.tv_xueduan, "field 'tv_xueduan'");
        target.tv_xueduan = (TextView) finder.castView(view, R.id.tv_xueduan, "field 'tv_xueduan'");
        view = (View) finder.findRequiredView(source, R.id.tv_nianji, "field 'tv_nianji'");
        target.tv_nianji = (TextView) finder.castView(view, R.id.tv_nianji, "field 'tv_nianji'");
        view = (View) finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'");
        target.tv_clear = (TextView) finder.castView(view, R.id.tv_clear, "field 'tv_clear'");
        view = (View) finder.findRequiredView(source, R.id.emtpy_view, "field 'emtpy_view'");
        target.emtpy_view = view;
        view = (View) finder.findRequiredView(source, R.id.emtpy_textview, "field 'emtpy_textview'");
        target.emtpy_textview = (TextView) finder.castView(view, R.id.emtpy_textview, "field 'emtpy_textview'");
        view = (View) finder.findRequiredView(source, R.id.rl_listview, "field 'rl_listview'");
        target.rl_listview = (RelativeLayout) finder.castView(view, R.id.rl_listview, "field 'rl_listview'");
        // The description names both the field and the toTop method because this one view serves
        // both bindings.
        view = (View) finder.findRequiredView(source, R.id.img_totop, "field 'img_totop' and method 'toTop'");
        target.img_totop = (ImageView) finder.castView(view, R.id.img_totop, "field 'img_totop'");
        // The debouncing listener ignores further clicks until the main thread's next frame, so a
        // rapid double tap calls toTop once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.toTop();
            }
        });
    }

    /**
     * The fragment calls this from onDestroyView so that it drops its references to the destroyed
     * views. The click listener set in inject stays on the view.
     */
    public void reset(T target) {
        target.lv_marketmsg = null;
        target.mRefreshLayout = null;
        target.progressBar = null;
        target.rl_filter = null;
        target.tv_xueke = null;
        target.tv_xueduan = null;
        target.tv_nianji = null;
        target.tv_clear = null;
        target.emtpy_view = null;
        target.emtpy_textview = null;
        target.rl_listview = null;
        target.img_totop = null;
    }
}
