/*
 * Lists AttendanceQuestion rows as a horizontal bar chart, each with an image, a name, a count and
 * a ProgressBar. The bar's width is that count's share of the total given to the constructor, and
 * its drawable is picked by count in bands of five. Rows are recycled through a ViewHolder tag,
 * and each bind sets a new click listener on the image, replacing the old one. A click opens
 * either BrushTeeth or ResourceShowActivity, the latter with a URL built from the kindergarten id,
 * the API token and the row's VType.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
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

public class AttendanceListViewLeaderAdapter2 extends BaseAdapter {
    private Context mContext;
    private List<AttendanceQuestion> list;
    /**
     * This total is the shared denominator for every row's bar width, so bars compare with each
     * other only through this one value.
     */
    private int count;

    public AttendanceListViewLeaderAdapter2(Context mContext, List<AttendanceQuestion> list, int count) {
        this.mContext = mContext;
        this.list = list;
        this.count = count;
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
        return position;
    }

    /**
     * position is final so the click listeners can use it, and they call list.get(position) at
     * click time against the list as it is then.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_attendance_leader_listview2, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_item_attendance_name.setText(list.get(position).getName());
        viewHolder.tv_item_attendance_count.setText(""+list.get(position).getCount());
        ViewGroup.LayoutParams params = viewHolder.pb_item_attendance_pb.getLayoutParams();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // bar width: share of the total count, scaled to two thirds of the screen width
        double rate=list.get(position).getCount()/(double)count;
        // The screen width is divided as an int before scaling. For a 1080 px width, 1080/3*2 =
        // 720, and a row count of 10 out of a total of 40 gives a bar 180 px wide.
        params.width= (int) (rate*(wm.getDefaultDisplay().getWidth()/3*2));
        viewHolder.pb_item_attendance_pb.setLayoutParams(params);
        // From here, count is the row's own count, shadowing the field, and the bands below use
        // this value.
        int count=list.get(position).getCount();
        // The bands run 5 or less to drawable 1, 6–10 to 2, 11–15 to 3, 16–20 to 4, 21–25 to 5,
        // 26–30 to 6, and above 30 to 7. So a count of 12 picks progress_horizontal3.
        if (count<=5){
            viewHolder.pb_item_attendance_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_horizontal1));
        }else if (count>5&&count<=10){
            viewHolder.pb_item_attendance_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_horizontal2));
        }else if (count>10&&count<=15){
            viewHolder.pb_item_attendance_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_horizontal3));
        }else if (count>15&&count<=20){
            viewHolder.pb_item_attendance_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_horizontal4));
        }else if (count>20&&count<=25){
            viewHolder.pb_item_attendance_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_horizontal5));
        }else if (count>25&&count<=30){
            viewHolder.pb_item_attendance_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_horizontal6));
        }else{
            viewHolder.pb_item_attendance_pb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_horizontal7));
        }

        AppContext appContext = (AppContext) mContext.getApplicationContext();
        // The row's image path is appended to URLs.IMAGE_HTTP_PREFIX and loaded with display
        // options from AppContext.getOptions(2).
        ImageLoader.getInstance().displayImage(URLs.IMAGE_HTTP_PREFIX + list.get(position).getImageUrl(), viewHolder.iv_item_attendance_img, appContext.getOptions(2));
        // Both branches set a listener, so a recycled image view never keeps the previous row's
        // destination. Names containing the fixed substring open BrushTeeth with no extras.
        if (list.get(position).getName().contains("刷牙")) {
            viewHolder.iv_item_attendance_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, BrushTeeth.class);
                    mContext.startActivity(intent);
                }
            });
        }else {
            viewHolder.iv_item_attendance_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   Intent intent=new Intent(mContext, ResourceShowActivity.class);
                    // The kindergarten id is read at click time from the static
                    // AppContext.appContext, not from mContext. It is turned into text before
                    // encoding, so 15 becomes "15".
                    String kinder=""+AppContext.appContext.getUser_2().getKindergartenId();
                    // The kindergarten id is Base64-encoded with the URL_SAFE and NO_WRAP flags before it goes
                    // into the query string. VType comes from the clicked row.
                    intent.putExtra("url",URLs.RESOURCE+"wx?KidString="+ Base64.encodeToString(kinder.getBytes(),Base64.URL_SAFE|Base64.NO_WRAP)+"&accesstoken="+ApiClient.getToken(AppContext.appContext)+"&VType="+list.get(position).getVType()+"&fromId=1"+"&IsBrushVideo=1");
                    // The row's name doubles as the title passed to ResourceShowActivity.
                    intent.putExtra("title",list.get(position).getName());
                    mContext.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    /**
     * Holds the row's four views, filled by ButterKnife in the constructor.
     */
    static class ViewHolder {
        @InjectView(R.id.iv_item_attendance_img)
        ImageView iv_item_attendance_img;
        @InjectView(R.id.tv_item_attendance_name)
        TextView tv_item_attendance_name;
        @InjectView(R.id.pb_item_attendance_pb)
        ProgressBar pb_item_attendance_pb;
        @InjectView(R.id.tv_item_attendance_count)
        TextView tv_item_attendance_count;
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
