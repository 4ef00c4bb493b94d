package com.solderio.home.activity;

import static com.solderio.home.Session.called;
import static com.solderio.home.activity.LeaveJobsTest.tap;
import static com.solderio.home.activity.LeaveJobsTest.field;
import static com.solderio.home.activity.LeaveJobsTest.returnResult;
import static com.solderio.home.activity.LeaveJobsTest.toast;
import static com.solderio.home.activity.LeaveJobsTest.waitCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.contactgroup.ContactGroupKindergarten;
import com.solderio.home.contactgroup.ContactkindergartenActivity;
import com.solderio.home.fragment.receiverjigou.ReceiverXiaShuYouErYuanFragment;

import backend.Call;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the receivers part: picking message receivers in one's own kindergarten, across organisations, and auditors. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversJobsTest {

	@BeforeClass
	public static void standIn() {
		Session.backend();
	}

	static final String OWN_KINDERGARTEN = "{\"shownames\":{\"appendUserList\":\"常用联系人\",\"approver\":\"\",\"classlist\":\"\","
			+ "\"classuserlist\":\"\",\"postlist\":\"\",\"users\":\"\",\"virtuallist\":\"\",\"yearlist\":\"\"},"
			+ "\"appendUserList\":[{\"Id\":2001,\"Name\":\"张老师\",\"AvatarImg\":\"\",\"PersonCount\":1,\"GroupName\":\"persons\"},"
			+ "{\"Id\":4001,\"Name\":\"赵园长\",\"AvatarImg\":\"\",\"PersonCount\":1,\"GroupName\":\"persons\"}],"
			+ "\"approver\":{\"groupName\":\"\",\"groupList\":[]},\"classlist\":[],\"classuserlist\":[],\"postlist\":[],\"users\":[],"
			+ "\"virtuallist\":[],\"yearlist\":[]}";

	static void addOrgUsers() {
		Session.backend().load("{\"users\":[{\"UserId\":5001,\"UserName\":\"orgleader1\",\"Password\":\"123456\",\"RoleId\":11,"
				+ "\"RoleName\":\"机构管理员\",\"TrueName\":\"孙主任\",\"KindergartenId\":1,\"OrgType\":1,\"UserCenterKey\":\"uc-5001\","
				+ "\"IsNeedBind\":false,\"SubKindCount\":1,\"SubOrgCount\":1},"
				+ "{\"UserId\":5002,\"UserName\":\"branchteacher1\",\"Password\":\"123456\",\"RoleId\":8,\"RoleName\":\"老师\","
				+ "\"TrueName\":\"周老师\",\"KindergartenId\":1,\"OrgType\":2,\"ClassId\":101,\"UserCenterKey\":\"uc-5002\","
				+ "\"IsNeedBind\":false,\"SubKindCount\":0,\"SubOrgCount\":0}]}");
	}

	/** The picker SendMessageActivity opens from its add-receiver button, for the signed-in user. */
	static Intent openPicker(SendMessageActivity send) throws Exception {
		tap(send.findViewById(R.id.add_contact));
		return shadowOf(send).getNextStartedActivityForResult().intent;
	}

	static int firstOfType(BaseQuickAdapter<?, ?> adapter, int type) {
		for (int i = 0; i < adapter.getItemCount(); i++) {
			Object o = adapter.getItem(i);
			if (o instanceof MultiItemEntity && ((MultiItemEntity) o).getItemType() == type) {
				return i;
			}
		}
		throw new AssertionError("no row of type " + type);
	}

	static View tapView(Activity a, int id) {
		ImageView v = new ImageView(a);
		v.setId(id);
		return v;
	}

	@Test
	public void teacherPicksFrequentContactsAsMessageReceivers() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		Session.backend().answer("Api/Message/AppendUsersForMessage", OWN_KINDERGARTEN);
		Session.backend().answer("Api/Message/GetMessageChoosePeopleTitle", "{\"Teacher\":\"教职工\",\"Student\":\"学生\"}");
		Session.backend().answer("api/Message/AddMessage", "{}");
		SendMessageActivity send = Robolectric.buildActivity(SendMessageActivity.class).setup().get();
		Intent request = openPicker(send);
		assertEquals(ReceiverAddNewActivityNew.class.getName(), request.getComponent().getClassName());

		final ReceiverAddNewActivityNew picker = Robolectric.buildActivity(ReceiverAddNewActivityNew.class, request).setup().get();
		assertEquals("2", waitCall("Api/Message/AppendUsersForMessage").param("notea"));
		final RecyclerView list = (RecyclerView) picker.findViewById(R.id.approval_people_pull);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
			}
		});
		BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
		// tick the whole frequent-contacts group
		picker.onItemChildClick(adapter, tapView(picker, R.id.is_select_all_iv), firstOfType(adapter, 4));
		tap(picker.findViewById(R.id.tv_complete));
		Intent picked = shadowOf(picker).getResultIntent();
		assertNotNull(picked);
		ArrayList<Integer> people = picked.getIntegerArrayListExtra("studentId");
		assertTrue(String.valueOf(picked.getExtras()), people != null && people.contains(2001) && people.contains(4001));
		returnResult(send, request, picked);

		((EditText) send.findViewById(R.id.et_title)).setText("教研会");
		((EditText) send.findViewById(R.id.et_content)).setText("周三教研会");
		tap(send.findViewById(R.id.tv_complete));
		Call c = waitCall("api/Message/AddMessage");
		assertTrue(c.params("userid").toString(), c.params("userid").contains("2001") && c.params("userid").contains("4001"));
	}

	@Test
	public void parentTicksTheClassesSectionWhenAnEarlierClassHasNoPupils() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		Session.backend().answer("Api/Message/AppendUsersForMessage", "{\"dic\":{\"classuserlist\":\"班级\"},\"classuserlist\":["
				+ "{\"Id\":101,\"Name\":\"大一班\",\"UserList\":[]},"
				+ "{\"Id\":102,\"Name\":\"中二班\",\"UserList\":[{\"Id\":1002,\"Name\":\"王小红\",\"AvatarImg\":\"\"}]}]}");
		Session.backend().answer("Api/Message/GetMessageChoosePeopleTitle", "{\"Teacher\":\"教职工\",\"Student\":\"学生\"}");
		SendMessageActivity send = Robolectric.buildActivity(SendMessageActivity.class).setup().get();
		Intent request = openPicker(send);
		final ReceiverAddNewActivityNew picker = Robolectric.buildActivity(ReceiverAddNewActivityNew.class, request).setup().get();
		final RecyclerView list = (RecyclerView) picker.findViewById(R.id.approval_people_pull);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
			}
		});
		BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
		// the empty class has no row, so the class row after it must not be taken for it
		picker.onItemChildClick(adapter, tapView(picker, R.id.is_select_all_iv), firstOfType(adapter, 0));
		tap(picker.findViewById(R.id.tv_complete));
		Intent picked = shadowOf(picker).getResultIntent();
		assertEquals("[1002]", String.valueOf(picked.getIntegerArrayListExtra("mStudentIdNumList")));
	}

	@Test
	public void organisationLeaderPicksFromOwnOrganisationSubOrganisationsAndSubKindergartens() throws Exception {
		addOrgUsers();
		Session.signIn("orgleader1");
		Session.backend().clearCalls();
		Session.backend().answer("Api/Message/AppendUsersForMessage", OWN_KINDERGARTEN);
		Session.backend().answer("Api/Message/AppendSubOrgForMessage", "[]");
		Session.backend().answer("Api/Message/AppendSubKindUsersForMessage", "{\"shownames\":{\"kindUserList\":\"下属园\","
				+ "\"appendUserList\":\"常用联系人\"},\"kindUserList\":[],\"appendUserList\":[]}");
		SendMessageActivity send = Robolectric.buildActivity(SendMessageActivity.class).setup().get();
		Intent request = openPicker(send);
		assertEquals(ReceiverJiGouActivity.class.getName(), request.getComponent().getClassName());

		ReceiverJiGouActivity picker = Robolectric.buildActivity(ReceiverJiGouActivity.class, request).setup().get();
		waitCall("Api/Message/AppendUsersForMessage");
		assertEquals(View.VISIBLE, picker.findViewById(R.id.rbTwo).getVisibility());
		assertEquals(View.VISIBLE, picker.findViewById(R.id.rbThree).getVisibility());
		picker.findViewById(R.id.rbTwo).performClick();
		Session.waitFor(called("Api/Message/AppendSubOrgForMessage"));
		picker.findViewById(R.id.rbThree).performClick();
		Session.waitFor(called("Api/Message/AppendSubKindUsersForMessage"));

		tap(picker.findViewById(R.id.tv_complete));
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		returnResult(send, request, shadowOf(picker).getResultIntent());
		assertTrue(picker.isFinishing());
	}

	@Test
	public void organisationLeaderPicksAnOtherUserOfTheSubKindergartens() throws Exception {
		addOrgUsers();
		Session.signIn("orgleader1");
		Session.backend().clearCalls();
		Session.backend().answer("Api/Message/AppendUsersForMessage", OWN_KINDERGARTEN);
		Session.backend().answer("Api/Message/AppendSubKindUsersForMessage", "{\"shownames\":{\"kindUserList\":\"下属园\","
				+ "\"appendUserList\":\"其他用户\"},\"kindUserList\":[],\"appendUserList\":[{\"Id\":3001,\"Name\":\"钱老师\",\"KindergartenId\":7}]}");
		SendMessageActivity send = Robolectric.buildActivity(SendMessageActivity.class).setup().get();
		Intent request = openPicker(send);
		ReceiverJiGouActivity picker = Robolectric.buildActivity(ReceiverJiGouActivity.class, request).setup().get();
		picker.findViewById(R.id.rbThree).performClick();
		Session.waitFor(called("Api/Message/AppendSubKindUsersForMessage"));
		final ReceiverXiaShuYouErYuanFragment kinds = (ReceiverXiaShuYouErYuanFragment) picker.getFragmentManager()
				.findFragmentByTag(ReceiverXiaShuYouErYuanFragment.class.getSimpleName());
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "其他用户".equals(kinds.audit_right_tv.getText().toString());
			}
		});
		tap(kinds.audit_right_tv);
		BaseQuickAdapter adapter = (BaseQuickAdapter) kinds.approval_people_pull.getAdapter();
		adapter.getOnItemChildClickListener().onItemChildClick(adapter, tapView(picker, R.id.is_select_all_iv), 0);
		tap(picker.findViewById(R.id.tv_complete));
		Intent picked = shadowOf(picker).getResultIntent();
		assertEquals("[7|3001]", String.valueOf(picked.getStringArrayListExtra("KindUserIds")));
		returnResult(send, request, picked);
		assertEquals("已选1人", send.mReceiverView.getText().toString());
	}

	@Test
	public void teacherOfBranchKindergartenGetsTheUpperOrganisationPicker() throws Exception {
		addOrgUsers();
		Session.signIn("branchteacher1");
		Session.backend().clearCalls();
		Session.backend().answer("Api/Message/AppendUsersForMessage", OWN_KINDERGARTEN);
		Session.backend().answer("Api/Message/AppendSubOrgOrKindPerson", "[]");
		SendMessageActivity send = Robolectric.buildActivity(SendMessageActivity.class).setup().get();
		Intent request = openPicker(send);
		assertEquals(ReceiverFirstMechanismActivity.class.getName(), request.getComponent().getClassName());

		ReceiverFirstMechanismActivity picker = Robolectric.buildActivity(ReceiverFirstMechanismActivity.class, request).setup().get();
		waitCall("Api/Message/AppendUsersForMessage");
		tap(picker.findViewById(R.id.audit_upper_genus_tv));
		Session.waitFor(called("Api/Message/AppendSubOrgOrKindPerson"));
		tap(picker.findViewById(R.id.tv_complete));
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
	}

	@Test
	public void teacherPicksLeaveAuditor() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		Session.backend().answer("api/Attendance/LoadApprover", "[{\"groupName\":\"园领导\",\"groupList\":[{\"Name\":\"园长\","
				+ "\"TeaUser\":[{\"UserId\":4001,\"Name\":\"赵园长\",\"AvatarImg\":\"\"}]}]}]");
		Intent start = new Intent(Session.app(), AuditLeaderUserRecyclerViewActivity.class);
		final AuditLeaderUserRecyclerViewActivity picker = Robolectric.buildActivity(AuditLeaderUserRecyclerViewActivity.class, start)
				.setup().get();
		tap(picker.findViewById(R.id.tv_ok));
		assertEquals("您还没选择审核人，请选择", toast());
		waitCall("api/Attendance/LoadApprover");
		final RecyclerView list = (RecyclerView) picker.findViewById(R.id.approval_people_pull);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
			}
		});
		BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
		picker.onItemChildClick(adapter, tapView(picker, R.id.is_select_iv), firstOfType(adapter, 2));
		tap(picker.findViewById(R.id.tv_ok));
		Intent chosen = shadowOf(picker).getResultIntent();
		assertEquals("4001", chosen.getStringExtra("userId"));
		assertEquals("赵园长", chosen.getStringExtra("userName"));
	}

	@Test
	public void twoTickedApproversComeBackApart() throws Exception {
		Session.signIn("leader1");
		Session.backend().answer("api/Attendance/LoadApprover", "[{\"groupName\":\"园领导\",\"groupList\":[{\"Name\":\"园长\",\"TeaUser\":["
				+ "{\"UserId\":4001,\"Name\":\"赵园长\",\"AvatarImg\":\"\"},{\"UserId\":4002,\"Name\":\"钱园长\",\"AvatarImg\":\"\"}]}]}]");
		AuditLeaderUserCheckActivity picker = Robolectric.buildActivity(AuditLeaderUserCheckActivity.class).setup().get();
		Session.waitFor(Session.filled(picker.approval_people_pull, 4));
		BaseQuickAdapter adapter = (BaseQuickAdapter) picker.approval_people_pull.getAdapter();
		int first = firstOfType(adapter, 2);
		picker.onItemChildClick(adapter, tapView(picker, R.id.is_select_iv), first);
		picker.onItemChildClick(adapter, tapView(picker, R.id.is_select_iv), first + 1);
		tap(picker.findViewById(R.id.tv_ok));
		assertEquals("4001,4002", shadowOf(picker).getResultIntent().getStringExtra("userId"));
	}

	@Test
	public void classTeacherPicksReceiversOfATreasurePost() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().clearCalls();
		Session.backend().answer("Api/Message/AppendUsersForMessage", "{\"classuserlist\":[{\"Id\":101,\"Name\":\"大一班\",\"UserList\":["
				+ "{\"Id\":1001,\"Name\":\"王小明\",\"AvatarImg\":\"\"}]}]}");
		// as the treasure publish screen opens it, with its current (empty) selection
		Intent picked = completeTreasurePick(new ArrayList<Integer>());
		assertEquals("1", Session.backend().lastCall("Api/Message/AppendUsersForMessage").param("notea"));
		assertEquals("[101ì1001ì王小明]", String.valueOf(picked.getStringArrayListExtra("strList")));
		assertEquals("[1001]", String.valueOf(picked.getIntegerArrayListExtra("userId")));
	}

	@Test
	public void theTreasureReceiversReopenWithTheEarlierPick() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().clearCalls();
		Session.backend().answer("Api/Message/AppendUsersForMessage", "{\"classuserlist\":[{\"Id\":101,\"Name\":\"大一班\",\"UserList\":["
				+ "{\"Id\":1001,\"Name\":\"王小明\",\"AvatarImg\":\"\"},{\"Id\":1002,\"Name\":\"李小红\",\"AvatarImg\":\"\"}]}]}");
		// as the treasure publish screen opens it again, with 1002 picked before
		Intent picked = completeTreasurePick(new ArrayList<>(java.util.Arrays.asList(1002)));
		assertEquals("[1002]", String.valueOf(picked.getIntegerArrayListExtra("userId")));
		assertEquals("[101ì1002ì李小红]", String.valueOf(picked.getStringArrayListExtra("strList")));
	}

	@Test
	public void aLeaderWhoLeftTheWholeSchoolOffSeesItUnticked() throws Exception {
		Session.signIn("leader1");
		Session.backend().clearCalls();
		Session.backend().answer("Api/Message/AppendUsersForMessage", "{\"classuserlist\":[{\"Id\":101,\"Name\":\"大一班\",\"UserList\":["
				+ "{\"Id\":1001,\"Name\":\"王小明\",\"AvatarImg\":\"\"}]}]}");
		// as the activity publish screen opens it again after a pick without the whole school
		Intent start = new Intent(Session.app(), BabyTreasureChooseReceiveActivity.class)
				.putIntegerArrayListExtra("userId", new ArrayList<Integer>()).putExtra("isCheckAll", false);
		final BabyTreasureChooseReceiveActivity picker = Robolectric.buildActivity(BabyTreasureChooseReceiveActivity.class, start)
				.setup().get();
		assertFalse(picker.cb_all.isChecked());
		waitCall("Api/Message/AppendUsersForMessage");
		Session.waitFor(Session.filled(picker.rv_list, 1));
		assertFalse(picker.cb_all.isChecked());
		tap(picker.findViewById(R.id.tv_complete));
		assertFalse(shadowOf(picker).getResultIntent().getBooleanExtra("isCheckAll", true));
	}

	/** Opens the treasure receiver picker with the earlier pick, waits for the classes and taps complete; gives its result. */
	static Intent completeTreasurePick(ArrayList<Integer> earlier) throws Exception {
		Intent start = new Intent(Session.app(), BabyTreasureChooseReceiveActivity.class)
				.putIntegerArrayListExtra("userId", earlier).putExtra("isCheckAll", false);
		final BabyTreasureChooseReceiveActivity picker = Robolectric.buildActivity(BabyTreasureChooseReceiveActivity.class, start)
				.setup().get();
		waitCall("Api/Message/AppendUsersForMessage");
		final RecyclerView list = (RecyclerView) picker.findViewById(R.id.rv_list);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
			}
		});
		tap(picker.findViewById(R.id.tv_complete));
		return shadowOf(picker).getResultIntent();
	}

	@Test
	public void teacherPicksColleaguesToShareANurseryRecordWith() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		Session.backend().answer("Common/Staffs", "{\"Groups\":[{\"GroupName\":\"教职工\",\"Type\":1,\"SubGroups\":[{\"GroupId\":11,"
				+ "\"GroupName\":\"大一班\",\"UserList\":[{\"Id\":2001,\"Name\":\"张老师\"},{\"Id\":2002,\"Name\":\"李老师\"}]}]}]}");
		Session.backend().answer("Growth/UpdateViewer", "{}");
		// as the nursery record detail's share entry opens it
		Intent start = new Intent(Session.app(), ContactkindergartenActivity.class)
				.putExtra("mGroupsBeanSelectorList", new ContactGroupKindergarten.DataBean()).putExtra("personType", 1)
				.putExtra("personTypeCan", 1).putExtra("BabyAtNurseryId", 55);
		final ContactkindergartenActivity picker = Robolectric.buildActivity(ContactkindergartenActivity.class, start).setup().get();
		assertEquals("true", waitCall("Common/Staffs").param("IsDocumentUse"));
		final RecyclerView list = (RecyclerView) picker.findViewById(R.id.people_pull);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
			}
		});
		// the group row is drawn once the list is laid out
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		assertEquals("教职工", ((TextView) list.getChildAt(0).findViewById(R.id.title_group_tv)).getText().toString());
		BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
		picker.onItemChildClick(adapter, tapView(picker, R.id.is_select_all_iv), 0);
		tap(picker.findViewById(R.id.tv_complete));
		Call c = waitCall("Growth/UpdateViewer");
		assertEquals(55, c.json.getAsJsonObject().get("TopicId").getAsInt());
		String viewers = c.json.getAsJsonObject().get("SharedViewerInfo").getAsString();
		assertTrue(viewers, viewers.contains("2001") && viewers.contains("2002"));
	}

	@Test
	public void oneColleagueOfAGroupStaysPickedWhenThePickerOpensAgain() throws Exception {
		Session.signIn("teacher1");
		Session.backend().answer("Common/Staffs", "{\"Groups\":[{\"GroupName\":\"教职工\",\"Type\":1,\"SubGroups\":[{\"GroupId\":11,"
				+ "\"GroupName\":\"大一班\",\"UserList\":[{\"Id\":2001,\"Name\":\"张老师\"},{\"Id\":2002,\"Name\":\"李老师\"}]}]}]}");
		Intent start = new Intent(Session.app(), ContactkindergartenActivity.class)
				.putExtra("mGroupsBeanSelectorList", new ContactGroupKindergarten.DataBean()).putExtra("personType", 1).putExtra("personTypeCan", 1);
		ContactkindergartenActivity picker = Robolectric.buildActivity(ContactkindergartenActivity.class, start).setup().get();
		Session.waitFor(Session.filled(picker.people_pull, 1));
		BaseQuickAdapter adapter = (BaseQuickAdapter) picker.people_pull.getAdapter();
		adapter.expand(0);
		adapter.expand(1);
		picker.onItemChildClick(adapter, tapView(picker, R.id.is_select_iv), 2);
		tap(picker.findViewById(R.id.tv_complete));
		Intent picked = shadowOf(picker).getResultIntent();

		// opened again with what it returned, as the share entry does
		Intent again = new Intent(Session.app(), ContactkindergartenActivity.class).putExtras(picked.getExtras()).putExtra("personTypeCan", 1);
		ContactkindergartenActivity reopened = Robolectric.buildActivity(ContactkindergartenActivity.class, again).setup().get();
		Session.waitFor(Session.filled(reopened.people_pull, 1));
		com.solderio.home.contactgroup.ContactGroupItem0 group = (com.solderio.home.contactgroup.ContactGroupItem0)
				((BaseQuickAdapter) reopened.people_pull.getAdapter()).getItem(0);
		assertTrue(group.mBean.subGroups.get(0).userList.get(0).isSelected);
		assertFalse(group.mBean.subGroups.get(0).userList.get(1).isSelected);
	}

	@Test
	public void parentSideCompletesAfterTheStudentListFailed() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answer("Common/Students", 500, "服务器忙", null);
		try {
			Intent start = new Intent(Session.app(), ContactkindergartenActivity.class).putExtra("personType", 2)
					.putExtra("personTypeCan", 2).putExtra("classId", 101);
			ContactkindergartenActivity picker = Robolectric.buildActivity(ContactkindergartenActivity.class, start).setup().get();
			Session.waitFor(() -> "服务器忙".equals(toast()));
			tap(picker.findViewById(R.id.tv_complete));
			assertTrue(picker.isFinishing());
			assertEquals(2, shadowOf(picker).getResultIntent().getIntExtra("personType", 0));
		} finally {
			Session.backend().forget("Common/Students");
		}
	}

	@Test
	public void teacherPicksReceiversOfANurseryRecord() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().clearCalls();
		Session.backend().answer("api/GrowthRecord/AppendBabyKgUserList", "[{\"UserId\":1001,\"TrueName\":\"王小明\"},"
				+ "{\"UserId\":1002,\"TrueName\":\"李小红\"}]");
		// as the nursery record editor opens it for the record's class, with its current selection
		Intent start = new Intent(Session.app(), BabyAtNurseryChooseReceiverActivity.class).putExtra("id", 66).putExtra("classId", 101)
				.putIntegerArrayListExtra("userId", new ArrayList<Integer>());
		final BabyAtNurseryChooseReceiverActivity picker = Robolectric.buildActivity(BabyAtNurseryChooseReceiverActivity.class, start)
				.setup().get();
		assertEquals("66", waitCall("api/GrowthRecord/AppendBabyKgUserList").param("id"));
		final android.widget.ListView list = (android.widget.ListView) picker.findViewById(R.id.listView_chooseReceiver);
		Session.waitFor(LeaveJobsTest.rows(list, 2));
		((android.widget.CheckBox) picker.findViewById(R.id.tv_checkall)).setChecked(true);
		tap(picker.findViewById(R.id.tv_complete));
		Intent picked = shadowOf(picker).getResultIntent();
		assertEquals("[1001, 1002]", String.valueOf(picked.getIntegerArrayListExtra("classId")));
		assertEquals("[101ì1001ì王小明, 101ì1002ì李小红]", String.valueOf(picked.getStringArrayListExtra("strList")));
	}

	@Test
	public void teacherPicksReceiversOfAnArtworkFromTheChosenClass() throws Exception {
		Session.signIn("classteacher1");
		com.solderio.home.bean.Classz classz = new com.solderio.home.bean.Classz();
		classz.setClassId(101);
		ArrayList<com.solderio.home.bean.User> users = new ArrayList<>();
		for (int id : new int[] {1001, 1002}) {
			com.solderio.home.bean.User u = new com.solderio.home.bean.User();
			u.setUserId(id);
			u.setTrueName(id == 1001 ? "王小明" : "李小红");
			users.add(u);
		}
		classz.setUserList(users);
		// as the artwork publish screen opens it, with 1002 picked before
		Intent start = new Intent(Session.app(), BabyTreasureChooseReceiverActivityNew.class).putExtra("classId", 101)
				.putExtra("classz", classz).putIntegerArrayListExtra("userId", new ArrayList<>(java.util.Arrays.asList(1002)));
		BabyTreasureChooseReceiverActivityNew picker = Robolectric.buildActivity(BabyTreasureChooseReceiverActivityNew.class, start)
				.setup().get();
		tap(picker.findViewById(R.id.tv_complete));
		Intent picked = shadowOf(picker).getResultIntent();
		assertEquals("[1002]", String.valueOf(picked.getIntegerArrayListExtra("classId")));
		assertEquals("[101ì1002ì李小红]", String.valueOf(picked.getStringArrayListExtra("strList")));
	}
}
