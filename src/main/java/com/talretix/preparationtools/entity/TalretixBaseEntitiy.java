/*
 * Stands alone, not derived from any base: a code, a message and one TalretixEntity payload.
 */
package com.talretix.preparationtools.entity;

/**
 * Answer of the Talretix token login: code 1 means success, data holds the token and user.
 */
public class TalretixBaseEntitiy {
    /**
     * A boxed Integer that can be null; comparing it with == to an int unboxes it and throws
     * NullPointerException when it is null.
     */
    private Integer code;
    private String msg;
    private TalretixEntity data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public TalretixEntity getData() {
        return data;
    }

    public void setData(TalretixEntity data) {
        this.data = data;
    }
}
