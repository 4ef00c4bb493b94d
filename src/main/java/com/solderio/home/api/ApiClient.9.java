package com.solderio.home.api;
import android.os.Handler;
import android.os.Message;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.activity.CookBookActivity;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.BBSList;
import com.solderio.home.bean.Bbs;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.Cuisine;
import com.solderio.home.bean.CuisineList;
import com.solderio.home.bean.NutrientBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.StringUtilsExt;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import java.io.File;
import java.io.FileNotFoundException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static request helpers. Each call takes one Message from the caller's Handler and reports the
 * outcome through its what code and, for some outcomes, obj.
 */
public class ApiClient {
    /**
     * This is shared by every call and replaced by each method that creates a client. UploadImage
     * creates none, so it posts through whichever instance the most recent other call left here.
     */
    private static HttpClientUtil mHttpClient;



    /**
     * 修改密码
     * @param appContext AppContext
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @param confrimPassword 确认密码
     * @param handler Handler
     */
    public static void UpdateUserPwd(AppContext appContext, String oldPassword, String newPassword, String confrimPassword, Handler handler) {
        // A fresh client is built per call and overwrites the shared field before the request
        // starts.
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams requestParams = new RequestParams();
        requestParams.add("AccessToken", getToken(appContext));
        requestParams.add("oldpassword", oldPassword);
        requestParams.add("newpassword", newPassword);
        requestParams.add("confrimpassword", confrimPassword);
        // The Message is obtained before the request so that the response callbacks and the branch
        // after the post fill and send the same object.
        final Message message = handler.obtainMessage();
        boolean isOnline = mHttpClient.post(URLs.UPDATA_PASSWORD_HTTP, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // All three failure variants (text, array or object error body) map to the same
                // code, so the caller cannot tell which kind of failure occurred.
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

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                String strMessage = response.optString("Message");
                // The server text is attached for every status, including unknown ones, so the
                // caller can show it whatever code is set.
                message.obj = strMessage;
                // The outcome is read from the "Status" field in the JSON body, not from the HTTP
                // statusCode. A missing Status falls to the generic failure code.
                if (response.has("Status") && response.optInt("Status") == 200) {
                    message.what = 269484032;
                } else if (response.has("Status") && response.optInt("Status") == 406) {
                    message.what = 1628508432;
                } else if (response.has("Status") && response.optInt("Status") == 408) {
                    message.what = 1717637392;
                } else if (response.has("Status") && response.optInt("Status") == 403) {
                    message.what = 269553936;
                    // This sets the same value already assigned above. The 403 branch keeps it
                    // explicit, matching the other methods.
                    message.obj = response.optString("Message");
                } else {
                    message.what = 269484033;
                }
                handler.sendMessage(message);
            }

        });
        // When post returns false, 4352 is sent right away with this same Message.
        if (!isOnline) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 获取密码的提示信息
     *
     * @param appContext AppContext
     * @param handler Handler
     */
    public static void getPasswordAlertInfo(AppContext appContext, Handler handler) {
        // Only a Handler is needed here. No AccessToken or other parameter is sent.
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams requestParams = new RequestParams();
        final Message message = handler.obtainMessage();
        boolean isOnline = mHttpClient.get(URLs.PASSWORDALERTINFO_HTTP, requestParams, new JsonHttpResponseHandler() {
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

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                String strMessage = response.optString("Message");
                if (response.has("Status") && response.optInt("Status") == 200) {
                    message.what = 269484032;
                    // On 200 the caller gets the whole response as a JSON string and parses the
                    // fields itself, unlike the other methods, which pass beans.
                    message.obj = response.toString();
                } else if (response.has("Status") && response.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                } else {
                    message.obj = strMessage;
                    message.what = 269484033;
                }
                handler.sendMessage(message);
            }

        });
        if (!isOnline) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 获取首页信息
     * @param appContext AppContext
     * @param pageIndex 页码
     * @param handler Handler
     */
    public static void GetIndexDataList(final AppContext appContext, int pageIndex, Handler handler) {
        // The cache key is per page, e.g. page 3 gives "IndexDataList_3". Each page is therefore
        // cached separately.
        final String urlCacheKey = "IndexDataList_" + pageIndex;
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams requestParams = new RequestParams();
        requestParams.put("AccessToken", getToken(appContext));
        requestParams.put("pageindex", pageIndex);
        // The page size is fixed at 10. The caller's pageIndex is the only paging input.
        requestParams.put("Pagesize", 10);
        final Message message = handler.obtainMessage();
        boolean isOnline = mHttpClient.get(URLs.INDEX_DATA_LIST_HTTP, requestParams, new JsonHttpResponseHandler() {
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

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Success needs Status 200 and a non-empty Data array. A 200 with an empty array
                // skips this branch and reaches the separate 285217025 code below, so an empty
                // page is reported apart from errors.
                if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data") && response.optJSONArray("Data").length() > 0) {
                    JSONArray jsonArray = response.optJSONArray("Data");
                    BBSList bbsList = new BBSList();
                    List<Bbs> bbses = new ArrayList<Bbs>();
                    List<Bbs> positionBbs = new ArrayList<Bbs>();
                    try {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Bbs bbs = new Bbs(jsonObject.optString("AvatarImg"), jsonObject.optInt("DisplayOrder"), jsonObject.optString("Content"), jsonObject.optString("AddTime"), jsonObject.optString("TrueName"), jsonObject.optInt("Infoid"), jsonObject.optInt("ReplyCount"), jsonObject.optString("Tittle"), jsonObject.optInt("UserId"), jsonObject.optInt("PraiseCount"), jsonObject.optBoolean("IsPraised"), jsonObject.optBoolean("isRead"), jsonObject.optInt("InfoType"));
                            List<String> imgUrls = new ArrayList<String>();
                            JSONArray jsonUrlArray = jsonObject.optJSONArray("ImgUrlPaths");
                            // The null check in the loop condition lets posts without ImgUrlPaths
                            // end up with an empty image list instead of failing.
                            for (int j = 0; jsonUrlArray != null && j < jsonUrlArray.length(); j++) {
                                String urlStr = jsonUrlArray.optString(j);
                                // Blank entries are dropped. Paths not starting with "http" get
                                // the image prefix, e.g. "a/b.jpg" becomes URLs.IMAGE_HTTP_PREFIX
                                // + "a/b.jpg".
                                if (!StringUtils.isBlank(urlStr)) {
                                    if (!urlStr.startsWith("http")) {
                                        urlStr = URLs.IMAGE_HTTP_PREFIX + urlStr;
                                    }
                                    imgUrls.add(urlStr);
                                }
                            }
                            bbs.setImgUrlList(imgUrls);
                            JSONArray jsonArrayBbsComment = jsonObject.optJSONArray("ReplyList");
                            List<Comment> bbsComments = new ArrayList<Comment>();
                            for (int j = 0; jsonArrayBbsComment != null && j < jsonArrayBbsComment.length(); j++) {
                                // getJSONObject throws if a reply entry is not an object. The
                                // catch below then fails the whole page, and nothing is cached.
                                JSONObject jsonObjectBbsComment = jsonArrayBbsComment.getJSONObject(j);
                                Comment bbsComment = new Comment(jsonObjectBbsComment.optString("ReplyTime"), jsonObjectBbsComment.optString("Content"), jsonObjectBbsComment.optString("TrueName"), jsonObjectBbsComment.optInt("UserId"), jsonObjectBbsComment.optInt("ReplyId"));
                                // Replies take the info type of the post they belong to.
                                bbsComment.setType(bbs.getInfoType());
                                bbsComments.add(bbsComment);
                            }
                            bbs.setReplyList(bbsComments);
                            // A DisplayOrder above 0 marks a pinned post. Pinned posts are
                            // collected apart and put in front after the loop.
                            if (bbs.getDisplayOrder() > 0) {
                                //需要置顶
                                positionBbs.add(bbs);
                            } else {
                                //无需置顶
                                bbses.add(bbs);
                            }
                        }
                        // Pinned posts go to the top in server order, with the rest after them,
                        // e.g. [A(0), P(2), B(0), Q(1)] gives [P, Q, A, B].
                        bbses.addAll(0, positionBbs);
                        bbsList.setCacheKey(urlCacheKey);
                        bbsList.setBbsList(bbses);
                        // The page is cached under its key only after parsing fully succeeds, and
                        // before the caller is notified.
                        appContext.saveObject(bbsList, bbsList.getCacheKey());
                        message.obj = bbsList;
                        message.what = 269484032;
                    } catch (JSONException e) {
                        // On a parse error obj stays unset and no cache entry is written.
                        message.what = 269484033;
                        e.printStackTrace();
                    }
                } else if (response.has("Status") && response.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                } else if (response.has("Status") && response.optInt("Status") == 200) {
                    message.what = 285217025;
                } else {
                    message.what = 269484033;
                }
                handler.sendMessage(message);
            }
        });
        if (!isOnline) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 上传相册图片
     */
    public static void UploadImage(AppContext appContext, int albumId, List<File> uploadImageFiles) {
        // No Handler is taken, so upload results never reach the caller.
        RequestParams requestParams = new RequestParams();
        requestParams.put("AlbumId", albumId);
        requestParams.put("Isfm", "0");
        requestParams.add("AccessToken", getToken(appContext));
        // put with a File throws FileNotFoundException for a missing file. The catch sits outside
        // the loop, so one missing file stops the remaining files from being posted.
        try {
            for (int i = 0; i < uploadImageFiles.size(); i++) {
                File file = uploadImageFiles.get(i);
                // One request is posted per file. put replaces the previous file's "photo" and
                // "FileName" values in the shared params object.
                requestParams.put("photo", file);
                // The file name is the part after the last "/", e.g. "/sdcard/pics/p.jpg" gives
                // "p.jpg". With no "/", lastIndexOf gives -1 and the whole path is kept.
                requestParams.put("FileName", file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1));
                mHttpClient.post("http://upload.example/api/Albums/UpdaloadPhoto", requestParams, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        response.optString("Message");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    }
                });
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取菜谱
     * @param appContext
     * @param cuisine
     * @param handler
     */
    public static void GetCuisine(final AppContext appContext, Cuisine cuisine, Handler handler) {
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams requestParams = new RequestParams();
        requestParams.put("AccessToken", getToken(appContext));
        // cid is sent only for an id above 0. Otherwise the request carries only the token.
        if (cuisine.getId() > 0) {
            requestParams.put("cid", cuisine.getId());
        }
        final Message message = handler.obtainMessage();
        boolean isOnline = mHttpClient.get(URLs.GET_CUISINE_HTTP, requestParams, new JsonHttpResponseHandler() {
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

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Debug.e("response", response.toString());
                // Only a 200 carrying a Data field takes the full parse. A 200 without Data
                // reaches the final else branch with 285212693.
                if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
                    try {
                        List<Cuisine> list = new ArrayList<Cuisine>();
                        CuisineList cuisineList = new CuisineList();
                        List<String> imgList = new ArrayList<String>();
                        JSONObject jsonObject = response.optJSONObject("Data");
                        cuisineList.setStartTime(jsonObject.optString("StartTime"));
                        cuisineList.setEndTime(jsonObject.optString("EndTime"));
                        JSONObject cuisineObject = jsonObject.optJSONObject("Cuisine");
                        JSONArray fileJson = jsonObject.optJSONArray("Files");
                        // Day images are keyed "1" to "7" (Monday to Sunday), while nutrient info
                        // below is keyed "0" to "6" for the same days. Monday reads images "1" and
                        // nutrients "0".
                        JSONObject fileObject = cuisineObject.optJSONObject("Images");
                        JSONObject nutrientObject = jsonObject.optJSONObject("NutrientInfo");
                        int preId = jsonObject.optInt("Pre");
                        int nextId = jsonObject.optInt("Next");

                        String now = cuisineObject.optString("CreateTime");
                        // Parsing writes a static field of CookBookActivity as a side effect,
                        // before any day is built.
                        CookBookActivity.mCurrentTime = cuisineObject.optString("Now");
                        String strTittle = cuisineObject.optString("Title");
                        String strTips = cuisineObject.optString("Tips");
                        String strTrueName = cuisineObject.optString("TrueName");
                        String strStartDate = cuisineObject.optString("StartDate");
                        String strEndDate = cuisineObject.optString("EndDate");
                        int strCuisineId = cuisineObject.optInt("CuisineId");
                        int strKindergartenId = cuisineObject.optInt("KindergartenId");
                        int strPraiseCount = cuisineObject.optInt("PraiseCount");
                        int strSenderId = cuisineObject.optInt("SenderId");
                        boolean isIsPraised = cuisineObject.optBoolean("IsPraised");

                        List<AttachFile> attachFiles = new ArrayList<AttachFile>();
                        for (int i = 0; i < fileJson.length(); i++) {
                            JSONObject oo = fileJson.getJSONObject(i);
                            AttachFile attachFile = new AttachFile(oo.optString("FileName"), oo.optString("FilePath"));
                            attachFiles.add(attachFile);
                        }
                        JSONObject jsonMonday = jsonObject.optJSONObject("Monday");
                        JSONObject jsonTuesday = jsonObject.optJSONObject("Tuesday");
                        JSONObject jsonWednesday = jsonObject.optJSONObject("Wednesday");
                        JSONObject jsonThursday = jsonObject.optJSONObject("Thursday");
                        JSONObject jsonFriday = jsonObject.optJSONObject("Friday");
                        JSONObject jsonSaturday = jsonObject.optJSONObject("Saturday");
                        JSONObject jsonSunday = jsonObject.optJSONObject("Sunday");
                        // All seven days share the week's title, sender, tips, dates, ids,
                        // Pre/Next and praise state. Only the meals, Today, weekday label and day
                        // constant differ.
                        Cuisine cuisine1 = new Cuisine(strTittle, strTrueName, strTips, now, jsonMonday
                                .optString("Breakfast"), strStartDate, strEndDate, jsonMonday
                                .optString("Lunch"), jsonMonday.optString("Snacks"), jsonMonday.optString("Cookie"), jsonMonday
                                .optString("Supper"), strCuisineId, strKindergartenId, strSenderId, preId, nextId, isIsPraised, strPraiseCount);
                        cuisine1.setDate(jsonMonday.optString("Today"));
                        cuisine1.setWeekday("星期一");
                        // The Calendar constants give Sunday as 1 and Monday as 2. The list order
                        // is still Monday first and Sunday last.
                        cuisine1.setDayOfWeek(Calendar.MONDAY);
                        // The same attachment list object is given to every day of the week.
                        cuisine1.setAttachFileList(attachFiles);
                        JSONArray fileArray = fileObject.optJSONArray("1");
                        for (int j = 0; fileArray != null && j < fileArray.length(); j++) {
                            imgList.add(StringUtilsExt.formateHttpFilePath(fileArray.optString(j)));
                        }
                        cuisine1.setImgList(imgList);
                        setNutrientInfo(nutrientObject, "0", cuisine1);
                        list.add(cuisine1);
                        //星期二
                        Cuisine cuisine2 = new Cuisine(strTittle, strTrueName, strTips, now, jsonTuesday.optString("Breakfast"), strStartDate, strEndDate, jsonTuesday.optString("Lunch"), jsonTuesday.optString("Snacks"), jsonTuesday.optString("Cookie"), jsonTuesday.optString("Supper"), strCuisineId, strKindergartenId, strSenderId, preId, nextId, isIsPraised, strPraiseCount);
                        cuisine2.setDate(jsonTuesday.optString("Today"));
                        cuisine2.setWeekday("星期二");
                        cuisine2.setDayOfWeek(Calendar.TUESDAY);
                        cuisine2.setAttachFileList(attachFiles);
                        fileArray = fileObject.optJSONArray("2");
                        imgList.clear();
                        for (int j = 0; fileArray != null && j < fileArray.length(); j++) {
                            imgList.add(StringUtilsExt.formateHttpFilePath(fileArray.optString(j)));
                        }
                        cuisine2.setImgList(imgList);
                        setNutrientInfo(nutrientObject, "1", cuisine2);
                        list.add(cuisine2);
                        //星期三
                        Cuisine cuisine3 = new Cuisine(strTittle, strTrueName, strTips, now, jsonWednesday.optString("Breakfast"), strStartDate, strEndDate, jsonWednesday.optString("Lunch"), jsonWednesday.optString("Snacks"), jsonWednesday.optString("Cookie"), jsonWednesday.optString("Supper"), strCuisineId, strKindergartenId, strSenderId, preId, nextId, isIsPraised, strPraiseCount);
                        cuisine3.setDate(jsonWednesday.optString("Today"));
                        cuisine3.setWeekday("星期三");
                        cuisine3.setDayOfWeek(Calendar.WEDNESDAY);
                        cuisine3.setAttachFileList(attachFiles);
                        fileArray = fileObject.optJSONArray("3");
                        imgList.clear();
                        for (int j = 0; fileArray != null && j < fileArray.length(); j++) {
                            imgList.add(StringUtilsExt.formateHttpFilePath(fileArray.optString(j)));
                        }
                        cuisine3.setImgList(imgList);
                        setNutrientInfo(nutrientObject, "2", cuisine3);
                        list.add(cuisine3);
                        //星期四
                        Cuisine cuisine4 = new Cuisine(strTittle, strTrueName, strTips, now, jsonThursday.optString("Breakfast"), strStartDate, strEndDate, jsonThursday.optString("Lunch"), jsonThursday.optString("Snacks"), jsonThursday.optString("Cookie"), jsonThursday.optString("Supper"), strCuisineId, strKindergartenId, strSenderId, preId, nextId, isIsPraised, strPraiseCount);
                        cuisine4.setDate(jsonThursday.optString("Today"));
                        cuisine4.setWeekday("星期四");
                        cuisine4.setDayOfWeek(Calendar.THURSDAY);
                        cuisine4.setAttachFileList(attachFiles);
                        fileArray = fileObject.optJSONArray("4");
                        imgList.clear();
                        for (int j = 0; fileArray != null && j < fileArray.length(); j++) {
                            imgList.add(StringUtilsExt.formateHttpFilePath(fileArray.optString(j)));
                        }
                        cuisine4.setImgList(imgList);
                        setNutrientInfo(nutrientObject, "3", cuisine4);
                        list.add(cuisine4);
                        //星期五
                        Cuisine cuisine5 = new Cuisine(strTittle, strTrueName, strTips, now, jsonFriday.optString("Breakfast"), strStartDate, strEndDate, jsonFriday.optString("Lunch"), jsonFriday.optString("Snacks"), jsonFriday.optString("Cookie"), jsonFriday.optString("Supper"), strCuisineId, strKindergartenId, strSenderId, preId, nextId, isIsPraised, strPraiseCount);
                        cuisine5.setDate(jsonFriday.optString("Today"));
                        cuisine5.setWeekday("星期五");
                        cuisine5.setDayOfWeek(Calendar.FRIDAY);
                        cuisine5.setAttachFileList(attachFiles);
                        fileArray = fileObject.optJSONArray("5");
                        imgList.clear();
                        for (int j = 0; fileArray != null && j < fileArray.length(); j++) {
                            imgList.add(StringUtilsExt.formateHttpFilePath(fileArray.optString(j)));
                        }
                        cuisine5.setImgList(imgList);
                        setNutrientInfo(nutrientObject, "4", cuisine5);
                        list.add(cuisine5);
                        //星期六
                        Cuisine cuisine6 = new Cuisine(strTittle, strTrueName, strTips, now, jsonSaturday.optString("Breakfast"), strStartDate, strEndDate, jsonSaturday.optString("Lunch"), jsonSaturday.optString("Snacks"), jsonSaturday.optString("Cookie"), jsonSaturday.optString("Supper"), strCuisineId, strKindergartenId, strSenderId, preId, nextId, isIsPraised, strPraiseCount);
                        cuisine6.setDate(jsonSaturday.optString("Today"));
                        cuisine6.setWeekday("星期六");
                        cuisine6.setDayOfWeek(Calendar.SATURDAY);
                        cuisine6.setAttachFileList(attachFiles);
                        fileArray = fileObject.optJSONArray("6");
                        imgList.clear();
                        for (int j = 0; fileArray != null && j < fileArray.length(); j++) {
                            imgList.add(StringUtilsExt.formateHttpFilePath(fileArray.optString(j)));
                        }
                        cuisine6.setImgList(imgList);
                        setNutrientInfo(nutrientObject, "5", cuisine6);
                        list.add(cuisine6);
                        //星期日
                        Cuisine cuisine7 = new Cuisine(strTittle, strTrueName, strTips, now, jsonSunday.optString("Breakfast"), strStartDate, strEndDate, jsonSunday.optString("Lunch"), jsonSunday.optString("Snacks"), jsonSunday.optString("Cookie"), jsonSunday.optString("Supper"), strCuisineId, strKindergartenId, strSenderId, preId, nextId, isIsPraised, strPraiseCount);
                        cuisine7.setDate(jsonSunday.optString("Today"));
                        cuisine7.setWeekday("星期日");
                        cuisine7.setDayOfWeek(Calendar.SUNDAY);
                        cuisine7.setAttachFileList(attachFiles);
                        fileArray = fileObject.optJSONArray("7");
                        imgList.clear();
                        for (int j = 0; fileArray != null && j < fileArray.length(); j++) {
                            imgList.add(StringUtilsExt.formateHttpFilePath(fileArray.optString(j)));
                        }
                        cuisine7.setImgList(imgList);
                        setNutrientInfo(nutrientObject, "6", cuisine7);
                        list.add(cuisine7);
                        for (int i = 0; i < headers.length; i++) {
                        }
                        cuisineList.setList(list);
                        message.obj = cuisineList;
                        message.what = 269484032;
                    } catch (JSONException e) {
                        message.what = 269484033;
                        e.printStackTrace();
                    }
                } else if (response.has("Status") && response.optInt("Status") == 401) {
                    message.what = 285212689;
                } else if (response.has("Status") && response.optInt("Status") == 402) {
                    Cuisine cuisine1 = new Cuisine();
                    JSONObject jsonObject = response.optJSONObject("Data");
                    int preId = jsonObject.optInt("Pre");
                    int nextId = jsonObject.optInt("Next");
                    cuisine1.setPreId(preId);
                    cuisine1.setNextId(nextId);
                    cuisine1.setWeekday(Helper.getDayOfWeekStr());
                    cuisine1.setDayOfWeek(Helper.getDayOfWeek());
                    // The "Z" pattern formats the device's default zone as a signed offset.
                    DateFormat format = new SimpleDateFormat("Z");
                    String tz = TimeUtils.getCurrentTimeInString(format);
                    // The date is built as "/Date(" + current millis + "+" + that offset + ")/",
                    // using the device clock rather than a server value.
                    String now = "/Date(" + TimeUtils.getCurrentTimeInLong() + "+" + tz + ")/";
                    cuisine1.setDate(now);
                    message.obj = cuisine1;
                    message.what = 285212688;
                } else if (response.has("Status") && response.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                } else {
                    // Any other status passes the server text with its own code, separate from the
                    // generic failure code used by the failure callbacks.
                    message.obj = response.optString("Message");
                    message.what = 285212693;
                }
                handler.sendMessage(message);
            }
        });
        if (!isOnline) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * Reads the nutrient array for one day's key ("0" to "6") into the given Cuisine. A missing
     * object or key leaves the Cuisine unchanged.
     */
    private static void setNutrientInfo(JSONObject nutrientObject, String key, Cuisine cuisine) {
        List<NutrientBean> nutrientBeans = new ArrayList<NutrientBean>();
        if (nutrientObject != null && nutrientObject.optJSONArray(key) != null) {
            // The array is looked up again on every pass. The loop bound and the element both come
            // from nutrientObject for the same key.
            for (int j = 0; j < nutrientObject.optJSONArray(key).length(); j++) {
                JSONObject jsonNutrient = nutrientObject.optJSONArray(key)
                        .optJSONObject(j);
                NutrientBean nutrientBean = new NutrientBean(
                        jsonNutrient.optString("Name"),
                        jsonNutrient.optString("Dirs"),
                        jsonNutrient.optString("Value"),
                        jsonNutrient.optString("Foods"));
                nutrientBeans.add(nutrientBean);
            }
        }
        // An empty result is not set, so a day without nutrient data keeps whatever list the
        // Cuisine already had.
        if (!nutrientBeans.isEmpty()) {
            cuisine.setNutrientBeanList(nutrientBeans);
        }
    }

}
