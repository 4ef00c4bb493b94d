package com.solderio.home.alipush;

import static com.solderio.home.activity.MainShellJobsTest.clearStarted;
import static com.solderio.home.activity.MainShellJobsTest.deviceStorage;
import static com.solderio.home.activity.MainShellJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.solderio.home.Session;
import com.solderio.home.activity.MainActivity;
import com.solderio.home.activity.MessageDetailActivity;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.activity.QuestionnaireListActivity;
import com.solderio.home.service.DownloadService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** A tapped push notice opens ThirdPushPopupActivity, which routes the notice's payload to its screen by ModuleId. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

	@Before
	public void signIn() throws Exception {
		deviceStorage();
		Session.signIn("parent1");
		clearStarted();
	}

	/** The notice as the push channel hands it to the popup screen. */
	private static void tap(String extraJson) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdPushPopupActivity.class)
				.putExtra(AndroidPopupActivity.EXTRA_TITLE, "通知")
				.putExtra(AndroidPopupActivity.EXTRA_SUMMARY, "您有一条新消息")
				.putExtra(AndroidPopupActivity.EXTRA_EXT, extraJson);
		Robolectric.buildActivity(ThirdPushPopupActivity.class, intent).setup();
	}

	@Test
	public void pushPayloadOpensTheScreenOfItsModule() throws Exception {
		tap("{\"ModuleId\":\"16\"}");
		started(QuestionnaireListActivity.class);

		tap("{\"ModuleId\":\"1\",\"MsgId\":\"55\"}");
		Intent detail = started(MessageDetailActivity.class);
		JSONObject extra = new JSONObject(detail.getStringExtra("extra_extra"));
		assertEquals("55", extra.getString("MsgId"));

		tap("{\"ModuleId\":\"15\",\"JumpUrl\":\"https://h5.campus.example/me\",\"IsShowTittle\":\"0\"}");
		Intent page = started(ResourceShowActivity.class);
		assertEquals("https://h5.campus.example/me?AccessToken=" + ApiClient.getToken(Session.app()), page.getStringExtra("url"));
		assertFalse(page.getBooleanExtra("IsShowTittle", true));

		tap("{\"ModuleId\":\"907\"}");
		assertEquals("rbTwo", started(MainActivity.class).getStringExtra("toPage"));
	}

	/** Robolectric's download cursor has no media type column: the type is the one the request was given. */
	@Implements(DownloadManager.class)
	public static class TypedDownloadManager extends ShadowDownloadManager {
		@Implementation
		protected String getMimeTypeForDownloadedFile(long id) {
			return shadowOf(getRequest(id)).getMimeType().toString();
		}
	}

	@Test
	@Config(shadows = TypedDownloadManager.class)
	public void pushOfANewVersionStartsTheDownloadAndUnknownFilesPointToTheWeb() throws Exception {
		tap("{\"ModuleId\":\"2\",\"Url\":\"https://upload.example/app.apk\"}");
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
		assertEquals("https://upload.example/app.apk", service.getStringExtra("link"));
		// the service queues the APK under the Downloads folder; its completion hands the file to the installer
		Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
		DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
		Cursor queued = dm.query(new DownloadManager.Query());
		assertTrue(queued.moveToFirst());
		long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
		DownloadManager.Request request = shadowOf(dm).getRequest(id);
		assertEquals("https://upload.example/app.apk", shadowOf(request).getUri().toString());
		assertEquals("application/vnd.android.package-archive", shadowOf(request).getMimeType());
		assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/07BABY/app.apk"));
		shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
				.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		clearStarted();

		tap("{\"ModuleId\":\"19\"}");
		assertEquals("请前往web端文件管理查看详情", ShadowToast.getTextOfLatestToast());
		// a popup without a payload opens nothing
		Robolectric.buildActivity(ThirdPushPopupActivity.class).setup();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
	}
}
