/*
 * Response model made of an int code, a msg string and a DataBean that wraps one
 * BkTalretixMingShiListBean record of profile fields. Readers go through getData(), then
 * getBkTalretixMingShiList(), then a field getter. Each step returns whatever was last set, so a
 * missing level yields null at that step. Unlike the other response beans in this package, none of
 * its types implements Serializable.
 */
package com.talretix.preparationtools.entity;

public class TalretixTeacherApplyInofBean {

    /**
     * A primitive int, so it reads 0 when never set; the class attaches no meaning to its values.
     */
    private int code;
    private String msg;
    /**
     * Null when unset, so getData().getBkTalretixMingShiList() throws NullPointerException unless
     * data is checked first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds a single BkTalretixMingShiListBean object, not a list, despite the "List" in its name.
     */
    public static class DataBean {

        /**
         * Null until setBkTalretixMingShiList is called, which is the second null check a reader
         * needs after the one on data.
         */
        private BkTalretixMingShiListBean bkTalretixMingShiList;

        public BkTalretixMingShiListBean getBkTalretixMingShiList() {
            return bkTalretixMingShiList;
        }

        public void setBkTalretixMingShiList(BkTalretixMingShiListBean bkTalretixMingShiList) {
            this.bkTalretixMingShiList = bkTalretixMingShiList;
        }

        /**
         * Static nested, so it can be built without a DataBean. It has fifteen fields, each with a
         * plain getter and setter and no validation.
         */
        public static class BkTalretixMingShiListBean {

            private String id;
            private String xingMing;
            private String yongHuMing;
            private String xiaoQu;
            /**
             * xueDuan, xueKe, xueLi and jiaoLing are primitive ints that default to 0, so an
             * absent value reads as 0, not null.
             */
            private int xueDuan;
            private int xueKe;
            /**
             * Stored as a String, so leading zeros or a plus sign survive unchanged.
             */
            private String dianHua;
            /**
             * Held as a long, where the other beans keep times as Strings; it defaults to 0L when
             * absent.
             */
            private long chuangJianShiJian;
            private int xueLi;
            private String zhuanYe;
            private int jiaoLing;
            private String ziWoJieShao;
            private String jiaoXueTeDian;
            private String guoWangJingLi;
            /**
             * A plain String with no format check.
             */
            private String emailAddress;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getXingMing() {
                return xingMing;
            }

            public void setXingMing(String xingMing) {
                this.xingMing = xingMing;
            }

            public String getYongHuMing() {
                return yongHuMing;
            }

            public void setYongHuMing(String yongHuMing) {
                this.yongHuMing = yongHuMing;
            }

            public String getXiaoQu() {
                return xiaoQu;
            }

            public void setXiaoQu(String xiaoQu) {
                this.xiaoQu = xiaoQu;
            }

            public int getXueDuan() {
                return xueDuan;
            }

            public void setXueDuan(int xueDuan) {
                this.xueDuan = xueDuan;
            }

            public int getXueKe() {
                return xueKe;
            }

            public void setXueKe(int xueKe) {
                this.xueKe = xueKe;
            }

            public String getDianHua() {
                return dianHua;
            }

            public void setDianHua(String dianHua) {
                this.dianHua = dianHua;
            }

            /**
             * Returns the primitive, so the result is never null and is 0 when unset.
             */
            public long getChuangJianShiJian() {
                return chuangJianShiJian;
            }

            public void setChuangJianShiJian(long chuangJianShiJian) {
                this.chuangJianShiJian = chuangJianShiJian;
            }

            public int getXueLi() {
                return xueLi;
            }

            public void setXueLi(int xueLi) {
                this.xueLi = xueLi;
            }

            public String getZhuanYe() {
                return zhuanYe;
            }

            public void setZhuanYe(String zhuanYe) {
                this.zhuanYe = zhuanYe;
            }

            public int getJiaoLing() {
                return jiaoLing;
            }

            public void setJiaoLing(int jiaoLing) {
                this.jiaoLing = jiaoLing;
            }

            public String getZiWoJieShao() {
                return ziWoJieShao;
            }

            public void setZiWoJieShao(String ziWoJieShao) {
                this.ziWoJieShao = ziWoJieShao;
            }

            public String getJiaoXueTeDian() {
                return jiaoXueTeDian;
            }

            public void setJiaoXueTeDian(String jiaoXueTeDian) {
                this.jiaoXueTeDian = jiaoXueTeDian;
            }

            public String getGuoWangJingLi() {
                return guoWangJingLi;
            }

            public void setGuoWangJingLi(String guoWangJingLi) {
                this.guoWangJingLi = guoWangJingLi;
            }

            public String getEmailAddress() {
                return emailAddress;
            }

            public void setEmailAddress(String emailAddress) {
                this.emailAddress = emailAddress;
            }
        }
    }
}
