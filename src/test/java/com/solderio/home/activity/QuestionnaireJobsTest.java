package com.solderio.home.activity;

import static com.solderio.home.Session.called;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

/** Jobs of the questionnaire part: the parent's list, the guide page, filling and submitting one. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireJobsTest {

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
		for (String path : new String[] {"api/Assess/GetAssessDetail", "api/Assess/GetLatestUnFinishParentAssess", "api/Assess/GetParentAssessList", "api/Assess/SaveAssessScore", "api/Common/IsOpenAssessMenu"}) {
			Session.backend().forget(path);
		}
	}

	static final String LIST = "api/Assess/GetParentAssessList";
	static final String DETAIL = "api/Assess/GetAssessDetail";
	static final String SAVE = "api/Assess/SaveAssessScore";


	static void parent() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
	}

	/** Lays the screen out at phone size, so lists bind their rows. */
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

	static RecyclerView recycler(Activity a) {
		return all(a.getWindow().getDecorView(), RecyclerView.class, new ArrayList<RecyclerView>()).get(0);
	}

	static final String ITEMS = "[{\"AssessStageId\":31,\"TemplateId\":5,\"TemplateName\":\"入园评估\",\"BeginTime\":\"/Date(1893456000000)/\","
			+ "\"EndTime\":\"/Date(1894060800000)/\",\"IsFinish\":0,\"AssessStatus\":0},"
			+ "{\"AssessStageId\":32,\"TemplateId\":6,\"TemplateName\":\"学期评估\",\"BeginTime\":\"/Date(1893456000000)/\","
			+ "\"EndTime\":\"/Date(1894060800000)/\",\"IsFinish\":1,\"AssessStatus\":3}]";

	private QuestionnaireListActivity list() throws Exception {
		parent();
		Session.backend().answer(LIST, ITEMS);
		final QuestionnaireListActivity list = Robolectric.buildActivity(QuestionnaireListActivity.class).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return recycler(list).getAdapter().getItemCount() >= 2;
			}
		});
		layout(list);
		return list;
	}

	@Test
	public void listShowsTheQuestionnairesAndOneOpensItsGuideThenTheForm() throws Exception {
		QuestionnaireListActivity list = list();
		assertEquals(String.valueOf(Session.app().getUser_2().getUserId()), Session.backend().lastCall(LIST).param("fromUserId"));
		assertEquals("1", Session.backend().lastCall(LIST).param("pageIndex"));
		RecyclerView rv = recycler(list);
		tap(rv.findViewHolderForAdapterPosition(0).itemView);
		Intent guideIntent = shadowOf(list).getNextStartedActivity();
		assertEquals(QuestionnaireGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
		assertEquals(31, guideIntent.getIntExtra("AssessStageId", 0));

		Session.backend().answer(DETAIL, "{\"BeginTime\":\"/Date(1893456000000)/\",\"EndTime\":\"/Date(1894060800000)/\",\"Explain\":\"请如实填写孩子在家的表现\"}");
		final QuestionnaireGuideActivity guide = Robolectric.buildActivity(QuestionnaireGuideActivity.class, guideIntent).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "请如实填写孩子在家的表现".equals(guide.content_tip.getText().toString());
			}
		});
		Call detail = Session.backend().lastCall(DETAIL);
		assertEquals("5", detail.param("templateId"));
		assertEquals("31", detail.param("AssessStageId"));
		tap(guide.question_join_iv);
		Intent form = shadowOf(guide).getNextStartedActivity();
		assertEquals(QuestionnaireDetailActivity.class.getName(), form.getComponent().getClassName());
		assertEquals(5, form.getIntExtra("TemplateId", 0));
		assertEquals(false, form.getBooleanExtra("mIsfinisiond", true));
		assertTrue(guide.isFinishing());
	}

	@Test
	public void anEndedQuestionnaireOnlySaysSo() throws Exception {
		QuestionnaireListActivity list = list();
		tap(recycler(list).findViewHolderForAdapterPosition(1).itemView);
		assertNull(shadowOf(list).getNextStartedActivity());
		assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
	}

	private QuestionnaireDetailActivity form() throws Exception {
		return form("{\"ProjectId\":901,\"ProjectName\":\"孩子在家最喜欢做什么？\",\"Weight\":0,\"SecondProjectCount\":0,\"ThirdProjectCount\":0}");
	}

	/** The form of questionnaire 5 for one child (relation 77) with these projects. */
	private QuestionnaireDetailActivity form(String projects) throws Exception {
		parent();
		Session.backend().answer(DETAIL, "{\"TemplateName\":\"入园评估\",\"BeginTime\":\"/Date(1893456000000)/\",\"EndTime\":\"/Date(1894060800000)/\","
				+ "\"Explain\":\"\",\"Remarks\":\"提交后不能修改\",\"RelationList\":[{\"AssessRelationId\":77,\"TrueName\":\"王小明\"}],"
				+ "\"projectList\":[" + projects + "]}");
		Intent intent = new Intent(Session.app(), QuestionnaireDetailActivity.class);
		intent.putExtra("AssessStageId", 31);
		intent.putExtra("TemplateId", 5);
		intent.putExtra("mIsfinisiond", false);
		final QuestionnaireDetailActivity form = Robolectric.buildActivity(QuestionnaireDetailActivity.class, intent).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				layout(form);
				return !all(recycler(form), EditText.class, new ArrayList<EditText>()).isEmpty();
			}
		});
		return form;
	}

	private static View submit(Activity a) {
		layout(a);
		for (TextView t : all(a.getWindow().getDecorView(), TextView.class, new ArrayList<TextView>())) {
			if (t.getId() == R.id.submission_tv) {
				return t;
			}
		}
		return null;
	}

	@Test
	public void fillingInAndSubmittingSendsTheAnswer() throws Exception {
		QuestionnaireDetailActivity form = form();
		EditText answer = all(recycler(form), EditText.class, new ArrayList<EditText>()).get(0);
		answer.setText("搭积木");
		Session.backend().answer(SAVE, "{}");
		tap(submit(form));
		Session.waitFor(called(SAVE));
		Call save = Session.backend().lastCall(SAVE);
		assertEquals("POST", save.method);
		assertTrue(save.toString(), save.toString().contains("搭积木"));
		assertTrue(save.toString(), save.toString().contains("77"));
		assertTrue(save.toString(), save.toString().contains("901"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "填写成功".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void submittingUnansweredOrRefusedShowsTheCodesMessage() throws Exception {
		QuestionnaireDetailActivity form = form();
		tap(submit(form));
		assertEquals("请填写完整调查表", ShadowToast.getTextOfLatestToast());
		assertNull(Session.backend().lastCall(SAVE));

		all(recycler(form), EditText.class, new ArrayList<EditText>()).get(0).setText("画画");
		Session.backend().answer(SAVE, 400, "调查已截止", null);
		tap(submit(form));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "调查已截止".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertTrue(!form.isFinishing());
	}

	@Test
	public void aFormWithoutParticipantsStillSubmits() throws Exception {
		parent();
		Session.backend().answer(DETAIL, "{\"TemplateName\":\"入园评估\",\"BeginTime\":\"/Date(1893456000000)/\",\"EndTime\":\"/Date(1894060800000)/\","
				+ "\"Explain\":\"\",\"Remarks\":\"提交后不能修改\",\"projectList\":[{\"ProjectId\":902,\"ProjectName\":\"孩子能自己吃饭吗？\","
				+ "\"Weight\":1,\"SecondProjectCount\":0,\"ThirdProjectCount\":0,\"OptionList\":[{\"Oid\":1,\"OptionName\":\"很少\","
				+ "\"OptionType\":2,\"PointOne\":1,\"PointTwo\":1}]}]}");
		Intent intent = new Intent(Session.app(), QuestionnaireDetailActivity.class).putExtra("AssessStageId", 31)
				.putExtra("TemplateId", 5).putExtra("mIsfinisiond", false);
		final QuestionnaireDetailActivity form = Robolectric.buildActivity(QuestionnaireDetailActivity.class, intent).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				layout(form);
				for (TextView t : all(form.getWindow().getDecorView(), TextView.class, new ArrayList<TextView>())) {
					if ("提交后不能修改".equals(t.getText().toString())) {
						return true;
					}
				}
				return false;
			}
		});
		Session.backend().answer(SAVE, "{}");
		tap(submit(form));
		Session.waitFor(called(SAVE));
	}

	/** The view with this text in the newest dialog. */
	static View inDialog(String text) {
		for (TextView t : all(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, new ArrayList<TextView>())) {
			if (text.equals(t.getText().toString())) {
				return t;
			}
		}
		return null;
	}

	/** The row of the option with this name. */
	static View option(Activity form, String name) {
		layout(form);
		for (View v : all(recycler(form), View.class, new ArrayList<View>())) {
			TextView option = v.getId() == R.id.item_option_ll ? (TextView) v.findViewById(R.id.item_option_tv) : null;
			if (option != null && name.equals(option.getText().toString())) {
				return v;
			}
		}
		throw new AssertionError("no option " + name);
	}

	@Test
	public void choosingAScoredOptionSendsItsPointsAndTheNextQuestionnaireIsOffered() throws Exception {
		QuestionnaireDetailActivity form = form("{\"ProjectId\":902,\"ProjectName\":\"孩子能自己吃饭吗？\",\"Weight\":1,\"SecondProjectCount\":0,\"ThirdProjectCount\":0,"
				+ "\"OptionList\":[{\"Oid\":1,\"OptionName\":\"很少\",\"OptionType\":2,\"PointOne\":1,\"PointTwo\":1},"
				+ "{\"Oid\":2,\"OptionName\":\"经常\",\"OptionType\":2,\"PointOne\":5,\"PointTwo\":5}]}");
		// one choice per child: the second option chosen replaces the first
		tap(option(form, "很少"));
		tap(option(form, "经常"));
		Session.backend().answer(SAVE, "{\"AssessStageId\":32,\"TemplateId\":6}");
		tap(submit(form));
		Session.waitFor(called(SAVE));
		Call save = Session.backend().lastCall(SAVE);
		assertEquals(save.toString(), 1, save.params("Score[0]").size() + save.params("Score[1]").size());
		assertEquals("5", save.param("Score[0]"));
		assertEquals("902", save.param("ProjectId[0]"));
		assertEquals("77", save.param("RelationId[0]"));

		// the answer names another questionnaire waiting: "continue" opens it in place of this one
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && inDialog("继续") != null;
			}
		});
		tap(inDialog("继续"));
		Intent next = shadowOf(form).getNextStartedActivity();
		assertEquals(QuestionnaireDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(32, next.getIntExtra("AssessStageId", 0));
		assertEquals(6, next.getIntExtra("TemplateId", 0));
		assertTrue(form.isFinishing());
	}
}
