package com.solderio.home.customtable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solderio.home.Session;

import backend.Call;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing an evaluation table for a growth record (CustomTableActivity, as the record editors start it). */
@RunWith(RobolectricTestRunner.class)
public class CustomTableJobsTest {

	@Test
	public void chooseATableFillItsOptionsAndHandBackTheRecord() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().clearCalls();
		Session.backend().answer("api/GrowthRecord/GetBabyEvaluationByBid", "{\"projectList\":[],\"levelList\":[]}");
		Session.backend().answer("api/GrowthRecord/GetBabyEvaluations",
				"[{\"BabyEvaluationid\":4,\"Name\":\"运动评价\"},{\"BabyEvaluationid\":5,\"Name\":\"语言评价\"}]");
		// as BabyAtNurseryPulishActivity.selectedCustomTable starts it, with no table chosen yet
		Intent intent = new Intent(Session.app(), CustomTableActivity.class).putExtra("record", "")
				.putExtra("evaluationRecordid", 0).putExtra("babyEvaluationid", 0);
		CustomTableActivity a = Robolectric.buildActivity(CustomTableActivity.class, intent).setup().get();
		final RecyclerView list = a.questionnaire_pull;
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getItemCount() == 3 && Session.backend().lastCall("api/GrowthRecord/GetBabyEvaluationByBid") != null;
			}
		});
		// one project (no sub-items) and two single-choice levels
		Session.backend().answer("api/GrowthRecord/GetBabyEvaluationByBid", "{\"projectList\":[{\"ItemEvaluationid\":71,\"ItemName\":\"讲故事\",\"BabyEvaluationid\":5,\"ItemList\":[]}],"
				+ "\"levelList\":[{\"EvaluationLevelid\":1,\"LevelName\":\"优\",\"BabyEvaluationid\":5,\"List\":[]},{\"EvaluationLevelid\":2,\"LevelName\":\"良\",\"BabyEvaluationid\":5,\"List\":[]}]}");
		Session.backend().clearCalls();
		final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
		adapter.getOnItemClickListener().onItemClick(adapter, null, 2);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Call c = Session.backend().lastCall("api/GrowthRecord/GetBabyEvaluationByBid");
				return c != null && "5".equals(c.param("id")) && level(adapter, "良") >= 0;
			}
		});
		// tap the second level of the project's options, then hand the table back
		android.view.View option = new android.view.View(a);
		option.setId(com.solderio.home.R.id.item_option_ll);
		adapter.getOnItemChildClickListener().onItemChildClick(adapter, option, level(adapter, "良"));
		a.findViewById(com.solderio.home.R.id.questionnaire_push).performClick();
		Intent result = shadowOf(a).getResultIntent();
		assertEquals(android.app.Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(5, result.getIntExtra("babyEvaluationid", 0));
		assertEquals("Item_71:2", result.getStringExtra("record"));
	}

	@Test
	public void aShownTableKeepsAnUnratedItemsCellInItsColumn() throws Exception {
		// two levels without options, as a growth record shows them; only the second project is rated
		RecyclerView grid = shownGrid("[{\"EvaluationLevelid\":1,\"LevelName\":\"优\",\"List\":[]},{\"EvaluationLevelid\":2,\"LevelName\":\"良\",\"List\":[]}]", "Item_72:2");
		// header 项目 | 评价, then one name cell and one rating cell per project
		assertEquals(6, grid.getAdapter().getItemCount());
		assertEquals("- -", cell(grid, 3));
		assertEquals("良", cell(grid, 5));
	}

	@Test
	public void aLevelWithoutOptionsBesideOneWithOptionsTakesOneCell() throws Exception {
		RecyclerView grid = shownGrid(MIXED_LEVELS, "Item_72:2");
		// header 项目 | 健康 | 评价, then three cells per project
		assertEquals(9, grid.getAdapter().getItemCount());
		assertEquals("- -", cell(grid, 5));
		assertEquals("良", cell(grid, 8));
	}

	@Test
	public void anOptionChosenForOneProjectShowsOnlyInItsRow() throws Exception {
		RecyclerView grid = shownGrid(MIXED_LEVELS, "Item_71_1:11");
		assertEquals("很好", cell(grid, 4));
		assertEquals("健康", cell(grid, 7));
	}

	@Test
	public void aSubItemWithoutATargetShowsItsName() throws Exception {
		// a sub-item's own items, as a growth record shows them; the server sends no Target
		GetBabyEvaluationByBidBean.DataBean data = com.solderio.home.api.JsonUtil.json2Bean("{\"projectList\":[{\"ItemList\":[{\"ItemList\":["
				+ "{\"ItemEvaluationid\":73,\"ItemName\":\"跳绳\"}]}]}],\"levelList\":" + MIXED_LEVELS + "}", GetBabyEvaluationByBidBean.DataBean.class);
		java.util.List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> items = data.getProjectList().get(0).getItemList().get(0).getItemList();
		items.get(0).setLevelList(data.getLevelList());
		java.util.List<com.chad.library.adapter.base.entity.MultiItemEntity> rows = new java.util.ArrayList<>();
		rows.add(new CustomTableItemShow2(null, items, null, 0, 3));
		CustomTableShowAdapter adapter = new CustomTableShowAdapter(rows, "", Session.app(), null);
		com.chad.library.adapter.base.BaseViewHolder holder = adapter.createViewHolder(new android.widget.FrameLayout(Session.app()),
				CustomTableShowAdapter.TYPE_LEVEL_2);
		adapter.bindViewHolder(holder, 0);
		// header 项目 | 健康 | 评价, then the item's name cell
		assertEquals("1、跳绳", cell((RecyclerView) holder.getView(com.solderio.home.R.id.item2_rv), 3));
	}

	/** A level with two options and a level without. */
	static final String MIXED_LEVELS = "[{\"EvaluationLevelid\":1,\"LevelName\":\"健康\",\"List\":[{\"EvaluationLevelid\":11,\"LevelName\":\"很好\"},"
			+ "{\"EvaluationLevelid\":12,\"LevelName\":\"一般\"}]},{\"EvaluationLevelid\":2,\"LevelName\":\"良\",\"List\":[]}]";

	/** The grid a growth record shows for two plain projects (71, 72) sharing these levels, rated by record. */
	static RecyclerView shownGrid(String levelList, String record) {
		GetBabyEvaluationByBidBean.DataBean data = com.solderio.home.api.JsonUtil.json2Bean("{\"projectList\":["
				+ "{\"ItemEvaluationid\":71,\"ItemName\":\"讲故事\",\"Target\":\"\"},{\"ItemEvaluationid\":72,\"ItemName\":\"唱儿歌\",\"Target\":\"\"}],"
				+ "\"levelList\":" + levelList + "}", GetBabyEvaluationByBidBean.DataBean.class);
		for (GetBabyEvaluationByBidBean.DataBean.ProjectListBean p : data.getProjectList()) {
			p.setLevelList(data.getLevelList());
		}
		java.util.List<com.chad.library.adapter.base.entity.MultiItemEntity> rows = new java.util.ArrayList<>();
		rows.add(new CustomTableItemShow0(null, data.getProjectList(), null, 0, 1));
		CustomTableShowAdapter adapter = new CustomTableShowAdapter(rows, record, Session.app(), null);
		com.chad.library.adapter.base.BaseViewHolder holder = adapter.createViewHolder(new android.widget.FrameLayout(Session.app()),
				CustomTableShowAdapter.TYPE_LEVEL_0);
		adapter.bindViewHolder(holder, 0);
		return holder.getView(com.solderio.home.R.id.t_item0_rv);
	}

	/** The text of the grid's cell at position. */
	static String cell(RecyclerView grid, int position) {
		RecyclerView.Adapter a = grid.getAdapter();
		RecyclerView.ViewHolder h = a.createViewHolder(grid, a.getItemViewType(position));
		a.bindViewHolder(h, position);
		return ((android.widget.TextView) h.itemView).getText().toString();
	}

	/** The adapter position of the level row with this name, or -1. */
	static int level(BaseQuickAdapter adapter, String name) {
		for (int i = 0; i < adapter.getData().size(); i++) {
			Object row = adapter.getData().get(i);
			if (row instanceof CustomTableItem3 && name.equals(((CustomTableItem3) row).mBean.getLevelName())) {
				return i;
			}
		}
		return -1;
	}
}
