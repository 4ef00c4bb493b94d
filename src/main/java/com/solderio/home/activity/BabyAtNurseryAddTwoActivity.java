/*
 * Screen for writing a record: a content text, a title and class taken from the intent, chosen
 * receivers and up to nine pictures. onCreate binds the views, builds the handler, reads the
 * intent extras and fills a picture grid whose last cell is always an add tile. Receiver, camera
 * and gallery results come back through onActivityResult, which inserts pictures before the tile
 * and keeps imgUriList and mImgFileList trimmed by the same amount. post checks the input, shows a
 * progress dialog and uploads on a background thread. The thread reports back through the handler,
 * which closes the dialog and then either sets a result and finishes or shows a toast.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ImageAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.Classz;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.NetUtils;
import com.solderio.home.tools.SDCardHelper;
import com.solderio.home.tools.SaveMediaFile;
import com.solderio.home.view.GridViewForScrollView;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 成长记录 职责：选择发布范围
 * 
 * @className BabyAtNurseryAddTwoActivity
 */
public class BabyAtNurseryAddTwoActivity extends BaseActivity {

	/**
	 * Shown by post and dismissed by the handler on every message it dispatches.
	 */
	private DialogFragment progressDialog;// 提示加载的圈

	@InjectView(R.id.title)
	public TextView mTitleViewT;
	@InjectView(R.id.tv_receiver)
	public TextView mReceiverView;

	@InjectView(R.id.gridView_addpic)
	public GridViewForScrollView gridView_addpic;

	// 内容
	@InjectView(R.id.et_edit)
	public EditText mContentView;
	/** 标题 */
	@InjectView(R.id.tv_title)
	public TextView mTitleView;

	/**
	 * Request codes that onActivityResult matches to pick the branch for each returned result.
	 */
	private static final int SELECTECONTACT = 1001;
	private static final int TAKEPHOTO = 1010;
	private static final int CHOOSEPICTURES = 1011;
	@InjectView(R.id.add_contact)
	public ImageView mAddContactView;

	/** 所选择跟进班级 */
	@InjectView(R.id.tv_class)
	public TextView mClassView;

	@InjectView(R.id.rl_bottom)
	public RelativeLayout rl_bottom;

	/** 选择的班级 */
	private Classz mClassz = null;

	/** 选择班级内所有学生 */
	private ArrayList<Integer> mSelectedClassIdList = null;

	/** 选择班级内所有单个学生 */
	private ArrayList<String> mStrList = null;

	/** 标题 */
	private String mTitle;
	/** 正文 */
	private String mContent;

	/** 成长记录项目ID */
	private int mProjectId;
	private Context mContext;
	private GrowthNursery nursery;

	/** 图片适配器 */
	private ImageAdapter mImageAdapter;

	/** 图片路径列表 */
	private List<String> imgUriList;

	/** 发布图片 */
	private List<File> mImgFileList;

	/**
	 * Stays 0 unless both the nursery and position extras arrive, so encodeCallBack sets a result
	 * unless a caller passes a negative position.
	 */
	private int position;

