/*
 * Carries one boolean flag that stays false until setBack is called.
 */
package com.talretix.preparationtools.event;

public class BackEvent {
    boolean isBack;

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }
}
