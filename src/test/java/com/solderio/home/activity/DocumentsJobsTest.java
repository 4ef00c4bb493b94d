package com.solderio.home.activity;

import static com.solderio.home.activity.LeaveJobsTest.filled;
import static com.solderio.home.activity.LeaveJobsTest.tap;
import static com.solderio.home.activity.LeaveJobsTest.returnResult;
import static com.solderio.home.activity.LeaveJobsTest.toast;
import static com.solderio.home.activity.LeaveJobsTest.waitCall;
import static com.solderio.home.activity.MessagesJobsTest.byText;
import static com.solderio.home.activity.MessagesJobsTest.firstEdit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.bean.WorkRemind;

import backend.Call;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the documents part: category, publish checks, conferred and shared documents, replies, attachments, drafts. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsJobsTest {

	@BeforeClass
	public static void standIn() {
		Session.backend();
	}

	static Intent remindIntent(Class<?> screen, int moduleId, int infoId) {
		WorkRemind remind = new WorkRemind();
		remind.setInfoId(infoId);
		remind.setModuleId(moduleId);
		remind.setTitle("学期教学计划");
		return new Intent(Session.app(), screen).putExtra("position", 0).putExtra("workRemin", remind)
				.putExtra("moduleId", moduleId);
	}

	static String document(String fileUrl) {
		return "{\"DocumentModel\":{\"Title\":\"学期教学计划\",\"Createtime\":\"/Date(1893456000000+0800)/\",\"AuditId\":4001,\"Status\":2,"
				+ "\"SenderName\":\"陈老师\",\"AuditName\":\"赵园长\",\"Contents\":\"<p>本学期计划</p>\",\"Senderid\":3001,\"ReplyCount\":0},"
				+ "\"FileList\":[{\"FileType\":1,\"UploadTime\":\"/Date(1893456000000+0800)/\",\"TrueName\":\"陈老师\",\"FileName\":\"" + fileUrl + "\"}],"
				+ "\"audits\":[]}";
	}

	@Test
	public void teacherPublishesDocumentWithCategory() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		Session.backend().answer("Api/Document/GetDocumentTypeList", "[{\"DocumentTypeid\":5,\"TypeName\":\"教学计划\",\"ParentID\":0,\"List\":[]},"
				+ "{\"DocumentTypeid\":6,\"TypeName\":\"安全制度\",\"ParentID\":0,\"List\":[]}]");
		Intent start = new Intent(Session.app(), ActiveDocumentPublishActivity.class).putExtra("Aid", "12").putExtra("Kid", "1");
		ActiveDocumentPublishActivity publish = Robolectric.buildActivity(ActiveDocumentPublishActivity.class, start).setup().get();
		tap(publish.findViewById(R.id.tv_publish));
		assertEquals("文件类型不能为空", toast());

		tap(publish.findViewById(R.id.tv_choose_file_classicy));
		Intent request = shadowOf(publish).getNextStartedActivityForResult().intent;
		assertEquals(FileClassifyActivity.class.getName(), request.getComponent().getClassName());
		final FileClassifyActivity classify = Robolectric.buildActivity(FileClassifyActivity.class, request).setup().get();
		assertEquals("1", waitCall("Api/Document/GetDocumentTypeList").param("Kid"));
		final RecyclerView list = LeaveJobsTest.field(classify, "file_classify_pull");
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
			}
		});
		View tap = new View(classify);
		tap.setId(R.id.transparent_tv);
		classify.onItemChildClick((BaseQuickAdapter) list.getAdapter(), tap, 1);
		tap(classify.findViewById(R.id.tv_ok));
		Intent chosen = shadowOf(classify).getResultIntent();
		assertEquals(6, chosen.getIntExtra("mDocumentTypeid", -1));
		returnResult(publish, request, chosen);
		assertEquals("文件所属分类:安全制度", ((TextView) publish.findViewById(R.id.tv_choose_file_classicy)).getText().toString());

		tap(publish.findViewById(R.id.tv_publish));
		assertEquals("标题不能为空", toast());

		// a title, and a paragraph added through the "+" under the document: its text screen's answer comes back
		((TextView) publish.findViewById(R.id.tv_title)).setText("安全制度学习记录");
		tap(publish.mListView.findViewById(R.id.iv_add));
		publish.getFragmentManager().executePendingTransactions();
		for (android.app.Fragment f : publish.getFragmentManager().getFragments()) {
			if (f instanceof com.solderio.home.fragment.DSLVDialogFragment) {
				((com.solderio.home.fragment.DSLVDialogFragment) f).text();
			}
		}
		Intent asked = shadowOf(publish).getNextStartedActivityForResult().intent;
		assertEquals(DSLVAddActivity.class.getName(), asked.getComponent().getClassName());
		shadowOf(publish).receiveResult(asked, 1, new Intent().putExtra("position", asked.getIntExtra("position", 0))
				.putExtra("text", "全体教师学习安全制度"));
		Session.backend().answer("Api/Document/AddActiveDocument", "{}");
		tap(publish.findViewById(R.id.tv_publish));
		Call sent = waitCall("Api/Document/AddActiveDocument");
		assertEquals("安全制度学习记录", sent.param("Title"));
		assertEquals("6", sent.param("activeDocTypeId"));
		assertEquals("12", sent.param("aid"));
		assertTrue(sent.param("Contents"), java.net.URLDecoder.decode(sent.param("Contents"), "UTF-8").contains("全体教师学习安全制度"));
	}

	@Test
	public void leaderViewsConferredDocumentRepliesAndDownloadsAttachment() throws Exception {
		Session.signIn("leader1");
		Session.backend().clearCalls();
		String file = Session.backend().address() + "/api.campus.example/Upload/doc/plan.doc";
		Session.backend().answer("Api/Document/GetDocumentByid", document(file));
		Session.backend().answer("Api/Document/GetReplyList", "{\"List\":[]}");
		Session.backend().answer("api/Common/Reply", "{}");
		Session.backend().answerRaw("api.campus.example/Upload/doc/plan.doc", "DOC");
		final SystemConferFileDetailActivity detail = Robolectric.buildActivity(SystemConferFileDetailActivity.class,
				remindIntent(SystemConferFileDetailActivity.class, 8, 91)).setup().get();
		assertEquals("91", waitCall("Api/Document/GetDocumentByid").param("id"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return byText(detail.getWindow().getDecorView(), "学期教学计划") != null;
			}
		});

		View bar = detail.findViewById(R.id.rl_reply);
		firstEdit(bar).setText("已阅，照此执行");
		tap(((Button) byText(bar, "发送")));
		Call reply = waitCall("api/Common/Reply");
		assertEquals("已阅，照此执行 ", reply.param("MessageContent"));
		assertEquals("6", reply.param("MessageType"));
		assertEquals("91", reply.param("Parent"));

		// download the attachment, on a device that granted storage and the all-files access the helper checks first
		shadowOf(Session.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		org.robolectric.shadows.ShadowEnvironment.addExternalDir(new java.io.File(Session.app().getFilesDir(), "sdcard").getAbsolutePath());
		android.app.AppOpsManager ops = (android.app.AppOpsManager) Session.app().getSystemService(android.content.Context.APP_OPS_SERVICE);
		shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Session.app().getApplicationInfo().uid,
				Session.app().getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
		final android.widget.ListView files = (android.widget.ListView) detail.getWindow().getDecorView().findViewById(R.id.AttachFileListView);
		Session.waitFor(LeaveJobsTest.rows(files, 1));
		files.performItemClick(LeaveJobsTest.row(files, 0), 0, 0);
		Session.waitFor(Session.called("api.campus.example/Upload/doc/plan.doc"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return String.valueOf(toast()).startsWith("下载成功");
			}
		});
		assertTrue(new java.io.File(Session.app().getSaveAttachPath() + "plan.doc").exists());
	}

	@Test
	public void teacherViewsSharedFileAndReplies() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		Session.backend().answer("Api/Document/GetDocumentByid", document("https://api.campus.example/Upload/doc/rules.doc"));
		Session.backend().answer("Api/Document/GetReplyList", "{\"List\":[]}");
		Session.backend().answer("api/Common/Reply", "{}");
		final SystemShareFileDetailActivity detail = Robolectric.buildActivity(SystemShareFileDetailActivity.class,
				remindIntent(SystemShareFileDetailActivity.class, 7, 92)).setup().get();
		assertEquals("92", waitCall("Api/Document/GetDocumentByid").param("id"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return byText(detail.getWindow().getDecorView(), "学期教学计划") != null;
			}
		});
		View bar = detail.findViewById(R.id.rl_reply);
		firstEdit(bar).setText("收到");
		tap(((Button) byText(bar, "发送")));
		Call reply = waitCall("api/Common/Reply");
		assertEquals("92", reply.param("Parent"));
		assertEquals("收到 ", reply.param("MessageContent"));
	}

	@Test
	public void teacherDeletesOwnReplyToConferredAndSharedDocument() throws Exception {
		Session.signIn("teacher1");
		Session.backend().answer("Api/Document/GetDocumentByid", document("https://api.campus.example/Upload/doc/plan.doc"));
		Session.backend().answer("api/Common/DelReply", "{}");
		for (Class<? extends android.app.Activity> screen : java.util.Arrays.asList(SystemConferFileDetailActivity.class, SystemShareFileDetailActivity.class)) {
			Session.backend().clearCalls();
			Session.backend().answer("Api/Document/GetReplyList", "{\"List\":[{\"ReplyMessageId\":501,\"MessageType\":6,\"Parent\":91,"
					+ "\"Userid\":3001,\"UserName\":\"陈老师\",\"MessageContent\":\"已阅\",\"ReplyTime\":\"/Date(1893456000000+0800)/\",\"ImgUrlPaths\":[],\"files\":[]}]}");
			android.app.Activity detail = Robolectric.buildActivity(screen, remindIntent(screen, 8, 91)).setup().get();
			final android.widget.ListView lv = LeaveJobsTest.field(detail, "mListView");
			Session.waitFor(LeaveJobsTest.rows(lv, 1));
			// long-press the reply (below the list's two header rows), then 删除 in the popup
			lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(0), 2, 2);
			tap(((android.widget.PopupWindow) LeaveJobsTest.field(detail, "popupWindow")).getContentView().findViewById(R.id.tv_delete));
			assertEquals(screen.getSimpleName(), "501", waitCall("api/Common/DelReply").param("id"));
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return ((android.widget.HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount() == 0;
				}
			});
		}
	}

	@Test
	public void approverPickerReturnsThePersonTapped() throws Exception {
		Session.signIn("leader1");
		DocumentAuditorAddRecyclerActivity picker = Robolectric.buildActivity(DocumentAuditorAddRecyclerActivity.class,
				remindIntent(DocumentAuditorAddRecyclerActivity.class, 8, 91)).setup().get();
		tap(picker.findViewById(R.id.audit_kindergarten_tv));
		java.util.List<com.chad.library.adapter.base.entity.MultiItemEntity> people = new java.util.ArrayList<>();
		people.add(new com.solderio.home.adapter.ApproveContactItem2("4001", "赵园长", "", false));
		View row = new View(picker);
		row.setId(R.id.approve_contact_item2_ll);
		picker.onItemChildClick(new com.solderio.home.adapter.ApproveContactGroupAdapter(people), row, 0);
		tap(picker.findViewById(R.id.tv_ok));
		Intent chosen = shadowOf(picker).getResultIntent();
		assertEquals("4001", chosen.getStringExtra("AuditorId"));
		assertEquals("赵园长", chosen.getStringExtra("AuditorName"));
	}

	@Test
	public void approverPickerShowsItsSectionsAfterATabTap() throws Exception {
		Session.signIn("leader1");
		DocumentAuditorAddRecyclerActivity picker = Robolectric.buildActivity(DocumentAuditorAddRecyclerActivity.class,
				remindIntent(DocumentAuditorAddRecyclerActivity.class, 8, 91)).setup().get();
		tap(picker.findViewById(R.id.audit_item2_tv));
		// the list lays out its rows on the next frame
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNotNull(byText(picker.approval_people_pull, "常用审批人"));
	}

	@Test
	public void teacherListsDraftsAndOpensOne() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Drafts/GetDraftList", "{\"list\":[{\"Did\":31,\"Title\":\"秋游记录\",\"Content\":\"<p>秋游</p>\","
				+ "\"ModuleId\":5,\"UpdateTime\":\"/Date(1893456000000+0800)/\"}]}");
		// the draft's audio player binds the music service
		com.solderio.home.service.MusicService music = Robolectric.setupService(com.solderio.home.service.MusicService.class);
		shadowOf(Session.app()).setComponentNameAndServiceForBindService(
				new android.content.ComponentName(Session.app(), com.solderio.home.service.MusicService.class), music.onBind(new Intent()));
		final MyDraftListActivity drafts = Robolectric.buildActivity(MyDraftListActivity.class).setup().get();
		waitCall("api/Drafts/GetDraftList");
		final android.widget.ListView lv = ((com.handmark.pulltorefresh.library.PullToRefreshListView) LeaveJobsTest.field(drafts, "listView"))
				.getRefreshableView();
		Session.waitFor(LeaveJobsTest.rows(lv, 1));
		assertNotNull(byText(LeaveJobsTest.row(lv, 1), "秋游记录"));
		lv.performItemClick(LeaveJobsTest.row(lv, 1), 1, 1);
		Intent open = shadowOf(drafts).getNextStartedActivity();
		assertNotNull(open);
		assertEquals(MyDraftDetailsActivity.class.getName(), open.getComponent().getClassName());
	}

	@Test
	public void parentSeesMoreReplies() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Albums/GetAlbumWithPhotosComments", "[{\"AddTime\":\"/Date(1893456000000+0800)/\",\"Comment\":\"拍得真好\","
				+ "\"TrueName\":\"张老师\",\"Userid\":2001,\"Commentid\":1}]");
		com.solderio.home.bean.Albums albums = new com.solderio.home.bean.Albums();
		albums.setAlbumId(7);
		albums.setReplyList(new java.util.ArrayList<com.solderio.home.bean.Comment>());
		Intent start = new Intent(Session.app(), ReplyMoreActivity.class).putExtra("albums", albums);
		ReplyMoreActivity more = Robolectric.buildActivity(ReplyMoreActivity.class, start).setup().get();
		assertEquals("7", waitCall("api/Albums/GetAlbumWithPhotosComments").param("Id"));
		final android.widget.ListView lv = ((com.handmark.pulltorefresh.library.PullToRefreshListView) LeaveJobsTest.field(more,
				"mPullToRefreshListView")).getRefreshableView();
		Session.waitFor(LeaveJobsTest.rows(lv, 1));
		assertNotNull(byText(LeaveJobsTest.row(lv, 1), "拍得真好"));
	}
}
