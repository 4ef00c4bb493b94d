/*
 * Runs a full-screen, portrait-locked screen for recording a short video or picking an existing
 * mp4, and hands the chosen file back to the activity that started it. No camera setup happens in
 * onCreate. Once the recording permission is granted, the permission callback acquires a wake
 * lock, binds the camera view, configures it in initView and resumes it. A recording returns
 * result code 5, a picked video returns 6, and a camera error returns 3. The extras are path,
 * videoUrl and sessionId. The lifecycle methods forward pause, resume and stop to the camera view
 * only once it has been bound.
 */
package com.solderio.home.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.solderio.home.R;
import com.solderio.home.api.Debug;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.tools.GetPathFromUri;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.RealPathFromUriUtils;
import com.solderio.home.tools.StringUtils;
import com.solderio.home.tools.ToastUtils;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.VideoMedia;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.shuncamera.cameralibrary.JCameraView;
import com.shuncamera.cameralibrary.listener.ClickListener;
import com.shuncamera.cameralibrary.listener.ErrorListener;
import com.shuncamera.cameralibrary.listener.JCameraListener;
import com.shuncamera.cameralibrary.util.FileUtil;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.util.ArrayList;

public class CameraActivity extends BaseFragmentActivity {
    /**
     * Request code for the gallery video pickers launched from the camera view's right button,
     * matched in onActivityResult.
     */
    public static final int REQUEST_CODE = 1024;
    /**
     * Set to the current time when the permission is granted.
     */
    private long mStartingTimeMillis;
    private BaseMedia baseMedia;
    /**
     * Acquired with a ten-minute timeout when permission is granted, and released in onDestroy
     * only if still held.
     */
    private PowerManager.WakeLock wakeLock;
    private ProgressDialog mProgressDialog;
    /**
     * Stays null until the permission is granted, which is why the lifecycle methods check it
     * before use.
     */
    private JCameraView jCameraView;

    /**
     * 存放拍摄短视频的资源
     */
    public static void initSmallVideo() {
        // The path is the public DCIM folder plus 07babyVideo. On ZTE devices where DCIM does not
        // exist, the path is rewritten from /sdcard/ to /sdcard-ext/, so for example /sdcard/DCIM
        // becomes /sdcard-ext/DCIM/07babyVideo/.
        File files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (DeviceUtils.isZte()) {//中兴手机存储到sdcard-ext
            if (files.exists()) {
                JianXiCamera.setVideoCachePath(files + "/07babyVideo/");
            } else {
                JianXiCamera.setVideoCachePath(files.getPath().replace("/sdcard/", "/sdcard-ext/") + "/07babyVideo/");
            }
        } else {
            //设置视频缓存路径
            JianXiCamera.setVideoCachePath(files + "/07babyVideo/");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag and the system UI flags below hide the status bar. On API 19 and above
        // the navigation bar is also hidden in sticky immersive mode, so the bars reappear only
        // briefly after a swipe.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(systemUiFlags);
        } else {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_camera);

        // The layout is shown at once, but the camera view is wired up only inside the permission
        // callback.
        initPermission();
    }

