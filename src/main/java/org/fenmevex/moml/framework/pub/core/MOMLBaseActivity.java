/*
 * Sits between an Android Activity and its MOMLView, receiving the activity's lifecycle, key,
 * touch and result calls, doing MOML-specific work and then passing each call on through the
 * proxy's super methods. The view is created lazily and registered with the context manager, which
 * supplies the UI manager and cookie context and records destruction. Pause and resume toggle the
 * view's activation. When the screen is locked at resume, activation waits for UnLockReceiver,
 * which reads and clears the userLeft and unlockReceiver fields shared with this class. Registered
 * lifecycle callbacks hear of resume and pause after the superclass call.
 */
package org.fenmevex.moml.framework.pub.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.fenmevex.moml.core.framework.CookieHelper;
import org.fenmevex.moml.core.framework.FinishOnClickListener;

public class MOMLBaseActivity {
	/**
	 * Lifecycle and input calls reach the host activity's inherited handling through the proxy's
	 * super methods.
	 */
	private IMOMLBaseActivityProxy proxy;
	private Activity activity;
	MOMLView momlView;
	UnLockReceiver unlockReceiver;
	/**
	 * Set on pause and cleared only when the view is activated again, either at an unlocked resume
	 * or by UnLockReceiver; the view hears each change through userLeaveHint.
	 */
	boolean userLeft = false;
	private MOMLActivityResultHandler activityResultHandler;
	/**
	 * All access is synchronized on the list itself.
	 */
	private ArrayList lifecycleCallbacks;

	public MOMLBaseActivity(IMOMLBaseActivityProxy proxy, Activity activity) {
		lifecycleCallbacks = new ArrayList();
		this.proxy = proxy;
		this.activity = activity;
	}

	private void notifyActivityResumed(Activity activity) {
		int i = 0;
		// Dispatch works on a copied array, so a callback may register or unregister during the
		// loop without disturbing the iteration; a null copy means none are registered.
		Object aobj[] = snapshotCallbacks();
		if(aobj != null) {
			for(; i < aobj.length; i++)
				((ActivityLifecycleCallbacks)aobj[i]).onActivityResumed(activity);

		}
	}

	private Object[] snapshotCallbacks() {
		Object aobj[] = null;
		synchronized(lifecycleCallbacks) {
			if(lifecycleCallbacks.size() > 0)
				aobj = lifecycleCallbacks.toArray();
		}
		return aobj;
	}

	private void notifyActivityPaused(Activity activity) {
		int i = 0;
		Object aobj[] = snapshotCallbacks();
		if(aobj != null) {
			for(; i < aobj.length; i++)
				((ActivityLifecycleCallbacks)aobj[i]).onActivityPaused(activity);

		}
	}

