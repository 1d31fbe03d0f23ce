/*
 * Adds to BaseInfo a list of PengyouQuanInfo, stored and returned by reference without copying.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class PengYouQuanResult extends BaseInfo{

	List<PengyouQuanInfo> list;

	public List<PengyouQuanInfo> getList() {
		return list;
	}

	public void setList(List<PengyouQuanInfo> list) {
		this.list = list;
	}
	
	
	
}
