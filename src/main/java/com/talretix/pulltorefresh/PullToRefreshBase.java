/*
 * Lays out one scrolling view with an indicator strip just above its top edge and another just
 * below its bottom edge. Vertical drags at either end scroll the whole container, bringing an
 * indicator into view. startDragIfPulled decides when a drag begins, and pullTo follows the finger
 * and switches between the pulling and release states. On lift, startRefreshing parks the
 * container at the resting scroll and tells the listener once that scroll ends. mState and
 * mFromStart are shared by all of these, setState keeps both indicators in step with them, and
 * only one scroll animation runs at a time, held in mScrollAnimator.
 */
package com.talretix.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Container that wraps one scrolling view (see {@link #getRefreshableView()}) and lets the user pull
 * it down at its top or up at its end. A pull past the height of the indicator starts a refresh:
 * the indicator stays in view and the listener is told, until the caller reports the load done with
 * {@link #onRefreshComplete()}.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    /** Which ends of the wrapped view may be pulled. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        /**
         * PULL_FROM_START and BOTH allow a pull-down at the top, while DISABLED allows neither
         * end.
         */
        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Told of every refresh, from either end. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Told apart: a pull at the top (reload) and a pull at the end (next page). */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The pull moves the content by half the finger's travel. */
    private static final float FRICTION = 2.0f;
    /**
     * Length in ms of every settle and refresh scroll.
     */
    private static final int SCROLL_DURATION = 200;

    /**
     * PullIndicatorLayout.show reads these values: 2 shows the release text, 3 shows the spinner
     * with the working text, and 0 and 1 show the pull text.
     */
    private static final int STATE_RESET = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_RELEASE_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;

    private final T mRefreshableView;
    private final PullIndicatorLayout mHeader;
    private final PullIndicatorLayout mFooter;
    private final int mTouchSlop;

    private Mode mMode = Mode.PULL_FROM_START;
    /** The end being pulled or refreshed: true for the top, false for the end. */
    private boolean mFromStart = true;
    private int mState = STATE_RESET;

    /**
     * Set once a move passes the slop in a permitted direction. While it is true,
     * onInterceptTouchEvent claims the gesture and onTouchEvent scrolls with it.
     */
    private boolean mIsBeingDragged;
    /**
     * Where the gesture went down. Pulls are measured from here, with the slop included.
     */
    private float mInitialX, mInitialY;

    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    /**
     * The running or last settle/refresh scroll, or null. Every new scroll cancels it first, so
     * two animations never fight over scrollY.
     */
    private ValueAnimator mScrollAnimator;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new PullIndicatorLayout(context, "下拉刷新", "松开刷新", "正在刷新...");
        mFooter = new PullIndicatorLayout(context, "上拉加载更多", "松开加载更多", "正在加载...");
        mRefreshableView = createRefreshableView(context, attrs);
        // The wrapped view was given the layout's attributes for its own look (divider, selector,
        // padding); the id and visibility stay with this container, the padding with the content.
        mRefreshableView.setId(refreshableViewId());
        mRefreshableView.setVisibility(View.VISIBLE);
        mRefreshableView.setBackgroundDrawable(null);
        // The container's own padding is dropped, because onLayout places its children edge to
        // edge.
        setPadding(0, 0, 0, 0);
        // super.addView skips the overridden addView, which would otherwise route these children
        // into the wrapped view. The wrapped view is added first, so the indicators draw over it.
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Makes the wrapped view; attrs are the container's own layout attributes. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** The id the wrapped view takes, so it never shares the container's id. */
    protected abstract int refreshableViewId();

    /** The wrapped scrolling view. */
    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        // A null mode is taken as DISABLED, which makes both touch handlers ignore every event.
        mMode = mode == null ? Mode.DISABLED : mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        // Only one listener is kept, so setting either kind clears the other.
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    private boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    /** Shows the top indicator as refreshing and tells the listener, as a pull-down would. */
    public final void setRefreshing() {
        setRefreshing(true, true);
    }

    /**
     * Shows the refreshing indicator of the top (or of the end, when only the end may be pulled),
     * moving to it smoothly or at once; the listener is told only when notifyListener is true.
     */
    public final void setRefreshing(boolean smoothScroll, boolean notifyListener) {
        // A second call while refreshing does nothing, so the listener is not told twice.
        if (isRefreshing()) {
            return;
        }
        // BOTH and PULL_FROM_START give the top, PULL_FROM_END gives the end, and DISABLED falls
        // back to the top.
        boolean fromStart = mMode.permitsPullFromStart() || !mMode.permitsPullFromEnd();
        startRefreshing(fromStart, smoothScroll, notifyListener);
    }

    /** Ends the current refresh: the indicator goes back out of view. */
    public final void onRefreshComplete() {
        // Drops a drag flag that setRefreshing may have left set in the middle of a gesture.
        // Otherwise the next move would scroll from the old down point.
        mIsBeingDragged = false;
        setState(STATE_RESET);
        // Cancels a refresh scroll still on its way, and with it the listener call that scroll
        // would have made.
        smoothScrollTo(0, null);
    }

    /** True when the wrapped view shows its very top, so a pull-down may start. */
    protected boolean isReadyForPullStart() {
        return !mRefreshableView.canScrollVertically(-1);
    }

    /** True when the wrapped view shows its very end, so a pull-up may start. */
    protected boolean isReadyForPullEnd() {
        return !mRefreshableView.canScrollVertically(1);
    }

    // Children from the layout file belong to the wrapped view (e.g. the content of a scroll view).
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The container's own three children reach super.addView directly from the constructor.
        // Any other child, such as one inflated from XML, goes to the wrapped view when it is a
        // ViewGroup, at the same index and with the same params.
        if (mRefreshableView instanceof ViewGroup && child != mRefreshableView
                && child != mHeader && child != mFooter) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
            return;
        }
        super.addView(child, index, params);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout measures and places the children first, and the lines below then move them,
        // so the measured heights used here are current.
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        mRefreshableView.layout(0, 0, width, height);
        // The header lies wholly above the visible area and the footer wholly below it. Only a
        // negative scrollY reveals the header, and only a positive one reveals the footer.
        mHeader.layout(0, -mHeader.getMeasuredHeight(), width, 0);
        mFooter.layout(0, height, width, height + mFooter.getMeasuredHeight());
        // While refreshing, each layout reapplies the resting scroll unless an animation is still
        // carrying the view there. A refresh started before the first measure saw heights of 0 and
        // scrolled to 0, and is corrected here.
        if (isRefreshing() && (mScrollAnimator == null || !mScrollAnimator.isRunning())) {
            scrollTo(0, restingScroll(mFromStart));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, touches pass through to the wrapped view, so it can still be scrolled
        // but not pulled again.
        if (mMode == Mode.DISABLED || isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = event.getX();
                mInitialY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    startDragIfPulled(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        // Once this is true, the rest of the gesture goes to onTouchEvent and the child receives a
        // cancel.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when the wrapped view did not take the touch (e.g. an empty list).
                mInitialX = event.getX();
                mInitialY = event.getY();
                mIsBeingDragged = false;
                // The gesture is claimed only at an end, so the later moves arrive here; otherwise
                // the touch is given away.
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    startDragIfPulled(event);
                }
                if (mIsBeingDragged) {
                    pullTo(event.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // Only a lift updates the position and may start a refresh. A cancel always
                    // settles back to 0, even from the release state.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        pullTo(event.getY());
                    }
                    if (mState == STATE_RELEASE_TO_REFRESH && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        // Example: a header 60 px high, finger down at y 100 and up at y 230. The
                        // pull is (100 − 230) / 2 = −65, which is past −60, so a refresh starts
                        // and the container settles at −60.
                        startRefreshing(mFromStart, true, true);
                    } else {
                        setState(STATE_RESET);
                        smoothScrollTo(0, null);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void startDragIfPulled(MotionEvent event) {
        float dy = event.getY() - mInitialY;
        float dx = event.getX() - mInitialX;
        // Moves within the touch slop, and moves more sideways than vertical, are left to the
        // wrapped view.
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        // A downward finger (dy > 0) pulls the top and an upward one pulls the end. Each needs the
        // mode to allow it and the wrapped view to already be at that end.
        if (dy > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
            mFromStart = true;
        } else if (dy < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
            mFromStart = false;
        } else {
            return;
        }
        mIsBeingDragged = true;
        // A settle scroll still running would overwrite the finger's position on its next frame.
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        setState(STATE_PULLING);
    }

    /** Moves the content with the finger and switches the hint once the pull is far enough. */
    private void pullTo(float y) {
        // The pull is measured from the down point, not from where the slop was passed, so the
        // content jumps by half the slop when the drag begins.
        int pull = Math.round((mInitialY - y) / FRICTION);
        // The scroll is clamped to the side being pulled. Moving the finger back past its start
        // leaves the scroll at 0 instead of revealing the other indicator.
        int scroll = mFromStart ? Math.min(0, pull) : Math.max(0, pull);
        // In either direction, the scroll is capped at the larger of the container's height and
        // the indicator's height.
        int limit = Math.max(getHeight(), indicator(mFromStart).getHeight());
        scroll = Math.max(-limit, Math.min(limit, scroll));
        scrollTo(0, scroll);
        int threshold = indicator(mFromStart).getHeight();
        // The scroll != 0 test stops an unmeasured indicator of height 0 from treating a zero pull
        // as far enough to release.
        setState(scroll != 0 && Math.abs(scroll) >= threshold ? STATE_RELEASE_TO_REFRESH : STATE_PULLING);
    }

    private void startRefreshing(final boolean fromStart, boolean smoothScroll, final boolean notifyListener) {
        mFromStart = fromStart;
        // The state is set before scrolling, so a layout after the scroll ends puts the view back
        // at the resting scroll.
        setState(STATE_REFRESHING);
        // The listener is told only after the scroll reaches its rest. If another scroll cancels
        // this one first, the listener is not told.
        Runnable done = notifyListener ? new Runnable() {
            @Override
            public void run() {
                callRefreshListener(fromStart);
            }
        } : null;
        if (smoothScroll) {
            smoothScrollTo(restingScroll(fromStart), done);
        } else {
            // Without this cancel, a running animation would pull the view away from the resting
            // scroll on its next frame.
            if (mScrollAnimator != null) {
                mScrollAnimator.cancel();
            }
            scrollTo(0, restingScroll(fromStart));
            if (done != null) {
                // Without a smooth scroll, the listener is told synchronously, inside this call.
                done.run();
            }
        }
    }

    private void callRefreshListener(boolean fromStart) {
        // OnRefreshListener is tried first, and it is not told which end was pulled.
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /** The scroll that keeps the indicator of that end fully in view. */
    private int restingScroll(boolean fromStart) {
        // Example: a header measured at 60 px gives −60, and a footer of 48 px gives 48. Before
        // the first measure, both give 0.
        return fromStart ? -mHeader.getMeasuredHeight() : mFooter.getMeasuredHeight();
    }

    private PullIndicatorLayout indicator(boolean fromStart) {
        return fromStart ? mHeader : mFooter;
    }

    private void setState(int state) {
        mState = state;
        // Only the indicator of the end in use shows the state. The other stays at reset, showing
        // its pull text with no spinner.
        mHeader.show(mFromStart ? state : STATE_RESET);
        mFooter.show(mFromStart ? STATE_RESET : state);
    }

    private void smoothScrollTo(int target, final Runnable whenDone) {
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        // When the view is already at the target, no animator is built and whenDone runs at once,
        // before this call returns.
        if (getScrollY() == target) {
            mScrollAnimator = null;
            if (whenDone != null) {
                whenDone.run();
            }
            return;
        }
        ValueAnimator animator = PullIndicatorLayout.scrollAnimator(this, target, SCROLL_DURATION, whenDone);
        mScrollAnimator = animator;
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mScrollAnimator != null) {
            // end() is used rather than cancel(), so a scroll still running jumps to its target
            // and its whenDone still runs.
            mScrollAnimator.end();
        }
        super.onDetachedFromWindow();
    }
}
