package com.talretix.preparationtools.utils.junrar;

import java.io.IOException;

/**
 * Supplies the volume that follows last, or throws IOException.
 */
public interface VolumeManager {

	/*
	 * Returns a new Volume that comes next the given Volume.
	 */
	Volume nextArchive(Archive archive, Volume last) throws IOException;
	
}
