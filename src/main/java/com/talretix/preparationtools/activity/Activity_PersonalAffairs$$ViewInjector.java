/*
 * Binds the activity's three annotated views. inject looks up each required view by id in the
 * source and casts it into the matching target field, and reset sets those fields back to null.
 * The quoted field name passed with each lookup is the text ButterKnife puts in its error when a
 * required view is missing.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;
import com.talretix.pulltorefresh.PullToRefreshListView;

public class Activity_PersonalAffairs$$ViewInjector<T extends Activity_PersonalAffairs> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
        target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
        target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    }

    @Override
    public void reset(T target) {
        // reset clears only the activity's references; the views themselves are left as they are.
        target.lv_list = null;
        target.progressBar = null;
        target.tv_empty = null;
    }
}
