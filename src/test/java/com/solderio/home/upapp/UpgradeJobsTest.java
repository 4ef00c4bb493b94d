package com.solderio.home.upapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.solderio.home.Session;
import com.solderio.home.activity.Login;
import com.solderio.home.activity.SettingsActivity;
import com.solderio.home.interfaces.MyJavascriptHandler;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app-update check (UpdateDialog, run by Login, MainActivity and the settings screen): a newer version shows the
 * update dialog (without "later" when forced), the apk is downloaded and handed to the installer through
 * AppUpdateFileProvider; an up-to-date app says so when the user asked.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobsTest {

	static final String IF_UPDATE = "api.campus.example/api/Common/IfHaveToUpdateApp";
	static final String VERSION = "api.campus.example/checkversion.js";
	static final String APK = "upload.example/app/home-9.9.apk";

	@org.junit.Before
	public void deviceStorage() {
		com.solderio.home.activity.MainShellJobsTest.deviceStorage();
	}

	@After
	public void restoreTheDataFilesAnswers() {
		Session.backend().answer(IF_UPDATE, false);
		Session.backend().answer(VERSION, "{\"AndroidVersion\":\"1.0\",\"AndroidVersionCode\":\"1\",\"Android\":\"\",\"Remark\":[]}");
		Session.backend().forget(APK);
	}

	private static void newVersion(boolean forced) {
		Session.backend().answerRaw(IF_UPDATE, "{\"Status\":200,\"Message\":\"\",\"Data\":" + forced + ",\"Other\":[\"请更新\"]}");
		Session.backend().answer(VERSION, "{\"AndroidVersion\":\"9.9\",\"AndroidVersionCode\":\"99\",\"Android\":\""
				+ Session.backend().address() + "/" + APK + "\",\"Remark\":[\"新的首页\"]}");
		Session.backend().answerRaw(APK, "PK-apk-bytes");
	}

	private static AlertDialog updateDialog() throws Exception {
		Session.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE) != null
				&& "立即更新".equals(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString()));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void forcedUpdateDownloadsTheApkAndOpensTheInstallerThroughTheFileProvider() throws Exception {
		Session.backend();
		newVersion(true);
		new MyJavascriptHandler(Session.app()).setIsCheck(true);
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		AlertDialog dialog = updateDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("新的首页"));
		assertEquals(android.view.View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility()); // no "later"

		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// drop
		}
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		final Intent[] install = new Intent[1];
		Session.waitFor(() -> {
			Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) {
				install[0] = i;
			}
			return install[0] != null;
		});
		Uri apk = install[0].getData();
		assertEquals("content", apk.getScheme());
		assertEquals("com.solderio.home.fileProvider", apk.getAuthority());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		// a tap on the finished download's notification opens the same installer
		android.app.PendingIntent onTap = shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0).contentIntent;
		assertNotNull(onTap);
		assertTrue(install[0].filterEquals(shadowOf(onTap).getSavedIntent()));
		assertEquals(install[0].getFlags(), shadowOf(onTap).getSavedIntent().getFlags());
		// the installer gets the file that was downloaded
		com.solderio.home.upapp.manager.DownloadManager manager = com.solderio.home.upapp.manager.DownloadManager.getInstance();
		java.io.File file = new java.io.File(manager.getDownloadPath(), manager.getApkName());
		assertTrue(apk.getPath().endsWith("/" + manager.getApkName()));
		assertEquals("PK-apk-bytes", new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
		assertNotNull(Session.backend().lastCall(APK));
		assertNotNull(login);
	}

	@Test
	public void optionalUpdateCanBeLeftForLaterAndAnUpToDateAppSaysSo() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		newVersion(false);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		settings.update(null);
		AlertDialog dialog = updateDialog();
		assertEquals("以后再说", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertNull(Session.backend().lastCall(APK));

		restoreTheDataFilesAnswers(); // the server's version is the installed one
		ShadowToast.reset();
		settings.update(null);
		Session.waitFor(() -> "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()));
	}
}
