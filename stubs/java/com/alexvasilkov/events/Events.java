/*
 * Stand-in for alexvasilkov's Events library (com.alexvasilkov.events): an event bus where targets
 * (objects, or classes for their static handlers) register to receive events. Only registering is
 * used here, so the stand-in keeps the registered targets, once each.
 */
package com.alexvasilkov.events;

import java.util.ArrayList;
import java.util.List;

public class Events {

	private static final List<Object> TARGETS = new ArrayList<Object>();

	private Events() {
	}

	public static synchronized void register(Object target) {
		if (target == null) {
			throw new NullPointerException("target");
		}
		if (!TARGETS.contains(target)) {
			TARGETS.add(target);
		}
	}
}
