package com.solderio.home.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solderio.home.activity.MainActivity;

/**
 * 界面跳转
 */
public class UIHelper {

	/**
	 * 打开主界面
	 */
	public static void showMain(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * 详情正文 WebView 的客户端：正文中的链接交给系统浏览器打开
	 */
	public static WebViewClient getWebViewClient() {
		return new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url == null) {
					return false;
				}
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					view.getContext().startActivity(intent);
				} catch (ActivityNotFoundException e) {
					ToastUtils.show(view.getContext(), "无法打开链接");
				}
				return true;
			}
		};
	}

	/**
	 * 带 weChat 桥的页面只加载给定页面所在主机的链接：别的主机的链接（或文本页中的链接）交给系统浏览器打开
	 * @return 已在外部打开时为 true
	 */
	public static boolean openOtherSiteOutside(WebView view, String pageUrl, String url) {
		String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
		if (host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
			return false;
		}
		return getWebViewClient().shouldOverrideUrlLoading(view, url);
	}
}
