package com.solderio.home.shiguangguiji;

import static com.solderio.home.Session.called;
import static com.solderio.home.Session.filled;
import static com.solderio.home.Session.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.shiguangguiji.bean.SubmitApplicationsBean;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the time-track part: the tab's records, tasks and payment history, applying for a brief, the payment history list. */
@RunWith(RobolectricTestRunner.class)
public class ShiguangguijiJobsTest {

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
		for (String p : new String[] {"TimePick/TimeRecord", "TimePick/TimeTags", "TimePick/TimeTasks", "TimePick/PaymentHistory",
				"TimePick/MakeApplication", "TimePick/GetClassWithStudents", "TimePick/SubmitApplications", "api/Common/GetTimeRecord",
				"api/Albums/GetAlbums"}) {
			Session.backend().forget(p);
		}
	}

	static final String HISTORY = "{\"ret\":0,\"msg\":\"\",\"data\":{\"IsDigitalTraceSet\":true,\"NoRecord\":false,\"MessageToPrompt\":\"\",\"Data\":["
			+ "{\"RecordId\":\"r1\",\"TraceId\":\"t1\",\"UserId\":1001,\"UserTrueName\":\"王小明\",\"ClassName\":\"大一班\",\"RecordName\":\"2029秋季学期\","
			+ "\"CreateTime\":\"2030-01-01T08:00:00\",\"PayNumber\":\"P1\",\"Payment\":30,\"PaymentStatus\":1,\"PaymentStatusText\":\"已支付\"}]}}";

	@Test
	public void tabShowsRecordsTasksAndPaymentHistory() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answerRaw("TimePick/TimeRecord", "{\"ret\":0,\"msg\":\"\",\"data\":{\"TotalCount\":1,\"IsDigitalTraceSet\":true,\"TimeRecords\":["
				+ "{\"ColumnType\":1,\"ColumnId\":9,\"Title\":\"春游\",\"ModuleTitle\":\"信息论坛\",\"CreateTime\":\"2030-01-01T08:00:00\",\"Summary\":\"去公园\"}]}}");
		Session.backend().answerRaw("TimePick/PaymentHistory", HISTORY);
		Session.backend().answerRaw("TimePick/TimeTasks", "{\"ret\":0,\"msg\":\"\",\"data\":{\"IsOpen\":true,\"IsDigitalTraceSet\":true,"
				+ "\"MessageToPrompt\":\"\",\"TasksOne\":[{\"Id\":\"k1\",\"Name\":\"发布一条家园记录\",\"IsCompleted\":false}]}}");
		// Audio rows bind the music service; Robolectric hands back its binder.
		shadowOf(Session.app()).setComponentNameAndServiceForBindService(
				new android.content.ComponentName(Session.app(), com.solderio.home.service.MusicService.class),
				new com.solderio.home.service.MusicService().new MyBinder());
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		TimeRetainFragment f = new TimeRetainFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
		Session.waitFor(filled(f.rv, 1));
		// A summary that fits its lines shows, without the 全文 hint.
		View r = row(f.rv, 0);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, r.findViewById(R.id.tv_content).getVisibility());
		assertEquals(View.INVISIBLE, r.findViewById(R.id.tv_all).getVisibility());
		Session.waitFor(called("TimePick/TimeTasks"));
		assertEquals("1", Session.backend().lastCall("TimePick/TimeRecord").param("pageIndex"));
		assertEquals(View.VISIBLE, f.ll_indicator.getVisibility());
		// The tasks tab: while applications are open it shows the application panel.
		Session.backend().clearCalls();
		f.tv_renwu.performClick();
		Session.waitFor(called("TimePick/TimeTasks"));
		assertEquals(View.VISIBLE, f.gj_cl.getVisibility());
		assertEquals(View.GONE, f.rv.getVisibility());
		// Applying for a brief starts from the tab.
		assertEquals(View.VISIBLE, f.tv_shenqing_shiguagn.getVisibility());
		f.tv_shenqing_shiguagn.performClick();
		assertEquals(OrderSelectorStudentActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		// The payment-history tab.
		f.tv_guiji.performClick();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return f.rv.getAdapter() instanceof TimeGuiJiAdapterRv && f.rv.getAdapter().getItemCount() >= 1;
			}
		});
	}

	@Test
	public void pullingTheRecordsStopsTheSpinnerWhenNothingOrAFailureComesBack() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answerRaw("TimePick/TimeRecord", "{\"ret\":0,\"msg\":\"\",\"data\":{\"TotalCount\":0,\"IsDigitalTraceSet\":true,\"TimeRecords\":[]}}");
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		final TimeRetainFragment f = new TimeRetainFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return f.ll_wushuju.getVisibility() == View.VISIBLE;
			}
		});
		java.lang.reflect.Field pull = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
		pull.setAccessible(true);
		// the list is still empty
		f.sl.setRefreshing(true);
		((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) pull.get(f.sl)).onRefresh();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return f.ll_wushuju.getVisibility() == View.VISIBLE;
			}
		});
		assertFalse(f.sl.isRefreshing());
		// the server fails
		Session.backend().answerRaw("TimePick/TimeRecord", "{\"ret\":1,\"msg\":\"\"}");
		f.sl.setRefreshing(true);
		((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) pull.get(f.sl)).onRefresh();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Session.app().getString(R.string.get_data_fail).equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertFalse(f.sl.isRefreshing());
	}

	@Test
	public void paymentHistoryListOpensARecordsBrief() throws Exception {
		Session.signIn("parent1");
		Session.backend().answerRaw("TimePick/PaymentHistory", HISTORY);
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		TimeRecordActivity.start(host);
		Intent open = shadowOf(host).getNextStartedActivity();
		TimeRecordActivity a = Robolectric.buildActivity(TimeRecordActivity.class, open).setup().get();
		Session.waitFor(filled(a.rv, 1));
		assertEquals("1", Session.backend().lastCall("TimePick/PaymentHistory").param("pageIndex"));
		View r = row(a.rv, 0);
		r.findViewById(R.id.tv_zhifu).performClick();
		assertEquals("暂不需支付", ShadowToast.getTextOfLatestToast());
		r.findViewById(R.id.tv_to_detail).performClick();
		Intent brief = shadowOf(a).getNextStartedActivity();
		assertTrue(brief.getStringExtra("url"), brief.getStringExtra("url").endsWith("/P1/1001"));
	}

	/** The older time-record list (no route, started directly) opens with its header: the user's login name and name. */
	@Test
	public void olderTimeRecordListOpensWithItsHeader() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer("api/Common/GetTimeRecord", "[]");
		com.solderio.home.activity.TimeRecordActivity a = Robolectric.buildActivity(com.solderio.home.activity.TimeRecordActivity.class)
				.setup().get();
		assertEquals("parent1", a.mClassView.getText().toString());
		assertEquals("王小明", a.mKindergartenNameView.getText().toString());
	}

	/** In the older list, an album whose details come back without their data leaves the list open and opens nothing. */
	@Test
	public void olderTimeRecordListAlbumWithoutDetailsOpensNothing() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer("api/Common/GetTimeRecord", "[{\"ColumnType\":2,\"ColumnId\":9,\"Title\":\"春游\","
				+ "\"ModuleTitle\":\"相册\",\"CreateTime\":\"/Date(1893456000000+0800)/\",\"Summary\":\"\",\"Imgs\":[\"/Upload/Images/a.jpg\"]}]");
		Session.backend().answerRaw("api/Albums/GetAlbums", "{\"Status\":200,\"Message\":\"\"}");
		com.solderio.home.activity.TimeRecordActivity a = Robolectric.buildActivity(com.solderio.home.activity.TimeRecordActivity.class)
				.setup().get();
		final android.widget.ListView list = a.mPullRefreshListView.getRefreshableView();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() > 2;
			}
		});
		// the list's own two head rows come first
		list.performItemClick(null, 2, 0);
		Session.waitFor(called("api/Albums/GetAlbums"));
		for (int i = 0; i < 50; i++) {
			shadowOf(android.os.Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertFalse(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	/** In the older list, pulling down after more pages loaded shows the server's first page afresh; the next page is then page 2. */
	@Test
	public void olderTimeRecordListPullShowsTheFreshFirstPage() throws Exception {
		Session.signIn("parent1");
		String record = "[{\"ColumnType\":1,\"ColumnId\":9,\"Title\":\"T\",\"ModuleTitle\":\"信息论坛\",\"CreateTime\":\"/Date(1893456000000+0800)/\",\"Summary\":\"\"}]";
		Session.backend().answer("api/Common/GetTimeRecord", record.replace("\"T\"", "\"春游\""));
		final com.solderio.home.activity.TimeRecordActivity a = Robolectric.buildActivity(com.solderio.home.activity.TimeRecordActivity.class)
				.setup().get();
		final android.widget.ListView list = a.mPullRefreshListView.getRefreshableView();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && records(list) == 1;
			}
		});
		// the footer: page 2
		Session.backend().answer("api/Common/GetTimeRecord", record.replace("\"T\"", "\"秋游\""));
		pull(a, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return records(list) == 2;
			}
		});
		// the header: page 1 as the server has it now
		Session.backend().answer("api/Common/GetTimeRecord", record.replace("\"T\"", "\"新春游\""));
		pull(a, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return records(list) == 1
						&& "新春游".equals(((com.solderio.home.bean.TimeRecord) list.getItemAtPosition(list.getHeaderViewsCount())).getTitle());
			}
		});
		Session.backend().clearCalls();
		pull(a, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
		Session.waitFor(called("api/Common/GetTimeRecord"));
		assertEquals("2", Session.backend().lastCall("api/Common/GetTimeRecord").param("pageindex"));
	}

	/** In the older list, a pull-up after the first load failed shows the first page. */
	@Test
	public void olderTimeRecordListPullUpAfterAFailedFirstLoad() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer("api/Common/GetTimeRecord", 500, "error", null);
		com.solderio.home.activity.TimeRecordActivity a = Robolectric.buildActivity(com.solderio.home.activity.TimeRecordActivity.class)
				.setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		Session.backend().answer("api/Common/GetTimeRecord", "[{\"ColumnType\":1,\"ColumnId\":9,\"Title\":\"春游\",\"ModuleTitle\":\"信息论坛\","
				+ "\"CreateTime\":\"/Date(1893456000000+0800)/\",\"Summary\":\"\"}]");
		pull(a, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
		final android.widget.ListView list = a.mPullRefreshListView.getRefreshableView();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && records(list) == 1;
			}
		});
		assertEquals("1", Session.backend().lastCall("api/Common/GetTimeRecord").param("pageindex"));
	}

	/** Pulls the older list from the given end, as the list does once the pull is let go. */
	@SuppressWarnings("unchecked")
	private static void pull(com.solderio.home.activity.TimeRecordActivity a, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode end) throws Exception {
		java.lang.reflect.Field mode = com.handmark.pulltorefresh.library.PullToRefreshBase.class.getDeclaredField("mCurrentMode");
		mode.setAccessible(true);
		mode.set(a.mPullRefreshListView, end);
		java.lang.reflect.Field pull = com.handmark.pulltorefresh.library.PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
		pull.setAccessible(true);
		((com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<android.widget.ListView>) pull.get(a.mPullRefreshListView)).onRefresh(a.mPullRefreshListView);
	}

	/** The records a list shows, less its head and foot rows. */
	private static int records(android.widget.ListView list) {
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void teacherAppliesForABriefWithChosenStudents() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answerRaw("TimePick/MakeApplication", "{\"ret\":0,\"msg\":\"\",\"data\":{\"IsOpen\":true,"
				+ "\"Current\":{\"ApplicationId\":\"a1\",\"TermName\":\"2029秋季学期\",\"PayAmount\":30},"
				+ "\"Others\":[{\"ApplicationId\":\"a0\",\"TermName\":\"2029春季学期\",\"PayAmount\":30}]}}");
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		OrderSelectorStudentActivity.start(host);
		OrderSelectorStudentActivity a = Robolectric.buildActivity(OrderSelectorStudentActivity.class,
				shadowOf(host).getNextStartedActivity()).setup().get();
		Session.waitFor(filled(a.rv, 2));
		// The current term is chosen for staff; choosing its students opens the class picker.
		row(a.rv, 0).findViewById(R.id.ll_selector).performClick();
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(ShiGuangChooseReceiveActivity.class.getName(), pick.getComponent().getClassName());

		Session.backend().answerRaw("TimePick/GetClassWithStudents", "{\"ret\":0,\"msg\":\"\",\"data\":{\"data\":["
				+ "{\"Id\":101,\"Name\":\"大一班\",\"UserList\":[{\"Id\":1001,\"Name\":\"王小明\"},{\"Id\":1003,\"Name\":\"李小刚\"}]}]}}");
		ShiGuangChooseReceiveActivity choose = Robolectric.buildActivity(ShiGuangChooseReceiveActivity.class, pick).setup().get();
		Session.waitFor(filled(choose.rv_list, 1));
		// Open the class and tick one child.
		row(choose.rv_list, 0).findViewById(R.id.ll_expand).performClick();
		row(choose.rv_list, 1).performClick();
		choose.titlebarRightTv.performClick();
		Intent result = shadowOf(choose).getResultIntent();
		SubmitApplicationsBean.ParaBean chosen = (SubmitApplicationsBean.ParaBean) result.getSerializableExtra("ParaBeanItem");
		assertEquals(1, chosen.getClassCollections().size());
		assertEquals(Integer.valueOf(1001), chosen.getClassCollections().get(0).getStudentIds().get(0));

		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, result);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Session.backend().clearCalls();
		a.findViewById(R.id.tijiao_tv).performClick();
		Session.waitFor(called("TimePick/SubmitApplications"));
		JsonObject sent = Session.backend().lastCall("TimePick/SubmitApplications").json.getAsJsonObject();
		assertEquals(1, sent.getAsJsonArray("Applications").size());
		assertEquals("a1", sent.getAsJsonArray("Applications").get(0).getAsJsonObject().get("ApplicationId").getAsString());
		JsonObject para = sent.getAsJsonArray("Para").get(0).getAsJsonObject();
		assertEquals(1001, para.getAsJsonArray("ClassCollections").get(0).getAsJsonObject().getAsJsonArray("StudentIds").get(0).getAsInt());
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "提交成功".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void aFailedApplicationIsSentAgainAsItWas() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answerRaw("TimePick/MakeApplication", "{\"ret\":0,\"msg\":\"\",\"data\":{\"IsOpen\":true,"
				+ "\"Current\":{\"ApplicationId\":\"a1\",\"TermName\":\"2029秋季学期\",\"PayAmount\":30}}}");
		final OrderSelectorStudentActivity a = Robolectric.buildActivity(OrderSelectorStudentActivity.class).setup().get();
		Session.waitFor(filled(a.rv, 1));
		Session.backend().answerRaw("TimePick/SubmitApplications", "{\"ret\":1,\"msg\":\"提交失败\"}");
		a.findViewById(R.id.tijiao_tv).performClick();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "提交失败".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// the teacher taps submit again: the same one application goes, with its receivers
		Session.backend().answerRaw("TimePick/SubmitApplications", "{\"ret\":0,\"msg\":\"\"}");
		Session.backend().clearCalls();
		Session.clicksOn();
		a.findViewById(R.id.tijiao_tv).performClick();
		Session.waitFor(called("TimePick/SubmitApplications"));
		JsonObject sent = Session.backend().lastCall("TimePick/SubmitApplications").json.getAsJsonObject();
		assertEquals(1, sent.getAsJsonArray("Applications").size());
		assertEquals(1, sent.getAsJsonArray("Para").size());
		assertEquals("a1", sent.getAsJsonArray("Para").get(0).getAsJsonObject().get("ApplicationId").getAsString());
	}

	@Test
	public void doneBeforeTheClassListCameKeepsTheChoice() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answerRaw("TimePick/GetClassWithStudents", "{\"ret\":1,\"msg\":\"\"}");
		SubmitApplicationsBean.ParaBean para = new SubmitApplicationsBean.ParaBean();
		para.setApplicationId("a1");
		para.setTermName("2029秋季学期");
		ShiGuangChooseReceiveActivity choose = Robolectric.buildActivity(ShiGuangChooseReceiveActivity.class,
				new Intent(Session.app(), ShiGuangChooseReceiveActivity.class).putExtra("ParaBeanItem", para)).setup().get();
		Session.waitFor(called("TimePick/GetClassWithStudents"));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		choose.titlebarRightTv.performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
		SubmitApplicationsBean.ParaBean back = (SubmitApplicationsBean.ParaBean) shadowOf(choose).getResultIntent().getSerializableExtra("ParaBeanItem");
		assertEquals("a1", back.getApplicationId());
		assertEquals(0, back.getClassCollections().size());
	}

	@Test
	public void choosingStudentsBeforeATermIsRefused() throws Exception {
		Session.signIn("parent1");
		Session.backend().answerRaw("TimePick/MakeApplication", "{\"ret\":0,\"msg\":\"\",\"data\":{\"IsOpen\":true,"
				+ "\"Current\":{\"ApplicationId\":\"a1\",\"TermName\":\"2029秋季学期\",\"PayAmount\":30}}}");
		OrderSelectorStudentActivity a = Robolectric.buildActivity(OrderSelectorStudentActivity.class).setup().get();
		Session.waitFor(filled(a.rv, 1));
		// A parent's term starts unchosen.
		row(a.rv, 0).findViewById(R.id.ll_selector).performClick();
		assertEquals("请先选择学期", ShadowToast.getTextOfLatestToast());
		assertTrue(((TextView) a.findViewById(R.id.tv_stu_name_class)).getText().toString().startsWith("王小明("));
	}
}
