/*
 * Checks the reward amount path: fileChinase strips the unit text and moneyFormat renders the
 * parsed number with two decimals.
 */
package com.talretix.preparationtools.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The reward amount picked on Activity_SendReward ("10元") is shown and sent as moneyFormat(parse(fileChinase(text))). */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void rewardAmountText() {
        // Both the space and "元" are removed.
        assertEquals("10", StringUtils.fileChinase("10 元"));
        // "10元" becomes "10", then 10.0, then "10.00".
        assertEquals("10.00", StringUtils.moneyFormat(Double.parseDouble(StringUtils.fileChinase("10元"))));
        assertEquals("6.50", StringUtils.moneyFormat(Double.parseDouble(StringUtils.fileChinase("6.5元"))));
        // Half up on the decimal value, no grouping separator.
        assertEquals("1.01", StringUtils.moneyFormat(1.005));
        assertEquals("1234567.89", StringUtils.moneyFormat(1234567.89));
    }
}
