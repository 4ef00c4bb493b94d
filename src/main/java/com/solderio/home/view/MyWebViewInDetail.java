package com.solderio.home.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the HTML body of a post, notice or agreement inside a detail page. setContent() wraps
 * the text in a page that fits the screen width (images scaled down, long words wrapped);
 * setMyWebViewClient() makes links open in the browser instead of inside the view.
 */
public class MyWebViewInDetail extends WebView {
    private static final String HEAD = "<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
            + "<style>body{margin:0;padding:0;word-wrap:break-word;word-break:break-all;color:#333333;font-size:15px;}"
            + "img{max-width:100%;height:auto;}table{max-width:100%;}</style></head><body>";
    private static final String FOOT = "</body></html>";

    public MyWebViewInDetail(Context context) {
        super(context);
        init();
    }

    public MyWebViewInDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyWebViewInDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setTextZoom(100);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * Shows html (null or "null" shows nothing).
     */
    public void setContent(String html) {
        if (html == null || "null".equals(html)) {
            html = "";
        }
        loadDataWithBaseURL(null, HEAD + html + FOOT, "text/html", "utf-8", null);
    }

    public void setMyWebViewClient(final Context context) {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null || url.startsWith("data:") || url.startsWith("about:")) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    return false;
                }
                return true;
            }
        });
    }
}
