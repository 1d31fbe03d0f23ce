/*
 * Narrows BaseEntity so its list holds comment rows.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the resource comment list call: one page of comments.
 */
public class Comment extends BaseEntity<CommentList> {
    /**
     * Shadows BaseEntity's list; both overridden accessors touch only this field, leaving the
     * inherited one null.
     */
    private List<CommentList> list;

    @Override
    public List<CommentList> getList() {
        return list;
    }

    @Override
    public void setList(List<CommentList> list) {
        this.list = list;
    }
}
