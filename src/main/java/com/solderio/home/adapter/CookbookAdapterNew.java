/*
 * Shows one RecyclerView row per NutrientBean with the same name, value, dirs and percentage texts
 * as the ListView adapter in this package, and the same 80 and 120 percent thresholds.
 * onCreateViewHolder inflates item_cookbook_lv with the parent's layout params but does not attach
 * it. onBindViewHolder rewrites every text on each bind, since holders are reused across
 * positions.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;
import com.solderio.home.bean.NutrientBean;

import java.util.List;

public class CookbookAdapterNew extends RecyclerView.Adapter<CookbookAdapterNew.MyViewHolder> {

    private Context mContext;
    private List<NutrientBean> list;

    public CookbookAdapterNew(Context context, List<NutrientBean> list) {
        this.mContext = context;
        this.list = list;
    }


    @Override
    public CookbookAdapterNew.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CookbookAdapterNew.MyViewHolder recyItemHolder = new CookbookAdapterNew.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cookbook_lv, parent,false));
        return recyItemHolder;
    }

    @Override
    public void onBindViewHolder(CookbookAdapterNew.MyViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getName());

        // Both strings must parse as doubles, otherwise parseDouble throws during the bind.
        Double value = Double.parseDouble(list.get(position).getValue());
        Double dirs = Double.parseDouble(list.get(position).getDirs());

        String vs = String.format("%.2f", value);
        String ds = String.format("%.2f", dirs);
        String p = "";
        // A zero value leaves p empty instead of dividing by zero; value 50 with dirs 65 gives p
        // "130.00".
        if (value != 0) {
            p = String.format("%.2f", (dirs / value) * 100);
        }
        holder.tv_value.setText(vs);
        // 65/50*100 is 130, above 120, which gets the up marking. 35/50 gives 70, below 80, which
        // gets the down marking. Values from 80 to 120 show plain text.
        if (!p.isEmpty() && dirs/value*100 > 120) {
            holder.tv_dirs.setText(charMosaic(ds, true));
            holder.tv_percentage.setText(charMosaic(p, true));
        } else if (!p.isEmpty() && dirs/value*100 < 80) {
            holder.tv_dirs.setText(charMosaic(ds, false));
            holder.tv_percentage.setText(charMosaic(p, false));
        } else {
            // With a zero value, dirs is marked up and the percentage is set empty, so no stale
            // text from an earlier binding stays.
            if (p.isEmpty()) {
                holder.tv_dirs.setText(charMosaic(ds, true));
            } else {
                holder.tv_dirs.setText(ds);
            }
            holder.tv_percentage.setText(p);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_value)
        TextView tv_value;
        @InjectView(R.id.tv_dirs)
        TextView tv_dirs;
        @InjectView(R.id.tv_percentage)
        TextView tv_percentage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Colours the text by flag, adds an up or a down arrow, and parses the markup with
     * Html.fromHtml.
     */
    private Spanned charMosaic(String test, boolean flag) {
        StringBuffer sb = new StringBuffer();
        if (flag) {
            sb.append("<font color='#ff076a'>");
            sb.append(test);
            sb.append("</font>");
            sb.append("<font color='#10a49a'>↑</font>");
        } else {
            sb.append("<font color='#d29f02'>");
            sb.append(test);
            sb.append("</font>");
            sb.append("<font color='#10a49a'>↓</font>");
        }
        return Html.fromHtml(sb.toString());
    }
}
