package com.solderio.home;

import android.content.Context;
import android.os.Environment;

import com.solderio.home.bean.Menu;
import com.solderio.home.bean.MenuPermission;
import com.solderio.home.bean.OrderInfo;
import com.solderio.home.bean.User;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序配置类：保存登录用户、订单信息和菜单权限，以及各菜单的显示名称。
 * The user and the order info are written through AppContext.saveObject ("userInfo", "orderInfo"),
 * so a restarted AppContext reads them back; the menu names are replaced by bean.Menu when the
 * server sends its own names.
 */
public class AppConfig {

	/** 登录用户保存的对象名（ApiClient 登录成功后也以此名保存） */
	public static final String KEY_USER = "userInfo";
	/** 订单信息保存的对象名 */
	public static final String KEY_ORDER_INFO = "orderInfo";
	/** 菜单权限保存的对象名 */
	public static final String KEY_MENU_PERMISSION = "menuPermission";

	/** 默认录音保存目录（以分隔符结尾） */
	public static final String DEFAULT_SAVE_AUDIO_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + ".07baby" + File.separator + "audio" + File.separator;

	// 菜单名称：默认名称，服务器下发后由 Menu.setMenuName 按 menuId 改写
	public static String MENU_NOTICE = Menu.TYPE.NOTICE.getName();
	public static String MENU_BBS = Menu.TYPE.BBS.getName();
	public static String MENU_PHOTO = Menu.TYPE.PHOTO.getName();
	public static String MENU_COOK = Menu.TYPE.COOK.getName();
	public static String MENU_BABYNURSERY = Menu.TYPE.BABYNURSERY.getName();
	public static String MENU_BABYHOME = Menu.TYPE.BABYHOME.getName();
	public static String MENU_BABYTREASURE = Menu.TYPE.BABYTREASURE.getName();
	public static String MENU_RESOURCESSHOW = Menu.TYPE.RESOURCESSHOW.getName();
	public static String MENU_PATERNITY_EXPLORATION = Menu.TYPE.PATERNITY_EXPLORATION.getName();
	public static String MENU_HABIT = Menu.TYPE.HABIT.getName();
	public static String MENU_ATTENDANCE = Menu.TYPE.ATTENDANCE.getName();
	public static String MENU_TIWEN = Menu.TYPE.TIWEN.getName();

	private static AppConfig appConfig;

	private AppContext mContext;
	private User user;
	private OrderInfo orderInfo;
	private List<MenuPermission> menuPermissionList;

	private AppConfig(AppContext context) {
		this.mContext = context;
	}

	public static AppConfig getAppConfig(Context context) {
		AppContext app = null;
		if (context instanceof AppContext) {
			app = (AppContext) context;
		} else if (context != null && context.getApplicationContext() instanceof AppContext) {
			app = (AppContext) context.getApplicationContext();
		} else {
			app = AppContext.appContext;
		}
		// 新的 Application 实例（应用重启）使用新的配置，内容从保存的对象读回
		if (appConfig == null || (app != null && appConfig.mContext != app)) {
			appConfig = new AppConfig(app);
		}
		return appConfig;
	}

	private Serializable read(String key) {
		return mContext == null ? null : mContext.readObject(key);
	}

	private void save(Serializable obj, String key) {
		if (mContext != null) {
			mContext.saveObject(obj, key);
		}
	}

	/**
	 * 当前登录用户；未登录时为一个空的用户（userId 为 0）
	 */
	public User getUser() {
		if (user == null) {
			Serializable saved = read(KEY_USER);
			if (saved instanceof User) {
				user = (User) saved;
			}
		}
		if (user == null) {
			return new User();
		}
		return user;
	}

	public void setUser(User user) {
		this.user = user;
		if (user != null) {
			save(user, KEY_USER);
		}
	}

	/**
	 * 登录时服务器返回的订单信息；没有时为一个空的订单信息
	 */
	public OrderInfo getOrderInfo() {
		if (orderInfo == null) {
			Serializable saved = read(KEY_ORDER_INFO);
			if (saved instanceof OrderInfo) {
				orderInfo = (OrderInfo) saved;
			}
		}
		if (orderInfo == null) {
			return new OrderInfo();
		}
		return orderInfo;
	}

	public void setOrderInfo(OrderInfo orderInfo) {
		this.orderInfo = orderInfo;
		if (orderInfo != null) {
			save(orderInfo, KEY_ORDER_INFO);
		}
	}

	/**
	 * 菜单权限列表；没有取到时为 null
	 */
	@SuppressWarnings("unchecked")
	public List<MenuPermission> getMenuPermissionList() {
		if (menuPermissionList == null) {
			Serializable saved = read(KEY_MENU_PERMISSION);
			if (saved instanceof ArrayList) {
				menuPermissionList = (List<MenuPermission>) saved;
			}
		}
		return menuPermissionList;
	}

	public void setMenuPermissionList(List<MenuPermission> menuPermissionList) {
		this.menuPermissionList = menuPermissionList;
		if (menuPermissionList != null) {
			save(new ArrayList<MenuPermission>(menuPermissionList), KEY_MENU_PERMISSION);
		}
	}
}
