// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk): MiPushClient, which ties a user account to the device's push channel.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Sets the user account pushes are addressed to. This stand-in reaches no push server: it keeps
 * the account in the app's preferences (file "mipush_stand_in") and logs that it did.
 */
public class MiPushClient {

    private static final String TAG = "MiPushClient";
    private static final String PREFS = "mipush_stand_in";

    private MiPushClient() {
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
        if (context == null || userAccount == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putString("user_account", userAccount).putString("category", category).apply();
        Log.i(TAG, "user account set locally; no push server in this build");
    }
}
