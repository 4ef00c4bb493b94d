package org.fenmevex.moml.framework.pub.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.android.maps.MapActivity;

/**
 * Host activity for MOML pages that hold a MAPVIEW: a map view can only be built inside a
 * MapActivity, so this is MOMLFragmentActivity's counterpart on that base. Lifecycle, keys,
 * touches and activity results go to a MOMLBaseActivity delegate.
 */
public class MOMLMapActivity extends MapActivity implements IMOMLBaseActivityProxy {
	private MOMLBaseActivity baseActivity;

	public MOMLMapActivity() {
		baseActivity = new MOMLBaseActivity(this, this);
	}

	/**
	 * MOML pages show no route.
	 */
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		baseActivity.onCreate(savedInstanceState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		baseActivity.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	protected void onResume() {
		baseActivity.onResume();
	}

	@Override
	protected void onPause() {
		baseActivity.onPause();
	}

	@Override
	protected void onDestroy() {
		baseActivity.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return baseActivity.onKeyDown(keyCode, event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return baseActivity.dispatchTouchEvent(ev);
	}

	@Override
	public void loadApplication(String resourcePath) {
		baseActivity.loadApplication(resourcePath);
	}

	@Override
	public void loadUrl(String url) {
		baseActivity.loadUrl(url);
	}

	@Override
	public MOMLView getMomlView() {
		return baseActivity.getMomlView();
	}

	@Override
	public void setMomlView(MOMLView momlView) {
		baseActivity.setMomlView(momlView);
	}

	@Override
	public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks cb) {
		baseActivity.registerActivityLifecycleCallbacks(cb);
	}

	@Override
	public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks cb) {
		baseActivity.unregisterActivityLifecycleCallbacks(cb);
	}

	@Override
	public void setHandler(MOMLUIObjectHandler handler) {
		baseActivity.setHandler(handler);
	}

	@Override
	public void startActivityForResult(MOMLActivityResultHandler handler, Intent intent, int requestCode) {
		baseActivity.startActivityForResult(handler, intent, requestCode);
	}

	@Override
	public boolean superDispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void superStartActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}

	@Override
	public void superOnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean superOnKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void superOnActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void superOnPause() {
		super.onPause();
	}

	@Override
	public void superOnResume() {
		super.onResume();
	}

	@Override
	public void superOnDestroy() {
		super.onDestroy();
	}
}
