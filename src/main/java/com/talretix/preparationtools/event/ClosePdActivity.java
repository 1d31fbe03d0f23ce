/*
 * Carries one public boolean, false by default, which callers assign directly.
 */
package com.talretix.preparationtools.event;

public class ClosePdActivity {
	public boolean isClose=false;
}
