/*
 * Holds one piece of application message text as a single serializable string, null until set.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

/**
 * 申请消息内容的实体类
 */
public class NeiRong implements Serializable {
    String neiRong;

    public String getNeiRong() {
        return neiRong;
    }

    public void setNeiRong(String neiRong) {
        this.neiRong = neiRong;
    }
}
