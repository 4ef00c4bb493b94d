// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): AndroidPopupActivity, opened from a push notification.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The screen a tapped push notification opens. When its intent carries a notice (the extras
 * EXTRA_TITLE, EXTRA_SUMMARY and EXTRA_EXT, the last a JSON object of the notice's extra fields),
 * onSysNoticeOpened gets the notice once the subclass's onCreate has run.
 */
public abstract class AndroidPopupActivity extends Activity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_EXT = "extraMap";

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState == null) {
            deliverNotice(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deliverNotice(intent);
    }

    private void deliverNotice(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_EXT)) {
            return;
        }
        Map<String, String> ext = new HashMap<>();
        String json = intent.getStringExtra(EXTRA_EXT);
        if (json != null && json.length() > 0) {
            try {
                JSONObject o = new JSONObject(json);
                Iterator<String> keys = o.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    ext.put(key, o.optString(key));
                }
            } catch (JSONException e) {
                return; // not a notice this screen can read
            }
        }
        onSysNoticeOpened(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY), ext);
    }
}
