/*
 * Shows a page in a WebView, loaded either from a URL or from an HTML string passed in the intent.
 * Through a JavaScript bridge the page can read the token, set the title, navigate, open other
 * screens, share or pay through the WeChat SDK, or hand off to an external app. The static start
 * overloads put the extras that onCreate reads in initParams, before init configures the views and
 * loads the page. A file pick from the page goes through a permission check, a chooser and
 * onActivityResult, and a field holds the pending callback until it is answered. Payment and share
 * results come back through the NotifyMessage callbacks, which call functions in the page.
 */
package com.solderio.home.activity;

import android.annotation.SuppressLint;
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
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.URLs;
import com.solderio.home.habit.HabitDetailActivity;
import com.solderio.home.habit.HabitMainActivity;
import com.solderio.home.interfaces.WebViewLongClick;
import com.solderio.home.tools.AppInnerDownLoder;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.UIHelper;
import com.solderio.home.wxapi.NotifyMessageManager;
import com.solderio.home.wxapi.WXPayEntryActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions2.Permission;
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

@SuppressLint("SetJavaScriptEnabled")
public class ResourceShowScanActivity extends BaseFragmentActivity implements WXPayEntryActivity.NotifyMessage {
	/**
	 * Read from the "isYear" extra, which none of the start overloads set. When it is true,
	 * onPageFinished shows the title bar only for URLs containing "name".
	 */
	private boolean isYear;
	/**
	 * Request codes for the chooser: 2 pairs with the Uri[] callback from onShowFileChooser, and 1
	 * with the single-Uri callback from openFileChooser. onActivityResult tells the two apart by
	 * these values.
	 */
	private static final int FILECHOOSER_RESULTCODE_5X = 2;
	private static final int FILECHOOSER_RESULTCODE_4X = 1;
	private IWXAPI iwxapi;
	private Handler handler;
	/**
	 * Intent extra keys shared by the start overloads and initParams. openAMSWebView writes the
	 * literals "url" and "title", which match the first two.
	 */
	private static String URL = "url";
	private static String TITLE = "title";
	private static String CONTENT = "content";
	private static String ISSHOWCONTENT = "IsShowContent";
	private static String ISSHOWTITTLEMY = "IsShowTittle";

	private String url, title,content;
	private boolean isShowTittle;
	private boolean isShowContent;
	public RelativeLayout rl_title;
	public WebView webview;
	public TextView textView1, tv_back, tv_back2,content_url_tv;
	private Context mContext;
	/**
	 * Pending upload callbacks from the page. Each is set when a chooser is requested and cleared
	 * once a value (possibly null or empty) has been delivered, so that a new request can start.
	 */
	private ValueCallback<Uri> mUploadMessage;
	private ValueCallback<Uri[]> mUploadMessageArr;
	private DialogFragment progressDialog;

	/**
	 * Passes only a URL and title. initParams then defaults the title bar to visible and the
	 * content label to hidden.
	 */
	public static void start(Context context, String url, String title) {
		Intent intent = new Intent(context, ResourceShowScanActivity.class);
		intent.putExtra(URL, url);
		intent.putExtra(TITLE, title);
		context.startActivity(intent);
	}


	public static void start(Context context, String url, String title, boolean isShow) {
		Intent intent = new Intent(context, ResourceShowScanActivity.class);
		intent.putExtra(URL, url);
		intent.putExtra(TITLE, title);
		intent.putExtra(ISSHOWTITTLEMY, isShow);
		context.startActivity(intent);
	}

	/**
	 * A non-null content makes init load that HTML string instead of the URL. The string is shown
	 * as text in the label only if IsShowContent is also set.
	 */
	public static void start(Context context, String url, String title, String content) {
		Intent intent = new Intent(context, ResourceShowScanActivity.class);
		intent.putExtra(URL, url);
		intent.putExtra(TITLE, title);
		intent.putExtra(CONTENT,content);
		context.startActivity(intent);
	}

