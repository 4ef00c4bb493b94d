package com.solderio.home.activity;

import static com.solderio.home.Session.called;
import static com.solderio.home.Session.filled;
import static com.solderio.home.Session.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.adapter.ModuleAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.Menu;

import backend.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the exploration and AMS part: task lists, publishing with core-experience cards, task detail and comments, AMS statistics, payment and crystal records. */
@RunWith(RobolectricTestRunner.class)
public class ExplorationAmsJobsTest {

	/** Taps are not held back by a tap of an earlier test (ButterKnife's debounce is static). */
	@Before
	public void freshTaps() throws Exception {
		Session.clicksOn();
	}

	/** Screens of this test stop hearing events once it ends. */
	@After
	public void dropSubscribers() throws Exception {
		Session.dropSubscribers();
	}

	@After
	public void forgetAnswers() {
		for (String p : new String[] {"Jypt/GetTaskList", "Jypt/GetTaskDetail", "Jypt/GetCommentStu", "Jypt/AddComment", "Jypt/GetCharterList",
				"Jypt/GetCardData", "Jypt/AddTask", "Jypt/GetStaticDataByKindergarten", "Jypt/GetStudentPayData",
				"HomeApi/GetUserCrystalRecordList", "api/Message/AppendClass", "Jypt/GetClassUserTaskStaticData", "Jypt/GetTaskCharterStaticDataDetail", "Jypt/GetTaskCharterStaticData", "Jypt/GetClasTaskStaticData", "Jypt/GetStaticDataDetail"}) {
			Session.backend().forget(p);
		}
	}

	/** The teacher's classes, saved the way the home page's class request saves them. */
	/** The statistics tab of the exploration home asks for these as it opens. */
	static void answerStatistics() {
		Session.backend().answer("Jypt/GetTaskCharterStaticData", "[]");
		Session.backend().answer("Jypt/GetClasTaskStaticData", "[]");
	}

