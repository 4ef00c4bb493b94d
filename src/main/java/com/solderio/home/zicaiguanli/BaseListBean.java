/*
 * Turns JSON responses with the envelope shown below into beans through Gson. Most helpers parse
 * the text with org.json, pick out the data member or a member named by the caller, and pass that
 * member's JSON text to Gson with the target class. Parse errors are printed or logged rather than
 * thrown, so callers get null, an empty string, false, 0 or an empty list instead. In the two list
 * helpers, though, a failure inside Gson itself is not caught.
 */
package com.solderio.home.zicaiguanli;

import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 * "ret": 0,
 * "msg": "string",
 * "data": null,
 * "msg_en": "string"
 * }
 */


public class BaseListBean {
    /**
     * These fields match the envelope keys ret, msg and msg_en, so Gson fills them by name; the
     * static helpers never read or write them.
     */
    private int ret;
    private String msg;
    private String msg_en;

    /**
     * @param msg 需要解析的json数据
     * @param cls 目标实体类  泛型效验
     * @param <T> 返回值
     */
    public static <T>T getListBean(String msg,Class<T> cls) {
        JSONObject data = null;
        try {
            JSONObject json = new JSONObject(msg);
            data = json.optJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        T t=null;
        try {
           // If msg is not valid JSON, or data is missing or not an object, data stays null.
           // data+"" is then the text "null", which Gson turns into a null result. An object is
           // turned back into its JSON text by the same concatenation.
           t= gson.fromJson(data+"", cls);
        } catch (Exception e) {
            Log.i("JsonUtil", "解析json数据时出现异常\n" +
                    "json = " +msg, e);
        }
        return t;
    }


    public static <T> List<T> getListdataHasListBean(String msg, Class<T[]> cls) {

        JSONArray bean =  new JSONArray();
        try {
            JSONObject json = new JSONObject(msg);
            bean = json.optJSONArray("data");
            if (bean == null) bean = new JSONArray();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        List<T> list = null;
        // bean starts empty and is reset to an empty array when data is missing or not an array,
        // so Gson gets at least [] and the result is an empty list, not null. Arrays.asList
        // returns a fixed-size list, so calling add or remove on it throws
        // UnsupportedOperationException.
        list = Arrays.asList(gson.fromJson(bean.toString(), cls));
        return list;
    }


    public static <T>T getJsobjectHasBean(String str,String msg,Class<T> cls) {
        JSONObject data = null;
        try {
            // msg+"" turns a null msg into the text "null". That text is not a JSON object, so
            // parsing fails, data stays null and the result is null, as in getListBean.
            JSONObject json = new JSONObject(msg+"");
            data = json.optJSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        T t=null;
        try {
            t= gson.fromJson(data+"", cls);
        } catch (Exception e) {
            Log.i("JsonUtil", "解析json数据时出现异常\n" +
                    "json = " +msg, e);
        }
        return t;
    }
    public static String getJsobjectHasString(String str,String msg) {
        JSONObject data = null;
        String s = null;
        try {
            JSONObject json = new JSONObject(msg);
            data = json.optJSONObject(str);
            // Returns null when the named member is missing or is not an object, for example when
            // it holds an array or a string.
            s = data != null ? data.toString() : null;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return s;
    }



    public static <T>T getListBean(Message msg,Class<T> cls) {
        JSONObject data = null;
        try {
            // Reads the JSON text from msg.obj by concatenation. A null obj becomes "null", which
            // fails to parse and leads to a null result.
            JSONObject json = new JSONObject(msg.obj+"");
            data = json.optJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        T t=null;
        try {
            t= gson.fromJson(data+"", cls);
        } catch (Exception e) {
            Log.i("JsonUtil", "解析json数据时出现异常\n" +
                    "json = " +msg.obj, e);
        }
        return t;
    }
    public static String getMsg(String msg){
        String result="";
        try {
            JSONObject json = new JSONObject(msg);
            result=json.optString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }
    public static boolean getHasRecord(String msg){
        boolean flag = false;
        try {
            JSONObject json = new JSONObject(msg);
            json = json.optJSONObject("data");
            flag = json != null && json.optBoolean("HasRecord");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static int TotalCount(String msg){
        int flag = 0;
        try {
            JSONObject json = new JSONObject(msg);
            json = json.optJSONObject("data");
            // Gives 0 for bad JSON, a missing data object or a missing TotalCount, so a 0 cannot
            // tell an empty result from a failure.
            flag = json != null ? json.optInt("TotalCount") : 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return flag;
    }
    public static <T> List<T> getListItemBean(String msg, Class<T[]> cls) {
        JSONObject bean = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            JSONObject json = new JSONObject(msg);
             bean = json.optJSONObject("data");
             // Expects the items one level deeper than getListdataHasListBean does. For example,
             // {"data":{"Data":[...],"TotalCount":5}} yields the list here, while TotalCount reads
             // 5 from the same text.
             array = bean != null ? bean.optJSONArray("Data") : null;
             if (array == null) array = new JSONArray();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Gson gson = new Gson();
        List<T> list = null;
        list = Arrays.asList(gson.fromJson(array.toString(), cls));
        return list;
    }
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg_en() {
        return msg_en;
    }

    public void setMsg_en(String msg_en) {
        this.msg_en = msg_en;
    }


}
