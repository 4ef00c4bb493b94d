/*
 * Shows either a web page or a given HTML string in a WebView, and exposes a JavaScript bridge
 * named weChat through which the page can read the API token, share or pay through the WeChat SDK,
 * download files and open other screens. Callers launch it through one of the start overloads,
 * whose extras initParams reads in onCreate before init configures the WebView and loads content
 * or the URL. Downloads go from the WebView's DownloadListener through a permission request into
 * ApiClient, whose outcome returns as a message to the AppHandler built in initHandler. Payment
 * and share results arrive through the NotifyMessage callbacks and are passed to the page as
 * JavaScript calls. close tears down the WebView and finishes, and later callbacks check webview
 * for null.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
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
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.FileUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.EventShiGuanGuiJi;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.URLs;
import com.solderio.home.habit.HabitDetailActivity;
import com.solderio.home.habit.HabitMainActivity;
import com.solderio.home.interfaces.WebViewLongClick;
import com.solderio.home.shiguangguiji.OrderSelectorStudentActivity;
import com.solderio.home.tools.AppInnerDownLoder;
import com.solderio.home.tools.BlobDownUtils;
import com.solderio.home.tools.FileShareUtils;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.UIHelper;
import com.solderio.home.wxapi.NotifyMessageManager;
import com.solderio.home.wxapi.WXPayEntryActivity;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions2.Permission;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered in onCreate both with EventBus and as NotifyMessageManager's receiver, so it gets
 * order events and payment or share results while alive; onDestroy undoes the EventBus
 * registration.
 */
public class ResourceShowActivity extends BaseFragmentActivity implements WXPayEntryActivity.NotifyMessage {

    /**
     * Public so the generated injector can assign these views; reset sets them back to null.
     */
    public LinearLayout ll_root;
    public RelativeLayout rl_title;
    public WebView webview;
    public TextView textView1;
    public TextView tv_back;
    public TextView tv_back2;
    /**
     * Start URL from the intent; shouldOverrideUrlLoading compares each navigation against it to
     * decide whether tv_back2 shows.
     */
    private String mUrl;
    private String title;
    /**
     * HTML passed by the content overload of start; when non-null, init loads it instead of mUrl.
     */
    private String content;
    private Context mContext;
    /**
     * Whether the title bar is shown; initParams defaults it to true when the extra is absent.
     */
    private boolean isShowTittle;
    /**
     * Title bar visibility saved when a video goes full screen and restored when it leaves.
     */
    private boolean afterVideoTitleShow;
    private DialogFragment progressDialog;
    private Handler handler;
    private IWXAPI iwxapi;
    /**
     * Read from the "isYear" extra, which none of the start overloads set; when true,
     * onPageFinished shows the title bar only for URLs containing "name".
     */
    private boolean isYear;
    /**
     * Stays empty unless the five-argument start passed a name; down() appends it to the saved
     * PDF's file name.
     */
    private String downloadFileName = "";

    /**
     * Extra keys shared by the start overloads and initParams; openAMSWebView writes the same
     * "url" and "title" literals directly.
     */
    private static String URL = "url";
    private static String TITLE = "title";
    private static String CONTENT = "content";
    private static String ISSHOWTITTLEMY = "IsShowTittle";
    private static String DOWNLOADFILENAME = "downloadFileName";

    /**
     * Request codes telling onActivityResult which pending callback to answer: the single-Uri
     * chooser or the array form used by onShowFileChooser.
     */
    private final static int FILECHOOSER_RESULTCODE_4X = 1;
    private final static int FILECHOOSER_RESULTCODE_5X = 2;
    /**
     * Pending file chooser callbacks; onActivityResult answers each once and then clears it.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessageArr;

    /**
     * Launches with only a URL and title, so the title bar keeps its default of visible.
     */
    public static void start(Context mContext, String Url, String webName) {
        Intent intent = new Intent(mContext, ResourceShowActivity.class);
        intent.putExtra(URL, Url);
        intent.putExtra(TITLE, webName);
        mContext.startActivity(intent);
    }

