// Stand-in for the old WeChat SDK (com.tencent.mm.sdk): WXAPIFactory and the IWXAPI it makes.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * Makes the app's IWXAPI. This stand-in reaches no outside service: registerApp records the app
 * id, isWXAppInstalled asks Android's package manager whether the WeChat app is there, and
 * sendReq checks the request and then reports it as not sent (false), since nothing carries it to
 * WeChat. handleIntent reads an answer (or request) from an intent's extras, in the layout
 * BaseResp.toBundle writes, and passes it to the handler.
 */
public class WXAPIFactory {

    private static final String TAG = "WXAPIFactory";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiImpl(context, appId);
    }

    private static final class WXApiImpl implements IWXAPI {
        private final Context context;
        private String appId;
        private boolean registered;

        WXApiImpl(Context context, String appId) {
            this.context = context == null ? null : context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (appId == null || appId.length() == 0) {
                return false;
            }
            this.appId = appId;
            registered = true;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            if (context == null) {
                return false;
            }
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return isWXAppInstalled();
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !req.checkArgs()) {
                Log.w(TAG, "sendReq: invalid request");
                return false;
            }
            Log.i(TAG, "sendReq: type " + req.getType() + " for app " + appId + (registered ? "" : " (not registered)")
                    + " not sent: no WeChat connection in this build");
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null) {
                return false;
            }
            Bundle extras = intent.getExtras();
            if (extras == null || !extras.containsKey(BaseReq.KEY_TYPE)) {
                return false;
            }
            int type = extras.getInt(BaseReq.KEY_TYPE);
            if (extras.containsKey(BaseResp.KEY_ERRCODE)) {
                BaseResp resp;
                if (type == SendMessageToWX.COMMAND_TYPE) {
                    resp = new SendMessageToWX.Resp();
                } else if (type == com.tencent.mm.sdk.modelpay.PayReq.COMMAND_TYPE) {
                    resp = new PayResp();
                } else {
                    return false;
                }
                resp.fromBundle(extras);
                handler.onResp(resp);
                return true;
            }
            if (type == SendMessageToWX.COMMAND_TYPE) {
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.fromBundle(extras);
                req.scene = extras.getInt("_wxapi_sendmessagetowx_req_scene");
                handler.onReq(req);
                return true;
            }
            return false;
        }
    }
}
