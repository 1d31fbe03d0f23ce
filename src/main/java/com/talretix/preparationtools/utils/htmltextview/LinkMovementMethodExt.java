/*
 * Lets a TextView report taps on pictures as well as links. When a finger lifts, onTouchEvent maps
 * the point to a character offset through the widget's Layout and looks for spans of the
 * configured class at that offset. If it finds an ImageSpan, it calls the listener with that
 * span's source and the ordered list from allSources. All other events go to LinkMovementMethod
 * unchanged.
 */
package com.talretix.preparationtools.utils.htmltextview;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * LinkMovementMethod that also reports taps on spans of one class: a tap on an ImageSpan calls
 * the listener with the tapped picture's source and the sources of all pictures in the text, in
 * text order. Links still work as usual.
 */
public class LinkMovementMethodExt extends LinkMovementMethod {

    private final ImageClickListener listener;
    private final Class<?> spanClass;

    private LinkMovementMethodExt(ImageClickListener listener, Class<?> spanClass) {
        this.listener = listener;
        this.spanClass = spanClass;
    }

    public static MovementMethod getInstance(ImageClickListener listener, Class<?> spanClass) {
        return new LinkMovementMethodExt(listener, spanClass);
    }

    @Override
    public boolean onTouchEvent(TextView widget, final Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            // Converts view coordinates to layout coordinates: a tap at x 100 with 16 px of total
            // left padding and no scroll gives 84.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                Object[] spans = buffer.getSpans(off, off + 1, spanClass);
                for (Object span : spans) {
                    // getSpans may also return a span that only begins at off + 1; the start check
                    // drops it. Returning true skips the superclass, so no link at that spot
                    // fires.
                    if (span instanceof ImageSpan && buffer.getSpanStart(span) <= off) {
                        listener.onClick(widget, ((ImageSpan) span).getSource(), allSources(buffer));
                        return true;
                    }
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private static List<String> allSources(final Spannable buffer) {
        ImageSpan[] images = buffer.getSpans(0, buffer.length(), ImageSpan.class);
        // getSpans does not promise text order, so the spans are sorted by start offset; starts
        // are never negative, so the subtraction cannot overflow.
        Arrays.sort(images, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan a, ImageSpan b) {
                return buffer.getSpanStart(a) - buffer.getSpanStart(b);
            }
        });
        List<String> sources = new ArrayList<String>();
        for (ImageSpan span : images) {
            sources.add(span.getSource());
        }
        return sources;
    }
}
