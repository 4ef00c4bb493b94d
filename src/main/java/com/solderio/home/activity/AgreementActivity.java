/*
 * Shows a web page full screen with the page's own title in the header. start passes URL and TITLE
 * extras, and onCreate reads them, keeping "" for any that is missing. It then enables JavaScript
 * and loads the URL. Each title reported by the WebChromeClient triggers getWebTitle, which writes
 * the current history entry's title into textView1.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.base.BaseActivity;

public class AgreementActivity extends BaseActivity {
	public WebView mWebView;
	public TextView textView1;
	private Context mContext;

	private String url = "";
	private String title = "";
	
	public static void start(Context context,String url, String title){
		Intent i = new Intent(context, AgreementActivity.class);
		i.putExtra("URL", url);
		i.putExtra("TITLE", title);
		context.startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		mContext = this;
		ButterKnife.inject(this);

		if (getIntent() != null && getIntent().hasExtra("URL")) {
			url = getIntent().getStringExtra("URL");
		}
		if (getIntent() != null && getIntent().hasExtra("TITLE")) {
			title = getIntent().getStringExtra("TITLE");
		}

		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				getWebTitle(view);
			}
		});
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl(url);

	}

	/**
	 * 获取当前web页面标题
	 * 
	 * @param view
	 *            WebView 必传参数
	 */
	private void getWebTitle(WebView view) {
		// The title is read from the current history item of a copied back-forward list, not from
		// the callback's argument. A null item leaves the header unchanged.
		WebBackForwardList webBackForwardList = view.copyBackForwardList();
		WebHistoryItem webHistoryItem = webBackForwardList.getCurrentItem();
		if (webHistoryItem != null) {
			String currentTitle = webHistoryItem.getTitle();
			textView1.setText(currentTitle);
		}
	}

	/**
	 * Closes the screen directly, without stepping back through the WebView's page history.
	 */
	public void back(View v) {
		finish();
	}


}
