/*
 * Binds activity rows that show a name and a check icon. Selectable rows use black text and the
 * icon that matches isSelector. Unselectable rows are gray and always show the checked icon. State
 * is only read from the ActivityInfo beans, never changed.
 */
package com.solderio.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.ActivityInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description:选择器
 */

public class FaceErrorTextlAdapter extends BaseQuickAdapter<ActivityInfo,BaseViewHolder>{
    /**
     * Only the two-argument constructor assigns this; the other constructors leave it null.
     */
    public List<ActivityInfo> mData;
    /**
     * The layoutResId argument is not used, and the row layout is always face_error_selecter_item.
     */
    public FaceErrorTextlAdapter(int layoutResId, List<ActivityInfo> data) {
        super(R.layout.face_error_selecter_item, data);
        this.mData=data;
    }

    public FaceErrorTextlAdapter(List<ActivityInfo> data) {
        super(data);
    }

    public FaceErrorTextlAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityInfo item) {
        ImageView mSelect=helper.getView(R.id.is_select_iv);
        TextView mActivityMeTv=helper.getView(R.id.activity_name_tv);
        boolean isSelect=item.isSelector();
        // getCanSelector decides first; isSelector matters only for rows that can be selected.
        if (item.getCanSelector()){
            mActivityMeTv.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
            if (isSelect){
                mSelect.setImageResource(R.drawable.notice_checkon);
            }else {
                mSelect.setImageResource(R.drawable.notice_checkoff);
            }
        }else {
            mActivityMeTv.setTextColor(AppContext.appContext.getResources().getColor(R.color.gray_999));
            mSelect.setImageResource(R.drawable.notice_checkon);
        }
        helper.setText(R.id.activity_name_tv,item.getActivetyName());
    }
}
