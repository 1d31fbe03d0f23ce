/*
 * Every method names the resource by the same wodeZiyuanId string, except notifyPrade, which
 * carries result texts.
 */
package com.talretix.preparationtools.interface_;

/** Lets a paper or question page tell its host to switch to another state of the same resource. */
public interface NotifySwitchPaperListener {
    void switchPaper(String wodeZiyuanId);

    void switchPaper2(String wodeZiyuanId);

    void switchPaper3(String wodeZiyuanId);

    /**
     * Takes the target state as an int argument, which the other switch methods do not.
     */
    void commonSwitcher(String wodeZiyuanId, int shiJuanHuoShiTiZhuangTai);

    void daSanZhuangTai(String wodeZiyuanId);

    /** The marked result: objective accuracy, share of users beaten, share link and title. */
    void notifyPrade(String keGuanTiZhengQuelv, String chengGongJiBai, String fenXiangUrl, String ziYuanBiaoTi);
}
