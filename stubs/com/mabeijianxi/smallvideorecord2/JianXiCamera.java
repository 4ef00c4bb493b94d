// Stand-in for SmallVideoRecord2 (com.mabeijianxi.smallvideorecord2): JianXiCamera, the small-video recorder's settings.
package com.mabeijianxi.smallvideorecord2;

import java.io.File;

/** The small-video recorder's settings; only the video folder is used by the app. */
public class JianXiCamera {

    private JianXiCamera() {
    }

    /** Sets the folder recorded videos go into, making it if it is missing. */
    public static void setVideoCachePath(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
