// Stand-in for Boxing (com.bilibili.boxing), the media picker: VideoMedia, a picked video.
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.BaseMedia;

/** A picked video, with its length in milliseconds when known. */
public class VideoMedia extends BaseMedia {

    private long mDuration;

    public VideoMedia(String id, String path) {
        super(id, path);
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public long getDuration() {
        return mDuration;
    }
}
