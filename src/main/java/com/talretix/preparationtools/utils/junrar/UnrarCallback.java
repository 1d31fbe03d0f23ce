package com.talretix.preparationtools.utils.junrar;

/**
 * Lets the extractor ask before switching volumes and report progress.
 */
public interface UnrarCallback {
	/*
	 * when returning true the next volume is ready to read 
	 * otherwise the extracting is broken
	 */
	boolean isNextVolumeReady(Volume nextVolume);
	
	void volumeProgressChanged(long current, long total);
}
