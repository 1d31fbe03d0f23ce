/*
 * Holds two lists: the stages, each carrying its own nested list of grades, and a flat list of
 * subjects. Grades and subjects share one code-and-name shape, XueKeListEntity, so a single item
 * type serves both levels of the tree.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the YiJiaJiao login, kept by MyApplication as JSON: the school stages with their grades
 * and the subjects, each as a code and a name.
 */
public class LoginBean {
    /**
     * Null until set, and the getter hands back this same list rather than a copy, so a caller's
     * edits change this object.
     */
    private List<XueDuanNianJiListEntity> xueDuanNianJiList;
    private List<XueKeListEntity> xueKeList;

    public List<XueDuanNianJiListEntity> getXueDuanNianJiList() {
        return xueDuanNianJiList;
    }

    public void setXueDuanNianJiList(List<XueDuanNianJiListEntity> xueDuanNianJiList) {
        this.xueDuanNianJiList = xueDuanNianJiList;
    }

    public List<XueKeListEntity> getXueKeList() {
        return xueKeList;
    }

    public void setXueKeList(List<XueKeListEntity> xueKeList) {
        this.xueKeList = xueKeList;
    }

    public static class XueDuanNianJiListEntity {
        private String code;
        private String name;
        /**
         * The stage's inner list reuses the subject item type, so each grade keeps only a code and
         * a name.
         */
        private List<XueKeListEntity> nianJiList;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<XueKeListEntity> getNianJiList() {
            return nianJiList;
        }

        public void setNianJiList(List<XueKeListEntity> nianJiList) {
            this.nianJiList = nianJiList;
        }
    }

    public static class XueKeListEntity {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Needed because the two-argument constructor exists: once any constructor is declared,
         * Java drops the implicit no-argument one, and without this line new XueKeListEntity()
         * would not compile.
         */
        public XueKeListEntity() {
        }

        public XueKeListEntity(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }
}
