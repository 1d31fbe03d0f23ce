/*
 * Sits between the music service and one bound screen: the service calls the callback methods on
 * this binder, which implements the same callback interface, and each call is passed on unchanged
 * if a screen has set its callback. Controls go the other way through getService.
 */
package com.talretix.preparationtools.music.binder;

import android.content.Context;
import android.os.Binder;

import com.talretix.preparationtools.music.MusicPlayerServiceBinderCallBack;
import com.talretix.preparationtools.music.MusicPlayerServiceInterface;

/**
 * What a screen bound to the music player service gets: the service's controls through
 * getService, and the playback state pushed by the service, handed on to the callback the screen
 * set. Without a callback the state is dropped.
 */
public class MusicPlayerServiceBinder extends Binder implements MusicPlayerServiceBinderCallBack {

	private final Context mContext;
	/**
	 * The service given at construction; getService always returns this same object.
	 */
	private final MusicPlayerServiceInterface mService;
	/**
	 * Only one screen receives updates; setCallBack replaces the previous one, and null stops
	 * forwarding.
	 */
	private MusicPlayerServiceBinderCallBack mCallBack;

	public MusicPlayerServiceBinder(Context context, MusicPlayerServiceInterface service) {
		mContext = context;
		mService = service;
	}

	public MusicPlayerServiceInterface getService() {
		return mService;
	}

	public void setCallBack(MusicPlayerServiceBinderCallBack callBack) {
		mCallBack = callBack;
	}

	/**
	 * Pushes that arrive with no callback set are not stored, so a screen that sets its callback
	 * later sees only later updates.
	 */
	@Override
	public void setImagePlay() {
		if (mCallBack != null) {
			mCallBack.setImagePlay();
		}
	}

	@Override
	public void setImagePaused() {
		if (mCallBack != null) {
			mCallBack.setImagePaused();
		}
	}

	@Override
	public void setCurrentTime(String time, int ms) {
		if (mCallBack != null) {
			mCallBack.setCurrentTime(time, ms);
		}
	}

	@Override
	public void setTotalTime(String time) {
		if (mCallBack != null) {
			mCallBack.setTotalTime(time);
		}
	}

	@Override
	public void setMusicTitle(String title) {
		if (mCallBack != null) {
			mCallBack.setMusicTitle(title);
		}
	}

	@Override
	public void setMusicAlbum(String albumName) {
		if (mCallBack != null) {
			mCallBack.setMusicAlbum(albumName);
		}
	}

	@Override
	public void setMusicArtist(String artist) {
		if (mCallBack != null) {
			mCallBack.setMusicArtist(artist);
		}
	}

	@Override
	public void setAlbumCover(int id, int angle) {
		if (mCallBack != null) {
			mCallBack.setAlbumCover(id, angle);
		}
	}
}
