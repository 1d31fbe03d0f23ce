/*
 * Overrides the BaseEntity list accessors so they read and write this class's own list field.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class TokenResult extends BaseEntity<TokenInfo> {
    List<TokenInfo> list;
    @Override
    public List<TokenInfo> getList() {
        return list;
    }

    @Override
    public void setList(List<TokenInfo> list) {
        this.list = list;
    }
}
