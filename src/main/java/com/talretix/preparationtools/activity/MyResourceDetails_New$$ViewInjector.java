/*
 * Binds the activity's title bar, title text, progress bar, menu icon and back area from the given
 * source into the target's fields. It also routes clicks on the menu icon to showDialog and clicks
 * on the back area to onBack. inject must run after the layout exists, and reset clears the same
 * five fields.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class MyResourceDetails_New$$ViewInjector<T extends MyResourceDetails_New> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent, so a
        // layout without any of these views stops injection instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
        target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
        view = finder.findRequiredView(source, R.id.tv_retitle1111, "field 'tv_retitle1111'");
        target.tv_retitle1111 = finder.castView(view, R.id.tv_retitle1111, "field 'tv_retitle1111'");
        view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
        target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
        // The description names both the field and the method, because this one view serves as an
        // injected field and as a click target.
        view = finder.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'showDialog'");
        target.iv_menu = finder.castView(view, R.id.iv_menu, "field 'iv_menu'");
        // The listener goes on the view just found; DebouncingOnClickListener suppresses rapid
        // repeated clicks before doClick runs.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDialog();

            }
        });
        view = finder.findRequiredView(source, R.id.rl_back_mydb, "field 'rl_back_mydb' and method 'onBack'");
        target.rl_back_mydb = finder.castView(view, R.id.rl_back_mydb, "field 'rl_back_mydb'");
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();

            }
        });
    }

    @Override
    public void reset(T target) {
        // Nulling the fields drops the references to the views so they are not held after reset.
        target.titlebar = null;
        target.tv_retitle1111 = null;
        target.progressbar = null;
        target.iv_menu = null;
        target.rl_back_mydb = null;
    }
}
