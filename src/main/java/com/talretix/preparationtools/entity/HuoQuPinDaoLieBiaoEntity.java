/*
 * Extends BaseInfo with a list of ListBean entries. Each entry plainly holds fengMianUrl,
 * pinDaoId, pinDaoMingCheng, url and two int values. The list is stored and returned by reference
 * and is null until set.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class HuoQuPinDaoLieBiaoEntity extends BaseInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * This is a static nested class, so a ListBean can be created without an outer instance, as
     * new HuoQuPinDaoLieBiaoEntity.ListBean().
     */
    public static class ListBean {

        private String fengMianUrl;
        private int pinDaoZiYuanCount;
        private String pinDaoId;
        private String pinDaoMingCheng;
        private String url;
        /**
         * This int flag has no range check. Like pinDaoZiYuanCount, it reads 0 when unset.
         */
        private int isLeiMu;

        public String getFengMianUrl() {
            return fengMianUrl;
        }

        public void setFengMianUrl(String fengMianUrl) {
            this.fengMianUrl = fengMianUrl;
        }

        public int getPinDaoZiYuanCount() {
            return pinDaoZiYuanCount;
        }

        public void setPinDaoZiYuanCount(int pinDaoZiYuanCount) {
            this.pinDaoZiYuanCount = pinDaoZiYuanCount;
        }

        public String getPinDaoId() {
            return pinDaoId;
        }

        public void setPinDaoId(String pinDaoId) {
            this.pinDaoId = pinDaoId;
        }

        public String getPinDaoMingCheng() {
            return pinDaoMingCheng;
        }

        public void setPinDaoMingCheng(String pinDaoMingCheng) {
            this.pinDaoMingCheng = pinDaoMingCheng;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIsLeiMu() {
            return isLeiMu;
        }

        public void setIsLeiMu(int isLeiMu) {
            this.isLeiMu = isLeiMu;
        }
    }
}
