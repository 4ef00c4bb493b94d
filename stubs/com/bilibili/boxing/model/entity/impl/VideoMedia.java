// Stand-in for Boxing (com.bilibili.boxing), the media picker: VideoMedia, a picked video.
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.BaseMedia;

/** A picked video. */
public class VideoMedia extends BaseMedia {

    public VideoMedia(String id, String path) {
        super(id, path);
    }
}