	/**
	 * Returns true when the back key is handled here: the current activity is the only one in its
	 * task, so a confirm dialog is shown whose yes button goes to FinishOnClickListener. Returns
	 * false with no dialog when other activities remain, so the key falls through to the default
	 * handling. If the task query throws, the dialog is shown and true is returned.
	 */
	private boolean showQuitConfirm()
	{
	    String title = "Quit";
	    String message = "Do you want to quit?";
	    String yes = "yes";
	    String no = "no";
	    boolean result = false;
	    // the dialog is skipped only when other activities remain in the task
	    boolean showDialog = true;

		try{
		    ActivityManager am = (ActivityManager)momlView.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		    List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(10);

		    if (taskList != null)
		    {
		    	ActivityManager.RunningTaskInfo info = taskList.get(0);
		        if (info != null) {
		        	new StringBuilder("num activities : ").append(info.numActivities);
		        	new StringBuilder("topActivity : ").append(info.topActivity.getClassName());
		        	new StringBuilder("getContext : ").append(momlView.getContext().getClass().getName());
		        	// Example: a task reporting numActivities 1 whose top class equals the view's
		        	// context class is the last activity; two activities, or a different top
		        	// class, make it not the last.
		        	boolean bLastActivity = (info.numActivities == 1 && info.topActivity.getClassName().equals(momlView.getContext().getClass().getName()));
		        	if (!bLastActivity) {
		        		showDialog = false;
		        		// The finally block still runs on this return, which is why showDialog is
		        		// cleared first.
		        		return false;
		        	}
		        	result = true;
		        }
		    }

		} catch (Exception e) {
		    result = true;
		} finally {
			if (showDialog) {
			    try{
			    	// Localized strings are looked up by name in the app's package; if one is
			    	// missing, the strings already read are kept and the rest stay at their
			    	// English defaults.
			    	title = activity.getResources().getString(activity.getResources().getIdentifier("org_fenmevex_moml_framework_quit_title", "string",activity.getPackageName()));
			    	message = activity.getResources().getString(activity.getResources().getIdentifier("org_fenmevex_moml_framework_quit_msg", "string", activity.getPackageName()));
			    	yes = activity.getResources().getString(activity.getResources().getIdentifier("org_fenmevex_moml_framework_quit_yes", "string", activity.getPackageName()));
			    	no = activity.getResources().getString(activity.getResources().getIdentifier("org_fenmevex_moml_framework_quit_no", "string", activity.getPackageName()));
			    } catch (Resources.NotFoundException e) {
			    	e.printStackTrace();
			    }
				new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(yes, new FinishOnClickListener(this))
				.setNegativeButton(no, null)
				.show();
			}
		}

	    return result;
	}

	public static Activity getActivity(MOMLBaseActivity momlBaseActivity) {
		return momlBaseActivity.activity;
	}

	/**
	 * The touch goes to the activity first and its result is returned unchanged; afterward, a
	 * touch landing outside a focused EditText hides the soft keyboard.
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean keyPressed = proxy.superDispatchTouchEvent(ev);
		if(momlView != null) {
			View focusedView = MOMLContextManager.getInstance().findMomlContext(momlView).getUIManager().getFocusedView();
			if(focusedView == null)
				return keyPressed;
			if(focusedView instanceof EditText) {
				int ai[] = new int[2];
				focusedView.getLocationOnScreen(ai);
				int x = ai[0];
				int y = ai[1];
				float rawX = ev.getRawX();
				float rawY = ev.getRawY();
				// Converts the touch to the field's own coordinates. Example: field at screen
				// (100, 200), 300 wide and 50 high, touch at (450, 220) gives (350, 20); 350
				// exceeds 300, so the keyboard is hidden.
				rawX -= x;
				rawY -= y;
				if(rawX < 0 || rawX > focusedView.getWidth() || rawY < 0
						|| rawY > focusedView.getHeight())
					((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
							focusedView.getWindowToken(), 0);
			}
		}
		return keyPressed;
	}

	/**
	 * Creates the view on first use, makes it the activity's content and registers it, so
	 * loadApplication, loadUrl and setHandler have a view to work on.
	 */
	public MOMLView getMomlView() {
		if(momlView == null) {
			MOMLView momlView = new MOMLView(activity);
			activity.setContentView(momlView);
			setMomlView(momlView);
		}
		return momlView;
	}

	public void loadApplication(String appName) {
		MOMLView momlView = getMomlView();
		if(momlView != null)
			momlView.loadApplication(appName);
	}

	public void loadUrl(String url) {
		MOMLView momlView = getMomlView();
		if(momlView != null)
			momlView.loadUrl(url);
	}

