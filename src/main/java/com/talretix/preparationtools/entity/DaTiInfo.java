/*
 * Holds a set of answered questions and writes it out as JSON text in one of two layouts.
 * toString, which object2JsonStr also returns, walks the nested shiTiList of XuanXiangInfo groups.
 * toStringTwo walks the flat shiTiListTwo and adds shiFouKeGuanTiAll. Each method reads only its
 * own list, so the caller must fill the list that matches the method it will call. No JSON library
 * is involved: every value is concatenated into the text exactly as its getter returns it.
 */
package com.talretix.preparationtools.entity;

import com.talretix.preparationtools.utils.TextUtil;

import java.io.Serializable;
import java.util.List;

public class DaTiInfo implements  Serializable{

    private  int totalScore;//试卷总分数
    /**
     * Two-level list: in toString each outer index becomes an object key, and the inner list holds
     * the entries written under that key. It has no default value, so it must be set before
     * toString is called.
     */
    List<List<XuanXiangInfo>> shiTiList;//试题列表
    /**
     * Only toStringTwo reads this list, and the class has no getter for it.
     */
    List<XuanXiangInfo> shiTiListTwo;//试题列表
    private String woDeZiYuanId;
    /**
     * Only toStringTwo writes this value, as a bare number; toString leaves it out.
     */
    private  int shiFouKeGuanTiAll;

    public String getWoDeZiYuanId() {
        return woDeZiYuanId;
    }

