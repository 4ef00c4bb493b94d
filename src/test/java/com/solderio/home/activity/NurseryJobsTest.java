package com.solderio.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.fragment.BabyAtMeFragment;
import com.solderio.home.fragment.BabyAtNurseryFragment;
import com.solderio.home.fragment.BabyAtNurseryShareFragment;

import backend.Backend;
import backend.Call;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the baby-at-nursery records: the three tabs, publishing, the detail, home records, share messages. */
@RunWith(RobolectricTestRunner.class)
public class NurseryJobsTest {

	static ListView listIn(View v) {
		if (v instanceof ListView) {
			return (ListView) v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				ListView l = listIn(g.getChildAt(i));
				if (l != null) {
					return l;
				}
			}
		}
		return null;
	}

	/**
	 * Robolectric answers bindService with a null binder unless told which one the service gives; the
	 * audio list adapters bind MusicService, whose onBind hands out its MyBinder.
	 */
	@org.junit.Before
	public void musicServiceBinds() {
		bindMusicService();
	}

	static void bindMusicService() {
		com.solderio.home.service.MusicService service = Robolectric.buildService(com.solderio.home.service.MusicService.class).get();
		shadowOf(Session.app()).setComponentNameAndServiceForBindService(
				new android.content.ComponentName(Session.app(), com.solderio.home.service.MusicService.class), service.new MyBinder());
	}

	/** A tap: ButterKnife's double-tap guard is re-armed by a post on a view the test never attaches, so arm it first. */
	static void click(View v) throws Exception {
		Session.clicksOn();
		v.performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static Fragment fragment(FragmentActivity a, Class<?> type) {
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return f;
			}
		}
		return null;
	}

	/** Rows of a list, without its header and footer views. */
	static int rows(ListView l) {
		return l == null || l.getAdapter() == null ? -1
				: l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	static void waitRows(final View root, final int n) throws Exception {
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(listIn(root)) == n;
			}
		});
	}

	static void waitCall(final String path) throws Exception {
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Session.backend().lastCall(path) != null;
			}
		});
	}

	static void waitToast(final String text) throws Exception {
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void browseOwnClassAndShareTabs() throws Exception {
		Session.signIn("classteacher1");
		Backend b = Session.backend();
		b.answer("Api/Common/IsAllowBabykgShare", "true");
		b.answer("api/GrowthRecord/BabyKgList", "{\"ClassName\":\"大一班\",\"List\":[{\"ShowTitle\":\"画画\",\"Cuscid\":1,\"CreateTime\":\"/Date(1700000000000+0800)/\"},{\"ShowTitle\":\"唱歌\",\"Cuscid\":2,\"CreateTime\":\"/Date(1700000000000+0800)/\"}]}");
		b.answer("api/GrowthRecord/ProjectList", "{\"List\":[{\"ShowTitle\":\"户外活动\",\"GrowProjectId\":5,\"ClassName\":\"大一班\",\"CreateDate\":\"/Date(1700000000000+0800)/\"}]}");
		b.answer("api/GrowthRecord/BabyKgShareList", "{\"List\":[{\"ShowTitle\":\"分享一\",\"Cuscid\":7,\"CreateTime\":\"/Date(1700000000000+0800)/\"},{\"ShowTitle\":\"分享二\",\"Cuscid\":8,\"CreateTime\":\"/Date(1700000000000+0800)/\"},{\"ShowTitle\":\"分享三\",\"Cuscid\":9,\"CreateTime\":\"/Date(1700000000000+0800)/\"}]}");
		// the home menu grid's route (menu id 5)
		Intent intent = new Intent(Session.app(), BabyAtNurseryActivity.class).putExtra("from", "ModuleAdapter");
		final BabyAtNurseryActivity a = Robolectric.buildActivity(BabyAtNurseryActivity.class, intent).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.viewPager.getAdapter() != null;
			}
		});
		waitRows(fragment(a, BabyAtMeFragment.class).getView(), 2);
		waitRows(fragment(a, BabyAtNurseryFragment.class).getView(), 1);
		waitRows(fragment(a, BabyAtNurseryShareFragment.class).getView(), 3);
		assertEquals("1", b.lastCall("api/GrowthRecord/BabyKgList").param("recordType"));
		b.forget("Api/Common/IsAllowBabykgShare");
	}

	@Test
	public void withoutTheShareRightOnlyTheClassRecordsShow() throws Exception {
		Session.signIn("classteacher1");
		Backend b = Session.backend();
		b.answer("Api/Common/IsAllowBabykgShare", "false");
		b.answer("api/GrowthRecord/ProjectList", "{\"List\":[{\"ShowTitle\":\"户外活动\",\"GrowProjectId\":5,\"CreateDate\":\"/Date(1700000000000+0800)/\"},{\"ShowTitle\":\"午睡\",\"GrowProjectId\":6,\"CreateDate\":\"/Date(1700000000000+0800)/\"}]}");
		final BabyAtNurseryActivity a = Robolectric.buildActivity(BabyAtNurseryActivity.class,
				new Intent(Session.app(), BabyAtNurseryActivity.class).putExtra("from", "ModuleAdapter")).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return fragment(a, BabyAtNurseryFragment.class) != null
						&& fragment(a, BabyAtNurseryFragment.class).getView() != null;
			}
		});
		waitRows(fragment(a, BabyAtNurseryFragment.class).getView(), 2);
		assertEquals(View.GONE, a.radioGroup.getVisibility());
		b.forget("Api/Common/IsAllowBabykgShare");
	}

	private BabyAtNurseryPulishActivity openEditor() throws Exception {
		Session.signIn("classteacher1");
		// the evaluation tables the editor lists at start
		Session.backend().answer("api/GrowthRecord/GetBabyEvaluations", "[{\"BabyEvaluationid\":4,\"Name\":\"运动评价\"}]");
		// the + panel's route
		final BabyAtNurseryPulishActivity editor = Robolectric.buildActivity(BabyAtNurseryPulishActivity.class,
				new Intent(Session.app(), BabyAtNurseryPulishActivity.class).putExtra("flag", true).putExtra("isAddView", false))
				.setup().get();
		// the editor's footer (add button, share boxes) comes once the share right is answered
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return editor.mListView.findViewById(R.id.iv_add) != null;
			}
		});
		return editor;
	}

	/** Adds a text block through the editor's add button, its choice dialog and DSLVAddActivity. */
	private void addText(BabyAtNurseryPulishActivity editor, String text) throws Exception {
		View add = editor.mListView.findViewById(R.id.iv_add);
		assertNotNull("editor footer", add);
		click(add);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		android.app.Fragment dialog = editor.getFragmentManager().getFragments().get(0);
		((com.solderio.home.fragment.DSLVDialogFragment) dialog).text();
		Intent started = shadowOf(editor).getNextStartedActivity();
		assertEquals(DSLVAddActivity.class.getName(), started.getComponent().getClassName());
		DSLVAddActivity adder = Robolectric.buildActivity(DSLVAddActivity.class, started).setup().get();
		EditText field = (EditText) adder.findViewById(R.id.et_text);
		assertEquals(View.VISIBLE, field.getVisibility());
		field.setText(text);
		// save() first hides the keyboard of the focused view, which Robolectric's window never has;
		// its text result is the launching intent with the typed text, under result code 1 (text)
		Intent result = new Intent(started).putExtra("text", field.getText().toString());
		shadowOf(editor).receiveResult(started, 1, result);
	}

	@Test
	public void publishARecordSendsTitleAndText() throws Exception {
		Session.backend().clearCalls();
		BabyAtNurseryPulishActivity editor = openEditor();
		editor.mTitleView.setText("今天的户外");
		addText(editor, "孩子们在草地上跑步");
		click(editor.findViewById(R.id.tv_complete));
		waitCall("Growth/AddObservation");
		Call call = Session.backend().lastCall("Growth/AddObservation");
		assertTrue(call.body, call.body.contains("今天的户外"));
		assertTrue(call.body, call.body.contains("孩子们在草地上跑步"));
	}

	@Test
	public void keepARecordAsDraft() throws Exception {
		Session.backend().clearCalls();
		BabyAtNurseryPulishActivity editor = openEditor();
		editor.mTitleView.setText("草稿标题");
		addText(editor, "草稿内容");
		click(editor.findViewById(R.id.tv_save));
		waitCall("Draft/Add");
		assertTrue(Session.backend().lastCall("Draft/Add").body.contains("草稿标题"));
	}

	@Test
	public void theEditorChecksTitleAndContent() throws Exception {
		BabyAtNurseryPulishActivity editor = openEditor();
		click(editor.findViewById(R.id.tv_complete));
		assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
		editor.mTitleView.setText("只有标题");
		click(editor.findViewById(R.id.tv_complete));
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		click(editor.findViewById(R.id.tv_save));
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theEvaluationTableIsChosenFromTheEditor() throws Exception {
		BabyAtNurseryPulishActivity editor = openEditor();
		editor.selectedCustomTable();
		Intent started = shadowOf(editor).getNextStartedActivity();
		assertEquals(com.solderio.home.customtable.CustomTableActivity.class.getName(), started.getComponent().getClassName());
	}

	private BabyAtNurseryDetailTotalActivity openDetail() throws Exception {
		return openDetail("", "");
	}

	/** The detail as the class tab's row opens it; the extras go into the answer's contents and data. */
	private BabyAtNurseryDetailTotalActivity openDetail(String contentsExtra, String dataExtra) throws Exception {
		Session.signIn("classteacher1");
		Backend b = Session.backend();
		b.clearCalls();
		b.answer("api/GrowthRecord/Babykg", "{\"classname\":\"大一班\",\"ShowTitle\":\"画画\",\"contents\":{" + contentsExtra + "\"Cuscid\":12,\"CreateTime\":\"/Date(1700000000000+0800)/\",\"GrowProjectName\":\"画画\",\"Tips\":\"<div>孩子画了太阳</div>\",\"IsShare\":false,\"ForStaff\":false},\"Reply\":{\"List\":[],\"listCount\":0}," + dataExtra + "\"isStaff\":false,\"showtable\":false}");
		b.answer("api/Common/GetEvaluateList", "[]");
		GrowthNursery n = new GrowthNursery("画画", "大一班", "2024-01-01", "画画", 12, "", "", 0);
		Intent intent = new Intent(Session.app(), BabyAtNurseryDetailTotalActivity.class)
				.putExtra("nursery", n).putExtra("position", 0).putExtra("class", BabyAtMeFragment.class.getName()).putExtra("self", 1);
		BabyAtNurseryDetailTotalActivity d = Robolectric.buildActivity(BabyAtNurseryDetailTotalActivity.class, intent).setup().get();
		waitCall("api/GrowthRecord/Babykg");
		return d;
	}

	@Test
	public void viewARecordAndPraiseIt() throws Exception {
		BabyAtNurseryDetailTotalActivity d = openDetail();
		assertEquals("12", Session.backend().lastCall("api/GrowthRecord/Babykg").param("id"));
		click(d.findViewById(R.id.tv_zan));
		waitCall("Api/Common/AddPraise");
		assertEquals("12", Session.backend().lastCall("Api/Common/AddPraise").param("sid"));
	}

	@Test
	public void aPraiseIsToldAsAPraise() throws Exception {
		BabyAtNurseryDetailTotalActivity d = openDetail();
		click(d.findViewById(R.id.tv_zan));
		waitToast("点赞成功");
	}

	@Test
	public void rateARecordWithAScore() throws Exception {
		BabyAtNurseryDetailTotalActivity d = openDetail();
		click(d.findViewById(R.id.tv_submit));
		assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
		((android.widget.RatingBar) d.findViewById(R.id.rating_bar)).setRating(4);
		((EditText) d.findViewById(R.id.et_rating_content)).setText("观察很细");
		click(d.findViewById(R.id.tv_submit));
		waitCall("api/Common/AddEvaluate");
		Call call = Session.backend().lastCall("api/Common/AddEvaluate");
		assertEquals("4", call.param("Score"));
		assertEquals("12", call.param("ParentId"));
		assertEquals("观察很细", call.param("EvaluateContent"));
	}

	@Test
	public void replyToARecord() throws Exception {
		BabyAtNurseryDetailTotalActivity d = openDetail();
		d.onClickSendButton(new android.text.SpannableStringBuilder("画得真好"));
		waitCall("api/Common/Reply");
		assertTrue(Session.backend().lastCall("api/Common/Reply").toString().contains("画得真好"));
	}

	@Test
	public void parentHomeRecordsList() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer("api/GrowthRecord/HomeList", "{\"List\":[{\"BabyQuotations\":\"在家画画\",\"BahId\":3,\"TrueName\":\"小明\",\"CreateTime\":\"/Date(1700000000000+0800)/\",\"Replys\":{\"List\":[]}},{\"BabyQuotations\":\"在家唱歌\",\"BahId\":4,\"TrueName\":\"小明\",\"CreateTime\":\"/Date(1700000000000+0800)/\",\"Replys\":{\"List\":[]}}]}");
		BabyAtHomeActivity a = Robolectric.buildActivity(BabyAtHomeActivity.class).setup().get();
		waitRows(a.getWindow().getDecorView(), 2);
	}

	@Test
	public void newShareMessagesList() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answer("api/GrowthRecord/GetBabyKgShareNewsList", "{\"List\":[{\"SourceContent\":\"赞了你的分享\",\"SourceId\":7,\"SenderName\":\"王老师\"},{\"SourceContent\":\"回复了你\",\"SourceId\":8,\"SenderName\":\"李老师\"}]}");
		BabyAtNurseryShareNewMsgListActivity a = Robolectric.buildActivity(BabyAtNurseryShareNewMsgListActivity.class).setup().get();
		waitRows(a.getWindow().getDecorView(), 2);
	}
	@Test
	public void theTwoStepProjectAddChecksTitleAndClassThenCreatesTheProject() throws Exception {
		Session.signIn("classteacher1");
		Backend b = Session.backend();
		b.clearCalls();
		b.answer("api/Message/AppendClass", "[{\"Id\":31,\"Name\":\"大一班\"}]");
		b.answer("api/GrowthRecord/AddProject", "88");
		final BabyAtNurseryAddFirstActivity a = Robolectric.buildActivity(BabyAtNurseryAddFirstActivity.class).setup().get();
		waitCall("api/Message/AppendClass");
		click(a.findViewById(R.id.tv_next));
		assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
		a.mTitleView.setText("户外观察");
		click(a.findViewById(R.id.tv_next));
		assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
		click(a.findViewById(R.id.spinner_class));
		android.widget.PopupWindow popup = shadowOf(Session.app()).getLatestPopupWindow();
		ListView classes = (ListView) popup.getContentView().findViewById(R.id.listView_type);
		classes.performItemClick(null, 0, 0);
		click(a.findViewById(R.id.tv_next));
		waitCall("api/GrowthRecord/AddProject");
		assertTrue(b.lastCall("api/GrowthRecord/AddProject").toString().contains("户外观察"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(a).peekNextStartedActivity() != null;
			}
		});
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(BabyAtNurseryAddTwoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(88, next.getIntExtra("id", 0));
	}
	@Test
	public void parentPublishesAHomeRecord() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		Session.backend().answer("api/GrowthRecord/GetBabyTags", "[]");
		// the + panel's route for parents
		BabyAtHomePubLishActivity p = Robolectric.buildActivity(BabyAtHomePubLishActivity.class).setup().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		click(p.findViewById(R.id.tv_publish));
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		p.mContentView.setText("在家帮妈妈洗碗");
		click(p.findViewById(R.id.tv_publish));
		waitCall("api/GrowthRecord/HomeAdd");
		assertTrue(Session.backend().lastCall("api/GrowthRecord/HomeAdd").toString().contains("在家帮妈妈洗碗"));
	}

	@Test
	public void editARecordAndItsTagFromItsDetail() throws Exception {
		BabyAtNurseryDetailTotalActivity d = openDetail("\"OriginType\":1,\"Senderid\":2001,\"Classid\":31,", "");
		// the tags a class record can carry
		Session.backend().answer("TimePick/TimeTags", "{\"IsDigitalTraceSet\":true,\"TableName\":\"成长看得见\",\"Tags\":[{\"Id\":\"7\",\"Name\":\"运动\"}]}");
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return d.tv_change.getVisibility() == View.VISIBLE;
			}
		});
		click(d.tv_change);
		Intent next = shadowOf(d).getNextStartedActivity();
		assertEquals(BabyAtNurseryPulishActivity.class.getName(), next.getComponent().getClassName());
		final BabyAtNurseryPulishActivity editor = Robolectric.buildActivity(BabyAtNurseryPulishActivity.class, next).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "画画".equals(editor.mTitleView.getText().toString()) && editor.mListView.findViewById(R.id.iv_add) != null;
			}
		});
		assertEquals("12", Session.backend().lastCall("api/GrowthRecord/Babykg").param("id"));
		waitCall("TimePick/TimeTags");
		// the tag row opens the tag popup; pick the first tag
		click(editor.mListView.findViewById(R.id.selector_task_biaoqian_ll));
		android.support.v7.widget.RecyclerView tags = recyclerIn(shadowOf(Session.app()).getLatestPopupWindow().getContentView());
		com.chad.library.adapter.base.BaseQuickAdapter tagAdapter = (com.chad.library.adapter.base.BaseQuickAdapter) tags.getAdapter();
		assertEquals(1, tagAdapter.getItemCount());
		tagAdapter.getOnItemClickListener().onItemClick(tagAdapter, null, 0);
		editor.mTitleView.setText("画画（改）");
		click(editor.findViewById(R.id.tv_complete));
		waitCall("Growth/UpdateObservation");
		Call call = Session.backend().lastCall("Growth/UpdateObservation");
		assertTrue(call.body, call.body.contains("画画（改）") && call.body.contains("孩子画了太阳"));
		assertTrue(call.body, call.body.contains("\"DigitalTraceTagId\":\"7\""));
	}

	static android.support.v7.widget.RecyclerView recyclerIn(View v) {
		if (v instanceof android.support.v7.widget.RecyclerView) {
			return (android.support.v7.widget.RecyclerView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				android.support.v7.widget.RecyclerView r = recyclerIn(((ViewGroup) v).getChildAt(i));
				if (r != null) {
					return r;
				}
			}
		}
		return null;
	}

	@Test
	public void downloadARecordsAttachment() throws Exception {
		String file = Session.backend().address() + "/api.campus.example/Upload/doc/plan.doc";
		// the second attachment is not found (the stand-in answers 404 under its own admin path)
		BabyAtNurseryDetailTotalActivity d = openDetail("", "\"files\":[{\"FileName\":\"plan.doc\",\"FilePath\":\"" + file + "\"},"
				+ "{\"FileName\":\"plan2.doc\",\"FilePath\":\"" + Session.backend().address() + "/_backend/Upload/doc/plan2.doc\"}],");
		// an uploaded file is served as it is, without a token
		Session.backend().answerRaw("api.campus.example/Upload/doc/plan.doc", "DOC");
		// the file provider keeps the roots it resolved for an earlier test's storage dirs
		java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
		roots.setAccessible(true);
		((java.util.Map<?, ?>) roots.get(null)).clear();
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		// the storage check looks at the first external dir and asks which package the app's uid runs
		org.robolectric.shadows.ShadowEnvironment.addExternalDir(new java.io.File(Session.app().getFilesDir(), "sdcard").getAbsolutePath());
		shadowOf(Session.app().getPackageManager()).setPackagesForUid(android.os.Process.myUid(), Session.app().getPackageName());
		shadowOf(Session.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return d.mAttachFileView.getAdapter() != null && d.mAttachFileView.getAdapter().getItemCount() == 2;
			}
		});
		// the attachment row as the list draws it, tapped
		android.support.v7.widget.RecyclerView.Adapter adapter = d.mAttachFileView.getAdapter();
		android.support.v7.widget.RecyclerView.ViewHolder row = adapter.createViewHolder(d.mAttachFileView, adapter.getItemViewType(0));
		adapter.bindViewHolder(row, 0);
		click(row.itemView.findViewById(R.id.attach_tv));
		waitToast("下载成功，文件已保存至/07baby/attach目录中");
		assertEquals("DOC", new String(java.nio.file.Files.readAllBytes(
				new java.io.File(Session.app().getSaveAttachPath(), "plan.doc").toPath()), "UTF-8"));
		// a download that fails is told
		row = adapter.createViewHolder(d.mAttachFileView, adapter.getItemViewType(1));
		adapter.bindViewHolder(row, 1);
		click(row.itemView.findViewById(R.id.attach_tv));
		waitToast("下载失败");
	}

	@Test
	public void parentHomeRecordDetailTakesAPraise() throws Exception {
		Session.signIn("parent1");
		Backend b = Session.backend();
		b.clearCalls();
		b.answer("api/GrowthRecord/HomeList", "{\"List\":[{\"BabyQuotations\":\"在家画画\",\"BahId\":3,\"TrueName\":\"小明\",\"CreateTime\":\"/Date(1700000000000+0800)/\",\"Replys\":{\"List\":[]}}]}");
		b.answer("api/GrowthRecord/HomeView", "{\"bah\":{\"BabyQuotations\":\"在家画画\",\"TrueName\":\"小明\",\"CreateTime\":\"/Date(1700000000000+0800)/\",\"UserId\":9003},"
				+ "\"IsPraised\":false,\"PraiseCount\":0,\"Reply\":{\"List\":[],\"listCount\":0}}");
		BabyAtHomeActivity list = Robolectric.buildActivity(BabyAtHomeActivity.class).setup().get();
		waitRows(list.getWindow().getDecorView(), 1);
		listIn(list.getWindow().getDecorView()).performItemClick(null, 1, 0);
		Intent next = shadowOf(list).getNextStartedActivityForResult().intent;
		assertEquals(BabyAtHomeDetailActivity.class.getName(), next.getComponent().getClassName());
		BabyAtHomeDetailActivity d = Robolectric.buildActivity(BabyAtHomeDetailActivity.class, next).setup().get();
		waitCall("api/GrowthRecord/HomeView");
		assertEquals("3", b.lastCall("api/GrowthRecord/HomeView").param("id"));
		click(d.findViewById(R.id.tv_zan));
		waitCall("Api/Common/AddPraise");
		assertEquals("3", b.lastCall("Api/Common/AddPraise").param("sid"));
	}

	@Test
	public void aClassProjectOpensItsRecordList() throws Exception {
		Session.signIn("classteacher1");
		Backend b = Session.backend();
		b.clearCalls();
		b.answer("Api/Common/IsAllowBabykgShare", "false");
		b.answer("api/GrowthRecord/ProjectList", "{\"List\":[{\"ShowTitle\":\"户外活动\",\"GrowProjectName\":\"户外活动\",\"GrowProjectId\":5,\"ClassId\":31,\"ClassName\":\"大一班\",\"total\":3,\"Finished\":1,\"ForStaff\":false,\"CreateDate\":\"/Date(1700000000000+0800)/\"}]}");
		final BabyAtNurseryActivity a = Robolectric.buildActivity(BabyAtNurseryActivity.class,
				new Intent(Session.app(), BabyAtNurseryActivity.class).putExtra("from", "ModuleAdapter")).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return fragment(a, BabyAtNurseryFragment.class) != null
						&& rows(listIn(fragment(a, BabyAtNurseryFragment.class).getView())) == 1;
			}
		});
		listIn(fragment(a, BabyAtNurseryFragment.class).getView()).performItemClick(null, 1, 0);
		Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(BabyAtNurseryListActivity.class.getName(), next.getComponent().getClassName());
		b.answer("api/GrowthRecord/BabyKgList", "{\"List\":[{\"ShowTitle\":\"跳绳\",\"Cuscid\":1,\"CreateTime\":\"/Date(1700000000000+0800)/\"},{\"ShowTitle\":\"拍球\",\"Cuscid\":2,\"CreateTime\":\"/Date(1700000000000+0800)/\"}]}");
		BabyAtNurseryListActivity l = Robolectric.buildActivity(BabyAtNurseryListActivity.class, next).setup().get();
		waitRows(l.getWindow().getDecorView(), 2);
		assertEquals("5", b.lastCall("api/GrowthRecord/BabyKgList").param("projectid"));
		b.forget("Api/Common/IsAllowBabykgShare");
	}

	@Test
	public void aRecordsTextOpensThatRecord() throws Exception {
		Session.signIn("classteacher1");
		GrowthNursery project = new GrowthNursery();
		project.setProjectId(5);
		Session.backend().answer("api/GrowthRecord/BabyKgList", "{\"List\":[{\"ShowTitle\":\"跳绳\",\"Cuscid\":1,\"CreateTime\":\"/Date(1700000000000+0800)/\"},"
				+ "{\"ShowTitle\":\"拍球\",\"Cuscid\":2,\"CreateTime\":\"/Date(1700000000000+0800)/\"}]}");
		BabyAtNurseryListActivity l = Robolectric.buildActivity(BabyAtNurseryListActivity.class,
				new Intent(Session.app(), BabyAtNurseryListActivity.class).putExtra("nursery", project).putExtra("position", 0)).setup().get();
		waitRows(l.getWindow().getDecorView(), 2);
		ListView list = listIn(l.getWindow().getDecorView());
		click(list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list).findViewById(R.id.tv_content));
		assertEquals(1, shadowOf(l).getNextStartedActivityForResult().intent.getIntExtra("position", -1));
	}

	@Test
	public void theSecondStepAddsTheProjectsFirstRecord() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().clearCalls();
		// as the first step hands on: the class, the title and the new project's id
		Intent second = new Intent(Session.app(), BabyAtNurseryAddTwoActivity.class)
				.putExtra("class", new com.solderio.home.bean.Classz(31, "大一班")).putExtra("title", "户外观察").putExtra("id", 88);
		BabyAtNurseryAddTwoActivity two = Robolectric.buildActivity(BabyAtNurseryAddTwoActivity.class, second).setup().get();
		click(two.findViewById(R.id.tv_complete));
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		two.mContentView.setText("孩子们在草地上跑步");
		click(two.findViewById(R.id.tv_complete));
		assertEquals("请选择人员", ShadowToast.getTextOfLatestToast());
		click(two.findViewById(R.id.add_contact));
		Intent pick = shadowOf(two).getNextStartedActivityForResult().intent;
		assertEquals(BabyAtNurseryChooseReceiverActivity.class.getName(), pick.getComponent().getClassName());
		java.util.ArrayList<Integer> ids = new java.util.ArrayList<>();
		ids.add(2101);
		java.util.ArrayList<String> chosen = new java.util.ArrayList<>();
		chosen.add("31ì2101ì小明");
		shadowOf(two).receiveResult(pick, android.app.Activity.RESULT_OK,
				new Intent().putIntegerArrayListExtra("classId", ids).putStringArrayListExtra("strList", chosen));
		click(two.findViewById(R.id.tv_complete));
		waitCall("api/GrowthRecord/AddBabyKg");
		Call call = Session.backend().lastCall("api/GrowthRecord/AddBabyKg");
		assertEquals("88", call.param("proid"));
		assertEquals("31", call.param("classId"));
		assertEquals("31ì2101ì小明", call.param("selectresultpro"));
		assertTrue(call.param("tips"), java.net.URLDecoder.decode(call.param("tips"), "UTF-8").contains("孩子们在草地上跑步"));
	}
}
