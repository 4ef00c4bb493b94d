/*
 * Asks the server whether a newer app build exists and starts its download. forceUpdate queries
 * IfHaveToUpdateApp for whether the update is mandatory, then hands off to forceUpdateDialog,
 * which always downloads, or to update, which downloads only when Helper.isNewVersion reports the
 * server version as newer. Both read the update details from URL_APP_UPDATE into static fields.
 * They get the Activity through the static mActivity, which forceUpdate sets just before the
 * hand-off and each reader clears at once.
 */
package com.solderio.home.view;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.upapp.AppUpDownLoder;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateDialog {
	/**
	 * These static values are overwritten by each parsed update response and shared by all calls.
	 */
	private static  String version="";
	private static  String Remark="版本更新";
	private static  String  apk_url="";
	private static  String  versionCode;
	/**
	 * Carries the Activity from forceUpdate's callback to the next step, and is held only between
	 * those two calls.
	 */
	private static Activity mActivity;
	public static void forceUpdate(final Context mContext, final Activity ac, final boolean needTips){
		HttpClientUtil clientUtil=new HttpClientUtil(mContext);
		RequestParams params=new RequestParams();
		params.add("AccessToken", ApiClient.getToken(AppContext.appContext));
		params.add("versionCode", ""+ Helper.GetVersionCode(mContext));
		params.add("versionName", Helper.GetVersionName(mContext));
		// The query carries the access token, the installed version code and name, and an app type
		// of "0".
		params.add("appType", "0");
		clientUtil.get(URLs.IfHaveToUpdateApp, params, new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				// Only the JSONObject success callback is overridden; a missing Status, a Status
				// other than 200 or a missing Data ends the flow with no action.
				if(response.has("Status")){
					if(response.optInt("Status")==200){//成功
						if(response.has("Data")){
							mActivity=ac;
							// Here Data is read as a boolean, and true means the update is
							// mandatory.
							if(response.optBoolean("Data")){//强制更新
								JSONArray arr=response.optJSONArray("Other");
								String msg="您的app不是最新版本，请更新后使用";
								// Each entry of Other is appended on its own line after the fixed
								// notice, so two entries give a three-line message.
								for (int i = 0; i < arr.length(); i++) {
									msg=msg+"\n"+arr.optString(i);
								}
								TextView tv=new TextView(mContext);
								tv.setText(msg);
								ToastUtils.show(mContext, msg);
								forceUpdateDialog(mContext);
							}else{
								update(mContext, needTips);
							}
						}
					}
				}

			}
		});
	}

	private static void forceUpdateDialog(final Context mContext) {
		// Copied to a final local and cleared so the static field no longer holds the Activity
		// while the request runs; the callback uses the local.
		final Activity activity=mActivity;
		mActivity=null;
		HttpClientUtil clientUtil=new HttpClientUtil(mContext);
		clientUtil.get(URLs.URL_APP_UPDATE, new JsonHttpResponseHandler(){

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				if(response.has("Status")){
					if(response.optInt("Status")==200){
						if(response.has("Data")){
							JSONObject obj=response.optJSONObject("Data");
							version=obj.optString("AndroidVersion");
							versionCode=""+obj.optString("AndroidVersionCode");
							apk_url=obj.optString("Android");
							JSONArray msgArray=obj.optJSONArray("Remark");
							String msg="发现新版本，是否更新";
							for (int i = 0; i < msgArray.length(); i++) {
								msg=msg+"\n"+msgArray.optString(i);
							}
							// On the mandatory path the download starts with no version
							// comparison.
							AppUpDownLoder downLoder= new AppUpDownLoder(mContext, activity, apk_url, mContext.getString(R.string.app_name), version, versionCode, msg);
							downLoder.downLoadApk();
						}
					}
				}
			}
		});

	}

	private static void update(final Context mContext, final boolean needTips) {
		final Activity activity=mActivity;
		mActivity=null;
		HttpClientUtil clientUtil=new HttpClientUtil(mContext);
		clientUtil.get(URLs.URL_APP_UPDATE, new JsonHttpResponseHandler(){

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				if(response.has("Status")){
					if(response.optInt("Status")==200){
						if(response.has("Data")){
							JSONObject obj= response.optJSONObject("Data");
							version=obj.optString("AndroidVersion");
							versionCode=""+obj.optString("AndroidVersionCode");
							apk_url=obj.optString("Android");
							JSONArray msgArray=obj.optJSONArray("Remark");
							String msg="发现新版本，是否更新";
							for (int i = 0; i < msgArray.length(); i++) {
								msg=msg+"\n"+msgArray.optString(i);
							}
							// On the optional path downLoadApk2 runs only when the server version
							// is newer; otherwise the "latest version" toast appears only if
							// needTips is true.
							if(Helper.isNewVersion(mContext, version)){
								AppUpDownLoder downLoder= new AppUpDownLoder(mContext, activity, apk_url, mContext.getString(R.string.app_name), version, versionCode, msg);
								downLoder.downLoadApk2();
							}else {
								if(needTips){
									ToastUtils.show(mContext, "已经是最新版本了");
								}
							}

						}
					}
				}
			}
		});
	}
}
