/*
 * Small external-storage file helpers that write a whole string to a file, create an empty file or
 * an output stream, and read a file back as one string. saveFile, creatFile and
 * creatFileOutputStream each delete any existing file of that name first and record it in the
 * shared static file, which getFilePath reports. saveFile writes only while Debug.isDebug is set.
 */
package com.solderio.home.tools;

import android.os.Environment;

import com.solderio.home.api.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public class LogUtils {
    /**
     * The last file touched by saveFile, creatFile or creatFileOutputStream; null until one of
     * them runs.
     */
    private static File file;
    /**
     * Handed to the caller and never closed by this class.
     */
    private static FileOutputStream outStream;

    public static void saveFile(String filename, String msg) {
        if (Debug.isDebug) {
            try {
                file = new File(Environment.getExternalStorageDirectory(), filename);
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // getBytes uses the platform default charset.
                    fos.write(msg.getBytes());
                } finally {
                    fos.close();
                }
            } catch (Exception e) {
                // Failures are only printed, and the caller gets no signal.
                e.printStackTrace();
            }
        }
    }

    public static File creatFile(String filename) {
        file = new File(Environment.getExternalStorageDirectory(), filename);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static FileOutputStream creatFileOutputStream(String filename){
        file = new File(Environment.getExternalStorageDirectory(), filename);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            outStream = new FileOutputStream(file);
        } catch (IOException e) {
            // If creation fails, null is returned.
            e.printStackTrace();
            outStream = null;
        }
        return outStream;
    }

    public static String getFilePath() {
        if (file == null) {
            // Empty until some file has been created.
            return "";
        } else {
            return file.getAbsolutePath();
        }
    }

    public static String getFileContent(String path) {
        StringBuffer stringBuffer = new StringBuffer();
        String line;
        try {
            BufferedReader br = new BufferedReader(new FileReader(path));
            try {
                while ((line = br.readLine()) != null) {
                    // Lines are trimmed and joined with no separator, so "  a " and "b" give "ab";
                    // on a read error the text gathered so far is returned, which is empty if the
                    // file could not be opened.
                    stringBuffer.append(line.trim());
                }
            } finally {
                br.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }
}
