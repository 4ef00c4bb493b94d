package org.fenmevex.moml.core.framework;

import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public final class FileUtil2
{
    public static void copyFile(String paramString1, String paramString2)
    {
        FileInputStream localFileInputStream = null;
        FileOutputStream localFileOutputStream = null;
        try
        {
            localFileInputStream = new FileInputStream(paramString1);
            localFileOutputStream = new FileOutputStream(paramString2);
            FileChannel localFileChannel1 = localFileInputStream.getChannel();
            FileChannel localFileChannel2 = localFileOutputStream.getChannel();
            long l = localFileChannel1.size();
            localFileChannel1.transferTo(0L, l, localFileChannel2);
            localFileInputStream.close();
            localFileOutputStream.close();
        }
        catch (Exception localException)
        {
        }
        finally
        {
            try
            {
                if (localFileInputStream != null)
                    localFileInputStream.close();
            }
            catch (Exception localException1)
            {
            }
            try
            {
                if (localFileOutputStream != null)
                    localFileOutputStream.close();
            }
            catch (Exception localException2)
            {
            }
        }
    }

    public static boolean fileExists(String paramString)
    {
        return new File(paramString).exists();
    }

    public static boolean isExternalStorageMounted()
    {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    // Renames the file to a unique name, then deletes it
    private static boolean deleteFileSafely(File paramFile)
    {
        File localFile = new File(paramFile.getAbsolutePath() + System.currentTimeMillis());
        paramFile.renameTo(localFile);
        return localFile.delete();
    }

    public static boolean isDirectory2(String pathName) {
    	  File file = new File(pathName);

    	  return file.isDirectory();
    	 }  
    public static boolean writeStream(String paramString, InputStream paramInputStream)
    {
        FileOutputStream localFileOutputStream = null;
        boolean bool = false;
        try
        {
            if (createParentDirs(paramString))
            {
                localFileOutputStream = new FileOutputStream(new File(paramString));
                byte[] arrayOfByte = new byte[10240];
                int downloadedSize = 0;
                while (true)
                {
                    int byteReadCount = paramInputStream.read(arrayOfByte);
                    if (byteReadCount <= 0)
                        break;
                    localFileOutputStream.write(arrayOfByte, 0, byteReadCount);
                    downloadedSize += byteReadCount;
                }
                bool = true;
                new StringBuilder("buffer : ").append(localFileOutputStream.toString()).append(", downloadedSize : ").append(downloadedSize);
            }
        }
        catch (Exception localException)
        {
            new StringBuilder("writeFile() : Exception : ").append(localException);
        }
        finally
        {
            if (localFileOutputStream != null)
            {
                try
                {
                    localFileOutputStream.close();
                }
                catch (Exception localException1)
                {
                }
            }
        }
        return bool;
    }

    public static boolean writeBytes(String paramString, byte[] paramArrayOfByte)
    {
        ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
        boolean bool = writeStream(paramString, localByteArrayInputStream);
        try
        {
            localByteArrayInputStream.close();
            return bool;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        return bool;
    }

    public static boolean deleteFiles(ArrayList paramArrayList)
    {
        boolean bool = true;
        for (int i = 0; i < paramArrayList.size(); i++)
            bool &= deleteFile((String)paramArrayList.get(i));
        return bool;
    }

    public static boolean deleteDirectory(String paramString)
    {
        File paramFile = new File(paramString);
        File[] arrayOfFile = paramFile.listFiles();
        if (arrayOfFile != null)
            for (int i = 0; i < arrayOfFile.length; i++)
            {
                File localFile = arrayOfFile[i];
                if (localFile.isDirectory())
                    deleteDirectory(localFile.getAbsolutePath());
                else if (localFile.exists())
                    deleteFileSafely(localFile);
            }
        if (paramFile.exists())
            deleteFileSafely(paramFile);
        return !paramFile.exists();
    }
    public static FileInputStream openFile(String pathName,String relPath) {
    	InputStream is = null;
		try {
			is = new ResourceInputStream(pathName + relPath);		
		} catch (Exception e) {
			 new StringBuilder("readFile() : Exception : ").append(e);
		}
		return (FileInputStream) is;
	}

   
    public static boolean createParentDirs(String paramString)
    {
        String str = null;
        int i = paramString.lastIndexOf("/");
        if (i != -1)
            str = paramString.substring(0, i);
        else
            return true;
        File localFile = new File(str);
        
        if (localFile.exists())
            return true;
        localFile.mkdirs();
        return localFile.exists();
    }

    public static boolean deleteFile(String paramString)
    {
        if (paramString == null)
            return false;
        File localFile = new File(paramString);
        if (localFile.exists())
            return localFile.delete();
        return false;
    }
}
