/*
 * Applies fixed settings to a WebView in one static call: default font size 15, JavaScript on,
 * zoom supported, file access allowed, password saving off and UTF-8 as the default text encoding.
 * It also hides the on-screen zoom buttons.
 */
package com.solderio.home.habit.utils;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

public class WebSettingYys {
	public static void settingKing(WebView mWebView) {
		WebSettings settings = mWebView.getSettings();
		settings.setDefaultFontSize(15);
        //支持JavaScript
        settings.setJavaScriptEnabled(true);
        //设置可以支持缩放
        settings.setSupportZoom(true);

        settings.setAllowFileAccess(true);
        settings.setSavePassword(false);
        settings.setDefaultTextEncodingName("UTF-8");

        //隐藏缩放控件
        int sysVersion = Build.VERSION.SDK_INT;
        // setDisplayZoomControls was added in API level 11, so older versions hide the controls
        // through a ZoomButtonsController.
        if (sysVersion >= 11) {
            settings.setDisplayZoomControls(false);
        } else {
            ZoomButtonsController zoomButtonsController = new ZoomButtonsController(mWebView);
            zoomButtonsController.getZoomControls().setVisibility(View.GONE);
        }
	}

}
