/*
 * Wraps the payload in a DataBean whose one list carries the moment items. Callers reach them
 * through getData().getTeachTimeScene(), and either step may be null when its field was never set.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the ERP class moments list.
 */
public class MomentEntity extends BaseDataEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MomentInfoEntity> teachTimeScene;

        public List<MomentInfoEntity> getTeachTimeScene() {
            return teachTimeScene;
        }

        public void setTeachTimeScene(List<MomentInfoEntity> teachTimeScene) {
            this.teachTimeScene = teachTimeScene;
        }
    }
}
