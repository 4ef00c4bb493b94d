package org.fenmevex.moml.framework.pub.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import org.fenmevex.moml.core.framework.MOMLViewCore;
import org.fenmevex.moml.framework.pub.object.MOMLApplication;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;

/**
 * The Android view that shows a MOML application. It owns the engine (through MOMLViewCore) and
 * the root container that documents load into; the start waits until the view has a size.
 */
public class MOMLView extends FrameLayout {

	/**
	 * Intent extra, or activity meta-data, naming the application file a host activity starts,
	 * e.g. "moml/demo/app.xml" for the asset of that path.
	 */
	public static final String EXTRA_START_PATH = "org.fenmevex.moml.startPath";

	private final MOMLViewCore core;
	private boolean userLeft;

	public MOMLView(Context context) {
		super(context);
		core = new MOMLViewCore(this);
		core.attach(context);
	}

	/**
	 * The application file the activity was asked to start: the intent extra EXTRA_START_PATH,
	 * else the activity's meta-data of that name; null when neither is given.
	 */
	public static String getStartPath(Activity activity) {
		Intent intent = activity.getIntent();
		if (intent != null) {
			String p = intent.getStringExtra(EXTRA_START_PATH);
			if (p != null && p.length() > 0) return p;
		}
		try {
			ActivityInfo info = activity.getPackageManager().getActivityInfo(
					new ComponentName(activity, activity.getClass()), PackageManager.GET_META_DATA);
			Bundle md = info.metaData;
			if (md != null) {
				String p = md.getString(EXTRA_START_PATH);
				if (p != null && p.length() > 0) return p;
			}
		} catch (Exception e) {
			// no meta-data
		}
		return null;
	}

	public MOMLViewCore getCore() {
		return core;
	}

	/**
	 * The object of the root container, for setting a handler on it.
	 */
	public MOMLUIObject getRoot() {
		return core.ensureUiObject();
	}

	public MOMLUIContainer getRootContainer() {
		return core.getRootContainer();
	}

	/**
	 * Starts the application whose file is at path (resolved against "embed:/").
	 */
	public void loadApplication(String path) {
		core.startApp(path);
	}

	/**
	 * Loads one document into the root container without an application file.
	 */
	public void loadUrl(String url) {
		core.loadUrl(url);
	}

	public void onActivate(boolean active) {
		core.onActivityState(active);
		core.setSoundPaused(!active);
		MOMLContext engine = MOMLContextManager.getInstance().findMomlContext(this);
		MOMLApplication app = engine == null ? null : engine.getApplicationInfo();
		if (app != null) MOMLApplication.setResumed(app, active);
	}

	/**
	 * Offers a key to the page first; true when the page used it (e.g. back closes a popup).
	 */
	public boolean relayKeyEvent(int keyCode, KeyEvent event) {
		try {
			return core.onBackKey(keyCode, event);
		} catch (RuntimeException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Records whether the user left the activity (true on pause, false once back).
	 */
	public void userLeaveHint(boolean left) {
		userLeft = left;
	}

	public boolean isUserLeft() {
		return userLeft;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		core.onLayoutChanged(changed);
	}
}
