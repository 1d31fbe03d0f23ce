/*
 * Wraps a list of TeacherDateInfo records alongside the fields inherited from BaseInfo.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class TeacherDate extends BaseInfo{
	 
	List<TeacherDateInfo> list;

	public List<TeacherDateInfo> getList() {
		return list;
	}

	public void setList(List<TeacherDateInfo> list) {
		this.list = list;
	}

	 
	
}
