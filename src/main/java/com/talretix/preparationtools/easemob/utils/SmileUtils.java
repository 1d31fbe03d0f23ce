/*
 * Wraps chat text in a new SpannableString and keeps no state between calls.
 */
package com.talretix.preparationtools.easemob.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Turns chat text into the Spannable that the chat rows show. The spans the text already has
 * (e.g. links from Html.fromHtml) are kept. The app defines no emoticon codes, so no code is
 * replaced by an image.
 */
public class SmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        // A null text gives an empty Spannable rather than a null result or an exception.
        return new SpannableString(text == null ? "" : text);
    }
}
