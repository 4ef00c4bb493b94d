package org.fenmevex.moml.core.framework;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether the engine's activity is in the foreground, plus the engine's event and error log.
 * The last MAX_LOG entries of each are kept, so a host or a test can read what happened.
 */
public final class ActivityEventManager {
	public static final int MAX_LOG = 200;

	private static final ArrayList log = new ArrayList();
	private static final ArrayList events = new ArrayList();
	private static final ArrayList errors = new ArrayList();

	private boolean active = true;

	public void onActivate(boolean active) {
		this.active = active;
		sendEvent("activity", active ? "activate" : "deactivate");
	}

	public boolean isActive() {
		return active;
	}

	private static void add(ArrayList list, Object entry) {
		synchronized (list) {
			list.add(entry);
			if (list.size() > MAX_LOG) list.remove(0);
		}
	}

	public static void log(String tag, String message) {
		Log.i(tag == null ? "MOML" : tag, message == null ? "" : message);
		add(log, (tag == null ? "MOML" : tag) + ": " + message);
	}

	/**
	 * Records an engine event, e.g. ("", "trial") when the trial banner is shown.
	 */
	public static void sendEvent(String target, String event) {
		add(events, (target == null || target.length() == 0 ? "" : target + ":") + event);
		log("MOMLEvent", (target == null ? "" : target) + " " + event);
	}

	static void recordError(ErrorRecord record) {
		add(errors, record);
		Log.w("MOMLError", record.toString());
	}

	public static List getLog() {
		synchronized (log) {
			return new ArrayList(log);
		}
	}

	public static List getEvents() {
		synchronized (events) {
			return new ArrayList(events);
		}
	}

	/**
	 * Errors reported by any engine, oldest first.
	 */
	public static List getErrors() {
		synchronized (errors) {
			return new ArrayList(errors);
		}
	}
}
