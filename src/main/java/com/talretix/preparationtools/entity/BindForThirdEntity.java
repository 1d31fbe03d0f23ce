/*
 * Holds a list of bind-result records, each with type, data and result strings. The javadoc sample
 * fills only type and result. Both the outer class and its nested record implement Serializable,
 * so an instance can be serialized when the list implementation is serializable too.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class BindForThirdEntity implements Serializable {

    /**
     * type : WEIXIN
     * result : 绑定失败，该微信号已被绑定
     */

    private List<BindinfoEntity> bindinfo;

    /**
     * Keeps the given list reference, so the caller and this object share one list.
     */
    public void setBindinfo(List<BindinfoEntity> bindinfo) {
        this.bindinfo = bindinfo;
    }

    public List<BindinfoEntity> getBindinfo() {
        return bindinfo;
    }

    /**
     * Serializable as well, so a parent whose list holds elements can be serialized.
     */
    public static class BindinfoEntity implements Serializable {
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
