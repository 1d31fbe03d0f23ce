/*
 * Same shape as the user list answer, but its data holds NewFriendInfos items, so the two answers
 * are not interchangeable.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the friend server's new friend list.
 */
public class NewHuoQuYongHuXiangQingResult extends NewFriendBase {
    private List<NewFriendInfos> data;

    public List<NewFriendInfos> getData() {
        return data;
    }

    public void setData(List<NewFriendInfos> data) {
        this.data = data;
    }
}
