// Stand-in for Boxing (com.bilibili.boxing), the media picker: BaseMedia, one picked picture or video.
package com.bilibili.boxing.model.entity;

import java.io.Serializable;

/** A picked file: an id, its path on the device and its size in bytes. */
public abstract class BaseMedia implements Serializable {

    protected String mId;
    protected String mPath;
    protected long mSize;

    public BaseMedia(String id, String path) {
        mId = id;
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    /** The size in bytes (0 if unknown). */
    public long getSize() {
        return mSize;
    }

    public void setSize(long size) {
        mSize = size;
    }
}
