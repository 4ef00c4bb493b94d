/*
 * Binds a three-level questionnaire section in a RecyclerView. Two header row kinds share one
 * layout and show a numbered project name, and each answer row carries a slider that scores one
 * relation on one project. A finished project shows the stored score from its assess score list
 * and locks the slider. An open project restores progress kept by QuestionnaireDetailAdapter; on
 * every slider change it stores the new value there and also posts a QuestionSubmintEvent on the
 * default EventBus. The myPopSeekBar and projectId fields are overwritten on each answer-row bind,
 * so they describe the last row bound.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.activity.QuestionnaireDetailActivity;
import com.solderio.home.api.Debug;
import com.solderio.home.bean.AssessDetailBean;
import com.solderio.home.bean.AssessScoreBean;
import com.solderio.home.bean.QuestionSubmintEvent;
import com.solderio.home.bean.SubProjectListBean;
import com.solderio.home.bean.SubmitionAssessBean;
import com.solderio.home.view.MyPopSeekBar;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionnaireDetailItem0Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type ids passed to addItemType. Each item's type must match one of these and also the
     * concrete class that its case casts to.
     */
    public final static int TYPE_LEVEL_0 = 0;
    public final static int TYPE_LEVEL_1 = 1;
    public final static int TYPE_LEVEL_2 = 2;
    private AssessDetailBean mAssessDetailBean;
    private List<AssessDetailBean.DataBean.RelationListBean> mRelationList;
    private List<Integer> mRelationId;
    /**
     * Points at the slider of the most recently bound answer row; setSeekBarClickable acts only on
     * that one.
     */
    private MyPopSeekBar myPopSeekBar;
    /**
     * Overwritten for each answer row in convert. The listeners capture a final copy instead of
     * reading this field.
     */
    private int projectId = 0;
    /**
     * Reset for each answer row, then replaced by the stored score whose relation id matches that
     * row, if there is one.
     */
    private AssessScoreBean mCurrentassessScore;
    /**
     * The finish flag and stored score list of this project govern every answer row, not the
     * project bean of the row itself.
     */
    private AssessDetailBean.DataBean.ProjectListBean mProjectListBean0;
    public QuestionnaireDetailItem0Adapter(List<MultiItemEntity> data, AssessDetailBean.DataBean.ProjectListBean mProjectListBean0, AssessDetailBean mAssessDetailBean, List<AssessDetailBean.DataBean.RelationListBean> mRelationList) {
        super(data);
        // Both header levels use the same layout; level 1 differs only in hiding the tips view.
        addItemType(TYPE_LEVEL_0, R.layout.questionnaire_detail_item0_item0);
        addItemType(TYPE_LEVEL_1, R.layout.questionnaire_detail_item0_item0);
        addItemType(TYPE_LEVEL_2, R.layout.questionnaire_detail_item0_item1);
        this.mAssessDetailBean=mAssessDetailBean;
        this.mRelationList=mRelationList;
        this.mProjectListBean0=mProjectListBean0;
    }

    @Override
    public void setData(int index, MultiItemEntity data) {
        super.setData(index, data);
    }

    @Override
    public void replaceData(Collection<? extends MultiItemEntity> newData) {
        super.replaceData(newData);
    }

    @Override
    public void setNewData(List<MultiItemEntity> data) {
        super.setNewData(data);
    }

    @Override
    public void setMultiTypeDelegate(MultiTypeDelegate<MultiItemEntity> multiTypeDelegate) {
        super.setMultiTypeDelegate(multiTypeDelegate);
    }

    @Override
    public MultiTypeDelegate<MultiItemEntity> getMultiTypeDelegate() {
        return super.getMultiTypeDelegate();
    }

    /**
     * Wraps one answer (relation, project, slider value and remark) in a SubmitionAssessBean and
     * posts it to the default EventBus. The adapter keeps no copy of it.
     */
    public void changeAssessDetailBean(int AssessRelationId, int projectId, int point, String remark) {
        SubmitionAssessBean bean = new SubmitionAssessBean();
        bean.setProjectId(projectId);
        bean.setRelationId(AssessRelationId);
        bean.setScore(point);
        bean.setTextContent(remark);
        QuestionSubmintEvent mQuestionSubmintEvent = new QuestionSubmintEvent(bean);
        EventBus.getDefault().post(mQuestionSubmintEvent);
    }

    /**
     * isfinishiond 是否完成；完成后，滑动条设置不可用
     *
     * @param isfinishiond
     */
    public void setSeekBarClickable(boolean isfinishiond) {
        // All four flags flip together: an unfinished project makes the slider interactive, and a
        // finished one makes it inert and unselected. This needs myPopSeekBar to be set first,
        // which convert does before calling it.
        if (!isfinishiond) {
            myPopSeekBar.setClickable(true);
            myPopSeekBar.setEnabled(true);
            myPopSeekBar.setSelected(true);
            myPopSeekBar.setFocusable(true);
        } else {
            myPopSeekBar.setClickable(false);
            myPopSeekBar.setEnabled(false);
            myPopSeekBar.setSelected(false);
            myPopSeekBar.setFocusable(false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Dispatches on the row's view type. Each case casts the item to its row class and would
        // throw ClassCastException if an entity of another class carried that type.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0: {
                QuestionnaireGroupItem0Item0Item0 lv0 = (QuestionnaireGroupItem0Item0Item0) item;
                SubProjectListBean mSubProjectListBean = lv0.mSubProjectListBean;
                helper.setText(R.id.item_name_tv, mSubProjectListBean.getProjectName());
                TextView index_tv = (TextView) helper.getView(R.id.item_index_tv);
                // Adding an empty string turns the int index into text. Passing the int alone to
                // TextView.setText would be read as a resource id.
                index_tv.setText(mSubProjectListBean.getIndex() + "");
            }
            break;
            case TYPE_LEVEL_1: {
                QuestionnaireGroupItem0Item0chushi lv1 = (QuestionnaireGroupItem0Item0chushi) item;
                AssessDetailBean.DataBean.ProjectListBean mProjectListBean = lv1.mProjectListBean;
                helper.setText(R.id.item_name_tv, mProjectListBean.getProjectName());
                TextView tips_tv = (TextView) helper.getView(R.id.item_tips_tv);
                TextView index_tv = (TextView) helper.getView(R.id.item_index_tv);
                index_tv.setText(mProjectListBean.getIndex() + "");
                tips_tv.setVisibility(View.GONE);
            }
            break;
            case TYPE_LEVEL_2: {
                QuestionnaireGroupItem0Item1 lv2 = (QuestionnaireGroupItem0Item1) item;
                final List optionList=lv2.optionList;
                AssessDetailBean.DataBean.RelationListBean mRelationListBean = lv2.mRelationListBean;
                helper.setText(R.id.item_option_tv, mRelationListBean.getTrueName());
                TextView nameTv = (TextView) helper.getView(R.id.item_option_tv);
                // Name visibility follows the static QuestionnaireDetailActivity.showName flag at
                // the moment each row is bound.
                if (!QuestionnaireDetailActivity.showName) {
                    nameTv.setVisibility(View.GONE);
                } else {
                    nameTv.setVisibility(View.VISIBLE);
                }
                final int assessRelationId = mRelationListBean.getAssessRelationId();
                boolean isfinishiond = mProjectListBean0.isIsfinishiond();
                List<AssessScoreBean> assessScoreList = mProjectListBean0.getAssessScoreList();
                projectId=lv2.mProjectListBean.getProjectId();
                // Final copy so the listener keeps this row's project id after later binds
                // overwrite projectId.
                final int rowProjectId = projectId;
                final int maxScore = lv2.mProjectListBean.getMaxScore();
                lv2.mProjectListBean.getMinScore();
                String maxScoreName= lv2.mProjectListBean.getMaxScoreName();
                String MinScoreName= lv2.mProjectListBean.getMinScoreName();
                myPopSeekBar = (MyPopSeekBar) helper.getView(R.id.myPopSeekBar);
                final TextView low_score_tv = (TextView) helper.getView(R.id.low_score_tv);
                final TextView top_score_tv = (TextView) helper.getView(R.id.top_score_tv);
                final TextView myPopSeekBar_name = (TextView) helper.getView(R.id.myPopSeekBar_name);
                low_score_tv.setText(MinScoreName);
                top_score_tv.setText(maxScoreName);
                mCurrentassessScore = new AssessScoreBean();
                if (assessScoreList != null && assessScoreList.size() > 0) {
                    // Scans the whole list, so if several entries share this relation the last one
                    // wins. If none match, the fresh bean created above is used.
                    for (int i = 0; i < assessScoreList.size(); i++) {
                        AssessScoreBean mAssessScoreBean = assessScoreList.get(i);
                        if (mAssessScoreBean.getRelationId() == assessRelationId) {
                            mCurrentassessScore = mAssessScoreBean;
                        }
                    }
                }
                // Example: a finished project with stored score 4 and max 10. The slider is set to
                // 4 and locked, and the end labels are hidden. The name label shows
                // getSeekBarText(4, optionList), shifted right by the padding from getPadding(4,
                // 10).
                if (isfinishiond) {
                    int score = mCurrentassessScore.getScore();
                    myPopSeekBar.setProgress(score);
                    myPopSeekBar.setFinish(true);
                    setSeekBarClickable(isfinishiond);
                    low_score_tv.setVisibility(View.GONE);
                    top_score_tv.setVisibility(View.GONE);
                    myPopSeekBar_name.setVisibility(View.VISIBLE);
                    int padding = QuestionnaireDetailAdapter.getPadding(score,maxScore);
                    myPopSeekBar_name.setPadding(padding, 0, 0, 0);
                    myPopSeekBar_name.setText(QuestionnaireDetailAdapter.getSeekBarText(score,optionList));
                } else {
                    final TextView seekBarText = myPopSeekBar.getSeekBarText();
                    myPopSeekBar.setFinish(false);
                    // Detaches any listener left on this recycled view by an earlier bind before
                    // setProgress runs. Otherwise, restoring a saved value could fire that
                    // listener and post or store the value under another row's ids.
                    myPopSeekBar.setOnSeekBarChangeListener(null);
                    // Saved progress comes from QuestionnaireDetailAdapter, keyed by relation and
                    // project. A value of 0 is treated as no answer, and the end labels are shown
                    // instead of the name label.
                    int progress = QuestionnaireDetailAdapter.getProgrss(assessRelationId, projectId);
                    myPopSeekBar.setProgress(progress);
                    if (progress > 0) {
                        low_score_tv.setVisibility(View.GONE);
                        top_score_tv.setVisibility(View.GONE);
                        myPopSeekBar_name.setVisibility(View.VISIBLE);
                        int padding = QuestionnaireDetailAdapter.getPadding(progress,maxScore);
                        myPopSeekBar_name.setPadding(padding, 0, 0, 0);
                        myPopSeekBar_name.setText(QuestionnaireDetailAdapter.getSeekBarText(progress,optionList));
                    }else {
                        myPopSeekBar_name.setVisibility(View.GONE);
                        low_score_tv.setVisibility(View.VISIBLE);
                        top_score_tv.setVisibility(View.VISIBLE);
                    }
                    myPopSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Runs for user drags and programmatic changes alike, since fromUser
                            // is not checked. Each call both posts the value and stores it through
                            // QuestionnaireDetailAdapter.changeproges.
                            Debug.e("changeAssessDetailBean", assessRelationId + "   " + rowProjectId + "   " + progress);
                            changeAssessDetailBean(assessRelationId, rowProjectId, progress, "");
                            QuestionnaireDetailAdapter.changeproges(assessRelationId, rowProjectId, progress, "");
                            String text = QuestionnaireDetailAdapter.getSeekBarText(progress,optionList);
                            // seekBarText is the view returned by this same slider's
                            // getSeekBarText() at bind time, so it belongs to this row.
                            seekBarText.setText(text);
                            // Same rule as at bind time: a nonzero value moves the name label to
                            // the value, and zero falls back to the low and high labels.
                            if (progress != 0) {
                                low_score_tv.setVisibility(View.GONE);
                                top_score_tv.setVisibility(View.GONE);
                                myPopSeekBar_name.setVisibility(View.VISIBLE);
                                int padding = QuestionnaireDetailAdapter.getPadding(progress,maxScore);
                                myPopSeekBar_name.setPadding(padding, 0, 0, 0);
                                myPopSeekBar_name.setText(QuestionnaireDetailAdapter.getSeekBarText(progress,optionList));
                            } else {
                                low_score_tv.setVisibility(View.VISIBLE);
                                top_score_tv.setVisibility(View.VISIBLE);
                                myPopSeekBar_name.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });

                }
            }
            break;
        }
    }
}
