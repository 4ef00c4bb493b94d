/*
 * Lists user relation entries with an avatar, true name, nickname, kindergarten name and a
 * trailing icon that depends on the logged-in user. The row for the current user gets a check icon
 * and cannot be clicked. Other rows show a delete icon wired to the adapter's child-click
 * listener. The icon is hidden instead when the current user's role id is 16 and the entry is not
 * a student.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.GetUserRelationListBean;
import com.solderio.home.view.CircularImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BangDingRecordAdapter extends BaseQuickAdapter<GetUserRelationListBean.UserListBean, BaseViewHolder> {
    /**
     * Only the two-argument constructor assigns this; the other constructors leave it null.
     */
    public List<GetUserRelationListBean.UserListBean> mData;

    public BangDingRecordAdapter(int layoutResId, List<GetUserRelationListBean.UserListBean> data) {
        super(layoutResId,data);
        mData = data;
    }

    public BangDingRecordAdapter(List<GetUserRelationListBean.UserListBean> data) {
        super(data);

    }

    public BangDingRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserRelationListBean.UserListBean item) {
        CircularImage heardCi = (CircularImage) helper.getView(R.id.heard_ci);
        ImageLoader.getInstance().displayImage(item.getAvatarImg(), heardCi,
                AppContext.appContext.getOptions(1));
        helper.setText(R.id.record_true_name_tv,item.getTrueName()+"");//真实名称
        helper.setText(R.id.record_nic_name_tv,item.getUserName()+"");//昵称
        // A null name becomes the text "null" after the + "" concatenation, so that text is caught
        // here and shown as empty.
        if ((item.getKindergartenName()+"").equals("null")){
            helper.setText(R.id.record_danwei_name_tv,"");
        }else{
            helper.setText(R.id.record_danwei_name_tv,item.getKindergartenName()+"");
        }


        ImageView imageView = helper.getView(R.id.del_iv);

        if (item.getUserId() == AppContext.appContext.getUser_2().getUserId()) {
            imageView.setImageResource(R.drawable.duihao);
            imageView.setVisibility(View.VISIBLE);
            // A recycled row may still have the delete listener. Setting a null listener does not
            // clear the clickable flag, so setClickable(false) is needed as well.
            imageView.setOnClickListener(null);
            imageView.setClickable(false);
        } else {
            if (AppContext.appContext.getUser_2().getRoleId() == 16 && !item.isIsStudent()) {
                // INVISIBLE keeps the icon's space, so the row layout stays aligned with rows that
                // show an icon.
                imageView.setVisibility(View.INVISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.del);
                // A tap on the icon is passed to the adapter's item-child click listener with the
                // row position.
                helper.addOnClickListener(R.id.del_iv);
            }

        }

    }

}
