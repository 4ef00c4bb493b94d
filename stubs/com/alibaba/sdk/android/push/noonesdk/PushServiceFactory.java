// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): PushServiceFactory, gives the CloudPushService.
package com.alibaba.sdk.android.push.noonesdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

/**
 * Gives the app's one CloudPushService. This stand-in reaches no push server: the device is never
 * registered, so its id is "" (the app then skips uploading it); the channel switch is kept in
 * memory (on until turned off) and every answer comes back on the main thread, as the SDK's would.
 */
public class PushServiceFactory {

    private static CloudPushService service;

    private PushServiceFactory() {
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (service == null) {
            service = new LocalPushService();
        }
        return service;
    }

    private static final class LocalPushService implements CloudPushService {
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile boolean channelOn = true;

        @Override
        public String getDeviceId() {
            return "";
        }

        @Override
        public void checkPushChannelStatus(final CommonCallback callback) {
            final String status = channelOn ? "on" : "off";
            answer(callback, status);
        }

        @Override
        public void turnOnPushChannel(CommonCallback callback) {
            channelOn = true;
            answer(callback, "success");
        }

        @Override
        public void turnOffPushChannel(CommonCallback callback) {
            channelOn = false;
            answer(callback, "success");
        }

        private void answer(final CommonCallback callback, final String response) {
            if (callback == null) {
                return;
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(response);
                }
            });
        }
    }
}
