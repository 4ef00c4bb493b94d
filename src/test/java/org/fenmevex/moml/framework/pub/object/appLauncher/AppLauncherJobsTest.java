package org.fenmevex.moml.framework.pub.object.appLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.fenmevex.moml.framework.pub.core.MomlJobsTest.idle;
import static org.fenmevex.moml.framework.pub.core.MomlJobsTest.label;
import static org.fenmevex.moml.framework.pub.core.MomlJobsTest.open;
import static org.fenmevex.moml.framework.pub.core.MomlJobsTest.run;
import static org.fenmevex.moml.framework.pub.core.MomlJobsTest.waitFor;
import static org.fenmevex.moml.framework.pub.core.MomlJobsTest.write;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.fenmevex.moml.core.framework.UriSchemeInfo;
import org.fenmevex.moml.framework.pub.core.MOMLFragmentActivity;
import org.fenmevex.moml.framework.pub.ui.MOMLUILabel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A page script launches other apps through the appLauncher object: an app installed for a URI
 * scheme, the store page of an app that is missing, and a capture app whose result comes back
 * to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncherJobsTest {

	private MOMLFragmentActivity activity;

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	@Before
	public void openPage() throws Exception {
		// startActivity fails as on a device when no installed app answers the intent
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		File dir = new File(app().getFilesDir(), "launch");
		write(new File(dir, "app.xml"), "<APPLICATION name=\"launch\" startUrl=\"main.xml\" resolution=\"480x800\"/>");
		write(new File(dir, "main.xml"), "<MOML><UILAYOUT><WINDOW id=\"win\" layout=\"0,0,480,800\">"
				+ "<LABEL id=\"out\" layout=\"0,0,480,50\" text=\"-\"/>"
				+ "<BUTTON id=\"shoot\" layout=\"0,60,480,50\" text=\"Photo\" onClick=\"appLauncher.setSaveDirForImageCapture('storage:photos');"
				+ " appLauncher.addEventListener('onComplete', 'function.taken'); appLauncher.exec('imageCapture')\"/>"
				+ "</WINDOW></UILAYOUT><FUNCTION id=\"taken(kind, path)\"><CMD cmd=\"win.out.text = kind + ' ' + path\"/></FUNCTION></MOML>");
		activity = open("file://" + new File(dir, "app.xml").getPath());
	}

	@After
	public void defaultSaveDir() {
		// the capture settings are shared by every page of the process
		ExecFactory.createExec("imageCapture").setSavePath(null);
	}

	/** Installs an app whose activity answers action for URIs of scheme. */
	private static void install(String pkg, String action, String scheme) throws Exception {
		ComponentName component = new ComponentName(pkg, pkg + ".Main");
		shadowOf(app().getPackageManager()).addActivityIfNotPresent(component);
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		if (scheme != null) filter.addDataScheme(scheme);
		shadowOf(app().getPackageManager()).addIntentFilterForActivity(component, filter);
	}

	private static AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void aScriptOpensTheAppInstalledForAUriScheme() throws Exception {
		assertEquals("false", run(activity, "appLauncher.canOpenUri('reader://book/7')"));
		install("org.example.reader", Intent.ACTION_VIEW, "reader");
		assertEquals("true", run(activity, "appLauncher.canOpenUri('reader://book/7')"));
		assertEquals("true", run(activity, "appLauncher.openUri('reader://book/7', 'goInstallPage')"));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("reader://book/7"), started.getData());

		// an sms: URI goes to the messaging app as "send to" the number, with the body it names
		install("org.example.messages", Intent.ACTION_SENDTO, "smsto");
		assertEquals("true", run(activity, "appLauncher.openUri('sms:0123?body=late today', '')"));
		started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, started.getAction());
		assertEquals("0123", started.getData().getSchemeSpecificPart());
		assertEquals("late today", started.getStringExtra("sms_body"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void anAppThatIsNotInstalledIsOfferedFromTheStore() throws Exception {
		// without the store, a store link asks to install the store, by the name uriSchemes.xml gives it
		assertEquals("false", run(activity, "appLauncher.openUri('market://details?id=org.example.reader', 'askErrorPopup')"));
		AlertDialog dialog = latestDialog();
		assertEquals("Application is not found.", shadowOf(dialog).getTitle().toString());
		assertEquals("Do you want to install \"Play Store\"?", shadowOf(dialog).getMessage().toString());
		assertEquals("Go to Play Store", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

		// with the store installed, an app the scheme table lists but that is missing goes to its store page
		// (the shipped table names no other app, so the test lists one of its own)
		Field table = AppLauncher.class.getDeclaredField("uriSchemes");
		table.setAccessible(true);
		ArrayList<UriSchemeInfo> schemes = (ArrayList<UriSchemeInfo>) table.get(null);
		UriSchemeInfo reader = new UriSchemeInfo("reader", "Reader", "org.example.reader");
		schemes.add(reader);
		try {
			install("org.example.store", Intent.ACTION_VIEW, "market");
			assertEquals("false", run(activity, "appLauncher.openUri('reader://book/7', 'goInstallPage')"));
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(Uri.parse("market://details?id=org.example.reader"), started.getData());

			// askErrorPopup asks first; "Go to Play Store" opens the same page
			run(activity, "appLauncher.openUri('reader://book/7', 'askErrorPopup')");
			dialog = latestDialog();
			assertEquals("Do you want to install \"Reader\"?", shadowOf(dialog).getMessage().toString());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idle();
			assertEquals(Uri.parse("market://details?id=org.example.reader"), shadowOf(activity).getNextStartedActivity().getData());
		} finally {
			schemes.remove(reader);
		}
	}

	@Test
	public void aUriNothingCanOpenIsReportedByItsScheme() throws Exception {
		install("org.example.store", Intent.ACTION_VIEW, "market");
		assertEquals("false", run(activity, "appLauncher.openUri('reader://book/7', 'askErrorPopup')"));
		assertEquals("Can't open \"reader:\" URI scheme.", shadowOf(latestDialog()).getMessage().toString());
		// with no entry in the scheme table there is no store page to go to
		assertEquals("false", run(activity, "appLauncher.openUri('reader://book/7', 'goInstallPage')"));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aPhotoTheCameraSavedComesBackToThePage() throws Exception {
		install("org.example.camera", MediaStore.ACTION_IMAGE_CAPTURE, null);
		MOMLUILabel out = label(activity, "win.out");
		ShadowActivity shadow = shadowOf(activity);

		// cancelled: the page hears nothing
		label(activity, "win.shoot").getCtrlView().performClick();
		ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		shadow.receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
		idle();
		assertEquals("-", out.getText());

		// the camera writes the photo where it was asked to and answers OK
		label(activity, "win.shoot").getCtrlView().performClick();
		capture = shadow.getNextStartedActivityForResult();
		assertEquals(AppLauncher.EXEC_TYPE.IMAGECAPTURE.ordinal(), capture.requestCode);
		Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		File photo = new File(output.getPath());
		write(photo, "jpeg");
		shadow.receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(output));
		idle();
		assertEquals("imageCapture storage:photos/" + photo.getName(), out.getText());
	}
}
