/*
 * Carries one question's display data: a type code, options, images, answer text, a voice
 * reference, scores and a sub-question list. Getters and setters only store and return values,
 * with nothing computed or validated. toString prints a subset of the fields as readable text.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 显示选择题数据传输
 *
 */
public class DatiXiangqingInfo implements Serializable {
    int type;
    List<MulChooseEntity> xuanxiang;
    List<String> imgs;
    String jieda;
    String voice;
    boolean isChecked;
    double score;
    String exerciseId;
    private String shiFouYouZiTi;
    /**
     * Only this field and shiFouYouZiTi are private; the other fields are package-private and can
     * be reached directly from the same package.
     */
    private List<RemMultTopicEntity> multList;
    double shiTiDeFne;
    /**
     * A boxed Float, so it is null when unset, whereas the primitive score defaults to 0.0.
     */
    Float piGaiScore;
    long recordSecond;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<MulChooseEntity> getXuanxiang() {
        return xuanxiang;
    }

    public void setXuanxiang(List<MulChooseEntity> xuanxiang) {
        this.xuanxiang = xuanxiang;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public static int getDanxuan() {
        return danxuan;
    }

    public static int getDuoxuan() {
        return duoxuan;
    }

    public static int getPanduan() {
        return panduan;
    }

    public static int getQita() {
        return qita;
    }

    /**
     * Four fixed codes, 0 to 3, available both as public constants and through the static getters
     * above. Nothing in this class compares type against them.
     */
    public static final int danxuan = 0;
    public static final int duoxuan = 1;
    public static final int panduan = 2;
    public static final int qita = 3;

    public String getJieda() {
        return jieda;
    }

    public void setJieda(String jieda) {
        this.jieda = jieda;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The setter drops the "is" prefix so that it pairs with the isChecked getter in bean style.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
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

    public Float getPiGaiScore() {
        return piGaiScore;
    }

    public void setPiGaiScore(Float piGaiScore) {
        this.piGaiScore = piGaiScore;
    }

    public long getRecordSecond() {
        return recordSecond;
    }

    public void setRecordSecond(long recordSecond) {
        this.recordSecond = recordSecond;
    }

    public double getShiTiDeFne() {
        return shiTiDeFne;
    }

    public void setShiTiDeFne(double shiTiDeFne) {
        this.shiTiDeFne = shiTiDeFne;
    }

    public List<RemMultTopicEntity> getMultList() {
        return multList;
    }

    public void setMultList(List<RemMultTopicEntity> multList) {
        this.multList = multList;
    }

    @Override
    public String toString() {
        // exerciseId, shiFouYouZiTi, multList, shiTiDeFne, recordSecond and isChecked are not
        // printed. A null xuanxiang or imgs list is skipped entirely rather than printed as null.
        StringBuilder builder = new StringBuilder();
        builder.append("type = ").append(type).append(",");
        if (xuanxiang != null) {
            builder.append("xuanxiang=[");
            for (MulChooseEntity item : xuanxiang) {
                // Each option prints getXuanxian() followed directly by getDaanStr() with no
                // separator between them. Every item, including the last, is followed by a comma.
                builder.append(item.getXuanxian()).append(item.getDaanStr()).append(",");
            }
            builder.append("]").append(",");
        }
        if (imgs != null) {
            builder.append("imgs=[");
            for (String item : imgs) {
                builder.append(item).append(",");
            }
            builder.append("]").append(",");
        }
        builder.append("jieda = ").append(jieda).append(",");
        builder.append("voice = ").append(voice).append(",");
        // Nothing separates score from the next label, so a score of 2.0 with a null piGaiScore
        // ends the text as "score = 2.0piGaiScore = null".
        builder.append("score = ").append(score);
        builder.append("piGaiScore = ").append(piGaiScore);
        return builder.toString();
    }
}
