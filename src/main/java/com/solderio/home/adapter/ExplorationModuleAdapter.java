/*
 * Same single-choice radio list as the level adapter, for chapters named by CharterName. Each item
 * has an 8 dp bottom margin, and there is no callback: a selection is recorded only in the maps'
 * checked flags, which the caller can read back through getData.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.solderio.home.R;
import com.solderio.home.tools.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class ExplorationModuleAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public int width; // 宽度

    public void setWidth(int width) {
        this.width = width;
    }

    public ExplorationModuleAdapter(List<Map<String, Object>> data) {
        super(R.layout.item_exploration_module, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Map<String, Object> item) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        // dp2px converts the 8 dp gap to pixels for the bottom margin.
        params.setMargins(0, 0, 0, DensityUtils.dp2px(mContext,8));
        helper.itemView.setLayoutParams(params);
        RadioButton radioButton = helper.getView(R.id.rb_module);
        // Every map needs a Boolean under checked, since the cast unboxes it.
        radioButton.setChecked((boolean) item.get("checked"));
        radioButton.setLayoutParams(new LinearLayout.LayoutParams(width - 40, LinearLayout.LayoutParams.WRAP_CONTENT));
        radioButton.setText(item.get("CharterName").toString());
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the checked item returns early; otherwise the clicked position
                // becomes the only true entry and notifyDataSetChanged rebinds every row, e.g.
                // clicking position 2 while 0 is checked sets 2 true and 0, 1 and 3 false.
                if ((boolean) getData().get(helper.getAdapterPosition()).get("checked")) return;
                getData().get(helper.getAdapterPosition()).put("checked", true);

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
