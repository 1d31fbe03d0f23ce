package com.talretix.preparationtools.music;

/**
 * Receives playback updates to show: which play or pause image to display, the current and total
 * time, the title, album and artist, and an album cover with an angle.
 */
public interface MusicPlayerServiceBinderCallBack {
	
	public void setImagePlay ();
	public void setImagePaused ();
	
	public void setCurrentTime ( String time ,int ms );
	public void setTotalTime ( String time );
	public void setMusicTitle ( String title );
	public void setMusicAlbum ( String albumName );
	public void setMusicArtist ( String artist );
	public void setAlbumCover(int id, int angle);
}
