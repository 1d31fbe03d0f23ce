/*
 * Ties the htmltextview pieces together. Each call makes one HttpImageGetter, given the html, this
 * view and the listener, to serve an ImageTagHandler. HtmlParser then turns the html into spanned
 * text with that handler. Last, a LinkMovementMethodExt bound to the listener and to ImageSpan is
 * installed, so that touches on the text reach it.
 */
package com.talretix.preparationtools.utils.htmltextview;

import android.content.Context;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows HTML with its pictures loaded from the network (through HttpImageGetter)
 * and reports taps on the pictures.
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows html; a tap on one of its pictures calls listener with that picture's source. */
    public void setImageHtml(String html, ImageClickListener listener) {
        HttpImageGetter imageGetter = new HttpImageGetter(html, this, listener);
        setText(HtmlParser.buildSpannedText(html, new ImageTagHandler(imageGetter)));
        setMovementMethod(LinkMovementMethodExt.getInstance(listener, ImageSpan.class));
    }
}
