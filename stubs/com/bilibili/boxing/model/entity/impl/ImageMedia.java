// Stand-in for Boxing (com.bilibili.boxing), the media picker: ImageMedia, a picked picture.
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.BaseMedia;

/** A picked picture; its thumbnail is the picture itself unless a smaller one is known. */
public class ImageMedia extends BaseMedia {

    private String mThumbnailPath;

    public ImageMedia(String id, String path) {
        super(id, path);
    }

    public void setThumbnailPath(String thumbnailPath) {
        mThumbnailPath = thumbnailPath;
    }

    public String getThumbnailPath() {
        return mThumbnailPath != null ? mThumbnailPath : mPath;
    }
}
