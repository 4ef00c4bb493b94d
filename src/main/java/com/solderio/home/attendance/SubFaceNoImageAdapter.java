/*
 * Renders a two-level list of classes and their students whose faces have not been collected, with
 * both levels using the sub_face_no_image_item layout. Each entry's getItemType picks the level.
 * SubNoImageTitleItem0 rows (type 0) show a header with the class name, the user count and an
 * expand arrow. SubNoImageTitleItem1 rows (type 1) list the names through a nested
 * StudentRvFlowAdapter2 in a FlowLayoutManager. One layout serves both levels by toggling ll_1 for
 * the header part and ll_2 for the names part, and mType decides whether the header is shown at
 * all.
 */
package com.solderio.home.attendance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.LayoutManager.FlowLayoutManager;
import com.solderio.home.R;
import com.solderio.home.bean.User;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SubFaceNoImageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public int mType = 0;


    /**
     * Holds the same list reference given to super, so getItemCount and getItemViewType read the
     * list the base adapter also works on.
     */
    private List<MultiItemEntity> resZero = new ArrayList<>();

    public Context mContext;

    public SubFaceNoImageAdapter(List<MultiItemEntity> data, int type, Context context) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.sub_face_no_image_item);
        addItemType(TYPE_LEVEL_1, R.layout.sub_face_no_image_item);
        resZero = data;
        mType = type;
        mContext = context;
        mUser = AppContext.appContext.getUser_2();
    }

    /**
     * The type comes from the entity itself, which convert relies on when it casts the item to
     * SubNoImageTitleItem0 or SubNoImageTitleItem1.
     */
    @Override
    public int getItemViewType(int position) {
        return resZero.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return resZero.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
    }

    private User mUser;

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                SubNoImageTitleItem0 titleItem0 = (SubNoImageTitleItem0) item;
                UnCollectFaceListBean.ClassStudentListBean bean = titleItem0.mBean;
                TextView item_title_tv = holder.getView(R.id.item_title_tv);
                ImageView iv_elv = holder.getView(R.id.iv_elv);
                // The arrow's selected state tracks whether the group is expanded; it is set both
                // ways because holders are reused.
                if (titleItem0.isExpanded()) {
                    iv_elv.setSelected(true);
                } else {
                    iv_elv.setSelected(false);
                }

                String className = bean.getClassName();
                List<UnCollectFaceListBean.UserListBean> userList = bean.getUserList();
                // Builds coloured HTML, so class "A" with 3 users reads "A(未采集3人）", with the class
                // name in black and the rest in grey.
                StringBuffer myTitle = new StringBuffer();
                myTitle.append("<font color='#000000'>" + className + "</font>");
                myTitle.append("<font color='#bfbfbf'>(未采集</font>");
                myTitle.append("<font color='#bfbfbf'>" + userList.size() + "</font>");
                myTitle.append("<font color='#bfbfbf'>人）</font>");
                // With mType 0 the header shows; any other mType clears the title and hides ll_1,
                // leaving neither part visible because ll_2 is also hidden just below.
                if (mType == 0) {
                    item_title_tv.setText(Html.fromHtml(myTitle.toString()));
                    holder.setVisible(R.id.ll_1, true);
                    holder.setVisible(R.id.iv_elv, true);
                } else {
                    item_title_tv.setText("");
                    holder.setVisible(R.id.ll_1, false);
                }
                holder.setVisible(R.id.ll_2, false);

                break;
            case TYPE_LEVEL_1:
                SubNoImageTitleItem1 titleItem1 = (SubNoImageTitleItem1) item;
                UnCollectFaceListBean.ClassStudentListBean bean1 = titleItem1.mBean;
                List<UnCollectFaceListBean.UserListBean> userList1 = bean1.getUserList();
                TextView tv_wu_1 = holder.getView(R.id.tv_wu_1);
                RecyclerView mfl_1 = holder.getView(R.id.mfl_1);
                // A new nested adapter and layout manager are created on every bind; with no
                // users, the tv_wu_1 view shows instead of the list.
                if (userList1.size() > 0) {
                    StudentRvFlowAdapter2 rvFlowAdapter = new StudentRvFlowAdapter2(R.layout.item_stu_name, userList1);
                    mfl_1.setAdapter(rvFlowAdapter);
                    mfl_1.setLayoutManager(new FlowLayoutManager());
                    holder.setVisible(R.id.tv_wu_1, false);
                } else {
                    holder.setVisible(R.id.tv_wu_1, true);
                }
                holder.setVisible(R.id.mfl_1, userList1.size() > 0);
                // Level 1 rows hide the header part and show the names part, the reverse of level
                // 0.
                holder.setVisible(R.id.ll_1, false);
                holder.setVisible(R.id.ll_2, true);
                break;
        }
    }

}
