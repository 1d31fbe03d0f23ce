/*
 * Immutable input record for TreeListViewAdapter, which copies id, pId and name into a Node and
 * keeps info as that Node's extra object; the type parameter only types info.
 */
package com.talretix.preparationtools.utils.treeadapter.bean;

/**
 * One entry handed to a TreeListViewAdapter: its id, its parent's id (0 for a top-level entry),
 * the name shown and the object it stands for.
 */
public class FileBean<T> {

    private final int id;
    private final int pId;
    private final String name;
    private final T info;

    public FileBean(int id, int pId, String name, T info) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.info = info;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public T getInfo() {
        return info;
    }
}
