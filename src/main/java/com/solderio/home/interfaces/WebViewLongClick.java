/*
 * Handles long presses on a WebView. A touch listener feeds a gesture detector that records where
 * the press happened, and onLongClick reads the WebView's hit test, showing a popup menu at that
 * point when the press landed on an image and keeping that image's URL in imgurl. The popup's save
 * button checks a permission through PermissionUtils and then runs SaveImage, which downloads
 * imgurl into a Download folder on external storage and shows the result in a toast. Its QR button
 * runs QRCode, which downloads the same URL as a bitmap, decodes it with zxing and loads the
 * decoded text into the WebView if it starts with http. downX, downY and imgurl are shared fields,
 * so every task uses the values from the latest long press.
 */
package com.solderio.home.interfaces;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.solderio.home.R;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.RGBLuminanceSource;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.ItemLongClickedPopWindow;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Hashtable;

/**
 * webview长按点击处理事件
 */
public class WebViewLongClick implements View.OnLongClickListener {

    /**
     * 记录长按位置
     */
    private int downX, downY;

    /**
     * 图片地址
     */
    private String imgurl;

    private GestureDetector gestureDetector;
    private WebView webView;
    private Context mContext;
    private FragmentActivity mFragmentActivity;

    /**
     * The constructor only installs the touch listener that records press positions. The caller
     * still has to register this object as the WebView's long-click listener.
     */
    public WebViewLongClick(final Context mContext, final WebView webView, FragmentActivity fragmentActivity) {
        this.mContext = mContext;
        this.webView = webView;
        this.mFragmentActivity = fragmentActivity;
        // 获取长按的位置，防止弹窗位置不准确
        this.gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                // These coordinates are relative to the WebView, not to the screen, and are
                // truncated to ints for showAtLocation.
                downX = (int) e.getX();
                downY = (int) e.getY();
            }
        });
        this.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // The detector overrides only onLongPress, so its other default callbacks return
                // false and the WebView keeps handling scrolls and taps.
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });
    }

    @Override
    public boolean onLongClick(View view) {
        // The hit test describes the element under the most recent touch, which the page may not
        // report as anything known.
        final WebView.HitTestResult result = webView.getHitTestResult();
        if (null == result)
            return false;
        int type = result.getType();
        // Returning false leaves the long press unconsumed, so the WebView's own long-press
        // handling still runs.
        if (type == WebView.HitTestResult.UNKNOWN_TYPE)
            return false;
        // A new popup is built on every long press, with dp sizes converted to pixels for the
        // screen density.
        final ItemLongClickedPopWindow itemLongClickedPopWindow = new ItemLongClickedPopWindow(mContext, 5, DensityUtils.dp2px(mContext, 120), DensityUtils.dp2px(mContext, 80));

        switch (type) {
            case WebView.HitTestResult.PHONE_TYPE:
                break;
            case WebView.HitTestResult.EMAIL_TYPE: // 电子邮箱
                break;
            case WebView.HitTestResult.GEO_TYPE: // 地图类型
                break;
            case WebView.HitTestResult.SRC_ANCHOR_TYPE: // 超链接
                break;
            case WebView.HitTestResult.IMAGE_TYPE:
                // 只有图片类型才弹出菜单
                imgurl = result.getExtra();
                // Shown only for plain images. The popup sits at the recorded press point moved
                // 80dp down: if 80dp comes to 160px, a press at y=300 places it at y=460.
                itemLongClickedPopWindow.showAtLocation(view, Gravity.LEFT | Gravity.TOP, downX, downY + DensityUtils.dp2px(mContext, 80));
                break;
            case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE: // 带有链接的图片类型
                break;
            case WebView.HitTestResult.EDIT_TEXT_TYPE:
                break;
            default:
                break;
        }
        // Both button listeners are attached whatever the hit type was, and both act on this
        // press's popup instance.
        itemLongClickedPopWindow.getView(R.id.item_longclicked_saveImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemLongClickedPopWindow.dismiss();
                // 保存图片
                // 异步线程下载图片
                initPermissionget(mFragmentActivity);
            }
        });
        itemLongClickedPopWindow.getView(R.id.item_longclicked_qrcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemLongClickedPopWindow.dismiss();
                // 识别二维码
                // 异步线程下载图片
                new QRCode().execute();
            }
        });
        // Returning true for every known type consumes the press, so the WebView's default
        // long-press action does not also run.
        return true;
    }

    /**
     * 权限请求,并下载
     */
    private void initPermissionget(FragmentActivity permissionActivity) {
        new PermissionUtils(permissionActivity).builder().setOnPermissionAcceptListener(new PermissionUtils.OnPermissionAcceptListener() {
            @Override
            public void onPermissionAccept(Permission permission) {
                // The download starts only when the permission is granted; a refusal shows no
                // message.
                if (permission.granted) {
                    new SaveImage().execute();
                }
            }
        }).setType(PermissionUtils.DUXIE);
    }

    /**
     * 异步线程下载图片
     */
    private class SaveImage extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            String message = "";
            try {
                // Files go into a Download subfolder under external storage, and mkdirs also
                // creates any missing parent folders.
                String path = Environment.getExternalStorageDirectory().toString();
                File dirs = new File(path + "/07baby/Download/");
                if (!dirs.exists()) {
                    //目录不存在 则创建
                    dirs.mkdirs();
                }
                // The extension runs from the URL's last dot, so ".../pic.jpg" gives ".jpg". If
                // the URL has no dot, substring(-1) throws, and the outer catch turns that into
                // the failure message.
                String imgsuffix = imgurl.substring(imgurl.lastIndexOf("."));
                // The name is the current time in milliseconds plus that extension, so saves made
                // in different milliseconds get different files.
                File file = new File(path + "/07baby/Download/" + new Date().getTime() + imgsuffix);
                // Any name whose resolved path falls outside the download folder is rejected
                // before anything is written.
                if (!file.getCanonicalPath().startsWith(dirs.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid file name");
                }
                InputStream inputStream = null;
                URL url = new URL(imgurl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                FileOutputStream outS = null;
                boolean saved = false;
                try {
                    conn.setRequestMethod("GET");
                    // Only connecting is limited to 20 seconds; no read timeout is set.
                    conn.setConnectTimeout(20 * 1000);
                    if (conn.getResponseCode() == 200) {
                        inputStream = conn.getInputStream();
                    }
                    byte[] buffer = new byte[4096];
                    int len = 0;
                    outS = new FileOutputStream(file);
                    while ((len = inputStream.read(buffer)) != -1) {
                        outS.write(buffer, 0, len);
                    }
                    outS.close();
                    // saved becomes true only after the whole body has been copied and the stream
                    // closed.
                    saved = true;
                } finally {
                    if (outS != null) {
                        try { outS.close(); } catch (IOException ignored) { }
                    }
                    if (inputStream != null) {
                        try { inputStream.close(); } catch (IOException ignored) { }
                    }
                    conn.disconnect();
                    // A file that was opened but not fully written is deleted, so no partial image
                    // is left behind.
                    if (!saved && outS != null) {
                        file.delete();
                    }
                }
                message = "图片已保存至：" + file.getAbsolutePath();
                // The broadcast asks the media scanner to index the new file so that it shows up
                // in the gallery.
                mContext.sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file))); // 插入图库

            } catch (Exception e) {
                // Any exception, including the path check above, becomes the toast text.
                // getLocalizedMessage may return null, which then appears as "null".
                message = "保存失败！" + e.getLocalizedMessage();
            }
            return message;
        }

        @Override
        protected void onPostExecute(String result) {
            // 是否保存成功
            ToastUtils.show(mContext, result);
        }
    }

    /**
     * 识别二维码异步线程
     */
    private class QRCode extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... strings) {
            Bitmap bitmap = null;
            try {
                // This uses the imgurl from the latest image long press and downloads it again,
                // independently of any save.
                URL url = new URL(imgurl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                try {
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(20 * 1000);
                    // Any response other than 200 leaves the bitmap null, which onPostExecute
                    // reports as a failure.
                    if (conn.getResponseCode() == 200) {
                        InputStream in = conn.getInputStream();
                        try {
                            // decodeStream returns null when the bytes are not a decodable image.
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            try { in.close(); } catch (IOException ignored) { }
                        }
                    }
                } finally {
                    conn.disconnect();
                }
                return bitmap;
            } catch (Exception e) {
                // A network or URL error also yields null, so every failure reaches onPostExecute
                // the same way.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            // 图片下载失败
            if (bitmap == null) {
                ToastUtils.show(mContext, R.string.qrcode_fail);
                return;
            }
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap);
            // The bitmap is wrapped in the project's luminance source and binarized with zxing's
            // HybridBinarizer, which gives the reader the input format it needs.
            BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
            try {
                // The reader tries every format it supports and throws NotFoundException when it
                // finds no code.
                Result results = new MultiFormatReader().decodeWithState(bitmap1);
                String data = results.getText();
                // Only text that starts with "http" (which covers https) is loaded into the same
                // WebView; any other decoded text is dropped without a message.
                if (data.startsWith("http")) {
                    webView.loadUrl(data);
                }
            } catch (NotFoundException e) {
                ToastUtils.show(mContext, R.string.qrcode_fail);
                e.printStackTrace();
            }

        }
    }
}
