package com.solderio.home;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.User;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.ToastUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * 全局应用程序类：用于保存和调用全局应用配置及访问网络数据
 * The Application of the manifest. It keeps the static appContext, starts the image loader, the
 * HTTP client and ConfigUtil at launch, and holds the saved properties (token, cookie, app id) and
 * the object cache (the logged-in user under "userInfo", list and detail caches under their keys).
 */
public class AppContext extends Application {

	private static final String TAG = "AppContext";

	/** 微信开放平台的 AppId */
	public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

	/** 保存属性（token、cookie、客户端唯一标识）的偏好文件 */
	private static final String PROPERTIES_FILE = "app_properties";
	/** 客户端唯一标识的属性名 */
	private static final String APP_UNIQUEID = "APP_UNIQUEID";
	/** saveObject 写入的缓存目录 */
	private static final String OBJECT_CACHE_DIR = "objcache";

	public static AppContext appContext;

	/** 微信 API，隐私协议同意后（setSDKinit）创建，WXEntryActivity 和 WXPayEntryActivity 用它处理回调 */
	public static IWXAPI iwxapi;

	private boolean sdkInited = false;

	private DisplayImageOptions imageOptions;
	private DisplayImageOptions avatarOptions;
	private DisplayImageOptions attendanceOptions;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this;
		// ConfigUtil 的偏好文件依赖此 context
		ConfigUtil.context = this;
		// 共享的异步/同步 HTTP 客户端（带持久 cookie），联网检查用应用 context
		new HttpClientUtil(this);
		initImageLoader(this);

		// 上次登录保存的用户：恢复 ConfigUtil 的用户 id
		User user = AppConfig.getAppConfig(this).getUser();
		if (user != null && user.getUserId() != 0) {
			ConfigUtil.userID = String.valueOf(user.getUserId());
		}

