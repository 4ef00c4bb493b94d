package com.solderio.home.activity;

import static com.solderio.home.activity.LeaveJobsTest.filled;
import static com.solderio.home.activity.LeaveJobsTest.tap;
import static com.solderio.home.activity.LeaveJobsTest.pullList;
import static com.solderio.home.activity.LeaveJobsTest.returnResult;
import static com.solderio.home.activity.LeaveJobsTest.toast;
import static com.solderio.home.activity.LeaveJobsTest.waitCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.Session;

import backend.Call;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the messages part: message boxes, reading and replying, composing, drafts, system tips. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {

	@BeforeClass
	public static void standIn() {
		Session.backend();
	}

	static String box(String title, int id) {
		return "{\"PageCount\":1,\"List\":[{\"Msgid\":" + id + ",\"Title\":\"" + title + "\",\"PostTime\":\"/Date(1893456000000+0800)/\","
				+ "\"Sender\":\"赵园长\",\"Isread\":false,\"MessageName\":\"" + title + "的内容\",\"Sendid\":4001}]}";
	}

	static final String DETAIL = "{\"Message\":{\"Msgid\":81,\"Title\":\"开会通知\",\"Sender\":\"赵园长\",\"Sendid\":4001,"
			+ "\"Receiver\":\"陈老师\",\"MessageName\":\"周五下午开会\",\"PostTime\":\"/Date(1893456000000+0800)/\"},"
			+ "\"HistoryList\":[{\"PostTime\":\"/Date(1893456000000+0800)/\",\"MessageName\":\"收到\",\"Sender\":\"张老师\"}],\"SendInfo\":{}}";

	static View byText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = byText(((ViewGroup) v).getChildAt(i), text);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	static EditText firstEdit(View v) {
		if (v instanceof EditText) {
			return (EditText) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText f = firstEdit(((ViewGroup) v).getChildAt(i));
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	@Test
	public void teacherListsReceivedSentAndDraftMessages() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Message/Rbox", box("开会通知", 81));
		Session.backend().answer("api/Message/Sbox", box("家长会安排", 82));
		Session.backend().answer("api/Message/DeraftBox", box("未发的通知", 83));
		MessageActivity box = Robolectric.buildActivity(MessageActivity.class).setup().get();
		ViewPager pager = (ViewPager) box.findViewById(R.id.notice_pager);
		String[] paths = {"api/Message/Rbox", "api/Message/Sbox", "api/Message/DeraftBox"};
		String[] titles = {"开会通知", "家长会安排", "未发的通知"};
		for (int tab = 0; tab < 3; tab++) {
			pager.setCurrentItem(tab, false);
			waitCall(paths[tab]);
			View page = ((android.support.v4.app.Fragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter())
					.instantiateItem(pager, tab)).getView();
			final ListView lv = pullList(page, R.id.lv_dummy);
			Session.waitFor(LeaveJobsTest.rows(lv, 1));
			assertNotNull(titles[tab], byText(LeaveJobsTest.row(lv, 1), titles[tab]));
		}
	}

	/** Messages shown in a box (the wrapped list's rows, without the pull header and footer). */
	static int shown(ListView lv) {
		return ((android.widget.HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount();
	}

	@Test
	public void receivedBoxShowsItsFirstPageOnceOnComingBackAfterPaging() throws Exception {
		Session.signIn("teacher1");
		Session.backend().answer("api/Message/Rbox", box("开会通知", 81));
		Session.backend().answer("api/Message/Sbox", box("家长会安排", 82));
		MessageActivity box = Robolectric.buildActivity(MessageActivity.class).setup().get();
		ViewPager pager = (ViewPager) box.findViewById(R.id.notice_pager);
		android.support.v4.app.Fragment received = (android.support.v4.app.Fragment) ((android.support.v4.app.FragmentPagerAdapter) pager
				.getAdapter()).instantiateItem(pager, 0);
		final ListView lv = pullList(received.getView(), R.id.lv_dummy);
		Session.waitFor(LeaveJobsTest.rows(lv, 1));
		// the user pulls the footer: page 2 shows below page 1
		Session.backend().answer("api/Message/Rbox", box("放假通知", 84));
		Session.backend().clearCalls();
		com.handmark.pulltorefresh.library.PullToRefreshListView pull = (com.handmark.pulltorefresh.library.PullToRefreshListView) received
				.getView().findViewById(R.id.lv_dummy);
		java.lang.reflect.Field mode = com.handmark.pulltorefresh.library.PullToRefreshBase.class.getDeclaredField("mCurrentMode");
		mode.setAccessible(true);
		mode.set(pull, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
		java.lang.reflect.Field listener = com.handmark.pulltorefresh.library.PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
		listener.setAccessible(true);
		((com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener) listener.get(pull)).onRefresh(pull);
		assertEquals("2", waitCall("api/Message/Rbox").param("id"));
		Session.waitFor(LeaveJobsTest.rows(lv, 2));
		// to the sent box and back: the received box shows its first page again, once
		Session.backend().answer("api/Message/Rbox", box("开会通知", 81));
		Session.backend().clearCalls();
		pager.setCurrentItem(1, false);
		pager.setCurrentItem(0, false);
		assertEquals("1", waitCall("api/Message/Rbox").param("id"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shown(lv) != 2;
			}
		});
		assertEquals(1, shown(lv));
	}

	@Test
	public void teacherReadsMessageAndReplies() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Message/Rbox", box("开会通知", 81));
		Session.backend().answer("api/Message", DETAIL);
		Session.backend().answer("api/Message/ReMsg", "{}");
		MessageActivity box = Robolectric.buildActivity(MessageActivity.class).setup().get();
		ViewPager pager = (ViewPager) box.findViewById(R.id.notice_pager);
		android.support.v4.app.Fragment received = (android.support.v4.app.Fragment) ((android.support.v4.app.FragmentPagerAdapter) pager
				.getAdapter()).instantiateItem(pager, 0);
		final ListView lv = pullList(received.getView(), R.id.lv_dummy);
		Session.waitFor(LeaveJobsTest.rows(lv, 1));
		lv.performItemClick(LeaveJobsTest.row(lv, 1), 1, 1);
		Intent open = shadowOf(received.getActivity()).getNextStartedActivityForResult().intent;
		assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());

		final MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
		assertEquals("81", waitCall("api/Message").param("id"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return byText(detail.getWindow().getDecorView(), "周五下午开会") != null
						|| byText(((ListView) detail.findViewById(R.id.listView_replay)), "开会通知") != null;
			}
		});
		// the reply box (emoji fragment) in the reply bar: type and send
		View bar = detail.findViewById(R.id.rl_reply);
		assertEquals(View.VISIBLE, bar.getVisibility());
		firstEdit(bar).setText("收到，准时参加");
		tap(((Button) byText(bar, "发送")));
		Call c = waitCall("api/Message/ReMsg");
		assertEquals("收到，准时参加 ", c.param("messagename"));
		assertEquals("81", c.param("ParentId"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "回复成功".equals(toast());
			}
		});
	}

	@Test
	public void teacherTicksAllOnTheEditScreenOfABoxThatDidNotLoad() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Message/Rbox", 201, "暂无数据", null);
		MessageActivity box = Robolectric.buildActivity(MessageActivity.class).setup().get();
		waitCall("api/Message/Rbox");
		tap(box.mEditView);
		Intent edit = shadowOf(box).getNextStartedActivityForResult().intent;
		assertEquals(MessageEditActivity.class.getName(), edit.getComponent().getClassName());
		MessageEditActivity screen = Robolectric.buildActivity(MessageEditActivity.class, edit).setup().get();
		tap(screen.tv_checkall);
		assertTrue(!screen.isFinishing());
	}

	@Test
	public void teacherComposesAndSendsMessageToPickedReceivers() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		Session.backend().answer("Api/Message/IsAllowSendMessage", "{}");
		Session.backend().answer("api/Message/AddMessage", "{}");
		SendMessageActivity send = Robolectric.buildActivity(SendMessageActivity.class).setup().get();
		tap(send.findViewById(R.id.tv_complete));
		assertEquals("主题不能为空", toast());
		((EditText) send.findViewById(R.id.et_title)).setText("春游通知");
		((EditText) send.findViewById(R.id.et_content)).setText("周六春游，请准备午餐");
		tap(send.findViewById(R.id.tv_complete));
		assertEquals("收件人不能为空", toast());

		// the receiver picker for a user of one kindergarten
		tap(send.findViewById(R.id.add_contact));
		Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
		assertEquals(ReceiverAddNewActivityNew.class.getName(), pick.getComponent().getClassName());
		Intent picked = new Intent().putIntegerArrayListExtra("classId", new java.util.ArrayList<>(java.util.Arrays.asList(101)))
				.putIntegerArrayListExtra("mStudentIdNumList", new java.util.ArrayList<>(java.util.Arrays.asList(1001, 1002)));
		returnResult(send, pick, picked);
		assertTrue(((TextView) send.findViewById(R.id.et_receiver)).getText().toString().contains("已选"));

		tap(send.findViewById(R.id.tv_complete));
		Call c = waitCall("api/Message/AddMessage");
		assertEquals("101", c.param("classid"));
		assertEquals("周六春游，请准备午餐", c.param("Content"));
		assertEquals("false", c.param("IsDraft"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return send.isFinishing();
			}
		});
		assertEquals("发送成功", toast());
	}

	@Test
	public void teacherSavesMessageAsDraft() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Message/AddMessage", "{}");
		SendMessageActivity send = Robolectric.buildActivity(SendMessageActivity.class).setup().get();
		((EditText) send.findViewById(R.id.et_title)).setText("草稿标题");
		((EditText) send.findViewById(R.id.et_content)).setText("还没写完");
		tap(send.findViewById(R.id.cancel));
		send.doPositiveClick();
		Call c = waitCall("api/Message/AddMessage");
		assertEquals("草稿标题", c.param("title"));
		assertEquals("true", c.param("IsDraft"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "保存草稿成功".equals(toast());
			}
		});
	}

	@Test
	public void leaderOpensLeaveAuditFromSystemTips() throws Exception {
		Session.signIn("leader1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Common/GetWorkRemindList", "[{\"Title\":\"陈老师的请假申请\",\"ModuleId\":4,\"UserId\":3001,"
				+ "\"RoleId\":8,\"InfoId\":71,\"RemindId\":9,\"CreateTime\":\"/Date(1893456000000+0800)/\",\"IsRead\":0}]");
		SystemTipsActivity tips = Robolectric.buildActivity(SystemTipsActivity.class).setup().get();
		final ListView lv = pullList(tips.getWindow().getDecorView(), R.id.listView_tips);
		Session.waitFor(LeaveJobsTest.rows(lv, 1));
		assertNotNull(byText(LeaveJobsTest.row(lv, 1), "陈老师的请假申请"));
		lv.performItemClick(LeaveJobsTest.row(lv, 1), 1, 1);
		Intent open = shadowOf(tips).getNextStartedActivityForResult().intent;
		assertEquals(LeaderAudit.class.getName(), open.getComponent().getClassName());
		assertEquals("71", open.getStringExtra(LeaderAudit.ID));
		// the audit done, the row's title (here without a full-width comma) takes the audit's words
		returnResult(tips, open, new Intent(open).putExtra("content", "，你已完成该审核"));
		assertNotNull(byText(LeaveJobsTest.row(lv, 1), "陈老师的请假申请，你已完成该审核"));
	}

	/** Document 93, which waits for the leader's audit, with no auditors, files or replies. */
	static void answerDocument93() {
		Session.backend().answer("Api/Document/GetDocumentByid", "{\"DocumentModel\":{\"Title\":\"采购申请\",\"Createtime\":\"/Date(1893456000000+0800)/\","
				+ "\"AuditId\":4001,\"Status\":1,\"SenderName\":\"陈老师\",\"Contents\":\"<p>购买绘本</p>\",\"Senderid\":3001,"
				+ "\"Documentid\":93,\"IsAuditor\":true},\"FileList\":[],\"audits\":[]}");
		Session.backend().answer("Api/Document/GetDocumentCheckPersons", "[]");
		Session.backend().answer("Api/Document/GetReplyList", "{\"List\":[]}");
	}

	@Test
	public void leaderForwardsDocumentToAPickedAuditor() throws Exception {
		Session.signIn("leader1");
		Session.backend().clearCalls();
		answerDocument93();
		Session.backend().answer("api/Document/AuditDocument", 93);
		Intent open = DocumentsJobsTest.remindIntent(SystemTipsDetailActivity.class, 9, 93);
		final SystemTipsDetailActivity detail = Robolectric.buildActivity(SystemTipsDetailActivity.class, open).setup().get();
		waitCall("Api/Document/GetDocumentByid");
		final View root = detail.getWindow().getDecorView();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				View v = root.findViewById(R.id.tv_ensure);
				return v != null && v.getVisibility() == View.VISIBLE;
			}
		});
		((android.widget.RadioGroup) root.findViewById(R.id.radioGroup_audit)).check(R.id.radio_left);
		tap(root.findViewById(R.id.tv_ensure));
		// agreeing first means sending on to a next auditor, who must be chosen
		assertEquals("请选择审核人", toast());
		tap(root.findViewById(R.id.tv_choose));
		Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
		assertEquals(DocumentAuditorAddActivityNew.class.getName(), pick.getComponent().getClassName());
		Session.backend().answer("Api/Document/GetNextAuditor", "[{\"groupName\":\"园领导\",\"groupList\":[{\"Name\":\"园长\","
				+ "\"TeaUser\":[{\"UserId\":4002,\"Name\":\"钱园长\",\"AvatarImg\":\"\"}]}]}]");
		DocumentAuditorAddActivityNew auditors = Robolectric.buildActivity(DocumentAuditorAddActivityNew.class, pick).setup().get();
		waitCall("Api/Document/GetNextAuditor");
		final android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) auditors
				.findViewById(R.id.approval_people_pull);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getItemCount() > 2;
			}
		});
		com.chad.library.adapter.base.BaseQuickAdapter adapter = (com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter();
		auditors.onItemChildClick(adapter, ReceiversJobsTest.tapView(auditors, R.id.is_select_iv), ReceiversJobsTest.firstOfType(adapter, 2));
		tap(auditors.findViewById(R.id.tv_ok));
		Intent chosen = shadowOf(auditors).getResultIntent();
		assertEquals("4002", chosen.getStringExtra("AuditorId"));
		returnResult(detail, pick, chosen);
		((EditText) root.findViewById(R.id.editText_feedback)).setText("同意，请钱园长再审");
		tap(root.findViewById(R.id.tv_ensure));
		Call c = waitCall("api/Document/AuditDocument");
		assertEquals("93", c.param("id"));
		assertEquals("3", c.param("type"));
		assertEquals("4002", c.param("uid"));
		assertEquals("同意，请钱园长再审", c.param("auditRemarks"));
	}

	@Test
	public void leaderRejectsDocumentAgainAfterTheFirstTryFailed() throws Exception {
		Session.signIn("leader1");
		Session.backend().clearCalls();
		answerDocument93();
		Session.backend().answer("api/Document/AuditDocument", 500, "审批服务忙", null);
		final SystemTipsDetailActivity detail = Robolectric.buildActivity(SystemTipsDetailActivity.class,
				DocumentsJobsTest.remindIntent(SystemTipsDetailActivity.class, 9, 93)).setup().get();
		final View root = detail.getWindow().getDecorView();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return LeaveJobsTest.field(detail, "mRemind") != null;
			}
		});
		((android.widget.RadioGroup) root.findViewById(R.id.radioGroup_audit)).check(R.id.radio_right);
		tap(root.findViewById(R.id.tv_ensure));
		waitCall("api/Document/AuditDocument");
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "审批服务忙".equals(toast());
			}
		});
		// the failed rejection is sent again, not turned into saving the viewers
		Session.backend().answer("api/Document/AuditDocument", 93);
		tap(root.findViewById(R.id.tv_ensure));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Session.backend().calls("api/Document/AuditDocument").size() == 2;
			}
		});
		assertEquals("2", Session.backend().lastCall("api/Document/AuditDocument").param("type"));
	}

	static String purchaseItem(int i, String value) {
		return "{\"UniqueId\":\"u" + i + "\",\"Text\":\"项" + i + "\",\"Value\":\"" + value + "\",\"Display\":false}";
	}

	@Test
	public void leaderApprovesPurchaseNamingThePurchaser() throws Exception {
		Session.signIn("leader1");
		Session.backend().clearCalls();
		StringBuilder items = new StringBuilder();
		for (int i = 0; i < 6; i++) {
			items.append(i == 0 ? "" : ",").append(purchaseItem(i, i == 5 ? "1" : "绘本"));
		}
		Session.backend().answer("Api/Document/GetDocumentByid", "{\"DocumentModel\":{\"Title\":\"采购申请\",\"Createtime\":\"/Date(1893456000000+0800)/\","
				+ "\"AuditId\":4001,\"Status\":1,\"SenderName\":\"陈老师\",\"Contents\":\"<p>购买绘本</p>\",\"Senderid\":3001,"
				+ "\"Documentid\":95,\"IsAuditor\":true,\"PredefinedTableUsed\":true},\"FileList\":[],\"audits\":[],"
				+ "\"PreDefinedData\":{\"TableName\":\"申购单\",\"IsRequisition\":false,\"TipsForBuyer\":\"请选择采购人\",\"SubscribesExist\":true,"
				+ "\"Subscribes\":[{\"GroupId\":\"g1\",\"SubItems\":[" + items + "]}]}}");
		Session.backend().answer("Api/Document/GetDocumentCheckPersons", "[]");
		Session.backend().answer("api/Document/AuditDocument", 95);
		Session.backend().answer("Api/Document/GetReplyList", "{\"List\":[]}");
		Session.backend().answer("api/Account/GetAssetOperator", "[{\"RoleName\":\"后勤\",\"RoleId\":12,"
				+ "\"List\":[{\"UserId\":5003,\"TrueName\":\"孙采购\",\"AvatarImg\":\"\"}]}]");
		final SystemTipsDetailActivity detail = Robolectric.buildActivity(SystemTipsDetailActivity.class,
				DocumentsJobsTest.remindIntent(SystemTipsDetailActivity.class, 9, 95)).setup().get();
		final View root = detail.getWindow().getDecorView();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				View v = root.findViewById(R.id.tv_ensure);
				return v != null && v.getVisibility() == View.VISIBLE;
			}
		});
		((android.widget.RadioGroup) root.findViewById(R.id.radioGroup_audit)).check(R.id.radio_left);
		((android.widget.RadioGroup) root.findViewById(R.id.radioGroup_auditcontinue)).check(R.id.radio_ok);
		tap(root.findViewById(R.id.tv_ensure));
		assertEquals("请选择采购人", toast());

		tap(root.findViewById(R.id.tv_choose_shengou_caigou));
		Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
		assertEquals(com.solderio.home.shengou.ShenGouRenActivity.class.getName(), pick.getComponent().getClassName());
		com.solderio.home.shengou.ShenGouRenActivity buyers = Robolectric.buildActivity(com.solderio.home.shengou.ShenGouRenActivity.class,
				pick).setup().get();
		final android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) buyers.findViewById(R.id.rv_list);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
			}
		});
		LeaveJobsTest.tapItem(list, 1);
		tap(buyers.findViewById(R.id.tv_ok));
		Intent chosen = shadowOf(buyers).getResultIntent();
		assertEquals(5003, chosen.getIntExtra("userId", 0));
		returnResult(detail, pick, chosen);
		assertTrue(((TextView) root.findViewById(R.id.tv_choose_shengou_caigou)).getText().toString().contains("孙采购"));

		tap(root.findViewById(R.id.tv_ensure));
		Call c = waitCall("api/Document/AuditDocument");
		assertEquals("1", c.param("type"));
		assertTrue(c.param("predefinedTableData"), c.param("predefinedTableData").contains("\"OperatorId\":5003"));
	}

	@Test
	public void parentListsSystemTipsAndOpensOne() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Bbs/GetNewSchoolDynamicInfoList", "[{\"Infoid\":31,\"MaxInfoId\":31,\"InfoType\":9,"
				+ "\"Tittle\":\"考勤提醒\",\"Content\":\"王小明今日已入园\",\"TrueName\":\"系统\"}]");
		// the tips list's audio player binds the music service
		com.solderio.home.service.MusicService music = Robolectric.setupService(com.solderio.home.service.MusicService.class);
		shadowOf(Session.app()).setComponentNameAndServiceForBindService(
				new android.content.ComponentName(Session.app(), com.solderio.home.service.MusicService.class), music.onBind(new Intent()));
		// as the home tab's system-message row opens it for a parent
		Intent start = new Intent(Session.app(), SystemTipsToStudentActivity.class).putExtra("showAttendanceButton", true);
		SystemTipsToStudentActivity tips = Robolectric.buildActivity(SystemTipsToStudentActivity.class, start).setup().get();
		assertEquals("1", waitCall("api/Bbs/GetNewSchoolDynamicInfoList").param("pageindex"));
		final ListView lv = ((com.handmark.pulltorefresh.library.PullToRefreshListView) LeaveJobsTest.field(tips, "mListView"))
				.getRefreshableView();
		Session.waitFor(LeaveJobsTest.rows(lv, 1));
		lv.performItemClick(LeaveJobsTest.row(lv, 0), 1, 1);
		Intent open = shadowOf(tips).getNextStartedActivity();
		assertEquals(AttendanceStudentActivity.class.getName(), open.getComponent().getClassName());
	}

	@Test
	public void teacherSeesWhoTheMessageReachedAndSendsAgain() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Message", "{\"Message\":{\"Msgid\":82,\"Title\":\"家长会安排\",\"Sender\":\"陈老师\",\"Boxtype\":2,"
				+ "\"Flag\":1,\"SendStatus\":1,\"Receiver\":\"大一班家长\",\"MessageName\":\"周五家长会\"},\"HistoryList\":[],"
				+ "\"SendInfo\":{\"AllSendCount\":2,\"PushSuccessCount\":1,\"PushFailCount\":1,"
				+ "\"PushFailList\":[{\"UserId\":1001,\"TrueName\":\"李芳\"}]}}");
		Session.backend().answer("api/Message/PushOrSendMsgAgain", "{}");
		// the sent box opens its rows this way
		com.solderio.home.bean.MessageList list = new com.solderio.home.bean.MessageList();
		com.solderio.home.bean.Messagez sent = new com.solderio.home.bean.Messagez();
		sent.setMsgId(82);
		list.getMsgList().add(sent);
		Intent open = new Intent(Session.app(), MessageDetailActivity.class).putExtra("messageList", list).putExtra("position", 0)
				.putExtra("type", 2);
		final MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
		waitCall("api/Message");
		final View root = detail.getWindow().getDecorView();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				TextView fail = (TextView) root.findViewById(R.id.tv_push_fail);
				return fail != null && fail.getText().toString().startsWith("1");
			}
		});
		// who it reached: the counts, and the names behind the failure row
		assertEquals("2", ((TextView) root.findViewById(R.id.tv_all_send_count)).getText().toString());
		assertEquals("1", ((TextView) root.findViewById(R.id.tv_push_success_count)).getText().toString());
		assertNotNull(byText(root.findViewById(R.id.fl_push_fail_names), "李芳"));
		int shown = root.findViewById(R.id.ll_push_fail).getVisibility();
		tap(root.findViewById(R.id.tv_push_fail));
		assertTrue(shown != root.findViewById(R.id.ll_push_fail).getVisibility());
		tap(root.findViewById(R.id.tv_push_fail_send_again));
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		android.app.DialogFragment again = (android.app.DialogFragment) LeaveJobsTest.field(detail, "sendMessageAgainDialogFragment");
		tap(again.getView().findViewById(R.id.send_again_ensure));
		Call c = waitCall("api/Message/PushOrSendMsgAgain");
		assertEquals("82", c.param("msgid"));
		assertEquals("2", c.param("btnType"));
		assertEquals("1001", c.param("pushUserId"));
	}

	@Test
	public void teacherRepliesToSystemTip() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		Session.backend().answer("Api/Document/GetReplyList", "{\"List\":[]}");
		Session.backend().answer("api/Common/Reply", "{}");
		com.solderio.home.bean.WorkRemind tip = new com.solderio.home.bean.WorkRemind();
		tip.setInfoId(94);
		// as the tip detail's reply entry opens it
		Intent open = new Intent(Session.app(), SystemTipsReply.class).putExtra("bean", tip);
		final SystemTipsReply reply = Robolectric.buildActivity(SystemTipsReply.class, open).setup().get();
		assertEquals("94", waitCall("Api/Document/GetReplyList").param("parentid"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return LeaveJobsTest.field(reply, "mDocumentReply") != null;
			}
		});
		View bar = reply.findViewById(R.id.rl_reply);
		firstEdit(bar).setText("已处理");
		tap(((Button) byText(bar, "发送")));
		Call c = waitCall("api/Common/Reply");
		assertEquals("94", c.param("Parent"));
		assertEquals("已处理 ", c.param("MessageContent"));
	}
}
