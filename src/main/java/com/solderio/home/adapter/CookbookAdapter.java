/*
 * Feeds a ListView with one row per NutrientBean, showing its name, its value, its dirs figure,
 * and dirs as a percentage of value. getView inflates item_cookbook_lv only when no row is offered
 * for reuse, and keeps the injected ViewHolder in the row's tag. It sets all four texts again on
 * every call, because rows are reused. A percentage above 120 or below 80 marks both dirs and
 * percentage through charMosaic, with an up or a down arrow.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;
import com.solderio.home.bean.NutrientBean;

import java.util.List;

public class CookbookAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held as passed in; getCount, getItem and getView read it on every call.
     */
    private List<NutrientBean> list;

    public CookbookAdapter(Context context, List<NutrientBean> list) {
        this.mContext = context;
        this.list = list;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cookbook_lv, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(list.get(position).getName());

        // Both strings must parse as doubles, otherwise parseDouble throws and the row cannot be
        // drawn.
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
        // 65/50*100 is 130, which is above 120, so both texts get the up marking. 35/50 gives 70,
        // below 80, which gets the down marking. Anything from 80 to 120 falls through to the
        // plain case.
        if (!p.isEmpty() && dirs/value*100 > 120) {
            holder.tv_dirs.setText(charMosaic(ds, true));
            holder.tv_percentage.setText(charMosaic(p, true));
        } else if (!p.isEmpty() && dirs/value*100 < 80) {
            holder.tv_dirs.setText(charMosaic(ds, false));
            holder.tv_percentage.setText(charMosaic(p, false));
        } else {
            // With a zero value there is no percentage, so only dirs is marked up and the
            // percentage text is set empty.
            if (p.isEmpty()) {
                holder.tv_dirs.setText(charMosaic(ds, true));
            } else {
                holder.tv_dirs.setText(ds);
            }
            holder.tv_percentage.setText(p);
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_value)
        TextView tv_value;
        @InjectView(R.id.tv_dirs)
        TextView tv_dirs;
        @InjectView(R.id.tv_percentage)
        TextView tv_percentage;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Wraps the text in a font tag, chooses its colour and the arrow by flag, and parses the
     * markup into a styled Spanned with Html.fromHtml.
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
