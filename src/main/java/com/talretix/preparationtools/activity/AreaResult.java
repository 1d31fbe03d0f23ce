/*
 * Result entity that holds its list of AreaInfo items behind the getter and setter it overrides.
 */
package com.talretix.preparationtools.activity;

import com.talretix.preparationtools.entity.BaseEntity;

import java.util.List;

public class AreaResult extends BaseEntity<AreaInfo> {

	List<AreaInfo> list;

	@Override
	public  List<AreaInfo> getList() {
		return list;
	}

	@Override
	public void setList( List<AreaInfo> list) {
		this.list = list;
	}

}
