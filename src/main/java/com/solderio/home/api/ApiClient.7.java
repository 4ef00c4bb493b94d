package com.solderio.home.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.AlbumsList;
import com.solderio.home.bean.BBSType;
import com.solderio.home.bean.Bbs;
import com.solderio.home.bean.Classz;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.SubmitionAssessBean;
import com.solderio.home.bean.TypeAndClassList;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.LogUtils;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

	private static HttpClientUtil mHttpClient;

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
					message.obj = response.toString();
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
}
