/*
 * Classifies file names by extension alone; the file is never opened.
 */
package com.talretix.preparationtools.utils.morephoto;

import java.util.Locale;

/**
 * Helpers of the photo wall.
 */
public class Utility {

    /** Whether the file name ends with an image extension (jpg, jpeg, png, gif, bmp, webp), any case. */
    public static boolean isImage(String fileName) {
        if (fileName == null) {
            return false;
        }
        // Locale.US keeps lowercasing independent of the device language, so "PHOTO.JPG" matches
        // and a bare "jpg" without a dot does not.
        String name = fileName.toLowerCase(Locale.US);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp");
    }
}
