/*
 * Serializable name with a selection flag that defaults to false. The isSelected and setSelected
 * pair forms a JavaBean boolean property named selected.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class XueDuanEntity implements Serializable {

	String xueduanName;
	boolean isSelected;

	public String getXueduanName() {
		return xueduanName;
	}

	public void setXueduanName(String xueduanName) {
		this.xueduanName = xueduanName;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

}
