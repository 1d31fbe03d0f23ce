/*
 * Wraps a DataBean of four text fields, batches, url, courseName and description, alongside the
 * fields inherited from BaseDataEntity. Callers read them through getData(), which stays null
 * until setData is called.
 */
package com.talretix.preparationtools.entity;

/**
 * Answer of submitting a new class schedule: code 1 means success.
 */
public class PaiKeQuDingCommitBean extends BaseDataEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All four are plain strings and nothing here parses them; a null means the value was
         * never set.
         */
        private String batches;
        private String url;
        private String courseName;
        private String description;

        public String getBatches() {
            return batches;
        }

        public void setBatches(String batches) {
            this.batches = batches;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
