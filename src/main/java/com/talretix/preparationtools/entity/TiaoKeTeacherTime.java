package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the teacher's free lesson times; code 0 means success.
 */
public class TiaoKeTeacherTime {
    private int code;
    private String msg;
    private List<TiaoKeTeacherTimeDetail> data;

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

    public List<TiaoKeTeacherTimeDetail> getData() {
        return data;
    }

    public void setData(List<TiaoKeTeacherTimeDetail> data) {
        this.data = data;
    }
}
