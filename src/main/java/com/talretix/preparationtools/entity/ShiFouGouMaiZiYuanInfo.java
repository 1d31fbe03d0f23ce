/*
 * Serializable pair of boxed Integer flags with plain accessors. Boxing lets either flag be null
 * when unset, a state distinct from both the 1 and the 0 case.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class ShiFouGouMaiZiYuanInfo implements Serializable {

	Integer shiFouGouMaiBiaoZhi;// 是否购买标志1是0否
	Integer shiFouPingFenGuo;// 是否评分过1是0否

	public Integer getShiFouGouMaiBiaoZhi() {
		return shiFouGouMaiBiaoZhi;
	}

	public void setShiFouGouMaiBiaoZhi(Integer shiFouGouMaiBiaoZhi) {
		this.shiFouGouMaiBiaoZhi = shiFouGouMaiBiaoZhi;
	}

	public Integer getShiFouPingFenGuo() {
		return shiFouPingFenGuo;
	}

	public void setShiFouPingFenGuo(Integer shiFouPingFenGuo) {
		this.shiFouPingFenGuo = shiFouPingFenGuo;
	}
}
