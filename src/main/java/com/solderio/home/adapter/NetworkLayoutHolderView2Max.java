/*
 * Provides a ConvenientBanner page for an activity, filled from a string map, using the larger
 * holder_layout_network_max layout. createView inflates that layout and stores its views in
 * fields. UpdateUI reads those fields, so it relies on createView having run first on the same
 * holder. The picture loads through Glide into the rounded image view with image_v_error as
 * placeholder and error image, and the status is styled through TextViewUpdataStatus. Start and
 * end times keep only their date part, formatted with slashes.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.view.RoundImageView;
import com.solderio.home.view.TextViewUpdataStatus;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Map;

public class NetworkLayoutHolderView2Max implements Holder<Map<String, String>> {
    private ImageView Image_item_iv;
    private RoundImageView roundImage_item_ri;
    private TextView title_item_tv;
    private TextView time_item_tv;
    private TextView status_item_tv;

    @Override
    public View createView(Context context) {
        LinearLayout ll = (LinearLayout) LinearLayout.inflate(context, R.layout.holder_layout_network_max, null);
        // Views are looked up once per page and kept in fields, so UpdateUI can bind each new map
        // straight onto them.
        Image_item_iv = (ImageView) ll.findViewById(R.id.Image_item_iv);
        roundImage_item_ri = (RoundImageView) ll.findViewById(R.id.roundImage_item_ri);
        title_item_tv = (TextView) ll.findViewById(R.id.title_item_tv);
        time_item_tv = (TextView) ll.findViewById(R.id.time_item_tv);
        status_item_tv = (TextView) ll.findViewById(R.id.status_item_tv);


        return ll;
    }

    @Override
    public void UpdateUI(Context context, int position, Map<String, String> data) {
        RequestOptions options=new RequestOptions()
                .placeholder(R.drawable.image_v_error) //加载成功之前占位图
                .error(R.drawable.image_v_error); //加载错误之后的错误图

        // A single RequestOptions supplies image_v_error both before the load finishes and after
        // it fails.
        Glide.with(context).load(data.get("imageUrl")).apply(options).into(roundImage_item_ri);
        title_item_tv.setText(data.get("title_item"));
        String startTime = data.get("StartTime");
        String status = data.get("Status");
        // The map must hold Status; an empty value leaves status_item_tv as it is, and non-numeric
        // text makes parseInt throw NumberFormatException.
        if(!status.equals("")){
            int statusInt = Integer.parseInt(status);
            TextViewUpdataStatus textViewUpdataStatus = new TextViewUpdataStatus();
            textViewUpdataStatus.updataStatus(statusInt, status_item_tv);
        }
        // The value must contain a T: the part before the first T is kept and its hyphens become
        // slashes, so yyyy-MM-ddTHH:mm:ss becomes yyyy/MM/dd. A missing T makes substring throw.
        startTime =startTime.substring(0,startTime.indexOf("T"))
                .replace("-", "/"); //替换字符，变为yyyy/MM/dd
        String endTime = data.get("EndTime");
        endTime =endTime.substring(0,endTime.indexOf("T"))
                .replace("-", "/"); //替换字符，变为yyyy/MM/dd
        // The label is followed by the start and end dates joined by a hyphen.
        time_item_tv.setText("活动参与时间："+startTime+"-"+endTime);
    }
}
