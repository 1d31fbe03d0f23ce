/*
 * Carries one public String that stays null until a caller assigns it, since no constructor
 * requires it.
 */
package com.talretix.preparationtools.event;

public class FinishEvent {
	public String mFinishActivityName;
}
