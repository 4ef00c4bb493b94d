/*
 * Supplies a list view with one row per Rating, showing the reviewer name, comment, score and
 * creation time. getView inflates item_rating_activity only when no recycled view is passed in. It
 * stores a ViewHolder in the view's tag so the view lookups run once per inflated row, then fills
 * the widgets from the Rating at that position. Each branch leaves every widget it touches in a
 * definite state, so a recycled row carries nothing over from the rating it showed before. The
 * list passed in is held by reference, and getCount reads its current size.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;
import com.solderio.home.bean.Rating;
import com.solderio.home.tools.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class RatingActivityAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor overwrites this empty list, so the list in use is always the caller's.
     */
    private List<Rating> list = new ArrayList<Rating>();
    public RatingActivityAdapter(Context context, List<Rating> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Rating getItem(int position) {
        return list.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow row order rather than a particular
        // Rating.
        return position;
    }
    @Override
    public View getView(int position, View v, ViewGroup arg2) {
        ViewHolder holder = null;
        // A null v means nothing can be recycled, so a fresh row is inflated and its holder is
        // attached as the tag that later calls read back.
        if(v ==null){
            v = LayoutInflater.from(context).inflate(R.layout.item_rating_activity, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        }else{
            holder = (ViewHolder)v.getTag();
        }
        // An isAnonymous value of 1 replaces the name with the anonymous label; any other value
        // falls through to the name checks.
        if(list.get(position).getIsAnonymous() == 1){
            holder.tv_name.setText("匿名");
        }else{
            // A null name, an empty name or the literal text "null" all show the placeholder
            // instead of the name.
            if(list.get(position).getUserName() !=null && !list.get(position).getUserName().equals("") && !list.get(position).getUserName().equals("null")){
                holder.tv_name.setText(list.get(position).getUserName());
            }else{
                holder.tv_name.setText("暂未返回评审人员");
            }
        }

        // Prefixing "" turns a null comment into the string "null", so this one test covers null,
        // the text "null" and the empty string.
        if(("" + list.get(position).getEvaluateContent()).equals("null") || ("" + list.get(position).getEvaluateContent()).equals("")){
            holder.tv_comment.setText("评语：无");
        }else{
            holder.tv_comment.setText("评语："+list.get(position).getEvaluateContent()); //评论content
        }

        // A score of -1 means no score, and all four score widgets are hidden. For any other
        // score, e.g. 4, the disabled seek bar shows progress 4 and the label reads (4分).
        if(list.get(position).getScore() == -1){
            holder.rating_bar.setVisibility(View.GONE);
            holder.rating_bar_tv.setVisibility(View.GONE);
            holder.myPopSeekBar.setVisibility(View.GONE);
            holder.rating_bar_tv_scroce.setVisibility(View.GONE);
        }else{
            holder.rating_bar_tv.setVisibility(View.VISIBLE);
            // The rating bar is set but stays hidden; the disabled seek bar is the widget that
            // displays the score.
            holder.rating_bar.setVisibility(View.GONE);
            holder.rating_bar.setRating(list.get(position).getScore());
            holder.myPopSeekBar.setVisibility(View.VISIBLE);
            holder.rating_bar_tv_scroce.setVisibility(View.VISIBLE);
            holder.myPopSeekBar.setEnabled(false);
            holder.myPopSeekBar.setProgress(list.get(position).getScore());
            holder.rating_bar_tv_scroce.setText("(" + list.get(position).getScore() + "分)");
        }
        // The creation time is formatted by TimeUtils.parseJsonDate2 on every call, so a recycled
        // row always shows the current item's time.
        holder.rating_time.setText(TimeUtils.parseJsonDate2(list.get(position).getCreateTime()));
        return v;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.rating_time_ll)
        LinearLayout rating_time_ll;
        @InjectView(R.id.rating_time)
        TextView rating_time;
        @InjectView(R.id.tv_comment)
        TextView tv_comment;
        @InjectView(R.id.rating_bar_tv)
        TextView rating_bar_tv;
        @InjectView(R.id.rating_bar)
        RatingBar rating_bar;
        @InjectView(R.id.myPopSeekBar)
        SeekBar myPopSeekBar;
        @InjectView(R.id.rating_bar_tv_scroce)
        TextView rating_bar_tv_scroce;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
