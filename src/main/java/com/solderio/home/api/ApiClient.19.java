package com.solderio.home.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.Agreement;
import com.solderio.home.bean.BabyAtNursePostBean;
import com.solderio.home.bean.Files;
import com.solderio.home.bean.MessageUsers;
import com.solderio.home.bean.OrderInfo;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.User;
import com.solderio.home.tools.LogUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 与服务器交互的网络操作核心类
 * 
 */
public class ApiClient {

	/**
	 * A new HttpClientUtil replaces this at the start of every request method that uses it.
	 */
	private static HttpClientUtil mHttpClient;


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




}
