package com.solderio.home.api;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.ActivityIdListBean;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.ActivityNewsListBean;
import com.solderio.home.bean.IsFirstActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.LogUtils;
import com.solderio.home.tools.OkHttpClientManager;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    private static HttpClientUtil mHttpClient;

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
        Request request = new Request.Builder().url("https://ai-center.example/api/v1/livingDetect").post(requestBody).build();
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

}
