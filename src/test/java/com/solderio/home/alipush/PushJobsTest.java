package com.solderio.home.alipush;

import static com.solderio.home.activity.MainShellJobsTest.clearStarted;
import static com.solderio.home.activity.MainShellJobsTest.deviceStorage;
import static com.solderio.home.activity.MainShellJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

	@Test
	public void pushOfANewVersionStartsTheDownloadAndUnknownFilesPointToTheWeb() throws Exception {
		tap("{\"ModuleId\":\"2\",\"Url\":\"https://upload.example/app.apk\"}");
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
		assertEquals("https://upload.example/app.apk", service.getStringExtra("link"));

		tap("{\"ModuleId\":\"19\"}");
		assertEquals("请前往web端文件管理查看详情", ShadowToast.getTextOfLatestToast());
		// a popup without a payload opens nothing
		Robolectric.buildActivity(ThirdPushPopupActivity.class).setup();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
	}
}
