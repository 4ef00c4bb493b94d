package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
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
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.solderio.home.tools.RemoveDataUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for choosing message receivers by group, role and student. It listens for item-child
 * clicks on the tree adapter.
 */
public class ReceiverAddNewActivityNew extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    public RecyclerView approval_people_pull;

    private Context mContext;

    private DialogFragment progressDialog;
    /*下发文件*/
    private AppHandler handlerFile;

    /**
     * 选择的群组
     */
    private ArrayList<String> AllGroupNames = new ArrayList<>();
    /**
     * 选择的群组年级
     */
    private ArrayList<Integer> mYearIdList;
    /**
     * 选择的群组班级
     */
    private ArrayList<Integer> mClassIdList;
    /**
     * 选择的群组岗位
     */
    private ArrayList<Integer> mPostIdList;
    /**
     * 选择的虚拟群组
     */
    private ArrayList<Integer> mVirtualIdList;
    /**
     * 选择的角色
     */
    private ArrayList<Integer> mRoleIdList;
    /**
     * 选择的学生
     */
    private ArrayList<Integer> mStudentIdList;

    //选择的老师年级

    private ArrayList<Integer> mTeacherYearIdList;
    //选择的老师班级

    private ArrayList<Integer> mTeacherClassIdList;

    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;
    private ApproveContactGroupAdapterNew mApproveContactGroupAdapterNew;
    /**
     * 接受者人数
     */
    private String mStudentIdListNum = "";
    /**
     * 当前组加学生
     */
    private int mAppendPersonCountNum = 0;
    /**
     * 接受者名单
     */
    private ArrayList<Integer> mStudentIdNumList = new ArrayList<>();
    /**
     * 列表数据
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();

    /**
     * Replaced, not appended, on each encodeReceiver call.
     */
    private ArrayList<String> consultGroupList = new ArrayList<>();
    /**
     * Maps a student id to the display text used by encodeSelectedStrList. Only ids also in
     * mStudentIdList are emitted.
     */
    private Map<Integer, String> consultPeoleMap = new HashMap<>();
    /**
     * When true, Complete also sends the encoded "id|name" list under "userStrList".
     */
    private boolean getUserStr;
    private ArrayList<String> mPeoplestrings = new ArrayList<>();
    private int mStudentNum = 0;

    /**
     * Rebuilds the list from scratch with a new adapter and layout manager on each call.
     * ReceiverNewBeanToal2 groups come first, then every ReceiverNewBeanToal group whose tag is
     * not "mApprover".
     */
    private void updataAdapter() {
        res = new ArrayList<>();
        if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                ReceiverNewBeanToal2 item0 = mReceiverNewBeanToals2.get(i);
                /*父标题*/
                item0.getItemName();
                ApproveContactGroupItem4New gp0item0 = new ApproveContactGroupItem4New(item0);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = item0.getReceiverNewBeanItem1List();
                if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                    for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 child = receiverNewBeanItem1List.get(i1);
                        ApproveContactGroupItem42New gp1child = new ApproveContactGroupItem42New(child);
                        gp0item0.addSubItem(gp1child);
                    }
                }
                res.add(gp0item0);
            }
        }

        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal item0 = mReceiverNewBeanToals.get(i);
                if (!TextUtils.equals("mApprover", item0.getItemTag())) {
                    /*父标题*/
                    ApproveContactGroupItem0New gp0item0 = new ApproveContactGroupItem0New(item0);
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = item0.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 childItem1 = receiverNewBeanItem1List.get(i1);
                            /*父标题*/
                            ApproveContactGroupItem1New gp1item1 = new ApproveContactGroupItem1New(childItem1);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = childItem1.getReceiverNewBeanItem2List();

                            if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                for (int i2 = 0; i2 < receiverNewBeanItem2List.size(); i2++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 child1Item1 = receiverNewBeanItem2List.get(i2);
                                    ApproveContactGroupItem2New gp2child1 = new ApproveContactGroupItem2New(child1Item1);
                                    gp1item1.addSubItem(gp2child1);
                                }
                            }
                            gp0item0.addSubItem(gp1item1);
                        }
                    }
                    res.add(gp0item0);
                }
            }
        }

        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        // The listener is set again because each call creates a new adapter.
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        LinearLayoutManager mLayoutManage = new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(mLayoutManage);
        if (mApproveContactGroupAdapterNew != null) {
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }
    }

    /**
     * This is the counterpart of updataAdapter. It keeps only the ReceiverNewBeanToal groups
     * tagged "mApprover", placed after the ReceiverNewBeanToal2 groups.
     */
    private void updataAdapter1() {
        res = new ArrayList<>();
        if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                ReceiverNewBeanToal2 item0 = mReceiverNewBeanToals2.get(i);
                /*父标题*/
                ApproveContactGroupItem4New gp0item0 = new ApproveContactGroupItem4New(item0);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = item0.getReceiverNewBeanItem1List();
                if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                    for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 child = receiverNewBeanItem1List.get(i1);
                        ApproveContactGroupItem42New gp1child = new ApproveContactGroupItem42New(child);
                        gp0item0.addSubItem(gp1child);
                    }
                }
                res.add(gp0item0);
            }
        }

        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal item0 = mReceiverNewBeanToals.get(i);
                if (TextUtils.equals("mApprover", item0.getItemTag())) {
                    /*父标题*/
                    ApproveContactGroupItem0New gp0item0 = new ApproveContactGroupItem0New(item0);
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = item0.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 childItem1 = receiverNewBeanItem1List.get(i1);
                            /*父标题*/
                            ApproveContactGroupItem1New gp1item1 = new ApproveContactGroupItem1New(childItem1);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = childItem1.getReceiverNewBeanItem2List();

                            if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                for (int i2 = 0; i2 < receiverNewBeanItem2List.size(); i2++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 child1Item1 = receiverNewBeanItem2List.get(i2);
                                    ApproveContactGroupItem2New gp2child1 = new ApproveContactGroupItem2New(child1Item1);
                                    gp1item1.addSubItem(gp2child1);
                                }
                                // Unlike updataAdapter, a second-level entry is attached only when
                                // it has at least one third-level entry, so entries with an empty
                                // or null child list are left out of the tree.
                                gp0item0.addSubItem(gp1item1);
                            }
                        }
                    }
                    res.add(gp0item0);
                }
            }
        }

        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        LinearLayoutManager mLayoutManage = new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(mLayoutManage);
    }

    /**
     * Returns the selection to the caller through setResult with RESULT_OK and closes the screen.
     * The bundle keys are read by the receiving side, so they must stay as they are.
     */
    public void Complete() {
        // The count below comes from this list after the current selection is merged in and passed
        // through removeDuplicate, and before addSelectorStudent and deleteSelectorUserIdInList
        // run, so it does not reflect what those two calls change. The list is a field and is not
        // cleared here, so ids from earlier calls stay in it.
        mStudentIdNumList.addAll(mStudentIdList);
        mStudentIdNumList = RemoveDataUtil.removeDuplicate(mStudentIdNumList);
        mStudentIdListNum = "" + mStudentIdNumList.size();
        addSelectorStudent();
        //删除添加到群组中的  学生list中的id
        deleteSelectorUserIdInList();
        Intent intent = new Intent(mContext, SendMessageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("classId", mClassIdList);
        bundle.putIntegerArrayList("postId", mPostIdList);
        bundle.putIntegerArrayList("virtualId", mVirtualIdList);
        bundle.putIntegerArrayList("yearId", mYearIdList);
        bundle.putIntegerArrayList("studentId", mStudentIdList);
        bundle.putIntegerArrayList("TeacherClassId", mTeacherClassIdList);
        bundle.putIntegerArrayList("TeacherYearId", mTeacherYearIdList);
        bundle.putStringArrayList("AllGroupNames", AllGroupNames);
        bundle.putIntegerArrayList("RoleId", mRoleIdList);
        bundle.putIntegerArrayList("mStudentIdNumList", mStudentIdNumList);
        bundle.putString("mStudentIdListNum", mStudentIdListNum);
        bundle.putInt("mStudentNum", mStudentNum);
        bundle.putInt("mAppendPersonCountNum", mAppendPersonCountNum);
        // When getUserStr is false, the bundle carries no "userStrList" key at all. The same
        // encoding is always sent under "mPeoplestrings" below.
        if (getUserStr) {
            bundle.putStringArrayList("userStrList", encodeSelectedStrList());
        }
        // This must run before the bundle takes consultGroupList, because it replaces that list
        // with a fresh one built from the current id lists.
        encodeReceiver();
        ArrayList<String> strings = encodeSelectedStrList();
        mPeoplestrings = strings;
        bundle.putStringArrayList("mPeoplestrings", strings);
        bundle.putStringArrayList("consultGroupList", consultGroupList);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns "id|name" for each id in consultPeoleMap that is also in mStudentIdList. For
     * example, map {12: "A"} with ids [12, 30] gives ["12|A"], and 30 is dropped because it has no
     * name. The order follows the HashMap, not the order of selection. The result is empty when
     * mStudentIdList is null or empty.
     */
    public ArrayList<String> encodeSelectedStrList() {
        ArrayList<String> userStrList = new ArrayList<>();
        if (mStudentIdList != null && mStudentIdList.size() > 0) {
            for (Map.Entry<Integer, String> integerStringEntry : consultPeoleMap.entrySet()) {
                Integer mapkey = integerStringEntry.getKey();
                String mapval = integerStringEntry.getValue();
                if (mStudentIdList.contains(mapkey)) {
                    userStrList.add(mapkey + "|" + mapval);
                }
            }
        }
        return userStrList;
    }

    /**
     * Rebuilds consultGroupList as one "prefix|id,id" string per non-empty list, in the order
     * year, class, post, virtual, role. For example, year ids [3, 7] give "year|3,7". An empty
     * list adds nothing. None of the five lists may be null. Teacher and student ids are not
     * encoded here.
     */
    private void encodeReceiver() {
        consultGroupList = new ArrayList<>();
        //年级
        String yearStr = "year|";
        for (int i = 0; i < mYearIdList.size(); i++) {
            Integer yearid = mYearIdList.get(i);
            yearStr = yearStr + String.valueOf(yearid) + ",";
        }
        if (mYearIdList.size() > 0) {
            // This drops the trailing comma from the last id. It runs only when the list is
            // non-empty, so the bare prefix is never cut.
            yearStr = yearStr.substring(0, yearStr.length() - 1);
            consultGroupList.add(yearStr);
        }

        //班级
        String classStr = "class|";
        for (int i = 0; i < mClassIdList.size(); i++) {
            Integer classid = mClassIdList.get(i);
            classStr = classStr + String.valueOf(classid) + ",";
        }
        if (mClassIdList.size() > 0) {
            classStr = classStr.substring(0, classStr.length() - 1);
            consultGroupList.add(classStr);
        }

        //职位
        String postStr = "post|";
        for (int i = 0; i < mPostIdList.size(); i++) {
            Integer postid = mPostIdList.get(i);
            postStr = postStr + String.valueOf(postid) + ",";
        }
        if (mPostIdList.size() > 0) {
            postStr = postStr.substring(0, postStr.length() - 1);
            consultGroupList.add(postStr);
        }

        //虚拟群组
        String virtualStr = "virtual|";
        for (int i = 0; i < mVirtualIdList.size(); i++) {
            Integer virtualid = mVirtualIdList.get(i);
            virtualStr = virtualStr + String.valueOf(virtualid) + ",";
        }
        if (mVirtualIdList.size() > 0) {
            virtualStr = virtualStr.substring(0, virtualStr.length() - 1);
            consultGroupList.add(virtualStr);
        }

        //角色
        String roleIdStr = "role|";
        for (int i = 0; i < mRoleIdList.size(); i++) {
            Integer roleid = mRoleIdList.get(i);
            roleIdStr = roleIdStr + String.valueOf(roleid) + ",";
        }
        if (mRoleIdList.size() > 0) {
            roleIdStr = roleIdStr.substring(0, roleIdStr.length() - 1);
            consultGroupList.add(roleIdStr);
        }
    }

    /**
     * 文件下发
     */
    private void initFileHandler() {
        /*下发文件的handler*/
        handlerFile = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // The dialog is dismissed for every message, including what codes not handled
                // below.
                ReceiverAddNewActivityNew.this.dismissDialog(progressDialog);
                Object obj;
                switch (msg.what) {
                    // 成功
                    case 269484032:
                        ToastUtils.show(ReceiverAddNewActivityNew.this.mContext, "下发文件成功");
                        ReceiverAddNewActivityNew.this.finish();
                        break;
                    // 失败
                    case 269484033:
                        obj = msg.obj;
                        String info = (String) obj;
                        ToastUtils.show(ReceiverAddNewActivityNew.this.mContext, StringUtils.isBlank(info) ? "下发文件失败" : info);
                        break;
                    default:
                        break;
                }
                // The superclass dispatch still runs after the toast, including after finish() on
                // success.
                super.dispatchMessage(msg);
            }
        };
    }
}
