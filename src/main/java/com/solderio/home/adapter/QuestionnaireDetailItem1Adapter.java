/*
 * Binds a choice-style questionnaire section. Level-0 rows show a relation's name. Level-1 rows
 * show one option with a radio-style icon and, optionally, the relation's name. The icon comes
 * from the option's own checked flag, but once the project in mProjectListBean1 is finished it is
 * set from the stored scores instead. Only unfinished projects register clicks on the option row
 * for the adapter's child-click listener.
 */
package com.solderio.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.activity.QuestionnaireDetailActivity;
import com.solderio.home.bean.AssessDetailBean;
import com.solderio.home.bean.AssessScoreBean;
import com.solderio.home.bean.OptionAndRelation;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.Collection;
import java.util.List;

public class QuestionnaireDetailItem1Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public final static int TYPE_LEVEL_0 = 0;
    public final static int TYPE_LEVEL_1 = 1;

    /**
     * Supplies the finish flag and the stored score list used by every option row.
     */
    public AssessDetailBean.DataBean.ProjectListBean mProjectListBean1;

    public QuestionnaireDetailItem1Adapter(List<MultiItemEntity> data, AssessDetailBean.DataBean.ProjectListBean mProjectListBean1) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.questionnaire_detail_item1_item10);
        addItemType(TYPE_LEVEL_1, R.layout.questionnaire_detail_item1_item1);
        this.mProjectListBean1 = mProjectListBean1;
    }

    /**
     * These data and delegate overrides only forward to BaseMultiItemQuickAdapter and change
     * nothing.
     */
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

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0: {
                QuestionnaireGroupItem1Item10 lv0 = (QuestionnaireGroupItem1Item10) item;
                AssessDetailBean.DataBean.RelationListBean mRelationListBean = lv0.mRelationListBean;
                TextView item_option_tv_name=(TextView) helper.getView(R.id.item_option_tv_name);
                item_option_tv_name.setText(mRelationListBean.getTrueName());
            }
            break;
            case TYPE_LEVEL_1: {
                QuestionnaireGroupItem1Item1 lv1 = (QuestionnaireGroupItem1Item1) item;
                OptionAndRelation mOptionAndRelation = lv1.mOptionAndRelation;
                TextView optionView = (TextView) helper.getView(R.id.item_option_tv);
                TextView optionNameView = (TextView) helper.getView(R.id.item_option_tv_name);
                optionView.setText(mOptionAndRelation.getOptionName() );
                // The name shows only when the option's own flag reads true and
                // QuestionnaireDetailActivity.showName is also true; in every other case it is
                // hidden.
                if ("true".equals(mOptionAndRelation.isShowName()+"")) {
                    optionNameView.setVisibility(View.VISIBLE);
                    optionNameView.setText(mOptionAndRelation.getTrueName()+"");
                    if (!QuestionnaireDetailActivity.showName) {
                        optionNameView.setVisibility(View.GONE);
                    } else {
                        optionNameView.setVisibility(View.VISIBLE);
                    }
                } else {
                    optionNameView.setVisibility(View.GONE);
                }
                Drawable drawabl0 = AppContext.appContext.getResources().getDrawable(R.drawable.danxuan_b);
                Drawable drawabl1 = AppContext.appContext.getResources().getDrawable(R.drawable.danxuan_a);
                // setCompoundDrawables draws with each drawable's current bounds, so both first
                // get their intrinsic minimum size here.
                drawabl1.setBounds(0, 0, drawabl1.getMinimumWidth(), drawabl1.getMinimumHeight());
                drawabl0.setBounds(0, 0, drawabl0.getMinimumWidth(), drawabl0.getMinimumHeight());
                // Checked uses danxuan_a and unchecked uses danxuan_b. A flag whose text is
                // neither "true" nor "false" sets no icon here.
                if ("true".equals(mOptionAndRelation.isChecked()+"")) {
                    optionView.setCompoundDrawables(drawabl1, null, null, null);
                } else if ("false".equals(mOptionAndRelation.isChecked()+"")) {
                    optionView.setCompoundDrawables(drawabl0, null, null, null);
                }
                List<AssessScoreBean> assessScoreList=mProjectListBean1.getAssessScoreList();
                boolean isfinishiond = mProjectListBean1.isIsfinishiond();
                // Once finished, stored scores override the checked flag. Every entry with this
                // option's relation id sets the icon: selected when its score equals the option's
                // pointOne, unselected otherwise. The last matching entry decides. Example:
                // relation 12 stored with score 3 marks the option whose pointOne is 3 and clears
                // the other options for relation 12.
                if (isfinishiond) {
                    if(assessScoreList!=null&&assessScoreList.size()>0){
                        for (int i=0;i<assessScoreList.size();i++){
                            AssessScoreBean mAssessScoreBean=assessScoreList.get(i);
                            int relationId=mAssessScoreBean.getRelationId();
                            int score=mAssessScoreBean.getScore();
                            int pointOne=mOptionAndRelation.getPointOne();
                            if (mOptionAndRelation.getAssessRelationId()==relationId){
                                if (pointOne==score) {
                                    optionView.setCompoundDrawables(drawabl1, null, null, null);
                                }else {
                                    optionView.setCompoundDrawables(drawabl0, null, null, null);
                                }
                            }
                        }
                    }
                } else {
                    // Registers the option row as a clickable child, so taps reach the adapter's
                    // item-child click listener. Finished projects skip this, which makes their
                    // options read-only.
                    helper.addOnClickListener(R.id.item_option_ll);
                }
            }
            break;
        }
    }
}
