/*
 * Handles the opening of push notifications delivered through the Alibaba push SDK popup activity
 * and turns each notification's extra map into an in-app screen, a download service, a browser
 * view or a toast. When the SDK reports an opened notice, onSysNoticeOpened hands the extras to
 * openNotification2, which copies them into a JSON object and pulls out ModuleId, Url and month.
 * ModuleId then picks one branch of a long if-else chain; most branches start an activity with
 * NEW_TASK, and several forward the JSON string under extra_extra. The main-screen branches first
 * finish the MainActivity instance held in its static field. One branch checks whether a companion
 * package is installed and, if so, fetches authorization data over HTTP and launches that app by
 * explicit component; otherwise it shows a web page.
 */
package com.solderio.home.alipush;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.R;
import com.solderio.home.activity.ActivitysListActivity;
import com.solderio.home.activity.ArtDetailActivity;
import com.solderio.home.activity.AttendanceBestStudent;
import com.solderio.home.activity.BabyTreasureActivityDetailActivity;
import com.solderio.home.activity.CrystalRecordActivity;
import com.solderio.home.activity.FaceCollectionTeacherActivityNew;
import com.solderio.home.activity.FaceRulesActivity;
import com.solderio.home.activity.MainActivity;
import com.solderio.home.activity.MessageDetailActivity;
import com.solderio.home.activity.QuestionnaireListActivity;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.activity.SystemTipsActivity;
import com.solderio.home.activity.ViewActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.attendance.AttendanceMainActivity;
import com.solderio.home.attendance.FaceNoImageMainActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.service.DownloadService;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the SDK popup activity so that the base class can deliver opened-notification data
 * through onSysNoticeOpened.
 */
public class ThirdPushPopupActivity extends AndroidPopupActivity {

    /**
     * Obtained in onCreate, and passed on only when the launching intent carries both a title and
     * a content extra.
     */
    private NotificationManager systemNotificationManager;
    TextView thirPushLabel;
    final String TAG = "ThirdPushPopupActivity";

    /**
     * Static entry point; NEW_TASK lets a non-Activity context, such as a service or the
     * application, start this screen.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ThirdPushPopupActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns true only if appPackageName appears among the names from getInstalledPackages(0). A
     * null package list leaves the name list empty and so gives false; module 14 uses this to test
     * for the companion package.
     */
    public static boolean isAppInstalled(Context context, String appPackageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息

        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(appPackageName);
    }

