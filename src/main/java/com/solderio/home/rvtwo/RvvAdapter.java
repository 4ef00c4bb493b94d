package com.solderio.home.rvtwo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.solderio.home.R;
import com.solderio.home.bean.GetIllnessSymptomNewBean;

import java.util.List;

/**
 * Symptoms of one illness group inside RvAdapter's list: one check box each. Ticking a box sets
 * the symptom's selector flag, which the leave screen reads when it submits. position is the index
 * of the group in RvAdapter (updated when a recycled group row is bound again).
 */
public class RvvAdapter extends RecyclerView.Adapter<RvvAdapter.ViewHolder> {

    private final Context mContext;
    private final List<GetIllnessSymptomNewBean.DataBean.ListBean> mList;
    private int mPosition;

    public RvvAdapter(Context context, List<GetIllnessSymptomNewBean.DataBean.ListBean> list, int position) {
        this.mContext = context;
        this.mList = list;
        this.mPosition = position;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sick_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetIllnessSymptomNewBean.DataBean.ListBean item = mList.get(position);
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setText(item.getIllnessTitle());
        holder.check.setChecked(item.isSelector());
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelector(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox check;

        ViewHolder(View view) {
            super(view);
            view.findViewById(R.id.rb_radio).setVisibility(View.GONE);
            check = (CheckBox) view.findViewById(R.id.cb_check);
        }
    }
}
