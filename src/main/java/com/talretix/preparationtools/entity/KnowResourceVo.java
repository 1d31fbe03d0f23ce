/*
 * Holds one node of the resource tree, linked to its parent node by parentId.
 */
package com.talretix.preparationtools.entity;

/**
 * One folder (flag 0) or file (flag 1) of the user's resource tree.
 */
public class KnowResourceVo {
    private String id;
    private String name;
    /**
     * name and resourceName are separate fields; nothing here fills one from the other, so readers
     * must know which one the answer filled for this node.
     */
    private String resourceName;
    /**
     * Stored apart from the name, so callers join the two when they need a full file name.
     */
    private String nameExtension;
    private String parentId;
    private String directoryId;
    private String directoryPath;
    /**
     * An int, so a node that arrives without a flag reads as 0, the folder value, and is treated
     * as a folder by any code that tests flag.
     */
    private int flag;
    /**
     * directoryChildSize is an int and defaults to 0, while resourceChildSize is an Integer and
     * stays null when absent; unbox resourceChildSize only after a null check, or it throws
     * NullPointerException.
     */
    private int directoryChildSize;
    private Integer resourceChildSize;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getNameExtension() {
        return nameExtension;
    }

    public void setNameExtension(String nameExtension) {
        this.nameExtension = nameExtension;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getDirectoryId() {
        return directoryId;
    }

    public void setDirectoryId(String directoryId) {
        this.directoryId = directoryId;
    }

    public String getDirectoryPath() {
        return directoryPath;
    }

    public void setDirectoryPath(String directoryPath) {
        this.directoryPath = directoryPath;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getDirectoryChildSize() {
        return directoryChildSize;
    }

    public void setDirectoryChildSize(int directoryChildSize) {
        this.directoryChildSize = directoryChildSize;
    }

    public Integer getResourceChildSize() {
        return resourceChildSize;
    }

    public void setResourceChildSize(Integer resourceChildSize) {
        this.resourceChildSize = resourceChildSize;
    }
}
