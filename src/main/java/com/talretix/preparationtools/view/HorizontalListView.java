/*
 * A minimal AdapterView that creates a view for every adapter item at once, with no recycling, and
 * lays them out left to right. The scroll lives in mScrollX rather than the View's own scroll, and
 * positionChildren shifts each child's layout by it. scrollToX clamps to 0..mMaxScrollX, which
 * onLayout recomputes from the measured widths. All touch input goes through one GestureDetector
 * in dispatchTouchEvent, which drags, flings through the Scroller driven from computeScroll, and
 * turns taps into performItemClick.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * List laid out in one horizontal row (e.g. the answer-sheet numbers of a paper) that scrolls and
 * flings sideways. A tap on an item reaches the OnItemClickListener with the item's adapter
 * position, whether or not the item view is itself clickable.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Starts true so the first measure pulls the views from the adapter; the observer and
     * setAdapter set it again, and rebuildChildren clears it.
     */
    private boolean mDataChanged = true;
    /**
     * Pixels the row is shifted left, kept between 0 and mMaxScrollX.
     */
    private int mScrollX;
    /**
     * Content width minus the inner width, or 0 when everything fits, so a short row cannot
     * scroll.
     */
    private int mMaxScrollX;
    /**
     * Set once a move passes the touch slop, so onInterceptTouchEvent takes the gesture from the
     * child.
     */
    private boolean mDragging;
    private final int mTouchSlop;
    private float mDownX;
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;
    private final Rect mHitRect = new Rect();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            // Invalidated data also returns to the start of the row, while a plain change keeps
            // the scroll position, which onLayout then clamps.
            mScrollX = 0;
            requestLayout();
            invalidate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling so the finger takes over at the current
                // position.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x, so a leftward finger move is
                // positive and scrolls further into the row.
                scrollToX(mScrollX + Math.round(distanceX));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a rightward fling moves back toward the start; the
                // Scroller's bounds of 0..mMaxScrollX keep the fling inside the row.
                mScroller.fling(mScrollX, 0, Math.round(-velocityX), 0, 0, mMaxScrollX, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                clickChildAt(e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter loses the observer, so its later changes no longer rebuild this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        mScrollX = 0;
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // No selection is tracked.
        return null;
    }

    /** Scrolls so that the item at position starts at the left edge (as far as the row allows). */
    @Override
    public void setSelection(int position) {
        // position indexes children, which match adapter positions because every item gets a
        // child.
        if (position >= 0 && position < getChildCount()) {
            // A child's left already includes -mScrollX, so adding it back gives the child's
            // offset in the row; e.g. left 40 with scroll 100 and padding 10 asks for 130.
            scrollToX(getChildAt(position).getLeft() + mScrollX - getPaddingLeft());
        }
    }

    private void rebuildChildren() {
        if (!mDataChanged) {
            return;
        }
        mDataChanged = false;
        // Every change discards all item views and asks the adapter for fresh ones, passing null
        // as convertView, so no view is reused.
        removeAllViewsInLayout();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View child = mAdapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                // Items without layout params fill the height and size their width to their
                // content.
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, lp, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        rebuildChildren();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int totalWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A fixed width is honoured exactly; otherwise the child picks its own width, since
            // the row may be wider than the view.
            int childWidthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, verticalPadding, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            totalWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Asks for the full row width, which resolveSize caps to an AT_MOST limit or replaces with
        // an EXACTLY size; the height is that of the tallest item.
        setMeasuredDimension(
                resolveSize(totalWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxHeight + verticalPadding, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Data that changed after the last measure would leave children unmeasured, so the row is
        // rebuilt and measured at the size just assigned.
        if (mDataChanged) {
            rebuildChildren();
            measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
        }
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            contentWidth += getChildAt(i).getMeasuredWidth();
        }
        // e.g. items totalling 600px in a 300px view with 20px padding on each side give a max
        // scroll of 340.
        mMaxScrollX = Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
        // A shrunk row may leave the old scroll past the new end, so the scroll is pulled back
        // inside the range.
        mScrollX = Math.max(0, Math.min(mMaxScrollX, mScrollX));
        positionChildren();
    }

    private void positionChildren() {
        // Starts left of the padding by the scroll amount; children are placed side by side with
        // no gaps.
        int x = getPaddingLeft() - mScrollX;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private void scrollToX(int x) {
        int clamped = Math.max(0, Math.min(mMaxScrollX, x));
        // Skips relayout when the clamped value is unchanged, e.g. when dragging further past
        // either end.
        if (clamped != mScrollX) {
            mScrollX = clamped;
            positionChildren();
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // True while a fling is running; each frame moves to the new position and schedules the
        // next frame.
        if (mScroller.computeScrollOffset()) {
            scrollToX(mScroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    private void clickChildAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getHitRect(mHitRect);
            if (mHitRect.contains((int) x, (int) y)) {
                // Index i is the adapter position, because children are added in adapter order.
                long id = mAdapter != null ? mAdapter.getItemId(i) : i;
                performItemClick(child, i, id);
                return;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event, including those a child consumes, so taps on clickable
        // items still reach the item listener.
        mGestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        // Claims every gesture so the rest of it, up to the release, keeps arriving here.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        // Returning true on a horizontal move past the slop sends the child a cancel, and the
        // remaining events go to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector (fed in dispatchTouchEvent) does the scrolling and the taps.
        return true;
    }
}
