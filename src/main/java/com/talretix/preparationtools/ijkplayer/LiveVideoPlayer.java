/*
 * A video player view built on StandardGSYVideoPlayer, with its own layout, start-button drawing,
 * fullscreen and back handling, and pausing tied to window focus. Callers construct it and then
 * call setRealUp, which sets the URL on the base class, stores the activity and runs realInit to
 * create the orientation helper and attach the click and playback callbacks. The isPlay and
 * isPause flags gate configuration changes and the cleanup on detach. When the player goes
 * fullscreen, the new copy receives mSourcePosition and the share message. When fullscreen ends,
 * the position is copied back.
 */
package com.talretix.preparationtools.ijkplayer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.talretix.preparationtools.R;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import moe.codeest.enviews.ENPlayView;

public class LiveVideoPlayer extends StandardGSYVideoPlayer {

    private Context mContext;
    private int mSourcePosition;
    /**
     * Set by realInit, by the four-argument constructor, or lazily by getOrientationUtils. Its
     * listener is released in onDetachedFromWindow.
     */
    public OrientationUtils mOrientationUtils;
    /**
     * isPlay is only ever set, to true, in onPrepared. isPause mirrors whether the window has lost
     * focus.
     */
    private boolean isPause, isPlay;
    private Activity mActivity;
    private int mType;

    private boolean isShowDown;
    private boolean isShowShare;
    private OnFullClickListener mFullClickListener;

    private String TAG="RealPlayer";

    private String shareMsg;
    private String erpClassId;

    public interface OnFullClickListener {
        void skipToLiveFull();
    }


    public void setOnFullClick(OnFullClickListener onFullClickListener) {
        this.mFullClickListener = onFullClickListener;
    }

    /**
     * Must be called before use: mActivity has to be stored before realInit, because the
     * orientation helper and the back button both rely on it.
     */
    public void setRealUp(String url, boolean cacheWithPlay, String title, Activity activity) {
        super.setUp(url, cacheWithPlay, title);
        mActivity = activity;
        realInit();
        // addOnWindowFocusChangeListener exists only from API 18 onward, so on older devices focus
        // changes do not pause playback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            registListener();
        }
    }

    public LiveVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        this.mContext = context;
    }

    public LiveVideoPlayer(Context context) {
        super(context);
        this.mContext = context;
    }

    public LiveVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public LiveVideoPlayer(Context context, AttributeSet attrs, OrientationUtils orientationUtils) {
        super(context, attrs);
        mContext = context;
        this.mOrientationUtils = orientationUtils;
    }


    @Override
    public int getLayoutId() {
        return R.layout.video_live_layout;
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
    }



    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
    }


    @Override
    protected void updateStartImage() {
        // An ENPlayView animates over 500 ms to its play state while playing, and to its pause
        // state otherwise, including on error. An ImageView instead gets one of three drawables
        // for playing, error and everything else.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.btn_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.btn_play);
            }

        }
    }

    @Override
    protected void prepareVideo() {
        super.prepareVideo();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void registListener() {
        getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                // getCurPlay is used so that the fullscreen copy, when one is showing, is the
                // player that is paused or resumed.
                isPause = !hasFocus;
                // Pause playback while the window is unfocused, resume when it regains focus
                if (hasFocus)
                    getCurPlay().onVideoResume();
                else
                    getCurPlay().onVideoPause();
            }
        });
    }

    @Override
    protected void init(Context context) {
        super.init(context);


    }

    public void setShareMsg(String obj, String erpClassId) {
        shareMsg = obj;
        this.erpClassId = erpClassId;
    }

    /***
     * Sets up orientation handling, the fullscreen and back buttons and the playback callbacks.
     */
    private void realInit() {

        mShowFullAnimation = false;

        mOrientationUtils = new OrientationUtils(mActivity, LiveVideoPlayer.this);

        getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getOrientationUtils().resolveByClick();
                // resolveByClick lets the orientation helper react to the tap before the base
                // class opens the fullscreen copy, with the action bar and status bar flags both
                // passed as true.
                startWindowFullscreen(mActivity,true,true);

            }
        });

        getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until setRealUp has stored an activity. Otherwise playback is
                // completed first and then the activity is closed.
                if (mActivity!=null){
                    onCompletion();
                    mActivity.finish();
                }
            }
        });

        setStandardVideoAllCallBack(new VideoListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);

                // The orientation helper is enabled only once the video is prepared, and isPlay
                // becomes true at the same point.
                getOrientationUtils().setEnable(true);
                isPlay = true;

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                getOrientationUtils().backToProtVideo();
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
            }
        });
    }


    /**
     * Returns the existing helper, or creates one bound to mActivity, so callers get a helper even
     * before realInit has run.
     */
    public OrientationUtils getOrientationUtils() {
        if (mOrientationUtils != null) {
            return mOrientationUtils;
        }
        mOrientationUtils = new OrientationUtils(mActivity, LiveVideoPlayer.this);
        return mOrientationUtils;
    }

    /**
     * Returns the fullscreen player when one exists, otherwise this view.
     */
    public GSYVideoPlayer getCurPlay() {
        if (getFullWindowPlayer() != null) {
            return getFullWindowPlayer();
        }
        return LiveVideoPlayer.this;

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        // Forwards only while playback has been prepared and the window has focus. It passes
        // mActivity and getOrientationUtils() in place of the arguments it received.
        if (isPlay && !isPause) {
            super.onConfigurationChanged(mActivity,newConfig,getOrientationUtils());
        }
    }


    @Override
    protected void setTextAndProgress(int secProgress) {
        super.setTextAndProgress(secProgress);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Completes the current player only if playback was ever prepared, then releases the
        // orientation listener if a helper exists.
        if (isPlay) {
            getCurPlay().onCompletion();
        }
        if (mOrientationUtils != null)
            mOrientationUtils.releaseListener();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base class builds the fullscreen copy, and the cast assumes it is a LiveVideoPlayer.
        // The position is always copied, while the share message is copied only when both strings
        // are non-empty.
        LiveVideoPlayer liveVideoPlayer = (LiveVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);

        liveVideoPlayer.mSourcePosition = mSourcePosition;
        if (!TextUtils.isEmpty(shareMsg) && !TextUtils.isEmpty(erpClassId)) {
            liveVideoPlayer.setShareMsg(shareMsg, erpClassId);
        }

        return liveVideoPlayer;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            LiveVideoPlayer sampleVideo = (LiveVideoPlayer) gsyVideoPlayer;
            // Runs on leaving fullscreen: the position comes back from the fullscreen player, and
            // that player receives the share message when both strings are non-empty.
            mSourcePosition = sampleVideo.mSourcePosition;
            if (!TextUtils.isEmpty(shareMsg) && !TextUtils.isEmpty(erpClassId)) {
                sampleVideo.setShareMsg(shareMsg, erpClassId);
            }
        }
    }



}
