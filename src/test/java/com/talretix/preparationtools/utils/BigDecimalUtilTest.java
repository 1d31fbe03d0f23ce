/*
 * Checks BigDecimalUtil arithmetic on the float and double amounts used for VIP prices and
 * balances. The expected results are exact decimal values, compared with a zero delta. It also
 * checks getDouble's two-place text and div's rounding and scale check.
 */
package com.talretix.preparationtools.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Amounts on the VIP and channel purchase screens: prices are floats, balances are parsed with Float.parseFloat. */
@RunWith(RobolectricTestRunner.class)
public class BigDecimalUtilTest {

    @Test
    public void pricesAndBalancesWorkInWholeCents() {
        // Months times the one-month price (a float), as the VIP price list is built.
        assertEquals(29.7, BigDecimalUtil.mul(9.9f, 3), 0);
        // Plain double arithmetic gives 0.30000000000000004 here, and a zero delta demands the
        // exact double 0.3.
        assertEquals(0.3, BigDecimalUtil.mul(0.1, 3), 0);
        // A balance equal to the cost is enough; one cent less is not.
        assertEquals(0.0, BigDecimalUtil.sub(Float.parseFloat("9.9"), 9.9), 0);
        assertTrue(BigDecimalUtil.sub(Float.parseFloat("9.89"), 9.9) < 0);
        // When short, only the difference is charged.
        assertEquals(17.5, BigDecimalUtil.sub(30, Float.parseFloat("12.5")), 0);
        // As doubles, 10.2f and 10.1f differ from their text, so an exact 0.1 requires the float
        // values to be taken at their decimal text.
        assertEquals(0.1, BigDecimalUtil.sub(Float.parseFloat("10.2"), 10.1f), 0);
    }

    @Test
    public void priceTextAndDivision() {
        assertEquals("30.00", BigDecimalUtil.getDouble(30));
        assertEquals("19.90", BigDecimalUtil.getDouble(19.9f));
        // The double 1.005 lies slightly below 1.005, so "1.01" requires half-up rounding on the
        // decimal text rather than the binary value.
        assertEquals("1.01", BigDecimalUtil.getDouble(1.005));
        // No grouping separator is expected in the text.
        assertEquals("1234567.80", BigDecimalUtil.getDouble(1234567.8));
        // Screen density over 120 dpi, kept to two places (rounded half up).
        assertEquals(1.78, BigDecimalUtil.div(213, 120f, 2), 0);
        // By the same rule as the line above, 213/120 is 1.775, which rounds half up to 1.78,
        // while 480/120 is exactly 4.
        assertEquals(4.0, BigDecimalUtil.div(480, 120f, 2), 0);
        try {
            // Only IllegalArgumentException is caught, so any other exception type still fails the
            // test.
            BigDecimalUtil.div(1, 3, -1);
            org.junit.Assert.fail("a negative scale is refused");
        } catch (IllegalArgumentException expected) {
        }
    }
}
