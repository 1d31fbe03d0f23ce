/*
 * Drives a PullToRefreshListView with synthetic touch drags on Robolectric's paused main looper.
 * It records which listener callbacks fire and checks the view's scrollY, negative while the
 * header shows and positive while the footer shows. setUp must run first: it lays out a 480x800
 * view over 40 rows of 100 px, so the list can scroll. Each drag ends with idle(500) so animations
 * settle before the asserts.
 */
package com.talretix.pulltorefresh;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The list screens (Activity_MyReward and the like) reload on a pull-down at the top, load the next page
 * on a pull-up at the end, and call onRefreshComplete when the page has come.
 */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

    private PullToRefreshListView view;
    /**
     * The callbacks append here in firing order, so the expected text also proves the count and
     * the order.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new PullToRefreshListView(activity);
        // BOTH enables the pull-down at the top and the pull-up at the end.
        view.setMode(PullToRefreshBase.Mode.BOTH);
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("down");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("up");
            }
        });
        // 40 rows of 100 px make 4000 px of content, far taller than the 800 px view.
        view.setAdapter(new Rows(40));
        activity.setContentView(view, new ViewGroup.LayoutParams(480, 800));
        // Runs pending layout so the list has children before any touch.
        idle(0);
    }

    private static void idle(long ms) {
        // With the paused looper, advancing the clock runs due messages and animation frames;
        // without it, the scroll would never settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A finger from y0 to y1 in steps, then lifted. */
    private void drag(float y0, float y1) {
        // The DOWN, MOVE and UP events share this downTime, so they form one gesture.
        long t = SystemClock.uptimeMillis();
        send(t, MotionEvent.ACTION_DOWN, y0);
        for (int i = 1; i <= 10; i++) {
            // Ten even steps; drag(100, 500) moves 40 px each.
            send(t, MotionEvent.ACTION_MOVE, y0 + (y1 - y0) * i / 10);
        }
        send(t, MotionEvent.ACTION_UP, y1);
        idle(500);
    }

    private void send(long downTime, int action, float y) {
        // x stays at 240, the middle of the 480 px width; only y changes.
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 240, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void pullDownAtTopRefreshesAndCompleteResets() {
        // A short pull, under the indicator's height, only springs back.
        drag(100, 120);
        // A 20 px pull triggers nothing and returns scrollY to 0.
        assertTrue(calls.isEmpty());
        assertEquals(0, view.getScrollY());
        // Pulling up at the top of a long list scrolls the list, it loads nothing.
        drag(600, 200);
        assertTrue(calls.isEmpty());
        // The list scrolled during the previous drag, so it must be at the top again before a
        // pull-down can count.
        view.getRefreshableView().smoothScrollToPosition(0);
        // The smooth scroll needs this longer idle to finish.
        idle(2000);

        // A 400 px pull past the indicator's height starts a refresh.
        drag(100, 500);
        assertEquals("[down]", calls.toString());
        assertTrue(view.getScrollY() < 0);
        // While refreshing another pull is ignored.
        drag(100, 500);
        assertEquals("[down]", calls.toString());
        // Only onRefreshComplete ends the refreshing state; a pull before it is ignored.
        view.onRefreshComplete();
        idle(500);
        assertEquals(0, view.getScrollY());
        drag(100, 500);
        // After completion the same pull fires again.
        assertEquals("[down, down]", calls.toString());
    }

    @Test
    public void pullUpAtEndLoadsNextPage() {
        ListView list = view.getRefreshableView();
        // Selecting the last row brings the end of the list into view, which the pull-up requires.
        list.setSelection(list.getCount() - 1);
        idle(0);
        assertEquals(list.getCount() - 1, list.getLastVisiblePosition());

        // A 400 px upward drag at the end pulls the footer in.
        drag(600, 200);
        assertEquals("[up]", calls.toString());
        assertTrue(view.getScrollY() > 0);
        view.onRefreshComplete();
        idle(500);
        assertEquals(0, view.getScrollY());
    }

    @Test
    public void setRefreshingNotifiesOnlyWhenAsked() {
        // Activity_InviteFabu: indicator for the first load, which it starts itself.
        view.setRefreshing(true, false);
        // setRefreshing(true, false) shows the indicator but must not call the listener.
        idle(500);
        assertTrue(calls.isEmpty());
        assertTrue(view.getScrollY() < 0);
        view.onRefreshComplete();
        idle(500);
        assertEquals(0, view.getScrollY());
        // Activity_MyReward: a new search reloads through the listener.
        view.setRefreshing();
        idle(500);
        // The no-argument setRefreshing goes through the listener, as a pull-down does.
        assertEquals("[down]", calls.toString());
    }

    /**
     * A fixed number of blank rows, each 100 px tall.
     */
    private static class Rows extends BaseAdapter {
        private final int count;

        Rows(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the row the list recycles, or makes a new blank View.
            View row = convertView != null ? convertView : new View(parent.getContext());
            // The fixed height is what makes 40 rows far taller than the view.
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return row;
        }
    }
}
