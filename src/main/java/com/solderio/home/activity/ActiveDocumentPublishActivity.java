/*
 * Screen for publishing an activity-record document made of ordered text, image and audio items in
 * a drag-sort list. onCreate binds the views, registers with EventBus, builds the DSLVAdapter,
 * then fills it from the intent's HTML draft and audio entries. The user picks a file category
 * through FileClassifyActivity, whose result sets the type id and label. postActiveDocu validates
 * the form and hands the upload to the adapter on a timer thread. The adapter's publish callback
 * shows a confirmation dialog that posts "postSuccessActiveDocument" and closes the screen, while
 * a "progressDialogOff" event hides the progress dialog and re-enables the publish button.
 */
package com.solderio.home.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.R;
import com.solderio.home.adapter.DSLVAdapter;
import com.solderio.home.adapter.PublishCheckboxAdapter;
import com.solderio.home.api.Debug;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.TextAndImage;
import com.solderio.home.bean.TypeAndClassList;
import com.solderio.home.view.ProgressDialogCustem;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件发布
 *
 */
public class ActiveDocumentPublishActivity extends BaseActivity {

	public TextView mTitle;

	public TextView tv_choose_file_classicy;
	public EditText mTitleView; // 标题
	public TextView tv_publish;
	/**
	 * Static, so start can set it before the activity exists; onDestroy resets it to false.
	 */
	private static boolean flag = false;

	/**
	 * The did argument is sent under the "Kid" extra and aId under "Aid", which initData reads
	 * into mKid and mActivityId.
	 */
	public static void start(Context context, boolean isDraft2Publish,
			String did, String aId, String title) {
		Intent i = new Intent(context, ActiveDocumentPublishActivity.class);
		flag = isDraft2Publish;
		i.putExtra("Aid", aId);
		i.putExtra("Kid", did);
		i.putExtra("AidTitle", title);
		context.startActivity(i);

	}

	public DragSortListView mListView;

	private Context mContext;
	/**
	 * Request code for FileClassifyActivity; onActivityResult uses it to tell category results
	 * apart from results meant for the adapter.
	 */
	public final static int SETFILECLASSIFY = 10102;
	/**
	 * -1 means no category has been chosen yet, and postActiveDocu refuses to publish while it is
	 * -1.
	 */
	private int mDocumentTypeid = -1;

	private boolean isDraft2Publish = false;
	private HashMap<String, Object> mDataMain = new HashMap<String, Object>();
	private ArrayList<AudioEntity> audioList = new ArrayList<AudioEntity>();
	private List<TextAndImage> listDraft = new ArrayList<TextAndImage>();
	private String mDocumentTypeName = "";
	private DSLVAdapter mAdapter;

	private String did;

	private String mKid = "";

