/*
 * Runs a face-photo capture flow. The screen loads display text and brightness and exposure
 * standards from the server, and it requires the agreement checkbox before opening the camera. The
 * returned photo then passes through a check screen, a local quality test and an upload. Results
 * come back through onActivityResult, keyed by the request codes and custom result codes declared
 * here. The quality test runs on a worker thread and posts its verdict to handlerShangchuan, which
 * either uploads or shows a retry dialog. The launching screen, recorded in CLASSNAMEFROM, decides
 * the upload parameters and where the user goes after success.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.attendance.TeacherCaiJiStudentFaceActivity;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.GetUserFaceStandardInfoBean;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.UserFaceShowTextBean;
import com.solderio.home.tools.FileToBase64;
import com.solderio.home.tools.GlideUtils;
import com.solderio.home.tools.ImageDegreeUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.MeAlertDialog;
import com.shuncamera.cameralibrary.util.FileUtil;

import java.io.File;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceCollectionTeacherActivityNew extends BaseActivity {
    /**
     * CLASSNAME is sent as the from extra to the camera. CLASSNAMEFROM records the caller and is
     * matched by string in shangChuangTuXiang and in the upload success handler.
     */
    public String CLASSNAME = "";
    public String CLASSNAMEFROM = "";
    public String parentName = "";//名称
    public String parentId = "";//Id
    public TextView tv_back;
    public ImageView face_gif_iv;
    public TextView tv_tip_face_2;
    public TextView tv_tip_face1;
    public ImageView iv_root;//图标
    public TextView caiji_tv;//按钮
    public CheckBox xieyi_cb;//协议Cb
    public RelativeLayout rl_iv;
    public TextView tv_1;//1
    public TextView tv_2;//2
    public TextView tv_3;//3
    public TextView xieyi_tv;
    public RelativeLayout rl_tv;
    private MeAlertDialog meAlertDialog;
    /**
     * Custom codes shared with the camera and check screens. IMAGE is sent as the type extra and,
     * like VIDEOMP4, IMAGEBENDI and VIDEO_FALL, is compared against resultCode for
     * REQUEST_CODE_FACE_VIDEOMP4. FINISHION and CHONGXINCAIJI are result codes for CHECKREQUST,
     * which is itself used as a request code.
     */
    public static final int IMAGE = 10111002;
    public static final int IMAGEBENDI = 10111003;
    public static final int VIDEOMP4 = 10111001;
    public static final int FINISHION = 10111005;
    public static final int CHONGXINCAIJI = 10111006;
    public static final int CHECKREQUST = 10111004;
    public static final int VIDEO_FALL = 12111001;

    private UserFaceShowTextBean userFaceShowTextBean;
    private GetUserFaceStandardInfoBean getUserFaceStandardInfoBean;
    private AppHandler handler9;
    private AppHandler handler8;
    private AppHandler handler2;

    public static final int REQUEST_CODE_FACE_VIDEOMP4 = 201;
    private Context mContext;
    private final int GET_PERMISSION_REQUEST = 100;
    private boolean isAgin = false;
    private String GuardianId = "";//人脸相关信息Id
    private String StuUserId = "";//学生Id
    private String IsAuthorizeCollect = "0";//0未授权
    private String imageData = "";
    private String imageUrl = "";
    private String imageUrlYuan = "";
    /**
     * These defaults apply until standards arrive from the server or from the cached copy. Both
     * handler9 and shangChuangTuXiangChuLi overwrite them.
     */
    private int brightnessNumber = 80;//亮度标准值
    private double exposureNumber = 0.04;//曝光标准值
    private String errorInfo = "亲，照片要提高亮度，再来一张！";//提示信息
    /**
     * Measured values of the current photo, compared against the two standards above.
     */
    private double tag_exposure_time = 0.00;//图片曝光值
    private int imageUrlbright = 100;//图片亮度值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_collection_teacher_new);
        // The response handlers must exist before the two requests at the end of onCreate are
        // issued with them.
        initHanlder();
        CLASSNAME = "FaceCollectionTeacherActivityNew";
        mContext = this;
        // Binding must follow setContentView and must come before tv_2, xieyi_cb or any other view
        // field is used below.
        ButterKnife.inject(this);
        Intent intent = getIntent();
        tv_2.setText(mUser.getKindergartenName() + "人脸识别图像的采集");

        // Caller branches are tested in order, so a recognised className wins over the generic
        // retake branch. MyInfoActivity and TeacherCaiJiStudentFaceActivity match only when isAgin
        // and GuardianId are also present; otherwise they fall through to the last branch, which
        // records just the class name. Example: className MyInfoActivity without GuardianId leaves
        // parentName, parentId and GuardianId empty.
        if (intent != null && intent.hasExtra("className") && intent.getStringExtra("className").equals("FaceCollectionActivity")) {
            CLASSNAMEFROM = intent.getStringExtra("className");
            parentName = intent.getStringExtra("relationName");
            parentId = intent.getStringExtra("relationId");
        } else if (intent != null && intent.hasExtra("className") && intent.getStringExtra("className").equals("FaceCollectionActivityAboutMeFragment")) {
            CLASSNAMEFROM = intent.getStringExtra("className");
            parentName = intent.getStringExtra("relationName");
            parentId = intent.getStringExtra("relationId");
            //aboutme 采集人脸
        } else if (intent != null && intent.hasExtra("className") && intent.getStringExtra("className").equals("MyInfoActivity") && intent.hasExtra("isAgin") && intent.hasExtra("GuardianId")) {
            CLASSNAMEFROM = intent.getStringExtra("className");
            parentName = intent.getStringExtra("parentName");
            parentId = intent.getStringExtra("parentId");
            GuardianId = intent.getStringExtra("GuardianId");
            Debug.e("MyInfoActivityisAgin", parentName + "        " + parentId + "      " + GuardianId);
        } else if (intent != null && intent.hasExtra("className") && intent.getStringExtra("className").equals("TeacherCaiJiStudentFaceActivity") && intent.hasExtra("isAgin") && intent.hasExtra("GuardianId")) {
            //考勤设置中家长人脸采集
            CLASSNAMEFROM = intent.getStringExtra("className");
            parentName = intent.getStringExtra("parentName");
            parentId = intent.getStringExtra("parentId");
            StuUserId = intent.getStringExtra("UserId");
            IsAuthorizeCollect = intent.getStringExtra("IsAuthorizeCollect");
            GuardianId = intent.getStringExtra("GuardianId");
            Debug.e("TeacherCaiJiStudentFaceActivity", parentName + "        " + parentId + "      " + GuardianId + "      " + StuUserId + "   " + IsAuthorizeCollect);

        } else if (intent != null && intent.hasExtra("isAgin") && intent.hasExtra("GuardianId")) {
            parentName = intent.getStringExtra("parentName");
            parentId = intent.getStringExtra("parentId");
            GuardianId = intent.getStringExtra("GuardianId");
            Debug.e("faceruleAgin", parentName + "        " + parentId + "      " + GuardianId);

        } else if (intent != null && intent.hasExtra("className")) {
            CLASSNAMEFROM = intent.getStringExtra("className");
        }
        // isAgin is read separately from the branches above, so any caller that passes it sets it,
        // whichever branch matched.
        if (intent != null && intent.hasExtra("isAgin")) {
            isAgin = intent.getBooleanExtra("isAgin", false);
        } else {
            isAgin = false;
        }

        //获取网络数据
        ApiClientNew.okHttpGetBuild2(mContext, URLs.GETUSERFACESHOWTEXT, handler8, ApiClientNew.setAuthTokenParams(), null);
        ApiClientNew.okHttpGetBuild2(mContext, URLs.GETUSERFACESTANDARDINFO, handler9, ApiClientNew.setAuthTokenParams(), null);

        // Only recolors the capture button. faceAdd2 checks the box again itself, so the greyed
        // button still reacts to taps with a toast.
        xieyi_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    caiji_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_yellow));
                } else {
                    caiji_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_yary));
                }
            }
        });
    }

    public void back(View view) {
        FaceCollectionTeacherActivityNew.this.finish();
    }

    /**
     * Opens the camera in photo mode under REQUEST_CODE_FACE_VIDEOMP4. Its answer is sorted by
     * resultCode in onActivityResult.
     */
    public void faceAdd2(View view) {
        if (!xieyi_cb.isChecked()) {
            ToastUitl.showLong("请先同意协议再进行人脸采集");
        } else {
            Intent intent = new Intent(mContext, CameraFaceAddActivity2.class);
            intent.putExtra("type", IMAGE);
            intent.putExtra("from", CLASSNAME);
            intent.putExtra("parentId", parentId);
            startActivityForResult(intent, REQUEST_CODE_FACE_VIDEOMP4);
        }
    }

    public void guanlian(View view) {
        //绑定已有账号的孩子
        BangDingRecordActivity.start(mContext);
    }

    //人脸识别协议
    public void toAgreement() {
        AgreementActivity.start(mContext, URLs.SCANFACENEWAGREEMENT, "人脸识别服务协议");
    }

    public void toAgreement2() {
        AgreementActivity.start(mContext, URLs.SCANFACENEWAGREEMENT, "人脸识别服务协议");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Two request codes drive the flow. The camera's result carries a photo path, which is
        // forwarded to FaceUserCheck under CHECKREQUST. That screen's answer then starts
        // processing, closes this screen or reopens the camera.
        if (requestCode == REQUEST_CODE_FACE_VIDEOMP4) {
            // The video result only switches the view to the animation; nothing is uploaded from
            // it.
            if (resultCode == VIDEOMP4) {
                Bundle bundle = intent.getExtras();
                String filePath = bundle.getString("videoUrl");
                File file = new File(filePath + "");
                iv_root.setVisibility(View.GONE);
                rl_tv.setVisibility(View.GONE);
                rl_iv.setVisibility(View.VISIBLE);
                //相机加载gif
                GlideUtils.getInstance().glideLoadGif(mContext, R.drawable.face_gif, face_gif_iv, R.drawable.face_gif);
                Debug.e("执行", filePath);

            } else if (resultCode == VIDEO_FALL) {
                ToastUitl.showLong("请检查视频音频权限问题，人脸识别录制过程出现问题");

            } else if (resultCode == IMAGE) {
                // The original-photo path imageUrlYuan decides the quality test later. An empty
                // path means a brightness-only test, while a non-empty path adds the EXIF exposure
                // test.
                Bundle bundle = intent.getExtras();
                imageUrl = bundle.getString("imageUrl");
                imageUrlYuan = "";
                if (intent.getExtras().containsKey("imageUrlYuan")) {
                    imageUrlYuan = bundle.getString("imageUrlYuan");
                }

                // Hides the intro parts and shows the animation container while the photo is being
                // checked.
                iv_root.setVisibility(View.GONE);
                rl_tv.setVisibility(View.GONE);
                rl_iv.setVisibility(View.VISIBLE);
                Intent intent1 = new Intent(FaceCollectionTeacherActivityNew.this, FaceUserCheck.class);
                intent1.putExtra("imageUrl", imageUrl);
                intent1.putExtra("imageUrlYuan", imageUrlYuan);
                intent1.putExtra("parentId", parentId);
                intent1.putExtra("GuardianId", GuardianId);
                startActivityForResult(intent1, CHECKREQUST);
            } else if (resultCode == IMAGEBENDI) {
                Bundle bundle = intent.getExtras();
                imageUrl = bundle.getString("imageUrl");
                iv_root.setVisibility(View.GONE);
                rl_tv.setVisibility(View.GONE);
                rl_iv.setVisibility(View.VISIBLE);
                Debug.e("执行", imageUrl);

                Intent intent1 = new Intent(FaceCollectionTeacherActivityNew.this, FaceUserCheck.class);
                intent1.putExtra("imageUrl", imageUrl);
                intent1.putExtra("parentId", parentId);
                intent1.putExtra("imageUrlYuan", "");
                intent1.putExtra("GuardianId", GuardianId);
                startActivityForResult(intent1, CHECKREQUST);
            }
        } else if (requestCode == CHECKREQUST) {
            // Processing decodes and scans every pixel and may rotate and re-save the photo, so it
            // runs off the main thread. Its verdict returns through handlerShangchuan.
            if (resultCode == RESULT_OK) {
                //相机加载gif
                GlideUtils.getInstance().glideLoadGif(mContext, R.drawable.face_gif, face_gif_iv, R.drawable.face_gif);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        shangChuangTuXiangChuLi(imageUrl, imageUrlYuan);
                    }
                }).start();
            } else if (resultCode == FINISHION) {
                FaceCollectionTeacherActivityNew.this.finish();
            } else if (resultCode == CHONGXINCAIJI) {
                Intent intent1 = new Intent(mContext, CameraFaceAddActivity2.class);
                intent1.putExtra("type", IMAGE);
                intent1.putExtra("from", CLASSNAME);
                intent1.putExtra("parentId", parentId);
                startActivityForResult(intent1, REQUEST_CODE_FACE_VIDEOMP4);
            }
        }
    }

    /**
     * Runs on the worker thread. It loads the standards, measures the photo and decides pass or
     * fail. On a pass it leaves the Base64 photo in imageData and posts CHENGGONG; on a failed
     * test or a caught exception it posts SHIBAI. The single message is sent at the end for either
     * verdict.
     */
    private void shangChuangTuXiangChuLi(String filePath, String filePathYuan) {
        final Message message = Message.obtain();
        //处理显示总信息
        String userFaceStandardInfo = SharedPreferencesUtil.getString(mContext, SPKey.USERFACESTANDARDINFO, "");
        if (!userFaceStandardInfo.equals("")) {
            getUserFaceStandardInfoBean = JsonUtil.json2Bean(userFaceStandardInfo, GetUserFaceStandardInfoBean.class);
            GetUserFaceStandardInfoBean.DataBean dataBean = getUserFaceStandardInfoBean.getData();
            brightnessNumber = dataBean.getBrightnessNumber();
            errorInfo = dataBean.getErrorInfo();
            exposureNumber = dataBean.getExposureNumber();
        }
        //计算亮度
        imageUrlbright = getBright(new File(filePath));
        Debug.e("shangChuangTuXiang", "地址：" + filePath + "   标准：亮度" + brightnessNumber + "   实际：亮度" + imageUrlbright + "  曝光值  " + exposureNumber + "图片原地址：" + filePathYuan);
        //判断亮度和曝光值 如果是曝光值空（相册）则只判断亮度
        if (filePathYuan.equals("")) {
            if (imageUrlbright >= brightnessNumber) {
                try {
                    //亮度通过上传，不通过 提示图像低于标准值
                    imageData = FileToBase64.encodeBase64File(filePath);
                    message.what = CHENGGONG;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = SHIBAI;
                }
            } else {
                message.what = SHIBAI;
            }
        } else {
            try {
                // A missing exposure tag makes parseDouble throw, so such a photo fails through
                // the catch below instead of being judged.
                ExifInterface exif = new ExifInterface(filePathYuan);
                tag_exposure_time = Double.parseDouble(exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME));
                Debug.e("shangChuangTuXiang", "地址：" + filePath + "标准：亮度" + brightnessNumber + "   实际：亮度" + imageUrlbright + "  曝光值  " + exposureNumber + "曝光时间：" + tag_exposure_time);
                String newRoatiPath;
                Debug.e("判断旋转角操作进入", new Date().toString());
                // The photo is turned upright by its stored rotation angle and saved as a new
                // file. On success that copy, not filePath, is what gets encoded.
                int degree = ImageDegreeUtils.getBitmapDegree(filePath);
                Bitmap bb = ImageDegreeUtils.rotateBitmap(ImageDegreeUtils.getBitmapFromFile(filePath), degree);
                newRoatiPath = FileUtil.saveBitmap("07baby", bb);

                Debug.e("判断旋转角操作离开", new Date().toString());
                // The photo fails only when both tests fail. Example with standards 80 and 0.04:
                // brightness 60 with exposure 0.05 s fails, and brightness 60 with exposure 0.02 s
                // passes. Brightness 90 passes with any exposure.
                if (imageUrlbright < brightnessNumber && !(tag_exposure_time <= exposureNumber)) {
                    //亮度不足且曝光时间超过标准值时判定失败
                    message.what = SHIBAI;
                } else {
                    imageData = FileToBase64.encodeBase64File(newRoatiPath);
                    message.what = CHENGGONG;
                }
            } catch (Exception e) {
                e.printStackTrace();
                message.what = SHIBAI;
            }
        }
        handlerShangchuan.sendMessage(message);
    }

    /**
     * These verdict codes are posted by the worker. handlerShangchuan is built while the activity
     * is constructed on the main thread, so both verdicts are handled on the UI thread, where
     * dialogs can be shown.
     */
    private static final int CHENGGONG = 1114129;
    private static final int SHIBAI = 1118481;
    private Handler handlerShangchuan = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CHENGGONG:
                    shangChuangTuXiang();
                    break;
                case SHIBAI:
                    shiBaiDialog();
                    break;
            }
        }
    };

    /**
     * Every branch posts to the same endpoint with handler2; the branches differ only in their
     * parameters. The attendance caller alone adds the student id and the authorization flag. A
     * caller without isAgin that is not a FaceCollection screen, such as MyInfoActivity with
     * isAgin false, reaches the last branch, which sends the user's own name and parent id "0".
     */
    private void shangChuangTuXiang() {
        if (CLASSNAMEFROM.equals("FaceCollectionActivity") || CLASSNAMEFROM.equals("FaceCollectionActivityAboutMeFragment")) {
            ApiClientNew.okHttpPostBuild3(mContext, URLs.ADDUSERGUARDIAN, handler2, ApiClientNew.setAuthTokenParams(), ApiClientNew.AddUserGuardianParams(parentName, parentId, imageData, GuardianId));

        } else if (CLASSNAMEFROM.equals("MyInfoActivity") && isAgin) {
            ApiClientNew.okHttpPostBuild3(mContext, URLs.ADDUSERGUARDIAN, handler2, ApiClientNew.setAuthTokenParams(), ApiClientNew.AddUserGuardianParams(parentName, parentId, imageData, GuardianId));

        } else if (CLASSNAMEFROM.equals("TeacherCaiJiStudentFaceActivity") && isAgin) {
            ApiClientNew.okHttpPostBuild3(mContext, URLs.ADDUSERGUARDIAN, handler2, ApiClientNew.setAuthTokenParams(), ApiClientNew.AddUserGuardianShouquanParams(parentName, parentId, imageData, GuardianId, StuUserId, IsAuthorizeCollect));

        } else if (isAgin) {
            ApiClientNew.okHttpPostBuild3(mContext, URLs.ADDUSERGUARDIAN, handler2, ApiClientNew.setAuthTokenParams(), ApiClientNew.AddUserGuardianParams(parentName, parentId, imageData, GuardianId));
        } else {
            ApiClientNew.okHttpPostBuild3(mContext, URLs.ADDUSERGUARDIAN, handler2, ApiClientNew.setAuthTokenParams(), ApiClientNew.AddUserGuardianParams(mUser.getTrueName() + "", "0", imageData, GuardianId));
        }
    }

    /**
     * Shown when the photo fails the local test, using the errorInfo text loaded with the
     * standards. Retaking restarts the camera flow, and returning closes the screen.
     */
    private void shiBaiDialog() {
        meAlertDialog = new MeAlertDialog(mContext);
        meAlertDialog.builder2().setTitle("提示").setMessage(errorInfo).setCancelable(false)
                .setNegativeButton("重新采集", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CameraFaceAddActivity2.class);
                        intent.putExtra("type", IMAGE);
                        intent.putExtra("from", CLASSNAME);
                        intent.putExtra("parentId", parentId);
                        startActivityForResult(intent, REQUEST_CODE_FACE_VIDEOMP4);

                    }
                })
                .setPositiveButton("返回", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FaceCollectionTeacherActivityNew.this.finish();

                    }
                }).show2();
    }

    //计算图片亮度
    public int getBright(File file) {
        Debug.e("getBright进入时间：", new Date().toString());
        Bitmap bmp = BitmapFactory.decodeFile(file.toString());
        long bright = 0;
        if (bmp == null) {
            return -1;
        } else {
            int r, g, b;
            int count = 0;
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    count++;
                    int pixelColor = bmp.getPixel(x, y);
                    r = ((0xff00ffff | pixelColor) >> 16) & 0x000000ff;
                    g = ((0xffff00ff | pixelColor) >> 8) & 0x000000ff;
                    b = (0xffffff00 | pixelColor) & 0x000000ff;
                    // BT.601 luma weights. The long cast truncates the running sum after each
                    // pixel, so a pure red pixel (255, 0, 0) adds 76 rather than 76.245.
                    bright = (long) (bright + 0.299 * r + 0.587 * g + 0.114 * b);
                }
            }
            Debug.e("getBright出去时间：", new Date().toString());
            // The average is integer division of the sum by the pixel count. Example: two pixels
            // contributing 92 and 76 give 168 / 2 = 84.
            return (int) (bright / count);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The two GET handlers cache their JSON in SharedPreferences so a later processing run can
     * read it. handler2 interprets the upload response.
     */
    private void initHanlder() {
        handler9 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                String res = "" + msg.obj;
                switch (msg.what) {
                    // The response is cached and applied at once, so standards fetched in this
                    // session are used immediately and also saved for later runs.
                    case 269484032:
                        SharedPreferencesUtil.saveString(mContext, SPKey.USERFACESTANDARDINFO, res);
                        getUserFaceStandardInfoBean = JsonUtil.json2Bean(res, GetUserFaceStandardInfoBean.class);
                        GetUserFaceStandardInfoBean.DataBean dataBean = getUserFaceStandardInfoBean.getData();
                        brightnessNumber = dataBean.getBrightnessNumber();
                        errorInfo = dataBean.getErrorInfo();
                        exposureNumber = dataBean.getExposureNumber();
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, "" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        handler8 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                String res = "" + msg.obj;
                switch (msg.what) {
                    case 269484032:
                        SharedPreferencesUtil.saveString(mContext, SPKey.USERFACESHOWTEXT, res);
                        userFaceShowTextBean = JsonUtil.json2Bean(res, UserFaceShowTextBean.class);
                        UserFaceShowTextBean.DataBean dataBean = userFaceShowTextBean.getData();
                        tv_1.setText("" + dataBean.getText1());
                        tv_2.setText("" + dataBean.getText2());
                        tv_3.setText("" + dataBean.getText3());
                        tv_tip_face1.setText("" + dataBean.getClickTip());

                        // The same HTML string feeds both tip labels, with the agreement name
                        // colored differently from the text before and after it. The checkbox's
                        // own text is cleared, and xieyi_tv carries the wording instead.
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("<font color='#999999'>" + dataBean.getClickTip() + "</font>");
                        stringBuffer.append("<font color='#037BFF'>" + dataBean.getAgreementName() + "</font>");
                        stringBuffer.append("<font color='#999999'>" + dataBean.getAgreementSuffix() + "</font>");
                        tv_tip_face_2.setText(Html.fromHtml(stringBuffer.toString()));
                        xieyi_cb.setText("");
                        xieyi_tv.setText(Html.fromHtml(stringBuffer.toString()));
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, "" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        handler2 = new AppHandler(AppContext.appContext) {
            @Override
            public void dispatchMessage(final Message msg) {
                // msgString stays empty when the body is not JSON, and the success dialog then
                // shows an empty message. The failure branch shows the raw body instead.
                String msgString = "";
                JSONObject jb = null;
                try {
                    jb = new JSONObject(msg.obj.toString());
                    Debug.e("提交返回信息：", msg.obj.toString());
                    msgString = jb.optString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                switch (msg.what) {
                    case 269484032:
                        MeAlertDialog   dialog = new MeAlertDialog(mContext);
                        new MeAlertDialog(mContext).builder2()
                                .setTitle("提示")
                                .setMessage("" + msgString)
                                .setNegativeButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Every branch returns RESULT_OK with faceadd true before
                                        // finishing. FaceCollectionActivity gets the launching
                                        // intent back with the saved name and id. The AboutMe
                                        // callers and any unlisted caller also start
                                        // MyInfoActivity. For
                                        // FaceCollectionActivityAboutMeFragment the second
                                        // setResult replaces the first, so only intent3 is
                                        // delivered.
                                        if (CLASSNAMEFROM.equals("FaceCollectionActivity")) {
                                            Intent intent = getIntent();
                                            intent.putExtra("faceaddName", parentName);
                                            intent.putExtra("faceaddId", parentId);
                                            intent.putExtra("faceadd", true);
                                            setResult(RESULT_OK, intent);
                                            FaceCollectionTeacherActivityNew.this.finish();
                                        } else if (CLASSNAMEFROM.equals("FaceCollectionActivityAboutMeFragment")) {
                                            Intent intent = getIntent();
                                            intent.putExtra("faceaddName", parentName);
                                            intent.putExtra("faceaddId", parentId);
                                            intent.putExtra("faceadd", true);
                                            setResult(RESULT_OK, intent);
                                            //返回我的
                                            Intent intent3 = new Intent(mContext, MyInfoActivity.class);
                                            intent3.putExtra("faceadd", true);
                                            FaceCollectionTeacherActivityNew.this.setResult(RESULT_OK, intent3);
                                            startActivity(intent3);
                                            FaceCollectionTeacherActivityNew.this.finish();
                                        } else if (CLASSNAMEFROM.equals("MyInfoActivity")) {
                                            Intent intent = new Intent(mContext, MyInfoActivity.class);
                                            intent.putExtra("faceadd", true);
                                            FaceCollectionTeacherActivityNew.this.setResult(RESULT_OK, intent);
                                            FaceCollectionTeacherActivityNew.this.finish();
                                        } else if (CLASSNAMEFROM.equals("AboutMeFragment")) {
                                            Intent intent = new Intent(mContext, MyInfoActivity.class);
                                            intent.putExtra("faceadd", true);
                                            FaceCollectionTeacherActivityNew.this.setResult(RESULT_OK, intent);
                                            startActivity(intent);
                                            FaceCollectionTeacherActivityNew.this.finish();
                                        } else if (CLASSNAMEFROM.equals("TeacherCaiJiStudentFaceActivity")) {
                                            Intent intent = new Intent(mContext, TeacherCaiJiStudentFaceActivity.class);
                                            intent.putExtra("faceadd", true);
                                            FaceCollectionTeacherActivityNew.this.setResult(RESULT_OK, intent);
                                            FaceCollectionTeacherActivityNew.this.finish();
                                        } else {
                                            Intent intent = new Intent(mContext, MyInfoActivity.class);
                                            intent.putExtra("faceadd", true);
                                            FaceCollectionTeacherActivityNew.this.setResult(RESULT_OK, intent);
                                            startActivity(intent);
                                            FaceCollectionTeacherActivityNew.this.finish();
                                        }
                                    }
                                }).show2();
                        break;
                    case 269484033:
                        // The upload failed, so this restores the intro layout that
                        // onActivityResult hid before offering a retake.
                        iv_root.setVisibility(View.VISIBLE);
                        rl_tv.setVisibility(View.VISIBLE);
                        rl_iv.setVisibility(View.GONE);
                        String res = "" + msg.obj;
                        new MeAlertDialog(mContext).builder2().setTitle("提示").setMessage(res)
                                .setPositiveButton("重新采集", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, CameraFaceAddActivity2.class);
                                        intent.putExtra("type", IMAGE);
                                        intent.putExtra("from", CLASSNAME);
                                        intent.putExtra("parentId", parentId);
                                        startActivityForResult(intent, REQUEST_CODE_FACE_VIDEOMP4);
                                    }
                                }).setNegativeButton("关闭", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FaceCollectionTeacherActivityNew.this.finish();
                            }
                        }).show2();
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

}
