/*
 * Serves as one ConvenientBanner page for an activity described by a string map. createView
 * inflates the page layout and keeps its image, title, time and status views in fields. UpdateUI
 * then fills those fields from the map, so createView must run before UpdateUI on the same holder.
 * The image loads through Glide with a fallback drawable, the status number is styled by
 * TextViewUpdataStatus, and start and end times are cut down to their date part.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.view.RoundImageView;
import com.solderio.home.view.TextViewUpdataStatus;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Map;

public class NetworkLayoutHolderView implements Holder<Map<String,String>> {
    private RoundImageView roundImage_item_ri;
    private TextView title_item_tv;
    private TextView time_item_tv;
    private TextView status_item_tv;

    @Override
    public View createView(Context context) {
        // Child views are cached in fields here so UpdateUI can fill them without searching the
        // layout again.
        LinearLayout ll = (LinearLayout) LinearLayout.inflate(context, R.layout.holder_layout_network,null);

        roundImage_item_ri = (RoundImageView)ll.findViewById(R.id.roundImage_item_ri);
        title_item_tv = (TextView)ll.findViewById(R.id.title_item_tv);
        time_item_tv = (TextView)ll.findViewById(R.id.time_item_tv);
        status_item_tv = (TextView)ll.findViewById(R.id.status_item_tv);
        return ll;
    }

    @Override
    public void UpdateUI(Context context, int position, Map<String,String> data) {

        RequestOptions options=new RequestOptions()
                .placeholder(R.drawable.image_h_error) //加载成功之前占位图
                .error(R.drawable.image_h_error); //加载错误之后的错误图

        // The image_h_error drawable shows both while loading and when the load fails.
        Glide.with(context).load(data.get("imageUrl")).apply(options).into(roundImage_item_ri);
        title_item_tv.setText(data.get("title_item"));
        String startTime = data.get("StartTime");
        String status = data.get("Status");
        // The Status entry must be present; an empty value skips styling, and any other value must
        // parse as an int or parseInt throws.
        if(!status.equals("")){
            int statusInt = Integer.parseInt(status);
            TextViewUpdataStatus textViewUpdataStatus = new TextViewUpdataStatus();
            textViewUpdataStatus.updataStatus(statusInt, status_item_tv);
        }
        // The time must contain a T: text before the first T is kept and each hyphen becomes a
        // slash, so yyyy-MM-ddTHH:mm:ss turns into yyyy/MM/dd. Without a T, indexOf gives -1 and
        // substring throws.
        startTime =startTime.substring(0,startTime.indexOf("T"))
                .replace("-", "/"); //替换字符，变为yyyy/MM/dd
        String endTime = data.get("EndTime");
        endTime =endTime.substring(0,endTime.indexOf("T"))
                .replace("-", "/"); //替换字符，变为yyyy/MM/dd
        // Both dates are joined with a hyphen after the label, giving label +
        // yyyy/MM/dd-yyyy/MM/dd.
        time_item_tv.setText("活动参与时间："+startTime+"-"+endTime);

    }
}
