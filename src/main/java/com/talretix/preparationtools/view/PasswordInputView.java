/*
 * Draws a bordered box split into six equal cells, with one dot per typed digit, over an EditText
 * whose own background and cursor are removed. The constructor limits input to six numeric
 * characters. onDraw reads the current text length on every pass, so the dots follow the text with
 * no separate state.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit payment password box: a row of six cells, a dot in each cell that holds a digit. The
 * digits are the EditText's text, so text watchers see each one as it is typed.
 */
public class PasswordInputView extends EditText {

    private static final int PASSWORD_LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // One dp wide, but never thinner than one pixel on low-density screens.
        mBorderPaint.setStrokeWidth(Math.max(1f, mDensity));
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.BLACK);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundDrawable(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The box is inset by half the stroke so the whole stroke lies inside the view; a 3px
        // stroke gives half = 1.5, and the box spans from 1.5 to the view's width minus 1.5.
        float half = mBorderPaint.getStrokeWidth() / 2;
        float width = getWidth() - half * 2;
        float height = getHeight() - half * 2;
        mRect.set(half, half, half + width, half + height);
        canvas.drawRoundRect(mRect, 4 * mDensity, 4 * mDensity, mBorderPaint);
        float cell = width / PASSWORD_LENGTH;
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            float x = half + cell * i;
            canvas.drawLine(x, half, x, half + height, mBorderPaint);
        }
        // Capped at six as well, so no dot is drawn outside the last cell.
        int filled = Math.min(PASSWORD_LENGTH, getText() == null ? 0 : getText().length());
        // An eighth of the smaller of cell width and box height: 60px cells in a 48px-high box
        // give 6px dots.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < filled; i++) {
            canvas.drawCircle(half + cell * i + cell / 2, half + height / 2, radius, mDotPaint);
        }
    }
}
