/*
 * Shows a list of collapsible sections, one per DataBean, where each row has a title, an arrow and
 * a nested three-column grid of that bean's sub-items. Open or closed state is kept in each bean's
 * open flag, so it survives view recycling. Binding reads that flag, and clicks on the title or
 * arrow toggle the grid and write the flag back. Each row holder owns one nested adapter, which is
 * built on its first bind and refreshed on later binds.
 */
package com.solderio.home.rvtwo;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.bean.GetIllnessSymptomNewBean;

import java.util.ArrayList;
import java.util.List;

public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {
    public static final int ITEM_TYPE = 100;
    private Context mContext;
    private List<GetIllnessSymptomNewBean.DataBean>mList;
    /**
     * Makes position 0 open itself only on its first bind; if the user later closes it, the bean
     * flag stays false and the row stays closed.
     */
    private boolean mFirstDefaultApplied;
    public RvAdapter(Context context, List<GetIllnessSymptomNewBean.DataBean>list) {
        mContext=context;
        mList=list;

    }

    @Override
    public RvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 生成ViewHolder时先生成Item根局，再用ViewHolder类包装并传递给Adapter
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detaillist_rv,
                parent, false);
        RvAdapter.ViewHolder viewHolder = new RvAdapter.ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final  RvAdapter.ViewHolder holder, final int position) {
        holder.tv_title.setText(""+mList.get(position).getTagName());
        // Visibility and arrow are set from the bean's flag on every bind, because a recycled
        // holder still shows the previous row's state.
        if (mList.get(position).isOpen()){
            holder.rvItemItem.setVisibility(View.VISIBLE);
            holder.iv_jiantou.setImageResource(R.drawable.bj_down);
        }else {
            if (position==0 && !mFirstDefaultApplied){
                //默认第一个条目展开
                mFirstDefaultApplied = true;
                mList.get(position).setOpen(true);
                holder.rvItemItem.setVisibility(View.VISIBLE);
                holder.iv_jiantou.setImageResource(R.drawable.bj_down);
            }else {
                holder.rvItemItem.setVisibility(View.GONE);
                holder.iv_jiantou.setImageResource(R.drawable.right_no2);
            }
        }
        //展开和关闭布局
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the grid first, then reads the new visibility back to choose the arrow
                // and store the flag, so the view and the bean agree.
                holder.rvItemItem.setVisibility(holder.rvItemItem.getVisibility()==View.VISIBLE ?
                        View.GONE:View.VISIBLE);
                if (holder.rvItemItem.getVisibility() == View.VISIBLE) {
                    holder.iv_jiantou.setImageResource(R.drawable.bj_down);
                    mList.get(position).setOpen(true);
                } else {
                    mList.get(position).setOpen(false);
                    holder.iv_jiantou.setImageResource(R.drawable.right_no2);
                }
            }
        });
        // Same toggle as the title click, so tapping either the title or the arrow opens or closes
        // the section.
        holder.iv_jiantou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.rvItemItem.setVisibility(holder.rvItemItem.getVisibility()==View.VISIBLE ?
                        View.GONE:View.VISIBLE);
                if (holder.rvItemItem.getVisibility() == View.VISIBLE) {
                    holder.iv_jiantou.setImageResource(R.drawable.bj_down);
                    mList.get(position).setOpen(true);
                } else {
                    mList.get(position).setOpen(false);
                    holder.iv_jiantou.setImageResource(R.drawable.right_no2);
                }
            }
        });
        if (holder.rvItemItem.getVisibility()==View.VISIBLE){
            holder.iv_jiantou.setImageResource(R.drawable.bj_down);
        }else {
            holder.iv_jiantou.setImageResource(R.drawable.right_no2);
        }

        //adapter中可复用中内部比较复杂
        //解析数据
        holder.list.clear();
        // holder.list is the list object passed to RvvAdapter when that adapter was created, so it
        // is refilled in place instead of being replaced.
        holder.list.addAll(mList.get(position).getList());
        // Layout manager, decoration and adapter are set up only on a holder's first bind, because
        // adding the decoration on every bind would stack another set of offsets each time. With 3
        // columns and spacing 20 without edges, integer division gives left/right offsets of 0/14,
        // 6/7 and 13/0 for the three columns, and every row after the first gets a top of 20.
        if(holder.mRvAdapter==null){
            holder.mRvAdapter=new  RvvAdapter(mContext,holder.list,position);

            GridLayoutManager gridLayoutManager= new GridLayoutManager(mContext, 3);
            holder.rvItemItem.setLayoutManager(gridLayoutManager);

            holder.rvItemItem.addItemDecoration(new GridSpacingItemDecoration(3,20,false));

            holder.rvItemItem.setAdapter(holder.mRvAdapter);

        }else {
            // On reuse only the new row index and a refresh are passed, since the nested adapter
            // already works on holder.list.
            holder. mRvAdapter.setPosition(position);
            holder. mRvAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (mList==null){
            return 0;
        }else {
            return mList.size();
        }
    }
    /**
     * Every row uses the same layout, so one fixed view type is returned for all positions.
     */
    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }


    // 继承RecyclerView.ViewHolder
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        ImageView iv_jiantou;
        RecyclerView rvItemItem;

        /**
         * Nested adapter for this holder's grid, created on the first bind and kept while the
         * holder is reused.
         */
        private RvvAdapter mRvAdapter;

        private List<GetIllnessSymptomNewBean.DataBean.ListBean> list=new ArrayList<>();
        ViewHolder(View view) {
            super(view);
            // Fills the three view fields through the injector; they are null until this call
            // runs.
            ButterKnife.inject(this, view);
        }
    }
}
