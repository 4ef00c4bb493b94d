package com.solderio.home.activity;

import static com.solderio.home.activity.CircleJobsSupport.settle;
import static com.solderio.home.activity.CircleJobsSupport.start;
import static com.solderio.home.activity.CircleJobsSupport.waitForCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.ijkplayerm.PlayerActivity;
import com.solderio.home.photomultiselect.NewImageGridActivity;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.VideoMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Media: choosing a photo source, the multi-select picker, the image pager, recording sound, the
 * video player and picking videos. Robolectric stands in for the device; the files are made here.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

	@Before
	public void device() {
		CircleJobsSupport.allowDevice();
		CircleJobsSupport.device();
		Session.backend().clearCalls();
	}

	static File aPicture(File dir, String name) throws Exception {
		dir.mkdirs();
		File f = new File(dir, name);
		Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		FileOutputStream out = new FileOutputStream(f);
		bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return f;
	}

	@Test
	public void theCameraChoiceReturnsThePictureItTook() throws Exception {
		Session.signIn("parent1");
		// one shared storage for the whole run, as on a device (the screen keeps its folder in a constant)
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
				SelectPhotoActivity.PHOTO_DIR.getParentFile().getParentFile().toPath());
		java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((java.util.Map<?, ?>) cache.get(null)).clear();
		SelectPhotoActivity screen = start(SelectPhotoActivity.class, new Intent());
		screen.findViewById(R.id.btn_take_photo).performClick();
		settle();
		Intent camera = CircleJobsSupport.lastStarted(screen);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// the camera writes its picture where it was told
		File taken = aPicture(SelectPhotoActivity.PHOTO_DIR, "Image.jpg");
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
		assertTrue(screen.isFinishing());
		Intent result = shadowOf(screen).getResultIntent();
		assertEquals(SelectPhotoActivity.SELECTFROMCAMERA, result.getIntExtra(SelectPhotoActivity.RESULT_WHICH_BUTTOM, -1));
		assertEquals(taken.getAbsolutePath(), result.getStringExtra(SelectPhotoActivity.RESULT_FILE_PATH));
	}

	@Test
	public void theAlbumChoiceAsksForAPictureAndCancelReturnsNone() throws Exception {
		Session.signIn("parent1");
		SelectPhotoActivity screen = start(SelectPhotoActivity.class, new Intent());
		screen.findViewById(R.id.btn_pick_photo).performClick();
		settle();
		Intent pick = CircleJobsSupport.lastStarted(screen);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());

		SelectPhotoActivity again = start(SelectPhotoActivity.class, new Intent());
		again.findViewById(R.id.btn_cancel).performClick();
		assertEquals(SelectPhotoActivity.SELECTCANCEL,
				shadowOf(again).getResultIntent().getIntExtra(SelectPhotoActivity.RESULT_WHICH_BUTTOM, -1));
	}

	/** The device's picture store: one album "Camera" holding the given files. */
	public static class Pictures extends ContentProvider {
		static final List<File> files = new ArrayList<File>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			if (!uri.toString().contains("images/media")) {
				return new MatrixCursor(new String[] {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA});
			}
			MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
					MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
					MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.SIZE});
			for (int i = 0; i < files.size(); i++) {
				File f = files.get(i);
				c.addRow(new Object[] {String.valueOf(i + 1), "b1", f.getAbsolutePath(), "Camera", 1700000000L + i, f.length()});
			}
			return c;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void thePickerReturnsThePicturesTickedInAnAlbum() throws Exception {
		Session.signIn("parent1");
		File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM");
		Pictures.files.clear();
		Pictures.files.add(aPicture(dir, "p1.jpg"));
		Pictures.files.add(aPicture(dir, "p2.jpg"));
		Pictures.files.add(aPicture(dir, "p3.jpg"));
		Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
		// as the publish screens open it: kind 1, the caller's list holds only its "add" tile
		ChoosePicActivity albums = start(ChoosePicActivity.class, new Intent().putExtra("mImageType", 1).putExtra("imageNum", 1));
		settle();
		GridView buckets = (GridView) albums.findViewById(R.id.gridview);
		assertEquals(1, buckets.getAdapter().getCount());
		shadowOf(buckets).performItemClick(0);
		Intent open = CircleJobsSupport.lastStarted(albums);
		assertEquals(NewImageGridActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("Camera", open.getStringExtra("mPhotName"));

		NewImageGridActivity grid = start(NewImageGridActivity.class, open);
		GridView pictures = (GridView) grid.findViewById(R.id.photomulti_grid);
		assertEquals(3, pictures.getAdapter().getCount());
		shadowOf(pictures).performItemClick(0);
		shadowOf(pictures).performItemClick(2);
		grid.findViewById(R.id.photomulti_done).performClick();
		ArrayList<String> picked = shadowOf(grid).getResultIntent().getStringArrayListExtra(NewImageGridActivity.EXTRA_IMAGE_LIST);
		assertEquals(2, picked.size());

		// the album screen hands the grid's answer on to the publish screen
		shadowOf(albums).receiveResult(open, Activity.RESULT_OK, shadowOf(grid).getResultIntent());
		assertEquals(picked, shadowOf(albums).getResultIntent().getStringArrayListExtra("imagelists"));
	}

	@Test
	public void theImagePagerShowsAPostsPictures() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer("api/bbs/GetPhotosInfo", "[{\"PhotoUrl\":\"http://img.example/1.jpg\",\"FMPhotoUrl\":\"\","
				+ "\"IsDownLoad\":0,\"IsCollected\":1},{\"PhotoUrl\":\"http://img.example/2.jpg\",\"FMPhotoUrl\":\"\","
				+ "\"IsDownLoad\":0,\"IsCollected\":0}]");
		// as the circle's list opens it for a post's second picture
		Activity list = Robolectric.buildActivity(Activity.class).setup().get();
		CheckImgActivity.start(list, 1, 8, 601, 0, "");
		final CheckImgActivity screen = start(CheckImgActivity.class, CircleJobsSupport.lastStarted(list));
		assertEquals("601", waitForCall("api/bbs/GetPhotosInfo").param("id"));
		assertEquals("8", Session.backend().lastCall("api/bbs/GetPhotosInfo").param("typeId"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.mViewPager.getAdapter().getCount() == 2;
			}
		});
		assertEquals(1, screen.mViewPager.getCurrentItem());
	}

	@Test
	public void collectingBeforeAnyPictureArrivedLeavesThePagerOpen() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer("api/bbs/GetPhotosInfo", 500, "服务器忙", null);
		// an error in the permission callback reaches RxJava's handler, which on a device ends the app
		final List<Throwable> crashes = new ArrayList<Throwable>();
		io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new io.reactivex.functions.Consumer<Throwable>() {
			public void accept(Throwable e) {
				crashes.add(e);
			}
		});
		try {
			Activity list = Robolectric.buildActivity(Activity.class).setup().get();
			CheckImgActivity.start(list, 0, 8, 602, 0, "");
			CheckImgActivity screen = start(CheckImgActivity.class, CircleJobsSupport.lastStarted(list));
			waitForCall("api/bbs/GetPhotosInfo");
			assertEquals(0, screen.mViewPager.getAdapter().getCount());
			Session.clicksOn();
			screen.findViewById(R.id.ll_collection).performClick();
			settle();
			assertTrue(crashes.toString(), crashes.isEmpty());
			assertEquals(null, Session.backend().lastCall("api/Albums/CollectImg"));
		} finally {
			io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
			Session.backend().forget("api/bbs/GetPhotosInfo");
		}
	}

	@Test
	public void theRecorderReturnsTheSoundItRecorded() throws Exception {
		Session.signIn("parent1");
		RecordAudioMp3Activity screen = start(RecordAudioMp3Activity.class, new Intent());
		screen.record(null);
		Thread.sleep(300);
		screen.complete(null);
		assertEquals(4, shadowOf(screen).getResultCode());
		Intent result = shadowOf(screen).getResultIntent();
		String path = result.getStringExtra("audioUrl");
		assertTrue(path, path.endsWith(".mp3"));
		assertTrue(new File(path).length() > 0);

		RecordAudioMp3Activity left = start(RecordAudioMp3Activity.class, new Intent());
		left.back(null);
		assertEquals(3, shadowOf(left).getResultCode());
	}

	@Test
	public void theOlderRecorderScreensRecordAndReturnTheFile() throws Exception {
		Session.signIn("parent1");
		MediaRecorderActivity menu = start(MediaRecorderActivity.class, new Intent());
		menu.findViewById(R.id.main_btn_record_sound).performClick();
		Intent open = CircleJobsSupport.lastStarted(menu);
		assertEquals(RecordAudioActivity.class.getName(), open.getComponent().getClassName());
		RecordAudioActivity screen = start(RecordAudioActivity.class, open);
		screen.record(null);
		screen.complete(null);
		assertEquals(4, shadowOf(screen).getResultCode());
		assertNotNull(shadowOf(screen).getResultIntent().getStringExtra("audioUrl"));
	}

	/** A device recorder as it is right after start: stop() fails, since no audio has come in yet. */
	@org.robolectric.annotation.Implements(android.media.MediaRecorder.class)
	public static class NoAudioYet extends org.robolectric.shadows.ShadowMediaRecorder {
		@org.robolectric.annotation.Implementation
		protected void stop() {
			throw new RuntimeException("stop failed.");
		}
	}

	@Test
	@org.robolectric.annotation.Config(shadows = NoAudioYet.class)
	public void pausingRightAfterStartingKeepsTheRecorderGoing() throws Exception {
		Session.signIn("parent1");
		RecordAudioActivity screen = start(RecordAudioActivity.class, new Intent());
		screen.record(null);
		screen.record(null);
		screen.complete(null);
		assertEquals(4, shadowOf(screen).getResultCode());
	}

	@Test
	public void thePlayerPlaysTheGivenVideoAndRefusesNone() throws Exception {
		Session.signIn("parent1");
		PlayerActivity screen = start(PlayerActivity.class, new Intent().putExtra("videoUrl", "http://video.example/a.mp4")
				.putExtra("videoName", "运动会"));
		assertEquals("运动会", ((TextView) screen.findViewById(R.id.player_title)).getText().toString());
		VideoView video = (VideoView) screen.findViewById(R.id.player_video);
		assertEquals("http://video.example/a.mp4", shadowOf(video).getVideoURIString());

		PlayerActivity none = start(PlayerActivity.class, new Intent());
		assertEquals("视频地址无效", ShadowToast.getTextOfLatestToast());
		assertTrue(none.isFinishing());
	}

	@Test
	public void pickingVideosListsThemAndOpensThePlayer() throws Exception {
		Session.signIn("parent1");
		final CollectionVideoActivity screen = start(CollectionVideoActivity.class, new Intent());
		Intent picker = CircleJobsSupport.lastStarted(screen);
		assertEquals("com.bilibili.boxing_impl.ui.BoxingActivity", picker.getComponent().getClassName());
		File video = aPicture(RuntimeEnvironment.getApplication().getExternalFilesDir("Movies"), "v1.mp4");
		ArrayList<BaseMedia> picked = new ArrayList<BaseMedia>();
		picked.add(new VideoMedia("1", video.getAbsolutePath()));
		shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, picked));
		final android.support.v7.widget.RecyclerView grid = (android.support.v7.widget.RecyclerView) screen.findViewById(R.id.media_recycle_view);
		assertEquals(1, grid.getAdapter().getItemCount());
		// its first frame is shown, and the video opens in the player only once it is tapped
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				android.support.v7.widget.RecyclerView.ViewHolder item = grid.findViewHolderForAdapterPosition(0);
				return item != null && ((android.widget.ImageView) item.itemView.findViewById(R.id.media_item)).getDrawable()
						instanceof android.graphics.drawable.BitmapDrawable;
			}
		});
		settle();
		assertEquals(null, shadowOf(screen).getNextStartedActivity());
		grid.findViewHolderForAdapterPosition(0).itemView.performClick();
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("file://" + video.getAbsolutePath(), opened.getStringExtra("videoUrl"));
	}
}
