/*
 * Binds the rows of one sub-project in a questionnaire detail list: header rows show a numbered
 * title, and answer rows show a score slider, a single-choice option or a free-text box, chosen by
 * the option type. An answer row is read-only when its sub-project is marked finished, and its
 * values then come from the submitted score records. Otherwise the row is editable and its values
 * come from the static progress store in QuestionnaireDetailAdapter. Each edit goes through
 * changeAssessDetailBean, which posts a QuestionSubmintEvent on the default EventBus and writes
 * the same value back into that store. Rows are recycled, so slider and text rows first detach the
 * listener left by the view's previous binding before they restore a value.
 */
package com.solderio.home.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.activity.QuestionnaireDetailActivity;
import com.solderio.home.api.Debug;
import com.solderio.home.bean.AssessDetailBean;
import com.solderio.home.bean.AssessScoreBean;
import com.solderio.home.bean.OptionAndRelation;
import com.solderio.home.bean.OptionBean;
import com.solderio.home.bean.QuestionSubmintEvent;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.SubProjectListBean;
import com.solderio.home.bean.SubmitionAssessBean;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.view.MyPopSeekBar;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 详情见QuestionnaireDetailItemAdapter
 */
public class QuestionnaireSubProjectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private TextView q_detail_item0_title0;
    private RecyclerView q_detail_item0_rv;
    private RecyclerView q_detail_item1_rv;
    private RecyclerView q_detail_item2_rv;
    private QuestionnaireDetailItem0Adapter mQuestionnaireDetailItem0Adapter;
    private LinearLayoutManager layoutmanager;
    private TextView line_tv;
    /**
     * Reassigned on every header bind, so it holds only the title view of the row bound last;
     * convert uses it right after each assignment.
     */
    private TextView item_title_tv;
    private EditText item_input_et;
    /**
     * Holds the slider of the slider row bound most recently. setSeekBarClickable acts on this
     * field, so an option-type-1 row must have been bound before that method is called.
     */
    private MyPopSeekBar myPopSeekBar;
    private ArrayList<MultiItemEntity> res0 = new ArrayList<>();
    private ArrayList<MultiItemEntity> res1 = new ArrayList<>();
    private ArrayList<MultiItemEntity> res2 = new ArrayList<>();
    private ArrayList<MultiItemEntity> res3 = new ArrayList<>();
    private QuestionnaireGroupItem0Item0chushi questionnaireGroupItem0Item0chushi;
    private QuestionnaireGroupItem0Item1 questionnaireGroupItem0Item1;
    private QuestionnaireGroupItem1Item1 questionnaireGroupItem1Item1;
    private QuestionnaireGroupItem1Item2 questionnaireGroupItem1Item2;

    private ReceiverNewBeanToal receiverNewBeanToal;
    /**
     * View-type keys. The constructor registers a layout for 0 to 3, and convert casts each row's
     * item to the class tied to its key.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    public static final int TYPE_LEVEL_3 = 3;
    public static final int TYPE_LEVEL_4 = 4;
    private List<Integer> mScore = new ArrayList<>();
    private List<Integer> mProjectId = new ArrayList<>();
    /**
     * Set by the constructor. The answer rows in convert use the relation list carried on each
     * item instead, through a local variable of the same name.
     */
    private List<AssessDetailBean.DataBean.RelationListBean> mRelationList;
    private List<String> mTextContent = new ArrayList<>();
    private List<SubmitionAssessBean> submitionAssessBeanList;
    private List<SubmitionAssessBean> mSubmitionAssessBeanList = new ArrayList<>();
    private AssessDetailBean mAssessDetailBean;
    private int adapterPosition;

    /**
     * Registers one layout per view type with the multi-item base adapter, which picks a row's
     * layout from the item's getItemType. It also keeps the detail bean, relation list, submission
     * list and position given by the caller.
     */
    public QuestionnaireSubProjectAdapter(List<MultiItemEntity> data, AssessDetailBean mAssessDetailBean, List<AssessDetailBean.DataBean.RelationListBean> mRelationList, List<SubmitionAssessBean> mSubmitionAssessBeanList, int adapterPosition) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.questionnaire_detail_item4_item0);
        addItemType(TYPE_LEVEL_1, R.layout.questionnaire_detail_item4_item1);
        addItemType(TYPE_LEVEL_2, R.layout.questionnaire_detail_item4_item2);
        addItemType(TYPE_LEVEL_3, R.layout.questionnaire_detail_item4_item3);
        this.mRelationList = mRelationList;
        this.mScore = mScore;
        this.mProjectId = mProjectId;
        this.mTextContent = mTextContent;
        this.mSubmitionAssessBeanList = mSubmitionAssessBeanList;
        this.mAssessDetailBean = mAssessDetailBean;
        this.adapterPosition = adapterPosition;
    }

    /**
     * This and the next few overrides only pass through to the base adapter and add no behaviour.
     */
    @Override
    public void setData(int index, MultiItemEntity data) {
        super.setData(index, data);
    }

    @Override
    public void replaceData(Collection<? extends MultiItemEntity> data) {
        super.replaceData(data);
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
     * Packs one answer (relation id, project id, score, text) into a SubmitionAssessBean and
     * broadcasts it as a QuestionSubmintEvent on the default EventBus, so subscribers can collect
     * answers without holding this adapter. It then records the same four values through the
     * static QuestionnaireDetailAdapter.changeproges. Slider rows pass empty text and text rows
     * pass score 0.
     */
    public void changeAssessDetailBean(int assessRelationId, int projectId, int mScore, String mTextContent) {

        SubmitionAssessBean mSubmitionAssessBean = new SubmitionAssessBean();
        mSubmitionAssessBean.setProjectId(projectId);
        mSubmitionAssessBean.setRelationId(assessRelationId);
        mSubmitionAssessBean.setScore(mScore);
        mSubmitionAssessBean.setTextContent(mTextContent);
        QuestionSubmintEvent questionSubmintEvent = new QuestionSubmintEvent(mSubmitionAssessBean);
        EventBus.getDefault().post(questionSubmintEvent);
        QuestionnaireDetailAdapter.changeproges(assessRelationId, projectId, mScore, mTextContent);
    }

    /**
     * Sets clickable, enabled, selected and focusable together. false (unfinished) makes the
     * slider fully accept touch and true (finished) makes it ignore touch. It reads the
     * myPopSeekBar field rather than taking a view, so it affects the slider of the row bound
     * last.
     */
    public void setSeekBarClickable(boolean isfinishde) {
        if (!isfinishde) {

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

    /**
     * Fills one recycled row according to its view type. Each case casts the item to one class:
     * type 0 to QuestionnaireGroupItem4, 1 to QuestionnaireGroupItem40, 2 to
     * QuestionnaireGroupItem400 and 3 to QuestionnaireGroupItem42. An item whose class does not
     * match its view type throws ClassCastException here.
     */
    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                item_title_tv = helper.getView(R.id.item_title_tv);
                final SubProjectListBean mSubProjectListBean = ((QuestionnaireGroupItem4) item).mSubProjectListBean;
                item_title_tv.setText("" + mSubProjectListBean.getProjectName());
                TextView item_index_tv = helper.getView(R.id.item_index_tv);
                // Integer addition runs before string concatenation, so a zero-based index of 2
                // shows as "3. ".
                item_index_tv.setText(mSubProjectListBean.getIndex() + 1 + ". ");
                EditText item_input_et = helper.getView(R.id.item_input_et);
                // Header rows never take input, so the layout's input box is hidden.
                item_input_et.setVisibility(View.GONE);
                break;
            case TYPE_LEVEL_1:
                item_title_tv = helper.getView(R.id.item_title_tv);
                SubProjectListBean mSubProjectListBean1 = ((QuestionnaireGroupItem40) item).mSubProjectListBean;
                item_title_tv.setText("" + mSubProjectListBean1.getProjectName());
                TextView item_index_tv1 = helper.getView(R.id.item_index_tv);
                // Unlike types 0 and 3, no trailing ". " is added: index 4 shows as "5".
                item_index_tv1.setText("" + (mSubProjectListBean1.getIndex() + 1));
                break;

            case TYPE_LEVEL_2:
                // Answer row. The item carries its option, relation, option list and sub-project.
                // subProjectListBean must not be null, because its score records are read right
                // away.
                QuestionnaireGroupItem400 mQuestionnaireGroupItem400 = (QuestionnaireGroupItem400) item;
                OptionBean mOptionBean = mQuestionnaireGroupItem400.mOptionBean;
                final AssessDetailBean.DataBean.RelationListBean mRelationBean = mQuestionnaireGroupItem400.mRelationBean;
                List mOptionList = mQuestionnaireGroupItem400.mOptionList;
                final SubProjectListBean subProjectListBean = mQuestionnaireGroupItem400.subProjectListBean;
                // This local shadows the field of the same name, and the text watchers below use
                // this per-item list.
                final List<AssessDetailBean.DataBean.RelationListBean> mRelationList = mQuestionnaireGroupItem400.mRelationList4;
                OptionAndRelation mOptionAndRelation = mQuestionnaireGroupItem400.mOptionAndRelation;
                final List<OptionAndRelation> OptionAndRelationList = mQuestionnaireGroupItem400.OptionAndRelationList;
                final List<AssessScoreBean> assessScoreList = subProjectListBean.getAssessScoreList();
                // Only one container stays visible: type_1_ll for the slider, type_2_ll for a
                // choice, type_3_ll for text. Every branch sets all three because a recycled row
                // may still show another type.
                LinearLayout type_1_ll = helper.getView(R.id.type_1_ll);
                LinearLayout type_2_ll = helper.getView(R.id.type_2_ll);
                LinearLayout type_3_ll = helper.getView(R.id.type_3_ll);
                // Chooses between read-only display of submitted records and editable display of
                // cached input.
                final boolean isfinishiond = subProjectListBean.isIsfinishiond();
                EditText mmitem_input_et;
                if (mOptionBean != null) {
//                    如果题目类型是1就表明为滑动条形式

                    int optionType = mOptionBean.getOptionType();
                    if (optionType == 1) {
                        // mRelationBean must be non-null here. Its relation id keys both the
                        // submitted records and the cached progress.
                        final int assessRelationId = mRelationBean.getAssessRelationId();
                        type_1_ll.setVisibility(View.VISIBLE);
                        type_2_ll.setVisibility(View.GONE);
                        type_3_ll.setVisibility(View.GONE);
                        helper.setText(R.id.item_option_tv_name, mRelationBean.getTrueName());
                        TextView item_option_tv_name = helper.getView(R.id.item_option_tv_name);
                        final TextView myPopSeekBar_name = helper.getView(R.id.myPopSeekBar_name);
                        // The relation's true name shows only while the activity-wide showName
                        // flag is set.
                        if (!QuestionnaireDetailActivity.showName) {
                            item_option_tv_name.setVisibility(View.GONE);
                        } else {
                            item_option_tv_name.setVisibility(View.VISIBLE);
                        }

                        myPopSeekBar = helper.getView(R.id.myPopSeekBar);
                        // Detaches the listener from this view's previous binding. Without this,
                        // setProgress below would fire that listener and store this row's restored
                        // value under the other row's relation id.
                        myPopSeekBar.setOnSeekBarChangeListener(null);

                        final TextView seekBarText = myPopSeekBar.getSeekBarText();
                        final int projectId = subProjectListBean.getProjectId();
                        final int maxScore = subProjectListBean.getMaxScore();
                        final int minScore = subProjectListBean.getMinScore();
                        final String maxScoreName = subProjectListBean.getMaxScoreName();
                        String minScoreName = subProjectListBean.getMinScoreName();
                        final TextView low_score_tv = helper.getView(R.id.low_score_tv);
                        final TextView top_score_tv = helper.getView(R.id.top_score_tv);
                        low_score_tv.setText(minScoreName);
                        top_score_tv.setText(maxScoreName);
                        // The bar runs from 0 to maxScore; minScore is enforced only inside the
                        // listener below.
                        myPopSeekBar.setMax(maxScore);
                        if (isfinishiond) {
//                        已完成：显示已提交的评测记录，进度条不可拖动
                            setSeekBarClickable(isfinishiond);
                            myPopSeekBar.setFinish(true);
                            // Each record whose relation id matches sets the progress and the
                            // label, so with several matches the last one wins.
                            if (assessScoreList != null && assessScoreList.size() > 0) {
                                for (int i = 0; i < assessScoreList.size(); i++) {
                                    AssessScoreBean mAssessScoreBean = assessScoreList.get(i);
                                    //                                再用本条记录的id判断，如果有对应的数据，显示对应的progress
                                    if (mAssessScoreBean.getRelationId() == assessRelationId) {
                                        myPopSeekBar.setProgress(mAssessScoreBean.getScore());
                                        myPopSeekBar_name.setVisibility(View.VISIBLE);
//                                        每个评测题目对应不同的分数 要设置分数对应的位置
                                        double dp2px = DensityUtils.dp2px(AppContext.appContext, 200);
                                        double score = (double) mAssessScoreBean.getScore();
                                        // Reduces to width × score ÷ maxScore, which places the
                                        // label under the thumb. If dp2px returns 400 for 200,
                                        // then score 5 with maxScore 10 gives 0.05 / 10 × 100 =
                                        // 0.5, and a left padding of 200 px.
                                        double v = dp2px * ((score * 0.01) / maxScore) * 100;
                                        myPopSeekBar_name.setPadding((int) v, 0, 0, 0);
                                        // The label text is whatever
                                        // QuestionnaireDetailAdapter.getSeekBarText picks from the
                                        // option list for this score.
                                        myPopSeekBar_name.setText(QuestionnaireDetailAdapter.getSeekBarText(mAssessScoreBean.getScore(), mOptionList));

                                    }

                                }
                            }
                            // Finished rows show the chosen label in place of the min and max
                            // captions.
                            low_score_tv.setVisibility(View.GONE);
                            top_score_tv.setVisibility(View.GONE);
                        } else {
//未完成 进度取自之前缓存的数据
                            setSeekBarClickable(isfinishiond);
                            myPopSeekBar.setFinish(false);
                            // The starting position comes from QuestionnaireDetailAdapter, keyed
                            // by relation id and project id. The listener below writes to that
                            // adapter with the same two ids.
                            final int mProgress = QuestionnaireDetailAdapter.getProgrss(assessRelationId, projectId);
                            myPopSeekBar.setProgress(mProgress);

                            // Progress 0 counts as unanswered: the min and max captions show and
                            // the value label is hidden.
                            if (mProgress > 0) {
                                low_score_tv.setVisibility(View.GONE);
                                top_score_tv.setVisibility(View.GONE);
                                myPopSeekBar_name.setVisibility(View.VISIBLE);

                                myPopSeekBar_name.setPadding(QuestionnaireDetailAdapter.getPadding(mProgress, maxScore), 0, 0, 0);
                                myPopSeekBar_name.setText(QuestionnaireDetailAdapter.getSeekBarText(mProgress, mOptionList));
                            } else {
                                myPopSeekBar_name.setVisibility(View.GONE);
                                low_score_tv.setVisibility(View.VISIBLE);
                                top_score_tv.setVisibility(View.VISIBLE);
                            }


                            // Attached only to unfinished rows. Finished rows keep the null
                            // listener set above, so dragging them writes nothing.
                            myPopSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                    // 分数不低于最低分
                                    if (progress < minScore) {
                                        // With minScore 2, a progress of 0 is recorded and
                                        // labelled as 2. Because of this, the else branch below
                                        // runs only when minScore is 0 or less.
                                        progress = minScore;
                                    }
                                    // Keeps the score on the option bean as well, then publishes
                                    // it as an event and to the static store.
                                    mOptionBean.setmScore(progress);
                                    changeAssessDetailBean(assessRelationId, projectId, progress, "");
                                    QuestionnaireDetailAdapter.changeproges(assessRelationId, projectId, progress, "");
                                    String seekBarText1 = QuestionnaireDetailAdapter.getSeekBarText(progress, mOptionList);
                                    // The slider's own popup text and the label under it both get
                                    // the text chosen for this score.
                                    seekBarText.setText(seekBarText1);

                                    if (progress != 0) {
                                        low_score_tv.setVisibility(View.GONE);
                                        top_score_tv.setVisibility(View.GONE);
                                        myPopSeekBar_name.setVisibility(View.VISIBLE);

                                        // The label's left offset comes from
                                        // QuestionnaireDetailAdapter.getPadding with the score and
                                        // maxScore.
                                        int padding = QuestionnaireDetailAdapter.getPadding(progress, maxScore);
                                        myPopSeekBar_name.setPadding(padding, 0, 0, 0);
                                        myPopSeekBar_name.setText(QuestionnaireDetailAdapter.getSeekBarText(progress, mOptionList));
                                    } else {
                                        myPopSeekBar_name.setVisibility(View.GONE);
                                        low_score_tv.setVisibility(View.VISIBLE);
                                        top_score_tv.setVisibility(View.VISIBLE);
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


                    } else if (optionType == 2) {
                        // Single-choice row: one option per row, drawn with a checked or an
                        // unchecked radio image.
                        type_1_ll.setVisibility(View.GONE);
                        type_2_ll.setVisibility(View.VISIBLE);
                        type_3_ll.setVisibility(View.GONE);
                        helper.setText(R.id.item_option_tv, mOptionAndRelation.getOptionName());
                        TextView item_option_tv = helper.getView(R.id.item_option_tv);
                        TextView item_option_tv_name_2 = helper.getView(R.id.item_option_tv_name_2);//设置问题负责人名字
                        item_option_tv_name_2.setText("" + mOptionAndRelation.getTrueName());
                        // Compares the string form, so only a value that prints as true passes.
                        // The name then also needs the global showName flag.
                        if ("true".equals("" + mOptionAndRelation.isShowName())) {
//                           字段和全局开关均为true才能显示
                            item_option_tv_name_2.setVisibility(View.VISIBLE);
                            if (!QuestionnaireDetailActivity.showName) {
                                item_option_tv_name_2.setVisibility(View.GONE);
                            } else {
                                item_option_tv_name_2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            item_option_tv_name_2.setVisibility(View.GONE);
                        }

                        // Both images get explicit bounds from their minimum size.
                        // setCompoundDrawables draws each drawable at its current bounds, and a
                        // freshly loaded one starts with empty bounds.
                        Drawable drawableleft = AppContext.appContext.getResources().getDrawable(R.drawable.danxuan_b);
                        Drawable drawableleft_checked = AppContext.appContext.getResources().getDrawable(R.drawable.danxuan_a);
                        drawableleft_checked.setBounds(0, 0, drawableleft_checked.getMinimumWidth(), drawableleft_checked.getMinimumHeight());
                        drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight());

                        // Finished: the option is checked when a submitted record for its relation
                        // has a score equal to this option's pointOne value. The option's point
                        // value therefore identifies the chosen answer.
                        if (isfinishiond) {
                            if (assessScoreList != null && assessScoreList.size() > 0) {


                                for (int i = 0; i < assessScoreList.size(); i++) {
                                    final AssessScoreBean mScoreBean = assessScoreList.get(i);
                                    final int score = mScoreBean.getScore();
                                    int relationId = mScoreBean.getRelationId();
                                    Debug.e("scorescorescorescore", "" + score);
                                    // Records for other relations leave the image untouched.
                                    if (relationId == mOptionAndRelation.getAssessRelationId()) {
                                        if (mOptionAndRelation.getPointOne() == score) {
                                            item_option_tv.setCompoundDrawables(drawableleft_checked, null, null, null);

                                        } else {
                                            item_option_tv.setCompoundDrawables(drawableleft, null, null, null);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Unfinished: the image follows the option's own checked flag, and
                            // anything that does not print as true is drawn unchecked.
                            if ("true".equals("" + mOptionAndRelation.isChecked())) {
                                item_option_tv.setCompoundDrawables(drawableleft_checked, null, null, null);
                            } else if ("false".equals("" + mOptionAndRelation.isChecked())) {
                                item_option_tv.setCompoundDrawables(drawableleft, null, null, null);
                            } else {
                                item_option_tv.setCompoundDrawables(drawableleft, null, null, null);
                            }
                            // Taps on the whole option container are reported through the base
                            // adapter's item-child click listener for this row's position. Only
                            // the unfinished branch registers this.
                            helper.addOnClickListener(R.id.type_2_ll);
                            mQuestionnaireGroupItem400.OptionAndRelationList = OptionAndRelationList;
                            mQuestionnaireGroupItem400.mOptionAndRelation = mOptionAndRelation;
                        }

                    } else {
//输入框形式
                        type_1_ll.setVisibility(View.GONE);
                        // Any option type other than 1 or 2 is shown as a text box.
                        type_2_ll.setVisibility(View.GONE);
                        type_3_ll.setVisibility(View.VISIBLE);
                        mmitem_input_et = helper.getView(R.id.item_input_et);
                        TextView item_option_tv_name_3 = helper.getView(R.id.item_option_tv_name_3);
                        item_option_tv_name_3.setText(mRelationBean.getTrueName());
                        item_option_tv_name_3.setVisibility(View.VISIBLE);
                        // Whatever this check sets is replaced by the GONE that follows.
                        if (!QuestionnaireDetailActivity.showName) {
                            item_option_tv_name_3.setVisibility(View.GONE);
                        } else {
                            item_option_tv_name_3.setVisibility(View.VISIBLE);
                        }
//                        名字始终隐藏
                        item_option_tv_name_3.setVisibility(View.GONE);
                        // The watcher from this view's previous binding is kept as a tag under
                        // R.id.item_input_et. Removing it first stops the setText calls below from
                        // writing this row's text into the previous row's relations.
                        Object oldWatcher = mmitem_input_et.getTag(R.id.item_input_et);
                        if (oldWatcher instanceof TextWatcher) {
                            mmitem_input_et.removeTextChangedListener((TextWatcher) oldWatcher);
                        }
                        // Finished text rows are made unfocusable so they cannot be edited. The
                        // box is reset to a single space first, so a recycled box does not keep
                        // the previous row's text.
                        if (isfinishiond) {
                            mmitem_input_et.setFocusable(false);
                            mmitem_input_et.setText(" ");
                            if (assessScoreList != null && assessScoreList.size()>0) {
//完成状态下 取出对应id的text至输入框
                                for (int i = 0; i < assessScoreList.size(); i++) {
                                    AssessScoreBean bean = assessScoreList.get(i);
                                    if (bean.getRelationId() == mRelationBean.getAssessRelationId()) {
                                        mmitem_input_et.setText("" + bean.getTextContent());

                                    }
                                }

                            }
                        } else {

//未完成输入框中 取出之前当前存入缓存的数据
                            mmitem_input_et.setText(QuestionnaireDetailAdapter.getProgrssString(mRelationBean.getAssessRelationId(), subProjectListBean.getProjectId()));
                            // Added after setText, so restoring the cached text does not itself
                            // trigger a write.
                            TextWatcher watcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {//s:变化前的内容
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {//s:变化后的内容
//                            editText输入事件
                                    if (mRelationList != null && mRelationList.size() > 0) {
                                        for (int j = 0; j < mRelationList.size(); j++) {
                                            AssessDetailBean.DataBean.RelationListBean mRelationListBean = mRelationList.get(j);
                                            // Reads the box itself rather than s; both hold the
                                            // same text when this runs.
                                            QuestionnaireDetailAdapter.changeproges(mRelationListBean.getAssessRelationId(), subProjectListBean.getProjectId(), 0, String.valueOf(mmitem_input_et.getText()));
                                            changeAssessDetailBean(mRelationListBean.getAssessRelationId(), subProjectListBean.getProjectId(), 0, String.valueOf(mmitem_input_et.getText()));
                                        }

                                    }


                                }

                                @Override
                                public void afterTextChanged(Editable s) {//s:变化后的内容
                                }
                            };
                            mmitem_input_et.addTextChangedListener(watcher);
                            // Stored as a tag so the next binding of this view can find the
                            // watcher and remove it.
                            mmitem_input_et.setTag(R.id.item_input_et, watcher);
                        }
                    }


                } else {
//没有选项信息时按输入框形式显示
                    type_1_ll.setVisibility(View.GONE);
                    type_2_ll.setVisibility(View.GONE);
                    type_3_ll.setVisibility(View.VISIBLE);
                    mmitem_input_et = helper.getView(R.id.item_input_et);
                    TextView item_option_tv_name_3 = helper.getView(R.id.item_option_tv_name_3);
                    item_option_tv_name_3.setText(mRelationBean.getTrueName());
                    item_option_tv_name_3.setVisibility(View.VISIBLE);
                    if (!QuestionnaireDetailActivity.showName) {
                        item_option_tv_name_3.setVisibility(View.GONE);
                    } else {
                        item_option_tv_name_3.setVisibility(View.VISIBLE);
                    }
//                    名字始终隐藏
                    item_option_tv_name_3.setVisibility(View.GONE);
                    // Same tag-based watcher removal as above, needed for the same reason.
                    Object oldWatcher = mmitem_input_et.getTag(R.id.item_input_et);
                    if (oldWatcher instanceof TextWatcher) {
                        mmitem_input_et.removeTextChangedListener((TextWatcher) oldWatcher);
                    }
                    if (isfinishiond) {
                        // Read-only, and reset to a space so a recycled box does not show stale
                        // text.
                        mmitem_input_et.setFocusable(false);
                        mmitem_input_et.setText(" ");
                        if (assessScoreList != null && assessScoreList.size() > 0) {
//完成状态下 取出对应id的text至输入框
                            for (int i = 0; i < assessScoreList.size(); i++) {
                                AssessScoreBean bean = assessScoreList.get(i);
                                if (bean.getRelationId() == mRelationBean.getAssessRelationId()) {
                                    mmitem_input_et.setText("" + bean.getTextContent());
                                }
                            }
                        }
                    } else {
//未完成输入框中 取出之前当前存入缓存的数据
                        mmitem_input_et.setText(QuestionnaireDetailAdapter.getProgrssString(mRelationBean.getAssessRelationId(), subProjectListBean.getProjectId()));
                        // Registered only after the cached text is restored, so restoring it
                        // writes nothing back.
                        TextWatcher watcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {//s:变化前的内容
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {//s:变化后的内容
                                // Writes the same text, with score 0, for each relation in the
                                // item's list.
                                if (mRelationList != null && mRelationList.size() > 0) {
                                    for (int j = 0; j < mRelationList.size(); j++) {
                                        AssessDetailBean.DataBean.RelationListBean mRelationListBean = mRelationList.get(j);
                                        QuestionnaireDetailAdapter.changeproges(mRelationListBean.getAssessRelationId(), subProjectListBean.getProjectId(), 0, String.valueOf(mmitem_input_et.getText()));
                                        changeAssessDetailBean(mRelationListBean.getAssessRelationId(), subProjectListBean.getProjectId(), 0, String.valueOf(mmitem_input_et.getText()));
                                    }
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {//s:变化后的内容
                            }
                        };
                        mmitem_input_et.addTextChangedListener(watcher);
                        // Lets the next binding of this view detach the watcher.
                        mmitem_input_et.setTag(R.id.item_input_et, watcher);
                    }
                }


                break;

            case TYPE_LEVEL_3:
                // Laid out like type 0, but the item is a QuestionnaireGroupItem42.
                item_title_tv = helper.getView(R.id.item_title_tv);
                SubProjectListBean mSubProjectListBean2 = ((QuestionnaireGroupItem42) item).mSubProjectListBean;
                item_title_tv.setText("" + mSubProjectListBean2.getProjectName());
                TextView item_index_tv22 = helper.getView(R.id.item_index_tv);
                item_index_tv22.setText(mSubProjectListBean2.getIndex() + 1 + ". ");
                EditText item_input_et22 = helper.getView(R.id.item_input_et);
                item_input_et22.setVisibility(View.GONE);
                break;
            // Any other view type leaves the row as inflated.
            default:
                break;
        }

    }
}
