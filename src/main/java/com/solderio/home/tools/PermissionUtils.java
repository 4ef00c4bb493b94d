/*
 * Runs a runtime-permission flow for one of five feature groups, chosen by an int type, using
 * RxPermissions on a Fragment or a FragmentActivity. Callers construct it, call builder() to
 * create the RxPermissions instance, optionally register a listener, then call setType; setType
 * picks an explanation text, a denial tip and a permission array and passes them to
 * setPermissionDialog. On Android 11 and later the app first needs all-files access, and without
 * it the user is sent to that system settings screen instead. Each combined result goes to the
 * listener; after that, a denial that can still be asked again restarts the flow for the same
 * type, and a permanent denial shows a tip leading to settings.
 */
package com.solderio.home.tools;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.solderio.home.AppContext;
import com.solderio.home.activity.ChoosePicActivity;
import com.solderio.home.view.AlertDialogCommentTips;
import com.solderio.home.view.PermissionAlertDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

public class PermissionUtils {
    /**
     * Set by both constructors; used for dialogs, intents and the package name.
     */
    private Context mContext = null;
    /**
     * Non-null only with the activity constructor; null selects the fragment path in builder and
     * in the cancel button.
     */
    private FragmentActivity mFragmentActivity = null;
    private Fragment mFragment = null;
    /**
     * Null until builder() runs; every request and every grant check goes through it.
     */
    private RxPermissions rxPermissions;
    private PermissionAlertDialog mePermissionAlertDialog;

    /**
     * Request codes that the init methods pass to startActivityForResult.
     */
    private static final int TAKEPHOTO = 1010, CHOOSEPICTURES = 1011;


    public PermissionUtils(Fragment fragment) {
        mFragment = fragment;
        mContext = fragment.getContext();
    }

    public PermissionUtils(FragmentActivity fragmentActivity) {
        mFragmentActivity = fragmentActivity;
        this.mContext = fragmentActivity;
    }

    /**
     * Must be called before setType, since getAccept and the requests both dereference
     * rxPermissions.
     */
    public PermissionUtils builder() {
        if (mFragmentActivity == null) {
            rxPermissions = new RxPermissions(mFragment);
        } else {
            rxPermissions = new RxPermissions(mFragmentActivity);
        }
        return this;
    }


