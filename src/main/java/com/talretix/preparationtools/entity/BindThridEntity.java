/*
 * Has the same bind-result shape as BindForThirdEntity, but extends BaseInfo and is not itself
 * declared Serializable. Its nested record is a separate class, so records of one type cannot go
 * into the other's list without copying the fields across.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class BindThridEntity extends BaseInfo {

    /**
     * type : WEIXIN
     * result : 绑定失败，该微信号已被绑定
     */

    private List<BindinfoEntity> bindinfo;

    public void setBindinfo(List<BindinfoEntity> bindinfo) {
        this.bindinfo = bindinfo;
    }

    public List<BindinfoEntity> getBindinfo() {
        return bindinfo;
    }

    /**
     * Holds only three strings and no logic. Unlike the record in BindForThirdEntity, it does not
     * implement Serializable.
     */
    public static class BindinfoEntity {
        private String type;
        private String data;
        private String result;

        public void setResult(String result) {
            this.result = result;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getResult() {
            return result;
        }

        public String getData() {
            return data;
        }

        public String getType() {
            return type;
        }
    }
}
