/*
 * Plain data holder with no logic: a shiJuanId paired with a list of ShiTiListEntity rows, and
 * each row can hold its own list of SubListEntity items. Every field is a String or a list, so any
 * value never set stays null.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class DaiPiGaiEntity {

    private String shiJuanId;

    private List<ShiTiListEntity> shiTiList;

    public void setShiJuanId(String shiJuanId) {
        this.shiJuanId = shiJuanId;
    }

    public void setShiTiList(List<ShiTiListEntity> shiTiList) {
        this.shiTiList = shiTiList;
    }

    public String getShiJuanId() {
        return shiJuanId;
    }

    public List<ShiTiListEntity> getShiTiList() {
        return shiTiList;
    }

    /**
     * One row of shiTiList; shiFouYouZiTi is stored as a String, not as a boolean or an int.
     */
    public static class ShiTiListEntity {
        private String shiTiId;
        private String piYueNeiRong;

        public void setShiTiId(String shiTiId) {
            this.shiTiId = shiTiId;
        }

        public void setPiYueNeiRong(String piYueNeiRong) {
            this.piYueNeiRong = piYueNeiRong;
        }

        public String getShiTiId() {
            return shiTiId;
        }

        public String getPiYueNeiRong() {
            return piYueNeiRong;
        }

        public String getShiTiPiYueYuYinShiJian() {
            return shiTiPiYueYuYinShiJian;
        }

        public void setShiTiPiYueYuYinShiJian(String shiTiPiYueYuYinShiJian) {
            this.shiTiPiYueYuYinShiJian = shiTiPiYueYuYinShiJian;
        }

        /**
         * This field is declared after its accessors, which Java allows for fields used inside
         * method bodies.
         */
        private String shiTiPiYueYuYinShiJian;
        /**
         * 是否有子题
         */
        private String shiFouYouZiTi;
        /**
         * Stays null until setSub is called; nothing here creates an empty list.
         */
        private List<SubListEntity> sub;

        public List<SubListEntity> getSub() {
            return sub;
        }

        public void setSub(List<SubListEntity> sub) {
            this.sub = sub;
        }

        public String getShiFouYouZiTi() {
            return shiFouYouZiTi;
        }

        public void setShiFouYouZiTi(String shiFouYouZiTi) {
            this.shiFouYouZiTi = shiFouYouZiTi;
        }
    }
}
