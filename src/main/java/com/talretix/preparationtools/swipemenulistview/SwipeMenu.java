package com.talretix.preparationtools.swipemenulistview;

import android.content.Context;

/**
 * The menu a {@link SwipeMenuCreator} fills in for one row; it knows the context its item views are
 * made with.
 */
public class SwipeMenu {

    private final Context mContext;

    public SwipeMenu(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
