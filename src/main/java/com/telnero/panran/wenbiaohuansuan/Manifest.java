/*
 * Holds the app's custom JPush message permission name as a string constant, nested under a class
 * named permission.
 */
package com.telnero.panran.wenbiaohuansuan;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.telnero.panran.wenbiaohuansuan.permission.JPUSH_MESSAGE";
    }
}
