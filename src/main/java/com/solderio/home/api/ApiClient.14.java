package com.solderio.home.api;
import android.os.Handler;
import android.os.Message;
import cn.trinea.android.common.util.StringUtils;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.ActiveArtListBean;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.BabyTresureList;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.ConfigUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for the article and activity endpoints. Each one builds RequestParams that
 * include the AccessToken, sends one request through HttpClientUtil and reports the result by
 * sending exactly one Message to the caller's Handler.
 */
public class ApiClient {

    /**
     * Shared by every method and replaced on each call, so it only ever holds the client of the
     * most recent request.
     */
    private static HttpClientUtil mHttpClient;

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

}
