/*
 * Checks the text FileSizeUtil.convertFileSize makes from a byte count given as a string: plain
 * bytes below 1024, otherwise one decimal with 1024-based units.
 */
package com.talretix.preparationtools.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The size line of a shared resource file (Chat_ResourceFileReview passes String.valueOf(size)). */
@RunWith(RobolectricTestRunner.class)
public class FileSizeUtilTest {

    @Test
    public void sizeText() {
        assertEquals("0B", FileSizeUtil.convertFileSize("0"));
        assertEquals("1023B", FileSizeUtil.convertFileSize("1023"));
        // The value 1024 is the first to switch units, giving one decimal.
        assertEquals("1.0KB", FileSizeUtil.convertFileSize("1024"));
        assertEquals("1.5KB", FileSizeUtil.convertFileSize("1536"));
        assertEquals("2.0MB", FileSizeUtil.convertFileSize("2097152"));
        // 1.2 GB is 1288490188.8 bytes, so this value just under it must round to "1.2", not
        // truncate to "1.1".
        assertEquals("1.2GB", FileSizeUtil.convertFileSize("1288490188"));
        // The cast picks valueOf(Object), which gives the text "null" and not an exception; that
        // text must give "".
        assertEquals("", FileSizeUtil.convertFileSize(String.valueOf((Object) null)));
    }
}
