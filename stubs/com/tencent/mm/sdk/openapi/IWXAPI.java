// Stand-in for the old WeChat SDK (com.tencent.mm.sdk): IWXAPI, the app's handle on the WeChat app.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    /** Sends a request to the WeChat app; false if it was not sent. */
    boolean sendReq(BaseReq req);

    /** Passes a request or answer carried by the intent to the handler; false if the intent carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
