/*
 * Carries one package-visible String that stays null until setNicheng runs and is returned
 * unchanged by its getter.
 */
package com.talretix.preparationtools.event;

public class UpdateNiCheng {
    String nicheng;

    public String getNicheng() {
        return nicheng;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }
}
