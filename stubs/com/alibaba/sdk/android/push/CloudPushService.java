// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): CloudPushService, the app's push channel.
package com.alibaba.sdk.android.push;

/** The push channel of this device: its id and whether it is on. */
public interface CloudPushService {

    /** The id the push service gave this device, or "" while it has none. */
    String getDeviceId();

    /** Answers "on" or "off" through the callback. */
    void checkPushChannelStatus(CommonCallback callback);

    void turnOnPushChannel(CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);
}
