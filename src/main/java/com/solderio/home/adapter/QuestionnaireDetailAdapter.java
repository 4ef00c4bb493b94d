/*
 * Binds the rows of a questionnaire detail list. Each outer row carries a project bean, and by its
 * view type the adapter builds a nested RecyclerView with a fresh child adapter over option,
 * relation or sub-project items. Taps on option rows in the type 1 and type 4 nested lists swap
 * the row's left image between danxuan_b and danxuan_a, uncheck the other options of the same
 * relation, and on a check call changeAssessDetailBean. That method posts a QuestionSubmintEvent
 * and writes the score into the static QuestionnaireDetailActivity.assessDetailBean through
 * changeproges. The static getProgrss and getProgrssString read scores and texts back from that
 * same shared bean.
 */
package com.solderio.home.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.activity.QuestionnaireDetailActivity;
import com.solderio.home.bean.AssessDetailBean;
import com.solderio.home.bean.OptionAndRelation;
import com.solderio.home.bean.OptionBean;
import com.solderio.home.bean.QuestionSubmintEvent;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.SubProjectListBean;
import com.solderio.home.bean.SubmitionAssessBean;
import com.solderio.home.tools.DensityUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The item passed to convert must be the group class its view type expects:
 * QuestionnaireGroupItem0 for type 0, QuestionnaireGroupItem1 for type 1, QuestionnaireGroupItem3
 * for type 3 and QuestionnaireGroupItem04 for type 4. Any other class makes the cast in that
 * branch throw ClassCastException. Each bind rebuilds its row from scratch, with new child item
 * lists, a new nested adapter and a new LinearLayoutManager, so nothing from an earlier bind of a
 * recycled view carries over.
 */
