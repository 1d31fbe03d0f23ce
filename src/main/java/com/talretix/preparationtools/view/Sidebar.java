/*
 * Draws 28 index entries evenly down its padded height and turns touches into list jumps.
 * onTouchEvent maps the finger's Y to an entry with letterIndexAt. Only when that entry changes
 * does it call scrollListTo and redraw with the entry in bold; lifting or cancelling clears the
 * bold. scrollListTo looks the letter up among the adapter's SectionIndexer sections, unwrapping a
 * header adapter first, then adds the header count to the section's start.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * Letter index beside a contact list: touching or dragging over a letter scrolls the list to the
 * first row of that section. The list's adapter gives the sections (a SectionIndexer such as
 * BaseSidebarAdapter); the top entry "↑" goes to the head of the list.
 */
public class Sidebar extends View {

    private static final String[] LETTERS = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView mListView;
    /**
     * -1 while no finger is down; otherwise the index of the entry drawn in bold.
     */
    private int mPressedIndex = -1;

    public Sidebar(Context context) {
        this(context, null);
    }

    public Sidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#8C8C8C"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    public void setListView(ListView listView) {
        mListView = listView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each entry gets an equal slice of the height inside the padding.
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        float center = getWidth() / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setFakeBoldText(i == mPressedIndex);
            // Subtracting the average of ascent and descent centres the glyphs vertically in their
            // slice.
            float baseline = getPaddingTop() + cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(LETTERS[i], center, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = letterIndexAt(event.getY());
                // Skipping repeats keeps a drag within one slice from calling setSelection on
                // every move event.
                if (index != mPressedIndex) {
                    mPressedIndex = index;
                    scrollListTo(LETTERS[index]);
                    invalidate();
                }
                // Returning true on down keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPressedIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int letterIndexAt(float y) {
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        // A view with no height yields 0 instead of dividing by zero. With 560px of content,
        // slices are 20px, so y = 45 with no top padding gives index 2, "B".
        int index = cell <= 0 ? 0 : (int) ((y - getPaddingTop()) / cell);
        // Touches above or below the strip clamp to the first or last entry.
        return Math.max(0, Math.min(LETTERS.length - 1, index));
    }

    private void scrollListTo(String letter) {
        if (mListView == null) {
            return;
        }
        // "↑" needs no section lookup; it always goes to position 0.
        if (LETTERS[0].equals(letter)) {
            mListView.setSelection(0);
            return;
        }
        ListAdapter adapter = mListView.getAdapter();
        // With header views, getAdapter returns a wrapper. The sections come from the wrapped
        // adapter, whose positions do not count the headers, so the header count is added back
        // below.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (!(adapter instanceof SectionIndexer)) {
            return;
        }
        SectionIndexer indexer = (SectionIndexer) adapter;
        Object[] sections = indexer.getSections();
        if (sections == null) {
            return;
        }
        // Searches from the last section backward and stops at the first match, so if two sections
        // share a name, the later one wins.
        for (int i = sections.length - 1; i >= 0; i--) {
            if (sections[i] != null && letter.equalsIgnoreCase(sections[i].toString())) {
                mListView.setSelection(indexer.getPositionForSection(i) + mListView.getHeaderViewsCount());
                return;
            }
        }
    }
}
