/*
 * Binds questionnaire list rows for a BaseQuickAdapter. Each item's begin and end times are
 * formatted into one range, and its template name becomes the title. Two status labels are picked
 * from the item's finish flag and its assess status code.
 */
package com.solderio.home.adapter;

import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.ParentAssessListBean;
import com.solderio.home.tools.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuestionnaireAdapter extends BaseQuickAdapter<ParentAssessListBean.DataBean, BaseViewHolder> {
    /**
     * Only the constructor taking a layout id and data sets this field; the other two constructors
     * leave it null.
     */
    public List<ParentAssessListBean.DataBean> mData = null;

    public QuestionnaireAdapter(int layoutResId, List<ParentAssessListBean.DataBean> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    public QuestionnaireAdapter(List<ParentAssessListBean.DataBean> data) {
        super(data);
    }

    public QuestionnaireAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParentAssessListBean.DataBean item) {
        helper.setText(R.id.questionnaire_time, TimeUtils.parseJsonDate2(item.getBeginTime()) + " - " + TimeUtils.parseJsonDate2(item.getEndTime()));
        // Appending an empty string turns a null name into the text "null" instead of passing null
        // to the view.
        helper.setText(R.id.questionnaire_title, item.getTemplateName() + "");
        TextView questionnaire_participate_statues = helper.getView(R.id.questionnaire_participate_statues);
        // Finish flag 0 shows 未参与 in the gray title color when the status is 3, and 待参与 otherwise.
        // Flag 1 shows 已参与 in gray. Any other flag sets neither text nor color here.
        if (item.getIsFinish() == 0) {
            if (item.getAssessStatus() == 3) {
                helper.setText(R.id.questionnaire_participate_statues, "未参与");
                questionnaire_participate_statues.setTextColor(AppContext.appContext.getResources().getColor(R.color.gray_text_title));
            } else {
                helper.setText(R.id.questionnaire_participate_statues, "待参与");
                questionnaire_participate_statues.setTextColor(AppContext.appContext.getResources().getColor(R.color.q_guide_bg));
            }
        } else if (item.getIsFinish() == 1) {
            helper.setText(R.id.questionnaire_participate_statues, "已参与");
            questionnaire_participate_statues.setTextColor(AppContext.appContext.getResources().getColor(R.color.gray_text_title));
        }
        // Status 0, 1 or 2 labels the row 进行中, and status 3 labels it 结束. Other codes set no text.
        if (item.getAssessStatus() == 0||item.getAssessStatus() == 1||item.getAssessStatus() == 2){
            helper.setText(R.id.questionnaire_statues, "进行中");
        }else if (item.getAssessStatus() == 3){
            helper.setText(R.id.questionnaire_statues, "结束");
        }
    }
}
