/*
 * getInSampleSize settles a target size and hands it, with the bitmap's original size, to the
 * superclass's calculateInSampleSize; getInstance gives the one shared re-sizer.
 */
package com.talretix.preparationtools.image;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

import in.srain.cube.image.ImageTask;
import in.srain.cube.image.impl.DefaultImageReSizer;

/**
 * The image re-sizer the application gives cube-sdk's image loader: it limits decoded bitmaps to
 * the size the view asks for, and, when the view gives no size, to the screen size, so a large
 * picture is decoded with a matching in-sample size instead of at full resolution.
 */
public class ImageReSizer extends DefaultImageReSizer {

    /**
     * Created on first use; getInstance is synchronized so concurrent first calls still make only
     * one.
     */
    private static ImageReSizer sInstance;

    public static synchronized ImageReSizer getInstance() {
        if (sInstance == null) {
            sInstance = new ImageReSizer();
        }
        return sInstance;
    }

    @Override
    public int getInSampleSize(ImageTask imageTask) {
        Point origin = imageTask.getBitmapOriginSize();
        Point request = imageTask.getRequestSize();
        int reqWidth = request == null ? 0 : request.x;
        int reqHeight = request == null ? 0 : request.y;
        // No request, a zero or negative side, or Integer.MAX_VALUE on either side all mean no
        // usable limit, so the screen size replaces it; e.g. a null request on a 1080×1920 screen
        // becomes 1080×1920.
        if (reqWidth <= 0 || reqHeight <= 0 || reqWidth == Integer.MAX_VALUE || reqHeight == Integer.MAX_VALUE) {
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            reqWidth = dm.widthPixels;
            reqHeight = dm.heightPixels;
        }
        // 1 means decoding at full size, used when the original size is unknown.
        if (origin == null || reqWidth <= 0 || reqHeight <= 0) {
            return 1;
        }
        return calculateInSampleSize(origin.x, origin.y, reqWidth, reqHeight);
    }
}
