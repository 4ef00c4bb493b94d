// Stand-in for Boxing (com.bilibili.boxing_impl), the media picker: BoxingActivity, the picker screen.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.model.entity.impl.VideoMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks media through Android's own picker (ACTION_GET_CONTENT for video/* or image/*, several
 * pictures in MULTI_IMG mode) and returns them as RESULT_OK with the list Boxing.getResult reads.
 * Each picked item is given by a file path: the media store's path when it has one, else a copy
 * of the content in the app's cache folder. Backing out of the picker gives RESULT_CANCELED.
 */
public class BoxingActivity extends Activity {

    private static final int REQUEST_PICK = 0xB0;

    private BoxingConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object c = getIntent().getSerializableExtra(Boxing.EXTRA_CONFIG);
        config = c instanceof BoxingConfig ? (BoxingConfig) c : new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.setType(isVideo() ? "video/*" : "image/*");
            if (config.getMode() == BoxingConfig.Mode.MULTI_IMG) {
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    private boolean isVideo() {
        return config.getMode() == BoxingConfig.Mode.VIDEO;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<BaseMedia> medias = new ArrayList<>();
        for (Uri uri : uris) {
            BaseMedia m = toMedia(uri);
            if (m != null) {
                medias.add(m);
            }
        }
        Intent result = new Intent();
        result.putExtra(Boxing.EXTRA_RESULT, medias);
        setResult(RESULT_OK, result);
        finish();
    }

    private BaseMedia toMedia(Uri uri) {
        String path = null;
        long size = -1;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            Cursor cursor = null;
            try {
                cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (data >= 0) {
                        path = cursor.getString(data);
                    }
                    int sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (sizeColumn >= 0 && !cursor.isNull(sizeColumn)) {
                        size = cursor.getLong(sizeColumn);
                    }
                }
            } catch (RuntimeException ignored) {
                // the provider gives no columns; copy the content below
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (path == null || !new File(path).canRead()) {
            path = copyToCache(uri);
        }
        if (path == null) {
            return null;
        }
        String id = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : path;
        BaseMedia media = isVideo() ? new VideoMedia(id, path) : new ImageMedia(id, path);
        media.setSize(size >= 0 ? size : new File(path).length());
        return media;
    }

    private String copyToCache(Uri uri) {
        File dir = new File(getCacheDir(), "boxing");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File out = new File(dir, System.currentTimeMillis() + (isVideo() ? ".mp4" : ".jpg"));
        InputStream in = null;
        OutputStream os = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getPath();
        } catch (IOException | SecurityException e) {
            out.delete();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException ignored) {
                // nothing more to do
            }
        }
    }
}