	/**
	 * Sets every extra that initParams reads except isYear.
	 */
	public static void start(Context context, String url, String title, boolean isShow,boolean isShowContent,String content) {
		Intent intent = new Intent(context, ResourceShowScanActivity.class);
		intent.putExtra(URL, url);
		intent.putExtra(TITLE, title);
		intent.putExtra(CONTENT,content);
		intent.putExtra(ISSHOWTITTLEMY, isShow);
		intent.putExtra(ISSHOWCONTENT,isShowContent);
		context.startActivity(intent);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		setContentView(R.layout.activity_resource_scan_show);
		// The views must be bound before init reads them. The handler must exist before the
		// bridge's openAMS calls pass it on.
		ButterKnife.inject(this);
		mContext = this;
		initHandler();
		initParams();
		init();
		initWX();
		// Registers this activity so that payment and share results reach sendMessage,
		// sendShare2WXMessage and sendShare2NaughtyCircle.
		NotifyMessageManager.getInstance().setNotifyMessage(this);
		ToastUitl.showLong("正在进入请稍候...");
	}


	private void initWX() {
		// 微信
		iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		iwxapi.registerApp("YOUR_WECHAT_APP_ID");
	}

	private void initParams() {
		Intent intent = getIntent();
		url = intent.getStringExtra(URL);
		Log.e("url",url);
		title = intent.getStringExtra(TITLE);
		content = intent.getStringExtra(CONTENT);
		// A missing boolean extra falls back to the default given here: title bar shown, content
		// label hidden, isYear false.
		isShowTittle = intent.getBooleanExtra(ISSHOWTITTLEMY, true);
		isShowContent = intent.getBooleanExtra(ISSHOWCONTENT,false);
		isYear = intent.getBooleanExtra("isYear", false);
	}

