package com.solderio.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.fragment.LotteryFragment;
import com.solderio.home.fragment.PreSchoolHDFragment;

import backend.Backend;
import backend.Call;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Jobs of kindergarten activities and the baby treasure: banner, intro, entries, publishing, detail, records, lottery. */
@RunWith(RobolectricTestRunner.class)
public class TreasureJobsTest {

	static final String ACTIVE_LIST = "{\"ActiveModel\":{\"Aid\":\"11\",\"ActivetyName\":\"春天画展\",\"StartTime\":\"/Date(1700000000000+0800)/\","
			+ "\"EedTime\":\"/Date(1800000000000+0800)/\",\"Status\":1,\"CoverImgUrl\":\"/Upload/a.jpg\",\"IsAssessor\":%d},"
			+ "\"List\":[{\"BaId\":21,\"ArtTitle\":\"我的花\",\"CreateTime\":\"/Date(1700000000000+0800)/\",\"Reply\":{\"List\":[]},\"TrueName\":\"小明\",\"IsAward\":1,\"IsEvaluated\":1,\"ArtContent\":\"红花\"},"
			+ "{\"BaId\":22,\"ArtTitle\":\"我的树\",\"CreateTime\":\"/Date(1700000000000+0800)/\",\"Reply\":{\"List\":[]},\"TrueName\":\"小红\",\"IsAward\":0,\"IsEvaluated\":0,\"ArtContent\":\"大树\"}]}";

	@org.junit.Before
	public void musicServiceBinds() {
		NurseryJobsTest.bindMusicService();
	}

