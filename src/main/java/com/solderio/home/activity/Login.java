/*
 * Login screen that offers account login and mobile login as two fragment pages in a ViewPager,
 * kept in step with a radio group and a sliding indicator image. onCreate picks one of two layouts
 * by the MenuStyle config, injects the views, reads the flag and payFlag extras and positions the
 * indicator. It then sets up the pager and listeners, may show an unpaid-order dialog, and creates
 * the handler last. Each onResume requests the user agreement text with that handler, and the
 * reply shows a privacy dialog unless agreement was already stored. onActivityResult acts on a
 * successful login according to the static flag.
 */
package com.solderio.home.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.AppManager;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.OrderInfo;
import com.solderio.home.bean.SPKey;
import com.solderio.home.fragment.MobileLoginFragment;
import com.solderio.home.fragment.UserLoginFragment;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.view.HtmlAlertDialog;
import com.solderio.home.view.UpdateDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 */
public class Login extends BaseFragmentActivity {

    public static final int flagSsoLogin = 1003;    // 单点登录
    public static final int flagReLogin = 1001;     // 直接登录
    public static final int flagReLoginAndrefresh = 1002;
    public static final int flagUnPay = 1004;     // 未支付

    /**
     * Static, so it holds the flag of the most recently created Login and is read again in
     * onActivityResult; it is -1 when the launching intent carried no flag.
     */
    public static int flag;

    public RadioGroup rg_login;
    public RadioButton rb_user;
    public RadioButton rb_mobile;
    public ImageView iv_category_selector;
    public ViewPager vp_login;

    private UserLoginFragment userLoginFragment;    // 用户账号登录
    private MobileLoginFragment mobileLoginFragment;

    private int offset = 0;//动画图片偏移量
    private int bmpW;//动画图片宽度
    private int currIndex = 0;//当前页卡编号

    /**
     * payFlag extra from the intent, -1 when absent; it is set back to -1 once the user chooses to
     * pay.
     */
    private int mPayFlag;

    /**
     * Created at the end of onCreate and passed to the agreement request in onResume, which always
     * runs after onCreate.
     */
    private AppHandler handler;

    /**
     * Rebuilt on every show call, while only the first builder result is kept in
     * meAlertDialog2Builder and reused.
     */
    private HtmlAlertDialog meAlertDialog2;
    private HtmlAlertDialog meAlertDialog2Builder;

    private Context mContext;
    private AlertDialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // MenuStyle 0, which is also the default when unset, selects the standard layout; any
        // other value selects the alternate one.
        int theme = ConfigUtil.getConfigFile().getInt("MenuStyle", 0);
        if (theme == 0) {
            setContentView(R.layout.activity_login);
        } else {
            setContentView(R.layout.year_activity_login);
        }
        ButterKnife.inject(this);
        flag = getIntent().getIntExtra("flag", -1);
        mPayFlag = getIntent().getIntExtra("payFlag", -1);
        // Must run before the page listener below is created, because that listener computes its
        // slide distance from offset and bmpW once, when it is constructed.
        initImageView();

