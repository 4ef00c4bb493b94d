/*
 * Binds each joined student as a name cell in a three-column grid. Margins are chosen from the
 * item's stored position, and the icon is checked or unchecked according to the bean. The adapter
 * never changes state itself: taps on the name are registered as child clicks for the parent
 * adapter's listener to handle.
 */
package com.solderio.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.ExplorationPublishJoinStudentBody;
import com.solderio.home.tools.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 惊喜发布参与学生Adapter
 */
public class ExplorationPublishJoinStudentAdapter extends BaseQuickAdapter<ExplorationPublishJoinStudentBody, BaseViewHolder> {


    public ExplorationPublishJoinStudentAdapter(List<ExplorationPublishJoinStudentBody> data) {
        super(R.layout.item_exploration_publish_body_join_student, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExplorationPublishJoinStudentBody item) {

        //外层水平布局
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.ll_root).getLayoutParams();
        // The column comes from the bean's own position field, not from the adapter position.
        // Remainder 0 gets a left margin of 10dp, remainder 2 a right margin of 10dp, and
        // remainder 1 none. For example, position 4 gives 4 % 3 = 1, the middle column with zero
        // margins.
        if (item.getPositon() % 3 == 0) {    //设置第一列item与父布局左对齐
            layoutParams.setMargins(DensityUtils.dp2px(mContext, 10), 0, 0, 0);
        } else if (item.getPositon() % 3 == 2) {    //设置第三列item与父布局右对齐
            layoutParams.setMargins(0, 0, DensityUtils.dp2px(mContext, 10), 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        helper.getView(R.id.ll_root).setLayoutParams(layoutParams);


        helper.setText(R.id.cb_name, item.getJyptTrueName());

        CheckBox cbNme = helper.getView(R.id.cb_name);


        // setCompoundDrawables needs explicit bounds. The unchecked icon is sized with the checked
        // icon's dimensions, so both take the same space.
        Drawable drawable = AppContext.appContext.getResources().getDrawable(R.drawable.exploration_checked_pr);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        Drawable drawable2 = AppContext.appContext.getResources().getDrawable(R.drawable.exploration_checked_no);
        drawable2.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        if(item.isChecked()){
            cbNme.setCompoundDrawables(drawable,null,null,null);
        }else{
            cbNme.setCompoundDrawables(drawable2,null,null,null);
        }


        //文本为null，隐藏自己，为了占位
        helper.setVisible(R.id.cb_name, item.getJyptTrueName() != null);

        // Makes a tap on the name reach the OnItemChildClickListener that the parent adapter sets.
        helper.addOnClickListener(R.id.cb_name);
    }
}
