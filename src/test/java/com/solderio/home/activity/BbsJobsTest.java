package com.solderio.home.activity;

import static com.solderio.home.activity.CircleJobsSupport.rowText;
import static com.solderio.home.activity.CircleJobsSupport.settle;
import static com.solderio.home.activity.CircleJobsSupport.start;
import static com.solderio.home.activity.CircleJobsSupport.waitForCall;
import static com.solderio.home.activity.CircleJobsSupport.waitForItems;
import static com.solderio.home.activity.CircleJobsSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.bean.Bbs;
import com.solderio.home.fragment.DSLVDialogFragment;

import backend.Backend;
import backend.Call;

import java.net.URLDecoder;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The forum: its list, publishing, editing and a post's detail with praise and reply. */
@RunWith(RobolectricTestRunner.class)
public class BbsJobsTest {

	static final String LIST = "api/bbs/GetBbsList";
	static final String DETAIL = "api/bbs/GetBbsMessage";

	static String listItem(int id, String title, String message) {
		return "{\"AvatarImg\":\"\",\"DisplayOrder\":0,\"Message\":\"" + message + "\",\"PostDatetime\":\"/Date(1700000000000+0800)/\","
				+ "\"Poster\":\"陈老师\",\"PostsId\":" + id + ",\"Replies\":0,\"Tittle\":\"" + title
				+ "\",\"Views\":3,\"UserId\":3001,\"PraiseCount\":1,\"IsPraised\":false,\"ImgUrlPaths\":[],\"ReplyList\":[]}";
	}

	/** A post's detail: the post, its attachments and its praise count, in one array. */
	static String detail(int id, int posterId, String title, String message) {
		return "[{\"AvatarImg\":\"\",\"Message\":\"" + message + "\",\"PostDatetime\":\"/Date(1700000000000+0800)/\","
				+ "\"Poster\":\"赵园长\",\"PostsId\":" + id + ",\"Tittle\":\"" + title + "\",\"FuromId\":1,\"PosterId\":" + posterId
				+ ",\"FileHmtl\":\"\",\"IsPraised\":false,\"OriginType\":1,\"PostTypeId\":1,\"ClassIdArrary\":[],"
				+ "\"FileUrlPaths\":[],\"AudioUrlPaths\":[]},[],2]";
	}

	@Before
	public void answers() {
		Backend b = Session.backend();
		CircleJobsSupport.device();
		b.clearCalls();
		b.answer("api/bbs/GetTypeAndClassList", "{\"posttypelist\":[{\"Posttypeid\":1,\"Name\":\"园所动态\"}],\"classlist\":[{\"ClassId\":101,\"ClassName\":\"大一班\"}]}");
		b.answer("newapi.campus.example/TimePick/TimeTags", "{\"IsDigitalTraceSet\":false,\"Tags\":[]}");
		b.answer("api/common/GetPraiseList", "[]");
		b.answer("api/bbs/GetReplyList", "[]");
	}

	@Test
	public void theForumListShowsThePostsTheServerGives() throws Exception {
		Session.signIn("teacher1");
		Session.backend().answer(LIST, "[" + listItem(71, "春游通知", "周五去公园") + "," + listItem(72, "运动会", "下周一举行") + "]");
		BbsActivity screen = start(BbsActivity.class, new Intent());
		ListView list = screen.mPullRefreshListView.getRefreshableView();
		waitForItems(list, 2);
		Call call = Session.backend().lastCall(LIST);
		assertEquals("1", call.param("pageindex"));
		assertEquals("0", call.param("bbsTypeId"));
		assertTrue(rowText(list, 0).contains("春游通知"));
		assertTrue(rowText(list, 1).contains("运动会"));
	}

