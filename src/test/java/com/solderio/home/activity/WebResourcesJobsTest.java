package com.solderio.home.activity;

import static com.solderio.home.activity.MainShellJobsTest.clearStarted;
import static com.solderio.home.activity.MainShellJobsTest.deviceStorage;
import static com.solderio.home.activity.MainShellJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.Session;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.URLs;
import com.solderio.home.habit.HabitMainActivity;
import com.solderio.home.wxapi.WXEntryActivity;
import com.solderio.home.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The web container (ResourceShowActivity and its variants): a local page whose script calls the "weChat" bridge
 * opens the native screens it names, hands a picked file to the page, and gets WeChat's share and pay answers
 * (WXEntryActivity, WXPayEntryActivity) back. Robolectric's WebView runs no script, so the test calls the
 * bridge object the screen registered, as the page's script would.
 */
@RunWith(RobolectricTestRunner.class)
public class WebResourcesJobsTest {

	/** The local page: its buttons call the bridge the way the H5 modules do. */
	static final String PAGE = "<html><body><h1>活动</h1>"
			+ "<button onclick=\"weChat.openHabitMainActivity()\">习惯</button>"
			+ "<button onclick=\"weChat.openBbsPublishActivity('2')\">发帖</button>"
			+ "<button onclick=\"weChat.setTitle('新标题')\">标题</button>"
			+ "<button onclick=\"weChat.pay('wx1','Sign=WXPay','n1','1700000000','s1')\">支付</button>"
			+ "<button onclick=\"weChat.share('标题','内容','https://h5.campus.example/a',0,'')\">分享</button>"
			+ "<input type=\"file\" accept=\"image/*\"/>"
			+ "<script>function WxPayCallBack(c){} function WxShareCallBack(c){}</script></body></html>";

	@Before
	public void signIn() throws Exception {
		deviceStorage();
		Session.signIn("parent1");
		if (AppContext.iwxapi == null) {
			Session.app().setSDKinit(); // as after the privacy agreement
		}
		clearStarted();
	}

