/*
 * Failure carries no reason; success passes only the bitmap.
 */
package com.talretix.preparationtools.interface_;

import android.graphics.Bitmap;

/** Result of an image request made through NetUtils. */
public interface HttpCallBackBitmap {
    void onOk(Bitmap bitmap);

    void onFail();
}
