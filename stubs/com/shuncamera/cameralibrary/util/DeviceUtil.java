// Stand-in for the camera module (com.shuncamera.cameralibrary, a JCameraView): DeviceUtil, a description of the device.
package com.shuncamera.cameralibrary.util;

import android.os.Build;

public class DeviceUtil {

    private DeviceUtil() {
    }

    /** The device's maker, model and Android version, e.g. "Xiaomi MI 8 (Android 10, SDK 29)". */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE
                + ", SDK " + Build.VERSION.SDK_INT + ")";
    }
}
