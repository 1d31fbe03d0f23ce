/*
 * Checks that AESEncryptor.encrypt with MyApplication.seed yields uppercase hex text that survives
 * being packed into the comma-and-space account list and decrypts back to the exact password. The
 * second test checks that decrypt throws for a wrong seed and for stored values that were never
 * encrypted. The assertThrows helper passes on any Exception and fails only when decrypt returns.
 */
package com.talretix.preparationtools.utils;

import com.talretix.preparationtools.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Saved login passwords: LoginActivity stores them encrypted with MyApplication.seed and reads them back. */
@RunWith(RobolectricTestRunner.class)
public class AESEncryptorTest {

    @Test
    public void passwordsComeBackFromTheStoredAccountList() throws Exception {
        // The second password holds both separators of the stored list, a space and a comma, so it
        // only comes back whole because enc is pure hex.
        String[] passwords = {"abc123", "p w,d 密码", ""};
        // LoginActivity keeps several accounts as "account pwd,account pwd" and splits on "," and " ".
        StringBuilder stored = new StringBuilder();
        for (int i = 0; i < passwords.length; i++) {
            String enc = AESEncryptor.encrypt(MyApplication.seed, passwords[i]);
            // This hex-only check is what lets the later split on "," and " " cut only between
            // entries, never inside a value.
            assertTrue(enc, enc.matches("[0-9A-F]+"));
            // The first two entries build "user0 <hex>,user1 <hex>", with no comma before the
            // first.
            stored.append(i == 0 ? "" : ",").append("user").append(i).append(' ').append(enc);
        }
        String[] accounts = stored.toString().split(",");
        assertEquals(passwords.length, accounts.length);
        for (int i = 0; i < accounts.length; i++) {
            String[] parts = accounts[i].split(" ");
            assertEquals("user" + i, parts[0]);
            // Decryption must return the exact original, with no trimming or padding left over.
            assertEquals(passwords[i], AESEncryptor.decrypt(MyApplication.seed, parts[1]));
        }
    }

    @Test
    public void wrongSeedOrPlainTextValueThrows() throws Exception {
        // Repeated, as each encryption takes a new random IV: a wrong seed must fail every time.
        for (int i = 0; i < 300; i++) {
            String enc = AESEncryptor.encrypt(MyApplication.seed, "secret" + i);
            // Appending "x" makes a different seed, so decrypt must throw rather than return some
            // text.
            assertThrows(MyApplication.seed + "x", enc);
        }
        // Values saved before encryption (plain passwords), some of them valid hex.
        String[] plain = {"abc def", "123456", "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef"};
        for (String value : plain) {
            // These include values that decode as hex but are not valid ciphertext: a short one
            // and one of 64 hex characters.
            assertThrows(MyApplication.seed, value);
        }
    }

    private static void assertThrows(String seed, String value) {
        try {
            String clear = AESEncryptor.decrypt(seed, value);
            // fail throws AssertionError, an Error and not an Exception, so it escapes the catch
            // below and the test fails.
            fail("decrypted " + value + " to " + clear);
        } catch (Exception expected) {
            // the caller falls back (LoginActivity keeps the stored text, auto-login asks again)
        }
    }
}
