package com.solderio.home.shiguangguiji;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.ActivitysPublishActivity;
import com.solderio.home.activity.ArtPublishActivityNew;
import com.solderio.home.activity.AttendanceAndResivedTeacherActivity;
import com.solderio.home.activity.AttendanceAndRevisedLeaderActivity;
import com.solderio.home.activity.AttendanceStudentActivity;
import com.solderio.home.activity.BabyAtHomePubLishActivity;
import com.solderio.home.activity.BabyAtNurseryPulishActivity;
import com.solderio.home.activity.BbsPublishActivity;
import com.solderio.home.activity.PaternityExplorationActivity;
import com.solderio.home.activity.PublishPhotoActivity;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.attendance.AttendanceMainActivity;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.MainFragment;
import com.solderio.home.habit.HabitMainActivity;
import com.solderio.home.habit.HabitPublishActivity;
import com.solderio.home.shiguangguiji.bean.ShiGuanRenWuItemBean;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 时光瑰迹 弹框 任务列表展示适配器
 */
public class TimeRenWuAdapterRv extends BaseQuickAdapter<ShiGuanRenWuItemBean, BaseViewHolder> {
    /**
     * Handler passed to ApiClient.thirdLogin in goToCompTask. Its replies are acted on in
     * dispatchMessage below.
     */
    public AppHandler handlerLoginAiMoShu;
    private Context context;
    public ImageLoader mImageLoader;
    private List<ShiGuanRenWuItemBean> list;
    private String linkToTask = "";

    /**
     * The handler is built after the context is stored, because it is created with that context.
     * Each adapter gets its own handler.
     */
    public TimeRenWuAdapterRv(List<ShiGuanRenWuItemBean> data, Context mContext) {
        super(R.layout.item_time_renwu_list, data);
        this.context = mContext;
        this.list = data;
        initHandler();
    }


