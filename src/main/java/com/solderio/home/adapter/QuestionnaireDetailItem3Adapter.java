/*
 * Binds the free-text answer rows for one project in an assessment questionnaire. Each row is
 * backed by a QuestionnaireGroupItem1Item3, which carries one relation and the project's full
 * relation list. convert reads the shared project bean to choose a mode: a finished project shows
 * the saved text from its score list in a non-focusable field, while an unfinished one restores
 * the text held by QuestionnaireDetailAdapter and attaches a TextWatcher. Each text change runs
 * through changeAssessDetailBean once per relation, which posts a submit event on the default
 * EventBus and passes the same values to QuestionnaireDetailAdapter.changeproges. The watcher is
 * kept in the EditText's tag so that a recycled row can drop it before rebinding.
 */
package com.solderio.home.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.activity.QuestionnaireDetailActivity;
import com.solderio.home.bean.AssessDetailBean;
import com.solderio.home.bean.AssessScoreBean;
import com.solderio.home.bean.QuestionSubmintEvent;
import com.solderio.home.bean.SubmitionAssessBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionnaireDetailItem3Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type that getItemType must return for a row to get the questionnaire_detail_item3_item1
     * layout; QuestionnaireGroupItem1Item3 returns 0 to match it.
     */
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * Project shared by all rows of this adapter; its finished flag, score list and project id
     * drive every bind.
     */
    public AssessDetailBean.DataBean.ProjectListBean mProjectListBean1;

    public QuestionnaireDetailItem3Adapter(List<MultiItemEntity> data, AssessDetailBean.DataBean.ProjectListBean projectListBean) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.questionnaire_detail_item3_item1);
        this.mProjectListBean1 = projectListBean;
    }

    /**
     * The first argument is a relation id, not a list. The text watcher always passes a score of
     * 0, so on that path only the text carries the answer.
     */
    public void changeAssessDetailBean(int relationList, int ProjectId, int score, String str) {
        SubmitionAssessBean event = new SubmitionAssessBean();
        event.setProjectId(ProjectId);
        event.setRelationId(relationList);
        event.setScore(score);
        event.setTextContent(str);
        QuestionSubmintEvent event2 = new QuestionSubmintEvent(event);
        EventBus.getDefault().post(event2);
        QuestionnaireDetailAdapter.changeproges(relationList, ProjectId, score, str);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                AssessDetailBean.DataBean.RelationListBean mRelationListBean = ((QuestionnaireGroupItem1Item3) item).mRelationListBean;
                final List<AssessDetailBean.DataBean.RelationListBean> mRelationListBeanList = ((QuestionnaireGroupItem1Item3) item).mRelationListBeanList;
                final EditText item_input_et = helper.getView(R.id.item_input_et);
                TextView item_option_tv_name = helper.getView(R.id.item_option_tv_name);
                item_option_tv_name.setVisibility(View.VISIBLE);
                item_option_tv_name.setText("" + mRelationListBean.getTrueName());
                if (!QuestionnaireDetailActivity.showName) {
                    item_option_tv_name.setVisibility(View.GONE);
                } else {
                    item_option_tv_name.setVisibility(View.VISIBLE);
                }
                item_option_tv_name.setVisibility(View.GONE);
                List<AssessScoreBean> assessScoreList = mProjectListBean1.getAssessScoreList();
                boolean isfinishiond = mProjectListBean1.isIsfinishiond();
                // Rows are recycled, so the watcher attached on an earlier bind is removed first;
                // otherwise the setText calls below would fire it and write this row's text under
                // another row's relations.
                Object oldWatcher = item_input_et.getTag(R.id.item_input_et);
                if (oldWatcher instanceof TextWatcher) {
                    item_input_et.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                if (isfinishiond) {
                    // Finished assessments are read-only and show the saved answer
                    item_input_et.setFocusable(false);
                    if (assessScoreList != null && assessScoreList.size() > 0) {
                        for (int i = 0; i < assessScoreList.size(); i++) {
                            AssessScoreBean assessScoreBean = assessScoreList.get(i);
                            int relationId = assessScoreBean.getRelationId();
                            String textContent = assessScoreBean.getTextContent();
                            // Only an entry whose relation id matches this row sets the text; if
                            // several entries match, the last one wins.
                            if (mRelationListBean.getAssessRelationId() == relationId) {
                                item_input_et.setText("" + textContent);
                            }
                        }
                    }
                } else {
                    item_input_et.setFocusable(true);
                    // The stored text is set before the new watcher is added, so restoring it
                    // posts no event.
                    item_input_et.setText(QuestionnaireDetailAdapter.getProgrssString(
                            mRelationListBean.getAssessRelationId(), mProjectListBean1.getProjectId()));
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Apply the typed text to every relation of this project
                            if (mRelationListBeanList != null && mRelationListBeanList.size() > 0) {
                                // One keystroke fans out to every relation in the list: with three
                                // relations, typing one character posts three events, each with
                                // score 0 and the whole current text.
                                for (int i = 0; i < mRelationListBeanList.size(); i++) {
                                    AssessDetailBean.DataBean.RelationListBean relBean = mRelationListBeanList.get(i);
                                    QuestionnaireDetailAdapter.changeproges(relBean.getAssessRelationId(),
                                            mProjectListBean1.getProjectId(), 0, String.valueOf(item_input_et.getText() + ""));
                                    changeAssessDetailBean(relBean.getAssessRelationId(), mProjectListBean1.getProjectId(), 0, String.valueOf(item_input_et.getText() + ""));
                                }


                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    };
                    item_input_et.addTextChangedListener(watcher);
                    // Stored under the view id as its key so that the next convert on this
                    // EditText can find the watcher and remove it.
                    item_input_et.setTag(R.id.item_input_et, watcher);
                }

                break;
        }
    }

}
