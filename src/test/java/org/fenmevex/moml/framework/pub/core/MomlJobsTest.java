package org.fenmevex.moml.framework.pub.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;


import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;
import org.fenmevex.moml.framework.pub.ui.MOMLUILabel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The MOML host loads a page, runs its scripts on events, binds data sources, and keeps its licence check. */
@RunWith(RobolectricTestRunner.class)
public class MomlJobsTest {

	private static MOMLFragmentActivity open(String startPath) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MOMLFragmentActivity.class);
		intent.putExtra(MOMLView.EXTRA_START_PATH, startPath);
		MOMLFragmentActivity activity = Robolectric.buildActivity(MOMLFragmentActivity.class, intent).setup().get();
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return activity;
	}

	private static MOMLUILabel label(MOMLFragmentActivity activity, String id) {
		MOMLUIContainer root = activity.getMomlView().getRootContainer();
		return (MOMLUILabel) root.findUIView(id, false, false, false, 0);
	}

	@Test
	public void examplePageShowsItsObjectsAndAClickRunsItsFunction() throws Exception {
		MOMLFragmentActivity activity = open("moml/demo/app.xml");
		MOMLUILabel count = label(activity, "win.count");
		assertEquals("Clicks: 0", count.getText());
		View plus = label(activity, "win.plus").getCtrlView();
		plus.performClick();
		assertEquals("Clicks: 1", count.getText());
		for (int i = 0; i < 4; i++) {
			plus.performClick();
		}
		// the IF branch of the function, evaluated from "clicks >= 5"
		assertEquals("Clicks: 5 (five or more)", count.getText());
		label(activity, "win.reset").getCtrlView().performClick();
		assertEquals("Clicks: 0", count.getText());
	}

	@Test
	public void backAsksWhetherToQuit() throws Exception {
		MOMLFragmentActivity activity = open("moml/demo/app.xml");
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		int title = activity.getResources().getIdentifier("org_fenmevex_moml_framework_quit_title", "string",
				activity.getPackageName());
		assertEquals(activity.getString(title), shadowOf(dialog).getTitle().toString());
	}

	@Test
	public void licenceWithoutKeyIsTrialFromInstallThenFails() throws Exception {
		MOMLFragmentActivity activity = open("moml/demo/app.xml");
		MOMLContext context = MOMLContextManager.getInstance().findMomlContext(activity.getMomlView());
		PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		info.firstInstallTime = System.currentTimeMillis();
		assertEquals("trial", new LicenseManager(context).getLicenseInfo("org.fenmevex.moml.framework.dev", 1).type);
		info.firstInstallTime = System.currentTimeMillis() - 31L * 24 * 3600 * 1000;
		assertEquals("fail", new LicenseManager(context).getLicenseInfo("org.fenmevex.moml.framework.dev", 1).type);
	}
}
