package com.solderio.home.fragment.receiverjigou;

import android.app.Fragment;
import android.text.TextUtils;
import com.solderio.home.api.Debug;
import com.solderio.home.bean.ReceiverNewBean;
import com.solderio.home.bean.ReceiverNewStudentBean;
import com.solderio.home.tools.RemoveDataUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机构
 */

public class ReceiverBenJiGouFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {

    private ArrayList<Integer> mYearIdList; //年级
    private ArrayList<Integer> mClassIdList; //班级
    private ArrayList<Integer> mRoleIdList; //角色
    private ArrayList<Integer> mTeacherYearIdList; //班主任年级
    private ArrayList<Integer> mTeacherClassIdList; //班主任班级
    private ArrayList<Integer> mPostIdList; //岗位
    private ArrayList<Integer> mVirtualIdList; //虚拟群组

    private List<ReceiverNewBean.DataBean.YearlistBean> mYearlist;
    private List<ReceiverNewBean.DataBean.ClasslistBean> mClasslist;
    private List<ReceiverNewBean.DataBean.UsersBean> mUsers;
    private List<ReceiverNewBean.DataBean.PostlistBean> mPostlist;
    private List<ReceiverNewBean.DataBean.VirtuallistBean> mVirtuallist;
    private List<ReceiverNewBean.DataBean.ClassUserlistBean> mClassUserlist;
    private List<ReceiverNewStudentBean.DataBean.ClassuserlistBean> mClassuserlistStudent;

    /**
     * Only grows in the shown code; addSelectorAllGroupName adds to it and nothing here resets it.
     */
    private int mAppendPersonCountNum = 0; //选择人员count总数
    /**
     * The student sums read the mStudentZero lists when this is 0 and mYearlist and mClasslist
     * when it is 1.
     */
    private int mCurrentItemLeftOrRight = 0; //判断是老师还是学生(0:老师，1：学生)
    private List<ReceiverNewBean.DataBean.ClasslistBean> mStudentZeroClasslist = new ArrayList<>(); //学生班级数据源
    private List<ReceiverNewBean.DataBean.YearlistBean> mStudentZeroYearlist = new ArrayList<>(); //学生年级数据源
    /**
     * Reset to 0 and rebuilt by addSelectorStudent from the selected year and class ids.
     */
    private int mStudentNum = 0; //学生选择汇总

    /**
     * Ids that deleteSelectorUserId removes members from; the field is replaced by the
     * de-duplicated list on each call.
     */
    private ArrayList<Integer> mStudentIdList;   //学生ID
    /**
     * Holds tag strings such as "AllClass" or "AllRole", each added at most once by
     * addSelectorAllGroupName.
     */
    private ArrayList<String> AllGroupNames = new ArrayList<>(); //已选择的id类型全部添加进去


    //年级班级：班级传入列表
    private void addSelectorStudent() {
        // The sum is rebuilt from zero on each call. Example: year 3 selected with userNum 20 and
        // class 7 selected with userNum 15 gives 35; year and class totals are added without
        // checking for shared members.
        mStudentNum = 0;
        //年级
        if (mYearIdList != null && mYearIdList.size() > 0) {
            // Years are summed before classes; a null or empty id list adds nothing.
            for (int i = 0; i < mYearIdList.size(); i++) {
                addSelectorStudentNum(mYearIdList.get(i), "yearId");
            }
        }
        //班级
        if (mClassIdList != null && mClassIdList.size() > 0) {
            for (int i = 0; i < mClassIdList.size(); i++) {
                addSelectorStudentNum(mClassIdList.get(i), "classId");
            }
        }

    }

