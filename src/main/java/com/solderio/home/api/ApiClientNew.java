/*
 * Builds request parameter maps and sends HTTP calls through the shared OkHttp client, reporting
 * each outcome to an Android Handler. The builder methods fill a fresh map, or a Gson object,
 * using the key names an endpoint takes. Most builders that return a String map also leave it in
 * the static params field. Callers pass these maps to the okHttp send methods, which place them as
 * HTTP headers, URL query text, a JSON body or multipart form parts. Each send method takes one
 * Message from the caller's Handler, enqueues the request, and sets the Message's what and obj in
 * the callback from the reply's ret or Status field before sending it. AddHabitTask,
 * ChangeBBSMessage and change2BabyAtNursert pair a builder or a form with a send for a fixed
 * endpoint from URLs.
 */
package com.solderio.home.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.AddAttendanceReviseBean;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.FileBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.DESUtil;
import com.solderio.home.tools.LogUtils;
import com.solderio.home.tools.OkHttpClientManager;
import com.google.gson.JsonObject;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求api管理器
 */
public class ApiClientNew {

    private static JSONObject dataResponse;

    private JSONObject paramsJson;
    /**
     * Holds the map made by the most recent call to any String-map builder below. Each of those
     * builders replaces it with a new HashMap and returns that same instance, so a caller that
     * keeps the returned map is not affected by the next builder call. Code that reads this field
     * sees only the latest map. The Object-map builders and AddAssetCommentUri use their own local
     * variables and leave this field alone.
     */
    private static HashMap<String, String> params;
    private static HttpClientUtil mHttpClient;

    /**
     * 返回已存的token
     *
     * @param ac
     * @return
     */
    public static String getToken(AppContext ac) {
        // The three token builders in this class, setAuthTokenParams, setAccessTokenParams and
        // setSetDynamicinfoIsReadParams, all pass AppContext.appContext here. They therefore all
        // read the same stored property under the key token.
        return ac.getProperty("token");
    }

    /**
     * 公共的请求参数,存放AuthToken
     *
     * @return
     */
    public static HashMap<String, String> setAuthTokenParams() {
        params = new HashMap<>();
        // The empty-string prefix turns the token into text before it is stored. If getToken
        // returns null, the value becomes the four letters null rather than a missing entry.
        // AddHabitTask passes this map as the header map of okHttpPostObjectBuild3.
        params.put("AuthToken", "" + getToken(AppContext.appContext));
        return params;
    }

    /**
     * 习惯运动和生活请求参数
     *
     * @param type shenghuo就是传1   yundong就是传2
     * @return
     */
    public static HashMap<String, String> setHabitYunDongOrShengHuoParams(String type) {
        params = new HashMap<>();
        // The mapping is shenghuo to 1 and yundong to 2. Any other text, including an empty
        // string, leaves hType out of the map entirely. A null type throws NullPointerException,
        // because equals is called on it.
        if (type.equals("shenghuo")) {
            params.put("hType", "1");
        } else if (type.equals("yundong")) {
            params.put("hType", "2");
        }
        return params;
    }

    /**
     * 习惯运动和生活请求参数
     *
     * @param type shenghuo就是传1   yundong就是传2
     * @return
     */
    public static HashMap<String, String> setHabitYunDongOrShengHuoParams(String type, boolean isStaff) {
        params = new HashMap<>();
        if (type.equals("shenghuo")) {
            params.put("hType", "1");
        } else if (type.equals("yundong")) {
            params.put("hType", "2");
        }
        // isStaff is added whatever type was, as the text true or false. For an unrecognised type
        // the map therefore holds only isStaff.
        params.put("isStaff", "" + isStaff);
        return params;
    }

    /**
     * 公共的请求参数,存放AccessToken
     *
     * @return
     */
    public static HashMap<String, String> setAccessTokenParams() {
        params = new HashMap<>();
        // There is no empty-string prefix here, so a null token stays a null value in the map. In
        // the send methods that copy a map into an org.json JSONObject, a null value passed to put
        // removes the key instead of writing null.
        params.put("AccessToken", getToken(AppContext.appContext));
        return params;
    }


    /**
     * 设置动态消息已读取参数
     * @param infoId
     * @return
     */
    public static HashMap<String, String> setSetDynamicinfoIsReadParams(int infoId) {
        params = new HashMap<>();
        params.put("AccessToken", getToken(AppContext.appContext));
        // infoId is an int, so the empty-string prefix gives its decimal text; for example 42
        // becomes "42". The map carries the token and the id together, so one map supplies both.
        params.put("infoId", "" + infoId);
        return params;
    }

    /**
     * 打卡异常申诉请求参数
     *
     * @return
     */
    public static HashMap<String, String> GetUserFaceErrorApplyInfoUriParams(String id) {
        params = new HashMap<>();
        // The id is stored under the key input, not under an id-like name. The send method it is
        // given to decides whether it becomes query text, a header or part of a body.
        params.put("input", id);
        return params;
    }


    /**
     * SetTimeTagsModuleUriParams
     *
     * @return
     */
    public static HashMap<String, String> SetTimeTagsModuleUriParams(String module) {
        params = new HashMap<>();
        // module is stored as given, with no hType entry. The two-argument overload below adds
        // one.
        params.put("module", module);
        return params;
    }

    /**
     * SetTimeTagsModuleUriParams
     *
     * @param module
     * @param type
     * @return
     */
    public static HashMap<String, String> SetTimeTagsModuleUriParams(String module, String type) {
        params = new HashMap<>();
        params.put("module", module);
        // type is stored under hType exactly as passed, with no shenghuo or yundong translation.
        // Callers must therefore already pass the text the endpoint takes, for example "1" rather
        // than "shenghuo".
        params.put("hType", type);
        return params;
    }


    /**
     * DeleteMyHabitUriParams
     *
     * @param customId
     * @return
     */
    public static HashMap<String, String> DeleteMyHabitUriParams(String customId) {
        params = new HashMap<>();
        // customId is stored without a check. In senders that concatenate query text, a null
        // becomes the text null; in senders that build an org.json body, a null drops the key.
        params.put("customId", customId);
        return params;
    }


    /**
     * 添加打卡异常申诉请求参数json格式
     *
     * @param ErrorInfo
     * @param DynamicInfoId
     * @param AttendanceInfo
     * @param FaceImgUrl
     * @return
     */
    public static HashMap<String, String> AddUserFaceErrorParams(String ErrorInfo, String DynamicInfoId,
                                                                 String AttendanceInfo, String FaceImgUrl) {
        params = new HashMap<>();
        // The four values are stored unchecked. Senders that build a query string by plain
        // concatenation write a null as the text null. Senders that fill a JSONObject drop a key
        // whose value is null.
        params.put("ErrorInfo", ErrorInfo);
        params.put("DynamicInfoId", DynamicInfoId);
        params.put("AttendanceInfo", AttendanceInfo);
        params.put("FaceImgUrl", FaceImgUrl);
        return params;
    }


    /**
     * 添加家长请求参数json格式
     *
     * @param GuardianName
     * @param RelationshipId
     * @param AvaterImgData
     * @return
     */
    public static HashMap<String, String> AddUserGuardianParams(String GuardianName, String RelationshipId,
                                                                String AvaterImgData, String GuardianId) {
        params = new HashMap<>();
        // Keys are sent exactly as spelled here, AvaterImgData included, so renaming one changes
        // the field the request carries. GuardianId may be null and is stored as given in this
        // variant.
        params.put("GuardianName", GuardianName);
        params.put("RelationshipId", RelationshipId);
        params.put("AvaterImgData", AvaterImgData);
        params.put("GuardianId", GuardianId);
        return params;
    }

    /**
     * 添加家长请求参数json格式
     *
     * @param GuardianName
     * @param RelationshipId
     * @param AvaterImgData
     * @return
     */
    public static HashMap<String, String> AddUserGuardianShouquanParams(String GuardianName, String RelationshipId,
                                                                        String AvaterImgData, String GuardianId, String UserId, String IsAuthorizeCollect) {
        params = new HashMap<>();
        params.put("GuardianName", GuardianName);
        params.put("RelationshipId", RelationshipId);
        params.put("AvaterImgData", AvaterImgData);
        // Concatenating with an empty string turns a null GuardianId into the text "null", which
        // the check then replaces with an empty string. A GuardianId that is literally the text
        // null is also sent as an empty string. For example, null gives "" and "7" gives "7".
        params.put("GuardianId", ("" + GuardianId).equals("null") ? "" : GuardianId);
        params.put("UserId", UserId);
        params.put("IsAuthorizeCollect", IsAuthorizeCollect);
        return params;
    }

    /**
     * 是否允许添加该监护人
     *
     * @param relationshipId
     * @return
     */
    public static HashMap<String, String> AddIsAllowAddUserGuardianUriParams(String relationshipId) {
        params = new HashMap<>();
        // relationshipId keeps a lower-case r here, while AddUserGuardianParams uses
        // RelationshipId. The case of each key is part of the request.
        params.put("relationshipId", relationshipId);
        return params;
    }

    /**
     * 习惯任务请求参数json格式
     *
     * @param IsDraft
     * @param IsStaff
     * @return
     */
    public static HashMap<String, String> GetHabitTaskListUriParams(String IsDraft, String IsUpdated,
                                                                    boolean IsStaff, String index) {
        params = new HashMap<>();
        params.put("IsDraft", IsDraft);
        // IsStaff becomes the text true or false. The page number goes under PageIndex with a
        // capital P, unlike the lower-case pageIndex key used by GetStuTempListUriParams and the
        // paging builders further down.
        params.put("IsStaff", "" + IsStaff);
        params.put("IsUpdated", "true");
        params.put("PageIndex", index);

        return params;
    }

    /**
     * 删除习惯任务
     *
     * @param hid
     * @return
     */
    public static HashMap<String, String> DeleteHabitTaskUriParams(String hid) {
        params = new HashMap<>();
        // hid is lower case here, while setHidParams and the teacher-side builders use Hid. The
        // two spellings produce different requests.
        params.put("hid", hid);
        return params;
    }

    /**
     * addHidsUriParams
     *
     * @param hid
     * @return
     */
    public static HashMap<String, String> addHidsUriParams(String hid, String hType) {
        params = new HashMap<>();
        // The hid text is stored under the plural key Hids. hType follows the same shenghuo to 1,
        // yundong to 2 mapping as setHabitYunDongOrShengHuoParams: unknown text leaves hType out,
        // and a null hType throws NullPointerException.
        params.put("Hids", hid);
        if (hType.equals("shenghuo")) {
            params.put("hType", "1");
        } else if (hType.equals("yundong")) {
            params.put("hType", "2");
        }
        return params;
    }

