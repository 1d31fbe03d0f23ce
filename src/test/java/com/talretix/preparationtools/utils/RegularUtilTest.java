/*
 * Checks RegularUtil's validators for mobile numbers, email addresses, bank cards with a Luhn
 * check, 18- and 15-digit id numbers, and scanned URLs. The cases pin length, prefix and format
 * rules, and null input.
 */
package com.talretix.preparationtools.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The checks behind binding a phone, a bank card and an id card, the login account type and a scanned QR text. */
@RunWith(RobolectricTestRunner.class)
public class RegularUtilTest {

    @Test
    public void accountIsMobileOrEmail() {
        // Eleven digits starting with 1, with second digits 3 and 9 both accepted.
        assertTrue(RegularUtil.isMobileNO("13800138000"));
        assertTrue(RegularUtil.isMobileNO("19912345678"));
        // A second digit of 2 is rejected, as are ten and twelve digits, embedded spaces and null
        // (which gives false, not an exception).
        assertFalse(RegularUtil.isMobileNO("12800138000"));
        assertFalse(RegularUtil.isMobileNO("1380013800"));
        assertFalse(RegularUtil.isMobileNO("138001380001"));
        assertFalse(RegularUtil.isMobileNO("138 0013 800"));
        assertFalse(RegularUtil.isMobileNO(null));
        // MarketResLoginService sends the account as a phone unless it is an email address.
        assertTrue(RegularUtil.isEmail("li.ming@school.example.com"));
        // Pure digits are not an email, so a phone account is never taken for one.
        assertFalse(RegularUtil.isEmail("13800138000"));
        // A domain with no dot is rejected.
        assertFalse(RegularUtil.isEmail("li@school"));
    }

    @Test
    public void bankCardNeedsLengthAndLuhn() {
        // Luhn-valid numbers of 16, 15 and 19 digits all pass.
        assertTrue(RegularUtil.isBankCard("4111111111111111"));
        assertTrue(RegularUtil.isBankCard("378282246310005"));
        assertTrue(RegularUtil.isBankCard("6222020200112233446"));
        // A changed last digit breaks the Luhn sum.
        assertFalse(RegularUtil.isBankCard("4111111111111112"));
        assertFalse(RegularUtil.isBankCard("6222020200112233445"));
        // This number passes the Luhn sum but has only 14 digits, so length alone rejects it.
        assertFalse(RegularUtil.isBankCard("30569309025904"));
        // Spaces are not stripped, so a grouped card number is refused.
        assertFalse(RegularUtil.isBankCard("4111 1111 1111 1111"));
    }

    @Test
    public void idNumberChecksum() {
        // The check character may be "X" in either case.
        assertTrue(RegularUtil.personIdValidation("11010519491231002X"));
        assertTrue(RegularUtil.personIdValidation("11010519491231002x"));
        // With the standard weights, the first 17 digits sum to 196; 196 mod 11 is 9, which maps
        // to the check character "3".
        assertTrue(RegularUtil.personIdValidation("440304199001011233"));
        // These differ only in the check character, so the checksum alone rejects them.
        assertFalse(RegularUtil.personIdValidation("110105194912310021"));
        assertFalse(RegularUtil.personIdValidation("440304199001011234"));
        // Here the weighted sum is 221; 221 mod 11 is 1, which maps to "0", so the check is right
        // and only the month 13 rejects it.
        assertFalse(RegularUtil.personIdValidation("440304199013011230"));
        // Seventeen characters fit neither form.
        assertFalse(RegularUtil.personIdValidation("44030419900101123"));
        // The old 15-digit number has no check digit.
        assertTrue(RegularUtil.personIdValidation("110105491231002"));
        // With no check digit, the 15-digit form is rejected here for its month 13.
        assertFalse(RegularUtil.personIdValidation("110105491331002"));
    }

    @Test
    public void scannedTextIsUrl() {
        // Paths, queries, ports and an uppercase scheme are all accepted.
        assertTrue(RegularUtil.isURL("http://www.example.com/res?id=1"));
        assertTrue(RegularUtil.isURL("HTTPS://example.com:8080/a/b"));
        // Without a scheme BaseQrcodeActivity adds "http://".
        assertTrue(RegularUtil.isURL("www.example.com/share"));
        // Text with spaces, JSON, and a host with no dot are not URLs.
        assertFalse(RegularUtil.isURL("hello world"));
        assertFalse(RegularUtil.isURL("{\"qrcode_login\":true}"));
        assertFalse(RegularUtil.isURL("localhost"));
    }
}
