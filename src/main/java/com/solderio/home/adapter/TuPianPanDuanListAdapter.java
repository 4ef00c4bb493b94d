/*
 * Binds TuPianPanDuanBean items to rows that each show a tip and a pair of yes and no cells. Each
 * bean holds its choice as -1 for none, 0 for no and 1 for yes. Binding styles the two cells to
 * match that choice. Tapping a cell changes the bean's choice, restyles both cells at once without
 * a data refresh, and writes the bean back into the kept list at the bean's own index. The
 * overridden data methods only delegate to BaseQuickAdapter.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.bean.TuPianPanDuanBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collection;
import java.util.List;

public class TuPianPanDuanListAdapter extends BaseQuickAdapter<TuPianPanDuanBean,BaseViewHolder> {

    /**
     * Starts as the list given to the constructor and changes only through setmData. It is kept
     * apart from the list the superclass binds from.
     */
    private List<TuPianPanDuanBean> mData;

    public TuPianPanDuanListAdapter(List<TuPianPanDuanBean> Data) {
        super(R.layout.item_tu_panduan_list, Data);
        this.mData=Data;
    }

    public List<TuPianPanDuanBean>getMData(){
        return mData;
    }

    public void setmData(List<TuPianPanDuanBean> mData) {
        this.mData = mData;
    }

    @Override
    public void setData(int index, TuPianPanDuanBean data) {
        super.setData(index, data);
    }

    @Override
    public void replaceData(Collection<? extends TuPianPanDuanBean> newData) {
        super.replaceData(newData);
    }

    @Override
    public void setNewData(List<TuPianPanDuanBean> data) {
        super.setNewData(data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }

    /**
     * Runs for each bound row. Because holders are reused, both cells are restyled on every bind.
     */
    @Override
    protected void convert(BaseViewHolder holder, TuPianPanDuanBean bean) {

        final TuPianPanDuanBean item=bean;
        // Prefixing with "" turns the tip into a string, so a null tip shows as the text "null"
        // rather than being passed as null.
        holder.setText(R.id.tv_tip,""+bean.getTip());

        TextView tv_shi=holder.getView(R.id.tv_shi);
        TextView tv_fou=holder.getView(R.id.tv_fou);
        //默认值
        if(bean.getXuanze()==-1){
            tv_shi.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cell_bg_emp));
            tv_fou.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cell_bg_emp));
            tv_shi.setTextColor(mContext.getResources().getColor(R.color.gray_999));
            tv_fou.setTextColor(mContext.getResources().getColor(R.color.gray_999));
        }else if(bean.getXuanze()==0){ //否的时候
            tv_shi.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cell_bg_emp));
            tv_fou.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cell_bg));
            tv_shi.setTextColor(mContext.getResources().getColor(R.color.gray_999));
            tv_fou.setTextColor(mContext.getResources().getColor(R.color.white));


        }else if(bean.getXuanze()==1){ //是
            tv_shi.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cell_bg));
            tv_fou.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cell_bg_emp));
            tv_shi.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_fou.setTextColor(mContext.getResources().getColor(R.color.gray_999));

        }

        //是click
        tv_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is changed on the captured bean, so rebinding this row later shows
                // yes selected.
                item.setXuanze(1);
                tv_shi.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cell_bg));
                tv_fou.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cell_bg_emp));
                tv_shi.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_fou.setTextColor(mContext.getResources().getColor(R.color.gray_999));
                // item.getIndex() must be a valid index into mData; the same bean object is stored
                // again at that index.
                mData.set(item.getIndex(),item);
            }
        });

        //否click
        tv_fou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This mirrors the yes handler, with the filled background and white text moved to
                // the no cell.
                item.setXuanze(0);
                tv_shi.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cell_bg_emp));
                tv_fou.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cell_bg));
                tv_shi.setTextColor(mContext.getResources().getColor(R.color.gray_999));
                tv_fou.setTextColor(mContext.getResources().getColor(R.color.white));
                mData.set(item.getIndex(),item);
            }
        });
    }
}
