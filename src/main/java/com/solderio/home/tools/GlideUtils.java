package com.solderio.home.tools;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.solderio.home.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Glide 加载图片的统一入口
 */
public class GlideUtils {

	private static final String TAG = "GlideUtils";
	private static GlideUtils instance;

	private GlideUtils() {
	}

	public static synchronized GlideUtils getInstance() {
		if (instance == null) {
			instance = new GlideUtils();
		}
		return instance;
	}

	/**
	 * 加载图片，加载中和失败时显示 placeholder
	 */
	public void glideLoad(Context context, String url, ImageView imageView, int placeholder) {
		Glide.with(context).load(url)
				.apply(new RequestOptions().placeholder(placeholder).error(placeholder))
				.into(imageView);
	}

	/**
	 * 加载图片，使用默认的加载中/失败图
	 */
	public void glideLoadDefult(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url)
				.apply(new RequestOptions().placeholder(R.drawable.on_ling).error(R.drawable.fail_listpic))
				.into(imageView);
	}

	/**
	 * 加载人脸照片，加载中和失败时显示人脸默认图
	 */
	public void glideLoadRenLianDefult(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url)
				.apply(new RequestOptions().placeholder(R.drawable.renlianmorentu).error(R.drawable.renlianmorentu))
				.into(imageView);
	}

	/**
	 * 加载图片，可指定加载中图、失败图和磁盘缓存方式
	 */
	public void glideLoadAll(Context context, ImageView imageView, String url, int placeholder, int error,
			DiskCacheStrategy strategy) {
		Glide.with(context).load(url)
				.apply(new RequestOptions().placeholder(placeholder).error(error).diskCacheStrategy(strategy))
				.into(imageView);
	}

	/**
	 * 淡入方式加载图片
	 */
	public void glideLoadCrossFade(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url)
				.apply(new RequestOptions().placeholder(R.drawable.on_ling).error(R.drawable.fail_listpic))
				.transition(DrawableTransitionOptions.withCrossFade())
				.into(imageView);
	}

	/**
	 * 加载 GIF 资源
	 */
	public void glideLoadGif(Context context, int resId, ImageView imageView, int placeholder) {
		Glide.with(context).asGif().load(resId)
				.apply(new RequestOptions().placeholder(placeholder).error(placeholder))
				.into(imageView);
	}

	/**
	 * 取消控件上的加载并清空图片
	 */
	public void clearImageView(Context context, ImageView imageView) {
		Glide.with(context).clear(imageView);
	}

	/**
	 * 在后台下载图片并保存为 path（先写临时文件，成功后替换）
	 */
	public void dowonFile(Context context, final String url, final String path) {
		if (StringUtils.isBlank(url) || StringUtils.isBlank(path)) {
			return;
		}
		final Context appContext = context.getApplicationContext();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					File source = Glide.with(appContext).asFile().load(url).submit().get();
					File target = new File(path);
					File parent = target.getParentFile();
					if (parent != null && !parent.exists()) {
						parent.mkdirs();
					}
					File temp = new File(path + ".tmp");
					copy(source, temp);
					if (target.exists()) {
						target.delete();
					}
					if (!temp.renameTo(target)) {
						copy(temp, target);
						temp.delete();
					}
				} catch (Exception e) {
					Log.e(TAG, "download " + url + " failed: " + e);
				}
			}
		}).start();
	}

	private static void copy(File from, File to) throws java.io.IOException {
		InputStream in = new FileInputStream(from);
		OutputStream out = null;
		try {
			out = new FileOutputStream(to);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
			if (out != null) {
				out.close();
			}
		}
	}
}
