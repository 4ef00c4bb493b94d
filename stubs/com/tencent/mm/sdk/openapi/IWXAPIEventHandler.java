// Stand-in for the old WeChat SDK (com.tencent.mm.sdk): IWXAPIEventHandler, receives what handleIntent finds.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    /** A request from the WeChat app. */
    void onReq(BaseReq req);

    /** The WeChat app's answer to a request this app sent. */
    void onResp(BaseResp resp);
}
