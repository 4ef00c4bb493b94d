/*
 * Shows a leader summary as a list that mixes a header row of totals with body rows, each holding
 * three islands. A body row has one radio button per island and a nested list of
 * AmsTotalDescAdapter rows for the checked island. The island at index 0 is shown first, and
 * checking another button swaps the nested list's data. Tapping the header's buy area opens
 * AmsTotalPaymentRecordActivity when the buy count is nonzero. Every bind rebuilds the nested
 * adapter and rewires the radio listener, because holders are recycled.
 */
package com.solderio.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solderio.home.LayoutManager.FullyLinearLayoutManager2;
import com.solderio.home.R;
import com.solderio.home.activity.AmsTotalPaymentRecordActivity;
import com.solderio.home.bean.AmsIsland;
import com.solderio.home.bean.AmsTotalLeaderBody;
import com.solderio.home.bean.AmsTotalLeaderHeader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class AmsTotalLeaderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type codes that items must return from getItemType. The constructor maps each code to a
     * layout, and convert uses the code to cast the item to AmsTotalLeaderHeader or
     * AmsTotalLeaderBody.
     */
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_DATA = 1;

    public AmsTotalLeaderAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.item_ams_total_leader_header);
        addItemType(TYPE_DATA, R.layout.item_ams_total_leader_body);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_HEADER:
                final AmsTotalLeaderHeader header = (AmsTotalLeaderHeader) item;
                holder.getView(R.id.ll_buy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a zero buy count the tap does nothing; otherwise the record screen
                        // opens with the argument "0".
                        if (header.getBuyNum() != 0)
                            AmsTotalPaymentRecordActivity.start(mContext, "0");
                    }
                });
                // The counts are joined to "" so BaseViewHolder uses its CharSequence setText, not
                // the int overload that expects a string resource id.
                holder.setText(R.id.tv_total, "" +header.getTotalNum());
                holder.setText(R.id.tv_joined, "" + header.getJoinedNum());
                holder.setText(R.id.tv_buy, "" + header.getBuyNum());
                break;
            case TYPE_DATA:
                final AmsTotalLeaderBody content = (AmsTotalLeaderBody) item;
                AmsTotalDescAdapter listAdapter;

                // When the island list is empty, the nested list starts empty and the radio labels
                // keep whatever text they had.
                if (content.getList().isEmpty()) {
                    listAdapter = new AmsTotalDescAdapter(new ArrayList<AmsIsland.Item>());
                } else {
                    // The first island's list is shown at the start, unless all three island
                    // counts are zero; then the nested list starts empty and shows the empty view.
                    if (
                            content.getList().get(0).getIslandNum() == 0 &&
                                    content.getList().get(1).getIslandNum() == 0 &&
                                    content.getList().get(2).getIslandNum() == 0
                            ) {
                        listAdapter = new AmsTotalDescAdapter(new ArrayList<AmsIsland.Item>());
                    } else {
                        listAdapter = new AmsTotalDescAdapter(content.getList().get(0).getList());
                    }
                    // Indices 0, 1 and 2 go to the wood, fire and ice buttons in that order, the
                    // same order the listener below uses.
                    setIslandText((RadioButton) holder.getView(R.id.rb_wood_island), content.getList().get(0).getIslandName(), content.getList().get(0).getIslandNum());
                    setIslandText((RadioButton) holder.getView(R.id.rb_fire_island), content.getList().get(1).getIslandName(), content.getList().get(1).getIslandNum());
                    setIslandText((RadioButton) holder.getView(R.id.rb_ice_island), content.getList().get(2).getIslandName(), content.getList().get(2).getIslandNum());
                }

                final RecyclerView rvData = holder.getView(R.id.rv_data);
                final AmsTotalDescAdapter adapter = listAdapter;
                // The nested adapter shows item_ams_no_people whenever its data is empty,
                // including after setNewData with an empty list.
                adapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.item_ams_no_people, null));
                rvData.setAdapter(adapter);
                rvData.setLayoutManager(new FullyLinearLayoutManager2(mContext));

                final RadioGroup llIsland = holder.getView(R.id.ll_island);
                // The old listener is removed first so that check() below does not fire a listener
                // left over from an earlier bind, which still holds that bind's content and
                // adapter. The new listener is attached only afterwards, so resetting to wood on
                // each bind does not change any data.
                llIsland.setOnCheckedChangeListener(null);
                llIsland.check(R.id.rb_wood_island);
                llIsland.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Reads the island list from content at click time. Wood is empty only
                        // when all three counts are 0, fire when islands 1 and 2 are both 0, and
                        // ice when island 2 is 0. An empty content list keeps the list empty.
                        if (content.getList().isEmpty()) return;
                        switch (checkedId) {
                            case R.id.rb_wood_island:
                                if (content.getList().get(0).getIslandNum() == 0 &&
                                        content.getList().get(1).getIslandNum() == 0 &&
                                        content.getList().get(2).getIslandNum() == 0) {
                                    adapter.setNewData(new ArrayList());
                                } else {
                                    adapter.setNewData(content.getList().get(0).getList());
                                }
                                break;
                            case R.id.rb_fire_island:
                                if (content.getList().get(1).getIslandNum() == 0&&
                                        content.getList().get(2).getIslandNum() == 0) {
                                    adapter.setNewData(new ArrayList());
                                } else {
                                    adapter.setNewData(content.getList().get(1).getList());
                                }
                                break;
                            case R.id.rb_ice_island:
                                if (content.getList().get(2).getIslandNum() == 0) {
                                    adapter.setNewData(new ArrayList());
                                } else {
                                    adapter.setNewData(content.getList().get(2).getList());
                                }
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Writes the island name followed by "  (num人)" with the suffix in 12dp text. For name X and
     * count 5, the button reads X then "  (5人)" in the smaller size. The text is cleared first
     * because recycled buttons keep their previous label.
     */
    private void setIslandText(RadioButton radioButton, String str, int num) {
        radioButton.setText("");
        radioButton.append(str);
        SpannableString spannableString = new SpannableString("  (" + num + "人)");
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
        // The span covers the whole suffix so every character of it is resized, and passing true
        // makes 12 a dip value.
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        radioButton.append(spannableString);
    }
}
