/*
 * Receives share results from the SDK. onCreate and onNewIntent hand the launching intent to the
 * shared AppContext.iwxapi, which calls back onReq or onResp on this activity. onResp shows a
 * toast when the error code is 0, forwards the code as text under WXSHARE through
 * NotifyMessageManager, and closes the activity.
 */
package com.solderio.home.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.tools.ToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {



    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        setContentView(R.layout.activity_aaa);
        AppContext.iwxapi.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent when the running activity is
        // reused rather than recreated.
        setIntent(intent);
        AppContext.iwxapi.handleIntent(intent, this);//必须调用此句话
    }


    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("ssssssss",""+resp.errCode);
        if (resp.errCode == 0){//分享回调
                ToastUtils.show(WXEntryActivity.this,"分享成功");
        }
        NotifyMessageManager.getInstance().sendNotifyMessage(NotifyMessageManager.WXSHARE, resp.errCode + "" );
        finish();

    }



}
