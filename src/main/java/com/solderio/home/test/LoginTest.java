/*
 * Starts the Login activity in a new task, types a user name into its user field on the main
 * thread and asserts that the field holds it, finishing the activity after each test.
 */
package com.solderio.home.test;

import android.content.Intent;
import android.os.SystemClock;
import android.test.InstrumentationTestCase;
import android.util.Log;
import android.widget.EditText;

import com.solderio.home.R;
import com.solderio.home.activity.Login;

public class LoginTest extends InstrumentationTestCase {
	private Login login;
	private EditText mUserNmme;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		Intent intent = new Intent();
		intent.setClassName("com.solderio.home", Login.class.getName());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// startActivitySync blocks until the activity is running, so findViewById below sees its
		// inflated layout.
		login = (Login) getInstrumentation().startActivitySync(intent);
		mUserNmme = (EditText) login.findViewById(R.id.textView_user);
	}

	// types a user name into the login field and checks it is shown
	public void testActivity() throws Exception {
		Log.v("testActivity", "test the Activity");
		SystemClock.sleep(1500L);
		// The text is set through runOnMainSync because views may only be changed on the UI
		// thread; the sleeps just give the screen time to settle.
		getInstrumentation().runOnMainSync(new Runnable() {
			public void run() {
				mUserNmme.setText("demo_user");
			}
		});
		SystemClock.sleep(3000L);
		assertEquals("demo_user", mUserNmme.getText().toString());
	}

	protected void tearDown() throws Exception {
		login.finish();
		super.tearDown();
	}
}
