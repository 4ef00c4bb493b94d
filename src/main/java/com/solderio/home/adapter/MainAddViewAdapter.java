/*
 * Backs a list of entries, each a map whose "type" value picks the label, top icon and click
 * action bound to one tv_name row. Most clicks read a MenuPermission by a fixed id: a use flag of
 * 0 opens its jump URL in ResourceShowActivity, anything else starts the matching publish or
 * feature screen, and the host MainActivity's centerClick(null) runs last. The "ams" entry checks
 * whether the package com.solderio.aimoshu is installed and, if so, passes the static handler to
 * ApiClient.thirdLogin. Messages dispatched to that handler either launch that package's
 * MainActivity with the authorize data or show a toast.
 */
package com.solderio.home.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.PreferencesUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.ActivitysPublishActivity;
import com.solderio.home.activity.BabyAtHomePubLishActivity;
import com.solderio.home.activity.BabyAtNurseryPulishActivity;
import com.solderio.home.activity.BbsPublishActivity;
import com.solderio.home.activity.ExplorationPublishActivity;
import com.solderio.home.activity.LeaveStudent;
import com.solderio.home.activity.LeaveTeacher;
import com.solderio.home.activity.MainActivity;
import com.solderio.home.activity.PublishPhotoActivity;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.activity.SendMessageActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.MenuPermission;
import com.solderio.home.bean.URLs;
import com.solderio.home.habit.HabitMainActivity;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainAddViewAdapter extends BaseAdapter {

    /**
     * Click handlers cast it to MainActivity for centerClick and mUser, so any other Context
     * throws ClassCastException once a row is clicked.
     */
    private Context context;
    /**
     * Held by reference and read on every getCount, getItem and getView call; each map needs a
     * "type" entry, since a missing one makes the equals chain in getView throw
     * NullPointerException.
     */
    private List<Map<String, String>> list;
    /**
     * Static, so it is shared by all instances: each constructor call replaces it, and the ams
     * click passes whichever handler the most recently built adapter created, dispatching with
     * that adapter's context.
     */
    private static Handler handler;

    public MainAddViewAdapter(final Context context, List<Map<String, String>> list) {
        this.context = context;
        this.list = list;
        initHandler();
    }

    /*
     *  第三方登录成功后，携带授权信息启动爱魔数应用；失败时提示错误信息
     */
    private void initHandler() {
        // The anonymous AppHandler subclass takes over dispatchMessage so it can act on two what
        // values before the base handling runs.
        handler = new AppHandler(context) {

            @Override
            public void handleMessage(final Message msg) {// 处理消息
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(final Message msg) {
                // The cast runs for every message, before the switch, so any non-String payload
                // throws ClassCastException even for what values not handled here.
                String obj = (String) msg.obj;

                switch (msg.what) {
                    case 269484032: {
                        // Explicit component in another package; FLAG_ACTIVITY_NEW_TASK lets the
                        // start succeed even when the adapter's context is not an Activity.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.MAIN");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type", 2);
                        JSONObject jsonObject = new JSONObject();
                        // Example: if obj is not valid JSON, "type" is already put, so the
                        // exception is printed and "data" becomes {"type":2}. If obj parses but
                        // has no "res" object, optJSONObject gives null, put drops that key, and
                        // "data" is {"type":2,"jypt_action":4}.
                        try {
                            jsonObject.put("type", 2);
                            jsonObject.put("authorize", new JSONObject(obj).optJSONObject("res"));
                            jsonObject.put("jypt_action", 4);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("data", jsonObject.toString());
                        intent.setComponent(new ComponentName("com.solderio.aimoshu",
                                "com.solderio.aimoshu.MainActivity"));
                        // An absent target component makes startActivity throw
                        // ActivityNotFoundException, which nothing here catches.
                        MainAddViewAdapter.this.context.startActivity(intent);
                        break;
                    }
                    case 269484033: {
                        // The String payload itself is the toast text.
                        ToastUtils.show(MainAddViewAdapter.this.context, obj);
                    }
                    break;
                }
                // Runs after the switch for every what value, so the handleMessage above, and
                // through it AppHandler's handling, still sees each message, the two handled ones
                // included.
                super.dispatchMessage(msg);
            }
        };
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever the list contents are reordered or
        // changed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view lacking a ViewHolder tag is inflated afresh rather than cast, so the tag
        // always holds this adapter's holder.
        if (convertView == null || convertView.getTag() == null) {
            // With a null parent, layout_ attributes on the item layout's root are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_add_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each branch sets text, top drawable and listener; a type matching no branch leaves a
        // fresh row as inflated and a recycled row with its previous text, icon and click action.
        if (list.get(position).get("type").equals("message")) {
            holder.tv_name.setText(context.getResources().getString(R.string.postNotice));
            holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(R.drawable.post_notice_sl), null, null);
            holder.tv_name.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The permission is read at click time, so each click uses whatever ConfigUtil
                    // returns then; flag 0 means redirect to the jump URL rather than start
                    // SendMessageActivity.
                    MenuPermission mp = ConfigUtil.getMenuPermission(1);

                    if (mp.getUseFlag() == 0) {
                        ResourceShowActivity.start(context, mp.getJumpUrl(), "", false);
                    } else {
                        SendMessageActivity.start(context, true);
                    }
                    ((MainActivity)context).centerClick(null);
                }
            });
        } else if (list.get(position).get("type").equals("read")) {
            holder.tv_name.setText("讲故事");
            holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(R.drawable.jianggushi), null, null);
            holder.tv_name.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Permission id 7 follows the same flag rule as id 1 above.
                    MenuPermission mp = ConfigUtil.getMenuPermission(7);
                    if (mp.getUseFlag() == 0) {
                        ResourceShowActivity.start(context, mp.getJumpUrl(), "", false);
                    } else {
                        Intent intent = new Intent(context, ActivitysPublishActivity.class);
                        intent.putExtra("openListActivity", true);
                        context.startActivity(intent);
                    }
                    ((MainActivity) context).centerClick(null);
                }
            });
        } else if (list.get(position).get("type").equals("habit")) {
            holder.tv_name.setText("习惯签到");
            holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(R.drawable.xiguanqiandao), null, null);
            holder.tv_name.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Permission id 10 gates HabitMainActivity the same way.
                    MenuPermission mp = ConfigUtil.getMenuPermission(10);
                    if (mp.getUseFlag() == 0) {
                        ResourceShowActivity.start(context, mp.getJumpUrl(), "", false);
                    } else {
                        Intent intent = new Intent(context, HabitMainActivity.class);
                        context.startActivity(intent);
                    }
                    ((MainActivity) context).centerClick(null);
                }
            });
        } else if (list.get(position).get("type").equals("bbs")) {
            holder.tv_name.setText(context.getResources().getString(R.string.postBbs));
            holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(R.drawable.post_bbs_sl), null, null);
            holder.tv_name.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MenuPermission mp = ConfigUtil.getMenuPermission(2);

                    if (mp.getUseFlag() == 0) {
                        ResourceShowActivity.start(context, mp.getJumpUrl(), "", false);
                    } else {
                        // Roles 8 and 9 with an empty stored classIds get a no_class toast and
                        // return before centerClick; every other role reaches BbsPublishActivity
                        // whatever classIds holds. Example: role 9 with classIds "" stops here,
                        // while role 5 with "" publishes.
                        if ((((MainActivity)context).mUser.getRoleId() == 8
                                || ((MainActivity)context).mUser.getRoleId() == 9)
                                && PreferencesUtils.getString(context, "classIds").isEmpty()) {
                            ToastUtils.show(context, R.string.no_class);
                            return;
                        }
                        BbsPublishActivity.start(context, true);
                    }
                    ((MainActivity) context).centerClick(null);
                }
            });
        } else if (list.get(position).get("type").equals("photo")) {
            holder.tv_name.setText(context.getResources().getString(R.string.uploadImg));
            holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(R.drawable.upload_img_sl), null, null);
            holder.tv_name.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MenuPermission mp = ConfigUtil.getMenuPermission(3);

                    if (mp.getUseFlag() == 0) {
                        ResourceShowActivity.start(context, mp.getJumpUrl(), "", false);
                    } else {
                        // Same role and classIds gate as the bbs entry, applied before
                        // PublishPhotoActivity.
                        if ((((MainActivity)context).mUser.getRoleId() == 8
                                || ((MainActivity)context).mUser.getRoleId() == 9)
                                && PreferencesUtils.getString(context, "classIds").isEmpty()) {
                            ToastUtils.show(context, R.string.no_class);
                            return;
                        }
                        PublishPhotoActivity.start(context, true);
                    }

                    ((MainActivity) context).centerClick(null);
                }
            });
        } else if (list.get(position).get("type").equals("babyAtHome")) {
            holder.tv_name.setText(context.getResources().getString(R.string.writeRecord));
            holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(R.drawable.write_record_sl), null, null);
            holder.tv_name.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MenuPermission mp = ConfigUtil.getMenuPermission(6);

                    if (mp.getUseFlag() == 0) {
                        ResourceShowActivity.start(context, mp.getJumpUrl(), "", false);
                    } else {
                        // If isallowaddbabyathome is false nothing starts, yet centerClick still
                        // runs, unlike the early returns in the bbs, photo and task branches.
                        if (PreferencesUtils.getBoolean(context, "isallowaddbabyathome")) {
                            BabyAtHomePubLishActivity.start(context, true);
                        }
                    }
                    ((MainActivity) context).centerClick(null);
                }

            });
        } else if (list.get(position).get("type").equals("babyAtNursery")) {
            holder.tv_name.setText(context.getResources().getString(R.string.writeRecord));
            holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(R.drawable.write_record_sl), null, null);
            holder.tv_name.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MenuPermission mp = ConfigUtil.getMenuPermission(5);

                    if (mp.getUseFlag() == 0) {
                        ResourceShowActivity.start(context, mp.getJumpUrl(), "", false);
                    } else {
                        // Same pattern gated by isallowaddbabykg; the babyAtHome and babyAtNursery
                        // rows show the same writeRecord label and icon and differ only in
                        // permission id, flag and screen.
                        if (PreferencesUtils.getBoolean(context, "isallowaddbabykg")) {
                            BabyAtNurseryPulishActivity.start(context, true, false);
                        }
                    }
                    ((MainActivity) context).centerClick(null);
                }

            });
        } else if (list.get(position).get("type").equals("leave")) {
            holder.tv_name.setText(context.getResources().getString(R.string.leave));
            holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(R.drawable.main_leave_icon), null, null);
            holder.tv_name.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // No MenuPermission check here; role 16 gets LeaveStudent, while role 5 and
                    // every other role end in LeaveTeacher.
                    if (((MainActivity) context).mUser.getRoleId() == 16) {
                        LeaveStudent.start(context);
                    } else if (((MainActivity) context).mUser.getRoleId() == 5) {
                        LeaveTeacher.start(context);
                    } else {
                        LeaveTeacher.start(context);
                    }
                    ((MainActivity) context).centerClick(null);
                }

            });
        }else if (list.get(position).get("type").equals("task")) {
            holder.tv_name.setText("发任务");
            holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(R.drawable.farenwu), null, null);
            holder.tv_name.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MenuPermission mp = ConfigUtil.getMenuPermission(9);

                    if (mp.getUseFlag() == 0) {
                        ResourceShowActivity.start(context, mp.getJumpUrl(), "", false);
                    } else {
                        // Here the classIds gate applies to every role, not just 8 and 9; an empty
                        // value toasts no_class and returns before centerClick.
                        if (PreferencesUtils.getString(context, "classIds").isEmpty()) {
                            ToastUtils.show(context, R.string.no_class);
                            return;
                        }
                        Intent intent = new Intent(context, ExplorationPublishActivity.class);
                        intent.putExtra("taskId", "");
                        context.startActivity(intent);
                    }
                    ((MainActivity) context).centerClick(null);
                }

            });
        } else if (list.get(position).get("type").equals("ams")) {
            holder.tv_name.setText("亲子魔数");
            holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(R.drawable.main_ims_icon), null, null);
            holder.tv_name.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Scans every installed package on each click; the result decides between the
                    // thirdLogin request and an in-app page.
                    if (isAppInstalled(context, "com.solderio.aimoshu")) {// 如果已经安装
                        // The request uses the application context, while the static handler is
                        // the one whose dispatchMessage above acts on messages it receives.
                        ApiClient.thirdLogin(AppContext.appContext, "YOUR_THIRD_LOGIN_APP_ID",
                                handler);
                    } else {
                        // Without the package, URLs.IMS opens in ResourceShowActivity, passed as
                        // url and title extras instead of through its start helper.
                        Intent intent = new Intent(context, ResourceShowActivity.class);
                        intent.putExtra("url", URLs.IMS);
                        intent.putExtra("title", "爱魔数");
                        context.startActivity(intent);
                    }
                    ((MainActivity) context).centerClick(null);
                }

            });
        }
        // The same view object may come back recycled; its tag still holds the holder bound above.
        return convertView;
    }

    /**
     * Collects every installed package name, then searches that list, so cost grows with the
     * number of installed packages; a null package list leaves the name list empty and yields
     * false.
     */
    private boolean isAppInstalled(Context c, String packageName) {
        final PackageManager packageManager = c.getPackageManager();// 获取packagemanager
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

    /**
     * Set as each row's tag so getView can reuse it without another lookup.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tv_name;

        public ViewHolder(View view) {
            // Fills tv_name through MainAddViewAdapter$ViewHolder$$ViewInjector, which fails when
            // the view has no R.id.tv_name child.
            ButterKnife.inject(this, view);
        }
    }
}
