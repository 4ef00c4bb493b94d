package com.solderio.home.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.bean.SPKey;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The walk from the start on a phone of 360 x 740 dp, with real text measuring: the launcher's Login (and its
 * agreement dialog), then behind the purchase check MainActivity, each bottom tab and the centre + panel tapped as a
 * user taps them. On each screen every shown tap target and every text has a size, lies within the window and its
 * containers (a scrolling one only across its scroll direction), and a touch at a tap target's centre presses it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneSizeWalkTest {

	private static final int FAR = 1 << 20; // no edge: the way a container scrolls
	private final List<String> faults = new ArrayList<>();

	@Test
	public void everyControlHasSizeLiesOnTheScreenAndTakesATouch() throws Exception {
		Session.backend();
		MainShellJobsTest.deviceStorage();
		SharedPreferencesUtil.saveBoolean(Session.app(), SPKey.ISTONGYIXIEYI, false); // as installed: not agreed yet
		Intent launch = Session.app().getPackageManager().getLaunchIntentForPackage(Session.app().getPackageName());
		Activity login = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		Session.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		View agreement = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		check("Login agreement", agreement, agreement, null);
		find(agreement, w -> w instanceof TextView && "同意".contentEquals(((TextView) w).getText())).performClick();
		View page = login.getWindow().getDecorView();
		check("Login", page, page, null);
		login.findViewById(R.id.rb_mobile).performClick();
		idle(page);
		check("Login mobile", page, page, null);
		Session.signIn("parent1");
		MainShellJobsTest.musicService(); // bound as Android binds the home tab's music bar
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View decor = main.getWindow().getDecorView();
		for (int tab : new int[] { R.id.rbTwo, R.id.rbThree, R.id.rbfour, R.id.rbOne }) {
			idle(decor);
			main.findViewById(tab).performClick();
			idle(decor);
			check("MainActivity " + main.getResources().getResourceEntryName(tab), decor, decor, null);
		}
		main.findViewById(R.id.rotate_add).performClick();
		idle(decor);
		check("MainActivity + panel", decor, main.findViewById(R.id.rl_center_preschool), null);
		assertTrue("controls that are 0 px, off the screen or not reached by a touch:\n" + String.join("\n", faults),
				faults.isEmpty());
	}

	/** Checks each shown tap target and text at or under v; room: where it must lie (null: the window), not cut by scrolling. */
	private void check(String screen, View decor, View v, Rect room) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		room = room != null ? room : new Rect(0, 0, decor.getWidth(), decor.getHeight());
		int[] at = new int[2];
		v.getLocationInWindow(at);
		Rect place = new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
		Rect seen = new Rect();
		boolean inSight = v.getGlobalVisibleRect(seen); // false when scrolled out of sight: a swipe brings it
		String wrong = v.getWidth() <= 0 || v.getHeight() <= 0 ? "0 px" : room.contains(place) ? null : "off the screen";
		if (wrong == null && inSight && v.hasOnClickListeners() && v.isClickable() && v.isEnabled()) {
			long t = SystemClock.uptimeMillis();
			decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0));
			// in a scrolling container the press comes after the tap timeout
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 20));
			View pressed = find(decor, View::isPressed);
			wrong = find(v, View::isPressed) != null ? null
					: "not reached by a touch" + (pressed == null ? "" : ", it goes to " + name(pressed));
			decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 0, 0, 0));
		}
		if (wrong != null && (v.hasOnClickListeners() || v instanceof TextView
				&& !(TextUtils.isEmpty(((TextView) v).getText()) && TextUtils.isEmpty(((TextView) v).getHint())))) {
			faults.add(screen + ": " + name(v) + " " + v.getWidth() + "x" + v.getHeight() + "@" + place.left + "," + place.top + " " + wrong);
		}
		boolean across = v.canScrollHorizontally(1) || v.canScrollHorizontally(-1);
		boolean down = v.canScrollVertically(1) || v.canScrollVertically(-1);
		Rect inner = new Rect(across ? -FAR : Math.max(room.left, place.left), down ? -FAR : Math.max(room.top, place.top),
				across ? FAR : Math.min(room.right, place.right), down ? FAR : Math.min(room.bottom, place.bottom));
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			check(screen, decor, ((ViewGroup) v).getChildAt(i), inner);
		}
	}

	private static String name(View v) {
		return v.getClass().getSimpleName() + " " + (v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId()))
				+ " '" + (v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription() == null ? "" : v.getContentDescription()) + "'";
	}

	private static View find(View v, Predicate<View> holds) {
		View found = holds.test(v) ? v : null;
		for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			found = find(((ViewGroup) v).getChildAt(i), holds);
		}
		return found;
	}

	/** Lets the app's HTTP answers arrive and its slides and animations end, drawing the screen's frames meanwhile. */
	private static void idle(View screen) throws InterruptedException {
		Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 40; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
			screen.draw(new Canvas(frame));
			Thread.sleep(20);
		}
	}
}
