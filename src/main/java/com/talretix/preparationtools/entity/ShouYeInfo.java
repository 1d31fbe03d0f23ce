/*
 * Pairs two package-access lists in one Serializable holder, one of ExcellentResourceInfo and one
 * of ExcellentTeacherInfo; both start as null.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class ShouYeInfo implements Serializable {
	List<ExcellentResourceInfo> youXiuZiYuanList; //优秀资源
	List<ExcellentTeacherInfo> youXiuJiaoShiList; //优秀老师
	public List<ExcellentResourceInfo> getYouXiuZiYuanList() {
		return youXiuZiYuanList;
	}
	public void setYouXiuZiYuanList(List<ExcellentResourceInfo> youXiuZiYuanList) {
		this.youXiuZiYuanList = youXiuZiYuanList;
	}
	public List<ExcellentTeacherInfo> getYouXiuJiaoShiList() {
		return youXiuJiaoShiList;
	}
	public void setYouXiuJiaoShiList(List<ExcellentTeacherInfo> youXiuJiaoShiList) {
		this.youXiuJiaoShiList = youXiuJiaoShiList;
	}
	
	
}
