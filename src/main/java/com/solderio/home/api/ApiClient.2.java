package com.solderio.home.api;

import android.os.Handler;
import android.os.Message;
import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.Agreement;
import com.solderio.home.bean.Files;
import com.solderio.home.bean.OrderInfo;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.User;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.DESUtil;
import com.solderio.home.tools.Helper;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    private static HttpClientUtil mHttpClient = null;


    public static void Login(final AppContext context, final String userName, final String userpwd, final Handler handler) {
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("username", userName);
        params.put("Password", userpwd);
        params.put("version", Helper.GetVersionCode(context) + "");
        params.put("appType", "1");
        final Message message = handler.obtainMessage();
        if (!mHttpClient.post(URLs.LOGIN_HTTP, params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONArray content) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject content) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject json) {
                String msg = json.optString("Message");
                message.obj = msg;
                if (json.has("Status") && json.optInt("Status") == 200 && json.has("Data")) {
                    JSONObject data = json.optJSONObject("Data");
                    if (data.has("AccessToken") && data.has("User") && data.has("OrderInfo")) {
                        JSONObject object = data.optJSONObject("User");

                        if (object.has("UserId")) {
                            ConfigUtil.userID = object.optInt("UserId") + "";
                        }

                        User user = new User(object.optString("UserName"), object.optString("TrueName"),
                                object.optInt("RoleId"), object.optInt("KindergartenId"),
                                object.optString("AvatarImg"), object.optString("KindergartenName"),
                                object.optString("NickName"), object.optString("UserPhone"),
                                object.optString("Sex"), object.optString("BirthDay"),data.optString("AccessToken"),
                                object.optInt("UserId"),object.optString("ParentName"), object.optInt("OrgType"));

                        user.setSubKindCount(object.optInt("SubKindCount"));
                        user.setSubOrgCount(object.optInt("SubOrgCount"));
                        user.setOrgType(object.optInt("OrgType"));
                        user.setLoginName(object.optString("LoginName"));
                        user.setRoleName(object.optString("RoleName"));
                        if (user.getRoleId() == 16 ) {
                            user.setClassName( object.optString("ClassName"));
                            user.setClassId(object.optInt("ClassId"));
                        }
                        user.setPwd(userpwd);
                        user.setIsNeedBind(object.optBoolean("IsNeedBind"));
                        user.setCrystalCount(object.optInt("CrystalCount"));
                        user.setUserCenterKey(object.optString("UserCenterKey"));
                        user.setDuty(object.optString("Duty"));
                        user.setAccessToken(data.optString("AccessToken"));

                        JSONObject orderObject = data.optJSONObject("OrderInfo");
                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.setOrderId(orderObject.optInt("orderId"));
                        orderInfo.setOrderStatus(orderObject.optString("orderStatus"));
                        orderInfo.setHasAgreement(orderObject.optBoolean("hasAgreement"));
                        orderInfo.setChargeItemName(orderObject.optString("chargeItemName"));

                        Agreement agreement = new Agreement();
                        JSONObject agreeObject = orderObject.optJSONObject("Agreement");
                        agreement.setAgreementId(agreeObject.optInt("AgreementId"));
                        agreement.setSubstance(agreeObject.optString("Substance"));
                        agreement.setTitle(agreeObject.optString("Title"));

                        List<Files> list = new ArrayList<Files>();
                        JSONArray filesArray = agreeObject.optJSONArray("Files");
                        for (int j = 0; j < filesArray.length(); j++) {
                            Files files = new Files();
                            JSONObject filesObject = filesArray.optJSONObject(j);
                            files.setFileName(filesObject.optString("FileName"));
                            files.setFilePath(filesObject.optString("FilePath"));
                            list.add(files);
                        }
                        agreement.setFiles(list);
                        orderInfo.setAgreement(agreement);
                        orderInfo.setMsg(msg);
                        AppConfig config = AppConfig.getAppConfig(context);
                        config.setUser(user);
                        config.setOrderInfo(orderInfo);
                        saveToken(context,""+data.optString("AccessToken"));
                        context.saveObject(user, "userInfo");

                        if (orderObject.optString("orderStatus").equals("UnPay")) {
                            message.what = 285212673;
                        } else if (orderObject.optString("orderStatus").equals("NoOrde")) {
                            message.what = 285217041;
                        } else {
                            message.what = 269484032;
                        }
                    } else {
                        message.what = 269484033;
                    }

                } else if (json.has("Status") && json.optInt("Status") == 201 && json.has("Data")) {
                    JSONObject data = json.optJSONObject("Data");
                    if (data.has("AccessToken") && data.has("User") && data.has("OrderInfo")) {
                        JSONObject object = data.optJSONObject("User");


                        if (object.has("UserId")) {
                            ConfigUtil.userID = object.optInt("UserId") + "";
                        }

                        User user = new User(object.optString("UserName"), object.optString("TrueName"),
                                object.optInt("RoleId"), object.optInt("KindergartenId"),
                                object.optString("AvatarImg"), object.optString("KindergartenName"),
                                object.optString("NickName"), object.optString("UserPhone"),
                                object.optString("Sex"), object.optString("BirthDay"),data.optString("AccessToken"),
                                object.optInt("UserId"),object.optString("ParentName"), object.optInt("OrgType"));
                        user.setSubKindCount(object.optInt("SubKindCount"));
                        user.setSubOrgCount(object.optInt("SubOrgCount"));
                        user.setOrgType(object.optInt("OrgType"));
                        user.setLoginName(object.optString("LoginName"));
                        user.setRoleName(object.optString("RoleName"));
                        if (user.getRoleId() == 16 ) {
                            user.setClassName( object.optString("ClassName"));
                            user.setClassId(object.optInt("ClassId"));
                        }
                        user.setPwd(userpwd);
                        user.setIsNeedBind(object.optBoolean("IsNeedBind"));
                        user.setCrystalCount(object.optInt("CrystalCount"));
                        user.setUserCenterKey(object.optString("UserCenterKey"));
                        user.setDuty(object.optString("Duty"));
                        user.setAccessToken(data.optString("AccessToken"));
                        JSONObject orderObject = data.optJSONObject("OrderInfo");
                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.setOrderId(orderObject.optInt("orderId"));
                        orderInfo.setOrderStatus(orderObject.optString("orderStatus"));
                        orderInfo.setHasAgreement(orderObject.optBoolean("hasAgreement"));
                        orderInfo.setChargeItemName(orderObject.optString("chargeItemName"));

                        Agreement agreement = new Agreement();
                        JSONObject agreeObject = orderObject.optJSONObject("Agreement");
                        agreement.setAgreementId(agreeObject.optInt("AgreementId"));
                        agreement.setSubstance(agreeObject.optString("Substance"));
                        agreement.setTitle(agreeObject.optString("Title"));

                        List<Files> list = new ArrayList<Files>();
                        JSONArray filesArray = agreeObject.optJSONArray("Files");
                        for (int j = 0; j < filesArray.length(); j++) {
                            Files files = new Files();
                            JSONObject filesObject = filesArray.optJSONObject(j);
                            files.setFileName(filesObject.optString("FileName"));
                            files.setFilePath(filesObject.optString("FilePath"));
                            list.add(files);
                        }
                        agreement.setFiles(list);
                        orderInfo.setAgreement(agreement);
                        orderInfo.setMsg(msg);
                        AppConfig config = AppConfig.getAppConfig(context);
                        config.setUser(user);
                        config.setOrderInfo(orderInfo);
                        saveToken(context,""+data.optString("AccessToken"));
                        context.saveObject(user, "userInfo");

                        if (orderObject.optString("orderStatus").equals("UnPay")) {
                            message.what = 285212673;
                        } else if (orderObject.optString("orderStatus").equals("NoOrde")) {
                            message.what = 285217041;
                        } else {
                            message.what = 269510246;
                        }
                    } else {
                        message.what = 269484033;

                    }

                } else if (json.has("Status") && json.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = json.optString("Message");
                } else if (json.has("Status") && json.optInt("Status") == 400) {

                    message.what = 269484033;
                    message.obj = json.optString("Message");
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



    public static void LoginInMobile(final AppContext context, final String useridstr, final String pcode, final int isEncrypt, final Handler handler) {
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.put("useridStr", DESUtil.encodeBase64(useridstr));
        params.put("userid", useridstr);
        params.put("pCode", DESUtil.encodeBase64(pcode));
        params.put("version", DESUtil.encodeBase64(Helper.GetVersionCode(context) + ""));
        params.put("appType", DESUtil.encodeBase64("1"));
        params.put("isEncrypt", isEncrypt);
        final Message message = handler.obtainMessage();
        if (!mHttpClient.post(URLs.LOGIN_HTTP, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                handler.sendEmptyMessage(269484033);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                String result = DESUtil.decodeBase64(s);
                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String msg = json.optString("Message");
                message.obj = msg;
                if (json.has("Status") && json.optInt("Status") == 200 && json.has("Data")) {
                    JSONObject data = json.optJSONObject("Data");
                    if (data.has("AccessToken") && data.has("User") && data.has("OrderInfo")) {
                        JSONObject object = data.optJSONObject("User");

                        User user = new User(object.optString("UserName"), object.optString("TrueName"),
                                object.optInt("RoleId"), object.optInt("KindergartenId"),
                                object.optString("AvatarImg"), object.optString("KindergartenName"),
                                object.optString("NickName"), object.optString("UserPhone"),
                                object.optString("Sex"), object.optString("BirthDay"),data.optString("AccessToken"),
                                object.optInt("UserId"),object.optString("ParentName"), object.optInt("OrgType"));
                        user.setSubKindCount(object.optInt("SubKindCount"));
                        user.setSubOrgCount(object.optInt("SubOrgCount"));
                        user.setOrgType(object.optInt("OrgType"));
                        user.setLoginName(object.optString("LoginName"));
                        user.setRoleName(object.optString("RoleName"));
                        if (user.getRoleId() == 16 ) {
                            user.setClassName( object.optString("ClassName"));
                            user.setClassId(object.optInt("ClassId"));
                        }
                        user.setIsNeedBind(object.optBoolean("IsNeedBind"));
                        user.setCrystalCount(object.optInt("CrystalCount"));
                        user.setUserCenterKey(object.optString("UserCenterKey"));
                        JSONObject orderObject = data.optJSONObject("OrderInfo");
                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.setOrderId(orderObject.optInt("orderId"));
                        orderInfo.setOrderStatus(orderObject.optString("orderStatus"));
                        orderInfo.setHasAgreement(orderObject.optBoolean("hasAgreement"));
                        orderInfo.setChargeItemName(orderObject.optString("chargeItemName"));

                        Agreement agreement = new Agreement();
                        JSONObject agreeObject = orderObject.optJSONObject("Agreement");
                        agreement.setAgreementId(agreeObject.optInt("AgreementId"));
                        agreement.setSubstance(agreeObject.optString("Substance"));
                        agreement.setTitle(agreeObject.optString("Title"));

                        List<Files> list = new ArrayList<Files>();
                        JSONArray filesArray = agreeObject.optJSONArray("Files");
                        for (int j = 0; j < filesArray.length(); j++) {
                            Files files = new Files();
                            JSONObject filesObject = filesArray.optJSONObject(j);
                            files.setFileName(filesObject.optString("FileName"));
                            files.setFilePath(filesObject.optString("FilePath"));
                            list.add(files);
                        }
                        agreement.setFiles(list);
                        orderInfo.setAgreement(agreement);
                        orderInfo.setMsg(msg);
                        saveToken(context,user.getAccessToken());

                        AppConfig config = AppConfig.getAppConfig(context);
                        config.setUser(user);
                        config.setOrderInfo(orderInfo);
                        if (orderObject.optString("orderStatus").equals("UnPay")) {
                            message.what = 285212673;
                        } else if (orderObject.optString("orderStatus").equals("NoOrde")) {
                            message.what = 285217041;
                        } else {
                            message.what = 269484032;

                        }
                    } else {
                        message.what = 269484033;
                    }

                } else if (json.has("Status") && json.optInt("Status") == 403) {
                    message.what = 269553936;
                    message.obj = json.optString("Message");
                } else if (json.has("Status") && json.optInt("Status") == 400) {
                    message.what = 269484033;
                    message.obj = json.optString("Message");
                } else if (json.has("Status") && json.optInt("Status") == 405) {
                    message.what = 1611731216;

                    message.obj = json.optString("Message");
                } else if (json.has("Status") && json.optInt("Status") == 406) {
                    message.what = 1628508432;
                    message.obj = json.toString();
                } else if (json.has("Status") && json.optInt("Status") == 407) {
                    message.what = 1712394512;
                    SharedPreferencesUtil.saveBoolean(AppContext.appContext, SPKey.PSWCHANGE,true);
                    JSONObject data = json.optJSONObject("Data");
                    if (data.has("AccessToken") && data.has("User") && data.has("OrderInfo")) {
                        JSONObject object = data.optJSONObject("User");

                        User user = new User(object.optString("UserName"), object.optString("TrueName"),
                                object.optInt("RoleId"), object.optInt("KindergartenId"),
                                object.optString("AvatarImg"), object.optString("KindergartenName"),
                                object.optString("NickName"), object.optString("UserPhone"),
                                object.optString("Sex"), object.optString("BirthDay"),data.optString("AccessToken"),
                                object.optInt("UserId"),object.optString("ParentName"), object.optInt("OrgType"));
                        user.setSubKindCount(object.optInt("SubKindCount"));
                        user.setSubOrgCount(object.optInt("SubOrgCount"));
                        user.setOrgType(object.optInt("OrgType"));
                        user.setLoginName(object.optString("LoginName"));
                        user.setRoleName(object.optString("RoleName"));
                        if (user.getRoleId() == 16 ) {
                            user.setClassName( object.optString("ClassName"));
                            user.setClassId(object.optInt("ClassId"));
                        }
                        user.setIsNeedBind(object.optBoolean("IsNeedBind"));
                        user.setCrystalCount(object.optInt("CrystalCount"));
                        user.setUserCenterKey(object.optString("UserCenterKey"));
                        JSONObject orderObject = data.optJSONObject("OrderInfo");
                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.setOrderId(orderObject.optInt("orderId"));
                        orderInfo.setOrderStatus(orderObject.optString("orderStatus"));
                        orderInfo.setHasAgreement(orderObject.optBoolean("hasAgreement"));
                        orderInfo.setChargeItemName(orderObject.optString("chargeItemName"));

                        Agreement agreement = new Agreement();
                        JSONObject agreeObject = orderObject.optJSONObject("Agreement");
                        agreement.setAgreementId(agreeObject.optInt("AgreementId"));
                        agreement.setSubstance(agreeObject.optString("Substance"));
                        agreement.setTitle(agreeObject.optString("Title"));

                        List<Files> list = new ArrayList<Files>();
                        JSONArray filesArray = agreeObject.optJSONArray("Files");
                        for (int j = 0; j < filesArray.length(); j++) {
                            Files files = new Files();
                            JSONObject filesObject = filesArray.optJSONObject(j);
                            files.setFileName(filesObject.optString("FileName"));
                            files.setFilePath(filesObject.optString("FilePath"));
                            list.add(files);
                        }
                        agreement.setFiles(list);
                        orderInfo.setAgreement(agreement);
                        orderInfo.setMsg(msg);
                        saveToken(context,user.getAccessToken());
                        AppConfig config = AppConfig.getAppConfig(context);
                        config.setUser(user);
                        config.setOrderInfo(orderInfo);
                        if (orderObject.optString("orderStatus").equals("UnPay")) {
                            message.what = 285212673;
                        } else if (orderObject.optString("orderStatus").equals("NoOrde")) {
                            message.what = 285217041;
                        }
                    } else {
                        message.what = 269484033;
                    }
                } else if (json.has("Status") && json.optInt("Status") == 408) {
                    message.what = 1717637392;
                    message.obj = json.toString();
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


}
