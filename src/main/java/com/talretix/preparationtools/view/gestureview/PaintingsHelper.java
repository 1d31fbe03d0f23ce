/*
 * Static-only holder. Its list method returns the shared paintings array and never reads the
 * Resources argument.
 */
package com.talretix.preparationtools.view.gestureview;

import android.content.res.Resources;

public class PaintingsHelper {

    private static Painting[] paintings;

    private PaintingsHelper() {
    }

    public static Painting[] list(Resources res) {
        return paintings;
    }

}