    /**
     * GetMyCheckedHabitsUriParams
     *
     * @param currentDate
     * @return
     */
    public static HashMap<String, String> GetMyCheckedHabitsUriParams(String currentDate) {
        params = new HashMap<>();
        // currentDate is passed through as text. No format check or date parsing is done here.
        params.put("currentDate", currentDate);
        return params;
    }

    /**
     * GetUnUsualFaceUriParams
     *
     * @param attendanceDate
     * @return
     */
    public static HashMap<String, String> GetUnUsualFaceUriParams(String attendanceDate) {
        params = new HashMap<>();
        // attendanceDate is likewise passed through unparsed under its own key name.
        params.put("attendanceDate", attendanceDate);
        return params;
    }


    /**
     * GetStuCheckListUriParams
     *
     * @param hid
     * @param currentDate
     * @return
     */
    public static HashMap<String, String> GetStuCheckListUriParams(String hid, String currentDate) {
        params = new HashMap<>();
        // The keys are lower-case hid and currentDate. GetTeaHabitTaskDetailUriParams carries the
        // same two values under capitalised keys.
        params.put("hid", hid);
        params.put("currentDate", currentDate);
        return params;
    }

    /**
     * GetTeaHabitTaskDetailUriParams
     *
     * @param Hid
     * @param CurrentDate
     * @return
     */
    public static HashMap<String, String> GetTeaHabitTaskDetailUriParams(String Hid, String CurrentDate) {
        params = new HashMap<>();
        // This carries the same data as GetStuCheckListUriParams, but under Hid and CurrentDate.
        // Key case is part of what is sent, so the two builders are not interchangeable.
        params.put("Hid", Hid);
        params.put("CurrentDate", CurrentDate);
        return params;
    }

    /**
     * setHidParams
     *
     * @param Hid
     * @return
     */
    public static HashMap<String, String> setHidParams(String Hid) {
        params = new HashMap<>();
        params.put("Hid", Hid);
        return params;
    }

    /**
     * GetHabitTaskStuListUriParams
     *
     * @param Hid
     * @return
     */
    public static HashMap<String, String> GetHabitTaskStuListUriParams(String Hid, String CurrentDate) {
        params = new HashMap<>();
        // This produces exactly the same keys and values as GetTeaHabitTaskDetailUriParams. The
        // two builders differ only in name.
        params.put("Hid", Hid);
        params.put("CurrentDate", CurrentDate);
        return params;
    }

    /**
     * 发送习惯内容  AddHabitTaskParams
     *
     * @param Hid
     * @param TaskTitle
     * @param HabitId
     * @param TaskdDesp
     * @param StartTime
     * @param EndTime
     * @param IsDraft
     * @param UserIds
     * @return
     */
    public static HashMap<String, String> AddHabitTaskParams(String Hid, String TaskTitle,
                                                             String HabitId, String TaskdDesp,
                                                             String StartTime, String EndTime,
                                                             String IsDraft, String UserIds, String fileList, String ClassId) {
        params = new HashMap<>();
        // Every argument is stored as given under its own key, with fileList placed under
        // FileList. fileList is text: when it holds mList2Json output, the file array travels as a
        // JSON string value, not a nested array, once a send method puts it into a JSONObject.
        params.put("Hid", Hid);
        params.put("TaskTitle", TaskTitle);
        params.put("HabitId", HabitId);
        params.put("TaskdDesp", TaskdDesp);
        params.put("StartTime", StartTime);
        params.put("EndTime", EndTime);
        params.put("IsDraft", IsDraft);
        params.put("UserIds", UserIds);
        params.put("FileList", fileList);
        params.put("ClassId", ClassId);
        return params;
    }

    /**
     * 发送习惯内容  AddHabitTaskParams
     *
     * @param Hid
     * @param TaskTitle
     * @param HabitId
     * @param TaskdDesp
     * @param StartTime
     * @param EndTime
     * @param IsDraft
     * @param UserIds
     * @return
     */
    public static HashMap<String, String> AddHabitTaskParams2(String Hid, String TaskTitle,
                                                              String HabitId, String TaskdDesp,
                                                              String StartTime, String EndTime,
                                                              String IsDraft, String UserIds,
                                                              String fileList, String ClassId, int TaskType) {
        params = new HashMap<>();
        params.put("Hid", Hid);
        params.put("TaskTitle", TaskTitle);
        params.put("HabitId", HabitId);
        params.put("TaskdDesp", TaskdDesp);
        params.put("StartTime", StartTime);
        params.put("EndTime", EndTime);
        params.put("IsDraft", IsDraft);
        params.put("UserIds", UserIds);
        params.put("FileList", fileList);
        params.put("ClassId", ClassId);
        // The keys are the same as in the ten-argument AddHabitTaskParams, plus TaskType. TaskType
        // is an int turned into decimal text; for example 3 becomes "3".
        params.put("TaskType", "" + TaskType);
        return params;
    }


    /**
     * 发送习惯内容  AddHabitTaskParams
     * staff不为空字符串时，带上Staffs并设isStaff为true
     *
     * @param Hid
     * @param TaskTitle
     * @param HabitId
     * @param TaskdDesp
     * @param StartTime
     * @param EndTime
     * @param IsDraft
     * @param UserIds
     * @return
     */
    public static HashMap<String, Object> AddHabitTaskParams(String Hid, String TaskTitle,
                                                             String HabitId, String TaskdDesp,
                                                             String StartTime, String EndTime,
                                                             String IsDraft, String UserIds, String fileList,
                                                             String ClassId, int TaskType, DigitalTagBean mDigitalBean, Object staff) {
        // Fills a local map of Object values rather than the static params field, so Staffs can
        // hold a non-String object. AddHabitTask passes this map to okHttpPostObjectBuild3, which
        // puts each value into the JSON body through JSONObject.put.
        HashMap<String, Object> params = new HashMap<>();

        params.put("Hid", Hid);
        params.put("TaskTitle", TaskTitle);
        params.put("HabitId", HabitId);
        params.put("TaskdDesp", TaskdDesp);
        params.put("StartTime", StartTime);
        params.put("EndTime", EndTime);
        params.put("IsDraft", IsDraft);
        params.put("UserIds", UserIds);
        params.put("FileList", fileList);
        params.put("ClassId", ClassId);
        // staff must not be null, because equals is called on it. Only a String equal to the empty
        // text skips this block. Any other object, including a non-empty string or a collection,
        // adds Staffs and sets isStaff to the text true. When the block is skipped, neither key is
        // present.
        if (!staff.equals("")) {
            params.put("Staffs", staff);
            params.put("isStaff", "true");
        }

        params.put("TaskType", "" + TaskType);
        // mDigitalBean must not be null. Its three getter results are turned into text by the
        // empty-string prefix, so a null result is sent as "null". getNewId goes under
        // DigitalTraceTagId and getId under CurrentDigitalTraceTagId.
        params.put("DigitalTraceTagId", "" + mDigitalBean.getNewId());
        params.put("CurrentDigitalTraceTagId", "" + mDigitalBean.getId());
        params.put("RelationId", "" + mDigitalBean.getRelationId());
        return params;
    }

    //AddAttendanceReviseUriParams
    public static HashMap<String, Object> AddAttendanceReviseParams(AddAttendanceReviseBean bean) {
        // bean must not be null. Every field is converted with the empty-string prefix, so numbers
        // become decimal text and null fields become the text null; for example, an AbsenceCount
        // of 2 becomes "2". The map is local and does not touch the static params field.
        HashMap<String, Object> params = new HashMap<>();
        params.put("AttendanceId", "" + bean.getAttendanceId());
        params.put("AttendanceType", "" + bean.getAttendanceType());
        params.put("AbsenceCount", "" + bean.getAbsenceCount());
        params.put("AbsenceHour", "" + bean.getAbsenceHour());
        params.put("ReviseReason", "" + bean.getReviseReason());
        params.put("AuditerId", "" + bean.getAuditerId());
        params.put("AuditerName", "" + bean.getAuditerName());
        params.put("ReviseType", "" + bean.getReviseType());
        params.put("AttendanceDate", "" + bean.getAttendanceDate());
        return params;
    }

    /**
     * GetClassTempListUriParams
     *
     * @param CheckDate
     * @param ClassId
     * @return
     */
    public static HashMap<String, String> GetClassTempListUriParams(String CheckDate, String ClassId) {
        params = new HashMap<>();
        // The keys and values are identical to those of GetStuListByClassUriParams. The two
        // builders differ only in name.
        params.put("CheckDate", CheckDate);
        params.put("ClassId", ClassId);
        return params;
    }

    /**
     * GetStuListByClassUriParams
     *
     * @param CheckDate
     * @param ClassId
     * @return
     */
    public static HashMap<String, String> GetStuListByClassUriParams(String CheckDate, String ClassId) {
        params = new HashMap<>();
        params.put("CheckDate", CheckDate);
        params.put("ClassId", ClassId);
        return params;
    }

    /**
     * GetStuTempListByDateUriParams
     *
     * @param CheckDate
     * @param ClassId
     * @param UserId
     * @return
     */
    public static HashMap<String, String> GetStuTempListByDateUriParams(String CheckDate, String ClassId, String UserId) {
        params = new HashMap<>();
        // The keys are the same as in GetClassTempListUriParams, plus UserId, all stored as given.
        params.put("CheckDate", CheckDate);
        params.put("ClassId", ClassId);
        params.put("UserId", UserId);
        return params;
    }

    /**
     * GetStuTempListUriParams
     *
     * @param pageIndex
     * @return
     */
    public static HashMap<String, String> GetStuTempListUriParams(String pageIndex) {
        params = new HashMap<>();
        // pageIndex is text and keeps a lower-case p, unlike the PageIndex key of
        // GetHabitTaskListUriParams.
        params.put("pageIndex", pageIndex);
        return params;
    }


    /**
     * addTimeRecordHeard
     *
     * @param pageIndex
     * @param pageSize
     * @param TagColumnId
     * @param StudentName
     * @return
     */
    public static HashMap<String, String> addTimeRecordHeard(String pageIndex, String pageSize, String TagColumnId, String StudentName) {
        params = new HashMap<>();
        // pageIndex and pageSize are text and go in unchanged. No numeric check is made, so a
        // caller can pass any string, and a null TagColumnId or StudentName is stored as null.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("TagColumnId", TagColumnId);
        params.put("StudentName", StudentName);
        return params;
    }

    /**
     * addPaymentHistoryHeard
     *
     * @param pageIndex
     * @param pageSize
     * @param StudentName
     * @param TermName
     * @return
     */
    public static HashMap<String, String> addPaymentHistoryHeard(String pageIndex, String pageSize, String StudentName, String TermName) {
        params = new HashMap<>();
        // These are the same paging keys as addTimeRecordHeard, with TermName in place of
        // TagColumnId. Values are stored as passed.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("StudentName", StudentName);
        params.put("TermName", TermName);
        return params;
    }

