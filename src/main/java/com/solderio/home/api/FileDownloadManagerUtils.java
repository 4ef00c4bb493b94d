/*
 * Downloads a file or photo after asking the user for a runtime permission, writes it under the
 * app's attachment folder, and reports the result to a Handler the caller supplies. All
 * configuration lives in static fields of one shared instance returned by builder(), and every
 * setter returns that instance for chaining. A caller picks the host with setFragmentActivity or
 * setFragment and the target with setDownloadFile or setDownloadBagImage, then calls setPermission
 * last. The download starts inside the permission callback and reads whatever the fields hold at
 * that moment. Because the state is shared, one screen's settings stay in place for the next
 * caller until they are overwritten.
 */
package com.solderio.home.api;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cn.trinea.android.common.util.FileUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.Photo;
import com.solderio.home.tools.PermissionUtils;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.http.Header;

public class FileDownloadManagerUtils {

    /**
     * The only instance; the constructor is private, so builder() and every setter hand back this
     * object.
     */
    private static FileDownloadManagerUtils mFileDownloadManagerUtils = new FileDownloadManagerUtils();

    /**
     * Set by setDownloadFile or setDownloadBagImage and read when the permission is granted, not
     * when setPermission is called.
     */
    private static String mDownUrlPath = "";
    private static Handler handler;
    private static AttachFile attachFile;

    private static Photo photo;



    private static FragmentActivity mFragmentActivity;
    private static Fragment mFragment;

    /**
     * Selects the branch in setPermission: 1 downloads an AttachFile and 2 downloads a Photo; the
     * default is 1.
     */
    private static int MCAOZUOTYPE = 1;

    /**
     * Does not clear mFragment, but setPermission prefers the activity whenever it is non-null.
     */
    public FileDownloadManagerUtils setFragmentActivity(FragmentActivity fragmentActivity) {
        mFragmentActivity = fragmentActivity;
        return mFileDownloadManagerUtils;
    }

    /**
     * Drops the activity an earlier screen set, so the permission request is built on this fragment.
     */
    public FileDownloadManagerUtils setFragment(Fragment fragment) {
        mFragment = fragment;
        mFragmentActivity = null;
        return mFileDownloadManagerUtils;
    }

    /**
     * Leaves the download type unchanged, so after a setDownloadBagImage call the caller must also
     * call setTypeToCaoZuo(1) for this file to be the one fetched.
     */
    public FileDownloadManagerUtils setDownloadFile(String url, AttachFile imageUrl, Handler handlerMessage) {
        mDownUrlPath =url;
        attachFile = imageUrl;
        handler = handlerMessage;
        return mFileDownloadManagerUtils;
    }

    /**
     * Stores the photo URL and switches the type to 2, so setPermission will run the photo branch.
     */
    public FileDownloadManagerUtils setDownloadBagImage(Photo photo, Handler handlerMessage) {
        Debug.e("setDownloadBagImage",""+photo.getPhotoUrl());
        mDownUrlPath = photo.getPhotoUrl();
        FileDownloadManagerUtils.photo = photo;
        handler = handlerMessage;
        setTypeToCaoZuo(2);
        return mFileDownloadManagerUtils;
    }


    public FileDownloadManagerUtils setTypeToCaoZuo(int type) {
        MCAOZUOTYPE = type;
        return mFileDownloadManagerUtils;
    }


    private FileDownloadManagerUtils() {
    }

    /**
     * Rebuilt on every setPermission call for whichever host is current.
     */
    private  PermissionUtils permissionUtils;
    public static FileDownloadManagerUtils builder() {
        return mFileDownloadManagerUtils;
    }

