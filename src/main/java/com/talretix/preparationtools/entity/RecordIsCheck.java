/*
 * Tracks two per-item booleans, a selection mark and a wrong-answer mark, both false on creation.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class RecordIsCheck implements Serializable {
	
	private boolean isCheck=false;//选择框标识  true：已经选择
	private boolean errorCheck=false; //错题标识  true：表示是错题
	

	/**
	 * Named isCheck and setCheck, so by JavaBeans rules the property is check, while the field is
	 * isCheck.
	 */
	public boolean isCheck() {
		return isCheck;
	}
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	public boolean isErrorCheck() {
		return errorCheck;
	}
	public void setErrorCheck(boolean errorCheck) {
		this.errorCheck = errorCheck;
	}
}
