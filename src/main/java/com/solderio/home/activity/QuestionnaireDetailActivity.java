/*
 * Loads one questionnaire template from the server, turns its questions into answer scaffolding
 * for every participant, and shows it in a RecyclerView with a header and a submit footer.
 * onCreate must register with EventBus and build both handlers before initData, because initData
 * sends the detail request through mHandler and inflates the header and footer that the response
 * later fills. The response handler walks up to three levels of questions, fills per-participant
 * option rows and score bounds on each bean, adds a list row per top-level question and sums
 * mQuestionnaireSize. Answers then arrive as QuestionSubmintEvent and are merged into
 * mSubmitionAssessBeanList, which the submit button checks against mQuestionnaireSize before
 * saving through mHandler2.
 */
package com.solderio.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.QuestionnaireDetailAdapter;
import com.solderio.home.adapter.QuestionnaireGroupItem0;
import com.solderio.home.adapter.QuestionnaireGroupItem04;
import com.solderio.home.adapter.QuestionnaireGroupItem1;
import com.solderio.home.adapter.QuestionnaireGroupItem3;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AssessDetailBean;
import com.solderio.home.bean.CheckdBean;
import com.solderio.home.bean.OptionAndRelation;
import com.solderio.home.bean.OptionAndRelationManYi;
import com.solderio.home.bean.OptionBean;
import com.solderio.home.bean.QuestionClickEvent;
import com.solderio.home.bean.QuestionClickEvent2;
import com.solderio.home.bean.QuestionSubmintEvent;
import com.solderio.home.bean.SubBean;
import com.solderio.home.bean.SubProjectListBean;
import com.solderio.home.bean.SubmitionAssessBean;
import com.solderio.home.habit.view.DividerLine;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.view.MeAlertDialog;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for the close text and the footer submit text. Per-screen state
 * lives in instance fields, while assessDetailBean, mCheckdBeanList and showName are public
 * static, so they outlive any one instance.
 */
