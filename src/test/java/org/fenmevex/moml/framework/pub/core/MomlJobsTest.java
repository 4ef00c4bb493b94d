package org.fenmevex.moml.framework.pub.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.fenmevex.moml.core.framework.BarGraphView;
import org.fenmevex.moml.core.framework.ExpressionEvaluator;
import org.fenmevex.moml.core.framework.GraphView;
import org.fenmevex.moml.core.framework.ImageMarkerOverlay;
import org.fenmevex.moml.core.framework.MOMLViewCore;
import org.fenmevex.moml.core.framework.OrientationHandler;
import org.fenmevex.moml.framework.pub.ui.MOMLUICalendar;
import org.fenmevex.moml.framework.pub.ui.MOMLUIBase64Image;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;
import org.fenmevex.moml.framework.pub.ui.MOMLUILabel;
import org.fenmevex.moml.framework.pub.ui.MOMLUIList;
import org.fenmevex.moml.framework.pub.ui.MOMLUIMapView;
import org.fenmevex.moml.framework.pub.ui.MOMLUISpinner;
import org.fenmevex.moml.framework.pub.ui.chart.MOMLUIChart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * The MOML host loads a page and shows its objects, runs its scripts on events, binds data
 * sources, reads the device through its device objects and receivers, and keeps its licence check.
 */
