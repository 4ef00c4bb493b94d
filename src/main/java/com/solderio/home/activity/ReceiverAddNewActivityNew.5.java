package com.solderio.home.activity;

import android.content.Context;
import android.text.TextUtils;

import cn.trinea.android.common.util.PreferencesUtils;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ReceiverNewBean;
import com.solderio.home.bean.ReceiverNewBean.ClassYearlistBean;
import com.solderio.home.bean.ReceiverNewBean.ClassYearlistBean.ClassesList;
import com.solderio.home.bean.ReceiverNewBean.DataBean.ClasslistBean;
import com.solderio.home.bean.ReceiverNewBean.DataBean.PostlistBean;
import com.solderio.home.bean.ReceiverNewBean.DataBean.UserListBean;
import com.solderio.home.bean.ReceiverNewBean.DataBean.UsersBean;
import com.solderio.home.bean.ReceiverNewBean.DataBean.VirtuallistBean;
import com.solderio.home.bean.ReceiverNewBean.DataBean.YearlistBean;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity that lets the user pick receivers from a three-level tree: group, item, person. It also
 * listens for child-view clicks in BaseQuickAdapter lists.
 */
public  class ReceiverAddNewActivityNew extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    private List<ReceiverNewBean.DataBean.ClasslistBean> mClasslist;
    private ReceiverNewBean.DataBean.ApproverBean mApprover;
    private List<ReceiverNewBean.DataBean.AppendUserListBean> mAppendUserList;
    /**
     * 0 selects the Teacher-prefixed class and year id tags, 1 the plain ones. Any other value
     * leaves those tags unset.
     */
    private int mCurrentItemLeftOrRight = 0;
    private List<ReceiverNewBean.DataBean.ClassUserlistBean> mClassUserlist;
    private List<ReceiverNewBean.DataBean.YearlistBean> mYearlist;
    private boolean isAdminAll;
    /**
     * When true, the role group ("mUsers") skips Item1SetTag and selection folding in the final
     * pass.
     */
    private List<ReceiverNewBean.DataBean.PostlistBean> mPostlist;
    private List<ReceiverNewBean.DataBean.VirtuallistBean> mVirtuallist;
    private ReceiverNewBean.DataBean.ShownamesBean mShownames;
    private List<ReceiverNewBean.ClassYearlistBean> mClassYearlist;
    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;
    private Context mContext;
    private List<ReceiverNewBean.DataBean.UsersBean> mUsers;
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;
    /**
     * Maps user id to display name for every person met while building the tree. When the same id
     * comes from several sources, the name put last wins. ZeroDate never clears this map, so
     * entries from earlier rebuilds remain.
     */
    private Map<Integer, String> consultPeoleMap = new HashMap<>();

    // Rebuilds the receiver tree lists from the loaded data, grouping users by their sources
    // and setting their tags and selection state.
    private void ZeroDate() {

        // Both lists are rebuilt on every call. Only the frequent-contacts group goes into
        // mReceiverNewBeanToals2; every other group goes into mReceiverNewBeanToals.
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();
        //处理常用联系人
        ReceiverNewBeanToal2 ReceiverNewBeanToal2_0 = null;
        //常用联系人
        if (mShownames.getAppendUserList() != null && !TextUtils.equals(mShownames.getAppendUserList(), "")) {
            // The group is created whenever its display name is non-empty, even with no contacts.
            // In that case it gets an empty child list.
            ReceiverNewBeanToal2_0 = new ReceiverNewBeanToal2();
            ReceiverNewBeanToal2_0.setItemName(mShownames.getAppendUserList());
            //第一级是分组的含义
            ReceiverNewBeanToal2_0.setItemIsSelector(false);
            ReceiverNewBeanToal2_0.setItemExpand(true);
            ReceiverNewBeanToal2_0.setAvatarImg("");
            // -1 marks a header row rather than a selectable id.
            ReceiverNewBeanToal2_0.setItemID(-1);
            ReceiverNewBeanToal2_0.setItemIDTag("");
            ReceiverNewBeanToal2_0.setItemParent0Tag("mAppendUserList");

            if (mAppendUserList != null && mAppendUserList.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> item1List = new ArrayList<>();
                for (int i = 0; i < mAppendUserList.size(); i++) {
                    ReceiverNewBean.DataBean.AppendUserListBean appendUserListBean = mAppendUserList.get(i);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    // Concatenating with "" turns a null value into the text "null" rather than
                    // passing null on. The same holds for the names and avatars built this way
                    // below.
                    item1.setAvatarImg("" + appendUserListBean.getAvatarImg());
                    item1.setItemName(appendUserListBean.getName());
                    item1.setItemID(appendUserListBean.getId());
                    item1.setPersonCount(appendUserListBean.getPersonCount());

                    String groupName = appendUserListBean.getGroupName();
                    // groupName decides the id tag. The "All..." names take the tag of a whole
                    // group list instead of an id kind. Both "AllClass" and "AllClassTeacher" map
                    // to "mClasslist", and both grade variants map to "mYearlist".
                    if (TextUtils.equals("persons", groupName)) {
                        item1.setItemIDTag("studentId");
                        // Only "persons" entries are recorded in consultPeoleMap. An unknown
                        // groupName also becomes "studentId" but is not recorded.
                        consultPeoleMap.put(appendUserListBean.getId(), appendUserListBean.getName());
                    } else if (TextUtils.equals("class", groupName)) {
                        if (mCurrentItemLeftOrRight == 0) {
                            item1.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            item1.setItemIDTag("classId");
                        }
                    } else if (TextUtils.equals("year", groupName) || TextUtils.equals("grade", groupName)) {
                        if (mCurrentItemLeftOrRight == 0) {
                            item1.setItemIDTag("TeacherYearId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            item1.setItemIDTag("yearId");
                        }
                    } else if (TextUtils.equals("post", groupName)) {
                        item1.setItemIDTag("postId");
                    } else if (TextUtils.equals("virtual", groupName)) {
                        item1.setItemIDTag("virtualId");
                    } else if (TextUtils.equals("role", groupName)) {
                        item1.setItemIDTag("RoleId");
                    } else if (TextUtils.equals("AllClass", groupName)) {
                        item1.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGrade", groupName)) {
                        item1.setItemIDTag("mYearlist");
                    } else if (TextUtils.equals("AllDuty", groupName)) {
                        item1.setItemIDTag("mPostlist");
                    } else if (TextUtils.equals("AllVirtual", groupName)) {
                        item1.setItemIDTag("mVirtuallist");
                    } else if (TextUtils.equals("AllRole", groupName)) {
                        item1.setItemIDTag("mUsers");
                    } else if (TextUtils.equals("AllClassTeacher", groupName)) {
                        item1.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGradeTeacher", groupName)) {
                        item1.setItemIDTag("mYearlist");
                    } else {
                        item1.setItemIDTag("studentId");
                    }
                    // Receives the raw groupName after the id tag is set. These items are never
                    // re-tagged by the final pass, since this group lives in
                    // mReceiverNewBeanToals2.
                    Item1SetTag2(item1, groupName);
                    item1.setItemExpand(true);
                    item1.setItemParent0Tag("mAppendUserList");
                    item1List.add(item1);
                }
                ReceiverNewBeanToal2_0.setReceiverNewBeanItem1List(item1List);
            } else {
                ReceiverNewBeanToal2_0.setReceiverNewBeanItem1List(new ArrayList<>());
            }

            mReceiverNewBeanToals2.add(ReceiverNewBeanToal2_0);
        }


        //处理审批人数据
        //审批人
        if (mApprover != null) {
            ReceiverNewBeanToal ReceiverNewBeanToal0 = new ReceiverNewBeanToal();
            ReceiverNewBeanToal0.setItemIDTag("");
            ReceiverNewBeanToal0.setItemParent0Tag("mApprover");
            ReceiverNewBeanToal0.setItemTag("mApprover");
            //第一级是分组的含义
            ReceiverNewBeanToal0.setItemIsSelector(false);
            ReceiverNewBeanToal0.setItemExpand(true);
            ReceiverNewBeanToal0.setItemName(mApprover.getGroupName() + "");
            if (mApprover.getGroupList() != null && mApprover.getGroupList().size() > 0) {
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> item1List = new ArrayList<>();
                for (int i = 0; i < mApprover.getGroupList().size(); i++) {
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewBean.DataBean.ApproverBean.GroupListBean groupListBean = mApprover.getGroupList().get(i);
                    item1.setAvatarImg("");
                    item1.setItemName(groupListBean.getName() + "");
                    item1.setItemExpand(true);
                    item1.setItemIsSelector(false);
                    // Approver groups are headers, not selectable ids, hence -1.
                    item1.setItemID(-1);
                    // This tag, and the person tags set below, are overwritten with the "@" form
                    // in the final pass, because the approver group is part of
                    // mReceiverNewBeanToals. For example, the third person of the second approver
                    // group ends as "mApprover@1@2".
                    item1.setItemTag("mApprover" + i);
                    item1.setItemIDTag("");
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> item2List = new ArrayList<>();
                    List<ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean> teaUser = groupListBean.getTeaUser();
                    if (teaUser != null && teaUser.size() > 0) {
                        for (int j = 0; j < teaUser.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean userListBean = teaUser.get(j);
                            item2.setItemID(userListBean.getUserId());
                            item2.setItemName(userListBean.getName() + "");
                            item2.setAvatarImg(userListBean.getAvatarImg() + "");
                            item2.setItemIDTag("studentId");
                            item2.setItemTag("mApprover" + i + j);
                            item2.setItemIsSelector(false);
                            item2.setItemExpand(true);
                            item2List.add(item2);
                            consultPeoleMap.put(userListBean.getUserId(), userListBean.getName());
                        }
                    }
                    item1.setReceiverNewBeanItem2List(item2List);
                    item1List.add(item1);
                }
                ReceiverNewBeanToal0.setReceiverNewBeanItem1List(item1List);
            }
            mReceiverNewBeanToals.add(ReceiverNewBeanToal0);
        }
        // Groups classes by grade in first-seen order; integers holds the grade ids already
        // handled. For example, classes with grade ids [3, 5, 3] give two entries: grade 3 with
        // the first and third class, and grade 5 with the second. The cost is quadratic in the
        // class count.
        mClassYearlist = new ArrayList<>();
        ArrayList<Integer> integers = new ArrayList<>();
        if (null != mClasslist && mClasslist.size() > 0) {
            for (int i = 0; i < mClasslist.size(); i++) {
                List<ClassYearlistBean.ClassesList> classeslists = new ArrayList<>();
                ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                // Resets selection on the beans held in mClasslist themselves.
                classlistBean.setSelector(false);
                int gradeId = classlistBean.getGradeId();
                String gradeName = classlistBean.getGradeName();
                if (!integers.contains(gradeId)) {
                    integers.add(gradeId);
                    ClassYearlistBean classYearlistBean = new ClassYearlistBean();

                    classYearlistBean.setGradeId(gradeId);
                    classYearlistBean.setGradeName(gradeName);
                    Debug.e("gradeName", gradeName);
                    classYearlistBean.setSelector(false);
                    classeslists.clear();
                    for (int j = 0; j < mClasslist.size(); j++) {
                        if (mClasslist.get(j).getGradeId() == gradeId) {
                            ClassesList classesList = new ClassesList();
                            classesList.setId(mClasslist.get(j).getId());
                            classesList.setName(mClasslist.get(j).getName());
                            classesList.setSelector(false);
                            classeslists.add(classesList);
                        }
                    }
                    classYearlistBean.setClasessList(classeslists);
                    mClassYearlist.add(classYearlistBean);
                }
            }
        }

        // Roles 11, 13, 14, 15 and 16 never get the year, class and class custom-group sections.
        // Roles 8 and 9 get them only when the "classIds" preference is non-empty. The approver,
        // role, virtual and post groups are built for every role.
        if (mUser.getRoleId() != 11 && mUser.getRoleId() != 13
                && mUser.getRoleId() != 14
                && mUser.getRoleId() != 15
                && mUser.getRoleId() != 16
                && (mUser.getRoleId() != 8 || !PreferencesUtils.getString(mContext, "classIds").isEmpty())
                && (mUser.getRoleId() != 9 || !PreferencesUtils.getString(mContext, "classIds").isEmpty())
        ) {
            //年级
            if (mShownames.getYearlist() != null && !TextUtils.equals(mShownames.getYearlist(), "")) {
                // Built whenever the display name is non-empty, even when mYearlist is empty. The
                // final pass then leaves such an empty group unselected.
                ReceiverNewBeanToal ReceiverNewBeanToal = new ReceiverNewBeanToal();
                ReceiverNewBeanToal.setItemName(mShownames.getYearlist());
                ReceiverNewBeanToal.setItemTag("mYearlist");
                ReceiverNewBeanToal.setItemIDTag("");
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> item1List = new ArrayList<>();
                if (mYearlist != null && mYearlist.size() > 0) {
                    for (int i = 0; i < mYearlist.size(); i++) {
                        YearlistBean yearlistBean = mYearlist.get(i);

                        ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                        item1.setItemName(yearlistBean.getName());
                        item1.setItemID(yearlistBean.getId());

                        if (mCurrentItemLeftOrRight == 0) {
                            item1.setItemIDTag("TeacherYearId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            item1.setItemIDTag("yearId");
                        }

                        List<ReceiverNewBean.DataBean.UserListBean> userList = yearlistBean.getUserList();
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> item2List = new ArrayList<>();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                UserListBean userListBean = userList.get(j);
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 ReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                ReceiverNewBeanItem2.setItemName(userListBean.getName());
                                ReceiverNewBeanItem2.setItemID(userListBean.getId());
                                ReceiverNewBeanItem2.setAvatarImg(userListBean.getAvatarImg());
                                ReceiverNewBeanItem2.setItemIDTag("studentId");
                                consultPeoleMap.put(userListBean.getId(), userListBean.getName());
                                item2List.add(ReceiverNewBeanItem2);
                            }

                        }
                        item1.setReceiverNewBeanItem2List(item2List);
                        item1List.add(item1);
                    }
                }
                ReceiverNewBeanToal.setReceiverNewBeanItem1List(item1List);
                mReceiverNewBeanToals.add(ReceiverNewBeanToal);
            }

            //班级查询
            if (mShownames.getClasslist() != null && !TextUtils.equals(mShownames.getClasslist(), "")) {
                ReceiverNewBeanToal ReceiverNewBeanToal = new ReceiverNewBeanToal();
                ReceiverNewBeanToal.setItemName(mShownames.getClasslist());
                ReceiverNewBeanToal.setItemTag("mClasslist");
                ReceiverNewBeanToal.setItemIDTag("");
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> item1List = new ArrayList<>();
                if (mClasslist != null && mClasslist.size() > 0) {
                    for (int j = 0; j < mClasslist.size(); j++) {
                        ClasslistBean classlistBean = mClasslist.get(j);
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                        item1.setItemName(classlistBean.getName());
                        item1.setItemID(classlistBean.getId());
                        if (mCurrentItemLeftOrRight == 0) {
                            item1.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            item1.setItemIDTag("classId");
                        }
                        List<ReceiverNewBean.DataBean.UserListBean> userList = classlistBean.getUserList();
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> item2List = new ArrayList<>();
                        if (userList != null && userList.size() > 0) {
                            for (int r = 0; r < userList.size(); r++) {
                                UserListBean userListBean = userList.get(r);
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 ReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                ReceiverNewBeanItem2.setItemName(userListBean.getName());
                                ReceiverNewBeanItem2.setItemID(userListBean.getId());
                                ReceiverNewBeanItem2.setAvatarImg(userListBean.getAvatarImg());
                                ReceiverNewBeanItem2.setItemIDTag("studentId");
                                consultPeoleMap.put(userListBean.getId(), userListBean.getName());
                                item2List.add(ReceiverNewBeanItem2);
                            }
                        }
                        item1.setReceiverNewBeanItem2List(item2List);
                        item1List.add(item1);
                    }
                }
                ReceiverNewBeanToal.setReceiverNewBeanItem1List(item1List);
                mReceiverNewBeanToals.add(ReceiverNewBeanToal);

            }

            //班级自定义分组
            if (mShownames.getClassuserlist() != null && !TextUtils.equals(mShownames.getClassuserlist(), "")) {
                ReceiverNewBeanToal ReceiverNewBeanToal3 = new ReceiverNewBeanToal();
                ReceiverNewBeanToal3.setItemName(mShownames.getClassuserlist());
                ReceiverNewBeanToal3.setItemTag("mClassUserlist");
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> item1List = new ArrayList<>();
                if (mClassUserlist != null && mClassUserlist.size() > 0) {
                    for (int j = 0; j < mClassUserlist.size(); j++) {
                        ReceiverNewBean.DataBean.ClassUserlistBean yearlistBean = mClassUserlist.get(j);
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                        item1.setItemName(yearlistBean.getName());
                        item1.setItemID(yearlistBean.getId());
                        // Custom class groups reuse the class id tags, so their items are keyed
                        // like real classes.
                        if (mCurrentItemLeftOrRight == 0) {
                            item1.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            item1.setItemIDTag("classId");
                        }

                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = yearlistBean.getUserList();
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> item2List = new ArrayList<>();
                        if (userList != null && userList.size() > 0) {
                            for (int q = 0; q < userList.size(); q++) {
                                ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean userListBean = userList.get(q);
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 ReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                // trueName wins whenever it is non-null, even if empty. Only null
                                // falls back to name.
                                ReceiverNewBeanItem2.setItemName(userListBean.getTrueName() == null ? userListBean.getName() : userListBean.getTrueName());
                                // Persons here are keyed by getUserId, unlike the year and class
                                // lists, which use getId.
                                ReceiverNewBeanItem2.setItemID(userListBean.getUserId());
                                ReceiverNewBeanItem2.setAvatarImg(userListBean.getAvatarImg());
                                ReceiverNewBeanItem2.setItemIDTag("studentId");
                                consultPeoleMap.put(userListBean.getUserId(), userListBean.getTrueName() == null ? userListBean.getName() : userListBean.getTrueName());
                                item2List.add(ReceiverNewBeanItem2);
                            }


                        }
                        item1.setReceiverNewBeanItem2List(item2List);
                        item1List.add(item1);
                    }
                }
                ReceiverNewBeanToal3.setReceiverNewBeanItem1List(item1List);
                mReceiverNewBeanToals.add(ReceiverNewBeanToal3);
            }
        }


        //系统内角色
        if (mShownames.getUsers() != null && !TextUtils.equals(mShownames.getUsers(), "")) {
            ReceiverNewBeanToal ReceiverNewBeanToal3 = new ReceiverNewBeanToal();
            ReceiverNewBeanToal3.setItemName(mShownames.getUsers());
            ReceiverNewBeanToal3.setItemTag("mUsers");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> item1List = new ArrayList<>();
            if (mUsers != null && mUsers.size() > 0) {
                for (int t = 0; t < mUsers.size(); t++) {
                    UsersBean usersBean = mUsers.get(t);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    item1.setItemName(usersBean.getName());
                    // Items in the role group carry the role id, not a person id.
                    item1.setItemID(usersBean.getRoleId());
                    item1.setItemIDTag("RoleId");

                    List<ReceiverNewBean.DataBean.UsersBean.ListBeanXX> list = usersBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> item2List = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            ReceiverNewBean.DataBean.UsersBean.ListBeanXX listBeanXXX = list.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 ReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBeanItem2.setItemName(listBeanXXX.getName());
                            ReceiverNewBeanItem2.setItemID(listBeanXXX.getId());
                            ReceiverNewBeanItem2.setAvatarImg(listBeanXXX.getAvatarImg());
                            ReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(listBeanXXX.getId(), listBeanXXX.getName());
                            item2List.add(ReceiverNewBeanItem2);
                        }
                    }
                    item1.setReceiverNewBeanItem2List(item2List);
                    item1List.add(item1);
                }
            }
            ReceiverNewBeanToal3.setReceiverNewBeanItem1List(item1List);
            mReceiverNewBeanToals.add(ReceiverNewBeanToal3);
        }

        //虚拟组查询
        if (mShownames.getVirtuallist() != null && !TextUtils.equals(mShownames.getVirtuallist(), "")) {
            ReceiverNewBeanToal ReceiverNewBeanToal3 = new ReceiverNewBeanToal();
            ReceiverNewBeanToal3.setItemName(mShownames.getVirtuallist());
            ReceiverNewBeanToal3.setItemTag("mVirtuallist");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> item1List = new ArrayList<>();
            if (mVirtuallist != null && mVirtuallist.size() > 0) {
                for (int t = 0; t < mVirtuallist.size(); t++) {
                    VirtuallistBean virtuallistBean = mVirtuallist.get(t);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    item1.setItemName(virtuallistBean.getName());
                    item1.setItemID(virtuallistBean.getId());

                    item1.setItemIDTag("virtualId");

                    List<ReceiverNewBean.DataBean.VirtuallistBean.ListBean> list = virtuallistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> item2List = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            VirtuallistBean.ListBean listBeanXXX = list.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 ReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            // Virtual and post persons take trueName with no fallback, keyed by
                            // getUserId.
                            ReceiverNewBeanItem2.setItemName(listBeanXXX.getTrueName());
                            ReceiverNewBeanItem2.setItemID(listBeanXXX.getUserId());
                            ReceiverNewBeanItem2.setAvatarImg(listBeanXXX.getAvatarImg());
                            ReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(listBeanXXX.getUserId(), listBeanXXX.getTrueName());
                            item2List.add(ReceiverNewBeanItem2);
                        }
                    }
                    item1.setReceiverNewBeanItem2List(item2List);
                    item1List.add(item1);
                }
            }
            ReceiverNewBeanToal3.setReceiverNewBeanItem1List(item1List);
            mReceiverNewBeanToals.add(ReceiverNewBeanToal3);
        }

        //岗位组查询
        if (mShownames.getPostlist() != null && !TextUtils.equals(mShownames.getPostlist(), "")) {
            ReceiverNewBeanToal ReceiverNewBeanToal3 = new ReceiverNewBeanToal();
            ReceiverNewBeanToal3.setItemName(mShownames.getPostlist());
            ReceiverNewBeanToal3.setItemTag("mPostlist");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> item1List = new ArrayList<>();
            if (mPostlist != null && mPostlist.size() > 0) {
                for (int t = 0; t < mPostlist.size(); t++) {
                    PostlistBean postlistBean = mPostlist.get(t);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    item1.setItemName(postlistBean.getName());
                    item1.setItemID(postlistBean.getId());

                    item1.setItemIDTag("postId");

                    List<ReceiverNewBean.DataBean.PostlistBean.ListBeanX> list = postlistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> item2List = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            PostlistBean.ListBeanX listBeanXXX = list.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 ReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBeanItem2.setItemName(listBeanXXX.getTrueName());
                            ReceiverNewBeanItem2.setItemID(listBeanXXX.getUserId());
                            ReceiverNewBeanItem2.setAvatarImg(listBeanXXX.getAvatarImg());
                            ReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(listBeanXXX.getUserId(), listBeanXXX.getTrueName());
                            item2List.add(ReceiverNewBeanItem2);
                        }
                    }
                    item1.setReceiverNewBeanItem2List(item2List);
                    item1List.add(item1);
                }


            }
            ReceiverNewBeanToal3.setReceiverNewBeanItem1List(item1List);
            mReceiverNewBeanToals.add(ReceiverNewBeanToal3);
        }

        //初始化处理选择框
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal ReceiverNewBeanToal0 = mReceiverNewBeanToals.get(i);
                ReceiverNewBeanToal0.setItemExpand(true);
                ReceiverNewBeanToal0.setAvatarImg("");
                ReceiverNewBeanToal0.setItemIsSelector(true);

                // With isAdminAll, the role group stays selected whatever its persons hold. Person
                // selection is not folded back into items or the group here. An item with no
                // persons keeps whatever selection it already had.
                if (TextUtils.equals("mUsers", ReceiverNewBeanToal0.getItemTag()) && isAdminAll) {//不用选择
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = ReceiverNewBeanToal0.getReceiverNewBeanItem1List();
                    //分组
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 ReceiverNewBeanItem1_0 = receiverNewBeanItem1List.get(j);
                            ReceiverNewBeanItem1_0.setItemExpand(true);
                            ReceiverNewBeanItem1_0.setAvatarImg("");
                            // Tags are positional: "<group tag>@<item index>" and "<group
                            // tag>@<item index>@<person index>". For example, the first person of
                            // the third post is "mPostlist@2@0". A tag changes whenever the source
                            // lists are reordered.
                            ReceiverNewBeanItem1_0.setItemTag(ReceiverNewBeanToal0.getItemTag() + "@" + j);

                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List_0 = ReceiverNewBeanItem1_0.getReceiverNewBeanItem2List();
                            if (receiverNewBeanItem2List_0 != null && receiverNewBeanItem2List_0.size() > 0) {
                                ReceiverNewBeanItem1_0.setItemIsSelector(true);
                                //循环遍历各个人状态
                                for (int m = 0; m < receiverNewBeanItem2List_0.size(); m++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 ReceiverNewBeanItem2 = receiverNewBeanItem2List_0.get(m);
                                    ReceiverNewBeanItem2.setItemExpand(true);
                                    Item2SetTag(ReceiverNewBeanItem2);
                                    ReceiverNewBeanItem2.setItemTag(ReceiverNewBeanToal0.getItemTag() + "@" + j + "@" + m);
                                }
                            }
                        }
                    }
                } else {
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = ReceiverNewBeanToal0.getReceiverNewBeanItem1List();
                    //分组
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {

                        for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {


                            ReceiverNewBeanToal.ReceiverNewBeanItem1 ReceiverNewBeanItem1_0 = receiverNewBeanItem1List.get(j);
                            ReceiverNewBeanItem1_0.setItemExpand(true);
                            ReceiverNewBeanItem1_0.setAvatarImg("");

                            ReceiverNewBeanItem1_0.setItemTag(ReceiverNewBeanToal0.getItemTag() + "@" + j);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List_0 = ReceiverNewBeanItem1_0.getReceiverNewBeanItem2List();


                            // Item1SetTag has to run before the check on the next line. That check
                            // reads whatever selection the item holds after this call, not the
                            // state set while building the tree.
                            Item1SetTag(ReceiverNewBeanItem1_0, ReceiverNewBeanItem1_0.getItemIDTag());


                            // A selected item forces every person under it to selected, without
                            // consulting Item2SetTag.
                            if (ReceiverNewBeanItem1_0.isItemIsSelector()) { //全选
                                if (receiverNewBeanItem2List_0 != null && receiverNewBeanItem2List_0.size() > 0) {
                                    ReceiverNewBeanItem1_0.setItemIsSelector(true);
                                    //循环遍历各个人状态
                                    for (int m = 0; m < receiverNewBeanItem2List_0.size(); m++) {

                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 ReceiverNewBeanItem2 = receiverNewBeanItem2List_0.get(m);
                                        ReceiverNewBeanItem2.setItemExpand(true);
                                        ReceiverNewBeanItem2.setItemIsSelector(true);

                                        ReceiverNewBeanItem2.setItemTag(ReceiverNewBeanToal0.getItemTag() + "@" + j + "@" + m);
                                    }
                                }

                            } else {
                                // The group is cleared up front, so on this path it can never end
                                // up selected, even if every person is selected. An item with
                                // persons starts selected and is cleared by the first unselected
                                // person. An item with no persons keeps the selection Item1SetTag
                                // left.
                                ReceiverNewBeanToal0.setItemIsSelector(false);
                                if (receiverNewBeanItem2List_0 != null && receiverNewBeanItem2List_0.size() > 0) {
                                    ReceiverNewBeanItem1_0.setItemIsSelector(true);

                                    //循环遍历个人状态
                                    for (int m = 0; m < receiverNewBeanItem2List_0.size(); m++) {

                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 ReceiverNewBeanItem2 = receiverNewBeanItem2List_0.get(m);
                                        ReceiverNewBeanItem2.setItemExpand(true);

                                        // This must run before the check below, which reads the
                                        // selection Item2SetTag leaves on the person.
                                        Item2SetTag(ReceiverNewBeanItem2);

                                        //其中有一个没有勾选中就都不勾选
                                        if (!ReceiverNewBeanItem2.isItemIsSelector()) {
                                            ReceiverNewBeanItem1_0.setItemIsSelector(false);
                                            ReceiverNewBeanToal0.setItemIsSelector(false);
                                        }
                                        ReceiverNewBeanItem2.setItemTag(ReceiverNewBeanToal0.getItemTag() + "@" + j + "@" + m);
                                    }
                                }
                            }
                        }
                    } else {
                        // Outside the isAdminAll role group, a group with no items is never left
                        // selected.
                        ReceiverNewBeanToal0.setItemIsSelector(false);
                    }

                }
            }
        }
    }

}
