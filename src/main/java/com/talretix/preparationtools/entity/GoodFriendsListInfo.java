/*
 * Adds a list of User friends to the BaseInfo status head.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the friend list call.
 */
public class GoodFriendsListInfo extends BaseInfo {
    /**
     * Null when the answer has no list.
     */
    private List<User> list;

    public List<User> getList() {
        return list;
    }

    public void setList(List<User> list) {
        this.list = list;
    }
}
