package com.solderio.home.activity;
import android.text.TextUtils;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ReceiverNewBean;
import com.solderio.home.bean.ReceiverNewStudentBean;
import com.solderio.home.tools.RemoveDataUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the receiver selection for two tabs: tab 0 reads the mStudentZero year and class lists,
 * and tab 1 reads mYearlist and mClasslist. It also keeps a running count of people and the group
 * names picked.
 */
public class ReceiverAddNewActivityNew extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * These id lists stay null until they are assigned, so each loop over them checks for null.
     * mStudentIdList is never null-checked where it is used in deleteSelectorUserId.
     */
    private ArrayList<Integer> mYearIdList, mClassIdList, mRoleIdList, mTeacherYearIdList, mTeacherClassIdList, mStudentIdList, mPostIdList, mVirtualIdList;
    private List<ReceiverNewBean.DataBean.YearlistBean> mYearlist;
    /**
     * Only mStudentZeroClasslist starts as an empty list here. mClasslist stays null until
     * assigned, and readers of both lists check for null.
     */
    private List<ReceiverNewBean.DataBean.ClasslistBean> mClasslist, mStudentZeroClasslist = new ArrayList<>();
    private List<ReceiverNewBean.DataBean.UsersBean> mUsers;
    private List<ReceiverNewBean.DataBean.PostlistBean> mPostlist;
    private List<ReceiverNewBean.DataBean.VirtuallistBean> mVirtuallist;
    private List<ReceiverNewBean.DataBean.YearlistBean> mStudentZeroYearlist = new ArrayList<>();
    private List<ReceiverNewStudentBean.DataBean.ClassuserlistBean> mClassuserlistStudent;
    private List<ReceiverNewBean.DataBean.ClassUserlistBean> mClassUserlist;
    private ArrayList<String> AllGroupNames = new ArrayList<>();
    /**
     * This grows with every call to addSelectorAllGroupName and is never reset in this class.
     */
    private int mAppendPersonCountNum = 0;
    /**
     * Only 0 and 1 are handled. Any other value makes the tab-dependent branches do nothing.
     */
    private int mCurrentItemLeftOrRight = 0;
    private int mStudentNum = 0;

    // Sums the user counts of the selected grades and classes
    private void addSelectorStudent() {
        // The count is reset before summing, so calling this again recomputes the total and does
        // not add to the old one.
        mStudentNum = 0;
        // Grades are summed first, then classes. The order does not affect the total because it is
        // a plain sum. For example, grades with userNum 20 and 25 plus a class with userNum 8 give
        // 53.
        if (mYearIdList != null && mYearIdList.size() > 0) {
            for (int i = 0; i < mYearIdList.size(); i++) {
                int id = mYearIdList.get(i);
                addSelectorStudentNum(id, "yearId");
            }
        }
        if (mClassIdList != null && mClassIdList.size() > 0) {
            for (int i = 0; i < mClassIdList.size(); i++) {
                int id = mClassIdList.get(i);
                addSelectorStudentNum(id, "classId");
            }
        }
    }

    /**
     * Adds the userNum of every bean whose id equals id to mStudentNum. The type string must be
     * exactly "yearId" or "classId". Tab 0 reads the mStudentZero lists and tab 1 reads mYearlist
     * or mClasslist. An id that appears twice in the id list, or matches two beans, is counted
     * each time.
     */
    private void addSelectorStudentNum(int id, String type) {
        if (TextUtils.equals(type, "yearId")) {
            if (mCurrentItemLeftOrRight == 0) {
                if (mStudentZeroYearlist != null && mStudentZeroYearlist.size() > 0) {
                    for (int i = 0; i < mStudentZeroYearlist.size(); i++) {
                        ReceiverNewBean.DataBean.YearlistBean yearlistBean = mStudentZeroYearlist.get(i);
                        int yearId = yearlistBean.getId();
                        if (id == yearId) {
                            int userNum = yearlistBean.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            } else if (mCurrentItemLeftOrRight == 1) {
                if (mYearlist != null && mYearlist.size() > 0) {
                    for (int i = 0; i < mYearlist.size(); i++) {
                        ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                        int yearId = yearlistBean.getId();
                        if (id == yearId) {
                            int userNum = yearlistBean.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            }
        } else if (TextUtils.equals(type, "classId")) {
            if (mCurrentItemLeftOrRight == 0) {
                if (mStudentZeroClasslist != null && mStudentZeroClasslist.size() > 0) {
                    for (int i = 0; i < mStudentZeroClasslist.size(); i++) {
                        ReceiverNewBean.DataBean.ClasslistBean classlistBean = mStudentZeroClasslist.get(i);
                        int classId = classlistBean.getId();
                        if (id == classId) {
                            int userNum = classlistBean.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            } else if (mCurrentItemLeftOrRight == 1) {
                if (mClasslist != null && mClasslist.size() > 0) {
                    for (int i = 0; i < mClasslist.size(); i++) {
                        ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                        int classId = classlistBean.getId();
                        if (id == classId) {
                            int userNum = classlistBean.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes from mStudentIdList every user who belongs to a selected grade, class, role, teacher
     * grade, teacher class, post or virtual group. The result is the same whatever the order,
     * because each step only removes ids.
     */
    private void deleteSelectorUserIdInList() {
        // yearId
        if (mYearIdList != null && mYearIdList.size() > 0) {
            for (int i = 0; i < mYearIdList.size(); i++) {
                int yearId = mYearIdList.get(i);
                deleteSelectorUserId(yearId, "yearId");
            }
        }
        // classId
        if (mClassIdList != null && mClassIdList.size() > 0) {
            for (int i = 0; i < mClassIdList.size(); i++) {
                int classId = mClassIdList.get(i);
                deleteSelectorUserId(classId, "classId");
            }
        }
        // RoleId
        if (mRoleIdList != null && mRoleIdList.size() > 0) {
            for (int i = 0; i < mRoleIdList.size(); i++) {
                int roleId = mRoleIdList.get(i);
                deleteSelectorUserId(roleId, "RoleId");
            }
        }
        // TeacherYearId
        if (mTeacherYearIdList != null && mTeacherYearIdList.size() > 0) {
            for (int i = 0; i < mTeacherYearIdList.size(); i++) {
                int id = mTeacherYearIdList.get(i);
                deleteSelectorUserId(id, "TeacherYearId");
            }
        }
        // TeacherClassId
        if (mTeacherClassIdList != null && mTeacherClassIdList.size() > 0) {
            for (int i = 0; i < mTeacherClassIdList.size(); i++) {
                int id = mTeacherClassIdList.get(i);
                deleteSelectorUserId(id, "TeacherClassId");
            }
        }
        // postId
        if (mPostIdList != null && mPostIdList.size() > 0) {
            for (int i = 0; i < mPostIdList.size(); i++) {
                int id = mPostIdList.get(i);
                deleteSelectorUserId(id, "postId");
            }
        }
        // virtualId
        if (mVirtualIdList != null && mVirtualIdList.size() > 0) {
            for (int i = 0; i < mVirtualIdList.size(); i++) {
                int id = mVirtualIdList.get(i);
                deleteSelectorUserId(id, "virtualId");
            }
        }
    }

    /**
     * mType is matched case-sensitively against "yearId", "classId", "RoleId", "TeacherYearId",
     * "TeacherClassId", "postId" and "virtualId". Any other value only deduplicates the list.
     */
    private void deleteSelectorUserId(int mId, String mType) {
        // Each user id is made unique before removal. Removing at index k then leaves no second
        // copy of the same id for the rest of the inner loop. This runs on every call, so
        // mStudentIdList is replaced each time.
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);
        if (TextUtils.equals(mType, "yearId")) {
            if (mYearlist != null && mYearlist.size() > 0) {
                for (int i = 0; i < mYearlist.size(); i++) {
                    ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                    int yearId = yearlistBean.getId();
                    if (mId == yearId) {
                        List<ReceiverNewBean.DataBean.UserListBean> userList = yearlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean usersBean = userList.get(j);
                                int userId = usersBean.getId();
                                // Ids are compared as unboxed ints, so the values are compared,
                                // not Integer identity.
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == userId) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(mType, "classId")) {
            if (mClasslist != null && mClasslist.size() > 0) {
                for (int i = 0; i < mClasslist.size(); i++) {
                    ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                    int classId = classlistBean.getId();
                    if (mId == classId) {
                        List<ReceiverNewBean.DataBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean usersBean = userList.get(j);
                                int userId = usersBean.getId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == userId) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The class id is also looked up in the class-user lists of both beans. A user listed
            // under the class in any of these sources is removed.
            if (mClassUserlist != null && mClassUserlist.size() > 0) {
                for (int i = 0; i < mClassUserlist.size(); i++) {
                    ReceiverNewBean.DataBean.ClassUserlistBean classlistBean = mClassUserlist.get(i);
                    int classId = classlistBean.getId();
                    if (mId == classId) {
                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean usersBean = userList.get(j);
                                // Entries of this list give the user through getUserId, while the
                                // other class sources use getId.
                                int userId = usersBean.getUserId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == userId) {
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
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean classlistBean = mClassuserlistStudent.get(i);
                    int classId = classlistBean.getId();
                    if (mId == classId) {
                        List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean usersBean = userList.get(j);
                                int userId = usersBean.getId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == userId) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(mType, "RoleId")) {
            // Roles are matched on getRoleId of each entry, not on getId. Every user in the
            // matching role's list is removed.
            if (mUsers != null && mUsers.size() > 0) {
                for (int i = 0; i < mUsers.size(); i++) {
                    ReceiverNewBean.DataBean.UsersBean usersBean1 = mUsers.get(i);
                    int roleId = usersBean1.getRoleId();
                    if (mId == roleId) {
                        List<ReceiverNewBean.DataBean.UsersBean.ListBeanXX> list = usersBean1.getList();
                        if (list != null && list.size() > 0) {
                            for (int j = 0; j < list.size(); j++) {
                                ReceiverNewBean.DataBean.UsersBean.ListBeanXX listBeanXX = list.get(j);
                                int listBeanXXId = listBeanXX.getId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == listBeanXXId) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(mType, "TeacherYearId")) {
            // Teacher grades are looked up in the same mYearlist as "yearId", so the same users
            // are removed.
            if (mYearlist != null && mYearlist.size() > 0) {
                for (int i = 0; i < mYearlist.size(); i++) {
                    ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                    int yearId = yearlistBean.getId();
                    if (mId == yearId) {
                        List<ReceiverNewBean.DataBean.UserListBean> userList = yearlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean usersBean = userList.get(j);
                                int userId = usersBean.getId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == userId) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(mType, "TeacherClassId")) {
            // Teacher classes search the same three class sources as "classId".
            if (mClasslist != null && mClasslist.size() > 0) {
                for (int i = 0; i < mClasslist.size(); i++) {
                    ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                    int classId = classlistBean.getId();
                    if (mId == classId) {
                        List<ReceiverNewBean.DataBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean usersBean = userList.get(j);
                                int userId = usersBean.getId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == userId) {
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
                    ReceiverNewBean.DataBean.ClassUserlistBean classlistBean = mClassUserlist.get(i);
                    int classId = classlistBean.getId();
                    if (mId == classId) {
                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean usersBean = userList.get(j);
                                int userId = usersBean.getUserId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == userId) {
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
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean classlistBean = mClassuserlistStudent.get(i);
                    int classId = classlistBean.getId();
                    if (mId == classId) {
                        List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean usersBean = userList.get(j);
                                int userId = usersBean.getId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == userId) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(mType, "postId")) {
            if (mPostlist != null && mPostlist.size() > 0) {
                for (int i = 0; i < mPostlist.size(); i++) {
                    ReceiverNewBean.DataBean.PostlistBean postlistBean = mPostlist.get(i);
                    int id = postlistBean.getId();
                    if (mId == id) {
                        List<ReceiverNewBean.DataBean.PostlistBean.ListBeanX> list = postlistBean.getList();
                        if (list != null && list.size() > 0) {
                            for (int j = 0; j < list.size(); j++) {
                                ReceiverNewBean.DataBean.PostlistBean.ListBeanX listBean = list.get(j);
                                // Post members give the user through getUserId.
                                int listBeanId = listBean.getUserId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == listBeanId) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(mType, "virtualId")) {
            if (mVirtuallist != null && mVirtuallist.size() > 0) {
                for (int i = 0; i < mVirtuallist.size(); i++) {
                    ReceiverNewBean.DataBean.VirtuallistBean virtuallistBean = mVirtuallist.get(i);
                    int id = virtuallistBean.getId();
                    if (mId == id) {
                        List<ReceiverNewBean.DataBean.VirtuallistBean.ListBean> list = virtuallistBean.getList();
                        if (list != null && list.size() > 0) {
                            for (int j = 0; j < list.size(); j++) {
                                ReceiverNewBean.DataBean.VirtuallistBean.ListBean listBean = list.get(j);
                                // Virtual group members also give the user through getUserId.
                                int listBeanId = listBean.getUserId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == listBeanId) {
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

    /**
     * Adds the category's count to the appended total and records the category's group name
     *
     * @param groupName  Select which category
     * @param totalCount The total number of this category
     */
    private void addSelectorAllGroupName(String groupName, int totalCount) {
        // The count is added before the group name is checked, so an unrecognised groupName still
        // raises the total.
        mAppendPersonCountNum = mAppendPersonCountNum + totalCount;
        Debug.e("addSelectorAllGroupName", groupName);
        // groupName is the name of the source list as a string, and it must match one of the
        // literals below exactly.
        if (TextUtils.equals(groupName, "mClasslist")) {
            // The same class list maps to "AllClassTeacher" on tab 0 and to "AllClass" on tab 1.
            if (mCurrentItemLeftOrRight == 0) {
                // Both branches end in the same add-if-absent. Each group name is kept at most
                // once in AllGroupNames.
                if (AllGroupNames != null && AllGroupNames.size() > 0) {
                    if (!AllGroupNames.contains("AllClassTeacher")) {
                        AllGroupNames.add("AllClassTeacher");
                    }
                } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                    AllGroupNames.add("AllClassTeacher");
                }
            } else if (mCurrentItemLeftOrRight == 1) {
                if (AllGroupNames != null && AllGroupNames.size() > 0) {
                    if (!AllGroupNames.contains("AllClass")) {
                        AllGroupNames.add("AllClass");
                    }
                } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                    AllGroupNames.add("AllClass");
                }
            }
        } else if (TextUtils.equals(groupName, "mYearlist")) {
            if (mCurrentItemLeftOrRight == 0) {
                if (AllGroupNames != null && AllGroupNames.size() > 0) {
                    if (!AllGroupNames.contains("AllGradeTeacher")) {
                        AllGroupNames.add("AllGradeTeacher");
                    }
                } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                    AllGroupNames.add("AllGradeTeacher");
                }
            } else if (mCurrentItemLeftOrRight == 1) {
                if (AllGroupNames != null && AllGroupNames.size() > 0) {
                    if (!AllGroupNames.contains("AllGrade")) {
                        AllGroupNames.add("AllGrade");
                    }
                } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                    AllGroupNames.add("AllGrade");
                }
            }
        } else if (TextUtils.equals(groupName, "mUsers")) {
            // Roles, virtual groups and posts give one name each, whichever tab is active.
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllRole")) {
                    AllGroupNames.add("AllRole");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllRole");
            }
        } else if (TextUtils.equals(groupName, "mVirtuallist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllVirtual")) {
                    AllGroupNames.add("AllVirtual");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllVirtual");
            }
        } else if (TextUtils.equals(groupName, "mPostlist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllDuty")) {
                    AllGroupNames.add("AllDuty");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllDuty");
            }
        } else if (TextUtils.equals(groupName, "mClassuserlistStudent")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                // This case does not depend on mCurrentItemLeftOrRight, unlike the class and grade
                // cases.
                if (!AllGroupNames.contains("AllClass")) {
                    AllGroupNames.add("AllClass");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllClass");
            }
        }
        Debug.e("addSelectorAllGroupNameSize", "" + AllGroupNames.size());
    }

}
