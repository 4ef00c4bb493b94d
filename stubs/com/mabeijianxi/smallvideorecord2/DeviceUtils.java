// Stand-in for SmallVideoRecord2 (com.mabeijianxi.smallvideorecord2): DeviceUtils, device checks.
package com.mabeijianxi.smallvideorecord2;

import android.os.Build;

public class DeviceUtils {

    private DeviceUtils() {
    }

    /** True on a ZTE device (its phones keep external files under /sdcard-ext). */
    public static boolean isZte() {
        return "zte".equalsIgnoreCase(Build.MANUFACTURER) || Build.MODEL.toLowerCase().startsWith("zte");
    }
}
