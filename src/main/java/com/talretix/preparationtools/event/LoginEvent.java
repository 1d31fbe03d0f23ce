/*
 * Carries one private String that stays null until setXueDuanName runs and is returned unchanged
 * by its getter.
 */
package com.talretix.preparationtools.event;

/**
 * 学段发生变化时发送该事件
 */
public class LoginEvent {
	private String xueDuanName;

	public String getXueDuanName() {
		return xueDuanName;
	}

	public void setXueDuanName(String xueDuanName) {
		this.xueDuanName = xueDuanName;
	}
}
