package com.solderio.home.activity;

import static com.solderio.home.Session.called;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.fragment.CookBookFragmentNew;
import com.solderio.home.fragment.NutritionFragment;

import backend.Call;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the cookbook part: the weekly pager, praise, the nutrition advice, editing a day's cookbook. */
@RunWith(RobolectricTestRunner.class)
public class CookBookJobsTest {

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
		for (String path : new String[] {"Api/Common/AddPraise", "api/Cuisine/Edit/88", "api/Cuisine/Index", "api/Recipes/IsOpenRecipes", "api/common/GetPraiseList"}) {
			Session.backend().forget(path);
		}
	}

	static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};


	static String date(Calendar c) {
		return "/Date(" + c.getTimeInMillis() + "+0800)/";
	}

	/** This week's cookbook (Monday to Sunday), each day's breakfast named after the day. */
	static String week() {
		Calendar monday = Calendar.getInstance();
		monday.set(Calendar.HOUR_OF_DAY, 8);
		monday.set(Calendar.MINUTE, 0);
		int dow = monday.get(Calendar.DAY_OF_WEEK);
		monday.add(Calendar.DAY_OF_MONTH, dow == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dow);
		StringBuilder s = new StringBuilder("{\"StartTime\":\"" + date(monday) + "\",");
		Calendar day = (Calendar) monday.clone();
		for (int i = 0; i < 7; i++) {
			s.append("\"").append(DAYS[i]).append("\":{\"Today\":\"").append(date(day)).append("\",\"Breakfast\":\"")
					.append(DAYS[i]).append(" 小米粥\",\"Lunch\":\"米饭 番茄炒蛋\",\"Snacks\":\"苹果\",\"Cookie\":\"饼干\",\"Supper\":\"面条\"},");
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		day.add(Calendar.DAY_OF_MONTH, -1);
		s.append("\"EndTime\":\"").append(date(day)).append("\",\"Pre\":0,\"Next\":0,\"Files\":[],");
		s.append("\"NutrientInfo\":{");
		for (int i = 0; i < 7; i++) {
			s.append(i == 0 ? "" : ",").append("\"").append(i).append("\":[{\"Name\":\"蛋白质\",\"Value\":\"50\",\"Dirs\":\"70\",\"Foods\":\"肥肉,油炸食品\"}]");
		}
		s.append("},\"Cuisine\":{\"Title\":\"本周食谱\",\"Tips\":\"多喝水\",\"TrueName\":\"园长\",\"CuisineId\":88,\"PraiseCount\":2,\"IsPraised\":false,\"Images\":{");
		// day n (1 = Monday) has n photos
		for (int n = 1; n <= 7; n++) {
			s.append(n == 1 ? "" : ",").append("\"").append(n).append("\":[");
			for (int k = 0; k < n; k++) {
				s.append(k == 0 ? "" : ",").append("\"/Upload/Images/day").append(n).append('_').append(k).append(".jpg\"");
			}
			s.append("]");
		}
		s.append("}}}");
		return s.toString();
	}

	private CookBookActivityNew cookbook(String account) throws Exception {
		Session.signIn(account);
		Session.backend().clearCalls();
		Session.backend().answer("api/Cuisine/Index", week());
		Session.backend().answer("api/common/GetPraiseList", "[{\"UserId\":1001,\"TrueName\":\"王小明\"},{\"UserId\":1002,\"TrueName\":\"王小红\"}]");
		final CookBookActivityNew book = Robolectric.buildActivity(CookBookActivityNew.class).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return book.vp_cook.getAdapter().getCount() >= 7;
			}
		});
		Session.waitFor(called("api/common/GetPraiseList"));
		return book;
	}

	/** The day page the pager shows. */
	static CookBookFragmentNew shownDay(CookBookActivityNew book) {
		ViewPager vp = book.vp_cook;
		return (CookBookFragmentNew) vp.getAdapter().instantiateItem(vp, vp.getCurrentItem());
	}

	@Test
	public void weeklyCookbookOpensOnTodayAndPagesThroughTheWeek() throws Exception {
		CookBookActivityNew book = cookbook("parent1");
		ViewPager vp = book.vp_cook;
		assertEquals(7, vp.getAdapter().getCount());
		int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
		assertEquals(today, vp.getCurrentItem());
		View page = shownDay(book).getView();
		assertEquals(DAYS[today] + " 小米粥", ((TextView) page.findViewById(R.id.tv_breakfast)).getText().toString());
		// each day keeps its own photos
		android.support.v7.widget.RecyclerView photos = (android.support.v7.widget.RecyclerView) page.findViewById(R.id.gridView_cookbook);
		assertEquals(today + 1, photos.getAdapter().getItemCount());
		assertTrue(book.tv_cookbook_title.getText().toString().contains(new String[] {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"}[today]));
	}

	@Test
	public void praisingTheDaysCookbookSendsItsId() throws Exception {
		CookBookActivityNew book = cookbook("parent1");
		final CookBookFragmentNew day = shownDay(book);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "2".equals(day.tv_zan.getText().toString());
			}
		});
		Session.backend().answer("Api/Common/AddPraise", "{}");
		tap(day.tv_zan);
		Session.waitFor(called("Api/Common/AddPraise"));
		Call praise = Session.backend().lastCall("Api/Common/AddPraise");
		assertEquals("88", praise.param("sid"));
		assertEquals("7", praise.param("type"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "点赞成功".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals("3", day.tv_zan.getText().toString());
	}

	@Test
	public void nutritionAdviceOpensWithTheFoodsToAvoid() throws Exception {
		CookBookActivityNew book = cookbook("parent1");
		View page = shownDay(book).getView();
		page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
		page.layout(0, 0, 1080, page.getMeasuredHeight());
		View subject = null;
		for (View v : all(page, new ArrayList<View>())) {
			if (v.getId() == R.id.tv_subject) {
				subject = v;
			}
		}
		assertNotNull(subject);
		// 70 of a standard 50 is over 120%: "建议不吃"
		assertTrue(((TextView) subject).getText().toString().startsWith("建议不吃"));
		tap(subject);
		book.getFragmentManager().executePendingTransactions();
		NutritionFragment advice = null;
		for (Fragment f : book.getFragmentManager().getFragments()) {
			if (f instanceof NutritionFragment) {
				advice = (NutritionFragment) f;
			}
		}
		assertNotNull(advice);
		assertEquals("建议不吃的食材", advice.title.getText().toString());
		assertEquals("蛋白质", advice.name.getText().toString());
		assertEquals(2, advice.rv_list.getAdapter().getItemCount());
	}

	@Test
	public void aLeaderEditsTheDaysCookbookAndItIsSent() throws Exception {
		Session.backend().load("{\"users\":[{\"UserId\":1090,\"UserName\":\"leader10\",\"Password\":\"123456\",\"RoleId\":10,\"RoleName\":\"园长\","
				+ "\"TrueName\":\"赵园长\",\"KindergartenId\":1,\"OrgType\":0,\"ClassId\":0,\"ClassName\":\"\",\"CrystalCount\":0}]}");
		Session.backend().answer("api/Recipes/IsOpenRecipes", "false");
		CookBookActivityNew book = cookbook("leader10");
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Session.backend().lastCall("api/Recipes/IsOpenRecipes") != null && !CookBookActivityNew.isOpenRecipes;
			}
		});
		CookBookFragmentNew day = shownDay(book);
		assertEquals(View.VISIBLE, day.tv_edit.getVisibility());
		tap(day.tv_edit);
		ShadowActivity.IntentForResult edit = shadowOf(book).getNextStartedActivityForResult();
		assertEquals(CookBookPublishActivity.class.getName(), edit.intent.getComponent().getClassName());

		CookBookPublishActivity publish = Robolectric.buildActivity(CookBookPublishActivity.class, edit.intent).setup().get();
		publish.TvLunch.setText("米饭 清蒸鱼");
		Session.backend().answer("api/Cuisine/Edit/88", "{}");
		tap(publish.findViewById(R.id.tv_publish));
		Session.waitFor(called("api/Cuisine/Edit/88"));
		Call sent = Session.backend().lastCall("api/Cuisine/Edit/88");
		assertEquals("米饭 清蒸鱼", sent.param("lunch"));
		assertEquals("88", sent.param("id"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return publish.isFinishing();
			}
		});
		assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
	}

	@Test
	public void aPhotoTheLeaderPicksAndDeletesAgainIsNotSent() throws Exception {
		Session.backend().load("{\"users\":[{\"UserId\":1090,\"UserName\":\"leader10\",\"Password\":\"123456\",\"RoleId\":10,\"RoleName\":\"园长\","
				+ "\"TrueName\":\"赵园长\",\"KindergartenId\":1,\"OrgType\":0,\"ClassId\":0,\"ClassName\":\"\",\"CrystalCount\":0}]}");
		Session.backend().answer("api/Recipes/IsOpenRecipes", "false");
		CookBookActivityNew book = cookbook("leader10");
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Session.backend().lastCall("api/Recipes/IsOpenRecipes") != null && !CookBookActivityNew.isOpenRecipes;
			}
		});
		tap(shownDay(book).tv_edit);
		Intent edit = shadowOf(book).getNextStartedActivityForResult().intent;
		assertEquals(CookBookPublishActivity.class.getName(), edit.getComponent().getClassName());
		final CookBookPublishActivity publish = Robolectric.buildActivity(CookBookPublishActivity.class, edit).setup().get();

		pickPhoto(publish, "lunch.png");

		// the picked photo sits just before the "add" tile; it is opened and deleted
		android.widget.GridView grid = publish.gridView_cookbook;
		shadowOf(grid).performItemClick(grid.getAdapter().getCount() - 2);
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.iv_del).performClick();

		Session.backend().answer("api/Cuisine/Edit/88", "{}");
		tap(publish.findViewById(R.id.tv_publish));
		Session.waitFor(called("api/Cuisine/Edit/88"));
		assertEquals(0, Session.backend().lastCall("api/Cuisine/Edit/88").files.size());
	}

	@Test
	public void withRecipesOpenTheLeaderAddsRecipePhotosFromThePicker() throws Exception {
		Session.backend().load("{\"users\":[{\"UserId\":1090,\"UserName\":\"leader10\",\"Password\":\"123456\",\"RoleId\":10,\"RoleName\":\"园长\","
				+ "\"TrueName\":\"赵园长\",\"KindergartenId\":1,\"OrgType\":0,\"ClassId\":0,\"ClassName\":\"\",\"CrystalCount\":0}]}");
		Session.backend().answer("api/Recipes/IsOpenRecipes", "true");
		CookBookActivityNew book = cookbook("leader10");
		Session.waitFor(called("api/Recipes/IsOpenRecipes"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return CookBookActivityNew.isOpenRecipes;
			}
		});
		tap(shownDay(book).tv_edit);
		Intent edit = shadowOf(book).getNextStartedActivityForResult().intent;
		assertEquals(CookBookRecipesPublishActivity.class.getName(), edit.getComponent().getClassName());
		CookBookRecipesPublishActivity recipes = Robolectric.buildActivity(CookBookRecipesPublishActivity.class, edit).setup().get();

		// a photo the picker hands back
		pickPhoto(recipes, "recipe.png");

		Session.backend().answer("api/Cuisine/Edit/88", "{}");
		tap(recipes.findViewById(R.id.tv_publish));
		Session.waitFor(called("api/Cuisine/Edit/88"));
		Call sent = Session.backend().lastCall("api/Cuisine/Edit/88");
		assertEquals(1, sent.files.size());
		assertEquals("files", sent.files.get(0).field);
	}

	/** A recipe spreadsheet that cannot be downloaded (the server is out of reach) is reported as failed. */
	@Test
	public void aRecipeSpreadsheetThatFailsToDownloadIsReported() throws Exception {
		Session.signIn("parent1");
		final android.os.Message[] got = new android.os.Message[1];
		android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper()) {
			@Override
			public void handleMessage(android.os.Message msg) {
				got[0] = android.os.Message.obtain(msg);
			}
		};
		Session.backend().stop();
		try {
			com.solderio.home.api.ApiClient.getRecipesExcel(Session.app(), "2030-01-07", handler);
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return got[0] != null;
				}
			});
		} finally {
			// the stand-in again, on its address, for the tests after this one
			Session.backend();
		}
		assertEquals(CookBookActivity.RECIPES_DOWNLOAD_FAIL, got[0].what);
	}

	/**
	 * The older cookbook screen starts an attachment download and is closed from its storage
	 * explanation; a day page's attachment then asks for the storage access on its own screen.
	 */
	@Test
	public void aDaysAttachmentAsksForStorageOnTheCookbookAfterAClosedScreensDownload() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer("api/Cuisine/Index", week().replace("\"Cuisine\":{", "\"Cuisine\":{\"Now\":\"" + date(Calendar.getInstance()) + "\",")
				.replace("\"Files\":[]", "\"Files\":[{\"FileName\":\"menu.doc\",\"FilePath\":\"/Upload/doc/menu.doc\"}]"));
		Session.backend().answer("api/common/GetPraiseList", "[]");
		// all-files access is given; the storage permissions are still to be asked
		org.robolectric.shadows.ShadowEnvironment.addExternalDir(new java.io.File(Session.app().getFilesDir(), "sdcard").getAbsolutePath());
		android.app.AppOpsManager ops = (android.app.AppOpsManager) Session.app().getSystemService(android.content.Context.APP_OPS_SERVICE);
		shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Session.app().getApplicationInfo().uid,
				Session.app().getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
		org.robolectric.android.controller.ActivityController<CookBookActivity> older = Robolectric.buildActivity(CookBookActivity.class).setup();
		android.widget.ListView files = older.get().mAttachFileListView;
		Session.waitFor(LeaveJobsTest.rows(files, 1));
		files.performItemClick(LeaveJobsTest.row(files, 0), 0, 0);
		// cancelling the explanation closes that screen
		tap(MainShellJobsTest.byText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
		assertTrue(older.get().isFinishing());
		older.pause().stop().destroy();

		final CookBookActivityNew book = Robolectric.buildActivity(CookBookActivityNew.class).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return book.vp_cook.getAdapter().getCount() >= 7;
			}
		});
		CookBookFragmentNew day = shownDay(book);
		Session.waitFor(Session.filled(day.mAttachFileListView, 1));
		tap(Session.row(day.mAttachFileListView, 0).findViewById(R.id.attach_tv));
		android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		tap(MainShellJobsTest.byText(ask.getWindow().getDecorView(), "确定"));
		assertTrue(java.util.Arrays.asList(shadowOf(book).getLastRequestedPermission().requestedPermissions)
				.contains(android.Manifest.permission.WRITE_EXTERNAL_STORAGE));
	}

	/** Taps the photo button of a publish screen and hands back one picked photo, named name. */
	static void pickPhoto(final Activity screen, String name) throws Exception {
		java.io.File photo = new java.io.File(Session.app().getCacheDir(), name);
		android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
		java.io.FileOutputStream out = new java.io.FileOutputStream(photo);
		bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		org.robolectric.shadows.ShadowEnvironment.addExternalDir(new java.io.File(Session.app().getFilesDir(), "sdcard").getAbsolutePath());
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		shadowOf(Session.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO,
				android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
		tap(screen.findViewById(R.id.img_pictures));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(screen).peekNextStartedActivityForResult() != null;
			}
		});
		ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
		Intent picked = new Intent();
		ArrayList<String> paths = new ArrayList<>();
		paths.add(photo.getAbsolutePath());
		picked.putStringArrayListExtra("imagelists", paths);
		shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, picked);
	}

	static List<View> all(View v, List<View> out) {
		out.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				all(((ViewGroup) v).getChildAt(i), out);
			}
		}
		return out;
	}
}
