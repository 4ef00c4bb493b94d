/*
 * Shows a three-level expandable contact tree. Level 0 rows are kindergartens or appended users,
 * level 1 rows are roles within a kindergarten, and level 2 rows are individual users with
 * avatars. Each row entity reports its type through getItemType, the constructor maps those types
 * to layouts, and convert casts the entity to match. Tapping a kindergarten or role row toggles
 * expand and collapse, while select-all and per-user checkbox taps are reported as child clicks
 * for the owning screen to handle.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.AppendSubKindUsersForMessageBean;
import com.solderio.home.view.CircularImage;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Collection;
import java.util.List;

/**
 * 机构幼儿园通讯录分组
 */
public class JiGouYouErYuanContactGroupAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These are the type values returned by the Item0, Item1 and Item2 entities, so they must stay
     * distinct and match the layouts registered below.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    public JiGouYouErYuanContactGroupAdapter(List<MultiItemEntity> path) {
        super(path);
        // Registers one layout per level; BaseMultiItemQuickAdapter inflates the layout whose key
        // equals the entity's getItemType.
        addItemType(TYPE_LEVEL_0, R.layout.approve_contact_group_item0);
        addItemType(TYPE_LEVEL_1, R.layout.approve_contact_group_item1);
        addItemType(TYPE_LEVEL_2, R.layout.approve_contact_group_item2);
    }

    /**
     * These overrides only delegate to the base class and change no behaviour.
     */
    @Override
    public void setData(int index, MultiItemEntity data) {
        super.setData(index, data);
    }

    @Override
    public void replaceData(Collection<? extends MultiItemEntity> data) {
        super.replaceData(data);
    }

    @Override
    public void setNewData(List<MultiItemEntity> data) {
        super.setNewData(data);
    }

    @Override
    public void setMultiTypeDelegate(MultiTypeDelegate<MultiItemEntity> multiTypeDelegate) {
        super.setMultiTypeDelegate(multiTypeDelegate);
    }

    @Override
    public MultiTypeDelegate<MultiItemEntity> getMultiTypeDelegate() {
        return super.getMultiTypeDelegate();
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity multiItemEntity) {

        // The holder's view type equals the entity's getItemType, so each cast below matches the
        // entity built for that level.
        switch (holder.getItemViewType()) {
            // 第一层
            case TYPE_LEVEL_0:
                final JiGouYouErYuanContactGroupItem0 lv0 = (JiGouYouErYuanContactGroupItem0) multiItemEntity;
                AppendSubKindUsersForMessageBean.DataBean.KindUserListBean KindUser = lv0.mBean;//幼儿园
                AppendSubKindUsersForMessageBean.DataBean.AppendUserListBean AppendUser = lv0.mBean2;
                ImageView is_select_all_iv0 = (ImageView) holder.getView(R.id.is_select_all_iv);
                // Each Item0 constructor sets one bean and leaves the other null, so a null
                // kindergarten means this is an appended user row.
                if (KindUser != null) {
                    holder.setText(R.id.title_group_tv, "" + KindUser.getKindergartenName()).setImageResource(R.id.expand_iv,
                            lv0.isExpanded() ? R.drawable.xiajiantou : R.drawable.youjiantou);
                    holder.setVisible(R.id.expand_iv, true);

                    if (KindUser.isSelector()) {//选择了
                        is_select_all_iv0.setImageResource(R.drawable.notice_checkon);
                    } else {//没选择
                        is_select_all_iv0.setImageResource(R.drawable.notice_checkoff);
                    }

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getAdapterPosition is read at click time because expanding or
                            // collapsing earlier groups shifts row positions, which leaves the
                            // bind-time position stale.
                            int pos = holder.getAdapterPosition();
                            if (lv0.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                } else {
                    // Appended users have no children, so the arrow is hidden and no toggle
                    // listener is set in this branch.
                    holder.setText(R.id.title_group_tv, "" + AppendUser.getName());
                    holder.setVisible(R.id.expand_iv, false);
                    if (AppendUser.isSelector()) {//选择了
                        is_select_all_iv0.setImageResource(R.drawable.notice_checkon);
                    } else {//没选择
                        is_select_all_iv0.setImageResource(R.drawable.notice_checkoff);
                    }
                }
                // Both the select-all text and the select-all icon are registered, so a tap on
                // either reaches the adapter's item-child click listener.
                holder.addOnClickListener(R.id.is_select_all_tv);
                holder.addOnClickListener(R.id.is_select_all_iv);
                break;
            // 第二层
            case TYPE_LEVEL_1:
                final JiGouYouErYuanContactGroupItem1 lv1 = (JiGouYouErYuanContactGroupItem1) multiItemEntity;
                AppendSubKindUsersForMessageBean.DataBean.KindUserListBean.UserRoleListBean mBean = lv1.mBean;
                holder.setText(R.id.title_group_tv, "" + mBean.getRoleName()).setImageResource(R.id.expand_iv,
                        lv1.isExpanded() ? R.drawable.bj_down : R.drawable.bj_right);

                ImageView expandIv = (ImageView) holder.getView(R.id.expand_iv);
                List<AppendSubKindUsersForMessageBean.DataBean.KindUserListBean.UserRoleListBean.UserListBean> userList = mBean.getUserList();

                // The arrow is shown only when the role has at least one user; a null or empty
                // list hides it.
                if (userList != null && userList.size() > 0) {
                    expandIv.setVisibility(View.VISIBLE);
                } else {
                    expandIv.setVisibility(View.GONE);
                }

                boolean is_select0 = mBean.isSelector();
                ImageView is_select_all_iv1 = (ImageView) holder.getView(R.id.is_select_all_iv);
                if (is_select0) {//选择了
                    is_select_all_iv1.setImageResource(R.drawable.notice_checkon);
                } else {//没选择
                    is_select_all_iv1.setImageResource(R.drawable.notice_checkoff);
                }
                // Uses the same toggle as level 0 and reads the position at click time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (lv1.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                holder.addOnClickListener(R.id.is_select_all_tv);
                holder.addOnClickListener(R.id.is_select_all_iv);

                break;
            case TYPE_LEVEL_2:
                JiGouYouErYuanContactGroupItem2 approveContactGroupItem2 = (JiGouYouErYuanContactGroupItem2) multiItemEntity;
                AppendSubKindUsersForMessageBean.DataBean.KindUserListBean.UserRoleListBean.UserListBean mBean2 = approveContactGroupItem2.mBean;
                holder.setText(R.id.teacher_name_tv, "" + mBean2.getName());

                boolean is_select2 = mBean2.isSelector();
                CircularImage headPortraitCi = holder.getView(R.id.head_portrait_ci);
                // Avatars load through the shared ImageLoader instance with option set 1 from
                // AppContext, not through an injected loader.
                ImageLoader.getInstance().displayImage(mBean2.getAvatarImg(), headPortraitCi, AppContext.appContext.getOptions(1));
                //是否选择按钮
                ImageView is_select_iv2 = (ImageView) holder.getView(R.id.is_select_iv);
                // The checkbox image is chosen on every bind, so recycled rows never show a
                // previous user's state.
                is_select_iv2.setImageResource(is_select2 ? R.drawable.notice_checkon : R.drawable.notice_checkoff);

                // Taps on the whole row and on the checkbox are both reported as child clicks.
                holder.addOnClickListener(R.id.approve_contact_item2_ll);
                holder.addOnClickListener(R.id.is_select_iv);
                break;
        }
    }
}
