/*
 * Builds a two-level expandable attendance list: each SubTitleItem0 row is a class header, and
 * each SubTitleItem1 row under it shows that class's students in two flow-wrapped name lists.
 * mType is fixed at construction and picks which counts and lists every row uses: 0 uses the entry
 * counts and lists, and any other value uses the leave ones. The host sets the current day, the
 * attendance date and the index through the setters. The click listeners read these fields at tap
 * time, so the setters can be called before or after binding. Tapping a name starts
 * StuAttendanceDetail, and the two revise links start RevisedManagerActivity through start2.
 */
package com.solderio.home.attendance;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.LayoutManager.FlowLayoutManager;
import com.solderio.home.R;
import com.solderio.home.activity.RevisedManagerActivity;
import com.solderio.home.bean.User;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SubStudentRuLiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Only compared against 0, so any value other than 0 renders the leave view.
     */
    public int mType = 0;//0代表入园人数统计  1代表离园人数统计
    /**
     * Read once in the constructor, so a user change after construction is not seen here; its role
     * id decides whether detail rows show the revise links.
     */
    private User mUser;
    public Context mContext;
    /**
     * Sent as the currentDay extra when a name is tapped; stays empty until setCurentData is
     * called.
     */
    private String mCurentData = "";
    /**
     * Passed to RevisedManagerActivity.start2 from both revise links; stays empty until
     * setAttendanceDate is called.
     */
    private String mAttendanceDate = "";//日期

    /**
     * Forwarded as the index extra on every name tap and as the second argument of start2.
     */
    private int index = 0;
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * The same list object given to the superclass; getItemViewType and getItemCount read it
     * directly.
     */
    private List<MultiItemEntity> resZero = new ArrayList<>();//数据源

    /**
     * Both row types map to one layout, and convert tells them apart by toggling the ll_1 and ll_2
     * containers.
     */
    public SubStudentRuLiAdapter(List<MultiItemEntity> resZero, int type, Context context) {
        super(resZero);
        //绑定item布局
        addItemType(TYPE_LEVEL_0, R.layout.sub_attendance_student);
        addItemType(TYPE_LEVEL_1, R.layout.sub_attendance_student);
        this.resZero = resZero;
        this.mType = type;
        this.mContext = context;
        mUser = AppContext.appContext.getUser_2();
    }

    @Override
    public int getItemViewType(int i) {
        // Positions index resZero with no offset, so every adapter position must have an entry in
        // that list.
        return resZero.get(i).getItemType();
    }

    /**
     * 设置当前日期
     *
     * @param currentDay
     */
    public void setCurentData(String currentDay) {
        this.mCurentData = currentDay;
    }

    /**
     * 设置考勤日期
     *
     * @param attendanceDate
     */
    public void setAttendanceDate(String attendanceDate) {
        this.mAttendanceDate = attendanceDate;
    }


    public void setIndex(int index) {
        this.index = index;
    }


    @Override
    public int getItemCount() {
        // Counts every row in resZero, both headers and detail rows.
        return resZero.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final SubTitleItem0 subTitleItem0 = (SubTitleItem0) item;
                final AttendanceBean.DataBean.StudentsBean.ClassListBean bean = subTitleItem0.mBean;
                TextView itemTitleTv = holder.getView(R.id.item_title_tv);
                ImageView iv_elv = holder.getView(R.id.iv_elv);
                // The arrow's selected state follows whether the header's children are currently
                // shown, and it is refreshed on each rebind.
                if (subTitleItem0.isExpanded()) {
                    iv_elv.setSelected(true);
                } else {
                    iv_elv.setSelected(false);
                }
                String mTitles = bean.getClassName();
                int yCount = bean.getChuQinCount();//出勤人数
                int yingdao = bean.getYingDaoCount();//应到人数
                int yiruyuan = bean.getYiRuYuanCount();//已入园
                int weiruyuan = bean.getWeiRuYuanCount();//未入园
                int yiliyuan = bean.getYiLiYuanCount();//已离园
                int weiliyuan = bean.getWeiLiYuanCount();//未离园
                // Both summaries are built every time, and only one is shown. With class name A,
                // 30 expected, 28 entered and 2 not entered, the entry text reads
                // A(应到30人，已入园28人，未入园2人）. The name is in black and the rest in grey.
                StringBuffer ruyuanSb = new StringBuffer();
                StringBuffer liyuanSb = new StringBuffer();
                ruyuanSb.append("<font color='#000000'>" + mTitles + "</font>").append("<font color='#bfbfbf'>(应到</font>").append("<font color='#bfbfbf'>" + yingdao + "</font>").append("<font color='#bfbfbf'>人，已入园</font>")
                        .append("<font color='#bfbfbf'>" + yiruyuan + "</font>").append("<font color='#bfbfbf'>人，未入园</font>")
                        .append("<font color='#bfbfbf'>" + weiruyuan + "</font>").append("<font color='#bfbfbf'>人）</font>");
                liyuanSb.append("<font color='#000000'>" + mTitles + "</font>").append("<font color='#bfbfbf'>(出勤</font>").append("<font color='#bfbfbf'>" + yCount + "</font>").append("<font color='#bfbfbf'>人，已离园</font>")
                        .append("<font color='#bfbfbf'>" + yiliyuan + "</font>").append("<font color='#bfbfbf'>人，未离园</font>")
                        .append("<font color='#bfbfbf'>" + weiliyuan + "</font>").append("<font color='#bfbfbf'>人）</font>");
                // Type 0 shows the entry summary; any other type shows the leave summary.
                if (mType == 0) {
                    itemTitleTv.setText(Html.fromHtml(ruyuanSb.toString()));
                } else {
                    itemTitleTv.setText(Html.fromHtml(liyuanSb.toString()));
                }
                // Both row types share one layout, and holders are reused, so each bind must set
                // both containers: headers show ll_1 only.
                holder.setVisible(R.id.ll_1, true);
                holder.setVisible(R.id.ll_2, false);
                break;
            case TYPE_LEVEL_1:
                SubTitleItem1 subTitleItem1 = (SubTitleItem1) item;
                final AttendanceBean.DataBean.StudentsBean.ClassListBean mBean = subTitleItem1.mBean;
                // The anonymous name listeners below capture these lists, so a tap indexes the
                // list that was current when the row was bound.
                final List<AttendanceBean.DataBean.StudentItemBean> weiLiYuanList = mBean.getWeiLiYuanList(); //未离园
                final List<AttendanceBean.DataBean.StudentItemBean> yiLiYuanList = mBean.getYiLiYuanList(); //已经离园
                final List<AttendanceBean.DataBean.StudentItemBean> weiRuYuanList = mBean.getWeiRuYuanList(); //未入园
                final List<AttendanceBean.DataBean.StudentItemBean> yiRuYuanList = mBean.getYiRuYuanList(); //已入园
                TextView ruyuan = holder.getView(R.id.item_title_yuan1_tv);
                TextView liyuan = holder.getView(R.id.item_title_yuan2_tv);
                LinearLayout ll_kaoqinyou = holder.getView(R.id.ll_kaoqinyou);
                LinearLayout ll_kaoqinque = holder.getView(R.id.ll_kaoqinque);
                //仅角色 9 和 10 显示修订入口
                if (mUser.getRoleId() == 9 || mUser.getRoleId() == 10) {
                    ll_kaoqinyou.setVisibility(View.VISIBLE);
                    ll_kaoqinque.setVisibility(View.VISIBLE);
                } else {
                    ll_kaoqinyou.setVisibility(View.GONE);
                    ll_kaoqinque.setVisibility(View.GONE);
                }


                TextView mXiuDingTv = holder.getView(R.id.tv_xiuding);
                TextView mXiuDingQueTv = holder.getView(R.id.tv_xiuding_que);
                //考勤修改页面
                mXiuDingTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RevisedManagerActivity.start2(mContext, index, 0, mAttendanceDate,
                                0, mBean.getClassId());
                    }
                });

                //离园修改界面
                mXiuDingQueTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RevisedManagerActivity.start2(mContext, index, 0, mAttendanceDate,
                                1, mBean.getClassId());
                    }
                });
                // These two views hold the entry lists when mType is 0 and the leave lists
                // otherwise.
                RecyclerView recyclerView_yi_ruyuan = holder.getView(R.id.mfl_1);//已经入园
                RecyclerView recyclerView_wei_ruyuan = holder.getView(R.id.mfl_2);//未入园

                if (mType == 0) {
                    ruyuan.setText("已入园（" + mBean.getYiRuYuanCount() + "人）");
                    liyuan.setText("未入园（" + mBean.getWeiRuYuanCount() + "人）");
                    // The empty notes tv_wu_1 and tv_wu_2 are driven by the count fields, not by
                    // the sizes of the lists shown.
                    if (mBean.getYiRuYuanCount() == 0) {
                        holder.setVisible(R.id.tv_wu_1, true);
                    } else {
                        holder.setVisible(R.id.tv_wu_1, false);
                    }
                    if (mBean.getWeiRuYuanCount() == 0) {
                        holder.setVisible(R.id.tv_wu_2, true);
                    } else {
                        holder.setVisible(R.id.tv_wu_2, false);
                    }
                    // A new adapter and listener are made on every bind. They replace whatever the
                    // recycled RecyclerView held before.
                    StudentRvFlowAdapter myFirendAdapter1 = new StudentRvFlowAdapter(R.layout.item_stu_name, yiRuYuanList);

                    myFirendAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Entry-mode taps also send classId and cutType. cutType is 0 from the
                            // entered list and 1 from the not-entered list.
                            Intent intent = new Intent(mContext, StuAttendanceDetail.class);
                            intent.putExtra("currentDay", mCurentData);
                            intent.putExtra("userId", "" + yiRuYuanList.get(position).getUserId());
                            intent.putExtra("trueName", "" + yiRuYuanList.get(position).getTrueName());
                            intent.putExtra("classId", mBean.getClassId());
                            intent.putExtra("cutType", 0);
                            intent.putExtra("index", index);
                            mContext.startActivity(intent);

                        }
                    });
                    recyclerView_yi_ruyuan.setAdapter(myFirendAdapter1);
                    StudentRvFlowAdapter myFirendAdapter2 = new StudentRvFlowAdapter(R.layout.item_stu_name, weiRuYuanList);
                    myFirendAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(mContext, StuAttendanceDetail.class);
                            intent.putExtra("currentDay", mCurentData);
                            intent.putExtra("userId", "" + weiRuYuanList.get(position).getUserId());
                            intent.putExtra("trueName", "" + weiRuYuanList.get(position).getTrueName());
                            intent.putExtra("classId", mBean.getClassId());
                            intent.putExtra("cutType", 1);
                            intent.putExtra("index", index);
                            mContext.startActivity(intent);
                        }
                    });
                    recyclerView_wei_ruyuan.setAdapter(myFirendAdapter2);

                } else {
                    ruyuan.setText("已离园（" + mBean.getYiLiYuanCount() + "人）");
                    liyuan.setText("未离园（" + mBean.getWeiLiYuanCount() + "人）");
                    if (mBean.getYiLiYuanCount() == 0) {
                        holder.setVisible(R.id.tv_wu_1, true);
                    } else {
                        holder.setVisible(R.id.tv_wu_1, false);
                    }
                    if (mBean.getWeiLiYuanCount() == 0) {
                        holder.setVisible(R.id.tv_wu_2, true);
                    } else {
                        holder.setVisible(R.id.tv_wu_2, false);
                    }
                    // Leave-mode taps send no classId or cutType; they send only the day, user id,
                    // name and index.
                    StudentRvFlowAdapter myFirendAdapter1 = new StudentRvFlowAdapter(R.layout.item_stu_name, yiLiYuanList);
                    myFirendAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(mContext, StuAttendanceDetail.class);
                            intent.putExtra("currentDay", mCurentData);
                            intent.putExtra("userId", "" + yiLiYuanList.get(position).getUserId());
                            intent.putExtra("trueName", "" + yiLiYuanList.get(position).getTrueName());
                            intent.putExtra("index", index);
                            mContext.startActivity(intent);
                        }
                    });
                    recyclerView_yi_ruyuan.setAdapter(myFirendAdapter1);
                    StudentRvFlowAdapter myFirendAdapter2 = new StudentRvFlowAdapter(R.layout.item_stu_name, weiLiYuanList);
                    myFirendAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(mContext, StuAttendanceDetail.class);
                            intent.putExtra("currentDay", mCurentData);
                            intent.putExtra("userId", "" + weiLiYuanList.get(position).getUserId());
                            intent.putExtra("trueName", "" + weiLiYuanList.get(position).getTrueName());
                            intent.putExtra("index", index);
                            mContext.startActivity(intent);

                        }
                    });
                    recyclerView_wei_ruyuan.setAdapter(myFirendAdapter2);

                }
                // Each RecyclerView gets its own new FlowLayoutManager, because a single layout
                // manager cannot be attached to two RecyclerViews.
                FlowLayoutManager manager_1 = new FlowLayoutManager();
                FlowLayoutManager manager_2 = new FlowLayoutManager();

                recyclerView_yi_ruyuan.setLayoutManager(manager_1);
                recyclerView_wei_ruyuan.setLayoutManager(manager_2);
                // Detail rows show ll_2 only, the reverse of the header case.
                holder.setVisible(R.id.ll_1, false);
                holder.setVisible(R.id.ll_2, true);
                break;
        }
    }

    private void itemClick(final AttendanceBean.DataBean.StudentItemBean bean, final TextView name) {
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StuAttendanceDetail.class);
                intent.putExtra("currentDay", mCurentData);
                intent.putExtra("userId", "" + bean.getUserId());
                intent.putExtra("trueName", "" + bean.getTrueName());
                intent.putExtra("index", index);
                mContext.startActivity(intent);
            }
        });
    }

}
