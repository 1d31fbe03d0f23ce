/*
 * Android bound service that plays one audio file at a time with MediaPlayer and reports progress
 * to a bound client. onBind creates the player and its completion listener, then calls
 * bindMusicPlayer to create the handler, the binder and the prepared listener, so onBind must run
 * before any playback call. play(path) resets the player to the new source and prepares it. The
 * prepared listener then reports the total time, starts a background task that polls the position
 * every 100 ms, and starts playback. Polled positions are posted to the handler, which moves the
 * registered seek bar and passes the time to the binder.
 */
package com.talretix.preparationtools.music;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.SeekBar;

import com.talretix.preparationtools.music.binder.MusicPlayerServiceBinder;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyMuicPlayService extends Service implements MusicPlayerServiceInterface{
	public static final int PAUSED = 0;
	public static final int PLAYING = 1;
	public static final String MUSIC_PLAYER_SERVICE_NAME = "com.main.maybe.miplayer.service.MusicPlayerService";
	public static final String ACTIVITY_INDENTIFY = "ACTIVITY_INDENTIFY";
	public static final String PlayingNumber = "PlayingNumber";
	public static final String pathName = "/sdcard/miplayer/";
	public static final String fileName = "playlist.txt";
	public static final int BOTTOM_PLAYER_ACTIVITY = 1;
	public static final int FULLSCREEN_PLAYER_ACTIVITY = 2;
	public static final int PLAY_MUSIC_NOTIFICATION_ID = 1;
	public int state = 0;
	private Notification mNotification;
	public NotificationManager mNotificationManager;
	private ArrayList<HashMap<String, String>> mNowPlaying;
	private MediaPlayer mMediaPlayer;
	private MediaPlayer.OnCompletionListener mCompletionListener;
	private SeekBar mSeekBar;
	private int current_position = 0;
	private final String LOG_TAG = MyMuicPlayService.class.getSimpleName();
	private AsyncTask<Integer, Void, Void> seekBarChanger;
	private Handler handler;
	private MusicPlayerServiceBinder mBinder;

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(LOG_TAG, LOG_TAG + " is onCreate");
	}
	/**
	 * set binder
	 */
	public boolean bindMusicPlayer () {
		// Position updates come from the tracker's background thread, so this handler, created
		// during onBind on the service's main thread, applies them to the seek bar and binder
		// there.
		handler = new Handler () {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					// The tracker starts only after checking that a seek bar is registered, so
					// mSeekBar is set when this message arrives; ms is the position in
					// milliseconds.
					int ms = (Integer) msg.obj;
					mSeekBar.setProgress(ms);
					if (mBinder == null && ms != 0) {

					} else {
						mBinder.setCurrentTime(
								DateTimeFormatUtil.MSToStringTime(ms), ms);
					}

					break;
				case 1:
					Log.d(LOG_TAG, "handle message fail.");
					break;
				default:
					break;
				}
			}
		};

		mBinder = new MusicPlayerServiceBinder(this, this);

		mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				// 装载完毕回调
				// 设置总时间
				int totalTime = mMediaPlayer.getDuration() / 1000;

				if (mSeekBar != null) {
					mSeekBar.setMax(totalTime * 1000);
				}
				// 将秒转换成 xx:xx 这样的形式

				int min = totalTime / 60;
				int s = totalTime % 60;
				// Each branch pads only the part below 10 with a zero, so 605 seconds shows as
				// 10:05.
				if (min >= 10 && s >= 10) {
					mBinder.setTotalTime(min + ":" + s);
				} else if (min >= 10 && s < 10) {
					mBinder.setTotalTime(min + ":0" + s);
				} else if (min < 10 && s >= 10) {
					mBinder.setTotalTime("0" + min + ":" + s);
				} else if (min < 10 && s < 10) {
					mBinder.setTotalTime("0" + min + ":0" + s);
				}

				if (mSeekBar != null) {

					setSeekBarTracker(mMediaPlayer.getDuration());
				}

				// Playback starts here, once loading ends, and not in playSetting.
				play();
			}
		});
		return true;
	}

	/** 
	 * get Playing Queue
	 * @return ArrayList<HashMap<String, String>>
	 */
	public ArrayList<HashMap<String, String>> getPlayingQueue() {
		return mNowPlaying;
	}

	/** 
	 * registerSeekBar
	 */
	public void registerSeekBar(SeekBar mSeekBar) {
		this.mSeekBar = mSeekBar;
	}

	/** 
	 * add mMusic To Queue
	 */
	public void addMusicToQueue(HashMap<String, String> detail) {

	}

	/** 
	 * add mMusic To Queue
	 */
	public void addMusicToQueue(List<HashMap<String, String>> details) {

	}

	/** 
	 * remove Music From Queue
	 */
	public void removeMusicFromQueue(HashMap<String, String> details) {

	}

	/** 
	 * skip to point
	 */
	public void skipToPoint(int point) {
		mMediaPlayer.seekTo(point);
		Log.i("MyService", "posint =  " + point);
	}

	/** 
	 * play mMusic
	 */
	public void play() {
		state = 1;
		mMediaPlayer.start();
		if (mBinder != null) {
			mBinder.setImagePaused();
		}
	}

	/** 
	 * pause mMusic
	 */
	public void pause() {
		state = 0;
		mMediaPlayer.pause();
		if (mBinder != null) {
			mBinder.setImagePlay();
		}

	}
	/** 
	 * PLAY OR PAUSE
	 * @return int
	 */
	public int changeState() {

		// Toggles playback and returns the new state; any other state value is left as it is.
		switch (state) {
		case PAUSED:
			play();
			// 播放
			break;
		case PLAYING:
			pause();
			// paied
			break;
		default:
			break;
		}
		return state;
	}

	/** 
	 * Creates the player and returns the binder
	 */
	@Override
	public IBinder onBind(Intent intent) {
		// state starts as PLAYING before any source is loaded, so the first changeState call
		// pauses.
		state = PLAYING;
		mNowPlaying = new ArrayList<HashMap<String, String>>();
		mMediaPlayer = new MediaPlayer();
		mCompletionListener = new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				Log.i("MyService", "播放完毕");
				// When a track ends, the seek bar goes back to zero and pause sets state to
				// PAUSED, so the tracker stops posting positions.
				if (mSeekBar != null) {
					mSeekBar.setProgress(0);
				}
				pause();

			}
		};
		mMediaPlayer.setOnCompletionListener(mCompletionListener);

		bindMusicPlayer();
		return mBinder;
	}

	@Override
	/**
	 * Close dynamic Thread Looper
	 */
	public boolean onUnbind(Intent intent) {
		if (seekBarChanger != null) {
			// Cancelling with interruption breaks the tracker's sleep, which throws and ends its
			// loop.
			seekBarChanger.cancel(true);
		}
		seekBarChanger = null;
		Log.d(LOG_TAG,
				"Unbind with state:　" + ((state == PLAYING) ? "PLAYING" : "PAUSED"));
		// Returning true asks Android to call onRebind when a client binds again.
		return true;
	}

	public int getState() {
		return state;
	}

	/** 
	 * add and PLAY Music
	 * @param path
	 */
	public void play(String path) {
		playFetched(path);
	}

	@Override
	public void onDestroy() {
		// Relies on onBind having created mMediaPlayer; the player is stopped, reset and released
		// to free its native resources.
		mMediaPlayer.stop();
		mMediaPlayer.reset();
		mMediaPlayer.release();
		stopForeground(true);
		Log.d(LOG_TAG, LOG_TAG + " is onDestroy");
		super.onDestroy();
	}

	public synchronized void playFetched(String path) {
		playSetting(path);

	}

	public void playSetting(String path) {
		try {
			// Pausing first through changeState leaves state at PAUSED, and cancelling the tracker
			// keeps positions of the old track from reaching the seek bar.
			if (mMediaPlayer.isPlaying()) {
				changeState();
			}
			if (seekBarChanger != null) {
				seekBarChanger.cancel(true);
			}
			mMediaPlayer.reset();
			// prepare loads synchronously; errors from it or from setDataSource are printed and
			// not rethrown, so the caller gets no sign of a bad path.
			mMediaPlayer.setDataSource(path);
			mMediaPlayer.prepare();

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {

			e.printStackTrace();
		} catch (IllegalStateException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/*
	 * 拖动进度条的
	 */
	public void setSeekBarTracker(int duration) {
		if (seekBarChanger != null)
			seekBarChanger.cancel(true);
		seekBarChanger = null;
		seekBarChanger = new AsyncTask<Integer, Void, Void>() {
			int ms = 0;

			@Override
			protected Void doInBackground(Integer... params) {
				try {
					// Polls until the position reaches the duration passed to execute; while
					// paused, it keeps waking every 100 ms but posts nothing.
					while (mMediaPlayer != null
							&& mMediaPlayer.getCurrentPosition() < params[0]) {
						if (state == PLAYING) {
							ms = mMediaPlayer.getCurrentPosition();
							handler.obtainMessage(0, ms).sendToTarget();
						}

						Thread.sleep(100);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
		};
		seekBarChanger.execute(duration);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}
}
