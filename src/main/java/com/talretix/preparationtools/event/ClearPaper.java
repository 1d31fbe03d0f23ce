/*
 * Carries two int codes, read and written through their accessors.
 */
package com.talretix.preparationtools.event;

public class ClearPaper {
    /**
     * Both fields start at -1 rather than 0, so a getter called before its setter returns -1.
     */
    int ziYuanLeixing=-1;
    int daTiZhuangTai=-1;

    public int getZiYuanLeixing() {
        return ziYuanLeixing;
    }

    public void setZiYuanLeixing(int ziYuanLeixing) {
        this.ziYuanLeixing = ziYuanLeixing;
    }

    public int getDaTiZhuangTai() {
        return daTiZhuangTai;
    }

    public void setDaTiZhuangTai(int daTiZhuangTai) {
        this.daTiZhuangTai = daTiZhuangTai;
    }
}
