package org.fenmevex.moml.framework.pub.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Implemented by a host activity that hands its lifecycle to a MOMLBaseActivity. The super*
 * methods reach the activity's own base-class versions, which the delegate cannot call itself.
 */
public interface IMOMLBaseActivityProxy {
	void loadApplication(String resourcePath);

	void loadUrl(String url);

	MOMLView getMomlView();

	void setMomlView(MOMLView momlView);

	void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks cb);

	void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks cb);

	void setHandler(MOMLUIObjectHandler handler);

	void startActivityForResult(MOMLActivityResultHandler handler, Intent intent, int requestCode);

	boolean superDispatchTouchEvent(MotionEvent ev);

	void superStartActivityForResult(Intent intent, int requestCode);

	void superOnCreate(Bundle savedInstanceState);

	boolean superOnKeyDown(int keyCode, KeyEvent event);

	void superOnActivityResult(int requestCode, int resultCode, Intent intent);

	void superOnPause();

	void superOnResume();

	void superOnDestroy();
}
