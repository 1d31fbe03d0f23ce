/*
 * Serializable bean with an accessor pair for every field. The sub field nests a list of
 * RemMultTopicEntity, so one instance can carry child entries.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class XuanXiangInfo implements Serializable {
	String exerciseId;
	String shiTiZuoDaNeiRong;
	/**
	 * type, score and recoredSecond are primitives that default to 0, so an unset value reads back
	 * as zero rather than null.
	 */
	int type;
	double score;
	String answers;
	/**
	 * The only private field; the others have default access and can be written directly by
	 * classes in this package.
	 */
	private String shiFouYouZiTi;
	long recoredSecond;
	List<RemMultTopicEntity> sub;

	public String getExerciseId() {
		return exerciseId;
	}

	public void setExerciseId(String exerciseId) {
		this.exerciseId = exerciseId;
	}

	public String getShiFouYouZiTi() {
		return shiFouYouZiTi;
	}

	public void setShiFouYouZiTi(String shiFouYouZiTi) {
		this.shiFouYouZiTi = shiFouYouZiTi;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public String getAnswers() {
		return answers;
	}

	public void setAnswers(String answers) {
		this.answers = answers;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getShiTiZuoDaNeiRong() {
		return shiTiZuoDaNeiRong;
	}

	public void setShiTiZuoDaNeiRong(String shiTiZuoDaNeiRong) {
		this.shiTiZuoDaNeiRong = shiTiZuoDaNeiRong;
	}

	public long getRecoredSecond() {
		return recoredSecond;
	}

	public void setRecoredSecond(long recoredSecond) {
		this.recoredSecond = recoredSecond;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<RemMultTopicEntity> getSub() {
		return sub;
	}

	public void setSub(List<RemMultTopicEntity> sub) {
		this.sub = sub;
	}

}
