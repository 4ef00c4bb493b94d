package com.solderio.home.habit;

import static com.solderio.home.Session.called;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.Session;

import backend.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the habit part: a parent's habit home, signing in, adding a habit, a teacher's tasks and statistics. */
@RunWith(RobolectricTestRunner.class)
public class HabitJobsTest {

	/**
	 * Clicks a view the way a finger does. ButterKnife's click listeners ignore every click until
	 * the previous one's "enable again" runnable has run on the clicked view's window; a click in an
	 * earlier test may leave that runnable unrun, so the shared flag is set back first.
	 */
	static void tap(View v) throws Exception {
		Session.clicksOn();
		v.performClick();
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Forgets the answers these tests gave, so other parts' tests see the stand-in's own. */
	@org.junit.After
	public void forgetAnswers() {
		for (String path : new String[] {"Api/UserHabits/AddMyHabits", "Api/UserHabits/GetAllHabits", "Api/UserHabits/GetMyHabitsSignRecords", "Api/GrowthRecord/AppendBabyArtUserList", "Common/Staffs", "UserHabit/AddHabitTask", "UserHabit/BatchAddSignIn", "UserHabit/GetHabitTaskList", "UserHabit/GetHabitList", "UserHabit/GetHabitTaskStuList", "UserHabit/GetMyCheckedHabits", "UserHabit/GetMyHabitIndexMsg", "UserHabit/GetSemesterStatisticData", "UserHabit/GetStaffSemesterStatisticData", "UserHabit/GetStuCheckList", "UserHabit/GetStuHabitTaskDetail", "UserHabit/GetStuHabitTaskList", "UserHabit/GetTeaHabitTaskDetail", "Api/UserHabits/GetMyHabitDetail", "api/GrowthRecord/GetBabyTags", "api/GrowthRecord/HomeAdd", "api/GrowthRecord/IsAllowAddBabyShare", "api/GrowthRecord/ProjectList", "api/Message/AppendClass"}) {
			Session.backend().forget(path);
		}
		// screens these tests leave open would still take the app's events (a published task makes
		// an open task detail load again); closing them is what onDestroy would do
		try {
			java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
			f.setAccessible(true);
			for (Object screen : new ArrayList<Object>(((java.util.Map<?, ?>) f.get(org.greenrobot.eventbus.EventBus.getDefault())).keySet())) {
				if (screen instanceof Activity) {
					org.greenrobot.eventbus.EventBus.getDefault().unregister(screen);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static Callable<Boolean> toast(final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		};
	}

	static void as(String account) throws Exception {
		Session.signIn(account);
		Session.backend().clearCalls();
	}

	/** Lays the screen out at phone size, so pagers and lists make their pages and rows. */
	static void layout(Activity a) {
		View root = a.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 5000);
	}

	@SuppressWarnings("unchecked")
	static <T extends View> List<T> all(View v, Class<T> type, List<T> out) {
		if (type.isInstance(v)) {
			out.add((T) v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				all(((ViewGroup) v).getChildAt(i), type, out);
			}
		}
		return out;
	}

	/** Every view with this id on screen (rows of lists and pages of pagers included). */
	static List<View> withId(View root, int id) {
		List<View> out = new ArrayList<>();
		for (View v : all(root, View.class, new ArrayList<View>())) {
			if (v.getId() == id) {
				out.add(v);
			}
		}
		return out;
	}

	/** The view with this id whose text is this text. */
	static View byText(View root, int id, String text) {
		for (View v : withId(root, id)) {
			if (text.equals(((TextView) v).getText().toString())) {
				return v;
			}
		}
		return null;
	}

	/** Lets the app's music service bind, as it does on a device (task details play audio through it). */
	static void musicService() {
		shadowOf(Session.app()).setComponentNameAndServiceForBindService(
				new android.content.ComponentName(Session.app(), com.solderio.home.service.MusicService.class),
				new com.solderio.home.service.MusicService().new MyBinder());
	}

	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	// ------------------------------------------------------------------ a parent's habit home

	static final String INDEX = "{\"ret\":0,\"msg\":\"\",\"StuIndexModel\":{\"UserId\":101,\"TrueName\":\"王小明\",\"TotalDayCount\":12,\"NowIsCheck\":0,"
			+ "\"HabitTask\":{\"Hid\":\"55\",\"TaskTitle\":\"按时起床\",\"ClassName\":\"大一班\",\"StartTime\":\"2030-01-01\",\"EndTime\":\"2030-01-31\",\"Status\":1,\"TaskType\":0,\"HabitCategory\":1},"
			+ "\"MyHabits\":[{\"HabitId\":3,\"HabitName\":\"早睡早起\",\"HabitTime\":\"07:30\",\"NowChecked\":0,\"CustomId\":41,\"IsBelongTask\":0,\"HabitCategory\":1},"
			+ "{\"HabitId\":4,\"HabitName\":\"饭前洗手\",\"HabitTime\":\"00:00\",\"NowChecked\":1,\"CustomId\":42,\"IsBelongTask\":0,\"HabitCategory\":2}]}}";

	private HabitMainActivity home() throws Exception {
		as("parent1");
		Session.backend().answerRaw("UserHabit/GetMyHabitIndexMsg", INDEX);
		final HabitMainActivity home = Robolectric.buildActivity(HabitMainActivity.class).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return home.habitDescribeTv.getText().toString().startsWith("成长中的习惯");
			}
		});
		layout(home);
		return home;
	}

