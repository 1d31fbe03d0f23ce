/*
 * Describes one tag as an id and a name, plus a check-box state that starts false.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class MyTagsInfo implements Serializable {

    private String biaoQianId;
    private String biaoQianMing;

    /**
     * Not transient, so when the object is serialized it is written out along with the id and the
     * name.
     */
    private boolean chekBoxIsCheck;

    public String getBiaoQianId() {
        return biaoQianId;
    }

    public void setBiaoQianId(String biaoQianId) {
        this.biaoQianId = biaoQianId;
    }

    public String getBiaoQianMing() {
        return biaoQianMing;
    }

    public void setBiaoQianMing(String biaoQianMing) {
        this.biaoQianMing = biaoQianMing;
    }

    public boolean isChekBoxIsCheck() {
        return chekBoxIsCheck;
    }

    public void setChekBoxIsCheck(boolean chekBoxIsCheck) {
        this.chekBoxIsCheck = chekBoxIsCheck;
    }
}
