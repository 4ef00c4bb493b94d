/*
 * Adapter for a list that interleaves class header rows with detail body rows, opening and closing
 * each header's body rows through the base adapter's expand and collapse. A header tap restyles
 * the title and arrow and opens one class, found by its name. A body row shows total, joined and
 * buyer counts, three island tabs in a RadioGroup, and a nested RecyclerView whose
 * AmsTotalDescAdapter is switched between island member lists. Taps on the buy area, the footer
 * and the remind button pass the class id as a string to other activities or to an API call. The
 * handler given to the constructor is used only for that remind call.
 */
package com.solderio.home.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FullyLinearLayoutManager2;
import com.solderio.home.R;
import com.solderio.home.activity.AmsTotalDetailsActivity;
import com.solderio.home.activity.AmsTotalPaymentRecordActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.AmsTotalTeacherBody;
import com.solderio.home.bean.AmsTotalTeacherHeader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * AMS统计adapter
 *
 */
public class AmsTotalTeacherAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type ids returned by getItemType(); the constructor maps TYPE_HEADER to the header
     * layout and TYPE_DATA to the body layout.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_DATA = 1;

    /**
     * Passed to ApiClient.remindJoinAmsPush when the remind button on a body with no islands is
     * tapped.
     */
    private AppHandler handler;

    public AmsTotalTeacherAdapter(List<MultiItemEntity> data, AppHandler handler) {
        super(data);
        this.handler = handler;
        addItemType(TYPE_HEADER, R.layout.item_ams_total_teacher_header);
        addItemType(TYPE_DATA, R.layout.item_ams_total_teacher_desc);
    }

    /**
     * Registers TYPE_HEADER with FullSpanUtil so header rows take the full span when the
     * RecyclerView uses a grid or staggered layout; the per-view hook below does the same for each
     * attached holder.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_HEADER);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_HEADER:
                final AmsTotalTeacherHeader header = (AmsTotalTeacherHeader) item;
                helper.setText(R.id.tv_class_name, header.getClassName());
                // Expanded headers use black text with arrow_b and collapsed ones use #444444 with
                // arrow_r; the click handler applies the same pairs itself before changing
                // expansion, so the row shows the new state at once.
                if (header.isExpanded()) {
                    helper.setTextColor(R.id.tv_class_name, Color.parseColor("#000000"));
                    helper.setImageResource(R.id.iv_flag, R.drawable.arrow_b);
                } else {
                    helper.setTextColor(R.id.tv_class_name, Color.parseColor("#444444"));
                    helper.setImageResource(R.id.iv_flag, R.drawable.arrow_r);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than bind time, because
                        // expanding or collapsing other groups moves this header after it was
                        // bound.
                        int pos = helper.getAdapterPosition();
                        if (header.isExpanded()) {
                            helper.setTextColor(R.id.tv_class_name, Color.parseColor("#444444"));
                            helper.setImageResource(R.id.iv_flag, R.drawable.arrow_r);
                            collapse(pos);
                        } else {
                            helper.setTextColor(R.id.tv_class_name, Color.parseColor("#000000"));
                            helper.setImageResource(R.id.iv_flag, R.drawable.arrow_b);

                            //折叠所有分组，再展开当前班级
                            for (int i = 0; i < getData().size(); i++) {
                                collapse(i);
                            }
                            for (int i = 0; i < getData().size(); i++) {
                                MultiItemEntity multiItemEntity = getData().get(i);
                                if (multiItemEntity.getItemType() == TYPE_HEADER) {
                                    AmsTotalTeacherHeader amsTotalTeacherHeader = (AmsTotalTeacherHeader) getData().get(i);
                                    if (header.getClassName().equals(amsTotalTeacherHeader.getClassName())) {
                                        expand(i);
                                        return;
                                    }
                                }
                            }

                        }
                    }
                });
                break;
            case TYPE_DATA:
                final AmsTotalTeacherBody content = (AmsTotalTeacherBody) item;
                final AmsTotalDescAdapter adapter;

                // The buy area opens the payment record screen only when buyNum is non-zero; when
                // there are no buyers, the tap does nothing.
                helper.getView(R.id.ll_buy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (content.getBuyNum() != 0) {
                            AmsTotalPaymentRecordActivity.start(mContext, content.getClassId() + "");
                        }
                    }
                });

                helper.setText(R.id.tv_total, content.getTotalNum() + "");
                helper.setText(R.id.tv_joined, content.getJoinedNum() + "");
                helper.setText(R.id.tv_buy, content.getBuyNum() + "");
                // When there are no islands, the tabs and footer are hidden and the nested list
                // gets an empty view whose remind button sends remindJoinAmsPush for this class.
                if (content.getList().isEmpty()) {
                    adapter = new AmsTotalDescAdapter(new ArrayList<>());
                    helper.setVisible(R.id.ll_island, false);
                    helper.setVisible(R.id.tv_footer, false);
                    adapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.item_ams_empty_button, null));
                    adapter.getEmptyView().findViewById(R.id.tv_remind).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ApiClient.remindJoinAmsPush(mContext, content.getClassId() + "", handler);
                        }
                    });
                } else {
                    // A non-empty list is read at indices 0, 1 and 2 for the wood, fire and ice
                    // tabs, so it must hold at least three entries. When all three counts are
                    // zero, the nested list starts empty and shows the no-people view set below;
                    // otherwise it starts with island 0's members.
                    if (content.getList().get(0).getIslandNum() == 0
                            && content.getList().get(1).getIslandNum() == 0
                            && content.getList().get(2).getIslandNum() == 0) {
                        adapter = new AmsTotalDescAdapter(new ArrayList<>());
                    } else {
                        adapter = new AmsTotalDescAdapter(content.getList().get(0).getList());
                    }
                    adapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.item_ams_no_people, null));
                    helper.setVisible(R.id.ll_island, true);
                    ((RadioGroup) helper.getView(R.id.ll_island)).setOnCheckedChangeListener(null);
                    ((RadioGroup) helper.getView(R.id.ll_island)).check(R.id.rb_wood_island);
                    helper.setVisible(R.id.tv_footer, true);
                    setIslandText((RadioButton) helper.getView(R.id.rb_wood_island), content.getList().get(0).getIslandName(), content.getList().get(0).getIslandNum());
                    setIslandText((RadioButton) helper.getView(R.id.rb_fire_island), content.getList().get(1).getIslandName(), content.getList().get(1).getIslandNum());
                    setIslandText((RadioButton) helper.getView(R.id.rb_ice_island), content.getList().get(2).getIslandName(), content.getList().get(2).getIslandNum());

                }
                ((RadioGroup) helper.getView(R.id.ll_island)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb_wood_island:
                                if (content.getList().get(0).getIslandNum() == 0
                                        && content.getList().get(1).getIslandNum() == 0
                                        && content.getList().get(2).getIslandNum() == 0) {
                                    adapter.setNewData(new ArrayList<>());
                                } else {
                                    adapter.setNewData(content.getList().get(0).getList());
                                }
                                break;
                            case R.id.rb_fire_island:
                                if (content.getList().get(1).getIslandNum() == 0
                                        && content.getList().get(2).getIslandNum() == 0) {
                                    adapter.setNewData(new ArrayList<>());
                                } else {
                                    adapter.setNewData(content.getList().get(1).getList());
                                }
                                break;
                            case R.id.rb_ice_island:
                                if (content.getList().get(2).getIslandNum() == 0) {
                                    adapter.setNewData(new ArrayList<>());
                                } else {
                                    adapter.setNewData(content.getList().get(2).getList());
                                }
                                break;
                        }
                    }
                });

                // The footer opens the detail screen for the class, passing the id as a string.
                helper.getView(R.id.tv_footer).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AmsTotalDetailsActivity.start(mContext, "" + content.getClassId());
                    }
                });

                // Each bind sets a fresh adapter and a new FullyLinearLayoutManager2 on the nested
                // list, so no rows from a class bound earlier carry over.
                RecyclerView rvData = helper.getView(R.id.rv_data);
                rvData.setAdapter(adapter);
                rvData.setLayoutManager(new FullyLinearLayoutManager2(mContext));
                break;
        }
    }

    /**
     * Builds the label as islandName followed by "  (num人)", with the suffix set to 12dp through
     * AbsoluteSizeSpan with dip true; for num 5 the suffix is "  (5人)". Calling setText("") first
     * stops repeated binds from appending onto the old text.
     */
    private void setIslandText(RadioButton button, String islandName, int num) {
        button.setText("");
        button.append(islandName);
        Spannable spannable = new SpannableString("  (" + num + "人)");
        spannable.setSpan(new AbsoluteSizeSpan(12, true), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        button.append(spannable);
    }
}
