package org.fenmevex.moml.core.framework;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.fenmevex.moml.framework.pub.core.MOMLActivityResultHandler;

/**
 * Hands the file a page asked for (input type=file) back to the page. The picked content URI, or
 * the photo the camera wrote to the chooser's capture path, goes to the pending callback; a cancel
 * gives null so the page can ask again. A new photo is also announced to the media scanner.
 */
public final class FileChooserResultListener extends MOMLActivityResultHandler {
	private final FileChooserChromeClient client;
	private final Activity activity;

	public FileChooserResultListener(FileChooserChromeClient client, Activity activity) {
		this.client = client;
		this.activity = activity;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (client.filePathCallback == null) return;
		Uri result = null;
		if (resultCode == Activity.RESULT_OK) {
			result = intent != null ? intent.getData() : null;
			if (result == null && client.cameraFilePath != null) {
				File photo = new File(client.cameraFilePath);
				if (photo.exists()) {
					result = Uri.fromFile(photo);
					activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
				}
			}
		}
		client.filePathCallback.onReceiveValue(result);
		client.filePathCallback = null;
		client.fallbackToChooser = false;
	}
}
