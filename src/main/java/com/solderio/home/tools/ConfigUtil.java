/*
 * Stores and reads settings in the private "Options" SharedPreferences file through the static
 * context, which must be assigned before any call or getConfigFile throws. User-scoped keys are
 * the plain key with userID put in front, and getMenuPermission searches the menu list held by
 * AppConfig.
 */
package com.solderio.home.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.bean.MenuPermission;

import java.util.List;

public class ConfigUtil {
    public static Context context;
    public static String userID = "0";

    // 1获取xml文件
    public static SharedPreferences getConfigFile() {
        if (context != null) {
            return context.getSharedPreferences("Options", Context.MODE_PRIVATE);
        } else {
            throw new IllegalArgumentException("");
        }
    }

    // 2存储
    public static void saveKey(String key, Object value) {
        save(key, value);
    }

    public static void saveUserKey(String key, Object value) {
        // An empty userID falls back to the "0" prefix, the same as the default userID.
        if (TextUtils.isEmpty(userID)) {
            save("0" + key, value);
            return;
        }
        save(userID + key, value);
    }

    /**
     * Only Boolean, String and Integer values are stored; any other type, including null, throws
     * IllegalArgumentException, and apply writes in the background.
     */
    private static void save(String key, Object value) {
        SharedPreferences.Editor editor = getConfigFile().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            throw new IllegalArgumentException("");
        }
        editor.apply();
    }

    // 3获取
    public static String obtainKey(String key) {
        // Returns "" for a missing key.
        return getConfigFile().getString(key, "");
    }

    public static String obtainUserKey(String key) {
        return getConfigFile().getString(userID + key, "");
    }

    /**
     * 通过功能Id去查找权限里边对应的功能
     * 若是查不出权限对应的菜单，就返回一个新的空的对象
     *
     * @param constId 权限功能Id
     * @return 对应的功能权限
     */
    public static MenuPermission getMenuPermission(int constId) {

        // Returns the first entry with a matching constId; a null list or no match gives a new
        // empty MenuPermission, so the result is never null.
        List<MenuPermission> permissionList = AppConfig.getAppConfig(context).getMenuPermissionList();

        if (null == permissionList) {
            return new MenuPermission();
        }

        for (MenuPermission permission : permissionList) {
            if (permission.getConstId() == constId) {
                return permission;
            }
        }

        return new MenuPermission();
    }

    /**
     * 目前固定返回false
     */
    public static boolean isNeedSystemResConfig() {
        return false;
    }
}
