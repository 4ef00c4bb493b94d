package com.solderio.home.tiwen;

import static com.solderio.home.Session.called;
import static com.solderio.home.Session.filled;
import static com.solderio.home.Session.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.adapter.ModuleAdapter;
import com.solderio.home.bean.Menu;

import backend.Call;

import com.google.gson.JsonArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the temperatures part: the teacher's class lists, recording and editing; the parent's own list, adding and editing a day. */
@RunWith(RobolectricTestRunner.class)
public class TiwenJobsTest {

	static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());


	/** Taps the home grid's menu with this id (ModuleAdapter, as MainFragment shows it) and returns the screen it starts. */
	static Intent openMenu(int id, String name) {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		List<Menu> menus = new ArrayList<Menu>();
		Menu m = new Menu(id, name, name);
		m.setUseFlag(1);
		menus.add(m);
		GridView grid = new GridView(host);
		new ModuleAdapter(host, menus).getView(0, null, grid).performClick();
		return shadowOf(host).getNextStartedActivity();
	}

	/** Lays the list out so its rows exist, and returns the row at this adapter position. */
	static RecyclerView recycler(View v) {
		if (v instanceof RecyclerView) {
			return (RecyclerView) v;
		}
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				RecyclerView r = recycler(g.getChildAt(i));
				if (r != null) {
					return r;
				}
			}
		}
		return null;
	}

	/** Taps are not held back by a tap of an earlier test (ButterKnife's debounce is static). */
	@Before
	public void freshTaps() throws Exception {
		Session.clicksOn();
	}

	/** Screens of this test stop hearing events once it ends. */
	@After
	public void dropSubscribers() throws Exception {
		Session.dropSubscribers();
	}

	/** The temperature limits keep the data file's answer: a screen of an earlier case may still ask for them. */
	@After
	public void forgetAnswers() {
		for (String p : new String[] {"TempCheck/GetClassTempList", "TempCheck/GetStuListByClass",
				"TempCheck/GetTempListByClass", "TempCheck/GetStuTempListByDate", "TempCheck/GetStuTempList"}) {
			Session.backend().forget(p);
		}
	}

	static JsonArray dataList(Call c) {
		return c.json.getAsJsonObject().getAsJsonArray("DataList");
	}

	@Test
	public void teacherOpensClassListByDayFromMenu() throws Exception {
		Session.signIn("teacher1");
		Session.backend().answerRaw("TempCheck/GetClassTempList", "{\"ret\":0,\"msg\":\"\",\"IsHoliday\":false,\"ClassTempList\":["
				+ "{\"ClassId\":101,\"ClassName\":\"大一班\",\"TotalCount\":20,\"CheckCount\":18,\"NormalCount\":17,\"AbNormalCount\":1},"
				+ "{\"ClassId\":102,\"ClassName\":\"中二班\",\"TotalCount\":22,\"CheckCount\":22,\"NormalCount\":22,\"AbNormalCount\":0}]}");
		Session.backend().answerRaw("TempCheck/GetTempSetValue", "{\"ret\":0,\"msg\":\"\",\"MaxTemp\":37.3,\"MinTemp\":36.0}");
		Intent start = openMenu(16, "体温监测");
		assertEquals(TeacherTiWenActivity.class.getName(), start.getComponent().getClassName());
		TeacherTiWenActivity a = Robolectric.buildActivity(TeacherTiWenActivity.class, start).setup().get();
		Session.waitFor(filled(a.rv_tiwen_list, 2));
		assertEquals(TODAY, Session.backend().lastCall("TempCheck/GetClassTempList").param("CheckDate"));
		row(a.rv_tiwen_list, 1).performClick();
		Intent show = shadowOf(a).getNextStartedActivity();
		assertEquals(TeacherTiWenShowClassActivity.class.getName(), show.getComponent().getClassName());
		assertEquals("102", show.getStringExtra("classId"));
		assertEquals(TODAY, show.getStringExtra("mDate"));
	}

	@Test
	public void teacherStepsDaysButNotPastToday() throws Exception {
		Session.signIn("teacher1");
		Session.backend().answerRaw("TempCheck/GetClassTempList", "{\"ret\":0,\"msg\":\"\",\"IsHoliday\":false,\"ClassTempList\":[]}");
		TeacherTiWenActivity a = Robolectric.buildActivity(TeacherTiWenActivity.class).setup().get();
		Session.waitFor(called("TempCheck/GetClassTempList"));
		a.next();
		assertEquals("已经是最后一天了", ShadowToast.getTextOfLatestToast());
		Session.backend().clearCalls();
		a.pre();
		Session.waitFor(called("TempCheck/GetClassTempList"));
		assertEquals(a.getForeDay(TODAY), Session.backend().lastCall("TempCheck/GetClassTempList").param("CheckDate"));
	}

	static void answerStudents() {
		Session.backend().answerRaw("TempCheck/GetStuListByClass", "{\"ret\":0,\"msg\":\"\",\"DataList\":["
				+ "{\"UserId\":1001,\"TrueName\":\"王小明\"},{\"UserId\":1002,\"TrueName\":\"王小红\"},"
				+ "{\"UserId\":1003,\"TrueName\":\"李小刚\",\"AttendanceType\":\"事假\"}]}");
	}

	static TeacherTiWenAddClassActivity recordScreen() throws Exception {
		Intent i = new Intent(Session.app(), TeacherTiWenAddClassActivity.class)
				.putExtra("className", "大一班").putExtra("classId", "101").putExtra("mDate", TODAY);
		TeacherTiWenAddClassActivity a = Robolectric.buildActivity(TeacherTiWenAddClassActivity.class, i).setup().get();
		Session.waitFor(filled(a.rv_tiwen_list, 3));
		return a;
	}

	@Test
	public void classTeacherRecordsClassTemperatures() throws Exception {
		Session.signIn("classteacher1");
		answerStudents();
		TeacherTiWenAddClassActivity a = recordScreen();
		View second = row(a.rv_tiwen_list, 1);
		second.findViewById(R.id.ll_normal_false).performClick();
		((EditText) second.findViewById(R.id.et_ti_wen)).setText("39.2");
		Session.backend().clearCalls();
		a.tv_ok.performClick();
		Session.waitFor(called("TempCheck/BatchAddTempCheckData"));
		JsonArray sent = dataList(Session.backend().lastCall("TempCheck/BatchAddTempCheckData"));
		// The student on leave is not sent.
		assertEquals(2, sent.size());
		assertTrue(sent.get(0).getAsString().matches("1001," + TODAY + " \\d\\d:\\d\\d:\\d\\d,0,1"));
		assertTrue(sent.get(1).getAsString().matches("1002," + TODAY + " \\d\\d:\\d\\d:\\d\\d,39.2,0"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "提交成功".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertTrue(a.isFinishing());
	}

	@Test
	public void submitAfterTheClassListFailedToLoadKeepsTheScreen() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answerRaw("TempCheck/GetStuListByClass", "{\"ret\":1,\"msg\":\"err\"}");
		Intent i = new Intent(Session.app(), TeacherTiWenAddClassActivity.class)
				.putExtra("className", "大一班").putExtra("classId", "101").putExtra("mDate", TODAY);
		TeacherTiWenAddClassActivity a = Robolectric.buildActivity(TeacherTiWenAddClassActivity.class, i).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Session.app().getString(R.string.get_data_fail).equals(ShadowToast.getTextOfLatestToast());
			}
		});
		Session.backend().clearCalls();
		a.tv_ok.performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(Session.backend().lastCall("TempCheck/BatchAddTempCheckData"));
		assertFalse(a.isFinishing());
	}

	@Test
	public void abnormalTemperatureInsideNormalRangeIsRefused() throws Exception {
		Session.signIn("classteacher1");
		answerStudents();
		TeacherTiWenAddClassActivity a = recordScreen();
		View first = row(a.rv_tiwen_list, 0);
		first.findViewById(R.id.ll_normal_false).performClick();
		((EditText) first.findViewById(R.id.et_ti_wen)).setText("36.5");
		Session.backend().clearCalls();
		a.tv_ok.performClick();
		// The range is the one the server set (35-38 until it answers).
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches("输入异常体温不能在3\\d\\.\\d-3\\d\\.\\d之间"));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(Session.backend().lastCall("TempCheck/BatchAddTempCheckData"));
		assertFalse(a.isFinishing());
	}

	@Test
	public void classTeacherViewsClassAndEditsOneStudent() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answerRaw("TempCheck/GetTempListByClass", "{\"ret\":0,\"msg\":\"\",\"DataList\":["
				+ "{\"UserId\":1001,\"TrueName\":\"王小明\",\"UserTempList\":[{\"UserId\":1001,\"CheckTime\":\"" + TODAY
				+ "T08:10:00\",\"Temp\":36.6,\"IsNormal\":1}]}]}");
		Intent i = new Intent(Session.app(), TeacherTiWenShowClassActivity.class)
				.putExtra("className", "大一班").putExtra("classId", "101").putExtra("mDate", TODAY);
		final TeacherTiWenShowClassActivity show = Robolectric.buildActivity(TeacherTiWenShowClassActivity.class, i).setup().get();
		Session.waitFor(filled(show.rv_tiwen_list, 1));
		assertEquals(View.VISIBLE, show.tv_tianjia.getVisibility());
		// A long press shows the row's edit entry; tapping it opens the one-student editor.
		View r = row(show.rv_tiwen_list, 0);
		r.performLongClick();
		r = row(show.rv_tiwen_list, 0);
		r.findViewById(R.id.tv_change).performClick();
		Intent edit = shadowOf(show).getNextStartedActivity();
		assertEquals(TeacherTiWenShowClassOneChangeActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("1001", edit.getStringExtra("UserId"));

		Session.backend().answerRaw("TempCheck/GetStuTempListByDate", "{\"ret\":0,\"msg\":\"\",\"DataList\":["
				+ "{\"CheckTime\":\"" + TODAY + "T08:10:00\",\"Temp\":36.6,\"IsNormal\":1,\"IsAllowEdit\":true}]}");
		TeacherTiWenShowClassOneChangeActivity one = Robolectric.buildActivity(TeacherTiWenShowClassOneChangeActivity.class, edit).setup().get();
		Session.waitFor(filled(one.rv_tiwen_list, 2));
		Session.backend().clearCalls();
		final RecyclerView.Adapter before = show.rv_tiwen_list.getAdapter();
		one.tv_ok.performClick();
		Session.waitFor(called("TempCheck/UpdateTempCheckData"));
		Call c = Session.backend().lastCall("TempCheck/UpdateTempCheckData");
		assertEquals("1001", c.param("UserId"));
		assertEquals("1001," + TODAY + " 08:10:00,36.6,1", dataList(c).get(0).getAsString());
		// The class list reloads when the edit is saved.
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return show.rv_tiwen_list.getAdapter() != before;
			}
		});
	}

	@Test
	public void teacherWithoutClassSeesNoAddEntry() throws Exception {
		Session.signIn("teacher1");
		Session.backend().answerRaw("TempCheck/GetTempListByClass", "{\"ret\":0,\"msg\":\"\",\"DataList\":[]}");
		Intent i = new Intent(Session.app(), TeacherTiWenShowClassActivity.class)
				.putExtra("className", "大一班").putExtra("classId", "101").putExtra("mDate", TODAY);
		final TeacherTiWenShowClassActivity show = Robolectric.buildActivity(TeacherTiWenShowClassActivity.class, i).setup().get();
		assertEquals(View.GONE, show.tv_tianjia.getVisibility());
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return show.ll_zan_wu.getVisibility() == View.VISIBLE;
			}
		});
	}

	@Test
	public void parentListsOwnTemperaturesFromMenuAndEditsADay() throws Exception {
		Session.signIn("parent1");
		Session.backend().answerRaw("TempCheck/GetStuTempList", "{\"ret\":0,\"msg\":\"\",\"TotalDataList\":["
				+ "{\"CheckDate\":\"2030.01.02\",\"DataList\":[{\"CheckTime\":\"2030-01-02T08:00:00\",\"Temp\":36.5,\"IsNormal\":1}]},"
				+ "{\"CheckDate\":\"2030.01.01\",\"DataList\":[{\"CheckTime\":\"2030-01-01T08:00:00\",\"Temp\":38.9,\"IsNormal\":0}]}]}");
		Intent start = openMenu(16, "体温监测");
		assertEquals(StuShowTiWenActivity.class.getName(), start.getComponent().getClassName());
		StuShowTiWenActivity list = Robolectric.buildActivity(StuShowTiWenActivity.class, start).setup().get();
		final RecyclerView rv = recycler(list.pullRecyclerview);
		Session.waitFor(filled(rv, 2));
		row(rv, 1).findViewById(R.id.tv_change).performClick();
		Intent edit = shadowOf(list).getNextStartedActivity();
		assertEquals(StuTiWenChangeActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("2030-01-01", edit.getStringExtra("checkDate"));

		Session.backend().answerRaw("TempCheck/GetStuTempListByDate", "{\"ret\":0,\"msg\":\"\",\"DataList\":["
				+ "{\"CheckTime\":\"2030-01-01T08:00:00\",\"Temp\":38.9,\"IsNormal\":0,\"IsAllowEdit\":true}]}");
		StuTiWenChangeActivity change = Robolectric.buildActivity(StuTiWenChangeActivity.class, edit).setup().get();
		Session.waitFor(filled(change.rv_tiwen_list, 2));
		assertEquals("2030-01-01", Session.backend().lastCall("TempCheck/GetStuTempListByDate").param("CheckDate"));
		View r = row(change.rv_tiwen_list, 0);
		((EditText) r.findViewById(R.id.et_ti_wen)).setText("39.1");
		Session.backend().clearCalls();
		change.tv_ok.performClick();
		Session.waitFor(called("TempCheck/UpdateTempCheckData"));
		assertEquals("1001,2030-01-01 08:00:00,39.1,0", dataList(Session.backend().lastCall("TempCheck/UpdateTempCheckData")).get(0).getAsString());
		assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
	}

	@Test
	public void parentStartsAnAbnormalTemperatureWithADecimalPoint() throws Exception {
		Session.signIn("parent1");
		Session.backend().answerRaw("TempCheck/GetStuTempListByDate", "{\"ret\":0,\"msg\":\"\",\"DataList\":["
				+ "{\"CheckTime\":\"2030-01-01T08:00:00\",\"Temp\":38.9,\"IsNormal\":0,\"IsAllowEdit\":true}]}");
		Intent edit = new Intent(Session.app(), StuTiWenChangeActivity.class).putExtra("checkDate", "2030-01-01");
		StuTiWenChangeActivity change = Robolectric.buildActivity(StuTiWenChangeActivity.class, edit).setup().get();
		Session.waitFor(filled(change.rv_tiwen_list, 2));
		EditText field = (EditText) row(change.rv_tiwen_list, 0).findViewById(R.id.et_ti_wen);
		field.setText(".");
		field.setText("38.5");
		Session.backend().clearCalls();
		change.tv_ok.performClick();
		Session.waitFor(called("TempCheck/UpdateTempCheckData"));
		assertEquals("1001,2030-01-01 08:00:00,38.5,0", dataList(Session.backend().lastCall("TempCheck/UpdateTempCheckData")).get(0).getAsString());
	}

	@Test
	public void parentSavesADayAfterLoadingMoreAndSeesEachDayOnce() throws Exception {
		Session.signIn("parent1");
		String page1 = "{\"ret\":0,\"msg\":\"\",\"TotalDataList\":["
				+ "{\"CheckDate\":\"2030.01.02\",\"DataList\":[{\"CheckTime\":\"2030-01-02T08:00:00\",\"Temp\":36.5,\"IsNormal\":1}]}]}";
		Session.backend().answerRaw("TempCheck/GetStuTempList", page1);
		StuShowTiWenActivity list = Robolectric.buildActivity(StuShowTiWenActivity.class).setup().get();
		final RecyclerView rv = recycler(list.pullRecyclerview);
		Session.waitFor(filled(rv, 1));
		Session.backend().answerRaw("TempCheck/GetStuTempList", "{\"ret\":0,\"msg\":\"\",\"TotalDataList\":["
				+ "{\"CheckDate\":\"2030.01.01\",\"DataList\":[{\"CheckTime\":\"2030-01-01T08:00:00\",\"Temp\":38.9,\"IsNormal\":0}]}]}");
		list.pullRecyclerview.loadMore();
		Session.waitFor(filled(rv, 2));
		assertEquals("2", Session.backend().lastCall("TempCheck/GetStuTempList").param("pageIndex"));
		row(rv, 1).findViewById(R.id.tv_change).performClick();
		Intent edit = shadowOf(list).getNextStartedActivity();
		// The edit is saved: the list is read again from its first page.
		Session.backend().answerRaw("TempCheck/GetStuTempList", page1);
		Session.backend().clearCalls();
		final RecyclerView.Adapter before = rv.getAdapter();
		shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
		Session.waitFor(called("TempCheck/GetStuTempList"));
		assertEquals("1", Session.backend().lastCall("TempCheck/GetStuTempList").param("pageIndex"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rv.getAdapter() != before;
			}
		});
		assertEquals(1, rv.getAdapter().getItemCount());
	}

	@Test
	public void parentAddsTodaysTemperature() throws Exception {
		Session.signIn("parent1");
		StuShowTiWenActivity list = Robolectric.buildActivity(StuShowTiWenActivity.class).setup().get();
		list.findViewById(R.id.iv_stu_add).performClick();
		Intent add = shadowOf(list).getNextStartedActivity();
		assertEquals(StuTiWenChangeActivity.class.getName(), add.getComponent().getClassName());
		Session.backend().answerRaw("TempCheck/GetStuTempListByDate", "{\"ret\":0,\"msg\":\"\",\"DataList\":[]}");
		StuTiWenChangeActivity change = Robolectric.buildActivity(StuTiWenChangeActivity.class, add).setup().get();
		Session.waitFor(filled(change.rv_tiwen_list, 1));
		assertEquals(TODAY, Session.backend().lastCall("TempCheck/GetStuTempListByDate").param("CheckDate"));
		// The footer adds a row for now.
		((android.view.ViewGroup) row(change.rv_tiwen_list, 0)).getChildAt(0).performClick();
		View r = row(change.rv_tiwen_list, 0);
		r.findViewById(R.id.ll_normal_false).performClick();
		((EditText) r.findViewById(R.id.et_ti_wen)).setText("38.6");
		Session.backend().clearCalls();
		change.tv_ok.performClick();
		Session.waitFor(called("TempCheck/UpdateTempCheckData"));
		String sent = dataList(Session.backend().lastCall("TempCheck/UpdateTempCheckData")).get(0).getAsString();
		assertTrue(sent, sent.matches("1001," + TODAY + " \\d\\d:\\d\\d:\\d\\d,38.6,0"));
	}

	@Test
	public void failedAnswerShowsTheFailureMessage() throws Exception {
		Session.signIn("parent1");
		Session.backend().answerRaw("TempCheck/GetStuTempList", "{\"ret\":1,\"msg\":\"err\"}");
		StuShowTiWenActivity list = Robolectric.buildActivity(StuShowTiWenActivity.class).setup().get();
		Session.waitFor(called("TempCheck/GetStuTempList"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		assertEquals(Session.app().getString(R.string.get_data_fail), ShadowToast.getTextOfLatestToast());
		assertNotNull(list);
	}
}