	@Test
	public void theFirstReplyTapOpensTheReplyBox() throws Exception {
		Session.signIn("teacher1");
		Session.backend().answer(LIST, "[" + listItem(71, "春游通知", "周五去公园") + "]");
		BbsActivity screen = start(BbsActivity.class, new Intent());
		ListView list = screen.mPullRefreshListView.getRefreshableView();
		waitForItems(list, 1);
		assertEquals(View.GONE, screen.mReplyLayout.getVisibility());
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_replay).performClick();
		settle();
		assertEquals(View.VISIBLE, screen.mReplyLayout.getVisibility());
	}

	@Test
	public void anEmptyForumAnswerShowsTheFailureMessage() throws Exception {
		Session.signIn("teacher1");
		Session.backend().answer(LIST, "[]");
		start(BbsActivity.class, new Intent());
		waitForToast(Session.app().getString(R.string.get_data_fail));
	}

	/** Adds a paragraph the way the "+" under the post does: the text screen's answer comes back. */
	static void addText(android.app.Activity screen, int footerAdd, String text) throws Exception {
		screen.findViewById(footerAdd).performClick();
		screen.getFragmentManager().executePendingTransactions();
		DSLVDialogFragment menu = null;
		for (Fragment f : screen.getFragmentManager().getFragments()) {
			if (f instanceof DSLVDialogFragment) {
				menu = (DSLVDialogFragment) f;
			}
		}
		menu.text();
		Intent asked = CircleJobsSupport.lastStarted(screen);
		assertEquals(DSLVAddActivity.class.getName(), asked.getComponent().getClassName());
		shadowOf(screen).receiveResult(asked, 1, new Intent().putExtra("position", asked.getIntExtra("position", 0))
				.putExtra("text", text));
	}

	@Test
	public void publishingAPostSendsTheTitleAndTheText() throws Exception {
		Session.signIn("teacher1");
		Session.backend().answer("api/bbs/AddBbsMessage", 200, "发布成功", null);
		BbsPublishActivity screen = start(BbsPublishActivity.class, new Intent());
		waitForCall("api/bbs/GetTypeAndClassList");
		screen.mTitleView.setText("春游通知");
		addText(screen, R.id.iv_add, "周五去公园，请带水");
		screen.postBBS(null);
		Call call = waitForCall("api/bbs/AddBbsMessage");
		assertEquals("春游通知", call.param("Tittle"));
		assertEquals("101", call.param("Infoid"));
		assertTrue(call.param("Message"), URLDecoder.decode(call.param("Message"), "UTF-8").contains("周五去公园，请带水"));
	}

	@Test
	public void publishNeedsATitleAndATeachersClass() throws Exception {
		Session.signIn("teacher1");
		// a teacher starts with all the classes the server gives; here it gives none
		Session.backend().answer("api/bbs/GetTypeAndClassList", "{\"posttypelist\":[],\"classlist\":[]}");
		BbsPublishActivity screen = start(BbsPublishActivity.class, new Intent());
		waitForCall("api/bbs/GetTypeAndClassList");
		screen.postBBS(null);
		assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
		screen.mTitleView.setText("春游通知");
		screen.postBBS(null);
		assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
		settle();
		assertNull(Session.backend().lastCall("api/bbs/AddBbsMessage"));
	}

	@Test
	public void editingAPostLoadsItAndSendsTheNewTitle() throws Exception {
		Session.signIn("leader1");
		Session.backend().answer(DETAIL, detail(81, 4001, "旧标题", "<div>原来的内容</div>"));
		Session.backend().answer("api/bbs/UpdateBbsMessage", 200, "修改成功", null);
		final BbsChangeActivity screen = start(BbsChangeActivity.class,
				new Intent().putExtra("fromBbsDetailActivity", true).putExtra("mID", 81));
		assertEquals("81", waitForCall(DETAIL).param("id"));
		waitForCall("api/bbs/GetTypeAndClassList");
		assertEquals("旧标题", screen.mTitleView.getText().toString());
		screen.mTitleView.setText("新标题");
		screen.postBBS(null);
		Call call = waitForCall("api/bbs/UpdateBbsMessage");
		assertEquals("81", call.param("PostsId"));
		assertEquals("新标题", call.param("Tittle"));
		assertTrue(URLDecoder.decode(call.param("Message"), "UTF-8").contains("原来的内容"));
	}

	@Test
	public void editingAPostWithItsPictureSendsTheUpdate() throws Exception {
		Session.signIn("leader1");
		Session.backend().answer(DETAIL, detail(82, 4001, "旧标题", "<div>原来的内容</div><div><img src='http://img.example/a.jpg'><span></span></div>"));
		Session.backend().answer("api/bbs/UpdateBbsMessage", 200, "修改成功", null);
		BbsChangeActivity screen = start(BbsChangeActivity.class,
				new Intent().putExtra("fromBbsDetailActivity", true).putExtra("mID", 82));
		waitForCall("api/bbs/GetTypeAndClassList");
		screen.postBBS(null);
		// the picture is already on the server, so nothing is waited for
		Call call = waitForCall("api/bbs/UpdateBbsMessage");
		assertTrue(URLDecoder.decode(call.param("Message"), "UTF-8").contains("http://img.example/a.jpg"));
	}

	@Test
	public void theDetailShowsThePostAndSendsPraiseAndReply() throws Exception {
		Session.signIn("teacher1");
		Session.backend().answer(DETAIL, detail(82, 4001, "运动会", "下周一举行"));
		Session.backend().answer("Api/Common/AddPraise", 200, "点赞成功", null);
		Session.backend().answer("api/bbs/AddBbsPosts", 200, "", "{\"Id\":5}");
		Bbs bbs = new Bbs();
		bbs.setPostsId(82);
		final BbsDetailActivity screen = start(BbsDetailActivity.class, new Intent().putExtra("bbs", bbs)
				.putExtra("position", 0).putExtra("class", BbsActivity.class.getName()));
		assertEquals("82", waitForCall(DETAIL).param("id"));
		final TextView title = (TextView) screen.findViewById(R.id.tv_title);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "运动会".equals(title.getText().toString());
			}
		});
		screen.findViewById(R.id.tv_zan).performClick();
		assertEquals("82", waitForCall("Api/Common/AddPraise").param("sid"));

		screen.postReply("我们班参加");
		Call reply = waitForCall("api/bbs/AddBbsPosts");
		assertEquals("82", reply.param("ParentId"));
		assertTrue(reply.param("Message").startsWith("我们班参加"));
		waitForToast("回复成功");
	}
}