        UpdateDialog.forceUpdate(mContext, this, false);
        userLoginFragment = UserLoginFragment.newInstance(); // 用户账号登录
        mobileLoginFragment = MobileLoginFragment.newInstance();
        vp_login.setAdapter(new FragAdapter(getSupportFragmentManager()));// 主要的fragment
        // Reads the checked id from the group rather than from checkedId, and maps the two radio
        // buttons to pages 0 and 1.
        rg_login.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_user:
                        vp_login.setCurrentItem(0); // 用户账号登录
                        break;
                    case R.id.rb_mobile:
                        vp_login.setCurrentItem(1);
                        break;
                }
            }
        });
        vp_login.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Distance between the first and the second tab's indicator positions. Example: a 1080
            // px wide screen with bmpW 240 gives offset 150, so one = 150 * 2 + 240 = 540, half
            // the screen.
            int one = offset * 2 + bmpW;//页卡1 -> 页卡2 偏移量

            @Override
            public void onPageSelected(int arg0) {
                Animation animation = null;
                switch (arg0) {
                    case 0:
                        // Page 0 slides the image back from one to 0 and page 1 slides it from 0
                        // to one; checking the radio button keeps the group in step with swipes.
                        animation = new TranslateAnimation(one, 0, 0, 0);
                        rb_user.setChecked(true);
                        break;
                    case 1:
                        animation = new TranslateAnimation(0, one, 0, 0);
                        rb_mobile.setChecked(true);
                        break;
                }
                // Keeps the indicator where the animation ends instead of letting it snap back.
                animation.setFillAfter(true);
                animation.setDuration(300);
                iv_category_selector.startAnimation(animation);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Runs only when the launching intent carried a payFlag.
        if (mPayFlag != -1) {
            initOrderInfo(mPayFlag);
        }
        initHandler();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the agreement request repeats each time the screen comes back;
        // show guards against opening the dialog twice.
        initData();
        super.onResume();
    }

    private void initData() {
        ApiClient.getUserAgeementAlertInfo(mContext, handler);
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Parses the reply body as JSON and shows its Title and Content as the privacy
                    // dialog; this is skipped when the stored agreement flag is already true.
                    case 269484032:
                        try {
                            JSONObject object = new JSONObject((String) msg.obj);
                            String title = object.optString("Title");
                            String msgStr = object.optString("Content");
                            boolean isTongyi = SharedPreferencesUtil.getBoolean(mContext, SPKey.ISTONGYIXIEYI, false);
                            if (!isTongyi) {
                                show(title, msgStr);
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged, and no dialog appears.
                            e.printStackTrace();
                        }
                        break;
                }
                // Every message, handled here or not, is still passed on to AppHandler's own
                // dispatch.
                super.dispatchMessage(msg);
            }
        };
    }

    private void show(String title, String msgStr) {
        meAlertDialog2 = new HtmlAlertDialog(mContext);
        // The builder is configured only once, so later calls reuse the first title and content.
        if (meAlertDialog2Builder == null) {
            meAlertDialog2Builder = meAlertDialog2.builder();
            meAlertDialog2Builder
                    .setHtmlTitle(title)
                    .setHtmlMessage(msgStr)
                    .setNegativeButton("拒绝", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Refusing stores false, shows a notice and exits the app, so login
                            // cannot go ahead without agreement.
                            SharedPreferencesUtil.saveBoolean(mContext, SPKey.ISTONGYIXIEYI, false);
                            ToastUitl.showLong("你需要阅读隐私协议并同意后，方可使用");
                            AppContext.appContext.exit(mContext);
                        }
                    })
                    .setPositiveButtonYinSi("同意", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Agreeing stores true and then has both login fragments run their
                            // initData.
                            SharedPreferencesUtil.saveBoolean(mContext, SPKey.ISTONGYIXIEYI, true);
                            if (userLoginFragment != null) {
                                userLoginFragment.initData();
                            }
                            if (mobileLoginFragment != null) {
                                mobileLoginFragment.initData();
                            }
                        }
                    }).setCancelable(false);
        }
        // isShow prevents a second copy of the dialog when a later resume brings another reply.
        if (!meAlertDialog2Builder.isShow()) {
            meAlertDialog2Builder.show();
        }
    }

    private void initOrderInfo(int flag) {
        // Order details come from the stored config; the message and hasAgreement are read before
        // the dialog is built so the click handler can use them.
        final OrderInfo orderInfo = mConfig.getOrderInfo();
        orderInfo.getOrderStatus();
        String msg = orderInfo.getMsg();
        final boolean hasAgreement = orderInfo.isHasAgreement();
        // Only flagUnPay shows the payment reminder; any other payFlag value does nothing here.
        if (flag == flagUnPay) {
            // 去支付吧
            alertDialog = new AlertDialog.Builder(mContext)
                    .setIcon(R.drawable.ic_launcher)
                    .setTitle("07BABY")
                    .setMessage(msg)
                    .setNegativeButton("稍后提醒", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // alertDialog is assigned by create before show, so the field is
                            // already set when either button is clicked.
                            alertDialog.dismiss();
                        }
                    })
                    .setPositiveButton("现在去缴费", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                            // With an agreement, the order is passed to OrderActivity as a
                            // Serializable extra; without one, the order list opens instead.
                            if (hasAgreement) {
                                // 去缴费页
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("OrderInfo", orderInfo);
                                Intent intent = new Intent(mContext, OrderActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, OrderListActivity.class);
                                startActivity(intent);
                            }
                            mPayFlag = -1;
                        }
                    })
                    .create();
            alertDialog.show();
        }
    }

    private void initImageView() {
        //动画图片偏移量:初始化滚动条
        bmpW = DensityUtils.dp2px(mContext,80);// 获取图片宽度
        DisplayMetrics dm = new DisplayMetrics();// 获取分辨率宽度
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Centers the indicator within the first half of the screen, each tab taking half the
        // width.
        offset = (dm.widthPixels / 2 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        // The matrix only moves the image to its start position; the slide itself is done by
        // TranslateAnimation in the page listener.
        iv_category_selector.setImageMatrix(matrix);// 设置动画初始位置

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result counts as a successful login: the push registration id is sent, isLogin is
        // saved and a toast is shown before the flag is checked.
        if (resultCode == RESULT_OK) {
            //登录成功
            ApiClient.sendRegistrationId(mContext);
            ConfigUtil.saveKey("isLogin", true);
            ToastUtils.show(mAppContext, "登陆成功");
            // flagReLogin goes on to the main screen and flagSsoLogin hands OK back to the caller;
            // with any other flag the screen stays open.
            if (flag == flagReLogin) {
                // 直接登录，跳转到首页
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            } else if (flag == flagSsoLogin) {
                setResult(RESULT_OK);
                finish();
            }
        }
        // The base class still receives every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back exits the whole app through AppManager before the default back handling runs.
        AppManager.getAppManager().AppExit(mContext);
        super.onBackPressed();
    }

    /**
     * Fixed at two pages: position 0 is account login, and every other position is mobile login.
     */
    private class FragAdapter extends FragmentPagerAdapter {

        public FragAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if(position == 0 ){
                return userLoginFragment;
            }else{
                return mobileLoginFragment;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

}
