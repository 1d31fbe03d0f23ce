/*
 * Extends the player with two listener hooks that ride on its own callbacks: the base handling
 * runs first, then the page's listener gets the same values. seekToInAdvance writes the inherited
 * start-position field. startVideo and stopVideo forward to prepareMediaPlayer and release.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The served jiecao player (5.5.4) with the members the resource preview page calls: progress and
 * duration callbacks (so the page can stop a free preview), a start position, and start/stop.
 */
public class JCVideoPlayerPreview extends JCVideoPlayerStandard {

    public interface OnDurationListener {
        void onDurationChanged(SeekBar seekBar, int currentDuration, int duration);
    }

    private SeekBar.OnSeekBarChangeListener onProgressListener;
    private OnDurationListener onDurationListener;

    public JCVideoPlayerPreview(Context context) {
        super(context);
    }

    public JCVideoPlayerPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressListener(SeekBar.OnSeekBarChangeListener listener) {
        onProgressListener = listener;
    }

    public void setOnDurationListener(OnDurationListener listener) {
        onDurationListener = listener;
    }

    /** Where the next playback starts, in milliseconds. */
    public void seekToInAdvance(int position) {
        seekToInAdvance = position;
    }

    public void startVideo() {
        prepareMediaPlayer();
    }

    public void stopVideo() {
        release();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The player's own seek handling runs before the page hears about the change.
        super.onProgressChanged(seekBar, progress, fromUser);
        if (onProgressListener != null) {
            onProgressListener.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public void setProgressAndText() {
        super.setProgressAndText();
        if (onDurationListener != null) {
            // Runs whenever the player refreshes its progress display, giving the page the current
            // position and the length as the player reports them so it can compare the two.
            onDurationListener.onDurationChanged(progressBar, getCurrentPositionWhenPlaying(), getDuration());
        }
    }
}
