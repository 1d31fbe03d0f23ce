/*
 * Holds the hot keywords as a list of entries with one field each.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the hot search keywords call.
 */
public class HotKeyWordEntity {
    /**
     * Null when the answer has no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The entry's only value; an empty or null string is kept as it is.
         */
        private String guanJianZi;

        public String getGuanJianZi() {
            return guanJianZi;
        }

        public void setGuanJianZi(String guanJianZi) {
            this.guanJianZi = guanJianZi;
        }
    }
}
