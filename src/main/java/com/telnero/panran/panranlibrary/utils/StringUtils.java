/*
 * Text and time helpers: reading trimmed TextView text, formatting the current or a given Date
 * with fixed or caller-supplied SimpleDateFormat patterns, re-formatting date strings, picking a
 * greeting by hour, and cutting a string into fixed-width pieces. Each method builds its own
 * SimpleDateFormat, so no formatter is shared between calls or threads. Formatting uses the
 * default locale and time zone. getStrList works out the piece count and passes it to the
 * three-argument form, which calls substring for each slice.
 */
package com.telnero.panran.panranlibrary.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StringUtils {

    /**
     * 获取TextView中的内容
     */
    public static String getTextViewString(TextView textView){
        return textView.getText().toString().trim();
    }

    /**
     * 把日期格式化为时间
     */
    public static String formatTimeNow() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat t = new SimpleDateFormat("HH:mm:ss");
        return t.format(new Date());
    }

    /**
     * 把时间格式化为日期时间
     */
    public static String formatDateNow19() {
        SimpleDateFormat t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return t.format(new Date());
    }

    /**
     * 把时间格式化为日期时间
     */
    public static String formatDate19(Date date) {
        SimpleDateFormat t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return t.format(date);
    }

    /**
     * 把日期格式化为日期
     */
    public static String formatDateNow10() {
        SimpleDateFormat t = new SimpleDateFormat("yyyy-MM-dd");
        return t.format(new Date());
    }

    /**
     * 把dateStr转为时间
     */
    public static long getTime(String dateStr, String format) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            // Returns epoch milliseconds. Any failure, whether an unparseable string, a bad
            // pattern or a null argument, yields 0.
            return formatter.parse(dateStr).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 把日期格式化为指定格式
     */
    public static String formatDateNow(String format) {
        SimpleDateFormat t = new SimpleDateFormat(format);
        return t.format(new Date());
    }

    /**
     * 把日期格式化为日期
     */
    public static String formatDate10(Date date) {
        SimpleDateFormat t = new SimpleDateFormat("yyyy-MM-dd");
        return t.format(date);
    }

    /**
     * 把日期格式化为日期
     */
    public static String formatDate(String needFormat, String format, String format2) {
        try {
            SimpleDateFormat t0 = new SimpleDateFormat(format);
            // Parses needFormat with pattern format, then prints the Date with format2; "14:05:09"
            // with HH:mm:ss and HH:mm gives "14:05". Any failure logs the stack trace and returns
            // an empty string.
            Date d = t0.parse(needFormat);
            SimpleDateFormat t = new SimpleDateFormat(format2);
            return t.format(d);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 把日期格式化为日期
     */
    public static String formatDate(Date needFormat, String format) {
        try {
            SimpleDateFormat t = new SimpleDateFormat(format);
            return t.format(needFormat);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 去掉时间串中最后一个"."及其后的部分
     */
    public static String formatTimeStr(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) return "";
        // Cuts at the last dot only, so "12:30:45.123" becomes "12:30:45" and "a.b.c" becomes
        // "a.b".
        if (timeStr.contains("."))
            return timeStr.substring(0, timeStr.lastIndexOf("."));
        return timeStr;
    }

    public static String formatString(String format, Object... args) {
        return String.format(format, args);
    }

    /**
     * 获取此时系统时间指代的问候语：早上好等
     */
    public static String getGreetings() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat t = new SimpleDateFormat("HH");
        // HH gives the hour 0 to 23. Hours 0-4 and 18-23 map to 晚上好, 5-8 to 早上好, 9-11 to 上午好,
        // 12-13 to 中午好 and 14-17 to 下午好; at 13:40 the hour is 13, giving 中午好.
        int time = Integer.valueOf(t.format(new Date()));
        if (time < 5)
            return "晚上好";
        if (time < 9)
            return "早上好";
        if (time < 12)
            return "上午好";
        if (time < 14)
            return "中午好";
        if (time < 18)
            return "下午好";
        return "晚上好";
    }


    /**
     * 传入待分割的文本，以及分割的单元长度，分割此文本
     *
     * @param text      待分割的文本
     * @param cellWidth 分割的单元长度，单位为字符
     */
    public static List<String> getStrList(String text, int cellWidth) {
        // Rounds the piece count up: length 10 with cellWidth 4 gives 10/4 = 2 with remainder 2,
        // so size is 3 and the pieces are [0,4), [4,8) and [8,10). cellWidth must be positive
        // because it is the divisor.
        int size = text.length() / cellWidth;
        if (text.length() % cellWidth != 0)
            size++;
        return getStrList(text, cellWidth, size);
    }

    /**
     * 传入待分割的文本，以及分割的单元长度，分割此文本
     *
     * @param text      待分割的文本
     * @param cellWidth 分割的单元长度，单位为字符
     * @param size      分割出来的文本数量
     */
    public static List<String> getStrList(String text, int cellWidth, int size) {
        List<String> strList = new ArrayList<>();
        //按规定长度分割字符串
        for (int i = 0; i < size; i++) {
            strList.add(substring(text, i * cellWidth, (i + 1) * cellWidth));
        }
        return strList;
    }

    public static String substring(String text, int f, int t) {
        // An end past the text is clamped to its length. A start equal to the length gives an
        // empty string and a start beyond it gives null, so a larger size in getStrList adds empty
        // or null entries.
        if (f > text.length()) return null;
        if (t > text.length()) {
            return text.substring(f, text.length());
        } else {
            return text.substring(f, t);
        }
    }
}
