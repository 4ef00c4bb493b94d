package com.solderio.home.activity;

import static com.solderio.home.activity.CircleJobsSupport.rowText;
import static com.solderio.home.activity.CircleJobsSupport.settle;
import static com.solderio.home.activity.CircleJobsSupport.start;
import static com.solderio.home.activity.CircleJobsSupport.waitForCall;
import static com.solderio.home.activity.CircleJobsSupport.waitForItems;
import static com.solderio.home.activity.CircleJobsSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.bean.Albums;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import backend.Backend;
import backend.Call;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Photos: the albums, an album's photos in the big pager, a photo's detail, publishing an album, the web image viewer. */
@RunWith(RobolectricTestRunner.class)
public class PhotosJobsTest {

	static String album(int id, String name, String description) {
		return "{\"UserId\":2001,\"CommentCount\":0,\"PraiseCount\":2,\"AlbumName\":\"" + name + "\",\"Description\":\""
				+ description + "\",\"TrueName\":\"张老师\",\"AddTime\":\"/Date(1700000000000+0800)/\",\"Albumid\":" + id
				+ ",\"AlbumCategory\":\"1\",\"IsPraised\":false,\"PhotoUrls\":[\"/Upload/a1.jpg\"],\"ReplyList\":[]}";
	}

	static String photos(int... ids) {
		StringBuilder b = new StringBuilder("{\"Status\":200,\"Message\":\"\",\"Num\":" + ids.length + ",\"Data\":[");
		for (int i = 0; i < ids.length; i++) {
			b.append(i == 0 ? "" : ",").append("{\"PhotoDescription\":\"\",\"PhotoName\":\"p").append(ids[i])
					.append(".jpg\",\"PhotoUrl\":\"/Upload/p").append(ids[i]).append(".jpg\",\"FMPhotoUrl\":\"\",")
					.append("\"PraiseCount\":1,\"Photoid\":").append(ids[i]).append(",\"Sourceid\":0,\"CommentCount\":0,")
					.append("\"Rotate\":0,\"IsPraised\":false,\"IsCollected\":false}");
		}
		return b.append("]}").toString();
	}

	static Albums anAlbum(int id, String name) {
		Albums albums = new Albums();
		albums.setAlbumId(id);
		albums.setAlbumName(name);
		albums.setUserId(2001);
		return albums;
	}

	@Before
	public void answers() {
		Backend b = Session.backend();
		CircleJobsSupport.device();
		b.clearCalls();
		b.answer("api/common/GetPraiseList", "[]");
		b.answer("api/Albums/GetPhotoCommentList", "{\"photoComment\":[]}");
		b.answer("api/Albums/AddAlbums", 200, "发布成功", "{\"classlist\":[],\"titleList\":[{\"Posttypeid\":1,\"Name\":\"活动\"}]}");
		b.answer("newapi.campus.example/TimePick/TimeTags", "{\"IsDigitalTraceSet\":false,\"Tags\":[]}");
	}

