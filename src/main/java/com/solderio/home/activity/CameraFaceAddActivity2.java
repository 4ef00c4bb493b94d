package com.solderio.home.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.solderio.home.api.Debug;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Takes one face photo for FaceCollectionTeacherActivityNew with the device's camera (front camera
 * asked for). The photo comes back with result code FaceCollectionTeacherActivityNew.IMAGE: the
 * "imageUrl" extra holds a copy scaled to at most 1080 pixels a side, "imageUrlYuan" the original
 * shot. A missing camera gives VIDEO_FALL; cancelling the camera closes this screen with
 * RESULT_CANCELED.
 * <p>
 * Extras read: "type" (the result code to use, IMAGE by default), "from" and "parentId" (kept for
 * the caller; not needed here).
 */
public class CameraFaceAddActivity2 extends Activity {

    private static final String TAG = "CameraFaceAddActivity2";
    private static final int REQUEST_CAPTURE = 1;
    private static final int MAX_SIDE = 1080;
    private static final String STATE_PATH = "photoPath";

    private String mPhotoPath;
    private int mResultType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mResultType = getIntent().getIntExtra("type", FaceCollectionTeacherActivityNew.IMAGE);
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString(STATE_PATH);
            return;
        }
        openCamera();
    }

    private File photoDir() {
        File dir = getExternalFilesDir("face");
        if (dir == null) {
            dir = new File(getFilesDir(), "face");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private void openCamera() {
        File photo = new File(photoDir(), "face_" + System.currentTimeMillis() + ".jpg");
        mPhotoPath = photo.getAbsolutePath();
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photo);
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(photo);
        }
        capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Asks camera apps that honour it for the front camera.
        capture.putExtra("android.intent.extras.CAMERA_FACING", 1);
        capture.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
        capture.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            Debug.e(TAG, "no camera app");
            setResult(FaceCollectionTeacherActivityNew.VIDEO_FALL, new Intent());
            finish();
        } catch (IllegalArgumentException e) {
            Debug.e(TAG, "file provider not set up: " + e);
            setResult(FaceCollectionTeacherActivityNew.VIDEO_FALL, new Intent());
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PATH, mPhotoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        File photo = mPhotoPath == null ? null : new File(mPhotoPath);
        if (resultCode != RESULT_OK || photo == null || !photo.exists() || photo.length() == 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String scaled = scaleCopy(photo);
        Intent result = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", scaled != null ? scaled : mPhotoPath);
        bundle.putString("imageUrlYuan", mPhotoPath);
        result.putExtras(bundle);
        setResult(mResultType, result);
        finish();
    }

    /**
     * Writes a JPEG copy whose longer side is at most MAX_SIDE pixels; null when the shot cannot be
     * decoded.
     */
    private String scaleCopy(File photo) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(photo.getAbsolutePath(), opts);
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(w, h));
        if (scale < 1f) {
            Bitmap s = Bitmap.createScaledBitmap(bitmap, Math.round(w * scale), Math.round(h * scale), true);
            if (s != bitmap) {
                bitmap.recycle();
                bitmap = s;
            }
        }
        File out = new File(photoDir(), "scaled_" + photo.getName());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            return out.getAbsolutePath();
        } catch (Exception e) {
            Debug.e(TAG, "scale failed: " + e);
            return null;
        } finally {
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
