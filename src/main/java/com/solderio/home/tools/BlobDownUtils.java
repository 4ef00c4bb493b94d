/*
 * Moves downloaded content between Base64 text, files, bitmaps and a WebView, with only static
 * members and no state kept between calls. For a blob URL, injected JavaScript fetches the blob,
 * turns it into a data URL and hands it to window.weChat.down. base64ToPicture can decode such a
 * data URL, and savePictureToAlbum stores the bitmap in the gallery. base64StringToPdf and
 * PDFToBase64 convert between Base64 text and files in the download folder that getFilePath builds
 * under external storage.
 */
package com.solderio.home.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.WebView;

import com.solderio.home.api.Debug;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BlobDownUtils {
    public static String SHIGUANEGUIJI = "";

    public static String PDF = "pdf";

    /*
     * @param onOff 1:文件名为DATE+NAME+TYPE 2:文件名为NAME+TYPE
     *              其他:文件名为NAME+TIME+TYPE
     * */
    public static String getFilePath(String name, String type, int onOff) {
        // Builds an absolute path in the download folder and creates the folder if it is missing;
        // no file is created. onOff 1 puts a "yyyy-MM-dd HH:mm:ss" timestamp before the name, 2
        // uses the name alone, and any other value appends epoch milliseconds. For example, name
        // "report", type "pdf" and onOff 3 give "report", the millisecond count, then ".pdf".
        File fileDir = new File(Environment.getExternalStorageDirectory() + "/07baby/download");
        // 如果文件目录不存在则创建文件夹
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        String DATE_DIR = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        File file;
        if (onOff == 1) {
            file = new File(fileDir, DATE_DIR + name + "." + type);
        } else if (onOff == 2) {
            file = new File(fileDir, name + "." + type);
        } else {
            file = new File(fileDir, name + new Date().getTime() + "." + type);
        }
        Debug.e("getFilePath:", file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /**
     * Decodes Base64 text and writes the bytes to a file named by getFilePath in mode 3, so each
     * call gets a millisecond suffix. Returns that file, or null if decoding or writing throws.
     */
    public static File base64StringToPdf(String string, String NAME, String TYPE) {
        File pdfFile = new File(getFilePath(NAME, TYPE, 3));
        if (!pdfFile.getParentFile().exists()) {
            pdfFile.getParentFile().mkdirs();
        }
        Debug.e("", "" + pdfFile.getAbsolutePath());
        InputStream in = null;
        FileOutputStream out = null;
        BufferedInputStream bin = null;
        BufferedOutputStream bout = null;

        try {
            Debug.e("", "");
            // Flag 0 equals Base64.DEFAULT; malformed input throws IllegalArgumentException, which
            // the catch below turns into a null result.
            byte[] pdfAsBytes = Base64.decode(string, 0);
            Debug.e("", "");

            in = new ByteArrayInputStream(pdfAsBytes);
            bin = new BufferedInputStream(in);
            out = new FileOutputStream(pdfFile);
            bout = new BufferedOutputStream(out);

            // Copies in 1024-byte chunks until read returns -1, so empty decoded data gives an
            // empty file.
            byte[] buffer = new byte[1024];
            int len = bin.read(buffer);
            Debug.e("", "开始写入文件");
            while (len != -1) {
                bout.write(buffer, 0, len);
                len = bin.read(buffer);
            }
            // 刷新此输出流并强制写出所有缓冲的输出字节，必须这行代码，否则有可能有问题
            bout.flush();
            return pdfFile;

        } catch (Exception e) {
            e.printStackTrace();
            Debug.e("", "" + e.getMessage());
        } finally {
            try {
                if (bout != null) {
                    bout.close();
                }
                if (out != null) {
                    out.close();
                }
                if (bin != null) {
                    bin.close();
                }
                Debug.e("", "" + pdfFile.getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 功能：PDF文件转换成base64字符串
     *
     * @param pdfFile ：pdf文件
     * @return string
     */

    public static String PDFToBase64(File pdfFile) {
        // Reads the whole file into memory and returns its Base64 encoding, or null when the file
        // is missing or reading fails.
        InputStream in = null;
        ByteArrayOutputStream out = null;
        BufferedInputStream bin = null;
        BufferedOutputStream bout = null;
        try {
            in = new FileInputStream(pdfFile);
            bin = new BufferedInputStream(in);
            out = new ByteArrayOutputStream();
            bout = new BufferedOutputStream(out);

            // 创建一个Buffer字符串
            byte[] buffer = new byte[1024];
            // 每次读取的字符串长度，如果为-1，代表全部读取完毕
            int len = bin.read(buffer);
            // 使用一个输入流从buffer里把数据读取出来
            while (len != -1) {
                // 用输出流往buffer里写入数据，中间参数代表从哪个位置开始读，len代表读取的长度
                bout.write(buffer, 0, len);
                len = bin.read(buffer);
            }
            // 刷新此输出流并强制写出所有缓冲的输出字节，必须这行代码

            bout.flush();
            // The flush above must come first, or the buffered stream may still hold the last
            // bytes; Base64.DEFAULT splits the output into lines.
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (bin != null) {
                    bin.close();
                }
                if (bout != null) {
                    bout.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Base64 图片
     */
    public static Bitmap base64ToPicture(String bitmapString) throws Exception {
        String image = bitmapString;
        // A data URL, such as the one downBlobUrl's script produces, starts with a header ending
        // in "base64,", so only the text after the first comma is decoded; text without a comma is
        // decoded whole.
        if (bitmapString.contains(",")) {
            image = bitmapString.split(",")[1];
        }
        //将字符串转换成Bitmap类型
        byte[] bitmapArray = Base64.decode(image, Base64.DEFAULT);
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bitmapArray, 0,bitmapArray.length);
    }

    /**
     * 保存图片到相册
     */
    public static void savePictureToAlbum(Context context, Bitmap bitmap) throws Exception {
        // A null bitmap is ignored; the image title is the current time in milliseconds.
        if (bitmap == null) return;
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "" + System.currentTimeMillis(), null);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file:///sdcard/namecard/")));
    }

    public static void downBlobUrl(String downUrl, WebView webChart) {
        // Any other URL is ignored. The script runs inside the page, so its result reaches Java
        // only if the page exposes window.weChat.down.
        if (downUrl.startsWith("blob")) {
            String js = "" +
                    "  var request = new XMLHttpRequest();" +
                    "        request.open('GET', " + toJsStringLiteral(downUrl) + ", true);" +
                    "        request.setRequestHeader('Content-type', 'text/plain');" +
                    "        request.responseType = 'blob';" +
                    "        request.onload = function (e) {" +
                    "            if (this.status === 200) {" +
                    "                var blobFile = this.response;" +
                    "                var reader = new FileReader();" +
                    "                reader.readAsDataURL(blobFile);" +
                    "                reader.onloadend = function() {" +
                    "                var base64data = reader.result;" +
                    "                window.weChat.down(base64data);" +
                    "                }" +
                    " " +
                    "            }" +
                    "        };" +
                    "        request.send();";
            webChart.loadUrl("javascript:" + js);
        }
    }

    private static String toJsStringLiteral(String value) {
        StringBuilder sb = new StringBuilder("'");
        for (char c : value.toCharArray()) {
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.append("'").toString();
    }
}
