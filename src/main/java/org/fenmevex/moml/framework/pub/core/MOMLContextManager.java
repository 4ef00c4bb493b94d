package org.fenmevex.moml.framework.pub.core;

import android.app.Activity;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Process-wide registry of the running engines, keyed by engine id, and of the activity that
 * hosts each MOMLView.
 */
public final class MOMLContextManager {
	private static MOMLContextManager instance;

	private final HashMap contexts = new HashMap();
	private final HashMap activities = new HashMap();

	private MOMLContextManager() {
	}

	public static synchronized MOMLContextManager getInstance() {
		if (instance == null) {
			instance = new MOMLContextManager();
		}
		return instance;
	}

	public synchronized void putMomlContext(String id, MOMLContext context) {
		contexts.put(id, context);
	}

	public synchronized MOMLContext getMomlContext(String id) {
		return (MOMLContext) contexts.get(id);
	}

	/**
	 * The engine whose view is momlView, or null.
	 */
	public synchronized MOMLContext findMomlContext(MOMLView momlView) {
		if (momlView == null) return null;
		Iterator it = contexts.values().iterator();
		while (it.hasNext()) {
			MOMLContext ctx = (MOMLContext) it.next();
			if (ctx.getMomlViewInternal() != null && ctx.getMomlViewInternal().getView() == momlView) {
				return ctx;
			}
		}
		return null;
	}

	/**
	 * Drops a destroyed engine after shutting down its view; a null context is ignored.
	 */
	public void setDestroyedContext(MOMLContext context) {
		if (context == null) return;
		try {
			if (context.getMomlViewInternal() != null) context.getMomlViewInternal().destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
		synchronized (this) {
			contexts.remove(context.getId());
			activities.remove(context.getMomlView());
		}
	}

	/**
	 * A null view is ignored.
	 */
	public synchronized void registerActivity(MOMLView momlView, Activity activity) {
		if (momlView == null) return;
		activities.put(momlView, activity);
	}

	public synchronized void unregisterActivity(MOMLView momlView) {
		if (momlView == null) return;
		activities.remove(momlView);
	}

	public synchronized Activity getActivity(MOMLView momlView) {
		return (Activity) activities.get(momlView);
	}

	public synchronized int size() {
		return contexts.size();
	}
}
