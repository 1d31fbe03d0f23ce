/*
 * Holds one segment's address as a plain string, which is null until setUrl is called.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

/**
 * One playable segment of a video.
 */
public class VideoUrl implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
