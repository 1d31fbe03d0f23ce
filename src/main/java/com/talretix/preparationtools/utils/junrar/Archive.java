/*
 * Makes junrar's archive type usable under this package's name; the constructor opens the given
 * file and passes on junrar's RarException or IOException.
 */
package com.talretix.preparationtools.utils.junrar;

import com.github.junrar.exception.RarException;

import java.io.File;
import java.io.IOException;

/**
 * A rar archive. The reading and unpacking is done by the junrar library (com.github.junrar);
 * this type names it in this package, where Volume and VolumeManager refer to it.
 */
public class Archive extends com.github.junrar.Archive {

	public Archive(File file) throws RarException, IOException {
		super(file);
	}
}
