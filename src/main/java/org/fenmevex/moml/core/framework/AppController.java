package org.fenmevex.moml.core.framework;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Process-wide notices about applications: message 110 tells that downloaded resources changed,
 * which is passed on to the listener the host set.
 */
public class AppController {
	public static final int MSG_RESOURCES_UPDATED = 110;

	/**
	 * Told about each notice.
	 */
	public interface Listener {
		void onAppMessage(int what);
	}

	private static AppController instance;
	private static Handler handler;
	private Listener listener;

	private AppController() {
	}

	/**
	 * Null until a host installs one with start().
	 */
	public static synchronized AppController getInstance() {
		return instance;
	}

	public static synchronized AppController start(Listener listener) {
		if (instance == null) instance = new AppController();
		instance.listener = listener;
		return instance;
	}

	public static synchronized Handler getHandler() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					AppController c = getInstance();
					if (c != null && c.listener != null) c.listener.onAppMessage(msg.what);
				}
			};
		}
		return handler;
	}
}