	@Test
	public void habitHomeShowsMyHabitsTodaysTaskAndOpensSignInDetailAndCalendar() throws Exception {
		musicService();
		HabitMainActivity home = home();
		assertEquals("成长中的习惯：2(1个未签到)", home.habitDescribeTv.getText().toString());
		assertEquals("按时起床", home.habit_task_name_tv.getText().toString());
		ViewPager pager = home.habitMainViewpager;
		assertEquals(2, pager.getAdapter().getCount());

		// sign in the unsigned habit: the co-parenting sign-in page for this habit
		View sign = byText(pager, R.id.habit_item_qiandao_tv, "点击签到");
		tap(sign);
		Intent signIn = next(home);
		assertEquals(HabitSignPubLishActivity.class.getName(), signIn.getComponent().getClassName());
		assertEquals("41", signIn.getStringExtra("CustomId"));
		assertEquals("-1", signIn.getStringExtra("Hid"));

		// the habit's own detail
		View card = byText(pager, R.id.habit_item_h_tv, "早睡早起");
		while (card.getParent() != pager) {
			card = (View) card.getParent();
		}
		tap(card);
		Intent detail = next(home);
		assertEquals(HabitDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("41", detail.getStringExtra("customId"));
		assertEquals("true", detail.getStringExtra("isShowQD"));

		// the calendar log
		tap(home.habitDayTv);
		assertEquals(MonthDetailNewActivity.class.getName(), next(home).getComponent().getClassName());
	}

	@Test
	public void theHabitHomeLoadsAgainWhenTheSystemRecreatesIt() throws Exception {
		as("parent1");
		Session.backend().answerRaw("UserHabit/GetMyHabitIndexMsg", INDEX);
		org.robolectric.android.controller.ActivityController<HabitMainActivity> screen = Robolectric.buildActivity(HabitMainActivity.class).setup();
		final HabitMainActivity home = screen.get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return home.habitDescribeTv.getText().toString().startsWith("成长中的习惯");
			}
		});
		layout(home);
		// a rotation: the habit cards are made again by the system
		screen.recreate();
		final HabitMainActivity again = screen.get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return again.habitDescribeTv.getText().toString().startsWith("成长中的习惯");
			}
		});
		assertEquals("成长中的习惯：2(1个未签到)", again.habitDescribeTv.getText().toString());
		assertEquals(2, again.habitMainViewpager.getAdapter().getCount());
	}

	@Test
	public void aSignedHabitIsNotSignedAgainAndNoHabitsOpensAdding() throws Exception {
		HabitMainActivity home = home();
		home.habitMainViewpager.setCurrentItem(1);
		layout(home);
		View signed = byText(home.habitMainViewpager, R.id.habit_item_qiandao_tv, "已签到");
		assertNotNull(signed);
		tap(signed);
		assertNull(next(home));
		assertEquals("您已签到", ShadowToast.getTextOfLatestToast());

		Session.backend().answerRaw("UserHabit/GetMyHabitIndexMsg", "{\"ret\":0,\"msg\":\"\",\"StuIndexModel\":{\"TotalDayCount\":0,\"MyHabits\":[]}}");
		final HabitMainActivity empty = Robolectric.buildActivity(HabitMainActivity.class).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return empty.noHabitBgIv.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(View.VISIBLE, empty.tv_no_task.getVisibility());
		tap(empty.noHabitBgIv);
		assertEquals(HabitAddActivity.class.getName(), next(empty).getComponent().getClassName());
	}

	private HabitSignPubLishActivity signInPage() throws Exception {
		as("parent1");
		Intent intent = new Intent(Session.app(), HabitSignPubLishActivity.class);
		intent.putExtra("Hid", "-1");
		intent.putExtra("CustomId", "41");
		intent.putExtra("DigitalTraceTagId", "");
		intent.putExtra("hType", "1");
		return signInPage(intent);
	}

	private HabitSignPubLishActivity signInPage(Intent intent) throws Exception {
		Session.backend().answer("api/GrowthRecord/GetBabyTags", "[]");
		Session.backend().answer("api/GrowthRecord/IsAllowAddBabyShare", "false");
		final HabitSignPubLishActivity page = Robolectric.buildActivity(HabitSignPubLishActivity.class, intent).setup().get();
		Session.waitFor(called("api/GrowthRecord/GetBabyTags"));
		Session.waitFor(called("TimePick/TimeTags"));
		// the tag row shows until the page has the tags' answer (none), and a publish asks for a tag while it shows
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return page.ll_tag.getVisibility() == View.GONE;
			}
		});
		return page;
	}

	@Test
	public void signingInAHabitPublishesWhatTheParentWrote() throws Exception {
		HabitSignPubLishActivity page = signInPage();
		page.mContentView.setText("今天七点就起床了");
		Session.backend().answer("api/GrowthRecord/HomeAdd", "{}");
		tap(page.tv_publish);
		Session.waitFor(called("api/GrowthRecord/HomeAdd"));
		Call add = Session.backend().lastCall("api/GrowthRecord/HomeAdd");
		assertEquals("今天七点就起床了", add.param("BabyQuotations"));
		assertEquals("41", add.param("customId"));
		assertNull(add.param("habitTaskId"));
	}

	@Test
	public void signingInWithoutWordsIsRefused() throws Exception {
		HabitSignPubLishActivity page = signInPage();
		tap(page.tv_publish);
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(page.tv_publish.isClickable());
	}

	@Test
	public void theChildsTaskListOpensATaskWhoseSignInCarriesTheTask() throws Exception {
		HabitMainActivity home = home();
		Session.backend().answerRaw("UserHabit/GetStuHabitTaskList", "{\"ret\":0,\"msg\":\"\",\"StuHabitTaskList\":[{\"Hid\":\"55\",\"TaskTitle\":\"按时起床\","
				+ "\"ClassName\":\"大一班\",\"HabitName\":\"早睡早起\",\"HabitCategory\":1,\"StartTime\":\"2030-01-01\",\"EndTime\":\"2030-01-31\",\"Status\":1,\"NowChecked\":0}]}");
		tap(home.habit_task_more_tv);
		Intent listIntent = next(home);
		assertEquals(HabitSignTaskListActivity.class.getName(), listIntent.getComponent().getClassName());
		final HabitSignTaskListActivity tasks = Robolectric.buildActivity(HabitSignTaskListActivity.class, listIntent).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				layout(tasks);
				// the adapter counts its empty view as one item until the list's answer arrives
				return tasks.rv_exploration.getAdapter().getItemCount() == 1 && ((com.chad.library.adapter.base.BaseQuickAdapter) tasks.rv_exploration.getAdapter()).getData().size() == 1
						&& tasks.rv_exploration.findViewHolderForAdapterPosition(0) != null;
			}
		});
		tap(tasks.rv_exploration.findViewHolderForAdapterPosition(0).itemView);
		Intent detailIntent = next(tasks);
		assertEquals(HabitTaskStuDetailsActivity.class.getName(), detailIntent.getComponent().getClassName());

		musicService();
		String task = "{\"ret\":0,\"msg\":\"\",\"StuHabitTaskModel\":{\"Hid\":\"55\",\"TaskTitle\":\"按时起床\","
				+ "\"ClassName\":\"大一班\",\"HabitName\":\"早睡早起\",\"HabitCategory\":1,\"StartTime\":\"2030-01-01\",\"EndTime\":\"2030-01-31\",\"Status\":1,"
				+ "\"TaskType\":0,\"NowChecked\":0,\"CheckedDayNum\":4,\"TaskDesp\":\"每天七点前起床\",\"FileList\":\"[]\"}}";
		Session.backend().answerRaw("UserHabit/GetStuHabitTaskDetail", task);
		final HabitTaskStuDetailsActivity detail = Robolectric.buildActivity(HabitTaskStuDetailsActivity.class, detailIntent).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "任务主题：按时起床".equals(detail.tv_kernel_experience.getText().toString());
			}
		});
		assertEquals("55", Session.backend().lastCall("UserHabit/GetStuHabitTaskDetail").param("Hid"));
		tap(detail.habit_item_qiandao_tv);
		Intent signIntent = next(detail);
		assertEquals(HabitSignPubLishActivity.class.getName(), signIntent.getComponent().getClassName());

		HabitSignPubLishActivity page = signInPage(signIntent);
		page.mContentView.setText("七点起床了");
		Session.backend().answer("api/GrowthRecord/HomeAdd", "{}");
		Session.backend().answerRaw("UserHabit/GetStuHabitTaskDetail", task.replace("\"NowChecked\":0", "\"NowChecked\":1"));
		tap(page.tv_publish);
		Session.waitFor(called("api/GrowthRecord/HomeAdd"));
		Call add = Session.backend().lastCall("api/GrowthRecord/HomeAdd");
		assertEquals("55", add.param("habitTaskId"));
		assertNull(add.param("customId"));
		// the task's detail, still open, shows it signed
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "已签到".equals(detail.habit_item_qiandao_tv.getText().toString());
			}
		});
	}

	@Test
	public void aHabitsDetailShowsItAndLeadsToItsSignIn() throws Exception {
		as("parent1");
		Session.backend().answerRaw("Api/UserHabits/GetMyHabitDetail", "{\"Status\":200,\"Message\":\"\",\"Data\":{\"CustomId\":41,\"Hname\":\"早睡早起\","
				+ "\"HabitTime\":\"07:30\",\"HabitCategory\":1,\"AudioUrl\":\"\",\"BackImgUrl\":\"\",\"LogoUrl\":\"\"}}");
		Intent intent = new Intent(Session.app(), HabitDetailActivity.class);
		intent.putExtra("customId", "41");
		intent.putExtra("isShowQD", "true");
		final HabitDetailActivity detail = Robolectric.buildActivity(HabitDetailActivity.class, intent).setup().get();
		Session.waitFor(called("Api/UserHabits/GetMyHabitDetail"));
		Session.waitFor(toast("音频地址为空"));
		assertEquals("41", Session.backend().lastCall("Api/UserHabits/GetMyHabitDetail").param("customId"));
		tap(detail.findViewById(R.id.habit_item_qiandao_tv));
		Intent sign = next(detail);
		assertEquals(HabitSignPubLishActivity.class.getName(), sign.getComponent().getClassName());
		assertEquals("41", sign.getStringExtra("CustomId"));
	}

	// ------------------------------------------------------------------ adding a habit

	/** A parent's add-a-habit screen, once its two habits show. */
	static HabitAddActivity addScreen() throws Exception {
		as("parent1");
		Session.backend().answer("Api/UserHabits/GetAllHabits", "[{\"HabitId\":3,\"Hname\":\"早睡早起\",\"Htype\":1},{\"HabitId\":5,\"Hname\":\"自己穿衣\",\"Htype\":2}]");
		final HabitAddActivity add = Robolectric.buildActivity(HabitAddActivity.class).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				layout(add);
				return withId(add.pullRecyclerview, R.id.habit_item_time_tv).size() >= 1;
			}
		});
		return add;
	}

	@Test
	public void addingAHabitWithAReminderTimeSendsBoth() throws Exception {
		HabitAddActivity add = addScreen();
		// the reminder time, picked on the time screen
		tap(withId(add.pullRecyclerview, R.id.habit_item_time_tv).get(0));
		ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
		assertEquals(HabitTimeSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
		HabitTimeSelectActivity time = Robolectric.buildActivity(HabitTimeSelectActivity.class, pick.intent).setup().get();
		tap(time.findViewById(R.id.titlebar_right_tv));
		assertTrue(time.isFinishing());
		Intent picked = shadowOf(time).getResultIntent();
		String habitTime = picked.getStringExtra("habitTime");
		assertTrue(habitTime, habitTime.matches("\\d\\d:\\d\\d"));
		shadowOf(add).receiveResult(pick.intent, 10010, picked);
		layout(add);
		assertEquals(habitTime, ((TextView) withId(add.pullRecyclerview, R.id.habit_item_time_tv).get(0)).getText().toString());

		Session.backend().answer("Api/UserHabits/AddMyHabits", "{}");
		tap(withId(add.pullRecyclerview, R.id.habit_add_tv).get(0));
		Session.waitFor(called("Api/UserHabits/AddMyHabits"));
		Call call = Session.backend().lastCall("Api/UserHabits/AddMyHabits");
		assertEquals("3", call.param("habitId"));
		assertEquals(habitTime, call.param("habitTime"));
		Session.waitFor(toast("添加习惯成功"));
		assertTrue(add.isFinishing());
	}

	@Test
	public void addingTheNextHabitSendsItsOwnTimeNotTheOnePickedOnAnother() throws Exception {
		HabitAddActivity add = addScreen();
		// a reminder time for the first habit
		tap(withId(add.pullRecyclerview, R.id.habit_item_time_tv).get(0));
		ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
		shadowOf(add).receiveResult(pick.intent, 10010, new Intent().putExtra("habitTime", "07:30").putExtra("noselecter", "0"));

		// then the second habit is added, with no time of its own
		RecyclerView habits = all(add.pullRecyclerview, RecyclerView.class, new ArrayList<RecyclerView>()).get(0);
		habits.scrollToPosition(1);
		layout(add);
		Session.backend().answer("Api/UserHabits/AddMyHabits", "{}");
		tap(habits.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.habit_add_tv));
		Session.waitFor(called("Api/UserHabits/AddMyHabits"));
		Call call = Session.backend().lastCall("Api/UserHabits/AddMyHabits");
		assertEquals("5", call.param("habitId"));
		assertEquals("00:00", call.param("habitTime"));
	}

	// ------------------------------------------------------------------ calendar log and claim record

	@Test
	public void calendarLogCountsThisMonthsSignInsAndOpensTheClaimRecord() throws Exception {
		as("parent1");
		Session.backend().answerRaw("UserHabit/GetMyCheckedHabits", "{\"ret\":0,\"msg\":\"\",\"SignHabitCount\":3,\"SignTotalCount\":5,"
				+ "\"SignTotalCountForKind\":2,\"JoindHabitCount\":4,\"MyHabitCheckMsgs\":[]}");
		final MonthDetailNewActivity month = Robolectric.buildActivity(MonthDetailNewActivity.class).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "3".equals(month.habitDaysTv.getText().toString());
			}
		});
		assertEquals("7", month.habit_days_jia_yuan_tv.getText().toString());
		assertEquals("园2次，家5次", month.habit_days_jia_yuan_tv_2.getText().toString());
		assertTrue(Session.backend().lastCall("UserHabit/GetMyCheckedHabits").param("currentDate").endsWith("-01"));

		tap(month.habitRecordTv);
		Intent record = next(month);
		assertEquals(HabitRecordActivity.class.getName(), record.getComponent().getClassName());
		Session.backend().answer("Api/UserHabits/GetMyHabitsSignRecords", "{\"PageCount\":1,\"List\":[{\"Remark\":\"坚持7天奖励\",\"SignTime\":\"2030-01-07\",\"SignCount\":7},"
				+ "{\"Remark\":\"坚持30天奖励\",\"SignTime\":\"2030-01-30\",\"SignCount\":30}]}");
		final HabitRecordActivity claims = Robolectric.buildActivity(HabitRecordActivity.class, record).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				RecyclerView rv = all(claims.pullRecyclerview, RecyclerView.class, new ArrayList<RecyclerView>()).get(0);
				return rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2;
			}
		});
		assertEquals("1", Session.backend().lastCall("Api/UserHabits/GetMyHabitsSignRecords").param("pageIndex"));
	}

	@Test
	public void aSignInRecordWhoseDateCarriesATimeMarksTodayAndListsItsHabits() throws Exception {
		as("parent1");
		String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		Session.backend().answerRaw("UserHabit/GetMyCheckedHabits", "{\"ret\":0,\"msg\":\"\",\"SignHabitCount\":1,\"SignTotalCount\":1,"
				+ "\"SignTotalCountForKind\":0,\"JoindHabitCount\":1,\"MyHabitCheckMsgs\":[{\"CheckDate\":\"" + today + "T08:30:00\","
				+ "\"HabitCheckMsgs\":[{\"HabitId\":3,\"HabitName\":\"早睡早起\",\"NowChecked\":1}]}]}");
		final MonthDetailNewActivity month = Robolectric.buildActivity(MonthDetailNewActivity.class).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "1".equals(month.habitDaysTv.getText().toString());
			}
		});
		assertTrue(month.daySignTitle.getText().toString(), month.daySignTitle.getText().toString().endsWith("日完成签到"));
		assertEquals(1, month.recyclerview.getAdapter().getItemCount());
	}

	// ------------------------------------------------------------------ a teacher's tasks, details, sign-ins

	@Test
	public void teachersTaskListShowsStaffAndStudentTasksAndOpensADetail() throws Exception {
		as("teacher1");
		Session.backend().answerRaw("UserHabit/GetHabitTaskList", "{\"ret\":0,\"msg\":\"\",\"HabitTaskModels\":[{\"Hid\":\"55\",\"TaskTitle\":\"按时起床\","
				+ "\"ClassName\":\"大一班\",\"HabitName\":\"早睡早起\",\"StartTime\":\"2030-01-01\",\"EndTime\":\"2030-01-31\",\"Status\":1,\"AllUserCount\":20,"
				+ "\"DoneUserCount\":5,\"TaskType\":1,\"FileList\":\"[]\"}]}");
		final HabitStatisticsActivity tasks = Robolectric.buildActivity(HabitStatisticsActivity.class).setup().get();
		layout(tasks);
		final com.solderio.home.habit.fragment.HabitTaskFragment list = taskFragment(tasks);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.rv_exploration.getAdapter().getItemCount() >= 1 && ((com.chad.library.adapter.base.BaseQuickAdapter) list.rv_exploration.getAdapter()).getData().size() == 1;
			}
		});
		assertEquals("true", Session.backend().lastCall("UserHabit/GetHabitTaskList").param("IsStaff"));
		layout(tasks);
		tap(list.rv_exploration.findViewHolderForAdapterPosition(0).itemView);
		Intent detail = next(tasks);
		assertEquals(HabitTaskDetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("55", detail.getStringExtra("Hid"));

		Session.backend().clearCalls();
		tap(list.rb_finish);
		Session.waitFor(called("UserHabit/GetHabitTaskList"));
		assertEquals("false", Session.backend().lastCall("UserHabit/GetHabitTaskList").param("IsStaff"));
	}

	static com.solderio.home.habit.fragment.HabitTaskFragment taskFragment(HabitStatisticsActivity a) {
		for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (f instanceof com.solderio.home.habit.fragment.HabitTaskFragment) {
				return (com.solderio.home.habit.fragment.HabitTaskFragment) f;
			}
		}
		throw new AssertionError("no task list page");
	}

	@Test
	public void perStudentAndBatchSignInForTheDayChosenOnTheDetail() throws Exception {
		as("teacher1");
		Session.backend().answerRaw("UserHabit/GetTeaHabitTaskDetail", "{\"ret\":0,\"msg\":\"\",\"HabitTaskData\":{\"Hid\":\"55\",\"TaskTitle\":\"按时起床\","
				+ "\"ClassName\":\"大一班\",\"HabitName\":\"早睡早起\",\"StartTime\":\"2030-01-01\",\"EndTime\":\"2030-01-31\",\"Status\":1,\"TaskType\":1,"
				+ "\"TaskDesp\":\"<p>每天七点前起床</p>\",\"FileList\":\"[]\",\"DoneCheckStuList\":[],\"DoneCheckStuListForKind\":[],\"NotInstallAppStuList\":[]}}");
		musicService();
		Intent intent = new Intent(Session.app(), HabitTaskDetailsActivity.class);
		intent.putExtra("Hid", "55");
		intent.putExtra("endTime", "2030-01-10");
		intent.putExtra("IsStaff", false);
		final HabitTaskDetailsActivity detail = Robolectric.buildActivity(HabitTaskDetailsActivity.class, intent).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return detail.tv_kernel_experience.getText().toString().contains("按时起床");
			}
		});
		tap(detail.left_iv);
		assertEquals("2030-01-09", detail.date_tv.getText().toString());

		// each student's sign-ins for that day
		Session.backend().answerRaw("UserHabit/GetStuCheckList", "{\"ret\":0,\"msg\":\"\",\"StuCheckMsg\":{\"TaskType\":0,\"TaskTitle\":\"按时起床\",\"Status\":1,"
				+ "\"StuCheckList\":[{\"UserId\":1001,\"TrueName\":\"王小明\",\"NowChecked\":1,\"AllCheckNum\":3,\"ContinueCheckNum\":2},"
				+ "{\"UserId\":1003,\"TrueName\":\"张小刚\",\"NowChecked\":0,\"AllCheckNum\":0,\"ContinueCheckNum\":0}]}}");
		tap(detail.findViewById(R.id.rb_tongji));
		Intent perStudent = next(detail);
		assertEquals(HabitTaskSignDetailsActivity.class.getName(), perStudent.getComponent().getClassName());
		final HabitTaskSignDetailsActivity signs = Robolectric.buildActivity(HabitTaskSignDetailsActivity.class, perStudent).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return signs.habit_sign_rv.getAdapter().getItemCount() == 2;
			}
		});
		Call asked = Session.backend().lastCall("UserHabit/GetStuCheckList");
		assertEquals("55", asked.param("Hid"));
		assertEquals("2030-01-09", asked.param("CurrentDate"));

		tap(detail.jiahao_iv);
		Intent batch = shadowOf(detail).getNextStartedActivityForResult().intent;
		assertEquals(StuSigAtYuanListActivity.class.getName(), batch.getComponent().getClassName());

		Session.backend().answerRaw("UserHabit/GetHabitTaskStuList", "{\"ret\":0,\"msg\":\"\",\"UserList\":[{\"UserId\":1001,\"TrueName\":\"王小明\",\"NowIsCheck\":0},"
				+ "{\"UserId\":1003,\"TrueName\":\"张小刚\",\"NowIsCheck\":0}]}");
		final StuSigAtYuanListActivity sign = Robolectric.buildActivity(StuSigAtYuanListActivity.class, batch).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return sign.stu_rv.getAdapter() != null && sign.stu_rv.getAdapter().getItemCount() >= 2;
			}
		});
		assertEquals("2030-01-09", Session.backend().lastCall("UserHabit/GetHabitTaskStuList").param("CurrentDate"));
		layout(sign);
		tap(sign.stu_rv.findViewHolderForAdapterPosition(0).itemView);
		Session.backend().answerRaw("UserHabit/BatchAddSignIn", "{\"ret\":0,\"msg\":\"\"}");
		tap(sign.tv_ok);
		Session.waitFor(called("UserHabit/BatchAddSignIn"));
		Call sent = Session.backend().lastCall("UserHabit/BatchAddSignIn");
		assertEquals("1001", sent.param("UserIds"));
		assertEquals("2030-01-09", sent.param("CurrentDate"));
		assertEquals("55", sent.param("Hid"));
		Session.waitFor(toast("操作成功"));
		assertTrue(sign.isFinishing());
	}

	// ------------------------------------------------------------------ statistics and the semester summary

	static final String SEMESTER = "UserHabit/GetSemesterStatisticData";

	static String semester(String rowsName) {
		return "{\"ClassName\":\"大一班\",\"HabitCategoryId\":3,\"HabitCategoryName\":\"生活习惯\",\"JoinPersonNum\":20,\"JoinTimesNum\":150,\"AvgSignNum\":7,"
				+ "\"JoinPersonData\":[{\"HabitCategoryId\":3,\"HabitCategoryName\":\"生活习惯\",\"ClassId\":101,\"ClassName\":\"" + rowsName + "\",\"HabitInSchoolNum\":10,\"HabitInHomeNum\":12}],"
				+ "\"JoinTimesData\":[],\"AvgSignData\":[]}";
	}

	@Test
	public void semesterSummaryCountsAndItsRowsLeadToStaffOrHabitThenClassStatistics() throws Exception {
		as("teacher1");
		Session.backend().answer(SEMESTER, semester("大一班"));
		final HabitStatisticsActivity tasks = Robolectric.buildActivity(HabitStatisticsActivity.class).setup().get();
		layout(tasks);
		com.solderio.home.habit.fragment.HabitTaskTotalFragment found = null;
		for (android.support.v4.app.Fragment f : tasks.getSupportFragmentManager().getFragments()) {
			if (f instanceof com.solderio.home.habit.fragment.HabitTaskTotalFragment) {
				found = (com.solderio.home.habit.fragment.HabitTaskTotalFragment) f;
			}
		}
		final com.solderio.home.habit.fragment.HabitTaskTotalFragment total = found;
		assertNotNull(total);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "20".equals(total.habit_can_num_tv.getText().toString()) && total.rv_habit.getAdapter() != null;
			}
		});
		assertEquals("150", total.habit_ci_num_tv.getText().toString());
		assertEquals("7", total.habit_ping_jun_num_tv.getText().toString());
		assertEquals("true", Session.backend().lastCall(SEMESTER).param("isStaff"));
		layout(tasks);
		tap(total.rv_habit.findViewHolderForAdapterPosition(0).itemView);
		Intent staff = next(tasks);
		assertEquals(HabitSignTongJiTeaDetailsActivity.class.getName(), staff.getComponent().getClassName());
		assertEquals("3", staff.getStringExtra("Hid"));
		Session.backend().answer("UserHabit/GetStaffSemesterStatisticData", "{\"HabitCategoryId\":3,\"HabitCategoryName\":\"生活习惯\","
				+ "\"JoinTimesData\":[{\"ClassName\":\"李老师\",\"HabitInSchoolNum\":4,\"HabitInHomeNum\":0}],\"AvgSignData\":[]}");
		final HabitSignTongJiTeaDetailsActivity byTeacher = Robolectric.buildActivity(HabitSignTongJiTeaDetailsActivity.class, staff).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return byTeacher.rv_habit.getAdapter() != null && byTeacher.rv_habit.getAdapter().getItemCount() == 1;
			}
		});
		assertEquals("生活习惯", byTeacher.habit_task_name_tv.getText().toString());
		assertEquals("3", Session.backend().lastCall("UserHabit/GetStaffSemesterStatisticData").param("categoryId"));

		// the students' side: by habit, then by class
		Session.backend().clearCalls();
		tap(total.rb_finish);
		Session.waitFor(called(SEMESTER));
		assertEquals("false", Session.backend().lastCall(SEMESTER).param("isStaff"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				layout(tasks);
				return total.rv_habit.findViewHolderForAdapterPosition(0) != null;
			}
		});
		tap(total.rv_habit.findViewHolderForAdapterPosition(0).itemView);
		Intent byHabit = next(tasks);
		assertEquals(HabitSignTongJiHabitDetailsActivity.class.getName(), byHabit.getComponent().getClassName());

		Session.backend().clearCalls();
		final HabitSignTongJiHabitDetailsActivity habit = Robolectric.buildActivity(HabitSignTongJiHabitDetailsActivity.class, byHabit).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "生活习惯".equals(habit.habit_task_name_tv.getText().toString());
			}
		});
		assertEquals("3", Session.backend().lastCall(SEMESTER).param("categoryId"));
		layout(habit);
		tap(habit.rv_habit.findViewHolderForAdapterPosition(0).itemView);
		Intent byClass = next(habit);
		assertEquals(HabitSignTongJiClassDetailsActivity.class.getName(), byClass.getComponent().getClassName());
		assertEquals("101", byClass.getStringExtra("ClassId"));
		Session.backend().clearCalls();
		Robolectric.buildActivity(HabitSignTongJiClassDetailsActivity.class, byClass).setup();
		Session.waitFor(called(SEMESTER));
		assertEquals("101", Session.backend().lastCall(SEMESTER).param("classId"));
	}

	// ------------------------------------------------------------------ nursery tasks

	@Test
	public void nurseryTasksListTheTasksRecordsAndOpenOne() throws Exception {
		as("teacher1");
		Session.backend().answer("api/GrowthRecord/ProjectList", "{\"List\":[{\"ShowTitle\":\"晨间自理\",\"ClassName\":\"大一班\",\"CreateDate\":\"/Date(1893542400000+0800)/\","
				+ "\"GrowProjectName\":\"自己穿衣\",\"GrowProjectId\":71,\"total\":3},{\"ShowTitle\":\"午睡\",\"ClassName\":\"大一班\",\"CreateDate\":\"/Date(1893628800000+0800)/\","
				+ "\"GrowProjectName\":\"按时午睡\",\"GrowProjectId\":72,\"total\":1}]}");
		// the intent HabitTeaBabyAtNurseryActivity.start gives (task sign details, staff side)
		Intent intent = new Intent(Session.app(), HabitTeaBabyAtNurseryActivity.class);
		intent.putExtra("canAddRecord", false);
		intent.putExtra("taskId", "55");
		final HabitTeaBabyAtNurseryActivity nursery = Robolectric.buildActivity(HabitTeaBabyAtNurseryActivity.class, intent).setup().get();
		final android.widget.ListView lv = nursery.mPullRefreshListView.getRefreshableView();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return lv.getAdapter() != null && lv.getAdapter().getCount() >= 3;
			}
		});
		assertEquals("55", Session.backend().lastCall("api/GrowthRecord/ProjectList").param("taskId"));
		lv.performItemClick(null, 2, 0);
		Intent open = next(nursery);
		assertEquals(com.solderio.home.activity.BabyAtNurseryListActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(1, open.getIntExtra("position", -1));
	}

	// ------------------------------------------------------------------ a teacher publishing a habit task

	/** Every text in the newest dialog. */
	static String dialogText() {
		StringBuilder b = new StringBuilder();
		for (TextView t : all(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, new ArrayList<TextView>())) {
			b.append(t.getText()).append('|');
		}
		return b.toString();
	}

	@Test
	public void publishingATaskNeedsAClassThenChecksTitleAndHabitFirst() throws Exception {
		as("teacher1");
		cn.trinea.android.common.util.PreferencesUtils.putString(Session.app(), "classIds", "");
		HabitStatisticsActivity tasks = Robolectric.buildActivity(HabitStatisticsActivity.class).setup().get();
		tap(tasks.findViewById(R.id.titlebar_right_tv));
		assertEquals("暂无班级", ShadowToast.getTextOfLatestToast());
		assertNull(next(tasks));

		// the class list MainActivity fetches at start saves the teacher's classes
		Session.backend().answer("api/Message/AppendClass", "[{\"Id\":101,\"Name\":\"大一班\"}]");
		final android.os.Message[] got = new android.os.Message[1];
		com.solderio.home.api.ApiClient.GetClassList(Session.app(), new android.os.Handler(android.os.Looper.getMainLooper()) {
			@Override
			public void handleMessage(android.os.Message msg) {
				got[0] = msg;
			}
		});
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return got[0] != null;
			}
		});
		tap(tasks.findViewById(R.id.titlebar_right_tv));
		ShadowActivity.IntentForResult publishIntent = shadowOf(tasks).getNextStartedActivityForResult();
		assertEquals(HabitPublishActivity.class.getName(), publishIntent.intent.getComponent().getClassName());

		HabitPublishActivity publish = Robolectric.buildActivity(HabitPublishActivity.class, publishIntent.intent).setup().get();
		tap(publish.findViewById(R.id.titlebar_right_tv));
		assertTrue(dialogText(), dialogText().contains("主题不能为空"));
		publish.mTitleView.setText("按时起床");
		tap(publish.findViewById(R.id.titlebar_right_tv));
		assertTrue(dialogText(), dialogText().contains("习惯活动不能为空"));
	}

	@Test
	public void editingATaskInProgressResendsItWithTheChanges() throws Exception {
		as("teacher1");
		final String task = "{\"ret\":0,\"msg\":\"\",\"HabitTaskData\":{\"Hid\":\"55\",\"TaskTitle\":\"按时起床\","
				+ "\"ClassId\":101,\"ClassName\":\"大一班\",\"HabitId\":3,\"HabitCategory\":1,\"HabitName\":\"早睡早起\",\"StartTime\":\"2030-01-01\",\"EndTime\":\"2030-01-31\","
				+ "\"Status\":1,\"TaskType\":1,\"TaskDesp\":\"每天七点前起床\",\"FileList\":\"[]\",\"DoneCheckStuList\":[],\"DoneCheckStuListForKind\":[],"
				+ "\"NotInstallAppStuList\":[],\"TaskStuInfos\":[{\"UserId\":1001,\"TrueName\":\"王小明\"}]}}";
		Session.backend().answerRaw("UserHabit/GetTeaHabitTaskDetail", task);
		musicService();
		Intent intent = new Intent(Session.app(), HabitTaskDetailsActivity.class);
		intent.putExtra("Hid", "55");
		intent.putExtra("IsStaff", false);
		final HabitTaskDetailsActivity detail = Robolectric.buildActivity(HabitTaskDetailsActivity.class, intent).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return detail.tv_kernel_experience.getText().toString().contains("按时起床");
			}
		});
		tap(detail.findViewById(R.id.titlebar_right_iv));
		tap(shadowOf(Session.app()).getLatestPopupWindow().getContentView().findViewById(R.id.habit_pop_add_tv));
		Intent change = next(detail);
		assertEquals(HabitPublishChangeActivity.class.getName(), change.getComponent().getClassName());
		assertEquals("55", change.getStringExtra("Hid"));

		final HabitPublishChangeActivity edit = Robolectric.buildActivity(HabitPublishChangeActivity.class, change).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "按时起床".equals(edit.mTitleView.getText().toString());
			}
		});
		edit.mTitleView.setText("按时起床（第二周）");
		Session.backend().answerRaw("UserHabit/AddHabitTask", "{\"ret\":0,\"msg\":\"\"}");
		Session.backend().answerRaw("UserHabit/GetTeaHabitTaskDetail", task.replace("按时起床", "按时起床（第二周）"));
		tap(edit.findViewById(R.id.titlebar_right_tv));
		Session.waitFor(called("UserHabit/AddHabitTask"));
		// the detail left open under the edit screen loads the task again
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return detail.tv_kernel_experience.getText().toString().contains("第二周");
			}
		});
		Call sent = Session.backend().lastCall("UserHabit/AddHabitTask");
		assertEquals("按时起床（第二周）", sent.param("TaskTitle"));
		assertEquals("55", sent.param("Hid"));
		assertEquals("3", sent.param("HabitId"));
		assertEquals("1001", sent.param("UserIds"));
	}

	// ------------------------------------------------------------------ the full publish, to students or to staff

	static void layoutDialog() {
		View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 5000);
	}

	static View dialogView(int id) {
		return org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id);
	}

	/** A finger on day d of the month the calendar shows first (this month). */
	static void tapDay(View month, int d) {
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.set(java.util.Calendar.DAY_OF_MONTH, 1);
		int index = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + d - 1;
		float row = 40 * month.getResources().getDisplayMetrics().density;
		float x = month.getWidth() / 7f * (index % 7 + 0.5f);
		float y = row * (index / 7 + 2.5f);
		month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
	}

	/** The new-task form as the task list opens it, with a title, a habit from the list and this month's 10th to 20th. */
	private HabitPublishActivity newTask(boolean staff) throws Exception {
		as("teacher1");
		Session.backend().answerRaw("UserHabit/GetHabitList", "{\"ret\":0,\"msg\":\"\",\"HabitTypeDatas\":[{\"TypeName\":\"生活习惯\","
				+ "\"Habits\":[{\"HabitId\":3,\"HabitName\":\"早睡早起\",\"HabitCategory\":1}]}]}");
		Intent intent = new Intent(Session.app(), HabitPublishActivity.class);
		intent.putExtra("DigitalTraceTagId", "");
		HabitPublishActivity publish = Robolectric.buildActivity(HabitPublishActivity.class, intent).setup().get();
		tap(staff ? publish.cb_jiaoshi : publish.cb_xuesheng);
		publish.mTitleView.setText("按时起床");

		tap(publish.habit_title_et);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				layoutDialog();
				RecyclerView habits = (RecyclerView) dialogView(R.id.rcyl_habit);
				return habits.getAdapter() != null && habits.findViewHolderForAdapterPosition(0) != null;
			}
		});
		assertEquals(String.valueOf(staff), Session.backend().lastCall("UserHabit/GetHabitList").param("isStaff"));
		tap(((RecyclerView) dialogView(R.id.rcyl_habit)).findViewHolderForAdapterPosition(0).itemView);
		tap(dialogView(R.id.btn_pos));
		assertEquals("早睡早起", publish.habit_title_et.getText().toString());

		tap(publish.habit_start_ll);
		layoutDialog();
		View month = ((RecyclerView) dialogView(R.id.pickerView)).getChildAt(0);
		tapDay(month, 10);
		tapDay(month, 20);
		tap(dialogView(R.id.btn_pos));
		assertEquals("共  11   天", publish.tv_time_tatl.getText().toString());
		publish.mContentView.setText("每天七点前起床");
		return publish;
	}

	/** A habit picked under one type is not kept once another type is tapped: confirm asks for a habit again. */
	@Test
	public void anotherHabitTypeDropsTheHabitPickedBefore() throws Exception {
		as("teacher1");
		Session.backend().answerRaw("UserHabit/GetHabitList", "{\"ret\":0,\"msg\":\"\",\"HabitTypeDatas\":["
				+ "{\"TypeName\":\"生活习惯\",\"Habits\":[{\"HabitId\":3,\"HabitName\":\"早睡早起\",\"HabitCategory\":1}]},"
				+ "{\"TypeName\":\"运动习惯\",\"Habits\":[{\"HabitId\":4,\"HabitName\":\"每天跳绳\",\"HabitCategory\":2}]}]}");
		Intent intent = new Intent(Session.app(), HabitPublishActivity.class);
		intent.putExtra("DigitalTraceTagId", "");
		HabitPublishActivity publish = Robolectric.buildActivity(HabitPublishActivity.class, intent).setup().get();
		tap(publish.cb_xuesheng);
		tap(publish.habit_title_et);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				layoutDialog();
				RecyclerView habits = (RecyclerView) dialogView(R.id.rcyl_habit);
				return habits.getAdapter() != null && habits.findViewHolderForAdapterPosition(0) != null;
			}
		});
		tap(((RecyclerView) dialogView(R.id.rcyl_habit)).findViewHolderForAdapterPosition(0).itemView);
		tap(((RecyclerView) dialogView(R.id.rcyl_eng)).findViewHolderForAdapterPosition(1).itemView);
		tap(dialogView(R.id.btn_pos));
		assertEquals("请选择完习惯再点击确定", ShadowToast.getTextOfLatestToast());
		assertEquals("", publish.habit_title_et.getText().toString());
	}

	static Call published(HabitPublishActivity publish) throws Exception {
		Session.backend().answerRaw("UserHabit/AddHabitTask", "{\"ret\":0,\"msg\":\"\"}");
		tap(publish.findViewById(R.id.titlebar_right_tv));
		Session.waitFor(called("UserHabit/AddHabitTask"));
		Call sent = Session.backend().lastCall("UserHabit/AddHabitTask");
		java.util.Calendar now = java.util.Calendar.getInstance();
		String month = now.get(java.util.Calendar.YEAR) + "-" + (now.get(java.util.Calendar.MONTH) + 1) + "-";
		assertEquals("按时起床", sent.param("TaskTitle"));
		assertEquals("3", sent.param("HabitId"));
		assertEquals(month + "10", sent.param("StartTime"));
		assertEquals(month + "20", sent.param("EndTime"));
		assertEquals("每天七点前起床", sent.param("TaskdDesp"));
		assertEquals("0", sent.param("IsDraft"));
		return sent;
	}

	/** Answers the receiver list with these classes, opens the first class in the picker and hands the row at position back. */
	static void pickStudent(HabitPublishActivity publish, Intent choose, String classes, int position) throws Exception {
		Session.backend().answer("Api/GrowthRecord/AppendBabyArtUserList", classes);
		final HabitChooseReceiveActivity receivers = Robolectric.buildActivity(HabitChooseReceiveActivity.class, choose).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				layout(receivers);
				return receivers.rv_list.findViewHolderForAdapterPosition(0) != null;
			}
		});
		tap(receivers.rv_list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_expand));
		layout(receivers);
		tap(receivers.rv_list.findViewHolderForAdapterPosition(position).itemView);
		tap(receivers.titlebarRightTv);
		shadowOf(publish).receiveResult(choose, Activity.RESULT_OK, shadowOf(receivers).getResultIntent());
	}

	@Test
	public void aTeacherPublishesATaskToTheStudentsPickedInAClass() throws Exception {
		HabitPublishActivity publish = newTask(false);
		tap(publish.add_receiver);
		Intent choose = shadowOf(publish).getNextStartedActivityForResult().intent;
		assertEquals(HabitChooseReceiveActivity.class.getName(), choose.getComponent().getClassName());
		pickStudent(publish, choose, "[{\"Id\":101,\"Name\":\"大一班\",\"UserList\":["
				+ "{\"Id\":1001,\"Name\":\"王小明\",\"AvatarImg\":\"\"},{\"Id\":1003,\"Name\":\"张小刚\",\"AvatarImg\":\"\"}]}]", 2);
		assertEquals("张小刚；", publish.tv_receiver2.getText().toString());

		tap(publish.cb_at_yuan);
		Call sent = published(publish);
		assertEquals("1003", sent.param("UserIds"));
		assertEquals("101", sent.param("ClassId"));
		assertEquals("1", sent.param("TaskType"));
		assertNull(sent.param("Staffs"));
	}

	@Test
	public void theStudentPickerWhoseListFailedToLoadClosesWithNoOneChosen() throws Exception {
		as("teacher1");
		Session.backend().answer("Api/GrowthRecord/AppendBabyArtUserList", 500, "服务器错误", null);
		Intent intent = new Intent(Session.app(), HabitChooseReceiveActivity.class);
		intent.putIntegerArrayListExtra("userId", new ArrayList<Integer>());
		final HabitChooseReceiveActivity receivers = Robolectric.buildActivity(HabitChooseReceiveActivity.class, intent).setup().get();
		Session.waitFor(called("Api/GrowthRecord/AppendBabyArtUserList"));
		tap(receivers.titlebarRightTv);
		assertTrue(receivers.isFinishing());
		assertEquals(0, shadowOf(receivers).getResultIntent().getIntegerArrayListExtra("userId").size());
	}

	@Test
	public void aTaskForStaffGoesToTheChosenGroupsAndAtOnePlaceOnly() throws Exception {
		HabitPublishActivity publish = newTask(true);
		tap(publish.add_receiver);
		Intent choose = shadowOf(publish).getNextStartedActivityForResult().intent;
		assertEquals(com.solderio.home.contactgroup.ContactkindergartenActivity.class.getName(), choose.getComponent().getClassName());
		Session.backend().answer("Common/Staffs", "{\"Groups\":[{\"GroupName\":\"教师\",\"Type\":1,\"SubGroups\":[{\"GroupId\":11,\"GroupName\":\"大一班\","
				+ "\"UserList\":[{\"Id\":2001,\"Name\":\"李老师\"}]}]}]}");
		final com.solderio.home.contactgroup.ContactkindergartenActivity staff = Robolectric.buildActivity(com.solderio.home.contactgroup.ContactkindergartenActivity.class, choose).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				layout(staff);
				return staff.people_pull.findViewHolderForAdapterPosition(0) != null;
			}
		});
		tap(staff.people_pull.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.is_select_all_iv));
		tap(staff.findViewById(R.id.tv_complete));
		shadowOf(publish).receiveResult(choose, Activity.RESULT_OK, shadowOf(staff).getResultIntent());
		assertEquals("李老师；", publish.tv_receiver2.getText().toString());

		// staff tasks take one place: ticking "at home" drops "in the kindergarten"
		tap(publish.cb_at_yuan);
		tap(publish.cb_at_home);
		assertTrue(!publish.cb_at_yuan.isChecked());
		Call sent = published(publish);
		assertEquals("true", sent.param("isStaff"));
		assertTrue(sent.param("Staffs"), sent.param("Staffs").contains("2001"));
		assertEquals("-1", sent.param("ClassId"));
		assertEquals("0", sent.param("TaskType"));
	}

	@Test
	public void aClassPickedBeforeSwitchingToStaffAndBackIsNotSentWithTheTask() throws Exception {
		HabitPublishActivity publish = newTask(false);
		tap(publish.add_receiver);
		Intent choose = shadowOf(publish).getNextStartedActivityForResult().intent;
		pickStudent(publish, choose, "[{\"Id\":101,\"Name\":\"大一班\",\"UserList\":["
				+ "{\"Id\":1001,\"Name\":\"王小明\",\"AvatarImg\":\"\"}]}]", 1);
		assertEquals("王小明；", publish.tv_receiver2.getText().toString());

		// staff, then students again: the picks are cleared, and the habit is picked anew
		tap(publish.cb_jiaoshi);
		tap(publish.cb_xuesheng);
		assertEquals("", publish.tv_receiver2.getText().toString());
		tap(publish.habit_title_et);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				layoutDialog();
				RecyclerView habits = (RecyclerView) dialogView(R.id.rcyl_habit);
				return habits.getAdapter() != null && habits.findViewHolderForAdapterPosition(0) != null;
			}
		});
		tap(((RecyclerView) dialogView(R.id.rcyl_habit)).findViewHolderForAdapterPosition(0).itemView);
		tap(dialogView(R.id.btn_pos));
		tap(publish.cb_at_yuan);
		Session.backend().answerRaw("UserHabit/AddHabitTask", "{\"ret\":0,\"msg\":\"\"}");
		tap(publish.findViewById(R.id.titlebar_right_tv));
		assertTrue(dialogText(), dialogText().contains("请选人员"));
	}

	/** The share page (no route, started directly) closes its screen through its bridge; script has no screen to pass. */
	@Test
	public void theSharePageClosesItsScreen() throws Exception {
		as("parent1");
		HabitShareActivity share = Robolectric.buildActivity(HabitShareActivity.class).setup().get();
		Object bridge = shadowOf(share.habitShareWb).getJavascriptInterface("finish");
		bridge.getClass().getMethod("activityFinish").invoke(bridge);
		assertTrue(share.isFinishing());
	}
}
