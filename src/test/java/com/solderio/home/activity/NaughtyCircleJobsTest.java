package com.solderio.home.activity;

import static com.solderio.home.activity.CircleJobsSupport.rowText;
import static com.solderio.home.activity.CircleJobsSupport.settle;
import static com.solderio.home.activity.CircleJobsSupport.start;
import static com.solderio.home.activity.CircleJobsSupport.waitForCall;
import static com.solderio.home.activity.CircleJobsSupport.waitForItems;
import static com.solderio.home.activity.CircleJobsSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.NaughtyCircleMenu;
import com.solderio.home.fragment.MainThreeFragment;
import com.solderio.home.fragment.ResourcesMainFragment;
import com.solderio.home.fragment.ResourcesTeacherFragment;
import com.solderio.home.tools.ConfigUtil;

import backend.Backend;
import backend.Call;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

/**
 * The naughty circle: the tab's feed, a tag's list, publishing and editing a post, a post's detail
 * (praise, comment, copy), new circle messages, sharing to the circle from a web page, and the
 * rules those rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class NaughtyCircleJobsTest {

	static final String LIST = "api/GrowthRecord/Share";
	static final String MENU = "api/growthrecord/GetShareTags";
	static final String DETAIL = "api/GrowthRecord/ShareView";
	static final String PUBLISH = "api/GrowthRecord/HomeAdd";

	/** One post of the circle's list, as the server gives it. */
	static String post(int id, int docId, String sharer, String text, int laud) {
		return "{\"SharerId\":1001,\"BirthDay\":\"2019-05-01\",\"SharerName\":\"" + sharer + "\",\"Id\":" + id
				+ ",\"DocType\":1,\"DocId\":" + docId + ",\"KindergartenName\":\"阳光幼儿园\","
				+ "\"CreateTime\":\"/Date(1700000000000+0800)/\",\"LaudFrequency\":" + laud
				+ ",\"DiscussFrequency\":0,\"ShareType\":0,\"IsLaud\":0,\"TagId\":7,\"TagName\":\"运动\",\"ImgUrls\":[],"
				+ "\"BabyAtHome\":{\"Age\":5,\"AvatarImg\":\"\",\"BabyQuotations\":\"" + text
				+ "\",\"Weather\":1,\"Parent\":1,\"Replies\":0,\"TrueName\":\"" + sharer + "\"},"
				+ "\"Replys\":{\"List\":[],\"listCount\":0}}";
	}

	static String list(String... posts) {
		StringBuilder b = new StringBuilder("{\"List\":[");
		for (int i = 0; i < posts.length; i++) {
			b.append(i == 0 ? "" : ",").append(posts[i]);
		}
		return b.append("]}").toString();
	}

	/** A post's detail as the server gives it: the share, its body and its replies. */
	static String detail(int id, int docId, int userId, String text, int originType) {
		return "{\"TagId\":7,\"TagName\":\"运动\",\"babyshare\":{\"Id\":" + id + ",\"DocId\":" + docId
				+ ",\"SharerId\":" + userId + ",\"BirthDay\":\"2019-05-01\",\"SharerName\":\"王小明\","
				+ "\"KindergartenName\":\"阳光幼儿园\",\"CreateTime\":\"/Date(1700000000000+0800)/\","
				+ "\"LaudFrequency\":2,\"DiscussFrequency\":1,\"IsLaud\":0,\"ShareType\":0,\"DocType\":1,\"ImgUrls\":[]},"
				+ "\"bah\":{\"UserId\":" + userId + ",\"TrueName\":\"王小明\",\"Age\":5,\"Weather\":1,\"Parent\":1,"
				+ "\"BabyQuotations\":\"" + text + "\",\"AvatarImg\":\"\",\"CreateTime\":\"/Date(1700000000000+0800)/\","
				+ "\"OriginType\":" + originType + "},"
				+ "\"Reply\":{\"List\":[{\"Userid\":2001,\"MessageContent\":\"真棒\",\"ReplyMessageId\":91,"
				+ "\"ReplyTime\":\"/Date(1700000100000+0800)/\",\"UserName\":\"张老师\"}],\"listCount\":1}}";
	}

	@Before
	public void answers() {
		Backend b = Session.backend();
		CircleJobsSupport.device();
		b.clearCalls();
		b.answer(MENU, "[{\"Id\":7,\"Name\":\"运动\",\"Order\":1,\"Icon\":\"\"},{\"Id\":8,\"Name\":\"画画\",\"Order\":2,\"Icon\":\"\"}]");
		b.answer("Api/GrowthRecord/IsAllowAddBabyShare", true);
		b.answer("api/GrowthRecord/GetBabyEvaluations", "[]");
		b.answer("api/GrowthRecord/GetBabyEvaluationByBid", "{\"projectList\":[],\"levelList\":[]}");
		b.answer("api/common/GetPraiseList", "[]");
		b.answer("api/GrowthRecord/GetBabyTags", "[]");
		b.answer("newapi.campus.example/TimePick/TimeTags", "{\"IsDigitalTraceSet\":false,\"Tags\":[]}");
	}

	/** Starts the home screen behind the purchase check with the circle tab allowed, and opens that tab. */
	static MainActivity openCircleTab() throws Exception {
		// what the home screen asks for at start
		Session.backend().answer("api/Message/AppendClass", "[{\"Id\":101,\"Name\":\"大一班\"}]");
		Session.backend().answer("api/Common/GetMenuListNew", "[]");
		Session.backend().answer("api/Bbs/GetNewSchoolDynamicInfoList", "[]");
		Session.backend().answer("api/Cuisine/Index", 201, "本周暂无食谱", null);
		Session.backend().answer("api/Common/GetNewestWorkRemind", "{\"UnReadCount\":0,\"showAttendanceButton\":false,"
				+ "\"WorkRemind\":{\"Title\":\"\",\"TrueName\":\"\",\"RemindInfo\":\"\",\"CreateTime\":\"\",\"ModuleId\":0,\"RemindType\":0}}");
		Session.backend().answer("api/Common/GetMenuListSmart", "[{\"ConstId\":14,\"MenuName\":\"淘气圈\",\"UseFlag\":1}]");
		MainActivity main = CircleJobsSupport.start(MainActivity.class, new Intent());
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ConfigUtil.getMenuPermission(14).getUseFlag() == 1;
			}
		});
		main.rbThree.performClick();
		settle();
		return main;
	}

	@Test
	public void theCircleTabShowsThePostsTheServerGives() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer(LIST, list(post(501, 601, "王小明", "今天学会了骑车", 3), post(502, 602, "王小红", "我画了一只猫", 1)));
		MainActivity main = openCircleTab();
		MainThreeFragment tab = (MainThreeFragment) main.getSupportFragmentManager().findFragmentByTag("MainThreeFragment");
		assertNotNull(tab);
		ListView list = tab.mListView.getRefreshableView();
		waitForItems(list, 2);
		assertEquals("0", waitForCall(LIST).param("type"));
		assertTrue(rowText(list, 0).contains("今天学会了骑车"));
		assertTrue(rowText(list, 1).contains("我画了一只猫"));
	}

	@Test
	public void aTeacherFindsTheTeachersCircleInTheCircleTab() throws Exception {
		Session.signIn("teacher1");
		Session.backend().answer("api/GrowthRecord/TeacherShare", list(post(511, 611, "陈老师", "今天的美术课", 2)));
		MainActivity main = openCircleTab();
		ResourcesMainFragment tab = (ResourcesMainFragment) main.getSupportFragmentManager().findFragmentByTag("ResourcesMainFragment");
		assertNotNull(tab);
		ResourcesTeacherFragment teachers = null;
		for (android.support.v4.app.Fragment f : tab.getChildFragmentManager().getFragments()) {
			if (f instanceof ResourcesTeacherFragment) {
				teachers = (ResourcesTeacherFragment) f;
			}
		}
		assertNotNull(teachers);
		ListView list = teachers.mListView.getRefreshableView();
		waitForItems(list, 1);
		assertTrue(rowText(list, 0).contains("今天的美术课"));
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent detail = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(511, ((com.solderio.home.bean.NaughtyCircle) detail.getSerializableExtra("detail")).getId());
	}

	@Test
	public void aTagListShowsThatTagsPostsAndSearchSendsTheWords() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer(LIST, list(post(503, 603, "王小明", "跑步比赛第一名", 5)));
		NaughtyCircleMenu menu = new NaughtyCircleMenu();
		menu.setId(7);
		menu.setName("运动");
		Bundle bundle = new Bundle();
		bundle.putSerializable("menu", menu);
		NaughtyCircleAna screen = start(NaughtyCircleAna.class, new Intent().putExtras(bundle));
		ListView list = screen.mListView.getRefreshableView();
		waitForItems(list, 1);
		assertEquals("运动", screen.tv_title.getText().toString());
		assertEquals("7", Session.backend().lastCall(LIST).param("tagid"));
		assertTrue(rowText(list, 0).contains("跑步比赛第一名"));

		Session.backend().clearCalls();
		screen.et_content.setText("跑步");
		screen.search(null);
		Call search = waitForCall(LIST);
		assertEquals("跑步", search.param("input"));
		assertEquals("1", search.param("pageIndex"));
	}

	private NaughtyCirclePublishActivity openPublish(String tags) throws Exception {
		Session.signIn("parent1");
		Session.backend().answer("api/GrowthRecord/GetBabyTags", tags);
		Session.backend().answer(PUBLISH, 200, "发布成功", null);
		Bundle bundle = new Bundle();
		bundle.putSerializable("title", "淘气圈");
		NaughtyCirclePublishActivity screen = start(NaughtyCirclePublishActivity.class, new Intent().putExtras(bundle));
		waitForCall("api/GrowthRecord/GetBabyTags");
		return screen;
	}

	@Test
	public void publishingAPostSendsTheTextTheChoicesAndTheTag() throws Exception {
		NaughtyCirclePublishActivity screen = openPublish("[{\"ParentId\":0,\"TagId\":30,\"TagName\":\"生活\","
				+ "\"ChildrenTags\":[{\"ParentId\":30,\"TagId\":31,\"TagName\":\"吃饭\"}]}]");
		screen.mContentView.setText("宝宝今天自己吃饭");
		screen.findViewById(R.id.writeByMume).performClick();
		screen.findViewById(R.id.rain).performClick();
		// the parent tag, then its child
		BaseQuickAdapter tags = (BaseQuickAdapter) ((RecyclerView) screen.findViewById(R.id.rv_tag)).getAdapter();
		tags.getOnItemChildClickListener().onItemChildClick(tags, screen.findViewById(R.id.rv_tag), 0);
		BaseQuickAdapter children = (BaseQuickAdapter) ((RecyclerView) screen.findViewById(R.id.rv_children_tag)).getAdapter();
		children.getOnItemChildClickListener().onItemChildClick(children, screen.findViewById(R.id.rv_children_tag), 0);
		screen.publish(null);
		Call call = waitForCall(PUBLISH);
		assertEquals("宝宝今天自己吃饭", call.param("BabyQuotations"));
		assertEquals("2", call.param("Parent"));
		assertEquals("3", call.param("weather"));
		assertEquals("31", call.param("newTagId"));
		assertNotNull(call.param("AccessToken"));
	}

	@Test
	public void publishRefusesAnEmptyTextAndAMissingTag() throws Exception {
		NaughtyCirclePublishActivity screen = openPublish("[{\"ParentId\":0,\"TagId\":30,\"TagName\":\"生活\",\"ChildrenTags\":[]}]");
		screen.publish(null);
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		screen.mContentView.setText("宝宝今天自己吃饭");
		screen.publish(null);
		assertEquals("请选择标签后发布", ShadowToast.getTextOfLatestToast());
		settle();
		assertNull(Session.backend().lastCall(PUBLISH));
	}

	@Test
	public void theDetailShowsThePostAndSendsPraiseAndComment() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer(DETAIL, detail(501, 601, 1002, "今天学会了骑车", 1));
		Session.backend().answer("api/GrowthRecord/DoLaud", 200, "点赞成功", null);
		Session.backend().answer("api/Common/Reply", 200, "", "{\"Id\":92}");
		NaughtyCircle item = new NaughtyCircle();
		item.setId(501);
		item.setDocId(601);
		Bundle bundle = new Bundle();
		bundle.putSerializable("detail", item);
		bundle.putInt("position", 0);
		bundle.putString("class", MainThreeFragment.class.getName());
		final NaughtyCircleAnaDetailActivity screen = start(NaughtyCircleAnaDetailActivity.class, new Intent().putExtras(bundle));
		assertEquals("601", waitForCall(DETAIL).param("Id"));
		final TextView name = (TextView) screen.findViewById(R.id.tv_publishPeople);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return name.getText().toString().startsWith("王小明");
			}
		});

		screen.findViewById(R.id.tv_zan).performClick();
		assertEquals("501", waitForCall("api/GrowthRecord/DoLaud").param("id"));
		waitForToast("点赞成功");

		screen.postReply("真棒！");
		Call reply = waitForCall("api/Common/Reply");
		assertEquals("真棒！ ", reply.param("MessageContent"));
		assertEquals("601", reply.param("Parent"));
		assertEquals("10", reply.param("MessageType"));
	}

	@Test
	public void aLongPressOnTheDetailCopiesTheText() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer(DETAIL, detail(504, 604, 1002, "可以复制的话", 1));
		NaughtyCircle item = new NaughtyCircle();
		item.setId(504);
		item.setDocId(604);
		Bundle bundle = new Bundle();
		bundle.putSerializable("detail", item);
		bundle.putString("class", MainThreeFragment.class.getName());
		NaughtyCircleAnaDetailActivity screen = start(NaughtyCircleAnaDetailActivity.class, new Intent().putExtras(bundle));
		waitForCall(DETAIL);
		final TextView name = (TextView) screen.findViewById(R.id.tv_publishPeople);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return name.getText().toString().startsWith("王小明");
			}
		});
		name.performLongClick();
		ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(name.getText().toString(), clip.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("已复制", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theNewMessagesListShowsWhoAnswered() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer("api/GrowthRecord/GetNewsList", "{\"PageCount\":1,\"List\":[{\"UserId\":1001,\"SenderId\":2001,"
				+ "\"Flag\":1,\"SourceId\":601,\"SendTime\":\"/Date(1700000100000+0800)/\",\"SourceContent\":\"真棒\","
				+ "\"ParentContent\":\"今天学会了骑车\",\"ImgUrls\":\"\",\"SenderName\":\"张老师\",\"AvatarImg\":\"\"}]}");
		NaughtyCircleNewMsgListActivity screen = start(NaughtyCircleNewMsgListActivity.class, new Intent().putExtra("count", 1));
		ListView list = screen.mListView.getRefreshableView();
		waitForItems(list, 1);
		String row = rowText(list, 0);
		assertTrue(row, row.contains("张老师"));
		assertTrue(row, row.contains("今天学会了骑车"));
	}

	@Test
	public void theNewMessagesListWithoutAListShowsNoRows() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer("api/GrowthRecord/GetNewsList", "{\"PageCount\":0}");
		NaughtyCircleNewMsgListActivity screen = start(NaughtyCircleNewMsgListActivity.class, new Intent().putExtra("count", 0));
		ListView list = screen.mListView.getRefreshableView();
		waitForItems(list, 0);
		assertEquals(0, CircleJobsSupport.count(list));
	}

	@Test
	public void editingAPostLoadsItAndSendsTheChangedText() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer(DETAIL, detail(505, 605, 1001, "原来的话", 1));
		Session.backend().answer("api/GrowthRecord/UpdateHome", 200, "修改成功", null);
		Bundle bundle = new Bundle();
		bundle.putInt("mID", 605);
		NaughtyCircleChangeActivity screen = start(NaughtyCircleChangeActivity.class, new Intent().putExtras(bundle));
		assertEquals("605", waitForCall(DETAIL).param("Id"));
		final EditText text = screen.mContentView;
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.getText().toString().contains("原来的话");
			}
		});
		text.setText("改过的话");
		screen.publish(null);
		Call call = waitForCall("api/GrowthRecord/UpdateHome");
		assertEquals("改过的话", call.param("BabyQuotations"));
		assertEquals("605", call.param("bahId"));
	}

	@Test
	public void aWebPageSharesToTheCircle() throws Exception {
		Session.signIn("parent1");
		Session.backend().answer("api/GrowthRecord/ShareToBaby", 200, "分享成功", null);
		Activity home = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
		ResourceShowActivity.start(home, "http://event.campus.example/page", "活动");
		Intent web = CircleJobsSupport.lastStarted(home);
		ResourceShowActivity page = start(ResourceShowActivity.class, web);
		Object bridge = shadowOf(page.webview).getJavascriptInterface("weChat");
		String picture = "file://" + PhotosJobsTest.aPicture("share.jpg");
		bridge.getClass().getMethod("shareToNaughtyCircle", String.class, String.class, String.class, String.class, String.class)
				.invoke(bridge, "DIY时光相册", "我的相册", picture, "http://diy.example/a?id=1", "2");
		Intent asked = CircleJobsSupport.lastStarted(page);
		assertEquals(ShareToNaughtyCircleActivity.class.getName(), asked.getComponent().getClassName());
		final ShareToNaughtyCircleActivity screen = start(ShareToNaughtyCircleActivity.class, asked);
		screen.publish(screen.mContentView);
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		screen.mContentView.setText("分享一个好玩的相册");
		screen.publish(screen.mContentView);
		Call call = waitForCall("api/GrowthRecord/ShareToBaby");
		assertEquals("分享一个好玩的相册", call.param("BabyQuotations"));
		assertEquals("2", call.param("fromType"));
		assertEquals("http://diy.example/a?id=1", call.param("jumpUrl"));
		assertEquals("我的相册", call.param("fromContent"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.isFinishing();
			}
		});
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertTrue(screen.getSharedPreferences("Options", Context.MODE_PRIVATE).getBoolean("isShareToNaughtyCircle", false));
	}

	@Test
	public void aWebPagesRemotePictureGoesWithTheShare() throws Exception {
		// as on a device, the network is refused to the main thread
		final Context app = Session.app();
		ImageLoader.getInstance().destroy();
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(app).imageDownloader(new BaseImageDownloader(app) {
			@Override
			protected InputStream getStreamFromNetwork(String uri, Object extra) throws IOException {
				if (Looper.myLooper() == Looper.getMainLooper()) {
					throw new NetworkOnMainThreadException();
				}
				return super.getStreamFromNetwork(uri, extra);
			}
		}).build());
		try {
			Session.signIn("parent1");
			Session.backend().answer("api/GrowthRecord/ShareToBaby", 200, "分享成功", null);
			Intent asked = new Intent().putExtra("content", "春天的画").putExtra("fromType", "2").putExtra("url", "http://diy.example/b")
					.putExtra("imgUrl", Session.backend().address() + "/api.campus.example/Upload/spring.png");
			ShareToNaughtyCircleActivity screen = start(ShareToNaughtyCircleActivity.class, asked);
			screen.mContentView.setText("看看这幅画");
			screen.publish(screen.mContentView);
			Call call = waitForCall("api/GrowthRecord/ShareToBaby");
			assertEquals("fromImg", call.files.get(0).field);
			assertTrue(call.files.get(0).toString(), call.files.get(0).size > 0);
		} finally {
			ImageLoader.getInstance().destroy();
		}
	}

	@Test
	public void aWebPageWithoutAPictureSharesToTheCircle() throws Exception {
		// as on a device, no bitmap comes from a path that holds no image
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		Session.signIn("parent1");
		Session.backend().answer("api/GrowthRecord/ShareToBaby", 200, "分享成功", null);
		Activity home = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
		ResourceShowActivity.start(home, "http://event.campus.example/page", "活动");
		ResourceShowActivity page = start(ResourceShowActivity.class, CircleJobsSupport.lastStarted(home));
		Object bridge = shadowOf(page.webview).getJavascriptInterface("weChat");
		bridge.getClass().getMethod("shareToNaughtyCircle", String.class, String.class, String.class, String.class, String.class)
				.invoke(bridge, "活动", "春季运动会", "", "http://event.campus.example/sports", "3");
		final ShareToNaughtyCircleActivity screen = start(ShareToNaughtyCircleActivity.class, CircleJobsSupport.lastStarted(page));
		screen.mContentView.setText("一起来看运动会");
		screen.publish(screen.mContentView);
		Call call = waitForCall("api/GrowthRecord/ShareToBaby");
		assertEquals("一起来看运动会", call.param("BabyQuotations"));
		assertEquals("http://event.campus.example/sports", call.param("jumpUrl"));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.isFinishing();
			}
		});
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}
}
