/*
 * Wraps a ListView built from the container's attributes and passes the adapter and item click
 * listener straight to it. When the list is made, before any adapter, an unselectable empty View
 * is added as header row 0. The list takes the framework id android.R.id.list.
 */
package com.talretix.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that can be pulled down to reload and, in Mode.BOTH, pulled up at its end to load the
 * next page. The list holds one empty header row of its own at position 0, below which the callers'
 * header rows go on {@link #getRefreshableView()}; item positions in the click listener are the
 * ListView's own (headers included).
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new ListView(context, attrs);
        // This runs before any setAdapter call. The null data and false keep the row from being
        // selected or clicked.
        list.addHeaderView(new View(context), null, false);
        return list;
    }

    @Override
    protected int refreshableViewId() {
        return android.R.id.list;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}
