/*
 * Holds a page's state in two places: the savedState field, for as long as the instance lives, and
 * a nested bundle in its arguments, for a recreated instance. onDestroyView and
 * onSaveInstanceState both go through saveStateToArguments, which gathers fresh state only while a
 * view exists and otherwise writes back the last copy. onActivityCreated reads the field before
 * the arguments.
 */
package com.talretix.preparationtools.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A fragment that keeps its own state across a destroyed view (e.g. a page of a ViewPager that
 * goes off screen) as well as across a recreated activity. The state is gathered by onSaveState
 * when the view goes away or the instance state is saved, and is kept in the fragment's arguments,
 * which the fragment manager keeps with the fragment. onRestoreState gets it back in
 * onActivityCreated, after onCreateView, so the views exist by then.
 */
public class StatedFragment extends Fragment {

    /** Log tag: the page's own class name. */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Key of the nested state bundle in the arguments; a subclass must not use it for its own
     * arguments.
     */
    private static final String KEY_STATE = "StatedFragment.internalSavedState";

    private Bundle savedState;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An instance kept by its pager still holds the field; a recreated one starts with null
        // and falls back to the arguments.
        Bundle state = savedState;
        if (state == null && getArguments() != null) {
            state = getArguments().getBundle(KEY_STATE);
        }
        if (state != null) {
            savedState = state;
            onRestoreState(state);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveStateToArguments();
    }

    @Override
    public void onDestroyView() {
        saveStateToArguments();
        super.onDestroyView();
    }

    private void saveStateToArguments() {
        // Once the view is gone (instance state saved after onDestroyView), the state gathered
        // while it existed is kept.
        if (getView() != null) {
            Bundle state = new Bundle();
            onSaveState(state);
            savedState = state;
        }
        // Without an arguments bundle only the field holds the state, so it is lost when the
        // fragment is recreated.
        if (savedState != null && getArguments() != null) {
            getArguments().putBundle(KEY_STATE, savedState);
        }
    }

    /** Puts the page's state into outState. */
    protected void onSaveState(Bundle outState) {
    }

    /** Gets back the state that onSaveState put; the views exist by then. */
    protected void onRestoreState(Bundle savedInstanceState) {
    }
}
