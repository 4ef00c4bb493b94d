package com.solderio.home.activity;

import static com.solderio.home.Session.called;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.solderio.home.AppConfig;
import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.fragment.BrushTeethBuyFragment;
import com.solderio.home.fragment.BrushTeethBuySuccessFragment;
import com.solderio.home.fragment.BrushTeethCantBuyFragment;

import backend.Call;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the brush-teeth game: intro video, daily brushing, animals and buying them, records, rankings. */
@RunWith(RobolectricTestRunner.class)
public class BrushTeethJobsTest {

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
		for (String path : new String[] {"api/Brush/AddBrushInfo", "api/Brush/BuyAnimal", "api/Brush/GetBrushInfo", "api/Brush/GetFirstVideo", "api/Brush/GetMyAnimalList", "api/Brush/GetMyClassOrSchoolBrushDayList", "api/Brush/MyBrushRecord"}) {
			Session.backend().forget(path);
		}
	}

	static void parent() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
	}

	@SuppressWarnings("unchecked")
	static <T extends Fragment> T shown(Activity a, Class<T> type) {
		a.getFragmentManager().executePendingTransactions();
		for (Fragment f : a.getFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return (T) f;
			}
		}
		return null;
	}

	/** The row views the horizontal list holds (its one child is the row container). */
	static View row(View list, int i) {
		return ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(i);
	}

	@Test
	public void introVideoPlaysOnceThenTheGameOpensDirectly() throws Exception {
		parent();
		Session.app().getSharedPreferences("Options", Context.MODE_PRIVATE).edit().clear().commit();
		Session.backend().answer("api/Brush/GetFirstVideo", "{\"VideoUrl\":\"http://v.example/intro.mp4\",\"VideoName\":\"快乐刷牙歌\",\"ImgUrl\":\"\"}");
		final BrushTeeth intro = Robolectric.buildActivity(BrushTeeth.class).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "快乐刷牙歌".equals(intro.tv_video_name.getText().toString());
			}
		});
		assertTrue(!intro.isFinishing());

		BrushTeeth again = Robolectric.buildActivity(BrushTeeth.class).setup().get();
		assertEquals(BrushTeethMain.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	@Test
	public void gameHomeShowsTodayAndBrushingSendsTheTimedSpan() throws Exception {
		parent();
		Session.backend().answer("api/Brush/GetBrushInfo", "{\"TheAnimal\":{\"BackgroundImg\":\"\"},\"TheDayCount\":\"12\",\"IsBrushToday\":false}");
		final BrushTeethMain main = Robolectric.buildActivity(BrushTeethMain.class).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "12".equals(((TextView) main.findViewById(R.id.tv_days)).getText().toString());
			}
		});
		View begin = main.findViewById(R.id.tv_begin_brush_teeth);
		assertEquals(View.VISIBLE, begin.getVisibility());
		tap(begin);
		Intent start = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(BrushTeethStart.class.getName(), start.getComponent().getClassName());

		Session.backend().answer("api/Brush/AddBrushInfo", 200, "刷牙成功，获得爱心", null);
		BrushTeethStart brushing = Robolectric.buildActivity(BrushTeethStart.class, start).setup().get();
		// the timer counts whole seconds on screen while brushing (it ticks in real time)
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "00:00:01".equals(brushing.tv_timer.getText().toString());
			}
		});
		tap(brushing.findViewById(R.id.tv_begin_brush_teeth));
		Session.waitFor(called("api/Brush/AddBrushInfo"));
		Call call = Session.backend().lastCall("api/Brush/AddBrushInfo");
		assertEquals("POST", call.method);
		assertTrue(call.param("beginTime").length() > 0);
		assertTrue(call.param("endTime").compareTo(call.param("beginTime")) >= 0);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return brushing.isFinishing();
			}
		});
		assertEquals("刷牙成功，获得爱心", ShadowToast.getTextOfLatestToast());

		// back on the game home: the reward animation plays and today's state is asked again
		Session.backend().clearCalls();
		shadowOf(main).receiveResult(start, Activity.RESULT_OK, null);
		assertNotNull(shown(main, com.solderio.home.fragment.BrushTeethAnimationFragment.class));
		Session.waitFor(called("api/Brush/GetBrushInfo"));
	}

	@Test
	public void alreadyBrushedTodayShowsTheTimeTaken() throws Exception {
		parent();
		Session.backend().answer("api/Brush/GetBrushInfo", "{\"TheAnimal\":{\"BackgroundImg\":\"\"},\"TheDayCount\":\"3\",\"IsBrushToday\":true,\"BrushDuration\":150}");
		final BrushTeethMain main = Robolectric.buildActivity(BrushTeethMain.class).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.findViewById(R.id.tv_begin_brush_teeth).getVisibility() == View.GONE;
			}
		});
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_has_brush_teeth).getVisibility());
	}

	private BrushTeethMyAnimals animals(int crystals) throws Exception {
		parent();
		AppConfig.getAppConfig(Session.app()).getUser().setCrystalCount(crystals);
		Session.backend().answer("api/Brush/GetMyAnimalList", "[{\"Animalid\":7,\"BackgroundImg\":\"\",\"IsObtain\":false,\"AnimalName\":\"小熊\",\"CrystalNum\":30},"
				+ "{\"Animalid\":8,\"BackgroundImg\":\"\",\"IsObtain\":true,\"AnimalName\":\"小兔\",\"CrystalNum\":-1}]");
		final BrushTeethMyAnimals a = Robolectric.buildActivity(BrushTeethMyAnimals.class).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.hlv_listview.getVisibility() == View.VISIBLE && ((ViewGroup) a.hlv_listview.getChildAt(0)).getChildCount() == 2;
			}
		});
		return a;
	}

	@Test
	public void myAnimalsListsThemAndBuyingOneSendsItsIdAndShowsTheNewAnimal() throws Exception {
		final BrushTeethMyAnimals a = animals(50);
		View bear = row(a.hlv_listview, 0);
		assertEquals(View.VISIBLE, bear.findViewById(R.id.ll_no_animal).getVisibility());
		assertEquals(View.VISIBLE, row(a.hlv_listview, 1).findViewById(R.id.tv_name).getVisibility());

		Session.backend().answer("api/Brush/BuyAnimal", "http://img.example/bear.png");
		tap(bear.findViewById(R.id.tv_buy));
		BrushTeethBuyFragment buy = shown(a, BrushTeethBuyFragment.class);
		assertNotNull(buy);
		assertEquals("30", buy.tv_crystal_num.getText().toString());
		assertEquals("50", buy.tv_my_crystal_num.getText().toString());
		Session.backend().clearCalls();
		tap(buy.getView().findViewById(R.id.tv_yes));
		Session.waitFor(called("api/Brush/BuyAnimal"));
		assertEquals("7", Session.backend().lastCall("api/Brush/BuyAnimal").param("animalId"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shown(a, BrushTeethBuySuccessFragment.class) != null;
			}
		});
		assertEquals("小熊", shown(a, BrushTeethBuySuccessFragment.class).tv_name.getText().toString());
		// the list is asked again so the bought animal shows as obtained
		Session.waitFor(called("api/Brush/GetMyAnimalList"));
	}

	@Test
	public void buyingFailsWithTheServersMessageOrIsRefusedWithoutEnoughCrystals() throws Exception {
		BrushTeethMyAnimals a = animals(50);
		Session.backend().answer("api/Brush/BuyAnimal", 201, "水晶不足", null);
		tap(row(a.hlv_listview, 0).findViewById(R.id.tv_buy));
		tap(shown(a, BrushTeethBuyFragment.class).getView().findViewById(R.id.tv_yes));
		Session.waitFor(called("api/Brush/BuyAnimal"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "水晶不足".equals(ShadowToast.getTextOfLatestToast());
			}
		});

		BrushTeethMyAnimals poor = animals(10);
		tap(row(poor.hlv_listview, 0).findViewById(R.id.tv_buy));
		assertEquals(null, shown(poor, BrushTeethBuyFragment.class));
		BrushTeethCantBuyFragment cant = shown(poor, BrushTeethCantBuyFragment.class);
		assertEquals("10", cant.tv_my_crystal_num.getText().toString());
		tap(cant.getView().findViewById(R.id.tv_yes));
		Intent toShop = shadowOf(poor).getNextStartedActivity();
		assertEquals(ResourceShowActivity.class.getName(), toShop.getComponent().getClassName());
		assertEquals("购买水晶", toShop.getStringExtra("title"));
	}

	@Test
	public void weekRecordDrawsOneBarPerDayWithTheMinutesAsHeight() throws Exception {
		parent();
		Session.backend().answer("api/Brush/MyBrushRecord", "[{\"BrushDuration\":150},{\"BrushDuration\":0},{\"BrushDuration\":360},"
				+ "{\"BrushDuration\":60},{\"BrushDuration\":240},{\"BrushDuration\":0},{\"BrushDuration\":0}]");
		final BrushTeethRecord record = Robolectric.buildActivity(BrushTeethRecord.class).setup().get();
		Session.waitFor(called("api/Brush/MyBrushRecord"));
		((RadioGroup) record.findViewById(R.id.rg_brush_teeth_record)).check(R.id.rb_brush_teeth_record2);
		final BarChart week = (BarChart) record.findViewById(R.id.chart1);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return week.getData() != null;
			}
		});
		IBarDataSet set = week.getData().getDataSetByIndex(0);
		assertEquals(7, set.getEntryCount());
		for (int i = 0; i < 7; i++) {
			assertEquals(i, set.getEntryForIndex(i).getX(), 0f);
		}
		BarEntry monday = set.getEntryForIndex(0);
		assertEquals(2.5f, monday.getY(), 0.001f);
		assertEquals(6f, set.getEntryForIndex(2).getY(), 0.001f);
		// colour bands: 2.5 min in the 3-minute band, 6 min in the over-5 band
		assertEquals(record.getResources().getColor(R.color.brush_teeth_3min), set.getColor(0));
		assertEquals(record.getResources().getColor(R.color.brush_teeth_5min), set.getColor(2));
		assertEquals(View.VISIBLE, week.getVisibility());
	}

	@Test
	public void aDayWithoutRecordsShowsTheNoBrushingText() throws Exception {
		parent();
		Session.backend().answer("api/Brush/MyBrushRecord", "[]");
		final BrushTeethRecord record = Robolectric.buildActivity(BrushTeethRecord.class).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return record.findViewById(R.id.ll_brush_teeth_record_day).getVisibility() == View.GONE;
			}
		});
		assertEquals(View.VISIBLE, record.tv_no_brush_teeth.getVisibility());
	}

	@Test
	public void aWeekWithoutBrushingShowsTheNoRecordText() throws Exception {
		parent();
		Session.backend().answer("api/Brush/MyBrushRecord", "[{\"BrushDuration\":0},{\"BrushDuration\":0}]");
		final BrushTeethRecord record = Robolectric.buildActivity(BrushTeethRecord.class).setup().get();
		Session.waitFor(called("api/Brush/MyBrushRecord"));
		assertEquals(View.VISIBLE, record.tv_no_brush_teeth.getVisibility());
		Session.backend().clearCalls();
		((RadioGroup) record.findViewById(R.id.rg_brush_teeth_record)).check(R.id.rb_brush_teeth_record2);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "本周没有刷牙记录".equals(record.tv_no_date.getText().toString());
			}
		});
		assertEquals(View.GONE, record.findViewById(R.id.chart1).getVisibility());
	}

	@Test
	public void rankingsListTheClassesChildren() throws Exception {
		parent();
		Session.backend().answer("api/Brush/GetMyClassOrSchoolBrushDayList", "[{\"UserId\":1,\"TrueName\":\"王小明\",\"Days\":20,\"ClassName\":\"大一班\"},"
				+ "{\"UserId\":2,\"TrueName\":\"李小红\",\"Days\":18,\"ClassName\":\"大一班\"}]");
		final BrushTeethSeeOthers others = Robolectric.buildActivity(BrushTeethSeeOthers.class).setup().get();
		final ListView myClass = (ListView) others.findViewById(R.id.lv_brush_teeth_see_others_my_class);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return myClass.getAdapter() != null && myClass.getAdapter().getCount() == 2;
			}
		});
		assertEquals("1", Session.backend().lastCall("api/Brush/GetMyClassOrSchoolBrushDayList").param("type"));
	}
}
