/*
 * Sets a TextView's text from HTML through an ImageGetter that returns an empty placeholder at
 * once for each picture and lets Glide fill it in later. When Glide delivers a picture, its size
 * is worked out, the placeholder takes that size and the real drawable, and the text is set again
 * so the layout makes room. The placeholder is the only link between the span Html builds and the
 * picture that arrives later.
 */
package com.talretix.preparationtools.utils.html;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Shows HTML in a TextView with its pictures loaded by Glide. Each picture is drawn at its own
 * size times imageScale, but never wider than the view; until it has arrived it takes no room.
 */
public class HtmlHelper {

    public static void fromHtml(final Context context, String html, final TextView textView, final float imageScale) {
        // A null view does nothing, and null html clears the text.
        if (textView == null) {
            return;
        }
        if (html == null) {
            textView.setText("");
            return;
        }
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final HolderDrawable holder = new HolderDrawable();
                // Zero bounds make the image span take no room until the picture arrives, because
                // the span measures the drawable's bounds.
                holder.setBounds(0, 0, 0, 0);
                Glide.with(context).load(source).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        // Example: an 800x600 picture at imageScale 1.5 becomes 1200x900. In a
                        // view with 600 pixels inside its padding it then shrinks to 600x450,
                        // keeping its shape.
                        int width = (int) (resource.getIntrinsicWidth() * imageScale);
                        int height = (int) (resource.getIntrinsicHeight() * imageScale);
                        // Before the view is laid out its width is 0, so maxWidth is not positive
                        // and the picture keeps its scaled size.
                        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (maxWidth > 0 && width > maxWidth) {
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        // Both drawables get the same bounds: the text layout uses the holder's
                        // size, and the inner drawable draws within it.
                        resource.setBounds(0, 0, width, height);
                        holder.setBounds(0, 0, width, height);
                        holder.drawable = resource;
                        // Setting the same text again measures the image spans with the new bounds.
                        textView.setText(textView.getText());
                    }
                });
                return holder;
            }
        };
        // getDrawable runs during Html.fromHtml, so every Glide load has started before the text
        // is shown. Re-setting the resulting Spanned later does not call getDrawable again.
        textView.setText(Html.fromHtml(html, imageGetter, null));
    }

    /** Stands in for a picture in the text until it has loaded, then draws it. */
    private static class HolderDrawable extends Drawable {
        /**
         * Null until Glide delivers; until then draw, alpha and colour filter calls do nothing.
         */
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (drawable != null) {
                drawable.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(android.graphics.ColorFilter colorFilter) {
            if (drawable != null) {
                drawable.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}
