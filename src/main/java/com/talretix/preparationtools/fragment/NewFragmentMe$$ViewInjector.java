/*
 * Binds fourteen views of NewFragmentMe's layout to its fields and wires two of them to click
 * methods. inject looks up each id in source, casts the view to the field's type and stores it. It
 * fails with the quoted description when a required view is absent. ll_xiaoer and ll_dianhua also
 * get click listeners that call the fragment's chatWithXiaoEr and call methods. reset nulls the
 * same fourteen fields. Unlike those two, the other rows get no listener here;
 * NewFragmentMe.initCtrol attaches the fragment itself to them.
 */
package com.talretix.preparationtools.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;

public class NewFragmentMe$$ViewInjector<T extends NewFragmentMe> implements ButterKnife.Injector<T>{
    /**
     * One local holds each looked-up view in turn. It is overwritten for every id, so each cast
     * and listener must come right after its own lookup.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not found under source, and the string names the
        // field in that error. A layout that drops any of these ids therefore breaks inject, not
        // just this field.
        view = finder.findRequiredView(source, R.id.rl_me, "field 'rl_me'");
        target.rl_me = finder.castView(view, R.id.rl_me, "field 'rl_me'");
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_order, "field 'tv_order'");
        target.tv_order = finder.castView(view, R.id.tv_order, "field 'tv_order'");
        // The description names both the field and the method because this one lookup serves the
        // field assignment and the click binding below. The listener is set on the raw view, the
        // same object that was stored in ll_xiaoer.
        view = finder.findRequiredView(source, R.id.ll_xiaoer, "field 'll_xiaoer' and method 'chatWithXiaoEr'");
        target.ll_xiaoer = finder.castView(view, R.id.ll_xiaoer, "field 'll_xiaoer'");
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such
        // listeners. After a click it drops further clicks until the main thread re-enables the
        // flag.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.chatWithXiaoEr();
            }
        });
        // Same pattern as ll_xiaoer: the field is stored, and a click on the view calls
        // target.call.
        view = finder.findRequiredView(source, R.id.ll_dianhua, "field 'll_dianhua' and method 'call'");
        target.ll_dianhua = finder.castView(view, R.id.ll_dianhua, "field 'll_dianhua'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.call();
            }
        });
        // These remaining seven views are only stored. Their clicks reach NewFragmentMe.onClick
        // because initCtrol sets the fragment as their listener after inject.
        view = finder.findRequiredView(source, R.id.rl_my_sourcefolder, "field 'rl_my_sourcefolder'");
        target.rl_my_sourcefolder = finder.castView(view, R.id.rl_my_sourcefolder, "field 'rl_my_sourcefolder'");
        view = finder.findRequiredView(source, R.id.rl_my_send, "field 'rl_my_send'");
        target.rl_my_send = finder.castView(view, R.id.rl_my_send, "field 'rl_my_send'");
        view = finder.findRequiredView(source, R.id.rl_my_reward, "field 'rl_my_reward'");
        target.rl_my_reward = finder.castView(view, R.id.rl_my_reward, "field 'rl_my_reward'");
        view = finder.findRequiredView(source, R.id.rl_my_bid, "field 'rl_my_bid'");
        target.rl_my_bid = finder.castView(view, R.id.rl_my_bid, "field 'rl_my_bid'");
        view = finder.findRequiredView(source, R.id.rl_purse, "field 'rl_purse'");
        target.rl_purse = finder.castView(view, R.id.rl_purse, "field 'rl_purse'");
        view = finder.findRequiredView(source, R.id.rl_order, "field 'rl_order'");
        target.rl_order = finder.castView(view, R.id.rl_order, "field 'rl_order'");
        view = finder.findRequiredView(source, R.id.rl_channel_members, "field 'rl_channel_members'");
        target.rl_channel_members = finder.castView(view, R.id.rl_channel_members, "field 'rl_channel_members'");
        view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
        target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    }

    /**
     * Clears every field that inject set. The click listeners stay attached to the views
     * themselves.
     */
    @Override public void reset(T target) {
        target.rl_me = null;
        target.avatar = null;
        target.tv_name = null;
        target.tv_order = null;
        target.ll_xiaoer = null;
        target.ll_dianhua = null;
        target.rl_my_sourcefolder = null;
        target.rl_my_send = null;
        target.rl_my_reward = null;
        target.rl_my_bid = null;
        target.rl_purse = null;
        target.rl_order = null;
        target.rl_channel_members = null;
        target.ll_setting = null;
    }
}
