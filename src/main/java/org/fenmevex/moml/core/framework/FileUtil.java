/*
 * Static helpers for the local file system: copying files, writing a stream or byte array to a
 * path, existence checks, and deleting single files, lists of paths or whole directory trees.
 * Writes first create missing parent directories through createParentDirs. Recursive deletion
 * renames each file to a time-stamped name before deleting it. Failures are swallowed and surface
 * as false or null results rather than exceptions.
 */
package org.fenmevex.moml.core.framework;

import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public final class FileUtil
{
    /**
     * Copies with a single FileChannel.transferTo call, so the result is true only when that call
     * moved as many bytes as the source reported; any exception also gives false.
     */
    public static boolean copyFile(String srcPath, String destPath)
    {
        FileInputStream in = null;
        FileOutputStream out = null;
        boolean copied = false;
        try
        {
            in = new FileInputStream(srcPath);
            out = new FileOutputStream(destPath);
            FileChannel inChannel = in.getChannel();
            FileChannel outChannel = out.getChannel();
            long size = inChannel.size();
            long transferred = inChannel.transferTo(0L, size, outChannel);
            in.close();
            out.close();
            copied = transferred == size;
        }
        catch (Exception e)
        {
        }
        finally
        {
            try
            {
                if (in != null)
                    in.close();
            }
            catch (Exception e)
            {
            }
            try
            {
                if (out != null)
                    out.close();
            }
            catch (Exception e)
            {
            }
        }
        return copied;
    }

    public static boolean fileExists(String path)
    {
        return new File(path).exists();
    }

    /**
     * A read-only mount reports a different state string, so it gives false here.
     */
    public static boolean isExternalStorageMounted()
    {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    // Renames the file to a unique name, then deletes it
    private static boolean deleteFileSafely(File file)
    {
        // The rename result is not checked; if it fails, the delete targets a path that does not
        // exist, false is returned and the original stays.
        File renamed = new File(file.getAbsolutePath() + System.currentTimeMillis());
        file.renameTo(renamed);
        return renamed.delete();
    }

    public static boolean isDirectory(String pathName) {
    	  File file = new File(pathName);

    	  return file.isDirectory();
    	 }  
    /**
     * Copies in 10 KB chunks until read returns zero or less, and returns false if the parent
     * directories cannot be made or I/O fails. The caller keeps and closes the input stream, as
     * writeBytes does.
     */
    public static boolean writeStream(String path, InputStream in)
    {
        FileOutputStream out = null;
        boolean written = false;
        try
        {
            if (createParentDirs(path))
            {
                out = new FileOutputStream(new File(path));
                byte[] buffer = new byte[10240];
                int downloadedSize = 0;
                while (true)
                {
                    int byteReadCount = in.read(buffer);
                    if (byteReadCount <= 0)
                        break;
                    out.write(buffer, 0, byteReadCount);
                    downloadedSize += byteReadCount;
                }
                written = true;
                new StringBuilder("buffer : ").append(out.toString()).append(", downloadedSize : ").append(downloadedSize);
            }
        }
        catch (Exception e)
        {
            new StringBuilder("writeFile() : Exception : ").append(e);
        }
        finally
        {
            if (out != null)
            {
                try
                {
                    out.close();
                }
                catch (Exception e)
                {
                }
            }
        }
        return written;
    }

    public static boolean writeBytes(String path, byte[] data)
    {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        boolean written = writeStream(path, in);
        try
        {
            in.close();
            return written;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return written;
    }

    /**
     * The &= lets every path be tried after a failure; the result is true only if all deletes
     * succeeded, and true for an empty list.
     */
    public static boolean deleteFiles(ArrayList paths)
    {
        boolean deleted = true;
        for (int i = 0; i < paths.size(); i++)
            deleted &= deleteFile((String)paths.get(i));
        return deleted;
    }

    /**
     * Children are removed depth-first before the directory itself, and their failures are
     * ignored; only the top directory's absence is reported, so a path that never existed gives
     * true.
     */
    public static boolean deleteDirectory(String path)
    {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files != null)
            for (int i = 0; i < files.length; i++)
            {
                File file = files[i];
                if (file.isDirectory())
                    deleteDirectory(file.getAbsolutePath());
                else if (file.exists())
                    deleteFileSafely(file);
            }
        if (dir.exists())
            deleteFileSafely(dir);
        return !dir.exists();
    }
    /**
     * No separator is added between the parts, so relPath needs its own leading slash; null comes
     * back if opening fails.
     */
    public static FileInputStream openFile(String pathName,String relPath) {
    	InputStream is = null;
		try {
			is = new ResourceInputStream(pathName + relPath);		
		} catch (Exception e) {
			 new StringBuilder("readFile() : Exception : ").append(e);
		}
		return (FileInputStream) is;
	}

   
    /**
     * Only '/' counts as a separator: "res/img/a.png" creates "res/img", and a path with no slash
     * returns true.
     */
    public static boolean createParentDirs(String path)
    {
        String parent = null;
        int slash = path.lastIndexOf("/");
        if (slash != -1)
            parent = path.substring(0, slash);
        else
            return true;
        File parentDir = new File(parent);
        
        if (parentDir.exists())
            return true;
        parentDir.mkdirs();
        return parentDir.exists();
    }

    /**
     * False covers both null or missing paths and a failed delete.
     */
    public static boolean deleteFile(String path)
    {
        if (path == null)
            return false;
        File file = new File(path);
        if (file.exists())
            return file.delete();
        return false;
    }
}
