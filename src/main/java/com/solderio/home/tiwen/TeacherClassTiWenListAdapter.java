/*
 * Shows one row per class, with its total, checked, normal and abnormal counts. Users whose role
 * id is one of five listed values see an edit icon, which opens TeacherTiWenAddClassActivity for
 * that class and date. OnChangeClick does the same launch behind a confirmation dialog.
 */
package com.solderio.home.tiwen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.User;
import com.solderio.home.fragment.SignDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeacherClassTiWenListAdapter extends BaseQuickAdapter<GetClassTempListBean.ClassTempListBean, BaseViewHolder> {


    public TeacherClassTiWenListAdapter(List<GetClassTempListBean.ClassTempListBean> data) {
        super(R.layout.item_teacher_class_tiwen_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetClassTempListBean.ClassTempListBean item) {
        // Each value is joined with "" so numbers become text. A null name shows as "null".
        helper.setText(R.id.tv_class_name, item.getClassName() + "");
        helper.setText(R.id.tv_ying_num, item.getTotalCount() + "");
        helper.setText(R.id.tv_shi_num, item.getCheckCount() + "");
        helper.setText(R.id.tv_zheng_num, item.getNormalCount() + "");
        helper.setText(R.id.tv_yi_num, item.getAbNormalCount() + "");
        ImageView iv_change = (ImageView) helper.getView(R.id.iv_change);
        User user = AppContext.appContext.getUser_2();
        // The same five role ids as the student list's change button. Visibility is set in both
        // branches because rows are recycled, and the icon's click listener is set only when it is
        // shown.
        if (user.getRoleId() == 9 || user.getRoleId() == 10 || user.getRoleId() == 5 || user.getRoleId() == 6 || user.getRoleId() == 7) {
            iv_change.setVisibility(View.VISIBLE);
            iv_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The class name, class id and date all travel as strings.
                    Intent intent = new Intent(mContext, TeacherTiWenAddClassActivity.class);
                    intent.putExtra("className", item.getClassName() + "");
                    intent.putExtra("classId", item.getClassId() + "");
                    intent.putExtra("mDate", item.getDate() + "");
                    mContext.startActivity(intent);
                }
            });
        } else {
            iv_change.setVisibility(View.GONE);
        }
    }

    /**
     * Holds its own context, item and position. The context must be an Activity, because onClick
     * casts it to reach the fragment manager.
     */
    private class OnChangeClick implements View.OnClickListener, SignDialogFragment.OnDialogClick {
        private Context mContext;
        private GetClassTempListBean.ClassTempListBean item;
        private int position;

        public OnChangeClick(Context mContext, GetClassTempListBean.ClassTempListBean item, int position) {
            this.mContext = mContext;
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            SignDialogFragment mSignDialogFragment = new SignDialogFragment();
            mSignDialogFragment.setOnDiaLogClick(this);
            // The question text is passed as the dialog fragment's tag. Answering yes calls yes(),
            // which opens the edit screen.
            mSignDialogFragment.show(((Activity)mContext).getFragmentManager(), "是否要修改此班级体温信息?");
        }

        @Override
        public void yes() {
            // Sends the same three extras as the adapter's icon click.
            Intent intent = new Intent(mContext, TeacherTiWenAddClassActivity.class);
            intent.putExtra("className", item.getClassName() + "");
            intent.putExtra("classId", item.getClassId() + "");
            intent.putExtra("mDate", item.getDate() + "");
            mContext.startActivity(intent);
        }

        @Override
        public void no() {

        }
    }
}
