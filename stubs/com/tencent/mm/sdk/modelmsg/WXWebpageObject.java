// Stand-in for the old WeChat SDK (com.tencent.mm.sdk): WXWebpageObject, a shared web page.
package com.tencent.mm.sdk.modelmsg;

/** A web page to share, by its address. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;

    public WXWebpageObject() {
    }

    @Override
    public int type() {
        return TYPE_URL;
    }

    @Override
    public boolean checkArgs() {
        return webpageUrl != null && webpageUrl.length() > 0 && webpageUrl.length() <= 10240;
    }
}
