package com.solderio.home.activity;

import static com.solderio.home.attendance.AttendanceJobsTest.answer;
import static com.solderio.home.attendance.AttendanceJobsTest.answerRaw;
import static com.solderio.home.attendance.AttendanceJobsTest.await;
import static com.solderio.home.attendance.AttendanceJobsTest.open;
import static com.solderio.home.attendance.AttendanceJobsTest.click;
import static com.solderio.home.attendance.AttendanceJobsTest.clickButton;
import static com.solderio.home.attendance.AttendanceJobsTest.day;
import static com.solderio.home.attendance.AttendanceJobsTest.layout;
import static com.solderio.home.attendance.AttendanceJobsTest.row;
import static com.solderio.home.attendance.AttendanceJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.Session;

import backend.Call;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs of the attendance part: day views of teachers, leaders and parents, the day and night
 * questions, time sheets, attendance revisions, one-click make-up sign-in, linking attendance
 * accounts and the weekly/monthly publish statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {

	@Before
	public void clicksOn() throws Exception {
		new com.solderio.home.attendance.AttendanceJobsTest().clicksOn();
	}

	@After
	public void forgetAnswers() {
		new com.solderio.home.attendance.AttendanceJobsTest().forgetAnswers();
	}

	/** The follow-up answer of the day views: the day's and night's question results. */
	private static void answerQuestions() {
		answer("api/questions/GetQuestionResultList", "{\"dayList\":[{\"Id\":3,\"Name\":\"午睡好\",\"Count\":2,"
				+ "\"ImageUrl\":\"\",\"VType\":1}],\"nightList\":[],\"dayNum\":2,\"nightNum\":0}");
		answer("api/questions/GetMyAttendanceOfDay", "{\"classList\":[{\"ClassName\":\"大一班\","
				+ "\"UserList\":[{\"UserName\":\"王小明\",\"ImageUrl\":\"\",\"UserId\":1001}]}]}");
	}

	private static final String DAY_DATA = "{\"Now\":\"" + day(16) + "\",\"flag\":200,\"theDay\":\"" + day(16) + "\","
			+ "\"Students\":{\"ChuQinCount\":1,\"PeopleCount\":1,\"AbsenceTypeInfo\":[],"
			+ "\"ClassList\":[{\"ClassId\":101,\"ClassName\":\"大一班\",\"UserNames\":\"李小华(病假)\",\"YingDaoCount\":2,\"QueQinCount\":1},"
			+ "{\"ClassId\":102,\"ClassName\":\"中二班\",\"UserNames\":\"王小红(事假)\",\"YingDaoCount\":1,\"QueQinCount\":1}]},"
			+ "\"Teachers\":{\"PeopleCount\":1,\"TeacherNames\":\"陈老师\"}}";

	/** A class teacher's day: the absent children of the one class and the absent teachers. */
	@Test
	public void teacherDayViewShowsAbsentChildrenAndTeachers() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().clearCalls();
		answer("Api/Attendance/GetAttendanceInfoByDay",
				DAY_DATA.replace(",{\"ClassId\":102,\"ClassName\":\"中二班\",\"UserNames\":\"王小红(事假)\",\"YingDaoCount\":1,\"QueQinCount\":1}", ""));
		answerQuestions();
		AttendanceAndResivedTeacherActivity a = open(AttendanceAndResivedTeacherActivity.class, null);
		assertEquals("0", await("Api/Attendance/GetAttendanceInfoByDay").param("cutDay"));
		final View root = a.getWindow().getDecorView();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return texts(root).contains("李小华");
			}
		});
		assertTrue(texts(root).contains("陈老师"));
	}

	/** A leader's day lists the classes with absent children. */
	@Test
	public void leaderDayViewListsClasses() throws Exception {
		Session.signIn("leader1");
		answer("Api/Attendance/GetAttendanceInfoByDay", DAY_DATA);
		answerQuestions();
		Intent i = new Intent(Session.app(), AttendanceAndRevisedLeaderActivity.class).putExtra("ROLE_ID", 5);
		final AttendanceAndRevisedLeaderActivity a = open(AttendanceAndRevisedLeaderActivity.class, i);
		final View root = a.getWindow().getDecorView();
		java.lang.reflect.Field f = AttendanceAndRevisedLeaderActivity.class.getDeclaredField("lv1");
		f.setAccessible(true);
		final ListView classes = (ListView) f.get(a);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return classes.getAdapter() != null && classes.getAdapter().getCount() == 2;
			}
		});
		assertTrue(texts(classes.getAdapter().getView(0, null, classes)).contains("大一班"));
		assertTrue(texts(classes.getAdapter().getView(1, null, classes)).contains("中二班"));
		assertTrue(texts(root).contains("陈老师"));
	}

	/** A parent sees the child's day and answers the day and night questions; all must be answered. */
	@Test
	public void parentAnswersTheDayAndNightQuestions() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		answer("api/questions/GetMyAttendanceOfDay", "{\"theDay\":\"" + day(16) + "\",\"flag\":200,"
				+ "\"msg\":\"今天按时到校\",\"classList\":[{\"UserList\":[{\"UserName\":\"王小明\",\"ImageUrl\":\"\",\"UserId\":1001}]}]}");
		answer("Api/Questions/IsAddTodayQuestion", "{\"dayResult\":false}");
		answer("api/questions/GetQuestionList", "{\"dayList\":[{\"Id\":3,\"Name\":\"午睡好\",\"Count\":0,\"ImageUrl\":\"\"}],"
				+ "\"nightList\":[{\"Id\":7,\"Name\":\"早睡\",\"Count\":0,\"ImageUrl\":\"\"}]}");
		AttendanceStudentActivity a = open(AttendanceStudentActivity.class, null);
		final ListView day = (ListView) a.findViewById(R.id.lv_attendance_st1);
		final ListView night = (ListView) a.findViewById(R.id.lv_attendance_st2);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return night.getAdapter() != null && night.getAdapter().getCount() == 1;
			}
		});
		assertTrue(texts(a.findViewById(R.id.gridview_attendance_student)).length() >= 0);
		View dayRow = day.getAdapter().getView(0, null, day);
		assertTrue(texts(dayRow).contains("午睡好"));

		// not everything answered yet
		click(a.findViewById(R.id.btn_attendance_submit));
		assertEquals("请选完孩子白天、晚上的表现情况", ShadowToast.getTextOfLatestToast());

		((RadioButton) dayRow.findViewById(R.id.rb_item_attendance_question1)).setChecked(true);
		((RadioButton) night.getAdapter().getView(0, null, night).findViewById(R.id.rb_item_attendance_question2)).setChecked(true);
		click(a.findViewById(R.id.btn_attendance_submit));
		Call sent = await("api/questions/AddTodayQuestion");
		assertEquals("3,7", sent.param("id"));
		assertEquals("true,false", sent.param("value"));
		assertEquals("2026-12-16", sent.param("day"));
	}

	/** A day the parent may not see shows the no-rights image; the month summary gives the attendance rate and the questions' counts. */
	@Test
	public void parentNoRightsDayAndMonthSummary() throws Exception {
		Session.signIn("parent1");
		answer("api/questions/GetMyAttendanceOfDay", "{\"theDay\":\"" + day(16) + "\",\"flag\":500}");
		AttendanceStudentActivity a = open(AttendanceStudentActivity.class, null);
		final View noRights = a.findViewById(R.id.iv_attendance_no_role);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return noRights.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(View.GONE, a.findViewById(R.id.ll_attendance_role).getVisibility());

		click(a.findViewById(R.id.tv_attendance_my));
		Intent month = shadowOf(a).getNextStartedActivity();
		assertEquals(AttendanceMyQuestions.class.getName(), month.getComponent().getClassName());
		answer("api/questions/GetMyQuestionResultList", "{\"attendanceCount\":18,\"absenceCount\":2,\"totalDay\":22,"
				+ "\"restDay\":2,\"noHolidayList\":[{\"Id\":3,\"Name\":\"午睡好\",\"Count\":5,\"ImageUrl\":\"\",\"VType\":1}],"
				+ "\"nightList\":[],\"holidayList\":[]}");
		AttendanceMyQuestions m = open(AttendanceMyQuestions.class, month);
		final TextView rate = (TextView) m.findViewById(R.id.tv_chuqinlv);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "90%".equals(rate.getText().toString());
			}
		});
		assertEquals("2", ((TextView) m.findViewById(R.id.tv_queqin)).getText().toString());
		ListView days = (ListView) m.findViewById(R.id.lv_attendance_st1);
		assertTrue(texts(days.getAdapter().getView(0, null, days)).contains("午睡好"));
	}

	/** The time sheets: absent children by class and absent teachers, up to the server's time. */
	@Test
	public void timeSheetsShowClassesAndTeachers() throws Exception {
		Session.signIn("leader1");
		answer("Api/Attendance/GetAttendanceInfo", DAY_DATA);
		TimeSheet a = open(TimeSheet.class, null);
		layout(a);
		final View root = a.getWindow().getDecorView();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return texts(root).contains("缺勤1人");
			}
		});
		ListView classes = (ListView) root.findViewById(R.id.list);
		assertEquals(2, classes.getAdapter().getCount());
		assertTrue(texts(classes.getAdapter().getView(0, null, classes)).contains("大一班"));
		assertTrue(texts(root).contains("陈老师"));
		// the student tab turns to the children's sheet
		click(a.studentBu);
		assertTrue(((android.support.v4.app.FragmentPagerAdapter) a.page.getAdapter()).getItem(a.page.getCurrentItem())
				instanceof com.solderio.home.fragment.StuTimeSheet);
	}

	/** Asking for a revision: the times and then the reason and state must be filled in first. */
	@Test
	public void revisionRequestChecksWhatIsMissing() throws Exception {
		Session.signIn("parent1");
		answer("api/Attendance/GetAntibioticList", "[]");
		Intent i = new Intent(Session.app(), RevisedManagerActivity.class).putExtra("cutDay", 0).putExtra("AttendanceId", 0)
				.putExtra("AttendanceDate", day(16));
		RevisedManagerActivity a = open(RevisedManagerActivity.class, i);
		layout(a);
		await("AttendanceRevise/GetAttendanceTypeList");
		((EditText) a.findViewById(R.id.time_after_apply_h_ev)).setText("");
		click(a.findViewById(R.id.tv_update));
		assertEquals("请完整填考勤时间", ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.time_after_apply_h_ev)).setText("2");
		click(a.findViewById(R.id.tv_update));
		assertEquals("请完整填写信息", ShadowToast.getTextOfLatestToast());
		assertEquals(null, Session.backend().lastCall("AttendanceRevise/AddAttendanceRevise"));
	}

	/** A parent asks for a revision of the child's day: the hours typed, the server's reason and state go out. */
	@Test
	public void parentRequestsARevision() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		answer("api/Attendance/GetAntibioticList", "[]");
		answerRaw("AttendanceRevise/GetReviseReasonText",
				"{\"ret\":0,\"msg\":\"\",\"ReviseReasons\":[\"设备故障\",\"漏刷\",\"忘记刷卡\"]}");
		answerRaw("AttendanceRevise/GetAttendanceTypeList", "{\"ret\":0,\"msg\":\"\",\"ContentList\":["
				+ "{\"Value\":\"缺勤\",\"ContentId\":65},{\"Value\":\"正常\",\"ContentId\":66}]}");
		answer("AttendanceRevise/AddAttendanceRevise", 0, "提交成功", null);
		answerRaw("AttendanceRevise/GetAttendanceReviseListByMySelf", "{\"ret\":0,\"msg\":\"\",\"TotalCount\":0,\"reviseList\":[]}");
		Intent i = new Intent(Session.app(), RevisedManagerActivity.class).putExtra("cutDay", 0).putExtra("AttendanceId", 0)
				.putExtra("AttendanceDate", day(16));
		RevisedManagerActivity a = open(RevisedManagerActivity.class, i);
		layout(a);
		final TextView state = (TextView) a.findViewById(R.id.status_after_apply_tv);
		final TextView reason = (TextView) a.findViewById(R.id.cause_apply_tv);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "正常".equals(state.getText().toString()) && "忘记刷卡".equals(reason.getText().toString());
			}
		});
		((EditText) a.findViewById(R.id.time_after_apply_h_ev)).setText("2");
		click(a.findViewById(R.id.tv_update));
		Call sent = await("AttendanceRevise/AddAttendanceRevise");
		com.google.gson.JsonObject body = sent.json.getAsJsonObject();
		assertEquals("2", body.get("AbsenceHour").getAsString());
		assertEquals("忘记刷卡", body.get("ReviseReason").getAsString());
		assertEquals(66, body.get("AttendanceType").getAsInt());
		assertEquals(0, body.get("ReviseType").getAsInt());
		assertEquals("2026-12-16", body.get("AttendanceDate").getAsString());
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "提交成功".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** In the requester's own list, a request the server gives without a time does not show the time of the row above. */
	@Test
	public void revisionRecordWithoutTimeShowsNoOtherTime() throws Exception {
		Session.signIn("parent1");
		answer("api/Attendance/GetAntibioticList", "[]");
		answerRaw("AttendanceRevise/GetAttendanceReviseListByMySelf", "{\"ret\":0,\"msg\":\"\",\"TotalCount\":2,\"reviseList\":["
				+ "{\"ReviseId\":7,\"ReviseType\":0,\"AuditStatus\":1,\"AddTime\":\"2026-12-16T08:30:00\",\"AttendanceInfo\":\"迟到\",\"TrueName\":\"王小明\"},"
				+ "{\"ReviseId\":8,\"ReviseType\":0,\"AuditStatus\":1,\"AddTime\":null,\"AttendanceInfo\":\"缺勤\",\"TrueName\":\"王小明\"}]}");
		Intent i = new Intent(Session.app(), RevisedManagerActivity.class).putExtra("cutDay", 0).putExtra("AttendanceId", 0)
				.putExtra("AttendanceDate", day(16));
		RevisedManagerActivity a = open(RevisedManagerActivity.class, i);
		layout(a);
		final RecyclerView rv = (RecyclerView) a.findViewById(R.id.revised_record_list);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2;
			}
		});
		String timed = ((TextView) row(rv, 0).findViewById(R.id.tv_post_time)).getText().toString();
		String untimed = ((TextView) row(rv, 1).findViewById(R.id.tv_post_time)).getText().toString();
		assertTrue(timed, !timed.equals(untimed));
	}

	/** The revision list shows the requests the server gives, with their state. */
	@Test
	public void revisionListShowsRequests() throws Exception {
		Session.signIn("leader1");
		answerRaw("AttendanceRevise/GetAttendanceRevisePageList", "{\"ret\":0,\"msg\":\"\",\"reviseList\":[{\"ReviseId\":7,"
				+ "\"ReviseType\":0,\"AuditStatus\":0,\"AddTime\":\"" + day(16) + "\",\"AttendanceInfo\":\"迟到\",\"ClassName\":\"大一班\","
				+ "\"TrueName\":\"陈老师\",\"UserId\":3001,\"IsAllowEdit\":false,\"IsAllowAudit\":true,\"AvatarUrl\":\"\"}]}");
		ReviseListActivity a = open(ReviseListActivity.class, null);
		final RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_sign_list);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rv.getAdapter().getItemCount() >= 1 && texts(row(rv, 0)).contains("陈老师");
			}
		});
		String shown = texts(row(rv, 0));
		assertTrue(shown, shown.contains("陈老师申请修订"));
		assertTrue(shown, shown.contains("大一班"));
		click(row(rv, 0));
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ReviseDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(7, next.getIntExtra("ReviseId", 0));
	}

	/** A full first page of ten revisions: scrolling to its end asks for page 2. */
	@Test
	public void revisionListLoadsTheSecondPage() throws Exception {
		Session.signIn("leader1");
		StringBuilder rows = new StringBuilder();
		for (int k = 1; k <= 10; k++) {
			rows.append(k == 1 ? "" : ",").append("{\"ReviseId\":" + k + ",\"ReviseType\":0,\"AuditStatus\":0,\"AddTime\":\"" + day(16)
					+ "\",\"AttendanceInfo\":\"迟到\",\"ClassName\":\"大一班\",\"TrueName\":\"陈老师\",\"UserId\":3001,\"AvatarUrl\":\"\"}");
		}
		answerRaw("AttendanceRevise/GetAttendanceRevisePageList", "{\"ret\":0,\"msg\":\"\",\"reviseList\":[" + rows + "]}");
		ReviseListActivity a = open(ReviseListActivity.class, null);
		assertEquals("1", await("AttendanceRevise/GetAttendanceRevisePageList").param("PageIndex"));
		final RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_sign_list);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rv.getAdapter().getItemCount() > 10;
			}
		});
		Session.backend().clearCalls();
		row(rv, rv.getAdapter().getItemCount() - 1);
		assertEquals("2", await("AttendanceRevise/GetAttendanceRevisePageList").param("PageIndex"));
	}

	private static final String REVISE = "{\"ret\":0,\"msg\":\"\",\"ReviseId\":7,\"AddTime\":\"" + day(16) + "\",\"TrueName\":\"陈老师\","
			+ "\"ClassName\":\"大一班\",\"CurrentAttendanceType\":\"迟到\",\"AttendanceType\":\"正常\",\"ReviseReason\":\"忘记刷卡\","
			+ "\"AuditStatus\":0,\"ReviseType\":0,\"AuditerId\":4001,\"AuditerName\":\"赵园长\",\"IsAllowAudit\":true,\"IsAllowEdit\":false,"
			+ "\"IsStudent\":false,\"AbsenceHour\":1,\"AbsenceCount\":0,\"AttendanceTypeId\":1,\"AttendanceDate\":\"" + day(16) + "\","
			+ "\"ChoosePeople\":[],\"AuditRecordList\":[]}";

	/** A leader audits a revision: refusing sends the state and the opinion typed. */
	@Test
	public void leaderAuditsARevision() throws Exception {
		Session.signIn("leader1");
		Session.backend().clearCalls();
		answerRaw("AttendanceRevise/GetAttendanceReviseInfo", REVISE);
		Intent i = new Intent(Session.app(), ReviseSPDetailsActivity.class).putExtra("ReviseId", 7);
		ReviseSPDetailsActivity a = open(ReviseSPDetailsActivity.class, i);
		assertEquals("7", await("AttendanceRevise/GetAttendanceReviseInfo").param("reviseId"));
		final View root = a.getWindow().getDecorView();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return texts(root).contains("忘记刷卡");
			}
		});
		// continuing to another auditor needs one chosen
		((RadioButton) a.findViewById(R.id.yes)).setChecked(true);
		click(a.findViewById(R.id.send));
		assertEquals("继续送审请选择审核人", ShadowToast.getTextOfLatestToast());

		((RadioButton) a.findViewById(R.id.no_sp)).setChecked(true);
		((EditText) a.findViewById(R.id.et_content)).setText("请补交证明");
		click(a.findViewById(R.id.send));
		Call sent = await("AttendanceRevise/AuditeAttendanceRevise");
		assertEquals("7", sent.json.getAsJsonObject().get("ReviseId").getAsString());
		assertEquals("2", sent.json.getAsJsonObject().get("AuditStatus").getAsString());
		assertEquals("请补交证明", sent.json.getAsJsonObject().get("AuditOpinion").getAsString());
	}

	/** A class teacher picks absent children for a one-click make-up sign-in; none picked is refused. */
	@Test
	public void makeUpSignInSendsTheChosenChildren() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().clearCalls();
		answer("api/Supplement/GetApplyPage", "{\"TheDay\":\"" + day(16) + "\",\"ShowFlag\":0,\"DataFlag\":0,"
				+ "\"AbsenceClassList\":[{\"ClassId\":101,\"ClassName\":\"大一班\",\"StuList\":[{\"TrueName\":\"李小华\",\"UserId\":1003}]}]}");
		answer("api/Supplement/SubmitApply", 200, "申请成功", null);
		answer("api/Supplement/GetApplyList", "[]");
		Intent i = new Intent(Session.app(), SignManagerActivity.class).putExtra("cutDay", 0);
		final SignManagerActivity a = open(SignManagerActivity.class, i);
		layout(a);
		await("api/Supplement/GetApplyPage");
		final RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_list);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				layout(a);
				return rv.getChildCount() > 0 && texts(rv).contains("李小华");
			}
		});
		click(a.findViewById(R.id.tv_update));
		assertEquals("请选择补签学生名单", ShadowToast.getTextOfLatestToast());

		CheckBox klass = (CheckBox) rv.getChildAt(0).findViewById(R.id.tv_class_name);
		klass.setChecked(true);
		click(a.findViewById(R.id.tv_update));
		Call sent = await("api/Supplement/SubmitApply");
		assertEquals("101ì1003ì", sent.param("classUserList"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "申请成功".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** A leader checks a make-up sign-in request: the list opens the request, and confirming passes its children. */
	@Test
	public void makeUpSignInIsChecked() throws Exception {
		Session.signIn("leader1");
		Session.backend().clearCalls();
		answer("api/Supplement/GetApplyList", "[{\"Id\":5,\"SenderId\":2001,\"SenderName\":\"张老师\",\"Avatar\":\"\","
				+ "\"SendTime\":\"" + day(16) + "\",\"StuCount\":1,\"ClassNames\":[\"大一班\"]}]");
		SignCheckListActivity a = open(SignCheckListActivity.class, null);
		final RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_sign_list);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rv.getAdapter().getItemCount() >= 1 && texts(row(rv, 0)).contains("张老师");
			}
		});
		assertTrue(texts(row(rv, 0)).contains("大一班"));
		assertEquals("0", Session.backend().lastCall("api/Supplement/GetApplyList").param("status"));
		click(row(rv, 0));
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(SignCheckDetailsActivity.class.getName(), open.getComponent().getClassName());

		answer("api/Supplement/GetApplyDetail", "{\"ClassUserList\":[{\"ClassId\":101,\"ClassName\":\"大一班\","
				+ "\"StuList\":[{\"TrueName\":\"李小华\",\"UserId\":1003}]}]}");
		answer("api/Supplement/SubmitAudit", 200, "审核成功", null);
		SignCheckDetailsActivity d = open(SignCheckDetailsActivity.class, open);
		assertEquals("5", await("api/Supplement/GetApplyDetail").param("applyId"));
		com.solderio.home.attendance.AttendanceJobsTest.settle();
		click(d.findViewById(R.id.tv_confirm));
		Call sent = await("api/Supplement/SubmitAudit");
		assertEquals("101ì1003ì", sent.param("classUserList"));
		assertEquals("5", sent.param("applyId"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "审核成功".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals(12290, shadowOf(d).getResultCode());
	}

	/** Linking an attendance account: name and phone are required, then the server's matches are offered. */
	@Test
	public void linkingAnAccountLooksUpNameAndPhone() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		answerRaw("UserRelations/GetUnRelationList", "{\"ret\":0,\"msg\":\"\",\"IsAlertInfo\":false,\"AlertInfo\":\"\","
				+ "\"UserList\":[{\"UserId\":1002,\"TrueName\":\"王小红\",\"UserName\":\"parent2\",\"KindergartenName\":\"阳光幼儿园\","
				+ "\"RelationShipId\":1,\"IsStudent\":true,\"IsAllowSelect\":true}]}");
		BangDingOneActivity a = open(BangDingOneActivity.class, null);
		click(a.findViewById(R.id.tv_ensure));
		assertEquals(a.getString(R.string.truename_or_phone_is_blank), ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.tv_name)).setText("王小红");
		((EditText) a.findViewById(R.id.tv_phonenumber)).setText("13800000001");
		click(a.findViewById(R.id.tv_ensure));
		Call c = await("UserRelations/GetUnRelationList");
		assertEquals("王小红", c.param("TrueName"));
		assertEquals("13800000001", c.param("UserPhone"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return BangDingTwoActivity.list != null && !BangDingTwoActivity.list.isEmpty();
			}
		});
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(BangDingTwoActivity.class.getName(), next.getComponent().getClassName());
		BangDingTwoActivity two = open(BangDingTwoActivity.class, next);
		ListView accounts = (ListView) two.findViewById(R.id.listName);
		assertTrue(texts(accounts.getAdapter().getView(0, null, accounts)).contains("用户名：parent2"));
	}

	/** The weekly and monthly publish statistics list what each person published, starting with last week and last month. */
	@Test
	public void weeklyAndMonthlyPublishStatistics() throws Exception {
		Session.signIn("leader1");
		Session.backend().clearCalls();
		answer("api/Common/GetPublishList", "[{\"AvatarImg\":\"\",\"UserId\":2001,\"PicCount\":3,"
				+ "\"TotalCount\":5,\"TrueName\":\"张老师\",\"ClassName\":\"大一班\",\"RoleId\":9}]");
		final ViewActivity a = open(ViewActivity.class, null);
		layout(a);
		// the week page and the month page beside it both load
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Session.backend().calls("api/Common/GetPublishList").size() >= 2;
			}
		});
		Call week = null;
		Call month = null;
		for (Call c : Session.backend().calls("api/Common/GetPublishList")) {
			if ("0".equals(c.param("type"))) {
				week = c;
			} else if ("1".equals(c.param("type"))) {
				month = c;
			}
		}
		assertEquals(com.solderio.home.tools.StringUtilsExt.getMonday(-1), week.param("BeginDate"));
		assertEquals(com.solderio.home.tools.StringUtilsExt.getSunday(-1), week.param("EndDate"));
		assertEquals(com.solderio.home.tools.StringUtilsExt.getMonthFirstDay(-1), month.param("BeginDate"));
		assertEquals(com.solderio.home.tools.StringUtilsExt.getMonthLasttDay(-1), month.param("EndDate"));
		final View root = a.getWindow().getDecorView();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				layout(a);
				return texts(root).contains("张老师");
			}
		});
		((RadioButton) a.findViewById(R.id.rb_month)).setChecked(true);
		assertEquals(1, ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
	}

	/** An attendance card of the my-info page opens its edit screen, which sends the new number upper-cased and hands the card back. */
	@Test
	public void attendanceCardIsChanged() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		answer("api/BindAttendance/GetBindAttendance", "[{\"BindAttendanceId\":31,\"Number\":\"A100\",\"IsExistRecord\":false}]");
		answerRaw("FaceRecognition/GetUserFaceShowNewText", FaceJobsTest.SHOW_TEXT);
		Intent mine = new Intent(Session.app(), MyInfoActivity.class).putExtra("crystal", "20");
		MyInfoActivity me = open(MyInfoActivity.class, mine);
		final ListView cards = (ListView) me.findViewById(R.id.kaoqin_list);
		await("api/BindAttendance/GetBindAttendance");
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cards.getAdapter() != null && cards.getAdapter().getCount() == 1;
			}
		});
		View card = cards.getAdapter().getView(0, null, cards);
		assertTrue(texts(card).contains("A100"));
		click(card.findViewById(R.id.rl_root));
		Intent edit = shadowOf(me).getNextStartedActivity();
		assertEquals(KaoQinKaUpdateActivity.class.getName(), edit.getComponent().getClassName());

		KaoQinKaUpdateActivity a = open(KaoQinKaUpdateActivity.class, edit);
		assertEquals("原卡号：A100", ((TextView) a.findViewById(R.id.Text_show)).getText().toString());
		answer("api/BindAttendance/UpdateBindAttendance", 200, "", null);
		((EditText) a.findViewById(R.id.editText_kaoqinka)).setText("b200");
		click(a.findViewById(R.id.tv_publish));
		Call sent = await("api/BindAttendance/UpdateBindAttendance");
		assertEquals("B200", sent.param("number"));
		assertEquals("31", sent.param("attendanceId"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "修改成功".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals(RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("B200", ((com.solderio.home.bean.KaoQinKaBean) shadowOf(a).getResultIntent().getSerializableExtra("KaoQinKa")).Number);
	}

	/** Two cards deleted one after the other, before the first answer comes: both leave the list. */
	@Test
	public void twoAttendanceCardsAreDeleted() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		answer("api/BindAttendance/GetBindAttendance", "[{\"BindAttendanceId\":31,\"Number\":\"A100\",\"IsExistRecord\":false},"
				+ "{\"BindAttendanceId\":32,\"Number\":\"A200\",\"IsExistRecord\":false}]");
		answerRaw("FaceRecognition/GetUserFaceShowNewText", FaceJobsTest.SHOW_TEXT);
		answer("api/BindAttendance/DeleteBindAttendance", 200, "", null);
		MyInfoActivity me = open(MyInfoActivity.class, new Intent(Session.app(), MyInfoActivity.class).putExtra("crystal", "20"));
		final ListView cards = (ListView) me.findViewById(R.id.kaoqin_list);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cards.getAdapter() != null && cards.getAdapter().getCount() == 2;
			}
		});
		View first = cards.getAdapter().getView(0, null, cards);
		View second = cards.getAdapter().getView(1, null, cards);
		first.findViewById(R.id.kaoqon_delete).performClick();
		second.findViewById(R.id.kaoqon_delete).performClick();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Session.backend().calls("api/BindAttendance/DeleteBindAttendance").size() == 2 && ShadowToast.shownToastCount() >= 2;
			}
		});
		com.solderio.home.attendance.AttendanceJobsTest.settle();
		assertEquals(0, cards.getAdapter().getCount());
	}

	/** The requester edits a revision still waiting for audit: the changed hours go back with the revision's id. */
	@Test
	public void revisionIsEdited() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		answerRaw("AttendanceRevise/GetAttendanceReviseInfo", REVISE.replace("\"IsAllowEdit\":false", "\"IsAllowEdit\":true"));
		answer("AttendanceRevise/UpdateAttendanceRevise", 0, "ok", null);
		Intent i = new Intent(Session.app(), ReviseUpdateActivity.class).putExtra("ReviseId", 7);
		ReviseUpdateActivity a = open(ReviseUpdateActivity.class, i);
		final View root = a.getWindow().getDecorView();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return texts(root).contains("忘记刷卡");
			}
		});
		((EditText) a.findViewById(R.id.time_after_apply_h_ev)).setText("3");
		click(a.findViewById(R.id.tv_confirm));
		Call sent = await("AttendanceRevise/UpdateAttendanceRevise");
		assertEquals("7", sent.json.getAsJsonObject().get("ReviseId").getAsString());
		assertEquals("3", sent.json.getAsJsonObject().get("AbsenceHour").getAsString());
		assertEquals("忘记刷卡", sent.json.getAsJsonObject().get("ReviseReason").getAsString());
	}

	/** A parent edits a sick-leave revision without picking the symptoms again: the saved ones are sent back. */
	@Test
	public void sickLeaveRevisionKeepsItsSymptoms() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		answerRaw("AttendanceRevise/GetAttendanceReviseInfo", REVISE.replace("\"IsAllowEdit\":false", "\"IsAllowEdit\":true")
				.replace("\"AttendanceTypeId\":1,", "\"AttendanceTypeId\":69,\"SickInfo\":{\"IllnessTypeId\":2,\"IllnessNameId\":12,"
						+ "\"IllnessType\":\"呼吸道\",\"IllnessName\":\"感冒\",\"SickTime\":\"" + day(16) + "\",\"SymptomId\":\"5\","
						+ "\"SymptomNames\":\"咳嗽\",\"Hospitalize\":0,\"Temp\":37.5,\"IsUseAntibiotic\":0},"));
		answer("AttendanceRevise/UpdateAttendanceRevise", 0, "ok", null);
		Intent i = new Intent(Session.app(), ReviseUpdateActivity.class).putExtra("ReviseId", 7);
		ReviseUpdateActivity a = open(ReviseUpdateActivity.class, i);
		final View root = a.getWindow().getDecorView();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return texts(root).contains("感冒");
			}
		});
		click(a.findViewById(R.id.tv_confirm));
		Call sent = await("AttendanceRevise/UpdateAttendanceRevise");
		com.google.gson.JsonObject sick = sent.json.getAsJsonObject().getAsJsonObject("SickInfo");
		assertEquals("5", sick.get("SymptomId").getAsString());
		assertEquals("12", sick.get("IllnessNameId").getAsString());
	}

	/** A leader's make-up sign-in page shows only the records, solved ones first. */
	@Test
	public void makeUpSignInRecordsForLeaders() throws Exception {
		Session.signIn("leader1");
		Session.backend().clearCalls();
		answer("api/Supplement/GetApplyList", "[{\"Id\":5,\"SenderId\":2001,\"SenderName\":\"张老师\",\"Avatar\":\"\","
				+ "\"SendTime\":\"" + day(16) + "\",\"AuditTime\":\"" + day(16) + "\",\"StuCount\":1,\"ClassName\":\"大一班\",\"Status\":1}]");
		Intent i = new Intent(Session.app(), SignManagerActivity.class).putExtra("cutDay", 0);
		final SignManagerActivity a = open(SignManagerActivity.class, i);
		layout(a);
		assertEquals(View.GONE, a.findViewById(R.id.rg_manager).getVisibility());
		assertEquals("1", await("api/Supplement/GetApplyList").param("status"));
		final RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_list);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 1 && texts(row(rv, 0)).contains("张老师");
			}
		});
	}

	private static Object field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/**
	 * The leader's day as the home feed opens it: the student page lists the classes with absent
	 * children and the day's questions, the teacher tab turns to the absent teachers, and the
	 * questions icon opens every class's questions of the day.
	 */
	@Test
	public void leaderDayPagesAndAllQuestions() throws Exception {
		Session.signIn("leader1");
		Session.backend().clearCalls();
		answer("Api/Attendance/GetAttendanceInfoByDay", DAY_DATA);
		answerQuestions();
		AttendanceLeaderActivity a = open(AttendanceLeaderActivity.class, null);
		final ListView classes = (ListView) field(a, "lv1");
		final ListView day = (ListView) field(a, "lv2");
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return day.getAdapter() != null && day.getAdapter().getCount() == 1;
			}
		});
		assertEquals(2, classes.getAdapter().getCount());
		String second = texts(classes.getAdapter().getView(1, null, classes));
		assertTrue(second, second.contains("中二班") && second.contains("王小红") && second.contains("事假"));
		assertTrue(texts(day.getAdapter().getView(0, null, day)).contains("午睡好"));
		assertEquals("0", Session.backend().lastCall("api/questions/GetQuestionResultList").param("scope"));

		((RadioButton) a.findViewById(R.id.rb_attendance2)).setChecked(true);
		assertEquals(1, ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewpager_attendance)).getCurrentItem());
		assertEquals("1", ((TextView) field(a, "noAttendanceCount2")).getText().toString());
		assertTrue(texts((View) field(a, "flowLayout")).contains("陈老师"));

		click(day.getRootView().findViewById(R.id.iv_attendance_all_questions));
		Intent all = shadowOf(a).getNextStartedActivity();
		assertEquals(AttendanceAllQuestions.class.getName(), all.getComponent().getClassName());
		Session.backend().clearCalls();
		AttendanceAllQuestions q = open(AttendanceAllQuestions.class, all);
		assertEquals("1", await("api/questions/GetQuestionResultList").param("scope"));
		final ListView allDay = (ListView) q.findViewById(R.id.lv_attendance_st1);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return allDay.getAdapter() != null && allDay.getAdapter().getCount() == 1;
			}
		});
		assertTrue(texts(allDay.getAdapter().getView(0, null, allDay)).contains("午睡好"));
	}

	/**
	 * The class teacher's day as the home feed opens it: the one class's counts and absent
	 * children on the student page, the absent teachers on the teacher page.
	 */
	@Test
	public void teacherDayPagesShowTheClassAndTeachers() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().clearCalls();
		answer("Api/Attendance/GetAttendanceInfoByDay",
				DAY_DATA.replace(",{\"ClassId\":102,\"ClassName\":\"中二班\",\"UserNames\":\"王小红(事假)\",\"YingDaoCount\":1,\"QueQinCount\":1}", ""));
		answerQuestions();
		AttendanceTeacherActivity a = open(AttendanceTeacherActivity.class, null);
		final TextView absent = (TextView) field(a, "singleNoCount");
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "1".equals(absent.getText().toString());
			}
		});
		assertEquals("2", ((TextView) field(a, "singleCount")).getText().toString());
		assertTrue(texts((View) field(a, "flowLayout1")).contains("李小华(病假)"));
		((RadioButton) a.findViewById(R.id.rb_attendance2)).setChecked(true);
		assertEquals(1, ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewpager_attendance)).getCurrentItem());
		assertTrue(texts((View) field(a, "flowLayout3")).contains("陈老师"));
	}

	/** A day with only night questions, then the day before with a day question: its list shows again. */
	@Test
	public void teacherDayQuestionsShowAfterAnEmptyDay() throws Exception {
		Session.signIn("classteacher1");
		answer("Api/Attendance/GetAttendanceInfoByDay", DAY_DATA);
		answerQuestions();
		answer("api/questions/GetQuestionResultList", "{\"dayList\":[],\"nightList\":[{\"Id\":4,\"Name\":\"睡得早\",\"Count\":1,"
				+ "\"ImageUrl\":\"\",\"VType\":1}],\"dayNum\":0,\"nightNum\":1}");
		AttendanceAndResivedTeacherActivity a = open(AttendanceAndResivedTeacherActivity.class, null);
		final ListView day = (ListView) field(a, "lv1");
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return day.getAdapter() != null && day.getVisibility() == View.GONE;
			}
		});
		answerQuestions();
		click(a.findViewById(R.id.iv_left));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return day.getAdapter() != null && day.getAdapter().getCount() == 1;
			}
		});
		assertEquals(View.VISIBLE, day.getVisibility());
		assertEquals(View.GONE, ((View) field(a, "noActionDay")).getVisibility());
	}

	/** The leader's day views: a day without day questions, then the day before with one: the questions block shows again. */
	@Test
	public void leaderDayQuestionsShowAfterAnEmptyDay() throws Exception {
		Session.signIn("leader1");
		for (Class<? extends android.app.Activity> screen : java.util.Arrays.asList(AttendanceAndRevisedLeaderOnlyMeActivity.class,
				AttendanceAndRevisedLeaderActivity.class)) {
			answer("Api/Attendance/GetAttendanceInfoByDay", DAY_DATA);
			answerQuestions();
			answer("api/questions/GetQuestionResultList", "{\"dayList\":[],\"nightList\":[],\"dayNum\":0,\"nightNum\":0}");
			android.app.Activity a = open(screen, null);
			final View doing = (View) field(a, "layoutDoing");
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return doing.getVisibility() == View.GONE;
				}
			});
			answerQuestions();
			click(a.findViewById(R.id.iv_left));
			final ListView day = (ListView) field(a, "lv2");
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return day.getAdapter() != null && day.getAdapter().getCount() == 1;
				}
			});
			assertEquals(screen.getSimpleName(), View.VISIBLE, doing.getVisibility());
		}
	}

	/** The leader's day views: a day without absences, then the day before with absences: both no-absence tips are hidden. */
	@Test
	public void leaderNoAbsenceTipsHideOnADayWithAbsences() throws Exception {
		Session.signIn("leader1");
		for (Class<? extends android.app.Activity> screen : java.util.Arrays.asList(AttendanceAndRevisedLeaderOnlyMeActivity.class,
				AttendanceAndRevisedLeaderActivity.class)) {
			answer("Api/Attendance/GetAttendanceInfoByDay", DAY_DATA.replace("\"PeopleCount\":1", "\"PeopleCount\":0"));
			answerQuestions();
			android.app.Activity a = open(screen, null);
			final View tip1 = (View) field(a, "no_abs_tip_tv1"), tip2 = (View) field(a, "no_abs_tip_tv2"), tags = (View) field(a, "flowLayout");
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return tags.getVisibility() == View.GONE;
				}
			});
			answer("Api/Attendance/GetAttendanceInfoByDay", DAY_DATA);
			click(a.findViewById(R.id.iv_left));
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return tags.getVisibility() == View.VISIBLE;
				}
			});
			assertEquals(screen.getSimpleName(), View.GONE, tip1.getVisibility());
			assertEquals(screen.getSimpleName(), View.GONE, tip2.getVisibility());
		}
	}

	/** The question results fail; tapping the day tab then shows the empty label. */
	@Test
	public void teacherDayTabAfterFailedQuestions() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().clearCalls();
		answer("Api/Attendance/GetAttendanceInfoByDay", DAY_DATA);
		answer("api/questions/GetQuestionResultList", 500, "error", null);
		AttendanceTeacherActivity a = open(AttendanceTeacherActivity.class, null);
		await("api/questions/GetQuestionResultList");
		com.solderio.home.attendance.AttendanceJobsTest.settle();
		((RadioButton) ((View) ((View) field(a, "noActionDay")).getParent()).findViewById(R.id.rb_attendance_leader_st1)).setChecked(true);
		assertEquals(View.VISIBLE, ((View) field(a, "noActionDay")).getVisibility());
	}

	private static RecyclerView firstList(View v) {
		if (v instanceof RecyclerView) {
			return (RecyclerView) v;
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				RecyclerView r = firstList(((android.view.ViewGroup) v).getChildAt(i));
				if (r != null) {
					return r;
				}
			}
		}
		return null;
	}

	/**
	 * The accounts linked for attendance: the list shows them, a parent may not unlink a
	 * teacher's account (its delete icon is hidden), and unlinking a child's account sends its relation.
	 */
	@Test
	public void linkedAccountsAreListedAndUnlinked() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		answerRaw("UserRelations/GetUserRelationList", "{\"ret\":0,\"msg\":\"\",\"UserList\":["
				+ "{\"RelationId\":41,\"UserId\":1002,\"UserName\":\"parent2\",\"TrueName\":\"王小红\",\"AvatarImg\":\"\",\"KindergartenName\":\"阳光幼儿园\",\"IsStudent\":true},"
				+ "{\"RelationId\":42,\"UserId\":3001,\"UserName\":\"teacher1\",\"TrueName\":\"陈老师\",\"AvatarImg\":\"\",\"KindergartenName\":null,\"IsStudent\":false}]}");
		answer("UserRelations/DelUserRelation", 0, "", null);
		BangDingRecordActivity a = open(BangDingRecordActivity.class, null);
		final RecyclerView rv = firstList(a.findViewById(R.id.pull_recyclerview));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2;
			}
		});
		View child = row(rv, 0);
		assertTrue(texts(child), texts(child).contains("王小红") && texts(child).contains("阳光幼儿园"));
		assertEquals(View.INVISIBLE, row(rv, 1).findViewById(R.id.del_iv).getVisibility());
		click(child.findViewById(R.id.del_iv));
		assertEquals("41", await("UserRelations/DelUserRelation").param("relationId"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "删除成功".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** A pull to refresh after the first load of the linked accounts failed asks for the list again. */
	@Test
	public void linkedAccountsRefreshAfterAFailedFirstLoad() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		answer("UserRelations/GetUserRelationList", 1, "加载失败", null);
		BangDingRecordActivity a = open(BangDingRecordActivity.class, null);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "加载失败".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		Session.backend().clearCalls();
		a.pullRecyclerview.refresh();
		await("UserRelations/GetUserRelationList");
	}

	/** A class teacher edits a pending make-up record from the records list: the children chosen go again under the request's id. */
	@Test
	public void makeUpSignInRecordIsSentAgain() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().clearCalls();
		answer("api/Supplement/GetApplyDetail", "{\"SenderName\":\"张老师\",\"SendTime\":\"" + day(16) + "\",\"ClassUserList\":["
				+ "{\"ClassId\":101,\"ClassName\":\"大一班\",\"StuList\":[{\"TrueName\":\"李小华\",\"UserId\":1003}]}]}");
		answer("api/Supplement/SubmitApply", 200, "申请成功", null);
		// as the records list opens a pending request
		Intent i = new Intent(Session.app(), SignRecordDetailsActivity.class).putExtra("status", 0).putExtra("position", 0)
				.putExtra("applyId", 5);
		SignRecordDetailsActivity a = open(SignRecordDetailsActivity.class, i);
		assertEquals("5", await("api/Supplement/GetApplyDetail").param("applyId"));
		com.solderio.home.attendance.AttendanceJobsTest.settle();
		TextView edit = (TextView) a.findViewById(R.id.tv_edit);
		click(edit);
		assertEquals("完成", edit.getText().toString());
		click(edit);
		Call sent = await("api/Supplement/SubmitApply");
		assertEquals("101ì1003ì", sent.param("classUserList"));
		assertEquals("5", sent.param("applyId"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "申请成功".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertTrue(a.isFinishing());
	}

	/** The month's best pupils, as the home feed's item opens them for its month: the heading and each class's pupils. */
	@Test
	public void bestPupilsOfTheMonth() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		answerRaw("api/questions/TheBestOfMonth", "{\"Status\":200,\"Message\":\"11月最佳小学员\",\"Data\":[{\"ClassName\":\"大一班\","
				+ "\"UserList\":[{\"UserId\":1001,\"UserName\":\"王小明\",\"ImageUrl\":\"\"}]}]}");
		Intent i = new Intent(Session.app(), AttendanceBestStudent.class).putExtra("month", "2026-11");
		AttendanceBestStudent a = open(AttendanceBestStudent.class, i);
		assertEquals("2026-11", await("api/questions/TheBestOfMonth").param("month"));
		final TextView month = (TextView) a.findViewById(R.id.tv_attendance_month);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "11月最佳小学员".equals(month.getText().toString());
			}
		});
		ListView classes = (ListView) a.findViewById(R.id.lv_attendance_best);
		View first = classes.getAdapter().getView(0, null, classes);
		assertTrue(texts(first), texts(first).contains("大一班"));
		android.widget.GridView pupils = (android.widget.GridView) first.findViewById(R.id.gridview_attendance_best);
		assertTrue(texts(pupils.getAdapter().getView(0, null, pupils)).contains("王小明"));
	}
}