	@SuppressLint("NewApi")
	private void init() {
		if (isShowContent){
			content_url_tv.setText(content);
			content_url_tv.setVisibility(View.VISIBLE);

		}else {
			content_url_tv.setVisibility(View.GONE);
		}
		rl_title.setVisibility(isShowTittle ? View.VISIBLE : View.GONE);
		textView1.setText(title);
		// JavaScript must be on for the bridge added below to be callable. The wide viewport
		// together with overview mode fits the page width to the screen.
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setUseWideViewPort(true);
		webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webview.getSettings().setDomStorageEnabled(true);

		webview.getSettings().setLoadWithOverviewMode(true);

		webview.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
					long contentLength) {
				AppInnerDownLoder loder = new AppInnerDownLoder(mContext, url, url.substring(url.lastIndexOf("/") + 1));
				loder.downLoadApk2();
			}
		});

		webview.setWebChromeClient(new WebChromeClient() {

			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				result.confirm();
				return true;
			}

			// For Android >= 5.0
			@Override
			public boolean onShowFileChooser(WebView webView,
					ValueCallback<Uri[]> filePathCallback,
					WebChromeClient.FileChooserParams fileChooserParams) {
				// Returning true takes charge of the callback. The permission-denied branch or
				// onActivityResult must then answer it once.
				mUploadMessageArr = filePathCallback;
				initPermissiongetImages(1);
				return true;
			}

			// These openFileChooser overloads carry no @Override, because older WebView versions
			// call them by name. The one- and three-argument forms forward to the two-argument
			// form, which ignores the accept type.
			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				openFileChooser(uploadMsg, "");
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg,
					String AcceptType) {
				// A request that arrives while an earlier single-Uri pick is still pending is
				// dropped, and the first callback is left to be answered.
				if (mUploadMessage != null) {
					return;
				}
				mUploadMessage = uploadMsg;
				initPermissiongetImages(2);
			}

			// For Android > 4.1.1
			public void openFileChooser(ValueCallback<Uri> uploadMsg,
					String acceptType, String capture) {
				openFileChooser(uploadMsg, acceptType);
			}

		});

		// From API 21 the WebView blocks HTTP content on HTTPS pages by default. Compatibility
		// mode lets part of that content load.
		if (Build.VERSION.SDK_INT >= 21) { // Android5.0 及以上
			// 混合内容按兼容模式加载
			webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		webview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The weChat bridge is for the pages of the host this screen was given: a link to
				// another host (or from a text page) opens outside, not in this WebView.
				if (UIHelper.openOtherSiteOutside(view, ResourceShowScanActivity.this.url, url)) {
					return true;
				}
				// The second back label appears whenever the WebView navigates to a URL other than
				// the starting one, and hides on a return to it. The comparison is exact, so a
				// trailing slash or an added query counts as different.
				if (ResourceShowScanActivity.this.url.equals(url)) {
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
				// 标题
				if (isYear) {
					rl_title.setVisibility(url.contains("name") ? View.VISIBLE : View.GONE);
				}
				super.onPageFinished(view, url);
			}
		});

		webview.setOnLongClickListener(new WebViewLongClick(mContext, webview, this));
		// Page scripts reach the @JavascriptInterface methods of JavascriptHandler as
		// window.weChat.
		webview.addJavascriptInterface(new JavascriptHandler(), "weChat");
		if (content!=null){
			// With a null base URL the string loads under about:blank, so relative links in it
			// have nothing to resolve against.
			webview.loadDataWithBaseURL(null,content,"text/html", "utf-8",null);
		}else {
			webview.loadUrl(url);
		}

	}

	/**
	 * type 1 opens a chooser with request code 2 for the Uri[] callback, and type 2 opens one with
	 * code 1 for the single-Uri callback. The matching callback must already be stored before this
	 * is called.
	 */
	private void initPermissiongetImages(final int type) {
		final PermissionUtils mPermissionUtils = new PermissionUtils(this);
		mPermissionUtils.builder().setOnPermissionAcceptListener(new PermissionUtils.OnPermissionAcceptListener() {
			@Override
			public void onPermissionAccept(Permission permission) {
				if (permission.granted) {
					if (type == 1) {
						Intent i = new Intent(Intent.ACTION_GET_CONTENT);
						i.addCategory(Intent.CATEGORY_OPENABLE);
						i.setType("image/*");
						Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
						chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
						chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
						startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_5X);
					} else if (type == 2) {
						Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
						intent.addCategory(Intent.CATEGORY_OPENABLE);
						intent.setType("image/*");
						startActivityForResult(Intent.createChooser(intent, "选择上传文件"), FILECHOOSER_RESULTCODE_4X);
					}

				} else {
					// On denial the pending callback is answered with null and cleared. This
					// releases the page's input, and the guard in openFileChooser does not block
					// the next request.
					if (type == 1 && mUploadMessageArr != null) {
						mUploadMessageArr.onReceiveValue(null);
						mUploadMessageArr = null;
					} else if (type == 2 && mUploadMessage != null) {
						mUploadMessage.onReceiveValue(null);
						mUploadMessage = null;
					}
				}
			}
		}).setType(PermissionUtils.DUXIE);
	}

	// 按返回键时
	@Override
	public void onBackPressed() {
		// canGoBackOrForward(-2) asks whether two entries lie behind the current page. Because
		// goBack below moves one step, the label stays visible only if some history remains after
		// that step. With history A, B, C and the user at C: the label is shown and the view goes
		// to B. At B: the label hides and the view goes to A. At A: the screen closes.
		if (webview.canGoBackOrForward(-2)) {
			tv_back2.setVisibility(View.VISIBLE);
		} else {
			tv_back2.setVisibility(View.GONE);
		}
		if (webview.canGoBack())
			webview.goBack();
		else
			close();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// close frees the WebView and finishes. Its null check skips the teardown if an earlier
		// close already ran.
		close();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == FILECHOOSER_RESULTCODE_4X) {
			if (null == mUploadMessage)
				return;
			// Cancelling, or a result that carries no intent, gives null to the single-Uri
			// callback.
			Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		} else if (requestCode == FILECHOOSER_RESULTCODE_5X) {
			if (null == mUploadMessageArr)
				return;
			Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
			// When nothing was picked, the Uri[] callback gets an empty array rather than null.
			if (result != null) {
				mUploadMessageArr.onReceiveValue(new Uri[] {result});
			} else {
				mUploadMessageArr.onReceiveValue(new Uri[] {});
			}
			mUploadMessageArr = null;
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			close();
			break;
		case R.id.tv_back2:
			// Same history check as onBackPressed, but when there is no history this label only
			// hides and never closes the screen.
			if (webview.canGoBackOrForward(-2)) {
				tv_back2.setVisibility(View.VISIBLE);
			} else {
				tv_back2.setVisibility(View.GONE);
			}
			if (webview.canGoBack())
				webview.goBack();
			break;

		default:
			break;
		}
	}

	/**
	 * Encodes the bitmap as PNG, where the quality 100 has no effect because PNG is lossless. When
	 * needRecycle is set, the input bitmap is recycled after it has been compressed.
	 */
	private byte[] bmpToByteArray(Bitmap input, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		input.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			input.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	private void close() {
		if (webview != null) {
			try {
				// Loading blank content first stops the current page. The view then leaves its
				// parent before destroy is called.
				webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
				ViewGroup webParent = (ViewGroup) webview.getParent();
				if (webParent != null) {
					webParent.removeView(webview);
				}
				webview.clearCache(true);
				webview.clearHistory();
				webview.removeAllViews();
				webview.destroy();
				// Nulling the field makes later close calls skip the teardown, and lets the
				// NotifyMessage callbacks see that the view is gone.
				webview = null;
			} catch (Exception e) {
				// If the teardown throws, the screen still finishes. The finish below runs in
				// either case.
				finish();
			}
		}
		finish();
	}

	/**
	 * Page scripts call these methods on a WebView background thread, so the ones that touch views
	 * post their work to the UI thread with runOnUiThread.
	 */
	private class JavascriptHandler {
		/**
		 * 获取 token
		 *
		 * @return token
		 */
		@JavascriptInterface
		public String getToken() {
			// Gives the page the token that ApiClient returns for the app context.
			return ApiClient.getToken(AppContext.appContext);
		}

		@JavascriptInterface
		public void join() {
			// Sets MainActivity's static isShowYearStyle flag and changes nothing in this screen.
			MainActivity.isShowYearStyle = true;
		}

		/**
		 * 设置标题
		 *
		 * @param title
		 *            标题
		 */
		@JavascriptInterface
		public void setTitle(final String title) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					textView1.setText(title);
				}
			});
		}

		/**
		 * 返回
		 */
		@JavascriptInterface
		public void back() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Works like the back key: steps back in history, or closes the screen when
					// there is no history.
					if (webview.canGoBack())
						webview.goBack();
					else
						ResourceShowScanActivity.this.close();
				}
			});
		}

		/**
		 * 关闭当前页面
		 */
		@JavascriptInterface
		public void close() {
			ResourceShowScanActivity.this.close();
		}

		/**
		 * 分享网页到微信
		 */
		@JavascriptInterface
		public void share(String title, String description, String url, int flag, String path) {
			// If the WeChat app is not installed, the share stops after a toast and no request is
			// sent.
			if (!iwxapi.isWXAppInstalled()) {
				Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
				return;
			}
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = url;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = title;
			msg.description = description;

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The current time in milliseconds serves as the transaction id. flag goes straight
			// into scene, so the page chooses the target scene by number.
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			req.scene = flag;

			AppContext appContext = (AppContext) getApplicationContext();
			// Loads the thumbnail synchronously on the bridge thread, and sends the message
			// without one if loading yields null. A loaded image is scaled to 120x120 and stored
			// as PNG bytes.
			Bitmap b = ImageLoader.getInstance().loadImageSync(path, appContext.getOptions(0));
			if (b != null) {
				Bitmap thumb = Bitmap.createScaledBitmap(b, 120, 120, true);
				msg.thumbData = bmpToByteArray(thumb, true);
				b.recycle();
				thumb.recycle();
			}
			iwxapi.sendReq(req);
		}

		/**
		 * APP 微信支付
		 */
		@JavascriptInterface
		public void pay(String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
			if (!iwxapi.isWXAppInstalled()) {
				Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
				return;
			}

			// Payment needs a WeChat app that is both installed and supports the API. If either
			// check fails, the method ends with a toast.
			if (!iwxapi.isWXAppSupportAPI()) {
				Toast.makeText(mContext, "当前微信版本不支持微信支付", Toast.LENGTH_SHORT).show();
				return;
			}

			// appId and partnerId are fixed here. The other five fields come from the page
			// unchanged, and sign is passed on as given rather than computed.
			PayReq req = new PayReq();
			req.appId = "YOUR_WECHAT_APP_ID";
			req.partnerId = "YOUR_WECHAT_PARTNER_ID";
			req.prepayId = prepayId;
			req.nonceStr = nonceStr;
			req.timeStamp = timeStamp;
			req.packageValue = packageValue;
			req.sign = sign;

			iwxapi.sendReq(req);
		}

		@JavascriptInterface
		public void getResult() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Calls the page's WxPayCallBack with 0 and shows a success toast, without
					// checking any payment state.
					webview.loadUrl("javascript: WxPayCallBack(0)");
					Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
				}
			});
		}

		@JavascriptInterface
		public void openShangXueTao() {
			// Sets a result code and finishes. An activity that started this one for a result sees
			// 6666 here, or 8888 from openMe, in its onActivityResult.
			ResourceShowScanActivity.this.setResult(6666);
			finish();
		}

		@JavascriptInterface
		public void openMe() {
			ResourceShowScanActivity.this.setResult(8888);
			finish();
		}

		@JavascriptInterface
		public void openMyInfoActivity() {
			Intent intent = new Intent(mContext, MyInfoActivity.class);
			// Passes the user's crystal count as a string extra.
			intent.putExtra("crystal", "" + mUser.getCrystalCount());
			startActivity(intent);
		}

		@JavascriptInterface
		public void shareToNaughtyCircle(String title, String content, String imgUrl, String url, String fromType) {
			// Forwards with a selectedId of -1 when the page gives none.
			shareToNaughtyCircle(title, content, imgUrl, url, fromType, -1);
		}

		@JavascriptInterface
		public void shareToNaughtyCircle(String title, String content, String imgUrl, String url, String fromType,
				int selectedId) {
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

		@JavascriptInterface
		public void openNaughtyCirclePublishActivity() {
			// Each no-argument open method below forwards to its one-argument form with an empty
			// string.
			this.openNaughtyCirclePublishActivity("");
		}

		@JavascriptInterface
		public void openNaughtyCirclePublishActivity(String value) {
			Intent intent = new Intent(mContext, NaughtyCirclePublishActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("title", "淘气圈");
			intent.putExtras(bundle);
			startActivity(intent);
		}

		@JavascriptInterface
		public void openBabyAtHomeActivity() {
			this.openBabyAtHomeActivity("");
		}

		@JavascriptInterface
		public void openBabyAtHomeActivity(String value) {
			Intent intent = new Intent(mContext, BabyAtHomeActivity.class);
			startActivity(intent);
		}

		@JavascriptInterface
		public void openBabyAtNurseryActivity() {
			this.openBabyAtNurseryActivity("");
		}

		@JavascriptInterface
		public void openBabyAtNurseryActivity(String value) {
			Intent intent = new Intent(mContext, BabyAtNurseryActivity.class);
			startActivity(intent);
		}

		@JavascriptInterface
		public void openBabyTreasurePublishActivity() {
			this.openBabyTreasurePublishActivity("");
		}

		@JavascriptInterface
		public void openBabyTreasurePublishActivity(String value) {
			Intent intent = new Intent(mContext, ActivitysPublishActivity.class);
			startActivity(intent);
		}

		@JavascriptInterface
		public void openBabyTreasureActivity() {
			this.openBabyTreasureActivity("");
		}

		@JavascriptInterface
		public void openBabyTreasureActivity(String value) {
			Intent intent = new Intent(mContext, BabyTreasureReadActivity.class);
			startActivity(intent);
		}

		@JavascriptInterface
		public void openBabyAtNurseryAddFirstActivity() {
			this.openBabyAtNurseryAddFirstActivity("");
		}

		@JavascriptInterface
		public void openBabyAtNurseryAddFirstActivity(String value) {
			Intent intent = new Intent(mContext, BabyAtNurseryPulishActivity.class);
			startActivity(intent);
		}

		@JavascriptInterface
		public void openBabyAtHomePubLishActivity() {
			this.openBabyAtHomePubLishActivity("");
		}

		@JavascriptInterface
		public void openBabyAtHomePubLishActivity(String value) {
			Intent intent = new Intent(mContext, BabyAtHomePubLishActivity.class);
			startActivity(intent);
		}

		@JavascriptInterface
		public void openHabitMainActivity() {
			Intent intent = new Intent(ResourceShowScanActivity.this.mContext, HabitMainActivity.class);
			startActivity(intent);
		}

		@JavascriptInterface
		public void openHabitDetailActivity(String customId) {
			Intent intent = new Intent(ResourceShowScanActivity.this.mContext, HabitDetailActivity.class);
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
			Intent intent = new Intent(mContext, NaughtyCircleAnaDetailActivity.class);
			NaughtyCircle data = new NaughtyCircle();
			// docId must be a decimal integer string. Anything else makes parseInt throw
			// NumberFormatException before any screen opens.
			data.setDocId(Integer.parseInt(docId));
			intent.putExtra("detail", data);
			intent.putExtra("selectedId", URLs.NAUGHTY_CIRCLE_TYPE_YEAR);
			intent.putExtra("class", ResourceShowScanActivity.this.getClass().getName());
			startActivity(intent);

		}

		@JavascriptInterface
		public void openBbsPublishActivity() {
			this.openBbsPublishActivity("");
		}

		@JavascriptInterface
		public void openBbsPublishActivity(String infoType) {
			Intent intent = new Intent(mContext, BbsPublishActivity.class);
			intent.putExtra("InfoType", infoType);
			intent.putExtra("flag", true);
			intent.putExtra("SelectableInfoType", false);
			startActivity(intent);
		}

		@JavascriptInterface
		public void openPaternityExplorationActivity() {
			// Users with role id 16 are sent to openAMS(4, 0) instead of the exploration screen.
			if (mUser.getRoleId() == 16) {
				this.openAMS(4, 0);
			} else {
				Intent intent = new Intent(mContext, PaternityExplorationActivity.class);
				startActivity(intent);
			}
		}

		@JavascriptInterface
		public void openAMSCard(int level, String name) {
			// When the external package is installed, builds
			// {"type":1,"jypt_action":3,"level":{"number":level,"name":name}} and passes it with
			// handler to ApiClient.openAMS. Otherwise it opens the web version in a new instance
			// of this screen.
			if (isAppInstalled(mContext, "com.solderio.aimoshu")) {
				JSONObject json = new JSONObject();
				try {
					json.put("type", 1);
					json.put("jypt_action", 3);
					JSONObject level_json = new JSONObject();
					level_json.put("number", level);
					level_json.put("name", name);
					json.put("level", level_json);
					ApiClient.openAMS(mAppContext, "YOUR_AMS_APP_KEY", json, handler);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				openAMSWebView();
			}
		}

		@JavascriptInterface
		public void openAMS(int type) {
			this.openAMS(type, 0);
		}

		@JavascriptInterface
		public void openAMS(int type, int storeType) {
			// Same routing as openAMSCard with a smaller payload: openAMS(4) sends
			// {"jypt_action":4,"storeType":0}.
			if (isAppInstalled(mContext, "com.solderio.aimoshu")) {
				JSONObject json = new JSONObject();
				try {
					json.put("jypt_action", type);
					json.put("storeType", storeType);
					ApiClient.openAMS(mAppContext, "YOUR_AMS_APP_KEY", json, handler);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				openAMSWebView();
			}
		}
	}

	@Override
	public void sendMessage(final String message) {
		// message is pasted unquoted into the javascript: URL, so it must already be a valid
		// JavaScript expression such as a number. The null check skips calls that arrive after
		// close.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (webview != null)
					webview.loadUrl("javascript: WxPayCallBack(" + message + ")");
			}
		});
	}

	@Override
	public void sendShare2WXMessage(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (webview != null)
					webview.loadUrl("javascript: WxShareCallBack(" + message + ")");
			}
		});
	}


	@Override
	public void sendShare2NaughtyCircle(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (webview != null)
					webview.loadUrl("javascript: NcShareCallBack(" + message + ")");
			}
		});
	}

	/**
	 * 打开爱魔数 webview
	 */
	private void openAMSWebView() {
		// Opens a new instance of this activity. The keys "url" and "title" match URL and TITLE,
		// and the other extras take their defaults.
		Intent intent = new Intent(mContext, ResourceShowScanActivity.class);
		intent.putExtra("url", URLs.IMS);
		intent.putExtra("title", "爱魔数");
		mContext.startActivity(intent);
	}

	/**
	 * 判断app是否存在
	 *
	 * @param mContext
	 * @param packageName
	 * @return
	 */
	private boolean isAppInstalled(Context mContext, String packageName) {
		PackageManager pm = mContext.getPackageManager();
		// Lists every installed package and looks for an exact name match. A null list yields
		// false.
		List<PackageInfo> infoList = pm.getInstalledPackages(0);
		List<String> packageNames = new ArrayList<String>();
		if (infoList != null) {
			for (int i = 0; i < infoList.size(); i++) {
				String pName = infoList.get(i).packageName;
				packageNames.add(pName);
			}
		}
		return packageNames.contains(packageName);
	}

	/**
	 * 收到爱魔数返回的数据后启动其播放页面
	 */
	private void initHandler() {
		handler = new AppHandler(mContext) {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
			}

			@Override
			public void dispatchMessage(Message msg) {
				// For this message code, launches the named activity in the external package as a
				// new task, with msg.obj's text as "data", so msg.obj must not be null. Every
				// message then continues to AppHandler's own dispatch.
				if (msg.what == 0x10100000) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_MAIN);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("data", msg.obj.toString());
					intent.setComponent(new ComponentName("com.solderio.aimoshu", "com.solderio.aimoshu.IjkplayerMainActivity"));
					startActivity(intent);
				}
				super.dispatchMessage(msg);
			}
		};
	}

}
