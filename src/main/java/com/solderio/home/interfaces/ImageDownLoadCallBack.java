/*
 * Callback with one method for a downloaded File and one for a failed download.
 */
package com.solderio.home.interfaces;

import java.io.File;

public interface ImageDownLoadCallBack {
	public void onDownLoadSuccess(File file);
	public void onDownLoadFailed();
}
