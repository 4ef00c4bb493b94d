package com.solderio.home.activity;

import static com.solderio.home.Session.called;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.view.DateTimePicker2;

import backend.Call;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the leave part: apply, list, view, cancel, edit and audit a leave. */
@RunWith(RobolectricTestRunner.class)
public class LeaveJobsTest {

	// ------------------------------------------------------------------ support (also used by this part's other tests)

	/**
	 * A tap. ButterKnife's click listeners ignore a click until a runnable they post after the previous one has run;
	 * that runnable can be lost when a test ends, so the flag is set back first, as after any pause between taps.
	 */
	static void tap(View v) throws Exception {
		Session.clicksOn();
		v.performClick();
	}

	/** Starts the backend stand-in before the app fixes its server addresses (the first test of the run). */
	@BeforeClass
	public static void standIn() {
		Session.backend();
	}



	static Call waitCall(String path) throws Exception {
		Session.waitFor(called(path));
		return Session.backend().lastCall(path);
	}

	static Callable<Boolean> filled(final Adapter a, final int count) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return a != null && a.getCount() >= count;
			}
		};
	}

	/** True once the list shows at least n rows of data (its pull-to-refresh header and footer not counted). */
	static Callable<Boolean> rows(final ListView lv, final int n) {
		return new Callable<Boolean>() {
			public Boolean call() {
				android.widget.ListAdapter a = lv.getAdapter();
				if (a instanceof android.widget.HeaderViewListAdapter) {
					a = ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter();
				}
				return a != null && a.getCount() >= n;
			}
		};
	}

	static ListView pullList(View root, int id) {
		return ((PullToRefreshListView) root.findViewById(id)).getRefreshableView();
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

	/** Picks a date in the screen's DateTimePicker2 popup (held in the given field) and confirms it. */
	static void pickDate(Object screen, String pickerField, Date date) throws Exception {
		DateTimePicker2 picker = field(screen, pickerField);
		picker.mCurrentDate = date;
		tap(picker.getContentView().findViewById(R.id.sure));
	}

	static Date day(int offset) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DAY_OF_MONTH, offset);
		return c.getTime();
	}

	/** Lays a RecyclerView out and clicks the item at the position (as a tap does). */
	static void tapItem(RecyclerView rv, int position) throws Exception {
		rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 1080, 4000);
		tap(rv.findViewHolderForAdapterPosition(position).itemView);
	}

	/** Binds row i of an adapter view and returns it (what the list shows for item i). */
	static View row(AdapterView<?> list, int i) {
		return list.getAdapter().getView(i, null, (ViewGroup) list);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Delivers what the started screen returns to the screen that started it for a result. */
	static void returnResult(Activity from, Intent request, Intent data) {
		shadowOf(from).receiveResult(request, Activity.RESULT_OK, data);
	}

	// ------------------------------------------------------------------ apply

	static final String LEAVE_TYPES = "[{\"ContentId\":\"69\",\"Value\":\"病假\",\"SubDicList\":[]},"
			+ "{\"ContentId\":\"70\",\"Value\":\"事假\",\"SubDicList\":[]}]";

	@Test
	public void parentAppliesSickLeaveWithSymptoms() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Attendance/AskforleaveType", LEAVE_TYPES);
		Session.backend().answer("api/Attendance/GetAntibioticList", "[]");
		Session.backend().answer("api/Attendance/GetWordDays", "{\"Count\":1}");
		Session.backend().answer("api/Attendance/GetIllnessSymptom", "[{\"IllnessId\":1,\"IllnessTitle\":\"呼吸道\",\"List\":["
				+ "{\"IllnessId\":11,\"IllnessTitle\":\"咳嗽\",\"SimpleIllnessList\":[{\"IllnessId\":21,\"IllnessTitle\":\"感冒\","
				+ "\"ParentIllnessType\":{\"IllnessId\":31,\"IllnessTitle\":\"呼吸道疾病\"}}]}]}]");
		Session.backend().answer("api/Attendance/AddAskForLeave", "{}");

		LeaveStudent leave = Robolectric.buildActivity(LeaveStudent.class).setup().get();
		AdapterView<?> types = (AdapterView<?>) leave.findViewById(R.id.leave_type);
		Session.waitFor(filled(types.getAdapter(), 2));
		((CompoundButton) row(types, 0).findViewById(R.id.rb_radio)).setChecked(true);
		assertEquals(View.VISIBLE, leave.findViewById(R.id.leave_type_two).getVisibility());

		((RadioGroup) leave.findViewById(R.id.rg_days)).check(R.id.rb_one);
		tap(leave.findViewById(R.id.tv_one_date));
		pickDate(leave, "picker", day(30));
		tap(leave.findViewById(R.id.rb_one_all));
		waitCall("api/Attendance/GetWordDays");
		tap(leave.findViewById(R.id.ill_date));
		pickDate(leave, "picker2", day(-1));

		// the symptom picker, as the user reaches it, and what it returns
		tap(leave.findViewById(R.id.iv_sick_selector));
		Intent request = shadowOf(leave).getNextStartedActivityForResult().intent;
		assertEquals(LeaveStudentSelectedIlLnessNew.class.getName(), request.getComponent().getClassName());
		LeaveStudentSelectedIlLnessNew symptoms = Robolectric.buildActivity(LeaveStudentSelectedIlLnessNew.class, request).setup().get();
		waitCall("api/Attendance/GetIllnessSymptom");
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return field(symptoms, "mRvAdapter") != null;
			}
		});
		symptoms.OnClickListener(0, 0);
		tap(symptoms.findViewById(R.id.submit));
		returnResult(leave, request, shadowOf(symptoms).getResultIntent());

		AdapterView<?> names = (AdapterView<?>) leave.findViewById(R.id.gv_illName);
		assertEquals(1, names.getAdapter().getCount());
		((CompoundButton) row(names, 0).findViewById(R.id.cb_check)).setChecked(true);
		((EditText) leave.findViewById(R.id.et_ti_wen)).setText("38.5");
		((EditText) leave.findViewById(R.id.et_other_ill)).setText("发烧咳嗽");
		tap(leave.findViewById(R.id.submit));

		Call c = waitCall("api/Attendance/AddAskForLeave");
		assertEquals("69", c.param("askforleavetype"));
		assertEquals("3", c.param("dateType"));
		assertEquals("1", c.param("days"));
		assertEquals("0", c.param("IsUseAntibiotic"));
		assertEquals("11", c.param("SymptomId"));
		assertEquals("21", c.param("illnessnameid"));
		assertEquals("31", c.param("illnesstypeid"));
		assertEquals("38.5", c.param("Temp"));
		assertEquals("发烧咳嗽", c.param("askforleavereason"));
		Intent next = shadowOf(leave).getNextStartedActivity();
		assertEquals(LeaveStudentList.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void parentLeaveFormChecksDateTypeAndServerRefusal() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Attendance/AskforleaveType", LEAVE_TYPES);
		Session.backend().answer("api/Attendance/GetAntibioticList", "[]");
		Session.backend().answer("api/Attendance/GetWordDays", "{\"Count\":0.5}");
		LeaveStudent leave = Robolectric.buildActivity(LeaveStudent.class).setup().get();
		AdapterView<?> types = (AdapterView<?>) leave.findViewById(R.id.leave_type);
		Session.waitFor(filled(types.getAdapter(), 2));

		((RadioGroup) leave.findViewById(R.id.rg_days)).check(R.id.rb_one);
		tap(leave.findViewById(R.id.submit));
		assertEquals("请选择请假时间", toast());
		tap(leave.findViewById(R.id.rb_one_am));
		assertEquals("请选择请假时间", toast());

		tap(leave.findViewById(R.id.tv_one_date));
		pickDate(leave, "picker", day(30));
		tap(leave.findViewById(R.id.submit));
		assertEquals("请选择详细时间", toast());
		tap(leave.findViewById(R.id.rb_one_am));
		waitCall("api/Attendance/GetWordDays");
		tap(leave.findViewById(R.id.submit));
		assertEquals("请选择请假类型", toast());

		((CompoundButton) row(types, 1).findViewById(R.id.rb_radio)).setChecked(true);
		((EditText) leave.findViewById(R.id.otherLeave)).setText("家里有事");
		Session.backend().answer("api/Attendance/AddAskForLeave", 400, "该时段已请假", null);
		tap(leave.findViewById(R.id.submit));
		Call c = waitCall("api/Attendance/AddAskForLeave");
		assertEquals("70", c.param("askforleavetype"));
		assertEquals("1", c.param("dateType"));
		assertEquals("0.5", c.param("days"));
		assertEquals("家里有事", c.param("askforleavereason"));
		assertNull(c.param("SymptomId"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "该时段已请假".equals(toast());
			}
		});
		assertTrue(!leave.isFinishing());
	}

	@Test
	public void teacherAppliesLeaveWithTypeAndAuditor() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Attendance/AskforleaveType", LEAVE_TYPES);
		Session.backend().answer("api/Attendance/AskforleaveTypeByTypeId", "[]");
		Session.backend().answer("api/Attendance/GetWordDays", "{\"Count\":2}");
		Session.backend().answer("api/Drafts/UploadPic", "[]");
		Session.backend().answer("api/Attendance/AddAskForLeave", "{}");
		LeaveTeacher leave = Robolectric.buildActivity(LeaveTeacher.class).setup().get();

		tap(leave.findViewById(R.id.submit));
		assertEquals("必须填写开始结束时间", toast());

		tap(leave.findViewById(R.id.start_date));
		pickDate(leave, "picker", day(30));
		tap(leave.findViewById(R.id.end_date));
		pickDate(leave, "picker", day(31));
		waitCall("api/Attendance/GetWordDays");
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "2".equals(((TextView) leave.findViewById(R.id.day)).getText().toString());
			}
		});

		// the leave type dialog: tap the second type, confirm
		tap(leave.findViewById(R.id.leave_type_selector_iv));
		Object dialog = field(leave, "builder");
		waitCall("api/Attendance/AskforleaveType");
		final RecyclerView list = field(dialog, "rcyl_eng");
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
			}
		});
		tapItem(list, 1);
		tap(((View) field(dialog, "btn_pos")));
		assertEquals("事假", ((TextView) leave.findViewById(R.id.tv_leave_type_name)).getText().toString());

		((EditText) leave.findViewById(R.id.otherLeave)).setText("外出培训");
		tap(leave.findViewById(R.id.submit));
		assertEquals("请选择审核人", toast());

		tap(leave.findViewById(R.id.audit_user));
		Intent request = shadowOf(leave).getNextStartedActivityForResult().intent;
		assertEquals(AuditLeaderUserRecyclerViewActivity.class.getName(), request.getComponent().getClassName());
		returnResult(leave, request, new Intent().putExtra("userId", "4001").putExtra("userName", "赵园长"));

		tap(leave.findViewById(R.id.submit));
		Call c = waitCall("api/Attendance/AddAskForLeave");
		assertEquals("70", c.param("askforleavetype"));
		assertEquals("外出培训", c.param("askforleavereason"));
		assertEquals("2", c.param("days"));
		assertEquals("4001", c.param("userid"));
		assertEquals("赵园长", c.param("username"));
		assertNotNull(Session.backend().lastCall("api/Drafts/UploadPic"));
	}

	/** A leave type turned off again, after one of its subtypes was picked, leaves nothing to confirm. */
	@Test
	public void teacherTurnsTheLeaveTypeOffAgain() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Attendance/AskforleaveType", LEAVE_TYPES);
		Session.backend().answer("api/Attendance/AskforleaveTypeByTypeId", "[{\"ContentId\":\"71\",\"Value\":\"发烧\"}]");
		LeaveTeacher leave = Robolectric.buildActivity(LeaveTeacher.class).setup().get();
		TextView typeName = (TextView) leave.findViewById(R.id.tv_leave_type_name);
		String before = typeName.getText().toString();

		tap(leave.findViewById(R.id.leave_type_selector_iv));
		Object dialog = field(leave, "builder");
		final RecyclerView types = field(dialog, "rcyl_eng");
		final RecyclerView subtypes = field(dialog, "rcyl_habit");
		Callable<Boolean> oneSubtype = new Callable<Boolean>() {
			public Boolean call() {
				return subtypes.getAdapter() != null && subtypes.getAdapter().getItemCount() == 1;
			}
		};
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return types.getAdapter() != null && types.getAdapter().getItemCount() == 2;
			}
		});
		tapItem(types, 0);
		Session.waitFor(oneSubtype);
		tapItem(subtypes, 0);
		// the same type again: it is turned off, and its subtypes load afresh
		tapItem(types, 0);
		Session.waitFor(oneSubtype);
		tap(((View) field(dialog, "btn_pos")));
		assertEquals("请选择完习惯再点击确定", toast());
		assertEquals(before, typeName.getText().toString());
	}

	// ------------------------------------------------------------------ lists, view, cancel, edit

	static final String ONE_LEAVE = "{\"list\":[{\"AskForLeaveId\":\"71\",\"TrueName\":\"王小明\","
			+ "\"CreateTime\":\"2030-01-01 08:00:00\",\"StartTime\":\"2030-01-02 00:00:00\",\"EndTime\":\"2030-01-02 00:00:00\","
			+ "\"AskforleaveType\":\"事假\",\"Status\":\"0\",\"Days\":\"1\",\"DateType\":\"3\",\"AuditId\":\"4001\",\"IsAuditToOrg\":\"false\"}]}";

	@Test
	public void parentListsAndCancelsOwnLeave() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Attendance/GetAskForLeavePage", ONE_LEAVE);
		Session.backend().answer("api/Attendance/UpdateAskForLeaveStatus", "{}");
		LeaveStudentList list = Robolectric.buildActivity(LeaveStudentList.class).setup().get();
		final ListView lv = pullList(list.findViewById(R.id.fragment), R.id.listView);
		Session.waitFor(rows(lv, 1));
		assertNull(waitCall("api/Attendance/GetAskForLeavePage").param("role"));
		View row = row(lv, 1);
		assertEquals("王小明", ((TextView) row.findViewById(R.id.name)).getText().toString());
		View cancel = row.findViewById(R.id.cancel);
		assertEquals(View.VISIBLE, cancel.getVisibility());
		tap(cancel);
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		Call c = waitCall("api/Attendance/UpdateAskForLeaveStatus");
		assertEquals("71", c.param("AskForLeaveId"));
		assertEquals("0", c.param("Status"));
	}

	@Test
	public void parentsCancelledLeaveStaysListedAsCancelled() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer("api/Attendance/GetAskForLeavePage", ONE_LEAVE);
		Session.backend().answer("api/Attendance/UpdateAskForLeaveStatus", "{}");
		LeaveStudentList list = Robolectric.buildActivity(LeaveStudentList.class).setup().get();
		final ListView lv = pullList(list.findViewById(R.id.fragment), R.id.listView);
		Session.waitFor(rows(lv, 1));
		tap(row(lv, 1).findViewById(R.id.cancel));
		final AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
		// the answer shows 请假申请已取消！ in a new dialog, after the row is updated
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != ask;
			}
		});
		assertTrue(rows(lv, 1).call());
		assertEquals("已取消", ((TextView) row(lv, 1).findViewById(R.id.cancel)).getText().toString());
	}

	/** A page answer cut off on the way (no JSON reaches the list) is reported instead of ending the app. */
	@Test
	public void parentsLeaveListReportsABrokenAnswer() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		Session.backend().answerRaw("api/Attendance/GetAskForLeavePage", "{\"Status\":200,\"Data\":{\"list\":[");
		Robolectric.buildActivity(LeaveStudentList.class).setup();
		waitCall("api/Attendance/GetAskForLeavePage");
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "数据获取失败,请重试！".equals(toast());
			}
		});
	}

	@Test
	public void leaderListsTeacherStudentAndKindergartenLeaves() throws Exception {
		Session.backend().load("{\"users\":[{\"UserId\":5001,\"UserName\":\"orgleader1\",\"Password\":\"123456\",\"RoleId\":11,"
				+ "\"RoleName\":\"机构管理员\",\"TrueName\":\"孙主任\",\"KindergartenId\":1,\"OrgType\":1,\"UserCenterKey\":\"uc-5001\","
				+ "\"IsNeedBind\":false,\"SubKindCount\":1,\"SubOrgCount\":1}]}");
		Session.signIn("orgleader1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Attendance/GetAskForLeavePage", ONE_LEAVE);
		LeaveTeacherList list = Robolectric.buildActivity(LeaveTeacherList.class).setup().get();
		assertEquals(View.VISIBLE, list.findViewById(R.id.kindergarten).getVisibility());
		android.support.v4.view.ViewPager page = (android.support.v4.view.ViewPager) list.findViewById(R.id.page);
		assertEquals(3, page.getAdapter().getCount());
		page.setCurrentItem(1);
		page.setCurrentItem(2);
		final java.util.List<String> roles = new java.util.ArrayList<>();
		// each tab asks the shared leave list with its own role
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				roles.clear();
				for (Call o : Session.backend().calls("api/Attendance/GetAskForLeavePage")) {
					roles.add(o.param("role"));
				}
				return roles.contains("subordinateTea");
			}
		});
		assertTrue(roles.toString(), roles.contains("tea"));
		assertTrue(roles.toString(), roles.contains("subordinateTea"));
	}

	/** The parent's leave list, its first row tapped: the detail screen the list opens. */
	static LeaveStudentContent openFromList() throws Exception {
		LeaveStudentList list = Robolectric.buildActivity(LeaveStudentList.class).setup().get();
		final ListView lv = pullList(list.findViewById(R.id.fragment), R.id.listView);
		Session.waitFor(rows(lv, 1));
		tap(row(lv, 1).findViewById(R.id.leave_content));
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(LeaveStudentContent.class.getName(), open.getComponent().getClassName());
		return Robolectric.buildActivity(LeaveStudentContent.class, open).setup().get();
	}

	@Test
	public void parentViewsLeaveAndCancelsIt() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Attendance/AskforleaveType", LEAVE_TYPES);
		Session.backend().answer("api/Attendance/GetModel", "{\"TrueName\":\"王小明\",\"Status\":0,\"StartTime\":\"2030-01-02 00:00:00\","
				+ "\"EndTime\":\"2030-01-02 00:00:00\",\"Days\":\"1\",\"DateType\":\"3\",\"AskforleaveType\":\"70\","
				+ "\"AskforleaveName\":\"事假\",\"AskforleaveReason\":\"家里有事\",\"SendName\":\"妈妈\"}");
		Session.backend().answer("api/Attendance/UpdateAskForLeaveStatus", "{}");
		Session.backend().answer("api/Attendance/GetAskForLeavePage", ONE_LEAVE);
		LeaveStudentContent view = openFromList();
		assertEquals("71", waitCall("api/Attendance/GetModel").param("id"));
		final TextView cancel = (TextView) view.findViewById(R.id.cancel_leave);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "取消".equals(cancel.getText().toString());
			}
		});
		assertEquals("事假", ((TextView) view.findViewById(R.id.leave_type)).getText().toString());
		tap(cancel);
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("71", waitCall("api/Attendance/UpdateAskForLeaveStatus").param("AskForLeaveId"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "已取消".equals(cancel.getText().toString());
			}
		});

		// the edit entry opens the editor once
		tap(view.findViewById(R.id.tv_change));
		assertEquals(LeaveStudentContentChange.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(view).getNextStartedActivity());
	}

	@Test
	public void parentEditsSickLeave() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Attendance/AskforleaveType", LEAVE_TYPES);
		Session.backend().answer("api/Attendance/GetModel", "{\"TrueName\":\"王小明\",\"Status\":0,\"StartTime\":\"2030-01-02 00:00:00\","
				+ "\"EndTime\":\"2030-01-02 00:00:00\",\"Days\":\"1\",\"DateType\":\"3\",\"AskforleaveType\":\"69\",\"AskforleaveName\":\"病假\","
				+ "\"SickId\":\"501\",\"SymptomId\":\"\",\"IllnessTypeId\":\"31\",\"IllnessNameId\":\"21\",\"IllnessType\":\"呼吸道疾病\","
				+ "\"IllnessName\":\"感冒\",\"Temp\":\"38\",\"SickTime\":\"2029-12-31 08:00:00\"}");
		Session.backend().answer("api/Attendance/UpdateStuAskForLeave", "{}");
		Session.backend().answer("api/Attendance/GetAskForLeavePage", ONE_LEAVE);
		LeaveStudentContent view = openFromList();
		tap(view.findViewById(R.id.tv_change));
		Intent open = shadowOf(view).getNextStartedActivity();
		LeaveStudentContentChange edit = Robolectric.buildActivity(LeaveStudentContentChange.class, open).setup().get();
		final EditText temp = (EditText) edit.findViewById(R.id.et_ti_wen);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "38".equals(temp.getText().toString());
			}
		});
		temp.setText("37.2");
		tap(edit.findViewById(R.id.tv_commit));
		Call c = waitCall("api/Attendance/UpdateStuAskForLeave");
		assertEquals("501", c.param("SickId"));
		assertEquals("21", c.param("IllnessNameId"));
		assertEquals("31", c.param("IllnessTypeId"));
		assertEquals("37.2", c.param("Temp"));
	}

	@Test
	public void parentEditsSickLeaveKeepsItsSymptoms() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Attendance/AskforleaveType", LEAVE_TYPES);
		Session.backend().answer("api/Attendance/GetModel", "{\"TrueName\":\"王小明\",\"Status\":0,\"StartTime\":\"2030-01-02 00:00:00\","
				+ "\"EndTime\":\"2030-01-02 00:00:00\",\"Days\":\"1\",\"DateType\":\"3\",\"AskforleaveType\":\"69\",\"AskforleaveName\":\"病假\","
				+ "\"SickId\":\"501\",\"SymptomId\":\"11\",\"IllnessTypeId\":\"31\",\"IllnessNameId\":\"21\",\"Temp\":\"38\"}");
		Session.backend().answer("api/Attendance/UpdateStuAskForLeave", "{}");
		Session.backend().answer("api/Attendance/GetAskForLeavePage", ONE_LEAVE);
		LeaveStudentContent view = openFromList();
		tap(view.findViewById(R.id.tv_change));
		LeaveStudentContentChange edit = Robolectric.buildActivity(LeaveStudentContentChange.class, shadowOf(view).getNextStartedActivity()).setup().get();
		final EditText temp = (EditText) edit.findViewById(R.id.et_ti_wen);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "38".equals(temp.getText().toString());
			}
		});
		// committed without opening the symptom picker: the record's symptom goes back unchanged
		tap(edit.findViewById(R.id.tv_commit));
		assertEquals("11", waitCall("api/Attendance/UpdateStuAskForLeave").param("SymptomId"));
	}

	// ------------------------------------------------------------------ audit

	static LeaderAudit openAudit(String status) throws Exception {
		Session.signIn("leader1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Attendance/GetModel", "{\"TrueName\":\"陈老师\",\"Status\":\"" + status + "\",\"AuditId\":\"4001\","
				+ "\"StartTime\":\"2030-01-02 00:00:00\",\"EndTime\":\"2030-01-03 00:00:00\",\"Days\":2,\"AskforleaveType\":\"70\","
				+ "\"AskforleaveName\":\"事假\",\"AskforleaveReason\":\"外出培训\",\"AuditName\":\"赵园长\"}");
		Session.backend().answer("Api/Attendance/GetAskForleaveCheckPersons", "[]");
		Session.backend().answer("Api/Attendance/SetAskForleaveCheckPersons", "{}");
		Session.backend().answer("api/Attendance/AuditAskForLeave", "{}");
		Intent i = new Intent(Session.app(), LeaderAudit.class).putExtra(LeaderAudit.ID, "71");
		final LeaderAudit audit = Robolectric.buildActivity(LeaderAudit.class, i).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "陈老师".equals(((TextView) audit.findViewById(R.id.name)).getText().toString());
			}
		});
		waitCall("Api/Attendance/GetAskForleaveCheckPersons");
		return audit;
	}

	@Test
	public void leaderPassesLeave() throws Exception {
		LeaderAudit audit = openAudit("0");
		assertEquals(View.VISIBLE, audit.findViewById(R.id.ll_status_one).getVisibility());
		tap(audit.findViewById(R.id.on_pass));
		tap(audit.findViewById(R.id.send));
		assertEquals("请选择是否继续送审", toast());
		((RadioGroup) audit.findViewById(R.id.nextaudit)).check(R.id.no);
		tap(audit.findViewById(R.id.send));
		Call c = waitCall("api/Attendance/AuditAskForLeave");
		assertEquals("71", c.param("askForLeaveId"));
		assertEquals("2", c.param("status"));
		assertEquals("0", c.param("nextaudit"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return audit.isFinishing();
			}
		});
	}

	@Test
	public void leaderRejectsLeave() throws Exception {
		LeaderAudit audit = openAudit("1");
		tap(audit.findViewById(R.id.off_pass));
		tap(audit.findViewById(R.id.send));
		Call c = waitCall("api/Attendance/AuditAskForLeave");
		assertEquals("3", c.param("status"));
		assertEquals("0", c.param("nextaudit"));
		assertNotNull(waitCall("Api/Attendance/SetAskForleaveCheckPersons"));
	}

	@Test
	public void leaderForwardsLeaveToNextAuditor() throws Exception {
		LeaderAudit audit = openAudit("0");
		tap(audit.findViewById(R.id.on_pass));
		((RadioGroup) audit.findViewById(R.id.nextaudit)).check(R.id.yes);
		tap(audit.findViewById(R.id.audit_user));
		Intent request = shadowOf(audit).getNextStartedActivityForResult().intent;
		assertEquals(AuditLeaderUserRecyclerViewActivity.class.getName(), request.getComponent().getClassName());
		returnResult(audit, request, new Intent().putExtra("userId", "4002").putExtra("userName", "钱副园长"));
		tap(audit.findViewById(R.id.send));
		Call c = waitCall("api/Attendance/AuditAskForLeave");
		assertEquals("0", c.param("status"));
		assertEquals("1", c.param("nextaudit"));
		assertEquals("4002ì钱副园长", c.param("selectresultpro"));
	}

	@Test
	public void leaderOpensSendingUpAPassedLeaveFromTheList() throws Exception {
		Session.signIn("leader1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Attendance/GetAskForLeavePage", ONE_LEAVE.replace("\"Status\":\"0\"", "\"Status\":\"2\""));
		Session.backend().answer("api/Attendance/GetModel", "{\"TrueName\":\"陈老师\",\"Status\":\"2\",\"AuditId\":\"4001\","
				+ "\"StartTime\":\"2030-01-02 00:00:00\",\"EndTime\":\"2030-01-03 00:00:00\",\"Days\":2,\"AskforleaveType\":\"70\","
				+ "\"AskforleaveName\":\"事假\",\"AskforleaveReason\":\"外出培训\",\"AuditName\":\"赵园长\",\"Pics\":[]}");
		LeaveTeacherList list = Robolectric.buildActivity(LeaveTeacherList.class).setup().get();
		android.support.v4.view.ViewPager page = (android.support.v4.view.ViewPager) list.findViewById(R.id.page);
		View teachers = ((android.support.v4.app.FragmentPagerAdapter) page.getAdapter()).getItem(0).getView();
		ListView lv = pullList(teachers, R.id.listView);
		Session.waitFor(rows(lv, 1));
		tap(row(lv, 1).findViewById(R.id.leave_up));
		Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
		final LeaderAuditUp up = Robolectric.buildActivity(LeaderAuditUp.class, open).setup().get();
		assertEquals("71", waitCall("api/Attendance/GetModel").param("id"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "陈老师".equals(((TextView) up.findViewById(R.id.name)).getText().toString());
			}
		});
		assertEquals("事假", ((TextView) up.findViewById(R.id.leave_type)).getText().toString());
		assertEquals("外出培训", ((TextView) up.findViewById(R.id.leavecause)).getText().toString());
	}

	@Test
	public void teachersLeaveWithoutPicturesOpens() throws Exception {
		LeaveTeacherContent.start(openAudit("0"), null, "0", "71", 0);
		final LeaveTeacherContent view = Robolectric.buildActivity(LeaveTeacherContent.class).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "外出培训".equals(view.leavecause.getText().toString());
			}
		});
		assertEquals(View.GONE, view.rl_gridView_pic.getVisibility());
	}

	@Test
	public void auditorOfPassedLeaveSetsViewers() throws Exception {
		LeaderAudit audit = openAudit("2");
		tap(audit.findViewById(R.id.audit_user));
		Intent request = shadowOf(audit).getNextStartedActivityForResult().intent;
		assertEquals(ReceiverAddNewActivityNewOnleKindergarten.class.getName(), request.getComponent().getClassName());
		assertEquals(2, request.getIntExtra("isDocumentView", 0));
		// the viewers: the whole frequent-contacts group of the kindergarten
		Session.backend().answer("Api/Message/AppendUsersForMessage", ReceiversJobsTest.OWN_KINDERGARTEN);
		ReceiverAddNewActivityNewOnleKindergarten picker = Robolectric.buildActivity(ReceiverAddNewActivityNewOnleKindergarten.class,
				request).setup().get();
		assertEquals("2", waitCall("Api/Message/AppendUsersForMessage").param("isDocumentView"));
		final RecyclerView list = (RecyclerView) picker.findViewById(R.id.approval_people_pull);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
			}
		});
		com.chad.library.adapter.base.BaseQuickAdapter adapter = (com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter();
		picker.onItemChildClick(adapter, ReceiversJobsTest.tapView(picker, R.id.is_select_all_iv), ReceiversJobsTest.firstOfType(adapter, 4));
		tap(picker.findViewById(R.id.tv_complete));
		returnResult(audit, request, shadowOf(picker).getResultIntent());
		tap(audit.findViewById(R.id.send));
		Call c = waitCall("Api/Attendance/SetAskForleaveCheckPersons");
		assertTrue(c.params("consultpeoples").toString(), c.params("consultpeoples").contains("2001|张老师")
				&& c.params("consultpeoples").contains("4001|赵园长"));
		assertNull(Session.backend().lastCall("api/Attendance/AuditAskForLeave"));
	}
}
