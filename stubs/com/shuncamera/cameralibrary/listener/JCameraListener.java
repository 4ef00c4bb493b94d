// Stand-in for the camera module (com.shuncamera.cameralibrary, a JCameraView): JCameraListener, the photos and videos taken.
package com.shuncamera.cameralibrary.listener;

import android.graphics.Bitmap;

import java.io.File;

public interface JCameraListener {
    /** A photo was taken. */
    void captureSuccess(Bitmap bitmap);

    /** A photo was taken and saved as a JPEG file in the save folder. */
    void captureSuccess(Bitmap bitmap, File file);

    /** A video was recorded to the file at url; firstFrame is its first picture (null if it cannot be read). */
    void recordSuccess(String url, Bitmap firstFrame);
}
