/*
 * Lets a user compose a post with a title, content, up to nine photos and, for some roles, a
 * chosen set of receivers, then uploads it. Photos arrive through onActivityResult from the camera
 * or a picker and are decoded into new files. They are tracked twice: as display URIs in
 * imgUriList, where new entries go before a trailing add tile, and as files in mImgFileList. post
 * validates the text, and encodeMessageAndSend runs the upload on a worker thread. The Handler
 * from initHandler receives the outcome, dismisses the progress dialog, and either finishes or
 * re-enables the send button.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.NetUtils;
import com.solderio.home.tools.SDCardHelper;
import com.solderio.home.tools.SaveMediaFile;
import com.solderio.home.view.GridViewForScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme.FILE;

public class BabyTreasurePublishActivity extends BaseActivity {

	private Context mContext;
	@InjectView(R.id.img_takephoto)
	public ImageView img_takephoto;
	private DialogFragment progressDialog;
	@InjectView(R.id.title)
	public TextView mTitleViewT;
	@InjectView(R.id.tv_title)
	public EditText mTitleView;
	@InjectView(R.id.et_edit)
	public EditText mContentView;
	@InjectView(R.id.tv_receiver)
	public TextView mReceiverView;
	@InjectView(R.id.img_pictures)
	public ImageView img_pictures;
	@InjectView(R.id.tv_complete)
	public TextView mSendView;
	/**
	 * The request codes TAKEPHOTO, CHOOSEPICTURES and ADDRECEIVER tell the three child activities
	 * apart in onActivityResult.
	 */
	private final static int TAKEPHOTO = 1010;
	@InjectView(R.id.gridView_addpic)
	public GridViewForScrollView gridView_addpic;
	/**
	 * Display URIs for the grid, with the add tile at the end; mImgFileList holds the decoded
	 * files passed to the upload.
	 */
	private List<String> imgUriList;
	private List<File> mImgFileList = new ArrayList<File>();
	private List<Bitmap> mBitmapList;
	private ImageAdapter mImageAdapter;
	private static final int CHOOSEPICTURES = 1011;
	@InjectView(R.id.rl_bottom)
	public RelativeLayout rl_bottom;
	private BabyTreasure mTreasure;
	@InjectView(R.id.rl_useradd)
	public RelativeLayout rl_useradd;
	private String mReceiver;
	private String mTitle;
	private String mContent;
	/**
	 * Receiver ids as strings, which are sent with the post; mUserIdList holds the integer ids
	 * that are handed back to the chooser on the next addReceiver.
	 */
	private ArrayList<String> mStrIdList;
	private ArrayList<Integer> mUserIdList;
	private int mCountReceiver;
	private Handler handler;
	private Bitmap mAddBtBitmap=null;
	private final static int ADDRECEIVER=1001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baby_treasure_publish);
		mContext = this;
		ButterKnife.inject(this);

		mTitleViewT.setText(AppConfig.MENU_BABYTREASURE);
		// initHandler must run before any send, since the worker thread in encodeMessageAndSend
		// posts its results to handler.
		initHandler();
		init();
	}
	private void initHandler(){
		handler = new AppHandler(mContext){
			@Override
			public void dispatchMessage(Message msg) {
				dismissDialog(progressDialog);
				switch (msg.what) {
				// On this code a success toast shows and the screen closes, so the send button is
				// never re-enabled.
				case 269484032:
					ToastUtils.show(mContext, "发送成功");
					finish();
					break;

				case 269484033:
					String msgStr = (String) msg.obj;
					// A blank message from the call falls back to a generic failure text, and the
					// button is re-enabled so the user can retry.
					ToastUtils.show(mContext, StringUtils.isBlank(msgStr)?"发送失败":msgStr);
					if (!mSendView.isClickable()) {
						mSendView.setClickable(true);
					}
					break;
				case 4352:
					mSendView.setClickable(true);
					break;
				default:
					break;
				}
				super.dispatchMessage(msg);
			}
		};
	}
	
	
	@OnClick(R.id.tv_back)
	public void back() {
		finish();
	}

	@OnClick(R.id.tv_complete)
	public void post() {
		// The receiver text is read but not checked; only a blank title or blank content blocks
		// sending, and the title is checked first.
		mReceiver = mReceiverView.getText().toString();
		mTitle = mTitleView.getText().toString();
		mContent = mContentView.getText().toString();
		if (StringUtils.isBlank(mTitle)) {
			ToastUtils.show(mContext, "主题不能为空");
		} else if (StringUtils.isBlank(mContent)) {
			ToastUtils.show(mContext, "内容不能为空");
		} else {
			encodeMessageAndSend();
		}
	}
	private void encodeMessageAndSend() {
		// The button is disabled before the dialog and thread start, so a second tap cannot start
		// a parallel upload; the failure and no-network codes turn it back on.
		mSendView.setClickable(false);
		progressDialog = DialogFragmentManager.showDialog(this,
				DialogFragmentManager.progressDialogTag, R.string.post);
		// The connectivity check and the ApiClient call run off the UI thread, and their outcome
		// comes back only through handler messages.
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (!NetUtils.isConnected(mContext)) {
					// This code re-enables the send button; AppHandler shows the no-network
					// message.
					handler.sendEmptyMessage(4352);
				}else{
					ApiClient.AddBabyTreasure(mAppContext, mStrIdList, mTitle, mContent, mImgFileList, handler);
				}
			}
		}).start();
	}

	@OnClick(R.id.add_contact)
	public void addReceiver() {
		// The count is reset here so the result handler, which adds the returned list size, shows
		// just the new selection: choosing 3 users gives 已选3人.
		mCountReceiver=0;
		Intent intent = new Intent(mContext, BabyTreasureChooseReceiveActivity.class);
		intent.putIntegerArrayListExtra("userId", mUserIdList);
		startActivityForResult(intent, ADDRECEIVER);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Image results are handled only when not cancelled, and any non-cancelled result hides
		// the bottom panel, a receiver result included.
		if (resultCode != RESULT_CANCELED) {
			rl_bottom.setVisibility(View.GONE);
			switch (requestCode) {
			case CHOOSEPICTURES:
				if (data != null) {
					Bundle mBundle = new Bundle();
					ArrayList<String> mArrayList = data.getExtras().getStringArrayList("imagelists");
					for (int i = 0; i < mArrayList.size(); i++) {
						File mImgArrayList_i = new File(mArrayList.get(i));
						String filePath = mImgArrayList_i.getAbsolutePath();

						if (!StringUtils.isBlank(filePath)) {
							File outFile = SaveMediaFile.getOutputMediaFileUri(1);
							Helper.decodeFile(filePath, mContext, 0, 0, outFile.getAbsolutePath());
							// Inserting at size-1 keeps the add tile last: with [a, add], a new b
							// gives [a, b, add].
							imgUriList.add(imgUriList.size()-1, FILE.wrap(outFile.getAbsolutePath()));
							mImgFileList.add(outFile);
						}
					}
					// Caps the list at 10 entries by dropping the oldest. For example, 8 entries
					// plus 4 picks gives 12, leftCount is 2, and subList(2, 12) keeps the last 10,
					// add tile included. The file list is trimmed by the same count.
					if (imgUriList.size() > 10) {
						int leftCount = imgUriList.size() - 10;
						imgUriList = imgUriList.subList(leftCount, imgUriList.size());
						mImgFileList = mImgFileList.subList(leftCount, mImgFileList.size());
						mImageAdapter.refresh(imgUriList);
					} else {
						mImageAdapter.notifyDataSetChanged();
					}

				}
				break;

			case TAKEPHOTO:
				if (SDCardHelper.isSDCardMounted()) {
					// Reads the fixed path that takePhoto asked the camera to write to, then
					// decodes it into a fresh output file, as the picker branch does.
					File mImgArrayList_i = new File(Environment.getExternalStorageDirectory() + "/ischool/cache/"
							+ "Image.jpg");
					String filePath1 = mImgArrayList_i.getAbsolutePath();
					if (!StringUtils.isBlank(filePath1)) {
						File outFile = SaveMediaFile.getOutputMediaFileUri(1);// 生成的临时照片文件
						Helper.decodeFile(filePath1, mContext, 0, 0, outFile.getAbsolutePath());
						imgUriList.add(imgUriList.size()-1, FILE.wrap(outFile.getAbsolutePath()));
						if (imgUriList.size() > 10) {
							int leftCount = imgUriList.size() - 10;
							imgUriList = imgUriList.subList(leftCount, imgUriList.size());
							// The file is appended before trimming here, so the same leftCount
							// drop applies to it and to its URI.
							mImgFileList.add(outFile);
							mImgFileList = mImgFileList.subList(leftCount, mImgFileList.size());
							mImageAdapter.refresh(imgUriList);
						} else {
							mImgFileList.add(outFile);
							mImageAdapter.notifyDataSetChanged();
						}
					}
				} else {
					Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
				}
				break;
			default:
				break;
			}
		}
		
		// Runs whatever the first switch did. Only an OK receiver result updates the lists, and
		// the label is rewritten even when the extras are missing.
		switch (requestCode) {
		case ADDRECEIVER:
			switch (resultCode) {
			case Activity.RESULT_OK:
				if (data.hasExtra("userId") && data.hasExtra("strList")) {
					mStrIdList = data.getStringArrayListExtra("strList");
					mUserIdList = data.getIntegerArrayListExtra("userId");
					if (mUserIdList.size() > 0) {
						mCountReceiver += mUserIdList.size();
					}
				}
				mReceiverView.setText("已选" + mCountReceiver +"人");
				  break;
			default: break;
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void init() {
		mContext = this;
		ButterKnife.inject(this);
		// The receiver row is shown only for role ids 8 and 9 and hidden for everyone else.
		if (mUser.getRoleId()==8||mUser.getRoleId()==9) {
			rl_useradd.setVisibility(View.VISIBLE);
		}else {
			rl_useradd.setVisibility(View.GONE);
		}
		mStrIdList=new ArrayList<String>();
		mUserIdList=new ArrayList<Integer>();
		imgUriList = new ArrayList<String>();
		mBitmapList = new ArrayList<Bitmap>();
		// The add tile is the first entry and, until images arrive, the only one.
		imgUriList.add("drawable://" + R.drawable.add_pic);
		mImageAdapter = new ImageAdapter(mContext, imgUriList, mImageLoader, true);
		gridView_addpic.setAdapter(mImageAdapter);
		gridView_addpic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				rl_bottom.setVisibility(View.VISIBLE);
				// The last position is the add tile. Fewer than 10 entries means fewer than 9
				// photos, so the bottom panel stays shown; otherwise it is hidden and a limit
				// toast appears.
				if (position == imgUriList.size()-1) {
					if (imgUriList.size() < 10) {
						rl_bottom.setVisibility(View.VISIBLE);
					} else {
						ToastUtils.show(mContext, "亲，最多9张图片哦~~");
						rl_bottom.setVisibility(View.GONE);
					}
				} else {
					// Any other tile opens a large preview. On delete, the file at the same
					// position is removed if present, which relies on photo tiles and files
					// keeping the same order.
					Helper.SeeBigImg(mContext, imgUriList, mImageLoader, position, new Helper.ImageDelListener() {
						@Override
						public void onDelete(List<?> list, String delStr) {
							if (mImgFileList != null&& mImgFileList.size() > position) {
								mImgFileList.remove(position);
							}
							mImageAdapter.notifyDataSetChanged();
						}
					});
				}
			}
		});
	}
	
	/**
	 * 照相
	 * 
	 * @param view
	 */
	@OnClick(R.id.img_takephoto)
	public void takePhoto(View view) {
		Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		String path = Environment.getExternalStorageDirectory() + "/ischool/cache";
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();// 创建SD卡目录
		}
		// If storage is not mounted a toast shows, but the camera still launches without
		// EXTRA_OUTPUT.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Uri imageUri = Uri.fromFile(new File(file, "Image.jpg"));
			intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		} else {
			Toast.makeText(mContext, "请检查SD卡是否插入", Toast.LENGTH_SHORT).show();
		}
		startActivityForResult(intentFromCapture, TAKEPHOTO);
	}

	@OnClick(R.id.img_pictures)
	public void choosePictures(View view) {
		Intent intent = new Intent(mContext, ChoosePicActivity.class);
		// The picker's results come back under the imagelists extra, read in the CHOOSEPICTURES
		// branch of onActivityResult.
		intent.putExtra("mImageType", 1);
		startActivityForResult(intent, CHOOSEPICTURES);
	}

}
