package com.solderio.home.fragment.receiverjigou;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;
import com.solderio.home.AppHandler;
import com.solderio.home.adapter.ApproveContactGroupAdapterNew;
import com.solderio.home.adapter.ApproveContactGroupItem0New;
import com.solderio.home.adapter.ApproveContactGroupItem1New;
import com.solderio.home.adapter.ApproveContactGroupItem2New;
import com.solderio.home.adapter.ApproveContactGroupItem42New;
import com.solderio.home.adapter.ApproveContactGroupItem4New;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.solderio.home.tools.RemoveDataUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Shows receiver groups as an expandable list in approval_people_pull and packs the chosen ids
 * into a Bundle in Complete; it also handles the adapter's item-child clicks.
 */
public class ReceiverBenJiGouFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {

    private Context mContext;

    /**
     * When true, Complete also puts the "id|name" list under "userStrList".
     */
    private boolean getUserStr;
    // 拿到选择人的数据
    private ArrayList<Integer> mClassIdList; // classId
    private ArrayList<Integer> mPostIdList; // postId
    private ArrayList<Integer> mVirtualIdList;
    private ArrayList<Integer> mYearIdList; // yearId
    private ArrayList<Integer> mStudentIdList;
    private ArrayList<Integer> mTeacherClassIdList; // 授课班级
    private ArrayList<Integer> mTeacherYearIdList; // 授课年级

    private ArrayList<String> AllGroupNames = new ArrayList<>();
    public RecyclerView approval_people_pull;

    private ApproveContactGroupAdapterNew mApproveContactGroupAdapterNew;
    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals; // 数据源
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;
    private AppHandler handlerFile;
    private String mStudentIdListNum = "";
    private int mAppendPersonCountNum = 0;

    /**
     * This list is not cleared in Complete, so ids from earlier calls stay and are merged with the
     * new ones before deduplication.
     */
    private ArrayList<Integer> mStudentIdNumList = new ArrayList<>();
    private ArrayList<Integer> mRoleIdList;
    private ArrayList<MultiItemEntity> res = new ArrayList<>();

    private ArrayList<String> consultGroupList = new ArrayList<String>();

    /**
     * Maps a person id to the text used after the "|" in encodeSelectedStrList.
     */
    private Map<Integer, String> consultPeoleMap = new HashMap();

    private ArrayList<String> mPeoplestrings = new ArrayList<>();
    private int mStudentNum = 0;

