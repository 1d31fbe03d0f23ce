/*
 * Holds a paper's result and message strings, its name, total score and time, an audio path, and a
 * list of detail blocks. Because it is Serializable, it can be written whole only when the list
 * and each ShiJuanTiMuListDetail element are serializable too.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The questions of a paper, by block; crosses to the answer screen as a Serializable extra.
 */
public class ShiJuanTiMuList implements Serializable {
    /**
     * Kept as a string rather than a number, so any check on it compares text.
     */
    private String result;
    private String message;
    private String name;
    /**
     * Both are primitive ints and read 0 when never set.
     */
    private int totalScore;
    private int totalTime;
    private String audioPath;
    /**
     * Null until set, and the getter returns this same list rather than a copy.
     */
    private List<ShiJuanTiMuListDetail> list;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public List<ShiJuanTiMuListDetail> getList() {
        return list;
    }

    public void setList(List<ShiJuanTiMuListDetail> list) {
        this.list = list;
    }
}
