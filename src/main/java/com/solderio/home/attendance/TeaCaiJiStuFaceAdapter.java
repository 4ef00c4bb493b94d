/*
 * Shows an expandable list of classes for face collection. Each TeaCaiJiStuTitleItem0 header shows
 * the class name, an arrow for its expanded state and two counts. Each TeaCaiJiStuItem1 child
 * shows one student's face, name, attendance for the day and authorization state. Both row types
 * share one layout and are told apart by showing ll_1 or ll_2. Face images load through
 * GlideUtils, and a user id kept as a view tag lets a reused image view drop a request left over
 * from an earlier student.
 */
package com.solderio.home.attendance;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.GetUnUsualFaceBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.User;
import com.solderio.home.tools.GlideUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class TeaCaiJiStuFaceAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public final static int TYPE_LEVEL_0 = 0;
    public final static int TYPE_LEVEL_1 = 1;
    private User mUser;
    public Context mContext;

    /**
     * The same list given to the superclass; the view type and item count are read straight from
     * it.
     */
    private List<MultiItemEntity> resZero = new ArrayList<>();

    public TeaCaiJiStuFaceAdapter(List<MultiItemEntity> list, Context context) {
        super(list);
        //绑定item布局
        addItemType(TYPE_LEVEL_0, R.layout.sub_tea_cai_stu_item);
        addItemType(TYPE_LEVEL_1, R.layout.sub_tea_cai_stu_item);
        resZero = list;
        mContext = context;
        mUser = AppContext.appContext.getUser_2();
    }

    @Override
    public int getItemViewType(int i) {
        // Positions index resZero directly, so every adapter position must have an entry there.
        return resZero.get(i).getItemType();
    }


    @Override
    public int getItemCount() {
        return resZero.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        if (holder == null) {
            return;
        }
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                TeaCaiJiStuTitleItem0 subTitleItem0 = (TeaCaiJiStuTitleItem0) item;
                GetUnUsualFaceBean.ClassListBean bean = subTitleItem0.mBean;
                holder.setText(R.id.item_title_tv, bean.getClassName() + "");
                // The arrow image is chosen from the header's current expanded state on each bind.
                if (subTitleItem0.isExpanded()) {
                    holder.setImageResource(R.id.iv_jiantou, R.drawable.elv_pr);
                } else {
                    holder.setImageResource(R.id.iv_jiantou, R.drawable.elv_no);
                }
                holder.setText(R.id.wei_shua_num_tv, bean.getUnUsualCount() + "");
                holder.setText(R.id.ke_cai_num_tv, bean.getAuthorizeCount() + "");
                // Headers show ll_1 and hide ll_2, and children do the reverse. Both must be set
                // each time because holders are reused across row types.
                holder.setVisible(R.id.ll_1, true);
                holder.setVisible(R.id.ll_2, false);
                break;
            case TYPE_LEVEL_1:
                TeaCaiJiStuItem1 TeaCaiJiStuItem1 = (TeaCaiJiStuItem1) item;
                GetUnUsualFaceBean.ClassListBean.UserListBean UserListBean = TeaCaiJiStuItem1.mBean;

                ImageView img_face_student = holder.getView(R.id.img_face_student);
                TextView agin_collection_me_tv = holder.getView(R.id.agin_collection_me_tv);

                // With no URL, any pending load is cleared, the default face is shown and the tag
                // is set to this user. The tag check below then finds a match and leaves the
                // default face in place.
                if (UserListBean.getAvaterImgUrl() == null) {
                    //如果没有就会设置为占位图  其余会等待加载
                    GlideUtils.getInstance().clearImageView(mContext, img_face_student);
                    Drawable renlian = AppContext.appContext.getResources().getDrawable(R.drawable.renlianmorentu);
                    img_face_student.setImageDrawable(renlian);
                    img_face_student.setTag(R.id.tag_three, UserListBean.getUserId());
                }
                // The tag holds the id of the user this view last showed. If a reused view was
                // bound to user 5 and now shows user 8, then 5 differs from 8, so the old request
                // is cleared before the new load. The cast expects an integer id, as both setTag
                // calls here store.
                Object tagistResolved = img_face_student.getTag(R.id.tag_three);
                if (tagistResolved != null) {
                    if ((int) tagistResolved != UserListBean.getUserId()) {
                        GlideUtils.getInstance().clearImageView(mContext, img_face_student);
                    }
                }
                if (UserListBean.getAvaterImgUrl() != null) {
                    GlideUtils.getInstance().glideLoadRenLianDefult(mContext,
                            URLs.IMAGE_HTTP_PREFIX + UserListBean.getAvaterImgUrl(),
                            img_face_student);
                }
                // Stored after the load starts, so the next bind of this view compares against
                // this student.
                img_face_student.setTag(R.id.tag_three, UserListBean.getUserId());//结合上面的机制保证加载的准确性

                //姓名
                holder.setText(R.id.tv_student_name, UserListBean.getUserName() + "");

                //当日考勤
                holder.setText(R.id.tv_student_kaoqin, UserListBean.getAttendanceDesc() + "");

                // Zero gives the red tip and hides the recollect button and the record. Any other
                // value gives the grey tip, the button and the teacher's record text.
                if (UserListBean.getIsAuthorizeCollect() == 0) {//如果未授权
                    holder.setText(R.id.shouquan_tip_tv,
                            AppContext.appContext.getResources().getString(R.string.shouquan_ls_tip3));
                    holder.setTextColor(R.id.shouquan_tip_tv, AppContext.appContext.getResources().getColor(R.color.red));
                    agin_collection_me_tv.setVisibility(View.GONE);
                    holder.setVisible(R.id.tv_student_caiji_record, false);
                } else {
                    holder.setText(R.id.shouquan_tip_tv,
                            AppContext.appContext.getResources().getString(R.string.shouquan_ls_tip4));
                    holder.setTextColor(R.id.shouquan_tip_tv, AppContext.appContext.getResources().getColor(R.color.gray));
                    agin_collection_me_tv.setVisibility(View.VISIBLE);
                    holder.setVisible(R.id.tv_student_caiji_record, true);
                    holder.setText(R.id.tv_student_caiji_record, UserListBean.getTeacherCollectRecord() + "");
                }
                // Registered on every child row; the host handles the tap through its item-child
                // click listener.
                holder.addOnClickListener(R.id.agin_collection_me_tv);
                holder.setVisible(R.id.ll_1, false);
                holder.setVisible(R.id.ll_2, true);
                break;
        }
    }

}
