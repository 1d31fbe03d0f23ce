/*
 * Callers set a position with setPosition and then read whole blocks from there with readFully.
 */
package com.talretix.preparationtools.utils.junrar.io;

import java.io.IOException;

/**
 * Read access to one volume of an archive: positioned reads of whole blocks.
 */
public interface IReadOnlyAccess {

	/** Reads exactly count bytes into data, or throws; returns count. */
	int readFully(byte[] data, int count) throws IOException;

	long getPosition() throws IOException;

	void setPosition(long pos) throws IOException;
}
