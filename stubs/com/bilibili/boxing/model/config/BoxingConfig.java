// Stand-in for Boxing (com.bilibili.boxing), the media picker: BoxingConfig, what the picker picks.
package com.bilibili.boxing.model.config;

import java.io.Serializable;

/** The picker's mode (one picture, several pictures, or a video) and its options. */
public class BoxingConfig implements Serializable {

    public enum Mode {
        SINGLE_IMG, MULTI_IMG, VIDEO
    }

    private final Mode mode;
    private int videoDurationRes;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    /** The drawable shown with a video's length in the picker's list. */
    public BoxingConfig withVideoDurationRes(int res) {
        this.videoDurationRes = res;
        return this;
    }

    public int getVideoDurationRes() {
        return videoDurationRes;
    }
}
