/*
 * Serializable holder for a list of KeciTingKeMingDanBean.DataBean items; getmList and setmList
 * share one list reference.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class SelectedNewStudentEntity implements Serializable {
	private List<KeciTingKeMingDanBean.DataBean> mList;

	public List<KeciTingKeMingDanBean.DataBean> getmList() {
		return mList;
	}

	public void setmList(List<KeciTingKeMingDanBean.DataBean> mList) {
		this.mList = mList;
	}
}
