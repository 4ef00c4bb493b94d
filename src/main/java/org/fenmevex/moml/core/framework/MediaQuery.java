package org.fenmevex.moml.core.framework;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Queries the external MediaStore for images (index 0), audio (1) or video (2). Any other index
 * yields null.
 */
public final class MediaQuery {

	private Context	context	= null;

	public MediaQuery(final Context context) {
		this.context = context;
	}

	/**
	 * The context must be an Activity, because managedQuery is called on it; any other context
	 * throws ClassCastException. Rows come newest first by _ID. An index outside 0..2 returns a
	 * null cursor.
	 */
	private Cursor queryMedia(final int media_index) {
		Cursor cursor = null;
		String[] projection;
		Uri sourceUri = null;

		sourceUri = getSourceUriType(media_index);

		switch (media_index) {
			case 0:
				// The title column comes last in the projection; it is looked up by name when rows
				// are read.
				projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE, getTitleColumnType(media_index)};
				cursor = ((Activity) this.context).managedQuery(sourceUri, projection, null, null, MediaStore.Images.Media._ID + " DESC");
				break;
			case 1:
				projection = new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE, getTitleColumnType(media_index)};
				cursor = ((Activity) this.context).managedQuery(sourceUri, projection, null, null, MediaStore.Audio.Media._ID + " DESC");
				break;
			case 2:
				projection = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, getTitleColumnType(media_index)};
				cursor = ((Activity) this.context).managedQuery(sourceUri, projection, null, null, MediaStore.Video.Media._ID + " DESC");
				break;

			default:
				break;
		}

		return cursor;
	}

	private static String getTitleColumnType(int media_index) {
		String title_type = null;
		switch (media_index) {
			case 0:
				title_type = MediaStore.Images.Media.TITLE;
				break;
			case 1:
				title_type = MediaStore.Audio.Media.TITLE;
				break;
			case 2:
				title_type = MediaStore.Video.Media.TITLE;
				break;
		}
		return title_type;
	}

	private static String getDataColumnType(int media_index) {
		String data_type = null;
		switch (media_index) {
			case 0:
				data_type = MediaStore.Images.Media.DATA;
				break;
			case 1:
				data_type = MediaStore.Audio.Media.DATA;
				break;
			case 2:
				data_type = MediaStore.Video.Media.DATA;
				break;
		}
		return data_type;
	}

	private static Uri getSourceUriType(final int media_index) {
		Uri returnUri = null;
		switch (media_index) {
			case 0:
				returnUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				break;
			case 1:
				returnUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				break;
			case 2:
				returnUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				break;
			default:
				break;
		}
		return returnUri;
	}

	/**
	 * Returns [title, path] pairs. It returns null for a bad index or a null cursor, and an empty
	 * list when there are no rows.
	 */
	private ArrayList queryPaths(final int media_index) {
		ArrayList<String[]> returnList = null;

		if ((media_index < 0) || (media_index > 2)) {
			return returnList;
		}

		final Cursor cursor = queryMedia(media_index);

		if (cursor == null) {
			return null;
		}

		returnList = new ArrayList<String[]>();

		// moveToPosition(0) is false on an empty cursor, so the do/while never reads a row that
		// does not exist.
		if (cursor != null && cursor.moveToPosition(0)) {
			// A missing title column gives -1, whereas a missing data column throws
			// IllegalArgumentException.
			final int titleColumn = cursor.getColumnIndex(getTitleColumnType(media_index));
			final int dataColumn = cursor.getColumnIndexOrThrow(getDataColumnType(media_index));
			do {
				final String[] returnStrings = new String[2];
				returnStrings[0] = cursor.getString(titleColumn);
				returnStrings[1] = cursor.getString(dataColumn);

				returnList.add(returnStrings);
			} while (cursor.moveToNext());
			if (returnList.size() <= 0) {
			}
		}
		cursor.close();
		return returnList;
	}

	/**
	 * Returns the pairs formatted by ActionHistoryManager.formatList. Returns null for an index
	 * outside 0..2 or a failed query.
	 */
	public String getPathString(final int media_index) {
		String returnStr = null;

		if ((media_index < 0) || (media_index > 2)) {
			return returnStr;
		}

		final ArrayList<String[]> returnList = queryPaths(media_index);
		if (returnList != null && returnList.equals("") == false) {
			returnStr = ActionHistoryManager.formatList(returnList); // title/path pairs from queryPaths as one string
		}
		else {
			returnStr = null;
		}
		return returnStr;
	}
}