    /**
     * Requests user info for openid using the current access token. Only when the reply has Status
     * 200 and a Data object does it launch the companion app's MainActivity; any other reply, or a
     * failed request, starts nothing.
     */
    public static void loginAms(final Context context, String openid){
        HttpClientUtil httpClientUtil = new HttpClientUtil(context);
        RequestParams requestParams = new RequestParams();
        requestParams.add("AccessToken", ApiClient.getToken(AppContext.appContext));
        requestParams.add("openid", openid);
        httpClientUtil.get(URLs.GetInfoByUser, requestParams,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        // All three conditions must hold. optInt returns 0 when Status is missing
                        // or not numeric, so such replies fail the 200 check.
                        if(response.has("Status") && response.optInt("Status") == 200 && response.has("Data")){
                            JSONObject data = response.optJSONObject("Data");
                            Intent i = new Intent();
                            i.setAction(Intent.ACTION_MAIN);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Type 2 is sent both as an int extra and inside the JSON string
                            // below, so the receiving side can read either one.
                            i.putExtra("type", 2);
                            JSONObject jsonData = new JSONObject();
                            try {
                                jsonData.put("type", 2);
                                // optJSONObject returns null if Data has no res object, and
                                // putting null removes the key, so authorize is then absent from
                                // the JSON.
                                jsonData.put("authorize",data.optJSONObject("res"));
                                jsonData.put("jypt_action",4);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            i.putExtra("data",jsonData.toString());
                            i.setComponent(new ComponentName("com.solderio.aimoshu", "com.solderio.aimoshu.MainActivity"));
                            context.startActivity(i);
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home/up item closes this screen; every other item goes to the base
        // class.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_activity_third_push);
        thirPushLabel = (TextView) findViewById(R.id.XiaoMiLabel);
        systemNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are required; if either is missing, no notification is posted.
            if (intent.hasExtra("title") && intent.hasExtra("content")) {
                String title = intent.getStringExtra("title");
                String content = intent.getStringExtra("content");
                MyNotificationJ.putNotification(systemNotificationManager, this, title, content);
            }
        }
    }

    @Override
    protected void onSysNoticeOpened(String title, String content, Map<String, String> extraMap) {
        Log.d(TAG, "Receive ThirdPush notification, title: " + title + ", content: " + content + ", extraMap: " + extraMap);
        // Passes this activity as the context, which is why the 900-range branches can start
        // activities without NEW_TASK.
        openNotification2(this, extraMap);
    }

    /**
     * Routes on ModuleId. An empty, missing or unknown ModuleId matches no branch, so nothing
     * starts. Only JSONException is caught, so a null extraMap would throw from entrySet.
     */
    private void openNotification2(Context context, Map<String, String> extraMap) {
        Log.e("openNotification2", extraMap + "");
        Bundle extrasBundle = new Bundle();//新建bundle 存放extraMap中的数据
        JSONObject extrasJo = new JSONObject();//新建一个json 存放extraMap中的数据

        String moduleId = "";
        String url = "";
        String month = "";
        try {
            // Every entry is copied into extrasJo, so branches that forward extra_extra pass all
            // keys, not only the three read here.
            Iterator iterator = extraMap.entrySet().iterator();//迭代map中的元素
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();

                System.out.println("key = "  //  打印测试
                        + entry.getKey() + ", value = " + entry.getValue());
                extrasJo.put((String) entry.getKey(), entry.getValue());
                if (((String) entry.getKey()).equals("ModuleId")) {
                    // Map keys are unique, so each += runs at most once and simply turns the empty
                    // start value into the extra's value; for example, ModuleId "14" gives
                    // moduleId "14".
                    moduleId += entry.getValue();
                }
                if (((String) entry.getKey()).equals("Url")) {
                    url += entry.getValue();
                }
                if (((String) entry.getKey()).equals("month")) {
                    month += entry.getValue();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole extras map travels as one JSON string under extra_extra.
        extrasBundle.putString("extra_extra", extrasJo + "");

        Log.e("ExEtea", moduleId + "");
        if (moduleId.equals("1")) {
            Intent detail = new Intent(context, MessageDetailActivity.class);
            detail.putExtras(extrasBundle);
            detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(detail);

        } else if (moduleId.equals("2")) {//下载更新
            // Module 2 passes Url to the download service as link; the service is started, not an
            // activity.
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("link", url);
            context.startService(intent);
        } else if (moduleId.equals("3")) {//通知
            Intent detail = new Intent(context, MainActivity.class);
            detail.putExtras(extrasBundle);
            if (!(context instanceof Activity))
                detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Finishes the MainActivity held in its static field, if any, so that the instance
            // started next is the one carrying these extras.
            if (MainActivity.activity != null) {
                MainActivity.activity.finish();
            }
            // setFlags replaces whatever addFlags added above, so the intent ends with exactly
            // NEW_TASK either way.
            detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(detail);

        } else if (moduleId.equals("4")) {//公告
            Intent detail = new Intent(context, MainActivity.class);
            detail.putExtras(extrasBundle);
            if (!(context instanceof Activity))
                detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (MainActivity.activity != null) {
                MainActivity.activity.finish();
            }
            detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(detail);

        } else if (moduleId.equals("5")) {//宝宝天地
            // Modules 5 and 6 both open the system tips screen without forwarding any extras.
            SystemTipsActivity.start(context);
        } else if ("6".equals(moduleId)) {//宝宝天地
            SystemTipsActivity.start(context);
        } else if ("7".equals(moduleId)) {//从浏览器中打开
            // Module 7 hands Url to whichever app handles ACTION_VIEW for it, outside this app.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        } else if ("8".equals(moduleId)) {//月最佳宝宝
            Intent intent = new Intent(context, AttendanceBestStudent.class);
            // The month extra is passed exactly as received, or as an empty string when the
            // notification had none.
            intent.putExtra("month", month);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("9".equals(moduleId)) {
            Intent detail = new Intent(context, MainActivity.class);
            detail.putExtras(extrasBundle);
            if (!(context instanceof Activity))
                detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (MainActivity.activity != null) {
                MainActivity.activity.finish();
            }
            detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(detail);
        } else if ("11".equals(moduleId)) {
            Intent detail = new Intent(context, ViewActivity.class);
            detail.putExtras(extrasBundle);
            detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(detail);
        } else  if(moduleId.equals("12")){
            Intent detail = new Intent(context, MainActivity.class);
            // Module 12 differs from modules 3, 4 and 9 only by this flag and by skipping the
            // instanceof check, which setFlags below would override anyway.
            extrasBundle.putBoolean("isYearActivity", true);
            detail.putExtras(extrasBundle);
            if (MainActivity.activity != null) {
                MainActivity.activity.finish();
            }
            detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(detail);
        } else if("13".equals(moduleId)) {// 记录卡水晶数量
            Intent detail = new Intent(context, CrystalRecordActivity.class);
            detail.putExtras(extrasBundle);
            detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(detail);
        } else if("14".equals(moduleId)) {//爱魔数登录（互相跳转）
            // If the companion package is installed, logs in there with a fixed openid; otherwise
            // shows its page in the in-app web view.
            if(isAppInstalled(context,"com.solderio.aimoshu")){
                loginAms(context,"OPEN_ID_PLACEHOLDER");
            }else{
                Intent detail = new Intent(context, ResourceShowActivity.class);
                detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                detail.putExtra("url",URLs.IMS);
                detail.putExtra("title", "爱魔数");
                context.startActivity(detail);
            }
        } else if("15".equals(moduleId)) {// h5跳转+个人信息
            Intent detail = new Intent(context, ResourceShowActivity.class);
            detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Appends the token as a query string. A JumpUrl of "/page" becomes
            // "/page?AccessToken=" followed by the token; a missing JumpUrl gives a URL that
            // starts with "?AccessToken=".
            detail.putExtra("url",extrasJo.optString("JumpUrl")+"?AccessToken="+ApiClient.getToken(AppContext.appContext));
            // Any value other than "1" hides the title bar; when the key is absent, the default
            // "1" shows it.
            detail.putExtra("IsShowTittle", extrasJo.optString("IsShowTittle","1").equals("1")); //是否显示标题栏 默认显示
            context.startActivity(detail);
        } else if("16".equals(moduleId)){// 推送问卷列表，跳转到问卷列表
            Intent intent = new Intent(context,QuestionnaireListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else if("17".equals(moduleId)){//跳转--宝贝活动详情主页
            Intent gotDetail = new Intent(context, BabyTreasureActivityDetailActivity.class);
            gotDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Modules 17, 18, 20 and 21 pass the full extras JSON as receiverMessage, with an
            // empty AidTitle.
            gotDetail.putExtra("receiverMessage", extrasBundle.getString("extra_extra"));
            gotDetail.putExtra("AidTitle", "");
            context.startActivity(gotDetail);
        }else if("18".equals(moduleId)){//跳转--小活动活动列表

            Intent gotDetail = new Intent(context, ActivitysListActivity.class);
            gotDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            gotDetail.putExtra("receiverMessage", extrasBundle.getString("extra_extra"));
            gotDetail.putExtra("AidTitle", "");
            context.startActivity(gotDetail);
        }else if("19".equals(moduleId)){
            // Modules 19 and 22 open nothing and only show a long toast pointing to the web file
            // manager.
            ToastUitl.showLong("请前往web端文件管理查看详情");

        } else if("20".equals(moduleId)){//跳转--艺术活动，文章列表代码
            Intent gotDetail = new Intent(context, ArtDetailActivity.class);
            gotDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            gotDetail.putExtra("receiverMessage", extrasBundle.getString("extra_extra"));
            gotDetail.putExtra("AidTitle", "");
            context.startActivity(gotDetail);
        }else if("21".equals(moduleId)){//跳转--艺术活动，文章列表代码
            Intent gotDetail = new Intent(context, ArtDetailActivity.class);
            gotDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            gotDetail.putExtra("receiverMessage", extrasBundle.getString("extra_extra"));
            gotDetail.putExtra("AidTitle", "");
            context.startActivity(gotDetail);
        }else if("22".equals(moduleId)){
            ToastUitl.showLong("请前往web端文件管理查看详情");
        } else if("901".equals(moduleId)) { // 人脸考勤
            // The 900-range branches set no NEW_TASK flag; they rely on the context being this
            // activity.
            Intent intent = new Intent(context, FaceRulesActivity.class);
            context.startActivity(intent);
        } else if("902".equals(moduleId)) { // 老师人脸采集
            Intent intent = new Intent(context, FaceCollectionTeacherActivityNew.class);
            context.startActivity(intent);
        } else if("903".equals(moduleId)) { // 无图考勤
            Intent intent = new Intent(context, FaceNoImageMainActivity.class);
            context.startActivity(intent);
        } else if("904".equals(moduleId)) { // 考勤统计
            Intent intent = new Intent(context, AttendanceMainActivity.class);
            context.startActivity(intent);
        } else if("907".equals(moduleId)) {
            // Module 907 opens MainActivity with toPage set to rbTwo. Unlike modules 3, 4, 9 and
            // 12, it neither finishes an existing instance nor forwards the extras.
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("toPage", "rbTwo");
            context.startActivity(intent);
        }
    }

    /**
     * Returning true without inflating anything leaves the options menu empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Routes a map carried in msg.obj the same way as an opened notice. The cast is unchecked, so
     * msg.obj must hold a Map of strings.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Map<String,String> extraMap = (Map<String,String>)msg.obj;
            openNotification2(ThirdPushPopupActivity.this, extraMap);
        }
    };
}