@RunWith(RobolectricTestRunner.class)
public class MomlJobsTest {

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	@Before
	public void grantDevicePermissions() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
				"android.permission.ACCESS_COARSE_LOCATION", "android.permission.RECORD_AUDIO",
				"android.permission.CAMERA", "android.permission.READ_CONTACTS", "android.permission.BLUETOOTH_CONNECT",
				"android.permission.BLUETOOTH_SCAN");
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (data sources are read on a worker thread). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100 && !condition.call(); i++) {
			idle();
			Thread.sleep(20);
		}
		assertTrue("condition not met in time", condition.call());
	}

	public static MOMLFragmentActivity open(String startPath) throws Exception {
		Intent intent = new Intent(app(), MOMLFragmentActivity.class);
		intent.putExtra(MOMLView.EXTRA_START_PATH, startPath);
		final MOMLFragmentActivity activity = Robolectric.buildActivity(MOMLFragmentActivity.class, intent).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				MOMLUIContainer root = activity.getMomlView().getRootContainer();
				return root != null && !root.isLoadingFile() && root.childViews.size() > 0;
			}
		});
		return activity;
	}

	public static MOMLUIFrameLayout view(MOMLFragmentActivity activity, String path) {
		return activity.getMomlView().getRootContainer().findUIView(path, false, false, false, 0);
	}

	public static MOMLUILabel label(MOMLFragmentActivity activity, String id) {
		return (MOMLUILabel) view(activity, id);
	}

	/** Runs a script the way a page's SCRIPT runs it: in the root container of the page. */
	public static String run(MOMLFragmentActivity activity, String script) {
		return ExpressionEvaluator.execute(new CallContext(activity.getMomlView().getRootContainer()), script);
	}

	public static void write(File file, String text) throws Exception {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	/** The codes of the errors the engine reported (one at a time, each held for 500 ms). */
	private static ArrayList<String> reportedErrors() {
		ArrayList<String> codes = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MOMLError")) {
			int at = item.msg.indexOf("errorCode:");
			if (at >= 0) codes.add(item.msg.substring(at + 10, item.msg.indexOf(',', at)));
		}
		return codes;
	}

	private static Object field(Object owner, Class type, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** The values of the chart's first data series, as drawn. */
	private static String drawnValues(GraphView chart) throws Exception {
		Object series = ((java.util.List) field(chart, GraphView.class, "groups")).get(0);
		StringBuilder drawn = new StringBuilder();
		for (Object point : (java.util.List) field(series, series.getClass(), "values")) {
			drawn.append(field(point, point.getClass(), "value")).append(' ');
		}
		return drawn.toString();
	}

	// ------------------------------------------------------------------ pages and scripts

	@Test
	public void examplePageShowsItsObjectsAndAClickRunsItsFunction() throws Exception {
		MOMLFragmentActivity activity = open("moml/demo/app.xml");
		MOMLUILabel count = label(activity, "win.count");
		assertEquals("Clicks: 0", count.getText());
		View plus = label(activity, "win.plus").getCtrlView();
		plus.performClick();
		assertEquals("Clicks: 1", count.getText());
		for (int i = 0; i < 4; i++) {
			plus.performClick();
		}
		// the IF branch of the function, evaluated from "clicks >= 5"
		assertEquals("Clicks: 5 (five or more)", count.getText());
		label(activity, "win.reset").getCtrlView().performClick();
		assertEquals("Clicks: 0", count.getText());
	}

	@Test
	public void aPageShowsEachKindOfObject() throws Exception {
		MOMLFragmentActivity activity = open("file://" + new File("src/test/resources/moml/objects/objects_app.xml").getAbsolutePath());
		String[][] kinds = { { "out", "MOMLUILabel" }, { "hello", "MOMLUIButton" }, { "picture", "MOMLUIImage" },
				{ "slider", "MOMLUISeekBar" }, { "list", "MOMLUIList" }, { "ages", "MOMLUIChart" },
				{ "calendar", "MOMLUICalendar" }, { "web", "MOMLUIWebView" }, { "choice", "MOMLUISpinner" }, { "scroll", "MOMLUIScrollView" },
				{ "gallery", "MOMLUIGallery" }, { "radio", "MOMLUIRadioButton" }, { "video", "MOMLUIVideo" } };
		for (String[] kind : kinds) {
			MOMLUIFrameLayout v = view(activity, "win." + kind[0]);
			assertNotNull(kind[0], v);
			assertEquals(kind[0], kind[1], v.getClass().getSimpleName());
			assertTrue(kind[0] + " shown", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
		}
		assertEquals(3, ((MOMLUIList) view(activity, "win.list")).getItemCount());
		// the chart draws the ages its data source gives
		assertEquals("4.0 5.0 6.0 ", drawnValues(((MOMLUIChart) view(activity, "win.ages")).getChart()));
		assertEquals("3", run(activity, "win.choice.itemCount()"));
		// a popup is hidden until a script shows it
		MOMLUIFrameLayout popup = view(activity, "win.popup");
		assertFalse(popup.isShown());
		run(activity, "win.popup.visible = 'true'");
		assertTrue(popup.isShown());
		// the chart's data elements are read by the chart, not built as views: nothing was reported
		assertEquals(Collections.emptyList(), reportedErrors());
	}

	@Test
	public void eventScriptsNameObjectsFromTheirPageAndAnAnimationRunsItsCallbackWhenItEnds() throws Exception {
		MOMLFragmentActivity activity = open("file://" + new File("src/test/resources/moml/objects/objects_app.xml").getAbsolutePath());
		MOMLUILabel out = label(activity, "win.out");
		// "win.out.text = ..." in a button of WINDOW win
		label(activity, "win.hello").getCtrlView().performClick();
		assertEquals("hello", out.getText());
		label(activity, "win.fade").getCtrlView().performClick();
		MOMLUIFrameLayout picture = view(activity, "win.picture");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("faded", out.getText());
		assertEquals(View.INVISIBLE, picture.getVisibility());
	}

	/** Writes a page of the objects given, in WINDOW win, and opens it. */
	private static MOMLFragmentActivity openPage(String name, String objects) throws Exception {
		File dir = new File(app().getFilesDir(), name);
		write(new File(dir, "app.xml"), "<APPLICATION name=\"" + name + "\" startUrl=\"main.xml\" resolution=\"480x800\"/>");
		java.nio.file.Files.copy(new File("src/test/resources/moml/objects/photo.png").toPath(), new File(dir, "pin.png").toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		write(new File(dir, "main.xml"), "<MOML><UILAYOUT><WINDOW id=\"win\" layout=\"0,0,480,800\">" + objects
				+ "</WINDOW></UILAYOUT></MOML>");
		return open("file://" + new File(dir, "app.xml").getPath());
	}

	@Test
	public void anImageNamedByItsOldImgAttributeShowsThatImage() throws Exception {
		MOMLFragmentActivity activity = openPage("oldimg", "<IMAGE id=\"pin\" layout=\"0,0,50,50\" img=\"pin.png\"/>");
		// outside debug mode too, "img" stands for "defaultImg"
		assertEquals("pin.png", run(activity, "win.pin.defaultImg"));
	}

	@Test
	public void aChartWithoutATypeIsDrawnAsABarChart() throws Exception {
		MOMLFragmentActivity activity = openPage("bars", "<CHART id=\"c\" layout=\"0,0,480,400\"/>");
		assertTrue(((MOMLUIChart) view(activity, "win.c")).getChart() instanceof BarGraphView);
	}

	@Test
	public void aSpinnerFiresOnChangeOnlyWhenAnotherItemIsChosen() throws Exception {
		MOMLFragmentActivity activity = openPage("choice", "<LABEL id=\"out\" layout=\"0,0,480,50\" text=\"-\"/>"
				+ "<SPINNER id=\"s\" layout=\"0,60,480,50\" items=\"red|green|blue\" onChange=\"win.out.text = 'chose ' + win.s.selectedIndex\"/>");
		idle();
		assertEquals("-", label(activity, "win.out").getText());
		((MOMLUISpinner) view(activity, "win.s")).getCtrlView().setSelection(2);
		idle();
		assertEquals("chose 2", label(activity, "win.out").getText());
	}

	@Test
	public void shapesWithAnEmptyDefaultImgShowTheirOtherImages() throws Exception {
		MOMLFragmentActivity activity = openPage("shapes", "<SHAPEIMAGE id=\"i\" layout=\"0,0,100,50\" defaultImg=\"\" pressedImg=\"pin.png\"/>"
				+ "<SHAPELABEL id=\"l\" layout=\"0,60,100,50\" defaultImg=\"\" pressedImg=\"pin.png\"/>"
				+ "<SHAPEBUTTON id=\"b\" layout=\"0,120,100,50\" defaultImg=\"pin.png\" pressedImg=\"pin.png\"/>");
		run(activity, "win.b.defaultImg = ''");
		idle();
		assertEquals(Collections.emptyList(), reportedErrors());
	}

	@Test
	public void aLabelWithAThemeIdAlsoTakesThePageThemeOfItsElement() throws Exception {
		File dir = new File(app().getFilesDir(), "themes");
		write(new File(dir, "app.xml"), "<APPLICATION name=\"themes\" startUrl=\"main.xml\" resolution=\"480x800\"/>");
		write(new File(dir, "main.xml"), "<MOML><THEMES><THEME element=\"LABEL\" textColor=\"#FF0000\"/>"
				+ "<THEME element=\"LABEL\" id=\"big\" fontSize=\"40\"/></THEMES><UILAYOUT><WINDOW id=\"win\" layout=\"0,0,480,800\">"
				+ "<LABEL id=\"title\" layout=\"0,0,480,60\" themeId=\"big\" text=\"Title\"/></WINDOW></UILAYOUT></MOML>");
		MOMLFragmentActivity activity = open("file://" + new File(dir, "app.xml").getPath());
		assertEquals("40", run(activity, "win.title.fontSize"));
		assertEquals(0xFFFF0000, label(activity, "win.title").getCtrlView().getCurrentTextColor());
	}

	@Test
	public void aPagesOrientationHandlerRunsWhenThePageIsLaidOutAgainAfterATurn() throws Exception {
		File dir = new File(app().getFilesDir(), "turn");
		write(new File(dir, "app.xml"), "<APPLICATION name=\"turn\" startUrl=\"main.xml\" resolution=\"480x800\"/>");
		write(new File(dir, "main.xml"), "<MOML><UILAYOUT onOrientationChanged=\"win.out.text = 'turned'\"><WINDOW id=\"win\" "
				+ "layout=\"0,0,480,800\"><LABEL id=\"out\" layout=\"0,0,480,60\" text=\"-\"/></WINDOW></UILAYOUT></MOML>");
		MOMLFragmentActivity activity = open("file://" + new File(dir, "app.xml").getPath());
		Object core = activity.getMomlView().getRootContainer().getMomlContext().getMomlViewInternal();
		((OrientationHandler) field(core, MOMLViewCore.class, "viewHelper")).relayout();
		assertEquals("turned", label(activity, "win.out").getText());
	}

	@Test
	public void aBase64ImageGivenANewPictureWhileHiddenShowsItWhenShownAgain() throws Exception {
		String photo = android.util.Base64.encodeToString(java.nio.file.Files.readAllBytes(
				new File("src/test/resources/moml/objects/photo.png").toPath()), android.util.Base64.NO_WRAP);
		String dot = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";
		MOMLFragmentActivity activity = openPage("base64", "<CONTAINER id=\"box\" layout=\"0,0,480,400\">"
				+ "<BASE64IMAGE id=\"a\" layout=\"0,0,100,100\" base64Stream=\"" + photo + "\"/></CONTAINER>");
		// hidden, the image keeps its 16-pixel photo in a file; the 1-pixel picture given then is shown
		run(activity, "win.box.visible = 'false'; win.box.a.base64Stream = '" + dot + "'; win.box.visible = 'true'");
		ImageView shown = (ImageView) field(view(activity, "win.box.a"), MOMLUIBase64Image.class, "imageView");
		assertEquals(1, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void aRadioButtonLoadedAfterAnotherOfItsGroupClosedIsCheckedAlone() throws Exception {
		write(new File(app().getFilesDir(), "radio/more.xml"),
				"<MOML><UILAYOUT><RADIOBUTTON id=\"d\" layout=\"0,0,100,40\" group=\"g\" text=\"D\"/></UILAYOUT></MOML>");
		final MOMLFragmentActivity activity = openPage("radio", "<RADIOBUTTON id=\"a\" layout=\"0,0,100,40\" group=\"g\" text=\"A\"/>"
				+ "<RADIOBUTTON id=\"b\" layout=\"0,40,100,40\" group=\"g\" text=\"B\"/>"
				+ "<RADIOBUTTON id=\"c\" layout=\"0,80,100,40\" group=\"g\" text=\"C\"/>"
				+ "<CONTAINER id=\"box\" layout=\"0,120,480,100\"/>");
		run(activity, "win.a.close(); win.box.load('more.xml')");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return view(activity, "win.box.d") != null;
			}
		});
		run(activity, "win.c.selected = 'true'; win.box.d.selected = 'true'");
		assertEquals("false false true", run(activity, "win.b.selected + ' ' + win.c.selected + ' ' + win.box.d.selected"));
	}

	@Test
	public void backAsksWhetherToQuit() throws Exception {
		MOMLFragmentActivity activity = open("moml/demo/app.xml");
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		int title = activity.getResources().getIdentifier("org_fenmevex_moml_framework_quit_title", "string",
				activity.getPackageName());
		assertEquals(activity.getString(title), shadowOf(dialog).getTitle().toString());
	}

	@Test
	public void mistakesInAPageAreReported() throws Exception {
		File dir = new File(app().getFilesDir(), "bad");
		write(new File(dir, "app.xml"), "<APPLICATION name=\"bad\" startUrl=\"main.xml\" resolution=\"480x800\"/>");
		write(new File(dir, "rows.xml"), "<rows><row>1</row></rows>");
		write(new File(dir, "main.xml"), "<MOML><DATASOURCE id=\"rows\" src=\"rows.xml\"/><UILAYOUT>"
				+ "<WINDOW id=\"win\" layout=\"0,0,480,800\"><LABEL id=\"out\" layout=\"0,0,480,50\" text=\"-\"/>"
				+ "<LIST id=\"list\" layout=\"0,60,480,400\" dataList=\"//row[\"><LABEL id=\"n\" layout=\"0,0,480,50\"/></LIST>"
				+ "<WIDGET id=\"odd\" layout=\"0,500,480,50\"/></WINDOW></UILAYOUT></MOML>");
		MOMLFragmentActivity activity = open("file://" + new File(dir, "app.xml").getPath());
		assertEquals(null, view(activity, "win.odd"));
		assertEquals("ui.unknownElement", reportedErrors().get(0));
		// the engine holds one error at a time, for half a second
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		run(activity, "win.list.dataSource = 'rows'");
		assertEquals("dataSource.xpath", reportedErrors().get(1));
		assertEquals("0", run(activity, "win.list.itemCount()"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		run(activity, "win.out.text = 'x' +");
		assertEquals("script.syntaxError", reportedErrors().get(2));
		assertEquals("-", label(activity, "win.out").getText());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		run(activity, "win.out.text = missing()");
		assertEquals("script.functionNotFound", reportedErrors().get(3));
	}

	@Test
	public void aFailedUploadTellsThePageWhy() throws Exception {
		File dir = new File(app().getFilesDir(), "upload");
		write(new File(dir, "note.txt"), "note");
		write(new File(dir, "app.xml"), "<APPLICATION name=\"upload\" startUrl=\"main.xml\" resolution=\"480x800\"/>");
		write(new File(dir, "main.xml"), "<MOML><UILAYOUT><WINDOW id=\"win\" layout=\"0,0,480,800\">"
				+ "<LABEL id=\"out\" layout=\"0,0,480,50\" text=\"-\"/></WINDOW></UILAYOUT>"
				+ "<FUNCTION id=\"done(id, ok, code, value, body)\"><CMD cmd=\"win.out.text = ok + ' ' + value\"/></FUNCTION></MOML>");
		final MOMLFragmentActivity activity = open("file://" + new File(dir, "app.xml").getPath());
		// nothing listens on port 1: the upload fails, and the page hears why
		run(activity, "http.addEventListener('onComplete', 'function.done'); http.addPostFile('note', '"
				+ new File(dir, "note.txt").getPath() + "'); http.post('http://127.0.0.1:1/up', 'a=1')");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !"-".equals(label(activity, "win.out").getText());
			}
		});
		String heard = label(activity, "win.out").getText();
		assertTrue(heard, heard.startsWith("0 java.net.ConnectException"));
	}

	@Test
	public void licenceWithoutKeyFailsRightAfterInstall() throws Exception {
		MOMLFragmentActivity activity = open("moml/demo/app.xml");
		MOMLContext context = MOMLContextManager.getInstance().findMomlContext(activity.getMomlView());
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
				.firstInstallTime = System.currentTimeMillis();
		assertEquals("fail", new LicenseManager(context).getLicenseInfo("org.fenmevex.moml.framework.dev", 1).type);
	}

	@Test
	public void removedLifecycleCallbacksHearNothingMore() throws Exception {
		MOMLFragmentActivity activity = open("moml/demo/app.xml");
		final ArrayList<String> heard = new ArrayList<String>();
		ActivityLifecycleCallbacks callbacks = new ActivityLifecycleCallbacks() {
			public void onActivityResumed(android.app.Activity a) {
				heard.add("resumed");
			}

			public void onActivityPaused(android.app.Activity a) {
				heard.add("paused");
			}
		};
		activity.registerActivityLifecycleCallbacks(callbacks);
		activity.onPause();
		activity.unregisterActivityLifecycleCallbacks(callbacks);
		activity.onResume();
		assertEquals(Collections.singletonList("paused"), heard);
	}

	@Test
	public void anApplicationWithAnUpdateListKeepsItsVersionInTheListWhenItStarts() throws Exception {
		File dir = new File(app().getFilesDir(), "update");
		File data = new File(dir, "data");
		write(new File(dir, "app.xml"), "<APPLICATION name=\"update\" startUrl=\"main.xml\" resolution=\"480x800\""
				+ " updateInfoUrl=\"http://127.0.0.1/update.xml\" dataPath=\"" + data.getPath() + "\"/>");
		write(new File(dir, "main.xml"), "<MOML><UILAYOUT><WINDOW id=\"win\" layout=\"0,0,480,800\">"
				+ "<LABEL id=\"out\" layout=\"0,0,480,50\" text=\"-\"/></WINDOW></UILAYOUT></MOML>");
		String list = "<application_info version=\"1.2\" date=\"2024-01-02\" needs_update=\"false\">"
				+ "<file path=\"pin.png\" version=\"1\" date=\"2024-01-01\" needs_update=\"false\"/></application_info>";
		write(new File(data, "version/mobile_version.xml"), list);
		write(new File(data, "version/server_version.xml"), list);
		write(new File(data, "res/pin.png"), "png");
		open("file://" + new File(dir, "app.xml").getPath());
		// the local list is read and saved again as the application starts
		String saved = new String(java.nio.file.Files.readAllBytes(new File(data, "version/mobile_version.xml").toPath()), "UTF-8");
		assertTrue(saved, saved.contains("version=\"1.2\"") && saved.contains("path=\"pin.png\""));
	}

	// ------------------------------------------------------------------ data sources

	@Test
	public void aDataSourceOfAPageLoadedByFilePathBindsItsRowsToAList() throws Exception {
		File dir = new File(app().getFilesDir(), "kids");
		write(new File(dir, "app.xml"), "<APPLICATION name=\"kids\" startUrl=\"main.xml\" resolution=\"480x800\"/>");
		write(new File(dir, "kids.xml"), "<kids><kid><name>Ann</name></kid><kid><name>Bob</name></kid></kids>");
		write(new File(dir, "main.xml"), "<MOML><DATASOURCE id=\"kids\" src=\"kids.xml\"/><UILAYOUT>"
				+ "<WINDOW id=\"win\" layout=\"0,0,480,800\"><LABEL id=\"out\" layout=\"0,0,480,50\" text=\"-\"/>"
				+ "<LIST id=\"list\" layout=\"0,60,480,600\" dataSource=\"kids\" dataList=\"/kids/kid\" itemHeight=\"50\""
				+ " onItemClick=\"win.out.text = 'picked ' + list.selectedIndex\">"
				+ "<LABEL id=\"name\" layout=\"0,0,480,50\" text=\"{xpath('name')}\"/></LIST></WINDOW></UILAYOUT></MOML>");
		MOMLFragmentActivity activity = open("file://" + new File(dir, "app.xml").getPath());
		MOMLUIList list = (MOMLUIList) view(activity, "win.list");
		assertEquals(2, list.getItemCount());
		assertEquals("Ann", run(activity, "win.list.name[0].text"));
		assertEquals("Bob", run(activity, "win.list.name[1].text"));
		((View) list.getArrayUIView("name", Collections.singletonList(1)).getParent()).performClick();
		assertEquals("picked 1", label(activity, "win.out").getText());
		// the page loaded: no "start page not found" while its data source was read
		assertEquals(Collections.emptyList(), reportedErrors());
	}

	@Test
	public void aCalendarWithAnEmptyDateShowsThisMonthAndMarksOnlyTheDaysOfItsNewDataSource() throws Exception {
		java.util.Calendar now = java.util.Calendar.getInstance();
		String month = String.format("%04d%02d", now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1);
		File dir = new File(app().getFilesDir(), "days");
		write(new File(dir, "app.xml"), "<APPLICATION name=\"days\" startUrl=\"main.xml\" resolution=\"480x800\"/>");
		write(new File(dir, "a.xml"), "<days><day>" + month + "03</day></days>");
		write(new File(dir, "b.xml"), "<days><day>" + month + "05</day></days>");
		write(new File(dir, "main.xml"), "<MOML><DATASOURCE id=\"a\" src=\"a.xml\"/><DATASOURCE id=\"b\" src=\"b.xml\"/><UILAYOUT>"
				+ "<WINDOW id=\"win\" layout=\"0,0,480,800\"><CALENDAR id=\"cal\" layout=\"0,0,480,400\" year=\"\" month=\"\" day=\"\""
				+ " dataSource=\"a\" dataList=\"/days/day\" listDate=\".\"/></WINDOW></UILAYOUT></MOML>");
		MOMLFragmentActivity activity = open("file://" + new File(dir, "app.xml").getPath());
		// empty year, month and day stand for this month
		assertEquals(String.valueOf(now.get(java.util.Calendar.YEAR)), run(activity, "win.cal.year"));
		assertEquals(String.valueOf(now.get(java.util.Calendar.MONTH) + 1), run(activity, "win.cal.month"));
		// a new data source replaces the marked days of the old one
		run(activity, "win.cal.dataSource = 'b'");
		assertEquals("[5]", String.valueOf(field(view(activity, "win.cal"), MOMLUICalendar.class, "markedDays")));
	}

	@Test
	public void aCalendarShowingItsControlBarBesideOneThatHidesItMakesRoomForIt() throws Exception {
		MOMLFragmentActivity activity = openPage("calbars", "<CALENDAR id=\"a\" layout=\"0,0,480,auto\" hasControlBar=\"false\"/>"
				+ "<CALENDAR id=\"b\" layout=\"0,400,480,auto\" hasControlBar=\"true\"/>");
		// an auto height holds the bar where it is shown
		assertTrue(view(activity, "win.b").getHeight() > view(activity, "win.a").getHeight());
	}

	// ------------------------------------------------------------------ device objects

	/** Answers the contacts of the shadowed phone: Ann with one number. */
	public static class Contacts extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			if (uri.getPath().startsWith("/contacts")) {
				MatrixCursor c = new MatrixCursor(new String[] { "_id", "display_name" });
				if (args == null || "Ann".equals(args[0])) c.addRow(new Object[] { "1", "Ann" });
				return c;
			}
			MatrixCursor c = new MatrixCursor(projection);
			boolean phone = args != null && java.util.Arrays.asList(args).contains(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
			if (phone && projection.length == 2) c.addRow(new Object[] { "0123 456", "2" });
			return c;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void deviceObjectsReportWhatTheDeviceGives() throws Exception {
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		battery.putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100)
				.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD);
		app().sendStickyBroadcast(battery);
		SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		ProviderInfo provider = new ProviderInfo();
		provider.authority = ContactsContract.AUTHORITY;
		Robolectric.buildContentProvider(Contacts.class).create(provider);

		File dir = new File(app().getFilesDir(), "tilt");
		write(new File(dir, "app.xml"), "<APPLICATION name=\"tilt\" startUrl=\"main.xml\" resolution=\"480x800\"/>");
		write(new File(dir, "main.xml"), "<MOML><UILAYOUT><WINDOW id=\"win\" layout=\"0,0,480,800\">"
				+ "<LABEL id=\"out\" layout=\"0,0,480,50\" text=\"-\"/>"
				+ "<ACCELHOLEIN id=\"tilt\" layout=\"0,60,480,300\" onGoalIn=\"win.out.text = 'goal'\">"
				+ "<OBJECT layout=\"0,0,20,20\"/><GOAL layout=\"100,0,20,20\" tolerance=\"1\"/></ACCELHOLEIN>"
				+ "</WINDOW></UILAYOUT></MOML>");
		MOMLFragmentActivity activity = open("file://" + new File(dir, "app.xml").getPath());
		assertEquals("42", run(activity, "device.batteryLevel()"));
		assertEquals("good", run(activity, "device.batteryHealth()"));

		assertEquals("0", run(activity, "light.intensity()"));
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_LIGHT), new float[] { 120 }).build());
		assertEquals("120", run(activity, "light.intensity()"));

		assertEquals("0", run(activity, "device.compassAzimuth()"));
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION), new float[] { 90, 5, 0 }).build());
		assertEquals("90", run(activity, "device.compassAzimuth()"));
		assertEquals("5", run(activity, "device.compassPitch()"));

		// tilting to the right rolls the ACCELHOLEIN object into its goal
		run(activity, "win.tilt.start()");
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] { -60, 0, 9.8f }).build());
		assertEquals("goal", label(activity, "win.out").getText());

		assertEquals("enable", run(activity, "gps.status()"));
		run(activity, "gps.start()");
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(37.5);
		fix.setLongitude(127.25);
		shadowOf(locations).simulateLocation(fix);
		assertEquals("37.5", run(activity, "gps.latitude()"));
		assertEquals("127.25", run(activity, "gps.longitude()"));

		assertEquals("1", run(activity, "device.contactCount()"));
		String ann = run(activity, "device.findContacts('Ann')");
		assertTrue(ann, ann.contains("\"displayName\":\"Ann\"") && ann.contains("0123 456"));
	}

	@Test
	public void aClosedPageLetsGoOfTheLightSensorAndTheCompass() throws Exception {
		SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		Sensor light = sensors.getDefaultSensor(Sensor.TYPE_LIGHT);
		Sensor compass = sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		MOMLFragmentActivity activity = open("moml/demo/app.xml");
		assertEquals("0", run(activity, "light.intensity()"));
		assertEquals("0", run(activity, "device.compassAzimuth()"));
		ArrayList<SensorEventListener> listening = new ArrayList<SensorEventListener>(shadowOf(sensors).getListeners());
		assertEquals(2, listening.size());
		androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
		for (SensorEventListener listener : listening) {
			assertFalse(shadowOf(sensors).hasListener(listener, light));
			assertFalse(shadowOf(sensors).hasListener(listener, compass));
		}
	}

	@Test
	public void audioRecordAndCameraUseTheDeviceTheyAreGiven() throws Exception {
		// the microphone gives half-scale samples
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				for (int i = offset; i + 1 < offset + size; i += 2) {
					data[i] = 0;
					data[i + 1] = 0x40;
				}
				return size;
			}
		});
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, back);
		File dir = new File(app().getFilesDir(), "media");
		write(new File(dir, "app.xml"), "<APPLICATION name=\"media\" startUrl=\"main.xml\" resolution=\"480x800\"/>");
		write(new File(dir, "main.xml"), "<MOML><UILAYOUT><WINDOW id=\"win\" layout=\"0,0,480,800\">"
				+ "<LABEL id=\"out\" layout=\"0,0,480,50\" text=\"-\"/><CAMERA id=\"cam\" layout=\"0,60,480,600\"/>"
				+ "</WINDOW></UILAYOUT><FUNCTION id=\"recorded()\"><CMD cmd=\"win.out.text = 'recorded'\"/></FUNCTION></MOML>");
		final MOMLFragmentActivity activity = open("file://" + new File(dir, "app.xml").getPath());

		File wav = new File(dir, "voice.wav");
		assertEquals("true", run(activity, "audioRecord.start('" + wav.getPath() + "', 'recorded')"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !"0".equals(run(activity, "audioRecord.level()"));
			}
		});
		run(activity, "audioRecord.stop()");
		idle();
		assertEquals("50", run(activity, "audioRecord.level()"));
		assertEquals("recorded", label(activity, "win.out").getText());
		assertTrue(wav.length() > 44);

		assertEquals("false", run(activity, "win.cam.isOpen()"));
		run(activity, "win.cam.open()");
		assertEquals("true", run(activity, "win.cam.isOpen()"));
		assertEquals(String.valueOf(Camera.open(0).getParameters().getPictureFormat()), run(activity, "win.cam.pictureFormat()"));
	}

	// ------------------------------------------------------------------ receivers

	/** Opens the application in dir in the map host and gives its map "win.map" once the page has loaded. */
	private static MOMLUIMapView openMap(File dir) throws Exception {
		Intent intent = new Intent(app(), MOMLMapActivity.class);
		intent.putExtra(MOMLView.EXTRA_START_PATH, "file://" + new File(dir, "app.xml").getPath());
		final MOMLMapActivity activity = Robolectric.buildActivity(MOMLMapActivity.class, intent).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				MOMLUIContainer root = activity.getMomlView().getRootContainer();
				return root != null && !root.isLoadingFile() && root.childViews.size() > 0;
			}
		});
		return (MOMLUIMapView) activity.getMomlView().getRootContainer().findUIView("win.map", false, false, false, 0);
	}

	@Test
	public void aMapPageMarksThePlacesOfItsDataSource() throws Exception {
		File dir = new File(app().getFilesDir(), "map");
		write(new File(dir, "app.xml"), "<APPLICATION name=\"map\" startUrl=\"main.xml\" resolution=\"480x800\"/>");
		write(new File(dir, "places.xml"), "<places><place><lat>39.5</lat><lon>116.25</lon><name>Park</name></place>"
				+ "<place><lat>31.25</lat><lon>121.5</lon><name>Zoo</name></place></places>");
		java.nio.file.Files.copy(new File("src/test/resources/moml/objects/photo.png").toPath(), new File(dir, "pin.png").toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		write(new File(dir, "main.xml"), "<MOML><DATASOURCE id=\"places\" src=\"places.xml\"/><UILAYOUT>"
				+ "<WINDOW id=\"win\" layout=\"0,0,480,800\"><MAPVIEW id=\"map\" layout=\"0,0,480,800\" dataSource=\"places\""
				+ " dataList=\"/places/place\" latitudePath=\"lat\" longitudePath=\"lon\" titlePath=\"name\" imagePath=\"'pin.png'\"/>"
				+ "</WINDOW></UILAYOUT></MOML>");
		final MOMLUIMapView map = openMap(dir);
		final java.util.List<com.google.android.maps.Overlay> overlays = MOMLUIMapView.getMapView(map).getOverlays();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return overlays.size() >= 2;
			}
		});
		// one marker a place, at its position, with its name
		java.util.TreeSet<String> marks = new java.util.TreeSet<String>();
		for (com.google.android.maps.Overlay o : overlays) {
			com.google.android.maps.OverlayItem item = ((ImageMarkerOverlay) o).getItem(0);
			marks.add(item.getTitle() + " " + item.getPoint().getLatitudeE6() + "," + item.getPoint().getLongitudeE6());
		}
		assertEquals("[Park 39500000,116250000, Zoo 31250000,121500000]", marks.toString());
	}

	@Test
	public void aMapPageOpensWhenNoLocationProviderIsOn() throws Exception {
		LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
		for (String provider : locations.getAllProviders()) shadowOf(locations).setProviderEnabled(provider, false);
		File dir = new File(app().getFilesDir(), "nogps");
		write(new File(dir, "app.xml"), "<APPLICATION name=\"nogps\" startUrl=\"main.xml\" resolution=\"480x800\"/>");
		write(new File(dir, "main.xml"), "<MOML><UILAYOUT><WINDOW id=\"win\" layout=\"0,0,480,800\">"
				+ "<MAPVIEW id=\"map\" layout=\"0,0,480,800\" zoomLevel=\"12\" myLocation=\"none\"/></WINDOW></UILAYOUT></MOML>");
		MOMLUIMapView map = openMap(dir);
		assertEquals(12, MOMLUIMapView.getMapView(map).getZoomLevel());
	}

	@Test
	public void aClosedMapPageLetsGoOfItsMap() throws Exception {
		File dir = new File(app().getFilesDir(), "closedmap");
		write(new File(dir, "app.xml"), "<APPLICATION name=\"closedmap\" startUrl=\"main.xml\" resolution=\"480x800\"/>");
		write(new File(dir, "main.xml"), "<MOML><UILAYOUT><WINDOW id=\"win\" layout=\"0,0,480,800\">"
				+ "<MAPVIEW id=\"map\" layout=\"0,0,480,800\" myLocation=\"none\"/></WINDOW></UILAYOUT></MOML>");
		android.app.Activity activity = (android.app.Activity) openMap(dir).getWindowContext();
		java.util.Map maps = (java.util.Map) field(null, MOMLUIMapView.class, "mapViews");
		assertTrue(maps.containsKey(activity));
		androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
		assertFalse(maps.containsKey(activity));
	}

	@Test
	public void receiversHandleTheirBroadcastsOnceRegistered() throws Exception {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice watch = ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB");
		shadowOf(watch).setName("Watch");
		shadowOf(adapter).setBondedDevices(Collections.singleton(watch));
		MOMLFragmentActivity activity = open("moml/demo/app.xml");
		assertEquals("enable", run(activity, "device.bluetoothState()"));
		assertEquals("Watch\n66:77:88:99:AA:BB", run(activity, "device.bluetoothPairedDevices()"));

		// Bluetooth discovery registers BluetoothDiscoveryReceiver; each device found runs the callback
		run(activity, "found = 0; device.setBluetoothCallback('found = found + 1'); device.startBluetoothDiscovery()");
		BluetoothDevice pen = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		shadowOf(pen).setName("Pen");
		app().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, pen));
		idle();
		assertEquals("Pen\n00:11:22:33:44:55", run(activity, "device.bluetoothFoundDevices()"));
		assertEquals("1", run(activity, "found"));

		// reading the USB storage state registers UsbStorageReceiver; its callback runs after the broadcast
		assertEquals("", run(activity, "device.setUsbStorageCallback('usb = device.usbStorageState()'); device.usbStorageState()"));
		app().sendBroadcast(new Intent("android.intent.action.UMS_CONNECTED"));
		idle();
		assertEquals("connected", run(activity, "usb"));

		// resumed behind the lock screen: the page waits for UnLockReceiver, which acts once
		KeyguardManager keyguard = (KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE);
		shadowOf(keyguard).setinRestrictedInputMode(true);
		activity.onPause();
		assertTrue(activity.getMomlView().isUserLeft());
		activity.onResume();
		assertTrue(activity.getMomlView().isUserLeft());
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_USER_PRESENT)).size());
		app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		idle();
		assertFalse(activity.getMomlView().isUserLeft());
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_USER_PRESENT)).size());
	}
}
