package org.fenmevex.moml.core.framework;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import org.fenmevex.moml.framework.pub.ui.MOMLUICamera;

/**
 * Gets the JPEG of a capture. It keeps the data and its rotation in the control, shows the picture
 * for review when autoReview asks for it, saves it when a savePath is set and fires
 * "onTakePicture". autoReview: 0 goes straight back to the live preview, a positive value shows
 * the picture for that many milliseconds, -1 keeps it until the camera is opened again.
 */
@SuppressWarnings("deprecation")
public final class PictureSaveCallback implements Camera.PictureCallback {
	private static final int NEXT_OPEN = 0;

	private MOMLUICamera momlCam;

	public PictureSaveCallback(MOMLUICamera momlCam) {
		this.momlCam = momlCam;
	}

	@Override
	public void onPictureTaken(byte[] data, final Camera camera) {
		MOMLUICamera.setPictureData(momlCam, data);

		CameraPreview preview = MOMLUICamera.getPreview(momlCam);
		boolean mirrored = false;
		int orientation = 0;
		if (preview != null && preview.getCameraId() >= 0) {
			try {
				Camera.CameraInfo info = new Camera.CameraInfo();
				Camera.getCameraInfo(preview.getCameraId(), info);
				mirrored = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
				orientation = info.orientation;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		orientation = (orientation + MOMLUICamera.getPendingRotation(momlCam)) % 360;
		MOMLUICamera.setMirrored(momlCam, mirrored);
		MOMLUICamera.setOrientation(momlCam, orientation);
		momlCam.setState(NEXT_OPEN);

		int autoReview = MOMLUICamera.readAutoReviewOf(momlCam);
		if (autoReview != 0 && data != null) {
			Bitmap review = decodeForReview(data, mirrored ? (360 - orientation) % 360 : orientation, mirrored);
			if (review != null) {
				MOMLUICamera.showBitmapOf(momlCam, review);
			}
		}
		if (autoReview == 0) {
			restartPreview(camera);
		} else if (autoReview > 0) {
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					MOMLUICamera.releaseBitmapOf(momlCam);
					if (momlCam.isOpen()) restartPreview(camera);
				}
			}, autoReview);
		}

		momlCam.savePicture();

		momlCam.dispatchEvent("onTakePicture", new ArrayList());
	}

	private static void restartPreview(Camera camera) {
		try {
			if (camera != null) camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Decodes at a sample size that keeps the picture near the control's size, then rotates and
	 * mirrors it as the sensor saw it and crops it to the control's aspect.
	 */
	private Bitmap decodeForReview(byte[] data, int rotation, boolean mirrored) {
		try {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
			int target = Math.max(1, Math.max(momlCam.getWidth(), momlCam.getHeight()));
			int sample = 1;
			while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= target) sample *= 2;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
			if (bitmap == null) return null;
			if (rotation != 0 || mirrored) {
				Matrix m = new Matrix();
				m.postRotate(rotation);
				if (mirrored) m.postScale(-1, 1);
				Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
				if (rotated != bitmap) bitmap.recycle();
				bitmap = rotated;
			}
			if (momlCam.getWidth() > 0 && momlCam.getHeight() > 0) {
				Bitmap cropped = momlCam.cropToAspect(bitmap);
				if (cropped != bitmap) bitmap.recycle();
				bitmap = cropped;
			}
			return bitmap;
		} catch (OutOfMemoryError e) {
			return null;
		}
	}
}
