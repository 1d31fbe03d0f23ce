/*
 * A single url string, Serializable so the object can be written whole; it stays null until set.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

/**
 * One file address of a resource.
 */
public class ResourceUrlInfo implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
