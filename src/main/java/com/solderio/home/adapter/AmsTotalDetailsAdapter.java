/*
 * Lays out map-based cells in groups of spanCount consecutive positions. The first cell of each
 * group is a label; the other cells show either a user name with done/total counts or a success
 * rate. The group index n picks a text color from a four-color cycle in getColor, and the final
 * group gets one highlight color instead. Cell sizes come from the screen width. Maps are read by
 * fixed keys: CharterName, RateText, TrueName, DoneCardNum, CardNum and SuccessRate.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.tools.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class AmsTotalDetailsAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    /**
     * Number of cells in each group; a position's group is its position divided by this value.
     */
    private int spanCount;

    public AmsTotalDetailsAdapter(List<Map<String, Object>> data,int spanCount) {
        super(R.layout.item_ams_total_details, data);
        this.spanCount = spanCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // getItemCount()/spanCount is the number of groups, and the width is split among them up
        // to a limit of five. For example, 12 items with spanCount 4 make 3 groups, so each cell
        // is (screen - 20dp) / 3 wide; 40 items make 10 groups, so the width falls back to a
        // fifth.
        if ((getItemCount()/spanCount)<=5){
            layoutParams.width = (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(mContext, 20)) / (getItemCount()/spanCount);
        }else {
            layoutParams.width = (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(mContext, 20)) / 5;
        }
        // The height is always a fifth of the screen width minus 20dp, whatever the number of
        // groups.
        layoutParams.height = (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(mContext, 20)) / 5;

        helper.itemView.setLayoutParams(layoutParams);

        TextView tvCharterName = helper.getView(R.id.tv_charter_name);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        LinearLayout llTotal = helper.getView(R.id.ll_total);
        TextView tvDoneNum = helper.getView(R.id.tv_done_num);
        TextView tvTotalNum = helper.getView(R.id.tv_total_num);
        TextView tvSuccessRate = helper.getView(R.id.tv_success_rate);

        // These views are cleared first because each branch below fills only some of them, and a
        // recycled holder would otherwise keep text from an earlier item.
        tvCharterName.setText("");
        tvUserName.setText("");
        tvDoneNum.setText("");
        tvTotalNum.setText("");
        tvSuccessRate.setText("");

        int n = helper.getAdapterPosition() / spanCount;
        // Position 8 with spanCount 4 gives n = 2 and remainder 0, so that cell is the label of
        // the third group.
        if (helper.getAdapterPosition() % spanCount == 0) {
            tvCharterName.setVisibility(View.VISIBLE);
            tvUserName.setVisibility(View.GONE);
            llTotal.setVisibility(View.GONE);
            tvSuccessRate.setVisibility(View.GONE);

            if (item.containsKey("CharterName")) {
                // Charter names break after three characters; rate texts break after two.
                setText(tvCharterName, item.get("CharterName").toString(), 3);
            } else {
                setText(tvCharterName, item.get("RateText").toString(), 2);
            }

            tvCharterName.setTextColor(getColor(n));
        } else if (n == 0) {
            tvCharterName.setVisibility(View.GONE);
            tvUserName.setVisibility(View.VISIBLE);
            llTotal.setVisibility(View.VISIBLE);
            tvSuccessRate.setVisibility(View.GONE);

            tvUserName.setText(item.get("TrueName").toString());

            tvDoneNum.setText(item.get("DoneCardNum").toString());
            tvTotalNum.setText(item.get("CardNum").toString());

            tvDoneNum.setTextColor(getColor(n));

            ViewGroup.LayoutParams lp = tvUserName.getLayoutParams();
            lp.width = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
            tvUserName.setLayoutParams(lp);

        } else {
            // In later groups the user name is INVISIBLE rather than GONE, so it still takes up
            // space. These cells show SuccessRate when the map has that key, and otherwise show
            // the done/total counts.
            tvCharterName.setVisibility(View.GONE);
            tvUserName.setVisibility(View.INVISIBLE);

            if (item.containsKey("SuccessRate")) {
                llTotal.setVisibility(View.GONE);
                tvSuccessRate.setVisibility(View.VISIBLE);
                tvSuccessRate.setText(item.get("SuccessRate").toString());
                tvSuccessRate.setTextColor(getColor(n));
            } else {
                llTotal.setVisibility(View.VISIBLE);
                tvSuccessRate.setVisibility(View.GONE);

                // If either count key is missing, the count views keep the empty text set above
                // but still take the group's color.
                if (item.containsKey("DoneCardNum") && item.containsKey("CardNum")) {
                    tvDoneNum.setText(item.get("DoneCardNum").toString());
                    tvTotalNum.setText(item.get("CardNum").toString());
                }
                tvDoneNum.setTextColor(getColor(n));
            }
        }
    }

    /**
     * Picks a text color from n % 4; the default branch runs only when n is negative. The group
     * that ends at the last item, where (n + 1) * spanCount equals getItemCount(), gets #FF4891
     * instead. For example, n = 2 with spanCount 4 and 12 items.
     */
    private int getColor(int n) {
        int color;
        switch (n % 4) {
            case 0:
                color = Color.parseColor("#5CAE34");
                break;
            case 1:
                color = Color.parseColor("#E79302");
                break;
            case 2:
                color = Color.parseColor("#8171E2");
                break;
            case 3:
                color = Color.parseColor("#69C4AB");
                break;
            default:
                color = Color.parseColor("#888888");
        }
        if ((n+1)*spanCount == getItemCount()){
            color = Color.parseColor("#FF4891");
        }
        return color;
    }

    /**
     * Puts a line break after num characters when str is longer than num, so "ABCDE" with num 3
     * becomes "ABC" above "DE". Shorter strings are set as they are.
     */
    private void setText(TextView tv, String str, int num) {
        int length = str.length();
        if (length > num) {
            tv.setText(str.substring(0, num) + "\n" + str.substring(num, length));
        } else {
            tv.setText(str);
        }

    }
}
