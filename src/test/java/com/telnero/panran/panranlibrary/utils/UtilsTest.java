/*
 * Checks that NumberUtils parses text leniently, returning 0 instead of throwing. It also checks
 * that ValidUtils accepts 11-digit mobile numbers starting 13 to 19 and rejects null.
 */
package com.telnero.panran.panranlibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilsTest {
    @Test
    public void badNumberTextParsesAsZero() {
        assertEquals(-2.5, NumberUtils.safeValueOfDouble(" -2.5 "), 0);
        // Each bad string is also the assertion message, so a failure names its input. "3.5" shows
        // that the int parser gives 0 rather than rounding.
        for (String s : new String[] {"", "-", ".", "1e", "1,5"}) assertEquals(s, 0, NumberUtils.safeValueOfDouble(s), 0);
        assertEquals(0, NumberUtils.safeValueOfInt("3.5"));
    }

    @Test
    public void mobileIsElevenDigitsFrom13To19() {
        assertTrue(ValidUtils.validMobileNo("13912345678"));
        assertTrue(ValidUtils.validMobileNo("19912345678"));
        assertFalse(ValidUtils.validMobileNo("12912345678"));
        assertFalse(ValidUtils.validMobileNo("139123456789"));
        assertFalse(ValidUtils.validMobileNo(null));
    }
}
