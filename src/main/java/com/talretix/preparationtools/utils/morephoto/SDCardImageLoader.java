/*
 * Decodes local image files on two background threads and shows them on the main thread. loadImage
 * checks the LruCache under a key made of the path plus smallRate. On a miss, decode reads only
 * the bounds, picks a sample size from the screen size kept at construction, and decodes again.
 * Each result enters the cache before it is posted to the view.
 */
package com.talretix.preparationtools.utils.morephoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures from local files into ImageViews off the main thread, scaled down to the screen,
 * with a memory cache. A view shows the picture only while its tag is still the file path it was
 * loaded for, so a recycled view does not get a late picture meant for another path.
 */
public class SDCardImageLoader {

    private final int screenW;
    private final int screenH;
    private final LruCache<String, Bitmap> imageCache;
    private final ExecutorService executorService = Executors.newFixedThreadPool(2);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SDCardImageLoader(int screenW, int screenH) {
        // Non-positive sizes fall back to 720 by 1280, so the ratios in decode never divide by
        // zero.
        this.screenW = screenW > 0 ? screenW : 720;
        this.screenH = screenH > 0 ? screenH : 1280;
        // Budget in kilobytes, one eighth of the heap limit: a 256 MB limit gives 32768.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        imageCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Measured in kilobytes to match the budget, and at least 1 so a tiny bitmap still
                // counts.
                return Math.max(1, value.getRowBytes() * value.getHeight() / 1024);
            }
        };
    }

    /**
     * Shows the file in the view. A picture larger than the screen is decoded at a sample size
     * that fits it to the screen, multiplied by smallRate (1 for no extra reduction).
     */
    public void loadImage(final int smallRate, final String filePath, final ImageView imageView) {
        if (filePath == null || imageView == null) {
            return;
        }
        // The rate is part of the key, so one file loaded at two rates is cached twice.
        final String key = filePath + "#" + smallRate;
        Bitmap cached = imageCache.get(key);
        if (cached != null && !cached.isRecycled()) {
            imageView.setImageBitmap(cached);
            return;
        }
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(filePath, smallRate);
                if (bitmap == null) {
                    return;
                }
                imageCache.put(key, bitmap);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Object tag = imageView.getTag();
                        if (tag == null || filePath.equals(tag)) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private Bitmap decode(String filePath, int smallRate) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opt);
        if (opt.outWidth <= 0 || opt.outHeight <= 0) {
            return null;
        }
        // Example: a 3000 by 2000 image on a 720 by 1280 screen gives ratios 5 and 2, so sample 5,
        // or 10 with smallRate 2; an image within the screen keeps 1 and ignores smallRate.
        int wRatio = (int) Math.ceil(opt.outWidth / (float) screenW);
        int hRatio = (int) Math.ceil(opt.outHeight / (float) screenH);
        int sample = 1;
        if (wRatio > 1 || hRatio > 1) {
            sample = Math.max(wRatio, hRatio) * Math.max(1, smallRate);
        }
        opt.inJustDecodeBounds = false;
        opt.inSampleSize = sample;
        return BitmapFactory.decodeFile(filePath, opt);
    }
}
