/*
 * Shows an agreement taken from the OrderInfo extra and makes moving on depend on an agree toggle.
 * init injects views and loads the agreement title and HTML. The next button starts disabled and
 * gray, and each tap on agree flips its checked state, the button's enabled state and the button's
 * colour together. next passes the same OrderInfo on to OrderInfoActivity and finishes this
 * screen.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.OrderInfo;

public class OrderActivity extends BaseActivity {

	public TextView tv_title;
	public WebView tv_content;
	public CheckedTextView agree;
	public TextView tv_next;

	private Context mContext;
	private OrderInfo orderInfo;
	/**
	 * Holds the state the next tap on agree will apply, not the current one. It starts true while
	 * agree is unchecked and is inverted after each tap. For example, the first tap checks agree
	 * and whitens the button, and the second unchecks it and grays the button.
	 */
	private boolean agreeis_check = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		init();
		tv_next.setEnabled(false);
		tv_next.setTextColor(Color.GRAY);
		
		agree.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(agreeis_check){
					tv_next.setTextColor(Color.WHITE);
				}else{
					tv_next.setTextColor(Color.GRAY);
				}
				agree.setChecked(agreeis_check);
				tv_next.setEnabled(agreeis_check);
				agreeis_check=!agreeis_check;
			}
		});
	}

	private void init() {
		ButterKnife.inject(this);
		mContext = this;
		// The intent must carry extras with an OrderInfo entry that has an agreement. Otherwise a
		// null is dereferenced here or on the next two lines.
		orderInfo = (OrderInfo) getIntent().getExtras().getSerializable("OrderInfo");
		String title = orderInfo.getAgreement().getTitle();
		String substance = orderInfo.getAgreement().getSubstance();
		tv_content.getSettings().setJavaScriptEnabled(true);
		tv_content.setWebChromeClient(new WebChromeClient());
		tv_content.setWebViewClient(new WebViewClient());
		initData(title, substance);
	
	}

	private void initData(String title, String substance) {
		tv_title.setText(title);
		tv_content.loadDataWithBaseURL(null, substance, "text/html", "utf-8", null);

	}

	public void next(View view) {
		// Passes the same OrderInfo on in a Bundle and finishes, so pressing back from
		// OrderInfoActivity does not return to this screen.
		if(agree.isChecked()){
			Bundle bundle = new Bundle();
			bundle.putSerializable("OrderInfo", orderInfo);
			Intent intent = new Intent(this.mContext,OrderInfoActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
		}else{
			Toast.makeText(mContext, "您还没有同意以上协议", Toast.LENGTH_SHORT).show();
		}
	}
	
	public void back(View view){
		finish();
	}
}
