/*
 * Immutable, serializable record of two double prices and a name. The constructor sets all three
 * final fields once and there are no setters, so an instance can be shared without copying.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class VipPriceInfo implements Serializable {

	private final double origalPrice;
	private final double salesPrice;
	private final String vipName;

	public VipPriceInfo(double origalPrice, double salesPrice, String vipName) {
		this.origalPrice = origalPrice;
		this.salesPrice = salesPrice;
		this.vipName = vipName;
	}

	public double getOrigalPrice() {
		return origalPrice;
	}

	public double getSalesPrice() {
		return salesPrice;
	}

	public String getVipName() {
		return vipName;
	}

}
