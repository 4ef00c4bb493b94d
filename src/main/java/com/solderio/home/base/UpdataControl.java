/*
 * Six public static mutable boolean switches, each starting as true, that any code can read or
 * change at run time.
 */
package com.solderio.home.base;

public class UpdataControl {
	
	/** 西馆统计 */
	public static boolean  XIGUANTONGJI=true;
	/** 资材管理 */
	public static boolean  ZICAIGUANLI=true;
	/** 西馆教师 */
	public static boolean  XIGUANJIAOSHI=true;
	/** 日志开关 */
	public static boolean  RIZHIKAIGUAN=true;
	/** 时光轨迹DIY */
	public static boolean  SHIGUANGGUIJIDIY=true;
	
	/** 账号注销 */
	public static boolean  ZHANGHAOZHUXIAO=true;
}
