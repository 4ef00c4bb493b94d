/*
 * Builds the signed-in user's profile page, with name, role or duty, crystal count, and rows that
 * open other screens or web pages. onCreateView and onResume both run initView and initFace, which
 * send network requests. The replies arrive on the AppHandler objects that initHandler builds, and
 * those handlers show or hide rows, store data or navigate. The public methods that take a View
 * each start an activity, some after checking a ConfigUtil menu permission or the user's role id.
 * Scan results come back through onActivityResult, which matches the QR text by host or prefix and
 * opens a web page or a login screen.
 */
package com.solderio.home.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.account.SwitchAccountActivity;
import com.solderio.home.activity.AttendanceStudentActivity;
import com.solderio.home.activity.BangDingRecordActivity;
import com.solderio.home.activity.CardDescActivity;
import com.solderio.home.activity.CrystalRecordActivity;
import com.solderio.home.activity.FaceCollectionActivity;
import com.solderio.home.activity.FaceCollectionTeacherActivityNew;
import com.solderio.home.activity.FaceRulesActivity;
import com.solderio.home.activity.LeaveStudentList;
import com.solderio.home.activity.LeaveTeacherList;
import com.solderio.home.activity.MyDraftListActivity;
import com.solderio.home.activity.MyInfoActivity;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.activity.SettingsActivity;
import com.solderio.home.activity.SsoLoginAmsTV;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.base.UpdataControl;
import com.solderio.home.bean.FaceRecognitionListBean;
import com.solderio.home.bean.IsOpeningFacePosBean;
import com.solderio.home.bean.MenuPermission;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.URLs;
import com.solderio.home.habit.HabitMainActivity;
import com.solderio.home.habit.HabitStatisticsActivity;
import com.solderio.home.shiguangguiji.TimeRecordActivity;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.MeAlertDialog;
import com.shun.lib_zxing_shun.activity.CaptureActivity;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutMeFragment extends BaseFragment {
    public TextView tv_attendance;
    public TextView tv_brush_teeth;
    public TextView tv_crystal;
    public TextView tv_crystal2;
    public TextView new_message;
    public ImageView iv_year_headpic_bg;
    public CircularImage mHeaderView;
    public ImageView face_send_tv;
    public TextView account_qiehuan_tv;

    /**
     * Asks the server for the face-recognition list, and handler5 picks the destination:
     * MyInfoActivity when the guardian list is non-empty, otherwise a face collection screen
     * chosen by role.
     */
    public void faceAdd(View view) {
        //已有人脸信息则进入个人信息，否则进入人脸采集页面
        ApiClientNew.okHttpGetBuild2(mContext, URLs.GETFACERECOGNITIONLIST, handler5, ApiClientNew.setAuthTokenParams(), null);
    }

    public void toSwitchAccountActivity(View view) {
        startActivity(new Intent(mContext, SwitchAccountActivity.class));
    }

    /**
     * Message code that handler4 handles with a toast alone; its other handled code also refreshes
     * the crystal views.
     */
    public static final int FAIL = 4253;
    /**
     * Request code passed with CaptureActivity; onActivityResult parses only replies that carry
     * this code and hands every other code to the superclass.
     */
    public static final int SCAN_SUCESS_RESULT = 8;
    public static String crystalNum;
    public TextView mClassView;
    public TextView mKindergartenNameView;
    public RelativeLayout rl_attendance;
    public RelativeLayout rl_desc_card;
    public TextView tv_get_crystal;
    public TextView crystal_record;
    public RelativeLayout rl_Scan;
    public RelativeLayout rl_brush_teeth;
    public RelativeLayout rl_zidingyi;
    public RelativeLayout rl_DIY;
    public ImageView img_DIY;
    public TextView tv_DIY;
    public TextView tv_gerenxinxi;
    public TextView tv_sanfanghezuo;
    /**
     * Set in onAttach; each handler, intent and request in this class uses it, so none of them may
     * run before the fragment is attached.
     */
    private Context mContext;
    private PopupWindow mWindow;
    private int mWidth;
    private int mHeight;
    /**
     * Overwritten with the latest reply body by handler, handler2 and handler6; handler6 and
     * handler7 also declare a local of the same name inside their switch, which hides this field
     * there.
     */
    private String message;
    /**
     * These five belong to this instance and are replaced each time initHandler runs. A request
     * already sent still reports to the handler object it was given.
     */
    private Handler handler;
    private Handler handler2;
    private Handler handler3;
    private Handler handler4;
    private Handler handler5;
    private AppHandler handler6;
    private MeAlertDialog builder;
    private AppHandler handler7;
    /**
     * Written only by handler6 from the server's reply; it mirrors whether face_send_tv was made
     * visible.
     */
    private boolean isOpeningFacePos = false;
    private AppHandler handlerCheckDigitalTrace;
    /**
     * Filled in by onCreateView and sent as the "className" extra to both face collection screens.
     */
    private String CLASSNAME = "";


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity becomes the context before onCreateView runs, because initHandler hands it
        // to every AppHandler it builds.
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mainfour, container, false);
        // Binding must come before initView and initFace, since both touch the view fields at
        // once.
        ButterKnife.inject(this, root);
        // Must run before initView and initFace: those methods pass the handler fields to
        // requests, and before this call the fields are still null.
        initHandler();
        CLASSNAME = "AboutMeFragment";
        initView();
        initFace();
        return root;
    }

    private void initFace() {
        // Kept hidden until handler6 gets a reply that turns face collection on, so a failed or
        // slow request leaves the button out of sight.
        face_send_tv.setVisibility(View.GONE);
        //检测人脸采集是否开启
        ApiClientNew.okHttpGetBuild2(mContext, URLs.ISOPENINGFACEPOS, handler6, ApiClientNew.setAuthTokenParams(), null);
        //获取用户关系列表并缓存
        ApiClientNew.okHttpGetBuild2(mContext, URLs.GETUSERRELATIONSHIPLIST, handler7, ApiClientNew.setAuthTokenParams(), null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerunning here refreshes the crystal count, role-dependent rows and face button each
        // time the page comes back to the foreground; on first display this follows straight after
        // onCreateView.
        initView();
        initFace();
        // The avatar is reloaded from mUser each time, using image options 1 from mAppContext.
        mImageLoader.displayImage(mUser.getAvatarImg(), mHeaderView, mAppContext.getOptions(1));
    }

    private void initView() {
        // MenuStyle defaults to 0 when unset, and 0 hides the header background image; any other
        // value shows it.
        if (ConfigUtil.getConfigFile().getInt("MenuStyle", 0) == 0) {
            iv_year_headpic_bg.setVisibility(View.GONE);
        } else {
            iv_year_headpic_bg.setVisibility(View.VISIBLE);
        }
        mClassView.setText(mUser.getUserName() + "");
        tv_attendance.setText(AppConfig.MENU_ATTENDANCE);
        tv_brush_teeth.setText(AppConfig.MENU_HABIT);
        // Roles 10 through 15 inclusive hide the habit row. For example, role 12 hides it, while
        // roles 9 and 16 show it.
        if ((mUser.getRoleId() >= 10) && (mUser.getRoleId() <= 15)) {
            rl_brush_teeth.setVisibility(View.GONE);
        } else {
            rl_brush_teeth.setVisibility(View.VISIBLE);
        }
        // Role 16 shows only the true name. Other roles show the true name, two spaces, then the
        // duty when it is non-null and non-empty, else the role name.
        if (mUser.getRoleId() == 16) {
            mKindergartenNameView.setText(mUser.getTrueName() + "");//姓名
        } else {
            if ((mUser.getDuty() != null) && (!mUser.getDuty().isEmpty())) {
                mKindergartenNameView.setText(mUser.getTrueName() + "  " + mUser.getDuty());//姓名  职务
            } else
                mKindergartenNameView.setText(mUser.getTrueName() + "  " + mUser.getRoleName());//姓名  角色
        }
        // The attendance row depends on a value held by MainFragment, not on this user's role; it
        // shows only when that value is 3.
        if (MainFragment.ATTENDANCE_ROLE_ID == 3) {
            rl_attendance.setVisibility(View.VISIBLE);
        } else {
            rl_attendance.setVisibility(View.GONE);
        }
        // Drops any earlier click action on the get-crystal view before the count is fetched
        // again.
        tv_get_crystal.setOnClickListener(null);
        // The reply lands in handler, which sets tv_crystal and the cached user's crystal count.
        ApiClient.getMyPointsAndCrystal(mContext, handler);
        // The digital-trace check runs only when the UpdataControl flag is on; otherwise rl_DIY
        // keeps whatever state it already had.
        if (UpdataControl.SHIGUANGGUIJIDIY) {
            ApiClientNew.okHttpGetBuild3(mContext, URLs.CHECKDIGITALTRACE, handlerCheckDigitalTrace, ApiClientNew.setAuthTokenParams(), null, null);
        }
    }

    /**
     * Passes along whatever tv_crystal shows at tap time, so the extra may be stale if the count
     * request has not yet answered.
     */
    public void loginMyInfo(View view) {
        Intent intent = new Intent(mContext, MyInfoActivity.class);
        intent.putExtra("crystal", tv_crystal.getText().toString());
        startActivity(intent);
    }

    public void toZidingyi(View view) {
        startActivity(new Intent(mContext, FaceRulesActivity.class));
    }


    public void crystal(View view) {
        Intent intent = new Intent(mContext, ResourceShowActivity.class);
        // The web page gets the current token appended directly to URLs.BUYCRYSTAL.
        intent.putExtra("url", URLs.BUYCRYSTAL + ApiClient.getToken(AppContext.appContext));
        intent.putExtra("title", "资源联盟");
        mContext.startActivity(intent);
    }


    public void crystalRecord(View view) {
        Intent intent = new Intent(mContext, CrystalRecordActivity.class);
        mContext.startActivity(intent);
    }

    public void openDescCard(View view) {
        Intent intent = new Intent(mContext, CardDescActivity.class);
        intent.putExtra("url", URLs.SINGLECARD);
        intent.putExtra("title", "玩法说明");
        mContext.startActivity(intent);
    }


    /**
     * Menu permission 11 decides the target: a use flag of 0 opens its jump URL in
     * ResourceShowActivity, and any other flag opens the native attendance screen.
     */
    public void attendance(View view) {
        MenuPermission mp = ConfigUtil.getMenuPermission(11);
        if (mp.getUseFlag() == 0) {
            ResourceShowActivity.start(mContext, mp.getJumpUrl(), "", false);
        } else
            AttendanceStudentActivity.start(mContext);
    }


    /**
     * Asks for the camera permission through PermissionUtils. CaptureActivity starts only when it
     * is granted, and a denial does nothing.
     */
    public void scan(View view) {
        new PermissionUtils(this).builder().setOnPermissionAcceptListener(new PermissionUtils.OnPermissionAcceptListener() {
            @Override
            public void onPermissionAccept(Permission permission) {
                // The listener may be called after the user answers the prompt, so the scan result
                // still returns through onActivityResult with SCAN_SUCESS_RESULT.
                if (permission.granted) {
                    //用户已授予访问和使用照相机权限
                    Intent intent = new Intent(mContext, CaptureActivity.class);
                    startActivityForResult(intent, SCAN_SUCESS_RESULT);
                }
            }
        }).setType(PermissionUtils.PAIZHAO);
    }

    private void popuWindow() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        mWidth = outMetrics.widthPixels;
        mHeight = outMetrics.heightPixels;
        //加载布局视图
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindowcustom,
                null, false);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mWindow != null && mWindow.isShowing()) {
                    mWindow.dismiss();
                }
            }
        });
        //创建popup对象
        mWindow = new PopupWindow(view, mWidth, mHeight, true);
        //设置背景对象
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#aa222222")));
        mWindow.setOutsideTouchable(true);
        //设置是否可触摸
        mWindow.setTouchable(true);
        //呈现在哪个控件下面
        mWindow.showAsDropDown(rl_Scan, 0, 0);
        mWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    //销毁窗口
                    mWindow.dismiss();
                }
                return false;
            }
        });
    }


    public void guanlian(View view) {
        BangDingRecordActivity.start(mContext);
    }

    public void takeOrder(View view) {
        Intent intent = new Intent(mContext, ResourceShowActivity.class);
        // Like crystal, the token is appended straight onto URLs.ORDER.
        intent.putExtra("url", URLs.ORDER + ApiClient.getToken(AppContext.appContext));
        intent.putExtra("title", "我的宝贝");
        mContext.startActivity(intent);
    }

    public void toSanFang(View view) {
        Intent intent = new Intent(mContext, ResourceShowActivity.class);
        intent.putExtra("url", URLs.THIRDPARTYLIST);
        intent.putExtra("title", "第三方合作清单");
        mContext.startActivity(intent);
    }

    public void toGR(View view) {
        Intent intent = new Intent(mContext, ResourceShowActivity.class);
        intent.putExtra("url", URLs.COLLECTIONLIST);
        intent.putExtra("title", "个人信息收集清单");
        mContext.startActivity(intent);
    }

    public void draft(View view) {
        startActivity(new Intent(mContext, MyDraftListActivity.class));
    }

    /**
     * Menu permission 10 is checked first, and a use flag of 0 opens its jump URL. Otherwise role
     * 16 opens HabitMainActivity and every other role opens HabitStatisticsActivity.
     */
    public void brushTeeth(View view) {
        MenuPermission mp = ConfigUtil.getMenuPermission(10);
        if (mp.getUseFlag() == 0) {
            ResourceShowActivity.start(mContext, mp.getJumpUrl(), "", false);
        } else {
            if (mUser.getRoleId() == 16) {
                startActivity(new Intent(mContext, HabitMainActivity.class));
            } else {
                startActivity(new Intent(mContext, HabitStatisticsActivity.class));
            }
        }
    }

    public void ims(View view) {
        // When the package is present, thirdLogin's reply goes to handler2, which launches that
        // app with the authorization; when it is absent, the URLs.IMS page opens in the web view.
        if (isAppInstalled(mContext, "com.solderio.aimoshu")) {
            ApiClient.thirdLogin(mAppContext, "YOUR_APP_ID", handler2);
        } else {
            Intent intent = new Intent(mContext, ResourceShowActivity.class);
            intent.putExtra("url", URLs.IMS);
            intent.putExtra("title", "爱魔数");
            mContext.startActivity(intent);
        }
    }

    /**
     * Roles 4 to 10 and role 12 open LeaveTeacherList, and every other role, such as 11 or 16,
     * opens LeaveStudentList.
     */
    public void leave(View view) {
        int role = mUser.getRoleId();
        Debug.e("role", role + "");
        if (role == 5 || role == 6 || role == 7 || role == 10 || role == 12 || role == 4) {
            LeaveTeacherList.start(mContext);
        } else if (role == 8 || role == 9) {
            LeaveTeacherList.start(mContext);
        } else {
            LeaveStudentList.start(mContext);
        }
    }

    public void loginSettings(View view) {
        startActivity(new Intent(mContext, SettingsActivity.class));
    }

    public void resource(View view) {
        Intent intent = new Intent(mContext, ResourceShowActivity.class);
        // The id comes from AppContext.appContext.getUser_2(), not from mUser.
        String kindergartenId = AppContext.appContext.getUser_2().getKindergartenId() + "";
        // The id string is Base64-encoded URL-safe without line breaks; for example, id 42 gives
        // the bytes of "42", which encode to "NDI=".
        intent.putExtra("url",
                URLs.RESOURCE + "wx" + "?KidString=" + Base64.encodeToString(kindergartenId.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP) + "&accesstoken=" + ApiClient.getToken(AppContext.appContext) + "&fromId=1");
        intent.putExtra("title", "资源联盟");
        startActivity(intent);
    }

    /**
     * Builds the eight reply handlers. Each one overrides dispatchMessage, acts on msg.what in a
     * switch, then calls super.dispatchMessage so AppHandler's own handling still runs; codes that
     * none of the cases match only reach that call.
     */
    private void initHandler() {
        handlerCheckDigitalTrace = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Code 4353 always shows the row as the DIY entry. Its click reads menu
                    // permission 13 at tap time, so a use flag of 0 opens the jump URL and any
                    // other value opens URLs.DIY with the token.
                    case 4353:
                        rl_DIY.setClickable(true);
                        tv_DIY.setText("我的DIY");
                        rl_DIY.setVisibility(View.VISIBLE);
                        tv_DIY.setCompoundDrawablesWithIntrinsicBounds(AppContext.appContext.getResources().getDrawable(R.drawable.diy), null, null, null);
                        rl_DIY.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MenuPermission mp = ConfigUtil.getMenuPermission(13);
                                if (mp.getUseFlag() == 0) {
                                    ResourceShowActivity.start(mContext, mp.getJumpUrl(), "", false);
                                } else
                                    ResourceShowActivity.start(mContext, URLs.DIY + ApiClient.getToken(AppContext.appContext), "DIY时光相册");
                            }
                        });
                        break;
                    // Code 269484032 relabels the row for the digital trace. Only roles 5 to 9 and
                    // 16 see it and open TimeRecordActivity on tap; other roles, such as 10, have
                    // it hidden.
                    case 269484032:
                        rl_DIY.setClickable(true);
                        tv_DIY.setText("幼儿数字轨迹");
                        tv_DIY.setCompoundDrawablesWithIntrinsicBounds(AppContext.appContext.getResources().getDrawable(R.drawable.diysggj), null, null, null);
                        int role = mUser.getRoleId();
                        if (role == 5 || role == 6 || role == 7 || role == 8 || role == 9 || role == 16) {
                            rl_DIY.setVisibility(View.VISIBLE);
                            rl_DIY.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TimeRecordActivity.start(mContext);
                                }
                            });
                        } else {
                            rl_DIY.setVisibility(View.GONE);
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // Receives the relationship list requested in initFace.
        handler7 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // String concatenation turns a null obj into the text "null", which is
                        // what gets stored then.
                        String message = msg.obj + "";
                        // Code 269484032 saves the raw reply under SPKey.RELATIONSHIPLISTSTRING,
                        // and code 269484033 only shows the reply as a toast.
                        SharedPreferencesUtil.saveString(mContext, SPKey.RELATIONSHIPLISTSTRING, message);
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };


        handler6 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                // Runs before the switch, so the field takes the reply body for every code; the
                // cast needs obj to be a String or null.
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484032:
                        String message = msg.obj + "";
                        IsOpeningFacePosBean isOpeningFacePosBean = JsonUtil.json2Bean(message, IsOpeningFacePosBean.class);
                        // The parsed flag alone decides visibility, and code 269484033 hides the
                        // button as well.
                        isOpeningFacePos = isOpeningFacePosBean.isIsOpeningFacePos();
                        if (isOpeningFacePos) {
                            face_send_tv.setVisibility(View.VISIBLE);
                        } else {
                            face_send_tv.setVisibility(View.GONE);
                        }
                        break;
                    case 269484033:
                        face_send_tv.setVisibility(View.GONE);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };


        // Receives the face-recognition list requested by faceAdd.
        handler5 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        String message = (String) msg.obj;
                        FaceRecognitionListBean baseBean = JsonUtil.json2Bean(message, FaceRecognitionListBean.class);
                        List<FaceRecognitionListBean.GuardianListBean> guardianList = baseBean.getGuardianList();
                        // A null or empty guardian list sends the user to face collection; any
                        // entry at all sends them to MyInfoActivity.
                        if ((guardianList != null) && (guardianList.size() > 0)) {
                            Intent intent = new Intent(mContext, MyInfoActivity.class);
                            intent.putExtra("crystal", tv_crystal.getText().toString());
                            startActivity(intent);
                        } else {
                            // Role 16 uses FaceCollectionActivity and every other role uses
                            // FaceCollectionTeacherActivityNew. Request code 15 is not parsed in
                            // onActivityResult and goes straight to the superclass.
                            if (mUser.getRoleId() == 16) {
                                Intent intent = new Intent(mContext, FaceCollectionActivity.class);
                                intent.putExtra("className", CLASSNAME);
                                startActivityForResult(intent, 15);
                            } else {
                                Intent intent = new Intent(mContext, FaceCollectionTeacherActivityNew.class);
                                intent.putExtra("className", CLASSNAME);
                                startActivityForResult(intent, 15);
                            }
                        }
                        break;
                    // Code 269484033 shows the reply as a toast and still opens MyInfoActivity,
                    // just like a non-empty list.
                    case 269484033:
                        ToastUtils.show(mContext, msg.obj + "");
                        Intent intent = new Intent(mContext, MyInfoActivity.class);
                        intent.putExtra("crystal", tv_crystal.getText().toString());
                        startActivity(intent);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };


        // Receives the reply of getMyPointsAndCrystal from initView and handler4.
        handler = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        message = (String) msg.obj;
                        try {
                            JSONObject obj = new JSONObject(message);
                            // optInt returns 0 when CrystalNum is missing or not a number, so the
                            // label and the cached count both become 0. A body that is not JSON
                            // leaves both unchanged.
                            tv_crystal.setText(obj.optInt("CrystalNum") + "");
                            // Keeps the user held by AppConfig in step with the label, so other
                            // screens read the same count.
                            AppConfig.getAppConfig(mContext).getUser().setCrystalCount(obj.optInt("CrystalNum"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 269484033:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };


        // Receives thirdLogin's reply from ims.
        handler2 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        message = (String) msg.obj;
                        // Builds an explicit main-action launch in a new task. The "data" extra
                        // carries JSON shaped like {"type":2,"authorize":<res
                        // object>,"jypt_action":4}.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type", 2);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("type", 2);
                            // When the reply is not JSON, the catch leaves only "type" in the
                            // payload, and the launch below still happens.
                            JSONObject obj = new JSONObject(message);
                            jsonObject.put("authorize", obj.optJSONObject("res"));
                            jsonObject.put("jypt_action", 4);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("data", jsonObject.toString());
                        // The component is set by package and class name, so the launch works only
                        // if that app exports this activity.
                        intent.setComponent(new ComponentName("com.solderio.aimoshu", "com.solderio.aimoshu.MainActivity"));
                        startActivity(intent);
                        break;
                    case 269484033:
                        message = (String) msg.obj;
                        ToastUtils.show(mContext, message);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };


        handler3 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        boolean b = (boolean) msg.obj;
                        if (b) {
                            tv_get_crystal.setVisibility(View.GONE);
                            tv_crystal.setVisibility(View.VISIBLE);
                            tv_crystal2.setVisibility(View.VISIBLE);
                        } else {
                            tv_crystal.setVisibility(View.GONE);
                            tv_crystal2.setVisibility(View.GONE);
                            tv_get_crystal.setVisibility(View.VISIBLE);
                            tv_get_crystal.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ApiClient.freeObtainCrystal(mContext, handler4);
                                }
                            });
                        }
                        break;
                    case 269484033:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };


        // Receives the reply of freeObtainCrystal.
        handler4 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // Code 269484032 switches to the count views and clears the click action
                        // so a second tap cannot repeat the request. It then shows the reply as a
                        // toast and fetches the count again so the number updates.
                        tv_crystal.setVisibility(View.VISIBLE);
                        tv_crystal2.setVisibility(View.VISIBLE);
                        tv_get_crystal.setVisibility(View.GONE);
                        tv_get_crystal.setOnClickListener(null);
                        ToastUtils.show(mContext, msg.obj + "");
                        ApiClient.getMyPointsAndCrystal(mContext, handler);
                        break;
                    // Code FAIL shows the reply as a toast and leaves the views as they were.
                    case FAIL:
                        ToastUtils.show(mContext, msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * 判断某一应用是否安装
     */
    private boolean isAppInstalled(Context context, String packagename) {
        // Lists all installed packages with flag 0, collects their names and tests for an exact,
        // case-sensitive match; a null list gives false.
        PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                String pn = installedPackages.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packagename);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the scan request is parsed; every other request code skips to the superclass call
        // at the end.
        if (requestCode == SCAN_SUCESS_RESULT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                //处理扫描结果
                Bundle bundle = data.getExtras();
                // A reply with no extras returns here without reaching the superclass call at the
                // end.
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries the decoded text, result_type 2 only shows a toast, and
                // any other type is ignored.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    if (result.startsWith("http://") || result.startsWith("https://")) {
                        String host = Uri.parse(result).getHost();
                        if (hostMatches(host, "backend.campus.example") || hostMatches(host, "portal.campus.example")) {
                            ToastUitl.showLong("正在进入请稍候...");
                            ResourceShowActivity.start(mContext, result + "&AccessToken=" + ApiClient.getToken(AppContext.appContext), "签到", true);
                        } else {
                            if (hostMatches(host, "edu.kids.example")) {
                                ToastUitl.showLong("正在进入请稍候...");
                                ResourceShowActivity.start(mContext, result + "&AccessToken=" + ApiClient.getToken(AppContext.appContext), "资源展示", true);
                            }
                        }
                    } else {
                        String host = Uri.parse("http://" + result).getHost();
                        if (hostMatches(host, "backend.campus.example") || hostMatches(host, "portal.campus.example")) {
                            ToastUitl.showLong("正在进入请稍候...");
                            ResourceShowActivity.start(mContext, "http://" + result + "&AccessToken=" + ApiClient.getToken(AppContext.appContext), "签到", true);
                        } else if (result.startsWith("www.kids.example/a?b")) {
                            Intent intent = new Intent(mContext, SsoLoginAmsTV.class);
                            // Expects three values after the first '=', each later key being one
                            // letter plus '='. For …b=U1&t=T1&o=O1 this yields UserId U1, Token T1
                            // and openId O1. With fewer than two '&' the code is ignored.
                            String substring = result.substring(result.indexOf("=") + 1);
                            Debug.e("substring1", substring);
                            int andIndex = substring.indexOf("&");
                            // The second '&' has to sit at least three characters past the first,
                            // which leaves room for the skipped '&', the key letter and '='.
                            if (andIndex < 0 || substring.indexOf("&", andIndex + 3) < 0) {
                                super.onActivityResult(requestCode, resultCode, data);
                                return;
                            }
                            String substring2 = substring.substring(andIndex + 3);
                            // Never negative here, because the check above found an '&' at or
                            // after andIndex + 3, which lies inside substring2; for "T1&o=O1" it
                            // is 2.
                            int andIndex2 = substring2.indexOf("&");
                            String substring3 = substring.substring(0, andIndex);
                            String substring4 = substring2.substring(0, andIndex2);
                            String substring5 = substring2.substring(andIndex2 + 3);
                            Debug.e("UserId", substring3);
                            Debug.e("openId", substring5);
                            intent.putExtra("openId", substring5);
                            intent.putExtra("UserId", substring3);
                            intent.putExtra("Token", substring4);
                            startActivity(intent);
                        }
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUitl.showLong("解析二维码失败");
                }
            }
        }

        // Reached by every request code, including the scan after it has been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A null host, such as from an unparseable scan, never matches. The comparison is the whole
     * host ignoring case, so a subdomain like a.portal.campus.example does not match
     * portal.campus.example.
     */
    private static boolean hostMatches(String host, String expected) {
        return host != null && host.equalsIgnoreCase(expected);
    }
}