	/**
	 * The stored handler serves one result only and is then dropped; startActivityForResult keeps
	 * only the latest handler, so overlapping requests share whichever was set last.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if(activityResultHandler != null) {
			activityResultHandler.onActivityResult(requestCode, resultCode, intent);
			activityResultHandler = null;
		}
		proxy.superOnActivityResult(requestCode, resultCode, intent);
	}

	public void onCreate(Bundle savedInstancedState) {
		proxy.superOnCreate(savedInstancedState);
		// An application file named by the intent or the activity's meta-data is started here.
		String startPath = MOMLView.getStartPath(activity);
		if (startPath != null)
			loadApplication(startPath);
	}

	public void onDestroy() {
		proxy.superOnDestroy();
		// Marks the view's context destroyed after the superclass has run; nothing happens if no
		// view was created.
		if(momlView != null)
			MOMLContextManager.getInstance().setDestroyedContext(MOMLContextManager.getInstance().findMomlContext(momlView));
	}

	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if(momlView != null) {
			// The view gets the first chance at every key. Only an unconsumed back-key press
			// can trigger the quit check.
			if(momlView.relayKeyEvent(keyCode, msg))
				return true;
			if(keyCode == KeyEvent.KEYCODE_BACK && msg.getAction() == KeyEvent.ACTION_DOWN) {
				if(showQuitConfirm()) {
					return true;
				}
			}
		}
		return proxy.superOnKeyDown(keyCode, msg);
	}

	public void onPause() {
		if(momlView == null) {
			proxy.superOnPause();
		} else {
			userLeft = true;
			momlView.userLeaveHint(userLeft);
			momlView.onActivate(false);
			// Unregistering here pairs with the registration in onResume, so a receiver from a
			// locked resume does not outlive the pause.
			if(unlockReceiver != null) {
				activity.unregisterReceiver(unlockReceiver);
				unlockReceiver = null;
			}
			// Cookies are synced before the superclass pause, and onResume stops syncing again;
			// getInstance is called with this view's context ahead of the static cookie calls.
			CookieHelper.getInstance(MOMLContextManager.getInstance().findMomlContext(momlView));
			CookieHelper.syncCookies();
			proxy.superOnPause();
			notifyActivityPaused(activity);
		}
	}

	public void onResume() {
		if(momlView == null) {
			proxy.superOnResume();
		} else {
			// While the lock screen is up the view stays inactive; a receiver waits for
			// ACTION_USER_PRESENT to activate it, and the null check keeps repeated resumes from
			// registering a second one.
			if(((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode()) {
				if(unlockReceiver == null) {
					IntentFilter intentfilter = new IntentFilter();
					intentfilter.addAction(Intent.ACTION_USER_PRESENT);
					unlockReceiver = new UnLockReceiver(this);
					activity.registerReceiver(unlockReceiver, intentfilter);
				}
			} else {
				// Clears the pause hint only if onPause set it.
				if(userLeft) {
					userLeft = false;
					momlView.userLeaveHint(userLeft);
				}
				momlView.onActivate(true);
			}
			CookieHelper.getInstance(MOMLContextManager.getInstance().findMomlContext(momlView));
			CookieHelper.stopSync();
			proxy.superOnResume();
			notifyActivityResumed(activity);
		}
	}

	public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) {
		synchronized(lifecycleCallbacks) {
			lifecycleCallbacks.add(callbacks);
		}
	}

	public void setHandler(MOMLUIObjectHandler handler) {
		MOMLView momlView = getMomlView();
		if(momlView != null)
			momlView.getRoot().setHandler(handler);
	}

	/**
	 * Moves the context manager's activity registration from the old view, which is null on the
	 * first call, to the new one.
	 */
	public void setMomlView(MOMLView momlView) {
		MOMLContextManager.getInstance().unregisterActivity(this.momlView);
		this.momlView = momlView;
		MOMLContextManager.getInstance().registerActivity(this.momlView, this.activity);
	}

	/**
	 * Stores the handler before starting so onActivityResult can find it.
	 */
	public void startActivityForResult(MOMLActivityResultHandler resultHandler, Intent intent, int requestCode) {
		activityResultHandler = resultHandler;
		proxy.superStartActivityForResult(intent, requestCode);
	}

	public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) {
		synchronized(lifecycleCallbacks) {
			lifecycleCallbacks.remove(callbacks);
		}
	}
}