    /**
     * Tipdialog
     */
    private void setTipDialog(String PermissionsTip) {
        // Shown after a denial the system will no longer prompt for; the single button hands off
        // to ToSelfSettingUtils.toSelfSetting.
        AlertDialogCommentTips.createAlertDialog(mContext, "权限提示", PermissionsTip, "确定")
                .setPositiveButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToSelfSettingUtils mToSelfSettingUtils = new ToSelfSettingUtils();
                        mToSelfSettingUtils.toSelfSetting(mContext);
                    }
                });
    }

    /**
     * permissionPermissionAlertDialog
     */
    public void setPermissionDialog(String PermissionsString, String PermissionsTip, int type, String[] Permissions) {
        // On API 30 and up without all-files access, the user is sent to the per-app settings
        // screen and no runtime request is made on this call; the generic all-files screen is the
        // fallback when no activity handles the per-app one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Intent intent2 = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    mContext.startActivity(intent2);
                }
            } else {
                setPermissionDialog2(PermissionsString, PermissionsTip, type, Permissions);
            }
        } else {
            setPermissionDialog2(PermissionsString, PermissionsTip, type, Permissions);
        }

    }

    private void setPermissionDialog2(String PermissionsString, String PermissionsTip, int type, String[] Permissions) {
        // If any permission is missing, an explanation dialog comes first; when all are already
        // granted the request still runs, so the listener still receives a granted result.
        if (!getAccept(Permissions)) {
            mePermissionAlertDialog = new PermissionAlertDialog(mContext);
            mePermissionAlertDialog.builder()
                    .setTitle("\"07BABY\"温馨提示")
                    .setMessage(PermissionsString)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // requestEachCombined emits one Permission summarising the whole array
                            // rather than one per entry.
                            rxPermissions.requestEachCombined(Permissions)
                                    .subscribe(new Consumer<Permission>() {
                                        @Override
                                        public void accept(Permission permission) throws Exception {

                                            // The listener sees every result, granted or not,
                                            // before the denial handling below.
                                            if (mOnPermissionAcceptListener != null) {
                                                mOnPermissionAcceptListener.onPermissionAccept(permission);
                                            }

                                            // A grant needs no further action here; callers react
                                            // to it through the listener.
                                            if (permission.granted) {

                                            } else if (permission.shouldShowRequestPermissionRationale) {
                                                // The user denied but can still be asked, so the
                                                // whole flow restarts for the same type; getAccept
                                                // is false again, so the explanation dialog
                                                // reappears.
                                                setType(type);
                                            } else {
                                                // Denied with no further system prompt, so only the
                                                // settings tip remains.
                                                setTipDialog(PermissionsTip);
                                            }
                                        }
                                    });

                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining closes the host activity, either the fragment's activity
                            // or the activity this instance was built with.
                            if (mFragmentActivity == null) {
                                mFragment.getActivity().finish();
                            } else {
                                mFragmentActivity.finish();
                            }
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {

            // Same result handling as the dialog path, without asking the user first.
            rxPermissions.requestEachCombined(Permissions)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {

                            if (mOnPermissionAcceptListener != null) {
                                mOnPermissionAcceptListener.onPermissionAccept(permission);
                            }

                            if (permission.granted) {

                            } else if (permission.shouldShowRequestPermissionRationale) {
                                setType(type);
                            } else {
                                setTipDialog(PermissionsTip);
                            }
                        }
                    });

        }
    }


    /**
     * True only when every entry is granted; an empty array yields true.
     */
    private boolean getAccept(String[] Permissions) {
        boolean pd = true;
        for (int i = 0; i < Permissions.length; i++) {
            if (!rxPermissions.isGranted(Permissions[i])) {
                pd = false;
            }
        }
        return pd;
    }

    /**
     * Permission groups for types 2 to 5; type 1 uses the public static Permissions1.
     */
    private String[] Permissions2 = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private String[] Permissions3 = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private String[] Permissions4 = {Manifest.permission.INTERNET};
    private String[] Permissions5 = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Tips shown once a group is permanently denied, numbered by the same type.
     */
    private String PermissionsTip1 = "您已禁止相机、存储、读取、录音权限，请前往设置-应用管理-权限，中打开相应权限再使用此功能";
    private String PermissionsTip2 = "您已禁止相机、存储、读取权限，请前往设置-应用管理-权限，中打开相应权限再使用此功能";
    private String PermissionsTip3 = "您已禁止录音、存储、读取权限，请前往设置-应用管理-权限，中打开相应权限再使用此功能";
    private String PermissionsTip4 = "您已禁止联网权限，请前往设置-应用管理-权限，中打开相应权限再使用此功能";
    private String PermissionsTip5 = "您已禁止存储、读取权限权限，请前往设置-应用管理-权限，中打开相应权限再使用此功能";

    /**
     * Explanation texts shown before requesting, one per type.
     */
    private String PermissionsString1 = "您在发帖中，使用相机拍照/录像功能时需要开启相机、录音、存储空间的权限";
    private String PermissionsString2 = "您在发帖、采集人像、扫一扫中，使用相机拍照/录像功能时需要开启相机、存储空间的权限";
    private String PermissionsString3 = "您在使用发帖中使用录音功能时需要开启麦克风、存储空间的权限";
    private String PermissionsString4 = "您在使用APP联网功能时需要开启联网权限";
    private String PermissionsString5 = "您在发帖时上传本地图片/视频或更换头像、下载图片/文件时时，需要开启存储空间的权限";

    public static String[] Permissions1 = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Type values accepted by setType, matching its case labels 1 to 5.
     */
    public static int
            LUXIANG = 1,
            PAIZHAO = 2,
            LUYIN = 3,
            LIANWNAG = 4,
            DUXIE = 5;


    public PermissionUtils setType(int type) {
        // A type outside 1 to 5 matches no case, so nothing is requested and this is returned as
        // is.
        switch (type) {
            case 1:
                setPermissionDialog(PermissionsString1, PermissionsTip1, 1, Permissions1);
                break;
            case 2:
                setPermissionDialog(PermissionsString2, PermissionsTip2, 2, Permissions2);
                break;
            case 3:
                setPermissionDialog(PermissionsString3, PermissionsTip3, 3, Permissions3);
                break;
            case 4:
                setPermissionDialog(PermissionsString4, PermissionsTip4, 4, Permissions4);
                break;
            case 5:
                setPermissionDialog(PermissionsString5, PermissionsTip5, 5, Permissions5);
                break;
        }
        return this;
    }


    /**
     * Optional; when null, results are handled only internally.
     */
    public OnPermissionAcceptListener mOnPermissionAcceptListener;

    public PermissionUtils setOnPermissionAcceptListener(OnPermissionAcceptListener mOnPermissionAcceptListener) {
        this.mOnPermissionAcceptListener = mOnPermissionAcceptListener;
        return this;
    }


    /**
     * Callback receiving each combined result from requestEachCombined.
     */
    public interface OnPermissionAcceptListener {
        void onPermissionAccept(Permission permission);
    }


    /**
     * Runs the type-2 (PAIZHAO) flow on a fresh instance for the host activity, so this instance
     * must have been built from a FragmentActivity; on grant it launches the camera.
     */
    public void initTakePhotoPermission(int code) {
        new PermissionUtils(mFragmentActivity)
                .builder()
                .setOnPermissionAcceptListener(new PermissionUtils.OnPermissionAcceptListener() {
                    @Override
                    public void onPermissionAccept(Permission permission) {
                        if (permission.granted) {
                            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            //imageCapture的照片保存位置
                            File imageCaptureDir = new File(Environment.getExternalStorageDirectory() + "/07baby/cache");
                            if (!imageCaptureDir.exists()) {
                                //目录不存在，创建
                                imageCaptureDir.mkdirs();
                            }
                            // The same file name is reused, so each capture replaces the previous
                            // one; the FileProvider authority used below is the package name plus
                            // ".fileProvider".
                            File imageCaptureFile = new File(imageCaptureDir, "Image.jpg");

                            //imageCaptureFile转成imageUri
                            Uri imageUri = FileProvider.getUriForFile(mContext,
                                    AppContext.appContext.getPackageName() + ".fileProvider",
                                    imageCaptureFile);
                            // Without mounted storage the user is warned, but the camera still
                            // starts, only with no output location.
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                //该方法为设置路径
                                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            } else {
                                Toast.makeText(mContext, "请检查SD卡是否插入", Toast.LENGTH_SHORT).show();
                            }
                            if (code != -1) {
                                mFragmentActivity.startActivityForResult(imageCaptureIntent, TAKEPHOTO);
                            } else {
                                mFragmentActivity.startActivityForResult(imageCaptureIntent, code);
                            }
                        }
                    }
                })
                .setType(PermissionUtils.PAIZHAO);

    }

    /**
     * Also uses the type-2 group (camera and storage) rather than type 5 before opening
     * ChoosePicActivity with the image type and count as extras; it needs an activity-built
     * instance, like initTakePhotoPermission.
     */
    public void initChoosePicPermission(int mImageType, int imageNum, int code) {
        new PermissionUtils(mFragmentActivity)
                .builder()
                .setOnPermissionAcceptListener(new PermissionUtils.OnPermissionAcceptListener() {
                    @Override
                    public void onPermissionAccept(Permission permission) {
                        if (permission.granted) {
                            Intent intent = new Intent(mContext, ChoosePicActivity.class);
                            intent.putExtra("mImageType", mImageType);
                            intent.putExtra("imageNum", imageNum);
                            if (code != -1) {
                                mFragmentActivity.startActivityForResult(intent, CHOOSEPICTURES);
                            } else {
                                mFragmentActivity.startActivityForResult(intent, code);
                            }
                        }
                    }
                })
                .setType(PermissionUtils.PAIZHAO);
    }


}
