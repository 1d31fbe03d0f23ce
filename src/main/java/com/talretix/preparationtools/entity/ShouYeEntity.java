/*
 * Extends BaseInfo with a list of ListBean items, each holding biaoTi, banBenHao, url and
 * tuPianUrl. The list is stored and returned by reference and is null until set.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class ShouYeEntity extends BaseInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so its instances need no enclosing ShouYeEntity and can be built on
     * their own; it declares no interfaces itself.
     */
    public static class ListBean {

        private String biaoTi;
        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        private int banBenHao;
        private String url;
        private String tuPianUrl;

        public String getTuPianUrl() {
            return tuPianUrl;
        }

        public void setTuPianUrl(String tuPianUrl) {
            this.tuPianUrl = tuPianUrl;
        }

        public int getBanBenHao() {
            return banBenHao;
        }

        public void setBanBenHao(int banBenHao) {
            this.banBenHao = banBenHao;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBiaoTi() {
            return biaoTi;
        }

        public void setBiaoTi(String biaoTi) {
            this.biaoTi = biaoTi;
        }

    }

}
