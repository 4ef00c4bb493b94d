/*
 * Edits one Cuisine's five meal texts and its pictures, then submits the change. onCreate binds
 * the views, builds the handler and reads the Cuisine from the intent; initData fills the fields
 * and builds imgUriList with a trailing add cell. Grid clicks either show rl_bottom or open a
 * viewer whose delete callback updates mDelUrlList or mImgFileList, and onActivityResult decodes
 * new pictures into files inserted before the add cell. post copies the texts and local files into
 * the Cuisine and calls ApiClient on a background thread; the handler reports the outcome and
 * returns the Cuisine to the caller.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ImageAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.Cuisine;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.AlertDialogCustom;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.NetUtils;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.SDCardHelper;
import com.solderio.home.tools.SaveMediaFile;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.GridViewForScrollView;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CookBookPublishActivity extends BaseFragmentActivity {
	/**
	 * URIs shown in the grid; after initData the last entry is always the add cell, and pictures
	 * are inserted just before it.
	 */
	private List<String> imgUriList;
	/**
	 * Local files added in this session, sent by post together with the Cuisine.
	 */
	private List<File> mImgFileList;
	private ImageAdapter mAdapter;

	private Cuisine mCuisine;
	/**
	 * Names of deleted remote pictures, each the last URL segment without its extension, sent with
	 * the edit request.
	 */
	private List<String> mDelUrlList;

	private Context mContext;
	private DialogFragment progressDialog;
	private Handler handler;
	/**
	 * Index read from the intent, -1 when absent, and returned unchanged with the result.
	 */
	private int position;

	/**
	 * Public so the view injector can assign them directly.
	 */
	public TextView mTitleView;
	public TextView tv_cookbook_title;
	public EditText TvBreakFast;
	public EditText TvExtraMeal;
	public EditText TvLunch;
	public EditText TvSnack;
	public EditText TvDinner;
	public GridViewForScrollView gridView_cookbook;
	public ImageView img_takephoto;
	public ImageView img_pictures;
	public RelativeLayout rl_bottom;
	private String breakfast;
	private String extraMeal;
	private String lunch;
	private String snack;
	private String dinner;
	private List<String> showBigImageList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cookbook_publish);
		ButterKnife.inject(this);
		mContext = this;
		mTitleView.setText(AppConfig.MENU_COOK);
		initHandler();
		decodeIntent();
	}

	/**
	 * Without a cuisine extra initData never runs, leaving mCuisine and the lists null; post and
	 * the picture handlers assume it has run.
	 */
	private void decodeIntent() {
		Intent intent = getIntent();
		if (intent.hasExtra("cuisine")) {
			mCuisine = (Cuisine) intent.getSerializableExtra("cuisine");
			position = intent.getIntExtra("position", -1);
			initData();
		}
	}

	public void post() {
		breakfast = TvBreakFast.getText().toString();
		extraMeal = TvExtraMeal.getText().toString();
		lunch = TvLunch.getText().toString();
		snack = TvSnack.getText().toString();
		dinner = TvDinner.getText().toString();
		// Blank text, such as three spaces, is stored as an empty string.
		if (StringUtils.isBlank(breakfast))
			breakfast = "";
		if (StringUtils.isBlank(extraMeal))
			extraMeal = "";
		if (StringUtils.isBlank(lunch))
			lunch = "";
		if (StringUtils.isBlank(snack))
			snack = "";
		if (StringUtils.isBlank(dinner))
			dinner = "";
		mCuisine.setBreakfast(breakfast);
		mCuisine.setSnacks(extraMeal);
		mCuisine.setLunch(lunch);
		mCuisine.setCookie(snack);
		mCuisine.setSupper(dinner);
		// Each local file URI is removed and then inserted at the front, so a second post does not
		// duplicate it; with files A and B the list starts B, A.
		for (int i = 0; i < mImgFileList.size(); i++) {
			String fileUri = "file://" + mImgFileList.get(i).getAbsolutePath();
			mCuisine.getImgList().remove(fileUri);
			mCuisine.getImgList().add(0, fileUri);
		}
		// The dialog is dismissed by the handler, which receives every outcome of the thread
		// below.
		progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.post);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The handler's switch has no case for this code, so here it only dismisses the
				// dialog before passing the message on to AppHandler.
				if (!NetUtils.isConnected(mContext)) {
					// no network connection
					handler.sendEmptyMessage(4352);
				} else {
					// Runs off the main thread and passes the handler for the result.
					ApiClient.EditCuisine(mAppContext, mCuisine, mImgFileList, mDelUrlList, handler);
				}
			}
		}).start();
	}

	private void initData() {
		tv_cookbook_title.setText(StringUtilsExt.parseJsonDate2(mCuisine.getDate()) + "  " + mCuisine.getWeekday());
		TvBreakFast.setText(mCuisine.getBreakfast());
		TvExtraMeal.setText(mCuisine.getSnacks());
		TvLunch.setText(mCuisine.getLunch());
		TvSnack.setText(mCuisine.getCookie());
		TvDinner.setText(mCuisine.getSupper());
		mDelUrlList = new ArrayList<String>();
		mImgFileList = new ArrayList<File>();
		imgUriList = new ArrayList<String>();
		// Trailing add cell; existing pictures are inserted ahead of it at index 0.
		imgUriList.add("drawable://2131165277");
		List<String> imgList = mCuisine.getImgList(9);
		imgUriList.addAll(0, imgList);
		mAdapter = new ImageAdapter(mContext, imgUriList, mImageLoader, true);
		gridView_cookbook.setAdapter(mAdapter);
		gridView_cookbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// The last cell is the add cell: with 9 pictures the list holds 10
						// entries, so a toast is shown instead of the bar.
						if (position == imgUriList.size() - 1) {
							if (imgUriList.size() < 10) {
								rl_bottom.setVisibility(View.VISIBLE);
							} else {
								ToastUtils.show(mContext, "亲，最多9张图片哦~~");
							}
						} else {
							Helper.SeeBigImg(mContext, imgUriList, mImageLoader, position,
									new Helper.ImageDelListener() {
										@Override
										public void onDelete(List<?> imglist, String url) {
											// Remote picture: a URL ending in /abc.jpg yields abc,
											// queued in mDelUrlList.
											if (url.startsWith("http://")) {
												String[] tempStr = url.split("/");
												String imgName = tempStr[tempStr.length - 1];
												imgName = imgName.split("\\.")[0];
												mDelUrlList.add(imgName);
											} else {
												// Local picture: only the first file whose
												// file-scheme URI matches is dropped, so it is no
												// longer uploaded.
												for (int i = 0; i < mImgFileList.size(); i++) {
													if (ImageDownloader.Scheme.FILE.wrap(mImgFileList.get(i).getAbsolutePath()).equals(url)) {
														mImgFileList.remove(i);
														break;
													}
												}
											}
											// The grid is reloaded from the list the viewer passes
											// back.
											mAdapter.refresh((List<String>) imglist);
										}
									});
						}
					}
				});
	}

	public void back() {
		finish();
	}

	private void initHandler() {
		handler = new AppHandler(mContext) {

			@Override
			public void dispatchMessage(Message msg) {

				// Every message, whatever its code, closes the progress dialog first.
				CookBookPublishActivity.this.dismissDialog(progressDialog);
				Intent intent;
				switch (msg.what) {
				case 269484032:// success
					String message = (String) msg.obj;
					ToastUtils.show(mContext, StringUtils.isBlank(message) ? "发布成功" : message);
					intent = new Intent(mContext, CookBookActivity.class);
					mCuisine.getImgList().clear();
					// Drops the trailing add cell: four entries give the first three picture URIs,
					// which replace the Cuisine's list.
					mCuisine.getImgList().addAll(imgUriList.subList(0, imgUriList.size() - 1));
					intent.putExtra("cuisine", mCuisine);
					intent.putExtra("position", position);
					// The caller gets the updated Cuisine and the original position.
					setResult(RESULT_OK, intent);
					finish();
					break;
				case 269484033:// failure
					String msg2 = (String) msg.obj;
					ToastUtils.show(mContext, StringUtils.isBlank(msg2) ? "发布失败" : msg2);
					break;
				}
				super.dispatchMessage(msg);

			}
		};
	}

	private static final int TAKEPHOTO = 1010;
	private static final int CHOOSEPICTURES = 1011;

	public void takePhoto(View v) {
		// At 30 or more entries, counting the add cell, a dialog is shown instead of asking for
		// permission.
		if (imgUriList.size() >= 30) {
			AlertDialogCustom cutDialog = new AlertDialogCustom();
			cutDialog.showDialog30Pic(mContext);
		} else {
			PermissionUtils builder = new PermissionUtils(this).builder();
			builder.initTakePhotoPermission(TAKEPHOTO);
		}
	}

	public void choosePictures(View v) {

		if (imgUriList != null && imgUriList.size() >= 30) {
			AlertDialogCustom cutDialog = new AlertDialogCustom();
			cutDialog.showDialog30Pic(mContext);
		} else {
			PermissionUtils builder = new PermissionUtils(this).builder();
			// The current entry count, add cell included, is passed with the request code; 0 when
			// the list is null.
			builder.initChoosePicPermission(1, (imgUriList == null ? 0 : imgUriList.size()), CHOOSEPICTURES);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any result other than cancel hides rl_bottom.
		if (resultCode != RESULT_CANCELED) {
			rl_bottom.setVisibility(View.GONE);
			File imgFile;
			switch (requestCode) {
			case TAKEPHOTO:// 拍照
				if (SDCardHelper.isSDCardMounted()) {
					// The camera output is read from this fixed path and decoded into a fresh file
					// from SaveMediaFile.
					String imagePath = Environment.getExternalStorageDirectory() + "/07baby/cache/Image.jpg";
					String str = new File(imagePath).getAbsolutePath();
					if (!StringUtils.isBlank(str)) {
						imgFile = SaveMediaFile.getOutputMediaFileUri(1);
						Helper.decodeFile(str, mContext, 0, 0, imgFile.getAbsolutePath());
						// Inserting at size-1 keeps the add cell last.
						imgUriList.add(imgUriList.size() - 1, ImageDownloader.Scheme.FILE.wrap(imgFile.getAbsolutePath()));
						// Keeps the last 31 entries: at 33 entries t is 2, so the first two are
						// dropped here and from mImgFileList.
						if (imgUriList.size() > 31) {// 限制图片文件最大存储数量
							int t = imgUriList.size() - 31;
							imgUriList = imgUriList.subList(t, imgUriList.size());
							mImgFileList.add(imgFile);
							mImgFileList = mImgFileList.subList(t, mImgFileList.size());
							// The sublist is a new list object, so it is handed to the adapter;
							// the branch below only changed the existing list in place.
							mAdapter.refresh(imgUriList);
						} else {
							mImgFileList.add(imgFile);
							mAdapter.notifyDataSetChanged();
						}
					}
				} else {
					Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
				}
				break;

			case CHOOSEPICTURES:
				if (null != data) {
					Bundle bundle = new Bundle();
					bundle = data.getExtras();
					// Paths chosen by the picker; each non-blank one is decoded into a new file
					// and inserted before the add cell.
					ArrayList<String> pathlists = bundle.getStringArrayList("imagelists");
					String str;
					for (int index = 0; index < pathlists.size(); index++) {
						str = new File(pathlists.get(index)).getAbsolutePath();
						if (!StringUtils.isBlank(str)) {
							imgFile = SaveMediaFile.getOutputMediaFileUri(1);
							Helper.decodeFile(str, mContext, 0, 0, imgFile.getAbsolutePath());
							imgUriList.add(imgUriList.size() - 1, ImageDownloader.Scheme.FILE.wrap(imgFile.getAbsolutePath()));
							mImgFileList.add(imgFile);
						}
					}
					// Trimming runs once after the whole batch, with the same 31-entry rule as the
					// camera branch.
					if (imgUriList.size() > 31) {// 限制图片文件最大存储数量
						// 删除从0到t之间的数据
						int t = imgUriList.size() - 31;
						imgUriList = imgUriList.subList(t, imgUriList.size());
						mImgFileList = mImgFileList.subList(t, mImgFileList.size());
						mAdapter.refresh(imgUriList);
					} else {
						mAdapter.notifyDataSetChanged();
					}
				}
				break;
			}
		}
	}
}