    public void setWoDeZiYuanId(String woDeZiYuanId) {
        this.woDeZiYuanId = woDeZiYuanId;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public List<List<XuanXiangInfo>> getShiTiList() {
        return shiTiList;
    }

    public int getShiFouKeGuanTiAll() {
        return shiFouKeGuanTiAll;
    }

    public void setShiFouKeGuanTiAll(int shiFouKeGuanTiAll) {
        this.shiFouKeGuanTiAll = shiFouKeGuanTiAll;
    }

    public void setShiTiList(List<List<XuanXiangInfo>> shiTiList) {
        this.shiTiList = shiTiList;
    }

    public void setShiTiListTwo(List<XuanXiangInfo> shiTiListTwo) {
        this.shiTiListTwo = shiTiListTwo;
    }
    /**
     * Returns the toString layout, so the result depends on shiTiList and not on shiTiListTwo.
     */
    public String object2JsonStr() {
        return this.toString();
    }

    @Override
    public String toString() {
        StringBuilder paramsBuilder = new StringBuilder();
        paramsBuilder.append("{");
        paramsBuilder.append("\"woDeZiYuanId\"").append(":").append("\"" + woDeZiYuanId + "\"").append(",");
        paramsBuilder.append("\"totalScore\"").append(":").append(totalScore).append(",");
        // All groups go inside one object that is wrapped in an array and keyed by index. For
        // example, two groups where the first holds one entry give
        // "shiTiList":[{"0":[{...}],"1":[...]}], and an empty shiTiList gives "shiTiList":[{}].
        paramsBuilder.append("\"shiTiList\"").append(":").append("[").append("{");


        // A null shiTiList throws NullPointerException at this size() call.
        for (int i = 0; i < shiTiList.size(); i++) {
            paramsBuilder.append("\"" + i + "\"").append(":");
            paramsBuilder.append("[");

            for (int j = 0; j<shiTiList.get(i).size();j++){


                paramsBuilder.append("{");

                // Strings are placed inside quotes by concatenation, so a null getter result
                // prints as "null" within the quotes. score and type are written without quotes.
                paramsBuilder.append("\"exerciseId\"").append(":").append("\"" + shiTiList.get(i).get(j).getExerciseId() + "\"").append(",");
                paramsBuilder.append("\"score\"").append(":").append(shiTiList.get(i).get(j).getScore()).append(",");
                paramsBuilder.append("\"answers\"").append(":").append("\"" + shiTiList.get(i).get(j).getAnswers() + "\"").append(",");
                paramsBuilder.append("\"type\"").append(":").append(shiTiList.get(i).get(j).getType()).append(",");
                paramsBuilder.append("\"shiTiZuoDaNeiRong\"").append(":").append("\"" + shiTiList.get(i).get(j).getShiTiZuoDaNeiRong() + "\"").append(",");
                // The key shiTiZuoDaYuYinShiJian carries the value of getRecoredSecond.
                paramsBuilder.append("\"shiTiZuoDaYuYinShiJian\"").append(":").append("\"" + shiTiList.get(i).get(j).getRecoredSecond()  + "\"").append(",");


                paramsBuilder.append("\"sub\"").append(":").append("[");
                List<RemMultTopicEntity> entities = shiTiList.get(i).get(j).getSub();
                // A null sub list still produces an empty "sub":[] array; the key is not dropped.
                if (entities!=null){
                    for (int z=0;z<entities.size();z++){
                        paramsBuilder.append("{");

                        paramsBuilder.append("\"xiaoTiBianHao\"").append(":").append("\"" + entities.get(z).getSubPosition() + "\"").append(",");
                        paramsBuilder.append("\"ziTiLeiXing\"").append(":").append("\"" + entities.get(z).getSubType() + "\"").append(",");
                        paramsBuilder.append("\"ziTiFenZhi\"").append(":").append("\"" + entities.get(z).getScroe() + "\"").append(",");
                        paramsBuilder.append("\"ziTiDaAnNeiRong\"").append(":").append("\"" + entities.get(z).getZiTiDaAnNeiRong() + "\"").append(",");
                        // The last field has no trailing comma, which keeps each sub object well
                        // formed. The comma between objects is added only when z is not the last
                        // index, and the same last-index test is used at every level.
                        paramsBuilder.append("\"ziTiZuoDaNeiRong\"").append(":").append("\"" + entities.get(z).getZiTiZuoDaNeiRong() + "\"");

                        paramsBuilder.append("}");
                        if (z!=entities.size()-1){
                            paramsBuilder.append(",");
                        }
                    }
                }
                paramsBuilder.append("]");

                paramsBuilder.append("}");
                if(j!=shiTiList.get(i).size()-1){
                    paramsBuilder.append(",");
                }
            }
            paramsBuilder.append("]");

            if (i!=shiTiList.size()-1){
                paramsBuilder.append(",");
            }
        }

        paramsBuilder.append("}").append("]");
        paramsBuilder.append("}");
        return paramsBuilder.toString();
    }


    /**
     * Flat layout: shiTiListTwo is written straight into the shiTiList array, with no index keys.
     * Each entry carries shiFouYouZiTi in place of answers and the answer-content fields. A null
     * shiTiListTwo throws NullPointerException at the loop.
     */
    public String toStringTwo() {
        StringBuffer paramsBuilder = new StringBuffer();
        paramsBuilder.append("{");
        paramsBuilder.append("\"woDeZiYuanId\"").append(":").append("\"" + woDeZiYuanId + "\"").append(",");
        paramsBuilder.append("\"totalScore\"").append(":").append(totalScore).append(",");
        paramsBuilder.append("\"shiFouKeGuanTiAll\"").append(":").append(shiFouKeGuanTiAll).append(",");

        paramsBuilder.append("\"shiTiList\"").append(":").append("[");

            for (int j = 0; j<shiTiListTwo.size();j++){


                paramsBuilder.append("{");

                paramsBuilder.append("\"exerciseId\"").append(":").append("\"" + shiTiListTwo.get(j).getExerciseId() + "\"").append(",");
                paramsBuilder.append("\"score\"").append(":").append(shiTiListTwo.get(j).getScore()).append(",");
                paramsBuilder.append("\"type\"").append(":").append(shiTiListTwo.get(j).getType()).append(",");
                paramsBuilder.append("\"shiFouYouZiTi\"").append(":").append(shiTiListTwo.get(j).getShiFouYouZiTi()).append(",");


                paramsBuilder.append("\"sub\"").append(":").append("[");
                List<RemMultTopicEntity> entities = shiTiListTwo.get(j).getSub();
                if (entities!=null){
                    for (int z=0;z<entities.size();z++){
                        paramsBuilder.append("{");

                        paramsBuilder.append("\"xiaoTiBianHao\"").append(":").append("\"" + entities.get(z).getSubPosition() + "\"").append(",");
                        paramsBuilder.append("\"ziTiLeiXing\"").append(":").append("\"" + entities.get(z).getSubType() + "\"").append(",");
                        paramsBuilder.append("\"ziTiFenZhi\"").append(":").append("\"" + entities.get(z).getScroe() + "\"").append(",");
                        // A sub entry whose getSubType() is 3 has no ziTiDaAnNeiRong key at all;
                        // every other type includes it.
                        if(!(entities.get(z).getSubType()==3)){
                            paramsBuilder.append("\"ziTiDaAnNeiRong\"").append(":").append("\"" + entities.get(z).getZiTiDaAnNeiRong() + "\"").append(",");
                        }
                        // ziTiZuoDaYuYinShiJian appears only when getRecord_sedond() is positive;
                        // zero or a negative value drops the key.
                        if(entities.get(z).getRecord_sedond() > 0){
                            paramsBuilder.append("\"ziTiZuoDaYuYinShiJian\"").append(":").append("\"" + entities.get(z).getRecord_sedond() + "\"").append(",");

                        }
                        // This is always the last key, so each optional key above can end with a
                        // comma. When TextUtil.isEmpty accepts the content, "" is written in its
                        // place.
                        paramsBuilder.append("\"ziTiZuoDaNeiRong\"").append(":").append("\"" + (TextUtil.isEmpty(entities.get(z).getZiTiZuoDaNeiRong())?"":entities.get(z).getZiTiZuoDaNeiRong()) + "\"");

                        paramsBuilder.append("}");
                        if (z!=entities.size()-1){
                            paramsBuilder.append(",");
                        }
                    }
                }
                paramsBuilder.append("]");

                paramsBuilder.append("}");
                if(j!=shiTiListTwo.size()-1){
                    paramsBuilder.append(",");
                }
            }
        paramsBuilder.append("]");
        paramsBuilder.append("}");
        return paramsBuilder.toString();
    }

}
