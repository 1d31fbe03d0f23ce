/*
 * Serializable pairing of one xueDuan String with a list of nianJi Strings. The list is stored and
 * returned by reference, so callers share it.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class XueDuanDianJIDuiYing implements Serializable {

	private String xueDuan;
	private List<String> nianJiList;

	public String getXueDuan() {
		return xueDuan;
	}

	public void setXueDuan(String xueDuan) {
		this.xueDuan = xueDuan;
	}

	public List<String> getNianJiList() {
		return nianJiList;
	}

	public void setNianJiList(List<String> nianJiList) {
		this.nianJiList = nianJiList;
	}

}
