/*
 * Immutable record of one picture, with every field final and set once by the constructor. RANDOM
 * is a single generator shared across the whole process, created when the class loads.
 */
package com.talretix.preparationtools.utils.data;

import java.util.Random;

/**
 * One picture of an image browser list: an id, its title, the thumbnail and full-size URLs, an
 * optional description and a display size. RANDOM is the generator that Name and Text draw from.
 */
public class Data {

    public static final Random RANDOM = new Random();

    public final int id;
    public final String title;
    public final String thumbUrl;
    public final String photoUrl;
    public final String description;
    public final int size;

    public Data(int id, String title, String thumbUrl, String photoUrl, String description, int size) {
        this.id = id;
        this.title = title;
        this.thumbUrl = thumbUrl;
        this.photoUrl = photoUrl;
        this.description = description;
        this.size = size;
    }
}
