/*
 * Holds one exercise record in eleven private fields. Its setters and getters store and return
 * values unchanged, with no validation and no derived values. It implements Serializable, so a
 * whole instance can go through Java serialization.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class MarketResourceShiJuanCrossheadContent implements Serializable {

	private String explain;
	private String exerciseId;
	private String  answers;
	private String  typeName;
	/**
	 * The primitive ints and the double score default to 0 when the record is only partly filled.
	 * A 0 therefore cannot be told apart from a value that was never set.
	 */
	private int  displayOrder;
	/**
	 * type and typeName are set separately, and nothing here keeps the number and the name in
	 * agreement.
	 */
	private int  type;
	private String  content;
	private int  optionNum;
	private double  score;//习题参考分数
	private int  exerciseCount;//习题下子习题数量
	private String  knowseriesnames;//知识点名称
	
	public void setExplain( String explain){
		this. explain = explain;
	}
	public String getExplain(){
		return this. explain;
	}
	public void setExerciseId( String exerciseId){
		this. exerciseId = exerciseId;
	}
	public String getExerciseId(){
		return this. exerciseId;
	}
	public void setAnswers( String answers){
		this. answers = answers;
	}
	public String getAnswers(){
		return this. answers;
	}
	public void setTypeName( String typeName){
		this. typeName = typeName;
	}
	public String getTypeName(){
		return this. typeName;
	}
	public void setDisplayOrder( int displayOrder){
		this. displayOrder = displayOrder;
	}
	public int getDisplayOrder(){
		return this. displayOrder;
	}
	public void setType( int type){
		this. type = type;
	}
	public int getType(){
		return this. type;
	}
	public void setContent( String content){
		this. content = content;
	}
	public String getContent(){
		return this. content;
	}
	public void setOptionNum( int optionNum){
		this. optionNum = optionNum;
	}
	public int getOptionNum(){
		return this. optionNum;
	}
	/**
	 * Accepts any double, including negative values or NaN, and nothing clamps it.
	 */
	public void setScore(double score) {
		this.score = score;
	}
	public double getScore() {
		return score;
	}
	public void setExerciseCount(int exerciseCount) {
		this.exerciseCount = exerciseCount;
	}
	public int getExerciseCount() {
		return exerciseCount;
	}
	public void setKnowseriesnames(String knowseriesnames) {
		this.knowseriesnames = knowseriesnames;
	}
	public String getKnowseriesnames() {
		return knowseriesnames;
	}

}
