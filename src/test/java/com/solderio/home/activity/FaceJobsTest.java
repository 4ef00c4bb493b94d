package com.solderio.home.activity;

import static com.solderio.home.attendance.AttendanceJobsTest.answer;
import static com.solderio.home.attendance.AttendanceJobsTest.answerRaw;
import static com.solderio.home.attendance.AttendanceJobsTest.await;
import static com.solderio.home.attendance.AttendanceJobsTest.open;
import static com.solderio.home.attendance.AttendanceJobsTest.click;
import static com.solderio.home.attendance.AttendanceJobsTest.clickButton;
import static com.solderio.home.attendance.AttendanceJobsTest.latestDialog;
import static com.solderio.home.attendance.AttendanceJobsTest.row;
import static com.solderio.home.attendance.AttendanceJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.solderio.home.R;
import com.solderio.home.Session;

import backend.Call;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs of the face part: collecting a guardian's or one's own face photo with the agreement
 * (camera, compliance check, upload), the compliance check's rules, the face rules with the
 * guardians' faces, and recording or picking a clip. Robolectric stands in for the camera, the
 * recorder and the picker: their result intents carry files the test made.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceJobsTest {

	@Before
	public void clicksOn() throws Exception {
		new com.solderio.home.attendance.AttendanceJobsTest().clicksOn();
	}

	@After
	public void forgetAnswers() {
		new com.solderio.home.attendance.AttendanceJobsTest().forgetAnswers();
	}

	/** A white JPEG photo with the exposure time a camera writes into it. */
	private static void writePhoto(File f) throws Exception {
		f.getParentFile().mkdirs();
		BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++) {
				img.setRGB(x, y, 0xFFFFFF);
			}
		}
		ImageIO.write(img, "jpg", f);
		ExifInterface exif = new ExifInterface(f.getAbsolutePath());
		exif.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, "0.01");
		exif.saveAttributes();
	}

	public static final String SHOW_TEXT = "{\"ret\":0,\"msg\":\"\",\"Data\":{\"Text1\":\"人脸采集\",\"Text2\":\"请正对镜头\","
			+ "\"Text3\":\"光线充足\",\"ClickTip\":\"我已阅读并同意\",\"AgreementName\":\"《人脸识别服务协议》\",\"AgreementSuffix\":\"\",\"FaceCollectionTip\":\"请采集本人人脸\"}}";

	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/**
	 * On the collection screen, once its standard has come: ticks the agreement, takes a photo (the
	 * camera screen's result carries a JPEG the test made) and passes the compliance check.
	 */
	public static ShadowActivity takeAndPassCheck(FaceCollectionTeacherActivityNew a, String name) throws Exception {
		await("FaceRecognition/GetUserFaceStandardInfo");
		com.solderio.home.attendance.AttendanceJobsTest.settle();
		File photo = new File(Session.app().getFilesDir(), "face/" + name + ".jpg");
		writePhoto(photo);
		Intent shot = new Intent().putExtra("imageUrl", photo.getAbsolutePath()).putExtra("imageUrlYuan", photo.getAbsolutePath());
		((CheckBox) a.findViewById(R.id.xieyi_cb)).setChecked(true);
		click(a.findViewById(R.id.caiji_tv));
		ShadowActivity sa = shadowOf(a);
		sa.receiveResult(sa.getNextStartedActivity(), FaceCollectionTeacherActivityNew.IMAGE, shot);
		sa.receiveResult(sa.getNextStartedActivity(), Activity.RESULT_OK, new Intent());
		return sa;
	}

	/**
	 * A guardian's face: the agreement must be ticked, the camera's photo goes through the
	 * compliance check and is uploaded with the guardian's name and relation.
	 */
	@Test
	public void guardianFaceIsTakenCheckedAndUploaded() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		answerRaw("FaceRecognition/GetUserFaceStandardInfo",
				"{\"ret\":0,\"msg\":\"\",\"Data\":{\"BrightnessNumber\":0,\"ExposureNumber\":0.04,\"ErrorInfo\":\"亲，照片要提高亮度，再来一张！\"}}");
		answerRaw("FaceRecognition/GetUserFaceShowNewText", SHOW_TEXT);
		answer("FaceRecognition/AddUserGuardian", 0, "采集成功", null);
		// as FaceCollectionActivity opens it once the relation is allowed
		Intent open = new Intent(Session.app(), FaceCollectionTeacherActivityNew.class).putExtra("className", "FaceCollectionActivity")
				.putExtra("relationName", "李芳").putExtra("relationId", "2");
		FaceCollectionTeacherActivityNew a = open(FaceCollectionTeacherActivityNew.class, open);
		await("FaceRecognition/GetUserFaceStandardInfo");
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Session.backend().lastCall("FaceRecognition/GetUserFaceStandardInfo").answer != null;
			}
		});
		ShadowActivity sa = shadowOf(a);

		click(a.findViewById(R.id.caiji_tv));
		assertEquals("请先同意协议再进行人脸采集", ShadowToast.getTextOfLatestToast());
		((CheckBox) a.findViewById(R.id.xieyi_cb)).setChecked(true);
		click(a.findViewById(R.id.caiji_tv));
		Intent cameraScreen = sa.getNextStartedActivity();
		assertEquals(CameraFaceAddActivity2.class.getName(), cameraScreen.getComponent().getClassName());

		// the camera screen asks the device's camera for a photo into its file
		CameraFaceAddActivity2 camera = open(CameraFaceAddActivity2.class, cameraScreen);
		Intent capture = shadowOf(camera).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		writePhoto(new File((String) field(camera, "mPhotoPath")));
		shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
		assertTrue(camera.isFinishing());
		assertEquals(FaceCollectionTeacherActivityNew.IMAGE, shadowOf(camera).getResultCode());
		Intent shot = shadowOf(camera).getResultIntent();

		// back in the collection screen the photo goes to the compliance check
		sa.receiveResult(cameraScreen, FaceCollectionTeacherActivityNew.IMAGE, shot);
		Intent check = sa.getNextStartedActivity();
		assertEquals(FaceUserCheck.class.getName(), check.getComponent().getClassName());
		assertEquals(shot.getStringExtra("imageUrl"), check.getStringExtra("imageUrl"));
		sa.receiveResult(check, Activity.RESULT_OK, check);

		Call up = await("FaceRecognition/AddUserGuardian");
		JsonObject body = up.json.getAsJsonObject();
		assertEquals("李芳", body.get("GuardianName").getAsString());
		assertEquals("2", body.get("RelationshipId").getAsString());
		assertTrue(body.get("AvaterImgData").getAsString().length() > 0);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return latestDialog() != null && texts(latestDialog().getWindow().getDecorView()).contains("采集成功");
			}
		});
	}

	/** A photo below the kindergarten's standard is not uploaded: the standard's message offers to take it again. */
	@Test
	public void darkPhotoIsRefusedWithTheStandardsMessage() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		answerRaw("FaceRecognition/GetUserFaceShowNewText", SHOW_TEXT);
		answerRaw("FaceRecognition/GetUserFaceStandardInfo",
				"{\"ret\":0,\"msg\":\"\",\"Data\":{\"BrightnessNumber\":255,\"ExposureNumber\":0,\"ErrorInfo\":\"照片太暗，请到亮处再拍\"}}");
		Intent open = new Intent(Session.app(), FaceCollectionTeacherActivityNew.class).putExtra("className", "FaceCollectionActivity")
				.putExtra("relationName", "李芳").putExtra("relationId", "2");
		FaceCollectionTeacherActivityNew a = open(FaceCollectionTeacherActivityNew.class, open);
		ShadowActivity sa = takeAndPassCheck(a, "dark");
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return latestDialog() != null && texts(latestDialog().getWindow().getDecorView()).contains("照片太暗，请到亮处再拍");
			}
		});
		assertEquals(null, Session.backend().lastCall("FaceRecognition/AddUserGuardian"));
		clickButton(latestDialog(), "重新采集");
		assertEquals(CameraFaceAddActivity2.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
	}

	/** The compliance check: every question answered, a "no" names what is wrong, all "yes" passes the photo. */
	@Test
	public void complianceCheckRules() throws Exception {
		Session.signIn("parent1");
		File photo = new File(Session.app().getFilesDir(), "face/check.jpg");
		writePhoto(photo);
		Intent i = new Intent(Session.app(), FaceUserCheck.class).putExtra("imageUrl", photo.getAbsolutePath())
				.putExtra("imageUrlYuan", photo.getAbsolutePath()).putExtra("parentId", "2").putExtra("GuardianId", "");
		FaceUserCheck a = open(FaceUserCheck.class, i);
		RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_tiaojian_list);
		assertEquals(6, rv.getAdapter().getItemCount());

		click(a.findViewById(R.id.queding_iv));
		assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("请填写完整选项"));

		for (int n = 0; n < 6; n++) {
			click(row(rv, n).findViewById(n == 3 ? R.id.tv_fou : R.id.tv_shi));
		}
		click(a.findViewById(R.id.queding_iv));
		assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("请去掉眼镜，再重新采集"));
		assertTrue(!a.isFinishing());

		click(row(rv, 3).findViewById(R.id.tv_shi));
		click(a.findViewById(R.id.queding_iv));
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	/** A guardian's data must be complete before the face is taken. */
	@Test
	public void guardianDetailsAreRequired() throws Exception {
		Session.signIn("parent1");
		FaceCollectionActivity a = open(FaceCollectionActivity.class, null);
		click(a.findViewById(R.id.tv_face_add));
		assertEquals("请完整填写监护人信息", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(a).getNextStartedActivity());
	}

	/** The face rules list the guardians' faces with their relation, and a guardian's face can be deleted. */
	@Test
	public void faceRulesListAndDeleteGuardians() throws Exception {
		Session.signIn("parent1");
		Session.backend().clearCalls();
		answerRaw("FaceRecognition/GetUserFaceShowNewText", SHOW_TEXT);
		answerRaw("FaceRecognition/GetUserRelationshipList",
				"{\"ret\":0,\"msg\":\"\",\"RelationShipList\":[{\"Id\":1,\"Name\":\"爸爸\"},{\"Id\":2,\"Name\":\"妈妈\"}]}");
		answerRaw("FaceRecognition/GetFaceRecognitionList", "{\"ret\":0,\"msg\":\"\",\"DeleteAlertInfo\":\"删除后将无法刷脸\","
				+ "\"GuardianList\":[{\"GuardianId\":\"8\",\"GuardianName\":\"王小明\",\"RelationshipId\":0,\"AvaterImgUrl\":\"http://img.example/a.jpg\"},"
				+ "{\"GuardianId\":\"9\",\"GuardianName\":\"李芳\",\"RelationshipId\":2,\"AvaterImgUrl\":\"http://img.example/b.jpg\"}],"
				+ "\"TeacherCollectRecordList\":[]}");
		FaceRulesActivity a = open(FaceRulesActivity.class, null);
		final GridView grid = (GridView) a.findViewById(R.id.gridView_addpic);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return grid.getAdapter() != null && grid.getAdapter().getCount() >= 1
						&& texts(grid.getAdapter().getView(0, null, grid)).contains("李芳");
			}
		});
		View guardian = grid.getAdapter().getView(0, null, grid);
		assertTrue(texts(guardian), texts(guardian).contains("妈妈"));
		click(guardian.findViewById(R.id.del_iv));
		assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("删除后将无法刷脸"));
		clickButton(latestDialog(), "确定");
		Call del = await("FaceRecognition/DelUserGuardian");
		assertEquals("9", del.param("guardianId"));
	}

	/** The camera screen on a device that granted the camera, the microphone and shared storage. */
	private static CameraActivity cameraScreen() {
		shadowOf(Session.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		// a device with shared storage, and the all-files access the permission helper asks for first
		org.robolectric.shadows.ShadowEnvironment.addExternalDir(new File(Session.app().getFilesDir(), "sdcard").getAbsolutePath());
		android.app.AppOpsManager ops = (android.app.AppOpsManager) Session.app().getSystemService(android.content.Context.APP_OPS_SERVICE);
		shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Session.app().getApplicationInfo().uid,
				Session.app().getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
		return open(CameraActivity.class, null);
	}

	/** Picking a clip: the picker's result carries an mp4 the test made, and it goes back to the caller. */
	@Test
	public void pickedClipGoesBackToTheCaller() throws Exception {
		Session.signIn("parent1");
		CameraActivity a = cameraScreen();
		android.view.ViewGroup camera = (android.view.ViewGroup) a.findViewById(R.id.jcameraview);
		assertNotNull(camera);
		// the picker button of the camera view
		click(camera.getChildAt(camera.getChildCount() - 1));
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File clip = new File(Session.app().getFilesDir(), "clip.mp4");
		FileOutputStream out = new FileOutputStream(clip);
		out.write(new byte[2048]);
		out.close();
		Intent picked = new Intent().setData(Uri.fromFile(clip));
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, picked);
		assertTrue(a.isFinishing());
		assertEquals(6, shadowOf(a).getResultCode());
		assertEquals(clip.getAbsolutePath(), shadowOf(a).getResultIntent().getStringExtra("videoUrl"));
	}

	/** Presses and lets go of a view, as a finger tap does. */
	private static void tap(View v) {
		long t = android.os.SystemClock.uptimeMillis();
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/**
	 * Recording a clip: once the preview's surface is there, a tap on the shutter starts the
	 * recorder on the back camera into the DCIM folder, a second tap two seconds later stops it,
	 * and the clip goes back to the caller with its first frame as the thumbnail.
	 */
	@Test
	public void recordedClipGoesBackToTheCaller() throws Exception {
		Session.signIn("parent1");
		CameraActivity a = cameraScreen();
		android.view.ViewGroup camera = (android.view.ViewGroup) a.findViewById(R.id.jcameraview);
		// the device's preview surface comes up
		org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder =
				shadowOf((android.view.SurfaceView) camera.getChildAt(0)).getFakeSurfaceHolder();
		for (android.view.SurfaceHolder.Callback cb : holder.getCallbacks()) {
			cb.surfaceCreated(holder);
		}
		View shutter = (View) field(camera, "shutter");
		tap(shutter);
		android.media.MediaRecorder recorder = (android.media.MediaRecorder) field(camera, "recorder");
		assertNotNull("the recorder runs", recorder);
		org.robolectric.shadows.ShadowMediaRecorder rec = shadowOf(recorder);
		assertEquals(android.media.MediaRecorder.VideoSource.CAMERA, rec.getVideoSource());
		assertEquals(android.media.MediaRecorder.OutputFormat.MPEG_4, rec.getOutputFormat());
		assertEquals(1600 * 1000, rec.getVideoEncodingBitRate());
		String clip = rec.getOutputPath();
		assertTrue(clip, clip.contains("/07babyVideo/") && clip.endsWith(".mp4"));
		// the clip's first frame, as the device's media reader gives it
		android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(32, 32, android.graphics.Bitmap.Config.ARGB_8888);
		org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(clip, 1L, frame);

		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		tap(shutter);
		assertTrue(a.isFinishing());
		assertEquals(5, shadowOf(a).getResultCode());
		Intent back = shadowOf(a).getResultIntent();
		assertEquals(clip, back.getStringExtra("videoUrl"));
		assertTrue(back.getStringExtra("path"), new File(back.getStringExtra("path")).length() > 0);
		assertTrue(back.getIntExtra("sessionId", 0) > 0);
	}

	/** One's own face: no guardian is named, so the photo goes up under the user's own name with relation 0. */
	@Test
	public void ownFaceIsUploadedUnderOwnName() throws Exception {
		Session.signIn("teacher1");
		Session.backend().clearCalls();
		answerRaw("FaceRecognition/GetUserFaceShowNewText", SHOW_TEXT);
		answerRaw("FaceRecognition/GetUserFaceStandardInfo",
				"{\"ret\":0,\"msg\":\"\",\"Data\":{\"BrightnessNumber\":0,\"ExposureNumber\":0.04,\"ErrorInfo\":\"\"}}");
		answer("FaceRecognition/AddUserGuardian", 0, "采集成功", null);
		// as the home feed's face item opens it
		FaceCollectionTeacherActivityNew a = open(FaceCollectionTeacherActivityNew.class, null);
		ShadowActivity sa = takeAndPassCheck(a, "own");
		JsonObject body = await("FaceRecognition/AddUserGuardian").json.getAsJsonObject();
		assertEquals("陈老师", body.get("GuardianName").getAsString());
		assertEquals("0", body.get("RelationshipId").getAsString());
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return latestDialog() != null && texts(latestDialog().getWindow().getDecorView()).contains("采集成功");
			}
		});
		clickButton(latestDialog(), "确定");
		assertEquals(MyInfoActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}
}
