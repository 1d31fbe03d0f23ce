package com.talretix.preparationtools.entity;

/**
 * Head of the Talretix attendance server's answers: code 0 means success.
 */
public class TalretixBaseInfo {
    private int code;
    private String msg;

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
}
