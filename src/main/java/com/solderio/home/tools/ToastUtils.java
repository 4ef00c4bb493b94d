package com.solderio.home.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.solderio.home.AppContext;

/**
 * 全局唯一的 Toast：新的提示替换正在显示的提示；可在任意线程调用（切到主线程显示）。
 */
public class ToastUtils {

	private static Toast mToast;
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void show(String text) {
		show(AppContext.appContext, text);
	}

	public static void show(Context context, int resId) {
		if (context == null) {
			context = AppContext.appContext;
		}
		if (context == null) {
			return;
		}
		show(context, context.getResources().getString(resId));
	}

	public static void show(final Context context, final String text) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			showNow(context, text);
		} else {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					showNow(context, text);
				}
			});
		}
	}

	private static void showNow(Context context, String text) {
		Context ctx = AppContext.appContext != null ? AppContext.appContext
				: (context == null ? null : context.getApplicationContext());
		if (ctx == null) {
			ctx = context;
		}
		if (ctx == null) {
			return;
		}
		if (mToast != null) {
			mToast.cancel();
		}
		mToast = Toast.makeText(ctx, text, Toast.LENGTH_SHORT);
		mToast.show();
	}

	/**
	 * 关闭正在显示的提示
	 */
	public static void closeToast() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			if (mToast != null) {
				mToast.cancel();
				mToast = null;
			}
		} else {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					closeToast();
				}
			});
		}
	}
}
