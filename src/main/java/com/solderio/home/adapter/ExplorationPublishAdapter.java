/*
 * Binds an expandable list of classes. Each class header (type 0) is followed by a body (type 1).
 * The body shows the students who joined in a three-column grid and those who did not in a flow
 * layout. Tapping a header arrow expands or collapses its class, and expanding one class collapses
 * another that is still open. Checked state is kept in the header and student beans. Checking a
 * header or a student in one class clears every other class, so a selection never spans two
 * classes. Each change calls notifyDataSetChanged so that convert rebinds from the beans. Every
 * header must hold its body as sub-item 0.
 */
package com.solderio.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solderio.home.LayoutManager.FlowLayoutManager;
import com.solderio.home.LayoutManager.FullyGridLayoutManager;
import com.solderio.home.R;
import com.solderio.home.bean.ExplorationPublishBody;
import com.solderio.home.bean.ExplorationPublishHeader;
import com.solderio.home.bean.ExplorationPublishJoinStudentBody;
import com.solderio.home.bean.ExplorationPublishNotJoinStudentBody;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 惊喜发布， 展开分组适配器
 */
public class ExplorationPublishAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Header type. The click handlers below compare getItemType() with the literal 0, not with
     * this constant, so the two must change together.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_DATA = 1;

    /**
     * Maps each item type to its layout. Data must hold only items whose getItemType() returns one
     * of these values, because convert casts on that basis.
     */
    public ExplorationPublishAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_HEADER, R.layout.item_exploration_publish_header);
        addItemType(TYPE_DATA, R.layout.item_exploration_publish_body);
    }


    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {

        switch (item.getItemType()) {
            case TYPE_HEADER:

                // This cast holds only if every type-0 item is an ExplorationPublishHeader.
                final ExplorationPublishHeader header = (ExplorationPublishHeader) item;

                holder.setText(R.id.cb_class_name, header.getClassName());
                // The checked state is reapplied from the bean on every bind. That is how
                // notifyDataSetChanged in the handlers brings the checkbox back in line with the
                // model.
                holder.setChecked(R.id.cb_class_name, header.isChecked());

                // A down arrow means expanded and a right arrow means collapsed.
                if (header.isExpanded()) {
                    holder.setImageResource(R.id.iv_flag, R.drawable.arrow_b);
                } else {
                    holder.setImageResource(R.id.iv_flag, R.drawable.arrow_r);
                }

                //点击展开
                holder.getView(R.id.ll_expand).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only the first body's joined list is tested here. getSubItem(0) requires
                        // the header's body to be attached.
                        if (!header.getSubItem(0).getJoinStudentList().isEmpty()) {

                            // isExpanded still reports the state before the toggle, so the arrow
                            // is set to the opposite of it.
                            if (header.isExpanded()) {
                                holder.setImageResource(R.id.iv_flag, R.drawable.arrow_r);
                            } else {
                                holder.setImageResource(R.id.iv_flag, R.drawable.arrow_b);
                            }
                            if (header.isExpanded()) {
                                collapse(holder.getAdapterPosition());
                            } else {
                                // After expanding, the loop scans for a header that is still
                                // expanded. At the first one with a different class id it passes i
                                // + 1 to collapse and returns, so at most one other group is
                                // closed per tap.
                                expand(holder.getAdapterPosition());
                                for (int i = 0; i < getData().size(); i++) {

                                    if (getData().get(i).getItemType() == 0) {
                                        ExplorationPublishHeader h = (ExplorationPublishHeader) getData().get(i);
                                        if (h.isExpanded()) {
                                            if (h.getClassId() != header.getClassId()) {
                                                collapse(i + 1);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {

                            if (header.isExpanded()) {
                                holder.setImageResource(R.id.iv_flag, R.drawable.arrow_r);
                            } else {
                                holder.setImageResource(R.id.iv_flag, R.drawable.arrow_b);
                            }
                            if (header.isExpanded()) {
                                collapse(holder.getAdapterPosition());
                            } else {
                                expand(holder.getAdapterPosition());
                                for (int i = 0; i < getData().size(); i++) {

                                    if (getData().get(i).getItemType() == 0) {
                                        ExplorationPublishHeader h = (ExplorationPublishHeader) getData().get(i);
                                        if (h.isExpanded()) {
                                            if (h.getClassId() != header.getClassId()) {
                                                collapse(i + 1);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

                //点击头部复选框
                holder.getView(R.id.cb_class_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Walks every header. The tapped class's header flips, and its joined
                        // students copy the new value, while every other class is cleared. For
                        // example, with class A (two unchecked students) tapped, A and both
                        // students become checked, and a checked class B is reset.
                        for (int i = 0; i < getData().size(); i++) {

                            if (getData().get(i).getItemType() == 0) {

                                List<ExplorationPublishJoinStudentBody> joinStudentList = ((ExplorationPublishHeader) getData().get(i)).getSubItem(0).getJoinStudentList();


                                //判断，只操作同一班级下的所有孩子
                                if (((ExplorationPublishHeader) getData().get(i)).getClassId() == header.getClassId()) {

                                    // A class with no joined students is left untouched and only a
                                    // toast is shown, so its header can never become checked.
                                    if (!joinStudentList.isEmpty()) {

                                        // The old value is read once, so the header and all its
                                        // students receive the same !b.
                                        boolean b = ((ExplorationPublishHeader) getData().get(i)).isChecked();
                                        ((ExplorationPublishHeader) getData().get(i)).setChecked(!b);    //头部取反

                                        /*item选中状态与头部的选中状体一致*/
                                        for (int j = 0; j < joinStudentList.size(); j++) {
                                            ((ExplorationPublishHeader) getData().get(i)).getSubItem(0).getJoinStudentList().get(j).setChecked(!b);    //头部下边的孩子
                                        }
                                    } else {
                                        ToastUtils.show(mContext, "该班级暂无学生");
                                    }


                                } else {

                                    ((ExplorationPublishHeader) getData().get(i)).setChecked(false);    //头部置为默认非选中

                                    /*item选中状态置为默认，即非选中*/
                                    if (!joinStudentList.isEmpty()) {    //如果没有孩子则不用再写了
                                        for (int j = 0; j < joinStudentList.size(); j++) {
                                            ((ExplorationPublishHeader) getData().get(i)).getSubItem(0).getJoinStudentList().get(j).setChecked(false);    //头部下边的孩子
                                        }
                                    }
                                }
                            }
                        }

                        // Rebinds every row, so headers and body grids reflect the updated beans.
                        notifyDataSetChanged();
                    }
                });

                break;

            case TYPE_DATA:

                ExplorationPublishBody body = (ExplorationPublishBody) item;

                // A fresh inner adapter is built on each bind over this body's joined list. Its
                // child clicks land in the listener below.
                ExplorationPublishJoinStudentAdapter adapter = new ExplorationPublishJoinStudentAdapter(body.getJoinStudentList());
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        // Here, position is the index inside the inner grid. The tapped student's
                        // class id and old state are read before anything changes.
                        int classId = ((ExplorationPublishJoinStudentBody) adapter.getData().get(position)).getClassId();
                        boolean b = ((ExplorationPublishJoinStudentBody) adapter.getData().get(position)).isChecked();
                        for (int i = 0; i < getData().size(); i++) {
                            if (getData().get(i).getItemType() == 0) {
                                List<ExplorationPublishJoinStudentBody> joinStudentList = ((ExplorationPublishHeader) getData().get(i)).getSubItem(0).getJoinStudentList();

                                //判断，只操作同一班级下的所有孩子
                                if (((ExplorationPublishHeader) getData().get(i)).getClassId() == classId) {
                                    // The same index is used in the matching header's list, so
                                    // that list must keep the same order as the grid's data.
                                    ExplorationPublishJoinStudentBody explorationPublishJoinStudentBody = ((ExplorationPublishHeader) getData().get(i)).getSubItem(0).getJoinStudentList().get(position);
                                    explorationPublishJoinStudentBody.setChecked(!b);

                                    //判断头部选中状态
                                    boolean isHeaderChecked = true;
                                    // The header is checked only when every student with a
                                    // non-null user id is checked, and entries without an id are
                                    // ignored. For example, with three students who have ids and
                                    // two already checked, tapping the third makes the header
                                    // checked. Tapping it again clears the header.
                                    for (int j = 0; j < joinStudentList.size(); j++) {
                                        if (joinStudentList.get(j).getJyptUserId() != null) {
                                            if (!joinStudentList.get(j).isChecked()) {
                                                isHeaderChecked = false;
                                            }
                                        }
                                    }
                                    ((ExplorationPublishHeader) getData().get(i)).setChecked(isHeaderChecked);

                                } else {

                                    ((ExplorationPublishHeader) getData().get(i)).setChecked(false);    //头部置为默认非选中

                                    /*item选中状态置为默认，即非选中*/
                                    if (!joinStudentList.isEmpty()) {    //如果没有孩子则不用再写了
                                        for (int j = 0; j < joinStudentList.size(); j++) {
                                            ((ExplorationPublishHeader) getData().get(i)).getSubItem(0).getJoinStudentList().get(j).setChecked(false);    //头部下边的孩子
                                        }
                                    }
                                }
                            }
                        }

                        // Rebinds everything, so cleared classes and the recomputed header appear
                        // at once.
                        notifyDataSetChanged();
                    }
                });


                RecyclerView rvJoinStudent = holder.getView(R.id.rv_join_student);
                rvJoinStudent.setAdapter(adapter);
                rvJoinStudent.setHasFixedSize(true);
                // The three columns here match the position % 3 margin rule in
                // ExplorationPublishJoinStudentAdapter.
                rvJoinStudent.setLayoutManager(new FullyGridLayoutManager(mContext, 3));


                //未参加学生
                List<ExplorationPublishNotJoinStudentBody> notJoinStudentList = body.getNotJoinStudentList();
                // The not-joined section is shown only when its list has entries. The list itself
                // must not be null.
                if (!notJoinStudentList.isEmpty()) {
                    holder.setVisible(R.id.ll_uninstall_people, true);

                    ExplorationNotJoinStudentAdapter notJoinStudentAdapter = new ExplorationNotJoinStudentAdapter(notJoinStudentList);

                    RecyclerView rvUninstallPeople = holder.getView(R.id.rv_uninstall_people);
                    rvUninstallPeople.setAdapter(notJoinStudentAdapter);
                    rvUninstallPeople.setLayoutManager(new FlowLayoutManager());

                } else {
                    // Hidden for a class where every student joined.
                    holder.setVisible(R.id.ll_uninstall_people, false);
                }


                break;
        }
    }

}
