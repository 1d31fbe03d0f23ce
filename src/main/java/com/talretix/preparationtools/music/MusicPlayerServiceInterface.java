/*
 * Declares the controls of the music player service: start, pause, seek, play a given path, and
 * add or remove queue entries, each entry being a map of strings.
 */
package com.talretix.preparationtools.music;

import java.util.HashMap;
import java.util.List;

/**
 * For MusicPlayerService
 * MusicPlayerServiceInterface
 */
public interface MusicPlayerServiceInterface {
	
	public abstract void play ();
	public abstract void pause ();
	public abstract void skipToPoint ( int point );
	public abstract void play ( String s );
	
	public abstract void addMusicToQueue ( HashMap<String,String> detail );
	public abstract void addMusicToQueue ( List<HashMap<String,String>> details );
	public abstract void removeMusicFromQueue ( HashMap<String,String> details );
}