    /**
     * 获取视频缩略图
     *
     * @param videoPath 视频的路径
     * @return Bitmap 返回获取的Bitmap
     */
    public static Bitmap getVideoThumb(String videoPath) {
        // The retriever is released in the finally block even when setDataSource throws for a bad
        // path. Any exception from release itself is swallowed, so only errors from reading the
        // file reach the caller.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);
            // With no time argument, this returns a representative frame chosen by the platform,
            // and it may be null.
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 获取视频缩略图
     *
     * @param filePath 视频的路径
     * @param width    指定输出视频缩略图的宽度
     * @param height   指定输出视频缩略图的高度度
     * @param kind     参照MediaStore.Images.Thumbnails类中的常量MICRO_KIND和MINI_KIND。
     *                 其中，MINI_KIND: 512 x 384，MICRO_KIND: 96 x 96
     * @return 指定大小的视频缩略图
     */
    public static Bitmap getVideoThumbnail(String filePath, int width,
                                           int height, int kind) {
        // 获取视频的缩略图
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath, kind);
        // createVideoThumbnail returns null when no frame can be decoded, so the crop is skipped
        // and null is returned. OPTIONS_RECYCLE_INPUT recycles the uncropped bitmap after
        // cropping.
        if (bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    private void initView() {
        // Uses the same DCIM/07babyVideo folder and ZTE fallback as initSmallVideo, but sets it as
        // the camera view's save location for finished recordings.
        File files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (DeviceUtils.isZte()) {//中兴手机存储到sdcard-ext
            if (files.exists()) {
                jCameraView.setSaveVideoPath(files + File.separator + "07babyVideo");
            } else {
                jCameraView.setSaveVideoPath(files.getPath().replace("/sdcard/", "/sdcard-ext/") + "/07babyVideo/");
            }
        } else {
            jCameraView.setSaveVideoPath(files + "/07babyVideo/");
        }
        // Passes 258 to setFeatures and 1600 * 1000 = 1,600,000 to setMediaQuality, both exactly
        // as given.
        jCameraView.setFeatures(258);
        jCameraView.setTip("点击录制（最长一分钟）");
        jCameraView.setMediaQuality(1600 * 1000);
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                Log.i("CJT", "camera error");
                // Only the later setResult takes effect, so the caller receives code 3 together
                // with the launching intent.
                Intent intent = new Intent();
                setResult(103, intent);
                setResult(3, getIntent());
                finish();
            }

            @Override
            public void AudioPermissionError() {
                // On an audio permission failure, this routes into the error callback above, which
                // closes the screen, and also shows a toast about missing permission or a busy
                // camera.
                jCameraView.onError();
                Toast.makeText(CameraActivity.this, "无录像权限或相机被占用，请关闭后重新尝试。", Toast.LENGTH_SHORT).show();
            }

        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
            }

            @Override
            public void captureSuccess(Bitmap bitmap, File file) {
            }

            // The thumbnail comes from getVideoThumb on the saved file, not from firstFrame. Its
            // saved path becomes the path extra, and the video itself becomes videoUrl.
            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                String thumbUrl = FileUtil.saveBitmap("07baby", getVideoThumb(url));
                Log.i("CJT", "url = " + url + ", Bitmap = " + thumbUrl);
                Intent intent = getIntent();
                intent.putExtra("path", thumbUrl);
                intent.putExtra("videoUrl", url);
                // The session id takes characters 4 to 11 of the millisecond clock as text. For
                // example, 1234567890123 gives "56789012", which is 56789012. That is at most
                // eight digits, so it always fits in an int.
                int sessionID = Integer.parseInt(String.valueOf(System.currentTimeMillis()).substring(4, 12));//sessionID
                intent.putExtra("sessionId", sessionID);

                setResult(5, intent);
                finish();
            }
        });

        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                ToastUtils.show("进入视频选择库");

                // On MIUI, setDataAndType keeps the external video URI alongside the mp4 type, and
                // a chooser is shown. Other devices use the internal content URIs. Below API 19
                // this is the images URI wrapped in a chooser; otherwise the video URI is launched
                // directly.
                if(GetPathFromUri.isMIUI()){
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            "video/mp4");
                    startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"),REQUEST_CODE);
                }else{
                    if (Build.VERSION.SDK_INT < 19) {
                        Intent innerIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                        innerIntent.setType("video/mp4");
                        startActivityForResult(Intent.createChooser(innerIntent, "选择要导入的视频"), REQUEST_CODE);
                    } else {
                        Intent intentVideo = new Intent(Intent.ACTION_PICK,
                                MediaStore.Video.Media.INTERNAL_CONTENT_URI);
                        intentVideo.setType("video/mp4");
                        startActivityForResult(intentVideo, REQUEST_CODE);
                    }
                }
            }
        });
        // Starts the camera only after the save path, features and listeners are all in place.
        jCameraView.startCamera();
    }

    private void initPermission() {
        // All setup below runs only when the permission result reports granted. If it is denied,
        // jCameraView stays null and the screen shows just the layout.
        new PermissionUtils(this).builder()
                .setOnPermissionAcceptListener(new PermissionUtils.OnPermissionAcceptListener() {
                    @Override
                    public void onPermissionAccept(Permission permission) {
                        if (permission.granted == true) {
                            //保持屏幕常亮，并在获取时点亮屏幕
                            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                            // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on and
                            // keeps it on. The ten-minute timeout lets the lock lapse by itself if
                            // onDestroy never runs.
                            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK |
                                    PowerManager.ACQUIRE_CAUSES_WAKEUP, "camer");
                            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
                            jCameraView = (JCameraView) findViewById(R.id.jcameraview);

                            mStartingTimeMillis = System.currentTimeMillis();

                            // The left button pauses the camera before finishing, so recording
                            // stops without waiting for the lifecycle calls.
                            jCameraView.setLeftClickListener(new ClickListener() {
                                @Override
                                public void onClick() {
                                    jCameraView.onPause();
                                    finish();
                                }
                            });

                            //录制短视频资源目录
                            initSmallVideo();

                            initView();

                            // Calls onResume directly so the newly bound camera view gets its
                            // resume call. Any lifecycle onResume that ran before this point found
                            // the field null and skipped it.
                            onResume();
                        }
                    }
                }).setType(PermissionUtils.LUXIANG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, fall through with no action.
        if (resultCode == RESULT_OK) {
            if (requestCode == 6) {
                Intent intent = getIntent();
                ArrayList<BaseMedia> medias = Boxing.getResult(data);
                // This branch proceeds only when the field baseMedia already holds a VideoMedia.
                // The first returned item then replaces it, and its path is used as both path and
                // videoUrl.
                if(baseMedia instanceof VideoMedia){
                    if (medias != null && medias.size() > 0) {
                        baseMedia = medias.get(0);
                        String path = baseMedia.getPath();
                        baseMedia.getSize();

                        intent.putExtra("path", path);
                        intent.putExtra("videoUrl", path);
                        int sessionID = Integer.parseInt(String.valueOf(System.currentTimeMillis()).substring(4, 12));//sessionID
                        intent.putExtra("sessionId", sessionID);
                        setResult(6, intent);
                        finish();
                    }
                }
        } else if (requestCode == REQUEST_CODE) {
            Intent intent = getIntent();
            if (data == null) {
                ToastUitl.showShort("未获取到信息");
                return;
            }
            Uri uri = data.getData();
            if (uri != null) {
                // The resolved file path is used by the MIUI branch, by the non-MIUI branch once
                // the duration and size checks pass, and by the fallback used when the cursor has
                // no row.
                String realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, uri);
                //小米手机选择视频
                if(GetPathFromUri.isMIUI()){
                    try {//小米手机
                        // Appending "" turns a null path into the text "null", which is why that
                        // string is rejected along with the empty one.
                        String VideoPath = realPathFromUri + "";
                        if (VideoPath == null || VideoPath.equals("") || VideoPath.equals("null")) {
                            ToastUitl.showLong("选择的不是视频或者地址错误,或格式不符！");
                            return;
                        }
                        File VideofileTemp = new File(VideoPath);
                        if (!TextUtils.isEmpty(VideoPath) && VideoPath.endsWith(".mp4")) {
                            // The file is accepted unless it exists as a regular file larger than
                            // 1024 * 100 * 1024 = 104,857,600 bytes. A 120 MB file is refused, and
                            // a 50 MB file is returned.
                            if (!(VideofileTemp.exists() && VideofileTemp.isFile() && VideofileTemp.length() > 1024 * 100 * 1024)) {
                                intent.putExtra("path", VideoPath);
                                intent.putExtra("videoUrl", VideoPath);
                                int sessionID = Integer.parseInt(String.valueOf(System.currentTimeMillis()).substring(4, 12));//sessionID
                                intent.putExtra("sessionId", sessionID);
                                setResult(6, intent);
                                jCameraView.onPause();
                                finish();
                            } else {
                                ToastUitl.showLong("所选视频时长或大小限制,请重新选择");
                                return;
                            }
                        } else {
                            Toast.makeText(CameraActivity.this, "选择的不是视频或者地址错误,或格式不符！", Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e) {
                        ToastUitl.showShort("选择视频出错，请检查是否开通权限");
                        Debug.e("CameraView", "小米手机选择视频出错");
                    }

                }else{ //非小米手机
                    Cursor cursor = null;
                    try {//非小米手机
                        // The content URI is queried for its media columns. getColumnIndexOrThrow
                        // throws if DURATION or SIZE is missing, and the outer catch turns that
                        // into a toast.
                        cursor = getContentResolver().query(uri,
                                null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int duration = cursor
                                    .getInt(cursor
                                            .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION));//视频时长
                            long mSize = cursor
                                    .getLong(cursor
                                            .getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));//视频大小
                            // Duration is in milliseconds, so 60000 is one minute. A clip of 61000
                            // is refused, and exactly 60000 passes on to the size check.
                            if (duration > 60000) {
                                ToastUitl.showLong("所选视频时长超过一分钟,请重新选择");
                                cursor.close();
                            } else if (mSize > 104857600) {
                                ToastUitl.showLong("所选视频大小超过100M,请重新选择");
                                cursor.close();
                            } else {
                                // After passing both limits, the file must still resolve to a path
                                // ending in .mp4 before result code 6 is sent.
                                if (!TextUtils.isEmpty(realPathFromUri) && realPathFromUri.endsWith(".mp4")) {
                                    intent.putExtra("path", realPathFromUri);
                                    intent.putExtra("videoUrl", realPathFromUri);
                                    int sessionID = Integer.parseInt(String.valueOf(System.currentTimeMillis()).substring(4, 12));//sessionID
                                    intent.putExtra("sessionId", sessionID);
                                    setResult(6, intent);
                                    cursor.close();
                                    jCameraView.onPause();
                                    finish();
                                } else {
                                    cursor.close();
                                    ToastUitl.showShort("选择的不是视频或者地址错误,或格式不符！");
                                    Toast.makeText(CameraActivity.this, "选择的不是视频或者地址错误,或格式不符！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            //查询不到媒体信息时按文件路径判断
                            try {
                                String VideoPath = realPathFromUri + "";
                                if (VideoPath == null || VideoPath.equals("") || VideoPath.equals("null")) {
                                    ToastUitl.showLong("选择的不是视频或者地址错误,或格式不符！");
                                    return;
                                }
                                File VideofileTemp = new File(VideoPath);
                                if (!TextUtils.isEmpty(VideoPath) && VideoPath.endsWith(".mp4")) {
                                    if (!(VideofileTemp.exists() && VideofileTemp.isFile() && VideofileTemp.length() > 1024 * 100 * 1024)) {
                                        intent.putExtra("path", VideoPath);
                                        intent.putExtra("videoUrl", VideoPath);
                                        int sessionID = Integer.parseInt(String.valueOf(System.currentTimeMillis()).substring(4, 12));//sessionID
                                        intent.putExtra("sessionId", sessionID);
                                        setResult(6, intent);
                                        jCameraView.onPause();
                                        finish();
                                    } else {
                                        ToastUitl.showLong("所选视频时长或大小限制,请重新选择");
                                        return;
                                    }
                                } else {
                                    Toast.makeText(CameraActivity.this, "选择的不是视频或者地址错误,或格式不符！", Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e) {
                                ToastUitl.showShort("选择视频出错，请检查是否开通权限");
                            }
                        }
                    } catch (Exception e) {
                        ToastUitl.showLong("选择视频出错，请检查是否开通权限");
                        Debug.e("CameraView", "非小米手机选择视频出错");
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }else {
                // A result with no data URI only shows a toast, and the screen stays open.
                ToastUitl.showShort("选择的不是视频或者地址错误,或格式不符！VideoPath为空，请检查是否开通权限");
            }
        }

    }
    }

    /**
     * Both the data URI and the MIME type of the intent are dereferenced without checks, so
     * callers must supply both.
     */
    public Uri getUri(Intent data) {
        Uri uri = data.getData();
        String type = data.getType();
        // Only file URIs with an image type are converted. Everything else is returned unchanged.
        if (uri.getScheme().equals("file") && (type.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = this.getContentResolver();
                StringBuffer buff = new StringBuffer();
                // The selection becomes (_data=?), with the decoded file path as its one argument.
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA)
                        .append("=?").append(")");
                Cursor cur = cr
                        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                new String[]{MediaStore.Images.ImageColumns._ID},
                                buff.toString(), new String[]{path}, null);
                int index = 0;
                // If several rows match, the id of the last one wins. An id of 0 means no row
                // matched, so the original URI is kept.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur
                            .getColumnIndex(MediaStore.Images.ImageColumns._ID));
                }
                cur.close();
                if (index == 0) {
                } else {
                    Uri uri_temp = Uri
                            .parse("content://media/external/images/media/"
                                    + index);
                    if (uri_temp != null) {
                        uri = uri_temp;
                    }
                }
            }
        }
        return uri;
    }

    private void showProgress(String Title, String txt, int Theme) {
        // The dialog is built once and then reused. The theme argument takes effect only on that
        // first call, and later calls change just the title and message.
        if (mProgressDialog == null) {
            if (Theme > 0) {
                mProgressDialog = new ProgressDialog(this, Theme);
            } else {
                mProgressDialog = new ProgressDialog(this);
            }
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCanceledOnTouchOutside(true);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setIndeterminate(true);
        }
        // An empty title leaves any earlier title in place rather than clearing it.
        if (!StringUtils.isEmpty(Title)) {
            mProgressDialog.setTitle(Title);
        }
        mProgressDialog.setMessage(txt);
        mProgressDialog.show();
    }

    private void hideProgress() {
        if (mProgressDialog != null) {
            // Dismissing keeps the instance, so the next showProgress reuses it.
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //全屏显示及隐藏状态栏和虚拟按键
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(systemUiFlags);
        } else {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera view is null until the permission is granted, so resume and pause are skipped
        // before then.
        if (jCameraView != null) {
            jCameraView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (jCameraView != null) {
            jCameraView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (jCameraView != null) {
            // Pauses and then stops the camera view.
            jCameraView.onPause();
            jCameraView.stopVideo();
        }
        // The isHeld check avoids calling release after the ten-minute timeout has already freed
        // the lock, which would throw.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

}
