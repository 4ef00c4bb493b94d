/*
 * Shows the user's animals in a horizontal list, or a placeholder image when there are none, under
 * the same avatar, name and web panel header as the brushing screen. onCreate injects the views
 * and fills the header. It then builds the handler, shows a progress dialog and requests the
 * animal list. The handler turns the JSON array reply into a list of maps for the adapter. update
 * and onActivityResult both request the list again.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.BrushTeethMyAnimalsAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.BrushTeethBuyFragment;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.HorizontalListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity is passed as the third adapter argument, so whoever holds that Update reference
 * can trigger a refresh through update().
 */
public class BrushTeethMyAnimals extends BaseActivity implements BrushTeethBuyFragment.Update{

	public CircularImage img_headpic;
	public TextView tv_name;
	public WebView x5_webview;
	public HorizontalListView hlv_listview;
	public ImageView iv_no_animals;

	private String message;
	/**
	 * Each instance has its own handler. It is separate from the handler in
	 * BrushTeethMain.
	 */
	private Handler handler;
	private Context mContext;
	private DialogFragment progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brush_teeth_my_animals);
		mContext = this;
		ButterKnife.inject(this);
		initView();
		initHandler();
		// The dialog is shown after the handler is built, and the handler's dispatchMessage
		// dismisses it.
		progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
		ApiClient.getMyAnimalList(mContext, handler);
	}

	private void initView(){
		mImageLoader.displayImage(mUser.getAvatarImg(), img_headpic, mAppContext.getOptions(1));
		tv_name.setText(mUser.getTrueName());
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
				// Every message, whatever its code, dismisses the dialog before the reply is
				// parsed.
				dismissDialog(progressDialog);
				message = (String) msg.obj;
				switch (msg.what) {
				case 269484032:
					try {
						// For this code, msg.obj is read as a JSON array with one object per
						// animal.
						JSONArray jsonArray = new JSONArray(message);
						List<Map<String, Object>> list = new ArrayList<>();
						Map<String, Object> map ;
						JSONObject jsonObject2;
						for (int i = 0,len=jsonArray.length(); i < len; i++) {
							jsonObject2 = jsonArray.optJSONObject(i);
							map = new HashMap<>();
							// Each field is copied with opt defaults, so a missing int becomes 0,
							// a missing string "", and a missing boolean false.
							map.put("Animalid", jsonObject2.optInt("Animalid"));
							map.put("BackgroundImg", jsonObject2.optString("BackgroundImg"));
							map.put("IsObtain", jsonObject2.optBoolean("IsObtain"));
							map.put("AnimalName", jsonObject2.optString("AnimalName"));
							map.put("BCount", jsonObject2.optInt("BCount"));
							map.put("DicedNumber", jsonObject2.optInt("DicedNumber"));
							map.put("CrystalNum", jsonObject2.optInt("CrystalNum"));
							list.add(map);
						}
						// An empty array hides the list and shows the placeholder image.
						if (list.isEmpty()) {
							iv_no_animals.setVisibility(View.VISIBLE);
							hlv_listview.setVisibility(View.GONE);
						} else {
							iv_no_animals.setVisibility(View.GONE);
							hlv_listview.setVisibility(View.VISIBLE);
							// Every reply builds a new adapter, which replaces the previous list
							// contents.
							hlv_listview.setAdapter(new BrushTeethMyAnimalsAdapter(BrushTeethMyAnimals.this, list, BrushTeethMyAnimals.this));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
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


	@Override
	public void update() {
		ApiClient.getMyAnimalList(mContext, handler);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Neither the request code nor the result code is checked, so any returning screen
		// triggers a fresh dialog and a refetch.
		progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
		ApiClient.getMyAnimalList(mContext, handler);
	}
}
