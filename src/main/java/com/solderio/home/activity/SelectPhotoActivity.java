/*
 * Presents a chooser for taking a photo, picking one from the gallery or cancelling, and returns
 * the chosen image's file path to the caller. Button clicks go through PermissionUtils. When
 * permission is granted, the static startCamera or selectPhoto launches the system camera or
 * picker with a request code that onActivityResult dispatches on. Each result branch fills
 * mSavePath, sometimes cropping or re-saving the bitmap first. Then exit() packs the path, the
 * chosen source and the incoming position into a RESULT_OK intent. Static helpers for saving
 * bitmaps, creating files and resolving URIs support those branches.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.api.Debug;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.RealPathFromUriUtils;
import com.solderio.home.tools.SDCardHelper;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SelectPhotoActivity extends BaseFragmentActivity {

	/**
	 * Values sent back under RESULT_WHICH_BUTTOM so the caller can tell camera, album and cancel
	 * apart, since exit() reports RESULT_OK in all three cases.
	 */
	public static final int SELECTCANCEL = 0;
	public static final int SELECTFROMCAMERA = 1;
	public static final int SELECTFROMALBUM = 2;
	private static final int CHOOSEPICTURES = 1011;
	private static final int TAG_PICK_PHOTO_FROM_SYSTEM = 1101;
	private static final int KITKAT_VALUE = 1103;
	private static final int TAKEPHOTO = 1010;
	public static final int SHOW_PICTURE = 4;
	public static final int CUT_PICTURE = 3;
	public static final int REQUEST_CODE = 1111;
	public static final String RESULT_WHICH_BUTTOM = "com.fiberhome.kcool.resultcode";// 返回值数据保存键，返回图片方式
	public static final String RESULT_FILE_PATH = "com.fiberhome.kcool.resultfilepath";// 返回值数据保存键，保存文件路径
	private Button mTakePhoto;
	private Button mPickPhoto;
	private Button mCancel;
	private int mWhichButtom = 0;// 用户选择返回方式
	private RelativeLayout rl_sp;
	/**
	 * Static so startCamera, which is itself static, can store the FileProvider URI of the fixed
	 * capture file.
	 */
	private static Uri uriForFile;
	/**
	 * Set by startCamera to the launching activity; the TAKEPHOTO branch uses it for decoding and
	 * for the no-storage toast.
	 */
	public static Context mContext;
	private static Uri imageUri;
	/**
	 * Stays empty until a result branch fills it; the save branches treat blank as a request to
	 * generate a timestamped name under PHOTO_DIR.
	 */
	private String mSavePath = "";// 照片保存路径，包含路径+文件+文件名
	private int position;

	public static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/07baby/cache");
	private File imageFile;
	private String filePath;
	private PermissionUtils builderPermission;

	/**
	 * 构建系统裁剪图片的Intent，裁剪结果写回原Uri
	 */
	public static Intent getCropImageIntent(Uri uri, int outputX, int outputY) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("noFaceDetection", false);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_photo);

		rl_sp = (RelativeLayout) findViewById(R.id.rl_sp);
		// A tap on the root layout finishes without setResult, so the caller receives the default
		// RESULT_CANCELED rather than SELECTCANCEL.
		rl_sp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		if (getIntent().getExtras() != null) {
			// Not used here; it is echoed back in exit() so the caller knows which slot the photo
			// belongs to.
			position = getIntent().getExtras().getInt("position");
		}

		builderPermission = new PermissionUtils(this).builder();
		mTakePhoto = (Button) findViewById(R.id.btn_take_photo);
		mPickPhoto = (Button) findViewById(R.id.btn_pick_photo);
		mCancel = (Button) findViewById(R.id.btn_cancel);

		mCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mWhichButtom = SELECTCANCEL;
				exit();
			}
		});
		mTakePhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				initPermissionCamer();

			}
		});
		//读写权限
		mPickPhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				initPermissionPickPhoto();
			}
		});
	}

	/**
	 * 获取用户权限
	 */
	private void initPermissionCamer() {
		// The listener acts only when permission is granted; a denial leaves the activity open
		// with nothing launched.
		builderPermission.setOnPermissionAcceptListener(new PermissionUtils.OnPermissionAcceptListener() {
			@Override
			public void onPermissionAccept(Permission permission) {
				if (permission.granted) {
					mWhichButtom = SELECTFROMCAMERA;
					startCamera(SelectPhotoActivity.this);
				}
			}
		}).setType(PermissionUtils.PAIZHAO);

	}

	private void exit() {
		final Intent intent = new Intent();

		// All three extras are sent even on cancel, so mSavePath may be the initial empty string.
		intent.putExtra(RESULT_FILE_PATH, mSavePath);
		intent.putExtra(RESULT_WHICH_BUTTOM, mWhichButtom);
		intent.putExtra("position", position);
		setResult(RESULT_OK, intent);

		finish();
		// Zero resource ids turn off the close animation.
		overridePendingTransition(0, 0);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch not consumed by a child view closes the chooser with no result set.
		finish();
		return true;
	}

	/**
	 * 去摄像头拍照
	 *
	 * @param activity
	 */
	public static void startCamera(Activity activity) {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 跳转到相机Activity
		if (!PHOTO_DIR.exists()) {
			PHOTO_DIR.mkdirs();// 创建照片的存储目录
		}
		// Every capture targets the same PHOTO_DIR/Image.jpg, so each new photo replaces the last
		// one; the TAKEPHOTO branch reads this same path back.
		uriForFile = FileProvider.getUriForFile(activity, AppContext.appContext.getPackageName() + ".fileProvider", new File(PHOTO_DIR, "Image.jpg"));
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// 指定照片的存储路径
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
		} else {
			// When storage is not mounted, the camera still starts but without EXTRA_OUTPUT, so no
			// file is written at the shared path.
			ToastUitl.showShort("请检查SD卡是否插入");
		}
		// The result goes to the passed activity's onActivityResult, which matches it on
		// TAKEPHOTO.
		activity.startActivityForResult(cameraIntent, TAKEPHOTO);
		mContext = activity;
	}

	/**
	 * 选择图片
	 */
	public static void selectPhoto(Activity activity, int width, int height) {
		if (activity == null) {
			return;
		}
		// From API 19 a plain ACTION_PICK is used under CUT_PICTURE and width and height are
		// ignored. Cropping then happens in onActivityResult via imageCrop2.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Debug.e("selectPhotoActivity", "SDK_INT >= 19");
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");
			activity.startActivityForResult(intent, CUT_PICTURE);
		} else {
			Debug.e("selectPhotoActivity", "SDK_INT <19");
			try {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
				intent.setType("image/*");
				intent.putExtra("crop", "true");
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				intent.putExtra("outputX", width);
				intent.putExtra("outputY", height);
				// Below API 19 the picker is asked to crop and return the bitmap in the "data"
				// extra, which the TAG_PICK_PHOTO_FROM_SYSTEM branch reads.
				intent.putExtra("return-data", true);
				activity.startActivityForResult(intent, TAG_PICK_PHOTO_FROM_SYSTEM);// 调用系统图库
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static String FileSaveToInside(Context mActivity, String path,
										  Bitmap bitmap) {
		FileOutputStream fos = null;
		String pic_path = null;
		try {
			// Writes a quality-100 JPEG into the app-specific pictures directory. Any exception,
			// including one from a null directory, is caught, and the method returns null instead
			// of the absolute path.
			File picpath = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
			if (picpath.exists() || picpath.mkdir()) {
				File myCaptureFile = new File(picpath, path);
				fos = new FileOutputStream(myCaptureFile);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				pic_path = myCaptureFile.getAbsolutePath();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return pic_path;
	}

	// 按比例裁掉位图四周：较长边按 squarelength 裁去，较短边按 compressionratio 裁去，各居中；k 未使用

	public static Bitmap imageCrop2(Bitmap bmp, double squarelength,
									double compressionratio, double k, boolean recycled) {
		if (bmp == null) {
			return null;
		}
		int w = bmp.getWidth();// 位图宽度
		int h = bmp.getHeight();// 位图高度
		int x = 0;
		int y = 0;
		int newW;
		int newH;
		// The longer side loses the squarelength share and the shorter side loses the
		// compressionratio share, half from each edge. For a 1000x500 bitmap with 0.3 and 0.2,
		// x=150, y=50 and the result is 700x400.
		if (w > h) {
			x = (int) (w * squarelength / 2.0);
			y = (int) (h * compressionratio / 2.0);
			newW = (int) (w - w * squarelength);
			newH = (int) (h - h * compressionratio);
		} else {
			x = (int) (w * compressionratio / 2.0);
			y = (int) (h * squarelength / 2.0);
			newW = (int) (w - w * compressionratio);
			newH = (int) (h - h * squarelength);
		}
		Bitmap newBitmap = Bitmap.createBitmap(bmp, x, y, newW, newH, null, false);
		// Recycling happens only when createBitmap produced a new object, so a bitmap returned
		// as-is stays usable.
		if (recycled && bmp != null && !bmp.equals(newBitmap)) {
			if (!bmp.isRecycled()) {
				bmp.recycle();
			}
		}
		return newBitmap;
	}

	/**
	 * 从相册选择
	 */
	private void initPermissionPickPhoto() {
		builderPermission.setOnPermissionAcceptListener(new PermissionUtils.OnPermissionAcceptListener() {
			@Override
			public void onPermissionAccept(Permission permission) {
				if (permission.granted) {
					mWhichButtom = SELECTFROMALBUM;
					// The 200x200 size applies only to the pre-KitKat crop extras.
					selectPhoto(SelectPhotoActivity.this, 200, 200);
				}
			}
		}).setType(PermissionUtils.DUXIE);
	}

	// 使用系统当前日期加以调整作为照片的名称
	public static String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		// The name is the local time as "yyyy-MM-dd HH:mm:ss" followed by ".PNG", so it contains a
		// space and colons.
		return dateFormat.format(date) + "." + Bitmap.CompressFormat.PNG.toString();
	}

	/**
	 * 将Bitmap保存至文件
	 *
	 * @param bm       需要保存的bitmap
	 * @param fileName 需要保存的文件，文件不存在，将直接创建文件
	 * @return true保存成功 false保存失败
	 */
	public static boolean saveBitmapToFile(Bitmap bm, String fileName) {

		if (bm == null || fileName == null || fileName.trim().length() == 0) {
			return false;
		}
		boolean isSaveSuccess = false;// 是否成功
		// If createNewFile could not create the file, the FileOutputStream constructor throws, the
		// exception is caught, and false is returned.
		File file = createNewFile(fileName);
		FileOutputStream fos = null;
		try {

			fos = new FileOutputStream(file);
			// The result is whatever compress reports, so a failed encode also gives false.
			isSaveSuccess = bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return isSaveSuccess;
	}

	/**
	 * 根据传进来的路径创建一个新文件，文件已存在则删除后重新创建，创建失败时先创建父文件夹再重试
	 *
	 * @param fileName 需要创建文件的路径
	 * @return 路径为空返回null，否则返回该文件
	 */
	public static File createNewFile(String fileName) {
		if (fileName == null || fileName.trim().length() == 0) {
			return null;
		}
		File file = new File(fileName);

		try {
			if (file.exists()) {
				file.delete();
			}
			// Deleting first makes sure createNewFile produces a fresh empty file rather than
			// returning false for an existing one.
			file.createNewFile();

			return file;

		} catch (Exception e) {
			e.printStackTrace();
			try {
				// Recovery path for when the first create throws, e.g. because the parent
				// directory is missing. It makes the parents and retries, and returns the File
				// even if the retry also fails.
				String path = file.getParent() + "/";
				File pathFile = new File(path);
				pathFile.mkdirs();

				file.createNewFile();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return file;
	}

	/*
	 * 根据URI返回照片的真实地址
	 */
	public static final String getRealPath(Uri fileUrl, Context context) {
		String fileName = "";
		if (fileUrl != null) {
			if ("file".equalsIgnoreCase(fileUrl.getScheme()
					.toString())) {
				String result = fileUrl.toString();
				result = fileUrl.toString().replace("file://", "");

				fileName = result;

			} else if ("content"
					.equalsIgnoreCase(fileUrl.getScheme().toString()) && context != null) {

				// For a content URI, the path is read from the DATA column of the first row. If
				// the column or a row is missing, the method returns "".
				Cursor cursor = context.getContentResolver().query(
						fileUrl, null, null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						int ImageIndexNow = cursor
								.getColumnIndex(MediaStore.Images.ImageColumns.DATA);

						if (-1 != ImageIndexNow) {
							String catImagePath = cursor
									.getString(ImageIndexNow);

							fileName = catImagePath;
						}
					}
					cursor.close();
				}
			}
		}
		return fileName;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK)
			switch (requestCode) {
				case CUT_PICTURE:
					if (data == null) {
						ToastUitl.showShort("未获取到信息");
						return;
					}
					Uri pickedUri = data.getData();
					InputStream pickedStream = null;
					try {
						pickedStream = getContentResolver().openInputStream(pickedUri);
						// The picked image is decoded, cropped by 30% on its longer side and 20%
						// on its shorter side, then inserted into MediaStore. The URI of that
						// cropped copy replaces the picked one, so the returned path points to the
						// copy.
						Bitmap cropped = imageCrop2(BitmapFactory.decodeStream(pickedStream),
								0.3, 0.2, 1.5, true);
						String insertedUrl = MediaStore.Images.Media.insertImage(getContentResolver(), cropped, null, null);
						// insertImage returns null on failure, which the check below reports as a
						// toast and an early return without a result.
						pickedUri = insertedUrl != null ? Uri.parse(insertedUrl) : null;
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} finally {
						if (pickedStream != null) {
							try {
								pickedStream.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					if (pickedUri == null) {
						ToastUitl.showShort("选择的Path为空，请检查是否开通权限");
						return;
					}
					// Concatenating with "" turns a null result from RealPathFromUriUtils into the
					// text "null" rather than a null extra.
					mSavePath = "" + RealPathFromUriUtils.getRealPathFromUri(this, pickedUri);
					exit();
					break;
				// Request code 4 equals SHOW_PICTURE. The image is decoded from imageUri and saved
				// as PNG to mSavePath, or to a timestamped PHOTO_DIR name when mSavePath is blank.
				// exit() runs even if decoding fails.
				case 4://图像裁剪
					try {
						Bitmap mBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
						if (mBitmap != null) {
							if (mSavePath == null || mSavePath.trim().length() == 0) {
								mSavePath = PHOTO_DIR + "/" + getPhotoFileName();
							}
							saveBitmapToFile(
									mBitmap,
									mSavePath);
						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}

					exit();
					break;
				case TAKEPHOTO:
					//相机回调
					//正常情况下需要检测SD卡是否可用

					if(SDCardHelper.isSDCardMounted()){
						// Matches the fixed file that startCamera passed as EXTRA_OUTPUT.
						imageFile = new File(PHOTO_DIR+"/Image.jpg");

						mSavePath = imageFile.getAbsolutePath();

						String imagePath = mSavePath;

						// The same path is passed to Helper.decodeFile as both input and output.
						Helper.decodeFile(imagePath, mContext, 0, 0, imagePath);
						if (!StringUtils.isBlank(mSavePath)) {
							exit();
						}
					}
					else {
						Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
					}
					break;
				case TAG_PICK_PHOTO_FROM_SYSTEM:
					Debug.e("selectPhotoActivity", "TAG_PICK_PHOTO_FROM_SYSTEM");
					if (data != null) {
						try {
							// Pre-KitKat cropping returns the bitmap itself. It is saved as PNG,
							// and when no bitmap arrives the path is resolved from the result URI
							// instead.
							Bitmap rawImg = (Bitmap) data.getParcelableExtra("data");
							Debug.e("selectPhotoActivity", "pick" + rawImg);
							if (rawImg != null) {
								if (mSavePath == null || mSavePath.trim().length() == 0) {
									mSavePath = PHOTO_DIR + "/" + getPhotoFileName();
								}
								saveBitmapToFile(
										rawImg,
										mSavePath);

							} else {// 未返回位图时根据Uri取真实路径
								String picPath = null;
								picPath = getRealPath(
										data.getData(), this);
								mSavePath = picPath;
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Runs even when data is null, so the caller then gets whatever mSavePath
					// already held.
					exit();
					break;
			}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
