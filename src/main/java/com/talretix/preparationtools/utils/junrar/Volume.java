/*
 * Gives access to one volume's archive, its read-only byte source and its length.
 */
package com.talretix.preparationtools.utils.junrar;

import com.talretix.preparationtools.utils.junrar.io.IReadOnlyAccess;

import java.io.IOException;

public interface Volume {
	
	Archive getArchive();
	
	IReadOnlyAccess getReadOnlyAccess() throws IOException;
	
	long getLength();
}
