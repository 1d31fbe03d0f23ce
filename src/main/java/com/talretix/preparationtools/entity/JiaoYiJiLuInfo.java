/*
 * Plain holder of one transaction: a date, a type, comments and a money string.
 */
package com.talretix.preparationtools.entity;

/**
 * One account transaction: operationType 1 and 3 are income, 2 and 4 spending.
 */
public class JiaoYiJiLuInfo {
    private String date;
    /**
     * An int, so a missing type reads as 0, which is neither income nor spending.
     */
    private int operationType;
    private String comments;
    /**
     * Kept as a String; parse it before any arithmetic or comparison.
     */
    private String money;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
