/*
 * Checks which values TextUtil.isEmpty treats as empty: null, zero length and the exact text
 * "null", but not blanks.
 */
package com.talretix.preparationtools.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Callers build labels from parts joined by spaces, or from a lookup + "", and rely on how isEmpty treats them. */
@RunWith(RobolectricTestRunner.class)
public class TextUtilTest {

    @Test
    public void nullZeroLengthAndTheTextNullAreEmpty() {
        assertTrue(TextUtil.isEmpty(null));
        assertTrue(TextUtil.isEmpty(""));
        // Concatenating a null String gives the four-letter text "null", which must count as
        // empty.
        assertTrue("MainActivity hands the home page an unset period as \"null\"", TextUtil.isEmpty((String) null + ""));
        // Blanks are not trimmed, so a spaces-only text is not empty.
        assertFalse(TextUtil.isEmpty("  "));
        // Only the exact text "null" counts, not a word that starts with it.
        assertFalse(TextUtil.isEmpty("nullable"));
        // It accepts any CharSequence, not only String.
        assertFalse(TextUtil.isEmpty(new StringBuilder(" ")));
    }
}
