package com.solderio.home.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solderio.home.Session;

import backend.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Support for the jobs tests of the naughty circle, the forum, photos and media: waiting for a
 * request to reach the backend stand-in, reading what a list shows, starting a screen the way its
 * caller does.
 */
final class CircleJobsSupport {

	private CircleJobsSupport() {
	}

	/**
	 * The device as the screens expect it: external storage with its folder, and the app's music
	 * service bound when a screen binds it (the players stop its music first).
	 */
	static void device() {
		org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated/0");
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		android.app.Application app = RuntimeEnvironment.getApplication();
		com.solderio.home.service.MusicService music = Robolectric.buildService(com.solderio.home.service.MusicService.class)
				.create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(
				new android.content.ComponentName(app, com.solderio.home.service.MusicService.class), music.onBind(new Intent()));
	}

	/**
	 * The user allows camera, microphone and storage, and all-files access (which the permission
	 * helper asks for first on Android 11 and later).
	 */
	static void allowDevice() {
		android.app.Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
				android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
				android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
		android.app.AppOpsManager ops = (android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE);
		shadowOf(ops).setMode("android:manage_external_storage", android.os.Process.myUid(), app.getPackageName(),
				android.app.AppOpsManager.MODE_ALLOWED);
	}

	/** Starts the screen with the intent its caller builds (the component is set here). */
	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		intent.setClass(RuntimeEnvironment.getApplication(), screen);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Runs the main looper for a while, so answers already on their way arrive. */
	static void settle() throws Exception {
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Waits until the stand-in has recorded a request to the path, and returns the last one. */
	static Call waitForCall(final String path) throws Exception {
		try {
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return Session.backend().lastCall(path) != null;
				}
			});
		} catch (AssertionError e) {
			throw new AssertionError("no request to " + path + "; last message shown: " + ShadowToast.getTextOfLatestToast());
		}
		settle();
		return Session.backend().lastCall(path);
	}

	/** Waits until the adapter a list shows holds at least n items. */
	static Adapter waitForItems(final ListView list, final int n) throws Exception {
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && count(list) >= n;
			}
		});
		return list.getAdapter();
	}

	/** The data rows of a list, without its header and footer rows. */
	static int count(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Waits until the latest toast is the given text. */
	static void waitForToast(final String text) throws Exception {
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** Every text the row at this data position shows. */
	static String rowText(ListView list, int position) {
		int at = position + list.getHeaderViewsCount();
		return texts(list.getAdapter().getView(at, null, list));
	}

	/** Every text shown in a view and its children, joined by '|'. */
	static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('|');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** The screen started last (the started list is shared by all screens, so older ones are skipped). */
	static Intent lastStarted(Activity activity) {
		List<Intent> all = started(activity);
		return all.isEmpty() ? null : all.get(all.size() - 1);
	}

	/** The screens started so far and not yet read, in order, the oldest first. */
	static List<Intent> started(Activity activity) {
		List<Intent> out = new ArrayList<Intent>();
		Intent next;
		while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
			out.add(next);
		}
		return out;
	}
}
