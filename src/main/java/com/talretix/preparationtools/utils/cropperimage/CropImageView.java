/*
 * Lets the user pick a rectangle of a bitmap by touch and cuts that rectangle out. The crop window
 * is kept in bitmap pixels. viewMatrix maps it to view coordinates for drawing and hit testing,
 * and touch moves are divided by pictureScale to turn screen pixels back into bitmap pixels. A
 * press picks a mode through hitTest and each move feeds drag, which keeps the window inside the
 * bitmap, at least a minimum size, and square when the ratio is fixed. setImageBitmap resets the
 * window, so it must come before any crop of the new picture.
 */
package com.talretix.preparationtools.utils.cropperimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a picture with a crop window over it. Dragging inside the window moves it, dragging a
 * corner resizes it; with a fixed aspect ratio (1:1) the window keeps its shape. The window starts
 * 10% in from each edge of the picture. getCroppedImage returns the part of the picture inside it.
 */
public class CropImageView extends ImageView {

    private static final float INITIAL_INSET = 0.1f;
    /**
     * Half the side of the square touch zone around each corner, in dp.
     */
    private static final float HANDLE_DP = 24f;
    /**
     * Smallest window side as seen on screen, in dp; drag converts it to bitmap pixels.
     */
    private static final float MIN_SIZE_DP = 40f;

    /**
     * Touch modes, chosen on press by hitTest and kept in mTouchMode until the finger lifts.
     */
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int TOP_LEFT = 2;
    private static final int TOP_RIGHT = 3;
    private static final int BOTTOM_LEFT = 4;
    private static final int BOTTOM_RIGHT = 5;

