/*
 * Serializable holder for a list of HaiZiEntity items; the setter keeps the given list itself, not
 * a copy.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class SelectedChildEntity implements Serializable {
	private List<HaiZiEntity> childList;

	public List<HaiZiEntity> getChildList() {
		return childList;
	}

	public void setChildList(List<HaiZiEntity> childList) {
		this.childList = childList;
	}
}
