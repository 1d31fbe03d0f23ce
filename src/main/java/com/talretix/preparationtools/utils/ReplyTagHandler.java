/*
 * Bolds the text between reply tags while Html.fromHtml parses markup, by recording the output
 * length at the opening tag and spanning to the length at the closing tag.
 */
package com.talretix.preparationtools.utils;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.xml.sax.XMLReader;

/**
 * Html.fromHtml 的 &lt;reply&gt; 标签: 标签中的文字(评论人、被回复人的昵称)加粗显示。
 */
public class ReplyTagHandler implements Html.TagHandler {

    /**
     * -1 means no open reply tag; a closing tag seen in that state is ignored.
     */
    private int start = -1;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"reply".equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            start = output.length();
        } else if (start >= 0) {
            int end = output.length();
            if (end > start) {
                output.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = -1;
        }
    }
}