    //累加学生集合总人数
    private void addSelectorStudentNum(int Id, String type) {
        // Type strings are compared exactly and case matters; only "yearId" and "classId" are
        // handled here, and any other value adds nothing.
        if (TextUtils.equals(type, "yearId")) {
            // With 0 the counts come from the mStudentZero lists, with 1 from mYearlist and
            // mClasslist; any other value adds nothing.
            if (mCurrentItemLeftOrRight == 0) {
                if (mStudentZeroYearlist != null && mStudentZeroYearlist.size() > 0) {
                    for (int i = 0; i < mStudentZeroYearlist.size(); i++) {
                        ReceiverNewBean.DataBean.YearlistBean yearlistBean = mStudentZeroYearlist.get(i);
                        // Every entry whose id matches adds its userNum, so an id listed twice in
                        // the source adds twice.
                        if (Id == yearlistBean.getId()) {
                            int userNum = yearlistBean.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            } else if (mCurrentItemLeftOrRight == 1) {
                if (mYearlist != null && mYearlist.size() > 0) {
                    for (int i = 0; i < mYearlist.size(); i++) {
                        ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                        if (Id == yearlistBean.getId()) {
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
                        ReceiverNewBean.DataBean.ClasslistBean classlist = mStudentZeroClasslist.get(i);
                        if (Id == classlist.getId()) {
                            int userNum = classlist.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            } else if (mCurrentItemLeftOrRight == 1) {
                if (mClasslist != null && mClasslist.size() > 0) {
                    for (int i = 0; i < mClasslist.size(); i++) {
                        ReceiverNewBean.DataBean.ClasslistBean classlist = mClasslist.get(i);
                        if (Id == classlist.getId()) {
                            int userNum = classlist.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            }
        }

    }

    //删除列表中的重复的人员id
    private void deleteSelectorUserIdInList() {
        //年级
        if (mYearIdList != null && mYearIdList.size() > 0) {
            // Each selected id is passed with the type string its list stands for; a null or empty
            // list skips its pass.
            for (int i = 0; i < mYearIdList.size(); i++) {
                deleteSelectorUserId(mYearIdList.get(i), "yearId");
            }
        }
        //班级
        if (mClassIdList != null && mClassIdList.size() > 0) {
            for (int i = 0; i < mClassIdList.size(); i++) {
                deleteSelectorUserId(mClassIdList.get(i), "classId");
            }
        }
        //角色
        if (mRoleIdList != null && mRoleIdList.size() > 0) {
            for (int i = 0; i < mRoleIdList.size(); i++) {
                deleteSelectorUserId(mRoleIdList.get(i), "RoleId");
            }
        }
        //班主任年级
        if (mTeacherYearIdList != null && mTeacherYearIdList.size() > 0) {
            for (int i = 0; i < mTeacherYearIdList.size(); i++) {
                deleteSelectorUserId(mTeacherYearIdList.get(i), "TeacherYearId");
            }
        }
        //班主任班级
        if (mTeacherClassIdList != null && mTeacherClassIdList.size() > 0) {
            for (int i = 0; i < mTeacherClassIdList.size(); i++) {
                deleteSelectorUserId(mTeacherClassIdList.get(i), "TeacherClassId");
            }
        }
        //岗位
        if (mPostIdList != null && mPostIdList.size() > 0) {
            for (int i = 0; i < mPostIdList.size(); i++) {
                deleteSelectorUserId(mPostIdList.get(i), "postId");
            }
        }
        //虚拟群组
        if (mVirtualIdList != null && mVirtualIdList.size() > 0) {
            for (int i = 0; i < mVirtualIdList.size(); i++) {
                deleteSelectorUserId(mVirtualIdList.get(i), "virtualId");
            }
        }
    }

    //进行去重返回新集合
    private void deleteSelectorUserId(int Id, String type) {
        // The field is replaced by the list the utility returns, and this runs on every call, so
        // each id passed in from deleteSelectorUserIdInList goes through it again before any
        // matching starts.
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);
        if (TextUtils.equals(type, "yearId")) {
            if (mYearlist != null && mYearlist.size() > 0) {
                for (int i = 0; i < mYearlist.size(); i++) {
                    ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                    if (Id == yearlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.UserListBean> userList = yearlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int k = 0; k < userList.size(); k++) {
                                int id = userList.get(k).getId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    // The Integer element is unboxed here, so this compares id
                                    // values, not object identity; a null element in the list
                                    // would throw on unboxing.
                                    if (mStudentIdList.get(j) == id) {
                                        // remove(j) with an int argument removes the element at
                                        // position j, not the value j, so the matching id is taken
                                        // out by its position in the list.
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(type, "classId")) {
            if (mClasslist != null && mClasslist.size() > 0) {
                for (int i = 0; i < mClasslist.size(); i++) {
                    ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                    if (Id == classlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int k = 0; k < userList.size(); k++) {
                                int id = userList.get(k).getId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For class ids the search goes on past mClasslist into both class-user lists, so one
            // class id can remove members found in all three sources; the same three-source pass
            // repeats for "TeacherClassId".
            if (mClassUserlist != null && mClassUserlist.size() > 0) {
                for (int i = 0; i < mClassUserlist.size(); i++) {
                    ReceiverNewBean.DataBean.ClassUserlistBean classUserlistBean = mClassUserlist.get(i);
                    if (Id == classUserlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = classUserlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int k = 0; k < userList.size(); k++) {
                                // Entries in mClassUserlist carry the member id in getUserId,
                                // while mClasslist and mClassuserlistStudent entries carry it in
                                // getId.
                                int id = userList.get(k).getUserId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (mClassuserlistStudent != null && mClassuserlistStudent.size() > 0) {
                for (int i = 0; i < mClassuserlistStudent.size(); i++) {
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean classuserlist = mClassuserlistStudent.get(i);
                    if (Id == classuserlist.getId()) {
                        List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userList = classuserlist.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int k = 0; k < userList.size(); k++) {
                                int id = userList.get(k).getId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(type, "RoleId")) {
            // Role entries match on getRoleId, not getId, and their members come from getList.
            if (mUsers != null && mUsers.size() > 0) {
                for (int i = 0; i < mUsers.size(); i++) {
                    ReceiverNewBean.DataBean.UsersBean usersBean = mUsers.get(i);
                    if (Id == usersBean.getRoleId()) {
                        List<ReceiverNewBean.DataBean.UsersBean.ListBeanXX> list = usersBean.getList();
                        if (list != null && list.size() > 0) {
                            for (int k = 0; k < list.size(); k++) {
                                int id = list.get(k).getId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(type, "TeacherYearId")) {
            // "TeacherYearId" reads the same mYearlist as "yearId", so both types remove the same
            // members for a given id.
            if (mYearlist != null && mYearlist.size() > 0) {
                for (int i = 0; i < mYearlist.size(); i++) {
                    ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                    if (Id == yearlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.UserListBean> userList = yearlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int k = 0; k < userList.size(); k++) {
                                int id = userList.get(k).getId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(type, "TeacherClassId")) {
            if (mClasslist != null && mClasslist.size() > 0) {
                for (int i = 0; i < mClasslist.size(); i++) {
                    ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                    if (Id == classlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int k = 0; k < userList.size(); k++) {
                                int id = userList.get(k).getId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (mClassUserlist != null && mClassUserlist.size() > 0) {
                for (int i = 0; i < mClassUserlist.size(); i++) {
                    ReceiverNewBean.DataBean.ClassUserlistBean classUserlistBean = mClassUserlist.get(i);
                    if (Id == classUserlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = classUserlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int k = 0; k < userList.size(); k++) {
                                int id = userList.get(k).getUserId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (mClassuserlistStudent != null && mClassuserlistStudent.size() > 0) {
                for (int i = 0; i < mClassuserlistStudent.size(); i++) {
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean classuserlist = mClassuserlistStudent.get(i);
                    if (Id == classuserlist.getId()) {
                        List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userList = classuserlist.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int k = 0; k < userList.size(); k++) {
                                int id = userList.get(k).getId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(type, "postId")) {
            if (mPostlist != null && mPostlist.size() > 0) {
                for (int i = 0; i < mPostlist.size(); i++) {
                    ReceiverNewBean.DataBean.PostlistBean postlistBean = mPostlist.get(i);
                    if (Id == postlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.PostlistBean.ListBeanX> list = postlistBean.getList();
                        if (list != null && list.size() > 0) {
                            for (int k = 0; k < list.size(); k++) {
                                // Post and virtual-group members are read through getUserId.
                                int id = list.get(k).getUserId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(type, "virtualId")) {
            if (mVirtuallist != null && mVirtuallist.size() > 0) {
                for (int i = 0; i < mVirtuallist.size(); i++) {
                    ReceiverNewBean.DataBean.VirtuallistBean virtuallistBean = mVirtuallist.get(i);
                    if (Id == virtuallistBean.getId()) {
                        List<ReceiverNewBean.DataBean.VirtuallistBean.ListBean> list = virtuallistBean.getList();
                        if (list != null && list.size() > 0) {
                            for (int k = 0; k < list.size(); k++) {
                                int id = list.get(k).getUserId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }


    // 全选标记
    // mYearlist年级数据源,
    // mClasslist班级数据源,
    // mUsers:全选角色,
    // mPostlist岗位
    //mVirtuallist虚拟群组
    private void addSelectorAllGroupName(String type, int num) {
        // The count grows on every call, even when the tag below is already present, so two calls
        // with the same type and num add num twice.
        mAppendPersonCountNum = mAppendPersonCountNum + num;
        Debug.e("addSelectorAllGroupName", type);
        // type is a source-list field name such as "mClasslist"; an unmatched name changes only
        // the count above.
        if (TextUtils.equals(type, "mClasslist")) {
            // For mClasslist and mYearlist the tag depends on mCurrentItemLeftOrRight: 0 gives the
            // Teacher tag, 1 the plain one; any other value adds no tag, though the count has
            // already changed.
            if (mCurrentItemLeftOrRight == 0) {
                // Each tag is added at most once: a non-empty list is checked with contains, an
                // empty one takes the tag directly.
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
        } else if (TextUtils.equals(type, "mYearlist")) {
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
        } else if (TextUtils.equals(type, "mUsers")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllRole")) {
                    AllGroupNames.add("AllRole");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllRole");
            }
        } else if (TextUtils.equals(type, "mVirtuallist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllVirtual")) {
                    AllGroupNames.add("AllVirtual");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllVirtual");
            }
        } else if (TextUtils.equals(type, "mPostlist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllDuty")) {
                    AllGroupNames.add("AllDuty");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllDuty");
            }
        } else if (TextUtils.equals(type, "mClassuserlistStudent")) {
            // This shares the "AllClass" tag with mClasslist when mCurrentItemLeftOrRight is 1, so
            // selecting both leaves a single entry.
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllClass")) {
                    AllGroupNames.add("AllClass");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllClass");
            }
        }
        Debug.e("addSelectorAllGroupNameSize", AllGroupNames.size() + "");
    }
}