    /**
     * Same as above but lets the caller hide the title bar.
     */
    public static void start(Context mContext, String Url, String webName, boolean IsShowTittle) {
        Intent intent = new Intent(mContext, ResourceShowActivity.class);
        intent.putExtra(URL, Url);
        intent.putExtra(TITLE, webName);
        intent.putExtra(ISSHOWTITTLEMY, IsShowTittle);
        mContext.startActivity(intent);
    }


    /**
     * Also passes the name used when a PDF arrives through the bridge's down().
     */
    public static void start(Context mContext, String Url, String webName, boolean IsShowTittle, String downloadFileName) {
        Intent intent = new Intent(mContext, ResourceShowActivity.class);
        intent.putExtra(URL, Url);
        intent.putExtra(TITLE, webName);
        intent.putExtra(ISSHOWTITTLEMY, IsShowTittle);
        intent.putExtra(DOWNLOADFILENAME, downloadFileName);
        mContext.startActivity(intent);
    }

    /**
     * Passes raw HTML; init loads it with loadDataWithBaseURL instead of fetching a URL.
     */
    public static void start(Context mContext, String Url, String webName, String content) {
        Intent intent = new Intent(mContext, ResourceShowActivity.class);
        intent.putExtra(URL, Url);
        intent.putExtra(TITLE, webName);
        intent.putExtra(CONTENT, content);
        mContext.startActivity(intent);
    }

    /**
     * Order matters: views must be injected before init touches them, the handler must exist
     * before a download posts to it, and the extras must be read before init uses title,
     * isShowTittle and content.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_resource_show);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        mContext = ResourceShowActivity.this;
        initHandler();
        initParams();
        init();
        initWX();
        // Makes this activity the receiver of the results delivered to sendMessage,
        // sendShare2WXMessage and sendShare2NaughtyCircle.
        NotifyMessageManager.getInstance().setNotifyMessage(this);
    }

    /**
     * Creates the WeChat API handle that share and pay in the bridge use, and registers the app id
     * with it.
     */
    private void initWX() {
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initParams() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra(URL);
        Debug.e("url", mUrl);
        title = intent.getStringExtra(TITLE);
        content = intent.getStringExtra(CONTENT);
        // Checked first so the empty default is kept when the extra is missing, since
        // getStringExtra returns null for an absent key.
        if (intent.hasExtra(DOWNLOADFILENAME)) {
            downloadFileName = intent.getStringExtra(DOWNLOADFILENAME);
        }
        // Defaults to true, so callers of the two-argument start get a title bar.
        isShowTittle = intent.getBooleanExtra(ISSHOWTITTLEMY, true);
        isYear = intent.getBooleanExtra("isYear", false);

    }

