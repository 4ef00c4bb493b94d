package com.solderio.home.api;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import cn.trinea.android.common.util.StringUtils;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppException;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.activity.FindPwdNextActivity;
import com.solderio.home.bean.Agreement;
import com.solderio.home.bean.Files;
import com.solderio.home.bean.OrderInfo;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.User;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.DESUtil;
import com.solderio.home.tools.Helper;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.squareup.okhttp.MediaType;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.cookie.CookiePolicy;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {		
	private static final  MediaType MEDIA_TYPE_JPG = MediaType.parse("application/octet-stream");
	public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

	public static final String UTF_8 = "UTF-8";
	public static final String DESC = "descend";
	public static final String ASC = "ascend";
	
	private static final int TIMEOUT_CONNECTION = 20000;
	private static final int TIMEOUT_SOCKET = 20000;
	private static final int RETRY_TIME = 20000;
	
	private static String appCookie;
	private static String appUserAgent;
	public static final int RESPONSE_OK = 200;
	public static final int WRITE_TIMEOUT = 6000;
	public static final int READ_TIMEOUT = 6000;
	public static final int CONNECT_TIMEOUT = 6000;

	private static HttpClientUtil mHttpClient;
	private static Integer[] mUserid = null;
	private static Integer[] mVirtualId = null;
	private static Integer[] mDutyid = null;
	private static Integer[] mClassid = null;
	private static Integer[] mYearid= null;
	private static HttpClient getHttpClient() {
        HttpClient httpClient = new HttpClient();
        // 设置 HttpClient 接收 Cookie,用与浏览器一样的策略
		httpClient.getParams().setCookiePolicy(CookiePolicy.BROWSER_COMPATIBILITY);
        // 设置 默认的超时重试处理策略
		httpClient.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler());  
		// 设置 连接超时时间
		httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(TIMEOUT_CONNECTION);
		// 设置 读数据超时时间 
		httpClient.getHttpConnectionManager().getParams().setSoTimeout(TIMEOUT_SOCKET);	
		//设置字符集
		httpClient.getParams().setContentCharset(UTF_8);
        return httpClient;
    }
	
	private static GetMethod getHttpGet(String url, String cookie, String userAgent) {		
		GetMethod httpGet = new GetMethod(url);		
		// 设置 读数据超时时间 
		httpGet.getParams().setSoTimeout(TIMEOUT_SOCKET);		
		httpGet.setRequestHeader("Host", URLs.HOST); 
		httpGet.setRequestHeader("Connection","Keep-Alive");
		httpGet.setRequestHeader("Cookie", cookie);
		httpGet.setRequestHeader("User-Agent", userAgent);
		return httpGet;
	}
	
	public static Bitmap getNetBitmap(String url) throws AppException {
		HttpClient httpClient = null;
		GetMethod httpGet = null;
		Bitmap bitmap = null;
		int time = 0;
		do {
			try {
				httpClient = getHttpClient();
				httpGet = getHttpGet(url, null, null);
				int statusCode = httpClient.executeMethod(httpGet);
				if (statusCode != HttpStatus.SC_OK) {
					throw AppException.http(statusCode);
				}
				InputStream inStream = httpGet.getResponseBodyAsStream();
				bitmap = BitmapFactory.decodeStream(inStream);
				inStream.close();
				break;
			} catch (HttpException e) {
				time++;
				if (time < RETRY_TIME) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e1) {
					}
					continue;
				}
				// 发生致命的异常，可能是协议不对或者返回的内容有问题
				e.printStackTrace();
				throw AppException.http(e);
			} catch (IOException e) {
				time++;
				if (time < RETRY_TIME) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e1) {
					}
					continue;
				}
				// 发生网络异常
				e.printStackTrace();
				throw AppException.network(e);
			} finally {
				// 释放连接
				httpGet.releaseConnection();
				httpClient = null;
			}
		} while (time < RETRY_TIME);
		return bitmap;
	}
	
	public static void cleanCookie() {
		appCookie = "";
	}	
	
	public static String getCookie(AppContext appContext) {
		if(appCookie == null || appCookie == "") {
			appCookie = appContext.getProperty("cookie");
		}		
		return appCookie;
	}
	

	public static void saveToken(AppContext appContext, String token) {
		if (StringUtils.isBlank(token)) {
			appContext.setProperty("token", "");
		} else {
			appContext.setProperty("token", token);
		}
	}
	
	public static String getToken(AppContext appContext) {
		if(appContext==null){
			return ""+ AppContext.appContext.getUser_2().getAccessToken();
		}
		return appContext.getProperty("token")!=null?appContext.getProperty("token"):"";
	}
	private static String getUserAgent(AppContext appContext) {
		if(appUserAgent == null || appUserAgent == "") {
			StringBuilder ua = new StringBuilder("OSChina.NET");
			ua.append('/'+appContext.getPackageInfo().versionName+'_'+appContext.getPackageInfo().versionCode);//App版本
			ua.append("/Android");//手机系统平台
			ua.append("/"+android.os.Build.VERSION.RELEASE);//手机系统版本
			ua.append("/"+android.os.Build.MODEL); //手机型号
			ua.append("/"+appContext.getAppId());//客户端唯一标识
			appUserAgent = ua.toString();
		}
		return appUserAgent;
	}

	
	
	public static void Login_Exit(final AppContext appContext,Boolean isLoginOut) {
		if(isLoginOut){
			return;
		}
		final String DeviceId = PushServiceFactory.getCloudPushService()
				.getDeviceId();
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		String token = getToken(AppContext.appContext);
		params.put("AccessToken", token);
		params.put("registrationId", DeviceId);
		mHttpClient.post(URLs.LOG_EXIT, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				Log.v("DeviceId", DeviceId+"");
			}
			
		});
	}
	public static boolean Nick_check(final AppContext appContext,String nick,final int userId,final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("nickName", nick);
		params.put("userId", userId);
		mHttpClient.post(URLs.Nick_check, params, new JsonHttpResponseHandler() {//校验昵称是否已存在
			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				if(response.has("Status") && response.optInt("Status")==200 ){
					Log.v("200",userId+"");
					FindPwdNextActivity.a=true;
				}
				if(response.has("Status") && response.optInt("Status")==400 ){
					Log.v("400",userId+"");
					FindPwdNextActivity.a=false;
				}
				handler.sendEmptyMessage(11);
			}


		});
		return FindPwdNextActivity.a;
	}
	public static void Login(final AppContext appContext, final String username,final  String pwd,int isEncrypt,final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("username", DESUtil.encodeBase64(username));
		params.put("Password", DESUtil.encodeBase64(pwd));
		params.put("version", DESUtil.encodeBase64(Helper.GetVersionCode(appContext)+""));
		params.put("appType", DESUtil.encodeBase64("1"));
		params.put("isEncrypt",isEncrypt);
		final Message message = handler.obtainMessage();
		boolean ispost = mHttpClient.post(URLs.LOGIN_HTTP, params,
				new TextHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String responseString) {
						// 给服务器返回的字符串进行解码
						String decodeString = DESUtil.decodeBase64(responseString);
						JSONObject response = null;

						try {
							response = new JSONObject(decodeString);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						String Message = response.optString("Message");
						message.obj=Message;
						if (response.has("Status") && response.optInt("Status")==200 && response.has("Data")) {
							JSONObject dataObject = response.optJSONObject("Data");
							if (dataObject.has("AccessToken") && dataObject.has("User") && dataObject.has("OrderInfo")) {
								JSONObject data = dataObject.optJSONObject("User");
								if(data.has("UserId")){
									ConfigUtil.userID = data.optInt("UserId") + "";
								}
								User mUsers = new User(data.optString("UserName"),data.optString("TrueName"),data.optInt("RoleId"),data.optInt("KindergartenId"),data.optString("AvatarImg"),data.optString("KindergartenName"),data.optString("NickName"),data.optString("UserPhone"),data.optString("Sex"),data.optString("BirthDay"),dataObject.optString("AccessToken"),data.optInt("UserId"),data.optString("ParentName"), data.optInt("OrgType"));
								mUsers.setSubKindCount(data.optInt("SubKindCount"));
								mUsers.setSubOrgCount(data.optInt("SubOrgCount"));
								mUsers.setOrgType(data.optInt("OrgType"));
								mUsers.setLoginName(data.optString("LoginName"));
								mUsers.setRoleName(data.optString("RoleName"));
								if (mUsers.getRoleId() == 16) {
									mUsers.setClassName(data.optString("ClassName"));
									mUsers.setClassId(data.optInt("ClassId"));
								}
								mUsers.setPwd(pwd);
								mUsers.setIsNeedBind(data.optBoolean("IsNeedBind"));
								mUsers.setCrystalCount(data.optInt("CrystalCount"));
								mUsers.setUserCenterKey(data.optString("UserCenterKey"));
								mUsers.setDuty(data.optString("Duty"));
								mUsers.setAccessToken(dataObject.optString("AccessToken"));


								JSONObject orderserver = dataObject.optJSONObject("OrderInfo");
								OrderInfo orderInfo = new OrderInfo();
								orderInfo.setOrderId(orderserver.optInt("orderId"));
								orderInfo.setOrderStatus(orderserver.optString("orderStatus"));
								orderInfo.setHasAgreement(orderserver.optBoolean("hasAgreement"));
								orderInfo.setChargeItemName(orderserver.optString("chargeItemName"));
								Agreement agreement = new Agreement();
								JSONObject Agreementjs = orderserver.optJSONObject("Agreement");
								agreement.setAgreementId(Agreementjs.optInt("AgreementId"));
								agreement.setSubstance(Agreementjs.optString("Substance"));
								agreement.setTitle(Agreementjs.optString("Title"));

								List<Files> filess = new ArrayList<>();
								JSONArray jsonArray = Agreementjs.optJSONArray("Files");
								for (int i = 0; i < jsonArray.length(); i++) {
									Files files = new Files();
									files.setFileName(jsonArray.optJSONObject(i).optString("FileName"));
									files.setFilePath(jsonArray.optJSONObject(i).optString("FilePath"));
									filess.add(files);
								}
								agreement.setFiles(filess);
								orderInfo.setAgreement(agreement);
								orderInfo.setMsg(Message);
								AppConfig appConfig = AppConfig.getAppConfig(appContext);
								appConfig.setUser(mUsers);
								appConfig.setOrderInfo(orderInfo);
								saveToken(appContext, dataObject.optString("AccessToken")+"");
								appContext.saveObject(mUsers, "userInfo");

								if(orderserver.optString("orderStatus").equals("UnPay")){
									message.what =285212673;

								}else if(orderserver.optString("orderStatus").equals("NoOrde")){

									message.what =285217041;

								} else {
									message.what = 269484032;//登陆成功

								}


							} else {
								message.what=269484033; }
						}
						else if (response.has("Status") && response.optInt("Status")==201 && response.has("Data")) {
							JSONObject dataObject = response.optJSONObject("Data");
							if (dataObject.has("AccessToken") && dataObject.has("User") && dataObject.has("OrderInfo")) {

								JSONObject data = dataObject.optJSONObject("User");
								if(data.has("UserId")){
									ConfigUtil.userID = data.optInt("UserId") + "";
								}
								User mUsers = new User(data.optString("UserName"),data.optString("TrueName"),data.optInt("RoleId"),data.optInt("KindergartenId"),data.optString("AvatarImg"),data.optString("KindergartenName"),data.optString("NickName"),data.optString("UserPhone"),data.optString("Sex"),data.optString("BirthDay"),dataObject.optString("AccessToken"),data.optInt("UserId"),data.optString("ParentName"), data.optInt("OrgType"));
								mUsers.setSubKindCount(data.optInt("SubKindCount"));
								mUsers.setSubOrgCount(data.optInt("SubOrgCount"));
								mUsers.setOrgType(data.optInt("OrgType"));
								mUsers.setLoginName(data.optString("LoginName"));
								mUsers.setRoleName(data.optString("RoleName"));
								if (mUsers.getRoleId() == 16) {
									mUsers.setClassName(data.optString("ClassName"));
									mUsers.setClassId(data.optInt("ClassId"));
								}
								mUsers.setPwd(pwd);
								mUsers.setIsNeedBind(data.optBoolean("IsNeedBind"));
								mUsers.setCrystalCount(data.optInt("CrystalCount"));
								mUsers.setUserCenterKey(data.optString("UserCenterKey"));
								mUsers.setDuty(data.optString("Duty"));
								mUsers.setAccessToken(dataObject.optString("AccessToken"));


								JSONObject orderserver = dataObject.optJSONObject("OrderInfo");
								OrderInfo orderInfo = new OrderInfo();
								orderInfo.setOrderId(orderserver.optInt("orderId"));
								orderInfo.setOrderStatus(orderserver.optString("orderStatus"));
								orderInfo.setHasAgreement(orderserver.optBoolean("hasAgreement"));
								orderInfo.setChargeItemName(orderserver.optString("chargeItemName"));
								Agreement agreement = new Agreement();
								JSONObject Agreementjs = orderserver.optJSONObject("Agreement");
								agreement.setAgreementId(Agreementjs.optInt("AgreementId"));
								agreement.setSubstance(Agreementjs.optString("Substance"));
								agreement.setTitle(Agreementjs.optString("Title"));

								List<Files> filess = new ArrayList<>();
								JSONArray jsonArray = Agreementjs.optJSONArray("Files");
								for (int i = 0; i < jsonArray.length(); i++) {
									Files files = new Files();
									files.setFileName(jsonArray.optJSONObject(i).optString("FileName"));
									files.setFilePath(jsonArray.optJSONObject(i).optString("FilePath"));
									filess.add(files);
								}
								agreement.setFiles(filess);
								orderInfo.setAgreement(agreement);
								orderInfo.setMsg(Message);
								AppConfig appConfig = AppConfig.getAppConfig(appContext);
								appConfig.setUser(mUsers);
								appConfig.setOrderInfo(orderInfo);
								saveToken(appContext, dataObject.optString("AccessToken")+"");
								appContext.saveObject(mUsers, "userInfo");

								if(orderserver.optString("orderStatus").equals("UnPay")){
									message.what =285212673;

								}else if(orderserver.optString("orderStatus").equals("NoOrde")){

									message.what =285217041;

								} else {
									message.what = 269510246;

								}
							} else {
								message.what=269484033; }
						}
						else if (response.has("Status") && response.optInt("Status")==403) {
							message.what=269553936;
							message.obj=response.optString("Message");
						}
						else if (response.has("Status") && response.optInt("Status")==400) {
							message.what=269484033;
							message.obj=response.optString("Message");
						}
						else if (response.has("Status") && response.optInt("Status")==405) {
							message.what=1611731216;
							message.obj=response.optString("Message");
						} else if (response.has("Status") && response.optInt("Status")==406) {
							message.what=1628508432;
							message.obj = response.toString();

						} else if (response.has("Status") && response.optInt("Status")==407) {
							message.what=1712394512;
							SharedPreferencesUtil.saveBoolean(AppContext.appContext, SPKey.PSWCHANGE,true);
							JSONObject dataObject = response.optJSONObject("Data");
							if (dataObject.has("AccessToken") && dataObject.has("User") && dataObject.has("OrderInfo")) {

								JSONObject data = dataObject.optJSONObject("User");
								if(data.has("UserId")){
									ConfigUtil.userID = data.optInt("UserId") + "";
								}
								User mUsers = new User(data.optString("UserName"),data.optString("TrueName"),data.optInt("RoleId"),data.optInt("KindergartenId"),data.optString("AvatarImg"),data.optString("KindergartenName"),data.optString("NickName"),data.optString("UserPhone"),data.optString("Sex"),data.optString("BirthDay"),dataObject.optString("AccessToken"),data.optInt("UserId"),data.optString("ParentName"), data.optInt("OrgType"));
								mUsers.setSubKindCount(data.optInt("SubKindCount"));
								mUsers.setSubOrgCount(data.optInt("SubOrgCount"));
								mUsers.setOrgType(data.optInt("OrgType"));
								mUsers.setLoginName(data.optString("LoginName"));
								mUsers.setRoleName(data.optString("RoleName"));
								if (mUsers.getRoleId() == 16) {
									mUsers.setClassName(data.optString("ClassName"));
									mUsers.setClassId(data.optInt("ClassId"));
								}
								mUsers.setPwd(pwd);
								mUsers.setIsNeedBind(data.optBoolean("IsNeedBind"));
								mUsers.setCrystalCount(data.optInt("CrystalCount"));
								mUsers.setUserCenterKey(data.optString("UserCenterKey"));
								mUsers.setDuty(data.optString("Duty"));
								mUsers.setAccessToken(dataObject.optString("AccessToken"));


								JSONObject orderserver = dataObject.optJSONObject("OrderInfo");
								OrderInfo orderInfo = new OrderInfo();
								orderInfo.setOrderId(orderserver.optInt("orderId"));
								orderInfo.setOrderStatus(orderserver.optString("orderStatus"));
								orderInfo.setHasAgreement(orderserver.optBoolean("hasAgreement"));
								orderInfo.setChargeItemName(orderserver.optString("chargeItemName"));
								Agreement agreement = new Agreement();
								JSONObject Agreementjs = orderserver.optJSONObject("Agreement");
								agreement.setAgreementId(Agreementjs.optInt("AgreementId"));
								agreement.setSubstance(Agreementjs.optString("Substance"));
								agreement.setTitle(Agreementjs.optString("Title"));

								List<Files> filess = new ArrayList<>();
								JSONArray jsonArray = Agreementjs.optJSONArray("Files");
								for (int i = 0; i < jsonArray.length(); i++) {
									Files files = new Files();
									files.setFileName(jsonArray.optJSONObject(i).optString("FileName"));
									files.setFilePath(jsonArray.optJSONObject(i).optString("FilePath"));
									filess.add(files);
								}
								agreement.setFiles(filess);
								orderInfo.setAgreement(agreement);
								orderInfo.setMsg(Message);
								AppConfig appConfig = AppConfig.getAppConfig(appContext);
								appConfig.setUser(mUsers);
								appConfig.setOrderInfo(orderInfo);
								saveToken(appContext, dataObject.optString("AccessToken")+"");
								appContext.saveObject(mUsers, "userInfo");

								if(orderserver.optString("orderStatus").equals("UnPay")){
									message.what =285212673;

								}else if(orderserver.optString("orderStatus").equals("NoOrde")){

									message.what =285217041;

								}


							} else {
								message.what=269484033; }
						} else if (response.has("Status") && response.optInt("Status") == 408) {

							message.what = 1717637392;
							message.obj=response.toString();


						}
						else {
							message.what=269484033;
						}
						handler.sendMessage(message);
					}
				});

		if (!ispost) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}


}