	static void loadClasses(String classes) throws Exception {
		Session.backend().answer("api/Message/AppendClass", classes);
		final Message[] got = new Message[1];
		ApiClient.GetClassList(Session.app(), new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				got[0] = Message.obtain(msg);
			}
		});
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return got[0] != null;
			}
		});
	}

	@Test
	public void classTeacherListsTasksFromMenuAndOpensOne() throws Exception {
		Session.signIn("classteacher1");
		loadClasses("[{\"Id\":101,\"Name\":\"大一班\"}]");
		answerStatistics();
		Session.backend().clearCalls();
		Session.backend().answer("Jypt/GetTaskList", "[{\"taskId\":\"t1\",\"charterName\":\"认识图形\",\"classId\":101,\"className\":\"大一班\","
				+ "\"doneDate\":\"2030-01-05\",\"doneStatus\":0,\"doneNum\":3,\"allNum\":20}]");
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		List<Menu> menus = new ArrayList<Menu>();
		Menu m = new Menu(9, "思维游戏", "思维游戏");
		m.setUseFlag(1);
		menus.add(m);
		new ModuleAdapter(host, menus).getView(0, null, new GridView(host)).performClick();
		Intent start = shadowOf(host).getNextStartedActivity();
		assertEquals(PaternityExplorationActivity.class.getName(), start.getComponent().getClassName());
		PaternityExplorationActivity a = Robolectric.buildActivity(PaternityExplorationActivity.class, start).setup().get();
		// Staff see the drafts and statistics tabs.
		assertEquals(View.VISIBLE, a.findViewById(R.id.rb_draft).getVisibility());
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_exploration);
				return rv != null && rv.getAdapter() != null
						&& ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size() >= 1;
			}
		});
		final RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_exploration);
		// The tasks tab asks for published tasks, the drafts tab for drafts, both for the teacher's classes.
		List<String> drafts = new ArrayList<String>();
		for (Call c : Session.backend().calls("Jypt/GetTaskList")) {
			assertEquals("101", c.param("classIds"));
			drafts.add(c.param("isDraft"));
		}
		assertTrue(drafts.toString(), drafts.contains("0") && drafts.contains("1"));
		row(rv, 0).performClick();
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(ExplorationDetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("t1", detail.getStringExtra("taskId"));
		assertEquals(101, detail.getIntExtra("classId", 0));
	}

	@Test
	public void scrollingOnAsksForThePageAfterTheFirst() throws Exception {
		Session.signIn("classteacher1");
		loadClasses("[{\"Id\":101,\"Name\":\"大一班\"}]");
		answerStatistics();
		Session.backend().answer("Jypt/GetTaskList", "[{\"taskId\":\"t1\",\"charterName\":\"认识图形\",\"classId\":101,\"className\":\"大一班\","
				+ "\"doneDate\":\"2030-01-05\",\"doneStatus\":0,\"doneNum\":3,\"allNum\":20}]");
		PaternityExplorationActivity a = Robolectric.buildActivity(PaternityExplorationActivity.class).setup().get();
		// the tasks tab and the drafts tab, each scrolled to its end once its first page is shown
		for (String tab : new String[] {"explorationFragment", "draftFragment"}) {
			final Object page = MainShellJobsTest.field(a, tab);
			Session.waitFor(() -> MainShellJobsTest.<List<?>>field(page, "list").size() >= 1);
			Session.backend().clearCalls();
			MainShellJobsTest.<com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener>field(
					MainShellJobsTest.field(page, "adapter"), "mRequestLoadMoreListener").onLoadMoreRequested();
			Session.waitFor(called("Jypt/GetTaskList"));
			assertEquals(tab, "2", Session.backend().lastCall("Jypt/GetTaskList").param("pageIndex"));
		}
	}

	@Test
	public void publishingNeedsAClass() throws Exception {
		Session.signIn("leader1");
		loadClasses("[]");
		answerStatistics();
		Session.backend().answer("Jypt/GetTaskList", "[]");
		PaternityExplorationActivity a = Robolectric.buildActivity(PaternityExplorationActivity.class).setup().get();
		a.edit();
		assertEquals(Session.app().getString(R.string.no_class), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void parentsSecondPageIsTheStatistics() throws Exception {
		Session.signIn("parent1");
		answerStatistics();
		Session.backend().answer("Jypt/GetTaskList", "[]");
		PaternityExplorationActivity a = Robolectric.buildActivity(PaternityExplorationActivity.class).setup().get();
		a.vp_exploration.setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("数据统计", a.tv_title.getText().toString());
		assertEquals(View.GONE, a.tv_edit.getVisibility());
		assertTrue(a.rb_total.isChecked());
	}

	@Test
	public void teacherCommentsStudentsOfATask() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answer("Jypt/GetTaskDetail", "{\"fixUserId\":2001,\"doneNum\":1,\"allNum\":2,\"keyName\":\"空间\",\"className\":\"大一班\","
				+ "\"doneDate\":\"2030-01-05\",\"doneStatus\":0,\"taskCards\":[{\"cardId\":11,\"cardName\":\"三角形\"}],"
				+ "\"taskDoneStus\":[{\"jyptTrueName\":\"王小明\",\"answerNum\":3,\"successRate\":\"100%\"}],"
				+ "\"taskNotDoneStus\":[{\"jyptTrueName\":\"李小刚\"}]}");
		Intent i = new Intent(Session.app(), ExplorationDetailsActivity.class).putExtra("taskId", "t1").putExtra("classId", 101);
		ExplorationDetailsActivity d = Robolectric.buildActivity(ExplorationDetailsActivity.class, i).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "大一班".equals(d.tv_class_name.getText().toString());
			}
		});
		assertEquals("布置题卡:三角形", d.tv_card.getText().toString());
		assertEquals(View.VISIBLE, d.tv_comment.getVisibility());
		d.tv_comment.performClick();
		Intent open = shadowOf(d).getNextStartedActivity();
		assertEquals(ExplorationCommentActivity.class.getName(), open.getComponent().getClassName());

		Session.backend().answer("Jypt/GetCommentStu", "{\"className\":\"大一班\",\"classStudents\":["
				+ "{\"jyptTrueName\":\"王小明\",\"userId\":\"1001\",\"jyptUserId\":\"j1\"},{\"jyptTrueName\":\"李小刚\",\"userId\":\"1003\",\"jyptUserId\":\"j3\"}]}");
		ExplorationCommentActivity c = Robolectric.buildActivity(ExplorationCommentActivity.class, open).setup().get();
		Session.waitFor(filled(c.rv_list, 2));
		c.et_content.setText("完成得很好");
		c.tv_publish.performClick();
		assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idle();
		row(c.rv_list, 1).findViewById(R.id.cb_name).performClick();
		Session.backend().clearCalls();
		c.tv_publish.performClick();
		Session.waitFor(called("Jypt/AddComment"));
		Call sent = Session.backend().lastCall("Jypt/AddComment");
		assertEquals("t1", sent.param("taskId"));
		assertEquals("1003", sent.param("uids"));
		assertEquals("完成得很好", sent.param("content"));
	}

	static final String CHARTERS = "{\"StartDate\":\"2030-01-01\",\"EndDate\":\"2030-01-07\",\"KeyId\":5,\"KeyName\":\"空间\","
			+ "\"TaskCards\":[{\"cardId\":11,\"cardName\":\"三角形\"}],"
			+ "\"TaskCharters\":[{\"Checked\":true,\"difKey\":1,\"difValue\":\"初级\",\"CharterDatas\":["
			+ "{\"Checked\":CHECKED,\"CharterId\":\"7\",\"CharterName\":\"认识图形\"}]}],"
			+ "\"ClassStuInfos\":[{\"Checked\":true,\"ClassId\":101,\"ClassName\":\"大一班\","
			+ "\"Students\":[{\"Checked\":true,\"userId\":\"1001\",\"jyptTrueName\":\"王小明\",\"jyptUserId\":\"j1\"}],\"NotJoinStudents\":[]}]}";

	@Test
	public void teacherPublishesADraftTask() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answer("Jypt/GetCharterList", CHARTERS.replace("CHECKED", "true"));
		Intent i = new Intent(Session.app(), ExplorationPublishActivity.class).putExtra("taskId", "t9");
		ExplorationPublishActivity a = Robolectric.buildActivity(ExplorationPublishActivity.class, i).setup().get();
		Session.waitFor(filled(a.rv_list, 2));
		assertEquals("t9", Session.backend().lastCall("Jypt/GetCharterList").param("taskId"));
		Session.backend().clearCalls();
		a.tv_publish.performClick();
		Session.waitFor(called("Jypt/AddTask"));
		Call c = Session.backend().lastCall("Jypt/AddTask");
		assertEquals("7", c.param("cid"));
		assertEquals("11", c.param("cardIds"));
		assertEquals("2030-01-01", c.param("startDate"));
		assertEquals("2030-01-07", c.param("endDate"));
		assertEquals("0", c.param("isDraft"));
		assertEquals("t9", c.param("taskId"));
		assertTrue(c.param("userData").contains("1001"));
	}

	@Test
	public void newTaskWithoutAChapterIsRefused() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answer("Jypt/GetCharterList", CHARTERS.replace("CHECKED", "false"));
		Intent i = new Intent(Session.app(), ExplorationPublishActivity.class).putExtra("taskId", "");
		ExplorationPublishActivity a = Robolectric.buildActivity(ExplorationPublishActivity.class, i).setup().get();
		Session.waitFor(filled(a.rv_list, 2));
		Session.backend().clearCalls();
		a.tv_publish.performClick();
		assertEquals("请选择章节", ShadowToast.getTextOfLatestToast());
		assertNull(Session.backend().lastCall("Jypt/AddTask"));
	}

	@Test
	public void teacherChoosesCoreExperienceCards() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answer("Jypt/GetCardData", "[{\"keyId\":5,\"keyName\":\"空间\",\"TaskLogs\":[],"
				+ "\"TaskCards\":[{\"cardId\":11,\"cardName\":\"三角形\"},{\"cardId\":12,\"cardName\":\"圆形\"}]}]");
		Intent i = new Intent(Session.app(), KernelExperienceActivity.class).putExtra("charterId", "c7").putExtra("keyId", 0)
				.putExtra("cardIds", "");
		KernelExperienceActivity a = Robolectric.buildActivity(KernelExperienceActivity.class, i).setup().get();
		final RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_list);
		Session.waitFor(filled(rv, 1));
		assertEquals("c7", Session.backend().lastCall("Jypt/GetCardData").param("charterId"));
		// The first group opens by itself.
		RecyclerView cards = (RecyclerView) row(rv, 1).findViewById(R.id.rv_image);
		row(cards, 1).performClick();
		a.findViewById(R.id.tv_complete).performClick();
		assertEquals(12290, shadowOf(a).getResultCode());
		Intent result = shadowOf(a).getResultIntent();
		assertEquals("12", result.getStringExtra("cardIds"));
		assertEquals(5, result.getIntExtra("keyId", 0));
	}

	@Test
	public void leaderSeesKindergartenAmsStatistics() throws Exception {
		Session.signIn("leader1");
		Session.backend().answer("Jypt/GetStaticDataByKindergarten", "{\"Title\":\"2030年1月\",\"StaticByKindergarten\":"
				+ "{\"TotalNum\":40,\"JoinedNum\":30,\"BuyNum\":12,\"Islands\":[]}}");
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		AmsTotalLeaderActivity.start(host);
		AmsTotalLeaderActivity a = Robolectric.buildActivity(AmsTotalLeaderActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		final RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_leader);
		Session.waitFor(filled(rv, 2));
		assertEquals("2030年1月", ((android.widget.TextView) a.findViewById(R.id.tv_date)).getText().toString());
	}

	@Test
	public void leaderSeesStatisticsOfAKindergartenWithoutIslands() throws Exception {
		Session.signIn("leader1");
		Session.backend().answer("Jypt/GetStaticDataByKindergarten", "{\"Title\":\"2030年2月\",\"StaticByKindergarten\":"
				+ "{\"TotalNum\":40,\"JoinedNum\":12,\"BuyNum\":5}}");
		AmsTotalLeaderActivity a = Robolectric.buildActivity(AmsTotalLeaderActivity.class).setup().get();
		final RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_leader);
		Session.waitFor(filled(rv, 2));
		assertEquals("2030年2月", ((android.widget.TextView) a.findViewById(R.id.tv_date)).getText().toString());
	}

	/** A class's island details that fail to load: the failure toast shows and the loading spinner goes. */
	@Test
	public void classIslandDetailsFailingCloseTheSpinner() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answer("Jypt/GetStaticDataDetail", 500, "error", null);
		Intent i = new Intent(Session.app(), AmsTotalDetailsActivity2.class).putExtra("classId", "101");
		AmsTotalDetailsActivity2 a = Robolectric.buildActivity(AmsTotalDetailsActivity2.class, i).setup().get();
		Session.waitFor(() -> Session.app().getString(R.string.get_data_fail).equals(ShadowToast.getTextOfLatestToast()));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("101", Session.backend().lastCall("Jypt/GetStaticDataDetail").param("classId"));
		assertNull(a.getFragmentManager().findFragmentByTag(com.solderio.home.fragment.DialogFragmentManager.progressDialogTag));
	}

	@Test
	public void teacherOpensClassPaymentRecords() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answer("Jypt/GetStaticDataByKindergarten", "{\"Title\":\"2030年1月\",\"StaticClassInfos\":["
				+ "{\"ClassName\":\"大一班\",\"ClassId\":101,\"TotalNum\":20,\"JoinedNum\":0,\"BuyNum\":2,\"Islands\":[]}]}");
		AmsTotalTeacherActivity t = Robolectric.buildActivity(AmsTotalTeacherActivity.class).setup().get();
		final RecyclerView rv = (RecyclerView) t.findViewById(R.id.rv_teacher);
		Session.waitFor(filled(rv, 1));
		if (rv.getAdapter().getItemCount() < 2) {
			row(rv, 0).performClick();
		}
		row(rv, 1).findViewById(R.id.ll_buy).performClick();
		Intent open = shadowOf(t).getNextStartedActivity();
		assertEquals(AmsTotalPaymentRecordActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("101", open.getStringExtra("classId"));

		Session.backend().answer("Jypt/GetStudentPayData", "{\"BuyUsers\":[{\"PayTime\":\"2030-01-02\",\"ClassName\":\"大一班\",\"Platform\":\"微信\","
				+ "\"UserId\":\"1001\",\"TrueName\":\"王小明\",\"BuyNum\":1}]}");
		AmsTotalPaymentRecordActivity p = Robolectric.buildActivity(AmsTotalPaymentRecordActivity.class, open).setup().get();
		Session.waitFor(filled(p.rv_payment, 1));
		assertEquals("101", Session.backend().lastCall("Jypt/GetStudentPayData").param("classId"));
	}

	@Test
	public void parentSeesCrystalRecords() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer("HomeApi/GetUserCrystalRecordList", "{\"List\":[{\"Source\":\"刷牙奖励\",\"CrystalCount\":5,\"Operator\":\"系统\","
				+ "\"AddTime\":\"2030-01-01 08:00\"}]}");
		CrystalRecordActivity a = Robolectric.buildActivity(CrystalRecordActivity.class).setup().get();
		final ListView lv = a.listView.getRefreshableView();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return lv.getAdapter() != null && lv.getAdapter().getCount() > 1;
			}
		});
		Call c = Session.backend().lastCall("HomeApi/GetUserCrystalRecordList");
		assertEquals("1001", c.param("userId"));
		assertEquals("uc-1001", c.param("centerKey"));
	}

	@Test
	public void classAndChapterStatisticsShowTheAnswers() throws Exception {
		Session.signIn("leader1");
		Session.backend().answer("Jypt/GetClassUserTaskStaticData", "{\"ClassUserTaskStaticData\":["
				+ "{\"trueName\":\"王小明\",\"fixNum\":\"3/5\",\"successNum\":\"2/3\",\"successRate\":\"67%\",\"doneStatus\":1}],"
				+ "\"NotJoinStudents\":[]}");
		Intent i = new Intent(Session.app(), ExplorationClassTotalDetailsActivity.class).putExtra("className", "大一班").putExtra("classId", 101);
		ExplorationClassTotalDetailsActivity c = Robolectric.buildActivity(ExplorationClassTotalDetailsActivity.class, i).setup().get();
		Session.waitFor(filled(c.rv_details, 1));
		assertEquals("101", Session.backend().lastCall("Jypt/GetClassUserTaskStaticData").param("classId"));
		assertEquals("大一班", c.tv_title.getText().toString());

		Session.backend().answer("Jypt/GetTaskCharterStaticDataDetail", "[{\"keyId\":5,\"keyName\":\"空间\",\"ModeList\":["
				+ "{\"ModeName\":\"三角形\",\"ModeItem\":[{\"KeyName\":\"参与\",\"KeyValue\":\"5\"},{\"KeyName\":\"正确\",\"KeyValue\":\"4\"},{\"KeyName\":\"错误\",\"KeyValue\":\"1\"}],\"ErrorUserData\":[]}]}]");
		Intent j = new Intent(Session.app(), ExplorationChapterTotalDetailsActivity.class).putExtra("charterId", "7");
		ExplorationChapterTotalDetailsActivity h = Robolectric.buildActivity(ExplorationChapterTotalDetailsActivity.class, j).setup().get();
		Session.waitFor(filled(h.rv_details, 1));
		assertEquals("7", Session.backend().lastCall("Jypt/GetTaskCharterStaticDataDetail").param("charterId"));
	}

	@Test
	public void cardDescriptionSwitchesPagesAndNeedsWeChatToPay() throws Exception {
		Session.signIn("parent1");
		// As the me tab's card-description entry starts it.
		CardDescActivity a = WebResourcesJobsTest.openUrl(CardDescActivity.class, com.solderio.home.bean.URLs.SINGLECARD, "玩法说明");
		assertEquals("玩法说明", a.textView1.getText().toString());
		a.tv_back2.performClick();
		assertEquals(com.solderio.home.bean.URLs.MORECARD, shadowOf(a.webview).getLastLoadedUrl());
		shadowOf(Looper.getMainLooper()).idle();
		a.tv_back.performClick();
		assertEquals(com.solderio.home.bean.URLs.SINGLECARD, shadowOf(a.webview).getLastLoadedUrl());
		// The page's pay call: no WeChat on this device.
		Object bridge = shadowOf(a.webview).getJavascriptInterface("weChat");
		java.lang.reflect.Method pay = bridge.getClass().getMethod("pay", String.class, String.class, String.class, String.class, String.class);
		pay.setAccessible(true);
		pay.invoke(bridge, "prepay1", "Sign=WXPay", "n1", "1700000000", "s1");
		assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cardDescriptionSendsOtherSitesOutside() throws Exception {
		Session.signIn("parent1");
		CardDescActivity a = WebResourcesJobsTest.openUrl(CardDescActivity.class, com.solderio.home.bean.URLs.SINGLECARD, "玩法说明");
		WebResourcesJobsTest.otherSitesOpenOutside(a.webview, com.solderio.home.bean.URLs.MORECARD);
	}
}
