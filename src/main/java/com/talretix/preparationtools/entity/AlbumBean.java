/*
 * Holds the parsed album answer: a status code and message at the top, with the photo list nested
 * under data.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the ERP teacher album call: code 1 means success.
 */
public class AlbumBean {
    /**
     * Integer rather than int, so a missing code stays null; compare it with equals, or unbox it
     * only after a null check.
     */
    private Integer code;
    private String msg;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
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

    public static class DataBean {
        /**
         * Null when the answer carries no list, so check it before iterating.
         */
        private List<TeachPhotoListBean> teachPhotoList;

        public List<TeachPhotoListBean> getTeachPhotoList() {
            return teachPhotoList;
        }

        public void setTeachPhotoList(List<TeachPhotoListBean> teachPhotoList) {
            this.teachPhotoList = teachPhotoList;
        }
    }

    /**
     * One photo; MyPhotoActivity reads photo_url and photoId as fields.
     */
    public static class TeachPhotoListBean {
        public String photo_url;
        public String photoId;
    }
}
