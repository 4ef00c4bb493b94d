package com.solderio.home.api;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;
import cn.trinea.android.common.util.StringUtils;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.ActiveArtListBean;
import com.solderio.home.bean.ActiveArtViewBean;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.BBSList;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.Bbs;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.Cuisine;
import com.solderio.home.bean.GrowthHome;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.Messagez;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.Photo;
import com.solderio.home.bean.PraiseBean;
import com.solderio.home.bean.PraiseEntity;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.User;
import com.solderio.home.tools.ConfigUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调用远程的APIclient.
 */
public class ApiClient {
    /**
     * Every method below replaces this shared client before using it, so it holds the client of
     * the most recent call.
     */
    private static HttpClientUtil mHttpClient;

    /**
     * 添加信息
     *
     * @param context    上下文
     * @param msg        信息实体类
     * @param mHandler   handler
     */

    public static void AddMessage(final AppContext context, Messagez msg,
                                  final Handler mHandler) {
        // A fresh client is built for each call and bound to the given context.
        mHttpClient = new HttpClientUtil(context);

        // Only feeds the debug log line below; nothing in this builder is sent to the server.
        StringBuilder sb = new StringBuilder();
        List<Integer> yearid = msg.getYearIdList();
        List<Integer> userid = msg.getUserIdList();
        List<Integer> classesid = msg.getClassIdList();
        List<Integer> classleaderid = msg.getDutyIdList();
        List<Integer> virtualId = msg.getVirtualIdList();

        List<Integer> teacherClassId = msg.getTeacherClassId();
        List<Integer> teacherYearId = msg.getTeacherYearId();
        List<Integer> RoleId = msg.getRoleId();
        List<String> allGroupNames = msg.getAllGroupNames();

        ArrayList<String> orgDutyIds = msg.getOrgDutyIds();
        ArrayList<String> orgVirtualIdIds = msg.getOrgVirtualIdIds();
        ArrayList<String> orgRoleIds = msg.getOrgRoleIds();
        ArrayList<String> orgUserIds = msg.getOrgUserIds();

        ArrayList<String> kindRoleIds = msg.getKindRoleIds();
        ArrayList<String> kindUserIds = msg.getKindUserIds();
        ArrayList<Integer> mKindId = msg.getKindId();

        String messageName = msg.getMessageName();
        String title = msg.getTitle();
        boolean IsUrgent = msg.isUrgent();
        boolean IsDraft = msg.isDraft();

        // Each list below is sent as a repeated field with one entry per element, e.g. RoleId [3,
        // 7] sends RoleId=3 and RoleId=7. A null or empty list adds no field at all.
        RequestParams params = new RequestParams();
        if (RoleId != null && RoleId.size() > 0) {
            int len = RoleId.size();
            for (int i = 0; i < len; i++) {
                params.add("RoleId", "" + RoleId.get(i));
                sb.append("RoleId" + ":" + RoleId.get(i) + "  ");
            }
        }
        if (teacherClassId != null && teacherClassId.size() > 0) {
            int len = teacherClassId.size();
            for (int i = 0; i < len; i++) {
                params.add("TeacherClassId", "" + teacherClassId.get(i));
                sb.append("TeacherClassId" + ":" + teacherClassId.get(i) + "  ");
            }
        }
        if (teacherYearId != null && teacherYearId.size() > 0) {
            int len = teacherYearId.size();
            for (int i = 0; i < len; i++) {
                params.add("TeacherYearId", "" + teacherYearId.get(i));
                sb.append("TeacherYearId" + ":" + teacherYearId.get(i) + "  ");
            }
        }
        if (yearid != null && yearid.size() > 0) {
            int len = yearid.size();
            for (int i = 0; i < len; i++) {
                params.add("yearid", "" + yearid.get(i));
                sb.append("yearid" + ":" + yearid.get(i) + "  ");
            }
        }
        if (userid != null && userid.size() > 0) {
            int len = userid.size();
            for (int i = 0; i < len; i++) {
                params.add("userid", "" + userid.get(i));
                sb.append("userid" + ":" + userid.get(i) + "  ");
            }
        }
        if (classesid != null && classesid.size() > 0) {
            int len = classesid.size();
            for (int i = 0; i < len; i++) {
                params.add("classid", "" + classesid.get(i));
                sb.append("classid" + ":" + classesid.get(i) + "  ");
            }
        }
        if (classleaderid != null && classleaderid.size() > 0) {
            int len = classleaderid.size();
            for (int i = 0; i < len; i++) {
                params.add("dutyid", "" + classleaderid.get(i));
                sb.append("dutyid" + ":" + classleaderid.get(i) + "  ");
            }
        }
        if (virtualId != null && virtualId.size() > 0) {
            int len = virtualId.size();
            for (int i = 0; i < len; i++) {
                params.add("VirtualId", "" + virtualId.get(i));
                sb.append("VirtualId" + ":" + virtualId.get(i) + "  ");
            }
        }
        if (allGroupNames != null && allGroupNames.size() > 0) {
            int len = allGroupNames.size();
            for (int i = 0; i < len; i++) {
                params.add("AllGroupNames", "" + allGroupNames.get(i));
                sb.append("AllGroupNames" + ":" + allGroupNames.get(i) + "  ");
            }
        }
        // Msgid is sent only when positive; zero or a negative id sends no Msgid field.
        if (msg.getMsgId() > 0) {
            params.put("Msgid", msg.getMsgId());
            sb.append("Msgid" + ":" + msg.getMsgId() + "  ");
        }
        if (orgDutyIds != null && orgDutyIds.size() > 0) {
            int len = orgDutyIds.size();
            for (int i = 0; i < len; i++) {
                params.add("OrgDutyIds", "" + orgDutyIds.get(i));
                sb.append("OrgDutyIds" + ":" + orgDutyIds.get(i) + "  ");
            }
        }
        if (orgVirtualIdIds != null && orgVirtualIdIds.size() > 0) {
            int len = orgVirtualIdIds.size();
            for (int i = 0; i < len; i++) {
                params.add("OrgVirtualIdIds", "" + orgVirtualIdIds.get(i));
                sb.append("OrgVirtualIdIds:" + orgVirtualIdIds.get(i) + "  ");
            }
        }
        if (orgRoleIds != null && orgRoleIds.size() > 0) {
            int len = orgRoleIds.size();
            for (int i = 0; i < len; i++) {
                params.add("OrgRoleIds", "" + orgRoleIds.get(i));
                sb.append("OrgRoleIds:" + orgRoleIds.get(i) + "  ");
            }
        }
        if (orgUserIds != null && orgUserIds.size() > 0) {
            int len = orgUserIds.size();
            for (int i = 0; i < len; i++) {
                params.add("OrgUserIds", "" + orgUserIds.get(i));
                sb.append("OrgUserIds:" + orgUserIds.get(i) + "  ");
            }
        }
        if (kindRoleIds != null && kindRoleIds.size() > 0) {
            int len = kindRoleIds.size();
            for (int i = 0; i < len; i++) {
                params.add("KindRoleIds", "" + kindRoleIds.get(i));
                sb.append("KindRoleIds:" + kindRoleIds.get(i) + "  ");
            }
        }
        if (kindUserIds != null && kindUserIds.size() > 0) {
            int len = kindUserIds.size();
            for (int i = 0; i < len; i++) {
                params.add("KindUserIds", "" + kindUserIds.get(i));
                sb.append("KindUserIds:" + kindUserIds.get(i) + "  ");
            }
        }
        if (mKindId != null && mKindId.size() > 0) {
            int len = mKindId.size();
            for (int i = 0; i < len; i++) {
                params.add("KindId", "" + mKindId.get(i));
                sb.append("KindId:" + mKindId.get(i) + "  ");
            }
        }
        Debug.e("mMessage",""+sb.toString());
        // 草稿与正式发送使用不同的结果码
        final int successStatus, errorStatus;
        if (IsDraft) {
            successStatus = 269553920;
            errorStatus = 269553921;
        } else {
            successStatus = 269484032;
            errorStatus = 537919489;
        }
        // The body text is sent as Content, taken from getMessageName(), not from the title.
        params.add("Content", messageName);
        params.add("title", title);
        // Urgent and IsDraft use put rather than add, so each is sent as a single boolean field.
        params.put("Urgent", IsUrgent);
        params.put("IsDraft", IsDraft);

        // The token comes from the global AppContext.appContext, not from the context argument.
        final String token = getToken(AppContext.appContext);
        params.add("AccessToken", token);

        // One Message is taken before the request. Whichever callback runs fills in this same
        // object and sends it.
        final Message message = mHandler.obtainMessage();

        // When post reports false, no callback runs and the handler gets 4352 at once with obj
        // left empty.
        if (!mHttpClient.post(URLs.ADD_MESSAGE_HTTP, params,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        Debug.e("response", "" + response.toString());
                        // obj starts as the server's Message text. It is kept on every outcome of
                        // onSuccess, including 403 and other statuses.
                        String msg = response.optString("Message");
                        message.obj = msg;
                        // Only Status 200 counts as success. A 403 maps to 269553936, which every
                        // method here uses. A missing Status or any other value maps to
                        // errorStatus.
                        if (response.has("Status")
                                && response.optInt("Status") == 200) {
                            message.what = successStatus;
                        } else if (response.has("Status")
                                && response.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = response.optString("Message");
                        } else {
                            message.what = errorStatus;
                            message.obj = response.optString("Message");
                        }
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        // The failure callbacks set no obj, so the handler receives only the code.
                        message.what = errorStatus;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable,
                                          JSONObject errorResponse) {
                        message.what = errorStatus;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable,
                                          JSONArray errorResponse) {
                        message.what = errorStatus;
                        mHandler.sendMessage(message);
                    }
                })) {
            message.what = 4352;
            mHandler.sendMessage(message);
        }
    }

    /**
     * 删除信息
     *
     * @return 没有选中任何通知时返回false
     */
    public static boolean DeleteMessage(final AppContext mContext,
                                        List<Messagez> mMesList,
                                        HashMap<Integer, Boolean> isCheckedMap, final Handler mHandler) {
        // Stays true until some entry in the map is checked, and that decides the early return
        // below.
        boolean isEmpty = true;
        mHttpClient = new HttpClientUtil(mContext);
        RequestParams params = new RequestParams();
        // Keys are positions in mMesList and must be within its range. Values must be non-null,
        // because each one is unboxed. Each checked position adds one repeated "mid" field.
        for (Map.Entry<Integer, Boolean> entry : isCheckedMap.entrySet()) {
            if (entry.getValue()) {
                params.add("mid",
                        "" + mMesList.get(entry.getKey()).getMsgId());
                isEmpty = false;
            }
        }
        // 没选择任何通知
        if (isEmpty) {
            Toast.makeText(mContext, "\u8bf7\u9009\u62e9\u901a\u77e5", Toast.LENGTH_LONG)
                    .show();
            // Returns before any network work, so the handler gets no message in this case.
            return false;
        }
        // Unlike AddMessage, this token is read through the application context of the argument.
        String aToken = ApiClient
                .getToken((AppContext) mContext.getApplicationContext());
        params.add("AccessToken", aToken);
        final Message message = mHandler.obtainMessage();
        // A true return only means the request was attempted; the outcome arrives later on the
        // handler.
        if (!mHttpClient.post(URLs.DEL_MESSAGE_HTTP, params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        String msg = response.optString("Message");
                        message.obj = msg;
                        if (response.has("Status")
                                && response.optInt("Status") == 200) {
                            // The 403 branch is the only one that replaces obj; the other branches
                            // keep the Message text.
                            message.what = 269484032;
                        } else if (response.has("Status")
                                && response.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = response.optString("Message");
                        } else {
                            message.what = 269484033;
                        }
                        mHandler.sendMessage(message);

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                                          Throwable throwable) {
                        message.what = 269484033;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                          JSONObject errorResponse) {
                        message.what = 269484033;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                          JSONArray errorResponse) {
                        message.what = 269484033;
                        mHandler.sendMessage(message);
                    }
                })) {
            message.what = 4352;
            mHandler.sendMessage(message);
        }
        return true;
    }


    /**
     * 获取BBS列表
     *
     * @param pageindex 页码:1，2，3
     */
    public static void GetBbsList(final AppContext appContext,
                                  final int pageindex, int bbsTypeId, final Handler mHandler) {
        // Cache key per page, e.g. page 2 gives "BBSList_2". Only the page number is in the key,
        // not bbsTypeId.
        final String key = "BBSList_" + pageindex;
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams params = new RequestParams();
        params.put("bbsTypeId", bbsTypeId);
        params.put("AccessToken", getToken(appContext));
        params.put("pageindex", pageindex);
        // Page size is fixed at 10.
        params.put("Pagesize", 10);
        final Message message = mHandler.obtainMessage();
        if (!mHttpClient.get(URLs.BBS_LIST_HTTP, params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        // Success needs Status 200 and a non-empty Data array. A 200 with an empty
                        // Data array falls to the final else and reports 269484033.
                        if (response.has("Status")
                                && response.optInt("Status") == 200
                                && response.has("Data")
                                && response.optJSONArray("Data").length() > 0) {
                            JSONArray bbsArray = response.optJSONArray("Data");
                            // Stores the server's "Now" value under a fixed user key whenever a
                            // non-empty page arrives.
                            if (response.has("Now")) {
                                ConfigUtil.saveUserKey(
                                        "MainFragment_MAIN_INFO", ""
                                                + response.optString("Now"));
                            }
                            BBSList mBbs = new BBSList();
                            // Posts with DisplayOrder 0 or less go to bbs and pinned posts go to
                            // ms. The two are joined after the loop.
                            List<Bbs> bbs = new ArrayList<Bbs>();// 取出的bbs
                            List<Bbs> ms = new ArrayList<Bbs>();// 有置顶的bbs
                            try {
                                for (int i = 0; i < bbsArray.length(); i++) {
                                    JSONObject mbbs = bbsArray
                                            .getJSONObject(i);
                                    Bbs sbbs = new Bbs(
                                            mbbs.optString("AvatarImg"),
                                            mbbs.optInt("DisplayOrder"),
                                            mbbs.optString("Message"),
                                            mbbs.optString("PostDatetime"),
                                            mbbs.optString("Poster"),
                                            mbbs.optInt("PostsId"),
                                            mbbs.optInt("Replies"),
                                            mbbs.optString("Tittle"),
                                            mbbs.optInt("Views"),
                                            mbbs.optInt("UserId"),
                                            mbbs.optInt("PraiseCount"), mbbs
                                            .optBoolean("IsPraised"));
                                    // 解析图片地址
                                    List<String> imgUrlList = new ArrayList<String>();
                                    JSONArray imageArray = mbbs
                                            .optJSONArray("ImgUrlPaths");
                                    // A missing ImgUrlPaths array still leaves the post with an
                                    // empty list, never a null one.
                                    if (imageArray != null) {
                                        for (int j = 0; j < imageArray.length(); j++) {
                                            String imageURL = imageArray
                                                    .optString(j);
                                            // Blank entries are dropped. Any value that does not
                                            // start with "http" gets the image prefix, e.g.
                                            // "a/b.jpg" becomes URLs.IMAGE_HTTP_PREFIX +
                                            // "a/b.jpg". The "https" check adds nothing, since
                                            // such values also start with "http".
                                            if (!StringUtils.isBlank(imageURL)) {
                                                if (!imageURL
                                                        .startsWith("http")
                                                        && !imageURL
                                                        .startsWith("https")) {
                                                    imageURL = URLs.IMAGE_HTTP_PREFIX
                                                            + imageURL;
                                                }
                                                imgUrlList.add(imageURL);
                                            }
                                        }
                                    }
                                    sbbs.setImgUrlList(imgUrlList);

                                    // 填写bbs实体类里面的list
                                    JSONArray repArray = mbbs
                                            .optJSONArray("ReplyList");
                                    List<Comment> comments = new ArrayList<Comment>();
                                    for (int k = 0; k < repArray.length(); k++) {
                                        JSONObject mRep = repArray
                                                .getJSONObject(k);
                                        Comment newComment = new Comment();
                                        newComment.setId(mRep
                                                .optInt("PostsId"));
                                        newComment.setTrueName(mRep
                                                .optString("Poster"));
                                        newComment.setAddTime(mRep
                                                .optString("PostDatetime"));
                                        newComment.setContent(mRep
                                                .optString("Message"));
                                        // The reply's user id is read from "Userid", not from the
                                        // "UserId" key used for the post itself.
                                        newComment.setUserId(mRep
                                                .optInt("Userid"));
                                        // Marks each entry as a BBS reply.
                                        newComment.setType(1);
                                        comments.add(newComment);
                                    }
                                    sbbs.setReplyList(comments);

                                    JSONArray audioArray = mbbs.optJSONArray("AudioUrlPaths");
                                    // Without AudioUrlPaths, setAudioList is not called, so the
                                    // post keeps whatever audio list Bbs starts with.
                                    if (audioArray != null) {
                                        List<AudioEntity> audioList = new ArrayList<AudioEntity>();

                                        for (int p = 0; p < audioArray.length(); p++) {
                                            AudioEntity audio = new AudioEntity();
                                            audio.setAudioName(audioArray.optJSONObject(p).optString("FileName"));
                                            audio.setAudioPath(audioArray.optJSONObject(p).optString("FilePath"));
                                            audio.setAudioLength(audioArray.optJSONObject(p).optInt("PlaySecond"));

                                            audio.setFileType(audioArray.optJSONObject(p).optInt("FileType"));
                                            audio.setFileId(audioArray.optJSONObject(p).optInt("FileId"));

                                            audioList.add(audio);
                                        }

                                        sbbs.setAudioList(audioList);
                                    }

                                    // Only a positive DisplayOrder counts as pinned.
                                    if (sbbs.getDisplayOrder() > 0) {
                                        ms.add(sbbs);
                                    } else {
                                        bbs.add(sbbs);
                                    }
                                }
                                // Pinned posts move to the front and keep the server's order
                                // within each group. For example, A(0), B(2), C(0) becomes B, A,
                                // C.
                                bbs.addAll(0, ms);
                                mBbs.setCacheKey(key);
                                mBbs.setBbsList(bbs);
                                // The page is cached only after every post parsed; a JSONException
                                // skips the cache.
                                appContext.saveObject(mBbs, mBbs.getCacheKey());
                                message.obj = mBbs;
                                message.what = 269484032;
                            } catch (JSONException e) {
                                // obj stays empty here, and posts parsed before the error are
                                // discarded.
                                message.what = 269484033;
                                e.printStackTrace();
                            }
                        } else if (response.has("Status")
                                && response.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = response.optString("Message");
                        } else if (response.has("Status")
                                && response.optInt("Status") == 201) {
                            // Status 201 gets its own code and carries the server's Message.
                            message.what = 285217025;
                            message.obj = response.optString("Message");
                        } else {
                            // The generic error path carries no obj.
                            message.what = 269484033;
                        }
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                                          Throwable throwable) {
                        message.what = 269484033;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                          JSONObject errorResponse) {
                        message.what = 269484033;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                          JSONArray errorResponse) {
                        message.what = 269484033;
                        mHandler.sendMessage(message);
                    }
                })) {
            message.what = 4352;
            mHandler.sendMessage(message);
        }

    }

    /**
     * 添加或者取消赞
     */
    public static void AddOrCanclePraise(final AppContext context,
                                         final PraiseEntity praiseEntity, int type, final Handler mHandler) {
        mHttpClient = new HttpClientUtil(context);
        // The endpoint depends on the entity's current state: an entity already praised goes to
        // the cancel URL, otherwise to the add URL.
        String prisedTag = "";
        RequestParams params = new RequestParams();
        if (praiseEntity instanceof Bbs) {
            Bbs bbs = (Bbs) praiseEntity;
            prisedTag = bbs.isPraised() ? URLs.CANCEL_PRAISE_HTTP
                    : URLs.ADD_PRAISE_HTTP;
            params.put("sid", bbs.getPostsId());
        } else if (praiseEntity instanceof Albums) {
            Albums al = (Albums) praiseEntity;
            prisedTag = al.isPraised() ? URLs.CANCEL_PRAISE_HTTP
                    : URLs.ADD_PRAISE_HTTP;
            params.put("sid", al.getAlbumId());
        } else if (praiseEntity instanceof Photo) {
            Photo photo = (Photo) praiseEntity;
            prisedTag = photo.isPraised() ? URLs.CANCEL_PRAISE_HTTP
                    : URLs.ADD_PRAISE_HTTP;
            params.put("sid", photo.getPhotoid());
        } else if (praiseEntity instanceof Cuisine) {
            Cuisine cuisine = (Cuisine) praiseEntity;
            prisedTag = cuisine.isPraised() ? URLs.CANCEL_PRAISE_HTTP
                    : URLs.ADD_PRAISE_HTTP;
            params.put("sid", cuisine.getId());
        } else if(praiseEntity instanceof NaughtyCircle){
            NaughtyCircle circle = (NaughtyCircle)praiseEntity;
            prisedTag = circle.isPraised() ? URLs.URL_NAUGHTY_CIRCLE_CANCLE_PRAISE
                    : URLs.URL_NAUGHTY_CIRCLE_ADD_PRAISE;
            params.put("id", circle.getId());
        }
        else if (praiseEntity instanceof GrowthNursery) {// 成长摇篮的赞
            GrowthNursery nursery = (GrowthNursery) praiseEntity;
            prisedTag = nursery.isPraised() ? URLs.CANCEL_PRAISE_HTTP
                    : URLs.ADD_PRAISE_HTTP;
            params.put("sid", nursery.getId());
        }  else if (praiseEntity instanceof BabyTreasure) {// 宝宝秀的赞
            BabyTreasure treasure = (BabyTreasure) praiseEntity;
            prisedTag = treasure.isPraised() ? URLs.CANCEL_PRAISE_HTTP
                    : URLs.ADD_PRAISE_HTTP;
            params.put("sid", treasure.getId());
        } else if (praiseEntity instanceof ActiveArtListBean.DataBean.ListBean) {//活动文章的赞
            ActiveArtListBean.DataBean.ListBean listBean = (ActiveArtListBean.DataBean.ListBean) praiseEntity;
            prisedTag = listBean.isPraised() ? URLs.CANCEL_PRAISE_HTTP
                    : URLs.ADD_PRAISE_HTTP;
            params.put("sid", listBean.getBaId());
        } else if (praiseEntity instanceof ActiveArtViewBean.DataBean) {//活动文章的赞
            ActiveArtViewBean.DataBean dataBean = (ActiveArtViewBean.DataBean) praiseEntity;
            prisedTag = dataBean.isPraised() ? URLs.CANCEL_PRAISE_HTTP
                    : URLs.ADD_PRAISE_HTTP;
            // The id comes from the nested model, not from the bean itself.
            params.put("sid", dataBean.getModel().getId());
        } else if (praiseEntity instanceof GrowthHome) {
            GrowthHome home = (GrowthHome) praiseEntity;
            prisedTag = home.isPraised() ? URLs.CANCEL_PRAISE_HTTP
                    : URLs.ADD_PRAISE_HTTP;
            params.put("sid", home.getId());
        }
        // A type of 0 sends no "type" field.
        if (type != 0) {
            params.put("type", type);
        }
        final String aToken = getToken(context);
        params.put("AccessToken", aToken);
        final Message message = mHandler.obtainMessage();
        if (!mHttpClient.post(prisedTag, params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                String msg = response.optString("Message");
                if (response.has("Status")
                        && response.optInt("Status") == 200) {
                    HandlerBean resultBean = new HandlerBean();

                    User user = context.getUser_2();
                    int mUserId = user.getUserId();
                    PraiseBean mPraiseBean = new PraiseBean();
                    mPraiseBean.setUserId(mUserId);
                    mPraiseBean.setAvatarImg(user.getAvatarImg());
                    // Mirrors the server change locally by reading isPraised again at response
                    // time. This matches the endpoint chosen above only if the entity was not
                    // toggled in between.
                    if (praiseEntity.isPraised()) {
                        praiseEntity.setPraised(false);
                        // The count is adjusted by exactly one, with no lower bound applied here.
                        praiseEntity.setPraiseCount(praiseEntity
                                .getPraiseCount() - 1);
                        // The iterator's remove deletes entries while looping, which removing from
                        // the list directly would not allow. Every entry with the current user's
                        // id is removed, so duplicates also go.
                        for (Iterator<PraiseBean> iterator = praiseEntity
                                .getPraiseList().iterator(); iterator.hasNext();) {
                            PraiseBean praiseBean = iterator.next();
                            if (praiseBean.getUserId() == mUserId) {
                                iterator.remove();
                            }
                        }

                    } else {
                        praiseEntity.setPraiseCount(praiseEntity
                                .getPraiseCount() + 1);
                        praiseEntity.setPraised(true);
                        // The current user is placed first in the praise list.
                        praiseEntity.getPraiseList().add(0, mPraiseBean);
                    }
                    // The handler gets the same entity object that was passed in, already updated,
                    // together with the server message.
                    resultBean.setObject(praiseEntity);
                    resultBean.setMsg(msg);
                    message.obj = resultBean;
                    message.what = 269484288;
                } else if (response.has("Status")
                        && response.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                } else {
                    // Other statuses keep the server text in obj; the failure callbacks below
                    // leave it empty.
                    message.obj = msg;
                    message.what = 269484289;
                }
                mHandler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                message.what = 269484289;
                mHandler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                message.what = 269484289;
                mHandler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONArray errorResponse) {
                message.what = 269484289;
                mHandler.sendMessage(message);
            }

        })) {
            message.what = 4352;
            mHandler.sendMessage(message);
        }
    }

}