	@Test
	public void theAlbumsListShowsTheAlbumsTheServerGives() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answer("api/Albums/GetAlbumsList", "{\"PageCount\":1,\"albumslist\":[" + album(11, "春游", "公园里")
				+ "," + album(12, "运动会", "跑步比赛") + "]}");
		PhotoCollection screen = start(PhotoCollection.class, new Intent());
		ListView list = screen.mPullRefreshListView.getRefreshableView();
		waitForItems(list, 2);
		Call call = Session.backend().lastCall("api/Albums/GetAlbumsList");
		assertEquals("1", call.param("pageindex"));
		assertEquals("5", call.param("pagesize"));
		assertTrue(rowText(list, 0).contains("公园里"));
		assertTrue(rowText(list, 1).contains("跑步比赛"));
	}

	@Test
	public void theNextPageOfAlbumsShowsBelowTheFirst() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answer("api/Albums/GetAlbumsList", "{\"PageCount\":2,\"albumslist\":[" + album(11, "春游", "公园里") + "]}");
		PhotoCollection screen = start(PhotoCollection.class, new Intent());
		final ListView list = screen.mPullRefreshListView.getRefreshableView();
		waitForItems(list, 1);
		Session.backend().answer("api/Albums/GetAlbumsList", "{\"PageCount\":2,\"albumslist\":[" + album(12, "运动会", "跑步比赛") + "]}");
		Session.backend().clearCalls();
		// the user pulls the footer
		java.lang.reflect.Field mode = PullToRefreshBase.class.getDeclaredField("mCurrentMode");
		mode.setAccessible(true);
		mode.set(screen.mPullRefreshListView, PullToRefreshBase.Mode.PULL_FROM_END);
		java.lang.reflect.Field pull = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
		pull.setAccessible(true);
		((PullToRefreshBase.OnRefreshListener) pull.get(screen.mPullRefreshListView)).onRefresh(screen.mPullRefreshListView);
		assertEquals("2", waitForCall("api/Albums/GetAlbumsList").param("pageindex"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2;
			}
		});
		assertTrue(rowText(list, 1).contains("跑步比赛"));
	}

	/** A row first used for another teacher's album and then for one's own: tapping one's own title asks for nothing and keeps its name. */
	@Test
	public void ownAlbumsTitleInAReusedRowKeepsItsName() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answer("api/Albums/GetAlbumsList", "{\"PageCount\":1,\"albumslist\":["
				+ album(12, "运动会", "跑步比赛").replace("\"UserId\":2001", "\"UserId\":3001") + "," + album(11, "春游", "公园里") + "]}");
		PhotoCollection screen = start(PhotoCollection.class, new Intent());
		ListView list = screen.mPullRefreshListView.getRefreshableView();
		waitForItems(list, 2);
		int first = list.getHeaderViewsCount();
		View row = list.getAdapter().getView(first + 1, list.getAdapter().getView(first, null, list), list);
		Session.backend().clearCalls();
		TextView title = (TextView) row.findViewById(R.id.tv_title);
		title.performClick();
		settle();
		assertEquals("春游 ", title.getText().toString());
		assertNull(Session.backend().lastCall("api/Albums/GetPhotoslist"));
	}

	@Test
	public void anAlbumsHttpsPhotoAddressIsKeptAsGiven() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answer("api/Albums/GetAlbumsList", "{\"PageCount\":1,\"albumslist\":["
				+ album(11, "春游", "公园里").replace("/Upload/a1.jpg", "https://img.example/a1.jpg") + "]}");
		PhotoCollection screen = start(PhotoCollection.class, new Intent());
		ListView list = screen.mPullRefreshListView.getRefreshableView();
		waitForItems(list, 1);
		Albums shown = (Albums) list.getItemAtPosition(list.getHeaderViewsCount());
		assertEquals("https://img.example/a1.jpg", shown.getImgList().get(0));
	}

	private BigImgActivity openAlbum(int id) throws Exception {
		Session.backend().answerRaw("api/Albums/GetPhotoslist", photos(301, 302, 303));
		Intent intent = new Intent().putExtra("albums", anAlbum(id, "春游")).putExtra("index", 0)
				.putExtra("position", 0).putExtra("class", PhotoCollection.class.getName());
		final BigImgActivity screen = start(BigImgActivity.class, intent);
		assertEquals(String.valueOf(id), waitForCall("api/Albums/GetPhotoslist").param("aid"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.mViewPager.getAdapter().getCount() == 3;
			}
		});
		return screen;
	}

	@Test
	public void anAlbumsPhotosShowInTheBigPager() throws Exception {
		Session.signIn("classteacher1");
		BigImgActivity screen = openAlbum(11);
		assertEquals("1/3", screen.mIndicatorView.getText().toString().trim());
		screen.mViewPager.setCurrentItem(2);
		settle();
		assertEquals("3/3", screen.mIndicatorView.getText().toString().trim());
	}

	@Test
	public void aPhotosDetailSendsPraiseAndComment() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answer("Api/Common/AddPraise", 200, "点赞成功", null);
		Session.backend().answer("api/Albums/AddPhotoComment", 200, "", "{\"Id\":7}");
		BigImgActivity pager = openAlbum(12);
		pager.mViewPager.setCurrentItem(1);
		settle();
		Session.backend().clearCalls();
		pager.photoDetail();
		Intent asked = CircleJobsSupport.lastStarted(pager);
		assertEquals(PhotoCollectionDetail.class.getName(), asked.getComponent().getClassName());
		PhotoCollectionDetail screen = start(PhotoCollectionDetail.class, asked);
		assertEquals("302", waitForCall("api/Albums/GetPhotoCommentList").param("id"));

		screen.addOrCanclePraise();
		assertEquals("302", waitForCall("Api/Common/AddPraise").param("sid"));
		screen.postReply("拍得真好");
		Call reply = waitForCall("api/Albums/AddPhotoComment");
		assertEquals("302", reply.param("id"));
		assertEquals("拍得真好 ", reply.param("content"));
	}

	@Test
	public void aFailedPhotoListLiftsTheLoadingCover() throws Exception {
		Session.signIn("classteacher1");
		Session.backend().answerRaw("api/Albums/GetPhotoslist", "{\"Status\":200,\"Message\":\"\",\"Num\":0,\"Data\":[]}");
		try {
			Intent intent = new Intent().putExtra("albums", anAlbum(13, "春游")).putExtra("index", 0)
					.putExtra("position", 0).putExtra("class", PhotoCollection.class.getName());
			BigImgActivity screen = start(BigImgActivity.class, intent);
			waitForCall("api/Albums/GetPhotoslist");
			waitForToast(screen.getString(R.string.get_data_fail));
			assertEquals(View.GONE, screen.mLoadingLayout.getVisibility());
		} finally {
			Session.backend().forget("api/Albums/GetPhotoslist");
		}
	}

	/** A picture file as the album picker hands it back. */
	static String aPicture(String name) throws Exception {
		File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
		dir.mkdirs();
		File f = new File(dir, name);
		Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		FileOutputStream out = new FileOutputStream(f);
		bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return f.getAbsolutePath();
	}

	@Test
	public void publishingAnAlbumSendsItsNameTextAndPictures() throws Exception {
		Session.signIn("leader1");
		PublishPhotoActivity screen = start(PublishPhotoActivity.class, new Intent().putExtra("flag", true));
		waitForCall("api/Albums/AddAlbums");
		Session.backend().clearCalls();
		screen.mNameView.setText("春游");
		screen.mDescriptionView.setText("公园里的一天");
		ArrayList<String> picked = new ArrayList<String>();
		picked.add(aPicture("a.jpg"));
		picked.add(aPicture("b.jpg"));
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("imagelists", picked);
		CircleJobsSupport.allowDevice();
		screen.choosePictures(null);
		settle();
		Intent picker = CircleJobsSupport.lastStarted(screen);
		assertEquals(ChoosePicActivity.class.getName(), picker.getComponent().getClassName());
		shadowOf(screen).receiveResult(picker, -1, new Intent().putExtras(bundle));
		screen.postAlbums(screen.tv_publish);
		Call call = waitForCall("api/Albums/AddAlbums");
		assertEquals("春游", call.param("albumName"));
		assertEquals("公园里的一天", call.param("description"));
		assertEquals(2, call.files.size());
		waitForToast("发布成功");
	}

	@Test
	public void publishRefusesAnAlbumWithoutNameOrPictures() throws Exception {
		Session.signIn("leader1");
		PublishPhotoActivity screen = start(PublishPhotoActivity.class, new Intent());
		screen.postAlbums(screen.tv_publish);
		assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
		screen.mNameView.setText("春游");
		screen.postAlbums(screen.tv_publish);
		assertEquals("相册图片不能为空", ShadowToast.getTextOfLatestToast());
		screen.mNameView.setText("这是一个名字特别特别长的相册名字超过了三十个字的限制所以不能发布出去");
		screen.postAlbums(screen.tv_publish);
		assertEquals("相册名称超过30字,请修改", ShadowToast.getTextOfLatestToast());
		settle();
		for (Call c : Session.backend().calls("api/Albums/AddAlbums")) {
			assertNull(c.param("albumName"));
		}
	}

	@Test
	public void theWebImageViewerPagesThroughTheGivenImages() throws Exception {
		Session.signIn("parent1");
		ArrayList<String> images = new ArrayList<String>();
		images.add("http://img.example/1.jpg");
		images.add("http://img.example/2.jpg");
		WebViewBigImgActivity screen = start(WebViewBigImgActivity.class, new Intent().putStringArrayListExtra("imageList", images));
		assertEquals(2, screen.mViewPager.getAdapter().getCount());
		// the first image can be downloaded before any swipe
		assertEquals("http://img.example/1.jpg", ((com.solderio.home.bean.Photo) screen.mDownloadImgView.getTag()).getPhotoUrl());
		screen.mViewPager.setCurrentItem(1);
		settle();
		assertEquals("http://img.example/2.jpg", ((com.solderio.home.bean.Photo) screen.mDownloadImgView.getTag()).getPhotoUrl());
	}
}
