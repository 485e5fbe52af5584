/*
 * Builds files and directories under the external storage root, and creates the directory chain on
 * every lookup.
 */
package com.dranevex.assistant.myt.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class StorageUtils {
    public static final String androidDataPath = "Android/data/" + DeviceUtils.getPackageName2();

    public static File createFile(String path, String fileName) {
        // getDirPath creates the directory first, so createNewFile only has to make the file
        // itself.
        File file = new File(getDirPath(path) + File.separator + fileName);
        try {
            // An existing file is not an error: createNewFile returns false and the File is still
            // returned. null comes only from an IOException.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getDirPath(String path) {
        File file = getOrCreateDir(path);
        return file.getAbsolutePath();
    }

    public static File getOrCreateDir(String path) {
        File file = new File(getExternalStoragePath() + File.separator + path + File.separator);
        // The mkdirs result is ignored, so the File is returned even if the directory could not be
        // created.
        file.mkdirs();
        return file;
    }
}
