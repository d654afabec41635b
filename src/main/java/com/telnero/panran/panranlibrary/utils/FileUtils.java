/*
 * Small java.io file helpers: write text, create or delete files and folders, hash, copy, and open
 * files through other apps. Failures are mostly caught inside: writers print the stack trace,
 * getMD5 returns null, copy returns false, and the open helpers show a short toast.
 * getOpenFileIntent combines DeviceUtils.uriOf with getMimeType so the opened file gets a
 * shareable uri and a type from its extension.
 */
package com.telnero.panran.panranlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Locale;

public class FileUtils {

    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static void saveFileTxt(String path, String content, boolean append) {
        File file = new File(path);
        // Parent folders are made first so FileWriter does not fail on a missing directory.
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        // append true adds to the end, false replaces the content; text is written in the platform
        // default charset, UTF-8 on Android.
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Creates the parent folders and an empty file when it is missing. */
    public static void createFileIfNotExists(File file) {
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            if (!file.exists()) file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Deletes the folder with everything in it, or the single file. */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists()) return;
        // listFiles returns null for a plain file, so a file skips the loop and is deleted
        // directly; folders are emptied first because delete fails on a non-empty folder.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) deleteDirWihtFile(f);
        }
        dir.delete();
    }

    /** Lower-case hex MD5 of the file's bytes, or null when it cannot be read. */
    public static String getMD5(String filePath) {
        try (InputStream in = new FileInputStream(filePath)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) md.update(buf, 0, n);
            StringBuilder sb = new StringBuilder();
            // Each digest byte becomes two hex digits, so the 16-byte MD5 gives 32 characters;
            // %02x keeps leading zeros, e.g. byte 0x0a gives 0a.
            for (byte b : md.digest()) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** From the file's extension, e.g. jpg gives image/jpeg; unknown gives application/octet-stream. */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // A name without a dot, such as README, skips the lookup and falls back to octet-stream;
        // the extension is lower-cased so photo.JPG matches like photo.jpg.
        String type = dot < 0 ? null : MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "application/octet-stream" : type;
    }

    public static Intent getOpenFileIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(DeviceUtils.uriOf(context, file), getMimeType(file));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static void openFile(Context context, File file) {
        try {
            context.startActivity(getOpenFileIntent(context, file));
        } catch (Exception e) {
            // startActivity throws when no app handles the type; the user sees a toast instead.
            UIUtils.showShort("没有可以打开此文件的应用");
        }
    }

    public static void openFolder(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setDataAndType(Uri.parse(path), "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            UIUtils.showShort("没有可以打开此文件夹的应用");
        }
    }

    public static boolean copy(File src, File dst) {
        // Both streams close on exit; dst is created or overwritten, and a partly written dst
        // stays in place when copying fails.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
