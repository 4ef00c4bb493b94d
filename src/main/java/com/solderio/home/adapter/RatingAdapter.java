package com.solderio.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.bean.Rating;
import com.solderio.home.tools.TimeUtils;

import java.util.List;

/**
 * Reviews of a baby-at-nursery record (the "leader" tab of its detail screens): reviewer (or
 * "匿名"), star score, comment and time. A score of -1 means the review has no score. The adapter
 * shows the caller's list, so changes show after notifyDataSetChanged.
 */
public class RatingAdapter extends BaseAdapter {

    private final Context context;
    private final List<Rating> list;

    public RatingAdapter(Context context, List<Rating> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Rating getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        TextView tv_name;
        TextView rating_time;
        TextView tv_comment;
        TextView rating_bar_tv;
        RatingBar rating_bar;
        SeekBar seekBar;
        TextView rating_bar_tv_scroce;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_rating_activity, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) v.findViewById(R.id.tv_name);
            holder.rating_time = (TextView) v.findViewById(R.id.rating_time);
            holder.tv_comment = (TextView) v.findViewById(R.id.tv_comment);
            holder.rating_bar_tv = (TextView) v.findViewById(R.id.rating_bar_tv);
            holder.rating_bar = (RatingBar) v.findViewById(R.id.rating_bar);
            holder.seekBar = (SeekBar) v.findViewById(R.id.myPopSeekBar);
            holder.rating_bar_tv_scroce = (TextView) v.findViewById(R.id.rating_bar_tv_scroce);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        Rating rating = getItem(position);
        if (rating.getIsAnonymous() == 1) {
            holder.tv_name.setText("匿名");
        } else {
            String name = rating.getUserName();
            holder.tv_name.setText(name == null || name.length() == 0 || "null".equals(name) ? "暂未返回评审人员" : name);
        }
        String content = "" + rating.getEvaluateContent();
        holder.tv_comment.setText(content.equals("null") || content.length() == 0 ? "评语：无" : "评语：" + content);

        // Nursery reviews are scored in stars; the seek bar of the activity reviews stays hidden.
        holder.seekBar.setVisibility(View.GONE);
        if (rating.getScore() == -1) {
            holder.rating_bar.setVisibility(View.GONE);
            holder.rating_bar_tv.setVisibility(View.GONE);
            holder.rating_bar_tv_scroce.setVisibility(View.GONE);
        } else {
            holder.rating_bar.setVisibility(View.VISIBLE);
            holder.rating_bar_tv.setVisibility(View.VISIBLE);
            holder.rating_bar.setIsIndicator(true);
            holder.rating_bar.setRating(rating.getScore());
            holder.rating_bar_tv_scroce.setVisibility(View.VISIBLE);
            holder.rating_bar_tv_scroce.setText("(" + rating.getScore() + "分)");
        }
        holder.rating_time.setText(TimeUtils.parseJsonDate2(rating.getCreateTime()));
        return v;
    }
}
