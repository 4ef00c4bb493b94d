/*
 * Shows the daily brushing screen: the user's avatar and name, today's date and weekday, a web
 * panel, and today's brushing status fetched from the server. onCreate sets the layout, injects
 * the views, and fills the static header. It then builds the handler, shows a progress dialog and
 * requests the brushing info. The handler parses the reply into the status views. The click
 * methods open other screens. onActivityResult requests the data again when the brushing or animal
 * screens return.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.BrushTeethAnimationFragment;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.RoundImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class BrushTeethMain extends BaseActivity{

	public CircularImage img_headpic;
	public TextView tv_name;
	public TextView tv_date;
	public TextView tv_week;
	public TextView tv_days;
	public RoundImageView iv_brush_teeth_animal;
	public TextView tv_begin_brush_teeth;
	public LinearLayout ll_has_brush_teeth;
	public TextView tv_takeTime;
	public WebView x5_webview;

	/**
	 * Holds the raw string of the most recent handler message.
	 */
	private String message;
	/**
	 * One handler per instance, created in onCreate. Each request is sent to this instance's
	 * handler.
	 */
	private Handler handler;
	private Context mContext;
	private DialogFragment progressDialog;
	/**
	 * Created once and reused. Its image URL is refreshed from every parsed reply before it is
	 * shown in onActivityResult.
	 */
	private BrushTeethAnimationFragment animation;
	private String imgUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before inject, because the injector finds the views inside this
		// activity.
		setContentView(R.layout.activity_brush_teeth_main);
		mContext = this;
		ButterKnife.inject(this);
		initView();
		// The handler must exist before getBrushInfo, because the request is given this handler
		// for its reply.
		initHandler();
		progressDialog = DialogFragmentManager.showDialog(BrushTeethMain.this, DialogFragmentManager.progressDialogTag, R.string.loading);
		animation = new BrushTeethAnimationFragment();
		ApiClient.getBrushInfo(mContext, handler);
	}

	private void initView(){
		mImageLoader.displayImage(mUser.getAvatarImg(), img_headpic, mAppContext.getOptions(1));
		tv_name.setText(mUser.getTrueName());
		tv_date.setText(StringUtilsExt.getToday());
		tv_week.setText(StringUtilsExt.getWeekOfDate2(StringUtilsExt.getToday()));
		// The web panel URL is built by appending the current token to URLs.BRUSH_MORE.
		x5_webview.loadUrl(URLs.BRUSH_MORE+ApiClient.getToken(AppContext.appContext));
		//前往联盟-----------------start
		x5_webview.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent intent = new Intent(mContext, ResourceShowActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("title", "资源联盟");
				mContext.startActivity(intent);
				return true;
			}
		});
		//前往联盟----------------end
	}

	private void initHandler(){
		handler = new AppHandler(mContext) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

			}

			@Override
			public void dispatchMessage(Message msg) {
				dismissDialog(progressDialog);
				message = (String) msg.obj;
				switch (msg.what) {
				// For this code, msg.obj is read as a JSON object with an animal sub-object, a day
				// count and today's brushing status.
				case 269484032:
					try {
						JSONObject jsonObject = new JSONObject(message);
						JSONObject jsonObject2 = jsonObject.optJSONObject("TheAnimal");
						imgUrl = jsonObject2.optString("BackgroundImg");
						// The same background image URL goes both to the animation fragment and to
						// the animal image view.
						animation.setUrl(mAppContext, imgUrl);
						mImageLoader.displayImage(jsonObject2.optString("BackgroundImg"), iv_brush_teeth_animal, mAppContext.getOptions(0));
						tv_days.setText(jsonObject.optString("TheDayCount"));
						// optBoolean returns false when the key is absent, so a reply without
						// IsBrushToday shows the start button.
						if (jsonObject.optBoolean("IsBrushToday")) {
							//刷牙过
							tv_begin_brush_teeth.setVisibility(View.GONE);
							ll_has_brush_teeth.setVisibility(View.VISIBLE);
							// BrushDuration is read as seconds, defaulting to 0, and formatted by
							// second2HMS.
							tv_takeTime.setText(StringUtilsExt.second2HMS(jsonObject.optInt("BrushDuration")));
						}else {
							//未刷牙
							tv_begin_brush_teeth.setVisibility(View.VISIBLE);
							ll_has_brush_teeth.setVisibility(View.GONE);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				// This code only dismisses the dialog, which the first line of the method has
				// already done.
				case 269484033:
					dismissDialog(progressDialog);
					break;

				default:
					break;
				}
				super.dispatchMessage(msg);
			}

		};

	}


	public void back(){
		finish();
	}


	public void record(){
		startActivity(new Intent(mContext,BrushTeethRecord.class));
	}

	public void animals(){
		// Request code 1 marks a return from the animal picker in onActivityResult.
		startActivityForResult(new Intent(mContext,BrushTeethMyAnimals.class), 1);
	}

	public void test(){
	}

	public void begin(){
		// Request code 0 marks a return from the brushing screen.
		startActivityForResult(new Intent(mContext,BrushTeethStart.class), 0);//快乐刷牙
	}

	public void other(){
		startActivity(new Intent(mContext,BrushTeethSeeOthers.class));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked, so the data is requested again however the child screen
		// ended.
		switch (requestCode) {
		case 0:
			// After a brushing session, the animation is shown and a new progress dialog covers
			// the request. A return from the animal picker refetches without a dialog.
			animation.show(getFragmentManager(), "");
			progressDialog = DialogFragmentManager.showDialog(BrushTeethMain.this, DialogFragmentManager.progressDialogTag, R.string.loading);
			ApiClient.getBrushInfo(mContext, handler);
			break;

		case 1://换了动物
			ApiClient.getBrushInfo(mContext, handler);
			break;
		default:
			break;
		}
	}
}
