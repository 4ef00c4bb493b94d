package com.solderio.home.zicaiguanli;

import static com.solderio.home.Session.called;
import static com.solderio.home.Session.filled;
import static com.solderio.home.Session.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.adapter.ModuleAdapter;
import com.solderio.home.bean.Menu;
import com.solderio.home.shengou.ShenGouRenActivity;

import backend.Call;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the assets part: browse, search, cart, borrow or use, detail and comments, the pending cart, usage records and the manager's audit. */
@RunWith(RobolectricTestRunner.class)
public class ZicaiguanliJobsTest {

	static final String[] PATHS = {"Asset/Tab", "Asset/RecommendedList", "AssetCart/Add", "Asset/Use", "Asset/Borrow", "Asset/Show",
			"Asset/Comments", "Asset/Comment", "AssetCart/List", "AssetCart/BatchGo", "Asset/Records", "Asset/UnAudited", "Asset/My",
			"Asset/View", "Asset/AuditPass", "Asset/AuditReject", "Asset/Returned", "Asset/BatchAuditPass", "api/Account/GetAssetOperator"};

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

	@After
	public void forgetAnswers() {
		for (String p : PATHS) {
			Session.backend().forget(p);
		}
	}

	/** Forgets the last accepted tap, so the next one is not taken for a quick repeat (ButtonClickUtils). */
	static void pause() throws Exception {
		java.lang.reflect.Field last = com.solderio.home.tools.ButtonClickUtils.class.getDeclaredField("lastClickTime");
		last.setAccessible(true);
		last.setLong(null, -1000000000000L);
	}

	static final String DATES = "\"MinDate\":\"2030-01-01T00:00:00\",\"MaxReturnDate\":\"2030-01-31T00:00:00\",\"TipsForBorrow\":\"\"";

	static final String ASSETS = "{\"ret\":0,\"msg\":\"\",\"data\":{\"NoRecord\":false,\"NoCart\":false,\"HasRecord\":true,\"ItemCountInCart\":1,"
			+ "\"RecommendedList\":[{\"AssetId\":31,\"AssetName\":\"皮球\",\"KindergartenId\":1,\"KindergartenName\":\"一园\",\"AssetNewType\":1,"
			+ "\"CanUseCount\":5,\"CanBorrowCount\":0," + DATES + "},"
			+ "{\"AssetId\":32,\"AssetName\":\"投影仪\",\"KindergartenId\":1,\"KindergartenName\":\"一园\",\"AssetNewType\":0,"
			+ "\"CanUseCount\":0,\"CanBorrowCount\":1," + DATES + "}]}}";

	static MaterialsListActivity browse() throws Exception {
		Session.backend().answerRaw("Asset/Tab", "{\"ret\":0,\"msg\":\"\",\"data\":[{\"Key\":3,\"Value\":\"教学用品\"},{\"Key\":4,\"Value\":\"办公用品\"}]}");
		Session.backend().answerRaw("Asset/RecommendedList", ASSETS);
		MaterialsListActivity a = Robolectric.buildActivity(MaterialsListActivity.class).setup().get();
		Session.waitFor(filled(a.rv, 2));
		return a;
	}

	@Test
	public void teacherBrowsesAssetsByUsageTypeFromMenuAndSearches() throws Exception {
		Session.signIn("teacher1");
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		List<Menu> menus = new ArrayList<Menu>();
		Menu m = new Menu(8, "资源展示", "资源展示");
		m.setUseFlag(1);
		menus.add(m);
		new ModuleAdapter(host, menus).getView(0, null, new GridView(host)).performClick();
		Intent start = shadowOf(host).getNextStartedActivity();
		assertEquals(MaterialsListActivity.class.getName(), start.getComponent().getClassName());

		MaterialsListActivity a = browse();
		assertEquals("3", Session.backend().lastCall("Asset/RecommendedList").param("AssetUsageType"));
		assertEquals("皮球", ((TextView) row(a.rv, 0).findViewById(R.id.title_tv)).getText().toString());
		// Another usage type.
		Session.backend().clearCalls();
		row(a.rl_type, 1).performClick();
		Session.waitFor(called("Asset/RecommendedList"));
		assertEquals("4", Session.backend().lastCall("Asset/RecommendedList").param("AssetUsageType"));
		// A name typed in the search box, then the list pulled down.
		Session.backend().clearCalls();
		a.et_content.setText("球");
		java.lang.reflect.Field pull = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
		pull.setAccessible(true);
		((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) pull.get(a.sl)).onRefresh();
		Session.waitFor(called("Asset/RecommendedList"));
		assertEquals("球", Session.backend().lastCall("Asset/RecommendedList").param("SearchName"));
		// A name with a space and an ampersand is sent whole.
		Session.backend().clearCalls();
		a.et_content.setText("笔 & 纸");
		((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) pull.get(a.sl)).onRefresh();
		Session.waitFor(called("Asset/RecommendedList"));
		assertEquals("笔 & 纸", Session.backend().lastCall("Asset/RecommendedList").param("SearchName"));
	}

