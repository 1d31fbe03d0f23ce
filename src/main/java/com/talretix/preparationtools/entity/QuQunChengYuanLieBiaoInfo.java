/*
 * Adds a member's view of one group to GroupInfo, as plain fields with accessors and no logic.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class QuQunChengYuanLieBiaoInfo extends GroupInfo {
	
	String yongHuId;
	String qunZhuBiaoZhi;
	Integer state;//状态 -1：申请被拒绝 0:无联系人 1：学生申请 2:老师申请 3：家长申请  4:同意加入 9:支持人

	/**
	 * These override GroupInfo's accessors, so calls made through a GroupInfo reference also read
	 * and write this class's own state field.
	 */
	@Override
	public Integer getState() {
		return state;
	}
	@Override
	public void setState(Integer state) {
		this.state = state;
	}
	public String getYongHuId() {
		return yongHuId;
	}
	public void setYongHuId(String yongHuId) {
		this.yongHuId = yongHuId;
	}
	public String getQunZhuBiaoZhi() {
		return qunZhuBiaoZhi;
	}

	public void setQunZhuBiaoZhi(String qunZhuBiaoZhi) {
		this.qunZhuBiaoZhi = qunZhuBiaoZhi;
	}


	public List<UserInfo> getQunChengYuan() {
		return qunChengYuan;
	}

	public void setQunChengYuan(List<UserInfo> qunChengYuan) {
		this.qunChengYuan = qunChengYuan;
	}


	/**
	 * By JavaBeans rules the property name is getMsgBlocked, exposed through isGetMsgBlocked and
	 * setGetMsgBlocked; as a primitive it starts false.
	 */
	boolean getMsgBlocked;
	public boolean isGetMsgBlocked() {
		return getMsgBlocked;
	}
	public void setGetMsgBlocked(boolean getMsgBlocked) {
		this.getMsgBlocked = getMsgBlocked;
	}

	List<UserInfo> qunChengYuan;

}
