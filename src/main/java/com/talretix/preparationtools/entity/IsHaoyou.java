/*
 * Adds one boolean flag to the NewFriendBase answer.
 */
package com.talretix.preparationtools.entity;

/**
 * Answer of the is-friend check: data is true when the two users are friends.
 */
public class IsHaoyou extends NewFriendBase {
    /**
     * A primitive, so a missing value reads as false.
     */
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
