/*
 * Checks that DecimalFormatUtil.format renders amounts, given as text or as a float, with exactly
 * two decimals.
 */
package com.talretix.preparationtools.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Prices and balances shown with "￥" or "元": always two decimals. */
@RunWith(RobolectricTestRunner.class)
public class DecimalFormatUtilTest {

    @Test
    public void amountsShowTwoDecimals() {
        assertEquals("12.50", DecimalFormatUtil.format("12.5"));
        // "" + 199.0f is the text "199.0", so one decimal is padded to two.
        assertEquals("199.00", DecimalFormatUtil.format("" + 199.0f));
        // The balance on Activity_GetMoney is a float parsed from the server's text.
        assertEquals("9.90", DecimalFormatUtil.format(Float.parseFloat("9.9")));
        // Zero still gets two decimals.
        assertEquals("0.00", DecimalFormatUtil.format(0f));
    }
}