	/** The page opened the way MainActivity's centre image opens a text page: extras content and title. */
	static <T extends Activity> T openPage(Class<T> cls) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		intent.putExtra("content", PAGE);
		intent.putExtra("title", "活动");
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The web screen cls opened on url with title, as its callers open it. */
	static <T extends Activity> T openUrl(Class<T> cls, String url, String title) {
		return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)
				.putExtra("url", url).putExtra("title", title)).setup().get();
	}

	static Object bridge(WebView webView) {
		Object bridge = shadowOf(webView).getJavascriptInterface("weChat");
		assertNotNull("no weChat bridge", bridge);
		return bridge;
	}

	/** Calls the bridge method the page's script names. */
	static Object js(Object bridge, String name, Object... args) throws Exception {
		for (Method m : bridge.getClass().getDeclaredMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == args.length
					&& m.isAnnotationPresent(JavascriptInterface.class)) {
				m.setAccessible(true);
				return m.invoke(bridge, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	/** A link on the page's own host loads in the page; one to another site opens outside, away from the bridge. */
	static void otherSitesOpenOutside(WebView webView, String ownLink) {
		WebViewClient client = shadowOf(webView).getWebViewClient();
		assertFalse(client.shouldOverrideUrlLoading(webView, ownLink));
		clearStarted();
		assertTrue("another site loads in the page, with the bridge", client.shouldOverrideUrlLoading(webView, "https://other.example/a"));
		Intent out = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, out.getAction());
		assertEquals("https://other.example/a", out.getDataString());
	}

	@Test
	public void aLinkToAnotherSiteOpensOutsideThePage() throws Exception {
		// the order page, as OrderListActivity opens it
		ResourceShowActivity page = openUrl(ResourceShowActivity.class, URLs.ORDER + "t1", "订单缴费");
		otherSitesOpenOutside(page.webview, URLs.RESOURCE + "WapOrder/Detail");
		// a text page (MainActivity's centre image) has no host of its own: its links open outside too
		ResourceShowActivity text = openPage(ResourceShowActivity.class);
		assertTrue(shadowOf(text.webview).getWebViewClient().shouldOverrideUrlLoading(text.webview, "https://other.example/a"));
	}

	@Test
	public void theLotteryPageSendsOtherSitesOutside() throws Exception {
		// as the naughty circle opens the lottery
		ResourceShowActivity2 lottery = openUrl(ResourceShowActivity2.class, URLs.URL_LOTTERY + "t1", "");
		otherSitesOpenOutside(lottery.webview, URLs.YEAR + "Assembly/Prize");
	}

	@Test
	public void aScannedPageSendsOtherSitesOutside() throws Exception {
		ResourceShowScanActivity scanned = openUrl(ResourceShowScanActivity.class, URLs.HOSTWEBURL + "/app/sign?id=1", "签到");
		otherSitesOpenOutside(scanned.webview, URLs.URL_HELP);
	}

	@Test
	public void pageScriptOpensTheNativeScreensItNames() throws Exception {
		ResourceShowActivity page = openPage(ResourceShowActivity.class);
		assertEquals(PAGE, shadowOf(page.webview).getLastLoadDataWithBaseURL().data);
		assertEquals("活动", page.textView1.getText().toString());
		Object weChat = bridge(page.webview);

		assertEquals(ApiClient.getToken(Session.app()), js(weChat, "getToken"));
		js(weChat, "openHabitMainActivity");
		started(HabitMainActivity.class);
		js(weChat, "openBbsPublishActivity", "2");
		Intent publish = started(BbsPublishActivity.class);
		assertEquals("2", publish.getStringExtra("InfoType"));
		// a parent's exploration goes to the AMS app, or to its web page when the app is not there
		js(weChat, "openPaternityExplorationActivity");
		assertEquals(URLs.IMS, started(ResourceShowActivity.class).getStringExtra("url"));
		js(weChat, "setTitle", "新标题");
		Session.waitFor(() -> true);
		assertEquals("新标题", page.textView1.getText().toString());

		// "back to the home tab": the page closes with the result MainActivity turns into tab one
		js(weChat, "openShangXueTao");
		ShadowActivity shadow = shadowOf(page);
		assertEquals(MainActivity.TOSHANGXUETAO, shadow.getResultCode());
		assertTrue(page.isFinishing());
	}

	@Test
	public void fileUploadHandsThePickedFileToThePage() throws Exception {
		ResourceShowActivity page = openPage(ResourceShowActivity.class);
		final Uri[][] got = new Uri[1][];
		ValueCallback<Uri[]> callback = new ValueCallback<Uri[]>() {
			@Override
			public void onReceiveValue(Uri[] value) {
				got[0] = value;
			}
		};
		// the page's <input type=file> asks the chrome client for a file
		assertTrue(shadowOf(page.webview).getWebChromeClient().onShowFileChooser(page.webview, callback, null));
		ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		assertEquals("image/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

		File photo = File.createTempFile("upload", ".jpg");
		Uri uri = Uri.fromFile(photo);
		shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals(1, got[0].length);
		assertEquals(uri, got[0][0]);

		// cancelled: the page gets an empty choice, so it can ask again
		shadowOf(page.webview).getWebChromeClient().onShowFileChooser(page.webview, callback, null);
		chooser = shadowOf(page).getNextStartedActivityForResult();
		shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
		assertEquals(0, got[0].length);
	}

	@Test
	public void weChatShareNeedsTheAppAndItsAnswerReachesThePage() throws Exception {
		ResourceShowActivity page = openPage(ResourceShowActivity.class);
		Object weChat = bridge(page.webview);
		js(weChat, "share", "标题", "内容", "https://h5.campus.example/a", 0, "");
		assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

		// WeChat hands the share's answer to WXEntryActivity
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = BaseResp.ErrCode.ERR_OK;
		Bundle bundle = new Bundle();
		resp.toBundle(bundle);
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)).setup().get();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(entry.isFinishing());
		assertEquals("javascript: WxShareCallBack(0)", shadowOf(page.webview).getLastLoadedUrl());

		// a cancelled share is passed on too, without the success toast
		ShadowToast.reset();
		resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
		bundle = new Bundle();
		resp.toBundle(bundle);
		Robolectric.buildActivity(WXEntryActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)).setup();
		assertEquals("javascript: WxShareCallBack(-2)", shadowOf(page.webview).getLastLoadedUrl());
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void weChatPayAnswerReachesThePage() throws Exception {
		ResourceShowActivity page = openPage(ResourceShowActivity.class);
		Object weChat = bridge(page.webview);
		js(weChat, "pay", "wx1", "Sign=WXPay", "n1", "1700000000", "s1");
		assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
		try {
			ShadowToast.reset();
			js(weChat, "pay", "wx1", "Sign=WXPay", "n1", "1700000000", "s1");
			assertEquals(null, ShadowToast.getTextOfLatestToast()); // the request goes to WeChat

			PayResp resp = new PayResp();
			resp.errCode = -1;
			resp.prepayId = "wx1";
			Bundle bundle = new Bundle();
			resp.toBundle(bundle);
			WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
					new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(bundle)).setup().get();
			assertTrue(entry.isFinishing());
			assertEquals("javascript: WxPayCallBack(-1)", shadowOf(page.webview).getLastLoadedUrl());
		} finally {
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.tencent.mm");
		}
	}

	@Test
	public void theOtherWebContainersServeTheSameBridge() throws Exception {
		// ResourceShowActivity2: the lottery page of the naughty circle
		ResourceShowActivity2 lottery = openPage(ResourceShowActivity2.class);
		Object weChat = bridge(lottery.webview);
		js(weChat, "openBabyAtHomeActivity");
		started(BabyAtHomeActivity.class);
		js(weChat, "openHabitDetailActivity", "h-9");
		assertEquals("h-9", started(com.solderio.home.habit.HabitDetailActivity.class).getStringExtra("customId"));

		// ResourceShowScanActivity: a scanned page
		ResourceShowScanActivity scanned = openPage(ResourceShowScanActivity.class);
		assertEquals("正在进入请稍候...", ShadowToast.getTextOfLatestToast());
		js(bridge(scanned.webview), "openCrystalRecordActivity");
		started(CrystalRecordActivity.class);

		// WebViewActivity: a plain page with its title
		WebViewActivity plain = Robolectric.buildActivity(WebViewActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
						.putExtra("url", "file:///android_asset/help.html").putExtra("title", "帮助")).setup().get();
		assertEquals("帮助", plain.textView1.getText().toString());
		assertEquals("file:///android_asset/help.html", shadowOf(plain.tv_content).getLastLoadedUrl());
	}
}
