/*
 * Wraps Glide requests that load a URL into an ImageView with placeholder and error drawables,
 * optionally center-cropping and rounding the corners. RoundTransform converts its dp radius to
 * pixels once at construction and draws the source through a clamped shader into a same-sized
 * bitmap taken from Glide's pool.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 用 Glide 加载网络图片
 */
public class GlideImgManager {

    /**
     * Corner radius in dp; RoundTransform scales it by the screen density.
     */
    private static final int ROUND_RADIUS_DP = 5;

    /** 加载图片: 加载中显示 emptyImg, 失败显示 erroImg */
    public static void glideLoader(Context context, String url, int erroImg, int emptyImg, ImageView iv) {
        Glide.with(context).load(url).placeholder(emptyImg).error(erroImg).into(iv);
    }

    /** 同上; tag 为 1 时图片裁成圆角(5dp), 其他值不处理 */
    public static void glideLoader(Context context, String url, int erroImg, int emptyImg, ImageView iv, int tag) {
        if (tag == 1) {
            // CenterCrop runs before RoundTransform, so the corners are rounded on the already
            // cropped bitmap.
            Glide.with(context).load(url).placeholder(emptyImg).error(erroImg)
                    .transform(new CenterCrop(context), new RoundTransform(context, ROUND_RADIUS_DP)).into(iv);
        } else {
            glideLoader(context, url, erroImg, emptyImg, iv);
        }
    }

    /**
     * Glide transformation that returns a new bitmap with rounded corners drawn from the source.
     */
    private static class RoundTransform extends BitmapTransformation {

        private final float radius;

        RoundTransform(Context context, int dp) {
            super(context);
            // On a density 3 screen, 5 dp becomes a 15 px radius.
            radius = context.getResources().getDisplayMetrics().density * dp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            if (source == null) {
                return null;
            }
            // Reuses a pooled ARGB_8888 bitmap of the source size when one is free, otherwise
            // allocates one.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // Only pixels inside the rounded rectangle are painted; the shader maps the source one
            // to one because the rect matches its size.
            canvas.drawRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The id becomes part of Glide's cache key, so radii that round to different pixel
            // counts (e.g. 15 vs 10) are cached separately.
            return getClass().getName() + Math.round(radius);
        }
    }
}
