/*
 * Plain bean wrapping one String name, null until setName is called.
 */
package com.talretix.preparationtools.entity;

public class BaseConditon {
	String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
