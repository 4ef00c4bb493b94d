/*
 * Shows each attendance question's image, name and count, with that count's share of a total
 * passed in, drawn as a bar whose width follows the share and whose colour follows the count. The
 * list and total are fixed at construction. getView reuses row views through a ViewHolder kept in
 * the view's tag and fills it from the item at the position. It also wires the image to open
 * either BrushTeeth or ResourceShowActivity.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.activity.BrushTeeth;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.AttendanceQuestion;
import com.solderio.home.bean.URLs;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/** 考勤模块////////////////////////////////////////
 * 题目统计列表Adapter：显示每个题目的次数和占比
 */
public class AttendanceStudentAllQuestionsListAdapter extends BaseAdapter {
    private Context mContext;

    public AttendanceStudentAllQuestionsListAdapter(Context mContext, List<AttendanceQuestion> list, int count) {
        this.mContext = mContext;
        this.list = list;
        this.count = count;
    }

    private List<AttendanceQuestion> list;
    private int count;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated and its holder stored as the tag only when no recycled view is
        // offered; a recycled view already carries its holder.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_attendance_student_all_questions, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_item_attendance_name.setText(list.get(i).getName());
        holder.tv_item_attendance_count.setText(list.get(i).getCount() + "");
        ViewGroup.LayoutParams layoutParams = holder.pb_item_attendance_pb.getLayoutParams();
        // The bar's full width is two thirds of the screen, dividing first in integers: a
        // 1080-pixel screen gives 1080 / 3 * 2 = 720.
        int width = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        width = width / 3 * 2;

        // The share uses double arithmetic. A count of 6 out of a total of 24 gives v = 0.25, the
        // text 25% and a bar 720 * 0.25 = 180 pixels wide. Percentages are truncated, so 1 of 3
        // shows 33%. A total of 0 gives an infinite or NaN ratio rather than an exception.
        double v = list.get(i).getCount() / (double) count;
        holder.tv_item_attendance_percent.setText((int)(v*100) + "%");

        layoutParams.width = (int) (width * v);
        holder.pb_item_attendance_pb.setLayoutParams(layoutParams);




        // The drawable follows the raw count, not the share, in steps of five. Counts of 5 or less
        // use progress_horizontal1, 6 to 10 the second, and so on up to 26 to 30 for the sixth;
        // anything above 30 gets the seventh. For example, a count of 12 gets
        // progress_horizontal3.
        int count1 = list.get(i).getCount();
        if (count1 <= 5) {
            holder.pb_item_attendance_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_horizontal1));
        } else if (count1 <= 10 && count1 > 5) {
            holder.pb_item_attendance_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_horizontal2));
        } else if (count1 <= 15 && count1 > 10) {
            holder.pb_item_attendance_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_horizontal3));
        } else if (count1 <= 20 && count1 > 15) {
            holder.pb_item_attendance_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_horizontal4));
        } else if (count1 <= 25 && count1 > 20) {
            holder.pb_item_attendance_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_horizontal5));
        } else if (count1 <= 30 && count1 > 25) {
            holder.pb_item_attendance_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_horizontal6));
        } else {
            holder.pb_item_attendance_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_horizontal7));
        }

        AppContext appContext = (AppContext) mContext.getApplicationContext();
        ImageLoader.getInstance().displayImage(URLs.IMAGE_HTTP_PREFIX+list.get(i).getImageUrl(), holder.iv_item_attendance_img, appContext.getOptions(2)); // 设置图片
        // Listeners are set on every bind, replacing whatever a recycled row held, so the image
        // always acts for its current item. Names containing the literal checked here open
        // BrushTeeth, and any other name opens the resource page.
        if (list.get(i).getName().contains("刷牙")) {
            holder.iv_item_attendance_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, BrushTeeth.class);
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.iv_item_attendance_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转资源展示页面，播放视频
                    Intent intent = new Intent(mContext, ResourceShowActivity.class);
                    // The current user's kindergarten id is sent as URL-safe Base64 without line
                    // breaks so it fits in the query string. The API token, the item's VType and
                    // the fixed fromId and IsBrushVideo values complete the URL, which is passed
                    // on with the item's name as title.
                    String tempId = AppContext.appContext.getUser_2().getKindergartenId() + "";
                    byte[] bytes = tempId.getBytes();
                    String result = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);

                    String url = URLs.RESOURCE + "wx?KidString=" + result + "&accesstoken=" + ApiClient.getToken(AppContext.appContext)
                    + "&VType=" + list.get(i).getVType() + "&fromId=1" + "&IsBrushVideo=1";

                    intent.putExtra("url", url);
                    intent.putExtra("title", list.get(i).getName());
                    mContext.startActivity(intent);
                }
            });
        }

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.iv_item_attendance_img)
        ImageView iv_item_attendance_img;
        @InjectView(R.id.tv_item_attendance_name)
        TextView tv_item_attendance_name;
        @InjectView(R.id.pb_item_attendance_pb)
        ProgressBar pb_item_attendance_pb;
        @InjectView(R.id.tv_item_attendance_count)
        TextView tv_item_attendance_count;
        @InjectView(R.id.tv_item_attendance_percent)
        TextView tv_item_attendance_percent;

        public ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }
}
