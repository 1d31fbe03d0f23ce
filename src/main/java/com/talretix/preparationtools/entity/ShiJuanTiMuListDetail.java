/*
 * Groups the questions of one block of a paper: an index and block name, two lists of
 * ShiJuanTiMuInfo, and three score values. Both lists are stored and returned by reference, with
 * no copying or null checks.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class ShiJuanTiMuListDetail implements Serializable {

    /**
     * A String, so ordering blocks by it is lexical: "10" sorts before "2".
     */
    private String index;
    private String paperBlocksName;
    private List<ShiJuanTiMuInfo> xuanXiang;
    private List<ShiJuanTiMuInfo> list;
    private double paperBlocksScore;//模块分数
    /**
     * A boxed Double that stays null until set, while paperBlocksScore and moKuaiDeFen are
     * primitives that start at 0.0. Only this field can tell never set apart from zero, and
     * unboxing its null into a double throws NullPointerException.
     */
    private Double totalScore;//模块总分数  回显用
    private double moKuaiDeFen;//模块得分  回显用

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getPaperBlocksName() {
        return paperBlocksName;
    }

    public void setPaperBlocksName(String paperBlocksName) {
        this.paperBlocksName = paperBlocksName;
    }

    public List<ShiJuanTiMuInfo> getXuanXiang() {
        return xuanXiang;
    }

    public void setXuanXiang(List<ShiJuanTiMuInfo> xuanXiang) {
        this.xuanXiang = xuanXiang;
    }

    public List<ShiJuanTiMuInfo> getList() {
        return list;
    }

    public void setList(List<ShiJuanTiMuInfo> list) {
        this.list = list;
    }

    public double getPaperBlocksScore() {
        return paperBlocksScore;
    }

    public void setPaperBlocksScore(double paperBlocksScore) {
        this.paperBlocksScore = paperBlocksScore;
    }

    public Double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Double totalScore) {
        this.totalScore = totalScore;
    }

    public double getMoKuaiDeFen() {
        return moKuaiDeFen;
    }

    public void setMoKuaiDeFen(double moKuaiDeFen) {
        this.moKuaiDeFen = moKuaiDeFen;
    }

}
