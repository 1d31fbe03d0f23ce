/*
 * Binds FragmentFist's five view fields to views looked up by id in the given source and wires two
 * click handlers: btn_search calls search and titlebar calls back. reset nulls the same five
 * fields.
 */
package com.talretix.preparationtools.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class FragmentFist$$ViewInjector<T extends FragmentFist>
        implements ButterKnife.Injector<T> {

    /**
     * findRequiredView fails when an id is absent from the source, and its description string
     * names the field in that error. castView converts the view to the field's declared type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.btn_center, "field 'btn_center'");

        target.btn_center = finder.castView(view, R.id.btn_center, "field 'btn_center'");
        view = finder.findRequiredView(source, R.id.query, "field 'query'");

        target.query = finder.castView(view, R.id.query, "field 'query'");
        view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'search'");

        target.btn_search = finder.castView(view, R.id.btn_search, "field 'btn_search'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // dispatched, so a double tap runs search once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.search();
                    }
                });
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");

        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar' and method 'back'");
        // titlebar is declared as a plain View, so it is assigned without a cast.
        target.titlebar = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.back();
                    }
                });
    }

    /**
     * Clearing the fields stops the fragment from holding views after its view hierarchy is gone.
     */
    @Override public void reset(T target) {

        target.btn_center = null;
        target.query = null;
        target.btn_search = null;
        target.progressBar = null;
        target.titlebar = null;
    }
}