    /**
     * Builds the permission request for the activity if one was set since the last setFragment,
     * and otherwise for the fragment. The chosen download starts only once the permission is
     * granted. Type 2 needs the activity set, because it sends the media-scan broadcast.
     */
    public FileDownloadManagerUtils setPermission(int type) {
        if(mFragmentActivity!=null){
            permissionUtils = new PermissionUtils( mFragmentActivity );
        }else{
            permissionUtils = new PermissionUtils( mFragment );
        }

        permissionUtils.builder().setOnPermissionAcceptListener( new PermissionUtils.OnPermissionAcceptListener() {
            @Override public void onPermissionAccept(Permission permission) {
                // A denied permission ends here: nothing is downloaded and the handler gets no
                // message.
                if (permission.granted) {
                    ToastUtils.show( AppContext.appContext, R.string.downloading);
                    if(MCAOZUOTYPE==1){
                        // Handler and attachment are copied into locals at grant time, so a later
                        // setDownloadFile does not redirect this download's result; the type-2
                        // branch instead reads the static fields when its callback runs.
                        final Handler downloadHandler = handler;
                        final AttachFile downloadAttach = attachFile;
                        ApiClient.DownloadFile(AppContext.appContext, mDownUrlPath,
                                handler, new FileAsyncHttpResponseHandler(AppContext.appContext) {

                                    @Override
                                    public void onSuccess(int i, Header[] headers, File file) {
                                        Message message = downloadHandler.obtainMessage();
                                        try {
                                            String saveFolder = AppContext.appContext.getSaveAttachPath();
                                            // Plain concatenation, so the path lands inside the
                                            // folder only if getSaveAttachPath ends with a
                                            // separator.
                                            String savePath = saveFolder + downloadAttach.getFileName();
                                            // The name from the server is checked first: under
                                            // "/files/attach/" a name such as "../x.pdf" resolves
                                            // to "/files/x.pdf", fails isInsideFolder and is
                                            // reported as a failure without writing.
                                            if (isInsideFolder(saveFolder, savePath)
                                                    && FileUtils.writeFile(new File(savePath), new FileInputStream(file))) {
                                                // On success the attachment records its local path,
                                                // and the same path is sent as message.obj with code
                                                // 269488400.
                                                downloadAttach.setDownload(true);
                                                downloadAttach.setLocalPath(savePath);
                                                message.obj=savePath;
                                                message.what = 269488400;
                                            } else {
                                                message.what = 269488401;
                                            }
                                        } catch (FileNotFoundException e) {
                                            message.what = 269488401;
                                            e.printStackTrace();
                                        }
                                        downloadHandler.sendMessage(message);
                                    }

                                    @Override
                                    public void onFailure(int i, Header[] headers, Throwable throwable, File file) {
                                        Message message = downloadHandler.obtainMessage();
                                        message.what = 269488401;
                                        downloadHandler.sendMessage(message);
                                    }
                                });
                    }else if(MCAOZUOTYPE==2){
                        // Uses the photo URL as stored, with no prefix added for relative paths.
                        ApiClient.DownloadFile(AppContext.appContext, photo.getPhotoUrl(),
                                handler, new FileAsyncHttpResponseHandler(AppContext.appContext) {

                                    @Override
                                    public void onSuccess(int i, Header[] headers, File file) {
                                        Debug.e("onSuccess",""+file.getAbsolutePath());

                                        // handler and photo are read from the static fields when
                                        // this callback runs, so they must not be reconfigured
                                        // before the download finishes.
                                        Message message = handler.obtainMessage();
                                        try {
                                            String saveFolder = AppContext.appContext.getSaveAttachPath();
                                            String savePath = saveFolder + photo.getFilePath();
                                            boolean isSuccess=isInsideFolder(saveFolder, savePath)
                                                    && FileUtils.writeFile(new File(savePath), new FileInputStream(file));
                                            Debug.e("onSuccess",""+isSuccess);
                                            if (isSuccess) {
                                                photo.setDownload(true);
                                                photo.setLocalPath(savePath);

                                                // Asks the media scanner to index the new file; this
                                                // needs mFragmentActivity, which setFragment clears.
                                                Intent mediaScanIntent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                File savedFile = new File(savePath);
                                                Uri contentUri = Uri.fromFile(savedFile);
                                                mediaScanIntent.setData(contentUri);
                                                mFragmentActivity.sendBroadcast(mediaScanIntent);

                                                message.what = 269488400;
                                                ToastUitl.showShort("下载成功,并保存到"+savePath);
                                            } else {
                                                message.what = 269488401;
                                                ToastUitl.showShort("下载失败");


                                            }
                                        } catch (FileNotFoundException e) {
                                            message.what = 269488401;
                                            ToastUitl.showShort("下载失败");
                                            e.printStackTrace();
                                        }
                                        handler.sendMessage(message);
                                    }

                                    @Override
                                    public void onFailure(int i, Header[] headers, Throwable throwable, File file) {
                                        Message message = handler.obtainMessage();
                                        message.what = 269488401;
                                        ToastUitl.showShort("下载失败");
                                        handler.sendMessage(message);
                                    }
                                });
                    }


                }
            }
        }).setType(type);
        return mFileDownloadManagerUtils;
    }

    /**
     * Resolves both paths canonically, which removes ".." and resolves symbolic links, then
     * requires the target to begin with the folder plus a separator: folder "/files/app" accepts
     * "/files/app/a.jpg" but not "/files/apple/a.jpg".
     */
    private static boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }



}
