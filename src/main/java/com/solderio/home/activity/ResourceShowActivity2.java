/*
 * Full-screen WebView screen that loads either a URL or an HTML string from its launch Intent and
 * exposes a JavaScript bridge named weChat to the page. Callers launch it through the start
 * overloads, whose extras initParams reads; init then uses them to set up the WebView, the title
 * bar and the WebView clients. Page scripts call JavascriptHandler to share or pay through the
 * WeChat SDK, open other activities or a companion app, or go back or close. Replies reach the
 * page as javascript: URLs sent by the NotifyMessage callbacks that onCreate registers. close()
 * destroys the WebView and nulls the field, so later callbacks check for null.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.URLs;
import com.solderio.home.habit.HabitDetailActivity;
import com.solderio.home.habit.HabitMainActivity;
import com.solderio.home.interfaces.WebViewLongClick;
import com.solderio.home.tools.AppInnerDownLoder;
import com.solderio.home.tools.UIHelper;
import com.solderio.home.wxapi.NotifyMessageManager;
import com.solderio.home.wxapi.WXPayEntryActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceShowActivity2 extends BaseFragmentActivity implements WXPayEntryActivity.NotifyMessage {

    /**
     * Request codes for the two file-chooser paths. onActivityResult uses them to decide whether
     * the pending single-Uri callback or the Uri-array callback receives the chosen file.
     */
    private static final int FILECHOOSER_RESULTCODE_4X = 0X001;
    private static final int FILECHOOSER_RESULTCODE_5X = 0X002;
    /**
     * Intent extra keys shared by the start overloads, initParams and openAMSWebView. Writer and
     * reader must use the same key, or the value reads back as null.
     */
    private static       String URL                    = "url";
    private static       String TITLE                  = "title";
    private static       String CONTENT                = "content";
    public      RelativeLayout      rl_title;
    private static String      ISSHOWTITTLEMY          = "IsShowTittle";
    /**
     * Controls whether the title bar is shown. It is read with a default of true, so the bar is
     * hidden only when a launcher sets the extra to false.
     */
    private        boolean     isShowTittle;
    /**
     * Comes from the "isYear" extra, which no start overload sets. When it is true, onPageFinished
     * decides again on every loaded page whether the title bar is visible.
     */
    private        boolean  isYear;
    public      WebView webview;
    /**
     * Pending callback for the pre-Lollipop chooser path. While it is non-null, openFileChooser
     * refuses any new pick until onActivityResult answers the callback and clears it.
     */
    private ValueCallback<Uri> mUploadMessage;
    public      TextView         textView1;
    private     String          url;
    private     String          title;
    private     String          content;
    public      TextView         tv_back;
    public      TextView         tv_back2;
    /**
     * Pending callback for the onShowFileChooser path; onActivityResult answers it once and then
     * clears it.
     */
    private     ValueCallback<Uri[]>         mUploadMessageArr;
    private DialogFragment progressDialog;

    /**
     * Launches the screen on a URL with a title. The title bar stays visible because
     * ISSHOWTITTLEMY is not set.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, ResourceShowActivity2.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, String title, boolean isShowTittle) {
        Intent intent = new Intent(context, ResourceShowActivity2.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(ISSHOWTITTLEMY, isShowTittle);
        context.startActivity(intent);
    }
    /**
     * Passes HTML under CONTENT. init then renders that string, and the URL extra is not loaded.
     */
    public static void start(Context context, String url, String title, String content) {
        Intent intent = new Intent(context, ResourceShowActivity2.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(CONTENT, content);
        context.startActivity(intent);
    }
    private Context      mContext;
    /**
     * Created by initHandler and passed to ApiClient.openAMS, so a reply can come back as a
     * Message.
     */
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // The layout must be set before ButterKnife.inject, because inject looks the views up in
        // it. Injection must happen before init, which uses those fields. initParams also runs
        // before init, because init reads title, isShowTittle and content.
        setContentView(R.layout.activity_resource_show);
        ButterKnife.inject(this);
        mContext = this;
        initHandler();
        initParams();
        init();
        initWX();
        // Registers this activity as the NotifyMessage receiver, so sendMessage,
        // sendShare2WXMessage and sendShare2NaughtyCircle can reach it and forward their values to
        // the page.
        NotifyMessageManager.getInstance().setNotifyMessage(this);
    }

    /**
     * 初始化去微信相关的api
     */
    private IWXAPI iwxapi;

    /**
     * Creates the WeChat API object used by the bridge's share and pay methods and registers the
     * app id with it. The same id is set on every PayReq.
     */
    private void initWX() {
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");
    }

    private void initParams() {
        Intent intent = getIntent();
        url = intent.getStringExtra(URL);
        Log.e("url",url);
        title = intent.getStringExtra(TITLE);
        content = intent.getStringExtra(CONTENT);
        // Both boolean extras have defaults: a missing ISSHOWTITTLEMY shows the title bar, and a
        // missing isYear leaves the bar alone after page loads.
        isShowTittle = intent.getBooleanExtra(ISSHOWTITTLEMY, true);
        isYear        = intent.getBooleanExtra("isYear", false);
    }

    private void init() {
        rl_title.setVisibility(isShowTittle ? View.VISIBLE : View.GONE);
        textView1.setText(title);
        // JavaScript and DOM storage must be enabled for the weChat bridge and for the page
        // scripts. Wide viewport together with overview mode fits the page width to the screen.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        // Every download the page starts is handed to AppInnerDownLoder together with a file name;
        // the user agent, content disposition, mime type and length arguments go unused.
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                new AppInnerDownLoder(mContext, s, s.substring(s.lastIndexOf("/") + 1)).downLoadApk2();
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            // A page alert() becomes a short toast. result.confirm() releases the script waiting
            // on the alert, and returning true stops the default dialog from appearing.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
                result.confirm();
                return true;
            }

            // Called on API 21 and later. It stores the callback and opens a chooser limited to
            // images; returning true tells the WebView that the callback will be answered.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadMessageArr = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_5X);
                return true;
            }

            // These overloads are not in the public WebChromeClient API, which is why they carry
            // no @Override; older WebViews call them by name. All of them end in the two-argument
            // form, which ignores acceptType and capture and always asks for images.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType) {
                // When a pick is already pending, its callback is kept and this request is dropped
                // without an answer.
                if (mUploadMessage != null) return;
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "选择上传文件"), FILECHOOSER_RESULTCODE_4X);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg, acceptType);
            }
        });
        // setMixedContentMode exists only from API 21. Compatibility mode lets an HTTPS page load
        // some HTTP content.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The weChat bridge is for the pages of the host this screen was given: a link to
                // another host (or from a text page) opens outside, not in this WebView.
                if (UIHelper.openOtherSiteOutside(view, ResourceShowActivity2.this.url, url)) {
                    return true;
                }
                // The second back button appears when a link leaves the launch URL and hides when
                // a link leads back to it. Returning false lets this WebView load the link itself.
                if (ResourceShowActivity2.this.url.equals(url)) {
                    tv_back2.setVisibility(View.GONE);
                } else {
                    tv_back2.setVisibility(View.VISIBLE);
                }
                return false;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // With isYear set, each finished page decides the title bar: a URL containing
                // "name" shows it, and any other URL hides it.
                if (isYear) {
                    rl_title.setVisibility(url.contains("name") ? View.VISIBLE : View.GONE);
                }
                super.onPageFinished(view, url);
            }
        });
        // Long presses go to WebViewLongClick, which is given the context, the WebView and this
        // activity.
        webview.setOnLongClickListener(new WebViewLongClick(mContext, webview, this));
        // The handler becomes window.weChat in the page; only its @JavascriptInterface methods can
        // be called from scripts.
        webview.addJavascriptInterface(new JavascriptHandler(), "weChat");
        // Inline content takes precedence over the URL. With a null base URL, relative links in
        // the HTML have nothing to resolve against.
        if (content != null) {
            webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else {
            webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // canGoBackOrForward(-2) checks, before the step back is taken, whether two steps back
        // exist. With history A, B, C at C it returns true, so the second back button stays
        // visible on B. At B it returns false, and the button hides as A, the start page, comes
        // up.
        if (webview.canGoBackOrForward(-2)) {
            tv_back2.setVisibility(View.VISIBLE);
        } else {
            tv_back2.setVisibility(View.GONE);
        }
        // The hardware back key walks back through the WebView history first and closes the screen
        // only when no history is left.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            close();
        }
    }

    @Override
    protected void onDestroy() {
        // close() finishes the activity and destroys the WebView. When it has already run, it
        // finds webview null and only calls finish().
        close();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Whichever chooser path is pending gets exactly one answer, and then its field is cleared
        // so a later pick can start. A cancelled pick or missing data sends null on the old path
        // and an empty array on the new one.
        if (requestCode == FILECHOOSER_RESULTCODE_4X) {
            if (null == mUploadMessage) return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;

        } else if (requestCode == FILECHOOSER_RESULTCODE_5X) {
            if (null == mUploadMessageArr) return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (result != null) {
                mUploadMessageArr.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageArr.onReceiveValue(new Uri[0]);
            }
            mUploadMessageArr = null;
        }
    }

    public void onClick(View view) {
        // Called through the listeners set in the view injector. tv_back always closes the screen;
        // tv_back2 steps back one page and updates its own visibility the same way onBackPressed
        // does.
        switch (view.getId()) {
            case R.id.tv_back: {
                close();
            }
            break;
            case R.id.tv_back2:
                if (webview.canGoBackOrForward(-2)) {
                    tv_back2.setVisibility(View.VISIBLE);
                } else {
                    tv_back2.setVisibility(View.GONE);
                }
                if (webview.canGoBack()) {
                    webview.goBack();
                }
                break;
        }
    }

    /**
     * Encodes the bitmap as PNG and returns the bytes; PNG is lossless, so the quality value of
     * 100 has no effect. With needRecycle true, the bitmap is recycled after encoding.
     */
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream does nothing, and toByteArray has already copied the
            // bytes out.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * These methods run on the WebView's JavaScript bridge thread rather than the UI thread, which
     * is why the ones that touch views post their work with runOnUiThread.
     */
    private class JavascriptHandler {
        @JavascriptInterface
        public String getToken() {
            // Returns to the page whatever ApiClient.getToken gives for the application context.
            return ApiClient.getToken(AppContext.appContext);
        }

        @JavascriptInterface
        public void join() {
            // Only sets a static flag on MainActivity; this screen is neither reloaded nor closed.
            MainActivity.isShowYearStyle = true;
        }

        @JavascriptInterface
        public void setTitle(final String title) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    textView1.setText(title);
                }
            });
        }

        @JavascriptInterface
        public void back() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Works like the back key: steps back in the page history, or closes the
                    // screen when no history remains.
                    if (webview.canGoBack()) {
                        webview.goBack();
                    } else {
                        ResourceShowActivity2.this.close();
                    }
                }
            });
        }

        @JavascriptInterface
        public void close() {
            ResourceShowActivity2.this.close();
        }

        @JavascriptInterface
        public void share(String title, String desc, String url, int key, String bitmapUrl) {
            // Sharing needs the WeChat client. Without it, the user sees a toast and nothing is
            // sent.
            if (!iwxapi.isWXAppInstalled()) {
                Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                return;
            }

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = desc;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the transaction id for this request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // key is passed through unchanged as the scene, so the page chooses where the share
            // goes.
            req.scene = key;
            AppContext                         appContext    = (AppContext) getApplicationContext();
            DisplayImageOptions                options       = appContext.getOptions(0);
            // loadImageSync blocks until the image is fetched, which works here because bridge
            // calls run off the UI thread. If the load fails, the share is sent without a
            // thumbnail.
            Bitmap                             loadedImage   = ImageLoader.getInstance().loadImageSync(bitmapUrl, options);
            if (loadedImage != null) {
                // The thumbnail is scaled to 120 by 120 pixels before PNG encoding.
                Bitmap                         bmp           = Bitmap.createScaledBitmap(loadedImage, 120, 120, true);
                msg.thumbData = bmpToByteArray(bmp, true);
                loadedImage.recycle();
                bmp.recycle();
            }
            iwxapi.sendReq(req);
        }

        @JavascriptInterface
        public void pay(String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
            // Both checks run before the request is built. A missing client, or a client without
            // the payment API, produces a toast and no request.
            if (!iwxapi.isWXAppInstalled()) {
                Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!iwxapi.isWXAppSupportAPI()) {
                Toast.makeText(mContext, "当前微信版本不支持微信支付", Toast.LENGTH_SHORT).show();
                return;
            }
            // The page supplies the signed order fields, while the app id and partner id are fixed
            // here. The result reaches the page through WxPayCallBack, called from getResult or
            // from sendMessage.
            PayReq request = new PayReq();
            request.appId = "YOUR_WX_APP_ID";
            request.partnerId = "YOUR_WX_PARTNER_ID";
            request.prepayId = prepayId;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.packageValue = packageValue;
            request.sign = sign;
            iwxapi.sendReq(request);
        }

        /**
         * 微信回调支付结果接口
         */
        @JavascriptInterface
        public void getResult() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Passes a fixed 0 to the page's WxPayCallBack and shows the success toast.
                    webview.loadUrl("javascript: WxPayCallBack(0)");
                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @JavascriptInterface
        public void openShangXueTao() {
            // Ends the screen with a result code. The code reaches only a caller that started this
            // screen with startActivityForResult.
            ResourceShowActivity2.this.setResult(6666);
            ResourceShowActivity2.this.finish();
        }

        @JavascriptInterface
        public void openMe() {
            ResourceShowActivity2.this.setResult(8888);
            ResourceShowActivity2.this.finish();
        }

        @JavascriptInterface
        public void openMyInfoActivity() {
            Intent intent = new Intent(mContext, MyInfoActivity.class);
            // The crystal count of mUser is passed as a string extra.
            intent.putExtra("crystal", mUser.getCrystalCount() + "");
            startActivity(intent);
        }

        @JavascriptInterface
        public void shareToNaughtyCircle(String title, String content, String imgUrl, String url, String fromType) {
            // The five-argument form passes -1 as selectedId.
            shareToNaughtyCircle(title, content, imgUrl, url, fromType, -1);
        }

        @JavascriptInterface
        public void shareToNaughtyCircle(String title, String content, String imgUrl, String url, String fromType, int selectedId) {
            Intent intent = new Intent(mContext, ShareToNaughtyCircleActivity.class);
            intent.putExtra("selectedId", selectedId);
            intent.putExtra("title", title);
            intent.putExtra("content", content);
            intent.putExtra("imgUrl", imgUrl);
            intent.putExtra("url", url);
            intent.putExtra("fromType", fromType);
            mContext.startActivity(intent);
        }

        @JavascriptInterface
        public void openCrystalRecordActivity() {
            Intent intent = new Intent(mContext, CrystalRecordActivity.class);
            startActivity(intent);
        }

        /**
         * Each no-argument open method below calls its String overload with an empty string, so
         * pages may call either form.
         */
        @JavascriptInterface
        public void openNaughtyCirclePublishActivity() {
            openNaughtyCirclePublishActivity("");
        }

        @JavascriptInterface
        public void openNaughtyCirclePublishActivity(String content) {
            Intent   intent = new Intent(mContext, NaughtyCirclePublishActivity.class);
            Bundle   bundle = new Bundle();
            String[] mTitles = { "淘气圈" };
            bundle.putSerializable("title", mTitles[0]);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openBabyAtHomeActivity() {
            openBabyAtHomeActivity("");
        }

        @JavascriptInterface
        public void openBabyAtHomeActivity(String content) {
            Intent intent = new Intent(mContext, BabyAtHomeActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openBabyAtNurseryActivity() {
            openBabyAtNurseryActivity("");
        }

        @JavascriptInterface
        public void openBabyAtNurseryActivity(String content) {
            Intent intent = new Intent(mContext, BabyAtNurseryActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openBabyTreasurePublishActivity() {
            openBabyTreasurePublishActivity("");
        }

        @JavascriptInterface
        public void openBabyTreasurePublishActivity(String content) {
            Intent intent = new Intent(mContext, ActivitysPublishActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openBabyTreasureActivity() {
            openBabyTreasureActivity("");
        }

        @JavascriptInterface
        public void openBabyTreasureActivity(String content) {
            Intent intent = new Intent(mContext, BabyTreasureReadActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openBabyAtNurseryAddFirstActivity() {
            openBabyAtNurseryAddFirstActivity("");
        }

        @JavascriptInterface
        public void openBabyAtNurseryAddFirstActivity(String content) {
            Intent intent = new Intent(mContext, BabyAtNurseryPulishActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openBabyAtHomePubLishActivity() {
            openBabyAtHomePubLishActivity("");
        }

        @JavascriptInterface
        public void openBabyAtHomePubLishActivity(String content) {
            Intent intent = new Intent(mContext, BabyAtHomePubLishActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openHabitMainActivity() {
            Intent intent = new Intent(mContext, HabitMainActivity.class);
            startActivity(intent);
        }

        /**
         * Opens the habit detail with isShowQD set to the string "true" and back2Detail set to
         * false.
         */
        @JavascriptInterface
        public void openHabitDetailActivity(String customId) {
            Intent intent = new Intent(mContext, HabitDetailActivity.class);
            intent.putExtra("customId", customId);
            intent.putExtra("isShowQD", "true");
            intent.putExtra("back2Detail", false);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openNaughtyCircleActivity() {
            Intent intent = new Intent(mContext, NaughtyCircleActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openNaughtyCircleDetailsActivity(String docId) {
            // docId must be a decimal integer string; otherwise Integer.parseInt throws
            // NumberFormatException, e.g. for "12a". The detail screen receives a NaughtyCircle
            // holding only that id, together with the year category and this class's name.
            Intent intent2 = new Intent(mContext, NaughtyCircleAnaDetailActivity.class);
            NaughtyCircle temp = new NaughtyCircle();
            temp.setDocId(Integer.parseInt(docId));
            intent2.putExtra("detail", temp);
            intent2.putExtra("selectedId", URLs.NAUGHTY_CIRCLE_TYPE_YEAR);
            intent2.putExtra("class", ResourceShowActivity2.class.getName());
            startActivity(intent2);
        }

        @JavascriptInterface
        public void openBbsPublishActivity() {
            openBbsPublishActivity("");
        }

        /**
         * Num is passed as InfoType, together with flag true and SelectableInfoType false.
         */
        @JavascriptInterface
        public void openBbsPublishActivity(String Num) {
            Intent intent = new Intent(mContext, BbsPublishActivity.class);
            intent.putExtra("InfoType", Num);
            intent.putExtra("flag", true);
            intent.putExtra("SelectableInfoType", false);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openPaternityExplorationActivity() {
            // For the one role id tested here, the companion app is opened with action 4 and store
            // type 0 instead of the exploration screen.
            if (mUser.getRoleId() == 16) {
                openAMS(4, 0);
            } else {
                Intent intent = new Intent(mContext, PaternityExplorationActivity.class);
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void openAMSCard(int number, String name) {
            // When the companion package is installed, it receives a JSON request; e.g. number 2
            // and name "A" give type 1, jypt_action 3 and level {number 2, name "A"}. Otherwise
            // openAMSWebView shows its web page in a new instance of this screen.
            if (isAppInstalled(mContext, "com.solderio.aimoshu")) {
                JSONObject obj = new JSONObject();
                JSONObject level = new JSONObject();
                try {
                    obj.put("type", 1);
                    obj.put("jypt_action", 3);
                    level.put("number", number);
                    level.put("name", name);
                    obj.put("level", level);
                    ApiClient.openAMS(mAppContext, "YOUR_AMS_APP_KEY", obj, handler);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                openAMSWebView();
            }
        }

        @JavascriptInterface
        public void openAMS(int action) {
            openAMS(action, 0);
        }

        /**
         * The one-argument form uses store type 0. Both fields go to ApiClient.openAMS along with
         * handler, whose dispatchMessage passes a reply on to the companion app.
         */
        @JavascriptInterface
        public void openAMS(int action, int storeType) {
            if (isAppInstalled(mContext, "com.solderio.aimoshu")) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("jypt_action", action);
                    obj.put("storeType", storeType);
                    ApiClient.openAMS(mAppContext, "YOUR_AMS_APP_KEY", obj, handler);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                openAMSWebView();
            }
        }
    }

    /**
     * Loading an empty page first stops the current content, and the view is detached from its
     * parent before destroy(). Setting webview to null makes sendMessage and the other callbacks
     * skip it afterwards. If any step throws, the activity is still finished.
     */
    private void close() {
        if (webview != null) {
            try {
                webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                ViewGroup vg = (ViewGroup) webview.getParent();
                if (vg != null) {
                    vg.removeView(webview);
                }
                webview.clearCache(true);
                webview.clearHistory();
                webview.removeAllViews();
                webview.destroy();
                webview = null;
                finish();
            } catch (Exception e) {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 微信回调支付结果接口
     */
    @Override
    public void sendMessage(final String msg) {
        // The javascript: URL is loaded on the UI thread, where the WebView must be used. msg is
        // inserted as written, so the page reads it as a JavaScript expression, e.g. 0 gives
        // WxPayCallBack(0).
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webview != null)
                    webview.loadUrl("javascript: WxPayCallBack(" + msg + ")");
            }
        });
    }

    /**
     * 微信回调分享接口
     */
    @Override
    public void sendShare2WXMessage(final String msg) {
        // Same pattern, calling the page's WxShareCallBack with msg.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webview != null)
                    webview.loadUrl("javascript: WxShareCallBack(" + msg + ")");
            }
        });
    }

    @Override
    public void sendShare2NaughtyCircle(final String msg) {
        // Same pattern, calling the page's NcShareCallBack with msg.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webview != null)
                    webview.loadUrl("javascript: NcShareCallBack(" + msg + ")");
            }
        });
    }

    /**
     * Used when the companion app is missing: a new instance of this screen opens URLs.IMS with a
     * fixed title, using the same extra keys as start.
     */
    private void openAMSWebView() {

        Intent intent = new Intent(mContext, ResourceShowActivity2.class);
        intent.putExtra(ResourceShowActivity2.URL, URLs.IMS);
        intent.putExtra(ResourceShowActivity2.TITLE, "爱魔数");
        mContext.startActivity(intent);
    }

    /**
     * Gathers the names of all installed packages and tests membership, so a null package list
     * gives false. The check is linear in the number of installed packages.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        final PackageManager       packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo>          installedPackages = packageManager.getInstalledPackages(0);  //获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();  //用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                String pn = installedPackages.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);  //判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {

                // The one message kind handled here carries the reply in msg.obj, so msg.obj must
                // be non-null. Its toString() goes as the data extra to a named activity of the
                // companion package, and FLAG_ACTIVITY_NEW_TASK starts that activity in its own
                // task.
                switch (msg.what) {
                    case 269484032: {
                        // 把返回的数据交给爱魔数应用
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("data", msg.obj.toString());
                        ComponentName cn = new ComponentName("com.solderio.aimoshu", "com.solderio.aimoshu.IjkplayerMainActivity");
                        intent.setComponent(cn);
                        startActivity(intent);
                    }
                    break;
                }

                // super.dispatchMessage runs after the switch, so handleMessage and AppHandler's
                // own handling still see every message, including the one handled above.
                super.dispatchMessage(msg);
            }
        };
    }
}