public class QuestionnaireDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Bound by ButterKnife.inject in onCreate; tapping it finishes the screen.
     */
    @InjectView(R.id.questionnaire_close)
    public TextView questionnaire_close;
    @InjectView(R.id.textView1)
    public TextView textView1;
    private DividerLine dividerLine;
    /**
     * Starts in initData as an adapter over the empty res list and is replaced by a full adapter
     * once the detail response is parsed; the EventBus handlers refresh whichever instance is
     * current.
     */
    private QuestionnaireDetailAdapter mQuestionnaireDetailAdapter;
    /**
     * Footer inflated in initData that holds the submit text and the remarks text; hidden when
     * mIsfinisiond is true.
     */
    private LinearLayout button_submission_ll;
    /**
     * Header inflated in initData that holds the template name, explanation and time range; it is
     * added to the adapter only after the detail response arrives.
     */
    private LinearLayout questionnaire_submission_heard;
    private TextView mocule_name_tv;
    private TextView content_tip;
    private TextView content_tip_1;
    /**
     * Explanation block in the header; it is swapped with content_tip_1 depending on whether an
     * explanation exists.
     */
    private LinearLayout content_tip_ll;
    /**
     * Header text showing the begin and end of the survey period, set from the detail response.
     */
    public TextView start_end_time;
    /**
     * Submit text in the footer; its clicks go to onClick.
     */
    private TextView submission_tv;
    private TextView submission_tips_tv;
    /**
     * Activity reference used as the Context for the handlers, the dialog, the intents and the
     * layout manager.
     */
    private QuestionnaireDetailActivity mContext;
    /**
     * Data part of the parsed detail response; null until mHandler handles it.
     */
    private AssessDetailBean.DataBean mData;
    /**
     * Receives the result of the detail request; mHandler2 receives the result of the save.
     */
    private AppHandler mHandler;
    private AppHandler mHandler2;
    private int mID;
    /**
     * Dialog shown after a save whose response names a further template.
     */
    private MeAlertDialog builder;
    /**
     * Read from the intent extra of the same name. When true, the submit footer is hidden and
     * participant names are always shown.
     */
    private boolean mIsfinisiond = false;
    /**
     * Top-level list rows, one per question that gets a row; filled by the detail handler.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();//问卷详情
    /**
     * Top-level questions of the last response; a null or empty list adds no rows.
     */
    private List<AssessDetailBean.DataBean.ProjectListBean> mProjectList;//问卷大题


    /**
     * Answers gathered from QuestionSubmintEvent, with at most one entry per pair of relation id
     * and project id; it is submitted as is.
     */
    private List<SubmitionAssessBean> mSubmitionAssessBeanList = new ArrayList<>();//要提交的问卷

    /**
     * Static, so the same list is attached to every loaded DataBean and outlives the activity.
     */
    public static List<CheckdBean> mCheckdBeanList = new ArrayList<>();
    /**
     * Static holder of the last parsed detail response; replaced on each load.
     */
    public static AssessDetailBean assessDetailBean = new AssessDetailBean();

    /**
     * RelationId, Score, ProjectId and TextContent are parallel lists rebuilt on each submit tap;
     * index i of each comes from entry i of mSubmitionAssessBeanList.
     */
    private List<Integer> RelationId = new ArrayList<>();
    private List<Integer> Score = new ArrayList<>();
    private List<Integer> ProjectId = new ArrayList<>();
    private List<String> TextContent = new ArrayList<>();
    /**
     * Ids read from the intent; both default to 0 and are sent with the detail request.
     */
    private int mAssessStageId = 0;
    private int mTemplateId = 0;
    /**
     * Number of answer units one participant must fill, summed while the detail response is
     * walked: 1 per question without a second level, and for a grouped question its
     * thirdProjectCount, or 1 when that is 0 or less.
     */
    private int mQuestionnaireSize = 0;

    @InjectView(R.id.questionnaire_pull)
    public RecyclerView questionnaire_pull;
    /**
     * Order matters: views are bound before initData touches questionnaire_pull, EventBus
     * registration comes before any answer event, and iniHandler must run before initData sends
     * the request that needs mHandler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_detail);
        ButterKnife.inject(this);
        mContext = this;
        EventBus.getDefault().register(this);
        iniHandler();
        initIntent();
        initData();
        initPullRecycler();


    }

    /**
     * Unregisters so EventBus no longer delivers events to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Missing extras leave mAssessStageId and mTemplateId at 0 and mIsfinisiond false.
     */
    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mAssessStageId = bundle.getInt("AssessStageId", 0);
            mTemplateId = bundle.getInt("TemplateId", 0);
            mIsfinisiond = bundle.getBoolean("mIsfinisiond", false);
        }
    }

    /**
     * Full refresh on request, run on the main thread as the subscription declares.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataAdapter(QuestionClickEvent event) {
        if (event.upData) mQuestionnaireDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Refreshes only upDataPosition; with change animations turned off after load, the row redraws
     * in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataAdapter2(QuestionClickEvent2 event) {
        if (event.upData)
            mQuestionnaireDetailAdapter.notifyItemChanged(event.upDataPosition);
    }



    /**
     * Static flag set during load: true when the questionnaire is finished or has more than one
     * participant, false otherwise.
     */
    public static boolean showName = false;//是否要显示观察人名字

    /**
     * Participants of the questionnaire; replaced by the response's relation list, which may be
     * null.
     */
    private List<AssessDetailBean.DataBean.RelationListBean> relationList = new ArrayList<>();
    /**
     * Merges one answer into mSubmitionAssessBeanList. An existing entry with the same relation id
     * and project id takes the new score and text; otherwise the event's bean itself is added.
     * Example: answering relation 7, project 3 twice keeps one entry holding the second answer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSubmint(QuestionSubmintEvent event) {


        SubmitionAssessBean mSubmitionAssessBean = event.mSubmitionAssessBean;
        int relationId = mSubmitionAssessBean.getRelationId();
        int projectId = mSubmitionAssessBean.getProjectId();
        int score = mSubmitionAssessBean.getScore();
        String textContent = mSubmitionAssessBean.getTextContent();
        //去重
        if (mSubmitionAssessBeanList != null && mSubmitionAssessBeanList.size() > 0) {
            boolean isShuxinxin = false;
            for (int i = 0; i < mSubmitionAssessBeanList.size(); i++) {
                SubmitionAssessBean mSubmitionAssessBean1 = mSubmitionAssessBeanList.get(i);
                // There is no break, so every matching entry is updated, though the merge itself
                // never creates a second match.
                if (mSubmitionAssessBean1.getRelationId() == relationId && mSubmitionAssessBean1.getProjectId() == projectId) {
                    mSubmitionAssessBean1.setScore(score);
                    mSubmitionAssessBean1.setTextContent(textContent);
                    isShuxinxin = true;
                }

            }
            // Only a bean with a new id pair grows the list, so its size counts distinct answered
            // pairs.
            if (!isShuxinxin) {
                mSubmitionAssessBeanList.add(mSubmitionAssessBean);
            }
        } else {
            mSubmitionAssessBeanList.add(mSubmitionAssessBean);
        }


    }

    /**
     * Builds both handlers; their dispatchMessage overrides do the work and then pass the message
     * on to the base class.
     */
    private void iniHandler() {
        mHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Branch 269484032 parses msg.obj as the detail JSON; 269484033 and 285217025 show
                // msg.obj as a long toast.
                switch (msg.what) {

                    case 269484032:{
                        // Replaces the static bean; the following lines use getData() without a
                        // null check.
                        assessDetailBean = JsonUtil.json2Bean((String) msg.obj, AssessDetailBean.class);
                        mData = assessDetailBean.getData();
                        // Attaches the shared static checked list to this response's data.
                        mData.setCheckdBeanList(mCheckdBeanList);
                        mocule_name_tv.setText("" + mData.getTemplateName());
                        String beginTime = mData.getBeginTime();
                        String endTime = mData.getEndTime();
                        String explain = mData.getExplain();
                        // Concatenating with an empty string turns a null explain into the text
                        // "null", so null, the literal "null" and an empty string all count as no
                        // explanation; in that case the time range replaces the explanation block.
                        if ("null".equals("" + explain) || "".equals(explain)) {
                            content_tip_ll.setVisibility(View.GONE);
                            content_tip_1.setVisibility(View.VISIBLE);
                            content_tip_1.setText("调查时间：" + TimeUtils.parseJsonDate2(beginTime) + "  -  " + TimeUtils.parseJsonDate2(endTime));
                        }else{
                            content_tip_1.setVisibility(View.GONE);
                            content_tip_ll.setVisibility(View.VISIBLE);
                            content_tip.setText("" + explain);
                        }
                        // The header time range is set in both cases.
                        start_end_time.setText(TimeUtils.parseJsonDate2(beginTime) + "  -  " + TimeUtils.parseJsonDate2(endTime));
                        submission_tips_tv.setText("" + mData.getRemarks());
                        // Only a remarks value that reads "null" hides the footer tip; empty
                        // remarks leave an empty visible view.
                        if("null".equals(""+mData.getRemarks()))
                        {
                            submission_tips_tv.setVisibility(View.GONE);
                        }


                        mProjectList = mData.getProjectList();//大题
                        relationList = mData.getRelationList();//档案人员列表
                        // Finished questionnaires always show names. While answering, names show
                        // only with two or more participants, so 0, 1 or a null list hide them.
                        if(mIsfinisiond){
                            showName = true;
                        }else{//答题
                            if(relationList==null)showName = false;
                            else
                            if(relationList.size()<=1){
                                showName = false;
                            }else{
                                showName = true;
                            }
                        }



                        // For each top-level question: build per-participant answer rows, compute
                        // score bounds, walk the second and third levels when present, then add
                        // one row to res and count the question in mQuestionnaireSize.
                        if (mProjectList != null && mProjectList.size() > 0) {//大题目题目
                            for (int i = 0; i < mProjectList.size(); i++) {
                                AssessDetailBean.DataBean.ProjectListBean mProjectListBean = mProjectList.get(i);//具体的大题

                                // Fresh lists per question, attached to the question bean below;
                                // none of them is mSubmitionAssessBeanList.
                                List<SubmitionAssessBean> mSubmitionAssessBeanList_daTi = new ArrayList<>();
                                List<OptionAndRelation> mOptionAndRelationList = new ArrayList<>();
                                List<OptionAndRelationManYi> mOptionAndRelationManYiList = new ArrayList<>();//适用于满意选项
                                List<OptionBean> mOptionList = mProjectListBean.getOptionList();
                                OptionAndRelation mOptionAndRelation = null;
                                OptionAndRelationManYi mOptionAndRelationManYi = null;

                                // With no participants, every list here stays empty.
                                if (relationList != null && relationList.size() > 0) {
                                    for (int i1 = 0; i1 < relationList.size(); i1++) {

                                        AssessDetailBean.DataBean.RelationListBean relationListBean = relationList.get(i1);//参与人
                                        // Zero-score, empty-text placeholder answer for this
                                        // participant and question, kept only in the question's
                                        // score list.
                                        SubmitionAssessBean mSubmitionAssessBean = new SubmitionAssessBean();
                                        mSubmitionAssessBean.setProjectId(mProjectListBean.getProjectId());
                                        mSubmitionAssessBean.setTextContent("");
                                        mSubmitionAssessBean.setScore(0);
                                        int assessRelationId = relationList.get(i1).getAssessRelationId();
                                        mSubmitionAssessBean.setRelationId(assessRelationId);//参与人id
                                        mSubmitionAssessBeanList_daTi.add(mSubmitionAssessBean);


                                        // One satisfaction row per participant, carrying the
                                        // question's lowest and highest option names and scores
                                        // plus the whole option list; its index is the
                                        // participant's position.
                                        mOptionAndRelationManYi = new OptionAndRelationManYi();
                                        mOptionAndRelationManYi.setIndex(i1);
                                        mOptionAndRelationManYi.setmScore(0);
                                        mOptionAndRelationManYi.setAssessRelationId(relationListBean.getAssessRelationId());
                                        mOptionAndRelationManYi.setTrueName(relationListBean.getTrueName());
                                        mOptionAndRelationManYi.setmTextContent("");
                                        mOptionAndRelationManYi.setOneName(mProjectListBean.getLowestOptionName());
                                        mOptionAndRelationManYi.setTwoName(mProjectListBean.getHighestOptionName());
                                        mOptionAndRelationManYi.setOneScore(mProjectListBean.getLowestScore());
                                        mOptionAndRelationManYi.setTwoScore(mProjectListBean.getHighestScore());
                                        mOptionAndRelationManYi.setProjectId(mProjectListBean.getProjectId());
                                        mOptionAndRelationManYi.setOptionBeanList(mOptionList);
                                        mOptionAndRelationManYiList.add(mOptionAndRelationManYi);//满意列表


                                        // One row per participant and option, so 2 participants
                                        // and 3 options give 6 rows ordered participant by
                                        // participant. Only each participant's first option sets
                                        // showName, so the name appears once per group.
                                        if (mOptionList != null && mOptionList.size() > 0) {
                                            for (int i2 = 0; i2 < mOptionList.size(); i2++) {
                                                OptionBean mOptionBean = mOptionList.get(i2);
                                                mOptionAndRelation = new OptionAndRelation();
                                                mOptionAndRelation.setProjectId(mProjectListBean.getProjectId());
                                                mOptionAndRelation.setOid(mOptionBean.getOid());
                                                mOptionAndRelation.setAssessRelationId(relationListBean.getAssessRelationId());
                                                mOptionAndRelation.setOptionName(mOptionBean.getOptionName());
                                                if (i2 == 0) {
                                                    mOptionAndRelation.setShowName(true);
                                                } else {
                                                    mOptionAndRelation.setShowName(false);
                                                }
                                                mOptionAndRelation.setTrueName(relationListBean.getTrueName());
                                                mOptionAndRelation.setmScore(0);
                                                mOptionAndRelation.setPointOne(mOptionBean.getPointOne());
                                                mOptionAndRelationList.add(mOptionAndRelation);
                                            }

                                        }

                                    }

                                }

                                // Attaches the three lists to the question bean, which is what
                                // each res row is built from.
                                mProjectListBean.setmScoreList(mSubmitionAssessBeanList_daTi);
                                mProjectListBean.setmOptionAndRelationList(mOptionAndRelationList);
                                mProjectListBean.setmOptionAndRelationManYiList(mOptionAndRelationManYiList);
                                // The top-level index is 1-based, while the second and third
                                // levels below use their 0-based loop index.
                                mProjectListBean.setIndex(i + 1);
                                mProjectListBean.setIsfinishiond(mIsfinisiond);
                                // Read before the branches: secondProjectCount picks grouped
                                // versus single layout, thirdProjectCount feeds
                                // mQuestionnaireSize, and weight picks the single-question row
                                // type.
                                List<SubProjectListBean> mSubProjectList = mProjectListBean.getSubProjectList();//二级小标题
                                int secondProjectCount = mProjectListBean.getSecondProjectCount();//是否有二级标题
                                int thirdProjectCount = mProjectListBean.getThirdProjectCount();//是否有三级小标题
                                int weight = mProjectListBean.getWeight();//是否有权重   为0时没有权重，为1时显示权重





                                // Finds the lowest pointOne and highest pointTwo over the options,
                                // each with the name of the first option that reaches it, because
                                // the comparisons are strict. Example: options A(1,3) and B(4,6)
                                // give min 1 named A and max 6 named B. Because the scan starts at
                                // 100 and 0, a question whose pointOne values are all 100 or more
                                // keeps min 100 with an empty name.
                                if (mOptionList != null && mOptionList.size() > 0) {
                                    int oMaxScoere = 0;
                                    int oMinScoere = 100;
                                    String oMaxScoereName = "";
                                    String oMinScoereName = "";
                                    for (int i1 = 0; i1 < mOptionList.size(); i1++) {//选项最大值最小值
                                        OptionBean mOptionBean = mOptionList.get(i1);//选项

                                        int pointOne = mOptionBean.getPointOne();//选项分数
                                        int pointTwo = mOptionBean.getPointTwo();
                                        if (pointOne < oMinScoere) {
                                            oMinScoere = pointOne;
                                            oMinScoereName = mOptionBean.getOptionName();
                                        }
                                        if (pointTwo > oMaxScoere) {
                                            oMaxScoere = pointTwo;
                                            oMaxScoereName = mOptionBean.getOptionName();
                                        }

                                    }
                                    mProjectListBean.setMaxScore(oMaxScoere);
                                    mProjectListBean.setMinScore(oMinScoere);
                                    mProjectListBean.setMinScoreName(oMinScoereName);
                                    mProjectListBean.setMaxScoreName(oMaxScoereName);

                                }



                                // Grouped question: a secondProjectCount above 0 alone decides
                                // this branch, even when the sub-list is null or empty.
                                if (secondProjectCount > 0) { //有二级目录
                                    if (mSubProjectList != null && mSubProjectList.size() > 0) {//二级小下标1.1 1.2 1.3 1.4
                                        // Each second-level item gets the same scaffolding as a
                                        // top-level question, built from its own option list and
                                        // ids.
                                        for (int i1 = 0; i1 < mSubProjectList.size(); i1++) {

                                            SubProjectListBean mSubProjectListBean = mSubProjectList.get(i1);
                                            List<SubmitionAssessBean> mSubmitionAssessBeanList_erji = new ArrayList<>();//二级提交
                                            List<OptionBean> mOptionList_secondProjectList = mSubProjectListBean.getOptionList();//二级标题的选项
                                            List<OptionAndRelation> mOptionAndRelationList_erji = new ArrayList<>();
                                            List<OptionAndRelationManYi> mOptionAndRelationManYiList_erji = new ArrayList<>();//满意
                                            OptionAndRelation mOptionAndRelation_ = null;
                                            OptionAndRelationManYi mOptionAndRelation_Manyi = null;
                                            if (relationList != null && relationList.size() > 0) {
                                                for (int i2 = 0; i2 < relationList.size(); i2++) {
                                                    AssessDetailBean.DataBean.RelationListBean mRelationListBean = relationList.get(i2);
                                                    // Placeholder answer keyed by the sub-question's
                                                    // project id, not the parent's.
                                                    SubmitionAssessBean mSubmitionAssessBean = new SubmitionAssessBean();
                                                    mSubmitionAssessBean.setProjectId(mSubProjectListBean.getProjectId());
                                                    mSubmitionAssessBean.setTextContent("");
                                                    mSubmitionAssessBean.setScore(0);
                                                    int assessRelationId = relationList.get(i2).getAssessRelationId();
                                                    mSubmitionAssessBean.setRelationId(assessRelationId);
                                                    mSubmitionAssessBeanList_erji.add(mSubmitionAssessBean);




                                                    mOptionAndRelation_Manyi = new OptionAndRelationManYi();
                                                    mOptionAndRelation_Manyi.setIndex(i2);
                                                    mOptionAndRelation_Manyi.setmScore(0);
                                                    mOptionAndRelation_Manyi.setAssessRelationId(mRelationListBean.getAssessRelationId());
                                                    mOptionAndRelation_Manyi.setTrueName(mRelationListBean.getTrueName());
                                                    mOptionAndRelation_Manyi.setmTextContent("");
                                                    mOptionAndRelation_Manyi.setOneName(mSubProjectListBean.getLowestOptionName());
                                                    mOptionAndRelation_Manyi.setTwoName(mSubProjectListBean.getHighestOptionName());
                                                    mOptionAndRelation_Manyi.setOneScore(mSubProjectListBean.getLowestScore());
                                                    mOptionAndRelation_Manyi.setTwoScore(mSubProjectListBean.getHighestScore());
                                                    mOptionAndRelation_Manyi.setProjectId(mSubProjectListBean.getProjectId());
                                                    mOptionAndRelation_Manyi.setOptionBeanList(mOptionList_secondProjectList);
                                                    mOptionAndRelationManYiList_erji.add(mOptionAndRelation_Manyi);

                                                    // Same option-by-participant expansion as the top
                                                    // level, with showName set on each participant's
                                                    // first option.
                                                    if (mOptionList_secondProjectList != null && mOptionList_secondProjectList.size() > 0) {
                                                        for (int i3 = 0; i3 < mOptionList_secondProjectList.size(); i3++) {
                                                            OptionBean mOptionBean = mOptionList_secondProjectList.get(i3);
                                                            mOptionAndRelation_ = new OptionAndRelation();
                                                            mOptionAndRelation_.setProjectId(mSubProjectListBean.getProjectId());
                                                            mOptionAndRelation_.setOid(mOptionBean.getOid());
                                                            mOptionAndRelation_.setAssessRelationId(mRelationListBean.getAssessRelationId());
                                                            mOptionAndRelation_.setOptionName(mOptionBean.getOptionName());
                                                            if (i3 == 0) {
                                                                mOptionAndRelation_.setShowName(true);
                                                            } else {
                                                                mOptionAndRelation_.setShowName(false);
                                                            }
                                                            mOptionAndRelation_.setTrueName(mRelationListBean.getTrueName());
                                                            mOptionAndRelation_.setmScore(0);
                                                            mOptionAndRelation_.setPointOne(mOptionBean.getPointOne());
                                                            mOptionAndRelationList_erji.add(mOptionAndRelation_);
                                                        }
                                                    }
                                                }
                                            }
                                            mSubProjectListBean.setmScoreList(mSubmitionAssessBeanList_erji);
                                            mSubProjectListBean.setmOptionAndRelationList(mOptionAndRelationList_erji);
                                            mSubProjectListBean.setmOptionAndRelationManYiList(mOptionAndRelationManYiList_erji);
                                            // 0-based index within the parent.
                                            mSubProjectListBean.setIndex(i1);
                                            mSubProjectListBean.setIsfinishiond(mIsfinisiond);



                                            // Same strict min and max scan, starting at 100 and 0,
                                            // over the second-level options.
                                            if (mOptionList_secondProjectList != null && mOptionList_secondProjectList.size() > 0) {//选项最大最小值
                                                int oMaxScoere_erji = 0;
                                                int oMinScoere_erji = 100;
                                                String mostLowMaxScoere_erji = "";
                                                String mostHighMinScoere_erji = "";
                                                for (int i2 = 0; i2 < mOptionList_secondProjectList.size(); i2++) {//选项最大值最小值
                                                    OptionBean mOptionBean = mOptionList_secondProjectList.get(i2);//选项
                                                    int pointOne = mOptionBean.getPointOne();//选项分数
                                                    int pointTwo = mOptionBean.getPointTwo();
                                                    if (pointOne < oMinScoere_erji) {
                                                        oMinScoere_erji = pointOne;
                                                        mostLowMaxScoere_erji = mOptionBean.getOptionName();
                                                    }
                                                    if (pointTwo > oMaxScoere_erji) {
                                                        oMaxScoere_erji = pointTwo;
                                                        mostHighMinScoere_erji = mOptionBean.getOptionName();
                                                    }

                                                }
                                                mSubProjectListBean.setMaxScore(oMaxScoere_erji);
                                                mSubProjectListBean.setMinScore(oMinScoere_erji);
                                                mSubProjectListBean.setMinScoreName(mostLowMaxScoere_erji);
                                                mSubProjectListBean.setMaxScoreName(mostHighMinScoere_erji);

                                            }


                                            // The third level is walked only when this item's
                                            // thirdProjectCount is positive and its sub-list is
                                            // non-empty; nothing below the third level is read.
                                            int thirdProjectCount_erji = mSubProjectListBean.getThirdProjectCount();//三级目录
                                            List<SubProjectListBean> subProjectList_erji = mSubProjectListBean.getSubProjectList();//三级标题
                                            if (thirdProjectCount_erji > 0) {
                                                if (subProjectList_erji != null && subProjectList_erji.size() > 0) {
                                                    for (int i2 = 0; i2 < subProjectList_erji.size(); i2++) {
                                                        List<OptionAndRelation> mOptionAndRelationList_sanji = new ArrayList<>();
                                                        SubProjectListBean mSubProjectListBean_erji = subProjectList_erji.get(i2);
                                                        List<OptionBean> mOptionList_sanji = mSubProjectListBean_erji.getOptionList();
                                                        List<SubmitionAssessBean> mSubmitionAssessBeanList_sanji = new ArrayList<>();


                                                        List<OptionAndRelationManYi> mOptionAndRelationManYiList_sanji = new ArrayList<>();//适用于满意选项

                                                        OptionAndRelation mOptionAndRelation_sanji = null;
                                                        OptionAndRelationManYi mOptionAndRelation_Manyi2 = null;
                                                        if (relationList != null && relationList.size() > 0) {
                                                            for (int i3 = 0; i3 < relationList.size(); i3++) {
                                                                AssessDetailBean.DataBean.RelationListBean mRelationListBean = relationList.get(i3);
                                                                // Placeholder answer per participant for the
                                                                // third-level item.
                                                                SubmitionAssessBean mSubmitionAssessBean = new SubmitionAssessBean();
                                                                mSubmitionAssessBean.setProjectId(mSubProjectListBean_erji.getProjectId());
                                                                mSubmitionAssessBean.setTextContent("");
                                                                mSubmitionAssessBean.setScore(0);
                                                                int assessRelationId = relationList.get(i3).getAssessRelationId();
                                                                mSubmitionAssessBean.setRelationId(assessRelationId);
                                                                mSubmitionAssessBeanList_sanji.add(mSubmitionAssessBean);



                                                                // Satisfaction row for this participant on the
                                                                // third-level item, with that item's bounds and
                                                                // options.
                                                                mOptionAndRelation_Manyi2 = new OptionAndRelationManYi();
                                                                mOptionAndRelation_Manyi2.setIndex(i3);
                                                                mOptionAndRelation_Manyi2.setmScore(0);
                                                                mOptionAndRelation_Manyi2.setAssessRelationId(mRelationListBean.getAssessRelationId());
                                                                mOptionAndRelation_Manyi2.setTrueName(mRelationListBean.getTrueName());
                                                                mOptionAndRelation_Manyi2.setmTextContent("");
                                                                mOptionAndRelation_Manyi2.setOneName(mSubProjectListBean_erji.getLowestOptionName());
                                                                mOptionAndRelation_Manyi2.setTwoName(mSubProjectListBean_erji.getHighestOptionName());
                                                                mOptionAndRelation_Manyi2.setOneScore(mSubProjectListBean_erji.getLowestScore());
                                                                mOptionAndRelation_Manyi2.setTwoScore(mSubProjectListBean_erji.getHighestScore());
                                                                mOptionAndRelation_Manyi2.setProjectId(mSubProjectListBean_erji.getProjectId());
                                                                mOptionAndRelation_Manyi2.setOptionBeanList(mOptionList_sanji);
                                                                mOptionAndRelationManYiList_sanji.add(mOptionAndRelation_Manyi2);



                                                                // Option rows per participant, built as on the
                                                                // levels above.
                                                                if (mOptionList_sanji != null && mOptionList_sanji.size() > 0) {
                                                                    for (int i4 = 0; i4 < mOptionList_sanji.size(); i4++) {
                                                                        OptionBean mOptionBean = mOptionList_sanji.get(i4);
                                                                        mOptionAndRelation_sanji = new OptionAndRelation();
                                                                        mOptionAndRelation_sanji.setProjectId(mSubProjectListBean_erji.getProjectId());
                                                                        mOptionAndRelation_sanji.setOid(mOptionBean.getOid());
                                                                        mOptionAndRelation_sanji.setAssessRelationId(mRelationListBean.getAssessRelationId());
                                                                        mOptionAndRelation_sanji.setOptionName(mOptionBean.getOptionName());
                                                                        if (i4 == 0) {
                                                                            mOptionAndRelation_sanji.setShowName(true);
                                                                        } else {
                                                                            mOptionAndRelation_sanji.setShowName(false);
                                                                        }
                                                                        mOptionAndRelation_sanji.setTrueName(mRelationListBean.getTrueName());
                                                                        mOptionAndRelation_sanji.setmScore(0);
                                                                        mOptionAndRelation_sanji.setPointOne(mOptionBean.getPointOne());
                                                                        mOptionAndRelationList_sanji.add(mOptionAndRelation_sanji);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Attaches the third-level lists and the 0-based
                                                        // index to the item.
                                                        mSubProjectListBean_erji.setmScoreList(mSubmitionAssessBeanList_sanji);
                                                        mSubProjectListBean_erji.setmOptionAndRelationList(mOptionAndRelationList_sanji);
                                                        mSubProjectListBean_erji.setmOptionAndRelationManYiList(mOptionAndRelationManYiList_sanji);

                                                        mSubProjectListBean_erji.setIndex(i2);
                                                        mSubProjectListBean_erji.setIsfinishiond(mIsfinisiond);

                                                        int sanjiWeight = mSubProjectListBean_erji.getWeight();

                                                        // Same min and max scan over the third-level
                                                        // options.
                                                        if (mOptionList_sanji != null && mOptionList_sanji.size() > 0) {//选项最大最小值
                                                            int oMaxScoere_sanji = 0;
                                                            int oMinScoere_sanji = 100;
                                                            String oMostLowMaxScoere_sanji = "";
                                                            String oMostHighMinScoere_sanji = "";
                                                            for (int i4 = 0; i4 < mOptionList_sanji.size(); i4++) {//选项最大值最小值
                                                                OptionBean mOptionBean = mOptionList_sanji.get(i4);//选项

                                                                int pointOne = mOptionBean.getPointOne();//选项分数
                                                                int pointTwo = mOptionBean.getPointTwo();
                                                                if (pointOne < oMinScoere_sanji) {
                                                                    oMinScoere_sanji = pointOne;
                                                                    oMostLowMaxScoere_sanji = mOptionBean.getOptionName();
                                                                }
                                                                if (pointTwo > oMaxScoere_sanji) {
                                                                    oMaxScoere_sanji = pointTwo;
                                                                    oMostHighMinScoere_sanji = mOptionBean.getOptionName();
                                                                }

                                                            }

                                                            mSubProjectListBean_erji.setMaxScore(oMaxScoere_sanji);
                                                            mSubProjectListBean_erji.setMinScore(oMinScoere_sanji);
                                                            mSubProjectListBean_erji.setMinScoreName(oMostLowMaxScoere_sanji);
                                                            mSubProjectListBean_erji.setMaxScoreName(oMostHighMinScoere_sanji);


                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Grouped questions always become QuestionnaireGroupItem04,
                                    // whatever their weight or option type.
                                    QuestionnaireGroupItem04 item0 = new QuestionnaireGroupItem04(mProjectListBean);
                                    res.add(item0);

                                    // Counts the parent's thirdProjectCount, not the number of
                                    // second-level items: a question with thirdProjectCount 4 adds
                                    // 4, one with 0 adds 1.
                                    if(thirdProjectCount <= 0)mQuestionnaireSize = mQuestionnaireSize+1;
                                    else mQuestionnaireSize = mQuestionnaireSize+thirdProjectCount;


                                } else {//没有二级目录
                                    // A single question counts 1 before its row type is chosen,
                                    // even when no row is added below.
                                    mQuestionnaireSize = mQuestionnaireSize+1;
                                    // A weight of 0 always takes QuestionnaireGroupItem3.
                                    if (weight == 0) {
                                        //没有二级目录
                                        QuestionnaireGroupItem3 item3 = new QuestionnaireGroupItem3(mProjectListBean);
                                        res.add(item3);
                                    } else {
                                        if (mOptionList != null && mOptionList.size() > 0) {

                                            // Only the first option's type decides: 1 gives
                                            // QuestionnaireGroupItem0, 2 gives
                                            // QuestionnaireGroupItem1, and any other value adds no
                                            // row.
                                            int optionType = mOptionList.get(0).getOptionType();//选项类型 1为关键词选项，2为评分选项
                                            if (optionType == 1) {
                                                QuestionnaireGroupItem0 item0 = new QuestionnaireGroupItem0(mProjectListBean);
                                                res.add(item0);
                                            } else if (optionType == 2) {
                                                QuestionnaireGroupItem1 item1 = new QuestionnaireGroupItem1(mProjectListBean);
                                                res.add(item1);
                                            }
                                        }else{
                                            // A weighted question without options falls back to
                                            // QuestionnaireGroupItem3.
                                            QuestionnaireGroupItem3 item3 = new QuestionnaireGroupItem3(mProjectListBean);
                                            res.add(item3);
                                        }
                                    }
                                }

                            }
                        }

                        // Each participant gets an empty submit list and a score of 0 before the
                        // adapter is built.
                        relationList = mData.getRelationList();//档案人员列表
                        if (relationList != null && relationList.size() > 0) {
                            for (int i = 0; i < relationList.size(); i++) {
                                AssessDetailBean.DataBean.RelationListBean relationListBean = relationList.get(i);
                                List<SubmitionAssessBean> mSubmitionAssessBeanList = new ArrayList<>();
                                relationListBean.setSubmitionAssessBeanList(mSubmitionAssessBeanList);
                                relationListBean.setScore(0);
                            }
                        }
                        // A new adapter over the filled rows, the collected answers, the
                        // participants and the parsed response replaces the placeholder from
                        // initData.
                        mQuestionnaireDetailAdapter = new QuestionnaireDetailAdapter(res, mSubmitionAssessBeanList, relationList ,assessDetailBean);
                        questionnaire_pull.setAdapter(mQuestionnaireDetailAdapter);
                        ((SimpleItemAnimator) questionnaire_pull.getItemAnimator()).setSupportsChangeAnimations(false);
                        // The header and footer inflated in initData are attached here, so they
                        // show only after a load.
                        mQuestionnaireDetailAdapter.addHeaderView(questionnaire_submission_heard);
                        mQuestionnaireDetailAdapter.addFooterView(button_submission_ll);
                        questionnaire_pull.setAdapter(mQuestionnaireDetailAdapter);
                        questionnaire_pull.setLayoutManager(new LinearLayoutManager(mContext));
                        mQuestionnaireDetailAdapter.notifyDataSetChanged();


                        break;
                    }
                    case 269484033:
                    case 285217025:{
                        String detail = "" + msg.obj;
                        ToastUitl.showLong(detail);
                        break;
                    }
                    default:
                        break;
                }
                // Passing the message on keeps the base dispatch, so handleMessage still runs for
                // every message.
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        // Handles the response to SaveAssessScore.
        mHandler2 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {

                    case 269484032:{
                        // Shown before parsing, for every message in this branch.
                        ToastUitl.showLong("填写成功");
                        String json = "" + msg.obj;
                        SubBean bean = JsonUtil.json2Bean(json, SubBean.class);
                        SubBean.DataBean data = bean.getData();
                        // With no data, or no next template, the screen just closes.
                        if(data != null)
                        {
                            int assessStageId = data.getAssessStageId();
                            int templateId = data.getTemplateId();
                            // A positive templateId in the response means another questionnaire is
                            // waiting; the dialog offers to finish or to go on to it.
                            if (templateId > 0) {
                                builder = new MeAlertDialog(mContext).builder();
                                builder.setMessage("提交成功，还有其他调查表需要你填写");
                                builder.setTitle("温馨提示");
                                builder.setNegativeButton("完成", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Closes this screen only.
                                        finish();
                                    }
                                });
                                builder.setPositiveButton("继续", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens a fresh instance for the returned stage and
                                        // template in answering mode, then closes this one so only
                                        // the new screen remains.
                                        Intent intent = new Intent(mContext, QuestionnaireDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("AssessStageId", assessStageId);
                                        bundle.putInt("TemplateId", templateId);
                                        bundle.putBoolean("mIsfinisiond", false);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        finish();
                                    }
                                });

                                builder.show();
                            } else {
                                finish();
                            }

                        }else {
                            finish();
                        }


                        break;
                    }
                    case 269484033:
                    case 285217025:{
                        String detail = "" + msg.obj;
                        ToastUitl.showLong(detail);
                        break;
                    }
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }


    /**
     * Sends the detail request first, then prepares the placeholder adapter and inflates the
     * header and footer, whose views mHandler fills when the response comes.
     */
    private void initData() {
        ToastUitl.showLong("数据正在加载中");
        // Uses mTemplateId and mAssessStageId from initIntent, so initIntent must run first.
        ApiClient.GetAssessDetail(AppContext.appContext, mHandler, mTemplateId, mUser.getUserId(), mAssessStageId);
        // Placeholder adapter over the still-empty res.
        mQuestionnaireDetailAdapter = new QuestionnaireDetailAdapter(res, assessDetailBean);
        button_submission_ll = (LinearLayout) getLayoutInflater().inflate(R.layout.button_submission, null);
        submission_tv = (TextView) button_submission_ll.findViewById(R.id.submission_tv);
        submission_tips_tv = (TextView) button_submission_ll.findViewById(R.id.submission_tips_tv);
        questionnaire_submission_heard = (LinearLayout) getLayoutInflater().inflate(R.layout.questionnaire_submission_heard, null);
        mocule_name_tv = (TextView) questionnaire_submission_heard.findViewById(R.id.template_name_tv);
        content_tip = (TextView) questionnaire_submission_heard.findViewById(R.id.content_tip);
        content_tip_1 = (TextView) questionnaire_submission_heard.findViewById(R.id.content_tip_1);
        content_tip_ll = (LinearLayout) questionnaire_submission_heard.findViewById(R.id.content_tip_ll);
        start_end_time = (TextView) questionnaire_submission_heard.findViewById(R.id.start_end_time);
        questionnaire_pull.setAdapter(mQuestionnaireDetailAdapter);
        // Both clicks go to onClick.
        submission_tv.setOnClickListener(this);
        questionnaire_close.setOnClickListener(this);

        // Finished questionnaires hide the submit footer, so the submit branch of onClick cannot
        // be reached.
        if(mIsfinisiond){
            button_submission_ll.setVisibility(View.GONE);
        }else{
            button_submission_ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns nested scrolling off and sets a vertical LinearLayoutManager.
     */
    private void initPullRecycler() {
        questionnaire_pull.setNestedScrollingEnabled(false);
        questionnaire_pull.setLayoutManager(new LinearLayoutManager(mContext));
        dividerLine = new DividerLine(1);
        dividerLine.setSize(2);
        dividerLine.setColor(Color.parseColor("#EDEDED"));


    }

    /**
     * Close finishes the screen; submit flattens the answers and saves them if enough are present.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.questionnaire_close:
                finish();
                break;
            case R.id.submission_tv: {

                ToastUitl.showLong("数据正在提交中.......");
                // Clearing first keeps repeated taps from appending to the previous attempt's
                // lists.
                RelationId.clear();
                Score.clear();
                ProjectId.clear();
                TextContent.clear();
                if (mSubmitionAssessBeanList != null && mSubmitionAssessBeanList.size() > 0) {
                    // Filling all four lists in the same loop keeps them index-aligned with
                    // mSubmitionAssessBeanList.
                    for (int i = 0; i < mSubmitionAssessBeanList.size(); i++) {
                        SubmitionAssessBean mSubmitionAssessBean = mSubmitionAssessBeanList.get(i);
                        RelationId.add(mSubmitionAssessBean.getRelationId());
                        Score.add(mSubmitionAssessBean.getScore());
                        ProjectId.add(mSubmitionAssessBean.getProjectId());
                        TextContent.add(mSubmitionAssessBean.getTextContent());
                    }
                }
                // The completeness check goes by count only: with mQuestionnaireSize 5 and 2
                // participants, at least 10 distinct answers are needed. A null participant list
                // makes the threshold 0, so any list, even an empty one, is sent.
                if (mSubmitionAssessBeanList.size() >= (mQuestionnaireSize * (relationList == null ? 0 : relationList.size()))) {
                    // Sends the parallel lists and the bean list with the user id; the result
                    // arrives through mHandler2.
                    ApiClient.SaveAssessScore(AppContext.appContext, RelationId, Score, ProjectId, TextContent, mSubmitionAssessBeanList, mUser.getUserId(), mHandler2);
                }else {
                    // Too few answers, so nothing is sent.
                    ToastUitl.showLong("请填写完整调查表");
                }



                break;
            }
            default:
                break;
        }
    }
}
