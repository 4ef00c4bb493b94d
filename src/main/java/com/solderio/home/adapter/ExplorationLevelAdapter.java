/*
 * Shows difficulty levels as a single-choice list of radio buttons backed by maps holding checked,
 * difValue and CharterDatas. Clicking an unchecked level marks it and passes its CharterDatas list
 * to the registered callback. It then clears every other level's flag and rebinds the whole list.
 * The item width comes from the public width field, so setWidth should be called before items are
 * bound.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class ExplorationLevelAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    private NotifyDataSetChangedItem notifyDataSetChangedItem;

    public void setNotifyDataSetChangedItem(NotifyDataSetChangedItem notifyDataSetChangedItem) {
        this.notifyDataSetChangedItem = notifyDataSetChangedItem;
    }

    /**
     * Callback that receives the chosen level's CharterDatas list; it must be set before the first
     * click, since onClick calls it directly.
     */
    public interface NotifyDataSetChangedItem {
        void notifyDataSetChanged(List<Map<String, Object>> list);
    }

    public int width; // 宽度

    public void setWidth(int width) {
        this.width = width;
    }

    public ExplorationLevelAdapter(List<Map<String, Object>> data) {
        super(R.layout.item_exploration_level, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Map<String, Object> item) {
        // The item gets the full width and the button is 40 px narrower, which leaves a gap inside
        // each item.
        helper.itemView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        RadioButton radioButton = helper.getView(R.id.rb_level);
        radioButton.setChecked((boolean)item.get("checked"));
        radioButton.setLayoutParams(new LinearLayout.LayoutParams(width - 40, LinearLayout.LayoutParams.WRAP_CONTENT));
        radioButton.setText(item.get("difValue").toString());
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the level that is already checked does nothing, so the callback fires
                // only on a change.
                if ((boolean)getData().get(helper.getAdapterPosition()).get("checked")) return;
                getData().get(helper.getAdapterPosition()).put("checked", true);

                // 初始化模块
                notifyDataSetChangedItem.notifyDataSetChanged((List<Map<String, Object>>) getData().get(helper.getAdapterPosition()).get("CharterDatas"));
                // Clears every other level so exactly one stays checked, then rebinds all rows so
                // the previous selection's button shows as unchecked.
                for (int i = 0; i < getData().size(); i++) {
                    if (helper.getAdapterPosition() != i) {
                        getData().get(i).put("checked", false);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }
}
