/*
 * Wraps a single mutable string with plain accessors, and is Serializable so the whole object can
 * be written by Java serialization.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

/**
 * The HTML body of a market exercise.
 */
public class MarketShiTiContent implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
