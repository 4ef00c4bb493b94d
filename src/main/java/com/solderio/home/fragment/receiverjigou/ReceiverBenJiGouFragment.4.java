package com.solderio.home.fragment.receiverjigou;

import android.app.Fragment;
import android.content.Context;
import android.text.TextUtils;

import cn.trinea.android.common.util.PreferencesUtils;
import com.solderio.home.api.Debug;
import com.solderio.home.bean.ReceiverNewBean;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.solderio.home.bean.User;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that builds the receiver picker's tree. Each list is a header row, then items, then
 * people under each item. The rows are built from the ReceiverNewBean data held in the fields
 * below.
 */
public class ReceiverBenJiGouFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {

    private ReceiverNewBean.DataBean.ApproverBean mApprover;
    private List<ReceiverNewBean.DataBean.YearlistBean> mYearlist;
    private List<ReceiverNewBean.DataBean.ClasslistBean> mClasslist;
    private List<ReceiverNewBean.DataBean.ClassUserlistBean> mClassUserlist;
    private List<ReceiverNewBean.DataBean.UsersBean> mUsers;
    private List<ReceiverNewBean.DataBean.VirtuallistBean> mVirtuallist;
    private List<ReceiverNewBean.DataBean.PostlistBean> mPostlist;
    private List<ReceiverNewBean.DataBean.AppendUserListBean> mAppendUserList;
    private List<ReceiverNewBean.ClassYearlistBean> mClassYearlist;//年级->班级数据结构正确版本类
    private ReceiverNewBean.DataBean.ShownamesBean mShownames;
    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;

    /**
     * Holds only the "mAppendUserList" group built at the top of ZeroDate. The final tagging and
     * selection pass in ZeroDate never visits it, so its rows keep the flags and tags set when
     * they were built.
     */
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;
    /**
     * Read only in the final pass of ZeroDate, and only for the "mUsers" header. When true, that
     * section skips the per-item selection check.
     */
    private boolean isAdminAll;
    private Context mContext;
    private User mUser;
    /**
     * 0 picks the "Teacher…" id tags for class and year rows, and 1 picks "classId"/"yearId". Any
     * other value leaves setItemIDTag uncalled for those rows.
     */
    private int mCurrentItemLeftOrRight = 0;
    /**
     * Maps a person's id to a display name. ZeroDate only adds to it, so a later put for the same
     * id replaces the earlier name. Section order decides which name wins.
     */
    private Map<Integer, String> consultPeoleMap = new HashMap<>();

