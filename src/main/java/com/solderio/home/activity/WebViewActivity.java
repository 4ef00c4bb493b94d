/*
 * Shows one web page under a title bar. start puts a URL and a title into the intent. onCreate
 * inflates the layout, injects the views, reads those extras and then sets up the WebView.
 * JavaScript is enabled, page alerts appear as native dialogs, and every navigation the page
 * starts is loaded back into the same WebView. Both the hardware back key and the back view finish
 * the activity instead of stepping back through the web history.
 */
package com.solderio.home.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.base.BaseActivity;

public class WebViewActivity extends BaseActivity {
    private static int FILECHOOSER_RESULTCODE = 1;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private String url;
    private String title;
    /**
     * start and initParams must use these same keys, or the extras come back null.
     */
    private static String URL = "url";
    private static String TITLE = "title";
    public WebView tv_content;
    public TextView textView1;
    public TextView tv_back;

    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra(URL, url);
        starter.putExtra(TITLE,title);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_activity);
        ButterKnife.inject(this);
        // initParams has to run before initView, because initView reads url and title.
        initParams();
        initView();
    }

    private void initParams() {
        Intent intent = getIntent();
        url = intent.getStringExtra(URL);
        title = intent.getStringExtra(TITLE);
    }

    private void initView() {
        textView1.setText(title);
        tv_content.getSettings().setJavaScriptEnabled(true);
        tv_content.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String pageUrl, String message,
                                     JsResult result) {
                new AlertDialog.Builder(view.getContext())
                        .setTitle("对话框").setMessage(message)
                        .setPositiveButton("确定", null).show();
                // Confirming right away unblocks the page's script without waiting for the dialog
                // to be dismissed. Returning true stops the WebView from showing its own alert as
                // well.
                result.confirm();
                return true;
            }
        });
        tv_content.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        tv_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) // 重定向
            {
                // Loading the URL here and returning true keeps redirects and clicked links inside
                // this WebView rather than handing them to another app.
                view.loadUrl(url); // 在加载此url
                return true;
            }
        });
        tv_content.loadUrl(url);
    }

    public void close(View view){
        finish();
    }

    @Override
    public void onBackPressed() {
        // close ignores its argument, so null is enough here. The activity finishes even if the
        // WebView has pages it could go back to.
        close(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
