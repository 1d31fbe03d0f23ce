/*
 * Mutable bean that adds five fields to LaoShiInfo, each with a plain getter and setter and no
 * checks. keYongYuE and zongYuE are Strings, while the other three are boxed Float, so those read
 * null until set and throw NullPointerException if a caller unboxes them unset. The fields carry
 * no access modifier, so same-package code can reach them without the accessors.
 */
package com.talretix.preparationtools.entity;

public class AccountInfo extends LaoShiInfo {
	String keYongYuE;
	Float zongShouRu;
	Float benYueShouRu;
	Float benZhouShouRu;
	String zongYuE;

	public String getKeYongYuE() {
		return keYongYuE;
	}

	public void setKeYongYuE(String keYongYuE) {
		this.keYongYuE = keYongYuE;
	}

	public String getZongYuE() {
		return zongYuE;
	}

	public void setZongYuE(String zongYuE) {
		this.zongYuE = zongYuE;
	}

	public Float getZongShouRu() {
		return zongShouRu;
	}

	public void setZongShouRu(Float zongShouRu) {
		this.zongShouRu = zongShouRu;
	}

	public Float getBenYueShouRu() {
		return benYueShouRu;
	}

	public void setBenYueShouRu(Float benYueShouRu) {
		this.benYueShouRu = benYueShouRu;
	}

	public Float getBenZhouShouRu() {
		return benZhouShouRu;
	}

	public void setBenZhouShouRu(Float benZhouShouRu) {
		this.benZhouShouRu = benZhouShouRu;
	}
}
