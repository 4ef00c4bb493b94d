package com.solderio.home.customtable;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solderio.home.Session;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing an evaluation table for a growth record (CustomTableActivity, as the record editors start it). */
@RunWith(RobolectricTestRunner.class)
public class CustomTableJobsTest {

	@Test
	public void chooseATableAndItsTreeOfOptionsLoads() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().clearCalls();
		Session.backend().answer("api/GrowthRecord/GetBabyEvaluations",
				"[{\"BabyEvaluationid\":4,\"Name\":\"运动评价\"},{\"BabyEvaluationid\":5,\"Name\":\"语言评价\"}]");
		Session.backend().answer("api/GrowthRecord/GetBabyEvaluationByBid", "{\"projectList\":[],\"levelList\":[]}");
		// as BabyAtNurseryPulishActivity.selectedCustomTable starts it, with no table chosen yet
		Intent intent = new Intent(Session.app(), CustomTableActivity.class).putExtra("record", "")
				.putExtra("evaluationRecordid", 0).putExtra("babyEvaluationid", 0);
		CustomTableActivity a = Robolectric.buildActivity(CustomTableActivity.class, intent).setup().get();
		final RecyclerView list = a.questionnaire_pull;
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getItemCount() == 3;
			}
		});
		Session.backend().clearCalls();
		BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
		adapter.getOnItemClickListener().onItemClick(adapter, null, 2);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Session.backend().lastCall("api/GrowthRecord/GetBabyEvaluationByBid") != null;
			}
		});
		assertEquals("5", Session.backend().lastCall("api/GrowthRecord/GetBabyEvaluationByBid").param("id"));
	}
}
