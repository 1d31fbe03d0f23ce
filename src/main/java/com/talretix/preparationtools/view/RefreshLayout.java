/*
 * Adds load-more on top of pull-to-refresh. On down, dispatchTouchEvent records the raw Y. On up,
 * it fires OnLoadListener if the finger rose by more than the touch slop, the adapter's last item
 * is visible and no refresh is running. The list given to setChildView drives both that check and
 * canChildScrollUp. Without it, the base class decides about pulling, and load-more never fires.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

/**
 * SwipeRefreshLayout around a list: pulling down at the top refreshes (OnRefreshListener), and
 * pushing up once the list shows its last row asks for more (OnLoadListener). The list is handed
 * in with setChildView; it also decides when the list can still scroll up, even when it is not the
 * layout's direct child.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public interface OnLoadListener {
        void onLoad();
    }

    private final int mTouchSlop;
    private AbsListView mListView;
    private OnLoadListener mOnLoadListener;
    private float mDownY;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setChildView(AbsListView listView) {
        mListView = listView;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    @Override
    public boolean canChildScrollUp() {
        if (mListView != null) {
            // -1 asks whether the list can still scroll toward its top; only when it cannot may a
            // pull start a refresh.
            return mListView.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Raw screen coordinates ignore the layout's own movement during the pull. With a
                // slop of 24, a swipe from y 800 up to 700 counts as upward.
                if (mDownY - event.getRawY() > mTouchSlop && isAtListEnd()) {
                    loadMore();
                }
                break;
        }
        // The event is always passed on, so refreshing and list scrolling keep working while
        // load-more is checked.
        return super.dispatchTouchEvent(event);
    }

    private boolean isAtListEnd() {
        if (mListView == null || mListView.getAdapter() == null) {
            return false;
        }
        int count = mListView.getAdapter().getCount();
        // An empty adapter never counts as being at its end.
        return count > 0 && mListView.getLastVisiblePosition() == count - 1;
    }

    private void loadMore() {
        if (mOnLoadListener != null && !isRefreshing()) {
            mOnLoadListener.onLoad();
        }
    }
}
