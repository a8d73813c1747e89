package com.dralanex.util;

import android.os.Environment;

import java.io.File;

/**
 * Prepares the download target for an app update: external storage
 * /ZRCaifuUpdateApplication/&lt;name&gt;.apk, the path the install step reads.
 */
public class FileUtil {

    public static boolean isCreateFileSucess;

    private static File updateDir;

    public static File updateFile;

    /**
     * Creates the update folder and sets updateFile; isCreateFileSucess is false when external
     * storage is not mounted or the folder cannot be made. The file itself is written by the
     * download.
     */
    public static void createFile(String name) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            updateDir = new File(Environment.getExternalStorageDirectory() + "/ZRCaifuUpdateApplication/");
            updateFile = new File(updateDir, name + ".apk");
            isCreateFileSucess = updateDir.isDirectory() || updateDir.mkdirs();
        } else {
            isCreateFileSucess = false;
        }
    }
}
