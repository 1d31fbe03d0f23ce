/*
 * Serializable response model holding an int code, a msg string and a list of DataBean records,
 * each of which nests StudentListBean and FuJianListBean lists. Nothing is initialized, so every
 * list stays null until its setter runs. Each getter returns the stored reference itself, so a
 * caller that changes a returned list changes this object's state.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class KeTangPinLunListBean implements Serializable {

    /**
     * A primitive int, so it reads 0 when the value was never set; the class does not interpret
     * it.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called; there is no empty-list default.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance. It must be Serializable
     * because serializing the outer object also writes each element of data.
     */
    public static class DataBean implements Serializable {

        private String yongHuId;
        private String xueKe;
        private String xueDuan;
        private String daKeCiId;
        private String biaoTi;
        /**
         * Both time-like fields here are raw Strings, so no date format is parsed or checked.
         */
        private String gengXinShiJian;
        /**
         * This id is independent of daKeCiId and yongHuId; the class does not link or compare
         * them.
         */
        private String id;
        private String faBuShiJian;
        private String neiRong;
        private String nianJi;
        /**
         * Both nested lists are stored by reference and may be null.
         */
        private List<StudentListBean> studentList;
        private List<FuJianListBean> fuJianList;

        public String getYongHuId() {
            return yongHuId;
        }

        public void setYongHuId(String yongHuId) {
            this.yongHuId = yongHuId;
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

        public String getDaKeCiId() {
            return daKeCiId;
        }

        public void setDaKeCiId(String daKeCiId) {
            this.daKeCiId = daKeCiId;
        }

        public String getBiaoTi() {
            return biaoTi;
        }

        public void setBiaoTi(String biaoTi) {
            this.biaoTi = biaoTi;
        }

        public String getGengXinShiJian() {
            return gengXinShiJian;
        }

        public void setGengXinShiJian(String gengXinShiJian) {
            this.gengXinShiJian = gengXinShiJian;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFaBuShiJian() {
            return faBuShiJian;
        }

        public void setFaBuShiJian(String faBuShiJian) {
            this.faBuShiJian = faBuShiJian;
        }

        public String getNeiRong() {
            return neiRong;
        }

        public void setNeiRong(String neiRong) {
            this.neiRong = neiRong;
        }

        public String getNianJi() {
            return nianJi;
        }

        public void setNianJi(String nianJi) {
            this.nianJi = nianJi;
        }

        public List<StudentListBean> getStudentList() {
            return studentList;
        }

        public void setStudentList(List<StudentListBean> studentList) {
            this.studentList = studentList;
        }

        public List<FuJianListBean> getFuJianList() {
            return fuJianList;
        }

        public void setFuJianList(List<FuJianListBean> fuJianList) {
            this.fuJianList = fuJianList;
        }

        /**
         * Three String fields with plain accessors. It is Serializable so that a DataBean holding
         * entries in studentList can be serialized.
         */
        public static class StudentListBean implements Serializable {

            private String jiaZhangId;
            private String haiZiId;
            private String haiZiXingMing;

            public String getJiaZhangId() {
                return jiaZhangId;
            }

            public void setJiaZhangId(String jiaZhangId) {
                this.jiaZhangId = jiaZhangId;
            }

            public String getHaiZiId() {
                return haiZiId;
            }

            public void setHaiZiId(String haiZiId) {
                this.haiZiId = haiZiId;
            }

            public String getHaiZiXingMing() {
                return haiZiXingMing;
            }

            public void setHaiZiXingMing(String haiZiXingMing) {
                this.haiZiXingMing = haiZiXingMing;
            }
        }

        /**
         * Three String fields with plain accessors. It is Serializable for the same reason as
         * StudentListBean, since fuJianList holds these.
         */
        public static class FuJianListBean implements Serializable{

            private String biJiId;
            private String url;
            /**
             * Separate from DataBean's own id; both are plain strings, and nothing ties one to the
             * other.
             */
            private String id;

            public String getBiJiId() {
                return biJiId;
            }

            public void setBiJiId(String biJiId) {
                this.biJiId = biJiId;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
