/*
 * Hosts a WebView that shows either an HTML string or a URL taken from the starting Intent, and
 * exposes native actions to page script through an object named weChat. Page calls arrive on a
 * background thread, so the handlers that touch views post to the UI thread; the others start
 * activities or send share and pay requests through the IWXAPI. The activity registers itself in
 * onCreate as the NotifyMessage receiver and clears that in onDestroy. It forwards each callback
 * to the page by loading a javascript: URL. The static CurrentPosition and the two back buttons
 * switch between the single-card and multi-card pages.
 */
package com.solderio.home.activity;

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

/**
 * Implements NotifyMessage so that NotifyMessageManager can push pay and share results into the
 * page while this activity is registered.
 */
public class CardDescActivity extends BaseFragmentActivity implements WXPayEntryActivity.NotifyMessage {
    // 4X和5X系统在使用文件选择器返回值的处理是有区别的，这里我们根据回调区别对待：

    private static Handler handler;
    /**
     * These are the Intent extra keys written by the start overloads and read by initParams.
     * openAMSWebView writes the literals "url" and "title" directly, so renaming a key here also
     * means changing those literals.
     */
    private static String URL = "url";
    private static String TITLE = "title";
    private static String CONTENT = "content";
    /**
     * initParams reads this extra through the literal "IsShowTittle", which equals this constant's
     * value.
     */
    private static String ISSHOWTITTLEMY = "IsShowTittle";
    private String url;
    private String title;
    private String content;
    /**
     * Defaults to true when the extra is absent, so only the four-argument start called with false
     * hides the title bar.
     */
    private boolean isShowTittle;
    /**
     * Public, like the other view fields below, because CardDescActivity$$ViewInjector assigns
     * them directly.
     */
    public WebView webview;
    public TextView textView1;
    public TextView tv_back;
    public TextView tv_back2;
    public RelativeLayout rl_title;
    /**
     * Created and registered in initWX, then used by share and pay to check for the client app and
     * to send requests.
     */
    private IWXAPI iwxapi; //微信api
    private DialogFragment progressDialog;
    private Context mContext;

    // 5.0或者以上使用
    private ValueCallback<Uri[]> mUploadMessageArr;
    // 4X或者以下的使用
    private ValueCallback<Uri> mUploadMessage;


    /**
     * Request codes that onActivityResult uses to decide which upload callback to answer.
     */
    private final static int FILECHOOSER_RESULTCODE_4X = 1;
    private final static int FILECHOOSER_RESULTCODE_5X = 2;

    //当前显示的WebView -- 单个卡片为1  多个卡片为2
    private static int CurrentPosition = 1;