    /**
     * RecommendedList
     *
     * @param pageIndex
     * @param pageSize
     * @param SearchName
     * @return
     */
    public static HashMap<String, String> RecommendedList(String pageIndex, String pageSize, String SearchName, int AssetUsageType) {
        params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("SearchName", SearchName);
        // AssetUsageType is the only int here and becomes decimal text through the empty-string
        // prefix; for example 1 becomes "1".
        params.put("AssetUsageType", "" + AssetUsageType);
        return params;
    }

    /**
     * MyRecommendedList
     *
     * @param pageIndex
     * @param pageSize
     * @param SearchName
     * @return
     */
    public static HashMap<String, String> MyRecommendedList(String pageIndex, String pageSize, String SearchName, int OperationType) {
        params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("SearchName", SearchName);
        // OperationType is converted to decimal text the same way, and the other three values are
        // stored unchanged.
        params.put("OperationType", "" + OperationType);
        return params;
    }

    /**
     * AssetShowUri
     * id={id}&kid={kid}&tabId={tabId}
     *
     * @param id
     * @param kid
     * @param tabId
     * @return
     */
    public static HashMap<String, String> AssetShowUri(String id, String kid, String tabId) {
        params = new HashMap<>();
        // For String arguments the empty-string prefix changes only null, which becomes the text
        // null. Each key therefore always holds a non-null string.
        params.put("id", "" + id);
        params.put("kid", "" + kid);
        params.put("tabId", "" + tabId);
        return params;
    }


    /**
     * AssetCommentsUri
     *
     * @param pageIndex
     * @param pageSize
     * @param SourceId
     * @param Category
     * @return
     */
    public static HashMap<String, String> AssetCommentsUri(String pageIndex, String pageSize, String SourceId, String Category) {
        params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // Only SourceId and Category get the prefix. A null pageIndex or pageSize stays null,
        // while a null SourceId or Category becomes the text null.
        params.put("SourceId", "" + SourceId);
        params.put("Category", "" + Category);
        return params;
    }

    /**
     * AddAssetComment
     *
     * @param comment
     * @param SourceId
     * @param Category
     * @return
     */
    public static JsonObject AddAssetCommentUri(String comment, int SourceId, int Category) {
        // This uses a Gson JsonObject rather than a map, so SourceId and Category are numeric JSON
        // values instead of text; for example SourceId 12 serialises as 12, not "12". The result
        // fits the jsonObject argument of okHttpPostBuildAll, which is sent as the body when form
        // is null.
        JsonObject params = new JsonObject();
        params.addProperty("Comment", comment);
        params.addProperty("SourceId", SourceId);
        params.addProperty("Category", Category);
        return params;
    }

    //--------------------------------------------------------------------------------------------
    //okhttp请求接口

