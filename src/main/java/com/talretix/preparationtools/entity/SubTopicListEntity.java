/*
 * Holds one sub-question of a paper, together with the answer material submitted for it and the
 * marking material returned on it. Values are set and read only through plain accessors, with no
 * checks or derived fields. The fields isChecked, checkPosition and checkList sit beside the data
 * fields, so the same object also carries selection state.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the fields declared here, including checkList and its elements. The
 * BaseInfo fields are written only if BaseInfo is itself Serializable.
 */
public class SubTopicListEntity extends BaseInfo implements  Serializable{
	private int displayOrder;//试卷子题顺序
	/**
	 * A float, so fractional scores such as 2.5 are kept; if never set, it reads 0.0.
	 */
	private float subScore;//试卷子题分数
	private String answer;//试卷子题答案
	private int totalnum;
	private int subType;//子题类型
	
	private float ziTiDeFen;//子题所的分  引导作答
	private String ziTiZuoDaTuPian;//   子题作答中拍照上传图片路径
	private String ziTiZuoDaNeiRong; // 子题作答中填写内容
	private String ziTiZuoDaYuYin;// 子题作答中录制的语音
	/**
	 * Durations are kept as Strings, so any arithmetic needs parsing first, and the caller must
	 * handle a null or empty value.
	 */
	private String ziTiZuoDaYuYinShiJian;// 子题作答中录制的语音的时间长度单位秒
	private String  ziTiPiYueNeiRong;//子题批阅中填写内容 
	private String  ziTiPiYueYuYin;//批阅中录制的语音 
	private String  ziTiPiYueYuYinShiJian;//批阅中录制的语音的时间长度
	private String  ziTiPiYueTuPian;//子题批阅中拍照上传图片路径

	//辅助
	private boolean isChecked;//是否被选中,辅助判断
	/**
	 * Defaults to 0 when never set, which cannot be told apart from a real first position.
	 */
	private int checkPosition;//选中的位置
	private List<RecordIsCheck> checkList;
	public int getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}

	public float getSubScore() {
		return subScore;
	}

	public void setSubScore(float subScore) {
		this.subScore = subScore;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public int getTotalnum() {
		return totalnum;
	}

	public void setTotalnum(int totalnum) {
		this.totalnum = totalnum;
	}

	public int getSubType() {
		return subType;
	}

	public void setSubType(int subType) {
		this.subType = subType;
	}

	public float getZiTiDeFen() {
		return ziTiDeFen;
	}

	public void setZiTiDeFen(float ziTiDeFen) {
		this.ziTiDeFen = ziTiDeFen;
	}

	public String getZiTiZuoDaTuPian() {
		return ziTiZuoDaTuPian;
	}

	public void setZiTiZuoDaTuPian(String ziTiZuoDaTuPian) { 
		this.ziTiZuoDaTuPian = ziTiZuoDaTuPian;
	}

	public String getZiTiZuoDaNeiRong() {
		return ziTiZuoDaNeiRong;
	}

	public void setZiTiZuoDaNeiRong(String ziTiZuoDaNeiRong) {
		this.ziTiZuoDaNeiRong = ziTiZuoDaNeiRong;
	}

	public String getZiTiZuoDaYuYin() {
		return ziTiZuoDaYuYin;
	}

	public void setZiTiZuoDaYuYin(String ziTiZuoDaYuYin) {
		this.ziTiZuoDaYuYin = ziTiZuoDaYuYin;
	}

	public String getZiTiZuoDaYuYinShiJian() {
		return ziTiZuoDaYuYinShiJian;
	}

	public void setZiTiZuoDaYuYinShiJian(String ziTiZuoDaYuYinShiJian) {
		this.ziTiZuoDaYuYinShiJian = ziTiZuoDaYuYinShiJian;
	}

	public String getZiTiPiYueNeiRong() {
		return ziTiPiYueNeiRong;
	}

	public void setZiTiPiYueNeiRong(String ziTiPiYueNeiRong) {
		this.ziTiPiYueNeiRong = ziTiPiYueNeiRong;
	}

	public String getZiTiPiYueYuYin() {
		return ziTiPiYueYuYin;
	}

	public void setZiTiPiYueYuYin(String ziTiPiYueYuYin) {
		this.ziTiPiYueYuYin = ziTiPiYueYuYin;
	}

	public String getZiTiPiYueYuYinShiJian() {
		return ziTiPiYueYuYinShiJian;
	}

	public void setZiTiPiYueYuYinShiJian(String ziTiPiYueYuYinShiJian) {
		this.ziTiPiYueYuYinShiJian = ziTiPiYueYuYinShiJian;
	}

	public String getZiTiPiYueTuPian() {
		return ziTiPiYueTuPian;
	}

	public void setZiTiPiYueTuPian(String ziTiPiYueTuPian) {
		this.ziTiPiYueTuPian = ziTiPiYueTuPian;
	}

	/**
	 * The boolean field isChecked is exposed as isChecked() and setChecked, so bean tools see a
	 * property named checked.
	 */
	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public int getCheckPosition() {
		return checkPosition;
	}

	public void setCheckPosition(int checkPosition) {
		this.checkPosition = checkPosition;
	}

	public List<RecordIsCheck> getCheckList() {
		return checkList;
	}

	/**
	 * Stores the given list reference itself, so later changes to that list show through
	 * getCheckList; null is accepted.
	 */
	public void setCheckList(List<RecordIsCheck> checkList) {
		this.checkList = checkList;
	}


}
