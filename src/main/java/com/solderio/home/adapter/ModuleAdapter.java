package com.solderio.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.activity.AttendanceAndResivedTeacherActivity;
import com.solderio.home.activity.AttendanceAndRevisedLeaderActivity;
import com.solderio.home.activity.AttendanceStudentActivity;
import com.solderio.home.activity.BabyAtHomeActivity;
import com.solderio.home.activity.BabyAtNurseryActivity;
import com.solderio.home.activity.BabyTreasureActivity;
import com.solderio.home.activity.BbsActivity;
import com.solderio.home.activity.CookBookActivityNew;
import com.solderio.home.activity.MainActivity;
import com.solderio.home.activity.MessageActivity;
import com.solderio.home.activity.PaternityExplorationActivity;
import com.solderio.home.activity.PhotoCollection;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.attendance.AttendanceMainActivity;
import com.solderio.home.base.UpdataControl;
import com.solderio.home.bean.Menu;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.MainFragment;
import com.solderio.home.habit.HabitMainActivity;
import com.solderio.home.habit.HabitStatisticsActivity;
import com.solderio.home.tiwen.StuShowTiWenActivity;
import com.solderio.home.tiwen.TeacherTiWenActivity;
import com.solderio.home.zicaiguanli.MaterialsListActivity;

import java.util.List;

/**
 * The module grid of the home page (MainFragment's gv_module). It shows the menus the server sent
 * (GetMenuList, ids below 17), each with its name and its unread count, and a tap opens the menu's
 * screen by menu id:
 * 1 notices, 2 forum, 3 photo albums, 4 cookbook, 5 baby at nursery, 6 baby at home, 7 baby
 * treasure, 8 resources (the assets screen, which is titled with this menu's default name
 * "资源展示", while the assets switch UpdataControl.ZICAIGUANLI is on; else the store page),
 * 9 exploration, 10 habits, 11 attendance (screen chosen by the server's attendance role), 12 time
 * track tab, 13 DIY album, 14 naughty-circle tab, 16 temperatures.
 * A menu whose UseFlag is 0 and that carries a JumpUrl opens that page in the in-app browser
 * instead, as the other menu entries of the app do.
 */
public class ModuleAdapter extends BaseAdapter {

    private final Context context;
    private final List<Menu> list;

    public ModuleAdapter(Context context, List<Menu> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Menu getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        ImageView icon;
        TextView name;
        TextView count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.screens_item_module, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.module_icon);
            holder.name = (TextView) convertView.findViewById(R.id.module_name);
            holder.count = (TextView) convertView.findViewById(R.id.module_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Menu menu = getItem(position);
        String name = menu.getMenuName();
        holder.name.setText(TextUtils.isEmpty(name) ? "" : name);
        holder.icon.setImageResource(iconOf(menu.getMenuId()));
        int count = menu.getmNewMessage();
        if (count > 0) {
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            holder.count.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(menu);
            }
        });
        return convertView;
    }

    private static int iconOf(int menuId) {
        switch (menuId) {
            case 1:
                return R.drawable.icon_system;
            case 2:
                return R.drawable.icon_time_bbs;
            case 3:
                return R.drawable.icon_time_photo;
            case 4:
                return R.drawable.nutrition_fit;
            case 5:
                return R.drawable.icon_time_nursery;
            case 6:
                return R.drawable.icon_time_home;
            case 7:
                return R.drawable.icon_time_treasure;
            case 9:
                return R.drawable.farenwu;
            case 10:
                return R.drawable.xiguanqiandao;
            case 11:
                return R.drawable.kaoqin_static;
            case 12:
                return R.drawable.shiguangicon;
            case 13:
                return R.drawable.diy;
            case 16:
                return R.drawable.temperature_per_normal;
            default:
                return R.drawable.ic_launcher;
        }
    }

    private int roleId() {
        return AppContext.appContext.getUser_2().getRoleId();
    }

    private void start(Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Opens the screen of one menu.
     */
    void open(Menu menu) {
        if (menu.getUseFlag() == 0 && !TextUtils.isEmpty(menu.getJumpUrl())) {
            ResourceShowActivity.start(context, menu.getJumpUrl(), menu.getMenuName(), false);
            return;
        }
        switch (menu.getMenuId()) {
            case 1:
                MessageActivity.start(context, 0);
                break;
            case 2:
                start(BbsActivity.class);
                break;
            case 3:
                start(PhotoCollection.class);
                break;
            case 4:
                start(CookBookActivityNew.class);
                break;
            case 5: {
                // BabyAtNurseryActivity picks its first tab itself when it is opened from here.
                Intent intent = new Intent(context, BabyAtNurseryActivity.class);
                intent.putExtra("from", "ModuleAdapter");
                context.startActivity(intent);
                break;
            }
            case 6:
                start(BabyAtHomeActivity.class);
                break;
            case 7:
                start(BabyTreasureActivity.class);
                break;
            case 8: {
                if (UpdataControl.ZICAIGUANLI) {
                    MaterialsListActivity.start(context);
                    break;
                }
                String kindergartenId = AppContext.appContext.getUser_2().getKindergartenId() + "";
                String url = URLs.RESOURCE + "wx" + "?KidString="
                        + Base64.encodeToString(kindergartenId.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP)
                        + "&accesstoken=" + ApiClient.getToken(AppContext.appContext) + "&fromId=1";
                Intent intent = new Intent(context, ResourceShowActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", TextUtils.isEmpty(AppConfig.MENU_RESOURCESSHOW)
                        ? menu.getMenuName() : AppConfig.MENU_RESOURCESSHOW);
                context.startActivity(intent);
                break;
            }
            case 9:
                PaternityExplorationActivity.start(context);
                break;
            case 10:
                // Parents keep their own habits; staff see the class statistics.
                if (roleId() == 16) {
                    start(HabitMainActivity.class);
                } else {
                    start(HabitStatisticsActivity.class);
                }
                break;
            case 11:
                openAttendance();
                break;
            case 12:
                if (context instanceof MainActivity) {
                    ((MainActivity) context).rbTwo.setChecked(true);
                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("toPage", "rbTwo");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                }
                break;
            case 13:
                ResourceShowActivity.start(context, URLs.DIY + ApiClient.getToken(AppContext.appContext), "DIY时光相册");
                break;
            case 14:
                if (context instanceof MainActivity) {
                    ((MainActivity) context).rbThree.setChecked(true);
                }
                break;
            case 16:
                if (roleId() == 16) {
                    start(StuShowTiWenActivity.class);
                } else {
                    start(TeacherTiWenActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The attendance screen follows the attendance role the server gave MainFragment: 3 the
     * child's own attendance, 2 the class teacher's, 1 and 4 the check-in board, 5 the leader's.
     * Before that answer has arrived, parents get their child's page and everyone else the board.
     */
    private void openAttendance() {
        Intent intent;
        switch (MainFragment.ATTENDANCE_ROLE_ID) {
            case 3:
                intent = new Intent(context, AttendanceStudentActivity.class);
                break;
            case 2:
                intent = new Intent(context, AttendanceAndResivedTeacherActivity.class);
                break;
            case 1:
            case 4:
                intent = new Intent(context, AttendanceMainActivity.class);
                break;
            case 5:
                intent = new Intent(context, AttendanceAndRevisedLeaderActivity.class);
                intent.putExtra("ROLE_ID", 5);
                break;
            default:
                intent = new Intent(context, roleId() == 16
                        ? AttendanceStudentActivity.class : AttendanceMainActivity.class);
                break;
        }
        context.startActivity(intent);
    }
}