    /**
     * okHttp 请求接口  get
     *
     * @param context
     * @param path
     */
    public static void okHttpGetBuild(Context context, final String path, final Handler handler,
                                      Map<String, String> headers,
                                      Map<String, String> hashMap) {
        Debug.e("okHttpGetBuild", path);

        if (context == null) {
            context = AppContext.appContext;
        }
        // One Message is taken before the call and filled in by whichever callback runs.
        // obtainMessage binds it to handler, so sendMessage delivers it on the handler's thread.
        // handler must not be null here, since obtainMessage is called on it directly.
        final Message message = handler.obtainMessage();
        MediaType JSON = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        StringBuilder httpUrl = new StringBuilder();

        // In this method the headers map is not sent as HTTP headers. Each entry is appended to
        // the URL as key=value& after a question mark, with no URL encoding. With {a=1, b=2} the
        // builder holds ?a=1&b=2&; the order of the pairs follows the map's iteration order.
        if (headers != null) {
            httpUrl.append("?");
            for (String key : headers.keySet()) {
                httpUrl.append(key).append("=").append(headers.get(key)).append("&");
            }
        } else {
            httpUrl = new StringBuilder();
        }
        httpUrl.append("");
        // Removes the trailing ampersand, so ?a=1&b=2& becomes ?a=1&b=2. With a non-null but empty
        // map only the question mark was appended, so it is removed and the URL has no query. With
        // null headers the builder is empty and the delete is skipped.
        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        if (hashMap != null) {
            for (String key : hashMap.keySet()) {
                try {
                    jsonObject.put(key, hashMap.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        Debug.e("okPost", path + httpUrl);
        // The request is a GET to path followed by the query text, with no custom headers.
        final Request.Builder requestBuilder = new Request.Builder()
                .url(path + httpUrl)
                .get();
        Request request = requestBuilder.build();
        // enqueue hands the call to OkHttp's dispatcher threads and returns at once. The callbacks
        // below run off the caller's thread, so results go back through the Handler instead of
        // being applied here.
        OkHttpClientManager
                .getInstance()
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        // A transport failure, such as no connection, a timeout or a cancelled
                        // call, sends the Message with what 269484033 and no obj. Several reply
                        // cases below use the same what value. obj is left null only in this path.
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            // body().string() reads the whole reply into memory. OkHttp calls
                            // onResponse for HTTP error statuses too, so this line runs for any
                            // status. The raw text is stored as obj first, so it survives if
                            // parsing fails.
                            String res = response.body().string();
                            message.obj = res;
                            Debug.e(path, res);
                            // Throws JSONException if the reply is not a JSON object, for example
                            // an HTML page or a bare array. That case lands in the catch, with obj
                            // still holding the raw text.
                            JSONObject dataResponse1 = new JSONObject(res);
                            // Only a reply whose ret equals 0 gets what 269484032 and keeps the
                            // full reply text as obj. Every other branch replaces obj with the msg
                            // field.
                            if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 0) {
                                message.what = 269484032;
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 4 || dataResponse1.optInt("ret") == 5) {
                                message.what = 269553936;
                                message.obj = dataResponse1.optString("msg");
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 1) {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            } else {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            }
                        } catch (JSONException e) {
                            message.what = 269484033;
                            e.printStackTrace();
                        } finally {
                            // Sending in finally gives exactly one delivery per reply. This
                            // Message must not be sent anywhere else as well, because Android
                            // refuses to queue a Message that is already in use.
                            handler.sendMessage(message);
                        }
                    }
                });
    }


    /**
     * okHttp 请求接口  GET
     *
     * @param context
     * @param path
     */
    public static void okHttpGetBuild2(Context context, final String path, final Handler handler,
                                       Map<String, String> headers,
                                       Map<String, String> hashMap) {
        Debug.e("okHttpGetBuild2", path);

        if (context == null) {
            context = AppContext.appContext;
        }
        final Message message = handler.obtainMessage();
        MediaType JSON = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        StringBuilder httpUrl = new StringBuilder();
        Headers.Builder h = new Headers.Builder();
        // Here headers are real HTTP headers. Each entry is added to the Headers.Builder, which
        // keeps repeated names instead of replacing them. The question mark appended next is the
        // only character in httpUrl, so the delete below removes it and the URL is exactly path.
        if (headers != null) {
            httpUrl.append("?");
            for (String key : headers.keySet()) {
                h.add(key, headers.get(key));
            }
        } else {
            httpUrl = new StringBuilder();
        }
        httpUrl.append("");
        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        if (hashMap != null) {
            for (String key : hashMap.keySet()) {
                try {
                    jsonObject.put(key, hashMap.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        Debug.e("okGet", path + httpUrl);

        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Request.Builder requestBuilder = new Request.Builder()
                .url(path);
        // Replaces any headers already on the builder with the set collected from headers.
        requestBuilder.headers(h.build());
        requestBuilder.put(body);
        requestBuilder.get();
        Request request = requestBuilder.build();


        OkHttpClientManager
                .getInstance()
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        Debug.e(path, "onFailure");
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            message.obj = res;
                            Debug.e(path, res);
                            JSONObject dataResponse1 = new JSONObject(res);

                            // The ret-to-what mapping is the same as in okHttpGetBuild, including
                            // which branches overwrite obj with msg.
                            if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 0) {
                                message.what = 269484032;
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 4 || dataResponse1.optInt("ret") == 5) {
                                message.what = 269553936;
                                message.obj = dataResponse1.optString("msg");
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 1) {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            } else {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            }
                        } catch (JSONException e) {
                            message.what = 269484033;
                            e.printStackTrace();
                        } finally {
                            handler.sendMessage(message);
                        }
                    }
                });
    }


    /**
     * okHttp 请求接口  GET
     *
     * @param context
     * @param path
     */
    public static void okHttpGetBuild3(Context context, final String path, final Handler handler,
                                       Map<String, String> headers,
                                       Map<String, String> hashMap, Map<String, String> hashMap2) {
        Debug.e("okHttpGetBuild3", path);

        if (context == null) {
            context = AppContext.appContext;
        }
        // Returns before anything is built when handler is null. No request is sent and no
        // callback runs, so the caller gets no signal in that case.
        if (handler == null) {
            Debug.e("okGet", "请检查handler");
            return;
        }
        final Message message = handler.obtainMessage();
        MediaType JSON = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        Headers.Builder h = new Headers.Builder();
        StringBuilder httpUrl = new StringBuilder();

        // In this method headers supply only HTTP headers, and hashMap supplies the query string.
        if (headers != null) {
            for (String key : headers.keySet()) {
                h.add(key, headers.get(key));
            }
        }

        if (hashMap != null) {
            httpUrl.append("?");
            for (String key : hashMap.keySet()) {
                try {
                    // Each value goes through String.valueOf, so null becomes the text null, and
                    // is then URL-encoded as UTF-8; for example, a b&c is written as a+b%26c. Keys
                    // are not encoded, so they must already be URL-safe.
                    httpUrl.append(key).append("=").append(URLEncoder.encode(String.valueOf(hashMap.get(key)), "UTF-8")).append("&");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            httpUrl = new StringBuilder();
        }
        httpUrl.append("");
        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        if (hashMap2 != null) {
            for (String key : hashMap2.keySet()) {
                try {
                    jsonObject.put(key, hashMap2.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        // The URL carries the encoded query built from hashMap, and the Headers.Builder replaces
        // any headers already set on the request builder.
        Request.Builder requestBuilder = new Request.Builder()
                .url(path + httpUrl);
        requestBuilder.headers(h.build());
        requestBuilder.put(body);
        requestBuilder.get();
        Request request = requestBuilder.build();

        Debug.e("okGet", path + httpUrl + jsonObject.toString() + headers);
        OkHttpClientManager
                .getInstance()
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            message.obj = res;
                            Debug.e(path, res);
                            JSONObject dataResponse1 = new JSONObject(res);
                            if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 0) {
                                message.what = 269484032;
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 4 || dataResponse1.optInt("ret") == 5) {
                                message.what = 269553936;
                                message.obj = dataResponse1.optString("msg");
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 1) {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 10) {
                                message.what = 4353;
                                message.obj = dataResponse1.optString("msg");
                            } else {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            }
                        } catch (JSONException e) {
                            message.what = 269484033;
                            e.printStackTrace();
                        } finally {
                            handler.sendMessage(message);
                        }
                    }
                });
    }


    /**
     * okHttp 请求接口  GET
     *
     * @param context
     * @param path
     */
    public static void okHttpGetBuild3(Context context, final String path, final Handler handler,
                                       Map<String, String> headers,
                                       Map<String, String> hashMap, Map<String, String> hashMap2, final JsonObject jsonXieDaiShuJu) {
        // Builds the URL, headers and request exactly as the four-map okHttpGetBuild3 does. The
        // extra jsonXieDaiShuJu argument only changes how the reply is handed back.
        Debug.e("okHttpGetBuild3", path);

        if (context == null) {
            context = AppContext.appContext;
        }
        if (handler == null) {
            Debug.e("okGet", "请检查handler");
            return;
        }
        final Message message = handler.obtainMessage();
        MediaType JSON = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        Headers.Builder h = new Headers.Builder();
        StringBuilder httpUrl = new StringBuilder();

        if (headers != null) {
            for (String key : headers.keySet()) {
                h.add(key, headers.get(key));
            }
        }

        if (hashMap != null) {
            httpUrl.append("?");
            for (String key : hashMap.keySet()) {
                try {
                    httpUrl.append(key).append("=").append(URLEncoder.encode(String.valueOf(hashMap.get(key)), "UTF-8")).append("&");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            httpUrl = new StringBuilder();
        }
        httpUrl.append("");
        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        if (hashMap2 != null) {
            for (String key : hashMap2.keySet()) {
                try {
                    jsonObject.put(key, hashMap2.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Request.Builder requestBuilder = new Request.Builder()
                .url(path + httpUrl);
        requestBuilder.headers(h.build());
        requestBuilder.put(body);
        requestBuilder.get();
        Request request = requestBuilder.build();

        Debug.e("okGet", path + httpUrl + jsonObject.toString() + headers);
        OkHttpClientManager
                .getInstance()
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            message.obj = res;
                            Debug.e(path, res);
                            JSONObject dataResponse1 = new JSONObject(res);
                            // When extra data is given, it is added to the parsed reply under
                            // jsonXieDai and obj becomes the re-serialised text. Every ret branch
                            // except 0 then overwrites obj with msg, so the extra data reaches the
                            // handler only when ret is 0. A null argument leaves obj as the raw
                            // reply text.
                            if (jsonXieDaiShuJu != null) {
                                dataResponse1.put("jsonXieDai", jsonXieDaiShuJu);
                                message.obj = dataResponse1.toString();
                            }
                            if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 0) {
                                message.what = 269484032;
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 4 || dataResponse1.optInt("ret") == 5) {
                                message.what = 269553936;
                                message.obj = dataResponse1.optString("msg");
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 1) {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 10) {
                                message.what = 4353;
                                message.obj = dataResponse1.optString("msg");
                            } else {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            }
                        } catch (JSONException e) {
                            message.what = 269484033;
                            e.printStackTrace();
                        } finally {
                            handler.sendMessage(message);
                        }
                    }
                });
    }

    /**
     * okHttp 请求接口  GET
     *
     * @param context
     * @param path
     */
    public static void okHttpGetBuild4(Context context, final String path, final Handler handler,
                                       Map<String, String> headers,
                                       Map<String, String> hashMap, Map<String, String> hashMap2) {
        Debug.e("okHttpGetBuild4", path);

        if (context == null) {
            context = AppContext.appContext;
        }

        // handler must not be null, because obtainMessage is called on it before anything else.
        final Message message = handler.obtainMessage();
        MediaType JSON = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        Headers.Builder h = new Headers.Builder();
        StringBuilder httpUrl = new StringBuilder();

        if (headers != null) {
            for (String key : headers.keySet()) {
                h.add(key, headers.get(key));
            }
        }
        // Added after the caller's headers with add. If headers already contains Content-Type,
        // both values are kept rather than one replacing the other.
        h.add("Content-Type", "application/x-www-form-urlencoded");

        if (hashMap != null) {
            httpUrl.append("?");
            for (String key : hashMap.keySet()) {
                // Query values are appended as given, without URL encoding, so they must already
                // be URL-safe text. A value such as a&b would otherwise split into two parameters,
                // a and b.
                httpUrl.append(key).append("=").append(hashMap.get(key)).append("&");
            }
        } else {
            httpUrl = new StringBuilder();
        }
        httpUrl.append("");
        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        if (hashMap2 != null) {
            for (String key : hashMap2.keySet()) {
                try {
                    jsonObject.put(key, hashMap2.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Request.Builder requestBuilder = new Request.Builder()
                .url(path + httpUrl);
        requestBuilder.headers(h.build());
        requestBuilder.put(body);
        requestBuilder.get();
        Request request = requestBuilder.build();

        Debug.e("okGet", path + httpUrl);
        OkHttpClientManager
                .getInstance()
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            message.obj = res;
                            Debug.e(path, res);
                            JSONObject dataResponse1 = new JSONObject(res);
                            // The mapping is the same as in okHttpGetBuild: ret 0 keeps the raw
                            // reply, and any other ret replaces obj with msg. There is no ret 10
                            // branch here.
                            if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 0) {
                                message.what = 269484032;
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 4 || dataResponse1.optInt("ret") == 5) {
                                message.what = 269553936;
                                message.obj = dataResponse1.optString("msg");
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 1) {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            } else {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            }
                        } catch (JSONException e) {
                            message.what = 269484033;
                            e.printStackTrace();
                        } finally {
                            handler.sendMessage(message);
                        }
                    }
                });
    }

    /**
     * okHttp 请求接口  GET  加请求头
     *
     * @param context
     * @param path
     */
    public static void okHttpGetBuild5(Context context, final String path, final Handler handler,
                                       Map<String, String> headers,
                                       Map<String, String> hashMap, Map<String, String> hashMap2) {
        Debug.e("okHttpGetBuild5", path);

        if (context == null) {
            context = AppContext.appContext;
        }

        final Message message = handler.obtainMessage();
        Headers.Builder h = new Headers.Builder();
        // Content-Type goes in first, so caller headers are appended after it. A Content-Type from
        // the caller is added as a second value rather than replacing this one.
        h.add("Content-Type", "application/json;charset=UTF-8");
        StringBuilder httpUrl = new StringBuilder();

        if (headers != null) {
            for (String key : headers.keySet()) {
                h.add(key, headers.get(key));
            }
        }

        if (hashMap != null) {
            httpUrl.append("?");
            for (String key : hashMap.keySet()) {
                httpUrl.append(key).append("=").append(hashMap.get(key)).append("&");
            }
        } else {
            httpUrl = new StringBuilder();
        }
        httpUrl.append("");
        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        // hashMap2 is flattened into key=value& text, the same way as the query string, not into
        // JSON. With {x=1, y=2} it becomes x=1&y=2 once the trailing ampersand is removed below.
        // Values are not encoded.
        StringBuilder jsonObject = new StringBuilder();
        if (hashMap2 != null) {
            for (String key : hashMap2.keySet()) {
                jsonObject.append(key).append("=").append(hashMap2.get(key)).append("&");
            }
        } else {
            jsonObject = new StringBuilder();
        }

        jsonObject.append("");
        if (jsonObject.length() > 0) {
            jsonObject.deleteCharAt(jsonObject.length() - 1);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        Request.Builder requestBuilder = new Request.Builder()
                .url(path + httpUrl);
        requestBuilder.headers(h.build());
        requestBuilder.put(body);
        requestBuilder.get();
        Request request = requestBuilder.build();

        Debug.e("okGet", path + httpUrl + jsonObject.toString());
        OkHttpClientManager
                .getInstance()
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            message.obj = res;
                            Debug.e(path, res);
                            JSONObject dataResponse1 = new JSONObject(res);
                            // The reply handling is the same ret mapping as okHttpGetBuild4, with
                            // msg or an empty string as obj for every ret other than 0.
                            if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 0) {
                                message.what = 269484032;
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 4 || dataResponse1.optInt("ret") == 5) {
                                message.what = 269553936;
                                message.obj = dataResponse1.optString("msg");
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 1) {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            } else {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            }
                        } catch (JSONException e) {
                            message.what = 269484033;
                            e.printStackTrace();
                        } finally {
                            handler.sendMessage(message);
                        }
                    }
                });
    }


    /**
     * okHttp 请求接口  GET
     *
     * @param context
     * @param path
     */
    public static void okHttpGetBuildOld(Context context, final String path, final Handler handler,
                                         Map<String, String> headers,
                                         Map<String, String> hashMap, Map<String, String> hashMap2) {
        Debug.e("okHttpGetBuildOld", path);

        if (context == null) {
            context = AppContext.appContext;
        }

        final Message message = handler.obtainMessage();
        JSONObject jsonObject = new JSONObject();
        Headers.Builder h = new Headers.Builder();
        StringBuilder httpUrl = new StringBuilder();

        if (headers != null) {
            for (String key : headers.keySet()) {
                h.add(key, headers.get(key));
            }
        }
        // The form content type is added after the caller headers, as in okHttpGetBuild4, so a
        // caller value for the same name is kept alongside it.
        h.add("Content-Type", "application/x-www-form-urlencoded");

        if (hashMap != null) {
            httpUrl.append("?");
            for (String key : hashMap.keySet()) {
                httpUrl.append(key).append("=").append(hashMap.get(key)).append("&");
            }
        } else {
            httpUrl = new StringBuilder();
        }
        httpUrl.append("");
        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        if (hashMap2 != null) {
            for (String key : hashMap2.keySet()) {
                try {
                    jsonObject.put(key, hashMap2.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Request.Builder requestBuilder = new Request.Builder()
                .url(path + httpUrl);
        requestBuilder.headers(h.build());
        requestBuilder.put(body);
        requestBuilder.get();
        Request request = requestBuilder.build();

        Debug.e("okGet", path + httpUrl);
        OkHttpClientManager
                .getInstance()
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            message.obj = res;
                            Debug.e(path, res);
                            JSONObject dataResponse1 = new JSONObject(res);
                            // This variant reads a Status field instead of ret. Status 200 gives
                            // what 269484032, Status 403 gives 269553936, and anything else,
                            // including a missing Status, gives 269484033. obj stays the full
                            // reply text in every branch, so the handler must parse it even when
                            // the call did not succeed.
                            if (dataResponse1.has("Status") && dataResponse1.optInt("Status") == 200) {
                                message.what = 269484032;
                            } else if (dataResponse1.has("Status") && dataResponse1.optInt("Status") == 403) {
                                message.what = 269553936;
                                message.obj = res;
                            } else {
                                message.what = 269484033;
                                message.obj = res;
                            }
                        } catch (JSONException e) {
                            message.what = 269484033;
                            e.printStackTrace();
                        } finally {
                            handler.sendMessage(message);
                        }
                    }
                });
    }

    /**
     * okHttp 请求接口
     *
     * @param context
     * @param path
     */
    public static void okHttpPostBuild3(Context context, final String path, final Handler handler,
                                        Map<String, String> header,
                                        Map<String, String> hashMap) {
        Debug.e("okHttpPostBuild3", path);

        if (context == null) {
            context = AppContext.appContext;
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        final Message message = handler.obtainMessage();
        StringBuilder httpUrl = new StringBuilder();
        Headers.Builder h = new Headers.Builder();

        // The header map becomes HTTP headers. The request is built with path alone as its URL, so
        // no query string is sent.
        if (header != null) {
            httpUrl.append("?");
            for (String key : header.keySet()) {
                h.add(key, header.get(key));
            }
        } else {
            httpUrl = new StringBuilder();
        }
        httpUrl.append("");
        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        JSONObject jsonObject = new JSONObject();
        if (hashMap != null) {
            for (String key : hashMap.keySet()) {
                try {
                    // When the header map contains an AdminToken key, every body value passes
                    // through DESUtil.encodeBase64 before going into the JSON; the keys stay
                    // plain. The same check on the reply side decides whether the response is
                    // decoded, so request and response handling switch together.
                    if (header != null && header.containsKey("AdminToken")) {
                        jsonObject.put(key, DESUtil.encodeBase64(hashMap.get(key)));
                    } else {
                        jsonObject.put(key, hashMap.get(key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        String filename = "接口提交数据";
        // Passes the final JSON body to LogUtils.saveFile on every call before sending, after any
        // AdminToken encoding has been applied.
        LogUtils.saveFile(filename + ".txt", jsonObject.toString());
        Debug.e("传参数：", jsonObject.toString());

        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Request.Builder requestBuilder = new Request.Builder()
                .url(path);
        requestBuilder.headers(h.build());
        requestBuilder.post(body);
        Request request = requestBuilder.build();
        // Timeouts are set on a clone of the shared client. This call gets 600000 ms, which is 600
        // seconds or ten minutes, for connect, read and write, while the shared client keeps its
        // own settings for every other method.
        OkHttpClient mOkHttpClient = OkHttpClientManager.getInstance().getOkHttpClient().clone();
        mOkHttpClient.setReadTimeout(600000L, TimeUnit.MILLISECONDS);
        mOkHttpClient.setWriteTimeout(600000L, TimeUnit.MILLISECONDS);
        mOkHttpClient.setConnectTimeout(600000L, TimeUnit.MILLISECONDS);

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                message.what = 269484033;
                handler.sendMessage(message);
                Debug.e(path, "onFailure" + e.getMessage());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String res = response.body().string();
                    Debug.e(path + "解密前", res + "");
                    // When AdminToken was present, the reply goes through DESUtil.decodeBase64,
                    // and both obj and res take the decoded text, so the ret checks below parse
                    // the decoded form. Without AdminToken the raw reply is used as it is.
                    if (header != null && header.containsKey("AdminToken")) {
                        message.obj = DESUtil.decodeBase64(res);
                        res = DESUtil.decodeBase64(res);
                    } else {
                        message.obj = res;
                    }
                    Debug.e(path + "解密后", res);
                    // If the decoded text is not a JSON object, the JSONException path reports
                    // what 269484033, with obj holding that decoded text.
                    JSONObject dataResponse1 = new JSONObject(res);
                    if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 0) {
                        message.what = 269484032;
                    } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 4 || dataResponse1.optInt("ret") == 5) {
                        message.what = 269553936;
                        message.obj = dataResponse1.optString("msg");

                    } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 1) {
                        message.what = 269484033;
                        message.obj = dataResponse1.optString("msg");
                    } else {
                        message.what = 269484033;
                        message.obj = dataResponse1.optString("msg");
                    }

                } catch (JSONException e) {
                    message.what = 269484033;
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(message);
                }
            }
        });
    }


    /**
     * okHttp 请求接口
     *
     * @param context
     * @param path
     */
    public static void okHttpPostObjectBuild3(Context context, final String path, final Handler handler,
                                              Map<String, String> header,
                                              Map<String, Object> hashMap,
                                              JSONObject paramsJson) {
        Debug.e("okHttpPostObjectBuild3", path);

        if (context == null) {
            context = AppContext.appContext;
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        final Message message = handler.obtainMessage();
        StringBuilder httpUrl = new StringBuilder();
        Headers.Builder h = new Headers.Builder();

        // header entries are added as HTTP headers. The request URL below is path alone.
        if (header != null) {
            httpUrl.append("?");
            for (String key : header.keySet()) {
                h.add(key, header.get(key));
                httpUrl.append(key).append("=").append(header.get(key)).append("&");
            }
        } else {
            httpUrl = new StringBuilder();
        }
        httpUrl.append("");
        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        JSONObject jsonObject = new JSONObject();
        // A non-null hashMap, even an empty one, replaces the paramsJson argument, so paramsJson
        // is used only when hashMap is null. With both null, the paramsJson.toString() call below
        // throws NullPointerException. An empty hashMap sends the body {}.
        if (hashMap != null) {
            for (String key : hashMap.keySet()) {
                try {
                    // Values are Objects, so JSONObject.put keeps their JSON type: a String stays
                    // a JSON string, a Number or Boolean becomes a number or boolean, and a null
                    // value leaves the key out.
                    jsonObject.put(key, hashMap.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // 传了map时以map组成的参数为准
            paramsJson = jsonObject;
        }

        Debug.e("传参数：", paramsJson.toString());
        RequestBody body = RequestBody.create(JSON, paramsJson.toString());
        Request.Builder requestBuilder = new Request.Builder()
                .url(path);
        requestBuilder.headers(h.build());
        requestBuilder.post(body);
        Request request = requestBuilder.build();
        // Uses a clone with 60000 ms, which is 60 seconds, for all three timeouts: one tenth of
        // the ten minutes used by okHttpPostBuild3. The shared client itself is not changed.
        OkHttpClient mOkHttpClient = OkHttpClientManager.getInstance().getOkHttpClient().clone();
        mOkHttpClient.setReadTimeout(60000L, TimeUnit.MILLISECONDS);
        mOkHttpClient.setWriteTimeout(60000L, TimeUnit.MILLISECONDS);
        mOkHttpClient.setConnectTimeout(60000L, TimeUnit.MILLISECONDS);

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                message.what = 269484033;
                handler.sendMessage(message);
                Debug.e(path, "onFailure" + e.getMessage());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String res = response.body().string();
                    message.obj = res;
                    Debug.e(path, res);
                    JSONObject dataResponse1 = new JSONObject(res);
                    if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 0) {
                        message.what = 269484032;
                    } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 4 || dataResponse1.optInt("ret") == 5) {
                        message.what = 269553936;
                        message.obj = dataResponse1.optString("msg");

                    } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 1) {
                        message.what = 269484033;
                        message.obj = dataResponse1.optString("msg");
                    } else {
                        message.what = 269484033;
                        message.obj = dataResponse1.optString("msg");
                    }

                } catch (JSONException e) {
                    message.what = 269484033;
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(message);
                }
            }
        });
    }


    /**
     * okHttp 请求接口
     *
     * @param context
     * @param path
     */
    public static void okHttpPostBuild4(Context context, final String path, final Handler handler,
                                        Map<String, String> header,
                                        Map<String, String> form,
                                        Map<String, String> queryParams) {
        Debug.e("okHttpPostBuild4", path);

        if (context == null) {
            context = AppContext.appContext;
        }
        Debug.e("okPosthandler", handler + "");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        final Message message = handler.obtainMessage();
        StringBuilder httpUrl = new StringBuilder();
        Headers.Builder h = new Headers.Builder();
        // header goes to HTTP headers, queryParams to the URL and form to the JSON body. Each of
        // the three may be null on its own.
        if (header != null) {
            for (String key : header.keySet()) {
                h.add(key, header.get(key));
            }
        }

        httpUrl.append("");
        if (queryParams != null) {
            httpUrl.append("?");
            for (String key : queryParams.keySet()) {
                // queryParams values are appended without URL encoding, so they must already be
                // URL-safe. With {page=1, size=20} the URL gets ?page=1&size=20 once the final
                // ampersand is removed; the pair order follows the map's iteration order.
                httpUrl.append(key).append("=").append(queryParams.get(key)).append("&");
            }
        } else {
            httpUrl = new StringBuilder();
        }

        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        JSONObject jsonObject = new JSONObject();
        if (form != null) {
            for (String key : form.keySet()) {
                try {
                    // form values are Strings, so every field in the body is a JSON string. A null
                    // form sends the body {}, and a null value drops its key.
                    jsonObject.put(key, form.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        Debug.e("paramsJson", jsonObject + "");
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Request.Builder requestBuilder = new Request.Builder()
                .url(path + httpUrl);
        requestBuilder.headers(h.build());
        requestBuilder.post(body);
        Request request = requestBuilder.build();
        OkHttpClientManager
                .getInstance()
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                        Debug.e(path, "onFailure" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            message.obj = res;
                            Debug.e(path, res);
                            JSONObject dataResponse1 = new JSONObject(res);
                            // The mapping is the same as in okHttpGetBuild: only ret 0 leaves the
                            // full reply as obj.
                            if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 0) {
                                message.what = 269484032;
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 4 || dataResponse1.optInt("ret") == 5) {
                                message.what = 269553936;
                                message.obj = dataResponse1.optString("msg");

                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 1) {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            } else {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            }

                        } catch (JSONException e) {
                            message.what = 269484033;
                            e.printStackTrace();
                        } finally {
                            handler.sendMessage(message);
                        }
                    }
                });
    }

    /**
     * okHttp 请求接口
     * 成功时把mOldParams合并进返回数据
     *
     * @param context
     * @param path
     */
    public static void okHttpPostBuild5(Context context, final String path, final Handler handler,
                                        Map<String, String> header,
                                        Map<String, String> form,
                                        Map<String, String> queryParams,
                                        final Map<String, String> mOldParams) {
        // The request is built and sent exactly as in okHttpPostBuild4. Only the handling of a ret
        // 0 reply differs.
        Debug.e("okHttpPostBuild5", path);

        if (context == null) {
            context = AppContext.appContext;
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        final Message message = handler.obtainMessage();
        StringBuilder httpUrl = new StringBuilder();
        Headers.Builder h = new Headers.Builder();
        if (header != null) {
            for (String key : header.keySet()) {
                h.add(key, header.get(key));
            }
        }

        httpUrl.append("");
        if (queryParams != null) {
            httpUrl.append("?");
            for (String key : queryParams.keySet()) {
                httpUrl.append(key).append("=").append(queryParams.get(key)).append("&");
            }
        } else {
            httpUrl = new StringBuilder();
        }

        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        JSONObject jsonObject = new JSONObject();
        if (form != null) {
            for (String key : form.keySet()) {
                try {
                    jsonObject.put(key, form.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Request.Builder requestBuilder = new Request.Builder()
                .url(path + httpUrl);
        requestBuilder.headers(h.build());
        requestBuilder.post(body);
        Request request = requestBuilder.build();
        OkHttpClientManager
                .getInstance()
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                        Debug.e(path, "onFailure" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            message.obj = res;
                            Debug.e(path, res);
                            JSONObject dataResponse1 = new JSONObject(res);
                            if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 0) {
                                message.what = 269484032;

                                //把原参数加入返回数据
                                if (mOldParams != null) {
                                    for (String key : mOldParams.keySet()) {
                                        dataResponse1.put(key, mOldParams.get(key));
                                    }
                                }
                                message.obj = dataResponse1.toString();
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 4 || dataResponse1.optInt("ret") == 5) {
                                message.what = 269553936;
                                message.obj = dataResponse1.optString("msg");

                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 1) {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            } else {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            }

                        } catch (JSONException e) {
                            message.what = 269484033;
                            e.printStackTrace();
                        } finally {
                            handler.sendMessage(message);
                        }
                    }
                });
    }

    /**
     * okHttp 请求接口
     *
     * @param context
     * @param path
     */
    public static void okHttpPostBuildAll(Context context, final String path, final Handler handler,
                                          Map<String, String> header,
                                          Map<String, String> form,
                                          JsonObject jsonObject,
                                          Map<String, String> queryParams) {
        Debug.e("okHttpPostBuildAll", path);

        if (context == null) {
            context = AppContext.appContext;
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        final Message message = handler.obtainMessage();
        StringBuilder httpUrl = new StringBuilder();
        Headers.Builder h = new Headers.Builder();
        if (header != null) {
            for (String key : header.keySet()) {
                h.add(key, header.get(key));
            }
        }

        httpUrl.append("");
        if (queryParams != null) {
            httpUrl.append("?");
            for (String key : queryParams.keySet()) {
                httpUrl.append(key).append("=").append(queryParams.get(key)).append("&");
            }
        } else {
            httpUrl = new StringBuilder();
        }

        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        // form is copied into a Gson JsonObject, so every value becomes a JSON string property.
        JsonObject params = new JsonObject();
        if (form != null) {
            for (String key : form.keySet()) {
                params.addProperty(key, form.get(key));
            }
        }

        Request.Builder requestBuilder = new Request.Builder()
                .url(path + httpUrl);
        requestBuilder.headers(h.build());
        // The body is chosen in this order: a non-null form wins even if jsonObject is also given,
        // then jsonObject, and with both null an empty body with the JSON media type. For example,
        // form null with jsonObject {"a":1} sends {"a":1}, while an empty form sends {}.
        if (form != null) {
            RequestBody body = RequestBody.create(JSON, params.toString());
            Debug.e(path, "" + params.toString());
            requestBuilder.post(body);
        } else if (jsonObject != null) {
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            Debug.e(path, "" + jsonObject.toString());
            requestBuilder.post(body);
        } else {
            // An empty body is built instead of passing null, because an OkHttp POST request must
            // have a request body.
            requestBuilder.post(RequestBody.create(JSON, ""));
        }
        Request request = requestBuilder.build();
        OkHttpClientManager
                .getInstance()
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                        Debug.e(path, "onFailure" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            message.obj = res;
                            Debug.e(path, res);
                            JSONObject dataResponse1 = new JSONObject(res);
                            if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 0) {
                                message.what = 269484032;
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 4 || dataResponse1.optInt("ret") == 5) {
                                message.what = 269553936;
                                message.obj = dataResponse1.optString("msg");

                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 1) {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            } else {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            }

                        } catch (JSONException e) {
                            message.what = 269484033;
                            e.printStackTrace();

                        } finally {
                            handler.sendMessage(message);
                        }
                    }
                });
    }

    /**
     * okHttp 请求接口
     *
     * @param context
     * @param path
     */
    public static void okHttpPostBuildAll(Context context, final String path, final Handler handler,
                                          Map<String, String> header,
                                          Map<String, String> form,
                                          JsonObject jsonObject,
                                          Map<String, String> queryParams,
                                          final JsonObject jsonXieDaiShuJu) {
        // Builds the request exactly as the six-argument okHttpPostBuildAll does. jsonXieDaiShuJu
        // only affects what reaches the handler.
        Debug.e("okHttpPostBuildAll", path);

        if (context == null) {
            context = AppContext.appContext;
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        final Message message = handler.obtainMessage();
        StringBuilder httpUrl = new StringBuilder();
        Headers.Builder h = new Headers.Builder();
        if (header != null) {
            for (String key : header.keySet()) {
                h.add(key, header.get(key));
            }
        }

        httpUrl.append("");
        if (queryParams != null) {
            httpUrl.append("?");
            for (String key : queryParams.keySet()) {
                httpUrl.append(key).append("=").append(queryParams.get(key)).append("&");
            }
        } else {
            httpUrl = new StringBuilder();
        }

        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        JsonObject params = new JsonObject();
        if (form != null) {
            for (String key : form.keySet()) {
                params.addProperty(key, form.get(key));
            }
        }

        Request.Builder requestBuilder = new Request.Builder()
                .url(path + httpUrl);
        requestBuilder.headers(h.build());
        if (form != null) {
            RequestBody body = RequestBody.create(JSON, params.toString());
            Debug.e(path, "" + params.toString());
            requestBuilder.post(body);
        } else if (jsonObject != null) {
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            Debug.e(path, "" + jsonObject.toString());
            requestBuilder.post(body);
        } else {
            requestBuilder.post(RequestBody.create(JSON, ""));
        }
        Request request = requestBuilder.build();
        OkHttpClientManager
                .getInstance()
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                        Debug.e(path, "onFailure" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String res = response.body().string();

                            message.obj = res;
                            // The reply is parsed here only to attach the extra data under
                            // jsonXieDai, then parsed again below for the ret check. Every branch
                            // except ret 0 overwrites obj with msg, so the attached data reaches
                            // the handler only on ret 0. When extra data is given, a non-JSON
                            // reply already throws at this first parse.
                            if (jsonXieDaiShuJu != null) {
                                JSONObject object = new JSONObject(res);
                                object.put("jsonXieDai", jsonXieDaiShuJu);
                                message.obj = object.toString();
                            }
                            Debug.e(path, res);
                            JSONObject dataResponse1 = new JSONObject(res);
                            if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 0) {
                                message.what = 269484032;
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 4 || dataResponse1.optInt("ret") == 5) {
                                message.what = 269553936;
                                message.obj = dataResponse1.optString("msg");

                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 1) {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            } else {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            }

                        } catch (JSONException e) {
                            message.what = 269484033;
                            e.printStackTrace();

                        } finally {
                            handler.sendMessage(message);
                        }
                    }
                });
    }

    /**
     * okHttp 请求接口
     *
     * @param context
     * @param path
     */
    public static void okHttpPostBuildAll2(Context context, final String path, final Handler handler,
                                           Map<String, String> header,
                                           Map<String, String> form,
                                           JSONArray jsonArray,
                                           Map<String, String> queryParams) {
        Debug.e("okPost", path);

        if (context == null) {
            context = AppContext.appContext;
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        final Message message = handler.obtainMessage();
        StringBuilder httpUrl = new StringBuilder();
        Headers.Builder h = new Headers.Builder();
        if (header != null) {
            for (String key : header.keySet()) {
                h.add(key, header.get(key));
            }
        }

        httpUrl.append("");
        if (queryParams != null) {
            httpUrl.append("?");
            for (String key : queryParams.keySet()) {
                httpUrl.append(key).append("=").append(queryParams.get(key)).append("&");
            }
        } else {
            httpUrl = new StringBuilder();
        }

        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        // The body order is the same as in okHttpPostBuildAll, but the alternative body is a
        // JSONArray, so a top-level JSON array can be posted. For example, a jsonArray of [1,2]
        // with form null sends [1,2]. form fills an org.json object here, so a null form value
        // drops its key.
        JSONObject params = new JSONObject();
        if (form != null) {
            for (String key : form.keySet()) {
                try {
                    params.put(key, form.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        Request.Builder requestBuilder = new Request.Builder()
                .url(path + httpUrl);
        requestBuilder.headers(h.build());
        if (form != null) {
            RequestBody body = RequestBody.create(JSON, params.toString());
            Debug.e(path, "" + params.toString());
            requestBuilder.post(body);
        } else if (jsonArray != null) {
            RequestBody body = RequestBody.create(JSON, jsonArray.toString());
            Debug.e(path, "" + jsonArray.toString());
            requestBuilder.post(body);
        } else {
            requestBuilder.post(RequestBody.create(JSON, ""));
        }
        Request request = requestBuilder.build();
        OkHttpClientManager
                .getInstance()
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                        Debug.e(path, "onFailure" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            message.obj = res;
                            Debug.e(path, res);
                            JSONObject dataResponse1 = new JSONObject(res);
                            if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 0) {
                                message.what = 269484032;
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 4 || dataResponse1.optInt("ret") == 5) {
                                message.what = 269553936;
                                message.obj = dataResponse1.optString("msg");

                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 1) {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            } else {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            }

                        } catch (JSONException e) {
                            message.what = 269484033;
                            e.printStackTrace();

                        } finally {
                            handler.sendMessage(message);
                        }
                    }
                });
    }


    /**
     * okhttp 表单提交
     *
     * @param context
     * @param path
     * @param queryParams
     * @param form
     */
    public static void okHttpPostOldBuild(Context context, final String path, final Handler handler,
                                          Map<String, String> queryParams,
                                          Map<String, String> form) {

        if (context == null) {
            context = AppContext.appContext;
        }
        // Builds a multipart/form-data body instead of JSON. Each form entry becomes one text
        // part, in the map's iteration order.
        MultipartBuilder builder = new MultipartBuilder()
                .type(MultipartBuilder.FORM);
        final Message message = handler.obtainMessage();
        StringBuilder httpUrl = new StringBuilder();
        // queryParams become the URL query without URL encoding, with the trailing ampersand
        // removed below.
        if (queryParams != null) {
            httpUrl.append("?");
            for (String key : queryParams.keySet()) {
                httpUrl.append(key).append("=").append(queryParams.get(key)).append("&");
            }
        } else {
            httpUrl = new StringBuilder();
        }

        httpUrl.append("");
        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        // With a null form, the body holds a single AccessToken part read through
        // ApiClient.getToken. With a non-null form, the token is not added automatically, so a
        // caller that needs it must put it in form. An empty but non-null form leaves no parts,
        // and OkHttp's MultipartBuilder.build throws IllegalStateException for that.
        if (form != null) {
            for (String key : form.keySet()) {
                builder.addFormDataPart(key, form.get(key));
            }
        } else {
            builder.addFormDataPart("AccessToken", ApiClient.getToken(AppContext.appContext));
        }


        RequestBody body = builder.build();
        Request.Builder requestBuilder = new Request.Builder()
                .url(path + httpUrl);
        requestBuilder.post(body);
        Request request = requestBuilder.build();
        Debug.e("okHttpPostOldBuild", path + httpUrl);
        OkHttpClientManager
                .getInstance()
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                        Debug.e(path, "onFailure" + e.getMessage());

                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            message.obj = res;
                            Debug.e(path, res);

                            JSONObject dataResponse1 = new JSONObject(res);
                            // Replies are judged by Status. 200 gives what 269484032 with the full
                            // reply as obj; 403 gives 269553936 and anything else 269484033, both
                            // with obj from msg, or an empty string when msg is absent.
                            if (dataResponse1.has("Status") && dataResponse1.optInt("Status") == 200) {
                                message.what = 269484032;
                            } else if (dataResponse1.has("Status") && dataResponse1.optInt("Status") == 403) {
                                message.what = 269553936;
                                message.obj = dataResponse1.optString("msg");
                            } else {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            }

                        } catch (JSONException e) {
                            message.what = 269484033;
                            e.printStackTrace();

                        } finally {
                            handler.sendMessage(message);
                        }
                    }
                });
    }


    /**
     * okhttp 表单提交
     *
     * @param context
     * @param path
     * @param queryParams
     * @param form
     */
    public static void okHttpPostOlduploadFileBuild(Context context, final String path, final Handler handler,
                                                    Map<String, String> queryParams,
                                                    Map<String, String> form) {

        if (context == null) {
            context = AppContext.appContext;
        }
        // The body, query handling and Status checks are the same as in okHttpPostOldBuild,
        // including the AccessToken part for a null form. Logging also uses the okHttpPostOldBuild
        // tag.
        MultipartBuilder builder = new MultipartBuilder()
                .type(MultipartBuilder.FORM);
        final Message message = handler.obtainMessage();
        StringBuilder httpUrl = new StringBuilder();
        if (queryParams != null) {
            httpUrl.append("?");
            for (String key : queryParams.keySet()) {
                httpUrl.append(key).append("=").append(queryParams.get(key)).append("&");
            }
        } else {
            httpUrl = new StringBuilder();
        }

        httpUrl.append("");
        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        if (form != null) {
            for (String key : form.keySet()) {
                builder.addFormDataPart(key, form.get(key));
            }
        } else {
            builder.addFormDataPart("AccessToken", ApiClient.getToken(AppContext.appContext));
        }

        RequestBody body = builder.build();
        Request.Builder requestBuilder = new Request.Builder()
                .url(path + httpUrl);
        requestBuilder.post(body);
        Request request = requestBuilder.build();
        Debug.e("okHttpPostOldBuild", path + httpUrl);
        OkHttpClientManager
                .getInstance()
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                        Debug.e(path, "onFailure" + e.getMessage());

                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            message.obj = res;
                            Debug.e(path, res);

                            JSONObject dataResponse1 = new JSONObject(res);
                            if (dataResponse1.has("Status") && dataResponse1.optInt("Status") == 200) {
                                message.what = 269484032;
                            } else if (dataResponse1.has("Status") && dataResponse1.optInt("Status") == 403) {
                                message.what = 269553936;
                                message.obj = dataResponse1.optString("msg");
                            } else {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            }

                        } catch (JSONException e) {
                            message.what = 269484033;
                            e.printStackTrace();

                        } finally {
                            handler.sendMessage(message);
                        }
                    }
                });
    }


    /**
     * okhttp 表单提交
     *
     * @param context
     * @param path
     * @param queryParams
     * @param form
     */
    public static void okHttpPostBuild(Context context, final String path, final Handler handler,
                                       Map<String, String> queryParams,
                                       Map<String, String> form) {
        Debug.e("okPost", path);

        if (context == null) {
            context = AppContext.appContext;
        }
        // The multipart body and query handling are the same as in okHttpPostOldBuild, but the
        // reply is judged by ret, as in the JSON senders, rather than by Status.
        MultipartBuilder builder = new MultipartBuilder()
                .type(MultipartBuilder.FORM);
        final Message message = handler.obtainMessage();
        StringBuilder httpUrl = new StringBuilder();
        if (queryParams != null) {
            httpUrl.append("?");
            for (String key : queryParams.keySet()) {
                httpUrl.append(key).append("=").append(queryParams.get(key)).append("&");
            }
        } else {
            httpUrl = new StringBuilder();
        }

        httpUrl.append("");
        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        if (form != null) {
            for (String key : form.keySet()) {
                builder.addFormDataPart(key, form.get(key));
            }
        } else {
            // As in the other multipart senders, the token part is added only when form is null.
            builder.addFormDataPart("AccessToken", ApiClient.getToken(AppContext.appContext));
        }


        RequestBody body = builder.build();
        Request.Builder requestBuilder = new Request.Builder()
                .url(path + httpUrl);
        requestBuilder.post(body);
        Request request = requestBuilder.build();
        OkHttpClientManager
                .getInstance()
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                        Debug.e(path, "onFailure" + e.getMessage());

                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            message.obj = res;
                            Debug.e(path, res);

                            JSONObject dataResponse1 = new JSONObject(res);
                            // ret 0 keeps the full reply as obj. All other ret values, and replies
                            // without ret, carry msg or an empty string.
                            if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 0) {
                                message.what = 269484032;
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 4 || dataResponse1.optInt("ret") == 5) {
                                message.what = 269553936;
                                message.obj = dataResponse1.optString("msg");
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 1) {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            } else {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            }

                        } catch (JSONException e) {
                            message.what = 269484033;
                            e.printStackTrace();

                        } finally {
                            handler.sendMessage(message);
                        }
                    }
                });
    }


    /**
     * okHttp 请求接口
     *
     * @param context
     * @param path
     */
    public static void okHttpPostJsonBuild(Context context, final String path, final Handler handler,
                                           Map<String, String> headers,
                                           Map<String, String> hashMap) {
        Debug.e("okPost", path);

        if (context == null) {
            context = AppContext.appContext;
        }
        final Message message = handler.obtainMessage();
        MediaType JSON = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        StringBuilder httpUrl = new StringBuilder();

        // Here headers are not HTTP headers. Each entry is appended to the URL as key=value& after
        // a question mark, without URL encoding.
        if (headers != null) {
            httpUrl.append("?");
            for (String key : headers.keySet()) {
                httpUrl.append(key).append("=").append(headers.get(key)).append("&");
            }
        } else {
            httpUrl = new StringBuilder();
        }
        httpUrl.append("");

        if (hashMap != null) {
            for (String key : hashMap.keySet()) {
                try {
                    jsonObject.put(key, hashMap.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // hashMap becomes a JSON body of string values, sent with the media type application/json
        // and no charset parameter. No custom headers are set.
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Request.Builder requestBuilder = new Request.Builder()
                .url(path + httpUrl);
        requestBuilder.post(body);
        Request request = requestBuilder.build();
        OkHttpClientManager
                .getInstance()
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                        Debug.e(path, "onFailure" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            message.obj = res;
                            Debug.e(path, res);
                            JSONObject dataResponse1 = new JSONObject(res);
                            if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 0) {
                                message.what = 269484032;
                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 4 || dataResponse1.optInt("ret") == 5) {
                                message.what = 269553936;
                                message.obj = dataResponse1.optString("msg");

                            } else if (dataResponse1.has("ret") && dataResponse1.optInt("ret") == 1) {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            } else {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("msg");
                            }

                        } catch (JSONException e) {
                            message.what = 269484033;
                            e.printStackTrace();

                        } finally {
                            handler.sendMessage(message);
                        }
                    }
                });
    }


    /**
     * list[filePath,fileName,fileSize ...]
     * <p>
     * list to json
     */
    public static String mList2Json(List<FileBean> list) throws JSONException {
        // A null or empty list returns an empty string, not an empty array []. A caller that
        // stores the result under FileList therefore sends "" when there are no files.
        if (list != null && list.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                FileBean mFile = list.get(i);
                JSONObject jsonObject = new JSONObject();
                // Each FileBean becomes one object with six keys, and the id goes under
                // FileFileId, not FileId. Values are put as the getters return them, so a null
                // result leaves that key out of the object.
                jsonObject.put("FileType", mFile.getFileType());
                jsonObject.put("FileName", mFile.getFileName());
                jsonObject.put("FilePath", mFile.getFilePath());
                jsonObject.put("FileFileId", mFile.getFileId());
                jsonObject.put("FileTimeNum", mFile.getFileTimeNum());
                jsonObject.put("FileSize", mFile.getFileSize());
                jsonArray.put(jsonObject);
            }
            // The array keeps the list's order. With two files the text is a two-element JSON
            // array, one object per FileBean.
            String jsonStr = jsonArray.toString();

            return jsonStr;
        } else {
            String json = "";
            return json;
        }
    }

    /**
     * 发送习惯内容
     *
     * @param context
     * @param handler
     * @param Hid
     * @param TaskTitle
     * @param HabitId
     * @param TaskdDesp
     * @param StartTime
     * @param EndTime
     * @param IsDraft
     * @param UserIds
     */
    public static void AddHabitTask(final AppContext context, final Handler handler,
                                    ArrayList<String> mPickPhotosList,
                                    String Hid, String TaskTitle, String HabitId,
                                    String TaskdDesp, String StartTime, String EndTime,
                                    String IsDraft, String UserIds, List<FileBean> fileList,
                                    String ClassId, int TaskType, Object obj, List<String> videoInfo, DigitalTagBean mDigitalBean) {

        Debug.e("AddHabitTask", "AddHabitTask进入         id   为" + Hid);

        Debug.e("AddHabitTask", URLs.ADDHABITTASK);

        // This first try only logs. mList2Json is called here and again below, so a JSONException
        // from it shows in the log first and then stops the request.
        try {
            Debug.e("AddHabitTask", Hid + "Hid" + "   " + TaskTitle + "TaskTitle" + "   " + HabitId + "HabitId" + "   "
                    + TaskdDesp + "TaskdDesp" + "   " + StartTime + "StartTime" + "   " + EndTime + "EndTime" + "   "
                    + IsDraft + "IsDraft" + "   " + UserIds + "UserIds" + "   " + TaskType + "        TaskType" +
                    "" + ClassId + "ClassId" + "   " + mList2Json(fileList) + "FileList" + "   ");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Sends through okHttpPostObjectBuild3, with the AuthToken map as header and the
            // Object map as body; paramsJson is null because the map takes precedence. If
            // mList2Json throws, the catch below swallows the exception, no request is made and
            // the handler never receives a message. obj becomes the Staffs value, and obj and
            // mDigitalBean must not be null.
            okHttpPostObjectBuild3(null, URLs.ADDHABITTASK, handler,
                    ApiClientNew.setAuthTokenParams(),
                    ApiClientNew.AddHabitTaskParams(Hid,
                            TaskTitle,
                            HabitId,
                            TaskdDesp,
                            StartTime,
                            EndTime,
                            IsDraft,
                            UserIds,
                            mList2Json(fileList),
                            ClassId, TaskType, mDigitalBean, obj), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 更新帖子内容
     */
    public static void ChangeBBSMessage(AppContext context, int PostsId, String Tittle,
                                        DigitalTagBean mDigitalBean, String Message,
                                        int PostTypeId, List<Integer> infoIds, List<Map<String, String>> mAudioHashMap,
                                        List<String> mDelVideo, List<String> delFileIds, final Handler handler) {
        // Posts a multipart form to URLs.UPDATEBBSMESSAGE. Every list argument and mDigitalBean
        // must be non-null, because each is iterated or dereferenced without a check.
        String targetURL = URLs.UPDATEBBSMESSAGE;
        if (context == null) {
            context = AppContext.appContext;
        }


        MultipartBuilder builder = new MultipartBuilder()
                .type(MultipartBuilder.FORM);
        final Message message = handler.obtainMessage();
        // httpUrl stays empty: appending an empty string leaves its length at zero, so the delete
        // is skipped and the URL is exactly targetURL.
        StringBuilder httpUrl = new StringBuilder();
        httpUrl.append("");
        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        // Each list becomes repeated parts with the same name, one part per element; for example,
        // infoIds [3, 8] adds two Infoids parts, 3 and 8. The entries of mDelVideo go under
        // delInfoIds, and those of delFileIds under delFileIds.
        for (int i = 0; i < infoIds.size(); i++) {
            builder.addFormDataPart("Infoids", infoIds.get(i) + "");
            Debug.e("Infoids", infoIds.get(i) + "");
        }

        for (int i = 0; i < mDelVideo.size(); i++) {
            builder.addFormDataPart("delInfoIds", mDelVideo.get(i) + "");
            Debug.e("delInfoIds", mDelVideo.get(i) + "");
        }
        for (int i = 0; i < delFileIds.size(); i++) {
            builder.addFormDataPart("delFileIds", delFileIds.get(i) + "");
            Debug.e("delFileIds", delFileIds.get(i) + "");
        }

        //音频
        for (Map<String, String> o : mAudioHashMap) {
            // Only audio entries whose FileId is exactly the text 0 are sent, each as three parts:
            // name, playSecond and audioPath. Other entries are skipped. An entry without a FileId
            // key throws NullPointerException here.
            if (o.get("FileId").equals("0")) {
                builder.addFormDataPart("name", o.get("audioName"));
                builder.addFormDataPart("playSecond", o.get("audioLength"));
                builder.addFormDataPart("audioPath", o.get("audioPath"));
            }
        }

        builder.addFormDataPart("PostTypeId", PostTypeId + "");
        builder.addFormDataPart("PostsId", PostsId + "");
        builder.addFormDataPart("Tittle", Tittle + "");
        builder.addFormDataPart("Tittle", Tittle + "");
        Debug.e("audioList", mAudioHashMap.toString());
        Debug.e("PostTypeId", PostTypeId + "");
        Debug.e("PostsId", PostsId + "");
        Debug.e("Tittle", Tittle + "");

        try {
            // The text is HTML-escaped first and then URL-encoded, so the server receives it
            // encoded twice over. For example, "a<b c" becomes "a&lt;b c" and then "a%26lt%3Bb+c".
            // UTF-8 is always available in Java, so the catch does not run and the Message part is
            // always added.
            builder.addFormDataPart("Message", URLEncoder.encode(TextUtils.htmlEncode(Message), "UTF-8") + "");
            Debug.e("Message", URLEncoder.encode(TextUtils.htmlEncode(Message), "UTF-8") + "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The token part is always added, read through ApiClient.getToken, whatever the other
        // arguments are.
        builder.addFormDataPart("AccessToken", ApiClient.getToken(AppContext.appContext));

        // These are the same three digital-tag values as in AddHabitTaskParams, sent here as text
        // parts.
        builder.addFormDataPart("DigitalTraceTagId", "" + mDigitalBean.getNewId());
        builder.addFormDataPart("CurrentDigitalTraceTagId", "" + mDigitalBean.getId());
        builder.addFormDataPart("RelationId", "" + mDigitalBean.getRelationId());

        RequestBody body = builder.build();
        Request.Builder requestBuilder = new Request.Builder()
                .url(targetURL + httpUrl);
        requestBuilder.post(body);
        Request request = requestBuilder.build();
        Debug.e(targetURL, body.toString() + builder.toString());
        OkHttpClientManager
                .getInstance()
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                        Debug.e(URLs.UPDATEBBSMESSAGE, "onFailure" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            message.obj = res;
                            Debug.e(URLs.UPDATEBBSMESSAGE, res);
                            JSONObject dataResponse1 = new JSONObject(res);
                            // Judged by Status, like the old multipart senders, but the error text
                            // is read from the Message field instead of msg; a missing field gives
                            // an empty string. Status 200 keeps the full reply as obj.
                            if (dataResponse1.has("Status") && dataResponse1.optInt("Status") == 200) {
                                message.what = 269484032;
                            } else if (dataResponse1.has("Status") && dataResponse1.optInt("Status") == 403) {
                                message.what = 269553936;
                                message.obj = dataResponse1.optString("Message");
                            } else {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("Message");
                            }

                        } catch (JSONException e) {
                            message.what = 269484033;
                            e.printStackTrace();

                        } finally {
                            handler.sendMessage(message);
                        }
                    }
                });
    }


    /**
     * 调用 UPDATEBABYKG 接口提交宝宝记录
     */
    public static void change2BabyAtNursert(AppContext context, String growProjectName, int Cuscid, String tips,
                                            int IsShareMaster, List<Map<String, String>> mAudioHashMap, List<String> recordto,
                                            int isShareParent, CustomTableSaveBean mCustomTableSaveBean, DigitalTagBean mDigitalBean, final Handler handler) {
        // Posts a multipart form to URLs.UPDATEBABYKG. recordto, mAudioHashMap,
        // mCustomTableSaveBean and mDigitalBean must all be non-null, because each is iterated or
        // dereferenced without a check.
        String targetURL = URLs.UPDATEBABYKG;
        Log.e("调取接口", URLs.UPDATEBABYKG + "");
        if (context == null) {
            context = AppContext.appContext;
        }


        MultipartBuilder builder = new MultipartBuilder()
                .type(MultipartBuilder.FORM);

        final Message message = handler.obtainMessage();
        StringBuilder httpUrl = new StringBuilder();
        httpUrl.append("");
        if (httpUrl.length() > 0) {
            httpUrl.deleteCharAt(httpUrl.length() - 1);
        }

        // Each recordto element becomes its own delFileIds part, and an empty list adds none.
        for (int i = 0; i < recordto.size(); i++) {
            builder.addFormDataPart("delFileIds", recordto.get(i) + "");
            Debug.e("delFileIds", recordto.get(i) + "");
        }

        //音频
        for (Map<String, String> o : mAudioHashMap) {
            // Audio filtering is the same as in ChangeBBSMessage: only entries whose FileId equals
            // the text 0 add name, playSecond and audioPath parts, and a missing FileId throws
            // NullPointerException.
            if (o.get("FileId").equals("0")) {
                builder.addFormDataPart("name", o.get("audioName"));
                builder.addFormDataPart("playSecond", o.get("audioLength"));
                builder.addFormDataPart("audioPath", o.get("audioPath"));
            }
        }
        // Numbers and bean fields become decimal text through the empty-string suffix, and a null
        // bean field is sent as the text null. For example, Cuscid 15 is sent as "15".
        builder.addFormDataPart("Cuscid", Cuscid + "");
        builder.addFormDataPart("isShareParent", isShareParent + "");
        builder.addFormDataPart("babyEvaluationid", mCustomTableSaveBean.getBabyEvaluationid() + "");
        builder.addFormDataPart("record", mCustomTableSaveBean.getRecord() + "");
        builder.addFormDataPart("evaluationRecordid", mCustomTableSaveBean.getEvaluationRecordid() + "");
        builder.addFormDataPart("growProjectName", growProjectName + "");
        Debug.e("audioList", mAudioHashMap.toString());
        Debug.e("Cuscid", Cuscid + "");
        Debug.e("isShareParent", isShareParent + "");
        Debug.e("babyEvaluationid", mCustomTableSaveBean.getBabyEvaluationid() + "");
        Debug.e("record", mCustomTableSaveBean.getRecord() + "");
        Debug.e("evaluationRe  cordid", mCustomTableSaveBean.getEvaluationRecordid() + "");

        try {
            // tips gets the same escaping as Message in ChangeBBSMessage. For example, "x&y"
            // becomes "x&amp;y" and then "x%26amp%3By".
            builder.addFormDataPart("tips", URLEncoder.encode(TextUtils.htmlEncode(tips), "UTF-8") + "");
            Debug.e("tips", URLEncoder.encode(TextUtils.htmlEncode(tips), "UTF-8") + "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The token part is always present, as in ChangeBBSMessage, followed by the three
        // digital-tag parts.
        builder.addFormDataPart("AccessToken", ApiClient.getToken(AppContext.appContext));

        builder.addFormDataPart("DigitalTraceTagId", "" + mDigitalBean.getNewId());
        builder.addFormDataPart("CurrentDigitalTraceTagId", "" + mDigitalBean.getId());
        builder.addFormDataPart("RelationId", "" + mDigitalBean.getRelationId());
        RequestBody body = builder.build();
        Request.Builder requestBuilder = new Request.Builder()
                .url(targetURL + httpUrl);
        requestBuilder.post(body);
        Request request = requestBuilder.build();
        Debug.e(targetURL, "");
        OkHttpClientManager
                .getInstance()
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                        // targetURL is read inside the callback. This compiles only because
                        // targetURL is never reassigned and so is effectively final; assigning to
                        // it later in the method would stop the code compiling.
                        Debug.e(targetURL, "onFailure" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            message.obj = res;
                            Debug.e(targetURL, res);
                            JSONObject dataResponse1 = new JSONObject(res);
                            // Status 200 keeps the full reply as obj. 403 and every other case
                            // carry the Message field, or an empty string when it is absent.
                            if (dataResponse1.has("Status") && dataResponse1.optInt("Status") == 200) {
                                message.what = 269484032;
                            } else if (dataResponse1.has("Status") && dataResponse1.optInt("Status") == 403) {
                                message.what = 269553936;
                                message.obj = dataResponse1.optString("Message");
                            } else {
                                message.what = 269484033;
                                message.obj = dataResponse1.optString("Message");
                            }

                        } catch (JSONException e) {
                            message.what = 269484033;
                            e.printStackTrace();

                        } finally {
                            handler.sendMessage(message);
                        }
                    }
                });
    }


}
