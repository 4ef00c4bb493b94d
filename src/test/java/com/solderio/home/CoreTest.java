package com.solderio.home;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.User;
import com.solderio.home.tools.DESUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the login and the saved session rest on, and what ApiClient sends and hands back. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

	@Test
	public void loginEncodingRoundTrip() {
		String posted = DESUtil.encodeBase64("张老师 pass#1");
		assertEquals("张老师 pass#1", DESUtil.decodeBase64(posted));
		// the server's answer may come as a JSON string, in quotes
		assertEquals("{\"Status\":200}", DESUtil.decodeBase64("\"" + DESUtil.encodeBase64("{\"Status\":200}") + "\""));
	}

	@Test
	public void theServersTimeFormsFormatAlike() {
		long ms = 1486359720000L;
		String expected = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(ms));
		assertEquals(expected, com.solderio.home.tools.TimeUtils.parseJsonDate("/Date(" + ms + "+0800)/"));
		assertEquals("2017-02-06 13:42", com.solderio.home.tools.TimeUtils.getYMDHmshasT("2017-02-06T13:42:00"));
		assertEquals("2017-02-06", com.solderio.home.tools.TimeUtils.parseJsonDate2("2017-02-06 13:42:00"));
		String yesterday = com.solderio.home.tools.TimeUtils.getTime(System.currentTimeMillis() - 24L * 3600 * 1000);
		assertEquals("昨天", com.solderio.home.tools.TimeUtils.friendly_time3(yesterday));
	}

	@Test
	public void userIsKeptAcrossARestartOfTheApp() throws Exception {
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		AppConfig.getAppConfig(app).setUser(new User("t01", "张老师", 9, 3, "", "阳光幼儿园", "", "13800000000",
				"女", "1990-01-01", "tok", 42, "", 1));

		AppContext restarted = new AppContext();
		Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
		attach.setAccessible(true);
		attach.invoke(restarted, app.getBaseContext());
		restarted.onCreate();

		User user = AppConfig.getAppConfig(restarted).getUser();
		assertEquals(42, user.getUserId());
		assertEquals(9, user.getRoleId());
		assertEquals("阳光幼儿园", user.getKindergartenName());
	}

	/** A handler on the main looper that keeps the last message it got. */
	static android.os.Handler keeper(final android.os.Message[] got) {
		return new android.os.Handler(android.os.Looper.getMainLooper()) {
			@Override
			public void handleMessage(android.os.Message msg) {
				got[0] = android.os.Message.obtain(msg);
			}
		};
	}

	@Test
	public void savedAssessmentScoresHandBackTheServersAnswer() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer("api/Assess/SaveAssessScore", "{}");
		com.solderio.home.bean.SubmitionAssessBean score = new com.solderio.home.bean.SubmitionAssessBean();
		score.setRelationId(7);
		score.setScore(3);
		score.setProjectId(5);
		score.setTextContent("");
		final android.os.Message[] got = new android.os.Message[1];
		ApiClient.SaveAssessScore2(Session.app(), null, null, null, null, Arrays.asList(score), keeper(got));
		Session.waitFor(new java.util.concurrent.Callable<Boolean>() {
			public Boolean call() {
				return got[0] != null;
			}
		});
		assertEquals(269484032, got[0].what);
		assertEquals(200, new org.json.JSONObject((String) got[0].obj).optInt("Status"));
	}

	@Test
	public void anUpdatedHomeRecordSendsTheTagsToDelete() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer("api/GrowthRecord/UpdateHome", "{}");
		final android.os.Message[] got = new android.os.Message[1];
		ApiClient.ChangeGrowthRecordAtHome(Session.app(), "31", "今天很开心", 1, 1, false, new ArrayList<java.io.File>(),
				null, 0, Collections.<Map<String, String>>emptyList(), new com.solderio.home.bean.CustomTableSaveBean(),
				Arrays.asList(4), Arrays.asList(6, 8), new com.solderio.home.bean.DigitalTagBean(), keeper(got));
		Session.waitFor(Session.called("api/GrowthRecord/UpdateHome"));
		assertEquals(Arrays.asList("6", "8"), Session.backend().lastCall("api/GrowthRecord/UpdateHome").params("delTagIds"));
	}

	@Test
	public void documentRepliesAreAskedForByTheRemindersId() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		Session.backend().answer("Api/Document/GetReplyList", "{\"List\":[]}");
		com.solderio.home.bean.WorkRemind remind = new com.solderio.home.bean.WorkRemind();
		remind.setInfoId(94);
		ApiClient.getDocumentReply(Session.app(), remind, keeper(new android.os.Message[1]),
				new com.loopj.android.http.JsonHttpResponseHandler());
		Session.waitFor(Session.called("Api/Document/GetReplyList"));
		assertEquals("94", Session.backend().lastCall("Api/Document/GetReplyList").param("parentid"));
	}

	/** An image whose server can't be reached fails after a few tries, not hours later. */
	@Test
	public void anUnreachableImageServerFailsSoon() throws Exception {
		java.net.ServerSocket closed = new java.net.ServerSocket(0);
		final String url = "http://127.0.0.1:" + closed.getLocalPort() + "/Upload/a.png";
		closed.close();
		final Object[] got = new Object[1];
		Thread load = new Thread(new Runnable() {
			public void run() {
				try {
					ApiClient.getNetBitmap(url);
				} catch (AppException e) {
					got[0] = e;
				}
			}
		});
		load.setDaemon(true);
		load.start();
		load.join(15000);
		org.junit.Assert.assertTrue("still trying after 15 s", got[0] instanceof AppException);
	}
}
