/*
 * Renders one row per check date: a date label and a nested three-column grid of that date's
 * records, drawn by StuShowTiWenItemAdapter. Each row's tv_change button starts hidden; a long
 * press on any grid cell shows it and a tap on a cell hides it. Taps on the button itself go to
 * the activity through the outer adapter's child-click listener.
 */
package com.solderio.home.tiwen;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StuShowTiWenAdapter extends BaseQuickAdapter<GetStuTempListBean.TotalDataListBean, BaseViewHolder> {
    public StuShowTiWenAdapter(List<GetStuTempListBean.TotalDataListBean> data) {
        super(R.layout.item_stu_show_tiwen, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GetStuTempListBean.TotalDataListBean item) {
        // The label reads "<checkDate> : ".
        helper.setText(R.id.tv_name, item.getCheckDate() + " : ");
        List<GetStuTempListBean.TotalDataListBean.DataListBean> list = item.getDataList();
        RecyclerView rv_item = helper.getView(R.id.rv_item);
        TextView tv_change = helper.getView(R.id.tv_change);
        // The button is reset on every bind, so a recycled row never keeps a button shown for a
        // different date.
        tv_change.setVisibility(View.GONE);
        rv_item.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new layout manager and nested adapter are made on each bind, because each row holds a
        // different date's records.
        StuShowTiWenItemAdapter stuShowTiWenItemAdapter = new StuShowTiWenItemAdapter(list);
        rv_item.setAdapter(stuShowTiWenItemAdapter);
        // Registers tv_change for the outer adapter's child-click callback, where the activity
        // opens the edit screen.
        helper.addOnClickListener(R.id.tv_change);
        stuShowTiWenItemAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                tv_change.setVisibility(View.VISIBLE);
                // Returning true consumes the long press, so no ordinary cell click follows it and
                // hides the button again.
                return true;
            }
        });

        stuShowTiWenItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                tv_change.setVisibility(View.GONE);
            }
        });

        // A null or empty record list hides the grid and leaves only the date label.
        if (list != null && list.size() > 0) {
            rv_item.setVisibility(View.VISIBLE);
        } else {
            rv_item.setVisibility(View.GONE);
        }

    }
}
