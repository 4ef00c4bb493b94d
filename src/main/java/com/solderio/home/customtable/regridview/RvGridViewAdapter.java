package com.solderio.home.customtable.regridview;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Draws the evaluation table as a grid of bordered cells (the caller's GridLayoutManager sets
 * the column count). Row heads (types 1 to 3) show "number、name", indented and shaded by level.
 */
public class RvGridViewAdapter extends RecyclerView.Adapter<RvGridViewAdapter.CellHolder> {
    private final List<RvGridViewBean> mData;

    public RvGridViewAdapter(List<RvGridViewBean> data) {
        this.mData = data;
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final TextView text;

        CellHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                parent.getResources().getDisplayMetrics());
        tv.setPadding(pad + (viewType > 0 ? pad * (viewType - 1) : 0), pad, pad, pad);
        tv.setTextSize(13);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(viewType > 0 ? Gravity.CENTER_VERTICAL | Gravity.START : Gravity.CENTER);
        tv.setMinHeight(pad * 7);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(viewType == 1 ? Color.parseColor("#EAF5FE") : viewType == 2 ? Color.parseColor("#F4FAFF")
                : Color.WHITE);
        bg.setStroke(1, Color.parseColor("#DDDDDD"));
        tv.setBackground(bg);
        if (viewType == 1) {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new CellHolder(tv);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        RvGridViewBean bean = mData.get(position);
        String name = bean.getName() == null ? "" : bean.getName();
        if (bean.getType() > 0) {
            holder.text.setText(bean.getIndex() + "、" + name);
        } else {
            holder.text.setText(name);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
