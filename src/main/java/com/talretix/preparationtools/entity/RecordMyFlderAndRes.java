/*
 * Holds a directory id, directory and resource counts and a page id as public fields that also
 * have accessors, so code may change them either way and no validation runs.
 */
package com.talretix.preparationtools.entity;

public class RecordMyFlderAndRes {
	
	//目录id
	public String directoryId;
	//资源和目录的数量
	public int count_Directory;
	/**
	 * Both counts are int, start at 0 and are set independently; nothing sums them or checks them
	 * against the directory.
	 */
	public int count_Resource;
	//页码
	public String pageId;
	public String getDirectoryId() {
		return directoryId;
	}
	public void setDirectoryId(String directoryId) {
		this.directoryId = directoryId;
	}
	public int getCount_Directory() {
		return count_Directory;
	}
	public void setCount_Directory(int count_Directory) {
		this.count_Directory = count_Directory;
	}
	public int getCount_Resource() {
		return count_Resource;
	}
	public void setCount_Resource(int count_Resource) {
		this.count_Resource = count_Resource;
	}
	public String getPageId() {
		return pageId;
	}
	public void setPageId(String pageId) {
		this.pageId = pageId;
	}
	
}
