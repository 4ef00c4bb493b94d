/*
 * Holds one final String constant, the key under which the location-authorization choice is
 * stored.
 */
package com.solderio.home.bean;

/**
 * 公共管理的常量类
 */
public class SharedPreferencesUtilKey {

    public static final String USERISAUTHORIZECOLLECT = "UserIsAuthorizeCollect";//用户是否同意授权位置

}
