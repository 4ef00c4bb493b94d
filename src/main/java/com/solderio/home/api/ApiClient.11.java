package com.solderio.home.api;

import android.os.Handler;
import android.os.Message;

import cn.trinea.android.common.util.PreferencesUtils;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.ClassList;
import com.solderio.home.bean.Classz;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.GrowthHome;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.GrowthNurseryList;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.User;
import com.solderio.home.bean.UserList;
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
 * Every request method here follows one pattern: build RequestParams with the AccessToken from
 * getToken, obtain one Message from the caller's Handler, and report the outcome by setting
 * message.what (and sometimes message.obj) before sending it. The callers branch on these what
 * values, so they must stay in step with the handlers.
 */
public class ApiClient {
	/**
	 * Shared by all methods; each call overwrites it with a new HttpClientUtil built from the
	 * given AppContext.
	 */
	private static HttpClientUtil mHttpClient;

    /**
     * Loads one at-home growth record with its tag, praise, digital tag, replies, audio and
     * attachments. On success the handler receives a GrowthHome whose cache key depends on
     * growHomeId only, not on pageIndex.
     */
    public static void GetGrowthAtHomeDetail(final AppContext ac,
                                             int pageIndex, final int growHomeId, final Handler handler) {
        final String cacheKey = "GrowthAtHomeDetail_" + growHomeId;
        mHttpClient = new HttpClientUtil(ac);
        final RequestParams params = new RequestParams();
        params.put("id", growHomeId);
        params.put("pageindex", pageIndex);
        params.put("AccessToken", getToken(ac));
        // Obtained before the request starts, so the callbacks and the check on the returned flag
        // all fill in this same Message.
        final Message message = handler.obtainMessage();
        boolean b = mHttpClient.get(URLs.GROWTH_AT_HOME_DETAIL_HTTP, params,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject json) {
                        // Only status 200 with a Data field is parsed. Status 403 passes the
                        // server's Message text in obj, and anything else gets 269484033 with no
                        // obj.
                        if (json.has("Status")
                                && json.optInt("Status") == 200
                                && json.has("Data")) {
                            JSONObject data = json
                                    .optJSONObject("Data");
                            // Data is expected to hold a "bah" object and a "Reply" object. Only
                            // JSONException is caught below, so other failures while parsing are
                            // not turned into a what code here.
                            JSONObject bah = data.optJSONObject("bah");
                            JSONArray Timeline;
                            try {
                                // Stays null unless the response has an AudioUrlPaths array;
                                // setAudioList is only called in that case.
                                List<AudioEntity> audioList = null;
                                GrowthHome item = new GrowthHome(
                                        bah.optInt("Age"),
                                        bah.optString("BabyQuotations"),
                                        bah.optString("CreateTime"),
                                        bah.optString("AvatarImg"),
                                        bah.optString("TrueName"),
                                        growHomeId,
                                        bah.optInt("UserId"), bah.optInt("Parent"), bah.optInt("Weather"));
                                item.setOriginType(bah.optInt("OriginType"));
                                item.setTagId(data.optInt("TagId"));
                                item.setTagName(data.optString("TagName"));
                                item.setPraised(data.optBoolean("IsPraised", false));
                                item.setPraiseCount(data.optInt("PraiseCount"));
                                CustomTableSaveBean bean = new CustomTableSaveBean();
                                // optString yields an empty string for a missing Record, so the
                                // bean always gets a non-null string.
                                bean.setRecord("" + data.optString("Record"));
                                Timeline = data.optJSONArray("level");
                                if (Timeline != null) {
                                    for (int j = 0; j < Timeline.length(); j++) {
                                        bean.setBabyEvaluationid(Timeline.optJSONObject(0).optInt("BabyEvaluationid"));
                                    }
                                }

                                item.setCustomTableSaveBean(bean);
                                //是否添加
                                item.setDigitalTraceSet(data.optBoolean("IsDigitalTraceSet"));

                                JSONObject digitalJson = data.optJSONObject("DigitalTag");
                                DigitalTagBean digitalTagBean = new DigitalTagBean();
                                // IsDigitalTraceSet is copied both onto the item and onto the tag
                                // bean. When DigitalTag is absent, the bean carries only this
                                // flag.
                                digitalTagBean.setIsDigitalTraceSet(data.optBoolean("IsDigitalTraceSet"));
                                if (digitalJson != null) {
                                    digitalTagBean.setId(digitalJson.optString("Id"));
                                    // Here both Id and NewId come from the same "Id" field. The
                                    // nursery list instead fills NewId from
                                    // CurrentDigitalTraceTagId.
                                    digitalTagBean.setNewId(digitalJson.optString("Id"));
                                    digitalTagBean.setName(digitalJson.optString("Name"));
                                    digitalTagBean.setRelationId(digitalJson.optString("RelationId"));
                                }
                                item.setDigitalTag(digitalTagBean);
                                JSONObject replyObject = data.optJSONObject("Reply");
                                //评论列表
                                JSONArray jsonArray = replyObject
                                        .optJSONArray("List");
                                List<Comment> comments = new ArrayList<Comment>();
                                // A missing List array gives an empty comment list, never null.
                                for (int j = 0; jsonArray != null && j < jsonArray.length(); j++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                    Comment comment = new Comment(
                                            jsonObject1.optString("ReplyTime"),
                                            jsonObject1.optString("MessageContent"),
                                            jsonObject1.optString("UserName"),
                                            jsonObject1.optInt("Userid"),
                                            jsonObject1.optInt("ReplyMessageId"));
                                    comment.setType(3);
                                    comments.add(comment);
                                }

                                //语音
                                JSONArray AudioUrlPaths = data.optJSONArray("AudioUrlPaths");
                                if (AudioUrlPaths != null) {
                                    audioList = new ArrayList<>();
                                    for (int j = 0; j < AudioUrlPaths.length(); j++) {
                                        AudioEntity audioEntity = new AudioEntity();
                                        audioEntity.setAudioName(AudioUrlPaths.optJSONObject(j).optString("FileName"));
                                        audioEntity.setAudioPath(AudioUrlPaths.optJSONObject(j).optString("FilePath"));
                                        audioEntity.setAudioLength(AudioUrlPaths.optJSONObject(j).optInt("PlaySecond"));
                                        audioEntity.setFileType(AudioUrlPaths.optJSONObject(j).optInt("FileType"));
                                        audioEntity.setFileId(AudioUrlPaths.optJSONObject(j).optInt("FileId"));
                                        audioList.add(audioEntity);
                                    }
                                    item.setAudioList(audioList);
                                }

                                //附件
                                JSONArray fileObject = data.optJSONArray("files");//注意 这里是json数组
                                // An empty files array still replaces item.list with an empty
                                // list. A missing array leaves item.list untouched.
                                List<AttachFile> list = new ArrayList<>();
                                if (fileObject != null) {
                                    for (int i = 0; i < fileObject.length(); i++) {
                                        JSONObject file = fileObject.optJSONObject(i);
                                        AttachFile attachFile = new AttachFile(file.optString("FileName"), file.optString("FilePath"));
                                        list.add(attachFile);
                                    }
                                    item.list = list;
                                }
                                item.setReplyList(comments);
                                // The comment count comes from bah.Replies and is independent of
                                // how many replies were parsed above.
                                item.setCommentCount(bah.optInt("Replies"));
                                item.setCacheKey(cacheKey);
                                message.obj = item;
                                message.what = 269484032;
                            } catch (JSONException e) {
                                message.what = 269484033;
                                e.printStackTrace();
                            }

                        } else if (json.has("Status")
                                && json.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = json.optString("Message");
                        } else {
                            message.what = 269484033;
                        }
                        // Every path through onSuccess sends exactly one message: parsed item, 403
                        // text, or the failure code.
                        handler.sendMessage(message);
                    }

                    // All three failure overloads report the same code, so the handler cannot tell
                    // a network error from an unparseable body.
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray json) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject json) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }
                });
        // A false return from get is reported as 4352, separate from the failure code used by the
        // callbacks.
        if (b != true) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }
    //查询宝宝王国
    public static void GetBabykgTitle(final AppContext ac, final Handler handler) {
        mHttpClient = new HttpClientUtil(ac);
        final RequestParams params = new RequestParams();
        params.put("AccessToken", getToken(ac));
        final Message message = handler.obtainMessage();
        boolean b = mHttpClient.get(URLs.GET_BABYKG_TITLE, params,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject json) {
                        if (json.has("Status")
                                && json.optInt("Status") == 200
                                && json.has("Data")) {
                            // obj holds the complete JSON text, including Status, not just Data.
                            message.obj = json.toString();
                            message.what = 269484032;
                        } else if (json.has("Status")
                                && json.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = json.optString("Message");
                        } else {
                            message.what = 269484033;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray json) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject json) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }
                });
        if (b != true) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }
	//删除宝宝王国项目
	public static void DeleteGrowthProject(final AppContext ac, int projectId, int type, final List<GrowthNursery> growthNurseries,
                                           final GrowthNursery growthNursery, final Handler handler) {
		mHttpClient = new HttpClientUtil(ac);
		final RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(ac));
		params.put("projectId", projectId);
		params.put("type", type);
		final Message message = handler.obtainMessage();
		boolean b = mHttpClient.post(URLs.DELETE_GROWTH_PROJECT, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
						JSONObject json) {
						// Success here needs only Status 200; a Data field is not required.
						if (json.has("Status")
								&& json.optInt("Status") == 200) {
								// The caller's list is changed inside the callback before the
								// handler is notified, so the handler already sees the list
								// without the item. remove relies on GrowthNursery equality and
								// does nothing if the item is absent.
								growthNurseries.remove(growthNursery);
								message.obj = json.optString("Message");
								message.what = 269484032;
						}else if (json.has("Status")
								&& json.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = json.optString("Message");
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
						Throwable throwable, JSONArray json) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject json) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}
				});
		if (b != true) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}


	/**
	 * Loads one page of nursery growth projects. Besides 200 and 403, status 201 is reported with
	 * its own code.
	 */
	public static void GetGrowthAtNurseryList(final AppContext ac,
			int pageIndex, String classId, final Handler handler) {
		// The cache key varies only with pageIndex; classId is not part of it.
		final String cacheKey = "GrowthAtNurseryList_" + pageIndex;
		mHttpClient = new HttpClientUtil(ac);
		final RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(ac));
		params.put("pageindex", pageIndex);
		// The page size is fixed at 10 per request.
		params.put("pageSize", 10);
		// taskId is sent only when classId is non-null, so a null classId requests without that
		// filter.
		if (classId != null) {
			params.put("taskId", classId);
		}
		final Message message = handler.obtainMessage();
		boolean b = mHttpClient.get(URLs.GROWTH_AT_NURSERY_HTTP, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject json) {
						if (json.has("Status")
								&& json.optInt("Status") == 200
                                && json.has("Data")) {
							try {
								JSONArray jsonArray = json.optJSONObject("Data").optJSONArray("List");
								// "Now" is read from the top level of the response, not from Data.
								// It is saved before the list is parsed, so it is stored even if
								// parsing later fails.
								ConfigUtil.saveUserKey("MainFragment_MAIN_GARDEN", json.optString("Now"));
								GrowthNurseryList list = new GrowthNurseryList();
								List<GrowthNursery> items = new ArrayList<GrowthNursery>();
								for (int j = 0; jsonArray != null
										&& j < jsonArray.length(); j++) {
									JSONObject jsonObject1 = jsonArray
											.getJSONObject(j);//得到 json的第i个对象
									GrowthNursery item = new GrowthNursery(""
										+ jsonObject1.optString("ShowTitle"),
										jsonObject1.optString("AvatarImg"),
										jsonObject1.optString("ClassName"),
										jsonObject1.optString("CreateDate"),
										jsonObject1.optString("GrowProjectName"),
										jsonObject1.optInt("Finished"),
										jsonObject1.optInt("GrowProjectId"),
										jsonObject1.optInt("total"));
									item.setTagId(jsonObject1.optInt("TagId"));
									item.setTagName(jsonObject1.optString("TagName"));
									item.setClassId(jsonObject1.optInt("ClassId"));
									// The server sends IsPublic as a boolean; the item stores it
									// as 1 or 0.
									item.setIsPublic(jsonObject1.optBoolean("IsPublic") ? 1: 0);
									item.setAllowAddBabykg(jsonObject1.optBoolean("IsAllowAddBabykg"));
									item.setCreateUserId(jsonObject1.optInt("CreateUserId"));
									item.setTopicId(jsonObject1.optInt("TopicId"));
									item.setForStaff(jsonObject1.optBoolean("ForStaff"));

									//添加成长之树的标签
									DigitalTagBean digitalTagBean = new DigitalTagBean();
									// Unlike the detail call, the tag fields are flat on each list
									// entry. NewId is taken from CurrentDigitalTraceTagId.
									digitalTagBean.setId(jsonObject1.optString("DigitalTraceTagId"));
									digitalTagBean.setNewId(jsonObject1.optString("CurrentDigitalTraceTagId"));
									digitalTagBean.setName(jsonObject1.optString("ColumnName"));
									digitalTagBean.setRelationId(jsonObject1.optString("RelationId"));
									item.setDigitalTag(digitalTagBean);
									items.add(item);
								}
								list.setCacheKey(cacheKey);
								list.setList(items);
								message.obj = list;
								message.what = 269484032;

							} catch (JSONException e) {
								message.what = 269484033;
								e.printStackTrace();
							}

						} else if (json.has("Status")
								&& json.optInt("Status") == 201) {
							message.what = 285217025;
						} else if (json.has("Status")
                                && json.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = json.optString("Message");
						}else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray json) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject json) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}
				});
		if (b != true) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

    /**
     * 获取班级信息
     *
     * @param ac
     * @param handler
     */
    public static void GetClassList(final AppContext ac,
                                    final Handler handler) {
        mHttpClient = new HttpClientUtil(ac);
        final RequestParams params = new RequestParams();
        params.put("AccessToken", getToken(ac));
        final Message message = handler.obtainMessage();
        boolean b = mHttpClient.get(URLs.GET_CLASS_HTTP, params,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject json) {
                        // A 200 response whose Data array is empty falls through to the else
                        // branch, which clears "classIds".
                        if (json.has("Status")
                                && json.optInt("Status") == 200
                                && json.has("Data") && json.optJSONArray("Data").length() > 0) {
                            Debug.e("GET_CLASS_HTTP", json.toString() + "");
                            try {
                                JSONArray jsonArray = json.optJSONArray("Data");
                                ClassList list = new ClassList();
                                List<Classz> items = new ArrayList<Classz>();
                                Classz item = new Classz();
                                String classStr = "";
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject jsonObject1 = jsonArray
                                            .getJSONObject(j);//得到 json的第i个对象
                                    item = new Classz();
                                    item.setClassId(jsonObject1.optInt("Id"));
                                    item.setClassName(jsonObject1.optString("Name"));
                                    items.add(item);
                                }
                                list.setList(items);
                                // Joins the ids in server order with commas and no trailing
                                // separator, for example ids 3, 7 and 12 become "3,7,12".
                                for (int i = 0; i < items.size(); i++) {
                                    if (i == 0) {
                                        classStr += items.get(i).getClassId();
                                    } else {
                                        classStr += "," + items.get(i).getClassId();
                                    }
                                }
                                // "classIds" is written only here and in the else branch below. A
                                // 403 reply or a transport failure leaves the previously saved
                                // value as it was.
                                PreferencesUtils.putString(ac, "classIds", classStr);
                                message.obj = list;
                                message.what = 269553937;

                            } catch (JSONException e) {
                                message.what = 285212672;

                                e.printStackTrace();
                            }

                        } else if (json.has("Status")
                                && json.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = json.optString("Message");
                        } else {
                            // This clears the saved ids for any reply that is not 403 and not a
                            // non-empty 200, including an empty class list.
                            PreferencesUtils.putString(ac, "classIds", "");
                            message.what = 285212672;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray json) {
                        message.what = 285212672;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject json) {
                        message.what = 285212672;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        message.what = 285212672;
                        handler.sendMessage(message);
                    }
                });
        if (b != true) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 获取班级信息
     *
     * @param ac
     * @param handler
     */
    public static void GetPhysicalClassList(final AppContext ac,
                                            final Handler handler) {
        mHttpClient = new HttpClientUtil(ac);
        final RequestParams params = new RequestParams();
        params.put("AccessToken", getToken(ac));
        final Message message = handler.obtainMessage();
        boolean b = mHttpClient.get(URLs.GET_PHYSICAL_CLASS_HTTP, params,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject json) {
                        if (json.has("Status")
                                && json.optInt("Status") == 200
                                && json.has("Data") && json.optJSONArray("Data").length() > 0) {
                            try {
                                JSONArray jsonArray = json.optJSONArray("Data");
                                ClassList list = new ClassList();
                                List<Classz> items = new ArrayList<Classz>();
                                Classz item = new Classz();
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject jsonObject1 = jsonArray
                                            .getJSONObject(j);//得到 json的第i个对象
                                    item = new Classz();
                                    item.setClassId(jsonObject1.optInt("Id"));
                                    item.setClassName(jsonObject1.optString("Name"));
                                    item.setIsPublic(jsonObject1.optInt("IsPublic"));
                                    JSONArray userArr = jsonObject1.optJSONArray("UserList");
                                    // Each class gets its own user list, possibly empty, so
                                    // getUserList is never null for entries built here.
                                    ArrayList<User> users = new ArrayList<User>();
                                    if (userArr.length() > 0) {
                                        for (int i = 0; i < userArr.length(); i++) {
                                            JSONObject jsonObject2 = userArr.getJSONObject(i);
                                            User user = new User();
                                            user.setTrueName(jsonObject2.optString("TrueName"));
                                            user.setUserId(jsonObject2.optInt("UserId"));
                                            users.add(user);
                                        }
                                    }
                                    item.setUserList(users);
                                    items.add(item);
                                }
                                list.setList(items);
                                message.obj = list;
                                message.what = 269553937;

                            } catch (JSONException e) {
                                message.what = 285212672;
                                e.printStackTrace();
                            }

                        } else if (json.has("Status")
                                && json.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = json.optString("Message");
                        } else {
                            message.what = 285212672;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray json) {
                        message.what = 285212672;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject json) {
                        message.what = 285212672;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        message.what = 285212672;
                        handler.sendMessage(message);
                    }
                });
        if (b != true) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 根据班级查询老师或者学生
     *
     * @param ac
     * @param handler
     */
    public static void GetUserByClass(final AppContext ac, final Object type,
                                      final Handler handler) {
        mHttpClient = new HttpClientUtil(ac);
        final RequestParams params = new RequestParams();
        if (type instanceof Classz) {
            Classz classz = (Classz) type;
            params.put("flag", "class");
            params.put("id", classz.getClassId());
        } else if (type instanceof User) {
            User user = (User) type;
            params.put("flag", "class");
            params.put("id", user.getUserId());
        }
        params.put("AccessToken", getToken(ac));

        final Message message = handler.obtainMessage();
        boolean b = mHttpClient.get(URLs.GET_USER_BY_CLASS_HTTP, params,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject json) {
                        if (json.has("Status")
                                && json.optInt("Status") == 200
                                && json.has("Data") && json.optJSONArray("Data").length() > 0) {
                            try {
                                JSONArray jsonArray = json.optJSONArray("Data");
                                UserList list = new UserList();
                                ClassList list1 = new ClassList();
                                List<User> items = new ArrayList<User>();
                                List<Classz> items1 = new ArrayList<Classz>();
                                User item = new User();
                                Classz classz = new Classz();
                                // A User argument yields a UserList with type "stu" built from Id
                                // and Name. A Classz argument yields a ClassList of Classz(Id,
                                // Name). For any other type obj stays unset, although what is
                                // still set to 269484032.
                                if (type instanceof User) {
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject jsonObject1 = jsonArray
                                                .getJSONObject(j);//得到 json的第i个对象
                                        item = new User();
                                        item.setUserId(jsonObject1.optInt("Id"));
                                        item.setUserName(jsonObject1.optString("Name"));
                                        items.add(item);
                                    }
                                    list.setUserList(items);
                                    list.setType("stu");
                                    message.obj = list;
                                } else if (type instanceof Classz) {
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject jsonObject1 = jsonArray
                                                .getJSONObject(j);//得到 json的第i个对象
                                        classz = new Classz(jsonObject1.optInt("Id"), jsonObject1.optString("Name"));
                                        items1.add(classz);
                                    }
                                    list1.setList(items1);
                                    message.obj = list1;
                                }
                                // The same success code is used for both result kinds; the handler
                                // has to check the class of obj.
                                message.what = 269484032;
                            } catch (JSONException e) {
                                message.what = 269484033;
                                e.printStackTrace();
                            }

                        } else if (json.has("Status")
                                && json.optInt("Status") == 403) {
                            message.what = 269553936;
                            message.obj = json.optString("Message");
                        } else {
                            message.what = 269484033;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray json) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject json) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        message.what = 269484033;
                        handler.sendMessage(message);
                    }
                });
        if (b != true) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }
}
