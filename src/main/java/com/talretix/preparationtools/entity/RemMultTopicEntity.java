/*
 * Serializable data holder made only of fields and paired get/set accessors, with no logic or
 * validation. Setters store the given reference as is, and getters return it as is, so lists and
 * arrays are shared with callers. mImgs and mImgs_waite_correct start as empty ArrayLists and are
 * public, so callers can use them directly or through their accessors. Other object fields start
 * null, and primitive fields start at zero. No serialVersionUID is declared, so the JVM computes
 * one from the class shape, and adding or removing fields can stop older serialized instances from
 * loading.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RemMultTopicEntity  implements Serializable{
	
	
	/**
	 * Does nothing, so every field keeps its default or declared initial value until a setter is
	 * called.
	 */
	public  RemMultTopicEntity() {

	}

	/**
	 * subType:小题的类型
	 */
	private int subType;
	/**
	 * subPosition:小题的位置
	 */
	private int subPosition;
	/**
	 * image:小题的图片
	 */
	private List<String> image;
	/**
	 * voiceAnswer:小题的语音答案
	 */
	private String voiceAnswer;
	/**
	 * voiceCorrection:小题的语音的批语
	 */
	private String voiceCorrection;
	/**
	 * choicePosition:选择题的位置
	 */
	private Integer choicePosition;
	/**
	 * choicePostions:多选题的位置
	 */
	private int[] choicePostions;
	/**
	 * recordIsChecks:问答题的位置
	 */
	List<RecordIsCheck> recordIsChecks;
	/**
	 * private float scroe:题目的分数
	 */
	private float scroe;
	/**
	 * Because this starts as an empty list, getmImgs returns an empty list rather than null until
	 * setmImgs(null) runs or the public field is assigned null.
	 */
	public List<String> mImgs = new ArrayList<>();
	/**
	 * Initialized the same way as mImgs and equally public, so it can be replaced without going
	 * through its setter.
	 */
	public List<String> mImgs_waite_correct  = new ArrayList<>();

	public int getSubType() {
		return subType;
	}
	public void setSubType(int subType) {
		this.subType = subType;
	}
	public int getSubPosition() {
		return subPosition;
	}
	public void setSubPosition(int subPosition) {
		this.subPosition = subPosition;
	}
	public List<String> getImage() {
		return image;
	}
	public void setImage(List<String> image) {
		this.image = image;
	}
	public String getVoiceAnswer() {
		return voiceAnswer;
	}
	public void setVoiceAnswer(String voiceAnswer) {
		this.voiceAnswer = voiceAnswer;
	}
	public String getVoiceCorrection() {
		return voiceCorrection;
	}
	public void setVoiceCorrection(String voiceCorrection) {
		this.voiceCorrection = voiceCorrection;
	}
	/**
	 * Boxed Integer, so null can mean no value rather than 0; a caller that unboxes the result
	 * into an int gets a NullPointerException when it is null.
	 */
	public Integer getChoicePosition() {
		return choicePosition;
	}
	public void setChoicePosition(Integer choicePosition) {
		this.choicePosition = choicePosition;
	}
	/**
	 * Returns the stored array itself, so writing into it changes this entity's state.
	 */
	public int[] getChoicePostions() {
		return choicePostions;
	}
	public void setChoicePostions(int[] choicePostions) {
		this.choicePostions = choicePostions;
	}
	/**
	 * The backing field has package access, so classes in this package can also reach it without
	 * the accessor.
	 */
	public List<RecordIsCheck> getRecordIsChecks() {
		return recordIsChecks;
	}
	public void setRecordIsChecks(List<RecordIsCheck> recordIsChecks) {
		this.recordIsChecks = recordIsChecks;
	}
	/**
	 * Primitive float, so it reads 0.0 when never set, unlike ziTiDeFen, which can be null.
	 */
	public float getScroe() {
		return scroe;
	}
	public void setScroe(float scroe) {
		this.scroe = scroe;
	}
	
	/*mingxi*/
	private Float ziTiDeFen;
	private String ziTiDaAnNeiRong;
	private String ziTiZuoDaNeiRong;


	/**
	 * Boxed Float, so callers must handle null before doing arithmetic.
	 */
	public Float getZiTiDeFen() {
		return ziTiDeFen;
	}
	public void setZiTiDeFen(Float ziTiDeFen) {
		this.ziTiDeFen = ziTiDeFen;
	}
	public String getZiTiDaAnNeiRong() {
		return ziTiDaAnNeiRong;
	}
	public void setZiTiDaAnNeiRong(String ziTiDaAnNeiRong) {
		this.ziTiDaAnNeiRong = ziTiDaAnNeiRong;
	}
	public String getZiTiZuoDaNeiRong() {
		return ziTiZuoDaNeiRong;
	}
	public void setZiTiZuoDaNeiRong(String ziTiZuoDaNeiRong) {
		this.ziTiZuoDaNeiRong = ziTiZuoDaNeiRong;
	}
	public List<String> getmImgs() {
		return mImgs;
	}
	public void setmImgs(List<String> mImgs) {
		this.mImgs = mImgs;
	}
	public List<String> getmImgs_waite_correct() {
		return mImgs_waite_correct;
	}
	public void setmImgs_waite_correct(List<String> mImgs_waite_correct) {
		this.mImgs_waite_correct = mImgs_waite_correct;
	}
	public String getVoicePath() {
		return voicePath;
	}
	public void setVoicePath(String voicePath) {
		this.voicePath = voicePath;
	}
	public String getVoicePath_waite_correct() {
		return voicePath_waite_correct;
	}
	/**
	 * The parameter's double underscore does not matter: the value is stored in
	 * voicePath_waite_correct.
	 */
	public void setVoicePath_waite_correct(String voicePath__waite_correct) {
		this.voicePath_waite_correct = voicePath__waite_correct;
	}

	private String voicePath ;//录音图片路径
	private String voicePath_waite_correct ;//录音图片路径

	public String getZiTiPiYueNeiRong() {
		return ziTiPiYueNeiRong;
	}
	public void setZiTiPiYueNeiRong(String ziTiPiYueNeiRong) {
		this.ziTiPiYueNeiRong = ziTiPiYueNeiRong;
	}

	private String ziTiPiYueNeiRong;


	public long getRecord_sedond() {
		return record_sedond;
	}
	public void setRecord_sedond(long record_sedond) {
		this.record_sedond = record_sedond;
	}
	public long getRecord_sedond_waite_correct() {
		return record_sedond_waite_correct;
	}
	public void setRecord_sedond_waite_correct(long record_sedond_waite_correct) {
		this.record_sedond_waite_correct = record_sedond_waite_correct;
	}

	/**
	 * Both long values default to 0 until set.
	 */
	private long record_sedond;
	private long record_sedond_waite_correct;

	public int getZiTiZuoDaYuYinShiJian() {
		return ziTiZuoDaYuYinShiJian;
	}
	public void setZiTiZuoDaYuYinShiJian(int ziTiZuoDaYuYinShiJian) {
		this.ziTiZuoDaYuYinShiJian = ziTiZuoDaYuYinShiJian;
	}

	/**
	 * Primitive int that defaults to 0, so an unset value cannot be told apart from a stored 0.
	 */
	private int ziTiZuoDaYuYinShiJian;

}
