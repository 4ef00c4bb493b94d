package org.fenmevex.moml.framework.pub.object;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import org.fenmevex.moml.core.framework.ActivityEventManager;
import org.fenmevex.moml.core.framework.ApplicationHandler;
import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.ScriptRunner;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.core.MOMLContextManager;
import org.fenmevex.moml.framework.pub.core.MOMLView;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * Script object "application": the settings of the running MOML application, read from its
 * application file, and its running state.
 *
 * The application file is XML whose APPLICATION element (the root or a child of it) carries:
 * name, version, startUrl (the first document, relative to the file), resolution (design size
 * such as "480x800"), theme and themeUrl, updateInfoUrl, dataPath, orientationChangeEffect and
 * suppressError (error codes not to report, '|'-separated, or "all").
 */
public class MOMLApplication extends BaseObject {

	public static ObjectApiInfo objApiInfo;

	private String name = "";
	private String version = "";
	private String startUrl = "";
	private String baseUrl = "";
	private String relativePath = "";
	private String resolution = "";
	private String themeName = "";
	private String themeUrl = "";
	private String updateInfoUrl = "";
	private String dataPath;
	private String orientationChangeEffect = "";
	private String suppressErrorFilter = "";
	private boolean running;
	private boolean resumed;
	private final HashSet progressLocks = new HashSet();
	private View progressView;
	private ApplicationHandler handler;

	public MOMLApplication(MOMLContext context) {
		super(context);
	}

	@Override
	public String getDefaultName() {
		return "application";
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("application", "1.0.0", "1.0.0", "", MOMLApplication.class.getSuperclass());
			objApiInfo.registerProperty("name", "AppName", "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("version", null, "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("startUrl", null, "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("resolution", null, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("close", "closeApplication", 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("isRunning", null, 0, "1.0.0", "1.0.0", "");
		}
		return objApiInfo;
	}

	/**
	 * Reads the application file at url; missing attributes keep their defaults. Returns false when
	 * the file cannot be read.
	 */
	public boolean loadAppInfos(String url) {
		baseUrl = url;
		relativePath = MOMLMisc.getDirectoryPath(url);
		ScriptRunner runner = new ScriptRunner(getMomlContext(), null);
		ArrayList roots = runner.loadElements("", url);
		if (roots == null || roots.size() == 0) {
			getMomlContext().setError("xml.fileNotFound", "can't find application XML file", url, null);
			return false;
		}
		ElementNode app = findApplication((ElementNode) roots.get(0));
		if (app == null) app = (ElementNode) roots.get(0);
		name = attr(app, "name", name);
		version = attr(app, "version", version);
		startUrl = attr(app, "startUrl", startUrl);
		resolution = attr(app, "resolution", resolution);
		themeName = attr(app, "theme", themeName);
		themeUrl = attr(app, "themeUrl", themeUrl);
		updateInfoUrl = attr(app, "updateInfoUrl", updateInfoUrl);
		orientationChangeEffect = attr(app, "orientationChangeEffect", orientationChangeEffect);
		suppressErrorFilter = attr(app, "suppressError", suppressErrorFilter);
		String dp = app.getAttrValue("dataPath");
		if (MOMLMisc.isNotEmpty(dp)) dataPath = dp;
		setRunning(this, true);
		return true;
	}

	private static ElementNode findApplication(ElementNode e) {
		if ("APPLICATION".equalsIgnoreCase(e.getName())) return e;
		for (int i = 0; i < e.getItemSize(); i++) {
			ElementNode found = findApplication(e.getItem(i));
			if (found != null) return found;
		}
		return null;
	}

	private static String attr(ElementNode e, String name, String def) {
		String v = e.getAttrValue(name);
		return v == null ? def : v;
	}

	public String getAppName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getStartUrl() {
		return startUrl;
	}

	/**
	 * The url of the application file itself.
	 */
	public String getBaseUrl() {
		return baseUrl;
	}

	/**
	 * The directory of the application file; the start url resolves against it.
	 */
	public String getRelativePath() {
		return relativePath;
	}

	public String getResolution() {
		return resolution;
	}

	public String getThemeName() {
		return themeName;
	}

	public String getThemeUrl() {
		return themeUrl;
	}

	public String getUpdateInfoUrl() {
		return updateInfoUrl;
	}

	public String getOrientationChangeEffect() {
		return orientationChangeEffect;
	}

	public String getSuppressErrorFilter() {
		return suppressErrorFilter == null ? "" : suppressErrorFilter;
	}

	/**
	 * The folder "storage:" paths point into: the given dataPath, or else moml/NAME under the
	 * app's files folder. Made when first asked for.
	 */
	public String getDataPath() {
		if (!MOMLMisc.isNotEmpty(dataPath)) {
			File base = getWindowContext().getFilesDir();
			String sub = MOMLMisc.isNotEmpty(name) ? MOMLMisc.encodeForFileName(name) : "default";
			dataPath = new File(new File(base, "moml"), sub).getAbsolutePath();
		}
		File dir = new File(dataPath);
		if (!dir.exists()) dir.mkdirs();
		return dataPath;
	}

	public boolean isRunning() {
		return running;
	}

	public boolean isResumed() {
		return resumed;
	}

	/**
	 * The Handler of this application on the UI thread; message 0 reports it started.
	 */
	public ApplicationHandler getHandler() {
		if (handler == null) handler = new ApplicationHandler(this);
		return handler;
	}

	public static void onHandlerMessage(MOMLApplication application) {
		setRunning(application, true);
	}

	public static void setRunning(MOMLApplication application, boolean running) {
		if (application.running == running) return;
		application.running = running;
		ActivityEventManager.sendEvent("application", running ? "start" : "stop");
		application.dispatchEvent(running ? "onStart" : "onStop", new ArrayList());
	}

	public static void setResumed(MOMLApplication application, boolean resumed) {
		if (application.resumed == resumed) return;
		application.resumed = resumed;
		application.dispatchEvent(resumed ? "onResume" : "onPause", new ArrayList());
	}

	/**
	 * Stops the application and finishes its host activity. With ask the user confirms first
	 * through the host's back-key dialog instead.
	 */
	public static void close(MOMLApplication application, boolean ask) {
		if (!ask) setRunning(application, false);
		MOMLView view = application.getMomlContext().getMomlView();
		Activity activity = MOMLContextManager.getInstance().getActivity(view);
		if (activity != null && !ask) activity.finish();
		else if (activity != null) activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Script method close().
	 */
	public void closeApplication() {
		close(this, false);
	}

	/**
	 * Shows a busy indicator over the page until every lock taken is released.
	 */
	public void showProgressLockScreen(String lock) {
		progressLocks.add(lock);
		if (progressView == null) {
			MOMLView view = getMomlContext().getMomlView();
			ProgressBar bar = new ProgressBar(view.getContext());
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
			view.addView(bar, lp);
			progressView = bar;
		}
	}

	public void hideProgressLockScreen(String lock) {
		progressLocks.remove(lock);
		if (progressLocks.isEmpty() && progressView != null) {
			MOMLView view = getMomlContext().getMomlView();
			view.removeView(progressView);
			progressView = null;
		}
	}
}
