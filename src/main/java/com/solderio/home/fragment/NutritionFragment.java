/*
 * A dialog that shows a named list of foods in a nutrition category. newInstance packs the type,
 * name and comma-separated foods into the arguments, and onCreateView reads them back. The type
 * chooses the header background and title, and each food becomes one RecyclerView row split by a
 * one-pixel grey divider. onStart widens the window to 80 percent of the measured screen width.
 */
package com.solderio.home.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.habit.view.DividerLine;
import com.solderio.home.tools.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class NutritionFragment extends DialogFragment {

    public RelativeLayout rl_top;
    public TextView title;
    public TextView name;
    public RecyclerView rv_list;

    private Context mContext;

    /**
     * Use this factory, because onCreateView reads all three arguments. The foods value must be
     * non-null.
     */
    public static NutritionFragment newInstance(int type, String name, String foods) {
        NutritionFragment fragment = new NutritionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("name", name);
        bundle.putString("foods", foods);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.fragment_nutrition, container);
        ButterKnife.inject(this, view);
        mContext = getActivity();

        int type = getArguments().getInt("type");
        // Only types 0, 1 and 2 set a header. Any other value keeps the layout's default
        // background and title.
        switch (type) {
            case 0:
                rl_top.setBackgroundResource(R.drawable.bg_nutrition_less_top_corner);
                title.setText("需要适当补充的食材");
                break;
            case 1:
                rl_top.setBackgroundResource(R.drawable.bg_nutrition_fit_top_corner);
                title.setText("少吃或者不吃的食材");
                break;
            case 2:
                rl_top.setBackgroundResource(R.drawable.bg_nutrition_much_top_corner);
                title.setText("建议不吃的食材");
                break;
        }

        name.setText(getArguments().getString("name"));

        // Splitting on commas gives one row per food. For example, "rice,egg" gives two rows.
        List<String> list = Arrays.asList(getArguments().getString("foods").split(","));
        NutritionFragmentAdapter adapter = new NutritionFragmentAdapter(list);
        rv_list.setAdapter(adapter);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));

        DividerLine em = new DividerLine(1);
        em.setSize(1);
        em.setColor(Color.parseColor("#DCDCDC"));
        rv_list.addItemDecoration(em);


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the width changes, and the height stays as it is. For example, a width of 1080
        // gives 864 after the int cast.
        getDialog().getWindow().setLayout((int) (DensityUtils.getWidth(getActivity()) * 0.8), getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set in onCreate, before the dialog is created, for the frameless style to apply.
        setStyle(STYLE_NO_FRAME, R.style.MyDialog);
    }

    public void close() {
        dismiss();
    }

    /**
     * Binds each food string into the cb_name view of item_nutrition.
     */
    private class NutritionFragmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private NutritionFragmentAdapter(List<String> data) {
            super(R.layout.item_nutrition, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            holder.setText(R.id.cb_name, s);
        }
    }
}
