/*
 * Shows the users from one UnCollectFaceListBean class entry as name cells, with a full-width
 * comma after every name but the last; SubFaceNoImageAdapter builds one for each level 1 row.
 * convert checks the adapter position against the last index of mData, so two names A and B read
 * "A，" and "B". Ids are the positions.
 */
package com.solderio.home.attendance;

import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudentRvFlowAdapter2 extends BaseQuickAdapter<UnCollectFaceListBean.UserListBean, BaseViewHolder> {


    public StudentRvFlowAdapter2(int layoutResId, List<UnCollectFaceListBean.UserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnCollectFaceListBean.UserListBean item) {

        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setText(R.id.tv_content, item.getTrueName() + "");
        } else {
            helper.setText(R.id.tv_content, item.getTrueName() + "，");
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
