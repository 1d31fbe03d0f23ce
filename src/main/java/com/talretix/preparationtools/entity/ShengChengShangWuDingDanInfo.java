/*
 * Response type that adds one shangWuDingDanId string to the fields inherited from BaseInfo.
 */
package com.talretix.preparationtools.entity;

public class ShengChengShangWuDingDanInfo extends BaseInfo {

	private String shangWuDingDanId;

	public String getShangWuDingDanId() {
		return shangWuDingDanId;
	}

	public void setShangWuDingDanId(String shangWuDingDanId) {
		this.shangWuDingDanId = shangWuDingDanId;
	}

}
