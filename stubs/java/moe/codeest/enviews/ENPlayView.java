/*
 * Stand-in for codeest's ENPlayView (moe.codeest.enviews): a play/pause button drawn on a platform
 * View. play() turns it into the "playing" look (pause bars), pause() back into the play
 * triangle, and the change is animated over the duration given to setDuration.
 */
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

	private static final int STATE_PLAY = 0;
	private static final int STATE_PAUSE = 1;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path mPath = new Path();
	private int mDuration = 1200;
	private int mCurrentState = STATE_PAUSE;
	/** 0 shows the play triangle, 1 the pause bars. */
	private float mFraction;
	private ValueAnimator mAnimator;

	public ENPlayView(Context context) {
		this(context, null);
	}

	public ENPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The attrs are only handed to the platform View, and the paint is always opaque white and
		// filled. codeest's ENPlayView instead reads its line colours and widths from its own
		// styled attributes.
		mPaint.setColor(0xFFFFFFFF);
		mPaint.setStyle(Paint.Style.FILL);
	}

	public void setDuration(int duration) {
		mDuration = duration;
	}

	/** Shows the playing state. */
	public void play() {
		if (mCurrentState == STATE_PLAY) {
			return;
		}
		mCurrentState = STATE_PLAY;
		animateTo(1f);
	}

	/** Shows the paused state. */
	public void pause() {
		if (mCurrentState == STATE_PAUSE) {
			return;
		}
		mCurrentState = STATE_PAUSE;
		animateTo(0f);
	}

	private void animateTo(float target) {
		if (mAnimator != null) {
			mAnimator.cancel();
		}
		mAnimator = ValueAnimator.ofFloat(mFraction, target);
		mAnimator.setDuration(mDuration);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mFraction = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		mAnimator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float size = Math.min(getWidth(), getHeight()) * 0.5f;
		float left = (getWidth() - size) / 2;
		float top = (getHeight() - size) / 2;
		float barWidth = size / 3;
		// Two shapes that are halves of the triangle at fraction 0 and the two bars at fraction 1.
		mPath.reset();
		float midTop = top + size / 4 * (1 - mFraction);
		float midBottom = top + size - size / 4 * (1 - mFraction);
		float firstRight = left + size / 2 - (size / 2 - barWidth) * mFraction;
		mPath.moveTo(left, top);
		mPath.lineTo(firstRight, midTop);
		mPath.lineTo(firstRight, midBottom);
		mPath.lineTo(left, top + size);
		mPath.close();
		float secondLeft = left + size / 2 + (size / 2 - barWidth) * mFraction;
		float tipTop = top + size / 2 * (1 - mFraction);
		float tipBottom = top + size - size / 2 * (1 - mFraction);
		mPath.moveTo(secondLeft, midTop);
		mPath.lineTo(left + size, tipTop);
		mPath.lineTo(left + size, tipBottom);
		mPath.lineTo(secondLeft, midBottom);
		mPath.close();
		canvas.drawPath(mPath, mPaint);
	}
}
