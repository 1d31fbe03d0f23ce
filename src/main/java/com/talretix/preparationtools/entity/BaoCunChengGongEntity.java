/*
 * Mutable bean extending BaseInfo with three String fields and one int field, read and written
 * through plain accessors; the String fields hold whatever text was set, with no parsing or range
 * checks.
 */
package com.talretix.preparationtools.entity;

public class BaoCunChengGongEntity extends BaseInfo {
	private String keGuanTiJiBaiBaiFenBi;
	private String keGuanTiZhengQueLv;
	/**
	 * Primitive, so it reads 0 before setShiJuanDaTiZhuangTai is called.
	 */
	private int shiJuanDaTiZhuangTai;
	
	private String cePingId;

	public void setKeGuanTiJiBaiBaiFenBi(String keGuanTiJiBaiBaiFenBi) {
		this.keGuanTiJiBaiBaiFenBi = keGuanTiJiBaiBaiFenBi;
	}
	public void setKeGuanTiZhengQueLv(String keGuanTiZhengQueLv) {
		this.keGuanTiZhengQueLv = keGuanTiZhengQueLv;
	}

	public String getKeGuanTiJiBaiBaiFenBi() {
		return keGuanTiJiBaiBaiFenBi;
	}

	public String getKeGuanTiZhengQueLv() {
		return keGuanTiZhengQueLv;
	}
	public int getShiJuanDaTiZhuangTai() {
		return shiJuanDaTiZhuangTai;
	}
	public void setShiJuanDaTiZhuangTai(int shiJuanDaTiZhuangTai) {
		this.shiJuanDaTiZhuangTai = shiJuanDaTiZhuangTai;
	}
	public String getCePingId() {
		return cePingId;
	}
	public void setCePingId(String cePingId) {
		this.cePingId = cePingId;
	}

}