    private void initHandler() {
        handlerLoginAiMoShu = new AppHandler(context) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            // The work happens here, before the call to super. That way handleMessage still runs
            // for every message, including codes not matched below.
            @Override
            public void dispatchMessage(Message msg) {
                // For both handled codes, msg.obj must be a String. It holds the response body on
                // success and the text shown on failure.
                String data = (String) msg.obj;
                Intent intent;
                switch (msg.what) {
                    case 269484032:// 登录成功
                        intent = new Intent();
                        intent.setAction(Intent.ACTION_MAIN);
                        // The adapter context may not be an Activity, and starting an activity
                        // from a non-Activity context needs a new task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type", 2);
                        JSONObject jsonObject = new JSONObject();
                        // If data is not valid JSON, the catch leaves only "type" in the object.
                        // The launch still goes ahead with that partial payload.
                        try {
                            jsonObject.put("type", 2);
                            jsonObject.put("authorize", new JSONObject(data).optJSONObject("res"));
                            jsonObject.put("jypt_action", 4);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("data", jsonObject.toString());
                        // This targets the other app by explicit component. goToCompTask only asks
                        // for login after isAppInstalled finds that package.
                        intent.setComponent(new ComponentName("com.solderio.aimoshu", "com.solderio.aimoshu.MainActivity"));
                        TimeRenWuAdapterRv.this.context.startActivity(intent);
                        break;
                    case 269484033:// 登录失败
                        ToastUtils.show(TimeRenWuAdapterRv.this.context, data);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShiGuanRenWuItemBean item) {
        // Header block shown above the first task only.
        LinearLayout llWkfItem0 = helper.getView(R.id.ll_wkf_item0);
        helper.setText(R.id.tv_tip1, item.getTips());
        TextView tvCheng_pin = helper.getView(R.id.chengpin_tv);
        tvCheng_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext is the field inherited from BaseQuickAdapter. context is the one passed
                // to the constructor.
                ResourceShowActivity.start(mContext, URLs.URL_SHIGUANGYANGPIN, "", false, "成长看得见【模板】");
            }
        });
        // Both branches set visibility because rows are recycled. Without the else, a row reused
        // at a later position would keep the header.
        if (helper.getAdapterPosition() == 0) {

            llWkfItem0.setVisibility(View.VISIBLE);
        } else {
            llWkfItem0.setVisibility(View.GONE);
        }


        RelativeLayout rlOneItem = helper.getView(R.id.rl_one_item);

        //带选择框
        if (item.getType() == 1) {//1.一行 其他.两行
            // Type 1 uses the single-row layout with a status text. Any other type shows up to two
            // tasks from getListZ side by side.
            helper.setVisible(R.id.rl_one_item, true);
            helper.setVisible(R.id.ll_two_item, false);
            helper.setText(R.id.title, "" + item.getName());
            // Completed and open tasks differ only in icon and text colour. Both show the remind
            // text.
            if (item.isCompleted()) {
                helper.setImageResource(R.id.iv_status, R.drawable.xuanzhong);
                helper.setText(R.id.status, "" + item.getRemindText());
                helper.setTextColor(R.id.status, AppContext.appContext.getResources().getColor(R.color.green_93));
            } else {
                helper.setImageResource(R.id.iv_status, R.drawable.weixuanzhong);
                helper.setText(R.id.status, "" + item.getRemindText());
                helper.setTextColor(R.id.status, AppContext.appContext.getResources().getColor(R.color.text_gray_666666));

            }
            rlOneItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToCompTask(item);
                }
            });


        } else {//两行
            helper.setVisible(R.id.rl_one_item, false);
            helper.setVisible(R.id.ll_two_item, true);
            RelativeLayout rlTwoOne = helper.getView(R.id.rl_two_one);
            RelativeLayout rlTwoTwo = helper.getView(R.id.rl_two_two);

            // listZ must hold at least one item. get(0) is used by the click listener and by both
            // layout branches.
            final List<ShiGuanRenWuItemBean> listZ = item.getListZ();

            rlTwoOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToCompTask(listZ.get(0));
                }
            });

            // The second cell gets a listener only when there are two or more items. With one item
            // it is hidden below. Items after the second are never shown.
            if (listZ.size() > 1) {
                rlTwoTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goToCompTask(listZ.get(1));
                    }
                });
            }
            if (listZ.size() == 1) {
                ShiGuanRenWuItemBean bean1 = listZ.get(0);
                helper.setText(R.id.title1, "" + bean1.getName());
                if (bean1.isCompleted()) {
                    helper.setImageResource(R.id.iv_status1, R.drawable.xuanzhong);
                } else {

                    helper.setImageResource(R.id.iv_status1, R.drawable.weixuanzhong);
                }
                helper.setVisible(R.id.rl_two_two, false);
            } else {
                ShiGuanRenWuItemBean bean1 = listZ.get(0);
                ShiGuanRenWuItemBean bean2 = listZ.get(1);
                helper.setText(R.id.title1, "" + bean1.getName());

                if (bean1.isCompleted()) {
                    helper.setImageResource(R.id.iv_status1, R.drawable.xuanzhong);
                } else {

                    helper.setImageResource(R.id.iv_status1, R.drawable.weixuanzhong);
                }
                helper.setText(R.id.title2, "" + bean2.getName());
                if (bean2.isCompleted()) {
                    helper.setImageResource(R.id.iv_status2, R.drawable.xuanzhong);
                } else {

                    helper.setImageResource(R.id.iv_status2, R.drawable.weixuanzhong);
                }
                helper.setVisible(R.id.rl_two_two, true);
            }
        }


    }

    /**
     * Opens the screen for a task by its linkToTask code, "1" to "9". "2" and unknown codes do
     * nothing. getLinkToTask must not return null, since equals is called on it.
     */
    private void goToCompTask(ShiGuanRenWuItemBean data) {
        String dataId = data.getId();
        // Role 16 selects the first target in codes 3, 5, 6, 7 and 8. All other roles get the
        // alternative.
        final int roleId = AppContext.appContext.getUser_2().getRoleId();
        linkToTask = data.getLinkToTask();
        if (linkToTask.equals("1")) {

            SharedPreferencesUtil.getInt(mContext, SPKey.ATTENDANCE_ROLE_ID, 0);
            Intent mIntent = null;
            // The screen is chosen by the static MainFragment.ATTENDANCE_ROLE_ID. Roles 1 and 4
            // share a screen, and any value outside 1 to 5 launches nothing.
            if (MainFragment.ATTENDANCE_ROLE_ID == 3) {
                mIntent = new Intent(context, AttendanceStudentActivity.class);
            } else if (MainFragment.ATTENDANCE_ROLE_ID == 2) {
                mIntent = new Intent(context, AttendanceAndResivedTeacherActivity.class);
            } else if (MainFragment.ATTENDANCE_ROLE_ID == 1) {
                mIntent = new Intent(context, AttendanceMainActivity.class);
            } else if (MainFragment.ATTENDANCE_ROLE_ID == 4) {
                mIntent = new Intent(context, AttendanceMainActivity.class);
            } else if (MainFragment.ATTENDANCE_ROLE_ID == 5) {
                mIntent = new Intent(context, AttendanceAndRevisedLeaderActivity.class);
                mIntent.putExtra("ROLE_ID", 5);
            }
            if (mIntent != null) {
                mIntent.putExtra("DigitalTraceTagId", data.getId());
                mContext.startActivity(mIntent);
            }


        } else if (linkToTask.equals("2")) {
            // 无跳转

        } else if (linkToTask.equals("3")) {//宝贝在家
            // Codes "3" and "7" open the same screens with the same extra.
            Intent intent;
            if (roleId == 16) {
                intent = new Intent(mContext, BabyAtHomePubLishActivity.class);
            } else {
                intent = new Intent(mContext, BabyAtNurseryPulishActivity.class);
            }
            intent.putExtra("DigitalTraceTagId", data.getId());
            mContext.startActivity(intent);

        } else if (linkToTask.equals("4")) {//BBS
            Intent intent = new Intent(context, BbsPublishActivity.class);
            intent.putExtra("DigitalTraceTagId", data.getId());
            mContext.startActivity(intent);

        } else if (linkToTask.equals("5")) {//习惯培养

            Intent intent;
            if (roleId == 16) {
                intent = new Intent(context, HabitMainActivity.class);
            } else {
                intent = new Intent(context, HabitPublishActivity.class);
            }
            intent.putExtra("DigitalTraceTagId", data.getId());
            // Only the habit screens also receive UniqueKey.
            intent.putExtra("UniqueKey",  data.getUniqueKey());
            mContext.startActivity(intent);


        } else if (linkToTask.equals("6")) {//父子探索

            // If the package is present, the launch waits for thirdLogin to answer on
            // handlerLoginAiMoShu. If it is not, the web page opens instead.
            if (roleId == 16) {// 已安装爱魔数则登录后打开，否则打开网页
                if (isAppInstalled(context, "com.solderio.aimoshu")) {
                    ApiClient.thirdLogin(AppContext.appContext, "YOUR_AIMOSHU_APP_ID", handlerLoginAiMoShu);
                } else {
                    Intent intent = new Intent(context, ResourceShowActivity.class);
                    intent.putExtra("url", URLs.IMS);
                    intent.putExtra("title", "爱魔数");
                    context.startActivity(intent);
                }
            } else {
                // Other roles pass the task id as an argument to start rather than as the
                // DigitalTraceTagId extra.
                PaternityExplorationActivity.start(mContext, dataId);
            }


        } else if (linkToTask.equals("7")) {
            Intent intent;
            if (roleId == 16) {
                intent = new Intent(mContext, BabyAtHomePubLishActivity.class);
            } else {
                intent = new Intent(mContext, BabyAtNurseryPulishActivity.class);
            }
            intent.putExtra("DigitalTraceTagId", data.getId());
            mContext.startActivity(intent);

        } else if (linkToTask.equals("8")) {//发布活动
            Intent intent;
            if (roleId == 16) {
                intent = new Intent(mContext, ActivitysPublishActivity.class);
            } else {
                intent = new Intent(mContext, ArtPublishActivityNew.class);
            }
            intent.putExtra("DigitalTraceTagId", data.getId());
            mContext.startActivity(intent);

        } else if (linkToTask.equals("9")) {//发布照片

            Intent intent = new Intent(mContext, PublishPhotoActivity.class);
            intent.putExtra("DigitalTraceTagId", data.getId());
            mContext.startActivity(intent);

        }


    }


    /**
     * 查询设备是否安装app
     *
     * @param context
     * @param packageName
     * @return true:安装 false:未安装
     */
    private boolean isAppInstalled(Context context, String packageName) {
        // Checks every installed package name. A null package list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }


}
