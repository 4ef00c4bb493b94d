package org.fenmevex.moml.core.framework;

import android.content.Context;

public final class MediaPathProvider {

	private MediaQuery	mediaQuery	= null;

	public MediaPathProvider(final Context context) {
		initQuery(context);
	}

	private void initQuery(final Context context) {
		if (mediaQuery != null) {
			mediaQuery = null;
		}
		mediaQuery = new MediaQuery(context);
	}

	/**
	 * mediaType must be exactly "image", "audio" or "video". Other text makes valueOf throw
	 * IllegalArgumentException, and null throws NullPointerException. The switch maps the names
	 * onto MediaQuery's indices 0..2.
	 */
	public String getMediaPaths(final String mediaType) {
		final MediaType selectedType = MediaType.valueOf(mediaType);
		int typeNum;
		String returnStr = null;

		switch (selectedType) {
			case image:
				typeNum = 0;
				break;
			case audio:
				typeNum = 1;
				break;
			case video:
				typeNum = 2;
				break;
			default:
				typeNum = -1;
				break;
		}
		if ((typeNum < 0) || (typeNum > 2)) {
			return returnStr;
		}
		returnStr = mediaQuery.getPathString(typeNum);
		return returnStr;
	}
}
