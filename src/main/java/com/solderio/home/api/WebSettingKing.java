package com.solderio.home.api;

import android.graphics.Color;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 显示服务器 HTML 的 WebView 的统一设置
 */
public class WebSettingKing {

	/**
	 * 一般的 HTML 提示/正文：启用脚本，UTF-8，内容按控件宽度排版
	 */
	public static void settingKing(WebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setDomStorageEnabled(true);
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		webView.setHorizontalScrollBarEnabled(false);
	}

	/**
	 * 新闻等带图片和视频的正文：在 settingKing 基础上按宽屏视口缩放，允许混合内容和直接播放媒体
	 */
	public static void settingKing2(WebView webView) {
		settingKing(webView);
		WebSettings settings = webView.getSettings();
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setMediaPlaybackRequiresUserGesture(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
	}

	/**
	 * 嵌在列表/卡片中的短 HTML（如审批意见）：不启用脚本，背景透明，不显示滚动条
	 */
	public static void settingKing3(WebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(false);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setSupportZoom(false);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
	}
}
