/*
 * An activity built on the support library's FragmentActivity that hands its lifecycle, key, touch
 * and loading calls to a MOMLBaseActivity created with this activity as both arguments. The superX
 * methods give that helper a way to reach FragmentActivity's own implementations. Through them,
 * the helper decides when and whether default behaviour runs.
 */
package org.fenmevex.moml.framework.pub.core;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * MOMLFragmentActivity는 moml이 support library의 fragment 를 사용하는 app에서 제어가능하도록 하였습니다.
 */
public class MOMLFragmentActivity extends FragmentActivity implements IMOMLBaseActivityProxy {
	private MOMLBaseActivity baseActivity;
	
	public MOMLFragmentActivity() {
		// Created in the constructor, so the helper exists before Android calls onCreate.
		baseActivity = new MOMLBaseActivity(this, this);
	}
	
	/**
	 * super.onCreate is reached only through superOnCreate; Android requires it to be called
	 * during onCreate, and the same holds for onResume, onPause and onDestroy.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		baseActivity.onCreate(savedInstanceState);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		baseActivity.onActivityResult(requestCode, resultCode, intent);
	}
	
	protected void onResume() {
		baseActivity.onResume();
	}

	protected void onPause() {
		baseActivity.onPause();
	}
	
	protected void onDestroy() {
		baseActivity.onDestroy();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return baseActivity.onKeyDown(keyCode, event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Normal touch dispatch happens only if the helper calls superDispatchTouchEvent.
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
	public boolean superDispatchTouchEvent(MotionEvent ev) {
		// Calls the parent directly; calling dispatchTouchEvent on this activity would loop back
		// into the helper.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void superStartActivityForResult(Intent intent, int requestCode) {
		// Starts the activity without a result handler; the overload below with a
		// MOMLActivityResultHandler goes through the helper.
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

	@Override
	public void setMomlView(MOMLView momlView) {
		baseActivity.setMomlView(momlView);
	}

	@Override
	public void startActivityForResult(MOMLActivityResultHandler handler,
			Intent intent, int requestCode) {
		// The helper receives the handler together with the request code; results come back
		// through onActivityResult above.
		baseActivity.startActivityForResult(handler, intent, requestCode);
	}
}
