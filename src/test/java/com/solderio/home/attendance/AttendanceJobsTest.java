package com.solderio.home.attendance;

import static com.solderio.home.Session.called;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.activity.FaceCollectionTeacherActivityNew;
import com.solderio.home.activity.RevisedManagerActivity;

import backend.Call;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs of the attendance and face parts whose screens live in the attendance package: the check-in
 * board, a student's day with marking as left, the people without face data, and a teacher's
 * re-collection of students' faces. The helpers here are shared by the part's other test classes.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {

	/** A .NET JSON date for the given day of December 2026, as the servers send it. */
	public static String day(int dayOfMonth) {
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.clear();
		c.set(2026, java.util.Calendar.DECEMBER, dayOfMonth, 8, 0, 0);
		return "/Date(" + c.getTimeInMillis() + "+0800)/";
	}

	/** Waits for a request to the path and returns it. */
	public static Call await(String path) throws Exception {
		Session.waitFor(called(path));
		return Session.backend().lastCall(path);
	}

	/** Lets the main looper run the answers that are on their way for a short while. */
	public static void settle() throws Exception {
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lays the activity's window out on a phone-sized screen, so lists make their rows. */
	public static void layout(Activity a) {
		View d = a.getWindow().getDecorView();
		d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
		d.layout(0, 0, 1080, d.getMeasuredHeight());
	}

	/** Every text the view tree shows (visible or not), joined by '|'. */
	public static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		if (v instanceof TextView) {
			sb.append(((TextView) v).getText()).append('|');
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), sb);
			}
		}
	}

	/** Makes and binds the row of a recycler adapter at a position, as the list would. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static View row(RecyclerView rv, int position) {
		RecyclerView.Adapter a = rv.getAdapter();
		RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
		a.bindViewHolder(h, position);
		return h.itemView;
	}

	/**
	 * The click guards are static: ButterKnife's flag, which a posted runnable sets back, and the
	 * app's one-second guard (ButtonClickUtils). A test that ends right after a click would leave
	 * them closed for the next test of the run, so each test starts with them open.
	 */
	@Before
	public void clicksOn() throws Exception {
		Session.clicksOn();
		java.lang.reflect.Field t = com.solderio.home.tools.ButtonClickUtils.class.getDeclaredField("lastClickTime");
		t.setAccessible(true);
		t.setLong(null, 0L);
	}

	private static final java.util.Set<String> ANSWERED = new java.util.LinkedHashSet<String>();

	/** Gives the stand-in's answer for a path for this test only (see {@link #forgetAnswers}). */
	public static void answer(String path, Object data) {
		ANSWERED.add(path);
		Session.backend().answer(path, data);
	}

	public static void answer(String path, int status, String message, Object data) {
		ANSWERED.add(path);
		Session.backend().answer(path, status, message, data);
	}

	public static void answerRaw(String path, Object body) {
		ANSWERED.add(path);
		Session.backend().answerRaw(path, body);
	}

	private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED =
			new java.util.ArrayList<org.robolectric.android.controller.ActivityController<?>>();

	/** Starts a screen with the intent its caller uses (none: a plain one), and closes it after the test. */
	public static <T extends Activity> T open(Class<T> screen, Intent intent) {
		org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(screen,
				intent == null ? new Intent(Session.app(), screen) : intent).setup();
		OPENED.add(c);
		return c.get();
	}

	/**
	 * The stand-in is shared by the whole run: the answers a test gave are taken back after it. The
	 * screens it opened are closed, so none stays registered for the events of later tests.
	 */
	@After
	public void forgetAnswers() {
		for (org.robolectric.android.controller.ActivityController<?> c : OPENED) {
			try {
				c.pause().stop().destroy();
			} catch (Throwable alreadyGone) {
				// a screen that finished itself
			}
		}
		OPENED.clear();
		for (String path : ANSWERED) {
			Session.backend().forget(path);
		}
		ANSWERED.clear();
	}

	/** Clicks a view and lets the main looper run what the click posted (ButterKnife's guard included). */
	public static void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the button of the dialog that shows this text. */
	public static void clickButton(Dialog d, String text) {
		View b = find(d.getWindow().getDecorView(), text);
		if (b == null) {
			throw new AssertionError("no button " + text + " in " + texts(d.getWindow().getDecorView()));
		}
		click(b);
	}

	private static View find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	public static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	private static final String BOARD = "{\"Status\":200,\"Message\":\"\",\"Data\":{\"Now\":\"" + day(16)
			+ "\",\"flag\":200,\"theDay\":\"" + day(16) + "\",\"Students\":{\"ChuQinCount\":1,\"PeopleCount\":1,"
			+ "\"totalYingDaoCount\":2,\"totalQingJiaCount\":0,\"totalYiRuYuanCount\":1,\"totalYiLiYuanCount\":0,"
			+ "\"ClassList\":[{\"ClassId\":101,\"ClassName\":\"大一班\",\"YingDaoCount\":2,\"YiRuYuanCount\":1,\"WeiRuYuanCount\":1,"
			+ "\"YiRuYuanList\":[{\"UserId\":1001,\"TrueName\":\"王小明\"}],\"WeiRuYuanList\":[{\"UserId\":1003,\"TrueName\":\"李小华\"}],"
			+ "\"YiLiYuanList\":[],\"WeiLiYuanList\":[]}]},"
			+ "\"Teachers\":{\"PeopleCount\":1,\"TeacherNames\":\"陈老师\"}}}";

	/** The board lists the classes, counts and absent teachers the server gives; a student opens the student's day. */
	@Test
	public void boardShowsTheDayAndOpensAStudent() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().clearCalls();
		answerRaw("Api/Attendance/GetAttendanceInfoByDay", BOARD);
		AttendanceMainActivity board = open(AttendanceMainActivity.class, null);
		Call first = await("Api/Attendance/GetAttendanceInfoByDay");
		assertEquals("0", first.param("cutDay"));
		final TextView absent = (TextView) board.findViewById(R.id.tv_no_attendance_cout);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "1".equals(absent.getText().toString());
			}
		});
		assertTrue(texts(board.findViewById(R.id.gridview_attendance_te)).contains("陈老师"));
		assertTrue(((TextView) board.findViewById(R.id.tv_time_num)).getText().toString().contains("应到：2人，已入园1人"));

		RecyclerView rv = (RecyclerView) board.findViewById(R.id.rv_student);
		assertEquals(2, rv.getAdapter().getItemCount());
		assertTrue(texts(row(rv, 0)).contains("大一班"));
		View students = row(rv, 1);
		RecyclerView arrived = (RecyclerView) students.findViewById(R.id.mfl_1);
		assertTrue(texts(row(arrived, 0)).contains("王小明"));
		click(row(arrived, 0));
		Intent next = shadowOf(board).getNextStartedActivity();
		assertEquals(StuAttendanceDetail.class.getName(), next.getComponent().getClassName());
		assertEquals("1001", next.getStringExtra("userId"));

		// the day before: cutDay 1, and its students open with that day's offset
		Session.backend().clearCalls();
		final RecyclerView.Adapter<?> today = rv.getAdapter();
		click(board.findViewById(R.id.iv_left));
		assertEquals("1", await("Api/Attendance/GetAttendanceInfoByDay").param("cutDay"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rv.getAdapter() != today;
			}
		});
		click(row((RecyclerView) row(rv, 1).findViewById(R.id.mfl_1), 0));
		assertEquals(1, shadowOf(board).getNextStartedActivity().getIntExtra("index", -1));
	}

	/** The newest day has nothing after it, and a holiday hides the lists. */
	@Test
	public void boardRulesLastDayAndHoliday() throws Exception {
		Session.signIn("leader1");
		answerRaw("Api/Attendance/GetAttendanceInfoByDay", BOARD.replace("\"flag\":200", "\"flag\":300"));
		AttendanceMainActivity board = open(AttendanceMainActivity.class, null);
		// the holiday image shows from the start, so wait for the list that the answer hides
		final View students = board.findViewById(R.id.rv_student);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return students.getVisibility() == View.GONE;
			}
		});
		assertEquals(View.VISIBLE, board.findViewById(R.id.iv_attendance_holiday_student).getVisibility());
		click(board.findViewById(R.id.iv_right));
		assertEquals("已经是最后一天了", ShadowToast.getTextOfLatestToast());
	}

	/** A student who has not left yet can be marked as left; the app asks first and then reloads the day. */
	@Test
	public void studentDayMarksAsLeft() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().clearCalls();
		answerRaw("Api/Attendance/GetStudentTapInfoList", "{\"Status\":200,\"Other\":1,\"Data\":["
				+ "{\"FaceImgUrl\":\"\",\"BigFaceImgUrl\":\"\",\"TapTime\":\"08:01\",\"ShipName\":\"妈妈\",\"TrueName\":\"王小明\"}]}");
		Intent i = new Intent(Session.app(), StuAttendanceDetail.class).putExtra("currentDay", "2026-12-16")
				.putExtra("userId", "1001").putExtra("trueName", "王小明").putExtra("classId", 101).putExtra("cutType", 0)
				.putExtra("index", 0);
		StuAttendanceDetail detail = open(StuAttendanceDetail.class, i);
		assertEquals("1001", await("Api/Attendance/GetStudentTapInfoList").param("userId"));
		final TextView state = (TextView) detail.findViewById(R.id.tv_attendance);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "未离园".equals(state.getText().toString());
			}
		});
		View change = detail.findViewById(R.id.tv_attendance_change);
		assertEquals(View.VISIBLE, change.getVisibility());
		click(change);
		Dialog ask = latestDialog();
		assertTrue(texts(ask.getWindow().getDecorView()).contains("确定将状态修改为“已离园”？"));
		answerRaw("Api/Attendance/GetStudentTapInfoList", "{\"Status\":200,\"Other\":2,\"Data\":[]}");
		click(ask.findViewById(R.id.btn_pos));
		Call out = await("AttendanceRevise/SetStudentOutKind");
		assertEquals("1001", out.param("UserId"));
		assertEquals("2026-12-16", out.param("AttendanceDate"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "已离园".equals(state.getText().toString());
			}
		});
		assertEquals(View.GONE, change.getVisibility());
	}

	/** The people without face data are listed by class, with the counts in the tabs. */
	@Test
	public void peopleWithoutFaceDataAreListed() throws Exception {
		Session.signIn("leader1");
		answerRaw("FaceRecognition/GetUnCollectFaceList", "{\"ret\":0,\"msg\":\"\",\"StudentCount\":1,\"TeacherCount\":1,"
				+ "\"ClassStudentList\":[{\"ClassId\":101,\"ClassName\":\"大一班\",\"UserList\":[{\"UserId\":1003,\"TrueName\":\"李小华\"}]}],"
				+ "\"TeacherList\":[{\"UserId\":3001,\"TrueName\":\"陈老师\"}]}");
		FaceNoImageMainActivity a = open(FaceNoImageMainActivity.class, null);
		final TextView students = (TextView) a.findViewById(R.id.rb_attendance1);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return students.getText().toString().equals("学生（1）");
			}
		});
		assertEquals("教职工（1）", ((TextView) a.findViewById(R.id.rb_attendance2)).getText().toString());
		RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_student);
		assertTrue(texts(row(rv, 0)).contains("大一班(未采集1人）"));
		RecyclerView names = (RecyclerView) row(rv, 1).findViewById(R.id.mfl_1);
		assertTrue(texts(row(names, 0)).contains("李小华"));
	}

	/** A teacher sees the students with unusual faces and re-collects one with the guardian's details. */
	@Test
	public void teacherRecollectsAStudentsFace() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().clearCalls();
		answerRaw("UserAuthorizeCollect/GetUnUsualFace", "{\"ret\":0,\"msg\":\"\",\"ClassList\":[{\"ClassId\":101,"
				+ "\"ClassName\":\"大一班\",\"UnUsualCount\":1,\"AuthorizeCount\":1,\"UserList\":[{\"UserId\":1001,\"UserName\":\"王小明\","
				+ "\"AvaterImgUrl\":\"\",\"IsAuthorizeCollect\":1,\"TeacherCollectRecord\":\"\",\"AttendanceDesc\":\"未刷脸\",\"GuardianId\":55}]}]}");
		TeacherCaiJiStudentFaceActivity a = open(TeacherCaiJiStudentFaceActivity.class, null);
		assertNotNull(await("UserAuthorizeCollect/GetUnUsualFace").param("attendanceDate"));
		final RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_student);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rv.getAdapter().getItemCount() == 2;
			}
		});
		assertTrue(texts(row(rv, 0)).contains("大一班"));
		View student = row(rv, 1);
		assertTrue(texts(student).contains("王小明"));
		click(student.findViewById(R.id.agin_collection_me_tv));
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(FaceCollectionTeacherActivityNew.class.getName(), next.getComponent().getClassName());
		assertEquals("TeacherCaiJiStudentFaceActivity", next.getStringExtra("className"));
		assertEquals("1001", next.getStringExtra("UserId"));
		assertEquals("55", next.getStringExtra("GuardianId"));
		assertTrue(next.getBooleanExtra("isAgin", false));

		// the face taken on the child's behalf goes up with the child and the guardian it replaces
		answerRaw("FaceRecognition/GetUserFaceShowNewText", com.solderio.home.activity.FaceJobsTest.SHOW_TEXT);
		answerRaw("FaceRecognition/GetUserFaceStandardInfo",
				"{\"ret\":0,\"msg\":\"\",\"Data\":{\"BrightnessNumber\":0,\"ExposureNumber\":0.04,\"ErrorInfo\":\"\"}}");
		answer("FaceRecognition/AddUserGuardian", 0, "采集成功", null);
		FaceCollectionTeacherActivityNew face = open(FaceCollectionTeacherActivityNew.class, next);
		com.solderio.home.activity.FaceJobsTest.takeAndPassCheck(face, "student");
		com.google.gson.JsonObject body = await("FaceRecognition/AddUserGuardian").json.getAsJsonObject();
		assertEquals("王小明", body.get("GuardianName").getAsString());
		assertEquals("1001", body.get("UserId").getAsString());
		assertEquals("55", body.get("GuardianId").getAsString());
		assertEquals("1", body.get("IsAuthorizeCollect").getAsString());
	}

	/** A class teacher goes from the board's class to the revision request of that class. */
	@Test
	public void boardClassOpensItsRevision() throws Exception {
		Session.signIn("classteacher1");
		answerRaw("Api/Attendance/GetAttendanceInfoByDay", BOARD);
		AttendanceMainActivity board = open(AttendanceMainActivity.class, null);
		final RecyclerView rv = (RecyclerView) board.findViewById(R.id.rv_student);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rv.getAdapter().getItemCount() == 2;
			}
		});
		click(row(rv, 1).findViewById(R.id.tv_xiuding));
		Intent next = shadowOf(board).getNextStartedActivity();
		assertEquals(RevisedManagerActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(101, next.getIntExtra("classId", 0));
		assertEquals(0, next.getIntExtra("cutType", -1));
	}
}
