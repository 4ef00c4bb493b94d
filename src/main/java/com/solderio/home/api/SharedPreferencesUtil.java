package com.solderio.home.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences instance is cached for the whole process for the "config" file. Whichever
 * method using that file runs first creates it, and their Context arguments after that are ignored.
 */
public class SharedPreferencesUtil {
    /**
     * Once set, it is never replaced. The four-argument saveString and getString do not use it;
     * they open the file named by their config argument on each call.
     */
    private static SharedPreferences sharedPreferences;
    private static final String CONFIG = "config";//偏好设置配置文件的名称

    /**
     * 保存boolean类型的值
     */
    public static void saveBoolean(Context context, String key, boolean value){
        if(sharedPreferences == null){
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        // commit() writes to disk synchronously before returning; its boolean result is ignored.
        sharedPreferences.edit().putBoolean(key, value).commit(); //commit 保存到SharedPreferences中
    }

    /**
     * 获取boolean类型的值
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue){
        if(sharedPreferences == null){
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * 保存String类型的值
     */
    public static void saveString(Context context, String key, String value){
        if(sharedPreferences == null){
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putString(key, value).commit();
    }
    /**
     * 保存String类型的值
     */
    public static void saveString(Context context, String config, String key, String value){
        SharedPreferences preferences = context.getSharedPreferences(config, Context.MODE_PRIVATE);
        preferences.edit().putString(key, value).commit();
    }

    /**
     * 获取String类型的值
     */
    public static String getString(Context context, String key, String defaultValue){
        if(sharedPreferences == null){
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * 获取String类型的值
     */
    public static String getString(Context context, String config, String key, String defaultValue){
        SharedPreferences preferences = context.getSharedPreferences(config, Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }

    /**
     * 保存INT类型的值
     */
    public static void saveInt(Context context, String key, int value){
        if(sharedPreferences == null){
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putInt(key, value).commit();
    }

    /**
     * 获取INT类型的值
     */
    public static int getInt(Context context, String key, int defaultValue){
        if(sharedPreferences == null){
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getInt(key, defaultValue);
    }
}
