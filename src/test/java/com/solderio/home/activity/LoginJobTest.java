package com.solderio.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.interfaces.MyJavascriptHandler;

import backend.Backend;
import backend.Call;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Logging in with account and password: a failure shows the server's message, success ends at the pay prompt. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

	private Login typeAndLogin(String account, String password) throws Exception {
		Session.backend().clearCalls();
		// the privacy agreement, accepted in the login page's web view
		new MyJavascriptHandler(Session.app()).setIsCheck(true);
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		((EditText) login.findViewById(R.id.textView_user)).setText(account);
		((EditText) login.findViewById(R.id.textView_password)).setText(password);
		login.findViewById(R.id.textView_login).performClick();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		return login;
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() throws Exception {
		typeAndLogin("teacher1", "wrong");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().length() > 0);
		Call call = Session.backend().lastCall("api/Account/Login");
		assertEquals("teacher1", com.solderio.home.tools.DESUtil.decodeBase64(call.param("username")));
	}

	@Test
	public void rightPasswordEndsAtThePayPromptAndItsOrderScreen() throws Exception {
		Login login = typeAndLogin("teacher1", "123456");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("现在去缴费", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent next = shadowOf(login).getNextStartedActivity();
		assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("OrderActivity")
				|| next.getComponent().getClassName().endsWith("OrderListActivity"));
	}
}
