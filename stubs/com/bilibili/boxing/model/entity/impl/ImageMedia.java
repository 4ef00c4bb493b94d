// Stand-in for Boxing (com.bilibili.boxing), the media picker: ImageMedia, a picked picture.
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.BaseMedia;

/** A picked picture; its thumbnail is the picture itself (the loader scales it down). */
public class ImageMedia extends BaseMedia {

    public ImageMedia(String id, String path) {
        super(id, path);
    }

    public String getThumbnailPath() {
        return mPath;
    }
}
