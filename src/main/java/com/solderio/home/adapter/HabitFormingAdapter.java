package com.solderio.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solderio.home.AppContext;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.AttendanceQuestion;
import com.solderio.home.bean.URLs;

import java.util.List;

/**
 * Day or night habit items of HabitFormingActivity: icon, name and how many times it was done. A
 * tap plays the item's video in the resource page, as the attendance question lists do.
 */
public class HabitFormingAdapter extends BaseAdapter {

    private final Context context;
    private final List<AttendanceQuestion> list;

    public HabitFormingAdapter(Context context, List<AttendanceQuestion> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public AttendanceQuestion getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonRowHolder h = PersonRowHolder.of(context, convertView, parent);
        final AttendanceQuestion item = getItem(position);
        h.image(null, item.getImageUrl());
        h.title.setText(PersonRowHolder.text(item.getName()));
        h.sub.setVisibility(View.GONE);
        h.right.setText(item.getCount() + "次");
        h.root().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String kid = AppContext.appContext.getUser_2().getKindergartenId() + "";
                String url = URLs.RESOURCE + "wx?KidString=" + Base64.encodeToString(kid.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP)
                        + "&accesstoken=" + ApiClient.getToken(AppContext.appContext)
                        + "&VType=" + item.getVType() + "&fromId=1" + "&IsBrushVideo=1";
                Intent intent = new Intent(context, ResourceShowActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", item.getName());
                context.startActivity(intent);
            }
        });
        return h.root();
    }
}
