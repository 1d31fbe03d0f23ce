/*
 * Claims every img tag, start and end, from HtmlParser, so Html never handles images itself. Each
 * start tag that has a src and a ready drawable becomes one placeholder character carrying an
 * ImageSpan.
 */
package com.talretix.preparationtools.utils.htmltextview;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ImageSpan;

import org.xml.sax.Attributes;

/**
 * Handles &lt;img&gt; for HtmlParser: asks the HttpImageGetter for the picture of the src attribute
 * (at the width and height attributes, if any) and puts it in as an ImageSpan that keeps its
 * source, so a click can tell which picture it was. While the picture is still loading nothing is
 * put in; the getter rebuilds the text once it has arrived.
 */
public class ImageTagHandler implements HtmlParser.TagHandler {

    /**
     * The object replacement character, a single character for the ImageSpan to cover.
     */
    private static final String OBJECT_CHAR = "\uFFFC";

    private final HttpImageGetter imageGetter;

    public ImageTagHandler(HttpImageGetter imageGetter) {
        this.imageGetter = imageGetter;
    }

    @Override
    public boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes) {
        if (!"img".equalsIgnoreCase(tag)) {
            return false;
        }
        if (!opening) {
            return true;
        }
        String src = attributes == null ? null : attributes.getValue("", "src");
        // A missing or empty src is still claimed, leaving no trace in the text.
        if (src == null || src.length() == 0) {
            return true;
        }
        String width = attributes.getValue("", "width");
        String height = attributes.getValue("", "height");
        // The size attributes are passed as raw strings, and the sized lookup is used only when at
        // least one of them is present.
        Drawable drawable = (width != null || height != null)
                ? imageGetter.getDrawable(src, width, height)
                : imageGetter.getDrawable(src);
        if (drawable != null) {
            int start = output.length();
            output.append(OBJECT_CHAR);
            // EXCLUSIVE_EXCLUSIVE keeps text appended right after the picture out of its span.
            output.setSpan(new ImageSpan(drawable, src), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return true;
    }
}
