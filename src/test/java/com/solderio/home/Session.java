package com.solderio.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.User;
import com.solderio.home.tools.ConfigUtil;

import backend.Backend;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

/**
 * Test support: the backend stand-in, and a session saved the way a successful login saves it
 * (the app's own ApiClient.Login against the stand-in), so a job's test begins behind the purchase check.
 */
public final class Session {

	private Session() {
	}

	/** The backend stand-in, started once for the run on the address the build's backend.url names. */
	public static Backend backend() {
		return Backend.start();
	}

	public static AppContext app() {
		return (AppContext) RuntimeEnvironment.getApplication();
	}

	/**
	 * Logs in through ApiClient.Login (password 123456 in the data file) and keeps what it saved: the
	 * user, the order info, the token, plus the isLogin flag the login screen sets on success.
	 */
	public static User signIn(String account) throws Exception {
		backend();
		final Message[] got = new Message[1];
		ApiClient.Login(app(), account, "123456", 1, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				got[0] = Message.obtain(msg);
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return got[0] != null;
			}
		});
		ConfigUtil.saveKey("isLogin", true);
		return AppConfig.getAppConfig(app()).getUser();
	}

	/** Runs the main looper until the condition holds (the app's HTTP answers arrive on it). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The condition that the app has sent a request to this path. */
	public static Callable<Boolean> called(final String path) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return backend().lastCall(path) != null;
			}
		};
	}

	/**
	 * Opens ButterKnife's one-click guard again: a static flag that a click shuts and a runnable it posts
	 * opens; a click of an earlier test can leave that runnable unrun.
	 */
	public static void clicksOn() throws Exception {
		java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
		f.setAccessible(true);
		f.setBoolean(null, true);
	}

	/** Unregisters every EventBus subscriber, so screens an earlier test left open hear no more events. */
	@SuppressWarnings("unchecked")
	public static void dropSubscribers() throws Exception {
		org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
		java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
		f.setAccessible(true);
		for (Object s : new java.util.ArrayList<Object>(((java.util.Map<Object, ?>) f.get(bus)).keySet())) {
			bus.unregister(s);
		}
	}

	/** The condition that the list's adapter holds at least count rows. */
	public static Callable<Boolean> filled(final RecyclerView rv, final int count) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return rv.getAdapter() != null && rv.getAdapter().getItemCount() >= count;
			}
		};
	}

	/** The row at position, laid out on a phone-sized list (scrolled to first when it is off screen). */
	public static View row(RecyclerView rv, int position) {
		rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 1080, 4000);
		if (rv.findViewHolderForAdapterPosition(position) == null) {
			rv.scrollToPosition(position);
			rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
			rv.layout(0, 0, 1080, 4000);
		}
		return rv.findViewHolderForAdapterPosition(position).itemView;
	}
}
