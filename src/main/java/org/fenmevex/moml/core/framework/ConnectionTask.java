package org.fenmevex.moml.core.framework;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * Fetches one resource of the application from its server (the app's base URL plus the path) and
 * stores it under the local folder of its kind: TYPE_VERSION files go to the version folder, all
 * others to the resource folder. It runs as a thread (start) or in the caller's thread
 * (runSync). The outcome goes to the handler as a message: what = the request type, arg1 = 1 on
 * success and 0 on failure, obj = the path.
 */
public class ConnectionTask extends Thread {
	public static final int TYPE_VERSION = 1;
	public static final int TYPE_RESOURCE = 2;

	private static final int TIMEOUT = 15000;

	private final MOMLContext context;
	private int type;
	private String path;
	private Handler handler;

	public ConnectionTask(MOMLContext context) {
		this.context = context;
	}

	public ConnectionTask(MOMLContext context, int type, String path, Handler handler) {
		this.context = context;
		setRequest(type, path, handler);
	}

	public void setRequest(int type, String path, Handler handler) {
		this.type = type;
		this.path = path;
		this.handler = handler;
	}

	@Override
	public void run() {
		runSync();
	}

	/**
	 * Downloads now and reports; true when the file was stored.
	 */
	public boolean runSync() {
		boolean ok = download();
		if (handler != null) {
			Message msg = handler.obtainMessage(type, ok ? 1 : 0, 0, path);
			handler.sendMessage(msg);
		}
		return ok;
	}

	private String localPathOf(String relative) {
		String dir = type == TYPE_VERSION
				? context.getResFileManager().getResVersionInfo().getVersionDir()
				: context.getResFileManager().getResVersionInfo().getResourceDir();
		return MOMLMisc.concatPath(dir, relative);
	}

	private boolean download() {
		if (path == null || path.length() == 0 || context == null) return false;
		HttpURLConnection conn = null;
		InputStream in = null;
		FileOutputStream out = null;
		File tmp = null;
		try {
			String base = context.getApplicationInfo().getBaseUrl();
			String url = path.startsWith("http://") || path.startsWith("https://") ? path : MOMLMisc.concatPath(base, path);
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return false;

			File target = new File(localPathOf(path));
			File dir = target.getParentFile();
			if (dir != null && !dir.exists()) dir.mkdirs();
			// Written beside the target first, so a broken download never replaces a good file.
			tmp = new File(target.getAbsolutePath() + ".part");
			in = conn.getInputStream();
			out = new FileOutputStream(tmp);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
			out.close();
			out = null;
			if (target.exists()) target.delete();
			return tmp.renameTo(target);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (in != null) in.close();
			} catch (Exception e) {
			}
			try {
				if (out != null) out.close();
			} catch (Exception e) {
			}
			if (tmp != null && tmp.exists()) tmp.delete();
			if (conn != null) conn.disconnect();
		}
	}
}
