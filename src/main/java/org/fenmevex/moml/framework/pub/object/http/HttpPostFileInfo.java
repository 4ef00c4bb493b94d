/*
 * Describes one file to send as a multipart upload part: a form field key plus a storage path,
 * which is turned into an absolute local path through the context's resource file manager whenever
 * the content type or bytes are needed. HttpTransfer.writeFileParts reads the key, name, type and
 * contents from it for each part.
 */
package org.fenmevex.moml.framework.pub.object.http;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;
import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * 업로드할 파일 하나를 나타냄.
 *
 */
public class HttpPostFileInfo {
	private MOMLContext context;
	private String fileKey;
	private String filePath;

	/**
	 * A null or empty fileKey returns early, leaving fileKey and filePath null; a null filePath
	 * likewise leaves filePath unset.
	 */
	public HttpPostFileInfo(MOMLContext con, String fileKey, String filePath) {
		context = con;
		if (fileKey == null || fileKey.length() == 0) {
			return;
		}
		this.fileKey = fileKey;
		if (filePath != null) {
			this.filePath = filePath;
		}

	}

	public String getContentType() {
		String localPath 
		= context.getResFileManager().convertStoragePathToAbolutePath(filePath);
		// Guessed only from the resolved path's extension, so an unrecognised extension gives
		// null.
		return URLConnection.guessContentTypeFromName(localPath);
	}

	public byte[] getFileContents() {
		ByteArrayBuffer bab = new ByteArrayBuffer(0);
		FileInputStream fis = null;

		String localPath 
		= context.getResFileManager().convertStoragePathToAbolutePath(this.getFilePath());
		if (localPath == null) {
			return bab.toByteArray();
		}
		File file = new File(localPath);

		try {
			fis = new FileInputStream(file);

			// Reads in chunks of at most 1 MB sized by available(); a null resolved path or an
			// empty file gives an empty array, and an error is printed and returns whatever was
			// read so far.
			int nChunkSize = 1024*1024; // 1 MB
			int nbAvailable = fis.available ();
			int nbToRead = Math.min (nbAvailable, nChunkSize);

			byte[] data = new byte [nbToRead];
			int nbRead=0;

			while ( (nbRead = fis.read (data, 0, nbToRead)) > 0) {
				bab.append(data, 0, nbRead);
				nbAvailable = fis.available ();
				nbToRead = Math.min (nbAvailable, nChunkSize);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return bab.toByteArray();
	}


	public String getFileKey() {
		return fileKey;
	}

	public String getFileName() {
		// Example: "res:img/a.png" loses everything through the first colon to give "img/a.png",
		// then everything through the last slash to give "a.png".
		String fileName = this.filePath;
		int pos = fileName.indexOf(":");
		if (pos != -1) {
			fileName = fileName.substring(pos+1);
		}
		pos = fileName.lastIndexOf("/");
		if (pos != -1) {
			fileName = fileName.substring(pos + 1);
		}
		return fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
}
