/*
 * Serializable holder for a list of KeciDetails.ListEntity items; setmList keeps the caller's list
 * reference as is.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class SelectedStudentEntity implements Serializable {
	private List<KeciDetails.ListEntity> mList;

	public List<KeciDetails.ListEntity> getmList() {
		return mList;
	}

	public void setmList(List<KeciDetails.ListEntity> mList) {
		this.mList = mList;
	}

}
