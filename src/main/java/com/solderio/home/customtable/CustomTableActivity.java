/*
 * Lets the user pick an evaluation table from a server list, fill it in by choosing one level and
 * one option per item, and return the choices to the caller as a record string. onCreate reads the
 * extras, wires the RecyclerView, creates two handlers and requests the table list. mHandler3
 * turns that reply into picker rows and then requests the chosen table's detail; mHandler4 expands
 * the detail into a tree of container, level and choice rows placed after the picker rows. The
 * adapter listeners toggle checked flags inside that tree, and submRecord or addRecord walk res to
 * build mRecord. Because res backs the adapter, changes to it are followed by notifyDataSetChanged
 * so the list redraws.
 */
package com.solderio.home.customtable;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.habit.view.DividerLine;
import com.solderio.home.view.AlertDialogTips;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks on the close and push views itself. Row clicks go through the two adapter
 * listeners installed in initView.
 */
public class CustomTableActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.questionnaire_close)
    public TextView questionnaire_close;
    @InjectView(R.id.textView1)
    public TextView textView1;
    @InjectView(R.id.questionnaire_push)
    public TextView questionnaire_push;
    @InjectView(R.id.questionnaire_pull)
    public RecyclerView questionnaire_pull;
    /**
     * Built over res in initView and keeps that list instance, so rows are changed by mutating res
     * in place.
     */
    private CustomTableAdapter customTableAdapter;
    /**
     * Backing data of the adapter, in this order: the picker rows copied from resList, then the
     * rows of the table built by mHandler4, then a trailing CustomTableItem10 when any table rows
     * exist.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    /**
     * Picker rows only: a CustomTableItem11 at index 0 followed by one CustomTableItem7 per table
     * in the list reply. changeTableTip depends on that order because it starts its loops at index
     * 1 and casts every later element to CustomTableItem7.
     */
    private ArrayList<MultiItemEntity> resList = new ArrayList<>();
    private DividerLine dividerLine;
    private CustomTableActivity mContext;
    /**
     * Record built from the checked rows in the Item_ form that addRecord and submRecord produce.
     * It may arrive pre-filled from the launching intent, and an empty string means nothing is
     * recorded.
     */
    private String mRecord = "";
    /**
     * ID of the chosen table. A value of 0 means no table has been picked, which lets onClick
     * close without asking and makes mHandler3 mark every picker row unselected.
     */
    private int mBabyEvaluationid = 0;
    private int mEvaluationRecordid = 0;
    private String mBabyEvaluaTitle = "";
    /**
     * When false, taps on option rows are ignored, so the table is shown read-only. It is set from
     * the isCanSelector extra and defaults to true.
     */
    private boolean mIsCanSelector = true;
    private AppHandler mHandler3;
    private CustomListBean customListBean;
    private List<CustomListBean.DataBean> customListBeanData;
    private AppHandler mHandler4;
    /**
     * Parsed form of a record passed in by the caller. It stays an empty bean unless initIntent
     * finds a non-empty record, and mHandler4 overlays it on each freshly built tree.
     */
    private RecordListBean mRecordListBean = new RecordListBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_table_detail);
        // Injection has to follow setContentView so that the required views exist in the inflated
        // layout.
        ButterKnife.inject(this);
        mContext = this;
        // Order matters here. Extras are read first so that mBabyEvaluationid and mRecord are
        // known before any reply arrives. The view must be wired before the handlers, which notify
        // the adapter. iniHandler must run before initData because the request is handed
        // mHandler3, which would otherwise still be null.
        initIntent();
        initView();
        iniHandler();
        initData();

    }

    /**
     * Attaches the click listeners and the adapter to the list, and turns off nested scrolling on
     * the RecyclerView. The two adapter listeners below hold all the row-selection logic.
     */
    private void initView() {
        questionnaire_close.setOnClickListener(this);
        questionnaire_push.setOnClickListener(this);
        customTableAdapter = new CustomTableAdapter(res);
        questionnaire_pull.setNestedScrollingEnabled(false);
        questionnaire_pull.setAdapter(customTableAdapter);
        questionnaire_pull.setLayoutManager(new LinearLayoutManager(mContext));
        // A tap on a table picker row (type 7) that is not already selected starts a table switch
        // through changeTableTip. Taps on an already selected picker row and on every other row
        // type do nothing here.
        customTableAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                    int itemViewType = ((MultiItemEntity) adapter.getItem(position)).getItemType();
                    if (itemViewType == 7) {
                        CustomTableItem7 mCustomTableItem7 = (CustomTableItem7) adapter.getItem(position);
                        if (!mCustomTableItem7.isSelecter) {
                            changeTableTip(mCustomTableItem7);
                        }
                    }
                }
        );

        //-----------------------------------------------------------------------------------------选项切换；
        customTableAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The submit control inside a row takes the same path as the questionnaire_push
            // button: validate first, then return the record and the IDs to the caller with
            // RESULT_OK.
            if (view.getId() == R.id.submission_tv) {
                // submRecord returns true when it found an unfilled part and has already shown a
                // tip, so the activity stays open. On false, mRecord now holds the trimmed record.
                if (submRecord()) {
                    return;
                } else {
                    Debug.e("最终选取的结果：", mRecord);
                }
                // The launching intent is reused as the result, so any extras it arrived with
                // travel back alongside the four values set here.
                Intent mIntent = getIntent();
                mIntent.putExtra("record", mRecord);
                mIntent.putExtra("evaluationRecordid", mEvaluationRecordid);
                mIntent.putExtra("babyEvaluationid", mBabyEvaluationid);
                mIntent.putExtra("babyEvaluaTitle", mBabyEvaluaTitle);
                setResult(RESULT_OK, mIntent);
                finish();
            } else if (view.getId() == R.id.item_option_ll) {
                // Option taps are dropped entirely when the screen was opened read-only.
                if (mIsCanSelector) {
                    MultiItemEntity bean = ((MultiItemEntity) adapter.getItem(position));
                    int bbb = bean.getItemType();
                    if (bbb == 4) {// 点击叶子节点，并且比较里面的内容；level；符合单选的条件；
                        // A type-4 row is one choice under a level. The search below uses the
                        // choice's EvaluationLevelPingid, which mHandler4 set to the owning item's
                        // ID, to find the container row in res. It then uses the choice's parentid
                        // to find the level, and toggles the choice among that level's siblings.
                        CustomTableItem4 customTableItem4 = (CustomTableItem4) adapter.getItem(position);
                        String Evaluationid2 = customTableItem4.mBean.getEvaluationLevelPingid();// 查看那个选项被点击了；
                        // Every container row of type 0, 1 or 2 whose item ID matches is updated,
                        // not only the first. Rows of other types are skipped.
                        for (int i = 0; i < res.size(); i++) {
                            MultiItemEntity bean1 = res.get(i);
                            int bbb1 = bean1.getItemType();

                            if (bbb1 == 0) {
                                CustomTableItem0 ccc = (CustomTableItem0) res.get(i);
                                String itemEvaluationid1 = ccc.mListBean.getItemEvaluationid() + "";
                                if (Evaluationid2.equals(itemEvaluationid1)) {// 如果属于当前的节点内容，那么说明，点击的符合当前的选项；
                                    List<CustomTableItem3> customTableItem3List = ccc.getSubItems();// 得到level列表；
                                    if (customTableItem3List != null) {
                                        for (int q = 0; q < customTableItem3List.size(); q++) {
                                            CustomTableItem3 customTableItem3 = customTableItem3List.get(q);
                                            // Compares the choice's parentid with the level's
                                            // evaluationLevelid, both as strings, so only the
                                            // level that owns the tapped choice is touched.
                                            if ((customTableItem4.mBean.getParentid() + "").equals(customTableItem3.mBean.getEvaluationLevelid() + "")) {// 点击的选项类别
                                                List<CustomTableItem4> customTableItem4List = customTableItem3.getSubItems();
                                                if (customTableItem4List != null) { // 再判断多选的4级是否有东西，如果没有，就不走这个方法；
                                                    for (int w = 0; w < customTableItem4List.size(); w++) {
                                                        CustomTableItem4 customTableItem4_f = customTableItem4List.get(w);
                                                        // Single choice within a level: the tapped choice
                                                        // flips and every sibling is cleared. For example,
                                                        // with A checked and B and C unchecked, tapping B
                                                        // gives A false, B true, C false. Tapping B again
                                                        // leaves all three false, which submRecord can then
                                                        // report as incomplete.
                                                        if ((customTableItem4_f.mBean.getEvaluationLevelid() + "").equals(customTableItem4.mBean.getEvaluationLevelid() + "")) {
                                                            customTableItem4_f.mBean.setChecked(!customTableItem4_f.mBean.isChecked());
                                                        } else {
                                                            customTableItem4_f.mBean.setChecked(false);
                                                        }
                                                        customTableItem4List.set(w, customTableItem4_f);
                                                    }
                                                }

                                                customTableItem3.setSubItems(customTableItem4List);
                                                customTableItem3List.set(q, customTableItem3);
                                            }
                                        }
                                    }
                                    // Writing the same objects back leaves the lists unchanged.
                                    // The new state lives in the beans whose flags were flipped
                                    // above.
                                    ccc.setSubItems(customTableItem3List);
                                    res.set(i, ccc);
                                    // Redraws the whole list so the changed checked flags become
                                    // visible.
                                    customTableAdapter.notifyDataSetChanged();
                                }
                            } else if (bbb1 == 1) {
                                CustomTableItem1 ccc = (CustomTableItem1) res.get(i);
                                String itemEvaluationid1 = ccc.mListBean.getItemEvaluationid() + "";
                                if (Evaluationid2.equals(itemEvaluationid1)) {// 如果属于当前的节点内容，那么说明，点击的符合当前的选项；
                                    List<CustomTableItem3> customTableItem3List = ccc.getSubItems();// 得到level列表；
                                    if (customTableItem3List != null) {
                                        for (int q = 0; q < customTableItem3List.size(); q++) {
                                            CustomTableItem3 customTableItem3 = customTableItem3List.get(q);
                                            if ((customTableItem4.mBean.getParentid() + "").equals(customTableItem3.mBean.getEvaluationLevelid() + "")) {// 点击的选项类别
                                                List<CustomTableItem4> customTableItem4List = customTableItem3.getSubItems();
                                                if (customTableItem4List != null) { // 再判断多选的4级是否有东西，如果没有，就不走这个方法；
                                                    for (int w = 0; w < customTableItem4List.size(); w++) {
                                                        CustomTableItem4 customTableItem4_f = customTableItem4List.get(w);
                                                        if ((customTableItem4_f.mBean.getEvaluationLevelid() + "").equals(customTableItem4.mBean.getEvaluationLevelid() + "")) {
                                                            customTableItem4_f.mBean.setChecked(!customTableItem4_f.mBean.isChecked());
                                                        } else {
                                                            customTableItem4_f.mBean.setChecked(false);
                                                        }
                                                        customTableItem4List.set(w, customTableItem4_f);
                                                    }
                                                }

                                                customTableItem3.setSubItems(customTableItem4List);
                                                customTableItem3List.set(q, customTableItem3);
                                            }
                                        }
                                    }

                                    ccc.setSubItems(customTableItem3List);
                                    res.set(i, ccc);
                                    customTableAdapter.notifyDataSetChanged();
                                }
                            } else if (bbb1 == 2) {
                                CustomTableItem2 ccc = (CustomTableItem2) res.get(i);
                                String itemEvaluationid1 = ccc.mBean.getItemEvaluationid() + "";
                                if (Evaluationid2.equals(itemEvaluationid1)) {// 如果属于当前的节点内容，那么说明，点击的符合当前的选项；
                                    List<CustomTableItem3> customTableItem3List = ccc.getSubItems();// 得到level列表；
                                    if (customTableItem3List != null) {
                                        for (int q = 0; q < customTableItem3List.size(); q++) {
                                            CustomTableItem3 customTableItem3 = customTableItem3List.get(q);
                                            if ((customTableItem4.mBean.getParentid() + "").equals(customTableItem3.mBean.getEvaluationLevelid() + "")) {// 点击的选项类别
                                                List<CustomTableItem4> customTableItem4List = customTableItem3.getSubItems();
                                                if (customTableItem4List != null) { // 再判断多选的4级是否有东西，如果没有，就不走这个方法；
                                                    for (int w = 0; w < customTableItem4List.size(); w++) {
                                                        CustomTableItem4 customTableItem4_f = customTableItem4List.get(w);
                                                        if ((customTableItem4_f.mBean.getEvaluationLevelid() + "").equals(customTableItem4.mBean.getEvaluationLevelid() + "")) {
                                                            customTableItem4_f.mBean.setChecked(!customTableItem4_f.mBean.isChecked());
                                                        } else {
                                                            customTableItem4_f.mBean.setChecked(false);
                                                        }
                                                        customTableItem4List.set(w, customTableItem4_f);
                                                    }
                                                }

                                                customTableItem3.setSubItems(customTableItem4List);
                                                customTableItem3List.set(q, customTableItem3);
                                            }
                                        }
                                    }
                                    ccc.setSubItems(customTableItem3List);
                                    res.set(i, ccc);
                                    customTableAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else if (bbb == 3) {
                        // A type-3 row is a level. Tapping it makes it the single checked level of
                        // its container, which is found again through the EvaluationLevelPingid
                        // that mHandler4 set to the item's ID.
                        CustomTableItem3 customTableItem3 = (CustomTableItem3) adapter.getItem(position);
                        String Evaluationid2 = customTableItem3.mBean.getEvaluationLevelPingid();// 查看那个选项被点击了；
                        for (int i = 0; i < res.size(); i++) {
                            MultiItemEntity bean1 = res.get(i);
                            int bbb1 = bean1.getItemType();
                            if (bbb1 == 0) {
                                CustomTableItem0 ccc = (CustomTableItem0) res.get(i);
                                String itemEvaluationid1 = ccc.mListBean.getItemEvaluationid() + "";
                                if (Evaluationid2.equals(itemEvaluationid1)) {//如果属于当前的节点内容，那么说明，点击的符合当前的选项；
                                    List<CustomTableItem3> customTableItem3List = ccc.getSubItems();// 得到三级列表
                                    if (customTableItem3List != null) {
                                        for (int q = 0; q < customTableItem3List.size(); q++) {
                                            CustomTableItem3 customTableItem3_f = customTableItem3List.get(q);
                                            // Levels are matched by evaluationLevelid as strings.
                                            // The tapped level flips and all other levels of the
                                            // same container are cleared, so at most one level per
                                            // container is checked, and a second tap leaves none
                                            // checked.
                                            if ((customTableItem3.mBean.getEvaluationLevelid() + "").equals(customTableItem3_f.mBean.getEvaluationLevelid() + "")) {
                                                customTableItem3_f.mBean.setChecked(!customTableItem3_f.mBean.isChecked());// 单选操作；
                                            } else {
                                                customTableItem3_f.mBean.setChecked(false);
                                            }
                                            customTableItem3List.set(q, customTableItem3_f);
                                        }
                                    }
                                    ccc.setSubItems(customTableItem3List);
                                    res.set(i, ccc);
                                    customTableAdapter.notifyDataSetChanged();
                                }
                            } else if (bbb1 == 1) {
                                CustomTableItem1 ccc = (CustomTableItem1) res.get(i);
                                String itemEvaluationid1 = ccc.mListBean.getItemEvaluationid() + "";
                                if (Evaluationid2.equals(itemEvaluationid1)) {//如果属于当前的节点内容，那么说明，点击的符合当前的选项；
                                    List<CustomTableItem3> customTableItem3List = ccc.getSubItems();// 得到三级列表
                                    if (customTableItem3List != null) {
                                        for (int q = 0; q < customTableItem3List.size(); q++) {
                                            CustomTableItem3 customTableItem3_f = customTableItem3List.get(q);
                                            if ((customTableItem3.mBean.getEvaluationLevelid() + "").equals(customTableItem3_f.mBean.getEvaluationLevelid() + "")) {
                                                customTableItem3_f.mBean.setChecked(!customTableItem3_f.mBean.isChecked());// 单选操作；
                                            } else {
                                                customTableItem3_f.mBean.setChecked(false);
                                            }
                                            customTableItem3List.set(q, customTableItem3_f);
                                        }
                                    }
                                    ccc.setSubItems(customTableItem3List);
                                    res.set(i, ccc);
                                    customTableAdapter.notifyDataSetChanged();
                                }
                            } else if (bbb1 == 2) {
                                CustomTableItem2 ccc = (CustomTableItem2) res.get(i);
                                String itemEvaluationid1 = ccc.mBean.getItemEvaluationid() + "";
                                if (Evaluationid2.equals(itemEvaluationid1)) {//如果属于当前的节点内容，那么说明，点击的符合当前的选项；
                                    List<CustomTableItem3> customTableItem3List = ccc.getSubItems();// 得到三级列表
                                    if (customTableItem3List != null) {
                                        for (int q = 0; q < customTableItem3List.size(); q++) {
                                            CustomTableItem3 customTableItem3_f = customTableItem3List.get(q);
                                            if ((customTableItem3.mBean.getEvaluationLevelid() + "").equals(customTableItem3_f.mBean.getEvaluationLevelid() + "")) {
                                                customTableItem3_f.mBean.setChecked(!customTableItem3_f.mBean.isChecked());// 单选操作；
                                            } else {
                                                customTableItem3_f.mBean.setChecked(false);
                                            }
                                            customTableItem3List.set(q, customTableItem3_f);
                                        }
                                    }
                                    ccc.setSubItems(customTableItem3List);
                                    res.set(i, ccc);
                                    customTableAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Switches the picked table. addRecord first rebuilds mRecord from the current rows. When
     * nothing is recorded, the switch happens at once. Otherwise a confirm dialog warns that
     * switching clears the edited content, and only its positive button performs the switch.
     */
    private void changeTableTip(CustomTableItem7 mCustomTableItem7) {
        addRecord();
        if (mRecord.equals("")) {
            // Marks the tapped table as chosen and stores its ID and name, which are later
            // returned to the caller as babyEvaluationid and babyEvaluaTitle.
            mCustomTableItem7.isSelecter = true;
            mCustomTableItem7.mDataBean.setSelecter(true);
            mBabyEvaluationid = mCustomTableItem7.mDataBean.getBabyEvaluationid();
            mBabyEvaluaTitle = mCustomTableItem7.mDataBean.getName();
            // Starts at 1 because resList index 0 is the CustomTableItem11 header. Each other
            // table whose ID differs from the tapped one has its isSelecter cleared, so only the
            // tapped row stays selected in the picker.
            for (int i = 1; i < resList.size(); i++) {
                CustomTableItem7 mCustomTableItem7_f = (CustomTableItem7) resList.get(i);
                if (mCustomTableItem7_f.mDataBean.getBabyEvaluationid() != mCustomTableItem7.mDataBean.getBabyEvaluationid()) {
                    mCustomTableItem7_f.isSelecter = false;
                }
                resList.set(i, mCustomTableItem7_f);
            }
            // Requests the new table's detail. mHandler4 then rebuilds res from resList plus the
            // new tree, which discards the previous rows together with their checked flags.
            initCustomTableDetail(mBabyEvaluationid);
        } else {
            // The negative button has an empty handler, so cancelling keeps the current table and
            // everything entered in it.
            AlertDialogTips mAlertDialogTips = new AlertDialogTips(mContext).builder2()
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    })
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Performs the same switch as the empty-record branch, but only after
                            // the user confirms.
                            mCustomTableItem7.isSelecter = true;
                            mCustomTableItem7.mDataBean.setSelecter(true);
                            mBabyEvaluationid = mCustomTableItem7.mDataBean.getBabyEvaluationid();
                            mBabyEvaluaTitle = mCustomTableItem7.mDataBean.getName();
                            for (int i = 1; i < resList.size(); i++) {
                                CustomTableItem7 mCustomTableItem7_f = (CustomTableItem7) resList.get(i);
                                if (mCustomTableItem7_f.mDataBean.getBabyEvaluationid() != mCustomTableItem7.mDataBean.getBabyEvaluationid()) {
                                    mCustomTableItem7_f.isSelecter = false;
                                }
                                resList.set(i, mCustomTableItem7_f);
                            }
                            initCustomTableDetail(mBabyEvaluationid);
                        }
                    })
                    .setMessage("重新选择表格将清空您已经编辑的内容，是否继续切换？")
                    .setTitle("提示")
                    .setPoint("注：请认真阅读");
            mAlertDialogTips.show();
        }
    }


    /**
     * Validates the rows and builds mRecord. It returns true after showing TipEmptySave in two
     * cases: when some level has choices but none of them is checked, or when some container has
     * no level that either has choices or is checked. Otherwise it sets mRecord and returns false.
     * Callers treat true as a signal to stop.
     */
    private boolean submRecord() {
        String record = "";
        // An empty res skips both checks and yields an empty record with a result of false.
        if (res != null && res.size() > 0) {
            for (int i = 0; i < res.size(); i++) {
                // Only type-3 rows that sit directly in res are read in this pass. Containers of
                // types 0, 1 and 2 are looked at by the second loop.
                int bbb0 = res.get(i).getItemType();
                if (bbb0 == 3) {
                    CustomTableItem3 customTableItem3 = (CustomTableItem3) res.get(i);
                    // A level with choices contributes one entry per checked choice in the form
                    // Item_ pingid _ levelId : choiceId followed by a comma. For example, pingid
                    // 12, level 3 and choice 7 give Item_12_3:7,.
                    if (customTableItem3.getSubItems() != null && customTableItem3.getSubItems().size() > 0) {
                        boolean arefo = false;
                        for (int j = 0; j < customTableItem3.getSubItems().size(); j++) {
                            CustomTableItem4 customTableItem4 = customTableItem3.getSubItems().get(j);
                            GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean levelListBean = customTableItem4.mBean;
                            boolean qqq = levelListBean.isChecked();
                            if (qqq) {
                                record = record + "Item_" +
                                        levelListBean.getEvaluationLevelPingid() + "_" + customTableItem3.mBean.getEvaluationLevelid() + ":"
                                        + levelListBean.getEvaluationLevelid() + ",";
                                arefo = true;
                            }
                        }
                        // A level whose choices are all unchecked fails the whole submit
                        // immediately, before any later rows are looked at, and mRecord keeps its
                        // previous value.
                        if (!arefo) {
                            TipEmptySave();
                            return true;
                        }
                    } else {
                        // A level without choices is recorded as Item_ pingid : levelId when it is
                        // checked, for example Item_15:2,. An unchecked level of this kind is
                        // skipped rather than treated as missing.
                        GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = customTableItem3.mBean;
                        boolean qqq = levelListBean.isChecked();
                        if (qqq) {
                            if (qqq) {
                                record = record +
                                        "Item_" + levelListBean.getEvaluationLevelPingid() + ":" + levelListBean.getEvaluationLevelid() + ",";
                            }
                        }
                    }
                }
            }

            // Second pass over container rows. A container passes if any of its levels has choices
            // or is itself checked, so it fails only when all its levels are choice-less and
            // unchecked.
            for (int k = 0; k < res.size(); k++) {
                int bbb = res.get(k).getItemType();
                if (bbb == 0) {
                    CustomTableItem0 customTableItem0 = (CustomTableItem0) res.get(k);
                    // Containers with a null or empty level list are not checked at all and never
                    // block the submit.
                    if (customTableItem0.getSubItems() != null && customTableItem0.getSubItems().size() > 0) {
                        List<CustomTableItem3> customTableItem3List = customTableItem0.getSubItems();
                        if (customTableItem3List != null && customTableItem3List.size() > 0) {
                            boolean arefo = false;
                            for (int w = 0; w < customTableItem3List.size(); w++) {
                                CustomTableItem3 customTableItem3 = customTableItem3List.get(w);
                                if (customTableItem3.getSubItems() != null && customTableItem3.getSubItems().size() != 0) {
                                    arefo = true;
                                } else {
                                    boolean qqq = customTableItem3.mBean.isChecked();
                                    if (qqq) {
                                        arefo = true;
                                    }
                                }
                            }
                            if (!arefo) {
                                TipEmptySave();
                                return true;
                            }
                        }
                    }
                } else if (bbb == 1) {
                    // Same rule applied to type 1 containers.
                    CustomTableItem1 customTableItem1 = (CustomTableItem1) res.get(k);
                    if (customTableItem1.getSubItems() != null && customTableItem1.getSubItems().size() > 0) {
                        List<CustomTableItem3> customTableItem3List = customTableItem1.getSubItems();
                        if (customTableItem3List != null && customTableItem3List.size() > 0) {
                            boolean arefo = false;
                            for (int w = 0; w < customTableItem3List.size(); w++) {
                                CustomTableItem3 customTableItem3 = customTableItem3List.get(w);
                                if (customTableItem3.getSubItems() != null && customTableItem3.getSubItems().size() != 0) {
                                    arefo = true;
                                } else {
                                    boolean qqq = customTableItem3.mBean.isChecked();
                                    if (qqq) {
                                        arefo = true;
                                    }
                                }
                            }
                            if (!arefo) {
                                TipEmptySave();
                                return true;
                            }
                        }
                    }
                } else if (bbb == 2) {
                    // Same rule applied to type 2 containers.
                    CustomTableItem2 customTableItem2 = (CustomTableItem2) res.get(k);
                    if (customTableItem2.getSubItems() != null && customTableItem2.getSubItems().size() > 0) {
                        List<CustomTableItem3> customTableItem3List = customTableItem2.getSubItems();
                        if (customTableItem3List != null && customTableItem3List.size() > 0) {
                            boolean arefo = false;
                            for (int w = 0; w < customTableItem3List.size(); w++) {
                                CustomTableItem3 customTableItem3 = customTableItem3List.get(w);
                                if (customTableItem3.getSubItems() != null && customTableItem3.getSubItems().size() != 0) {
                                    arefo = true;
                                } else {
                                    boolean qqq = customTableItem3.mBean.isChecked();
                                    if (qqq) {
                                        arefo = true;
                                    }
                                }
                            }
                            if (!arefo) {
                                TipEmptySave();
                                return true;
                            }
                        }
                    }
                }
            }
        }

        // Drops the trailing comma, so Item_12_3:7,Item_15:2, becomes Item_12_3:7,Item_15:2. An
        // empty record stays empty so that onClick and changeTableTip can still detect that
        // nothing was chosen.
        if (record.length() > 0) {
            mRecord = record.substring(0, record.length() - 1);
        } else {
            mRecord = record;
        }
        return false;
    }

    /**
     * Builds mRecord the same way as the first pass of submRecord, but without validation or
     * dialogs. changeTableTip uses it to tell whether anything has been chosen. A level with
     * choices but none checked simply adds nothing here.
     */
    private void addRecord() {
        String record = "";
        if (res != null && res.size() > 0) {
            for (int i = 0; i < res.size(); i++) {
                int bbb0 = res.get(i).getItemType();
                if (bbb0 == 3) {
                    CustomTableItem3 customTableItem3 = (CustomTableItem3) res.get(i);
                    if (customTableItem3.getSubItems() != null && customTableItem3.getSubItems().size() > 0) {
                        for (int j = 0; j < customTableItem3.getSubItems().size(); j++) {
                            CustomTableItem4 customTableItem4 = customTableItem3.getSubItems().get(j);
                            GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean levelListBean = customTableItem4.mBean;
                            boolean qqq = levelListBean.isChecked();
                            if (qqq) {
                                record = record + "Item_" +
                                        levelListBean.getEvaluationLevelPingid() + "_" + customTableItem3.mBean.getEvaluationLevelid() + ":"
                                        + levelListBean.getEvaluationLevelid() + ",";
                            }
                        }
                    } else {
                        GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = customTableItem3.mBean;
                        boolean qqq = levelListBean.isChecked();
                        if (qqq) {
                            if (qqq) {
                                record = record +
                                        "Item_" + levelListBean.getEvaluationLevelPingid() + ":" + levelListBean.getEvaluationLevelid() + ",";
                            }
                        }
                    }
                }
            }
        }
        // Trims the final comma exactly as submRecord does.
        if (record.length() > 0) {
            mRecord = record.substring(0, record.length() - 1);
        } else {
            mRecord = record;
        }
    }

    /**
     * Tells the user the table is not filled in completely. Both button handlers are empty, so no
     * action follows and the activity stays open for further edits.
     */
    private void TipEmptySave() {
        AlertDialogTips mAlertDialogTips = new AlertDialogTips(mContext).builder2()
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setMessage("表格内容还没有填写完整，请继续填写")
                .setTitle("提示")
                .setPoint("注：请认真阅读");
        mAlertDialogTips.show();
    }

    /**
     * Confirms leaving without submitting. Only the positive button finishes the activity, and no
     * result is set here before finishing.
     */
    private void TipFinish() {
        AlertDialogTips mAlertDialogTips = new AlertDialogTips(mContext).builder2()
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setMessage("返回后，您填写的信息将丢失，是否继续返回？")
                .setTitle("提示")
                .setPoint("注：请认真阅读");
        mAlertDialogTips.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Copies the optional extras into fields. Each key is read only when it is present, so missing
     * keys keep the field defaults of 0, an empty string or true.
     */
    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("evaluationRecordid")) {
                mEvaluationRecordid = bundle.getInt("evaluationRecordid", 0);
            }

            if (bundle.containsKey("babyEvaluationid")) {
                mBabyEvaluationid = bundle.getInt("babyEvaluationid", 0);
            }

            if (bundle.containsKey("record")) {
                mRecord = bundle.getString("record", "");
                // A non-empty record is parsed now and kept in mRecordListBean until mHandler4 has
                // built rows to apply it to.
                if (mRecord.length() > 0) {
                    MapCustomUtils mMapCustomUtils = new MapCustomUtils();
                    mRecordListBean = mMapCustomUtils.initViewDataRecord(mRecord);
                }
            }

            if (bundle.containsKey("isCanSelector")) {
                mIsCanSelector = bundle.getBoolean("isCanSelector", true);
            }
        }
    }

    /**
     * Creates the two response handlers. Both switch on msg.what: the first case parses msg.obj as
     * JSON, and the other two cases show msg.obj in a long toast. Both then pass the message on to
     * super.dispatchMessage so the base handler still sees it.
     */
    private void iniHandler() {
        mHandler3 = new AppHandler(mContext) {
            @SuppressWarnings("unchecked")
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // List reply: rebuilds the picker rows and then chains into the detail
                    // request.
                    case 269484032:
                        Debug.e("mHandler3", "" + msg.obj);
                        // The reply text is parsed into CustomListBean, whose data list supplies
                        // one picker row per table.
                        customListBean = JsonUtil.json2Bean("" + msg.obj, CustomListBean.class);
                        customListBeanData = customListBean.getData();
                        // resList is cleared before refilling, and the adapter is refreshed if it
                        // already exists.
                        resList.clear();
                        if (customTableAdapter != null) {
                            customTableAdapter.notifyDataSetChanged();
                        }

                        // The header row goes in first, because changeTableTip expects it at index
                        // 0.
                        CustomTableItem11 mCustomTableItem11 = new CustomTableItem11();
                        resList.add(mCustomTableItem11);

                        if (customListBeanData.size() > 0) {
                            // With no table chosen yet, every table row is unselected. Otherwise
                            // the row whose ID equals mBabyEvaluationid is selected, and its name
                            // becomes mBabyEvaluaTitle for the result.
                            if (mBabyEvaluationid == 0) {
                                for (int k = 0; k < customListBeanData.size(); k++) {
                                    CustomListBean.DataBean dataBean = customListBeanData.get(k);
                                    dataBean.setSelecter(false);
                                    CustomTableItem7 customTableItem7 = new CustomTableItem7(dataBean, false);
                                    resList.add(customTableItem7);
                                }
                            } else {
                                for (int k = 0; k < customListBeanData.size(); k++) {// 更新选中表的id；
                                    CustomListBean.DataBean dataBean = customListBeanData.get(k);
                                    if (dataBean.getBabyEvaluationid() == mBabyEvaluationid) {
                                        dataBean.setSelecter(true);
                                        mBabyEvaluaTitle = dataBean.getName();
                                        CustomTableItem7 customTableItem7 = new CustomTableItem7(dataBean, true);
                                        resList.add(customTableItem7);
                                    } else {
                                        dataBean.setSelecter(false);
                                        CustomTableItem7 customTableItem7 = new CustomTableItem7(dataBean, false);
                                        resList.add(customTableItem7);
                                    }
                                }
                            }
                        }
                        // Appends the picker rows to res so they appear before the detail reply
                        // arrives.
                        res.addAll(resList);
                        if (customTableAdapter != null) {
                            customTableAdapter.notifyDataSetChanged();
                        }
                        // Requests the detail for the current table ID, which is still 0 when
                        // nothing was chosen or passed in.
                        initCustomTableDetail(mBabyEvaluationid);
                        break;
                    case 269484033:
                        ToastUitl.showLong("" + msg.obj);
                        break;
                    case 285217025:
                        ToastUitl.showLong("" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }

            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

        mHandler4 = new AppHandler(mContext) {// 生成树；
            // Detail reply handler: turns the JSON into container, level and choice rows placed
            // after the picker rows.
            @SuppressWarnings("unchecked")
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        Debug.e("mHandler4", "" + msg.obj);
                        // Clears res and then re-adds the picker rows, so they stay at the top and
                        // the previous table's rows are gone.
                        res.clear();
                        if (customTableAdapter != null) {
                            customTableAdapter.notifyDataSetChanged();
                        }
                        res.addAll(resList);

                        GetBabyEvaluationByBidBean mGetBabyEvaluationByBidBean
                                = JsonUtil.json2Bean("" + msg.obj, GetBabyEvaluationByBidBean.class);
                        GetBabyEvaluationByBidBean.DataBean mDataBean = mGetBabyEvaluationByBidBean.getData();
                        // A reply without data leaves only the picker rows. getLevelList gives the
                        // shared set of levels that is copied for each item below.
                        if (mDataBean != null) {
                            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeanList
                                    = mDataBean.getLevelList();
                            List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> mProjectListBeans
                                    = mDataBean.getProjectList();
                            // Each project becomes either a plain type-0 header followed by its
                            // items, or, when it has no items, a type-0 row that holds its own
                            // levels. k + 1 is passed as the row's ordinal.
                            int k0 = mProjectListBeans.size();
                            for (int k = 0; k < k0; k++) {
                                GetBabyEvaluationByBidBean.DataBean.ProjectListBean mProjectListBean
                                        = mProjectListBeans.get(k);
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemListBeanXList
                                        = mProjectListBean.getItemList();
                                if (itemListBeanXList != null && itemListBeanXList.size() > 0) {
                                    CustomTableItem0 customTableItem0 = new CustomTableItem0(mProjectListBean, k + 1);
                                    res.add(customTableItem0);
                                    for (int q = 0; q < itemListBeanXList.size(); q++) {
                                        GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX mItemListBeanX
                                                = itemListBeanXList.get(q);
                                        List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> itemListBeanList =
                                                mItemListBeanX.getItemList();
                                        // An item with sub-items gets a type-1 row followed by one
                                        // type-2 row per sub-item. An item without sub-items
                                        // becomes a type-1 row that holds the levels itself.
                                        if (itemListBeanList != null && itemListBeanList.size() > 0) {
                                            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> mLevelListBeans = new ArrayList<>();
                                            // This type-1 row receives a new list containing the
                                            // shared level beans rather than copies, and it gets
                                            // no child rows.
                                            mLevelListBeans.addAll(levelListBeanList);
                                            mItemListBeanX.setLevelList(mLevelListBeans);
                                            CustomTableItem1 customTableItem1 = new CustomTableItem1(mItemListBeanX, q + 1);
                                            res.add(customTableItem1);

                                            for (int w = 0; w < itemListBeanList.size(); w++) {
                                                GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean mItemListBean = itemListBeanList.get(w);
                                                // Copies of every level and choice are made per
                                                // sub-item so that their checked flags are
                                                // independent. Each copy's EvaluationLevelPingid is
                                                // set to the sub-item's ID, which is the key the
                                                // click handlers use to find this row again.
                                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> mLevelListBeans22 = new ArrayList<>();
                                                for (int w3 = 0; w3 < levelListBeanList.size(); w3++) {
                                                    GetBabyEvaluationByBidBean.DataBean.LevelListBean mLevelListBean = levelListBeanList.get(w3);
                                                    GetBabyEvaluationByBidBean.DataBean.LevelListBean mLevelListBean11 = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
                                                    mLevelListBean11.setLevelName(mLevelListBean.getLevelName());
                                                    mLevelListBean11.setEvaluationLevelPingid(mItemListBean.getItemEvaluationid() + "");
                                                    mLevelListBean11.setEvaluationLevelid(mLevelListBean.getEvaluationLevelid());
                                                    mLevelListBean11.setBabyEvaluationid(mLevelListBean.getBabyEvaluationid());
                                                    mLevelListBean11.setIsChanged(mLevelListBean.isIsChanged());
                                                    mLevelListBean11.setIsDeleted(mLevelListBean.isIsDeleted());
                                                    mLevelListBean11.setParentid(mLevelListBean.getParentid());
                                                    mLevelListBean11.setSortNo(mLevelListBean.getSortNo());

                                                    List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> mListBeansLevel= mLevelListBean.getList();
                                                    List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> mListBeansLevel2 = new ArrayList<>();
                                                    for(int w4=0;w4<mListBeansLevel.size();w4++){
                                                        GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean mListBeanLevel = mListBeansLevel.get(w4);
                                                        GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean mListBeanLevel2_f = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                                                        // Unlike the rest of this loop, this line writes
                                                        // onto the source choice bean, so the shared level
                                                        // list ends up carrying the ID of the last sub-item
                                                        // processed.
                                                        mListBeanLevel.setEvaluationLevelPingid(mItemListBean.getItemEvaluationid() + "");
                                                        mListBeanLevel2_f.setLevelName(mListBeanLevel.getLevelName());
                                                        mListBeanLevel2_f.setEvaluationLevelPingid(mItemListBean.getItemEvaluationid() + "");
                                                        mListBeanLevel2_f.setEvaluationLevelid(mListBeanLevel.getEvaluationLevelid());
                                                        mListBeanLevel2_f.setBabyEvaluationid(mListBeanLevel.getBabyEvaluationid());
                                                        mListBeanLevel2_f.setIsChanged(mListBeanLevel.isIsChanged());
                                                        mListBeanLevel2_f.setIsDeleted(mListBeanLevel.isIsDeleted());
                                                        mListBeanLevel2_f.setParentid(mListBeanLevel.getParentid());
                                                        mListBeanLevel2_f.setSortNo(mListBeanLevel.getSortNo());
                                                        mListBeansLevel2.add(mListBeanLevel2_f);
                                                    }
                                                    mLevelListBean11.setList(mListBeansLevel2);
                                                    mLevelListBeans22.add(mLevelListBean11);
                                                }

                                                // The sub-item keeps its own copied levels, and the
                                                // type-2 row gets w + 1 as its ordinal.
                                                mItemListBean.setLevelList(mLevelListBeans22);// 项的各级分类情况；
                                                CustomTableItem2 customTableItem2 = new CustomTableItem2(mItemListBean, w + 1);
                                                for (int l = 0; l < mLevelListBeans22.size(); l++) {
                                                    GetBabyEvaluationByBidBean.DataBean.LevelListBean customLevelList = mLevelListBeans22.get(l);
                                                    List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> customListChoise = customLevelList.getList();
                                                    // The first level of each sub-item and the first
                                                    // choice of each level start checked, so a table
                                                    // opened without a record already has a default
                                                    // answer everywhere.
                                                    if (l == 0) {
                                                        customLevelList.setChecked(true);
                                                    }
                                                    CustomTableItem3 customTableItem3 = new CustomTableItem3(customLevelList, l + 1);
                                                    // setMtag stores the owning sub-item's ID on both
                                                    // the level row and each choice row; DebugLog prints
                                                    // this tag.
                                                    customTableItem3.setMtag(mItemListBean.getItemEvaluationid() + "");
                                                    for (int s = 0; s < customListChoise.size(); s++) {
                                                        GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean customChoiseList = customListChoise.get(s);
                                                        if (s == 0) {
                                                            customChoiseList.setChecked(true);
                                                        }
                                                        CustomTableItem4 customTableItem4_s = new CustomTableItem4(customChoiseList, s + 1);
                                                        customTableItem4_s.setMtag(mItemListBean.getItemEvaluationid() + "");
                                                        customTableItem3.addSubItem(customTableItem4_s);
                                                    }

                                                    customTableItem2.addSubItem(customTableItem3);
                                                }
                                                res.add(customTableItem2);
                                            }
                                        } else {
                                            // Same copying as above, but keyed by the item's own
                                            // ID because the item has no sub-items.
                                            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> mLevelListBeans2 = new ArrayList<>();
                                            for (int levelIn = 0; levelIn < levelListBeanList.size(); levelIn++) {
                                                GetBabyEvaluationByBidBean.DataBean.LevelListBean mLevelListBean = levelListBeanList.get(levelIn);
                                                GetBabyEvaluationByBidBean.DataBean.LevelListBean mLevelListBean2 = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
                                                mLevelListBean2.setLevelName(mLevelListBean.getLevelName());
                                                mLevelListBean2.setEvaluationLevelPingid(mItemListBeanX.getItemEvaluationid() + "");
                                                mLevelListBean2.setEvaluationLevelid(mLevelListBean.getEvaluationLevelid());
                                                mLevelListBean2.setBabyEvaluationid(mLevelListBean.getBabyEvaluationid());
                                                mLevelListBean2.setIsChanged(mLevelListBean.isIsChanged());
                                                mLevelListBean2.setIsDeleted(mLevelListBean.isIsDeleted());
                                                mLevelListBean2.setParentid(mLevelListBean.getParentid());
                                                mLevelListBean2.setSortNo(mLevelListBean.getSortNo());

                                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> mListBeansLevel= mLevelListBean.getList();
                                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> mListBeansLevel2 = new ArrayList<>();
                                                for(int w4=0;w4<mListBeansLevel.size();w4++){
                                                    GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean mListBeanLevel = mListBeansLevel.get(w4);
                                                    GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean mListBeanLevel2_f = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                                                    mListBeanLevel2_f.setLevelName(mListBeanLevel.getLevelName());
                                                    mListBeanLevel2_f.setEvaluationLevelPingid(mItemListBeanX.getItemEvaluationid() + "");
                                                    mListBeanLevel2_f.setEvaluationLevelid(mListBeanLevel.getEvaluationLevelid());
                                                    mListBeanLevel2_f.setBabyEvaluationid(mListBeanLevel.getBabyEvaluationid());
                                                    mListBeanLevel2_f.setIsChanged(mListBeanLevel.isIsChanged());
                                                    mListBeanLevel2_f.setIsDeleted(mListBeanLevel.isIsDeleted());
                                                    mListBeanLevel2_f.setParentid(mListBeanLevel.getParentid());
                                                    mListBeanLevel2_f.setSortNo(mListBeanLevel.getSortNo());
                                                    mListBeansLevel2.add(mListBeanLevel2_f);
                                                }

                                                mLevelListBean2.setList(mListBeansLevel2);
                                                mLevelListBeans2.add(mLevelListBean2);
                                            }
                                            mItemListBeanX.setLevelList(mLevelListBeans2);
                                            CustomTableItem1 customTableItem1 = new CustomTableItem1(mItemListBeanX, q + 1);
                                            for (int l = 0; l < mLevelListBeans2.size(); l++) {
                                                GetBabyEvaluationByBidBean.DataBean.LevelListBean customLevelList = mLevelListBeans2.get(l);
                                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> customListChoise = customLevelList.getList();
                                                // Defaults again: the first level and its first
                                                // choice start checked.
                                                if (l == 0) {
                                                    customLevelList.setChecked(true);
                                                }
                                                CustomTableItem3 customTableItem3 = new CustomTableItem3(customLevelList, l + 1);
                                                customTableItem3.setMtag(mItemListBeanX.getItemEvaluationid() + "");
                                                for (int s = 0; s < customListChoise.size(); s++) {
                                                    GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean customChoiseList = customListChoise.get(s);
                                                    if (s == 0) {
                                                        customChoiseList.setChecked(true);
                                                    }
                                                    CustomTableItem4 customTableItem4_s = new CustomTableItem4(customChoiseList, s + 1);
                                                    customTableItem4_s.setMtag(mItemListBeanX.getItemEvaluationid() + "");
                                                    customTableItem3.addSubItem(customTableItem4_s);
                                                }
                                                customTableItem1.addSubItem(customTableItem3);
                                            }
                                            res.add(customTableItem1);
                                        }
                                    }
                                } else {
                                    // A project without items is answered directly. Its levels are
                                    // copied with the project's ID as EvaluationLevelPingid and
                                    // become children of its type-0 row.
                                    List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> mLevelListBeans3 = new ArrayList<>();
                                    for (int levelIn = 0; levelIn < levelListBeanList.size(); levelIn++) {
                                        GetBabyEvaluationByBidBean.DataBean.LevelListBean mLevelListBean = levelListBeanList.get(levelIn);
                                        GetBabyEvaluationByBidBean.DataBean.LevelListBean mLevelListBean1 = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
                                        mLevelListBean1.setLevelName(mLevelListBean.getLevelName());
                                        mLevelListBean1.setEvaluationLevelPingid(mProjectListBean.getItemEvaluationid() + "");
                                        mLevelListBean1.setEvaluationLevelid(mLevelListBean.getEvaluationLevelid());
                                        mLevelListBean1.setBabyEvaluationid(mLevelListBean.getBabyEvaluationid());
                                        mLevelListBean1.setIsChanged(mLevelListBean.isIsChanged());
                                        mLevelListBean1.setIsDeleted(mLevelListBean.isIsDeleted());
                                        mLevelListBean1.setParentid(mLevelListBean.getParentid());
                                        mLevelListBean1.setSortNo(mLevelListBean.getSortNo());

                                        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> mListBeansLevel= mLevelListBean.getList();
                                        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> mListBeansLevel2 = new ArrayList<>();
                                        for(int w4=0;w4<mListBeansLevel.size();w4++){
                                            GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean mListBeanLevel = mListBeansLevel.get(w4);
                                            GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean mListBeanLevel2_f = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                                            mListBeanLevel2_f.setLevelName(mListBeanLevel.getLevelName());
                                            mListBeanLevel2_f.setEvaluationLevelPingid(mProjectListBean.getItemEvaluationid() + "");
                                            mListBeanLevel2_f.setEvaluationLevelid(mListBeanLevel.getEvaluationLevelid());
                                            mListBeanLevel2_f.setBabyEvaluationid(mListBeanLevel.getBabyEvaluationid());
                                            mListBeanLevel2_f.setIsChanged(mListBeanLevel.isIsChanged());
                                            mListBeanLevel2_f.setIsDeleted(mListBeanLevel.isIsDeleted());
                                            mListBeanLevel2_f.setParentid(mListBeanLevel.getParentid());
                                            mListBeanLevel2_f.setSortNo(mListBeanLevel.getSortNo());

                                            mListBeansLevel2.add(mListBeanLevel2_f);
                                        }
                                        mLevelListBean1.setList(mListBeansLevel2);
                                        mLevelListBeans3.add(mLevelListBean1);
                                    }
                                    mProjectListBean.setLevelList(mLevelListBeans3);
                                    CustomTableItem0 customTableItem0 = new CustomTableItem0(mProjectListBean, k + 1);
                                    for (int q = 0; q < mLevelListBeans3.size(); q++) {
                                        GetBabyEvaluationByBidBean.DataBean.LevelListBean customLevelList = mLevelListBeans3.get(q);
                                        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> customListChoise = customLevelList.getList();
                                        // Defaults again: the first level and its first choice
                                        // start checked.
                                        if (q == 0) {
                                            customLevelList.setChecked(true);
                                        }
                                        CustomTableItem3 customTableItem3 = new CustomTableItem3(customLevelList, q + 1);
                                        customTableItem3.setMtag(mProjectListBean.getItemEvaluationid() + "");
                                        for (int z = 0; z < customListChoise.size(); z++) {
                                            GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean mChoiseListBean = customListChoise.get(z);
                                            if (z == 0) {
                                                mChoiseListBean.setChecked(true);
                                            }
                                            CustomTableItem4 customTableItem4 = new CustomTableItem4(mChoiseListBean, z + 1);
                                            customTableItem4.setMtag(mProjectListBean.getItemEvaluationid() + "");
                                            customTableItem3.addSubItem(customTableItem4);
                                        }
                                        customTableItem0.addSubItem(customTableItem3);
                                    }
                                    res.add(customTableItem0);
                                }
                            }
                        }

                        // The trailing CustomTableItem10 row is added only when the detail
                        // produced at least one row beyond the picker rows.
                        if (res.size() > resList.size()) {
                            CustomTableItem10 customTableItem10 = new CustomTableItem10(true);
                            res.add(customTableItem10);
                        }

                        customTableAdapter.notifyDataSetChanged();
                        // Rows are expanded once with their defaults. MapCustomUtils then overlays
                        // the record parsed from the intent, and the list is refreshed and
                        // expanded again.
                        customTableAdapter.expandAll();
                        MapCustomUtils mMapCustomUtils = new MapCustomUtils();
                        // initViewData receives the rows and the parsed record, and its returned
                        // list is assigned to res.
                        res = mMapCustomUtils.initViewData(res, mRecordListBean);
                        customTableAdapter.notifyDataSetChanged();
                        customTableAdapter.expandAll();
                        break;
                    case 269484033:
                        ToastUitl.showLong("" + msg.obj);
                        break;
                    case 285217025:
                        ToastUitl.showLong("" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }

            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Requests one table's detail. The base URL is followed directly by the ID and then by
     * &AccessToken= and the token, so ID 5 gives base, then 5, then the token part. The reply goes
     * to mHandler4.
     */
    private void initCustomTableDetail(int babyEvaluationid) {
        StringBuffer str_buf = new StringBuffer();
        str_buf.append(URLs.GETBABYEVALUATIONBYBID);
        str_buf.append(babyEvaluationid);
        String token = "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext);
        str_buf.append(token);
        String url = str_buf.toString();
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, url, mHandler4, null, null, null);
    }

    /**
     * Logs the checked flag of every choice under type-2 rows, together with the owning item's
     * name and ID, for inspecting the selection state.
     */
    private void DebugLog() {
        for (int m = 0; m < res.size(); m++) {
            int bbb0 = res.get(m).getItemType();
            if (bbb0 == 2) {
                CustomTableItem2 customTableItem2_f = (CustomTableItem2) res.get(m);
                List<CustomTableItem3> customTableItem3List = customTableItem2_f.getSubItems();
                for (int k = 0; customTableItem3List != null && k < customTableItem3List.size(); k++) {
                    List<CustomTableItem4> customTableItem4List = customTableItem3List.get(k).getSubItems();
                    for (int v = 0; customTableItem4List != null && v < customTableItem4List.size(); v++) {
                        CustomTableItem4 customTableItem4 = customTableItem4List.get(v);
                        Debug.e("customTableItem4.mBean.isChecked()", customTableItem4.mBean.isChecked() + "");
                        Debug.e("item2customTableItem4" + customTableItem4.mtag, customTableItem2_f.mBean.getItemName() + "   " + customTableItem2_f.mBean.getItemEvaluationid());
                    }
                }
            }
        }
    }

    /**
     * Requests the list of tables with the access token appended. The reply goes to mHandler3,
     * which then requests the detail.
     */
    private void initData() {
        StringBuffer str_buf = new StringBuffer();
        str_buf.append(URLs.GETBABYEVALUATIONS);
        String token = "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext);
        str_buf.append(token);
        String url = str_buf.toString();
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, url, mHandler3, null, null, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.questionnaire_close:
                // With no table chosen and nothing recorded, the activity closes at once;
                // otherwise TipFinish asks first. mRecord here is whatever was last computed or
                // passed in, not a fresh scan of the rows.
                if (mBabyEvaluationid == 0 && mRecord.equals("")) {
                    finish();
                } else {
                    TipFinish();
                }
                break;
            case R.id.questionnaire_push:
                // Same submit path as the in-list submit row: a true result means a tip is already
                // showing and the activity stays open.
                if (submRecord()) {
                    return;
                } else {
                    Debug.e("最终选取的结果：", mRecord);
                }
                Intent data = getIntent();
                data.putExtra("record", mRecord);
                data.putExtra("evaluationRecordid", mEvaluationRecordid);
                data.putExtra("babyEvaluationid", mBabyEvaluationid);
                data.putExtra("babyEvaluaTitle", mBabyEvaluaTitle);

                // RESULT_OK with the reused launching intent carries the record, both IDs and the
                // table title back to the caller.
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }


}
