package com.talretix.preparationtools.view.gestureview;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talretix.preparationtools.utils.URLHelper;

/**
 * Loads gallery pictures with Glide.
 */
final class GlideHelper {

    private GlideHelper() {
    }

    /**
     * Loads the whole picture at address (a web address or a local file path) into image,
     * untransformed, so a zoomable view gets all of it.
     */
    static void loadResourceTwo(String address, ImageView image) {
        String source = address;
        if (address != null && (address.startsWith("http://") || address.startsWith("https://"))) {
            source = URLHelper.encodedURL(address);
        }
        Glide.with(image.getContext()).load(source).dontAnimate().dontTransform().into(image);
    }
}
