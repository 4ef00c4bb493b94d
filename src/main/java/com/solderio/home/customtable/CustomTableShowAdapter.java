/*
 * Shows a list of evaluation entities in a RecyclerView and picks each row's layout from the
 * entity's item type. Level-0, level-1 and level-2 entities show either a plain title row or, in
 * grid mode, a nested RecyclerView. In grid mode initRvGridView fills that view with a table: a
 * header row, then one row per item, made of the item name with a running index followed by one
 * level-name cell per column. Which level name a cell shows is decided by MapCustomUtils.isCheck
 * against the record string mRecord, so the record must be in place before the rows bind. Level-7
 * entities show a name, either inside a selected frame or as plain text.
 */
package com.solderio.home.customtable;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.api.Debug;
import com.solderio.home.customtable.regridview.RvGridViewAdapter;
import com.solderio.home.customtable.regridview.RvGridViewBean;
import com.solderio.home.customtable.scrollablepanel.DateInfo;
import com.solderio.home.customtable.scrollablepanel.OrderInfo;
import com.solderio.home.customtable.scrollablepanel.RoomInfo;
import com.solderio.home.customtable.scrollablepanel.ScrollablePanel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Multi-type adapter that also keeps its data list in resZero. Each entity's item type picks both
 * the layout that is inflated and the branch of convert that binds it.
 */
public class CustomTableShowAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {
    /**
     * View-type tags for the entities. Every constructor registers layouts for 10, 11, 12 and 17,
     * and these are the four types that convert binds; any other type falls through to its default
     * branch and binds nothing.
     */
    public static final int TYPE_LEVEL_0 = 10;
    public static final int TYPE_LEVEL_1 = 11;
    public static final int TYPE_LEVEL_2 = 12;
    public static final int TYPE_LEVEL_3 = 13;
    public static final int TYPE_LEVEL_4 = 14;
    public static final int TYPE_LEVEL_5 = 15;
    public static final int TYPE_LEVEL_6 = 16;
    public static final int TYPE_LEVEL_7 = 17;
    public static final int TYPE_LEVEL_8 = 18;
    public static final int TYPE_LEVEL_10 = 110;
    /**
     * Holds the same list object that is handed to the base adapter, so getItemViewType and
     * getItemCount see each change the caller makes to that list.
     */
    private List<MultiItemEntity> resZero = new ArrayList<>();
    private RecordListBean mRecordMap = new RecordListBean();
    /**
     * Record string that every MapCustomUtils.isCheck call in initRvGridView compares against. It
     * starts empty and is filled by the two- and four-argument constructors or by setmRecord.
     */
    private String mRecord = "";
    /**
     * Set only by the four-argument constructor; initRvGridView builds each GridLayoutManager with
     * it.
     */
    private Context mContext;
    private Activity mActivity;

    /**
     * Registers the four layouts, leaves mRecord empty and leaves mContext and mActivity unset.
     * setmRecord can supply the record later.
     */
    public CustomTableShowAdapter(

            List<MultiItemEntity> data) {
        super(data);
        // The set of registered types must match the cases in convert, because each case looks up
        // views by ids from its own layout.
        addItemType(TYPE_LEVEL_0, R.layout.custom_table_item_show0);
        addItemType(TYPE_LEVEL_1, R.layout.custom_table_item_show1);
        addItemType(TYPE_LEVEL_2, R.layout.custom_table_item_show2);
        addItemType(TYPE_LEVEL_7, R.layout.custom_table_item_show7);
        this.resZero = data;
    }