	@Test
	public void teacherAddsAnAssetToTheCart() throws Exception {
		Session.signIn("teacher1");
		MaterialsListActivity a = browse();
		Session.backend().clearCalls();
		row(a.rv, 1).findViewById(R.id.tv_jia_gou).performClick();
		Session.waitFor(called("AssetCart/Add"));
		assertEquals("32", Session.backend().lastCall("AssetCart/Add").param("AssetId"));
	}

	@Test
	public void teacherAppliesToUseAnAsset() throws Exception {
		Session.signIn("teacher1");
		MaterialsListActivity a = browse();
		pause();
		row(a.rv, 0).findViewById(R.id.tv_jieyong).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.et_title1)).setText("2");
		((EditText) d.findViewById(R.id.et_title3)).setText("上课用");
		Session.backend().clearCalls();
		pause();
		d.findViewById(R.id.btn_pos).performClick();
		Session.waitFor(called("Asset/Use"));
		Call c = Session.backend().lastCall("Asset/Use");
		assertEquals("31", c.param("AssetId"));
		assertEquals("2", c.param("AssetCount"));
		assertEquals("上课用", c.param("Description"));
	}

	@Test
	public void useBeyondTheAvailableCountIsRefused() throws Exception {
		Session.signIn("teacher1");
		MaterialsListActivity a = browse();
		pause();
		row(a.rv, 0).findViewById(R.id.tv_jieyong).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.et_title1)).setText("6");
		Session.backend().clearCalls();
		pause();
		d.findViewById(R.id.btn_pos).performClick();
		assertEquals("可领用数量不足", ShadowToast.getTextOfLatestToast());
		assertNull(Session.backend().lastCall("Asset/Use"));
	}

	@Test
	public void borrowWithoutDatesIsRefused() throws Exception {
		Session.signIn("teacher1");
		MaterialsListActivity a = browse();
		pause();
		row(a.rv, 1).findViewById(R.id.tv_jieyong).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.et_title1)).setText("1");
		Session.backend().clearCalls();
		pause();
		d.findViewById(R.id.btn_pos).performClick();
		assertEquals("选择结束日期", ShadowToast.getTextOfLatestToast());
		assertNull(Session.backend().lastCall("Asset/Borrow"));
	}

	@Test
	public void assetDetailShowsCommentsAndTakesAComment() throws Exception {
		Session.signIn("teacher1");
		MaterialsListActivity list = browse();
		Session.backend().answerRaw("Asset/Show", "{\"ret\":0,\"msg\":\"\",\"data\":{\"AssetId\":31,\"AssetName\":\"皮球\",\"KindergartenId\":1,"
				+ "\"AssetNewType\":1,\"CanUseCount\":5,\"ItemCountInCart\":1}}");
		row(list.rv, 0).performClick();
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(MaterialDetailActivity.class.getName(), open.getComponent().getClassName());
		MaterialDetailActivity a = Robolectric.buildActivity(MaterialDetailActivity.class, open).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "皮球".equals(a.tv_materias_title.getText().toString());
			}
		});
		assertEquals("31", Session.backend().lastCall("Asset/Show").param("id"));

		Session.backend().answerRaw("Asset/Comments", "{\"ret\":0,\"msg\":\"\",\"data\":{\"HasRecord\":true,\"Data\":["
				+ "{\"CommentId\":5,\"UserId\":2001,\"TrueName\":\"张老师\",\"Comment\":\"很好用\",\"AddTime\":\"2030-01-02T08:00:00\"}]}}");
		a.tv_fankui.performClick();
		Session.waitFor(filled(a.rv, 1));
		assertEquals("3", Session.backend().lastCall("Asset/Comments").param("Category"));
		Session.backend().clearCalls();
		a.onClickSendButton(new SpannableStringBuilder("孩子们喜欢"));
		Session.waitFor(called("Asset/Comment"));
		Call c = Session.backend().lastCall("Asset/Comment");
		assertEquals("孩子们喜欢 ", c.param("Comment"));
		assertEquals("31", c.param("SourceId"));
	}

	@Test
	public void aCommentWrittenOnTheViewsTabIsPostedThere() throws Exception {
		Session.signIn("teacher1");
		Session.backend().answerRaw("Asset/Show", "{\"ret\":0,\"msg\":\"\",\"data\":{\"AssetId\":31,\"AssetName\":\"皮球\",\"KindergartenId\":1,"
				+ "\"AssetNewType\":1,\"CanUseCount\":5,\"ItemCountInCart\":1}}");
		Intent open = new Intent(Session.app(), MaterialDetailActivity.class).putExtra("id", "31").putExtra("kid", "1");
		MaterialDetailActivity a = Robolectric.buildActivity(MaterialDetailActivity.class, open).setup().get();
		Session.waitFor(called("Asset/Show"));
		Session.backend().clearCalls();
		a.tv_guandian.performClick();
		Session.waitFor(called("Asset/Comments"));
		assertEquals("5", Session.backend().lastCall("Asset/Comments").param("Category"));
		a.onClickSendButton(new SpannableStringBuilder("适合户外"));
		Session.waitFor(called("Asset/Comment"));
		assertEquals("5", Session.backend().lastCall("Asset/Comment").param("Category"));
	}

	@Test
	public void pendingCartIsSubmittedAsABatch() throws Exception {
		Session.signIn("teacher1");
		Session.backend().answerRaw("AssetCart/List", "{\"ret\":0,\"msg\":\"\",\"data\":{\"HasRecord\":true,\"Data\":["
				+ "{\"CartId\":7,\"AssetId\":31,\"AssetName\":\"皮球\",\"AssetNewType\":1,\"UseCount\":1,\"AvailableCount\":5,"
				+ "\"MinDate\":\"2030-01-01T00:00:00\",\"MaxReturnDate\":\"2030-01-05T00:00:00\"},"
				+ "{\"CartId\":8,\"AssetId\":33,\"AssetName\":\"剪刀\",\"AssetNewType\":1,\"UseCount\":1,\"AvailableCount\":5,"
				+ "\"MinDate\":\"2030-01-01T00:00:00\",\"MaxReturnDate\":\"2030-01-05T00:00:00\"}]}}");
		MaterialsListActivity list = browse();
		list.rl_gou.performClick();
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(MyBatchMaterialsListActivity.class.getName(), open.getComponent().getClassName());
		MyBatchMaterialsListActivity a = Robolectric.buildActivity(MyBatchMaterialsListActivity.class, open).setup().get();
		Session.waitFor(filled(a.rv, 2));
		// Nothing chosen yet.
		a.findViewById(R.id.tv_batch_shenqing).performClick();
		assertEquals("已选中0个物品，每次提交申请须在1个物品以上，请重新选择", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idle();
		row(a.rv, 1).findViewById(R.id.iv_checked).performClick();
		Session.backend().clearCalls();
		a.findViewById(R.id.tv_batch_shenqing).performClick();
		Session.waitFor(called("AssetCart/BatchGo"));
		JsonObject body = Session.backend().lastCall("AssetCart/BatchGo").json.getAsJsonObject();
		assertEquals(1, body.getAsJsonArray("Items").size());
		assertEquals(8, body.getAsJsonArray("Items").get(0).getAsJsonObject().get("CartId").getAsInt());
	}

	static final String CART = "{\"ret\":0,\"msg\":\"\",\"data\":{\"HasRecord\":true,RULE\"Data\":["
			+ "{\"CartId\":7,\"AssetId\":31,\"AssetName\":\"皮球\",\"AssetNewType\":1,\"UseCount\":2,\"AvailableCount\":5,"
			+ "\"MinDate\":\"2030-01-01T00:00:00\",\"MaxReturnDate\":\"2030-01-05T00:00:00\"}]}}";

	static MyBatchMaterialsListActivity cart(String answer) throws Exception {
		Session.backend().answerRaw("AssetCart/List", answer);
		MaterialsListActivity list = browse();
		list.rl_gou.performClick();
		return Robolectric.buildActivity(MyBatchMaterialsListActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
	}

	@Test
	public void cartEmptiedElsewhereIsClearedOnRefresh() throws Exception {
		Session.signIn("teacher1");
		final MyBatchMaterialsListActivity a = cart(CART.replace("RULE", ""));
		Session.waitFor(filled(a.rv, 1));
		// The server answers an empty cart with no data at all.
		Session.backend().answerRaw("AssetCart/List", "{\"ret\":0,\"msg\":\"\",\"data\":null}");
		java.lang.reflect.Field pull = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
		pull.setAccessible(true);
		((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) pull.get(a.sl)).onRefresh();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((MyBatchZiCaiListAdapterRv) a.rv.getAdapter()).getData().isEmpty();
			}
		});
	}

	@Test
	public void clearedCountTakesMinusAndPlusWithoutCrashing() throws Exception {
		Session.signIn("teacher1");
		MyBatchMaterialsListActivity a = cart(CART.replace("RULE", ""));
		Session.waitFor(filled(a.rv, 1));
		View item = row(a.rv, 0);
		((EditText) item.findViewById(R.id.et_title1)).setText("");
		item.findViewById(R.id.jian_tv).performClick();
		item.findViewById(R.id.add_tv).performClick();
		assertEquals("", ((EditText) item.findViewById(R.id.et_title1)).getText().toString());

		// The same in the form that applies to use an asset.
		MaterialsListActivity list = browse();
		pause();
		row(list.rv, 0).findViewById(R.id.tv_jieyong).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.et_title1)).setText("");
		d.findViewById(R.id.jian_tv).performClick();
		d.findViewById(R.id.add_tv).performClick();
		assertEquals("", ((EditText) d.findViewById(R.id.et_title1)).getText().toString());
	}

	@Test
	public void aQuickSecondSubmitDoesNotSkipTheUsageRule() throws Exception {
		Session.signIn("teacher1");
		MyBatchMaterialsListActivity a = cart(CART.replace("RULE", "\"Rule\":{\"Title\":\"使用规则\",\"Description\":\"按时归还\"},"));
		Session.waitFor(filled(a.rv, 1));
		row(a.rv, 0).findViewById(R.id.iv_checked).performClick();
		Session.backend().clearCalls();
		pause();
		a.findViewById(R.id.tv_batch_shenqing).performClick();
		Dialog rule = ShadowDialog.getLatestDialog();
		assertTrue(rule.isShowing());
		shadowOf(Looper.getMainLooper()).idle();
		a.findViewById(R.id.tv_batch_shenqing).performClick();
		com.solderio.home.attendance.AttendanceJobsTest.settle();
		assertNull(Session.backend().lastCall("AssetCart/BatchGo"));
		// Agreeing sends it.
		pause();
		rule.findViewById(R.id.btn_pos).performClick();
		Session.waitFor(called("AssetCart/BatchGo"));
	}

	static final String RECORD = "{\"AssetRecordsId\":91,\"AssetId\":31,\"AssetName\":\"皮球\",\"Truename\":\"陈老师\",\"StoreMan\":\"孙老师\","
			+ "\"AssetDate\":\"2030-01-01T08:30:00\",\"AssetCount\":2,\"AssetStatus\":26,\"ManagerStep\":1,\"KindergartenId\":1,"
			+ "\"StatusText\":{\"Key\":\"待审核\",\"Value\":\"#FF9800\"},\"Asset\":{\"AssetId\":31,\"TrueName\":\"孙老师\"}}";

	@Test
	public void teacherSeesOwnUsageRecords() throws Exception {
		Session.signIn("teacher1");
		Session.backend().answerRaw("Asset/My", "{\"ret\":0,\"msg\":\"\",\"data\":{\"HasRecord\":true,\"TotalCount\":1,\"List\":[" + RECORD + "]}}");
		MaterialsListActivity list = browse();
		list.titlebarRightTv.performClick();
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(MyMaterialsListActivity.class.getName(), open.getComponent().getClassName());
		MyMaterialsListActivity a = Robolectric.buildActivity(MyMaterialsListActivity.class, open).setup().get();
		Session.waitFor(filled(a.rv, 1));
		assertEquals("申请人：陈老师", ((TextView) row(a.rv, 0).findViewById(R.id.shenqing_name_tv)).getText().toString());
		assertNull(Session.backend().lastCall("Asset/Records"));
	}

	/** An asset manager (role 11) as the data file has none. */
	static void signInManager() throws Exception {
		Session.backend().load("{\"users\":[{\"UserId\":5001,\"UserName\":\"assetmanager1\",\"Password\":\"123456\",\"RoleId\":11,"
				+ "\"RoleName\":\"资产管理员\",\"TrueName\":\"孙老师\",\"NickName\":\"孙老师\",\"KindergartenId\":1,\"OrgType\":0,"
				+ "\"ClassIds\":[],\"CrystalCount\":0,\"UserCenterKey\":\"uc-5001\",\"IsNeedBind\":false,\"SubKindCount\":0,\"SubOrgCount\":0}]}");
		Session.signIn("assetmanager1");
	}

	@Test
	public void managerApprovesPendingRecordsAsABatch() throws Exception {
		signInManager();
		Session.backend().answerRaw("Asset/UnAudited", "{\"ret\":0,\"msg\":\"\",\"data\":{\"HasRecord\":true,\"TotalCount\":1,\"List\":[" + RECORD + "]}}");
		MyMaterialsListActivity a = Robolectric.buildActivity(MyMaterialsListActivity.class).setup().get();
		Session.waitFor(called("Asset/Records"));
		a.tv_2.performClick();
		Session.waitFor(filled(a.rv, 1));
		row(a.rv, 0).findViewById(R.id.iv_checked).performClick();
		Session.backend().clearCalls();
		pause();
		a.orange_bt_item_tv.performClick();
		Session.waitFor(called("Asset/BatchAuditPass"));
		JsonObject sent = Session.backend().lastCall("Asset/BatchAuditPass").json.getAsJsonObject();
		assertEquals(91, sent.getAsJsonArray("RecordIdWithNames").get(0).getAsJsonObject().get("Key").getAsInt());
	}

	static MyMaterialDetailActivity managerDetail(int step) throws Exception {
		signInManager();
		Session.backend().answerRaw("Asset/View", "{\"ret\":0,\"msg\":\"\",\"data\":" + RECORD.replace("\"ManagerStep\":1", "\"ManagerStep\":" + step) + "}");
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		MyMaterialDetailActivity.start(host, "91", "1");
		MyMaterialDetailActivity a = Robolectric.buildActivity(MyMaterialDetailActivity.class,
				shadowOf(host).getNextStartedActivity()).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.orange_bt_item_tv.getVisibility() == View.VISIBLE;
			}
		});
		return a;
	}

	@Test
	public void managerRejectsARecordWithAReason() throws Exception {
		MyMaterialDetailActivity a = managerDetail(1);
		assertEquals("拒绝", a.gray_bt_item_tv.getText().toString());
		a.gray_bt_item_tv.performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.btn_pos).performClick();
		assertEquals("请填写原因", ShadowToast.getTextOfLatestToast());
		((EditText) d.findViewById(R.id.et_title)).setText("库存不足");
		Session.backend().clearCalls();
		pause();
		d.findViewById(R.id.btn_pos).performClick();
		Session.waitFor(called("Asset/AuditReject"));
		Call c = Session.backend().lastCall("Asset/AuditReject");
		assertEquals("91", c.param("RecordId"));
		assertEquals("库存不足", c.param("RejectMessage"));
	}

	@Test
	public void managerApprovesAndTakesBackARecord() throws Exception {
		MyMaterialDetailActivity a = managerDetail(1);
		a.orange_bt_item_tv.performClick();
		Session.backend().clearCalls();
		pause();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
		Session.waitFor(called("Asset/AuditPass"));
		assertEquals("91", Session.backend().lastCall("Asset/AuditPass").param("RecordId"));

		MyMaterialDetailActivity r = managerDetail(3);
		assertEquals("归还", r.orange_bt_item_tv.getText().toString());
		r.orange_bt_item_tv.performClick();
		Session.backend().clearCalls();
		pause();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
		Session.waitFor(called("Asset/Returned"));
		assertEquals("91", Session.backend().lastCall("Asset/Returned").param("AssetRecordsId"));
	}

	@Test
	public void purchaserIsPickedFromTheOperators() throws Exception {
		Session.signIn("leader1");
		Session.backend().answer("api/Account/GetAssetOperator", "[{\"RoleName\":\"资产管理员\",\"RoleId\":11,\"List\":["
				+ "{\"TrueName\":\"孙老师\",\"UserId\":5001},{\"TrueName\":\"周老师\",\"UserId\":5002}]}]");
		// As the requisition's detail screen starts it, with the current purchaser.
		Intent i = new Intent(Session.app(), ShenGouRenActivity.class).putExtra("userId", 5001).putExtra("userName", "孙老师");
		ShenGouRenActivity a = Robolectric.buildActivity(ShenGouRenActivity.class, i).setup().get();
		final RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_list);
		Session.waitFor(filled(rv, 3));
		row(rv, 2).performClick();
		a.findViewById(R.id.tv_ok).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(5002, shadowOf(a).getResultIntent().getIntExtra("userId", 0));
		assertEquals("周老师", shadowOf(a).getResultIntent().getStringExtra("userName"));
	}
}