    private Bitmap mBitmap;
    /** crop window in picture coordinates */
    private final RectF mCrop = new RectF();
    private boolean mFixedAspectRatio;
    private final Paint mOverlayPaint = new Paint();
    private final Paint mBorderPaint = new Paint();
    private int mTouchMode = NONE;
    /**
     * Last touch position in view pixels; each move uses only the change since the previous event.
     */
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        super(context);
        init();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setScaleType(ScaleType.FIT_CENTER);
        mOverlayPaint.setColor(Color.argb(119, 0, 0, 0));
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke converted to pixels with the screen density.
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mBorderPaint.setAntiAlias(true);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mBitmap = bm;
        // Every new bitmap, null included, gets a fresh window. A null bitmap leaves the window
        // empty, so onDraw draws no overlay.
        resetCrop();
    }

    /** With true the crop window is kept square. */
    public void setFixedAspectRatio(boolean fixAspectRatio) {
        mFixedAspectRatio = fixAspectRatio;
        // Turning the ratio off keeps the current window as it is. Turning it on shrinks the
        // window to a square of its shorter side around its centre.
        if (fixAspectRatio) {
            makeSquare(mCrop.centerX(), mCrop.centerY());
            invalidate();
        }
    }

    /** The part of the picture inside the crop window, or null when there is no picture or the window is under 1 pixel. */
    public Bitmap getCroppedImage() {
        if (mBitmap == null || mBitmap.isRecycled()) {
            return null;
        }
        // The float window is rounded to whole pixels and clipped to the bitmap. Example: window
        // (99.6, 59.4, 900.2, 540.5) on a 1000x600 bitmap gives left 100, top 59, right 900 and
        // bottom 541, since Math.round rounds .5 up, so the result is 800x482.
        int left = Math.max(0, Math.round(mCrop.left));
        int top = Math.max(0, Math.round(mCrop.top));
        int right = Math.min(mBitmap.getWidth(), Math.round(mCrop.right));
        int bottom = Math.min(mBitmap.getHeight(), Math.round(mCrop.bottom));
        if (right - left < 1 || bottom - top < 1) {
            return null;
        }
        return Bitmap.createBitmap(mBitmap, left, top, right - left, bottom - top);
    }

    private void resetCrop() {
        if (mBitmap == null) {
            mCrop.setEmpty();
        } else {
            float w = mBitmap.getWidth();
            float h = mBitmap.getHeight();
            // Example: a 1000x600 bitmap gives (100, 60, 900, 540). With a fixed ratio, makeSquare
            // turns that into the 480-pixel square (260, 60, 740, 540) around the same centre
            // (500, 300).
            mCrop.set(w * INITIAL_INSET, h * INITIAL_INSET, w * (1 - INITIAL_INSET), h * (1 - INITIAL_INSET));
            if (mFixedAspectRatio) {
                makeSquare(mCrop.centerX(), mCrop.centerY());
            }
        }
        invalidate();
    }

    private void makeSquare(float cx, float cy) {
        // clampMove reads the bitmap size, so nothing is done without a bitmap.
        if (mBitmap == null) {
            return;
        }
        // Every caller passes the window's own centre. Squaring with the shorter side therefore
        // keeps the square inside the old window, and clampMove only shifts it when needed.
        float side = Math.min(mCrop.width(), mCrop.height());
        mCrop.set(cx - side / 2, cy - side / 2, cx + side / 2, cy + side / 2);
        clampMove();
    }

    private Matrix viewMatrix() {
        // The image matrix maps bitmap pixels into the drawable area. Adding the padding gives
        // view coordinates, the same ones MotionEvent reports.
        Matrix m = new Matrix(getImageMatrix());
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        return m;
    }

    private float pictureScale() {
        float[] values = new float[9];
        viewMatrix().getValues(values);
        // FIT_CENTER scales both axes alike, so the x scale serves for both. 1 is used when the
        // matrix has no scale yet, to avoid dividing by zero.
        return values[Matrix.MSCALE_X] == 0 ? 1f : values[Matrix.MSCALE_X];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mCrop.isEmpty()) {
            return;
        }
        RectF image = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        RectF crop = new RectF(mCrop);
        Matrix m = viewMatrix();
        m.mapRect(image);
        m.mapRect(crop);
        // Four bands darken the picture outside the window. Full-width bands cover the areas above
        // and below it, and side bands span only between its top and bottom, so no area is
        // darkened twice.
        canvas.drawRect(image.left, image.top, image.right, crop.top, mOverlayPaint);
        canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, mOverlayPaint);
        canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, mOverlayPaint);
        canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, mOverlayPaint);
        canvas.drawRect(crop, mBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The press is claimed only when it hits a corner or the window. Then the parent
                // is kept from taking over the gesture; otherwise false is returned and the view
                // gets no further events of this gesture.
                mTouchMode = hitTest(event.getX(), event.getY());
                mLastX = event.getX();
                mLastY = event.getY();
                if (mTouchMode != NONE && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return mTouchMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == NONE) {
                    return false;
                }
                float scale = pictureScale();
                // Screen deltas become bitmap pixels. At scale 0.5 (a 2000-pixel-wide bitmap shown
                // 1000 pixels wide), a 10-pixel finger move shifts the window by 20 bitmap pixels.
                float dx = (event.getX() - mLastX) / scale;
                float dy = (event.getY() - mLastY) / scale;
                mLastX = event.getX();
                mLastY = event.getY();
                drag(dx, dy);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = mTouchMode != NONE;
                mTouchMode = NONE;
                return handled;
            default:
                // Other actions, such as a second pointer, are claimed while a drag is in progress
                // but don't change the window.
                return mTouchMode != NONE;
        }
    }

    private int hitTest(float x, float y) {
        RectF crop = new RectF(mCrop);
        viewMatrix().mapRect(crop);
        float r = HANDLE_DP * getResources().getDisplayMetrics().density;
        // Corners are tested before the interior, so a press near a corner resizes even when it is
        // also inside the window. When a small window's corner zones overlap, the earlier test
        // wins, top-left first.
        if (near(x, y, crop.left, crop.top, r)) {
            return TOP_LEFT;
        }
        if (near(x, y, crop.right, crop.top, r)) {
            return TOP_RIGHT;
        }
        if (near(x, y, crop.left, crop.bottom, r)) {
            return BOTTOM_LEFT;
        }
        if (near(x, y, crop.right, crop.bottom, r)) {
            return BOTTOM_RIGHT;
        }
        return crop.contains(x, y) ? MOVE : NONE;
    }

    private static boolean near(float x, float y, float px, float py, float r) {
        // The zone is a square, not a circle: both distances must be within r.
        return Math.abs(x - px) <= r && Math.abs(y - py) <= r;
    }

    private void drag(float dx, float dy) {
        // Minimum side in bitmap pixels, capped at the bitmap's shorter side so that a small
        // bitmap can still hold the window. Example: 40 dp at density 2 and scale 0.5 gives 160
        // bitmap pixels.
        float min = MIN_SIZE_DP * getResources().getDisplayMetrics().density / pictureScale();
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        min = Math.min(min, Math.min(w, h));
        if (mFixedAspectRatio && mTouchMode != MOVE) {
            // keep the window square: follow the larger movement on both axes
            float d = Math.abs(dx) > Math.abs(dy) ? dx : dy;
            // The top-left and bottom-right corners grow the window when both coordinates change
            // with the same sign; the other two corners grow it when the signs differ. Example at
            // top-right: dx 10 and dy -3 give d 10, so dx becomes 10 and dy -10, and the right
            // edge moves out 10 while the top moves up 10.
            boolean sameSign = mTouchMode == TOP_LEFT || mTouchMode == BOTTOM_RIGHT;
            dx = d;
            dy = sameSign ? d : -d;
        }
        switch (mTouchMode) {
            case MOVE:
                mCrop.offset(dx, dy);
                clampMove();
                return;
            case TOP_LEFT:
                // Each dragged edge stays inside the bitmap and at least min away from the
                // opposite edge; the opposite edge itself does not move.
                mCrop.left = clamp(mCrop.left + dx, 0, mCrop.right - min);
                mCrop.top = clamp(mCrop.top + dy, 0, mCrop.bottom - min);
                break;
            case TOP_RIGHT:
                mCrop.right = clamp(mCrop.right + dx, mCrop.left + min, w);
                mCrop.top = clamp(mCrop.top + dy, 0, mCrop.bottom - min);
                break;
            case BOTTOM_LEFT:
                mCrop.left = clamp(mCrop.left + dx, 0, mCrop.right - min);
                mCrop.bottom = clamp(mCrop.bottom + dy, mCrop.top + min, h);
                break;
            case BOTTOM_RIGHT:
                mCrop.right = clamp(mCrop.right + dx, mCrop.left + min, w);
                mCrop.bottom = clamp(mCrop.bottom + dy, mCrop.top + min, h);
                break;
            default:
                return;
        }
        // Clamping the two edges separately can leave a non-square window, so it is squared again
        // around its centre.
        if (mFixedAspectRatio) {
            makeSquare(mCrop.centerX(), mCrop.centerY());
        }
    }

    private void clampMove() {
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        float dx = 0;
        float dy = 0;
        // Shifts the window back by its overshoot without resizing it, checking left and top
        // first. Example: on a 1000-wide bitmap, left -30 and right 470 move by 30 to 0 and 500.
        if (mCrop.left < 0) {
            dx = -mCrop.left;
        } else if (mCrop.right > w) {
            dx = w - mCrop.right;
        }
        if (mCrop.top < 0) {
            dy = -mCrop.top;
        } else if (mCrop.bottom > h) {
            dy = h - mCrop.bottom;
        }
        mCrop.offset(dx, dy);
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
