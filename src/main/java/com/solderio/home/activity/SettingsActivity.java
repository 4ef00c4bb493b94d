/*
 * Runs the settings screen: three toggles, the size of the image disk cache, the app version, and
 * entries for agreements, help, other apps, about, complaints, the update check, clearing the
 * cache and deregistering the account. onCreate binds the views through ButterKnife, shows or
 * hides the deregistration row based on UpdataControl.ZHANGHAOZHUXIAO, and builds two AppHandlers.
 * It then calls init(), which loads the stored toggle states, queries the push channel and wires
 * the listeners. Network replies arrive as Messages whose what code selects a dialog, a toast or
 * the next activity. exit() resets stored flags through saveConf() before opening Login and
 * calling ApiClient.Login_Exit.
 */
package com.solderio.home.activity;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.base.UpdataControl;
import com.solderio.home.bean.AcountZhuXiaoBean;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.AppInnerDownLoder;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.Helper;
import com.solderio.home.view.MeAlertDialog;
import com.solderio.home.view.SwitchButton;
import com.solderio.home.view.UpdateDialog;

import java.io.File;
import java.text.DecimalFormat;

public class SettingsActivity extends BaseFragmentActivity {

    /**
     * These fields are assigned directly by SettingsActivity$$ViewInjector during onCreate, which
     * is why they are public.
     */
    @InjectView(R.id.sb_notice)
    public SwitchButton mNoticeSound;
    @InjectView(R.id.sb_tuisong)
    public SwitchButton sb_tuisong;//阿里云推送
    @InjectView(R.id.sb_message)
    public SwitchButton mMessage;
    @InjectView(R.id.tv_quit)
    public TextView mExitView;
    @InjectView(R.id.clearCache_size)
    public TextView clearCache_size;
    @InjectView(R.id.tv_version)
    public TextView tv_version;
    @InjectView(R.id.tv_comlaint)
    public TextView tv_comlaint;
    @InjectView(R.id.tv_zhuxiao)
    public TextView tv_zhuxiao;
    @InjectView(R.id.zhuxiao_line)
    public View zhuxiao_line;

