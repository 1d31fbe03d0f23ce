/*
 * Carries one public boolean that the constructor sets and that stays writable afterwards.
 */
package com.talretix.preparationtools.event;

public class ChatEvent {
	public boolean chatActivityFinish;

	public ChatEvent(boolean chatActivityFinish) {
		this.chatActivityFinish = chatActivityFinish;
	}
}
