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
import android.content.Context;
import com.solderio.home.bean.StartUpImageBean;
import android.text.TextUtils;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.MessageList;
import com.solderio.home.bean.Messagez;
import com.solderio.home.bean.UserList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import android.widget.Toast;
import com.solderio.home.bean.ActiveArtListBean;
import com.solderio.home.bean.ActiveArtViewBean;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.BBSList;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.Bbs;
import com.solderio.home.bean.Cuisine;
import com.solderio.home.bean.GrowthHome;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.Photo;
import com.solderio.home.bean.PraiseBean;
import com.solderio.home.bean.PraiseEntity;
import java.util.Iterator;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.BBSType;
import com.solderio.home.bean.Classz;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.TypeAndClassList;
import com.solderio.home.bean.WorkRemind;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import com.solderio.home.bean.AlbumsList;
import com.solderio.home.bean.SubmitionAssessBean;
import com.solderio.home.tools.LogUtils;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.solderio.home.bean.DocumentReply;
import com.solderio.home.bean.PhotoList;
import org.apache.http.params.CoreProtocolPNames;
import cn.trinea.android.common.util.TimeUtils;
import com.solderio.home.activity.CookBookActivity;
import com.solderio.home.bean.CuisineList;
import com.solderio.home.bean.NutrientBean;
import com.solderio.home.tools.StringUtilsExt;
import java.io.FileNotFoundException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import com.solderio.home.AppHandler;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.GrowthHomeList;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import cn.trinea.android.common.util.PreferencesUtils;
import com.solderio.home.bean.ClassList;
import com.solderio.home.bean.GrowthNurseryList;
import com.solderio.home.bean.BabyAtNurseryDetailBean;
import com.solderio.home.bean.BabyTresureList;
import com.solderio.home.bean.AwardEntity;
import com.solderio.home.bean.EvaluateEntity;
import com.solderio.home.bean.NaughtyCircleBody;
import com.solderio.home.bean.NaughtyCircleList;
import com.solderio.home.bean.NaughtyCircleMenu;
import com.solderio.home.bean.RefuseRecordEntity;
import com.solderio.home.bean.DynamicInfo;
import com.solderio.home.bean.DynamicInfoList;
import com.solderio.home.bean.NaughtyCirclePublishMessageEvent;
import org.greenrobot.eventbus.EventBus;
import com.solderio.home.bean.AppendSubKindUsersForMessageBean;
import com.solderio.home.bean.AppendSubOrgOrKindPersonBean;
import com.solderio.home.bean.OrgReceiverBean;
import com.solderio.home.bean.ReceiverNewBean;
import com.solderio.home.bean.ReceiverNewStudentBean;
import com.solderio.home.bean.TimeRecord;
import com.solderio.home.bean.TimeRecordList;
import com.solderio.home.bean.BabyAtNursePostBean;
import com.solderio.home.bean.MessageUsers;
import com.solderio.home.bean.WorkRemidList;
import com.solderio.home.bean.DocumentReplyList;
import com.solderio.home.bean.KaoQinKaBean;
import com.solderio.home.model.ShenPi_child;
import com.solderio.home.model.ShenPi_parent;
import com.solderio.home.model.Shenpi_all;
import com.solderio.home.bean.AttendanceQuestion;
import com.solderio.home.tools.OkHttpClientManager;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.solderio.home.bean.DraftAddBabyAtNursery;
import com.squareup.okhttp.MultipartBuilder;
import java.io.UnsupportedEncodingException;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import java.util.concurrent.TimeUnit;
import android.os.Environment;
import com.solderio.home.bean.ActivityIdListBean;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.ActivityNewsListBean;
import com.solderio.home.bean.IsFirstActivity;
import com.squareup.okhttp.Protocol;
import java.io.FileInputStream;
import java.net.URLDecoder;
import java.util.Arrays;
import com.solderio.home.bean.MenuPermission;

public class ApiClient {		
	private static final  MediaType MEDIA_TYPE_JPG = MediaType.parse("application/octet-stream");
	public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

	public static final String UTF_8 = "UTF-8";
	public static final String DESC = "descend";
	public static final String ASC = "ascend";
	
	private static final int TIMEOUT_CONNECTION = 20000;
	private static final int TIMEOUT_SOCKET = 20000;
	private static final int RETRY_TIME = 3;
	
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
					FindPwdNextActivity.nickNameFree=true;
				}
				if(response.has("Status") && response.optInt("Status")==400 ){
					Log.v("400",userId+"");
					FindPwdNextActivity.nickNameFree=false;
				}
				handler.sendEmptyMessage(11);
			}


		});
		return FindPwdNextActivity.nickNameFree;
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



    public static void Login(final AppContext context, final String userName, final String userpwd, final Handler handler) {
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("username", userName);
        params.put("Password", userpwd);
        params.put("version", Helper.GetVersionCode(context) + "");
        params.put("appType", "1");
        final Message message = handler.obtainMessage();
        if (!mHttpClient.post(URLs.LOGIN_HTTP, params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONArray content) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject content) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject json) {
                String msg = json.optString("Message");
                message.obj = msg;
                if (json.has("Status") && json.optInt("Status") == 200 && json.has("Data")) {
                    JSONObject data = json.optJSONObject("Data");
                    if (data.has("AccessToken") && data.has("User") && data.has("OrderInfo")) {
                        JSONObject object = data.optJSONObject("User");

                        if (object.has("UserId")) {
                            ConfigUtil.userID = object.optInt("UserId") + "";
                        }

                        User user = new User(object.optString("UserName"), object.optString("TrueName"),
                                object.optInt("RoleId"), object.optInt("KindergartenId"),
                                object.optString("AvatarImg"), object.optString("KindergartenName"),
                                object.optString("NickName"), object.optString("UserPhone"),
                                object.optString("Sex"), object.optString("BirthDay"),data.optString("AccessToken"),
                                object.optInt("UserId"),object.optString("ParentName"), object.optInt("OrgType"));

                        user.setSubKindCount(object.optInt("SubKindCount"));
                        user.setSubOrgCount(object.optInt("SubOrgCount"));
                        user.setOrgType(object.optInt("OrgType"));
                        user.setLoginName(object.optString("LoginName"));
                        user.setRoleName(object.optString("RoleName"));
                        if (user.getRoleId() == 16 ) {
                            user.setClassName( object.optString("ClassName"));
                            user.setClassId(object.optInt("ClassId"));
                        }
                        user.setPwd(userpwd);
                        user.setIsNeedBind(object.optBoolean("IsNeedBind"));
                        user.setCrystalCount(object.optInt("CrystalCount"));
                        user.setUserCenterKey(object.optString("UserCenterKey"));
                        user.setDuty(object.optString("Duty"));
                        user.setAccessToken(data.optString("AccessToken"));

                        JSONObject orderObject = data.optJSONObject("OrderInfo");
                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.setOrderId(orderObject.optInt("orderId"));
                        orderInfo.setOrderStatus(orderObject.optString("orderStatus"));
                        orderInfo.setHasAgreement(orderObject.optBoolean("hasAgreement"));
                        orderInfo.setChargeItemName(orderObject.optString("chargeItemName"));

                        Agreement agreement = new Agreement();
                        JSONObject agreeObject = orderObject.optJSONObject("Agreement");
                        agreement.setAgreementId(agreeObject.optInt("AgreementId"));
                        agreement.setSubstance(agreeObject.optString("Substance"));
                        agreement.setTitle(agreeObject.optString("Title"));

                        List<Files> list = new ArrayList<Files>();
                        JSONArray filesArray = agreeObject.optJSONArray("Files");
                        for (int j = 0; j < filesArray.length(); j++) {
                            Files files = new Files();
                            JSONObject filesObject = filesArray.optJSONObject(j);
                            files.setFileName(filesObject.optString("FileName"));
                            files.setFilePath(filesObject.optString("FilePath"));
                            list.add(files);
                        }
                        agreement.setFiles(list);
                        orderInfo.setAgreement(agreement);
                        orderInfo.setMsg(msg);
                        AppConfig config = AppConfig.getAppConfig(context);
                        config.setUser(user);
                        config.setOrderInfo(orderInfo);
                        saveToken(context,""+data.optString("AccessToken"));
                        context.saveObject(user, "userInfo");

                        if (orderObject.optString("orderStatus").equals("UnPay")) {
                            message.what = 285212673;
                        } else if (orderObject.optString("orderStatus").equals("NoOrde")) {
                            message.what = 285217041;
                        } else {
                            message.what = 269484032;
                        }
                    } else {
                        message.what = 269484033;
                    }

                } else if (json.has("Status") && json.optInt("Status") == 201 && json.has("Data")) {
                    JSONObject data = json.optJSONObject("Data");
                    if (data.has("AccessToken") && data.has("User") && data.has("OrderInfo")) {
                        JSONObject object = data.optJSONObject("User");


                        if (object.has("UserId")) {
                            ConfigUtil.userID = object.optInt("UserId") + "";
                        }

                        User user = new User(object.optString("UserName"), object.optString("TrueName"),
                                object.optInt("RoleId"), object.optInt("KindergartenId"),
                                object.optString("AvatarImg"), object.optString("KindergartenName"),
                                object.optString("NickName"), object.optString("UserPhone"),
                                object.optString("Sex"), object.optString("BirthDay"),data.optString("AccessToken"),
                                object.optInt("UserId"),object.optString("ParentName"), object.optInt("OrgType"));
                        user.setSubKindCount(object.optInt("SubKindCount"));
                        user.setSubOrgCount(object.optInt("SubOrgCount"));
                        user.setOrgType(object.optInt("OrgType"));
                        user.setLoginName(object.optString("LoginName"));
                        user.setRoleName(object.optString("RoleName"));
                        if (user.getRoleId() == 16 ) {
                            user.setClassName( object.optString("ClassName"));
                            user.setClassId(object.optInt("ClassId"));
                        }
                        user.setPwd(userpwd);
                        user.setIsNeedBind(object.optBoolean("IsNeedBind"));
                        user.setCrystalCount(object.optInt("CrystalCount"));
                        user.setUserCenterKey(object.optString("UserCenterKey"));
                        user.setDuty(object.optString("Duty"));
                        user.setAccessToken(data.optString("AccessToken"));
                        JSONObject orderObject = data.optJSONObject("OrderInfo");
                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.setOrderId(orderObject.optInt("orderId"));
                        orderInfo.setOrderStatus(orderObject.optString("orderStatus"));
                        orderInfo.setHasAgreement(orderObject.optBoolean("hasAgreement"));
                        orderInfo.setChargeItemName(orderObject.optString("chargeItemName"));

                        Agreement agreement = new Agreement();
                        JSONObject agreeObject = orderObject.optJSONObject("Agreement");
                        agreement.setAgreementId(agreeObject.optInt("AgreementId"));
                        agreement.setSubstance(agreeObject.optString("Substance"));
                        agreement.setTitle(agreeObject.optString("Title"));

                        List<Files> list = new ArrayList<Files>();
                        JSONArray filesArray = agreeObject.optJSONArray("Files");
                        for (int j = 0; j < filesArray.length(); j++) {
                            Files files = new Files();
                            JSONObject filesObject = filesArray.optJSONObject(j);
                            files.setFileName(filesObject.optString("FileName"));
                            files.setFilePath(filesObject.optString("FilePath"));
                            list.add(files);
                        }
                        agreement.setFiles(list);
                        orderInfo.setAgreement(agreement);
                        orderInfo.setMsg(msg);
                        AppConfig config = AppConfig.getAppConfig(context);
                        config.setUser(user);
                        config.setOrderInfo(orderInfo);
                        saveToken(context,""+data.optString("AccessToken"));
                        context.saveObject(user, "userInfo");

                        if (orderObject.optString("orderStatus").equals("UnPay")) {
                            message.what = 285212673;
                        } else if (orderObject.optString("orderStatus").equals("NoOrde")) {
                            message.what = 285217041;
                        } else {
                            message.what = 269510246;
                        }
                    } else {
                        message.what = 269484033;

                    }

                } else if (json.has("Status") && json.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = json.optString("Message");
                } else if (json.has("Status") && json.optInt("Status") == 400) {

                    message.what = 269484033;
                    message.obj = json.optString("Message");
                } else {
                    message.what = 269484033;

                }


                handler.sendMessage(message);
            }
        })) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }



    public static void LoginInMobile(final AppContext context, final String useridstr, final String pcode, final int isEncrypt, final Handler handler) {
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("useridStr", DESUtil.encodeBase64(useridstr));
        params.put("userid", useridstr);
        params.put("pCode", DESUtil.encodeBase64(pcode));
        params.put("version", DESUtil.encodeBase64(Helper.GetVersionCode(context) + ""));
        params.put("appType", DESUtil.encodeBase64("1"));
        params.put("isEncrypt", isEncrypt);
        final Message message = handler.obtainMessage();
        if (!mHttpClient.post(URLs.LOGIN_HTTP, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                String result = DESUtil.decodeBase64(s);
                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String msg = json.optString("Message");
                message.obj = msg;
                if (json.has("Status") && json.optInt("Status") == 200 && json.has("Data")) {
                    JSONObject data = json.optJSONObject("Data");
                    if (data.has("AccessToken") && data.has("User") && data.has("OrderInfo")) {
                        JSONObject object = data.optJSONObject("User");

                        User user = new User(object.optString("UserName"), object.optString("TrueName"),
                                object.optInt("RoleId"), object.optInt("KindergartenId"),
                                object.optString("AvatarImg"), object.optString("KindergartenName"),
                                object.optString("NickName"), object.optString("UserPhone"),
                                object.optString("Sex"), object.optString("BirthDay"),data.optString("AccessToken"),
                                object.optInt("UserId"),object.optString("ParentName"), object.optInt("OrgType"));
                        user.setSubKindCount(object.optInt("SubKindCount"));
                        user.setSubOrgCount(object.optInt("SubOrgCount"));
                        user.setOrgType(object.optInt("OrgType"));
                        user.setLoginName(object.optString("LoginName"));
                        user.setRoleName(object.optString("RoleName"));
                        if (user.getRoleId() == 16 ) {
                            user.setClassName( object.optString("ClassName"));
                            user.setClassId(object.optInt("ClassId"));
                        }
                        user.setIsNeedBind(object.optBoolean("IsNeedBind"));
                        user.setCrystalCount(object.optInt("CrystalCount"));
                        user.setUserCenterKey(object.optString("UserCenterKey"));
                        JSONObject orderObject = data.optJSONObject("OrderInfo");
                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.setOrderId(orderObject.optInt("orderId"));
                        orderInfo.setOrderStatus(orderObject.optString("orderStatus"));
                        orderInfo.setHasAgreement(orderObject.optBoolean("hasAgreement"));
                        orderInfo.setChargeItemName(orderObject.optString("chargeItemName"));

                        Agreement agreement = new Agreement();
                        JSONObject agreeObject = orderObject.optJSONObject("Agreement");
                        agreement.setAgreementId(agreeObject.optInt("AgreementId"));
                        agreement.setSubstance(agreeObject.optString("Substance"));
                        agreement.setTitle(agreeObject.optString("Title"));

                        List<Files> list = new ArrayList<Files>();
                        JSONArray filesArray = agreeObject.optJSONArray("Files");
                        for (int j = 0; j < filesArray.length(); j++) {
                            Files files = new Files();
                            JSONObject filesObject = filesArray.optJSONObject(j);
                            files.setFileName(filesObject.optString("FileName"));
                            files.setFilePath(filesObject.optString("FilePath"));
                            list.add(files);
                        }
                        agreement.setFiles(list);
                        orderInfo.setAgreement(agreement);
                        orderInfo.setMsg(msg);
                        saveToken(context,user.getAccessToken());

                        AppConfig config = AppConfig.getAppConfig(context);
                        config.setUser(user);
                        config.setOrderInfo(orderInfo);
                        if (orderObject.optString("orderStatus").equals("UnPay")) {
                            message.what = 285212673;
                        } else if (orderObject.optString("orderStatus").equals("NoOrde")) {
                            message.what = 285217041;
                        } else {
                            message.what = 269484032;

                        }
                    } else {
                        message.what = 269484033;
                    }

                } else if (json.has("Status") && json.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = json.optString("Message");
                } else if (json.has("Status") && json.optInt("Status") == 400) {
                    message.what = 269484033;
                    message.obj = json.optString("Message");
                } else if (json.has("Status") && json.optInt("Status") == 405) {
                    message.what = 1611731216;

                    message.obj = json.optString("Message");
                } else if (json.has("Status") && json.optInt("Status") == 406) {
                    message.what = 1628508432;
                    message.obj = json.toString();
                } else if (json.has("Status") && json.optInt("Status") == 407) {
                    message.what = 1712394512;
                    SharedPreferencesUtil.saveBoolean(AppContext.appContext, SPKey.PSWCHANGE,true);
                    JSONObject data = json.optJSONObject("Data");
                    if (data.has("AccessToken") && data.has("User") && data.has("OrderInfo")) {
                        JSONObject object = data.optJSONObject("User");

                        User user = new User(object.optString("UserName"), object.optString("TrueName"),
                                object.optInt("RoleId"), object.optInt("KindergartenId"),
                                object.optString("AvatarImg"), object.optString("KindergartenName"),
                                object.optString("NickName"), object.optString("UserPhone"),
                                object.optString("Sex"), object.optString("BirthDay"),data.optString("AccessToken"),
                                object.optInt("UserId"),object.optString("ParentName"), object.optInt("OrgType"));
                        user.setSubKindCount(object.optInt("SubKindCount"));
                        user.setSubOrgCount(object.optInt("SubOrgCount"));
                        user.setOrgType(object.optInt("OrgType"));
                        user.setLoginName(object.optString("LoginName"));
                        user.setRoleName(object.optString("RoleName"));
                        if (user.getRoleId() == 16 ) {
                            user.setClassName( object.optString("ClassName"));
                            user.setClassId(object.optInt("ClassId"));
                        }
                        user.setIsNeedBind(object.optBoolean("IsNeedBind"));
                        user.setCrystalCount(object.optInt("CrystalCount"));
                        user.setUserCenterKey(object.optString("UserCenterKey"));
                        JSONObject orderObject = data.optJSONObject("OrderInfo");
                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.setOrderId(orderObject.optInt("orderId"));
                        orderInfo.setOrderStatus(orderObject.optString("orderStatus"));
                        orderInfo.setHasAgreement(orderObject.optBoolean("hasAgreement"));
                        orderInfo.setChargeItemName(orderObject.optString("chargeItemName"));

                        Agreement agreement = new Agreement();
                        JSONObject agreeObject = orderObject.optJSONObject("Agreement");
                        agreement.setAgreementId(agreeObject.optInt("AgreementId"));
                        agreement.setSubstance(agreeObject.optString("Substance"));
                        agreement.setTitle(agreeObject.optString("Title"));

                        List<Files> list = new ArrayList<Files>();
                        JSONArray filesArray = agreeObject.optJSONArray("Files");
                        for (int j = 0; j < filesArray.length(); j++) {
                            Files files = new Files();
                            JSONObject filesObject = filesArray.optJSONObject(j);
                            files.setFileName(filesObject.optString("FileName"));
                            files.setFilePath(filesObject.optString("FilePath"));
                            list.add(files);
                        }
                        agreement.setFiles(list);
                        orderInfo.setAgreement(agreement);
                        orderInfo.setMsg(msg);
                        saveToken(context,user.getAccessToken());
                        AppConfig config = AppConfig.getAppConfig(context);
                        config.setUser(user);
                        config.setOrderInfo(orderInfo);
                        if (orderObject.optString("orderStatus").equals("UnPay")) {
                            message.what = 285212673;
                        } else if (orderObject.optString("orderStatus").equals("NoOrde")) {
                            message.what = 285217041;
                        }
                    } else {
                        message.what = 269484033;
                    }
                } else if (json.has("Status") && json.optInt("Status") == 408) {
                    message.what = 1717637392;
                    message.obj = json.toString();
                } else {
                    message.what = 269484033;
                }

                handler.sendMessage(message);
            }
        })) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

	/**切换孩子进行登陆*/
	public static void SetUserChangeLogin(final AppContext context, String uId,
			String pCode,int verCode, final Handler handler) {
		// The shared static client is replaced on every call, so it always holds the client of the
		// most recent request.
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("uid", uId);
		// The previous user id comes from the session's current user rather than from a parameter,
		// so that user must be set before this is called.
		params.put("olduid", AppContext.appContext.getUser_2().getUserId());
		params.put("pCode", pCode);
		params.put("version", "" + Helper.GetVersionCode(context));
		params.put("appType", "1");
		
		// One Message is obtained up front and reused by the success path and the post-refused
		// path. Each path sets what and sends it exactly once.
		final Message message = handler.obtainMessage();
		if (!mHttpClient.post(URLs.SETUSERCHANGE, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				// The response body arrives as encoded text and must be decoded before it can be
				// parsed as JSON.
				arg2 = DESUtil.decodeBase64(arg2);
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(arg2);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				final String message_data = jsonObject.optString("Message");
				// The server Message text is attached first. Branches that do not replace obj
				// still carry it to the handler.
				message.obj = message_data;
				if (jsonObject.has("Status")
						&& jsonObject.optInt("Status") == 200
						&& jsonObject.has("Data")) {
					JSONObject jsonObject2 = jsonObject.optJSONObject("Data");
					// A successful login needs all three of AccessToken, User and OrderInfo. If
					// any is missing, the 269484033 code in the else branch is used, the same code
					// as a network failure.
					if (jsonObject2.has("AccessToken")
							&& jsonObject2.has("User")
							&& jsonObject2.has("OrderInfo")) {
						JSONObject jsonObject_user = jsonObject2
								.optJSONObject("User");
						User user = new User(
								jsonObject_user.optString("UserName"),
								jsonObject_user.optString("TrueName"),
								jsonObject_user.optInt("RoleId"),
								jsonObject_user.optInt("KindergartenId"),
								jsonObject_user.optString("AvatarImg"),
								jsonObject_user.optString("KindergartenName"),
								jsonObject_user.optString("NickName"),
								jsonObject_user.optString("UserPhone"),
								jsonObject_user.optString("Sex"),
								jsonObject_user.optString("BirthDay"),
								jsonObject2.optString("AccessToken"),
								jsonObject_user.optInt("UserId"),
								jsonObject_user.optString("ParentName"),
								jsonObject_user.optInt("OrgType"));
						user.setSubKindCount(jsonObject_user
								.optInt("SubKindCount"));
						user.setSubOrgCount(jsonObject_user
								.optInt("SubOrgCount"));
						user.setOrgType(jsonObject_user.optInt("OrgType"));
						user.setLoginName(jsonObject_user
								.optString("LoginName"));
						user.setRoleName(jsonObject_user.optString("RoleName"));
						// Class name and id are read only for role 16. Other roles keep whatever
						// User holds by default.
						if (user.getRoleId() == 16) {
							user.setClassName(jsonObject_user
									.optString("ClassName"));
							user.setClassId(jsonObject_user
									.optInt("ClassId"));
						}
						user.setIsNeedBind(jsonObject_user
								.optBoolean("IsNeedBind"));
						user.setCrystalCount(jsonObject_user
								.optInt("CrystalCount"));
						user.setUserCenterKey(jsonObject_user
								.optString("UserCenterKey"));
						JSONObject jsonObject_OrderInfo = jsonObject2
								.optJSONObject("OrderInfo");
						OrderInfo orderInfo = new OrderInfo();
						orderInfo.setOrderId(jsonObject_OrderInfo
								.optInt("orderId"));
						orderInfo.setOrderStatus(jsonObject_OrderInfo
								.optString("orderStatus"));
						orderInfo.setHasAgreement(jsonObject_OrderInfo
								.optBoolean("hasAgreement"));
						orderInfo.setChargeItemName(jsonObject_OrderInfo
								.optString("chargeItemName"));

						Agreement agreement = new Agreement();
						JSONObject jsonObject_Agreement = jsonObject_OrderInfo
								.optJSONObject("Agreement");
						agreement.setAgreementId(jsonObject_Agreement
								.optInt("AgreementId"));
						agreement.setSubstance(jsonObject_Agreement
								.optString("Substance"));
						agreement.setTitle(jsonObject_Agreement
								.optString("Title"));

						List<Files> files = new ArrayList<Files>();
						JSONArray jsonArray = jsonObject_Agreement
								.optJSONArray("Files");
						// The Agreement's Files array is copied entry by entry, keeping only name
						// and path. An empty array gives an empty list.
						for (int j = 0; j < jsonArray.length(); j++) {
							Files file = new Files();
							file.setFileName(jsonArray.optJSONObject(j)
									.optString("FileName"));
							file.setFilePath(jsonArray.optJSONObject(j)
									.optString("FilePath"));
							files.add(file);
						}
						agreement.setFiles(files);
						orderInfo.setAgreement(agreement);
						orderInfo.setMsg(message_data);
						// The token and the user and order data are stored before the message is
						// sent, so a handler that reads AppConfig already sees the new user.
						ApiClient.saveToken(context, user.getAccessToken());
						AppConfig config = AppConfig.getAppConfig(context);
						config.setUser(user);
						config.setOrderInfo(orderInfo);

						// Only the exact strings "UnPay" and "NoOrde" get their own codes. Any
						// other value, including the empty string optString gives for a missing
						// key, falls through to the pCode check.
						if(jsonObject_OrderInfo.optString("orderStatus").equals("UnPay")){
							message.what = 285212673;//未购买
						}else if(jsonObject_OrderInfo.optString("orderStatus").equals("NoOrde")){
							message.what = 285217041;//订单不存在
						}else {
							// With a non-blank pCode the success code is 269484034, otherwise
							// 269484032. isBlank also treats whitespace-only as blank.
							if (!StringUtils.isBlank(pCode)) {
								message.what = 269484034;
							} else {
								message.what = 269484032;
							}
						}

					} else {
						message.what = 269484033;
					}
				} else if (jsonObject.has("Status")
						&& jsonObject.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = jsonObject.optString("Message");
				} else if (jsonObject.has("Status")
						&& jsonObject.optInt("Status") == 400) {
					message.what = 269484033;
					message.obj = jsonObject.optString("Message");
				} else if (jsonObject.has("Status")
						&& jsonObject.optInt("Status") == 405) {
					message.what = 1611731216;
					message.obj = jsonObject.optString("Message");
				} else if (jsonObject.has("Status")
						&& jsonObject.optInt("Status") == 406) {
					// For 406, 407 and 408 the whole response JSON string replaces obj, so the
					// handler can read fields beyond Message. 407 and 408 share one code here.
					message.what = 1628508432;
					message.obj = jsonObject.toString();
				} else if (jsonObject.has("Status")
						&& jsonObject.optInt("Status") == 407) {
					message.what = 1717637392;
					message.obj = jsonObject.toString();
				} else if (jsonObject.has("Status")
						&& jsonObject.optInt("Status") == 408) {
					message.what = 1717637392;
					message.obj = jsonObject.toString();
				} else {
					message.what = 269484033;
				}
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				// Failure sends a new empty message, so the handler gets 269484033 with no obj and
				// no server text.
				handler.sendEmptyMessage(269484033);
			}

		})) {
			// When the client refuses to start the request, the handler gets 4352 instead of any
			// response code.
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	
	/**   验证码登录之————验证帐号是否存在*/
	public static void AccountValidate(final AppContext context, String uName,
			String mPhone, int isEncrypt, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		// Name and phone are encoded before sending, and isEncrypt travels with them in the same
		// request.
		params.put("trueName", DESUtil.encodeBase64(uName));
		params.put("Phone", DESUtil.encodeBase64(mPhone));
		params.put("isEncrypt", isEncrypt);

		final Message message = handler.obtainMessage();
		if (!mHttpClient.post(URLs.ACCOUNT_VALIDATE_HTTP, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				
				arg2 = DESUtil.decodeBase64(arg2);
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(arg2);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Log.e("sssssssss", jsonObject.toString());
				if (jsonObject.has("Status")
						&& jsonObject.optInt("Status") == 200
						&& jsonObject.has("Data")) {
					JSONArray jsonArray = jsonObject.optJSONArray("Data");

					List<User> users = new ArrayList<User>();
					// Each Data entry becomes a partial User holding only id, names and
					// kindergarten name. An entry whose get throws JSONException is skipped and
					// the rest are still listed.
					for (int i = 0; i < jsonArray.length(); i++) {
						try {
							JSONObject jsonObject2 = (JSONObject) jsonArray
									.get(i);
							int userId = jsonObject2.optInt("UserId");
							String userName = jsonObject2.optString("UserName");
							String nickName = jsonObject2.optString("NickName");
							String trueName = jsonObject2.optString("TrueName");
							String kindergartenName = jsonObject2
									.optString("KindergartenName");
							User user = new User();
							user.setUserId(userId);
							user.setUserName(userName);
							user.setNickName(nickName);
							user.setTrueName(trueName);
							user.setKindergartenName(kindergartenName);
							users.add(user);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// The handler receives a List of User under the success code. An empty Data
					// array still produces success, with an empty list.
					message.obj = users;
					message.what = 269484032;

				} else if (jsonObject.has("Status")
						&& jsonObject.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = jsonObject.optString("Message");
				}else {
					message.what = 269484033;
					message.obj = jsonObject.optString("Message");
				}
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/** 验证码登录之————验证帐号是否存在 */
	public static void AccountValidate(final AppContext context, String uName,
			String mPhone, final Handler handler) {
		// This overload sends name and phone unencoded, with no isEncrypt flag, and expects a
		// plain JSON response, so no decoding is done.
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("trueName", uName);
		params.put("Phone", mPhone);

		final Message message = handler.obtainMessage();
		if (!mHttpClient.post(URLs.ACCOUNT_VALIDATE_HTTP, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int arg0, Header[] arg1,
							JSONObject arg2) {
						Log.e("sssssssss", arg2.toString());
						if (arg2.has("Status")
								&& arg2.optInt("Status") == 200
								&& arg2.has("Data")) {
							JSONArray jsonArray = arg2.optJSONArray("Data");

							List<User> users = new ArrayList<User>();
							for (int i = 0; i < jsonArray.length(); i++) {
								try {
									JSONObject jsonObject2 = (JSONObject) jsonArray
											.get(i);
									int userId = jsonObject2.optInt("UserId");
									String userName = jsonObject2
											.optString("UserName");
									String nickName = jsonObject2
											.optString("NickName");
									String trueName = jsonObject2
											.optString("TrueName");
									String kindergartenName = jsonObject2
											.optString("KindergartenName");
									User user = new User();
									user.setUserId(userId);
									user.setUserName(userName);
									user.setNickName(nickName);
									user.setTrueName(trueName);
									user.setKindergartenName(kindergartenName);
									users.add(user);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							message.obj = users;
							message.what = 269484032;

						} else if (arg2.has("Status")
								&& arg2.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = arg2.optString("Message");
						} else {
							message.what = 269484033;
							message.obj = arg2.optString("Message");
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable arg2, JSONObject arg3) {
						// JsonHttpResponseHandler calls a different onFailure depending on whether
						// the error body parsed as an object, an array or neither. All three
						// report the same code.
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable arg2, JSONArray arg3) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							String arg2, Throwable arg3) {
						message.what = 269484033;
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	
	public static void GetValidCodeP(AppContext context, int uId, String phone,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		// The user id is sent as its decimal string, and the phone as given. The response is still
		// decoded before parsing.
		params.put("userId", "" + uId);
		params.put("userPhone", phone);

		final Message message = handler.obtainMessage();
		if (!mHttpClient.post(URLs.SEND_VALIDCODE_HTTP, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				arg2 = DESUtil.decodeBase64(arg2);
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(arg2);
					Debug.e("GetValidCode", jsonObject.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				String message_data = jsonObject.optString("Message");
				String data = jsonObject.optString("Data");
				if (jsonObject.has("Status")
						&& jsonObject.optInt("Status") == 200
						&& jsonObject.has("Data")) {
					// A 200 status with blank Data counts as a failure. The handler gets 269488145
					// and the server Message instead of data.
					if (StringUtils.isBlank(data)) {
						message.obj = message_data;
						message.what = 269488145;
					} else {
						// On success obj is the Data string itself and the code is 269488144.
						message.obj = data;
						message.what = 269488144;
						Log.v("DataGetValidCode", "" + data);
					}
				} else if (jsonObject.has("Status")
						&& jsonObject.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = jsonObject.optString("Message");
				} else {
					message.obj = message_data;
					message.what = 269488145;
				}
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				message.what = 269488145;
				handler.sendMessage(message);
			}
		})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 发送验证码
	 */
	public static void GetValidCode(AppContext context, int uId,int isEncrypt,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		// The id is turned into its decimal string and then encoded, for example 42 becomes "42"
		// before encoding.
		params.put("userId", DESUtil.encodeBase64("" + uId));
		params.put("isEncrypt", isEncrypt);
		
		final Message message = handler.obtainMessage();
		if (!mHttpClient.post(URLs.SEND_VALIDCODE_HTTP, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				arg2 = DESUtil.decodeBase64(arg2);
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(arg2);
					Debug.e("GetValidCode", jsonObject.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				String message_data = jsonObject.optString("Message");
				String data = jsonObject.optString("Data");
				if (jsonObject.has("Status")
						&& jsonObject.optInt("Status") == 200
						&& jsonObject.has("Data")) {
					if (StringUtils.isBlank(data)) {
						message.obj = message_data;
						message.what = 269488145;
					} else {
						message.obj = data;
						message.what = 269488144;
						Log.v("DataGetValidCode", "" + data);
					}
				} else if (jsonObject.has("Status")
						&& jsonObject.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = jsonObject.optString("Message");
				} else {
					message.obj = message_data;
					message.what = 269488145;
				}
				handler.sendMessage(message);
			}

			
			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				message.what = 269488145;
				handler.sendMessage(message);
			}
		})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/** 发送验证码 */
	public static void GetValidCode(AppContext context, int uId,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		// This overload sends the raw int id and reads a plain JSON response, so nothing is
		// encoded or decoded.
		params.put("userId", uId);

		final Message message = handler.obtainMessage();
		if (!mHttpClient.post(URLs.SEND_VALIDCODE_HTTP, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int arg0, Header[] arg1,
							JSONObject arg2) {
						Debug.e("GetValidCode", arg2.toString());
						String message_data = arg2.optString("Message");
						String data = arg2.optString("Data");
						if (arg2.has("Status")
								&& arg2.optInt("Status") == 200
								&& arg2.has("Data")) {
							if (StringUtils.isBlank(data)) {
								message.obj = message_data;
								message.what = 269488145;
							} else {
								message.obj = data;
								message.what = 269488144;
								Log.v("DataGetValidCode", "" + data);
							}
						} else if (arg2.has("Status")
								&& arg2.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = arg2.optString("Message");
						}else {
							message.obj = message_data;
							message.what = 269488145;
						}
						handler.sendMessage(message);
					}

					// 接口错误时调用方法
					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable arg2, JSONObject arg3) {
						message.what = 269488145;
						handler.sendMessage(message);
					}
					// 接口错误时调用方法
					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable arg2, JSONArray arg3) {
						message.what = 269488145;
						handler.sendMessage(message);
					}

					
					@Override
					public void onFailure(int arg0, Header[] arg1,
							String arg2, Throwable arg3) {
						message.what = 269488145;
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void GetAppStartUpImages(Context context, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		final Message message = handler.obtainMessage();
		// This is a GET with no parameters. The response is read as plain JSON, not decoded.
		if (!mHttpClient.get(URLs.GETAPPSTARTUPIMAGES, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(final int i, final Header[] headers, final JSONObject jsonObject) {
				Debug.e("GetAppStartUpImages", jsonObject.toString());
				final String message_data = jsonObject.optString("Message");
				String data = jsonObject.optString("Data");
				if (jsonObject.has("Status")
						&& jsonObject.optInt("Status") == 200
						&& jsonObject.has("Data")) {
					// The whole response, not just Data, is mapped onto StartUpImageBean, so the
					// bean has to match the outer envelope.
					StartUpImageBean startUpImageBean = JsonUtil.json2Bean(jsonObject.toString(), StartUpImageBean.class);
					message.what = 18878737;
					message.obj = startUpImageBean;
				} else if (jsonObject.has("Status")
						&& jsonObject.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = jsonObject.optString("Message");
				} else {
					message.obj = message_data;
					message.what = 18944273;
				}
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				message.what = 18944273;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				message.what = 18944273;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				message.what = 18944273;
				handler.sendMessage(message);
			}
		})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * 重设密码
	 */
	public static void UpdataPwd(AppContext context, int uId,
			String newpassword, String passwordopt, String Phonecode,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("userId", uId);
		params.put("newpassword", newpassword);
		// passwordopt is sent under the nickName key, as a string.
		params.put("nickName", "" + passwordopt);
		params.put("phonecode", Phonecode);
		final Message message = handler.obtainMessage();
		if (!mHttpClient.post(URLs.RESET_PASSWORD_HTTP, params,new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, Header[] arg1, JSONObject arg2) {
				final String message_data = arg2.optString("Message");
				message.obj = message_data;

				// Here success needs only status 200. Data is not required and obj keeps the
				// server Message.
				if (arg2.has("Status") && arg2.optInt("Status") == 200) {
					message.what = 269484032;
				} else if (arg2.has("Status") && arg2.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = arg2.optString("Message");
				} else if (arg2.has("Status") && arg2.optInt("Status") == 401) {
					// A 401 status gets its own code together with the Message text.
					message.what = 554696704;
					message.obj = arg2.optString("Message");
				} else if (arg2.has("Status") && arg2.optInt("Status") == 406) {
					// For 406, 407 and 408 obj stays the Message text set above. It is not the
					// full JSON.
					message.what = 1628508432;
				} else if (arg2.has("Status") && arg2.optInt("Status") == 407) {
					message.what = 1712394512;
				} else if (arg2.has("Status") && arg2.optInt("Status") == 408) {
					message.what = 1717637392;
				} else {
					message.what = 269484033;
				}
				handler.sendMessage(message);
			}
			
			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
			
			@Override
			public void onFailure(int arg0, Header[] arg1, Throwable arg2,
					JSONObject arg3) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, Throwable arg2,
					JSONArray arg3) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/** 重设密码 */
	public static void UpdataPwd2(AppContext context, int uId,
			String newpassword, String Phonecode, final Handler handler) {
		// This is the same reset as UpdataPwd without the passwordopt field. Status codes map to
		// the same what values.
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("userId", uId);
		params.put("newpassword", newpassword);
		params.put("phonecode", Phonecode);
		final Message message = handler.obtainMessage();
		if (!mHttpClient.post(URLs.RESET_PASSWORD_HTTP, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int arg0, Header[] arg1,
							JSONObject arg2) {
						Debug.e("UpdataPassWord", arg2.toString());
						final String message_data = arg2.optString("Message");
						message.obj = message_data;
						if (arg2.has("Status") && arg2.optInt("Status") == 200) {
							message.what = 269484032;
						} else if (arg2.has("Status")
								&& arg2.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = arg2.optString("Message");
						} else if (arg2.has("Status")
								&& arg2.optInt("Status") == 401) {
							message.what = 554696704;
							message.obj = arg2.optString("Message");
						} else if (arg2.has("Status")
								&& arg2.optInt("Status") == 406) {
							message.what = 1628508432;
						} else if (arg2.has("Status")
								&& arg2.optInt("Status") == 407) {
							message.what = 1712394512;
						} else if (arg2.has("Status")
								&& arg2.optInt("Status") == 408) {
							message.what = 1717637392;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable arg2, JSONObject arg3) {
						message.what = 269484033;
						handler.sendMessage(message);
					}
					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable arg2, JSONArray arg3) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					
					@Override
					public void onFailure(int arg0, Header[] arg1,
							String arg2, Throwable arg3) {
						message.what = 269484033;
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

    /**
     * 根据相应的类型获取消息列表(收件箱、发件箱、草稿箱)
     * @param appContext
     * @param type
     * @param id
     * @param msgType
     * @param handler
     */
    public static void GetMessageByType(final AppContext appContext, final int type, final int id,final String msgType,final Handler handler) {
        // Types 1, 2 and 3 select the box URL. Any other value leaves url empty, and the request
        // goes out with it.
        String url = "";
        switch (type) {
            case 1:
                url = URLs.READ_BOX_MESSAGE_HTTP;
                break;
            case 2:
                url = URLs.SEND_BOX_MESSAGE_HTTP;
                break;
            case 3:
                url = URLs.DERAFT_BOX_MESSAGE_HTTP;
                break;
        }
        // Uses the last path segment of the box URL, so each box and id get their own key. For
        // example, a URL ending in "/Inbox" with id 5 gives "MessageListInbox_5". A URL with no
        // "/" is used whole, because lastIndexOf returns -1 and the +1 turns that into 0.
        final String cacheKey = "MessageList"+url.substring(url.lastIndexOf("/")+1)+"_"+id;
        // The static client is replaced on every call. The callbacks below reach only their
        // captured locals, not this field.
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams params = new RequestParams();
        params.put("id",id);
        params.put("AccessToken", getToken(appContext));
        // The "input" filter is sent only when msgType is neither null nor empty.
        if (msgType!=null&&!msgType.equals(""))
            params.put("input",msgType);
        // One Message is obtained per request. It is sent either by a callback or by the branch
        // below that runs when get returns false.
        final Message message = handler.obtainMessage ();
        // When get returns false, 4352 is sent at once from this thread.
        if(!mHttpClient.get(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                // All three onFailure overloads send the same what value, whichever body type the
                // failed response carried.
                message.what = 269484033;
                handler.sendMessage(message);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseBody, Throwable error) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable error, JSONArray errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                // Status 200 with Data is the only path that can build a MessageList. Status 201
                // and 403 carry the server's Message text in obj.
                if(response.has("Status")&&response.optInt("Status")==200&&response.has("Data")){
                    JSONObject data = response.optJSONObject("Data");
                    JSONArray list = data.optJSONArray("List");
                    int pageCount = data.optInt("PageCount");
                    // A PageCount of 0 sends 285217025 and returns here. Every other path falls
                    // through to the single send at the end.
                    if(pageCount==0){
                        message.what = 285217025;
                        handler.sendMessage(message);
                        return;
                    }else if(pageCount>0&&list!=null&&list.length()>0){
                        Messagez m = null;
                        MessageList messageList = new MessageList();
                        messageList.setCacheKey(cacheKey);
                        for (int i = 0;i < list.length();i++){
                            try {
                                // A JSONException on one item skips only that item. The items
                                // before and after are still added.
                                JSONObject jsonObject = (JSONObject) list.get(i);
                                User user = appContext.getUser_2();
                                String avatar;
                                // Sent (2) and draft (3) items take the avatar from
                                // appContext.getUser_2(). Inbox items use the AvatarImg value in
                                // each item.
                                if(type==2||type==3){
                                    avatar = user.getAvatarImg();
                                }else{
                                    avatar = jsonObject.optString("AvatarImg");
                                }
                                m = new Messagez(jsonObject.optInt("Msgid"),
                                                        jsonObject.optString("Title"),
                                                        jsonObject.optString("PostTime"),
                                                        jsonObject.optString("Sender"),
                                                        jsonObject.optBoolean("Isread"),
                                                        jsonObject.optString("IsShow"),
                                                        avatar,
                                                        jsonObject.optString("MessageName"),
                                                        jsonObject.optInt("Sendid"));
                                m.setSms(jsonObject.optBoolean("IsSms"));
                                if(type==3){
                                    m.setDraft(true);
                                }else{
                                    m.setDraft(false);
                                }
                                // If the item has no Flag it defaults to 1, and if it has no
                                // SendStatus it defaults to 0.
                                m.setFlag(jsonObject.optInt("Flag",1));
                                m.setSendStatus(jsonObject.optInt("SendStatus",0));
                                // Stores the box type on each item, so a cached list still tells
                                // which box it came from.
                                m.setType(type);
                                messageList.getMsgList().add(m);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // obj is set only on this path. The what values for empty and unmatched
                        // results leave obj null.
                        message.obj = messageList;
                        message.what = 269484032;
                    }else if(list.length()<=0){
                        message.what = 285217025;
                    }else{
                        message.what = 269484033;
                    }
                }else if(response.has("Status")&&response.optInt("Status")==201){
                    message.what = 285217025;
                    message.obj = response.optString("Message");
                }else if(response.has("Status")&&response.optInt("Status")==403){
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                }else{
                    message.what = 269484033;
                }
                handler.sendMessage(message);

            }

        })){
            message.what = 4352;
            handler.sendMessage(message);
        }
    }
    /**
     * 回复消息请求
     * @param context
     * @param messagez
     * @param handler
     */
    public static void ReplayMessage(final Context context, final Messagez messagez, final Handler handler){
        // The static client is replaced here too. The callbacks use only the captured message and
        // handler.
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("Sendid",messagez.getSendId());
        params.put("Sender",messagez.getSender());
        params.put("messagename",messagez.getReplayMessageName());
        params.put("ParentId",messagez.getMsgId());
        // context.getApplicationContext() must be an AppContext, or this cast throws before the
        // request is built.
        params.put("AccessToken", getToken((AppContext)context.getApplicationContext()));
        final Message message = handler.obtainMessage ();
        if(!mHttpClient.post(URLs.REPLAY_MESSAGE_HTTP, params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                message.what = 269484049;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseBody, Throwable error) {
                message.what = 269484049;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable error, JSONArray errorResponse) {
                message.what = 269484049;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                // This local shadows the messagez parameter. The result carries only the Data
                // value as the new message id and the response's Message text.
                Messagez messagez = new Messagez();
                String responseMessage = response.optString("Message");
                int data = response.optInt("Data");
                messagez.setMsgId(data);
                messagez.setMessageName(responseMessage);
                // obj is filled before the status check. So any status other than 200 or 403 still
                // delivers this Messagez with what 269484049.
                message.obj = messagez;
                if(response.has("Status")&&response.optInt("Status")==200) {
                    message.what = 269484048;
                }else if(response.has("Status")&&response.optInt("Status")==403){
                    // For 403, obj is replaced with the plain Message string.
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                }else{
                    message.what = 269484049;
                }
                handler.sendMessage(message);
            }

        })){
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 获取详情
     * @param appContext
     * @param messagez
     * @param handler
     */
    public static void GetDetailMessage(final AppContext appContext, final Messagez messagez, final Handler handler){
        // The key comes from the msgId of the request object, not the response. A msgId of 42
        // gives "MessageDetail_42".
        final String cacheKey = "MessageDetail_"+messagez.getMsgId();
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams params = new RequestParams();
        //id 和parentId 传递其中一个即可
        if(TextUtils.isEmpty(messagez.getParentId())){
            params.put("id",messagez.getMsgId());
        }else{
            params.put("parentId",messagez.getParentId());
            // When looking up by parentId, id is sent as 0 with it.
            params.put("id",0);
        }
        params.put("AccessToken", getToken(appContext));
        final Message message = handler.obtainMessage ();
        if(!mHttpClient.get(URLs.DETAIL_MESSAGE_HTTP, params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseBody, Throwable error) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable error, JSONArray errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                if(response.has("Status")&&response.optInt("Status")==200&&response.has("Data")){
                    JSONObject data = response.optJSONObject("Data");
                    JSONObject message1 = data.optJSONObject("Message");

                    Messagez messagez = new Messagez();
                    messagez.setBoxtype(message1.optInt("Boxtype"));
                    messagez.setFlag(message1.optInt("Flag"));
                    messagez.setMsgId(message1.optInt("Msgid"));
                    messagez.setParentId(message1.optString("ParentId"));
                    messagez.setMsgType(message1.optInt("MsgType"));
                    messagez.setReceiveId(message1.optInt("ReceiveId"));
                    messagez.setImportFlag(message1.optInt("ImportFlag"));
                    messagez.setSendId(message1.optInt("Sendid"));
                    messagez.setKindergartenId(message1.optInt("KindergartenId"));
                    messagez.setInfo(message1.optString("Info"));
                    messagez.setReceiver(message1.optString("Receiver"));
                    messagez.setSubNames(message1.optString("SubNames"));
                    messagez.setTiming(message1.optString("Timing"));
                    messagez.setTitle(message1.optString("Title"));
                    messagez.setSender(message1.optString("Sender"));
                    messagez.setPostTime(message1.optString("PostTime"));
                    messagez.setMessageName(message1.optString("MessageName"));
                    messagez.setChanged(message1.optBoolean("IsChanged"));
                    messagez.setDeleted(message1.optBoolean("IsDeleted"));
                    messagez.setDraft(message1.optBoolean("IsDraft"));
                    messagez.setSms(message1.optBoolean("IsSms"));
                    messagez.setUrgent(message1.optBoolean("IsUrgent"));
                    messagez.setRead(message1.optBoolean("Isread"));
                    messagez.setSms(message1.optBoolean("IsSms"));
                    messagez.setSendStatus(message1.optInt("SendStatus",0));
                    // The cache key must be set before saveObject, which reads it back through
                    // getCacheKey.
                    messagez.setCacheKey(cacheKey);

                    JSONArray historyInfo = data.optJSONArray("HistoryList");
                    List<Comment> historyLists = new ArrayList<>();
                    try {
                        // A missing HistoryList gives an empty list.
                        for(int i=0;historyInfo!=null&&i<historyInfo.length();i++){
                            JSONObject historyJS = historyInfo.getJSONObject(i);
                            Comment comment = new Comment();
                            comment.setAddTime(historyJS.optString("PostTime"));
                            comment.setContent(historyJS.optString("MessageName"));
                            comment.setTrueName(historyJS.optString("Sender"));
                            historyLists.add(comment);
                        }
                        messagez.setHistoryList(historyLists);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //解析SendInfo
                    JSONObject sendInfo = data.optJSONObject("SendInfo");
                    // Counts in SendInfo default to 0 when absent. The three button statuses
                    // default to true.
                    messagez.setNoPushCount(sendInfo.optInt("NoPushCount",0));
                    messagez.setAllSendCount(sendInfo.optInt("AllSendCount",0));
                    messagez.setAllSuccessCount(sendInfo.optInt("AllSuccessCount",0));
                    messagez.setAllFailCount(sendInfo.optInt("AllFailCount",0));
                    messagez.setPushCount(sendInfo.optInt("PushCount",0));
                    messagez.setPushSuccessCount(sendInfo.optInt("PushSuccessCount",0));
                    messagez.setPushFailCount(sendInfo.optInt("PushFailCount",0));
                    messagez.setSmsSuccessCount(sendInfo.optInt("SmsSuccessCount",0));
                    messagez.setSmsFailCount(sendInfo.optInt("SmsFailCount",0));
                    messagez.setSmsUnknowCount(sendInfo.optInt("SmsUnknowCount",0));
                    messagez.setSmsBtnStatus(sendInfo.optBoolean("SmsBtnStatus",true));
                    messagez.setPushBtnStatus(sendInfo.optBoolean("PushBtnStatus",true));
                    messagez.setAllSendBtnStatus(sendInfo.optBoolean("AllSendBtnStatus",true));

                    // Each of the five recipient lists below comes out as an empty list when its
                    // array is absent, so it is never null. UserId is stored as a string, with "0"
                    // when missing, and TrueName defaults to "".
                    if(sendInfo.optJSONArray("NoPushList")!=null){
                        List<Map<String,String>> onPushList = new ArrayList<>();
                        for(int i=0;i<sendInfo.optJSONArray("NoPushList").length();i++){
                            Map<String,String> map = new HashMap<>();
                            map.put("UserId",sendInfo.optJSONArray("NoPushList").optJSONObject(i).optInt("UserId",0)+"");
                            map.put("TrueName",sendInfo.optJSONArray("NoPushList").optJSONObject(i).optString("TrueName",""));
                            onPushList.add(map);
                        }
                        messagez.setNoPushList(onPushList);
                    }else{
                        messagez.setNoPushList(new ArrayList<Map<String, String>>());
                    }

                    if(sendInfo.optJSONArray("PushFailList")!=null){
                        List<Map<String,String>> pushFailList = new ArrayList<>();
                        for(int i=0;i<sendInfo.optJSONArray("PushFailList").length();i++){
                            Map<String,String> map = new HashMap<>();
                            map.put("UserId",sendInfo.optJSONArray("PushFailList").optJSONObject(i).optInt("UserId",0)+"");
                            map.put("TrueName",sendInfo.optJSONArray("PushFailList").optJSONObject(i).optString("TrueName",""));
                            pushFailList.add(map);
                        }
                        messagez.setPushFailList(pushFailList);
                    }else{
                        messagez.setPushFailList(new ArrayList<Map<String, String>>());

                    }
                    if(sendInfo.optJSONArray("SmsFailList")!=null){
                        List<Map<String,String>> smsFailList = new ArrayList<>();
                        for(int i=0;i<sendInfo.optJSONArray("SmsFailList").length();i++){
                            Map<String,String> map = new HashMap<>();
                            map.put("UserId",sendInfo.optJSONArray("SmsFailList").optJSONObject(i).optInt("UserId",0)+"");
                            map.put("TrueName",sendInfo.optJSONArray("SmsFailList").optJSONObject(i).optString("TrueName",""));
                            smsFailList.add(map);
                        }
                        messagez.setSmsFailList(smsFailList);
                    }else{
                        messagez.setSmsFailList(new ArrayList<Map<String, String>>());
                    }
                    if(sendInfo.optJSONArray("SmsUnknowList")!=null){
                        List<Map<String,String>> smsunknowList = new ArrayList<>();
                        for(int i=0;i<sendInfo.optJSONArray("SmsUnknowList").length();i++){
                            Map<String,String> map = new HashMap<>();
                            map.put("UserId",sendInfo.optJSONArray("SmsUnknowList").optJSONObject(i).optInt("UserId",0)+"");
                            map.put("TrueName",sendInfo.optJSONArray("SmsUnknowList").optJSONObject(i).optString("TrueName",""));
                            smsunknowList.add(map);
                        }
                        messagez.setSmsUnknowList(smsunknowList);
                    }else{
                        messagez.setSmsUnknowList(new ArrayList<Map<String, String>>());
                    }
                    if(sendInfo.optJSONArray("AllFailList") != null){
                        List<Map<String,String>> allFailList = new ArrayList<>();
                        for(int i=0;i<sendInfo.optJSONArray("AllFailList").length();i++){
                            Map<String,String> map = new HashMap<>();
                            map.put("UserId",sendInfo.optJSONArray("AllFailList").optJSONObject(i).optInt("UserId",0)+"");
                            map.put("TrueName",sendInfo.optJSONArray("AllFailList").optJSONObject(i).optString("TrueName",""));
                            allFailList.add(map);
                        }
                        messagez.setAllFailList(allFailList);
                    }else{
                        messagez.setAllFailList(new ArrayList<Map<String, String>>());
                    }

                    //保存该条消息的详细信息
                    appContext.saveObject(messagez,messagez.getCacheKey());

                    // The detail is saved to the cache before the handler is notified.
                    message.obj = messagez;
                    message.what = 269484032;
                }else if(response.has("Status")&&response.optInt("Status")==400){
                    // Here status 400, not 201 as in the list request, maps to 285217025 with the
                    // server text.
                    message.what = 285217025;
                    message.obj = response.optString("Message");
                }else if(response.has("Status")&&response.optInt("Status")==403){
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                }else{
                    message.what = 269484033;
                }
                handler.sendMessage(message);
            }

        })){
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    //获取接收者
    public static void GetReceiverByType(final AppContext appContext, final String type, final Handler handler, final String...args){
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams params = new RequestParams();
        // The type is always sent as "flag", including for the two role-based URLs.
        params.add("flag", type);
        params.put("AccessToken", getToken(appContext));
        final Message message = handler.obtainMessage ();
        String url = URLs.RECEIVER_TYPE_HTTP;
        // "admin" and "stu" go to the role URL. Only "stu" adds cid, which it takes from args[0].
        if("admin".equals(type)){
            url = URLs.RECEIVER_TYPE_BYROLE_HTTP;
        }else if("stu".equals(type)){
            params.add("cid",args[0]);
            url = URLs.RECEIVER_TYPE_BYROLE_HTTP;
        }

        if(!mHttpClient.get(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseBody, Throwable error) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable error, JSONArray errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                if(response.has("Status")&&response.optInt("Status")==200&&response.optJSONArray("Data").length()>0){
                    JSONArray data = response.optJSONArray("Data");
                    // A synthetic entry with user id -1 is placed first in every list. It is the
                    // same User instance in each admin group.
                    User all = new User();
                    all.setUserId(-1);
                    all.setUserName("全选");

                    try {
                        if("admin".equals(type)){
                            // LinkedHashMap keeps the groups in server order. A repeated Name
                            // replaces the earlier group's list, but the key keeps its first
                            // position.
                            Map<String, UserList> adminMap = new LinkedHashMap<>();
                            for(int i=0;i<data.length();i++){
                                JSONObject jsonObject = data.getJSONObject(i);
                                String Name = jsonObject.optString("Name");
                                JSONArray List = jsonObject.optJSONArray("List");
                                UserList userList = new UserList();
                                List<User> adminList = new ArrayList<>();
                                adminList.add(all);
                                for(int j=0;j<List.length();j++){
                                    JSONObject stu = List.getJSONObject(j);
                                    User validUser = new User();
                                    validUser.setUserId(stu.optInt("Id"));
                                    validUser.setUserName(stu.optString("Name"));
                                    adminList.add(validUser);
                                }
                                userList.setUserList(adminList);
                                adminMap.put(Name, userList);
                                // obj is reassigned on each pass. It ends up holding the whole map
                                // once the loop finishes.
                                message.obj = adminMap;
                            }
                        }else{
                            List<User> validUsers = new ArrayList<>();
                            UserList userList = new UserList();
                            validUsers.add(all);
                            for(int i=0; i<data.length(); i++){
                                User validUser = new User();
                                JSONObject jsonObject = data.getJSONObject(i);
                                validUser.setUserId(jsonObject.optInt("Id"));
                                validUser.setUserName(jsonObject.optString("Name"));
                                validUsers.add(validUser);
                            }
                            userList.setUserList(validUsers);
                            userList.setType(type);
                            message.obj = userList;
                            if("stu".equals(type)){
                                // For "stu", args[1] must be an integer string. It is passed back
                                // in arg1.
                                message.arg1=Integer.valueOf(args[1]);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    message.what = 269484032;
                }else if(response.has("Status")&&response.optInt("Status")==403){
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                }else{
                    message.what = 269484033;
                }
                handler.sendMessage(message);
            }
        })){
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 添加信息
     *
     * @param context    上下文
     * @param msg        信息实体类
     * @param mHandler   handler
     */

    public static void AddMessage(final AppContext context, Messagez msg,
                                  final Handler mHandler) {
        // A fresh client is built for each call and bound to the given context.
        mHttpClient = new HttpClientUtil(context);

        // Only feeds the debug log line below; nothing in this builder is sent to the server.
        StringBuilder sb = new StringBuilder();
        List<Integer> yearid = msg.getYearIdList();
        List<Integer> userid = msg.getUserIdList();
        List<Integer> classesid = msg.getClassIdList();
        List<Integer> classleaderid = msg.getDutyIdList();
        List<Integer> virtualId = msg.getVirtualIdList();

        List<Integer> teacherClassId = msg.getTeacherClassId();
        List<Integer> teacherYearId = msg.getTeacherYearId();
        List<Integer> RoleId = msg.getRoleId();
        List<String> allGroupNames = msg.getAllGroupNames();

        ArrayList<String> orgDutyIds = msg.getOrgDutyIds();
        ArrayList<String> orgVirtualIdIds = msg.getOrgVirtualIdIds();
        ArrayList<String> orgRoleIds = msg.getOrgRoleIds();
        ArrayList<String> orgUserIds = msg.getOrgUserIds();

        ArrayList<String> kindRoleIds = msg.getKindRoleIds();
        ArrayList<String> kindUserIds = msg.getKindUserIds();
        ArrayList<Integer> mKindId = msg.getKindId();

        String messageName = msg.getMessageName();
        String title = msg.getTitle();
        boolean IsUrgent = msg.isUrgent();
        boolean IsDraft = msg.isDraft();

        // Each list below is sent as a repeated field with one entry per element, e.g. RoleId [3,
        // 7] sends RoleId=3 and RoleId=7. A null or empty list adds no field at all.
        RequestParams params = new RequestParams();
        if (RoleId != null && RoleId.size() > 0) {
            int len = RoleId.size();
            for (int i = 0; i < len; i++) {
                params.add("RoleId", "" + RoleId.get(i));
                sb.append("RoleId" + ":" + RoleId.get(i) + "  ");
            }
        }
        if (teacherClassId != null && teacherClassId.size() > 0) {
            int len = teacherClassId.size();
            for (int i = 0; i < len; i++) {
                params.add("TeacherClassId", "" + teacherClassId.get(i));
                sb.append("TeacherClassId" + ":" + teacherClassId.get(i) + "  ");
            }
        }
        if (teacherYearId != null && teacherYearId.size() > 0) {
            int len = teacherYearId.size();
            for (int i = 0; i < len; i++) {
                params.add("TeacherYearId", "" + teacherYearId.get(i));
                sb.append("TeacherYearId" + ":" + teacherYearId.get(i) + "  ");
            }
        }
        if (yearid != null && yearid.size() > 0) {
            int len = yearid.size();
            for (int i = 0; i < len; i++) {
                params.add("yearid", "" + yearid.get(i));
                sb.append("yearid" + ":" + yearid.get(i) + "  ");
            }
        }
        if (userid != null && userid.size() > 0) {
            int len = userid.size();
            for (int i = 0; i < len; i++) {
                params.add("userid", "" + userid.get(i));
                sb.append("userid" + ":" + userid.get(i) + "  ");
            }
        }
        if (classesid != null && classesid.size() > 0) {
            int len = classesid.size();
            for (int i = 0; i < len; i++) {
                params.add("classid", "" + classesid.get(i));
                sb.append("classid" + ":" + classesid.get(i) + "  ");
            }
        }
        if (classleaderid != null && classleaderid.size() > 0) {
            int len = classleaderid.size();
            for (int i = 0; i < len; i++) {
                params.add("dutyid", "" + classleaderid.get(i));
                sb.append("dutyid" + ":" + classleaderid.get(i) + "  ");
            }
        }
        if (virtualId != null && virtualId.size() > 0) {
            int len = virtualId.size();
            for (int i = 0; i < len; i++) {
                params.add("VirtualId", "" + virtualId.get(i));
                sb.append("VirtualId" + ":" + virtualId.get(i) + "  ");
            }
        }
        if (allGroupNames != null && allGroupNames.size() > 0) {
            int len = allGroupNames.size();
            for (int i = 0; i < len; i++) {
                params.add("AllGroupNames", "" + allGroupNames.get(i));
                sb.append("AllGroupNames" + ":" + allGroupNames.get(i) + "  ");
            }
        }
        // Msgid is sent only when positive; zero or a negative id sends no Msgid field.
        if (msg.getMsgId() > 0) {
            params.put("Msgid", msg.getMsgId());
            sb.append("Msgid" + ":" + msg.getMsgId() + "  ");
        }
        if (orgDutyIds != null && orgDutyIds.size() > 0) {
            int len = orgDutyIds.size();
            for (int i = 0; i < len; i++) {
                params.add("OrgDutyIds", "" + orgDutyIds.get(i));
                sb.append("OrgDutyIds" + ":" + orgDutyIds.get(i) + "  ");
            }
        }
        if (orgVirtualIdIds != null && orgVirtualIdIds.size() > 0) {
            int len = orgVirtualIdIds.size();
            for (int i = 0; i < len; i++) {
                params.add("OrgVirtualIdIds", "" + orgVirtualIdIds.get(i));
                sb.append("OrgVirtualIdIds:" + orgVirtualIdIds.get(i) + "  ");
            }
        }
        if (orgRoleIds != null && orgRoleIds.size() > 0) {
            int len = orgRoleIds.size();
            for (int i = 0; i < len; i++) {
                params.add("OrgRoleIds", "" + orgRoleIds.get(i));
                sb.append("OrgRoleIds:" + orgRoleIds.get(i) + "  ");
            }
        }
        if (orgUserIds != null && orgUserIds.size() > 0) {
            int len = orgUserIds.size();
            for (int i = 0; i < len; i++) {
                params.add("OrgUserIds", "" + orgUserIds.get(i));
                sb.append("OrgUserIds:" + orgUserIds.get(i) + "  ");
            }
        }
        if (kindRoleIds != null && kindRoleIds.size() > 0) {
            int len = kindRoleIds.size();
            for (int i = 0; i < len; i++) {
                params.add("KindRoleIds", "" + kindRoleIds.get(i));
                sb.append("KindRoleIds:" + kindRoleIds.get(i) + "  ");
            }
        }
        if (kindUserIds != null && kindUserIds.size() > 0) {
            int len = kindUserIds.size();
            for (int i = 0; i < len; i++) {
                params.add("KindUserIds", "" + kindUserIds.get(i));
                sb.append("KindUserIds:" + kindUserIds.get(i) + "  ");
            }
        }
        if (mKindId != null && mKindId.size() > 0) {
            int len = mKindId.size();
            for (int i = 0; i < len; i++) {
                params.add("KindId", "" + mKindId.get(i));
                sb.append("KindId:" + mKindId.get(i) + "  ");
            }
        }
        Debug.e("mMessage",""+sb.toString());
        // 草稿与正式发送使用不同的结果码
        final int successStatus, errorStatus;
        if (IsDraft) {
            successStatus = 269553920;
            errorStatus = 269553921;
        } else {
            successStatus = 269484032;
            errorStatus = 537919489;
        }
        // The body text is sent as Content, taken from getMessageName(), not from the title.
        params.add("Content", messageName);
        params.add("title", title);
        // Urgent and IsDraft use put rather than add, so each is sent as a single boolean field.
        params.put("Urgent", IsUrgent);
        params.put("IsDraft", IsDraft);

        // The token comes from the global AppContext.appContext, not from the context argument.
        final String token = getToken(AppContext.appContext);
        params.add("AccessToken", token);

        // One Message is taken before the request. Whichever callback runs fills in this same
        // object and sends it.
        final Message message = mHandler.obtainMessage();

        // When post reports false, no callback runs and the handler gets 4352 at once with obj
        // left empty.
        if (!mHttpClient.post(URLs.ADD_MESSAGE_HTTP, params,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        Debug.e("response", "" + response.toString());
                        // obj starts as the server's Message text. It is kept on every outcome of
                        // onSuccess, including 403 and other statuses.
                        String msg = response.optString("Message");
                        message.obj = msg;
                        // Only Status 200 counts as success. A 403 maps to 269553936, which every
                        // method here uses. A missing Status or any other value maps to
                        // errorStatus.
                        if (response.has("Status")
                                && response.optInt("Status") == 200) {
                            message.what = successStatus;
                        } else if (response.has("Status")
                                && response.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = response.optString("Message");
                        } else {
                            message.what = errorStatus;
                            message.obj = response.optString("Message");
                        }
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        // The failure callbacks set no obj, so the handler receives only the code.
                        message.what = errorStatus;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable,
                                          JSONObject errorResponse) {
                        message.what = errorStatus;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable,
                                          JSONArray errorResponse) {
                        message.what = errorStatus;
                        mHandler.sendMessage(message);
                    }
                })) {
            message.what = 4352;
            mHandler.sendMessage(message);
        }
    }

    /**
     * 删除信息
     *
     * @return 没有选中任何通知时返回false
     */
    public static boolean DeleteMessage(final AppContext mContext,
                                        List<Messagez> mMesList,
                                        HashMap<Integer, Boolean> isCheckedMap, final Handler mHandler) {
        // Stays true until some entry in the map is checked, and that decides the early return
        // below.
        boolean isEmpty = true;
        mHttpClient = new HttpClientUtil(mContext);
        RequestParams params = new RequestParams();
        // Keys are positions in mMesList and must be within its range. Values must be non-null,
        // because each one is unboxed. Each checked position adds one repeated "mid" field.
        for (Map.Entry<Integer, Boolean> entry : isCheckedMap.entrySet()) {
            if (entry.getValue()) {
                params.add("mid",
                        "" + mMesList.get(entry.getKey()).getMsgId());
                isEmpty = false;
            }
        }
        // 没选择任何通知
        if (isEmpty) {
            Toast.makeText(mContext, "\u8bf7\u9009\u62e9\u901a\u77e5", Toast.LENGTH_LONG)
                    .show();
            // Returns before any network work, so the handler gets no message in this case.
            return false;
        }
        // Unlike AddMessage, this token is read through the application context of the argument.
        String aToken = ApiClient
                .getToken((AppContext) mContext.getApplicationContext());
        params.add("AccessToken", aToken);
        final Message message = mHandler.obtainMessage();
        // A true return only means the request was attempted; the outcome arrives later on the
        // handler.
        if (!mHttpClient.post(URLs.DEL_MESSAGE_HTTP, params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        String msg = response.optString("Message");
                        message.obj = msg;
                        if (response.has("Status")
                                && response.optInt("Status") == 200) {
                            // The 403 branch is the only one that replaces obj; the other branches
                            // keep the Message text.
                            message.what = 269484032;
                        } else if (response.has("Status")
                                && response.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = response.optString("Message");
                        } else {
                            message.what = 269484033;
                        }
                        mHandler.sendMessage(message);

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                                          Throwable throwable) {
                        message.what = 269484033;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                          JSONObject errorResponse) {
                        message.what = 269484033;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                          JSONArray errorResponse) {
                        message.what = 269484033;
                        mHandler.sendMessage(message);
                    }
                })) {
            message.what = 4352;
            mHandler.sendMessage(message);
        }
        return true;
    }


    /**
     * 获取BBS列表
     *
     * @param pageindex 页码:1，2，3
     */
    public static void GetBbsList(final AppContext appContext,
                                  final int pageindex, int bbsTypeId, final Handler mHandler) {
        // Cache key per page, e.g. page 2 gives "BBSList_2". Only the page number is in the key,
        // not bbsTypeId.
        final String key = "BBSList_" + pageindex;
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams params = new RequestParams();
        params.put("bbsTypeId", bbsTypeId);
        params.put("AccessToken", getToken(appContext));
        params.put("pageindex", pageindex);
        // Page size is fixed at 10.
        params.put("Pagesize", 10);
        final Message message = mHandler.obtainMessage();
        if (!mHttpClient.get(URLs.BBS_LIST_HTTP, params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        // Success needs Status 200 and a non-empty Data array. A 200 with an empty
                        // Data array falls to the final else and reports 269484033.
                        if (response.has("Status")
                                && response.optInt("Status") == 200
                                && response.has("Data")
                                && response.optJSONArray("Data").length() > 0) {
                            JSONArray bbsArray = response.optJSONArray("Data");
                            // Stores the server's "Now" value under a fixed user key whenever a
                            // non-empty page arrives.
                            if (response.has("Now")) {
                                ConfigUtil.saveUserKey(
                                        "MainFragment_MAIN_INFO", ""
                                                + response.optString("Now"));
                            }
                            BBSList mBbs = new BBSList();
                            // Posts with DisplayOrder 0 or less go to bbs and pinned posts go to
                            // ms. The two are joined after the loop.
                            List<Bbs> bbs = new ArrayList<Bbs>();// 取出的bbs
                            List<Bbs> ms = new ArrayList<Bbs>();// 有置顶的bbs
                            try {
                                for (int i = 0; i < bbsArray.length(); i++) {
                                    JSONObject mbbs = bbsArray
                                            .getJSONObject(i);
                                    Bbs sbbs = new Bbs(
                                            mbbs.optString("AvatarImg"),
                                            mbbs.optInt("DisplayOrder"),
                                            mbbs.optString("Message"),
                                            mbbs.optString("PostDatetime"),
                                            mbbs.optString("Poster"),
                                            mbbs.optInt("PostsId"),
                                            mbbs.optInt("Replies"),
                                            mbbs.optString("Tittle"),
                                            mbbs.optInt("Views"),
                                            mbbs.optInt("UserId"),
                                            mbbs.optInt("PraiseCount"), mbbs
                                            .optBoolean("IsPraised"));
                                    // 解析图片地址
                                    List<String> imgUrlList = new ArrayList<String>();
                                    JSONArray imageArray = mbbs
                                            .optJSONArray("ImgUrlPaths");
                                    // A missing ImgUrlPaths array still leaves the post with an
                                    // empty list, never a null one.
                                    if (imageArray != null) {
                                        for (int j = 0; j < imageArray.length(); j++) {
                                            String imageURL = imageArray
                                                    .optString(j);
                                            // Blank entries are dropped. Any value that does not
                                            // start with "http" gets the image prefix, e.g.
                                            // "a/b.jpg" becomes URLs.IMAGE_HTTP_PREFIX +
                                            // "a/b.jpg". The "https" check adds nothing, since
                                            // such values also start with "http".
                                            if (!StringUtils.isBlank(imageURL)) {
                                                if (!imageURL
                                                        .startsWith("http")
                                                        && !imageURL
                                                        .startsWith("https")) {
                                                    imageURL = URLs.IMAGE_HTTP_PREFIX
                                                            + imageURL;
                                                }
                                                imgUrlList.add(imageURL);
                                            }
                                        }
                                    }
                                    sbbs.setImgUrlList(imgUrlList);

                                    // 填写bbs实体类里面的list
                                    JSONArray repArray = mbbs
                                            .optJSONArray("ReplyList");
                                    List<Comment> comments = new ArrayList<Comment>();
                                    for (int k = 0; k < repArray.length(); k++) {
                                        JSONObject mRep = repArray
                                                .getJSONObject(k);
                                        Comment newComment = new Comment();
                                        newComment.setId(mRep
                                                .optInt("PostsId"));
                                        newComment.setTrueName(mRep
                                                .optString("Poster"));
                                        newComment.setAddTime(mRep
                                                .optString("PostDatetime"));
                                        newComment.setContent(mRep
                                                .optString("Message"));
                                        // The reply's user id is read from "Userid", not from the
                                        // "UserId" key used for the post itself.
                                        newComment.setUserId(mRep
                                                .optInt("Userid"));
                                        // Marks each entry as a BBS reply.
                                        newComment.setType(1);
                                        comments.add(newComment);
                                    }
                                    sbbs.setReplyList(comments);

                                    JSONArray audioArray = mbbs.optJSONArray("AudioUrlPaths");
                                    // Without AudioUrlPaths, setAudioList is not called, so the
                                    // post keeps whatever audio list Bbs starts with.
                                    if (audioArray != null) {
                                        List<AudioEntity> audioList = new ArrayList<AudioEntity>();

                                        for (int p = 0; p < audioArray.length(); p++) {
                                            AudioEntity audio = new AudioEntity();
                                            audio.setAudioName(audioArray.optJSONObject(p).optString("FileName"));
                                            audio.setAudioPath(audioArray.optJSONObject(p).optString("FilePath"));
                                            audio.setAudioLength(audioArray.optJSONObject(p).optInt("PlaySecond"));

                                            audio.setFileType(audioArray.optJSONObject(p).optInt("FileType"));
                                            audio.setFileId(audioArray.optJSONObject(p).optInt("FileId"));

                                            audioList.add(audio);
                                        }

                                        sbbs.setAudioList(audioList);
                                    }

                                    // Only a positive DisplayOrder counts as pinned.
                                    if (sbbs.getDisplayOrder() > 0) {
                                        ms.add(sbbs);
                                    } else {
                                        bbs.add(sbbs);
                                    }
                                }
                                // Pinned posts move to the front and keep the server's order
                                // within each group. For example, A(0), B(2), C(0) becomes B, A,
                                // C.
                                bbs.addAll(0, ms);
                                mBbs.setCacheKey(key);
                                mBbs.setBbsList(bbs);
                                // The page is cached only after every post parsed; a JSONException
                                // skips the cache.
                                appContext.saveObject(mBbs, mBbs.getCacheKey());
                                message.obj = mBbs;
                                message.what = 269484032;
                            } catch (JSONException e) {
                                // obj stays empty here, and posts parsed before the error are
                                // discarded.
                                message.what = 269484033;
                                e.printStackTrace();
                            }
                        } else if (response.has("Status")
                                && response.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = response.optString("Message");
                        } else if (response.has("Status")
                                && response.optInt("Status") == 201) {
                            // Status 201 gets its own code and carries the server's Message.
                            message.what = 285217025;
                            message.obj = response.optString("Message");
                        } else {
                            // The generic error path carries no obj.
                            message.what = 269484033;
                        }
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                                          Throwable throwable) {
                        message.what = 269484033;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                          JSONObject errorResponse) {
                        message.what = 269484033;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                          JSONArray errorResponse) {
                        message.what = 269484033;
                        mHandler.sendMessage(message);
                    }
                })) {
            message.what = 4352;
            mHandler.sendMessage(message);
        }

    }

    /**
     * 添加或者取消赞
     */
    public static void AddOrCanclePraise(final AppContext context,
                                         final PraiseEntity praiseEntity, int type, final Handler mHandler) {
        mHttpClient = new HttpClientUtil(context);
        // The endpoint depends on the entity's current state: an entity already praised goes to
        // the cancel URL, otherwise to the add URL.
        String prisedTag = "";
        RequestParams params = new RequestParams();
        if (praiseEntity instanceof Bbs) {
            Bbs bbs = (Bbs) praiseEntity;
            prisedTag = bbs.isPraised() ? URLs.CANCEL_PRAISE_HTTP
                    : URLs.ADD_PRAISE_HTTP;
            params.put("sid", bbs.getPostsId());
        } else if (praiseEntity instanceof Albums) {
            Albums al = (Albums) praiseEntity;
            prisedTag = al.isPraised() ? URLs.CANCEL_PRAISE_HTTP
                    : URLs.ADD_PRAISE_HTTP;
            params.put("sid", al.getAlbumId());
        } else if (praiseEntity instanceof Photo) {
            Photo photo = (Photo) praiseEntity;
            prisedTag = photo.isPraised() ? URLs.CANCEL_PRAISE_HTTP
                    : URLs.ADD_PRAISE_HTTP;
            params.put("sid", photo.getPhotoid());
        } else if (praiseEntity instanceof Cuisine) {
            Cuisine cuisine = (Cuisine) praiseEntity;
            prisedTag = cuisine.isPraised() ? URLs.CANCEL_PRAISE_HTTP
                    : URLs.ADD_PRAISE_HTTP;
            params.put("sid", cuisine.getId());
        } else if(praiseEntity instanceof NaughtyCircle){
            NaughtyCircle circle = (NaughtyCircle)praiseEntity;
            prisedTag = circle.isPraised() ? URLs.URL_NAUGHTY_CIRCLE_CANCLE_PRAISE
                    : URLs.URL_NAUGHTY_CIRCLE_ADD_PRAISE;
            params.put("id", circle.getId());
        }
        else if (praiseEntity instanceof GrowthNursery) {// 成长摇篮的赞
            GrowthNursery nursery = (GrowthNursery) praiseEntity;
            prisedTag = nursery.isPraised() ? URLs.CANCEL_PRAISE_HTTP
                    : URLs.ADD_PRAISE_HTTP;
            params.put("sid", nursery.getId());
        }  else if (praiseEntity instanceof BabyTreasure) {// 宝宝秀的赞
            BabyTreasure treasure = (BabyTreasure) praiseEntity;
            prisedTag = treasure.isPraised() ? URLs.CANCEL_PRAISE_HTTP
                    : URLs.ADD_PRAISE_HTTP;
            params.put("sid", treasure.getId());
        } else if (praiseEntity instanceof ActiveArtListBean.DataBean.ListBean) {//活动文章的赞
            ActiveArtListBean.DataBean.ListBean listBean = (ActiveArtListBean.DataBean.ListBean) praiseEntity;
            prisedTag = listBean.isPraised() ? URLs.CANCEL_PRAISE_HTTP
                    : URLs.ADD_PRAISE_HTTP;
            params.put("sid", listBean.getBaId());
        } else if (praiseEntity instanceof ActiveArtViewBean.DataBean) {//活动文章的赞
            ActiveArtViewBean.DataBean dataBean = (ActiveArtViewBean.DataBean) praiseEntity;
            prisedTag = dataBean.isPraised() ? URLs.CANCEL_PRAISE_HTTP
                    : URLs.ADD_PRAISE_HTTP;
            // The id comes from the nested model, not from the bean itself.
            params.put("sid", dataBean.getModel().getId());
        } else if (praiseEntity instanceof GrowthHome) {
            GrowthHome home = (GrowthHome) praiseEntity;
            prisedTag = home.isPraised() ? URLs.CANCEL_PRAISE_HTTP
                    : URLs.ADD_PRAISE_HTTP;
            params.put("sid", home.getId());
        }
        // A type of 0 sends no "type" field.
        if (type != 0) {
            params.put("type", type);
        }
        final String aToken = getToken(context);
        params.put("AccessToken", aToken);
        final Message message = mHandler.obtainMessage();
        if (!mHttpClient.post(prisedTag, params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                String msg = response.optString("Message");
                if (response.has("Status")
                        && response.optInt("Status") == 200) {
                    HandlerBean resultBean = new HandlerBean();

                    User user = context.getUser_2();
                    int mUserId = user.getUserId();
                    PraiseBean mPraiseBean = new PraiseBean();
                    mPraiseBean.setUserId(mUserId);
                    mPraiseBean.setAvatarImg(user.getAvatarImg());
                    // Mirrors the server change locally by reading isPraised again at response
                    // time. This matches the endpoint chosen above only if the entity was not
                    // toggled in between.
                    if (praiseEntity.isPraised()) {
                        praiseEntity.setPraised(false);
                        // The count is adjusted by exactly one, with no lower bound applied here.
                        praiseEntity.setPraiseCount(praiseEntity
                                .getPraiseCount() - 1);
                        // The iterator's remove deletes entries while looping, which removing from
                        // the list directly would not allow. Every entry with the current user's
                        // id is removed, so duplicates also go.
                        for (Iterator<PraiseBean> iterator = praiseEntity
                                .getPraiseList().iterator(); iterator.hasNext();) {
                            PraiseBean praiseBean = iterator.next();
                            if (praiseBean.getUserId() == mUserId) {
                                iterator.remove();
                            }
                        }

                    } else {
                        praiseEntity.setPraiseCount(praiseEntity
                                .getPraiseCount() + 1);
                        praiseEntity.setPraised(true);
                        // The current user is placed first in the praise list.
                        praiseEntity.getPraiseList().add(0, mPraiseBean);
                    }
                    // The handler gets the same entity object that was passed in, already updated,
                    // together with the server message.
                    resultBean.setObject(praiseEntity);
                    resultBean.setMsg(msg);
                    message.obj = resultBean;
                    message.what = 269484288;
                } else if (response.has("Status")
                        && response.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                } else {
                    // Other statuses keep the server text in obj; the failure callbacks below
                    // leave it empty.
                    message.obj = msg;
                    message.what = 269484289;
                }
                mHandler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                message.what = 269484289;
                mHandler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                message.what = 269484289;
                mHandler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray errorResponse) {
                message.what = 269484289;
                mHandler.sendMessage(message);
            }

        })) {
            message.what = 4352;
            mHandler.sendMessage(message);
        }
    }
	/**
	 * 获取班级类型和班级列表
	 */
	public static void GetTypeAndClassList(AppContext ac, final int type,final Handler handler) {
		mHttpClient = new HttpClientUtil(ac);
		// Type 2 selects the albums URL and type 1 the post-type URL. Any other type gives an
		// empty URL.
		final String TYPE_AND_CLASSLIST = (type == 2) ? URLs.ALBUMS_TYPE_AND_CLASSLIST_HTTP :((type == 1)
				? URLs.TYPE_AND_CLASSLIST_HTTP:"");
		RequestParams params = new RequestParams();
		String token = getToken(ac);
		params.put("AccessToken", token);
		// This one Message is used by every callback path, and each path must send it exactly
		// once.
		final Message message = handler.obtainMessage();
		boolean result = mHttpClient.get(TYPE_AND_CLASSLIST, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						// Success is decided by the Status field in the body, not by the HTTP
						// status code.
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							JSONObject data = response.optJSONObject("Data");
							JSONArray classlist = data.optJSONArray("classlist");
							// posttypelist is preferred over titleList. If neither key exists, the
							// empty array makes the type loop run zero times.
							JSONArray postypelist = new JSONArray();
							if (data.has("posttypelist")) {
								postypelist = data.optJSONArray("posttypelist");
							}else if (data.has("titleList")) {
								postypelist = data.optJSONArray("titleList");
							}
							TypeAndClassList TypeAndClass = new TypeAndClassList();
							List<BBSType> typeList = new ArrayList<BBSType>();
							List<Classz> classList = new ArrayList<Classz>();
							int count1 = 0;
							int count2 = 0;
							try {
								for (count1 = 0; count1 < classlist.length(); count1++) {
									JSONObject jsonObject = classlist
											.getJSONObject(count1);
									Classz classDebug = new Classz(
											jsonObject.optInt("ClassId"),
											jsonObject.optString("ClassName"));
									classList.add(classDebug);
								}
								for (count2 = 0; count2 < postypelist.length(); count2++) {
									JSONObject jsonObject = postypelist
											.getJSONObject(count2);
									BBSType bbsTypeDebug = new BBSType(
											jsonObject.optString("Name"),
											jsonObject.optInt("FuromId"),
											jsonObject.optInt("KindergartenId"),
											jsonObject.optInt("Posttypeid"),
											jsonObject.optBoolean("IsChanged"),
											jsonObject.optBoolean("IsDeleted"));
									typeList.add(bbsTypeDebug);
								}
								TypeAndClass.setClassList(classList);
								TypeAndClass.setTypeList(typeList);
								message.obj = TypeAndClass;
								message.what = 269488384;
							} catch (JSONException e) {
								message.what = 269488385;
								e.printStackTrace();
							}
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else {
							message.what = 269488385;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseBody, Throwable e) {
						message.what = 269488385;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable e, JSONArray errorResponse) {
						message.what = 269488385;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269488385;
						handler.sendMessage(message);
					}
				});
		// A false result means get did not start the request, so 4352 is sent from here rather
		// than from a callback.
		if (!result) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}
	/**
	 * Builds and executes the multipart POST synchronously on the calling thread, so it must not
	 * be called on the main thread. The handler always gets exactly one message, from the finally
	 * block.
	 */
	public static void AddBBSMessage(AppContext context,String title, String digitalTraceTagId, String contents,
			int postTypeId, List<Integer> infoIds,
			List<File> files,List<Map<String, String>> audioList,Handler handler){
		String url = URLs.ADD_BBS_MESSAGE_HTTP;
		Charset UTF8 = Charset.forName("utf-8");
		
		final Message message = handler.obtainMessage();
		HttpPost httpPost = new MyHttpPost(url);
		
		try {
			MyMultipartEntity multiEntity = new MyMultipartEntity();
			// Each file becomes its own part, all named "files". Each info id is likewise a
			// repeated "Infoid" part.
			for (int i = 0; i < files.size(); ++i) {
				FileBody fileBody = new FileBody(files.get(i));
				multiEntity.addPart("files", fileBody);
			}
			for (int i = 0; i < infoIds.size(); ++i) {
				StringBody stringBodyInfoId = new StringBody(infoIds.get(i).toString());
				multiEntity.addPart("Infoid", stringBodyInfoId);
			}
			// Each audio entry adds three parts that share their names with every other entry. The
			// server can only pair name, playSecond and audioPath by their position.
			for(Map<String, String> audio:audioList){
				 StringBody sAudioName = new StringBody(audio.get("audioName"),UTF8);
			        
			     multiEntity.addPart("name", sAudioName);
			        
			     StringBody sAudioTime = new StringBody(audio.get("audioLength"),UTF8);
			     
			     multiEntity.addPart("playSecond", sAudioTime);
			     
			     StringBody sAudioPath = new StringBody(audio.get("audioPath"),UTF8);
			     
				 multiEntity.addPart("audioPath", sAudioPath);
			}
			
			StringBody stringBodyPostTypeId = new StringBody(String.valueOf(postTypeId));
			multiEntity.addPart("PostTypeId", stringBodyPostTypeId);
			
			StringBody stringBodyTitle = new StringBody(title,UTF8);
			// The part name is spelled "Tittle" here, while AddActiveDocument sends "Title".
			multiEntity.addPart("Tittle", stringBodyTitle);
			
			StringBody stringBodyDigitalTag = new StringBody(digitalTraceTagId,UTF8);
			multiEntity.addPart("DigitalTraceTagId", stringBodyDigitalTag);
			
			// Contents are HTML-escaped first and then URL-encoded. For example, "a<b c" becomes
			// "a&lt;b c" and then "a%26lt%3Bb+c". The title and tag id are sent without either
			// step.
			StringBody stringBodyMessage = new StringBody(URLEncoder.encode(TextUtils.htmlEncode(contents),"UTF-8"),UTF8);
			multiEntity.addPart("Message", stringBodyMessage);
			
			StringBody stringBodyToken = new StringBody(getToken(context));
			multiEntity.addPart("AccessToken", stringBodyToken);
			Debug.e("接口:", httpPost.getURI()+"");
			httpPost.setEntity(multiEntity);
			
			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			
			HttpResponse httpResponse = httpClient.execute(httpPost);		
			// Only an HTTP 200 body is read. Any other status goes straight to 269484033 without
			// parsing.
			if(httpResponse.getStatusLine().getStatusCode() == 200) {
				HttpEntity httpEntity = httpResponse.getEntity();
				InputStream is = httpEntity.getContent();
				
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[1024];
				int len = 0;
				// Reads the whole response body into memory before parsing.
				while ((len = is.read(buf)) != -1) {
					out.write(buf, 0, len);
				}	
				// Decodes with the platform default charset, which is UTF-8 on Android.
				JSONObject response = new JSONObject(new String(out.toByteArray()));
				// obj holds the server Message even when the status is not 200.
				message.obj = response.optString("Message");
				if (response.has("Status") && response.optInt("Status") == 200) {
					message.what = 269484032;
				} else if (response.has("Status")
						&& response.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = response.optString("Message");
				} else {
					message.what = 269484033;
				}
			}
			else {
				message.what = 269484033;
			}
		}
		catch (Exception e) {
			message.what = 269484033;
			e.printStackTrace();
		}finally{
			handler.sendMessage(message);
		}
	}
	/**
	 * 活动评论
	 * @param context
	 * @param id 活动Id
	 * @param tittle
	 * @param message
	 * @param activeDocTypeId 类型
	 * @param files
	 * @param audioList
	 * @param handler
	 */
	public static void AddActiveDocument(Context context,String id,String tittle, String message,
			String activeDocTypeId, 
			List<File> files,List<Map<String, String>> audioList,Handler handler){
		String url = URLs.ADDACTIVEDOCUMENT;
		Charset UTF8 = Charset.forName("utf-8");
		
		final Message mMessage = handler.obtainMessage();
		HttpPost mHttpPost = new HttpPost(url);
		try {
			MultipartEntity mMultipartEntity = new MultipartEntity();
			
			StringBody stringBodyId = new StringBody(id);
			mMultipartEntity.addPart("aid", stringBodyId);
			
			StringBody stringBodyTytile = new StringBody(tittle,UTF8);
			mMultipartEntity.addPart("Title", stringBodyTytile);
			
			StringBody stringBodyActiveTypeId = new StringBody(activeDocTypeId,UTF8);
			mMultipartEntity.addPart("activeDocTypeId", stringBodyActiveTypeId);
			
			StringBody stringBodyMessage = new StringBody(URLEncoder.encode(TextUtils.htmlEncode(message),"UTF-8"),UTF8);
			mMultipartEntity.addPart("Contents", stringBodyMessage);
			
			// The token comes from AppContext.appContext, not from the context argument.
			StringBody stringBodyToken = new StringBody(getToken(AppContext.appContext));
			mMultipartEntity.addPart("AccessToken", stringBodyToken);
			
			// Each audio entry adds three parts with repeated names, as in AddBBSMessage.
			for(Map<String, String> audio:audioList){
				StringBody sAudioName = new StringBody(audio.get("audioName"),UTF8);
		        
			    mMultipartEntity.addPart("name", sAudioName);
			        
	        	StringBody sAudioTime = new StringBody(audio.get("audioLength"),UTF8);
	     
	        	mMultipartEntity.addPart("playSecond", sAudioTime);
	     
				StringBody sAudioPath = new StringBody(audio.get("audioPath"),UTF8);
				mMultipartEntity.addPart("audioPath", sAudioPath);
			}
			mHttpPost.setEntity(mMultipartEntity);
			
			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(mHttpPost);		
			if(httpResponse.getStatusLine().getStatusCode() == 200) {
				HttpEntity httpEntity = httpResponse.getEntity();
				InputStream is = httpEntity.getContent();
				
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[1024];
				int len = 0;
				while ((len = is.read(buf)) != -1) {
					out.write(buf, 0, len);
				}	
				JSONObject response = new JSONObject(new String(out.toByteArray()));
				mMessage.obj = response.optString("Message");
				Debug.e("ADDACTIVEDOCUMENT", response.toString()+"");
				if (response.has("Status") && response.optInt("Status") == 200) {
					// Success here uses 303038464, not the 269484032 used by AddBBSMessage.
					// Failures share 269484033.
					mMessage.what = 303038464;
				} else if (response.has("Status")
						&& response.optInt("Status") == 403) {
					mMessage.what = 269553936;
					mMessage.obj = response.optString("Message");
				} else {
					mMessage.what = 269484033;
				}
			}
			else {
				mMessage.what = 269484033;
			}
		} catch (Exception e) {
			mMessage.what = 269484033;
			e.printStackTrace();
		}finally{
			handler.sendMessage(mMessage);
		}
	}
	/**
	 * 获取bbs详情
	 * 
	 * @param bid
	 * @param handler
	 */
	public static void GetBbsDetail(final AppContext ac, int bid,
			final Handler handler) {
		final String urlStr = URLs.BBS_DETAIL_HTTP;
		final String key = "BBSDetail_" + bid;
		mHttpClient = new HttpClientUtil(ac);
		final Message message = handler.obtainMessage();
		RequestParams params = new RequestParams();
		params.put("id", bid);
		String token = getToken(ac);
		params.put("AccessToken", token);

		boolean result = mHttpClient.get(urlStr, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						Debug.e("response", response.toString());
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							JSONArray datalist = response.optJSONArray("Data");
							// A missing, non-array or empty Data is reported with the same code as
							// a parse failure.
							if (datalist == null || datalist.length() <= 0) {
								message.what = 269484033;
								handler.sendMessage(message);
								return;
							}
							Bbs bbs;
							try {
								JSONObject dataObj = null;
								JSONArray attachFileArr = null;
								JSONArray audioFileArr = null;
								int praiseCount = 0;
								// Data is a mixed array and each element is sorted by its JSON
								// type: an object is the post, an array is attachments and an
								// integer is the praise count. If a type appears more than once,
								// the last one wins.
								for (int i = 0; i < datalist.length(); i++) {
									Object jsonObj = datalist.get(i);
									if (jsonObj instanceof JSONObject) {
										dataObj = (JSONObject) jsonObj;
									} else if (jsonObj instanceof JSONArray) {
										attachFileArr = (JSONArray) jsonObj;
									} else if (jsonObj instanceof Integer) {
										praiseCount = (Integer) jsonObj;
									}
								}
								bbs = new Bbs(dataObj.optString("AvatarImg"),
										dataObj.optString("Message"), dataObj
												.optString("PostDatetime"),
										dataObj.optString("Poster"), dataObj
												.optInt("PostsId"), dataObj
												.optString("Tittle"), dataObj
												.optInt("FuromId"), dataObj
												.optInt("PosterId"), dataObj
												.optString("FileHmtl"),
										praiseCount,
										dataObj.optBoolean("IsPraised"));
								bbs.setOriginType(dataObj.optInt("OriginType"));
								bbs.setPostTypeId(dataObj.optInt("PostTypeId"));

								// Info type 1 makes DeletePost send this post to DEL_POST_HTTP
								// rather than the album endpoint.
								bbs.setInfoType(1);
								bbs.setIsNewType(dataObj.optBoolean("IsNewType"));
								bbs.setDigitalTraceSet(dataObj.optBoolean("IsDigitalTraceSet"));
								// 添加数码教育标签
								JSONObject digitalTagObj = dataObj.optJSONObject("DigitalTag");
								DigitalTagBean digitalTag= new DigitalTagBean();
								digitalTag.setIsDigitalTraceSet(dataObj.optBoolean("IsDigitalTraceSet"));
								if (digitalTagObj != null) {
									digitalTag.setId(digitalTagObj.optString("Id"));
									// The tag's Id is copied into both id and newId.
									digitalTag.setNewId(digitalTagObj.optString("Id"));
									digitalTag.setName(digitalTagObj.optString("Name"));
									digitalTag.setRelationId(digitalTagObj.optString("RelationId"));
								}
								bbs.setDigitalTag(digitalTag);
								// 添加班级标签
								JSONArray classIdArr = dataObj.optJSONArray("ClassIdArrary");
								List<Bbs.ClassIdBean> classIdArray = new ArrayList<>();
								if (classIdArr != null) {
									for (int i = 0; i < classIdArr.length(); i++) {
										JSONObject classIdObj = classIdArr.optJSONObject(i);
										Bbs.ClassIdBean classIdBean = new Bbs.ClassIdBean();
										classIdBean.setClassId(classIdObj.optInt("ClassId"));
										classIdArray.add(classIdBean);
									}
								}
								bbs.setClassIdArray(classIdArray);
								JSONArray fileArray = dataObj
										.optJSONArray("FileUrlPaths");
								List<AttachFile> attachFileList = new ArrayList<AttachFile>();
								for (int count = 0; count < fileArray.length(); count++) {
									JSONObject file = fileArray
											.optJSONObject(count);
									AttachFile attachFile = new AttachFile(
											file.optString("FileName"),
											file.optString("FilePath"));
									attachFileList.add(attachFile);
								}
								audioFileArr = dataObj
										.optJSONArray("AudioUrlPaths");
								// The audio list is set only when AudioUrlPaths is present, so
								// otherwise the Bbs keeps whatever list it already had. The
								// attachment list is always set.
								if(audioFileArr != null){
									List<AudioEntity> audioList = new ArrayList<AudioEntity>();
									for(int count = 0;count < audioFileArr.length();count++){
										AudioEntity audio = new AudioEntity();
										audio.setAudioName(audioFileArr.optJSONObject(count).optString("FileName"));	 
				                    	audio.setAudioPath(audioFileArr.optJSONObject(count).optString("FilePath"));	 
				                    	audio.setAudioLength(audioFileArr.optJSONObject(count).optInt("PlaySecond"));
				                    	audio.setFileType(audioFileArr.optJSONObject(count).optInt("FileType"));
				                    	audio.setFileId(audioFileArr.optJSONObject(count).optInt("FileId"));
				                    	audioList.add(audio);
									}
									bbs.setAudioList(audioList);
								}
								bbs.setAttachFileList(attachFileList);
								bbs.setCacheKey(key);
								// The post is saved under "BBSDetail_" plus the post id (bid 57
								// gives "BBSDetail_57") before the handler is told.
								ac.saveObject(bbs, bbs.getCacheKey());
								message.obj = bbs;
								message.what = 269484032;
								handler.sendMessage(message);
								// Without this return, control would fall through to the send
								// after the if/else, and the same Message would be sent twice.
								return;
							} catch (JSONException e) {
								message.what = 269484033;
								e.printStackTrace();
							}
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseBody, Throwable e) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable e, JSONArray errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

				});
		if (!result) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	// 获取赞列表
	public static void GetPraiseList(AppContext ac, final PraiseEntity praise,
			int pageindex, final int type, final Handler handler) {
		mHttpClient = new HttpClientUtil(ac);
		final Message message = handler.obtainMessage();
		RequestParams params = new RequestParams();
		final String urlStr;
		// The request is chosen by concrete type. NaughtyCircle sends "id" to its own URL, and
		// every other type sends "sid" to PRAISE_LIST_HTTP.
		if (praise instanceof Bbs) {
			params.put("sid", ((Bbs) praise).getPostsId());
			urlStr = URLs.PRAISE_LIST_HTTP;
		} else if (praise instanceof Photo) {
			params.put("sid", ((Photo) praise).getPhotoid());
			urlStr = URLs.PRAISE_LIST_HTTP;
		} else if (praise instanceof Cuisine) {
			params.put("sid", ((Cuisine) praise).getId());
			urlStr = URLs.PRAISE_LIST_HTTP;
		} else if (praise instanceof NaughtyCircle) {
			params.put("id", ((NaughtyCircle) praise).getId());
			urlStr = URLs.URL_NAUGHTY_GET_LAUD_LIST;
		} else if (praise instanceof GrowthNursery) {
			params.put("sid", ((GrowthNursery) praise).getId());
			urlStr = URLs.PRAISE_LIST_HTTP;
		} else if (praise instanceof GrowthHome) {
			params.put("sid", ((GrowthHome) praise).getId());
			urlStr = URLs.PRAISE_LIST_HTTP;
		} else if (praise instanceof BabyTreasure) {
			params.put("sid", ((BabyTreasure) praise).getId());
			urlStr = URLs.PRAISE_LIST_HTTP;
		} else if (praise instanceof ActiveArtViewBean.DataBean) {
			params.put("sid", ((ActiveArtViewBean.DataBean) praise).getModel().getId());
			urlStr = URLs.PRAISE_LIST_HTTP;
		} else {
			// An unsupported type returns without sending any message to the handler.
			return;
		}
		// type and pageindex are sent only when both are non-zero. Otherwise neither is sent.
		if (type != 0 && pageindex != 0) {
			params.put("type", type);
			params.put("pageindex", pageindex);
		}
		String token = getToken(ac);
		params.put("AccessToken", token);

		boolean result = mHttpClient.get(urlStr, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						List<PraiseBean> praiseList = new ArrayList<PraiseBean>();
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							try {
								JSONArray datalist = response
										.optJSONArray("Data");
								for (int i = 0; i < datalist.length(); i++) {
									JSONObject jsonObj = datalist
											.getJSONObject(i);
									PraiseBean entity = new PraiseBean(
											jsonObj.optString("AddTime"),
											jsonObj.optString("TrueName"),
											jsonObj.optString("AvatarImg"),
											jsonObj.optInt("UserId"),
											jsonObj.optInt("SourceId"),
											jsonObj.optInt("ModuleId"));
									praiseList.add(entity);
								}
								// The entity is updated in place, and its praise count is replaced
								// by the number of entries returned.
								praise.setType(type);
								praise.setPraiseList(praiseList);
								praise.setPraiseCount(praiseList.size());
								message.what = 269488128;
								message.obj = praise;
							} catch (Exception e) {
								message.what = 269488129;
							}
						} else if (response.has("Status")
								&& response.optInt("Status") == 400) {
							praise.setPraiseList(praiseList);
							praise.setPraiseCount(praiseList.size());
							message.what = 269488128;
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else {
							message.what = 269488129;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseBody, Throwable e) {
						message.what = 269488129;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable e, JSONArray errorResponse) {
						message.what = 269488129;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269488129;
						handler.sendMessage(message);
					}

				});
		if (!result) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	// 删除内容并从列表中移除
	public static void DeletePost(AppContext ac, final Object info,
			final List<?> list, final Handler handler) {
		mHttpClient = new HttpClientUtil(ac);
		final Message message = handler.obtainMessage();
		final String urlStr;
		RequestParams params = new RequestParams();
		if (info instanceof Bbs) {
			Bbs bbs = (Bbs) info;
			params.put("id", bbs.getPostsId());
			// Info type 2 goes to the album delete endpoint. Types 1 and any other value go to the
			// post endpoint.
			if (bbs.getInfoType() == 1) {
				urlStr = URLs.DEL_POST_HTTP;
			} else if (bbs.getInfoType() == 2) {
				urlStr = URLs.DEL_ALBUMS_HTTP;
			} else {
				urlStr = URLs.DEL_POST_HTTP;
			}
		} else if (info instanceof Albums) {
			params.put("id", ((Albums) info).getAlbumId());
			urlStr = URLs.DEL_ALBUMS_HTTP;
		} else if (info instanceof GrowthHome) {
			params.put("id", ((GrowthHome) info).getId());
			urlStr = URLs.DEL_GROWTH_AT_HOME_HTTP;
		} else if (info instanceof GrowthNursery) {
			// Only this type sends its id as "cusId".
			params.put("cusId", ((GrowthNursery) info).getId());
			urlStr = URLs.DEL_BABY_KG_HTTP;
		} else if (info instanceof BabyTreasure) {
			params.put("id", ((BabyTreasure) info).getId());
			urlStr = URLs.BABY_TRESURE_DEL_HTTP;
		} else if (info instanceof ActiveArtListBean.DataBean.ListBean) {
			params.put("id", ((ActiveArtListBean.DataBean.ListBean) info).getBaId());
			urlStr = URLs.BABY_TRESURE_DEL_HTTP;
		} else if (info instanceof ActiveArtViewBean.DataBean) {
			params.put("id", ((ActiveArtViewBean.DataBean) info).getModel().getId());
			urlStr = URLs.BABY_TRESURE_DEL_HTTP;
		} else if (info instanceof NaughtyCircle) {
			params.put("id", ((NaughtyCircle) info).getId());
			urlStr = URLs.URL_NAUGHTY_CIRCLE_LIST_DEL;
		}
		else if (info instanceof WorkRemind) {
			params.put("id", ((WorkRemind) info).getInfoId());
			urlStr = URLs.DEL_DOCUMENT;
		}else {
			message.what = 269484305;
			handler.sendMessage(message);
			return;
		}
		String token = getToken(ac);
		params.add("AccessToken", token);
		boolean result = mHttpClient.post(urlStr, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						String msg = response.optString("Message");
						// obj carries the server Message on every branch of the response.
						message.obj = msg;
						if (response.has("Status")
								&& response.optInt("Status") == 200) {
							// The item is removed from the caller's list only on Status 200, and
							// this runs inside the response callback.
							list.remove(info);
							message.what = 269484304;
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else {
							message.what = 269484305;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseBody, Throwable e) {
						message.what = 269484305;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable e, JSONArray errorResponse) {
						message.what = 269484305;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484305;
						handler.sendMessage(message);
					}

				});
		if (!result) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * 下载文件
	 * 
	 * @param context
	 * @param url
	 * @param handler
	 * @param res
	 */
	public static void DownloadFile(Context context, String url, Handler handler, FileAsyncHttpResponseHandler res) {
		mHttpClient = new HttpClientUtil(context);
		Message msg = handler.obtainMessage();
		if (!mHttpClient.get(url, res)) {
			msg.what = 0x1100;
			handler.sendMessage(msg);
		}
	}

	/**
	 * 获取相册列表
	 * 
	 * @param context
	 * @param pageindex
	 * @param pagesize
	 * @param handler
	 */
	public static void GetAlbumsList(AppContext context, int pageindex, int pagesize, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(context));
		params.put("pageindex", pageindex);
		params.put("pagesize", pagesize);
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.ALBUMS_LIST_HTTP, params, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
					JSONObject objs = response.optJSONObject("Data");
					AlbumsList bbslist = new AlbumsList();
					ConfigUtil.saveUserKey("MainFragment_MAIN_PHOTO", response.optString("Now"));
					bbslist.setList(Albums.getData(objs.optJSONArray("albumslist")));
					message.obj = bbslist;
					message.arg1 = objs.optInt("PageCount", 0);
					message.what = 269484032;
				} else if (response.has("Status") && response.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = response.optString("Message");
				}else if (response.has("Status") && response.optInt("Status") == 201) {
					message.what = 285217025;
				}else {
					message.what = 269484033;
				}
				handler.sendMessage(message);

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		})) {
			message.what = 0x1100;
			handler.sendMessage(message);
		}
	}

	/**
	 * 公告回复列表
	 * 
	 * @param context
	 * @param bbsid
	 * @param pageindex
	 * @param handler
	 */
	public static void GetBbsReplyList(AppContext context, int bbsid, int pageindex, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(context));
		params.put("pageindex", pageindex);
		params.put("Pagesize", 10);
		params.put("Id", bbsid);
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.BBS_REPLY_LIST_HTTP, params, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data") && response.optJSONArray("Data").length() > 0) {
					JSONArray objs = response.optJSONArray("Data");
					Bbs bbs = new Bbs();
					List<Comment> commentList = new ArrayList<>();
					try {
						for (int i = 0; i < objs.length(); i++) {
							JSONObject itemObject = objs.getJSONObject(i);
							Comment comment = new Comment(itemObject.optString("PostDatetime"), itemObject.optString("Message"), itemObject.optString("Poster"), itemObject.optInt("Userid"),
									itemObject.optInt("PostsId"));
							comment.setType(1);
							commentList.add(comment);
						}

						bbs.setReplyList(commentList);
						bbs.setCommentCount(commentList.size());// 回复数
						message.obj = bbs;
						message.what = 269549840;
					} catch (JSONException e) {
						message.what = 269549841;
						e.printStackTrace();
					}

				} else if (response.has("Status") && response.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = response.optString("Message");
				} else {
					message.what = 269549841;
				}
				handler.sendMessage(message);

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				message.what = 269549841;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				message.what = 269549841;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				message.what = 269549841;
				handler.sendMessage(message);
			}
		})) {
			message.what = 0x1100;
			handler.sendMessage(message);
		}
	}

	/**
	 * 获取相册BBS类型
	 * 
	 * @param context
	 * @param handler
	 */
	public static void GetAlbumTypeAndClassList(AppContext context, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(context));
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.ALBUMS_TYPE_AND_CLASSLIST_HTTP, params, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
					JSONObject objs = response.optJSONObject("Data");
					JSONArray classlist = objs.optJSONArray("classlist");
					JSONArray typeList = objs.optJSONArray("titleList");
					TypeAndClassList typeAndClassList = new TypeAndClassList();
					List<BBSType> bbsTypeList = new ArrayList<>();
					List<Classz> classList = new ArrayList<>();
					try {
						for (int i = 0; i < classlist.length(); i++) {
							JSONObject itemObject = classlist.getJSONObject(i);
							Classz classz = new Classz(itemObject.optInt("ClassId"), itemObject.optString("ClassName"));
							classList.add(classz);
						}

						for (int i = 0; i < typeList.length(); i++) {
							JSONObject itemObject = typeList.getJSONObject(i);
							BBSType bbsType = new BBSType(itemObject.optString("Name"), itemObject.optInt("Posttypeid"));
							bbsTypeList.add(bbsType);
						}
						typeAndClassList.setClassList(classList);
						typeAndClassList.setTypeList(bbsTypeList);
						message.obj = typeAndClassList;
						message.what = 269488384;
					} catch (JSONException e) {
						message.what = 269488385;
						e.printStackTrace();
					}
				} else if (response.has("Status") && response.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = response.optString("Message");
				} else {
					message.what = 269488385;
				}
				handler.sendMessage(message);

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				message.what = 269488385;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				message.what = 269488385;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				message.what = 269488385;
				handler.sendMessage(message);
			}
		})) {
			message.what = 0x1100;
			handler.sendMessage(message);
		}
	}

	/**
	 * 获取权限的菜单列表
	 * 
	 * @param context
	 * @param handler
	 */
	public static void GetMenuList(AppContext context, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(context));
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.MENU_LIST_HTTP, params, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				Debug.e("cccccccccccccccccGetMenuList", response.toString());
				if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data") && response.optJSONArray("Data").length() > 0) {
					message.obj = response.toString();
					message.what = 269549568;
				} else if (response.has("Status") && response.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = response.optString("Message");
				} else {
					message.what = 269549569;
				}
				handler.sendMessage(message);

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				message.what = 269549569;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				message.what = 269549569;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				message.what = 269549569;
				handler.sendMessage(message);
			}
		})) {
			message.what = 0x1100;
			handler.sendMessage(message);
		}
	}

	/**
	 * 获得最新未完成的家长评估
	 * 
	 * @param context
	 * @param handler
	 * @param fromUserId
	 */
	public static void GetLatestUnFinishParentAssess(AppContext context, final Handler handler, int fromUserId) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("fromUserId", fromUserId);// 当前用户(评估者userid)
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.GETLATESTUNFINISHPARENTASSESS, params, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				Debug.e("GETLATESTUNFINISHPARENTASSESS", response.toString());
				if (response.has("Status") && response.optInt("Status") == 200) {
					message.obj = response.toString();
					message.what = 286326800;
				} else if (response.has("Status") && response.optInt("Status") == 201) {
					message.what = 286326801;
					message.obj = response.optString("Message");
				} else if (response.has("Status") && response.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = response.optString("Message");
				}  else {
					message.what = 286330881;
					message.obj = response.optString("Message");
				}
				handler.sendMessage(message);

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				message.what = 286330881;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				message.what = 286330881;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				message.what = 286330881;
				handler.sendMessage(message);
			}
		})) {
			message.what = 0x1100;
			handler.sendMessage(message);
		}
	}

	/**
	 * 判断是否开启评估菜单
	 * 
	 * @param context
	 * @param handler
	 */
	public static void GetIsOpenAssessMenu(AppContext context, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(AppContext.appContext));
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.IsOpenAssessMenu, params, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				Debug.e("GETLATESTUNFINISHPARENTASSESS", response.toString());
				if (response.has("Status") && response.optInt("Status") == 200) {
					message.obj = response.toString();
					if (response.optBoolean("Data")) {
						message.what = 286330897;
					} else {
						message.what = 269484033;
					}
				} else {
					message.what = 269484033;
					message.obj = response.optString("Message");
				}
				handler.sendMessage(message);

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				message.what = 286330881;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				message.what = 286330881;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				message.what = 286330881;
				handler.sendMessage(message);
			}
		})) {
			message.what = 0x1100;
			handler.sendMessage(message);
		}
	}

	/**
	 * 获得家长的历史评估列表
	 * 
	 * @param context
	 * @param handler
	 * @param fromUserId
	 * @param pageIndex
	 */
	public static void GetParentAssessList(AppContext context, final Handler handler, int fromUserId, int pageIndex) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("fromUserId", fromUserId);// 当前用户(评估者userid)
		params.put("pageIndex", pageIndex);
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.GETPARENTASSESSLIST, params, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				Debug.e("GETPARENTASSESSLIST", response.toString());
				if (response.has("Status") && response.optInt("Status") == 200) {
					message.obj = response.toString();
					message.what = 269484032;
				} else if (response.has("Status") && response.optInt("Status") == 201) {
					message.what = 285217025;
					message.obj = response.optString("Message");
				} else if (response.has("Status") && response.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = response.optString("Message");
				} else {
					message.what = 269484033;
					message.obj = response.optString("Message");
				}
				handler.sendMessage(message);

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		})) {
			message.what = 0x1100;
			handler.sendMessage(message);
		}
	}

	/**
	 * 获取评估模板详情
	 * 
	 * @param context
	 * @param handler
	 * @param templateId
	 * @param fromUserId
	 * @param assessStageId
	 */
	public static void GetAssessDetail(AppContext context, final Handler handler, int templateId, int fromUserId, int assessStageId) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("templateId", templateId);// 模版id
		params.put("AssessStageId", assessStageId);
		params.put("fromUserId", fromUserId);// 当前用户(评估者userid)
		final Message message = handler.obtainMessage();
		LogUtils.saveFile("URL.txt", URLs.GETASSESSDETAIL + "?" + params.toString());
		if (!mHttpClient.get(URLs.GETASSESSDETAIL, params, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				Debug.e("GETASSESSDETAIL", response.toString());
				LogUtils.saveFile("GETASSESSDETAIL.txt", response.toString());
				if (response.has("Status") && response.optInt("Status") == 200) {
					message.obj = response.toString();
					message.what = 269484032;
				} else if (response.has("Status") && response.optInt("Status") == 201) {
					message.what = 285217025;
					message.obj = response.optString("Message");
				} else if (response.has("Status") && response.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = response.optString("Message");
				}  else {
					message.what = 269484033;
					message.obj = response.optString("Message");
				}
				handler.sendMessage(message);

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		})) {
			message.what = 0x1100;
			handler.sendMessage(message);
		}
	}

	/**
	 * 提交家长评估
	 * 
	 * @param context
	 * @param RelationId
	 * @param Score
	 * @param ProjectId
	 * @param TextContent
	 * @param list
	 * @param fromUserId
	 * @param handler
	 */
	public static void SaveAssessScore(AppContext context, List<Integer> RelationId, List<Integer> Score, List<Integer> ProjectId, List<String> TextContent,
			List<SubmitionAssessBean> list, int fromUserId, final Handler handler) {
		final Message message = handler.obtainMessage();
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("RelationId", RelationId);// 打分的关系ID
		params.put("Score", Score);// 打分
		params.put("ProjectId", ProjectId);// 指标项目ID
		params.put("TextContent", TextContent);// 文本内容
		params.put("fromUserId", fromUserId);// 当前用户(评估者userid)
		if (!mHttpClient.post(URLs.SAVEASSESSSCORE, params, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				Debug.e("SAVEASSESSSCORE", response.toString());
				if (response.has("Status") && response.optInt("Status") == 200) {
					message.obj = response.toString();
					message.what = 269484032;
				} else if (response.has("Status") && response.optInt("Status") == 400) {
					message.what = 269484033;
					message.obj = response.optString("Message");
				} else if (response.has("Status") && response.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = response.optString("Message");
				} else {
					message.what = 269484033;
					message.obj = response.optString("Message");
				}
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		})) {
			message.what = 0x1100;
			handler.sendMessage(message);
		}

	}

	/**
	 * 提交家长评估(同步 multipart 请求)
	 * 
	 * @param context
	 * @param RelationId
	 * @param Score
	 * @param ProjectId
	 * @param TextContent
	 * @param list
	 * @param handler
	 */
	@SuppressWarnings("deprecation")
	public static void SaveAssessScore2(AppContext context, List<Integer> RelationId, List<Integer> Score, List<Integer> ProjectId, List<String> TextContent,
			List<SubmitionAssessBean> list, final Handler handler) {
		String url = URLs.SAVEASSESSSCORE;
		Charset chars = Charset.forName("utf-8");
		final Message message = handler.obtainMessage();
		HttpPost httppost = new HttpPost(url);
		try {
			MultipartEntity reqEntity = new MultipartEntity();

			for (int i = 0; i < list.size(); i++) {
				SubmitionAssessBean bean = list.get(i);
				StringBody relationIdBody = new StringBody(String.valueOf(bean.getRelationId()), chars);
				reqEntity.addPart("RelationId", relationIdBody);
				StringBody scoreBody = new StringBody(String.valueOf(bean.getScore()), chars);
				reqEntity.addPart("Score", scoreBody);
				StringBody projectIdBody = new StringBody(String.valueOf(bean.getProjectId()), chars);
				reqEntity.addPart("ProjectId", projectIdBody);
				StringBody textContentBody = new StringBody(bean.getTextContent(), chars);
				reqEntity.addPart("TextContent", textContentBody);
			}

			httppost.setEntity(reqEntity);
			org.apache.http.client.HttpClient httpclient = new DefaultHttpClient();
			HttpResponse response = httpclient.execute(httppost);
			if (response.getStatusLine().getStatusCode() == 200) {

				InputStream in = response.getEntity().getContent();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[1024];
				int count = 0;
				while ((count = in.read(buf)) != -1) {
					out.write(buf, 0, count);
				}
				JSONObject response2 = new JSONObject(new String(out.toByteArray()));
				Log.e("GGGGGGGGGGGG", response2.toString());
				message.obj = response2.optString("Message");
				if (response2.has("Status") && response2.optInt("Status") == 200) {
					message.obj = response2.toString();
					message.what = 269484032;
				} else if (response2.has("Status") && response2.optInt("Status") == 400) {
					message.what = 269484033;
					message.obj = response2.optString("Message");
				} else if (response2.has("Status") && response2.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = response2.optString("Message");
				} else {
					message.what = 269484033;
					message.obj = response2.optString("Message");
				}
			} else {
				message.what = 269484033;
			}

		} catch (Exception e) {
			message.what = 269484033;
			Debug.e("ccccc", "异常");
			e.printStackTrace();
		} finally {
			handler.sendMessage(message);
		}
	}

	public static void AddAlbums(final AppContext appContext,  String albumName, String albumDesc,
			String albumId, List<Integer> list, List<File> images,
			final Handler handler, String albumCategory, DigitalTagBean effect) {

		// One Message is obtained per call and captured by the callbacks; every path sends it
		// exactly once, since a Message cannot be sent twice.
		final Message message = handler.obtainMessage();
		Charset charset = Charset.forName("utf-8");
		String URL = URLs.ADD_ALBUMS_HTTP;
		// A non-empty albumCategory switches the request to the edit endpoint and also adds the
		// albumid part below.
		if (!TextUtils.isEmpty(albumCategory)) {
			URL = URLs.EDIT_ALBUMS_HTTP;
		}
		HttpPost httppost = new HttpPost(URL);

		try {
			// Runs synchronously on the caller's thread through its own DefaultHttpClient, not the
			// shared async mHttpClient, so the call blocks until the upload finishes or fails.
			MultipartEntity multiEntity = new MyMultipartEntity();
			for (int i = 0; i < images.size(); ++i) {
				multiEntity.addPart("files", new FileBody(images.get(i)));
			}
			for (int i = 0; i < list.size(); ++i) {
				multiEntity.addPart("infoid",
						new StringBody(list.get(i).toString()));
			}
			if (!TextUtils.isEmpty(albumCategory)) {
				multiEntity.addPart("albumid", new StringBody(albumCategory));
			}
			if (!TextUtils.isEmpty(albumId)) {
				multiEntity.addPart("albumCategory", new StringBody(albumId));
			}
			multiEntity.addPart("albumName", new StringBody(albumName, charset));
			multiEntity.addPart("description", new StringBody(albumDesc,
					charset));

			multiEntity.addPart("AccessToken",
					new StringBody(getToken(appContext)));
			// A null effect throws here; the catch turns that into the generic failure code rather
			// than a crash.
			multiEntity.addPart("DigitalTraceTagId", new StringBody(""+ effect.getNewId()));
			multiEntity.addPart("CurrentDigitalTraceTagId", new StringBody(""+ effect.getId()));
			multiEntity.addPart("RelationId", new StringBody(""+ effect.getRelationId()));
			httppost.setEntity(multiEntity);
			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			httpClient.getParams().setParameter(
					CoreProtocolPNames.HTTP_CONTENT_CHARSET, "utf-8");
			HttpResponse response = httpClient.execute(httppost);
			// Only HTTP 200 reads the body; any other HTTP status, and any exception below, ends
			// in 269484033.
			if (response.getStatusLine().getStatusCode() == org.apache.http.HttpStatus.SC_OK) {
				InputStream inputStream = response.getEntity().getContent();
				// handle data
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] bytes = new byte[1024];
				int length = 0;
				while ((length = inputStream.read(bytes)) != -1) {
					out.write(bytes, 0, length);
				}
				JSONObject json = new JSONObject(new String(
						out.toByteArray()));
				// The server text is attached before Status is checked, so it travels with the
				// success and failure codes alike.
				message.obj = json.optString("Message");
				// Status inside the JSON body is checked separately from the HTTP status: body 200
				// is success, body 403 gets its own code 269553936, anything else is failure.
				if (json.has("Status")
						&& json.optInt("Status") == org.apache.http.HttpStatus.SC_OK) {
					message.what = 269484032;
				}  else if(json.has("Status")
						&& json.optInt("Status") == org.apache.http.HttpStatus.SC_FORBIDDEN){
					message.what = 269553936;
					message.obj = json.optString("Message");
				} else {
					message.what = 269484033;
				}
			} else {
				message.what = 269484033;
			}
		} catch (Exception e) {
			message.what = 269484033;
			e.printStackTrace();
		} finally {
			// Sending from finally means the handler gets exactly one message on every path,
			// including exceptions thrown while building parts or reading the body.
			handler.sendMessage(message);
		}
	}

	public static void GetPhotoList(AppContext appContext, int aid,
			int pageIndex, int pageSize, final Handler handler) {
		// Cache key is per album, e.g. aid 12 gives "PhotoList_12"; each load overwrites the
		// cached page for that album.
		final String path = "PhotoList_" + aid;
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams requestParams = new RequestParams();
		requestParams.put("aid", aid);
		requestParams.put("pageindex", pageIndex);
		requestParams.put("pagesize", pageSize);
		requestParams.put("AccessToken", getToken(appContext));
		final Message message = handler.obtainMessage();
		// A false return from get is reported to the handler as what = 4352.
		if (!mHttpClient.get(URLs.PHOTO_LIST_HTTP, requestParams,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (response.has("Status")
								&& response.optInt("Status") == org.apache.http.HttpStatus.SC_OK
								&& response.has("Data")) {
							PhotoList data = new PhotoList();
							List<Photo> list = new ArrayList<>();
							JSONArray jsonArray = response.optJSONArray("Data");
							try {
								// An empty or absent Data array is reported as failure, not as an
								// empty page.
								if (null != jsonArray && jsonArray.length() > 0) {
									JSONObject listNews;
									for (int i = 0; i < jsonArray.length(); i++) {
										// getJSONObject throws when an element is not an object;
										// the catch turns that into failure for the whole page.
										listNews = jsonArray.getJSONObject(i);
										Photo entity = new Photo(
												listNews.optString("PhotoDescription"),
												listNews.optString("PhotoName"),
												listNews.optString("PhotoUrl"),
												listNews.optString("FMPhotoUrl"),
												listNews.optInt("PraiseCount"),
												listNews.optInt("Photoid"),
												listNews.optInt("Sourceid"),
												listNews.optInt("CommentCount"),
												listNews.optInt("Rotate"),
												listNews.optBoolean("IsPraised"));
										entity.setCollection(listNews
												.optBoolean("IsCollected"));
										// File name is the text after the last slash of PhotoUrl,
										// e.g. "x/y/a.jpg" gives "a.jpg"; with no slash
										// lastIndexOf gives -1, so the whole URL is kept.
										entity.setFilePath(entity
												.getPhotoUrl()
												.substring(
														entity.getPhotoUrl()
																.lastIndexOf(
																		"/") + 1));
										list.add(entity);
									}
									data.setList(list);
									data.setCacheKey(path);
									// The page is cached before the message is sent, so a handler
									// reading the cache already sees this page.
									appContext.saveObject(data,
											data.getCacheKey());
									int Num = response.optInt("Num");
									message.obj = data;
									// arg1 carries the server's Num field, 0 when absent.
									message.arg1 = Num;
									message.what = 269484032;
								} else {
                                    message.what = 269484033;
								}
							} catch (JSONException e) {
								message.what = 269484033;
								e.printStackTrace();
							}
						} else if(response.has("Status") && response.optInt("Status") == org.apache.http.HttpStatus.SC_FORBIDDEN){
							message.what = 269553936;
							message.obj = response.optString("Message");
						}else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {

			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void AddComment(final AppContext appContext,
			final PraiseEntity entityParent, final Comment comment,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		String URL = null;
		// URL and parameter names depend on the runtime type of entityParent; the first matching
		// branch wins, so the order of these checks matters for related types.
		if (entityParent instanceof Bbs) {
			Bbs temp = (Bbs) entityParent;
			// InfoType 2 posts go to the album comment endpoint with content/id; all other posts
			// are forum replies with Message/ParentId.
			if(temp.getInfoType() == 2) {
				params.put("content", comment.getContent());
				params.put("id", temp.getPostsId());
				URL = URLs.ADD_ALBUM_COMMENT_HTTP;
			} else {
				params.put("Message", comment.getContent());
				params.put("ParentId", temp.getPostsId());
				URL = URLs.ADD_BBS_POST_HTTP;
			}
		} else if (entityParent instanceof Albums) {
			params.put("content", comment.getContent());
			params.put("id", ((Albums) entityParent).getAlbumId());
			URL = URLs.ADD_ALBUM_COMMENT_HTTP;
		} else if (entityParent instanceof Photo) {
			params.put("content", comment.getContent());
			params.put("id", ((Photo) entityParent).getPhotoid());
			URL = URLs.ADD_PHOTO_COMMENT_HTTP;
		} else if (entityParent instanceof GrowthHome) {
			params.put("MessageContent", comment.getContent());
			params.put("Parent", ((GrowthHome) entityParent).getId());
			// MessageType is sent as int 2 here, the comment's own type for nursery items, string
			// "3" for BabyTreasure, and 10 or 6 for the naughty reply endpoint.
			params.put("MessageType", 2);
			URL = URLs.COMMON_REPLY_HTTP;
		} else if (entityParent instanceof GrowthNursery) {
			params.put("MessageContent", comment.getContent());
			params.put("Parent", ((GrowthNursery) entityParent).getId());
			params.put("MessageType", comment.getType());
			URL = URLs.COMMON_REPLY_HTTP;
		} else if (entityParent instanceof BabyTreasure) {
			params.put("MessageContent", comment.getContent());
			params.put("Parent", ((BabyTreasure) entityParent).getId());
			params.put("MessageType", "3");
			URL = URLs.COMMON_REPLY_HTTP;
		} else if (entityParent instanceof NaughtyCircle) {
			params.put("MessageContent", comment.getContent());
			params.put("MessageType", 10);
			params.put("Parent", ((NaughtyCircle) entityParent).getDocId());
			URL = URLs.URL_NAUGHTY_REPLY;
		} else if (entityParent instanceof DocumentReply) {
			params.put("MessageContent", comment.getContent());
			params.put("MessageType", 6);
			// Parent here is the comment's own id, not an id taken from entityParent.
			params.put("Parent", comment.getId());
			URL = URLs.URL_NAUGHTY_REPLY;
		}
		params.put("AccessToken", getToken(appContext));

		final Message message = handler.obtainMessage();
		// Starts as empty text so failure callbacks that carry no server message still hand the UI
		// a string.
		message.obj = "";
		if (!mHttpClient.post(URL, params, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				message.what = 269484049;
				Debug.e("REPLAY_FAIL", ""+responseString);
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONArray errorResponse) {
				Debug.e("REPLAY_FAIL", ""+errorResponse);
				message.what = 269484049;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				Debug.e("REPLAY_FAIL", ""+errorResponse);
				message.what = 269484049;
				// Only this failure variant passes the server's error body on to the handler.
				message.obj = errorResponse == null ? null : errorResponse.toString();
				handler.sendMessage(message);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				Debug.e("REPLAY", ""+response.toString());
				if (response.has("Message")) {
					message.obj = response.optString("Message");
				} else {
					message.obj = "";
				}
				int Data = 0;
				if (response.has("Data")) {
					Data = response.optInt("Data");
				}
				if (response.has("Status")
						&& response.optInt("Status") == org.apache.http.HttpStatus.SC_OK) {
					// The server returns the new id in Data; when it is 0 or absent the comment
					// keeps its old id, which DeleteComment refuses if it is not positive.
					if (Data > 0) {
						comment.setId(Data);
					}
					// The new comment goes to the head of the parent's reply list and the count
					// grows by one, only after the server accepts it.
					entityParent.getReplyList().add(0, comment);
					int totalComment = entityParent.getCommentCount() + 1;
					entityParent.setCommentCount(totalComment);
					message.what = 269484048;
				} else if(response.has("Status") && response.optInt("Status") == org.apache.http.HttpStatus.SC_FORBIDDEN){
					message.what = 269553936;
					message.obj = response.optString("Message");
				} else {
					message.what = 269484049;
				}
				handler.sendMessage(message);
			}
		})) {

			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void GetPhotoCommentList(AppContext appContext,
			final Photo entity, int pageIndex, int pageSize,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams requestParams = new RequestParams();
		requestParams.put("AccessToken", getToken(appContext));
		requestParams.put("pageindex", pageIndex);
		requestParams.put("pagesize", pageSize);
		requestParams.put("id", entity.getPhotoid());
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.GET_PHOTO_COMMENT_LIST_HTTP, requestParams,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (response.has("Status")
								&& response.optInt("Status") == org.apache.http.HttpStatus.SC_OK
								&& response.has("Data")) {
							try {
								List<Comment> list = new ArrayList<>();
								JSONObject photoObject = response
										.optJSONObject("Data");
								JSONArray photoCommentArray = photoObject
										.optJSONArray("photoComment");
								JSONObject commentObject;
								Comment comment;
								for (int i = 0; i < photoCommentArray.length(); ++i) {
									commentObject = photoCommentArray
											.getJSONObject(i);
									String addTime = commentObject.optString("AddTime");
									String Comment = commentObject.optString("Comment");
									String trueName = commentObject.optString("TrueName");
									int Userid = commentObject.optInt("Userid");
									int Commentid = commentObject.optInt("Commentid");
									comment = new Comment(addTime
											, Comment, trueName, Userid, Commentid);
									// Type 2 makes DeleteComment route these comments to
									// DEL_COMMENT_HTTP.
									comment.setType(2);
									list.add(comment);
								}
								// Replaces the photo's whole reply list with this page, and the
								// same Photo object is returned in message.obj.
								entity.setReplyList(list);
								message.obj = entity;
								message.what = 269484032;
							} catch (JSONException e) {
								message.what = 269484033;
								e.printStackTrace();
							}
						} else if(response.has("Status") && response.optInt("Status") == org.apache.http.HttpStatus.SC_FORBIDDEN){
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {

			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void DeletePhoto(AppContext appContext,
			final Photo entity, final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams requestParams = new RequestParams();
		requestParams.put("id", entity.getPhotoid());
		// The album id is sent along with the photo id.
		requestParams.put("aid", entity.getAlbumId());
		requestParams.add("AccessToken", getToken(appContext));

		final Message message = handler.obtainMessage();
		if (!mHttpClient.post(URLs.DEL_PHOTO_HTTP, requestParams,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484305;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484305;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269484305;
						handler.sendMessage(message);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						String stringMsg = response.optString("Message");
						message.obj = stringMsg;
						if (response.has("Status")
								&& response.optInt("Status") == org.apache.http.HttpStatus.SC_OK) {
							message.what = 269484304;
						} else if(response.has("Status") && response.optInt("Status") == org.apache.http.HttpStatus.SC_FORBIDDEN){
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else {
							message.what = 269484305;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void DeleteComment(AppContext appContext,
			final Comment comment, final List<Comment> mCommentList,
			final Handler handler) {

		final Message message = handler.obtainMessage();
		// A comment without a positive server id is reported as failure at once, with no request
		// sent.
		if (comment.getId() <= 0) {
			message.what = 269549585;
			handler.sendMessage(message);
			return;
		}
		mHttpClient = new HttpClientUtil(appContext);

		// Types 1, 2, 3 and 5 have their own endpoints; 4, 10 and every other type go to the
		// naughty reply delete endpoint.
		String URL = comment.getType() == 1 ? URLs.DEL_POST_HTTP
				: comment.getType() == 2 ? URLs.DEL_COMMENT_HTTP
				: comment.getType() == 3 ? URLs.DEL_COMMON_REPLY_HTTP
				: comment.getType() == 5 ? URLs.DEL_COMMON_REPLY_HTTP
				: comment.getType() == 10 ? URLs.URL_NAUGHTY_DEL_REPLY
				: comment.getType() == 4 ? URLs.URL_NAUGHTY_DEL_REPLY
				: URLs.URL_NAUGHTY_DEL_REPLY;
		RequestParams requestParams = new RequestParams();
		requestParams.put("id", comment.getId());
		requestParams.add("AccessToken", getToken(appContext));

		if (!mHttpClient.post(URL, requestParams, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				message.what = 269549585;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				message.what = 269549585;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONArray errorResponse) {
				message.what = 269549585;
				handler.sendMessage(message);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				String stringMsg = response.optString("Message");
				message.obj = stringMsg;
				if (response.has("Status")
						&& response.optInt("Status") == org.apache.http.HttpStatus.SC_OK) {
					// Removal from the caller's list happens only on body Status 200, so on
					// failure the list is left unchanged.
					mCommentList.remove(comment);
					message.what = 269549584;
				} else if(response.has("Status") && response.optInt("Status") == org.apache.http.HttpStatus.SC_FORBIDDEN){
					message.what = 269553936;
					message.obj = response.optString("Message");
				} else {
					message.what = 269549585;
				}
				handler.sendMessage(message);
			}
		})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void UpdateUserInfo(AppContext appContext, final User user,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams requestParams = new RequestParams();
		requestParams.add("AccessToken", getToken(appContext));
		requestParams.add("nickName", user.getNickName());
		requestParams.add("trueName", user.getTrueName());
		requestParams.add("userPhone", user.getUserPhone());
		requestParams.add("birthday", user.getBirthDay());
		requestParams.add("sex", user.getSex());

		final Message message = handler.obtainMessage();
		if (!mHttpClient.post(URLs.UPDATE_USERINFO_HTTP, requestParams,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						String stringMsg = response.optString("Message");
						message.obj = stringMsg;
						if (response.has("Status")
								&& response.optInt("Status") == org.apache.http.HttpStatus.SC_OK) {
							// The stored user is replaced only after the server accepts the
							// change; on failure the local copy keeps its old values.
							AppConfig.getAppConfig(appContext).setUser(user);
							message.what = 269484032;
						} else if(response.has("Status") && response.optInt("Status") == org.apache.http.HttpStatus.SC_FORBIDDEN){
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void UpdateUserPhone(AppContext appContext,
			final String userPhone, String pCode, final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams requestParams = new RequestParams();
		requestParams.add("AccessToken", getToken(appContext));
        // Requires a stored user; uid is the stored user's id, not a value passed in.
        requestParams.add("uid", AppConfig.getAppConfig(appContext).getUser().getUserId()+"");
		requestParams.add("pCode", pCode);
        requestParams.add("userPhone", userPhone);
		final Message message = handler.obtainMessage();
		if (!mHttpClient.post(URLs.UPDATEUSERPHONE, requestParams,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						String stringMsg = response.optString("Message");
						message.obj = stringMsg;
						if (response.has("Status")
								&& response.optInt("Status") == org.apache.http.HttpStatus.SC_OK) {
							// The local phone number changes only after the server confirms the
							// code, so a rejected change leaves the old number in place.
							AppConfig.getAppConfig(appContext).getUser().setUserPhone(userPhone+"");
							message.what = 269484032;
						} else if(response.has("Status") && response.optInt("Status") == org.apache.http.HttpStatus.SC_FORBIDDEN){
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message); 
		}
	}



    /**
     * 修改密码
     * @param appContext AppContext
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @param confrimPassword 确认密码
     * @param handler Handler
     */
    public static void UpdateUserPwd(AppContext appContext, String oldPassword, String newPassword, String confrimPassword, Handler handler) {
        // A fresh client is built per call and overwrites the shared field before the request
        // starts.
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams requestParams = new RequestParams();
        requestParams.add("AccessToken", getToken(appContext));
        requestParams.add("oldpassword", oldPassword);
        requestParams.add("newpassword", newPassword);
        requestParams.add("confrimpassword", confrimPassword);
        // The Message is obtained before the request so that the response callbacks and the branch
        // after the post fill and send the same object.
        final Message message = handler.obtainMessage();
        boolean isOnline = mHttpClient.post(URLs.UPDATA_PASSWORD_HTTP, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // All three failure variants (text, array or object error body) map to the same
                // code, so the caller cannot tell which kind of failure occurred.
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                String strMessage = response.optString("Message");
                // The server text is attached for every status, including unknown ones, so the
                // caller can show it whatever code is set.
                message.obj = strMessage;
                // The outcome is read from the "Status" field in the JSON body, not from the HTTP
                // statusCode. A missing Status falls to the generic failure code.
                if (response.has("Status") && response.optInt("Status") == 200) {
                    message.what = 269484032;
                } else if (response.has("Status") && response.optInt("Status") == 406) {
                    message.what = 1628508432;
                } else if (response.has("Status") && response.optInt("Status") == 408) {
                    message.what = 1717637392;
                } else if (response.has("Status") && response.optInt("Status") == 403) {
                    message.what = 269553936;
                    // This sets the same value already assigned above. The 403 branch keeps it
                    // explicit, matching the other methods.
                    message.obj = response.optString("Message");
                } else {
                    message.what = 269484033;
                }
                handler.sendMessage(message);
            }

        });
        // When post returns false, 4352 is sent right away with this same Message.
        if (!isOnline) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 获取密码的提示信息
     *
     * @param appContext AppContext
     * @param handler Handler
     */
    public static void getPasswordAlertInfo(AppContext appContext, Handler handler) {
        // Only a Handler is needed here. No AccessToken or other parameter is sent.
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams requestParams = new RequestParams();
        final Message message = handler.obtainMessage();
        boolean isOnline = mHttpClient.get(URLs.PASSWORDALERTINFO_HTTP, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                String strMessage = response.optString("Message");
                if (response.has("Status") && response.optInt("Status") == 200) {
                    message.what = 269484032;
                    // On 200 the caller gets the whole response as a JSON string and parses the
                    // fields itself, unlike the other methods, which pass beans.
                    message.obj = response.toString();
                } else if (response.has("Status") && response.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                } else {
                    message.obj = strMessage;
                    message.what = 269484033;
                }
                handler.sendMessage(message);
            }

        });
        if (!isOnline) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 获取首页信息
     * @param appContext AppContext
     * @param pageIndex 页码
     * @param handler Handler
     */
    public static void GetIndexDataList(final AppContext appContext, int pageIndex, Handler handler) {
        // The cache key is per page, e.g. page 3 gives "IndexDataList_3". Each page is therefore
        // cached separately.
        final String urlCacheKey = "IndexDataList_" + pageIndex;
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams requestParams = new RequestParams();
        requestParams.put("AccessToken", getToken(appContext));
        requestParams.put("pageindex", pageIndex);
        // The page size is fixed at 10. The caller's pageIndex is the only paging input.
        requestParams.put("Pagesize", 10);
        final Message message = handler.obtainMessage();
        boolean isOnline = mHttpClient.get(URLs.INDEX_DATA_LIST_HTTP, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Success needs Status 200 and a non-empty Data array. A 200 with an empty array
                // skips this branch and reaches the separate 285217025 code below, so an empty
                // page is reported apart from errors.
                if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data") && response.optJSONArray("Data").length() > 0) {
                    JSONArray jsonArray = response.optJSONArray("Data");
                    BBSList bbsList = new BBSList();
                    List<Bbs> bbses = new ArrayList<Bbs>();
                    List<Bbs> positionBbs = new ArrayList<Bbs>();
                    try {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Bbs bbs = new Bbs(jsonObject.optString("AvatarImg"), jsonObject.optInt("DisplayOrder"), jsonObject.optString("Content"), jsonObject.optString("AddTime"), jsonObject.optString("TrueName"), jsonObject.optInt("Infoid"), jsonObject.optInt("ReplyCount"), jsonObject.optString("Tittle"), jsonObject.optInt("UserId"), jsonObject.optInt("PraiseCount"), jsonObject.optBoolean("IsPraised"), jsonObject.optBoolean("isRead"), jsonObject.optInt("InfoType"));
                            List<String> imgUrls = new ArrayList<String>();
                            JSONArray jsonUrlArray = jsonObject.optJSONArray("ImgUrlPaths");
                            // The null check in the loop condition lets posts without ImgUrlPaths
                            // end up with an empty image list instead of failing.
                            for (int j = 0; jsonUrlArray != null && j < jsonUrlArray.length(); j++) {
                                String urlStr = jsonUrlArray.optString(j);
                                // Blank entries are dropped. Paths not starting with "http" get
                                // the image prefix, e.g. "a/b.jpg" becomes URLs.IMAGE_HTTP_PREFIX
                                // + "a/b.jpg".
                                if (!StringUtils.isBlank(urlStr)) {
                                    if (!urlStr.startsWith("http")) {
                                        urlStr = URLs.IMAGE_HTTP_PREFIX + urlStr;
                                    }
                                    imgUrls.add(urlStr);
                                }
                            }
                            bbs.setImgUrlList(imgUrls);
                            JSONArray jsonArrayBbsComment = jsonObject.optJSONArray("ReplyList");
                            List<Comment> bbsComments = new ArrayList<Comment>();
                            for (int j = 0; jsonArrayBbsComment != null && j < jsonArrayBbsComment.length(); j++) {
                                // getJSONObject throws if a reply entry is not an object. The
                                // catch below then fails the whole page, and nothing is cached.
                                JSONObject jsonObjectBbsComment = jsonArrayBbsComment.getJSONObject(j);
                                Comment bbsComment = new Comment(jsonObjectBbsComment.optString("ReplyTime"), jsonObjectBbsComment.optString("Content"), jsonObjectBbsComment.optString("TrueName"), jsonObjectBbsComment.optInt("UserId"), jsonObjectBbsComment.optInt("ReplyId"));
                                // Replies take the info type of the post they belong to.
                                bbsComment.setType(bbs.getInfoType());
                                bbsComments.add(bbsComment);
                            }
                            bbs.setReplyList(bbsComments);
                            // A DisplayOrder above 0 marks a pinned post. Pinned posts are
                            // collected apart and put in front after the loop.
                            if (bbs.getDisplayOrder() > 0) {
                                //需要置顶
                                positionBbs.add(bbs);
                            } else {
                                //无需置顶
                                bbses.add(bbs);
                            }
                        }
                        // Pinned posts go to the top in server order, with the rest after them,
                        // e.g. [A(0), P(2), B(0), Q(1)] gives [P, Q, A, B].
                        bbses.addAll(0, positionBbs);
                        bbsList.setCacheKey(urlCacheKey);
                        bbsList.setBbsList(bbses);
                        // The page is cached under its key only after parsing fully succeeds, and
                        // before the caller is notified.
                        appContext.saveObject(bbsList, bbsList.getCacheKey());
                        message.obj = bbsList;
                        message.what = 269484032;
                    } catch (JSONException e) {
                        // On a parse error obj stays unset and no cache entry is written.
                        message.what = 269484033;
                        e.printStackTrace();
                    }
                } else if (response.has("Status") && response.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                } else if (response.has("Status") && response.optInt("Status") == 200) {
                    message.what = 285217025;
                } else {
                    message.what = 269484033;
                }
                handler.sendMessage(message);
            }
        });
        if (!isOnline) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 上传相册图片
     */
    public static void UploadImage(AppContext appContext, int albumId, List<File> uploadImageFiles) {
        // No Handler is taken, so upload results never reach the caller.
        RequestParams requestParams = new RequestParams();
        requestParams.put("AlbumId", albumId);
        requestParams.put("Isfm", "0");
        requestParams.add("AccessToken", getToken(appContext));
        // put with a File throws FileNotFoundException for a missing file. The catch sits outside
        // the loop, so one missing file stops the remaining files from being posted.
        try {
            for (int i = 0; i < uploadImageFiles.size(); i++) {
                File file = uploadImageFiles.get(i);
                // One request is posted per file. put replaces the previous file's "photo" and
                // "FileName" values in the shared params object.
                requestParams.put("photo", file);
                // The file name is the part after the last "/", e.g. "/sdcard/pics/p.jpg" gives
                // "p.jpg". With no "/", lastIndexOf gives -1 and the whole path is kept.
                requestParams.put("FileName", file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1));
                mHttpClient.post(URLs.route("http://upload.example/api/Albums/UpdaloadPhoto"), requestParams, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        response.optString("Message");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    }
                });
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取菜谱
     * @param appContext
     * @param cuisine
     * @param handler
     */
    public static void GetCuisine(final AppContext appContext, Cuisine cuisine, Handler handler) {
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams requestParams = new RequestParams();
        requestParams.put("AccessToken", getToken(appContext));
        // cid is sent only for an id above 0. Otherwise the request carries only the token.
        if (cuisine.getId() > 0) {
            requestParams.put("cid", cuisine.getId());
        }
        final Message message = handler.obtainMessage();
        boolean isOnline = mHttpClient.get(URLs.GET_CUISINE_HTTP, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Debug.e("response", response.toString());
                // Only a 200 carrying a Data field takes the full parse. A 200 without Data
                // reaches the final else branch with 285212693.
                if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
                    try {
                        List<Cuisine> list = new ArrayList<Cuisine>();
                        CuisineList cuisineList = new CuisineList();
                        List<String> imgList = new ArrayList<String>();
                        JSONObject jsonObject = response.optJSONObject("Data");
                        cuisineList.setStartTime(jsonObject.optString("StartTime"));
                        cuisineList.setEndTime(jsonObject.optString("EndTime"));
                        JSONObject cuisineObject = jsonObject.optJSONObject("Cuisine");
                        JSONArray fileJson = jsonObject.optJSONArray("Files");
                        // Day images are keyed "1" to "7" (Monday to Sunday), while nutrient info
                        // below is keyed "0" to "6" for the same days. Monday reads images "1" and
                        // nutrients "0".
                        JSONObject fileObject = cuisineObject.optJSONObject("Images");
                        JSONObject nutrientObject = jsonObject.optJSONObject("NutrientInfo");
                        int preId = jsonObject.optInt("Pre");
                        int nextId = jsonObject.optInt("Next");

                        String now = cuisineObject.optString("CreateTime");
                        // Parsing writes a static field of CookBookActivity as a side effect,
                        // before any day is built.
                        CookBookActivity.mCurrentTime = cuisineObject.optString("Now");
                        String strTittle = cuisineObject.optString("Title");
                        String strTips = cuisineObject.optString("Tips");
                        String strTrueName = cuisineObject.optString("TrueName");
                        String strStartDate = cuisineObject.optString("StartDate");
                        String strEndDate = cuisineObject.optString("EndDate");
                        int strCuisineId = cuisineObject.optInt("CuisineId");
                        int strKindergartenId = cuisineObject.optInt("KindergartenId");
                        int strPraiseCount = cuisineObject.optInt("PraiseCount");
                        int strSenderId = cuisineObject.optInt("SenderId");
                        boolean isIsPraised = cuisineObject.optBoolean("IsPraised");

                        List<AttachFile> attachFiles = new ArrayList<AttachFile>();
                        for (int i = 0; i < fileJson.length(); i++) {
                            JSONObject oo = fileJson.getJSONObject(i);
                            AttachFile attachFile = new AttachFile(oo.optString("FileName"), oo.optString("FilePath"));
                            attachFiles.add(attachFile);
                        }
                        JSONObject jsonMonday = jsonObject.optJSONObject("Monday");
                        JSONObject jsonTuesday = jsonObject.optJSONObject("Tuesday");
                        JSONObject jsonWednesday = jsonObject.optJSONObject("Wednesday");
                        JSONObject jsonThursday = jsonObject.optJSONObject("Thursday");
                        JSONObject jsonFriday = jsonObject.optJSONObject("Friday");
                        JSONObject jsonSaturday = jsonObject.optJSONObject("Saturday");
                        JSONObject jsonSunday = jsonObject.optJSONObject("Sunday");
                        // All seven days share the week's title, sender, tips, dates, ids,
                        // Pre/Next and praise state. Only the meals, Today, weekday label and day
                        // constant differ.
                        Cuisine cuisine1 = new Cuisine(strTittle, strTrueName, strTips, now, jsonMonday
                                .optString("Breakfast"), strStartDate, strEndDate, jsonMonday
                                .optString("Lunch"), jsonMonday.optString("Snacks"), jsonMonday.optString("Cookie"), jsonMonday
                                .optString("Supper"), strCuisineId, strKindergartenId, strSenderId, preId, nextId, isIsPraised, strPraiseCount);
                        cuisine1.setDate(jsonMonday.optString("Today"));
                        cuisine1.setWeekday("星期一");
                        // The Calendar constants give Sunday as 1 and Monday as 2. The list order
                        // is still Monday first and Sunday last.
                        cuisine1.setDayOfWeek(Calendar.MONDAY);
                        // The same attachment list object is given to every day of the week.
                        cuisine1.setAttachFileList(attachFiles);
                        JSONArray fileArray = fileObject.optJSONArray("1");
                        for (int j = 0; fileArray != null && j < fileArray.length(); j++) {
                            imgList.add(StringUtilsExt.formateHttpFilePath(fileArray.optString(j)));
                        }
                        cuisine1.setImgList(imgList);
                        setNutrientInfo(nutrientObject, "0", cuisine1);
                        list.add(cuisine1);
                        //星期二
                        Cuisine cuisine2 = new Cuisine(strTittle, strTrueName, strTips, now, jsonTuesday.optString("Breakfast"), strStartDate, strEndDate, jsonTuesday.optString("Lunch"), jsonTuesday.optString("Snacks"), jsonTuesday.optString("Cookie"), jsonTuesday.optString("Supper"), strCuisineId, strKindergartenId, strSenderId, preId, nextId, isIsPraised, strPraiseCount);
                        cuisine2.setDate(jsonTuesday.optString("Today"));
                        cuisine2.setWeekday("星期二");
                        cuisine2.setDayOfWeek(Calendar.TUESDAY);
                        cuisine2.setAttachFileList(attachFiles);
                        fileArray = fileObject.optJSONArray("2");
                        imgList = new ArrayList<String>();
                        for (int j = 0; fileArray != null && j < fileArray.length(); j++) {
                            imgList.add(StringUtilsExt.formateHttpFilePath(fileArray.optString(j)));
                        }
                        cuisine2.setImgList(imgList);
                        setNutrientInfo(nutrientObject, "1", cuisine2);
                        list.add(cuisine2);
                        //星期三
                        Cuisine cuisine3 = new Cuisine(strTittle, strTrueName, strTips, now, jsonWednesday.optString("Breakfast"), strStartDate, strEndDate, jsonWednesday.optString("Lunch"), jsonWednesday.optString("Snacks"), jsonWednesday.optString("Cookie"), jsonWednesday.optString("Supper"), strCuisineId, strKindergartenId, strSenderId, preId, nextId, isIsPraised, strPraiseCount);
                        cuisine3.setDate(jsonWednesday.optString("Today"));
                        cuisine3.setWeekday("星期三");
                        cuisine3.setDayOfWeek(Calendar.WEDNESDAY);
                        cuisine3.setAttachFileList(attachFiles);
                        fileArray = fileObject.optJSONArray("3");
                        imgList = new ArrayList<String>();
                        for (int j = 0; fileArray != null && j < fileArray.length(); j++) {
                            imgList.add(StringUtilsExt.formateHttpFilePath(fileArray.optString(j)));
                        }
                        cuisine3.setImgList(imgList);
                        setNutrientInfo(nutrientObject, "2", cuisine3);
                        list.add(cuisine3);
                        //星期四
                        Cuisine cuisine4 = new Cuisine(strTittle, strTrueName, strTips, now, jsonThursday.optString("Breakfast"), strStartDate, strEndDate, jsonThursday.optString("Lunch"), jsonThursday.optString("Snacks"), jsonThursday.optString("Cookie"), jsonThursday.optString("Supper"), strCuisineId, strKindergartenId, strSenderId, preId, nextId, isIsPraised, strPraiseCount);
                        cuisine4.setDate(jsonThursday.optString("Today"));
                        cuisine4.setWeekday("星期四");
                        cuisine4.setDayOfWeek(Calendar.THURSDAY);
                        cuisine4.setAttachFileList(attachFiles);
                        fileArray = fileObject.optJSONArray("4");
                        imgList = new ArrayList<String>();
                        for (int j = 0; fileArray != null && j < fileArray.length(); j++) {
                            imgList.add(StringUtilsExt.formateHttpFilePath(fileArray.optString(j)));
                        }
                        cuisine4.setImgList(imgList);
                        setNutrientInfo(nutrientObject, "3", cuisine4);
                        list.add(cuisine4);
                        //星期五
                        Cuisine cuisine5 = new Cuisine(strTittle, strTrueName, strTips, now, jsonFriday.optString("Breakfast"), strStartDate, strEndDate, jsonFriday.optString("Lunch"), jsonFriday.optString("Snacks"), jsonFriday.optString("Cookie"), jsonFriday.optString("Supper"), strCuisineId, strKindergartenId, strSenderId, preId, nextId, isIsPraised, strPraiseCount);
                        cuisine5.setDate(jsonFriday.optString("Today"));
                        cuisine5.setWeekday("星期五");
                        cuisine5.setDayOfWeek(Calendar.FRIDAY);
                        cuisine5.setAttachFileList(attachFiles);
                        fileArray = fileObject.optJSONArray("5");
                        imgList = new ArrayList<String>();
                        for (int j = 0; fileArray != null && j < fileArray.length(); j++) {
                            imgList.add(StringUtilsExt.formateHttpFilePath(fileArray.optString(j)));
                        }
                        cuisine5.setImgList(imgList);
                        setNutrientInfo(nutrientObject, "4", cuisine5);
                        list.add(cuisine5);
                        //星期六
                        Cuisine cuisine6 = new Cuisine(strTittle, strTrueName, strTips, now, jsonSaturday.optString("Breakfast"), strStartDate, strEndDate, jsonSaturday.optString("Lunch"), jsonSaturday.optString("Snacks"), jsonSaturday.optString("Cookie"), jsonSaturday.optString("Supper"), strCuisineId, strKindergartenId, strSenderId, preId, nextId, isIsPraised, strPraiseCount);
                        cuisine6.setDate(jsonSaturday.optString("Today"));
                        cuisine6.setWeekday("星期六");
                        cuisine6.setDayOfWeek(Calendar.SATURDAY);
                        cuisine6.setAttachFileList(attachFiles);
                        fileArray = fileObject.optJSONArray("6");
                        imgList = new ArrayList<String>();
                        for (int j = 0; fileArray != null && j < fileArray.length(); j++) {
                            imgList.add(StringUtilsExt.formateHttpFilePath(fileArray.optString(j)));
                        }
                        cuisine6.setImgList(imgList);
                        setNutrientInfo(nutrientObject, "5", cuisine6);
                        list.add(cuisine6);
                        //星期日
                        Cuisine cuisine7 = new Cuisine(strTittle, strTrueName, strTips, now, jsonSunday.optString("Breakfast"), strStartDate, strEndDate, jsonSunday.optString("Lunch"), jsonSunday.optString("Snacks"), jsonSunday.optString("Cookie"), jsonSunday.optString("Supper"), strCuisineId, strKindergartenId, strSenderId, preId, nextId, isIsPraised, strPraiseCount);
                        cuisine7.setDate(jsonSunday.optString("Today"));
                        cuisine7.setWeekday("星期日");
                        cuisine7.setDayOfWeek(Calendar.SUNDAY);
                        cuisine7.setAttachFileList(attachFiles);
                        fileArray = fileObject.optJSONArray("7");
                        imgList = new ArrayList<String>();
                        for (int j = 0; fileArray != null && j < fileArray.length(); j++) {
                            imgList.add(StringUtilsExt.formateHttpFilePath(fileArray.optString(j)));
                        }
                        cuisine7.setImgList(imgList);
                        setNutrientInfo(nutrientObject, "6", cuisine7);
                        list.add(cuisine7);
                        for (int i = 0; i < headers.length; i++) {
                        }
                        cuisineList.setList(list);
                        message.obj = cuisineList;
                        message.what = 269484032;
                    } catch (JSONException e) {
                        message.what = 269484033;
                        e.printStackTrace();
                    }
                } else if (response.has("Status") && response.optInt("Status") == 401) {
                    message.what = 285212689;
                } else if (response.has("Status") && response.optInt("Status") == 402) {
                    Cuisine cuisine1 = new Cuisine();
                    JSONObject jsonObject = response.optJSONObject("Data");
                    int preId = jsonObject.optInt("Pre");
                    int nextId = jsonObject.optInt("Next");
                    cuisine1.setPreId(preId);
                    cuisine1.setNextId(nextId);
                    cuisine1.setWeekday(Helper.getDayOfWeekStr());
                    cuisine1.setDayOfWeek(Helper.getDayOfWeek());
                    // The "Z" pattern formats the device's default zone as a signed offset.
                    SimpleDateFormat format = new SimpleDateFormat("Z");
                    String tz = TimeUtils.getCurrentTimeInString(format);
                    // The date is built as "/Date(" + current millis + "+" + that offset + ")/",
                    // using the device clock rather than a server value.
                    String now = "/Date(" + TimeUtils.getCurrentTimeInLong() + "+" + tz + ")/";
                    cuisine1.setDate(now);
                    message.obj = cuisine1;
                    message.what = 285212688;
                } else if (response.has("Status") && response.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                } else {
                    // Any other status passes the server text with its own code, separate from the
                    // generic failure code used by the failure callbacks.
                    message.obj = response.optString("Message");
                    message.what = 285212693;
                }
                handler.sendMessage(message);
            }
        });
        if (!isOnline) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * Reads the nutrient array for one day's key ("0" to "6") into the given Cuisine. A missing
     * object or key leaves the Cuisine unchanged.
     */
    private static void setNutrientInfo(JSONObject nutrientObject, String key, Cuisine cuisine) {
        List<NutrientBean> nutrientBeans = new ArrayList<NutrientBean>();
        if (nutrientObject != null && nutrientObject.optJSONArray(key) != null) {
            // The array is looked up again on every pass. The loop bound and the element both come
            // from nutrientObject for the same key.
            for (int j = 0; j < nutrientObject.optJSONArray(key).length(); j++) {
                JSONObject jsonNutrient = nutrientObject.optJSONArray(key)
                        .optJSONObject(j);
                NutrientBean nutrientBean = new NutrientBean(
                        jsonNutrient.optString("Name"),
                        jsonNutrient.optString("Dirs"),
                        jsonNutrient.optString("Value"),
                        jsonNutrient.optString("Foods"));
                nutrientBeans.add(nutrientBean);
            }
        }
        // An empty result is not set, so a day without nutrient data keeps whatever list the
        // Cuisine already had.
        if (!nutrientBeans.isEmpty()) {
            cuisine.setNutrientBeanList(nutrientBeans);
        }
    }
	
	
	/**
	 * 获取宝宝分享信息
	 * @param appContext
	 * @param pageindex
	 * @param theDay
	 * @param hid
	 * @param handler
	 */
	public static void GetBabyHomeList(AppContext appContext, int pageindex, String theDay, String hid, AppHandler handler){
		// The key depends only on pageindex, so different theDay or hid values on the same page
		// share one key.
		String cacheKey = "BabyHomeList_" + pageindex;
		
		mHttpClient = new HttpClientUtil(appContext);
		final RequestParams rp = new RequestParams();
		rp.put("AccessToken", getToken(appContext));
		rp.put("pageindex", pageindex);
		// hid must not be null. An empty string means the hid parameter is omitted.
		if (!hid.equals("")) {
			rp.put("hid", hid);
		}
		rp.put("theDay", theDay);

		// One message serves both outcomes: the success callback fills and sends it, and the check
		// after get sends it if get returns false. If Status is not 200 or Data is absent, it is
		// sent with what and obj as obtainMessage left them, so what is 0 and obj is null.
		final Message m = handler.obtainMessage();
		boolean result = mHttpClient.get(URLs.GROWTH_AT_HOME_HTTP, rp, new JsonObjectRequest(handler){

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject jsonObject) {
				super.onSuccess(statusCode, headers, jsonObject);
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
					if (jsonObject.has("Data")) {
						JSONObject dataObj = jsonObject.optJSONObject("Data");
						JSONArray weathers = dataObj.optJSONArray("List");
						GrowthHomeList bhl = new GrowthHomeList();
						
						// The server time "Now" is saved before the list is parsed, so it is kept
						// even when parsing later throws.
						ConfigUtil.saveUserKey("MainFragment_MAIN_HOME", jsonObject.optString("Now"));
						
						List<GrowthHome> bhList = new ArrayList<GrowthHome>();
						
						GrowthHome b;
						try {
							// A missing List array yields an empty page that is still reported as
							// success.
							for(int i=0;weathers!=null&&i<weathers.length();i++){
								JSONObject h = weathers.getJSONObject(i);
								
								b = new GrowthHome(h.optString("BabyQuotations"),h.optString("CreateTime"),h.optString("AvatarImg"),
												h.optString("TrueName"),h.optInt("BabyShareId"),h.optInt("BahId"),
												h.optInt("KindergartenId"),h.optInt("Replies"),h.optInt("UserId"));

								b.setTagId(h.optInt("TagId"));
								b.setTagName(h.optString("TagName"));
								b.setPraiseCount(h.optInt("PraiseCount"));
								b.setPraised(h.optBoolean("IsPraised"));
								JSONArray AudioUrlPathsObj = h.optJSONArray("AudioUrlPaths");
								if (AudioUrlPathsObj != null) {
									List<AudioEntity> audioList = new ArrayList<AudioEntity>();
									for (int index = 0; index < AudioUrlPathsObj.length(); index++) {
										AudioEntity audioEntity = new AudioEntity();
										audioEntity.setAudioName(AudioUrlPathsObj.optJSONObject(index).optString("FileName"));
										audioEntity.setAudioPath(AudioUrlPathsObj.optJSONObject(index).optString("FilePath"));
										audioEntity.setAudioLength(AudioUrlPathsObj.optJSONObject(index).optInt("PlaySecond"));
										audioEntity.setFileType(AudioUrlPathsObj.optJSONObject(index).optInt("FileType"));
										audioEntity.setFileId(AudioUrlPathsObj.optJSONObject(index).optInt("FileId"));
										audioList.add(audioEntity);
									}
									b.setAudioList(audioList);
								}
								// The same object is added before its image and reply lists are
								// set. Later setters still show through the list, and a throw in
								// the loop discards the whole list anyway.
								bhList.add(b);
								
								JSONArray picArray = h.optJSONArray("images");
								List<String> imgList = new ArrayList<String>();
								// Blank entries are dropped. Any value not starting with "http"
								// (https included) is treated as a relative path: "a/b.jpg"
								// becomes IMAGE_HTTP_PREFIX + "a/b.jpg".
								for(int ii=0;picArray!=null&&ii<picArray.length();ii++){
									String img = picArray.optString(ii);
									if (!StringUtils.isBlank(img)) {
										if (!img.startsWith("http")) {
											img = URLs.IMAGE_HTTP_PREFIX + img;
										}
										imgList.add(img);
									}
								}
								b.setImageList(imgList);
								
								JSONObject replyMesObj = h.optJSONObject("Replys");
								// getJSONArray throws when Replys has no List, which fails the
								// whole page with 269484033 rather than skipping one entry.
								JSONArray replys = replyMesObj.getJSONArray("List");
								List<Comment> reList = new ArrayList<Comment>();
								for(int j = 0; j < replys.length(); j++){
									JSONObject reply = replys.getJSONObject(j);
									Comment reMes = new Comment();
									reMes.setUserId(reply.optInt("Userid"));
									reMes.setContent(reply.optString("MessageContent"));
									reMes.setId(reply.optInt("ReplyMessageId"));
									reMes.setAddTime(reply.optString("ReplyTime"));
									reMes.setTrueName(reply.optString("UserName"));
									reMes.setType(3);
									reList.add(reMes);
								}
								b.setReplyList(reList);
							}
							bhl.setCacheKey(cacheKey);
							bhl.setList(bhList);
							m.obj = bhl;
							// Sent only when every entry parsed; obj then holds the whole page
							// with its cache key.
							m.what = 269484032;
						} catch (JSONException e) {
							// On a parse error obj stays unset, so no partial list reaches the
							// handler.
							m.what = 269484033;
							e.printStackTrace();
						}
						
					}
				}
				handler.sendMessage(m);
			}
		
		});
		
		// get returned false, so 4352 is reported here instead of a parsed result.
		if(!result){
			m.what = 4352;
			handler.sendMessage(m);
		}
	}
	
	
	/**
	 * 增加宝宝分享信息（在家表现）
	 */
	public static void AddGrowthRecordAtHome(AppContext appContext, String quotations, int parent,
			int weather, boolean isShare, List<File> fileList, int tagId,List<Map<String,String>> audioList, String habitTaskId,String customId,CustomTableSaveBean bean, DigitalTagBean tagBean,
			Handler handler){
		Debug.e("api/GrowthRecord/HomeAdd","");
		
		String uri = URLs.ADD_GROWTH_AT_HOME_HTTP;
		Charset chars = Charset.forName("utf-8");
		
		final Message m = handler.obtainMessage();
		
		HttpPost httpPost = new HttpPost(uri);
		try {

			MultipartEntity multipartEntity = new MyMultipartEntity();

			// fileList and audioList must be non-null; empty lists add no parts. Each file becomes
			// its own "images" part, in list order.
			for(int i = 0; i < fileList.size(); i++) {
				multipartEntity.addPart("images",new FileBody(fileList.get(i)));
			}

			// Each audio map adds three parts with repeated names in a fixed order, so the server
			// can only pair name, playSecond and audioPath by position. The maps are read under
			// the keys audioName, audioLength and audioPath.
			for (Map<String, String> item : audioList){
				multipartEntity.addPart("name", new StringBody(item.get("audioName"), chars));
				multipartEntity.addPart("playSecond", new StringBody(item.get("audioLength"), chars));
				multipartEntity.addPart("audioPath", new StringBody(item.get("audioPath"), chars));
			}

			// StringBody without a charset is US-ASCII in httpmime, which is enough for these
			// numeric and boolean fields. Free text such as BabyQuotations passes chars, which is
			// UTF-8.
			multipartEntity.addPart("Parent", new StringBody(String.valueOf(parent)));
			multipartEntity.addPart("weather", new StringBody(String.valueOf(weather)));
			multipartEntity.addPart("BabyQuotations", new StringBody(quotations, chars));
			multipartEntity.addPart("isShare", new StringBody(String.valueOf(isShare)));
			multipartEntity.addPart("newTagId", new StringBody(String.valueOf(tagId)));
			// A null id or "-1" means none, and the part is omitted rather than sent as "-1".
			if(habitTaskId != null && !habitTaskId.equals("-1")) {
				multipartEntity.addPart("habitTaskId", new StringBody(String.valueOf(habitTaskId)));
			}
			if(customId != null && !customId.equals("-1")) {
				multipartEntity.addPart("customId", new StringBody(String.valueOf(customId)));
			}
			Debug.e("babyEvaluationid","" + bean.getBabyEvaluationid());
			multipartEntity.addPart("babyEvaluationid", new StringBody("" + bean.getBabyEvaluationid()));
			multipartEntity.addPart("record", new StringBody("" + bean.getRecord()));
			multipartEntity.addPart("evaluationRecordid", new StringBody("" + bean.getEvaluationRecordid()));
			multipartEntity.addPart("AccessToken", new StringBody(getToken(appContext)));

			multipartEntity.addPart("DigitalTraceTagId", new StringBody(tagBean.getNewId()+""));
			multipartEntity.addPart("CurrentDigitalTraceTagId", new StringBody(tagBean.getId()+""));
			multipartEntity.addPart("RelationId", new StringBody(tagBean.getRelationId()+""));

			httpPost.setEntity(multipartEntity);
			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			HttpParams params = httpClient.getParams();
			// Connect and read timeouts are both 50 000 ms, that is 50 s, on a client created
			// fresh for each call.
			params.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 50000);
			params.setParameter(CoreConnectionPNames.SO_TIMEOUT, 50000);
			HttpResponse response = httpClient.execute(httpPost);

			// A non-200 HTTP status fails without reading the body, so obj stays null.
			if (response.getStatusLine().getStatusCode() == org.apache.http.HttpStatus.SC_OK) {
				InputStream contentStream = response.getEntity().getContent();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int length = 0;
				// The whole body is buffered in memory. new String(bytes) uses the platform
				// default charset, which is UTF-8 on Android.
				while ((length = contentStream.read(buffer)) != -1) {
					baos.write(buffer, 0, length);
				}

				JSONObject jsonObject = new JSONObject(new String(baos.toByteArray()));

				// Message is attached for every parsed reply, whether success or failure, so the
				// handler can show the server's text.
				String errorMessage = jsonObject.optString("Message");
				m.obj = errorMessage;

				Debug.e(uri, ":" + errorMessage);
				if(jsonObject.has("Status") && jsonObject.optInt("Status") == 200){

					m.what = 269484032;
				}
				else if(jsonObject.has("Status") && jsonObject.optInt("Status") == 403){
					m.what = 269553936;
					m.obj = jsonObject.optString("Message");
				}
				else {

					m.what = 269484033;
				}



			}else {

				m.what = 269484033;

			}

		}catch (Exception e) {

			m.what = 269484033;

			e.printStackTrace();
		}finally {
			handler.sendMessage(m);
		}
	}
	
	
	/**
	 * 更新宝宝分享信息（更新在家表现)
	 */
	public static void ChangeGrowthRecordAtHome(AppContext appContext, String bahId, String quotations,int parent,
			int weather, boolean isShare, List<File> fileList, List<String> delFileIds,int tagId,List<Map<String,String>> audioList, String habitTaskId,String customId,CustomTableSaveBean bean,DigitalTagBean tagBean,
			Handler handler){
		
		Debug.e("api/GrowthRecord/UpdateHome","");
		String uri = URLs.UPDATEHOME;
		Charset chars = Charset.forName("utf-8");
		
		final Message m = handler.obtainMessage();
		HttpPost httpPost = new HttpPost(uri);
		try {
			MultipartEntity multipartEntity = new MyMultipartEntity();
			
			for(int i = 0; i < fileList.size(); i++) {
				multipartEntity.addPart("images",new FileBody(fileList.get(i)));
			}
			
			// A null or empty delFileIds sends no delFileIds part; otherwise one part per id.
			if(delFileIds != null && delFileIds.size() > 0){
				for(int i = 0; delFileIds != null && i < delFileIds.size(); i++){
					multipartEntity.addPart("delFileIds", new StringBody(delFileIds.get(i), chars));
				}
			}
			
			for (Map<String,String> item : audioList){
				multipartEntity.addPart("name", new StringBody(item.get("audioName"), chars));
				multipartEntity.addPart("playSecond", new StringBody(item.get("audioLength"), chars));
				multipartEntity.addPart("audioPath", new StringBody(item.get("audioPath"), chars));
			}
			multipartEntity.addPart("Parent", new StringBody(String.valueOf(parent)));
			// bahId names the record being updated. It is the only field that sets this request
			// apart from the add request.
			multipartEntity.addPart("bahId", new StringBody(String.valueOf(bahId)));
			multipartEntity.addPart("weather", new StringBody(String.valueOf(weather)));
			multipartEntity.addPart("BabyQuotations", new StringBody(quotations, chars));
			multipartEntity.addPart("isShare", new StringBody(String.valueOf(isShare)));
			multipartEntity.addPart("newTagId", new StringBody(String.valueOf(tagId)));
			multipartEntity.addPart("babyEvaluationid", new StringBody("" + bean.getBabyEvaluationid()));
			multipartEntity.addPart("record", new StringBody("" + bean.getRecord()));
			multipartEntity.addPart("evaluationRecordid", new StringBody("" + bean.getEvaluationRecordid()));
			multipartEntity.addPart("AccessToken", new StringBody(getToken(appContext)));
			
			multipartEntity.addPart("DigitalTraceTagId", new StringBody(tagBean.getNewId()+""));
			multipartEntity.addPart("CurrentDigitalTraceTagId", new StringBody(tagBean.getId()+""));
			multipartEntity.addPart("RelationId", new StringBody(tagBean.getRelationId()+""));
			
			httpPost.setEntity(multipartEntity);
			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			HttpParams params = httpClient.getParams();
			params.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 50000);
			params.setParameter(CoreConnectionPNames.SO_TIMEOUT, 50000);
			HttpResponse response = httpClient.execute(httpPost);
			Debug.e("api/GrowthRecord/UpdateHome返回消息", "" + response.getStatusLine().getStatusCode());
			if (response.getStatusLine().getStatusCode() == org.apache.http.HttpStatus.SC_OK) {
				InputStream contentStream = response.getEntity().getContent();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int length = 0;
				while ((length = contentStream.read(buffer)) != -1) {
					baos.write(buffer, 0, length);
				}
				String result = new String(baos.toByteArray());
				JSONObject jsonObject = new JSONObject(result);
				Debug.e("api/GrowthRecord/UpdateHome返回消息", "" + jsonObject.toString());
				m.obj = jsonObject.optString("Message");
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
					m.what = 269484032;
				} else if(jsonObject.has("Status") && jsonObject.optInt("Status") == 403){
					m.what = 269553936;
					m.obj = jsonObject.optString("Message");
				} else {

					m.what = 269484033;
				}
			}else {
				m.what = 269484033;
			}
			
		}catch (Exception e) {
			m.what = 269484033;
			e.printStackTrace();
		}finally {
			handler.sendMessage(m);
		}
	}
	
	
	/**
	 * 更新宝宝分享信息（更新在家表现)
	 */
	public static void ChangeGrowthRecordAtHome(AppContext appContext, String bahId, String quotations,int parent,
			int weather, boolean isShare, List<File> fileList, List<String> delFileIds, int tagId, List<Map<String,String>> audioList,
			CustomTableSaveBean bean, List<Integer> tagIds,List<Integer> delTagIds, DigitalTagBean tagBean, Handler handler){

		// This overload sends tagIds and delTagIds as repeated parts and has no habitTaskId or
		// customId. Every other field matches the overload above.
		Debug.e("api/GrowthRecord/UpdateHome","");
		String uri = URLs.UPDATEHOME;
		Charset chars = Charset.forName("utf-8");

		final Message m = handler.obtainMessage();
		HttpPost httpPost = new HttpPost(uri);
		try {
			// This overload uses MultipartEntity directly, where the other two methods use
			// MyMultipartEntity.
			MultipartEntity multipartEntity = new MultipartEntity();

			for(int i = 0; i < fileList.size(); i++) {
				multipartEntity.addPart("images",new FileBody(fileList.get(i)));
			}

			if(delFileIds != null && delFileIds.size() > 0){
				for(int i = 0; delFileIds != null && i < delFileIds.size(); i++){
					multipartEntity.addPart("delFileIds", new StringBody(delFileIds.get(i), chars));
				}
			}
			if(delTagIds != null && delTagIds.size() > 0){
				for(int i = 0; delTagIds != null && i < delTagIds.size(); i++){
					multipartEntity.addPart("delTagIds", new StringBody("" + String.valueOf(delTagIds.get(i)), chars));
				}
			}
			if(tagIds != null && tagIds.size() > 0){
				for(int i = 0; tagIds != null && i < tagIds.size(); i++){
					multipartEntity.addPart("tagIds", new StringBody("" + String.valueOf(tagIds.get(i)), chars));
				}
			}

			for (Map<String,String> item : audioList){
				multipartEntity.addPart("name", new StringBody(item.get("audioName"), chars));
				multipartEntity.addPart("playSecond", new StringBody(item.get("audioLength"), chars));
				multipartEntity.addPart("audioPath", new StringBody(item.get("audioPath"), chars));
			}
			multipartEntity.addPart("Parent", new StringBody(String.valueOf(parent)));
			multipartEntity.addPart("bahId", new StringBody(String.valueOf(bahId)));
			multipartEntity.addPart("weather", new StringBody(String.valueOf(weather)));
			multipartEntity.addPart("BabyQuotations", new StringBody(quotations, chars));
			multipartEntity.addPart("isShare", new StringBody(String.valueOf(isShare)));
			multipartEntity.addPart("newTagId", new StringBody(String.valueOf(tagId)));
			multipartEntity.addPart("babyEvaluationid", new StringBody("" + bean.getBabyEvaluationid()));
			multipartEntity.addPart("record", new StringBody("" + bean.getRecord()));
			multipartEntity.addPart("evaluationRecordid", new StringBody("" + bean.getEvaluationRecordid()));
			multipartEntity.addPart("AccessToken", new StringBody(getToken(appContext)));

			multipartEntity.addPart("DigitalTraceTagId", new StringBody(tagBean.getNewId()+""));
			multipartEntity.addPart("CurrentDigitalTraceTagId", new StringBody(tagBean.getId()+""));
			multipartEntity.addPart("RelationId", new StringBody(tagBean.getRelationId()+""));

			httpPost.setEntity(multipartEntity);
			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			HttpParams params = httpClient.getParams();
			params.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 50000);
			params.setParameter(CoreConnectionPNames.SO_TIMEOUT, 50000);
			HttpResponse response = httpClient.execute(httpPost);
			Debug.e("api/GrowthRecord/UpdateHome返回消息", "" + response.getStatusLine().getStatusCode());
			if (response.getStatusLine().getStatusCode() == org.apache.http.HttpStatus.SC_OK) {
				InputStream contentStream = response.getEntity().getContent();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int length = 0;
				while ((length = contentStream.read(buffer)) != -1) {
					baos.write(buffer, 0, length);
				}
				String result = new String(baos.toByteArray());
				JSONObject jsonObject = new JSONObject(result);
				Debug.e("api/GrowthRecord/UpdateHome返回消息", "" + jsonObject.toString());
				m.obj = jsonObject.optString("Message");
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
					m.what = 269484032;
				} else if(jsonObject.has("Status") && jsonObject.optInt("Status") == 403){
					m.what = 269553936;
					m.obj = jsonObject.optString("Message");
				} else {

					m.what = 269484033;
				}
			}else {
				m.what = 269484033;
			}

		}catch (Exception e) {
			m.what = 269484033;
			e.printStackTrace();
		}finally {
			handler.sendMessage(m);
		}
	}

    /**
     * Loads one at-home growth record with its tag, praise, digital tag, replies, audio and
     * attachments. On success the handler receives a GrowthHome whose cache key depends on
     * growHomeId only, not on pageIndex.
     */
    public static void GetGrowthAtHomeDetail(final AppContext ac,
                                             int pageIndex, final int growHomeId, final Handler handler) {
        final String cacheKey = "GrowthAtHomeDetail_" + growHomeId;
        mHttpClient = new HttpClientUtil(ac);
        final RequestParams params = new RequestParams();
        params.put("id", growHomeId);
        params.put("pageindex", pageIndex);
        params.put("AccessToken", getToken(ac));
        // Obtained before the request starts, so the callbacks and the check on the returned flag
        // all fill in this same Message.
        final Message message = handler.obtainMessage();
        boolean b = mHttpClient.get(URLs.GROWTH_AT_HOME_DETAIL_HTTP, params,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject json) {
                        // Only status 200 with a Data field is parsed. Status 403 passes the
                        // server's Message text in obj, and anything else gets 269484033 with no
                        // obj.
                        if (json.has("Status")
                                && json.optInt("Status") == 200
                                && json.has("Data")) {
                            JSONObject data = json
                                    .optJSONObject("Data");
                            // Data is expected to hold a "bah" object and a "Reply" object. Only
                            // JSONException is caught below, so other failures while parsing are
                            // not turned into a what code here.
                            JSONObject bah = data.optJSONObject("bah");
                            JSONArray Timeline;
                            try {
                                // Stays null unless the response has an AudioUrlPaths array;
                                // setAudioList is only called in that case.
                                List<AudioEntity> audioList = null;
                                GrowthHome item = new GrowthHome(
                                        bah.optInt("Age"),
                                        bah.optString("BabyQuotations"),
                                        bah.optString("CreateTime"),
                                        bah.optString("AvatarImg"),
                                        bah.optString("TrueName"),
                                        growHomeId,
                                        bah.optInt("UserId"), bah.optInt("Parent"), bah.optInt("Weather"));
                                item.setOriginType(bah.optInt("OriginType"));
                                item.setTagId(data.optInt("TagId"));
                                item.setTagName(data.optString("TagName"));
                                item.setPraised(data.optBoolean("IsPraised", false));
                                item.setPraiseCount(data.optInt("PraiseCount"));
                                CustomTableSaveBean bean = new CustomTableSaveBean();
                                // optString yields an empty string for a missing Record, so the
                                // bean always gets a non-null string.
                                bean.setRecord("" + data.optString("Record"));
                                Timeline = data.optJSONArray("level");
                                if (Timeline != null) {
                                    for (int j = 0; j < Timeline.length(); j++) {
                                        bean.setBabyEvaluationid(Timeline.optJSONObject(0).optInt("BabyEvaluationid"));
                                    }
                                }

                                item.setCustomTableSaveBean(bean);
                                //是否添加
                                item.setDigitalTraceSet(data.optBoolean("IsDigitalTraceSet"));

                                JSONObject digitalJson = data.optJSONObject("DigitalTag");
                                DigitalTagBean digitalTagBean = new DigitalTagBean();
                                // IsDigitalTraceSet is copied both onto the item and onto the tag
                                // bean. When DigitalTag is absent, the bean carries only this
                                // flag.
                                digitalTagBean.setIsDigitalTraceSet(data.optBoolean("IsDigitalTraceSet"));
                                if (digitalJson != null) {
                                    digitalTagBean.setId(digitalJson.optString("Id"));
                                    // Here both Id and NewId come from the same "Id" field. The
                                    // nursery list instead fills NewId from
                                    // CurrentDigitalTraceTagId.
                                    digitalTagBean.setNewId(digitalJson.optString("Id"));
                                    digitalTagBean.setName(digitalJson.optString("Name"));
                                    digitalTagBean.setRelationId(digitalJson.optString("RelationId"));
                                }
                                item.setDigitalTag(digitalTagBean);
                                JSONObject replyObject = data.optJSONObject("Reply");
                                //评论列表
                                JSONArray jsonArray = replyObject
                                        .optJSONArray("List");
                                List<Comment> comments = new ArrayList<Comment>();
                                // A missing List array gives an empty comment list, never null.
                                for (int j = 0; jsonArray != null && j < jsonArray.length(); j++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                    Comment comment = new Comment(
                                            jsonObject1.optString("ReplyTime"),
                                            jsonObject1.optString("MessageContent"),
                                            jsonObject1.optString("UserName"),
                                            jsonObject1.optInt("Userid"),
                                            jsonObject1.optInt("ReplyMessageId"));
                                    comment.setType(3);
                                    comments.add(comment);
                                }

                                //语音
                                JSONArray AudioUrlPaths = data.optJSONArray("AudioUrlPaths");
                                if (AudioUrlPaths != null) {
                                    audioList = new ArrayList<>();
                                    for (int j = 0; j < AudioUrlPaths.length(); j++) {
                                        AudioEntity audioEntity = new AudioEntity();
                                        audioEntity.setAudioName(AudioUrlPaths.optJSONObject(j).optString("FileName"));
                                        audioEntity.setAudioPath(AudioUrlPaths.optJSONObject(j).optString("FilePath"));
                                        audioEntity.setAudioLength(AudioUrlPaths.optJSONObject(j).optInt("PlaySecond"));
                                        audioEntity.setFileType(AudioUrlPaths.optJSONObject(j).optInt("FileType"));
                                        audioEntity.setFileId(AudioUrlPaths.optJSONObject(j).optInt("FileId"));
                                        audioList.add(audioEntity);
                                    }
                                    item.setAudioList(audioList);
                                }

                                //附件
                                JSONArray fileObject = data.optJSONArray("files");//注意 这里是json数组
                                // An empty files array still replaces item.list with an empty
                                // list. A missing array leaves item.list untouched.
                                List<AttachFile> list = new ArrayList<>();
                                if (fileObject != null) {
                                    for (int i = 0; i < fileObject.length(); i++) {
                                        JSONObject file = fileObject.optJSONObject(i);
                                        AttachFile attachFile = new AttachFile(file.optString("FileName"), file.optString("FilePath"));
                                        list.add(attachFile);
                                    }
                                    item.list = list;
                                }
                                item.setReplyList(comments);
                                // The comment count comes from bah.Replies and is independent of
                                // how many replies were parsed above.
                                item.setCommentCount(bah.optInt("Replies"));
                                item.setCacheKey(cacheKey);
                                message.obj = item;
                                message.what = 269484032;
                            } catch (JSONException e) {
                                message.what = 269484033;
                                e.printStackTrace();
                            }

                        } else if (json.has("Status")
                                && json.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = json.optString("Message");
                        } else {
                            message.what = 269484033;
                        }
                        // Every path through onSuccess sends exactly one message: parsed item, 403
                        // text, or the failure code.
                        handler.sendMessage(message);
                    }

                    // All three failure overloads report the same code, so the handler cannot tell
                    // a network error from an unparseable body.
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray json) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject json) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }
                });
        // A false return from get is reported as 4352, separate from the failure code used by the
        // callbacks.
        if (b != true) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }
    //查询宝宝王国
    public static void GetBabykgTitle(final AppContext ac, final Handler handler) {
        mHttpClient = new HttpClientUtil(ac);
        final RequestParams params = new RequestParams();
        params.put("AccessToken", getToken(ac));
        final Message message = handler.obtainMessage();
        boolean b = mHttpClient.get(URLs.GET_BABYKG_TITLE, params,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject json) {
                        if (json.has("Status")
                                && json.optInt("Status") == 200
                                && json.has("Data")) {
                            // obj holds the complete JSON text, including Status, not just Data.
                            message.obj = json.toString();
                            message.what = 269484032;
                        } else if (json.has("Status")
                                && json.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = json.optString("Message");
                        } else {
                            message.what = 269484033;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray json) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject json) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }
                });
        if (b != true) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }
	//删除宝宝王国项目
	public static void DeleteGrowthProject(final AppContext ac, int projectId, int type, final List<GrowthNursery> growthNurseries,
                                           final GrowthNursery growthNursery, final Handler handler) {
		mHttpClient = new HttpClientUtil(ac);
		final RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(ac));
		params.put("projectId", projectId);
		params.put("type", type);
		final Message message = handler.obtainMessage();
		boolean b = mHttpClient.post(URLs.DELETE_GROWTH_PROJECT, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
						JSONObject json) {
						// Success here needs only Status 200; a Data field is not required.
						if (json.has("Status")
								&& json.optInt("Status") == 200) {
								// The caller's list is changed inside the callback before the
								// handler is notified, so the handler already sees the list
								// without the item. remove relies on GrowthNursery equality and
								// does nothing if the item is absent.
								growthNurseries.remove(growthNursery);
								message.obj = json.optString("Message");
								message.what = 269484032;
						}else if (json.has("Status")
								&& json.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = json.optString("Message");
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
						Throwable throwable, JSONArray json) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject json) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}
				});
		if (b != true) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}


	/**
	 * Loads one page of nursery growth projects. Besides 200 and 403, status 201 is reported with
	 * its own code.
	 */
	public static void GetGrowthAtNurseryList(final AppContext ac,
			int pageIndex, String classId, final Handler handler) {
		// The cache key varies only with pageIndex; classId is not part of it.
		final String cacheKey = "GrowthAtNurseryList_" + pageIndex;
		mHttpClient = new HttpClientUtil(ac);
		final RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(ac));
		params.put("pageindex", pageIndex);
		// The page size is fixed at 10 per request.
		params.put("pageSize", 10);
		// taskId is sent only when classId is non-null, so a null classId requests without that
		// filter.
		if (classId != null) {
			params.put("taskId", classId);
		}
		final Message message = handler.obtainMessage();
		boolean b = mHttpClient.get(URLs.GROWTH_AT_NURSERY_HTTP, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject json) {
						if (json.has("Status")
								&& json.optInt("Status") == 200
                                && json.has("Data")) {
							try {
								JSONArray jsonArray = json.optJSONObject("Data").optJSONArray("List");
								// "Now" is read from the top level of the response, not from Data.
								// It is saved before the list is parsed, so it is stored even if
								// parsing later fails.
								ConfigUtil.saveUserKey("MainFragment_MAIN_GARDEN", json.optString("Now"));
								GrowthNurseryList list = new GrowthNurseryList();
								List<GrowthNursery> items = new ArrayList<GrowthNursery>();
								for (int j = 0; jsonArray != null
										&& j < jsonArray.length(); j++) {
									JSONObject jsonObject1 = jsonArray
											.getJSONObject(j);//得到 json的第i个对象
									GrowthNursery item = new GrowthNursery(""
										+ jsonObject1.optString("ShowTitle"),
										jsonObject1.optString("AvatarImg"),
										jsonObject1.optString("ClassName"),
										jsonObject1.optString("CreateDate"),
										jsonObject1.optString("GrowProjectName"),
										jsonObject1.optInt("Finished"),
										jsonObject1.optInt("GrowProjectId"),
										jsonObject1.optInt("total"));
									item.setTagId(jsonObject1.optInt("TagId"));
									item.setTagName(jsonObject1.optString("TagName"));
									item.setClassId(jsonObject1.optInt("ClassId"));
									// The server sends IsPublic as a boolean; the item stores it
									// as 1 or 0.
									item.setIsPublic(jsonObject1.optBoolean("IsPublic") ? 1: 0);
									item.setAllowAddBabykg(jsonObject1.optBoolean("IsAllowAddBabykg"));
									item.setCreateUserId(jsonObject1.optInt("CreateUserId"));
									item.setTopicId(jsonObject1.optInt("TopicId"));
									item.setForStaff(jsonObject1.optBoolean("ForStaff"));

									//添加成长之树的标签
									DigitalTagBean digitalTagBean = new DigitalTagBean();
									// Unlike the detail call, the tag fields are flat on each list
									// entry. NewId is taken from CurrentDigitalTraceTagId.
									digitalTagBean.setId(jsonObject1.optString("DigitalTraceTagId"));
									digitalTagBean.setNewId(jsonObject1.optString("CurrentDigitalTraceTagId"));
									digitalTagBean.setName(jsonObject1.optString("ColumnName"));
									digitalTagBean.setRelationId(jsonObject1.optString("RelationId"));
									item.setDigitalTag(digitalTagBean);
									items.add(item);
								}
								list.setCacheKey(cacheKey);
								list.setList(items);
								message.obj = list;
								message.what = 269484032;

							} catch (JSONException e) {
								message.what = 269484033;
								e.printStackTrace();
							}

						} else if (json.has("Status")
								&& json.optInt("Status") == 201) {
							message.what = 285217025;
						} else if (json.has("Status")
                                && json.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = json.optString("Message");
						}else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray json) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject json) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}
				});
		if (b != true) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

    /**
     * 获取班级信息
     *
     * @param ac
     * @param handler
     */
    public static void GetClassList(final AppContext ac,
                                    final Handler handler) {
        mHttpClient = new HttpClientUtil(ac);
        final RequestParams params = new RequestParams();
        params.put("AccessToken", getToken(ac));
        final Message message = handler.obtainMessage();
        boolean b = mHttpClient.get(URLs.GET_CLASS_HTTP, params,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject json) {
                        // A 200 response whose Data array is empty falls through to the else
                        // branch, which clears "classIds".
                        if (json.has("Status")
                                && json.optInt("Status") == 200
                                && json.has("Data") && json.optJSONArray("Data").length() > 0) {
                            Debug.e("GET_CLASS_HTTP", json.toString() + "");
                            try {
                                JSONArray jsonArray = json.optJSONArray("Data");
                                ClassList list = new ClassList();
                                List<Classz> items = new ArrayList<Classz>();
                                Classz item = new Classz();
                                String classStr = "";
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject jsonObject1 = jsonArray
                                            .getJSONObject(j);//得到 json的第i个对象
                                    item = new Classz();
                                    item.setClassId(jsonObject1.optInt("Id"));
                                    item.setClassName(jsonObject1.optString("Name"));
                                    items.add(item);
                                }
                                list.setList(items);
                                // Joins the ids in server order with commas and no trailing
                                // separator, for example ids 3, 7 and 12 become "3,7,12".
                                for (int i = 0; i < items.size(); i++) {
                                    if (i == 0) {
                                        classStr += items.get(i).getClassId();
                                    } else {
                                        classStr += "," + items.get(i).getClassId();
                                    }
                                }
                                // "classIds" is written only here and in the else branch below. A
                                // 403 reply or a transport failure leaves the previously saved
                                // value as it was.
                                PreferencesUtils.putString(ac, "classIds", classStr);
                                message.obj = list;
                                message.what = 269553937;

                            } catch (JSONException e) {
                                message.what = 285212672;

                                e.printStackTrace();
                            }

                        } else if (json.has("Status")
                                && json.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = json.optString("Message");
                        } else {
                            // This clears the saved ids for any reply that is not 403 and not a
                            // non-empty 200, including an empty class list.
                            PreferencesUtils.putString(ac, "classIds", "");
                            message.what = 285212672;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray json) {
                        message.what = 285212672;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject json) {
                        message.what = 285212672;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        message.what = 285212672;
                        handler.sendMessage(message);
                    }
                });
        if (b != true) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 获取班级信息
     *
     * @param ac
     * @param handler
     */
    public static void GetPhysicalClassList(final AppContext ac,
                                            final Handler handler) {
        mHttpClient = new HttpClientUtil(ac);
        final RequestParams params = new RequestParams();
        params.put("AccessToken", getToken(ac));
        final Message message = handler.obtainMessage();
        boolean b = mHttpClient.get(URLs.GET_PHYSICAL_CLASS_HTTP, params,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject json) {
                        if (json.has("Status")
                                && json.optInt("Status") == 200
                                && json.has("Data") && json.optJSONArray("Data").length() > 0) {
                            try {
                                JSONArray jsonArray = json.optJSONArray("Data");
                                ClassList list = new ClassList();
                                List<Classz> items = new ArrayList<Classz>();
                                Classz item = new Classz();
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject jsonObject1 = jsonArray
                                            .getJSONObject(j);//得到 json的第i个对象
                                    item = new Classz();
                                    item.setClassId(jsonObject1.optInt("Id"));
                                    item.setClassName(jsonObject1.optString("Name"));
                                    item.setIsPublic(jsonObject1.optInt("IsPublic"));
                                    JSONArray userArr = jsonObject1.optJSONArray("UserList");
                                    // Each class gets its own user list, possibly empty, so
                                    // getUserList is never null for entries built here.
                                    ArrayList<User> users = new ArrayList<User>();
                                    if (userArr.length() > 0) {
                                        for (int i = 0; i < userArr.length(); i++) {
                                            JSONObject jsonObject2 = userArr.getJSONObject(i);
                                            User user = new User();
                                            user.setTrueName(jsonObject2.optString("TrueName"));
                                            user.setUserId(jsonObject2.optInt("UserId"));
                                            users.add(user);
                                        }
                                    }
                                    item.setUserList(users);
                                    items.add(item);
                                }
                                list.setList(items);
                                message.obj = list;
                                message.what = 269553937;

                            } catch (JSONException e) {
                                message.what = 285212672;
                                e.printStackTrace();
                            }

                        } else if (json.has("Status")
                                && json.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = json.optString("Message");
                        } else {
                            message.what = 285212672;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray json) {
                        message.what = 285212672;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject json) {
                        message.what = 285212672;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        message.what = 285212672;
                        handler.sendMessage(message);
                    }
                });
        if (b != true) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 根据班级查询老师或者学生
     *
     * @param ac
     * @param handler
     */
    public static void GetUserByClass(final AppContext ac, final Object type,
                                      final Handler handler) {
        mHttpClient = new HttpClientUtil(ac);
        final RequestParams params = new RequestParams();
        if (type instanceof Classz) {
            Classz classz = (Classz) type;
            params.put("flag", "class");
            params.put("id", classz.getClassId());
        } else if (type instanceof User) {
            User user = (User) type;
            params.put("flag", "class");
            params.put("id", user.getUserId());
        }
        params.put("AccessToken", getToken(ac));

        final Message message = handler.obtainMessage();
        boolean b = mHttpClient.get(URLs.GET_USER_BY_CLASS_HTTP, params,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject json) {
                        if (json.has("Status")
                                && json.optInt("Status") == 200
                                && json.has("Data") && json.optJSONArray("Data").length() > 0) {
                            try {
                                JSONArray jsonArray = json.optJSONArray("Data");
                                UserList list = new UserList();
                                ClassList list1 = new ClassList();
                                List<User> items = new ArrayList<User>();
                                List<Classz> items1 = new ArrayList<Classz>();
                                User item = new User();
                                Classz classz = new Classz();
                                // A User argument yields a UserList with type "stu" built from Id
                                // and Name. A Classz argument yields a ClassList of Classz(Id,
                                // Name). For any other type obj stays unset, although what is
                                // still set to 269484032.
                                if (type instanceof User) {
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject jsonObject1 = jsonArray
                                                .getJSONObject(j);//得到 json的第i个对象
                                        item = new User();
                                        item.setUserId(jsonObject1.optInt("Id"));
                                        item.setUserName(jsonObject1.optString("Name"));
                                        items.add(item);
                                    }
                                    list.setUserList(items);
                                    list.setType("stu");
                                    message.obj = list;
                                } else if (type instanceof Classz) {
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject jsonObject1 = jsonArray
                                                .getJSONObject(j);//得到 json的第i个对象
                                        classz = new Classz(jsonObject1.optInt("Id"), jsonObject1.optString("Name"));
                                        items1.add(classz);
                                    }
                                    list1.setList(items1);
                                    message.obj = list1;
                                }
                                // The same success code is used for both result kinds; the handler
                                // has to check the class of obj.
                                message.what = 269484032;
                            } catch (JSONException e) {
                                message.what = 269484033;
                                e.printStackTrace();
                            }

                        } else if (json.has("Status")
                                && json.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = json.optString("Message");
                        } else {
                            message.what = 269484033;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray json) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject json) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }
                });
        if (b != true) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

	public static void AddProjectAtNursery(AppContext appContext, String GrowProjectName, Classz classz, int tagId,
			final Handler handler){
		// Every call replaces the shared static client with a new one built from the given
		// context.
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("tagId", tagId);
		// classId is sent only when a class is given. tagId is always sent.
		if(classz!=null)
			params.put("classId", classz.getClassId());
		params.add("growProjectName", GrowProjectName);
		// The token here is taken from the application context cast to AppContext. The other
		// methods pass appContext directly.
		params.add("AccessToken",getToken((AppContext)appContext.getApplicationContext()));
		// One Message is obtained before the request and filled in by whichever callback runs, so
		// every outcome reaches the handler through this same object. Its what code tells the
		// outcomes apart: 269484032 success, 269484033 failure, 285217025 Status 201, 269553936
		// Status 403, 4352 post returned false.
		final Message message = handler.obtainMessage();
		boolean isSuccess = mHttpClient.post(URLs.Add_Project_AT_NURSERY_HTTP, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				// obj is preset to the server Message text. Only the 200-with-positive-id branch
				// replaces it, so every other outcome carries that text or, when it is absent, an
				// empty string.
				String Message = response.optString("Message");
				// optInt gives 0 when Data is missing or not numeric, so such a reply counts as a
				// failure even with Status 200.
				int projectId = response.optInt("Data");
				message.obj = Message;
				if(response.has("Status") && response.optInt("Status") ==200){
					if(projectId > 0){
						message.what = 269484032;
						message.obj=projectId;
					}else {
						message.what = 269484033;
					}
				}else if (response.has("Status") && response.optInt("Status") ==201){
					message.what = 285217025;
					message.obj=response.optString("Message");
				}else if (response.has("Status") && response.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj=response.optString("Message");
				} else {
					message.what = 269484033;
					message.obj=response.optString("Message");
				}
				handler.sendMessage(message);
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
								  String responseString, Throwable throwable) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
								  Throwable throwable, JSONObject errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  Throwable throwable, JSONArray errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}


		});
		//联网失败
		if (!isSuccess) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}


	/**
	 * 新版本成长园地
	 * @param recordType
	 * @param projectId  大于0时才作为 projectid 参数传递
	 * @param handler
	 */
	public static void GetBabyKgList(AppContext appContext, final int recordType, int pageIndex, final int projectId,
									 final Handler handler){
		// The key depends on pageIndex only; recordType and projectId do not change it.
		final String cacheKey="BabyKgList_"+pageIndex;
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("AccessToken",getToken(appContext));
		params.put("pageIndex", pageIndex);
		params.put("recordType", recordType);
		// The parameter name is lowercase "projectid", and it is sent only for ids above 0.
		if(projectId > 0){
			params.put("projectid", projectId);
		}
		// The page size is fixed at 10.
		params.put("pageSize", 10);
		final Message message = handler.obtainMessage();
		boolean isSuccess = mHttpClient.get(URLs.BABY_KG_LIST_HTTP, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  JSONObject response) {
				// Status 200 alone is not enough; Data must also be present.
				if ((response.has("Status") && response.optInt("Status") ==200) && response.has("Data")) {
					JSONObject dataObject = response.optJSONObject("Data");
					JSONArray resultArray = dataObject.optJSONArray("List");
					// ClassName is read once from Data and copied onto every item. The share list
					// reads it per item instead.
					String className=dataObject.optString("ClassName");
					dataObject.optBoolean("NoMorePage",false);
					GrowthNurseryList result = new GrowthNurseryList();
					String now=response.optString("Now");
					// The server's Now value is stored under MainFragment_MAIN_GARDEN.
					// getBabyKgShareList writes to the same key, so the last list loaded wins.
					ConfigUtil.saveUserKey("MainFragment_MAIN_GARDEN", now);
					List<GrowthNursery> list = new ArrayList<GrowthNursery>();
					try {
						// A missing List still yields success, with an empty list.
						for (int i = 0; resultArray != null && i < resultArray.length(); i++) {
							// getJSONObject throws for a non-object element. The catch then
							// reports the whole page as failed, with obj left unset and no partial
							// list.
							JSONObject JSONObject = resultArray.getJSONObject(i);
							GrowthNursery data = new GrowthNursery(JSONObject.optString("ShowTitle"), className, JSONObject.optString("CreateTime"), JSONObject.optString("GrowProjectName"), JSONObject.optInt("Cuscid"), JSONObject.optString("ReceiverName"), JSONObject.optString("Tips"), JSONObject.optInt("Replies"));
							data.setUserId(JSONObject.optInt("Senderid"));
							data.setUserName(JSONObject.optString("SenderName"));
							data.setTagId(JSONObject.optInt("TagId"));

							// 获取名牌
							data.setTagName(JSONObject.optString("TagName"));

							// 是否公开
							boolean isPublic = JSONObject.optBoolean("IsPublic");
							// The boolean is stored as 1 for public and 0 otherwise.
							data.setIsPublic(isPublic ? 1 : 0);

							data.setEvaluate(JSONObject.optBoolean("IsEvaluate"));

							DigitalTagBean digitalTagBean = new DigitalTagBean();

							digitalTagBean.setId(JSONObject.optString("DigitalTraceTagId"));
							// The item keeps both the original tag id and the current one.
							digitalTagBean.setNewId(JSONObject.optString("CurrentDigitalTraceTagId"));
							digitalTagBean.setName(JSONObject.optString("ColumnName"));
							digitalTagBean.setRelationId(JSONObject.optString("RelationId"));
							data.setDigitalTag(digitalTagBean);
							List<String> list1 = new ArrayList<String>();

							// 音频
							JSONArray audioArray = JSONObject.optJSONArray("AudioUrlPaths");
							// The audio list is set only when the array exists. Otherwise the item
							// keeps whatever GrowthNursery starts with.
							if(audioArray != null){
								List<AudioEntity> audioList = new ArrayList<AudioEntity>();
								for (int j = 0; j < audioArray.length(); j++) {
									AudioEntity audioEntity = new AudioEntity();
									audioEntity.setAudioName(audioArray.optJSONObject(j).optString("FileName"));
									audioEntity.setAudioPath(audioArray.optJSONObject(j).optString("FilePath"));
									audioEntity.setAudioLength(audioArray.optJSONObject(j).optInt("PlaySecond"));
									audioEntity.setFileType(audioArray.optJSONObject(j).optInt("FileType"));
									audioEntity.setFileId(audioArray.optJSONObject(j).optInt("FileId"));
									audioList.add(audioEntity);
								}
								data.setAudioList(audioList);
							}
							JSONArray jsonArray = JSONObject.optJSONArray("ImgUrls");
							for (int h = 0; jsonArray != null && h < jsonArray.length(); h++) {
								String url = jsonArray.optString(h);
								if (!StringUtils.isBlank(url)) {
									if(!url.startsWith("http")){
										url = URLs.IMAGE_HTTP_PREFIX + url;
									}
									list1.add(url);
								}
							}
							data.setImageUrlList(list1);
							list.add(data);
						}

						result.setCacheKey(cacheKey);
						result.setList(list);
						message.obj = result;
						message.what = 269484032;
					} catch (JSONException e) {
						message.what = 269484033;
						e.printStackTrace();
					}

				}else if (response.has("Status") && response.optInt("Status") ==403){
					message.what = 269553936;
					message.obj=response.optString("Message");
				}else if (response.has("Status") && response.optInt("Status") ==201){
					message.what = 285217025;
					message.obj=response.optString("Message");
				}else {
					// For other statuses, obj stays unset.
					message.what = 269484033;
				}
				handler.sendMessage(message);
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
								  String responseString, Throwable throwable) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
								  Throwable throwable, JSONObject errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  Throwable throwable, JSONArray errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}


		});
		//联网失败
		if (!isSuccess) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * Share list for one page, filtered by evaluateType and kindName. Results are parsed like
	 * GetBabyKgList but with share, praise and reply fields.
	 */
	public static void getBabyKgShareList(AppContext appContext, int pageIndex, int evaluateType, String kindName,
									 final Handler handler){
		// Same key prefix as GetBabyKgList, so page N of both lists yields the same cache key.
		final String cacheKey="BabyKgList_"+pageIndex;
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("AccessToken",getToken(appContext));
		params.put("pageIndex", pageIndex);
		params.put("pageSize", 10);
		params.put("evaluateType", evaluateType);
		params.put("kindName", kindName);

		final Message message = handler.obtainMessage();
		boolean isSuccess = mHttpClient.get(URLs.BABY_KG_SHARE_LIST_HTTP, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  JSONObject response) {
				if ((response.has("Status") && response.optInt("Status") ==200) && response.has("Data")) {
					JSONObject dataObject = response.optJSONObject("Data");
					JSONArray resultArray = dataObject.optJSONArray("List");
					GrowthNurseryList result = new GrowthNurseryList();
					String now=response.optString("Now");
					ConfigUtil.saveUserKey("MainFragment_MAIN_GARDEN", now);
					List<GrowthNursery> list = new ArrayList<GrowthNursery>();
					try {
						for (int i = 0; resultArray != null && i < resultArray.length(); i++) {
							JSONObject JSONObject = resultArray.getJSONObject(i);
							GrowthNursery data = new GrowthNursery(JSONObject.optString("ShowTitle"), JSONObject.optString("ClassName"), JSONObject.optString("CreateTime"), JSONObject.optString("GrowProjectName"), JSONObject.optInt("Cuscid"), JSONObject.optString("ReceiverName"), JSONObject.optString("Tips"), JSONObject.optInt("Replies"));
							data.setUserId(JSONObject.optInt("Senderid"));
							data.setShareUserName(JSONObject.optString("ShareUserName"));
							data.setPraiseCount(JSONObject.optInt("PraiseCount"));
							data.setPraised(JSONObject.optBoolean("IsPraised"));
							data.setReplyCount(JSONObject.optInt("ReplyCount"));
							data.setShareUserKindName(JSONObject.optString("ShareUserKindName"));
							// 是否公开
							boolean isPublic = JSONObject.optBoolean("IsPublic");
							data.setIsPublic(isPublic ? 1 : 0);

							data.setEvaluate(JSONObject.optBoolean("IsEvaluate"));

							// 音频
							JSONArray audioArray = JSONObject.optJSONArray("AudioUrlPaths");
							if(audioArray != null) {
								List<AudioEntity> audioList = new ArrayList<AudioEntity>();
								for (int j = 0; j < audioArray.length(); j++) {
									AudioEntity audioEntity = new AudioEntity();
									audioEntity.setAudioName(audioArray.optJSONObject(j).optString("FileName"));
									audioEntity.setAudioPath(audioArray.optJSONObject(j).optString("FilePath"));
									audioEntity.setAudioLength(audioArray.optJSONObject(j).optInt("PlaySecond"));
									audioEntity.setFileType(audioArray.optJSONObject(j).optInt("FileType"));
									audioEntity.setFileId(audioArray.optJSONObject(j).optInt("FileId"));
									audioList.add(audioEntity);
								}
								data.setAudioList(audioList);
							}
							List<String> list1 = new ArrayList<String>();

							JSONArray jsonArray = JSONObject.optJSONArray("ImgUrls");
							for (int h = 0; jsonArray != null && h < jsonArray.length(); h++) {
								String url = jsonArray.optString(h);
								if (!StringUtils.isBlank(url)) {
									if(!url.startsWith("http")){
										url = URLs.IMAGE_HTTP_PREFIX + url;
									}
									list1.add(url);
								}
							}
							data.setImageUrlList(list1);
							list.add(data);
						}

						result.setCacheKey(cacheKey);
						result.setList(list);
						message.obj = result;
						message.what = 269484032;
					} catch (JSONException e) {
						message.what = 269484033;
						e.printStackTrace();
					}

				}else if (response.has("Status") && response.optInt("Status") ==403){
					message.what = 269553936;
					message.obj=response.optString("Message");
				}else if (response.has("Status") && response.optInt("Status") ==201){
					message.what = 285217025;
					message.obj=response.optString("Message");
				}else {
					message.what = 269484033;
				}
				handler.sendMessage(message);
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
								  String responseString, Throwable throwable) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
								  Throwable throwable, JSONObject errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  Throwable throwable, JSONArray errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}


		});
		//联网失败
		if (!isSuccess) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}



	/**
	 * Loads one entry by id together with one page of its replies. The cacheKey built here is
	 * never attached to the result.
	 */
	public static void GetBabyKgDetail(AppContext appContext, int pageIndex,  int id,  int self,
									   final Handler handler){
		String cacheKey="babyKgDetail_"+id;
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("id", id);
		params.put("pageIndex", pageIndex);
		params.put("self", self);
		params.put("AccessToken",getToken(appContext));
		final Message message = handler.obtainMessage();
		boolean isSuccess = mHttpClient.get(URLs.BABY_KG_HTTP, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  JSONObject response) {
				if ((response.has("Status") && response.optInt("Status") ==200) && response.has("Data")) {
					JSONObject dataObject = response.optJSONObject("Data");
					String className = dataObject.optString("classname");

					JSONObject contents = dataObject.optJSONObject("contents");
					try {
						// Reply and its List are required. If either is missing, the JSONException
						// branch reports the detail as failed.
						JSONObject reply = dataObject.getJSONObject("Reply");
						JSONArray resultArray = reply.getJSONArray("List");
						GrowthNursery data = new GrowthNursery(dataObject.optString("ShowTitle"), contents.optString("AvatarImg"), className, contents.optString("CreateTime"), contents.optString("GrowProjectName"),  contents.optInt("Cuscid"), contents.optString("ReceiverName"), contents.optString("Tips"));

						// The full response is also mapped into BabyAtNurseryDetailBean, besides
						// the fields copied by hand below.
						data.setBabyAtNurseryDetailBean(JsonUtil.json2Bean(""+response, BabyAtNurseryDetailBean.class));

						data.setDigitalTraceSet(dataObject.optBoolean("IsDigitalTraceSet"));
						JSONObject digitalTag = dataObject.optJSONObject("DigitalTag");

						DigitalTagBean digitalTagBean = new DigitalTagBean();

						// IsDigitalTraceSet is recorded even when no DigitalTag object is present.
						// In that case the id, name and relation fields stay unset.
						digitalTagBean.setIsDigitalTraceSet(dataObject.optBoolean("IsDigitalTraceSet"));
						if(digitalTag != null){

							digitalTagBean.setId(digitalTag.optString("Id"));
							// In the detail, both the old and the new tag id come from the same Id
							// field.
							digitalTagBean.setNewId(digitalTag.optString("Id"));
							digitalTagBean.setName(digitalTag.optString("Name"));
							digitalTagBean.setRelationId(digitalTag.optString("RelationId"));
						}
						data.setDigitalTag(digitalTagBean);

						CustomTableSaveBean customTableSaveBean = new CustomTableSaveBean();

						customTableSaveBean.setRecord(""+dataObject.optString("Record"));

						JSONArray level = dataObject.optJSONArray("level");

						if (level != null) {
							for (int i = 0; i < level.length(); i++) {

								customTableSaveBean.setBabyEvaluationid(level.optJSONObject(0).optInt("BabyEvaluationid"));

							}
						}

						data.setCustomTableSaveBean(customTableSaveBean);


						data.setUserId(contents.optInt("Senderid"));
						// SenderName is stored as the share user name, defaulting to an empty
						// string.
						data.setShareUserName(contents.optString("SenderName",""));
						data.setIsNewType(contents.optBoolean("IsNewType"));
						data.setOriginType(contents.optInt("OriginType"));
						data.setShareUserId(contents.optInt("ShareUserId",0));
						// IsShareParent defaults to 1 when absent, while ShareUserId defaults to
						// 0.
						data.setIsShareParent(contents.optInt("IsShareParent",1));
						data.setShareUserKindName(contents.optString("ShareUserKindName"));
						data.setPraised(dataObject.optBoolean("IsPraised",false));

						data.setPraiseCount(dataObject.optInt("PraiseCount"));
						data.setAllowAddBabykg(dataObject.optBoolean("IsAllowAddBabykg"));
						// 是否公开
						boolean isPublic = contents.optBoolean("IsPublic");
						data.setIsPublic(isPublic ? 1 : 0);

						// 音频
						JSONArray audioArray = dataObject.optJSONArray("AudioUrlPaths");
						if(audioArray != null){
							List<AudioEntity> audioList = new ArrayList<AudioEntity>();
							for (int j = 0; j < audioArray.length(); j++) {
								AudioEntity audioEntity = new AudioEntity();
								audioEntity.setAudioName(audioArray.optJSONObject(j).optString("FileName"));
								audioEntity.setAudioPath(audioArray.optJSONObject(j).optString("FilePath"));
								audioEntity.setAudioLength(audioArray.optJSONObject(j).optInt("PlaySecond"));
								// PlaySecond fills both the length and the play-second field.
								audioEntity.setPlaySecond(audioArray.optJSONObject(j).optInt("PlaySecond"));
								audioEntity.setFileType(audioArray.optJSONObject(j).optInt("FileType"));
								audioEntity.setFileId(audioArray.optJSONObject(j).optInt("FileId"));
								audioList.add(audioEntity);
							}
							data.setAudioList(audioList);
						}
						//附件
						List<AttachFile> attachFiles = new ArrayList<AttachFile>();
						JSONArray jsonArray = dataObject.optJSONArray("files");

							if (jsonArray != null) {
								for (int j = 0; j < jsonArray.length(); j++) {
									JSONObject jsonObject = jsonArray.optJSONObject(j);
									attachFiles.add(new AttachFile(jsonObject.optString("FileName"),
											jsonObject.optString("FilePath")));
								}
								// data.list is assigned only when files is present.
								data.list = attachFiles;
							}


						boolean showTable = dataObject.optBoolean("showtable");
						data.setShowTable(showTable);
						// The weather, mood, rest, meal, expression and reward fields are filled
						// only when showtable is true.
						if(showTable){
						data.setWeather(contents.optString("WeatherImgUrl"));
						data.setMood(contents.optString("MoodImgUrl"));
						data.setMoonRest(contents.optString("MoonRestInfo"));
						data.setMeal(contents.optString("MealInfo"));
						data.setExpressionInfo(contents.optString("ExpressionInfo"));
						data.setReward(contents.optString("RewardImgUrl"));
						}
						List<Comment> list1 = new ArrayList<Comment>();
						for (int i = 0; resultArray != null && i < resultArray.length(); i++) {
							JSONObject JSONObject = resultArray.getJSONObject(i);
							Comment commentData = new Comment(JSONObject.optString("ReplyTime"), JSONObject.optString("MessageContent"), JSONObject.optString("UserName"), JSONObject.optInt("Userid"), JSONObject.optInt("ReplyMessageId"));
							// Every reply loaded here gets the fixed type 11.
							commentData.setType(11);
							list1.add(commentData);
						}
						// Replies are appended to the reply list already held by data.
						data.getReplyList().addAll(list1);
						// The count is the server's listCount, not the number of replies just
						// added.
						data.setCommentCount(dataObject.getJSONObject("Reply").optInt("listCount"));
						message.obj = data;
						message.what = 269484032;
					} catch (JSONException e) {
						message.what = 269484033;
						e.printStackTrace();
					}

				}else if (response.has("Status") && response.optInt("Status") ==403){
					message.what = 269553936;
					message.obj=response.optString("Message");
				}else {
					message.what = 269484033;
				}
				handler.sendMessage(message);
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
								  String responseString, Throwable throwable) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
								  Throwable throwable, JSONObject errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  Throwable throwable, JSONArray errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}


		});
		//联网失败
		if (!isSuccess) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}





	/**
	 * Fetches the evaluation list for the given type and id.
	 */
	public static void GetEvaluateList(AppContext appContext, int type, int id,
									   final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("id", id);
		params.put("type", type);
		params.put("AccessToken",getToken(appContext));
		final Message message = handler.obtainMessage();
		boolean isSuccess = mHttpClient.get(URLs.GET_EVALUATE_LIST, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  JSONObject response) {
				// Success passes the raw response text as obj. The caller parses it.
				if ((response.has("Status") && response.optInt("Status") == 200) && response.has("Data")) {
					message.obj = response.toString();
					// This method uses its own codes, 32769 for success and 32770 for failure. 403
					// and 4352 are the same as in the other methods.
					message.what = 32769;
				} else if (response.has("Status") && response.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = response.optString("Message");
				} else {
					message.what =  32770;
				}
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  String responseString, Throwable throwable) {
				message.what =  32770;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  Throwable throwable, JSONObject errorResponse) {
				message.what =  32770;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  Throwable throwable, JSONArray errorResponse) {
				message.what = 32770;
				handler.sendMessage(message);
			}


		});
		//联网失败
		if (!isSuccess) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void AddEvaluate(final AppContext context,
			final boolean isCancle, final int evaluateType,
			final int coursewareId, String msg, int tvGoodValue,final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("EvaluateType", evaluateType);
		params.put("IsAnonymous", isCancle ? 1 : 0);
		params.put("ParentId", coursewareId);
		params.put("EvaluateContent", msg);
		params.put("Score", tvGoodValue);
		params.put("AccessToken", getToken(context));
		// One Message per call. Android rejects sending a Message that is already queued, so each
		// path must send it only once.
		final Message message = handler.obtainMessage();
		// Default text, so the failure callbacks, which do not set obj, still carry a message. A
		// success reply replaces it with the server's Message.
		message.obj="评分失败";
		boolean b = mHttpClient.post(URLs.ADD_EVALUATE, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						String msg = response.optString("Message");
						message.obj = msg;
						if (response.has("Status")
								&& response.optInt("Status") == 200) {
							message.what = 36865;
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
						} else {
							message.what = 36866;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 36866;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 36866;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 36866;
						handler.sendMessage(message);
					}
				});
		if (!b) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void EditEvaluate(final AppContext context,
			final boolean isCancle, final int evaluateId, String msg,
			int tvGoodValue,final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("IsAnonymous", isCancle ? 1 : 0);
		params.put("EvaluateId", evaluateId);
		params.put("EvaluateContent", msg);
		params.put("Score", tvGoodValue);
		params.put("AccessToken", getToken(context));
		// Unlike AddEvaluate, obj stays null when a failure callback fires.
		final Message message = handler.obtainMessage();
		boolean b = mHttpClient.post(URLs.EDIT_EVALUATE, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						String msg = response.optString("Message");
						message.obj = msg;
						if (response.has("Status")
								&& response.optInt("Status") == 200) {
							message.what = 36865;
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
						} else {
							message.what = 36866;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 36866;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 36866;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 36866;
						handler.sendMessage(message);
					}
				});
		if (!b) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void EditReviewTaskMsg(final AppContext appContext,final boolean isCancle,String id, int taskid,String  remark,int markValue,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		// This endpoint takes the opposite flag from the evaluate calls. isCancle true sends
		// IsShowName 0, while AddEvaluate sends IsAnonymous 1 for the same input.
		params.put("IsShowName", (isCancle ? 0 : 1));
		params.put("Aid", id);
		params.put("BbsId", taskid);
		params.put("Remark", remark);
		params.put("Score", markValue);
		params.put("AccessToken", getToken(appContext));
		final Message message = handler.obtainMessage();
		message.obj = "";
		boolean b = mHttpClient.post(URLs.EDITREVIEWTASKMSG, params,
				new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				String msg = response.optString("Message");
				message.obj = msg;
				if (response.has("Status")
						&& response.optInt("Status") == 200) {
					message.what = 36865;
				} else if (response.has("Status")
						&& response.optInt("Status") == 403) {
					message.what = 269553936;
				} else {
					message.what = 36866;
				}
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				message.what = 36866;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONArray errorResponse) {
				message.what = 36866;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				message.what = 36866;
				handler.sendMessage(message);
			}
		});
		if (!b) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	
	public static void DeleteReviewTask(final AppContext context,String tid,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		final Message msg = handler.obtainMessage();
		String url = URLs.DELETEREVIEWTASK;
		RequestParams params= new RequestParams();
		params.put("tid", tid);
		params.add("AccessToken",getToken(context));
		msg.what=319815953;
		boolean b = mHttpClient.post(url, params, new JsonHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				msg.what=319815953;
				handler.sendMessage(msg);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONArray errorResponse) {
				msg.what=319815953;
				handler.sendMessage(msg);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				msg.what=319815953;
				handler.sendMessage(msg);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				String strMessage = response.optString("Message");
				// optString gives "" when Message is missing, so obj is never null on a success
				// callback.
				msg.obj = ""+strMessage;
				if (response.has("Status")
						&& response.optInt("Status") == 200) {
					msg.what = 319881489;
				} else if (response.has("Status")
						&& response.optInt("Status") == 403) {
					msg.what = 269553936;
					msg.obj = response.optString("Message");
				} else {
					msg.what = 319815953;
				}
				handler.sendMessage(msg);
			}
		});
		if (!b) {
			msg.what = 4352;
			handler.sendMessage(msg);
		}
	
	}

	public static void setBabyKgShareInfo(final AppContext context,
			int recipe, final int isShareParent, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("cusId", recipe);
		params.put("isShare", isShareParent);
		params.put("AccessToken", getToken(context));
		final Message message = handler.obtainMessage();
		boolean b = mHttpClient.post(URLs.BABY_KG_SHARE_INFO, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						// On a failing Status other than 403, obj is left unset.
						if (response.has("Status")
								&& response.optInt("Status") == 200) {
							message.obj = response.optString("Message");
							message.what = 269484032;
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}
				});
		if (!b) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	public static void setBabyKgShareToParent(final AppContext context,
			int recipe, final int isShareParent, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("id", recipe);
		params.put("isShareParent", isShareParent);
		params.put("AccessToken", getToken(context));
		final Message message = handler.obtainMessage();
		boolean b = mHttpClient.post(URLs.BABY_KG_SHARE_TO_PARENT, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (response.has("Status")
								&& response.optInt("Status") == 200) {
							message.obj = response.optString("Message");
							message.what = 269484032;
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}
				});
		if (!b) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	public static void getShareNewMsg(final AppContext context,
			final Handler handler, JsonHttpResponseHandler actionHandler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(context));
		final Message message = handler.obtainMessage();
		// The reply goes only to actionHandler; handler receives a message only in the 4352 case.
		boolean b = mHttpClient.get(URLs.BABY_KG_SHARE_NEWS_LIST, params,
				actionHandler);
		if (!b) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	public static void getShareNewMsgCount(final AppContext context,
			final Handler handler, JsonHttpResponseHandler actionHandler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		// The token is read from AppContext.appContext, not from the context argument.
		params.put("AccessToken", getToken(AppContext.appContext));
		final Message message = handler.obtainMessage();
		boolean b = mHttpClient.get(URLs.BABY_KG_SHARE_NEWS_COUNT, params,
				actionHandler);
		if (!b && message != null) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void EditCuisine(AppContext context, Cuisine cuisine,
			List<File> addImgs, List<String> delImgNames, final Handler handler) {
		// The cuisine id is sent twice: as the last path segment and as the "id" part below.
		String uri = URLs.EDIT_CUISINE_HTTP + "/" + cuisine.getId();
		Charset charset = Charset.forName("utf-8");
		final Message message = handler.obtainMessage();
		HttpPost httpPost = new HttpPost(uri);
		try {
			// One "files" part is added per image and one "delnames" part per name, each under the
			// same field name. Empty lists add no parts.
			MultipartEntity multipartEntity = new MultipartEntity();
			// 添加图片文件
			for (int i = 0; i < addImgs.size(); i++) {
				multipartEntity.addPart("files", new FileBody(addImgs.get(i)));
			}
			for (int i = 0; i < delImgNames.size(); i++) {
				multipartEntity.addPart("delnames", new StringBody(delImgNames.get(i),charset));
			}
			//添加星期
			int dayOfWeek = cuisine.getDayOfWeek();// 1-7 对应 星期日-星期六,//-1，对应 星期一-星期日
			// Converts the cuisine's 1-7 Sunday-first day to the server's 1-7 Monday-first day. 1
			// (Sunday) becomes 7, 2 (Monday) becomes 1 and 7 (Saturday) becomes 6. Any other value
			// is only decremented, so 0 would be sent as -1.
			if(dayOfWeek==1){
				multipartEntity.addPart("dayOfWeek", new StringBody(String.valueOf(7)));
			}else{
				multipartEntity.addPart("dayOfWeek", new StringBody(String.valueOf(dayOfWeek-1)));
			}
			multipartEntity.addPart("id", new StringBody(String.valueOf(cuisine.getId())));
			multipartEntity.addPart("breakfast",new StringBody(cuisine.getBreakfast(), charset));
			multipartEntity.addPart("lunch", new StringBody(cuisine.getLunch(), charset));
			multipartEntity.addPart("snacks",new StringBody(cuisine.getSnacks(), charset));
			multipartEntity.addPart("cookie", new StringBody(cuisine.getCookie(),charset));
			multipartEntity.addPart("supper", new StringBody(cuisine.getSupper(),charset));
			multipartEntity.addPart("AccessToken",new StringBody(getToken(context)));
			httpPost.setEntity(multipartEntity);

			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			// execute blocks until the server answers, and nothing here moves the work off the
			// calling thread. Callers must run EditCuisine on a worker thread, because Android
			// refuses network calls on the main thread.
			HttpResponse httpResponse = httpClient.execute(httpPost);
			
			// Only an HTTP 200 body is parsed; any other HTTP status is reported as failure
			// without reading the body.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				InputStream content = httpResponse.getEntity().getContent();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte buf[] = new byte[1024];
				while (true) {
					int index;
					if ((index = content.read(buf)) == -1) {
						break;
					}
					out.write(buf, 0, index);
				}
				// The body is decoded with the platform default charset, not the utf-8 charset
				// used for the request parts.
				JSONObject response = new JSONObject(new String(out
						.toByteArray()));
				message.obj = response.optString("Message");
				if (response.has("Status")
						&& response.optInt("Status") == 200) {
					message.what = 269484032;

				} else if (response.has("Status")
						&& response.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = response.optString("Message");
				} else {
					message.what = 269484033;
				}
				// Skips the failure assignment below; the finally block still sends the message
				// with the code chosen above.
				return;
			}
			message.what = 269484033;
		} catch (Exception e) {
			// Any exception is reported as 269484033. That includes a null image or name list, an
			// unreadable body, or a body that is not JSON.
			message.what = 269484033;
			e.printStackTrace();
		} finally {
			// Runs on every path, including the early return after a 200 reply, so exactly one
			// message reaches the handler per call.
			handler.sendMessage(message);
		}
	}

	public static void GetUrgentMessage(final AppContext context,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(context));
		final Message message = handler.obtainMessage();
		boolean b = mHttpClient.get(URLs.GET_URGENT_MESSAGE_HTTP, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						// A 200 reply without Data is reported as failure 269553665, the same code
						// as a transport error.
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							JSONObject data = response.optJSONObject("Data");
							Messagez mg = new Messagez();
							mg.setMsgId(data.optInt("Msgid"));
							mg.setMessageName(data.optString("MessageName"));
							mg.setPostTime(data.optString("PostTime"));
							message.obj = mg;
							message.what = 269553664;
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else {
							message.what = 269553665;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269553665;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269553665;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269553665;
						handler.sendMessage(message);
					}
				});
		if (!b) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	public static void GetBabyTresureList(final AppContext appContext,
			final int pageIndex, final Handler handler) {
		// Cache key per page; for example, page 3 gives "BabyTresureList_3". It is attached to the
		// returned list.
		final String strCacheKey = "BabyTresureList_"
				+ pageIndex;
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(appContext));
		params.put("pageIndex", pageIndex);
		// Page size is fixed at 10 items.
		params.put("pageSize", 10);
		final Message message = handler.obtainMessage();
		boolean b = mHttpClient.get(URLs.BABY_TRESURE_LIST_HTTP, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						Debug.e("response", "" + response.toString());
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							JSONObject data = response.optJSONObject("Data");
							JSONArray array = data.optJSONArray("List");
							BabyTresureList list = new BabyTresureList();
							String serverNowTime = response.optString("Now");
							// Stores the server's "Now" before the items are parsed, so it is
							// saved even when parsing later fails with a JSONException.
							ConfigUtil
									.saveUserKey(
											"MainFragment_MAIN_COLLECTION",
											serverNowTime);
							List<BabyTreasure> babyList = new ArrayList<BabyTreasure>();
							try {
								// A missing List array yields an empty page that is still reported
								// as success.
								for (int i = 0; array != null
										&& i < array.length(); i++) {
									JSONObject obj = array.getJSONObject(i);
									BabyTreasure bt = new BabyTreasure(obj
											.optString("ArtContent"), obj
											.optString("CreateTime"), obj
											.optString("AvatarImg"), obj
											.optString("TrueName"), obj
											.optInt("BaId"), obj
											.optInt("ReplyCount"), obj
											.optInt("UserId"), obj
											.optString("ArtTitle"));
									bt.setPraiseCount(obj.optInt("PraiseCount"));
									bt.setPraised(obj.optBoolean("IsPraised"));

									JSONArray audioPaths = obj
											.optJSONArray("AudioUrlPaths");
									if (audioPaths != null) {
										List<AudioEntity> audios = new ArrayList<AudioEntity>();
										for (int j = 0; j < audioPaths.length(); j++) {
											AudioEntity ae = new AudioEntity();
											ae.setAudioName(audioPaths
													.optJSONObject(j)
													.optString("FileName"));
											ae.setAudioPath(audioPaths
													.optJSONObject(j)
													.optString("FilePath"));
											// PlaySecond feeds both the audio length and the play
											// seconds.
											ae.setAudioLength(audioPaths
													.optJSONObject(j)
													.optInt("PlaySecond"));
											ae.setPlaySecond(audioPaths
													.optJSONObject(j)
													.optInt("PlaySecond"));
											ae.setFileType(audioPaths
													.optJSONObject(j)
													.optInt("FileType"));
											ae.setFileId(audioPaths
													.optJSONObject(j)
													.optInt("FileId"));
											audios.add(ae);
										}
										bt.setAudioList(audios);
									}
									// The item is added before its images and replies are set. The
									// list holds the same object, so the later setters still
									// apply.
									babyList.add(bt);
									List<String> images = new ArrayList<String>();
									JSONArray imgPaths = obj
											.optJSONArray("ImgUrlPaths");
									for (int j = 0; imgPaths != null
											&& j < imgPaths.length(); j++) {
										String imgUrl = imgPaths.optString(j);
										if (!StringUtils.isBlank(imgUrl)) {
											// Relative paths get URLs.IMAGE_HTTP_PREFIX; for
											// example, "x.jpg" becomes IMAGE_HTTP_PREFIX +
											// "x.jpg". Anything starting with "http", https
											// included, is kept as is, and blank entries were
											// dropped above.
											if (!imgUrl.startsWith("http")) {
												imgUrl = URLs.IMAGE_HTTP_PREFIX
														+ imgUrl;
											}
											images.add(imgUrl);
										}
									}
									bt.setImageList(images);
									// getJSONArray throws when Reply has no List array, and the
									// catch below then fails the whole page, not just this item.
									JSONArray replies = obj.optJSONObject(
											"Reply").getJSONArray("List");
									List<Comment> listComments = new ArrayList<Comment>();
									for (int k = 0; k < replies.length(); k++) {
										JSONObject object = replies
												.getJSONObject(k);
										Comment comment = new Comment();
										comment.setUserId(object.optInt("Userid"));
										comment.setContent(object
												.optString("MessageContent"));
										comment.setId(object
												.optInt("ReplyMessageId"));
										comment.setAddTime(object
												.optString("ReplyTime"));
										comment.setTrueName(object
												.optString("UserName"));
										// Every reply built here is tagged with comment type 5.
										comment.setType(5);
										listComments.add(comment);
									}
									bt.setReplyList(listComments);
								}
								list.setCacheKey(strCacheKey);
								list.setList(babyList);
								message.obj = list;
								message.what = 269484032;
							} catch (JSONException e) {
								message.what = 269484033;
								e.printStackTrace();
							}

						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else if (response.has("Status")
								&& response.optInt("Status") == 201) {
							// A 201 status gets its own code with the server's Message, and a 400
							// reports failure with the Message. Any other status reports failure
							// with no obj.
							message.what = 285217025;
							message.obj = response.optString("Message");
						} else if (response.has("Status")
								&& response.optInt("Status") == 400) {
							message.what = 269484033;
							message.obj = response.optString("Message");
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}
				});
		if (!b) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

    /**
     * Loads one page of articles. The result is tagged with a per-page cache key, so pageIndex 3
     * gives "BabyTresureList_3".
     */
    public static void GetArtList(final AppContext appContext, final int pageIndex, final String classIds, String key, int pageSize,
                                  int isAward, int count, final Handler handler) {
        final String cacheKey = "BabyTresureList_" + pageIndex;
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams params = new RequestParams();
        params.put("AccessToken", getToken(appContext));
        params.put("pageIndex", pageIndex);
        // The server is always asked for 10 items per page.
        params.put("pageSize", 10);
        params.put("input", classIds);
        // The fifth argument carries the evaluation filter (-1 all, 0 not evaluated, 1 evaluated),
        // sent under the name the activity entries list uses.
        params.put("isEvaluate", pageSize);
        params.put("isAward", isAward);
        // The Message is obtained up front so that every callback, and the immediate-failure path
        // below, fills in and sends the same instance. Only one of those paths runs per call.
        final Message message = handler.obtainMessage();
        // A false return means the request was never started. The caller then gets what = 4352 at
        // once and no callback will fire.
        if (!mHttpClient.get(URLs.ARTLIST_GET, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int arg0, Header[] headers, JSONObject data) {
                // Parsing needs both Status 200 and a Data field. Any other Status is mapped to
                // its own what code, and 403, 201 and 400 also pass the server's Message text as
                // obj.
                if (data.has("Status") && data.optInt("Status") == 200 && data.has("Data")) {
                    JSONObject jsonData = data.optJSONObject("Data");
                    JSONArray jsonArticleArray = jsonData.optJSONArray("List");
                    BabyTresureList articleList = new BabyTresureList();
                    // This is stored before parsing, so it is kept even if parsing then fails.
                    ConfigUtil.saveUserKey("MainFragment_MAIN_COLLECTION", data.optString("Now"));
                    List<BabyTreasure> articles = new ArrayList<BabyTreasure>();
                    try {
                        // A missing List is treated as empty, and the caller still gets a list
                        // object with no articles.
                        for (int i = 0; (jsonArticleArray != null) && (i < jsonArticleArray.length()); i++) {

                            JSONObject jsonObject = jsonArticleArray.getJSONObject(i);

                            // The opt* getters never throw. Missing fields become "" or 0 instead.
                            BabyTreasure article = new BabyTreasure(jsonObject.optString("ArtContent"), jsonObject.optString("CreateTime"), jsonObject.optString("AvatarImg"), jsonObject.optString("TrueName"), jsonObject.optInt("BaId"), jsonObject.optInt("ReplyCount"), jsonObject.optInt("UserId"), jsonObject.optString("ArtTitle"), jsonObject.optString("ActivityId"), jsonObject.optInt("PageCount"));
                            article.setPraiseCount(jsonObject.optInt("PraiseCount"));
                            article.setIsAward(jsonObject.optInt("IsAward"));
                            article.setAvgEvaluateScore(jsonObject.optString("AvgEvaluateScore"));
                            article.setEvaluateAvgScore(jsonObject.optString("EvaluateScore"));
                            article.setPraised(jsonObject.optBoolean("IsPraised"));
                            article.setKindergartenName(jsonObject.optString("KindergartenName"));
                            // Stored as the decimal text of an int, so a missing ActivityStatus
                            // becomes "0".
                            article.setStatus(String.valueOf(jsonObject.optInt("ActivityStatus")));
                            article.setAssessor(jsonObject.optInt("IsAssessor"));
                            JSONArray audioList = jsonObject.optJSONArray("AudioUrlPaths");
                            // The audio list is only set when the field is present.
                            if (audioList != null) {
                                List<AudioEntity> mAudioList = new ArrayList<>();
                                for (int r = 0; r < audioList.length(); r++) {
                                    AudioEntity audio = new AudioEntity();
                                    audio.setAudioName(audioList.optJSONObject(r).optString("FileName"));
                                    audio.setAudioPath(audioList.optJSONObject(r).optString("FilePath"));
                                    // PlaySecond fills both the length and the play-second fields.
                                    audio.setAudioLength(audioList.optJSONObject(r).optInt("PlaySecond"));
                                    audio.setPlaySecond(audioList.optJSONObject(r).optInt("PlaySecond"));
                                    audio.setFileType(audioList.optJSONObject(r).optInt("FileType"));
                                    audio.setFileId(audioList.optJSONObject(r).optInt("FileId"));
                                    mAudioList.add(audio);
                                }
                                article.setAudioList(mAudioList);
                            }
                            // The article is added before its images and replies are set. Later
                            // setters act on the same object, so they still show up in the list.
                            articles.add(article);
                            List<String> imagesUrls = new ArrayList<String>();
                            JSONArray tmmpImags = jsonObject.optJSONArray("ImgUrlPaths");
                            for (int j = 0; (tmmpImags != null) && (j < tmmpImags.length()); j++) {
                                String tmepStr = tmmpImags.optString(j);
                                // Blank entries are dropped. Paths without an http scheme get the
                                // image prefix, so "a/b.jpg" becomes IMAGE_HTTP_PREFIX +
                                // "a/b.jpg".
                                if (!StringUtils.isBlank(tmepStr)) {
                                    if (!tmepStr.startsWith("http")) {
                                        tmepStr = URLs.IMAGE_HTTP_PREFIX + tmepStr;
                                    }
                                    imagesUrls.add(tmepStr);
                                }
                            }
                            article.setImageList(imagesUrls);
                            // 取评论列表
                            JSONObject tmpReply = jsonObject.optJSONObject("Reply");
                            // getJSONArray throws when "List" is absent. That fails the whole
                            // page, not just this article.
                            JSONArray replyComment = tmpReply.getJSONArray("List");
                            List<Comment> tmpCommentList = new ArrayList<Comment>();
                            for (int k = 0; k < replyComment.length(); k++) {
                                JSONObject tmpComment = replyComment.getJSONObject(k);
                                Comment c = new Comment();
                                c.setUserId(tmpComment.optInt("Userid"));
                                c.setContent(tmpComment.optString("MessageContent"));
                                c.setId(tmpComment.optInt("ReplyMessageId"));
                                c.setAddTime(tmpComment.optString("ReplyTime"));
                                c.setTrueName(tmpComment.optString("UserName"));
                                // Every reply parsed here gets type 5.
                                c.setType(5);
                                tmpCommentList.add(c);
                            }
                            article.setReplyList(tmpCommentList);
                        }
                        articleList.setCacheKey(cacheKey);
                        articleList.setList(articles);
                        message.obj = articleList;
                        message.what = 269484032;
                    } catch (JSONException e) {
                        message.what = 269484033;
                        e.printStackTrace();
                    }

                } else if (data.has("Status") && data.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = data.optString("Message");
                } else if (data.has("Status") && data.optInt("Status") == 201) {
                    message.what = 285217025;
                    message.obj = data.optString("Message");
                } else if (data.has("Status") && data.optInt("Status") == 400) {
                    message.what = 269484033;
                    message.obj = data.optString("Message");
                } else {
                    message.what = 269484033;
                }
                handler.sendMessage(message);
            }

            // All three failure overloads cover error bodies that are a JSON object, a JSON array
            // or plain text, and all of them send the same generic error code.
            @Override
            public void onFailure(int arg0, Header[] arg1, Throwable arg2,
                                  JSONObject arg3) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, Throwable arg2,
                                  JSONArray arg3) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2,
                                  Throwable arg3) {
                message.what = 269484033;
                handler.sendMessage(message);
            }
        })) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * Loads one page of articles for an activity. The response is bound to ActiveArtListBean and
     * each item is post-processed in place.
     */
    public static void GetActiveArtList(final AppContext appContext, final int pageIndex, final String classIds, String activityId, int isEvaluate,
                                        int isAward, final Handler handler) {
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams params = new RequestParams();
        params.put("AccessToken", getToken(appContext));
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 10);
        params.put("input", classIds);
        params.put("activityId", activityId);
        params.put("isEvaluate", isEvaluate);
        params.put("isAward", isAward);
        final Message message = handler.obtainMessage();
        if (!mHttpClient.get(URLs.ACTIVEARTLIST_GET, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int arg0, Header[] arg1, JSONObject data) {
                // Status 201 is accepted here as well as 200 when Data is present. So the 201
                // branch below only sees responses that have no Data.
                if (data.has("Status") && (data.optInt("Status") == 200 || data.optInt("Status") == 201) && data.has("Data")) {
                    ActiveArtListBean activeArtListBean = JsonUtil.json2Bean(data.toString(), ActiveArtListBean.class);
                    ActiveArtListBean.DataBean mData = activeArtListBean.getData();

                    ActiveArtListBean.DataBean.ActiveModelBean activeModel = mData.getActiveModel();

                    List<ActiveArtListBean.DataBean.ListBean> mList = mData.getList();

                    for (int i = 0; mList != null && i < mList.size(); i++) {
                        ActiveArtListBean.DataBean.ListBean listBean = mList.get(i);

                        // Each item gets a reference to the page's activity model so it can be
                        // used without the enclosing bean.
                        listBean.setmActiveModel(activeModel);
                        List<String> urls = listBean.getImgUrlPaths();
                        for (int k = 0; urls != null && k < urls.size(); k++) {
                            String iUrl = urls.get(k);
                            // Unlike GetArtList, blank entries are kept. Only relative paths are
                            // rewritten, and that happens in place.
                            if (!iUrl.startsWith("http")) {
                                iUrl = URLs.IMAGE_HTTP_PREFIX + iUrl;
                            }
                            urls.set(k, iUrl);
                        }
                        listBean.setImgUrlPaths(urls);
                        // The server sends IsPraised as an int, and only 1 counts as praised.
                        listBean.setPraised(listBean.getIsPraised() == 1);
                        mList.set(i, listBean);
                    }
                    mData.setList(mList);
                    activeArtListBean.setData(mData);
                    message.obj = activeArtListBean;
                    message.what = 269484032;
                } else if (data.has("Status") && data.optInt("Status") == 201) {
                    message.what = 285217025;
                    message.obj = data.optString("Message");
                } else if (data.has("Status") && data.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = data.optString("Message");
                } else if (data.has("Status") && data.optInt("Status") == 400) {
                    message.what = 269484033;
                    message.obj = data.optString("Message");
                } else {
                    message.what = 269484033;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, Throwable arg2,
                                  JSONObject arg3) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, Throwable arg2,
                                  JSONArray arg3) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2,
                                  Throwable arg3) {
                message.what = 269484033;
                handler.sendMessage(message);
            }
        })) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 推荐帖子到活动
     */
    public static void RecommendBbsToActivity(final AppContext appContext, int infoId, int infoType,
                                              ArrayList<String> AIds, final Handler handler) {
        // Recommends a post to one or more activities. A 200 status gives what = 285278481 with
        // the server's Message as obj.
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams params = new RequestParams();
        params.put("InfoId", infoId);
        params.put("InfoType", infoType);
        // Each id is added under the same "aids" key, so the request carries one value per id. An
        // empty list sends no aids at all.
        if (AIds.size() > 0) {
            for (int i = 0; i < AIds.size(); i++) {
                params.add("aids", AIds.get(i));
            }
        }
        params.put("AccessToken", getToken(appContext));
        final Message message = handler.obtainMessage();
        if (!mHttpClient.post(URLs.RECOMMENDBBSTOACTIVITY, params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int arg0, Header[] arg1, JSONObject data) {
                        if (data.has("Status") && data.optInt("Status") == 200) {
                            message.obj = data.optString("Message");
                            message.what = 285278481;
                        } else if (data.has("Status") && data.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = data.optString("Message");
                        } else {
                            // When the server gives no Message, a fixed local failure text is used
                            // so obj is never empty on this path.
                            if (data.has("Message")) {
                                message.obj = data.optString("Message");
                            } else {
                                message.obj = "推荐文章失败";
                            }
                            message.what = 17825809;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int arg0, Header[] arg1,
                                          Throwable arg2, JSONObject arg3) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int arg0, Header[] arg1,
                                          Throwable arg2, JSONArray arg3) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int arg0, Header[] arg1, String arg2,
                                          Throwable arg3) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }
                })) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 取消帖子参与活动
     */
    public static void RefuseShowInfoForActivity(final AppContext appContext, int infoId, int infoType,
                                                 String refuseReason, String activityId, final Handler handler) {

        // Withdraws a post from an activity and sends the reason. A 200 status gives what =
        // 285278465 with the server's Message as obj.
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams params = new RequestParams();
        params.put("InfoId", infoId);
        params.put("InfoType", infoType);
        params.put("RefuseReason", refuseReason);
        params.add("ActivityId", activityId);
        params.put("AccessToken", getToken(appContext));
        final Message message = handler.obtainMessage();
        if (!mHttpClient.post(URLs.REFUSESHOWINFOFORACTIVITY, params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int arg0, Header[] arg1, JSONObject data) {
                        if (data.has("Status") && data.optInt("Status") == 200) {
                            message.obj = data.optString("Message");
                            message.what = 285278465;
                        } else if (data.has("Status") && data.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = data.optString("Message");
                        } else {
                            // Falls back to a fixed local text so the caller always has something
                            // to show.
                            if (data.has("Message")) {
                                message.obj = data.optString("Message");
                            } else {
                                message.obj = "取消帖子参与活动失败";
                            }
                            message.what = 17829905;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int arg0, Header[] arg1,
                                          Throwable arg2, JSONObject arg3) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int arg0, Header[] arg1,
                                          Throwable arg2, JSONArray arg3) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int arg0, Header[] arg1, String arg2,
                                          Throwable arg3) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }
                })) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }
	/***
	 * 获取宝宝百宝屋详情数据
	 */
	public static void GetBabyTreasureDetail(final AppContext ac,int pageindex, int subjectId,
			String activityId, final Handler handler) {
		// The key uses only subjectId, so every page index and activityId for the same subject
		// share one key. For example, subjectId 42 gives "BabyTreasureDetail_42".
		final String cacheKey = "BabyTreasureDetail_" + subjectId;
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("Id", subjectId);//id
		params.put("pageindex", pageindex);//页码
		params.put("activityId",activityId);
		params.put("AccessToken",getToken(ac));
		// This one Message is filled in by whichever callback runs and sent from there. Each path
		// sets what, and obj where it has one, before sending.
		final Message message = handler.obtainMessage();
		// When get returns false, 4352 is sent at once instead of waiting for a response callback.
		if (!mHttpClient.get(URLs.BABY_TRESURE_DETAIL_HTTP, params,
				new JsonHttpResponseHandler() {
					public void onSuccess(int statusCode, Header[] headers,
							org.json.JSONObject response) {
						Debug.e("response", response.toString() + "");
						// Only Status 200 together with a Data key is parsed. 403 sends the
						// server's Message text, and everything else sends failure code 269484033.
						if (response.has("Status")
								&& response
										.optInt("Status") == 200
								&& response.has("Data")) {
							JSONObject dataJson = response.optJSONObject("Data");
							JSONObject artJson = dataJson.optJSONObject("art");
							try {
								// Author and content fields come from Data.art, while praise,
								// evaluation, share and tag flags come from Data itself. Keep each
								// key on the object it is read from.
								BabyTreasure treasure = new BabyTreasure(
										artJson.optString("ArtContent"),
										artJson.optString("CreateTime"),
										artJson.optString("AvatarImg"),
										artJson.optString("TrueName"),
										artJson.optInt("BaId"),
										artJson.optInt("UserId"),
										artJson.optString("ArtTitle"));
								treasure.setUserId(artJson.optInt("UserId"));
								JSONArray classNameJson = dataJson.optJSONArray("ClassNames");
								String classNames = "";
								// The class names are joined with commas. ["A","B"] first becomes
								// "A,B," and the trailing comma is then cut to give "A,B". A
								// missing or empty array leaves "".
								if(classNameJson != null){
									for(int i = 0;i < classNameJson.length();i++){
										classNames += classNameJson.get(i) + ",";
									}
								}
								//去除最后一个逗号
								if(classNames.length() > 0){
									classNames = classNames.substring(0, classNames.length() - 1);
								}
								treasure.setClassNames(classNames);
								treasure.setReceiverList(artJson.optString("ReceiverList"));
								treasure.setOriginType(artJson.optInt("OriginType"));
								CustomTableSaveBean customTableSaveBean = new CustomTableSaveBean();
								customTableSaveBean.setRecord(""+dataJson.optString("Record"));
								customTableSaveBean.setEvaluationRecordid(dataJson.optInt("EvaluationRecordid"));
								JSONArray babyEvaluationidArray = dataJson.optJSONArray("level");
								if(babyEvaluationidArray !=null){
									for(int i = 0 ;i < babyEvaluationidArray.length();i++){
										customTableSaveBean.setBabyEvaluationid(babyEvaluationidArray.optJSONObject(0).optInt("BabyEvaluationid"));
									}
								}
								treasure.setCustomTableSaveBean(customTableSaveBean);
								treasure.setKindergartenName(artJson.optString("KindergartenName"));
								//是否已点赞
								boolean isPraised = dataJson.optBoolean("IsPraised",false);
								treasure.setPraised(isPraised);
								treasure.setIsAward(artJson.optInt("IsAward"));
								treasure.setAvgEvaluateScore(artJson.optString("AvgEvaluateScore"));
								treasure.setEvaluateAvgScore(dataJson.optString("EvaluateScore"));
								treasure.setEvaluated(dataJson.optBoolean("IsEvaluated"));
								treasure.setAllowShare(dataJson.optBoolean("IsAllowShare"));
								treasure.setNewType(artJson.optBoolean("IsNewType"));
								treasure.setAllowEvaluate(dataJson.optBoolean("IsAllowEvaluate"));
								treasure.setPraiseCount(dataJson.optInt("PraiseCount"));
								treasure.setActivityId(dataJson.optString("ActivityId"));
								treasure.setAssessor(dataJson.optInt("IsAssessor"));
								// IsDigitalTraceSet is stored both on the treasure and on the tag
								// bean, which gets it even when DigitalTag is absent.
								treasure.setDigitalTraceSet(dataJson.optBoolean("IsDigitalTraceSet"));
								JSONObject digitalTagJson = dataJson.optJSONObject("DigitalTag");
								DigitalTagBean digitalTagBean = new DigitalTagBean();
								digitalTagBean.setIsDigitalTraceSet(dataJson.optBoolean("IsDigitalTraceSet"));
								if(digitalTagJson != null){
									 // The same Id value goes into both id and newId.
									 digitalTagBean.setId(digitalTagJson.optString("Id"));
									 digitalTagBean.setNewId(digitalTagJson.optString("Id"));
									 digitalTagBean.setName(digitalTagJson.optString("Name"));
									 digitalTagBean.setRelationId(digitalTagJson.optString("RelationId"));
								}
								treasure.setDigitalTag(digitalTagBean);
								JSONArray refuseRecordArray =  dataJson.optJSONArray("RefuseRecordList");
								List<RefuseRecordEntity> refuseRecordEntities = new ArrayList<RefuseRecordEntity>();
								// A missing array yields an empty list rather than null, so the
								// refuse, evaluate, award and reply lists are always set.
								for(int i=0; refuseRecordArray != null && i < refuseRecordArray.length(); i++) {
									JSONObject item = refuseRecordArray.getJSONObject(i);
									RefuseRecordEntity refuseRecordEntity = new RefuseRecordEntity();
									refuseRecordEntity.setRefuseReason(item.optString("RefuseReason"));
									refuseRecordEntity.setRefuseTime(item.optString("RefuseTime"));
									refuseRecordEntity.setRefuseActivityName(item.optString("RefuseActivityName"));
									refuseRecordEntity.setRefuseUserName(item.optString("RefuseUserName"));
									refuseRecordEntity.setRefuseAid(item.optString("RefuseAid"));
									refuseRecordEntity.setRefuseActivityStatus(item.optInt("RefuseActivityStatus"));
									refuseRecordEntity.setIsJoin(item.optInt("IsJoin"));
									refuseRecordEntities.add(refuseRecordEntity);
								}
								treasure.setRefuseRecordList(refuseRecordEntities);
								JSONArray evaluateList =  dataJson.optJSONArray("EvaluateList");
								List<EvaluateEntity> evaluateEntities = new ArrayList<EvaluateEntity>();
								for(int i=0; evaluateList != null && i < evaluateList.length(); i++) {
									JSONObject item = evaluateList.getJSONObject(i);
									EvaluateEntity evaluateEntity = new EvaluateEntity();
									evaluateEntity.setRemark(item.optString("Remark"));
									evaluateEntity.setCreateTime(item.optString("CreateTime"));
									evaluateEntity.setTrueName(item.optString("TrueName"));
									evaluateEntity.setUserId(item.optInt("UserId"));
									evaluateEntity.setScore(item.optInt("Score"));
									evaluateEntities.add(evaluateEntity);
								}
								treasure.setEvaluateList(evaluateEntities);
								//获奖情况
								JSONArray awardArray =  dataJson.optJSONArray("AwardList");
								List<AwardEntity> awardEntities = new ArrayList<AwardEntity>();
								for(int i=0; awardArray != null && i < awardArray.length(); i++) {
									JSONObject item = awardArray.getJSONObject(i);
									AwardEntity awardEntity = new AwardEntity();
									awardEntity.setAwardName(item.optString("AwardName"));
									awardEntity.setAwardNum(item.optString("AwardNum"));
									awardEntity.setAwardImageUrl(item.optString("PrizeImgUrl"));
									awardEntity.setActivityName(item.optString("ActiveName"));
									awardEntity.setAwardTime(item.optString("AwardTime"));
									awardEntities.add(awardEntity);
								}
								treasure.setAwardList(awardEntities);
								// 留言板明细信息
								JSONArray jsonArray = dataJson.optJSONObject("Reply").optJSONArray("List");
								treasure.setCommentCount(dataJson.optJSONObject("Reply").optInt("listCount"));
								// 留言板列表信息
								Comment mReplyComment = null;
								List<Comment> replyList = new ArrayList<Comment>();
								for (int i = 0; jsonArray != null
										&& i < jsonArray.length(); i++) {
									JSONObject obj = jsonArray.getJSONObject(i);
									mReplyComment = new Comment(
											obj.optString("ReplyTime"), 
											obj.optString("MessageContent"), 
											obj.optString("UserName"), 
											obj.optInt("Userid"), 
											obj.optInt("ReplyMessageId"));
									// Replies parsed here are tagged type 5, while the teacher
									// share list tags its replies 10.
									mReplyComment.setType(5);
									replyList.add(mReplyComment);
								}
								JSONArray audioJson = dataJson.optJSONArray("AudioUrlPaths");
								// The audio list and the attachment list are set only when their
								// arrays are present. Otherwise the treasure keeps whatever it
								// held before.
								if(audioJson != null ) {
									List<AudioEntity> audioList = new ArrayList<AudioEntity>();
									for(int i = 0;i < audioJson.length();i++){
										AudioEntity audio = new AudioEntity();
										audio.setAudioName(audioJson.optJSONObject(i).optString("FileName"));
										audio.setAudioPath(audioJson.optJSONObject(i).optString("FilePath"));
										// FilePath and PlaySecond are each written to two fields
										// of the audio entity.
										audio.setFilePath(audioJson.optJSONObject(i).optString("FilePath"));
										audio.setAudioLength(audioJson.optJSONObject(i).optInt("PlaySecond"));
										audio.setPlaySecond(audioJson.optJSONObject(i).optInt("PlaySecond"));
										audio.setFileId(audioJson.optJSONObject(i).optInt("FileId"));
										audio.setFileType(audioJson.optJSONObject(i).optInt("FileType"));
										audioList.add(audio);
									}
									treasure.setAudioList(audioList);
								}
								// 获取附件列表
								List<AttachFile> fileList = new ArrayList<AttachFile>();
								JSONArray  musicList = dataJson.optJSONArray("files");
								if (musicList != null) {
									for (int i = 0; i < musicList.length(); i++) {
										JSONObject tempObj = musicList
												.optJSONObject(i);
										fileList.add(new AttachFile(tempObj
												.optString("FileName"), tempObj
												.optString("FilePath")));
									}
									//设置附件列表
									treasure.list = fileList;
								}
								treasure.setReplyList(replyList);
								treasure.setCacheKey(cacheKey);
								message.obj = treasure;
								// 269484032 is the success code shared with GetActiveArtView and
								// getTeacherShareList. 269484033 is their shared failure code.
								message.what = 269484032;
							} catch (JSONException e) {
								message.what = 269484033;
								e.printStackTrace();
							}
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message") + "";
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}

					// The three onFailure overloads cover error bodies that are a JSON object, a
					// JSON array or a plain string. All of them send the same failure code.
					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

				}))

		{
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	
	/***
	 * 获取活动艺术报道
	 */
	public static void GetActiveArtView(final AppContext ac,int pageindex, int subjectId,
			String activityId, final Handler handler) {
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("Id", subjectId);//id
		params.put("pageindex", pageindex);//页码
		params.put("activityId",activityId);
		params.put("AccessToken",getToken(ac));
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.ACTIVEARTVIEW, params,
				new JsonHttpResponseHandler() {
					public void onSuccess(int statusCode, Header[] headers,
							org.json.JSONObject response) {
						Debug.e("response", response.toString() + "");
						if (response.has("Status")
								&& response
										.optInt("Status") == 200
								&& response.has("Data")) {
							// The whole response, not only Data, is mapped onto ActiveArtViewBean.
							ActiveArtViewBean fullInfo = JsonUtil.json2Bean(
									response.toString(), ActiveArtViewBean.class);
							// IsPraised 为 1 时表示已点赞
							fullInfo.getData().setPraised(fullInfo.getData().getIsPraised().intValue() == 1);
							message.obj = fullInfo;
							message.what = 269484032;
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message") + "";
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

				}))

		{
			message.what = 4352;
			handler.sendMessage(message);
		}
	
	}
	/**
	 * 获取调皮贴图标集合
	 * @param ac
	 * @param handler
	 */
	public static void GetNaughtyCircleMenuList(final AppContext ac,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("AccessToken",getToken(ac));
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.URL_NAUGHTY_CIRCLE_MENU, params,
				new JsonHttpResponseHandler() {
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (response.has("Status")
								&& response
										.optInt("Status") == 200
								&& response.has("Data")
								&& response.optJSONArray("Data").length() > 0) {
							try {
								JSONArray entityJson = response
										.optJSONArray("Data");
								List<NaughtyCircleMenu> mMenuLists = new ArrayList<NaughtyCircleMenu>();
								for (int i = 0; i < entityJson.length(); i++) {
									JSONObject item = entityJson
											.getJSONObject(i);
									NaughtyCircleMenu menu = new NaughtyCircleMenu();
									menu.setId(item.optInt("Id"));
									menu.setName(item.optString("Name"));
									menu.setOrder(item.optInt("Order"));
									menu.setIcon(item.optString("Icon"));
									menu.setName(item.optString("Name"));
									menu.setOrder(item.optInt("Order"));
									String urlIcon = URLs.IMAGE_HTTP_PREFIX;
									mMenuLists.add(menu);
								}
								message.obj = mMenuLists;
								// The menu list uses its own pair of codes, 269549568 for success
								// and 269549569 for failure, rather than the codes used by the
								// detail calls.
								message.what = 269549568;
							} catch (JSONException e) {
								message.what = 269549569;
								e.printStackTrace();
							}
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message") + "";
						} else {
							message.what = 269549569;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269549569;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269549569;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269549569;
						handler.sendMessage(message);
					}

				}))

		{
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	/**
	 * 获取老师分享列表
	 * 
	 * @param ac
	 * @param pageindex
	 * @param subjectId
	 * @param handler
	 */
	public static void getTeacherShareList(final AppContext ac,
			int pageindex, int subjectId, final Handler handler) {
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("pageIndex", pageindex);// 页码
		params.put("AccessToken", getToken(ac));
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.TEACHERSHARE, params,
				new JsonHttpResponseHandler() {
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						Debug.e("getTeacherShareListresponse", response.toString());
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							JSONObject itemObject = response
									.optJSONObject("Data");
							// A missing List in Data gives an empty list that is still sent as
							// success.
							JSONArray itemArray = itemObject.optJSONArray("List");
							NaughtyCircleList fullInfo = new NaughtyCircleList();
							try {
								List<NaughtyCircle> list = new ArrayList<NaughtyCircle>();
								for (int i = 0; itemArray != null
										&& i < itemArray.length(); i++) {
									JSONObject obj = itemArray.getJSONObject(i);
									NaughtyCircle circle = new NaughtyCircle();
									
									// Item fields are read with getInt and getString, so one
									// missing or mistyped field in any item throws JSONException.
									// That fails the whole page with 269484033 instead of skipping
									// the item.
									circle.setSharerId(obj.getInt("SharerId"));
									circle.setBirthDay(obj.getString("BirthDay"));
									circle.setSharerName(obj.getString("SharerName"));
									circle.setId(obj.getInt("Id"));
									circle.setDocType(obj.getInt("DocType"));
									circle.setDocId(obj.getInt("DocId"));
									circle.setKindergartenName(obj.getString("KindergartenName"));
									circle.setCreateTime( obj.getString("CreateTime"));
									circle.setLaudFrequency(obj.getInt("LaudFrequency"));
									// LaudFrequency fills both the laud frequency and the praise
									// count.
									circle.setPraiseCount(obj.getInt("LaudFrequency"));
									circle.setDiscussFrequency(obj.getInt("DiscussFrequency"));
									circle.setShareType(obj.getInt("ShareType"));
									circle.setIsLaud(obj.getInt("IsLaud"));
									//判断是否点赞
									if(obj.getInt("IsLaud") == 1){
										circle.setPraised(true);
									}else if(obj.getInt("IsLaud") == 0){
										circle.setPraised(false);
									}
									// These three fields default to "" when absent, unlike the
									// strict reads above.
									circle.setFromContent(obj.optString("FromContent",""));
									circle.setFromImgUrl(obj.optString("FromImgUrl",""));
									circle.setJumpUrl(obj.optString("JumpUrl",""));
									
									
									// BabyAtHome is required, since getJSONObject throws when it
									// is missing. FromType alone defaults to 0.
									JSONObject babyAthome = obj
											.getJSONObject("BabyAtHome");
									NaughtyCircleBody body = new NaughtyCircleBody();

									body.setFromType(babyAthome.optInt("FromType",0));
									body.setAge(babyAthome.getInt("Age"));
									body.setAvatarImg(babyAthome.getString("AvatarImg"));
									body.setBabyQuotations(babyAthome.getString("BabyQuotations"));
									body.setWeather(babyAthome.getInt("Weather"));
									body.setParent(babyAthome.getInt("Parent"));
									body.setReplies(babyAthome.getInt("Replies"));
									body.setTrueName(babyAthome.getString("TrueName"));
									circle.setNaughtyCircleBody(body);

									circle.setTagId(obj.optInt("TagId"));//标签
									circle.setTagName(obj.optString("TagName"));//标签
									
									JSONArray audioJson = obj.optJSONArray("AudioUrlPaths");
									if(audioJson != null ) {
										List<AudioEntity> audioList = new ArrayList<AudioEntity>();
										for(int j = 0;j < audioJson.length();j++){
											AudioEntity audio = new AudioEntity();
											audio.setAudioName(audioJson.optJSONObject(j).optString("FileName"));
											audio.setAudioPath(audioJson.optJSONObject(j).optString("FilePath"));
											audio.setAudioLength(audioJson.optJSONObject(j).optInt("PlaySecond"));
											audio.setFileType(audioJson.optJSONObject(j).optInt("FileType"));
											audio.setFileId(audioJson.optJSONObject(j).optInt("FileId"));
											audioList.add(audio);
										}
										circle.setAudioList(audioList);
									}
									// 获取图片地址
									List<String> imgList = new ArrayList<String>();
									JSONArray imagelist = obj.optJSONArray("ImgUrls");
									for (int j = 0; imagelist != null
											&& j < imagelist.length(); j++) {
										String imgUrl = imagelist.optString(j);
										if (!StringUtils.isBlank(imgUrl)) {
											if(!imgUrl.startsWith("http")){
												imgUrl = URLs.IMAGE_HTTP_PREFIX+imgUrl;
											}
											imgList.add(imgUrl);
										}
									}
									circle.setImgUrls(imgList);

									// Replys must carry a List array. getJSONArray throws when it
									// is missing, which fails the whole page.
									JSONArray replyArray = obj.optJSONObject("Replys")
											.getJSONArray("List");
									Comment replyComment = null;
									List<Comment> replyList = new ArrayList<Comment>();
									for (int x = 0; x < replyArray.length(); x++) {
										JSONObject replyObj = replyArray
												.getJSONObject(x);
										replyComment = new Comment();
										replyComment.setUserId(replyObj
												.optInt("Userid"));
										replyComment.setContent(replyObj
												.optString("MessageContent"));
										replyComment.setId(replyObj
												.optInt("ReplyMessageId"));
										replyComment.setAddTime(replyObj
												.optString("ReplyTime"));
										replyComment.setTrueName(replyObj
												.optString("UserName"));
										replyComment.setType(10);
										replyList.add(replyComment);
									}
									// The comment count is the server's listCount, not the number
									// of replies parsed into replyList.
									circle.setCommentCount(obj.optJSONObject("Replys").optInt("listCount"));
									circle.setReplyList(replyList);
									list.add(circle);
								}
								fullInfo.setList(list);

								message.obj = fullInfo;
								message.what = 269484032;
							} catch (JSONException e) {
								message.what = 269484033;
								e.printStackTrace();
							}

						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message") + "";
						} else {
							// Only this method passes the server Message along with the generic
							// failure code. Here obj may be empty when the response has no
							// Message.
							message.obj = response.optString("Message");
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

				}))

		{
			message.what = 4352;
			handler.sendMessage(message);
		}
		
	
	}
	
	/**
	 * 
	 * @param context 上下文对象
	 * @param pageIndex 页码
	 * @param type 类型
	 * @param handler 接口返回数据处理
	 */
	public static void getNaughtyCircleList(AppContext context,int pageIndex
			,int type,Handler handler){
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("type", type);
		params.put("pageIndex", pageIndex);
		params.put("AccessToken", getToken(context));
		// One Message serves the whole request and exactly one path sends it, because a Message
		// may be sent only once.
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.URL_Naughty_Circle_List,params, new JsonHttpResponseHandler(){
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,JSONObject resp) {
				// The success path needs both Status 200 and a Data key. A response without Status
				// ends in the generic error code.
				if(resp.has("Status") && resp.optInt("Status") == 200 && resp.has("Data")){
					JSONArray jArray = resp.optJSONObject("Data")
							.optJSONArray("List");
					
					NaughtyCircleList mNaughtyCircleList = new NaughtyCircleList();
					List<NaughtyCircle> list = new ArrayList<NaughtyCircle>();
					
					// A JSONException on any required field, such as a missing Id or BabyAtHome,
					// fails the whole page and sends 269484033 with a null obj. No partial list is
					// delivered.
					try {
						// A missing List under Data yields an empty list, still sent as success.
						for(int i = 0;jArray!=null && i < jArray.length(); i++){
							JSONObject mJsonObject = jArray.getJSONObject(i);
							NaughtyCircle mNaughtyCircle = new NaughtyCircle();
							mNaughtyCircle.setSharerId(mJsonObject.getInt("SharerId"));
							mNaughtyCircle.setBirthDay(mJsonObject.getString("BirthDay"));
							
							mNaughtyCircle.setSharerName(mJsonObject.getString("SharerName"));
							mNaughtyCircle.setId(mJsonObject.getInt("Id"));
							mNaughtyCircle.setDocType(mJsonObject.getInt("DocType"));
							mNaughtyCircle.setDocId(mJsonObject.getInt("DocId"));
							mNaughtyCircle.setKindergartenName(mJsonObject.getString("KindergartenName"));
							mNaughtyCircle.setCreateTime(mJsonObject.getString("CreateTime"));
							mNaughtyCircle.setLaudFrequency(mJsonObject.getInt("LaudFrequency"));
							// The praise count reuses LaudFrequency, so it always equals the laud
							// frequency.
							mNaughtyCircle.setPraiseCount(mJsonObject.getInt("LaudFrequency"));
							mNaughtyCircle.setDiscussFrequency(mJsonObject.getInt("DiscussFrequency"));
							mNaughtyCircle.setShareType(mJsonObject.getInt("ShareType"));
							mNaughtyCircle.setIsLaud(mJsonObject.getInt("IsLaud"));
							// An IsLaud other than 1 or 0 leaves praised untouched.
							if(mJsonObject.getInt("IsLaud") == 1){
								mNaughtyCircle.setPraised(true);
							}else if(mJsonObject.getInt("IsLaud") == 0){
								mNaughtyCircle.setPraised(false);
							}
							mNaughtyCircle.setFromContent(mJsonObject.optString("FromContent", ""));
							mNaughtyCircle.setFromImgUrl(mJsonObject.optString("FromImgUrl", ""));
							mNaughtyCircle.setJumpUrl(mJsonObject.optString("JumpUrl", ""));
							
							JSONObject babyAtHome = mJsonObject.getJSONObject("BabyAtHome");
							NaughtyCircleBody mNaughtyCircleBody = new NaughtyCircleBody();
							mNaughtyCircleBody.setFromType(babyAtHome.optInt("FromType", 0));
							mNaughtyCircleBody.setAge(babyAtHome.getInt("Age"));
							mNaughtyCircleBody.setAvatarImg(babyAtHome.getString("AvatarImg"));
							mNaughtyCircleBody.setBabyQuotations(babyAtHome.getString("BabyQuotations"));
							mNaughtyCircleBody.setWeather(babyAtHome.getInt("Weather"));
							mNaughtyCircleBody.setParent(babyAtHome.getInt("Parent"));
							mNaughtyCircleBody.setReplies(babyAtHome.getInt("Replies"));
							mNaughtyCircleBody.setTrueName(babyAtHome.getString("TrueName"));
							mNaughtyCircle.setNaughtyCircleBody(mNaughtyCircleBody);
							
							//获取标签数据
							mNaughtyCircle.setTagId(mJsonObject.optInt("TagId"));
							mNaughtyCircle.setTagName(mJsonObject.optString("TagName"));
							
							JSONArray audioPathArry=mJsonObject.optJSONArray("AudioUrlPaths");
							// The audio list is set only when AudioUrlPaths is present, while
							// ImgUrls below always gets a list, possibly empty.
							if (audioPathArry!=null) {
								List<AudioEntity> listAudio=new ArrayList<AudioEntity>();
								for(int j=0;j<audioPathArry.length();j++){
									AudioEntity audioEntity=new AudioEntity();
									audioEntity.setAudioName(audioPathArry.optJSONObject(j).optString("FileName"));
									audioEntity.setAudioPath(audioPathArry.optJSONObject(j).optString("FilePath"));
									audioEntity.setAudioLength(audioPathArry.optJSONObject(j).optInt("PlaySecond"));
									audioEntity.setFileType(audioPathArry.optJSONObject(j).optInt("FileType"));
									audioEntity.setFileId(audioPathArry.optJSONObject(j).optInt("FileId"));
									listAudio.add(audioEntity);
								}
								mNaughtyCircle.setAudioList(listAudio);
							}
							
							List<String> mStrings = new ArrayList<String>();
							JSONArray jsonArray = mJsonObject.optJSONArray("ImgUrls");
							for(int j = 0; jsonArray != null && j < jsonArray.length(); j++){
								String imgUrl = jsonArray.optString(j);
								// Blank entries are dropped. A relative path gets the image
								// prefix, so "a/b.jpg" becomes IMAGE_HTTP_PREFIX + "a/b.jpg".
								// Anything starting with "http", including "https", is kept as is.
								if (!StringUtils.isBlank(imgUrl)) {
									if (!imgUrl.startsWith("http")) {
										imgUrl = URLs.IMAGE_HTTP_PREFIX + imgUrl;
									}
									mStrings.add(imgUrl);
								}
							}
							
							mNaughtyCircle.setImgUrls(mStrings);
							
							// A missing List under Replys throws JSONException, so every entry
							// must carry a reply list, even an empty one.
							JSONArray replyArray = mJsonObject.optJSONObject("Replys").getJSONArray("List");
							List<Comment> mComments = new ArrayList<Comment>();
							for(int k = 0;k < replyArray.length(); k++){
								JSONObject replyObject = replyArray.getJSONObject(k);
								Comment mComment = new Comment();
								mComment.setUserId(replyObject.optInt("Userid"));
								mComment.setContent(replyObject.optString("MessageContent"));
								mComment.setId(replyObject.optInt("ReplyMessageId"));
								mComment.setAddTime(replyObject.optString("ReplyTime"));
								mComment.setTrueName(replyObject.optString("UserName"));
								mComment.setType(10);
								mComments.add(mComment);
							}
							// The count comes from listCount, not from the number of replies
							// parsed above, so the two can differ.
							mNaughtyCircle.setCommentCount(mJsonObject.optJSONObject("Replys").optInt("listCount"));
							mNaughtyCircle.setReplyList(mComments);
							list.add(mNaughtyCircle);
						}
						mNaughtyCircleList.setList(list);
						message.obj = mNaughtyCircleList;
						message.what = 269484032;
						
					} catch (JSONException e) {
						message.what = 269484033;
						e.printStackTrace();
					}
				}else if(resp.has("Status") && resp.optInt("Status") == 403){
					message.what = 269553936;
					message.obj = resp.optString("Message"); 
				}else {
					message.what = 269484033;
				}
				handler.sendMessage(message);
			}
			
			// Every transport or parse failure maps to 269484033 with no obj, whatever the payload
			// type.
			@Override
			public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONArray errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,String string, Throwable throwable) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		})){
			// When get() returns false the 4352 result is sent at once, with no obj.
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 
	 * @param context 上下文
	 * @param pageIndex 页码
	 * @param tagid 分类id
	 * @param input 搜索内容，可为空
	 * @param handler 接口返回数据处理
	 */
	public static void getNaughtyCircleHorizontalList(AppContext context,int pageIndex
			,int tagid,String input,Handler handler){
		// With pageIndex 2 and tagid 5 the key is "NaughtyCircleList_2tagid_5". The search input
		// is not part of it, so different searches on the same page and tag share one key.
		final String cacheKey = "NaughtyCircleList_" + pageIndex + "tagid_" + tagid;
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("tagid", tagid);
		params.put("pageIndex", pageIndex);
		// The input parameter is sent only when non-null and non-empty.
		if(input != null && !input.equals("")){
			params.put("input", input);
		}
		params.put("AccessToken", getToken(context));
		final Message message = handler.obtainMessage();
		// Same endpoint as getNaughtyCircleList, told apart by tagid and input instead of type.
		if (!mHttpClient.get(URLs.URL_Naughty_Circle_List,params, new JsonHttpResponseHandler(){
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,JSONObject resp) {
				if(resp.has("Status") && resp.optInt("Status") == 200 && resp.has("Data")){
					JSONArray jArray = resp.optJSONObject("Data")
							.optJSONArray("List");
					
					NaughtyCircleList mNaughtyCircleList = new NaughtyCircleList();
					List<NaughtyCircle> list = new ArrayList<NaughtyCircle>();
					
					try {
						for(int i = 0;jArray!=null && i < jArray.length(); i++){
							JSONObject mJsonObject = jArray.getJSONObject(i);
							NaughtyCircle mNaughtyCircle = new NaughtyCircle();
							mNaughtyCircle.setSharerId(mJsonObject.getInt("SharerId"));
							mNaughtyCircle.setBirthDay(mJsonObject.getString("BirthDay"));
							
							mNaughtyCircle.setSharerName(mJsonObject.getString("SharerName"));
							mNaughtyCircle.setId(mJsonObject.getInt("Id"));
							// Unlike getNaughtyCircleList, DocType is not read here.
							mNaughtyCircle.setDocId(mJsonObject.getInt("DocId"));
							mNaughtyCircle.setKindergartenName(mJsonObject.getString("KindergartenName"));
							mNaughtyCircle.setCreateTime(mJsonObject.getString("CreateTime"));
							mNaughtyCircle.setLaudFrequency(mJsonObject.getInt("LaudFrequency"));
							mNaughtyCircle.setDiscussFrequency(mJsonObject.getInt("DiscussFrequency"));
							mNaughtyCircle.setPraiseCount(mJsonObject.getInt("LaudFrequency"));
							mNaughtyCircle.setShareType(mJsonObject.getInt("ShareType"));
							mNaughtyCircle.setIsLaud(mJsonObject.getInt("IsLaud"));
							if(mJsonObject.getInt("IsLaud") == 1){
								mNaughtyCircle.setPraised(true);
							}else if(mJsonObject.getInt("IsLaud") == 0){
								mNaughtyCircle.setPraised(false);
							}
							mNaughtyCircle.setFromContent(mJsonObject.optString("FromContent", ""));
							mNaughtyCircle.setFromImgUrl(mJsonObject.optString("FromImgUrl", ""));
							mNaughtyCircle.setJumpUrl(mJsonObject.optString("JumpUrl", ""));
							
							mNaughtyCircle.setTagId(mJsonObject.optInt("TagId"));
							mNaughtyCircle.setTagName(mJsonObject.optString("TagName"));
							
							JSONArray audioPathArry=mJsonObject.optJSONArray("AudioUrlPaths");
							if (audioPathArry!=null) {
								List<AudioEntity> listAudio=new ArrayList<AudioEntity>();
								for(int j=0;j<audioPathArry.length();j++){
									AudioEntity audioEntity=new AudioEntity();
									audioEntity.setAudioName(audioPathArry.optJSONObject(j).optString("FileName"));
									audioEntity.setAudioPath(audioPathArry.optJSONObject(j).optString("FilePath"));
									audioEntity.setAudioLength(audioPathArry.optJSONObject(j).optInt("PlaySecond"));
									audioEntity.setFileType(audioPathArry.optJSONObject(j).optInt("FileType"));
									audioEntity.setFileId(audioPathArry.optJSONObject(j).optInt("FileId"));
									listAudio.add(audioEntity);
								}
								mNaughtyCircle.setAudioList(listAudio);
							}
							
							
							
							JSONObject babyAtHome = mJsonObject.getJSONObject("BabyAtHome");
							NaughtyCircleBody mNaughtyCircleBody = new NaughtyCircleBody();
							mNaughtyCircleBody.setFromType(babyAtHome.optInt("FromType", 0));
							mNaughtyCircleBody.setAge(babyAtHome.getInt("Age"));
							mNaughtyCircleBody.setAvatarImg(babyAtHome.getString("AvatarImg"));
							mNaughtyCircleBody.setBabyQuotations(babyAtHome.getString("BabyQuotations"));
							mNaughtyCircleBody.setReplies(babyAtHome.getInt("Replies"));
							mNaughtyCircleBody.setWeather(babyAtHome.getInt("Weather"));
							mNaughtyCircleBody.setParent(babyAtHome.getInt("Parent"));
							mNaughtyCircleBody.setTrueName(babyAtHome.getString("TrueName"));
							mNaughtyCircle.setNaughtyCircleBody(mNaughtyCircleBody);
							
							List<String> mStrings = new ArrayList<String>();
							JSONArray jsonArray = mJsonObject.optJSONArray("ImgUrls");
							for(int j = 0; jsonArray != null && j < jsonArray.length(); j++){
								String imgUrl = jsonArray.optString(j);
								if (!StringUtils.isBlank(imgUrl)) {
									if (!imgUrl.startsWith("http")) {
										imgUrl = URLs.IMAGE_HTTP_PREFIX + imgUrl;
									}
									mStrings.add(imgUrl);
								}
							}
							mNaughtyCircle.setImgUrls(mStrings);
							
							JSONArray replyArray = mJsonObject.optJSONObject("Replys").getJSONArray("List");
							List<Comment> mComments = new ArrayList<Comment>();
							for(int k = 0;k < replyArray.length(); k++){
								JSONObject replyObject = replyArray.getJSONObject(k);
								Comment mComment = new Comment();
								mComment.setUserId(replyObject.optInt("Userid"));
								mComment.setContent(replyObject.optString("MessageContent"));
								mComment.setId(replyObject.optInt("ReplyMessageId"));
								mComment.setAddTime(replyObject.optString("ReplyTime"));
								mComment.setTrueName(replyObject.optString("UserName"));
								mComment.setType(10);
								mComments.add(mComment);
							}
							mNaughtyCircle.setCommentCount(mJsonObject.optJSONObject("Replys").optInt("listCount"));
							mNaughtyCircle.setReplyList(mComments);
							list.add(mNaughtyCircle);
						}
						
						// The cache key is attached only on success, so the receiver can store the
						// page under it.
						mNaughtyCircleList.setCacheKey(cacheKey);
						mNaughtyCircleList.setList(list);
						message.obj = mNaughtyCircleList;
						message.what = 269484032;
						
					} catch (JSONException e) {
						message.what = 269484033;
						e.printStackTrace();
					}
				}else if(resp.has("Status") && resp.optInt("Status") == 403){
					message.what = 269553936;
					message.obj = resp.optString("Message"); 
				}else if(resp.has("Status") && resp.optInt("Status") == 201 && resp.has("Data")){
					message.what = 285217025;
				}else{
					message.what = 269484033;
					message.obj = resp.optString("Message"); 
				}
				
				handler.sendMessage(message);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONArray errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,String string, Throwable throwable) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		})){
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	// 获取育儿感受详情及回复列表
	public static void GetNaughtyCircleDetail(AppContext appContext,
			int pageIndex, int id, final Handler handler) {
		// The key depends only on the share id, so every reply page of one share uses the same
		// key. For example, id 57 with any pageIndex gives "NaughtyCircleDetail_57".
		final String cacheKey = "NaughtyCircleDetail_" + id;
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("Id", id);
		params.put("pageIndex", pageIndex);
		params.put("AccessToken", getToken(appContext));
		// One Message serves the whole request. Exactly one callback fills it in and sends it, or
		// the immediate branch below does if the request never starts.
		final Message msg = handler.obtainMessage();
		// A false return means no request was started and no callback will fire, so the message is
		// sent here with its own code.
		if (!mHttpClient.get(URLs.URL_NAUGHTY_CIRCLE_DETAIL, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int arg0, Header[] arg1,
							JSONObject jsonObject) {
						if (jsonObject.has("Status")
								&& jsonObject.optInt("Status") == 200
								&& jsonObject.has("Data")) {
							try {
								JSONObject data = jsonObject.optJSONObject("Data");
								JSONObject babyShare = data.optJSONObject("babyshare");
								NaughtyCircle circle = new NaughtyCircle();
								circle.setTagId(data.optInt("TagId"));
								circle.setTagName(data.optString("TagName"));
								circle.setMenuId(data.optInt("MenuId"));
								circle.setMenuTitle(data.optString("MenuTitle"));
								JSONArray audioArray = data.optJSONArray("AudioUrlPaths");
								JSONArray tagIdArray = data.optJSONArray("TagIds");
								JSONArray tagNameArray = data.optJSONArray("TagNames");
								if (tagIdArray != null) {
									List<Integer> tagIds = new ArrayList<Integer>();
									for (int i = 0; i < tagIdArray.length(); i++) {
										tagIds.add(Integer.valueOf(tagIdArray.optInt(i)));
									}
									circle.setTagIds(tagIds);
								}
								if (tagNameArray != null) {
									List<String> tagNames = new ArrayList<String>();
									for (int i = 0; i < tagNameArray.length(); i++) {
										tagNames.add(tagNameArray.optString(i));
									}
									circle.setTagNames(tagNames);
								}
								if (audioArray != null) {
									List<AudioEntity> audioList = new ArrayList<AudioEntity>();
									for (int i = 0; i < audioArray.length(); i++) {
										AudioEntity audioEntity = new AudioEntity();
										audioEntity.setAudioName(audioArray.optJSONObject(i).optString("FileName"));
										audioEntity.setAudioPath(audioArray.optJSONObject(i).optString("FilePath"));
										audioEntity.setAudioLength(audioArray.optJSONObject(i).optInt("PlaySecond"));
										audioEntity.setFileId(audioArray.optJSONObject(i).optInt("FileId"));
										audioEntity.setFileType(audioArray.optJSONObject(i).optInt("FileType"));
										audioList.add(audioEntity);
									}
									circle.setAudioList(audioList);
								}
								// 自定义跟踪表的数据
								CustomTableSaveBean customTableSaveBean = new CustomTableSaveBean();
								customTableSaveBean.setRecord("" + data.optString("Record"));
								JSONArray levelArray = data.optJSONArray("level");
								if (levelArray != null) {
									for (int i = 0; i < levelArray.length(); i++) {
										customTableSaveBean.setBabyEvaluationid(levelArray.optJSONObject(0).optInt("BabyEvaluationid"));
									}
								}
								circle.setCustomTableSaveBean(customTableSaveBean);
								// 电子分析跟踪的数据
								circle.setDigitalTraceSet(data.optBoolean("IsDigitalTraceSet"));
								JSONObject digitalTag = data.optJSONObject("DigitalTag");
								DigitalTagBean digitalTagBean = new DigitalTagBean();
								digitalTagBean.setIsDigitalTraceSet(data.optBoolean("IsDigitalTraceSet"));
								if (digitalTag != null) {
									digitalTagBean.setId(digitalTag.optString("Id"));
									// Id goes into both Id and NewId, so an untouched tag posts
									// the same value as DigitalTraceTagId and
									// CurrentDigitalTraceTagId. Only an edit to NewId makes them
									// differ.
									digitalTagBean.setNewId(digitalTag.optString("Id"));
									digitalTagBean.setName(digitalTag.optString("Name"));
									digitalTagBean.setRelationId(digitalTag.optString("RelationId"));
								}
								circle.setDigitalTag(digitalTagBean);
								// The babyshare fields give the default 0 or "" when a key is
								// absent, because optInt and optString are used.
								circle.setFromType(babyShare.optInt("FromType", 0));
								circle.setFromContent(babyShare.optString("FromContent", ""));
								circle.setFromImgUrl(babyShare.optString("FromImgUrl", ""));
								circle.setJumpUrl(babyShare.optString("JumpUrl", ""));
								circle.setDocId(babyShare.optInt("DocId"));
								circle.setId(babyShare.optInt("Id"));
								circle.setShareType(babyShare.optInt("ShareType"));
								circle.setDocType(babyShare.optInt("DocType"));
								// From here, get* calls throw JSONException when a key is missing.
								// The catch turns that into the failure code. The opt* calls above
								// fall back to defaults instead.
								circle.setSharerId(babyShare.getInt("SharerId"));
								circle.setBirthDay(babyShare.getString("BirthDay"));
								circle.setSharerName(babyShare.getString("SharerName"));
								circle.setKindergartenName(babyShare.getString("KindergartenName"));
								circle.setCreateTime(babyShare.getString("CreateTime"));
								circle.setLaudFrequency(babyShare.getInt("LaudFrequency"));
								circle.setDiscussFrequency(babyShare.getInt("DiscussFrequency"));
								// The praise count is filled from LaudFrequency, the same field as
								// the laud frequency.
								circle.setPraiseCount(babyShare.getInt("LaudFrequency"));
								circle.setIsLaud(babyShare.getInt("IsLaud"));
								// Any IsLaud value other than 0 or 1 leaves the praised flag at
								// the bean's default.
								if (babyShare.getInt("IsLaud") == 1) {
									circle.setPraised(true);
								} else if (babyShare.getInt("IsLaud") == 0) {
									circle.setPraised(false);
								}
								circle.setTagId(data.optInt("TagId"));
								circle.setTagName(data.optString("TagName"));
								NaughtyCircleBody body = new NaughtyCircleBody();
								JSONObject bah = data.getJSONObject("bah");
								body.setWeather(bah.optInt("Weather"));
								body.setAge(bah.optInt("Age"));
								body.setParent(bah.optInt("Parent"));
								body.setTrueName(bah.optString("TrueName"));
								body.setUserId(bah.optInt("UserId"));
								body.setBabyQuotations(bah.optString("BabyQuotations"));
								body.setReplies(bah.optInt("Replies"));
								body.setAvatarImg(bah.optString("AvatarImg"));
								body.setCreateTime(bah.optString("CreateTime"));
								body.setOriginType(bah.optInt("OriginType"));
								circle.setNaughtyCircleBody(body);
								List<String> imgUrls = new ArrayList<String>();
								JSONArray imgArray = babyShare.optJSONArray("ImgUrls");
								for (int j = 0; imgArray != null
										&& j < imgArray.length(); j++) {
									String url = imgArray.optString(j);
									if (!StringUtils.isBlank(url)) {
										// Relative paths get the image host prefix, while anything
										// starting with "http" is kept. For example, "a/b.jpg"
										// becomes IMAGE_HTTP_PREFIX + "a/b.jpg". Blank entries are
										// dropped.
										if (!url.startsWith("http")) {
											url = URLs.IMAGE_HTTP_PREFIX + url;
										}
										imgUrls.add(url);
									}
								}
								circle.setImgUrls(imgUrls);
								List<AttachFile> attachFiles = new ArrayList<AttachFile>();
								JSONArray fileArray = data.optJSONArray("files");
								if (fileArray != null) {
									for (int j = 0; j < fileArray.length(); j++) {
										JSONObject file = fileArray.optJSONObject(j);
										attachFiles.add(new AttachFile(file.optString("FileName"), file.optString("FilePath")));
									}
									// The attachment list is assigned only when "files" is
									// present. Otherwise circle.list keeps its initial value.
									circle.list = attachFiles;
								}
								// A missing "List" array throws here and sends the whole detail as
								// the failure code, even though the share itself parsed.
								JSONArray replyArray = data.optJSONObject("Reply").getJSONArray("List");
								List<Comment> replyList = new ArrayList<Comment>();
								for (int i = 0; i < replyArray.length(); i++) {
									JSONObject reply = replyArray.getJSONObject(i);
									Comment comment = new Comment();
									comment.setUserId(reply.optInt("Userid"));
									comment.setContent(reply.optString("MessageContent"));
									comment.setId(reply.optInt("ReplyMessageId"));
									comment.setAddTime(reply.optString("ReplyTime"));
									comment.setTrueName(reply.optString("UserName"));
									// Every reply is tagged with type 10 so consumers can tell
									// these comments from other kinds.
									comment.setType(10);
									replyList.add(comment);
								}
								circle.setCommentCount(data.optJSONObject("Reply").optInt("listCount"));
								circle.setReplyList(replyList);
								circle.setCacheKey(cacheKey);
								msg.obj = circle;
								msg.what = 269484032;
							} catch (JSONException e) {
								msg.what = 269484033;
								e.printStackTrace();
							}
						} else if (jsonObject.has("Status")
								&& jsonObject.optInt("Status") == 403) {
							// For 403, the server's Message text becomes msg.obj so the handler
							// can show it.
							msg.what = 269553936;
							msg.obj = jsonObject.optString("Message");
						} else {
							msg.what = 269484033;
						}
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							String arg2, Throwable arg3) {
						msg.what = 269484033;
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable arg2, JSONArray arg3) {
						msg.what = 269484033;
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable e, JSONObject errorResponse) {
						msg.what = 269484033;
						handler.sendMessage(msg);
					}
				})) {
			msg.what = 4352;
			handler.sendMessage(msg);
		}
	}

	// 发表育儿感受
	public static void postNaughtyCircleRecord(final AppContext appContext,
			final String quotations, int parent, int weather,
			boolean isshareforfriend, int sharetype, List<Integer> tagList,
			List<File> fileList, int newTagId,
			List<Map<String, String>> audioData,
			CustomTableSaveBean customTableSaveBean,
			DigitalTagBean digitalTagBean,
			Handler handler) {

		final String actionUrl = URLs.URL_NAUGHTY_CIRCLE_PUBLISH;
		// 设置编码类型
		Charset chars = Charset.forName("utf-8");

		Message msg = handler.obtainMessage();
		HttpPost post = new HttpPost(actionUrl);
		try {
			// 创建文件上传实体类
			MultipartEntity reqEntity = new MultipartEntity();
			// Parts that share a name repeat, one "images" part per file and one "tagid" part per
			// tag, in list order.
			for (int i = 0; i < fileList.size(); i++) {
				// 添加文件
				reqEntity.addPart("images", new FileBody(fileList.get(i)));
			}
			// 添加tag
			for (int i = 0; i < tagList.size(); i++) {
				reqEntity.addPart("tagid", new StringBody(tagList.get(i).toString()));
			}
			// 添加音频信息
			for (Map<String, String> map : audioData) {
				// Free text gets an explicit UTF-8 charset. The numeric and boolean parts below
				// have no charset argument because their text is ASCII.
				reqEntity.addPart("name",
						new StringBody(map.get("audioName"), chars));
				reqEntity.addPart("playSecond",
						new StringBody(map.get("audioLength"), chars));
				reqEntity.addPart("audioPath",
						new StringBody(map.get("audioPath"), chars));
			}

			// 文件这些信息字段
			reqEntity.addPart("Parent", new StringBody(String.valueOf(parent)));
			reqEntity
					.addPart("weather", new StringBody(String.valueOf(weather)));
			reqEntity.addPart("sharetype",
					new StringBody(String.valueOf(sharetype)));
			reqEntity.addPart("BabyQuotations", new StringBody(quotations,
					chars));
			reqEntity.addPart("AccessToken",
					new StringBody(getToken(appContext)));
			reqEntity.addPart("isShare",
					new StringBody(String.valueOf(isshareforfriend)));
			reqEntity.addPart("newTagId",
					new StringBody(String.valueOf(newTagId)));

			// 添加自定义跟踪表的数据
			reqEntity.addPart("babyEvaluationid",
					new StringBody(customTableSaveBean.getBabyEvaluationid()+""));

			reqEntity.addPart("record",
					new StringBody(customTableSaveBean.getRecord()+""));
			reqEntity.addPart("evaluationRecordid",
					new StringBody(customTableSaveBean.getEvaluationRecordid()+""));
			// 添加电子分析跟踪的数据
			//新的标签id
			reqEntity.addPart("DigitalTraceTagId",
					new StringBody(digitalTagBean.getNewId()+""));
			//原来的标签id
			reqEntity.addPart("CurrentDigitalTraceTagId",
					new StringBody(digitalTagBean.getId()+""));

			reqEntity.addPart("RelationId",
					new StringBody(digitalTagBean.getRelationId()+""));

			post.setEntity(reqEntity);

			DefaultHttpClient httpclient = new DefaultHttpClient();

			// The request runs on the calling thread and blocks until the server answers, so this
			// method must not be called on the Android main thread.
			HttpResponse response = httpclient.execute(post);

			if (response.getStatusLine().getStatusCode() == 200) {
				InputStream inputStream = response.getEntity().getContent();
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				byte[] data = new byte[1024];
				int i = -1;
				while ((i = inputStream.read(data)) != -1) {
					byteArrayOutputStream.write(data, 0, i);
				}

				// The body is decoded with the platform default charset, which is UTF-8 on
				// Android.
				JSONObject jo = new JSONObject(new String(
						byteArrayOutputStream.toByteArray()));
				// The server's Message text rides along on success and on the generic failure. The
				// 403 branch sets it again.
				msg.obj = jo.optString("Message");
				if (jo.has("Status") && jo.optInt("Status") == 200) {
					NaughtyCirclePublishMessageEvent naughtyCirclePublishMessageEvent = new NaughtyCirclePublishMessageEvent(
							true);
					// The bus event goes out before the handler message. Non-200 HTTP codes and
					// exceptions post no event at all; only parsed replies do.
					EventBus.getDefault().post(
							naughtyCirclePublishMessageEvent);
					msg.what = 269484032;
					return;
				} else if (jo.has("Status") && jo.optInt("Status") == 403) {
					NaughtyCirclePublishMessageEvent naughtyCirclePublishMessageEvent = new NaughtyCirclePublishMessageEvent(
							false);
					EventBus.getDefault().post(
							naughtyCirclePublishMessageEvent);
					msg.what = 269553936;
					msg.obj = jo.optString("Message");
					return;
				}
				NaughtyCirclePublishMessageEvent naughtyCirclePublishMessageEvent = new NaughtyCirclePublishMessageEvent(
						false);
				EventBus.getDefault().post(naughtyCirclePublishMessageEvent);
				msg.what = 269484033;
				return;
			}else{
				//错误
				msg.what = 269484033;
			}
		} catch (Exception e) {
			msg.what = 269484033;
			e.printStackTrace();
		}finally {
			// The finally block runs even after the early returns above, so exactly one message
			// reaches the handler on every path, including success and thrown exceptions.
			handler.sendMessage(msg);
		}
	}

	// 收藏或取消收藏照片
	public static void AddOrCanclePhotoCollection(AppContext appContext,
			final Photo photo, final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("pid", photo.getPhotoid());
		params.put("AccessToken", getToken(appContext));
		final Message msg = handler.obtainMessage();
		if (!mHttpClient.post(URLs.COLLECT_PHOTO_HTTP, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int arg0, Header[] arg1,
							String arg2, Throwable arg3) {
						msg.what = 269553681;
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable arg2, JSONArray arg3) {
						msg.what = 269553681;
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable e, JSONObject errorResponse) {
						msg.what = 269553681;
						handler.sendMessage(msg);
					}

					@Override
					public void onSuccess(int arg0, Header[] arg1,
							JSONObject jsonObject) {
						String message = jsonObject.optString("Message");
						if (jsonObject.has("Status")
								&& jsonObject.optInt("Status") == 200) {

							// The local collected flag flips only when the server reports 200, so
							// a failed call leaves the photo as it was.
							if (photo.isCollection()) {
								photo.setCollection(false);
							} else {
								photo.setCollection(true);
							}
							msg.what = 269553680;

						} else if (jsonObject.has("Status")
								&& jsonObject.optInt("Status") == 403) {
							msg.what = 269553936;
							msg.obj = jsonObject.optString("Message");
						} else {
							msg.what = 269553681;
						}
						// The message is stored on the photo in every branch, including failures.
						photo.setMessage(message);
						// The photo always becomes msg.obj, replacing the 403 text set above. The
						// server message reaches the handler through photo.setMessage instead.
						msg.obj = photo;
						handler.sendMessage(msg);
					}
				})) {
			msg.what = 4352;
			handler.sendMessage(msg);
		}
	}

	// 获取单个相册所有评论列表
	public static void GetAlbumWithPhotosComments(AppContext appContext,
			final Albums albums, int pageindex, final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(appContext));
		params.put("pageindex", pageindex);
		// The page size is fixed at 10, so pageindex advances in steps of 10 comments.
		params.put("Pagesize", 10);
		params.put("Id", albums.getAlbumId());
		final Message msg = handler.obtainMessage();
		if (!mHttpClient.get(URLs.GET_ALBUM_PHOTOS_COMMENTS_HTTP, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int arg0, Header[] arg1,
							String arg2, Throwable arg3) {
						msg.what = 269484033;
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable arg2, JSONArray arg3) {
						msg.what = 269484033;
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable e, JSONObject errorResponse) {
						msg.what = 269484033;
						handler.sendMessage(msg);
					}

					@Override
					public void onSuccess(int arg0, Header[] arg1,
							JSONObject jsonObject) {
						// A 200 reply with an empty Data array falls through to the failure code,
						// not to an empty success.
						if (jsonObject.has("Status")
								&& jsonObject.optInt("Status") == 200
								&& jsonObject.has("Data")
								&& jsonObject.optJSONArray("Data").length() > 0) {
							JSONArray array = jsonObject.optJSONArray("Data");
							List<Comment> list = new ArrayList<Comment>();
							try {
								for (int i = 0; array != null
										&& i < array.length(); i++) {
									JSONObject jsonObject2 = array
											.getJSONObject(i);
									Comment tempComment = new Comment(
											jsonObject2.optString("AddTime"),
											jsonObject2.optString("Comment"),
											jsonObject2.optString("TrueName"),
											jsonObject2.optInt("Userid"),
											jsonObject2.optInt("Commentid"));
									tempComment.setAvatarImg(jsonObject2
											.optString("AvatarImg"));
									tempComment.setPhotoUrl(jsonObject2
											.optString("PhotoUrl"));
									tempComment.setCategory(jsonObject2
									 .optInt("Category"));
									list.add(tempComment);
								}
								// Comments are appended to the album's existing list, not swapped
								// in. Loading page 1 again without clearing that list repeats its
								// entries.
								albums.getReplyList().addAll(list);
								msg.obj = albums;
								msg.what = 269484032;
							} catch (JSONException e) {
								msg.what = 269484033;
								e.printStackTrace();
							}

						} else if (jsonObject.has("Status")
								&& jsonObject.optInt("Status") == 403) {
							msg.what = 269553936;
							msg.obj = jsonObject.optString("Message");
						} else {
							msg.what = 269484033;
						}
						handler.sendMessage(msg);
					}
				})) {
			msg.what = 4352;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Fetches one page of the dynamic info feed and posts a DynamicInfoList to the handler.
	 */
	public static void GetDynamicInfoList(AppContext appContext, int pageindex,
			final Handler handler) {
		// Each page has its own cache key. For example, page 3 gives "DynamicInfoList_3".
		final String cacheKey = "DynamicInfoList_" + pageindex;
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(appContext));
		params.put("pageindex", pageindex);
		params.put("pagesize", 10);
		final Message msg = handler.obtainMessage();
		if (!mHttpClient.get(URLs.GET_DYNAMICINFO_HTTP, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int arg0, Header[] arg1,
							String arg2, Throwable arg3) {
						msg.what = 269484033;
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable arg2, JSONArray arg3) {
						msg.what = 269484033;
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable arg2, JSONObject arg3) {
						msg.what = 269484033;
						handler.sendMessage(msg);
					}

					@Override
					public void onSuccess(int arg0, Header[] arg1,
							JSONObject jsonObject) {
						// As with the album comments, Status 200 with an empty Data array ends in
						// the failure code.
						if (jsonObject.has("Status")
								&& jsonObject.optInt("Status") == 200
								&& jsonObject.has("Data")
								&& jsonObject.optJSONArray("Data").length() > 0) {
							JSONArray array = jsonObject.optJSONArray("Data");
							DynamicInfoList dynamicObj = new DynamicInfoList();
							List<DynamicInfo> list = new ArrayList<DynamicInfo>();
							try {
								for (int i = 0; i < array.length(); i++) {
									JSONObject jsonObject2 = array
											.getJSONObject(i);
									DynamicInfo tempDynamicObj = new DynamicInfo(
											jsonObject2
													.optString("SourceContent"),
											jsonObject2
													.optString("SenderName"),
											jsonObject2
													.optString("SendTime"),
											jsonObject2
													.optInt("SenderId"),
											jsonObject2.optInt("SourceId"),
											jsonObject2.optInt("UserId"),
											jsonObject2.optInt("InfoType"),
											jsonObject2.optInt("Flag"), jsonObject2
													.optInt("InfoId"));
									tempDynamicObj
											.setAvatarImg(jsonObject2
													.optString("AvatarImg"));
									// Items with Flag 1 carry no parent text, so it is set to an
									// empty string instead of reading ParentContent.
									if(tempDynamicObj.getFlag()!=1){
										tempDynamicObj.setParentContent(jsonObject2.optString("ParentContent"));
									}else{
										tempDynamicObj.setParentContent("");
									}
									if(tempDynamicObj.getInfoType()==4){
										//infoType==4时 带评论数和点赞数据
										tempDynamicObj.setCommentCount(jsonObject2.optInt("CommentCount"));
										tempDynamicObj.setPraised(jsonObject2.optBoolean("IsPraised"));
										tempDynamicObj.setPraiseCount(jsonObject2.optInt("PraiseCount"));
									}
									List<String> tempImgList = new ArrayList<String>();
									JSONArray array1 = jsonObject2
											.optJSONArray("Imgs");
									for (int j = 0; array1 != null
											&& j < array1.length(); j++) {
										String url = array1.optString(j);
										if (!StringUtils.isBlank(url)) {
											if(!url.startsWith("http")){
												url=URLs.IMAGE_HTTP_PREFIX + url;
											}
											tempImgList.add(url);
										}
									}
									tempDynamicObj.setImgUrlList(tempImgList);
									list.add(tempDynamicObj);
								}
								dynamicObj.setCacheKey(cacheKey);
								dynamicObj.setList(list);
								msg.obj = dynamicObj;
								msg.what = 269484032;
							} catch (JSONException e) {
								msg.what = 269484033;
								e.printStackTrace();
							}
						} else if (jsonObject.has("Status")
								&& jsonObject.optInt("Status") == 403) {
							msg.what = 269553936;
							msg.obj = jsonObject.optString("Message");
						} else if (jsonObject.has("Status") && jsonObject.optInt("Status")==201){
							msg.what=285217025;
						}else{
							msg.what = 269484033;
						}
						handler.sendMessage(msg);
					}

				})) {
			msg.what = 4352;
			handler.sendMessage(msg);
		}
	}

    /**
     * 添加文章
     *
     */
    public static void AddArt(AppContext appContext, ArrayList<String> selectResults, String classId,
                              String artTitle, String atrContent, String activityId, List<File> images, List<Map<String, String>> audiios,
                              CustomTableSaveBean customTableSaveBean, DigitalTagBean digitalTagBean,
                              final Handler handler) {
        // Uploads a new article as one multipart POST and reports the outcome to handler. execute
        // blocks on the network, so this must run off the main thread.
        Debug.e("ArtAdd", URLs.BABY_TRESURE_ADD_HTTP);
        String url = URLs.BABY_TRESURE_ADD_HTTP;
        Charset chars = Charset.forName("utf-8");
        final Message message = handler.obtainMessage();
        HttpPost httpPost = new HttpPost(url);
        try {
            MultipartEntity param = new MyMultipartEntity();
            int i = 0;
            // Images and select results may be null or empty. Each entry becomes its own part
            // under the same repeated field name.
            while (images != null && i < images.size()) {
                param.addPart("images", new FileBody(images.get(i)));
                i++;
            }
            int j = 0;
            while (selectResults != null && j < selectResults.size()) {
                param.addPart("selectresultpro", new StringBody(selectResults.get(j),
                        chars));
                j++;
            }

            // audiios must not be null: a null list throws here, lands in the catch and reports
            // 269484033. Each audio adds name, playSecond and audioPath in that order, so the nth
            // part of each name belongs to the same recording.
            for (Map<String, String> audio : audiios) {

                param.addPart("name", new StringBody(audio.get("audioName"), chars));
                param.addPart("playSecond", new StringBody(audio.get("audioLength"), chars));
                param.addPart("audioPath", new StringBody(audio.get("audioPath"), chars));
            }

            param.addPart("classid", new StringBody(classId, chars));
            param.addPart("ArtTitle", new StringBody(artTitle, chars));
            param.addPart("ArtContent",
                    new StringBody(atrContent, chars));
            param.addPart("AccessToken",
                    new StringBody(ApiClient.getToken(appContext)));
            param.addPart("activityId", new StringBody(activityId));
            // 追加评价相关内容
            param.addPart("babyEvaluationid", new StringBody(customTableSaveBean.getBabyEvaluationid() + ""));
            // The evaluation and tag values are concatenated with "", so each goes out as its
            // string form. customTableSaveBean and digitalTagBean must be non-null, or the request
            // ends in the catch as 269484033.
            param.addPart("record", new StringBody(customTableSaveBean.getRecord() + ""));
            param.addPart("evaluationRecordid", new StringBody(customTableSaveBean.getEvaluationRecordid() + ""));

            // 追加标签
            param.addPart("DigitalTraceTagId", new StringBody(digitalTagBean.getNewId() + ""));
            param.addPart("CurrentDigitalTraceTagId", new StringBody(digitalTagBean.getId() + ""));

            param.addPart("RelationId", new StringBody(digitalTagBean.getRelationId() + ""));

            httpPost.setEntity(param);
            // Each upload uses its own DefaultHttpClient and shares no state with mHttpClient.
            org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
            HttpResponse response = httpClient.execute(httpPost);

            // Any HTTP status other than 200 is a failure and the body is not read. Only a 200
            // reply is parsed for its own Status field.
            if (response.getStatusLine().getStatusCode() == 200) {
                InputStream is = response.getEntity().getContent();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int len = -1;
                // Reads until end of stream, so the whole body is buffered in memory before
                // parsing.
                while ((len = is.read(buf)) != -1) {
                    baos.write(buf, 0, len);
                }
                // Decodes with the platform default charset, which is UTF-8 on Android.
                String result = new String(baos.toByteArray());

                JSONObject json = new JSONObject(result);
                Debug.e("ArtAdd", json.toString());
                // The server's Message text is attached for every Status, so a failed Status still
                // carries its explanation.
                message.obj = json.optString("Message");
                // Status 200 maps to 269484032, 403 to 269553936, and anything else, including a
                // missing Status, to 269484033.
                if (json.has("Status") && json.optInt("Status") == 200) {
                    message.what = 269484032;
                } else if (json.has("Status") && json.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = json.optString("Message");
                } else {
                    message.what = 269484033;
                }

            } else {
                message.what = 269484033;
            }

        } catch (Exception e) {
            message.what = 269484033;
            e.printStackTrace();
        } finally {
            // The finally block sends the one obtained Message on every path (success, server
            // error or exception), so the handler always gets exactly one reply. A Message cannot
            // be sent twice, so no branch above sends it itself.
            handler.sendMessage(message);
        }

    }

    /**
     * 添加宝宝的宝贝
     *
     */
    public static void AddBabyTreasure(AppContext appContext, ArrayList<String> selectResults, String artTitle,
                                       String artContent, List<File> images, final Handler handler) {
        // Uploads a new treasure (title, text, pictures and the chosen receivers) as one multipart
        // POST to the same address as AddArt and reports the outcome to handler: 269484032 on
        // Status 200, 269553936 on 403, 269484033 otherwise, with the server Message in obj.
        // execute blocks on the network, so this must run off the main thread.
        Debug.e("ArtAdd", URLs.BABY_TRESURE_ADD_HTTP);
        String url = URLs.BABY_TRESURE_ADD_HTTP;
        Charset chars = Charset.forName("utf-8");
        final Message message = handler.obtainMessage();
        HttpPost httpPost = new HttpPost(url);
        try {
            MultipartEntity param = new MyMultipartEntity();
            for (int i = 0; images != null && i < images.size(); i++) {
                param.addPart("images", new FileBody(images.get(i)));
            }
            // Each receiver (a class id, or class id, user id and name joined by "ì") is its own
            // "selectresultpro" part. No receiver means no part.
            for (int j = 0; selectResults != null && j < selectResults.size(); j++) {
                param.addPart("selectresultpro", new StringBody(selectResults.get(j), chars));
            }
            param.addPart("ArtTitle", new StringBody(artTitle, chars));
            param.addPart("ArtContent", new StringBody(artContent, chars));
            param.addPart("AccessToken", new StringBody(ApiClient.getToken(appContext)));

            httpPost.setEntity(param);
            org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
            HttpResponse response = httpClient.execute(httpPost);

            if (response.getStatusLine().getStatusCode() == 200) {
                InputStream is = response.getEntity().getContent();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int len = -1;
                while ((len = is.read(buf)) != -1) {
                    baos.write(buf, 0, len);
                }
                JSONObject json = new JSONObject(new String(baos.toByteArray()));
                Debug.e("ArtAdd", json.toString());
                message.obj = json.optString("Message");
                if (json.has("Status") && json.optInt("Status") == 200) {
                    message.what = 269484032;
                } else if (json.has("Status") && json.optInt("Status") == 403) {
                    message.what = 269553936;
                } else {
                    message.what = 269484033;
                }
            } else {
                message.what = 269484033;
            }
        } catch (Exception e) {
            message.what = 269484033;
            e.printStackTrace();
        } finally {
            // Exactly one message on every path.
            handler.sendMessage(message);
        }
    }

    /**
     * 编辑文章
     *
     */
    public static void ArtEdit(AppContext appContext, String atrTitle, String atrContent, String baId, String activityId,
                               List<String> delFileId, List<File> images, List<Map<String, String>> audios, List<AudioEntity> audioEntityList,
                               CustomTableSaveBean customTableSaveBean, DigitalTagBean digitalTagBean,
                               final Handler handler) {
        // Edits the article identified by baId. Like AddArt, it blocks on the network and replies
        // exactly once through handler from the finally block.
        Debug.e("ArtEdit", URLs.ARTEDIT_POST);
        if (delFileId != null) Debug.e("ArtEdit", "delFileId.size   为" + delFileId.size());
        String url = URLs.ARTEDIT_POST;
        Charset chars = Charset.forName("utf-8");
        final Message message = handler.obtainMessage();
        HttpPost httpPost = new HttpPost(url);
        try {
            MultipartEntity param = new MyMultipartEntity();
            int i = 0;
            if (images != null && images.size() > 0) {
                while (images != null && i < images.size()) {

                    param.addPart("images", new FileBody(images.get(i)));
                    i++;
                }
            }
            // Each id in delFileId becomes a repeated delFileId part. A null or empty list sends
            // none.
            if (delFileId != null && delFileId.size() > 0) {
                int j = 0;
                while (delFileId != null && j < delFileId.size()) {
                    param.addPart("delFileId", new StringBody(delFileId.get(j),
                            chars));
                    j++;
                }
            }
            // audios must not be null, as in AddArt. Only audios not already attached are
            // uploaded.
            for (Map<String, String> audio : audios) {
                // 已存在的音频不再上传
                boolean isHas = false;
                // An audio is skipped when its audioPath equals the path of any existing entity.
                // The entity's filePath is used when set, and its audioPath otherwise. Example: an
                // entity with filePath null and audioPath "x.amr" suppresses a map whose audioPath
                // is "x.amr".
                if (audioEntityList != null && audioEntityList.size() > 0) {
                    for (int k = 0; k < audioEntityList.size(); k++) {
                        String audioPath = audioEntityList.get(k).getFilePath() == null
                                ? audioEntityList.get(k).getAudioPath() : audioEntityList.get(k).getFilePath();
                        // Concatenating "" makes a missing audioPath key compare as the string
                        // "null".
                        if (audioPath.equals(audio.get("audioPath") + "")) isHas = true;
                    }
                }
                if (!isHas) {
                    Debug.e("ArtEditaudioPath", "audioPath  为" + audio.get("audioPath"));
                    param.addPart("name", new StringBody(audio.get("audioName"), chars));
                    param.addPart("playSecond", new StringBody(audio.get("audioLength"), chars));
                    param.addPart("audioPath", new StringBody(audio.get("audioPath"), chars));
                }

            }

            param.addPart("ArtTitle", new StringBody(atrTitle, chars));
            param.addPart("ArtContent",
                    new StringBody(atrContent, chars));

            param.addPart("BaId", new StringBody(baId, chars));
            param.addPart("AccessToken",
                    new StringBody(ApiClient.getToken(appContext)));
            param.addPart("activityId", new StringBody(activityId));
            // 追加评价相关内容
            param.addPart("babyEvaluationid", new StringBody(customTableSaveBean.getBabyEvaluationid() + ""));
            param.addPart("record", new StringBody(customTableSaveBean.getRecord() + ""));
            param.addPart("evaluationRecordid", new StringBody(customTableSaveBean.getEvaluationRecordid() + ""));

            // 追加标签
            param.addPart("DigitalTraceTagId", new StringBody(digitalTagBean.getNewId() + ""));
            param.addPart("CurrentDigitalTraceTagId", new StringBody(digitalTagBean.getId() + ""));
            param.addPart("RelationId", new StringBody(digitalTagBean.getRelationId() + ""));

            httpPost.setEntity(param);
            org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
            HttpResponse response = httpClient.execute(httpPost);

            if (response.getStatusLine().getStatusCode() == 200) {
                InputStream is = response.getEntity().getContent();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int len = -1;
                while ((len = is.read(buf)) != -1) {
                    baos.write(buf, 0, len);
                }
                String result = new String(baos.toByteArray());

                JSONObject json = new JSONObject(result);
                Debug.e("ArtEdit", json.toString());
                message.obj = json.optString("Message");
                if (json.has("Status") && json.optInt("Status") == 200) {
                    message.what = 269484032;
                } else if (json.has("Status") && json.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = json.optString("Message");
                } else {
                    message.what = 269484033;
                }

            } else {
                message.what = 269484033;
            }

        } catch (Exception e) {
            message.what = 269484033;
            e.printStackTrace();
        } finally {
            handler.sendMessage(message);
        }
    }


    /**
     * 获取时间轴
     */
    public static void GetTimeRecord(AppContext appContext,
                                     final int pageIndex, final Handler handler) {
        // pageIndex 3 gives "TimeRecordList_3". The key is stored on the returned list, so each
        // page carries its own key.
        final String cacheKey = "TimeRecordList_" + pageIndex;
        // Each call replaces the shared static client with a new one bound to appContext.
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams paramas = new RequestParams();
        paramas.put("AccessToken", getToken(appContext));
        paramas.put("pageindex", pageIndex);
        // Pages are fixed at 10 records.
        paramas.put("pagesize", 10);
        final Message message = handler.obtainMessage();
        boolean boo = mHttpClient.get(
                URLs.GET_TIMERECORD_HTTP, paramas,
                new JsonHttpResponseHandler() {
                    // JsonHttpResponseHandler calls one of the three onFailure overloads, chosen
                    // by the shape of the error body: text, array or object. All three are
                    // overridden so every failure reaches handler with 269484033.
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray errorResponse) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        Debug.e("response", response.toString());
                        // A Status of 200 with an empty Data array falls through to the final else
                        // and is reported as 269484033, not as an empty page.
                        if (response.has("Status")
                                && response.optInt("Status") == 200
                                && response.has("Data") && response.optJSONArray("Data").length() > 0) {
                            JSONArray promptArray = response
                                    .optJSONArray("Data");

                            TimeRecordList fEntityList = new TimeRecordList();
                            List<TimeRecord> fEntitys = new ArrayList<TimeRecord>();

                            JSONObject promptJson = null;
                            try {
                                for (int i = 0; i < promptArray.length(); i++) {
                                    promptJson = promptArray.getJSONObject(i);
                                    StringUtilsExt
                                            .filterJsonNull(promptJson);
                                    TimeRecord fEntity = new TimeRecord(
                                            promptJson
                                                    .optString("CreateTime"),
                                            promptJson
                                                    .optString("ModuleTitle"),
                                            promptJson.optString("Summary"),
                                            promptJson.optInt("ColumnType"),
                                            promptJson.optInt("ColumnId"),
                                            promptJson.optString("Title")
                                    );
                                    //是否有奖励
                                    if (promptJson.has("IsAward")) {
                                        // A record without IsAward counts as 0.
                                        fEntity.setIsAward(promptJson.optInt("IsAward"));
                                    } else {
                                        fEntity.setIsAward(0);
                                    }

                                    JSONArray audios = promptJson.optJSONArray("AudioUrlPaths");
                                    // When AudioUrlPaths is absent or not an array, the record's
                                    // audio list is left unset rather than set to an empty list.
                                    if (audios != null) {
                                        List<AudioEntity> audioEntityList = new ArrayList<AudioEntity>();
                                        for (int j = 0; j < audios.length(); j++) {
                                            AudioEntity audio = new AudioEntity();
                                            audio.setAudioName(audios.optJSONObject(j).optString("FileName"));
                                            audio.setAudioPath(audios.optJSONObject(j).optString("FilePath"));
                                            audio.setAudioLength(audios.optJSONObject(j).optInt("PlaySecond"));
                                            audio.setFileType(audios.optJSONObject(j).optInt("FileType"));
                                            audio.setFileId(audios.optJSONObject(j).optInt("FileId"));
                                            audioEntityList.add(audio);
                                        }
                                        fEntity.setAudioList(audioEntityList);
                                    }

                                    List<String> imagePaths = new ArrayList<>();
                                    JSONArray imgs = promptJson.optJSONArray("Imgs");
                                    // Blank image entries are dropped. An entry not starting with
                                    // "http" gets URLs.IMAGE_HTTP_PREFIX prepended, so "a/b.jpg"
                                    // becomes the prefix followed by "a/b.jpg". https entries pass
                                    // through unchanged because they also start with "http".
                                    for (int j = 0; imgs != null && j < imgs.length(); j++) {
                                        String singlePath = imgs.optString(j);
                                        if (!StringUtils.isBlank(singlePath)) {
                                            if (!singlePath.startsWith("http")) {
                                                singlePath = URLs.IMAGE_HTTP_PREFIX + singlePath;
                                            }
                                            imagePaths.add(singlePath);
                                        }
                                    }
                                    fEntity.setImageList(imagePaths);
                                    fEntitys.add(fEntity);
                                }
                                fEntityList.setCacheKey(cacheKey);
                                fEntityList.setList(fEntitys);
                                // The list is attached only after every record has parsed, so the
                                // handler never sees a partial page with 269484032.
                                message.obj = fEntityList;
                                message.what = 269484032;

                            } catch (JSONException e) {
                                // One malformed record discards the whole page. Records parsed
                                // before it are not delivered.
                                message.what = 269484033;
                                e.printStackTrace();
                            }
                        } else if (response.has("Status")
                                && response.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = response.optString("Message");
                        } else if (response.has("Status")
                                && response.optInt("Status") == 401) {
                            // Only this request maps Status 401, to 285217025, together with the
                            // server's Message.
                            message.what = 285217025;
                            message.obj = response.optString("Message");
                        } else {
                            message.what = 269484033;
                        }
                        handler.sendMessage(message);
                    }

                });
        // When get returns false, 4352 is sent from here.
        if (!boo) {
            message.what = 4352;
            handler.sendMessage(message);
        }

    }

    //获取消息选择人员的标题
    public static void GetMessageChoosePeopleTitle(AppContext appContext,
                                                   final Handler handler) {
        // Returns the raw JSON text of the whole response as message.obj rather than a parsed
        // bean.
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams paramas = new RequestParams();
        paramas.put("AccessToken", getToken(appContext));
        final Message message = handler.obtainMessage();
        boolean boo = mHttpClient.get(
                URLs.GETMESSAGECHOOSEPEOPLETITLE, paramas,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray errorResponse) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        // Success needs Status 200 and a Data key. Data itself may be empty.
                        if (response.has("Status")
                                && response.optInt("Status") == 200
                                && response.has("Data")) {
                            message.obj = response.toString();
                            message.what = 269484032;
                        } else if (response.has("Status")
                                && response.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = response.optString("Message");
                        } else {
                            message.what = 269484033;
                        }
                        handler.sendMessage(message);
                    }

                });
        if (!boo) {
            message.what = 4352;
            handler.sendMessage(message);
        }

    }

    /**
     * type is passed through unchanged as the "type" query parameter.
     */
    public static void AppendSubOrgOrKindPerson(AppContext appContext,
                                                final Handler handler, final int type) {
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams paramas = new RequestParams();
        paramas.put("AccessToken", getToken(appContext));
        paramas.put("type", type);
        final Message message = handler.obtainMessage();
        boolean boo = mHttpClient.get(
                URLs.APPENDSUBORGORKINDPERSON_HTTP, paramas,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray errorResponse) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        String responseStr = response.toString();
                        // type 0 saves the raw response to the ...0 file and any other type to the
                        // ...1 file. This runs before Status is checked, so failed replies are
                        // saved too.
                        if (type == 0) {
                            LogUtils.saveFile("AppendSubOrgOrKindPerson0.txt", responseStr);
                        } else {
                            LogUtils.saveFile("AppendSubOrgOrKindPerson1.txt", responseStr);
                        }

                        if (response.has("Status")
                                && response.optInt("Status") == 200
                                && response.has("Data")) {
                            AppendSubOrgOrKindPersonBean bean = JsonUtil.json2Bean(responseStr, AppendSubOrgOrKindPersonBean.class);
                            message.obj = bean;
                            message.what = 269484032;
                        } else if (response.has("Status")
                                && response.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = response.optString("Message");
                        } else {
                            message.what = 269484033;
                        }
                        handler.sendMessage(message);
                    }


                });
        if (!boo) {
            message.what = 4352;
            handler.sendMessage(message);
        }

    }

    public static void AppendSubKindUsersForMessage(AppContext appContext,
                                                    final Handler handler) {
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams paramas = new RequestParams();
        paramas.put("AccessToken", getToken(appContext));
        final Message message = handler.obtainMessage();
        boolean boo = mHttpClient.get(
                URLs.APPENDSUBKINDUSERSFORMESSAGE, paramas,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray errorResponse) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        String responseStr = response.toString();
                        // The raw response is saved before the Status check, so error replies are
                        // written as well.
                        LogUtils.saveFile("response.txt", responseStr);
                        if (response.has("Status")
                                && response.optInt("Status") == 200
                                && response.has("Data")) {
                            AppendSubKindUsersForMessageBean bean = JsonUtil.json2Bean(responseStr, AppendSubKindUsersForMessageBean.class);
                            // The same text is saved again under a second file name.
                            LogUtils.saveFile("ReceiverNewBean.txt", responseStr);

                            message.obj = bean;
                            message.what = 269484032;
                        } else if (response.has("Status")
                                && response.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = response.optString("Message");
                        } else {
                            message.what = 269484033;
                        }
                        handler.sendMessage(message);
                    }

                });
        if (!boo) {
            message.what = 4352;
            handler.sendMessage(message);
        }

    }

    //班级人员信息
    public static void AppendSubOrgUsersForMessage(AppContext appContext,
                                                   final Handler handler, final int orgId) {
        // Fetches the members of one class, identified by orgId.
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams paramas = new RequestParams();
        paramas.put("AccessToken", getToken(appContext));
        paramas.put("orgId", orgId);
        final Message message = handler.obtainMessage();
        boolean boo = mHttpClient.get(
                URLs.APPENDSUBORGUSERSFORMESSAGE, paramas,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray errorResponse) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        String responseStr = response.toString();
                        LogUtils.saveFile("response.txt", responseStr);
                        if (response.has("Status")
                                && response.optInt("Status") == 200
                                && response.has("Data")) {
                            OrgReceiverBean bean = JsonUtil.json2Bean(responseStr, OrgReceiverBean.class);
                            // orgId is copied from the argument onto the parsed bean, so the
                            // result carries the id the caller asked for.
                            bean.setOrgId(orgId);
                            message.obj = bean;
                            message.what = 269484032;
                        } else if (response.has("Status")
                                && response.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = response.optString("Message");
                        } else {
                            message.what = 269484033;
                        }
                        handler.sendMessage(message);
                    }

                });
        if (!boo) {
            message.what = 4352;
            handler.sendMessage(message);
        }

    }

    public static void AppendUserForMessageNew(AppContext appContext,
                                               final Handler handler, int type, int isDocumentView) {
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams paramas = new RequestParams();
        paramas.put("AccessToken", getToken(appContext));
        // type is sent under the query name "notea".
        paramas.put("notea", type);
        paramas.put("isDocumentView", isDocumentView);
        final Message message = handler.obtainMessage();
        boolean boo = mHttpClient.get(
                URLs.APPEND_USERS_FORMESSAGE_HTTP, paramas,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray errorResponse) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        String responseStr = response.toString();
                        LogUtils.saveFile("response.txt", responseStr);
                        if (response.has("Status")
                                && response.optInt("Status") == 200
                                && response.has("Data")) {
                            // The type of the reply depends on the signed-in user's role. RoleId
                            // 16 is parsed as ReceiverNewStudentBean and every other role as
                            // ReceiverNewBean, so the receiver must check the class of
                            // message.obj. The user is read from AppContext.appContext, not from
                            // the appContext argument.
                            if (AppConfig.getAppConfig(AppContext.appContext).getUser().getRoleId() == 16) {
                                ReceiverNewStudentBean bean = JsonUtil.json2Bean(responseStr, ReceiverNewStudentBean.class);
                                message.obj = bean;
                            } else {
                                ReceiverNewBean bean = JsonUtil.json2Bean(responseStr, ReceiverNewBean.class);
                                LogUtils.saveFile("ReceiverNewBean.txt", responseStr);
                                message.obj = bean;
                            }
                            message.what = 269484032;
                        } else if (response.has("Status")
                                && response.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = response.optString("Message");
                        } else {
                            message.what = 269484033;
                        }
                        handler.sendMessage(message);
                    }

                });
        if (!boo) {
            message.what = 4352;
            handler.sendMessage(message);
        }

    }


	/**
	 * Loads the recipient choices for a message and delivers them as a MessageUsers in obj. These
	 * cover year, class, virtual class and post lists, named user groups, and the 园长, 管理员 and
	 * per-class user groups.
	 */
	public static void AppendUserForMessage(AppContext appContext,
			final Handler handler, int notea) {
		mHttpClient = new HttpClientUtil(appContext);
		String url = URLs.APPEND_USERS_FORMESSAGE_HTTP;
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(appContext));
		params.put("notea", notea);
		// One Message serves the whole call. A callback fills and sends it, or it is sent below
		// with what 4352 when get returns false.
		Message message = handler.obtainMessage();
		boolean flag = mHttpClient.get(url, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,JSONObject response) {

			     // Success needs Status 200 and a Data key. Status 403 passes the server's Message
			     // text in obj. Any other reply is sent with the failure code.
			     if (response.has("Status")&&response.optInt("Status")==200&&response.has("Data")){

					 try {
						 User uservalue=new User();
						 // One shared "全选" entry with id -1 heads every list and group built
						 // below. It is the same object everywhere, so changing it in one list
						 // changes it in all of them.
						 uservalue.setUserId(-1);// 全选
						 uservalue.setUserName("全选");
						 JSONObject obj = response.optJSONObject("Data");

						 JSONArray jArray = obj.optJSONArray("yearlist");
						 List<User> ylist =new ArrayList<User>();
						 ylist.add(uservalue);
						 // A missing array leaves the list holding only "全选". getJSONObject throws
						 // on an element that is not an object, and that ends all parsing.
						 for (int i = 0; jArray != null && i < jArray.length(); i++) {

							 JSONObject jsonData = jArray.getJSONObject(i);
							 User u =new User();
							 u.setUserName(jsonData.optString("Name"));
							 u.setUserId(jsonData.optInt("Id"));

							 ylist.add(u);
						 }

						 jArray = obj.optJSONArray("classlist");
						 List<User> clist = new ArrayList<User>();//班级列表
						 clist.add(uservalue);
						 for (int i = 0; jArray != null && i < jArray.length(); i++) {

							 JSONObject jsonData = jArray.getJSONObject(i);
							 User u =new User();
							 u.setUserName(jsonData.optString("Name"));
							 u.setUserId(jsonData.optInt("Id"));
							 clist.add(u);
						 }


						 jArray = obj.optJSONArray("virtuallist");
						 List<User> vlist = new ArrayList<User>();//虚拟班级列表
						 vlist.add(uservalue);
						 for (int i = 0; jArray != null && i < jArray.length(); i++) {

							 JSONObject jsonData = jArray.getJSONObject(i);
							 User u =new User();
							 u.setUserName(jsonData.optString("Name"));
							 u.setUserId(jsonData.optInt("Id"));
							 vlist.add(u);
						 }
						 jArray = obj.optJSONArray("postlist");
						 List<User> postList=new ArrayList<User>();//职位列表
						 postList.add(uservalue);
						 for (int i = 0; jArray != null && i < jArray.length(); i++) {

							 JSONObject jsonData = jArray.getJSONObject(i);
							 User u =new User();
							 u.setUserName(jsonData.optString("Name"));
							 u.setUserId(jsonData.optInt("Id"));
							 postList.add(u);
						 }
						 jArray = obj.optJSONArray("users");

						 Map<String, List<User>> allUsers =new LinkedHashMap<String, List<User>>();//用户列表
						 for (int i = 0; jArray != null && i < jArray.length(); i++) {

							 JSONObject jsonData = jArray.getJSONObject(i);
							 String title=jsonData.optString("Name");
							 JSONArray jsonArray= jsonData.optJSONArray("List");
							 List<User> list = new ArrayList<User>();

							 list.add(uservalue);

							 for (int j = 0;jsonArray!=null&&j<jsonArray.length(); j++) {
								 JSONObject jo=jsonArray.optJSONObject(j);
								 User u =new User();
								 u.setUserName(jo.optString("Name"));
								 u.setUserId(jo.optInt("Id"));
								 list.add(u);
							 }
							 // Groups with the same Name collapse into one key, and the last one
							 // wins.
							 allUsers.put(title, list);
						 }

						// Insertion order is kept: "园长", then "管理员", then class groups in server
						// order. A class group whose Name matches an earlier key replaces that
						// list but keeps the earlier position.
						Map<String, List<User>> classAllUsers =new LinkedHashMap<String, List<User>>();//园长、管理员及分班级用户列表
						jArray = obj.optJSONArray("yzlist");//园长列表
						List<User> bzrList=new ArrayList<User>();//园长列表
						for (int i = 0; jArray != null && i < jArray.length(); i++) {
							JSONObject jsonData = jArray.getJSONObject(i);
							User u =new User();
							u.setUserName(jsonData.optString("Name"));
							u.setUserId(jsonData.optInt("Id"));
							bzrList.add(u);
						}
						// Unlike the lists above, this one gets the "全选" entry and a map key only
						// when the server sent at least one name. An absent or empty yzlist leaves
						// bzrList empty.
						if(bzrList.size()>0){
							bzrList.add(0,uservalue);
							classAllUsers.put("园长", bzrList);
						}

						jArray = obj.optJSONArray("glylist");//管理员列表
						List<User> glyList=new ArrayList<User>();//管理员列表
						for (int i = 0; jArray != null && i < jArray.length(); i++) {
							JSONObject jsonData = jArray.getJSONObject(i);
							User u =new User();
							u.setUserName(jsonData.optString("Name"));
							u.setUserId(jsonData.optInt("Id"));
							glyList.add(u);
						}
						// Same rule as for yzlist: no entries means no "全选" and no "管理员" key.
						if(glyList.size()>0){
							glyList.add(0,uservalue);
							classAllUsers.put("管理员", glyList);
						}


						jArray = obj.optJSONArray("classuserlist");//班级用户分组列表
						for (int i = 0; jArray != null && i < jArray.length(); i++) {

							JSONObject jsonData = jArray.getJSONObject(i);
							String title=jsonData.optString("Name");
							int key=jsonData.optInt("Id");
							JSONArray jsonArray= jsonData.optJSONArray("UserList");
							List<User> list = new ArrayList<User>();

							list.add(uservalue);

							for (int j = 0;jsonArray!=null&&j<jsonArray.length(); j++) {
								JSONObject jo=jsonArray.optJSONObject(j);
								User u =new User();
								u.setUserName(jo.optString("Name"));
								u.setUserId(jo.optInt("Id"));
								// Each user carries the Id of its class group. The shared "全选"
								// entry gets no class id.
								u.setClassId(key);
								list.add(u);
							}
							classAllUsers.put(title, list);
						}

						 MessageUsers messageUsers=new MessageUsers();

						 messageUsers.setYearList(ylist);
						 messageUsers.setClassList(clist);
						 messageUsers.setVirtualList(vlist);
						 messageUsers.setPostList(postList);
						 messageUsers.setUsersMap(allUsers);
						 messageUsers.setGlyList(glyList);
						 messageUsers.setYzList(bzrList);
						 messageUsers.setClassUsersMap(classAllUsers);


						 // obj is set only after every list has parsed. When a JSONException is
						 // thrown, the message goes out with the failure code and no obj.
						 message.obj = messageUsers;

						 message.what = 269484032;
					} catch (JSONException e) {
						message.what = 269484033;
						e.printStackTrace();
					}
					 
	        } else if(response.has("Status")&&response.optInt("Status")==403){
				message.what = 269553936;
				message.obj = response.optString("Message");
			}else {
	        	message.what = 269484033;
	        }
	        
	        handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
		if(!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}


	/**
	 * Same URL and parameters as AppendUserForMessage, but passes the raw Data object instead of a
	 * MessageUsers.
	 */
	public static void AppendUserForMessageForBabyTreasure(AppContext appContext,
			final Handler handler, int notea) {
		mHttpClient = new HttpClientUtil(appContext);
		String url = URLs.APPEND_USERS_FORMESSAGE_HTTP;
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(appContext));
		params.put("notea", notea);
		Message message = handler.obtainMessage();
		boolean flag = mHttpClient.get(url, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,JSONObject response) {

	     
				 if (response.has("Status")&&response.optInt("Status")==200&&response.has("Data")){
	
				 	// Data is handed over unparsed as a JSONObject, and the receiver builds its
				 	// own lists from it.
				 	message.obj = response.optJSONObject("Data");
				 	message.what = 269484032;
				} else if(response.has("Status")&&response.optInt("Status")==403){
					message.what = 269553936;
					message.obj = response.optString("Message");
				}else {
					message.what = 269484033;
				}
				
				handler.sendMessage(message);
			}
	
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
	
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
	
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
		if(!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void AppendUserForHabit(AppContext appContext,
			final Handler handler, int notea) {
		mHttpClient = new HttpClientUtil(appContext);
		String url = URLs.APPENDBABYARTUSERLIST;
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(appContext));
		// Unlike the two methods above, notea is not sent.
		Message message = handler.obtainMessage();
		boolean flag = mHttpClient.get(url, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,JSONObject response) {


				if (response.has("Status")&&response.optInt("Status")==200&&response.has("Data")){
					// Data is read as a JSONArray here. optJSONArray gives null for any other
					// type, and the success code is still sent.
					message.obj = response.optJSONArray("Data");
					message.what = 269484032;
				} else if(response.has("Status")&&response.optInt("Status")==403){
					message.what = 269553936;
					message.obj = response.optString("Message");
				}else {
					message.what = 269484033;
				}

				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
		if(!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * type selects which permission URL is queried, and only 1001 to 1008 set one. The reply goes
	 * to handlerSuccess; handler hears from this method only when get returns false.
	 */
	public static void getRoleAllows(AppContext appContext,int type,
			final Handler handler, JsonHttpResponseHandler handlerSuccess) {
		mHttpClient = new HttpClientUtil(appContext);

		String url="";
		switch (type) {
			case 1001:
				url = URLs.ISALLOW_ADDBBS_HTTP;
				break;
			case 1002:
				url = URLs.ISALLOW_ADDALBUMS_HTTP;
				break;
			case 1003:
				url = URLs.ISALLOW_ADDBABYKGPROJECT_HTTP;
				break;
			case 1004:
				url = URLs.ISALLOW_ADDBABYKG_HTTP;
				break;
			case 1005:
				url = URLs.ISALLOW_ADDBABYATHOME_HTTP;
				break;
			case 1006:
				url = URLs.ISALLOW_ADDBABYART_HTTP;
				break;
			case 1007:
				url=URLs.ISALLOW_SEND_MEG_HTTP;
				break;

			case 1008:
				url=URLs.ISALLOW_BABYKGSHARE_HTTP;

				break;
		}
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(appContext));
		Message message = handler.obtainMessage();
		boolean flag = mHttpClient.get(url, params,handlerSuccess);
		if(!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}


	/**
	 * Posts the picture at picPath as "photo". The reply goes to handlerSuccess, and handler hears
	 * only of a post that returned false.
	 */
	public static void ChangeHeadpic(AppContext appContext,Handler handler,String picPath,JsonHttpResponseHandler handlerSuccess){

		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(appContext));
		try {
			params.put("photo", new File(picPath));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		Message message= handler.obtainMessage();
		boolean flag = mHttpClient.post(URLs.URL_CHANGE_HEADPIC,params,handlerSuccess);
		if(!flag) {
			message.what=4352;
			handler.sendMessage(message);
		}

	}

	/**
	 * Posts the order form. The reply goes to handlerSuccess, and handler hears only of a post
	 * that returned false.
	 */
	public static void submit(AppContext appContext,final Handler handler,int orderId,
										int agreementId,String studentName,String className,String parentName,String mobile, JsonHttpResponseHandler handlerSuccess) {
		mHttpClient = new HttpClientUtil(appContext);
		String url = URLs.URL_ORDERINFO_SUBMIT;
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(appContext));
		params.put("Orderid",orderId);
		params.put("AgreementId", agreementId);
		params.put("StudentName",studentName);
		params.put("ClassName", className);
		params.put("ParentName", parentName);
		params.put("Mobile", mobile);
		Message message = handler.obtainMessage();
		boolean flag = mHttpClient.post(url, params, handlerSuccess);
		if(!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void getOrderListInfo(AppContext appContext,final Handler handler, JsonHttpResponseHandler handlerSuccess) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(appContext));
		Message message = handler.obtainMessage();
		boolean flag = mHttpClient.get(URLs.URL_ORDERLISTINFO, params, handlerSuccess);
		if(!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}
	
	public static void getOrderInfo(final Context mContext,final Handler handler) {
		mHttpClient = new HttpClientUtil(mContext);
		String url = URLs.GETORDERINFO;
		RequestParams params = new RequestParams();
		// The token comes from AppContext.appContext. mContext only builds the client and reaches
		// AppConfig.
		params.put("AccessToken", getToken(AppContext.appContext));
		Message message = handler.obtainMessage();
		boolean flag = mHttpClient.get(url, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
				 Debug.e("response", response.toString());
				 // The Message text goes into obj before the status check, so every onSuccess
				 // reply carries it. The failure callbacks send no obj.
				 String msg=response.optString("Message");
				 message.obj=msg;
				 if (response.has("Status")&&response.optInt("Status")==200&&response.has("Data")
						 &&response.optJSONObject("Data").has("OrderInfo")){
					 JSONObject obj = response.optJSONObject("Data");
							obj=obj.optJSONObject("OrderInfo");
							OrderInfo orderInfo=new OrderInfo();
							orderInfo.setOrderId(obj.optInt("orderId"));
							orderInfo.setOrderStatus(obj.optString("orderStatus"));
							orderInfo.setHasAgreement(obj.optBoolean("hasAgreement"));
							orderInfo.setChargeItemName(obj.optString("chargeItemName"));
							// From here obj is the Agreement nested inside OrderInfo, not Data.
							obj=obj.optJSONObject("Agreement");
							Agreement agreement=new Agreement();
							agreement.setAgreementId(obj.optInt("AgreementId"));
							agreement.setSubstance(obj.optString("Substance"));
							agreement.setTitle(obj.optString("Title"));
							
							List<Files> list=new ArrayList<Files>();
							JSONArray jary=obj.optJSONArray("Files");
							Files files;
							for(int i=0;i<jary.length();i++){
								files=new Files();
								JSONObject json=jary.optJSONObject(i);
								files.setFileName(json.optString("FileName"));
								files.setFilePath(json.optString("FilePath"));
								list.add(files);
							}
							agreement.setFiles(list);
							orderInfo.setAgreement(agreement);
							orderInfo.setMsg(msg);
							// The parsed order is stored in AppConfig, not in the message. obj
							// still holds the Message text, and orderInfo keeps its own copy of
							// it.
							AppConfig.getAppConfig(mContext).setOrderInfo(orderInfo);
					 
				 	message.what = 269484032;
				} else if(response.has("Status")&&response.optInt("Status")==403){
					message.what = 269553936;
					message.obj = response.optString("Message");
				}else {
					message.what = 269484033;
				}
				
				handler.sendMessage(message);
			}
	
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
	
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
	
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
		if(!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	
	public static void appendBabyKgUserList(AppContext appContext, int orderId,final Handler handler, JsonHttpResponseHandler handlerSuccess) {
		mHttpClient = new HttpClientUtil(appContext);
		String url = URLs.APPEND_BABYKG_USERLIST_HTTP;
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(appContext));
		// The order id travels under the key "id", not "Orderid" as in submit.
		params.put("id", orderId);

		Message message = handler.obtainMessage();
		boolean flag = mHttpClient.get(url, params, handlerSuccess);
		if(!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}


	public static void getNewMsgCount(AppContext appContext,final Handler handler, JsonHttpResponseHandler handlerSuccess) {
		mHttpClient = new HttpClientUtil(appContext);
		String url = URLs.URL_NAUGHTY_CIRCLE_MSG_COUNT;
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(appContext));

		Message message = handler.obtainMessage();
		boolean flag = mHttpClient.get(url, params, handlerSuccess);
		if(!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void getNewMsg(AppContext appContext,final Handler handler, JsonHttpResponseHandler handlerSuccess) {
		mHttpClient = new HttpClientUtil(appContext);
		String url = URLs.URL_NAUGHTY_CIRCLE_MSG;
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(appContext));

		Message message = handler.obtainMessage();
		boolean flag = mHttpClient.get(url, params, handlerSuccess);
		if(!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}


	/**
	 * 添加育儿观察记录
	 * @param appContext
	 * @param bean
	 * @param handler
     */
	public static void addBabyAtNurseryRecord(AppContext appContext, BabyAtNursePostBean bean, final Handler handler) {

		// The bean is converted twice, once for the log file and once for the request body, so
		// both show the same fields.
		LogUtils.saveFile("addBabyAtNurseryRecord.txt", JsonUtil.javaBean2JsonObject(bean).toString());

		// This request goes through ApiClientNew instead of mHttpClient, so this method sends no
		// 4352 message itself.
		ApiClientNew.okHttpPostBuildAll(appContext, URLs.ADDOBSERVATION, handler, ApiClientNew.setAuthTokenParams(),
				null, JsonUtil.javaBean2JsonObject(bean), null);
	}


	/**
	 * 更新育儿观察记录
	 * @param appContext
	 * @param bean
	 * @param handler
     */
	public static void updataBabyAtNurseryRecord(AppContext appContext,BabyAtNursePostBean bean,final Handler handler){

		// Only updataObservationBean is logged and posted, not the whole bean.
		LogUtils.saveFile("updataBabyAtNurseryRecord.txt", JsonUtil.javaBean2JsonObject(bean.updataObservationBean).toString());

		ApiClientNew.okHttpPostBuildAll(appContext, URLs.UPDATEOBSERVATION, handler, ApiClientNew.setAuthTokenParams(),
				null, JsonUtil.javaBean2JsonObject(bean.updataObservationBean), null);

	}

	public static void appendBaabyAtNurseryRecord(AppContext appContext, BabyAtNursePostBean bean, final Handler handler){

		// Only appendObservationBeanPost is logged and posted, not the whole bean.
		LogUtils.saveFile("appendBaabyAtNurseryRecord.txt", JsonUtil.javaBean2JsonObject(bean.appendObservationBeanPost).toString());
		ApiClientNew.okHttpPostBuildAll(appContext, URLs.GROWTHAPPENDOBSERVATION, handler, ApiClientNew.setAuthTokenParams(),
				null, JsonUtil.javaBean2JsonObject(bean.appendObservationBeanPost), null);
	}

	/**
	 * Blocks the calling thread while the multipart post runs through DefaultHttpClient.execute,
	 * so on Android it must not be called from the main thread. The result comes back only as a
	 * message to handler.
	 */
	public static void addBabyAtNurseryRecord(final AppContext ac, int classId, ArrayList<String> selectresultpro,
			int proId, String tips, List<File> files, int isShare, List<Map<String, String>> audios, int parentShare,
			final CustomTableSaveBean menuItems, DigitalTagBean digitalTagBean, final Handler handler) {
		String BASE_URL = URLs.ADD_BABY_KG_HTTP;
		Charset CHARSET_UTF8 = Charset.forName("utf-8");
		final Message message = handler.obtainMessage();
		HttpPost post = new HttpPost(BASE_URL);
		try {
			MultipartEntity entity = new MultipartEntity();
			// Every file becomes its own part under the same field name "images". The list must
			// not be null, but it may be empty.
			for (int i = 0; i < files.size(); i++) {
				entity.addPart("images", new FileBody(files.get(i)));
			}
			for (int i = 0; selectresultpro != null && i < selectresultpro.size(); i++) {
				entity.addPart("selectresultpro", new StringBody(selectresultpro.get(i), CHARSET_UTF8));
			}

			// Each audio map adds its three parts together, always in the order name, playSecond,
			// audioPath.
			for (Map<String, String> audio : audios) {
				entity.addPart("name", new StringBody(audio.get("audioName"), CHARSET_UTF8));
				entity.addPart("playSecond", new StringBody(audio.get("audioLength"), CHARSET_UTF8));
				entity.addPart("audioPath", new StringBody(audio.get("audioPath"), CHARSET_UTF8));
			}
			// Rule: if there are explicit selections, or classId is 0 or less, the caller's
			// isShare is sent. Otherwise a single selectresultpro built from classId and 0 is sent
			// and isShare is forced to "1". When classId is 0 or less and nothing is selected, no
			// selectresultpro part is sent at all.
			if ((selectresultpro != null && selectresultpro.size() != 0) || classId <= 0) {
				entity.addPart("isShare", new StringBody(String.valueOf(isShare)));
			} else {
				// No selection given: share with the whole class
				entity.addPart("selectresultpro", new StringBody(classId + "ì" + 0 + "ì", CHARSET_UTF8));
				entity.addPart("isShare", new StringBody("1"));
			}
			entity.addPart("classId", new StringBody(String.valueOf(classId)));
			entity.addPart("proid", new StringBody(String.valueOf(proId)));
			// The tips text is HTML-escaped first and then URL-encoded as UTF-8. For example,
			// "a<b" becomes "a&lt;b" and then "a%26lt%3Bb".
			entity.addPart("tips", new StringBody(URLEncoder.encode(TextUtils.htmlEncode(tips), "UTF-8"), CHARSET_UTF8));

			entity.addPart("isShareParent", new StringBody(String.valueOf(parentShare)));
			entity.addPart("babyEvaluationid", new StringBody("" + menuItems.getBabyEvaluationid()));
			entity.addPart("record", new StringBody("" + menuItems.getRecord()));
			entity.addPart("evaluationRecordid", new StringBody("" + menuItems.getEvaluationRecordid()));

			entity.addPart("AccessToken", new StringBody(getToken(ac)));
			entity.addPart("DigitalTraceTagId", new StringBody("" + digitalTagBean.getNewId()));
			post.setEntity(entity);
			org.apache.http.client.HttpClient client = new DefaultHttpClient();
			HttpResponse httpResponse = client.execute(post);

			// Logging only. The request has already been executed by this point, so nothing here
			// changes what was sent.
			if (selectresultpro != null && selectresultpro.size() > 0) {
				Debug.e("api/GrowthRecord/AddBabyKg", URLs.ADD_BABY_KG_HTTP + "   selectresultpro:"
						+ selectresultpro.get(0) + classId + "ì" + 0 + "ì" + "classId:" + String.valueOf(classId)
						+ "proid:" + String.valueOf(proId) + "tips:" + TextUtils.htmlEncode(tips) + "isShare:"
						+ String.valueOf(isShare) + "isShareParent:" + String.valueOf(parentShare));

			} else {
				Debug.e("api/GrowthRecord/AddBabyKg", URLs.ADD_BABY_KG_HTTP + "   selectresultpro:" + classId + "ì"
						+ 0 + "ì" + "classId:" + String.valueOf(classId) + "proid:" + String.valueOf(proId) + "tips:"
						+ TextUtils.htmlEncode(tips) + "isShare:" + String.valueOf(isShare) + "isShareParent:"
						+ String.valueOf(parentShare));
			}
			Debug.e("api/GrowthRecord/AddBabyKg", "babyEvaluationid:" + menuItems.getBabyEvaluationid() + "record:"
					+ menuItems.getRecord() + "evaluationRecordid:" + menuItems.getEvaluationRecordid());
			// The body is read only for HTTP 200. Every other HTTP status goes straight to
			// 269484033 without parsing.
			if (httpResponse.getStatusLine().getStatusCode() == org.apache.http.HttpStatus.SC_OK) {
				HttpEntity resEntity = httpResponse.getEntity();
				InputStream in = resEntity.getContent();

				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
				byte[] data = new byte[1024];
				int len = 0;
				while ((len = in.read(data)) != -1) {
					outputStream.write(data, 0, len);
				}
				// Decodes with the platform default charset, which is UTF-8 on Android.
				String jsonString = new String(outputStream.toByteArray());
				JSONObject jsonObject = new JSONObject(jsonString);
				Log.e("GGGGGGGGGGGG", jsonObject.toString());
				// The server Message is set before the status is checked, so every parsed reply
				// carries it, including the failure case.
				message.obj = jsonObject.optString("Message");
				// Status 200 maps to 269484032 and Status 403 to 269553936. Any other Status, or
				// none, maps to 269484033.
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
					message.what = 269484032;
					return;
				} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = jsonObject.optString("Message");
					return;
				} else {
					message.what = 269484033;
				}

			} else {
				message.what = 269484033;
			}

		} catch (Exception ex) {
			// Any exception in the try block ends here with the same code as a non-200 reply. This
			// includes I/O errors, a body that is not a JSON object, and a null files or audios
			// list.
			message.what = 269484033;
			ex.printStackTrace();
		} finally {
			// The finally block runs on every path, including the returns for Status 200 and 403
			// and any exception, so the handler always gets exactly one message from this method.
			handler.sendMessage(message);
		}
	}

	/**
	 * Likes a naughty circle entry.
	 *
	 * @param context
	 * @param id
	 * @param handler
	 */

	public static void NaughtyCircleClickLaud(final AppContext context, int id, final Handler handler) {
		// Each call replaces the shared static mHttpClient with a new one built from this context.
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(context));
		params.put("id", id);
		final Message message = handler.obtainMessage();
		// If post returns false, 4352 is sent straight away instead of a callback result.
		if (!mHttpClient.post(URLs.URL_NAUGHTY_CIRCLE_ADD_PRAISE, params, new JsonHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				// Sends a new empty message rather than the prepared one, so obj is null on
				// failure.
				handler.sendEmptyMessage(269484289);
				super.onFailure(statusCode, headers, responseString, throwable);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				handler.sendEmptyMessage(269484289);
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				handler.sendEmptyMessage(269484289);
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}

			@Override
			public void onSuccess(int arg0, Header[] arg1, JSONObject jsonObject) {

				// obj always holds the server Message. Status 200 maps to 269484288, 403 to
				// 269553936, and anything else to 269484289.
				message.obj = jsonObject.optString("Message");
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
					message.what = 269484288;
				} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
					message.what = 269553936;
				} else {
					message.what = 269484289;
				}
				handler.sendMessage(message);
				super.onSuccess(arg0, arg1, jsonObject);
			}
		})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * Loads one page of replies to a naughty circle entry.
	 *
	 * @param context
	 * @param id
	 * @param page
	 * @param handler
	 */

	public static void GetNaughtyReplyList(final AppContext context, int id, int page, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(context));
		params.put("page", page);
		params.put("Id", id);
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.URL_NAUGHTY_CIRCLE_DETAIL, params, new JsonHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				message.what = 269549841;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				message.what = 269549841;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				message.what = 269549841;
				handler.sendMessage(message);
			}

			@Override
			public void onSuccess(int arg0, Header[] arg1, JSONObject jsonObject) {

				// Needs Status 200, a Data object and a non-empty Reply List. An empty page fails
				// this test and is reported with the same code as a network failure.
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200 && jsonObject.has("Data")
						&& jsonObject.optJSONObject("Data").optJSONObject("Reply").optJSONArray("List")
								.length() > 0) {
					JSONArray jsonArray = jsonObject.optJSONObject("Data").optJSONObject("Reply")
							.optJSONArray("List");
					NaughtyCircle naughtyCircle = new NaughtyCircle();
					List<Comment> replyList = new ArrayList<Comment>();
					JSONObject value;
					Comment comment;
					try {
						for (int i = 0; i < jsonArray.length(); i++) {
							value = jsonArray.getJSONObject(i);
							comment = new Comment(value.optString("ReplyTime"), value.optString("MessageContent"),
									value.optString("UserName"), value.optInt("Userid"),
									value.optInt("ReplyMessageId"));
							comment.setType(10);
							replyList.add(comment);
						}
						naughtyCircle.setReplyList(replyList);
						// The count is the size of this page only, not a total across pages.
						naughtyCircle.setCommentCount(replyList.size());
						message.obj = naughtyCircle;
						message.what = 269549840;
					} catch (JSONException e) {
						message.what = 269549841;
						e.printStackTrace();
					}
				} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = jsonObject.optString("Message");
				} else {
					message.what = 269549841;
				}

				handler.sendMessage(message);
			}
		})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * Loads the newest work reminders.
	 *
	 * @param ac
	 * @param handler
	 * @param responseHandler
	 */
	public static void getNewestWorkRemind(AppContext ac, Handler handler, JsonHttpResponseHandler responseHandler) {
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(ac));
		Message message = handler.obtainMessage();
		// The outcome is delivered to responseHandler. The handler only hears back when get
		// returns false, and then with 4352.
		if (!mHttpClient.get(URLs.GET_NEWESTWORKREMIND, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/**
	 * Checks for an app update.
	 *
	 * @param ac
	 * @param handler
	 * @param responseHandler
	 */
	public static void getAppUpdate(AppContext ac, Handler handler, JsonHttpResponseHandler responseHandler) {
		mHttpClient = new HttpClientUtil(ac);
		Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.URL_APP_UPDATE, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/**
	 *
	 * @param ac
	 * @param pIndex
	 * @param keywords
	 * @param handler
	 */
	public static void getWorkRemidList(final AppContext ac, final int pIndex, String keywords, final Handler handler) {
		// The key depends only on the page index, so "WorkRemidList_3" is used for page 3 whatever
		// the keywords are.
		final String cacheKey = "WorkRemidList_" + pIndex;
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("pageIndex", pIndex);
		params.put("keywords", keywords);
		// Page size is fixed at 10 per request.
		params.put("pagesize", 10);
		params.put("AccessToken", getToken(ac));
		final Message message = handler.obtainMessage();

		if (!mHttpClient.get(URLs.URL_WORK_REMID_LIST, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, Header[] headers, JSONObject response_inner) {
				Debug.e("response", response_inner.toString());
				// Status 200 with Data produces the list. Status 201 sends 285217025 with no obj.
				// Status 403 sends 269553936 with the server Message. Anything else sends
				// 269484033 with the server Message.
				if (response_inner.has("Status") && response_inner.optInt("Status") == 200
						&& response_inner.has("Data")) {
					WorkRemidList list = new WorkRemidList();
					List<WorkRemind> remindList = new ArrayList<WorkRemind>();
					JSONArray jsonArray = response_inner.optJSONArray("Data");
					JSONObject dataJSONO = null;
					list.setMessage(response_inner.optString("Message"));
					// Each entry is mapped field by field. Missing keys come back as 0 from optInt
					// and "" from optString.
					for (int i = 0; i < jsonArray.length(); i++) {
						dataJSONO = jsonArray.optJSONObject(i);
						WorkRemind remind = new WorkRemind();
						remind.setTitle(dataJSONO.optString("Title"));
						remind.setAuditStatus(dataJSONO.optInt("AuditStatus"));
						remind.setAuditorId(dataJSONO.optInt("AuditorId"));
						remind.setModuleId(dataJSONO.optInt("ModuleId"));
						remind.setRemindType(dataJSONO.optInt("RemindType"));
						remind.setUserId(dataJSONO.optInt("UserId"));
						remind.setTrueName(dataJSONO.optString("TrueName"));
						remind.setIsRead(dataJSONO.optInt("IsRead"));
						remind.setRemindInfo(dataJSONO.optString("RemindInfo"));
						remind.setCreateTime(dataJSONO.optString("CreateTime"));
						remind.setRemindId(dataJSONO.optInt("RemindId"));
						remind.setInfoId(dataJSONO.optInt("InfoId"));
						remind.setRoleId(dataJSONO.optInt("RoleId"));
						remind.setExtendId(dataJSONO.optString("ExtendId"));
						remindList.add(remind);
					}

					list.setCacheKey(cacheKey);
					list.setList(remindList);

					message.obj = list;
					message.what = 269484032;
				} else if (response_inner.has("Status") && response_inner.optInt("Status") == 201) {
					message.what = 285217025;
				} else if (response_inner.has("Status") && response_inner.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = response_inner.optString("Message");
				} else {
					message.what = 269484033;
					message.obj = response_inner.optString("Message");
				}
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int arg0, Header[] headers, String msg, Throwable exceptionEnum) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int arg0, Header[] headers, Throwable exception, JSONArray errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int arg0, Header[] headers, Throwable exception, JSONObject errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

		})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * @param ac
	 * @param remind
	 * @param handler
	 * @param responseHandler
	 */
	public static void getDocument(AppContext ac, WorkRemind remind, Handler handler,
			JsonHttpResponseHandler responseHandler) {

		Message message = handler.obtainMessage();
		// A null remind or an infoId of 0 or less sends 269484033 at once, and no request is made.
		if (remind == null || remind.getInfoId() <= 0) {
			message.what = 269484033;
			handler.sendMessage(message);
			return;
		}
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(ac));
		params.put("id", remind.getInfoId());
		params.put("documentReportId", 0);
		if (!mHttpClient.get(URLs.GET_DOCUMENTBYID, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	public static void getDocumentHasReportId(final AppContext ac, WorkRemind remind, int type, Handler handler,
			JsonHttpResponseHandler responseHandler) {
		Message message = handler.obtainMessage();
		if (remind == null || remind.getInfoId() <= 0) {
			message.what = 269484033;
			handler.sendMessage(message);
			return;
		}
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();

		// Type 9: the info id refers to a document report
		if (type == 9) {
			params.put("AccessToken", getToken(ac));
			params.put("id", 0);
			params.put("documentReportId", remind.getInfoId());
		} else {
			// Any type other than 9 sends infoId as id and 0 as documentReportId, the same as
			// getDocument.
			params.put("AccessToken", getToken(ac));
			params.put("id", remind.getInfoId());
			params.put("documentReportId", 0);
		}
		if (!mHttpClient.get(URLs.GET_DOCUMENTBYID, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * @param ac
	 * @param remind
	 * @param handler
	 * @param responseHandler
	 */
	public static void getDocument2(AppContext ac, WorkRemind remind, Handler handler,
			JsonHttpResponseHandler responseHandler) {
		Message message = handler.obtainMessage();
		if (remind == null || remind.getInfoId() <= 0) {
			message.what = 269484033;
			handler.sendMessage(message);
			return;
		}
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(ac));
		params.put("id", remind.getInfoId());
		// Unlike getDocument, infoId is sent as both id and documentReportId.
		params.put("documentReportId", remind.getInfoId());
		if (!mHttpClient.get(URLs.GET_DOCUMENTBYID, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/**
	 * Only id is checked. documentReportId is passed through as given, including 0.
	 */
	public static void getDocument1(AppContext ac, int id, int documentReportId, Handler handler,
			JsonHttpResponseHandler responseHandler) {
		Message message = handler.obtainMessage();
		if (id <= 0) {
			message.what = 269484033;
			handler.sendMessage(message);
			return;
		}
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(ac));
		params.put("id", id);
		params.put("documentReportId", documentReportId);
		if (!mHttpClient.get(URLs.GET_DOCUMENTBYID, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * @param ac
	 * @param remind
	 * @param handler
	 * @param responseHandler
	 */
	public static void getDocumentReply(AppContext ac, WorkRemind remind, Handler handler,
			JsonHttpResponseHandler responseHandler) {
		Message message = handler.obtainMessage();
		if (remind == null || remind.getInfoId() <= 0) {
			message.what = 269484033;
			handler.sendMessage(message);
			return;
		}
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(ac));
		params.put("parentid", remind.getInfoId());
		params.put("pageindex", 1);
		params.put("top", 10);
		if (!mHttpClient.get(URLs.GET_DOCUMENT_REPLY, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * IssueDocument
	 */
	public static void IsSueddocument(AppContext ac, int documentid, int documentReportid, List<String> peoplelist,
			List<String> groupNames, ArrayList<String> AllgroupNames, Handler handler,
			JsonHttpResponseHandler responseHandler) {
		Message message = handler.obtainMessage();
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(ac));
		params.put("documentId", documentid);
		params.put("documentReportId", documentReportid);
		// Each entry is added under the same repeated key, one value per entry. Null or empty
		// lists add nothing.
		if (groupNames != null && groupNames.size() > 0) {
			for (int i = 0; i < groupNames.size(); i++) {
				params.add("consultgroup", groupNames.get(i));
			}
		}
		if (peoplelist != null && peoplelist.size() > 0) {
			for (int i = 0; i < peoplelist.size(); i++) {
				params.add("consultpeoples", peoplelist.get(i));
			}
		}
		if (AllgroupNames != null && AllgroupNames.size() > 0) {
			for (int i = 0; i < AllgroupNames.size(); i++) {
				params.add("AllGroupNames", AllgroupNames.get(i));
			}
		}

		if (!mHttpClient.post(URLs.ISSUEDDOCUMENT, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * AuditDocument
	 *
	 * @param ac
	 * @param remind
	 * @param handler
	 * @param responseHandler
	 */
	public static void auditDocument(AppContext ac, WorkRemind remind, Handler handler,
			JsonHttpResponseHandler responseHandler) {
		Message message = handler.obtainMessage();
		if (remind == null || remind.getInfoId() <= 0) {
			message.what = 269484033;
			handler.sendMessage(message);
			return;
		}
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();

		params.put("AccessToken", getToken(ac));
		// The guard checks infoId, but the id sent is getDocumentid.
		params.put("id", remind.getDocumentid());
		params.put("type", remind.getAuditStatus());
		params.put("auditRemarks", remind.getRemindInfo());
		params.put("predefinedTableData", "" + JsonUtil.javaBean2Json(remind.getmPreDefinedDataBean()));
		LogUtils.saveFile("predefinedTableData.txt", "" + JsonUtil.javaBean2Json(remind.getmPreDefinedDataBean()));
		// Audit status 1 also sends the consult groups and people, and both of those lists must be
		// non-null. AllGroupNames is optional. Status 3 sends uid instead. Any other status sends
		// only the base fields.
		if (remind.getAuditStatus() == 1) {
			List<String> consultGroupList = remind.getConsultGroupList();
			List<String> consultPeopleList = remind.getConsultPeopleList();
			for (int i = 0; i < consultGroupList.size(); i++) {
				params.add("consultgroup", consultGroupList.get(i));
			}
			for (int i = 0; i < consultPeopleList.size(); i++) {
				params.add("consultpeoples", consultPeopleList.get(i));
			}
			List<String> allGroupNames = remind.getAllGroupNames();
			if (allGroupNames != null) {
				for (int i = 0; i < allGroupNames.size(); i++) {
					params.add("AllGroupNames", allGroupNames.get(i));
					Debug.e("AllGroupNames", allGroupNames.get(i));
				}
			}
		} else if (remind.getAuditStatus() == 3) {
			params.put("uid", remind.uid);
		}
		if (!mHttpClient.post(URLs.AUDIT_DOCUMENT, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * GetNextAuditor
	 *
	 * @param ac
	 * @param remind
	 * @param handler
	 * @param responseHandler
	 */
	public static void GetNextAuditor(AppContext ac, WorkRemind remind, Handler handler,
			JsonHttpResponseHandler responseHandler) {
		Message message = handler.obtainMessage();
		if (remind == null || remind.getInfoId() <= 0) {
			message.what = 269484033;
			handler.sendMessage(message);
			return;
		}
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();

		params.put("AccessToken", getToken(ac));
		// Only the token and PredefinedTableUsed are sent. infoId is checked above but is not part
		// of the request.
		params.put("predefinedTableUsed", remind.PredefinedTableUsed);
		if (!mHttpClient.get(URLs.GET_DOCUMENTGETNEXTAUDITOR, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * GetAssetOperator
	 *
	 * @param ac
	 * @param handler
	 * @param responseHandler
	 */
	public static void GetAssetOperator(AppContext ac, Handler handler, JsonHttpResponseHandler responseHandler) {
		Message message = handler.obtainMessage();

		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();

		params.put("AccessToken", getToken(ac));

		if (!mHttpClient.get(URLs.GETASSETOPERATOR, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * @param ac
	 * @param remind
	 * @param handler
	 * @param responseHandler
	 */
	public static void getDocumentCheckPersons(AppContext ac, WorkRemind remind, Handler handler,
			JsonHttpResponseHandler responseHandler) {
		Message message = handler.obtainMessage();
		if (remind == null || remind.getInfoId() <= 0) {
			message.what = 269484033;
			handler.sendMessage(message);
			return;
		}
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(ac));
		// The guard checks infoId, while the id sent is getDocumentid.
		params.put("id", remind.getDocumentid());
		if (!mHttpClient.get(URLs.GET_DOCUMENTCHECKPERSONS, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

    public static void getDocumentCheckPersonsDownFile(
            final AppContext context, WorkRemind remind, final Handler handler, JsonHttpResponseHandler responseHandler
    ) {
        // Obtained before validation so the rejection path and the start-failure path send the
        // same Message.
        final Message message = handler.obtainMessage();
        // A null remind or an infoId of 0 or less is rejected before any request. The handler gets
        // 269484033 and responseHandler is never called.
        if (remind == null || remind.getInfoId() <= 0) {
            message.what = 269484033;
            handler.sendMessage(message);
            return;
        }
        boolean result = false;
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        String accessToken = getToken(context);
        params.put("AccessToken", accessToken);
        params.put("id", remind.getSharedDocumentId());
        // When this returns true, the outcome goes only to responseHandler and nothing more is
        // sent to handler.
        result = mHttpClient.get(URLs.GET_DOCUMENTCHECKPERSONS, params, responseHandler);
        if (!result) {
            message.what = 4352;
            handler.sendMessage(message);
        }

    }

    public static void getAskForleaveCheckPersons(
            final AppContext context, int askId, final Handler handler, JsonHttpResponseHandler responseHandler
    ) {
        final Message message = handler.obtainMessage();
        // Only negative ids are rejected here; an askId of 0 is still sent.
        if (askId < 0) {
            message.what = 269484033;
            handler.sendMessage(message);
            return;
        }
        boolean result = false;
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        String accessToken = getToken(context);
        params.put("AccessToken", accessToken);
        params.put("id", askId);
        result = mHttpClient.get(URLs.GET_ASKFORLEAVECHECKPERSONS, params, responseHandler);
        if (!result) {
            message.what = 4352;
            handler.sendMessage(message);
        }

    }

    public static void getSystemTipsReplyList(
            final AppContext context,
            int parentId,
            int replyId,
            final Handler handler
    ) {
        // The key uses the value sent as pageindex, so parentId 3 gives "SystemTipsReplyList_3".
        String cacheKey = "SystemTipsReplyList_" + parentId;
        boolean result = false;
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        // parentId is sent as pageindex and replyId as parentid. Callers depend on this pairing,
        // so keep it.
        params.put("pageindex", parentId);
        params.put("top", 100);
        params.put("AccessToken", getToken(context));
        params.put("parentid", replyId);
        final Message message = handler.obtainMessage();
        result = mHttpClient.get(URLs.AUDIT_DOCUMENT_REPLY, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Success needs both Status 200 and a Data key. A 200 without Data falls through
                // to the 269484033 branch with the server Message.
                if (response.has("Status") && response.optInt("Status") == 200
                        && response.has("Data")) {
                    Debug.e("response", response.toString());
                    DocumentReplyList list = new DocumentReplyList();
                    List<DocumentReply> documentReplyList = new ArrayList<>();
                    JSONArray array =
                            response.optJSONObject("Data").optJSONArray("List");
                    // Replies keep the server order of Data.List; each becomes one DocumentReply.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.optJSONObject(i);
                        DocumentReply reply = new DocumentReply();
                        reply.setReplyMessageId(o.optInt("ReplyMessageId"));
                        reply.setMessageType(o.optInt("MessageType"));
                        reply.setParent(o.optInt("Parent"));
                        reply.setMessageContent(o.optString("MessageContent"));
                        reply.setUserid(o.optInt("Userid"));
                        reply.setUserName(o.optString("UserName"));
                        reply.setReplyTime(o.optString("ReplyTime"));
                        reply.setAvatarImg(o.optString("AvatarImg"));

                        List<String> mImgUrlPaths = new ArrayList<>();
                        JSONArray imgUrlArray = o.optJSONArray("ImgUrlPaths");
                        for (int j = 0; j < imgUrlArray.length(); j++) {
                            mImgUrlPaths.add(imgUrlArray.optString(j));
                        }
                        reply.setmImgUrlPaths(mImgUrlPaths);

                        List<AttachFile> mAttachFiles = new ArrayList<>();
                        JSONArray attachFileArray = o.optJSONArray("files");
                        for (int z = 0; z < attachFileArray.length(); z++) {
                            JSONObject oo = attachFileArray.optJSONObject(z);
                            // Entries of "files" that are not JSON objects are skipped rather than
                            // added as empty attachments.
                            if (oo == null) {
                                continue;
                            }
                            mAttachFiles.add(new AttachFile(
                                    oo.optString("FileName"),
                                    oo.optString("FilePath")
                            ));
                        }
                        reply.setmAttachFile(mAttachFiles);

                        documentReplyList.add(reply);
                    }
                    // The list is tagged with the key built from parentId so the receiver can
                    // cache it under that key.
                    list.setCacheKey(cacheKey);
                    list.setList(documentReplyList);
                    message.obj = list;
                    message.what = 269484032;
                } else if (response.has("Status") && response.optInt("Status") == 403) {
                    // 403 gets its own code, separate from the generic failure, and carries the
                    // server Message text.
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                } else {
                    message.what = 269484033;
                    message.obj = response.optString("Message");
                }
                handler.sendMessage(message);
            }

            // All three failure overloads send 269484033 with no obj, whatever form the error body
            // takes.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                    Throwable throwable) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                    JSONArray errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                    JSONObject errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }
        });
        if (!result) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    public static void setDocumentCheckPersons(
            AppContext context,
            WorkRemind remind,
            final Handler handler, JsonHttpResponseHandler responseHandler
    ) {
        final Message message = handler.obtainMessage();
        // A null remind or an infoId of 0 or less sends 285217024 rather than the 269484033 used
        // by the getters.
        if (remind == null || remind.getInfoId() <= 0) {
            message.what = 285217024;
            handler.sendMessage(message);
            return;
        }
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("AccessToken", getToken(context));
        params.put("id", remind.getDocumentid());
        List<String> pIdArray = remind.getConsultGroupList();
        List<String> groupList = remind.getConsultPeopleList();
        // getConsultGroupList feeds consultgroup and getConsultPeopleList feeds consultpeoples.
        // Both lists must be non-null because they are iterated unchecked.
        for (int i = 0; i < pIdArray.size(); i++) {
            // add appends, so each element goes out as a repeated consultgroup field. put would
            // keep only the last element.
            params.add("consultgroup", pIdArray.get(i));
        }
        for (int i = 0; i < groupList.size(); i++) {
            params.add("consultpeoples", groupList.get(i));
        }
        List<String> list = remind.getAllGroupNames();
        // Only AllGroupNames may be null; a null list just leaves the field out.
        if(list != null) {
            for (int i = 0; i < list.size(); i++) {
                params.add("AllGroupNames", list.get(i));
                Debug.e("AllGroupNames" , list.get(i));
            }
        }
        boolean result = mHttpClient.post(
                URLs.SET_DOCUMENTCHECKPERSONS, params, responseHandler
        );
        if (!result) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * Overload taking the ids directly. docId is sent without any check, and conversionGroup and
     * checkedPersonList must be non-null.
     */
    public static void setDocumentCheckPersons(
            AppContext context,
            int docId,
            List<String> checkedPersonList,
            List<String> conversionGroup,
            List<String> allGroupNames,
            final Handler handler, JsonHttpResponseHandler responseHandler
    ) {
        final Message message = handler.obtainMessage();
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("AccessToken", getToken(context));
        params.put("id", docId);
        for (int i = 0; i < conversionGroup.size(); i++) {
            params.add("consultgroup", conversionGroup.get(i));
        }
        for (int i = 0; i < checkedPersonList.size(); i++) {
            params.add("consultpeoples", checkedPersonList.get(i));
        }
        if(allGroupNames != null) {
            for (int i = 0; i < allGroupNames.size(); i++) {
                params.add("AllGroupNames", allGroupNames.get(i));
            }
        }
        boolean result = mHttpClient.post(
                URLs.SET_DOCUMENTCHECKPERSONS, params, responseHandler
        );
        if (!result) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * Same field layout as setDocumentCheckPersons, posted to the ask-for-leave endpoint instead.
     */
    public static void setAskForleaveCheckPersons(
            AppContext context,
            int docId,
            List<String> checkedPersonList,
            List<String> conversionGroup,
            List<String> allGroupNames,
            final Handler handler, JsonHttpResponseHandler responseHandler
    ) {
        final Message message = handler.obtainMessage();
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("AccessToken", getToken(context));
        params.put("id", docId);
        for (int i = 0; i < conversionGroup.size(); i++) {
            params.add("consultgroup", conversionGroup.get(i));
        }
        for (int i = 0; i < checkedPersonList.size(); i++) {
            params.add("consultpeoples", checkedPersonList.get(i));
        }
        if(allGroupNames != null) {
            for (int i = 0; i < allGroupNames.size(); i++) {
                params.add("AllGroupNames", allGroupNames.get(i));
            }
        }
        boolean result = mHttpClient.post(
                URLs.SET_ASKFORLEAVECHECKPERSONS, params, responseHandler
        );
        if (!result) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    public static void setWorkRemindIsRead(
            AppContext context,
            WorkRemind remind,
            final Handler handler, JsonHttpResponseHandler responseHandler
    ) {
        final Message message = handler.obtainMessage();
        // A null remind returns silently; the handler gets no message at all.
        if (remind == null) {
            return;
        }
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("AccessToken", getToken(context));
        params.put("remindId", remind.getRemindId());
        boolean result = mHttpClient.post(
                URLs.SET_WORKREMINDISREAD, params, responseHandler
        );
        if (!result) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 上传当前用户的推送deviceid
     */
    public static void sendRegistrationId(Context c) {
        String registrationId = "" + PushServiceFactory.getCloudPushService().getDeviceId();
        Debug.e("sendRegistrationId:", registrationId);
        // A blank device id means no upload is attempted.
        if (StringUtils.isBlank(registrationId)) {
            return;
        }
        mHttpClient = new HttpClientUtil(c);
        RequestParams params = new RequestParams();
        params.put("AccessToken", getToken((AppContext) c.getApplicationContext()));
        params.put("registrationId", registrationId);

        // The response is ignored; success or failure is never reported back.
        mHttpClient.post(URLs.SET_USER_REGISTRATIONID, params, new JsonHttpResponseHandler() {
        });
    }

    //考勤卡信息获取
    public static void Get_KaoQinKa_INFO(final AppContext context, final Handler handler) {
        mHttpClient = new HttpClientUtil(context);
        final Message message = handler.obtainMessage();
        RequestParams params = new RequestParams();
        // The token comes from AppContext.appContext, not the context argument, which only builds
        // the client.
        params.put("AccessToken", getToken(AppContext.appContext));
        // Only success is reported. On a failed request the handler receives nothing.
        mHttpClient.get(URLs.KAO_QIN_KA_INFO, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                message.what = 1048577;
                message.obj = response.toString();
                handler.sendMessage(message);
            }
        });
    }

    //考勤卡增加
    public static void ADD_KaoQinKa(final AppContext context, String number, final Handler handler) {

        final Message message = handler.obtainMessage();
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("AccessToken", getToken(AppContext.appContext));
        params.put("number", number);
        mHttpClient.post(URLs.KAO_QIN_KA_ADD, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Status 200 sends what 1. obj holds a KaoQinKaBean only when Data is an object,
                // otherwise it stays null.
                if (response.optInt("Status", 0) == 200) {
                    JSONObject dataObject = response.optJSONObject("Data");
                    KaoQinKaBean bean = new KaoQinKaBean();
                    if (dataObject != null) {
                        bean.BindAttendanceId = dataObject.optString("BindAttendanceId");
                        bean.Number = dataObject.optString("Number");
                        bean.IsExistRecord = dataObject.optBoolean("IsExistRecord");
                        message.obj = bean;
                    }
                    message.what = 1;
                    handler.sendMessage(message);
                }
                // 401 sends what 2. Any other status sends nothing.
                if (response.optInt("Status", 0) == 401) {
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }

        });
    }

    //考勤卡修改
    public static void Change_KaoQinKa(
            final AppContext context, String number, String attendanceId,
            final Handler handler
    ) {

        final Message message = handler.obtainMessage();
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("AccessToken", getToken(AppContext.appContext));
        params.put("number", number);
        params.put("attendanceId", attendanceId);
        mHttpClient.post(URLs.KAO_QIN_KA_CHANGE, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // what 1 is sent for every successful HTTP reply, without checking the Status
                // field in the body.
                super.onSuccess(statusCode, headers, response);
                message.what = 1;
                handler.sendMessage(message);
            }
        });

    }

    //考勤卡删除
    public static void Delete_KaoQinKa(
            final AppContext context,
            String attendanceId, final Handler handler
    ) {
        final Message message = handler.obtainMessage();
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("AccessToken", getToken(AppContext.appContext));
        params.put("attendanceId", attendanceId);
        mHttpClient.post(URLs.KAO_QIN_KA_DELETE,
                params, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(
                            int statusCode, Header[] headers,
                            JSONObject response
                    ) {
                        super.onSuccess(statusCode, headers, response);
                        Log.v("考勤卡删除成功", "");
                        // Sent on any successful HTTP reply, whatever Status the body carries.
                        message.what = 1048580;
                        handler.sendMessage(message);
                    }
                });

    }

    //推送审批记录表
    public static ArrayList<Shenpi_all> TuiSong(
            final AppContext context,
            final Handler handler
    ) {
        final Message message = handler.obtainMessage();
        final ArrayList<Shenpi_all> ShenpiallsArrayList = new ArrayList<Shenpi_all>();
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("AccessToken", getToken(AppContext.appContext));
        mHttpClient.get(URLs.JiXuTuiSong_list, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                super.onSuccess(statusCode, headers, jsonObject);
                // the list is filled asynchronously; the caller is notified through the handler
                try {
                    // Data is read as a string and reparsed, so a missing Data or bad JSON ends in
                    // the catch below.
                    String childJson = jsonObject.getString("Data");
                    JSONObject object = new JSONObject(childJson);
                    // Throws JSONException when auditorListByRole is absent, which skips straight
                    // to the catch.
                    object.getString("auditorListByRole");
                    JSONArray jsonArray2 = object.getJSONArray("auditorListByRole");
                    //父标题数量
                    JSONObject objectparent[] = new JSONObject[jsonArray2.length()];
                    String RoleName[] = new String[jsonArray2.length()];
                    //父标题数量对应的儿子数据数量
                    JSONArray RoleName2[] = new JSONArray[jsonArray2.length()];
                    // RoleName[i] and RoleName2[i] come from the same role entry, so the parent
                    // titles and user lists stay index-aligned.
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        objectparent[i] =
                                jsonArray2.getJSONObject(i);
                        RoleName[i] = objectparent[i].getString("RoleName");
                        RoleName2[i] = objectparent[i].getJSONArray("UserList");
                    }

                    // Jagged array: row i is sized to role i's UserList, so roles may have any
                    // number of users, including none.
                    ShenPi_child childbeans[][] = new ShenPi_child[RoleName2.length][];
                    for (int i = 0; i < RoleName2.length; i++) {
                        childbeans[i] = new ShenPi_child[RoleName2[i].length()];
                        for (int k = 0; k < RoleName2[i].length(); k++) {
                            JSONObject boys = RoleName2[i].getJSONObject(k);
                            String UserId = boys.getString("UserId");
                            String TrueName = boys.getString("TrueName");
                            childbeans[i][k] = new ShenPi_child(UserId, TrueName);


                        }
                        // One Shenpi_all per role, added in server order.
                        Shenpi_all s_a = new Shenpi_all(childbeans[i] ,
                                                                   new ShenPi_parent(RoleName[i])
                        );
                        ShenpiallsArrayList.add(s_a);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached after both a full parse and a parse error, so what 2 alone does not mean
                // the list is complete.
                message.what = 2;
                handler.sendMessage(message);

            }
        });
        // Empty when returned; it is filled later on the response callback and should be read only
        // after what 2 arrives.
        return ShenpiallsArrayList;

    }

    public static void TuiSong_to(
            final AppContext context, String id,
            final Handler handler
    ) {
        final Message message = handler.obtainMessage();
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("AccessToken", getToken(AppContext.appContext));
        // Posts to the same endpoint with the same attendanceId field as Delete_KaoQinKa; only the
        // message code 571473921 differs.
        params.put("attendanceId", id);
        mHttpClient.post(URLs.KAO_QIN_KA_DELETE,
                params, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        Log.v("考勤卡删除成功", "");
                        message.what = 571473921;
                        handler.sendMessage(message);
                    }
                });

    }


    //get illness type get data
    public static void getIllnessType(
            Context context, String pid,
            JsonHttpResponseHandler responseHandler
    ) {
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("AccessToken", getToken((AppContext) context.getApplicationContext()));
        // A pid of "0" leaves Pid out of the request entirely.
        if (!"0".equals(pid)) {
            params.put("Pid", pid);
        }
        mHttpClient.get(URLs.URL_STUDENT_ILL, params, responseHandler);
    }

    //学生请假列表
    public static void getStudentLeaveList(
            Context context, int page, JsonHttpResponseHandler responseHandler
    ) {
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("AccessToken", getToken((AppContext) context.getApplicationContext()));
        // The page number is sent as its decimal text, so page 2 goes out as "2".
        params.put("Pageindex", "" + page);
        mHttpClient.get(URLs.URL_STUDENT_LEAVE, params, responseHandler);
    }

    public static void getTeacherLeaveList(
            Context context, int page, JsonHttpResponseHandler responseHandler
    ) {
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("AccessToken", getToken((AppContext) context.getApplicationContext()));
        params.put("Pageindex", "" + page);
        // Same URL as the student list; role "tea" selects the teacher list, while the student
        // list sends no role.
        params.put("role", "tea");
        mHttpClient.get(URLs.URL_STUDENT_LEAVE, params, responseHandler);
    }

    public static void getKindergartenLeaveList(
            Context context, int page, JsonHttpResponseHandler responseHandler
    ) {
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("AccessToken", getToken((AppContext) context.getApplicationContext()));
        params.put("Pageindex", "" + page);
        // role "subordinateTea" selects the kindergarten list on the shared leave URL.
        params.put("role", "subordinateTea");
        mHttpClient.get(URLs.URL_STUDENT_LEAVE, params, responseHandler);
    }

    //学生请假-取消请假
    public static void postCancelLeave(
            Context context, String leaveId,
            String status, JsonHttpResponseHandler responseHandler
    ) {
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("AccessToken", getToken((AppContext) context.getApplicationContext()));
        params.put("AskForLeaveId", "" + leaveId);
        params.put("Status", "" + status);
        mHttpClient.post(URLs.URL_STUDENT_CANCEL_LEAVE, params, responseHandler);
    }

    //请假详情
    public static void getLeaveContent(
            Context context, String SchoolLeaveDetailsId,
            JsonHttpResponseHandler responseHandler
    ) {
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("AccessToken", getToken((AppContext) context.getApplicationContext()));
        params.put("id", "" + SchoolLeaveDetailsId);
        mHttpClient.get(URLs.URL_LEAVE_CONTENT, params, responseHandler);
    }

    //提交请假
    public static void getCommitLeave(
            Context context, RequestParams params,
            JsonHttpResponseHandler responseHandler
    ) {
        mHttpClient = new HttpClientUtil(context);
        // AccessToken is written into the caller's own params object, so that object carries the
        // token afterwards.
        params.put("AccessToken", getToken((AppContext) context.getApplicationContext()));
        mHttpClient.post(URLs.URL_COMMIT_LEAVE, params, responseHandler);
    }

    //学生修改请假
    public static void updataStuCommitLeave(
            Context context, RequestParams params,
            JsonHttpResponseHandler responseHandler
    ) {
        mHttpClient = new HttpClientUtil(context);
        params.put("AccessToken", getToken((AppContext) context.getApplicationContext()));
        mHttpClient.post(URLs.UPDATESTUASKFORLEAVE, params, responseHandler);
    }

    //请假类型
    public static void getLeaveType(
            Context context, RequestParams params,
            JsonHttpResponseHandler responseHandler
    ) {
        mHttpClient = new HttpClientUtil(context);
        params.put("AccessToken", getToken((AppContext) context.getApplicationContext()));
        mHttpClient.post(URLs.URL_LEAVE_Type, params, responseHandler);
    }

    public static void getLeaveTypeByTypeId(
            Context context, RequestParams params,
            String id, JsonHttpResponseHandler responseHandler
    ) {
        mHttpClient = new HttpClientUtil(context);
        // The token comes from AppContext.appContext; context is used only to build the client.
        params.put("AccessToken", getToken(AppContext.appContext));
        params.put("typeid", id);
        mHttpClient.post(URLs.URL_LEAVE_Type_By_Id, params, responseHandler);
    }

    //病症
    public static void getIllnessSymptom(
            Context context, RequestParams params,
            JsonHttpResponseHandler httpResponseHandler
    ) {
        mHttpClient = new HttpClientUtil(context);
        params.put("AccessToken", getToken((AppContext) context.getApplicationContext()));
        mHttpClient.get(URLs.URL_GETILLNESSSYMPTOM, params, httpResponseHandler);
    }

    public static void getAntibioticList(
            Context c,
            RequestParams params,
            JsonHttpResponseHandler responseHandler
    ) {
        mHttpClient = new HttpClientUtil(c);
        params.put("AccessToken", getToken((AppContext) c.getApplicationContext()));
        mHttpClient.get(URLs.GetAntibioticList, params, responseHandler);
    }

    public static void getWordDays(
            Context c,
            String startTime, String endTime,
            final Handler handler
    ) {
        mHttpClient = new HttpClientUtil(c);
        RequestParams p = new RequestParams();
        Debug.e("aaaastartTime", startTime);
        Debug.e("aaaaendTime", endTime);
        p.add("AccessToken", getToken(AppContext.appContext));
        p.add("startTime", startTime);
        p.add("endTime", endTime);

        final Message msg = handler.obtainMessage();

        // res is false only when the request could not be started. Server outcomes arrive through
        // the callbacks instead.
        boolean res = mHttpClient.post(URLs.GETWORDDAYS, p, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(
                    int statusCode, Header[] headers,
                    Throwable throwable, JSONArray errorResponse
            ) {
                // Failures send a fresh empty message with 269484033, so msg itself stays unsent
                // on this path.
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(
                    int statusCode, Header[] headers,
                    Throwable throwable, JSONObject errorResponse
            ) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(
                    int statusCode, Header[] headers,
                    String responseString, Throwable throwable
            ) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                Debug.e("response", response.toString());

                // msg.obj starts as the server Message. Status 200 replaces it with the Data JSON
                // text; 400 and unknown statuses keep the Message text.
                String message = response.optString("Message");
                msg.obj = message;
                // Status mapping: 200 with Data → 269484032, 403 → 269553936, 401 → 5308417, 400 →
                // 285212673, anything else → 269484033.
                if (response.has("Status") && response.optInt("Status") == 200
                        && response.has("Data")) {

                    JSONObject obj = response.optJSONObject("Data");
                    msg.what = 269484032;
                    msg.obj = obj.toString();
                } else if (response.has("Status") && response.optInt("Status") == 403) {
                    msg.what = 269553936;
                    msg.obj = response.optString("Message");
                } else if (response.has("Status") && response.optInt("Status") == 401) {
                    msg.obj = response.optString("Message");
                    msg.what = 5308417;
                } else if (response.has("Status") && response.optInt("Status") == 400) {
                    msg.what = 285212673;
                } else {
                    msg.what = 269484033;
                }

                handler.sendMessage(msg);
            }
        });
        if (!res) {
            msg.what = 4352;
            handler.sendMessage(msg);
        }
    }
    /**
     * params must be non-null because put is called on it directly; auditResult, by contrast,
     * accepts null.
     */
    public static void getAuditUser(Context context, RequestParams params , JsonHttpResponseHandler handler) {
        mHttpClient = new HttpClientUtil(context);
        params.put("AccessToken", getToken(AppContext.appContext));
        mHttpClient.get(URLs.URL_AUDIT_USER, params, handler);
    }

    public static void auditResult(Context context, RequestParams params, JsonHttpResponseHandler handler) {
        mHttpClient = new HttpClientUtil(context);
        // A null params is replaced with a new RequestParams, so the token is still sent when the
        // caller passes no parameters.
        if(params != null) {
            params.add("AccessToken", getToken(AppContext.appContext));
        } else {
            params = new RequestParams();
            params.add("AccessToken", getToken(AppContext.appContext));
        }
        mHttpClient.post(URLs.URL_LEADER_AUDIT, params, handler);
    }

    /**
     * Sends only the token. Response handling is left entirely to the caller's handler.
     */
    public static void timeSheet(Context context, JsonHttpResponseHandler handler) {
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.add("AccessToken", getToken(AppContext.appContext));
        mHttpClient.get(URLs.TIME_SHEET_LIST,params, handler);
    }

    /**
     * No failure callback is overridden and nothing is reported to the caller. The result is only
     * visible through URLs.IMAGE_HTTP_PREFIX and the stored preference.
     */
    public static void getImageServer(Context context){
        mHttpClient = new HttpClientUtil(context);
        mHttpClient.get(URLs.GET_IMAGE_SERVER, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                jsonObject.toString();
                // Only a status-200 reply changes the prefix. On any other reply or a failed
                // request, IMAGE_HTTP_PREFIX keeps its previous value.
                if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
                    String visiturl = jsonObject.optString("Data");
                    if (visiturl != null){
                        // The in-memory prefix is updated first, then the same value is written to
                        // shared preferences under HOSTFILESP.
                        URLs.IMAGE_HTTP_PREFIX = visiturl;
                        SharedPreferencesUtil.saveString(AppContext.appContext, RequestJsonKing.HOSTFILESP,visiturl);
                    }

                }
           }

        });
    }

    /**
     * 获取日报点评列表
     *
     * @param context  上下文
     * @param cutDay   日期
     * @param scope    查询类型
     * @param handler  句柄
     */
    public static void  getQuestionResultList(Context context, String cutDay, String scope,
                                              final Handler handler) {
        // Sends the token, cutDay and scope. Status 200 passes Data's text as obj, 403 passes the
        // Message text, and 400 and other statuses use separate what values.
        mHttpClient =  new HttpClientUtil(context);
        final RequestParams params = new RequestParams();
        // The token is always read through AppContext.appContext, not through the context
        // argument. This holds for every method in this class.
        params.add("AccessToken", getToken(AppContext.appContext));
        params.add("cutDay", cutDay);
        params.add("scope", scope);

        // The message is obtained before the request starts, so handler must be non-null even if
        // the request never runs. The same instance is filled in by onSuccess or by the
        // false-return branch below.
        final Message message = handler.obtainMessage();
        if (!mHttpClient.get(URLs.GET_QUESTION_RESULT_LIST, params, new JsonHttpResponseHandler() {
            // Failure callbacks send a new empty message that carries only what, with obj unset.
            // The message obtained above is never sent on this path.
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {

                // obj starts as the server's Message text. The 200 branch replaces it, so for 400
                // and any other status the handler still receives that text in obj.
                String error = jsonObject.optString("Message");
                message.obj = error;


                // The has("Status") checks are needed because optInt returns 0 for a missing key.
                // A reply without Status, or a 200 reply without Data, falls through to the else
                // branch.
                if(jsonObject.has("Status") && jsonObject.optInt("Status") == 200 && jsonObject.has("Data")) {
                    JSONObject  content = jsonObject.optJSONObject("Data");
                    message.what = 269484032;
                    message.obj = content.toString();
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403){
                    message.what = 269553936;
                    message.obj = jsonObject.optString("Message");
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 400){
                    message.what = 285212673;
                }else{
                    message.what = 269484033;
                }

                handler.sendMessage(message);
            }
        })) {
            // Sent only when get returns false, using the message obtained before the call.
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 获取签到时间
     *
     * @param context  上下文
     * @param cutDay   日期
     * @param handler  句柄
     */
    public static void getAttendanceInfoByDay(Context context, String cutDay,final Handler handler) {
        // Same status mapping as getQuestionResultList, plus a separate 401 branch.
        mHttpClient =  new HttpClientUtil(context);
        final RequestParams params = new RequestParams();
        params.add("AccessToken", getToken(AppContext.appContext));
        params.add("cutDay", cutDay);

        final Message message = handler.obtainMessage();
        if (!mHttpClient.get(URLs.GET_ATTENDANCE_INFO_BY_DAY, params, new JsonHttpResponseHandler() {
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {

                String error = jsonObject.optString("Message");
                message.obj = error;


                if(jsonObject.has("Status") && jsonObject.optInt("Status") == 200 && jsonObject.has("Data")) {
                    JSONObject  content = jsonObject.optJSONObject("Data");
                    message.what = 269484032;
                    message.obj = content.toString();
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403){
                    // obj is not reassigned here, so it keeps the Message text set at the top of
                    // onSuccess.
                    message.what = 269553936;
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 400){
                    message.what = 285212673;
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 401){
                    // Only this method maps status 401, passing the Data object's text with what
                    // 4253.
                    message.what = 4253;
                    JSONObject content = jsonObject.optJSONObject("Data");
                    message.obj = content.toString();
                }else{
                    message.what = 269484033;
                }

                handler.sendMessage(message);
            }
        })) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 签到提交
     *
     * @param context  上下文
     * @param cutDay   日期
     * @param url      请求的接口地址
     * @param handler  句柄
     */
    public static void attendance(Context context, String cutDay, String url,
                                  final Handler handler) {
        // The endpoint is chosen by the caller through url and is always requested with GET,
        // carrying only the token and cutDay.
        mHttpClient =  new HttpClientUtil(context);
        final RequestParams params = new RequestParams();
        params.add("AccessToken", getToken(AppContext.appContext));
        params.add("cutDay", cutDay);

        final Message message = handler.obtainMessage();
        if (!mHttpClient.get(url, params, new JsonHttpResponseHandler() {
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {

                String error = jsonObject.optString("Message");
                message.obj = error;


                if(jsonObject.has("Status") && jsonObject.optInt("Status") == 200 && jsonObject.has("Data")) {
                    JSONObject  content = jsonObject.optJSONObject("Data");
                    message.what = 269484032;
                    message.obj = content.toString();
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403){
                    message.what = 269553936;
                    message.obj = jsonObject.optString("Message");
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 400){
                    message.what = 285212673;
                }else{
                    message.what = 269484033;
                }

                handler.sendMessage(message);
            }
        })) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }
    /**
     * 获取优秀员工
     * @param context
     * @param month   查询的月份
     * @param handler
     */
    public static void getBestOfMonth(Context context,String month,final Handler handler) {
        // month is sent along with the token. Unlike the other query methods, the handler receives
        // the raw response text rather than the Data object.
        mHttpClient = new HttpClientUtil(context);
        final RequestParams params = new RequestParams();
        params.add("month", month);
        params.add("AccessToken", getToken(AppContext.appContext));

        final Message message = handler.obtainMessage();
        if (!mHttpClient.get(URLs.GETBESTOFMONTH, params, new JsonHttpResponseHandler() {
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {

                // obj is the full response text in every branch, including 200. The Data array is
                // left for the handler to parse.
                message.obj = jsonObject.toString();

                if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200 && jsonObject.has("Data")) {
                    jsonObject.optJSONArray("Data");
                    message.what = 269484032;
                } else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
                    message.what = 269553936;
                } else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 400) {
                    message.what = 285212673;
                }else{
                    message.what = 269484033;
                }
                handler.sendMessage(message);
            }
        })) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 获取日报点评问题列表
     *
     * @param context  上下文
     * @param cutDay   日期
     * @param handler  句柄
     */
    public static void  getQuestionList(Context context, String cutDay,final Handler handler) {
        // Sends only the token and cutDay, and uses the same status-to-what mapping as
        // getQuestionResultList.
        mHttpClient =  new HttpClientUtil(context);
        final RequestParams params = new RequestParams();
        params.add("cutDay", cutDay);
        params.add("AccessToken", getToken(AppContext.appContext));

        final Message message = handler.obtainMessage();
        if (!mHttpClient.get(URLs.GET_QUESTION_LIST, params, new JsonHttpResponseHandler() {
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {

                String error = jsonObject.optString("Message");
                message.obj = error;


                if(jsonObject.has("Status") && jsonObject.optInt("Status") == 200 && jsonObject.has("Data")) {
                    JSONObject  content = jsonObject.optJSONObject("Data");
                    message.what = 269484032;
                    message.obj = content.toString();
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403){
                    message.what = 269553936;
                    message.obj = jsonObject.optString("Message");
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 400){
                    message.what = 285212673;
                }else{
                    message.what = 269484033;
                }

                handler.sendMessage(message);
            }
        })) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 获取我的日报点评列表
     *
     * @param context  上下文
     * @param handler  句柄
     */
    public static void getMyQuestionResultList(Context context, final Handler handler) {
        // Sends only the token. Unlike the other query methods, 400 is not given its own what
        // value.
        mHttpClient =  new HttpClientUtil(context);
        final RequestParams params = new RequestParams();
        params.add("AccessToken", getToken(AppContext.appContext));

        final Message message = handler.obtainMessage();
        if (!mHttpClient.get(URLs.GET_MY_QUESTION_RESULT_LIST, params, new JsonHttpResponseHandler() {
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {

                String error = jsonObject.optString("Message");
                message.obj = error;


                if(jsonObject.has("Status") && jsonObject.optInt("Status") == 200 && jsonObject.has("Data")) {
                    JSONObject  content = jsonObject.optJSONObject("Data");
                    message.what = 269484032;
                    message.obj = content.toString();
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403){
                    message.what = 269553936;
                    message.obj = jsonObject.optString("Message");
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 400){
                    // Here 400 is mapped to the same what value as the else branch, and every
                    // non-200 branch carries the Message text in obj.
                    message.what = 269484033;
                    message.obj = jsonObject.optString("Message");
                }else{
                    message.what = 269484033;
                    message.obj = jsonObject.optString("Message");
                }

                handler.sendMessage(message);
            }
        })) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 判断是否添加问题了
     *
     * @param context  上下文
     * @param day      日期
     * @param handler  句柄
     */
    public static void  isAddTodayQuestion(Context context, String day,final Handler handler) {
        // This endpoint takes the date under the key "day", not "cutDay" as the other attendance
        // calls do.
        mHttpClient =  new HttpClientUtil(context);
        final RequestParams params = new RequestParams();
        params.add("day", day);
        params.add("AccessToken", getToken(AppContext.appContext));

        final Message message = handler.obtainMessage();
        if (!mHttpClient.get(URLs.IS_ADD_TODAY_QUESTION, params, new JsonHttpResponseHandler() {
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {

                String error = jsonObject.optString("Message");
                message.obj = error;


                if(jsonObject.has("Status") && jsonObject.optInt("Status") == 200 && jsonObject.has("Data")) {
                    JSONObject  content = jsonObject.optJSONObject("Data");
                    message.what = 269484032;
                    message.obj = content.toString();
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403){
                    message.what = 269553936;
                    message.obj = jsonObject.optString("Message");
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 400){
                    message.what = 285212673;
                }else{
                    message.what = 269484033;
                }

                handler.sendMessage(message);
            }
        })) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 添加问题
     *
     * @param context  上下文
     * @param questionList      问题列表
     * @param day      日期
     * @param handler  句柄
     */
    public static void addTodayQuestion(Context context, List<AttendanceQuestion> questionList,
                                        String day, final AppHandler handler) {
        // questionList must be non-null because size() is called on it directly. The handler is an
        // AppHandler, unlike the plain Handler the other methods take.
        mHttpClient =  new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        List<String> idList = new ArrayList<String>();
        List<String> valueList = new ArrayList<String>();
        // Builds two parallel lists where position i in each describes the same question. For ids
        // 3 and 7 with only the first checked, idList is ["3","7"] and valueList is
        // ["true","false"]. An empty list still sends both parameters.
        for (int i = 0; i < questionList.size(); i++) {
            idList.add(questionList.get(i).getId() + "");
            // Concatenating a boolean with "" yields the text "true" or "false".
            valueList.add(questionList.get(i).isCheck() + "");
        }
        params.put("id", StringUtilsExt.listToString(idList));
        params.put("value", StringUtilsExt.listToString(valueList));
        params.put("day", day);
        params.put("AccessToken", getToken(AppContext.appContext));

        final Message message = handler.obtainMessage();

        // The return value of post is ignored, so this method has no 4352 path. A message reaches
        // the handler only through the callbacks.
        mHttpClient.post(URLs.ADD_TODAY_QUESTION, params, new JsonHttpResponseHandler() {
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {

                String error = jsonObject.optString("Message");
                message.obj = error;
                // Unlike the query methods, status 200 is treated as success without requiring a
                // Data key, and obj keeps the Message text.
                if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
                    message.what = 269484032;
                } else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = jsonObject.optString("Message");
                } else if (jsonObject.has("Status")
                        && jsonObject.optInt("Status") == 400) {
                    // Status 400 produces the same what value as the final else branch.
                    message.what = 269484033;
                } else {
                    message.what = 269484033;
                }

                handler.sendMessage(message);
            }
        });
    }

    /**
     * 取二维码签到方式
     *
     * @param context  上下文
     * @param handler  句柄
     */
    public static void getRoleForAttendance(Context context, final Handler handler) {
        // Uses a what value of its own for success. Failures are silent.
        mHttpClient =  new HttpClientUtil(context);
        final RequestParams params = new RequestParams();
        params.add("AccessToken", getToken(AppContext.appContext));

        final Message message = handler.obtainMessage();
        if (!mHttpClient.get(URLs.GETROLEFORATTENDANCE, params, new JsonHttpResponseHandler() {
            // All three failure callbacks are empty, so a failed request sends nothing to the
            // handler. Only a successful response or a false return from get produces a message.
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray errorResponse) {
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
            }

            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                // Logs the whole response before it is mapped to a message.
                Debug.e("ccccccccccccccccgetRoleForAttendance", jsonObject.toString());
                String error = jsonObject.toString();
                message.obj = error;

                if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200 && jsonObject.has("Data")) {
                    // 0x109d equals 4253, the same what value that getAttendanceInfoByDay sends
                    // for status 401. Here obj is the whole response string, not just Data.
                    message.what = 0x109d;
                } else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
                    message.what = 269553936;
                } else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 400) {
                    message.what = 285212673;
                } else {
                    message.what = 269484033;
                }

                handler.sendMessage(message);
            }
        })) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }


    /**
     * 判断是否允许添加宝宝分享
     *
     * @param context  上下文
     * @param handler  句柄
     */
    public static void IsAllowAddBabyShare(Context context, final Handler handler) {
        // The success result in obj is a Boolean rather than a String. Failures are silent.
        mHttpClient =  new HttpClientUtil(context);
        final RequestParams params = new RequestParams();
        params.add("AccessToken", getToken(AppContext.appContext));

        final Message message = handler.obtainMessage();
        if (!mHttpClient.get(URLs.ISALLOWADDBABYSHARE, params, new JsonHttpResponseHandler() {
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray errorResponse) {
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
            }

            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {

                // obj carries the full response text for every status except 200.
                String error = jsonObject.toString();
                message.obj = error;


                if(jsonObject.has("Status") && jsonObject.optInt("Status") == 200 && jsonObject.has("Data")) {
                    // optBoolean gives false when Data is not a boolean, so obj is a Boolean here
                    // but a String in every other branch.
                    Boolean content = jsonObject.optBoolean("Data");
                    message.what = 269484032;
                    message.obj = content;
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403){
                    message.what = 269553936;
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 400){
                    message.what = 285212673;
                }else{
                    message.what = 269484033;
                }

                handler.sendMessage(message);
            }
        })) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 获取首个视频
     *
     * @param context  上下文
     * @param handler  句柄
     */
    public static void getFirstVideo(Context context, final Handler handler) {
        // Status 200 passes Data's text as obj. Any other status passes the whole response text.
        mHttpClient =  new HttpClientUtil(context);
        final RequestParams params = new RequestParams();
        params.add("AccessToken", getToken(AppContext.appContext));

        final Message message = handler.obtainMessage();
        if (!mHttpClient.get(URLs.GetFirstVideo, params, new JsonHttpResponseHandler() {
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {

                String error = jsonObject.toString();
                message.obj = error;


                if(jsonObject.has("Status") && jsonObject.optInt("Status") == 200 && jsonObject.has("Data")) {
                    JSONObject  content = jsonObject.optJSONObject("Data");
                    message.what = 269484032;
                    message.obj = content.toString();
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403){
                    message.what = 269553936;
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 400){
                    message.what = 285212673;
                }else{
                    message.what = 269484033;
                }

                handler.sendMessage(message);
            }
        })) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 获取刷卡信息
     *
     * @param context  上下文
     * @param handler  句柄
     */
    public static void getBrushInfo(Context context, final Handler handler) {
        // Same response handling as getFirstVideo, against the GetBrushInfo endpoint.
        mHttpClient =  new HttpClientUtil(context);
        final RequestParams params = new RequestParams();
        params.add("AccessToken", getToken(AppContext.appContext));

        final Message message = handler.obtainMessage();
        if (!mHttpClient.get(URLs.GetBrushInfo, params, new JsonHttpResponseHandler() {
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {

                String error = jsonObject.toString();
                message.obj = error;


                if(jsonObject.has("Status") && jsonObject.optInt("Status") == 200 && jsonObject.has("Data")) {
                    JSONObject  content = jsonObject.optJSONObject("Data");
                    message.what = 269484032;
                    message.obj = content.toString();
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403){
                    message.what = 269553936;
                }else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 400){
                    message.what = 285212673;
                }else{
                    message.what = 269484033;
                }

                handler.sendMessage(message);
            }
        })) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

	
	/**
	 * Pattern shared by the Status-based methods: obtain one Message, fire the request, then fill
	 * and send that Message from onSuccess; transport failures send separate empty messages with
	 * 269484033.
	 */
	public static void getBrushVideo(final Context context, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();

		params.add("AccessToken", getToken(AppContext.appContext));

		// The message is obtained before the request so that onSuccess and the dispatch-failure
		// branch below fill and send the same instance.
		final Message message = handler.obtainMessage();

		if (!mHttpClient.get(URLs.GetBrushVideo, params,
				new JsonHttpResponseHandler() {
					// JsonHttpResponseHandler picks one of the three onFailure overloads by how
					// the error body parsed (JSON array, JSON object or plain text); all three
					// send the same code, so any failure reaches the handler whatever the body
					// looked like.
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					// Only a body that parses as a JSON object is handled here; the Status and
					// Data fields are read from it.
					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						// obj is first set to the full response, so every non-success branch hands
						// the caller the raw body.
						message.obj = response.toString();
						// Success needs both Status 200 and a Data field; a 200 without Data falls
						// through to the final failure branch.
						if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
							message.what = 269484032;
							JSONObject data = response.optJSONObject("Data");
							message.what = 269484032;
							message.obj = data.toString();
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						} else if (response.has("Status") && response.optInt("Status") == 400) {
							message.what = 285212673;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			// Runs when get returns false; the caller then receives 4352 on this message instead
			// of a callback result.
			message.what = 4352;
			handler.sendMessage(message);
		}
	}


	public static void myBrushRecord(final Context context, String beginTime,String endTime, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();

		params.add("beginTime", beginTime);
		params.add("endTime", endTime);

		params.add("AccessToken", getToken(AppContext.appContext));

		final Message message = handler.obtainMessage();

		if (!mHttpClient.get(URLs.MyBrushRecord, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
							message.what = 269484032;
							// Data is read as a JSON array here, while getBrushVideo reads it as
							// an object.
							JSONArray datas = response.optJSONArray("Data");
							message.what = 269484032;
							message.obj = datas.toString();
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						} else if (response.has("Status") && response.optInt("Status") == 400) {
							message.what = 285212673;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}


	/**
	 * type and pageIndex are passed on as strings without checks.
	 */
	public static void getMyClassOrSchoolBrushDayList(final Context context, String type, String pageIndex, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();

		params.add("type", type);
		params.add("pageIndex", pageIndex); 
		params.add("AccessToken", getToken(AppContext.appContext));

		final Message message = handler.obtainMessage();

		if (!mHttpClient.get(URLs.GetMyClassOrSchoolBrushDayList, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
							message.what = 269484032;
							JSONArray datas = response.optJSONArray("Data");
							message.what = 269484032;
							message.obj = datas.toString();
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						} else if (response.has("Status") && response.optInt("Status") == 400) {
							message.what = 285212673;
						} else if (response.has("Status") && response.optInt("Status") == 201) {
							// 201 gets its own code 4253, which only this method and
							// getMyAnimalList produce.
							message.what = 4253;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}


	public static void getMyAnimalList(final Context context, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();

		params.add("AccessToken", getToken(AppContext.appContext));

		final Message message = handler.obtainMessage();

		if (!mHttpClient.get(URLs.GetMyAnimalList, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
							message.what = 269484032;
							JSONArray datas = response.optJSONArray("Data");
							message.what = 269484032;
							message.obj = datas.toString();
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						} else if (response.has("Status") && response.optInt("Status") == 400) {
							message.what = 285212673;
						} else if (response.has("Status") && response.optInt("Status") == 201) {
							// Same 201 mapping as getMyClassOrSchoolBrushDayList.
							message.what = 4253;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}



	public static void buyAnimal(final Context context, String animalId,final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();

		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("animalId", animalId); 

		final Message message = handler.obtainMessage();

		if (!mHttpClient.post(URLs.BuyAnimal, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						// Data is read as a string, not as an object or array, and passed on
						// unchanged.
						if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
							message.obj = response.optString("Data");
							message.what = 269484032;
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						} else {
							// Every status other than 200-with-Data or 403, including 400, lands
							// here, and obj carries the server's Message text instead of the full
							// response.
							message.obj = response.optString("Message");
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void getMySchoolBrushTimeList(final Context context, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();

		params.add("AccessToken", getToken(AppContext.appContext));

		final Message message = handler.obtainMessage();

		if (!mHttpClient.get(URLs.GetMySchoolBrushTimeList, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
							message.what = 269484032;
							JSONObject data = response.optJSONObject("Data");
							message.what = 269484032;
							message.obj = data.toString();
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						} else if (response.has("Status") && response.optInt("Status") == 400) {
							message.what = 285212673;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}


	/**
	 * Uses POST with the same beginTime and endTime fields that myBrushRecord sends with GET.
	 */
	public static void addBrushInfo(final Context context, String beginTime,String endTime, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();

		params.add("beginTime", beginTime);
		params.add("endTime", endTime);
		// picId is always sent as the fixed value "1".
		params.add("picId", "1");
		params.add("AccessToken", getToken(AppContext.appContext));

		final Message message = handler.obtainMessage();

		if (!mHttpClient.post(URLs.AddBrushInfo, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						// Status 200 counts as success here even without a Data field, since
						// nothing is read from it.
						if (response.has("Status") && response.optInt("Status") == 200) {
							message.what = 269484032;
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						} else if (response.has("Status") && response.optInt("Status") == 400) {
							// 400 也按成功处理
							message.what = 269484032;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}


	public static void getMyPointsAndCrystal(final Context context, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();

		params.add("AccessToken", getToken(AppContext.appContext));

		final Message message = handler.obtainMessage();

		if (!mHttpClient.get(URLs.GetMyPointsAndCrystal, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						Debug.e("ccccccccccccccccgetMyPointsAndCrystal",response.toString());
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
							JSONObject data = response.optJSONObject("Data");
							message.what = 269484032;
							message.obj = data.toString();
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						} else if (response.has("Status") && response.optInt("Status") == 400) {
							message.what = 285212673;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void thirdLogin(final AppContext context, String openid,final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();

		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("openid", openid);

        final Message message = handler.obtainMessage();
        // Same endpoint and parameters as openAMS; here Data is handed on as is.
        if (!mHttpClient.get(URLs.GetInfoByUser, params,
                new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        handler.sendEmptyMessage(269484033);
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        handler.sendEmptyMessage(269484033);
                    }

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
							JSONObject data = response.optJSONObject("Data");
							message.what = 269484032;
							message.obj = data.toString();
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							// This call maps 403 to 268439824, not the 269553936 used by the other
							// Status-based methods.
							message.what = 268439824;
						} else if (response.has("Status") && response.optInt("Status") == 400) {
							message.what = 285212673;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
                })) {
            message.what = 4352;
            handler.sendMessage(message);
        }

	}

	/**
	 * Posts a JSON body through the shared OkHttp client instead of HttpClientUtil, and reads a
	 * "ret" field rather than the Status/Data envelope the other calls use.
	 */
	public static void AmsTVLogin(final AppContext context, JSONObject jsonObject, final Handler handler) {
        final Message message = handler.obtainMessage();
        // The message starts out as a failure carrying "授权失败", so a network error or an unparsable
        // body still reaches the handler with that text.
        message.what = 269484033;
        message.obj = "授权失败";
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody jsonBody = RequestBody.create(jsonType, jsonObject.toString());
        Request request = new Request.Builder().url(URLs.BindThirdUser).post(jsonBody).build();
        OkHttpClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new com.squareup.okhttp.Callback() {

			@Override
			public void onFailure(Request request, IOException e) {
				// Sends the preset failure message; the IOException is not passed to the handler.
				handler.sendMessage(message);
			}

			// OkHttp calls this on its own worker thread; the handler then delivers the message on
			// its own looper thread. The body string can be read from the response only once.
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String result = response.body().string();
					Debug.e("AmsTVLogin", "" + result);
					JSONObject json = new JSONObject(result);
					if (json.has("ret") && json.optInt("ret") == 0) {
						message.what = 269484032;
						message.obj = json.optString("msg", "");
					}else if(json.has("ret")&&(json.optInt("ret")== 4 || json.optInt("ret")== 5)){
						// ret 4 or 5 maps to 269553936 and keeps the preset failure text in obj,
						// since msg is not copied on this branch.
						message.what = 269553936;
					}else {
						message.obj = json.optString("msg", "");
						message.what = 269484033;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} finally {
					// Sending in finally gives exactly one message per response, whichever branch
					// ran and whether or not parsing threw.
					handler.sendMessage(message);
				}
			}
		});

	}

    /**
     * Queries GetInfoByUser with the token and openid, and on success returns the caller's
     * jsonObject extended with the authorization data.
     */
    public static void openAMS(final AppContext context, String openid,final JSONObject jsonObject,final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();

		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("openid", openid);

		final Message message = handler.obtainMessage();
        if (!mHttpClient.get(URLs.GetInfoByUser, params,
                new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        handler.sendEmptyMessage(269484033);
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        handler.sendEmptyMessage(269484033);
                    }

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
							try {
								// Adds Data.res to the caller's jsonObject under "authorize",
								// changing that object in place, then sends the whole merged
								// object as a string.
								jsonObject.put("authorize",response.optJSONObject("Data").optJSONObject("res"));
								message.what = 269484032;
								message.obj = jsonObject.toString();
							} catch (JSONException e) {
								// The message is still sent below, with obj holding the raw
								// response and what left as obtainMessage set it.
								e.printStackTrace();
							}
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						} else if (response.has("Status") && response.optInt("Status") == 400) {
							message.what = 285212673;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
                })) {
            message.what = 4352;
            handler.sendMessage(message);
        }
	}

	/**
	 * Sends no AccessToken, only the phone number as a POST form field.
	 */
	public static void sendValidCode(final AppContext context, String phone,final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.add("phone", phone);
		final Message message = handler.obtainMessage();
        if (!mHttpClient.post(URLs.SendValidCode, params,
                new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        handler.sendEmptyMessage(269484033);
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        handler.sendEmptyMessage(269484033);
                    }

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						Debug.e("sendValidCode", response.toString());
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200) {
							message.what = 269484032;
						} else if (response.has("Status") && response.optInt("Status") == 100) {
							// Status 100 gets the same failure code as the fallback branch.
							message.what = 269484033;
						} else if (response.has("Status") && response.optInt("Status") == 300) {
							// 300 maps to 18874385, the same value bindJyptUser uses for 300.
							message.what = 18874385;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
                })) {
            message.what = 4352;
            handler.sendMessage(message);
        }

	}

    /**
     * No AccessToken is sent; every argument goes as a form field of the POST, and Status 300 maps
     * to the same code as in sendValidCode.
     */
    public static void bindJyptUser(final AppContext context, String phone,String userId,
        String userName,String trueName,String kindName,String crystal,String code,final Handler handler) {
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.add("phone", phone);
        params.add("userId", userId);
        params.add("userName", userName);
        params.add("trueName", trueName);
        params.add("kindName", kindName);
        params.add("crystal", crystal);
        params.add("code", code);
        final Message message = handler.obtainMessage();
        if (!mHttpClient.post(URLs.BindJyptUser, params,
                new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        handler.sendEmptyMessage(269484033);
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        handler.sendEmptyMessage(269484033);
                    }

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200) {
							message.what = 269484032;
						}else if (response.has("Status") && response.optInt("Status") == 300) {
							message.what = 18874385;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
                })) {
            message.what = 4352;
            handler.sendMessage(message);
        }

    }

	/**
	 * These parameter names are capitalized (BeginDate, EndDate, PageIndex, PageSize) while type
	 * and AccessToken are not; keep the exact spelling when editing.
	 */
	public static void getPublishList(final AppContext context, String beginDate,String endDate,String type,String pageIndex,String pageSize,final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("BeginDate", beginDate);
		params.add("EndDate", endDate);
		params.add("type", type);
		params.add("PageIndex", pageIndex);
		params.add("PageSize", pageSize);
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.GetPublishList, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200&&response.has("Data")) {
							JSONArray datas = response.optJSONArray("Data");
							message.what = 269484032;
							message.obj = datas.toString();
						}else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						}else if (response.has("Status") && response.optInt("Status") == 400) {
							message.what = 285212673;
						}else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/**
	 * 判断是否在活动限制时间内登录方法接口
	 */
	public static void ifActivityTime4Login(final Context context,
			final Handler handler) {
		// Rebuilt with the caller's context on every call, replacing whatever instance the
		// previous request left in the shared static field.
		mHttpClient = new HttpClientUtil(context);
		// Obtained once and shared by onSuccess and the isLoad path. The failure callbacks send
		// their own empty messages, so obj is null there.
		final Message message = handler.obtainMessage();
		RequestParams params = new RequestParams();
		// No AccessToken here, unlike ifActivityTime; only appType goes with the request.
		params.add("appType", "1");
		boolean isLoad = mHttpClient.get(URLs.IfActivityTime4Login, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// 失败时或者statusCode!=200时回调此方法
						handler.sendEmptyMessage(16386);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(16386);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						handler.sendEmptyMessage(16386);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						// The raw response text is set first, so the 403, 400 and fallback
						// branches pass the whole JSON to the handler. Only success narrows obj to
						// Data.
						message.obj = response.toString();
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							// Data must be a JSON object; optJSONObject returns null for any other
							// type.
							JSONObject jsonObject = response.optJSONObject("Data");
							message.what = 16385;
							message.obj = jsonObject.toString();
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;// key不正确
						} else if (response.has("Status")
								&& response.optInt("Status") == 400) {
							message.what = 285212673;// 不在活动期间
						} else {
							// Also reached for Status 200 without Data, and for a missing Status.
							// A non-numeric Status reads as 0 through optInt.
							message.what = 16386;
						}
						handler.sendMessage(message);
					}

				});
		// When get returns false, 4352 is sent at once on the calling thread with obj still null.
		if (!isLoad) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/**
	 * 判断是否在活动限制时间内方法接口
	 */
	public static void ifActivityTime(final Context context,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		final Message message = handler.obtainMessage();
		RequestParams params = new RequestParams();
		// The token comes from AppContext.appContext, not from the context argument, which only
		// builds the client.
		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("appType", "1");
		boolean isLoad = mHttpClient.get(URLs.IfActivityTime, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// 失败时或者statusCode!=200时回调此方法
						handler.sendEmptyMessage(16386);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(16386);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						handler.sendEmptyMessage(16386);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						Debug.e("ccccccccccccccccccifActivityTime",
								response.toString());
						message.obj = response.toString();
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							JSONObject jsonObject = response.optJSONObject("Data");
							message.what = 16385;
							message.obj = jsonObject.toString();
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;// key不正确
						} else if (response.has("Status")
								&& response.optInt("Status") == 400) {
							message.what = 285212673;// 不在活动期间
						} else {
							message.what = 16386;
						}
						handler.sendMessage(message);
					}

				});
		if (!isLoad) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/**
	 * 获取自定义按钮
	 */
	public static void getDiyButton(final Context context,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		final Message message = handler.obtainMessage();
		boolean isLoad = mHttpClient.get(URLs.GetDiyButton, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							JSONObject jsonObject = response.optJSONObject("Data");
							message.what = 269484032;
							message.obj = jsonObject.toString();
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;// key不正确
						} else if (response.has("Status")
								&& response.optInt("Status") == 400) {
							message.what = 285212673;
						} else {
							message.what = 269484033;
						}

						handler.sendMessage(message);
					}
				});
		if (!isLoad) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * 获取宝宝信息和孕胚信息 方法接口
	 * 
	 * @param context
	 *            当前acitivity
	 * @param handler
	 *            接收结果的handler
	 */
	public static void getInfo(final Context context, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		final Message message = handler.obtainMessage();
		RequestParams params = new RequestParams();
		// 携带参数
		params.add("AccessToken", getToken(AppContext.appContext));
		boolean isLoad = mHttpClient.get(URLs.GetInfo, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// 失败时或者statusCode!=200时回调此方法
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						Debug.e("ccccccccccgetInfo", response.toString());
						message.obj = response.toString();
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							JSONObject jsonObject = response.optJSONObject("Data");
							message.what = 269484032;
							message.obj = jsonObject.toString();
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;// key不正确
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				});
		if (!isLoad) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/*
	 * 基础信息读取接口 ReadFlag: 为存到本地后拼接的Key,通过此key判断是否显示签到小圆点
	 * 是否显示签到小圆点
	 */
	public static void isShowSign(final Context context, String readFlag,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		final Message message = handler.obtainMessage();
		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("readFlag", readFlag);

		boolean isLoad = mHttpClient.get(URLs.IsShowSign, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// 失败时或者statusCode!=200时回调此方法
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						Debug.e("ccccccccccccccccisShowSign", response.toString());
						message.obj = response.toString();
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							message.what = 269484032;
							// optBoolean falls back to false when Data is neither a boolean nor a
							// "true"/"false" string. obj is a Boolean here, not a String.
							message.obj = response.optBoolean("Data", false);
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;// key不正确
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				});
		if (!isLoad) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * 顽童圈发帖
	 */
	public static void shareToNaughtyCircle(AppContext context,
			String babyQuotations, int parentId, int weather, boolean isSync,
			int shareType, List<Integer> tagId, List<File> images,
			File fromImg, String fromType, String jumpUrl,
			String fromContent, Handler handler) {
		// Builds a multipart post and runs it synchronously on the calling thread, which blocks
		// until the whole body is read.
		String url = URLs.ShareToBaby;
		Charset ch = Charset.forName("utf-8");
		Message msg = handler.obtainMessage();
		HttpPost hp = new HttpPost(url);
		try {
			MultipartEntity entity = new MultipartEntity();

			// Each file becomes its own repeated "images" part, in list order; an empty list sends
			// none.
			for (int i = 0; i < images.size(); i++) {
				FileBody fb = new FileBody(images.get(i));
				entity.addPart("images", fb);
			}

			// One "tagid" part per id, in list order; an empty list sends none.
			for (int i = 0; i < tagId.size(); i++) {
				entity.addPart("tagid", new StringBody((tagId.get(i))
						.toString()));
			}
			entity.addPart("Parent", new StringBody(String.valueOf(parentId)));
			entity.addPart("weather", new StringBody(String.valueOf(weather)));
			entity.addPart("sharetype",
					new StringBody(String.valueOf(shareType)));
			// Free-text fields pass the UTF-8 charset. The numeric fields and the token use the
			// single-argument StringBody, which encodes as US-ASCII.
			entity.addPart("BabyQuotations", new StringBody(babyQuotations, ch));
			entity.addPart("AccessToken", new StringBody(getToken(context)));
			FileBody fromImgFB = new FileBody(fromImg);
			entity.addPart("fromImg", fromImgFB);
			entity.addPart("fromType", new StringBody(fromType, ch));
			entity.addPart("jumpUrl", new StringBody(jumpUrl, ch));
			entity.addPart("fromContent", new StringBody(fromContent, ch));

			hp.setEntity(entity);

			org.apache.http.client.HttpClient client = new DefaultHttpClient();
			HttpResponse hr = client.execute(hp);
			// Any other HTTP status skips reading the body and sends 269484033 with obj left null.
			if (hr.getStatusLine().getStatusCode() == 200) {
				HttpEntity resEntity = hr.getEntity();
				InputStream is = resEntity.getContent();
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] b = new byte[1024];
				int hasRead = 0;
				while ((hasRead = is.read(b)) != -1) {
					bos.write(b, 0, hasRead);
				}

				// Decodes with the platform default charset, which on Android is UTF-8.
				JSONObject json = new JSONObject(new String(bos.toByteArray()));
				// Set before branching, so every outcome after an HTTP 200 carries the server's
				// Message text.
				msg.obj = json.optString("Message");
				if (json.has("Status") && json.optInt("Status") == 200) {
					msg.what = 269484032;
				} else if (json.has("Status") && json.optInt("Status") == 403) {
					msg.what = 269553936;// key不正确
					msg.obj = json.optString("Message");
				} else {
					msg.what = 269484033;
				}

			} else {
				msg.what = 269484033;
			}
		} catch (Exception ex) {
			// Catches everything thrown in the try, including a NullPointerException from a null
			// list or a null tag id.
			msg.what = 269484033;
			ex.printStackTrace();
		} finally {
			// Runs on every path, so exactly one message reaches the handler.
			handler.sendMessage(msg);
		}
	}

	/*
	 * 判断今日是否可领取幸运值 IfObtainFreeCrystal
	 */

	public static void ifObtainFreeCrystal(final Context context,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		final Message message = handler.obtainMessage();
		boolean isLoad = mHttpClient.get(URLs.IfObtainFreeCrystal, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// 失败时或者statusCode!=200时回调此方法
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							message.what = 269484032;
							// The default is true here, so a non-boolean Data reads as true,
							// unlike isShowSign.
							message.obj = response.optBoolean("Data", true);
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;// key不正确
						} else if (response.has("Status")
								&& response.optInt("Status") == 400) {
							message.what = 285212673;// 参数不对
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				});
		if (!isLoad) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/*
	 * 免费领取水晶接口 FreeObtainCrystal
	 */
	public static void freeObtainCrystal(final Context context,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		final Message message = handler.obtainMessage();
		boolean isLoad = mHttpClient.post(URLs.FreeObtainCrystal, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// 失败时或者statusCode!=200时回调此方法
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						message.obj = response.toString();
						// Success requires Message, not Data, and obj becomes that Message text.
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Message")) {
							message.what = 269484032;
							message.obj = response.optString("Message", "");
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;// key不正确
						} else if (response.has("Status")
								&& response.optInt("Status") == 400) {
							message.obj = response.optString("Message", "");
							// Status 400 and every other outcome, including 200 without Message,
							// send 4253 with the server Message, or "" if it is absent.
							message.what = 4253;
						} else {
							message.obj = response.optString("Message", "");
							message.what = 4253;
						}
						handler.sendMessage(message);
					}
				});
		if (!isLoad) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/*
	 * 累计日志 GetUserCrystalRecordList
	 */
	public static void getUserCrystalRecordList(final Context context,
			String userId, String centerKey, int pageIndex, int pageSize,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		// Sends userId and centerKey instead of an AccessToken. pageIndex and pageSize go as
		// decimal strings, e.g. 2 becomes "2".
		params.add("userId", userId);
		params.add("centerKey", centerKey);
		params.add("pageIndex", "" + pageIndex);
		params.add("pageSize", "" + pageSize);
		final Message message = handler.obtainMessage();
		boolean isLoad = mHttpClient.get(URLs.GetUserCrystalRecordList, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// 失败时或者statusCode!=200时回调此方法
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Message")) {
							// Gated on Message but returns Data. optString gives a JSON object's
							// text, e.g. {"a":1} as the string {"a":1}, and "" when Data is
							// absent.
							message.what = 269484032;
							message.obj = response.optString("Data", "");
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;// key不正确
						} else {
							message.obj = response.optString("Message", "");
							message.what = 4253;
						}
						handler.sendMessage(message);
					}
				});
		if (!isLoad) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/**
	 * 后台保存草稿接口
	 */
	public static void saveDraft2Bbs(Context context, String did,
			String moduleId, String title, String content, String infoType,
			List<Integer> classIds, List<Map<String, String>> audios,
			DigitalTagBean digitalTagBean, Handler handler) {

		final Message message = handler.obtainMessage();
		// Preset to the failure code and text, so onFailure, a JSONException or an unrecognised
		// Status all send these unless a branch below overwrites them.
		message.what = 269553921;
		message.obj = "保存失败";
		MultipartBuilder form = new MultipartBuilder().type(MultipartBuilder.FORM);
		form.addFormDataPart("Did", did);
		form.addFormDataPart("ModuleId", moduleId);
		form.addFormDataPart("Title", title);
		try {
			// Content is HTML-escaped, then URL-encoded: "a<b" becomes "a&lt;b", then
			// "a%26lt%3Bb". If encoding threw, the Content part would be left out.
			form.addFormDataPart("Content", URLEncoder.encode(TextUtils.htmlEncode(content), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The cast requires context to be an AppContext; any other Context throws
		// ClassCastException before the request is built.
		form.addFormDataPart("AccessToken", getToken((AppContext) context));
		form.addFormDataPart("InfoType", infoType);
		for (int i = 0; i < classIds.size(); i++) {
			form.addFormDataPart("ClassIdArray",
					"" + String.valueOf(classIds.get(i)));
		}

		// Each entry adds its name, playSecond and audioPath together, so the three repeated
		// fields stay aligned by position. An empty list adds none.
		for (Map<String, String> audio : audios) {
			form.addFormDataPart("name", audio.get("audioName"));
			form.addFormDataPart("playSecond", audio.get("audioLength"));
			form.addFormDataPart("audioPath", audio.get("audioPath"));
		}

		form.addFormDataPart("DigitalTraceTagId",
				"" + digitalTagBean.getNewId());
		form.addFormDataPart("CurrentDigitalTraceTagId",
				"" + digitalTagBean.getId());
		form.addFormDataPart("RelationId", "" + digitalTagBean.getRelationId());

		RequestBody requestBody = form.build();

		Request request = new Request.Builder().url(URLs.SaveDraft).post(requestBody)
				.build();
		// enqueue returns at once, before any message is sent. The callbacks run on an OkHttp
		// worker thread, and sendMessage passes the result to the handler's own looper.
		OkHttpClientManager.getInstance().getOkHttpClient()
				.newCall(request)
				.enqueue(
						new com.squareup.okhttp.Callback() {

							@Override
							public void onResponse(Response response)
									throws IOException {
								// The HTTP status is not checked. A non-JSON body raises
								// JSONException and the preset failure message is sent. The
								// finally also sends it if reading the body throws IOException.
								try {
									String r = response.body().string();
									JSONObject json = new JSONObject(r);
									if (json.has("Status")
											&& json.optInt("Status") == 200) {
										message.what = 269553920;
										message.obj = json.optString("Message", "");
									} else if (json.has("Status")
											&& json.optInt("Status") == 403) {
										message.what = 269553936;// key不正确
									} else {
										// Only the text changes here; what keeps the preset
										// 269553921.
										message.obj = json.optString("Message", "");
									}
								} catch (JSONException e) {
									e.printStackTrace();
								} finally {
									handler.sendMessage(message);
								}

							}

							@Override
							public void onFailure(Request request,
									IOException exception) {
								handler.sendMessage(message);
							}
						});
	}
	/**
	 * 宝宝托管首页保存草稿箱--官方保存草稿接口
	 */
	public static void saveDraft2BabyAtNursert(final Context context, DraftAddBabyAtNursery data, final Handler handler) {
		LogUtils.saveFile("addBabyAtNurseryRecord.txt", JsonUtil.javaBean2JsonObject(data).toString());
		// The result reaches handler through ApiClientNew.okHttpPostBuildAll; this method sends
		// nothing itself. The bean is serialized a second time for the request body.
		ApiClientNew.okHttpPostBuildAll(context, URLs.DRAFTADD, handler, ApiClientNew.setAuthTokenParams(), null, JsonUtil.javaBean2JsonObject(data), null);
	}
	
	/**
	 * 宝宝托管首页更新草稿箱
	 */
	public static void updataDraft2BabyAtNursert(final Context context, DraftAddBabyAtNursery data, final Handler handler) {
		LogUtils.saveFile("updataDraft2BabyAtNursert.txt", JsonUtil.javaBean2JsonObject(data).toString());
		ApiClientNew.okHttpPostBuildAll(context, URLs.DRAFTUPDATE, handler, ApiClientNew.setAuthTokenParams(), null, JsonUtil.javaBean2JsonObject(data), null);
	}
	
	/**
	 * 宝宝托管首页发帖接口
	 */
	public static void change2BabyAtNursert(AppContext context, int cuscid, String tips, int isShare, List<Map<String, String>> audios, List<String> delFileIds, int isShareParent, CustomTableSaveBean bean, Handler handler) {
		String url = URLs.UPDATEBABYKG;
		Log.e("调取接口", URLs.UPDATEBABYKG);
		Charset ch = Charset.forName("utf-8");
		Message msg = handler.obtainMessage();
		HttpPost hp = new HttpPost(url);
		try {
			MultipartEntity entity = new MultipartEntity();

			// Each entry adds all three audio fields together, keeping the repeated parts aligned
			// by position.
			for (Map<String, String> audio : audios)
			{
				entity.addPart("name", new StringBody(audio.get("audioName"), ch));
				entity.addPart("playSecond", new StringBody(audio.get("audioLength"), ch));
				entity.addPart("audioPath", new StringBody(audio.get("audioPath"), ch));
			}
			entity.addPart("Cuscid", new StringBody(String.valueOf(cuscid)));
			// Same double encoding as the Content field of saveDraft2Bbs: "a<b" is sent as
			// "a%26lt%3Bb".
			entity.addPart("tips", new StringBody((URLEncoder.encode(TextUtils.htmlEncode(tips),"UTF-8")), ch));
			entity.addPart("isShare", new StringBody(String.valueOf(isShare)));
			entity.addPart("isShareParent", new StringBody(String.valueOf(isShareParent)));
			entity.addPart("babyEvaluationid", new StringBody("" + bean.getBabyEvaluationid()));
			entity.addPart("record", new StringBody("" + bean.getRecord()));
			entity.addPart("evaluationRecordid", new StringBody("" + bean.getEvaluationRecordid()));
			entity.addPart("AccessToken", new StringBody(getToken(context)));

			for (int i = 0; i < delFileIds.size(); i++) {
				entity.addPart("delFileIds", new StringBody(delFileIds.get(i).toString()));
			}

			hp.setEntity(entity);

			org.apache.http.client.HttpClient client = new DefaultHttpClient();
			HttpResponse hr = client.execute(hp);
			// A non-200 status skips the body and sends 269484033 with obj null.
			if (hr.getStatusLine().getStatusCode() == 200) {
				HttpEntity resEntity = hr.getEntity();
				InputStream is = resEntity.getContent();
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] b = new byte[1024];
				int hasRead = 0;
				while ((hasRead = is.read(b)) != -1) {
					bos.write(b, 0, hasRead);
				}

				JSONObject json = new JSONObject(new String(bos.toByteArray()));
				Log.e("GGGGGGGGGGGG", json.toString());
				msg.obj = json.optString("Message");
				if (json.has("Status") && json.optInt("Status") == 200) {
					msg.what = 269484032;
				} else if (json.has("Status") && json.optInt("Status") == 403) {
					msg.what = 269553936;// key不正确
					msg.obj = json.optString("Message");
				} else {
					msg.what = 269484033;
				}

			} else {
				msg.what = 269484033;
			}
		} catch (Exception ex) {
			msg.what = 269484033;
			ex.printStackTrace();
		} finally {
			handler.sendMessage(msg);
		}
	}

	// 获取草稿箱列表
	public static void getDraftList(Context context,final int pageIndex, final int pageSize,final Handler handler)
	{
		// The static field is overwritten on each call before it is used.
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("pageIndex", pageIndex + "");
		params.add("pageSize", pageSize + "");
		final Message message = handler.obtainMessage();
		boolean submitted = mHttpClient.get(URLs.GetDraftList, params,new JsonHttpResponseHandler()
				{

					@Override
					public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONArray errorResponse) {
						// Failure handlers send a new empty message rather than the obtained one,
						// so the handler gets no obj on these paths.
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString,Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
						// The raw response text is stored first so the 403 branch passes it on;
						// the other branches overwrite it.
						message.obj = response.toString();
						// Success needs Status 200 and a Data field; obj then holds Data as a
						// string.
						if (response.has("Status")&& response.optInt("Status") == 200 && response.has("Data")) {
							message.what = 269484032;
							message.obj = response.optString("Data", "");
						} else if (response.has("Status")&& response.optInt("Status") == 403) {
							message.what = 269553936;
						} else {
							message.obj = response.optString("Message", "");
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				});

		// A false return sends the obtained message with 4352 and a null obj. The same message
		// object is captured by onSuccess, so it must be sent at most once.
		if (!submitted) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void deleteDraft(Context context, String id,final Handler handler)
	{
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("id", id);
		final Message message = handler.obtainMessage();
		boolean submitted = mHttpClient.post(URLs.DeleteDraft,params, new JsonHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,JSONArray errorResponse) {
				handler.sendEmptyMessage(269484033);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,JSONObject errorResponse) {
				handler.sendEmptyMessage(269484033);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,Throwable throwable) {
				handler.sendEmptyMessage(269484033);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
				message.obj = response.toString();
				// Here success needs a Message field instead of Data, and obj is set to that
				// message text.
				if (response.has("Status")
						&& response.optInt("Status") == 200
						&& response.has("Message")) {
					message.what = 269484032;
					message.obj = response.optString("Message", "");
				} else if (response.has("Status")
						&& response.optInt("Status") == 403) {
					message.what = 269553936;
				} else {
					message.obj = response.optString("Message", "");
					message.what = 269484033;
				}
				handler.sendMessage(message);
			}
		});

		if (!submitted) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	// 从草稿箱中发表
	public static void publishDraft(Context context, String id,final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("id", id);
		final Message message = handler.obtainMessage();
		boolean submitted = mHttpClient.post(URLs.PublishDraft, params,new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Message")) {
							message.what = 269484032;
							message.obj = response.optString("Message", "");
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
						} else {
							message.obj = response.optString("Message", "");
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				});

		if (!submitted) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	
	public static void uploadPic1(List<File> pathList,final Handler handler){
		final Message message = handler.obtainMessage();
		OkHttpClient client = new OkHttpClient();
		MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
			// A null or empty list still sends a request that holds only AccessToken.
			if (pathList != null && pathList.size() > 0) {
				for(int i=0;i<pathList.size();i++){
					RequestBody body = RequestBody.create(MediaType.parse("image/*"), pathList.get(i));
					builder.addFormDataPart("files", pathList.get(i).getName(), body);
				}
			}
			builder.addFormDataPart("AccessToken", getToken(AppContext.appContext));
		
		RequestBody postBody = builder.build();
		Request request = new Request.Builder()
		.url(URLs.UploadPic)
		.post(postBody)
		.build();
		client.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
			@Override
			public void onResponse(Response response) throws IOException {
				String resp = response.body().string();
				message.obj = resp;
				// Any HTTP response, including error statuses, is reported as 201804 with the raw
				// body; only transport failures reach onFailure.
				message.what = 201804;
				Debug.e("KKK", resp);
				handler.sendMessage(message);
			}
			
			@Override
			public void onFailure(Request failedRequest, IOException e) {
				message.what = 269484033;
				message.obj = e.toString();
				Debug.e("KKKK", e.toString());
				handler.sendMessage(message);
			}
		});
	}
	/**
	 * DefaultHttpClient.execute blocks the calling thread, so this must not be called on the main
	 * thread.
	 */
	public static void uploadPic(List<File> pathList,final Handler handler) {
		// This runs before the try block, so a null or empty list throws straight to the caller
		// and no message is ever sent.
		Debug.e("KKK", pathList.get(0).getAbsolutePath().toString());
		String url = URLs.UploadPic;
		Charset CHARSET = Charset.forName("utf-8");
		final Message message = handler.obtainMessage();
		HttpPost httpPost = new HttpPost(url);
		// Turns off Expect: 100-continue so the multipart body is sent without waiting for an
		// interim reply.
		httpPost.getParams().setBooleanParameter("http.protocol.expect-continue", false);
		try {
			MultipartEntity entity = new MultipartEntity();
			for(int i=0;i<pathList.size();i++){
				// Every file is sent under the same part name "photo".
				entity.addPart("photo",new FileBody(pathList.get(i)));
			}
			entity.addPart("AccessToken", new StringBody(getToken(AppContext.appContext), CHARSET));
			httpPost.setEntity(entity);
			DefaultHttpClient client = new DefaultHttpClient();
			// 2000 ms to connect and 5000 ms between reads; the three-argument overload allows
			// 50000 ms for each.
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 2000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);
			HttpResponse response = client.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == 200) {// 如果状态码为200,就是正常返回
				Debug.e("KKK", response.toString());
				InputStream is = response.getEntity().getContent();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len = -1;
				while ((len = is.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				
				// The bytes are decoded with the platform default charset, which is UTF-8 on
				// Android.
				JSONObject response2 = new JSONObject(new String(out.toByteArray()));
				if(response2.has("Status") && response2.optInt("Status") == 200){
					message.obj = response2.toString();
					message.what = 201804;
					Debug.e("KKK", response2.toString());
				}else if (response2.has("Status") && response2.optInt("Status") == 403) {
					message.what = 269553936;
					Debug.e("KKK", response2.toString());
				}
				return ;
			} else {
				return ;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return ;
		} finally {
			// The finally block sends the message on every path, including both early returns and
			// any caught exception. On those paths, and when Status is neither 200 nor 403, the
			// handler gets a freshly obtained message whose what is 0.
			handler.sendMessage(message);
		}
	}

	/**
	 * This also blocks on execute, so it must not be called on the main thread.
	 */
	public static void uploadPic(List<File> pathList,List<String> pathListStr,
			final Handler handler) {
		String url = URLs.UploadPic;
		Charset CHARSET = Charset.forName("utf-8");
		final Message message = handler.obtainMessage();
		// Preset so that a failure, a non-200 reply or a thrown exception still delivers 1112 with
		// the local path JSON; only a 200 Status replaces it.
		message.what = 1112;
		message.obj = toUploadJson(pathList, pathListStr);
		HttpPost httpPost = new HttpPost(url);
		httpPost.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE,false);
		try {
			MultipartEntity entity = new MultipartEntity();
			for (int i = 0; i < pathList.size(); i++) {
				entity.addPart("photo", new FileBody(
						pathList.get(i)));
			}
			entity.addPart("AccessToken", new StringBody(
					getToken(AppContext.appContext), CHARSET));
			httpPost.setEntity(entity);
			DefaultHttpClient client = new DefaultHttpClient();
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 50000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 50000);
			HttpResponse response = client.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == 200) {// 如果状态码为200,就是正常返回
				InputStream is = response.getEntity().getContent();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len = -1;
				while ((len = is.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				JSONObject response2 = new JSONObject(new String(out.toByteArray()));
				
				if (response2.has("Status")&& response2.optInt("Status") == 200) {
					try {
						// Builds the same arrays as toUploadJson, but inside the server's reply,
						// so the handler sees both the server fields and the local paths.
						JSONArray paths = new JSONArray();
						JSONArray defaultPaths = new JSONArray();
						for (int i = 0; i < pathList.size(); i++) {
							paths.put(pathList.get(i).getAbsolutePath());
							// pathListStr is read by the same index, so it needs at least as many
							// entries as pathList. A shorter list throws
							// IndexOutOfBoundsException, which the outer catch handles, and the
							// 1112 message is still sent.
							defaultPaths.put(pathListStr.get(i));
							// Each file is deleted only after its absolute path has been recorded,
							// so the returned "path" entries name files that no longer exist.
							pathList.get(i).delete();
						}
						response2.put("path", paths);
						response2.put("defaultPaths", defaultPaths);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					message.obj = response2.toString();
					message.what = 1111;
				} else if (response2.has("Status")&& response2.optInt("Status") == 403) {
					message.what = 269553936;
				}
				return;
			} else {
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		} finally {
			handler.sendMessage(message);
		}
	}
	
	/**
	 * enqueue returns at once, and the handler gets exactly one message, from either onResponse or
	 * onFailure.
	 */
	public static void uploadAmrWithOkHttp(final List<File> pathList,final List<String> pathListStr, final Handler handler){
		String url = URLs.UploadPic;
		final Message message = handler.obtainMessage();
		message.what = 1112;
		message.obj = toUploadJson(pathList, pathListStr);
		MediaType MEDIA_TYPE = MediaType.parse("audio/amr");
		MultipartBuilder multipartBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);
		for (File file : pathList) {
			multipartBuilder.addFormDataPart("photo", file.getName(), RequestBody.create(MEDIA_TYPE, file));
		}
		multipartBuilder.addFormDataPart("AccessToken", getToken(AppContext.appContext));
		RequestBody postBody = multipartBuilder.build();

		Request request = new Request.Builder()
		.url(url)
		.post(postBody)
		.build();

		Call call = OkHttpClientManager.getInstance().getOkHttpClient().newCall(request);
		//enqueue
		call.enqueue(new com.squareup.okhttp.Callback(){
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String resp = response.body().string();
					JSONObject response2 = new JSONObject(resp);
					if (response2.has("Status")&& response2.optInt("Status") == 200) {
						try {
							JSONArray paths = new JSONArray();
							JSONArray defaultPaths = new JSONArray();
							for (int i = 0; i < pathList.size(); i++) {
								paths.put(pathList.get(i).getAbsolutePath());
								defaultPaths.put(pathListStr.get(i));
								// Deleting here means the files are gone once the server reports
								// 200; the MP3 and MP4 variants keep their files.
								pathList.get(i).delete();
							}
							response2.put("path", paths);
							response2.put("defaultPaths", defaultPaths);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						message.what = 1111;
						message.obj = response2.toString();
					} else if (response2.has("Status")&& response2.optInt("Status") == 403) {
						message.what = 269553936;
					}
				}catch (JSONException e) {
					e.printStackTrace();
				}finally{
					// This also runs after an IOException from reading the body, because only
					// JSONException is caught here; the handler then gets the preset 1112 message.
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request failedRequest, IOException e) {
				// A transport failure delivers the preset 1112 message with the local path JSON.
				handler.sendMessage(message);
			}
		});
	}

	public static void uploadMp3WithOkHttp(final List<File> pathList,final List<String> pathListStr, final Handler handler){
		String url = URLs.UploadPic;
		final Message message = handler.obtainMessage();
		message.what = 1112;
		message.obj = toUploadJson(pathList, pathListStr);
		MediaType MEDIA_TYPE = MediaType.parse("audio/mp3");
		MultipartBuilder multipartBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);
		for (File file : pathList) {
			multipartBuilder.addFormDataPart("photo", file.getName(), RequestBody.create(MEDIA_TYPE, file));
		}
		multipartBuilder.addFormDataPart("AccessToken", getToken(AppContext.appContext));
		RequestBody postBody = multipartBuilder.build();
		
		Request request = new Request.Builder()
		.url(url)
		.post(postBody)
		.build();
		com.squareup.okhttp.OkHttpClient client = OkHttpClientManager.getInstance().getOkHttpClient();
		// 6000 seconds is 100 minutes per timeout. These setters change the client object returned
		// by OkHttpClientManager, so they apply to every later call made through that object.
		client.setReadTimeout(6000, TimeUnit.SECONDS);
		client.setWriteTimeout(6000, TimeUnit.SECONDS);
		client.setConnectTimeout(6000, TimeUnit.SECONDS);
		Call call = client.newCall(request);
		//enqueue
		call.enqueue(new com.squareup.okhttp.Callback(){
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String resp = response.body().string();
					Debug.e("UploadMp3", resp);
					JSONObject response2 = new JSONObject(resp);
					if (response2.has("Status")&& response2.optInt("Status") == 200) {
						try {
							JSONArray paths = new JSONArray();
							JSONArray defaultPaths = new JSONArray();
							for (int i = 0; i < pathList.size(); i++) {
								paths.put(pathList.get(i).getAbsolutePath());
								defaultPaths.put(pathListStr.get(i));
							}
							response2.put("path", paths);
							response2.put("defaultPaths", defaultPaths);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						message.what = 1111;
						message.obj = response2.toString();
					} else if (response2.has("Status")&& response2.optInt("Status") == 403) {
						message.what = 269553936;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}

			@Override
			public void onFailure(Request failedRequest, IOException e) {
				handler.sendMessage(message);
				Debug.e("UploadMp3", "onFailure+" + e.getMessage());
			}
		
		});
	}
	public static void uploadMp4WithOkHttp(final List<File> pathList,final List<String> pathListStr, final Handler handler){
		String url = URLs.UploadPic;
		final Message message = handler.obtainMessage();
		message.what = 1112;
		message.obj = toUploadJson(pathList, pathListStr);
		MediaType MEDIA_TYPE = MediaType.parse("video/mp4");
		MultipartBuilder multipartBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);
		for (File file : pathList) {
			multipartBuilder.addFormDataPart("photo", file.getName(), RequestBody.create(MEDIA_TYPE, file));
			Debug.e("uploadMp4WithOkHttpfile", file.getName());
		}
		multipartBuilder.addFormDataPart("AccessToken", getToken(AppContext.appContext));
		RequestBody postBody = multipartBuilder.build();
		
		Request request = new Request.Builder()
		.url(url)
		.post(postBody)
		.build();
		com.squareup.okhttp.OkHttpClient client = OkHttpClientManager.getInstance().getOkHttpClient();
		client.setReadTimeout(6000, TimeUnit.SECONDS);
		client.setWriteTimeout(6000, TimeUnit.SECONDS);
		client.setConnectTimeout(6000, TimeUnit.SECONDS);
		Call call = client.newCall(request);
		//enqueue
		call.enqueue(new com.squareup.okhttp.Callback(){
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String resp = response.body().string();
					   Debug.e("uploadMp4WithOkHttp", resp);
					JSONObject response2 = new JSONObject(resp);
					if (response2.has("Status")&& response2.optInt("Status") == 200) {
						try {
							JSONArray paths = new JSONArray();
							JSONArray defaultPaths = new JSONArray();
							for (int i = 0; i < pathList.size(); i++) {
								paths.put(pathList.get(i).getAbsolutePath());
								defaultPaths.put(pathListStr.get(i));
							}
							response2.put("path", paths);
							response2.put("defaultPaths", defaultPaths);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						message.what = 1111;
						message.obj = response2.toString();
						Debug.e("uploadMp4WithOkHttp", "" + response2);
					} else if (response2.has("Status")&& response2.optInt("Status") == 403) {
						message.what = 269553936;
					}else{
						message.what = 269484033;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}

			@Override
			public void onFailure(Request failedRequest, IOException e) {
				handler.sendMessage(message);
				Debug.e("UploadMp4", "onFailure+" + e.getMessage());
			}

		});
	}
	public static void uploadImgOkHttp(final List<File> pathList,final List<String> pathListStr, final Handler handler){
		String url = URLs.UploadPic;
		final Message message = handler.obtainMessage();
		message.what = 1112;
		message.obj = toUploadJson(pathList, pathListStr);
		MediaType MEDIA_TYPE = MediaType.parse("video/mp4");
		MultipartBuilder multipartBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);
		for (File file : pathList) {
			multipartBuilder.addFormDataPart("photo", file.getName(), RequestBody.create(MEDIA_TYPE, file));
			Debug.e("uploadMp4WithOkHttpfile", file.getName());
		}
		multipartBuilder.addFormDataPart("AccessToken", getToken(AppContext.appContext));
		RequestBody postBody = multipartBuilder.build();
		
		Request request = new Request.Builder()
		.url(url)
		.post(postBody)
		.build();
		com.squareup.okhttp.OkHttpClient client = OkHttpClientManager.getInstance().getOkHttpClient();
		client.setReadTimeout(6000, TimeUnit.SECONDS);
		client.setWriteTimeout(6000, TimeUnit.SECONDS);
		client.setConnectTimeout(6000, TimeUnit.SECONDS);
		Call call = client.newCall(request);
		//enqueue
		call.enqueue(new com.squareup.okhttp.Callback(){
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String resp = response.body().string();
					   Debug.e("uploadMp4WithOkHttp", resp);
					JSONObject response2 = new JSONObject(resp);
					if (response2.has("Status")&& response2.optInt("Status") == 200) {
						try {
							JSONArray paths = new JSONArray();
							JSONArray defaultPaths = new JSONArray();
							for (int i = 0; i < pathList.size(); i++) {
								paths.put(pathList.get(i).getAbsolutePath());
								defaultPaths.put(pathListStr.get(i));
							}
							response2.put("path", paths);
							response2.put("defaultPaths", defaultPaths);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						message.what = 1111;
						message.obj = response2.toString();
						Debug.e("uploadMp4WithOkHttp", "" + response2);
					} else if (response2.has("Status")&& response2.optInt("Status") == 403) {
						message.what = 269553936;
					}else{
						message.what = 269484033;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}

			@Override
			public void onFailure(Request failedRequest, IOException e) {
				handler.sendMessage(message);
				Debug.e("UploadMp4", "onFailure+" + e.getMessage());
			}

		});
	}
	/**
	 * Builds {"path": [...], "defaultPaths": [...]} from the given lists.
	 */
	private static String toUploadJson(List<File> pathList,List<String> pathListStr){
		// For files /sd/a.jpg and /sd/b.jpg with strings "x" and "y", the result is
		// {"path":["/sd/a.jpg","/sd/b.jpg"],"defaultPaths":["x","y"]}. Extra entries in
		// pathListStr are ignored. Fewer entries throw IndexOutOfBoundsException, which is not
		// caught here.
		JSONObject json = new JSONObject();
		try {
			JSONArray paths = new JSONArray();
			JSONArray defaultPaths = new JSONArray();
			for (int i = 0; i < pathList.size(); i++) {
				paths.put(pathList.get(i).getAbsolutePath());
				defaultPaths.put(pathListStr.get(i));
			}
			json.put("path", paths);
			json.put("defaultPaths", defaultPaths);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

    /**  人脸识别
     */
    public static void faceSendFile(File file, final android.os.Handler handler) {
        // The message starts as the failure case, code 269484033 with text. Network failure and a
        // JSON parse error both deliver it as it stands.
        final Message message = handler.obtainMessage();
        message.what = 269484033;
        message.obj = "检测失败";
        // 创建一个RequestBody
        MediaType IMAGE_TYPE = MediaType.parse("video/mp4");
        MultipartBuilder mBuilder =new MultipartBuilder().type(MultipartBuilder.FORM);
        // The file goes up as the multipart form field "file", under its own file name, with the
        // media type parsed above.
        mBuilder.addFormDataPart("file",file.getName(),RequestBody.create(IMAGE_TYPE,file))
        ;
        RequestBody requestBody = mBuilder.build();
        Request request = new Request.Builder().url(URLs.route("https://ai-center.example/api/v1/livingDetect")).post(requestBody).build();
        // These setters change the client object returned by the manager. Any other call made
        // through that same client afterwards also gets HTTP/1.1 only and these timeouts.
        OkHttpClient okHttpClient = OkHttpClientManager.getInstance().getOkHttpClient();
        okHttpClient.setProtocols(Arrays.asList(Protocol.HTTP_1_1  ));
        okHttpClient.setReadTimeout(6000, TimeUnit.SECONDS);//设置读取超时时间
        okHttpClient.setWriteTimeout(6000,TimeUnit.SECONDS);//设置写的超时时间
        okHttpClient.setConnectTimeout(6000, TimeUnit.SECONDS);//设置连接超时时间
        com.squareup.okhttp.Call call=okHttpClient.newCall(request);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                handler.sendMessage(message);
                Debug.e("faceSendFile", "onFailure+"+e.getMessage());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    // The body can be read only once. The text is logged and also written to
                    // livingDetect.txt before parsing.
                    String out = response.body().string();
                    Debug.e("faceSendFile", out );
                    LogUtils.saveFile("livingDetect.txt", out);
                    JSONObject jsonObject = new JSONObject(out);
                    // Two levels are checked. The outer "status" must be "success", and the inner
                    // data.msg then decides which code is sent.
                    if (jsonObject.has("status") && jsonObject.optString("status").equals("success") ){
                        JSONObject innerJson = jsonObject.optJSONObject("data");
                        String msg = "" + innerJson.optString("msg");
                        String data = "" + innerJson.optString("data");
                        if( msg.equals("success") ){  //活体检测通过
                            message.what = 269484032;
                            message.obj = data;
                        }else {  //活体检测不通过
                            message.what = 303038465;
                            // On this path message.obj is the nested data.data JSONObject, not a
                            // String. The handler must not cast it to String. It is null when that
                            // object is absent.
                            JSONObject errorJson = innerJson.optJSONObject("data");
                            String err_msg = "" + errorJson.optString("err_msg");
                            message.obj = errorJson;
                        }
                    }else{ //api 返回值不对
                        message.what = 303038465;
                        message.obj = "识别失败，请重新尝试";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }finally{
                    // Sends exactly once per response, whether parsing succeeded or threw.
                    handler.sendMessage(message);
                }

            }
        });
    }



    /**
     * 获取是否开启食谱
     */
    public static void isOpenRecipes(Context context, final Handler handler) {
        // Each call replaces the shared static client with a new one bound to the given context.
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.add("AccessToken", getToken(AppContext.appContext));
        final Message message = handler.obtainMessage();
        boolean isSuccess = mHttpClient.get(URLs.IsOpenRecipes, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject reJson) {
                // Status 200 gives 2000, with obj set to the boolean Data (false if absent).
                // Status 403 gives 269553936. Any other value, including a missing Status, gives
                // 2001.
                if (reJson.has("Status") && reJson.optInt("Status") == 200) {
                    message.what = 2000;
                    message.obj = reJson.optBoolean("Data");
                } else if (reJson.has("Status")
                        && reJson.optInt("Status") == 403) {
                    message.what = 269553936;
                } else {
                    message.what = 2001;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String raw, Throwable throwable) {
                // The failure callbacks send a new empty message with code 2001. The message
                // obtained above is not used on these paths.
                handler.sendEmptyMessage(2001);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                handler.sendEmptyMessage(2001);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONArray errorResponse) {
                handler.sendEmptyMessage(2001);
            }
        });
        // When the client reports that the request was not started, the caller gets 4352 right
        // away.
        if (!isSuccess) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 下载食谱
     */
    public static void getRecipesExcel(Context context,
                                       final String startDate, final Handler handler) {
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        Debug.e("startDate", startDate);
        params.add("AccessToken", getToken(AppContext.appContext));
        params.add("startDate", startDate);
        final Message message = handler.obtainMessage();
        boolean isSuccess = mHttpClient.get(URLs.GetRecipesExcel, params,
                new FileAsyncHttpResponseHandler(context) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          File file) {
                        try {
                            if (statusCode == 200) {
                                // Fixed destination folder under external storage. The downloaded
                                // temp file is copied here under the server-given name.
                                String filePath = Environment
                                        .getExternalStorageDirectory()
                                        + "/07baby" + "/attach";
                                String fileName = "";
                                // 从content-disposition头中取出文件名
                                for (int i = 0; i <= headers.length - 1; i++) {
                                    if (headers[i].getName().equals(
                                            "content-disposition")) {
                                        try {
                                            // Takes the text between the first and any second
                                            // "filename=", then URL-decodes it as UTF-8. For
                                            // example, "attachment;filename=a%20b.xls" gives "a
                                            // b.xls". Surrounding quotes, if sent, are kept as
                                            // part of the name.
                                            fileName = URLDecoder
                                                    .decode(headers[i]
                                                                    .getValue().split(
                                                            "filename=")[1],
                                                            "utf-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                File NewFile = new File(filePath, fileName);
                                // The && short-circuits, so the downloaded file is only opened and
                                // copied after the target passes the folder check. If no file name
                                // was found, fileName is "" and NewFile resolves to the folder
                                // itself. Its canonical path has no trailing separator, so the
                                // check fails and 3001 is sent.
                                boolean reWrite = isInsideFolder(new File(filePath), NewFile)
                                        && Helper.writeFile(NewFile,
                                        new FileInputStream(file), false);
                                // On success obj carries folder, name and the requested startDate
                                // as JSON, so the handler can locate the saved file.
                                if (reWrite) {
                                    message.what = 3000;
                                    JSONObject json = new JSONObject();
                                    try {
                                        json.put("filePath", filePath);
                                        json.put("fileName", fileName);
                                        json.put("startDate", startDate);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    message.obj = json;
                                } else {
                                    message.what = 3001;
                                }

                            } else if (statusCode == 403) {
                                message.what = 269553936;
                            } else {
                                message.what = 3001;
                            }
                        } catch (FileNotFoundException e) {
                            message.what = 3001;
                            e.printStackTrace();
                        }
                        // Every branch of onSuccess reaches this single send.
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int i, Header[] headers,
                                          Throwable throwable, File file) {
                        message.what = 3001;
                        handler.sendMessage(message);
                    }
                });
        if (!isSuccess) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }


    /**
     * Both paths are made canonical first, so ".." segments and symbolic links are resolved before
     * comparing. This keeps a file name taken from a response header from landing outside the
     * attach folder. The separator is appended so that a sibling folder sharing the prefix does
     * not match. For example, base "/sdcard/07baby/attach" becomes "/sdcard/07baby/attach/", and
     * "/sdcard/07baby/attach2/a.xls" does not start with it. Returns false if either path cannot
     * be resolved.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 获取活动首页信息(参加活动)
     */
    public static void GetComActivityList(Context context, final android.os.Handler handler) {
        if (context == null) {
            context = AppContext.appContext;
        }
        final Message message = handler.obtainMessage();
        MediaType MEDIA_TYPE_JSON = MediaType
                .parse("application/json");
        JSONObject jb = new JSONObject();
        StringBuilder sb2 = new StringBuilder();
        try {
            jb.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request.Builder builder = new Request.Builder();
        builder.url(URLs.GETCOMACTIVITYLIST);
        // These okhttp calls send the token in an "AuthToken" header. The loopj calls send it as
        // the "AccessToken" parameter instead.
        builder.header("AuthToken", getToken(AppContext.appContext));
        builder.get();
        Request request = builder.build();
        OkHttpClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new com.squareup.okhttp.Callback() {

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String responseStr = response.body().string();
                    // obj starts as the raw body. The ret 4/5 branch does not overwrite it, so the
                    // handler receives the raw text on that path.
                    message.obj = responseStr;
                    JSONObject jo = new JSONObject(responseStr);
                    Debug.e("response", responseStr + "");
                    // ret 0 gives the whole response re-serialized as a String. ret 4 or 5 gives
                    // 269553936. Anything else, including a missing ret, sends the server's "msg"
                    // text.
                    if (jo.has("ret") && jo.optInt("ret") == 0) {
                        message.what = 269484032;
                        message.obj = jo.toString();
                    } else if (jo.has("ret")
                            && (jo.optInt("ret") == 4 || jo.optInt("ret") == 5)) {
                        message.what = 269553936;
                    } else {
                        message.obj = "" + jo.optString("msg");
                        message.what = 269484033;
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object is reported with this fixed text.
                    message.obj = "暂无可参加活动信息";
                    message.what = 269484033;
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(message);
                }
            }

            // On a network failure obj is left null.
            @Override
            public void onFailure(Request request, IOException e) {
                message.what = 269484033;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 获取精彩纷呈 活动首页的列表(参加活动)
     */
    public static void GetGetActivityNewsList(Context context, final android.os
            .Handler handler, final Map<String, String> headerMap, final String
                                                      status) {
        if (context == null) {
            context = AppContext.appContext;
        }
        final Message message = handler.obtainMessage();
        MediaType MEDIA_TYPE_JSON = MediaType
                .parse("application/json");
        JSONObject jb = new JSONObject();
        StringBuilder sb2 = new StringBuilder();
        // The map is turned into a query string, with keys and values appended as given, without
        // encoding. A trailing "&" stays. For example, {a=1, b=2} gives "?a=1&b=2&", in the map's
        // iteration order. A null map adds no query at all.
        if (headerMap != null) {
            sb2.append("?");
            for (String key : headerMap.keySet()) {
                sb2.append(key);
                sb2.append("=");
                sb2.append(headerMap.get(key));
                sb2.append("&");
            }
        }
        sb2.append("");
        Debug.e("headerUrl", sb2.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(URLs.GETACTIVITYNEWSLIST + sb2);
        builder.header("AuthToken", getToken(AppContext.appContext));
        builder.get();
        Request request = builder.build();
        OkHttpClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new com.squareup.okhttp.Callback() {

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String responseStr = response.body().string();
                    message.obj = responseStr;
                    JSONObject jo = new JSONObject(responseStr);
                    Debug.e("responseGETACTIVITYNEWSLIST", responseStr + "");
                    if (jo.has("ret") && jo.optInt("ret") == 0) {
                        message.what = 269484032;
                        // json2Bean may return null, so an empty bean is used instead. The news
                        // list is then rebuilt field by field from the JSON, replacing whatever
                        // json2Bean set.
                        ActivityNewsListBean ac = JsonUtil.json2Bean(jo.toString(), ActivityNewsListBean.class);
                        if (ac == null) {
                            ac = new ActivityNewsListBean();
                        }
                        List<ActivityNewsListBean.NewsListBean> newsList = new ArrayList<>();
                        // getJSONArray throws when "NewsList" is missing. Control then goes to the
                        // catch, and the message is still sent by the finally.
                        JSONArray ast = jo.getJSONArray("NewsList");
                        if (ast != null && ast.length() > 0) {
                            for (int i = 0; i < ast.length(); i++) {
                                ActivityNewsListBean.NewsListBean act = new ActivityNewsListBean.NewsListBean();
                                JSONObject bat = ast.getJSONObject(i);
                                act.setCreateTime(bat.optString("CreateTime"));
                                act.setTrueName(bat.optString("TrueName"));
                                act.setUserId(bat.optInt("UserId"));
                                act.setNewsTitle(bat.optString("NewsTitle"));
                                act.setNewsContent(bat.optString("NewsContent"));
                                newsList.add(act);
                            }
                        }
                        ac.setNewsList(newsList);
                        message.obj = ac;
                    } else if (jo.has("ret")
                            && (jo.optInt("ret") == 4 || jo.optInt("ret") == 5)) {
                        message.what = 269553936;
                        message.obj = "" + jo.optString("msg");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 获取此活动是否参与(参加活动)
     */
    public static void GetIsJoinedActivity(Context context, final android.os
            .Handler handler, final String aid, final String activetyModule,
                                           final String status, final String
                                                   module) {
        if (context == null) {
            context = AppContext.appContext;
        }

        RequestParams params = new RequestParams();
        params.add("AccessToken", getToken(AppContext.appContext));
        params.add("aid", aid);
        params.add("module", module);
        final Message message = handler.obtainMessage();
        // Uses the static client left by whichever of isOpenRecipes, getRecipesExcel, getTaoImgs
        // or getStaticDataByKindergarten last ran. This method does not create one itself.
        boolean isSuccess = mHttpClient.post(URLs.GETISJOINEDACTIVITY, params, new JsonHttpResponseHandler() {


            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // obj starts as the whole JSONObject. The 403 branch leaves it that way.
                message.obj = response;
                Debug.e("response", response + "");
                if (response.has("Status") && response.optInt("Status") == 200) {
                    message.what = 269484032;
                    IsFirstActivity ac = new IsFirstActivity();
                    // Data true means the user has already joined, so isfirst is false. A missing
                    // or false Data means first time, so isfirst is true.
                    if (response.has("Data") && response.optBoolean("Data")) {
                        ac.setIsfirst(false);
                    } else {
                        ac.setIsfirst(true);
                    }
                    // aid, activetyModule and status are copied from the arguments, not from the
                    // response. The handler gets back what the caller asked about.
                    ac.setAid(aid);
                    ac.setActivetyModule(activetyModule);
                    ac.setStatus(status);
                    message.obj = ac;
                } else if (response.has("Status")
                        && response.optInt("Status") == 403) {
                    message.what = 269553936;
                } else {
                    message.obj = "" + response.optString("message");
                    message.what = 269484033;
                }
                handler.sendMessage(message);
            }

            // As in isOpenRecipes, failures send a new empty message with code 269484033.
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String raw, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONArray errorResponse) {
                handler.sendEmptyMessage(269484033);
            }
        });
        if (!isSuccess) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 获取活动详情总页面(参加活动)
     */
    public static void GetComActivityInfo(Context context, final android.os
            .Handler handler, final Map<String, String> headerMap, final String
                                                  status) {
        if (context == null) {
            context = AppContext.appContext;
        }
        final Message message = handler.obtainMessage();
        MediaType MEDIA_TYPE_JSON = MediaType
                .parse("application/json");
        JSONObject jb = new JSONObject();
        StringBuilder sb2 = new StringBuilder();
        if (headerMap != null) {
            sb2.append("?");
            for (String key : headerMap.keySet()) {
                sb2.append(key);
                sb2.append("=");
                sb2.append(headerMap.get(key));
                sb2.append("&");
            }
        }
        sb2.append("");
        Debug.e("headerUrl", sb2.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(URLs.GETCOMACTIVITYINFO + sb2);
        builder.header("AuthToken", getToken(AppContext.appContext));
        builder.get();
        Request request = builder.build();
        OkHttpClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new com.squareup.okhttp.Callback() {

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String responseStr = response.body().string();
                    message.obj = responseStr;
                    JSONObject jo = new JSONObject(responseStr);
                    Debug.e("response", responseStr + "");
                    if (jo.has("ret") && jo.optInt("ret") == 0) {
                        message.what = 269484032;
                        // Top-level fields are set explicitly after json2Bean, overriding what it
                        // produced. A missing string becomes "" and a missing number becomes 0.
                        ActivityInfo ac = JsonUtil.json2Bean(jo.toString(), ActivityInfo.class);
                        if (ac == null) {
                            ac = new ActivityInfo();
                        }
                        ac.setActivetyName(jo.optString("ActivetyName"));
                        ac.setStartTime(jo.optString("StartTime"));
                        ac.setEedTime(jo.optString("EedTime"));
                        ac.setDescription(jo.optString("Description"));
                        ac.setStatus(jo.optInt("Status"));
                        List<ActivityInfo.CommonUploadsBean> commonUploadsList = new ArrayList<>();
                        // A missing "CommonUploads" throws. The catch then sets 269484033 while
                        // obj still holds the raw body text, since the bean has not been assigned
                        // yet.
                        JSONArray ast = jo.getJSONArray("CommonUploads");
                        if (ast != null && ast.length() > 0) {
                            for (int i = 0; i < ast.length(); i++) {
                                ActivityInfo.CommonUploadsBean act = new ActivityInfo.CommonUploadsBean();
                                JSONObject bat = ast.getJSONObject(i);
                                act.setTypeID(bat.optInt("TypeID"));
                                act.setFileName(bat.optString("FileName"));
                                act.setFileType(bat.optInt("FileType"));
                                act.setID(bat.optString("ID"));
                                act.setTrueName(bat.optString("TrueName"));
                                commonUploadsList.add(act);
                            }
                        }
                        ac.setCommonUploads(commonUploadsList);
                        message.obj = ac;
                    } else if (jo.has("ret")
                            && (jo.optInt("ret") == 4 || jo.optInt("ret") == 5)) {
                        message.what = 269553936;
                        message.obj = "" + jo.optString("msg");
                    } else {
                        message.obj = "" + jo.optString("msg");
                        message.what = 269484033;
                    }

                } catch (JSONException e) {
                    message.what = 269484033;
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                message.what = 269484033;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 根据BBS获取大厅活动ID
     */
    public static void GetActiveIdByBbs(Context context, final android.os.Handler handler, final Map<String, String> headerMap) {
        if (context == null) {
            context = AppContext.appContext;
        }
        final Message message = handler.obtainMessage();
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
        JSONObject jb = new JSONObject();
        StringBuilder sb2 = new StringBuilder();
        if (headerMap != null) {
            sb2.append("?");
            for (String key : headerMap.keySet()) {
                sb2.append(key);
                sb2.append("=");
                sb2.append(headerMap.get(key));
                sb2.append("&");
            }
        }
        sb2.append("");
        Debug.e("headerUrl", sb2.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(URLs.GETACTIVEIDBYBBS + sb2);
        builder.header("AuthToken", getToken(AppContext.appContext));
        builder.get();
        Request request = builder.build();
        OkHttpClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new com.squareup.okhttp.Callback() {

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String responseStr = response.body().string();
                    message.obj = responseStr;
                    JSONObject jo = new JSONObject(responseStr);
                    Debug.e("response", responseStr + "");
                    if (jo.has("ret") && jo.optInt("ret") == 0) {
                        message.what = 269484032;
                        // Same pattern as the other ret-based calls: json2Bean result or an empty
                        // bean, with the id list filled by hand.
                        ActivityIdListBean ic = JsonUtil.json2Bean(jo.toString(), ActivityIdListBean.class);
                        if (ic == null) {
                            ic = new ActivityIdListBean();
                        }
                        List<String> aidList = new ArrayList<>();
                        JSONArray ast = jo.getJSONArray("ActivityIdList");
                        if (ast != null && ast.length() > 0) {
                            for (int i = 0; i < ast.length(); i++) {
                                // Each element is stringified whatever its JSON type. The number
                                // 12 becomes "12", and a JSON null becomes "null".
                                aidList.add(String.valueOf(ast.get(i)));
                            }
                        }
                        ic.setActivityIdList(aidList);
                        message.obj = ic;
                    } else if (jo.has("ret")
                            && (jo.optInt("ret") == 4 || jo.optInt("ret") == 5)) {
                        message.what = 269553936;
                        message.obj = "" + jo.optString("msg");
                    } else {
                        message.obj = "" + jo.optString("msg");
                        message.what = 269484033;
                    }
                } catch (JSONException e) {
                    // A parse error or a missing "ActivityIdList" ends here. obj keeps the raw
                    // body text.
                    message.what = 269484033;
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                message.what = 269484033;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 获取淘宝下拉动画图片
     */
    public static void getTaoImgs(Context context, final android.os.Handler handler) {
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.add("AccessToken", getToken(AppContext.appContext));
        final Message message = handler.obtainMessage();
        boolean isSuccess = mHttpClient.get(URLs.GetTaoImgs, params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {

                if (response.has("Status") && response.optInt("Status") == 200) {
                    message.what = 269484032;
                    // The Data object is passed on as its JSON text, not as a JSONObject.
                    message.obj = response.optJSONObject("Data").toString();
                } else if (response.has("Status")
                        && response.optInt("Status") == 403) {
                    message.what = 269553936;
                } else {
                    message.what = 269484033;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String raw, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONArray errorResponse) {
                handler.sendEmptyMessage(269484033);
            }
        });
        // The client did not start the request, so 4352 is sent at once.
        if (!isSuccess) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 获取静态数据中的幼儿园数据
     */
    public static void getStaticDataByKindergarten(Context context, final android.os.Handler handler) {
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.add("AccessToken", getToken(AppContext.appContext));
        final Message message = handler.obtainMessage();
        boolean isSuccess = mHttpClient.get(URLs.GetStaticDataByKindergarten, params, new JsonHttpResponseHandler() {


            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                if (response.has("Status") && response.optInt("Status") == 200) {
                    message.what = 269484032;
                    // As in getTaoImgs, the Data object is handed over as a JSON string.
                    message.obj = response.optJSONObject("Data").toString();
                } else if (response.has("Status")
                        && response.optInt("Status") == 403) {
                    message.what = 269553936;
                } else {
                    message.what = 269484033;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String raw, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONArray errorResponse) {
                handler.sendEmptyMessage(269484033);
            }
        });
        // The client did not start the request, so 4352 is sent at once.
        if (!isSuccess) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }


    /**
	 * 获取对应班级的静态数据
	 * 
	 * @param cxt
	 * @param handler
	 */
	public static void getStaticDataDetail(Context cxt, String ClassId, final Handler handler) {
		// Build a fresh client so this request uses the context passed in rather than one left by
		// an earlier call.
		mHttpClient = new HttpClientUtil(cxt);

		RequestParams params = new RequestParams();
		// The token comes from the application context, not from cxt.
		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("classId", ClassId);

		// Obtained up front so both the async callbacks and the synchronous 4352 path below fill
		// and send the same instance.
		final Message message = handler.obtainMessage();
		boolean flag = mHttpClient.get(URLs.GetStaticDataDetail, params, new JsonHttpResponseHandler() {
			// Each failure overload covers one body shape (JSON array, JSON object, raw text); all
			// report 269484033 through a new empty message, so the prepared message is not sent on
			// these paths.
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				handler.sendEmptyMessage(269484033);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				handler.sendEmptyMessage(269484033);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				handler.sendEmptyMessage(269484033);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
					// Success means the body's Status is 200; an HTTP 200 whose Status is anything
					// else still takes the failure branches.
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 269484032;
						// On success the handler receives the "Data" object serialised back to a
						// string, not a JSONObject.
						message.obj = jsonObject.optJSONObject("Data").toString();
					} else {
						if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
							message.what = 269553936;
						} else {
							message.what = 269484033;
						}
					}
				handler.sendMessage(message);
			}
		});

		// When get returns false the request was not started; 4352 is sent at once from the
		// calling thread.
		if (!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	
	 /**
     * 获取用户协议提示信息
     *
     * @param cxt
     * @param handler
     */
    public static void getUserAgeementAlertInfo(Context cxt, final Handler handler) {
        // Same pattern as getStaticDataDetail, but no AccessToken is sent.
        mHttpClient = new HttpClientUtil(cxt);

        RequestParams params = new RequestParams();

        final Message message = handler.obtainMessage();
        boolean flag = mHttpClient.get(URLs.USERAGEEMENTALERTINFO, params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                Debug.e("USERAGEEMENTALERTINFO", jsonObject.toString());
                if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
                    message.what = 269484032;
                    message.obj = jsonObject.optJSONObject("Data").toString();
                } else {
                    if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
                        message.what = 269553936;
                    } else {
                        message.what = 269484033;
                    }
                }
                handler.sendMessage(message);
            }
        });

        if (!flag) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

	/**
	 * Uses its own pair of codes, 285220864 on success and 285220865 on failure, instead of the
	 * 269484032/269484033 pair.
	 */
	public static void getAmsRole(Context cxt, final Handler handler) {
		mHttpClient = new HttpClientUtil(cxt);

		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));

		final Message message = handler.obtainMessage();
		boolean flag = mHttpClient.get(URLs.GetAmsRole, params, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				handler.sendEmptyMessage(285220865);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				handler.sendEmptyMessage(285220865);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				handler.sendEmptyMessage(285220865);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                Debug.e("ccccccccccccccccccgetAmsRole", jsonObject.toString());
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
					message.what = 285220864;
					message.obj = jsonObject.optJSONObject("Data").toString();
				} else {
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 285220865;
					}
				}
				handler.sendMessage(message);
			}
		});

		if (!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 发送加入提醒
	 * @param cxt
	 * @param ClassUserId
	 * @param handler
	 */
	public static void remindJoinAmsPush(Context cxt, String ClassUserId, final Handler handler) {
		mHttpClient = new HttpClientUtil(cxt);

		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		// The classId parameter is filled from ClassUserId.
		params.add("classId", ClassUserId);

		final Message message = handler.obtainMessage();
		// This text only reaches the handler on the 403 and 4352 paths; the failure overloads send
		// empty messages and the success and other-Status paths overwrite it.
		message.obj = "请求失败";
		boolean flag = mHttpClient.get(URLs.RemindJoinAmsPush, params, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				handler.sendEmptyMessage(285220867);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				handler.sendEmptyMessage(285220867);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				handler.sendEmptyMessage(285220867);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
					message.what = 285220866;
					// Falls back to "成功提醒" when the body has no Message.
					message.obj = jsonObject.optString("Message", "成功提醒");
				} else {
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 285220867;
						message.obj = jsonObject.optString("Message", "提醒失败");
					}
				}
				handler.sendMessage(message);
			}
		});

		if (!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * 获取学生缴费数据
	 * @param cxt
	 * @param ClassYear
	 * @param keyContent  搜索关键字
	 * @param pageSize
	 * @param pageIndex
	 * @param handler
	 */
	public static void getStudentPayData(Context cxt, String ClassYear, String keyContent, int pageSize, int pageIndex, final Handler handler) {
		mHttpClient = new HttpClientUtil(cxt);

		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("classId", ClassYear);
		params.add("keyContent", keyContent);
		// Ints are sent as decimal strings, e.g. pageIndex 2 becomes "2".
		params.add("pageIndex", pageIndex+"");
		params.add("pageSize", pageSize+"");

		final Message message = handler.obtainMessage();
		boolean flag = mHttpClient.get(URLs.GetStudentPayData, params, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				handler.sendEmptyMessage(269484033);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				handler.sendEmptyMessage(269484033);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				handler.sendEmptyMessage(269484033);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
					message.what = 269484032;
					message.obj = jsonObject.optJSONObject("Data").toString();
				} else {
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						// Here the failure text is read from Data.Message, with "获取数据失败" when that
						// key is absent.
						message.obj = jsonObject.optJSONObject("Data").optString("Message", "获取数据失败").toString();
						message.what = 269484033;
					}
				}
				handler.sendMessage(message);
			}
		});

		if (!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	
		/**
     * 再次推送或发送短信提醒
     *
     * @param cxt
     * @param handler
     */
    public static void PushOrSendMsgAgain(AppContext cxt, int MsgId, int BtnType, boolean IsPush, boolean IsSms, List<Map<String, String>> ReminderList, final Handler handler) {
        String url = URLs.PushOrSendMsgAgain; //请求路径

        Message message = handler.obtainMessage();
        HttpPost post = new HttpPost(url);
        try {
            MultipartEntity reqEntity = new MultipartEntity();
            
            // One "pushUserId" part per entry, in list order; an empty list sends no pushUserId
            // part at all.
            for (int i = 0; i < ReminderList.size(); i++) {
                reqEntity.addPart("pushUserId", new StringBody(ReminderList.get(i).get("UserId")));
            }

            reqEntity.addPart("msgid", new StringBody(String.valueOf(MsgId))); //设置请求的参数
            reqEntity.addPart("btnType", new StringBody(String.valueOf(BtnType))); //设置请求的参数
            reqEntity.addPart("isPush", new StringBody(String.valueOf(IsPush))); //设置请求的参数
            reqEntity.addPart("isSms", new StringBody(String.valueOf(IsSms))); //设置请求的参数

            // The token is taken from cxt here, not from AppContext.appContext.
            reqEntity.addPart("AccessToken", new StringBody(getToken(cxt)));
            post.setEntity(reqEntity);
            org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = httpClient.execute(post); //返回json格式

            // Only an HTTP 200 is parsed; any other status code reports 269484033 without reading
            // the body.
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                InputStream inputStream = httpResponse.getEntity().getContent();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                // Copy the whole body in 1024-byte chunks until read returns -1.
                for (int b; (b = inputStream.read(buffer)) != -1; ) {
                    baos.write(buffer, 0, b);
                }

                JSONObject jsonObject = new JSONObject(new String(baos.toByteArray()));
                // Message is set before branching, so the handler gets the server text on success,
                // 403 and other Status values alike.
                message.obj = jsonObject.optString("Message");
                if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
                    message.what = 269484032;
                } else {

                    if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
                        message.what = 269553936;
                        message.obj = jsonObject.optString("Message");
                    } else {
                        message.what = 269484033;
                    }
                }

            } else {
                message.what = 269484033;
            }
        } catch (Exception e) {
            message.what = 269484033;
            e.printStackTrace();
        } finally {
            // Sent in finally, so exactly one message reaches the handler whichever path is taken.
            handler.sendMessage(message);
        }
    }
	
	

	public static void ifShowBtn(final Handler handler) {
		final Message message = handler.obtainMessage();
		// Preset so a network failure or a JSON parse error still delivers 8194.
		message.what = 8194;
		// Gives a URL of the form "<IfShowBtn>?AccessToken=<token>".
		String url = String.format("%s?%s=%s", URLs.IfShowBtn, "AccessToken", getToken(AppContext.appContext));
		Request request = new Request.Builder().url(url).get().build();

		// The callback runs on the OkHttp client's thread; the handler moves the result onto its
		// own looper.
		OkHttpClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new com.squareup.okhttp.Callback() {

			@Override
			public void onResponse(Response response) throws IOException {
				// The finally block guarantees one message per response, even when parsing throws.
				try {
					String json = response.body().string();
					Debug.e("api/Supplement/IfShowBtn", json);
					JSONObject jsonObject = new JSONObject(json);

					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 8193;
                        message.obj = jsonObject.optJSONObject("Data").toString();
					}
					else {
						if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
							message.what = 269553936;
						} else {
							message.what = 8194;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				finally {
					handler.sendMessage(message);
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {
				// Delivers the preset 8194.
				handler.sendMessage(message);
			}
		});

	}

    /**
     * Same as ifShowBtn but queries IfShowBtnForAttendanceRevise; the log tag is the same as in
     * ifShowBtn.
     */
    public static void ifShowBtn2(final Handler handler) {
        final Message message = handler.obtainMessage();
        message.what = 8194;
        String url = String.format("%s?%s=%s", URLs.IfShowBtnForAttendanceRevise, "AccessToken", getToken(AppContext.appContext));
        Request request = new Request.Builder().url(url).get().build();

        OkHttpClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new com.squareup.okhttp.Callback() {

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String json = response.body().string();
                    Debug.e("api/Supplement/IfShowBtn", json);
                    JSONObject jsonObject = new JSONObject(json);

                    if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
                        message.what = 8193;
                        message.obj = jsonObject.optJSONObject("Data").toString();
                    }
                    else {
                        if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
                            message.what = 269553936;
                        } else {
                            message.what = 8194;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finally {
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                handler.sendMessage(message);
            }
        });

    }

	/**
	 * 获取申请记录
	 * @param cxt
	 * @param handler
	 */
	public static void getApplyList(Context cxt, int status, int pageSize, int pageIndex, final Handler handler) {
		mHttpClient = new HttpClientUtil(cxt);

		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("status", status+"");
		params.add("pageIndex", pageIndex+"");
		params.add("pageSize", pageSize+"");

		final Message message = handler.obtainMessage();
		boolean flag = mHttpClient.get(URLs.GetApplyList, params, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				handler.sendEmptyMessage(269484033);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				handler.sendEmptyMessage(269484033);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				handler.sendEmptyMessage(269484033);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
					message.what = 269484032;
					// Data is a JSON array for this endpoint, unlike the other list calls, which
					// read an object.
					message.obj = jsonObject.optJSONArray("Data").toString();
				} else {
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.obj = jsonObject.optJSONObject("Data").optString("Message", "获取数据失败").toString();
						message.what = 269484033;
					}
				}
				handler.sendMessage(message);
			}
		});

		if (!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

    public static void getApplyDetail(Context cxt, int ApplyId, int status, final Handler handler) {
        mHttpClient = new HttpClientUtil(cxt);

        RequestParams params = new RequestParams();
        params.add("AccessToken", getToken(AppContext.appContext));
        params.add("status", status+"");
        params.add("applyId", ApplyId+"");

        final Message message = handler.obtainMessage();
        boolean flag = mHttpClient.get(URLs.GetApplyDetail, params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
                    message.what = 269484032;
                    message.obj = jsonObject.optJSONObject("Data").toString();
                } else {
                    if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
                        message.what = 269553936;
                    } else {
                        // The failure text comes from the top-level Message, not from
                        // Data.Message.
                        message.obj = jsonObject.optString("Message", "获取数据失败");
                        message.what = 269484033;
                    }
                }
                handler.sendMessage(message);
            }
        });

        if (!flag) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

	/**
	 * 提交审核
	 *
	 * @param list
	 * @param handler
	 */
	public static void submitAudit(int ApplyId, List<String> list, final Handler handler) {
		// Preset to 4098 with "审核失败" so a network failure or a JSON parse error still reports
		// failure with text.
		final Message message = handler.obtainMessage();
		message.what = 4098;
		message.obj = "审核失败";

		MultipartBuilder multipartBuilder = new MultipartBuilder()
				.type(MultipartBuilder.FORM);


		// One "classUserList" part per entry, in list order; an empty list sends none.
		for (String  data: list){
			multipartBuilder.addFormDataPart("classUserList",data);
		}


		multipartBuilder.addFormDataPart("applyId", ApplyId+"");

		multipartBuilder.addFormDataPart("AccessToken", getToken(AppContext.appContext));

		RequestBody body = multipartBuilder.build();

		Request request = new Request.Builder()
				.url(URLs.SubmitAudit)
				.post(body)
				.build();
		OkHttpClientManager.getInstance().getOkHttpClient().newCall(request)
				.enqueue(new com.squareup.okhttp.Callback() {
					@Override
					public void onFailure(Request arg0, IOException arg1) {
						handler.sendMessage(message);
					}

					@Override
					public void onResponse(Response response) throws IOException {
						try {
							String json = response.body().string();
							JSONObject jsonObject = new JSONObject(json);

							if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
								message.what = 4097;
								message.obj = jsonObject.optString("Message");
							} else {
								if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
									// On 403 only what changes; obj keeps the preset "审核失败".
									message.what = 269553936;
								} else {
									message.what = 4098;
									message.obj = jsonObject.optString("Message");
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} finally {
							handler.sendMessage(message);

						}

					}
				});
	}
    /**
     * 获取申请页面数据
     * @param cxt
     * @param CutDay
     * @param handler
     */
    public static void GetApplyPage(Context cxt, int CutDay, final Handler handler) {
        mHttpClient = new HttpClientUtil(cxt);

        RequestParams params = new RequestParams();
        params.add("AccessToken", getToken(AppContext.appContext));
        params.add("cutDay", CutDay+"");

        final Message message = handler.obtainMessage();
        boolean flag = mHttpClient.get(URLs.GetApplyPage, params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
                    message.what = 269484032;
                    message.obj = jsonObject.optJSONObject("Data").toString();
                } else {
                    if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
                        message.what = 269553936;
                    } else {
                        message.obj = jsonObject.optJSONObject("Data").optString("Message", "获取数据失败").toString();
                        message.what = 269484033;
                    }
                }
                handler.sendMessage(message);
            }
        });

        if (!flag) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }
	/**
	 * 提交申请
	 * @param list
	 * @param handler
	 */
	public static void submitApply(List<String> list, final Handler handler) {
		// Passes 0, so no applyId field is sent.
		submitApply(0,list,handler);
	}

	/**
	 * Same result codes and preset as submitAudit, with "申请失败" as the default text.
	 */
	public static void submitApply( int applyId, List<String> list, final Handler handler) {
		final Message message = handler.obtainMessage();
		message.what = 4098;
		message.obj = "申请失败";

		MultipartBuilder multipartBuilder = new MultipartBuilder()
				.type(MultipartBuilder.FORM);

		for (String  data: list){
			multipartBuilder.addFormDataPart("classUserList",data);
		}
		// applyId 为 0 时不提交该字段
		if (applyId != 0){
			multipartBuilder.addFormDataPart("applyId", applyId+"");
		}
		multipartBuilder.addFormDataPart("AccessToken", getToken(AppContext.appContext));

		RequestBody body = multipartBuilder.build();

		Request request = new Request.Builder()
				.url(URLs.SubmitApply)
				.post(body)
				.build();
		OkHttpClientManager.getInstance().getOkHttpClient().newCall(request)
				.enqueue(new com.squareup.okhttp.Callback() {
					@Override
					public void onFailure(Request arg0, IOException arg1) {
						handler.sendMessage(message);
					}

					@Override
					public void onResponse(Response response) throws IOException {
						try {
							String json = response.body().string();
							JSONObject jsonObject = new JSONObject(json);

							if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
								message.what = 4097;
								message.obj = jsonObject.optString("Message");
							} else {
								if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
									message.what = 269553936;
								} else {
									message.what = 4098;
									message.obj = jsonObject.optString("Message");
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} finally {
							handler.sendMessage(message);

						}

					}
				});
	}


	/**
	 * 删除申请
	 * @param ApplyId
	 * @param  status
	 * @param  position 成功时随结果一并返回
	 * @param handler
	 */
	public static void deleteApply(int ApplyId, int status, final int position, final Handler handler) {
		final Message message = handler.obtainMessage();
		// Preset to 269484305 with "删除失败" so a network failure or a parse error reports failure.
		message.what = 269484305;
		message.obj = "删除失败";

		MultipartBuilder multipartBuilder = new MultipartBuilder()
				.type(MultipartBuilder.FORM);

		multipartBuilder.addFormDataPart("applyId", ApplyId+"");
		multipartBuilder.addFormDataPart("status", status+"");
		multipartBuilder.addFormDataPart("AccessToken", getToken(AppContext.appContext));

		RequestBody body = multipartBuilder.build();

		Request request = new Request.Builder()
				.url(URLs.DeleteApply)
				.post(body)
				.build();
		OkHttpClientManager.getInstance().getOkHttpClient().newCall(request)
				.enqueue(new com.squareup.okhttp.Callback() {
					@Override
					public void onFailure(Request arg0, IOException arg1) {
						handler.sendMessage(message);
					}

					@Override
					public void onResponse(Response response) throws IOException {
						try {
							String json = response.body().string();
							JSONObject jsonObject = new JSONObject(json);

							if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
								message.what = 269484304;
								// position is added to the response only on success, so the
								// handler can tell which row was deleted; e.g. position 3 yields a
								// body with "position":3 alongside Status.
								jsonObject.put("position",position);
								message.obj = jsonObject.toString();
							} else {
								if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
									message.what = 269553936;
								} else {
									message.what = 269484305;
									// Blank when the body has no Message, because optString
									// defaults to "".
									message.obj = jsonObject.optString("Message");
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} finally {
							handler.sendMessage(message);

						}

					}
				});
	}

	/**
	 * No handler is notified; the result only changes the static URLs.BOOK_URL once the response
	 * arrives, so readers may still see the earlier value for a while.
	 */
	public static void getBookUrl() {
		String url = String.format("%s?%s=%s", URLs.GetBookRelayUrl, "AccessToken", getToken(AppContext.appContext));
		Request request = new Request.Builder().url(url).get().build();

		OkHttpClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new com.squareup.okhttp.Callback() {

			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);

					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						// Only a Status of 200 updates the URL; any other Status, a parse error or
						// a network failure leaves the previous value in place.
						URLs.BOOK_URL = jsonObject.optString("Data");

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// Left empty on purpose so a failed lookup keeps the current BOOK_URL.
			@Override
			public void onFailure(Request request, IOException e) {
			}
		});

	}

	public static void getCharterList(final Handler handler, String taskId) {
		// The message is obtained before the call and captured by the callback. Every path sends
		// it exactly once, because a Message must not be reused after it is sent.
		final Message message = handler.obtainMessage();
		// Values go into the query string as they are, without URL encoding, so callers must pass
		// values that are already URL-safe. For example, taskId "7" ends the URL with "&taskId=7".
		String url = String.format("%s?%s=%s&%s=%s",
				URLs.GetCharterList,
				"accesstoken",
				getToken(AppContext.appContext),
		        "taskId",
		        taskId);
		Request request = new Request.Builder()
				.url(url)
				.get()
				.build();
		
		OkHttpClient okHttpClient = 
		OkHttpClientManager.getInstance().getOkHttpClient();
		// These timeouts are set on the shared client from OkHttpClientManager. They stay in force
		// for every later call made through that client, not just this one. 600000 seconds is
		// about 166.7 hours, close to a week.
		okHttpClient
		.setConnectTimeout(600000L, TimeUnit.SECONDS);
		okHttpClient
		.setWriteTimeout(600000L, TimeUnit.SECONDS);
		okHttpClient
		.setReadTimeout(600000L, TimeUnit.SECONDS);
		okHttpClient
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					// string() reads the whole body into memory and closes it, so it can be called
					// only once per response.
					String json = response.body().string();
					Debug.e("GetCharterList", json);
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 269484032;
						// optJSONObject returns null when "Data" is missing or is not an object,
						// so a success message can carry a null obj.
						message.obj = jsonObject.optJSONObject("Data");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 269484033;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					message.what = 269484033;
					e.printStackTrace();
				}finally{
					// Sending in finally means the handler hears back even when parsing throws.
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
	}
	
	
	/**
	 *  内容卡页面
	 * @param handler
	 * @param charterId
	 */
	public static void getCardData(final Handler handler, String charterId , int jyptUserId) {
		final Message message = handler.obtainMessage();
		// jyptUserId is an int formatted through %s, so it appears as plain decimal digits.
		String url = String.format("%s?%s=%s&%s=%s&%s=%s",
				URLs.GetCardData,
				"accesstoken",
				getToken(AppContext.appContext),
		        "charterId",
		        charterId,
		        "jyptUserId",
		        jyptUserId);
		Request request = new Request.Builder()
				.url(url)
				.get()
				.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 269484032;
						// "Data" is expected to be an array here. optJSONArray gives null for
						// anything else, so obj may be null on success.
						message.obj = jsonObject.optJSONArray("Data");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 269484033;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					message.what = 269484033;
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
	}
	
	public static void getTaskList(int jyptUserId, 
			String classIds,
			int dateStatus,
			int pageIndex,
			int pageSize,
			int isDraft,
			final Handler handler) {
		final Message message = handler.obtainMessage();
		// The format has fifteen %s slots: the base URL plus seven key/value pairs. Adding a
		// parameter means adding one "&%s=%s" and two arguments.
		String url = String.format("%s?%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s",
				URLs.GetTaskList,
			    "accesstoken",
			    getToken(AppContext.appContext),
			    "jyptUserId",
			    jyptUserId,
			    "classIds",
			    classIds,
			    "dateStaus",
			    dateStatus,
			    "pageIndex",
			    pageIndex,
			    "pageSize",
			    pageSize,
			    "isDraft",
			    isDraft);
		Request request = new Request.Builder()
		.url(url)
		.get()
		.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {

			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					Log.e("GetTaskList", json);
					LogUtils.saveFile("habitList.txt", json);
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status")
							&& jsonObject.optInt("Status") == 200) {
						message.what = 269484032;
						message.obj = jsonObject.optJSONArray("Data");
					} else if (jsonObject.has("Status")
							&& jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						// Only a readable reply whose Status is neither 200 nor 403 yields 28673
						// here. Unreadable JSON and network failures still yield 269484033, so the
						// receiving handler must treat both codes as failure.
						message.what = 28673;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					message.what = 269484033;
					e.printStackTrace();
				} finally {
					handler.sendMessage(message);
				}
				
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
	}
	
	public static void addTask(int cid,
			String cardIds,
			String userData,
			String startDate,
			String endDate,
			int kid,
			int isDraft,
			int fixUserId,
			String fixTrueName,
			String taskId,
			final Handler handler) {
		final Message message = handler.obtainMessage();
		// The fields travel as one JSON object in the POST body, the token included, rather than
		// in the query string.
		MediaType JSON = MediaType.parse("application/json");
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("accesstoken",getToken(AppContext.appContext));
			jsonObject.put("cid",cid);
			jsonObject.put("cardIds",cardIds);
			jsonObject.put("userData",userData);
			jsonObject.put("startDate",startDate);
			jsonObject.put("endDate",endDate);
			jsonObject.put("kid",kid);
			jsonObject.put("isDraft",isDraft);
			jsonObject.put("fixUserId",fixUserId);
			jsonObject.put("fixTrueName",fixTrueName);
			jsonObject.put("taskId",taskId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestBody bodyR = RequestBody.create(JSON, jsonObject.toString());
		Request request = new Request.Builder()
		.url(URLs.AddTask)
		.post(bodyR)
		.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					Log.e("post", json);
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						// Posts use 4097 for success and 4098 for failure. Both carry the server's
						// "Message" text, except after a parse or network failure, where obj stays
						// null.
						message.what = 4097;
						message.obj = jsonObject.optString("Message");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 4098;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					message.what = 4098;
				} finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 4098;
				handler.sendMessage(message);
			}
		});
	}
	
	/**
	 * Takes no parameters beyond the token. On success obj is the "Data" array, or null if the
	 * reply has none.
	 */
	public static void getTaskCharterStaticData(final Handler handler) {
		final Message message = handler.obtainMessage();
		String url = String.format("%s?%s=%s",
				URLs.GetTaskCharterStaticData,
				"accesstoken",
				getToken(AppContext.appContext));
		Request request = new Request.Builder()
				.url(url)
				.get()
				.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient().newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 269484032;
						message.obj = jsonObject.optJSONArray("Data");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 269484033;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					message.what = 269484033;
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
	}
	public static void getClasTaskStaticData(final Handler handler) {
		final Message message = handler.obtainMessage();
		String url = String.format("%s?%s=%s",
				URLs.GetClasTaskStaticData,
				"accesstoken",
				getToken(AppContext.appContext));
		Request request = new Request.Builder()
				.url(url)
				.get()
				.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient().newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 269484032;
						message.obj = jsonObject.optJSONArray("Data");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 269484033;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					message.what = 269484033;
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
	}
	
	/**
	 * On success obj is the "Data" object for the class, or null if "Data" is not an object.
	 */
	public static void getClassUserTaskStaticData(final Handler handler, int classId) {
		final Message message = handler.obtainMessage();
		String url = String.format("%s?%s=%s&%s=%s",
				URLs.GetClassUserTaskStaticData,
				"accesstoken",
				getToken(AppContext.appContext),
				"classId",
				classId);
		Request request = new Request.Builder()
		.url(url)
		.get()
		.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient().newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 269484032;
						message.obj = jsonObject.optJSONObject("Data");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 269484033;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					message.what = 269484033;
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
	}
	
	public static void getTaskDetail(String taskId, int classId, final Handler handler) {
		final Message message = handler.obtainMessage();
		String url = String.format("%s?%s=%s&%s=%s&%s=%s",
				URLs.GetTaskDetail,
				"accesstoken",
				getToken(AppContext.appContext),
				"taskId",
				taskId,
				"classId",
				classId);
		Request request = new Request.Builder()
		.url(url)
		.get()
		.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
					
					@Override
					public void onResponse(Response response) throws IOException {
						try {
							String json = response.body().string();
							LogUtils.saveFile("habitDetail.txt", json);
							JSONObject jsonObject = new JSONObject(json);
							if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
								message.what = 269484032;
								message.obj = jsonObject.optJSONObject("Data");
							} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
								message.what = 269553936;
							} else {
								message.what = 269484033;
								message.obj = jsonObject.optString("Message");
							}
						} catch (JSONException e) {
							message.what = 269484033;
							e.printStackTrace();
						}finally{
							handler.sendMessage(message);
						}
					}
					
					@Override
					public void onFailure(Request arg0, IOException e) {
						message.what = 269484033;
						handler.sendMessage(message);
					}
		});
	}
	
	public static void getCommentStu(String taskId, int classId, final Handler handler) {
		final Message message = handler.obtainMessage();
		String url = String.format("%s?%s=%s&%s=%s&%s=%s",
				URLs.GetCommentStu,
				"accesstoken",
				getToken(AppContext.appContext),
				"taskId",
				taskId,
				"classId",
				classId);
		Request request = new Request.Builder()
		.url(url)
		.get()
		.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 269484032;
						message.obj = jsonObject.optJSONObject("Data");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 269484033;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					message.what = 269484033;
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
	}
	/**
	 * Posts a comment for the given users of a task. The result arrives as 4097 or 4098, or as
	 * 269553936 when Status is 403.
	 */
	public static void addComment(String taskId, 
			String uids,
			String content,
			String comUserId,
			String comName,
			final Handler handler) {
		final Message message = handler.obtainMessage();
		MediaType JSON = MediaType.parse("application/json");
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("accesstoken",getToken(AppContext.appContext));
			jsonObject.put("taskId", taskId);
			jsonObject.put("uids", uids);
			jsonObject.put("content", content);
			jsonObject.put("comUserId",comUserId);
			jsonObject.put("comName", comName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestBody bodyR = RequestBody.create(JSON, jsonObject.toString());
		Request request = new Request.Builder()
		.url(URLs.AddComment)
		.post(bodyR)
		.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 4097;
						message.obj = jsonObject.optString("Message");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 4098;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					message.what = 4098;
				} finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 4098;
				handler.sendMessage(message);
			}
		});
	}
	
	public static void getTaskCharterStaticDataDetail(String charterId,final Handler handler) {
		final Message message = handler.obtainMessage();
		String url = String.format("%s?%s=%s&%s=%s",
				URLs.GetTaskCharterStaticDataDetail,
				"accesstoken",
				getToken(AppContext.appContext),
				"charterId",
				charterId);
		Request request = new Request.Builder()
				.url(url)
				.get()
				.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 269484032;
						message.obj = jsonObject.optJSONArray("Data");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 269484033;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					message.what = 269484033;
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
				
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
	}
	
	//获取宝宝标签树
	public static void getBabyTags(int type, int parentid,final Handler handler) {
		final Message message = handler.obtainMessage();
		String url = String.format("%s?%s=%s&%s=%s&%s=%s",
				URLs.GetBabyTags,
				"accesstoken",
				getToken(AppContext.appContext),
				"type",
				type,
				"parentid",
				parentid);
		Request request = new Request.Builder()
		.url(url)
		.get()
		.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
					
					@Override
					public void onResponse(Response response) throws IOException {
						try {
							String json = response.body().string();
							JSONObject jsonObject = new JSONObject(json);
							if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200){
								// This endpoint uses its own codes, 4099 for success and 4100 for
								// a rejected or unreadable reply.
								message.what = 4099;
								message.obj = jsonObject.optJSONArray("Data");
							} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
								message.what = 269553936;
							} else {
								message.what = 4100;
								message.obj = jsonObject.optString("Message");
							}
						} catch (JSONException e) {
							message.what = 4100;
							e.printStackTrace();
						}finally{
							handler.sendMessage(message);
						}
					}
					
					@Override
					public void onFailure(Request arg0, IOException e) {
						// Network failures report 269484033, not 4100, so the receiving handler
						// must treat both codes as failure.
						message.what = 269484033;
						handler.sendMessage(message);
					}
		});
	}
	
	public static void getBarrageList(int count, final Handler handler) {
		final Message message = handler.obtainMessage();
		String url = String.format("%s?%s=%s&%s=%s",
				URLs.GetBarrageList,
				"accesstoken",
				getToken(AppContext.appContext),
				"type",
				count);
		Request request = new Request.Builder()
		.url(url)
		.get()
		.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						// This endpoint uses its own codes, 4101 for success and 4102 for a
						// rejected or unreadable reply.
						message.what = 4101;
						message.obj = jsonObject.optJSONArray("Data");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 4102;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					message.what = 4102;
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				// Network failures report 269484033, not 4102, so the receiving handler must treat
				// both codes as failure.
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
	}
	
	//调用积分提供接口
	public static void addLotteryRecord(final Handler handler) {
		final Message message = handler.obtainMessage();
		// 20482 is the preset outcome. It stays for a Status other than 200 or 403, for a
		// JSONException and for a network failure. Only 200 replaces it with 20481, and 403 with
		// 269553936.
		message.what = 20482;
		
		// The token goes as the multipart form field "AccessToken". The other methods send
		// "accesstoken" in the query string or in the JSON body.
		MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
		builder.addFormDataPart("AccessToken",getToken(AppContext.appContext));
		RequestBody body = builder.build();
		Request request = new Request.Builder().url(URLs.AddLotteryRecord).post(body).build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 20481;
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						// The message keeps 20482 and only gains the server text as obj.
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				handler.sendMessage(message);
			}
		});
	}
	
	public static void getMenuPermissions(final Context mContext, final Handler handler) {
		final Message message = handler.obtainMessage();
		// 24578 is the preset outcome. It stays for a Status other than 200 or 403, for a
		// JSONException and for a network failure. Only 200 replaces it with 24577, and 403 with
		// 269553936.
		message.what = 24578;
		String url = String.format("%s?%s=%s", 
				URLs.MENU_PERMISSION_HTTP,
				"accesstoken",
				getToken(AppContext.appContext));
		Request request = new Request.Builder()
		.url(url)
		.get()
		.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient().newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					Debug.e("ccccccccccccccccgetMenuPermissions",json);
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						// Each array element becomes one MenuPermission. Missing fields fall back
						// to org.json defaults: 0 for ints and "" for strings.
						List<MenuPermission> menuPermissions = new ArrayList<MenuPermission>();
						JSONArray permissionsArrary = jsonObject.optJSONArray("Data");
						for (int i = 0; i < permissionsArrary.length(); i++) {
							MenuPermission menu = new MenuPermission();
							menu.setConstId(permissionsArrary.optJSONObject(i).optInt("ConstId"));
							menu.setMenuName(permissionsArrary.optJSONObject(i).optString("MenuName"));
							menu.setUseFlag(permissionsArrary.optJSONObject(i).optInt("UseFlag"));
							menu.setJumpUrl(permissionsArrary.optJSONObject(i).optString("JumpUrl"));
							menuPermissions.add(menu);
						}
						// The list is stored in AppConfig before the message is sent. A handler
						// reacting to 24577 can therefore already read the new permissions from
						// there.
						AppConfig.getAppConfig(mContext)
							.setMenuPermissionList(menuPermissions);
						message.what = 24577;
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						// The message keeps 24578 and only gains the server text as obj.
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				handler.sendMessage(message);
			}
		});
	}

	// Rethrows any throwable without declaring it as checked
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast is unchecked and erased, so the throwable passes through unchanged. The
		// RuntimeException return type lets a caller write "throw rethrow$(e)" so the compiler
		// sees that the path ends.
		throw (T) thrown;
	}
}