    /**
     * Builds the tree from both sources, with every mReceiverNewBeanToals2 group placed before the
     * mReceiverNewBeanToals groups; groups tagged "mApprover" are left out here.
     */
    private void updataAdapter() {
        res = new ArrayList<>();
        // Groups from mReceiverNewBeanToals2 have two levels only, a header and its items.
        if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                ReceiverNewBeanToal2 mReceiverNewBeanToal = mReceiverNewBeanToals2.get(i);
                String itemName = mReceiverNewBeanToal.getItemName();
                ApproveContactGroupItem4New acgin = new ApproveContactGroupItem4New(mReceiverNewBeanToal);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                if (mReceiverNewBeanItem1List != null && mReceiverNewBeanItem1List.size() > 0) {
                    for (int j = 0; j < mReceiverNewBeanItem1List.size(); j++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = mReceiverNewBeanItem1List.get(j);
                        ApproveContactGroupItem42New mApproveContactGroupItem42New = new ApproveContactGroupItem42New(item1);
                        acgin.addSubItem(mApproveContactGroupItem42New);
                    }
                }
                res.add(acgin);
            }
        }
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal mReceiverNewBeanToal = mReceiverNewBeanToals.get(i);
                // Only groups whose tag is not "mApprover" are shown; updataAdapter1 shows the
                // opposite set.
                if (!TextUtils.equals("mApprover", mReceiverNewBeanToal.getItemTag())) {
                    ApproveContactGroupItem0New acgin = new ApproveContactGroupItem0New(mReceiverNewBeanToal);
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    if (mReceiverNewBeanItem1List != null && mReceiverNewBeanItem1List.size() > 0) {
                        for (int k = 0; k < mReceiverNewBeanItem1List.size(); k++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = mReceiverNewBeanItem1List.get(k);

                            // A second-level row is added even when it has no third-level rows.
                            ApproveContactGroupItem1New acgin1 = new ApproveContactGroupItem1New(item1);

                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = item1.getReceiverNewBeanItem2List();
                            if (mReceiverNewBeanItem2List != null && mReceiverNewBeanItem2List.size() > 0) {
                                for (int p = 0; p < mReceiverNewBeanItem2List.size(); p++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = mReceiverNewBeanItem2List.get(p);
                                    ApproveContactGroupItem2New apn = new ApproveContactGroupItem2New(item2);
                                    acgin1.addSubItem(apn);
                                }
                            }
                            acgin.addSubItem(acgin1);
                        }
                    }
                    res.add(acgin);
                }
            }
        }

        // A new adapter is built on every call, so the click listener must be set again each time.
        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        approval_people_pull.setLayoutManager(layoutManager);
        if (mApproveContactGroupAdapterNew != null) {
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }
    }

    /**
     * Same layout as updataAdapter, but only groups tagged "mApprover" are taken from
     * mReceiverNewBeanToals.
     */
    private void updataAdapter1() {
        res = new ArrayList<>();
        if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                ReceiverNewBeanToal2 mReceiverNewBeanToal = mReceiverNewBeanToals2.get(i);
                ApproveContactGroupItem4New acgin = new ApproveContactGroupItem4New(mReceiverNewBeanToal);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                if (mReceiverNewBeanItem1List != null && mReceiverNewBeanItem1List.size() > 0) {
                    for (int j = 0; j < mReceiverNewBeanItem1List.size(); j++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = mReceiverNewBeanItem1List.get(j);
                        ApproveContactGroupItem42New mApproveContactGroupItem42New = new ApproveContactGroupItem42New(item1);
                        acgin.addSubItem(mApproveContactGroupItem42New);
                    }
                }
                res.add(acgin);
            }
        }
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal mReceiverNewBeanToal = mReceiverNewBeanToals.get(i);
                if (TextUtils.equals("mApprover", mReceiverNewBeanToal.getItemTag())) {
                    ApproveContactGroupItem0New acgin = new ApproveContactGroupItem0New(mReceiverNewBeanToal);
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    if (mReceiverNewBeanItem1List != null && mReceiverNewBeanItem1List.size() > 0) {
                        for (int k = 0; k < mReceiverNewBeanItem1List.size(); k++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = mReceiverNewBeanItem1List.get(k);

                            ApproveContactGroupItem1New acgin1 = new ApproveContactGroupItem1New(item1);

                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = item1.getReceiverNewBeanItem2List();
                            if (mReceiverNewBeanItem2List != null && mReceiverNewBeanItem2List.size() > 0) {
                                for (int p = 0; p < mReceiverNewBeanItem2List.size(); p++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = mReceiverNewBeanItem2List.get(p);
                                    ApproveContactGroupItem2New apn = new ApproveContactGroupItem2New(item2);
                                    acgin1.addSubItem(apn);
                                }
                                // Here a second-level row is kept only when it has third-level
                                // rows; rows with an empty or null list are dropped.
                                acgin.addSubItem(acgin1);
                            }
                        }
                    }
                    res.add(acgin);
                }
            }
        }

        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        approval_people_pull.setLayoutManager(layoutManager);
    }

    //数据处理
    public void Complete(Bundle bundle) {
        // Ids are merged into the running list and then deduplicated, so a student chosen twice is
        // counted once; for example, [5, 8] added to [5] gives [5, 8] and the count "2".
        mStudentIdNumList.addAll(mStudentIdList);
        mStudentIdNumList = RemoveDataUtil.removeDuplicate(mStudentIdNumList);
        // The count is passed on as a string, not an int.
        mStudentIdListNum = mStudentIdNumList.size() + "";
        addSelectorStudent();
        deleteSelectorUserIdInList();
        bundle.putIntegerArrayList("classId", mClassIdList);
        bundle.putIntegerArrayList("postId", mPostIdList);
        bundle.putIntegerArrayList("virtualId", mVirtualIdList);
        bundle.putIntegerArrayList("yearId", mYearIdList);
        bundle.putIntegerArrayList("studentId", mStudentIdList);
        bundle.putIntegerArrayList("TeacherClassId", mTeacherClassIdList);
        bundle.putIntegerArrayList("TeacherYearId", mTeacherYearIdList);
        bundle.putStringArrayList("AllGroupNames", AllGroupNames);
        bundle.putIntegerArrayList("RoleId", mRoleIdList);
        bundle.putIntegerArrayList("mStudentIdNumList", mStudentIdNumList); //去重后的学生id list
        bundle.putString("mStudentIdListNum", mStudentIdListNum); //去重后的学生id list 的总数量
        bundle.putInt("mStudentNum", mStudentNum);
        bundle.putInt("mAppendPersonCountNum", mAppendPersonCountNum);
        if (getUserStr) {
            bundle.putStringArrayList("userStrList", encodeSelectedStrList());
        }
        // encodeReceiver replaces consultGroupList, so it must run before the list is put into the
        // bundle; otherwise the bundle gets the earlier list.
        encodeReceiver();
        mPeoplestrings = encodeSelectedStrList();
        bundle.putStringArrayList("mPeoplestrings", mPeoplestrings);//人List
        bundle.putStringArrayList("consultGroupList", consultGroupList);//组list
    }

    // 重新封装选择人
    public ArrayList<String> encodeSelectedStrList() {
        ArrayList<String> stringList = new ArrayList<String>();
        // The result is empty when no student ids are selected, even if the map has entries.
        if (mStudentIdList != null && mStudentIdList.size() > 0) {// 从人选择界面的选中的人员list
            // The output follows the HashMap's iteration order, not the order of selection.
            Iterator iter = consultPeoleMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Integer key = (Integer) entry.getKey();
                String val = (String) entry.getValue();
                if (mStudentIdList.contains(key)) {
                    String s = key + "|" + val;
                    stringList.add(s);
                }
            }
        }
        return stringList;
    }

    /**
     * Builds one "type|id,id" string for each non-empty list, in the order year, class, post,
     * virtual, role; for example, year ids [3, 7] give "year|3,7".
     */
    private void encodeReceiver() {
        consultGroupList = new ArrayList<String>();
        String yearGrop = "year|";
        for (int i = 0; i < mYearIdList.size(); i++) {
            Integer yearId = mYearIdList.get(i);
            yearGrop += String.valueOf(yearId) + ",";
        }
        // An empty list adds no entry at all, rather than a bare "year|".
        if (mYearIdList.size() > 0) {
            // Drops the trailing comma left by the loop. This only runs when at least one id was
            // appended, so the "|" is never cut.
            yearGrop = yearGrop.substring(0, yearGrop.length() - 1);
            consultGroupList.add(yearGrop);
        }
        String classGrop = "class|";
        for (int i = 0; i < mClassIdList.size(); i++) {
            Integer classId = mClassIdList.get(i);
            classGrop += String.valueOf(classId) + ",";
        }
        if (mClassIdList.size() > 0) {
            classGrop = classGrop.substring(0, classGrop.length() - 1);
            consultGroupList.add(classGrop);
        }
        String postGrop = "post|";
        for (int i = 0; i < mPostIdList.size(); i++) {
            Integer postId = mPostIdList.get(i);
            postGrop += String.valueOf(postId) + ",";
        }
        if (mPostIdList.size() > 0) {
            postGrop = postGrop.substring(0, postGrop.length() - 1);
            consultGroupList.add(postGrop);
        }
        String virtualGrop = "virtual|";
        for (int i = 0; i < mVirtualIdList.size(); i++) {
            Integer virtualId = mVirtualIdList.get(i);
            virtualGrop += String.valueOf(virtualId) + ",";
        }
        if (mVirtualIdList.size() > 0) {
            virtualGrop = virtualGrop.substring(0, virtualGrop.length() - 1);
            consultGroupList.add(virtualGrop);
        }

        String roleGrop = "role|";
        for (int i = 0; i < mRoleIdList.size(); i++) {
            Integer roleId = mRoleIdList.get(i);
            roleGrop += String.valueOf(roleId) + ",";
        }
        if (mRoleIdList.size() > 0) {
            roleGrop = roleGrop.substring(0, roleGrop.length() - 1);
            consultGroupList.add(roleGrop);
        }
    }

    //下发文件结果提示
    private void initFileHandler() {
        // The two message codes map to a success toast and a failure toast.
        handlerFile = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        ToastUtils.show(ReceiverBenJiGouFragment.this.mContext, "下发文件成功");
                        break;
                    case 269484033:
                        String err = (String) msg.obj;
                        // The failure toast shows the text in msg.obj when it is not blank, and
                        // the fixed failure text otherwise.
                        ToastUtils.show(ReceiverBenJiGouFragment.this.mContext, StringUtils.isBlank(err) ? "下发文件失败" : err);
                        break;
                }
                // The base dispatch still runs after the toast, so any handling in AppHandler
                // happens as well.
                super.dispatchMessage(msg);
            }
        };
    }
}
