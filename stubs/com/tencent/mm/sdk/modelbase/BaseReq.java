// Stand-in for the old WeChat SDK (com.tencent.mm.sdk): BaseReq, a request to or from the WeChat app.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

/** A request: its kind (getType), an id the sender chooses (transaction), and its fields as Bundle extras. */
public abstract class BaseReq {

    public static final String KEY_TYPE = "_wxapi_command_type";
    public static final String KEY_TRANSACTION = "_wxapi_basereq_transaction";
    public static final String KEY_OPENID = "_wxapi_basereq_openid";

    public String transaction;
    public String openId;

    public abstract int getType();

    /** True if the fields make a request that could be sent. */
    public abstract boolean checkArgs();

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putString(KEY_TRANSACTION, transaction);
        bundle.putString(KEY_OPENID, openId);
    }

    public void fromBundle(Bundle bundle) {
        transaction = bundle.getString(KEY_TRANSACTION);
        openId = bundle.getString(KEY_OPENID);
    }
}
