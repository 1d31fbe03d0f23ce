/*
 * Keeps decoded bitmaps in an LRU map so that Volley's ImageLoader can skip a fetch when a key is
 * already held. Both ImageCache methods go straight to the MemCache helpers, and sizes are counted
 * in kilobytes on both sides of the limit.
 */
package com.talretix.preparationtools.utils.diskcache2;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Memory cache of bitmaps for Volley's ImageLoader, bounded to an eighth of the heap (counted in
 * KB). Keys are whatever the caller uses: Volley's own cache keys, or the keys ImageCacheManager
 * gives resource placeholders.
 */
public class ImageCacheUtil implements ImageLoader.ImageCache {

    private final LruCache<String, Bitmap> mMemoryCache;

    public ImageCacheUtil() {
        // Budget in KB: a 256 MB heap gives 262144 KB, so the cache holds up to 32768 KB.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        mMemoryCache = new LruCache<String, Bitmap>(maxMemory / 8) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Bitmap bytes in KB, at least 1 so that tiny bitmaps still count. A 100x100
                // ARGB_8888 bitmap counts 400 * 100 / 1024 = 39.
                return Math.max(1, bitmap.getRowBytes() * bitmap.getHeight() / 1024);
            }
        };
    }

    @Override
    public Bitmap getBitmap(String url) {
        return getBitmapFromMemCache(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        addBitmapToMemoryCache(url, bitmap);
    }

    /** The cached bitmap, or null; a recycled bitmap is dropped and counts as absent. */
    public Bitmap getBitmapFromMemCache(String key) {
        if (key == null) {
            return null;
        }
        Bitmap bitmap = mMemoryCache.get(key);
        if (bitmap != null && bitmap.isRecycled()) {
            mMemoryCache.remove(key);
            return null;
        }
        return bitmap;
    }

    /** Caches the bitmap unless the key is already cached or either is null. */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            return;
        }
        // An existing live entry is kept, not replaced. A recycled entry was just removed by the
        // lookup, so it does get replaced.
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    public void clearMemoryCache() {
        mMemoryCache.evictAll();
    }
}
