package com.solderio.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.adapter.MainAddViewAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.Bbs;
import com.solderio.home.fragment.AboutMeFragment;
import com.solderio.home.fragment.MainFragment;
import com.solderio.home.fragment.MainOneFragment;
import com.solderio.home.fragment.MainThreeFragment;
import com.solderio.home.habit.HabitStatisticsActivity;
import com.solderio.home.service.MusicService;
import com.solderio.home.tools.ConfigUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import backend.Backend;
import backend.Call;

import cn.trinea.android.common.util.PreferencesUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The main shell: MainActivity behind the purchase check, its home tab (MainFragment: header, the server's menu grid
 * through ModuleAdapter, the feed), the bottom tabs, the centre + panel, the me tab, the start-up probes and prompts,
 * the inline reply box and the QR scan.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellJobsTest {

	static final String MENUS = "api/Common/GetMenuListNew";
	static final String PERMISSIONS = "api/Common/GetMenuListSmart";
	static final String FEED = "api/Bbs/GetNewSchoolDynamicInfoList";
	static final String CLASSES = "api/Message/AppendClass";
	static final String REMIND = "api/Common/GetNewestWorkRemind";
	static final String CUISINE = "api/Cuisine/Index";
	private static final List<String> answered = new ArrayList<>();

	/** The static click guards (ButterKnife's flag, ButtonClickUtils) start open, whatever an earlier test left. */
	@org.junit.Before
	public void clicksOn() throws Exception {
		Session.clicksOn();
		Field t = com.solderio.home.tools.ButtonClickUtils.class.getDeclaredField("lastClickTime");
		t.setAccessible(true);
		t.setLong(null, 0L);
	}

	@After
	public void forgetAnswers() {
		for (String p : answered) {
			Session.backend().forget(p);
		}
		answered.clear();
		MainFragment.ATTENDANCE_ROLE_ID = 0;
	}

	private Backend answer(String path, Object data) {
		answered.add(path);
		Session.backend().answer(path, data);
		return Session.backend();
	}

	private void answerRaw(String path, String body) {
		answered.add(path);
		Session.backend().answerRaw(path, body);
	}

	/** Signs the user in as a login does and opens MainActivity with the home tab. */
	static MainActivity openMain(String account) throws Exception {
		return startMain(account).get();
	}

	/** As {@link #openMain}, keeping the controller (to leave the screen and come back). */
	static ActivityController<MainActivity> startMain(String account) throws Exception {
		deviceStorage();
		music = musicService();
		Session.signIn(account);
		startAnswers();
		Session.backend().clearCalls();
		clearStarted();
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** The MusicService the home tab and the audio rows are bound to. */
	private static MusicService music;

	/** Lists the shell asks for at start, as the server gives them (a test may answer them otherwise). */
	static void startAnswers() {
		startAnswer(CLASSES, "[{\"Id\":101,\"Name\":\"大一班\"},{\"Id\":102,\"Name\":\"中二班\"}]");
		startAnswer(MENUS, "[]");
		startAnswer(FEED, "[]");
		startAnswer(PERMISSIONS, "[]");
		startAnswer("api/growthrecord/GetShareTags", "[]");
		startAnswer(REMIND, "{\"UnReadCount\":1,\"showAttendanceButton\":false,\"WorkRemind\":{\"Title\":\"请假审批\","
				+ "\"TrueName\":\"王小明\",\"RemindInfo\":\"王小明请假1天\",\"CreateTime\":\"/Date(1700000000000+0800)/\",\"ModuleId\":3,\"RemindType\":1}}");
		if (!answered.contains(CUISINE)) {
			answered.add(CUISINE);
			Session.backend().answer(CUISINE, 201, "本周暂无食谱", null);
		}
	}

	private static void startAnswer(String path, String data) {
		if (!answered.contains(path)) {
			answered.add(path);
			Session.backend().answer(path, data);
		}
	}

	/** A device has its shared storage (the start-up permission check asks about it). */
	public static void deviceStorage() {
		ShadowEnvironment.addExternalDir("sdcard");
	}

	/** Android binds the home tab's music bar to the app's MusicService. */
	static MusicService musicService() {
		MusicService service = Robolectric.buildService(MusicService.class).create().get();
		ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name,
				service.onBind(new Intent().setComponent(name)));
		return service;
	}

	public static void clearStarted() {
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// drop
		}
	}

	/** The next started activity of that class (others started meanwhile, like the order prompt's Login, are passed over). */
	public static Intent started(Class<?> cls) {
		Intent i;
		while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
				return i;
			}
		}
		throw new AssertionError("not started: " + cls.getName());
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) throws Exception {
		Class<?> c = o.getClass();
		while (c != null) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				c = c.getSuperclass();
			}
		}
		throw new NoSuchFieldException(name);
	}

	static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
		return cls.cast(main.getSupportFragmentManager().findFragmentByTag(cls.getSimpleName()));
	}

	static View byText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				View f = byText(((android.view.ViewGroup) v).getChildAt(i), text);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	static void waitFor(Callable<Boolean> c) throws Exception {
		Session.waitFor(c);
	}

	// ------------------------------------------------------------------ home tab

	@Test
	public void homeGridShowsTheServersMenusAndOpensEachMenusScreen() throws Exception {
		answerRaw(MENUS, "{\"Status\":200,\"Message\":\"\",\"Data\":["
				+ "{\"ConstId\":2,\"MenuName\":\"社区\",\"UseFlag\":1},"
				+ "{\"ConstId\":10,\"MenuName\":\"习惯\",\"UseFlag\":1},"
				+ "{\"ConstId\":8,\"MenuName\":\"资源\",\"UseFlag\":0,\"JumpUrl\":\"https://res.campus.example/store\"},"
				+ "{\"ConstId\":20,\"MenuName\":\"其他\",\"UseFlag\":1}],"
				+ "\"Other\":{\"type\":0,\"isOpenCloudBag\":0}}");
		MainActivity main = openMain("teacher1");
		final GridView grid = field(fragment(main, MainFragment.class), "gv_module");
		waitFor(() -> grid.getAdapter().getCount() == 3); // ids of 17 and above stay off the grid
		assertNotNull(Session.backend().lastCall(MENUS).param("AccessToken"));

		View bbs = grid.getAdapter().getView(0, null, grid);
		assertEquals("社区", ((TextView) bbs.findViewById(R.id.module_name)).getText().toString());
		clearStarted();
		bbs.performClick();
		started(BbsActivity.class);
		grid.getAdapter().getView(1, null, grid).performClick();
		started(HabitStatisticsActivity.class); // staff get the habit statistics
		grid.getAdapter().getView(2, null, grid).performClick();
		assertEquals("https://res.campus.example/store", started(ResourceShowActivity.class).getStringExtra("url"));
	}

	@Test
	public void homeFeedListsTheDynamicInfoAndOpensAnItemByItsInfoType() throws Exception {
		answer(FEED, "[{\"Infoid\":11,\"MaxInfoId\":11,\"InfoType\":2,\"Tittle\":\"春游通知\",\"Content\":\"明天春游\",\"TrueName\":\"张老师\"},"
				+ "{\"Infoid\":12,\"MaxInfoId\":12,\"InfoType\":13,\"Tittle\":\"考勤\",\"Content\":\"本周考勤\",\"TrueName\":\"园长\"}]");
		MainActivity main = openMain("teacher1");
		MainFragment home = fragment(main, MainFragment.class);
		final List<Bbs> list = field(home, "mList");
		waitFor(() -> list.size() == 2);
		assertEquals("春游通知", list.get(0).getTittle());
		assertEquals("1", Session.backend().lastCall(FEED).param("pageindex"));

		ListView lv = field(home, "mListView");
		int headers = lv.getHeaderViewsCount();
		clearStarted();
		lv.performItemClick(null, headers, 0);
		Intent detail = started(BbsDetailActivity.class);
		assertEquals(11, ((Bbs) detail.getSerializableExtra("bbs")).getInfoid());
		lv.performItemClick(null, headers + 1, 1);
		started(ViewActivity.class);
		waitFor(() -> Session.backend().lastCall("api/Common/SetDynamicinfoIsRead") != null);
	}

	static final String DYNAMIC = "api/Common/GetDynamicInfoList";

	/** The older home feed (MainOneFragment) on the main screen, its first page in. */
	private MainOneFragment openFeed(ActivityController<MainActivity> main) throws Exception {
		answer(DYNAMIC, "[{\"SourceContent\":\"春游\",\"InfoType\":2}]");
		final MainOneFragment one = new MainOneFragment();
		main.get().getSupportFragmentManager().beginTransaction().add(R.id.tab_content, one).commitNow();
		waitFor(() -> MainShellJobsTest.<List<?>>field(one, "mList").size() == 1);
		return one;
	}

	/** The user pulls the feed's header (refresh) or footer (next page); the page asked for, once the list has the answer. */
	@SuppressWarnings("unchecked")
	private static String pull(MainOneFragment one, PullToRefreshBase.Mode mode, int rows) throws Exception {
		Field current = PullToRefreshBase.class.getDeclaredField("mCurrentMode");
		current.setAccessible(true);
		current.set(one.mPullRefreshListView, mode);
		Session.backend().clearCalls();
		((PullToRefreshBase.OnRefreshListener<ListView>) field(one.mPullRefreshListView, "mOnRefreshListener")).onRefresh(one.mPullRefreshListView);
		waitFor(() -> MainShellJobsTest.<List<?>>field(one, "mList").size() == rows);
		return Session.backend().lastCall(DYNAMIC).param("pageindex");
	}

	@Test
	public void feedPullUpAfterAPullDownAsksForPageTwo() throws Exception {
		MainOneFragment one = openFeed(startMain("teacher1"));
		assertEquals("2", pull(one, PullToRefreshBase.Mode.PULL_FROM_END, 2));
		assertEquals("1", pull(one, PullToRefreshBase.Mode.PULL_FROM_START, 1));
		assertEquals("2", pull(one, PullToRefreshBase.Mode.PULL_FROM_END, 2));
	}

	@Test
	public void feedComingBackAfterAPullUpShowsPageOneAndPagesOnFromIt() throws Exception {
		ActivityController<MainActivity> main = startMain("teacher1");
		MainOneFragment one = openFeed(main);
		assertEquals("2", pull(one, PullToRefreshBase.Mode.PULL_FROM_END, 2));
		Session.backend().clearCalls();
		main.pause().resume();
		waitFor(() -> MainShellJobsTest.<List<?>>field(one, "mList").size() == 1);
		assertEquals("1", Session.backend().lastCall(DYNAMIC).param("pageindex"));
		assertEquals("2", pull(one, PullToRefreshBase.Mode.PULL_FROM_END, 2));
	}

	@Test
	public void feedLeftWhileItsPageIsLoadingTakesTheAnswerQuietly() throws Exception {
		ActivityController<MainActivity> main = startMain("teacher1");
		answer(DYNAMIC, "[{\"SourceContent\":\"春游\",\"InfoType\":2}]");
		MainOneFragment one = new MainOneFragment();
		main.get().getSupportFragmentManager().beginTransaction().add(R.id.tab_content, one).commitNow();
		main.get().getSupportFragmentManager().beginTransaction().remove(one).commitNow();
		waitFor(() -> MainShellJobsTest.<List<?>>field(one, "mList").size() == 1);
	}

	/** The week's cookbook as the server gives it: today's day has its meals, the other days are past. */
	private static String cookbookWeek() {
		StringBuilder week = new StringBuilder("{\"StartTime\":\"\",\"EndTime\":\"\",\"Pre\":0,\"Next\":0,\"Files\":[],"
				+ "\"Cuisine\":{\"CuisineId\":9,\"Title\":\"本周食谱\",\"Images\":{}}");
		for (String day : new String[] {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"}) {
			boolean today = day.equals("Wednesday");
			week.append(",\"").append(day).append("\":{\"Today\":\"/Date(").append(today ? new java.util.Date().getTime() : 0L)
					.append("+0800)/\",\"Breakfast\":\"").append(today ? "牛奶" : "粥").append("\",\"Snacks\":\"无\",")
					.append("\"Lunch\":\"").append(today ? "米饭" : "面").append("\",\"Cookie\":\"\",\"Supper\":\"面条\"}");
		}
		return week.append("}").toString();
	}

	@Test
	public void homeHeaderShowsTheParentsCardsAndTheStaffsNotices() throws Exception {
		answer(CUISINE, cookbookWeek());
		MainActivity main = openMain("parent1");
		MainFragment home = fragment(main, MainFragment.class);
		// the cookbook of the day: today's meals, "无" and empty ones left out
		final TextView cookContent = field(home, "mCookContent");
		waitFor(() -> cookContent.getText().toString().startsWith("早餐"));
		assertEquals("早餐：牛奶\n午餐：米饭\n晚餐：面条", cookContent.getText().toString());
		assertEquals(com.solderio.home.tools.StringUtilsExt.getToday(), ((TextView) field(home, "mCookTime")).getText().toString());
		assertEquals("阳光幼儿园", ((TextView) field(home, "mKindergartenNameView")).getText().toString());
		assertEquals("王小明  大一班", ((TextView) field(home, "mClassView")).getText().toString());
		View cook = field(home, "rl_cook");
		assertEquals(View.VISIBLE, cook.getVisibility());
		assertEquals(View.GONE, ((View) field(home, "shebei_ll")).getVisibility());
		clearStarted();
		cook.performClick();
		started(CookBookActivityNew.class);
		// no questionnaire waiting: the code's message
		((View) field(home, "rl_questionnaire")).performClick();
		assertEquals("暂无需要填写的家长调查表", ShadowToast.getTextOfLatestToast());

		// a kindergarten leader gets the device status banner and the system notice instead
		answerRaw("NewFaceDevice/GetDeviceStatus", "{\"ret\":0,\"msg\":\"\",\"Data\":["
				+ "{\"DeviceName\":\"大门闸机\",\"Status\":\"在线\"},{\"DeviceName\":\"晨检机\",\"Status\":\"离线\"}]}");
		MainActivity leader = openMain("leader1");
		final MainFragment leaderHome = fragment(leader, MainFragment.class);
		assertEquals(View.GONE, ((View) field(leaderHome, "rl_cook")).getVisibility());
		final List<Map<String, String>> devices = field(leaderHome, "sheBeiStatusData");
		waitFor(() -> devices.size() == 1);
		assertEquals(View.VISIBLE, ((View) field(leaderHome, "shebei_ll")).getVisibility());
		assertEquals("大门闸机", devices.get(0).get("shebei_name_tv1"));
		assertEquals("离线", devices.get(0).get("shebei_status_tv2"));
		clearStarted();
		((View) field(leaderHome, "rl_system")).performClick();
		started(SystemTipsActivity.class);
	}

	@Test
	public void questionnaireReminderOpensTheWaitingQuestionnaire() throws Exception {
		answer("api/Common/IsOpenAssessMenu", true);
		answer("api/Assess/GetLatestUnFinishParentAssess", "{\"AssessStageId\":7,\"TemplateId\":3,\"StageName\":\"第一学期\","
				+ "\"TemplateName\":\"家长满意度调查\",\"IsMoreData\":false,\"IsFinish\":0,"
				+ "\"BeginTime\":\"/Date(1700000000000+0800)/\",\"EndTime\":\"/Date(1700600000000+0800)/\"}");
		MainActivity main = openMain("parent1");
		MainFragment home = fragment(main, MainFragment.class);
		waitFor(() -> Session.backend().lastCall("api/Common/IsOpenAssessMenu") != null);
		Session.waitFor(() -> true);
		clearStarted();
		((View) field(home, "rl_questionnaire")).performClick();
		final Intent[] detail = new Intent[1];
		waitFor(() -> {
			Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (i != null && i.getComponent().getClassName().equals(QuestionnaireDetailActivity.class.getName())) {
				detail[0] = i;
			}
			return detail[0] != null;
		});
		assertEquals(7, detail[0].getIntExtra("AssessStageId", 0));
		assertEquals(3, detail[0].getIntExtra("TemplateId", 0));
		assertFalse(detail[0].getBooleanExtra("mIsfinisiond", true));
		assertEquals("家长满意度调查", ((TextView) field(home, "questionnaire_title")).getText().toString());
	}

	@Test
	public void headerShowsTheCrystalsWhichOpenTheirShopAndGoWithTheAvatar() throws Exception {
		answer("api/Brush/GetMyPointsAndCrystal", "{\"CrystalNum\":12,\"Points\":3}");
		MainActivity main = openMain("teacher1");
		MainFragment home = fragment(main, MainFragment.class);
		final TextView crystals = field(home, "tv_crystal");
		waitFor(() -> "12".equals(crystals.getText().toString()));
		assertEquals(View.VISIBLE, crystals.getVisibility());
		assertEquals(12, com.solderio.home.AppConfig.getAppConfig(main).getUser().getCrystalCount());
		clearStarted();
		((View) field(home, "mAvatarView")).performClick();
		assertEquals("12", started(MyInfoActivity.class).getStringExtra("crystal"));
		crystals.performClick();
		Intent shop = started(ResourceShowActivity.class);
		assertEquals(com.solderio.home.bean.URLs.BUYCRYSTAL + ApiClient.getToken(Session.app()), shop.getStringExtra("url"));
		assertEquals("资源联盟", shop.getStringExtra("title"));
	}

	@Test
	public void yearStyleHeaderRunsTheDanmakuOfPostsAndOpensTheCircle() throws Exception {
		answer("api/festival/IfActivityTime", "{\"MenuStyle\":1,\"IsPopup\":0,\"PlusSpreadFlag\":false}");
		answer("api/Festival/GetBarrageList", "[{\"PostsId\":31,\"Tittle\":\"春游\",\"Message\":\"春游真开心\"},"
				+ "{\"PostsId\":32,\"Tittle\":\"运动会\",\"Message\":\"运动会加油\"},{\"PostsId\":33,\"Tittle\":\"画展\",\"Message\":\"画得真好\"}]");
		ActivityController<MainActivity> controller = startMain("parent1");
		waitFor(() -> ConfigUtil.getConfigFile().getInt("MenuStyle", 0) == 1);
		// the saved style is the home tab's when the user comes back to it
		controller.pause().resume();
		final MainFragment home = fragment(controller.get(), MainFragment.class);
		assertEquals(View.VISIBLE, ((View) field(home, "iv_publish")).getVisibility());
		final List<com.solderio.home.bean.Danmaku> posts = field(home, "danmakuList");
		waitFor(() -> posts.size() == 3);
		assertEquals("春游真开心", posts.get(0).getMessage());
		assertEquals("1", Session.backend().lastCall("api/Festival/GetBarrageList").param("type"));
		// the posts run across the header one after another
		for (int i = 0; i < 5000 && (int) field(home, "danmakuPosition") == 0; i++) {
			shadowOf(android.os.Looper.getMainLooper()).runOneTask();
		}
		assertEquals(1, (int) field(home, "danmakuPosition"));

		clearStarted();
		((View) field(home, "mDanmakuView")).performClick();
		assertEquals(-100, started(BbsActivity.class).getIntExtra("bbsTypeId", 0));
	}

	@Test
	public void musicBarPlaysPausesAndClosesTheTrackOfAFeedPost() throws Exception {
		answer(FEED, "[{\"Infoid\":21,\"MaxInfoId\":21,\"InfoType\":2,\"Tittle\":\"儿歌\",\"Content\":\"一起唱\",\"TrueName\":\"张老师\","
				+ "\"AudioUrlPaths\":[{\"FileName\":\"小星星\",\"FilePath\":\"/Upload/audio/star.mp3\",\"FileType\":3,\"PlaySecond\":125}]}]");
		MainActivity main = openMain("parent1");
		MainFragment home = fragment(main, MainFragment.class);
		final List<Bbs> list = field(home, "mList");
		waitFor(() -> list.size() == 1);
		View bar = field(home, "ll_music");
		assertEquals(View.GONE, bar.getVisibility());
		org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
				org.robolectric.shadows.util.DataSource.toDataSource(com.solderio.home.bean.URLs.IMAGE_HTTP_PREFIX + "/Upload/audio/star.mp3"),
				new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(125000, 0));

		// the post's audio row plays the track in the shared service; the home tab's bar then shows it
		ListView lv = field(home, "mListView");
		View row = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv);
		ListView audio = (ListView) row.findViewById(R.id.lv_audio);
		View track = audio.getAdapter().getView(0, null, audio);
		Session.waitFor(() -> true); // the row's adapter is bound to the service
		track.performClick();
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
		assertTrue(music.isPlaying());
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals("02:05", ((TextView) field(home, "mFileLengthTextView")).getText().toString());
		assertEquals("小星星", ((TextView) field(home, "mFileNameTextView")).getText().toString());

		View play = field(home, "mPlayButton");
		play.performClick();
		assertFalse(music.isPlaying());
		assertTrue(music.isPause());
		play.performClick();
		assertTrue(music.isPlaying());
		((View) field(home, "mCloseButton")).performClick();
		assertEquals(View.GONE, bar.getVisibility());
		assertEquals(null, music.getMediaPlayer());
	}

	// ------------------------------------------------------------------ tabs, + panel, me tab

	@Test
	public void bottomTabsFollowTheMenuPermissionsAndFallBackToTheJumpUrl() throws Exception {
		answer(PERMISSIONS, "[{\"ConstId\":12,\"MenuName\":\"时光轨迹\",\"UseFlag\":0,\"JumpUrl\":\"https://brief.campus.example/track\"},"
				+ "{\"ConstId\":14,\"MenuName\":\"淘气圈\",\"UseFlag\":1}]");
		final MainActivity main = openMain("parent1");
		waitFor(() -> ConfigUtil.getMenuPermission(12).getUseFlag() == 0);
		clearStarted();
		main.rbTwo.performClick();
		assertEquals("https://brief.campus.example/track", started(ResourceShowActivity.class).getStringExtra("url"));
		assertTrue(main.rbOne.isChecked());

		main.rbThree.performClick();
		Session.waitFor(() -> fragment(main, MainThreeFragment.class) != null);
		assertTrue(fragment(main, MainThreeFragment.class).isAdded());
		assertTrue(fragment(main, MainFragment.class).isHidden());

		main.rbfour.performClick();
		Session.waitFor(() -> fragment(main, AboutMeFragment.class) != null);
		assertTrue(fragment(main, MainThreeFragment.class).isHidden());
	}

	@SuppressWarnings("unchecked")
	private static List<String> panelTypes(MainActivity main) throws Exception {
		List<Map<String, String>> list = field(main, "addViewList");
		List<String> types = new ArrayList<>();
		for (Map<String, String> m : list) {
			types.add(m.get("type"));
		}
		return types;
	}

	@Test
	public void centrePanelOffersThePublishShortcutsOfTheRoleAndItsPermissions() throws Exception {
		final MainActivity parent = openMain("parent1");
		waitFor(() -> panelTypes(parent).contains("babyAtHome") && panelTypes(parent).contains("photo")
				&& panelTypes(parent).contains("bbs"));
		List<String> types = panelTypes(parent);
		assertEquals("bbs", types.get(0)); // sorted by index
		assertFalse(types.contains("babyAtNursery"));
		assertFalse(types.contains("task"));
		assertTrue(types.contains("ams"));

		// open the panel and pick "leave": a parent asks leave for the child
		parent.centerClick(null);
		assertTrue(parent.rotate_add.isChecked());
		GridView grid = parent.gv_center;
		int leave = types.indexOf("leave");
		clearStarted();
		grid.getAdapter().getView(leave, null, grid).findViewById(R.id.tv_name).performClick();
		started(LeaveStudent.class);
		assertFalse(parent.rotate_add.isChecked());

		// a class teacher gets tasks and baby-at-nursery, no AMS; bbs needs a class: without one the code says so
		final MainActivity teacher = openMain("classteacher1");
		waitFor(() -> panelTypes(teacher).contains("bbs") && panelTypes(teacher).contains("photo"));
		types = panelTypes(teacher);
		assertTrue(types.contains("task"));
		assertTrue(types.contains("babyAtNursery"));
		assertFalse(types.contains("ams"));
		PreferencesUtils.putString(teacher, "classIds", "");
		GridView tgrid = teacher.gv_center;
		tgrid.getAdapter().getView(types.indexOf("bbs"), null, tgrid).findViewById(R.id.tv_name).performClick();
		assertEquals(teacher.getString(R.string.no_class), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void centreTapShowsThePanelOverTheHomeTabAndCancelShowsTheTabAgain() throws Exception {
		final MainActivity main = openMain("parent1");
		// the start-up answer on preschool activities (none) is in before the tap
		waitFor(() -> Session.backend().lastCall("ComActivity/GetComActivityList") != null && com.solderio.home.tools.OkHttpClientManager
				.getInstance().getOkHttpClient().getDispatcher().getRunningCallCount() == 0);
		View home = fragment(main, MainFragment.class).getView();
		assertTrue(home.isShown());
		assertFalse(main.gv_center.isShown());

		main.rotate_add.performClick();
		Session.waitFor(() -> true);
		assertTrue(main.rotate_add.isChecked());
		assertTrue(main.gv_center.isShown());
		View panel = main.rl_center_preschool;
		assertEquals(main.myFrameLayout.getTop(), panel.getTop()); // over the tab, above the bottom tabs
		assertEquals(main.myFrameLayout.getBottom(), panel.getBottom());

		main.add_cancle_iv_preschool.performClick();
		assertFalse(main.rotate_add.isChecked());
		assertEquals(View.GONE, panel.getVisibility());
		assertTrue(home.isShown());
	}

	@Test
	public void thePanelsSecondTabShowsTheDailyCheckList() throws Exception {
		final MainActivity main = openMain("parent1");
		main.rotate_add.performClick();
		Session.waitFor(() -> true);
		((android.view.ViewGroup) main.findViewById(R.id.tabLayout_king)).getChildAt(1).performClick();
		Session.waitFor(() -> true);
		assertEquals(1, main.viewPagerTabLayout.getCurrentItem());
		TextView empty = main.viewPagerTabLayout.findViewById(R.id.daily_check_empty);
		assertNotNull(empty);
		assertTrue(empty.isShown());
		// the page's list has come
		Session.waitFor(() -> !"加载中…".contentEquals(empty.getText()));
	}

	@Test
	public void roleAllowProbesStoreTheServersAnswers() throws Exception {
		Session.backend().answer("Api/Bbs/IsAllowAddBbsMessage", 500, "无权限", null);
		answered.add("Api/Bbs/IsAllowAddBbsMessage");
		answer("Api/Common/IsAllowBabykgShare", true);
		final MainActivity parent = openMain("parent1");
		waitFor(() -> Session.backend().lastCall("Api/Common/IsAllowBabykgShare") != null
				&& Session.backend().lastCall("Api/Bbs/IsAllowAddBbsMessage") != null
				&& panelTypes(parent).contains("photo"));
		Session.waitFor(() -> PreferencesUtils.getBoolean(parent, "isallowbabykgshare", false));
		assertFalse(PreferencesUtils.getBoolean(parent, "isallowbbs", true));
		assertFalse(panelTypes(parent).contains("bbs"));
		assertTrue(PreferencesUtils.getBoolean(parent, "isallowalbums", false));
		assertFalse(PreferencesUtils.getBoolean(parent, "isallowaddbabykg", true)); // parents add no baby records

		// the share permission needs Data true besides status 200
		answer("Api/Common/IsAllowBabykgShare", false);
		final MainActivity again = openMain("parent1");
		waitFor(() -> !PreferencesUtils.getBoolean(again, "isallowbabykgshare", true));
	}

	@Test
	public void meTabEntriesFollowTheRole() throws Exception {
		final MainActivity teacher = openMain("teacher1");
		teacher.rbfour.performClick();
		Session.waitFor(() -> fragment(teacher, AboutMeFragment.class) != null);
		AboutMeFragment me = fragment(teacher, AboutMeFragment.class);
		assertEquals(View.GONE, ((View) field(me, "rl_attendance")).getVisibility());
		clearStarted();
		me.getView().findViewById(R.id.rl_Leave).performClick();
		started(LeaveTeacherList.class);
		Session.waitFor(() -> true); // the click guard lets the next tap through
		me.getView().findViewById(R.id.rl_setting).performClick();
		started(SettingsActivity.class);

		answer("api/questions/getRoleForAttendance", 3);
		final MainActivity parent = openMain("parent1");
		Session.waitFor(() -> MainFragment.ATTENDANCE_ROLE_ID == 3);
		parent.rbfour.performClick();
		Session.waitFor(() -> fragment(parent, AboutMeFragment.class) != null);
		AboutMeFragment pme = fragment(parent, AboutMeFragment.class);
		assertEquals(View.VISIBLE, ((View) field(pme, "rl_attendance")).getVisibility());
		clearStarted();
		pme.getView().findViewById(R.id.rl_Leave).performClick();
		started(LeaveStudentList.class);
	}

	@Test
	public void meTabRowsShowTheirWordOnAPhoneAndOpenTheirScreenWhereTapped() throws Exception {
		shadowOf(Session.app()).grantPermissions(android.Manifest.permission.CAMERA, // the scan row asks for these
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
		shadowOf((android.app.AppOpsManager) Session.app().getSystemService(android.content.Context.APP_OPS_SERVICE)).setMode(
				android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Session.app().getApplicationInfo().uid,
				Session.app().getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
		final MainActivity main = openMain("parent1");
		main.rbfour.performClick();
		Session.waitFor(() -> fragment(main, AboutMeFragment.class) != null);
		android.view.ViewGroup root = (android.view.ViewGroup) fragment(main, AboutMeFragment.class).getView();
		float dp = main.getResources().getDisplayMetrics().density;
		Object[][] rows = {{R.id.rl_myinfo, MyInfoActivity.class}, {R.id.rl_setting, SettingsActivity.class},
				{R.id.rl_Leave, LeaveStudentList.class}, {R.id.rl_draft, MyDraftListActivity.class},
				{R.id.rl_order, ResourceShowActivity.class}, {R.id.rl_guanlian, BangDingRecordActivity.class},
				{R.id.rl_crystal_record, CrystalRecordActivity.class}, {R.id.rl_brush_teeth, com.solderio.home.habit.HabitMainActivity.class},
				{R.id.rl_zidingyi, FaceRulesActivity.class}, {R.id.rl_Scan, com.shun.lib_zxing_shun.activity.CaptureActivity.class},
				{R.id.rl_desc_card, CardDescActivity.class}, {R.id.rl_ims, ResourceShowActivity.class},
				{R.id.rl_ims_buy, ResourceShowActivity.class}, {R.id.rl_resource, ResourceShowActivity.class},
				{R.id.rl_DIY, com.solderio.home.shiguangguiji.TimeRecordActivity.class}};
		for (Object[] r : rows) {
			final android.view.ViewGroup row = root.findViewById((Integer) r[0]);
			Session.waitFor(row::hasOnClickListeners); // the DIY row gets its tap once the server's answer is in
			root.measure(View.MeasureSpec.makeMeasureSpec((int) (360 * dp), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec((int) (640 * dp), View.MeasureSpec.EXACTLY)); // a phone
			root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
			((View) row.getParent().getParent()).scrollTo(0, row.getTop()); // the user scrolls the list to the row
			assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
			assertFalse(((TextView) row.getChildAt(0)).getText().toString().isEmpty());
			android.graphics.Rect at = new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight());
			root.offsetDescendantRectToMyCoords(row, at);
			assertTrue(at.bottom <= root.getHeight());
			clearStarted();
			for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
				root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at.exactCenterX(), at.exactCenterY(), 0));
			}
			Session.waitFor(() -> true);
			started((Class<?>) r[1]);
		}
	}

	// ------------------------------------------------------------------ probes and prompts at start

	@Test
	public void unpaidOrderSendsTheUserBackToLogin() throws Exception {
		MainActivity main = openMain("teacher1");
		Intent login = null;
		long end = System.currentTimeMillis() + 15000;
		while (login == null && System.currentTimeMillis() < end) {
			Session.waitFor(() -> true);
			Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(Login.class.getName())) {
				login = i;
			}
			Thread.sleep(20);
		}
		assertNotNull(login);
		assertEquals(1001, login.getIntExtra("flag", 0));
		assertEquals(1004, login.getIntExtra("payFlag", 0));
		assertTrue(main.isFinishing());
		assertNotNull(Session.backend().lastCall("api/Account/GetOrderInfo"));
	}

	@Test
	public void faceCollectionPromptClearsTheAlertOrOpensTheCollection() throws Exception {
		Session.backend().answer("FaceRecognition/GetUserUnCollectAlertInfo", 0, "请尽快完成人脸采集", null);
		answered.add("FaceRecognition/GetUserUnCollectAlertInfo");
		openMain("teacher1");
		final android.app.Dialog[] prompt = new android.app.Dialog[1];
		waitFor(() -> {
			for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
				if (d.getWindow() != null && byText(d.getWindow().getDecorView(), "请尽快完成人脸采集") != null) {
					prompt[0] = d;
				}
			}
			return prompt[0] != null;
		});
		byText(prompt[0].getWindow().getDecorView(), "下次再说").performClick();
		waitFor(() -> Session.backend().lastCall("FaceRecognition/ClearUserUnCollectAlertInfo") != null);
	}

	// ------------------------------------------------------------------ reply box and scan

	@Test
	public void inlineReplySendsWhatTheUserTyped() throws Exception {
		MainActivity main = openMain("teacher1");
		main.onClickSendButton(new SpannableStringBuilder("好的"));
		assertEquals("回复失败", ShadowToast.getTextOfLatestToast()); // nothing chosen to reply to

		Bbs post = new Bbs();
		post.setPostsId(77);
		post.setInfoType(2);
		Message m = Message.obtain();
		m.what = 269549824; // the feed's reply tap
		m.obj = post;
		main.getHandler().dispatchMessage(m);
		assertEquals(View.VISIBLE, main.mReplyLayout.getVisibility());

		main.onClickSendButton(new SpannableStringBuilder("  "));
		assertEquals("回复不能为空", ShadowToast.getTextOfLatestToast());

		main.onClickSendButton(new SpannableStringBuilder("明天见"));
		waitFor(() -> Session.backend().lastCall("api/bbs/AddBbsPosts") != null);
		Call call = Session.backend().lastCall("api/bbs/AddBbsPosts");
		assertEquals("明天见", call.param("Message").trim());
		assertEquals("77", call.param("ParentId"));
	}

	@Test
	public void meTabScanOpensTheScannedSignInPage() throws Exception {
		shadowOf(Session.app()).grantPermissions(android.Manifest.permission.CAMERA,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
		android.app.AppOpsManager ops = (android.app.AppOpsManager) Session.app().getSystemService(android.content.Context.APP_OPS_SERVICE);
		shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Session.app().getApplicationInfo().uid,
				Session.app().getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
		final MainActivity main = openMain("teacher1");
		main.rbfour.performClick();
		Session.waitFor(() -> fragment(main, AboutMeFragment.class) != null);
		clearStarted();
		fragment(main, AboutMeFragment.class).getView().findViewById(R.id.rl_Scan).performClick();
		Session.waitFor(() -> true);
		Intent scan = started(com.shun.lib_zxing_shun.activity.CaptureActivity.class);

		Bundle result = new Bundle();
		result.putInt("result_type", 1);
		result.putString("result_string", "https://portal.campus.example/sign?id=8");
		shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtras(result));
		Intent page = started(ResourceShowActivity.class);
		assertEquals("https://portal.campus.example/sign?id=8&AccessToken=" + ApiClient.getToken(Session.app()),
				page.getStringExtra("url"));
		assertEquals("签到", page.getStringExtra("title"));

		fragment(main, AboutMeFragment.class).getView().findViewById(R.id.rl_Scan).performClick();
		Session.waitFor(() -> true);
		scan = started(com.shun.lib_zxing_shun.activity.CaptureActivity.class);
		Bundle failed = new Bundle();
		failed.putInt("result_type", 2);
		shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtras(failed));
		assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());

		// a TV sign-in code that ends after its second value opens nothing
		fragment(main, AboutMeFragment.class).getView().findViewById(R.id.rl_Scan).performClick();
		Session.waitFor(() -> true);
		scan = started(com.shun.lib_zxing_shun.activity.CaptureActivity.class);
		Bundle tv = new Bundle();
		tv.putInt("result_type", 1);
		tv.putString("result_string", "www.kids.example/a?b=U1&t=T1");
		shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtras(tv));
		for (Intent i; (i = shadowOf(Session.app()).getNextStartedActivity()) != null; ) {
			assertFalse(i.getComponent().getClassName().equals(SsoLoginAmsTV.class.getName()));
		}
	}
}
