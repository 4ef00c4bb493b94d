package com.solderio.home.photomultiselect;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the pictures of the device's media store and groups them by album (bucket).
 */
public class NewAlbumHelper {

    private static NewAlbumHelper instance;

    private ContentResolver cr;
    private final HashMap<String, NewImageBucket> bucketList = new LinkedHashMap<String, NewImageBucket>();
    private final HashMap<String, String> thumbnailList = new HashMap<String, String>();
    private boolean hasBuildImagesBucketList = false;

    private NewAlbumHelper() {
    }

    public static synchronized NewAlbumHelper getHelper() {
        if (instance == null) {
            instance = new NewAlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        if (cr == null) {
            cr = context.getContentResolver();
        }
    }

    private void getThumbnail() {
        thumbnailList.clear();
        String[] projection = {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
        Cursor cur = null;
        try {
            cur = cr.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null);
            if (cur != null && cur.moveToFirst()) {
                int imageIdColumn = cur.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
                int dataColumn = cur.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
                do {
                    thumbnailList.put("" + cur.getInt(imageIdColumn), cur.getString(dataColumn));
                } while (cur.moveToNext());
            }
        } catch (Exception e) {
            // Thumbnails are optional; the full picture is shown instead.
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }

    private void buildImagesBucketList() {
        bucketList.clear();
        getThumbnail();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.SIZE};
        Cursor cur = null;
        try {
            cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cur != null && cur.moveToFirst()) {
                int idColumn = cur.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int pathColumn = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int bucketNameColumn = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int bucketIdColumn = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
                int modifiedColumn = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
                int sizeColumn = cur.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                do {
                    String path = cur.getString(pathColumn);
                    // Empty files and entries whose file is gone are left out.
                    if (TextUtils.isEmpty(path) || cur.getLong(sizeColumn) <= 0 || !new File(path).exists()) {
                        continue;
                    }
                    String id = cur.getString(idColumn);
                    String bucketId = cur.getString(bucketIdColumn);
                    NewImageBucket bucket = bucketList.get(bucketId);
                    if (bucket == null) {
                        bucket = new NewImageBucket();
                        bucket.bucketName = cur.getString(bucketNameColumn);
                        bucketList.put(bucketId, bucket);
                    }
                    bucket.count++;
                    NewImageItem imageItem = new NewImageItem();
                    imageItem.imageId = id;
                    imageItem.imagePath = path;
                    imageItem.thumbnailPath = thumbnailList.get(id);
                    imageItem.dateModified = cur.getLong(modifiedColumn);
                    bucket.imageList.add(imageItem);
                } while (cur.moveToNext());
            }
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        hasBuildImagesBucketList = true;
    }

    /**
     * The albums, each with its pictures. The store is read on the first call and again whenever
     * refresh is true.
     */
    public List<NewImageBucket> getImagesBucketList(boolean refresh) {
        if (refresh || !hasBuildImagesBucketList) {
            buildImagesBucketList();
        }
        return new ArrayList<NewImageBucket>(bucketList.values());
    }
}
