package com.telnero.panran.panranlibrary.utils;

import java.util.regex.Pattern;

public class ValidUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** An 11-digit mainland mobile number; null gives false. */
    public static boolean validMobileNo(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
