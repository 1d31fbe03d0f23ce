/*
 * Connects the preview fragment's fields to views in an inflated layout and wires one click.
 * inject looks up each view by resource id and casts it into the matching field of the target. For
 * the uploader row it also attaches a click listener that calls the target's skipAddFriendDetail.
 * reset clears the same five fields so the fragment stops holding those views.
 */
package com.talretix.preparationtools.fragment;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class Fragment_Market_Rescorce_ShiTi_Preview$$ViewInjector<T extends Fragment_Market_Rescorce_ShiTi_Preview>
        implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        android.view.View view;
        // findRequiredView fails with this description when the id is absent, so the layout must
        // contain every id listed here.
        view = finder.findRequiredView(source, R.id.tv_transtor_name, "field 'tv_transtor_name'");
        target.tv_transtor_name = finder.castView(view, R.id.tv_transtor_name, "field 'tv_transtor_name'");
        view = finder.findRequiredView(source, R.id.tv_transtime, "field 'tv_transtime'");
        target.tv_transtime = finder.castView(view, R.id.tv_transtime, "field 'tv_transtime'");
        view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
        target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
        view = finder.findRequiredView(source, R.id.html_text, "field 'html_text'");
        target.html_text = finder.castView(view, R.id.html_text, "field 'html_text'");
        view = finder.findRequiredView(source, R.id.rl_upload_people, "field 'rl_upload_people' and method 'skipAddFriendDetail'");
        target.rl_upload_people = finder.castView(view, R.id.rl_upload_people, "field 'rl_upload_people'");
        // ButterKnife's DebouncingOnClickListener ignores extra clicks that come in quick
        // succession, so a double tap starts only one navigation.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.skipAddFriendDetail();
                    }
                });
    }

    /**
     * Nulls exactly the fields that inject set and touches no listeners.
     */
    @Override public void reset(T target) {
        target.tv_transtor_name = null;
        target.tv_transtime = null;
        target.progressbar = null;
        target.html_text = null;
        target.rl_upload_people = null;
    }
}
