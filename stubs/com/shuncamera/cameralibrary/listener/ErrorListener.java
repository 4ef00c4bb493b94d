// Stand-in for the camera module (com.shuncamera.cameralibrary, a JCameraView): ErrorListener, camera and microphone failures.
package com.shuncamera.cameralibrary.listener;

public interface ErrorListener {
    /** The camera could not be opened or used. */
    void onError();

    /** Recording could not start: no microphone permission, or the camera or microphone is in use. */
    void AudioPermissionError();
}
