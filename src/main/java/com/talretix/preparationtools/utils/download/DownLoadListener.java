/*
 * Callbacks for a download's progress, its completion with a code, and cancellation.
 */
package com.talretix.preparationtools.utils.download;

public interface DownLoadListener {
	void onPercentUpdate(int id);

	void onDone(boolean success, int code);

	void onCancel();
}