public class QuestionnaireDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These are view type keys, registered with layouts by addItemType in both constructors. Types
     * 0, 1, 3 and 4 each get a layout and a branch in convert. Type 2 is registered with the same
     * layout as type 1, but convert has no case for it and does nothing when such a row is bound.
     * Type 5 has no layout registered here.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    public static final int TYPE_LEVEL_3 = 3;
    public static final int TYPE_LEVEL_4 = 4;
    public static final int TYPE_LEVEL_5 = 5;

    /**
     * Holds the nested adapter from the latest type 0 bind. Each such bind replaces it, so at any
     * time it refers to one row only.
     */
    private QuestionnaireDetailItem0Adapter mQuestionnaireDetailItem0Adapter;
    /**
     * Holds the nested adapter from the latest type 1 bind, which is the one whose click listener
     * was set last. The listener itself works on the adapter passed to it, not on this field.
     */
    private QuestionnaireDetailItem1Adapter questionnaireDetailItem1Adapter;

    /**
     * Holds the layout manager made by the most recent bind of any type. A new one is created per
     * nested list because a LinearLayoutManager can be attached to only one RecyclerView, and
     * RecyclerView rejects one that is already in use by another list.
     */
    private LinearLayoutManager layoutmanager;

    /**
     * Holds views of the most recently bound type 0 or type 4 row. Each such bind overwrites them,
     * so they cannot be taken to belong to any particular row afterwards.
     */
    private TextView line_tv,q_detail_item0_index;
    private TextView q_detail_item0_title0;
    private EditText item_input_et;

    /**
     * Holds the sub-project adapter from the latest type 4 bind that found its project, as
     * returned by getAdapter. It is null until such a bind has happened.
     */
    private QuestionnaireSubProjectAdapter mQuestionnaireSubProjectAdapter;

    private ArrayList<MultiItemEntity> res2 = new ArrayList<>();
    private ArrayList<MultiItemEntity> res3 = new ArrayList<>();
    /**
     * This list is handed to every QuestionnaireSubProjectAdapter. The two-argument constructor
     * leaves it as the empty list made here. The four-argument constructor replaces it with the
     * caller's list reference, so changes made by either side are seen by both.
     */
    private List<SubmitionAssessBean> mSubmitionAssessBeanList = new ArrayList<>();
    private List<SubmitionAssessBean> mSubmitionAssessBeanList2 = new ArrayList<>();

    /**
     * The assessment detail supplies the project list searched in every bind except type 1. It
     * also supplies the relation list that type 0 and type 4 children are built from.
     */
    private AssessDetailBean mmAssessDetailBean;
    private ReceiverNewBeanToal receiverNewBeanToal;

    /**
     * Holds the inner list of the latest type 0 row and is overwritten per bind.
     */
    private RecyclerView q_detail_item0_rv;
    private RecyclerView q_detail_item2_rv;

    /**
     * The item fields that convert assigns are reassigned while child lists are built. Each is
     * read only within the same bind that set it.
     */
    private QuestionnaireGroupItem0Item0chushi questionnaireGroupItem0Item0chushi;
    private QuestionnaireGroupItem0Item1 questionnaireGroupItem0Item1;
    /**
     * The four-argument constructor fills this from the detail bean. It stays null with the
     * two-argument constructor.
     */
    private List<AssessDetailBean.DataBean.ProjectListBean> mProjectList;
    /**
     * This is the relation list given to the four-argument constructor, and it is null with the
     * other one. Type 3 rows and the sub-project adapter read it. Type 0 and type 4 children are
     * built instead from the detail bean's own relation list, so the two sources can differ.
     */
    private  List<AssessDetailBean.DataBean.RelationListBean> mRelationList;
    private QuestionnaireGroupItem1Item1 questionnaireGroupItem1Item1;
    private QuestionnaireGroupItem1Item2 questionnaireGroupItem1Item2;
    private QuestionnaireGroupItem1Item3 questionnaireGroupItem1Item3;

    /**
     * This form keeps only the detail bean. mRelationList and mProjectList therefore stay null and
     * mSubmitionAssessBeanList stays empty. As a result, type 3 rows always build their single
     * child with a null relation.
     */
    public QuestionnaireDetailAdapter(List<MultiItemEntity> data, AssessDetailBean assessDetailBean) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.questionnaire_detail_item0);
        addItemType(TYPE_LEVEL_1, R.layout.questionnaire_detail_item1);
        addItemType(TYPE_LEVEL_2, R.layout.questionnaire_detail_item1);
        addItemType(TYPE_LEVEL_3, R.layout.questionnaire_detail_item3);
        addItemType(TYPE_LEVEL_4, R.layout.questionnaire_detail_item5);
        mmAssessDetailBean = assessDetailBean;
    }

    /**
     * This form registers the same layouts, then keeps the submission list, the relation list and
     * the bean. It reads assessDetailBean.getData().getProjectList() at once, so the bean and its
     * data must already be filled when the adapter is created.
     */
    public QuestionnaireDetailAdapter(List<MultiItemEntity> data, List<SubmitionAssessBean> submitionAssessBeanList, List<AssessDetailBean.DataBean.RelationListBean> mRelationList,AssessDetailBean assessDetailBean) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.questionnaire_detail_item0);
        addItemType(TYPE_LEVEL_1, R.layout.questionnaire_detail_item1);
        addItemType(TYPE_LEVEL_2, R.layout.questionnaire_detail_item1);
        addItemType(TYPE_LEVEL_3, R.layout.questionnaire_detail_item3);
        addItemType(TYPE_LEVEL_4, R.layout.questionnaire_detail_item5);
        mSubmitionAssessBeanList = submitionAssessBeanList;
        mmAssessDetailBean = assessDetailBean;
        this.mRelationList = mRelationList;
        mProjectList = assessDetailBean.getData().getProjectList();
    }
    /**
     * This override and the four after it only delegate to the base adapter and add no behaviour
     * of their own.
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
     * Returns the sub-project adapter of the latest type 4 bind, or null before any. When several
     * type 4 rows exist, only the last one bound is reachable here.
     */
    public QuestionnaireSubProjectAdapter getAdapter(){

        return mQuestionnaireSubProjectAdapter;
    }
    /**
     * Records a checked option. It packs the four values into a SubmitionAssessBean, posts it
     * wrapped in a QuestionSubmintEvent on the default EventBus, then updates the matching entries
     * in the shared static bean. Both click handlers in convert call it with the option's pointOne
     * as the score and an empty name.
     */
    public void changeAssessDetailBean(int relationId,int projectid,int score,String name){
        SubmitionAssessBean mSubmitionAssessBean = new SubmitionAssessBean();
        mSubmitionAssessBean.setProjectId(projectid);
        mSubmitionAssessBean.setRelationId(relationId);
        mSubmitionAssessBean.setScore(score);
        mSubmitionAssessBean.setTextContent(name);
        QuestionSubmintEvent qse = new QuestionSubmintEvent(mSubmitionAssessBean);
        // The event is posted before changeproges runs. A subscriber that EventBus calls
        // synchronously on this thread and that reads the shared bean therefore still sees the
        // previous score.
        EventBus.getDefault().post(qse);
        changeproges(relationId,projectid,score,name);
    }

    /**
     * Returns the name of the first option whose inclusive range pointOne..pointTwo contains
     * progress. Example: options (0..59 "X") and (60..100 "Y") with progress 60 skip the first,
     * because 60 > 59, and return "Y". When ranges overlap, the earlier option wins.
     */
    public static String getSeekBarText(int progress,List<OptionBean> optionBean){
        if(optionBean!= null&&optionBean.size()>0){
            for(int i = 0;i<optionBean.size();i++){
                OptionBean bean = optionBean.get(i);
                int min = bean.getPointOne();
                int max = bean.getPointTwo();
                if(progress>=min&&progress<=max){
                    return bean.getOptionName();
                }
            }
        }
        // This "" result covers a null list, an empty list and a progress value outside every
        // range alike.
        return "";
    }

    /**
     * Scales DensityUtils.dp2px(…, 230) by score/totalScore. value is score/totalScore divided by
     * 100, and the final multiply by 100 cancels that. Example: if value2 is 460, score 100 of 100
     * gives 460 and score 30 of 100 gives about 138, with any fraction cut off by the int cast.
     * With totalScore 0 the double division yields Infinity, which casts to Integer.MAX_VALUE, or
     * NaN when score is also 0, which casts to 0.
     */
    public static int getPadding(int score,int totalScore){
       double value2 =  DensityUtils.dp2px(AppContext.appContext,230);
        double value =  score*0.01/totalScore;
       return (int)(value2*value*100);

    }


    /**
     * This override only delegates to the base adapter.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Binds one outer row by its view type. Types 0, 3 and 4 look their project up again by id in
     * mmAssessDetailBean's project list and build from the entry found there. Type 1 uses the
     * project bean carried by the item itself. If no project id matches, the type 0, 3 and 4
     * branches set no adapter on the inner list.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // getItemViewType is the type the base adapter read from the item, so the branch chosen
        // always matches the layout that was inflated for this row.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                ArrayList<MultiItemEntity> res0 = new ArrayList<>();
                if(true){
                    // Views are fetched into fields, so after this bind they point at this row
                    // until the next type 0 or type 4 bind replaces them.
                    q_detail_item0_rv = (RecyclerView)helper.getView(R.id.q_detail_item0_rv);
                     q_detail_item0_title0 = (TextView) helper.getView(R.id.q_detail_item0_title0);
                     q_detail_item0_index = (TextView)helper.getView(R.id.q_detail_item0_index);
                    item_input_et = (EditText)helper.getView(R.id.item_input_et);
                    line_tv = (TextView)helper.getView(R.id.line_tv);
                    item_input_et.setVisibility(View.GONE);//隐藏输入框
                    q_detail_item0_title0.setVisibility(View.GONE);
                    QuestionnaireGroupItem0 mQuestionnaireGroupItem0 = (QuestionnaireGroupItem0) item;
                    // This local relation list comes from the bean and hides the mRelationList
                    // field. Type 0 children therefore follow the detail bean, not the list given
                    // to the constructor.
                    List<AssessDetailBean.DataBean.RelationListBean> mRelationList = mmAssessDetailBean.getData().getRelationList();
                    AssessDetailBean.DataBean.ProjectListBean mProjectListBean = mQuestionnaireGroupItem0.mProjectListBean;
                    // A fresh head item is made for each bind. Each relation then adds one
                    // QuestionnaireGroupItem0Item1 child to it, so a project with 3 relations gets
                    // 3 children, and it gets none when the relation list is null or empty.
                    questionnaireGroupItem0Item0chushi = new QuestionnaireGroupItem0Item0chushi(mProjectListBean);
                    line_tv.setVisibility(View.GONE);
                    // Prefixing "" turns the int into a String so that setText(CharSequence) runs.
                    // setText(int) would instead look the number up as a string resource id. For
                    // the project name, a null value becomes the text "null".
                    q_detail_item0_index.setText(""+mProjectListBean.getIndex());
                    q_detail_item0_title0.setText(""+mProjectListBean.getProjectName());
                    AssessDetailBean.DataBean mAssessDetailData = mmAssessDetailBean.getData();
                    // This is a linear search by project id. Every entry whose id equals the
                    // item's repeats the block, so a duplicated id adds more children to the same
                    // head and adds the head to res0 again. The adapter from the last pass is the
                    // one left on the view.
                    for (int i = 0; i < mAssessDetailData.getProjectList().size(); i++) {
                        AssessDetailBean.DataBean.ProjectListBean mProjectListBeanChild = mAssessDetailData.getProjectList().get(i);
                        if (mProjectListBeanChild.getProjectId() == mQuestionnaireGroupItem0.mProjectListBean.getProjectId()) {
                            if (mRelationList != null && mRelationList.size() > 0) {
                                for (int j = 0; j < mRelationList.size(); j++) {
                                        AssessDetailBean.DataBean.RelationListBean mRelationBean = mRelationList.get(j);
                                        // Each child gets the matched project, its option list and
                                        // one relation, so the number of children equals the
                                        // number of relations, not the number of options.
                                        questionnaireGroupItem0Item1 = new QuestionnaireGroupItem0Item1(mProjectListBeanChild, mProjectListBeanChild.getOptionList(), mRelationBean);
                                        questionnaireGroupItem0Item0chushi.addSubItem(questionnaireGroupItem0Item1);

                                }
                            }
                                res0.add(questionnaireGroupItem0Item0chushi);
                                // The nested adapter receives res0, which holds the single head,
                                // together with the matched project and relation list.
                                mQuestionnaireDetailItem0Adapter = new QuestionnaireDetailItem0Adapter(res0, mProjectListBeanChild, mmAssessDetailBean,mRelationList);
                                layoutmanager = new LinearLayoutManager(AppContext.appContext);
                                q_detail_item0_rv.setLayoutManager(layoutmanager);
                                // Nested scrolling is turned off so that the inner list does not
                                // scroll on its own inside the outer list.
                                q_detail_item0_rv.setNestedScrollingEnabled(false);
                                q_detail_item0_rv.setAdapter(mQuestionnaireDetailItem0Adapter);
                                // expandAll runs after setAdapter so the head's children appear as
                                // rows without a tap.
                                mQuestionnaireDetailItem0Adapter.expandAll();

                        }
                    }

                }
                break;
            case TYPE_LEVEL_1:
                ArrayList<MultiItemEntity> res = new ArrayList<>();
                if(true){
                    // The cast requires a QuestionnaireGroupItem1; its mProjectListBean supplies
                    // the index, title and option list shown below.
                    QuestionnaireGroupItem1 mQuestionnaireGroupItem1 = (QuestionnaireGroupItem1) item;
                    RecyclerView q_detail_item1_rv = (RecyclerView)helper.getView(R.id.q_detail_item1_rv);

                    final TextView tipsTv = (TextView) helper.getView(R.id.item_tips_tv);
                    TextView item_index_tv2 = (TextView) helper.getView(R.id.item_index_tv);
                    item_index_tv2.setText(""+mQuestionnaireGroupItem1.mProjectListBean.getIndex());
                    tipsTv.setVisibility(View.GONE);
                    EditText item_input_et2 = (EditText) helper.getView(R.id.item_input_et);
                    item_input_et2.setVisibility(View.GONE);//隐藏输入框
                    helper.setText(R.id.item_title_tv, mQuestionnaireGroupItem1.mProjectListBean.getProjectName());
                    // Each OptionAndRelation becomes one flat QuestionnaireGroupItem1Item1, which
                    // holds that entry and the whole list. The click handler below turns
                    // differences between list indices into row offsets, so list order has to
                    // match row order.
                    List<OptionAndRelation> mRelationListBeans = mQuestionnaireGroupItem1.mProjectListBean.getmOptionAndRelationList();
                    if (mRelationListBeans != null && mRelationListBeans.size() > 0) {
                        for (int j = 0; j < mRelationListBeans.size(); j++) {
                            questionnaireGroupItem1Item1 = new QuestionnaireGroupItem1Item1(mRelationListBeans.get(j),mRelationListBeans);
                            res.add(questionnaireGroupItem1Item1);


                        }

                    }


                    // The inner adapter is built from res and the item's own project bean. When
                    // the list is null or empty, res stays empty and the inner list shows no rows.
                    questionnaireDetailItem1Adapter = new QuestionnaireDetailItem1Adapter(res,mQuestionnaireGroupItem1.mProjectListBean);
                    layoutmanager = new LinearLayoutManager(AppContext.appContext);
                    q_detail_item1_rv.setLayoutManager(layoutmanager);
                    q_detail_item1_rv.setNestedScrollingEnabled(false);
                    q_detail_item1_rv.setAdapter(questionnaireDetailItem1Adapter);
                    // When an item_option_ll is tapped, the listener toggles that option and then
                    // unchecks the other options of the same relation, both in the model and on
                    // the rows on screen. The adapter and position come from the click.
                    questionnaireDetailItem1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            QuestionnaireDetailItem1Adapter questionnaireDetailItem1Adapter = (QuestionnaireDetailItem1Adapter) adapter;
                            MultiItemEntity itemScord = (MultiItemEntity) adapter.getItem(position);
                            QuestionnaireGroupItem1Item1 mQuestionnaireGroupItem1Item1 = (QuestionnaireGroupItem1Item1) itemScord;
                            // This is the whole OptionAndRelation list shared by the rows of this
                            // project. It is scanned below to find siblings by relation id.
                            final List<OptionAndRelation> RelationListBeans = mQuestionnaireGroupItem1Item1.optionAndRelations;
                            OptionAndRelation mOptionAndRelation2 = mQuestionnaireGroupItem1Item1.mOptionAndRelation;
                            switch (view.getId()) {
                                case R.id.item_option_ll:
                                    // Both views are looked up inside the clicked child view. The
                                    // visibility of tv_name_tv later decides which clearing walk
                                    // runs.
                                    final TextView figure_svEtContentTv = (TextView) view.findViewById(R.id.item_option_tv);
                                    TextView tv_name_tv = view.findViewById(R.id.item_option_tv_name);
                                    figure_svEtContentTv.setText(mOptionAndRelation2.getOptionName());
                                    // Index 0 of getCompoundDrawables is the left drawable. Its
                                    // current image is what tells the handler whether the row is
                                    // shown as checked.
                                    Drawable cc = figure_svEtContentTv.getCompoundDrawables()[0];
                                    // getDrawable returns a new Drawable on each call, so
                                    // comparing objects could never match. The test below
                                    // therefore compares ConstantState, which drawables loaded
                                    // from the same resource share.
                                    final Drawable bb = AppContext.appContext.getResources().getDrawable(
                                            R.drawable.danxuan_b);
                                    final Drawable cs = AppContext.appContext.getResources().getDrawable(
                                            R.drawable.danxuan_a);
                                    // setCompoundDrawables draws each image inside its own bounds.
                                    // Without these setBounds calls the images would be drawn at
                                    // zero size.
                                    cs.setBounds(0, 0, cs.getMinimumWidth(), cs.getMinimumHeight());
                                    bb.setBounds(0, 0, bb.getMinimumWidth(), bb.getMinimumHeight());
                                    Drawable.ConstantState ccds = cc.getConstantState();
                                    // If the left image is danxuan_b, it becomes danxuan_a and the
                                    // option is marked checked. Otherwise it becomes danxuan_b and
                                    // the option is marked unchecked. If item_option_tv has no
                                    // left drawable, cc is null and getConstantState throws, so
                                    // the row layout must supply one.
                                    if (bb.getConstantState().equals(ccds)) {
                                        figure_svEtContentTv.setCompoundDrawables(cs, null, null, null);
                                        mOptionAndRelation2.setChecked(true);
                                    } else {
                                        figure_svEtContentTv.setCompoundDrawables(bb, null, null, null);
                                        mOptionAndRelation2.setChecked(false);
                                    }
                                    // Only a newly checked option is recorded. Unchecking posts no
                                    // event and leaves the stored score as it was.
                                    if(mOptionAndRelation2.isChecked()){

                                        changeAssessDetailBean(mOptionAndRelation2.getAssessRelationId(),
                                                mOptionAndRelation2.getProjectId(), mOptionAndRelation2.getPointOne(), "");
                                    }
                                    // num counts the entries with the clicked relation id. num2
                                    // ends as the index of the last such entry, and taotalNum as
                                    // the index of the last such entry with the clicked oid.
                                    // Same-relation entries with another oid are unchecked in the
                                    // model. Example: relation 7 at indices 4 to 7 with the
                                    // clicked oid at 5 gives num 4, num2 7, taotalNum 5, so two
                                    // rows follow the clicked one.
                                    int num = 0;
                                    int taotalNum = 0;
                                    int num2 = 0;
                                    for (int i = 0; i < RelationListBeans.size(); i++) {
                                        int mrelationid = mOptionAndRelation2.getAssessRelationId();
                                        int mOid = mOptionAndRelation2.getOid();
                                        OptionAndRelation mOptionAndRelation1 =RelationListBeans.get(i);
                                        if(mOptionAndRelation1.getAssessRelationId() == mrelationid){
                                            num ++;

                                            if(mOptionAndRelation1.getOid() != mOid){
                                                mOptionAndRelation1.setChecked(false);
                                                num2 = i;
                                            }else{
                                                num2 = i;
                                                // taotalNum stays 0 when the clicked oid is not
                                                // found, and in that case num2 - taotalNum is just
                                                // the last index.
                                                taotalNum = num2;
                                            }

                                        }
                                    }
                                    // These assignments store back the same list and entry
                                    // references the item already held. The clicked row is then
                                    // rebound so the inner adapter redraws it.
                                    mQuestionnaireGroupItem1Item1.optionAndRelations = RelationListBeans;
                                    mQuestionnaireGroupItem1Item1.mOptionAndRelation = mOptionAndRelation2;
                                    questionnaireDetailItem1Adapter.notifyItemChanged(position);
                                    // When the clicked row's name label is hidden, the handler
                                    // clears forward by num2 - taotalNum rows and then walks
                                    // backward. When the label is shown, it only clears forward by
                                    // num - 1 rows.
                                    if(tv_name_tv.getVisibility() != View.VISIBLE){

                                        // Each following row is unchecked, given the danxuan_b
                                        // image and rebound. A row of another item type, or one
                                        // whose entry has showName set, ends the walk with return.
                                        // That return exits the whole handler, so the backward
                                        // walk does not run either. With the example above at
                                        // position 10, rows 11 and 12 are visited.
                                        for (int i2 = position+1; i2 <= position+num2-taotalNum; i2++) {
                                            MultiItemEntity itemScord1 = (MultiItemEntity) adapter.getItem(i2);
                                            if(itemScord1.getItemType() != 1){
                                                return;
                                            }
                                            QuestionnaireGroupItem1Item1 mQuestionnaireGroupItem1Item12 = (QuestionnaireGroupItem1Item1) itemScord1;
                                            OptionAndRelation mOptionAndRelation3 = mQuestionnaireGroupItem1Item12.mOptionAndRelation;
                                            if(mOptionAndRelation3.isShowName()){
                                                return;
                                            }
                                            mOptionAndRelation3.setChecked(false);
                                            // The image is changed on the live row view found
                                            // through the RecyclerView captured from this bind, as
                                            // well as through the rebind below.
                                            TextView figure_svEtContentTv2 = (TextView)adapter.getViewByPosition(q_detail_item1_rv, i2, R.id.item_option_tv);
                                            figure_svEtContentTv2.setCompoundDrawables(bb, null, null, null);
                                            mQuestionnaireGroupItem1Item12.mOptionAndRelation = mOptionAndRelation3;
                                            questionnaireDetailItem1Adapter.notifyItemChanged(i2);
                                        }
                                        // This walk runs backward from the row above down to row
                                        // 0. Rows without showName are cleared and the walk goes
                                        // on. The first row with showName is cleared as well and
                                        // then ends the handler. A row of another item type ends
                                        // it with no change.
                                        for (int i3 = position-1; i3 >=0; i3--) {
                                            MultiItemEntity itemScord2 = (MultiItemEntity) adapter.getItem(i3);
                                            if(itemScord2.getItemType() != 1){return;}
                                            QuestionnaireGroupItem1Item1 mQuestionnaireGroupItem1Item13 = (QuestionnaireGroupItem1Item1) itemScord2;
                                            OptionAndRelation mOptionAndRelation4 = mQuestionnaireGroupItem1Item13.mOptionAndRelation;
                                            if(!mOptionAndRelation4.isShowName()){
                                                mOptionAndRelation4.setChecked(false);
                                                mQuestionnaireGroupItem1Item13.mOptionAndRelation = mOptionAndRelation4;
                                                TextView figure_svEtContentTv3 = (TextView)adapter.getViewByPosition(q_detail_item1_rv, i3, R.id.item_option_tv);
                                                figure_svEtContentTv3.setCompoundDrawables(bb, null, null, null);
                                                questionnaireDetailItem1Adapter.notifyItemChanged(i3);
                                            }else{
                                                if(mOptionAndRelation4.isShowName()){
                                                    mOptionAndRelation4.setChecked(false);
                                                    TextView figure_svEtContentTv4 = (TextView)adapter.getViewByPosition(q_detail_item1_rv, i3, R.id.item_option_tv);
                                                    figure_svEtContentTv4.setCompoundDrawables(bb, null, null, null);
                                                    mQuestionnaireGroupItem1Item13.mOptionAndRelation = mOptionAndRelation4;
                                                    questionnaireDetailItem1Adapter.notifyItemChanged(i3);
                                                    return;
                                                }

                                            }

                                        }

                                    }else{
                                        // When the name label is visible, up to num - 1 following
                                        // rows are cleared, with the same stop rules as the
                                        // forward walk above. Rows before the clicked one are left
                                        // as they are. Example: num 4 at position 10 covers rows
                                        // 11 to 13.
                                        for (int i2 = position+1; i2 <position+num; i2++) {
                                            MultiItemEntity itemScord1 = (MultiItemEntity) adapter.getItem(i2);
                                            if(itemScord1.getItemType() != 1){
                                                return;
                                            }
                                            QuestionnaireGroupItem1Item1 mQuestionnaireGroupItem1Item12 = (QuestionnaireGroupItem1Item1) itemScord1;
                                            OptionAndRelation mOptionAndRelation3 = mQuestionnaireGroupItem1Item12.mOptionAndRelation;
                                            if(mOptionAndRelation3.isShowName()){
                                                return;
                                            }
                                                mOptionAndRelation3.setChecked(false);
                                                TextView figure_svEtContentTv2 = (TextView)adapter.getViewByPosition(q_detail_item1_rv, i2, R.id.item_option_tv);
                                                figure_svEtContentTv2.setCompoundDrawables(bb, null, null, null);
                                                mQuestionnaireGroupItem1Item12.mOptionAndRelation = mOptionAndRelation3;
                                                questionnaireDetailItem1Adapter.notifyItemChanged(i2);

                                        }
                                    }

                                    break;
                            }
                        }
                    });
                }
                break;

            case TYPE_LEVEL_3:
                // This local res3 hides the res3 field and is filled only during this bind.
                ArrayList<MultiItemEntity> res3 = new ArrayList<>();
                if(true){
                    QuestionnaireGroupItem3 mQuestionnaireGroupItem3 = (QuestionnaireGroupItem3) item;
                    AssessDetailBean.DataBean.ProjectListBean mProjectListBean = mQuestionnaireGroupItem3.mProjectListBean;

                    // The title goes through helper.setText, while the index uses the "" prefix so
                    // the int is not read as a resource id.
                    helper.setText(R.id.item_title_tv, mProjectListBean.getProjectName());
                    int mProjectId = mProjectListBean.getProjectId();
                    RecyclerView q_detail_item1_rv3 = (RecyclerView)helper.getView(R.id.q_detail_item1_rv);
                    TextView item_index_tv = (TextView)helper.getView(R.id.item_index_tv);
                    item_index_tv.setText(""+mProjectListBean.getIndex());
                    AssessDetailBean.DataBean mAssessDetailData = mmAssessDetailBean.getData();
                    for(int i = 0;i < mAssessDetailData.getProjectList().size();i++){
                        AssessDetailBean.DataBean.ProjectListBean mProjectListBeanChild = mAssessDetailData.getProjectList().get(i);
                        if(mProjectListBeanChild.getProjectId()== mProjectListBean.getProjectId()){
                            // Unlike types 0 and 4, this branch reads the constructor's relation
                            // list. Only its first relation is used, so a non-empty list of any
                            // length yields one QuestionnaireGroupItem1Item3 carrying relation 0
                            // and the full list. A null or empty list yields one with a null
                            // relation.
                            List<AssessDetailBean.DataBean.RelationListBean> mRelationList = this.mRelationList;
                            if(mRelationList!= null&&mRelationList.size()>0){
                                for(int j = 0;j<mRelationList.size();j++){
                                    if(j == 0){
                                        AssessDetailBean.DataBean.RelationListBean mRelationBean = mRelationList.get(j);
                                        questionnaireGroupItem1Item3 = new QuestionnaireGroupItem1Item3(mProjectId,mRelationBean,this.mRelationList);
                                        res3.add(questionnaireGroupItem1Item3);
                                    }

                                }
                            }else{
                                questionnaireGroupItem1Item3 = new QuestionnaireGroupItem1Item3(mProjectId,null,this.mRelationList);
                                res3.add(questionnaireGroupItem1Item3);

                            }


                            // An adapter is built for each matching project entry. res3 is shared
                            // across matches, so a duplicated id would hand the second adapter
                            // both items.
                            QuestionnaireDetailItem3Adapter mQuestionnaireDetailItem3Adapter = new QuestionnaireDetailItem3Adapter(res3,mProjectListBeanChild);
                            layoutmanager = new LinearLayoutManager(AppContext.appContext);
                            q_detail_item1_rv3.setLayoutManager(layoutmanager);
                            q_detail_item1_rv3.setNestedScrollingEnabled(false);
                            q_detail_item1_rv3.setAdapter(mQuestionnaireDetailItem3Adapter);
                        }

                    }
                }
                break;

            case TYPE_LEVEL_4:
                ArrayList<MultiItemEntity> res4 = new ArrayList<>();
                if(true){
                    // This branch builds a tree from the matched project's sub projects. A sub
                    // project without third-level entries becomes a QuestionnaireGroupItem42 group
                    // whose children are QuestionnaireGroupItem400 rows. A sub project with
                    // third-level entries becomes a QuestionnaireGroupItem4 head holding one
                    // QuestionnaireGroupItem40 group per entry.
                    QuestionnaireGroupItem04 mQuestionnaireGroupItem04 = (QuestionnaireGroupItem04) item;
                    AssessDetailBean.DataBean.ProjectListBean mProjectListBean =  mQuestionnaireGroupItem04.mProjectListBean;
                    RecyclerView q_detail_item5_rv = (RecyclerView) helper.getView(R.id.q_detail_item5_rv);
                    TextView q_detail_item5_title0 = (TextView) helper.getView(R.id.q_detail_item5_title0);
                    TextView q_detail_item5_index = (TextView) helper.getView(R.id.q_detail_item5_index);
                    item_input_et = (EditText) helper.getView(R.id.item_input_et);
                    line_tv = (TextView) helper.getView(R.id.line_tv);
                    item_input_et.setVisibility(View.GONE);//隐藏输入框
                    q_detail_item5_index.setText(""+mProjectListBean.getIndex());
                    q_detail_item5_title0.setText(""+ mProjectListBean.getProjectName());

                    // This local relation list from the bean hides the field and feeds child
                    // construction. The sub-project adapter below receives the field instead.
                    List<AssessDetailBean.DataBean.RelationListBean> mRelationList = mmAssessDetailBean.getData().getRelationList();
                    AssessDetailBean.DataBean mAssessDetailData = mmAssessDetailBean.getData();
                    for (int i = 0; i < mAssessDetailData.getProjectList().size(); i++) {
                        AssessDetailBean.DataBean.ProjectListBean mProjectListBeanChild = mAssessDetailData.getProjectList().get(i);
                        if (mProjectListBeanChild.getProjectId() == mProjectListBean.getProjectId()) {
                            final List<SubProjectListBean> subProjectList = mProjectListBeanChild.getSubProjectList();
                            if (subProjectList != null && subProjectList.size() > 0) {
                                for(int jj = 0;jj<subProjectList.size();jj++) {

                                    SubProjectListBean mSubProjectListBean = subProjectList.get(jj);
                                    // weight, thirdProjectCount and the first option's optionType
                                    // together decide the shape of this sub project's children.
                                    int weight = mSubProjectListBean.getWeight();
                                    int thirdProjectCount = mSubProjectListBean.getThirdProjectCount();
                                    List<OptionBean> optionList = mSubProjectListBean.getOptionList();
                                    List<OptionAndRelation> mOptionAndRelationList = mSubProjectListBean.getmOptionAndRelationList();

                                    // A count of 0 and a count above 0 are checked separately, so
                                    // a zero or positive count takes exactly one of the two paths
                                    // and a negative count adds nothing.
                                    if(thirdProjectCount == 0){
                                        QuestionnaireGroupItem42 mQuestionnaireGroupItem42 = new QuestionnaireGroupItem42(mSubProjectListBean,mRelationList);//没有第三级字表
                                        // With weight 0, there is one child tied to the first
                                        // relation and carrying no options, because the loop acts
                                        // only at index 0. The group is still added when the
                                        // relation list is empty, and then it has no children.
                                        if (weight == 0) {
                                            if(mRelationList != null&&mRelationList.size()>0){
                                                for(int ii2 = 0;ii2<mRelationList.size();ii2++){
                                                    if(ii2 == 0){

                                                        AssessDetailBean.DataBean.RelationListBean mRelationBean2 = mRelationList.get(0);
                                                        QuestionnaireGroupItem400 mQuestionnaireGroupItem40 = new QuestionnaireGroupItem400(mSubProjectListBean, mRelationList, mRelationBean2,null,null,mOptionAndRelationList,null);
                                                        mQuestionnaireGroupItem42.addSubItem(mQuestionnaireGroupItem40);
                                                    }
                                                }


                                            }

                                            res4.add(mQuestionnaireGroupItem42);
                                        } else {
                                            // With a nonzero weight and options present, the first
                                            // option's optionType sets the child shape. Type 1
                                            // gives one child per relation, carrying all options
                                            // and the first option. Type 2 gives one child per
                                            // OptionAndRelation with no relation data. Any other
                                            // type adds no group, so the sub project is not shown.
                                            if(optionList!= null&&optionList.size()>0){
                                                OptionBean mOptionBean = optionList.get(0);
                                                int anInt = mOptionBean.getOptionType();
                                                if(anInt == 1){

                                                    if(mRelationList != null&&mRelationList.size()>0){
                                                        for(int ii3 = 0;ii3 < mRelationList.size();ii3++){
                                                                 AssessDetailBean.DataBean.RelationListBean mRelationBean3 = mRelationList.get(ii3);

                                                                 QuestionnaireGroupItem400 mQuestionnaireGroupItem402 = new QuestionnaireGroupItem400(mSubProjectListBean, mRelationList, mRelationBean3,optionList,mOptionBean,mOptionAndRelationList,null);
                                                                 mQuestionnaireGroupItem42.addSubItem(mQuestionnaireGroupItem402);

                                                        }


                                                    }


                                                    res4.add(mQuestionnaireGroupItem42);

                                                }
                                                // In the type 2 case, each child holds its own
                                                // OptionAndRelation plus the whole list, which the
                                                // click handler below scans for siblings of the same
                                                // relation.
                                                if(anInt == 2) {
                                                    if (mOptionAndRelationList != null && mOptionAndRelationList.size() > 0) {
                                                        for (int k2 = 0; k2 < mOptionAndRelationList.size(); k2++) {
                                                            OptionAndRelation mOptionAndRelation = mOptionAndRelationList.get(k2);
                                                            QuestionnaireGroupItem400 mQuestionnaireGroupItem403 = new QuestionnaireGroupItem400(mSubProjectListBean, null,null ,
                                                                         optionList, optionList.get(0),
                                                                        mOptionAndRelationList, mOptionAndRelation);
                                                                mQuestionnaireGroupItem42.addSubItem(mQuestionnaireGroupItem403);


                                                        }
                                                    }

                                                    res4.add(mQuestionnaireGroupItem42);
                                                }

                                            }
                                            else{
                                                // With no options, the sub project gets one child
                                                // tied to the first relation with every option
                                                // argument null. The group is added even when the
                                                // relation list is empty.
                                                if(mRelationList != null&&mRelationList.size()>0){
                                                    for(int ii3 = 0;ii3 < mRelationList.size();ii3++){
                                                        if(ii3 == 0){
                                                            AssessDetailBean.DataBean.RelationListBean mRelationBean3 = mRelationList.get(ii3);
                                                            QuestionnaireGroupItem400 mQuestionnaireGroupItem402 = new QuestionnaireGroupItem400(mSubProjectListBean, mRelationList, mRelationBean3, null,null,null,null);
                                                            mQuestionnaireGroupItem42.addSubItem(mQuestionnaireGroupItem402);
                                                        }

                                                    }


                                                }

                                                res4.add(mQuestionnaireGroupItem42);


                                            }


                                        }
                                    }
                                    if(thirdProjectCount> 0){
                                        // sub project that has its own third-level sub projects
                                        QuestionnaireGroupItem4 mQuestionnaireGroupItem2 = new QuestionnaireGroupItem4(mSubProjectListBean);
                                        List<SubProjectListBean> mSubProjectList = null;
                                        if(mSubProjectListBean.getSubProjectList() != null&& mSubProjectListBean.getSubProjectList().size() >0) {
                                            mSubProjectList = mSubProjectListBean.getSubProjectList();
                                            for (int i2 = 0; i2 < mSubProjectList.size(); i2++) {
                                                SubProjectListBean mSubProjectList4 = mSubProjectList.get(i2);//第三层级
                                                List<OptionBean> optionList4 = mSubProjectList4.getOptionList();
                                                int weight2 = mSubProjectList4.getWeight();
                                                List<OptionAndRelation> mOptionAndRelationList2 = mSubProjectList4.getmOptionAndRelationList();
                                                // Third-level entries follow the same weight and
                                                // optionType rules using their own values. Each
                                                // branch adds this group to the head itself, so an
                                                // optionType other than 1 or 2 drops the group.
                                                QuestionnaireGroupItem40 mQuestionnaireGroupItem40 = new QuestionnaireGroupItem40(mSubProjectList4, mRelationList);
                                                if (weight2 == 0) {

                                                    if (mRelationList != null && mRelationList.size() > 0) {
                                                        for (int i3 = 0; i3 < mRelationList.size(); i3++) {
                                                            if (i3 == 0) {
                                                                AssessDetailBean.DataBean.RelationListBean mRelationBean3 = mRelationList.get(i3);
                                                                QuestionnaireGroupItem400 mQuestionnaireGroupItem402 = new QuestionnaireGroupItem400(mSubProjectList4, mRelationList, mRelationBean3, null,null,null,null);
                                                                mQuestionnaireGroupItem40.addSubItem(mQuestionnaireGroupItem402);
                                                            }

                                                        }


                                                    }

                                                    mQuestionnaireGroupItem2.addSubItem(mQuestionnaireGroupItem40);
                                                } else {
                                                        if (optionList4 != null && optionList4.size() > 0) {
                                                            OptionBean mOptionBean = optionList4.get(0);
                                                            int anInt = mOptionBean.getOptionType();
                                                            if(anInt == 1){

                                                                if(mRelationList != null&&mRelationList.size()>0){
                                                                    for(int ii3 = 0;ii3 < mRelationList.size();ii3++){
                                                                            AssessDetailBean.DataBean.RelationListBean mRelationBean3 = mRelationList.get(ii3);
                                                                            // Unlike the second level, type 1 children here get
                                                                            // no OptionAndRelation list.
                                                                            QuestionnaireGroupItem400 mQuestionnaireGroupItem403 = new QuestionnaireGroupItem400(mSubProjectList4, mRelationList, mRelationBean3,optionList4,mOptionBean,null,null);
                                                                            mQuestionnaireGroupItem40.addSubItem(mQuestionnaireGroupItem403);

                                                                    }


                                                                }


                                                                mQuestionnaireGroupItem2.addSubItem(mQuestionnaireGroupItem40);

                                                            }
                                                            if(anInt == 2) {
                                                                if (mOptionAndRelationList2 != null && mOptionAndRelationList2.size() > 0) {
                                                                    for (int k2 = 0; k2 < mOptionAndRelationList2.size(); k2++) {
                                                                        OptionAndRelation mOptionAndRelation = mOptionAndRelationList2.get(k2);
                                                                        QuestionnaireGroupItem400 mQuestionnaireGroupItem403 = new QuestionnaireGroupItem400(mSubProjectList4, null,null ,
                                                                                optionList4, optionList4.get(0),
                                                                                mOptionAndRelationList2, mOptionAndRelation);

                                                                        mQuestionnaireGroupItem40.addSubItem(mQuestionnaireGroupItem403);

                                                                    }
                                                                }
                                                                mQuestionnaireGroupItem2.addSubItem(mQuestionnaireGroupItem40);
                                                            }

                                                        }else{
                                                            if (mRelationList != null && mRelationList.size() > 0) {
                                                                for (int i3 = 0; i3 < mRelationList.size(); i3++) {
                                                                    if (i3 == 0) {
                                                                        AssessDetailBean.DataBean.RelationListBean mRelationBean3 = mRelationList.get(i3);

                                                                        QuestionnaireGroupItem400 mQuestionnaireGroupItem402 = new QuestionnaireGroupItem400(mSubProjectList4, mRelationList, mRelationBean3, null,null,null,null);
                                                                        mQuestionnaireGroupItem40.addSubItem(mQuestionnaireGroupItem402);
                                                                    }

                                                                }


                                                            }
                                                            mQuestionnaireGroupItem2.addSubItem(mQuestionnaireGroupItem40);

                                                        }



                                                }

                                            }
                                        }
                                        res4.add(mQuestionnaireGroupItem2);

                                    }
                                }

                            }


                            // getAdapterPosition is read once, at bind time. The captured int is
                            // passed to the sub-project adapter and is not updated if outer rows
                            // later move.
                            final int position = helper.getAdapterPosition();
                            // The adapter is built even when the sub-project list is null or
                            // empty, giving an empty inner list. It receives the constructor's
                            // relation list and the shared submission list, not the local list the
                            // children were built from.
                            mQuestionnaireSubProjectAdapter = new QuestionnaireSubProjectAdapter(res4, mmAssessDetailBean,
                                    this.mRelationList,
                                    this.mSubmitionAssessBeanList,
                                    position);
                            layoutmanager = new LinearLayoutManager(AppContext.appContext);
                            q_detail_item5_rv.setLayoutManager(layoutmanager);
                            q_detail_item5_rv.setNestedScrollingEnabled(false);
                            q_detail_item5_rv.setAdapter(mQuestionnaireSubProjectAdapter);
                            // expandAll opens the expandable entries so heads, groups and their
                            // child rows appear without taps.
                            mQuestionnaireSubProjectAdapter.expandAll();
                            // This listener runs the same toggle-and-clear procedure as the type 1
                            // handler, for taps on type_2_ll. It uses item type 2 as the walk
                            // boundary, item_option_tv_name_2 as the name label and
                            // q_detail_item5_rv for row lookups. The tapped item's
                            // mOptionAndRelation and OptionAndRelationList must both be non-null,
                            // because they are dereferenced below.
                            mQuestionnaireSubProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    MultiItemEntity itemScord = (MultiItemEntity) adapter.getItem(position);
                                    QuestionnaireGroupItem400 mQuestionnaireGroupItem400 = (QuestionnaireGroupItem400) itemScord;
                                    OptionBean optionBean = mQuestionnaireGroupItem400.mOptionBean;
                                    AssessDetailBean.DataBean.RelationListBean relationBean = mQuestionnaireGroupItem400.mRelationBean;
                                    List<OptionBean> optionBeans = mQuestionnaireGroupItem400.mOptionList;
                                    SubProjectListBean mSubProjectListBean = mQuestionnaireGroupItem400.subProjectListBean;
                                    List<AssessDetailBean.DataBean.RelationListBean> mRelationList4 =mQuestionnaireGroupItem400.mRelationList4;
                                    OptionAndRelation mOptionAndRelation2 = mQuestionnaireGroupItem400.mOptionAndRelation;
                                    final List<OptionAndRelation> RelationListBeans = mQuestionnaireGroupItem400.OptionAndRelationList;
                                    // This local adapter hides the field. It is the adapter the
                                    // click came from, which may not be the one the field now
                                    // holds.
                                    QuestionnaireSubProjectAdapter mQuestionnaireSubProjectAdapter = (QuestionnaireSubProjectAdapter) adapter;

                                    switch (view.getId()) {
                                        case R.id.type_2_ll:
                                            final TextView figure_svEtContentTv = (TextView) view.findViewById(R.id.item_option_tv);
                                            TextView tv_name_tv = view.findViewById(R.id.item_option_tv_name_2);
                                            figure_svEtContentTv.setText(mOptionAndRelation2.getOptionName());

                                            // The left image is tested the same way as before, by
                                            // comparing ConstantState against danxuan_b.
                                            Drawable cc = figure_svEtContentTv.getCompoundDrawables()[0];
                                            final Drawable bb = AppContext.appContext.getResources().getDrawable(
                                                    R.drawable.danxuan_b);
                                            final Drawable cs = AppContext.appContext.getResources().getDrawable(
                                                    R.drawable.danxuan_a);
                                            cs.setBounds(0, 0, cs.getMinimumWidth(), cs.getMinimumHeight());
                                            bb.setBounds(0, 0, bb.getMinimumWidth(), bb.getMinimumHeight());
                                            Drawable.ConstantState ccds = cc.getConstantState();
                                            if (bb.getConstantState().equals(ccds)) {
                                                figure_svEtContentTv.setCompoundDrawables(cs, null, null, null);
                                                mOptionAndRelation2.setChecked(true);

                                            } else {
                                                figure_svEtContentTv.setCompoundDrawables(bb, null, null, null);
                                                mOptionAndRelation2.setChecked(false);
                                            }
                                            // As in the type 1 handler, only a newly checked
                                            // option is recorded, and its pointOne is stored as
                                            // the score.
                                            if(mOptionAndRelation2.isChecked()){

                                                changeAssessDetailBean(mOptionAndRelation2.getAssessRelationId(),
                                                        mOptionAndRelation2.getProjectId(), mOptionAndRelation2.getPointOne(), "");
                                            }
                                            // The counting follows the same rules as before.
                                            // Example: relation 3 at indices 0 to 2 with the
                                            // clicked oid at 0 gives num 3, num2 2, taotalNum 0,
                                            // so the hidden-label walk covers two rows. taotalNum
                                            // is also 0 when the oid is not found.
                                            int num = 0;
                                            int taotalNum = 0;
                                            int num2 = 0;
                                            for (int i = 0; i < RelationListBeans.size(); i++) {
                                                int mrelationid = mOptionAndRelation2.getAssessRelationId();
                                                int mOid = mOptionAndRelation2.getOid();
                                                OptionAndRelation mOptionAndRelation1 =RelationListBeans.get(i);
                                                if(mOptionAndRelation1.getAssessRelationId() == mrelationid){
                                                    num ++;

                                                    if(mOptionAndRelation1.getOid() != mOid){
                                                        mOptionAndRelation1.setChecked(false);
                                                        num2 = i;
                                                    }else{
                                                        num2 = i;
                                                        taotalNum = num2;
                                                    }

                                                }
                                            }
                                            mQuestionnaireGroupItem400.OptionAndRelationList = RelationListBeans;
                                            mQuestionnaireGroupItem400.mOptionAndRelation = mOptionAndRelation2;
                                            mQuestionnaireSubProjectAdapter.notifyItemChanged(position);
                                            // When the name label is hidden, the forward walk is
                                            // followed by the backward walk; when it is visible,
                                            // only a forward walk of up to num - 1 rows runs.
                                            if(tv_name_tv.getVisibility() != View.VISIBLE){

                                                // A row whose item type is not 2, or whose entry has
                                                // showName set, ends the whole handler, so the
                                                // backward walk is then skipped.
                                                for (int i2 = position+1; i2 <= position+num2-taotalNum; i2++) {
                                                    MultiItemEntity itemScord1 = (MultiItemEntity) adapter.getItem(i2);
                                                    if(itemScord1.getItemType() != 2){
                                                        return;
                                                    }
                                                    QuestionnaireGroupItem400 mQuestionnaireGroupItem4002 = (QuestionnaireGroupItem400) itemScord1;
                                                    OptionAndRelation mOptionAndRelation3 = mQuestionnaireGroupItem4002.mOptionAndRelation;
                                                    if(mOptionAndRelation3.isShowName()){
                                                        return;
                                                    }
                                                    mOptionAndRelation3.setChecked(false);
                                                    TextView figure_svEtContentTv2 = (TextView)adapter.getViewByPosition(q_detail_item5_rv, i2, R.id.item_option_tv);
                                                    figure_svEtContentTv2.setCompoundDrawables(bb, null, null, null);
                                                    mQuestionnaireGroupItem4002.mOptionAndRelation = mOptionAndRelation3;
                                                    mQuestionnaireSubProjectAdapter.notifyItemChanged(i2);
                                                }
                                                // Walking backward, rows without showName are
                                                // cleared, and the first showName row is cleared and
                                                // ends the handler.
                                                for (int i3 = position-1; i3 >=0; i3--) {
                                                    MultiItemEntity itemScord2 = (MultiItemEntity) adapter.getItem(i3);
                                                    if(itemScord2.getItemType() != 2){return;}
                                                    QuestionnaireGroupItem400 mQuestionnaireGroupItem4003 = (QuestionnaireGroupItem400) itemScord2;
                                                    OptionAndRelation mOptionAndRelation4 = mQuestionnaireGroupItem4003.mOptionAndRelation;
                                                    if(!mOptionAndRelation4.isShowName()){
                                                        mOptionAndRelation4.setChecked(false);
                                                        mQuestionnaireGroupItem4003.mOptionAndRelation = mOptionAndRelation4;
                                                        TextView figure_svEtContentTv3 = (TextView)adapter.getViewByPosition(q_detail_item5_rv, i3, R.id.item_option_tv);
                                                        figure_svEtContentTv3.setCompoundDrawables(bb, null, null, null);
                                                        mQuestionnaireSubProjectAdapter.notifyItemChanged(i3);
                                                    }else{
                                                        if(mOptionAndRelation4.isShowName()){
                                                            mOptionAndRelation4.setChecked(false);
                                                            TextView figure_svEtContentTv4 = (TextView)adapter.getViewByPosition(q_detail_item5_rv, i3, R.id.item_option_tv);
                                                            figure_svEtContentTv4.setCompoundDrawables(bb, null, null, null);
                                                            mQuestionnaireGroupItem4003.mOptionAndRelation = mOptionAndRelation4;
                                                            mQuestionnaireSubProjectAdapter.notifyItemChanged(i3);
                                                            return;
                                                        }

                                                    }

                                                }

                                            }else{
                                                // Example: num 3 at position 8 visits rows 9 and 10.
                                                for (int i2 = position+1; i2 <position+num; i2++) {
                                                    MultiItemEntity itemScord1 = (MultiItemEntity) adapter.getItem(i2);
                                                    if(itemScord1.getItemType() != 2){
                                                        return;
                                                    }
                                                    QuestionnaireGroupItem400 mQuestionnaireGroupItem4002 = (QuestionnaireGroupItem400) itemScord1;
                                                    OptionAndRelation mOptionAndRelation3 = mQuestionnaireGroupItem4002.mOptionAndRelation;
                                                    if(mOptionAndRelation3.isShowName()){
                                                        return;
                                                    }
                                                    mOptionAndRelation3.setChecked(false);
                                                    TextView figure_svEtContentTv2 = (TextView)adapter.getViewByPosition(q_detail_item5_rv, i2, R.id.item_option_tv);
                                                    figure_svEtContentTv2.setCompoundDrawables(bb, null, null, null);
                                                    mQuestionnaireGroupItem4002.mOptionAndRelation = mOptionAndRelation3;
                                                    mQuestionnaireSubProjectAdapter.notifyItemChanged(i2);

                                                }
                                            }

                                            break;
                                    }

                                }
                            });
                        }

                    }




                }
                break;
        }
    }

    /**
     * Sets score and text on every score entry with the given relation id, at every level of the
     * shared static bean whose project id matches. Those levels are top-level projects, their sub
     * projects, and the sub projects of those. Each level is checked on its own, and every
     * matching entry is updated, not only the first. A null name is stored as the text "null".
     * QuestionnaireDetailActivity.assessDetailBean and its data must be set before any call.
     */
    public static void changeproges(int relationId,int projectId,int score,String name){
        if(QuestionnaireDetailActivity.assessDetailBean.getData().getProjectList() != null&&QuestionnaireDetailActivity.assessDetailBean.getData().getProjectList().size() > 0){
            for(int i = 0;i<QuestionnaireDetailActivity.assessDetailBean.getData().getProjectList().size();i++){
                AssessDetailBean.DataBean.ProjectListBean projectListBean = QuestionnaireDetailActivity.assessDetailBean.getData().getProjectList().get(i);
                if(projectId == projectListBean.getProjectId()){
                    List<SubmitionAssessBean> mSubmitionAssessBeanList = projectListBean.getmScoreList();
                    if(mSubmitionAssessBeanList !=null &&mSubmitionAssessBeanList.size()>0){
                        for(int j =0 ;j<mSubmitionAssessBeanList.size();j++){
                            SubmitionAssessBean mSubmitionAssessBean = mSubmitionAssessBeanList.get(j);
                            int relationId1 = mSubmitionAssessBean.getRelationId();
                            if(relationId1 == relationId){
                                mSubmitionAssessBean.setScore(score);
                                mSubmitionAssessBean.setTextContent(""+name);
                                mSubmitionAssessBeanList.set(j,mSubmitionAssessBean);
                            }
                        }

                    }
                }
                // Sub projects are searched under every top-level project, whether or not that
                // project's own id matched.
                List<SubProjectListBean> subProjectList = projectListBean.getSubProjectList();
                if(subProjectList !=null &&subProjectList.size()>0){
                    for(int k =0 ;k<subProjectList.size();k++){
                        SubProjectListBean mSubProjectListBean = subProjectList.get(k);
                        if(projectId == mSubProjectListBean.getProjectId()){
                            List<SubmitionAssessBean> mSubmitionAssessBeanList2 = mSubProjectListBean.getmScoreList();
                            if(mSubmitionAssessBeanList2 !=null &&mSubmitionAssessBeanList2.size()>0){
                                for(int g =0 ;g<mSubmitionAssessBeanList2.size();g++){
                                    SubmitionAssessBean mSubmitionAssessBean = mSubmitionAssessBeanList2.get(g);
                                    int relationId1 = mSubmitionAssessBean.getRelationId();
                                    if(relationId1 == relationId){
                                        mSubmitionAssessBean.setScore(score);
                                        mSubmitionAssessBean.setTextContent(""+name);
                                        mSubmitionAssessBeanList2.set(g,mSubmitionAssessBean);
                                    }
                                }

                            }

                        }
                        // Third-level entries are searched inside every second-level sub project,
                        // whatever the match results above.
                        List<SubProjectListBean> subProjectList2 = mSubProjectListBean.getSubProjectList();
                        if(subProjectList2 !=null &&subProjectList2.size()>0){
                            for(int b =0 ;b<subProjectList2.size();b++){
                                SubProjectListBean mSubProjectListBean2 = subProjectList2.get(b);
                                if(mSubProjectListBean2.getProjectId() == projectId){
                                    List<SubmitionAssessBean> mSubmitionAssessBeanList3 = mSubProjectListBean2.getmScoreList();
                                    if(mSubmitionAssessBeanList3 !=null &&mSubmitionAssessBeanList3.size()>0){
                                        for(int c =0 ;c<mSubmitionAssessBeanList3.size();c++){
                                            SubmitionAssessBean mSubmitionAssessBean = mSubmitionAssessBeanList3.get(c);
                                            int relationId1 = mSubmitionAssessBean.getRelationId();
                                            if(relationId1 == relationId){
                                                mSubmitionAssessBean.setScore(score);
                                                mSubmitionAssessBean.setTextContent(""+name);
                                                mSubmitionAssessBeanList3.set(c,mSubmitionAssessBean);
                                            }
                                        }

                                    }

                                }

                            }

                        }

                    }
                }
            }
        }

    }
    /**
     * Reads a score back from the shared bean along the same order changeproges walks, returning
     * on the first hit. Within a top-level project, its own list comes before its sub projects,
     * and each sub project comes before its third-level entries. Example: an entry with relation 9
     * and score 80 under project 5 returns 80 for (9, 5).
     */
    public static int getProgrss(int relationId,int projectId){
        List<AssessDetailBean.DataBean.ProjectListBean> projectList = QuestionnaireDetailActivity.assessDetailBean.getData().getProjectList();
        if(projectList != null&&projectList.size() > 0){
            for(int i = 0;i<projectList.size();i++){
                AssessDetailBean.DataBean.ProjectListBean projectListBean = projectList.get(i);
                if(projectId == projectListBean.getProjectId()){
                    List<SubmitionAssessBean> mSubmitionAssessBeanList = projectListBean.getmScoreList();
                    if(mSubmitionAssessBeanList !=null &&mSubmitionAssessBeanList.size()>0){
                        for(int j =0 ;j<mSubmitionAssessBeanList.size();j++){
                            SubmitionAssessBean mSubmitionAssessBean = mSubmitionAssessBeanList.get(j);
                            int relationId1 = mSubmitionAssessBean.getRelationId();
                            if(relationId1 == relationId){
                                return mSubmitionAssessBean.getScore();
                            }
                        }

                    }
                }
                // A top-level id match without an entry for this relation does not end the search;
                // the sub projects are still checked.
                List<SubProjectListBean> subProjectList = projectListBean.getSubProjectList();
                if(subProjectList !=null &&subProjectList.size()>0){
                    for(int k =0 ;k<subProjectList.size();k++){
                        SubProjectListBean mSubProjectListBean = subProjectList.get(k);
                        if(projectId == mSubProjectListBean.getProjectId()){
                            List<SubmitionAssessBean> mSubmitionAssessBeanList2 = mSubProjectListBean.getmScoreList();
                            if(mSubmitionAssessBeanList2 !=null &&mSubmitionAssessBeanList2.size()>0){
                                for(int g =0 ;g<mSubmitionAssessBeanList2.size();g++){
                                    SubmitionAssessBean mSubmitionAssessBean = mSubmitionAssessBeanList2.get(g);
                                    int relationId1 = mSubmitionAssessBean.getRelationId();
                                    if(relationId1 == relationId){
                                        return mSubmitionAssessBean.getScore();
                                    }
                                }

                            }

                        }
                        List<SubProjectListBean> subProjectList2 = mSubProjectListBean.getSubProjectList();
                        if(subProjectList2 !=null &&subProjectList2.size()>0){
                            for(int b =0 ;b<subProjectList2.size();b++){
                                SubProjectListBean mSubProjectListBean2 = subProjectList2.get(b);
                                if(mSubProjectListBean2.getProjectId() == projectId){
                                    List<SubmitionAssessBean> mSubmitionAssessBeanList3 = mSubProjectListBean2.getmScoreList();
                                    if(mSubmitionAssessBeanList3 !=null &&mSubmitionAssessBeanList3.size()>0){
                                        for(int c =0 ;c<mSubmitionAssessBeanList3.size();c++){
                                            SubmitionAssessBean mSubmitionAssessBean = mSubmitionAssessBeanList3.get(c);
                                            int relationId1 = mSubmitionAssessBean.getRelationId();
                                            if(relationId1 == relationId){
                                                return mSubmitionAssessBean.getScore();
                                            }
                                        }

                                    }

                                }

                            }

                        }

                    }
                }
            }
        }
        // A result of 0 means no match, but it cannot be told apart from a stored score of 0.
        return 0;
    }

    /**
     * Uses the same search and order as getProgrss but returns the entry's text content. The ""
     * prefix turns stored null text into "null". It reads the texts that changeproges writes.
     */
    public static String getProgrssString(int relationId,int projectId){
        List<AssessDetailBean.DataBean.ProjectListBean> projectList = QuestionnaireDetailActivity.assessDetailBean.getData().getProjectList();
        if(projectList != null&&projectList.size() > 0){
            for(int i = 0;i<projectList.size();i++){
                AssessDetailBean.DataBean.ProjectListBean projectListBean = projectList.get(i);
                if(projectId == projectListBean.getProjectId()){
                    List<SubmitionAssessBean> mSubmitionAssessBeanList = projectListBean.getmScoreList();
                    if(mSubmitionAssessBeanList !=null &&mSubmitionAssessBeanList.size()>0){
                        for(int j =0 ;j<mSubmitionAssessBeanList.size();j++){
                            SubmitionAssessBean mSubmitionAssessBean = mSubmitionAssessBeanList.get(j);
                            int relationId1 = mSubmitionAssessBean.getRelationId();
                            if(relationId1 == relationId){
                                return ""+mSubmitionAssessBean.getTextContent();
                            }
                        }

                    }
                }
                List<SubProjectListBean> subProjectList = projectListBean.getSubProjectList();
                if(subProjectList !=null &&subProjectList.size()>0){
                    for(int k =0 ;k<subProjectList.size();k++){
                        SubProjectListBean mSubProjectListBean = subProjectList.get(k);
                        if(projectId == mSubProjectListBean.getProjectId()){
                            List<SubmitionAssessBean> mSubmitionAssessBeanList2 = mSubProjectListBean.getmScoreList();
                            if(mSubmitionAssessBeanList2 !=null &&mSubmitionAssessBeanList2.size()>0){
                                for(int g =0 ;g<mSubmitionAssessBeanList2.size();g++){
                                    SubmitionAssessBean mSubmitionAssessBean = mSubmitionAssessBeanList2.get(g);
                                    int relationId1 = mSubmitionAssessBean.getRelationId();
                                    if(relationId1 == relationId){
                                        return ""+mSubmitionAssessBean.getTextContent();
                                    }
                                }

                            }

                        }
                        List<SubProjectListBean> subProjectList2 = mSubProjectListBean.getSubProjectList();
                        if(subProjectList2 !=null &&subProjectList2.size()>0){
                            for(int b =0 ;b<subProjectList2.size();b++){
                                SubProjectListBean mSubProjectListBean2 = subProjectList2.get(b);
                                if(mSubProjectListBean2.getProjectId() == projectId){
                                    List<SubmitionAssessBean> mSubmitionAssessBeanList3 = mSubProjectListBean2.getmScoreList();
                                    if(mSubmitionAssessBeanList3 !=null &&mSubmitionAssessBeanList3.size()>0){
                                        for(int c =0 ;c<mSubmitionAssessBeanList3.size();c++){
                                            SubmitionAssessBean mSubmitionAssessBean = mSubmitionAssessBeanList3.get(c);
                                            int relationId1 = mSubmitionAssessBean.getRelationId();
                                            if(relationId1 == relationId){
                                                return ""+mSubmitionAssessBean.getTextContent();
                                            }
                                        }

                                    }

                                }

                            }

                        }

                    }
                }
            }
        }
        // An empty string means no project or relation matched.
        return "";
    }

}
