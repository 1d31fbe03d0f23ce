/*
 * Status head that the app server's answer classes extend with their payloads; being Serializable
 * here makes every subclass Serializable too.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

/**
 * Common head of the app server's answers: code "1" means success, message is the server's text.
 */
public class BaseInfo implements Serializable {
    /**
     * A String, so success checks must compare text with "1", for example "1".equals(code); a
     * number would never match.
     */
    private String code;
    private String message;
    /**
     * Id of the user's own copy of a resource, sent back by the purchase/receive calls.
     */
    private String woDeZiYuanId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getWoDeZiYuanId() {
        return woDeZiYuanId;
    }

    public void setWoDeZiYuanId(String woDeZiYuanId) {
        this.woDeZiYuanId = woDeZiYuanId;
    }
}
