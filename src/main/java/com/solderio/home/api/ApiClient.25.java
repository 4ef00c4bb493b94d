package com.solderio.home.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.OkHttpClientManager;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that send requests and report results to the caller's Handler as Message objects.
 * Every request carries AccessToken from getToken, and replies are matched on the JSON Status
 * field, with 403 mapped to 269553936.
 */
public class ApiClient
{
	private static HttpClientUtil mHttpClient;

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

}
