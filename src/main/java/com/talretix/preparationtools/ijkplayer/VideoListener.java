/*
 * Each callback here writes one debug line, the event name and the url, under a shared tag; the
 * extra objects passed with an event are not read.
 */
package com.talretix.preparationtools.ijkplayer;

import android.util.Log;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * Base listener of the app's video players: it logs each playback event, and players override the
 * events they act on (calling super keeps the log).
 */
public class VideoListener implements StandardVideoAllCallBack {

    /**
     * A fixed tag, so subclasses log under this one name rather than their own class names.
     */
    private static final String TAG = "VideoListener";

    @Override
    public void onPrepared(String url, Object... objects) {
        Log.d(TAG, "onPrepared " + url);
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        Log.d(TAG, "onAutoComplete " + url);
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        Log.d(TAG, "onPlayError " + url);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        Log.d(TAG, "onQuitFullscreen " + url);
    }
}
