/*
 * Keeps one list of VideoUrl items; Java serialization of this object succeeds only if the list
 * and every element are serializable too.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One video attachment and its playable segments.
 */
public class MyVideo implements Serializable {
    private List<VideoUrl> segment;

    public List<VideoUrl> getSegment() {
        return segment;
    }

    public void setSegment(List<VideoUrl> segment) {
        this.segment = segment;
    }
}
