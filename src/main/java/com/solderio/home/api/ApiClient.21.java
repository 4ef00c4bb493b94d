package com.solderio.home.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import cn.trinea.android.common.util.StringUtils;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.DocumentReply;
import com.solderio.home.bean.DocumentReplyList;
import com.solderio.home.bean.KaoQinKaBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.WorkRemind;
import com.solderio.home.model.ShenPi_child;
import com.solderio.home.model.ShenPi_parent;
import com.solderio.home.model.Shenpi_all;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static request helpers. Each call builds its own RequestParams carrying AccessToken and reports
 * through a Handler message or a caller-supplied JsonHttpResponseHandler. The code 4352 is sent
 * only when the client returns false from get/post.
 */
public class ApiClient {

    /**
     * Shared by every helper and replaced on each call, so it only ever holds the client of the
     * most recent request.
     */
    private static HttpClientUtil mHttpClient;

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
}