	/**
	 * Per instance, so a running post thread reports to the activity that started it.
	 */
	private Handler handler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baby_at_nursery_add_two);

		// Runs after setContentView because ButterKnife.inject looks the views up in the inflated
		// layout.
		init();

	}

	// 初始化
	public void init() {
		ButterKnife.inject(this);
		mContext = this;

		mTitleViewT.setText(AppConfig.MENU_BABYNURSERY);

		// The handler is created here, so it exists before post can start a thread that reports to
		// it.
		initHandler();

		// Starts empty, so post refuses to send until the receiver chooser returns a selection.
		mSelectedClassIdList = new ArrayList<Integer>();
		decodeIntent();

		imgUriList = new ArrayList<String>();
		mImgFileList = new ArrayList<File>();
		// 添加图片图标
		imgUriList.add("drawable://2130837508");
		mImageAdapter = new ImageAdapter(mContext, imgUriList, mImageLoader,
				true);
		gridView_addpic.setAdapter(mImageAdapter);
		gridView_addpic
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							final int position, long id) {

						// A tap on the last cell is a tap on the add tile. For example, with 9
						// pictures the size is 10, so a toast shows instead of the picture panel.
						if (position == imgUriList.size() - 1) // 最后一张图
						{
							if (imgUriList.size() < 10) {
								rl_bottom.setVisibility(View.VISIBLE);
							} else
								ToastUtils.show(mContext, "亲，最多9张图片哦~~");
						} else {
							// Any other cell opens the viewer. Its delete callback removes the
							// file at the tapped index from mImgFileList, which shares indices
							// with the picture entries, and the size check skips the removal when
							// no file exists at that index.
							Helper.SeeBigImg(mContext, imgUriList, mImageLoader,
									position, new Helper.ImageDelListener() {

										@Override
										public void onDelete(List<?> list,
												String delStr) {
											if (mImgFileList != null
													&& mImgFileList.size() > position) {
												mImgFileList.remove(position);
											}
											mImageAdapter.notifyDataSetChanged();
										}
									});
						}
					}
				});
	}

	private void initHandler() {
		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				// 关闭进度框
				dismissDialog(progressDialog);
				switch (msg.what) {
				// Sets the result, shows msg.obj or a default text, and closes the screen.
				case 269484032:
					// 回调返回
					encodeCallBack();
					String mSuccessMsg = (String) msg.obj;
					ToastUtils.show(mContext,
							StringUtils.isBlank(mSuccessMsg) ? "发布成功"
									: mSuccessMsg);
					// 发布成功,返回。
					finish();
					break;
				// Only a toast is shown, and the screen stays open with its input kept so the user
				// can post again.
				case 269484033:
					String mErrorMsg = (String) msg.obj;
					ToastUtils.show(mContext,
							StringUtils.isBlank(mErrorMsg) ? "发布失败"
									: mErrorMsg);
					break;
				}
				super.dispatchMessage(msg);
			}
		};
	}

	/**
	 * 回调附加返回的
	 */
	public void encodeCallBack() {
		// Sends the number of selected receivers back as countAdd with RESULT_OK.
		if (position >= 0) {
			Intent intent = new Intent(mContext, BabyAtNurseryActivity.class);
			intent.putExtra("countAdd", mSelectedClassIdList.size());
			setResult(Activity.RESULT_OK, intent);
		}
	}

	/** 发布 */
	@OnClick(R.id.tv_complete)
	public void post() {

		// Trimming makes content made only of spaces count as blank.
		mContent = mContentView.getText().toString().trim(); // 内容

		// 内容判断
		if (StringUtils.isBlank(mContent)) {
			ToastUtils.show(mContext, "内容不能为空");
		}
		// 标题判断
		else if (StringUtils.isBlank(mTitle)) {
			ToastUtils.show(mContext, "标题不能为空");
		}
		// 所选人员
		else if (mSelectedClassIdList == null

		|| mSelectedClassIdList.size() == 0) {
			ToastUtils.show(mContext, "请选择人员");
		} else {
			progressDialog = DialogFragmentManager.showDialog(
					BabyAtNurseryAddTwoActivity.this,
					DialogFragmentManager.progressDialogTag, R.string.post);
			// The network call runs off the main thread, and its outcome reaches the UI only
			// through handler.
			new Thread(new Runnable() {
				public void run() {
					// 网络判断
					if (!NetUtils.isConnected(mContext)) {
						// This code matches neither case in the switch, but dispatchMessage still
						// dismisses the dialog.
						handler.sendEmptyMessage(4352);
					} else {
						// Sends the class id, the receiver strings, the project id, the content
						// and the picture files. The remaining arguments are fixed zeros and empty
						// objects, and the result is posted to handler.
						ApiClient.addBabyAtNurseryRecord(mAppContext,

						mClassz.getClassId(), mStrList,

						mProjectId, mContent, mImgFileList, 0, new ArrayList<Map<String, String>>(), 0, new CustomTableSaveBean(), new DigitalTagBean(), handler);
					}
				}
			}).start();
		}
	}

	/** 返回 */
	@OnClick(R.id.tv_back)
	public void back() {
		finish();
	}

	@OnClick(R.id.add_contact)
	public void selecteContact() {
		// Passes the project id, the class id and the current selection to the chooser, whose
		// reply returns under SELECTECONTACT.
		Intent intent = new Intent(mContext,
				BabyAtNurseryChooseReceiverActivity.class);
		intent.putExtra("id", mProjectId);
		intent.putExtra("classId", mClassz.getClassId());
		intent.putIntegerArrayListExtra("userId", mSelectedClassIdList);
		startActivityForResult(intent, SELECTECONTACT);
	}

	/**
	 * 解码intent
	 */
	private void decodeIntent() {
		Intent intent = getIntent();
		// Each extra is optional, and a missing one leaves its field at its default. With no title
		// extra, for example, mTitle stays null and post stops at the title check.
		if (intent.hasExtra("class")) {
			mClassz = (Classz) intent.getSerializableExtra("class");
			mClassView.setText(mClassz.getClassName());
		}

		if (intent.hasExtra("title")) {
			mTitle = intent.getStringExtra("title");
			mTitleView.setText(mTitle);
		}

		if (intent.hasExtra("id")) {
			mProjectId = intent.getIntExtra("id", 0);
		}

		// Both extras must be present before either field is set.
		if (intent.hasExtra("nursery") && intent.hasExtra("position")) {
			nursery = (GrowthNursery) intent.getSerializableExtra("nursery");
			position = intent.getIntExtra("position", -1);
		}
	}

	/** 拍照 */
	@OnClick(R.id.img_takephoto)
	public void takePhoto(View v) {
		// The camera writes to a fixed Image.jpg in the cache folder, and onActivityResult reads
		// that same path, so each new photo overwrites the last one.
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// 系统常量， 启动相机的关键
		File out = new File(Environment.getExternalStorageDirectory()
				+ "/ischool/cache");
		if (!out.exists()) {
			out.mkdirs();
		}
		String state = Environment.getExternalStorageState();
		// The output path is set only when external storage is mounted.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			Uri uri = Uri.fromFile(new File(out, "Image.jpg"));
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri); // 传递路径
		} else {
			Toast.makeText(mContext, "请检查SD卡是否插入", Toast.LENGTH_SHORT).show();
		}
		startActivityForResult(intent, TAKEPHOTO);
	}

	/** 图库 */
	@OnClick(R.id.img_pictures)
	public void choosePictures(View v) {
		Intent intent = new Intent(mContext, ChoosePicActivity.class);
		intent.putExtra("mImageType", 1);
		startActivityForResult(intent, CHOOSEPICTURES);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK skip all handling and only reach super.
		switch (resultCode) {
		case Activity.RESULT_OK:
			rl_bottom.setVisibility(View.GONE);
			int total = 0;
			switch (requestCode) {
			case SELECTECONTACT:
				mSelectedClassIdList = data
						.getIntegerArrayListExtra("classId");

				mStrList = data.getStringArrayListExtra("strList");

				// The returned list replaces the previous selection, and the label changes only
				// when a list came back.
				if (mSelectedClassIdList != null) {
					total += mSelectedClassIdList.size();
					mReceiverView.setText("已选择" + total + "人");
				}
				break;
			case TAKEPHOTO:
				if (SDCardHelper.isSDCardMounted()) {
					File defaultFile = new File(
							Environment.getExternalStorageDirectory()
									+ "/ischool/cache/Image.jpg");// 输出路径
					String filePath = defaultFile.getAbsolutePath();
					if (!StringUtils.isBlank(filePath)) {
						File outputFile = SaveMediaFile
								.getOutputMediaFileUri(1);
						// The captured file goes to Helper.decodeFile with a fresh output file
						// from SaveMediaFile, and that output file is what gets listed and
						// uploaded.
						Helper.decodeFile(filePath, this, 0, 0,
								outputFile.getAbsolutePath());
						imgUriList.add(imgUriList.size() - 1,
								ImageDownloader.Scheme.FILE.wrap(outputFile
										.getAbsolutePath()));
						// More than 10 entries means more than nine pictures, so only the last 10
						// are kept. With 11 entries, form is 1, so the oldest picture and its file
						// are dropped and the tile stays last.
						if (imgUriList.size() > 10) {
							int form = imgUriList.size() - 10;
							imgUriList = imgUriList.subList(form,
									imgUriList.size());
							mImgFileList.add(outputFile);
							mImgFileList = mImgFileList.subList(form,
									mImgFileList.size());
							// imgUriList now holds a new list, so it is handed to the adapter
							// instead of only notifying it.
							mImageAdapter.refresh(imgUriList);
						} else {
							mImgFileList.add(outputFile);
							mImageAdapter.notifyDataSetChanged();
						}
					}
				} else {
					Toast.makeText(mContext, "未找到存储卡，无法存储照片！",
							Toast.LENGTH_LONG).show();
				}
				break;
			case CHOOSEPICTURES:
				if (data != null) {
					Bundle bundle = new Bundle();
					ArrayList<String> mArrayList = data.getExtras()
							.getStringArrayList("imagelists");
					// Each selected path is processed the same way as a photo, and the file list
					// grows in step with the picture entries.
					for (int i = 0; i < mArrayList.size(); i++) {
						File defaultFile = new File(mArrayList.get(i));// 输出路径
						String filePath = defaultFile.getAbsolutePath();
						if (!StringUtils.isBlank(filePath)) {
							File outputFile = SaveMediaFile
									.getOutputMediaFileUri(1);
							Helper.decodeFile(filePath, this, 0, 0,
									outputFile.getAbsolutePath());
							imgUriList
									.add(imgUriList.size() - 1,
											ImageDownloader.Scheme.FILE
													.wrap(outputFile
															.getAbsolutePath()));
							mImgFileList.add(outputFile);
						}
					}
					// Trimming happens once after the loop. For example, 7 pictures plus the tile
					// make 8 entries, and adding 5 makes 13, so form is 3 and 9 pictures plus the
					// tile remain, with 9 of the 12 files.
					if (imgUriList.size() > 10) {
						int form = imgUriList.size() - 10;
						imgUriList = imgUriList.subList(form, imgUriList.size());
						mImgFileList = mImgFileList.subList(form,
								mImgFileList.size());
						mImageAdapter.refresh(imgUriList);
					} else {
						mImageAdapter.notifyDataSetChanged();
					}
				}
				break;
			}
			break;
		}
		// super is called for every result, whatever its code.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
