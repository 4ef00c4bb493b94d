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
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;
import org.fenmevex.moml.framework.pub.ui.MOMLUILabel;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The MOML host loads a page, runs its scripts on events, binds data sources, and keeps its licence check. */
@RunWith(RobolectricTestRunner.class)
public class MomlJobsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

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

	private static void collect(View view, List<View> out) {
		out.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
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
	public void controlsAndScriptObjectsRunTheirEvents() throws Exception {
		File dir = folder.newFolder("page");
		write(new File(dir, "app.xml"), "<APPLICATION name=\"t\" version=\"1.0\" startUrl=\"main.xml\" resolution=\"480x800\"/>");
		write(new File(dir, "main.xml"), "<MOML version=\"1.0\"><UILAYOUT><WINDOW id=\"win\" layout=\"0,0,480,800\">"
				+ "<RADIOBUTTON id=\"r1\" layout=\"0,320,200,50\" group=\"g\" text=\"A\" onChange=\"out2.text = 'radio A'\"/>"
				+ "<RADIOBUTTON id=\"r2\" layout=\"240,320,200,50\" group=\"g\" text=\"B\" selected=\"true\"/>"
				+ "<LABEL id=\"out\" layout=\"0,380,240,40\" text=\"none\"/><LABEL id=\"out2\" layout=\"240,380,240,40\" text=\"none\"/>"
				+ "<BUTTON id=\"go\" layout=\"240,430,240,50\" text=\"Go\""
				+ " onClick=\"out.text = saveVariable.getValue('k') + ' ' + date.daysInMonth(2024, 2)\"/>"
				+ "</WINDOW></UILAYOUT><SCRIPT><CMD cmd=\"saveVariable.setValue('k', 'v1')\"/></SCRIPT></MOML>");
		MOMLFragmentActivity activity = open(new File(dir, "app.xml").getAbsolutePath());
		List<View> all = new ArrayList<View>();
		collect(activity.getWindow().getDecorView(), all);
		RadioButton a = null;
		RadioButton b = null;
		for (View v : all) {
			if (v instanceof RadioButton) {
				if ("A".contentEquals(((TextView) v).getText())) {
					a = (RadioButton) v;
				} else {
					b = (RadioButton) v;
				}
			}
		}
		a.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isChecked());
		assertTrue("one radio of a group at a time", !b.isChecked());
		assertEquals("radio A", label(activity, "win.out2").getText());

		label(activity, "win.go").getCtrlView().performClick();
		assertEquals("v1 29", label(activity, "win.out").getText());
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

	private static void write(File file, String text) throws Exception {
		FileOutputStream out = new FileOutputStream(file);
		out.write(("<?xml version=\"1.0\" encoding=\"utf-8\"?>" + text).getBytes("UTF-8"));
		out.close();
	}
}
