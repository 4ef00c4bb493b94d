package com.solderio.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;

import com.solderio.home.AppContext;
import com.solderio.home.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The launcher named in the manifest opens inside AppContext and shows the login form. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void launcherShowsTheLoginForm() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
		assertEquals(Login.class.getName(), found.get(0).activityInfo.name);

		Login login = Robolectric.buildActivity(Login.class, main).setup().get();
		ShadowLooper.idleMainLooper();
		EditText account = (EditText) login.findViewById(R.id.textView_user);
		EditText password = (EditText) login.findViewById(R.id.textView_password);
		View button = login.findViewById(R.id.textView_login);
		assertNotNull(account);
		assertNotNull(password);
		assertEquals(View.VISIBLE, button.getVisibility());
	}
}
