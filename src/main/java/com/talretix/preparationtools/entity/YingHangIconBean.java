/*
 * Holds a list of banks, each a ListEntity that pairs a bank name with the address of its icon
 * image.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the bank list with icons.
 */
public class YingHangIconBean {
    /**
     * Null until setList is called, so a missing list and an empty one are different states for
     * readers.
     */
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity {
        private String bankName;
        private String imgUrl;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
