/*
 * Adds a package-private List of PraiseList to BaseEntity<PraiseList>, stored and returned as the
 * same instance.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class GetPariseResult extends BaseEntity<PraiseList> {
    List<PraiseList> list;


    public List<PraiseList> getList() {
        return list;
    }

    public void setList(List<PraiseList> list) {
        this.list = list;
    }

}
