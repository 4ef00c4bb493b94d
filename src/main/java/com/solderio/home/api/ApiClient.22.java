package com.solderio.home.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.AttendanceQuestion;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.StringUtilsExt;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class ApiClient {

    /**
     * Shared by every method and replaced on each call with a client built from that call's
     * context, so it only ever refers to the client of the most recent request.
     */
    private static HttpClientUtil mHttpClient;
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
}
