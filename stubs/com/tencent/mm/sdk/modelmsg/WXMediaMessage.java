// Stand-in for the old WeChat SDK (com.tencent.mm.sdk): WXMediaMessage, the content of a share.
package com.tencent.mm.sdk.modelmsg;

/** A shared message: title, description, thumbnail bytes (JPEG/PNG, at most 32 KB) and the shared object. */
public class WXMediaMessage {

    /** The shared object (a web page, ...). */
    public interface IMediaObject {
        int TYPE_URL = 5;

        int type();

        boolean checkArgs();
    }

    public static final int THUMB_LENGTH_LIMIT = 32 * 1024;

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public boolean checkArgs() {
        if (thumbData != null && thumbData.length > THUMB_LENGTH_LIMIT) {
            return false;
        }
        return mediaObject != null && mediaObject.checkArgs();
    }
}
