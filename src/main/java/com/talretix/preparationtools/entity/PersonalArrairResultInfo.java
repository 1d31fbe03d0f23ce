/*
 * Extends BaseInfo with a list of PersonalArrairInfo, kept and returned by reference and null
 * until set.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class PersonalArrairResultInfo extends BaseInfo{

	List<PersonalArrairInfo> list;

	public List<PersonalArrairInfo> getList() {
		return list;
	}

	public void setList(List<PersonalArrairInfo> list) {
		this.list = list;
	}

	 
	
}
