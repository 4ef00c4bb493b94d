/*
 * Receives payment results the same way: the shared AppContext.iwxapi parses each launching intent
 * and calls onResp, which forwards the error code as text under WXPAY through NotifyMessageManager
 * and then finishes. It also declares NotifyMessage, the set of callbacks that
 * NotifyMessageManager invokes, with one method per notification type.
 */
package com.solderio.home.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aaa);


        AppContext.iwxapi.handleIntent(getIntent(), this);
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        AppContext.iwxapi.handleIntent(intent, this);//必须调用此句话
    }

    @Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.e("WXPayEntryActivity","onPayFinish, errCode = " + resp.errCode);
		NotifyMessageManager.getInstance().sendNotifyMessage(NotifyMessageManager.WXPAY, resp.errCode + "" );
		finish();
	}
	
	/**
	 * Implementers register through NotifyMessageManager.setNotifyMessage; from the two activities
	 * here, message is resp.errCode written as a decimal string.
	 */
	public interface NotifyMessage{
		 public void sendMessage(String message);
	     public void sendShare2WXMessage(String message);
	     public void sendShare2NaughtyCircle(String message);
	}
}
