/*
 * Holds the server's answer to the free-classroom query as a code, a message and a list of
 * TiaoKeJiaoShiDetailEntity rows, filled through its setters and read through its getters.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the free classrooms of a new lesson time; code 0 means success. Crosses screens as a
 * Serializable extra.
 */
public class TiaoKeJiaoShiEntity implements Serializable {
    private int code;
    private String msg;
    /**
     * Null until setData is called; nothing in this class ties it to the value of code.
     */
    private List<TiaoKeJiaoShiDetailEntity> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<TiaoKeJiaoShiDetailEntity> getData() {
        return data;
    }

    public void setData(List<TiaoKeJiaoShiDetailEntity> data) {
        this.data = data;
    }
}
