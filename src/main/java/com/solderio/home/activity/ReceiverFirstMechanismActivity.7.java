package com.solderio.home.activity;

import android.app.Activity;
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
import com.solderio.home.api.Debug;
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
 * Screen for picking message receivers, shown as a tree of groups. The chosen ids are returned to
 * the caller as a result rather than being sent from here.
 */
public class ReceiverFirstMechanismActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemChildClickListener {


    public RecyclerView approval_people_pull;

    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;

    /**
     * The id lists below are passed straight into the result bundle and encodeReceiver reads most
     * of them without a null check, so they must be set before Complete runs.
     */
    private ArrayList<Integer> mYearIdList;
    private ArrayList<Integer> mClassIdList;
    private ArrayList<Integer> mPostIdList;
    private ArrayList<Integer> mVirtualIdList;
    private ArrayList<Integer> mStudentIdList;
    private ArrayList<Integer> mTeacherClassIdList;
    private ArrayList<Integer> mTeacherYearIdList;
    private ArrayList<Integer> mRoleIdList;


    private Context mContext;
    private boolean getUserStr;

    private String mStudentIdListNum = "";

    private ArrayList<String> AllGroupNames = new ArrayList<>();
    /**
     * Collects student ids across Complete calls and is de-duplicated there, so its size is the
     * distinct student count.
     */
    private ArrayList<Integer> mStudentIdNumList = new ArrayList<Integer>();

    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    private ArrayList<String> consultGroupList = new ArrayList<>();//返回的选中集合
    /**
     * Selected people by id. Only ids also found in mStudentIdList are exported, by
     * encodeSelectedStrList.
     */
    private Map<Integer, String> consultPeoleMap = new HashMap<>();//返回的选中人员
    private ArrayList<String> mPeoplestrings = new ArrayList<>();//返回的选中人员

    private int mStudentNum = 0;   //选择过的学生總人數
    private ArrayList<Integer> mOrgIdList = new ArrayList<>();
    private ArrayList<Integer> mKindIdList = new ArrayList<>();


    private ArrayList<String> mOrgRoleIdsList = new ArrayList<>();
    private ArrayList<String> mOrgUserIdsList = new ArrayList<>();
    private ArrayList<String> mKindRoleIdsList = new ArrayList<>();
    private ArrayList<String> mKindUserIdsList = new ArrayList<>();

    private ApproveContactGroupAdapterNew mApproveContactGroupAdapterNew;
    private DialogFragment progressDialog;
    private AppHandler handlerFile;