    /**
     * No content extra is added, so init loads the url.
     */
    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, CardDescActivity.class);
        starter.putExtra(URL, url);
        starter.putExtra(TITLE, title);
        context.startActivity(starter);
    }

    /**
     * Passing false hides rl_title in init.
     */
    public static void start(Context context, String url, String title, boolean isShowTittle) {
        Intent starter = new Intent(context, CardDescActivity.class);
        starter.putExtra(URL, url);
        starter.putExtra(TITLE, title);
        starter.putExtra(ISSHOWTITTLEMY, isShowTittle);
        context.startActivity(starter);
    }

    /**
     * When content is non-null, init renders it as HTML and never loads the url.
     */
    public static void start(Context context, String url, String title, String content) {
        Intent starter = new Intent(context, CardDescActivity.class);
        starter.putExtra(URL, url);
        starter.putExtra(TITLE, title);
        starter.putExtra(CONTENT, content);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(com.solderio.home.R.layout.activity_card_desc_show);
        // Must run before init, which dereferences the injected views.
        ButterKnife.inject(this); // 初始化注解库
        mContext = this;
        initHandler();
        // Must run before init, which reads the url, title and content fields filled here.
        initParams();
        init();
        initWX();
        // onDestroy clears this registration, so pay and share callbacks stop reaching this
        // WebView once it is gone.
        NotifyMessageManager.getInstance().setNotifyMessage(this); // 接口回调
    }

    /**
     * 初始了微信支付的相关数据
     */
    private void initWX() {
        // The app id used here is also set as appId in pay's PayReq, so the two must stay the
        // same.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true); //获取微信的API对象
        iwxapi.registerApp("YOUR_WX_APP_ID"); // 将应用注册到微信中
    }

    /**
     * 初始化参数
     */
    private void initParams() {
        Intent intent = getIntent();
        // getStringExtra returns null for an absent key, so content is null for the first two
        // start overloads.
        url = intent.getStringExtra(URL);
        Log.e("url", url);
        title = intent.getStringExtra(TITLE);
        content = intent.getStringExtra(CONTENT);
        // Uses the same key string as ISSHOWTITTLEMY, with true as the default.
        isShowTittle = intent.getBooleanExtra("IsShowTittle", true);
    }

    /**
     * 初始化操作
     */
    private void init() {
        rl_title.setVisibility(isShowTittle ? View.VISIBLE : View.GONE);
        textView1.setText(title);
        webview.getSettings().setJavaScriptEnabled(true); // 运行js文件加载
        webview.getSettings().setAllowFileAccess(true);  // 允许访问文件
        // Together with setLoadWithOverviewMode, this lays the page out at its viewport width and
        // then zooms out to fit the screen.
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setPluginState(WebSettings.PluginState.ON); // 支持插件播放视频
        webview.getSettings().setDomStorageEnabled(true);  // 支持本地缓存 H5的数据本地化存储
        webview.getSettings().setLoadWithOverviewMode(true);// 网页界面以横向尺寸视图加载

        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                //实现下载逻辑
                AppInnerDownLoder downLoder = new AppInnerDownLoder(mContext, url,
                        url.substring(url.lastIndexOf("/") + 1));
                downLoder.downLoadApk2();
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) { // 显示Javascript自定义的弹出框
                // The alert text becomes a short toast, and the result is confirmed immediately,
                // so the page script carries on without waiting. Returning true suppresses the
                // WebView's own dialog.
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                result.confirm();
                return true;
            }
        });

        // 5.0之后https不允许访问http的页面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources instead of
            // blocking all of them.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The weChat bridge is for the pages of the host this screen was given: a link to
                // another host (or from a text page) opens outside, not in this WebView.
                if (UIHelper.openOtherSiteOutside(view, CardDescActivity.this.url, url)) {
                    return true;
                }
                // Compares against the exact starting URL string, so the same page with a
                // different query or fragment counts as another page and hides tv_back2.
                if (CardDescActivity.this.url.equals(url)) {//如果为初始页面
                    tv_back2.setVisibility(View.VISIBLE);
                } else {
                    tv_back2.setVisibility(View.GONE);
                }
                // 返回false, 由WebView自己加载该地址
                return false;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

        });
        // The long-click handler receives the WebView and this activity along with the context.
        webview.setOnLongClickListener(new WebViewLongClick(mContext, webview, this));

        // android与js进行内容的交互，在这里注册JS接口，网页中通过 weChat 调用
        webview.addJavascriptInterface(new JavascriptHandler(), "weChat");

        // Content takes precedence over url. A null base URL gives the HTML no origin, so relative
        // links inside it do not resolve.
        if (content != null)
            webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        else
            webview.loadUrl(url);
    }

    /**
     * 当点击回退键时相关的操作
     */
    @Override
    public void onBackPressed() {
        // Walks back through WebView history first and only destroys and finishes when there is
        // nothing left. The page's back() call also arrives here.
        if (webview.canGoBack()) {
            webview.goBack();// 返回前一个页面
        } else {
            if (webview != null) {
                try {
                    // Any exception from destroy is swallowed so that finish still runs.
                    webview.destroy();
                } catch (Exception e) {

                }
            }
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores tv_back2 from the static position: 2 hides it and any other value shows it.
        // This overrides whatever shouldOverrideUrlLoading set before the pause.
        if (CurrentPosition == 2)
            tv_back2.setVisibility(View.GONE);
        else
            tv_back2.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        NotifyMessageManager.getInstance().setNotifyMessage(null);
        // Releases the static handler so that it no longer refers to this activity's context.
        handler = null;
        super.onDestroy();
    }

    /**
     * 文件选择器返回结果的处理
     *
     * @param requestCode int
     * @param resultCode  int
     * @param intent      Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Each branch returns early when no upload callback is pending, then clears the callback
        // after answering, so each chooser gets exactly one reply.
        if (requestCode == FILECHOOSER_RESULTCODE_4X) {
            if (null == mUploadMessage)
                return;
            // A cancelled chooser or a missing Intent passes null to the single-Uri callback.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_5X) {
            if (null == mUploadMessageArr) {
                return;
            }
            // Only intent.getData() is read, so the array below holds at most one Uri.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (result != null) {
                mUploadMessageArr.onReceiveValue(new Uri[]{result});
            } else {
                // A cancelled or empty pick becomes an empty array rather than null. For example,
                // RESULT_CANCELED delivers new Uri[0].
                mUploadMessageArr.onReceiveValue(new Uri[0]);
            }
            mUploadMessageArr = null;
        }
    }

    public void onClick(View v) {
        // Acts as a two-state switch. With position 1, tv_back finishes; with 2, it returns to the
        // single-card page. tv_back2 always moves to the multi-card page. With any other position
        // value, tv_back does nothing.
        switch (v.getId()) {
            case com.solderio.home.R.id.tv_back:
                if (CurrentPosition == 1) {
                    finish();
                } else if (CurrentPosition == 2) {//多个//返回类型为单个
                    CurrentPosition = 1;
                    tv_back2.setVisibility(View.VISIBLE);
                    // A loadUrl call from the app does not pass through shouldOverrideUrlLoading,
                    // so tv_back2's visibility is set by hand just above.
                    webview.loadUrl(URLs.SINGLECARD);
                }
                break;
            case com.solderio.home.R.id.tv_back2:// 变成了跳转到多个
                CurrentPosition = 2;
                tv_back2.setVisibility(View.GONE);
                webview.loadUrl(URLs.MORECARD);
                break;
        }
    }

    /**
     * 该类是用来进行JavaScript本地交互的
     */
    private class JavascriptHandler {

        @JavascriptInterface
        public String getToken() {
            return ApiClient.getToken(AppContext.appContext);
        }

        @JavascriptInterface
        public void join() {

            // Only sets a static flag on MainActivity, and because it touches no view it runs
            // directly on the bridge thread.
            MainActivity.isShowYearStyle = true;
        }

        /**
         * 改变标题栏的名称
         *
         * @param title -- 需要改变的名称
         */
        @JavascriptInterface
        public void setTitle(final String title) {
            // Posted to the UI thread because bridge calls arrive on a background thread and views
            // may only change on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    textView1.setText(title);
                }
            });

        }

        /**
         * 返回的点击操作
         */
        @JavascriptInterface
        public void back() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Going through onBackPressed means this walks WebView history before closing
                    // the activity.
                    onBackPressed();
                }
            });
        }

        /**
         * 关闭Activity
         */
        @JavascriptInterface
        public void close() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Unlike back(), this destroys the WebView and finishes regardless of history.
                    if (webview != null) {
                        try {
                            webview.destroy();

                        } catch (Exception e) {

                        }
                    }
                    finish();
                }
            });
        }

        /**
         * 用来进行分享的操作，同时将缩略图转换为字节数据
         *
         * @param title       分享标题
         * @param description 分享描述
         * @param webpageUrl  分享地址
         * @param scene       分享到手机对话或选对话朋友圈
         * @param thumb       -- 微信分享的bitmap图片
         */
        @JavascriptInterface
        public void share(String title, String description, String webpageUrl, int scene, String thumb) {
            if (!iwxapi.isWXAppInstalled()) {
                Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                return;
            }

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webpageUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the transaction id, giving each request
            // its own id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // The scene value from the page is passed through unchecked.
            req.scene = scene;

            AppContext test = (AppContext) getApplicationContext();
            // 使用ImageLoader加载缩略图
            Bitmap thumbBmp = ImageLoader.getInstance().loadImageSync(thumb, test.getOptions(0));
            if (thumbBmp != null) {
                // The image is scaled to 120x120 with filtering, and bmpToByteArray encodes that
                // copy as PNG for thumbData.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(thumbBmp, 120, 120, true);
                msg.thumbData = bmpToByteArray(scaledBitmap, true); //设置分享缩略图
                thumbBmp.recycle();
                scaledBitmap.recycle();
            }

            iwxapi.sendReq(req);

        }

        /**
         * 进行微信支付的操作相关代码
         *
         * @param prepayid     预支付交易标识
         * @param packagevalue 包装
         * @param noncestr     随机字符串
         * @param timestamp    时间
         * @param sign         签名
         */
        @JavascriptInterface
        public void pay(String prepayid, String packagevalue, String noncestr, String timestamp, String sign) {
            // Checks first that the client app is installed, then that it supports this API, and
            // shows a toast and returns on either failure.
            if (!iwxapi.isWXAppInstalled()) {
                Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!iwxapi.isWXAppSupportAPI()) {
                Toast.makeText(mContext, "当前微信版本不支持微信支付", Toast.LENGTH_SHORT).show();
                return;
            }
            PayReq request = new PayReq();
            // Every field except appId and partnerId comes straight from the page; appId matches
            // the id registered in initWX.
            request.appId = "YOUR_WX_APP_ID";
            request.partnerId = "YOUR_WX_PARTNER_ID";
            request.prepayId = prepayid;
            request.nonceStr = noncestr;
            request.timeStamp = timestamp;
            request.packageValue = packagevalue;
            request.sign = sign;
            iwxapi.sendReq(request);

        }

        /**
         * 跳转成功后的返回结果
         */
        @JavascriptInterface
        public void getResult() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Calls the page's WxPayCallBack with 0 on the UI thread, the same function
                    // that sendMessage calls with other values.
                    webview.loadUrl("javascript: WxPayCallBack(0)");
                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                }
            });

        }

        @JavascriptInterface
        public void openMe() {
            // The caller sees 8888 only if it started this activity for a result. The start
            // helpers use plain startActivity, so those launches receive nothing.
            setResult(8888);
            finish();
        }

        @JavascriptInterface
        public void openMyInfoActivity() {
            Intent intent = new Intent(mContext, MyInfoActivity.class);
            // Passes the crystal count as a string by concatenating it with "".
            intent.putExtra("crystal", "" + mUser.getCrystalCount());
            startActivity(intent);
        }

        @JavascriptInterface
        public void shareToNaughtyCircle(String title, String content, String imgUrl, String url, String fromType) {
            Intent intent = new Intent(mContext, ShareToNaughtyCircleActivity.class);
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

        @JavascriptInterface
        public void openNaughtyCirclePublishActivity() {
            // Calls with no argument go to the String overload with "", and that overload ignores
            // its argument.
            openNaughtyCirclePublishActivity("");

        }

        @JavascriptInterface
        public void openNaughtyCirclePublishActivity(String str) {
            Intent intent = new Intent(mContext, NaughtyCirclePublishActivity.class);        //Intent对象
            Bundle bundle = new Bundle();        //Bundle对象
            bundle.putSerializable("title", "淘气圈");        //绑定序列化 对象
            intent.putExtras(bundle);        //设置Intent绑定Bundle
            startActivity(intent);          //启动
        }

        @JavascriptInterface
        public void openBabyAtHomeActivity() {
            openBabyAtHomeActivity("");
        }

        @JavascriptInterface
        public void openBabyAtHomeActivity(String str) {
            Intent intent = new Intent(mContext, BabyAtHomeActivity.class);        //Intent对象
            startActivity(intent);          //启动
        }

        @JavascriptInterface
        public void openBabyAtNurseryActivity() {
            openBabyAtNurseryActivity("");
        }

        @JavascriptInterface
        public void openBabyAtNurseryActivity(String str) {
            Intent intent = new Intent(mContext, BabyAtNurseryActivity.class);        //Intent对象
            startActivity(intent);          //启动
        }

        @JavascriptInterface
        public void openBabyTreasurePublishActivity() {
            openBabyTreasurePublishActivity("");
        }

        @JavascriptInterface
        public void openBabyTreasurePublishActivity(String str) {
            Intent intent = new Intent(mContext, ActivitysPublishActivity.class);        //Intent对象
            startActivity(intent);          //启动
        }

        @JavascriptInterface
        public void openBabyTreasureActivity() {
            openBabyTreasureActivity("");
        }

        @JavascriptInterface
        public void openBabyTreasureActivity(String str) {
            Intent intent = new Intent(mContext, BabyTreasureReadActivity.class);        //Intent对象
            startActivity(intent);          //启动
        }


        @JavascriptInterface
        public void openBabyAtNurseryAddFirstActivity() {
            openBabyAtNurseryAddFirstActivity("");
        }

        @JavascriptInterface
        public void openBabyAtNurseryAddFirstActivity(String str) {
            // Opens the same activity as openBabyAtHomePubLishActivity.
            Intent intent = new Intent(mContext, BabyAtHomePubLishActivity.class);        //Intent对象
            startActivity(intent);          //启动
        }

        @JavascriptInterface
        public void openBabyAtHomePubLishActivity() {
            openBabyAtHomePubLishActivity("");
        }

        @JavascriptInterface
        public void openBabyAtHomePubLishActivity(String str) {
            Intent intent = new Intent(mContext, BabyAtHomePubLishActivity.class);        //Intent对象
            startActivity(intent);          //启动
        }

        @JavascriptInterface
        public void openHabitMainActivity() {
            Intent intent = new Intent(mContext, HabitMainActivity.class);        //Intent对象
            startActivity(intent);          //启动
        }

        @JavascriptInterface
        public void openHabitDetailActivity(String customId) {
            Intent intent = new Intent(mContext, HabitDetailActivity.class);        //Intent对象
            intent.putExtra("customId", customId);
            intent.putExtra("isShowQD", "true");
            // back2Detail is a boolean extra, while isShowQD is passed as the string "true".
            intent.putExtra("back2Detail", false);   //是否需要重定向到详情界面
            startActivity(intent);          //启动
        }

        @JavascriptInterface
        public void openNaughtyCircleActivity() {
            Intent intent = new Intent(mContext, NaughtyCircleActivity.class);        //Intent对象
            startActivity(intent);          //启动
        }

        @JavascriptInterface
        public void openNaughtyCircleDetailsActivity(String docId) {
            Intent intent = new Intent(mContext, NaughtyCircleAnaDetailActivity.class);        //Intent对象
            NaughtyCircle naughtyCircle = new NaughtyCircle();
            // parseInt throws NumberFormatException for a docId such as "12a" or "", and then no
            // activity is started.
            naughtyCircle.setDocId(Integer.parseInt(docId));
            intent.putExtra("detail", naughtyCircle);
            intent.putExtra("class", CardDescActivity.class.getName());
            startActivity(intent);          //启动
        }


        @JavascriptInterface
        public void openBbsPublishActivity() {
            openBbsPublishActivity("");
        }

        @JavascriptInterface
        public void openBbsPublishActivity(String map) {
            Intent intent = new Intent(mContext, BbsPublishActivity.class);        //Intent对象
            // The page's string goes in as InfoType, and SelectableInfoType false is passed
            // alongside it.
            intent.putExtra("InfoType", map);
            intent.putExtra("SelectableInfoType", false);
            startActivity(intent);          //启动
        }

        /**
         * 调用 爱魔数的卡
         */
        @JavascriptInterface
        public void openAMSCard(int number, String name) {
            // When the package is installed, openAMSCard(5, "A") sends
            // {"type":1,"jypt_action":3,"level":{"number":5,"name":"A"}} with the static handler.
            // Otherwise the web page opens in a new instance of this activity.
            if (isAppInstalled(mContext, "com.solderio.aimoshu")) {
                JSONObject params = new JSONObject();
                try {
                    params.put("type", 1);
                    params.put("jypt_action", 3);
                    JSONObject level = new JSONObject();
                    level.put("number", number);
                    level.put("name", name);
                    params.put("level", level);
                    ApiClient.openAMS(mAppContext, "YOUR_AMS_APP_KEY", params, handler);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                openAMSWebView();
            }
        }


        /**
         * 调用 爱魔数的卡
         */
        @JavascriptInterface
        public void openAMS(int type) {
            // A call with only a type uses storeType 0.
            openAMS(type, 0);
        }

        /**
         * 调用 爱魔数的卡
         */
        @JavascriptInterface
        public void openAMS(int type, int storeType) {
            if (isAppInstalled(mContext, "com.solderio.aimoshu")) {
                JSONObject params = new JSONObject();
                try {
                    // For example, openAMS(2) sends {"jypt_action":2,"storeType":0}.
                    params.put("jypt_action", type);
                    params.put("storeType", storeType);
                    ApiClient.openAMS(mAppContext, "YOUR_AMS_APP_KEY", params, handler);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                openAMSWebView();
            }
        }

    }

    @Override
    public void sendMessage(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // msg is pasted raw into the script, so it must already be a JavaScript literal.
                // "0" yields WxPayCallBack(0), while a string value must carry its own quotes.
                webview.loadUrl("javascript: WxPayCallBack(" + msg + ")");
            }
        });
    }

    @Override
    public void sendShare2WXMessage(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Follows the same raw-literal rule as sendMessage, calling WxShareCallBack
                // instead.
                webview.loadUrl("javascript: WxShareCallBack(" + msg + ")");
            }
        });
    }

    @Override
    public void sendShare2NaughtyCircle(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Follows the same raw-literal rule, calling NcShareCallBack instead.
                webview.loadUrl("javascript: NcShareCallBack(" + msg + ")");
            }
        });
    }

    /**
     * 将Bitmap转换为PNG字节数据
     *
     * @param bitmap     Bimtap
     * @param needRecyle 是否进行回收
     * @return 字节
     */
    private byte[] bmpToByteArray(final Bitmap bitmap, final boolean needRecyle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. The bitmap is recycled only
        // after compress has read its pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecyle) {
            bitmap.recycle();
        }
        byte[] imgData = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, and the bytes were already copied out
            // above.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgData;
    }

    /**
     * 进行打开爱魔数相关WEB页面
     */
    private void openAMSWebView() {
        // Opens a new instance of this activity with no content extra, so the URL loads and the
        // title bar shows by default.
        Intent intent = new Intent(mContext, CardDescActivity.class);
        intent.putExtra("url", URLs.IMS);
        intent.putExtra("title", "爱魔数");
        mContext.startActivity(intent);
    }

    /**
     * 进行判断应用是否安装的操作
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 是否
     */
    private boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // Gathers every installed package name into a list and then checks whether the list
        // contains the target; a null package list results in false.
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        ArrayList packageNames = new ArrayList();
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); ++i) {
                packageNames.add(installedPackages.get(i).packageName);
            }
        }

        return packageNames.contains(packageName);
    }

    /**
     * 初始化Handler
     */
    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                // Only this one message code starts the external component, in a new task, with
                // msg.obj's string form as "data", so a null obj becomes "null". Every message,
                // including this one, then reaches super.dispatchMessage.
                if (msg.what == 269484032) { // 打开爱魔数
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("data", msg.obj + "");
                    intent.setComponent(new ComponentName("com.solderio.aimoshu", "com.solderio.aimoshu.IjkplayerMainActivity"));
                    startActivity(intent);
                }
                super.dispatchMessage(msg);
            }
        };

    }
}