		// 已同意过隐私协议的，启动时直接初始化第三方 SDK
		if (SharedPreferencesUtil.getBoolean(this, SPKey.ISTONGYIXIEYI, false)
				|| SharedPreferencesUtil.getBoolean(this, SPKey.ISCHECKYIXIEYI, false)) {
			setSDKinit();
		}
	}

	/** 初始化 Universal-Image-Loader */
	private static void initImageLoader(Context context) {
		if (ImageLoader.getInstance().isInited()) {
			return;
		}
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 第三方 SDK 初始化，须在用户同意隐私协议之后调用（登录前调用一次）。重复调用不会重复注册。
	 */
	public void setSDKinit() {
		if (sdkInited && iwxapi != null) {
			return;
		}
		iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
		iwxapi.registerApp(WX_APP_ID);
		sdkInited = true;
	}

	/**
	 * 图片显示配置
	 *
	 * @param type 0 普通图片，1 头像，2 考勤图片
	 */
	public DisplayImageOptions getOptions(int type) {
		switch (type) {
		case 1:
			if (avatarOptions == null) {
				avatarOptions = options(R.drawable.avatar_user, R.drawable.avatar_user, null);
			}
			return avatarOptions;
		case 2:
			if (attendanceOptions == null) {
				attendanceOptions = options(R.drawable.on_ling, R.drawable.fail_listpic, ImageScaleType.EXACTLY);
			}
			return attendanceOptions;
		default:
			if (imageOptions == null) {
				imageOptions = options(R.drawable.on_ling, R.drawable.fail_listpic, ImageScaleType.IN_SAMPLE_INT);
			}
			return imageOptions;
		}
	}

	private static DisplayImageOptions options(int loading, int fail, ImageScaleType scaleType) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.showImageOnLoading(loading)
				.showImageForEmptyUri(loading)
				.showImageOnFail(fail)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565);
		if (scaleType != null) {
			builder.imageScaleType(scaleType);
		}
		return builder.build();
	}

	/**
	 * 当前登录的用户（与 AppConfig.getUser() 相同，重启后从保存的 "userInfo" 读回）
	 */
	public User getUser_2() {
		return AppConfig.getAppConfig(this).getUser();
	}

	/**
	 * 按格式串资源格式化，如 poster_name: "发布人：%s"
	 */
	public String formatStrng(int resId, String arg) {
		return String.format(getResources().getString(resId), arg);
	}

	/**
	 * 用系统中能打开该类型文件的应用打开本地附件
	 */
	public void openAttachFile(String path) {
		if (TextUtils.isEmpty(path)) {
			ToastUtils.show(this, "文件不存在");
			return;
		}
		File file = new File(path);
		if (!file.exists()) {
			ToastUtils.show(this, "文件不存在");
			return;
		}
		String mimeType = StringUtilsExt.getMimeType(file.getName().toLowerCase());
		if (TextUtils.isEmpty(mimeType)) {
			mimeType = "*/*";
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			uri = Uri.fromFile(file);
		}
		intent.setDataAndType(uri, mimeType);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtils.show(this, "没有可以打开该文件的应用");
		}
	}

	/**
	 * 附件下载保存目录，以 "/" 结尾
	 */
	public String getSaveAttachPath() {
		File dir = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			dir = getExternalFilesDir("attach");
		}
		if (dir == null) {
			dir = new File(getFilesDir(), "attach");
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		String path = dir.getAbsolutePath();
		return path.endsWith(File.separator) ? path : path + File.separator;
	}

	/**
	 * 客户端唯一标识：首次调用时生成并保存
	 */
	public String getAppId() {
		String uniqueID = getProperty(APP_UNIQUEID);
		if (TextUtils.isEmpty(uniqueID)) {
			uniqueID = UUID.randomUUID().toString();
			setProperty(APP_UNIQUEID, uniqueID);
		}
		return uniqueID;
	}

	/**
	 * 本应用的包信息（版本名、版本号）
	 */
	public PackageInfo getPackageInfo() {
		PackageInfo info = null;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (info == null) {
			info = new PackageInfo();
			info.packageName = getPackageName();
			info.versionName = "";
		}
		return info;
	}

	private SharedPreferences getProperties() {
		return getSharedPreferences(PROPERTIES_FILE, Context.MODE_PRIVATE);
	}

	/**
	 * 读取保存的属性，没有时返回 null
	 */
	public String getProperty(String key) {
		return getProperties().getString(key, null);
	}

	/**
	 * 保存属性（立即写入）
	 */
	public void setProperty(String key, String value) {
		getProperties().edit().putString(key, value).commit();
	}

	private File getObjectFile(String key) {
		File dir = new File(getFilesDir(), OBJECT_CACHE_DIR);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, toFileName(key));
	}

	/** 缓存键可能是网址，不能直接作文件名 */
	private static String toFileName(String key) {
		if (key.length() <= 100 && key.matches("[A-Za-z0-9._\\-]+")) {
			return key;
		}
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(key.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return String.valueOf(key.hashCode());
		}
	}

	/**
	 * 保存对象（序列化到应用私有目录）
	 */
	public boolean saveObject(Serializable ser, String file) {
		if (ser == null || file == null) {
			return false;
		}
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(new FileOutputStream(getObjectFile(file)));
			oos.writeObject(ser);
			oos.flush();
			return true;
		} catch (Exception e) {
			Log.e(TAG, "saveObject " + file, e);
			return false;
		} finally {
			try {
				if (oos != null) oos.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 读取 saveObject 保存的对象，没有或无法读取时返回 null
	 */
	public Serializable readObject(String file) {
		if (file == null) {
			return null;
		}
		File data = getObjectFile(file);
		if (!data.exists()) {
			return null;
		}
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			fis = new FileInputStream(data);
			ois = new ObjectInputStream(fis);
			return (Serializable) ois.readObject();
		} catch (Exception e) {
			Log.e(TAG, "readObject " + file, e);
			// 反序列化失败的缓存文件删除
			data.delete();
			return null;
		} finally {
			try {
				if (ois != null) ois.close();
				else if (fis != null) fis.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 退出应用：结束所有 Activity
	 */
	public void exit(Context context) {
		AppManager.getAppManager().AppExit(context);
	}
}
