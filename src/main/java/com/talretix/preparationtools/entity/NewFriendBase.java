package com.talretix.preparationtools.entity;

/**
 * Head of the friend server's answers: code 0 means success, msg is the server's text.
 */
public class NewFriendBase {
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
