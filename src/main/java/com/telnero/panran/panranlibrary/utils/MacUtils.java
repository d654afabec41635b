/*
 * Finds the interface named wlan0 among the device's network interfaces and formats its hardware
 * address as colon-separated upper-case hex.
 */
package com.telnero.panran.panranlibrary.utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

public class MacUtils {

    /** The Wi-Fi interface's MAC address, or "" when it cannot be read. */
    public static String getMobileMAC(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) continue;
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder sb = new StringBuilder();
                // Each byte gives two hex digits with a colon between bytes, so a six-byte address
                // gives 17 characters.
                for (byte b : mac) sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
