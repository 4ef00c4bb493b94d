/*
 * Binds nutrient rows in a RecyclerView, where each row shows a name, a labelled standard value, a
 * labelled actual dirs value and a clickable advice badge in tv_subject. onBindViewHolder treats
 * missing numbers as zero and works out dirs as a percentage of value. From that it picks one of
 * four styles: above 120, below 80, no percentage because value is zero, or in between. Each style
 * sets the badge's colour, background, left icon and advice text. It also sets a click that opens
 * a NutritionFragment with a type code, the nutrient name and the food text. initText builds each
 * coloured, sized piece of text.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;
import com.solderio.home.bean.NutrientBean;
import com.solderio.home.fragment.NutritionFragment;
import com.solderio.home.tools.DensityUtils;

import java.util.List;

public class CookbookAdapterNew2 extends RecyclerView.Adapter<CookbookAdapterNew2.MyViewHolder> {

    /**
     * An Activity rather than a plain Context, because the badge clicks call its
     * getFragmentManager.
     */
    private Activity mContext;
    private List<NutrientBean> list;

    public CookbookAdapterNew2(Activity context, List<NutrientBean> list) {
        this.mContext = context;
        this.list = list;
    }


    @Override
    public CookbookAdapterNew2.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CookbookAdapterNew2.MyViewHolder recyItemHolder = new CookbookAdapterNew2.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cookbook_nutrition, parent,false));
        return recyItemHolder;
    }

    @Override
    public void onBindViewHolder(CookbookAdapterNew2.MyViewHolder holder, int position) {
        // Read once and captured by the click handlers. An empty food string drops the trailing
        // line break after the advice, drops the reference line, and removes the click.
        final String food = list.get(position).getFood();
        holder.tv_name.setText(list.get(position).getName());

        Double value = 0.00;
        Double dirs = 0.00;

        // A null, "null" or empty value keeps 0.00, which sends the row to the zero-value branch
        // below.
        if (list.get(position).getValue() != null && !(list.get(position).getValue() + "").equals("null") && !(list.get(position).getValue() + "").equals(""))
            value = Double.parseDouble(list.get(position).getValue());

        // Dirs gets the same defaulting; a missing dirs with value 50 gives 0 percent and the
        // below-80 style.
        if (list.get(position).getDirs() != null && !(list.get(position).getDirs() + "").equals("null") && !(list.get(position).getDirs() + "").equals("")) {
            dirs = Double.parseDouble(list.get(position).getDirs());
        }

        String vs = String.format("%.2f", value);
        String ds = String.format("%.2f", dirs);

        String p = "";
        if (value != 0) {
            p = String.format("%.2f", (dirs / value) * 100);
        }
        // Cleared first because the lines below append, and a reused holder would otherwise keep
        // the previous row's text.
        holder.tv_value.setText("");
        holder.tv_dirs.setText("");
        holder.tv_subject.setText("");
        holder.tv_value.append(initText("标准摄入\n", Color.parseColor("#666666"), 13));
        holder.tv_value.append(initText(vs, Color.parseColor("#000000"), 12));

        // Value 50 with dirs 65 gives 130 percent: the actual value is shown in the warning
        // colour, with the much-style badge and type 2.
        if (!p.isEmpty() && !p.equals("") && dirs/value*100 > 120) {
            holder.tv_dirs.append(initText("实际摄入\n", Color.parseColor("#666666"), 13));
            holder.tv_dirs.append(initText(ds, Color.parseColor("#f81b1b"), 12));
            holder.tv_subject.setBackgroundResource(R.drawable.button_nutrition_much_border);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.nutrition_much);
            holder.tv_subject.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.tv_subject.append(initText(food.isEmpty() ? "建议不吃" : "建议不吃\n", Color.parseColor("#ffffff"), 15));
            // The lambda captures the bind-time position and reads the list only when tapped, so
            // the list must still hold that index then.
            holder.tv_subject.setOnClickListener(view ->
                    NutritionFragment.newInstance(2, list.get(position).getName(), food).show(mContext.getFragmentManager(), "")
            );
        } else if (!p.isEmpty() && !p.equals("") && dirs/value*100 < 80) {
            holder.tv_dirs.append(initText("实际摄入\n", Color.parseColor("#666666"), 13));
            holder.tv_dirs.append(initText(ds+"↓", Color.parseColor("#79b840"), 12));
            holder.tv_subject.setBackgroundResource(R.drawable.button_nutrition_less_border);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.nutrition_less);
            holder.tv_subject.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.tv_subject.append(initText(food.isEmpty() ? "需要适当补充" : "需要适当补充\n", Color.parseColor("#ffffff"), 15));

            holder.tv_subject.setOnClickListener(view ->
                    NutritionFragment.newInstance(0, list.get(position).getName(), food).show(mContext.getFragmentManager(), "")
            );
        } else if (p.isEmpty()) {
            holder.tv_dirs.append(initText("实际摄入\n", Color.parseColor("#666666"), 13));
            holder.tv_dirs.append(initText(ds, Color.parseColor("#f81b1b"), 12));
            holder.tv_subject.setBackgroundResource(R.drawable.button_nutrition_much_border);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.nutrition_much);
            holder.tv_subject.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.tv_subject.append(initText(food.isEmpty() ? "建议不吃" : "建议不吃\n", Color.parseColor("#ffffff"), 15));
            holder.tv_subject.setOnClickListener(view ->
                    NutritionFragment.newInstance(2, list.get(position).getName(), food).show(mContext.getFragmentManager(), "")
            );
        } else {
            holder.tv_dirs.append(initText("实际摄入\n", Color.parseColor("#666666"), 13));
            holder.tv_dirs.append(initText(ds, Color.parseColor("#ffa811"), 12));
            holder.tv_subject.setBackgroundResource(R.drawable.button_nutrition_fit_border);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.nutrition_fit);
            holder.tv_subject.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.tv_subject.append(initText(food.isEmpty() ? "少吃或者不吃" : "少吃或者不吃\n", Color.parseColor("#ffffff"), 15));
            holder.tv_subject.setOnClickListener(view ->
                    NutritionFragment.newInstance(1, list.get(position).getName(), food).show(mContext.getFragmentManager(), "")
            );
        }
        // The reference line follows the advice only when there is food text. Otherwise the
        // listener set above is removed, so the badge does nothing when tapped.
        if (!food.isEmpty()) {
            holder.tv_subject.append(initText("参考食材", Color.parseColor("#ffe5c0"), 13));
        } else {
            holder.tv_subject.setOnClickListener(null);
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
        @InjectView(R.id.tv_subject)
        TextView tv_subject;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Returns str with a foreground colour span and an AbsoluteSizeSpan over its full length. The
     * size goes through DensityUtils.sp2px, and the false flag makes the span treat the result as
     * pixels.
     */
    private Spanned initText(String str, int color, int size) {
        SpannableString span = new SpannableString(str);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, size), false),
                0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
