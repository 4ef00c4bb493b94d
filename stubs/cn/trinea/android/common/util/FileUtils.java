// Stand-in for cn.trinea.android.common.util.FileUtils (Trinea Android common library), written from the app's calls.
package cn.trinea.android.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public class FileUtils {

    private FileUtils() {
        throw new AssertionError();
    }

    /**
     * Copies the stream into the file (replacing it; missing parent folders are made) and closes the stream.
     * False when the stream or file is null; an I/O error is thrown as a RuntimeException.
     */
    public static boolean writeFile(File file, InputStream stream) {
        if (file == null || stream == null) {
            return false;
        }
        OutputStream o = null;
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            o = new FileOutputStream(file);
            byte[] data = new byte[8192];
            int length;
            while ((length = stream.read(data)) != -1) {
                o.write(data, 0, length);
            }
            o.flush();
            return true;
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            closeQuietly(o);
            closeQuietly(stream);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing left to do
            }
        }
    }
}
