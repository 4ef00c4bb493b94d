package com.solderio.home.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import cn.trinea.android.common.util.StringUtils;
import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.Agreement;
import com.solderio.home.bean.Files;
import com.solderio.home.bean.OrderInfo;
import com.solderio.home.bean.StartUpImageBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.User;
import com.solderio.home.tools.DESUtil;
import com.solderio.home.tools.Helper;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request method here builds its own parameters and reports back by sending one Message to
 * the caller's Handler. The caller tells outcomes apart by the what code alone, so each code below
 * is part of that contract.
 */
public class ApiClient {

	private static HttpClientUtil mHttpClient;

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


}