    /**
     * Rebuilds both tree lists from the fields. mShownames and mUser are dereferenced without a
     * null check, so both must be set before this runs, and mContext must be usable for the
     * preference read. Headers go into mReceiverNewBeanToals in this order: approver, year, class,
     * class-user, roles, virtual, post. A header is added only when its show-name is non-empty,
     * except the approver header, which depends on mApprover alone.
     */
    private void ZeroDate() {
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();//常用人员
        // The section exists only when the server gives it a non-empty title. The user list alone
        // is not enough.
        if (mShownames.getAppendUserList() != null && !TextUtils.equals(mShownames.getAppendUserList(), "")) {
            ReceiverNewBeanToal2 mReceiverNewBeanToal2M = new ReceiverNewBeanToal2();
            mReceiverNewBeanToal2M.setItemName(mShownames.getAppendUserList());
            mReceiverNewBeanToal2M.setItemIsSelector(false);
            mReceiverNewBeanToal2M.setItemExpand(true);
            mReceiverNewBeanToal2M.setAvatarImg("");
            // -1 marks the group header, which has no id of its own.
            mReceiverNewBeanToal2M.setItemID(-1);
            mReceiverNewBeanToal2M.setItemIDTag("");
            mReceiverNewBeanToal2M.setItemParent0Tag("mAppendUserList");

            if (mAppendUserList != null && mAppendUserList.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
                for (int i = 0; i < mAppendUserList.size(); i++) {
                    ReceiverNewBean.DataBean.AppendUserListBean mAppendUserListBean = mAppendUserList.get(i);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setAvatarImg("" + mAppendUserListBean.getAvatarImg());
                    mReceiverNewBeanItem1.setItemName(mAppendUserListBean.getName());
                    mReceiverNewBeanItem1.setItemID(mAppendUserListBean.getId());
                    mReceiverNewBeanItem1.setPersonCount(mAppendUserListBean.getPersonCount());
                    String groupName = mAppendUserListBean.getGroupName();
                    // Maps the server's group name to the id tag the selection code uses. Only
                    // "persons" entries go into consultPeoleMap. Unrecognised group names also get
                    // "studentId", but are not added to the map.
                    if (TextUtils.equals("persons", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("studentId");
                        consultPeoleMap.put(mAppendUserListBean.getId(), mAppendUserListBean.getName());//咨询列表用的map
                    } else if (TextUtils.equals("class", groupName)) {
                        //班级
                        if (mCurrentItemLeftOrRight == 0) {
                            mReceiverNewBeanItem1.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            mReceiverNewBeanItem1.setItemIDTag("classId");
                        }
                    } else if (TextUtils.equals("year", groupName) || TextUtils.equals("grade", groupName)) {
                        if (mCurrentItemLeftOrRight == 0) {
                            mReceiverNewBeanItem1.setItemIDTag("TeacherYearId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            mReceiverNewBeanItem1.setItemIDTag("yearId");
                        }
                    } else if (TextUtils.equals("post", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("postId");
                    } else if (TextUtils.equals("virtual", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("virtualId");
                    } else if (TextUtils.equals("role", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("RoleId");
                    } else if (TextUtils.equals("AllClass", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGrade", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mYearlist");
                    } else if (TextUtils.equals("AllDuty", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mPostlist");
                    } else if (TextUtils.equals("AllVirtual", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mVirtuallist");
                    } else if (TextUtils.equals("AllRole", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mUsers");
                    } else if (TextUtils.equals("AllClassTeacher", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGradeTeacher", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mYearlist");
                    } else {
                        mReceiverNewBeanItem1.setItemIDTag("studentId");
                    }
                    // Runs after the id tag is assigned. The expand flag and parent tag are set
                    // after this call, so those two values are final whatever it does.
                    Item1SetTag2(mReceiverNewBeanItem1, groupName);//循环内单独初始化具体的数据
                    mReceiverNewBeanItem1.setItemExpand(true);
                    mReceiverNewBeanItem1.setItemParent0Tag("mAppendUserList");
                    mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);//一级列表加入二级列表
                }
                mReceiverNewBeanToal2M.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);//一级列表加入二级列表
            } else {
                mReceiverNewBeanToal2M.setReceiverNewBeanItem1List(new ArrayList<>());
            }
            mReceiverNewBeanToals2.add(mReceiverNewBeanToal2M);
        }
        // Approver header. Items get id -1 and people get tag "studentId". The "mApprover"+i and
        // "mApprover"+i+j tags set here are later replaced by the final pass with "mApprover@i"
        // and "mApprover@i@j".
        if (mApprover != null) {
            ReceiverNewBeanToal mReceiverNewBeanToalM = new ReceiverNewBeanToal();
            mReceiverNewBeanToalM.setItemIDTag("");
            mReceiverNewBeanToalM.setItemParent0Tag("mApprover");
            mReceiverNewBeanToalM.setItemTag("mApprover");
            mReceiverNewBeanToalM.setItemIsSelector(false);
            mReceiverNewBeanToalM.setItemExpand(true);
            // Concatenating with "" makes a null group name show as the text "null". The same
            // applies to the other ""+ values below.
            mReceiverNewBeanToalM.setItemName("" + mApprover.getGroupName());

            if (mApprover.getGroupList() != null && mApprover.getGroupList().size() > 0) {
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
                for (int i = 0; i < mApprover.getGroupList().size(); i++) {
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewBean.DataBean.ApproverBean.GroupListBean mGroupListBean = mApprover.getGroupList().get(i);
                    mReceiverNewBeanItem1.setAvatarImg("");
                    mReceiverNewBeanItem1.setItemName("" + mGroupListBean.getName());
                    mReceiverNewBeanItem1.setItemExpand(true);
                    mReceiverNewBeanItem1.setItemIsSelector(false);
                    mReceiverNewBeanItem1.setItemID(-1);
                    mReceiverNewBeanItem1.setItemTag("mApprover" + i);
                    mReceiverNewBeanItem1.setItemIDTag("");
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> ReceiverNewBeanItem2List = new ArrayList<>();
                    List<ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean> teaUser = mGroupListBean.getTeaUser();
                    if (teaUser != null && teaUser.size() > 0) {
                        for (int j = 0; j < teaUser.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean mTeaUserBean = teaUser.get(j);
                            mReceiverNewBeanItem2.setItemID(mTeaUserBean.getUserId());
                            mReceiverNewBeanItem2.setItemName("" + mTeaUserBean.getName());
                            mReceiverNewBeanItem2.setAvatarImg("" + mTeaUserBean.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            mReceiverNewBeanItem2.setItemTag("mApprover" + i + j);
                            mReceiverNewBeanItem2.setItemIsSelector(false);
                            mReceiverNewBeanItem2.setItemExpand(true);
                            ReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);

                            consultPeoleMap.put(mTeaUserBean.getUserId(), mTeaUserBean.getName());//咨询列表用的map
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(ReceiverNewBeanItem2List);
                    mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                }
                mReceiverNewBeanToalM.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
            }
            mReceiverNewBeanToals.add(mReceiverNewBeanToalM);
        }

        //年级->班级数据结构正确版本类
        mClassYearlist = new ArrayList<>();
        // Grade ids already turned into a group. It keeps one entry per grade, in the order each
        // grade first appears in mClasslist.
        List<Integer> gradeIds = new ArrayList<>();
        if (mClasslist != null && mClasslist.size() > 0) {
            // Groups classes by gradeId. For gradeIds [3, 5, 3], this gives grade 3 with the first
            // and third class, then grade 5 with the second. The grade name comes from the first
            // class seen for that grade. The inner scan makes this quadratic in the class count.
            for (int i = 0; i < mClasslist.size(); i++) {//循环整个班级
                List<ReceiverNewBean.ClassYearlistBean.ClassesList> classesLists = new ArrayList<>();
                ReceiverNewBean.DataBean.ClasslistBean classesList = mClasslist.get(i);//取班级
                // Resets the selection on the source class bean itself, not on a copy, each time
                // ZeroDate runs.
                classesList.setSelector(false);
                int gradeId = classesList.getGradeId();
                String gradeName = classesList.getGradeName();
                if (!gradeIds.contains(gradeId)) {//判断不包含这个年级
                    gradeIds.add(gradeId);
                    ReceiverNewBean.ClassYearlistBean classYearlistBean = new ReceiverNewBean.ClassYearlistBean();
                    classYearlistBean.setGradeId(gradeId);
                    classYearlistBean.setGradeName(gradeName);
                    Debug.e("gradeName", gradeName);
                    classYearlistBean.setSelector(false);
                    classesLists.clear();//清空classesList
                    for (int j = 0; j < mClasslist.size(); j++) {//循环整个班级的值
                        ReceiverNewBean.DataBean.ClasslistBean classesList3 = mClasslist.get(j);
                        if (classesList3.getGradeId() == gradeId) {//班级在个年级底下,添加新班级进去
                            ReceiverNewBean.ClassYearlistBean.ClassesList classesList4 = new ReceiverNewBean.ClassYearlistBean.ClassesList();
                            classesList4.setId(mClasslist.get(j).getId());
                            classesList4.setName(mClasslist.get(j).getName());
                            classesList4.setSelector(false);
                            classesLists.add(classesList4);
                        }
                    }
                    classYearlistBean.setClasessList(classesLists);
                    mClassYearlist.add(classYearlistBean);
                }
            }
        }

        //有的角色不显示年级班级
        if (mUser.getRoleId() == 11 || mUser.getRoleId() == 13||mUser.getRoleId()==14||mUser.getRoleId()==15||mUser.getRoleId()==16||(mUser.getRoleId()==8&&PreferencesUtils.getString(mContext,"classIds").isEmpty())||(mUser.getRoleId()==9&&PreferencesUtils.getString(mContext,"classIds").isEmpty())){

        }else {

            // Year, class and class-user sections are built only when the role check above is
            // false. For the role ids listed there, and for roles 8 and 9 when the stored
            // "classIds" string is empty, these three headers are left out.
            if (mShownames.getYearlist() != null && !TextUtils.equals(mShownames.getYearlist(), "")) {
                ReceiverNewBeanToal mReceiverNewBeanToalY = new ReceiverNewBeanToal();
                mReceiverNewBeanToalY.setItemName(mShownames.getYearlist());
                mReceiverNewBeanToalY.setItemTag("mYearlist");
                mReceiverNewBeanToalY.setItemIDTag("");

                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
                if (mYearlist != null && mYearlist.size() > 0) {
                    for (int i = 0; i < mYearlist.size(); i++) {
                        ReceiverNewBean.DataBean.YearlistBean mYearlistBean = mYearlist.get(i);
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();//设置显示名字
                        mReceiverNewBeanItem1.setItemName(mYearlistBean.getName());
                        mReceiverNewBeanItem1.setItemID(mYearlistBean.getId());
                        // Same 0/1 rule for the year id tag as in the append-user group.
                        if (mCurrentItemLeftOrRight == 0) {
                            mReceiverNewBeanItem1.setItemIDTag("TeacherYearId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            mReceiverNewBeanItem1.setItemIDTag("yearId");
                        }
                        // People under a year or class use getId as their item id. The class-user,
                        // virtual and post sections use getUserId instead.
                        List<ReceiverNewBean.DataBean.UserListBean> userList = mYearlistBean.getUserList();
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> ReceiverNewBeanItem2List = new ArrayList<>();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean mUserListBean = userList.get(j);
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                mReceiverNewBeanItem2.setItemName(mUserListBean.getName());
                                mReceiverNewBeanItem2.setItemID(mUserListBean.getId());
                                mReceiverNewBeanItem2.setAvatarImg(mUserListBean.getAvatarImg());
                                mReceiverNewBeanItem2.setItemIDTag("studentId");
                                ReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);

                                consultPeoleMap.put(mUserListBean.getId(), mUserListBean.getName());//咨询列表用的map
                            }
                        }
                        mReceiverNewBeanItem1.setReceiverNewBeanItem2List(ReceiverNewBeanItem2List);
                        mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                    }
                }
                mReceiverNewBeanToalY.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
                mReceiverNewBeanToals.add(mReceiverNewBeanToalY);
            }

            if (mShownames.getClasslist() != null && !TextUtils.equals(mShownames.getClasslist(), "")) {
                ReceiverNewBeanToal mReceiverNewBeanToalC = new ReceiverNewBeanToal();
                mReceiverNewBeanToalC.setItemName(mShownames.getClasslist());
                mReceiverNewBeanToalC.setItemTag("mClasslist");
                mReceiverNewBeanToalC.setItemIDTag("");

                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
                if (mClasslist != null && mClasslist.size() > 0) {
                    for (int i = 0; i < mClasslist.size(); i++) {
                        ReceiverNewBean.DataBean.ClasslistBean mClasslistBean = mClasslist.get(i);
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                        mReceiverNewBeanItem1.setItemName(mClasslistBean.getName());
                        mReceiverNewBeanItem1.setItemID(mClasslistBean.getId());
                        if (mCurrentItemLeftOrRight == 0) {
                            mReceiverNewBeanItem1.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            mReceiverNewBeanItem1.setItemIDTag("classId");
                        }
                        List<ReceiverNewBean.DataBean.UserListBean> userList = mClasslistBean.getUserList();
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> ReceiverNewBeanItem2List = new ArrayList<>();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean mUserListBean = userList.get(j);
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                mReceiverNewBeanItem2.setItemName(mUserListBean.getName());
                                mReceiverNewBeanItem2.setItemID(mUserListBean.getId());
                                mReceiverNewBeanItem2.setAvatarImg(mUserListBean.getAvatarImg());
                                mReceiverNewBeanItem2.setItemIDTag("studentId");
                                ReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);

                                consultPeoleMap.put(mUserListBean.getId(), mUserListBean.getName());//咨询列表用的map
                            }
                        }
                        mReceiverNewBeanItem1.setReceiverNewBeanItem2List(ReceiverNewBeanItem2List);
                        mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                    }
                }
                mReceiverNewBeanToalC.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
                mReceiverNewBeanToals.add(mReceiverNewBeanToalC);
            }

            // Unlike the year and class headers, this header never gets an explicit empty id tag.
            if (mShownames.getClassuserlist() != null && !TextUtils.equals(mShownames.getClassuserlist(), "")) {
                ReceiverNewBeanToal mReceiverNewBeanToalCu = new ReceiverNewBeanToal();
                mReceiverNewBeanToalCu.setItemName(mShownames.getClassuserlist());
                mReceiverNewBeanToalCu.setItemTag("mClassUserlist");

                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
                if (mClassUserlist != null && mClassUserlist.size() > 0) {
                    for (int i = 0; i < mClassUserlist.size(); i++) {
                        ReceiverNewBean.DataBean.ClassUserlistBean mClassUserlistBean = mClassUserlist.get(i);
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                        mReceiverNewBeanItem1.setItemName(mClassUserlistBean.getName());
                        mReceiverNewBeanItem1.setItemID(mClassUserlistBean.getId());
                        if (mCurrentItemLeftOrRight == 0) {
                            mReceiverNewBeanItem1.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            mReceiverNewBeanItem1.setItemIDTag("classId");
                        }
                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = mClassUserlistBean.getUserList();
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> ReceiverNewBeanItem2List = new ArrayList<>();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean mUserListBean = userList.get(j);
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                // Falls back to getName only when getTrueName is null. An empty
                                // true name is kept as is. The map entry below uses the same rule,
                                // so the two names agree.
                                mReceiverNewBeanItem2.setItemName(mUserListBean.getTrueName() == null ? mUserListBean.getName() : mUserListBean.getTrueName());
                                mReceiverNewBeanItem2.setItemID(mUserListBean.getUserId());
                                mReceiverNewBeanItem2.setAvatarImg(mUserListBean.getAvatarImg());
                                mReceiverNewBeanItem2.setItemIDTag("studentId");
                                ReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);

                                consultPeoleMap.put(mUserListBean.getUserId(), mUserListBean.getTrueName() == null ? mUserListBean.getName() : mUserListBean.getTrueName());//咨询列表用的map
                            }
                        }
                        mReceiverNewBeanItem1.setReceiverNewBeanItem2List(ReceiverNewBeanItem2List);
                        mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                    }
                }
                mReceiverNewBeanToalCu.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
                mReceiverNewBeanToals.add(mReceiverNewBeanToalCu);
            }
        }

        if (mShownames.getUsers() != null && !TextUtils.equals(mShownames.getUsers(), "")) {
            ReceiverNewBeanToal mReceiverNewBeanToalR = new ReceiverNewBeanToal();
            mReceiverNewBeanToalR.setItemName(mShownames.getUsers());
            mReceiverNewBeanToalR.setItemTag("mUsers");

            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
            if (mUsers != null && mUsers.size() > 0) {
                for (int i = 0; i < mUsers.size(); i++) {
                    ReceiverNewBean.DataBean.UsersBean mUsersBean = mUsers.get(i);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setItemName(mUsersBean.getName());
                    // A role row's id is its role id, tagged "RoleId". This matches the "role"
                    // group tag used in the append-user list.
                    mReceiverNewBeanItem1.setItemID(mUsersBean.getRoleId());
                    mReceiverNewBeanItem1.setItemIDTag("RoleId");
                    List<ReceiverNewBean.DataBean.UsersBean.ListBeanXX> list = mUsersBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> ReceiverNewBeanItem2List = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            ReceiverNewBean.DataBean.UsersBean.ListBeanXX mListBeanXX = list.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(mListBeanXX.getName());
                            mReceiverNewBeanItem2.setItemID(mListBeanXX.getId());
                            mReceiverNewBeanItem2.setAvatarImg(mListBeanXX.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            ReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);

                            consultPeoleMap.put(mListBeanXX.getId(), mListBeanXX.getName());//咨询列表用的map
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(ReceiverNewBeanItem2List);
                    mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToalR.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
            mReceiverNewBeanToals.add(mReceiverNewBeanToalR);
        }
        if (mShownames.getVirtuallist() != null && !TextUtils.equals(mShownames.getVirtuallist(), "")) {
            ReceiverNewBeanToal mReceiverNewBeanToalV = new ReceiverNewBeanToal();
            mReceiverNewBeanToalV.setItemName(mShownames.getVirtuallist());
            mReceiverNewBeanToalV.setItemTag("mVirtuallist");

            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
            if (mVirtuallist != null && mVirtuallist.size() > 0) {
                for (int i = 0; i < mVirtuallist.size(); i++) {
                    ReceiverNewBean.DataBean.VirtuallistBean mVirtuallistBean = mVirtuallist.get(i);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setItemName(mVirtuallistBean.getName());
                    mReceiverNewBeanItem1.setItemID(mVirtuallistBean.getId());
                    mReceiverNewBeanItem1.setItemIDTag("virtualId");
                    List<ReceiverNewBean.DataBean.VirtuallistBean.ListBean> list = mVirtuallistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> ReceiverNewBeanItem2List = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            ReceiverNewBean.DataBean.VirtuallistBean.ListBean mListBean = list.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            // Virtual and post people use getTrueName with no fallback, so a null
                            // true name stays null here and in the map.
                            mReceiverNewBeanItem2.setItemName(mListBean.getTrueName());
                            mReceiverNewBeanItem2.setItemID(mListBean.getUserId());
                            mReceiverNewBeanItem2.setAvatarImg(mListBean.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            ReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);

                            consultPeoleMap.put(mListBean.getUserId(), mListBean.getTrueName());//咨询列表用的map
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(ReceiverNewBeanItem2List);
                    mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToalV.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
            mReceiverNewBeanToals.add(mReceiverNewBeanToalV);
        }
        if (mShownames.getPostlist() != null && !TextUtils.equals(mShownames.getPostlist(), "")) {
            ReceiverNewBeanToal mReceiverNewBeanToalD = new ReceiverNewBeanToal();
            mReceiverNewBeanToalD.setItemName(mShownames.getPostlist());
            mReceiverNewBeanToalD.setItemTag("mPostlist");

            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
            if (mPostlist != null && mPostlist.size() > 0) {
                for (int i = 0; i < mPostlist.size(); i++) {
                    ReceiverNewBean.DataBean.PostlistBean mPostlistBean = mPostlist.get(i);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setItemName(mPostlistBean.getName());
                    mReceiverNewBeanItem1.setItemID(mPostlistBean.getId());
                    mReceiverNewBeanItem1.setItemIDTag("postId");
                    List<ReceiverNewBean.DataBean.PostlistBean.ListBeanX> list = mPostlistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> ReceiverNewBeanItem2List = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            ReceiverNewBean.DataBean.PostlistBean.ListBeanX mListBeanX = list.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(mListBeanX.getTrueName());
                            mReceiverNewBeanItem2.setItemID(mListBeanX.getUserId());
                            mReceiverNewBeanItem2.setAvatarImg(mListBeanX.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            ReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);

                            consultPeoleMap.put(mListBeanX.getUserId(), mListBeanX.getTrueName());//咨询列表用的map
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(ReceiverNewBeanItem2List);
                    mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToalD.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
            mReceiverNewBeanToals.add(mReceiverNewBeanToalD);
        }

        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {//设置曾祖父级
                ReceiverNewBeanToal mReceiverNewBeanToal = mReceiverNewBeanToals.get(i);
                mReceiverNewBeanToal.setItemExpand(true);
                mReceiverNewBeanToal.setAvatarImg("");
                mReceiverNewBeanToal.setItemIsSelector(true);

                // For the role section when isAdminAll is true, the header stays selected. Every
                // item with people is forced selected, whatever Item2SetTag leaves on each person.
                // Item1SetTag is not called in this branch. Items without people keep their
                // current flag.
                if (TextUtils.equals("mUsers", mReceiverNewBeanToal.getItemTag())&&isAdminAll){//判断是超级管理员
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {//设置二级列表祖父级
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                            mReceiverNewBeanItem1.setItemExpand(true);
                            mReceiverNewBeanItem1.setAvatarImg("");
                            mReceiverNewBeanItem1.setItemTag(mReceiverNewBeanToal.getItemTag() + "@" + j);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> ReceiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                            if (ReceiverNewBeanItem2List != null && ReceiverNewBeanItem2List.size() > 0) {
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                for (int k = 0; k < ReceiverNewBeanItem2List.size(); k++) {//设置三级列表父级
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = ReceiverNewBeanItem2List.get(k);
                                    mReceiverNewBeanItem2.setItemExpand(true);
                                    Item2SetTag(mReceiverNewBeanItem2);//循环内单独初始化具体的数据
                                    mReceiverNewBeanItem2.setItemTag(mReceiverNewBeanToal.getItemTag() + "@" + j + "@" + k);
                                }
                            }
                        }
                    }
                }else {

                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {//设置二级列表祖父级
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                            mReceiverNewBeanItem1.setItemExpand(true);
                            mReceiverNewBeanItem1.setAvatarImg("");
                            mReceiverNewBeanItem1.setItemTag(mReceiverNewBeanToal.getItemTag() + "@" + j);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> ReceiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                            // Called with the item's own id tag. It must run before the
                            // isItemIsSelector check below, which reads the flag as it stands
                            // after this call.
                            Item1SetTag(mReceiverNewBeanItem1, mReceiverNewBeanItem1.getItemIDTag());//循环内单独初始化具体的数据
                            // A selected item selects all of its people and leaves the header flag
                            // untouched.
                            if (mReceiverNewBeanItem1.isItemIsSelector()) {//如果二级被选中,下属三级如果有,也需要设置选中
                                if (ReceiverNewBeanItem2List != null && ReceiverNewBeanItem2List.size() > 0) {
                                    mReceiverNewBeanItem1.setItemIsSelector(true);
                                    for (int k = 0; k < ReceiverNewBeanItem2List.size(); k++) {//设置三级列表父级
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = ReceiverNewBeanItem2List.get(k);
                                        mReceiverNewBeanItem2.setItemExpand(true);
                                        mReceiverNewBeanItem2.setItemIsSelector(true);
                                        mReceiverNewBeanItem2.setItemTag(mReceiverNewBeanToal.getItemTag() + "@" + j + "@" + k);
                                    }
                                }
                            } else {
                                // Any unselected item clears the header, even if all its people
                                // later turn out selected.
                                mReceiverNewBeanToal.setItemIsSelector(false);
                                if (ReceiverNewBeanItem2List != null && ReceiverNewBeanItem2List.size() > 0) {
                                    // The item is assumed selected, then cleared at the first
                                    // unselected person. For people flags [true, false, true], the
                                    // item and the header both end unselected. An item with no
                                    // people stays unselected.
                                    mReceiverNewBeanItem1.setItemIsSelector(true);
                                    for (int k = 0; k < ReceiverNewBeanItem2List.size(); k++) {//设置三级列表父级
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = ReceiverNewBeanItem2List.get(k);
                                        mReceiverNewBeanItem2.setItemExpand(true);
                                        Item2SetTag(mReceiverNewBeanItem2);//循环内单独初始化具体的数据
                                        if (!mReceiverNewBeanItem2.isItemIsSelector()) {
                                            mReceiverNewBeanItem1.setItemIsSelector(false);
                                            mReceiverNewBeanToal.setItemIsSelector(false);
                                        }
                                        mReceiverNewBeanItem2.setItemTag(mReceiverNewBeanToal.getItemTag() + "@" + j + "@" + k);
                                    }
                                }
                            }

                        }
                    } else {
                        // A header with no items can never be shown as selected.
                        mReceiverNewBeanToal.setItemIsSelector(false);
                    }
                }

            }
        }
    }


}
