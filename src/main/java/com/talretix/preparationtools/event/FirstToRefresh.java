/*
 * Carries one public boolean, false by default, which callers assign directly.
 */
package com.talretix.preparationtools.event;

public class FirstToRefresh {
	public boolean isFresh;
}
