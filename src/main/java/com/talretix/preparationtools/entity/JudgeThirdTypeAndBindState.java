/*
 * Plain holder that pairs an int thirdType with a String bindState, with no validation.
 */
package com.talretix.preparationtools.entity;

public class JudgeThirdTypeAndBindState {
    /**
     * A primitive int, so an unset value reads as 0 rather than null.
     */
    private int  thirdType;
    private String  bindState;

    public int getThirdType() {
        return thirdType;
    }

    public String getBindState() {
        return bindState;
    }

    public void setThirdType(int thirdType) {
        this.thirdType = thirdType;
    }

    public void setBindState(String bindState) {
        this.bindState = bindState;
    }
}
