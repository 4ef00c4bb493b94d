/*
 * Renders each key/value map as one cell of the horizontal list inside
 * ExplorationChapterTotalAdapter. Each cell is sized to a quarter of the screen width minus 30dp.
 * A KeyValue of the form "done/total" is shown with the done part in orange and "/total" in black.
 * Any other value is shown in #222222.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.ViewGroup;

import com.solderio.home.R;
import com.solderio.home.tools.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class ExplorationChapterTotalBodyAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public ExplorationChapterTotalBodyAdapter(List<Map<String, String>> data) {
        super(R.layout.item_exploration_chapter_total_body, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        //按屏幕宽度设置item的宽度
        ViewGroup.LayoutParams p = helper.itemView.getLayoutParams();
        // mContext must be an Activity, or the cast throws. Worked example: a 1080 px width at
        // density 3 gives (1080 - 90) / 4 = 247 px after integer division.
        Activity activity = (Activity) mContext;
        //将屏幕宽度四等分
        p.width = (activity.getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(mContext, 30)) / 4;
        helper.itemView.setLayoutParams(p);

        helper.setText(R.id.tv_name, item.get("KeyName"));
        //带/时按“完成数/总数”显示，否则直接显示值
        if (item.get("KeyValue").split("/").length == 2)
            helper.setText(R.id.tv_value, setText(item.get("KeyValue").split("/")[0], item.get("KeyValue").split("/")[1]));
        else
            helper.setText(R.id.tv_value, setText2(item.get("KeyValue")));
    }

    private CharSequence setText(String progress, String all) {
        StringBuffer sb = new StringBuffer();
        sb.append("<font color='#F7805C'>" + progress + "</font>");
        sb.append("<font color='#000000'>/" + all + "</font>");
        return Html.fromHtml(sb.toString());
    }

    private CharSequence setText2(String value) {
        StringBuffer sb = new StringBuffer();
        sb.append("<font color='#222222'>" + value + "</font>");
        return Html.fromHtml(sb.toString());
    }
}
