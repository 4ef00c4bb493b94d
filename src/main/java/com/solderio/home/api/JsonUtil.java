/*
 * Thin wrappers around one shared Gson instance that log and return null on any exception instead
 * of throwing, so callers must check for null.
 */
package com.solderio.home.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

public class JsonUtil
{
	private static Gson GSON = new Gson();

	public static <T> T json2Bean(String json, Class<T> clazz)
	{
		T o = null;
		try
		{
			o = GSON.fromJson(json, clazz);
		} catch (Exception e)
		{
			Log.i("JsonUtil", "解析json数据时出现异常\njson = " + json, e);
		}
		return o;
	}

	public static <T> String javaBean2Json(T bean)
	{
		String json = null;
		try
		{
			json = GSON.toJson(bean);
		}catch(Exception e){
			Log.i("JsonUtil", "转换json出错 ");
		}
		return json;
	}
	/**
	 * Serializes the bean and then parses the result as a tree; a bean that serializes to a JSON
	 * array or string makes getAsJsonObject throw, which also yields null.
	 */
	public static <T> JsonObject javaBean2JsonObject(T bean)
	{
		String json;
		JsonObject jsonObject = null;
		try
		{
			json = GSON.toJson(bean);
			JsonParser parser = new JsonParser();
			jsonObject = parser.parse(json).getAsJsonObject();
		}catch(Exception e){
			Log.i("JsonUtil", "转换JsonObject出错 ");
		}
		return jsonObject;
	}


    /**
     * @param type new TypeToken<List<T>>().getType()
     */
	public static <T> T json2Collection(String json,Type type)
	{
		T o = null;
		try
		{
			o = GSON.fromJson(json,type);
		} catch (Exception e)
		{
			Log.i("JsonUtil", "解析json数据时出现异常\njson = " + json, e);
		}
		return o;
	}



}
