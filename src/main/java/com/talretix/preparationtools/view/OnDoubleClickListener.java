/*
 * Callback that MVideoView invokes when two downs land within 500 ms.
 */
package com.talretix.preparationtools.view;

public interface OnDoubleClickListener {
	void onDoubleClickListener();
 }
