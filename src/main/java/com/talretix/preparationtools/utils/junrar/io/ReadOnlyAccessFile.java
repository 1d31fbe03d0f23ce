/*
 * Adapts a RandomAccessFile opened in read mode to IReadOnlyAccess. Reads fill the caller's array
 * from index zero, and position calls map to the file pointer.
 */
package com.talretix.preparationtools.utils.junrar.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ReadOnlyAccessFile extends RandomAccessFile implements IReadOnlyAccess {

	public ReadOnlyAccessFile(File file) throws FileNotFoundException {
		super(file, "r");
	}

	@Override
	public int readFully(byte[] data, int count) throws IOException {
		// readFully throws EOFException if fewer than count bytes remain; the assert is checked
		// only when assertions are enabled.
		assert count > 0 : count;
		readFully(data, 0, count);
		return count;
	}

	@Override
	public long getPosition() throws IOException {
		return getFilePointer();
	}

	@Override
	public void setPosition(long pos) throws IOException {
		seek(pos);
	}

}
