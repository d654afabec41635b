/*
 * Writes a throwable's stack trace as text to a file named by the given path with a
 * seconds-resolution timestamp appended, through FileUtils.saveFileTxt.
 */
package com.telnero.panran.panranlibrary.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashUtils {
    public static void writeErrorLog(Thread thread, Throwable ex, String path) {
        //写txt
        //保存文件
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));

        //保存错误报告文件
        Writer writer = new StringWriter();
        // The stack trace is printed into a StringWriter so it can be saved as a single string.
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        String result = writer.toString();
        printWriter.close();
        FileUtils.saveFileTxt(path + timestamp, result, true);
    }
}
