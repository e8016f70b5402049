/*
 * Builds paths of folders under the app's private files and cache directories, creating them when
 * missing, and reads a whole file into a UTF-8 string. Both folder getters go through makeDir,
 * which returns the path whatever mkdirs reports.
 */
package com.cydadex.library.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Folders in the app's private storage, and reading text files.
 */
public class FileUtils {

    /**
     * The path of the folder name under the files directory, made if missing.
     */
    public static String getFilesDir(Context context, String name) {
        return makeDir(new File(context.getFilesDir(), name));
    }

    /**
     * The path of the folder name under the cache directory, made if missing.
     */
    public static String getCacheFilesDir(Context context, String name) {
        return makeDir(new File(context.getCacheDir(), name));
    }

    private static String makeDir(File dir) {
        // An existing folder is left as it is; the returned path does not depend on whether
        // creation happened.
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * The whole file as UTF-8 text.
     */
    public static String readTxtFile(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are gathered whole before decoding, so a multi-byte character split across
            // two reads still decodes as one character.
            return out.toString("UTF-8");
        } finally {
            // Runs whether the loop finishes or a read throws, so the stream is closed in both
            // cases.
            in.close();
        }
    }
}