    /**
     * Holds the toggle state. The toggle listeners and saveConf(), reached from exit(), write it
     * to "perf_voice" and "perf_message".
     */
    private boolean isNoticeSoundOpen;
    /**
     * Tracks the mMessage switch and is persisted as "perf_message". exit() also passes it to
     * ApiClient.Login_Exit.
     */
    private boolean isMessagePushBackground;
    private Context mContext;
    /**
     * Set in onCreate before init(), which uses it to format the cache size.
     */
    private DecimalFormat df;
    private CloudPushService mPushService;//阿里云推送
    AlertDialog.Builder builder;
    /**
     * handler reads version to decide whether an update exists, and reads apk_url as the download
     * address.
     */
    String version;
    String apk_url;
    private Handler handler;
    private DialogFragment progressDialog;
    /**
     * Filled from the account check reply and passed to AcountZhuXiaoActivity when its available
     * flag is true.
     */
    private AcountZhuXiaoBean.DataBean dataZhuXiao;
    private AppHandler handlerAcountZhuXiao;
    private AppHandler handlerAcountZhuXiaoYanZheng;
    private MeAlertDialog meAlertDialogYanZheng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        mContext = this;
        // Injection has to run before the visibility calls below, because tv_zhuxiao and
        // zhuxiao_line are null until then.
        ButterKnife.inject(SettingsActivity.this);
        if (UpdataControl.ZHANGHAOZHUXIAO) {
            tv_zhuxiao.setVisibility(View.VISIBLE);
            zhuxiao_line.setVisibility(View.VISIBLE);
        } else {
            tv_zhuxiao.setVisibility(View.GONE);
            zhuxiao_line.setVisibility(View.GONE);
        }
        initHandler();
        // The pattern always prints two decimals and at least one integer digit: 0.5 becomes
        // "0.50" and 3.14159 becomes "3.14".
        df = new DecimalFormat("######0.00");
        init();
    }

    /**
     * Shows an alert with a single OK button that only dismisses it. Because the message is built
     * with "" + msg, a null msg is shown as the text "null" rather than throwing.
     */
    private void getDia(String msg) {
        final AlertDialog mDia = new AlertDialog.Builder(
                SettingsActivity.this).create();
        mDia.setTitle("");
        mDia.setMessage("" + msg);
        mDia.setButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDia.dismiss();
            }
        });
        mDia.show();
    }

    /**
     * 初始化Handler
     */
    private void initHandler() {
        // Receives the reply sent by zhuxiao(). For 269484032, msg.obj is parsed as
        // AcountZhuXiaoBean JSON. If its data is available, AcountZhuXiaoActivity opens; otherwise
        // a dialog shows the data's message. For 269484033, msg.obj is shown as a toast.
        handlerAcountZhuXiao = new AppHandler(mContext) {               //检查有无账号
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // The + "" turns any payload object into its text form before JSON
                        // parsing.
                        AcountZhuXiaoBean data = JsonUtil.json2Bean(msg.obj + "", AcountZhuXiaoBean.class);
                        dataZhuXiao = data.getData();
                        MeAlertDialog dialog = new MeAlertDialog(mContext);
                        if (dataZhuXiao.available) {
                            AcountZhuXiaoActivity.start(mContext, "", "账号注销", dataZhuXiao);
                        } else {
                            // The button's listener is empty, so the dialog only informs the user
                            // and then closes.
                            dialog.builder4().setTitle(dataZhuXiao.getMessage()).setMessageCanKong("").setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            }).show2();
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, msg.obj + "");
                        break;
                }
                // super.dispatchMessage runs after the switch for every what, including codes not
                // matched here, so AppHandler's own handling is kept.
                super.dispatchMessage(msg);
            }
        };
        // Handles version results. 269484032 either offers a download or reports that the app is
        // current. 269484033 and 269553936 each show a dialog plus a toast with the same text.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {

                switch (msg.what) {
                    case 269484032:
                        //显示对话框
                        if (Helper.isNewVersion(mContext, version)) {
                            new AlertDialog.Builder(mContext)
                                    .setTitle("07BABY")
                                    .setIcon(R.drawable.ic_launcher).setMessage("发现新版本，是否更新")
                                    .setPositiveButton("马上更新", new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            new AppInnerDownLoder(mContext, apk_url, mContext.getString(R.string.app_name)).downLoadApk2();

                                        }
                                    }).setNegativeButton("稍后提醒", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            }).create().show();
                        } else {
                            getDia("已经是最新版本了");

                        }


                        break;
                    case 269484033:


                        getDia("加载失败");
                        ToastUtils.show(mContext, "加载失败");

                        break;
                    case 269553936:
                        getDia("验证失败");
                        ToastUtils.show(mContext, "验证失败");
                    // 269553936 has no break, so it runs into default, which only breaks.
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

    }

    /**
     * saveConf() runs first so the flags are reset before Login starts. Both this activity and
     * MainActivity.activity are finished so that back navigation does not return to them.
     * Login_Exit then runs with the message-push flag.
     */
    public void exit() {
        saveConf();
        Intent intent = new Intent(mContext, Login.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // This relies on MainActivity.activity being set; if it is null, this line throws before
        // finish() and Login_Exit run.
        MainActivity.activity.finish();
        finish();

        ApiClient.Login_Exit(mAppContext, isMessagePushBackground);
    }

    //获取指定文件大小
    public double getDirSize(File file) {
        //判断文件是否存在
        if (file.exists()) {
            //如果是目录则递归计算其内容的总大小
            if (file.isDirectory()) {
                // Each child's size in megabytes is added recursively. Example: a folder holding a
                // 1,048,576-byte file and a subfolder with a 524,288-byte file returns 1.0 + 0.5 =
                // 1.5.
                File[] children = file.listFiles();
                double size = 0;
                for (File f : children)
                    size += getDirSize(f);
                return size;
            } else {//如果是文件则直接返回其大小,以“兆”为单位
                // Dividing by 1024 twice in double arithmetic gives MiB with a fraction, so
                // 3,145,728 bytes gives 3.0 and a 512-byte file gives about 0.00049 rather than 0.
                double size = (double) file.length() / 1024 / 1024;
                return size;
            }
        } else {
            // A path that does not exist counts as 0.0, so a missing cache directory is shown as
            // "0.00M".
            return 0.0;
        }
    }


    public void init() {
        // Both states are read here, and the listeners are attached only after the setChecked
        // calls below. Restoring the switches therefore does not write back to preferences.
        isNoticeSoundOpen = PreferencesUtils.getBoolean(mContext, "perf_voice");
        isMessagePushBackground = PreferencesUtils.getBoolean(mContext, "perf_message");
        mPushService = PushServiceFactory.getCloudPushService();
        // The push status arrives through a callback. "on" checks sb_tuisong and any other value
        // unchecks it. On failure the switch keeps its layout state.
        mPushService.checkPushChannelStatus(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                if (s.equals("on"))
                    sb_tuisong.setChecked(true);
                else
                    sb_tuisong.setChecked(false);
            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });
        // The push switch state is not stored locally. Toggling only asks the push service to turn
        // its channel on or off, and both callbacks do nothing.
        sb_tuisong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    PushServiceFactory.getCloudPushService().turnOnPushChannel(new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {

                        }

                        @Override
                        public void onFailed(String s, String s1) {

                        }
                    });
                } else {
                    PushServiceFactory.getCloudPushService().turnOffPushChannel(new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {

                        }

                        @Override
                        public void onFailed(String s, String s1) {

                        }
                    });
                }
            }
        });
        if (isNoticeSoundOpen) {
            mNoticeSound.setChecked(true);
        } else {
            mNoticeSound.setChecked(false);
        }

        if (isMessagePushBackground) {
            mMessage.setChecked(true);
        } else {
            mMessage.setChecked(false);
        }

        // Each toggle writes its preference right away. saveConf() writes the same two keys again
        // on exit.
        mNoticeSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    isNoticeSoundOpen = true;
                } else {
                    isNoticeSoundOpen = false;
                }
                PreferencesUtils.putBoolean(mContext, "perf_voice", isNoticeSoundOpen);

            }
        });

        mMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    isMessagePushBackground = true;
                } else {
                    isMessagePushBackground = false;
                }
                PreferencesUtils.putBoolean(mContext, "perf_message", isMessagePushBackground);
            }
        });
        // The installed version name gets a "v" prefix; for example, "1.2.0" is shown as "v1.2.0".
        tv_version.setText("v" + Helper.GetVersionName(mContext));
        // The image loader's disk cache directory is measured recursively; a 2.5 MiB total is
        // shown as "2.50M".
        File file = mImageLoader.getDiskCache().getDirectory();
        clearCache_size.setText(df.format(getDirSize(file)) + "M");
    }


    /**
     * Here the negative button is the confirm one: it starts ClearCacheActivity with request code
     * 1. The positive button cancels and does nothing. onActivityResult shows the size that comes
     * back.
     */
    public void clearCache(View view) {
        new MeAlertDialog(mContext).builder2()
                .setTitle("提示")
                .setMessage("确定清除缓存？")
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(SettingsActivity.this, ClearCacheActivity.class);
                        startActivityForResult(intent, 1);
                    }
                }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show2();

    }

    public void goToMarkt(View v) {
        // Each goToMarkt variant opens AgreementActivity with a fixed URL from URLs and a page
        // title.
        AgreementActivity.start(mContext, URLs.USERAGREEMENT, "用户协议");
    }

    public void goToMarkt2(View v) {
        AgreementActivity.start(mContext, URLs.USERPRIVACYPOLICY, "隐私政策");
    }

    public void goToMarkt3(View v) {
        AgreementActivity.start(mContext, URLs.BABYPRIVACYPOLICY, "儿童隐私政策");
    }

    public void goToMarkt4(View v) {
        AgreementActivity.start(mContext, URLs.SCANFACENEWAGREEMENT, "人脸识别服务协议");
    }

    public void zhuxiao(View view) {
        // Sends a GET with the auth token parameters to URLs.USERCHECK. The reply goes to
        // handlerAcountZhuXiao, which chooses between opening deregistration and showing the
        // server's message.
        ApiClientNew.okHttpGetBuild2(mContext, URLs.USERCHECK, handlerAcountZhuXiao, ApiClientNew.setAuthTokenParams(), null);
    }

    public void help(View view) {
        // ResourceShowActivity receives the page address under "url" and its title under "title".
        Intent intent = new Intent(mContext, ResourceShowActivity.class);
        intent.putExtra("url", URLs.URL_HELP);
        intent.putExtra("title", "帮助中心");
        startActivity(intent);
    }

    public void otherApp(View v) {
        startActivity(new Intent(mContext, OtherAppListActivity.class));
    }

    public void about(View v) {

        startActivity(new Intent(mContext, AboutActivity.class));
    }

    public void comlaintt(View v) {

        startActivity(new Intent(mContext, ComplaintActivity.class));
    }

    public void update(View v) {
        // The update check is handed to UpdateDialog.forceUpdate, with this activity and the flag
        // true.
        UpdateDialog.forceUpdate(mContext, this, true);
    }

    public void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void saveConf() {

        // The two toggle keys are saved again here, in case their listeners have not written them.
        PreferencesUtils.putBoolean(mContext, "perf_voice", isNoticeSoundOpen);
        PreferencesUtils.putBoolean(mContext, "perf_message", isMessagePushBackground);

        // Besides the toggles, the isallow flags, ConfigUtil's "isLogin" and the two SPKey
        // agreement flags are all set to false before the app returns to Login.
        PreferencesUtils.putBoolean(mContext, "isallowbbs", false);
        PreferencesUtils.putBoolean(mContext, "isallowalbums", false);
        PreferencesUtils.putBoolean(mContext, "isallowaddbabykgproject ", false);
        PreferencesUtils.putBoolean(mContext, "isallowaddbabykg", false);
        PreferencesUtils.putBoolean(mContext, "isallowaddbabyathome", false);
        PreferencesUtils.putBoolean(mContext, "isallowaddbabyart", false);
        ConfigUtil.saveKey("isLogin", false);
        SharedPreferencesUtil.saveBoolean(mContext, SPKey.ISTONGYIXIEYI, false);
        SharedPreferencesUtil.saveBoolean(mContext, SPKey.ISCHECKYIXIEYI, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ClearCacheActivity is the only activity started for result here. Its "size" extra is
        // shown unchanged with "M" appended, so it must already be formatted. A cancel or missing
        // data leaves the old size.
        if (resultCode == RESULT_OK && data != null) {
            String size = data.getStringExtra("size");
            clearCache_size.setText(size + "M");
        }
    }

}