	static void waitCall(final String path) throws Exception {
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Session.backend().lastCall(path) != null;
			}
		});
	}

	static void waitRows(final View root, final int n) throws Exception {
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return NurseryJobsTest.rows(NurseryJobsTest.listIn(root)) == n;
			}
		});
	}

	/** How many requests to the path carried this value in this parameter. */
	static int calls(String path, String param, String value) {
		int n = 0;
		for (Call c : Session.backend().calls(path)) {
			if (value.equals(c.param(param))) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void theActivitiesBannerOpensAnActivitysIntro() throws Exception {
		Session.signIn("parent1");
		Backend b = Session.backend();
		b.answerRaw("ComActivity/GetComActivityList", "{\"ret\":0,\"msg\":\"\",\"ActivityList\":[{\"Aid\":\"11\",\"ActivetyName\":\"春天画展\","
				+ "\"CoverImgvelUrl\":\"/Upload/a.jpg\",\"ActivetyModule\":\"2\",\"Status\":1,\"Kid\":3,\"StartTime\":\"2024-03-01T00:00:00\",\"EedTime\":\"2024-04-01T00:00:00\"}]}");
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		PreSchoolHDFragment f = new PreSchoolHDFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
		final ConvenientBanner banner = (ConvenientBanner) f.getView().findViewById(R.id.convenientBanner);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return banner.getViewPager().getAdapter() != null && banner.getViewPager().getAdapter().getRealCount() == 1;
			}
		});
		f.click();
		Intent next = shadowOf(host).getNextStartedActivity();
		assertEquals(IntroducedOfActivitys.class.getName(), next.getComponent().getClassName());
		assertEquals("11", next.getStringExtra("Aid"));
	}

	@Test
	public void anActivitysIntroShowsItsInfo() throws Exception {
		Session.signIn("parent1");
		Backend b = Session.backend();
		b.clearCalls();
		b.answerRaw("ComActivity/GetComActivityInfo", "{\"ret\":0,\"msg\":\"\",\"ActivetyName\":\"春天画展\",\"StartTime\":\"2024-03-01T00:00:00\",\"EedTime\":\"2024-04-01T00:00:00\",\"Status\":1,\"Description\":\"<p>画春天</p>\",\"CommonUploads\":[]}");
		Intent intent = new Intent(Session.app(), IntroducedOfActivitys.class).putExtra("Aid", "11").putExtra("status", "1").putExtra("ActivetyModule", "2");
		final IntroducedOfActivitys a = Robolectric.buildActivity(IntroducedOfActivitys.class, intent).setup().get();
		waitCall("ComActivity/GetComActivityInfo");
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return textOnScreen(a.getWindow().getDecorView(), "春天画展");
			}
		});
	}

	static boolean textOnScreen(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
			return true;
		}
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				if (textOnScreen(g.getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	private ActivitysListActivity openEntries(String account, int assessor) throws Exception {
		Session.signIn(account);
		Backend b = Session.backend();
		b.clearCalls();
		b.answer("api/GrowthRecord/ActiveArtList", String.format(ACTIVE_LIST, assessor));
		Intent intent = new Intent(Session.app(), ActivitysListActivity.class).putExtra("Aid", "11").putExtra("status", "1");
		return Robolectric.buildActivity(ActivitysListActivity.class, intent).setup().get();
	}

	@Test
	public void theEntriesOfAnActivityWithTheirReviewState() throws Exception {
		ActivitysListActivity a = openEntries("parent1", 0);
		waitRows(a.getWindow().getDecorView(), 2);
		assertEquals("11", Session.backend().lastCall("api/GrowthRecord/ActiveArtList").param("activityId"));
		assertTrue(textOnScreen(a.getWindow().getDecorView(), "春天画展"));
	}

	@Test
	public void anAssessorSeesTheUnreviewedEntriesFirst() throws Exception {
		ActivitysListActivity a = openEntries("leader1", 1);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Session.backend().calls("api/GrowthRecord/ActiveArtList").size() >= 2;
			}
		});
		assertEquals("0", Session.backend().lastCall("api/GrowthRecord/ActiveArtList").param("isEvaluate"));
	}

	@Test
	public void anEntrysDetailWithPraise() throws Exception {
		ActivitysListActivity a = openEntries("parent1", 0);
		waitRows(a.getWindow().getDecorView(), 2);
		ListView list = NurseryJobsTest.listIn(a.getWindow().getDecorView());
		list.performItemClick(null, 2, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ArtDetailActivity.class.getName(), next.getComponent().getClassName());
		Session.backend().answer("api/GrowthRecord/ActiveArtView", "{\"model\":{\"Id\":21,\"CreateUserId\":9,\"Module\":10,\"IsNewType\":false,\"OriginType\":0,\"Title\":\"我的花\",\"Content\":\"红花\",\"CreateTrueName\":\"小明\"},\"ActiveStatus\":1,\"IsPraised\":0,\"PraiseCount\":0,\"IsAssessor\":0,\"IsAward\":0,\"IsAdmin\":0,\"IsEvaluated\":0,\"Files\":[],\"AudioUrlPaths\":[],\"RefuseRecordList\":[]}");
		ArtDetailActivity d = Robolectric.buildActivity(ArtDetailActivity.class, next).setup().get();
		waitCall("api/GrowthRecord/ActiveArtView");
		assertEquals("21", Session.backend().lastCall("api/GrowthRecord/ActiveArtView").param("id"));
		NurseryJobsTest.click(d.findViewById(R.id.tv_zan));
		waitCall("Api/Common/AddPraise");
		assertEquals("21", Session.backend().lastCall("Api/Common/AddPraise").param("sid"));
	}

	@Test
	public void theAuthorOpensTheirOpenEntryFromAReminderAndMayEditIt() throws Exception {
		com.solderio.home.bean.User me = Session.signIn("parent1");
		Session.backend().answer("api/GrowthRecord/ActiveArtView", "{\"model\":{\"Id\":21,\"CreateUserId\":" + me.getUserId()
				+ ",\"Module\":10,\"IsNewType\":false,\"OriginType\":0,\"Title\":\"我的花\",\"Content\":\"红花\",\"CreateTrueName\":\"小明\"},"
				+ "\"ActiveStatus\":1,\"IsPraised\":0,\"PraiseCount\":0,\"IsAssessor\":0,\"IsAward\":0,\"IsAdmin\":0,\"IsEvaluated\":0,"
				+ "\"Files\":[],\"AudioUrlPaths\":[],\"RefuseRecordList\":[]}");
		com.solderio.home.bean.WorkRemind remind = new com.solderio.home.bean.WorkRemind();
		remind.setInfoId(21);
		remind.setModuleId(15);
		remind.setExtendId("11");
		Intent open = new Intent(Session.app(), ArtDetailActivity.class).putExtra("position", 0).putExtra("workRemin", remind)
				.putExtra("AidTitle", "");
		try {
			final ArtDetailActivity d = Robolectric.buildActivity(ArtDetailActivity.class, open).setup().get();
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return "我的花".equals(d.tv_title.getText().toString());
				}
			});
			assertEquals(View.VISIBLE, d.tv_change.getVisibility());
			assertEquals(View.VISIBLE, d.findViewById(R.id.iv_del).getVisibility());
		} finally {
			Session.backend().forget("api/GrowthRecord/ActiveArtView");
		}
	}

	@Test
	public void aParentPublishesAnEntryToAnActivity() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		Intent intent = new Intent(Session.app(), ActivitysPublishActivity.class).putExtra("Aid", "11").putExtra("AidTitle", "春天画展");
		ActivitysPublishActivity p = Robolectric.buildActivity(ActivitysPublishActivity.class, intent).setup().get();
		NurseryJobsTest.click(p.findViewById(R.id.tv_complete));
		assertEquals("主题不能为空", ShadowToast.getTextOfLatestToast());
		p.mTitleView.setText("我的花");
		NurseryJobsTest.click(p.findViewById(R.id.tv_complete));
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		p.mContentView.setText("一朵红花");
		NurseryJobsTest.click(p.findViewById(R.id.tv_complete));
		waitCall("api/GrowthRecord/ArtAdd");
		Call call = Session.backend().lastCall("api/GrowthRecord/ArtAdd");
		assertTrue(call.toString(), call.toString().contains("我的花") && call.toString().contains("一朵红花"));
	}

	@Test
	public void theRecordsListFiltersByEvaluation() throws Exception {
		Session.signIn("parent1");
		Backend b = Session.backend();
		b.clearCalls();
		b.answer("api/GrowthRecord/ArtList", "{\"List\":[{\"BaId\":21,\"ArtTitle\":\"我的花\",\"CreateTime\":\"/Date(1700000000000+0800)/\",\"Reply\":{\"List\":[]},\"TrueName\":\"小明\"},{\"BaId\":22,\"ArtTitle\":\"我的树\",\"CreateTime\":\"/Date(1700000000000+0800)/\",\"Reply\":{\"List\":[]},\"TrueName\":\"小红\"}]}");
		BabyTreasureReadActivity a = Robolectric.buildActivity(BabyTreasureReadActivity.class).setup().get();
		waitRows(a.getWindow().getDecorView(), 2);
		a.evaluate1(a.findViewById(R.id.tv_status1));
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.unevaluated));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Call c = Session.backend().lastCall("api/GrowthRecord/ArtList");
				return "0".equals(c.param("isEvaluate"));
			}
		});
	}

	@Test
	public void theBabyTreasureFeed() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer("api/GrowthRecord/ArtList", "{\"List\":[{\"BaId\":21,\"ArtTitle\":\"我的花\",\"CreateTime\":\"/Date(1700000000000+0800)/\",\"Reply\":{\"List\":[]},\"TrueName\":\"小明\"},{\"BaId\":22,\"ArtTitle\":\"我的树\",\"CreateTime\":\"/Date(1700000000000+0800)/\",\"Reply\":{\"List\":[]},\"TrueName\":\"小红\"},{\"BaId\":23,\"ArtTitle\":\"我的草\",\"CreateTime\":\"/Date(1700000000000+0800)/\",\"Reply\":{\"List\":[]},\"TrueName\":\"小刚\"}]}");
		BabyTreasureActivity a = Robolectric.buildActivity(BabyTreasureActivity.class).setup().get();
		waitRows(a.getWindow().getDecorView(), 3);
	}

	@Test
	public void theLotteryPopupOpensTheLotteryPage() throws Exception {
		Session.signIn("parent1");
		android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		LotteryFragment.newInstance("发帖成功").show(host.getFragmentManager(), "");
		shadowOf(android.os.Looper.getMainLooper()).idle();
		LotteryFragment f = (LotteryFragment) host.getFragmentManager().findFragmentByTag("");
		assertEquals("发帖成功", f.tv_title.getText().toString());
		NurseryJobsTest.click(f.iv_yes);
		Intent next = shadowOf(host).getNextStartedActivity();
		assertEquals(ResourceShowActivity2.class.getName(), next.getComponent().getClassName());
		assertTrue(next.toUri(0), next.toUri(0).contains("Lottery"));
	}

	/** A photo as a picker hands it back: a real PNG the test writes, with external storage mounted for the app's copies. */
	static java.io.File photo(String name) throws Exception {
		java.io.File f = new java.io.File(Session.app().getCacheDir(), name);
		android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
		java.io.FileOutputStream out = new java.io.FileOutputStream(f);
		bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		org.robolectric.shadows.ShadowEnvironment.addExternalDir(new java.io.File(Session.app().getFilesDir(), "sdcard").getAbsolutePath());
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		return f;
	}

	@Test
	public void anActivitysNewsOpensFromItsEntries() throws Exception {
		Session.backend().answerRaw("ComActivity/GetActivityNewsList", "{\"ret\":0,\"msg\":\"\",\"NewsList\":[{\"NewsTitle\":\"评选结果公布\","
				+ "\"NewsContent\":\"<p>获奖名单</p>\",\"CreateTime\":\"2024-03-05T10:00:00\",\"TrueName\":\"园长\",\"UserId\":4}]}");
		final ActivitysListActivity a = openEntries("parent1", 0);
		assertEquals("11", Session.backend().lastCall("ComActivity/GetActivityNewsList").param("id"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return textOnScreen(a.getWindow().getDecorView(), "评选结果公布");
			}
		});
		NurseryJobsTest.click(a.getWindow().getDecorView().findViewById(R.id.tv_all));
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(NewsOfActivitys.class.getName(), next.getComponent().getClassName());
		NewsOfActivitys news = Robolectric.buildActivity(NewsOfActivitys.class, next).setup().get();
		assertEquals("评选结果公布", news.title_hd_tv.getText().toString());
		assertEquals("新闻发布时间：2024-03-05", news.time_hd_tv.getText().toString());
	}

	@Test
	public void aTeacherPublishesAnArtworkWithAPickedPhoto() throws Exception {
		Session.backend().answer("api/Drafts/UploadPic", "[\"/Upload/Images/flower.jpg\"]");
		// the classes the editor's class picker offers
		Session.backend().answer("api/GrowthRecord/AppendPhysicalClass", "[{\"Id\":31,\"Name\":\"大一班\",\"UserList\":[]}]");
		ActivitysListActivity list = openEntries("teacher1", 0);
		waitRows(list.getWindow().getDecorView(), 2);
		// the header's pen: a teacher writes an artwork
		NurseryJobsTest.click(list.pen_tv_1);
		Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
		assertEquals(ArtPublishActivityNew.class.getName(), open.getComponent().getClassName());
		ArtPublishActivityNew art = Robolectric.buildActivity(ArtPublishActivityNew.class, open).setup().get();
		// the editor's add button, its "picture" choice, and the picture screen's answer with a file the test made
		NurseryJobsTest.click(art.mListView.findViewById(R.id.iv_add));
		art.getFragmentManager().executePendingTransactions();
		((com.solderio.home.fragment.DSLVDialogFragment) art.getFragmentManager().findFragmentByTag("")).material();
		Intent asked = shadowOf(art).getNextStartedActivityForResult().intent;
		assertEquals(DSLVAddActivity.class.getName(), asked.getComponent().getClassName());
		java.util.ArrayList<String> picked = new java.util.ArrayList<>();
		picked.add(photo("flower.png").getAbsolutePath());
		shadowOf(art).receiveResult(asked, com.solderio.home.adapter.DSLVAdapter.MATERIAL,
				new Intent(asked).putStringArrayListExtra("list", picked));
		waitCall("api/Drafts/UploadPic");
		assertEquals(1, Session.backend().lastCall("api/Drafts/UploadPic").files.size());
		// the upload's answer puts the server's address in place of the picked file
		java.lang.reflect.Field adapter = ArtPublishActivityNew.class.getDeclaredField("mAdapter");
		adapter.setAccessible(true);
		final com.solderio.home.adapter.DSLVAdapter items = (com.solderio.home.adapter.DSLVAdapter) adapter.get(art);
		Session.waitFor(() -> "/Upload/Images/flower.jpg".equals(items.getData().get(0).getImageUrl()));
		art.mTitleView.setText("春天的花");
		NurseryJobsTest.click(art.findViewById(R.id.tv_complete));
		waitCall("api/GrowthRecord/ArtAdd");
		Call call = Session.backend().lastCall("api/GrowthRecord/ArtAdd");
		assertEquals("春天的花", call.param("ArtTitle"));
		assertEquals("11", call.param("activityId"));
		assertTrue(call.param("ArtContent"), call.param("ArtContent").contains("/Upload/Images/flower.jpg"));
	}

	@Test
	public void anEntrysDetailShowsItsAwardsAndTakesAReview() throws Exception {
		Session.signIn("leader1");
		Backend b = Session.backend();
		b.clearCalls();
		b.answer("api/GrowthRecord/ArtList", "{\"List\":[{\"BaId\":21,\"ArtTitle\":\"我的花\",\"CreateTime\":\"/Date(1700000000000+0800)/\",\"Reply\":{\"List\":[]},\"TrueName\":\"小明\",\"Status\":\"1\"}]}");
		b.answer("api/GrowthRecord/ArtView", "{\"art\":{\"BaId\":21,\"UserId\":9001,\"ArtTitle\":\"我的花\",\"ArtContent\":\"红花\",\"TrueName\":\"小明\","
				+ "\"CreateTime\":\"/Date(1700000000000+0800)/\",\"IsAward\":1,\"OriginType\":1},\"ActivityId\":\"11\",\"IsAssessor\":1,\"IsAllowEvaluate\":true,"
				+ "\"AwardList\":[{\"AwardName\":\"一等奖\",\"AwardNum\":\"1\",\"ActiveName\":\"春天画展\",\"AwardTime\":\"/Date(1711900000000+0800)/\"}],\"Reply\":{\"List\":[],\"listCount\":0}}");
		BabyTreasureReadActivity read = Robolectric.buildActivity(BabyTreasureReadActivity.class).setup().get();
		waitRows(read.getWindow().getDecorView(), 1);
		NurseryJobsTest.listIn(read.getWindow().getDecorView()).performItemClick(null, 2, 0);
		Intent next = shadowOf(read).getNextStartedActivityForResult().intent;
		assertEquals(BabyTreasureActivityDetailActivity.class.getName(), next.getComponent().getClassName());
		final BabyTreasureActivityDetailActivity d = Robolectric.buildActivity(BabyTreasureActivityDetailActivity.class, next).setup().get();
		waitCall("api/GrowthRecord/ArtView");
		assertEquals("21", b.lastCall("api/GrowthRecord/ArtView").param("Id"));
		// an awarded entry shows its awards tab, which lists the awards
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return d.findViewById(R.id.rb_award).getVisibility() == View.VISIBLE;
			}
		});
		// the detail loads the entry twice (on opening and again on the permission's answer); each answer puts the
		// list back on the replies and then asks for the praises, so the tab is tapped once both answers are in
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return calls("api/GrowthRecord/ArtView", "Id", "21") == 2 && calls("api/common/GetPraiseList", "sid", "21") == 2;
			}
		});
		NurseryJobsTest.click(d.findViewById(R.id.rb_award));
		android.widget.ListAdapter awards = d.mListView.getAdapter();
		if (awards instanceof android.widget.HeaderViewListAdapter) {
			awards = ((android.widget.HeaderViewListAdapter) awards).getWrappedAdapter();
		}
		assertEquals(1, awards.getCount());
		assertEquals("一等奖", ((com.solderio.home.bean.AwardEntity) awards.getItem(0)).getAwardName());
		NurseryJobsTest.click(d.findViewById(R.id.tv_submit));
		assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
		((android.widget.RatingBar) d.findViewById(R.id.rating_bar)).setRating(4);
		((android.widget.EditText) d.findViewById(R.id.et_rating_content)).setText("色彩很好");
		NurseryJobsTest.click(d.findViewById(R.id.tv_submit));
		waitCall("api/Common/EditReviewTaskMsg");
		Call review = b.lastCall("api/Common/EditReviewTaskMsg");
		assertTrue(review.toString(), review.toString().contains("色彩很好"));
	}

	@Test
	public void theOldFeedPublishesATreasureWithAPickedPhoto() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		Session.backend().answer("api/GrowthRecord/ArtList", "{\"List\":[]}");
		BabyTreasureActivity feed = Robolectric.buildActivity(BabyTreasureActivity.class).setup().get();
		NurseryJobsTest.click(feed.iv_pen);
		Intent open = shadowOf(feed).getNextStartedActivity();
		assertEquals(BabyTreasurePublishActivity.class.getName(), open.getComponent().getClassName());
		BabyTreasurePublishActivity p = Robolectric.buildActivity(BabyTreasurePublishActivity.class, open).setup().get();
		NurseryJobsTest.click(p.img_pictures);
		Intent picker = shadowOf(p).getNextStartedActivityForResult().intent;
		java.util.ArrayList<String> picked = new java.util.ArrayList<>();
		picked.add(photo("tree.png").getAbsolutePath());
		shadowOf(p).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra("imagelists", picked));
		p.mTitleView.setText("我的树");
		NurseryJobsTest.click(p.mSendView);
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		p.mContentView.setText("一棵大树");
		NurseryJobsTest.click(p.mSendView);
		waitCall("api/GrowthRecord/ArtAdd");
		Call call = Session.backend().lastCall("api/GrowthRecord/ArtAdd");
		assertEquals("我的树", call.param("ArtTitle"));
		assertEquals("一棵大树", call.param("ArtContent"));
		assertEquals(1, call.files.size());
		assertEquals("images", call.files.get(0).field);
	}

	@Test
	public void theOldFeedOpensATreasuresDetailForAReply() throws Exception {
		Session.signIn("parent1");
		Backend b = Session.backend();
		b.clearCalls();
		b.answer("api/GrowthRecord/ArtList", "{\"List\":[{\"BaId\":23,\"ArtTitle\":\"我的草\",\"CreateTime\":\"/Date(1700000000000+0800)/\",\"Reply\":{\"List\":[]},\"TrueName\":\"小刚\"}]}");
		b.answer("api/GrowthRecord/ArtView", "{\"art\":{\"BaId\":23,\"UserId\":9002,\"ArtTitle\":\"我的草\",\"ArtContent\":\"绿草\",\"TrueName\":\"小刚\","
				+ "\"CreateTime\":\"/Date(1700000000000+0800)/\"},\"Reply\":{\"List\":[],\"listCount\":0}}");
		BabyTreasureActivity feed = Robolectric.buildActivity(BabyTreasureActivity.class).setup().get();
		waitRows(feed.getWindow().getDecorView(), 1);
		NurseryJobsTest.listIn(feed.getWindow().getDecorView()).performItemClick(null, 1, 0);
		Intent next = shadowOf(feed).getNextStartedActivityForResult().intent;
		assertEquals(BabyTreasureDetailActivity.class.getName(), next.getComponent().getClassName());
		BabyTreasureDetailActivity d = Robolectric.buildActivity(BabyTreasureDetailActivity.class, next).setup().get();
		waitCall("api/GrowthRecord/ArtView");
		assertEquals("23", b.lastCall("api/GrowthRecord/ArtView").param("Id"));
		d.onClickSendButton(new android.text.SpannableStringBuilder("真绿"));
		waitCall("api/Common/Reply");
		assertTrue(b.lastCall("api/Common/Reply").toString().contains("真绿"));
	}

	@Test
	public void theOldFeedDeletesTheUsersOwnTreasureAfterTheConfirm() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		Session.backend().answer("api/GrowthRecord/ArtList", "{\"List\":[{\"BaId\":24,\"UserId\":1001,\"ArtTitle\":\"我的花\",\"CreateTime\":\"/Date(1700000000000+0800)/\",\"Reply\":{\"List\":[]},\"TrueName\":\"王小明\"}]}");
		BabyTreasureActivity feed = Robolectric.buildActivity(BabyTreasureActivity.class).setup().get();
		waitRows(feed.getWindow().getDecorView(), 1);
		NurseryJobsTest.click(feed.getWindow().getDecorView().findViewById(R.id.iv_del));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		((com.solderio.home.fragment.DSLVDeleteDialogFragment) feed.getFragmentManager().findFragmentByTag("")).yes();
		waitCall("api/GrowthRecord/DelArt");
		assertEquals("24", Session.backend().lastCall("api/GrowthRecord/DelArt").param("id"));
	}
}
