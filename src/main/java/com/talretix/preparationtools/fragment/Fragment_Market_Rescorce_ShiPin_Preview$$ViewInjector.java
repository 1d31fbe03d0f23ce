/*
 * Binds the preview fragment's annotated view fields to views in its inflated layout and clears
 * them again. inject looks up each required view by id in source through the ButterKnife Finder,
 * checks and casts it into the matching field of target, and for rl_upload_people also attaches a
 * click listener that calls skipAddFriendDetail. reset sets the same eight fields back to null, so
 * the fragment stops referring to the old view tree.
 */
package com.talretix.preparationtools.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.FolderTextView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * T is bound to the fragment type, so inject can write its package-private fields directly and
 * serve any subclass as well.
 */
public class Fragment_Market_Rescorce_ShiPin_Preview$$ViewInjector<T extends Fragment_Market_Rescorce_ShiPin_Preview>
        implements ButterKnife.Injector<T> {


    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The description string only feeds the error ButterKnife raises when this id is missing
        // from the layout.
        view = (View) finder.findRequiredView(source, R.id.player_list_video, "field 'player_list_video'");

        // castView checks the found view against the field's type, so a layout view of the wrong
        // class fails here with the field named in the message.
        target.player_list_video = finder.castView(view, R.id.player_list_video, "field 'player_list_video'");

        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");

        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");

        view = (View) finder.findRequiredView(source, R.id.tv_resource_preview_end, "field 'tv_resource_preview_end'");

        target.tv_resource_preview_end = finder.castView(view, R.id.tv_resource_preview_end, "field 'tv_resource_preview_end'");

        view = (View) finder.findRequiredView(source, R.id.tv_transtor_name, "field 'tv_transtor_name'");

        target.tv_transtor_name = finder.castView(view, R.id.tv_transtor_name, "field 'tv_transtor_name'");

        view = (View) finder.findRequiredView(source, R.id.tv_transtime, "field 'tv_transtime'");

        target.tv_transtime = finder.castView(view, R.id.tv_transtime, "field 'tv_transtime'");

        view = (View) finder.findRequiredView(source, R.id.tv_video_preview_content, "field 'tv_video_preview_content'");

        target.tv_video_preview_content = finder.castView(view, R.id.tv_video_preview_content, "field 'tv_video_preview_content'");

        // The description names both the field and the click method because this single view
        // serves both bindings.
        view = (View) finder.findRequiredView(source, R.id.rl_upload_people, "field 'rl_upload_people' and method 'skipAddFriendDetail'");

        target.rl_upload_people = finder.castView(view, R.id.rl_upload_people, "field 'rl_upload_people'");

        // The listener is attached to view while it still holds rl_upload_people, so this must
        // come before view is reassigned below. The debouncing base class drops a repeat click
        // that arrives before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                target.skipAddFriendDetail();

            }

        });

        view = (View) finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");

        target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");

    }


    @Override
    public void reset(T target) {

        target.player_list_video = null;

        target.tv_title = null;

        target.tv_resource_preview_end = null;

        target.tv_transtor_name = null;

        target.tv_transtime = null;

        target.tv_video_preview_content = null;

        target.rl_upload_people = null;

        target.progressbar = null;

    }

}
