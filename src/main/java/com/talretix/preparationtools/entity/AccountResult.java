/*
 * Specializes BaseEntity to AccountInfo; the overridden getList and setList read and write this
 * class's own list field.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class AccountResult extends BaseEntity<AccountInfo> {
	List<AccountInfo> list;

	@Override
	public List<AccountInfo> getList() {
		return list;
	}

	@Override
	public void setList(List<AccountInfo> list) {
		this.list = list;
	}
}
