/*
 * Adds a data list of UserInfo items to the fields inherited from NewFriendBase; the list is null
 * until set.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the friend server's user list (new friend requests).
 */
public class NewHuoQuYongHuXiangQing extends NewFriendBase {
    private List<UserInfo> data;

    public List<UserInfo> getData() {
        return data;
    }

    public void setData(List<UserInfo> data) {
        this.data = data;
    }
}
