package com.solderio.home.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.MessageList;
import com.solderio.home.bean.Messagez;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.User;
import com.solderio.home.bean.UserList;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    private static HttpClientUtil mHttpClient;

    /**
     * 根据相应的类型获取消息列表(收件箱、发件箱、草稿箱)
     * @param appContext
     * @param type
     * @param id
     * @param msgType
     * @param handler
     */
    public static void GetMessageByType(final AppContext appContext, final int type, final int id,final String msgType,final Handler handler) {
        // Types 1, 2 and 3 select the box URL. Any other value leaves url empty, and the request
        // goes out with it.
        String url = "";
        switch (type) {
            case 1:
                url = URLs.READ_BOX_MESSAGE_HTTP;
                break;
            case 2:
                url = URLs.SEND_BOX_MESSAGE_HTTP;
                break;
            case 3:
                url = URLs.DERAFT_BOX_MESSAGE_HTTP;
                break;
        }
        // Uses the last path segment of the box URL, so each box and id get their own key. For
        // example, a URL ending in "/Inbox" with id 5 gives "MessageListInbox_5". A URL with no
        // "/" is used whole, because lastIndexOf returns -1 and the +1 turns that into 0.
        final String cacheKey = "MessageList"+url.substring(url.lastIndexOf("/")+1)+"_"+id;
        // The static client is replaced on every call. The callbacks below reach only their
        // captured locals, not this field.
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams params = new RequestParams();
        params.put("id",id);
        params.put("AccessToken", getToken(appContext));
        // The "input" filter is sent only when msgType is neither null nor empty.
        if (msgType!=null&&!msgType.equals(""))
            params.put("input",msgType);
        // One Message is obtained per request. It is sent either by a callback or by the branch
        // below that runs when get returns false.
        final Message message = handler.obtainMessage ();
        // When get returns false, 4352 is sent at once from this thread.
        if(!mHttpClient.get(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                // All three onFailure overloads send the same what value, whichever body type the
                // failed response carried.
                message.what = 269484033;
                handler.sendMessage(message);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseBody, Throwable error) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable error, JSONArray errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                // Status 200 with Data is the only path that can build a MessageList. Status 201
                // and 403 carry the server's Message text in obj.
                if(response.has("Status")&&response.optInt("Status")==200&&response.has("Data")){
                    JSONObject data = response.optJSONObject("Data");
                    JSONArray list = data.optJSONArray("List");
                    int pageCount = data.optInt("PageCount");
                    // A PageCount of 0 sends 285217025 and returns here. Every other path falls
                    // through to the single send at the end.
                    if(pageCount==0){
                        message.what = 285217025;
                        handler.sendMessage(message);
                        return;
                    }else if(pageCount>0&&list!=null&&list.length()>0){
                        Messagez m = null;
                        MessageList messageList = new MessageList();
                        messageList.setCacheKey(cacheKey);
                        for (int i = 0;i < list.length();i++){
                            try {
                                // A JSONException on one item skips only that item. The items
                                // before and after are still added.
                                JSONObject jsonObject = (JSONObject) list.get(i);
                                User user = appContext.getUser_2();
                                String avatar;
                                // Sent (2) and draft (3) items take the avatar from
                                // appContext.getUser_2(). Inbox items use the AvatarImg value in
                                // each item.
                                if(type==2||type==3){
                                    avatar = user.getAvatarImg();
                                }else{
                                    avatar = jsonObject.optString("AvatarImg");
                                }
                                m = new Messagez(jsonObject.optInt("Msgid"),
                                                        jsonObject.optString("Title"),
                                                        jsonObject.optString("PostTime"),
                                                        jsonObject.optString("Sender"),
                                                        jsonObject.optBoolean("Isread"),
                                                        jsonObject.optString("IsShow"),
                                                        avatar,
                                                        jsonObject.optString("MessageName"),
                                                        jsonObject.optInt("Sendid"));
                                m.setSms(jsonObject.optBoolean("IsSms"));
                                if(type==3){
                                    m.setDraft(true);
                                }else{
                                    m.setDraft(false);
                                }
                                // If the item has no Flag it defaults to 1, and if it has no
                                // SendStatus it defaults to 0.
                                m.setFlag(jsonObject.optInt("Flag",1));
                                m.setSendStatus(jsonObject.optInt("SendStatus",0));
                                // Stores the box type on each item, so a cached list still tells
                                // which box it came from.
                                m.setType(type);
                                messageList.getMsgList().add(m);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // obj is set only on this path. The what values for empty and unmatched
                        // results leave obj null.
                        message.obj = messageList;
                        message.what = 269484032;
                    }else if(list.length()<=0){
                        message.what = 285217025;
                    }else{
                        message.what = 269484033;
                    }
                }else if(response.has("Status")&&response.optInt("Status")==201){
                    message.what = 285217025;
                    message.obj = response.optString("Message");
                }else if(response.has("Status")&&response.optInt("Status")==403){
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                }else{
                    message.what = 269484033;
                }
                handler.sendMessage(message);

            }

        })){
            message.what = 4352;
            handler.sendMessage(message);
        }
    }
    /**
     * 回复消息请求
     * @param context
     * @param messagez
     * @param handler
     */
    public static void ReplayMessage(final Context context, final Messagez messagez, final Handler handler){
        // The static client is replaced here too. The callbacks use only the captured message and
        // handler.
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("Sendid",messagez.getSendId());
        params.put("Sender",messagez.getSender());
        params.put("messagename",messagez.getReplayMessageName());
        params.put("ParentId",messagez.getMsgId());
        // context.getApplicationContext() must be an AppContext, or this cast throws before the
        // request is built.
        params.put("AccessToken", getToken((AppContext)context.getApplicationContext()));
        final Message message = handler.obtainMessage ();
        if(!mHttpClient.post(URLs.REPLAY_MESSAGE_HTTP, params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                message.what = 269484049;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseBody, Throwable error) {
                message.what = 269484049;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable error, JSONArray errorResponse) {
                message.what = 269484049;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                // This local shadows the messagez parameter. The result carries only the Data
                // value as the new message id and the response's Message text.
                Messagez messagez = new Messagez();
                String responseMessage = response.optString("Message");
                int data = response.optInt("Data");
                messagez.setMsgId(data);
                messagez.setMessageName(responseMessage);
                // obj is filled before the status check. So any status other than 200 or 403 still
                // delivers this Messagez with what 269484049.
                message.obj = messagez;
                if(response.has("Status")&&response.optInt("Status")==200) {
                    message.what = 269484048;
                }else if(response.has("Status")&&response.optInt("Status")==403){
                    // For 403, obj is replaced with the plain Message string.
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                }else{
                    message.what = 269484049;
                }
                handler.sendMessage(message);
            }

        })){
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    /**
     * 获取详情
     * @param appContext
     * @param messagez
     * @param handler
     */
    public static void GetDetailMessage(final AppContext appContext, final Messagez messagez, final Handler handler){
        // The key comes from the msgId of the request object, not the response. A msgId of 42
        // gives "MessageDetail_42".
        final String cacheKey = "MessageDetail_"+messagez.getMsgId();
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams params = new RequestParams();
        //id 和parentId 传递其中一个即可
        if(TextUtils.isEmpty(messagez.getParentId())){
            params.put("id",messagez.getMsgId());
        }else{
            params.put("parentId",messagez.getParentId());
            // When looking up by parentId, id is sent as 0 with it.
            params.put("id",0);
        }
        params.put("AccessToken", getToken(appContext));
        final Message message = handler.obtainMessage ();
        if(!mHttpClient.get(URLs.DETAIL_MESSAGE_HTTP, params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseBody, Throwable error) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable error, JSONArray errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                if(response.has("Status")&&response.optInt("Status")==200&&response.has("Data")){
                    JSONObject data = response.optJSONObject("Data");
                    JSONObject message1 = data.optJSONObject("Message");

                    Messagez messagez = new Messagez();
                    messagez.setBoxtype(message1.optInt("Boxtype"));
                    messagez.setFlag(message1.optInt("Flag"));
                    messagez.setMsgId(message1.optInt("Msgid"));
                    messagez.setParentId(message1.optString("ParentId"));
                    messagez.setMsgType(message1.optInt("MsgType"));
                    messagez.setReceiveId(message1.optInt("ReceiveId"));
                    messagez.setImportFlag(message1.optInt("ImportFlag"));
                    messagez.setSendId(message1.optInt("Sendid"));
                    messagez.setKindergartenId(message1.optInt("KindergartenId"));
                    messagez.setInfo(message1.optString("Info"));
                    messagez.setReceiver(message1.optString("Receiver"));
                    messagez.setSubNames(message1.optString("SubNames"));
                    messagez.setTiming(message1.optString("Timing"));
                    messagez.setTitle(message1.optString("Title"));
                    messagez.setSender(message1.optString("Sender"));
                    messagez.setPostTime(message1.optString("PostTime"));
                    messagez.setMessageName(message1.optString("MessageName"));
                    messagez.setChanged(message1.optBoolean("IsChanged"));
                    messagez.setDeleted(message1.optBoolean("IsDeleted"));
                    messagez.setDraft(message1.optBoolean("IsDraft"));
                    messagez.setSms(message1.optBoolean("IsSms"));
                    messagez.setUrgent(message1.optBoolean("IsUrgent"));
                    messagez.setRead(message1.optBoolean("Isread"));
                    messagez.setSms(message1.optBoolean("IsSms"));
                    messagez.setSendStatus(message1.optInt("SendStatus",0));
                    // The cache key must be set before saveObject, which reads it back through
                    // getCacheKey.
                    messagez.setCacheKey(cacheKey);

                    JSONArray historyInfo = data.optJSONArray("HistoryList");
                    List<Comment> historyLists = new ArrayList<>();
                    try {
                        // A missing HistoryList gives an empty list.
                        for(int i=0;historyInfo!=null&&i<historyInfo.length();i++){
                            JSONObject historyJS = historyInfo.getJSONObject(i);
                            Comment comment = new Comment();
                            comment.setAddTime(historyJS.optString("PostTime"));
                            comment.setContent(historyJS.optString("MessageName"));
                            comment.setTrueName(historyJS.optString("Sender"));
                            historyLists.add(comment);
                        }
                        messagez.setHistoryList(historyLists);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //解析SendInfo
                    JSONObject sendInfo = data.optJSONObject("SendInfo");
                    // Counts in SendInfo default to 0 when absent. The three button statuses
                    // default to true.
                    messagez.setNoPushCount(sendInfo.optInt("NoPushCount",0));
                    messagez.setAllSendCount(sendInfo.optInt("AllSendCount",0));
                    messagez.setAllSuccessCount(sendInfo.optInt("AllSuccessCount",0));
                    messagez.setAllFailCount(sendInfo.optInt("AllFailCount",0));
                    messagez.setPushCount(sendInfo.optInt("PushCount",0));
                    messagez.setPushSuccessCount(sendInfo.optInt("PushSuccessCount",0));
                    messagez.setPushFailCount(sendInfo.optInt("PushFailCount",0));
                    messagez.setSmsSuccessCount(sendInfo.optInt("SmsSuccessCount",0));
                    messagez.setSmsFailCount(sendInfo.optInt("SmsFailCount",0));
                    messagez.setSmsUnknowCount(sendInfo.optInt("SmsUnknowCount",0));
                    messagez.setSmsBtnStatus(sendInfo.optBoolean("SmsBtnStatus",true));
                    messagez.setPushBtnStatus(sendInfo.optBoolean("PushBtnStatus",true));
                    messagez.setAllSendBtnStatus(sendInfo.optBoolean("AllSendBtnStatus",true));

                    // Each of the five recipient lists below comes out as an empty list when its
                    // array is absent, so it is never null. UserId is stored as a string, with "0"
                    // when missing, and TrueName defaults to "".
                    if(sendInfo.optJSONArray("NoPushList")!=null){
                        List<Map<String,String>> onPushList = new ArrayList<>();
                        for(int i=0;i<sendInfo.optJSONArray("NoPushList").length();i++){
                            Map<String,String> map = new HashMap<>();
                            map.put("UserId",sendInfo.optJSONArray("NoPushList").optJSONObject(i).optInt("UserId",0)+"");
                            map.put("TrueName",sendInfo.optJSONArray("NoPushList").optJSONObject(i).optString("TrueName",""));
                            onPushList.add(map);
                        }
                        messagez.setNoPushList(onPushList);
                    }else{
                        messagez.setNoPushList(new ArrayList<Map<String, String>>());
                    }

                    if(sendInfo.optJSONArray("PushFailList")!=null){
                        List<Map<String,String>> pushFailList = new ArrayList<>();
                        for(int i=0;i<sendInfo.optJSONArray("PushFailList").length();i++){
                            Map<String,String> map = new HashMap<>();
                            map.put("UserId",sendInfo.optJSONArray("PushFailList").optJSONObject(i).optInt("UserId",0)+"");
                            map.put("TrueName",sendInfo.optJSONArray("PushFailList").optJSONObject(i).optString("TrueName",""));
                            pushFailList.add(map);
                        }
                        messagez.setPushFailList(pushFailList);
                    }else{
                        messagez.setPushFailList(new ArrayList<Map<String, String>>());

                    }
                    if(sendInfo.optJSONArray("SmsFailList")!=null){
                        List<Map<String,String>> smsFailList = new ArrayList<>();
                        for(int i=0;i<sendInfo.optJSONArray("SmsFailList").length();i++){
                            Map<String,String> map = new HashMap<>();
                            map.put("UserId",sendInfo.optJSONArray("SmsFailList").optJSONObject(i).optInt("UserId",0)+"");
                            map.put("TrueName",sendInfo.optJSONArray("SmsFailList").optJSONObject(i).optString("TrueName",""));
                            smsFailList.add(map);
                        }
                        messagez.setSmsFailList(smsFailList);
                    }else{
                        messagez.setSmsFailList(new ArrayList<Map<String, String>>());
                    }
                    if(sendInfo.optJSONArray("SmsUnknowList")!=null){
                        List<Map<String,String>> smsunknowList = new ArrayList<>();
                        for(int i=0;i<sendInfo.optJSONArray("SmsUnknowList").length();i++){
                            Map<String,String> map = new HashMap<>();
                            map.put("UserId",sendInfo.optJSONArray("SmsUnknowList").optJSONObject(i).optInt("UserId",0)+"");
                            map.put("TrueName",sendInfo.optJSONArray("SmsUnknowList").optJSONObject(i).optString("TrueName",""));
                            smsunknowList.add(map);
                        }
                        messagez.setSmsUnknowList(smsunknowList);
                    }else{
                        messagez.setSmsUnknowList(new ArrayList<Map<String, String>>());
                    }
                    if(sendInfo.optJSONArray("AllFailList") != null){
                        List<Map<String,String>> allFailList = new ArrayList<>();
                        for(int i=0;i<sendInfo.optJSONArray("AllFailList").length();i++){
                            Map<String,String> map = new HashMap<>();
                            map.put("UserId",sendInfo.optJSONArray("AllFailList").optJSONObject(i).optInt("UserId",0)+"");
                            map.put("TrueName",sendInfo.optJSONArray("AllFailList").optJSONObject(i).optString("TrueName",""));
                            allFailList.add(map);
                        }
                        messagez.setAllFailList(allFailList);
                    }else{
                        messagez.setAllFailList(new ArrayList<Map<String, String>>());
                    }

                    //保存该条消息的详细信息
                    appContext.saveObject(messagez,messagez.getCacheKey());

                    // The detail is saved to the cache before the handler is notified.
                    message.obj = messagez;
                    message.what = 269484032;
                }else if(response.has("Status")&&response.optInt("Status")==400){
                    // Here status 400, not 201 as in the list request, maps to 285217025 with the
                    // server text.
                    message.what = 285217025;
                    message.obj = response.optString("Message");
                }else if(response.has("Status")&&response.optInt("Status")==403){
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                }else{
                    message.what = 269484033;
                }
                handler.sendMessage(message);
            }

        })){
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

    //获取接收者
    public static void GetReceiverByType(final AppContext appContext, final String type, final Handler handler, final String...args){
        mHttpClient = new HttpClientUtil(appContext);
        RequestParams params = new RequestParams();
        // The type is always sent as "flag", including for the two role-based URLs.
        params.add("flag", type);
        params.put("AccessToken", getToken(appContext));
        final Message message = handler.obtainMessage ();
        String url = URLs.RECEIVER_TYPE_HTTP;
        // "admin" and "stu" go to the role URL. Only "stu" adds cid, which it takes from args[0].
        if("admin".equals(type)){
            url = URLs.RECEIVER_TYPE_BYROLE_HTTP;
        }else if("stu".equals(type)){
            params.add("cid",args[0]);
            url = URLs.RECEIVER_TYPE_BYROLE_HTTP;
        }

        if(!mHttpClient.get(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseBody, Throwable error) {
                message.what = 269484033;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable error, JSONArray errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                if(response.has("Status")&&response.optInt("Status")==200&&response.optJSONArray("Data").length()>0){
                    JSONArray data = response.optJSONArray("Data");
                    // A synthetic entry with user id -1 is placed first in every list. It is the
                    // same User instance in each admin group.
                    User all = new User();
                    all.setUserId(-1);
                    all.setUserName("全选");

                    try {
                        if("admin".equals(type)){
                            // LinkedHashMap keeps the groups in server order. A repeated Name
                            // replaces the earlier group's list, but the key keeps its first
                            // position.
                            Map<String, UserList> adminMap = new LinkedHashMap<>();
                            for(int i=0;i<data.length();i++){
                                JSONObject jsonObject = data.getJSONObject(i);
                                String Name = jsonObject.optString("Name");
                                JSONArray List = jsonObject.optJSONArray("List");
                                UserList userList = new UserList();
                                List<User> adminList = new ArrayList<>();
                                adminList.add(all);
                                for(int j=0;j<List.length();j++){
                                    JSONObject stu = List.getJSONObject(j);
                                    User validUser = new User();
                                    validUser.setUserId(stu.optInt("Id"));
                                    validUser.setUserName(stu.optString("Name"));
                                    adminList.add(validUser);
                                }
                                userList.setUserList(adminList);
                                adminMap.put(Name, userList);
                                // obj is reassigned on each pass. It ends up holding the whole map
                                // once the loop finishes.
                                message.obj = adminMap;
                            }
                        }else{
                            List<User> validUsers = new ArrayList<>();
                            UserList userList = new UserList();
                            validUsers.add(all);
                            for(int i=0; i<data.length(); i++){
                                User validUser = new User();
                                JSONObject jsonObject = data.getJSONObject(i);
                                validUser.setUserId(jsonObject.optInt("Id"));
                                validUser.setUserName(jsonObject.optString("Name"));
                                validUsers.add(validUser);
                            }
                            userList.setUserList(validUsers);
                            userList.setType(type);
                            message.obj = userList;
                            if("stu".equals(type)){
                                // For "stu", args[1] must be an integer string. It is passed back
                                // in arg1.
                                message.arg1=Integer.valueOf(args[1]);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    message.what = 269484032;
                }else if(response.has("Status")&&response.optInt("Status")==403){
                    message.what = 269553936;
                    message.obj = response.optString("Message");
                }else{
                    message.what = 269484033;
                }
                handler.sendMessage(message);
            }
        })){
            message.what = 4352;
            handler.sendMessage(message);
        }
    }
}
