/*
 * Binds a list of ActivityInfo entries to rows that each show a name and a check icon. Each row's
 * look comes from two flags on the item: whether it can be selected and whether it is selected.
 * The adapter only reads these flags; changing them and refreshing the list happen outside this
 * code.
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

public class ActivitysRcylAdapter extends BaseQuickAdapter<ActivityInfo, BaseViewHolder> {

    /**
     * Only the two-argument constructor sets this field; the other two constructors leave it null.
     */
    public List<ActivityInfo> mData;


    public ActivitysRcylAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ActivitysRcylAdapter(List<ActivityInfo> data) {
        super(data);
    }

    public ActivitysRcylAdapter(int layoutResId, List<ActivityInfo> data) {
        // Rows always use activity_selecter_item, whatever layoutResId is passed.
        super(R.layout.activity_selecter_item, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityInfo item) {
        ImageView is_select_iv = holder.getView(R.id.is_select_iv);
        TextView activity_name_tv = holder.getView(R.id.activity_name_tv);
        boolean isSelect = item.isSelector();
        boolean canSelect = item.getCanSelector();
        // A row that cannot be selected gets gray_999 text and the checked icon no matter what
        // isSelector returns, so it looks fixed on. Only selectable rows show checkon or checkoff
        // according to their own state.
        if (canSelect) {
            activity_name_tv.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
            if (isSelect) {
                is_select_iv.setImageResource(R.drawable.notice_checkon);
            } else {
                is_select_iv.setImageResource(R.drawable.notice_checkoff);
            }
        } else {
            activity_name_tv.setTextColor(AppContext.appContext.getResources().getColor(R.color.gray_999));
            is_select_iv.setImageResource(R.drawable.notice_checkon);
        }

        holder.setText(R.id.activity_name_tv, item.getActivetyName());
    }
}
