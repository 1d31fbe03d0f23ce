/*
 * Holds one question of a paper as a data bean: its text, answers, explanation, type, score, and
 * the response and marking recorded against it as text, picture and audio string fields. Most
 * fields are private and reached only through getter and setter pairs that accept any value,
 * including null, with no checks. isChecked and extra have package access, so code in this package
 * can also read and write them directly. Sub-entries of a compound question are kept in
 * compoundProblemAnswerVoList, and the object is Serializable as long as every non-null value it
 * holds is.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class ShiJuanTiMuInfo implements Serializable {
    private String exerciseId;
    private String shiFouYouZiTi;
    private String keywords;
    private String answers;
    private String content;
    private String explain;
    private String knowseriesnames;
    private int type;
    private String typeName;
    private double score;
    /**
     * Package access rather than private, so same-package code can bypass isChecked and
     * setChecked; starts as false.
     */
    boolean isChecked;
    private String shiTiPiYueYuYin;
    private String shiTiPiYueTuPian;
    private double shiTiDeFen;
    private String shiTiPiYueNeiRong;
    private String shiTiZuoDaNeiRong;
    private String shiTiZuoDaTuPian;
    private String shiTiZuoDaYuYin;
    /**
     * A float while score and shiTiDeFen are double, so storing a double here needs an explicit
     * cast that can lose precision; starts as 0.0f.
     */
    private float ziTiDeFenNew_;
    /**
     * Plain ints start at 0, so an unset value cannot be told apart from an explicit 0.
     */
    private int shiFouZuoDa;
    private int keGuanTiDuiCuo;

    /**
     * Package access with no initial value, so getExtra returns null until setExtra is called.
     */
    DatiXiangqingInfo extra;//打分时需要的额外参数

    /**
     * Boxed Long, so both stay null until set; unboxing a null into a long throws
     * NullPointerException.
     */
    private Long shiTiPiYueYuYinShiJian;
    private Long shiTiZuoDaYuYinShiJian;
    private List<SubTopicListEntity> compoundProblemAnswerVoList;

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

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

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public String getKnowseriesnames() {
        return knowseriesnames;
    }

    public void setKnowseriesnames(String knowseriesnames) {
        this.knowseriesnames = knowseriesnames;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * The bean property is named checked while the field is named isChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

  public void setExtra(DatiXiangqingInfo extra) {
    this.extra = extra;
  }

  public DatiXiangqingInfo getExtra() {
        return extra;
    }

    public String getShiTiZuoDaNeiRong() {
        return shiTiZuoDaNeiRong;
    }

    public void setShiTiZuoDaNeiRong(String shiTiZuoDaNeiRong) {
        this.shiTiZuoDaNeiRong = shiTiZuoDaNeiRong;
    }

    public String getShiTiZuoDaTuPian() {
        return shiTiZuoDaTuPian;
    }

    public void setShiTiZuoDaTuPian(String shiTiZuoDaTuPian) {
        this.shiTiZuoDaTuPian = shiTiZuoDaTuPian;
    }

    public String getShiTiZuoDaYuYin() {
        return shiTiZuoDaYuYin;
    }

    public void setShiTiZuoDaYuYin(String shiTiZuoDaYuYin) {
        this.shiTiZuoDaYuYin = shiTiZuoDaYuYin;
    }

    public String getShiTiPiYueTuPian() {
        return shiTiPiYueTuPian;
    }

    public void setShiTiPiYueTuPian(String shiTiPiYueTuPian) {
        this.shiTiPiYueTuPian = shiTiPiYueTuPian;
    }

    public String getShiTiPiYueYuYin() {
        return shiTiPiYueYuYin;
    }

    public void setShiTiPiYueYuYin(String shiTiPiYueYuYin) {
        this.shiTiPiYueYuYin = shiTiPiYueYuYin;
    }

    public String getShiTiPiYueNeiRong() {
        return shiTiPiYueNeiRong;
    }

    public void setShiTiPiYueNeiRong(String shiTiPiYueNeiRong) {
        this.shiTiPiYueNeiRong = shiTiPiYueNeiRong;
    }

    public double getShiTiDeFen() {
        return shiTiDeFen;
    }

    public void setShiTiDeFen(double shiTiDeFen) {
        this.shiTiDeFen = shiTiDeFen;
    }

    /**
     * Declared after the methods but still ordinary instance fields that start as false.
     */
    private boolean isRight;
    private boolean isZuoDaGuo;

    public boolean isRight() {
        return isRight;
    }

    public void setIsRight(boolean isRight) {
        this.isRight = isRight;
    }

    public boolean isZuoDaGuo() {
        return isZuoDaGuo;
    }

    public void setIsZuoDaGuo(boolean isZuoDaGuo) {
        this.isZuoDaGuo = isZuoDaGuo;
    }

    public Long getShiTiZuoDaYuYinShiJian() {
        return shiTiZuoDaYuYinShiJian;
    }

    public void setShiTiZuoDaYuYinShiJian(Long shiTiZuoDaYuYinShiJian) {
        this.shiTiZuoDaYuYinShiJian = shiTiZuoDaYuYinShiJian;
    }

    public Long getShiTiPiYueYuYinShiJian() {
        return shiTiPiYueYuYinShiJian;
    }

    public void setShiTiPiYueYuYinShiJian(Long shiTiPiYueYuYinShiJian) {
        this.shiTiPiYueYuYinShiJian = shiTiPiYueYuYinShiJian;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
     * object; null until set.
     */
    public List<SubTopicListEntity> getCompoundProblemAnswerVoList() {
        return compoundProblemAnswerVoList;
    }

    public void setCompoundProblemAnswerVoList(List<SubTopicListEntity> compoundProblemAnswerVoList) {
        this.compoundProblemAnswerVoList = compoundProblemAnswerVoList;
    }

    public int getShiFouZuoDa() {
        return shiFouZuoDa;
    }

    public void setShiFouZuoDa(int shiFouZuoDa) {
        this.shiFouZuoDa = shiFouZuoDa;
    }

    public int getKeGuanTiDuiCuo() {
        return keGuanTiDuiCuo;
    }

    public void setKeGuanTiDuiCuo(int keGuanTiDuiCuo) {
        this.keGuanTiDuiCuo = keGuanTiDuiCuo;
    }

    public float getZiTiDeFenNew_() {
        return ziTiDeFenNew_;
    }

    public void setZiTiDeFenNew_(float ziTiDeFenNew_) {
        this.ziTiDeFenNew_ = ziTiDeFenNew_;
    }
}
