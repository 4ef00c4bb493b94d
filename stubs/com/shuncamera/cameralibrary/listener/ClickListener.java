// Stand-in for the camera module (com.shuncamera.cameralibrary, a JCameraView): ClickListener, a tap on one of the view's side buttons.
package com.shuncamera.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