    /**
     * Same as the one-argument form but also stores the record string used for matching. mContext
     * stays unset.
     */
    public CustomTableShowAdapter(

            List<MultiItemEntity> data,String record) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.custom_table_item_show0);
        addItemType(TYPE_LEVEL_1, R.layout.custom_table_item_show1);
        addItemType(TYPE_LEVEL_2, R.layout.custom_table_item_show2);
        addItemType(TYPE_LEVEL_7, R.layout.custom_table_item_show7);
        this.resZero = data;
        this.mRecord = record;
    }

    /**
     * The only constructor that sets mContext and mActivity as well as the record.
     */
    public CustomTableShowAdapter(List<MultiItemEntity> data, String record, Context context, Activity activity) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.custom_table_item_show0);
        addItemType(TYPE_LEVEL_1, R.layout.custom_table_item_show1);
        addItemType(TYPE_LEVEL_2, R.layout.custom_table_item_show2);
        addItemType(TYPE_LEVEL_7, R.layout.custom_table_item_show7);
        this.resZero = data;
        this.mRecord = record;
        this.mContext = context;
        this.mActivity = activity;
    }

    /**
     * Reads the type from resZero at the raw adapter position, with no offset for any header view.
     * The value must be one of the registered constants for convert to bind it.
     */
    @Override
    public int getItemViewType(int position) {
        return resZero.get(position).getItemType();
    }

    /**
     * Counts only the entities in resZero, so any position the adapter hands out is a valid index
     * for getItemViewType.
     */
    @Override
    public int getItemCount() {
        return resZero.size();
    }
    public void setmRecordMap(RecordListBean mRecordMap) {
        this.mRecordMap = mRecordMap;
    }
    /**
     * Rows already on screen keep their cells until they are bound again, because no notify call
     * follows this assignment.
     */
    public void setmRecord(String mRecord) {
        this.mRecord = mRecord;
    }

    /**
     * Leaves binding to the base class, which calls convert with this holder and its entity.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Returns true when map holds projectId as a key whose value equals levelId. The loop visits
     * every key, so the result is the same as looking projectId up directly.
     */
    private boolean isCheck(String projectId,String levelId, Map<String, String> map){
        boolean isCheck = false;
        Set<String> keySet = map.keySet();
        for (String key : keySet) {
            if(projectId.equals(key)){
                if(levelId.equals(map.get(key))){
                    isCheck = true;
                }
            }
        }
        return isCheck;
    }

    /**
     * Casts item to the class that belongs to the holder's view type. A type-10 entity must
     * therefore be a CustomTableItemShow0, a type-11 entity a CustomTableItemShow1, and so on, or
     * the cast fails.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                CustomTableItemShow0 item0 = (CustomTableItemShow0) item;
                LinearLayout ll_1  = helper.getView(R.id.ll_1);
                ScrollablePanel mPanel = helper.getView(R.id.scrollable_panel);
                RecyclerView rv = helper.getView(R.id.t_item0_rv);

                // Logs the mode value of each level-0 row as it binds.
                Debug.e("item0.mType ", "" + item0.mType);
                // mType is turned into text before the compare, so whatever its type, only a value
                // whose text is "1" selects grid mode. Anything else, null included, gives the
                // title row.
                if(("" + item0.mType).equals("1")){
                    ll_1.setVisibility(View.GONE);
                    // The ScrollablePanel is hidden in every mode of every case; the table is
                    // drawn only by the nested RecyclerView.
                    mPanel.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                    List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> mListBean = item0.mListBean;
                    // Sets the first project's start number to this entity's position, and
                    // initRvGridView uses it as the base of the running row index. A null or empty
                    // list skips this step and no table gets built.
                    if(mListBean != null && mListBean.size()>0){
                        mListBean.get(0).setStartNum(item0.mPostion);
                    }
                    // Only the last argument is filled, so initRvGridView takes its project branch
                    // and tags name cells with type 1.
                    initRvGridView(rv,null,null,mListBean);
                }else{
                    ll_1.setVisibility(View.VISIBLE);
                    mPanel.setVisibility(View.GONE);
                    rv.setVisibility(View.GONE);
                    // The name and the position go through string concatenation, so a null name
                    // shows as the text null instead of failing.
                    helper.setText(R.id.t_item0_title,""+item0.mBean.getItemName());
                    helper.setText(R.id.t_item0_index,""+item0.mPostion);

                }
                break;
            case TYPE_LEVEL_1:
                CustomTableItemShow1 item1 = (CustomTableItemShow1) item;
                // The index text is set before the mode check, so it is filled in both grid and
                // title mode.
                helper.setText(R.id.item_index_tv,""+item1.mPostion);
                LinearLayout ll_11  = helper.getView(R.id.ll_1);
                RecyclerView rv1 = helper.getView(R.id.item1_rv);
                ScrollablePanel mPanel1 = helper.getView(R.id.scrollable_panel);
                // For level 1, grid mode is chosen by the text "2", whereas level 0 uses "1".
                if(("" + item1.mType).equals("2")){
                    ll_11.setVisibility(View.GONE);
                    mPanel1.setVisibility(View.GONE);
                    rv1.setVisibility(View.VISIBLE);
                    List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> mListBean = item1.mListBean;
                    if(mListBean != null && mListBean.size()>0){
                        // As in level 0: the entity's position becomes the base index for the rows
                        // of its table.
                        mListBean.get(0).setStartNum(item1.mPostion);
                    }
                    // Passed as the middle argument, so initRvGridView takes the item branch, tags
                    // name cells with type 2 and numbers rows from the first item's start number.
                    initRvGridView(rv1,null,mListBean,null);
                }else{
                    ll_11.setVisibility(View.VISIBLE);
                    mPanel1.setVisibility(View.GONE);
                    rv1.setVisibility(View.GONE);
                    // Title mode shows only the entity's own item name next to the index set
                    // above.
                    helper.setText(R.id.item_title_tv,""+item1.mBean.getItemName());
                }

                break;
            case TYPE_LEVEL_2:
                // Level-2 entities always show the grid. There is no title mode, and no index is
                // set on the holder.
                CustomTableItemShow2 item2 = (CustomTableItemShow2) item;
                LinearLayout ll_12  = helper.getView(R.id.ll_1);
                ScrollablePanel mPanel2 = helper.getView(R.id.scrollable_panel);
                RecyclerView rv2 = helper.getView(R.id.item2_rv);
                HorizontalScrollView horizontalScrollView = helper.getView(R.id.HorizontalScrollView);
                ll_12.setVisibility(View.GONE);
                mPanel2.setVisibility(View.GONE);
                rv2.setVisibility(View.VISIBLE);
                // The horizontal scroller is hidden too, leaving the nested RecyclerView as the
                // only visible part of the row.
                horizontalScrollView.setVisibility(View.GONE);
                // Passed as the first argument, so initRvGridView takes the leaf branch. There the
                // start number is fixed at 1 and the row type at 3, whatever the entity's
                // position.
                initRvGridView(rv2,item2.mListBean,null,null);

                break;
            case TYPE_LEVEL_7:
                // A selectable row: mDataBean supplies the name, and isSelecter decides which of
                // the two views shows it.
                CustomTableItemShow7 item7 = (CustomTableItemShow7) item;
                CustomListBean.DataBean mDataBean = item7.mDataBean;
                boolean isSelecter = item7.isSelecter;

                RelativeLayout rl_selected = helper.getView(R.id.rl_selected);

                TextView item_title_no_tv = helper.getView(R.id.item_title_no_tv);
                // The plain text and the selected text both get the same name, so a change of
                // selection only swaps which view is visible.
                item_title_no_tv.setText(""+mDataBean.getName());

                helper.setText(R.id.item_title_yes_tv,""+mDataBean.getName());

                // Exactly one of the two views is visible at a time: the selected frame when
                // isSelecter is true, the plain text otherwise.
                if(isSelecter){
                    rl_selected.setVisibility(View.VISIBLE);
                    item_title_no_tv.setVisibility(View.GONE);
                }else{
                    rl_selected.setVisibility(View.GONE);
                    item_title_no_tv.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a flat list of grid cells and shows it in rv as a table whose column count equals the
     * number of header cells. Only the first non-empty list among mListBean2, mListBean1 and
     * mListBean0, checked in that order, is used. The level columns come from its first element's
     * level list, which every row shares. If no list has elements, or that level list is null, no
     * layout manager or adapter is set and rv keeps whatever it had before.
     */
    private void initRvGridView(RecyclerView rv,
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> mListBean2,
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> mListBean1,
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> mListBean0){
        List<RvGridViewBean> beans = new ArrayList<>();
        RvGridViewAdapter rvGridViewAdapter = new RvGridViewAdapter(beans);
        // Row labels, header cells and per-row cell lists are built side by side. At the end, row
        // j is read from index j of both mRoomInfoList and mOrderInfoList.
        List<RoomInfo> mRoomInfoList = new ArrayList<>();
        List<DateInfo> mDateInfoList = new ArrayList<>();
        List<List<OrderInfo>> mOrderInfoList = new ArrayList<>();
        // num is the row count and roomType is the tag for name cells: 3 for the first list, 2 for
        // the second, 1 for the third. If every list is null or empty, num stays 0 and no rows are
        // made.
        int num = 0;
        int roomType = 3;
        if(mListBean2 != null && mListBean2.size()>0){
            num = mListBean2.size();
            roomType = 3;
        }else if(mListBean1 != null && mListBean1.size()>0){
            num = mListBean1.size();
            roomType = 2;
        }else if(mListBean0 != null && mListBean0.size()>0){
            num = mListBean0.size();
            roomType = 1;
        }

        //第一步：设置第1竖行数据
        if(mListBean2 != null && mListBean2.size()>0){
            // The first element's level list stands in for every element. If it is null the method
            // ends before anything is shown.
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> mLevelListBeans = mListBean2.get(0).getLevelList();
            if(mLevelListBeans == null) return;
            for (int i = 0; i < mListBean2.size(); i++) {
                GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean mBean = mListBean2.get(i);
                String mItemName = mBean.getItemName();
                String target = mBean.getTarget();
                RoomInfo roomInfo = new RoomInfo();
                // A null or empty target leaves the name bare.
                if(target == null || target.equals("")){
                    roomInfo.setRoomName(""+mItemName);
                }else{
                    roomInfo.setRoomName(""+mItemName+"("+target+")");
                }
                // The row id is the list index. The start number is fixed at 1 in this branch, so
                // the rows are indexed 1, 2, 3 and so on.
                roomInfo.setRoomId(i);
                roomInfo.setStartNum(1);
                roomInfo.setRoomType(roomType);
                mRoomInfoList.add(roomInfo);
            }
            // levelNull becomes true as soon as any level has a non-empty option list, and it
            // chooses between one column per level and a single "评价" column. For example, level A
            // with two options and level B with none gives true.
            boolean levelNull = false;
            for (int i = 0; i < mLevelListBeans.size(); i++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = mLevelListBeans.get(i);
                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = levelListBean.getList();
                if(list !=null && list.size()>0){
                    levelNull = true;
                }
            }
            // With the flag set, each level adds one header cell: its own name if it has options,
            // "评价" if it has none. For the example above the header reads "项目", A's name, "评价",
            // which makes three columns.
            if(levelNull){
                if (mLevelListBeans.size() > 0) {
                    for (int j2 = 0; j2 < mLevelListBeans.size(); j2++) {
                        GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = mLevelListBeans.get(j2);
                        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = levelListBean.getList();
                        DateInfo dateInfo = new DateInfo();
                        if(list !=null && list.size()>0){
                            GetBabyEvaluationByBidBean.DataBean.LevelListBean mLevelListBean = mLevelListBeans.get(j2);
                            dateInfo.setDate(mLevelListBean.getLevelName());
                            dateInfo.setWeek(mLevelListBean.getEvaluationLevelPingid());
                            dateInfo.setPingguid(mLevelListBean.getEvaluationLevelPingid());
                            dateInfo.setItemid("" + mLevelListBean.getEvaluationLevelid());
                        }else{
                            dateInfo.setDate("评价");
                            dateInfo.setWeek("");
                            dateInfo.setPingguid("");
                            dateInfo.setItemid("");
                        }
                        // The "项目" cell is added just before the first level's cell, so it is
                        // always the first header and sits above the column of name cells.
                        if(j2 == 0){
                            DateInfo dateInfo1 = new DateInfo();
                            dateInfo1.setDate("项目");
                            dateInfo1.setWeek("");
                            dateInfo1.setPingguid("");
                            dateInfo1.setItemid("");
                            mDateInfoList.add(dateInfo1);
                            mDateInfoList.add(dateInfo);
                        }else{
                            mDateInfoList.add(dateInfo);
                        }

                    }
                }
            }else{
                // When no level has options, the header is just "项目" and "评价", two columns
                // whatever the number of levels.
                DateInfo dateInfo = new DateInfo();
                dateInfo.setDate("评价");
                dateInfo.setWeek("");
                dateInfo.setPingguid("");
                dateInfo.setItemid("");
                DateInfo dateInfo1 = new DateInfo();
                dateInfo1.setDate("项目");
                dateInfo1.setWeek("");
                dateInfo1.setPingguid("");
                dateInfo1.setItemid("");
                mDateInfoList.add(dateInfo1);
                mDateInfoList.add(dateInfo);
            }
//        第二步：分别获取第N竖行的数据
            if(levelNull){
                // Each row gets one cell per level in level order, so its cells plus the name cell
                // add up to the header count.
                for (int i = 0; i < mListBean2.size(); i++) {
                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean mItemListBean = mListBean2.get(i);
                    List<OrderInfo> infos = new ArrayList<>();

                    if (mLevelListBeans.size() > 0) {
                        for (int j = 0; j < mLevelListBeans.size(); j++) {
                            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = mLevelListBeans.get(j).getList();
                            DateInfo dateInfo = new DateInfo();
                            if(list !=null && list.size()>0){
                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> mLevelListBean = mLevelListBeans;
                                dateInfo.setDate(mLevelListBean.get(j).getLevelName());
                                dateInfo.setWeek(mLevelListBean.get(j).getEvaluationLevelPingid());
                                dateInfo.setPingguid(mLevelListBean.get(j).getEvaluationLevelPingid());
                                dateInfo.setItemid("" + mLevelListBean.get(j).getEvaluationLevelid());

                                // The cell starts with the level's own name, which stays when none
                                // of its options match the record.
                                String levelName = mLevelListBean.get(j).getLevelName();
                                // Every option is tried. If more than one matches, the name of the
                                // last match is kept.
                                for (int h = 0; h < list.size(); h++) {
                                    GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean mBean1 = list.get(h);
                                    MapCustomUtils mapCustomUtils = new MapCustomUtils();
                                    // The item id, the level id and the option's level id are
                                    // passed as text, together with mRecord.
                                    if(mapCustomUtils.isCheck(""+mItemListBean.getItemEvaluationid(),
                                            ""+mLevelListBean.get(j).getEvaluationLevelid(),
                                            ""+mBean1.getEvaluationLevelid(),mRecord)){
                                        // The matching option's name goes into this row's cell
                                        // only. The level bean comes from the first item's level
                                        // list, which every row and the header read, so it keeps
                                        // its own name.
                                        levelName = mBean1.getLevelName();
                                    }
                                }
                                // Each cell carries only its text here; begin and status get the
                                // same fixed values for every cell in the table.
                                OrderInfo orderInfo = new OrderInfo();
                                orderInfo.setGuestName("" + levelName);
                                orderInfo.setBegin(false);
                                orderInfo.setStatus(OrderInfo.Status.BLANK);
                                infos.add(orderInfo);
                            }else{
                                GetBabyEvaluationByBidBean.DataBean.LevelListBean mLevelListBean = mLevelListBeans.get(j);
                                OrderInfo orderInfo = new OrderInfo();
                                MapCustomUtils mapCustomUtils = new MapCustomUtils();
                                // A level without options fills its own one cell, checked
                                // with "0" as the option id. A match shows the level name, and
                                // anything else shows the "- -" placeholder.
                                if(mapCustomUtils.isCheck(""+mItemListBean.getItemEvaluationid(),
                                        ""+mLevelListBean.getEvaluationLevelid(),
                                        "0",mRecord)){
                                    orderInfo.setGuestName(""+mLevelListBean.getLevelName());
                                }else{
                                    orderInfo.setGuestName("- -");
                                }
                                orderInfo.setBegin(false);
                                orderInfo.setStatus(OrderInfo.Status.BLANK);
                                infos.add(orderInfo);
                            }
                        }
                    }
                    // Rows are added in item order, which keeps index i of mOrderInfoList paired
                    // with index i of mRoomInfoList.
                    mOrderInfoList.add(infos);
                }

            }else{
                for (int i = 0; i < mListBean2.size(); i++) {
                    List<OrderInfo> infos = new ArrayList<>();
                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean item1 = mListBean2.get(i);
                    // The row gets one cell under the "评价" header: the recorded level's name, or
                    // the "- -" placeholder when no level is recorded for the item.
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setGuestName("- -");
                    orderInfo.setBegin(false);
                    orderInfo.setStatus(OrderInfo.Status.BLANK);
                    // Every level is checked with "0" as the option id, and the loop does not stop
                    // at a match, so when several levels match the last one's name wins. An empty
                    // level list leaves every row at "- -".
                    for (int j = 0; j < mLevelListBeans.size(); j++) {

                        GetBabyEvaluationByBidBean.DataBean.LevelListBean mLevelListBean = mLevelListBeans.get(j);
                        MapCustomUtils mapCustomUtils = new MapCustomUtils();
                        if(mapCustomUtils.isCheck(""+item1.getItemEvaluationid(),
                                ""+mLevelListBean.getEvaluationLevelid(),
                                "0",mRecord)){
                            orderInfo.setGuestName(""+mLevelListBean.getLevelName());
                        }
                    }
                    // A row here has exactly one cell, which fits the two-column header built for
                    // this case.
                    infos.add(orderInfo);
                    mOrderInfoList.add(infos);
                }
            }

        }else if(mListBean1 != null && mListBean1.size()>0){
//        第一步：设置第1竖行数据
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> mLevelListBeans = mListBean1.get(0).getLevelList();
            // Same guard as in the first branch: a null level list on the first item stops the
            // method.
            if(mLevelListBeans == null) return;
            for (int i = 0; i < mListBean1.size(); i++) {
                GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX mBean1 = mListBean1.get(i);
                String mItemName = mBean1.getItemName();
                String target = mBean1.getTarget();
                RoomInfo roomInfo = new RoomInfo();
                // This branch also treats the text "null" as no target, so such an item shows its
                // bare name.
                if(target == null || ("" + target).equals("") || ("" + target).equals("null")){
                    roomInfo.setRoomName(""+mItemName);
                }else{
                    roomInfo.setRoomName(""+mItemName+"("+target+")");
                }
                // The start number comes from the first item, which convert set to the entity's
                // position, and the rows count up from it. Example: position 4 with three items
                // gives indexes 4, 5 and 6.
                roomInfo.setStartNum(mListBean1.get(0).getStartNum());
                roomInfo.setRoomId(i);
                roomInfo.setRoomType(roomType);
                mRoomInfoList.add(roomInfo);
            }

            // The flag is computed as in the first branch: true if any level has at least one
            // option.
            boolean levelNull = false;
            for (int i = 0; i < mLevelListBeans.size(); i++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = mLevelListBeans.get(i);
                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = levelListBean.getList();
                if(list !=null && list.size()>0){
                    levelNull = true;
                }
            }
//        第二步：设置第2竖行的所有标签
            if(levelNull){
                if (mLevelListBeans.size() > 0) {
                    for (int j2 = 0; j2 < mLevelListBeans.size(); j2++) {
                        GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = mLevelListBeans.get(j2);
                        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = levelListBean.getList();
                        DateInfo dateInfo = new DateInfo();
                        if(list !=null && list.size()>0){
                            GetBabyEvaluationByBidBean.DataBean.LevelListBean mLevelListBean = mLevelListBeans.get(j2);
                            dateInfo.setDate(mLevelListBean.getLevelName());
                            dateInfo.setWeek(mLevelListBean.getEvaluationLevelPingid());
                            dateInfo.setPingguid(mLevelListBean.getEvaluationLevelPingid());
                            dateInfo.setItemid("" + mLevelListBean.getEvaluationLevelid());
                        }else{
                            dateInfo.setDate("评价");
                            dateInfo.setWeek("");
                            dateInfo.setPingguid("");
                            dateInfo.setItemid("");
                        }
                        // As above, "项目" is placed first so that the name column gets its header.
                        if(j2 == 0){
                            DateInfo dateInfo1 = new DateInfo();
                            dateInfo1.setDate("项目");
                            dateInfo1.setWeek("");
                            dateInfo1.setPingguid("");
                            dateInfo1.setItemid("");
                            mDateInfoList.add(dateInfo1);
                            mDateInfoList.add(dateInfo);
                        }else{
                            mDateInfoList.add(dateInfo);
                        }

                    }
                }
            }else{
                DateInfo dateInfo = new DateInfo();
                dateInfo.setDate("评价");
                dateInfo.setWeek("");
                dateInfo.setPingguid("");
                dateInfo.setItemid("");
                DateInfo dateInfo1 = new DateInfo();
                dateInfo1.setDate("项目");
                dateInfo1.setWeek("");
                dateInfo1.setPingguid("");
                dateInfo1.setItemid("");
                mDateInfoList.add(dateInfo1);
                mDateInfoList.add(dateInfo);
            }

//        第三步：分别获取第N竖行的数据
            if(levelNull){
                // Cells follow the same rules as in the first branch, matched on each item's
                // evaluation id.
                for (int i = 0; i < mListBean1.size(); i++) {
                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX mBean1 = mListBean1.get(i);

                    List<OrderInfo> infos = new ArrayList<>();

                    if (mLevelListBeans.size() > 0) {
                        for (int j = 0; j < mLevelListBeans.size(); j++) {
                            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = mLevelListBeans.get(j).getList();
                            DateInfo dateInfo = new DateInfo();
                            if(list !=null && list.size()>0){
                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> mLevelListBean = mLevelListBeans;
                                dateInfo.setDate(mLevelListBean.get(j).getLevelName());
                                dateInfo.setWeek(mLevelListBean.get(j).getEvaluationLevelPingid());
                                dateInfo.setPingguid(mLevelListBean.get(j).getEvaluationLevelPingid());
                                dateInfo.setItemid("" + mLevelListBean.get(j).getEvaluationLevelid());

                                // Starts from the level's own name and switches to the last
                                // matching option's name, if any.
                                String levelName = mLevelListBean.get(j).getLevelName();
                                for (int h = 0; h < list.size(); h++) {
                                    GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean mBean = list.get(h);
                                    MapCustomUtils mapCustomUtils = new MapCustomUtils();
                                    if(mapCustomUtils.isCheck(""+mBean1.getItemEvaluationid(),
                                            ""+mLevelListBean.get(j).getEvaluationLevelid(),
                                            ""+mBean.getEvaluationLevelid(),mRecord)){
                                        // Same as in the level 2 branch: this row's cell only,
                                        // the shared level bean keeps its name.
                                        levelName = mBean.getLevelName();
                                    }
                                }
                                OrderInfo orderInfo = new OrderInfo();
                                orderInfo.setGuestName("" + levelName);
                                orderInfo.setBegin(false);
                                orderInfo.setStatus(OrderInfo.Status.BLANK);
                                infos.add(orderInfo);
                            }else{
                                GetBabyEvaluationByBidBean.DataBean.LevelListBean mLevelListBean = mLevelListBeans.get(j);
                                OrderInfo orderInfo = new OrderInfo();
                                MapCustomUtils mapCustomUtils = new MapCustomUtils();
                                // A level without options is checked with "0" as the option id,
                                // exactly as in the first branch.
                                if(mapCustomUtils.isCheck(""+mBean1.getItemEvaluationid(),
                                        ""+mLevelListBean.getEvaluationLevelid(),
                                        "0",mRecord)){
                                    orderInfo.setGuestName(""+mLevelListBean.getLevelName());
                                }else{
                                    orderInfo.setGuestName("- -");
                                }
                                orderInfo.setBegin(false);
                                orderInfo.setStatus(OrderInfo.Status.BLANK);
                                infos.add(orderInfo);
                            }

                        }
                    }
                    // One cell list per item, in item order, matching the order of the row labels.
                    mOrderInfoList.add(infos);

                }
            }else{

                for (int i = 0; i < mListBean1.size(); i++) {
                    List<OrderInfo> infos = new ArrayList<>();
                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX item1 = mListBean1.get(i);
                    // Same rule as the level 2 branch: one cell, the recorded level or "- -".
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setGuestName("- -");
                    orderInfo.setBegin(false);
                    orderInfo.setStatus(OrderInfo.Status.BLANK);
                    // The last matching level wins, and "- -" stays if none matches.
                    for (int j = 0; j < mLevelListBeans.size(); j++) {

                        GetBabyEvaluationByBidBean.DataBean.LevelListBean mLevelListBean = mLevelListBeans.get(j);
                        MapCustomUtils mapCustomUtils = new MapCustomUtils();
                        if(mapCustomUtils.isCheck(""+item1.getItemEvaluationid(),
                                ""+mLevelListBean.getEvaluationLevelid(),
                                "0",mRecord)){
                            orderInfo.setGuestName(""+mLevelListBean.getLevelName());
                        }
                    }
                    infos.add(orderInfo);
                    mOrderInfoList.add(infos);
                }
            }
        }else if(mListBean0 != null && mListBean0.size()>0){
            // Project branch. It follows the same steps as the other two, using the first
            // project's start number and tagging name cells with type 1.
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> mLevelListBeans = mListBean0.get(0).getLevelList();
            if(mLevelListBeans == null) return;
            for (int i = 0; i < mListBean0.size(); i++) {
                GetBabyEvaluationByBidBean.DataBean.ProjectListBean mBean0 = mListBean0.get(i);
                String mItemName = mBean0.getItemName();
                String target = mBean0.getTarget();
                RoomInfo roomInfo = new RoomInfo();
                // Unlike the item branch, only null and empty targets count as missing here, so
                // the text "null" would appear in parentheses.
                if(target == null || ("" + target).equals("")){
                    roomInfo.setRoomName(""+mItemName);
                }else{
                    roomInfo.setRoomName(""+mItemName+"("+target+")");
                }
                roomInfo.setRoomId(i);
                // Every project row uses the first project's start number, which convert set to
                // the entity's position, so the indexes count up from that position.
                roomInfo.setStartNum(mListBean0.get(0).getStartNum());
                roomInfo.setRoomType(roomType);
                mRoomInfoList.add(roomInfo);
            }
            // The option check is the same as in the other branches and chooses between per-level
            // columns and one "评价" column.
            boolean levelNull = false;
            for (int i = 0; i < mLevelListBeans.size(); i++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = mLevelListBeans.get(i);
                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = levelListBean.getList();
                if(list !=null && list.size()>0){
                    levelNull = true;
                }
            }
            if(levelNull){
                if (mLevelListBeans.size() > 0) {
                    for (int j2 = 0; j2 < mLevelListBeans.size(); j2++) {
                        GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = mLevelListBeans.get(j2);
                        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = levelListBean.getList();
                        DateInfo dateInfo = new DateInfo();
                        if(list !=null && list.size()>0){
                            GetBabyEvaluationByBidBean.DataBean.LevelListBean mLevelListBean = mLevelListBeans.get(j2);
                            dateInfo.setDate(mLevelListBean.getLevelName());
                            dateInfo.setWeek(mLevelListBean.getEvaluationLevelPingid());
                            dateInfo.setPingguid(mLevelListBean.getEvaluationLevelPingid());
                            dateInfo.setItemid("" + mLevelListBean.getEvaluationLevelid());
                        }else{
                            dateInfo.setDate("评价");
                            dateInfo.setWeek("");
                            dateInfo.setPingguid("");
                            dateInfo.setItemid("");
                        }
                        // The "项目" header goes first here too, ahead of the first level's cell.
                        if(j2 == 0){
                            DateInfo dateInfo1 = new DateInfo();
                            dateInfo1.setDate("项目");
                            dateInfo1.setWeek("");
                            dateInfo1.setPingguid("");
                            dateInfo1.setItemid("");
                            mDateInfoList.add(dateInfo1);
                            mDateInfoList.add(dateInfo);
                        }else{
                            mDateInfoList.add(dateInfo);
                        }

                    }
                }
            }else{
                DateInfo dateInfo = new DateInfo();
                dateInfo.setDate("评价");
                dateInfo.setWeek("");
                dateInfo.setPingguid("");
                dateInfo.setItemid("");
                DateInfo dateInfo1 = new DateInfo();
                dateInfo1.setDate("项目");
                dateInfo1.setWeek("");
                dateInfo1.setPingguid("");
                dateInfo1.setItemid("");
                mDateInfoList.add(dateInfo1);
                mDateInfoList.add(dateInfo);
            }

//        第二步：分别获取第N竖行的数据
            if(levelNull){
                // Each project row gets one cell per level, built by the same matching rules with
                // the project's evaluation id.
                for (int i = 0; i < mListBean0.size(); i++) {
                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean mItemListBean = mListBean0.get(i);
                    List<OrderInfo> infos = new ArrayList<>();

                    if (mLevelListBeans.size() > 0) {
                        for (int j = 0; j < mLevelListBeans.size(); j++) {
                            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = mLevelListBeans.get(j).getList();
                            DateInfo dateInfo = new DateInfo();
                            if(list !=null && list.size()>0){
                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> mLevelListBean = mLevelListBeans;
                                dateInfo.setDate(mLevelListBean.get(j).getLevelName());
                                dateInfo.setWeek(mLevelListBean.get(j).getEvaluationLevelPingid());
                                dateInfo.setPingguid(mLevelListBean.get(j).getEvaluationLevelPingid());
                                dateInfo.setItemid("" + mLevelListBean.get(j).getEvaluationLevelid());

                                // The level name is the default; a matching option's name replaces
                                // it for this row only.
                                String levelName = mLevelListBean.get(j).getLevelName();
                                for (int h = 0; h < list.size(); h++) {
                                    GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean mBean1 = list.get(h);
                                    MapCustomUtils mapCustomUtils = new MapCustomUtils();
                                    if(mapCustomUtils.isCheck(""+mItemListBean.getItemEvaluationid(),
                                            ""+mLevelListBean.get(j).getEvaluationLevelid(),
                                            ""+mBean1.getEvaluationLevelid(),mRecord)){
                                        // Same as in the level 2 branch: this row's cell only,
                                        // the shared level bean keeps its name.
                                        levelName = mBean1.getLevelName();
                                    }
                                }
                                OrderInfo orderInfo = new OrderInfo();
                                orderInfo.setGuestName("" + levelName);
                                orderInfo.setBegin(false);
                                orderInfo.setStatus(OrderInfo.Status.BLANK);
                                infos.add(orderInfo);
                            }else{
                                GetBabyEvaluationByBidBean.DataBean.LevelListBean mLevelListBean = mLevelListBeans.get(j);
                                OrderInfo orderInfo = new OrderInfo();
                                MapCustomUtils mapCustomUtils = new MapCustomUtils();
                                if(mapCustomUtils.isCheck(""+mItemListBean.getItemEvaluationid(),
                                        ""+mLevelListBean.getEvaluationLevelid(),
                                        "0",mRecord)){
                                    orderInfo.setGuestName(""+mLevelListBean.getLevelName());
                                }else{
                                    orderInfo.setGuestName("- -");
                                }
                                orderInfo.setBegin(false);
                                orderInfo.setStatus(OrderInfo.Status.BLANK);
                                infos.add(orderInfo);
                            }
                        }
                    }
                    // Cell lists follow project order so that they line up with the row labels.
                    mOrderInfoList.add(infos);
                }

            }else{
                for (int i = 0; i < mListBean0.size(); i++) {
                    List<OrderInfo> infos = new ArrayList<>();
                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean item1 = mListBean0.get(i);
                    // Same rule as the level 2 branch: one cell, the recorded level or "- -".
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setGuestName("- -");
                    orderInfo.setBegin(false);
                    orderInfo.setStatus(OrderInfo.Status.BLANK);
                    for (int j = 0; j < mLevelListBeans.size(); j++) {

                        GetBabyEvaluationByBidBean.DataBean.LevelListBean mLevelListBean = mLevelListBeans.get(j);
                        MapCustomUtils mapCustomUtils = new MapCustomUtils();
                        // Project rows without option columns are checked with "0" as the option
                        // id; the last matching level wins, and "- -" stays if none matches.
                        if(mapCustomUtils.isCheck(""+item1.getItemEvaluationid(),
                                ""+mLevelListBean.getEvaluationLevelid(),
                                "0",mRecord)){
                            orderInfo.setGuestName(""+mLevelListBean.getLevelName());
                        }
                    }
                    infos.add(orderInfo);
                    mOrderInfoList.add(infos);
                }

            }
        }
        // Flattens the table: all header names first, then each row's name cell followed by its
        // cells. With c columns, cell k of row j lands at index c + j*c + k; for example, 3
        // columns and 2 rows give 9 beans.
        if(mDateInfoList.size()>0){
            int size2 = mDateInfoList.size();
            for (int i = 0; i < size2; i++) {
                DateInfo dateInfo = mDateInfoList.get(i);
                RvGridViewBean bean0 = new RvGridViewBean();
                bean0.setName(""+dateInfo.getDate());
                beans.add(bean0);
            }
            // Rows are read by index up to num, relying on both lists holding one entry per item
            // of the chosen list.
            for (int j = 0; j < num; j++) {
                RoomInfo roomInfo = mRoomInfoList.get(j);
                List<OrderInfo> orderInfos = mOrderInfoList.get(j);
                // A row yields its cell count plus one for the name, which equals the header count
                // in both layouts: levels plus one, or two.
                for (int i = 0; i < orderInfos.size()+1; i++) {
                    RvGridViewBean bean1 = new RvGridViewBean();
                    if(i == 0){
                        bean1.setName(""+roomInfo.getRoomName());
                        // A start number of 0 forces type 3 on the name cell, while any other
                        // value uses the branch's roomType. The index is the start number plus the
                        // row, so a start of 0 numbers the rows 0, 1, 2.
                        if(roomInfo.getStartNum() == 0){
                            bean1.setIndex(roomInfo.getStartNum()+j);
                            bean1.setType(3);
                        }else {
                            bean1.setIndex(roomInfo.getStartNum()+j);
                            bean1.setType(roomInfo.getRoomType());
                        }
                    }else{
                        // Position 0 of the row holds the name, so grid position i takes the
                        // OrderInfo at i-1.
                        OrderInfo orderInfo = orderInfos.get(i-1);
                        bean1.setName(""+orderInfo.getGuestName());
                    }
                    beans.add(bean1);
                }
            }
        }

        // The span count is the header count, so each row's beans wrap into exactly one line of
        // the grid.
        int size1 = mDateInfoList.size();
        if(size1>0){
            // A vertical grid in normal order, so the header line sits at the top and the item
            // rows follow below it.
            GridLayoutManager manager = new GridLayoutManager(mContext, size1, OrientationHelper.VERTICAL, false);
            rv.setLayoutManager(manager);
            rvGridViewAdapter.notifyDataSetChanged();
            // rv only gets an adapter when at least one header cell exists, which happens whenever
            // a branch ran past its null check.
            rv.setAdapter(rvGridViewAdapter);
        }
    }
}
