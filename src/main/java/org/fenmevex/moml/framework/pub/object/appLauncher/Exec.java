package org.fenmevex.moml.framework.pub.object.appLauncher;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.object.appLauncher.AppLauncher.EXEC_TYPE;

/**
 * One kind of outside app the appLauncher object can start (recorder, cameras, albums). The
 * subclass reads the activity result into resultArgs as the result tag (the exec type name)
 * followed by the file's storage path; when anything was read, the launcher fires "onComplete"
 * with those arguments.
 */
public abstract class Exec
{
	protected boolean saveFile = true;
	protected String saveDir = null;
	protected ArrayList resultArgs = new ArrayList();
	protected String resultTag;

	public abstract void dispatchActivityResult(MOMLContext momlContext, BaseObject callbackObj, int requestCode, int resultCode, Intent data);

	public abstract EXEC_TYPE getExeType();

	/**
	 * Only image capture writes to a file it names itself; the others return null.
	 */
	public Uri getOutputUrl(MOMLContext momlContext) {
		return null;
	}

	public void setSaveFile(boolean saveFile) {
		this.saveFile = saveFile;
	}

	/**
	 * An empty path goes back to the default directory.
	 */
	public void setSavePath(String path) {
		this.saveDir = (path == null || path.length() == 0) ? null : path;
	}

	public void onActivityResult(MOMLContext momlContext, AppLauncher launcher, int requestCode, int resultCode, Intent data) {
		resultArgs = new ArrayList();
		resultTag = AppLauncher.getExecTypeStr(getExeType());
		dispatchActivityResult(momlContext, launcher, requestCode, resultCode, data);
		if (resultArgs.size() > 0 && launcher != null) {
			launcher.dispatchEvent("onComplete", resultArgs);
		}
	}

	/**
	 * Resolves a content URI to a file path through the media DATA column. A file URI gives its
	 * path; when nothing resolves, the URI text is returned.
	 */
	protected String getRealPathFromURI(MOMLContext momlContext, Uri contentUri) {
		if (contentUri == null) return null;
		if ("file".equalsIgnoreCase(contentUri.getScheme())) return contentUri.getPath();
		Cursor cursor = null;
		try {
			String[] proj = { MediaStore.MediaColumns.DATA };
			cursor = momlContext.getMomlView().getContext().getContentResolver().query(contentUri, proj, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				int column = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
				String path = cursor.getString(column);
				if (path != null) return path;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) cursor.close();
		}
		return contentUri.toString();
	}
}
