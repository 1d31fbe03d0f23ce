/*
 * Same shape as VipPriceInfo, with three final fields set once by the constructor and read through
 * getters. It is a separate type, though, so neither class can be assigned or cast to the other.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class VipPriceInfo_ implements Serializable {

	private final double origalPrice;
	private final double salesPrice;
	private final String vipName;

	public VipPriceInfo_(double origalPrice, double salesPrice, String vipName) {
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
