/*
 * Checks that CRequest.URLRequest turns a link's query string into a map of decoded parameters and
 * returns an empty map when there is no query or no link.
 */
package com.talretix.preparationtools.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Activity_Broserables opens the paper named by the link's shiJuanId parameter. */
@RunWith(RobolectricTestRunner.class)
public class CRequestTest {

    @Test
    public void linkParameters() {
        // The parameter name is percent-decoded; flag has no "=", so it maps to ""; x splits at
        // its first "="; "#top" must not stick to the last value.
        Map<String, String> params = CRequest.URLRequest(
                "http://app.company.example/open?shiJuanId=42&name=%E8%AF%95%E5%8D%B7&flag&x=1=2#top");
        assertEquals("42", params.get("shiJuanId"));
        assertEquals("试卷", params.get("name"));
        assertEquals("", params.get("flag"));
        assertEquals("1=2", params.get("x"));
        // Keys are matched case-sensitively.
        assertNull(params.get("shijuanid"));
        // Exactly four keys, so the fragment adds no entry.
        assertEquals(4, params.size());
        assertTrue(CRequest.URLRequest("http://app.company.example/open").isEmpty());
        // A null link gives an empty map instead of throwing.
        assertTrue(CRequest.URLRequest(null).isEmpty());
    }
}
