/*
 * Replaces ProgressBar's own drawing with two arcs in a square centred in the padded area: a
 * full-circle track, then the progress arc on top. The constructor forces a determinate bar with
 * the horizontal style, so getMax and getProgress carry the position.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Determinate progress drawn as a ring: a grey track and a coloured arc from the top, clockwise,
 * covering progress/max of the circle (audio playback position).
 */
public class CircleProgressBar extends ProgressBar {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        // Both strokes are 3dp, scaled by screen density, so the ring keeps the same thickness on
        // every screen.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(Color.parseColor("#DDDDDD"));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(Color.parseColor("#39C66E"));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float stroke = mArcPaint.getStrokeWidth();
        // The side is the smaller padded dimension minus one stroke width, so half a stroke on
        // each side stays inside the view; e.g. a 100x80 content area with a 6px stroke gives a
        // 74px square.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        if (size <= 0) {
            return;
        }
        // Centres the square on both axes: with a content width of 100 and a size of 74, the
        // square starts 13px right of the left padding.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mOval.set(left, top, left + size, top + size);
        canvas.drawArc(mOval, 0, 360, false, mTrackPaint);
        int max = getMax();
        // A zero max would divide by zero, so only the track is drawn.
        if (max > 0) {
            // Progress above max is capped to a full circle; e.g. progress 30 of max 120 gives a
            // 90 degree sweep starting at -90, which is the top.
            float sweep = 360f * Math.min(getProgress(), max) / max;
            canvas.drawArc(mOval, -90, sweep, false, mArcPaint);
        }
    }
}
