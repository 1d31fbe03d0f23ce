/*
 * Mutable data holder that pairs an int code and a String message with a list of nested rows,
 * where each row is a flat set of String values. Every accessor reads or writes one field
 * directly, with no checks or conversion.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class OrderFail {

    /**
     * Primitive int, so it reads 0 when never set and cannot tell a missing code from an explicit
     * zero.
     */
    private int code;
    private String message;
    /**
     * Stays null until setList is called. getList hands back the very list it was given, so
     * changes made through either reference are seen by both.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared static, so rows can be created on their own without an enclosing OrderFail
     * instance.
     */
    public static class ListBean {

        /**
         * Every row field is a String that starts out null, so any numeric or flag-like value
         * arrives as text and must be parsed and null-checked by the caller before use.
         */
        private String laoShiShangMenJiaGe;
        private String shouKeKeMuId;
        private String xueShengShangMenJiaGe;
        private String xieShangDiDianJiaGe;
        private String shiPinJiaGe;
        private String shiFouShiMoRenKeCheng;
        private String xueDuan;
        private String nianJi;
        private String xueKe;

        public String getShouKeKeMuId() {
            return shouKeKeMuId;
        }

        public void setShouKeKeMuId(String shouKeKeMuId) {
            this.shouKeKeMuId = shouKeKeMuId;
        }

        public String getXueKe() {
            return xueKe;
        }

        public void setXueKe(String xueKe) {
            this.xueKe = xueKe;
        }

        public String getXueDuan() {
            return xueDuan;
        }

        public void setXueDuan(String xueDuan) {
            this.xueDuan = xueDuan;
        }

        public String getLaoShiShangMenJiaGe() {
            return laoShiShangMenJiaGe;
        }

        public void setLaoShiShangMenJiaGe(String laoShiShangMenJiaGe) {
            this.laoShiShangMenJiaGe = laoShiShangMenJiaGe;
        }

        public String getXueShengShangMenJiaGe() {
            return xueShengShangMenJiaGe;
        }

        public void setXueShengShangMenJiaGe(String xueShengShangMenJiaGe) {
            this.xueShengShangMenJiaGe = xueShengShangMenJiaGe;
        }

        public String getXieShangDiDianJiaGe() {
            return xieShangDiDianJiaGe;
        }

        public void setXieShangDiDianJiaGe(String xieShangDiDianJiaGe) {
            this.xieShangDiDianJiaGe = xieShangDiDianJiaGe;
        }

        public String getShiPinJiaGe() {
            return shiPinJiaGe;
        }

        public void setShiPinJiaGe(String shiPinJiaGe) {
            this.shiPinJiaGe = shiPinJiaGe;
        }

        public String getShiFouShiMoRenKeCheng() {
            return shiFouShiMoRenKeCheng;
        }

        public void setShiFouShiMoRenKeCheng(String shiFouShiMoRenKeCheng) {
            this.shiFouShiMoRenKeCheng = shiFouShiMoRenKeCheng;
        }

        public String getNianJi() {
            return nianJi;
        }

        public void setNianJi(String nianJi) {
            this.nianJi = nianJi;
        }
    }
}
