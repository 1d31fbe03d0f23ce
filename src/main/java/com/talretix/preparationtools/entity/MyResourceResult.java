/*
 * Wraps a list of MyResc records together with BaseInfo's fields; the list is null until set.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * 自己上传的资源整个实体类
 *
 */
public class MyResourceResult extends BaseInfo{

	List<MyResc> list;

	public List<MyResc> getList() {
		return list;
	}

	public void setList(List<MyResc> list) {
		this.list = list;
	}
}
