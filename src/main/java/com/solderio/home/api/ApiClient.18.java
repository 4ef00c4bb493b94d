package com.solderio.home.api;
import android.os.Handler;
import android.os.Message;
import cn.trinea.android.common.util.StringUtils;
import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.AppendSubKindUsersForMessageBean;
import com.solderio.home.bean.AppendSubOrgOrKindPersonBean;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.OrgReceiverBean;
import com.solderio.home.bean.ReceiverNewBean;
import com.solderio.home.bean.ReceiverNewStudentBean;
import com.solderio.home.bean.TimeRecord;
import com.solderio.home.bean.TimeRecordList;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.LogUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用程序API接口封装
 *
 */
@SuppressWarnings("deprecation")
public class ApiClient {

    /**
     * Shared by all the GET helpers and replaced at the start of each one, so it holds only the
     * client from the latest call.
     */
    private static HttpClientUtil mHttpClient;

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
            HttpClient httpClient = new DefaultHttpClient();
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
            HttpClient httpClient = new DefaultHttpClient();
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

}
