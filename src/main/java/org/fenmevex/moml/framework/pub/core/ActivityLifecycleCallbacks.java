package org.fenmevex.moml.framework.pub.core;

import android.app.Activity;

/**
 * Told when a MOML host activity resumes or pauses.
 */
public interface ActivityLifecycleCallbacks {
	void onActivityResumed(Activity activity);

	void onActivityPaused(Activity activity);
}
