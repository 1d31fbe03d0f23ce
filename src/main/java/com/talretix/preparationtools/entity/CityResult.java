/*
 * Subclass of BaseEntity for CityInfo whose list accessors read and write only its own
 * package-visible list field.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class CityResult extends BaseEntity<CityInfo> {
    List<CityInfo> list;

    @Override
    public List<CityInfo> getList() {
        return list;
    }

    @Override
    public void setList(List<CityInfo> list) {
        this.list = list;
    }
}
