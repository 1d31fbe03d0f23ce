/*
 * Adds a package-access list of ShouJiLianXiRenLieBiaoInfo entries to what BaseInfo carries; it
 * stays null until setList is called.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class ShouJiLianXiRenLieBiaoResultInfo extends BaseInfo {
	List<ShouJiLianXiRenLieBiaoInfo> list ;

	public List<ShouJiLianXiRenLieBiaoInfo> getList() {
		return list;
	}

	public void setList(List<ShouJiLianXiRenLieBiaoInfo> list) {
		this.list = list;
	}
	
}
