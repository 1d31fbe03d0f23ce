/*
 * Stand-in for MultiActionTextView's MultiActionTextviewClickListener
 * (com.ajra.multiactiontextview): told which InputObject's span was tapped.
 */
package com.ajra.multiactiontextview;

public interface MultiActionTextviewClickListener {

	void onTextClick(InputObject inputObject);
}