    /**
     * 更新适配器..mReceiverNewBeanToals2
     */
    private void updataAdapter() {
        // A fresh list is built instead of clearing the old one, so the adapter that was showing
        // it keeps its own data until it is replaced.
        res = new ArrayList<>();
        // Groups from mReceiverNewBeanToals2 always come first in the tree and have two levels
        // (group, then item). Groups from mReceiverNewBeanToals follow with three levels.
        if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                ReceiverNewBeanToal2 receiverNewBeanToal = mReceiverNewBeanToals2.get(i);
                receiverNewBeanToal.getItemName();
                ApproveContactGroupItem4New parent1 = new ApproveContactGroupItem4New(receiverNewBeanToal);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanToal.getReceiverNewBeanItem1List();
                if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                    for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 receiverNewBeanItem11 = receiverNewBeanItem1List.get(i1);
                        parent1.addSubItem(new ApproveContactGroupItem42New(receiverNewBeanItem11));
                    }
                }
                res.add(parent1);
            }
        }

        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal receiverNewBeanToal = mReceiverNewBeanToals.get(i);
                String itemTag = receiverNewBeanToal.getItemTag();
                // 审批人分组不显示
                if (TextUtils.equals("mApprover", itemTag)) continue;
                ApproveContactGroupItem0New parent = new ApproveContactGroupItem0New(receiverNewBeanToal);
                List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanToal.getReceiverNewBeanItem1List();
                if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                    for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem11 = receiverNewBeanItem1List.get(i1);
                        ApproveContactGroupItem1New parent1 = new ApproveContactGroupItem1New(receiverNewBeanItem11);
                        //添加子条目
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = receiverNewBeanItem11.getReceiverNewBeanItem2List();
                        if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                            for (int i2 = 0; i2 < receiverNewBeanItem2List.size(); i2++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem21 = receiverNewBeanItem2List.get(i2);
                                parent1.addSubItem(new ApproveContactGroupItem2New(receiverNewBeanItem21));
                            }
                        }

                        // Here a second-level entry is added even when it has no third-level
                        // children. updataAdapter1 drops such entries.
                        parent.addSubItem(parent1);
                    }
                }
                res.add(parent);
            }
        }
        //第一步 创建适配器
        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        // The listener is set on each new adapter, because a new adapter is built on every
        // refresh.
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);

        //第二步 设置适配器
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        // 第三步 : 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(layoutManager);
        if (mApproveContactGroupAdapterNew != null) mApproveContactGroupAdapterNew.notifyDataSetChanged();
    }

    /**
     * 更新适配器.mReceiverNewBeanToals
     */
    private void updataAdapter1() {
        // Unlike updataAdapter, this version also shows groups tagged "mApprover".
        res = new ArrayList<>();
        Debug.e("mReceiverNewBeanToals", mReceiverNewBeanToals.size() + "");
        if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                ReceiverNewBeanToal2 receiverNewBeanToal = mReceiverNewBeanToals2.get(i);

                ApproveContactGroupItem4New parent1 = new ApproveContactGroupItem4New(receiverNewBeanToal);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanToal.getReceiverNewBeanItem1List();
                if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                    for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 receiverNewBeanItem11 = receiverNewBeanItem1List.get(i1);
                        parent1.addSubItem(new ApproveContactGroupItem42New(receiverNewBeanItem11));
                    }
                }
                res.add(parent1);
            }
        }

        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal receiverNewBeanToal = mReceiverNewBeanToals.get(i);
                ApproveContactGroupItem0New parent = new ApproveContactGroupItem0New(receiverNewBeanToal);
                List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanToal.getReceiverNewBeanItem1List();
                if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                    for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem11 = receiverNewBeanItem1List.get(i1);
                        ApproveContactGroupItem1New parent1 = new ApproveContactGroupItem1New(receiverNewBeanItem11);
                        //添加子条目
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = receiverNewBeanItem11.getReceiverNewBeanItem2List();
                        if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                            for (int i2 = 0; i2 < receiverNewBeanItem2List.size(); i2++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem21 = receiverNewBeanItem2List.get(i2);
                                parent1.addSubItem(new ApproveContactGroupItem2New(receiverNewBeanItem21));
                            }
                            // Only second-level entries that have at least one third-level child
                            // are kept. Empty ones never appear in this tree.
                            parent.addSubItem(parent1);
                        }
                    }
                }
                res.add(parent);
            }
        }
        //第一步 创建适配器
        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);

        //第二步 设置适配器
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        // 第三步 : 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(layoutManager);
    }

    public void Complete() {
        // Order matters here: add the ids, remove duplicates, then count. For example, [3,5] added
        // to an existing [5] gives [3,5], so the count string is "2".
        mStudentIdNumList.addAll(mStudentIdList);
        mStudentIdNumList = RemoveDataUtil.removeDuplicate(mStudentIdNumList);
        mStudentIdListNum = mStudentIdNumList.size() + "";
        addSelectorStudent();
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
        bundle.putIntegerArrayList("RoleId", mRoleIdList);
        bundle.putIntegerArrayList("mOrgIdList", mOrgIdList);
        bundle.putIntegerArrayList("mKindIdList", mKindIdList);
        bundle.putStringArrayList("mOrgRoleIdsList", mOrgRoleIdsList);
        bundle.putStringArrayList("mOrgUserIdsList", mOrgUserIdsList);
        bundle.putStringArrayList("mKindRoleIdsList", mKindRoleIdsList);
        bundle.putStringArrayList("mKindUserIdsList", mKindUserIdsList);
        bundle.putStringArrayList("AllGroupNames", AllGroupNames);
        bundle.putIntegerArrayList("mStudentIdNumList", mStudentIdNumList);
        bundle.putString("mStudentIdListNum", mStudentIdListNum);
        bundle.putInt("mStudentNum", mStudentNum);
        // userStrList is only added when getUserStr is set. mPeoplestrings below always carries
        // the same encoding.
        if (getUserStr) {
            bundle.putStringArrayList("userStrList", encodeSelectedStrList());
        }
        // Must run before consultGroupList is put in the bundle, because it rebuilds that list
        // from the current id lists.
        encodeReceiver();
        mPeoplestrings = encodeSelectedStrList();
        bundle.putStringArrayList("mPeoplestrings", mPeoplestrings);
        bundle.putStringArrayList("consultGroupList", consultGroupList);
        intent.putExtras(bundle);
        // The selection is returned to the calling activity through setResult. SendMessageActivity
        // is only named as the intent's component.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Encodes each selected person as "id|name", for example 12 and "Li" become "12|Li". The list
     * is empty when mStudentIdList is null or empty. The output order follows HashMap iteration,
     * so it is not guaranteed.
     */
    public ArrayList<String> encodeSelectedStrList() {
        ArrayList<String> mList = new ArrayList<>();
        if (mStudentIdList != null && mStudentIdList.size() > 0) {
            for (Map.Entry<Integer, String> entry : consultPeoleMap.entrySet()) {
                Integer key = entry.getKey();
                final String peopleName = entry.getValue();
                if (mStudentIdList.contains(key)) {
                    mList.add(key + "|" + peopleName);
                }
            }
        }
        return mList;
    }

    /**
     * Builds one "kind|id,id" entry per non-empty list, in the order year, class, post, virtual,
     * role. For example, year ids [3,5] give "year|3,5". An empty list adds nothing, so
     * consultGroupList can end up empty.
     */
    private void encodeReceiver() {
        // Replaced rather than cleared, so a list already handed to an earlier bundle is left
        // unchanged.
        consultGroupList = new ArrayList<>();
        String yearString = "year|";
        for (int i = 0; i < mYearIdList.size(); i++) {
            yearString = yearString + String.valueOf(mYearIdList.get(i)) + ",";
        }
        if (mYearIdList.size() > 0) {
            // Removes the trailing comma left by the loop. This only runs when at least one id was
            // appended, so the "year|" prefix is never cut.
            yearString = yearString.substring(0, yearString.length() - 1);
            consultGroupList.add(yearString);
        }

        String classString = "class|";
        for (int i = 0; i < mClassIdList.size(); i++) {
            classString = classString + String.valueOf(mClassIdList.get(i)) + ",";
        }
        if (mClassIdList.size() > 0) {
            classString = classString.substring(0, classString.length() - 1);
            consultGroupList.add(classString);
        }

        String postString = "post|";
        for (int i = 0; i < mPostIdList.size(); i++) {
            postString = postString + String.valueOf(mPostIdList.get(i)) + ",";
        }
        if (mPostIdList.size() > 0) {
            postString = postString.substring(0, postString.length() - 1);
            consultGroupList.add(postString);
        }

        String virtualString = "virtual|";
        for (int i = 0; i < mVirtualIdList.size(); i++) {
            virtualString = virtualString + String.valueOf(mVirtualIdList.get(i)) + ",";
        }
        if (mVirtualIdList.size() > 0) {
            virtualString = virtualString.substring(0, virtualString.length() - 1);
            consultGroupList.add(virtualString);
        }

        String roleString = "role|";
        for (int i = 0; i < mRoleIdList.size(); i++) {
            roleString = roleString + String.valueOf(mRoleIdList.get(i)) + ",";
        }
        if (mRoleIdList.size() > 0) {
            roleString = roleString.substring(0, roleString.length() - 1);
            consultGroupList.add(roleString);
        }
    }

    private void initFileHandler() {
        handlerFile = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // The progress dialog is dismissed for every message, including ones neither case
                // handles.
                dismissDialog(progressDialog);
                switch (msg.what) {
                    // 下发文件成功
                    case 269484032:
                        ToastUtils.show(ReceiverFirstMechanismActivity.this.mContext, "下发文件成功");
                        finish();
                        break;
                    // 下发文件失败
                    case 269484033:
                        // A blank or missing reason falls back to the default failure text.
                        String reason = (String) msg.obj;
                        ToastUtils.show(ReceiverFirstMechanismActivity.this.mContext, StringUtils.isBlank(reason) ? "下发文件失败"
                                : reason);
                        break;
                }
                // Every message, handled or not, is still passed on to the base handler.
                super.dispatchMessage(msg);
            }

        };
    }


}
