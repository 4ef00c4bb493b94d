package com.solderio.home.activity;

import android.text.TextUtils;

import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ReceiverNewBean;
import com.solderio.home.bean.ReceiverNewStudentBean;
import com.solderio.home.tools.RemoveDataUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the selected group ids of each kind next to the group lists they refer to. The methods
 * below total the students of the selected years and classes, and drop from mStudentIdList the
 * people already listed under a selected group.
 */
public class ReceiverFirstMechanismActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * This flag is read by addSelectorStudentNum. Only 0 and 1 select a source list; other values
     * leave the total unchanged.
     */
    private int mCurrentItemLeftOrRight = 0; // 当前是左还是右
    /**
     * Starts as an empty list rather than null. When mCurrentItemLeftOrRight is 0, this is read in
     * place of mClasslist, and mStudentZeroYearlist below in place of mYearlist.
     */
    private List<ReceiverNewBean.DataBean.ClasslistBean> mStudentZeroClasslist = new ArrayList<>(); // 学生权限状态下重新请求包含班级人数的List
    private List<ReceiverNewBean.DataBean.YearlistBean> mStudentZeroYearlist = new ArrayList<>(); // 学生权限状态下重新请求包含班级人数的List
    //----------------------------------------学生权限下的特殊处理字段----------------------------------------//
    private int mStudentNum = 0; // 计算年级和班级选择的学生总人数

    /**
     * 计算选中年级和班级的学生总数
     */
    private void addSelectorStudent() {
        // Reset first so a repeated call recomputes the total instead of adding onto the previous
        // one.
        mStudentNum = 0;
        // Year totals and class totals are summed group by group, with no check per person. For
        // example, on side 0 with year 3 (userNum 40) and classes 7 and 8 (userNum 20 and 25)
        // selected, the total is 40 + 20 + 25 = 85, whether or not their people overlap.
        if (mYearIdList != null && mYearIdList.size() > 0) {
            for (int i = 0; i < mYearIdList.size(); i++) {
                addSelectorStudentNum(mYearIdList.get(i), "yearId");
            }
        }
        if (mClassIdList != null && mClassIdList.size() > 0) {
            for (int i = 0; i < mClassIdList.size(); i++) {
                addSelectorStudentNum(mClassIdList.get(i), "classId");
            }
        }
    }

    /**
     * 将指定年级或班级的学生人数累加到学生总数中
     */
    private void addSelectorStudentNum(int id, String typeWhere) {
        // The count is getUserNum() of each entry whose id matches. An id with no matching entry
        // adds 0, and an id listed twice in the selection is added twice.
        if (TextUtils.equals(typeWhere, "yearId")) {
            // Side 0 reads the lists kept for the student case, and side 1 reads mYearlist. Any
            // other value adds nothing for this id.
            if (mCurrentItemLeftOrRight == 0) {
                if (mStudentZeroYearlist != null && mStudentZeroYearlist.size() > 0) {
                    for (int j = 0; j < mStudentZeroYearlist.size(); j++) {
                        ReceiverNewBean.DataBean.YearlistBean yearlistBean = mStudentZeroYearlist.get(j);
                        if (id == yearlistBean.getId()) {
                            int userNum = yearlistBean.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            } else if (mCurrentItemLeftOrRight == 1) {
                if (mYearlist != null && mYearlist.size() > 0) {
                    for (int j = 0; j < mYearlist.size(); j++) {
                        ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(j);
                        if (id == yearlistBean.getId()) {
                            int userNum = yearlistBean.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            }
        } else if (TextUtils.equals(typeWhere, "classId")) {
            // The class branch follows the same split: side 0 uses mStudentZeroClasslist and side
            // 1 uses mClasslist.
            if (mCurrentItemLeftOrRight == 0) {
                if (mStudentZeroClasslist != null && mStudentZeroClasslist.size() > 0) {
                    for (int j = 0; j < mStudentZeroClasslist.size(); j++) {
                        ReceiverNewBean.DataBean.ClasslistBean classlistBean = mStudentZeroClasslist.get(j);
                        if (id == classlistBean.getId()) {
                            int userNum = classlistBean.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            } else if (mCurrentItemLeftOrRight == 1) {
                if (mClasslist != null && mClasslist.size() > 0) {
                    for (int j = 0; j < mClasslist.size(); j++) {
                        ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(j);
                        if (id == classlistBean.getId()) {
                            int userNum = classlistBean.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            }
        }
    }

    /**
     * These start as null until assigned. Every reader below checks for null and empty before
     * looping, so an unloaded list simply matches nothing.
     */
    private List<ReceiverNewBean.DataBean.YearlistBean> mYearlist;
    private List<ReceiverNewBean.DataBean.ClasslistBean> mClasslist;
    private List<ReceiverNewBean.DataBean.PostlistBean> mPostlist;
    private List<ReceiverNewBean.DataBean.VirtuallistBean> mVirtuallist;
    private List<ReceiverNewBean.DataBean.UsersBean> mUsers;
    private List<ReceiverNewBean.DataBean.ClassUserlistBean> mClassUserlist;
    private List<ReceiverNewStudentBean.DataBean.ClassuserlistBean> mClassuserlistStudent;


    /**
     * deleteSelectorUserIdInList prunes this list by the members of every selected year, class,
     * role, teacher year, teacher class, post and virtual group, not only by student groups.
     */
    private ArrayList<Integer> mStudentIdList;
    /**
     * Each id list here is paired with one type string in deleteSelectorUserIdInList. A new kind
     * of group needs both a list entry there and a branch in deleteSelectorUserId.
     */
    private ArrayList<Integer> mYearIdList;
    private ArrayList<Integer> mClassIdList;
    private ArrayList<Integer> mTeacherYearIdList;
    private ArrayList<Integer> mTeacherClassIdList;
    private ArrayList<Integer> mRoleIdList;
    private ArrayList<Integer> mPostIdList;
    private ArrayList<Integer> mVirtualIdList;

    /**
     * Each selected id is passed with the type string of its own list, and a null or empty id list
     * is skipped. Teacher year and teacher class ids go through their own type strings even though
     * they search the same group lists as year and class ids.
     */
    private void deleteSelectorUserIdInList() {
        // 年级
        if (mYearIdList != null && mYearIdList.size() > 0) {
            for (int j = 0; j < mYearIdList.size(); j++) {
                deleteSelectorUserId(mYearIdList.get(j), "yearId");
            }
        }
        // 班级
        if (mClassIdList != null && mClassIdList.size() > 0) {
            for (int j = 0; j < mClassIdList.size(); j++) {
                deleteSelectorUserId(mClassIdList.get(j), "classId");
            }
        }
        // 班子成员组
        if (mRoleIdList != null && mRoleIdList.size() > 0) {
            for (int j = 0; j < mRoleIdList.size(); j++) {
                deleteSelectorUserId(mRoleIdList.get(j), "RoleId");
            }
        }
        // 老师年级
        if (mTeacherYearIdList != null && mTeacherYearIdList.size() > 0) {
            for (int j = 0; j < mTeacherYearIdList.size(); j++) {
                deleteSelectorUserId(mTeacherYearIdList.get(j), "TeacherYearId");
            }
        }
        // 老师班级
        if (mTeacherClassIdList != null && mTeacherClassIdList.size() > 0) {
            for (int j = 0; j < mTeacherClassIdList.size(); j++) {
                deleteSelectorUserId(mTeacherClassIdList.get(j), "TeacherClassId");
            }
        }
        // 岗位
        if (mPostIdList != null && mPostIdList.size() > 0) {
            for (int j = 0; j < mPostIdList.size(); j++) {
                deleteSelectorUserId(mPostIdList.get(j), "postId");
            }
        }
        // 虚拟组
        if (mVirtualIdList != null && mVirtualIdList.size() > 0) {
            for (int j = 0; j < mVirtualIdList.size(); j++) {
                deleteSelectorUserId(mVirtualIdList.get(j), "virtualId");
            }
        }
    }

    /**
     * 遍历所选分组，去除人员表中该分组下的所有人
     *
     * @param id        分组id
     * @param typeWhere 分组类型
     */
    private void deleteSelectorUserId(int id, String typeWhere) {
        // This runs on every call, once per selected group id, before any removal. The loops below
        // read mStudentIdList after it has been replaced by the returned list, so this line must
        // stay ahead of them.
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);
        // typeWhere is compared exactly and case matters. "yearId", "classId", "postId" and
        // "virtualId" start lower case, while "RoleId", "TeacherYearId" and "TeacherClassId" start
        // upper case. Any other string removes nothing.
        if (TextUtils.equals(typeWhere, "yearId")) {
            if (mYearlist != null && mYearlist.size() > 0) {
                for (int i = 0; i < mYearlist.size(); i++) {
                    ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                    // The outer loop keeps going after a match, so if two entries share this id,
                    // the members of both are removed.
                    if (id == yearlistBean.getId()) {
                        // 遍历该班级树中的人
                        List<ReceiverNewBean.DataBean.UserListBean> userList = yearlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean userListBean = userList.get(j);
                                int id1 = userListBean.getId();
                                // 去除人员表中该班级下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
                                        // k is an int, so this calls List.remove(int) and drops
                                        // the entry at position k. If k became an Integer, the
                                        // call would switch to removal by value. The same holds
                                        // for every remove(k) in this method.
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(typeWhere, "classId")) {
            if (mClasslist != null && mClasslist.size() > 0) {
                for (int i = 0; i < mClasslist.size(); i++) {
                    ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                    if (id == classlistBean.getId()) {
                        // 遍历该班级树中的人
                        List<ReceiverNewBean.DataBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean userListBean = userList.get(j);
                                int id1 = userListBean.getId();
                                // 去除人员表中该班级下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A class id is looked up in three sources in turn: mClasslist, mClassUserlist and
            // mClassuserlistStudent. A match in any of them removes its members, and a null or
            // empty source is skipped.
            if (mClassUserlist != null && mClassUserlist.size() > 0) {
                for (int i = 0; i < mClassUserlist.size(); i++) {
                    ReceiverNewBean.DataBean.ClassUserlistBean bean = mClassUserlist.get(i);
                    if (id == bean.getId()) {
                        // 遍历该班级树中的人
                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = bean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean userListBean = userList.get(j);
                                // Entries of mClassUserlist hold the person in getUserId(), while
                                // mClassuserlistStudent entries use getId(). Swapping the accessor
                                // would compare against a different field.
                                int id1 = userListBean.getUserId();
                                // 去除人员表中该班级下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (mClassuserlistStudent != null && mClassuserlistStudent.size() > 0) {
                for (int i = 0; i < mClassuserlistStudent.size(); i++) {
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean bean = mClassuserlistStudent.get(i);
                    if (id == bean.getId()) {
                        // 遍历该班级树中的人
                        List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userList = bean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean userListBean = userList.get(j);
                                int id1 = userListBean.getId();
                                // 去除人员表中该班级下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(typeWhere, "RoleId")) {
            if (mUsers != null && mUsers.size() > 0) {
                for (int i = 0; i < mUsers.size(); i++) {
                    ReceiverNewBean.DataBean.UsersBean bean = mUsers.get(i);
                    // Role groups are matched on getRoleId(), not on getId() as in the other
                    // branches.
                    if (id == bean.getRoleId()) {
                        // 遍历该组中的人
                        List<ReceiverNewBean.DataBean.UsersBean.ListBeanXX> userList = bean.getList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UsersBean.ListBeanXX listBeanX = userList.get(j);
                                int id1 = listBeanX.getId();
                                // 去除人员表中该组下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(typeWhere, "TeacherYearId")) {
            // This is the same lookup over mYearlist as the "yearId" branch.
            if (mYearlist != null && mYearlist.size() > 0) {
                for (int i = 0; i < mYearlist.size(); i++) {
                    ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                    if (id == yearlistBean.getId()) {
                        // 遍历该班级树中的人
                        List<ReceiverNewBean.DataBean.UserListBean> userList = yearlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean userListBean = userList.get(j);
                                int id1 = userListBean.getId();
                                // 去除人员表中该班级下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(typeWhere, "TeacherClassId")) {
            // This searches the same three sources as the "classId" branch, in the same order.
            if (mClasslist != null && mClasslist.size() > 0) {
                for (int i = 0; i < mClasslist.size(); i++) {
                    ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                    if (id == classlistBean.getId()) {
                        // 遍历该班级树中的人
                        List<ReceiverNewBean.DataBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean userListBean = userList.get(j);
                                int id1 = userListBean.getId();
                                // 去除人员表中该班级下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (mClassUserlist != null && mClassUserlist.size() > 0) {
                for (int i = 0; i < mClassUserlist.size(); i++) {
                    ReceiverNewBean.DataBean.ClassUserlistBean bean = mClassUserlist.get(i);
                    if (id == bean.getId()) {
                        // 遍历该班级树中的人
                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = bean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean userListBean = userList.get(j);
                                int id1 = userListBean.getUserId();
                                // 去除人员表中该班级下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (mClassuserlistStudent != null && mClassuserlistStudent.size() > 0) {
                for (int i = 0; i < mClassuserlistStudent.size(); i++) {
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean bean = mClassuserlistStudent.get(i);
                    if (id == bean.getId()) {
                        // 遍历该班级树中的人
                        List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userList = bean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean userListBean = userList.get(j);
                                int id1 = userListBean.getId();
                                // 去除人员表中该班级下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(typeWhere, "postId")) {
            if (mPostlist != null && mPostlist.size() > 0) {
                for (int i = 0; i < mPostlist.size(); i++) {
                    ReceiverNewBean.DataBean.PostlistBean bean = mPostlist.get(i);
                    if (id == bean.getId()) {
                        // 遍历该岗位中的人
                        List<ReceiverNewBean.DataBean.PostlistBean.ListBeanX> list = bean.getList();
                        if (list != null && list.size() > 0) {
                            for (int j = 0; j < list.size(); j++) {
                                ReceiverNewBean.DataBean.PostlistBean.ListBeanX listBeanX = list.get(j);
                                // Post and virtual group members are matched on getUserId(), not
                                // getId().
                                int id1 = listBeanX.getUserId();
                                // 去除人员表中该岗位下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } else if (TextUtils.equals(typeWhere, "virtualId")) {
            if (mVirtuallist != null && mVirtuallist.size() > 0) {
                for (int i = 0; i < mVirtuallist.size(); i++) {
                    ReceiverNewBean.DataBean.VirtuallistBean bean = mVirtuallist.get(i);
                    if (id == bean.getId()) {
                        // 遍历该虚拟组中的人
                        List<ReceiverNewBean.DataBean.VirtuallistBean.ListBean> list = bean.getList();
                        if (list != null && list.size() > 0) {
                            for (int j = 0; j < list.size(); j++) {
                                ReceiverNewBean.DataBean.VirtuallistBean.ListBean listBeanX = list.get(j);
                                int id1 = listBeanX.getUserId();
                                // 去除人员表中该虚拟组下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
                                        mStudentIdList.remove(k);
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