	private static Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_active_document_publish);
		mContext = this;
		// Binding must come first because initDSLV uses mListView, and initDSLV must precede
		// initData because initData calls mAdapter.setData.
		ButterKnife.inject(this);
		// Registration lets clickOffProgressDialog receive events; onDestroy unregisters.
		EventBus.getDefault().register(this);

		initDSLV();
		initData();
	}

	private HashMap<Integer, Boolean> map;
	private PublishCheckboxAdapter adapter;
	private String mActivityId;
	private ProgressDialogCustem progressDialogCustem;
	private TypeAndClassList mTAndCList;
	private CheckedTextView tv_checkall;
	private boolean isClassClick;

	/**
	 * 获取intent传过来的值
	 */
	private void initData() {
		mTitle.setText("活动记录");
		if (getIntent().hasExtra("Aid")) {
			mActivityId = getIntent().getStringExtra("Aid") + "";
		} else {
			mActivityId = "";
		}
		if (getIntent().hasExtra("Kid")) {
			mKid = getIntent().getStringExtra("Kid") + "";
		} else {
			mKid = "";
		}
		if (getIntent().getExtras() != null) {
			// did comes from a "Did" extra, which start does not set, so on that path did is "".
			did = getIntent().getExtras().getString("Did", "");
			// The HTML draft is parsed first and audio entries are appended after it, so audio
			// items end up at the end of the list.
			if (!getIntent().getExtras().getString("data", "").isEmpty()) {
				listDraft = TextAndImage.HTML2TextAndImages(getIntent()
						.getExtras().getString("data", ""));
			}

			// 获取音频数据
			if (getIntent().hasExtra("dataMain")) {
				// dataMain must be a serialized HashMap whose "AudioUrlPaths" value is an
				// ArrayList of AudioEntity; the casts are unchecked. A missing key leaves
				// audioList null and skips the loop.
				mDataMain = (HashMap<String, Object>) getIntent().getExtras()
						.getSerializable("dataMain");
				audioList = (ArrayList<AudioEntity>) mDataMain
						.get("AudioUrlPaths");

				if (audioList != null) {
					for (int i = 0; i < audioList.size(); i++) {
						TextAndImage textAndImage = new TextAndImage();
						textAndImage.setAudioUrl(audioList.get(i)
								.getAudioPath());
						textAndImage.setDuration(audioList.get(i)
								.getAudioLength());
						textAndImage.setTitle(audioList.get(i).getAudioName());
						textAndImage
								.setFileId(audioList.get(i).getFileId());
						textAndImage.setType(4); // 内容：音频

						listDraft.add(textAndImage);
					}
				}
			}
			// Runs only when the intent has extras; without them the adapter keeps its empty
			// state.
			mAdapter.setData(listDraft);
			mTitleView.setText(getIntent().getExtras().getString("Title", ""));
			// mDocumentTypeName is still "" here, so the label shows only its prefix until a
			// category is chosen.
			tv_choose_file_classicy.setText("文件所属分类："+mDocumentTypeName);
			tv_choose_file_classicy.setClickable(true);
		}
	}

	@Override
	protected void onResume() {

		mAdapter.onResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		mAdapter.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {

		mAdapter.onDestroy();
		EventBus.getDefault().unregister(this);
		super.onDestroy();
		// Clears the static draft flag after teardown so it does not carry over to the next
		// launch.
		flag = false;
	}



	/**
	 * 初始化DSLV
	 */
	private void initDSLV() {
		mAdapter = new DSLVAdapter(mContext);
		if (getIntent().getExtras()!=null){
			// Defaults to true when the extra is absent.
			mAdapter.setToMyDrafList(getIntent().getExtras().getBoolean("toMyDrafList", true));
		}
		// When the adapter reports a publish, the handler shows a toast and a non-cancelable
		// dialog. Its OK button posts "postSuccessActiveDocument" for other subscribers and then
		// finishes this screen.
		mAdapter.setOnDSLVListener(new DSLVAdapter.OnDSLVListener() {

			@Override
			public void setOnPublish() {
				Debug.e("ADDACTIVEDOCUMENT", "AppContext.ACTIVEDOCUMENT_SUCCESSjieshoudao2222222222 ");
				ToastUitl.showLong("提示：您已参加此活动，请前往web端-文件管理栏目查看详情");
				final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle("DemoApp提示");
				builder.setMessage("您已参加此活动，请前往web端-文件管理栏目查看详情");
				builder.setCancelable(false);
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
												int which) {
								builder.create().dismiss();

								ClickEventBean eventBean = new ClickEventBean(
										mContext, null,
										"postSuccessActiveDocument");
								EventBus.getDefault().post(eventBean);
								close();
							}
						});
				builder.show();
			}
		});
		// The adapter gets the list view and its footer before setAdapter, since older Android
		// ListViews accept footers only before an adapter is set.
		mAdapter.setListView(mListView);
		mAdapter.addDefaultFooterView();
		mListView.setAdapter(mAdapter);
	}

	/**
	 * 添加文件分类
	 */
	public void typeClick(View v) {
		setFileClassicy();
	}

	/**
	 * 设置文件分类
	 */
	private void setFileClassicy() {
		// The current type id and Kid are sent along; the choice comes back in onActivityResult
		// under SETFILECLASSIFY.
		Intent intent = new Intent(mContext, FileClassifyActivity.class);
		intent.putExtra("DocumentTypeid", mDocumentTypeid);
		intent.putExtra("Kid", mKid);
		startActivityForResult(intent, SETFILECLASSIFY);
	}

	/**
	 * 关闭
	 */
	private void close(){
		finish();
	}

	/**
	 * 发布文件
	 */
	public void postActiveDocu(View v) {
		// Checks run in order: category, then title, then content. The first failure shows a toast
		// and returns before the button is disabled.
		final String title = mTitleView.getText().toString();
		if (mDocumentTypeid==-1){
			ToastUtils.show(mContext, "文件类型不能为空");
			return;
		}
		if (StringUtils.isBlank(title)) {
			ToastUtils.show(mContext, "标题不能为空");
			return;
		}
		if (mAdapter.isEmpty()) {
			ToastUtils.show(mContext, "内容不能为空");
			return;
		}
		// Disabled so a second tap cannot start another publish. It is re-enabled when the
		// progress dialog is hidden.
		tv_publish.setClickable(false);
		progressDialogCustem = new ProgressDialogCustem();
		progressDialogCustem.showProgress(this,"","数据提交中，请耐心等待",-1);

		// A new Timer runs the upload 300 ms later on its own background thread, after the
		// progress dialog is already showing, so publish2AddActiveDocument is called off the UI
		// thread.
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				mAdapter.publish2AddActiveDocument(
						mAppContext,
						did, mActivityId, title,
						"",
						mDocumentTypeid + "");
			}
		}, 300);
	}

	/**
	 * Validates title, content and audio titles, but unlike postActiveDocu does not require a
	 * category.
	 */
	public void save() {
		if (StringUtils.isBlank(mTitleView.getText().toString())) {
			ToastUtils.show(mContext, "标题不能为空");
			return;
		}
		if (mAdapter.isEmpty()) {
			ToastUtils.show(mContext, "内容不能为空");
			return;
		}
		if (mAdapter.isAudioTitleEmpty()) {
			ToastUtils.show(mContext, "音频标题不能为空");
			return;
		}

		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
			}
		}, 300);
	}

	/**
	 * 关闭
	 */
	public void cancle() {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A chooser result with null data, such as a cancel, falls through to the else branch and
		// reaches the adapter.
		if (requestCode == SETFILECLASSIFY && data != null) {
			Bundle bundle = data.getExtras();

			// Each value is applied only if its key is present, so a result carrying only one key
			// keeps the previous value of the other.
			if (bundle.containsKey("mDocumentTypeid"))
				mDocumentTypeid = bundle.getInt("mDocumentTypeid", -1);
			if (bundle.containsKey("mDocumentTypeName"))
				mDocumentTypeName = bundle.getString("mDocumentTypeName", "");
			// An empty name leaves the label as it was.
			if (!TextUtils.equals(mDocumentTypeName, ""))
				tv_choose_file_classicy.setText("文件所属分类:" + mDocumentTypeName);
		} else {
			// Every other request code goes to the adapter, which handles the results of its own
			// item pickers.
			mAdapter.onDSLVResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Runs on the main thread and acts only on "progressDialogOff". progressDialogCustem is set
	 * only in postActiveDocu, so this handler relies on a publish having started.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void clickOffProgressDialog(ClickEventBean event) {
		if (event.getmClassName().equals("progressDialogOff")){
			progressDialogCustem.hideProgress();
			tv_publish.setClickable(true);

		}

}


}
