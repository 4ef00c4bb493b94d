package com.solderio.home.record.com.shuyu.waveview;

import android.os.Environment;

import com.solderio.home.AppContext;

import java.io.File;

/**
 * Where the voice recorder keeps its mp3 files.
 */
public class FileUtils {

    private static final String NAME = "07baby_record";

    /**
     * Folder for recordings, ending with a separator so a file name can be appended directly: on
     * the external storage when it is mounted, else in the app's files folder.
     */
    public static String getAppPath() {
        StringBuilder sb = new StringBuilder();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sb.append(Environment.getExternalStorageDirectory().getPath());
        } else if (AppContext.appContext != null) {
            sb.append(AppContext.appContext.getFilesDir().getPath());
        } else {
            sb.append(Environment.getDataDirectory().getPath());
        }
        sb.append(File.separator);
        sb.append(NAME);
        sb.append(File.separator);
        return sb.toString();
    }

    /**
     * Deletes a file, or a folder with everything in it. A blank path does nothing.
     */
    public static void deleteFile(String filePath) {
        if (filePath == null || filePath.trim().length() == 0) {
            return;
        }
        deleteFile(new File(filePath));
    }

    private static void deleteFile(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }
}
