/*
 * Stores the host as context in onAttach and offers two empty hooks for subclasses. A subclass
 * that reads context must do so only after attach, and must call super.onAttach if it overrides
 * it.
 */
package com.talretix.preparationtools.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of the app's content fragments. It keeps the host as context from onAttach on, and gives
 * two hooks that subclasses extend and call through super: onBackPressed, for a host that hands
 * its back key to the page shown, and clearMemery, where a page frees its bitmaps and caches when
 * it goes away.
 */
public class BaseFragment extends Fragment {

    /** Log tag: the page's own class name. */
    protected final String TAG = getClass().getSimpleName();

    /** The host activity; null before onAttach. */
    protected Context context;

    /**
     * super.onAttach runs first so the Fragment is attached before context is stored; an override
     * that skips super leaves context null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /** Back was pressed while this page is shown; the base holds nothing to go back through. */
    public void onBackPressed() {
    }

    /** Frees what the page holds in memory; the base holds nothing of its own to free. */
    public void clearMemery() {
    }
}