    /*
    下载权限获取
     */
    private void initPermissionget(final String houzhui, final String url, final String fileName) {
        // Requests the permission of type PermissionUtils.DUXIE and downloads only once it is
        // granted; a denial does nothing. The suffix houzhui picks the path: "apk" goes to
        // AppInnerDownLoder, a blob: URL is handed to BlobDownUtils with the WebView, and anything
        // else is fetched by ApiClient, whose handler posts the result to handler.
        new PermissionUtils(ResourceShowActivity.this)
                .builder()
                .setOnPermissionAcceptListener(new PermissionUtils.OnPermissionAcceptListener() {
                    @Override
                    public void onPermissionAccept(Permission permission) {
                        if (permission.granted) {
                            // Only exact "apk" or "APK" match; a suffix such as "Apk" falls
                            // through to the generic download.
                            if (houzhui.equals("apk") || houzhui.equals("APK")) {
                                AppInnerDownLoder appInnerDownLoder = new AppInnerDownLoder(mContext, url, fileName);
                                appInnerDownLoder.downLoadApk2();
                            } else {
                                // A blob: URL exists only inside the page, so it is resolved
                                // through the WebView rather than fetched over HTTP.
                                if (url.startsWith("blob")) {
                                    BlobDownUtils.downBlobUrl(url, webview);
                                } else {
                                    ToastUtils.show(mContext, R.string.downloading);
                                    ApiClient.DownloadFile(mAppContext, url, handler,
                                            new FileAsyncHttpResponseHandler(mContext) {
                                                @Override
                                                public void onSuccess(int statusCode, Header[] headers, File file) {
                                                    // One message is obtained up front so each branch
                                                    // below sets its fields on the same object before
                                                    // the single send at the end.
                                                    Message msg = handler.obtainMessage();
                                                    try {
                                                        String fname = "";
                                                        // Takes the name from the first Content-Disposition
                                                        // header: the text after "filename" and one more
                                                        // character is URL-decoded and its quotes removed.
                                                        // Example: attachment; filename="a%20b.pdf" gives
                                                        // "a%20b.pdf", then "a b.pdf" with quotes, then a
                                                        // b.pdf. The header name match is case-sensitive.
                                                        for (Header header : headers) {
                                                            if (header.getName().equals("Content-Disposition")) {
                                                                String value = header.getValue();
                                                                int position = value.indexOf("filename");
                                                                fname = value.substring(position + 9);
                                                                fname = URLDecoder.decode(fname, "UTF-8");
                                                                fname = fname.replaceAll("\"", "");
                                                                // Keeps only the last path segment, so a name such
                                                                // as ../x.pdf becomes x.pdf.
                                                                fname = attachFileName(fname);
                                                                break;
                                                            }
                                                        }

                                                        // Falls back to the URL's last segment from
                                                        // onDownloadStart when the header gave no usable
                                                        // name.
                                                        String filepath = mAppContext.getSaveAttachPath()+ (fname.isEmpty() ? fileName : fname);

                                                        // Copies the file the HTTP library downloaded into
                                                        // the attach folder; success posts the path with
                                                        // code 269488400, a failed write posts 269488401.
                                                        if (FileUtils.writeFile(new File(filepath), new FileInputStream(file))) {
                                                            msg.obj = filepath;
                                                            msg.what = 269488400;
                                                        } else {
                                                            msg.what = 269488401;
                                                        }
                                                    } catch (FileNotFoundException e) {
                                                        msg.what = 269488401;
                                                        e.printStackTrace();
                                                    } catch (UnsupportedEncodingException e) {
                                                        e.printStackTrace();
                                                    }
                                                    handler.sendMessage(msg);
                                                }

                                                @Override
                                                public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                                                      File file) {
                                                    // Any HTTP failure only posts the failure code,
                                                    // which the handler turns into a toast.
                                                    handler.sendEmptyMessage(269488401);
                                                }
                                            });
                                }
                            }
                        }
                    }
                }).setType(PermissionUtils.DUXIE);
    }

    /**
     * Returns the last segment of a path, or an empty string for "." and "..", which the caller
     * treats as no name. Example: "dir/sub/r.pdf" gives "r.pdf", ".." gives "".
     */
    private static String attachFileName(String name) {
        String base = new File(name).getName();
        if (base.equals(".") || base.equals("..")) {
            return "";
        }
        return base;
    }

    /**
     * Sets up the WebView completely before loading, so the clients, download listener and
     * JavaScript interface are in place for the first page.
     */
    private void init() {
        rl_title.setVisibility(isShowTittle ? View.VISIBLE : View.GONE);
        textView1.setText(title);

        // JavaScript must be on for the weChat bridge and page callbacks such as WxPayCallBack to
        // run.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//表示不使用缓存，只从网络获取数据


        // This client only logs console output; setWebChromeClient below replaces it with
        // webChromeClient, so console logging ends once that is set.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Debug.e("onConsoleMessage", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });
        //实现WebView下载监听接口
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String urlString, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Debug.e("onDownloadStart", urlString + "," + userAgent + "," + contentDisposition + "," + mimetype + "," + contentLength);
                final String fileName = urlString.substring(urlString.lastIndexOf("/") + 1);
                final String houzhui = fileName.substring(fileName.lastIndexOf(".") + 1);
                initPermissionget(houzhui,urlString,fileName);
            }

        });

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                result.confirm();
                return true;
            }

            // The full-screen view and its callback; a non-null mCustomView means a video is
            // currently full screen.
            private View mCustomView;
            private CustomViewCallback mCustomViewCallback;

            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                // A second request while already full screen is refused by telling the new
                // callback its view was hidden.
                if (mCustomView != null) {
                    customViewCallback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;//mCustomView就是目前全屏的视图
                // The video view is added to the root layout while the WebView and title bar are
                // hidden, and landscape is forced; onConfigurationChanged then adds the
                // full-screen window flag.
                ll_root.addView(mCustomView);//在最底层视图添加自定义内容
                mCustomViewCallback = customViewCallback;
                webview.setVisibility(View.GONE);
                // Saved so leaving full screen restores the title bar's earlier state instead of
                // always showing it.
                afterVideoTitleShow = rl_title.getVisibility() == View.VISIBLE;
                rl_title.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            /*退出全屏*/
            @Override
            public void onHideCustomView() {
                // The WebView is made visible again even when no custom view is active.
                webview.setVisibility(View.VISIBLE);
                if (mCustomView == null) {
                    return;
                }
                rl_title.setVisibility(afterVideoTitleShow ? View.VISIBLE : View.GONE);
                mCustomView.setVisibility(View.GONE);
                ll_root.removeView(mCustomView);
                // The callback is told the view is gone so the page's player also leaves full
                // screen.
                mCustomViewCallback.onCustomViewHidden();
                mCustomView = null;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                super.onHideCustomView();
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Stores the callback for onActivityResult, which answers it with the picked image
                // or an empty array; only images are offered, whatever fileChooserParams ask for.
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

            // Single-Uri chooser path; while a previous request is still pending, new requests
            // return without opening a chooser, and acceptType is not used.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                if (mUploadMessage != null) {
                    return;
                }
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "选择上传文件"), FILECHOOSER_RESULTCODE_4X);
            }

            // Both other overloads funnel into the two-argument form.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "");
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg, acceptType);
            }

        };

        // From API 21 WebView blocks HTTP content on HTTPS pages by default; compatibility mode
        // lets some of it load.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.setWebChromeClient(webChromeClient);
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The weChat bridge is for the pages of the host this screen was given: a link to
                // another host (or from a text page) opens outside, not in this WebView.
                if (UIHelper.openOtherSiteOutside(view, mUrl, url)) {
                    return true;
                }
                // tv_back2 is the in-page back button: hidden on the start URL and shown once the
                // page has navigated elsewhere. Returning false lets the WebView load the URL
                // itself.
                if (mUrl.equals(url)) {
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
                // Only when isYear is set does the title bar depend on the URL; otherwise it keeps
                // the visibility init gave it.
                if (isYear) {
                    rl_title.setVisibility(url.contains("name") ? View.VISIBLE : View.GONE);
                }
                super.onPageFinished(view, url);
            }
        });

        webview.setOnLongClickListener(new WebViewLongClick(mContext, webview, ResourceShowActivity.this));
        // Bridge methods are called from page script as weChat.<method> on a WebView background
        // thread, which is why those touching views post their work with runOnUiThread.
        webview.addJavascriptInterface(new JavascriptHandler(), "weChat");// 所有调用本地方法的java代码都在JavascriptHandler中
        // 对于JavaScript而言webview中addJavascriptInterface加入了这个对象后，
        // Js类和实现类中对应的weChat将会被映射JavascriptHandler中

        if (content != null) {
            // With a null base URL the HTML has no origin for resolving relative links.
            webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else {
            webview.loadUrl(mUrl);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT://屏幕设置为竖直
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE://屏幕设置为水平
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    /**
     * 点击系统回退按钮的时候回调
     */
    @Override
    public void onBackPressed() {
        // tv_back2 stays visible only if another back step will remain after this one. Example:
        // with history A, B, C at C it shows; at B it hides, and back then goes to A.
        if (webview.canGoBackOrForward(-2)) {//备份中是否有历史记录 ，里面的整数是代表后面的历史记录，
            // 输入-2则可以获取后面的返回两个页面的记录，依次类推-3，-4都是一样的
            tv_back2.setVisibility(View.VISIBLE);
        } else {
            tv_back2.setVisibility(View.GONE);
        }

        // Back walks page history first; only at the first page does it tear down and finish.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null check because close() may already have destroyed and cleared the WebView.
        if (null != webview) webview.onResume();
        // The static MainActivity.turn2NaughtyCircle flag makes this screen finish as soon as it
        // returns to the foreground.
        if (MainActivity.turn2NaughtyCircle) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Destroys the WebView if a back or bridge call has not already done so; otherwise close()
        // finds webview null and only calls finish.
        close();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; finishes this screen when the event reports
     * isOrderDaiShenQing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderSelectorPulish(EventShiGuanGuiJi event) {
        if (event.isOrderDaiShenQing()) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // Cancelling or returning no data still answers the callback, with null for the single-Uri
        // form and an empty array for the array form, so the page's chooser is released. Clearing
        // each callback afterwards lets the next request open a chooser.
        Uri result = null;
        if (requestCode == FILECHOOSER_RESULTCODE_4X) {
            if (null == mUploadMessage)
                return;
            if (intent != null && resultCode == Activity.RESULT_OK) {
                result = intent.getData();
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_5X) {
            if (null == mUploadMessageArr)
                return;
            if (intent != null && resultCode == Activity.RESULT_OK) {
                result = intent.getData();
            }
            if (result != null) {
                mUploadMessageArr.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageArr.onReceiveValue(new Uri[]{});
            }
            mUploadMessageArr = null;
        }
    }

    /**
     * tv_back2 steps page history like the back key but never closes the screen; tv_back closes at
     * once.
     */
    public void onClick(View v) {
        switch (v.getId()) {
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
            case R.id.tv_back:
                close();
                break;
        }
    }

    /**
     * Encodes the bitmap as PNG, where the quality value has no effect, and returns the bytes.
     * With needRecycle the bitmap is recycled after compressing, so the caller must not draw it
     * afterwards.
     */
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Tears down the WebView once and finishes: an empty page replaces the current one, the view
     * is detached from its parent before destroy, and webview is set to null so the null checks in
     * later callbacks skip it. An exception during teardown still ends with finish.
     */
    private void close() {
        if (null != webview) {
            try {
                this.webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                if (this.webview.getParent() != null) {
                    ViewGroup parent = (ViewGroup) this.webview.getParent();
                    if (parent != null)
                        parent.removeView(this.webview);
                }
                this.webview.clearCache(true);
                this.webview.clearHistory();
                this.webview.removeAllViews();
                this.webview.destroy();
                webview = null;
            } catch (Exception e) {
                finish();
            }
        }
        finish();
    }

    @Override
    public void sendMessage(final String msg) {
        // WebView calls must run on the UI thread, so the script is posted. msg is inserted into
        // the script text as is and must already be a valid JavaScript argument; msg "0" runs
        // WxPayCallBack(0).
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webview != null)
                    webview.loadUrl("javascript: WxPayCallBack(" + msg + ")");
            }
        });
    }

    @Override
    public void sendShare2WXMessage(final String msg) {
        // Same as sendMessage, calling WxShareCallBack in the page.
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
        // Same as sendMessage, calling NcShareCallBack in the page.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webview != null)
                    webview.loadUrl("javascript: NcShareCallBack(" + msg + ")");
            }
        });
    }

    /**
     * Fallback when the external app is not installed: opens another instance of this screen on
     * URLs.IMS.
     */
    private void openAMSWebView() {
        Intent intent = new Intent(mContext, ResourceShowActivity.class);
        intent.putExtra("url", URLs.IMS);
        intent.putExtra("title", "爱魔数");
        mContext.startActivity(intent);
    }

    /**
     * Linear scan of every installed package name; returns false when the package list is null.
     */
    private boolean isAppInstalled(Context context, String appPackageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(appPackageName);
    }

    private void initHandler() {
        // dispatchMessage is overridden so these codes are handled first; the AppHandler's own
        // handling still runs afterwards through super.dispatchMessage.
        handler = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        Intent mIntent = new Intent();
                        mIntent.setAction(Intent.ACTION_MAIN);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // msg.obj must be non-null here, since toString is called on it; its text
                        // becomes the "data" extra for the other app's activity.
                        mIntent.putExtra("data", msg.obj.toString());
                        mIntent.setComponent(new ComponentName("com.solderio.aimoshu", "com.solderio.aimoshu.IjkplayerMainActivity"));
                        startActivity(mIntent);
                        break;
                    case 269488400:
                        String path = (String) msg.obj;
                        // Posted from the download above with the saved path; a blank path is
                        // still reported as a failure, otherwise the file is opened.
                        if (StringUtils.isBlank(path)) {
                            ToastUtils.show(mContext, "下载失败");
                        } else {
                            ToastUtils.show(mContext, "下载成功，文件已保存至/baby/attach/目录中");
                            mAppContext.openAttachFile(path);
                        }
                        break;
                    case 269488401:
                        ToastUtils.show(mContext, "下载失败");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Methods exposed to page script; they run on the WebView's JavaScript thread, so those
     * touching views post to the UI thread, while the rest start activities or call the WeChat SDK
     * directly.
     */
    private class JavascriptHandler {
        @JavascriptInterface
        public String getToken() {
            // Gives the page the app's API token.
            return ApiClient.getToken(AppContext.appContext);
        }
        @JavascriptInterface
        public void down(String dataurl) {
            Debug.e("JavascriptHandlerdown", "执行");
            // dataurl is a data URL and the part after its first comma is the base64 payload, e.g.
            // data:application/pdf;base64,AAAA passes AAAA. The saved name is
            // BlobDownUtils.SHIGUANEGUIJI plus downloadFileName. Input without a comma throws
            // ArrayIndexOutOfBoundsException.
            File file = BlobDownUtils.base64StringToPdf(dataurl.split(",")[1],BlobDownUtils.SHIGUANEGUIJI+downloadFileName,BlobDownUtils.PDF);
            Log.e("打开PDF，开始", "onPdfClick: "+getPackageName().concat(".fileProvider"));
            FileShareUtils.sharePdfFile(ResourceShowActivity.this, file);

        }

        @JavascriptInterface
        public void join() {
            // Only sets the static MainActivity.isShowYearStyle flag; no view changes here.
            MainActivity.isShowYearStyle = true;
        }

        @JavascriptInterface
        public void setTitle(final String title) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread because setTitle is called from the JavaScript thread.
                    textView1.setText(title);
                }
            });
        }

        @JavascriptInterface
        public void back() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same rule as the back key, minus the tv_back2 update.
                    if (webview.canGoBack()) {
                        webview.goBack();
                    } else {
                        ResourceShowActivity.this.close();
                    }
                }
            });
        }

        @JavascriptInterface
        public void close() {
            // Tears down and finishes without checking page history.
            ResourceShowActivity.this.close();
        }

        @JavascriptInterface
        public void share(String wechatSharedHeadline, String wechatSharedContent, String webPageUrl, int wechatSharedType, String wechatSharedImageUrl) {
            // Needs the WeChat client; otherwise a toast and no request. wechatSharedType goes
            // straight into the request scene, so the page picks the target with the SDK's scene
            // values.
            if (!iwxapi.isWXAppInstalled()) {
                Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                return;
            }
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = webPageUrl;
            WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.title = wechatSharedHeadline;
            msg.description = wechatSharedContent;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds gives each request its own transaction id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = wechatSharedType;
            AppContext mAppContext = (AppContext) getApplicationContext();
            // Loads the image synchronously, blocking the JavaScript thread until it arrives or
            // fails.
            Bitmap bmp = ImageLoader.getInstance().loadImageSync(wechatSharedImageUrl, mAppContext.getOptions(0));
            // 图片加载失败时不带缩略图分享
            if (bmp != null) {
                // The thumbnail is scaled to 120x120 before PNG encoding; bmpToByteArray already
                // recycles thumbBmp.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
                msg.thumbData = bmpToByteArray(thumbBmp, true);
                bmp.recycle();
                thumbBmp.recycle();
            }
            iwxapi.sendReq(req);
        }

        @JavascriptInterface
        public void pay(String wechatPrepayId, String wechatPackageValue, String wechatNoncestr, String wechatTimeStamp, String wechatSign) {
            // The result is not returned here; the page hears about it later through sendMessage,
            // which calls WxPayCallBack.
            if (!iwxapi.isWXAppInstalled()) {
                Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                return;
            }
            // Also stops when the installed client does not support the SDK's API.
            if (!iwxapi.isWXAppSupportAPI()) {
                Toast.makeText(mContext, "当前微信版本不支持微信支付", Toast.LENGTH_SHORT).show();
                return;
            }
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = "YOUR_WECHAT_PARTNER_ID";
            req.prepayId = wechatPrepayId;
            req.nonceStr = wechatNoncestr;
            req.timeStamp = wechatTimeStamp;
            req.packageValue = wechatPackageValue;
            req.sign = wechatSign;
            iwxapi.sendReq(req);
        }

        @JavascriptInterface
        public void getResult() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reports success to the page with code 0 and a toast, without checking any
                    // payment state.
                    webview.loadUrl("javascript: WxPayCallBack(0)");
                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @JavascriptInterface
        public void openShangXueTao() {
            // Hands result code 6666 to a caller that started this screen for a result; openMe
            // uses 8888, so the caller tells them apart by code.
            setResult(6666);
            finish();
        }

        @JavascriptInterface
        public void openMe() {
            setResult(8888);
            finish();
        }

        @JavascriptInterface
        public void openMyInfoActivity() {
            Intent intent = new Intent(mContext, MyInfoActivity.class);
            // mUser is an inherited field; the crystal count is passed as a string.
            intent.putExtra("crystal", mUser.getCrystalCount() + "");
            startActivity(intent);
        }

        @JavascriptInterface
        public void shareToNaughtyCircle(String title, String content, String imgUrl, String url, String fromType) {
            // Passes -1 as selectedId when the page omits circleType.
            shareToNaughtyCircle(title, content, imgUrl, url, fromType, -1);
        }

        @JavascriptInterface
        public void shareToNaughtyCircle(String title, String content, String imgUrl, String url, String fromType, int circleType) {
            Intent intent = new Intent(mContext, ShareToNaughtyCircleActivity.class);
            intent.putExtra("selectedId", circleType);
            intent.putExtra("title", title);
            intent.putExtra("content", content);
            intent.putExtra("imgUrl", imgUrl);
            intent.putExtra("url", url);
            intent.putExtra("fromType", fromType);//来源
            mContext.startActivity(intent);
        }

        @JavascriptInterface
        public void openCrystalRecordActivity() {
            Intent intent = new Intent(mContext, CrystalRecordActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openNaughtyCirclePublishActivity() {
            openNaughtyCirclePublishActivity("");
        }

        @JavascriptInterface
        public void openNaughtyCirclePublishActivity(String type) {
            // The type argument is not used; the publish screen always gets the same title extra.
            Intent intent = new Intent(mContext, NaughtyCirclePublishActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("title", "淘气圈");
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openOrderSelectorStudentActivity() {
            Intent intent = new Intent(mContext, OrderSelectorStudentActivity.class);
            startActivity(intent);
        }

        /**
         * This and each following pair of open methods differ only by a type argument that is not
         * used; the no-argument forms pass an empty string.
         */
        @JavascriptInterface
        public void openBabyAtHomeActivity() {
            openBabyAtHomeActivity("");
        }

        @JavascriptInterface
        public void openBabyAtHomeActivity(String type) {
            Intent intent = new Intent(mContext, BabyAtHomeActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openBabyAtNurseryActivity() {
            openBabyAtNurseryActivity("");
        }

        @JavascriptInterface
        public void openBabyAtNurseryActivity(String type) {
            Intent intent = new Intent(mContext, BabyAtNurseryActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openBabyTreasurePublishActivity() {
            openBabyTreasurePublishActivity("");
        }

        @JavascriptInterface
        public void openBabyTreasurePublishActivity(String type) {
            Intent intent = new Intent(mContext, ActivitysPublishActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openBabyTreasureActivity() {
            openBabyTreasureActivity("");
        }

        @JavascriptInterface
        public void openBabyTreasureActivity(String type) {
            Intent intent = new Intent(mContext, BabyTreasureReadActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openBabyAtNurseryAddFirstActivity() {
            openBabyAtNurseryAddFirstActivity("");
        }

        @JavascriptInterface
        public void openBabyAtNurseryAddFirstActivity(String type) {
            Intent intent = new Intent(mContext, BabyAtNurseryPulishActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openBabyAtHomePubLishActivity() {
            openBabyAtHomePubLishActivity("");
        }

        @JavascriptInterface
        public void openBabyAtHomePubLishActivity(String type) {
            Intent intent = new Intent(mContext, BabyAtHomePubLishActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openHabitMainActivity() {
            Intent intent = new Intent(mContext, HabitMainActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openHabitDetailActivity(String habitScriptId) {
            Intent intent = new Intent(mContext, HabitDetailActivity.class);
            // isShowQD is passed as the string "true", while back2Detail is a boolean.
            intent.putExtra("customId", habitScriptId);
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
        public void openNaughtyCircleDetailsActivity(String typeId) {
            Intent intent = new Intent(mContext, NaughtyCircleAnaDetailActivity.class);
            NaughtyCircle naughtyCircle = new NaughtyCircle();
            // typeId must be a decimal integer; other text throws NumberFormatException on the
            // JavaScript thread.
            naughtyCircle.setDocId(Integer.parseInt(typeId));
            intent.putExtra("detail", naughtyCircle);
            intent.putExtra("selectedId", URLs.NAUGHTY_CIRCLE_TYPE_YEAR);
            intent.putExtra("class", ResourceShowActivity.class.getName());
            startActivity(intent);
        }

        @JavascriptInterface
        public void openBbsPublishActivity() {
            openBbsPublishActivity("");
        }

        @JavascriptInterface
        public void openBbsPublishActivity(String type) {
            Intent intent = new Intent(mContext, BbsPublishActivity.class);
            // Unlike the other open methods, type is forwarded as InfoType, with
            // SelectableInfoType set to false.
            intent.putExtra("InfoType", type);
            intent.putExtra("flag", true);
            intent.putExtra("SelectableInfoType", false);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openPaternityExplorationActivity() {

            // Users with role id 16 get the external app, or its web fallback, with action 4
            // instead of the in-app screen.
            if (mUser.getRoleId() == 16) {
                openAMS(4, 0);
            } else {
                Intent intent = new Intent(mContext, PaternityExplorationActivity.class);
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void openAMSCard(int number, String name) {
            // When the external app is installed, builds
            // {"type":1,"jypt_action":3,"level":{"number":n,"name":s}} and hands it to
            // ApiClient.openAMS with the handler; otherwise opens the web fallback.
            if (isAppInstalled(mContext, "com.solderio.aimoshu")) {
                JSONObject data = new JSONObject();
                try {
                    data.put("type", 1);
                    data.put("jypt_action", 3);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("number", number);
                    jsonObject.put("name", name);
                    data.put("level", jsonObject);
                    ApiClient.openAMS(mAppContext, "YOUR_AMS_APP_ID", data, handler);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            } else {
                openAMSWebView();
            }
        }

        @JavascriptInterface
        public void openAMS(int jypt_action) {
            // Defaults storeType to 0.
            openAMS(jypt_action, 0);
        }

        @JavascriptInterface
        public void openAMS(int jypt_action, int storeType) {
            // Same install check as openAMSCard; here the JSON carries only jypt_action and
            // storeType.
            if (isAppInstalled(mContext, "com.solderio.aimoshu")) {
                JSONObject data = new JSONObject();
                try {
                    data.put("jypt_action", jypt_action);
                    data.put("storeType", storeType);
                    ApiClient.openAMS(mAppContext, "YOUR_AMS_APP_ID", data, handler);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            } else {
                openAMSWebView();
            }
        }
    }

}
